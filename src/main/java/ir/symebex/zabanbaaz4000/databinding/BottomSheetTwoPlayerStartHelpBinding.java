/*
 * Gives typed access to the views of the bottom_sheet_two_player_start_help layout: a FancyButton
 * and ten text views under a CardView root. Both inflate overloads funnel into bind, which finds
 * each child by id in field order and builds the object only when none is missing. A missing child
 * ends binding with an exception that names its resource. A successful bind yields an object whose
 * fields never change.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Only bind can construct it, so holding an instance means all eleven child references were found.
 */
public final class BottomSheetTwoPlayerStartHelpBinding implements ViewBinding {
  /**
   * Root kept private behind getRoot, typed as CardView because bind casts the given view to that
   * class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final TextView txtEqualCoin;

  @NonNull
  public final TextView txtEqualPoint;

  @NonNull
  public final TextView txtFriendlyCoin;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtLostPoint;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtRandomCoin;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWinCoin;

  @NonNull
  public final TextView txtWinPoint;

  private BottomSheetTwoPlayerStartHelpBinding(@NonNull CardView rootView,
      @NonNull FancyButton btnOk, @NonNull TextView txtEqualCoin, @NonNull TextView txtEqualPoint,
      @NonNull TextView txtFriendlyCoin, @NonNull TextView txtLink, @NonNull TextView txtLostPoint,
      @NonNull TextView txtNote, @NonNull TextView txtRandomCoin, @NonNull TextView txtTitle,
      @NonNull TextView txtWinCoin, @NonNull TextView txtWinPoint) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtEqualCoin = txtEqualCoin;
    this.txtEqualPoint = txtEqualPoint;
    this.txtFriendlyCoin = txtFriendlyCoin;
    this.txtLink = txtLink;
    this.txtLostPoint = txtLostPoint;
    this.txtNote = txtNote;
    this.txtRandomCoin = txtRandomCoin;
    this.txtTitle = txtTitle;
    this.txtWinCoin = txtWinCoin;
    this.txtWinPoint = txtWinPoint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTwoPlayerStartHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the returned root is detached, and the inflater has no parent from
    // which to derive LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTwoPlayerStartHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is hard-coded to false here, and attachment happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_two_player_start_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a lookup failure can leave the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetTwoPlayerStartHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break leaves this block with id holding the failed lookup's id and falls through to the
    // exception.
    missingId: {
      // Each assignment to id comes before its lookup; if txtLink were absent, id would be
      // R.id.txtLink when the block exits and the later views would not be searched.
      id = R.id.btnOk;
      // The typed local fixes the expected class, so a view of another class under this id fails
      // with ClassCastException rather than breaking out.
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtEqualCoin;
      TextView txtEqualCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtEqualCoin == null) {
        break missingId;
      }

      id = R.id.txtEqualPoint;
      TextView txtEqualPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtEqualPoint == null) {
        break missingId;
      }

      id = R.id.txtFriendlyCoin;
      TextView txtFriendlyCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendlyCoin == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txtLostPoint;
      TextView txtLostPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtLostPoint == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtRandomCoin;
      TextView txtRandomCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtRandomCoin == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWinCoin;
      TextView txtWinCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtWinCoin == null) {
        break missingId;
      }

      id = R.id.txtWinPoint;
      TextView txtWinPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtWinPoint == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null views; the cast requires the root
      // to be a CardView.
      return new BottomSheetTwoPlayerStartHelpBinding((CardView) rootView, btnOk, txtEqualCoin,
          txtEqualPoint, txtFriendlyCoin, txtLink, txtLostPoint, txtNote, txtRandomCoin, txtTitle,
          txtWinCoin, txtWinPoint);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
