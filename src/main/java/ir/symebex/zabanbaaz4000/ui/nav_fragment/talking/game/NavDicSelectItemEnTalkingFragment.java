/*
 * A fill-in-the-sentence game step: an English example sentence is played as audio, or spoken
 * through text-to-speech when it has no voice URL, and the player rebuilds it by tapping shuffled
 * word buttons in order. onCreate reads the step's data from the arguments and prepares myBundle
 * for the following step. onCreateView builds one blank per word and one button per word plus
 * three distractors, then wires the voice, hint, next and back controls. onClick checks each tap
 * against splitEn[clickItemCounter]. A finished sentence reveals the answer card, and btnNext
 * either moves to game_types[step + 1] or ends the level through GameFunc.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives every tap on a word button through onClick, because each button created in onCreateView
 * registers the fragment itself as its listener.
 */
public class NavDicSelectItemEnTalkingFragment extends Fragment implements View.OnClickListener {

    /**
     * Handed to each GameFunc call that navigates away from this screen, together with this
     * destination's id.
     */
    NavController navController;

    LinearLayout lytAnswer, lytMainQuestion;
    RelativeLayout lytHelp;

    FlowLayout lytFlwItems, lytFlwQuestion;
    TextView txtNumber, txtEn, txtMean, txtDiamond, txtCoin, txtShowAnswer;
    CardView crdAnswer, crdMain, crdQuestion, crdPlay, crdShowAnswer;
    FancyButton btnNext;
    MaterialRippleLayout rplVoice, rplShowAnswer;
    ImageView imgOk, imgPlay;
    ProgressBar prgLoadingVoice;
    ContentLoadingProgressBar prgShowAnswer;

    AnimationFunc animationFunc;
    GameFunc gameFunc;
    GlobalFunc globalFunc;

    /**
     * Stays false until the first onPause, so onResume only reacts when the screen comes back
     * after being left.
     */
    boolean exitGame;

    long talking_category, talking_title;
    /**
     * coin_decrease is the number of coins spent just before this screen opened and only sets the
     * start of the coin animation; step is this screen's 0-based position in game_types.
     */
    int level_number, step, coin_decrease = 0;
    /**
     * In placement mode the help row is hidden, each correct sentence raises level_number, and a
     * wrong tap reveals the answer instead of opening the wrong-answer dialog.
     */
    boolean placement = false;
    /**
     * Holds one blank per entry of splitEn at the same index; blank i is filled by the i-th
     * correct tap.
     */
    TextView[] questionText;
    /**
     * Lists the expected tap order: the example sentence lowercased and split on single spaces, so
     * each token must match a button's text exactly.
     */
    String[] splitEn;

    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    /**
     * Holds the sentence words plus three distractors, shuffled; position i matches btnItem[i] in
     * onCreateView, and the hint lookup depends on that match.
     */
    ArrayList<String> blanksItems = new ArrayList<>();

    /**
     * Index of the next word expected in splitEn, which is also the number of blanks already
     * filled.
     */
    int clickItemCounter = 0;
    /**
     * 1-based example index per step, so the current example is examples.get(example_numbers[step]
     * - 1); for example, example_numbers[2] = 5 selects examples.get(4) on the third step.
     */
    int[] example_numbers;
    /**
     * Its length is the total number of steps in the level, and game_types[step + 1] chooses the
     * screen that btnNext opens.
     */
    int[] game_types;
    /**
     * Becomes true once the player has been prepared; from then on, taps call start() directly
     * instead of preparing again.
     */
    boolean loadSound = false;

    /**
     * A single player shared by the voice button, the long press and the answer reveal; onDestroy
     * releases it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Arguments for the following step, filled in onCreate and updated again in onClick when
     * placement raises the level.
     */
    Bundle myBundle = new Bundle();

    public NavDicSelectItemEnTalkingFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with an empty argument bundle; param1 and param2 are not read.
     */
    public static NavDicSelectItemEnTalkingFragment newInstance(String param1, String param2) {
        NavDicSelectItemEnTalkingFragment fragment = new NavDicSelectItemEnTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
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

            // Set to zero so that the next screen's coin animation starts at the current balance
            // rather than replaying this deduction.
            myBundle.putInt("coin_decrease", 0);
            myBundle.putInt("level_number", level_number);
            myBundle.putParcelableArrayList("examples", examples);
            myBundle.putParcelableArrayList("words", words);
            myBundle.putLong("talking_category", talking_category);
            myBundle.putLong("talking_title", talking_title);
            // The next screen's step is this step plus one; btnNext relies on this when it passes
            // myBundle to TalkingNextGame.
            myBundle.putInt("step", step + 1);
            myBundle.putBoolean("placement", placement);
            myBundle.putIntArray("example_numbers", example_numbers);
            myBundle.putIntArray("game_types", game_types);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_dic_select_item_en_talking, container, false);

        // animationFunc is only obtained when the animation setting is on, and every later use of
        // it is guarded by the same setting check.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true))
            animationFunc = AnimationFunc.getInstance();

        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();

        navController = NavHostFragment.findNavController(this);

        imgOk = view.findViewById(R.id.imgOk);
        imgPlay = view.findViewById(R.id.imgPlay);

        lytAnswer = view.findViewById(R.id.lytAnswer);
        lytMainQuestion = view.findViewById(R.id.lytMainQuestion);
        lytHelp = view.findViewById(R.id.lytHelp);

        txtDiamond = view.findViewById(R.id.txtDiamond);
        txtCoin = view.findViewById(R.id.txtCoin);
        TextView txtLevel = view.findViewById(R.id.txtLevel);
        txtNumber = view.findViewById(R.id.txtNumber);
        txtEn = view.findViewById(R.id.txtEn);
        txtMean = view.findViewById(R.id.txtMean);
        txtShowAnswer = view.findViewById(R.id.txtShowAnswer);

        crdAnswer = view.findViewById(R.id.crdAnswer);
        crdMain = view.findViewById(R.id.crdMain);
        crdQuestion = view.findViewById(R.id.crdQuestion);
        crdPlay = view.findViewById(R.id.crdPlay);
        crdShowAnswer = view.findViewById(R.id.crdShowAnswer);
        CardView crdLevel = view.findViewById(R.id.crdLevel);
        CardView crdNumber = view.findViewById(R.id.crdNumber);

        ImageButton btnBack = view.findViewById(R.id.btnBack);
        ImageButton btnSetting = view.findViewById(R.id.btnSetting);
        btnNext = view.findViewById(R.id.btnNext);
        rplVoice = view.findViewById(R.id.rplVoice);
        rplShowAnswer = view.findViewById(R.id.rplShowAnswer);
        prgLoadingVoice = view.findViewById(R.id.prgLoadingVoice);
        prgShowAnswer = view.findViewById(R.id.prgShowAnswer);
        lytFlwItems = view.findViewById(R.id.lytFlwItems);
        lytFlwQuestion = view.findViewById(R.id.lytFlwQuestion);

        txtDiamond.setText("" + Globals.user.diamond);
        // Animates the balance from coin + coin_decrease down to coin; for example, coin 50 with
        // coin_decrease 10 runs from 60 to 50, and with coin_decrease 0 it does not change.
        globalFunc.coinAnimation((int) Globals.user.coin + coin_decrease, (int) (Globals.user.coin + coin_decrease - coin_decrease), txtCoin);

        // Placement shows a fixed label and no help row; otherwise the label shows level_number.
        if (placement) {
            txtLevel.setText("تعیین سطح");
            lytHelp.setVisibility(View.GONE);
        } else
            txtLevel.setText("مرحله " + level_number);

        // Shows the 1-based step and the step total; for example, step 0 with five game types
        // shows 1 and 5.
        txtNumber.setText((step + 1) + " از " + game_types.length);

        // Displays the hint's coin cost from settings as a negative amount; the server's reply
        // decides what is actually charged.
        txtShowAnswer.setText("-" + Globals.settingsPreference.getInt("help_talking_game_multi_answer_coin", 0));

