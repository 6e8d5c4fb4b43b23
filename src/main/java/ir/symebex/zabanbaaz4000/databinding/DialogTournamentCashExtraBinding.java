/*
 * Binds the dialog_tournament_cash_extra layout: a RelativeLayout root holding a gift image, a
 * nested purchase RelativeLayout, a progress bar, a close ripple and two count texts. Either
 * inflate overload inflates the layout and passes the root to bind, which finds each of the six
 * children in turn. bind throws a NullPointerException naming the first absent id, so every field
 * of a returned binding is set.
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

/**
 * The private constructor is called only from bind after all six lookups succeed, so the public
 * fields are never null.
 */
public final class DialogTournamentCashExtraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGift;

  /**
   * A child RelativeLayout distinct from rootView. Both have the same type, but only rootView is
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout lytPurchase;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final TextView txtGameCount;

  @NonNull
  public final TextView txtGiftCount;

  private DialogTournamentCashExtraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGift, @NonNull RelativeLayout lytPurchase,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull MaterialRippleLayout rplClose,
      @NonNull TextView txtGameCount, @NonNull TextView txtGiftCount) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.lytPurchase = lytPurchase;
    this.prgLoading = prgLoading;
    this.rplClose = rplClose;
    this.txtGameCount = txtGameCount;
    this.txtGiftCount = txtGiftCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTournamentCashExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTournamentCashExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. The addView that follows
    // does the attaching and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tournament_cash_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTournamentCashExtraBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it identifies the view that was not found.
    // Only the first missing view in this order is reported.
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

      id = R.id.txtGameCount;
      TextView txtGameCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGameCount == null) {
        break missingId;
      }

      id = R.id.txtGiftCount;
      TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new DialogTournamentCashExtraBinding((RelativeLayout) rootView, imgGift, lytPurchase,
          prgLoading, rplClose, txtGameCount, txtGiftCount);
    }
    // Reached only when a lookup broke out of the block. The id's resource name is appended to the
    // message, so a missing txtGiftCount is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
