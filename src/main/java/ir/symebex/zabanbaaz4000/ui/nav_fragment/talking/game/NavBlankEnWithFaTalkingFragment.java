/*
 * Runs one step of a talking game: it shows the Persian sentence of the chosen example, lays out
 * its English sentence word by word with some words blanked out, and offers four word buttons to
 * fill the blanks. onCreate copies the game arguments into myBundle for the next step, and
 * onCreateView builds the sentence, the buttons and the help, next and back handlers from those
 * fields. The fragment's own onClick checks each button press against the blanks in order,
 * counting progress in clickItemCounter, and shows the answer card when all blanks are filled. The
 * next button then goes to the following game type, or to the win or placement-finish flow on the
 * last step. onPause and onResume share exitGame so that coming back to a paused game counts as a
 * loss.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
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
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the click listener only for the candidate word buttons, which is why its onClick
 * can cast every view it receives to FancyButton.
 */
public class NavBlankEnWithFaTalkingFragment extends Fragment implements View.OnClickListener {

    //========================Objects================================================================
    NavController navController;
    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    FlowLayout lytFlwQuestion,lytFlwItems;
    FancyButton btnNext;
    MaterialRippleLayout rplShowAnswer;
    ContentLoadingProgressBar prgShowAnswer;
    /**
     * Arguments for the next game step: a copy of this step's arguments with step advanced by one
     * and coin_decrease reset to 0, filled once in onCreate and handed to TalkingNextGame.
     */
    Bundle myBundle;
    ImageView imgOk;
    LinearLayout lytAnswer,lytMainQuestion;
    RelativeLayout lytHelp;
    //====================Variables==================================================================
    TextView txtDiamond,txtCoin,txtNumber,txtEn,txtMean,txtQuestion,txtShowAnswer;
    CardView crdAnswer,crdMain,crdQuestion,crdShowAnswer;
    //====================Values=====================================================================
    int level_number,step,coin_decrease=0;
    long talking_title,talking_category;
    /**
     * exitGame is set by onPause and read by onResume, so it is false only until the fragment is
     * first paused.
     */
    boolean placement=false,exitGame;
    ArrayList<TalkingExample> examples=new ArrayList<>();
    ArrayList<TalkingWord> words=new ArrayList<>();
    int [] example_numbers,game_types;
    String [] splitEn;
    /**
     * Candidate words for the buttons: the real blank words plus random distractors, shuffled so
     * their order gives nothing away.
     */
    ArrayList<String> blanksItems=new ArrayList();
    /**
     * One TextView per space-separated English word, indexed like splitEn, so a 1-based blank
     * position p maps to questionText[p - 1].
     */
    TextView [] questionText;
    /**
     * blankNumbers encodes the blank positions and is only read through globalFunc helpers;
     * clickItemCounter is how many blanks have been filled, and it also indexes the next blank to
     * fill.
     */
    int blankNumbers,clickItemCounter=0;

