/*
 * Holds typed references to the views of the bottom_sheet_help_notification layout, whose root is
 * a CardView. The inflate overloads inflate that layout and pass the root to bind. bind resolves
 * six children by id in a fixed order: three ContentLoadingProgressBar views, two AppCompatSpinner
 * views and one TextView. The instance is built only when all six are present; otherwise bind
 * throws with the name of the first one that is absent. None of the public fields refers to the
 * root itself.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

/**
 * Every public field is final and set once in the private constructor, so code holding this object
 * can read the fields without null checks.
 */
public final class BottomSheetHelpNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingAndroidVersion;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingDescription;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingPhone;

  @NonNull
  public final AppCompatSpinner spnAndroidVersion;

  @NonNull
  public final AppCompatSpinner spnPhone;

  @NonNull
  public final TextView txtDescription;

  /**
   * Parameter order must match the argument order in bind. The three progress bars share a type
   * and the two spinners share a type, so swapping two of them would still compile.
   */
  private BottomSheetHelpNotificationBinding(@NonNull CardView rootView,
      @NonNull ContentLoadingProgressBar prgLoadingAndroidVersion,
      @NonNull ContentLoadingProgressBar prgLoadingDescription,
      @NonNull ContentLoadingProgressBar prgLoadingPhone,
      @NonNull AppCompatSpinner spnAndroidVersion, @NonNull AppCompatSpinner spnPhone,
      @NonNull TextView txtDescription) {
    this.rootView = rootView;
    this.prgLoadingAndroidVersion = prgLoadingAndroidVersion;
    this.prgLoadingDescription = prgLoadingDescription;
    this.prgLoadingPhone = prgLoadingPhone;
    this.spnAndroidVersion = spnAndroidVersion;
    this.spnPhone = spnPhone;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHelpNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent and no attach, so the returned root is detached and
    // its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHelpNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_help_notification, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and a non-null parent is required at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHelpNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.prgLoadingAndroidVersion;
      // Progress bars are checked first, so with both prgLoadingPhone and spnPhone missing, the
      // message names prgLoadingPhone.
      ContentLoadingProgressBar prgLoadingAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingAndroidVersion == null) {
        break missingId;
      }

      id = R.id.prgLoadingDescription;
      ContentLoadingProgressBar prgLoadingDescription = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingDescription == null) {
        break missingId;
      }

      id = R.id.prgLoadingPhone;
      ContentLoadingProgressBar prgLoadingPhone = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingPhone == null) {
        break missingId;
      }

      id = R.id.spnAndroidVersion;
      AppCompatSpinner spnAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (spnAndroidVersion == null) {
        break missingId;
      }

      id = R.id.spnPhone;
      AppCompatSpinner spnPhone = ViewBindings.findChildViewById(rootView, id);
      if (spnPhone == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast is required because the constructor takes a CardView. A root of another type
      // raises ClassCastException here, after all six lookups have already succeeded.
      return new BottomSheetHelpNotificationBinding((CardView) rootView, prgLoadingAndroidVersion,
          prgLoadingDescription, prgLoadingPhone, spnAndroidVersion, spnPhone, txtDescription);
    }
    // Resolves the id left by the failed lookup against the view's own resources, so the message
    // carries a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
