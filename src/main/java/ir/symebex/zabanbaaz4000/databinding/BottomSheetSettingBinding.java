/*
 * Binds the views of the bottom_sheet_setting layout to typed final fields, so a caller reaches
 * each settings control without looking it up itself. Both inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called directly on a view that already exists.
 * bind looks up each id in a fixed order, casts the result to the expected widget type, and stops
 * at the first id it cannot find by throwing a NullPointerException that names that resource. The
 * private constructor runs only after every lookup has succeeded, so an instance never holds a
 * null field. An instance keeps no state beyond these references.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.symebex.zabanbaaz4000.R;

/**
 * Implements ViewBinding so generic code can call getRoot on it. Instances come only from bind,
 * because the constructor is private.
 */
public final class BottomSheetSettingBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view found under the resource id of the same name. btClose is the
   * one exception: its id is bt_close. This field keeps the capitalised name of its id,
   * PublicChatAdmin.
   */
  @NonNull
  public final LinearLayout PublicChatAdmin;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ImageButton btnAppInfo;

  @NonNull
  public final TextInputEditText edtTime;

  @NonNull
  public final ProgressBar prgLoadingVoice;

  /**
   * The seven MaterialRadioButton fields are resolved one after another in bind, from
   * rdoAudioComputer to rdoUS, in the same order as they are declared here.
   */
  @NonNull
  public final MaterialRadioButton rdoAudioComputer;

  @NonNull
  public final MaterialRadioButton rdoAudioHuman;

  @NonNull
  public final MaterialRadioButton rdoDark;

  @NonNull
  public final MaterialRadioButton rdoLight;

  @NonNull
  public final MaterialRadioButton rdoSystem;

  @NonNull
  public final MaterialRadioButton rdoUK;

  @NonNull
  public final MaterialRadioButton rdoUS;

  /**
   * The fourteen MaterialRippleLayout fields run from rplAppInfo to rplTestSpeedVoice. They sit
   * next to each other in the constructor's parameter list, so their positions there must stay
   * matched with the call in bind.
   */
  @NonNull
  public final MaterialRippleLayout rplAppInfo;

  @NonNull
  public final MaterialRippleLayout rplClearCache;

  @NonNull
  public final MaterialRippleLayout rplClearVoice;

  @NonNull
  public final MaterialRippleLayout rplFonts;

  @NonNull
  public final MaterialRippleLayout rplHelpInstallVoice;

  @NonNull
  public final MaterialRippleLayout rplHelpNotification;

  @NonNull
  public final MaterialRippleLayout rplHelpVoice;

  @NonNull
  public final MaterialRippleLayout rplInstallVoice;

  @NonNull
  public final MaterialRippleLayout rplLanguageLocalHelp;

  @NonNull
  public final MaterialRippleLayout rplPublicChatPrivacy;

  @NonNull
  public final MaterialRippleLayout rplSelectVoice;

  @NonNull
  public final MaterialRippleLayout rplTest;

  @NonNull
  public final MaterialRippleLayout rplTestSpeedVoice;

  /**
   * The twenty-one SwitchCompat fields are also passed by position, so reordering declarations
   * alone is harmless, but reordering parameters or arguments is not.
   */
  @NonNull
  public final SwitchCompat schAdminChatNotification;

  @NonNull
  public final SwitchCompat schDragAnimation;

  @NonNull
  public final SwitchCompat schEduChatNotification;

  @NonNull
  public final SwitchCompat schEnglishChatNotification;

  @NonNull
  public final SwitchCompat schFriendNotification;

  @NonNull
  public final SwitchCompat schGamesAnimation;

  @NonNull
  public final SwitchCompat schPublicChat;

  @NonNull
  public final SwitchCompat schPublicChatAdmin;

  @NonNull
  public final SwitchCompat schPublicChatEdu;

  @NonNull
  public final SwitchCompat schPublicChatEn;

  @NonNull
  public final SwitchCompat schPublicChatNotification;

  @NonNull
  public final SwitchCompat schSleep;

  @NonNull
  public final SwitchCompat schSound;

  @NonNull
  public final SwitchCompat schSoundChatNotification;

  @NonNull
  public final SwitchCompat schTalkingAutoNext;

  @NonNull
  public final SwitchCompat schTalkingGamesAnimation;

  @NonNull
  public final SwitchCompat schTournamentNotification;

  @NonNull
  public final SwitchCompat schTrueFalseAnswerAudio;

  @NonNull
  public final SwitchCompat schTwoPlayerNotification;

  @NonNull
  public final SwitchCompat schWordListPlaySound;

  @NonNull
  public final SwitchCompat schWordsGamesAnimation;

  /**
   * The four AppCompatSeekBar fields follow the switches in both the parameter list and the lookup
   * sequence.
   */
  @NonNull
  public final AppCompatSeekBar seekBarAppSoundVolume;

  @NonNull
  public final AppCompatSeekBar seekBarTTSVolume;

  @NonNull
  public final AppCompatSeekBar seekBarTalkingVoiceSpeed;

  @NonNull
  public final AppCompatSeekBar seekBarWordVoiceVolume;

  /**
   * The last three fields are plain TextViews. txtVoiceSize is the final id bind checks before it
   * constructs the binding.
   */
  @NonNull
  public final TextView txtCacheSize;

  @NonNull
  public final TextView txtTalkingVoiceSpeed;

  @NonNull
  public final TextView txtVoiceSize;

  /**
   * Stores each argument as given, with no checks or copies; bind has already ensured none is
   * null. Parameters are matched to the arguments at the bind call purely by position. Many
   * neighbouring parameters share a type, for example fourteen MaterialRippleLayouts in a row, so
   * swapping two of them would still compile but wire a field to the wrong view.
   */
  private BottomSheetSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PublicChatAdmin, @NonNull ImageButton btClose,
      @NonNull ImageButton btnAppInfo, @NonNull TextInputEditText edtTime,
      @NonNull ProgressBar prgLoadingVoice, @NonNull MaterialRadioButton rdoAudioComputer,
      @NonNull MaterialRadioButton rdoAudioHuman, @NonNull MaterialRadioButton rdoDark,
      @NonNull MaterialRadioButton rdoLight, @NonNull MaterialRadioButton rdoSystem,
      @NonNull MaterialRadioButton rdoUK, @NonNull MaterialRadioButton rdoUS,
      @NonNull MaterialRippleLayout rplAppInfo, @NonNull MaterialRippleLayout rplClearCache,
      @NonNull MaterialRippleLayout rplClearVoice, @NonNull MaterialRippleLayout rplFonts,
      @NonNull MaterialRippleLayout rplHelpInstallVoice,
      @NonNull MaterialRippleLayout rplHelpNotification,
      @NonNull MaterialRippleLayout rplHelpVoice, @NonNull MaterialRippleLayout rplInstallVoice,
      @NonNull MaterialRippleLayout rplLanguageLocalHelp,
      @NonNull MaterialRippleLayout rplPublicChatPrivacy,
      @NonNull MaterialRippleLayout rplSelectVoice, @NonNull MaterialRippleLayout rplTest,
      @NonNull MaterialRippleLayout rplTestSpeedVoice,
      @NonNull SwitchCompat schAdminChatNotification, @NonNull SwitchCompat schDragAnimation,
      @NonNull SwitchCompat schEduChatNotification,
      @NonNull SwitchCompat schEnglishChatNotification,
      @NonNull SwitchCompat schFriendNotification, @NonNull SwitchCompat schGamesAnimation,
      @NonNull SwitchCompat schPublicChat, @NonNull SwitchCompat schPublicChatAdmin,
      @NonNull SwitchCompat schPublicChatEdu, @NonNull SwitchCompat schPublicChatEn,
      @NonNull SwitchCompat schPublicChatNotification, @NonNull SwitchCompat schSleep,
      @NonNull SwitchCompat schSound, @NonNull SwitchCompat schSoundChatNotification,
      @NonNull SwitchCompat schTalkingAutoNext, @NonNull SwitchCompat schTalkingGamesAnimation,
      @NonNull SwitchCompat schTournamentNotification,
      @NonNull SwitchCompat schTrueFalseAnswerAudio,
      @NonNull SwitchCompat schTwoPlayerNotification,
      @NonNull SwitchCompat schWordListPlaySound, @NonNull SwitchCompat schWordsGamesAnimation,
      @NonNull AppCompatSeekBar seekBarAppSoundVolume,
      @NonNull AppCompatSeekBar seekBarTTSVolume,
      @NonNull AppCompatSeekBar seekBarTalkingVoiceSpeed,
      @NonNull AppCompatSeekBar seekBarWordVoiceVolume, @NonNull TextView txtCacheSize,
      @NonNull TextView txtTalkingVoiceSpeed, @NonNull TextView txtVoiceSize) {
    // Holds the same object that bind received, cast to LinearLayout at the construction call.
    this.rootView = rootView;
    this.PublicChatAdmin = PublicChatAdmin;
    this.btClose = btClose;
    this.btnAppInfo = btnAppInfo;
    this.edtTime = edtTime;
    this.prgLoadingVoice = prgLoadingVoice;
    this.rdoAudioComputer = rdoAudioComputer;
    this.rdoAudioHuman = rdoAudioHuman;
    this.rdoDark = rdoDark;
    this.rdoLight = rdoLight;
    this.rdoSystem = rdoSystem;
    this.rdoUK = rdoUK;
    this.rdoUS = rdoUS;
    this.rplAppInfo = rplAppInfo;
    this.rplClearCache = rplClearCache;
    this.rplClearVoice = rplClearVoice;
    this.rplFonts = rplFonts;
    this.rplHelpInstallVoice = rplHelpInstallVoice;
    this.rplHelpNotification = rplHelpNotification;
    this.rplHelpVoice = rplHelpVoice;
    this.rplInstallVoice = rplInstallVoice;
    this.rplLanguageLocalHelp = rplLanguageLocalHelp;
    this.rplPublicChatPrivacy = rplPublicChatPrivacy;
    this.rplSelectVoice = rplSelectVoice;
    this.rplTest = rplTest;
    this.rplTestSpeedVoice = rplTestSpeedVoice;
    this.schAdminChatNotification = schAdminChatNotification;
    this.schDragAnimation = schDragAnimation;
    this.schEduChatNotification = schEduChatNotification;
    this.schEnglishChatNotification = schEnglishChatNotification;
    this.schFriendNotification = schFriendNotification;
    this.schGamesAnimation = schGamesAnimation;
    this.schPublicChat = schPublicChat;
    this.schPublicChatAdmin = schPublicChatAdmin;
    this.schPublicChatEdu = schPublicChatEdu;
    this.schPublicChatEn = schPublicChatEn;
    this.schPublicChatNotification = schPublicChatNotification;
    this.schSleep = schSleep;
    this.schSound = schSound;
    this.schSoundChatNotification = schSoundChatNotification;
    this.schTalkingAutoNext = schTalkingAutoNext;
    this.schTalkingGamesAnimation = schTalkingGamesAnimation;
    this.schTournamentNotification = schTournamentNotification;
    this.schTrueFalseAnswerAudio = schTrueFalseAnswerAudio;
    this.schTwoPlayerNotification = schTwoPlayerNotification;
    this.schWordListPlaySound = schWordListPlaySound;
    this.schWordsGamesAnimation = schWordsGamesAnimation;
    this.seekBarAppSoundVolume = seekBarAppSoundVolume;
    this.seekBarTTSVolume = seekBarTTSVolume;
    this.seekBarTalkingVoiceSpeed = seekBarTalkingVoiceSpeed;
    this.seekBarWordVoiceVolume = seekBarWordVoiceVolume;
    this.txtCacheSize = txtCacheSize;
    this.txtTalkingVoiceSpeed = txtTalkingVoiceSpeed;
    this.txtVoiceSize = txtVoiceSize;
  }

  /**
   * Returns the stored root unchanged. The narrowed LinearLayout return type lets callers use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent, LayoutInflater has nothing to build
   * LayoutParams from, so the root's own layout_ attributes are not applied until someone adds the
   * view to a container.
   */
  @NonNull
  public static BottomSheetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because addView is then called on it directly. When it is false, parent, if given,
   * only supplies the LayoutParams for the root.
   */
  @NonNull
  public static BottomSheetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attaching is requested. Inflating with true
    // would make inflate return the parent instead of the layout root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.bottom_sheet_setting, parent, false);
    // Attaching by hand after inflation gives the same final tree as inflating with true, while
    // root still refers to the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach. Attaching does not change the children under root, so the
    // outcome of bind is the same either way.
    return bind(root);
  }

  /**
   * Preconditions: rootView must be a LinearLayout, since it is cast to one at construction, and
   * it must contain every id listed below. A view that exists but has a different class fails with
   * a ClassCastException at its cast, not with the missing-id exception.
   */
  @NonNull
  public static BottomSheetSettingBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control breaks out, id names the
    // view that was not found.
    int id;
    // A labelled block, so that any failed lookup can jump straight to the error code after the
    // block. The only normal exit from the block is the return at its end.
    missingId: {
      id = R.id.PublicChatAdmin;
      // ViewBindings.findChildViewById searches the views beneath rootView. The cast happens
      // before the null check, which is fine because casting null yields null.
      LinearLayout PublicChatAdmin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (PublicChatAdmin == null) {
        break missingId;
      }

      // The resource name here is bt_close, unlike the camel-case field name btClose. The error
      // message would show bt_close if this view were absent.
      id = R.id.bt_close;
      ImageButton btClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btnAppInfo;
      ImageButton btnAppInfo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      id = R.id.edtTime;
      // Expects a TextInputEditText specifically, so a plain EditText with this id in the layout
      // would fail the cast.
      TextInputEditText edtTime = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTime == null) {
        break missingId;
      }

      id = R.id.prgLoadingVoice;
      ProgressBar prgLoadingVoice = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingVoice == null) {
        break missingId;
      }

      // Example: if the layout lacks rdoAudioComputer, the five lookups above succeed, id becomes
      // R.id.rdoAudioComputer, the result is null, and control jumps out to build the message from
      // that id.
      id = R.id.rdoAudioComputer;
      MaterialRadioButton rdoAudioComputer = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdoAudioComputer == null) {
        break missingId;
      }

      id = R.id.rdoAudioHuman;
      MaterialRadioButton rdoAudioHuman = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdoAudioHuman == null) {
        break missingId;
      }

      id = R.id.rdoDark;
      MaterialRadioButton rdoDark = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdoDark == null) {
        break missingId;
      }

      id = R.id.rdoLight;
      MaterialRadioButton rdoLight = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdoLight == null) {
        break missingId;
      }

      id = R.id.rdoSystem;
      MaterialRadioButton rdoSystem = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdoSystem == null) {
        break missingId;
      }

      id = R.id.rdoUK;
      MaterialRadioButton rdoUK = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdoUK == null) {
        break missingId;
      }

      id = R.id.rdoUS;
      MaterialRadioButton rdoUS = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdoUS == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor's parameters. That order only decides
      // which id is reported when several are missing: the first absent one in this sequence wins.
      id = R.id.rplAppInfo;
      MaterialRippleLayout rplAppInfo = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplAppInfo == null) {
        break missingId;
      }

      id = R.id.rplClearCache;
      MaterialRippleLayout rplClearCache = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplClearCache == null) {
        break missingId;
      }

      id = R.id.rplClearVoice;
      MaterialRippleLayout rplClearVoice = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplClearVoice == null) {
        break missingId;
      }

      id = R.id.rplFonts;
      MaterialRippleLayout rplFonts = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplFonts == null) {
        break missingId;
      }

      id = R.id.rplHelpInstallVoice;
      MaterialRippleLayout rplHelpInstallVoice = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplHelpInstallVoice == null) {
        break missingId;
      }

      id = R.id.rplHelpNotification;
      MaterialRippleLayout rplHelpNotification = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplHelpNotification == null) {
        break missingId;
      }

      id = R.id.rplHelpVoice;
      MaterialRippleLayout rplHelpVoice = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplHelpVoice == null) {
        break missingId;
      }

      id = R.id.rplInstallVoice;
      MaterialRippleLayout rplInstallVoice = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplInstallVoice == null) {
        break missingId;
      }

      id = R.id.rplLanguageLocalHelp;
      MaterialRippleLayout rplLanguageLocalHelp = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplLanguageLocalHelp == null) {
        break missingId;
      }

      id = R.id.rplPublicChatPrivacy;
      MaterialRippleLayout rplPublicChatPrivacy = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplPublicChatPrivacy == null) {
        break missingId;
      }

      id = R.id.rplSelectVoice;
      MaterialRippleLayout rplSelectVoice = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplSelectVoice == null) {
        break missingId;
      }

      id = R.id.rplTest;
      MaterialRippleLayout rplTest = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplTest == null) {
        break missingId;
      }

      id = R.id.rplTestSpeedVoice;
      MaterialRippleLayout rplTestSpeedVoice = (MaterialRippleLayout) ViewBindings.findChildViewById(rootView, id);
      if (rplTestSpeedVoice == null) {
        break missingId;
      }

      // The switch lookups follow the same pattern. A failure here means every earlier lookup,
      // including all the radio buttons and ripple layouts, already succeeded.
      id = R.id.schAdminChatNotification;
      SwitchCompat schAdminChatNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schAdminChatNotification == null) {
        break missingId;
      }

      id = R.id.schDragAnimation;
      SwitchCompat schDragAnimation = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schDragAnimation == null) {
        break missingId;
      }

      id = R.id.schEduChatNotification;
      SwitchCompat schEduChatNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schEduChatNotification == null) {
        break missingId;
      }

      id = R.id.schEnglishChatNotification;
      SwitchCompat schEnglishChatNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schEnglishChatNotification == null) {
        break missingId;
      }

      id = R.id.schFriendNotification;
      SwitchCompat schFriendNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schFriendNotification == null) {
        break missingId;
      }

      id = R.id.schGamesAnimation;
      SwitchCompat schGamesAnimation = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schGamesAnimation == null) {
        break missingId;
      }

      id = R.id.schPublicChat;
      SwitchCompat schPublicChat = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schPublicChat == null) {
        break missingId;
      }

      id = R.id.schPublicChatAdmin;
      SwitchCompat schPublicChatAdmin = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schPublicChatAdmin == null) {
        break missingId;
      }

      id = R.id.schPublicChatEdu;
      SwitchCompat schPublicChatEdu = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schPublicChatEdu == null) {
        break missingId;
      }

      id = R.id.schPublicChatEn;
      SwitchCompat schPublicChatEn = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schPublicChatEn == null) {
        break missingId;
      }

      id = R.id.schPublicChatNotification;
      SwitchCompat schPublicChatNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schPublicChatNotification == null) {
        break missingId;
      }

      id = R.id.schSleep;
      SwitchCompat schSleep = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schSleep == null) {
        break missingId;
      }

      id = R.id.schSound;
      SwitchCompat schSound = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schSound == null) {
        break missingId;
      }

      id = R.id.schSoundChatNotification;
      SwitchCompat schSoundChatNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schSoundChatNotification == null) {
        break missingId;
      }

      // Each lookup searches the hierarchy again from rootView. Results found earlier are held
      // only in locals until the constructor call.
      id = R.id.schTalkingAutoNext;
      SwitchCompat schTalkingAutoNext = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schTalkingAutoNext == null) {
        break missingId;
      }

      id = R.id.schTalkingGamesAnimation;
      SwitchCompat schTalkingGamesAnimation = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schTalkingGamesAnimation == null) {
        break missingId;
      }

      id = R.id.schTournamentNotification;
      SwitchCompat schTournamentNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schTournamentNotification == null) {
        break missingId;
      }

      id = R.id.schTrueFalseAnswerAudio;
      SwitchCompat schTrueFalseAnswerAudio = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schTrueFalseAnswerAudio == null) {
        break missingId;
      }

      id = R.id.schTwoPlayerNotification;
      SwitchCompat schTwoPlayerNotification = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schTwoPlayerNotification == null) {
        break missingId;
      }

      id = R.id.schWordListPlaySound;
      SwitchCompat schWordListPlaySound = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schWordListPlaySound == null) {
        break missingId;
      }

      id = R.id.schWordsGamesAnimation;
      SwitchCompat schWordsGamesAnimation = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (schWordsGamesAnimation == null) {
        break missingId;
      }

      // The seek bars are cast to AppCompatSeekBar, so the layout must declare that class or a
      // subclass of it for these ids.
      id = R.id.seekBarAppSoundVolume;
      AppCompatSeekBar seekBarAppSoundVolume = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarAppSoundVolume == null) {
        break missingId;
      }

      id = R.id.seekBarTTSVolume;
      AppCompatSeekBar seekBarTTSVolume = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarTTSVolume == null) {
        break missingId;
      }

      id = R.id.seekBarTalkingVoiceSpeed;
      AppCompatSeekBar seekBarTalkingVoiceSpeed = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarTalkingVoiceSpeed == null) {
        break missingId;
      }

      id = R.id.seekBarWordVoiceVolume;
      AppCompatSeekBar seekBarWordVoiceVolume = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarWordVoiceVolume == null) {
        break missingId;
      }

      // The TextViews come last. A TextView subclass with this id also passes the cast.
      id = R.id.txtCacheSize;
      TextView txtCacheSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSize == null) {
        break missingId;
      }

      id = R.id.txtTalkingVoiceSpeed;
      TextView txtTalkingVoiceSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTalkingVoiceSpeed == null) {
        break missingId;
      }

      // This is the last check. Passing it means all fifty-three views were found, so the
      // construction below receives only non-null arguments.
      id = R.id.txtVoiceSize;
      TextView txtVoiceSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceSize == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout here rather than earlier. A root of another type therefore
      // fails only after every child lookup has succeeded.
      return new BottomSheetSettingBinding((LinearLayout) rootView, PublicChatAdmin, btClose,
          btnAppInfo, edtTime, prgLoadingVoice, rdoAudioComputer, rdoAudioHuman, rdoDark, rdoLight,
          rdoSystem, rdoUK, rdoUS, rplAppInfo, rplClearCache, rplClearVoice, rplFonts,
          rplHelpInstallVoice, rplHelpNotification, rplHelpVoice, rplInstallVoice,
          rplLanguageLocalHelp, rplPublicChatPrivacy, rplSelectVoice, rplTest, rplTestSpeedVoice,
          schAdminChatNotification, schDragAnimation, schEduChatNotification,
          schEnglishChatNotification, schFriendNotification, schGamesAnimation, schPublicChat,
          schPublicChatAdmin, schPublicChatEdu, schPublicChatEn, schPublicChatNotification,
          schSleep, schSound, schSoundChatNotification, schTalkingAutoNext,
          schTalkingGamesAnimation, schTournamentNotification, schTrueFalseAnswerAudio,
          schTwoPlayerNotification, schWordListPlaySound, schWordsGamesAnimation,
          seekBarAppSoundVolume, seekBarTTSVolume, seekBarTalkingVoiceSpeed, seekBarWordVoiceVolume,
          txtCacheSize, txtTalkingVoiceSpeed, txtVoiceSize);
    }
    // Reached only through a break, with id naming the view that was not found. getResourceName
    // returns the full package:type/entry form, for example ir.symebex.zabanbaaz4000:id/rdoUK. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the resource name, so a layout
    // that does not match this class fails at binding time rather than at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
