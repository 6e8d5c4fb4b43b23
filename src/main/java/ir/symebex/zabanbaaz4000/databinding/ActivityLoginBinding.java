/*
 * Binds the activity_login layout, a LinearLayout root holding an ImageButton, two CardViews, two
 * MaterialRippleLayouts and two TextViews, to final typed fields. inflate creates the layout and
 * passes its root to bind. bind checks seven ids in field order and stops at the first one that
 * cannot be found, throwing NullPointerException with that id's resource name. When all seven
 * exist, it builds the binding through the private constructor, and getRoot returns the root.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final CardView crdLogin;

  @NonNull
  public final CardView crdRegister;

  /**
   * rplLogin and rplRegister use MaterialRippleLayout from the com.balysv.materialripple library,
   * so their layout elements must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialRippleLayout rplLogin;

  @NonNull
  public final MaterialRippleLayout rplRegister;

  @NonNull
  public final TextView txtLoginFa;

  @NonNull
  public final TextView txtRegisterFa;

  /**
   * Reachable only from bind, after all seven lookups have returned views; the values are stored
   * as given.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnHelp,
      @NonNull CardView crdLogin, @NonNull CardView crdRegister,
      @NonNull MaterialRippleLayout rplLogin, @NonNull MaterialRippleLayout rplRegister,
      @NonNull TextView txtLoginFa, @NonNull TextView txtRegisterFa) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.crdLogin = crdLogin;
    this.crdRegister = crdRegister;
    this.rplLogin = rplLogin;
    this.rplRegister = rplRegister;
    this.txtLoginFa = txtLoginFa;
    this.txtRegisterFa = txtRegisterFa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root, not parent, as the returned view; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id first, so a break leaves id naming exactly the view that was not
      // found; for example, a missing crdRegister leaves id equal to R.id.crdRegister.
      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.crdLogin;
      CardView crdLogin = ViewBindings.findChildViewById(rootView, id);
      if (crdLogin == null) {
        break missingId;
      }

      id = R.id.crdRegister;
      CardView crdRegister = ViewBindings.findChildViewById(rootView, id);
      if (crdRegister == null) {
        break missingId;
      }

      id = R.id.rplLogin;
      MaterialRippleLayout rplLogin = ViewBindings.findChildViewById(rootView, id);
      if (rplLogin == null) {
        break missingId;
      }

      id = R.id.rplRegister;
      MaterialRippleLayout rplRegister = ViewBindings.findChildViewById(rootView, id);
      if (rplRegister == null) {
        break missingId;
      }

      id = R.id.txtLoginFa;
      TextView txtLoginFa = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginFa == null) {
        break missingId;
      }

      // txtRegisterFa is looked up last; it is reported only if all six earlier ids were found.
      id = R.id.txtRegisterFa;
      TextView txtRegisterFa = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterFa == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout comes after every lookup, so a root of another class
      // throws ClassCastException only when all children exist.
      return new ActivityLoginBinding((LinearLayout) rootView, btnHelp, crdLogin, crdRegister,
          rplLogin, rplRegister, txtLoginFa, txtRegisterFa);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
