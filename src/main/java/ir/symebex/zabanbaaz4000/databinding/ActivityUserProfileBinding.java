/*
 * Binds the views of the user profile layout to typed fields. The two inflate methods parse
 * R.layout.activity_user_profile and pass its root to bind. bind looks up each required child by
 * ID and hands them all to the private constructor. An instance holds final references to the root
 * LinearLayout and thirty-three child views, so callers reach widgets through fields instead of
 * repeated lookups. Because bind either returns a fully populated binding or throws, every field
 * is non-null once an instance exists.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot.
 * Instances can only be made through bind, since the constructor is private.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to LinearLayout. It is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child view fields are public and final, so callers read widgets directly but cannot
   * replace them. Each is set once in the constructor to the view that bind found under the ID of
   * the same name.
   */
  @NonNull
  public final FancyButton btnAddBanner;

  @NonNull
  public final FancyButton btnAddPresentCode;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCopyUserName;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final ImageButton btnHelpUserName;

  @NonNull
  public final FancyButton btnMyProfile;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final ImageButton btnPresents;

  @NonNull
  public final FancyButton btnSelectDate;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final CardView crdStatus;

  @NonNull
  public final TextInputEditText edtBirthday;

  @NonNull
  public final TextInputEditText edtFamily;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPresentCode;

  @NonNull
  public final TextInputEditText edtStatus;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingPresentCode;

  @NonNull
  public final MaterialRadioButton rdoFemale;

  @NonNull
  public final MaterialRadioButton rdoMale;

  @NonNull
  public final SwitchCompat schHiddenOnlineStatus;

  @NonNull
  public final TextInputLayout tilStatus;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPresentCode;

  @NonNull
  public final TextView txtPresentCodeNote;

  @NonNull
  public final TextView txtStatusHelp;

  @NonNull
  public final TextView txtSubscribeHelp;

  @NonNull
  public final TextView txtUserLink;

  @NonNull
  public final TextInputLayout usernameTextField;

  /**
   * Does no checking of its own; it relies on bind having already rejected any missing view. It
   * only copies each argument into the field of the same name.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton btnAddBanner, @NonNull FancyButton btnAddPresentCode,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnCopyUserName,
      @NonNull ImageButton btnHelp, @NonNull ImageButton btnHelpUserName,
      @NonNull FancyButton btnMyProfile, @NonNull MaterialButton btnOK,
      @NonNull ImageButton btnPresents, @NonNull FancyButton btnSelectDate,
      @NonNull ImageButton btnShare, @NonNull CardView crdStatus,
      @NonNull TextInputEditText edtBirthday, @NonNull TextInputEditText edtFamily,
      @NonNull TextInputEditText edtMobile, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtPresentCode, @NonNull TextInputEditText edtStatus,
      @NonNull TextInputEditText edtUsername, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgBanner, @NonNull ContentLoadingProgressBar prgLoadingPresentCode,
      @NonNull MaterialRadioButton rdoFemale, @NonNull MaterialRadioButton rdoMale,
      @NonNull SwitchCompat schHiddenOnlineStatus, @NonNull TextInputLayout tilStatus,
      @NonNull TextView txtName, @NonNull TextView txtPresentCode,
      @NonNull TextView txtPresentCodeNote, @NonNull TextView txtStatusHelp,
      @NonNull TextView txtSubscribeHelp, @NonNull TextView txtUserLink,
      @NonNull TextInputLayout usernameTextField) {
    // Plain assignments in declaration order. Adding a view to the layout means adding a field, a
    // parameter, an assignment here and a lookup in bind.
    this.rootView = rootView;
    this.btnAddBanner = btnAddBanner;
    this.btnAddPresentCode = btnAddPresentCode;
    this.btnBack = btnBack;
    this.btnCopyUserName = btnCopyUserName;
    this.btnHelp = btnHelp;
    this.btnHelpUserName = btnHelpUserName;
    this.btnMyProfile = btnMyProfile;
    this.btnOK = btnOK;
    this.btnPresents = btnPresents;
    this.btnSelectDate = btnSelectDate;
    this.btnShare = btnShare;
    this.crdStatus = crdStatus;
    this.edtBirthday = edtBirthday;
    this.edtFamily = edtFamily;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtPresentCode = edtPresentCode;
    this.edtStatus = edtStatus;
    this.edtUsername = edtUsername;
    this.imgAvatar = imgAvatar;
    this.imgBanner = imgBanner;
    this.prgLoadingPresentCode = prgLoadingPresentCode;
    this.rdoFemale = rdoFemale;
    this.rdoMale = rdoMale;
    this.schHiddenOnlineStatus = schHiddenOnlineStatus;
    this.tilStatus = tilStatus;
    this.txtName = txtName;
    this.txtPresentCode = txtPresentCode;
    this.txtPresentCodeNote = txtPresentCodeNote;
    this.txtStatusHelp = txtStatusHelp;
    this.txtSubscribeHelp = txtSubscribeHelp;
    this.txtUserLink = txtUserLink;
    this.usernameTextField = usernameTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the inflated root, and bind needs the layout's own root. A non-null parent
    // is still passed so the root's layout parameters are generated for that parent type.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws on a missing view, the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // break missingId jumps past the return straight to the throw, with id still holding the ID
    // that failed. The label and the later local String missingId share a name without clashing,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is set before each lookup so that, at a break, it names exactly the view just missed.
      // Example: if btnAddBanner and btnAddPresentCode are found but btnBack is not, the break
      // leaves id equal to R.id.btnBack. The exception then names btnBack, and the remaining views
      // are never looked up.
      id = R.id.btnAddBanner;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. Its result is generic, so the type check happens at this assignment. A view that
      // exists under the ID but has an incompatible class throws ClassCastException here, not the
      // missing-view exception.
      FancyButton btnAddBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBanner == null) {
        break missingId;
      }

      id = R.id.btnAddPresentCode;
      FancyButton btnAddPresentCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPresentCode == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCopyUserName;
      ImageButton btnCopyUserName = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserName == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnHelpUserName;
      ImageButton btnHelpUserName = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpUserName == null) {
        break missingId;
      }

      id = R.id.btnMyProfile;
      FancyButton btnMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProfile == null) {
        break missingId;
      }

      id = R.id.btnOK;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnPresents;
      ImageButton btnPresents = ViewBindings.findChildViewById(rootView, id);
      if (btnPresents == null) {
        break missingId;
      }

      id = R.id.btnSelectDate;
      FancyButton btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.crdStatus;
      CardView crdStatus = ViewBindings.findChildViewById(rootView, id);
      if (crdStatus == null) {
        break missingId;
      }

      id = R.id.edtBirthday;
      TextInputEditText edtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthday == null) {
        break missingId;
      }

      id = R.id.edtFamily;
      TextInputEditText edtFamily = ViewBindings.findChildViewById(rootView, id);
      if (edtFamily == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPresentCode;
      TextInputEditText edtPresentCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPresentCode == null) {
        break missingId;
      }

      id = R.id.edtStatus;
      TextInputEditText edtStatus = ViewBindings.findChildViewById(rootView, id);
      if (edtStatus == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      TextInputEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.prgLoadingPresentCode;
      // The declared type must match the class used in the layout, or a subclass of it.
      // ContentLoadingProgressBar is required here, not a plain ProgressBar.
      ContentLoadingProgressBar prgLoadingPresentCode = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingPresentCode == null) {
        break missingId;
      }

      id = R.id.rdoFemale;
      MaterialRadioButton rdoFemale = ViewBindings.findChildViewById(rootView, id);
      if (rdoFemale == null) {
        break missingId;
      }

      id = R.id.rdoMale;
      MaterialRadioButton rdoMale = ViewBindings.findChildViewById(rootView, id);
      if (rdoMale == null) {
        break missingId;
      }

      id = R.id.schHiddenOnlineStatus;
      SwitchCompat schHiddenOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (schHiddenOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tilStatus;
      TextInputLayout tilStatus = ViewBindings.findChildViewById(rootView, id);
      if (tilStatus == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPresentCode;
      TextView txtPresentCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentCode == null) {
        break missingId;
      }

      id = R.id.txtPresentCodeNote;
      TextView txtPresentCodeNote = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentCodeNote == null) {
        break missingId;
      }

      id = R.id.txtStatusHelp;
      TextView txtStatusHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusHelp == null) {
        break missingId;
      }

      id = R.id.txtSubscribeHelp;
      TextView txtSubscribeHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeHelp == null) {
        break missingId;
      }

      id = R.id.txtUserLink;
      TextView txtUserLink = ViewBindings.findChildViewById(rootView, id);
      if (txtUserLink == null) {
        break missingId;
      }

      // This is the last lookup. Only when it passes is the block left through the return instead
      // of a break.
      id = R.id.usernameTextField;
      TextInputLayout usernameTextField = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextField == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds. A layout whose root is not a
      // LinearLayout therefore fails with ClassCastException only when all child views are
      // present.
      return new ActivityUserProfileBinding((LinearLayout) rootView, btnAddBanner,
          btnAddPresentCode, btnBack, btnCopyUserName, btnHelp, btnHelpUserName, btnMyProfile,
          btnOK, btnPresents, btnSelectDate, btnShare, crdStatus, edtBirthday, edtFamily, edtMobile,
          edtName, edtPresentCode, edtStatus, edtUsername, imgAvatar, imgBanner,
          prgLoadingPresentCode, rdoFemale, rdoMale, schHiddenOnlineStatus, tilStatus, txtName,
          txtPresentCode, txtPresentCodeNote, txtStatusHelp, txtSubscribeHelp, txtUserLink,
          usernameTextField);
    }
    // This line is reached only through a break, never by falling out of the block, because the
    // block's last statement is a return. getResourceName turns the integer ID into its package,
    // type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // ir.symebex.zabanbaaz4000:id/btnOK". This makes a layout and binding mismatch traceable to
    // one view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
