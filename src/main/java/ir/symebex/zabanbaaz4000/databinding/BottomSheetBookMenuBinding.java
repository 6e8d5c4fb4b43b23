/*
 * Holds typed references to the views of the bottom_sheet_book_menu layout, whose root is a
 * LinearLayoutCompat. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a view tree they already have. bind looks up eight
 * required child views in a fixed order and hands them, with the root, to the private constructor.
 * If any one is absent it throws instead of returning a partial binding, so every field of a
 * returned binding is a final, non-null reference into the same view tree.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * The constructor is private and only bind calls it, so an instance exists only after all eight
 * lookups have succeeded.
 */
public final class BottomSheetBookMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView crdUserTypeStories;

  @NonNull
  public final CardView crdUserTypeWords;

  @NonNull
  public final LinearLayoutCompat lytStory;

  @NonNull
  public final MaterialRippleLayout rplAbout;

  @NonNull
  public final MaterialRippleLayout rplStories;

  @NonNull
  public final MaterialRippleLayout rplWordList;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View vStoryLine;

  /**
   * Only stores the views as bind found them and checks nothing itself; the non-null promise on
   * each parameter rests on the checks in bind.
   */
  private BottomSheetBookMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView crdUserTypeStories, @NonNull CardView crdUserTypeWords,
      @NonNull LinearLayoutCompat lytStory, @NonNull MaterialRippleLayout rplAbout,
      @NonNull MaterialRippleLayout rplStories, @NonNull MaterialRippleLayout rplWordList,
      @NonNull TextView txtTitle, @NonNull View vStoryLine) {
    this.rootView = rootView;
    this.crdUserTypeStories = crdUserTypeStories;
    this.crdUserTypeWords = crdUserTypeWords;
    this.lytStory = lytStory;
    this.rplAbout = rplAbout;
    this.rplStories = rplStories;
    this.rplWordList = rplWordList;
    this.txtTitle = txtTitle;
    this.vStoryLine = vStoryLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBookMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBookMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a non-null
    // parent is still passed so the root's layout params are built for it, and attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_book_menu, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBookMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup fails and breaks out of this labeled block,
    // id still names the missing view. Lookups run in field order and stop at the first gap: if
    // crdUserTypeStories exists but crdUserTypeWords doesn't, the block exits at the second check
    // with id equal to R.id.crdUserTypeWords, and the later six views are never searched.
    missingId: {
      id = R.id.crdUserTypeStories;
      CardView crdUserTypeStories = ViewBindings.findChildViewById(rootView, id);
      if (crdUserTypeStories == null) {
        break missingId;
      }

      id = R.id.crdUserTypeWords;
      CardView crdUserTypeWords = ViewBindings.findChildViewById(rootView, id);
      if (crdUserTypeWords == null) {
        break missingId;
      }

      id = R.id.lytStory;
      LinearLayoutCompat lytStory = ViewBindings.findChildViewById(rootView, id);
      if (lytStory == null) {
        break missingId;
      }

      id = R.id.rplAbout;
      MaterialRippleLayout rplAbout = ViewBindings.findChildViewById(rootView, id);
      if (rplAbout == null) {
        break missingId;
      }

      id = R.id.rplStories;
      MaterialRippleLayout rplStories = ViewBindings.findChildViewById(rootView, id);
      if (rplStories == null) {
        break missingId;
      }

      id = R.id.rplWordList;
      MaterialRippleLayout rplWordList = ViewBindings.findChildViewById(rootView, id);
      if (rplWordList == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vStoryLine;
      View vStoryLine = ViewBindings.findChildViewById(rootView, id);
      if (vStoryLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the given root to be a
      // LinearLayoutCompat, and any other root type fails here with a ClassCastException rather
      // than the missing-view error.
      return new BottomSheetBookMenuBinding((LinearLayoutCompat) rootView, crdUserTypeStories,
          crdUserTypeWords, lytStory, rplAbout, rplStories, rplWordList, txtTitle, vStoryLine);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name so the
    // message is readable; the failure is reported as a NullPointerException even though nothing
    // was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