    public NavBlankEnWithFaTalkingFragment()
    {
        // Required empty public constructor
    }
    public static NavBlankEnWithFaTalkingFragment newInstance(String param1, String param2) {
        NavBlankEnWithFaTalkingFragment fragment = new NavBlankEnWithFaTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myBundle=new Bundle();
        // onCreateView needs these arguments: without them example_numbers and game_types stay
        // null and building the view fails.
        if (getArguments() != null)
        {
            coin_decrease=getArguments().getInt("coin_decrease",0);
            level_number=getArguments().getInt("level_number",0);
            examples=(ArrayList<TalkingExample>) getArguments().getSerializable("examples");
            words=(ArrayList<TalkingWord>) getArguments().getSerializable("words");
            talking_category=getArguments().getLong("talking_category",0);
            talking_title=getArguments().getLong("talking_title",0);
            step=getArguments().getInt("step",0);
            placement=getArguments().getBoolean("placement",false);
            example_numbers=getArguments().getIntArray("example_numbers");
            game_types=getArguments().getIntArray("game_types");
            game_types=getArguments().getIntArray("game_types");
            // The next screen starts with no pending coin deduction, while step + 1 moves it to
            // the following entry of game_types; level_number may be replaced later when a
            // placement answer is correct.
            myBundle.putInt("coin_decrease",0);
            myBundle.putInt("level_number",level_number);
            myBundle.putParcelableArrayList("examples", (ArrayList<? extends Parcelable>) examples);
            myBundle.putParcelableArrayList("words", (ArrayList<? extends Parcelable>) words);
            myBundle.putLong("talking_category", talking_category);
            myBundle.putLong("talking_title", talking_title);
            myBundle.putInt("step", step+1);
            myBundle.putBoolean("placement", placement);
            myBundle.putIntArray("example_numbers",example_numbers);
            myBundle.putIntArray("game_types",game_types);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_nav_blank_en_with_fa_talking, container, false);
        // animationFunc is only fetched when animations are enabled, so every later use of it sits
        // behind the same preference check.
        if (Globals.settingsPreference.getBoolean("talking level games animation",true))
        animationFunc=AnimationFunc.getInstance();
        globalFunc=GlobalFunc.getInstance();
        gameFunc=GameFunc.getInstance();
        navController= NavHostFragment.findNavController(this);

        imgOk=view.findViewById(R.id.imgOk);
        lytAnswer=view.findViewById(R.id.lytAnswer);
        lytMainQuestion=view.findViewById(R.id.lytMainQuestion);
        lytHelp=view.findViewById(R.id.lytHelp);

        txtDiamond=view.findViewById(R.id.txtDiamond);
        txtCoin=view.findViewById(R.id.txtCoin);
        TextView txtLevel=view.findViewById(R.id.txtLevel);
        txtNumber=view.findViewById(R.id.txtNumber);
        txtEn=view.findViewById(R.id.txtEn);
        txtMean=view.findViewById(R.id.txtMean);
        txtQuestion=view.findViewById(R.id.txtQuestion);
        txtShowAnswer=view.findViewById(R.id.txtShowAnswer);

        crdAnswer=view.findViewById(R.id.crdAnswer);
        crdMain=view.findViewById(R.id.crdMain);
        crdQuestion=view.findViewById(R.id.crdQuestion);
        crdShowAnswer=view.findViewById(R.id.crdShowAnswer);
        CardView crdLevel=view.findViewById(R.id.crdLevel);
        CardView crdNumber=view.findViewById(R.id.crdNumber);

        ImageButton btnBack=view.findViewById(R.id.btnBack);
        btnNext=view.findViewById(R.id.btnNext);
        rplShowAnswer=view.findViewById(R.id.rplShowAnswer);
        prgShowAnswer=view.findViewById(R.id.prgShowAnswer);
        lytFlwItems=view.findViewById(R.id.lytFlwItems);
        lytFlwQuestion=view.findViewById(R.id.lytFlwQuestion);
        //==========================================================================================
        txtDiamond.setText("" + Globals.user.diamond);
        // The second argument simplifies to the current coin count, so the counter animates down
        // from coin + coin_decrease to coin; for example coin 100 and coin_decrease 20 animate
        // from 120 to 100.
        globalFunc.coinAnimation((int) Globals.user.coin+coin_decrease, (int) (Globals.user.coin+coin_decrease-coin_decrease), txtCoin);

        if (placement)
            txtLevel.setText("تعیین سطح");
        else
            txtLevel.setText("مرحله "+level_number);
        // Shows a one-based position out of the step count, for example step 2 with five game
        // types reads "3 از 5".
        txtNumber.setText((step + 1) + " از " + game_types.length);
        txtShowAnswer.setText("-"+Globals.settingsPreference.getInt("help_talking_game_multi_answer_coin",0));
        // example_numbers holds 1-based indexes into examples, hence the - 1 used everywhere an
        // example is looked up.
        txtQuestion.setText(examples.get(example_numbers[step] - 1).getFa());
        globalFunc.FillCustomGradient(rplShowAnswer,getResources().getColor(R.color.help_button_gradient_1),getResources().getColor(R.color.help_button_gradient_2));
        if (Globals.settingsPreference.getBoolean("talking level games animation",true))
        {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, 0, 500, 0));
            crdNumber.startAnimation(animationFunc.fadeInAnimation(700, 500));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 500));
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            // The help bar is hidden in placement mode, so the paid answer hint can only be used
            // in normal levels.
            if (!placement)
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 700, new AccelerateDecelerateInterpolator()));
            else
                lytHelp.setVisibility(View.GONE);
        }
        else
        {
            crdNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
            crdMain.setVisibility(View.VISIBLE);
            crdQuestion.setVisibility(View.VISIBLE);
            if (!placement)
                lytHelp.setVisibility(View.VISIBLE);
            else
                lytHelp.setVisibility(View.GONE);
        }
        // The sentence is lowercased before splitting so its words compare equal to the lowercased
        // distractor words and to the button texts checked in onClick.
        String en=examples.get(example_numbers[step] - 1).getEn().toLowerCase();
        blankNumbers=examples.get(example_numbers[step] - 1).getBlanks();
        splitEn=en.split(" ");
        FlowLayout.LayoutParams param=new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        FlowLayout.LayoutParams paramItem=new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        final float scale = getResources().getDisplayMetrics().density;
        questionText=new TextView[splitEn.length];
        for (int i=0;i<splitEn.length;i++)
        {
            questionText[i]=new TextView(getActivity());
            questionText[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            questionText[i].setPadding(10,5,10,5);
            questionText[i].setGravity(Gravity.CENTER);
            questionText[i].setTypeface(Globals.fontVazirBold);
            // Positions are 1-based, so word i is blank when i + 1 is one of the blank positions;
            // blanked words get no click handler.
            if (globalFunc.IsNumberInDigits(blankNumbers,i+1))
            {
                questionText[i].setText(".....");
                questionText[i].setTextColor(getResources().getColor(R.color.red_500));
            }
            else
            {
                questionText[i].setText(splitEn[i]);
                questionText[i].setTextColor(getResources().getColor(R.color.grey_1000));
                final int finalI=i;
                // Tapping a visible word opens a popup with the word and its Persian meaning,
                // looked up in words by text, example number and 1-based position.
                questionText[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        List <ListPopupItem> items=new ArrayList<>();
                        items.add(new ListPopupItem(splitEn[finalI],R.drawable.ic_chevron_left));
                        items.add(new ListPopupItem(gameFunc.searchInWordsList(words,splitEn[finalI], example_numbers[step],finalI+1),R.drawable.ic_en_fa));
                        globalFunc.createListPopupWindow(getActivity(),questionText[finalI],500,items).show();
                    }
                });
            }
            questionText[i].setLayoutParams(param);
            lytFlwQuestion.addView(questionText[i]);
        }

        // Each blank position p contributes splitEn[p - 1], so the buttons always contain every
        // word that belongs in a blank.
        for (Integer item:globalFunc.getNumberDigits(blankNumbers))
            blanksItems.add(splitEn[item-1]);
        // Pads the list with distractors up to four items; with two blanks, i runs from 2 to 3 and
        // adds two random words.
        for (int i=globalFunc.getNumberDigits(blankNumbers).size();i<4;i++)
        {
            int index=new Random().nextInt(words.size());
            String item=words.get(index).getEn().toLowerCase().trim();
            // Redraws until the word is not already a candidate, so no two buttons show the same
            // text and a distractor never duplicates a blank word.
            while (blanksItems.contains(item))
            {
                index=new Random().nextInt(words.size());
                item=words.get(index).getEn().toLowerCase().trim();
            }
            blanksItems.add(item);
        }
        Collections.shuffle(blanksItems);
        FancyButton [] btnItem=new FancyButton[4];
        paramItem.setMargins(20,0,20,10);
        // Converts 10dp and 5dp to pixels with rounding; at density 2.0, pad10 is (int)(20 + 0.5)
        // = 20.
        int pad10=(int) ((10 * scale) + 0.5f);
        int pad5=(int) ((5 * scale) + 0.5f);
        for (int i=0;i<blanksItems.size();i++)
        {
            btnItem[i]=new FancyButton(getActivity());
            btnItem[i].setTextSize(17);
            btnItem[i].setGravity(Gravity.CENTER);
            btnItem[i].setCustomTextFont(R.font.samim_bold);
            btnItem[i].setPadding(pad10,pad5,pad10,pad5);
            btnItem[i].setText(blanksItems.get(i));
            btnItem[i].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnItem[i].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnItem[i].setRadius(15);
            btnItem[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnItem[i].setLayoutParams(paramItem);
            btnItem[i].setOnClickListener(this);
            lytFlwItems.addView(btnItem[i]);
        }

        //==========================================================================================
        rplShowAnswer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Swaps the help button for the progress bar while the request runs; every
                // response and final failure path swaps them back.
                prgShowAnswer.setVisibility(View.VISIBLE);
                rplShowAnswer.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getHelpTalkingShowAnswerMulti(Globals.user.user_id,"game_4000");
                call.enqueue(new Callback<Result>() {
                    // Each help request gets its own retry counter because a new Callback is
                    // created per click.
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
                        // Success highlights the button for the next unfilled blank, the one at
                        // clickItemCounter, in green; it does not fill the blank itself.
                        if (!response.body().isError()) {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            rplShowAnswer.setEnabled(true);
                            LinkedList<Integer> items=globalFunc.getNumberDigits(blankNumbers);
                            String item=splitEn[items.get(clickItemCounter)-1];
                            // The loop below overrides this index with the first still-visible
                            // button showing the word, so a repeated word already used for an
                            // earlier blank is skipped.
                            int position=gameFunc.getIndexByText(blanksItems,item);
                            for (int i=0;i<btnItem.length;i++)
                                if (blanksItems.get(i).equals(item) && btnItem[i].getVisibility()==View.VISIBLE)
                                {
                                    position=i;
                                    break;
                                }
                            btnItem[position].setBackgroundColor(getResources().getColor(R.color.light_green_500));
                            // The response message carries the help cost as a decimal integer; the
                            // counter animates from the old coin count to the reduced one before
                            // the stored count is lowered.
                            globalFunc.coinAnimation((int) Globals.user.coin,
                                    (int) (Globals.user.coin - Integer.parseInt(response.body().getMessage())),
                                    txtCoin);
                            Globals.user.coin = Globals.user.coin - Integer.parseInt(response.body().getMessage());
                        } else {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // retryCount is checked before it is incremented, so failures at counts 0,
                        // 1 and 2 retry and the request is tried at most four times before the
                        // warning toast.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can only be enqueued once, so each retry clones it and
                        // reuses this same callback and its counter.
                        call.clone().enqueue(this);
                    }
                });
            }
        });
        //==========================================================================================
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last step the game ends through the placement-finish or win flow;
                // otherwise myBundle is passed on and the next fragment is chosen by
                // game_types[step + 1].
                if (step == game_types.length - 1)
                {
                    if (placement)
                        gameFunc.setTalkingPlacementFinish(getActivity(),navController,R.id.navBlankEnWithFaTalkingFragment, level_number,talking_title,talking_category);
                    else
                        gameFunc.setTalkingWin(getActivity(),navController,R.id.navBlankEnWithFaTalkingFragment, level_number,talking_title,talking_category);
                }
                else
                    gameFunc.TalkingNextGame(navController,myBundle,game_types[step + 1],R.id.navBlankEnWithFaTalkingFragment);
            }
        });
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navBlankEnWithFaTalkingFragment, talking_title, talking_category);
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        // Blanks must be filled in the order getNumberDigits returns them, so choosing the right
        // word for a later blank still counts as a wrong answer.
        FancyButton btnItem=(FancyButton)view;
        LinkedList<Integer> items=globalFunc.getNumberDigits(blankNumbers);
        if (btnItem.getText().toString().equals(splitEn[items.get(clickItemCounter)-1])) {
            // The used button is made INVISIBLE rather than GONE, so the other buttons keep their
            // places in the flow layout.
            btnItem.setVisibility(View.INVISIBLE);
            questionText[items.get(clickItemCounter) - 1].setText(btnItem.getText().toString());
            questionText[items.get(clickItemCounter) - 1].setTextColor(getResources().getColor(R.color.green_500));
            clickItemCounter++;
            // All blanks filled: the question area is swapped for the answer card with the full
            // English and Persian sentences.
            if (clickItemCounter==items.size()) {
                globalFunc.playGameSound(requireContext(), "button_click_3");
                // In placement mode each correct answer raises the level passed to the next step,
                // so the final level counts the correct answers.
                if (placement){
                    level_number += 1;
                    myBundle.putInt("level_number",level_number);
                }
                lytHelp.setVisibility(View.GONE);
                lytMainQuestion.setVisibility(View.GONE);
                crdQuestion.setVisibility(View.GONE);
                globalFunc.hideFast(crdQuestion);
                lytAnswer.setVisibility(View.VISIBLE);
                txtEn.setText(examples.get(example_numbers[step] - 1).getEn());
                txtMean.setText(examples.get(example_numbers[step] - 1).getFa());
                if (Globals.settingsPreference.getBoolean("talking level games animation",true))
                {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                }
                else
                {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                }
                if (Globals.settingsPreference.getBoolean("automatic next in talking games",false))
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnNext.performClick();
                    }
                }, 1500);
            }
        }
        else {
            // A wrong pick in placement mode does not end the game: it shows the answer card in
            // red with a remove icon and lets the player continue, while in a normal level the
            // wrong-answer dialog takes over.
            if (placement)
            {

                globalFunc.playGameSound(requireContext(),"button_click_4");
                lytHelp.setVisibility(View.GONE);
                lytMainQuestion.setVisibility(View.GONE);
                crdQuestion.setVisibility(View.GONE);
                globalFunc.hideFast(crdQuestion);
                lytAnswer.setVisibility(View.VISIBLE);
                txtEn.setText(examples.get(example_numbers[step] - 1).getEn());
                txtMean.setText(examples.get(example_numbers[step] - 1).getFa());
                crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.red_200));
                imgOk.setImageResource(R.drawable.ic_remove_circle);
                if (Globals.settingsPreference.getBoolean("talking level games animation",true))
                {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                }
                else
                {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                }
                if (Globals.settingsPreference.getBoolean("automatic next in talking games",false))
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnNext.performClick();
                    }
                }, 1500);
            }
            else
                gameFunc.TalkingWrongDialog(getActivity(),navController,R.id.navBlankEnWithFaTalkingFragment,level_number,talking_title,talking_category, txtCoin);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning after onPause counts as leaving the game, so a resumed screen shows the
        // wrong-answer dialog; the first resume after creation does not, because exitGame is still
        // false.
        if (exitGame)
            gameFunc.TalkingWrongDialog(getActivity(),navController,R.id.navBlankEnWithFaTalkingFragment,level_number,talking_title,talking_category, txtCoin);
        // Logs a screen_view event to Firebase Analytics; any exception from logging is swallowed
        // so it cannot affect the game.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "مکالمه - جای خالی با معنی فارسی (7)");
            bundle.putString("screen_class", "مکالمه - جای خالی با معنی فارسی (7)");
            Globals.mFirebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {}
    }
    @Override
    public void onPause() {
        super.onPause();
        // Marks that the game was interrupted so the next onResume treats the step as lost.
        exitGame=true;
    }
}
