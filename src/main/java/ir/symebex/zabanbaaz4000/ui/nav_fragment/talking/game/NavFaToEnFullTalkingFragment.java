/*
 * Runs one step of a multi-step talking game in which a Persian sentence is shown and the player
 * picks its English version from three options. onCreate reads the step's data from the arguments
 * and prepares a bundle for the following step. onCreateView fills the prompt and options and
 * wires the buttons; trueAnswer and wrongOption react to a pick. The next button either hands off
 * to the following game type or ends the run through GameFunc. The step index, level number and
 * prepared bundle are shared state that these handlers read and update.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.os.Bundle;
import android.os.Handler;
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

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class NavFaToEnFullTalkingFragment extends Fragment {
    /**
     * Read from the arguments for this step only; the bundle built for the following step always
     * carries 0 here.
     */
    int coin_decrease = 0;
    /**
     * Set by onPause; once true, each later onResume treats this step as failed and opens the
     * wrong-answer dialog.
     */
    boolean exitGame;
    boolean placement = false;
    /**
     * Level shown on screen; in placement mode each correct answer raises it by one, and the new
     * value is forwarded to the following step.
     */
    int level_number;
    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    long talking_category;
    long talking_title;
    /**
     * Zero-based position of this screen within game_types and example_numbers.
     */
    int step;
    /**
     * Slot chosen for the correct sentence: 1 and 2 name those slots, and any other value puts it
     * in slot 3. Clicks do not read it.
     */
    int answer = 0;
    /**
     * One-based example number for each step, so every lookup subtracts 1 before indexing
     * examples.
     */
    int[] example_numbers;
    /**
     * Game type for each step; its length is the total number of steps, and the entry after step
     * picks the next screen.
     */
    int[] game_types;

    AnimationFunc animationFunc;
    GameFunc gameFunc;
    GlobalFunc globalFunc;

    NavController navController;
    /**
     * Arguments handed to the following step, filled in onCreate and updated again by trueAnswer
     * during placement.
     */
    Bundle myBundle = new Bundle();

    TextView txtDiamond, txtCoin, txtQuestion, txtOption1, txtOption2, txtOption3, txtEn, txtMean, txtNumber;
    LinearLayout lytMainQuestion, lytAnswer;
    ImageView imgOk;
    MaterialRippleLayout rplOpinion1, rplOpinion2, rplOpinion3;
    CardView crdQuestion, crdAnswer, crdMain, crdOption1, crdOption2, crdOption3;
    FancyButton btnNext;

    public NavFaToEnFullTalkingFragment() {
        // Required empty public constructor
    }

    public static NavFaToEnFullTalkingFragment newInstance(String param1, String param2) {
        NavFaToEnFullTalkingFragment fragment = new NavFaToEnFullTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nothing is read and myBundle stays empty, yet onCreateView needs
        // game_types, example_numbers and examples, so callers must supply them.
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
            // The forwarded bundle copies this step's data but resets coin_decrease to 0 and
            // advances step by one, so step 2 here arrives as step 3 on the next screen.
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
        View view = inflater.inflate(R.layout.fragment_nav_fa_to_en_full_talking, container, false);
        // animationFunc is only assigned when this preference is on, which is why each later
        // animation call sits behind the same preference check.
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
        txtQuestion = view.findViewById(R.id.txtQuestion);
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

        txtDiamond.setText(Globals.user.diamond + "");
        globalFunc.coinAnimation((int) Globals.user.coin + coin_decrease, (int) Globals.user.coin + coin_decrease - coin_decrease, txtCoin);
        // Placement runs show a fixed placement label instead of the level number.
        if (placement) {
            txtLevel.setText("تعیین سطح");
        } else {
            txtLevel.setText("مرحله " + level_number);
        }
        // Shows the one-based position and the step count; step 0 with five game types gives the
        // numbers 1 and 5.
        txtNumber.setText((step + 1) + " از " + game_types.length);
        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));

        // Either branch leaves all option and question cards on screen; the non-animated branch
        // does it by setting their visibility directly.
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

        // The Persian text of this step's example is the prompt; with example_numbers[step] = 4 it
        // reads examples.get(3).
        txtQuestion.setText(examples.get(example_numbers[step] - 1).getFa());

        // Decides which of the three slots receives the correct English sentence; the other two
        // get distractors.
        answer = gameFunc.RandomNumber(3, 1);
        // Pick two wrong options, blocking indices already in the array (unfilled slots are 0)
        int[] except = new int[3];
        except[0] = example_numbers[step] - 1;
        except[1] = gameFunc.RandomNumberBlock(9, 0, except);
        except[2] = gameFunc.RandomNumberBlock(9, 0, except);

        // With answer 2, slot 2 gets the correct sentence while slots 1 and 3 get except[1] and
        // except[2]; in the last branch the distractors take slots 1 and 2 in reverse order.
        if (answer == 1) {
            txtOption1.setText(examples.get(example_numbers[step] - 1).getEn());
            txtOption2.setText(examples.get(except[1]).getEn());
            txtOption3.setText(examples.get(except[2]).getEn());
        } else if (answer == 2) {
            txtOption1.setText(examples.get(except[1]).getEn());
            txtOption2.setText(examples.get(example_numbers[step] - 1).getEn());
            txtOption3.setText(examples.get(except[2]).getEn());
        } else {
            txtOption1.setText(examples.get(except[2]).getEn());
            txtOption2.setText(examples.get(except[1]).getEn());
            txtOption3.setText(examples.get(example_numbers[step] - 1).getEn());
        }

        // Each option judges correctness by comparing its displayed English text with the correct
        // sentence rather than by answer, so a distractor whose text matched exactly would also
        // count as correct.
        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption1.getText().toString().equals(examples.get(example_numbers[step] - 1).getEn())) {
                    trueAnswer();
                } else {
                    wrongOption(1);
                }
            }
        });

        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption2.getText().toString().equals(examples.get(example_numbers[step] - 1).getEn())) {
                    trueAnswer();
                } else {
                    wrongOption(2);
                }
            }
        });

        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (txtOption3.getText().toString().equals(examples.get(example_numbers[step] - 1).getEn())) {
                    trueAnswer();
                } else {
                    wrongOption(3);
                }
            }
        });

        // On the last step the run ends with either the placement finish or the level win,
        // depending on placement; otherwise play moves to the following game type.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step == game_types.length - 1) {
                    if (placement) {
                        gameFunc.setTalkingPlacementFinish(getActivity(), navController, R.id.navFaToEnFullTalkingFragment, level_number, talking_title, talking_category);
                    } else {
                        gameFunc.setTalkingWin(getActivity(), navController, R.id.navFaToEnFullTalkingFragment, level_number, talking_title, talking_category);
                    }
                } else {
                    // Passes myBundle, already advanced to step + 1, together with the game type
                    // of the following step.
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navFaToEnFullTalkingFragment);
                }
            }
        });

        // Leaving goes through GameFunc's back dialog instead of navigating away directly.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navFaToEnFullTalkingFragment, talking_title, talking_category);
            }
        });
        return view;
    }

    /**
     * Handles a pick whose text does not match the correct sentence; i is the slot number, 1 to 3,
     * of the tapped option.
     */
    private void wrongOption(int i) {
        globalFunc.playGameSound(requireContext(), "button_click_4");
        // Only the tapped option is recolored, with both gradient stops set to the same color so
        // it gets a flat fill.
        switch (i) {
            case 1:
                globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 2:
                globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
            case 3:
                globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_1));
                break;
        }
        // In placement mode a wrong pick does not stop the run: the correct sentence is revealed
        // on a red card with a remove icon and the player can go on. Outside placement, GameFunc's
        // wrong-answer dialog takes over instead.
        if (placement) {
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
            // When automatic advance is enabled, next is tapped on the player's behalf after 1500
            // ms, running the same end-or-advance logic as a manual tap.
            if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnNext.performClick();
                    }
                }, 1500);
            }
        } else {
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navFaToEnFullTalkingFragment, level_number, talking_title, talking_category, txtCoin);
        }
    }

    /**
     * Handles a pick whose text matches the correct sentence by revealing it with a check icon and
     * its Persian meaning, then optionally advancing automatically.
     */
    private void trueAnswer() {
        globalFunc.playGameSound(requireContext(), "button_click_3");
        if (placement) {
            // Pre-increment so the field and the forwarded bundle both hold the raised level;
            // level 3 becomes 4 for the following step.
            myBundle.putInt("level_number", ++level_number);
        }
        imgOk.setImageResource(R.drawable.ic_check_circle);
        // The question area is hidden before the answer card is shown, so only the revealed
        // sentence remains on screen.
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
        if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
            // After 1.5 seconds this taps next for the player, so the step ends or advances
            // exactly as with a manual tap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnNext.performClick();
                }
            }, 1500);
        }
    }

    /**
     * On the first display exitGame is still false, so the wrong-answer dialog only appears when
     * the screen returns after an onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (exitGame) {
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navFaToEnFullTalkingFragment, level_number, talking_title, talking_category, txtCoin);
        }
        // Any exception thrown while logging the screen view is swallowed so the game screen keeps
        // working.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "مکالمه - معنی جمله فارسی به انگلیسی (5)");
            bundle.putString("screen_class", "مکالمه - معنی جمله فارسی به انگلیسی (5)");
            Globals.mFirebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception ignored) {
        }
    }

    /**
     * Marks that the player left the screen, so returning to it counts as a wrong answer in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        exitGame = true;
    }
}
