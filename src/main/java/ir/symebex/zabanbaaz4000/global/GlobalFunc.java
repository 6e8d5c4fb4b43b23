package ir.symebex.zabanbaaz4000.global;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.ListPopupWindowAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.ViewAnimation;
import ir.symebex.zabanbaaz4000.databinding.DialogMessageBinding;
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.BookData;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingData;
import ir.symebex.zabanbaaz4000.ui.activity.StoreActivity;

import ir.symebex.zabanbaaz4000.databinding.DialogDailyGamePurchaseBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogLevelInfoBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogLevelRejectBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogTimeBarBinding;
import ir.symebex.zabanbaaz4000.model.Level;
import ir.symebex.zabanbaaz4000.retrofit.model.WordModel;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import ir.symebex.zabanbaaz4000.adapter.NotificationHelpSpinnersAdapter;
import ir.symebex.zabanbaaz4000.adapter.UpdateAdapter;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetHelpBinding;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetHelpNotificationBinding;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetSettingBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogVersionDetailsBinding;
import ir.symebex.zabanbaaz4000.model.UpdateApp;
import ir.symebex.zabanbaaz4000.retrofit.classes.NotificationHelp;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.NotificationHelpModel;
import ir.symebex.zabanbaaz4000.classes.medianotification.MediaNotification;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetSubscriptionMusicBinding;
import org.json.JSONArray;
import org.json.JSONException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.Picasso;
import ir.symebex.zabanbaaz4000.adapter.FailedWordListAdapter;
import ir.symebex.zabanbaaz4000.adapter.WordSynAdapter;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetWordReviewBinding;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;
import ir.symebex.zabanbaaz4000.retrofit.classes.WordEducation;
import ir.symebex.zabanbaaz4000.retrofit.model.WordEducationModel;

/**
 * GlobalFunc class: looks, messages, sounds, numbers, cached game data and device checks shared by
 * the screens.
 *
 */
public class GlobalFunc {

    ////////////////////////////////////////////////// Word levels :

    /*
     * A book of W word groups (ten words each) has 14 * W levels, and every group is played in 14
     * of them, from easy to hard as the group gets older: a new group starts with a two-option
     * meaning level and ends with a typed dictation. NavMainFragment reads levels 1 to 64 from the
     * start tables, then repeats the 14-level formula block, and reads its last 71 levels from the
     * end tables. Level 1 is the tutorial (type 0, education).
     *
     * Types: 0 education, 1 meaning, 2 sound, 3 image, 4 dictation (Globals.LEVEL_TYPE_*). For
     * meaning, sound and image levels the option count plus one is the number of answer cards.
     * For dictation levels the option count picks the game: 1 drag with three sections, 2 drag
     * with four sections, 3 guess the letters, 4 type the word.
     *
     * The end tables hold the group numbers of the default book of 360 groups (levelCount 5040).
     */

    /**
     * Option count and type of the 14 positions of a formula block, indexed by the position.
     */
    public final int[] OPTION_COUNT_FORMULA = {4, 3, 3, 2, 2, 1, 1, 4, 3, 3, 2, 2, 1, 1};
    public final int[] LEVEL_TYPE_FORMULA = {4, 4, 2, 4, 3, 4, 2, 1, 3, 1, 2, 1, 3, 1};

    /**
     * Word group, option count and type of levels 1 to 64, indexed by level id - 1.
     */
    public final int[] WORD = {
            1, 1, 1, 1, 2, 1, 2, 1, 2, 3, 1, 2, 3, 1,
            2, 3, 4, 1, 2, 3, 4, 1, 2, 3, 4, 5, 1, 2,
            3, 4, 5, 1, 2, 3, 4, 5, 6, 1, 2, 3, 4, 5,
            6, 1, 2, 3, 4, 5, 6, 7, 1, 2, 3, 4, 5, 6,
            7, 2, 3, 4, 5, 6, 7, 8};
    public final int[] OPTION_COUNT = {
            0, 1, 1, 1, 1, 1, 1, 2, 1, 1, 2, 1, 1, 2,
            2, 1, 1, 2, 2, 1, 1, 3, 2, 2, 1, 1, 3, 2,
            2, 1, 1, 3, 3, 2, 2, 1, 1, 3, 3, 2, 2, 1,
            1, 4, 3, 3, 2, 2, 1, 1, 4, 3, 3, 2, 2, 1,
            1, 4, 3, 3, 2, 2, 1, 1};
    public final int[] LEVEL_TYPE = {
            0, 1, 2, 3, 1, 4, 2, 1, 3, 1, 3, 4, 2, 2,
            1, 3, 1, 4, 3, 4, 2, 1, 2, 1, 3, 1, 2, 4,
            3, 4, 2, 3, 1, 2, 1, 3, 1, 4, 2, 4, 3, 4,
            2, 1, 3, 1, 2, 1, 3, 1, 4, 4, 2, 4, 3, 4,
            2, 1, 3, 1, 2, 1, 3, 1};

    /**
     * Word group, option count and type of the last 71 levels, indexed by level id -
     * maxLevelFormula.
     */
    public final int[] WORD_END = {
            357, 358, 353, 354, 355, 356, 357, 358, 359, 353, 354, 355, 356, 357,
            358, 359, 354, 355, 356, 357, 358, 359, 360, 354, 355, 356, 357, 358,
            359, 360, 355, 356, 357, 358, 359, 360, 355, 356, 357, 358, 359, 360,
            356, 357, 358, 359, 360, 356, 357, 358, 359, 360, 357, 358, 359, 360,
            357, 358, 359, 360, 358, 359, 360, 358, 359, 360, 359, 360, 359, 360,
            360};
    public final int[] OPTION_COUNT_END = {
            1, 1, 4, 3, 3, 2, 2, 1, 1, 4, 3, 3, 2, 2,
            1, 1, 4, 3, 3, 2, 2, 1, 1, 4, 3, 3, 2, 2,
            1, 1, 4, 3, 3, 2, 2, 1, 4, 3, 3, 2, 2, 1,
            4, 3, 3, 2, 2, 4, 3, 3, 2, 2, 4, 3, 3, 2,
            4, 3, 3, 2, 4, 3, 3, 4, 3, 3, 4, 3, 4, 3,
            4};
    public final int[] LEVEL_TYPE_END = {
            4, 2, 1, 3, 1, 2, 1, 3, 1, 4, 4, 2, 4, 3,
            4, 2, 1, 3, 1, 2, 1, 3, 1, 4, 4, 2, 4, 3,
            4, 2, 1, 3, 1, 2, 1, 3, 4, 4, 2, 4, 3, 4,
            1, 3, 1, 2, 1, 4, 4, 2, 4, 3, 1, 3, 1, 2,
            4, 4, 2, 4, 1, 3, 1, 4, 4, 2, 1, 3, 4, 4,
            1};

    ////////////////////////////////////////////////// Talking levels :

    /*
     * Talking game types: 1 en to fa, 2 voice blank, 3 voice, 4 select the English words, 5 fa to
     * en, 6 repeat the voice, 7 English blanks with the meaning, 8 say the sentence (en and fa),
     * 9 select the words of the meaning, 10 type the blanks, 11 say the meaning, 12 type what you
     * hear. A run plays the games in order; game i shows example example_numbers[i] (1-based).
     */

