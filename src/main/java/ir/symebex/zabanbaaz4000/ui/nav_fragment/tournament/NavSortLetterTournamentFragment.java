/*
 * Runs a five-question tournament round in which the player rebuilds each English word by tapping
 * its shuffled letter keys while a countdown runs. onCreate reads the words and game identifiers
 * from the arguments and copies them into myBundle. onCreateView wires the views, starts
 * MyCountDownTimer and attaches three paid help buttons whose server replies update diamonds and
 * help prices. clickOption builds the keys and empty slots for the current question, and onClick
 * and the alphabet help fill those slots in order. Each finished or failed question is shown, then
 * after a delay the round either advances through clickOption or reports the score with
 * setTournamentPoint, sharing chance, stopTime, textTyping, helps and helpCounter across these
 * paths.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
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
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the click listener for every letter key created in clickOption, so onClick receives
 * only FancyButton views.
 */
public class NavSortLetterTournamentFragment extends Fragment implements View.OnClickListener {

    /**
     * question_count fixes the round at five questions; step and game_type come from the arguments
     * and are passed unchanged to every score and answer report.
     */
    int user_position = 0, question_count = 5, step = 0, game_type = 0;
    long game_id = 0, tournament_title = 0;
    /**
     * Questions are taken from this list in order, with questionNumber - 1 as the index, so it
     * must hold at least question_count words.
     */
    ArrayList<Word> words = new ArrayList<>();
    LinearLayout lytMainQuestion, lytAnswer;
    RelativeLayout lytHelp;
    CardView crdMain, crdTime, crdStopTime, crdChance1, crdAnswer, crdChanceMark;
    TextView txtTime, txtEn, txtMean, txtPersian, txtNumber, txtPoint;
    ImageView imgOk;
    FlowLayout lytFlwEmptyText, lytFlwEmptyText2;
    /**
     * Both arrays are sized 20 and indexed by letter position, so a word longer than 20 letters
     * would not fit; slot i of txtEmpty is filled only when letter i is answered.
     */
    FancyButton[] btnKey;
    TextView[] txtEmpty;
    MaterialRippleLayout rplStopTime, rplChance1;

    NavController navController;
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    MyCountDownTimer myCountDownTimer;
    ProgressBar prgTime;
    Handler handler;
    int points = 0;
    /**
     * One-based question counter; every lookup into words subtracts one, and the round ends once
     * it reaches question_count.
     */
    int questionNumber = 1;
    /**
     * True while a bought second chance is unused; a wrong key then consumes it instead of ending
     * the question, and clickOption clears it for each new question.
     */
    boolean chance = false;
    /**
     * Once set by the stop-time help it stays true for the rest of the round, freezing the timer
     * display and suppressing the end-of-time dialog.
     */
    boolean stopTime = false;
    /**
     * Infinite YoYo animations are kept here so onDestroy can stop them.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    /**
     * Set in onPause; a later onResume then treats the round as abandoned and submits the current
     * score.
     */
    boolean exitGame;
    /**
     * Letters entered so far for the current word, always uppercase and always a correct prefix of
     * the word, because only a matching letter is appended.
     */
    String textTyping = "";
    int sec = 0;
    /**
     * Built once in onCreate and handed to every score and end-of-time call, so those calls get
     * the same players, title and game identifiers this screen was opened with.
     */
    Bundle myBundle = new Bundle();
    /**
     * Sent with the chance and alphabet help requests and raised after each success of those two;
     * getHelps also appends it to the answer report when any help was used.
     */
    int helpCounter = 1;
    /**
     * Accumulates one marker per successful alphabet help until getHelps clears it.
     */
    String helps = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An enabled callback with an empty handler consumes the system back press, so back does
        // nothing on this screen while the fragment is alive.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Without arguments, words stays empty and sec stays 0, so the timer would start with no
        // time.
        if (getArguments() != null) {
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            step = getArguments().getInt("steps", 0);
            sec = getArguments().getInt("time", 0);
            game_id = getArguments().getLong("game_id", 0);
            game_type = getArguments().getInt("game_type", 0);
            tournament_title = getArguments().getLong("tournament_title_id", 0);
            // Copies the tournament context into myBundle so that the navigation done by
            // setTournamentPoint and dialogTournamentEndTime can carry it on.
            myBundle.putInt("players", getArguments().getInt("players", 0));
            myBundle.putInt("game_type", game_type);
            myBundle.putInt("steps", step);
            myBundle.putInt("time", sec);
            myBundle.putLong("game_id", game_id);
            myBundle.putLong("tournament_title_id", tournament_title);
            myBundle.putString("title", getArguments().getString("title"));
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_nav_sort_letter_tournament, container, false);

        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        // navController and the shared helper instances are needed before clickOption and the
        // timer run below, since both use them.
        navController = NavHostFragment.findNavController(NavSortLetterTournamentFragment.this);
        handler = new Handler();

