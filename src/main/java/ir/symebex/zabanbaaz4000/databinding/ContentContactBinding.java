/*
 * Inflates the content_contact layout, or wraps a view tree inflated elsewhere, and returns one
 * object holding direct references to 17 of its views. Both inflate methods end in bind, the only
 * place an instance is built. bind looks up each view in a fixed order. It returns a binding only
 * when all 17 were found and the root is a RelativeLayout, and otherwise throws rather than
 * yielding a partly filled binding.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ContentContactBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it only through getRoot, and the cast
   * in bind is what makes that type hold.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, so a binding keeps
   * pointing at the tree it was made from; after re-inflating the layout, make a new binding.
   */
  @NonNull
  public final ImageButton btnBlocksToggle;

  @NonNull
  public final ImageButton btnFriendsToggle;

  @NonNull
  public final ImageButton btnRequestsToggle;

  @NonNull
  public final CardView crdBlocks;

  @NonNull
  public final CardView crdFriends;

  @NonNull
  public final CardView crdRequests;

  @NonNull
  public final LinearLayout lytBlocksExpand;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final LinearLayout lytFriendsExpand;

  @NonNull
  public final LinearLayout lytRequestsExpand;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final RecyclerView rvBlocks;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final RecyclerView rvRequests;

  @NonNull
  public final TextView txtBlocksTitle;

  @NonNull
  public final TextView txtFriendsTitle;

  @NonNull
  public final TextView txtRequestsTitle;

  /**
   * Private, so bind is the sole caller, and it only gets here once every lookup returned a view;
   * that is what backs the NonNull marks on all 18 arguments.
   */
  private ContentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBlocksToggle, @NonNull ImageButton btnFriendsToggle,
      @NonNull ImageButton btnRequestsToggle, @NonNull CardView crdBlocks,
      @NonNull CardView crdFriends, @NonNull CardView crdRequests,
      @NonNull LinearLayout lytBlocksExpand, @NonNull LinearLayout lytData,
      @NonNull LinearLayout lytFriendsExpand, @NonNull LinearLayout lytRequestsExpand,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull RecyclerView rvBlocks,
      @NonNull RecyclerView rvFriends, @NonNull RecyclerView rvRequests,
      @NonNull TextView txtBlocksTitle, @NonNull TextView txtFriendsTitle,
      @NonNull TextView txtRequestsTitle) {
    this.rootView = rootView;
    this.btnBlocksToggle = btnBlocksToggle;
    this.btnFriendsToggle = btnFriendsToggle;
    this.btnRequestsToggle = btnRequestsToggle;
    this.crdBlocks = crdBlocks;
    this.crdFriends = crdFriends;
    this.crdRequests = crdRequests;
    this.lytBlocksExpand = lytBlocksExpand;
    this.lytData = lytData;
    this.lytFriendsExpand = lytFriendsExpand;
    this.lytRequestsExpand = lytRequestsExpand;
    this.prgLoading = prgLoading;
    this.rvBlocks = rvBlocks;
    this.rvFriends = rvFriends;
    this.rvRequests = rvRequests;
    this.txtBlocksTitle = txtBlocksTitle;
    this.txtFriendsTitle = txtFriendsTitle;
    this.txtRequestsTitle = txtRequestsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout parameters suited to it, always
   * with attachToRoot false: with true the inflater would return parent instead of the new root,
   * and bind would then search and cast the wrong view.
   */
  @NonNull
  public static ContentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_contact, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true; with
    // a null parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentContactBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id that came back null
    // and the code after the block can name it.
    int id;
    // Labelled block in place of nested ifs: any failed lookup breaks to the code after it, and
    // the return at its end is the only way out with a binding. Java keeps labels apart from
    // variables, so the String of the same name below does not clash.
    missingId: {
      id = R.id.btnBlocksToggle;
      // findChildViewById searches the views beneath rootView, and its generic result takes the
      // variable's type, so a view with this id but another class fails here with
      // ClassCastException rather than returning null.
      ImageButton btnBlocksToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnBlocksToggle == null) {
        break missingId;
      }

      id = R.id.btnFriendsToggle;
      ImageButton btnFriendsToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendsToggle == null) {
        break missingId;
      }

      id = R.id.btnRequestsToggle;
      ImageButton btnRequestsToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestsToggle == null) {
        break missingId;
      }

      id = R.id.crdBlocks;
      CardView crdBlocks = ViewBindings.findChildViewById(rootView, id);
      if (crdBlocks == null) {
        break missingId;
      }

      id = R.id.crdFriends;
      CardView crdFriends = ViewBindings.findChildViewById(rootView, id);
      if (crdFriends == null) {
        break missingId;
      }

      id = R.id.crdRequests;
      CardView crdRequests = ViewBindings.findChildViewById(rootView, id);
      if (crdRequests == null) {
        break missingId;
      }

      id = R.id.lytBlocksExpand;
      LinearLayout lytBlocksExpand = ViewBindings.findChildViewById(rootView, id);
      if (lytBlocksExpand == null) {
        break missingId;
      }

      id = R.id.lytData;
      LinearLayout lytData = ViewBindings.findChildViewById(rootView, id);
      if (lytData == null) {
        break missingId;
      }

      id = R.id.lytFriendsExpand;
      LinearLayout lytFriendsExpand = ViewBindings.findChildViewById(rootView, id);
      if (lytFriendsExpand == null) {
        break missingId;
      }

      id = R.id.lytRequestsExpand;
      LinearLayout lytRequestsExpand = ViewBindings.findChildViewById(rootView, id);
      if (lytRequestsExpand == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rvBlocks;
      RecyclerView rvBlocks = ViewBindings.findChildViewById(rootView, id);
      if (rvBlocks == null) {
        break missingId;
      }

      id = R.id.rvFriends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      id = R.id.rvRequests;
      RecyclerView rvRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvRequests == null) {
        break missingId;
      }

      id = R.id.txtBlocksTitle;
      TextView txtBlocksTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlocksTitle == null) {
        break missingId;
      }

      id = R.id.txtFriendsTitle;
      TextView txtFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendsTitle == null) {
        break missingId;
      }

      id = R.id.txtRequestsTitle;
      TextView txtRequestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestsTitle == null) {
        break missingId;
      }

      // The cast comes after all 17 lookups, so a tree with every id but a root of another class
      // passes the checks and then fails with ClassCastException.
      return new ContentContactBinding((RelativeLayout) rootView, btnBlocksToggle,
          btnFriendsToggle, btnRequestsToggle, crdBlocks, crdFriends, crdRequests,
          lytBlocksExpand, lytData, lytFriendsExpand, lytRequestsExpand, prgLoading, rvBlocks,
          rvFriends, rvRequests, txtBlocksTitle, txtFriendsTitle, txtRequestsTitle);
    }
    // getResourceName gives the full name in the form package:type/entry, e.g.
    // ir.symebex.zabanbaaz4000:id/lytData, so the message says which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if both lytData and rvFriends are absent, lytData is tried first, the block
    // breaks there and only lytData is named; binding again after restoring it then reports
    // rvFriends.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
