/*
 * Binds the item_store_special layout, whose root is a LinearLayoutCompat holding a FancyButton,
 * one LinearLayout and five TextViews. Both inflate overloads hand the inflated root to bind,
 * which looks up the seven children in a fixed order and stops at the first one missing. The root
 * is typed as LinearLayoutCompat, so a layout whose root element has another type fails the cast
 * in bind.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ItemStoreSpecialBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FancyButton btnPurchase;

  @NonNull
  public final LinearLayout lytCount;

  @NonNull
  public final TextView txtCountCoin;

  @NonNull
  public final TextView txtCountDiamond;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only through bind, after every lookup has found its view.
   */
  private ItemStoreSpecialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FancyButton btnPurchase, @NonNull LinearLayout lytCount,
      @NonNull TextView txtCountCoin, @NonNull TextView txtCountDiamond, @NonNull TextView txtPoint,
      @NonNull TextView txtPrice, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.lytCount = lytCount;
    this.txtCountCoin = txtCountCoin;
    this.txtCountDiamond = txtCountDiamond;
    this.txtPoint = txtPoint;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params at inflation, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is left to addView, so
    // root remains the layout's own root.
    View root = inflater.inflate(R.layout.item_store_special, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSpecialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so with btnPurchase absent none of the other six are searched
      // for.
      id = R.id.btnPurchase;
      FancyButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.lytCount;
      LinearLayout lytCount = ViewBindings.findChildViewById(rootView, id);
      if (lytCount == null) {
        break missingId;
      }

      id = R.id.txtCountCoin;
      TextView txtCountCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCountCoin == null) {
        break missingId;
      }

      id = R.id.txtCountDiamond;
      TextView txtCountDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDiamond == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemStoreSpecialBinding((LinearLayoutCompat) rootView, btnPurchase, lytCount,
          txtCountCoin, txtCountDiamond, txtPoint, txtPrice, txtTitle);
    }
    // The message names the first absent view, e.g.
    // "ir.symebex.zabanbaaz4000:id/txtCountDiamond" when that count view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