        imgOk = (ImageView) root.findViewById(R.id.imgOk);
        prgTime = (ProgressBar) root.findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgChance1 = (ContentLoadingProgressBar) root.findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = (ContentLoadingProgressBar) root.findViewById(R.id.prgStopTime);
        ContentLoadingProgressBar prgHelpAlphabet = (ContentLoadingProgressBar) root.findViewById(R.id.prgHelpAlphabet);
        lytAnswer = (LinearLayout) root.findViewById(R.id.lytAnswer);
        lytMainQuestion = (LinearLayout) root.findViewById(R.id.lytMainQuestion);
        lytFlwEmptyText = (FlowLayout) root.findViewById(R.id.lytFlwEmptyText);
        lytFlwEmptyText2 = (FlowLayout) root.findViewById(R.id.lytFlwEmptyText2);
        txtTime = (TextView) root.findViewById(R.id.txtTime);
        TextView txtCoin = (TextView) root.findViewById(R.id.txtCoin);
        TextView txtDiamond = (TextView) root.findViewById(R.id.txtDiamond);
        TextView txtStopTime = (TextView) root.findViewById(R.id.txtStopTime);
        TextView txtHelpAlphabet = (TextView) root.findViewById(R.id.txtHelpAlphabet);
        TextView txtChance1 = (TextView) root.findViewById(R.id.txtChance1);
        txtPoint = (TextView) root.findViewById(R.id.txtPoint);
        txtNumber = (TextView) root.findViewById(R.id.txtNumber);
        txtEn = (TextView) root.findViewById(R.id.txtEn);
        txtMean = (TextView) root.findViewById(R.id.txtMean);
        txtPersian = (TextView) root.findViewById(R.id.txtPersian);
        // Only the arrays are allocated here; clickOption fills them with new views for each
        // question.
        btnKey = new FancyButton[20];
        txtEmpty = new TextView[20];
        crdAnswer = (CardView) root.findViewById(R.id.crdAnswer);
        crdMain = (CardView) root.findViewById(R.id.crdMain);
        lytHelp = (RelativeLayout) root.findViewById(R.id.lytHelp);
        crdTime = (CardView) root.findViewById(R.id.crdTime);
        crdStopTime = (CardView) root.findViewById(R.id.crdStopTime);
        crdChance1 = (CardView) root.findViewById(R.id.crdChance1);
        crdChanceMark = (CardView) root.findViewById(R.id.crdChanceMark);
        CardView crdPoint = (CardView) root.findViewById(R.id.crdPoint);
        rplStopTime = (MaterialRippleLayout) root.findViewById(R.id.rplStopTime);
        rplChance1 = (MaterialRippleLayout) root.findViewById(R.id.rplChance1);
        MaterialRippleLayout rplHelpAlphabet = (MaterialRippleLayout) root.findViewById(R.id.rplHelpAlphabet);
        ImageButton btnBack = (ImageButton) root.findViewById(R.id.btnBack);

        // All three help buttons start with the active gradient; a used help later repaints its
        // own button with the disabled gradient.
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplHelpAlphabet, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        // Balances come from the shared user object, which the help callbacks also decrement so
        // later screens see the new diamond count.
        txtCoin.setText(Globals.user.coin + "");
        txtDiamond.setText(Globals.user.diamond + "");
        // Each help label shows its base cost from settings as a negative number; after a paid
        // help the server-sent surcharge is added to all three labels.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_tournament_chance1_2_diamond", 0));
        txtHelpAlphabet.setText("-" + Globals.settingsPreference.getInt("help_tournament_alphabet_diamond", 0));

