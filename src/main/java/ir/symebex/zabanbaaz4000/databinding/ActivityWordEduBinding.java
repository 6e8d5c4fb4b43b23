/*
 * Holds direct references to the views of the activity_word_edu layout so callers need no repeated
 * findViewById lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id, casts the root to LinearLayout and calls the private
 * constructor. bind can also be called on its own for a tree that is already inflated. The result
 * never changes: every field is final and set once, and getRoot returns the same LinearLayout that
 * lytMain points to.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.tapsell.sdk.bannerads.TapsellBannerView;

public final class ActivityWordEduBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot; it is the same object as
   * lytMain, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final CardView crdLevel;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgWord;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytFullEdu;

  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final ProgressBar prgImage;

  @NonNull
  public final MaterialRippleLayout rplBookmark;

  @NonNull
  public final MaterialRippleLayout rplNext;

  @NonNull
  public final MaterialRippleLayout rplPrevious;

  @NonNull
  public final TapsellBannerView tapsellBanner;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtDiamond;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtNumber;

  private ActivityWordEduBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnVoice, @NonNull CardView crdImage, @NonNull CardView crdLevel,
      @NonNull CardView crdMain, @NonNull ImageView imgBookmark, @NonNull ImageView imgNext,
      @NonNull ImageView imgWord, @NonNull CoordinatorLayout lytCoin,
      @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytFullEdu,
      @NonNull LinearLayout lytMain, @NonNull RelativeLayout lytTop, @NonNull ProgressBar prgImage,
      @NonNull MaterialRippleLayout rplBookmark, @NonNull MaterialRippleLayout rplNext,
      @NonNull MaterialRippleLayout rplPrevious, @NonNull TapsellBannerView tapsellBanner,
      @NonNull TextView txtCoin, @NonNull TextView txtDiamond, @NonNull TextView txtEn,
      @NonNull TextView txtLevel, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVoice = btnVoice;
    this.crdImage = crdImage;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.imgBookmark = imgBookmark;
    this.imgNext = imgNext;
    this.imgWord = imgWord;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytFullEdu = lytFullEdu;
    this.lytMain = lytMain;
    this.lytTop = lytTop;
    this.prgImage = prgImage;
    this.rplBookmark = rplBookmark;
    this.rplNext = rplNext;
    this.rplPrevious = rplPrevious;
    this.tapsellBanner = tapsellBanner;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtLevel = txtLevel;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated on its own: no container supplies
   * layout params and nothing is attached.
   */
  @NonNull
  public static ActivityWordEduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly;
   * a null parent with true throws a NullPointerException there.
   */
  @NonNull
  public static ActivityWordEduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but attach
    // stays false: with true, LayoutInflater returns the parent instead of the inflated root, and
    // bind needs the root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_word_edu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordEduBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView, not rootView itself; each result
      // is cast to the declared type, so an id on a view of another class fails with
      // ClassCastException rather than giving null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.crdLevel;
      CardView crdLevel = ViewBindings.findChildViewById(rootView, id);
      if (crdLevel == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.imgBookmark;
      ImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgWord;
      ImageView imgWord = ViewBindings.findChildViewById(rootView, id);
      if (imgWord == null) {
        break missingId;
      }

      id = R.id.lytCoin;
      CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCoin == null) {
        break missingId;
      }

      id = R.id.lytDiamond;
      CoordinatorLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytDiamond == null) {
        break missingId;
      }

      id = R.id.lytFullEdu;
      RelativeLayout lytFullEdu = ViewBindings.findChildViewById(rootView, id);
      if (lytFullEdu == null) {
        break missingId;
      }

      // lytMain names the root itself, so it is taken by a cast instead of a lookup, since
      // findChildViewById does not match rootView; it is the one field with no missing check.
      LinearLayout lytMain = (LinearLayout) rootView;

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.prgImage;
      ProgressBar prgImage = ViewBindings.findChildViewById(rootView, id);
      if (prgImage == null) {
        break missingId;
      }

      id = R.id.rplBookmark;
      MaterialRippleLayout rplBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rplBookmark == null) {
        break missingId;
      }

      id = R.id.rplNext;
      MaterialRippleLayout rplNext = ViewBindings.findChildViewById(rootView, id);
      if (rplNext == null) {
        break missingId;
      }

      id = R.id.rplPrevious;
      MaterialRippleLayout rplPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rplPrevious == null) {
        break missingId;
      }

      // The id is tapsell_banner while the field is tapsellBanner, so an error for this view names
      // tapsell_banner.
      id = R.id.tapsell_banner;
      TapsellBannerView tapsellBanner = ViewBindings.findChildViewById(rootView, id);
      if (tapsellBanner == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtDiamond;
      TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
        break missingId;
      }

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; rootView is cast again for the rootView field,
      // so it and lytMain point to one object.
      return new ActivityWordEduBinding((LinearLayout) rootView, btnBack, btnVoice, crdImage,
          crdLevel, crdMain, imgBookmark, imgNext, imgWord, lytCoin, lytDiamond, lytFullEdu, lytMain,
          lytTop, prgImage, rplBookmark, rplNext, rplPrevious, tapsellBanner, txtCoin, txtDiamond,
          txtEn, txtLevel, txtNumber);
    }
    // getResourceName turns the numeric id into a readable name for the message, for example
    // ir.symebex.zabanbaaz4000:id/txtEn. If several views are missing, only the first in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never gets a binding with unset
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
