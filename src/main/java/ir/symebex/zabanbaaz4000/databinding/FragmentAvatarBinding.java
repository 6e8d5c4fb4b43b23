/*
 * Gives typed access to the fragment_avatar layout: a FrameLayout root holding two ProgressBar
 * views and a RecyclerView. inflate creates the tree without attaching it through LayoutInflater
 * and then calls bind. bind resolves progress, progressBarMore and rvList in that order and throws
 * on the first one absent. Only after all three are found does the private constructor run.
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

public final class FragmentAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBarMore;

  @NonNull
  public final RecyclerView rvList;

  private FragmentAvatarBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBarMore, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressBarMore = progressBarMore;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the inflated root rather than the parent; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks past the return. For example, if rvList is absent, id was last set
    // to R.id.rvList, and the message ends in "<package>:id/rvList".
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBarMore;
      ProgressBar progressBarMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMore == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentAvatarBinding((FrameLayout) rootView, progress, progressBarMore, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
