/*
 * Runs a timed, four-question drag-and-drop dictation round of a two-player game. Each English
 * word from the intent is cut into two halves, which are shown on four draggable cards beside the
 * two halves of the word's dictation2 spelling, and the player drags the right halves into two
 * answer slots. clickOption lays out the current question and fills the card texts, onTouch starts
 * a drag, and onDrag checks each drop. trueAnswer or the wrong-answer branch then shows the word
 * and, after a delay, either calls clickOption for the next question or cancels the timer and
 * passes the score to gameFunc.setTwoPlayerPoint. The fields questionNumber, points, done1, done2
 * and text1 to text4 are shared by these steps, and two paid helps, checked with the server first,
 * either freeze the clock display or hide the two dictation2 cards.
 */
package ir.symebex.zabanbaaz4000.ui.two_player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own touch listener for the four letter cards and its own drag listener for
 * the two answer slots, so onTouch and onDrag share its fields directly.
 */
public class DragDictationActivity extends AppCompatActivity implements View.OnTouchListener, View.OnDragListener {

    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    Handler handler;
    MyCountDownTimer myCountDownTimer;
    MaterialRippleLayout rplStopTime, rplTwoOption;

    /**
     * step and user_position come from the intent and are only handed on to gameFunc when the
     * score is sent or the time-up dialog opens.
     */
    int user_position = 0, step = 0;
    /**
     * Id of the two-player list, read from the intent with 0 as the default and passed with every
     * answer and score report.
     */
    long two_people_list_id = 0;
    /**
     * Must hold at least four entries, since questionNumber runs from 1 to 4 and every read uses
     * index questionNumber - 1.
     */
    ArrayList<Word> words;
    CardView crdAnswer, crdDragLetter1, crdDragLetter2, crdLetter1, crdLetter2, crdLetter3, crdLetter4, crdDrag1, crdDrag2, crdQuestion, crdMain, crdTime,
            crdDragLetter3, crdDragLetter4;
    ProgressBar prgTime;
    RelativeLayout lytHelp;
    ImageView imgOk;
    LinearLayout lytAnswer, lytMainQuestion;
    TextView txtEn, txtMean, txtNumber, txtTime, txtPoint, txtLetter1, txtLetter2, txtHelpNote,
            txtLetter3, txtLetter4, txtCoin;

