/*
 * Runs one single-player dictation round: each word in the round is spoken by text-to-speech, and
 * the player types it on an on-screen keyboard into a row of empty boxes, one box per character.
 * onCreate reads the level, word list and entry fee from the arguments, and onCreateView builds
 * the views, the keyboard, the paid help buttons and the round timer. clickOption then sets up
 * each question in turn, and onClick checks every key press against the next character of the
 * current word. The methods share questionNumber, textTyping, chance, stopTime, wrongCount,
 * allowPause and exitGame. A round ends in the win dialog after question 10, in the wrong dialog
 * after a mistake not covered by a chance, or in the end-time dialog when the timer runs out.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.single_player;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.Level;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every keyboard key through onClick; the help buttons and the voice and back buttons use
 * their own anonymous listeners.
 */
public class NavDictationTypeFragment extends Fragment implements View.OnClickListener {
    /**
     * Letter boxes of the current word, indexed by character position so that textTyping.length()
     * is the index of the next box to fill. It is allocated with 50 slots in onCreateView, and
     * clickOption refills it for each question.
     */
    TextView[] txtEmpty;
    NavController navController;
    /**
     * Entry fee taken from the arguments. onCreateView subtracts it from the user's coins once and
     * then sets it to 0.
     */
    int coin_decrease = 0;
    /**
     * Animations that repeat forever (the boost badge, the chance mark and the frozen-timer fade)
     * are collected here so that onDestroy can stop each of them.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    Handler handler;
    CardView crdAnswer, crdMain , crdQuestion , crdChance1 , crdHelpAlphabet , crdShowAnswer , crdStopTime , crdBoost , crdChanceMark , crdWrongCount;
    MaterialRippleLayout rplStopTime , rplChance1 , rplShowAnswer;
    RelativeLayout lytHelp;
    LinearLayout lytAnswer, lytMainQuestion, lytKey1, lytKey2, lytKey3;
    /**
     * True while a bought chance is active. The next wrong key then uses up the chance and does
     * not count as a mistake; clickOption also clears it for each new question.
     */
    boolean chance = false;
    FlowLayout lytEmptyText;
    /**
     * Set to true once the stop-time help is bought, and nothing in this class sets it back. While
     * it is true, the timer keeps ticking but stops updating its display, and onFinish does not
     * end the round.
     */
    boolean stopTime = false;
    /**
     * questionNumber counts from 1, so words.get(questionNumber - 1) is the current word
     * throughout the class. page is only passed on to the back dialog.
     */
    int page , questionNumber = 1;
    TextView txtTime, txtDiamond, txtCoin, txtNumber, txtEn, txtMean , txtWrongCount;
    ImageView imgOk;
    ProgressBar prgTime;
    MyCountDownTimer myCountDownTimer;
    /**
     * Characters entered so far for the current word: uppercased letters plus any spaces filled in
     * automatically. It is compared against en.toUpperCase() to detect a finished word.
     */
    String textTyping = "";
    /**
     * Mistakes left before the round is lost. It starts at 0, so the first wrong key without an
     * active chance brings it to -1 and opens the wrong dialog.
     */
    int wrongCount = 0;
    CardView crdTime;
    Level level;
    /**
     * Round length in seconds, read from preferences when the fragment object is created.
     * MyCountDownTimer uses it for its duration and for the progress bar's maximum.
     */
    int sec = Globals.settingsPreference.getInt("single_player_time_type_dic", 0);
    /**
     * Copy of the arguments with coin_decrease set to 0. It is handed to the win, wrong and
     * end-time dialogs.
     */
    Bundle myBundle = new Bundle();
    ArrayList<Word> words = new ArrayList<>();
    int position = 0;
    /**
     * allowPause is true while leaving the screen is expected, for example when an end dialog is
     * showing. Otherwise onPause sets exitGame, and onResume then treats the return as a lost
     * round.
     */
    boolean allowPause , exitGame;

