/*
 * Binds the views of the fragment_rank_main layout to typed final fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads end in bind, and a caller can also
 * hand bind a root that is already inflated. bind looks up nine required child views by id in a
 * fixed order and builds an instance only if every one is found; otherwise it throws, naming the
 * first id that was missing. An instance holds nothing but these references, and none of them
 * changes after construction.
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

public final class FragmentRankMainBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot; bind fills it by casting the view it
   * receives to FrameLayout.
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
   * Private, so bind is the only way to create an instance, and that keeps every field non-null as
   * the annotations declare.
   */
  private FragmentRankMainBinding(@NonNull FrameLayout rootView, @NonNull CardView crdCup,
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
  public static FragmentRankMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters for the root, but attachToRoot
    // stays false so that root is the inflated layout itself rather than the parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_rank_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The lookups stop at the first null. For example, if crdCup is found but lytData is not,
      // the block is left with id holding R.id.lytData, and the seven later views are never looked
      // up.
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

      // Reached only when all nine lookups returned non-null; the cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentRankMainBinding((FrameLayout) rootView, crdCup, lytData, prgLoading,
          progressBarMore, rplCup, rvFullRank, rvUserRank, txtNotFound, txtTournamentTime);
    }
    // Converts the failing id into its full resource name, in package:type/entry form, so the
    // exception message identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
