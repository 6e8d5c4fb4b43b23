/*
 * Serves as the home hub of the app, showing the user's coins, diamonds, level, avatar and unread
 * counts, with entry points to every game mode, chat, store and settings screen. onCreate installs
 * a back-press handler and may copy a notifications count from the fragment arguments into
 * Globals; onCreateView then inflates the layout, runs first-run prompts, fills the views from the
 * static Globals.user and Globals.settingsPreference, and wires each button either to
 * NavController navigation or to startActivityForResult. onActivityResult reads Globals.user again
 * and refreshes only the views and badges that match the returning request code, so it relies on
 * the view fields set in onCreateView. The exit dialog's rating bars and the about sheet share
 * openStoreReview.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.math.MathUtils;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.ui.activity.AchievementActivity;
import ir.symebex.zabanbaaz4000.ui.activity.ContactActivity;
import ir.symebex.zabanbaaz4000.ui.activity.FreeCoinDiamondActivity;
import ir.symebex.zabanbaaz4000.ui.activity.NotificationsActivity;
import ir.symebex.zabanbaaz4000.ui.activity.PremiumActivity;
import ir.symebex.zabanbaaz4000.ui.activity.PublicChatActivity;
import ir.symebex.zabanbaaz4000.ui.activity.RankingActivity;
import ir.symebex.zabanbaaz4000.ui.activity.StoreActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SupportChatActivity;
import ir.symebex.zabanbaaz4000.ui.activity.UserProfileActivity;
import ir.symebex.zabanbaaz4000.ui.education.LibraryActivity;
import ir.symebex.zabanbaaz4000.ui.education.WordChartActivity;

import java.io.IOException;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavStartFragment extends Fragment {

    /**
     * Badge on the notification tab. It is visible only while Globals.user_notifications_count is
     * above zero, and tapping that tab hides it at once, before the notifications screen returns.
     */
    private BadgeDrawable badgeNotification;
    /**
     * Badge on the menu tab. It shows the sum of support chat, friend request and user chat
     * counts, and is recomputed whenever the support chat or contacts screens return RESULT_OK.
     */
    private BadgeDrawable badgeMenu;
    private BottomNavigationView navigation;
    /**
     * Controls the sheet holding the menu buttons. It starts hidden, the menu tab toggles it, and
     * every menu button handler hides it again and resets the tab icon to the up chevron.
     */
    private BottomSheetBehavior bottomSheetBehaviorMenu;
    LottieAnimationView userTypeAnim;
    TextView txtCoin, txtDiamond, txtName, txtPublicChat, txtCurrentLevel, txtNextLevel, txtTwoPlayerCount;
    GlobalFunc globalFunc;
    ImageView imgAvatar;
    CardView crdPublicChat, crdTwoPlayerCount;
    ProgressBar prgLevel;
    /**
     * Stays -1 until onCreate reads the fragment arguments. Bundle.getInt returns 0 for a missing
     * key, and 0 is never copied into the global count, so an absent argument leaves
     * Globals.user_notifications_count unchanged.
     */
    int notifications_count = -1;
    /**
     * Set by the first back press in double-press mode and cleared by a Handler 2000 ms later. A
     * second press inside that window finishes the activity.
     */
    private boolean doubleBackToExitPressedOnce;
    /**
     * Tap counter for txtDiamond. Each tap posts its own reset 7000 ms later, so the earliest
     * reset comes 7 s after the first tap of a run and all seven taps must land inside that span.
     */
    private int sevenPressedOnce = 0;
    /**
     * Install-source code chosen in the survey sheet and sent to the server by its OK button. It
     * stays -1 if no radio button is checked, and the first radio button also sets -1.
     */
    Integer howInstallSelectItem = -1;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Clears the window-wide secure flag before the fragment is created, so screenshots and
        // screen recording work while this screen shows. The flag belongs to the activity window,
        // so it stays cleared until something sets it again.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);

        // The callback can be enabled or disabled here or in handleOnBackPressed()
        OnBackPressedCallback onBackPressedCallback =
                new OnBackPressedCallback(true /* enabled by default */) {
                    // Picks one of two exit modes from the "exit app" preference. That preference
                    // is written by the checkbox in the exit dialog below, so once the user ticks
                    // it, later back presses switch from the dialog to the double-press toast.
                    @Override
                    public void handleOnBackPressed() {
                        // Handle the back button event
                        if (Globals.settingsPreference.getBoolean("exit app", false)) {
                            // Finishes the activity only when this press comes within 2000 ms of
                            // the press that showed the toast.
                            if (doubleBackToExitPressedOnce) {
                                getActivity().finish();
                            } else {
                                doubleBackToExitPressedOnce = true;
                                FancyToast.makeText(getActivity(), "برای خروج از برنامه یکبار دیگر کلید برگشت را بفشارید", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                                // The no-argument Handler binds to the looper of the calling
                                // thread. Back presses arrive on the main thread, so the reset
                                // runs there too and never races with the field write above.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        doubleBackToExitPressedOnce = false;
                                    }
                                }, 2000);
                            }
                        } else {
                            // custom dialog
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_exit);
                            // A transparent window background lets the shape drawn by the
                            // dialog_exit layout show instead of the default dialog frame.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            final MaterialRippleLayout rplYes = dialog.findViewById(R.id.rplYes);
                            final MaterialRippleLayout rplNo = dialog.findViewById(R.id.rplNo);
                            final MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);
                            final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
                            final CheckBox chk = dialog.findViewById(R.id.chk);
                            GlobalFunc global = GlobalFunc.getInstance();
                            // Passing the same color twice to FillCustomGradient gives each button
                            // a flat fill, not a visible gradient.
                            global.FillCustomGradient(rplNo, getResources().getColor(R.color.ok_button_gradient_1), getResources().getColor(R.color.ok_button_gradient_1));
                            global.FillCustomGradient(rplYes, getResources().getColor(R.color.replay_button_gradient_1), getResources().getColor(R.color.replay_button_gradient_1));

                            // Writes the preference on every toggle, not when the dialog closes.
                            // Unticking therefore stores false again, and the choice takes effect
                            // on the next back press even if the user then picks No.
                            chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                                    editor.putBoolean("exit app", isChecked);
                                    editor.apply();
                                }
                            });
                            // Opens the store review page on finger lift. Returning false leaves
                            // the event unconsumed, so the RatingBar still handles the touch and
                            // moves its stars.
                            ratingBar.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_UP)
                                        openStoreReview();
                                    return false;
                                }
                            });
                            // No and the close control behave the same way: they only dismiss,
                            // which leaves the activity running.
                            rplNo.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            // The dialog is dismissed before the activity finishes, so its window
                            // is not left attached to a finishing activity.
                            rplYes.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    dialog.dismiss();
                                    getActivity().finish();
                                }
                            });
                            rplClose.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            // The layout size is set after setContentView, so the dialog spans the
                            // screen width and is only as tall as its content.
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        }
                    }
                };
        // Registering with this fragment as the LifecycleOwner keeps the callback active only
        // while the fragment is at least started, and removes it when the fragment is destroyed.
        // Other navigation destinations therefore get normal back handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        if (getArguments() != null) {
            notifications_count = getArguments().getInt("notifications_count");
            // Only a non-zero count overwrites the global, so a stale or missing argument cannot
            // reset a count another screen already set.
            if (notifications_count != 0)
                Globals.user_notifications_count = notifications_count;
        }
    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_nav_start, container, false);
        globalFunc = GlobalFunc.getInstance();
        // The controller is captured once and used by every navigation handler below, all of which
        // move from this start destination.
        NavController navController = NavHostFragment.findNavController(this);
        SharedPreferences.Editor editor = Globals.settingsPreference.edit();
        // Shows the version details whenever the stored version code differs from the running one.
        // On a first install the stored default 0 also differs. This method never writes "last
        // version code", so whether the details repeat depends on showVersionsDetails.
        if (Globals.settingsPreference.getInt("last version code", 0) != Globals.AppVersionCode) {
            globalFunc.showVersionsDetails(getActivity());
        }

        // Warns about an active VPN at most once while the static Globals.checkVpn stays true. A
        // later recreation of this view skips the check.
        if (!Globals.checkVpn && globalFunc.vpnActive(getContext())) {
            FancySnackBar.make(getActivity(), null, "وی پی ان شما متصل است. ممکن است اختلالی در عملکرد لینگوگیم ایجاد کند.", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
            Globals.checkVpn = true;
        }
        // First-run voice help prompt. The flag is saved before the dialog shows, so the prompt
        // never appears again even if the user leaves it without choosing.
        if (!Globals.settingsPreference.getBoolean("voice help dialog", false)) {
            editor.putBoolean("voice help dialog", true);
            editor.apply();
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "تنظیم پخش صوت"));
            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "برخی از مراحل لینگوگیم نیازمند پخش صوت می باشد. از آنجایی که نصب صوت در تلفن همراه شما انجام می شود، بهتر است پیش از شروع، از نصب بودن صوت در تلفن همراهتون مطمئن شوید." +
                    "\n" + "برای انجام این کار باید وارد بخش تنظیمات شوید و راهنمای نصب صوت رو بخونید." +
                    "\n"));

            builder.setCancelable(true);
            // The positive button only dismisses. The negative button dismisses and then opens the
            // settings dialog through GlobalFunc.
            builder.setPositiveButton("لغو", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("رفتن به تنظیمات", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    globalFunc.SettingDialog(getContext());
                }
            });
            AlertDialog alert = builder.create();
            // Right-to-left layout is forced only on API 23 and later, the levels this branch
            // admits.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                alert.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            // Buttons are styled in onShow because AlertDialog.getButton returns them only after
            // the dialog has been created and shown.
            alert.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button buttonPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                    Button buttonNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                    buttonPositive.setTypeface(Globals.fontVazir);
                    buttonNegative.setTypeface(Globals.fontVazirBold);
                }
            });
            alert.show();
        }
        // API 33 and later need a runtime grant to post notifications. The request goes through
        // the activity, so its result reaches the activity's callback, not this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.POST_NOTIFICATIONS}, Globals.PERMISSION_POST_NOTIFICATION);
            }
        }
        navigation = root.findViewById(R.id.navigation);
        // Removes the window-insets listener BottomNavigationView installs by default, which stops
        // it from padding itself for system bars.
        navigation.setOnApplyWindowInsetsListener(null);
        final FrameLayout scrim = root.findViewById(R.id.scrim);
        FrameLayout bottomSheet = root.findViewById(R.id.sheet);
        bottomSheetBehaviorMenu = BottomSheetBehavior.from(bottomSheet);
        // The menu sheet starts hidden. The scrim's visibility is driven only by the sheet
        // callback registered below.
        bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_HIDDEN);
        txtDiamond = root.findViewById(R.id.txtDiamond);
        txtCoin = root.findViewById(R.id.txtCoin);
        txtCurrentLevel = root.findViewById(R.id.txtCurrentLevel);
        txtNextLevel = root.findViewById(R.id.txtNextLevel);
        txtName = root.findViewById(R.id.txtName);
        txtPublicChat = root.findViewById(R.id.txtPublicChat);
        txtTwoPlayerCount = root.findViewById(R.id.txtTwoPlayerCount);
        final TextView txtMessage = root.findViewById(R.id.txtMessage);
        final TextView txtContactNotification = root.findViewById(R.id.txtContactNotification);
        userTypeAnim = root.findViewById(R.id.userTypeAnim);
        prgLevel = root.findViewById(R.id.prgLevel);
        imgAvatar = root.findViewById(R.id.imgAvatar);
        ImageView imgFree = root.findViewById(R.id.imgFree);
        FloatingActionButton fabLingo, fabHelp, fabChart, fabSupport, fabRanking, fabShop, fabContact, fabAchievement, fabPublicChat;
        fabRanking = root.findViewById(R.id.fabRanking);
        fabShop = root.findViewById(R.id.fabShop);
        fabPublicChat = root.findViewById(R.id.fabPublicChat);
        fabChart = root.findViewById(R.id.fabChart);
        fabSupport = root.findViewById(R.id.fabSupport);
        fabAchievement = root.findViewById(R.id.fabAchievement);
        fabContact = root.findViewById(R.id.fabContact);
        fabHelp = root.findViewById(R.id.fabHelp);
        fabLingo = root.findViewById(R.id.fabLingo);
        CardView crdWordLevel, crdGrammar, crdMusic, crdRecords, crdTournament, crdMessage, crdContactNotification,
                crdEducation, crdTwoPlayer, crdTalkingLevel, crdGroupGame;
        crdWordLevel = root.findViewById(R.id.crdWordLevel);
        crdTalkingLevel = root.findViewById(R.id.crdTalkingLevel);
        crdGrammar = root.findViewById(R.id.crdGrammar);
        crdRecords = root.findViewById(R.id.crdRecords);
        crdMusic = root.findViewById(R.id.crdMusic);
        crdTwoPlayer = root.findViewById(R.id.crdTwoPlayer);
        crdEducation = root.findViewById(R.id.crdEducation);
        crdTournament = root.findViewById(R.id.crdTournament);
        crdGroupGame = root.findViewById(R.id.crdGroupGame);
        crdMessage = root.findViewById(R.id.crdMessage);
        crdContactNotification = root.findViewById(R.id.crdContactNotification);
        crdPublicChat = root.findViewById(R.id.crdPublicChat);
        crdTwoPlayerCount = root.findViewById(R.id.crdTwoPlayerCount);
        //Badge Menu
        badgeMenu = navigation.getOrCreateBadge(R.id.navigation_menu);
        badgeMenu.setVisible(true);
        badgeMenu.setVerticalOffset(globalFunc.dpToPx(getActivity(), 3));
        badgeMenu.setNumber(Globals.user.getSupport_chat_count() + Globals.user.getFriend_request_count() + Globals.user.getUser_chat_count());
        badgeMenu.setBackgroundColor(getResources().getColor(R.color.red_500));
        if (Globals.user.getSupport_chat_count() > 0 || Globals.user.getUser_chat_count() > 0 ||
                Globals.user.getFriend_request_count() > 0) {
            badgeMenu.setVisible(true);
            badgeMenu.setNumber(Globals.user.getSupport_chat_count() + Globals.user.getFriend_request_count() + Globals.user.getUser_chat_count());
        }
        else {
            badgeMenu.setNumber(0);
            badgeMenu.setVisible(false);
        }

        //Badge Notification
        badgeNotification = navigation.getOrCreateBadge(R.id.navigation_notification);
        badgeNotification.setVerticalOffset(globalFunc.dpToPx(getActivity(), 3));
        badgeNotification.setNumber(Globals.user_notifications_count);
        badgeNotification.setBackgroundColor(getResources().getColor(R.color.red_500));
        if (Globals.user_notifications_count > 0) {
            badgeNotification.setVisible(true);
            badgeNotification.setNumber(Globals.user_notifications_count);
        }
        else {
            badgeNotification.setNumber(0);
            badgeNotification.setVisible(false);
        }

        // Tapping the dimmed area closes the menu. The icon reset duplicates what onStateChanged
        // does, so the icon is right even before the state callback fires.
        scrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_HIDDEN);
                navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_up);
            }
        });
        bottomSheetBehaviorMenu.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The scrim shows in every state except hidden, including while dragging and
                // collapsed, so touches outside the open sheet land on it.
                scrim.setVisibility(newState == BottomSheetBehavior.STATE_HIDDEN ? View.GONE : View.VISIBLE);
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_up);
                } else {
                    navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_down);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Warning: this may be called with a negative offset
                // The alpha of the scrim view
                final float alpha = 0.3f;
                // Maps slideOffset from -1..1 to 0..1, scales it by 0.3, then interpolates 0..255.
                // Expanded (1) gives 1, then 0.3, then 76.5, which Math.round turns into 77.
                // Collapsed (0) gives 0.5, then 0.15, then 38. Hidden (-1) gives 0, a fully clear
                // scrim.
                double alphaAmount = MathUtils.lerp(0f, 255f, alpha * convertToPercentage(slideOffset, -1f, 1f));
                int offsetAlpha = (int) Math.round(alphaAmount);
                // Color.red(Color.BLACK) is 0, so all three channels are 0 and only the alpha
                // computed above changes.
                @ColorInt
                int color = Color.argb(
                        offsetAlpha,
                        Color.red(Color.BLACK),
                        Color.red(Color.BLACK),
                        Color.red(Color.BLACK));
                scrim.setBackgroundColor(color);
            }

            // Maps a value from the range min..max into the range 0 to 1.
            private float convertToPercentage(float value, float min, float max) {
                return (value - min) / (max - min);
            }
        });
        // Hidden dialog opened on the seventh tap: sets the stored user id and online status
        txtDiamond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The counter is checked before it is incremented, so taps one to seven see 0 to 6
                // and the dialog opens on the seventh. The count then runs past 6, so more taps do
                // nothing until the 7 s reset.
                if (sevenPressedOnce == 6) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // The title reflects the stored "online status app" flag, which defaults to
                    // true.
                    if (Globals.settingsPreference.getBoolean("online status app", true))
                        builder.setTitle("خطا 1");
                    else
                        builder.setTitle("خطا 0");
                    final EditText input = new EditText(getActivity());
                    input.setGravity(Gravity.TOP | Gravity.LEFT);
                    // A numeric keyboard limits typed input to digits.
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    input.setTypeface(Globals.fontVazir);
                    builder.setView(input);
                    builder.setCancelable(false);
                    builder.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty input cancels. Input of five characters or fewer is ignored
                            // and the button still closes the dialog. Longer input is split: the
                            // first digit is the type, characters 1 to 4 are skipped, and the rest
                            // is the user id. Example: "1000042" gives type 1 and id "42".
                            if (!input.getText().toString().equals("")) {
                                if (input.getText().toString().length() > 5) {
                                    int type = Integer.parseInt(input.getText().toString().substring(0, 1));
                                    String userId = input.getText().toString().substring(5);
                                    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                                    editor.putLong("user id", Long.parseLong(userId));
                                    // Every accepted entry also resets "words level book" to 1,
                                    // whatever the type digit is.
                                    editor.putLong("words level book", 1);
                                    // Type 0 stores offline and tells the server, type 1 stores
                                    // online, and any other digit changes only the id and book
                                    // level.
                                    if (type == 0) {
                                        editor.putBoolean("online status app", false);
                                        Call<Result> online = Globals.apiInterface.setUserOnline(Globals.user.user_id, 0, "game_4000");
                                        online.enqueue(new Callback<Result>() {
                                            // The same callback object serves every attempt, so
                                            // retryCount persists. Failures at counts 0, 1 and 2
                                            // retry, and the fourth failure stops, which makes
                                            // four attempts at most. A response of any kind is
                                            // ignored.
                                            private int retryCount = 0;
                                            private static final int TOTAL_RETRIES = 3;

                                            @Override
                                            public void onResponse(Call<Result> call, Response<Result> response) {
                                            }

                                            @Override
                                            public void onFailure(Call<Result> call, Throwable t) {
                                                if (retryCount++ < TOTAL_RETRIES)
                                                    retry();
                                            }

                                            private void retry() {
                                                // A Retrofit Call can be enqueued only once, so each
                                                // retry enqueues a fresh clone of the original
                                                // request.
                                                online.clone().enqueue(this);
                                            }
                                        });
                                    } else if (type == 1) {
                                        editor.putBoolean("online status app", true);
                                    }
                                    editor.apply();
                                }
                            } else
                                dialog.cancel();
                        }
                    });
                    builder.setNegativeButton("لغو", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button buttonPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                            Button buttonNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                            buttonPositive.setTypeface(Globals.fontVazir);
                            buttonNegative.setTypeface(Globals.fontVazir);
                        }
                    });
                    dialog.show();
                }
                sevenPressedOnce++;
                // Each tap schedules its own reset, so a pending reset from an earlier tap can
                // zero the count partway through a later run.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        sevenPressedOnce = 0;
                    }
                }, 7000);
            }

        });
        // The swing starts from a global-layout callback, so imgFree has been measured before the
        // center pivot and infinite 5000 ms loop are applied.
        imgFree.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                YoYo.with(Techniques.Swing)
                        .duration(5000)
                        .repeat(YoYo.INFINITE)
                        .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(imgFree);
            }
        });
        // The text fields are filled from the in-memory Globals.user. onActivityResult rewrites
        // the same fields when child screens report changes.
        txtDiamond.setText("" + Globals.user.diamond);
        txtCoin.setText("" + Globals.user.getCoin());
        txtName.setText(Globals.user.getName() + " " + Globals.user.getFamily());
        globalFunc.setUserLevel(txtCurrentLevel, txtNextLevel, prgLevel, Globals.user.getPoints());
        // The avatar loads only for a non-empty URL, resized to fit 250 by 250 inside its bounds.
        // The same drawable serves as placeholder and error image, so a failed load looks like a
        // pending one.
        if (!Globals.user.profile_image.equals("")) {
            Picasso.get().load(Globals.user.profile_image)
                    .error(R.drawable.loading_user_image)
                    .resize(250, 250).centerInside()
                    .placeholder(R.drawable.loading_user_image)
                    .into(imgAvatar);
        }
        // The card is considered only if one of the three main counts is positive and at least one
        // of their preferences is on (default true). The admin count alone never opens this gate
        // and is added only when its preference is on (default false). Example: counts 60, 50 and
        // 0 with default preferences sum to 110 and show "99+".
        if (Globals.user.getPublic_chat_count() > 0 || Globals.user.getPublic_chat_en_count() > 0 ||
                Globals.user.getPublic_chat_edu_count() > 0) {
            if(Globals.settingsPreference.getBoolean("public chat badge enable", true) ||
                    Globals.settingsPreference.getBoolean("public chat en badge enable", true) ||
                    Globals.settingsPreference.getBoolean("public chat edu badge enable", true)) {
                crdPublicChat.setVisibility(View.VISIBLE);
                long allCountPublicChat = 0;
                if (Globals.settingsPreference.getBoolean("public chat badge enable", true))
                    allCountPublicChat += Globals.user.getPublic_chat_count();
                if (Globals.settingsPreference.getBoolean("public chat en badge enable", true))
                    allCountPublicChat += Globals.user.getPublic_chat_en_count();
                if (Globals.settingsPreference.getBoolean("public chat edu badge enable", true))
                    allCountPublicChat += Globals.user.getPublic_chat_edu_count();
                if (Globals.settingsPreference.getBoolean("public chat admin badge enable", false))
                    allCountPublicChat += Globals.user.getPublic_chat_admin_count();
                if (allCountPublicChat > 99) {
                    txtPublicChat.setText("99+");
                    // The smaller text size lets the three-character overflow label fit the badge
                    // card.
                    txtPublicChat.setTextSize(10);
                } else if (allCountPublicChat > 0)
                    txtPublicChat.setText("" + allCountPublicChat);
                else
                    crdPublicChat.setVisibility(View.GONE);
            }
        }
        // The card is only ever shown here. With zero turns it keeps whatever visibility the
        // layout gives it.
        if (Globals.user.getTwo_player_turn_count() > 0) {
            crdTwoPlayerCount.setVisibility(View.VISIBLE);
            txtTwoPlayerCount.setText("" + Globals.user.getTwo_player_turn_count());
        }
        // Picks the Lottie file by user type 0 to 3. Any other value leaves the view's current
        // animation. cancelAnimation then stops playback, so the composition sits on a still
        // frame.
        switch (Globals.user.getUser_type()) {
            case 0:
                userTypeAnim.setAnimation(R.raw.premium_none);
                break;
            case 1:
                userTypeAnim.setAnimation(R.raw.premium_bronze);
                break;
            case 2:
                userTypeAnim.setAnimation(R.raw.premium_silver);
                break;
            case 3:
                userTypeAnim.setAnimation(R.raw.premium_gold);
                break;
        }
        userTypeAnim.cancelAnimation();
        userTypeAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.playGameSound(getActivity());
                final Intent intent = new Intent(getActivity(), PremiumActivity.class);
                // PREMIUM_RESULT makes onActivityResult reselect this animation once the premium
                // screen returns RESULT_OK.
                startActivityForResult(intent, Globals.PREMIUM_RESULT);
            }
        });
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.navigation_challenge:
                        globalFunc.playGameSound(getActivity());
                        // Popping up to navStartFragment inclusive removes this screen from the
                        // back stack, so back from challenges does not return here. Single-top
                        // avoids stacking a second copy.
                        NavOptions options = new NavOptions.Builder()
                                .setPopUpTo(R.id.navStartFragment, true)
                                .setLaunchSingleTop(true)
                                .build();
                        navController.navigate(R.id.navChallengesFragment, null, options);
                        break;

                    case R.id.navigation_menu:
                        // Count cards are made visible and updated before the sheet toggles, but
                        // never hidden here, so a card stays up after its count drops to zero.
                        if (Globals.user.getSupport_chat_count() > 0) {
                            crdMessage.setVisibility(View.VISIBLE);
                            txtMessage.setText(String.valueOf(Globals.user.getSupport_chat_count()));
                        }
                        if (Globals.user.getUser_chat_count() > 0 || Globals.user.getFriend_request_count() > 0) {
                            crdContactNotification.setVisibility(View.VISIBLE);
                            txtContactNotification.setText(String.valueOf(Globals.user.getFriend_request_count() + Globals.user.getUser_chat_count()));
                        }
                        // Any state other than expanded, whether hidden or collapsed, is treated
                        // as closed and expands the sheet.
                        if (bottomSheetBehaviorMenu.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_HIDDEN);
                            navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_up);
                        } else {
                            navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_down);
                            bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                        break;

                    case R.id.navigation_notification:
                        globalFunc.playGameSound(getActivity());
                        final Intent notificationIntent = new Intent(getActivity(), NotificationsActivity.class);
                        startActivityForResult(notificationIntent, Globals.NOTIFICATION_RESULT);
                        // The badge clears as soon as the screen opens. The global count is zeroed
                        // only when NotificationsActivity returns RESULT_OK, so a later recreation
                        // can show the badge again.
                        badgeNotification.setNumber(0);
                        badgeNotification.setVisible(false);
                        break;

                    case R.id.navigation_setting:
                        globalFunc.playGameSound(getActivity());
                        globalFunc.SettingDialog(getActivity());
                        break;

                    case R.id.navigation_exit:
                        // With the "exit app" preference set, the exit tab finishes at once, with
                        // no double-press step like the back handler has. Otherwise it shows the
                        // same dialog the back handler builds.
                        if (Globals.settingsPreference.getBoolean("exit app", false)) {
                            getActivity().finish();
                        } else {
                            // custom dialog
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_exit);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            final MaterialRippleLayout rplYes = dialog.findViewById(R.id.rplYes);
                            final MaterialRippleLayout rplNo = dialog.findViewById(R.id.rplNo);
                            final MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);
                            final CheckBox chk = dialog.findViewById(R.id.chk);
                            final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
                            globalFunc.FillCustomGradient(rplNo, getResources().getColor(R.color.ok_button_gradient_1), getResources().getColor(R.color.ok_button_gradient_1));
                            globalFunc.FillCustomGradient(rplYes, getResources().getColor(R.color.replay_button_gradient_1), getResources().getColor(R.color.replay_button_gradient_1));
                            chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                                    editor.putBoolean("exit app", isChecked);
                                    editor.apply();

                                }
                            });
                            ratingBar.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (event.getAction() == MotionEvent.ACTION_UP)
                                        openStoreReview();
                                    return false;
                                }
                            });
                            rplNo.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            rplYes.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    dialog.dismiss();
                                    getActivity().finish();
                                }
                            });
                            rplClose.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        }
                        break;
                }
                // Returning true marks the tapped item as selected for every branch, including the
                // menu toggle and the dialogs.
                return true;
            }
        });
        fabLingo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.playGameSound(getActivity());
                // About sheet. design_bottom_sheet is the Material container inside
                // BottomSheetDialog, and forcing it expanded shows the whole content without a
                // drag.
                View bottomSheetAbout = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_about, null);
                final BottomSheetDialog bottomSheetAboutDialog = new BottomSheetDialog(getActivity());
                bottomSheetAboutDialog.setContentView(bottomSheetAbout);
                BottomSheetBehavior mBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetAboutDialog.findViewById(ir.symebex.zabanbaaz4000.R.id.design_bottom_sheet));
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetAboutDialog.setCancelable(true);
                bottomSheetAboutDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ((View) bottomSheetAbout.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                ImageButton bt_close = bottomSheetAboutDialog.findViewById(R.id.bt_close);
                TextView txtAppVersion = bottomSheetAboutDialog.findViewById(R.id.txtAppVersion);
                RatingBar ratingBar = bottomSheetAboutDialog.findViewById(R.id.ratingBar);
                MaterialRippleLayout rpl_telegram = bottomSheetAboutDialog.findViewById(R.id.rplTelegram);
                MaterialRippleLayout rpl_telegram_public_group = bottomSheetAboutDialog.findViewById(R.id.rplTelegramGp);
                MaterialRippleLayout rpl_eitaa = bottomSheetAboutDialog.findViewById(R.id.rplEitaa);
                MaterialRippleLayout rpl_instagram = bottomSheetAboutDialog.findViewById(R.id.rplInstagram);
                MaterialRippleLayout rpl_site = bottomSheetAboutDialog.findViewById(R.id.rplSite);
                MaterialRippleLayout rpl_dev = bottomSheetAboutDialog.findViewById(R.id.rplPublisher);
                FancyButton btnVersionDetails = bottomSheetAboutDialog.findViewById(R.id.btnVersionDetails);
                bt_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetAboutDialog.dismiss();
                    }
                });
                btnVersionDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        globalFunc.showVersionsDetails(getActivity());
                    }
                });
                String appMarketName;
                // Store label for the version text, picked from Globals.APP_STORE. An unknown
                // value leaves the second line empty.
                switch (Globals.APP_STORE) {
                    case "bazaar":
                        appMarketName = "کافه بازار";
                        break;
                    case "myket":
                        appMarketName = "مایکت";
                        break;
                    case "jhoobin":
                        appMarketName = "چهارخونه";
                        break;
                    case "file":
                        appMarketName = "وب سایت لینگوگیم - درگاه پرداخت : کافه بازار";
                        break;
                    default:
                        appMarketName = "";
                        break;
                }
                // Example: version name "3.1" and code 42 produce the version line with "3.1(42)",
                // then a newline and the store label.
                txtAppVersion.setText("نسخه " + Globals.AppVersionName + "(" + Globals.AppVersionCode + ")" + "\n" + appMarketName);
                ratingBar.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP)
                            openStoreReview();
                        return false;
                    }
                });
                // Each social row opens its link with a plain ACTION_VIEW intent, letting the
                // system pick the handling app.
                rpl_telegram.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) throws IOException {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_channel"));
                        startActivity(browserIntent);
                    }
                });
                rpl_telegram_public_group.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) throws IOException {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/sample_channel_gp"));
                        startActivity(browserIntent);
                    }
                });
                rpl_eitaa.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) throws IOException {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eitaa.com/sample_channel"));
                        startActivity(browserIntent);
                    }
                });
                rpl_instagram.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) throws IOException {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sample_channel"));
                        startActivity(browserIntent);
                    }
                });
                rpl_site.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) throws IOException {
                        // CATEGORY_BROWSABLE limits the handlers to browsers and apps that accept
                        // links.
                        Intent webIntent = new Intent();
                        webIntent.setAction(Intent.ACTION_VIEW);
                        webIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        webIntent.setData(Uri.parse("http://app-site.example"));
                        startActivity(webIntent);
                    }
                });
                rpl_dev.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) throws IOException {
                        // Opens the publisher page in the store app matching Globals.APP_STORE,
                        // with "file" builds routed like "bazaar". Only the "jhoobin" branch tells
                        // the user when the store app is missing, and any other store value does
                        // nothing.
                        switch (Globals.APP_STORE) {
                            case "myket":
                                try {
                                    Intent intentMyket = new Intent(Intent.ACTION_VIEW);
                                    intentMyket.setData(Uri.parse("myket://developer/" + getActivity().getPackageName()));
                                    startActivity(intentMyket);
                                } catch (ActivityNotFoundException e) {
                                    // store app is not installed
                                }
                                break;
                            case "bazaar":
                            case "file":
                                try {
                                    Intent intentBazaar = new Intent(Intent.ACTION_VIEW);
                                    intentBazaar.setData(Uri.parse("bazaar://collection?slug=by_author&aid=sample_dev"));
                                    // Restricting the intent to one package makes startActivity
                                    // throw ActivityNotFoundException when that app is absent,
                                    // which the catch turns into a silent no-op.
                                    intentBazaar.setPackage("com.farsitel.bazaar");
                                    startActivity(intentBazaar);
                                } catch (ActivityNotFoundException e) {
                                    // store app is not installed
                                }
                                break;
                            case "jhoobin":
                                try {
                                    final Intent jhoobinIntent = new Intent("android.intent.action.VIEW");
                                    jhoobinIntent.setData(Uri.parse("jhoobin://collection?type=APP&id=101510"));
                                    startActivity(jhoobinIntent);
                                } catch (ActivityNotFoundException e) {
                                    FancyToast.makeText(getActivity(), "اپلیکیشن چهارونه در تلفن همراه شما نصب نیست!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                }
                                break;
                        }
                    }
                });
                bottomSheetAboutDialog.show();
                // The menu sheet is hidden after the about sheet is shown, so closing the about
                // sheet lands on the plain home screen.
                bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_HIDDEN);
                navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_up);
            }
        });
        fabSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), SupportChatActivity.class);
                // SUPPORT_CHAT_RESULT makes onActivityResult zero the support count and recompute
                // the menu badge.
                startActivityForResult(intent, Globals.SUPPORT_CHAT_RESULT);
                bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_HIDDEN);
                navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_up);
            }
        });
        fabContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), ContactActivity.class);
                // USER_CHAT_RESULT makes onActivityResult zero only the friend request count and
                // recompute the menu badge.
                startActivityForResult(intent, Globals.USER_CHAT_RESULT);
                bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_HIDDEN);
                navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_up);
            }
        });
        fabAchievement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), AchievementActivity.class);
                // START_RESULT makes a RESULT_OK return refresh coins, diamonds, level and premium
                // animation.
                startActivityForResult(intent, Globals.START_RESULT);
                bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_HIDDEN);
                navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_up);
            }
        });
        fabChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), WordChartActivity.class);
                startActivityForResult(intent, Globals.START_RESULT);
                bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_HIDDEN);
                navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_up);
            }
        });
        fabHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.playGameSound(getActivity());
                // Opens the help page in a Custom Tab tinted with grey_1, keeping the user inside
                // the app's task.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.grey_1));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://app-site.example/english-app/language-learning-game"));
                bottomSheetBehaviorMenu.setState(BottomSheetBehavior.STATE_HIDDEN);
                navigation.getMenu().findItem(R.id.navigation_menu).setIcon(R.drawable.ic_chevron_thin_up);
            }
        });
        // Each game card shrinks to 89% while pressed. OnSingleClickListener handles the click
        // itself.
        PushDownAnim
                .setPushDownAnimTo(crdTalkingLevel)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        globalFunc.playGameSound(getActivity());
                        navController.navigate(R.id.action_navStartFragment_to_navTalkingCategoryFragment, null);
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);

        PushDownAnim
                .setPushDownAnimTo(crdGroupGame)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        globalFunc.playGameSound(getActivity());
                        // This card and the records card only show an informational snackbar and
                        // navigate nowhere.
                        FancySnackBar.make(getActivity(), null, "این بخش به زودی در نسخه های بعدی فعال خواهد شد.", Snackbar.LENGTH_LONG, FancySnackBar.INFO);
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);
        PushDownAnim
                .setPushDownAnimTo(crdRecords)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        globalFunc.playGameSound(getActivity());
                        FancySnackBar.make(getActivity(), null, "این بخش به زودی در نسخه های بعدی فعال خواهد شد.", Snackbar.LENGTH_LONG, FancySnackBar.INFO);
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);
        PushDownAnim
                .setPushDownAnimTo(crdMusic)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        globalFunc.playGameSound(getActivity());
                        // Uses the same pop-up options as the challenge tab, so this screen leaves
                        // the back stack here too.
                        NavOptions options = new NavOptions.Builder()
                                .setPopUpTo(R.id.navStartFragment, true)
                                .setLaunchSingleTop(true)
                                .build();
                        navController.navigate(R.id.navMusicListFragment, null, options);
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);
        PushDownAnim
                .setPushDownAnimTo(crdTournament)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        globalFunc.playGameSound(getActivity());
                        Bundle bundle = new Bundle();
                        // The tournament list receives position 0 in its arguments.
                        bundle.putInt("position", 0);
                        navController.navigate(R.id.action_navStartFragment_to_navTournamentListFragment, bundle);
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);
        fabPublicChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), PublicChatActivity.class);
                // USER_PUBLIC_CHAT_RESULT hides the public chat card and zeroes its counts on a
                // RESULT_OK return.
                startActivityForResult(intent, Globals.USER_PUBLIC_CHAT_RESULT);
            }
        });
        PushDownAnim
                .setPushDownAnimTo(crdWordLevel)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        globalFunc.playGameSound(getActivity());
                        navController.navigate(R.id.action_navStartFragment_to_navMainFragment, null);
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);

        PushDownAnim
                .setPushDownAnimTo(crdGrammar)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        globalFunc.playGameSound(getActivity());
                        navController.navigate(R.id.action_navStartFragment_to_navGrammarFragment, null);
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);

        PushDownAnim
                .setPushDownAnimTo(crdEducation)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        globalFunc.playGameSound(getActivity());
                        Intent intent = new Intent(getActivity(), LibraryActivity.class);
                        startActivityForResult(intent, Globals.EDUCATION_RESULT);
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);
        PushDownAnim
                .setPushDownAnimTo(crdTwoPlayer)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        globalFunc.playGameSound(getActivity());
                        navController.navigate(R.id.action_navStartFragment_to_navTwoPlayerListFragment, null);
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);
        imgFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), FreeCoinDiamondActivity.class);
                // Reuses USER_PROFILE_RESULT, so a RESULT_OK return refreshes the name, coins,
                // diamonds and avatar.
                startActivityForResult(intent, Globals.USER_PROFILE_RESULT);
            }
        });
        fabRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), RankingActivity.class);
                // Started without a result code, so nothing here refreshes when the ranking screen
                // closes.
                intent.putExtra("type", -1);
                startActivity(intent);
            }
        });
        // Both the avatar and the name open the profile under the same request code, so either
        // path refreshes the same views.
        imgAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                startActivityForResult(intent, Globals.USER_PROFILE_RESULT);
            }
        });
        txtName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                startActivityForResult(intent, Globals.USER_PROFILE_RESULT);
            }
        });
        fabShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalFunc.playGameSound(getActivity());
                Intent intent = new Intent(getActivity(), StoreActivity.class);
                startActivityForResult(intent, Globals.START_RESULT);
            }
        });
        // Install-source survey. It shows on each view creation while the user's how_install is 0,
        // and the codes the radio buttons set are -1 and 1 to 16, so none is 0. A successful
        // submit therefore stops it returning while Globals.user keeps that value.
        if (Globals.user.getHow_install() == 0) {
            View bottomSheetAbout = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_how_install, null);
            final BottomSheetDialog bottomSheetAboutDialog = new BottomSheetDialog(getActivity());
            bottomSheetAboutDialog.setContentView(bottomSheetAbout);
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetAboutDialog.findViewById(ir.symebex.zabanbaaz4000.R.id.design_bottom_sheet));
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetAboutDialog.setCancelable(true);
            bottomSheetAboutDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ((View) bottomSheetAbout.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            FancyButton btnOk = bottomSheetAboutDialog.findViewById(R.id.btnOk);
            MaterialRadioButton rdoSearchGooglePlay = bottomSheetAboutDialog.findViewById(R.id.rdoSearchGooglePlay);
            MaterialRadioButton rdoSearchMarket = bottomSheetAboutDialog.findViewById(R.id.rdoSearchMarket);
            MaterialRadioButton rdoSuggestionMarket = bottomSheetAboutDialog.findViewById(R.id.rdoSuggestionMarket);
            MaterialRadioButton rdoAdsMarket = bottomSheetAboutDialog.findViewById(R.id.rdoAdsMarket);
            MaterialRadioButton rdoCategoryMarket = bottomSheetAboutDialog.findViewById(R.id.rdoCategoryMarket);
            MaterialRadioButton rdoSearchOtherMarket = bottomSheetAboutDialog.findViewById(R.id.rdoSearchOtherMarket);
            MaterialRadioButton rdoOtherMarket = bottomSheetAboutDialog.findViewById(R.id.rdoOtherMarket);
            MaterialRadioButton rdoFriends = bottomSheetAboutDialog.findViewById(R.id.rdoFriends);
            MaterialRadioButton rdoTeacher = bottomSheetAboutDialog.findViewById(R.id.rdoTeacher);
            MaterialRadioButton rdoTelegramMe = bottomSheetAboutDialog.findViewById(R.id.rdoTelegramMe);
            MaterialRadioButton rdoTelegram = bottomSheetAboutDialog.findViewById(R.id.rdoTelegram);
            MaterialRadioButton rdoInstagramMe = bottomSheetAboutDialog.findViewById(R.id.rdoInstagramMe);
            MaterialRadioButton rdoInstagram = bottomSheetAboutDialog.findViewById(R.id.rdoInstagram);
            MaterialRadioButton rdoSearchInternet = bottomSheetAboutDialog.findViewById(R.id.rdoSearchInternet);
            MaterialRadioButton rdoAdsInternet = bottomSheetAboutDialog.findViewById(R.id.rdoAdsInternet);
            MaterialRadioButton rdoAdsApplication = bottomSheetAboutDialog.findViewById(R.id.rdoAdsApplication);
            MaterialRadioButton rdoOther = bottomSheetAboutDialog.findViewById(R.id.rdoOther);

            String appMarketName;
            // Unlike the about sheet, this label maps "file" to the same name as "bazaar", so
            // every market option reads as that store.
            switch (Globals.APP_STORE) {
                case "bazaar":
                case "file":
                    appMarketName = "کافه بازار";
                    break;
                case "myket":
                    appMarketName = "مایکت";
                    break;
                case "jhoobin":
                    appMarketName = "چهارخونه";
                    break;
                default:
                    appMarketName = "";
                    break;
            }
            rdoSearchMarket.setText("جستجو از طریق ".concat(appMarketName));
            rdoSuggestionMarket.setText("لیست برنامه های پیشنهادی ".concat(appMarketName));
            rdoAdsMarket.setText("تبلیغات (آگهی) در ".concat(appMarketName));
            rdoCategoryMarket.setText("دسته بندی های ".concat(appMarketName));
            rdoSearchOtherMarket.setText("جستجوی برنامه های مرتبط در ".concat(appMarketName).concat(" (دیدن اتفاقی)"));
            rdoOtherMarket.setText("سایر روش ها در ".concat(appMarketName));

            // Each radio listener acts only on the checked transition, so the code of the last
            // checked button wins. These listeners never check whether the buttons share a group.
            rdoSearchGooglePlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = -1;
                }
            });
            rdoSearchMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 1;
                }
            });
            rdoSuggestionMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 2;
                }
            });
            rdoAdsMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 3;
                }
            });
            rdoCategoryMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 4;
                }
            });
            rdoSearchOtherMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 5;
                }
            });
            rdoOtherMarket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 6;
                }
            });
            rdoFriends.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 7;
                }
            });
            rdoTeacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 8;
                }
            });
            rdoTelegramMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 9;
                }
            });
            rdoTelegram.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 10;
                }
            });
            rdoInstagramMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 11;
                }
            });
            rdoInstagram.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 12;
                }
            });
            rdoSearchInternet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 13;
                }
            });
            rdoAdsInternet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 14;
                }
            });
            rdoAdsApplication.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 15;
                }
            });
            rdoOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b)
                        howInstallSelectItem = 16;
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-cancelable dialog covers the screen while the request runs, so the
                    // user cannot submit again until a response or the final failure dismisses it.
                    final Dialog dialog = new Dialog(requireContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_update_store);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    final Call<Result> howInstall = Globals.apiInterface.setHowInstall(Globals.user.user_id, howInstallSelectItem, "game_4000");
                    // Retrofit delivers Android callbacks on the main thread, so dialog.show()
                    // further down always runs before any callback can dismiss it.
                    howInstall.enqueue(new Callback<Result>() {
                        private int retryCount = 0;
                        private static final int TOTAL_RETRIES = 3;

                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            // Success needs a body whose isError is false. Only then is the local
                            // user updated and the survey sheet closed. An error keeps the sheet
                            // open so the user can resubmit.
                            if (response.body() != null && !response.body().isError()) {
                                FancySnackBar.make(getActivity(), null, "با تشکر از همکاری شما! گزینه انتخابی شما ثبت شد.", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);
                                dialog.dismiss();
                                Globals.user.setHow_install(howInstallSelectItem);
                                bottomSheetAboutDialog.dismiss();
                            } else {
                                // The server's message is shown when a body exists, otherwise a
                                // generic error text.
                                FancyToast.makeText(requireContext(), response.body() != null ? response.body().getMessage() : "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            // Same counting as the online-status call: three retries on clones,
                            // four attempts in all, then an error toast and the dialog closes.
                            if (retryCount++ < TOTAL_RETRIES)
                                retry();
                            else {
                                FancyToast.makeText(requireContext(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                dialog.dismiss();
                            }
                        }

                        void retry() {
                            howInstall.clone().enqueue(this);
                        }
                    });
                    dialog.setCancelable(false);
                    dialog.show();
                }
            });
            // The sheet is cancelable, so the user can dismiss it without answering, and it will
            // show again on the next view creation.
            bottomSheetAboutDialog.show();
        }
        return root;
    }

    /**
     * Each request code is tested separately. Apart from the voice-data check, a branch acts only
     * on RESULT_OK and reads fresh values from Globals.user, which the child screens change.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes every stat shown in the header plus the premium animation, as onCreateView
        // does.
        if (requestCode == Globals.START_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                txtCoin.setText("" + Globals.user.coin);
                txtDiamond.setText("" + Globals.user.diamond);
                globalFunc.setUserLevel(txtCurrentLevel, txtNextLevel, prgLevel, Globals.user.points);
                switch (Globals.user.getUser_type()) {
                    case 0:
                        userTypeAnim.setAnimation(R.raw.premium_none);
                        break;
                    case 1:
                        userTypeAnim.setAnimation(R.raw.premium_bronze);
                        break;
                    case 2:
                        userTypeAnim.setAnimation(R.raw.premium_silver);
                        break;
                    case 3:
                        userTypeAnim.setAnimation(R.raw.premium_gold);
                        break;
                }
                userTypeAnim.cancelAnimation();
            }
        }
        // Updates the name, coins, diamonds and avatar, but not the level bar or the premium
        // animation.
        if (requestCode == Globals.USER_PROFILE_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                txtName.setText(Globals.user.name + " " + Globals.user.family);
                txtCoin.setText("" + Globals.user.coin);
                txtDiamond.setText("" + Globals.user.diamond);
                if (!Globals.user.profile_image.equals("")) {
                    Picasso.get().load(Globals.user.profile_image)
                            .error(R.drawable.loading_user_image).resize(250, 250)
                            .centerInside().placeholder(R.drawable.loading_user_image)
                            .into(imgAvatar);
                }
            }
        }
        if (requestCode == Globals.NOTIFICATION_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the global count is zeroed. The badge was already hidden when the
                // notification tab was tapped.
                Globals.user_notifications_count = 0;
            }
        }
        if (requestCode == Globals.SUPPORT_CHAT_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // Example: support 2, friend requests 1, user chats 0. After zeroing support the
                // badge reads 1. If all three are 0, it hides.
                Globals.user.setSupport_chat_count(0);
                if (Globals.user.getSupport_chat_count() > 0 || Globals.user.getUser_chat_count() > 0 ||
                        Globals.user.getFriend_request_count() > 0) {
                    badgeMenu.setVisible(true);
                    badgeMenu.setNumber(Globals.user.getSupport_chat_count() + Globals.user.getFriend_request_count() + Globals.user.getUser_chat_count());
                }
                else {
                    badgeMenu.setNumber(0);
                    badgeMenu.setVisible(false);
                }
            }
        }
        if (requestCode == Globals.EDUCATION_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                txtCoin.setText("" + Globals.user.coin);
                txtDiamond.setText("" + Globals.user.diamond);
            }
        }
        if (requestCode == Globals.USER_CHAT_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // Only friend requests are zeroed. Example: friend requests 1, user chats 3 still
                // leave a badge reading 3.
                Globals.user.setFriend_request_count(0);
                if (Globals.user.getSupport_chat_count() > 0 || Globals.user.getUser_chat_count() > 0 ||
                        Globals.user.getFriend_request_count() > 0) {
                    badgeMenu.setVisible(true);
                    badgeMenu.setNumber(Globals.user.getSupport_chat_count() + Globals.user.getFriend_request_count() + Globals.user.getUser_chat_count());
                }
                else {
                    badgeMenu.setNumber(0);
                    badgeMenu.setVisible(false);
                }
            }
        }
        if (requestCode == Globals.USER_PUBLIC_CHAT_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // Zeroes the three counts that gate the card in onCreateView. The admin count is
                // left as it is.
                crdPublicChat.setVisibility(View.GONE);
                Globals.user.setPublic_chat_count(0);
                Globals.user.setPublic_chat_en_count(0);
                Globals.user.setPublic_chat_edu_count(0);
            }
        }
        if (requestCode == Globals.PREMIUM_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                switch (Globals.user.getUser_type()) {
                    case 0:
                        userTypeAnim.setAnimation(R.raw.premium_none);
                        break;
                    case 1:
                        userTypeAnim.setAnimation(R.raw.premium_bronze);
                        break;
                    case 2:
                        userTypeAnim.setAnimation(R.raw.premium_silver);
                        break;
                    case 3:
                        userTypeAnim.setAnimation(R.raw.premium_gold);
                        break;
                }
                userTypeAnim.cancelAnimation();
            }
        }
        if (requestCode == Globals.TEXT_TO_SPEECH_RESULT) {
            // Any result other than a passing voice-data check opens the system installer for
            // text-to-speech data.
            if (resultCode != TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                Intent install = new Intent();
                install.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(install);
            }
        }
        // The super call comes last, after this fragment has handled every code, so child
        // fragments still get the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen_view event on every resume. Any exception, including one from an unset
        // analytics instance, is swallowed so analytics never stops the screen.
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "صفحه اصلی");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "صفحه اصلی");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception e) {
            // analytics failures are ignored
        }
    }

    /** Opens this app's review page in the market app it was installed from. */
    private void openStoreReview() {
        // The intent is picked by Globals.APP_STORE, with "file" builds routed like "bazaar". The
        // "bazaar" branch uses ACTION_EDIT and fixes the package, while the others use ACTION_VIEW
        // with the store's own scheme. A missing store app raises ActivityNotFoundException, which
        // is swallowed silently, and an unknown store value does nothing.
        try {
            switch (Globals.APP_STORE) {
                case "myket":
                    Intent intentMyket = new Intent(Intent.ACTION_VIEW);
                    intentMyket.setData(Uri.parse("myket://comment?id=" + getActivity().getPackageName()));
                    startActivity(intentMyket);
                    break;
                case "bazaar":
                case "file":
                    Intent intentBazaar = new Intent(Intent.ACTION_EDIT);
                    intentBazaar.setData(Uri.parse("bazaar://details?id=" + getActivity().getPackageName()));
                    intentBazaar.setPackage("com.farsitel.bazaar");
                    startActivity(intentBazaar);
                    break;
                case "jhoobin":
                    final Intent jhoobinIntent = new Intent("android.intent.action.VIEW");
                    jhoobinIntent.setData(Uri.parse("jhoobin://comment?q=" + getActivity().getPackageName()));
                    startActivity(jhoobinIntent);
                    break;
            }
        } catch (ActivityNotFoundException e) {
            // store app is not installed
        }
    }
}
