/*
 * Binds the three required child views of the fragment_tournament_list layout, a RecyclerView, a
 * SwipeRefreshLayout and a TextView, to typed final fields under a FrameLayout root. Both inflate
 * overloads finish in bind, which looks up each id in order and either builds the instance or
 * throws naming the first missing one.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentTournamentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtTournamentTime;

  /**
   * Private, so instances exist only through bind, once all three lookups have succeeded.
   */
  private FragmentTournamentListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtTournamentTime) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.txtTournamentTime = txtTournamentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.fragment_tournament_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // If rvList is missing, the block is left immediately with id still R.id.rvList, and
      // swipeRefresh is never looked up.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtTournamentTime;
      TextView txtTournamentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTournamentTime == null) {
        break missingId;
      }

      // The cast to FrameLayout requires the given root to be one; any other view class throws
      // ClassCastException here.
      return new FragmentTournamentListBinding((FrameLayout) rootView, rvList, swipeRefresh,
          txtTournamentTime);
    }
    // Builds the error message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
