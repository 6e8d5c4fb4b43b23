/*
 * Binds the views of the bottom_sheet_send_gift layout to typed fields so callers reach each child
 * without their own lookups. Both inflate overloads inflate that layout and hand the new root to
 * bind. bind looks up every required child by id in a fixed order and builds the object through
 * the private constructor only when all seventeen are found. The first absent child stops the
 * lookups and raises a NullPointerException naming its resource entry, so a caller never receives
 * an object with a null field. All fields are final and set once in the constructor.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * getRoot exposes the top-level CardView, and the public fields give direct access to each checked
 * child; instances come only from bind.
 */
public final class BottomSheetSendGiftBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the view it receives, so a root of any other type fails
   * with ClassCastException before any instance exists.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final FancyButton btnSearch;

  @NonNull
  public final FancyButton btnSend;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lytCoin;

  @NonNull
  public final LinearLayout lytDiamond;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialRadioButton rdoCoin;

  @NonNull
  public final MaterialRadioButton rdoDiamond;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView txtCoinCount;

  @NonNull
  public final TextView txtDiamondCount;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtSendDiamondCount;

  /**
   * Private so bind is the only way to build an instance, which keeps the rule that every argument
   * was checked for null first.
   */
  private BottomSheetSendGiftBinding(@NonNull CardView rootView, @NonNull ImageButton btnClose,
      @NonNull FancyButton btnSearch, @NonNull FancyButton btnSend,
      @NonNull TextInputEditText edtUsername, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout lytCoin, @NonNull LinearLayout lytDiamond,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialRadioButton rdoCoin,
      @NonNull MaterialRadioButton rdoDiamond, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView txtCoinCount, @NonNull TextView txtDiamondCount, @NonNull TextView txtLevel,
      @NonNull TextView txtName, @NonNull TextView txtPoint, @NonNull TextView txtSendDiamondCount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSearch = btnSearch;
    this.btnSend = btnSend;
    this.edtUsername = edtUsername;
    this.imgAvatar = imgAvatar;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.nestedScrollView = nestedScrollView;
    this.rdoCoin = rdoCoin;
    this.rdoDiamond = rdoDiamond;
    this.seekBar = seekBar;
    this.txtCoinCount = txtCoinCount;
    this.txtDiamondCount = txtDiamondCount;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
    this.txtPoint = txtPoint;
    this.txtSendDiamondCount = txtSendDiamondCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the root gets no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and always attaches
    // false so inflate returns the layout's own top view instead of the parent, which is the view
    // bind must search.
    View root = inflater.inflate(R.layout.bottom_sheet_send_gift, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before each lookup, so a null result breaks out with id naming that child;
      // with btnClose present and btnSearch absent, id is R.id.btnSearch on exit and later lookups
      // never run.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      FancyButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSend;
      FancyButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      TextInputEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lytCoin;
      LinearLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCoin == null) {
        break missingId;
      }

      id = R.id.lytDiamond;
      LinearLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytDiamond == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rdoCoin;
      MaterialRadioButton rdoCoin = ViewBindings.findChildViewById(rootView, id);
      if (rdoCoin == null) {
        break missingId;
      }

      id = R.id.rdoDiamond;
      MaterialRadioButton rdoDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rdoDiamond == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtCoinCount;
      TextView txtCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinCount == null) {
        break missingId;
      }

      id = R.id.txtDiamondCount;
      TextView txtDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamondCount == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtSendDiamondCount;
      TextView txtSendDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSendDiamondCount == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast happens here, after the
      // children are checked.
      return new BottomSheetSendGiftBinding((CardView) rootView, btnClose, btnSearch, btnSend,
          edtUsername, imgAvatar, lytCoin, lytDiamond, nestedScrollView, rdoCoin, rdoDiamond,
          seekBar, txtCoinCount, txtDiamondCount, txtLevel, txtName, txtPoint, txtSendDiamondCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and out of both inflate overloads, so a layout missing any required
    // id fails at binding time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
