/*
 * Runs one single-player round of a word dictation game where the player drags word-piece cards
 * into two drop zones. The pieces are the first and second half of the spoken word plus halves of
 * a distractor spelling. onCreate reads the level and word list from the arguments and builds the
 * bundle used to restart the round. onCreateView wires the views, takes the entry cost and starts
 * a shared countdown, then clickOption deals each question. onTouch starts a drag; onDrag checks
 * each drop, and trueAnswer moves on once both halves are placed. A wrong drop, the timer running
 * out, finishing ten questions, or leaving mid-question (onPause then onResume) hands control to
 * GameFunc dialogs.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.single_player;

import static ir.symebex.zabanbaaz4000.global.Globals.apiInterface;
import static ir.symebex.zabanbaaz4000.global.Globals.settingsPreference;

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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own touch listener for the four letter cards and its own drag listener for the two
 * drop zones, so onTouch and onDrag below serve all of them.
 */
public class NavDictationDragFragment extends Fragment implements View.OnTouchListener, View.OnDragListener {


    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    NavController navController;
    GameFunc gameFunc;
    Handler handler;

    //layouts
    LinearLayout lytMainQuestion, lytAnswer;
    RelativeLayout lytHelp;

    //textviews
    TextView txtMean, txtEn,
            txtTime, txtDiamond, txtNumber,
            txtCoin, txtHelpNote, txtLetter1, txtLetter2, txtLetter3, txtLetter4;
    ImageView imgOk;

    //progressbar
    ProgressBar prgTime;

    //card views
    CardView crdQuestion,  crdMain, crdDrag1, crdDrag2,
            crdDragLetter1, crdDragLetter2, crdDragLetter3, crdDragLetter4,
            crdLetter1, crdLetter2, crdLetter3, crdLetter4,
            crdTwoOption, crdStopTime, crdAnswer, crdTime, crdBoost;

    //Buttons
    MaterialRippleLayout rplStopTime, rplTwoOption;

    /**
     * Filled from the arguments and shuffled in onCreate; questionNumber indexes it from 1, so it
     * must hold at least ten entries for a full round.
     */
    ArrayList<Word> words = new ArrayList<>();
    /**
     * One timer covers the whole ten-question round; it is not restarted between questions.
     */
    MyCountDownTimer myCountDownTimer;
    YoYo.YoYoString boostAnimation, timeAnimation;
    Level level;

    /**
     * Coins charged for entering the round, taken once in onCreateView and then reset to 0.
     */
    int coin_decrease = 0;
    /**
     * Either 3 or 4 letter cards per question; any value other than 3 is dealt as the four-card
     * layout in clickOption.
     */
    int section_count;
    /**
     * 1-based question counter; words.get(questionNumber - 1) is the current word everywhere in
     * this class.
     */
    int questionNumber = 1;
    /**
     * Defaults to -1 when the arguments carry no page.
     */
    int page;

    /**
     * While false a pause counts as the player leaving mid-question; it is set true just before
     * any result dialog so that the pause it causes is not penalised.
     */
    boolean allowPause;
    /**
     * done1 and done2 record whether the first-half and second-half drop zones already hold the
     * right card; both must be true to finish a question.
     */
    boolean exitGame, done1 = false, done2 = false;
    /**
     * Set after a successful stop-time purchase; from then on the timer stops updating the display
     * and its finish shows no end-time dialog.
     */
    boolean stopTime = false;

    /**
     * Read when the fragment object is built, so the round length is fixed before onCreate runs;
     * with the default 0 the timer starts with no time.
     */
    int sec = settingsPreference.getInt("single_player_time_drag_dic", 0);
    int wrongOption1 = 0, wrongOption2 = 0;//slots holding the wrong options
    /**
     * Arguments for replaying this destination, passed to the win, wrong and end-time dialogs.
     */
    Bundle myBundle = new Bundle();
    /**
     * Read from the arguments in onCreate and passed through to every result dialog.
     */
    int position = 0;

    //texts shown on the draggable letter cards
    String text1, text2, text3;
    /**
     * Starts empty and only the four-card layout ever sets it, so in three-card rounds a drag of
     * card four compares against "".
     */
    String text4 = "";

