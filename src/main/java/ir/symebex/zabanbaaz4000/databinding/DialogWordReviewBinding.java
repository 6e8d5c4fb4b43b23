/*
 * Holds typed references to the twenty-seven child views of the dialog_word_review layout under
 * its RelativeLayout root. They are eleven TextView, four CardView, four MaterialRippleLayout, two
 * ContentLoadingProgressBar, two plain View, and one each of ProgressBar, ImageView, ImageButton
 * and LinearLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * each child by ID in a fixed order and stops at the first absent one with a NullPointerException
 * that names it. Only bind calls the private constructor, so a returned binding has every field
 * set.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogWordReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBookmark;

  @NonNull
  public final CardView crdClose;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final CardView crdRetry;

  @NonNull
  public final CardView crdReview;

  @NonNull
  public final ImageView imgWord;

  @NonNull
  public final LinearLayout lytData;

  /**
   * A plain ProgressBar, unlike the two ContentLoadingProgressBar fields below, so its visibility
   * changes take effect immediately with no built-in delay.
   */
  @NonNull
  public final ProgressBar prgImage;

  /**
   * ContentLoadingProgressBar's show() and hide() enforce a minimum delay before appearing and a
   * minimum time on screen. A load that finishes quickly may therefore never make it visible.
   */
  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingReview;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplKeep;

  @NonNull
  public final MaterialRippleLayout rplRetry;

  @NonNull
  public final MaterialRippleLayout rplReview;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtExampleEn;

  @NonNull
  public final TextView txtExampleEn2;

  @NonNull
  public final TextView txtExampleEn3;

  @NonNull
  public final TextView txtExampleFa;

  @NonNull
  public final TextView txtExampleFa2;

  @NonNull
  public final TextView txtExampleFa3;

  @NonNull
  public final TextView txtFa;

  @NonNull
  public final TextView txtPhonetic;

  @NonNull
  public final TextView txtType;

  /**
   * Declared as plain View, so any widget type under this ID is accepted, and callers get only the
   * methods of View.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Only stores references. The argument order must match the call in bind exactly, because many
   * neighbouring parameters share a type, and swapping two TextView or CardView arguments would
   * compile but bind the wrong view.
   */
  private DialogWordReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBookmark, @NonNull CardView crdClose, @NonNull CardView crdImage,
      @NonNull CardView crdRetry, @NonNull CardView crdReview, @NonNull ImageView imgWord,
      @NonNull LinearLayout lytData, @NonNull ProgressBar prgImage,
      @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull ContentLoadingProgressBar prgLoadingReview,
      @NonNull MaterialRippleLayout rplClose, @NonNull MaterialRippleLayout rplKeep,
      @NonNull MaterialRippleLayout rplRetry, @NonNull MaterialRippleLayout rplReview,
      @NonNull TextView txtDescription, @NonNull TextView txtEn, @NonNull TextView txtExampleEn,
      @NonNull TextView txtExampleEn2, @NonNull TextView txtExampleEn3,
      @NonNull TextView txtExampleFa, @NonNull TextView txtExampleFa2,
      @NonNull TextView txtExampleFa3, @NonNull TextView txtFa, @NonNull TextView txtPhonetic,
      @NonNull TextView txtType, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnBookmark = btnBookmark;
    this.crdClose = crdClose;
    this.crdImage = crdImage;
    this.crdRetry = crdRetry;
    this.crdReview = crdReview;
    this.imgWord = imgWord;
    this.lytData = lytData;
    this.prgImage = prgImage;
    this.prgLoading = prgLoading;
    this.prgLoadingReview = prgLoadingReview;
    this.rplClose = rplClose;
    this.rplKeep = rplKeep;
    this.rplRetry = rplRetry;
    this.rplReview = rplReview;
    this.txtDescription = txtDescription;
    this.txtEn = txtEn;
    this.txtExampleEn = txtExampleEn;
    this.txtExampleEn2 = txtExampleEn2;
    this.txtExampleEn3 = txtExampleEn3;
    this.txtExampleFa = txtExampleFa;
    this.txtExampleFa2 = txtExampleFa2;
    this.txtExampleFa3 = txtExampleFa3;
    this.txtFa = txtFa;
    this.txtPhonetic = txtPhonetic;
    this.txtType = txtType;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-based layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false regardless of attachToParent. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would look for children in the wrong view.
    View root = inflater.inflate(R.layout.dialog_word_review, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordReviewBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order below, and the first absent view wins. If both txtEn and txtFa are
    // missing, the break after txtEn fires first and only txtEn is reported. Each break skips the
    // return and lands on the code after the block, where id still names the failed lookup.
    missingId: {
      id = R.id.btnBookmark;
      // findChildViewById searches rootView's descendants and returns null rather than throwing
      // when nothing matches, which is what every null check here relies on.
      ImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.crdClose;
      CardView crdClose = ViewBindings.findChildViewById(rootView, id);
      if (crdClose == null) {
        break missingId;
      }

      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.crdRetry;
      CardView crdRetry = ViewBindings.findChildViewById(rootView, id);
      if (crdRetry == null) {
        break missingId;
      }

      id = R.id.crdReview;
      CardView crdReview = ViewBindings.findChildViewById(rootView, id);
      if (crdReview == null) {
        break missingId;
      }

      id = R.id.imgWord;
      ImageView imgWord = ViewBindings.findChildViewById(rootView, id);
      if (imgWord == null) {
        break missingId;
      }

      id = R.id.lytData;
      LinearLayout lytData = ViewBindings.findChildViewById(rootView, id);
      if (lytData == null) {
        break missingId;
      }

      id = R.id.prgImage;
      ProgressBar prgImage = ViewBindings.findChildViewById(rootView, id);
      if (prgImage == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // different widget under this ID would fail here with ClassCastException rather than through
      // the null check.
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgLoadingReview;
      ContentLoadingProgressBar prgLoadingReview = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingReview == null) {
        break missingId;
      }

      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rplKeep;
      MaterialRippleLayout rplKeep = ViewBindings.findChildViewById(rootView, id);
      if (rplKeep == null) {
        break missingId;
      }

      id = R.id.rplRetry;
      MaterialRippleLayout rplRetry = ViewBindings.findChildViewById(rootView, id);
      if (rplRetry == null) {
        break missingId;
      }

      id = R.id.rplReview;
      MaterialRippleLayout rplReview = ViewBindings.findChildViewById(rootView, id);
      if (rplReview == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtExampleEn;
      TextView txtExampleEn = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleEn == null) {
        break missingId;
      }

      id = R.id.txtExampleEn2;
      TextView txtExampleEn2 = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleEn2 == null) {
        break missingId;
      }

      id = R.id.txtExampleEn3;
      TextView txtExampleEn3 = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleEn3 == null) {
        break missingId;
      }

      id = R.id.txtExampleFa;
      TextView txtExampleFa = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleFa == null) {
        break missingId;
      }

      id = R.id.txtExampleFa2;
      TextView txtExampleFa2 = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleFa2 == null) {
        break missingId;
      }

      id = R.id.txtExampleFa3;
      TextView txtExampleFa3 = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleFa3 == null) {
        break missingId;
      }

      id = R.id.txtFa;
      TextView txtFa = ViewBindings.findChildViewById(rootView, id);
      if (txtFa == null) {
        break missingId;
      }

      id = R.id.txtPhonetic;
      TextView txtPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (txtPhonetic == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      // A plain View lookup, so any widget type under this ID passes. Only a missing ID can fail
      // this step.
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // at this cast.
      return new DialogWordReviewBinding((RelativeLayout) rootView, btnBookmark, crdClose, crdImage,
          crdRetry, crdReview, imgWord, lytData, prgImage, prgLoading, prgLoadingReview, rplClose,
          rplKeep, rplRetry, rplReview, txtDescription, txtEn, txtExampleEn, txtExampleEn2,
          txtExampleEn3, txtExampleFa, txtExampleFa2, txtExampleFa3, txtFa, txtPhonetic, txtType,
          viewLine2, viewLine3);
    }
    // getResourceName yields the package:type/entry form. For example, a missing crdRetry produces
    // a message ending in "<package>:id/crdRetry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
