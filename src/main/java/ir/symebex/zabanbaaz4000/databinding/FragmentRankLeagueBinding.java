/*
 * Gives typed access to the eight child views of the fragment_rank_league layout, rooted at a
 * FrameLayout, through final fields set once. The inflate overloads build the tree and call bind.
 * bind finds each ID in a fixed order, passes the views to the private constructor, and throws
 * instead of returning when any one is missing.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentRankLeagueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Apart from imgLogo, these fields match those of the challenge ranking binding without crdCup
   * and rplCup. The two classes share no type beyond ViewBinding, so code serving both screens
   * must handle each class on its own.
   */
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ProgressBar progressBarMore;

  @NonNull
  public final RecyclerView rvFullRank;

  @NonNull
  public final RecyclerView rvUserRank;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final TextView txtTournamentTime;

  private FragmentRankLeagueBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLogo,
      @NonNull LinearLayout lytData, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull ProgressBar progressBarMore, @NonNull RecyclerView rvFullRank,
      @NonNull RecyclerView rvUserRank, @NonNull TextView txtNotFound,
      @NonNull TextView txtTournamentTime) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.lytData = lytData;
    this.prgLoading = prgLoading;
    this.progressBarMore = progressBarMore;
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
  public static FragmentRankLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters from a container and no attachment, so the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout parameters here. With attachToParent true
    // it must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rank_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankLeagueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup the break leaves id at that view's ID. For example, a layout
    // without txtNotFound ends with id equal to R.id.txtNotFound, and txtTournamentTime is left
    // unchecked.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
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

      // Reached only when all eight views were found; the cast requires the layout root to be a
      // FrameLayout.
      return new FragmentRankLeagueBinding((FrameLayout) rootView, imgLogo, lytData, prgLoading,
          progressBarMore, rvFullRank, rvUserRank, txtNotFound, txtTournamentTime);
    }
    // getResourceName turns the int ID into its full resource name, such as
    // ir.symebex.zabanbaaz4000:id/imgLogo, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that a binding with an absent view is never returned and callers get no partial
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
