/*
 * Runs one timed hangman step. onCreate reads the words, step data and length from the intent,
 * starts one countdown for the whole step and loads the first word. Key taps reach onClick, which
 * either reveals letters with insert_letter or spends a miss. showAnswer then loads the next word
 * through loadWord or reports the points through GameFunc. The fields myWord, current_state,
 * wrongCount, wordCounter, points, stopTime, helps and helpCounter are shared by all these paths.
 * Two paid helps, stop time and a revealed letter, are Retrofit requests whose replies take coins
 * and reprice the help labels.
 */
package ir.symebex.zabanbaaz4000.ui.two_player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One hangman step of a two-player game: the player guesses the letters of an English word on the
 * keyboard, with ten misses per word. Four words share one countdown, and the number of words
 * solved is the step's score.
 */
public class Hangman2Activity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Runs the delayed move from each answer screen to the next word or to the end report.
     * onDestroy and the timer's onFinish clear its queue so that move cannot fire late.
     */
    Handler handler;
    Word myWord;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    MyCountDownTimer myCountDownTimer;
    ProgressBar prgTime;
    CardView crdTime, crdAnswer, crdStopTime;
    ImageView imgOk;
    TextView txtWord, txtEn, txtMean, txtWrongCount, txtNumber, txtTime, txtPoint, txtCoin;
    MaterialRippleLayout rplStopTime;
    RelativeLayout lytHelp;
    LinearLayout lytKey1, lytKey2, lytKey3, lytMainQuestion, lytAnswer;
    /**
     * question_count is how many words are played. wrongCount is the misses left on the current
     * word, and loadWord resets it to 10. wordCounter is the 1-based number of the word on screen;
     * loadWord raises it before picking the word.
     */
    int question_count = 4, wrongCount = 10, wordCounter = 0;
    int user_position = 0;
    int step = 0;
    /**
     * Sent with step, user_position and GameType in every score and answer report to GameFunc.
     */
    long two_people_list_id = 0;
    ArrayList<Word> words = new ArrayList<>();
    /**
     * The mask shown in txtWord: "_ " for each character of the word, with revealed positions
     * replaced by their lowercase letter. For example, "cat" after C and T reads "c _ t ".
     */
    String current_state = "";
    int points = 0;
    /**
     * Set once stop time is bought and kept for the rest of the step. After that onTick stops
     * updating the clock, onFinish shows no dialog, and getHelps adds the stop-time label to every
     * later report.
     */
    boolean stopTime = false;
    YoYo.YoYoString timeAnimation;
    /**
     * Set by onPause; the next onResume then ends the step with the points earned so far.
     */
    boolean exitGame;
    /**
     * sec is the step length in seconds, taken from the intent. helpCounter starts at 1, goes with
     * each help request and rises by one after each successful help, so after two bought helps it
     * is 3. helps collects the letter-help labels until getHelps empties it.
     */
    int sec = 0, GameType = 0, helpCounter = 1;
    String helps = "";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-applies fullscreen immersive mode each time the window gets focus back, hiding
            // the status and navigation bars.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangman2);

        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        globalFunc.flagWindow(getWindow());
        handler = new Handler();

        // Read before the timer is built, because MyCountDownTimer takes its length from sec.
        if (getIntent() != null) {
            // loadWord reads words.get(wordCounter - 1) for wordCounter 1 to 4, so the list needs
            // at least question_count entries.
            words = (ArrayList<Word>) getIntent().getSerializableExtra("words");
            // Missing extras fall back to 0.
            step = getIntent().getIntExtra("step", 0);
            user_position = getIntent().getIntExtra("user_position", 0);
            GameType = getIntent().getIntExtra("type", 0);
            sec = getIntent().getIntExtra("time", 0);
            two_people_list_id = getIntent().getLongExtra("two_people_list_id", 0);
        }

        prgTime = findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgHelpAlphabet = findViewById(R.id.prgHelpAlphabet);
        ContentLoadingProgressBar prgStopTime = findViewById(R.id.prgStopTime);
        imgOk = findViewById(R.id.imgOk);
        lytKey1 = findViewById(R.id.lytKey1);
        lytKey2 = findViewById(R.id.lytKey2);
        lytKey3 = findViewById(R.id.lytKey3);
        lytMainQuestion = findViewById(R.id.lytMainQuestion);
        lytAnswer = findViewById(R.id.lytAnswer);
        txtWord = findViewById(R.id.txtWord);
        txtEn = findViewById(R.id.txtEn);
        txtMean = findViewById(R.id.txtMean);
        txtWrongCount = findViewById(R.id.txtWrongCount);
        txtNumber = findViewById(R.id.txtNumber);
        txtTime = findViewById(R.id.txtTime);
        txtPoint = findViewById(R.id.txtPoint);
        txtCoin = findViewById(R.id.txtCoin);
        TextView txtStopTime = findViewById(R.id.txtStopTime);
        TextView txtHelpAlphabet = findViewById(R.id.txtHelpAlphabet);
        lytHelp = findViewById(R.id.lytHelp);
        crdTime = findViewById(R.id.crdTime);
        crdAnswer = findViewById(R.id.crdAnswer);
        crdStopTime = findViewById(R.id.crdStopTime);
        rplStopTime = findViewById(R.id.rplStopTime);
        MaterialRippleLayout rplHelpAlphabet = findViewById(R.id.rplHelpAlphabet);
        ImageButton btnBack = findViewById(R.id.btnBack);

        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplHelpAlphabet, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        // The help labels start at their base prices from settings. A successful help reply
        // replaces them with the base price times the reply's multiplier.
        txtCoin.setText(Globals.user.coin + "");
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0));
        txtHelpAlphabet.setText("-" + Globals.settingsPreference.getInt("help_online_game_alphabet_coin", 0));
        txtWrongCount.setText("" + wrongCount);

        // The countdown covers all four words and starts before the first word is loaded.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        // The first call raises wordCounter to 1 and builds the keyboard and the mask for
        // words.get(0).
        loadWord();

        // Stop time is never re-enabled, so it can be bought once per step.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The spinner takes the button's place while the request runs, and each outcome
                // below swaps them back.
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                // The current helpCounter goes with the request; it changes only after a reply
                // without an error.
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpStopTime(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // Retry state for this one request; every clone below reuses this same
                    // callback object, so the count carries across attempts.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A reply without a body puts the button back so the user can try again,
                        // and no coins are taken locally.
                        if (response.body() == null) {
                            FancyToast.makeText(Hangman2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;

                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // From here onTick leaves the clock text and progress bar frozen at
                            // their last values while the countdown itself goes on.
                            stopTime = true;
                            // Kept in timeAnimation so onDestroy can stop the endless fade on the
                            // time card.
                            timeAnimation = YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime);

                            // Message format: "<spent coins>-<cost multiplier>"
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            // With a reply of "30-2", 30 coins are taken from Globals.user.coin,
                            // animated in txtCoin from the old value to the new one, and each
                            // label becomes its base price times 2.
                            int percent = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;

                            // The labels now show the next prices: with multiplier 2 and a base
                            // price of 15, the label reads "-30".
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * percent));
                            txtHelpAlphabet.setText("-" + (Globals.settingsPreference.getInt("help_online_game_alphabet_coin", 0) * percent));
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // An error reply shows the server's message and restores the button
                            // without charging coins.
                            FancyToast.makeText(Hangman2Activity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // retryCount++ compares the old value. Failures with counts 0, 1 and 2
                        // retry, so the warning appears only after the fourth failed attempt.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(Hangman2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can run only once, so each retry enqueues a fresh clone
                        // of it.
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        rplHelpAlphabet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Disabled while the request runs, so a second tap cannot buy a second letter.
                rplHelpAlphabet.setEnabled(false);
                // The spinner replaces the button until a reply or the last failure.
                prgHelpAlphabet.setVisibility(View.VISIBLE);
                rplHelpAlphabet.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpAlphabet(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            // On every failure path this help re-enables its button, so the user
                            // can try again.
                            rplHelpAlphabet.setEnabled(true);
                            FancyToast.makeText(Hangman2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // Adds one label per bought letter; it goes out with the next answer
                            // report through getHelps.
                            helps += "\nانتخاب یک حرف ";
                            helpCounter++;
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            // Re-enabled after success, so letters can be bought again during the
                            // same word.
                            rplHelpAlphabet.setEnabled(true);

                            // A reply arriving while the word's answer is shown finds the word
                            // already over; only a word still being played gets the letter.
                            if (lytAnswer.getVisibility() != View.VISIBLE) {
                                // A random position of the word whose letter is not revealed yet.
                                int position = getRandomAlphabet();
                                // Draws up to 1001 random positions until one holds a letter not
                                // shown yet. The letter comes from the word itself, so the test
                                // that decides is letter_already_in_word. If every draw fails, the
                                // last position drawn is used.
                                for (int i = 0; i <= 1000; i++) {
                                    String letter = myWord.en.substring(position, position + 1).toUpperCase();
                                    if (letter_belongs_to_word(letter) && !letter_already_in_word(letter)) {
                                        break;
                                    }
                                    position = getRandomAlphabet();
                                }
                                // insert_letter reveals every occurrence of the chosen letter; a
                                // help on "book" that lands on position 1 reveals both o's.
                                insert_letter(myWord.en.substring(position, position + 1).toUpperCase());

                                // A word finished by the help counts as solved.
                                if ((current_state.replaceAll(" ", "")).equals(myWord.en.toLowerCase())) {
                                    // Unlike onClick, this path adds the point and shows the
                                    // answer without sending setTwoPlayerUserAnswer. The gathered
                                    // helps therefore stay in helps until the next report.
                                    points++;
                                    showAnswer(true);
                                }
                            }

                            // Message format: "<spent coins>-<cost multiplier>"
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int percent = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;

                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * percent));
                            txtHelpAlphabet.setText("-" + (Globals.settingsPreference.getInt("help_online_game_alphabet_coin", 0) * percent));
                        } else {
                            // An error reply re-enables the button and shows the server's message;
                            // no coins change.
                            rplHelpAlphabet.setEnabled(true);
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            FancyToast.makeText(Hangman2Activity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            // The button comes back only after the last retry has failed.
                            rplHelpAlphabet.setEnabled(true);
                            FancyToast.makeText(Hangman2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The on-screen back button opens GameFunc's back dialog, while the system back
                // key does nothing in onBackPressed.
                gameFunc.dialogBackOtherGame(Hangman2Activity.this);
            }
        });
    }

    /**
     * A key of the keyboard: a letter of the word that is not shown yet is revealed everywhere it
     * occurs; any other letter costs one of the word's ten misses.
     */
    @Override
    public void onClick(View v) {
        // addKeys builds every key as a FancyButton with this activity as its listener.
        FancyButton btn = (FancyButton) v;
        // Disabled first, so each key counts once per word. creteKeyboard gives the next word
        // fresh keys.
        btn.setEnabled(false);
        // Key texts are uppercase, and both checks compare lowercase characters.
        if (letter_belongs_to_word(btn.getText().toString()) && !letter_already_in_word(btn.getText().toString())) {
            insert_letter(btn.getText().toString());
            // The word is solved when the mask without spaces equals the lowercase word; for
            // example, "c a t " becomes "cat".
            if ((current_state.replaceAll(" ", "")).equals(myWord.en.toLowerCase())) {
                // The answer goes out only when this setting is 1, and before points changes. It
                // carries the word, the last key pressed, result 1 and the helps gathered since
                // the last report.
                if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                    gameFunc.setTwoPlayerUserAnswer(Hangman2Activity.this, two_people_list_id, GameType, wordCounter, myWord.en.toLowerCase() + " = " + btn.getText().toString(), 1, getHelps());
                points++;
                showAnswer(true);
            }
        } else {
            // A letter not in the word, or one already shown, costs a miss.
            globalFunc.playGameSound(this, "wrong_sound");
            wrongCount--;
            txtWrongCount.setText("" + wrongCount);
            // At zero the word ends unsolved. It is reported with result 0 when the setting is on.
            if (wrongCount == 0) {
                if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1)
                    gameFunc.setTwoPlayerUserAnswer(Hangman2Activity.this, two_people_list_id, GameType, wordCounter, myWord.en.toLowerCase() + " = " + btn.getText().toString(), 0, getHelps());
                showAnswer(false);
            }
        }
    }

    /**
     * Shows the word and its meaning in green (solved) or red (out of misses), then after 2500 or
     * 3000 ms loads the next word or, after the fourth, stops the timer and reports the score.
     */
    private void showAnswer(boolean solved) {
        // Hides the help bar while the answer shows; the delayed move below shows it again before
        // loadWord.
        lytHelp.setVisibility(View.INVISIBLE);
        txtPoint.setText("امتیاز شما : " + points);
        // Reads the English word aloud through GlobalFunc.
        globalFunc.textToSpeech(myWord.en);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(myWord.en);
        txtMean.setText(myWord.fa);

        // With animations off, the answer card and icon are simply made visible.
        if (Globals.settingsPreference.getBoolean("two player games animation", true)) {
            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
        } else {
            crdAnswer.setVisibility(View.VISIBLE);
            imgOk.setVisibility(View.VISIBLE);
        }
        imgOk.setImageResource(solved ? R.drawable.ic_check_circle : R.drawable.ic_remove_circle);
        crdAnswer.setCardBackgroundColor(getResources().getColor(solved ? R.color.light_green_500 : R.color.red_200));

        // Posted on handler so onDestroy and onFinish can cancel a pending move.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // wordCounter already counts the word just shown, so after the fourth word
                // (wordCounter 4) the step ends instead of loading another.
                if (wordCounter < question_count) {
                    lytHelp.setVisibility(View.VISIBLE);
                    loadWord();
                } else {
                    myCountDownTimer.cancel();
                    // The timer is cancelled first so onFinish cannot fire after the step's points
                    // are reported.
                    gameFunc.setTwoPlayerPoint(Hangman2Activity.this, step, two_people_list_id, user_position, points, GameType);
                }
            }
        }, solved ? 2500 : 3000);
    }

    /**
     * Reveals every occurrence of the letter. current_state holds two characters per letter, the
     * letter or '_' and a space, so letter i sits at index i * 2.
     */
    void insert_letter(String letter) {
        // Walks the lowercase word. "book" with "O" matches positions 1 and 2, so mask characters
        // 2 and 4 change and "_ _ _ _ " becomes "_ o o _ ".
        for (int i = 0; i < myWord.en.toLowerCase().length(); i++)
            if (myWord.en.toLowerCase().charAt(i) == letter.toLowerCase().charAt(0)) {
                char[] chars = current_state.toCharArray();
                chars[i * 2] = myWord.en.toLowerCase().charAt(i);
                current_state = new String(chars);
                txtWord.setText(current_state);
            }
    }

    /**
     * True when the letter's first character occurs anywhere in the word, ignoring case.
     */
    boolean letter_belongs_to_word(String letter) {
        return myWord.en.toLowerCase().indexOf(letter.toLowerCase().charAt(0)) >= 0;
    }

    boolean letter_already_in_word(String letter) {
        // Searches the mask, where only revealed letters appear among the '_' and spaces. A letter
        // therefore counts as shown once any of its positions is revealed.
        return current_state.toLowerCase().indexOf(letter.toLowerCase().charAt(0)) >= 0;
    }

    /**
     * Three rows of FancyButton keys, QWERTY order, built again for every word so that all keys
     * are enabled.
     */
    void creteKeyboard() {
        // The old keys are removed first; otherwise the rows would hold two sets, including the
        // last word's disabled keys.
        lytKey1.removeAllViews();
        lytKey2.removeAllViews();
        lytKey3.removeAllViews();
        // Each row's text size comes from settings, with a default of 14.
        addKeys(lytKey1, "QWERTYUIOP", Globals.settingsPreference.getInt("font key 1", 14));
        addKeys(lytKey2, "ASDFGHJKL", Globals.settingsPreference.getInt("font key 2", 14));
        addKeys(lytKey3, "ZXCVBNM", Globals.settingsPreference.getInt("font key 3", 14));
    }

    private void addKeys(LinearLayout row, String letters, int textSize) {
        // 50 dp in pixels
        final int height = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < letters.length(); i++) {
            FancyButton btn = new FancyButton(this);
            // Every key has weight 1, so the keys share the row's space evenly.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height, 1);
            // Margins and padding are raw pixels, not dp.
            params.setMargins(5, 5, 5, 5);
            btn.setTextSize(textSize);
            btn.setText(letters.substring(i, i + 1));
            btn.setGravity(Gravity.CENTER);
            btn.setCustomTextFont(R.font.samim_bold);
            btn.setPadding(5, 5, 5, 5);
            btn.setBackgroundColor(getResources().getColor(R.color.light_green_300));
            btn.setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btn.setRadius(10);
            btn.setTextColor(getResources().getColor(R.color.blue_grey_900));
            btn.setLayoutParams(params);
            // All keys share this activity's onClick.
            btn.setOnClickListener(this);
            row.addView(btn);
        }
    }

    private void loadWord() {
        // The ten misses are per word.
        wrongCount = 10;
        txtWrongCount.setText("" + wrongCount);

        // Raised first so labels and reports use 1-based numbers and words.get(wordCounter - 1)
        // picks the matching word.
        wordCounter++;
        txtNumber.setText(wordCounter + " از " + question_count);
        creteKeyboard();

        // Switches from the answer view back to the question. The letter help reads lytAnswer's
        // visibility to tell these two states apart.
        lytAnswer.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.VISIBLE);

        myWord = words.get(wordCounter - 1);
        // A five-letter word gives "_ _ _ _ _ ", ten characters.
        current_state = "";
        for (int i = 0; i < myWord.en.length(); i++)
            current_state = current_state + "_ ";
        txtWord.setText(current_state);
    }

    private int getRandomAlphabet() {
        // Called with length - 1 and 0; callers use the result as a character index into
        // myWord.en.
        return gameFunc.RandomNumber(myWord.en.length() - 1, 0);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending move so it cannot load a word or send a report after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        // timeAnimation exists only after stop time was bought.
        if (timeAnimation != null) {
            timeAnimation.stop();
        }
        super.onDestroy();
    }

    //< کلاس تایمر >=======================================
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        /**
         * Seconds left at the last tick.
         */
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // The countdown lasts sec seconds and ticks once per second.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // The bar's maximum is sec, so its progress counts elapsed seconds.
            this.prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // With 83,400 ms left and sec 120: seconds is 23, minutes is 1, the clock shows
            // "01:23", remain is 83 and progress is 37.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int progress = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;
            // After stop time the timer keeps running; only the display, vibration and hint stop.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(progress);
                // Each of the last five ticks vibrates for 50 ms.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                // At 20 seconds left the stop-time card shakes, pointing at that help.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
                }
            }
        }

        @Override
        public void onFinish() {
            // With stop time bought, running out of time does nothing here, so the step ends only
            // after the fourth word.
            myCountDownTimer.cancel();
            if (!stopTime) {
                // Else a pending advance would go on, or send the score, behind the dialog.
                handler.removeCallbacksAndMessages(null);
                // The end-time dialog gets the points earned so far.
                gameFunc.dialogTwoPlayerEndTime(Hangman2Activity.this, step, two_people_list_id, user_position, points, GameType);
            }
        }
    }
    //< کلاس تایمر />=======================================

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // اگر کاربر از برنامه خارج شده بود
        if (exitGame) {
            // The first onResume after onCreate finds exitGame false. Any later return after a
            // pause ends the step at once with the current points.
            myCountDownTimer.cancel();
            gameFunc.setTwoPlayerPoint(Hangman2Activity.this, step, two_people_list_id, user_position, points, GameType);
        }
        // گوگل آنالیتیکس
        Bundle bundle = new Bundle();
        // Logs a screen view to Firebase Analytics.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "دونفره - حدس کلمه");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "دونفره - حدس کلمه");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause and never cleared.
        exitGame = true;
    }

    /**
     * <h1>دریافت کمک های استفاده شده در هر سوال</h1>
     * The alphabet helps since the last answer, stop time once bought, and the help count.
     *
     * @return String
     */
    private String getHelps() {
        // Takes and clears the letter labels, so each report carries only the letters bought since
        // the last one. The stop-time label is added on every call once bought. With no help the
        // result is "", and with one letter plus stop time at helpCounter 3 it ends in "\n3".
        String str = helps;
        helps = "";
        if (stopTime)
            str = str + "\nتوقف زمان ";
        if (!str.isEmpty())
            str = str + "\n" + helpCounter;
        return str;
    }
}
