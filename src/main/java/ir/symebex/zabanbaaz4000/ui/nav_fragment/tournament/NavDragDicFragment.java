/*
 * Runs a timed tournament round of five questions. In each question the player rebuilds a word by
 * dragging its two halves into two drop targets, choosing from four cards; the other two cards
 * hold the halves of the word's dictation2 spelling. clickOption loads the question at
 * questionNumber, deals the four strings into card slots, and records them in text1–text4 and
 * wrongOption1/2; onTouch starts drags and onDrag checks each drop against the word's halves. A
 * correct pair goes through trueAnswer and a wrong drop shows the answer panel directly; both
 * post, on the shared handler, either the next clickOption or the final score submission. One
 * MyCountDownTimer spans the whole round, and two diamond-priced helps go through server calls
 * whose use is reported with each answer by getHelps.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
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
 * The fragment is its own touch listener for the four draggable cards and its own drag listener
 * for the two drop targets, so all drag handling runs through onTouch and onDrag below.
 */
public class NavDragDicFragment extends Fragment implements View.OnTouchListener, View.OnDragListener {
    /**
     * Draggable cards that carry the four strings. Each one moves between its holder crdLetterN
     * and a drop target, and onDrag identifies it by its resource id name.
     */
    CardView crdDragLetter1, crdDragLetter2, crdDragLetter3, crdDragLetter4;
    /**
     * Drop targets: the one tagged "10" accepts the first half of the word, and any other tag
     * (here "20") is handled as the second-half target.
     */
    CardView crdDrag1, crdDrag2;
    /**
     * Holders the draggable cards are put back into on each new question after the first, and on
     * refresh.
     */
    CardView crdLetter1, crdLetter2, crdLetter3, crdLetter4;
    TextView txtLetter1, txtLetter2, txtLetter3, txtLetter4;
    CardView crdAnswer, crdMain, crdQuestion, crdTwoOption, crdStopTime, crdTime;
    LinearLayout lytMainQuestion;
    RelativeLayout lytHelp;
    LinearLayout lytAnswer;
    ImageView imgOk;
    TextView txtNumber, txtCoin, txtDiamond, txtEn, txtMean, txtPoint, txtTime, txtHelpNote;
    ProgressBar prgTime;
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    /**
     * Fixed round length. words must hold at least this many entries, because questions 1 to 5
     * read words.get(questionNumber - 1), which is index 0 to 4.
     */
    int question_count = 5;
    /**
     * step and game_type come from the arguments and are passed with every help request, answer
     * report and score submission.
     */
    int step = 0, game_type = 0;
    long game_id = 0, tournament_title = 0;
    ArrayList<Word> words = new ArrayList<>();
    /**
     * One-based number of the current question. It is incremented only in the delayed transition
     * runnables, just before clickOption runs.
     */
    int questionNumber = 1;
    /**
     * Counts questions whose two halves were both placed correctly; a wrong drop adds nothing.
     */
    int points = 0;
    /**
     * Runs the delayed question transitions and the delayed speech. A wrong drop and onDestroy
     * clear all of its pending work.
     */
    Handler handler;
    MyCountDownTimer myCountDownTimer;
    /**
     * Strings dealt to cards 1 to 3 for the current question. onDrag compares these, not the
     * TextViews, with the word's halves.
     */
    String text1, text2, text3;
    /**
     * Set when the first-half or second-half target holds its correct card; a question counts as
     * correct only when both are true.
     */
    boolean done1 = false, done2 = false;
    NavController navController;
    MaterialRippleLayout rplStopTime, rplTwoOption;
    /**
     * Set in onPause and read in onResume, so returning to this screen after any pause ends the
     * round.
     */
    boolean exitGame;
    /**
     * Once the stop-time help succeeds, this stays true for the rest of the round. It freezes the
     * clock display, skips the time-up dialog, and makes getHelps report that help with every
     * later answer.
     */
    boolean stopTime = false;
    YoYo.YoYoString timeAnimation;
    /**
     * Round length in seconds, taken from the "time" argument; MyCountDownTimer reads it in its
     * constructor.
     */
    int sec = 0;
    /**
     * Slot numbers (1 to 4) of the two cards holding the dictation2 halves, recorded by
     * clickOption for the two-option help. They are 0 until the first clickOption runs.
     */
    int wrongOption1 = 0, wrongOption2 = 0;
    /**
     * Copy of the round settings that is forwarded to setTournamentPoint or
     * dialogTournamentEndTime when the round ends.
     */
    Bundle myBundle = new Bundle();
    /**
     * String dealt to card 4; like text1 to text3, it is overwritten by each clickOption.
     */
    String text4 = "";
    /**
     * Starts at 1 and rises by one per successful two-option help. It is sent with that request
     * and appended by getHelps.
     */
    int helpCounter = 1;
    /**
     * Markers of two-option helps used since the last reported answer. getHelps empties it each
     * time it is read.
     */
    String helps = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An always-enabled callback with an empty body consumes the system back press, so back
        // does nothing during the round.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true /* Enabled by default */) {
            @Override
            public void handleOnBackPressed() {

            }
        };
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Without arguments, words stays the empty list and sec stays 0. clickOption in
        // onCreateView reads words.get(0), so the arguments are expected to supply at least
        // question_count words.
        if (getArguments() != null) {
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            step = getArguments().getInt("steps", 0);
            sec = getArguments().getInt("time", 0);
            game_id = getArguments().getLong("game_id", 0);
            game_type = getArguments().getInt("game_type", 0);
            tournament_title = getArguments().getLong("tournament_title_id", 0);
            // players is only copied forward here; the rest mirrors the fields just read, so the
            // next screen can be set up from myBundle.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nav_drag_dic, container, false);
        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        // Created on the thread running onCreateView, the main thread, so its delayed runnables
        // may update views.
        handler = new Handler();
        navController = NavHostFragment.findNavController(this);

        prgTime = rootView.findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgStopTime = rootView.findViewById(R.id.prgStopTime);
        ContentLoadingProgressBar prgTwoOption = rootView.findViewById(R.id.prgTwoOption);
        imgOk = rootView.findViewById(R.id.imgOk);
        lytAnswer = rootView.findViewById(R.id.lytAnswer);
        lytMainQuestion = rootView.findViewById(R.id.lytMainQuestion);
        TextView txtStopTime = rootView.findViewById(R.id.txtStopTime);
        TextView txtTwoOption = rootView.findViewById(R.id.txtTwoOption);
        txtTime = rootView.findViewById(R.id.txtTime);
        txtCoin = rootView.findViewById(R.id.txtCoin);
        txtDiamond = rootView.findViewById(R.id.txtDiamond);
        txtHelpNote = rootView.findViewById(R.id.txtHelpNote);
        txtEn = rootView.findViewById(R.id.txtEn);
        txtMean = rootView.findViewById(R.id.txtMean);
        txtNumber = rootView.findViewById(R.id.txtNumber);
        txtLetter1 = rootView.findViewById(R.id.txtLetter1);
        txtLetter2 = rootView.findViewById(R.id.txtLetter2);
        txtLetter3 = rootView.findViewById(R.id.txtLetter3);
        txtLetter4 = rootView.findViewById(R.id.txtLetter4);
        txtPoint = rootView.findViewById(R.id.txtPoint);
        crdAnswer = rootView.findViewById(R.id.crdAnswer);
        crdMain = rootView.findViewById(R.id.crdMain);
        crdQuestion = rootView.findViewById(R.id.crdQuestion);
        lytHelp = rootView.findViewById(R.id.lytHelp);
        crdTime = rootView.findViewById(R.id.crdTime);
        crdTwoOption = rootView.findViewById(R.id.crdTwoOption);
        crdStopTime = rootView.findViewById(R.id.crdStopTime);

        crdDragLetter1 = rootView.findViewById(R.id.crdDragLetter1);
        crdDragLetter2 = rootView.findViewById(R.id.crdDragLetter2);
        crdDragLetter3 = rootView.findViewById(R.id.crdDragLetter3);
        crdDragLetter4 = rootView.findViewById(R.id.crdDragLetter4);
        crdLetter1 = rootView.findViewById(R.id.crdLetter1);
        crdLetter2 = rootView.findViewById(R.id.crdLetter2);
        crdLetter3 = rootView.findViewById(R.id.crdLetter3);
        crdLetter4 = rootView.findViewById(R.id.crdLetter4);
        crdDrag1 = rootView.findViewById(R.id.crdDrag1);
        crdDrag2 = rootView.findViewById(R.id.crdDrag2);
        CardView crdPoint = rootView.findViewById(R.id.crdPoint);
        Button btnRefresh = rootView.findViewById(R.id.btnRefresh);

        crdDragLetter1.setTag("1");
        crdDragLetter2.setTag("2");
        // These tags select the branch in onDrag: "10" for the first half, anything else for the
        // second half.
        crdDrag1.setTag("10");
        crdDrag2.setTag("20");

        MaterialRippleLayout rplVoice = rootView.findViewById(R.id.rplVoice);
        rplStopTime = rootView.findViewById(R.id.rplStopTime);
        rplTwoOption = rootView.findViewById(R.id.rplTwoOption);
        ImageButton btnBack = rootView.findViewById(R.id.btnBack);

        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        // Help buttons first show the base diamond prices from settings; a successful two-option
        // help later adds the server's extra charge to both labels.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0));

        txtCoin.setText(Globals.user.coin + "");
        txtDiamond.setText(Globals.user.diamond + "");

        // Loads question 1 before any listener is attached. This also fills text1–text4 and
        // wrongOption1/2, which the drag and help handlers read.
        clickOption();

        // Only the cards start drags and only the targets listen for drag events, so onDrag's view
        // is always one of the two targets.
        crdDragLetter1.setOnTouchListener(this);
        crdDragLetter2.setOnTouchListener(this);
        crdDragLetter3.setOnTouchListener(this);
        crdDragLetter4.setOnTouchListener(this);
        crdDrag1.setOnDragListener(this);
        crdDrag2.setOnDragListener(this);

        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        crdPoint.startAnimation(animationFunc.fadeInAnimation(700, 1800));

        // Built after onCreate has set sec, which the constructor reads. One timer runs across all
        // five questions and is never restarted.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        // Puts every card back into its own holder and clears both done flags, so a half that was
        // already placed must be dropped again. Emptying all targets and holders first leaves each
        // card without a parent before addView, which would otherwise throw IllegalStateException.
        // Cards hidden by the two-option help keep their visibility.
        btnRefresh.setOnClickListener(v -> {
            done1 = false;
            done2 = false;
            crdDrag1.removeAllViews();
            crdDrag2.removeAllViews();
            crdLetter4.removeAllViews();
            crdLetter3.removeAllViews();
            crdLetter2.removeAllViews();
            crdLetter1.removeAllViews();

            crdLetter4.addView(crdDragLetter4);
            crdLetter3.addView(crdDragLetter3);
            crdLetter2.addView(crdDragLetter2);
            crdLetter1.addView(crdDragLetter1);

        });

        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Speaks the current word again on demand.
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        });

        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button is swapped for a spinner while the request runs, and every outcome
                // path swaps it back.
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);

                Call<Result> call = Globals.apiInterface.getTournamentHelpStopTime(Globals.user.user_id, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // Retry state lives in this callback object, so each click has its own
                    // counter. retry sends a clone because a Retrofit Call can be executed only
                    // once, and it reuses this callback so the counter carries over.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A response without a body, for example a non-2xx reply, is treated as a
                        // failure: the button comes back and no diamonds are charged.
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // On success the button stays visible but disabled and greyed for the
                            // rest of the round; clickOption re-enables only the two-option
                            // button.
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // The timer keeps counting and updating remain. Only the display, the
                            // warnings and the end-of-time dialog are suppressed, and the infinite
                            // fade on crdTime runs until onDestroy stops it.
                            stopTime = true;
                            timeAnimation = YoYo.with(Techniques.FadeIn)
                                    .duration(2500)
                                    .repeat(Animation.INFINITE)
                                    .playOn(crdTime);
                            // The success message is parsed as the diamond price, for example
                            // "30". The counter animates from the old balance to the new one
                            // before the stored balance is lowered by that amount.
                            int Price = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - Price), txtDiamond);
                            Globals.user.diamond = Globals.user.diamond - Price;
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // On a server-side error the server's own message is shown and the
                            // help stays available.
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // retryCount++ < 3 holds for counts 0, 1 and 2, so a failing request is
                        // sent up to four times in all before the warning toast.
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

        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Same spinner swap as the stop-time help; every outcome path restores the button.
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);

                // helpCounter tells the server how many two-option helps came before this one in
                // the round.
                Call<Result> call = Globals.apiInterface.getTournamentHelpTwoOption(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // Marker picked up by getHelps and reported with the next answer;
                            // helpCounter moves on so getHelps can append the new count.
                            helps += "\nحذف گزینه ";
                            helpCounter++;
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            // Disabled only until the next question, because clickOption
                            // re-enables it and restores its gradient.
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // Hides the first distractor card at the slot recorded by clickOption.
                            // The final else catches 4 and any other value, so an unset 0 would
                            // hide card 4.
                            if (wrongOption1 == 1)
                                crdDragLetter1.setVisibility(View.GONE);
                            else if (wrongOption1 == 2)
                                crdDragLetter2.setVisibility(View.GONE);
                            else if (wrongOption1 == 3)
                                crdDragLetter3.setVisibility(View.GONE);
                            else
                                crdDragLetter4.setVisibility(View.GONE);

                            // Same for the second distractor card. Together the two steps leave
                            // only the two cards holding the real halves.
                            if (wrongOption2 == 1)
                                crdDragLetter1.setVisibility(View.GONE);
                            else if (wrongOption2 == 2)
                                crdDragLetter2.setVisibility(View.GONE);
                            else if (wrongOption2 == 3)
                                crdDragLetter3.setVisibility(View.GONE);
                            else
                                crdDragLetter4.setVisibility(View.GONE);
                            // The success message has the form "price-extra", for example "20-5":
                            // Price becomes 20 and is charged now, and PriceExtra becomes 5. Both
                            // parts must parse as integers.
                            int Price = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int PriceExtra = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - Price), txtDiamond);
                            Globals.user.diamond = Globals.user.diamond - Price;

                            // Both labels become the base setting plus PriceExtra, so with a base
                            // of 20 and an extra of 5 the label reads -25. The label is always
                            // rebuilt from the base, not from its previous text.
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0) + PriceExtra));
                            txtTwoOption.setText("-" + (Globals.settingsPreference.getInt("help_tournament_two_option_diamond", 0) + PriceExtra));
                        } else {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            // Server-side refusal: the message is shown, the button is restored
                            // and nothing is charged.
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Same retry scheme as the stop-time help: up to four attempts, then a
                        // warning toast and the button back.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();

                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        // Empty, like the back-press callback, so the on-screen back button does nothing.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });


        return rootView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN starts a drag, with the card itself as local state so onDrag can find
        // and move it. The card is hidden so only the shadow shows, and returning false for other
        // actions leaves them unhandled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
            v.startDrag(null, shadowBuilder, v, 0);
            v.setVisibility(View.INVISIBLE);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        // Returning true for every event, including ACTION_DRAG_STARTED, keeps both targets
        // receiving the rest of each drag. Both targets therefore also get ACTION_DRAG_ENDED, and
        // the restore logic runs once per target.
        if (view != null) {
            View dragView = (View) event.getLocalState();
            // Uses the same split as clickOption, so the strings compare equal. For "apple"
            // (length 5), half is 2, giving the first half "ap" and the second half "ple". By now,
            // spaces in en have already become '-'.
            int half = words.get(questionNumber - 1).en.length() / 2;
            String selectedOption = "";
            // Local state is always one of the four cards, since only they start drags. Its id
            // name picks which dealt string it carries.
            switch (getResources().getResourceEntryName(((CardView) dragView).getId())) {
                case "crdDragLetter1":
                    selectedOption = text1;
                    break;
                case "crdDragLetter2":
                    selectedOption = text2;
                    break;
                case "crdDragLetter3":
                    selectedOption = text3;
                    break;
                case "crdDragLetter4":
                    selectedOption = text4;
                    break;
            }

            if (event.getAction() == DragEvent.ACTION_DROP) {
                // The first-half target needs the dropped string to equal en.substring(0, half).
                // Any other target needs it to equal en.substring(half).
                if (view.getTag().toString().equals("10")) {
                    // The match is by string, not by card, so a distractor half spelled the same
                    // as the correct half is accepted too.
                    if (words.get(questionNumber - 1).en.substring(0, half).equals(selectedOption)) {
                        // The card must be detached from its current holder before addView; the
                        // view rules forbid a child with two parents.
                        ViewGroup owner = (ViewGroup) dragView.getParent();
                        owner.removeView(dragView);
                        CardView container = (CardView) view;
                        container.addView(dragView);
                        dragView.setVisibility(View.VISIBLE);
                        done1 = true;
                        if (done1 && done2) {
                            // Reporting happens only when the setting equals 1. The text pairs the
                            // word with the string of the card dropped last, for example "apple =
                            // ple".
                            if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                                gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, words.get(questionNumber - 1).en + " = " + selectedOption, 1, getHelps());
                            points++;
                            trueAnswer();
                        }

                    } else {
                        // A single wrong drop ends the question at once, even if the other half
                        // was already placed, and it is reported with result 0.
                        if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                            gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, words.get(questionNumber - 1).en + " = " + selectedOption, 0, getHelps());
                        // Pending work, such as the delayed speech from clickOption, is dropped
                        // before the transition is scheduled.
                        handler.removeCallbacksAndMessages(null);
                        txtPoint.setText("امتیاز شما : " + points);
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
                        // After 2.5 seconds this moves to the next question. After question 5 it
                        // stops the clock and submits points with the seconds remaining.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (questionNumber < question_count) {
                                    lytMainQuestion.setVisibility(View.VISIBLE);
                                    lytAnswer.setVisibility(View.GONE);
                                    questionNumber++;
                                    clickOption();
                                } else {
                                    myCountDownTimer.cancel();
                                    gameFunc.setTournamentPoint(getActivity(), navController, R.id.navDragDicFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                                }
                            }
                        }, 2500);
                    }
                } else {
                    // Second-half target: the correct string is en.substring(half), for example
                    // "ple" for "apple".
                    if (words.get(questionNumber - 1).en.substring(half).equals(selectedOption)) {
                        ViewGroup owner = (ViewGroup) dragView.getParent();
                        owner.removeView(dragView);
                        CardView container = (CardView) view;
                        container.addView(dragView);
                        dragView.setVisibility(View.VISIBLE);
                        // Second half placed; the question completes here only if the first half
                        // is already in its target.
                        done2 = true;
                        if (done1 && done2) {
                            if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                                gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, words.get(questionNumber - 1).en + " = " + selectedOption, 1, getHelps());
                            points++;
                            trueAnswer();
                        }

                    } else {
                        // Wrong drop on the second-half target; handled like the first-target case
                        // but with a longer pause.
                        if (Globals.settingsPreference.getInt("enable_check_tournament_answer", 0) == 1)
                            gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id, step, game_type, questionNumber, words.get(questionNumber - 1).en + " = " + selectedOption, 0, getHelps());
                        handler.removeCallbacksAndMessages(null);
                        txtPoint.setText("امتیاز شما : " + points);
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
                        // Same transition as the other wrong-drop branch, but it waits 3000 ms
                        // instead of 2500.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (questionNumber < question_count) {
                                    lytMainQuestion.setVisibility(View.VISIBLE);
                                    lytAnswer.setVisibility(View.GONE);
                                    questionNumber++;
                                    clickOption();
                                } else {
                                    myCountDownTimer.cancel();
                                    gameFunc.setTournamentPoint(getActivity(), navController, R.id.navDragDicFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                                }
                            }
                        }, 3000);
                    }
                }
            } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                // When a drag ends, the card is shown again, whether it was dropped outside any
                // target, on the wrong target, or moved into a target. Checked case by case, the
                // chain leaves it hidden only when its string equals both halves (as with "toto")
                // and both done flags are set.
                if (words.get(questionNumber - 1).en.substring(0, half).equals(selectedOption) && !done1) {
                    dragView.setVisibility(View.VISIBLE);
                } else if (words.get(questionNumber - 1).en.substring(half).equals(selectedOption) && !done2) {
                    dragView.setVisibility(View.VISIBLE);
                } else if (!words.get(questionNumber - 1).en.substring(half).equals(selectedOption) || !words.get(questionNumber - 1).en.substring(0, half).equals(selectedOption)) {
                    dragView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Always true, so every drag event counts as handled by the target.
        return true;
    }

    /**
     * Shows the answer panel in green with the check icon, then after 2.5 seconds either loads the
     * next question or, after the last one, cancels the clock and submits points with the seconds
     * remaining.
     */
    private void trueAnswer() {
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
        handler.postDelayed(new Runnable() {
            public void run() {
                // questionNumber is raised before clickOption so that the next word is loaded; at
                // 5 the round ends instead.
                if (questionNumber < question_count) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    questionNumber++;
                    clickOption();
                } else {
                    myCountDownTimer.cancel();
                    gameFunc.setTournamentPoint(getActivity(), navController, R.id.navDragDicFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                }
            }
        }, 2500);
    }

    private void clickOption() {
        // Both flags are cleared so a half placed in the previous question can't count toward this
        // one.
        done1 = false;
        done2 = false;
        crdLetter1.setVisibility(View.VISIBLE);
        crdLetter2.setVisibility(View.VISIBLE);
        // Progress label built from questionNumber and question_count, for example 3 and 5.
        txtNumber.setText((questionNumber) + " از " + question_count);

        // Checked before the replacement below; words with spaces get an extra note line about the
        // '-' substitute.
        if (words.get(questionNumber - 1).en.contains(" ")) {
            txtHelpNote.setText("حروف کلمات را به ترتیب در کادر طلایی رنگ پایین بکشید و رها کنید.\nبه جای فاصله از خط تیره (-) استفاده شده است.");
        } else {
            txtHelpNote.setText("حروف کلمات را به ترتیب در کادر طلایی رنگ پایین بکشید و رها کنید.");
        }

        // Spaces become '-' in the stored Word objects themselves, so the answer panel and the
        // reports also show the hyphenated form. Repeating this on the same word changes nothing.
        words.get(questionNumber - 1).en = words.get(questionNumber - 1).en.replace(' ', '-');
        words.get(questionNumber - 1).dictation2 = words.get(questionNumber - 1).dictation2.replace(' ', '-');

        // The two-option help is offered again every question; the stop-time help stays used once
        // it has succeeded.
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplTwoOption.setEnabled(true);
        int delayAnim = 0, delayQue = 0, dis1 = 0, dis2 = 0, dis3 = 0, dis4 = 0;
        // The first question plays the entry animations for the main card, help bar and clock, and
        // uses longer delays; later questions use shorter ones.
        if (questionNumber == 1) {
            delayAnim = 1000;
            delayQue = 1000;
            dis1 = 1000;
            dis2 = 1100;
            dis3 = 1200;
            dis4 = 1300;
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
            crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
        } else {
            delayAnim = 500;
            delayQue = 500;
            dis1 = 500;
            dis2 = 600;
            dis3 = 700;
            dis4 = 800;
            // From question 2 on, each card is detached from wherever the last question left it, a
            // holder or a drop target, and returned to its own holder. Each removeView comes
            // before addView because a view that has a parent can't be added elsewhere.
            ViewGroup owner = (ViewGroup) crdDragLetter1.getParent();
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
        }

        lytHelp.setVisibility(View.VISIBLE);
        if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, delayAnim, 500, delayQue));
            // Speech starts 500 ms after the question's slide-in delay. It reads questionNumber
            // when it runs, and a wrong drop clears it if it is still pending.
            handler.postDelayed(() -> {
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }, delayQue + 500);
        } else {
            crdQuestion.setVisibility(View.VISIBLE);
            globalFunc.textToSpeech(words.get(questionNumber - 1).en);
        }

        // Brings back cards hidden by the two-option help or still invisible from an unfinished
        // drag.
        crdDragLetter1.setVisibility(View.VISIBLE);
        crdDragLetter2.setVisibility(View.VISIBLE);
        crdDragLetter3.setVisibility(View.VISIBLE);
        crdDragLetter4.setVisibility(View.VISIBLE);

        if (Globals.settingsPreference.getBoolean("drag animation", true) && Globals.settingsPreference.getBoolean("tournament games animation", true)) {
            // Holders zoom in one after another, 100 ms apart, for example at 500, 600, 700 and
            // 800 ms from question 2 on.
            crdLetter1.startAnimation(animationFunc.zoomInAnimation(300, dis1));
            crdLetter2.startAnimation(animationFunc.zoomInAnimation(300, dis2));
            crdLetter3.startAnimation(animationFunc.zoomInAnimation(300, dis3));
            crdLetter4.startAnimation(animationFunc.zoomInAnimation(300, dis4));
        } else {
            crdLetter1.setVisibility(View.VISIBLE);
            crdLetter2.setVisibility(View.VISIBLE);
            crdLetter3.setVisibility(View.VISIBLE);
            crdLetter4.setVisibility(View.VISIBLE);
        }

        // The word and the dictation2 spelling are split separately. For "teacher" (length 7),
        // half is 3, giving "tea" and "cher"; a six-letter distractor splits 3 and 3.
        int half = words.get(questionNumber - 1).en.length() / 2;
        int half2 = words.get(questionNumber - 1).dictation2.length() / 2;

        int[] finalRandoms = new int[4];

        // Slot numbers from 1 to 4 from GameFunc decide which card shows each string. Index 0 gets
        // the first half, index 1 the second half, and indexes 2 and 3 the two distractor halves.
        finalRandoms[0] = gameFunc.RandomNumber(4, 1);
        finalRandoms[1] = gameFunc.RandomNumberBlock(4, 1, finalRandoms);
        finalRandoms[2] = gameFunc.RandomNumberBlock(4, 1, finalRandoms);
        finalRandoms[3] = gameFunc.RandomNumberBlock(4, 1, finalRandoms);

        // Each branch writes both the card's TextView and its textN, so onDrag compares exactly
        // what is displayed. A value outside 1 to 3 lands in slot 4.
        if (finalRandoms[0] == 1) {
            txtLetter1.setText(words.get(questionNumber - 1).en.substring(0, half));
            text1 = words.get(questionNumber - 1).en.substring(0, half);
        } else if (finalRandoms[0] == 2) {
            txtLetter2.setText(words.get(questionNumber - 1).en.substring(0, half));
            text2 = words.get(questionNumber - 1).en.substring(0, half);
        } else if (finalRandoms[0] == 3) {
            txtLetter3.setText(words.get(questionNumber - 1).en.substring(0, half));
            text3 = words.get(questionNumber - 1).en.substring(0, half);
        } else {
            txtLetter4.setText(words.get(questionNumber - 1).en.substring(0, half));
            text4 = words.get(questionNumber - 1).en.substring(0, half);
        }

        if (finalRandoms[1] == 1) {
            txtLetter1.setText(words.get(questionNumber - 1).en.substring(half));
            text1 = words.get(questionNumber - 1).en.substring(half);
        } else if (finalRandoms[1] == 2) {
            txtLetter2.setText(words.get(questionNumber - 1).en.substring(half));
            text2 = words.get(questionNumber - 1).en.substring(half);
        } else if (finalRandoms[1] == 3) {
            txtLetter3.setText(words.get(questionNumber - 1).en.substring(half));
            text3 = words.get(questionNumber - 1).en.substring(half);
        } else {
            txtLetter4.setText(words.get(questionNumber - 1).en.substring(half));
            text4 = words.get(questionNumber - 1).en.substring(half);
        }

        // Distractor slots are also saved in wrongOption1/2, so the two-option help knows which
        // cards to hide.
        if (finalRandoms[2] == 1) {
            txtLetter1.setText(words.get(questionNumber - 1).dictation2.substring(0, half2));
            text1 = words.get(questionNumber - 1).dictation2.substring(0, half2);
            wrongOption1 = 1;
        } else if (finalRandoms[2] == 2) {
            txtLetter2.setText(words.get(questionNumber - 1).dictation2.substring(0, half2));
            text2 = words.get(questionNumber - 1).dictation2.substring(0, half2);
            wrongOption1 = 2;
        } else if (finalRandoms[2] == 3) {
            txtLetter3.setText(words.get(questionNumber - 1).dictation2.substring(0, half2));
            text3 = words.get(questionNumber - 1).dictation2.substring(0, half2);
            wrongOption1 = 3;
        } else {
            wrongOption1 = 4;
            txtLetter4.setText(words.get(questionNumber - 1).dictation2.substring(0, half2));
            text4 = words.get(questionNumber - 1).dictation2.substring(0, half2);
        }

        if (finalRandoms[3] == 1) {
            txtLetter1.setText(words.get(questionNumber - 1).dictation2.substring(half2));
            text1 = words.get(questionNumber - 1).dictation2.substring(half2);
            wrongOption2 = 1;
        } else if (finalRandoms[3] == 2) {
            txtLetter2.setText(words.get(questionNumber - 1).dictation2.substring(half2));
            text2 = words.get(questionNumber - 1).dictation2.substring(half2);
            wrongOption2 = 2;
        } else if (finalRandoms[3] == 3) {
            txtLetter3.setText(words.get(questionNumber - 1).dictation2.substring(half2));
            text3 = words.get(questionNumber - 1).dictation2.substring(half2);
            wrongOption2 = 3;
        } else {
            txtLetter4.setText(words.get(questionNumber - 1).dictation2.substring(half2));
            text4 = words.get(questionNumber - 1).dictation2.substring(half2);
            wrongOption2 = 4;
        }

        Globals.settingsPreference.getBoolean("tournament games animation", true);
    }

    @Override
    public void onDestroy() {
        // Clears pending transitions and speech so none of them runs against a destroyed view,
        // stops the clock, and stops the infinite fade if the stop-time help started it.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        if (timeAnimation != null) {
            timeAnimation.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // exitGame is set only by onPause, so the first resume after creation skips this. Resuming
        // after any pause cancels the clock and submits the current points, so leaving the screen
        // ends the round.
        if (exitGame) {
            myCountDownTimer.cancel();
            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navDragDicFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
        }
        //Firebase Analytics
        try {
            // Any exception while logging the screen view is caught and ignored, so an analytics
            // failure can't break the round.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "حذفی - املا کشیدنی");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "حذفی -املا کشیدنی");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the screen was left; the next onResume turns this into the end of the round.
        exitGame = true;
    }

    /**
     * Counts the round down from sec seconds in one-second ticks. remain keeps the latest whole
     * number of seconds left, and the round-end calls read it.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        int remain = 0;
        private TextView txtTime;
        private ProgressBar prgTime;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // Total time in milliseconds with a one-second tick interval; sec must already be set
            // when this runs.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // Converting sec * 1000 milliseconds back to seconds gives sec itself, so the bar's
            // maximum is the round length in seconds and its progress counts elapsed seconds.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For 75000 ms left the label is "01:15". Integer division truncates, so 74990 ms
            // shows "01:14".
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            // Updated on every tick even while stopTime is set, so the seconds submitted at the
            // end keep falling during the frozen display.
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            // Elapsed whole seconds; with sec 90 and remain 75, passed is 15.
            int passed = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;

            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(passed);

                // Buzzes for 50 ms on each tick from 5 seconds left down to 0.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(50);
                }

                // Exactly at 20 seconds left, the stop-time help card shakes with 15 repeats to
                // point the player to it.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada)
                            .duration(1000)
                            .repeat(15)
                            .playOn(crdStopTime);
                }
            }
        }

        @Override
        public void onFinish() {
            // myCountDownTimer is this same object. If stopTime is set, no dialog appears and the
            // round ends only through the answer flow.
            myCountDownTimer.cancel();
            if (!stopTime)
                gameFunc.dialogTournamentEndTime(getActivity(), navController, R.id.navDragDicFragment, myBundle, step, game_id, game_type, points);
        }
    }

    /**
     * Returns the help markers for the answer being reported and clears the two-option markers, so
     * each of those is reported once. The stop-time marker is added on every call once stopTime is
     * true. If any marker is present, the current helpCounter follows: after one two-option help
     * this is the marker, a newline, then "2".
     */
    private String getHelps(){
        String help = helps;
        helps = "";
        if (stopTime)
            help += "\nتوقف زمان ";

        if (!help.isEmpty())
            help += "\n" + helpCounter;

        return help;
    }
}
