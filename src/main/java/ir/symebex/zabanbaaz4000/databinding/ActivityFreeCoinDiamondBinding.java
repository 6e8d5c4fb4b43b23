/*
 * Binds the views of the activity_free_coin_diamond layout to final, typed fields, following an
 * inflate-then-bind path. The inflate overloads inflate the layout and call bind. bind finds each
 * of 18 required children by id and passes them all to the private constructor. The first missing
 * child aborts binding with an exception naming its resource id, so every built instance has all
 * fields set.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Created only through bind, since the constructor is private. Fields are public and final, so
 * callers read them directly but can never replace them.
 */
public final class ActivityFreeCoinDiamondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FancyButton btnCopyPresentCode;

  /**
   * CardView comes from the AndroidX cardview library; six card fields are bound, each by its own
   * id.
   */
  @NonNull
  public final CardView crdInvite;

  @NonNull
  public final CardView crdLuckyWheel;

  @NonNull
  public final CardView crdPresentCode;

  @NonNull
  public final CardView crdProfile;

  @NonNull
  public final CardView crdRegister;

  @NonNull
  public final CardView crdVideoAds;

  @NonNull
  public final RelativeLayout lytRegister;

  @NonNull
  public final RelativeLayout lytVideoAds;

  /**
   * The field's spelling, including the capital A, matches the R.id constant used for its lookup
   * in bind.
   */
  @NonNull
  public final TextView txtCompleteProfileNAme;

  @NonNull
  public final TextView txtCompleteRegister;

  @NonNull
  public final TextView txtCompleteRegisterNote;

  @NonNull
  public final TextView txtInviteNote;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPresentCode;

  @NonNull
  public final TextView txtVideoCoin;

  @NonNull
  public final TextView txtVideoCount;

  /**
   * Arguments are stored without checks. Their order must line up with the call in bind, because
   * neighbouring parameters share types and a swap would still compile.
   */
  private ActivityFreeCoinDiamondBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FancyButton btnCopyPresentCode,
      @NonNull CardView crdInvite, @NonNull CardView crdLuckyWheel, @NonNull CardView crdPresentCode,
      @NonNull CardView crdProfile, @NonNull CardView crdRegister, @NonNull CardView crdVideoAds,
      @NonNull RelativeLayout lytRegister, @NonNull RelativeLayout lytVideoAds,
      @NonNull TextView txtCompleteProfileNAme, @NonNull TextView txtCompleteRegister,
      @NonNull TextView txtCompleteRegisterNote, @NonNull TextView txtInviteNote,
      @NonNull TextView txtName, @NonNull TextView txtPresentCode, @NonNull TextView txtVideoCoin,
      @NonNull TextView txtVideoCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCopyPresentCode = btnCopyPresentCode;
    this.crdInvite = crdInvite;
    this.crdLuckyWheel = crdLuckyWheel;
    this.crdPresentCode = crdPresentCode;
    this.crdProfile = crdProfile;
    this.crdRegister = crdRegister;
    this.crdVideoAds = crdVideoAds;
    this.lytRegister = lytRegister;
    this.lytVideoAds = lytVideoAds;
    this.txtCompleteProfileNAme = txtCompleteProfileNAme;
    this.txtCompleteRegister = txtCompleteRegister;
    this.txtCompleteRegisterNote = txtCompleteRegisterNote;
    this.txtInviteNote = txtInviteNote;
    this.txtName = txtName;
    this.txtPresentCode = txtPresentCode;
    this.txtVideoCoin = txtVideoCoin;
    this.txtVideoCount = txtVideoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeCoinDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so root is always the layout's own top
   * view; a non-null parent still supplies its layout params.
   */
  @NonNull
  public static ActivityFreeCoinDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_free_coin_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so when a child is missing the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up the 18 children in field order, keeping the id of the current lookup so that a
   * failure can report it.
   */
  @NonNull
  public static ActivityFreeCoinDiamondBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error code below. The
    // block always ends in return when every lookup succeeds, so that code runs only after a
    // break.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCopyPresentCode;
      FancyButton btnCopyPresentCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPresentCode == null) {
        break missingId;
      }

      id = R.id.crdInvite;
      CardView crdInvite = ViewBindings.findChildViewById(rootView, id);
      if (crdInvite == null) {
        break missingId;
      }

      id = R.id.crdLuckyWheel;
      CardView crdLuckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (crdLuckyWheel == null) {
        break missingId;
      }

      id = R.id.crdPresentCode;
      CardView crdPresentCode = ViewBindings.findChildViewById(rootView, id);
      if (crdPresentCode == null) {
        break missingId;
      }

      id = R.id.crdProfile;
      CardView crdProfile = ViewBindings.findChildViewById(rootView, id);
      if (crdProfile == null) {
        break missingId;
      }

      id = R.id.crdRegister;
      CardView crdRegister = ViewBindings.findChildViewById(rootView, id);
      if (crdRegister == null) {
        break missingId;
      }

      id = R.id.crdVideoAds;
      CardView crdVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (crdVideoAds == null) {
        break missingId;
      }

      id = R.id.lytRegister;
      RelativeLayout lytRegister = ViewBindings.findChildViewById(rootView, id);
      if (lytRegister == null) {
        break missingId;
      }

      id = R.id.lytVideoAds;
      RelativeLayout lytVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (lytVideoAds == null) {
        break missingId;
      }

      id = R.id.txtCompleteProfileNAme;
      // Example: if txtCompleteProfileNAme is missing, the ten lookups before it have succeeded,
      // id holds R.id.txtCompleteProfileNAme, and the thrown message names that id.
      TextView txtCompleteProfileNAme = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteProfileNAme == null) {
        break missingId;
      }

      id = R.id.txtCompleteRegister;
      TextView txtCompleteRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteRegister == null) {
        break missingId;
      }

      id = R.id.txtCompleteRegisterNote;
      TextView txtCompleteRegisterNote = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteRegisterNote == null) {
        break missingId;
      }

      id = R.id.txtInviteNote;
      TextView txtInviteNote = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteNote == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPresentCode;
      TextView txtPresentCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentCode == null) {
        break missingId;
      }

      id = R.id.txtVideoCoin;
      TextView txtVideoCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCoin == null) {
        break missingId;
      }

      id = R.id.txtVideoCount;
      TextView txtVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found; a different top
      // element would raise a ClassCastException.
      return new ActivityFreeCoinDiamondBinding((LinearLayout) rootView, btnBack,
          btnCopyPresentCode, crdInvite, crdLuckyWheel, crdPresentCode, crdProfile, crdRegister,
          crdVideoAds, lytRegister, lytVideoAds, txtCompleteProfileNAme, txtCompleteRegister,
          txtCompleteRegisterNote, txtInviteNote, txtName, txtPresentCode, txtVideoCoin,
          txtVideoCount);
    }
    // Converts the failing id to its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
