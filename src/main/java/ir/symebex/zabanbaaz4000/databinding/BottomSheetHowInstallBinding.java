/*
 * Holds typed references to the views of the bottom_sheet_how_install layout, whose root is a
 * CardView: one FancyButton and seventeen MaterialRadioButton views. The inflate overloads inflate
 * that layout and pass the root to bind. bind checks the eighteen ids one after another and either
 * builds the instance or throws, naming the first that is missing. The binding only stores the
 * references: it does not group the radio buttons, track which one is checked or attach any
 * listener, so that behaviour belongs to the code that uses it. The fields are final, so the
 * object always points at the views found at bind time.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Implements ViewBinding so getRoot can be called through the interface; the covariant return type
 * gives callers the CardView without a cast.
 */
public final class BottomSheetHowInstallBinding implements ViewBinding {
  /**
   * The card inflated as the layout root. It is not one of the looked-up children, and only
   * getRoot() exposes it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Looked up first, so a layout lacking it fails before any radio button is checked.
   */
  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final MaterialRadioButton rdoAdsApplication;

  @NonNull
  public final MaterialRadioButton rdoAdsInternet;

  @NonNull
  public final MaterialRadioButton rdoAdsMarket;

  @NonNull
  public final MaterialRadioButton rdoCategoryMarket;

  @NonNull
  public final MaterialRadioButton rdoFriends;

  @NonNull
  public final MaterialRadioButton rdoInstagram;

  @NonNull
  public final MaterialRadioButton rdoInstagramMe;

  @NonNull
  public final MaterialRadioButton rdoOther;

  @NonNull
  public final MaterialRadioButton rdoOtherMarket;

  @NonNull
  public final MaterialRadioButton rdoSearchGooglePlay;

  @NonNull
  public final MaterialRadioButton rdoSearchInternet;

  @NonNull
  public final MaterialRadioButton rdoSearchMarket;

  @NonNull
  public final MaterialRadioButton rdoSearchOtherMarket;

  @NonNull
  public final MaterialRadioButton rdoSuggestionMarket;

  @NonNull
  public final MaterialRadioButton rdoTeacher;

  @NonNull
  public final MaterialRadioButton rdoTelegram;

  @NonNull
  public final MaterialRadioButton rdoTelegramMe;

