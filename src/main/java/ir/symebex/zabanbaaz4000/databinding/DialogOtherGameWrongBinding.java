/*
 * Binds the dialog_other_game_wrong layout, rooted at a RelativeLayout, to typed references for
 * three CardViews, three MaterialRippleLayouts, a LinearLayout and a TextView. The inflate
 * overloads inflate the layout without attaching it and pass the result to bind, and bind may also
 * be handed an existing hierarchy. bind checks the eight children one after another and throws a
 * NullPointerException naming the first missing one. A returned instance has every field set, and
 * because the fields are final they never change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogOtherGameWrongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdClose;

  @NonNull
  public final CardView crdMenu;

  @NonNull
  public final CardView crdReplay;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplMenu;

  @NonNull
  public final MaterialRippleLayout rplReplay;

  @NonNull
  public final TextView txtAnswer;

  /**
   * Private: instances come only from bind, after all eight lookups have succeeded, so no field is
   * ever null.
   */
  private DialogOtherGameWrongBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdClose, @NonNull CardView crdMenu, @NonNull CardView crdReplay,
      @NonNull LinearLayout lytBottom, @NonNull MaterialRippleLayout rplClose,
      @NonNull MaterialRippleLayout rplMenu, @NonNull MaterialRippleLayout rplReplay,
      @NonNull TextView txtAnswer) {
    this.rootView = rootView;
    this.crdClose = crdClose;
    this.crdMenu = crdMenu;
    this.crdReplay = crdReplay;
    this.lytBottom = lytBottom;
    this.rplClose = rplClose;
    this.rplMenu = rplMenu;
    this.rplReplay = rplReplay;
    this.txtAnswer = txtAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherGameWrongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherGameWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so inflate returns the layout root
    // that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.dialog_other_game_wrong, parent, false);
    // Attachment is done by hand; calling with attachToParent true and a null parent ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherGameWrongBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.crdClose;
      CardView crdClose = ViewBindings.findChildViewById(rootView, id);
      if (crdClose == null) {
        break missingId;
      }

      id = R.id.crdMenu;
      CardView crdMenu = ViewBindings.findChildViewById(rootView, id);
      if (crdMenu == null) {
        break missingId;
      }

      id = R.id.crdReplay;
      CardView crdReplay = ViewBindings.findChildViewById(rootView, id);
      if (crdReplay == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rplMenu;
      MaterialRippleLayout rplMenu = ViewBindings.findChildViewById(rootView, id);
      if (rplMenu == null) {
        break missingId;
      }

      id = R.id.rplReplay;
      MaterialRippleLayout rplReplay = ViewBindings.findChildViewById(rootView, id);
      if (rplReplay == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      // Arguments follow the lookup order; the cast throws a ClassCastException if the supplied
      // root is not a RelativeLayout.
      return new DialogOtherGameWrongBinding((RelativeLayout) rootView, crdClose, crdMenu,
          crdReplay, lytBottom, rplClose, rplMenu, rplReplay, txtAnswer);
    }
    // id holds whichever ID was assigned last before the break; if crdMenu and rplReplay were both
    // absent, only crdMenu is reported because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
