/*
 * Binds the views of the fragment_rank_two_player layout to nine typed final fields: two
 * RecyclerViews, two progress bars, a card, a ripple wrapper, a linear layout and two text views.
 * The field set and lookup order are the same as in FragmentRankMainBinding; only the layout
 * resource differs. Both inflate overloads inflate that resource and then call bind, which either
 * returns a fully populated instance or throws for the first view it cannot find.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentRankTwoPlayerBinding implements ViewBinding {
  /**
   * Root view, private and exposed through getRoot; it must be a FrameLayout because bind casts to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView crdCup;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ProgressBar progressBarMore;

  @NonNull
  public final MaterialRippleLayout rplCup;

  @NonNull
  public final RecyclerView rvFullRank;

  @NonNull
  public final RecyclerView rvUserRank;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final TextView txtTournamentTime;

  /**
   * Private constructor that only stores the references; bind is the sole caller and passes the
   * arguments in this same order.
   */
  private FragmentRankTwoPlayerBinding(@NonNull FrameLayout rootView, @NonNull CardView crdCup,
      @NonNull LinearLayout lytData, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull ProgressBar progressBarMore, @NonNull MaterialRippleLayout rplCup,
      @NonNull RecyclerView rvFullRank, @NonNull RecyclerView rvUserRank,
      @NonNull TextView txtNotFound, @NonNull TextView txtTournamentTime) {
    this.rootView = rootView;
    this.crdCup = crdCup;
    this.lytData = lytData;
    this.prgLoading = prgLoading;
    this.progressBarMore = progressBarMore;
    this.rplCup = rplCup;
    this.rvFullRank = rvFullRank;
    this.rvUserRank = rvUserRank;
    this.txtNotFound = txtNotFound;
    this.txtTournamentTime = txtTournamentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankTwoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankTwoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout root rather than parent;
    // attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_rank_two_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankTwoPlayerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if rvUserRank is
      // missing, the first six lookups succeed, id is left as R.id.rvUserRank, and txtNotFound and
      // txtTournamentTime are never searched.
      id = R.id.crdCup;
      CardView crdCup = ViewBindings.findChildViewById(rootView, id);
      if (crdCup == null) {
        break missingId;
      }

      id = R.id.lytData;
      LinearLayout lytData = ViewBindings.findChildViewById(rootView, id);
      if (lytData == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      // The generic lookup casts to the declared type at assignment, so if the layout held a plain
      // ProgressBar here, this line would fail with ClassCastException instead of returning null.
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.progressBarMore;
      ProgressBar progressBarMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMore == null) {
        break missingId;
      }

      id = R.id.rplCup;
      MaterialRippleLayout rplCup = ViewBindings.findChildViewById(rootView, id);
      if (rplCup == null) {
        break missingId;
      }

      id = R.id.rvFullRank;
      RecyclerView rvFullRank = ViewBindings.findChildViewById(rootView, id);
      if (rvFullRank == null) {
        break missingId;
      }

      id = R.id.rvUserRank;
      RecyclerView rvUserRank = ViewBindings.findChildViewById(rootView, id);
      if (rvUserRank == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txtTournamentTime;
      TextView txtTournamentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTournamentTime == null) {
        break missingId;
      }

      // Reached only when every one of the nine views was found.
      return new FragmentRankTwoPlayerBinding((FrameLayout) rootView, crdCup, lytData, prgLoading,
          progressBarMore, rplCup, rvFullRank, rvUserRank, txtNotFound, txtTournamentTime);
    }
    // Converts the failing id into its resource name so the message names the missing view, e.g.
    // one ending in id/txtNotFound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
