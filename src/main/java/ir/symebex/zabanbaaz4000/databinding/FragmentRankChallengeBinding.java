/*
 * Binds the fragment_rank_challenge layout, rooted at a FrameLayout, to nine typed fields so
 * callers reach its card, lists, progress bars and texts without their own lookups. Either inflate
 * overload creates the view tree and passes it to bind. bind resolves the nine IDs in order and
 * feeds them to the private constructor, and a view tree inflated elsewhere can go straight to
 * bind. An instance exists only once every view is found.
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

public final class FragmentRankChallengeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView crdCup;

  @NonNull
  public final LinearLayout lytData;

  /**
   * Typed as ContentLoadingProgressBar, unlike the plain ProgressBar below; the field type must
   * match the class used in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ProgressBar progressBarMore;

  /**
   * MaterialRippleLayout comes from the imported material-ripple library, so that library must be
   * on the classpath for this class to load.
   */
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
   * Called only from bind, which has checked every argument for null. rvFullRank and rvUserRank
   * share a type, so swapping them at the call would compile unnoticed.
   */
  private FragmentRankChallengeBinding(@NonNull FrameLayout rootView, @NonNull CardView crdCup,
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
  public static FragmentRankChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's own root, not parent. parent only
    // supplies layout parameters and is added to by hand below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rank_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same first-miss scheme: id keeps the ID whose lookup returned null. For example, a layout
    // lacking only rvUserRank reports rvUserRank and never searches for txtNotFound or
    // txtTournamentTime.
    missingId: {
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

      // The FrameLayout cast runs only after all nine lookups pass, and it throws
      // ClassCastException if the layout root is of another class.
      return new FragmentRankChallengeBinding((FrameLayout) rootView, crdCup, lytData, prgLoading,
          progressBarMore, rplCup, rvFullRank, rvUserRank, txtNotFound, txtTournamentTime);
    }
    // The resource name, such as ir.symebex.zabanbaaz4000:id/crdCup, tells the reader which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
