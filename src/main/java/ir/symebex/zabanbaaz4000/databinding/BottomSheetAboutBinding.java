/*
 * Binds the bottom_sheet_about layout: a LinearLayout root holding an ImageButton, a FancyButton,
 * an AppCompatRatingBar, six MaterialRippleLayouts and a TextView. inflate builds the tree and
 * hands the root to bind. bind checks the ten children in field order, then casts the root and
 * builds a binding whose public fields are never null. A view found by id but of a different class
 * fails with ClassCastException rather than the missing-view error.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BottomSheetAboutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final FancyButton btnVersionDetails;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Six MaterialRippleLayout fields follow; each has its own id and is checked separately in bind,
   * so one absent ripple view is enough to fail the whole binding.
   */
  @NonNull
  public final MaterialRippleLayout rplEitaa;

  @NonNull
  public final MaterialRippleLayout rplInstagram;

  @NonNull
  public final MaterialRippleLayout rplPublisher;

  @NonNull
  public final MaterialRippleLayout rplSite;

  @NonNull
  public final MaterialRippleLayout rplTelegram;

  @NonNull
  public final MaterialRippleLayout rplTelegramGp;

  @NonNull
  public final TextView txtAppVersion;

  /**
   * Private; bind calls it only after all ten lookups return a view.
   */
  private BottomSheetAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btClose,
      @NonNull FancyButton btnVersionDetails, @NonNull AppCompatRatingBar ratingBar,
      @NonNull MaterialRippleLayout rplEitaa, @NonNull MaterialRippleLayout rplInstagram,
      @NonNull MaterialRippleLayout rplPublisher, @NonNull MaterialRippleLayout rplSite,
      @NonNull MaterialRippleLayout rplTelegram, @NonNull MaterialRippleLayout rplTelegramGp,
      @NonNull TextView txtAppVersion) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnVersionDetails = btnVersionDetails;
    this.ratingBar = ratingBar;
    this.rplEitaa = rplEitaa;
    this.rplInstagram = rplInstagram;
    this.rplPublisher = rplPublisher;
    this.rplSite = rplSite;
    this.rplTelegram = rplTelegram;
    this.rplTelegramGp = rplTelegramGp;
    this.txtAppVersion = txtAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attach false, so it returns this layout's
    // root; when attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAboutBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The id is bt_close while the field is btClose, so an error for this view names bt_close.
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btnVersionDetails;
      // FancyButton comes from a third-party library; the view the layout declares under this id
      // must be of that class for the cast in this assignment to succeed.
      FancyButton btnVersionDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnVersionDetails == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rplEitaa;
      MaterialRippleLayout rplEitaa = ViewBindings.findChildViewById(rootView, id);
      if (rplEitaa == null) {
        break missingId;
      }

      id = R.id.rplInstagram;
      MaterialRippleLayout rplInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rplInstagram == null) {
        break missingId;
      }

      id = R.id.rplPublisher;
      MaterialRippleLayout rplPublisher = ViewBindings.findChildViewById(rootView, id);
      if (rplPublisher == null) {
        break missingId;
      }

      id = R.id.rplSite;
      MaterialRippleLayout rplSite = ViewBindings.findChildViewById(rootView, id);
      if (rplSite == null) {
        break missingId;
      }

      id = R.id.rplTelegram;
      MaterialRippleLayout rplTelegram = ViewBindings.findChildViewById(rootView, id);
      if (rplTelegram == null) {
        break missingId;
      }

      id = R.id.rplTelegramGp;
      MaterialRippleLayout rplTelegramGp = ViewBindings.findChildViewById(rootView, id);
      if (rplTelegramGp == null) {
        break missingId;
      }

      id = R.id.txtAppVersion;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found.
      return new BottomSheetAboutBinding((LinearLayout) rootView, btClose, btnVersionDetails,
          ratingBar, rplEitaa, rplInstagram, rplPublisher, rplSite, rplTelegram, rplTelegramGp,
          txtAppVersion);
    }
    // Example: if only txtAppVersion is missing, the nine earlier lookups pass, id is
    // R.id.txtAppVersion, and the message ends with ir.symebex.zabanbaaz4000:id/txtAppVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
