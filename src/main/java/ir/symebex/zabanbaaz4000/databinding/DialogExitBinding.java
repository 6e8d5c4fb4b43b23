/*
 * Binds the dialog_exit layout, a RelativeLayout root containing a CheckBox, an AppCompatRatingBar
 * and three MaterialRippleLayouts, to final fields. inflate builds the views and calls bind, which
 * looks up the five children in a fixed order and returns a binding only when all exist. getRoot
 * then gives the root to whatever code displays it.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chk;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplNo;

  @NonNull
  public final MaterialRippleLayout rplYes;

  /**
   * Private; bind is the only path that creates an instance, after every child lookup succeeds.
   */
  private DialogExitBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chk,
      @NonNull AppCompatRatingBar ratingBar, @NonNull MaterialRippleLayout rplClose,
      @NonNull MaterialRippleLayout rplNo, @NonNull MaterialRippleLayout rplYes) {
    this.rootView = rootView;
    this.chk = chk;
    this.ratingBar = ratingBar;
    this.rplClose = rplClose;
    this.rplNo = rplNo;
    this.rplYes = rplYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout parameters from parent while the
    // decision to attach stays with attachToParent.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and falling through to
    // the exception.
    missingId: {
      id = R.id.chk;
      CheckBox chk = ViewBindings.findChildViewById(rootView, id);
      if (chk == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rplNo;
      MaterialRippleLayout rplNo = ViewBindings.findChildViewById(rootView, id);
      if (rplNo == null) {
        break missingId;
      }

      // rplYes is checked last, so its absence is reported only when chk, ratingBar, rplClose and
      // rplNo were all found.
      id = R.id.rplYes;
      MaterialRippleLayout rplYes = ViewBindings.findChildViewById(rootView, id);
      if (rplYes == null) {
        break missingId;
      }

      return new DialogExitBinding((RelativeLayout) rootView, chk, ratingBar, rplClose, rplNo,
          rplYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException with the missing view's resource name rather
    // than by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
