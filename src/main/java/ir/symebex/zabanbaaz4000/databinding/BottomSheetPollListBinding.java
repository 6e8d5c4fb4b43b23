/*
 * Gives typed access to the views of the bottom_sheet_poll_list layout through final public
 * fields. Both inflate methods end in bind, which looks up eight children by id in the order of
 * the fields. bind throws on the first one that is absent, so a returned instance has no null
 * fields. The root must be a LinearLayout, and it also fills lytParent.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetPollListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final CardView crdProgressBarMorePoll;

  @NonNull
  public final RelativeLayout lytChat;

  /**
   * Not looked up: bind assigns the root itself here, so it equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final ProgressBar prgLoadingPolls;

  @NonNull
  public final RecyclerView rvPollList;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private BottomSheetPollListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnClose,
      @NonNull CardView crdProgressBarMorePoll, @NonNull RelativeLayout lytChat,
      @NonNull LinearLayout lytParent, @NonNull ProgressBar prgLoadingPolls,
      @NonNull RecyclerView rvPollList, @NonNull TextView txtNotFound,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnClose = btnClose;
    this.crdProgressBarMorePoll = crdProgressBarMorePoll;
    this.lytChat = lytChat;
    this.lytParent = lytParent;
    this.prgLoadingPolls = prgLoadingPolls;
    this.rvPollList = rvPollList;
    this.txtNotFound = txtNotFound;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching it, so root is the layout itself; attaching is done
    // by hand below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_poll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if lytChat is missing, the app bar, btnClose and crdProgressBarMorePoll lookups
   * succeed, id holds R.id.lytChat at the break, and the exception names that resource.
   */
  @NonNull
  public static BottomSheetPollListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.crdProgressBarMorePoll;
      CardView crdProgressBarMorePoll = ViewBindings.findChildViewById(rootView, id);
      if (crdProgressBarMorePoll == null) {
        break missingId;
      }

      id = R.id.lytChat;
      RelativeLayout lytChat = ViewBindings.findChildViewById(rootView, id);
      if (lytChat == null) {
        break missingId;
      }

      // Cast without checking the type: a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining four lookups run.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.prgLoadingPolls;
      ProgressBar prgLoadingPolls = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingPolls == null) {
        break missingId;
      }

      id = R.id.rvPollList;
      RecyclerView rvPollList = ViewBindings.findChildViewById(rootView, id);
      if (rvPollList == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BottomSheetPollListBinding((LinearLayout) rootView, appBarLayout, btnClose,
          crdProgressBarMorePoll, lytChat, lytParent, prgLoadingPolls, rvPollList, txtNotFound,
          txtTitle);
    }
    // Reached only through a break; it converts the last id that was set into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