    /**
     * The placement run: nine examples, each in another game. Every right answer raises the placed
     * level by one. The spoken games 6, 8 and 11 take no part: they neither count an answer nor
     * end a run with setTalkingPlacementFinish.
     */
    public final int[] TALKING_LEVEL_EXAMPLE_NUMBER_PLACEMENT = {1, 2, 3, 4, 5, 6, 7, 8, 9};
    public final int[] TALKING_LEVEL_EXAMPLE_GAME_TYPE_PLACEMENT = {1, 5, 7, 4, 9, 2, 3, 10, 12};
    /**
     * The games of level 1: reading games only. Its first game also opens the placement run.
     */
    public final int[] TALKING_LEVEL_EXAMPLE_GAME_TYPE_1 = {1, 5, 7, 4, 9};
    /**
     * The examples and games of levels 1 to 12 of a course (of twelve examples), indexed by level
     * number - 1. Each level plays five examples, going on where the level before stopped; reading
     * games come first, then listening and typing, then speaking.
     */
    public final int[][] TALKING_LEVEL_EXAMPLE_NUMBER = {
            {1, 2, 3, 4, 5}, {6, 7, 8, 9, 10}, {11, 12, 1, 2, 3}, {4, 5, 6, 7, 8},
            {9, 10, 11, 12, 1}, {2, 3, 4, 5, 6}, {7, 8, 9, 10, 11}, {12, 1, 2, 3, 4},
            {5, 6, 7, 8, 9}, {10, 11, 12, 1, 2}, {3, 4, 5, 6, 7}, {8, 9, 10, 11, 12}};
    public final int[][] TALKING_LEVEL_EXAMPLE_GAME_TYPE = {
            TALKING_LEVEL_EXAMPLE_GAME_TYPE_1, {5, 1, 9, 7, 4}, {7, 4, 1, 9, 5}, {3, 7, 4, 9, 10},
            {3, 2, 10, 12, 9}, {2, 3, 10, 12, 4}, {5, 2, 12, 6, 8}, {3, 10, 12, 6, 8},
            {7, 2, 6, 8, 11}, {1, 12, 6, 8, 11}, {5, 10, 6, 8, 11}, {3, 12, 6, 8, 11}};

    /**
     * Private constructor to avoid instantiation
     */
    private GlobalFunc() {
    }

    /**
     * Instance
     * @return GlobalFunc Instance (Singleton)
     */
    public static GlobalFunc getInstance() {
        return GlobalFunc.BillPughHolder.INSTANCE;
    }

    /**
     * Holder of the singleton instance
     *
     */
    public static class BillPughHolder {

        /**
         * GlobalFunc static INSTANCE
         */
        private static final GlobalFunc INSTANCE = new GlobalFunc();
    }

    /**
     * A user level worked out from points, see getUserLevel.
     */
    public static class UserLevel {
        private final int currentLevel;
        private final int levelPoints;
        private final int nextLevelPoints;
        private final boolean topLevel;

        UserLevel(int currentLevel, int levelPoints, int nextLevelPoints, boolean topLevel) {
            this.currentLevel = currentLevel;
            this.levelPoints = levelPoints;
            this.nextLevelPoints = nextLevelPoints;
            this.topLevel = topLevel;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }
    }

