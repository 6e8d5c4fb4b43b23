/*
 * Runs one step of a listen-and-type exercise. An example sentence is played, either from its
 * voice URL through a MediaPlayer or through text-to-speech when the URL is empty, and it is shown
 * with some words replaced by dots. The player types the hidden words one at a time. onCreate
 * unpacks the game arguments and builds the bundle for the next step, and onCreateView builds the
 * question, wires every listener and starts loading the sound. Each correct word fills the next
 * blank in order; after the last blank, or after a wrong word in placement mode, the answer panel
 * appears and btnNext opens the next game type or the finish flow.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.content.Context;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in package-private fields shared by the anonymous listeners created in onCreateView;
 * they read step, blankNumbers, splitEn and clickItemCounter when clicked, not when created.
 */
public class NavDicTypeVoiceTalkingFragment extends Fragment {

    /**
     * Set by a long press on the voice button so that the click following the same press does not
     * reset the playback speed to 1; cleared right after playback starts in the long-press
     * handler, or otherwise by that trailing click.
     */
    private boolean longMode;

    CardView crdAnswer, crdMain,
            crdQuestion, crdPlay, crdShowAnswer;
    RelativeLayout lytHelp;
    ImageView imgOk;
    LinearLayout lytMainQuestion, lytAnswer;
    AppCompatEditText edtText;

    FancyButton btnNext;

    TextView txtDiamond, txtCoin, txtEn, txtMean, txtNumber;
    TextView txtShowAnswer;
    FlowLayout lytFlwItems, lytFlwQuestion;
    /**
     * Zero-based index of this game within game_types; read from arguments and handed on as step +
     * 1 in myBundle.
     */
    int step;
    long talking_category, talking_title;
    GameFunc gameFunc;
    GlobalFunc globalFunc;
    NavController navController;
    TextView[] questionText;
    /**
     * In placement mode a wrong word shows the answer panel instead of the wrong dialog, each
     * fully solved sentence raises level_number, the help panel is hidden and the last step runs
     * the placement-finish flow.
     */
    boolean placement = false;
    int level_number;
    /**
     * Coins deducted just before this screen opened; used only to animate the coin counter down to
     * the current total, and reset to 0 for the next step.
     */
    int coin_decrease = 0;
    /**
     * Created only when the animation preference is on; every use below sits behind the same
     * preference check, so the two must stay in step.
     */
    AnimationFunc animationFunc;

    /**
     * One entry per game in the sequence; its length is the total number of steps and
     * game_types[step + 1] picks the next screen.
     */
    int[] game_types;
    /**
     * 1-based indexes into examples, one per step; for example {3, 1} at step 0 selects
     * examples.get(2).
     */
    int[] example_numbers;
    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    /**
     * Words of the current sentence split on single spaces; blank positions are 1-based indexes
     * into this array.
     */
    String[] splitEn;
    ContentLoadingProgressBar prgShowAnswer;
    MaterialRippleLayout rplVoice, rplShowAnswer;
    ProgressBar prgLoadingVoice;
    /**
     * Count of blanks answered correctly; it indexes the list from getNumberDigits(blankNumbers),
     * so blanks are filled strictly in that list's order, and the help call fills the word at this
     * same position.
     */
    int clickItemCounter = 0;
    /**
     * Encodes the blanked word positions of the current sentence; read only through
     * IsNumberInDigits and getNumberDigits.
     */
    int blankNumbers;
    /**
     * True once the MediaPlayer has finished preparing; playback requests call start() directly
     * only when this is set.
     */
    boolean loadSound = false;
    /**
     * Set when initializeSound begins preparing, so the tap handlers skip calling setDataSource
     * and prepareAsync again on the same player.
     */
    boolean preparingSound = false;
    /**
     * Single player for the whole screen, prepared with the sentence's voice URL and released in
     * onDestroy.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Arguments for the next step, built in onCreate; in placement mode its level_number is
     * updated after each solved sentence before btnNext passes it on.
     */
    Bundle myBundle = new Bundle();
    /**
     * Set in onPause and checked in onResume, so coming back to this screen after it was paused
     * shows the wrong-answer dialog.
     */
    boolean exitGame;

