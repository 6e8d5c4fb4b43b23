/*
 * Binds the dialog_purchase layout, rooted at a RelativeLayout, to typed references for seven
 * named children: an ImageView, a nested RelativeLayout, a ContentLoadingProgressBar, a
 * MaterialRippleLayout and three TextViews. The inflate overloads inflate the layout and hand the
 * root to bind, and bind can also take an existing hierarchy. bind resolves the seven children in
 * declaration order and throws a NullPointerException naming the first missing one, so a returned
 * instance never holds a null view.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGift;

  /**
   * A child RelativeLayout distinct from rootView; getRoot returns the outer root, not this one.
   */
  @NonNull
  public final RelativeLayout lytPurchase;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final TextView txtGiftCount;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtTitle;

  private DialogPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGift,
      @NonNull RelativeLayout lytPurchase, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull MaterialRippleLayout rplClose, @NonNull TextView txtGiftCount,
      @NonNull TextView txtNote, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.lytPurchase = lytPurchase;
    this.prgLoading = prgLoading;
    this.rplClose = rplClose;
    this.txtGiftCount = txtGiftCount;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToRoot is false so the returned
    // view is the root that bind casts.
    View root = inflater.inflate(R.layout.dialog_purchase, parent, false);
    // Attachment is done afterwards by hand, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.lytPurchase;
      RelativeLayout lytPurchase = ViewBindings.findChildViewById(rootView, id);
      if (lytPurchase == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.txtGiftCount;
      TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every one of the seven lookups succeeded to get here; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new DialogPurchaseBinding((RelativeLayout) rootView, imgGift, lytPurchase, prgLoading,
          rplClose, txtGiftCount, txtNote, txtTitle);
    }
    // id is the last value assigned before the break; with prgLoading missing, for example, the
    // message names prgLoading even if later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
