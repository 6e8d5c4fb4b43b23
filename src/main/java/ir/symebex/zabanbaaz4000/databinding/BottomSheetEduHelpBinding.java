/*
 * Binds bottom_sheet_edu_help, whose root LinearLayout is exposed both as the private root and as
 * lytMain. bind makes one real lookup, for the NestedScrollView, and throws if it is missing.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetEduHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, not a child of it; bind fills it by casting the root view.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private BottomSheetEduHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytMain,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.lytMain = lytMain;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEduHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEduHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_edu_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEduHelpBinding bind(@NonNull View rootView) {
    // lytMain is the root itself, so it is taken by a cast instead of by findChildViewById, which
    // only searches beneath the root.
    LinearLayout lytMain = (LinearLayout) rootView;

    int id;
    missingId: {
      // The only required child; if it is absent, control leaves the block with id still set to
      // it.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as lytMain.
      return new BottomSheetEduHelpBinding((LinearLayout) rootView, lytMain, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