    /**
     * Registers the back handler first, then copies the arguments and builds myBundle with
     * coin_decrease 0 so a replay does not charge the entry cost again.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press does not leave directly; it opens the game's back dialog with the current
        // word id, so words must already be loaded when it fires.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navDictationDragFragment,
                        level, words.get(questionNumber-1).word_id, page);
            }
        };

        // Tied to this fragment's lifecycle, so the callback stops intercepting once the fragment
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        if (getArguments() != null) {
            coin_decrease = getArguments().getInt("coin_decrease",0);
            level = (Level) getArguments().getSerializable("level");
            section_count = getArguments().getInt("section_count",0);
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            position = getArguments().getInt("position",0);
            page = getArguments().getInt("page",-1);
            // Shuffled before being stored in myBundle, so the bundle carries this shuffled order.
            Collections.shuffle(words);

            myBundle.putInt("page",page);
            myBundle.putInt("position",position);
            myBundle.putInt("coin_decrease",0);
            myBundle.putInt("section_count",section_count);
            myBundle.putSerializable("level",level);
            myBundle.putParcelableArrayList("words",words);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Binds every view, takes the entry cost, deals the first question through clickOption and
     * starts the round timer; the order matters because clickOption reads views and animationFunc
     * set up above it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nav_dictation_drag, container, false);

        // animationFunc stays null when game animations are off; every later use of it is behind
        // the same setting check.
        if (settingsPreference.getBoolean("single player games animation", true)) {
            animationFunc = AnimationFunc.getInstance();
        }
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        // Shared handler for delayed speech and the next-question step; cleared when a dialog
        // takes over and in onDestroy.
        handler = new Handler();
        navController = NavHostFragment.findNavController(this);

        //ProgressBar
        prgTime = view.findViewById(R.id.prgTime);

        ContentLoadingProgressBar prgStopTime = view.findViewById(R.id.prgStopTime);
        ContentLoadingProgressBar prgTwoOption = view.findViewById(R.id.prgTwoOption);

        //ImageView
        imgOk = view.findViewById(R.id.imgOk);

        //linears
        lytAnswer = view.findViewById(R.id.lytAnswer);
        lytMainQuestion = view.findViewById(R.id.lytMainQuestion);
        LinearLayout lytTwoOption = view.findViewById(R.id.lytTwoOption);

        //Buttons
        Button btnRefresh = view.findViewById(R.id.btnRefresh);


        //TextViews
        txtTime = view.findViewById(R.id.txtTime);
        txtDiamond = view.findViewById(R.id.txtDiamond);
        txtCoin = view.findViewById(R.id.txtCoin);
        txtHelpNote = view.findViewById(R.id.txtHelpNote);
        TextView txtLevel = view.findViewById(R.id.txtLevel);
        TextView txtBoost = view.findViewById(R.id.txtBoost);
        TextView txtTwoOption = view.findViewById(R.id.txtTwoOption);
        TextView txtStopTime = view.findViewById(R.id.txtStopTime);
        txtEn = view.findViewById(R.id.txtEn);
        txtMean = view.findViewById(R.id.txtMean);
        txtNumber = view.findViewById(R.id.txtNumber);
        txtLetter1 = view.findViewById(R.id.txtLetter1);
        txtLetter2 = view.findViewById(R.id.txtLetter2);
        txtLetter3 = view.findViewById(R.id.txtLetter3);
        txtLetter4 = view.findViewById(R.id.txtLetter4);

        //CardViews
        crdAnswer = view.findViewById(R.id.crdAnswer);
        crdMain = view.findViewById(R.id.crdMain);
        crdQuestion = view.findViewById(R.id.crdQuestion);
        crdStopTime = view.findViewById(R.id.crdStopTime);
        crdTwoOption = view.findViewById(R.id.crdTwoOption);
        lytHelp = view.findViewById(R.id.lytHelp);
        crdTime = view.findViewById(R.id.crdTime);

        crdDragLetter1 = view.findViewById(R.id.crdDragLetter1);
        crdDragLetter2 = view.findViewById(R.id.crdDragLetter2);
        crdDragLetter3 = view.findViewById(R.id.crdDragLetter3);
        crdDragLetter4 = view.findViewById(R.id.crdDragLetter4);
        crdLetter1 = view.findViewById(R.id.crdLetter1);
        crdLetter2 = view.findViewById(R.id.crdLetter2);
        crdLetter3 = view.findViewById(R.id.crdLetter3);
        crdLetter4 = view.findViewById(R.id.crdLetter4);
        crdDrag1 = view.findViewById(R.id.crdDrag1);
        crdDrag2 = view.findViewById(R.id.crdDrag2);

        CardView crdLevel = view.findViewById(R.id.crdLevel);

        crdBoost = view.findViewById(R.id.crdBoost);
        crdDragLetter1.setTag("1");
        crdDragLetter2.setTag("2");
        crdDrag1.setTag("10");
        crdDrag2.setTag("20");
        // Button labels show the coin price of each help read from settings, prefixed with a minus
        // sign.
        txtStopTime.setText("-" + settingsPreference.getInt("help_main_game_stop_time_coin", 0));
        txtTwoOption.setText("-" + settingsPreference.getInt("help_main_game_two_option_coin", 0));

        //Ripple
        MaterialRippleLayout rplVoice = view.findViewById(R.id.rplVoice);
        rplStopTime = view.findViewById(R.id.rplStopTime);
        rplTwoOption = view.findViewById(R.id.rplTwoOption);
        MaterialRippleLayout rplBoost = view.findViewById(R.id.rplBoost);

        ImageButton btnBack = view.findViewById(R.id.btnBack);

        //Gradient
        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplBoost, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        txtDiamond.setText(Globals.user.diamond + "");
        // The entry cost is animated and then taken from the shared user coin count once; the
        // arguments then carry 0, so a recreated fragment does not take it again.
        globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin_decrease), txtCoin);
        Globals.user.coin = Globals.user.coin - coin_decrease;
        coin_decrease = 0;
        if (getArguments() != null)
            getArguments().putInt("coin_decrease", 0);

        // Needs level from the arguments; without arguments level is null here.
        txtLevel.setText("مرحله " + level.getId());
        txtBoost.setText(Globals.boostType);
        // The fourth home slot is hidden by default in the layout code path and only shown for
        // four-card rounds.
        if (section_count == 4) {
            crdLetter4.setVisibility(View.VISIBLE);
        }

        //===================================================================//
        clickOption();

        // All four cards get the listener even in three-card rounds; card four simply stays in a
        // hidden slot there.
        crdDragLetter1.setOnTouchListener(this);
        crdDragLetter2.setOnTouchListener(this);
        crdDragLetter3.setOnTouchListener(this);
        crdDragLetter4.setOnTouchListener(this);

        crdDrag1.setOnDragListener(this);
        crdDrag2.setOnDragListener(this);

        if (settingsPreference.getBoolean("single player games animation", true)) {
            txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        } else {
            txtNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
        }
        // Built after sec is known and started once; onTick and onFinish below drive the timer
        // display and the end-time dialog.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();
        boostAnimation = YoYo.with(Techniques.FadeIn).duration(2000).repeat(YoYo.INFINITE).playOn(crdBoost);


        // Empties both drop zones and every home slot, then puts each letter card back in its own
        // slot; done1 and done2 are left as they are.
        btnRefresh.setOnClickListener(v -> {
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


        // Replays the current word through text-to-speech.
        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        });


        // Buys the stop-time help from the server; the spinner replaces the button until a
        // response or the final failure arrives.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call call = apiInterface.getHelpStopTime(Globals.user.user_id,"game_4000");
                call.enqueue(new retrofit2.Callback<Result>() {
                    // Per-request retry state lives in the anonymous callback, so each click
                    // starts its own count.
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // An empty body restores the button without charging anything.
                        if (response.body() == null) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        // On success the button is disabled for the rest of the round, stopTime
                        // freezes the timer, and the message field carries the number of coins
                        // charged, which is animated and deducted from the shared user coin count.
                        if (!response.body().isError()){
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            stopTime = true;
                            timeAnimation = YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime);
                            int coin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int)(Globals.user.coin - coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin;
                        }else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // A server-side error shows the server's message and leaves the help
                            // available to try again.
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // The post-increment allows three retries: failures one to three call
                        // retry, and the fourth shows the toast and restores the button.
                        if (retryCount++ < TOTAL_RETRIES){
                            retry();
                        }else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }
                    // A Retrofit call can run only once, so a clone is enqueued with this same
                    // callback, keeping retryCount.
                    private void retry(){
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        // Buys the two-option help, which hides the distractor cards recorded in wrongOption1 and
        // wrongOption2 by clickOption.
        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);
                Call call = apiInterface.getHelpTwoOption(Globals.user.user_id,"game_4000");
                call.enqueue(new retrofit2.Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // In three-card rounds only one distractor exists, so only
                            // wrongOption1 is used; any value other than 1 or 2 hides card three.
                            if (section_count == 3) {

                                if (wrongOption1 == 1) {
                                    crdDragLetter1.setVisibility(View.GONE);
                                } else if (wrongOption1 == 2) {
                                    crdDragLetter2.setVisibility(View.GONE);
                                } else {
                                    crdDragLetter3.setVisibility(View.GONE);

                                }
                            } else {

                                // Four-card rounds hide both distractors; a value other than 1 to
                                // 3 falls through to card four.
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

                            }

                            // As with stop time, the success message is the coin cost, deducted
                            // from the shared user coin count after the animation starts.
                            int coin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int)(Globals.user.coin - coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin;
                        }else {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES){
                            retry();
                        }else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                        }
                    }
                    private void retry(){
                        call.clone().enqueue(this);
                    }
                });
            }
        });


        // Same back dialog as the system back callback in onCreate.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                gameFunc.dialogBackGame(getActivity(), navController, R.id.navDictationDragFragment,
                        level, words.get(questionNumber - 1).word_id, page);
            }
        });

        return view;
    }


    /**
     * On finger down, starts a drag carrying the card itself as local state and hides the original
     * so only the shadow is seen; returning true consumes the touch.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.startDrag(null, new View.DragShadowBuilder(view), view, 0);

            view.setVisibility(View.INVISIBLE);
            return true;
        }

        // Other touch actions are left to the view.
        return false;
    }

    /**
     * Runs for every drag event on both drop zones, including the end event delivered to each of
     * them.
     */
    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // The dragged card passed as local state by onTouch.
        View dragged = (View) dragEvent.getLocalState();
        int length = words.get(questionNumber - 1).en.length();
        // Split point of the current word, matching clickOption; for "apple" length is 5, half is
        // 2, so the pieces are "ap" and "ple".
        int half = length / 2;
        int shape;

