/*
 * Runs one round of a multi-step conversation game: it shows a Persian sentence and its English
 * version with some words blanked, and the player types the missing English words one at a time.
 * onCreate reads the round's state from the navigation arguments and builds myBundle for the next
 * round with the step advanced. onCreateView builds the word row, then wires the check,
 * show-answer help, next and back buttons. The check handler and the help request share
 * clickItemCounter and splitEn, which track which blank is due. onPause and onResume together turn
 * leaving and returning to the screen into a lost round.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.snackbar.Snackbar;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavDicTypeFaTalkingFragment extends Fragment {

    ImageView imgOk;
    FancyButton btnNext;
    RelativeLayout lytHelp;
    TextView txtQuestion;
    TextView txtDiamond;
    TextView txtCoin;
    TextView txtNumber;
    TextView txtMean;
    TextView txtEn;
    AppCompatEditText edtText;
    TextView txtShowAnswer;
    MaterialRippleLayout rplShowAnswer;
    ContentLoadingProgressBar prgShowAnswer;
    LinearLayout lytAnswer;
    LinearLayout lytMainQuestion;
    FlowLayout lytFlwItems;
    FlowLayout lytFlwQuestion;
    CardView crdQuestion;
    CardView crdMain;
    CardView crdAnswer;
    CardView crdShowAnswer;
    /**
     * Zero-based index of this round; it selects both the entry in game_types and the entry in
     * example_numbers, so both arrays must be at least step + 1 long.
     */
    int step;
    /**
     * Coins spent just before this screen; only used for the opening coin count animation, and
     * passed on as 0 so the next round does not animate the same drop again.
     */
    int coin_decrease = 0;
    int level_number;
    long talking_category;
    long talking_title;
    int blankNumbers;
    boolean placement = false;
    /**
     * One example number per round. The numbers are 1-based, so round step uses
     * examples.get(example_numbers[step] - 1).
     */
    int[] example_numbers;
    /**
     * Game type code for each round; its length is the total number of rounds, and game_types[step
     * + 1] picks the screen that follows this one.
     */
    int[] game_types;
    NavController navController;
    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    /**
     * Arguments for the following round, filled in onCreate; the placement branch of the check
     * handler may overwrite level_number in it before btnNext passes it on.
     */
    Bundle myBundle = new Bundle();
    public static NavDicTypeFaTalkingFragment newInstance(String param1, String param2) {
        NavDicTypeFaTalkingFragment fragment = new NavDicTypeFaTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Every value is copied out of the arguments here, so the bundle must carry all of
            // these keys; example_numbers, game_types, examples and words are read directly later
            // with no null checks.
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

            myBundle.putInt("coin_decrease", 0);
            myBundle.putInt("level_number", level_number);
            myBundle.putParcelableArrayList("examples", examples);
            myBundle.putParcelableArrayList("words", words);
            myBundle.putLong("talking_category", talking_category);
            myBundle.putLong("talking_title", talking_title);
            // The next screen receives step + 1, which is how the round counter moves forward
            // through game_types. For example, with step 2 here, the next fragment starts at step
            // 3.
            myBundle.putInt("step", step + 1);
            myBundle.putBoolean("placement", placement);
            myBundle.putIntArray("example_numbers", example_numbers);
            myBundle.putIntArray("game_types", game_types);
        }
    }

    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    /**
     * questionText and splitEn are parallel arrays, where index i is the i-th space-separated
     * English word and the TextView that shows it or its blank.
     */
    TextView[] questionText;
    /**
     * Number of blanks already answered correctly. It is also the index into the blank position
     * list that names the blank currently due, so blanks must be filled in list order.
     */
    int clickItemCounter = 0;
    String[] splitEn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate this fragment
        View mainView = inflater.inflate(R.layout.fragment_nav_dic_type_fa_talking, container, false);

        // animationFunc is only set when this preference is true, so each later use checks the
        // same key again before touching it.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            animationFunc = AnimationFunc.getInstance();
        }
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        navController = NavHostFragment.findNavController(this);

        imgOk = mainView.findViewById(R.id.imgOk);
        lytAnswer = mainView.findViewById(R.id.lytAnswer);
        lytMainQuestion = mainView.findViewById(R.id.lytMainQuestion);
        lytHelp = mainView.findViewById(R.id.lytHelp);
        txtDiamond = mainView.findViewById(R.id.txtDiamond);
        txtCoin = mainView.findViewById(R.id.txtCoin);
        TextView txtLevel = mainView.findViewById(R.id.txtLevel);
        txtNumber = mainView.findViewById(R.id.txtNumber);
        txtEn = mainView.findViewById(R.id.txtEn);
        txtMean = mainView.findViewById(R.id.txtMean);
        txtQuestion = mainView.findViewById(R.id.txtQuestion);
        txtShowAnswer = mainView.findViewById(R.id.txtShowAnswer);
        crdAnswer = mainView.findViewById(R.id.crdAnswer);
        crdMain = mainView.findViewById(R.id.crdMain);
        crdQuestion = mainView.findViewById(R.id.crdQuestion);
        crdShowAnswer = mainView.findViewById(R.id.crdShowAnswer);
        CardView crdLevel = mainView.findViewById(R.id.crdLevel);
        CardView crdNumber = mainView.findViewById(R.id.crdNumber);
        ImageButton btnBack = mainView.findViewById(R.id.btnBack);
        rplShowAnswer = mainView.findViewById(R.id.rplShowAnswer);
        prgShowAnswer = mainView.findViewById(R.id.prgShowAnswer);
        btnNext = mainView.findViewById(R.id.btnNext);
        FancyButton btnOk = mainView.findViewById(R.id.btnOk);
        edtText = mainView.findViewById(R.id.edtText);
        lytFlwItems = mainView.findViewById(R.id.lytFlwItems);
        lytFlwQuestion = mainView.findViewById(R.id.lytFlwQuestion);

        txtDiamond.setText(String.valueOf(Globals.user.diamond));
        // Animates from coin + coin_decrease down to the current coin count, because the second
        // value reduces to Globals.user.coin. For example, with coin 100 and coin_decrease 20, the
        // text runs from 120 down to 100.
        globalFunc.coinAnimation((int) Globals.user.coin + coin_decrease, (int) (Globals.user.coin + coin_decrease - coin_decrease), txtCoin);

        if (placement) {
            txtLevel.setText("تعیین سطح");
        } else {
            txtLevel.setText("مرحله " + level_number);
        }

        // Shows the 1-based round position out of the total. For example, step 0 with five game
        // types gives "1 از 5".
        txtNumber.setText((step + 1) + " از " + game_types.length);
        txtShowAnswer.setText("-" + Globals.settingsPreference.getInt("help_talking_game_single_answer_coin", 0));
        // The question card shows the Persian text of the chosen example. The matching English
        // text is split into the blank row below.
        txtQuestion.setText(examples.get(example_numbers[step] - 1).getFa());
        globalFunc.FillCustomGradient(rplShowAnswer, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));

        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, 0, 500, 0));
            crdNumber.startAnimation(animationFunc.fadeInAnimation(700, 500));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 500));
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            if (!placement) {
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 700, new AccelerateDecelerateInterpolator()));
            } else {
                // Help is not offered in placement mode, so the help area is removed whether or
                // not animations are on.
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

        String en = examples.get(example_numbers[step] - 1).getEn();
        blankNumbers = examples.get(example_numbers[step] - 1).getBlanks();

        // The split is on single spaces, so punctuation stays attached to its word. A blank whose
        // word is "today." must be typed with the dot, because the check compares whole tokens.
        splitEn = en.split(" ");
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);

        questionText = new TextView[splitEn.length];
        for (int i = 0; i < splitEn.length; i++) {
            questionText[i] = new TextView(getActivity());
            questionText[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            questionText[i].setPadding(10, 5, 10, 5);
            questionText[i].setGravity(Gravity.CENTER);
            questionText[i].setTypeface(Globals.fontVazirBold);
            // The word at 1-based position i + 1 becomes a red blank when IsNumberInDigits reports
            // that position inside blankNumbers. Visible words get a click popup instead, and
            // blanks get none.
            if (globalFunc.IsNumberInDigits(blankNumbers, i + 1)) {
                questionText[i].setText(".....");
                questionText[i].setTextColor(getResources().getColor(R.color.red_500));
            } else {
                questionText[i].setText(splitEn[i]);
                questionText[i].setTextColor(getResources().getColor(R.color.theme_text_Color));
                final int finalI = i;
                questionText[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ListPopupItem> items = new ArrayList<>();
                        items.add(new ListPopupItem(splitEn[finalI], R.drawable.ic_chevron_left));
                        // The lookup gets the word, the 1-based example number and the word's
                        // 1-based position, and its result is shown as the popup's second row.
                        items.add(new ListPopupItem(gameFunc.searchInWordsList(words, splitEn[finalI],
                                example_numbers[step], finalI + 1), R.drawable.ic_en_fa));
                        globalFunc.createListPopupWindow(getActivity(), questionText[finalI], 500, items).show();
                    }
                });
            }
            questionText[i].setLayoutParams(lp);
            lytFlwQuestion.addView(questionText[i]);
        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input only shows a warning; it neither counts as wrong
                // nor moves the counter.
                if (edtText.getText().toString().trim().equals("")) {
                    FancySnackBar.make(getActivity(), mainView, "لطفا متنی را در کادر مربوطه وارد نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.WARNING);
                } else {
                    // The list of blank positions is rebuilt from blankNumbers on every press, and
                    // clickItemCounter picks the one due now. For example, if the list is [2, 4],
                    // the first correct entry must equal splitEn[1].
                    final LinkedList<Integer> list = globalFunc.getNumberDigits(blankNumbers);
                    // The match ignores case and surrounding spaces in the input, but the stored
                    // word is only lowercased and not trimmed.
                    if (edtText.getText().toString().toLowerCase().trim().equals(splitEn[list.get(clickItemCounter) - 1].toLowerCase())) {
                        // A correct answer replaces that blank with the real word in green. The
                        // input is cleared so the next blank in the list can be typed.
                        questionText[list.get(clickItemCounter) - 1].setText(splitEn[list.get(clickItemCounter) - 1]);
                        questionText[list.get(clickItemCounter) - 1].setTextColor(getResources().getColor(R.color.green_500));
                        clickItemCounter++;
                        edtText.setText("");
                        // The round is won only when the counter reaches the number of blanks.
                        // Until then, each correct entry just reveals one word.
                        if (clickItemCounter == list.size()) {
                            globalFunc.playGameSound(requireContext(), "button_click_3");
                            if (placement) {
                                // In placement mode each solved round raises the level carried
                                // forward. The new value is written into myBundle, and btnNext
                                // then uses level_number for the next screen or the final
                                // placement result.
                                level_number = level_number + 1;
                                myBundle.putInt("level_number", level_number);
                            }
                            hide_keyboard();
                            lytHelp.setVisibility(View.GONE);
                            lytMainQuestion.setVisibility(View.GONE);
                            crdQuestion.setVisibility(View.GONE);
                            // The question card is both set to GONE and passed to hideFast, and
                            // only then is the answer layout shown with the full sentence and its
                            // meaning.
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

                            // With automatic next enabled, btnNext is clicked 1500 ms after the
                            // answer card appears, which leads to the same next-round or finish
                            // path as a manual tap.
                            if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        btnNext.performClick();
                                    }
                                }, 1500);
                            }
                        }
                    } else {
                        // In placement mode a wrong word ends the round at once. The answer card
                        // is shown in red with a remove icon, and level_number is not raised, so
                        // play continues to the next round.
                        if (placement) {
                            hide_keyboard();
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
                            // Outside placement, one wrong word hands control to
                            // TalkingWrongDialog along with this screen's id, level and talking
                            // ids. The counter and the revealed words stay as they are.
                            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navDicTypeFaTalkingFragment, level_number, talking_title, talking_category, txtCoin);
                        }
                    }
                }
            }
        });

        edtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's Done action runs the same check as the OK button. Other editor
                // actions are reported as not handled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnOk.performClick();
                    handled = true;
                }
                return handled;
            }
        });


        rplShowAnswer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgShowAnswer.setVisibility(View.VISIBLE);
                rplShowAnswer.setVisibility(View.GONE);
                // The show-answer request sends the user id and a fixed game key. The button is
                // swapped for a progress bar until a response or the final failure puts it back.
                Call<Result> call = Globals.apiInterface.getHelpTalkingShowAnswerSingle(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // The retry counter belongs to this callback object, and each clone
                    // re-enqueues with the same object, so the limit holds across all attempts of
                    // one help press.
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
                            rplShowAnswer.setEnabled(true);
                            LinkedList<Integer> list = globalFunc.getNumberDigits(blankNumbers);
                            // Help fills the input with the word for the blank that is due now,
                            // but it does not submit it. The player still presses OK, which runs
                            // the normal check.
                            String answer = splitEn[list.get(clickItemCounter) - 1];
                            edtText.setText(answer);
                            // On success the server message must hold the integer price. That
                            // amount is animated off the coin display and then subtracted from the
                            // locally held coin count.
                            int price = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - price), txtCoin);
                            Globals.user.coin = Globals.user.coin - price;
                        } else {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // The post-increment allows three retries after the first failure.
                        // Failures one to three see counts 0, 1 and 2 and retry, and the fourth
                        // sees 3, so it shows the toast and restores the button.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                        }

                    }

                    private void retry() {
                        // A Retrofit Call can only be enqueued once, so each retry sends a clone
                        // of the call that failed.
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the last round, placement mode hands off to the placement finish handler and
                // normal mode to the win handler. Every earlier round navigates to the screen for
                // the next game type instead.
                if (step == game_types.length - 1) {
                    if (placement) {
                        gameFunc.setTalkingPlacementFinish(getActivity(), navController, R.id.navDicTypeFaTalkingFragment, level_number, talking_title, talking_category);
                    } else {
                        gameFunc.setTalkingWin(getActivity(), navController, R.id.navDicTypeFaTalkingFragment, level_number, talking_title, talking_category);
                    }
                } else {
                    // The next round gets myBundle, which already holds step + 1 and, in placement
                    // mode, any raised level.
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navDicTypeFaTalkingFragment);
                }
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Back does not pop the stack directly. It defers to the game's back dialog with
                // this screen's id and the talking ids.
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navDicTypeFaTalkingFragment, talking_title, talking_category);
            }
        });

        return mainView;
    }

    /**
     * Uses the input field's window token, so the keyboard is hidden whether or not the field
     * still has focus.
     */
    private void hide_keyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
    }
    /**
     * Set on every pause and never cleared, so any return to this screen after it was paused
     * counts as leaving the round.
     */
    boolean exitGame;
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume exitGame is still false. After a pause, for example after the app
        // went to the background, resuming shows the wrong-answer dialog, as a wrong guess would
        // outside placement.
        if (exitGame)
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navDicTypeFaTalkingFragment, level_number, talking_title, talking_category, txtCoin);
        // The screen-view analytics event is sent on every resume, and any exception it throws is
        // swallowed so logging cannot break the game.
        try {
            Bundle params = new Bundle();
            params.putString("screen_name" , "مکالمه - تایپ جای خالی بر اساس معنی فارسی (10)");
            params.putString("screen_class" , "مکالمه - تایپ جای خالی بر اساس معنی فارسی (10)");
            Globals.mFirebaseAnalytics.logEvent("screen_view" , params);
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // This is the only place exitGame becomes true, which makes the next onResume treat the
        // round as abandoned.
        exitGame = true;
    }
}