        // Builds the first question before the timer starts, so keys are on screen when counting
        // begins.
        clickOption();

        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        crdPoint.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        // The timer reads sec from the arguments, so the constructor must run after onCreate has
        // stored it.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        // The second-chance help: shows a spinner in place of the button, asks the server to
        // charge for it and, on success, arms chance for the current question only.
        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);

                // The string literal identifies this game to the help endpoint; helpCounter tells
                // the server how many chance or alphabet helps were already bought.
                Call<Result> call = Globals.apiInterface.getTournamentHelpChance1_2(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                call.enqueue(new retrofit2.Callback<Result>() {
                    // retryCount counts network failures on this one callback; with TOTAL_RETRIES
                    // of 3 the request is sent at most four times, since failures at counts 0, 1
                    // and 2 retry and the fourth failure shows the toast.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // Replies can arrive after the fragment is detached, when getActivity and
                        // getResources are no longer usable, so they are dropped.
                        if (!isAdded()) return;
                        // An empty body restores the button and shows a warning toast without
                        // charging anything.
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            helpCounter++;

                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            crdChanceMark.setVisibility(View.VISIBLE);
                            // The mark keeps pulsing until the chance is consumed or the question
                            // changes, both of which hide it; the animation itself stops only in
                            // onDestroy.
                            loopAnimations.add(YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(crdChanceMark));
                            // Disabling the button blocks buying a second chance while one is
                            // armed; onClick and clickOption re-enable it.
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            chance = true;
                            int userDiamond = (int) Globals.user.diamond;
                            // The message is read as diamond cost and surcharge joined by a dash,
                            // for example "5-2" gives diamond 5 and addition 2.
                            int diamond = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int addition = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            // Animates the diamond label from the old balance down to the new one
                            // before the shared balance is reduced by the same amount.
                            globalFunc.coinAnimation(userDiamond, (int) (Globals.user.diamond - diamond), txtDiamond);
                            Globals.user.diamond -= diamond;

                            // With addition 2 and a base stop-time cost of 3, the label reads
                            // "-5"; the other two labels get the same surcharge on their own base
                            // costs.
                            txtStopTime.setText("-" + (addition + Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0)));

                            txtChance1.setText("-" + (addition + Globals.settingsPreference.getInt("help_tournament_chance1_2_diamond", 0)));

                            txtHelpAlphabet.setText("-" + (addition + Globals.settingsPreference.getInt("help_tournament_alphabet_diamond", 0)));

                        } else {
                            // A server-side refusal restores the button and shows the server's
                            // message as an error toast, leaving chance unarmed.
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (!isAdded()) return;
                        // The post-increment compares the count before this failure, so retries
                        // happen for the first three failures only.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                        }
                    }

                    // A Retrofit call runs once, so each retry enqueues a clone with this same
                    // callback, which keeps retryCount across attempts.
                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        // The alphabet help: after a successful charge it fills the next empty slot with the
        // correct letter exactly as a correct key tap would.
        rplHelpAlphabet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgHelpAlphabet.setVisibility(View.VISIBLE);
                rplHelpAlphabet.setVisibility(View.GONE);

                Call<Result> call = Globals.apiInterface.getTournamentHelpAlphabet(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                call.enqueue(new retrofit2.Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (!isAdded()) return;
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // Adds one alphabet-help marker for the next answer report;
                            // helpCounter below then moves on for the next paid help.
                            helps += "\nانتخاب یک حرف ";
                            helpCounter++;

                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);

                            // A reply that comes once the word is complete, typed by hand or
                            // given by an earlier help, has no letter left to give.
                            if (textTyping.length() < words.get(questionNumber - 1).en.length()) {
                                // textTyping.length() is the index of the first empty slot, so the
                                // given letter goes there in uppercase.
                                txtEmpty[textTyping.length()].setText(words.get(questionNumber - 1).en.substring(textTyping.length(), textTyping.length() + 1).toUpperCase());
                                // Key i holds letter i of the shuffled word, which has the word's
                                // length, so this scans every key; break hides only the first
                                // still-visible key with that letter, leaving duplicates of it
                                // usable.
                                for (int i = 0; i < words.get(questionNumber - 1).en.length(); i++) {
                                    if (words.get(questionNumber - 1).en.substring(textTyping.length(), textTyping.length() + 1).toUpperCase().equals(btnKey[i].getText() + "")) {
                                        if (btnKey[i].getVisibility() != View.INVISIBLE) {
                                            btnKey[i].setVisibility(View.INVISIBLE);
                                            break;
                                        }
                                    }
                                }
                                // Appending keeps textTyping a correct prefix, so the completion
                                // check below works the same as in onClick.
                                textTyping += words.get(questionNumber - 1).en.substring(textTyping.length(), textTyping.length() + 1).toUpperCase();
                                // check textTyping is true ?
                                if (textTyping.equals(words.get(questionNumber - 1).en.toUpperCase())) {
                                    // Reported as onClick reports a typed word, with the given
                                    // letter in place of the last key.
                                    if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                                        // The report sends the typed word followed by its own last
                                        // letter, the same shape onClick uses with the last tapped
                                        // key.
                                        gameFunc.setTournamentUserAnswer(getActivity(), tournament_title, game_id, step, game_type, questionNumber, textTyping + " = " + textTyping.substring(textTyping.length() - 1), 1, getHelps());
                                    }
                                    // The one-second delay lets the given letter show before the
                                    // answer card replaces the question; the rest repeats
                                    // onClick's success path.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A word completed by helps still earns a point.
                                            points++;
                                            txtPoint.setText("امتیاز شما : " + points);

                                            lytHelp.setVisibility(View.GONE);
                                            lytMainQuestion.setVisibility(View.GONE);
                                            lytAnswer.setVisibility(View.VISIBLE);
                                            txtEn.setText(words.get(questionNumber - 1).en);
                                            txtMean.setText(words.get(questionNumber - 1).fa);


                                            if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
                                                crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                                                imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                                                imgOk.setImageResource(R.drawable.ic_check_circle);
                                            } else {
                                                crdAnswer.setVisibility(View.VISIBLE);
                                                imgOk.setVisibility(View.VISIBLE);
                                                imgOk.setImageResource(R.drawable.ic_check_circle);
                                            }
                                            crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.light_green_500));
                                            globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                                            // After 2.5 seconds the next question is built, or on
                                            // the last question the timer is stopped and its
                                            // remaining seconds are sent with the score.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (questionNumber < question_count) {
                                                        lytMainQuestion.setVisibility(View.VISIBLE);
                                                        lytAnswer.setVisibility(View.GONE);
                                                        questionNumber++;
                                                        clickOption();
                                                    } else {
                                                        myCountDownTimer.cancel();
                                                        gameFunc.setTournamentPoint(getActivity(), navController, R.id.navSortLetterTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                                                    }

                                                }
                                            }, 2500);
                                        }

                                    }, 1000);
                                }
                            }

                            // The diamond charge and price update run for every successful reply,
                            // including one that arrives after the word is already complete and so
                            // gives no letter.
                            int userDiamond = (int) Globals.user.diamond;
                            int diamond = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int addition = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation(userDiamond, (int) (Globals.user.diamond - diamond), txtDiamond);
                            Globals.user.diamond -= diamond;

                            txtStopTime.setText("-" + (addition + Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0)));

                            txtChance1.setText("-" + (addition + Globals.settingsPreference.getInt("help_tournament_chance1_2_diamond", 0)));

                            txtHelpAlphabet.setText("-" + (addition + Globals.settingsPreference.getInt("help_tournament_alphabet_diamond", 0)));

                        } else {
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (!isAdded()) return;
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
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

        // The stop-time help: on success it freezes the timer display for the rest of the round
        // and blocks the end-of-time dialog.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);

                // Unlike the other two helps, this request sends no helpCounter and a success does
                // not raise it.
                Call<Result> call = Globals.apiInterface.getTournamentHelpStopTime(Globals.user.user_id,  game_id, step, "game_4000");
                call.enqueue(new retrofit2.Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (!isAdded()) return;
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {

                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // The button stays disabled for the rest of the round, since
                            // clickOption re-enables only the chance button.
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            stopTime = true;
                            // The repeating fade on the time card stays running until onDestroy.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime));

                            int userDiamond = (int) Globals.user.diamond;
                            // This reply's message is the diamond cost alone, with no
                            // dash-separated surcharge, so the price labels are left unchanged.
                            int diamond = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation(userDiamond, (int) (Globals.user.diamond - diamond), txtDiamond);
                            Globals.user.diamond -= diamond;

                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (!isAdded()) return;
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        // The header back button has an empty handler, so tapping it has no effect.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });

        return root;
    }

    /**
     * Handles a tap on any letter key: a correct letter fills the next slot, a wrong one either
     * ends the question or uses up an armed chance.
     */
    @Override
    public void onClick(View v) {
        FancyButton btn = (FancyButton) v;
        // len is both the index of the next expected letter and of the next empty slot; a key
        // matches when its uppercase text equals that letter of the word in uppercase, so any of
        // several duplicate keys is accepted.
        int len = textTyping.length();
        globalFunc.playGameSound(requireContext());
        //check letter true ?
        if (btn.getText().toString().equals(words.get(questionNumber - 1).en.substring(len, len + 1).toUpperCase())) {
            // type letter
            txtEmpty[len].setText(btn.getText().toString());
            textTyping += btn.getText().toString();
            // INVISIBLE rather than GONE keeps the remaining keys in place in the flow layout.
            btn.setVisibility(View.INVISIBLE);
            // check textTyping is true ?
            if (textTyping.equals(words.get(questionNumber - 1).en.toUpperCase())) {
                // Answer reporting is controlled by a server setting; a completed word is reported
                // with result 1, and getHelps also clears the alphabet-help markers collected so
                // far.
                if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                    gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,  words.get(questionNumber - 1).en.toUpperCase() + " = " + btn.getText().toString(), 1, getHelps());
                }
                // The round score counts fully spelled words; there is no partial credit for
                // letters.
                points++;
                txtPoint.setText("امتیاز شما : " + points);

                lytHelp.setVisibility(View.GONE);
                lytMainQuestion.setVisibility(View.GONE);
                lytAnswer.setVisibility(View.VISIBLE);
                txtEn.setText(words.get(questionNumber - 1).en);
                txtMean.setText(words.get(questionNumber - 1).fa);

                if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                    imgOk.setImageResource(R.drawable.ic_check_circle);
                } else {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                    imgOk.setImageResource(R.drawable.ic_check_circle);
                }
                crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.light_green_500));
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                // Waits 2.5 seconds on the answer card, then either advances questionNumber and
                // rebuilds the keys or, after the last question, cancels the timer and submits
                // points and the remaining seconds.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (questionNumber < question_count) {
                            lytMainQuestion.setVisibility(View.VISIBLE);
                            lytAnswer.setVisibility(View.GONE);
                            questionNumber++;
                            clickOption();
                        } else {
                            myCountDownTimer.cancel();
                            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navSortLetterTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                        }

                    }
                }, 2500);

            }
        } else { // if letter is false

            // Each wrong tap is reported with result 0, even when a second chance absorbs it.
            if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1) {
                gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber,  words.get(questionNumber - 1).en.toUpperCase() + " = " + btn.getText().toString(), 0, getHelps());
            }
            globalFunc.playGameSound(requireContext(), "wrong_sound");
            // Animates the wrongly tapped key, which stays visible and can be tapped again.
            animationFunc.changeColorAnimate(getActivity(), btn);
            // Without an armed chance the question is lost: the correct word and meaning are shown
            // on a red card for 3 seconds before moving on.
            if (!chance) {
                lytHelp.setVisibility(View.GONE);
                lytMainQuestion.setVisibility(View.GONE);
                lytAnswer.setVisibility(View.VISIBLE);
                txtEn.setText(words.get(questionNumber - 1).en);
                txtMean.setText(words.get(questionNumber - 1).fa);

                if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                    imgOk.setImageResource(R.drawable.ic_remove_circle);
                } else {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                    imgOk.setImageResource(R.drawable.ic_remove_circle);
                }
                crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.red_200));
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (questionNumber < question_count) {
                            lytMainQuestion.setVisibility(View.VISIBLE);
                            lytAnswer.setVisibility(View.GONE);
                            questionNumber++;
                            clickOption();
                        } else {
                            myCountDownTimer.cancel();
                            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navSortLetterTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                        }

                    }
                }, 3000);


            } else {
                // Consuming the chance re-enables the chance button with its active colors, so
                // another chance can be bought for the same question.
                chance = false;
                globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
                rplChance1.setEnabled(true);
                crdChanceMark.setVisibility(View.INVISIBLE);
            }


        }
    }

    /**
     * Prepares the question at questionNumber: resets per-question state, plays the entry
     * animations and rebuilds one key and one empty slot per letter of the word.
     */
    private void clickOption() {
        // Shows progress such as "2 از 5" for the second of five questions.
        txtNumber.setText(questionNumber + " از " + question_count);

        int margin = 10, border = 5;
        int startAnimationLytQuestion = 500;
        // dp to pixels
        int paddingDp = (int) (border * getResources().getDisplayMetrics().density + 0.5f);
        // Converts dp to pixels with rounding; at a density of 2.0 the border of 5 dp gives
        // (int)(10 + 0.5) = 10 px and the margin of 10 dp gives 20 px.
        int DpToPixel = (int) (margin * getResources().getDisplayMetrics().density + 0.5f);

        // Clearing these here means an unused chance and any partial typing do not carry over to
        // the next word.
        chance = false;
        textTyping = "";
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);
        lytHelp.setVisibility(View.VISIBLE);

        // The first question waits longer before the letter rows zoom in, so they follow the card,
        // help and timer entrance animations.
        if (questionNumber == 1) {
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
            crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
            startAnimationLytQuestion = 1000;
        }

        if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            lytFlwEmptyText.startAnimation(animationFunc.zoomInAnimation(500, startAnimationLytQuestion));
            lytFlwEmptyText2.startAnimation(animationFunc.zoomInAnimation(500, startAnimationLytQuestion + 100));
        } else {
            lytFlwEmptyText.setVisibility(View.VISIBLE);
            lytFlwEmptyText2.setVisibility(View.VISIBLE);
        }
        // Views from the previous question are removed before new ones are added, so the rows only
        // ever hold the current word's keys and slots.
        lytFlwEmptyText.removeAllViews();
        lytFlwEmptyText2.removeAllViews();
        txtPersian.setText(words.get(questionNumber - 1).fa);
        // Keys are laid out in shuffled order, while the slots follow the word's order and are
        // filled left to right.
        String word = shuffleString(words.get(questionNumber - 1).en);

        for (int i = 0; i < word.length(); i++) {
            btnKey[i] = new FancyButton(getActivity());
            txtEmpty[i] = new TextView(getActivity());
            FlowLayout.LayoutParams layoutParams;
            // Text size and side margins come from three settings bands by word length: more than
            // nine letters, seven to nine, and six or fewer.
            if (word.length() > 9) {
                btnKey[i].setTextSize(Globals.settingsPreference.getInt("font 9", 14));
                txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 9", 14));
                layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Globals.settingsPreference.getInt("margin 9", 5), 10, Globals.settingsPreference.getInt("margin 9", 5), 10);
            } else if (word.length() > 6) {
                btnKey[i].setTextSize(Globals.settingsPreference.getInt("font 6 to 9", 15));
                txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 6 to 9", 15));
                layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Globals.settingsPreference.getInt("margin 6 to 9", 10), 10, Globals.settingsPreference.getInt("margin 6 to 9", 10), 10);
            } else {
                btnKey[i].setTextSize(Globals.settingsPreference.getInt("font 6", 20));
                txtEmpty[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, Globals.settingsPreference.getInt("font 6", 20));
                layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(Globals.settingsPreference.getInt("margin 6", 10), 10, Globals.settingsPreference.getInt("margin 6", 10), 10);
            }
            btnKey[i].setGravity(Gravity.CENTER);
            txtEmpty[i].setGravity(Gravity.CENTER);
            btnKey[i].setCustomTextFont(R.font.samim_bold);
            txtEmpty[i].setTypeface(Globals.fontSamimBold);
            btnKey[i].setPadding(DpToPixel, paddingDp, DpToPixel, paddingDp);
            txtEmpty[i].setPadding(DpToPixel, paddingDp, DpToPixel, paddingDp);
            // Keys show uppercase letters, matching the uppercase comparison in onClick and the
            // alphabet help.
            btnKey[i].setText(word.substring(i, i + 1).toUpperCase());
            txtEmpty[i].setText("");
            btnKey[i].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnKey[i].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnKey[i].setRadius(10);
            txtEmpty[i].setBackground(getResources().getDrawable(R.drawable.txt_dictation_rounded));
            btnKey[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            txtEmpty[i].setTextColor(getResources().getColor(R.color.blue_grey_900));

            btnKey[i].setLayoutParams(layoutParams);
            txtEmpty[i].setLayoutParams(layoutParams);

            // Every key routes to this fragment's onClick, which relies on the view being a
            // FancyButton.
            btnKey[i].setOnClickListener(NavSortLetterTournamentFragment.this);

            lytFlwEmptyText.addView(btnKey[i]); // add button in fragment
            lytFlwEmptyText2.addView(txtEmpty[i]); // add text view in fragment
        }
        // After four seconds the chance card bounces five times to draw attention to the help;
        // this is skipped when game animations are turned off.
        if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            Handler handlerHelp = new Handler();
            handlerHelp.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handlerHelp.removeCallbacksAndMessages(null);
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdChance1);

                }
            }, 4000);
        }
    }

    /**
     * Inner countdown bound to sec, stopTime and gameFunc of the fragment; it updates the clock
     * and progress bar each second and tracks remain for the score reports.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {

        private TextView txtTime;
        private ProgressBar prgTime;
        /**
         * Seconds left at the last tick; the finish paths send it with the score, and it stays 0
         * until the first tick.
         */
        int remain = 0;

        public MyCountDownTimer(TextView txtCountDown, ProgressBar prgTime) {
            // Counts sec seconds with a tick each second.
            super(sec * 1000, 1000);
            this.txtTime = txtCountDown;
            this.prgTime = prgTime;
            // The bar's maximum is sec in seconds, so progress is measured in elapsed seconds.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // For 75000 ms left, seconds is 75 % 60 = 15 and minutes is 1, so the clock reads
            // 01:15.
            long millis = millisUntilFinished;
            int seconds = (int) (millis / 1000) % 60;
            int minutes = (int) ((millis / (1000 * 60)) % 60);
            // remain is updated even while time is stopped, so submitted scores still carry the
            // real remaining seconds.
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            // Elapsed seconds; with sec of 90 and remain of 75, minus is 15 and fills the bar by
            // that amount.
            int minus = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;

            // Once stop-time is bought, the clock and bar stay frozen at their last shown values
            // and the warnings below no longer fire.
            if (!stopTime) {

                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(minus);

                // Vibrates briefly on each of the last ticks, from five seconds left down.
                if (remain <= 5) {
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                }
                // Starts a repeating shake of the stop-time card once, when twenty seconds remain.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
                }

            }

        }

        @Override
        public void onFinish() {
            // With stop-time active nothing else happens here, and the round ends only when the
            // last question finishes.
            myCountDownTimer.cancel();
            if (!stopTime) {
                gameFunc.dialogTournamentEndTime(getActivity(), navController, R.id.navSortLetterTournamentFragment, myBundle, step, game_id, game_type, points);
            }
        }
    }

    /**
     * Removes pending question transitions, stops the timer and ends the infinite animations, so
     * none of them touch views after the fragment is gone.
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
     * Returns the word's characters in random order, for example "cat" can give "tca"; the result
     * always has the same letters and length as the input.
     */
    String shuffleString(String string) {
        String newString = "";
        // Splitting on the empty pattern yields one string per character, and the fixed-size list
        // from Arrays.asList can still be shuffled in place.
        List<String> letters = Arrays.asList(string.split(""));
        Collections.shuffle(letters);
        for (String letter : letters) {
            newString += letter;
        }
        return newString;
    }

    /**
     * A return after onPause counts as leaving mid-round: the timer is cancelled and the current
     * points and remaining seconds are submitted.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (exitGame) {
            myCountDownTimer.cancel();
            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navSortLetterTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
        }

        // Logs a screen-view event to Firebase Analytics; any exception from logging is caught and
        // ignored.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "حذفی - مرتب سازی");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "حذفی - مرتب سازی");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the round as interrupted for the next onResume.
        exitGame = true;
    }

    /**
     * Builds the help summary sent with an answer report: the alphabet-help markers since the last
     * report, then markers for an armed chance and for stop-time, then helpCounter.
     */
    private String getHelps() {
        String h = helps;
        helps = "";
        // chance and stopTime are read but not cleared, so stop-time appears in every later report
        // once bought.
        if (chance) {
            h += "\nشانس دوباره ";
        }
        if (stopTime) {
            h += "\nتوقف زمان ";
        }
        // helpCounter is appended only when at least one marker is present, so an answer without
        // helps sends an empty string.
        if (!h.isEmpty()) {
            h += "\n" + helpCounter;
        }
        return h;
    }
}
