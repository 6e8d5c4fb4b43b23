/*
 * Wraps the bottom_sheet_register layout, whose root is a RelativeLayout, in one object. Each
 * final field holds a button, text field, container, progress bar or label that the layout must
 * contain. inflate creates the tree, optionally attaches it to a parent, and always ends in bind.
 * bind resolves every child by ID in a fixed order and calls the private constructor only after
 * all lookups succeed. A missing ID stops the process with a NullPointerException that names the
 * resource. The returned instance shares the inflated views with whatever container shows getRoot.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BottomSheetRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FancyButton btnLogin;

  @NonNull
  public final FancyButton btnRegister;

  @NonNull
  public final FancyButton btnVerification;

  @NonNull
  public final TextInputLayout codeTextField;

  @NonNull
  public final TextInputEditText edtCode;

  @NonNull
  public final TextInputEditText edtFamily;

  /**
   * Unlike the other edit fields, this one is typed as AppCompatEditText rather than
   * TextInputEditText. Code reading it gets only the AppCompat type's API.
   */
  @NonNull
  public final AppCompatEditText edtMobile;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final TextInputLayout familyTextField;

  @NonNull
  public final LinearLayout lytMobile;

  @NonNull
  public final LinearLayout lytRegister;

  @NonNull
  public final LinearLayout lytTopRegister;

  @NonNull
  public final LinearLayout lytVerification;

  @NonNull
  public final TextInputLayout nameTextField;

  @NonNull
  public final NestedScrollView nstRegister;

  /**
   * The binding has three separate ContentLoadingProgressBar fields: prgLoading, prgRegister and
   * prgVerification. Each one must exist in the layout, even if a screen shows only one at a time.
   */
  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar prgRegister;

  @NonNull
  public final ContentLoadingProgressBar prgVerification;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextInputLayout usernameTextField;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already been checked for null.
   */
  private BottomSheetRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull FancyButton btnLogin,
      @NonNull FancyButton btnRegister, @NonNull FancyButton btnVerification,
      @NonNull TextInputLayout codeTextField, @NonNull TextInputEditText edtCode,
      @NonNull TextInputEditText edtFamily, @NonNull AppCompatEditText edtMobile,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtUsername,
      @NonNull TextInputLayout familyTextField, @NonNull LinearLayout lytMobile,
      @NonNull LinearLayout lytRegister, @NonNull LinearLayout lytTopRegister,
      @NonNull LinearLayout lytVerification, @NonNull TextInputLayout nameTextField,
      @NonNull NestedScrollView nstRegister, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull ContentLoadingProgressBar prgRegister,
      @NonNull ContentLoadingProgressBar prgVerification, @NonNull TextView txtMobile,
      @NonNull TextView txtNote, @NonNull TextView txtPrivacy, @NonNull TextView txtTime,
      @NonNull TextInputLayout usernameTextField) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnVerification = btnVerification;
    this.codeTextField = codeTextField;
    this.edtCode = edtCode;
    this.edtFamily = edtFamily;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtUsername = edtUsername;
    this.familyTextField = familyTextField;
    this.lytMobile = lytMobile;
    this.lytRegister = lytRegister;
    this.lytTopRegister = lytTopRegister;
    this.lytVerification = lytVerification;
    this.nameTextField = nameTextField;
    this.nstRegister = nstRegister;
    this.prgLoading = prgLoading;
    this.prgRegister = prgRegister;
    this.prgVerification = prgVerification;
    this.txtMobile = txtMobile;
    this.txtNote = txtNote;
    this.txtPrivacy = txtPrivacy;
    this.txtTime = txtTime;
    this.usernameTextField = usernameTextField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller gets a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_register, parent, false);
    // When attachToParent is true, a null parent fails here with NullPointerException before any
    // view lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below first stores its ID in id and then breaks out on null. The failure
    // handler after the block therefore always knows which lookup failed. For example, if edtName
    // alone were missing, bind would get through btnClose to edtMobile, then exit with id set to
    // R.id.edtName.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      FancyButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      FancyButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnVerification;
      FancyButton btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.codeTextField;
      TextInputLayout codeTextField = ViewBindings.findChildViewById(rootView, id);
      if (codeTextField == null) {
        break missingId;
      }

      id = R.id.edtCode;
      TextInputEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.edtFamily;
      TextInputEditText edtFamily = ViewBindings.findChildViewById(rootView, id);
      if (edtFamily == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      // The generic lookup is cast to the declared type on assignment. A view of a different class
      // under this ID throws ClassCastException here instead of producing the missing-view error.
      AppCompatEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      TextInputEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.familyTextField;
      TextInputLayout familyTextField = ViewBindings.findChildViewById(rootView, id);
      if (familyTextField == null) {
        break missingId;
      }

      id = R.id.lytMobile;
      LinearLayout lytMobile = ViewBindings.findChildViewById(rootView, id);
      if (lytMobile == null) {
        break missingId;
      }

      id = R.id.lytRegister;
      LinearLayout lytRegister = ViewBindings.findChildViewById(rootView, id);
      if (lytRegister == null) {
        break missingId;
      }

      id = R.id.lytTopRegister;
      LinearLayout lytTopRegister = ViewBindings.findChildViewById(rootView, id);
      if (lytTopRegister == null) {
        break missingId;
      }

      id = R.id.lytVerification;
      LinearLayout lytVerification = ViewBindings.findChildViewById(rootView, id);
      if (lytVerification == null) {
        break missingId;
      }

      id = R.id.nameTextField;
      TextInputLayout nameTextField = ViewBindings.findChildViewById(rootView, id);
      if (nameTextField == null) {
        break missingId;
      }

      id = R.id.nstRegister;
      // nstRegister is found as a descendant of the root, so the scroll view is a child of the
      // RelativeLayout, not the root itself.
      NestedScrollView nstRegister = ViewBindings.findChildViewById(rootView, id);
      if (nstRegister == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgRegister;
      ContentLoadingProgressBar prgRegister = ViewBindings.findChildViewById(rootView, id);
      if (prgRegister == null) {
        break missingId;
      }

      id = R.id.prgVerification;
      ContentLoadingProgressBar prgVerification = ViewBindings.findChildViewById(rootView, id);
      if (prgVerification == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtPrivacy;
      TextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.usernameTextField;
      TextInputLayout usernameTextField = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextField == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new BottomSheetRegisterBinding((RelativeLayout) rootView, btnClose, btnLogin,
          btnRegister, btnVerification, codeTextField, edtCode, edtFamily, edtMobile, edtName,
          edtUsername, familyTextField, lytMobile, lytRegister, lytTopRegister, lytVerification,
          nameTextField, nstRegister, prgLoading, prgRegister, prgVerification, txtMobile, txtNote,
          txtPrivacy, txtTime, usernameTextField);
    }
    // A NullPointerException signals a missing view, and its message carries the full resource
    // name, such as ir.symebex.zabanbaaz4000:id/txtTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
