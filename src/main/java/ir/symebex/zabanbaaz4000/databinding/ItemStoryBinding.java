/*
 * Gives typed access to the views of the item_story layout, a CardView holding an image card, a
 * header image and four text views. inflate builds the tree and bind collects the views into the
 * private constructor. bind does not look up crdContent by id; it uses the root card for it, so
 * crdContent and getRoot() return the same object. The binding keeps no state beyond its final
 * fields, and any missing child id makes bind throw.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdContent;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtEnTitle;

  @NonNull
  public final TextView txtFa;

  @NonNull
  public final TextView txtFaTitle;

  /**
   * When built by bind, rootView and crdContent receive the same CardView object.
   */
  private ItemStoryBinding(@NonNull CardView rootView, @NonNull CardView crdContent,
      @NonNull CardView crdImage, @NonNull ImageView imgHeader, @NonNull TextView txtEn,
      @NonNull TextView txtEnTitle, @NonNull TextView txtFa, @NonNull TextView txtFaTitle) {
    this.rootView = rootView;
    this.crdContent = crdContent;
    this.crdImage = crdImage;
    this.imgHeader = imgHeader;
    this.txtEn = txtEn;
    this.txtEnTitle = txtEnTitle;
    this.txtFa = txtFa;
    this.txtFaTitle = txtFaTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // The root card itself serves as crdContent.
    CardView crdContent = (CardView) rootView;

    // The root was already cast above, so a root that is not a CardView throws ClassCastException
    // before any lookup runs.
    int id;
    missingId: {
      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtEnTitle;
      TextView txtEnTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEnTitle == null) {
        break missingId;
      }

      id = R.id.txtFa;
      TextView txtFa = ViewBindings.findChildViewById(rootView, id);
      if (txtFa == null) {
        break missingId;
      }

      id = R.id.txtFaTitle;
      TextView txtFaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFaTitle == null) {
        break missingId;
      }

      // Both the root field and crdContent come from the same rootView object.
      return new ItemStoryBinding((CardView) rootView, crdContent, crdImage, imgHeader, txtEn,
          txtEnTitle, txtFa, txtFaTitle);
    }
    // Example: if txtEn is missing, crdImage and imgHeader were found, id still holds R.id.txtEn,
    // and txtEnTitle, txtFa and txtFaTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