    /**
     * Registers the back handler and loads the round data. The words are shuffled only after they
     * have been put into myBundle, so their order within the round is random.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back press is intercepted for as long as this fragment is alive, and the game's back
        // dialog is shown instead. That dialog receives the id of the word currently being asked.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navDictationTypeFragment, level, words.get(questionNumber - 1).word_id , page);
            }
        };
        // Passing this fragment as the lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        if (getArguments() != null) {
            coin_decrease = getArguments().getInt("coin_decrease", 0);
            level = (Level) getArguments().getSerializable("level");
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            position = getArguments().getInt("position", 0);
            page = getArguments().getInt("page", -1);
            // myBundle gets a zero coin_decrease, so a screen opened from the end dialogs with it
            // does not charge the entry fee again.
            myBundle.putInt("page", page);
            myBundle.putInt("position", position);
            myBundle.putInt("coin_decrease", 0);
            myBundle.putSerializable("level", level);
            myBundle.putParcelableArrayList("words", words);
            Collections.shuffle(words);
        }
    }

    /**
     * Builds the whole screen, charges the entry fee, starts the timer and wires every button.
     * clickOption is called from here for question 1 before the timer starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_nav_dictation_type, container, false);

        // animationFunc is only created when the animation preference is on, and each later use of
        // it sits behind the same preference check.
        if (Globals.settingsPreference.getBoolean("single player games animation" , true)) {
            animationFunc = AnimationFunc.getInstance();
        }

        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        // Shared handler for the delayed steps after a word is answered. onDestroy and the loss
        // paths clear it, so a pending "next question" step does not run after the round has
        // ended.
        handler = new Handler();
        navController = NavHostFragment.findNavController(this);
        imgOk = root.findViewById(R.id.imgOk);
        prgTime = root.findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgHelpAlphabet = root.findViewById(R.id.prgHelpAlphabet);
        ContentLoadingProgressBar prgChance1 = root.findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = root.findViewById(R.id.prgStopTime);
        ContentLoadingProgressBar prgShowAnswer = root.findViewById(R.id.prgShowAnswer);
        lytAnswer = root.findViewById(R.id.lytAnswer);
        lytMainQuestion = root.findViewById(R.id.lytMainQuestion);
        lytEmptyText = root.findViewById(R.id.lytEmptyText);
        lytKey1 = root.findViewById(R.id.lytKey1);
        lytKey2 = root.findViewById(R.id.lytKey2);
        lytKey3 = root.findViewById(R.id.lytKey3);
        txtTime = root.findViewById(R.id.txtTime);
        txtDiamond = root.findViewById(R.id.txtDiamond);
        txtCoin = root.findViewById(R.id.txtCoin);
        TextView txtLevel = root.findViewById(R.id.txtLevel);
        TextView txtBoost = root.findViewById(R.id.txtBoost);
        TextView txtStopTime = root.findViewById(R.id.txtStopTime);
        TextView txtChance1 = root.findViewById(R.id.txtChance1);
        TextView txtShowAnswer = root.findViewById(R.id.txtShowAnswer);
        TextView txtHelpAlphabet = root.findViewById(R.id.txtHelpAlphabet);
        txtNumber = root.findViewById(R.id.txtNumber);
        txtEn = root.findViewById(R.id.txtEn);
        txtMean = root.findViewById(R.id.txtMean);
        txtWrongCount = root.findViewById(R.id.txtWrongCount);
        // Holds one box per character of a word; words longer than 50 characters would not fit.
        txtEmpty = new TextView[50];
        crdAnswer = root.findViewById(R.id.crdAnswer);
        crdMain = root.findViewById(R.id.crdMain);
        crdQuestion = root.findViewById(R.id.crdQuestion);
        crdChance1 = root.findViewById(R.id.crdChance1);
        crdHelpAlphabet = root.findViewById(R.id.crdHelpAlphabet);
        crdShowAnswer = root.findViewById(R.id.crdShowAnswer);
        crdStopTime = root.findViewById(R.id.crdStopTime);
        lytHelp = root.findViewById(R.id.lytHelp);
        crdTime = root.findViewById(R.id.crdTime);
        CardView crdLevel = root.findViewById(R.id.crdLevel);
        CardView crdShowAnswerCard = root.findViewById(R.id.crdShowAnswer);
        crdBoost = root.findViewById(R.id.crdBoost);
        crdChanceMark = root.findViewById(R.id.crdChanceMark);
        crdWrongCount = root.findViewById(R.id.crdWrongCount);
        MaterialRippleLayout rplVoice = root.findViewById(R.id.rplVoice);
        rplStopTime = root.findViewById(R.id.rplStopTime);
        rplChance1 = root.findViewById(R.id.rplChance1);
        MaterialRippleLayout rplHelpAlphabet = root.findViewById(R.id.rplHelpAlphabet);
        MaterialRippleLayout rplBoost = root.findViewById(R.id.rplBoost);
        rplShowAnswer = root.findViewById(R.id.rplShowAnswer);
        ImageButton btnBack = root.findViewById(R.id.btnBack);

        // The voice button gets the question colours, and every help button gets the same help
        // gradient. The chance, stop-time and show-answer buttons are repainted with the disabled
        // gradient once they are used.
        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1),
                getResources().getColor(R.color.question_gradient_2));

        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));

        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));

        globalFunc.FillCustomGradient(rplHelpAlphabet, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));

        globalFunc.FillCustomGradient(rplBoost, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));

        globalFunc.FillCustomGradient(rplShowAnswer, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));

        txtDiamond.setText(Globals.user.diamond + "");

        // The entry fee is charged to the local user once the view is built: the counter animates
        // from the old balance to the new one before the stored value changes. The arguments then
        // carry 0, so a recreated fragment does not charge it again.
        globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin_decrease), txtCoin);
        Globals.user.coin = Globals.user.coin - coin_decrease;
        coin_decrease = 0;
        if (getArguments() != null)
            getArguments().putInt("coin_decrease", 0);

        // The level label is the level id after a fixed prefix.
        txtLevel.setText("مرحله " + level.getId());

        txtBoost.setText(Globals.boostType);

        if (wrongCount > 0) {
            crdWrongCount.setVisibility(View.VISIBLE);
            txtWrongCount.setText(wrongCount + "");
            crdShowAnswerCard.setVisibility(View.GONE);
        }

        // Sets up question 1. It must run after the card views are found, since it animates or
        // shows them and reads crdChanceMark and rplShowAnswer.
        clickOption();

        // Each help button shows its cost from preferences as a negative number, with 0 when the
        // key is missing. The coins actually charged come from the server reply.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_main_game_stop_time_coin", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_main_game_chance1_coin", 0));
        txtShowAnswer.setText("-" + Globals.settingsPreference.getInt("help_main_game_answer_coin", 0));
        txtHelpAlphabet.setText("-" + Globals.settingsPreference.getInt("help_main_game_alphabet_coin", 0));

        // With animations off, the question counter and level card are simply made visible instead
        // of fading in.
        if (Globals.settingsPreference.getBoolean("single player games animation" , true)) {
            txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        } else {
            txtNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
        }

        // A single timer covers all ten questions; it is not restarted between words.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        // Replays the current word's pronunciation on demand.
        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
               globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        });

        // The boost badge pulses for the lifetime of the view, but clickOption only shows it while
        // Globals.isBoost is set.
        loopAnimations.add(YoYo.with(Techniques.FadeIn)
                .duration(2000)
                .repeat(YoYo.INFINITE)
                .playOn(crdBoost));

        // The keyboard is built in code as three rows. The array slots are reused by each row, so
        // afterwards they only point to the last row's keys; every key stays reachable through its
        // row layout.
        FancyButton[] btnKeys = new FancyButton[27];
        for (int i = 0; i < 10; i++) {
            btnKeys[i] = new FancyButton(getActivity());
            float scale = getResources().getDisplayMetrics().density;
            // Converts 50 dp to pixels with rounding, so on a screen with density 2.0 each key is
            // (int)(100 + 0.5) = 100 px tall.
            int pixels = (int) (50 * scale + 0.5f);
            // Width MATCH_PARENT with weight 1 gives every key in a row an equal share of the row
            // width. The margins and padding are raw pixels, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels, 1);
            params.setMargins(5, 5, 5, 5);
            btnKeys[i].setTextSize(Globals.settingsPreference.getInt("font key 1", 14));
            // Key labels are single uppercase characters, which is why onClick compares them with
            // the uppercased letter of the word.
            btnKeys[i].setText("QWERTYUIOP".substring(i, i + 1));
            btnKeys[i].setGravity(Gravity.CENTER);
            btnKeys[i].setCustomTextFont(R.font.samim_bold);
            btnKeys[i].setPadding(5, 5, 5, 5);
            btnKeys[i].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnKeys[i].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnKeys[i].setRadius(10);
            btnKeys[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKeys[i].setLayoutParams(params);
            btnKeys[i].setOnClickListener(this);
            lytKey1.addView(btnKeys[i]);
        }
        // Second keyboard row: nine keys built the same way as the first, with their own font-size
        // preference.
        for (int i = 0; i < 9; i++) {
            btnKeys[i] = new FancyButton(getActivity());
            float scale = getResources().getDisplayMetrics().density;
            int pixels = (int) (50 * scale + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels, 1);
            params.setMargins(5, 5, 5, 5);
            btnKeys[i].setTextSize(Globals.settingsPreference.getInt("font key 2", 14));
            btnKeys[i].setText("ASDFGHJKL".substring(i, i + 1));
            btnKeys[i].setGravity(Gravity.CENTER);
            btnKeys[i].setCustomTextFont(R.font.samim_bold);
            btnKeys[i].setPadding(5, 5, 5, 5);
            btnKeys[i].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnKeys[i].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnKeys[i].setRadius(10);
            btnKeys[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKeys[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKeys[i].setLayoutParams(params);
            btnKeys[i].setOnClickListener(this);
            lytKey2.addView(btnKeys[i]);
        }
        // Third row: seven letters plus an apostrophe key, so words that contain an apostrophe can
        // be typed.
        for (int i = 0; i < 8; i++) {
            btnKeys[i] = new FancyButton(getActivity());
            float scale = getResources().getDisplayMetrics().density;
            int pixels = (int) (50 * scale + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pixels, 1);
            params.setMargins(5, 5, 5, 5);
            btnKeys[i].setTextSize(Globals.settingsPreference.getInt("font key 3", 14));
            btnKeys[i].setText("ZXCVBNM'".substring(i, i + 1));
            btnKeys[i].setGravity(Gravity.CENTER);
            btnKeys[i].setCustomTextFont(R.font.samim_bold);
            btnKeys[i].setPadding(5, 5, 5, 5);
            btnKeys[i].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnKeys[i].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnKeys[i].setRadius(10);
            btnKeys[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKeys[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnKeys[i].setLayoutParams(params);
            btnKeys[i].setOnClickListener(this);
            lytKey3.addView(btnKeys[i]);
        }
        // Buys a chance that forgives the next wrong key. The button is hidden behind its spinner
        // until the server answers.
        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                // The request identifies the user and the game; the server decides whether the
                // purchase succeeds.
                Call<Result> getResponse = Globals.apiInterface.getHelpChance1(Globals.user.user_id, "game_4000");
                getResponse.enqueue(new Callback<Result>() {
                    // retryCount belongs to this one callback object, which each retry reuses.
                    // Because the post-increment is tested against 3, three retries run after the
                    // first failure, and the fourth failure shows the warning.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A response without a body, such as an HTTP error, has a null body and
                        // is reported like a failed request.
                        if (response.body() == null) {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        // On success the message field carries the coin cost as an integer string;
                        // on error it carries the text to show in the toast.
                        if (!response.body().isError()) {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            crdChanceMark.setVisibility(View.VISIBLE);
                            loopAnimations.add(YoYo.with(Techniques.Tada)
                                    .duration(1500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdChanceMark));
                            // The button stays disabled until the chance is used by a wrong key in
                            // onClick or reset by clickOption for the next question.
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            chance = true;
                            // Integer.parseInt throws on a message that is not a plain integer.
                            int coin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin;
                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                        }
                    }

                    // A Retrofit Call can only be executed once, so each retry enqueues a clone
                    // with this same callback.
                    private void retry() {
                        getResponse.clone().enqueue(this);
                    }
                });
            }
        });
        // Buys the next letter of the current word. The letter is entered exactly as if its key
        // had been pressed correctly.
        rplHelpAlphabet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgHelpAlphabet.setVisibility(View.VISIBLE);
                rplHelpAlphabet.setVisibility(View.GONE);
                Call<Result> getResponse = Globals.apiInterface.getHelpAlphabet(Globals.user.user_id, "game_4000");
                getResponse.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        // The cost is deducted before the completeness check, so a letter bought
                        // for an already finished word is still charged.
                        if (!response.body().isError()) {
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            int coin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin;
                            // A reply that comes once the word is typed has no letter left to give.
                            if (textTyping.length() == words.get(questionNumber - 1).en.length())
                                return;
                            // Reveals the next letter at the typed position, uppercased like the
                            // keys, exactly as a correct key press would.
                            txtEmpty[textTyping.length()].setText(words.get(questionNumber - 1).en.substring(textTyping.length(), textTyping.length() + 1).toUpperCase());
                            textTyping = textTyping + words.get(questionNumber - 1).en.substring(textTyping.length(), textTyping.length() + 1).toUpperCase();
                            // A space following the revealed letter is filled in automatically, as when typing
                            if (textTyping.length() < words.get(questionNumber - 1).en.length()
                                    && words.get(questionNumber - 1).en.charAt(textTyping.length()) == ' ') {
                                txtEmpty[textTyping.length()].setText(" ");
                                textTyping = textTyping + " ";
                            }
                            // A revealed letter can complete the word. The answer card then
                            // appears after 1000 ms, which onClick shows at once, and the usual
                            // 2500 ms step to the next question follows.
                            if (textTyping.equals(words.get(questionNumber - 1).en.toUpperCase())) {
                                lytHelp.setVisibility(View.GONE);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lytMainQuestion.setVisibility(View.GONE);
                                        lytAnswer.setVisibility(View.VISIBLE);
                                        txtEn.setText(words.get(questionNumber - 1).en);
                                        txtMean.setText(words.get(questionNumber - 1).fa);
                                        if (Globals.settingsPreference.getBoolean("single player games animation" , true)) {
                                            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                                            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                                        } else {
                                            crdAnswer.setVisibility(View.VISIBLE);
                                            imgOk.setVisibility(View.VISIBLE);
                                        }
                                        // Same advance as in onClick: questions 1 to 9 move on to
                                        // the next word, and after question 10 the win dialog
                                        // opens with the seconds left.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (questionNumber < 10) {
                                                    lytMainQuestion.setVisibility(View.VISIBLE);
                                                    lytAnswer.setVisibility(View.GONE);
                                                    questionNumber++;
                                                    clickOption();
                                                } else {
                                                    // The win dialog is expected to take the player off
                                                    // this screen, so the pause it causes must not count
                                                    // as leaving the game.
                                                    allowPause = true;
                                                    gameFunc.winDialog(getActivity(), navController, R.id.navDictationTypeFragment, myBundle, myCountDownTimer.remain, level.getId(), level.getBook(), position);
                                                    myCountDownTimer.cancel();
                                                }
                                            }
                                        }, 2500);
                                    }
                                }, 1000);
                            }
                        } else {
                            // A server-side refusal leaves the word and the coins unchanged and
                            // shows the server's message.
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        getResponse.clone().enqueue(this);
                    }
                });
            }
        });

        // Buys a timer freeze for the rest of the round; clickOption never re-enables this button.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call<Result> getResponse = Globals.apiInterface.getHelpStopTime(Globals.user.user_id, "game_4000");
                getResponse.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // Disabled and greyed out for good, because stopTime is never cleared.
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            // MyCountDownTimer reads this flag on every tick and in onFinish.
                            stopTime = true;
                            // The timer card keeps fading in and out to show that the time is
                            // frozen.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn)
                                    .duration(2500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdTime));
                            int coin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin;
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        getResponse.clone().enqueue(this);
                    }
                });
            }
        });

        // Buys a dialog that shows the correct spelling of the current word.
        rplShowAnswer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgShowAnswer.setVisibility(View.VISIBLE);
                rplShowAnswer.setVisibility(View.GONE);
                Call<Result> getResponse = Globals.apiInterface.getHelpShowAnswer(Globals.user.user_id, "game_4000");
                getResponse.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            // Disabled after one use. clickOption only re-enables it when the
                            // level has an option count of 4.
                            rplShowAnswer.setEnabled(false);
                            globalFunc.FillCustomGradient(rplShowAnswer, getResources().getColor(R.color.disable_button_gradient_1),
                                    getResources().getColor(R.color.disable_button_gradient_2));
                            final MaterialRippleLayout[] rplClose = new MaterialRippleLayout[1];
                            TextView txtAnswer;
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_show_answer);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            txtAnswer = dialog.findViewById(R.id.txtAnswer);
                            rplClose[0] = dialog.findViewById(R.id.rplClose);
                            // Shows the word in its original case, not the uppercased form used
                            // for typing.
                            txtAnswer.setText(words.get(questionNumber - 1).en);
                            rplClose[0].setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            // The dialog cannot be cancelled by a back press or an outside tap;
                            // only the close button dismisses it.
                            dialog.setCancelable(false);
                            dialog.show();

                            globalFunc.playGameSound(requireContext(),"show_answer_sound");

                            // As with the other helps, the cost is applied only after the server
                            // reports success.
                            int coin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin;
                        } else {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        getResponse.clone().enqueue(this);
                    }
                });
            }
        });
        // The back arrow opens the same dialog as the system back press registered in onCreate.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navDictationTypeFragment, level, words.get(questionNumber - 1).word_id , page);
            }
        });
        return root;
    }

    /**
     * Called for every keyboard key. A correct key fills the next box and may complete the word; a
     * wrong key uses up the chance or a mistake.
     */
    @Override
    public void onClick(View view) {
        FancyButton button = (FancyButton) view;
        // The typed prefix length is the position being filled; once the word is complete,
        // further keys are ignored.
        int i = textTyping.length();
        if (i >= words.get(questionNumber - 1).en.length()) {
            return;
        }

        // The click sound plays only while the word still has characters to fill.
        globalFunc.playGameSound(requireContext());

        // Example: for the word "ice cream" after "ICE " has been typed, i is 4, so only the key C
        // matches.
        if (button.getText().toString().equals(words.get(questionNumber - 1).en.substring(i, i + 1).toUpperCase())) {
            txtEmpty[i].setText(button.getText().toString());
            textTyping = textTyping + button.getText().toString();
            // A space after the matched letter is filled in at once, so the player never types
            // spaces. In "ice cream", pressing E at i = 2 makes textTyping "ICE " with length 4.
            if (i + 1 < words.get(questionNumber - 1).en.length()) {
                if (Character.toString(words.get(questionNumber - 1).en.charAt(i + 1)).equals(" ")) {
                    txtEmpty[i + 1].setText(" ");
                    textTyping = textTyping + " ";
                }
            }
            // The word is complete when the typed prefix equals the whole uppercased word; the
            // answer card then replaces the question immediately.
            if (textTyping.equals(words.get(questionNumber - 1).en.toUpperCase())) {
                lytHelp.setVisibility(View.GONE);
                lytMainQuestion.setVisibility(View.GONE);
                lytAnswer.setVisibility(View.VISIBLE);
                txtEn.setText(words.get(questionNumber - 1).en);
                txtMean.setText(words.get(questionNumber - 1).fa);
                if (Globals.settingsPreference.getBoolean("single player games animation" , true)) {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                } else {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                }
                // After 2500 ms the next question is set up, or the win dialog opens after
                // question 10. Keys pressed during this wait are ignored by the length check
                // above.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (questionNumber < 10) {
                            lytMainQuestion.setVisibility(View.VISIBLE);
                            lytAnswer.setVisibility(View.GONE);
                            questionNumber++;
                            clickOption();
                        } else {
                            allowPause = true;
                            // remain is the timer's last recorded seconds-left value, so the win
                            // dialog receives the time left when the word was completed.
                            gameFunc.winDialog(getActivity(), navController, R.id.navDictationTypeFragment, myBundle, myCountDownTimer.remain, level.getId(), level.getBook(), position);
                            myCountDownTimer.cancel();
                        }
                    }
                }, 2500);
            }
        } else {
            // A wrong key plays the error sound and turns the pressed key red, animated when
            // animations are on.
            globalFunc.playGameSound(requireContext(),"wrong_sound");
            if (Globals.settingsPreference.getBoolean("single player games animation" , true)) {
                animationFunc.changeColorAnimate(getActivity(), button);
            } else {
                button.setBackgroundColor(getResources().getColor(R.color.red_300));
            }
            // With no active chance the mistake counts. Starting from 0, the first counted mistake
            // gives -1, so the counter shown never goes below 0 and the round ends.
            if (chance != true) {
                --wrongCount;
                if (wrongCount >= 0) {
                    txtWrongCount.setText(wrongCount + "");
                }
                if (wrongCount < 0) {
                    allowPause = true;
                    // Clears pending delayed steps on the shared handler before the loss dialog
                    // opens, so a queued advance cannot run afterwards.
                    handler.removeCallbacksAndMessages(null);
                    gameFunc.wrongDialog(getActivity(), navController, R.id.navDictationTypeFragment, myBundle, myCountDownTimer, level, words.get(questionNumber - 1).word_id, txtCoin , position);
                    myCountDownTimer.cancel();
                }
            } else {
                // A chance absorbs exactly one wrong key. The chance button then gets its normal
                // colours back and can be bought again.
                chance = false;
                globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_2));
                rplChance1.setEnabled(true);
                crdChanceMark.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sets up the question at questionNumber: it resets the per-word state, animates or shows the
     * cards, speaks the word and builds one empty box per character. Any exception is caught and
     * only logged.
     */
    private void clickOption() {
        try {
            Log.d("game_4000", words.get(questionNumber - 1).en);
            // Each new question ends any expected-pause window, so leaving the app during play
            // again counts as exiting the game.
            allowPause = false;
            txtNumber.setText("سوال " + questionNumber + " از " + 10);
            textTyping = "";
            // A chance bought for the previous word does not carry over; the button is re-enabled
            // and the mark hidden.
            chance = false;
            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1),
                    getResources().getColor(R.color.help_button_gradient_2));
            rplChance1.setEnabled(true);
            crdChanceMark.setVisibility(View.INVISIBLE);
            // The show-answer help is re-enabled only for levels whose option count is 4.
            // Otherwise it stays disabled once used.
            if (level.getOptionCount() == 4) {
                globalFunc.FillCustomGradient(rplShowAnswer, getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_2));
                rplShowAnswer.setEnabled(true);
            }
            // Delays in ms before the question card and the boxes appear. Question 1 uses 1000
            // instead of 500 to leave room for the screen's entry animations.
            int questionFadeDelay = 500;
            int questionDelay = 500;
            int emptyTextDelay = 500;
            if (questionNumber == 1) {
                if (Globals.settingsPreference.getBoolean("single player games animation" , true)) {
                    crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
                    lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
                    crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
                } else {
                    crdMain.setVisibility(View.VISIBLE);
                    lytHelp.setVisibility(View.VISIBLE);
                    crdTime.setVisibility(View.VISIBLE);
                }
                questionFadeDelay = 1000;
                questionDelay = 1000;
                emptyTextDelay = 1000;
            }
            // Set again on every question because completing a word hides the help buttons.
            lytHelp.setVisibility(View.VISIBLE);
            if (Globals.isBoost) {
                crdBoost.setVisibility(View.VISIBLE);
            } else {
                crdBoost.setVisibility(View.GONE);
            }
            if (Globals.settingsPreference.getBoolean("single player games animation" , true)) {
                crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, questionDelay, 500, questionFadeDelay));
                // A separate Handler speaks the word once the card has faded in: 1000 ms after
                // setup normally, or 1500 ms for question 1. The shared handler's
                // removeCallbacksAndMessages does not cancel it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                    }
                }, questionFadeDelay + 500);
                // With animations off, the word is spoken at once and the boxes simply become
                // visible.
                lytEmptyText.startAnimation(animationFunc.zoomInAnimation(500, emptyTextDelay));
            } else {
                crdQuestion.setVisibility(View.VISIBLE);
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                lytEmptyText.setVisibility(View.VISIBLE);
            }
            // Boxes of the previous word are removed before the current word's boxes are added.
            lytEmptyText.removeAllViews();
            // Box size depends on the word length: over 9 characters gives 20×40 dp with smaller
            // margins, 7 to 9 gives 20×40 dp, and up to 6 gives 30×50 dp. For example, "apple" (5)
            // gets 30×50 dp boxes with the "font 6" text size, which defaults to 20 sp.
            for (int i = 0; i < words.get(questionNumber - 1).en.length(); i++) {
                txtEmpty[i] = new TextView(getActivity());
                float scale = getResources().getDisplayMetrics().density;
                FlowLayout.LayoutParams params;
                if (words.get(questionNumber - 1).en.length() > 9) {
                    txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 9", 14));
                    int pixels = (int) (20 * scale + 0.5f);
                    int pixels2 = (int) (40 * scale + 0.5f);
                    params = new FlowLayout.LayoutParams(pixels, pixels2);
                    params.setMargins(5, 10, 5, 10);
                } else if (words.get(questionNumber - 1).en.length() > 6) {
                    txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 6 to 9", 15));
                    int pixels = (int) (20 * scale + 0.5f);
                    int pixels2 = (int) (40 * scale + 0.5f);
                    params = new FlowLayout.LayoutParams(pixels, pixels2);
                    params.setMargins(10, 10, 10, 10);
                } else {
                    txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 6", 20));
                    int pixels = (int) (30 * scale + 0.5f);
                    int pixels2 = (int) (50 * scale + 0.5f);
                    params = new FlowLayout.LayoutParams(pixels, pixels2);
                    params.setMargins(10, 10, 10, 10);
                }
                txtEmpty[i].setGravity(Gravity.CENTER);
                txtEmpty[i].setTypeface(Globals.fontSamimBold);
                txtEmpty[i].setPadding(10, 10, 10, 10);
                // Space positions get a separate background so the gap between words is visible
                // before it is filled.
                if (Character.toString(words.get(questionNumber - 1).en.charAt(i)).equals(" ")) {
                    txtEmpty[i].setBackground(getResources().getDrawable(R.drawable.txt_dictation_space_rounded));
                } else {
                    txtEmpty[i].setBackground(getResources().getDrawable(R.drawable.txt_dictation_empty_rounded));
                }
                txtEmpty[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
                txtEmpty[i].setLayoutParams(params);
                lytEmptyText.addView(txtEmpty[i]);
            }
            // Seven seconds into each question, the alphabet and chance help buttons bounce five
            // times as a hint. Each question creates a fresh handler for this.
            final Handler handlerHelp = new Handler();
            handlerHelp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only clears this question's hint handler. The hint from an earlier question
                    // can still fire if that question ended within seven seconds.
                    handlerHelp.removeCallbacksAndMessages(null);
                    YoYo.with(Techniques.RubberBand)
                            .duration(2000)
                            .repeat(5)
                            .playOn(crdHelpAlphabet);
                    YoYo.with(Techniques.RubberBand)
                            .duration(2000)
                            .repeat(5)
                            .playOn(crdChance1);
                }
            }, 7000);
        } catch (Exception e) {
            // Exceptions during setup are only logged with their message; the round continues.
            Log.d("game_4000", e.getMessage());
        }
    }

    /**
     * Stops everything that could still run after the fragment is gone: delayed steps on the
     * shared handler, the timer ticks and the endless animations.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        super.onDestroy();
    }

    /**
     * Handles a return after the player left mid-question, and logs the screen view to analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        // exitGame is only set by onPause while allowPause is false. Coming back after leaving
        // during play is therefore scored as a lost round through the wrong dialog, and the timer
        // is stopped.
        if (exitGame) {
            exitGame = false;
            allowPause = true;
            handler.removeCallbacksAndMessages(null);
            gameFunc.wrongDialog(getActivity(), navController, R.id.navDictationTypeFragment, myBundle, myCountDownTimer, level, words.get(questionNumber - 1).word_id, txtCoin  , position);
            myCountDownTimer.cancel();
        }
        // Any exception from analytics logging is swallowed so it cannot affect the game.
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لغت - املا تایپ کلمه");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لغت - املا تایپ کلمه");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception ignored) {
        }
    }

    /**
     * Records an unexpected leave. Pauses caused by this class's own end dialogs are excluded
     * because allowPause is set before they open.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!allowPause) {
            exitGame = true;
        }
    }

    /**
     * Round timer, an inner class because it reads sec, stopTime, gameFunc and the level of the
     * enclosing fragment.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        /**
         * Seconds left at the latest tick. It keeps updating even while stopTime hides the
         * display, and the win dialog uses it.
         */
        int remain = 0;

        public MyCountDownTimer(TextView textView, ProgressBar progressBar) {
            // The arguments are the round length in milliseconds and a one-second step. The
            // multiplication is done in int, so a sec of 0 gives a zero-length timer.
            super(sec * 1000, 1000);
            this.txtTime = textView;
            this.prgTime = progressBar;
            // The progress bar maximum is the round length in seconds; progress counts the seconds
            // already used.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        /**
         * Updates the clock, the progress bar and the warnings from the time left.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 75,400 ms left gives minutes 1 and seconds 75 % 60 = 15, shown as "01:15".
            // With sec = 90, remain is 75 and progress is 90 - 75 = 15.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) (((millisUntilFinished / (1000 * 60)) % 60));
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int progress = ((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000)) - remain;
            // After the stop-time help is bought, the display, vibration and hint animations all
            // stop, although the values above are still computed.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(progress);
                // In the last five seconds each tick gives a 50 ms vibration.
                if (remain <= 5) {
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                }
                // At exactly 30 seconds left the stop-time help is nudged, and at 50 seconds the
                // show-answer help. These checks assume that remain passes through those exact
                // values.
                if (remain == 30){
                    YoYo.with(Techniques.Tada)
                            .duration(1000)
                            .repeat(20)
                            .playOn(crdStopTime);
                }
                if (remain == 50){
                    YoYo.with(Techniques.Tada)
                            .duration(1000)
                            .repeat(15)
                            .playOn(crdShowAnswer);
                }
            }
        }

        /**
         * With the time frozen by stopTime, reaching zero does nothing. Otherwise the end-time
         * dialog opens, after allowPause is set so that it does not count as an exit.
         */
        @Override
        public void onFinish() {
            // Cancels the timer through the enclosing field, which points to this same timer
            // created in onCreateView.
            myCountDownTimer.cancel();
            if(!stopTime){
                allowPause = true;
                gameFunc.dialogEndTime(getActivity() , navController , R.id.navDictationTypeFragment , myBundle , level.getId() , level.getBook() , position);
            }
        }
    }
}
