/*
 * Gives typed, non-null access to the views of the bottom_sheet_talking_placement layout, whose
 * root is a CardView. Most of the fields form two parallel groups, one with the Full suffix and
 * one with the Single suffix, each made of a card, an image, a progress bar, a ripple layout and a
 * text view, alongside a button, a scroll view and three other text views. Either inflate overload
 * inflates the layout and passes the root to bind, which resolves fifteen child views in a fixed
 * order. bind throws on the first missing id and otherwise passes all of them to the private
 * constructor. getRoot exposes the card.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BottomSheetTalkingPlacementBinding implements ViewBinding {
  /**
   * Assigned from the root passed to bind after a cast; it is not one of the looked-up children.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnOk;

  /**
   * The Full and Single groups are separate fields with separate ids, so code that updates one
   * group has to name that group's fields explicitly.
   */
  @NonNull
  public final CardView crdDiamondFull;

  @NonNull
  public final CardView crdDiamondSingle;

  @NonNull
  public final ImageView imgDiamondFull;

  @NonNull
  public final ImageView imgDiamondSingle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ContentLoadingProgressBar prgDiamondFull;

  @NonNull
  public final ContentLoadingProgressBar prgDiamondSingle;

  @NonNull
  public final MaterialRippleLayout rplDiamondFull;

  @NonNull
  public final MaterialRippleLayout rplDiamondSingle;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDiamondFull;

  @NonNull
  public final TextView txtDiamondSingle;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters arrive in the order bind passes them; with five TextViews and two each of the card,
   * image, progress bar and ripple types, swapping two of them would compile yet bind the wrong
   * views.
   */
  private BottomSheetTalkingPlacementBinding(@NonNull CardView rootView,
      @NonNull FancyButton btnOk, @NonNull CardView crdDiamondFull,
      @NonNull CardView crdDiamondSingle, @NonNull ImageView imgDiamondFull,
      @NonNull ImageView imgDiamondSingle, @NonNull NestedScrollView nestedScrollView,
      @NonNull ContentLoadingProgressBar prgDiamondFull,
      @NonNull ContentLoadingProgressBar prgDiamondSingle,
      @NonNull MaterialRippleLayout rplDiamondFull, @NonNull MaterialRippleLayout rplDiamondSingle,
      @NonNull TextView txtContent, @NonNull TextView txtDiamondFull,
      @NonNull TextView txtDiamondSingle, @NonNull TextView txtLevel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.crdDiamondFull = crdDiamondFull;
    this.crdDiamondSingle = crdDiamondSingle;
    this.imgDiamondFull = imgDiamondFull;
    this.imgDiamondSingle = imgDiamondSingle;
    this.nestedScrollView = nestedScrollView;
    this.prgDiamondFull = prgDiamondFull;
    this.prgDiamondSingle = prgDiamondSingle;
    this.rplDiamondFull = rplDiamondFull;
    this.rplDiamondSingle = rplDiamondSingle;
    this.txtContent = txtContent;
    this.txtDiamondFull = txtDiamondFull;
    this.txtDiamondSingle = txtDiamondSingle;
    this.txtLevel = txtLevel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root card for the caller to place in a sheet or dialog.
    return rootView;
  }

  @NonNull
  public static BottomSheetTalkingPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTalkingPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent is used only to build its layout params, and
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.bottom_sheet_talking_placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root goes through the same lookups as a root supplied from outside.
    return bind(root);
  }

  @NonNull
  public static BottomSheetTalkingPlacementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves id holding the resource id of the lookup that returned null, which the code
    // after the block reports.
    missingId: {
      id = R.id.btnOk;
      // Each findChildViewById call searches below rootView, so every one of these ids must exist
      // inside the card.
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.crdDiamondFull;
      CardView crdDiamondFull = ViewBindings.findChildViewById(rootView, id);
      if (crdDiamondFull == null) {
        break missingId;
      }

      id = R.id.crdDiamondSingle;
      CardView crdDiamondSingle = ViewBindings.findChildViewById(rootView, id);
      if (crdDiamondSingle == null) {
        break missingId;
      }

      id = R.id.imgDiamondFull;
      // The image lookups sit between the card and scroll view lookups; when several views are
      // missing, only the first one in this order is reported.
      ImageView imgDiamondFull = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamondFull == null) {
        break missingId;
      }

      id = R.id.imgDiamondSingle;
      ImageView imgDiamondSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamondSingle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.prgDiamondFull;
      ContentLoadingProgressBar prgDiamondFull = ViewBindings.findChildViewById(rootView, id);
      if (prgDiamondFull == null) {
        break missingId;
      }

      id = R.id.prgDiamondSingle;
      ContentLoadingProgressBar prgDiamondSingle = ViewBindings.findChildViewById(rootView, id);
      if (prgDiamondSingle == null) {
        break missingId;
      }

      id = R.id.rplDiamondFull;
      // The ripple layouts come from an external library type, so the layout must use exactly that
      // class for these ids or the assignment fails with ClassCastException.
      MaterialRippleLayout rplDiamondFull = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamondFull == null) {
        break missingId;
      }

      id = R.id.rplDiamondSingle;
      MaterialRippleLayout rplDiamondSingle = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamondSingle == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtDiamondFull;
      TextView txtDiamondFull = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondFull == null) {
        break missingId;
      }

      id = R.id.txtDiamondSingle;
      TextView txtDiamondSingle = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondSingle == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast of rootView to CardView happens
      // here, after the searches.
      return new BottomSheetTalkingPlacementBinding((CardView) rootView, btnOk, crdDiamondFull,
          crdDiamondSingle, imgDiamondFull, imgDiamondSingle, nestedScrollView, prgDiamondFull,
          prgDiamondSingle, rplDiamondFull, rplDiamondSingle, txtContent, txtDiamondFull,
          txtDiamondSingle, txtLevel, txtTitle);
    }
    // getResourceName maps the stored id to its package:id/name string, so the message names a
    // view such as txtDiamondSingle rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view stops binding at once, instead of leaving a null field to fail
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