        globalFunc.FillCustomGradient(rplShowAnswer, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        // The voice button starts with the disabled gradient and switches to the question gradient
        // in onPrepared, once the audio can play.
        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
        prgLoadingVoice.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.grey_1), android.graphics.PorterDuff.Mode.SRC_IN);

        // An empty voice URL means text-to-speech is used everywhere in this screen; otherwise
        // initializeSound prepares the URL and plays it as soon as it is ready.
        if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
            globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
        } else
            initializeSound(examples.get(example_numbers[step] - 1).getVoice());

        // With animations on, each card slides or fades in; otherwise the same views are simply
        // made visible.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, 0, 500, 0));
            crdNumber.startAnimation(animationFunc.fadeInAnimation(700, 500));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 500));
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
            if (!placement)
                lytHelp.startAnimation(animationFunc.inFromRightAnimation(500, 700, new AccelerateDecelerateInterpolator()));
            else
                lytHelp.setVisibility(View.GONE);
        } else {
            crdNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
            crdMain.setVisibility(View.VISIBLE);
            crdQuestion.setVisibility(View.VISIBLE);
            if (!placement)
                lytHelp.setVisibility(View.VISIBLE);
            else
                lytHelp.setVisibility(View.GONE);
        }

        // Punctuation stays attached to its word, so "Hello, world." gives the tokens "hello," and
        // "world.", and the button texts must equal these exactly.
        splitEn = examples.get(example_numbers[step] - 1).getEn().toLowerCase().split(" ");

        // One params object is shared by every blank, and a separate one by every button, which
        // gets its own margins below.
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FlowLayout.LayoutParams flowLayoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        float density = getResources().getDisplayMetrics().density;

        questionText = new TextView[splitEn.length];

        // Each blank starts as red dots and turns green with the word once it is tapped correctly.
        for (int i = 0; i < splitEn.length; i++) {
            questionText[i] = new TextView(getActivity());
            questionText[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            questionText[i].setPadding(10, 5, 10, 5);
            questionText[i].setGravity(Gravity.CENTER);
            questionText[i].setTypeface(Globals.fontVazirBold);
            questionText[i].setText(".....");
            questionText[i].setTextColor(getResources().getColor(R.color.red_500));
            questionText[i].setLayoutParams(layoutParams);
            lytFlwQuestion.addView(questionText[i]);
        }

        // Repeated words in the sentence are kept, so a word that appears twice gets two buttons.
        blanksItems.addAll(Arrays.asList(splitEn));

        // add three random distractor words that are not already among the items
        for (int j = 1; j < 4; j++) {
            // Draws again until the trimmed, lowercased word is not already among the items; words
            // must be non-empty, since nextInt(0) throws, and must hold at least three such new
            // entries for the loop to end.
            int index = new Random().nextInt(words.size());
            String item = words.get(index).getEn().toLowerCase().trim();
            while (blanksItems.contains(item)) {
                index = new Random().nextInt(words.size());
                item = words.get(index).getEn().toLowerCase().trim();
            }
            blanksItems.add(item);
        }

        // Shuffling keeps the button order from giving away the sentence order.
        Collections.shuffle(blanksItems);

        // Declared here and not as a field; the hint callback below finds the right button by
        // sharing blanksItems' indices with this array.
        FancyButton[] btnItem = new FancyButton[blanksItems.size()];
        flowLayoutParams.setMargins(20, 0, 20, 10);

        // Converts 10 dp and 5 dp to pixels with rounding; for example, density 2.0 gives 20 and
        // 10 pixels.
        int pixele = (int) (10 * density + 0.5f);
        int pixeltop = (int) (5 * density + 0.5f);

        for (int i = 0; i < blanksItems.size(); i++) {
            btnItem[i] = new FancyButton(getActivity());
            btnItem[i].setTextSize(17);
            btnItem[i].setGravity(Gravity.CENTER);
            btnItem[i].setCustomTextFont(R.font.samim_bold);
            btnItem[i].setPadding(pixele, pixeltop, pixele, pixeltop);
            btnItem[i].setText(blanksItems.get(i));
            btnItem[i].setBackgroundColor(getResources().getColor(R.color.amber_300));
            btnItem[i].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btnItem[i].setRadius(15);
            btnItem[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btnItem[i].setLayoutParams(flowLayoutParams);
            btnItem[i].setOnClickListener(this);
            lytFlwItems.addView(btnItem[i]);
        }

        // A normal tap plays the sentence at normal speed, using text-to-speech when there is no
        // voice URL.
        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                } else {
                    // A long press is followed by this click as well, because onLongClick returns
                    // false. longMode makes that trailing click do nothing and clears the flag;
                    // a long press that starts a prepared player clears it itself.
                    if (!longMode) {
                        // Playback speed can only be changed from API 23; it is reset to 1 so that
                        // a slowed long-press playback does not carry over.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!mediaPlayer.isPlaying())
                                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                        }
                        if (!mediaPlayer.isPlaying()) {
                            // A visible spinner means a preparation is already running, so the tap
                            // returns instead of starting a second one.
                            if (!loadSound) {
                                if (prgLoadingVoice.getVisibility() == View.VISIBLE)
                                    return;
                                prgLoadingVoice.setVisibility(View.VISIBLE);
                                try {
                                    // Loads the current example's URL and prepares it
                                    // asynchronously; onPrepared sets loadSound, plays, switches
                                    // the button to the question gradient and hides the spinner.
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
                            } else {
                                // When the audio is already prepared, start() plays it again
                                // without reloading.
                                mediaPlayer.start();
                            }
                        }
                    } else
                        longMode = false;
                }
            }
        });

        // A long press plays the voice at the speed stored in settings, 0.7 by default;
        // text-to-speech sentences are ignored here.
        rplVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    // Marks the long press so that the click which follows it does nothing.
                    longMode = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(Globals.settingsPreference.getFloat("talking voice speed", 0.7f)));
                    }
                    if (!mediaPlayer.isPlaying()) {
                        if (!loadSound) {
                            if (prgLoadingVoice.getVisibility() == View.VISIBLE)
                                return false;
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
                        } else {
                            // Clears the flag here because this player is now playing, which makes
                            // the trailing click skip its isPlaying-guarded branch anyway.
                            mediaPlayer.start();
                            longMode = false;
                        }
                    }
                }
                // Returning false lets the normal click fire after the long press, which is why
                // longMode exists.
                return false;
            }
        });

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // The hint asks the server to charge for one answer and, on success, colors the button of
        // the next expected word green without pressing it.
        rplShowAnswer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgShowAnswer.setVisibility(View.VISIBLE);
                rplShowAnswer.setVisibility(View.GONE);

                Call<Result> call = Globals.apiInterface.getHelpTalkingShowAnswerMulti(Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // A failed request is retried three times before giving up: retryCount values
                    // 0, 1 and 2 retry, and the fourth failure, at 3, shows the error toast.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // An empty body restores the hint button and shows a warning, with no
                        // coins charged locally.
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            rplShowAnswer.setEnabled(true);

                            // Picks the first still-visible button whose text equals the next
                            // expected word; the visibility check skips copies already used when a
                            // word repeats.
                            String item = splitEn[clickItemCounter];
                            int index = -1;
                            for (int i = 0; i < blanksItems.size() && index == -1; i++)
                                if (blanksItems.get(i).equals(item) && btnItem[i].getVisibility() == View.VISIBLE)
                                    index = i;
                            btnItem[index].setBackgroundColor(getResources().getColor(R.color.light_green_500));

                            // On success the message carries the coin cost as an integer string;
                            // the display animates down by that amount and the cached balance is
                            // reduced to match.
                            int help_coin = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - help_coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - help_coin;
                        } else {
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                            // On an error the server's message is shown as is, and the button is
                            // restored for another try.
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgShowAnswer.setVisibility(View.GONE);
                            rplShowAnswer.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can run only once, so each retry enqueues a clone with
                        // this same callback, keeping retryCount.
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shared settings dialog and points the user to where the voice speed
                // used by the long press can be changed.
                globalFunc.SettingDialog(getActivity());
                FancyToast.makeText(getActivity(), "می توانید سرعت پخش صوت را از بخش 'مکالمه' تنظیم نمایید.", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last step, for example step 4 of five game types, the level ends through
                // the placement-finish or win flow; otherwise the next game type opens with
                // myBundle.
                if (step == game_types.length - 1) {
                    if (placement)
                        gameFunc.setTalkingPlacementFinish(getActivity(), navController, R.id.navDicSelectItemEnTalkingFragment, level_number, talking_title, talking_category);
                    else
                        gameFunc.setTalkingWin(getActivity(), navController, R.id.navDicSelectItemEnTalkingFragment, level_number, talking_title, talking_category);
                } else
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navDicSelectItemEnTalkingFragment);
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Leaving mid-game goes through GameFunc's confirmation dialog rather than
                // navigating back directly.
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navDicSelectItemEnTalkingFragment, talking_title, talking_category);
            }
        });

        return view;
    }

    /**
     * Marks the audio as not ready, shows the spinner and prepares the current example's voice URL
     * asynchronously; the prepared callback plays it once and enables the voice button's colors.
     */
    private void initializeSound(String s) {
        loadSound = false;
        String urlAudio = examples.get(example_numbers[step] - 1).getVoice();
        prgLoadingVoice.setVisibility(View.VISIBLE);
        try {
            mediaPlayer.setDataSource(urlAudio);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                loadSound = true;
                mediaPlayer.start();
                globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
                prgLoadingVoice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * True between a voice long press and the click that follows it.
     */
    private boolean longMode;


    @Override
    public void onClick(View v) {
        FancyButton btnItem = (FancyButton) v;

        if (btnItem.getText().toString().equals(splitEn[clickItemCounter])) {
            // INVISIBLE rather than GONE keeps the button's space, so the remaining buttons do not
            // move in the flow layout.
            btnItem.setVisibility(View.INVISIBLE);
            questionText[clickItemCounter].setText(btnItem.getText().toString());
            questionText[clickItemCounter].setTextColor(getResources().getColor(R.color.green_500));
            clickItemCounter++;

            // The sentence is complete when the counter reaches the word count; for example, a
            // three-word sentence completes on its third correct tap.
            if (clickItemCounter == splitEn.length) {

                globalFunc.playGameSound(requireContext(), "button_click_3");
                if (placement) {
                    // In placement, each completed sentence raises the level passed on to the next
                    // step.
                    level_number++;
                    myBundle.putInt("level_number", level_number);
                }

                lytHelp.setVisibility(View.GONE);
                lytMainQuestion.setVisibility(View.GONE);
                crdQuestion.setVisibility(View.GONE);
                // Hides the question area and shows the answer card with the English sentence and
                // its Persian meaning.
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

                // Replays the sentence unless it is already playing; a voice that has not finished
                // preparing is not played here.
                if (!mediaPlayer.isPlaying()) {
                    if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                        globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                    } else if (loadSound) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!mediaPlayer.isPlaying())
                                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                        }
                        mediaPlayer.start();
                    }
                }

                if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                    // With automatic advance on, btnNext is clicked after 1.5 seconds, which runs
                    // the same finish-or-next logic as a manual tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnNext.performClick();
                        }
                    }, 1500);
                }
            }
        } else {
            // A wrong tap in placement ends this sentence: the answer card turns red with a remove
            // icon, the level is not raised, and the game continues.
            if (placement) {
                globalFunc.playGameSound(requireContext(), "button_click_4");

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
                    if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                        globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                    } else if (loadSound) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!mediaPlayer.isPlaying())
                                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                        }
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
            } else {
                // Outside placement a wrong tap opens GameFunc's wrong-answer dialog, which also
                // receives the coin display.
                gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navDicSelectItemEnTalkingFragment, level_number, talking_title, talking_category, txtCoin);
            }
        }
    }

    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exitGame)
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navDicSelectItemEnTalkingFragment, level_number, talking_title, talking_category, txtCoin);
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "مکالمه - انتخاب لغات بر اساس صوت (4)");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "مکالمه - انتخاب لغات بر اساس صوت (4)");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        exitGame = true;
    }
}
