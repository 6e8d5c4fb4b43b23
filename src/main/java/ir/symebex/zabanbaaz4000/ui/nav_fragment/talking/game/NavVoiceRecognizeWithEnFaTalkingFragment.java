/*
 * Runs one step of a multi-step speaking game: it shows an English sentence split into tappable
 * words with its Persian meaning, plays the sentence's audio, then listens while the user holds
 * the microphone image and checks what the recognizer heard against the sentence. onCreate reads
 * the level state from the arguments and prepares the bundle for the next step. onCreateView
 * builds the views and wires the recognizer, the audio player and the navigation buttons. A full
 * match reveals the answer card and may move on by itself. Next or reject either opens the
 * following game type or ends the level on the last step.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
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
import java.util.Arrays;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Navigation between steps passes state only through the arguments Bundle, so each step rebuilds
 * its fields from that Bundle in onCreate.
 */
public class NavVoiceRecognizeWithEnFaTalkingFragment extends Fragment {

    /**
     * Sentences for the whole level. An entry is found through example_numbers[step] - 1, so those
     * numbers are 1-based.
     */
    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    /**
     * Zero-based index of this step. It selects the entry in both example_numbers and game_types.
     */
    int step;
    long talking_category;
    long talking_title;
    /**
     * Coins spent to enter the level. It is read only from the arguments, and onCreate passes 0 on
     * to the next step.
     */
    int coin_decrease = 0;
    /**
     * One entry per step, holding the game type to open. Its length is the step count shown as "x
     * از n".
     */
    int[] game_types;
    int level_number;
    int[] example_numbers;
    boolean placement = false;
    /**
     * Both arrays hold the current English sentence split on single spaces. splitEn is the
     * reference the spoken words are compared with.
     */
    String[] splitEn, splitEnQuestion;
    TextView txtNumber, txtEn, txtMean, txtStatus, txtQuestionFa, txtLevel, txtDiamond, txtCoin;
    LinearLayout lytAnswer, lytMainQuestion;
    FlowLayout lytFlwQuestionEn, lytFlwText;
    ImageView imgRecord, imgOk;
    CardView crdMain, crdQuestion, crdAnswer;
    FancyButton btnNext;
    TextView[] questionTextEn;
    /**
     * Set true only by the player's onPrepared callback. It gates playback of the recorded voice
     * after a correct answer.
     */
    boolean loadSound = false;
    MediaPlayer mediaPlayer = new MediaPlayer();
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    NavController navController;
    //___________________________________////_______________________________________
    View mainView;
    /////***** Variable Object *****/////
    Bundle myBundle = new Bundle();
    private SpeechRecognizer speechRecognizer;
    /**
     * Posts the delayed automatic Next. Its callbacks are cleared on every Next click, so a manual
     * tap and the timer cannot both navigate.
     */
    private final Handler autoNextHandler = new Handler();

    //________________________________________________________________

