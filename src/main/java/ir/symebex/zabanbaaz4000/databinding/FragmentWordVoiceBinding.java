/*
 * Holds typed references to the fragment_word_voice layout's FrameLayout root and its four
 * children: two ProgressBars, a RecyclerView and a TextView. The inflate methods inflate the
 * layout and forward the root to bind. bind looks the children up by id in a fixed sequence and
 * returns a binding only when every one is present; otherwise it throws a NullPointerException
 * with the readable name of the first missing id.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentWordVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBarMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtNotFound;

  /**
   * Private; instances exist only through bind, after all four child views have been resolved.
   */
  private FragmentWordVoiceBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBarMore, @NonNull RecyclerView rvList,
      @NonNull TextView txtNotFound) {
    this.rootView = rootView;
    this.progress = progress;
    this.progressBarMore = progressBarMore;
    this.rvList = rvList;
    this.txtNotFound = txtNotFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent size the root's layout params
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_word_voice, parent, false);
    if (attachToParent) {
      // A true attachToParent is only valid with a non-null parent, because addView runs on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first failed lookup in this order decides the reported id; for example, if progress and
    // rvList are both missing, the error names progress.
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

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      // Runs only when all four lookups have succeeded; a root of another type fails the
      // FrameLayout cast with ClassCastException.
      return new FragmentWordVoiceBinding((FrameLayout) rootView, progress, progressBarMore, rvList,
          txtNotFound);
    }
    // The id from the failed step is turned into its package:id/entry resource name and placed in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