    /**
     * Draws text in a typeface. TypefaceSpan(Typeface) needs API 28, so this does the same for
     * older devices.
     */
    private static class FontSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setTypeface(typeface);
        }

        @Override
        public void updateMeasureState(TextPaint textPaint) {
            textPaint.setTypeface(typeface);
        }
    }

    ////////////////////////////////////////////////// Text and looks :

    /**
     * The text in the given typeface, for dialog titles and messages.
     *
     * @param typeface
     * @param text
     * @return SpannableString ✔
     */
    public SpannableString typeface(Typeface typeface, String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new FontSpan(typeface), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * A left to right gradient of the two colours as the view's background.
     *
     * @param view
     * @param startColor
     * @param endColor
     */
    public void FillCustomGradient(View view, int startColor, int endColor) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor}));
    }

    /**
     * A top to bottom gradient of the two colours as the view's background.
     *
     * @param view
     * @param topColor
     * @param bottomColor
     */
    public void FillCustomGradientTopDown(TextView view, int topColor, int bottomColor) {
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor}));
    }

    /**
     * Puts the app font on the tab titles. Call it after the tabs exist (after setupWithViewPager).
     *
     * @param tabLayout
     */
    public void changeTabsFont(TabLayout tabLayout) {
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                View child = tab.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(Globals.fontVazir);
                }
            }
        }
    }

    /**
     * Makes the window full screen.
     *
     * @param window
     */
    public void flagWindow(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Hides the card at once. A card that came in with a fill-after animation is still drawn while
     * that animation is attached, even when it is GONE, so the animation is cleared first.
     *
     * @param cardView
     */
    public void hideFast(CardView cardView) {
        cardView.clearAnimation();
        cardView.setVisibility(View.GONE);
    }

    /**
     * Counts the coin text from one value to another.
     *
     * @param oldValue
     * @param newValue
     * @param textView
     */
    public void coinAnimation(int oldValue, int newValue, final TextView textView) {
        ValueAnimator animator = ValueAnimator.ofInt(oldValue, newValue);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    /**
     * Counts the diamond text from one value to another.
     *
     * @param oldValue
     * @param newValue
     * @param textView
     */
    public void diamondAnimation(final long oldValue, final long newValue, final TextView textView) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long value = oldValue + Math.round((newValue - oldValue) * animation.getAnimatedFraction());
                textView.setText(String.valueOf(value));
            }
        });
        animator.start();
    }

    /**
     * @param context
     * @param dp
     * @return int pixels
     */
    public int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Underlines and bolds every place of word in the text view's text, ignoring case.
     *
     * @param context
     * @param textView
     * @param word
     */
    public void setUnderLineBoldText(Context context, TextView textView, String word) {
        String text = textView.getText().toString();
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toLowerCase();
        String lowerWord = word.toLowerCase();
        int start = lowerText.indexOf(lowerWord);
        while (start >= 0 && lowerWord.length() > 0) {
            int end = start + lowerWord.length();
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerWord, end);
        }
        textView.setText(spannable);
    }

    /**
     * Turns linkText inside the text view's text into an underlined link that opens url.
     *
     * @param context
     * @param textView
     * @param linkText
     * @param url
     */
    public void setUnderLineLinkClick(final Context context, TextView textView, String linkText, final String url) {
        String text = textView.getText().toString();
        int start = text.indexOf(linkText);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(true);
                textPaint.setFakeBoldText(true);
            }
        }, start, start + linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Styles words of a grammar example. Each of bold, underline and colored lists 1-based word
     * positions as its digits, the way talking examples list their blanks: bold 23 makes the
     * second and third words bold, 0 styles nothing. Words are split at spaces.
     *
     * @param context
     * @param bold
     * @param underline
     * @param colored
     * @param textView
     */
    public void setStyleText(Context context, int bold, int underline, int colored, TextView textView) {
        String text = textView.getText().toString();
        SpannableString spannable = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.red_500);
        int start = 0;
        String[] words = text.split(" ");
        for (int i = 0; i < words.length; i++) {
            int end = start + words[i].length();
            if (IsNumberInDigits(bold, i + 1)) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (IsNumberInDigits(underline, i + 1)) {
                spannable.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (IsNumberInDigits(colored, i + 1)) {
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = end + 1;
        }
        textView.setText(spannable);
    }

    /**
     * Expands or collapses a section and turns its arrow. The arrow's rotation is the state: at 0
     * the section is closed.
     *
     * @param btnToggle
     * @param lytContent
     */
    public void toggleSection(ImageButton btnToggle, LinearLayout lytContent) {
        if (btnToggle.getRotation() == 0) {
            btnToggle.animate().setDuration(200).rotation(180);
            ViewAnimation.expand(lytContent, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                }
            });
        } else {
            btnToggle.animate().setDuration(200).rotation(0);
            ViewAnimation.collapse(lytContent);
        }
    }

    ////////////////////////////////////////////////// Messages :

    /**
     * A right-to-left alert with an OK button that only closes it.
     *
     * @param context
     * @param title
     * @param message
     */
    public void showAlert(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(typeface(Globals.fontSamimBold, title));
        builder.setMessage(typeface(Globals.fontSamim, message));
        builder.setCancelable(true);
        builder.setPositiveButton("باشه", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        showRtl(builder.create());
    }

    /**
     * An alert the user can only close with OK, which then leaves the screen. Mode 1 finishes the
     * activity of context; mode 2 goes to destination and drops current from the back stack.
     *
     * @param context
     * @param title
     * @param message
     * @param mode          1 finish the activity, 2 navigate
     * @param navController null in mode 1
     * @param destination   used in mode 2
     * @param current       used in mode 2
     */
    public void showFinishAlert(final Context context, String title, String message, final int mode,
                                final NavController navController, final int destination, final int current) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(typeface(Globals.fontSamimBold, title));
        builder.setMessage(typeface(Globals.fontSamim, message));
        builder.setCancelable(false);
        builder.setPositiveButton("باشه", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (mode == 1) {
                    ((Activity) context).finish();
                } else if (mode == 2) {
                    NavOptions navOptions = new NavOptions.Builder()
                            .setPopUpTo(current, true)
                            .setLaunchSingleTop(true)
                            .build();
                    navController.navigate(destination, null, navOptions);
                }
            }
        });
        showRtl(builder.create());
    }

    /**
     * A message whose button opens the store.
     *
     * @param context
     * @param title
     * @param message
     */
    public void showAlertWithStore(final Context context, String title, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogMessageBinding binding = DialogMessageBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        binding.txtTitle.setText(title);
        binding.txtNote.setText(message);
        binding.lytGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
                context.startActivity(new Intent(context, StoreActivity.class));
            }
        });
        dialog.show();
    }

    /**
     * Shows an alert right to left (API 23 and above) with the app font on its button.
     */
    private void showRtl(AlertDialog alert) {
        if (Build.VERSION.SDK_INT > 22) {
            alert.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                button.setTypeface(Globals.fontVazir);
            }
        });
        alert.show();
    }

    ////////////////////////////////////////////////// Sound and speech :

    /**
     * Plays the plain click sound.
     *
     * @param context
     */
    public void playGameSound(Context context) {
        playSound(context, R.raw.button_click_1);
    }

    /**
     * Plays a game sound by name: button_click_2, button_click_3, button_click_4,
     * show_answer_sound or wrong_sound (the Globals.KEY_* sound names).
     *
     * @param context
     * @param sound
     */
    public void playGameSound(Context context, String sound) {
        switch (sound) {
            case Globals.KEY_BUTTON_CLICK_2:
                playSound(context, R.raw.button_click_2);
                break;
            case Globals.KEY_BUTTON_CLICK_3:
                playSound(context, R.raw.button_click_3);
                break;
            case Globals.KEY_BUTTON_CLICK_4:
                playSound(context, R.raw.button_click_4);
                break;
            case Globals.KEY_SHOW_ANSWER_SOUND:
                playSound(context, R.raw.show_answer_sound);
                break;
            case Globals.KEY_WRONG_SOUND:
                playSound(context, R.raw.wrong_sound);
                break;
            default:
                playSound(context, R.raw.button_click_1);
                break;
        }
    }

    /**
     * Plays a raw sound at the "app sound volume" setting (a float, 0.9 by default), unless the
     * "game sound" setting is off. A new sound stops the one still playing.
     */
    private void playSound(Context context, int soundRes) {
        if (!Globals.settingsPreference.getBoolean(Globals.KEY_GAME_SOUND, true)) {
            return;
        }
        if (Globals.mp != null) {
            Globals.mp.release();
            Globals.mp = null;
        }
        // create returns null when the sound cannot be prepared.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, soundRes);
        if (mediaPlayer == null) {
            return;
        }
        float volume = Globals.settingsPreference.getFloat(Globals.KEY_APP_SOUND_PARAM_VOLUME, 0.9f);
        mediaPlayer.setVolume(volume, volume);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
                if (Globals.mp == player) {
                    Globals.mp = null;
                }
            }
        });
        Globals.mp = mediaPlayer;
        mediaPlayer.start();
    }

    /**
     * Speaks English text through Globals.tts at the "text to speech volume" setting, dropping
     * anything still being spoken.
     *
     * @param text
     */
    public void textToSpeech(String text) {
        Bundle params = new Bundle();
        float volume = Float.parseFloat(Globals.settingsPreference.getString(Globals.KEY_TTS_PARAM_VOLUME, "0.9"));
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        Globals.tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, null);
    }

    ////////////////////////////////////////////////// Numbers :

    /**
     * The digits of number from the highest place down: 315 gives 3, 1, 5. 0 gives none.
     *
     * @param number
     * @return LinkedList<Integer>
     */
    public LinkedList<Integer> getNumberDigits(int number) {
        LinkedList<Integer> digits = new LinkedList<>();
        while (number > 0) {
            digits.addFirst(number % 10);
            number = number / 10;
        }
        return digits;
    }

    /**
     * Whether digit is one of the digits of number: IsNumberInDigits(315, 1) is true.
     *
     * @param number
     * @param digit
     * @return boolean
     */
    public boolean IsNumberInDigits(int number, int digit) {
        return getNumberDigits(number).contains(digit);
    }

    /**
     * A whole number written with thousands separators: "1500000" gives "1,500,000".
     *
     * @param number
     * @return String
     */
    public String ThousandSeparator(String number) {
        DecimalFormat format = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(Long.parseLong(number.trim()));
    }

    /**
     * @param value 1 for true
     * @return boolean
     */
    public boolean convertIntToBoolean(int value) {
        return value == 1;
    }

    /**
     * @param value
     * @return int 1 for true, 0 for false
     */
    public int convertBooleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * @param items
     * @param value
     * @return boolean whether value is in items
     */
    public boolean inArray(ArrayList<Long> items, long value) {
        return items.contains(value);
    }

    ////////////////////////////////////////////////// Level and cached data :

    /**
     * The level thresholds Splash caches under "user_level_points": a JSON string holding a JSON
     * array of ascending points that starts with 0, such as "[0,100,250]".
     *
     * @return int[]
     */
    public int[] getUserLevelPoints() {
        Gson gson = new Gson();
        String points = gson.fromJson(Globals.settingsPreference.getString(Globals.KEY_USER_LEVEL_POINTS, "\"[]\""), String.class);
        return gson.fromJson(points, int[].class);
    }

    /**
     * The level for points, worked out like the profile screens do: below the first threshold
     * greater than points, the level is that threshold's index minus one, so with {0, 100, 250}
     * 150 points is level 1. Points at or above the last threshold are the top level, which is the
     * number of thresholds.
     *
     * @param points
     * @return UserLevel
     */
    public UserLevel getUserLevel(int points) {
        int[] userPoints = getUserLevelPoints();
        for (int i = 0; i < userPoints.length; i++) {
            if (points < userPoints[i]) {
                return new UserLevel(i - 1, userPoints[i - 1], userPoints[i], false);
            }
        }
        return new UserLevel(userPoints.length, 0, 0, true);
    }

    /**
     * Shows the current and next level of points and the progress from the current level's
     * threshold to the next one. At the top level the bar is empty.
     *
     * @param currentLevel
     * @param nextLevel
     * @param prgLevel
     * @param points
     */
    public void setUserLevel(TextView currentLevel, TextView nextLevel, ProgressBar prgLevel, int points) {
        UserLevel userLevel = getUserLevel(points);
        currentLevel.setText("" + userLevel.currentLevel);
        nextLevel.setText("" + (userLevel.currentLevel + 1));
        if (userLevel.topLevel) {
            prgLevel.setMax(125);
            prgLevel.setProgress(0);
        } else {
            prgLevel.setMax(userLevel.nextLevelPoints - userLevel.levelPoints);
            prgLevel.setProgress(points - userLevel.levelPoints);
        }
    }

    /**
     * The start notes Splash caches from the server, or null when none were cached.
     *
     * @return List<String>
     */
    public List<String> getStartNotes() {
        return new Gson().fromJson(Globals.settingsPreference.getString(Globals.KEY_START_NOTES, null),
                new TypeToken<List<String>>() {}.getType());
    }

    /**
     * The prices of a book Splash caches from the server. A book without cached data gets all
     * counters 0.
     *
     * @param book
     * @return BookData
     */
    public BookData getBookGameData(long book) {
        List<BookData> books = new Gson().fromJson(Globals.settingsPreference.getString(Globals.KEY_BOOKS_DATA, "[]"),
                new TypeToken<List<BookData>>() {}.getType());
        for (BookData bookData : books) {
            if (bookData.getBook_id() == book) {
                return bookData;
            }
        }
        return new BookData(book);
    }

    /**
     * The prices of a talking category Splash caches from the server. A category without cached
     * data gets all counters 0.
     *
     * @param talking_category
     * @return TalkingData
     */
    public TalkingData getTalkingGameData(long talking_category) {
        List<TalkingData> talkings = new Gson().fromJson(Globals.settingsPreference.getString(Globals.KEY_TALKING_DATA, "[]"),
                new TypeToken<List<TalkingData>>() {}.getType());
        for (TalkingData talkingData : talkings) {
            if (talkingData.getTalking_category_id() == talking_category) {
                return talkingData;
            }
        }
        return new TalkingData(talking_category);
    }

    ////////////////////////////////////////////////// List popups :

    /**
     * A modal popup listing items under anchor. width is in pixels; the caller sets the click
     * listener and shows it.
     *
     * @param context
     * @param anchor
     * @param width
     * @param items
     * @return ListPopupWindow
     */
    public ListPopupWindow createListPopupWindow(Context context, View anchor, int width, List<ListPopupItem> items) {
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.theme_background_card)));
        popup.setAnchorView(anchor);
        popup.setWidth(width);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAdapter(new ListPopupWindowAdapter(items));
        popup.setModal(true);
        return popup;
    }

    ////////////////////////////////////////////////// Device checks :

    /**
     * The device's first publicly routable address (not loopback, link-local or private), or ""
     * when it has none, as behind a home router. Read from the interfaces, so it needs no network
     * call and works on the main thread.
     *
     * @return String
     */
    public String getPublicIPAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()
                            && !address.isSiteLocalAddress() && !address.isAnyLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whether the app runs on an emulator, from the build properties emulators report.
     *
     * @return boolean
     */
    public boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Whether the app runs as a clone: in a dual-app user (999), or inside another app's data
     * folder, which puts that app's package name before ours in the files path.
     *
     * @param context
     * @return boolean
     */
    public boolean checkAppCloning(Context context) {
        String path = context.getFilesDir().getPath();
        if (path.contains(File.separator + "999" + File.separator)) {
            return true;
        }
        int packageStart = path.indexOf(context.getPackageName());
        return packageStart > 0 && path.substring(0, packageStart).contains(".");
    }

    /**
     * Whether a VPN network is up.
     *
     * @param context
     * @return boolean
     */
    public boolean vpnActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the storage permission for the music folder is still MISSING: true means it must be
     * requested first. From API 33 the permission is READ_MEDIA_AUDIO, before it
     * WRITE_EXTERNAL_STORAGE.
     *
     * @param context
     * @return boolean
     */
    public boolean checkStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, storagePermission()) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the storage permission; the answer comes to the activity's
     * onRequestPermissionsResult with requestCode. context must be an Activity.
     *
     * @param context
     * @param requestCode
     */
    public void requestStoragePermission(Context context, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{storagePermission()}, requestCode);
    }

    private String storagePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_AUDIO;
        }
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    ////////////////////////////////////////////////// Home: settings and version details :

    /**
     * What each version changed, newest first (UpdateApp JSON), for showVersionsDetails.
     */
    private static final String VERSIONS = "[{\"code\": 103, \"version\": \"11.4.3\", \"description\": "
            + "\"راهنمای دریافت نشدن اعلان ها برای هر گوشی در تنظیمات، تنظیم سرعت صدای مکالمه و رفع اشکال.\"}]";

    /**
     * The settings sheet. Every control stores the setting that the screens read: theme, speech
     * accent and voice, volumes, animations, word education, chat badges and notifications. The
     * friend notification switch is kept on the server.
     *
     * @param context
     */
    public void SettingDialog(final Context context) {
        final BottomSheetSettingBinding binding = BottomSheetSettingBinding.inflate(LayoutInflater.from(context));
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        binding.btClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        // 0 system, 1 light, 2 dark, as MyApp applies it at start.
        bindChoices(Globals.KEY_THEME_MODE, new CompoundButton[]{binding.rdoSystem, binding.rdoLight, binding.rdoDark}, new Runnable() {
            @Override
            public void run() {
                int[] modes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES};
                AppCompatDelegate.setDefaultNightMode(modes[Globals.settingsPreference.getInt(Globals.KEY_THEME_MODE, 0)]);
            }
        });
        // 0 US, 1 UK English.
        bindChoices(Globals.KEY_TTS_LANGUAGE_LOCAL, new CompoundButton[]{binding.rdoUS, binding.rdoUK}, new Runnable() {
            @Override
            public void run() {
                Globals.tts.setLanguage(Globals.settingsPreference.getInt(Globals.KEY_TTS_LANGUAGE_LOCAL, 0) == 0 ? Locale.US : Locale.UK);
            }
        });
        // 0 the phone's speech engine, 1 the recorded human voice.
        bindChoices(Globals.KEY_EDU_AUDIO_TYPE, new CompoundButton[]{binding.rdoAudioComputer, binding.rdoAudioHuman}, null);

        bindVolume(binding.seekBarTTSVolume, Globals.KEY_TTS_PARAM_VOLUME, true);
        bindVolume(binding.seekBarWordVoiceVolume, Globals.KEY_WORD_VOICE_PARAM_VOLUME, false);
        bindVolume(binding.seekBarAppSoundVolume, Globals.KEY_APP_SOUND_PARAM_VOLUME, false);
        // The talking voices play at 0.5x to 2x, in steps of 0.1.
        final TextView txtSpeed = binding.txtTalkingVoiceSpeed;
        float speed = Globals.settingsPreference.getFloat(Globals.KEY_TALKING_VOICE_SPEED, 0.7f);
        binding.seekBarTalkingVoiceSpeed.setMax(15);
        binding.seekBarTalkingVoiceSpeed.setProgress(Math.round(speed * 10) - 5);
        txtSpeed.setText(speed + "x");
        binding.seekBarTalkingVoiceSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float speed = (progress + 5) / 10f;
                Globals.settingsPreference.edit().putFloat(Globals.KEY_TALKING_VOICE_SPEED, speed).apply();
                txtSpeed.setText(speed + "x");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        bindSwitch(binding.schSound, true, Globals.KEY_GAME_SOUND);
        bindSwitch(binding.schTrueFalseAnswerAudio, true, Globals.KEY_TRUE_FALSE_ANSWER_SOUND);
        bindSwitch(binding.schWordsGamesAnimation, true, Globals.KEY_SINGLE_PLAYER_ANIMATION);
        bindSwitch(binding.schTalkingGamesAnimation, true, Globals.KEY_TALKING_LEVEL_ANIMATION);
        bindSwitch(binding.schGamesAnimation, true, Globals.KEY_TOURNAMENT_ANIMATION, Globals.KEY_TWO_PLAYER_ANIMATION);
        bindSwitch(binding.schDragAnimation, true, Globals.KEY_DRAG_ANIMATION);
        bindSwitch(binding.schTalkingAutoNext, false, Globals.KEY_TALKING_AUTO_NEXT);
        bindSwitch(binding.schSleep, false, Globals.KEY_WORD_EDU_SLEEP);
        bindSwitch(binding.schWordListPlaySound, false, Globals.KEY_WORD_EDU_AUTO_PLAY_SOUND);
        bindSwitch(binding.schPublicChat, true, "public chat badge enable");
        bindSwitch(binding.schPublicChatEn, true, "public chat en badge enable");
        bindSwitch(binding.schPublicChatEdu, true, "public chat edu badge enable");
        bindSwitch(binding.schPublicChatAdmin, false, "public chat admin badge enable");
        bindSwitch(binding.schPublicChatNotification, false, "[public chat notification]");
        bindSwitch(binding.schEnglishChatNotification, false, "[english chat notification]");
        bindSwitch(binding.schEduChatNotification, false, "[edu chat notification]");
        bindSwitch(binding.schAdminChatNotification, false, "[admin chat notification]");
        bindSwitch(binding.schSoundChatNotification, true, "[public chat notification sound]");
        bindSwitch(binding.schTournamentNotification, true, Globals.KEY_TOURNAMENT_NOTIFICATION);
        bindSwitch(binding.schTwoPlayerNotification, true, Globals.KEY_TWO_PLAYER_NOTIFICATION);
        // The admin chat's badge and notification are only for admins of that chat.
        binding.PublicChatAdmin.setVisibility(Globals.user.getAdmin().getEnable_admin_chat() == 1 ? View.VISIBLE : View.GONE);

        // Seconds a word stays on screen in word education.
        binding.edtTime.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.edtTime.setText(String.valueOf(Globals.settingsPreference.getInt(Globals.KEY_WORD_COUNT_DOWN, 10)));
        binding.edtTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    Globals.settingsPreference.edit().putInt(Globals.KEY_WORD_COUNT_DOWN, Integer.parseInt(s.toString())).apply();
                }
            }
        });

        friendNotificationSwitch(context, binding.schFriendNotification);

        final File voiceFolder = new File(Environment.getExternalStorageDirectory() + File.separator + Globals.AppFolderData + File.separator + Globals.AppFolderVoice);
        binding.txtCacheSize.setText(Formatter.formatShortFileSize(context, folderSize(context.getCacheDir())));
        binding.txtVoiceSize.setText(Formatter.formatShortFileSize(context, folderSize(voiceFolder)));
        binding.rplClearCache.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                deleteFolderFiles(context.getCacheDir());
                binding.txtCacheSize.setText(Formatter.formatShortFileSize(context, folderSize(context.getCacheDir())));
                FancyToast.makeText(context, "حافظه موقت پاک شد.", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
            }
        });
        binding.rplClearVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                deleteFolderFiles(voiceFolder);
                binding.txtVoiceSize.setText(Formatter.formatShortFileSize(context, folderSize(voiceFolder)));
                FancyToast.makeText(context, "صوت های ذخیره شده پاک شد.", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
            }
        });

        binding.rplTest.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                textToSpeech("Hello! This is how English words are spoken in the game.");
            }
        });
        binding.rplInstallVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent install = new Intent();
                install.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                context.startActivity(install);
            }
        });
        binding.rplSelectVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                context.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
            }
        });
        OnSingleClickListener appInfo = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
            }
        };
        binding.rplAppInfo.setOnClickListener(appInfo);
        binding.btnAppInfo.setOnClickListener(appInfo);
        binding.rplHelpVoice.setOnClickListener(helpClick(context, R.string.voice_help));
        binding.rplHelpInstallVoice.setOnClickListener(helpClick(context, R.string.install_sound_help));
        binding.rplLanguageLocalHelp.setOnClickListener(helpClick(context, R.string.voice_local_help_text));
        binding.rplHelpNotification.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                helpNotificationDialog(context);
            }
        });
        dialog.show();
    }

    /**
     * Checks the choice whose index is stored under key; checking another stores its index,
     * unchecks the rest and runs then (may be null).
     */
    private void bindChoices(final String key, final CompoundButton[] choices, final Runnable then) {
        for (int i = 0; i < choices.length; i++) {
            final int index = i;
            choices[i].setChecked(Globals.settingsPreference.getInt(key, 0) == i);
            choices[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked) {
                        for (CompoundButton other : choices) {
                            if (other != button) {
                                other.setChecked(false);
                            }
                        }
                        Globals.settingsPreference.edit().putInt(key, index).apply();
                        if (then != null) {
                            then.run();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the setting of keys[0] and stores the switch under every key.
     */
    private void bindSwitch(SwitchCompat sch, boolean defValue, final String... keys) {
        sch.setChecked(Globals.settingsPreference.getBoolean(keys[0], defValue));
        sch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                for (String key : keys) {
                    editor.putBoolean(key, isChecked);
                }
                editor.apply();
            }
        });
    }

    /**
     * A volume from 0 to 1 (0.9 by default) on a 0 to 100 bar. The speech volume is stored as a
     * string, the others as floats.
     */
    private void bindVolume(SeekBar seekBar, final String key, final boolean asString) {
        float volume = asString ? Float.parseFloat(Globals.settingsPreference.getString(key, "0.9"))
                : Globals.settingsPreference.getFloat(key, 0.9f);
        seekBar.setMax(100);
        seekBar.setProgress(Math.round(volume * 100));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                if (asString) {
                    editor.putString(key, String.valueOf(progress / 100f));
                } else {
                    editor.putFloat(key, progress / 100f);
                }
                editor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * The friend and private chat notification switch: read from the server, and a change is sent
     * to it and stored once the server takes it; otherwise the switch goes back.
     */
    private void friendNotificationSwitch(final Context context, final SwitchCompat sch) {
        sch.setChecked(Globals.settingsPreference.getBoolean(Globals.KEY_FRIEND_NOTIFICATION, true));
        final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, final boolean isChecked) {
                final CompoundButton.OnCheckedChangeListener self = this;
                final Call<Result> call = Globals.apiInterface.setFriendNotification(Globals.user.user_id, convertBooleanToInt(isChecked), "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            undo();
                            return;
                        }
                        if (!response.body().isError()) {
                            Globals.settingsPreference.edit().putBoolean(Globals.KEY_FRIEND_NOTIFICATION, isChecked).apply();
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            undo();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            call.clone().enqueue(this);
                        } else {
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            undo();
                        }
                    }

                    void undo() {
                        sch.setOnCheckedChangeListener(null);
                        sch.setChecked(!isChecked);
                        sch.setOnCheckedChangeListener(self);
                    }
                });
            }
        };
        sch.setOnCheckedChangeListener(listener);
        final Call<Result> status = Globals.apiInterface.getFriendNotificationStatus(Globals.user.user_id, "game_4000");
        status.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.body() != null && !response.body().isError()) {
                    boolean enabled = response.body().getMessage().equals("1");
                    Globals.settingsPreference.edit().putBoolean(Globals.KEY_FRIEND_NOTIFICATION, enabled).apply();
                    sch.setOnCheckedChangeListener(null);
                    sch.setChecked(enabled);
                    sch.setOnCheckedChangeListener(listener);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                }
            }
        });
    }

    /**
     * "Notification doesn't arrive": pick the phone, then its Android version, and read what to
     * change on it. Each list comes from the server.
     */
    private void helpNotificationDialog(final Context context) {
        final BottomSheetHelpNotificationBinding binding = BottomSheetHelpNotificationBinding.inflate(LayoutInflater.from(context));
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        binding.prgLoadingPhone.show();
        final Call<NotificationHelpModel> phones = Globals.apiInterface.getHelpNotificationPhones("game_4000");
        phones.enqueue(new Callback<NotificationHelpModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<NotificationHelpModel> call, Response<NotificationHelpModel> response) {
                binding.prgLoadingPhone.hide();
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (response.body().isError()) {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                final ArrayList<NotificationHelp> phoneList = response.body().getNotification_helps();
                binding.spnPhone.setAdapter(new NotificationHelpSpinnersAdapter(phoneList, 1));
                binding.spnPhone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        loadHelpNotificationVersions(context, binding, phoneList.get(position).getPhone_id());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(Call<NotificationHelpModel> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    binding.prgLoadingPhone.hide();
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }
        });
        dialog.show();
    }

    private void loadHelpNotificationVersions(final Context context, final BottomSheetHelpNotificationBinding binding, final int phoneId) {
        binding.prgLoadingAndroidVersion.show();
        final Call<NotificationHelpModel> versions = Globals.apiInterface.getHelpNotificationAndroidVersions(phoneId, "game_4000");
        versions.enqueue(new Callback<NotificationHelpModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<NotificationHelpModel> call, Response<NotificationHelpModel> response) {
                binding.prgLoadingAndroidVersion.hide();
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (response.body().isError()) {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                final ArrayList<NotificationHelp> versionList = response.body().getNotification_helps();
                binding.spnAndroidVersion.setAdapter(new NotificationHelpSpinnersAdapter(versionList, 2));
                binding.spnAndroidVersion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        loadHelpNotificationDescription(context, binding, phoneId, versionList.get(position).getAndroid_version());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onFailure(Call<NotificationHelpModel> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    binding.prgLoadingAndroidVersion.hide();
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }
        });
    }

    private void loadHelpNotificationDescription(final Context context, final BottomSheetHelpNotificationBinding binding, int phoneId, int androidVersion) {
        binding.prgLoadingDescription.show();
        final Call<Result> description = Globals.apiInterface.getHelpNotificationDescription(phoneId, androidVersion, "game_4000");
        description.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                binding.prgLoadingDescription.hide();
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    binding.txtDescription.setText(response.body().getMessage());
                } else {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    binding.prgLoadingDescription.hide();
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }
        });
    }

    /**
     * A click that opens the help sheet with the text of textRes.
     */
    private OnSingleClickListener helpClick(final Context context, final int textRes) {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                BottomSheetHelpBinding help = BottomSheetHelpBinding.inflate(LayoutInflater.from(context));
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(help.getRoot());
                help.txtContent.setText(context.getResources().getString(textRes));
                dialog.show();
            }
        };
    }

    /**
     * Size in bytes of the files under folder; 0 when it does not exist.
     */
    private long folderSize(File folder) {
        long size = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? folderSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Deletes everything under folder and keeps the folder.
     */
    private void deleteFolderFiles(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFolderFiles(file);
                }
                file.delete();
            }
        }
    }

    /**
     * What each version changed, newest first. Showing it marks this version as seen, so the home
     * screen shows it by itself once per version.
     *
     * @param context
     */
    public void showVersionsDetails(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogVersionDetailsBinding binding = DialogVersionDetailsBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtTitle.setText("تغییرات نسخه " + Globals.AppVersionName);
        ArrayList<UpdateApp> updateApps;
        try {
            updateApps = UpdateApp.fromJson(new JSONArray(VERSIONS));
        } catch (JSONException e) {
            updateApps = new ArrayList<>();
        }
        binding.rvUpdates.setLayoutManager(new LinearLayoutManager(context));
        binding.rvUpdates.setAdapter(new UpdateAdapter(updateApps));
        binding.btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        Globals.settingsPreference.edit().putInt(Globals.KEY_LAST_VERSION, Globals.AppVersionCode).apply();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    ////////////////////////////////////////////////// Music :

    /**
     * Posts the music player's notification for Globals.playMusic, or refreshes it after a change
     * of track or of play state. Nothing is posted while the music setting "music_notification" is
     * off, or after the user closed the notification (ActionReceiver then clears
     * Globals.showNotificationMusic).
     *
     * @param context
     */
    public void sendMediaPlayerNotification(Context context) {
        if (!Globals.showNotificationMusic || !Globals.settingsPreference.getBoolean(Globals.KEY_MUSIC_NOTIFICATION, true))
            return;
        if (Globals.mediaNotification == null)
            Globals.mediaNotification = new MediaNotification(context);
        Globals.mediaNotification.show();
    }

    /**
     * Removes the music player's notification; the player itself goes on.
     */
    public static void clearMediaPlayerNotification() {
        if (Globals.mediaNotification != null)
            Globals.mediaNotification.cancel();
    }

    /**
     * The music subscription sheet, which also opens the chats' voice and image messages: the
     * user's status from getSubscribeStatus, and a week (type 1) or a month (type 2) bought with
     * diamonds at the prices Splash stored. cancelable is false when the server refused the music
     * list for want of a subscription; the sheet then closes only with its close button. After a
     * purchase the music list is opened again through navController, when there is one, so that
     * it loads with the new subscription.
     *
     * @param context
     * @param cancelable
     * @param navController
     */
    public void showSubscription(final Context context, boolean cancelable, final NavController navController) {
        final BottomSheetSubscriptionMusicBinding binding = BottomSheetSubscriptionMusicBinding.inflate(LayoutInflater.from(context));
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);

        binding.txtDiamondWeek.setText(Globals.settingsPreference.getInt(Globals.KEY_MUSIC_SUBSCRIPTION_WEEK, 0) + " الماس - اشتراک یک هفته");
        binding.txtDiamondMonth.setText(Globals.settingsPreference.getInt(Globals.KEY_MUSIC_SUBSCRIPTION_MONTH, 0) + " الماس - اشتراک یک ماه");
        binding.txtLeagueMsg.setText("الماس های شما: " + Globals.user.getDiamond());
        binding.btnHelp.setOnClickListener(helpClick(context, R.string.music_help));
        binding.btClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        binding.rplDiamondWeek.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buySubscription(context, binding, dialog, navController, 1);
            }
        });
        binding.rplDiamondMonth.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                buySubscription(context, binding, dialog, navController, 2);
            }
        });

        binding.prgLoading.show();
        Call<Result> call = Globals.apiInterface.getSubscribeStatus(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                binding.prgLoading.hide();
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    showSubscriptionStatus(binding, response.body());
                } else {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    binding.prgLoading.hide();
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * data is 1 with an active subscription, which also opens the chats' voice and image
     * messages.
     */
    private void showSubscriptionStatus(BottomSheetSubscriptionMusicBinding binding, Result result) {
        binding.txtSubscriptionStatus.setText(result.getMessage());
        Globals.user.setSubscribe(result.getData().equals("1"));
    }

    private void buySubscription(final Context context, final BottomSheetSubscriptionMusicBinding binding, final BottomSheetDialog dialog,
                                 final NavController navController, int type) {
        final Dialog dialogLoading = new Dialog(context);
        dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoading.setContentView(R.layout.dialog_update_store);
        dialogLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Call<Result> call = Globals.apiInterface.setMusicSubscription(Globals.user.user_id, type, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                dialogLoading.dismiss();
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    Globals.user.setDiamond(response.body().getDiamond());
                    Globals.user.setCoin(response.body().getCoin());
                    binding.txtLeagueMsg.setText("الماس های شما: " + Globals.user.getDiamond());
                    showSubscriptionStatus(binding, response.body());
                    FancyToast.makeText(context, "اشتراک با موفقیت فعال شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                    if (navController != null) {
                        dialog.dismiss();
                        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.navMusicListFragment, true).build();
                        navController.navigate(R.id.navMusicListFragment, null, options);
                    }
                } else {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    dialogLoading.dismiss();
                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }
        });
        dialogLoading.setCancelable(false);
        dialogLoading.show();
    }

    ////////////////////////////////////////////////// Library: the word sheet :

    /**
     * Marks every place of word in the text view's text, ignoring case, bold and underlined, and
     * makes it open the word's sheet, found by its text in book. Spans already on the text stay,
     * so it can be called once per word on the same view (StoryAdapter).
     *
     * @param context
     * @param textView
     * @param word
     * @param book
     */
    public void setUnderLineBoldTextClick(final Context context, TextView textView, final String word, final long book) {
        SpannableString spannable = new SpannableString(textView.getText());
        String lowerText = spannable.toString().toLowerCase();
        String lowerWord = word.toLowerCase();
        int start = lowerText.indexOf(lowerWord);
        while (start >= 0 && lowerWord.length() > 0) {
            int end = start + lowerWord.length();
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A clickable span draws itself underlined.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showWordEducationBottomSheet(context, book, 0, word, false, null);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerWord, end);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The word's card in a bottom sheet (bottom_sheet_word_review): meaning, examples, synonyms,
     * antonyms and a bookmark switch. With a text the word is looked up by its English text in
     * book, else by word_id. With review the word is the failed word in the adapter's current
     * row, and the review button takes it off the failed list (setReviewWord).
     *
     * @param context
     * @param book
     * @param word_id
     * @param text
     * @param review
     * @param adapter
     */
    public void showWordEducationBottomSheet(final Context context, long book, long word_id, String text,
                                             final boolean review, final FailedWordListAdapter adapter) {
        final BottomSheetWordReviewBinding binding = BottomSheetWordReviewBinding.inflate(LayoutInflater.from(context));
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

        binding.txtTitle.setText(review ? "مرور لغت" : "آموزش لغت");
        binding.lytData.setVisibility(View.GONE);
        binding.btnReview.setVisibility(review ? View.VISIBLE : View.GONE);
        binding.txtReviewNote.setVisibility(review ? View.VISIBLE : View.GONE);
        binding.txtReviewNote.setText("اگر این لغت را یاد گرفته اید، دکمه مرور را بزنید تا از لیست پاسخ های اشتباه حذف شود.");
        binding.btClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        final Call<WordEducationModel> call = text.equals("")
                ? Globals.apiInterface.getWordEducation(Globals.user.user_id, word_id, false, "game_4000")
                : Globals.apiInterface.getWordEducationByText(Globals.user.user_id, book, text, "game_4000");
        call.enqueue(new Callback<WordEducationModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<WordEducationModel> call, Response<WordEducationModel> response) {
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    dialog.dismiss();
                    return;
                }
                if (!response.body().isError()) {
                    showWordEducation(context, binding, response.body(), review, adapter, dialog);
                } else {
                    // "book-<note>" refuses a word whose book is not bought; the note is shown.
                    String message = response.body().getMessage();
                    FancyToast.makeText(context, message.startsWith("book-") ? message.substring(5) : message, Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<WordEducationModel> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void showWordEducation(final Context context, final BottomSheetWordReviewBinding binding, final WordEducationModel model,
                                   boolean review, final FailedWordListAdapter adapter, final BottomSheetDialog dialog) {
        final WordEducation word = model.getWordEducation();
        binding.prgLoading.setVisibility(View.GONE);
        binding.lytData.setVisibility(View.VISIBLE);
        binding.txtWordId.setText(String.valueOf(word.getWord_id()));
        binding.txtEn.setText(word.getEn());
        binding.txtFa.setText(word.getFa());
        binding.txtType.setText(word.getType());
        binding.txtPhonetic.setText(word.getPhonetic());
        binding.txtEn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                textToSpeech(word.getEn());
            }
        });

        Picasso.get().load(word.getImage()).resize(300, 0).into(binding.imgWord, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                binding.prgImage.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                binding.prgImage.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.failed_image).into(binding.imgWord);
            }
        });

        showSheetText(context, word.getEn(), binding.crdExampleTitle, binding.txtExampleEn, binding.txtExampleFa, word.getEn_example(), word.getFa_example());
        showSheetText(context, word.getEn(), binding.viewLine2, binding.txtExampleEn2, binding.txtExampleFa2, word.getEn_example2(), word.getFa_example2());
        showSheetText(context, word.getEn(), binding.viewLine3, binding.txtExampleEn3, binding.txtExampleFa3, word.getEn_example3(), word.getFa_example3());
        showSheetText(context, null, binding.viewLineDesc, binding.txtDescription, binding.txtDescription, word.getDescription(), word.getDescription());
        showSheetText(context, null, binding.crdExtraDescription, binding.txtExtraDescription, binding.txtExtraDescription, word.getExtra_description(), word.getExtra_description());
        showSheetWords(binding.crdSynonyms, binding.rvSynonyms, model.getSynonyms());
        showSheetWords(binding.crdAntonyms, binding.rvAntonyms, model.getAntonyms());

        // A bookmark id of 0 means not bookmarked. The icon changes at once and turns back when
        // the server refuses.
        binding.btnBookmark.setImageResource(model.getBookmark_id() == 0 ? R.drawable.ic_un_bookmark : R.drawable.ic_bookmark);
        binding.btnBookmark.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final boolean add = model.getBookmark_id() == 0;
                binding.btnBookmark.setImageResource(add ? R.drawable.ic_bookmark : R.drawable.ic_un_bookmark);
                Call<Result> call = add
                        ? Globals.apiInterface.setBookmarkWord(Globals.user.user_id, word.getWord_id(), "game_4000")
                        : Globals.apiInterface.RemoveBookmarkWord(Globals.user.user_id, word.getWord_id(), "game_4000");
                call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            binding.btnBookmark.setImageResource(add ? R.drawable.ic_un_bookmark : R.drawable.ic_bookmark);
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            model.setBookmark_id(add ? 1 : 0);
                            FancyToast.makeText(context, add ? "کلمه مورد نظر به لیست نشان شده ها افزوده شد." : "کلمه مورد نظر از لیست نشان شده ها حذف شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                        } else {
                            binding.btnBookmark.setImageResource(add ? R.drawable.ic_un_bookmark : R.drawable.ic_bookmark);
                            FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        binding.btnBookmark.setImageResource(add ? R.drawable.ic_un_bookmark : R.drawable.ic_bookmark);
                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    }
                });
            }
        });

        if (review) {
            binding.btnReview.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    final int position = adapter.getCurrent_position();
                    Call<Result> call = Globals.apiInterface.setReviewWord(word.getWord_id(), adapter.getType(), Globals.user.user_id, "game_4000");
                    call.enqueue(new Callback<Result>() {
                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            if (response.body() == null) {
                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                return;
                            }
                            if (!response.body().isError()) {
                                adapter.getFailedWords().remove(position);
                                adapter.notifyItemRemoved(position);
                                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                                FancyToast.makeText(context, "لغت از لیست پاسخ های اشتباه حذف شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                                dialog.dismiss();
                            } else {
                                FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows a text pair and its title or line when the English text is not empty, with word
     * underlined in it when word is given; else hides them.
     */
    private void showSheetText(Context context, String word, View title, TextView txtEn, TextView txtFa, String en, String fa) {
        int visibility = en != null && !en.equals("") ? View.VISIBLE : View.GONE;
        title.setVisibility(visibility);
        txtEn.setVisibility(visibility);
        txtFa.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            txtEn.setText(en);
            txtFa.setText(fa);
            if (word != null) {
                setUnderLineBoldText(context, txtEn, word);
            }
        }
    }

    private void showSheetWords(CardView card, RecyclerView list, ArrayList<Word> words) {
        int visibility = words != null && words.size() > 0 ? View.VISIBLE : View.GONE;
        card.setVisibility(visibility);
        list.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.VERTICAL, false));
            list.setAdapter(new WordSynAdapter(words));
        }
    }

    ////////////////////////////////////////////////// Word levels: the level dialog :

    /**
     * The dialog of a level on the map: its number, stars, game and start cost. Play fetches the
     * level's ten words (getGameWords, which takes the start coins) and opens the level's game;
     * level 1 opens the tutorial game. The study button opens the meaning quiz in study mode with
     * the same words (getGameWordsEdu). A level not yet passed can be skipped for diamonds
     * (setRejectGame), after which the map opens the next level. When the server refuses a new
     * game because of the daily game limit ("daily-" message) or the time bar ("time-" message),
     * the matching purchase dialog opens.
     *
     * @param context
     * @param navController
     * @param resId         the level map's destination
     * @param level
     * @param position      the level's place on its map page
     * @param page          the map page
     * @param book
     */
    public void levelInfoDialog(final Context context, final NavController navController, final int resId, final Level level,
                                final int position, final int page, final long book) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogLevelInfoBinding binding = DialogLevelInfoBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final boolean tutorial = level.getType() == Globals.LEVEL_TYPE_EDUCATION;
        final int rejectDiamond = Globals.settingsPreference.getInt(Globals.KEY_REJECT_LEVEL_DIAMOND, 0);

        binding.txtTitle.setText("مرحله " + level.getId());
        binding.txtTypeLevel.setText(levelTypeTitle(level));
        binding.imgLevelType.setImageResource(levelTypeImage(level.getType()));
        GameFunc.showLevelStars(level.getStars(), binding.imgStar1, binding.imgStar2, binding.imgStar3);
        binding.txtStartCoin.setText((tutorial ? 0 : getBookGameData(book).getVocabulary_level_entry()) + " سکه");
        binding.txtRejectCoin.setText(rejectDiamond + " الماس");
        binding.lytReject.setVisibility(level.getStars() == -1 ? View.VISIBLE : View.GONE);
        binding.imgLevelChart.setVisibility(tutorial ? View.GONE : View.VISIBLE);
        binding.prgLoading.setVisibility(View.GONE);

        binding.imgPlay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (tutorial) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("page", page);
                    bundle.putInt("book", (int) book);
                    navController.navigate(R.id.action_navMainFragment_to_navEduGameFragment, bundle);
                } else {
                    startLevel(context, navController, dialog, binding, level, position, page, book, false);
                }
            }
        });
        binding.imgLevelChart.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startLevel(context, navController, dialog, binding, level, position, page, book, true);
            }
        });
        binding.imgReject.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                rejectLevelDialog(context, navController, resId, dialog, level, position, page, book, rejectDiamond);
            }
        });
        binding.rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the level's words and opens its game: meaning, listening or picture quiz, or by the
     * option count the dictation game (1 drag in three sections, 2 drag in four, 3 guess the
     * letters, 4 type the word). In study mode the meaning quiz opens with education set.
     */
    private void startLevel(final Context context, final NavController navController, final Dialog dialog,
                            final DialogLevelInfoBinding binding, final Level level, final int position, final int page,
                            final long book, final boolean education) {
        binding.prgLoading.setVisibility(View.VISIBLE);
        binding.imgPlay.setVisibility(View.GONE);
        Call<WordModel> call = education
                ? Globals.apiInterface.getGameWordsEdu(Globals.user.user_id, level.getWord(), book, "game_4000")
                : Globals.apiInterface.getGameWords(level.getWord(), book, level.getId(), level.getType(), Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<WordModel>() {
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<WordModel> call, Response<WordModel> response) {
                binding.prgLoading.setVisibility(View.GONE);
                binding.imgPlay.setVisibility(View.VISIBLE);
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("words", response.body().getWords());
                    bundle.putSerializable("level", level);
                    bundle.putInt("page", page);
                    bundle.putInt("position", position);
                    bundle.putInt("coin_decrease", response.body().getCoin_decrease());
                    bundle.putBoolean("education", education);
                    bundle.putInt("section_count", level.getOptionCount() == 1 ? 3 : 4);
                    navController.navigate(education ? R.id.action_global_navQuestionFragment : levelGameAction(level), bundle);
                } else {
                    String message = response.body().getMessage();
                    String note = message.substring(message.indexOf('-') + 1);
                    switch (message.split("-")[0]) {
                        case "daily":
                            dailyGamePurchaseDialog(context, note);
                            break;
                        case "time":
                            timeBarDialog(context, note);
                            break;
                        default:
                            FancyToast.makeText(context, message, FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<WordModel> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    binding.prgLoading.setVisibility(View.GONE);
                    binding.imgPlay.setVisibility(View.VISIBLE);
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                }
            }
        });
    }

    private int levelGameAction(Level level) {
        switch (level.getType()) {
            case Globals.LEVEL_TYPE_SOUND:
                return R.id.action_navMainFragment_to_navVoiceQuestionFragment;
            case Globals.LEVEL_TYPE_IMAGE:
                return R.id.action_navMainFragment_to_navPictureQuestionFragment;
            case Globals.LEVEL_TYPE_DICTATION:
                if (level.getOptionCount() <= 2) {
                    return R.id.action_navMainFragment_to_navDictationDragFragment;
                } else if (level.getOptionCount() == 3) {
                    return R.id.action_navMainFragment_to_navDictationGuessFragment;
                }
                return R.id.action_navMainFragment_to_navDictationTypeFragment;
            default:
                return R.id.action_navMainFragment_to_navQuestionFragment;
        }
    }

    private String levelTypeTitle(Level level) {
        int options = level.getOptionCount() + 1;
        switch (level.getType()) {
            case Globals.LEVEL_TYPE_EDUCATION:
                return "آموزش بازی ها";
            case Globals.LEVEL_TYPE_MEAN:
                return "معنی لغت - " + options + " گزینه";
            case Globals.LEVEL_TYPE_SOUND:
                return "شنیداری - " + options + " گزینه";
            case Globals.LEVEL_TYPE_IMAGE:
                return "تصویر - " + options + " گزینه";
            default:
                switch (level.getOptionCount()) {
                    case 1:
                        return "املا - چیدن سه بخش";
                    case 2:
                        return "املا - چیدن چهار بخش";
                    case 3:
                        return "املا - حدس حروف";
                    default:
                        return "املا - تایپ کلمه";
                }
        }
    }

    /**
     * The same colours as the level map's cells.
     */
    private int levelTypeImage(int type) {
        switch (type) {
            case Globals.LEVEL_TYPE_MEAN:
                return R.drawable.bg_level_blue;
            case Globals.LEVEL_TYPE_IMAGE:
                return R.drawable.bg_level_orange;
            case Globals.LEVEL_TYPE_DICTATION:
                return R.drawable.bg_level_red;
            default:
                return R.drawable.bg_level_green;
        }
    }

    /**
     * Asks to skip the level for diamonds. The server answers with the diamonds it took; the map
     * then opens again on the level's page with the next level's dialog.
     */
    private void rejectLevelDialog(final Context context, final NavController navController, final int resId, final Dialog levelDialog,
                                   final Level level, final int position, final int page, final long book, int diamond) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogLevelRejectBinding binding = DialogLevelRejectBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtGiftCount.setText(String.valueOf(diamond));
        binding.txtNote.setText("با پرداخت " + diamond + " الماس از مرحله " + level.getId() + " رد می شوید و مرحله بعد باز می شود.");
        binding.prgLoading.setVisibility(View.GONE);
        binding.lytGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.prgLoading.setVisibility(View.VISIBLE);
                binding.lytGo.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.setRejectGame(level.getId(), Globals.user.user_id, level.getType(), book, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        binding.prgLoading.setVisibility(View.GONE);
                        binding.lytGo.setVisibility(View.VISIBLE);
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            Globals.user.diamond -= Integer.parseInt(response.body().getMessage());
                            dialog.dismiss();
                            levelDialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_next_game", true);
                            bundle.putInt("position", position);
                            bundle.putInt("level_page", page);
                            navController.navigate(resId, bundle, new NavOptions.Builder().setPopUpTo(resId, true).build());
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            call.clone().enqueue(this);
                        } else {
                            binding.prgLoading.setVisibility(View.GONE);
                            binding.lytGo.setVisibility(View.VISIBLE);
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                    }
                });
            }
        });
        binding.rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The daily limit of new levels is reached: the three packs of extra games for today, kept by
     * Splash as "games-diamonds" (setDailyGameCount with the pack's number).
     */
    private void dailyGamePurchaseDialog(final Context context, String note) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogDailyGamePurchaseBinding binding = DialogDailyGamePurchaseBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtNote.setText(note);
        TextView[] texts = {binding.txt1, binding.txt2, binding.txt3};
        View[] buttons = {binding.rplDiamond1, binding.rplDiamond2, binding.rplDiamond3};
        String[] keys = {Globals.DAILY_GAMES_COUNT_1, Globals.DAILY_GAMES_COUNT_2, Globals.DAILY_GAMES_COUNT_3};
        for (int i = 0; i < 3; i++) {
            final int type = i + 1;
            final View button = buttons[i];
            String[] pack = Globals.settingsPreference.getString(keys[i], "0-0").split("-");
            texts[i].setText("+" + pack[0] + " بازی : " + pack[1] + " الماس");
            button.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    payLevelDiamonds(context, dialog, button, null,
                            Globals.apiInterface.setDailyGameCount(Globals.user.user_id, type, "game_4000"));
                }
            });
        }
        binding.rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The time bar is full: a free user has started as many new levels as one time window allows.
     * Each of the three buttons empties part of the bar for diamonds (setRemoveTimeBar with the
     * button's number); the note from the server says how much each costs.
     */
    private void timeBarDialog(final Context context, String note) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogTimeBarBinding binding = DialogTimeBarBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtTitle.setText("نوار زمان پر شده است");
        binding.txtNote.setText(note);
        View[] buttons = {binding.rplDiamond, binding.rplDiamond2, binding.rplDiamond3};
        final View[] progresses = {binding.prgDiamond1, binding.prgDiamond2, binding.prgDiamond3};
        for (int i = 0; i < 3; i++) {
            final int count = i + 1;
            final View button = buttons[i];
            final View progress = progresses[i];
            progress.setVisibility(View.GONE);
            button.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    payLevelDiamonds(context, dialog, button, progress,
                            Globals.apiInterface.setRemoveTimeBar(Globals.user.user_id, count, "game_4000"));
                }
            });
        }
        binding.rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends a purchase paid in diamonds; the server answers with the new coin and diamond balance.
     */
    private void payLevelDiamonds(final Context context, final Dialog dialog, final View button, final View progress, final Call<Result> call) {
        button.setEnabled(false);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
        call.enqueue(new Callback<Result>() {
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                button.setEnabled(true);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                if (response.body() == null) {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    Globals.user.setDiamond(response.body().getDiamond());
                    Globals.user.setCoin(response.body().getCoin());
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                    dialog.dismiss();
                } else {
                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    call.clone().enqueue(this);
                } else {
                    button.setEnabled(true);
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                }
            }
        });
    }
}
