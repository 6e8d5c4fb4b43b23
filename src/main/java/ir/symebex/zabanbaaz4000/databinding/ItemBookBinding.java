/*
 * Wraps the item_book layout so callers reach its nine child views through typed final fields
 * instead of repeated lookups. Callers either use inflate, which builds the view tree and hands it
 * to bind, or call bind directly on a tree they already hold. bind finds every required child, and
 * only then does the private constructor store them. getRoot returns the CardView at the top of
 * the layout, which the caller places in a list or parent.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemBookBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnToggle;

  @NonNull
  public final CardView crdStory;

  @NonNull
  public final CardView crdUserTypeStories;

  @NonNull
  public final CardView crdUserTypeWords;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final MaterialRippleLayout rplAbout;

  @NonNull
  public final MaterialRippleLayout rplStories;

  @NonNull
  public final MaterialRippleLayout rplWordList;

  @NonNull
  public final TextView txtTitle;

  private ItemBookBinding(@NonNull CardView rootView, @NonNull ImageButton btnToggle,
      @NonNull CardView crdStory, @NonNull CardView crdUserTypeStories,
      @NonNull CardView crdUserTypeWords, @NonNull LinearLayout lytContent,
      @NonNull MaterialRippleLayout rplAbout, @NonNull MaterialRippleLayout rplStories,
      @NonNull MaterialRippleLayout rplWordList, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.crdStory = crdStory;
    this.crdUserTypeStories = crdUserTypeStories;
    this.crdUserTypeWords = crdUserTypeWords;
    this.lytContent = lytContent;
    this.rplAbout = rplAbout;
    this.rplStories = rplStories;
    this.rplWordList = rplWordList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout parameters from a parent, and false leaves it
    // detached, so the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become layout parameters for that
    // parent, while attaching is done separately below; this way the view handed to bind is always
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block, id names the
    // first absent child in field order; e.g. if rplAbout is missing, btnToggle through lytContent
    // succeed and id stays R.id.rplAbout.
    missingId: {
      id = R.id.btnToggle;
      ImageButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.crdStory;
      CardView crdStory = ViewBindings.findChildViewById(rootView, id);
      if (crdStory == null) {
        break missingId;
      }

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

      id = R.id.lytContent;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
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

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a CardView.
      return new ItemBookBinding((CardView) rootView, btnToggle, crdStory, crdUserTypeStories,
          crdUserTypeWords, lytContent, rplAbout, rplStories, rplWordList, txtTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the example above
    // reports ir.symebex.zabanbaaz4000:id/rplAbout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