    public static NavVoiceRecognizeWithEnFaTalkingFragment newInstance(String param1, String param2) {
        // The fragment is created with an empty arguments Bundle, so onCreate reads only the
        // defaults from it.
        NavVoiceRecognizeWithEnFaTalkingFragment fragment = new NavVoiceRecognizeWithEnFaTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //________________________________________________________________
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //________________________________________________________________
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
            //-----------------------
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

    //________________________________________________________________
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_nav_voice_recognize_with_en_fa_talking, container, false);
        // animationFunc is assigned only when the animation setting is on. Every later use is
        // guarded by the same setting.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true))
            animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        //_________________________________________________________________
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "دسترسی میکروفون"));
            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "انجام این مرحله نیاز به شنیدن صدای شما دارد. به همین منظور نیاز به تایید کردن دسترسی توسط شما را داریم."
                    + "\n\n" + "توجه: تنها در مرحله مربوطه و با کلیک شما صدا شنیده می شود و برنامه بدون اجازه شما هیچ صدایی را گوش نمی کند."
                    + "\n" + "لطفا گزینه مجاز است (Allow) را انتخاب نمایید."));
            builder.setCancelable(true);
            builder.setPositiveButton(
                    "باشه",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            checkPermission();
                        }
                    });
            final AlertDialog dialog = builder.create();
            // The dialog text is Persian, so on API 23 and above the dialog layout is turned
            // right-to-left.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            // The positive button exists only once the dialog is shown, so its font is set in the
            // show listener.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button positive = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                    positive.setTypeface(Globals.fontVazir);
                }
            });
            dialog.show();
        }
        //_________________________________________________________________
        //*---(step 1) Create objects...
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        navController = NavHostFragment.findNavController(this);
        //_________________________________________________________________
        //*---(step 2) Create views...
        imgOk = mainView.findViewById(R.id.imgOk);
        lytFlwText = mainView.findViewById(R.id.lytFlwText);
        imgRecord = mainView.findViewById(R.id.imgRecord);
        lytAnswer = mainView.findViewById(R.id.lytAnswer);
        lytMainQuestion = mainView.findViewById(R.id.lytMainQuestion);
        txtDiamond = mainView.findViewById(R.id.txtDiamond);
        txtCoin = mainView.findViewById(R.id.txtCoin);
        txtLevel = mainView.findViewById(R.id.txtLevel);
        txtNumber = mainView.findViewById(R.id.txtNumber);
        txtEn = mainView.findViewById(R.id.txtEn);
        txtMean = mainView.findViewById(R.id.txtMean);
        txtStatus = mainView.findViewById(R.id.txtStatus);
        lytFlwQuestionEn = mainView.findViewById(R.id.lytFlwQuestionEn);
        txtQuestionFa = mainView.findViewById(R.id.txtQuestionFa);
        crdAnswer = mainView.findViewById(R.id.crdAnswer);
        crdMain = mainView.findViewById(R.id.crdMain);
        crdQuestion = mainView.findViewById(R.id.crdQuestion);
        CardView crdLevel = mainView.findViewById(R.id.crdLevel);
        CardView crdNumber = mainView.findViewById(R.id.crdNumber);
        ImageButton btnBack = mainView.findViewById(R.id.btnBack);
        btnNext = mainView.findViewById(R.id.btnNext);
        FancyButton btnReject = mainView.findViewById(R.id.btnReject);
        //_________________________________________________________________
        //*---(step 3)  Fill the views...
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext());
        //t: diamond...
        txtDiamond.setText(Globals.user.diamond + "");
        //t: coin...
        globalFunc.coinAnimation(((int) (Globals.user.coin) + coin_decrease),
                ((int) (Globals.user.coin + coin_decrease - coin_decrease)), txtCoin);
        //t: level...
        txtLevel.setText("مرحله " + (level_number));
        //t: number...
        txtNumber.setText((step + 1) + " از " + (game_types.length));
        // Example: for step 0 and example_numbers {3, 7}, the sentence shown is examples.get(2).
        splitEnQuestion = examples.get(example_numbers[step] - 1).getEn().split(" ");
        FlowLayout.LayoutParams paramsTxt = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        questionTextEn = new TextView[splitEnQuestion.length];
        for (int i = 0; i < splitEnQuestion.length; i++) {
            questionTextEn[i] = new TextView(getActivity());
            questionTextEn[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            questionTextEn[i].setPadding(10, 5, 10, 5);
            questionTextEn[i].setGravity(Gravity.CENTER);
            questionTextEn[i].setTypeface(Globals.fontVazirBold);
            questionTextEn[i].setText(splitEnQuestion[i]);
            questionTextEn[i].setTextColor(getResources().getColor(R.color.theme_text_Color));
            int finalI = i;
            // Tapping a word opens a popup with the word and the translation that GameFunc looks
            // up. The lookup gets the 1-based example number and the 1-based word position, finalI
            // + 1.
            questionTextEn[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<ListPopupItem> list = new ArrayList<>();
                    list.add(new ListPopupItem(splitEnQuestion[finalI], R.drawable.ic_chevron_left));
                    list.add(new ListPopupItem(gameFunc.searchInWordsList(words, splitEnQuestion[finalI], example_numbers[step], finalI + 1), R.drawable.ic_en_fa));
                    globalFunc.createListPopupWindow(getActivity(), questionTextEn[finalI], 500, list).show();
                }
            });
            questionTextEn[i].setLayoutParams(paramsTxt);
            lytFlwQuestionEn.addView(questionTextEn[i]);
        }
        txtQuestionFa.setText(examples.get(example_numbers[step] - 1).getFa());
        //t: sound...
        if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
            globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
        } else {
            initializeSound(examples.get(example_numbers[step] - 1).getVoice());
        }
        //____________________________________________
        //*---(step 4)  Visibility with animation..
        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            crdQuestion.startAnimation(animationFunc.slideInBottomFadeInAnimation(getActivity(), 500, 0, 500, 0));
            crdNumber.startAnimation(animationFunc.fadeInAnimation(700, 700));
            crdLevel.startAnimation(animationFunc.fadeInAnimation(700, 700));
            crdMain.startAnimation(animationFunc.inFromTopAnimation(500, 300, new AccelerateDecelerateInterpolator()));
        } else {
            crdNumber.setVisibility(View.VISIBLE);
            crdLevel.setVisibility(View.VISIBLE);
            crdMain.setVisibility(View.VISIBLE);
            crdQuestion.setVisibility(View.VISIBLE);
        }
        //****************************************************************************************************//
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The spoken result is compared with this split, word by word and as a whole sentence.
        splitEn = examples.get(example_numbers[step] - 1).getEn().split(" ");
        final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Setting 0 gives en-US and 1 gives en-GB; any other value leaves the language unset, so
        // the recognizer's default applies.
        if (Globals.settingsPreference.getInt("tts language local", 0) == 0) {
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        } else if (Globals.settingsPreference.getInt("tts language local", 0) == 1) {
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB");
        }
        //****************************************************************************************************//
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                lytFlwText.removeAllViews();
                txtStatus.setText("در حال شنیدن صدا...");
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.orange_500));
            }

            @Override
            public void onBeginningOfSpeech() {
                lytFlwText.removeAllViews();
                txtStatus.setText("در حال شنیدن صدا...");
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.orange_500));
            }

            @Override
            public void onRmsChanged(float rmsdB) {

            }

            @Override
            public void onBufferReceived(byte[] buffer) {

            }

            @Override
            public void onEndOfSpeech() {
                txtStatus.setText("پایان");
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.green_200));
            }

            @Override
            public void onError(int error) {
                lytFlwText.removeAllViews();
                speechRecognizer.cancel();
                txtStatus.setText("خطا!(" + error + ") مجددا تلاش کنید.");
                imgRecord.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_500), android.graphics.PorterDuff.Mode.MULTIPLY);
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.red_500));
            }

            @Override
            public void onResults(Bundle results) {
                lytFlwText.removeAllViews();
                txtStatus.setText("پایان و نمایش نتیجه");
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.green_500));
                imgRecord.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_500), PorterDuff.Mode.MULTIPLY);
                txtStatus.setText("");
                String text = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);
                String[] splitSpeak = text.split(" ");
                TextView[] textViewQuestion = new TextView[splitSpeak.length];
                for (int i = 0; i < splitSpeak.length; i++) {
                    textViewQuestion[i] = new TextView(getActivity());
                    textViewQuestion[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textViewQuestion[i].setPadding(10, 5, 10, 5);
                    textViewQuestion[i].setGravity(Gravity.CENTER);
                    textViewQuestion[i].setTypeface(Globals.fontVazirBold);
                    textViewQuestion[i].setText(splitSpeak[i]);
                    if (i < splitEn.length) {
                        if (splitSpeak[i].toLowerCase().equals(splitEn[i].toLowerCase())) {
                            textViewQuestion[i].setTextColor(getResources().getColor(R.color.green_500));
                        } else {
                            textViewQuestion[i].setTextColor(getResources().getColor(R.color.red_500));
                        }
                    } else {
                        textViewQuestion[i].setTextColor(getResources().getColor(R.color.red_500));
                    }
                    textViewQuestion[i].setLayoutParams(paramsTxt);
                    lytFlwText.addView(textViewQuestion[i]);
                }

                // Whole-sentence check on the bracketed list text without punctuation, as the
                // recognizer writes none: "Yes, I am." becomes "[yes i am]" after lower-casing
                // and removing ?, !, . and the commas, the list's own commas on both sides too.
                if (Arrays.toString(splitEn).toLowerCase().replace("?", "").replace("!", "").replace(".", "").replace(",", "")
                        .equals(Arrays.toString(splitSpeak).toLowerCase().replace(",", ""))) {
                    //t: correct answer...
                    lytMainQuestion.setVisibility(View.GONE);
                    crdQuestion.setVisibility(View.GONE);
                    globalFunc.hideFast(crdQuestion);
                    lytAnswer.setVisibility(View.VISIBLE);
                    txtEn.setText(examples.get(example_numbers[step] - 1).getEn());
                    txtMean.setText(examples.get(example_numbers[step] - 1).getFa());
                    // t: animation...
                    if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
                        crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                        imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                    } else {
                        crdAnswer.setVisibility(View.VISIBLE);
                        imgOk.setVisibility(View.VISIBLE);
                    }
                    // t: play sound...
                    if (!mediaPlayer.isPlaying()) {
                        if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                            globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                        } else if (loadSound) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!mediaPlayer.isPlaying()) {
                                    // Playback speed is reset to normal before starting.
                                    // PlaybackParams need API 23 or above.
                                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1));
                                }
                            }
                            mediaPlayer.start();
                        }
                    }
                    //t: automatic next...
                    if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                        autoNextHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnNext.performClick();
                            }
                        }, 1500);
                    }
                } else {
                    // On a mismatch the coloured words stay visible and a red "...." marker is
                    // added after them.
                    TextView txtWrong = new TextView(getActivity());
                    txtWrong.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    txtWrong.setPadding(10, 5, 10, 5);
                    txtWrong.setGravity(Gravity.CENTER);
                    txtWrong.setTypeface(Globals.fontVazirBold);
                    txtWrong.setText("....");
                    txtWrong.setTextColor(getResources().getColor(R.color.red_500));
                    txtWrong.setLayoutParams(paramsTxt);
                    lytFlwText.addView(txtWrong);
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {

            }

            @Override
            public void onEvent(int eventType, Bundle params) {

            }
        });
        // Press and hold to talk: ACTION_DOWN tints the image green and starts listening, and
        // ACTION_UP stops listening so the recognizer returns its result. Returning false leaves
        // the touch event unconsumed.
        imgRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    speechRecognizer.stopListening();
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    txtStatus.setText("");
                    imgRecord.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_green_500), android.graphics.PorterDuff.Mode.MULTIPLY);
                    speechRecognizer.startListening(speechRecognizerIntent);
                }
                return false;
            }
        });
        //t: next move..
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing pending posts here stops a queued auto-next from navigating again after
                // this tap.
                autoNextHandler.removeCallbacksAndMessages(null);
                // On the last step the level is finished as a win. Otherwise the next game type is
                // opened with myBundle, whose step is already step + 1.
                if (step == game_types.length - 1) {
                    gameFunc.setTalkingWin(getActivity(), navController, R.id.navVoiceRecognizeWithEnFaTalkingFragment,
                            level_number, talking_title, talking_category);
                } else {
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navVoiceRecognizeWithEnFaTalkingFragment);
                }
            }
        });
        //t: reject and next move..
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips this step with the same branching as Next. A denied microphone permission
                // leaves this as the only way forward.
                if (step == game_types.length - 1) {
                    gameFunc.setTalkingWin(getActivity(), navController, R.id.navVoiceRecognizeWithEnFaTalkingFragment,
                            level_number, talking_title, talking_category);
                } else {
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navVoiceRecognizeWithEnFaTalkingFragment);
                }
            }
        });
        //t: exit page...
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Leaving the game goes through GameFunc's back dialog rather than navigating
                // straight away.
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navVoiceRecognizeWithEnFaTalkingFragment, talking_title, talking_category);
            }
        });
        //____________________________________________
        return mainView;
    }

    //-----------------------------------------------//
    private void initializeSound(String sound) {
        // The player is stopped and reset to the idle state that setDataSource requires, and
        // loadSound is cleared until the new source is prepared.
        mediaPlayer.stop();
        mediaPlayer.reset();
        loadSound = false;
        // The URL comes from the current example's voice field, the same value onCreateView passes
        // in.
        String url = examples.get(example_numbers[step] - 1).getVoice();
        try {
            // A failed data source is only logged, and the player is then left unprepared.
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Preparation runs off the main thread. Completion is reported only through the prepared
        // listener, which sets loadSound.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                loadSound = true;
            }
        });
    }
    //-----------------------------------------------//

    //region( checkPermission )
    private void checkPermission() {

        // Runtime permission requests exist only from API 23. On older versions the permission is
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] permissions = {Manifest.permission.RECORD_AUDIO};
            // RECORD_AUDIO_RESULT is the request code matched in onRequestPermissionsResult.
            requestPermissions(permissions, Globals.RECORD_AUDIO_RESULT);
        }
    }
    //endregion ( checkPermission )


    //region( onRequestPermissionsResult )
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the microphone request code is handled. An empty result array, as when the request
        // is interrupted, shows no message.
        switch (requestCode) {
            case Globals.RECORD_AUDIO_RESULT:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        FancySnackBar.make(getActivity(), mainView, "دسترسی داده شد. ", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);
                    } else {
                        // On denial the message tells the user that only the reject button can get
                        // past this step.
                        FancySnackBar.make(getActivity(), mainView, "دسترسی داده نشد! فقط می توانید با کلیک روی دکمه 'رد شدن از مرحله' ازاین مرحله رد شوید.", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                    }
                }
                break;
        }
    }
    //endregion ( onRequestPermissionsResult )


    @Override
    public void onDestroy() {
        // The player is stopped, reset and released, and the recognizer is destroyed. Neither may
        // be used after this point.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        speechRecognizer.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen_view event with a Persian screen name. Any exception, such as analytics
        // not being initialised, is caught and ignored so it cannot break resuming.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "مکالمه - میکروفن جمله انگلیسی همراه با معنی فارسی (8)");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "مکالمه - میکروفن جمله انگلیسی همراه با معنی فارسی (8)");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }
    }

}
