/*
 * Binds the dialog_show_answer layout, rooted at a RelativeLayout, to its rplClose ripple
 * container and txtAnswer text view. Both inflate overloads finish in bind, which checks rplClose
 * first and then txtAnswer. It throws a NullPointerException with the resource name of the first
 * one missing.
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

public final class DialogShowAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final TextView txtAnswer;

  private DialogShowAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout rplClose, @NonNull TextView txtAnswer) {
    this.rootView = rootView;
    this.rplClose = rplClose;
    this.txtAnswer = txtAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned; the parent only influences its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_show_answer, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.txtAnswer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      // Reached only when both children exist; a root of a type other than RelativeLayout fails
      // this cast.
      return new DialogShowAnswerBinding((RelativeLayout) rootView, rplClose, txtAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
