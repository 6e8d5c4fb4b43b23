/*
 * Binds the bottom_sheet_reports layout, whose root is a LinearLayout, into typed fields: an
 * ImageButton, two ContentLoadingProgressBars and a RecyclerView. inflate produces the view tree
 * and passes it to bind, which resolves each child by ID in order. bind builds the object only
 * after all four lookups succeed, otherwise it throws a NullPointerException naming the absent ID.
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

public final class BottomSheetReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from the layout ID bt_close. The field name and the XML ID differ, so a
   * search for btClose in the layout finds nothing.
   */
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar progressBarMore;

  @NonNull
  public final RecyclerView rvList;

  private BottomSheetReportsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose,
      @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull ContentLoadingProgressBar progressBarMore, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.prgLoading = prgLoading;
    this.progressBarMore = progressBarMore;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout parameters.
    // Adding it to the parent is left to the explicit addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      // This is a second progress bar besides prgLoading, and both must be present for bind to
      // succeed.
      id = R.id.progressBarMore;
      ContentLoadingProgressBar progressBarMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMore == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the layout's top element to
      // be a LinearLayout, or it throws ClassCastException.
      return new BottomSheetReportsBinding((LinearLayout) rootView, btClose, prgLoading,
          progressBarMore, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
