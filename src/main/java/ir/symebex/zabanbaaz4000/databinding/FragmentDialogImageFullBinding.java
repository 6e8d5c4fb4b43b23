/*
 * Gives typed access to the fragment_dialog_image_full layout: a LinearLayout root with an
 * ImageButton, a Button, an ImageView and a TextView. bind looks each one up by ID and throws a
 * NullPointerException naming the first one absent. Only when all are found does it build the
 * binding through the private constructor. The inflate overloads feed bind a freshly inflated
 * root.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentDialogImageFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the resource ID bt_close, so the field name differs from the ID. Code that looks
   * this view up directly must use R.id.bt_close.
   */
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView txtTitle;

  private FragmentDialogImageFullBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btClose, @NonNull Button btnSave, @NonNull ImageView image,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnSave = btnSave;
    this.image = image;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogImageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the inflated root rather than the parent is returned and handed to bind; a
    // non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_image_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogImageFullBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Because id is set before the lookup, a missing close button is reported under the resource
      // name bt_close, not under the field name btClose.
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentDialogImageFullBinding((LinearLayout) rootView, btClose, btnSave, image,
          txtTitle);
    }
    // For example, if txtTitle is absent, id still holds R.id.txtTitle and the message ends in
    // "<package>:id/txtTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
