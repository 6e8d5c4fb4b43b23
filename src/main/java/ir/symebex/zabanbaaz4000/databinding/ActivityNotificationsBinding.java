/*
 * Binds the activity_notifications layout to typed fields for its back button, loading indicator,
 * list and two text views. inflate builds the layout and passes its root to bind. bind either
 * returns an instance with every field set or throws naming the first ID it could not find under
 * the LinearLayout root.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotFound;

  /**
   * Private, so only bind builds instances, and only after each lookup has succeeded.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull RecyclerView rvList, @NonNull TextView txtName, @NonNull TextView txtNotFound) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.prgLoading = prgLoading;
    this.rvList = rvList;
    this.txtName = txtName;
    this.txtNotFound = txtNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching, when requested, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the exception, and id then still holds the
    // failed ID. For example, if txtNotFound is absent, the message names txtNotFound.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout.
      return new ActivityNotificationsBinding((LinearLayout) rootView, btnBack, prgLoading, rvList,
          txtName, txtNotFound);
    }
    // Reports the missing view by resource name rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
