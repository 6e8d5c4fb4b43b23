/*
 * Gives typed access to the bottom_sheet_online_game_help layout: a CardView root holding an OK
 * button, a RecyclerView and two text views. inflate builds the tree and hands the root to bind.
 * bind finds the four children by id in a fixed order and throws a NullPointerException naming the
 * first one absent. An instance holds only these view references.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BottomSheetOnlineGameHelpBinding implements ViewBinding {
  /**
   * The root card, exposed only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnOk;

  /**
   * bind only locates this list; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; instances come from bind, which guarantees that every argument is non-null.
   */
  private BottomSheetOnlineGameHelpBinding(@NonNull CardView rootView, @NonNull FancyButton btnOk,
      @NonNull RecyclerView rvHelp, @NonNull TextView txtLink, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rvHelp = rvHelp;
    this.txtLink = txtLink;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOnlineGameHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOnlineGameHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind needs.
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_online_game_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOnlineGameHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of the block with id still holding its id. When several views are
    // missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.btnOk;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvHelp;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the root to be a CardView.
      return new BottomSheetOnlineGameHelpBinding((CardView) rootView, btnOk, rvHelp, txtLink,
          txtTitle);
    }
    // Turns the recorded id into its resource name so the exception message identifies which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
