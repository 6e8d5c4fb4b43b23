/*
 * Binds the views of the bottom_sheet_talking_level layout to typed final fields, for a sheet
 * whose root is a CardView. The inflate overloads inflate that layout and pass the root on to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up eleven child views
 * by id in order and stops at the first one absent. crdBg is not looked up at all but is the root
 * itself, so crdBg and getRoot() return the same object. Only a complete set of views reaches the
 * private constructor.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BottomSheetTalkingLevelBinding implements ViewBinding {
  /**
   * Set from the cast root in bind; it is the same reference that crdBg holds.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FancyButton btnOk;

  /**
   * Not found by id: bind assigns the root view here, so changing this card's appearance changes
   * the whole sheet's root.
   */
  @NonNull
  public final CardView crdBg;

  @NonNull
  public final CardView crdRejectLevel;

  @NonNull
  public final ImageView imgRejectLevel;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar prgRejectLevel;

  @NonNull
  public final MaterialRippleLayout rplRejectLevel;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtRejectLevel;

  @NonNull
  public final TextView txtStartCoin;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so callers go through bind and never receive a partly filled binding.
   */
  private BottomSheetTalkingLevelBinding(@NonNull CardView rootView, @NonNull ImageButton btnClose,
      @NonNull FancyButton btnOk, @NonNull CardView crdBg, @NonNull CardView crdRejectLevel,
      @NonNull ImageView imgRejectLevel, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull ContentLoadingProgressBar prgRejectLevel,
      @NonNull MaterialRippleLayout rplRejectLevel, @NonNull TextView txtLevel,
      @NonNull TextView txtRejectLevel, @NonNull TextView txtStartCoin, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.crdBg = crdBg;
    this.crdRejectLevel = crdRejectLevel;
    this.imgRejectLevel = imgRejectLevel;
    this.prgLoading = prgLoading;
    this.prgRejectLevel = prgRejectLevel;
    this.rplRejectLevel = rplRejectLevel;
    this.txtLevel = txtLevel;
    this.txtRejectLevel = txtRejectLevel;
    this.txtStartCoin = txtStartCoin;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root card, which is the same object as crdBg.
    return rootView;
  }

  @NonNull
  public static BottomSheetTalkingLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTalkingLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent is used only for layout params, and attaching happens
    // through addView below when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_talking_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTalkingLevelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this block by break means id names the first view not found; each successful lookup
    // overwrites id before the next search.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // This step cannot break out of the block, so id is left unchanged; a root that is not a
      // CardView throws ClassCastException from this cast before the remaining nine lookups run.
      CardView crdBg = (CardView) rootView;

      id = R.id.crdRejectLevel;
      // crdRejectLevel is a separate card found inside the root, unlike crdBg.
      CardView crdRejectLevel = ViewBindings.findChildViewById(rootView, id);
      if (crdRejectLevel == null) {
        break missingId;
      }

      id = R.id.imgRejectLevel;
      ImageView imgRejectLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgRejectLevel == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgRejectLevel;
      ContentLoadingProgressBar prgRejectLevel = ViewBindings.findChildViewById(rootView, id);
      if (prgRejectLevel == null) {
        break missingId;
      }

      id = R.id.rplRejectLevel;
      MaterialRippleLayout rplRejectLevel = ViewBindings.findChildViewById(rootView, id);
      if (rplRejectLevel == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtRejectLevel;
      TextView txtRejectLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtRejectLevel == null) {
        break missingId;
      }

      id = R.id.txtStartCoin;
      TextView txtStartCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtStartCoin == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same reference already stored in
      // crdBg.
      return new BottomSheetTalkingLevelBinding((CardView) rootView, btnClose, btnOk, crdBg,
          crdRejectLevel, imgRejectLevel, prgLoading, prgRejectLevel, rplRejectLevel, txtLevel,
          txtRejectLevel, txtStartCoin, txtTitle);
    }
    // Turns the saved numeric id into its resource name, for example the entry for txtStartCoin,
    // so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout without a required view fails as soon as it is
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
