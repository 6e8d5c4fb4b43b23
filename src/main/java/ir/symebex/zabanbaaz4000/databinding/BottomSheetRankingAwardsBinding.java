/*
 * Binds the views of the bottom_sheet_ranking_awards layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads lead into bind. bind finds each required child
 * by ID and either returns a fully populated instance or throws, so no instance ever holds a
 * missing view. The layout's root must be a CardView, and getRoot hands that same view back to be
 * shown.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BottomSheetRankingAwardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final RecyclerView rvAwards;

  private BottomSheetRankingAwardsBinding(@NonNull CardView rootView, @NonNull FancyButton btnOk,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull RecyclerView rvAwards) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.prgLoading = prgLoading;
    this.rvAwards = rvAwards;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRankingAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRankingAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, while attaching waits for
    // the next step. When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_ranking_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRankingAwardsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID searched last. Breaking out of this block therefore lets the lines
    // below report exactly which view was absent.
    missingId: {
      id = R.id.btnOk;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rvAwards;
      RecyclerView rvAwards = ViewBindings.findChildViewById(rootView, id);
      if (rvAwards == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a CardView.
      return new BottomSheetRankingAwardsBinding((CardView) rootView, btnOk, prgLoading, rvAwards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
