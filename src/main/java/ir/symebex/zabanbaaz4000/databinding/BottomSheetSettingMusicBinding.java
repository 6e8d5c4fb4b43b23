/*
 * Binds the views of the bottom_sheet_setting_music layout to typed final fields: a close button,
 * seven FancyButtons, three SwitchCompat toggles and twelve TextViews, all under a LinearLayout
 * root. Both inflate overloads inflate that layout and pass the new root to bind. bind looks up
 * all twenty-three children by id in a fixed order and calls the private constructor only when
 * none is missing. The first missing child ends the lookups, and its resource name goes into the
 * NullPointerException that bind throws. Nothing is computed beyond that; the object only holds
 * the references it was given.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * getRoot returns the LinearLayout that bind received; callers show that root and reach its
 * children through the public fields.
 */
public final class BottomSheetSettingMusicBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so bind needs a LinearLayout root and throws ClassCastException at the
   * constructor call for any other view type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the layout id bt_close rather than an id spelled like the field, so searching the
   * layout for btClose will not find it.
   */
  @NonNull
  public final ImageButton btClose;

  /**
   * Seven FancyButtons follow, looked up by bind in declaration order: the three colour buttons
   * first, then the English and Persian minus and plus buttons.
   */
  @NonNull
  public final FancyButton btnPrayColorEnglish;

  @NonNull
  public final FancyButton btnPrayColorPersian;

  @NonNull
  public final FancyButton btnPrayColorSelect;

  @NonNull
  public final FancyButton btnPrayMinusEnglish;

  @NonNull
  public final FancyButton btnPrayMinusPersian;

  @NonNull
  public final FancyButton btnPrayPlusEnglish;

  @NonNull
  public final FancyButton btnPrayPlusPersian;

  /**
   * The three switches are looked up after every button and before any text view, so a missing
   * switch is reported only when all buttons were found.
   */
  @NonNull
  public final SwitchCompat schAutoScroll;

  @NonNull
  public final SwitchCompat schNotification;

  @NonNull
  public final SwitchCompat schSleep;

  /**
   * The twelve TextViews fall into English, Persian and Select groups, each with a colour value
   * and its title; the English and Persian groups add size, size test and size title views.
   */
  @NonNull
  public final TextView txtPrayEnglishColor;

  @NonNull
  public final TextView txtPrayEnglishColorTitle;

  @NonNull
  public final TextView txtPrayEnglishSize;

  @NonNull
  public final TextView txtPrayEnglishSizeTest;

  @NonNull
  public final TextView txtPrayEnglishSizeTitle;

  @NonNull
  public final TextView txtPrayPersianColor;

  @NonNull
  public final TextView txtPrayPersianColorTitle;

  @NonNull
  public final TextView txtPrayPersianSize;

  @NonNull
  public final TextView txtPrayPersianSizeTest;

  @NonNull
  public final TextView txtPrayPersianSizeTitle;

  @NonNull
  public final TextView txtPraySelectColor;

  @NonNull
  public final TextView txtPraySelectColorTitle;

  /**
   * Private so only bind builds instances, after each of the twenty-three views has been checked
   * for null.
   */
  private BottomSheetSettingMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btClose, @NonNull FancyButton btnPrayColorEnglish,
      @NonNull FancyButton btnPrayColorPersian, @NonNull FancyButton btnPrayColorSelect,
      @NonNull FancyButton btnPrayMinusEnglish, @NonNull FancyButton btnPrayMinusPersian,
      @NonNull FancyButton btnPrayPlusEnglish, @NonNull FancyButton btnPrayPlusPersian,
      @NonNull SwitchCompat schAutoScroll, @NonNull SwitchCompat schNotification,
      @NonNull SwitchCompat schSleep, @NonNull TextView txtPrayEnglishColor,
      @NonNull TextView txtPrayEnglishColorTitle, @NonNull TextView txtPrayEnglishSize,
      @NonNull TextView txtPrayEnglishSizeTest, @NonNull TextView txtPrayEnglishSizeTitle,
      @NonNull TextView txtPrayPersianColor, @NonNull TextView txtPrayPersianColorTitle,
      @NonNull TextView txtPrayPersianSize, @NonNull TextView txtPrayPersianSizeTest,
      @NonNull TextView txtPrayPersianSizeTitle, @NonNull TextView txtPraySelectColor,
      @NonNull TextView txtPraySelectColorTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnPrayColorEnglish = btnPrayColorEnglish;
    this.btnPrayColorPersian = btnPrayColorPersian;
    this.btnPrayColorSelect = btnPrayColorSelect;
    this.btnPrayMinusEnglish = btnPrayMinusEnglish;
    this.btnPrayMinusPersian = btnPrayMinusPersian;
    this.btnPrayPlusEnglish = btnPrayPlusEnglish;
    this.btnPrayPlusPersian = btnPrayPlusPersian;
    this.schAutoScroll = schAutoScroll;
    this.schNotification = schNotification;
    this.schSleep = schSleep;
    this.txtPrayEnglishColor = txtPrayEnglishColor;
    this.txtPrayEnglishColorTitle = txtPrayEnglishColorTitle;
    this.txtPrayEnglishSize = txtPrayEnglishSize;
    this.txtPrayEnglishSizeTest = txtPrayEnglishSizeTest;
    this.txtPrayEnglishSizeTitle = txtPrayEnglishSizeTitle;
    this.txtPrayPersianColor = txtPrayPersianColor;
    this.txtPrayPersianColorTitle = txtPrayPersianColorTitle;
    this.txtPrayPersianSize = txtPrayPersianSize;
    this.txtPrayPersianSizeTest = txtPrayPersianSizeTest;
    this.txtPrayPersianSizeTitle = txtPrayPersianSizeTitle;
    this.txtPraySelectColor = txtPraySelectColor;
    this.txtPraySelectColorTitle = txtPraySelectColorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root gets no container layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSettingMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout root itself; with true and a
    // parent it would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_setting_music, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is written before every lookup, so on a break it holds the id that returned null; if
      // bt_close resolves but btnPrayColorEnglish does not, the exception names
      // btnPrayColorEnglish and no later lookup runs.
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btnPrayColorEnglish;
      FancyButton btnPrayColorEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayColorEnglish == null) {
        break missingId;
      }

      id = R.id.btnPrayColorPersian;
      FancyButton btnPrayColorPersian = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayColorPersian == null) {
        break missingId;
      }

      id = R.id.btnPrayColorSelect;
      FancyButton btnPrayColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayColorSelect == null) {
        break missingId;
      }

      id = R.id.btnPrayMinusEnglish;
      FancyButton btnPrayMinusEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayMinusEnglish == null) {
        break missingId;
      }

      id = R.id.btnPrayMinusPersian;
      FancyButton btnPrayMinusPersian = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayMinusPersian == null) {
        break missingId;
      }

      id = R.id.btnPrayPlusEnglish;
      FancyButton btnPrayPlusEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayPlusEnglish == null) {
        break missingId;
      }

      id = R.id.btnPrayPlusPersian;
      FancyButton btnPrayPlusPersian = ViewBindings.findChildViewById(rootView, id);
      if (btnPrayPlusPersian == null) {
        break missingId;
      }

      // Switch lookups start here; a missing switch is reported only after all eight buttons above
      // resolved.
      id = R.id.schAutoScroll;
      SwitchCompat schAutoScroll = ViewBindings.findChildViewById(rootView, id);
      if (schAutoScroll == null) {
        break missingId;
      }

      id = R.id.schNotification;
      SwitchCompat schNotification = ViewBindings.findChildViewById(rootView, id);
      if (schNotification == null) {
        break missingId;
      }

      id = R.id.schSleep;
      SwitchCompat schSleep = ViewBindings.findChildViewById(rootView, id);
      if (schSleep == null) {
        break missingId;
      }

      // Text views are looked up last; if a switch and a text view are both missing, only the
      // switch is reported, because the first null ends the block.
      id = R.id.txtPrayEnglishColor;
      TextView txtPrayEnglishColor = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayEnglishColor == null) {
        break missingId;
      }

      id = R.id.txtPrayEnglishColorTitle;
      TextView txtPrayEnglishColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayEnglishColorTitle == null) {
        break missingId;
      }

      id = R.id.txtPrayEnglishSize;
      TextView txtPrayEnglishSize = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayEnglishSize == null) {
        break missingId;
      }

      id = R.id.txtPrayEnglishSizeTest;
      TextView txtPrayEnglishSizeTest = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayEnglishSizeTest == null) {
        break missingId;
      }

      id = R.id.txtPrayEnglishSizeTitle;
      TextView txtPrayEnglishSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayEnglishSizeTitle == null) {
        break missingId;
      }

      id = R.id.txtPrayPersianColor;
      TextView txtPrayPersianColor = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayPersianColor == null) {
        break missingId;
      }

      id = R.id.txtPrayPersianColorTitle;
      TextView txtPrayPersianColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayPersianColorTitle == null) {
        break missingId;
      }

      id = R.id.txtPrayPersianSize;
      TextView txtPrayPersianSize = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayPersianSize == null) {
        break missingId;
      }

      id = R.id.txtPrayPersianSizeTest;
      TextView txtPrayPersianSizeTest = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayPersianSizeTest == null) {
        break missingId;
      }

      id = R.id.txtPrayPersianSizeTitle;
      TextView txtPrayPersianSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayPersianSizeTitle == null) {
        break missingId;
      }

      id = R.id.txtPraySelectColor;
      TextView txtPraySelectColor = ViewBindings.findChildViewById(rootView, id);
      if (txtPraySelectColor == null) {
        break missingId;
      }

      id = R.id.txtPraySelectColorTitle;
      TextView txtPraySelectColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPraySelectColorTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view; the LinearLayout cast runs here,
      // after the children are checked.
      return new BottomSheetSettingMusicBinding((LinearLayout) rootView, btClose,
          btnPrayColorEnglish, btnPrayColorPersian, btnPrayColorSelect, btnPrayMinusEnglish,
          btnPrayMinusPersian, btnPrayPlusEnglish, btnPrayPlusPersian, schAutoScroll,
          schNotification, schSleep, txtPrayEnglishColor, txtPrayEnglishColorTitle,
          txtPrayEnglishSize, txtPrayEnglishSizeTest, txtPrayEnglishSizeTitle, txtPrayPersianColor,
          txtPrayPersianColorTitle, txtPrayPersianSize, txtPrayPersianSizeTest,
          txtPrayPersianSizeTitle, txtPraySelectColor, txtPraySelectColorTitle);
    }
    // Converts the numeric id into its package:type/entry resource name so the message shows the
    // layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates from bind and from both inflate overloads, so no partly bound object is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
