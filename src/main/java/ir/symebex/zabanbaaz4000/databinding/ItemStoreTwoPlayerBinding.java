/*
 * Gives typed access to the views of the item_store_two_player layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * purchase button, the point row and three text views by id and hands them, with the root, to the
 * private constructor. Callers then read the public final fields or call getRoot(). A layout
 * lacking any of the five ids fails inside bind, before any caller can use a field.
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

public final class ItemStoreTwoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FancyButton btnPurchase;

  @NonNull
  public final LinearLayout lytPoint;

  @NonNull
  public final TextView txtCountDiamond;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a view here only after
   * checking it is non-null.
   */
  private ItemStoreTwoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FancyButton btnPurchase, @NonNull LinearLayout lytPoint,
      @NonNull TextView txtCountDiamond, @NonNull TextView txtPoint, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.lytPoint = lytPoint;
    this.txtCountDiamond = txtCountDiamond;
    this.txtPoint = txtPoint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTwoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTwoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false still gives the root layout params from that
    // parent; adding happens separately below, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.item_store_two_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTwoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnPurchase;
      FancyButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.lytPoint;
      LinearLayout lytPoint = ViewBindings.findChildViewById(rootView, id);
      if (lytPoint == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemStoreTwoPlayerBinding((RelativeLayout) rootView, btnPurchase, lytPoint,
          txtCountDiamond, txtPoint, txtTitle);
    }
    // Reached only through a break, so id holds the first id that was not found; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
