/*
 * Exposes the dialog_daily_game_purchase layout as typed fields: rplClose and three numbered
 * MaterialRippleLayouts, and three numbered TextViews plus txtNote, under a RelativeLayout root.
 * inflate produces the view tree and hands the root to bind, which must find all eight children
 * before building the object. A missing child aborts binding with an exception naming it, so code
 * holding an instance can use any field without null checks.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogDailyGamePurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplDiamond1;

  @NonNull
  public final MaterialRippleLayout rplDiamond2;

  @NonNull
  public final MaterialRippleLayout rplDiamond3;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtNote;

  private DialogDailyGamePurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout rplClose, @NonNull MaterialRippleLayout rplDiamond1,
      @NonNull MaterialRippleLayout rplDiamond2, @NonNull MaterialRippleLayout rplDiamond3,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.rplClose = rplClose;
    this.rplDiamond1 = rplDiamond1;
    this.rplDiamond2 = rplDiamond2;
    this.rplDiamond3 = rplDiamond3;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyGamePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add the root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyGamePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is this layout's root, which
    // bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_daily_game_purchase, parent, false);
    if (attachToParent) {
      // Runs only when requested; a null parent combined with attachToParent true makes this line
      // throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyGamePurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it identifies the missing child;
    // e.g. if only txt2 is absent, rplClose, the three diamond ripples and txt1 are found first
    // and the error names txt2.
    missingId: {
      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rplDiamond1;
      MaterialRippleLayout rplDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond1 == null) {
        break missingId;
      }

      id = R.id.rplDiamond2;
      MaterialRippleLayout rplDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond2 == null) {
        break missingId;
      }

      id = R.id.rplDiamond3;
      MaterialRippleLayout rplDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond3 == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new DialogDailyGamePurchaseBinding((RelativeLayout) rootView, rplClose, rplDiamond1,
          rplDiamond2, rplDiamond3, txt1, txt2, txt3, txtNote);
    }
    // Resolves the stored integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
