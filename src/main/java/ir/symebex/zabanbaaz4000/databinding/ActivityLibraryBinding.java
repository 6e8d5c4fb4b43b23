/*
 * Binds the activity_library layout, a LinearLayout root holding three ImageButtons, a
 * ContentLoadingProgressBar and a RecyclerView, to final typed fields. Both inflate overloads end
 * in bind. bind looks up btnBack, btnBookmark, btnHelp, prgLoading and rvList in that order and
 * throws NullPointerException naming the first id it cannot find. Otherwise it passes all five
 * views to the private constructor, and getRoot returns the root.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ActivityLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBookmark;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so no instance can exist with a missing view; it stores what bind found without
   * further checks.
   */
  private ActivityLibraryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnBookmark, @NonNull ImageButton btnHelp,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnHelp = btnHelp;
    this.prgLoading = prgLoading;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attaching happens below, and a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnBack is checked first; a failure here skips every later lookup.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      ImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      // rvList is checked last, so a layout missing both prgLoading and rvList reports only
      // prgLoading.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed; a root of another class
      // throws ClassCastException here.
      return new ActivityLibraryBinding((LinearLayout) rootView, btnBack, btnBookmark, btnHelp,
          prgLoading, rvList);
    }
    // The id left by the last assignment before the break is turned into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
