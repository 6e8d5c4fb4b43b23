/*
 * Binds the item_user_ranking_cash layout's ten children to typed fields under a LinearLayout
 * root. These are an imgCup image, crdBorder, an avatar image, lytBg, lytTop, and the level, name,
 * point, rank and status text views. inflate creates the tree from the layout and passes the root
 * to bind, which also accepts a view inflated elsewhere. bind resolves each child by ID in
 * declaration order and builds the binding only when all are found; otherwise it throws with the
 * first missing ID's resource name.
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

public final class ItemUserRankingCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crdBorder;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgCup;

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
   * Private, so every instance comes from bind with all ten children already confirmed non-null.
   */
  private ItemUserRankingCashBinding(@NonNull LinearLayout rootView, @NonNull CardView crdBorder,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgCup, @NonNull LinearLayout lytBg,
      @NonNull LinearLayout lytTop, @NonNull TextView txtLevel, @NonNull TextView txtName,
      @NonNull TextView txtPoint, @NonNull TextView txtRank, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.crdBorder = crdBorder;
    this.imgAvatar = imgAvatar;
    this.imgCup = imgCup;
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
    return rootView;
  }

  @NonNull
  public static ItemUserRankingCashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRankingCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only provides layout parameters. Attaching is
    // done by the addView below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_ranking_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRankingCashBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // One labeled block serves as the single failure exit. A null from any lookup breaks to the
    // throw with id still set to that lookup's ID.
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

      id = R.id.imgCup;
      // imgCup is looked up third, so if it and a later view are both absent, imgCup is the one
      // reported.
      ImageView imgCup = ViewBindings.findChildViewById(rootView, id);
      if (imgCup == null) {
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

      // The LinearLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException.
      return new ItemUserRankingCashBinding((LinearLayout) rootView, crdBorder, imgAvatar, imgCup,
          lytBg, lytTop, txtLevel, txtName, txtPoint, txtRank, txtStatus);
    }
    // getResourceName gives the full resource name for the failing ID, so the exception names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
