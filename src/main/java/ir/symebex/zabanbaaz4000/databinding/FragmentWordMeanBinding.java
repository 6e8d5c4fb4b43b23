/*
 * Gives typed access to the fragment_word_mean layout: a FrameLayout root plus two ProgressBars, a
 * RecyclerView and a TextView held in final fields. The inflate methods inflate that layout and
 * hand the root to bind. bind resolves the four children by id one after another and either
 * returns a fully populated binding or throws a NullPointerException carrying the resource name of
 * the first id it could not find.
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

public final class FragmentWordMeanBinding implements ViewBinding {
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
   * Only bind calls this, and only after every child has been found, so no field of an instance is
   * ever null.
   */
  private FragmentWordMeanBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress,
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
  public static FragmentWordMeanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; passing false keeps the return value
    // the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_word_mean, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordMeanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order progress, progressBarMore, rvList, txtNotFound; with both rvList and
    // txtNotFound missing, the message names rvList.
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

      // The FrameLayout cast comes after every lookup, so a missing child is reported before a
      // wrong root type raises ClassCastException.
      return new FragmentWordMeanBinding((FrameLayout) rootView, progress, progressBarMore, rvList,
          txtNotFound);
    }
    // id holds the id of the failed lookup; its resource name makes the message readable instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
