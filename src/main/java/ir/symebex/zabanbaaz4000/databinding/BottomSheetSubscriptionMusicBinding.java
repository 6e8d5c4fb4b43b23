/*
 * Binds the nine views of the bottom_sheet_subscription_music layout, under a LinearLayout root,
 * to typed final fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks each child by id in a fixed order and only then calls the private constructor. The first
 * missing child produces a NullPointerException carrying its resource name.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetSubscriptionMusicBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the layout id bt_close, not an id spelled like the field.
   */
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ImageButton btnHelp;

  /**
   * Looked up third in bind, after both buttons, so a missing progress bar is reported only when
   * they exist.
   */
  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplDiamondMonth;

  @NonNull
  public final MaterialRippleLayout rplDiamondWeek;

  @NonNull
  public final TextView txtDiamondMonth;

  @NonNull
  public final TextView txtDiamondWeek;

  @NonNull
  public final TextView txtLeagueMsg;

  @NonNull
  public final TextView txtSubscriptionStatus;

  /**
   * Private so only bind creates instances, once all nine views were found.
   */
  private BottomSheetSubscriptionMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btClose, @NonNull ImageButton btnHelp,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull MaterialRippleLayout rplDiamondMonth,
      @NonNull MaterialRippleLayout rplDiamondWeek, @NonNull TextView txtDiamondMonth,
      @NonNull TextView txtDiamondWeek, @NonNull TextView txtLeagueMsg,
      @NonNull TextView txtSubscriptionStatus) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnHelp = btnHelp;
    this.prgLoading = prgLoading;
    this.rplDiamondMonth = rplDiamondMonth;
    this.rplDiamondWeek = rplDiamondWeek;
    this.txtDiamondMonth = txtDiamondMonth;
    this.txtDiamondWeek = txtDiamondWeek;
    this.txtLeagueMsg = txtLeagueMsg;
    this.txtSubscriptionStatus = txtSubscriptionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSubscriptionMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSubscriptionMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, not the parent; the
    // optional parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_subscription_music, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSubscriptionMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the break report the exact child; with bt_close and
      // btnHelp found but prgLoading absent, the exception names prgLoading.
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rplDiamondMonth;
      MaterialRippleLayout rplDiamondMonth = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamondMonth == null) {
        break missingId;
      }

      id = R.id.rplDiamondWeek;
      MaterialRippleLayout rplDiamondWeek = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamondWeek == null) {
        break missingId;
      }

      id = R.id.txtDiamondMonth;
      TextView txtDiamondMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondMonth == null) {
        break missingId;
      }

      id = R.id.txtDiamondWeek;
      TextView txtDiamondWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondWeek == null) {
        break missingId;
      }

      id = R.id.txtLeagueMsg;
      TextView txtLeagueMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueMsg == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionStatus;
      TextView txtSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscriptionStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new BottomSheetSubscriptionMusicBinding((LinearLayout) rootView, btClose, btnHelp,
          prgLoading, rplDiamondMonth, rplDiamondWeek, txtDiamondMonth, txtDiamondWeek,
          txtLeagueMsg, txtSubscriptionStatus);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
