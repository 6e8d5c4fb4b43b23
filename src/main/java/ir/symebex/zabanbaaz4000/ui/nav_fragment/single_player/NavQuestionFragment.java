/*
 * Runs one single-player vocabulary level: an optional study pass over ten words, then a timed
 * quiz of ten questions where the player picks a word's fa text from two to five options. onCreate
 * takes the level, words and page from the arguments and shuffles the words. onCreateView then
 * opens study mode, the quiz, or a dialog that sells study mode, and wires every button.
 * clickOption lays out each question, trueAnswer and wrongOption handle picks, and
 * MyCountDownTimer runs the clock, with the end-of-game dialogs left to gameFunc. Paid helps and
 * purchases are Retrofit calls whose replies adjust the balances in Globals.user.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.single_player;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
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
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.Level;
import ir.symebex.zabanbaaz4000.retrofit.classes.BookData;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;
import ir.symebex.zabanbaaz4000.ui.education.WordActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Game state lives in fields shared by click listeners, delayed runnables and Retrofit callbacks.
 * On Android these callbacks all run on the main thread, so the fields are read and written
 * without locking.
 */
public class NavQuestionFragment extends Fragment {

    /**
     * Coins taken from Globals.user once the view is built. onCreateView sets this field and the
     * stored argument back to 0 right after the deduction.
     */
    int coin_decrease = 0;

    /**
     * Card views bound in onCreateView. crdOption1 to crdOption5 hold the answer slots, and how
     * many of them show follows the level's option count.
     */
    CardView crdMain, crdMainEdu, crdQuestion, crdAnswer, crdTime, crdOption1, crdOption2, crdOption3, crdOption4, crdOption5,
            crdChanceMark, crdLevel, crdBoost, crdStopTime, crdTwoOption, crdChance1;
    ImageView imgOk, imgWord, imgNext;
    ProgressBar prgTime, prgImage;
    LinearLayout lytAnswer, lytGame, lytEducation, lytMainQuestion;
    RelativeLayout lytHelp;
    TextView txtCoin, txtDiamond, txtNumber, txtNumberEdu, txtQuestion, txtOption1, txtOption2, txtOption3, txtOption4, txtOption5, txtEn, txtEnEdu, txtMean, txtTime;

    /**
     * Words of the level, replaced in onCreate by the list from the arguments and then shuffled.
     * Question n reads index n-1 as its answer and takes distractors from other indices, so the
     * list must hold at least ten entries or get() throws.
     */
    ArrayList<Word> words = new ArrayList<>();
    /**
     * questionNumber runs from 1 to 10 and is 1-based, hence every words.get(questionNumber - 1).
     * answer is the 1-based slot of the correct option. clickOption sets it for each question, and
     * only the two-option help reads it, to keep that slot enabled.
     */
    int questionNumber = 1, answer = 0;
    /**
     * Ripple wrappers that receive clicks for the five option slots. Their gradients also carry
     * the normal, wrong and disabled colouring.
     */
    MaterialRippleLayout rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4, rplOpinion5;
    MaterialRippleLayout rplTwoOption, rplChance1;
    /**
     * chance is an extra try bought for the current question; clickOption or the first wrong pick
     * clears it. stopTime, once bought, stays set for the rest of the quiz and keeps the clock
     * from updating the display or ending the game.
     */
    boolean chance = false, stopTime = false;
    /**
     * Null until the quiz starts; each quiz start builds a new timer.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * Quiz length in seconds, read from settings once, when the fragment object is constructed.
     * With the default of 0 the timer is built with a length of zero.
     */
    int sec = Globals.settingsPreference.getInt("single_player_time_mean", 0);
    /**
     * education asks for study mode first. EnText tells which side of the study card is showing:
     * true for the en text, false for fa.
     */
    boolean education = false, EnText = true;
    /**
     * 1-based index of the study word on screen. It stays 0 until showEducation's first call to
     * next() moves it to 1.
     */
    int questionNumberEdu = 0;
    /**
     * Level being played, taken from the arguments. Its option count, id and book drive the
     * layout, the labels, the study-mode gate and the end-of-game dialogs.
     */
    Level level;
    /**
     * Arguments handed to the wrong, win and time-out dialogs in gameFunc. coin_decrease is fixed
     * at 0 here rather than the incoming value, so a fragment opened with this bundle deducts
     * nothing on arrival.
     */
    Bundle myBundle = new Bundle();
    /**
     * Read from the arguments and passed unchanged to the wrong, win and time-out dialogs.
     */
    int position = 0;
    //Animation
    AnimationFunc animationFunc;
    //Global
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    NavController navController;
    View mainView;
    /**
     * Main-thread handler for delayed steps. Several runnables call
     * removeCallbacksAndMessages(null) on it while they run, which drops every other pending post
     * on it too. onDestroy clears it the same way.
     */
    Handler handler;
    /**
     * Set by onPause when the screen is left during a live question; onResume then ends the quiz
     * and clears it.
     */
    boolean exitGame = false;
    /**
     * Animations started with an infinite repeat. onDestroy stops each one, so any new looping
     * animation must be added here or it keeps running.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    boolean allowPause = false;
    /**
     * Per-book settings looked up in onCreateView: the level id up to which study mode is free,
     * and the diamond prices shown in the purchase dialog.
     */
    BookData bookData;
    /**
     * Page sent back to the main screen when the player leaves; it is -1 when the arguments carry
     * none.
     */
    int page;

