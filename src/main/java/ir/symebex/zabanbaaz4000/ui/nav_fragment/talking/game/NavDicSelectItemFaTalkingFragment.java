/*
 * Runs one step of a conversation-lesson word game: it shows the Persian meaning of an example
 * sentence, and the player rebuilds the English sentence by tapping word buttons in order, with
 * three extra distractor words mixed in. onCreate reads the lesson state from the arguments and
 * prepares myBundle for the following step, and onCreateView builds the blanks and word buttons
 * and wires the hint, next and back buttons. onClick checks each tap against the next expected
 * word, using the fields splitEn, blanksItems, questionText and clickItemCounter, which it shares
 * with the hint callback. When the sentence is complete, or after a wrong tap in placement mode,
 * an answer card appears, and the next button then either opens game_types[step + 1] or ends the
 * level. Pausing and then resuming the screen brings up the wrong-answer dialog.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavDicSelectItemFaTalkingFragment extends Fragment implements View.OnClickListener {


    /**
     * Set in onPause and checked in onResume, so coming back to this screen after leaving it is
     * treated like a wrong answer.
     */
    boolean exitGame;
    /**
     * Coins already charged before this step; the coin counter animates from coin + coin_decrease
     * down to the current coin value.
     */
    int coin_decrease = 0;
    int level_number;
    /**
     * Zero-based position of this game within game_types and example_numbers.
     */
    int step;
    /**
     * Holds one-based indexes into examples, one per step, so the current sentence is
     * examples.get(example_numbers[step] - 1).
     */
    int[] example_numbers;
    int[] game_types;
    long talking_category;
    long talking_title;
    CardView crdMain, crdQuestion, crdAnswer, crdShowAnswer;
    TextView txtDiamond, txtCoin, txtNumber, txtEn, txtMean, txtQuestion, txtShowAnswer;
    LinearLayout lytAnswer, lytMainQuestion;
    FlowLayout lytFlwItems, lytFlwQuestion;
    ImageView imgOk;
    MaterialRippleLayout rplShowAnswer;
    ContentLoadingProgressBar prgShowAnswer;
    RelativeLayout lytHelp;
    FancyButton btnNext;
    NavController navController;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    String[] splitEn;
    /**
     * Words of the sentence plus three distractors, shuffled; index i here matches the button at
     * index i in btnItem.
     */
    ArrayList<String> blanksItems = new ArrayList<>();
    /**
     * Index of the next blank to fill, which is also the index into splitEn of the word a correct
     * tap must match.
     */
    int clickItemCounter = 0;
    TextView[] questionText;
    boolean placement = false;
    /**
     * Arguments for the next game in the sequence, filled in onCreate and passed on by the next
     * button.
     */
    Bundle myBundle = new Bundle();

    public NavDicSelectItemFaTalkingFragment() {
        // Required empty public constructor
    }

    /**
     * Both parameters are ignored and the fragment gets an empty argument bundle, so onCreate
     * leaves every field at its default.
     */
    public static NavDicSelectItemFaTalkingFragment newInstance(String param1, String param2) {
        NavDicSelectItemFaTalkingFragment fragment = new NavDicSelectItemFaTalkingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            coin_decrease = getArguments().getInt("coin_decrease", 0);
            level_number = getArguments().getInt("level_number", 0);
            examples = (ArrayList<TalkingExample>) getArguments().getSerializable("examples");
            words = (ArrayList<TalkingWord>) getArguments().getSerializable("words");
            talking_category = getArguments().getLong("talking_category", 0);
            talking_title = getArguments().getLong("talking_title", 0);
            step = getArguments().getInt("step", 0);
            placement = getArguments().getBoolean("placement", false);
            example_numbers = getArguments().getIntArray("example_numbers");
            game_types = getArguments().getIntArray("game_types");

            // coin_decrease is reset to 0 and step advanced by one, so the next game starts one
            // position further on without replaying a coin deduction. Example: step 2 here gives
            // step 3 in myBundle.
            myBundle.putInt("coin_decrease", 0);
            myBundle.putInt("level_number", level_number);
            myBundle.putParcelableArrayList("examples", examples);
            myBundle.putParcelableArrayList("words", words);
            myBundle.putLong("talking_category", talking_category);
            myBundle.putLong("talking_title", talking_title);
            myBundle.putInt("step", step + 1);
            myBundle.putBoolean("placement", placement);
            myBundle.putIntArray("example_numbers", example_numbers);
            myBundle.putIntArray("game_types", game_types);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nav_dic_select_item_fa_talking, container, false);

        // animationFunc is only created when this preference is on, and every later animation call
        // is guarded by the same preference check.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            animationFunc = AnimationFunc.getInstance();
        }
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        navController = NavHostFragment.findNavController(this);
        imgOk = view.findViewById(R.id.imgOk);
        lytAnswer = view.findViewById(R.id.lytAnswer);
        lytMainQuestion = view.findViewById(R.id.lytMainQuestion);
        lytHelp = view.findViewById(R.id.lytHelp);
        txtDiamond = view.findViewById(R.id.txtDiamond);
        txtCoin = view.findViewById(R.id.txtCoin);
        TextView txtLevel = view.findViewById(R.id.txtLevel);
        txtNumber = view.findViewById(R.id.txtNumber);
        txtEn = view.findViewById(R.id.txtEn);
        txtMean = view.findViewById(R.id.txtMean);
        txtQuestion = view.findViewById(R.id.txtQuestion);
        txtShowAnswer = view.findViewById(R.id.txtShowAnswer);
        crdAnswer = view.findViewById(R.id.crdAnswer);
        crdMain = view.findViewById(R.id.crdMain);
        crdQuestion = view.findViewById(R.id.crdQuestion);
        crdShowAnswer = view.findViewById(R.id.crdShowAnswer);
        CardView crdLevel = view.findViewById(R.id.crdLevel);
        CardView crdNumber = view.findViewById(R.id.crdNumber);
        ImageButton btnBack = view.findViewById(R.id.btnBack);
        btnNext = view.findViewById(R.id.btnNext);
        rplShowAnswer = view.findViewById(R.id.rplShowAnswer);
        prgShowAnswer = view.findViewById(R.id.prgShowAnswer);
        lytFlwItems = view.findViewById(R.id.lytFlwItems);
        lytFlwQuestion = view.findViewById(R.id.lytFlwQuestion);

        txtDiamond.setText("" + Globals.user.diamond);
        // Counts the coin display down from coin + coin_decrease to coin. Example: coin 120 and
        // coin_decrease 10 animate from 130 to 120.
        globalFunc.coinAnimation((int) Globals.user.coin + coin_decrease, (int) (Globals.user.coin + coin_decrease - coin_decrease), txtCoin);
        if (placement) {
            txtLevel.setText("تعیین سطح");
        } else {
            txtLevel.setText("مرحله " + level_number);
        }
        // Shows a one-based progress label. Example: step 0 with five game types shows "1 از 5".
        txtNumber.setText((step + 1) + " از " + game_types.length);
        txtShowAnswer.setText("-" + Globals.settingsPreference.getInt("help_talking_game_multi_answer_coin", 0));
        // The question card shows the Persian text of the current example, and the player must
        // produce its English version.
        txtQuestion.setText(examples.get(example_numbers[step] - 1).getFa());
        globalFunc.FillCustomGradient(rplShowAnswer, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));


        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, 0, 500, 0));
            crdNumber.startAnimation(animationFunc.fadeInAnimation(700, 500));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 500));
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            // The help area is hidden in placement mode, so hints are never available there.
            if (!placement) {
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 700, new AccelerateDecelerateInterpolator()));
            } else {
                lytHelp.setVisibility(View.GONE);
            }
        } else {
            crdNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
            crdMain.setVisibility(View.VISIBLE);
            crdQuestion.setVisibility(View.VISIBLE);

            if (!placement) {
                lytHelp.setVisibility(View.VISIBLE);
            } else {
                lytHelp.setVisibility(View.GONE);
            }
        }


        // The answer is the lowercased English sentence split on single spaces. Punctuation stays
        // attached to its word, and a double space would produce an empty token, which would also
        // need its own button.
        splitEn = examples.get(example_numbers[step] - 1).getEn().toLowerCase().split(" ");
        FlowLayout.LayoutParams paramQuestion = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        FlowLayout.LayoutParams paramBlanks = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        float dpRatio = getResources().getDisplayMetrics().density;


        // One blank per word of the English sentence
        questionText = new TextView[splitEn.length];
        // Each blank starts as a red placeholder, and onClick replaces blank i with the i-th
        // correct word.
        for (int j = 0; j < splitEn.length; j++) {
            questionText[j] = new TextView(getActivity());
            questionText[j].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int paddingHorizontal = 10;
            int paddingVertical = 5;
            // This padding is in raw pixels, while the word buttons below convert their padding
            // from dp.
            questionText[j].setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            questionText[j].setGravity(Gravity.CENTER);
            questionText[j].setTypeface(Globals.fontVazirBold);
            questionText[j].setText(".....");
            questionText[j].setTextColor(getResources().getColor(R.color.red_500));
            questionText[j].setLayoutParams(paramQuestion);
            lytFlwQuestion.addView(questionText[j]);
        }
        // Repeated words in the sentence stay as separate entries, so each occurrence gets its own
        // button.
        blanksItems.addAll(Arrays.asList(splitEn));
        // Add three distinct distractor words
        for (int i = 1; i < 4; i++) {
            int random = new Random().nextInt(words.size());
            String str = words.get(random).getEn().toLowerCase().trim();
            while (blanksItems.contains((str))) {
                int nextRandom = new Random().nextInt(words.size());
                str = words.get(nextRandom).getEn().toLowerCase().trim();
            }
            blanksItems.add(str);
        }


        // Shuffling mixes the sentence words with the distractors, so the button order gives no
        // hint of the answer.
        Collections.shuffle(blanksItems);
        FancyButton[] btnItem;
        btnItem = new FancyButton[blanksItems.size()];
        paramBlanks.setMargins(20, 0, 20, 10);


        // Convert dp padding to px
        int horizontalPaddingPx = (int) (10 * dpRatio + 0.5f);
        int verticalPaddingPx = (int) (5 * dpRatio + 0.5f);

        for (int i = 0; i < blanksItems.size(); i++) {
            btnItem[i] = new FancyButton(getActivity());
            btnItem[i].setTextSize(17);
            btnItem[i].setGravity(Gravity.CENTER);
            btnItem[i].setCustomTextFont(R.font.samim_bold);
            btnItem[i].setPadding(horizontalPaddingPx, verticalPaddingPx, horizontalPaddingPx, verticalPaddingPx);
            btnItem[i].setText(blanksItems.get(i));
            btnItem[i].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnItem[i].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnItem[i].setRadius(15);
            btnItem[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnItem[i].setLayoutParams(paramBlanks);
            // All word buttons share the fragment's onClick, which compares the button text with
            // the expected word.
            btnItem[i].setOnClickListener(this);
            lytFlwItems.addView(btnItem[i]);

        }

        // The hint asks the server to charge the help price, and on success it marks in green the
        // button holding the next expected word. The progress bar replaces the button while the
        // request runs, to block repeat taps.
        rplShowAnswer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgShowAnswer.setVisibility(View.VISIBLE);
                rplShowAnswer.setVisibility(View.GONE);
                final Call<Result> call = Globals.apiInterface.getHelpTalkingShowAnswerMulti(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {

                    // Up to three retries after the first failed attempt, so at most four requests
                    // in total.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        if (response.body() != null && !response.body().isError()) {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            rplShowAnswer.setEnabled(true);
                            // Highlight the button holding the next expected word
                            String ans = splitEn[clickItemCounter];
                            int index = gameFunc.getIndexByText(blanksItems, ans);
                            for (int i = 0; i < btnItem.length; i++) {
                                if (blanksItems.get(i).equals(ans) && btnItem[i].getVisibility() == View.VISIBLE) {
                                    index = i;
                                    break;
                                }
                            }
                            btnItem[index].setBackgroundColor(getResources().getColor(R.color.light_green_500));
                            // The server returns the price in the message text. It is parsed as an
                            // integer, animated off the coin display and taken from the local coin
                            // balance.
                            int price = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - price), txtCoin);
                            Globals.user.coin -= (long) price;
                        } else {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            // Shows the server's error message when there is a body, and a generic
                            // Persian error text otherwise.
                            FancyToast.makeText(getActivity(),
                                    response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                    Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        // The post-increment lets failures with retryCount 0, 1 and 2 retry; the
                        // fourth failure shows a warning and restores the hint button.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(),
                                    "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",
                                    Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit call cannot be enqueued twice, so each retry enqueues a clone
                        // with this same callback, which keeps its retryCount.
                        call.clone().enqueue(this);
                    }
                });
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last step the level ends: placement mode records the placement result,
                // and otherwise the level is recorded as won. Any earlier step navigates to the
                // next game type with myBundle.
                if (step == game_types.length - 1) {
                    if (placement) {
                        gameFunc.setTalkingPlacementFinish(getActivity(), navController, R.id.navDicSelectItemFaTalkingFragment, level_number, talking_title, talking_category);
                    } else {
                        gameFunc.setTalkingWin(getActivity(), navController, R.id.navDicSelectItemFaTalkingFragment, level_number, talking_title, talking_category);
                    }
                } else {
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navDicSelectItemFaTalkingFragment);
                }
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navDicSelectItemFaTalkingFragment, talking_title, talking_category);
            }
        });


        return view;
    }

    @Override
    public void onClick(View clickedView) {
        FancyButton button = ((FancyButton) clickedView);

        // Only the word at the current blank index is accepted, so the sentence must be built
        // strictly left to right.
        String ans = splitEn[clickItemCounter];
        if (button.getText().toString().equals(ans)) {
            // INVISIBLE rather than GONE keeps the button's space, so the other buttons in the
            // flow layout do not move. The hint loop also skips invisible buttons.
            button.setVisibility(View.INVISIBLE);
            questionText[clickItemCounter].setText(button.getText().toString());
            questionText[clickItemCounter].setTextColor(getResources().getColor(R.color.green_500));
            clickItemCounter++;
            // All blanks are filled, so the question is replaced by the answer card showing the
            // original-case English sentence and its Persian meaning.
            if (clickItemCounter == splitEn.length) {

                globalFunc.playGameSound(requireContext(), "button_click_3");
                // In placement mode each solved sentence raises level_number and stores it in
                // myBundle, so the next game carries the higher level.
                if (placement) {
                    level_number += 1;
                    myBundle.putInt("level_number", level_number);
                }
                lytHelp.setVisibility(View.GONE);
                lytMainQuestion.setVisibility(View.GONE);
                crdQuestion.setVisibility(View.GONE);
                globalFunc.hideFast(crdQuestion);
                lytAnswer.setVisibility(View.VISIBLE);
                txtEn.setText(examples.get(example_numbers[step] - 1).getEn());
                txtMean.setText(examples.get(example_numbers[step] - 1).getFa());
                if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                } else {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                }

                // With automatic advance on, the next button is clicked for the player after 1.5
                // seconds.
                if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            btnNext.performClick();
                        }
                    }, 1500);
                }

            }
        } else {
            // In placement mode a wrong tap ends the question at once: the answer card is shown
            // tinted red with a remove icon, and the level number is not raised.
            if (placement) {
                lytHelp.setVisibility(View.GONE);
                lytMainQuestion.setVisibility(View.GONE);
                crdQuestion.setVisibility(View.GONE);
                globalFunc.hideFast(crdQuestion);
                lytAnswer.setVisibility(View.VISIBLE);
                txtEn.setText(examples.get(example_numbers[step] - 1).getEn());
                txtMean.setText(examples.get(example_numbers[step] - 1).getFa());
                crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.red_200));
                imgOk.setImageResource(R.drawable.ic_remove_circle);
                if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                } else {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                }
                if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            btnNext.performClick();
                        }
                    }, 1500);
                }
            } else {
                // Outside placement mode a wrong tap goes to the shared wrong-answer dialog, which
                // gets the coin view so it can update it.
                gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navDicSelectItemFaTalkingFragment, level_number, talking_title, talking_category, txtCoin);
            }

        }

    }

    /**
     * Logs a screen-view event to Firebase Analytics; any exception from logging is ignored so it
     * cannot break the screen.
     */
    public void onResume() {
        super.onResume();

        if (exitGame) {
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navDicSelectItemFaTalkingFragment, level_number, talking_title, talking_category, txtCoin);
        }

        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "مکالمه - انتخاب لغات بر اساس معنی فارسی (9)");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "مکالمه - انتخاب لغات بر اساس معنی فارسی (9)");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception ignored) {
        }
    }

    public void onPause() {
        super.onPause();
        // Marks that the screen was left, so the next onResume shows the wrong-answer dialog.
        exitGame = true;
    }
}