        String cardText;
        // Maps the dragged card to the text dealt to it by its resource entry name; an unknown
        // card compares as "".
        CardView card = (CardView) dragged;
        String resourceName = getResources().getResourceEntryName(card.getId());
        shape = -1;
        switch (resourceName) {
            case "crdDragLetter1":
                shape = 0;
                break;
            case "crdDragLetter2":
                shape = 1;
                break;
            case "crdDragLetter3":
                shape = 2;
                break;
            case "crdDragLetter4":
                shape = 3;
                break;

        }
        switch (shape) {
            case 0:
                cardText = text1;
                break;
            case 1:
                cardText = text2;
                break;
            case 2:
                cardText = text3;
                break;
            case 3:
                cardText = text4;
                break;
            default:
                cardText = "";
                break;
        }
        // Only a drop is judged; the dropped-on view's tag tells which half it expects.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // Tag "10" is the first-half zone crdDrag1; any other tag is treated as the
            // second-half zone.
            if (view.getTag().toString().equals("10")) {
                // A correct first half is moved from its current parent into the zone and shown
                // again; the question ends only when the other zone is already done.
                if (words.get(questionNumber - 1).en.substring(0, half).equals(cardText)) {
                    ViewGroup owner = (ViewGroup) dragged.getParent();
                    owner.removeView(dragged);
                    CardView cardView = (CardView) view;
                    cardView.addView(dragged);
                    dragged.setVisibility(View.VISIBLE);
                    done1 = true;
                    if (done2) {
                        trueAnswer();
                    }
                } else {
                    // A wrong piece ends the question at once: pending speech or next-question
                    // steps are dropped, the wrong-answer dialog gets the timer, and then the
                    // timer is cancelled.
                    allowPause = true;
                    handler.removeCallbacksAndMessages(null);
                    gameFunc.wrongDialog(getActivity(), navController, R.id.navDictationDragFragment, myBundle,
                            myCountDownTimer, level, words.get(questionNumber - 1).word_id, txtCoin, position);
                    myCountDownTimer.cancel();
                }
            } else {
                // Same check for the second half, using the rest of the word from half onward.
                if (words.get(questionNumber - 1).en.substring(half).equals(cardText)) {
                    ViewGroup owner = (ViewGroup) dragged.getParent();
                    owner.removeView(dragged);
                    CardView cardView = (CardView) view;
                    cardView.addView(dragged);
                    dragged.setVisibility(View.VISIBLE);
                    done2 = true;
                    if (done1) {
                        trueAnswer();
                    }
                } else {
                    allowPause = true;
                    handler.removeCallbacksAndMessages(null);
                    gameFunc.wrongDialog(getActivity(), navController, R.id.navDictationDragFragment, myBundle,
                            myCountDownTimer, level, words.get(questionNumber - 1).word_id, txtCoin, position);
                    myCountDownTimer.cancel();
                }
            }
        } else if (dragEvent.getAction() == DragEvent.ACTION_DRAG_ENDED) {

            // When the drag ends without a successful placement the hidden card is shown again;
            // the last branch shows it unless its text equals both halves at once.
            if (words.get(questionNumber - 1).en.substring(0, half).equals(cardText) && !done1) {
                dragged.setVisibility(View.VISIBLE);
            } else if (words.get(questionNumber - 1).en.substring(half).equals(cardText) && !done2) {
                dragged.setVisibility(View.VISIBLE);
            } else {
                if (!words.get(questionNumber - 1).en.substring(half).equals(cardText) || !words.get(questionNumber - 1).en.substring(0, half).equals(cardText)) {
                    dragged.setVisibility(View.VISIBLE);
                }
            }
        }


        // Returning true for every event, including the start event, keeps both zones receiving
        // the drop and end events.
        return true;
    }

    //====================================Function====================================//
    private void trueAnswer() {
        // Swaps the question area for the answer card showing the word and its meaning, then after
        // 2500 ms either deals the next question or, after the tenth, shows the win dialog.
        lytHelp.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(words.get(questionNumber - 1).en);
        txtMean.setText(words.get(questionNumber - 1).fa);
        if (settingsPreference.getBoolean("single player games animation", true)) {
            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
        } else {
            crdAnswer.setVisibility(View.VISIBLE);
            imgOk.setVisibility(View.VISIBLE);
        }
        // Posted on the shared handler so a wrong answer or onDestroy can cancel a pending next
        // step.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ten questions per round are fixed here and in the counter text; questionNumber
                // is incremented before clickOption deals the next word.
                if (questionNumber < 10) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    questionNumber++;
                    clickOption();
                } else {
                    // The win dialog gets the timer's remaining seconds from the last tick before
                    // the timer is cancelled.
                    allowPause = true;
                    gameFunc.winDialog(getActivity(), navController, R.id.navDictationDragFragment, myBundle
                            , myCountDownTimer.remain, level.getId(), level.getBook(), position);
                    myCountDownTimer.cancel();
                }
            }
        }, 2500);
    }

    /**
     * Resets the per-question state, returns the cards to their home slots, animates the question
     * in, speaks the word and deals the word pieces onto random cards.
     */
    private void clickOption() {
        // A new question is in play, so a pause from here on counts as leaving the game.
        allowPause = false;
        done1 = false;
        done2 = false;
        crdLetter1.setVisibility(View.VISIBLE);
        crdLetter2.setVisibility(View.VISIBLE);
        // Counter shows the current question out of a fixed ten.
        txtNumber.setText("سوال " + questionNumber + " از " + 10);

        // Checked before the spaces are replaced below, so the longer note appears only for
        // multi-word entries.
        if (words.get(questionNumber - 1).en.contains(" ")) {
            txtHelpNote.setText("حروف کلمات را به ترتیب در کادر طلایی رنگ پایین بکشید و رها کنید.\nبه جای فاصله از خط تیره (-) استفاده شده است.");
        } else {
            txtHelpNote.setText("حروف کلمات را به ترتیب در کادر طلایی رنگ پایین بکشید و رها کنید.");
        }

        // Spaces become hyphens in the stored word and distractor, changing the Word objects in
        // the list, so the answer card and later checks see the hyphenated form.
        words.get(questionNumber - 1).en = words.get(questionNumber - 1).en.replace(' ', '-');
        words.get(questionNumber - 1).dictation2 = words.get(questionNumber - 1).dictation2.replace(' ', '-');
        // Two-option help is re-enabled for each question, while stop time stays used once bought.
        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplTwoOption.setEnabled(true);
        if (Globals.isBoost) {
            crdBoost.setVisibility(View.VISIBLE);
        } else {
            crdBoost.setVisibility(View.GONE);
        }

        // Staggered start delays in milliseconds for the question and each card; later questions
        // use shorter values.
        int delayQuestion = 1000;
        int delayText = 1000;
        int delayLetter1 = 1000;
        int delayLetter2 = 1100;
        int delayLetter3 = 1200;
        int delayLetter4 = 1300;
        // Only the first question animates the whole board in; later ones only re-animate the
        // question and cards.
        if (questionNumber == 1) {
            if (settingsPreference.getBoolean("drag animation", true) && settingsPreference.getBoolean("single player games animation", true)) {
                crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
                crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
            } else {
                crdMain.setVisibility(View.VISIBLE);
                lytHelp.setVisibility(View.VISIBLE);
                crdTime.setVisibility(View.VISIBLE);
            }
        } else {
            delayQuestion = 500;
            delayText = 500;
            delayLetter1 = 500;
            delayLetter2 = 600;
            delayLetter3 = 700;
            delayLetter4 = 800;

            ((ViewGroup) crdDragLetter1.getParent()).removeView(crdDragLetter1);
            // The previous question may have left cards inside the drop zones, so each card is
            // detached from whatever parent holds it and put back into its own home slot.
            crdLetter1.addView(crdDragLetter1);
            ((ViewGroup) crdDragLetter2.getParent()).removeView(crdDragLetter2);
            crdLetter2.addView(crdDragLetter2);
            ((ViewGroup) crdDragLetter3.getParent()).removeView(crdDragLetter3);
            crdLetter3.addView(crdDragLetter3);
            ((ViewGroup) crdDragLetter4.getParent()).removeView(crdDragLetter4);
            crdLetter4.addView(crdDragLetter4);

        }
        lytHelp.setVisibility(View.VISIBLE);

        if (settingsPreference.getBoolean("drag animation", true) && settingsPreference.getBoolean("single player games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, delayQuestion, 500, delayText));
            // Speech waits until the question card's text animation should have started, 500 ms
            // after delayText.
            handler.postDelayed(() -> globalFunc.textToSpeech(words.get(questionNumber - 1).en), delayText + 500);

        } else {
            crdQuestion.setVisibility(View.VISIBLE);
            globalFunc.textToSpeech(words.get(questionNumber - 1).en);
        }


        // Cards hidden by the two-option help or by a drag are made visible again for the new
        // question.
        crdDragLetter1.setVisibility(View.VISIBLE);
        crdDragLetter2.setVisibility(View.VISIBLE);
        crdDragLetter3.setVisibility(View.VISIBLE);
        crdDragLetter4.setVisibility(View.VISIBLE);


        if (settingsPreference.getBoolean("drag animation", true) && settingsPreference.getBoolean("single player games animation", true)) {
            crdLetter1.startAnimation(animationFunc.zoomInAnimation(300, delayLetter1));
            crdLetter2.startAnimation(animationFunc.zoomInAnimation(300, delayLetter2));
            crdLetter3.startAnimation(animationFunc.zoomInAnimation(300, delayLetter3));
        } else {
            crdLetter1.setVisibility(View.VISIBLE);
            crdLetter2.setVisibility(View.VISIBLE);
            crdLetter3.setVisibility(View.VISIBLE);
        }

        // The fourth slot is animated only in four-card rounds.
        if (section_count == 4) {

            if (settingsPreference.getBoolean("drag animation", true) && settingsPreference.getBoolean("single player games animation", true)) {
                crdLetter4.startAnimation(animationFunc.zoomInAnimation(300, delayLetter4));
            } else {
                crdLetter4.setVisibility(View.VISIBLE);
            }

        }


        int shape1, shape2, shape3, shape4;
        // The same split points are recomputed in onDrag, so both must use the hyphenated strings
        // from above; a distractor "aple" gives half_dic 2 and pieces "ap" and "le".
        int half = words.get(questionNumber - 1).en.length() / 2;
        int half_dic = words.get(questionNumber - 1).dictation2.length() / 2;
        // Each shape entry is a card slot for one piece; if two entries ever match, the later
        // piece overwrites the earlier card's text.
        if (section_count == 3) {

            // Slot 1 to 3 for the first half, the second half and one distractor; any value other
            // than 1 or 2 lands on card three.
            int[] shape = new int[3];
            shape[0] = gameFunc.RandomNumber(3, 1);
            shape[1] = gameFunc.RandomNumberBlock(3, 1, shape);
            shape[2] = gameFunc.RandomNumberBlock(3, 1, shape);

            shape1 = shape[0];
            if (shape1 == 1) {
                txtLetter1.setText(words.get(questionNumber - 1).en.substring(0, half));
                text1 = words.get(questionNumber - 1).en.substring(0, half);
            } else if (shape1 == 2) {
                txtLetter2.setText(words.get(questionNumber - 1).en.substring(0, half));
                text2 = words.get(questionNumber - 1).en.substring(0, half);
            } else {
                txtLetter3.setText(words.get(questionNumber - 1).en.substring(0, half));
                text3 = words.get(questionNumber - 1).en.substring(0, half);
            }
            shape2 = shape[1];
            if (shape2 == 1) {
                txtLetter1.setText(words.get(questionNumber - 1).en.substring(half));
                text1 = words.get(questionNumber - 1).en.substring(half);
            } else if (shape2 == 2) {
                txtLetter2.setText(words.get(questionNumber - 1).en.substring(half));
                text2 = words.get(questionNumber - 1).en.substring(half);
            } else {
                txtLetter3.setText(words.get(questionNumber - 1).en.substring(half));
                text3 = words.get(questionNumber - 1).en.substring(half);
            }

            // Chooses which half of the distractor is shown: 1 gives the second half, any other
            // value the first half.
            int number = gameFunc.RandomNumber(2, 1);

            shape3 = shape[2];
            // Remembered so the two-option help knows which card to hide.
            wrongOption1 = shape3;
            if (shape3 == 1) {
                if (number == 1) {
                    txtLetter1.setText(words.get(questionNumber - 1).dictation2.substring(half_dic));
                    text1 = words.get(questionNumber - 1).dictation2.substring(half_dic);
                } else {
                    txtLetter1.setText(words.get(questionNumber - 1).dictation2.substring(0, half_dic));
                    text1 = words.get(questionNumber - 1).dictation2.substring(0, half_dic);
                }
            } else if (shape3 == 2) {
                if (number == 1) {
                    txtLetter2.setText(words.get(questionNumber - 1).dictation2.substring(half_dic));
                    text2 = words.get(questionNumber - 1).dictation2.substring(half_dic);
                } else {
                    txtLetter2.setText(words.get(questionNumber - 1).dictation2.substring(0, half_dic));
                    text2 = words.get(questionNumber - 1).dictation2.substring(0, half_dic);
                }
            } else {
                if (number == 1) {
                    txtLetter3.setText(words.get(questionNumber - 1).dictation2.substring(half_dic));
                    text3 = words.get(questionNumber - 1).dictation2.substring(half_dic);
                } else {
                    txtLetter3.setText(words.get(questionNumber - 1).dictation2.substring(0, half_dic));
                    text3 = words.get(questionNumber - 1).dictation2.substring(0, half_dic);
                }
            }

        } else {

            // Four-card layout: first half, second half, then both halves of the distractor, each
            // on a slot from 1 to 4.
            int[] shape = new int[4];
            shape[0] = gameFunc.RandomNumber(4, 1);
            shape[1] = gameFunc.RandomNumberBlock(4, 1, shape);
            shape[2] = gameFunc.RandomNumberBlock(4, 1, shape);
            shape[3] = gameFunc.RandomNumberBlock(4, 1, shape);

            shape1 = shape[0];
            if (shape1 == 1) {
                txtLetter1.setText(words.get(questionNumber - 1).en.substring(0, half));
                text1 = words.get(questionNumber - 1).en.substring(0, half);
            } else if (shape1 == 2) {
                txtLetter2.setText(words.get(questionNumber - 1).en.substring(0, half));
                text2 = words.get(questionNumber - 1).en.substring(0, half);
            } else if (shape1 == 3) {
                txtLetter3.setText(words.get(questionNumber - 1).en.substring(0, half));
                text3 = words.get(questionNumber - 1).en.substring(0, half);
            } else {
                txtLetter4.setText(words.get(questionNumber - 1).en.substring(0, half));
                text4 = words.get(questionNumber - 1).en.substring(0, half);
            }

            shape2 = shape[1];
            if (shape2 == 1) {
                txtLetter1.setText(words.get(questionNumber - 1).en.substring(half));
                text1 = words.get(questionNumber - 1).en.substring(half);
            } else if (shape2 == 2) {
                txtLetter2.setText(words.get(questionNumber - 1).en.substring(half));
                text2 = words.get(questionNumber - 1).en.substring(half);
            } else if (shape2 == 3) {
                txtLetter3.setText(words.get(questionNumber - 1).en.substring(half));
                text3 = words.get(questionNumber - 1).en.substring(half);
            } else {
                txtLetter4.setText(words.get(questionNumber - 1).en.substring(half));
                text4 = words.get(questionNumber - 1).en.substring(half);
            }

            // The first distractor half goes to this slot and is recorded in wrongOption1.
            shape3 = shape[2];
            wrongOption1 = shape3;
            if (shape3 == 1) {
                txtLetter1.setText(words.get(questionNumber - 1).dictation2.substring(0, half_dic));
                text1 = words.get(questionNumber - 1).dictation2.substring(0, half_dic);
            } else if (shape3 == 2) {
                txtLetter2.setText(words.get(questionNumber - 1).dictation2.substring(0, half_dic));
                text2 = words.get(questionNumber - 1).dictation2.substring(0, half_dic);
            } else if (shape3 == 3) {
                txtLetter3.setText(words.get(questionNumber - 1).dictation2.substring(0, half_dic));
                text3 = words.get(questionNumber - 1).dictation2.substring(0, half_dic);
            } else {
                txtLetter4.setText(words.get(questionNumber - 1).dictation2.substring(0, half_dic));
                text4 = words.get(questionNumber - 1).dictation2.substring(0, half_dic);
            }
            // The second distractor half goes to this slot and is recorded in wrongOption2, so
            // two-option hides both.
            shape4 = shape[3];
            wrongOption2 = shape4;
            if (shape4 == 1) {
                txtLetter1.setText(words.get(questionNumber - 1).dictation2.substring(half_dic));
                text1 = words.get(questionNumber - 1).dictation2.substring(half_dic);
            } else if (shape4 == 2) {
                txtLetter2.setText(words.get(questionNumber - 1).dictation2.substring(half_dic));
                text2 = words.get(questionNumber - 1).dictation2.substring(half_dic);
            } else if (shape4 == 3) {
                txtLetter3.setText(words.get(questionNumber - 1).dictation2.substring(half_dic));
                text3 = words.get(questionNumber - 1).dictation2.substring(half_dic);
            } else {
                txtLetter4.setText(words.get(questionNumber - 1).dictation2.substring(half_dic));
                text4 = words.get(questionNumber - 1).dictation2.substring(half_dic);
            }
        }

        // After 3500 ms the two-option button is shaken to draw attention to the help.
        Handler handlerHelp = new Handler();
        handlerHelp.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerHelp.removeCallbacksAndMessages(null);
                YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdTwoOption);
            }
        }, 3500);


    }

    //=========================Timer=============================//
    public class MyCountDownTimer extends CountDownTimerWithPause {
        /**
         * Views are passed in so the timer updates the same text and bar as the fragment.
         */
        private TextView txtTime;
        private ProgressBar prgTime;
        /**
         * Last whole seconds left, read by trueAnswer for the win dialog.
         */
        int remain = 0;

        /**
         * Counts down sec seconds in one-second ticks; the bar's maximum is sec, so progress fills
         * as time passes.
         */
        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }


        /**
         * Formats the time left as minutes and seconds and fills the bar by the seconds already
         * spent; for sec 90 and 75000 ms left the text is "01:15", remain is 75 and progress is
         * 15.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //this method is called every time tick
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int max_diff = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;
            // Once stop time is bought, ticks still update remain but leave the display, vibration
            // and hints alone.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(max_diff);
                // Vibrates briefly on each of the last ticks, from five seconds left down.
                if (remain <= 5) {
                    ((Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
                }

                // At 20 seconds left the stop-time button starts shaking to suggest the help.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
                }
            }
        }

        /**
         * At zero the end-time dialog opens unless stop time was bought, in which case the round
         * simply continues without a timer.
         */
        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            if (!stopTime) {
                allowPause = true;
                gameFunc.dialogEndTime(getActivity(), navController, R.id.navDictationDragFragment, myBundle,
                        level.getId(), level.getBook(), position);
            }
        }
    }

    /**
     * Stops pending posts, the timer and both repeating animations so none run after the fragment
     * is gone.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        if (boostAnimation != null) {
            boostAnimation.stop();
        }
        if (timeAnimation != null) {
            timeAnimation.stop();
        }
        super.onDestroy();
    }

    /**
     * If the player left mid-question, coming back is treated as a wrong answer, with the same
     * steps as a wrong drop; the screen view is then logged to analytics, with any failure
     * ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (exitGame) {
            exitGame = false;
            allowPause = true;
            handler.removeCallbacksAndMessages(null);
            gameFunc.wrongDialog(getActivity(), navController, R.id.navDictationDragFragment, myBundle,
                    myCountDownTimer, level, words.get(questionNumber-1).word_id, txtCoin, position);
            myCountDownTimer.cancel();
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,"لغت - املا کشیدن کلمات-"+section_count);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"لغت - املا کشیدن کلمات-"+section_count);
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }catch (Exception e){
        }

    }

    /**
     * A pause while a question is live flags exitGame for onResume; pauses after a dialog has set
     * allowPause are not flagged.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!allowPause) {
            exitGame = true;
        }
    }
}
