/*
 * Binds the item_store_diamond layout, a RelativeLayout root with a FancyButton, two LinearLayouts
 * and three TextViews, under the same six ids that the coin item binding uses. Each id is searched
 * for only below the given root, so sharing an id with another layout causes no clash. Inflation
 * ends in bind, which either returns a complete binding or throws a NullPointerException naming
 * the first id not found.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ItemStoreDiamondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FancyButton btnPurchase;

  @NonNull
  public final LinearLayout lytCount;

  @NonNull
  public final LinearLayout lytPoint;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPrice;

  /**
   * Private. bind calls it only after all six lookups succeed, so no field is ever null.
   */
  private ItemStoreDiamondBinding(@NonNull RelativeLayout rootView,
      @NonNull FancyButton btnPurchase, @NonNull LinearLayout lytCount,
      @NonNull LinearLayout lytPoint, @NonNull TextView txtCount, @NonNull TextView txtPoint,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.lytCount = lytCount;
    this.lytPoint = lytPoint;
    this.txtCount = txtCount;
    this.txtPoint = txtPoint;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so root is the inflated root and not the parent. The
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_store_diamond, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreDiamondBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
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

      id = R.id.lytPoint;
      LinearLayout lytPoint = ViewBindings.findChildViewById(rootView, id);
      if (lytPoint == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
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

      // A ClassCastException results here if the root is not a RelativeLayout.
      return new ItemStoreDiamondBinding((RelativeLayout) rootView, btnPurchase, lytCount, lytPoint,
          txtCount, txtPoint, txtPrice);
    }
    // id holds the last id tried, which is the one not found. With txtCount absent the message
    // ends in "ir.symebex.zabanbaaz4000:id/txtCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
