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

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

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
     * The placement run: twelve examples, one per level of a course, each in another game. Every
     * right answer raises the placed level by one.
     */
    public final int[] TALKING_LEVEL_EXAMPLE_NUMBER_PLACEMENT = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
    public final int[] TALKING_LEVEL_EXAMPLE_GAME_TYPE_PLACEMENT = {1, 5, 7, 4, 9, 2, 3, 10, 12, 8, 6, 11};
    /**
     * The games of level 1: reading games only. Its first game also opens the placement run.
     */
    public final int[] TALKING_LEVEL_EXAMPLE_GAME_TYPE_1 = {1, 5, 7, 4, 9};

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
        return packageStart < 0 || path.substring(0, packageStart).contains(".");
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
}
