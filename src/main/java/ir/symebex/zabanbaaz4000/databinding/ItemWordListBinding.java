/*
 * Binds a word-list row whose RelativeLayout root holds two cards, two images, a progress bar, a
 * MaterialRippleLayout and three text views. inflate loads R.layout.item_word_list and passes the
 * tree to bind. bind looks up all nine children by ID in a fixed order and builds the binding only
 * when each is present. The binding keeps final references only, so callers reach every child
 * through these fields and the root through getRoot.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemWordListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdContent;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgWord;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialRippleLayout rplParent;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtFa;

  @NonNull
  public final TextView txtId;

  /**
   * Private, so instances come only from bind, with every child already verified non-null.
   */
  private ItemWordListBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdContent,
      @NonNull CardView crdImage, @NonNull ImageView imgArrow, @NonNull ImageView imgWord,
      @NonNull ProgressBar progress, @NonNull MaterialRippleLayout rplParent,
      @NonNull TextView txtEn, @NonNull TextView txtFa, @NonNull TextView txtId) {
    this.rootView = rootView;
    this.crdContent = crdContent;
    this.crdImage = crdImage;
    this.imgArrow = imgArrow;
    this.imgWord = imgWord;
    this.progress = progress;
    this.rplParent = rplParent;
    this.txtEn = txtEn;
    this.txtFa = txtFa;
    this.txtId = txtId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no layout parameters from its XML, so whoever adds it to a
    // container must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the add can be done separately below. That add needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Children are checked from crdContent to txtId. If crdImage and txtFa were both missing, the
    // exception would name crdImage.
    missingId: {
      id = R.id.crdContent;
      CardView crdContent = ViewBindings.findChildViewById(rootView, id);
      if (crdContent == null) {
        break missingId;
      }

      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgWord;
      ImageView imgWord = ViewBindings.findChildViewById(rootView, id);
      if (imgWord == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rplParent;
      // rplParent is found like any other descendant of the root. MaterialRippleLayout comes from
      // the com.balysv.materialripple library.
      MaterialRippleLayout rplParent = ViewBindings.findChildViewById(rootView, id);
      if (rplParent == null) {
        break missingId;
      }

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtFa;
      TextView txtFa = ViewBindings.findChildViewById(rootView, id);
      if (txtFa == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemWordListBinding((RelativeLayout) rootView, crdContent, crdImage, imgArrow,
          imgWord, progress, rplParent, txtEn, txtFa, txtId);
    }
    // Reached only through a break, with id set to the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