    /**
     * One-based index of the current question; it is raised only in the delayed runnables that
     * move to the next question, and it stops at 4.
     */
    int questionNumber = 1;
    /**
     * Raised once for each question whose two halves both land in the right slots; a wrong drop
     * does not lower it.
     */
    int points = 0;
    /**
     * done1 and done2 record that the first and second answer slot hold the right half;
     * clickOption and the refresh button clear both.
     */
    boolean done1 = false;
    boolean done2 = false;
    /**
     * Set by the stop-time help and never cleared, so it holds for the rest of the round; it
     * blocks the clock display and the time-up dialog.
     */
    boolean stopTime = false;
    YoYo.YoYoString timeAnimation;
    /**
     * Set in onPause; the next onResume then ends the round with the current points.
     */
    boolean exitGame;
    /**
     * Round length in seconds from the "time" extra; MyCountDownTimer reads it in its constructor,
     * so it must be set before the timer is built.
     */
    int sec = 0;
    /**
     * wrongOption1 and wrongOption2 hold the card numbers (1 to 4) that show the dictation2
     * halves, so the two-option help knows which cards to hide.
     */
    int wrongOption1 = 0;
    int wrongOption2 = 0;
    /**
     * Read from the "type" extra and passed unchanged to every gameFunc report.
     */
    int GameType = 0;
    /**
     * Sent to the server with each help request and raised after every successful help of either
     * kind, so both helps share one count that starts at 1.
     */
    int helpCounter = 1;
    /**
     * Text shown on drag cards 1 to 4, written by clickOption and read back in onDrag to judge a
     * drop; only text4 starts with a value, but clickOption runs in onCreate before any card can
     * be touched.
     */
    String text1, text2, text3, text4 = "";
    /**
     * Notes for helps used since the last answer report; getHelps returns them and empties the
     * field.
     */
    String helps = "";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Whenever the window gets focus back, the full-screen, hidden-navigation flags are set
        // again, because the system may clear them while the window is in the background.
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_dictation);

        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();

        globalFunc.flagWindow(getWindow());

        handler = new Handler();
        words = new ArrayList<>();
        // The intent extras supply the word list, the round length and the ids needed for
        // reporting; each missing number extra falls back to 0.
        if (getIntent() != null) {
            words = (ArrayList<Word>) getIntent().getSerializableExtra("words");
            step = getIntent().getIntExtra("step", 0);
            user_position = getIntent().getIntExtra("user_position", 0);
            GameType = getIntent().getIntExtra("type", 0);
            sec = getIntent().getIntExtra("time", 0);
            two_people_list_id = getIntent().getLongExtra("two_people_list_id", 0);
        }

        ContentLoadingProgressBar prgStopTime = findViewById(R.id.prgStopTime);
        ContentLoadingProgressBar prgTwoOption = findViewById(R.id.prgTwoOption);

        prgTime = findViewById(R.id.prgTime);
        imgOk = findViewById(R.id.imgOk);
        lytAnswer = findViewById(R.id.lytAnswer);
        lytMainQuestion = findViewById(R.id.lytMainQuestion);
        Button btnRefresh = findViewById(R.id.btnRefresh);
        TextView txtStopTime = findViewById(R.id.txtStopTime);
        TextView txtTwoOption = findViewById(R.id.txtTwoOption);
        txtTime = findViewById(R.id.txtTime);
        txtCoin = findViewById(R.id.txtCoin);
        txtHelpNote = findViewById(R.id.txtHelpNote);
        txtEn = findViewById(R.id.txtEn);
        txtMean = findViewById(R.id.txtMean);
        txtNumber = findViewById(R.id.txtNumber);
        txtLetter1 = findViewById(R.id.txtLetter1);
        txtLetter2 = findViewById(R.id.txtLetter2);
        txtLetter3 = findViewById(R.id.txtLetter3);
        txtLetter4 = findViewById(R.id.txtLetter4);
        txtPoint = findViewById(R.id.txtPoint);
        crdAnswer = findViewById(R.id.crdAnswer);
        crdMain = findViewById(R.id.crdMain);
        crdQuestion = findViewById(R.id.crdQuestion);
        lytHelp = findViewById(R.id.lytHelp);
        crdTime = findViewById(R.id.crdTime);

        crdDragLetter1 = findViewById(R.id.crdDragLetter1);
        crdDragLetter2 = findViewById(R.id.crdDragLetter2);
        crdDragLetter3 = findViewById(R.id.crdDragLetter3);
        crdDragLetter4 = findViewById(R.id.crdDragLetter4);

        crdLetter1 = findViewById(R.id.crdLetter1);
        crdLetter2 = findViewById(R.id.crdLetter2);
        crdLetter3 = findViewById(R.id.crdLetter3);
        crdLetter4 = findViewById(R.id.crdLetter4);

        crdDrag1 = findViewById(R.id.crdDrag1);
        crdDrag2 = findViewById(R.id.crdDrag2);

        CardView crdPoint = findViewById(R.id.crdPoint);

        // Only the tags of the two answer slots are read later; onDrag tells which slot got a drop
        // by comparing its tag with "10".
        crdDragLetter1.setTag("1");
        crdDragLetter2.setTag("2");

        crdDrag1.setTag("10");
        crdDrag2.setTag("20");

        MaterialRippleLayout rplVoice = findViewById(R.id.rplVoice);
        rplStopTime = findViewById(R.id.rplStopTime);
        rplTwoOption = findViewById(R.id.rplTwoOption);

        ImageButton btnBack = findViewById(R.id.btnBack);

        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        // The help buttons show the base coin price from settings with a minus sign; after each
        // paid help the server's multiplier updates these labels.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_online_game_two_option_coin", 0));
        txtCoin.setText(Globals.user.coin + "");

        //------------------------------------------send data to question
        clickOption();

        // The listeners are attached after clickOption has already filled text1 to text4, so every
        // drag sees the current question's texts.
        crdDragLetter1.setOnTouchListener(this);
        crdDragLetter2.setOnTouchListener(this);
        crdDragLetter3.setOnTouchListener(this);
        crdDragLetter4.setOnTouchListener(this);
        crdDrag1.setOnDragListener(this);
        crdDrag2.setOnDragListener(this);

        //------------------------------------------animate fade in
        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        crdPoint.startAnimation(animationFunc.fadeInAnimation(700, 1800));

        //------------------------------------------Listener
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        // Starts the round clock; it runs across all four questions and is not restarted per
        // question.
        myCountDownTimer.start();

        // Clears both answer slots and all four card slots, then puts each card back in its own
        // slot, so the player can start the current question over; points and questionNumber are
        // left unchanged.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crdDrag1.removeAllViews();
                crdDrag2.removeAllViews();

                crdLetter4.removeAllViews();
                crdLetter3.removeAllViews();
                crdLetter2.removeAllViews();
                crdLetter1.removeAllViews();

                // A card hidden by the two-option help stays hidden after this, because only its
                // parent changes and not its visibility.
                crdLetter4.addView(crdDragLetter4);
                crdLetter3.addView(crdDragLetter3);
                crdLetter2.addView(crdDragLetter2);
                crdLetter1.addView(crdDragLetter1);

                // The answer slots are empty again
                done1 = false;
                done2 = false;
            }
        });

        // Speaks the current word again; after clickOption has run, en holds dashes in place of
        // spaces.
        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        });

        // Buys the stop-time help: the button is swapped for a spinner until the server answers,
        // then the result decides whether the help takes effect.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                // helpCounter is sent as it stands, and it is raised only after the server reports
                // success.
                final Call<Result> call = Globals.apiInterface.getTwoPlayerHelpStopTime(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A missing body counts as a failed request: a warning is shown and the
                        // button returns so the player can try again.
                        if (response.body() == null) {
                            FancyToast.makeText(DragDictationActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // Unlike the two-option button, this one is not enabled again by
                            // clickOption, so the stop-time help can be bought once per round.
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));

                            // From now on onTick stops updating the clock text and progress bar,
                            // and onFinish skips the time-up dialog, so the round ends only after
                            // the fourth question.
                            stopTime = true;

                            // The time card pulses forever to show the clock is stopped; onDestroy
                            // stops this animation through timeAnimation.
                            timeAnimation = YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime);

                            // The success message is read as two numbers joined by a dash: the
                            // coins charged, then the price multiplier. For example "30-2" gives
                            // coin 30 and increased 2.
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int increased = Integer.parseInt(response.body().getMessage().split("-")[1]);

                            // The coin counter animates from the old balance down to the new one
                            // before the local balance is lowered to match.
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);

                            Globals.user.coin = Globals.user.coin - coin;

                            // New help prices are the base setting times the multiplier; a base of
                            // 10 with increased 2 shows "-20".
                            txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * increased);
                            txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_online_game_two_option_coin", 0) * increased);
                        } else {
                            // The server refused the help, for example for too few coins, and its
                            // own message is shown.
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(DragDictationActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // retryCount++ < TOTAL_RETRIES is true for counts 0, 1 and 2, so a request
                        // is tried at most four times before the warning appears.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(DragDictationActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    // The retry state lives in this anonymous callback, so each button press
                    // starts its own count at zero.
                    private int retryCount = 0;
                    private final static int TOTAL_RETRIES = 3;

                    private void retry() {
                        // A Retrofit Call can be executed only once, so each retry enqueues a
                        // clone with this same callback, which keeps the shared count.
                        call.clone().enqueue(this); // recreate call
                    }
                });
            }
        });

        // Buys the two-option help, which hides the two cards that carry the dictation2 halves;
        // the request, retries and coin handling follow the stop-time help.
        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);
                final Call<Result> call = Globals.apiInterface.getTwoPlayerHelpTwoOption(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(DragDictationActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // Adds a note for this help to helps, so the next answer report says
                            // the help was used on that question.
                            helps += "\nحذف گزینه ";
                            helpCounter++;

                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));

                            // wrongOption1 and wrongOption2 follow the same rule as the card
                            // switches in clickOption, where any value other than 1 to 3 means
                            // card 4, so the cards hidden are the ones showing dictation2 text.
                            if (wrongOption1 == 1) {
                                crdDragLetter1.setVisibility(View.GONE);
                            } else if (wrongOption1 == 2) {
                                crdDragLetter2.setVisibility(View.GONE);
                            } else if (wrongOption1 == 3) {
                                crdDragLetter3.setVisibility(View.GONE);
                            } else {
                                crdDragLetter4.setVisibility(View.GONE);
                            }

                            if (wrongOption2 == 1) {
                                crdDragLetter1.setVisibility(View.GONE);
                            } else if (wrongOption2 == 2) {
                                crdDragLetter2.setVisibility(View.GONE);
                            } else if (wrongOption2 == 3) {
                                crdDragLetter3.setVisibility(View.GONE);
                            } else {
                                crdDragLetter4.setVisibility(View.GONE);
                            }

                            // Same "coins-multiplier" message format as the stop-time help.
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int increased = Integer.parseInt(response.body().getMessage().split("-")[1]);

                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);

                            Globals.user.coin = Globals.user.coin - coin;

                            txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * increased);
                            txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_online_game_two_option_coin", 0) * increased);
                        } else {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            FancyToast.makeText(DragDictationActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(DragDictationActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }

                    private int retryCount = 0;
                    private final static int TOTAL_RETRIES = 3;

                    private void retry() {
                        call.clone().enqueue(this); // recreate call
                    }
                });
            }
        });

        // The back button's click handler is empty, and onBackPressed is overridden with an empty
        // body as well, so neither leaves the round.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press on a letter card starts the drag at once, so no long press is needed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            // No clip data is sent; the card view itself travels as the local state, and onDrag
            // reads it back with getLocalState.
            v.startDrag(null, shadowBuilder, v, 0);
            // The card is hidden while its shadow is dragged; ACTION_DRAG_ENDED or a successful
            // drop makes it visible again.
            v.setVisibility(View.INVISIBLE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles drag events on the two answer slots. It always returns true, which the drag
     * framework needs on ACTION_DRAG_STARTED so the slot keeps receiving the drop and end events
     * for that drag.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {

        if (v != null) {
            // The dragged card, passed as local state by onTouch.
            View view = (View) event.getLocalState();


            // This split must match the one in clickOption: both use en after spaces were turned
            // into '-' and put the extra character in the second half. For example "apple" (5)
            // gives half = 2, so "ap" and "ple".
            int length = words.get(questionNumber - 1).en.length(), half = length / 2;
            ViewGroup owner;

            String text = "";
            CardView cardView = (CardView) view;
            // The dragged card is found by its resource entry name and mapped to the text
            // clickOption gave it; a card outside the four names leaves text empty.
            String text_view_id = getResources().getResourceEntryName(cardView.getId());
            switch (text_view_id) {
                case "crdDragLetter1":
                    text = text1;
                    break;
                case "crdDragLetter2":
                    text = text2;
                    break;
                case "crdDragLetter3":
                    text = text3;
                    break;
                case "crdDragLetter4":
                    text = text4;
                    break;
            }

            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED: {
                    break;
                }
                case DragEvent.ACTION_DRAG_EXITED: {
                    break;
                }
                // The drop is judged by text, not by which card was moved, so any card whose text
                // equals the expected half is accepted.
                case DragEvent.ACTION_DROP:
                    // Tag "10" marks the first answer slot, which expects the first half; any
                    // other tag is treated as the second slot.
                    if (v.getTag().toString().equals("10")) {
                        if (words.get(questionNumber - 1).en.substring(0, half).equals(text)) {
                            //----------------------------------------- Drag To First Option

                            owner = (ViewGroup) view.getParent();
                            // The card is taken out of its current parent and added to the slot,
                            // because a view can have only one parent at a time.
                            owner.removeView(view);
                            CardView container = (CardView) v;
                            container.addView(view);
                            view.setVisibility(View.VISIBLE);
                            done1 = true;
                            // The question is finished only when the other slot is already filled,
                            // whichever half was placed first.
                            if (done2) {
                                //----------------------------------------- True Answer
                                if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1) {
                                    // When the settings flag is on, the answer is reported as
                                    // right (1) with the word and the last dropped half, plus any
                                    // helps used; getHelps also empties the pending help notes.
                                    gameFunc.setTwoPlayerUserAnswer(this, two_people_list_id, GameType, questionNumber,
                                            words.get(questionNumber - 1).en + " = " + text, 1, getHelps());
                                }

                                points++;
                                trueAnswer();
                            }
                        } else {
                            //----------------------------------------- Wrong Answer
                            if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1) {
                                // A single wrong drop ends the question at once and is reported
                                // with 0.
                                gameFunc.setTwoPlayerUserAnswer(this, two_people_list_id, GameType, questionNumber,
                                        words.get(questionNumber - 1).en + " = " + text, 0, getHelps());
                            }
                            // Cancels anything pending on handler, such as the word still to be
                            // spoken, so it cannot run while the answer is shown.
                            handler.removeCallbacksAndMessages(null);
                            txtPoint.setText("امتیاز شما : " + points);
                            lytHelp.setVisibility(View.GONE);
                            lytMainQuestion.setVisibility(View.GONE);
                            lytAnswer.setVisibility(View.VISIBLE);
                            txtEn.setText(words.get(questionNumber - 1).en);
                            txtMean.setText(words.get(questionNumber - 1).fa);
                            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                            crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.red_200));
                            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                            imgOk.setImageResource(R.drawable.ic_remove_circle);

                            // After the red answer card has been shown, the next question starts,
                            // or after the fourth question the clock stops and the score is sent.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // questionNumber runs 1 to 4, so the fourth answer takes the
                                    // else branch and ends the round.
                                    if (questionNumber < 4) {
                                        lytMainQuestion.setVisibility(View.VISIBLE);
                                        lytAnswer.setVisibility(View.GONE);
                                        questionNumber++;
                                        clickOption();
                                    } else {
                                        myCountDownTimer.cancel();
                                        gameFunc.setTwoPlayerPoint(DragDictationActivity.this, step, two_people_list_id, user_position, points, GameType);
                                    }
                                }
                            }, 2500);
                        }
                    } else {
                        // The second slot expects en.substring(half), the half that holds the
                        // extra character of an odd-length word.
                        if (words.get(questionNumber - 1).en.substring(half).equals(text)) {
                            //----------------------------------------- Drag To Second Option
                            owner = (ViewGroup) view.getParent();
                            owner.removeView(view);
                            CardView container = (CardView) v;
                            container.addView(view);
                            view.setVisibility(View.VISIBLE);
                            done2 = true;
                            if (done1) {
                                //----------------------------------------- True Answer
                                if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1) {
                                    gameFunc.setTwoPlayerUserAnswer(this, two_people_list_id, GameType, questionNumber,
                                            words.get(questionNumber - 1).en + " = " + text, 1, getHelps());
                                }
                                points++;
                                trueAnswer();
                            }
                        } else {
                            //----------------------------------------- Wrong Answer
                            if (Globals.settingsPreference.getInt("enable_check_two_player_answer", 0) == 1) {
                                gameFunc.setTwoPlayerUserAnswer(this, two_people_list_id, GameType, questionNumber,
                                        words.get(questionNumber - 1).en + " = " + text, 0, getHelps());
                            }
                            handler.removeCallbacksAndMessages(null);
                            txtPoint.setText("امتیاز شما : " + points);
                            lytHelp.setVisibility(View.GONE);
                            lytMainQuestion.setVisibility(View.GONE);
                            lytAnswer.setVisibility(View.VISIBLE);
                            txtEn.setText(words.get(questionNumber - 1).en);
                            txtMean.setText(words.get(questionNumber - 1).fa);
                            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                            crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.red_200));
                            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                            imgOk.setImageResource(R.drawable.ic_remove_circle);

                            // This branch waits 3000 ms before moving on, while a wrong drop in
                            // the first slot and a right answer wait 2500 ms.
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (questionNumber < 4) {
                                        lytMainQuestion.setVisibility(View.VISIBLE);
                                        lytAnswer.setVisibility(View.GONE);
                                        questionNumber++;
                                        clickOption();
                                    } else {
                                        myCountDownTimer.cancel();
                                        gameFunc.setTwoPlayerPoint(DragDictationActivity.this, step, two_people_list_id, user_position, points, GameType);
                                    }
                                }
                            }, 3000);
                        }
                    }
                    break;
                // This event reaches both answer slots when a drag ends, dropped or not, so a card
                // released outside a slot is made visible again here.
                case DragEvent.ACTION_DRAG_ENDED:
                    if (words.get(questionNumber - 1).en.substring(0, half).equals(text) && !done1) {
                        view.setVisibility(View.VISIBLE);
                    } else if (words.get(questionNumber - 1).en.substring(half).equals(text) && !done2) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        // This test fails only when text equals both halves at once, so in nearly
                        // every case the card ends up visible.
                        if (!words.get(questionNumber - 1).en.substring(half).equals(text) || !words.get(questionNumber - 1).en.substring(0, half).equals(text)) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                // The end case has no break and falls through to the default break, which changes
                // nothing.
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Shows the word and its meaning on a green answer card with a check mark, then moves on after
     * 2500 ms just like the wrong-answer branch.
     */
    private void trueAnswer() {
        txtPoint.setText("امتیاز شما : " + points);
        lytHelp.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(words.get(questionNumber - 1).en);
        txtMean.setText(words.get(questionNumber - 1).fa);
        crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
        crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.light_green_500));
        imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
        imgOk.setImageResource(R.drawable.ic_check_circle);

        // The pending advance runs on handler, so onDestroy and the timer's onFinish can cancel
        // it.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (questionNumber < 4) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    questionNumber++;
                    clickOption();
                } else {
                    myCountDownTimer.cancel();
                    gameFunc.setTwoPlayerPoint(DragDictationActivity.this, step, two_people_list_id, user_position, points, GameType);
                }
            }
        }, 2500);
    }

    /**
     * Sets up the question at questionNumber: it clears the slot flags, resets cards and helps,
     * plays the entry animations, schedules speech and places the four half-word texts on randomly
     * chosen cards.
     */
    private void clickOption() {
        done1 = false;
        done2 = false;

        crdLetter1.setVisibility(View.VISIBLE);
        crdLetter2.setVisibility(View.VISIBLE);

        // Shows progress as the question number out of four.
        txtNumber.setText(questionNumber + " از 4");

        // This check must come before the replace below, since after it the word no longer holds
        // spaces.
        if (words.get(questionNumber - 1).en.contains(" ")) {
            txtHelpNote.setText("حروف کلمات را به ترتیب در کادر طلایی رنگ پایین بکشید و رها کنید.\nبه جای فاصله از خط تیره (-) استفاده شده است.");
        }else{
            txtHelpNote.setText("حروف کلمات را به ترتیب در کادر طلایی رنگ پایین بکشید و رها کنید.");
        }

        // The words in the list are changed in place, so every later read of en or dictation2,
        // including onDrag and the answer card, sees dashes.
        words.get(questionNumber - 1).en = words.get(questionNumber - 1).en.replace(' ', '-');
        words.get(questionNumber - 1).dictation2 = words.get(questionNumber - 1).dictation2.replace(' ', '-');

        // The two-option help becomes usable again for each question, while the stop-time help is
        // left as it is.
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplTwoOption.setEnabled(true);

        // questionDelay is the delay before the question card slides in. Speech starts 500 ms
        // later: 1500 ms on the first question and 1000 ms on later ones.
        int questionSlideDelay = 500, letter2Delay = 0, letter3Delay = 0, letter4Delay = 0, questionDelay = 0, letter1Delay = 0;
        // Only the first question plays the intro animations for the main card, help bar and
        // clock, and its letter zoom-ins are spread from 1000 to 1300 ms.
        if (questionNumber == 1) {
            //------------------------------------------First question: play the intro animations
            questionSlideDelay = 1000;
            letter2Delay = 1100;
            letter3Delay = 1200;
            letter4Delay = 1300;

            questionDelay = 1000;
            letter1Delay = 1000;

            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
            crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(this, 1000, 500, 2000));
        } else {
            //------------------------------------------Later questions: put the letters back in their slots
            ViewGroup owner = (ViewGroup) crdDragLetter1.getParent();
            // Each card may still be inside an answer slot from the last question, so it is
            // removed from whatever parent it has and put back in its own slot.
            owner.removeView(crdDragLetter1);
            crdLetter1.addView(crdDragLetter1);

            owner = (ViewGroup) crdDragLetter2.getParent();
            owner.removeView(crdDragLetter2);
            crdLetter2.addView(crdDragLetter2);

            owner = (ViewGroup) crdDragLetter3.getParent();
            owner.removeView(crdDragLetter3);
            crdLetter3.addView(crdDragLetter3);

            owner = (ViewGroup) crdDragLetter4.getParent();
            owner.removeView(crdDragLetter4);
            crdLetter4.addView(crdDragLetter4);

            letter2Delay = 600;
            letter3Delay = 700;
            letter4Delay = 800;

            questionDelay = 500;
            letter1Delay = 500;
        }

        // lytHelp was hidden when the last answer was shown and is shown again here.
        lytHelp.setVisibility(View.VISIBLE);
        crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(this, 500, questionSlideDelay, 500, questionDelay));

        // Speaks the word 500 ms after the question card's start delay; it runs on handler, so a
        // wrong drop or the time-up path cancels it if still pending.
        handler.postDelayed(new Runnable() {
            public void run() {
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        }, questionDelay + 500);

        // Undoes the two-option help from the last question, which set two cards to GONE.
        crdDragLetter1.setVisibility(View.VISIBLE);
        crdDragLetter2.setVisibility(View.VISIBLE);
        crdDragLetter3.setVisibility(View.VISIBLE);
        crdDragLetter4.setVisibility(View.VISIBLE);

        // The zoom-in is played only when both animation settings are on, with true as the default
        // for each; otherwise the slots are simply shown.
        if (Globals.settingsPreference.getBoolean("drag animation", true) && Globals.settingsPreference.getBoolean("two player games animation", true)) {
            crdLetter1.startAnimation(animationFunc.zoomInAnimation(300, letter1Delay));
            crdLetter2.startAnimation(animationFunc.zoomInAnimation(300, letter2Delay));
            crdLetter3.startAnimation(animationFunc.zoomInAnimation(300, letter3Delay));
            crdLetter4.startAnimation(animationFunc.zoomInAnimation(300, letter4Delay));
        } else {
            crdLetter1.setVisibility(View.VISIBLE);
            crdLetter2.setVisibility(View.VISIBLE);
            crdLetter3.setVisibility(View.VISIBLE);
            crdLetter4.setVisibility(View.VISIBLE);
        }

        // half splits the real word and half2 splits dictation2 the same way, so the two decoy cards
        // look like halves of a word. For example, a 6-letter dictation2 gives halves of 3 and 3.
        int length = words.get(questionNumber - 1).en.length(), half = length / 2;
        int length2 = words.get(questionNumber - 1).dictation2.length(), half2 = length2 / 2;
        // Four card numbers from 1 to 4: the first from RandomNumber and the rest from
        // RandomNumberBlock, which is also given the array.
        int[] cards = new int[4];
        // The four switches below each write one half onto the card given by cards; any value other
        // than 1 to 3 lands on card 4.
        cards[0] = gameFunc.RandomNumber(4, 1);
        cards[1] = gameFunc.RandomNumberBlock(4, 1, cards);
        cards[2] = gameFunc.RandomNumberBlock(4, 1, cards);
        cards[3] = gameFunc.RandomNumberBlock(4, 1, cards);

        switch (cards[0]) {
            case 1:
                txtLetter1.setText(words.get(questionNumber - 1).en.substring(0, half));
                text1 = words.get(questionNumber - 1).en.substring(0, half);
                break;
            case 2:
                txtLetter2.setText(words.get(questionNumber - 1).en.substring(0, half));
                text2 = words.get(questionNumber - 1).en.substring(0, half);
                break;
            case 3:
                txtLetter3.setText(words.get(questionNumber - 1).en.substring(0, half));
                text3 = words.get(questionNumber - 1).en.substring(0, half);
                break;
            default:
                txtLetter4.setText(words.get(questionNumber - 1).en.substring(0, half));
                text4 = words.get(questionNumber - 1).en.substring(0, half);
                break;
        }

        switch (cards[1]) {
            case 1:
                txtLetter1.setText(words.get(questionNumber - 1).en.substring(half));
                text1 = words.get(questionNumber - 1).en.substring(half);
                break;
            case 2:
                txtLetter2.setText(words.get(questionNumber - 1).en.substring(half));
                text2 = words.get(questionNumber - 1).en.substring(half);
                break;
            case 3:
                txtLetter3.setText(words.get(questionNumber - 1).en.substring(half));
                text3 = words.get(questionNumber - 1).en.substring(half);
                break;
            default:
                txtLetter4.setText(words.get(questionNumber - 1).en.substring(half));
                text4 = words.get(questionNumber - 1).en.substring(half);
                break;
        }

        // Kept so the two-option help can hide this card later.
        wrongOption1 = cards[2];
        switch (cards[2]) {
            case 1:
                txtLetter1.setText(words.get(questionNumber - 1).dictation2.substring(0, half2));
                text1 = words.get(questionNumber - 1).dictation2.substring(0, half2);
                break;
            case 2:
                txtLetter2.setText(words.get(questionNumber - 1).dictation2.substring(0, half2));
                text2 = words.get(questionNumber - 1).dictation2.substring(0, half2);
                break;
            case 3:
                txtLetter3.setText(words.get(questionNumber - 1).dictation2.substring(0, half2));
                text3 = words.get(questionNumber - 1).dictation2.substring(0, half2);
                break;
            default:
                txtLetter4.setText(words.get(questionNumber - 1).dictation2.substring(0, half2));
                text4 = words.get(questionNumber - 1).dictation2.substring(0, half2);
                break;
        }

        wrongOption2 = cards[3];
        switch (cards[3]) {
            case 1:
                txtLetter1.setText(words.get(questionNumber - 1).dictation2.substring(half2));
                text1 = words.get(questionNumber - 1).dictation2.substring(half2);
                break;
            case 2:
                txtLetter2.setText(words.get(questionNumber - 1).dictation2.substring(half2));
                text2 = words.get(questionNumber - 1).dictation2.substring(half2);
                break;
            case 3:
                txtLetter3.setText(words.get(questionNumber - 1).dictation2.substring(half2));
                text3 = words.get(questionNumber - 1).dictation2.substring(half2);
                break;
            default:
                txtLetter4.setText(words.get(questionNumber - 1).dictation2.substring(half2));
                text4 = words.get(questionNumber - 1).dictation2.substring(half2);
                break;
        }


        //------------------------------------------ Start Animation Option
        final Handler handlerHelp = new Handler();
        // A separate Handler, so clearing handler on a wrong answer, at time-up or in onDestroy
        // does not cancel this hint; 3500 ms later it shakes the two-option help card five times.
        handlerHelp.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerHelp.removeCallbacksAndMessages(null);
                YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(findViewById(R.id.crdTwoOption));
            }
        }, 3500);
    }

    /**
     * Round clock built on CountDownTimerWithPause with a one-second tick; it updates the clock
     * label and progress bar and opens the time-up dialog at the end.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        /**
         * Seconds left at the latest tick, rounded down by TimeUnit.
         */
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // The length is fixed from sec here, so a later change to sec does not affect a
            // running timer.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // The bar's maximum is the round length in seconds, and onTick fills it with elapsed
            // seconds.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the time left into minutes and seconds; 75,000 ms left gives 01:15.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            // This is elapsed time in seconds. With sec = 60 and 45 s left, progress = 15.
            int progress = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;

            // While stopTime is set, the timer keeps counting but the label, bar, vibration and
            // warning animation are skipped.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(progress);

                // In the last five seconds the phone vibrates for 50 ms on each tick.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(50);
                }

                // With 20 seconds left, the stop-time help card plays a shake animation fifteen
                // times.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(findViewById(R.id.crdStopTime));
                }
            }
        }

        @Override
        public void onFinish() {
            // Cancels the outer field myCountDownTimer, which is this same timer.
            myCountDownTimer.cancel();
            if (!stopTime) {
                // Else a pending advance would go on, or send the score, behind the dialog.
                handler.removeCallbacksAndMessages(null);
                gameFunc.dialogTwoPlayerEndTime(DragDictationActivity.this, step, two_people_list_id, user_position, points, GameType);
            }
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        if (timeAnimation != null) {
            timeAnimation.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Any resume after a pause ends the round at once and sends the current points; the first
        // resume after onCreate skips this because exitGame starts false.
        super.onResume();
        if (exitGame) {
            myCountDownTimer.cancel();
            gameFunc.setTwoPlayerPoint(this, step, two_people_list_id, user_position, points, GameType);
        }

        // Logs a screen view to Firebase Analytics on every resume, including the one that ends
        // the round.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "دونفره - املا کشیدنی");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "دونفره - املا کشیدنی");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the round for ending; the ending itself happens in the next onResume.
        this.exitGame = true;
    }

    /**
     * Builds the help text for one answer report: the notes gathered since the last report, a
     * stop-time note while stopTime is set, and the help counter when anything was added.
     */
    private String getHelps() {
        String helpUsed = helps;
        // Clearing helps means each two-option note is reported once, with the answer that follows
        // it.
        helps = "";

        // stopTime is never cleared, so every answer after the stop-time help reports it.
        if (stopTime) {
            helpUsed += "\nتوقف زمان ";
        }

        // With one two-option help used and helpCounter at 2, the result is the help note, a
        // newline, then "2"; with no help used it stays empty and no counter is added.
        if (!helpUsed.isEmpty())
            helpUsed += "\n" + helpCounter;

        return helpUsed;
    }

    /**
     * Empty body, so the system back action does nothing during the round.
     */
    @Override
    public void onBackPressed() {
    }

}
