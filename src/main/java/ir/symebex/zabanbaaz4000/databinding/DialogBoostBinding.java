/*
 * Binds the dialog_boost layout, which pairs a 2x and a 4x variant of a CardView, ImageView,
 * ContentLoadingProgressBar, MaterialRippleLayout and TextView, plus rplClose and txtLink, under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which resolves all
 * twelve children by id in the order the fields are declared. The binding is constructed only when
 * every lookup succeeds. Otherwise bind throws with the name of the first child it could not find,
 * and no partial binding is returned.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogBoostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdDiamond2x;

  @NonNull
  public final CardView crdDiamond4x;

  @NonNull
  public final ImageView imgDiamond2x;

  @NonNull
  public final ImageView imgDiamond4x;

  @NonNull
  public final ContentLoadingProgressBar prgDiamond2x;

  @NonNull
  public final ContentLoadingProgressBar prgDiamond4x;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplDiamond2x;

  @NonNull
  public final MaterialRippleLayout rplDiamond4x;

  @NonNull
  public final TextView txtDiamond2x;

  @NonNull
  public final TextView txtDiamond4x;

  @NonNull
  public final TextView txtLink;

  /**
   * Private, so instances come only from bind, which guarantees all twelve child arguments are
   * non-null.
   */
  private DialogBoostBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdDiamond2x,
      @NonNull CardView crdDiamond4x, @NonNull ImageView imgDiamond2x,
      @NonNull ImageView imgDiamond4x, @NonNull ContentLoadingProgressBar prgDiamond2x,
      @NonNull ContentLoadingProgressBar prgDiamond4x, @NonNull MaterialRippleLayout rplClose,
      @NonNull MaterialRippleLayout rplDiamond2x, @NonNull MaterialRippleLayout rplDiamond4x,
      @NonNull TextView txtDiamond2x, @NonNull TextView txtDiamond4x, @NonNull TextView txtLink) {
    this.rootView = rootView;
    this.crdDiamond2x = crdDiamond2x;
    this.crdDiamond4x = crdDiamond4x;
    this.imgDiamond2x = imgDiamond2x;
    this.imgDiamond4x = imgDiamond4x;
    this.prgDiamond2x = prgDiamond2x;
    this.prgDiamond4x = prgDiamond4x;
    this.rplClose = rplClose;
    this.rplDiamond2x = rplDiamond2x;
    this.rplDiamond4x = rplDiamond4x;
    this.txtDiamond2x = txtDiamond2x;
    this.txtDiamond4x = txtDiamond4x;
    this.txtLink = txtLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so layout parameters declared on the
    // root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself, which bind needs;
    // attaching, if requested, is done by addView with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.dialog_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in field order and stop at the first null; for example, if imgDiamond4x
    // is absent, the later prg, rpl and txt views are never searched and the message names
    // imgDiamond4x.
    missingId: {
      id = R.id.crdDiamond2x;
      CardView crdDiamond2x = ViewBindings.findChildViewById(rootView, id);
      if (crdDiamond2x == null) {
        break missingId;
      }

      id = R.id.crdDiamond4x;
      CardView crdDiamond4x = ViewBindings.findChildViewById(rootView, id);
      if (crdDiamond4x == null) {
        break missingId;
      }

      id = R.id.imgDiamond2x;
      ImageView imgDiamond2x = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond2x == null) {
        break missingId;
      }

      id = R.id.imgDiamond4x;
      ImageView imgDiamond4x = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond4x == null) {
        break missingId;
      }

      id = R.id.prgDiamond2x;
      ContentLoadingProgressBar prgDiamond2x = ViewBindings.findChildViewById(rootView, id);
      if (prgDiamond2x == null) {
        break missingId;
      }

      id = R.id.prgDiamond4x;
      ContentLoadingProgressBar prgDiamond4x = ViewBindings.findChildViewById(rootView, id);
      if (prgDiamond4x == null) {
        break missingId;
      }

      // rplClose sits between the 4x progress bar and the 2x ripple in lookup order, so its
      // absence is reported only when all six earlier views exist.
      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rplDiamond2x;
      MaterialRippleLayout rplDiamond2x = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond2x == null) {
        break missingId;
      }

      id = R.id.rplDiamond4x;
      MaterialRippleLayout rplDiamond4x = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond4x == null) {
        break missingId;
      }

      id = R.id.txtDiamond2x;
      TextView txtDiamond2x = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond2x == null) {
        break missingId;
      }

      id = R.id.txtDiamond4x;
      TextView txtDiamond4x = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond4x == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; calling bind on another
      // view type throws ClassCastException here.
      return new DialogBoostBinding((RelativeLayout) rootView, crdDiamond2x, crdDiamond4x,
          imgDiamond2x, imgDiamond4x, prgDiamond2x, prgDiamond4x, rplClose, rplDiamond2x,
          rplDiamond4x, txtDiamond2x, txtDiamond4x, txtLink);
    }
    // getResourceName turns the stored id into a package-qualified name, such as one ending in
    // txtLink, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
