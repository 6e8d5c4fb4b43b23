/*
 * One step of a talking-level game: the user hears an example sentence and picks its meaning (the
 * example's getFa text) from three options. onCreate reads the step's arguments and prepares the
 * bundle for the next step. onCreateView binds the views, starts the sentence's audio, places the
 * correct meaning among two distractors and wires the buttons. Audio comes from one shared
 * MediaPlayer streaming the example's voice URL, or from text-to-speech when that URL is empty. A
 * choice goes to trueAnswer or wrongOption, and the next button moves on to the next game type or,
 * after the last step, to the win or placement-finish flow.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.io.IOException;
import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class NavVoiceTalkingFragment extends Fragment {

    LinearLayout lytMainQuestion;
    LinearLayout lytAnswer;
    CardView crdQuestion;
    CardView crdOption1;
    CardView crdOption2;
    CardView crdOption3;
    CardView crdMain;
    CardView crdAnswer;
    NavController navController;

    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;

    TextView txtDiamond;
    TextView txtCoin;

    /**
     * Coins taken from the user just before this screen opened; only the coin counter animation
     * uses it, and the bundle for the next step always carries 0.
     */
    int coin_decrease = 0;
    int level_number;
    boolean placement = false;
    /**
     * Indexed as examples.get(example_numbers[step] - 1), and also directly by the distractor
     * indices drawn in onCreateView.
     */
    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    long talking_category;
    long talking_title;
    int step;
    FancyButton btnNext;

    /**
     * Arguments for the next step's fragment, built in onCreate and later changed only by
     * trueAnswer, which raises level_number in placement mode.
     */
    Bundle myBundle = new Bundle();

    /**
     * One 1-based example number per step; each lookup subtracts 1, so a value of 4 selects
     * examples.get(3).
     */
    int[] example_numbers;
    /**
     * The game type of each step; its length is the number of steps in the level, and entry step +
     * 1 picks the next screen.
     */
    int[] game_types;
    TextView txtNumber;
    TextView txtEn;
    TextView txtMean;

    /**
     * Set in onPause and read in onResume to treat leaving the screen mid-question as a loss.
     */
    boolean exitGame;
    ProgressBar prgLoadingVoice;
    MaterialRippleLayout rplVoice;
    MaterialRippleLayout rplOpinion1;
    MaterialRippleLayout rplOpinion2;
    MaterialRippleLayout rplOpinion3;
    TextView txtOption1;
    TextView txtOption2;
    TextView txtOption3;
    /**
     * Position (1 to 3, by the branches in onCreateView) where the correct meaning is shown; the
     * click handlers do not read it.
     */
    int answer = 0;
    ImageView imgOk;

    /**
     * True once the MediaPlayer has prepared the voice URL, so later taps can call start()
     * directly instead of loading again.
     */
    boolean loadSound = false;
    /**
     * One player per fragment, shared by the automatic first playback, taps, long presses and the
     * replay after an answer; onDestroy releases it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set by a long press so the click that Android delivers after it does not reset the speed to
     * 1 and start a second playback.
     */
    private boolean longMode;
    /**
     * Runs the delayed automatic press of the next button; btnNext clears it so the step is not
     * advanced twice.
     */
    private final Handler autoNextHandler = new Handler();


    public NavVoiceTalkingFragment() {
        // Required empty public constructor
    }

    /**
     * param1 and param2 are ignored and the arguments bundle is left empty.
     */
    public static NavVoiceTalkingFragment newInstance(String param1, String param2) {
        NavVoiceTalkingFragment fragment = new NavVoiceTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its initial value.
        if (getArguments() != null) {
            coin_decrease = getArguments().getInt("coin_decrease", 0);
            level_number = getArguments().getInt("level_number", 0);
            // The lists are read as Serializable but forwarded below with putParcelableArrayList,
            // so their element types must be Parcelable.
            examples = (ArrayList<TalkingExample>) getArguments().getSerializable("examples");
            words = (ArrayList<TalkingWord>) getArguments().getSerializable("words");
            talking_category = getArguments().getLong("talking_category", 0);
            talking_title = getArguments().getLong("talking_title", 0);
            step = getArguments().getInt("step", 0);
            placement = getArguments().getBoolean("placement", false);
            example_numbers = getArguments().getIntArray("example_numbers");
            game_types = getArguments().getIntArray("game_types");

            // The next step gets 0 so its coin counter does not animate the same deduction a
            // second time.
            myBundle.putInt("coin_decrease", 0);
            myBundle.putInt("level_number", level_number);
            myBundle.putParcelableArrayList("examples", examples);
            myBundle.putParcelableArrayList("words", words);
            myBundle.putLong("talking_category", talking_category);
            myBundle.putLong("talking_title", talking_title);
            // The next fragment shows the following step; btnNext uses game_types[step + 1] to
            // pick its screen.
            myBundle.putInt("step", step + 1);
            myBundle.putBoolean("placement", placement);
            myBundle.putIntArray("example_numbers", example_numbers);
            myBundle.putIntArray("game_types", game_types);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nav_voice_talking, container, false);

        animationFunc = AnimationFunc.getInstance();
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
        ImageButton btnSetting = view.findViewById(R.id.btnSetting);
        prgLoadingVoice = view.findViewById(R.id.prgLoadingVoice);
        btnNext = view.findViewById(R.id.btnNext);
        rplVoice = view.findViewById(R.id.rplVoice);
        rplOpinion1 = view.findViewById(R.id.rplOpinion1);
        rplOpinion2 = view.findViewById(R.id.rplOpinion2);
        rplOpinion3 = view.findViewById(R.id.rplOpinion3);

        txtDiamond.setText(Globals.user.diamond + "");
        // Animates the counter down from the balance before the deduction to the current balance;
        // with 100 coins and coin_decrease 20 it runs from 120 to 100, and with 0 both ends are
        // equal.
        globalFunc.coinAnimation(((int) Globals.user.coin + coin_decrease), ((int) Globals.user.coin + coin_decrease) - coin_decrease, txtCoin);
        if (placement) {
            txtLevel.setText("تعیین سطح");
        } else {
            txtLevel.setText("مرحله " + level_number + "");
        }
        // Shows the 1-based step against the total, so step 0 of five game types reads "1 از 5".
        txtNumber.setText((step + 1) + " از " + game_types.length);
        globalFunc.FillCustomGradient(rplOpinion1, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion2, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        globalFunc.FillCustomGradient(rplOpinion3, getResources().getColor(R.color.btn_question_gradient_1), getResources().getColor(R.color.btn_question_gradient_2));
        // The voice button starts with the disabled gradient and switches to the question gradient
        // once the audio has prepared.
        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
        prgLoadingVoice.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.grey_1), PorterDuff.Mode.SRC_IN);

        // An empty voice URL means no recording exists, so the sentence is spoken with
        // text-to-speech and the MediaPlayer stays unused for this example.
        if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
            globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
        } else {
            initializeSound(examples.get(example_numbers[step] - 1).getVoice());
        }

        // animationFunc is created whatever this setting, since the settings dialog can turn it on
        // mid-game, so every use of it stays behind the same check.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            // Each card is brought in by its own animation; the else branch makes the same cards
            // visible directly, which suggests the layout starts them hidden.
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

        // Only decides which text view gets the correct meaning; each click handler checks the
        // chosen text itself.
        answer = gameFunc.RandomNumber(3, 1);

        int[] random_numbers = new int[3];
        // Slot 0 holds the correct 0-based index and is passed to RandomNumberBlock with the
        // partly filled array. The two distractor indices it returns, drawn with bounds 9 and 0,
        // are used directly as indices into examples.
        random_numbers[0] = example_numbers[step] - 1;
        random_numbers[1] = gameFunc.RandomNumberBlock(9, 0, random_numbers);
        random_numbers[2] = gameFunc.RandomNumberBlock(9, 0, random_numbers);

        // The correct meaning goes to the option named by answer, and the two distractors fill the
        // other two slots; with answer 3 the order is distractor 2, distractor 1, correct.
        if (answer == 1) {
            txtOption1.setText(examples.get(example_numbers[step] - 1).getFa());
            txtOption2.setText(examples.get(random_numbers[1]).getFa());
            txtOption3.setText(examples.get(random_numbers[2]).getFa());
        } else if (answer == 2) {
            txtOption1.setText(examples.get(random_numbers[1]).getFa());
            txtOption2.setText(examples.get(example_numbers[step] - 1).getFa());
            txtOption3.setText(examples.get(random_numbers[2]).getFa());
        } else {
            txtOption1.setText(examples.get(random_numbers[2]).getFa());
            txtOption2.setText(examples.get(random_numbers[1]).getFa());
            txtOption3.setText(examples.get(example_numbers[step] - 1).getFa());
        }

        rplOpinion1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Correctness is decided by comparing the shown text with the correct getFa text,
                // so a distractor with identical text would also count as correct.
                if (txtOption1.getText().toString().equals(examples.get(example_numbers[step] - 1).getFa())) {

                    trueAnswer();

                } else {
                    wrongOption(1);
                }
            }
        });
        rplOpinion2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (txtOption2.getText().toString().equals(examples.get(example_numbers[step] - 1).getFa())) {

                    trueAnswer();

                } else {
                    wrongOption(2);
                }
            }
        });

        rplOpinion3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (txtOption3.getText().toString().equals(examples.get(example_numbers[step] - 1).getFa())) {

                    trueAnswer();

                } else {
                    wrongOption(3);
                }
            }
        });

        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The same empty-URL rule as at startup: the sentence is spoken again through
                // text-to-speech.
                if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                } else {
                    // A normal tap does its work only when no long press came just before;
                    // otherwise it only clears longMode, so the long press's slow playback is left
                    // alone.
                    if (!longMode) {

                        // Resets the speed to 1 after a slow long-press playback. PlaybackParams
                        // exists only from Android M, and the reset is skipped while audio is
                        // playing so a sentence already under way keeps its speed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!mediaPlayer.isPlaying()) {
                                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1f));
                            }
                        }

                        if (!mediaPlayer.isPlaying()) {
                            // Once prepared the audio just restarts; otherwise it is loaded here,
                            // for example when the startup load failed.
                            if (loadSound) {
                                mediaPlayer.start();
                            } else if (prgLoadingVoice.getVisibility() != View.VISIBLE) {
                                prgLoadingVoice.setVisibility(View.VISIBLE);
                                try {
                                    mediaPlayer.setDataSource(examples.get(example_numbers[step] - 1).getVoice());
                                } catch (IOException e) {
                                    // On a bad URL the spinner is hidden and nothing plays;
                                    // loadSound stays false, so the next tap tries again.
                                    e.printStackTrace();
                                    prgLoadingVoice.setVisibility(View.GONE);
                                    return;
                                }
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        // Marks the audio as loaded, plays it and turns the voice
                                        // button from the disabled to the active gradient.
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

        // A long press plays the sentence at the user's saved speed, 0.7 by default. longMode is
        // cleared here when the audio is already loaded; otherwise the click that follows the
        // long press clears it.
        rplVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                } else {
                    longMode = true;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The saved speed from settings, 0.7 when none is stored, applies to this
                        // playback and to later ones until a normal tap resets it to 1.
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(Globals.settingsPreference.getFloat("talking voice speed", 0.7f)));
                    }

                    if (!mediaPlayer.isPlaying()) {
                        if (loadSound) {
                            mediaPlayer.start();
                            longMode = false;
                        } else if (prgLoadingVoice.getVisibility() != View.VISIBLE) {
                            prgLoadingVoice.setVisibility(View.VISIBLE);
                            try {
                                mediaPlayer.setDataSource(examples.get(example_numbers[step] - 1).getVoice());
                            } catch (IOException e) {
                                e.printStackTrace();
                                prgLoadingVoice.setVisibility(View.GONE);
                                return false;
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

        // Every voice playback in this fragment goes through this one player on the music stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels any pending automatic press from trueAnswer or wrongOption, so a manual
                // tap and the timer cannot both move to the next screen.
                autoNextHandler.removeCallbacksAndMessages(null);

                // After the last step the level ends: placement mode reports the level reached,
                // while normal play records the win.
                if (step == (game_types.length - 1)) {
                    if (placement) {
                        gameFunc.setTalkingPlacementFinish(getActivity(), navController, R.id.navVoiceTalkingFragment, level_number, talking_title, talking_category);
                    } else {
                        gameFunc.setTalkingWin(getActivity(), navController, R.id.navVoiceTalkingFragment, level_number, talking_title, talking_category);
                    }
                } else {
                    // Moves on to whatever screen game_types[step + 1] names, passing myBundle
                    // with step + 1 and the current level_number.
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navVoiceTalkingFragment);
                }

            }
        });

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.SettingDialog(getActivity());

                // After opening the settings dialog, a toast tells the user that the voice speed
                // used by long presses is set in the conversation section.
                FancyToast.makeText(getActivity(), "می توانید سرعت پخش صوت را از بخش 'مکالمه' تنظیم نمایید.", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navVoiceTalkingFragment, talking_title, talking_category);
            }
        });

        return view;
    }

    /**
     * Called with the 1-based position of the chosen wrong option.
     */
    private void wrongOption(int option) {
        globalFunc.playGameSound(requireContext(), "button_click_4");

        // The wrong option gets one solid color, since both ends of its gradient are the same.
        switch (option) {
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

        // In placement mode a wrong answer does not end the game: the correct sentence is shown on
        // a red card with a remove icon and play continues. level_number is not raised here,
        // unlike in trueAnswer.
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

            // Replays the sentence at normal speed only if it has already loaded; if loading is
            // still under way, onPrepared will play it anyway.
            if (!mediaPlayer.isPlaying()) {
                if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                } else {
                    if (loadSound) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!mediaPlayer.isPlaying()) {
                                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1f));
                            }
                        }
                        mediaPlayer.start();
                    }
                }
            }

            // With automatic next on, the next button is pressed for the user 1500 ms later.
            if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                autoNextHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnNext.performClick();
                    }
                }, 1500);
            }
        } else {
            // Outside placement mode a wrong answer hands over to the lose dialog, which is also
            // given the coin counter.
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navVoiceTalkingFragment, level_number, talking_title, talking_category, txtCoin);
        }
    }

    /**
     * Shows the answer card with a check icon, replays the sentence and, when the setting allows,
     * schedules the automatic move to the next step.
     */
    private void trueAnswer() {
        globalFunc.playGameSound(requireContext(), "button_click_3");

        imgOk.setImageResource(R.drawable.ic_check_circle);
        lytMainQuestion.setVisibility(View.GONE);
        crdQuestion.setVisibility(View.GONE);
        globalFunc.hideFast(crdQuestion);
        lytAnswer.setVisibility(View.VISIBLE);
        txtEn.setText(examples.get(example_numbers[step] - 1).getEn());
        txtMean.setText(examples.get(example_numbers[step] - 1).getFa());

        if (placement) {
            // In placement mode each correct answer raises the level carried to the next step.
            // Starting at level 3, two correct answers give 5, which the last step passes to
            // setTalkingPlacementFinish.
            myBundle.putInt("level_number", ++level_number);
        }

        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
            imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
        } else {
            crdAnswer.setVisibility(View.VISIBLE);
            imgOk.setVisibility(View.VISIBLE);
        }

        // Same replay rule as in wrongOption: normal speed, and only when the recording is already
        // prepared or text-to-speech is used.
        if (!mediaPlayer.isPlaying()) {
            if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
            } else {
                if (loadSound) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!mediaPlayer.isPlaying()) {
                            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1f));
                        }
                    }
                    mediaPlayer.start();
                }
            }
        }

        // Posted on autoNextHandler so btnNext can cancel it when pressed by hand.
        if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
            autoNextHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    btnNext.performClick();
                }
            }, 1500);
        }
    }

    /**
     * Starts loading the current example's recording when the screen opens and plays it as soon as
     * it is ready. The URL is read again from the current example rather than from voice_url.
     */
    private void initializeSound(String voice_url) {
        // Cleared before loading so taps during the load see the spinner instead of calling
        // start() on an unprepared player.
        loadSound = false;
        String url = examples.get(example_numbers[step] - 1).getVoice();

        prgLoadingVoice.setVisibility(View.VISIBLE);
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            prgLoadingVoice.setVisibility(View.GONE);
            return;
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

    /**
     * Stops, resets and releases the player so no audio keeps playing after the fragment is gone.
     */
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
        // exitGame is set by any pause, so coming back after leaving the screen counts as a lost
        // game, unless the answer card is already shown. The first onResume after creation has it
        // false.
        if (exitGame && lytAnswer.getVisibility() != View.VISIBLE) {
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navVoiceTalkingFragment, level_number, talking_title, talking_category, txtCoin);
        }

        // log screen view to firebase analytics
        try {
            // Analytics failures are caught and ignored, so logging can never stop the screen from
            // resuming.
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "مکالمه - گزینه ای بر اساس صوت (3)");
            bundle.putString("screen_class", "مکالمه - گزینه ای بر اساس صوت (3)");
            Globals.mFirebaseAnalytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing in this class clears the flag again, so once this fragment has paused, every
        // later onResume runs the loss check.
        exitGame = true;
    }
}
