/*
 * Wraps the bottom_sheet_word_review layout, whose root is a LinearLayout, in an object with one
 * typed field per child view. These are three image buttons, five cards, an image with its own
 * progress bar, a loading indicator, a data container, two recycler views, fifteen text views and
 * three plain views. inflate builds the view tree and passes it to bind, and bind can also be
 * called directly on an existing tree. bind looks up the thirty-two children by id in a fixed
 * order and constructs the object only when all of them exist; otherwise it throws with the name
 * of the first missing id. The resulting references never change.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

import ir.symebex.zabanbaaz4000.R;

/**
 * All fields are final and set once by the private constructor, so an instance can only come from
 * bind, with every reference checked non-null.
 */
public final class BottomSheetWordReviewBinding implements ViewBinding {
  /**
   * Top of the layout, typed LinearLayout because bind casts the supplied view to that class
   * before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this field up with R.id.bt_close; the field name is the camel-case form of that id,
   * while the other fields match their ids directly.
   */
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ImageButton btnBookmark;

  @NonNull
  public final ImageButton btnReview;

  @NonNull
  public final CardView crdAntonyms;

  @NonNull
  public final CardView crdExampleTitle;

  @NonNull
  public final CardView crdExtraDescription;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final CardView crdSynonyms;

  @NonNull
  public final ImageView imgWord;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final ProgressBar prgImage;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  /**
   * Both RecyclerViews are bound as bare views; no adapter or layout manager is set here, so the
   * caller must attach them before any items can show.
   */
  @NonNull
  public final RecyclerView rvAntonyms;

  @NonNull
  public final RecyclerView rvSynonyms;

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
  public final TextView txtExtraDescription;

  @NonNull
  public final TextView txtFa;

  @NonNull
  public final TextView txtPhonetic;

  @NonNull
  public final TextView txtReviewNote;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtWordId;

  /**
   * viewLine2, viewLine3 and viewLineDesc are bound only as View, so just base View operations
   * such as visibility are available without a cast.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLineDesc;

  /**
   * Stores the thirty-two checked references in parameter order. The argument list must stay
   * aligned with the call at the end of bind, since many neighbouring parameters share a type and
   * a swapped pair would still compile.
   */
  private BottomSheetWordReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btClose, @NonNull ImageButton btnBookmark, @NonNull ImageButton btnReview,
      @NonNull CardView crdAntonyms, @NonNull CardView crdExampleTitle,
      @NonNull CardView crdExtraDescription, @NonNull CardView crdImage,
      @NonNull CardView crdSynonyms, @NonNull ImageView imgWord, @NonNull LinearLayout lytData,
      @NonNull ProgressBar prgImage, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull RecyclerView rvAntonyms, @NonNull RecyclerView rvSynonyms,
      @NonNull TextView txtDescription, @NonNull TextView txtEn, @NonNull TextView txtExampleEn,
      @NonNull TextView txtExampleEn2, @NonNull TextView txtExampleEn3,
      @NonNull TextView txtExampleFa, @NonNull TextView txtExampleFa2,
      @NonNull TextView txtExampleFa3, @NonNull TextView txtExtraDescription, @NonNull TextView txtFa,
      @NonNull TextView txtPhonetic, @NonNull TextView txtReviewNote, @NonNull TextView txtTitle,
      @NonNull TextView txtType, @NonNull TextView txtWordId, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLineDesc) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnBookmark = btnBookmark;
    this.btnReview = btnReview;
    this.crdAntonyms = crdAntonyms;
    this.crdExampleTitle = crdExampleTitle;
    this.crdExtraDescription = crdExtraDescription;
    this.crdImage = crdImage;
    this.crdSynonyms = crdSynonyms;
    this.imgWord = imgWord;
    this.lytData = lytData;
    this.prgImage = prgImage;
    this.prgLoading = prgLoading;
    this.rvAntonyms = rvAntonyms;
    this.rvSynonyms = rvSynonyms;
    this.txtDescription = txtDescription;
    this.txtEn = txtEn;
    this.txtExampleEn = txtExampleEn;
    this.txtExampleEn2 = txtExampleEn2;
    this.txtExampleEn3 = txtExampleEn3;
    this.txtExampleFa = txtExampleFa;
    this.txtExampleFa2 = txtExampleFa2;
    this.txtExampleFa3 = txtExampleFa3;
    this.txtExtraDescription = txtExtraDescription;
    this.txtFa = txtFa;
    this.txtPhonetic = txtPhonetic;
    this.txtReviewNote = txtReviewNote;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
    this.txtWordId = txtWordId;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLineDesc = viewLineDesc;
  }

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent from which to build LayoutParams; the caller decides where
   * the returned root goes.
   */
  @NonNull
  public static BottomSheetWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's LayoutParams from it,
    // while leaving the add to the code below. Setting attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_word_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after attaching, so if a child is missing the exception arrives with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the views under rootView, for each id in
   * field order.
   */
  @NonNull
  public static BottomSheetWordReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Every failed lookup breaks out here, skipping the constructor call and reaching the throw
    // with id still set.
    missingId: {
      // id is written before each lookup. If bt_close is absent, the block exits at once with id
      // equal to R.id.bt_close, and none of the later views are searched.
      id = R.id.bt_close;
      // Assigning to a typed local casts the found view, so an id bound to a different widget
      // class throws ClassCastException instead of breaking out.
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      ImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnReview;
      ImageButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
        break missingId;
      }

      id = R.id.crdAntonyms;
      CardView crdAntonyms = ViewBindings.findChildViewById(rootView, id);
      if (crdAntonyms == null) {
        break missingId;
      }

      id = R.id.crdExampleTitle;
      CardView crdExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (crdExampleTitle == null) {
        break missingId;
      }

      id = R.id.crdExtraDescription;
      CardView crdExtraDescription = ViewBindings.findChildViewById(rootView, id);
      if (crdExtraDescription == null) {
        break missingId;
      }

      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.crdSynonyms;
      CardView crdSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (crdSynonyms == null) {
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
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rvAntonyms;
      RecyclerView rvAntonyms = ViewBindings.findChildViewById(rootView, id);
      if (rvAntonyms == null) {
        break missingId;
      }

      id = R.id.rvSynonyms;
      RecyclerView rvSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (rvSynonyms == null) {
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

      id = R.id.txtExtraDescription;
      TextView txtExtraDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraDescription == null) {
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

      id = R.id.txtReviewNote;
      TextView txtReviewNote = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewNote == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtWordId;
      TextView txtWordId = ViewBindings.findChildViewById(rootView, id);
      if (txtWordId == null) {
        break missingId;
      }

      // The three separator lookups have no type constraint beyond View, so any view with these
      // ids satisfies them.
      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLineDesc;
      View viewLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDesc == null) {
        break missingId;
      }

      // Runs only after all thirty-two lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the given root is of another class.
      return new BottomSheetWordReviewBinding((LinearLayout) rootView, btClose, btnBookmark,
          btnReview, crdAntonyms, crdExampleTitle, crdExtraDescription, crdImage, crdSynonyms,
          imgWord, lytData, prgImage, prgLoading, rvAntonyms, rvSynonyms, txtDescription, txtEn,
          txtExampleEn, txtExampleEn2, txtExampleEn3, txtExampleFa, txtExampleFa2, txtExampleFa3,
          txtExtraDescription, txtFa, txtPhonetic, txtReviewNote, txtTitle, txtType, txtWordId,
          viewLine2, viewLine3, viewLineDesc);
    }
    // getResourceName yields the full package:type/entry form of the failed id; for example, the
    // name ends in id/viewLineDesc if that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The result is a NullPointerException carrying that name, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
