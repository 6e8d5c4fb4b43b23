/*
 * Binds the item_user_ranking layout to typed fields under a LinearLayout root: crdBorder, an
 * avatar image, the lytBg and lytTop layouts, and text views for level, name, point, rank and
 * status. inflate creates the views from the layout and forwards the root to bind, which resolves
 * the nine children by ID one after another. A binding is built only when every lookup succeeds.
 * The first failure ends the search and raises a NullPointerException carrying that ID's resource
 * name.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemUserRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crdBorder;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lytBg;

  @NonNull
  public final LinearLayout lytTop;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private: bind is the only caller here, and only after all nine lookups have returned non-null
   * views.
   */
  private ItemUserRankingBinding(@NonNull LinearLayout rootView, @NonNull CardView crdBorder,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout lytBg, @NonNull LinearLayout lytTop,
      @NonNull TextView txtLevel, @NonNull TextView txtName, @NonNull TextView txtPoint,
      @NonNull TextView txtRank, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.crdBorder = crdBorder;
    this.imgAvatar = imgAvatar;
    this.lytBg = lytBg;
    this.lytTop = lytTop;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
    this.txtPoint = txtPoint;
    this.txtRank = txtRank;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root given to bind. All the child fields lie beneath it.
    return rootView;
  }

  @NonNull
  public static ItemUserRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters without
    // attaching. The addView below attaches on request and needs parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_user_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRankingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the lookup that
    // returned null, and every lookup after it is skipped.
    missingId: {
      id = R.id.crdBorder;
      CardView crdBorder = ViewBindings.findChildViewById(rootView, id);
      if (crdBorder == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lytBg;
      LinearLayout lytBg = ViewBindings.findChildViewById(rootView, id);
      if (lytBg == null) {
        break missingId;
      }

      id = R.id.lytTop;
      LinearLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtRank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all lookups, so a root of the wrong type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemUserRankingBinding((LinearLayout) rootView, crdBorder, imgAvatar, lytBg,
          lytTop, txtLevel, txtName, txtPoint, txtRank, txtStatus);
    }
    // For example, with txtPoint found but txtRank missing, id is the txtRank ID and the message
    // names it. txtStatus is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
