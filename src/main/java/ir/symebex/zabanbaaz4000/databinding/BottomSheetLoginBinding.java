/*
 * Gives typed access to the views of the bottom_sheet_login layout, whose root is a
 * RelativeLayout. inflate creates the tree and passes its root to bind. bind looks up twelve
 * children by id in declaration order and either builds the instance or throws a
 * NullPointerException naming the first missing id. The fields are public and final, so callers
 * read them directly, and the object holds nothing but these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BottomSheetLoginBinding implements ViewBinding {
  /**
   * The layout root; callers reach it through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FancyButton btnLogin;

  @NonNull
  public final FancyButton btnVerification;

  @NonNull
  public final TextInputLayout codeTextField;

  @NonNull
  public final TextInputEditText edtCode;

  @NonNull
  public final AppCompatEditText edtMobile;

  @NonNull
  public final LinearLayout lytMobile;

  @NonNull
  public final LinearLayout lytTopLogin;

  @NonNull
  public final LinearLayout lytVerification;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar prgVerification;

  @NonNull
  public final TextView txtTime;

  /**
   * Only bind calls this, and only after every reference has been found non-null; no checks are
   * repeated here.
   */
  private BottomSheetLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull FancyButton btnLogin, @NonNull FancyButton btnVerification,
      @NonNull TextInputLayout codeTextField, @NonNull TextInputEditText edtCode,
      @NonNull AppCompatEditText edtMobile, @NonNull LinearLayout lytMobile,
      @NonNull LinearLayout lytTopLogin, @NonNull LinearLayout lytVerification,
      @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull ContentLoadingProgressBar prgVerification, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnVerification = btnVerification;
    this.codeTextField = codeTextField;
    this.edtCode = edtCode;
    this.edtMobile = edtMobile;
    this.lytMobile = lytMobile;
    this.lytTopLogin = lytTopLogin;
    this.lytVerification = lytVerification;
    this.prgLoading = prgLoading;
    this.prgVerification = prgVerification;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; callers that need
   * them use the three-argument overload.
   */
  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which is what bind
    // expects; the parent is passed only to supply layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_login, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing. The first null
   * breaks out of the labeled block with that id still set. The root must be a RelativeLayout for
   * the final cast to succeed.
   */
  @NonNull
  public static BottomSheetLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.edtMobile;
      AppCompatEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.lytMobile;
      LinearLayout lytMobile = ViewBindings.findChildViewById(rootView, id);
      if (lytMobile == null) {
        break missingId;
      }

      id = R.id.lytTopLogin;
      LinearLayout lytTopLogin = ViewBindings.findChildViewById(rootView, id);
      if (lytTopLogin == null) {
        break missingId;
      }

      id = R.id.lytVerification;
      LinearLayout lytVerification = ViewBindings.findChildViewById(rootView, id);
      if (lytVerification == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgVerification;
      ContentLoadingProgressBar prgVerification = ViewBindings.findChildViewById(rootView, id);
      if (prgVerification == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The cast throws ClassCastException,
      // not the missing-view error, if the root is some other view type.
      return new BottomSheetLoginBinding((RelativeLayout) rootView, btnClose, btnLogin,
          btnVerification, codeTextField, edtCode, edtMobile, lytMobile, lytTopLogin,
          lytVerification, prgLoading, prgVerification, txtTime);
    }
    // id still holds the id of the failing lookup. Its resource name lets the message identify the
    // view: for example, if edtCode is the first view absent, the message names the edtCode entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
