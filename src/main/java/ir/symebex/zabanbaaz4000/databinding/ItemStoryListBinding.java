/*
 * Gives typed access to the views of the item_story_list layout, a CardView holding an image card,
 * an image, a progress bar, a ripple layout and three text views. Both inflate overloads create
 * the tree and pass it to bind. bind casts the root to CardView for crdContent, looks up the seven
 * children by id and passes them to the private constructor. crdContent and getRoot() therefore
 * return one object. A missing child id makes bind throw a NullPointerException naming that id.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemStoryListBinding implements ViewBinding {
  /**
   * Exposed through getRoot(), which returns it as a CardView rather than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdContent;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final ImageView imgStory;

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
   * Private, so instances come only from bind; the argument order there must match this parameter
   * order, since several arguments share a type and a swap would still compile.
   */
  private ItemStoryListBinding(@NonNull CardView rootView, @NonNull CardView crdContent,
      @NonNull CardView crdImage, @NonNull ImageView imgStory, @NonNull ProgressBar progress,
      @NonNull MaterialRippleLayout rplParent, @NonNull TextView txtEn, @NonNull TextView txtFa,
      @NonNull TextView txtId) {
    this.rootView = rootView;
    this.crdContent = crdContent;
    this.crdImage = crdImage;
    this.imgStory = imgStory;
    this.progress = progress;
    this.rplParent = rplParent;
    this.txtEn = txtEn;
    this.txtFa = txtFa;
    this.txtId = txtId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent, so the parent only supplies layout params;
    // attaching, if asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryListBinding bind(@NonNull View rootView) {
    // The root card itself serves as crdContent.
    CardView crdContent = (CardView) rootView;

    // The cast above runs first, so a root that is not a CardView fails with ClassCastException
    // before any child is searched.
    int id;
    missingId: {
      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.imgStory;
      ImageView imgStory = ViewBindings.findChildViewById(rootView, id);
      if (imgStory == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rplParent;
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

      // Reached only when all seven lookups returned non-null views.
      return new ItemStoryListBinding((CardView) rootView, crdContent, crdImage, imgStory, progress,
          rplParent, txtEn, txtFa, txtId);
    }
    // Example: if progress is missing, crdImage and imgStory were found, id holds R.id.progress,
    // and rplParent, txtEn, txtFa and txtId are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
