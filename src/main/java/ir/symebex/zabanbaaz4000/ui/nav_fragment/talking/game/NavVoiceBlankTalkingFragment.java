/*
 * Runs one step of a listening fill-in-the-blank game: the learner hears an English example
 * sentence and taps answer buttons to fill the blanked words in order. onCreate reads the shared
 * game state from the arguments and prepares myBundle for the next step. onCreateView builds the
 * sentence tokens, four shuffled answer buttons and the voice controls, and starts streaming the
 * sentence audio or text-to-speech. The single MediaPlayer is shared by the auto-load, tap,
 * long-press and answer paths; loadSound and the progress bar's visibility decide whether a path
 * may call setDataSource or only start. onPause and onResume treat leaving mid-question as a wrong
 * answer.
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
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

public class NavVoiceBlankTalkingFragment extends Fragment implements View.OnClickListener {

    AnimationFunc animationFunc;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    NavController navController;
    MediaPlayer mediaPlayer;
    ImageView imgOk, imgPlay;
    /**
     * Holds 1-based example numbers, one per step, so the current example is always
     * examples.get(example_numbers[step] - 1); game_types holds one game type per step, and its
     * length is the total step count used for the counter and the last-step check.
     */
    int[] example_numbers;
    int[] game_types;
    /**
     * step is the 0-based index of this game within the sequence; level_number is rewritten into
     * myBundle when a placement answer is correct.
     */
    int coin_decrease = 0, level_number, step;
    boolean placement = false;
    ArrayList<TalkingExample> examples;
    ArrayList<TalkingWord> words;
    String[] splitEn;
    TextView[] questionText;
    ArrayList<String> blanksItems;
    /**
     * blankNumbers encodes the 1-based word positions to blank and is decoded by getNumberDigits;
     * clickItemCounter counts correctly filled blanks and doubles as the index of the blank
     * expected next.
     */
    int blankNumbers, clickItemCounter;
    TextView txtCoin, txtDiamond, txtNumber, txtMean, txtEn;
    CardView crdAnswer, crdQuestion, crdMain, crdPlay;
    FlowLayout lytFlwItems, lytFlwQuestion;
    MaterialRippleLayout rplVoice;
    FancyButton btnNext;
    LinearLayout lytAnswer, lytMainQuestion;
    /**
     * loadSound becomes true only inside an onPrepared callback, after which playback paths call
     * start without loading again; exitGame is set by onPause and read by onResume.
     */
    boolean loadSound, exitGame;
    ProgressBar prgLoadingVoice;
    private boolean longMode;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; it is cleared whenever next is pressed so a pending auto-next cannot
     * fire a second navigation.
     */
    private final Handler autoNextHandler = new Handler();
    /**
     * Arguments for the next step, filled in onCreate and passed to TalkingNextGame when next is
     * pressed.
     */
    Bundle myBundle;
    long talking_category;
    long talking_title;

    public static NavVoiceBlankTalkingFragment newInstance(String param1, String param2) {
        NavVoiceBlankTalkingFragment fragment = new NavVoiceBlankTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets defaults before any arguments are read and creates the one MediaPlayer this fragment
     * uses for its whole life; it is stopped, reset and released in onDestroy.
     */
    public NavVoiceBlankTalkingFragment() {
        coin_decrease = 0;
        exitGame = false;
        blankNumbers = 0;
        placement = false;
        loadSound = false;
        longMode = false;
        clickItemCounter = 0;
        examples = new ArrayList<>();
        words = new ArrayList<>();
        blanksItems = new ArrayList<>();
        mediaPlayer = new MediaPlayer();
        myBundle = new Bundle();
    }

    /**
     * Reads the game state passed in by the previous step; game_types and example_numbers must be
     * present because onCreateView indexes them unguarded.
     */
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

            // The outgoing bundle copies everything except that coin_decrease is reset to 0 and
            // step is advanced by one, so the next game shows the following example and counter
            // value.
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
        final View view = inflater.inflate(R.layout.fragment_nav_voice_blank_talking, container, false);

        // animationFunc is always set, since the settings dialog can turn this preference on
        // mid-game. Every later use checks the preference first.
        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();

        // navigate
        navController = NavHostFragment.findNavController(NavVoiceBlankTalkingFragment.this);

        imgOk = (ImageView) view.findViewById(R.id.imgOk);
        imgPlay = (ImageView) view.findViewById(R.id.imgPlay);
        lytAnswer = (LinearLayout) view.findViewById(R.id.lytAnswer);
        lytMainQuestion = (LinearLayout) view.findViewById(R.id.lytMainQuestion);
        txtDiamond = (TextView) view.findViewById(R.id.txtDiamond);
        txtCoin = (TextView) view.findViewById(R.id.txtCoin);
        TextView txtLevel = (TextView) view.findViewById(R.id.txtLevel);
        txtNumber = (TextView) view.findViewById(R.id.txtNumber);
        txtEn = (TextView) view.findViewById(R.id.txtEn);
        txtMean = (TextView) view.findViewById(R.id.txtMean);
        crdAnswer = (CardView) view.findViewById(R.id.crdAnswer);
        crdMain = (CardView) view.findViewById(R.id.crdMain);
        crdQuestion = (CardView) view.findViewById(R.id.crdQuestion);
        crdPlay = (CardView) view.findViewById(R.id.crdPlay);
        CardView crdLevel = (CardView) view.findViewById(R.id.crdLevel);
        CardView crdNumber = (CardView) view.findViewById(R.id.crdNumber);
        ImageButton btnBack = (ImageButton) view.findViewById(R.id.btnBack);
        ImageButton btnSetting = (ImageButton) view.findViewById(R.id.btnSetting);
        btnNext = (FancyButton) view.findViewById(R.id.btnNext);
        rplVoice = (MaterialRippleLayout) view.findViewById(R.id.rplVoice);
        prgLoadingVoice = (ProgressBar) view.findViewById(R.id.prgLoadingVoice);

        lytFlwItems = (FlowLayout) view.findViewById(R.id.lytFlwItems);
        lytFlwQuestion = (FlowLayout) view.findViewById(R.id.lytFlwQuestion);

        //TODO:Set diamond , coin and toolbar text
        txtDiamond.setText(String.valueOf(Globals.user.diamond));
        globalFunc.coinAnimation((int) Globals.user.coin + coin_decrease, (int) Globals.user.coin + coin_decrease - coin_decrease, txtCoin);
        // In placement mode the level label is a fixed text; otherwise it is a prefix followed by
        // level_number.
        if (placement) {
            txtLevel.setText("تعیین سطح");
        } else {
            txtLevel.setText("مرحله " + level_number);
        }
        // Shows the 1-based step and total step count; for example step 0 with five game types
        // shows 1 and 5.
        txtNumber.setText((step + 1) + " از " + game_types.length);

        // The voice button starts with the disabled gradient and switches to the active gradient
        // in each onPrepared callback, so its colour tells whether the stream has loaded.
        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
        prgLoadingVoice.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.grey_1), PorterDuff.Mode.SRC_IN);


        //Initialize sound
        if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
            globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
        } else {
            initializeSound(examples.get(example_numbers[step] - 1).getVoice());
        }


        // Load the Slide Up animation
        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            //Set animation the question card
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, 0, 500, 0));
            //Set animation the number counter
            crdNumber.startAnimation(animationFunc.fadeInAnimation(700, 700));
            //Set animation the number level
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 700));
            //Set animation the main card
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));

        } else {
            crdNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
            crdMain.setVisibility(View.VISIBLE);
            crdQuestion.setVisibility(View.VISIBLE);
        }


        // The sentence is lowercased and split on single spaces, and these tokens are both what
        // the blank buttons display and what answers are compared with, so punctuation stuck to a
        // word becomes part of the expected answer.
        final String en = examples.get(example_numbers[step] - 1).getEn().toLowerCase();
        blankNumbers = examples.get(example_numbers[step] - 1).getBlanks();
        splitEn = en.split(" ");
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        FlowLayout.LayoutParams params1 = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // Screen density for converting dp to pixels
        final float scale = getResources().getDisplayMetrics().density;

        //TODO:Set TextView in Linear layout with text
        questionText = new TextView[splitEn.length];
        for (int i = 0; i < splitEn.length; i++) {
            questionText[i] = new TextView(getActivity());
            questionText[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            questionText[i].setPadding(10, 5, 10, 5);
            questionText[i].setGravity(Gravity.CENTER);
            questionText[i].setTypeface(Globals.fontVazirBold);
            // A token whose 1-based position (i + 1) is among blankNumbers' digits is shown as a
            // red placeholder and gets no click listener; the other tokens open a popup with the
            // word and its meaning.
            if (globalFunc.IsNumberInDigits(blankNumbers, i + 1)) {
                questionText[i].setText(".....");
                questionText[i].setTextColor(getResources().getColor(R.color.red_500));
            } else {
                final int finalI = i;
                questionText[i].setText(splitEn[i]);
                questionText[i].setTextColor(getResources().getColor(R.color.theme_text_Color));
                questionText[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        List<ListPopupItem> items = new ArrayList<>();

                        items.add(new ListPopupItem(splitEn[finalI], R.drawable.ic_chevron_left));

                        // The lookup is given the word, the 1-based example number and the word's
                        // 1-based position, so the same word can resolve differently in different
                        // sentences or positions.
                        String wordMeaning = gameFunc.searchInWordsList(words, splitEn[finalI], example_numbers[step], finalI + 1);
                        items.add(new ListPopupItem(wordMeaning, R.drawable.ic_en_fa));

                        globalFunc.createListPopupWindow(getActivity(), questionText[finalI], 500, items).show();
                    }
                });
            }
            questionText[i].setLayoutParams(params);
            lytFlwQuestion.addView(questionText[i]);
        }


        //TODO:Initialize digits
        LinkedList<Integer> digits = globalFunc.getNumberDigits(blankNumbers);
        // Each digit is a 1-based word position, so digit 3 adds splitEn[2]; these are the correct
        // answers placed among the choices.
        for (int s : digits) {
            blanksItems.add(splitEn[s - 1]);
        }

        //TODO:Fill the remaining answer choices with random words
        for (int i = digits.size(); i < 4; i++) {
            int indexRandomWord = new Random().nextInt(words.size());
            String addAnotherItem = words.get(indexRandomWord).getEn().toLowerCase().trim();
            // Redraws while the candidate already appears among the choices, so no two buttons
            // show the same filler or repeat a correct word.
            while (blanksItems.contains(addAnotherItem)) {
                indexRandomWord = new Random().nextInt(words.size());
                addAnotherItem = words.get(indexRandomWord).getEn().toLowerCase().trim();
            }
            blanksItems.add(addAnotherItem);
        }

        //TODO: Shufflr blanks items
        Collections.shuffle(blanksItems);

        //TODO: Create Fancy answers for blanks items
        FancyButton[] blankItem = new FancyButton[4];
        params1.setMargins(20, 0, 20, 10);
        // Converts dp to pixels with rounding; at density 2.0, 10 dp gives (int) 20.5 = 20 px and
        // 5 dp gives (int) 10.5 = 10 px.
        int btnAnswerPadding = (int) (10 * scale + 0.5f);
        int btnAnswerVerticalPadding = (int) (5 * scale + 0.5f);


        // Every answer button shares this fragment's onClick, which is why that method can cast
        // its argument to FancyButton.
        for (int i = 0; i < blanksItems.size(); i++) {
            blankItem[i] = new FancyButton(getActivity());
            blankItem[i].setTextSize(17);
            blankItem[i].setGravity(Gravity.CENTER);
            blankItem[i].setCustomTextFont(R.font.samim_bold);
            blankItem[i].setPadding(btnAnswerPadding, btnAnswerVerticalPadding, btnAnswerPadding, btnAnswerVerticalPadding);
            blankItem[i].setText(blanksItems.get(i));
            blankItem[i].setBackgroundColor(getResources().getColor(R.color.amber_300));
            blankItem[i].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            blankItem[i].setRadius(15);
            blankItem[i].setTextColor(getResources().getColor(R.color.blue_grey_900));
            blankItem[i].setLayoutParams(params1);
            blankItem[i].setOnClickListener(this);
            lytFlwItems.addView(blankItem[i]);
        }

        //TODO:Play sound
        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a recording every tap speaks the sentence again; with one, a tap that
                // follows a long press only clears longMode, because the long-press handler
                // returns false and Android then also delivers the click.
                if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                } else if (!longMode) {
                    // Playback speed is reset to normal only when nothing is playing, so a tap
                    // during a slow replay leaves it slow; setPlaybackParams needs API 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mediaPlayer.isPlaying())
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                    if (!mediaPlayer.isPlaying()) {
                        if (!loadSound) {
                            // A visible progress bar means a prepare is already pending, and a
                            // second setDataSource in that state would fail, so the tap is
                            // ignored.
                            if (prgLoadingVoice.getVisibility() == View.VISIBLE)
                                return;
                            //Set loading gif visible
                            prgLoadingVoice.setVisibility(View.VISIBLE);
                            //Load sound
                            try {
                                mediaPlayer.setDataSource(examples.get(example_numbers[step] - 1).getVoice());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                prgLoadingVoice.setVisibility(View.GONE);
                                return;
                            }
                            // Preparation runs in the background; the listener set next starts
                            // playback, marks loadSound and restores the button's look.
                            mediaPlayer.prepareAsync();
                            //Add listener when sound loaded
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    loadSound = true;
                                    //Start playing
                                    mediaPlayer.start();
                                    //Set active gradient on voice button
                                    globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
                                    //Set loading gif hide
                                    prgLoadingVoice.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // Once loaded, the same prepared player is started again without
                            // reloading the stream.
                            mediaPlayer.start();
                        }
                    }
                } else
                    longMode = false;
            }
        });

        //TODO:Play sound in slow method
        rplVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Slow playback is only offered for recorded audio; text-to-speech examples ignore
                // long presses.
                if (!examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    // longMode is cleared here when a long press finds the sound already loaded.
                    // After a long press that starts loading, the click that follows clears it.
                    longMode = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The slow speed comes from the settings preference, defaulting to 0.7 of
                        // normal.
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(Globals.settingsPreference.getFloat("talking voice speed", 0.7f)));
                    }
                    if (!mediaPlayer.isPlaying()) {
                        if (!loadSound) {
                            if (prgLoadingVoice.getVisibility() == View.VISIBLE)
                                return false;
                            //Set loading gif visible
                            prgLoadingVoice.setVisibility(View.VISIBLE);
                            //Load sound
                            try {
                                mediaPlayer.setDataSource(examples.get(example_numbers[step] - 1).getVoice());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                prgLoadingVoice.setVisibility(View.GONE);
                                return false;
                            }
                            mediaPlayer.prepareAsync();
                            //Add listener when sound loaded
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    loadSound = true;
                                    //Start playing
                                    mediaPlayer.start();
                                    //Set active gradient on voice button
                                    globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
                                    //Set loading gif hide
                                    prgLoadingVoice.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // Clearing longMode here matters because the player is already loaded;
                            // without it the click delivered after this long press would swallow
                            // the user's next normal tap.
                            mediaPlayer.start();
                            longMode = false;
                        }
                    }
                }
                // Returning false leaves the long press unconsumed, so the click listener also
                // runs afterwards and sees longMode.
                return false;
            }
        });

        //TODO:Set autostream for sound
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Back does not leave directly; the shared dialog decides, given this destination
                // id and the talking title and category.
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navVoiceBlankTalkingFragment, talking_title, talking_category);
            }
        });

        //Click next button
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels a pending auto-next so a manual tap and the delayed click cannot both
                // navigate.
                autoNextHandler.removeCallbacksAndMessages(null);
                // On the last step the game ends with a placement finish or a win; otherwise the
                // next step's fragment is chosen by game_types[step + 1] and receives myBundle.
                if (step == game_types.length - 1) {
                    if (placement) {
                        gameFunc.setTalkingPlacementFinish(getActivity(), navController, R.id.navVoiceBlankTalkingFragment, level_number, talking_title, talking_category);
                    } else {
                        gameFunc.setTalkingWin(getActivity(), navController, R.id.navVoiceBlankTalkingFragment, level_number, talking_title, talking_category);
                    }
                } else {
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navVoiceBlankTalkingFragment);
                }
            }
        });

        //Click setting button
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.SettingDialog(getActivity());
                // Opens the settings dialog and shows a hint that the voice speed can be set in
                // its talking section.
                FancyToast.makeText(getActivity(), "می توانید سرعت پخش صوت را از بخش 'مکالمه' تنظیم نمایید.", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
            }
        });


        return view;
    }

    //Initialize after fragment loaded
    private void initializeSound(String url) {
        // Resets loadSound and loads the current example's URL; if setDataSource throws, the
        // progress bar is hidden and loadSound stays false, so the first tap will try loading
        // again.
        loadSound = false;
        String audioUrl = examples.get(example_numbers[step] - 1).getVoice();
        //Set loading gif visible
        prgLoadingVoice.setVisibility(View.VISIBLE);
        //Load sound
        try {
            mediaPlayer.setDataSource(audioUrl);
        } catch (IOException e) {
            e.printStackTrace();
            prgLoadingVoice.setVisibility(View.GONE);
            return;
        }
        mediaPlayer.prepareAsync();
        // Runs at view creation, so the sentence plays automatically once the stream is ready and
        // later taps only need start.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loadSound = true;
                //Start playing
                mediaPlayer.start();
                //Set active gradient on voice button
                globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1), getResources().getColor(R.color.question_gradient_2));
                //Set loading gif hide
                prgLoadingVoice.setVisibility(View.GONE);
            }
        });
    }

    //Answer section
    @Override
    public void onClick(View v) {
        // Blanks must be filled in the order getNumberDigits returns them: the tapped text is
        // compared only with the token at the position expected next.
        FancyButton view = (FancyButton) v;
        LinkedList<Integer> digits = globalFunc.getNumberDigits(blankNumbers);
        if (view.getText().toString().equals(splitEn[digits.get(clickItemCounter) - 1])) {
            view.setVisibility(View.INVISIBLE);
            // The correct word replaces the placeholder in green and its button is hidden but
            // keeps its space, so the other buttons do not shift.
            questionText[digits.get(clickItemCounter) - 1].setText(view.getText().toString());
            questionText[digits.get(clickItemCounter) - 1].setTextColor(getResources().getColor(R.color.green_500));
            clickItemCounter++;
            // After the last blank the question card is swapped for the answer card showing the
            // full sentence and its translation.
            if (clickItemCounter == digits.size()) {
                //Play sound
                globalFunc.playGameSound(requireContext(), "button_click_3");

                // In placement mode each correct answer raises the level carried to the next step.
                if (placement) {
                    level_number++;
                    myBundle.putInt("level_number", level_number);
                }
                lytMainQuestion.setVisibility(View.GONE);
                crdQuestion.setVisibility(View.GONE);
                globalFunc.hideFast(crdQuestion);
                lytAnswer.setVisibility(View.VISIBLE);

                //Fill item
                txtEn.setText(examples.get(example_numbers[step] - 1).getEn());
                txtMean.setText(examples.get(example_numbers[step] - 1).getFa());

                if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                } else {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                }
                // The full sentence is replayed at normal speed only if nothing is playing and the
                // stream has loaded; if it is still preparing, its own onPrepared will start it.
                if (!mediaPlayer.isPlaying()) {
                    if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                        globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                    } else if (loadSound) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mediaPlayer.isPlaying())
                            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                        mediaPlayer.start();
                    }
                }
                // check bundle automatic next in talking games with delay 1500
                if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                    // When the auto-next setting is on, the next button is clicked 1500 ms later,
                    // which goes through the same end-or-next logic as a manual tap.
                    autoNextHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnNext.performClick();
                        }
                    }, 1500);
                }
            }
        } else {
            // A wrong tap in placement mode does not stop the test: the answer card is shown in
            // red with a remove icon, the sentence is played, and the flow continues as after a
            // correct answer, without raising the level.
            if (placement) {
                lytMainQuestion.setVisibility(View.GONE);
                crdQuestion.setVisibility(View.GONE);
                globalFunc.hideFast(crdQuestion);
                lytAnswer.setVisibility(View.VISIBLE);
                //Fill item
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
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mediaPlayer.isPlaying())
                            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                        mediaPlayer.start();
                    }
                }
                // check bundle automatic next in talking games with delay 1500
                if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                    autoNextHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnNext.performClick();
                        }
                    }, 1500);
                }
            } else {
                // Outside placement mode one wrong tap ends the question through the shared
                // wrong-answer dialog, which also receives the coin text view.
                gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navVoiceBlankTalkingFragment, level_number, talking_title, talking_category, txtCoin);
            }
        }
    }

    //On destroy audio player
    @Override
    public void onDestroy() {
        // Stops, resets and releases the player when the fragment is destroyed, so streaming ends
        // with the screen.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        super.onDestroy();
    }

    //check wrong answer
    @Override
    public void onResume() {
        super.onResume();
        // exitGame is false on the first resume and becomes true only after onPause. Once the
        // answer card is shown, the question is over and resuming opens no dialog.
        if (exitGame && lytAnswer.getVisibility() != View.VISIBLE) {
            gameFunc.TalkingWrongDialog(getActivity(), navController, R.id.navVoiceBlankTalkingFragment, level_number, talking_title, talking_category, txtCoin);
        }

        //Sent Log For Firebase
        try {
            // Screen-view logging sits in a try block that ignores any exception, so a logging
            // problem never interrupts resuming the game.
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "مکالمه - جای خالی بر اساس صوت (2)");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "مکالمه - جای خالی بر اساس صوت (2)");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause marks the game as left, so the next onResume opens the wrong-answer dialog
        // unless the answer card is already shown. Leaving the screen mid-question counts as a
        // wrong answer.
        exitGame = true;
    }

}