  /**
   * All seventeen radio parameters share one type, so the compiler cannot catch two of them passed
   * in swapped order. The order here must match the call at the end of bind.
   */
  private BottomSheetHowInstallBinding(@NonNull CardView rootView, @NonNull FancyButton btnOk,
      @NonNull MaterialRadioButton rdoAdsApplication,
      @NonNull MaterialRadioButton rdoAdsInternet, @NonNull MaterialRadioButton rdoAdsMarket,
      @NonNull MaterialRadioButton rdoCategoryMarket, @NonNull MaterialRadioButton rdoFriends,
      @NonNull MaterialRadioButton rdoInstagram, @NonNull MaterialRadioButton rdoInstagramMe,
      @NonNull MaterialRadioButton rdoOther, @NonNull MaterialRadioButton rdoOtherMarket,
      @NonNull MaterialRadioButton rdoSearchGooglePlay,
      @NonNull MaterialRadioButton rdoSearchInternet,
      @NonNull MaterialRadioButton rdoSearchMarket,
      @NonNull MaterialRadioButton rdoSearchOtherMarket,
      @NonNull MaterialRadioButton rdoSuggestionMarket, @NonNull MaterialRadioButton rdoTeacher,
      @NonNull MaterialRadioButton rdoTelegram, @NonNull MaterialRadioButton rdoTelegramMe) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rdoAdsApplication = rdoAdsApplication;
    this.rdoAdsInternet = rdoAdsInternet;
    this.rdoAdsMarket = rdoAdsMarket;
    this.rdoCategoryMarket = rdoCategoryMarket;
    this.rdoFriends = rdoFriends;
    this.rdoInstagram = rdoInstagram;
    this.rdoInstagramMe = rdoInstagramMe;
    this.rdoOther = rdoOther;
    this.rdoOtherMarket = rdoOtherMarket;
    this.rdoSearchGooglePlay = rdoSearchGooglePlay;
    this.rdoSearchInternet = rdoSearchInternet;
    this.rdoSearchMarket = rdoSearchMarket;
    this.rdoSearchOtherMarket = rdoSearchOtherMarket;
    this.rdoSuggestionMarket = rdoSuggestionMarket;
    this.rdoTeacher = rdoTeacher;
    this.rdoTelegram = rdoTelegram;
    this.rdoTelegramMe = rdoTelegramMe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHowInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with null and false: the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHowInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params because attachToRoot is false.
    // Attaching is done separately so that root stays the card rather than becoming the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_how_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the card whether or not it was attached, so the lookups and the result are the
    // same in both cases.
    return bind(root);
  }

  @NonNull
  public static BottomSheetHowInstallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block's only normal exit is the return at its end; each break skips to the code that
    // reports id. For example, if rdoTeacher is absent, the sixteenth lookup fails and id is left
    // as R.id.rdoTeacher. The fifteen lookups before it have succeeded, and rdoTelegram and
    // rdoTelegramMe are never searched.
    missingId: {
      id = R.id.btnOk;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rdoAdsApplication;
      MaterialRadioButton rdoAdsApplication = ViewBindings.findChildViewById(rootView, id);
      if (rdoAdsApplication == null) {
        break missingId;
      }

      id = R.id.rdoAdsInternet;
      MaterialRadioButton rdoAdsInternet = ViewBindings.findChildViewById(rootView, id);
      if (rdoAdsInternet == null) {
        break missingId;
      }

      id = R.id.rdoAdsMarket;
      MaterialRadioButton rdoAdsMarket = ViewBindings.findChildViewById(rootView, id);
      if (rdoAdsMarket == null) {
        break missingId;
      }

      id = R.id.rdoCategoryMarket;
      MaterialRadioButton rdoCategoryMarket = ViewBindings.findChildViewById(rootView, id);
      if (rdoCategoryMarket == null) {
        break missingId;
      }

      id = R.id.rdoFriends;
      MaterialRadioButton rdoFriends = ViewBindings.findChildViewById(rootView, id);
      if (rdoFriends == null) {
        break missingId;
      }

      id = R.id.rdoInstagram;
      MaterialRadioButton rdoInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rdoInstagram == null) {
        break missingId;
      }

      id = R.id.rdoInstagramMe;
      MaterialRadioButton rdoInstagramMe = ViewBindings.findChildViewById(rootView, id);
      if (rdoInstagramMe == null) {
        break missingId;
      }

      id = R.id.rdoOther;
      MaterialRadioButton rdoOther = ViewBindings.findChildViewById(rootView, id);
      if (rdoOther == null) {
        break missingId;
      }

      id = R.id.rdoOtherMarket;
      MaterialRadioButton rdoOtherMarket = ViewBindings.findChildViewById(rootView, id);
      if (rdoOtherMarket == null) {
        break missingId;
      }

      id = R.id.rdoSearchGooglePlay;
      MaterialRadioButton rdoSearchGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (rdoSearchGooglePlay == null) {
        break missingId;
      }

      id = R.id.rdoSearchInternet;
      MaterialRadioButton rdoSearchInternet = ViewBindings.findChildViewById(rootView, id);
      if (rdoSearchInternet == null) {
        break missingId;
      }

      id = R.id.rdoSearchMarket;
      MaterialRadioButton rdoSearchMarket = ViewBindings.findChildViewById(rootView, id);
      if (rdoSearchMarket == null) {
        break missingId;
      }

      id = R.id.rdoSearchOtherMarket;
      MaterialRadioButton rdoSearchOtherMarket = ViewBindings.findChildViewById(rootView, id);
      if (rdoSearchOtherMarket == null) {
        break missingId;
      }

      id = R.id.rdoSuggestionMarket;
      MaterialRadioButton rdoSuggestionMarket = ViewBindings.findChildViewById(rootView, id);
      if (rdoSuggestionMarket == null) {
        break missingId;
      }

      id = R.id.rdoTeacher;
      MaterialRadioButton rdoTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rdoTeacher == null) {
        break missingId;
      }

      id = R.id.rdoTelegram;
      MaterialRadioButton rdoTelegram = ViewBindings.findChildViewById(rootView, id);
      if (rdoTelegram == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all eighteen views exist, and the constructor
      // below receives no null.
      id = R.id.rdoTelegramMe;
      MaterialRadioButton rdoTelegramMe = ViewBindings.findChildViewById(rootView, id);
      if (rdoTelegramMe == null) {
        break missingId;
      }

      // A layout with a different root type fails at this cast with ClassCastException, after
      // every lookup has passed, and is not reported through the missing-id path.
      return new BottomSheetHowInstallBinding((CardView) rootView, btnOk, rdoAdsApplication,
          rdoAdsInternet, rdoAdsMarket, rdoCategoryMarket, rdoFriends, rdoInstagram, rdoInstagramMe,
          rdoOther, rdoOtherMarket, rdoSearchGooglePlay, rdoSearchInternet, rdoSearchMarket,
          rdoSearchOtherMarket, rdoSuggestionMarket, rdoTeacher, rdoTelegram, rdoTelegramMe);
    }
    // The name is resolved from the id of the lookup that failed, so the message identifies the
    // exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
