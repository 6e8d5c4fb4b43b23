/*
 * Wraps an inflated fragment_user_online_game layout in an object that holds typed references to
 * its root FrameLayout and nine child views, so callers use fields instead of repeated id lookups.
 * Both inflate overloads inflate the layout and pass the result to bind. bind can also be called
 * on a view the caller already has; it looks up each child by id in a fixed order and builds the
 * instance through the private constructor. Every field is final and set once, so a binding stays
 * tied to the one view tree it was built from.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.pie_chart.PieView;

public final class FragmentUserOnlineGameBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same object with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView nstData;

  @NonNull
  public final PieView pieView;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtEqual;

  @NonNull
  public final TextView txtLost;

  @NonNull
  public final TextView txtPlayCount;

  @NonNull
  public final TextView txtRank;

  @NonNull
  public final TextView txtWin;

  /**
   * Private, so every instance comes from bind, which calls this only after all nine lookups have
   * returned non-null views.
   */
  private FragmentUserOnlineGameBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView nstData, @NonNull PieView pieView,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull RecyclerView rvList,
      @NonNull TextView txtEqual, @NonNull TextView txtLost, @NonNull TextView txtPlayCount,
      @NonNull TextView txtRank, @NonNull TextView txtWin) {
    this.rootView = rootView;
    this.nstData = nstData;
    this.pieView = pieView;
    this.prgLoading = prgLoading;
    this.rvList = rvList;
    this.txtEqual = txtEqual;
    this.txtLost = txtLost;
    this.txtPlayCount = txtPlayCount;
    this.txtRank = txtRank;
    this.txtWin = txtWin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserOnlineGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserOnlineGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params for
    // the root. It also makes the inflater return the inflated root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_user_online_game, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserOnlineGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, and only the first missing view is reported; with txtLost and
    // txtRank both absent, the message names txtLost.
    missingId: {
      id = R.id.nstData;
      NestedScrollView nstData = ViewBindings.findChildViewById(rootView, id);
      if (nstData == null) {
        break missingId;
      }

      id = R.id.pie_view;
      PieView pieView = ViewBindings.findChildViewById(rootView, id);
      if (pieView == null) {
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

      id = R.id.txtEqual;
      TextView txtEqual = ViewBindings.findChildViewById(rootView, id);
      if (txtEqual == null) {
        break missingId;
      }

      id = R.id.txtLost;
      TextView txtLost = ViewBindings.findChildViewById(rootView, id);
      if (txtLost == null) {
        break missingId;
      }

      id = R.id.txtPlayCount;
      TextView txtPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayCount == null) {
        break missingId;
      }

      id = R.id.txtRank;
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      id = R.id.txtWin;
      TextView txtWin = ViewBindings.findChildViewById(rootView, id);
      if (txtWin == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has succeeded, so a missing child is
      // reported before a root of the wrong type would raise ClassCastException.
      return new FragmentUserOnlineGameBinding((FrameLayout) rootView, nstData, pieView, prgLoading,
          rvList, txtEqual, txtLost, txtPlayCount, txtRank, txtWin);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
