/*
 * Binds a floating snackbar-style layout with a close ImageButton, a CardView, a separator, an
 * icon and a text view under a LinearLayout root. inflate loads R.layout.snackbar_toast_floating
 * and passes the tree to bind. bind resolves all five children in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class SnackbarToastFloatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final CardView crdMain;

  /**
   * Typed as plain View, so any view class with the separator ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView snackIcon;

  @NonNull
  public final TextView txtText;

  private SnackbarToastFloatingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull CardView crdMain, @NonNull View separator,
      @NonNull ImageView snackIcon, @NonNull TextView txtText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.crdMain = crdMain;
    this.separator = separator;
    this.snackIcon = snackIcon;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarToastFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarToastFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view below only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.snackbar_toast_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarToastFloatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups go from btnClose to txtText. If crdMain and txtText were both absent, crdMain would
    // be named.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The layout ID is snack_icon, which becomes the field snackIcon.
      id = R.id.snack_icon;
      ImageView snackIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackIcon == null) {
        break missingId;
      }

      id = R.id.txtText;
      TextView txtText = ViewBindings.findChildViewById(rootView, id);
      if (txtText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SnackbarToastFloatingBinding((LinearLayout) rootView, btnClose, crdMain, separator,
          snackIcon, txtText);
    }
    // id holds the ID whose lookup just failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
