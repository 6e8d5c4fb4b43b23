/*
 * Holds typed references to the views of the bottom_sheet_talking_edu layout, whose root must be a
 * CardView. Callers either use one of the two inflate overloads, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up ten child views by id in a fixed order
 * and calls the private constructor only once all of them are found, so every public field of a
 * returned instance is non-null. getRoot hands back the CardView so it can be placed in a sheet or
 * dialog.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetTalkingEduBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it was given to CardView only after all ten
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final ImageButton btnToggleExamples;

  @NonNull
  public final ImageButton btnToggleWords;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final RecyclerView rvExamples;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private BottomSheetTalkingEduBinding(@NonNull CardView rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnHelp, @NonNull ImageButton btnToggleExamples,
      @NonNull ImageButton btnToggleWords, @NonNull NestedScrollView nestedScrollView,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull RecyclerView rvExamples,
      @NonNull RecyclerView rvWords, @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHelp = btnHelp;
    this.btnToggleExamples = btnToggleExamples;
    this.btnToggleWords = btnToggleWords;
    this.nestedScrollView = nestedScrollView;
    this.prgLoading = prgLoading;
    this.rvExamples = rvExamples;
    this.rvWords = rvWords;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTalkingEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTalkingEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params for the root,
    // and attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_talking_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTalkingEduBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Falling out of the end of this labeled block means a lookup failed and id still holds that
    // view's resource id; the success path returns from inside.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the descendants of rootView, so the ids below must belong to
      // views inside the card.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnToggleExamples;
      ImageButton btnToggleExamples = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleExamples == null) {
        break missingId;
      }

      id = R.id.btnToggleWords;
      ImageButton btnToggleWords = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleWords == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rvExamples;
      RecyclerView rvExamples = ViewBindings.findChildViewById(rootView, id);
      if (rvExamples == null) {
        break missingId;
      }

      id = R.id.rvWords;
      RecyclerView rvWords = ViewBindings.findChildViewById(rootView, id);
      if (rvWords == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order, since several share a type
      // and a swap would still compile.
      return new BottomSheetTalkingEduBinding((CardView) rootView, btnClose, btnHelp,
          btnToggleExamples, btnToggleWords, nestedScrollView, prgLoading, rvExamples, rvWords,
          txtDescription, txtTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // shows a name such as txtTitle rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here at bind time instead of later at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
