/*
 * Maps the user-achievement layout, a ProgressBar and a RecyclerView, onto typed fields. inflate
 * creates and optionally attaches the view tree, then bind resolves prgLoading and then rvList
 * under the root. A binding is returned only if both are found.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentUserAchievementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final RecyclerView rvList;

  private FragmentUserAchievementBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar prgLoading, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.prgLoading = prgLoading;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAchievementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // prgLoading is checked before rvList, so if both are absent the exception names only
    // prgLoading.
    missingId: {
      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentUserAchievementBinding((FrameLayout) rootView, prgLoading, rvList);
    }
    // Reached only through a break. The resource name, for example one ending in id/rvList,
    // replaces the bare integer so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
