/*
 * Binds the views of the fragment_rank_memory layout to 26 typed final fields next to the root,
 * which gives callers direct, typed access to buttons, cards, images, lists and text views. Both
 * inflate overloads end in bind, and a caller can also pass bind a root that is already inflated.
 * bind checks the 26 ids one by one in declaration order and builds the instance through the
 * private constructor only if all are present; the first absent id stops the search and is
 * reported in a NullPointerException. Nothing is stored beyond these view references, and none of
 * them can be reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class FragmentRankMemoryBinding implements ViewBinding {
  /**
   * Root of the layout, private and reachable only through getRoot; bind fills it by casting the
   * view it was given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three FancyButton fields are bound like any other view; no click listener or other state
   * is attached to them here.
   */
  @NonNull
  public final FancyButton btnMain;

  @NonNull
  public final FancyButton btnMonth;

  @NonNull
  public final FancyButton btnWeek;

  /**
   * crd1, crd2, crd3 and crdCup share the CardView type but are each found by their own id, so if
   * two ids were swapped in the layout, the fields would swap cards without any error being
   * raised.
   */
  @NonNull
  public final CardView crd1;

  @NonNull
  public final CardView crd2;

  @NonNull
  public final CardView crd3;

  @NonNull
  public final CardView crdCup;

  /**
   * Nothing in this class ties imgAvatar1 to txtName1 or txtPoint1; any pairing of the numbered
   * fields by suffix is left to the caller.
   */
  @NonNull
  public final ImageView imgAvatar1;

  @NonNull
  public final ImageView imgAvatar2;

  @NonNull
  public final ImageView imgAvatar3;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final LinearLayout lytWinners;

  /**
   * prgLoading is declared as ContentLoadingProgressBar while progressBarMore is a plain
   * ProgressBar. The lookup in bind is generic, so the view class in the layout must match the
   * declared type, or the assignment fails with ClassCastException.
   */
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
  public final TextView txtName1;

  @NonNull
  public final TextView txtName2;

  @NonNull
  public final TextView txtName3;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final TextView txtPoint1;

  @NonNull
  public final TextView txtPoint2;

  @NonNull
  public final TextView txtPoint3;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTournamentTime;

  /**
   * The 27 parameters follow the field order, and bind passes them in that same order. Swapping
   * two arguments of the same type, such as txtPoint1 and txtPoint2, would still compile and would
   * silently mislabel the fields.
   */
  private FragmentRankMemoryBinding(@NonNull FrameLayout rootView, @NonNull FancyButton btnMain,
      @NonNull FancyButton btnMonth, @NonNull FancyButton btnWeek, @NonNull CardView crd1,
      @NonNull CardView crd2, @NonNull CardView crd3, @NonNull CardView crdCup,
      @NonNull ImageView imgAvatar1, @NonNull ImageView imgAvatar2, @NonNull ImageView imgAvatar3,
      @NonNull LinearLayout lytData, @NonNull LinearLayout lytWinners,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull ProgressBar progressBarMore,
      @NonNull MaterialRippleLayout rplCup, @NonNull RecyclerView rvFullRank,
      @NonNull RecyclerView rvUserRank, @NonNull TextView txtName1, @NonNull TextView txtName2,
      @NonNull TextView txtName3, @NonNull TextView txtNotFound, @NonNull TextView txtPoint1,
      @NonNull TextView txtPoint2, @NonNull TextView txtPoint3, @NonNull TextView txtTitle,
      @NonNull TextView txtTournamentTime) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.btnMonth = btnMonth;
    this.btnWeek = btnWeek;
    this.crd1 = crd1;
    this.crd2 = crd2;
    this.crd3 = crd3;
    this.crdCup = crdCup;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar3 = imgAvatar3;
    this.lytData = lytData;
    this.lytWinners = lytWinners;
    this.prgLoading = prgLoading;
    this.progressBarMore = progressBarMore;
    this.rplCup = rplCup;
    this.rvFullRank = rvFullRank;
    this.rvUserRank = rvUserRank;
    this.txtName1 = txtName1;
    this.txtName2 = txtName2;
    this.txtName3 = txtName3;
    this.txtNotFound = txtNotFound;
    this.txtPoint1 = txtPoint1;
    this.txtPoint2 = txtPoint2;
    this.txtPoint3 = txtPoint3;
    this.txtTitle = txtTitle;
    this.txtTournamentTime = txtTournamentTime;
  }

  /**
   * Returns the narrower FrameLayout type instead of the plain View that ViewBinding declares, so
   * callers can use FrameLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root is inflated without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout parameters; attachToRoot is
    // false so that the returned view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_rank_memory, parent, false);
    // Attaching happens here, after inflation, using the layout parameters already built from
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankMemoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id".
    int id;
    // The ids are checked in declaration order. For example, if only txtTitle is absent from the
    // layout, the first 24 lookups succeed, then id holds R.id.txtTitle and bind throws naming it,
    // while txtTournamentTime is never looked up.
    missingId: {
      id = R.id.btnMain;
      FancyButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnMonth;
      FancyButton btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btnWeek;
      FancyButton btnWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.crd1;
      CardView crd1 = ViewBindings.findChildViewById(rootView, id);
      if (crd1 == null) {
        break missingId;
      }

      id = R.id.crd2;
      CardView crd2 = ViewBindings.findChildViewById(rootView, id);
      if (crd2 == null) {
        break missingId;
      }

      id = R.id.crd3;
      CardView crd3 = ViewBindings.findChildViewById(rootView, id);
      if (crd3 == null) {
        break missingId;
      }

      id = R.id.crdCup;
      CardView crdCup = ViewBindings.findChildViewById(rootView, id);
      if (crdCup == null) {
        break missingId;
      }

      id = R.id.imgAvatar1;
      ImageView imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.imgAvatar2;
      ImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.imgAvatar3;
      ImageView imgAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar3 == null) {
        break missingId;
      }

      id = R.id.lytData;
      LinearLayout lytData = ViewBindings.findChildViewById(rootView, id);
      if (lytData == null) {
        break missingId;
      }

      id = R.id.lytWinners;
      LinearLayout lytWinners = ViewBindings.findChildViewById(rootView, id);
      if (lytWinners == null) {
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

      id = R.id.txtName1;
      TextView txtName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtName1 == null) {
        break missingId;
      }

      id = R.id.txtName2;
      TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtName2 == null) {
        break missingId;
      }

      id = R.id.txtName3;
      TextView txtName3 = ViewBindings.findChildViewById(rootView, id);
      if (txtName3 == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txtPoint1;
      TextView txtPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint1 == null) {
        break missingId;
      }

      id = R.id.txtPoint2;
      TextView txtPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint2 == null) {
        break missingId;
      }

      id = R.id.txtPoint3;
      TextView txtPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint3 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTournamentTime;
      TextView txtTournamentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTournamentTime == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the cast requires the root to be a
      // FrameLayout.
      return new FragmentRankMemoryBinding((FrameLayout) rootView, btnMain, btnMonth, btnWeek,
          crd1, crd2, crd3, crdCup, imgAvatar1, imgAvatar2, imgAvatar3, lytData, lytWinners,
          prgLoading, progressBarMore, rplCup, rvFullRank, rvUserRank, txtName1, txtName2, txtName3,
          txtNotFound, txtPoint1, txtPoint2, txtPoint3, txtTitle, txtTournamentTime);
    }
    // Resolves the failing id to its package:type/entry name for the exception message, so the
    // missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
