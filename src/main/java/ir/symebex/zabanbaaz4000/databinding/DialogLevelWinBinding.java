/*
 * Gives typed references to the views of the dialog_level_win layout, so callers can use its
 * cards, star images, progress bars, ripple wrappers and texts without looking up ids themselves.
 * Either inflate overload turns the layout resource into a view tree and passes the root to bind.
 * bind searches that tree for nineteen required ids in a fixed order and stops at the first one
 * that is absent. When all are found, bind hands them with the root to the private constructor, so
 * a finished instance never has a null field. Callers that already hold an inflated tree can call
 * bind directly.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogLevelWinBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the passed view to it. A tree with another root type
   * fails with a ClassCastException, and that happens only after every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdCoinCount;

  @NonNull
  public final CardView crdMenu;

  @NonNull
  public final CardView crdNext;

  @NonNull
  public final CardView crdPoint;

  @NonNull
  public final CardView crdReplay;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar prgWaiting;

  @NonNull
  public final MaterialRippleLayout rplCoin;

  @NonNull
  public final MaterialRippleLayout rplMenu;

  @NonNull
  public final MaterialRippleLayout rplNext;

  @NonNull
  public final MaterialRippleLayout rplReplay;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtCoinCount;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so bind is the one path to an instance; it stores each reference
   * once, and the final fields never change afterwards.
   */
  private DialogLevelWinBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdCoinCount,
      @NonNull CardView crdMenu, @NonNull CardView crdNext, @NonNull CardView crdPoint,
      @NonNull CardView crdReplay, @NonNull ImageView imgStar1, @NonNull ImageView imgStar2,
      @NonNull ImageView imgStar3, @NonNull CoordinatorLayout lytCoin,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull ContentLoadingProgressBar prgWaiting,
      @NonNull MaterialRippleLayout rplCoin, @NonNull MaterialRippleLayout rplMenu,
      @NonNull MaterialRippleLayout rplNext, @NonNull MaterialRippleLayout rplReplay,
      @NonNull TextView txtCoin, @NonNull TextView txtCoinCount, @NonNull TextView txtPoint,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdCoinCount = crdCoinCount;
    this.crdMenu = crdMenu;
    this.crdNext = crdNext;
    this.crdPoint = crdPoint;
    this.crdReplay = crdReplay;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.lytCoin = lytCoin;
    this.prgLoading = prgLoading;
    this.prgWaiting = prgWaiting;
    this.rplCoin = rplCoin;
    this.rplMenu = rplMenu;
    this.rplNext = rplNext;
    this.rplReplay = rplReplay;
    this.txtCoin = txtCoin;
    this.txtCoinCount = txtCoinCount;
    this.txtPoint = txtPoint;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the very view passed to bind; every child field sits somewhere beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-supplied layout params and stays detached
   * for the caller to place.
   */
  @NonNull
  public static DialogLevelWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only matters when parent is given; passing true with a null parent fails at
   * parent.addView with a NullPointerException.
   */
  @NonNull
  public static DialogLevelWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout params come from parent
    // while attaching stays a separate step.
    View root = inflater.inflate(R.layout.dialog_level_win, parent, false);
    // Attaching here instead of in the inflater keeps root pointing at the layout's own root,
    // because with attachToRoot true the inflater would return parent and bind would search the
    // wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view whose descendants carry every id below; the lookups run from crdCoinCount through
   * txtTitle.
   */
  @NonNull
  public static DialogLevelWinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names exactly the view not found. If both
      // crdMenu and txtTitle were absent, the message would name crdMenu, because it is checked
      // first.
      id = R.id.crdCoinCount;
      CardView crdCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (crdCoinCount == null) {
        break missingId;
      }

      id = R.id.crdMenu;
      CardView crdMenu = ViewBindings.findChildViewById(rootView, id);
      if (crdMenu == null) {
        break missingId;
      }

      id = R.id.crdNext;
      CardView crdNext = ViewBindings.findChildViewById(rootView, id);
      if (crdNext == null) {
        break missingId;
      }

      id = R.id.crdPoint;
      CardView crdPoint = ViewBindings.findChildViewById(rootView, id);
      if (crdPoint == null) {
        break missingId;
      }

      id = R.id.crdReplay;
      CardView crdReplay = ViewBindings.findChildViewById(rootView, id);
      if (crdReplay == null) {
        break missingId;
      }

      id = R.id.imgStar1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.imgStar2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.imgStar3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.lytCoin;
      CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCoin == null) {
        break missingId;
      }

      // findChildViewById's generic result is assigned to the declared type, so an id that
      // resolves to a view of another class throws a ClassCastException here and never reaches the
      // error path.
      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgWaiting;
      ContentLoadingProgressBar prgWaiting = ViewBindings.findChildViewById(rootView, id);
      if (prgWaiting == null) {
        break missingId;
      }

      id = R.id.rplCoin;
      MaterialRippleLayout rplCoin = ViewBindings.findChildViewById(rootView, id);
      if (rplCoin == null) {
        break missingId;
      }

      id = R.id.rplMenu;
      MaterialRippleLayout rplMenu = ViewBindings.findChildViewById(rootView, id);
      if (rplMenu == null) {
        break missingId;
      }

      id = R.id.rplNext;
      MaterialRippleLayout rplNext = ViewBindings.findChildViewById(rootView, id);
      if (rplNext == null) {
        break missingId;
      }

      id = R.id.rplReplay;
      MaterialRippleLayout rplReplay = ViewBindings.findChildViewById(rootView, id);
      if (rplReplay == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtCoinCount;
      TextView txtCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinCount == null) {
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

      // Reached only when all nineteen lookups returned views; the RelativeLayout cast is where a
      // root of another type would fail.
      return new DialogLevelWinBinding((RelativeLayout) rootView, crdCoinCount, crdMenu, crdNext,
          crdPoint, crdReplay, imgStar1, imgStar2, imgStar3, lytCoin, prgLoading, prgWaiting,
          rplCoin, rplMenu, rplNext, rplReplay, txtCoin, txtCoinCount, txtPoint, txtTitle);
    }
    // getResourceName gives the full name, e.g. "ir.symebex.zabanbaaz4000:id/crdMenu" when
    // crdMenu is absent, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames one of these ids therefore fails at bind time, not later
    // through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
