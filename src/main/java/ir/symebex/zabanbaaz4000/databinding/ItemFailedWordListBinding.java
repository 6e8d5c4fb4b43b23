/*
 * Binds the item_failed_word_list layout, whose root is a RelativeLayout, to seven typed child
 * views: two cards, an image, a progress bar, a ripple wrapper rplParent and two text views. Both
 * inflate overloads funnel into bind. bind resolves every child by id in a fixed order and either
 * returns a fully populated instance or throws naming the first id it could not find.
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

public final class ItemFailedWordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdContent;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final ImageView imgWord;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialRippleLayout rplParent;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtLastSeen;

  private ItemFailedWordListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdContent, @NonNull CardView crdImage, @NonNull ImageView imgWord,
      @NonNull ProgressBar progress, @NonNull MaterialRippleLayout rplParent,
      @NonNull TextView txtEn, @NonNull TextView txtLastSeen) {
    this.rootView = rootView;
    this.crdContent = crdContent;
    this.crdImage = crdImage;
    this.imgWord = imgWord;
    this.progress = progress;
    this.rplParent = rplParent;
    this.txtEn = txtEn;
    this.txtLastSeen = txtLastSeen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFailedWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams against,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailedWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_failed_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailedWordListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this labelled block
    // leaves id holding the first missing view. With imgWord absent, crdContent and crdImage pass,
    // id becomes R.id.imgWord, and the later lookups never run.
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
      MaterialRippleLayout rplParent = ViewBindings.findChildViewById(rootView, id);
      if (rplParent == null) {
        break missingId;
      }

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtLastSeen;
      TextView txtLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeen == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here with
      // ClassCastException even when all seven children exist.
      return new ItemFailedWordListBinding((RelativeLayout) rootView, crdContent, crdImage, imgWord,
          progress, rplParent, txtEn, txtLastSeen);
    }
    // getResourceName gives the package:type/entry form, so the message reads like Missing
    // required view with ID: ir.symebex.zabanbaaz4000:id/imgWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
