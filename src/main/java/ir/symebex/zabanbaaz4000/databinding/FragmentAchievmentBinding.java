/*
 * Binds the fragment_achievment layout, whose FrameLayout root has no child views exposed here, so
 * the binding carries only the root.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentAchievmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAchievmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated root itself is returned; attaching, when requested, happens
    // on the next line.
    View root = inflater.inflate(R.layout.fragment_achievment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievmentBinding bind(@NonNull View rootView) {
    // There is no ID lookup to fail, so a null root is the only input rejected, and the exception
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    return new FragmentAchievmentBinding((FrameLayout) rootView);
  }
}
