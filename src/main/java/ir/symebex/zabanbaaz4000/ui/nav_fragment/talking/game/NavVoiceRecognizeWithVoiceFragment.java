/*
 * Runs one step of a talking-level game. It plays the current example sentence, either from its
 * voice URL through a single MediaPlayer or through text-to-speech when that URL is empty, and
 * shows the sentence with some words blanked out. The user fills the blanks one at a time by
 * holding the microphone image and saying the word. onCreate reads the step's arguments and copies
 * them into myBundle with step advanced by one, which btnNext and btnReject then hand to the next
 * game, or the level ends on the last step. The fields clickItemCounter, loadSound and longMode
 * are shared across the listeners. The player and recognizer are created in onCreateView and
 * released in onDestroy.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.Manifest;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.snackbar.Snackbar;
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
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class NavVoiceRecognizeWithVoiceFragment extends Fragment {

    View mainView;
    NavController navController;
    FlowLayout lytFlwQuestion;
    TextView txtDiamond, txtEn, txtMean, txtStatus, txtNumber, txtCoin;
    CardView crdQuestion, crdNumber, crdAnswer, crdMain;
    LinearLayout lytMainQuestion, lytAnswer;
    FancyButton btnNext;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    MaterialRippleLayout rplVoice;
    ProgressBar prgLoadingVoice;
    /**
     * Words of the current example's English text, split on single spaces. Indices are zero-based,
     * while blank positions are one-based, which is why every lookup subtracts one.
     */
    String[] splitEn;

    /**
     * Blank positions for the current example, read with getBlanks. Each helper receives it
     * together with one-based word positions, and each value from getNumberDigits minus one
     * indexes splitEn.
     */
    int blankNumbers;
    /**
     * Taken from the arguments and used only in the coin display call. The bundle for the next
     * step always writes it as 0.
     */
    int coin_decrease = 0;
    boolean placement = false;
    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    /**
     * One view per entry of splitEn, at the same index. Blank entries start as a placeholder and
     * are later overwritten with recognized text.
     */
    TextView[] questionText;
    /**
     * Position in the digits list of the blank the recognizer is compared against next. It only
     * grows after a correct match, and when it equals the list size the step is solved.
     */
    int clickItemCounter = 0;
    ImageView imgRecord, imgOk;

    private SpeechRecognizer speechRecognizer;
    /**
     * Set by a long press on the voice button. It is cleared either by the short click that
     * follows or right away when slow playback can start at once.
     */
    private boolean longMode;
    /**
     * Holds the delayed auto-next runnable. The btnNext handler removes every pending callback
     * before navigating, so a manual tap and the timer cannot both navigate.
     */
    private final Handler autoNextHandler = new Handler();

    // nav settings
    long talking_category, talking_title;
    int level_number, step;
    /**
     * example_numbers holds one one-based index into examples per step. game_types holds one entry
     * per step, so its length is the number of steps in the level.
     */
    int[] example_numbers, game_types;
    /**
     * Arguments for the following step, filled in onCreate and passed unchanged to
     * TalkingNextGame.
     */
    Bundle myBundle = new Bundle();

    /**
     * True once the player has been prepared. While false, the file must be set with setDataSource
     * and prepareAsync must be called before start can play it.
     */
    boolean loadSound = false;
    /**
     * Created with the fragment and used for its whole life; onDestroy releases it.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    public NavVoiceRecognizeWithVoiceFragment() {

    }

    /**
     * Both parameters are ignored and the argument bundle is empty. onCreate therefore sees
     * non-null arguments, but every getter falls back to its default, and examples, words,
     * example_numbers and game_types come back null.
     */
    public static NavVoiceRecognizeWithVoiceFragment newInstance(String param1, String param2) {
        NavVoiceRecognizeWithVoiceFragment fragment = new NavVoiceRecognizeWithVoiceFragment();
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
            // The lists are read with getSerializable but forwarded below with
            // putParcelableArrayList.
            examples = (ArrayList<TalkingExample>) getArguments().getSerializable("examples");
            words = (ArrayList<TalkingWord>) getArguments().getSerializable("words");
            talking_category = getArguments().getLong("talking_category", 0);
            talking_title = getArguments().getLong("talking_title", 0);
            step = getArguments().getInt("step", 0);
            placement = getArguments().getBoolean("placement", false);
            example_numbers = getArguments().getIntArray("example_numbers");
            game_types = getArguments().getIntArray("game_types");

            // The next step gets the same level, lists and ids, with step one higher and
            // coin_decrease written as 0 rather than carried forward.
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
        // Inflate the layout for this fragment
        mainView = inflater.inflate(R.layout.fragment_nav_voice_recognize_with_voice, container, false);

        // animationFunc is always set, since the settings dialog can turn this preference on
        // mid-game. Every use of it further down sits behind the preference check.
        animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();

        // Any result other than PERMISSION_GRANTED shows an explanation first, and the system
        // prompt is only requested after the user accepts it.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            // Built only when RECORD_AUDIO is not yet granted. Showing the dialog does not block,
            // so the rest of the screen is still set up below while it is open.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "دسترسی میکروفون"));
            alertDialogBuilder.setMessage(globalFunc.typeface(Globals.fontSamim, "انجام این مرحله نیاز به شنیدن صدای شما دارد. " +
                    "به همین منظور نیاز به تایید کردن دسترسی توسط شما را داریم.\n\n" +
                    "توجه: تنها در مرحله مربوطه و با کلیک شما صدا شنیده می شود و برنامه بدون اجازه شما هیچ صدایی را گوش نمی کند.\n" +
                    "لطفا گزینه مجاز است (Allow) را انتخاب نمایید."));
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton("باشه", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    checkPermission();
                }
            });

            AlertDialog dialog = alertDialogBuilder.create();

            // RTL direction is applied to the dialog window only on API 23 and above, the levels
            // greater than LOLLIPOP_MR1.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            // The typeface is set in onShow because AlertDialog's buttons are only available from
            // getButton once the dialog has been created and shown.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button btnPositive = ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE);
                    btnPositive.setTypeface(Globals.fontVazir);
                }
            });

            dialog.show();
        }

        // The same singleton is fetched again; this repeats the assignment made above the
        // permission check.
        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        navController = NavHostFragment.findNavController(this);
        imgOk = mainView.findViewById(R.id.imgOk);
        lytFlwQuestion = mainView.findViewById(R.id.lytFlwQuestion);
        imgRecord = mainView.findViewById(R.id.imgRecord);
        lytAnswer = mainView.findViewById(R.id.lytAnswer);
        lytMainQuestion = mainView.findViewById(R.id.lytMainQuestion);
        txtDiamond = mainView.findViewById(R.id.txtDiamond);
        txtCoin = mainView.findViewById(R.id.txtCoin);
        TextView txtLevel = mainView.findViewById(R.id.txtLevel);
        txtNumber = mainView.findViewById(R.id.txtNumber);
        txtEn = mainView.findViewById(R.id.txtEn);
        txtMean = mainView.findViewById(R.id.txtMean);
        txtStatus = mainView.findViewById(R.id.txtStatus);
        crdAnswer = mainView.findViewById(R.id.crdAnswer);
        crdMain = mainView.findViewById(R.id.crdMain);
        crdQuestion = mainView.findViewById(R.id.crdQuestion);
        CardView crdLevel = mainView.findViewById(R.id.crdLevel);
        crdNumber = mainView.findViewById(R.id.crdNumber);
        ImageButton btnBack = mainView.findViewById(R.id.btnBack);
        ImageButton btnSetting = mainView.findViewById(R.id.btnSetting);
        prgLoadingVoice = mainView.findViewById(R.id.prgLoadingVoice);
        btnNext = mainView.findViewById(R.id.btnNext);
        FancyButton btnReject = mainView.findViewById(R.id.btnReject);
        rplVoice = mainView.findViewById(R.id.rplVoice);
        // One recognizer serves every recording on this screen and is destroyed in onDestroy.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext());

        txtDiamond.setText(Globals.user.diamond + "");
        globalFunc.coinAnimation((int) Globals.user.coin + coin_decrease,
                (int) Globals.user.coin + coin_decrease - coin_decrease, txtCoin);
        txtLevel.setText("مرحله " + level_number);
        // Shows the one-based step over the step count. For example, step 2 with 5 game types
        // shows 3 and 5.
        txtNumber.setText((step + 1) + " از " + game_types.length);

        // style UI
        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.disable_button_gradient_1),
                getResources().getColor(R.color.disable_button_gradient_2));
        prgLoadingVoice.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.grey_1), PorterDuff.Mode.SRC_IN);

        // example_numbers[step] is one-based, so 1 selects examples.get(0). An empty voice string
        // means there is no audio file and the sentence is spoken by text-to-speech. Otherwise
        // loading starts now, and the audio plays on its own once it is prepared.
        if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
            globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
        } else {
            initializeSound(examples.get(example_numbers[step] - 1).getVoice());
        }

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

        // Splitting on a single space means two spaces in a row produce an empty entry, which
        // still takes up a word position.
        splitEn = examples.get(example_numbers[step] - 1).getEn().split(" ");
        blankNumbers = examples.get(example_numbers[step] - 1).getBlanks();

        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        questionText = new TextView[splitEn.length];
        // Builds one label per word in sentence order. The one-based position i + 1 decides
        // whether the label is a red blank placeholder or the word itself. Only non-blank words
        // get a click listener.
        for (int i = 0; i < splitEn.length; i++) {
            questionText[i] = new TextView(getActivity());
            questionText[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            questionText[i].setPadding(10, 5, 10, 5);
            questionText[i].setGravity(Gravity.CENTER);
            questionText[i].setTypeface(Globals.fontVazirBold);
            if (globalFunc.IsNumberInDigits(blankNumbers, i + 1)) {
                questionText[i].setText(".....");
                questionText[i].setTextColor(getResources().getColor(R.color.red_500));
            } else {
                questionText[i].setText(splitEn[i]);
                questionText[i].setTextColor(getResources().getColor(R.color.theme_text_Color));

                // A final copy of the loop index, so the anonymous listener can capture it.
                final int finalI = i;
                questionText[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ListPopupItem> list = new ArrayList<>();
                        // The popup has two rows: the word itself, and the result of
                        // searchInWordsList. That lookup gets the one-based example number and the
                        // one-based word position.
                        list.add(new ListPopupItem(splitEn[finalI], R.drawable.ic_chevron_left));
                        list.add(new ListPopupItem(gameFunc.searchInWordsList(words, splitEn[finalI],
                                example_numbers[step], finalI + 1), R.drawable.ic_en_fa));

                        globalFunc.createListPopupWindow(getActivity(), questionText[finalI], 500, list).show();
                    }
                });
            }
            // All word labels share this single LayoutParams instance.
            questionText[i].setLayoutParams(params);
            lytFlwQuestion.addView(questionText[i]);
        }

        rplVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no voice URL, every short click speaks the sentence through text-to-speech,
                // and MediaPlayer is never touched.
                if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                } else {
                    // After a long press has started slow playback, the short click that follows
                    // does nothing and clears longMode. onLongClick returns false, so the click
                    // listener also runs when the press is released.
                    if (!longMode) {
                        // The speed is reset to normal only when nothing is playing, so a slowed
                        // playback started by a long press is not changed mid-play. Below API 23
                        // no speed is set.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!mediaPlayer.isPlaying()) {
                                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.0f));
                            }
                        }

                        if (!mediaPlayer.isPlaying()) {
                            if (!loadSound) {
                                // A visible spinner marks a load in progress. Returning here stops
                                // a second click from calling setDataSource again while the first
                                // preparation is still running.
                                if (prgLoadingVoice.getVisibility() == View.VISIBLE)
                                    return;
                                prgLoadingVoice.setVisibility(View.VISIBLE);

                                try {
                                    mediaPlayer.setDataSource(examples.get(example_numbers[step] - 1).getVoice());
                                } catch (IOException e) {
                                    // When setting the file fails, the spinner is hidden and
                                    // loadSound stays false, so the next click retries the whole
                                    // load.
                                    e.printStackTrace();
                                    prgLoadingVoice.setVisibility(View.GONE);
                                    return;
                                }

                                // Once prepared, loadSound is set, playback starts, and the button
                                // switches from the disabled gradient to the question gradient,
                                // which is the sign that audio is ready.
                                mediaPlayer.prepareAsync();
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        loadSound = true;
                                        mediaPlayer.start();

                                        globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1),
                                                getResources().getColor(R.color.question_gradient_2));
                                        prgLoadingVoice.setVisibility(View.GONE);
                                    }
                                });
                            } else mediaPlayer.start();
                        }
                    } else
                        longMode = false;
                }
            }
        });

        rplVoice.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // As with the short click, an example without a voice URL is spoken by
                // text-to-speech.
                if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                    globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                } else {
                    longMode = true;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Slow playback uses the "talking voice speed" preference, which defaults
                        // to 0.7. On devices below API 23 the long press plays at normal speed.
                        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(Globals.settingsPreference
                                .getFloat("talking voice speed", 0.7f)));
                    }

                    if (!mediaPlayer.isPlaying()) {
                        if (!loadSound) {
                            // Same load guard as the short click. A long press made while the file
                            // is loading does nothing more.
                            if (prgLoadingVoice.getVisibility() == View.VISIBLE)
                                return false;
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

                                    globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1),
                                            getResources().getColor(R.color.question_gradient_2));
                                    prgLoadingVoice.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // When the audio is already loaded, slow playback starts at once and
                            // longMode is cleared so short clicks work again. While loading, the
                            // click that follows the long press clears it.
                            mediaPlayer.start();
                            longMode = false;
                        }
                    }
                }
                return false;
            }
        });

        // Routes playback to the music stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Built once and reused for every press of the microphone, with free-form language
        // modelling.
        final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Setting 0 asks for en-US and 1 for en-GB. Any other value sends no language, so the
        // recognizer uses its own default.
        if (Globals.settingsPreference.getInt("tts language local", 0) == 0)
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        else if (Globals.settingsPreference.getInt("tts language local", 0) == 1)
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB");

        // Both the ready and the speech-start callbacks show the same orange listening status.
        // onEndOfSpeech switches it to a green status.
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                txtStatus.setText("در حال شنیدن صدا...");
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.orange_500));
            }

            @Override
            public void onBeginningOfSpeech() {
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

            // The session is cancelled, the error code is shown in the status text, and the
            // microphone turns red. clickItemCounter is left as it was, so the same blank is
            // expected on the next try.
            @Override
            public void onError(int error) {
                speechRecognizer.cancel();
                txtStatus.setText("خطا!(" + error + ") مجددا تلاش کنید.");
                imgRecord.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_500), PorterDuff.Mode.MULTIPLY);
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.red_500));
            }

            @Override
            public void onResults(Bundle results) {
                // This status is set and then cleared a few lines later, so after a result the
                // status text ends up empty.
                txtStatus.setText("پایان و نمایش نتیجه");
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.green_500));

                imgRecord.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_500), PorterDuff.Mode.MULTIPLY);
                txtStatus.setText("");
                // Only the first word of the top hypothesis is compared, ignoring case, with the
                // word at the current blank. For example, if digits held 2 and 5 and
                // clickItemCounter were 0, the comparison would be against splitEn[1]. A match
                // turns that blank green and advances the counter to 1, and the next match against
                // splitEn[4] brings it to 2, which is the list size.
                ArrayList<String> strArray = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                LinkedList<Integer> digits = globalFunc.getNumberDigits(blankNumbers);
                String[] res = strArray.get(0).split(" ");
                if (res[0].toLowerCase().equals(
                        splitEn[digits.get(clickItemCounter) - 1].toLowerCase())) {
                    questionText[digits.get(clickItemCounter) - 1].setText(res[0]);
                    questionText[digits.get(clickItemCounter) - 1].setTextColor(getResources().getColor(R.color.green_500));

                    clickItemCounter++;
                    // All blanks are filled: the question card is hidden, and the answer card
                    // shows the full English sentence and its translation.
                    if (clickItemCounter == digits.size()) {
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

                        // After solving, the full sentence is replayed at normal speed if nothing
                        // is already playing. When the voice file has not finished loading,
                        // nothing plays here.
                        if (!mediaPlayer.isPlaying()) {
                            if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
                                globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
                            } else {
                                if (loadSound) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (!mediaPlayer.isPlaying()) {
                                            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(1.0f));
                                        }
                                    }
                                    mediaPlayer.start();
                                }
                            }
                        }

                        // With the "automatic next in talking games" preference on, the step
                        // advances 1500 ms later through btnNext's own click handler.
                        if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                            autoNextHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    btnNext.performClick();
                                }
                            }, 1500);
                        }
                    }
                } else {
                    // On a mismatch the whole top hypothesis, not just its first word, is shown in
                    // red in the blank. The counter stays put, so the user retries the same blank.
                    questionText[digits.get(clickItemCounter) - 1].setText(strArray.get(0));
                    questionText[digits.get(clickItemCounter) - 1].setTextColor(getResources().getColor(R.color.red_500));
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {

            }

            @Override
            public void onEvent(int eventType, Bundle params) {

            }
        });

        // Works as press-and-hold. ACTION_DOWN clears the status, tints the microphone green and
        // starts listening, and ACTION_UP calls stopListening so the recognizer delivers its
        // results. Returning false leaves the touch unconsumed.
        imgRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    speechRecognizer.stopListening();
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    txtStatus.setText("");
                    imgRecord.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_green_500), PorterDuff.Mode.MULTIPLY);
                    speechRecognizer.startListening(speechRecognizerIntent);
                }
                return false;
            }
        });

        // On the last step (step equals game_types.length - 1) the level is finished through
        // setTalkingWin. Otherwise it navigates to the game type of step + 1 with myBundle. For
        // example, with 4 game types, step 3 wins.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoNextHandler.removeCallbacksAndMessages(null);
                if (step == game_types.length - 1)
                    gameFunc.setTalkingWin(getActivity(), navController,
                            R.id.navVoiceRecognizeWithVoiceFragment, level_number,
                            talking_title, talking_category);
                else
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1],
                            R.id.navVoiceRecognizeWithVoiceFragment);
            }
        });

        // Skips the step with the same routing as btnNext, whether or not any blank has been
        // answered.
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step == game_types.length - 1)
                    gameFunc.setTalkingWin(getActivity(), navController,
                            R.id.navVoiceRecognizeWithVoiceFragment, level_number,
                            talking_title, talking_category);
                else
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1],
                            R.id.navVoiceRecognizeWithVoiceFragment);
            }
        });

        // Opens the shared settings dialog and shows a short info toast next to it.
        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalFunc.SettingDialog(getActivity());
                FancyToast.makeText(getActivity(), "می توانید سرعت پخش صوت را از بخش 'مکالمه' تنظیم نمایید.", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
            }
        });

        // Going back is handed to dialogTalkingBackGame, which receives this destination id, the
        // title and the category.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gameFunc.dialogTalkingBackGame(getActivity(), navController,
                        R.id.navVoiceRecognizeWithVoiceFragment, talking_title, talking_category);
            }
        });

        return mainView;
    }

    /**
     * The voice parameter is not read; the URL is fetched again from the current example.
     * loadSound is reset first, and then the same set, prepare and start sequence as the click
     * handlers runs, with autoplay once prepared.
     */
    private void initializeSound(String voice) {
        loadSound = false;
        String mediaFile = examples.get(example_numbers[step] - 1).getVoice();
        prgLoadingVoice.setVisibility(View.VISIBLE);

        try {
            mediaPlayer.setDataSource(mediaFile);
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

                globalFunc.FillCustomGradient(rplVoice, getResources().getColor(R.color.question_gradient_1),
                        getResources().getColor(R.color.question_gradient_2));
                prgLoadingVoice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The runtime request is made only on API 23 and above, where runtime permissions exist. On
     * older versions this does nothing.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, Globals.RECORD_AUDIO_RESULT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // RECORD_AUDIO_RESULT matches the request code used in checkPermission. An empty result
        // array counts as neither granted nor denied, and nothing is shown.
        if (requestCode == Globals.RECORD_AUDIO_RESULT && grantResults.length > 0) {
            // Only the first entry is checked, since checkPermission requests a single permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                FancySnackBar.make(getActivity(), mainView, "دسترسی داده شد. ",
                        0, FancySnackBar.SUCCESS);

            } else {
                FancySnackBar.make(getActivity(), mainView, "دسترسی داده نشد! فقط می توانید با کلیک روی دکمه " +
                        "'رد شدن از مرحله' ازاین مرحله رد شوید.", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stopped, reset and released so audio stops when the screen goes away. The recognizer is
        // destroyed to free its service connection.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        speechRecognizer.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view event on every resume. Any exception, including an analytics instance
        // that is not yet set, is swallowed, so logging never interrupts the screen.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "مکالمه - میکروفون بر اساس صوت (6)");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "مکالمه - میکروفون بر اساس صوت (6)");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }
    }
}
