/*
 * Holds references to the views of the item_premium layout: a card, discount image and expiry
 * text, price and discounted-price texts, a title, an item list container, a ripple-wrapped
 * confirm text and a Lottie animation. Both inflate overloads build the tree and pass it to bind,
 * which looks up ten children by id in order and throws naming the first one missing. The root is
 * a RelativeLayout and doubles as lytParent, so both fields point at one object. Views from the
 * Lottie and material-ripple libraries are found the same way as the platform widgets.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final ImageView imgDiscount;

  @NonNull
  public final LinearLayout lytItems;

  @NonNull
  public final RelativeLayout lytParent;

  @NonNull
  public final MaterialRippleLayout rplOk;

  @NonNull
  public final TextView txtDiscountExpire;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceDiscount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LottieAnimationView userTypeAnim;

  /**
   * Private, so a binding exists only after bind found every child; rootView and lytParent arrive
   * as the same reference.
   */
  private ItemPremiumBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdMain,
      @NonNull ImageView imgDiscount, @NonNull LinearLayout lytItems,
      @NonNull RelativeLayout lytParent, @NonNull MaterialRippleLayout rplOk,
      @NonNull TextView txtDiscountExpire, @NonNull TextView txtOk, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceDiscount, @NonNull TextView txtTitle,
      @NonNull LottieAnimationView userTypeAnim) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.imgDiscount = imgDiscount;
    this.lytItems = lytItems;
    this.lytParent = lytParent;
    this.rplOk = rplOk;
    this.txtDiscountExpire = txtDiscountExpire;
    this.txtOk = txtOk;
    this.txtPrice = txtPrice;
    this.txtPriceDiscount = txtPriceDiscount;
    this.txtTitle = txtTitle;
    this.userTypeAnim = userTypeAnim;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout params are not applied until it is attached
   * somewhere.
   */
  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when parent is given; addView below does it, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumBinding bind(@NonNull View rootView) {
    int id;
    // The block runs the lookups in this order and a break skips straight to the throw, so with
    // crdMain present but imgDiscount missing, id holds R.id.imgDiscount and no later view is
    // searched.
    missingId: {
      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.imgDiscount;
      ImageView imgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (imgDiscount == null) {
        break missingId;
      }

      id = R.id.lytItems;
      LinearLayout lytItems = ViewBindings.findChildViewById(rootView, id);
      if (lytItems == null) {
        break missingId;
      }

      // Not looked up: the root is cast, so a root of any other type throws ClassCastException
      // here, after crdMain, imgDiscount and lytItems were already found.
      RelativeLayout lytParent = (RelativeLayout) rootView;

      id = R.id.rplOk;
      // The generic return is checked against MaterialRippleLayout on assignment, so a differently
      // typed view with this id throws ClassCastException rather than being treated as missing.
      MaterialRippleLayout rplOk = ViewBindings.findChildViewById(rootView, id);
      if (rplOk == null) {
        break missingId;
      }

      id = R.id.txtDiscountExpire;
      TextView txtDiscountExpire = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountExpire == null) {
        break missingId;
      }

      id = R.id.txtOk;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtPriceDiscount;
      TextView txtPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceDiscount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.userTypeAnim;
      // The last lookup; only after it succeeds does control reach the constructor.
      LottieAnimationView userTypeAnim = ViewBindings.findChildViewById(rootView, id);
      if (userTypeAnim == null) {
        break missingId;
      }

      return new ItemPremiumBinding((RelativeLayout) rootView, crdMain, imgDiscount, lytItems,
          lytParent, rplOk, txtDiscountExpire, txtOk, txtPrice, txtPriceDiscount, txtTitle,
          userTypeAnim);
    }
    // Reached only through a break; the stored id is turned into a package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
