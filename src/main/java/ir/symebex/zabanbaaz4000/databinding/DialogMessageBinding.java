/*
 * Binds the dialog_message layout to typed references for its root RelativeLayout and three named
 * children, lytGo, txtNote and txtTitle. Both inflate overloads finish in bind, which checks the
 * children in the order lytGo, txtNote, txtTitle and throws a NullPointerException naming the
 * first one absent. A returned instance therefore always has every field set.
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

import ir.symebex.zabanbaaz4000.R;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytGo;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtTitle;

  private DialogMessageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lytGo,
      @NonNull TextView txtNote, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lytGo = lytGo;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back; passing the parent only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lytGo;
      RelativeLayout lytGo = ViewBindings.findChildViewById(rootView, id);
      if (lytGo == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the supplied view to be a RelativeLayout; any other root type fails with
      // a ClassCastException.
      return new DialogMessageBinding((RelativeLayout) rootView, lytGo, txtNote, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
