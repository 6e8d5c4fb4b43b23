/*
 * Wraps one inflated league-ranking row and gives typed access to its LinearLayout root and eleven
 * child views, so callers can set text and images without repeated lookups. Both inflate overloads
 * load R.layout.item_user_ranking_league and pass the tree to bind. bind resolves every child by
 * ID in a fixed order and is the only caller of the private constructor. All references are final,
 * so a binding stays tied to the one view tree it was built from, and a new row needs a new
 * inflate or bind call.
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

public final class ItemUserRankingLeagueBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crdBorder;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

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
   * Private, so bind is the only way to get an instance, and bind has already checked each
   * argument for null.
   */
  private ItemUserRankingLeagueBinding(@NonNull LinearLayout rootView, @NonNull CardView crdBorder,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgDown, @NonNull ImageView imgUp,
      @NonNull LinearLayout lytBg, @NonNull LinearLayout lytTop, @NonNull TextView txtLevel,
      @NonNull TextView txtName, @NonNull TextView txtPoint, @NonNull TextView txtRank,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.crdBorder = crdBorder;
    this.imgAvatar = imgAvatar;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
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
  public static ItemUserRankingLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not resolved against any container,
    // so the caller must supply layout parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRankingLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout parameters here. The add is done just below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_ranking_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so if a view is missing the exception is thrown with the
    // row already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemUserRankingLeagueBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // IDs are checked from crdBorder through txtStatus. If both imgUp and txtRank were absent, the
    // exception would name imgUp because it is looked up first.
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

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgUp;
      ImageView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout, because none of the child
      // lookups above check the root's own type.
      return new ItemUserRankingLeagueBinding((LinearLayout) rootView, crdBorder, imgAvatar,
          imgDown, imgUp, lytBg, lytTop, txtLevel, txtName, txtPoint, txtRank, txtStatus);
    }
    // Reached only through a break, so id holds the first missing ID. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