    public NavDicTypeVoiceTalkingFragment() {
        // Required empty public constructor
    }


    /**
     * Creates the fragment with an empty argument bundle, so getArguments() is non-null but every
     * lookup in onCreate returns its default or null.
     */
    public static NavDicTypeVoiceTalkingFragment newInstance(String param1, String param2) {
        NavDicTypeVoiceTalkingFragment fragment = new NavDicTypeVoiceTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything comes from the arguments; without them the lists stay empty and the arrays
        // stay null.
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

            // The next step's bundle carries the same examples, words and sequence arrays, with
            // step advanced by one and coin_decrease set to 0 so the next screen starts its coin
            // animation with no deduction.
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
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View mainView = inflater.inflate(R.layout.fragment_nav_dic_type_voice_talking,
                container, false);

        //region init
        if (Globals.settingsPreference.getBoolean("talking level games animation", true))
            animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        // The NavController is captured once here and shared by every navigation call in the
        // listeners.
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
        txtShowAnswer = mainView.findViewById(R.id.txtShowAnswer);

        crdAnswer = mainView.findViewById(R.id.crdAnswer);
        crdMain = mainView.findViewById(R.id.crdMain);
        crdQuestion = mainView.findViewById(R.id.crdQuestion);
        crdPlay = mainView.findViewById(R.id.crdPlay);
        crdShowAnswer = mainView.findViewById(R.id.crdShowAnswer);
        CardView crdLevel = mainView.findViewById(R.id.crdLevel);
        CardView crdNumber = mainView.findViewById(R.id.crdNumber);

        ImageButton btnBack = mainView.findViewById(R.id.btnBack);
        ImageButton btnSetting = mainView.findViewById(R.id.btnSetting);
        btnNext = mainView.findViewById(R.id.btnNext);
        FancyButton btnOk = mainView.findViewById(R.id.btnOk);

        edtText = mainView.findViewById(R.id.edtText);

        rplVoice = mainView.findViewById(R.id.rplVoice);
        rplShowAnswer = mainView.findViewById(R.id.rplShowAnswer);

        prgLoadingVoice = mainView.findViewById(R.id.prgLoadingVoice);
        prgShowAnswer = mainView.findViewById(R.id.prgShowAnswer);

        lytFlwItems = mainView.findViewById(R.id.lytFlwItems);
        lytFlwQuestion = mainView.findViewById(R.id.lytFlwQuestion);
        //endregion


        //region Initialize Texts
        txtDiamond.setText(Globals.user.diamond + "");
        // The added and subtracted coin_decrease terms cancel, so the counter animates from coin +
        // coin_decrease down to coin; for example coin 120 and coin_decrease 20 animate 140 to
        // 120.
        globalFunc.coinAnimation((int) (Globals.user.coin) + coin_decrease, (int) (Globals.user.coin + coin_decrease - coin_decrease), txtCoin);

        // The level label shows a fixed text in placement mode and the level number otherwise.
        if (placement)
            txtLevel.setText("تعیین سطح");
        else
            txtLevel.setText("مرحله " + level_number);
        // Progress reads as step + 1 out of the number of games, e.g. step 2 of 5 games shows 3
        // and 5 around the separator text.
        txtNumber.setText((step + 1) + " از " + game_types.length);
        // Shows the help price from settings as a negative number, defaulting to 0.
        txtShowAnswer.setText("-" + Globals.settingsPreference.getInt("help_talking_game_single_answer_coin", 0));
        globalFunc.FillCustomGradient(rplShowAnswer, getResources().getColor(R.color.help_button_gradient_1),
                getResources().getColor(R.color.help_button_gradient_2));
        // The voice button starts with the disabled gradient and is switched to the question
        // gradient in onPrepared, once the clip can play.
        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.disable_button_gradient_1),
                getResources().getColor(R.color.disable_button_gradient_2));
        prgLoadingVoice.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.grey_1), PorterDuff.Mode.SRC_IN);
        //endregion

        if (examples.get(example_numbers[step] - 1).getVoice().equals(""))
            globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
        else
            initializeSound(examples.get(example_numbers[step] - 1).getVoice());

        // With animation on, the cards are revealed by timed animations; otherwise they are made
        // visible directly. Both branches hide lytHelp in placement mode, where help is not
        // offered.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, 0, 500, 0));
            crdNumber.startAnimation(animationFunc.fadeInAnimation(700, 700));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 700));
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            if (placement == false)
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 700, new AccelerateDecelerateInterpolator()));
            else
                lytHelp.setVisibility(View.GONE);
        } else {
            crdNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
            crdMain.setVisibility(View.VISIBLE);
            crdQuestion.setVisibility(View.VISIBLE);
            if (placement == false)
                lytHelp.setVisibility(View.VISIBLE);
            else
                lytHelp.setVisibility(View.GONE);
        }

        // The sentence and its blank code are read once here; the listeners later use splitEn and
        // blankNumbers instead of the example.
        String en = examples.get(example_numbers[step] - 1).getEn();
        blankNumbers = examples.get(example_numbers[step] - 1).getBlanks();
        splitEn = en.split(" ");

        // One LayoutParams instance is shared by every word view.
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        questionText = new TextView[splitEn.length];
        // One TextView per word, in sentence order, so questionText[k] shows word k and the OK
        // handler can reveal it by the same index.
        for (int i = 0; i < splitEn.length; i++) {
            questionText[i] = new TextView(getActivity());
            questionText[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            questionText[i].setPadding(10, 5, 10, 5);
            questionText[i].setGravity(Gravity.CENTER);
            questionText[i].setTypeface(Globals.fontVazirBold);

            // Positions are passed 1-based, so i = 0 checks position 1. A blanked word shows five
            // dots in red; its real text survives only in splitEn.
            if (globalFunc.IsNumberInDigits(blankNumbers, i + 1)) {
                questionText[i].setText(".....");
                questionText[i].setTextColor(getResources().getColor(R.color.red_500));
            } else {
                questionText[i].setText(splitEn[i]);
                questionText[i].setTextColor(getResources().getColor(R.color.theme_text_Color));
            }

            questionText[i].setLayoutParams(params);
            lytFlwQuestion.addView(questionText[i]);
        }

        // Short tap: speaks sentences that have no clip; otherwise plays the prepared clip at
        // normal speed unless it is already playing.
        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (examples.get(example_numbers[step] - 1).getVoice().equals(""))
                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                else {
                    // A long press that returns false also lets the click from the same gesture
                    // arrive here, so this branch only clears longMode and keeps the slower speed
                    // the long press set.
                    if (!longMode) {
                        // setPlaybackParams exists only from API 23, so older devices always play
                        // at the default speed; the speed is changed only while nothing is
                        // playing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            if (!mediaPlayer.isPlaying())
                                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                        if (!mediaPlayer.isPlaying()) {
                            if (loadSound)
                                mediaPlayer.start();
                            else if (!preparingSound) {
                                // This branch prepares the clip only when it is neither loaded nor
                                // being prepared; onPrepared then starts it, recolors the button
                                // and hides the spinner.
                                prgLoadingVoice.setVisibility(View.VISIBLE);
                                try {
                                    mediaPlayer.setDataSource(examples.get(example_numbers[step] - 1).getVoice());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        loadSound = true;
                                        mediaPlayer.start();
                                        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
                                        prgLoadingVoice.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }
                    } else
                        longMode = false;
                }
            }
        });

        // Long press plays the clip at the "talking voice speed" setting (default 0.7); sentences
        // without a clip ignore it. Returning false lets the click listener run after release.
        rplVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    longMode = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(Globals.settingsPreference.getFloat("talking voice speed", 0.7f)));
                    if (!mediaPlayer.isPlaying()) {
                        if (loadSound) {
                            mediaPlayer.start();
                            // The flag is cleared here when the clip was already prepared and
                            // started. If preparation is still pending, the trailing click clears
                            // it, so later short taps are not skipped.
                            longMode = false;
                        } else if (!preparingSound) {
                            prgLoadingVoice.setVisibility(View.VISIBLE);
                            try {
                                mediaPlayer.setDataSource(examples.get(example_numbers[step] - 1).getVoice());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    loadSound = true;
                                    mediaPlayer.start();
                                    globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
                                    prgLoadingVoice.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }
                return false;
            }
        });

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only shows a warning snackbar and leaves all game state unchanged.
                if (edtText.getText().toString().trim().equals(""))
                    FancySnackBar.make(getActivity(), mainView, "لطفا متنی را در کادر مربوطه وارد نمایید!",
                            0, FancySnackBar.WARNING);
                else {
                    // The blank positions come back as a list of 1-based word indexes;
                    // clickItemCounter selects the blank expected now.
                    LinkedList<Integer> number = globalFunc.getNumberDigits(blankNumbers);
                    // The input is lowercased and trimmed, the stored word only lowercased; e.g.
                    // input " Tea " matches the word "tea".
                    if (edtText.getText().toString().toLowerCase().trim().equals(splitEn[number.get(clickItemCounter) - 1].toLowerCase())) {
                        // The blank is revealed with its real word in green, then the counter
                        // advances and the input clears for the next blank.
                        questionText[number.get(clickItemCounter) - 1].setText(splitEn[number.get(clickItemCounter) - 1]);
                        questionText[number.get(clickItemCounter) - 1].setTextColor(getResources().getColor(R.color.green_500));
                        clickItemCounter++;
                        edtText.setText("");
                        // All blanks answered: two blanks, for example, finish when
                        // clickItemCounter reaches 2.
                        if (clickItemCounter == number.size()) {
                            globalFunc.playGameSound(requireContext(), "button_click_3");
                            // In placement mode each fully solved sentence raises level_number,
                            // and the new value goes into myBundle so the next step starts from
                            // it.
                            if (placement) {
                                level_number++;
                                myBundle.putInt("level_number", level_number);
                            }
                            hide_keyboard();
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
                            // The sentence is replayed with the answer only when nothing is
                            // playing; a clip that has not finished preparing is not started.
                            if (!mediaPlayer.isPlaying()) {
                                if (examples.get(example_numbers[step] - 1).getVoice().equals(""))
                                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                                else if (loadSound) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        if (!mediaPlayer.isPlaying())
                                            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                                    mediaPlayer.start();
                                }
                            }
                            // With auto-next on, btnNext is clicked 1500 ms later, taking the same
                            // path as a manual tap.
                            if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnNext.performClick();
                                    }
                                }, 1500);
                            }
                        }
                    } else {
                        // In placement mode a wrong word ends the sentence: the answer panel shows
                        // in red with a remove icon, and the player can still move on, so
                        // placement goes through every step whatever the mistakes.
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

                            if (!mediaPlayer.isPlaying()) {
                                if (examples.get(example_numbers[step] - 1).getVoice().equals(""))
                                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                                else if (loadSound) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        if (!mediaPlayer.isPlaying())
                                            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                                    mediaPlayer.start();
                                }
                            }

                            if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnNext.performClick();
                                    }
                                }, 1500);
                            }
                        } else
                            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navDicTypeVoiceTalkingFragment, level_number, talking_title, talking_category, txtCoin);
                    }
                }
            }
        });

        edtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action runs the same check as the OK button and consumes the
                // event.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnOk.performClick();
                    return true;
                }
                return false;
            }
        });

        // help
        rplShowAnswer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The help button is swapped for a spinner until the request ends; each final
                // outcome below swaps them back.
                prgShowAnswer.setVisibility(View.VISIBLE);
                rplShowAnswer.setVisibility(View.GONE);

                // The server reply decides both whether the help is granted and how many coins it
                // costs.
                Call<Result> call = Globals.apiInterface.getHelpTalkingShowAnswerSingle(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // Allows three retries after the first failure, so at most four attempts in
                    // all: retryCount 0, 1 and 2 pass the check and 3 does not.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        // Success needs a body that is present and not flagged as an error; a
                        // missing body falls through to the generic error text.
                        if (response.body() != null && !response.body().isError()) {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            rplShowAnswer.setEnabled(true);
                                // The help only puts the current blank's word into the input; the
                                // player still has to press OK to reveal it and advance.
                                LinkedList<Integer> number = globalFunc.getNumberDigits(blankNumbers);
                                String answer = splitEn[number.get(clickItemCounter) - 1];
                                edtText.setText(answer);

                                // The server message carries the charged coin count as decimal
                                // text, and both the animation and the local total drop by it,
                                // e.g. 300 coins and message "25" animate 300 to 275.
                                int coin = Integer.parseInt(response.body().getMessage());
                                globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                                Globals.user.coin = Globals.user.coin - coin;
                        } else {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES)
                            retry();
                        else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                        }
                    }

                    // A Retrofit Call can run only once, so each retry enqueues a clone of the
                    // original request with this same callback, keeping retryCount.
                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        //region navigation
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared settings dialog together with an info toast about where the
                // voice playback speed used by long press is set.
                globalFunc.SettingDialog(getActivity());
                FancyToast.makeText(getActivity(), "می توانید سرعت پخش صوت را از بخش 'مکالمه' تنظیم نمایید.", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last step the sequence ends through the placement-finish or win flow;
                // otherwise the next game type opens with myBundle, whose step is already this
                // step + 1.
                if (step == game_types.length - 1) {
                    if (placement)
                        gameFunc.setTalkingPlacementFinish(getActivity(), navController, R.id.navDicTypeVoiceTalkingFragment, level_number, talking_title, talking_category);
                    else
                        gameFunc.setTalkingWin(getActivity(), navController, R.id.navDicTypeVoiceTalkingFragment, level_number, talking_title, talking_category);
                } else
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navDicTypeVoiceTalkingFragment);
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Back is routed through GameFunc's back dialog rather than popping the navigation
                // stack directly.
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navDicTypeVoiceTalkingFragment, talking_title, talking_category);
            }
        });
        //endregion

        return mainView;
    }

    /**
     * Called from onCreateView for sentences with a voice URL. It marks preparation as started so
     * the tap handlers don't prepare again, and onPrepared then marks the clip loaded, starts it
     * and switches the button colors.
     */
    private void initializeSound(String voice) {
        loadSound = false;
        String voiceUrl = examples.get(example_numbers[step] - 1).getVoice();
        prgLoadingVoice.setVisibility(View.VISIBLE);

        try {
            mediaPlayer.setDataSource(voiceUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }

        preparingSound = true;
        mediaPlayer.prepareAsync();

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loadSound = true;
                mediaPlayer.start();
                globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
                prgLoadingVoice.setVisibility(View.GONE);
            }
        });
    }

    private void hide_keyboard() {
        // Hides the soft keyboard using the input field's window token.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtText.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        // Playback stops and the player is reset and released when the fragment is destroyed, so
        // audio does not outlive the screen.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // exitGame is false on the first resume, so the dialog appears only when the screen
        // returns after onPause, counting a mid-game exit as a wrong answer.
        if (exitGame) {
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navDicTypeVoiceTalkingFragment, level_number, talking_title, talking_category, txtCoin);
        }

        //region analytics
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "مکالمه - تایپ جای خالی بر اساس صوت (12)");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "مکالمه - تایپ جای خالی بر اساس صوت (12)");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignore) {
        }
        //endregion
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records that the screen was left; onResume acts on it.
        exitGame = true;
    }
}
