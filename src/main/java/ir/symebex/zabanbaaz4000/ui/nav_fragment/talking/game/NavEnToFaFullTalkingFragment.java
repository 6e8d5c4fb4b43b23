/*
 * Runs one step of a multi-step talking game in which an English example sentence is shown word by
 * word and the player picks its Persian meaning from three options. onCreate reads the step's data
 * from the fragment arguments and prepares myBundle, the arguments for the next step. onCreateView
 * builds the sentence, places the correct meaning at a random position among two other examples'
 * meanings, and wires the option, next and back buttons. A correct pick goes through trueAnswer
 * and a wrong one through wrongOption; both may trigger btnNext automatically. btnNext either ends
 * the game on the last step or navigates to the next game type with myBundle.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class NavEnToFaFullTalkingFragment extends Fragment {
    FancyButton btnNext;
    LinearLayout lytAnswer, lytMainQuestion;
    TextView txtCoin, txtDiamond, txtNumber, txtMean,
            txtOption1, txtOption2, txtOption3, txtEn;
    ImageView imgOk;
    CardView crdAnswer, crdMain, crdOption1, crdOption2, crdOption3, crdQuestion;
    FlowLayout lytFlwQuestion;
    NavController navController;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    String[] splitEn;
    MaterialRippleLayout rplOpinion1, rplOpinion2, rplOpinion3;
    boolean exitGame;
    /**
     * One TextView per space-separated word of the English sentence, kept so each word's click
     * listener can anchor its popup to its own view.
     */
    TextView[] questionText;


    /**
     * Coins already deducted before this step; used only to animate the coin counter down to the
     * current balance.
     */
    int coin_decrease = 0;
    int level_number;
    long talking_category, talking_title;
    int step;
    /**
     * One game type per step; its length is the total number of steps, and the entry at step + 1
     * picks the next screen.
     */
    int[] game_types;
    /**
     * One-based example numbers per step, so the example for this step is
     * examples.get(example_numbers[step] - 1).
     */
    int[] example_numbers;
    boolean placement = false;
    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    /**
     * Random position (1 to 3) of the correct option, set in onCreateView.
     */
    int answer = 0;
    /**
     * Arguments for the next step, filled in onCreate and updated by trueAnswer in placement mode.
     */
    Bundle myBundle = new Bundle();

    public NavEnToFaFullTalkingFragment() {
        // Required empty public constructor
    }

    public static NavEnToFaFullTalkingFragment newInstance(String param1, String param2) {
        NavEnToFaFullTalkingFragment fragment = new NavEnToFaFullTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, and the array reads later in
        // onCreateView would fail on the null arrays.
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
            // The next step starts with no coin deduction and step advanced by one, while all
            // other data is passed on unchanged.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_en_to_fa_full_talking, container, false);
        // animationFunc is obtained only when this preference is on, and every later animation
        // call is guarded by the same preference check.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            animationFunc = AnimationFunc.getInstance();
        }
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        navController = NavHostFragment.findNavController(this);
        imgOk = view.findViewById(R.id.imgOk);
        lytAnswer = view.findViewById(R.id.lytAnswer);
        lytMainQuestion = view.findViewById(R.id.lytMainQuestion);
        txtDiamond = view.findViewById(R.id.txtDiamond);
        txtCoin = view.findViewById(R.id.txtCoin);
        TextView txtLevel = view.findViewById(R.id.txtLevel);
        txtNumber = view.findViewById(R.id.txtNumber);
        txtEn = view.findViewById(R.id.txtEn);
        txtMean = view.findViewById(R.id.txtMean);
        lytFlwQuestion = view.findViewById(R.id.lytFlwQuestion);
        txtOption1 = view.findViewById(R.id.txtOption1);
        txtOption2 = view.findViewById(R.id.txtOption2);
        txtOption3 = view.findViewById(R.id.txtOption3);
        crdAnswer = view.findViewById(R.id.crdAnswer);
        crdMain = view.findViewById(R.id.crdMain);
        crdQuestion = view.findViewById(R.id.crdQuestion);
        crdOption1 = view.findViewById(R.id.crdOption1);
        crdOption2 = view.findViewById(R.id.crdOption2);
        crdOption3 = view.findViewById(R.id.crdOption3);
        CardView crdLevel = view.findViewById(R.id.crdLevel);
        CardView crdNumber = view.findViewById(R.id.crdNumber);
        ImageButton btnBack = view.findViewById(R.id.btnBack);
        btnNext = view.findViewById(R.id.btnNext);
        rplOpinion1 = view.findViewById(R.id.rplOpinion1);
        rplOpinion2 = view.findViewById(R.id.rplOpinion2);
        rplOpinion3 = view.findViewById(R.id.rplOpinion3);

        txtDiamond.setText("" + Globals.user.diamond);
        // Animates from the balance before the deduction down to the current balance, since the
        // second argument reduces to Globals.user.coin; for example coin 100 and coin_decrease 20
        // animate from 120 to 100.
        globalFunc.coinAnimation((int) Globals.user.coin + coin_decrease, (int) (Globals.user.coin + coin_decrease - coin_decrease), txtCoin);

        if (placement) {
            txtLevel.setText("تعیین سطح");
        } else {
            txtLevel.setText("مرحله " + level_number);
        }
        // Shows the one-based step against the total, so step 2 of five game types reads as 3 of
        // 5.
        txtNumber.setText((step + 1) + " از " + game_types.length);

        globalFunc.FillCustomGradient(rplOpinion1,
                getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2,
                getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3,
                getResources().getColor(R.color.btn_question_gradient_1),
                getResources().getColor(R.color.btn_question_gradient_2));
        // With animation on, the animations bring the cards into view; with it off, the cards are
        // made visible directly.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, 0, 500, 0));
            crdNumber.startAnimation(animationFunc.fadeInAnimation(700, 700));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 700));
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            crdOption1.startAnimation(animationFunc.inFromRightAnimation(500, 0, new AccelerateDecelerateInterpolator()));
            crdOption2.startAnimation(animationFunc.inFromLeftAnimation(500, 0, new AccelerateDecelerateInterpolator()));
            crdOption3.startAnimation(animationFunc.inFromRightAnimation(500, 0, new AccelerateDecelerateInterpolator()));
        } else {
            crdNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
            crdMain.setVisibility(View.VISIBLE);
            crdQuestion.setVisibility(View.VISIBLE);
            crdOption1.setVisibility(View.VISIBLE);
            crdOption2.setVisibility(View.VISIBLE);
            crdOption3.setVisibility(View.VISIBLE);
        }

        // The sentence is split on single spaces, so two consecutive spaces yield an empty word
        // that still gets its own TextView.
        splitEn = examples.get(example_numbers[step] - 1).getEn().split(" ");
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        questionText = new TextView[splitEn.length];
        for (int i = 0; i < splitEn.length; i++) {
            questionText[i] = new TextView(getActivity());
            questionText[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            questionText[i].setPadding(10, 5, 10, 5);
            questionText[i].setGravity(Gravity.CENTER);
            questionText[i].setTypeface(Globals.fontVazirBold);
            questionText[i].setText(splitEn[i]);
            questionText[i].setTextColor(getResources().getColor(R.color.theme_text_Color));
            // finalI captures the loop index for the listener, since the anonymous class cannot
            // read the changing loop variable i.
            final int finalI = i;
            questionText[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    List<ListPopupItem> list = new ArrayList<>();

                    list.add(new ListPopupItem(splitEn[finalI], R.drawable.ic_chevron_left));
                    // The meaning is looked up by the word text, the one-based example number and
                    // the word's one-based position in the sentence, so the same word can resolve
                    // differently in different sentences.
                    list.add(new ListPopupItem(gameFunc.searchInWordsList(words, splitEn[finalI], example_numbers[step], finalI + 1), R.drawable.ic_en_fa));

                    globalFunc.createListPopupWindow(getActivity(), questionText[finalI], 500, list).show();
                }
            });
            questionText[i].setLayoutParams(params);
            lytFlwQuestion.addView(questionText[i]);
        }

        // Position (1..3) of the correct option
        answer = gameFunc.RandomNumber(3, 1);

        // Slot 0 holds the zero-based index of the correct example, and each of the next two slots
        // takes a random index from RandomNumberBlock, which is passed the array filled so far.
        int[] optionIndexes = new int[3];
        optionIndexes[0] = example_numbers[step] - 1;
        optionIndexes[1] = gameFunc.RandomNumberBlock(9, 0, optionIndexes);
        optionIndexes[2] = gameFunc.RandomNumberBlock(9, 0, optionIndexes);

        // The correct meaning goes into the option named by answer, and the two other picks fill
        // the remaining options; for answer 2, option 1 gets optionIndexes[1] and option 3 gets
        // optionIndexes[2].
        if (answer == 1) {
            txtOption1.setText(examples.get(example_numbers[step] - 1).getFa());
            txtOption2.setText(examples.get(optionIndexes[1]).getFa());
            txtOption3.setText(examples.get(optionIndexes[2]).getFa());
        } else if (answer == 2) {
            txtOption1.setText(examples.get(optionIndexes[1]).getFa());
            txtOption2.setText(examples.get(example_numbers[step] - 1).getFa());
            txtOption3.setText(examples.get(optionIndexes[2]).getFa());
        } else {
            txtOption1.setText(examples.get(optionIndexes[2]).getFa());
            txtOption2.setText(examples.get(optionIndexes[1]).getFa());
            txtOption3.setText(examples.get(example_numbers[step] - 1).getFa());
        }

        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Correctness is decided by comparing the option's text with the correct meaning
                // rather than by answer, so any option whose text equals that meaning counts as
                // correct.
                if (txtOption1.getText().toString().
                        equals(examples.get(example_numbers[step] - 1).getFa())) {
                    trueAnswer();
                } else {
                    // The option number tells wrongOption which button to recolor.
                    wrongOption(1);
                }
            }
        });

        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (txtOption2.getText().toString().
                        equals(examples.get(example_numbers[step] - 1).getFa())) {
                    trueAnswer();
                } else {
                    wrongOption(2);
                }
            }
        });

        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (txtOption3.getText().toString().
                        equals(examples.get(example_numbers[step] - 1).getFa())) {
                    trueAnswer();
                } else {
                    wrongOption(3);
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last step the game ends, with a placement result or a win depending on
                // the mode; otherwise it navigates to the screen for the next step's game type
                // with myBundle as its arguments.
                if (step == game_types.length - 1) {
                    if (placement) {
                        gameFunc.setTalkingPlacementFinish(getActivity(), navController, R.id.navEnToFaFullTalkingFragment, level_number, talking_title, talking_category);
                    } else {
                        gameFunc.setTalkingWin(getActivity(), navController, R.id.navEnToFaFullTalkingFragment, level_number, talking_title, talking_category);
                    }
                } else {
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navEnToFaFullTalkingFragment);
                }
            }
        });

        // The back button opens a dialog from GameFunc; the fragment itself does nothing more
        // here.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navEnToFaFullTalkingFragment,
                        talking_title, talking_category);
            }
        });

        return view;
    }

    /**
     * Marks a wrong pick. In placement mode it reveals the answer card in red and lets play
     * continue; otherwise it hands over to the wrong-answer dialog.
     */
    private void wrongOption(int i) {
        globalFunc.playGameSound(requireContext(), "button_click_4");
        switch (i) {
            // The chosen option gets a flat fill, with both gradient colors the same, in place of
            // its question gradient.
            case 1:
                globalFunc.FillCustomGradient(rplOpinion1,
                        getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 2:
                globalFunc.FillCustomGradient(rplOpinion2,
                        getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 3:
                globalFunc.FillCustomGradient(rplOpinion3,
                        getResources().getColor(R.color.help_button_gradient_1),
                        getResources().getColor(R.color.help_button_gradient_1));
                break;
        }
        if (placement) {
            lytMainQuestion.setVisibility(View.GONE);
            crdQuestion.setVisibility(View.GONE);
            // The question card is hidden here as well as set to GONE just above; the answer card
            // takes its place.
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
            // If automatic advance is enabled, the next button is clicked 1.5 seconds after the
            // answer is shown, on the thread that created the Handler.
            if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnNext.performClick();
                    }
                }, 1500);
            }
        } else {
            // Outside placement a wrong answer does not reveal the answer card; the coin text view
            // is passed so the dialog can update it.
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navEnToFaFullTalkingFragment,
                    level_number, talking_title, talking_category, txtCoin);
        }
    }

    /**
     * Shows the correct sentence and its meaning with a check icon in place of the question. In
     * placement mode each correct answer raises the level carried to the next step.
     */
    private void trueAnswer() {
        globalFunc.playGameSound(requireContext(), "button_click_3");
        if (placement) {
            // The pre-increment stores the raised value in both level_number and myBundle, so
            // after two correct placement answers starting at level 3 the next step receives 5.
            myBundle.putInt("level_number", ++level_number);
        }
        imgOk.setImageResource(R.drawable.ic_check_circle);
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

        // Same automatic advance as in wrongOption: after 1.5 seconds btnNext runs its usual
        // last-step or next-game logic.
        if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnNext.performClick();
                }
            }, 1500);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // exitGame is set only in onPause, so the first resume shows nothing, while returning
        // after the fragment was paused shows the wrong-answer dialog.
        if (exitGame) {
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navEnToFaFullTalkingFragment,
                    level_number, talking_title, talking_category, txtCoin);
        }

        // Any exception from logging the screen view is caught and ignored, so an analytics
        // failure does not interrupt the game.
        try {
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,
                    "مکالمه - معنی جمله انگلیسی به فارسی (1)");
            analyticsBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,
                    "مکالمه - معنی جمله انگلیسی به فارسی (1)");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, analyticsBundle);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the fragment was paused, so the next onResume treats the return as leaving
        // the game.
        exitGame = true;
    }
}
