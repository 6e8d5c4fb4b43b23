/*
 * Binds the item_avatar layout, a CardView root holding three ImageViews, a LinearLayout, a
 * ProgressBar and a TextView, to typed final fields. inflate inflates the layout and passes its
 * root to bind, or callers can call bind directly on an existing view. bind casts the root to
 * CardView, looks up the six children in a fixed order and returns an instance only when all are
 * found. crdMain and getRoot both yield the root card.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemAvatarBinding implements ViewBinding {
  /**
   * Holds the same CardView as crdMain.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout lytPrice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtCount;

  /**
   * Private; only bind builds instances, after all six children have been found.
   */
  private ItemAvatarBinding(@NonNull CardView rootView, @NonNull CardView crdMain,
      @NonNull ImageView imgCoin, @NonNull ImageView imgItem, @NonNull ImageView imgSelect,
      @NonNull LinearLayout lytPrice, @NonNull ProgressBar progress, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.imgCoin = imgCoin;
    this.imgItem = imgItem;
    this.imgSelect = imgSelect;
    this.lytPrice = lytPrice;
    this.progress = progress;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because attachToParent is false; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go imgCoin, imgItem, imgSelect, lytPrice, progress, txtCount; when imgSelect and
    // txtCount are both missing, the error names imgSelect.
    missingId: {
      // Casting the root first means a non-CardView root raises ClassCastException before any
      // child is searched.
      CardView crdMain = (CardView) rootView;

      id = R.id.imgCoin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.lytPrice;
      LinearLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // Both CardView arguments are the same view; this second cast cannot fail, since the root
      // was already cast at the start of the block.
      return new ItemAvatarBinding((CardView) rootView, crdMain, imgCoin, imgItem, imgSelect,
          lytPrice, progress, txtCount);
    }
    // Converts the id of the failed lookup into its package:id/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