    /**
     * Registers back handling and unpacks the arguments. onCreateView depends on level and words
     * being set here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back press mirrors btnBack: study mode returns straight to the main screen, while
        // the quiz goes through gameFunc's back dialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            @Override
            public void handleOnBackPressed() {
                // Study mode has no quiz state to settle, so it leaves without a dialog and sends
                // is_next_game false with the current page.
                if (education) {
                    Bundle myBundle = new Bundle();
                    myBundle.putBoolean("is_next_game", false);
                    myBundle.putInt("level_page", page);
                    navController.navigate(R.id.action_navQuestionFragment_to_navMainFragment, myBundle);
                } else {
                    // Passes the current word's id. questionNumber starts at 1, so this reads
                    // index 0 even before the first question is shown.
                    gameFunc.dialogBackGame(getActivity(), navController, R.id.navQuestionFragment,level,words.get(questionNumber-1).word_id, page);
                }
            }
        };
        // Passing this as the lifecycle owner lets the dispatcher remove the callback when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Without arguments, level stays null and onCreateView fails at level.getBook(), so
        // callers must always supply them.
        if (getArguments() != null) {
            coin_decrease = getArguments().getInt("coin_decrease", 0);
            education = getArguments().getBoolean("education", false);
            level = (Level) getArguments().getSerializable("level");
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            position = getArguments().getInt("position", 0);
            page = getArguments().getInt("page", -1);
            // myBundle is filled before the shuffle. It takes coin_decrease as 0, not the value
            // read above.
            myBundle.putInt("page", page);
            myBundle.putInt("position", position);
            myBundle.putInt("coin_decrease", 0);
            myBundle.putBoolean("education", education);
            myBundle.putSerializable("level", level);
            myBundle.putParcelableArrayList("words", words);
            // The shuffle gives a new word order on each visit. Study mode walks the list in this
            // order, and the quiz also reads it in order (after a second shuffle when it follows
            // study mode).
            Collections.shuffle(words);
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_nav_question, container, false);
        // animationFunc is set only when the animation setting is on. Every use of it below sits
        // behind the same setting check, so any new use needs that check too or it meets null.
        if (Globals.settingsPreference.getBoolean("single player games animation", true))
            animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        navController = NavHostFragment.findNavController(this);
        // Created on the main thread during onCreateView, so its posts run on the main looper.
        handler = new Handler();

        // Looked up from the level's book. The study-mode gate and the purchase prices read it.
        bookData = globalFunc.getBookGameData(level.getBook());

        // Initializing
        lytGame = mainView.findViewById(R.id.lytGame);
        // Views are looked up once per view creation; showEducation binds the study views
        // separately when study mode opens.
        lytEducation = mainView.findViewById(R.id.lytEducation);
        imgOk = mainView.findViewById(R.id.imgOk);
        prgTime = mainView.findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgTwoOption = mainView.findViewById(R.id.prgTwoOption);
        ContentLoadingProgressBar prgChance1 = mainView.findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = mainView.findViewById(R.id.prgStopTime);
        lytAnswer = mainView.findViewById(R.id.lytAnswer);
        lytMainQuestion = mainView.findViewById(R.id.lytMainQuestion);
        txtTime = mainView.findViewById(R.id.txtTime);
        txtDiamond = mainView.findViewById(R.id.txtDiamond);
        txtCoin = mainView.findViewById(R.id.txtCoin);
        TextView txtLevel = mainView.findViewById(R.id.txtLevel);
        TextView txtBoost = mainView.findViewById(R.id.txtBoost);
        TextView txtStopTime = mainView.findViewById(R.id.txtStopTime);
        TextView txtTwoOption = mainView.findViewById(R.id.txtTwoOption);
        TextView txtChance1 = mainView.findViewById(R.id.txtChance1);
        txtNumber = mainView.findViewById(R.id.txtNumber);
        txtOption1 = mainView.findViewById(R.id.txtOption1);
        txtOption2 = mainView.findViewById(R.id.txtOption2);
        txtOption3 = mainView.findViewById(R.id.txtOption3);
        txtOption4 = mainView.findViewById(R.id.txtOption4);
        txtOption5 = mainView.findViewById(R.id.txtOption5);
        txtQuestion = mainView.findViewById(R.id.txtQuestion);
        txtEn = mainView.findViewById(R.id.txtEn);
        txtMean = mainView.findViewById(R.id.txtMean);
        RelativeLayout lytQuestion = mainView.findViewById(R.id.lytQuestion);
        crdAnswer = mainView.findViewById(R.id.crdAnswer);
        crdMain = mainView.findViewById(R.id.crdMain);
        crdQuestion = mainView.findViewById(R.id.crdQuestion);
        lytHelp = mainView.findViewById(R.id.lytHelp);
        crdTime = mainView.findViewById(R.id.crdTime);
        crdOption1 = mainView.findViewById(R.id.crdOption1);
        crdOption2 = mainView.findViewById(R.id.crdOption2);
        crdOption3 = mainView.findViewById(R.id.crdOption3);
        crdOption4 = mainView.findViewById(R.id.crdOption4);
        crdOption5 = mainView.findViewById(R.id.crdOption5);
        crdChanceMark = mainView.findViewById(R.id.crdChanceMark);
        crdLevel = mainView.findViewById(R.id.crdLevel);
        crdBoost = mainView.findViewById(R.id.crdBoost);
        crdStopTime = mainView.findViewById(R.id.crdStopTime);
        crdTwoOption = mainView.findViewById(R.id.crdTwoOption);
        crdChance1 = mainView.findViewById(R.id.crdChance1);
        MaterialRippleLayout rplStopTime = mainView.findViewById(R.id.rplStopTime);
        rplChance1 = mainView.findViewById(R.id.rplChance1);
        rplTwoOption = mainView.findViewById(R.id.rplTwoOption);
        MaterialRippleLayout rplBoost = mainView.findViewById(R.id.rplBoost);
        MaterialRippleLayout rplVoice = mainView.findViewById(R.id.rplVoice);
        rplOpinion1 = mainView.findViewById(R.id.rplOpinion1);
        rplOpinion2 = mainView.findViewById(R.id.rplOpinion2);
        rplOpinion3 = mainView.findViewById(R.id.rplOpinion3);
        rplOpinion4 = mainView.findViewById(R.id.rplOpinion4);
        rplOpinion5 = mainView.findViewById(R.id.rplOpinion5);

        ImageButton btnBack = mainView.findViewById(R.id.btnBack);

        // Fill gradient
        globalFunc.FillCustomGradient(lytQuestion, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));

        // The help and option buttons get gradient backgrounds here. clickOption, wrongOption and
        // disableOption later repaint the same views to show their state.
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        globalFunc.FillCustomGradient(rplBoost, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        globalFunc.FillCustomGradient(rplOpinion5, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        // Feed data
        txtDiamond.setText("" + Globals.user.diamond);
        // The animation reads the balance before the deduction, so these two lines must stay in
        // this order. The arguments then carry 0, so a recreated fragment does not deduct again.
        globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin_decrease), txtCoin);
        Globals.user.coin -= coin_decrease;
        coin_decrease = 0;
        if (getArguments() != null)
            getArguments().putInt("coin_decrease", 0);
        txtLevel.setText("\u0645\u0631\u062d\u0644\u0647 " + level.getId());
        // Help prices come from settings and are only displayed. The coins actually deducted come
        // from each server reply.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_main_game_stop_time_coin", 0));
        txtTwoOption.setText("-" + Globals.settingsPreference.getInt("help_main_game_two_option_coin", 0));
        txtChance1.setText("-" + Globals.settingsPreference.getInt("help_main_game_chance1_coin", 0));
        txtBoost.setText(Globals.boostType);

        // The boost card fades in and out forever. Its handle goes into loopAnimations so
        // onDestroy can stop it; clickOption decides whether the card is visible.
        loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2000).repeat(YoYo.INFINITE).playOn(crdBoost));

        // getOptionCount() + 1 is the number of options. With two, the two-option help's switch
        // has no matching case, so its layout is hidden.
        if (level.getOptionCount() + 1 == 2)
            mainView.findViewById(R.id.lytTwoOption).setVisibility(View.GONE);

        // Study mode opens at once when it is requested and any of three things holds: the level
        // id is at or below the book's free threshold, the user's list of bought books contains
        // this book, or the user type is above 0. A request that fails all three gets the purchase
        // dialog in the final branch.
        if (education && (level.getId() <= bookData.getTeaching_basic_vocabulary_from() || globalFunc.inArray(Globals.user.getTeaching_basic_vocabulary_books(), level.getBook()) || Globals.user.getUser_type() > 0)) {
            lytEducation.setVisibility(View.VISIBLE);
            lytGame.setVisibility(View.GONE);
            showEducation();
        } else if(!education) {
            // Plain quiz path. The timer is created only after clickOption, so question 1 is laid
            // out before the clock runs.
            lytEducation.setVisibility(View.GONE);
            lytGame.setVisibility(View.VISIBLE);
            clickOption();
            // The question number and level card fade in after a delay; without animation they are
            // simply made visible.
            if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
                crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 1800));
            } else {
                txtNumber.setVisibility(View.VISIBLE);
                crdLevel.setVisibility(View.VISIBLE);
            }
            //Start Game
            myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
            myCountDownTimer.start();
        } else {
            //Purchase Education
            Dialog dialogPurchase = new Dialog(getActivity());
            // Purchase dialog for study mode. It offers a single purchase (type 0 on the server
            // call) and a whole-book purchase (type 1, which also records the book locally).
            // Cancel and close both start the quiz instead.
            dialogPurchase.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogPurchase.setContentView(R.layout.dialog_word_education_purchase);
            dialogPurchase.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView txtSingle = dialogPurchase.findViewById(R.id.txtSingle);
            TextView txtAll = dialogPurchase.findViewById(R.id.txtAll);
            MaterialRippleLayout rplDiamondSingle = dialogPurchase.findViewById(R.id.rplDiamondSingle);
            MaterialRippleLayout rplDiamondAll = dialogPurchase.findViewById(R.id.rplDiamondAll);
            MaterialRippleLayout rplDiamondCancel = dialogPurchase.findViewById(R.id.rplDiamondCancel);
            MaterialRippleLayout rplClose = dialogPurchase.findViewById(R.id.rplClose);
            //Fill Custom Gradient
            globalFunc.FillCustomGradient(rplDiamondSingle, getResources().getColor(R.color.button_gradient_1), getResources().getColor(R.color.button_gradient_2));
            globalFunc.FillCustomGradient(rplDiamondAll, getResources().getColor(R.color.button_gradient_1), getResources().getColor(R.color.button_gradient_2));
            globalFunc.FillCustomGradient(rplDiamondCancel, getResources().getColor(R.color.ok_button_gradient_1), getResources().getColor(R.color.ok_button_gradient_2));
            //
            txtSingle.setText(bookData.getTeaching_basic_vocabulary_single() + " \u0627\u0644\u0645\u0627\u0633 - 10 \u0644\u063a\u062a \u062c\u062f\u06cc\u062f");
            // Both prices come from bookData and appear before fixed labels. The amount actually
            // charged is read from the server reply.
            txtAll.setText(bookData.getTeaching_basic_vocabulary_all() + " \u0627\u0644\u0645\u0627\u0633 - \u062a\u0645\u0627\u0645 \u0644\u063a\u062a \u0647\u0627");
            // Cancel skips study mode and runs the same start sequence as the plain quiz path:
            // hide the study layout, lay out question 1, reveal the header and start a new timer.
            rplDiamondCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lytEducation.setVisibility(View.GONE);
                    lytGame.setVisibility(View.VISIBLE);
                    dialogPurchase.dismiss();
                    clickOption();
                    if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
                        crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 1800));
                    } else {
                        txtNumber.setVisibility(View.VISIBLE);
                        crdLevel.setVisibility(View.VISIBLE);
                    }
                    //Start Game
                    myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
                    myCountDownTimer.start();
                }
            });
            // Buys study mode for this level only, sending 0 as the purchase type. A
            // non-cancelable loading dialog stays up while the call runs.
            rplDiamondSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_update_store);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
                    FancyButton btnRetry = dialog.findViewById(R.id.btnRetry);
                    //
                    Call call = Globals.apiInterface.setEducationWordPurchase(Globals.user.user_id, level.getBook(), 0, "game_4000");
                    // Retries reuse this one anonymous callback, so retryCount persists across the
                    // attempts of one purchase. Each click builds a fresh callback with the count
                    // back at 0.
                    call.enqueue(new Callback<Result>() {
                        private int retryCount = 0;
                        private static final int TOTAL_RETRIES = 3;

                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            // A success reply switches to study mode, then subtracts from the
                            // local balance the diamond count the server returns as its message.
                            if (response.body() != null && !response.body().isError()) {
                                FancyToast.makeText(getActivity(), "\u062e\u0631\u06cc\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                lytEducation.setVisibility(View.VISIBLE);
                                lytGame.setVisibility(View.GONE);
                                showEducation();
                                // The server's message must be a plain integer, or parseInt throws
                                // NumberFormatException. study mode is already showing at that
                                // point, but the balance and the dialogs have not changed yet.
                                int diamond = Integer.parseInt(response.body().getMessage());
                                Globals.user.diamond -= diamond;
                                txtDiamond.setText(String.valueOf(Globals.user.diamond));
                                dialog.dismiss();
                                dialogPurchase.dismiss();
                            } else {
                                // On an error reply the toast shows the server's message, or a
                                // fixed text when the body is null, and both dialogs stay open.
                                FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            // retryCount++ compares first and then increments, so failures 1, 2
                            // and 3 retry at once and the fourth shows the retry button. After
                            // that the count stays above 3, so every later failure goes straight
                            // back to the button.
                            if (retryCount++ < TOTAL_RETRIES) {
                                retry();
                            } else {
                                // The loading spinner gives way to a manual retry button only
                                // after the automatic retries run out.
                                btnRetry.setVisibility(View.VISIBLE);
                                prgLoading.setVisibility(View.GONE);
                                btnRetry.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        retry();
                                    }
                                });
                                FancyToast.makeText(getActivity(), "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            }
                        }

                        private void retry() {
                            // A Retrofit Call can be executed only once, so each retry enqueues a
                            // clone that uses this same callback.
                            call.clone().enqueue(this);
                        }
                    });
                    //
                    dialog.setCancelable(false);
                    // Back and outside touches cannot dismiss this dialog; only the success branch
                    // closes it.
                    dialog.show();
                }
            });
            // Buys study mode for the whole book, sending 1 as the purchase type. Otherwise it
            // follows the single-purchase flow.
            rplDiamondAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_update_store);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
                    FancyButton btnRetry = dialog.findViewById(R.id.btnRetry);
                    //
                    Call call = Globals.apiInterface.setEducationWordPurchase(Globals.user.user_id, level.getBook(), 1, "game_4000");
                    call.enqueue(new Callback<Result>() {
                        private int retryCount = 0;
                        private static final int TOTAL_RETRIES = 3;

                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            if (response.body() != null && !response.body().isError()) {
                                // Adds the book to the same list the study-mode gate in
                                // onCreateView passes to inArray, so later levels of this book can
                                // open study mode without another purchase.
                                Globals.user.getTeaching_basic_vocabulary_books().add(Long.valueOf(level.getBook()));
                                FancyToast.makeText(getActivity(), "\u062e\u0631\u06cc\u062f \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                dialog.dismiss();
                                dialogPurchase.dismiss();
                                lytEducation.setVisibility(View.VISIBLE);
                                lytGame.setVisibility(View.GONE);
                                showEducation();
                                // Unlike the single purchase, the dialogs close before the diamond
                                // parse, so a non-numeric message throws after they are gone.
                                int diamond = Integer.parseInt(response.body().getMessage());
                                Globals.user.diamond -= diamond;
                                txtDiamond.setText(String.valueOf(Globals.user.diamond));
                            } else {
                                FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            // Same rule as the single purchase: three automatic retries, then a
                            // retry button.
                            if (retryCount++ < TOTAL_RETRIES) {
                                retry();
                            } else {
                                btnRetry.setVisibility(View.VISIBLE);
                                prgLoading.setVisibility(View.GONE);
                                btnRetry.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        retry();
                                    }
                                });
                                FancyToast.makeText(getActivity(), "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            }
                        }

                        private void retry() {
                            call.clone().enqueue(this);
                        }
                    });
                    //
                    dialog.setCancelable(false);
                    dialog.show();
                }
            });
            // Close behaves exactly like cancel, but through the single-click listener.
            rplClose.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    lytEducation.setVisibility(View.GONE);
                    lytGame.setVisibility(View.VISIBLE);
                    dialogPurchase.dismiss();
                    clickOption();
                    if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
                        crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 1800));
                    } else {
                        txtNumber.setVisibility(View.VISIBLE);
                        crdLevel.setVisibility(View.VISIBLE);
                    }
                    //Start Game
                    myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
                    myCountDownTimer.start();
                }
            });
            // Not cancelable, so the player must press one of its four buttons to leave it.
            dialogPurchase.setCancelable(false);
            dialogPurchase.show();
        }

        // Call to Action
        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Speaks the current question's en text again on demand.
                globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            }
        });
        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Correctness comes from comparing the slot's text with the current word's fa
                // text, not from the answer index. Any slot showing that exact text counts as
                // correct.
                if (txtOption1.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    trueAnswer();
                } else {
                    wrongOption(1);
                }
            }
        });
        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption2.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    trueAnswer();
                } else {
                    wrongOption(2);
                }
            }
        });
        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption3.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    trueAnswer();
                } else {
                    wrongOption(3);
                }
            }
        });
        rplOpinion4.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption4.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    trueAnswer();
                } else {
                    wrongOption(4);
                }
            }
        });
        rplOpinion5.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption5.getText().toString().equals(words.get(questionNumber - 1).fa)) {
                    trueAnswer();
                } else {
                    wrongOption(5);
                }
            }
        });
        rplTwoOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                // The button is swapped for a spinner while the call runs, so it cannot be pressed
                // again until a reply or the final failure restores it.
                prgTwoOption.setVisibility(View.VISIBLE);
                rplTwoOption.setVisibility(View.GONE);
                //
                Call call = Globals.apiInterface.getHelpTwoOption(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // Success keeps the help disabled until clickOption re-enables it for the
                        // next question, then greys out some wrong options.
                        if (response.body() != null && !response.body().isError()) {
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            rplTwoOption.setEnabled(false);
                            globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            //
                            int option = level.getOptionCount() + 1;
                            // Wrong options are disabled according to the option count: one of
                            // three, two of four, three of five. With two options nothing is
                            // disabled, but the coins are still deducted below.
                            switch (option) {
                                default:
                                    break;
                                case 3:
                                    // For three options, answer itself is passed as the value to
                                    // block when drawing the slot to disable.
                                    int disableOp = gameFunc.RandomNumberBlock(3, 1, answer);
                                    disableOption(disableOp);
                                    break;
                                case 4:
                                    // The array starts with answer, and each draw is written back
                                    // before the next call, so every call receives the correct
                                    // slot plus all slots drawn so far.
                                    int blockOp4[] = {answer, 0, 0};
                                    blockOp4[1] = gameFunc.RandomNumberBlock(4, 1, blockOp4);
                                    blockOp4[2] = gameFunc.RandomNumberBlock(4, 1, blockOp4);
                                    disableOption(blockOp4[1]);
                                    disableOption(blockOp4[2]);
                                    break;
                                case 5:
                                    int blockOp5[] = {answer, 0, 0, 0};
                                    blockOp5[1] = gameFunc.RandomNumberBlock(4, 1, blockOp5);
                                    blockOp5[2] = gameFunc.RandomNumberBlock(4, 1, blockOp5);
                                    blockOp5[3] = gameFunc.RandomNumberBlock(4, 1, blockOp5);
                                    disableOption(blockOp5[1]);
                                    disableOption(blockOp5[2]);
                                    disableOption(blockOp5[3]);
                                    break;
                            }
                            //Coin Animation
                            int coin = Integer.parseInt(response.body().getMessage());
                            // The server's message is the coin cost. The balance animates from the
                            // old value to the new one before the subtraction, the same order as
                            // the entry deduction in onCreateView.
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;
                        } else {
                            // On an error reply the button is restored so the player can try
                            // again; nothing is charged locally.
                            prgTwoOption.setVisibility(View.GONE);
                            rplTwoOption.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Same retry rule as the purchases, but after the last failure the help
                        // button simply reappears, with no separate retry button.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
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
        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                // The chance help buys one extra try for the current question, with the same
                // spinner swap and retry rule as the two-option help.
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);
                //
                Call call = Globals.apiInterface.getHelpChance1(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() != null && !response.body().isError()) {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            // The chance mark shows while the extra try is held; wrongOption or
                            // the next question hides it again.
                            crdChanceMark.setVisibility(View.VISIBLE);
                            // Each purchase adds another infinite animation to the list, and
                            // onDestroy is the only place that stops them.
                            loopAnimations.add(YoYo.with(Techniques.Tada).duration(1500).repeat(YoYo.INFINITE).playOn(crdChanceMark));
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // While chance is true, the next wrong pick is forgiven instead of
                            // ending the quiz.
                            chance = true;
                            //Coin Animation
                            int coin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;
                        } else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                //
                Call call = Globals.apiInterface.getHelpStopTime(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() != null && !response.body().isError()) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // Nothing in this class resets stopTime, and the button stays
                            // disabled, so the help lasts the rest of the quiz: onTick stops
                            // updating the display and onFinish no longer ends the game.
                            stopTime = true;
                            // The time card then pulses with an infinite fade that onDestroy
                            // stops.
                            loopAnimations.add(YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime));
                            //Coin Animation
                            int coin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin -= coin;
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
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
        //
        btnBack.setOnClickListener(new OnSingleClickListener() {
            // Same two branches as the back callback registered in onCreate.
            @Override
            public void onSingleClick(View v) {
                if (education) {
                    Bundle myBundle = new Bundle();
                    myBundle.putBoolean("is_next_game", false);
                    myBundle.putInt("level_page", page);
                    navController.navigate(R.id.action_navQuestionFragment_to_navMainFragment, myBundle);
                } else {
                    gameFunc.dialogBackGame(getActivity(), navController, R.id.navQuestionFragment,level,words.get(questionNumber-1).word_id, page);
                }
            }
        });

        // Return view
        return mainView;
    }

    //One Option No
    private void wrongOption(int optionNo) {
        // Marks the picked slot and plays a sound. Without a held chance, the quiz ends half a
        // second later through wrongDialog. With one, the chance is spent and its button reopens
        // for purchase.
        globalFunc.playGameSound(requireContext(), "button_click_4");
        // Both gradient ends use help_button_gradient_1, which gives a flat colour unlike the
        // two-colour default. Numbers outside 1 to 5 colour nothing.
        switch (optionNo) {
            default:
                break;
            case 1:
                globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 2:
                globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 3:
                globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 4:
                globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 5:
                globalFunc.FillCustomGradient(rplOpinion5, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
        }
        //If chance no select
        if (!chance) {
            // The 500 ms delay keeps the marked slot on screen before the dialog opens.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // allowPause goes true so that leaving the screen from here on does not make
                    // onResume end the quiz a second time.
                    allowPause = true;
                    // Clearing every post also drops any step trueAnswer had queued, so a late
                    // correct-answer transition cannot follow the wrong dialog.
                    handler.removeCallbacksAndMessages(null);
                    // The still-running timer is passed in; it is cancelled only after this call.
                    gameFunc.wrongDialog(getActivity(), navController, R.id.navQuestionFragment, myBundle, myCountDownTimer, level, words.get(questionNumber-1).word_id, txtCoin, position);
                    myCountDownTimer.cancel();
                }
            }, 500);
        } else { //If chance select
            // Spending the chance restores its button colour and enables it again, so another
            // chance can be bought for the same question.
            chance = false;
            globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
            rplChance1.setEnabled(true);
            crdChanceMark.setVisibility(View.INVISIBLE);
        }
    }

    //Disable One Option No
    private void disableOption(int optionNo) {
        // Greys out and disables one slot by its 1-based number; values outside 1 to 5 do nothing.
        // clickOption re-enables all five for the next question.
        switch (optionNo) {
            default:
                break;
            case 1:
                rplOpinion1.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 2:
                rplOpinion2.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 3:
                rplOpinion3.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 4:
                rplOpinion4.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                break;
            case 5:
                rplOpinion5.setEnabled(false);
                globalFunc.FillCustomGradient(rplOpinion5, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                break;
        }
    }

    /**
     * Shows the answer card with the word's en and fa text for 2.5 seconds, then moves to the next
     * question or, after the tenth, opens the win dialog with the seconds left.
     */
    private void trueAnswer() {
        globalFunc.playGameSound(requireContext(), "button_click_3");
        // Hiding the help row and the question area takes every option and help button off screen
        // while the answer is displayed.
        lytHelp.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.GONE);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(words.get(questionNumber - 1).en);
        txtMean.setText(words.get(questionNumber - 1).fa);
        if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
        } else {
            crdAnswer.setVisibility(View.VISIBLE);
            imgOk.setVisibility(View.VISIBLE);
        }
        // Queued on the shared handler, so a wrong pick's runnable, or onDestroy clearing the
        // handler, cancels this step.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: after question 9 is answered, questionNumber goes to 10 and clickOption
                // lays that question out; after question 10 the else branch ends the game.
                if (questionNumber < 10) {
                    lytMainQuestion.setVisibility(View.VISIBLE);
                    lytAnswer.setVisibility(View.GONE);
                    questionNumber++;
                    clickOption();
                } else {
                    allowPause = true;
                    // remain is the timer's latest whole-second count. It keeps updating even
                    // after the stop-time help freezes the display.
                    gameFunc.winDialog(getActivity(), navController, R.id.navQuestionFragment, myBundle, myCountDownTimer.remain, level.getId(), level.getBook(), position);
                    myCountDownTimer.cancel();
                }
            }
        }, 2500);
    }

    /**
     * Lays out question questionNumber: resets every option and help button, fills the slots with
     * the correct text and distractors from other words, and animates them in. It is called for
     * question 1 when the quiz starts and by trueAnswer for each later question.
     */
    private void clickOption() {
        // A live question again makes leaving the screen count, so onPause sets exitGame from here
        // on.
        allowPause = false;
        txtNumber.setText("\u0633\u0648\u0627\u0644 " + questionNumber + " \u0627\u0632 10");
        // The question shows the word's en text, and the slots show fa texts.
        txtQuestion.setText(words.get(questionNumber - 1).en);

        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        globalFunc.FillCustomGradient(rplOpinion4, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        globalFunc.FillCustomGradient(rplOpinion5, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        globalFunc.FillCustomGradient(rplTwoOption, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));


        lytHelp.setVisibility(View.VISIBLE);

        // All five slots and the two-option help are re-enabled for each question, undoing
        // disableOption and the help's own disabling from the previous one.
        rplOpinion1.setEnabled(true);
        rplOpinion2.setEnabled(true);
        rplOpinion3.setEnabled(true);
        rplOpinion4.setEnabled(true);
        rplOpinion5.setEnabled(true);
        rplTwoOption.setEnabled(true);
        // The chance is per question: any unused chance is dropped here and its button reopens.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);
        // Boost card visibility follows Globals.isBoost at every question.
        if (Globals.isBoost)
            crdBoost.setVisibility(View.VISIBLE);
        else
            crdBoost.setVisibility(View.GONE);

        // Delays in ms before each option slides in; the slots enter 100 ms apart.
        int popupAnimationDelay1 = 500;
        int popupAnimationDelay2 = 600;
        int popupAnimationDelay3 = 700;
        int popupAnimationDelay4 = 800;
        int popupAnimationDelay5 = 900;
        // ttsDelay feeds both the question card animation and the speech post, and speech starts
        // 500 ms after it.
        int ttsDelay = 500;
        int questionDelay = 500;

        // Question 1 first brings in the main card, help row and time card, so every later delay
        // is pushed back by 500 ms: for example option 1 moves from 500 to 1000 ms and speech from
        // 1000 to 1500 ms.
        if (questionNumber == 1) {
            if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 1500, new AccelerateDecelerateInterpolator()));
                crdTime.startAnimation(animationFunc.slideInTopFadeInAnimation(getActivity(), 1000, 500, 2000));
            } else {
                crdMain.setVisibility(View.VISIBLE);
                lytHelp.setVisibility(View.VISIBLE);
                crdTime.setVisibility(View.VISIBLE);
            }
            popupAnimationDelay1 = 1000;
            popupAnimationDelay2 = 1100;
            popupAnimationDelay3 = 1200;
            popupAnimationDelay4 = 1300;
            popupAnimationDelay5 = 1400;
            ttsDelay = 1000;
            questionDelay = 1000;
        }
        if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, questionDelay, 500, ttsDelay));
            // Uses a new Handler rather than the field, so clearing the field handler in
            // wrongOption or onDestroy does not cancel this speech post.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    globalFunc.textToSpeech(words.get(questionNumber - 1).en);
                }
            }, ttsDelay + 500);
            //First option popup animation
            crdOption1.startAnimation(animationFunc.inFromRightAnimation(500, popupAnimationDelay1, new AccelerateDecelerateInterpolator()));
            //Second option popup animation
            crdOption2.startAnimation(animationFunc.inFromLeftAnimation(500, popupAnimationDelay2, new AccelerateDecelerateInterpolator()));
        } else {
            crdQuestion.setVisibility(View.VISIBLE);
            // Without animation the word is spoken at once rather than after a delay.
            globalFunc.textToSpeech(words.get(questionNumber - 1).en);
            crdOption1.setVisibility(View.VISIBLE);
            crdOption2.setVisibility(View.VISIBLE);
        }

        // Slots 1 and 2 are always shown; this switch reveals or hides slots 3 to 5 and fills the
        // texts. Counts outside 2 to 5 leave the slot texts unchanged.
        int option = level.getOptionCount() + 1;
        switch (option) {
            default:
                break;
            case 2:
                crdOption3.setVisibility(View.GONE);
                crdOption4.setVisibility(View.GONE);
                crdOption5.setVisibility(View.GONE);
                // Two options: one distractor index is drawn with the current index in the block
                // array, and answer picks which slot holds the correct text.
                int twoQuestionRandom[] = {questionNumber - 1};
                answer = gameFunc.RandomNumber(2, 1);
                switch (answer) {
                    default:
                        break;
                    case 1:
                        txtOption1.setText(words.get(questionNumber - 1).fa);
                        txtOption2.setText(words.get(gameFunc.RandomNumberBlock(9, 0, twoQuestionRandom)).fa);
                        break;
                    case 2:
                        txtOption1.setText(words.get(gameFunc.RandomNumberBlock(9, 0, twoQuestionRandom)).fa);
                        txtOption2.setText(words.get(questionNumber - 1).fa);
                        break;
                }
                break;
            case 3:
                if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                    //Third option popup animation
                    crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, popupAnimationDelay3, new AccelerateDecelerateInterpolator()));
                } else {
                    crdOption3.setVisibility(View.VISIBLE);
                }
                crdOption4.setVisibility(View.GONE);
                crdOption5.setVisibility(View.GONE);
                answer = gameFunc.RandomNumber(3, 1);
                // The array starts with the current index, and each drawn index is stored back
                // before the next draw, so every call receives all indices taken so far.
                int threeQuestionRandom[] = {questionNumber - 1, 0, 0};
                threeQuestionRandom[1] = gameFunc.RandomNumberBlock(9, 0, threeQuestionRandom);
                threeQuestionRandom[2] = gameFunc.RandomNumberBlock(9, 0, threeQuestionRandom);
                // Each case puts the correct text in the slot numbered answer and the distractors
                // in the other slots. Example: answer 3 gives slot 1 the second draw, slot 2 the
                // first draw and slot 3 the correct text.
                switch (answer) {
                    default:
                        break;
                    case 1:
                        txtOption1.setText(words.get(questionNumber - 1).fa);
                        txtOption2.setText(words.get(threeQuestionRandom[1]).fa);
                        txtOption3.setText(words.get(threeQuestionRandom[2]).fa);
                        break;
                    case 2:
                        txtOption1.setText(words.get(threeQuestionRandom[1]).fa);
                        txtOption2.setText(words.get(questionNumber - 1).fa);
                        txtOption3.setText(words.get(threeQuestionRandom[2]).fa);
                        break;
                    case 3:
                        txtOption1.setText(words.get(threeQuestionRandom[2]).fa);
                        txtOption2.setText(words.get(threeQuestionRandom[1]).fa);
                        txtOption3.setText(words.get(questionNumber - 1).fa);
                        break;
                }
                break;
            case 4:
                if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                    //Third option popup animation
                    crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, popupAnimationDelay3, new AccelerateDecelerateInterpolator()));
                    //Fourth option popup animation
                    crdOption4.startAnimation(animationFunc.inFromLeftAnimation(500, popupAnimationDelay4, new AccelerateDecelerateInterpolator()));
                } else {
                    crdOption3.setVisibility(View.VISIBLE);
                    crdOption4.setVisibility(View.VISIBLE);
                }
                crdOption5.setVisibility(View.GONE);
                answer = gameFunc.RandomNumber(4, 1);
                int fourQuestionRandom[] = {questionNumber - 1, 0, 0, 0};
                fourQuestionRandom[1] = gameFunc.RandomNumberBlock(9, 0, fourQuestionRandom);
                fourQuestionRandom[2] = gameFunc.RandomNumberBlock(9, 0, fourQuestionRandom);
                fourQuestionRandom[3] = gameFunc.RandomNumberBlock(9, 0, fourQuestionRandom);
                // Example with four options and answer 2: slot 1 gets the first draw, slot 2 the
                // correct text, slot 3 the second draw and slot 4 the third.
                switch (answer) {
                    default:
                        break;
                    case 1:
                        txtOption1.setText(words.get(questionNumber - 1).fa);
                        txtOption2.setText(words.get(fourQuestionRandom[1]).fa);
                        txtOption3.setText(words.get(fourQuestionRandom[2]).fa);
                        txtOption4.setText(words.get(fourQuestionRandom[3]).fa);
                        break;
                    case 2:
                        txtOption1.setText(words.get(fourQuestionRandom[1]).fa);
                        txtOption2.setText(words.get(questionNumber - 1).fa);
                        txtOption3.setText(words.get(fourQuestionRandom[2]).fa);
                        txtOption4.setText(words.get(fourQuestionRandom[3]).fa);
                        break;
                    case 3:
                        txtOption1.setText(words.get(fourQuestionRandom[2]).fa);
                        txtOption2.setText(words.get(fourQuestionRandom[1]).fa);
                        txtOption3.setText(words.get(questionNumber - 1).fa);
                        txtOption4.setText(words.get(fourQuestionRandom[3]).fa);
                        break;
                    case 4:
                        txtOption1.setText(words.get(fourQuestionRandom[2]).fa);
                        txtOption2.setText(words.get(fourQuestionRandom[1]).fa);
                        txtOption3.setText(words.get(fourQuestionRandom[3]).fa);
                        txtOption4.setText(words.get(questionNumber - 1).fa);
                        break;
                }
                break;
            case 5:
                if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                    //Third option popup animation
                    crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, popupAnimationDelay3, new AccelerateDecelerateInterpolator()));
                    //Fourth option popup animation
                    crdOption4.startAnimation(animationFunc.inFromLeftAnimation(500, popupAnimationDelay4, new AccelerateDecelerateInterpolator()));
                    //Fifth option popup animation
                    crdOption5.startAnimation(animationFunc.inFromRightAnimation(500, popupAnimationDelay5, new AccelerateDecelerateInterpolator()));
                } else {
                    crdOption3.setVisibility(View.VISIBLE);
                    crdOption4.setVisibility(View.VISIBLE);
                    crdOption5.setVisibility(View.VISIBLE);
                }
                answer = gameFunc.RandomNumber(5, 1);
                int fiveQuestionRandom[] = {questionNumber - 1, 0, 0, 0, 0};
                fiveQuestionRandom[1] = gameFunc.RandomNumberBlock(9, 0, fiveQuestionRandom);
                fiveQuestionRandom[2] = gameFunc.RandomNumberBlock(9, 0, fiveQuestionRandom);
                fiveQuestionRandom[3] = gameFunc.RandomNumberBlock(9, 0, fiveQuestionRandom);
                fiveQuestionRandom[4] = gameFunc.RandomNumberBlock(9, 0, fiveQuestionRandom);
                // Same placement rule with five slots. For answer 5, slots 1 to 4 get draws 2, 1,
                // 3 and 4, in that order.
                switch (answer) {
                    default:
                        break;
                    case 1:
                        txtOption1.setText(words.get(questionNumber - 1).fa);
                        txtOption2.setText(words.get(fiveQuestionRandom[1]).fa);
                        txtOption3.setText(words.get(fiveQuestionRandom[2]).fa);
                        txtOption4.setText(words.get(fiveQuestionRandom[3]).fa);
                        txtOption5.setText(words.get(fiveQuestionRandom[4]).fa);
                        break;
                    case 2:
                        txtOption1.setText(words.get(fiveQuestionRandom[1]).fa);
                        txtOption2.setText(words.get(questionNumber - 1).fa);
                        txtOption3.setText(words.get(fiveQuestionRandom[2]).fa);
                        txtOption4.setText(words.get(fiveQuestionRandom[3]).fa);
                        txtOption5.setText(words.get(fiveQuestionRandom[4]).fa);
                        break;
                    case 3:
                        txtOption1.setText(words.get(fiveQuestionRandom[2]).fa);
                        txtOption2.setText(words.get(fiveQuestionRandom[1]).fa);
                        txtOption3.setText(words.get(questionNumber - 1).fa);
                        txtOption4.setText(words.get(fiveQuestionRandom[3]).fa);
                        txtOption5.setText(words.get(fiveQuestionRandom[4]).fa);
                        break;
                    case 4:
                        txtOption1.setText(words.get(fiveQuestionRandom[2]).fa);
                        txtOption2.setText(words.get(fiveQuestionRandom[1]).fa);
                        txtOption3.setText(words.get(fiveQuestionRandom[3]).fa);
                        txtOption4.setText(words.get(questionNumber - 1).fa);
                        txtOption5.setText(words.get(fiveQuestionRandom[4]).fa);
                        break;
                    case 5:
                        txtOption1.setText(words.get(fiveQuestionRandom[2]).fa);
                        txtOption2.setText(words.get(fiveQuestionRandom[1]).fa);
                        txtOption3.setText(words.get(fiveQuestionRandom[3]).fa);
                        txtOption4.setText(words.get(fiveQuestionRandom[4]).fa);
                        txtOption5.setText(words.get(questionNumber - 1).fa);
                        break;
                }
                break;
        }
        final Handler handlerHelp = new Handler();
        // After 3.5 seconds a help card plays a RubberBand animation repeated 5 times: the
        // two-option card when there are more than three options, otherwise the chance card.
        handlerHelp.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears this one-off handler's own queue, which holds nothing else.
                handlerHelp.removeCallbacksAndMessages(null);
                //Invite Animation
                if ((level.getOptionCount() + 1) > 3)
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdTwoOption);
                else
                    YoYo.with(Techniques.RubberBand).duration(2000).repeat(5).playOn(crdChance1);
            }
        }, 3500);
    }

    //Next Word
    private void next() {
        // Advances study mode to the next word, up to ten. On the tenth word the next button turns
        // into a check, and a further press reaches showEducation's listener, which starts the
        // quiz instead of calling this method.
        if (questionNumberEdu < 10) {
            questionNumberEdu++;
            if (questionNumberEdu == 10) {
                imgNext.setImageResource(R.drawable.ic_check_black_24dp);
            }
            // A new word always starts on its en side.
            EnText = true;
            txtNumberEdu.setText("\u0644\u063a\u062a " + questionNumberEdu + " \u0627\u0632 10");
            // questionNumberEdu is 1-based, so ten study words need ten entries in the list.
            txtEnEdu.setText(words.get(questionNumberEdu-1).en);
            // Add image
            prgImage.setVisibility(View.VISIBLE);
            // Picasso loads the word image behind a placeholder. The spinner hides on either
            // result, and a load error shows the bundled failed_image instead.
            Picasso.get()
                    .load(words.get(questionNumberEdu-1).getImage())
                    .placeholder(R.drawable.placeholder)
                    .into(imgWord, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            prgImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            prgImage.setVisibility(View.GONE);
                            Picasso.get()
                                    .load(R.drawable.failed_image)
                                    .into(imgWord);
                        }
                    });
            if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                // Animation
                crdMainEdu.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
                txtEnEdu.startAnimation(animationFunc.inFromLeftAnimation(500, 800, new AccelerateDecelerateInterpolator()));
            } else {
                crdMainEdu.setVisibility(View.VISIBLE);
                txtEnEdu.setVisibility(View.VISIBLE);
            }
            // Speaks the word 800 ms later. The runnable clears the shared handler before
            // speaking, and it reads the counter when it runs, so rapid taps produce a single
            // speech of the word then on screen.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacksAndMessages(null);
                    globalFunc.textToSpeech(words.get(questionNumberEdu-1).en);
                }
            }, 800);
        }
    }

    //Previous Word
    private void previous() {
        // Steps study mode back one word; at word 1 it only shows a warning toast. Stepping back
        // from word 10 restores the next arrow, because the check icon is set only on reaching 10.
        if (questionNumberEdu > 1) {
            imgNext.setImageResource(R.drawable.ic_chevron_right);
            questionNumberEdu--;
            txtNumberEdu.setText("\u0644\u063a\u062a " + questionNumberEdu + " \u0627\u0632 10");
            txtEnEdu.setText(words.get(questionNumberEdu-1).en);
            EnText = true;
            // Add image
            prgImage.setVisibility(View.VISIBLE);
            // Same image, animation and delayed-speech steps as next().
            Picasso.get()
                    .load(words.get(questionNumberEdu-1).getImage())
                    .placeholder(R.drawable.placeholder)
                    .into(imgWord, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            prgImage.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            prgImage.setVisibility(View.GONE);
                            Picasso.get()
                                    .load(R.drawable.failed_image)
                                    .into(imgWord);
                        }
                    });
            if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                // Animation
                crdMainEdu.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
                txtEnEdu.startAnimation(animationFunc.inFromLeftAnimation(500, 800, new AccelerateDecelerateInterpolator()));
            } else {
                crdMainEdu.setVisibility(View.VISIBLE);
                txtEnEdu.setVisibility(View.VISIBLE);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacksAndMessages(null);
                    globalFunc.textToSpeech(words.get(questionNumberEdu-1).en);
                }
            }, 800);
        } else {
            FancyToast.makeText(getActivity(), "\u0628\u0647 \u0627\u0628\u062a\u062f\u0627\u06cc \u06a9\u0644\u0645\u0627\u062a \u0631\u0633\u06cc\u062f\u06cc\u062f.", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
        }
    }

    /**
     * Binds the study views, shows word 1 through next(), and wires the study buttons. The last
     * next press shuffles the words and starts the quiz.
     */
    private void showEducation() {
        allowPause = true;
        // Initializing
        txtNumberEdu = mainView.findViewById(R.id.txtNumberEdu);
        txtEnEdu = mainView.findViewById(R.id.txtEnEdu);
        TextView txtLevelEdu = mainView.findViewById(R.id.txtLevelEdu);
        CardView crdLevelEdu = mainView.findViewById(R.id.crdLevelEdu);
        crdMainEdu = mainView.findViewById(R.id.crdMainEdu);
        ImageView imgBookmark = mainView.findViewById(R.id.imgBookmark);
        imgWord = mainView.findViewById(R.id.imgWord);
        imgNext = mainView.findViewById(R.id.imgNext);
        prgImage = mainView.findViewById(R.id.prgImage);
        MaterialRippleLayout rplNext = mainView.findViewById(R.id.rplNext);
        MaterialRippleLayout rplBookmark = mainView.findViewById(R.id.rplBookmark);
        MaterialRippleLayout rplPrevious = mainView.findViewById(R.id.rplPrevious);
        ImageButton btnVoice = mainView.findViewById(R.id.btnVoice);
        RelativeLayout lytFullEdu = mainView.findViewById(R.id.lytFullEdu);
        // Call to Action
        btnVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Replays the word currently on the study card.
                globalFunc.textToSpeech(words.get(questionNumberEdu-1).en);
            }
        });
        // Feed data
        txtLevelEdu.setText("\u0622\u0634\u0646\u0627\u06cc\u06cc \u0628\u0627 \u0644\u063a\u0627\u062a \u062c\u062f\u06cc\u062f");
        // questionNumberEdu is 0 here, so this call moves to word 1.
        next();
        if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
            txtNumberEdu.startAnimation(animationFunc.fadeInAnimation(700, 1800));
            crdLevelEdu.startAnimation(animationFunc.fadeInAnimation(700, 1800));
        } else {
            txtNumberEdu.setVisibility(View.VISIBLE);
            crdLevelEdu.setVisibility(View.VISIBLE);
        }
        rplNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // On word 10 the button starts the quiz. The words are shuffled again first, so
                // the quiz order differs from the study order, and a fresh timer starts after
                // question 1 is laid out.
                if (questionNumberEdu == 10) {
                    Collections.shuffle(words);
                    clickOption();
                    if (Globals.settingsPreference.getBoolean("single player games animation", true)) {
                        txtNumber.startAnimation(animationFunc.fadeInAnimation(700, 1800));
                        crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 1800));
                    } else {
                        txtNumber.setVisibility(View.VISIBLE);
                        crdLevel.setVisibility(View.VISIBLE);
                    }
                    //Start Game
                    myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
                    myCountDownTimer.start();
                    lytEducation.setVisibility(View.GONE);
                    lytGame.setVisibility(View.VISIBLE);
                } else {
                    next();
                }
            }
        });
        rplBookmark.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View clickedView) {
                // The icon switches to bookmarked before the call returns. It is reverted on an
                // error reply or after the retries fail.
                imgBookmark.setImageResource(R.drawable.ic_bookmark);
                //
                Call call = Globals.apiInterface.setBookmarkWord(Globals.user.user_id, words.get(questionNumberEdu - 1).word_id, "game_4000");
                // Each press sends its own call with the id of the word shown at press time. It
                // has the same three automatic retries and no retry button.
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() != null && !response.body().isError()) {
                            FancyToast.makeText(getActivity(), "\u06a9\u0644\u0645\u0647 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0628\u0647 \u0644\u06cc\u0633\u062a \u0646\u0634\u0627\u0646 \u0634\u062f\u0647 \u0647\u0627 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f.", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                        } else {
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            imgBookmark.setImageResource(R.drawable.ic_un_bookmark);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            imgBookmark.setImageResource(R.drawable.ic_un_bookmark);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });
        rplPrevious.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                previous();
            }
        });

        // Tapping the image opens a cancelable dialog that loads the same image larger.
        imgWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_image_center);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);

                // Initializing
                ImageView imgBig = dialog.findViewById(R.id.imgBig);
                ImageButton btnClose = dialog.findViewById(R.id.btnClose);
                // Add image
                Picasso.get()
                        .load(words.get(questionNumberEdu - 1).getImage())
                        .placeholder(R.drawable.placeholder)
                        .into(imgBig);
                // Call to Action
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        //Open Word Activity
        PushDownAnim.setPushDownAnimTo(lytFullEdu).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the full word screen for the current study word, passing its id together
                // with next_previous false.
                Intent in = new Intent(getActivity(), WordActivity.class);
                in.putExtra("word_id", words.get(questionNumberEdu - 1).getWord_id());
                in.putExtra("next_previous", false);
                startActivity(in);
            }
        }).setScale(0, 0.89f);
        //Flip Anim
        txtEnEdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the word flips it between its en and fa text, animating only when the
                // setting allows. next and previous reset it to en.
                if (EnText) {
                    if (Globals.settingsPreference.getBoolean("single player games animation", true))
                        YoYo.with(Techniques.FlipInX).duration(2000).repeat(0).playOn(txtEnEdu);
                    txtEnEdu.setText(words.get(questionNumberEdu - 1).fa);
                    EnText = false;
                } else {
                    if (Globals.settingsPreference.getBoolean("single player games animation", true))
                        YoYo.with(Techniques.FlipInY).duration(2000).repeat(0).playOn(txtEnEdu);
                    txtEnEdu.setText(words.get(questionNumberEdu - 1).en);
                    EnText = true;
                }
            }
        });
    }

    /**
     * Stops what could outlive the view: queued steps on the field handler, the timer and the
     * looping animations. Posts on other handlers, such as clickOption's speech and help-card
     * posts, are not cleared here.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // The timer is null when the quiz never started, for example when the player leaves from
        // study mode or from the purchase dialog.
        if (myCountDownTimer != null)
            myCountDownTimer.cancel();
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When onPause found a live question, this ends the quiz the same way a wrong pick does.
        // The flag is cleared first so a later resume does not run this again.
        if (exitGame) {
            exitGame = false;
            allowPause = true;
            handler.removeCallbacksAndMessages(null);
            gameFunc.wrongDialog(getActivity(), navController, R.id.navQuestionFragment, myBundle, myCountDownTimer, level, words.get(questionNumber-1).word_id, txtCoin, position);
            // The timer is cancelled after the dialog call, in the same order as in wrongOption.
            myCountDownTimer.cancel();
        }
        // Logs a screen view whose name and class are a fixed label followed by the option count.
        // Any exception, including one from a null analytics instance, is swallowed.
        try {
            Bundle params = new Bundle();
            params.putString("screen_name", "\u0644\u063a\u062a - \u0645\u0639\u0646\u06cc \u0644\u063a\u062a-" + level.getOptionCount());
            params.putString("screen_class", "\u0644\u063a\u062a - \u0645\u0639\u0646\u06cc \u0644\u063a\u062a-" + level.getOptionCount());
            Globals.mFirebaseAnalytics.logEvent("screen_view", params);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen while a question is live sets exitGame. onResume then ends the game
        // through wrongDialog. allowPause is true during study mode and once an end-of-game dialog
        // has been scheduled. clickOption clears it at every new question.
        if (!allowPause)
            exitGame = true;
    }

    /**
     * Quiz clock built on CountDownTimerWithPause with sec * 1000 and 1000 as its arguments.
     * onTick shows mm:ss, fills a progress bar and vibrates near the end; onFinish ends the quiz
     * through dialogEndTime unless the stop-time help was bought.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        /**
         * Seconds left at the latest tick; trueAnswer reads it for the win dialog.
         */
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // The bar's maximum is the full length in seconds, for example 60 when sec is 60.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 75,500 ms left gives 75 whole seconds, shown as 01:15. The % 60 makes the
            // minutes wrap at 60.
            int secCounter = (int) (millisUntilFinished / 1000) % 60;
            int minCounter = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            // Progress counts elapsed seconds, so the bar grows as time runs out. With sec = 60
            // and remain = 45 it is 15.
            int progress = ((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain);
            // With stopTime set, remain still updates above, but the text, the bar, the vibration
            // and the invite animation all stop.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minCounter) + ":" + String.format("%02d", secCounter));
                prgTime.setProgress(progress);
                //Vibrate Animate
                if (remain <= 5) {
                    // Vibrates for 50 ms on each tick with five or fewer seconds left.
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                // At exactly 20 seconds left, the stop-time card plays a Tada animation repeated
                // 15 times.
                if (remain == 20) {
                    //Invite Animation
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
                }
            }
        }

        @Override
        public void onFinish() {
            // Cancels through the outer field, which refers to this timer while it is the one
            // running.
            myCountDownTimer.cancel();
            // With stopTime set nothing happens at zero, so the quiz continues with no time limit.
            if (!stopTime) {
                // allowPause goes true so that leaving the screen while the time-out dialog is up
                // does not also run the exit path in onResume.
                allowPause = true;
                gameFunc.dialogEndTime(getActivity(), navController, R.id.navQuestionFragment, myBundle, level.getId(), level.getBook(),position);
            }
        }
    }
}
