/*
 * Binds the item_store_coin layout, a RelativeLayout root holding a FancyButton, two LinearLayouts
 * and three TextViews. Both inflate overloads end in bind, which looks up btnPurchase, lytCount,
 * lytPoint, txtCount, txtPoint and txtPrice in that order and builds the binding only when all six
 * are found. The private constructor leaves bind as the sole way to create an instance, and its
 * fields are final and never change afterwards.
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

public final class ItemStoreCoinBinding implements ViewBinding {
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
   * Called only from bind, once each of the six lookups has returned non-null.
   */
  private ItemStoreCoinBinding(@NonNull RelativeLayout rootView, @NonNull FancyButton btnPurchase,
      @NonNull LinearLayout lytCount, @NonNull LinearLayout lytPoint, @NonNull TextView txtCount,
      @NonNull TextView txtPoint, @NonNull TextView txtPrice) {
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
  public static ItemStoreCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than passed to the inflater, so root stays
    // the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_store_coin, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCoinBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ItemStoreCoinBinding((RelativeLayout) rootView, btnPurchase, lytCount, lytPoint,
          txtCount, txtPoint, txtPrice);
    }
    // Only the first missing id is named, e.g. "ir.symebex.zabanbaaz4000:id/lytPoint". Views
    // later in the order are not checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
