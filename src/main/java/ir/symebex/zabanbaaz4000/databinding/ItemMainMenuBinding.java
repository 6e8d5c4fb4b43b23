/*
 * Wraps the item_main_menu layout, a RelativeLayout root that holds five ImageViews, a nested
 * RelativeLayout and a TextView. bind looks these up by ID in field order, treating lytParent as
 * the root itself rather than a lookup. It builds the binding only when all seven lookups succeed.
 * The first missing ID stops the lookups and is reported in a NullPointerException; later IDs are
 * not checked.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemMainMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgStarCenter;

  @NonNull
  public final ImageView imgStarLeft;

  @NonNull
  public final ImageView imgStarRight;

  /**
   * The same object as the private root and as getRoot(), exposed under the root view's own ID.
   */
  @NonNull
  public final RelativeLayout lytParent;

  @NonNull
  public final RelativeLayout lytStars;

  @NonNull
  public final TextView txtNumber;

  private ItemMainMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgLock, @NonNull ImageView imgStarCenter, @NonNull ImageView imgStarLeft,
      @NonNull ImageView imgStarRight, @NonNull RelativeLayout lytParent,
      @NonNull RelativeLayout lytStars, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgLock = imgLock;
    this.imgStarCenter = imgStarCenter;
    this.imgStarLeft = imgStarLeft;
    this.imgStarRight = imgStarRight;
    this.lytParent = lytParent;
    this.lytStars = lytStars;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means parent only provides layout parameters. The root is attached by addView
    // afterwards when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view. Example: if imgStarLeft
    // is absent, imgBg, imgLock and imgStarCenter are found, id is R.id.imgStarLeft at the break,
    // and the thrown message names imgStarLeft.
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgStarCenter;
      ImageView imgStarCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgStarCenter == null) {
        break missingId;
      }

      id = R.id.imgStarLeft;
      ImageView imgStarLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgStarLeft == null) {
        break missingId;
      }

      id = R.id.imgStarRight;
      ImageView imgStarRight = ViewBindings.findChildViewById(rootView, id);
      if (imgStarRight == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById skips rootView. It runs after the
      // five image lookups, so a wrong root type shows up as ClassCastException only once those
      // succeed.
      RelativeLayout lytParent = (RelativeLayout) rootView;

      id = R.id.lytStars;
      RelativeLayout lytStars = ViewBindings.findChildViewById(rootView, id);
      if (lytStars == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      return new ItemMainMenuBinding((RelativeLayout) rootView, imgBg, imgLock, imgStarCenter,
          imgStarLeft, imgStarRight, lytParent, lytStars, txtNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
