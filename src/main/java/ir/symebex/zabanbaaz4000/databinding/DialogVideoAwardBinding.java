/*
 * Wraps the video-award dialog layout, whose root is a RelativeLayout, in a holder with thirteen
 * typed child fields, one of them a CardView found below the root. inflate builds the tree and
 * hands it to bind. bind resolves the children by id in a fixed order, throws on the first one
 * that is missing, and otherwise builds the instance through the private constructor. Every field
 * is final and non-null once the instance exists.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class DialogVideoAwardBinding implements ViewBinding {
  /**
   * Here the root is a RelativeLayout, so getRoot returns that type and any code that expects a
   * CardView root must use crdRetry instead.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A descendant card found by its id, not the root; findChildViewById never returns the root.
   */
  @NonNull
  public final CardView crdRetry;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgGift2;

  @NonNull
  public final LinearLayout lyt1;

  @NonNull
  public final LinearLayout lyt2;

  @NonNull
  public final RelativeLayout lytGo;

  @NonNull
  public final LinearLayout lytLoading;

  @NonNull
  public final LinearLayout lytResult;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplRetry;

  @NonNull
  public final TextView txtGiftCount;

  @NonNull
  public final TextView txtGiftCount2;

  @NonNull
  public final TextView txtNote;

  /**
   * Only bind calls this, with every view already found. lyt1, lyt2, lytLoading and lytResult are
   * all LinearLayouts, and lytGo shares its type with the root, so a swapped argument would
   * compile and would bind the wrong container.
   */
  private DialogVideoAwardBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdRetry,
      @NonNull ImageView imgGift, @NonNull ImageView imgGift2, @NonNull LinearLayout lyt1,
      @NonNull LinearLayout lyt2, @NonNull RelativeLayout lytGo, @NonNull LinearLayout lytLoading,
      @NonNull LinearLayout lytResult, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull MaterialRippleLayout rplRetry, @NonNull TextView txtGiftCount,
      @NonNull TextView txtGiftCount2, @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.crdRetry = crdRetry;
    this.imgGift = imgGift;
    this.imgGift2 = imgGift2;
    this.lyt1 = lyt1;
    this.lyt2 = lyt2;
    this.lytGo = lytGo;
    this.lytLoading = lytLoading;
    this.lytResult = lytResult;
    this.prgLoading = prgLoading;
    this.rplRetry = rplRetry;
    this.txtGiftCount = txtGiftCount;
    this.txtGiftCount2 = txtGiftCount2;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so bind gets the layout root rather than the parent; a
   * true flag with a null parent throws at addView.
   */
  @NonNull
  public static DialogVideoAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order shown, so when several views are missing, the first of them in this
    // order is the one reported. For example, with both lytLoading and txtNote absent, the message
    // names lytLoading.
    missingId: {
      // crdRetry is checked first; if it is missing, none of the other twelve lookups runs.
      id = R.id.crdRetry;
      CardView crdRetry = ViewBindings.findChildViewById(rootView, id);
      if (crdRetry == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgGift2;
      ImageView imgGift2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift2 == null) {
        break missingId;
      }

      id = R.id.lyt1;
      LinearLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.id.lyt2;
      LinearLayout lyt2 = ViewBindings.findChildViewById(rootView, id);
      if (lyt2 == null) {
        break missingId;
      }

      id = R.id.lytGo;
      RelativeLayout lytGo = ViewBindings.findChildViewById(rootView, id);
      if (lytGo == null) {
        break missingId;
      }

      id = R.id.lytLoading;
      LinearLayout lytLoading = ViewBindings.findChildViewById(rootView, id);
      if (lytLoading == null) {
        break missingId;
      }

      id = R.id.lytResult;
      LinearLayout lytResult = ViewBindings.findChildViewById(rootView, id);
      if (lytResult == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rplRetry;
      MaterialRippleLayout rplRetry = ViewBindings.findChildViewById(rootView, id);
      if (rplRetry == null) {
        break missingId;
      }

      id = R.id.txtGiftCount;
      TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      id = R.id.txtGiftCount2;
      TextView txtGiftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount2 == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // Every child passed here is already non-null; the RelativeLayout cast of the root is the
      // last step that can fail, and it throws ClassCastException.
      return new DialogVideoAwardBinding((RelativeLayout) rootView, crdRetry, imgGift, imgGift2,
          lyt1, lyt2, lytGo, lytLoading, lytResult, prgLoading, rplRetry, txtGiftCount,
          txtGiftCount2, txtNote);
    }
    // getResourceName gives a "package:type/entry" name for the id the break left behind, so a
    // missing txtGiftCount2 is reported with a name ending in id/txtGiftCount2.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, like the other bindings, with the missing view's name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
