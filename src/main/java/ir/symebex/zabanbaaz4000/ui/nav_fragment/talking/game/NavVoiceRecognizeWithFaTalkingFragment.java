/*
 * Runs one step of a speaking exercise: it shows the Persian meaning of an example sentence, and
 * the player holds the record button and says the English sentence aloud. The recognizer's first
 * result is compared word by word and as a whole against the expected English text. The arguments
 * read in onCreate give the current step, the example list and the order of games. They are copied
 * into myBundle with the step advanced by one, so the next or skip button can navigate to the
 * following game. A match hides the question, reveals the answer card, plays the prepared voice
 * clip if one loaded and can advance on its own; onDestroy releases the player and the recognizer.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import mehdi.sakout.fancybuttons.FancyButton;

public class NavVoiceRecognizeWithFaTalkingFragment extends Fragment {

    View mainView;
    FlowLayout lytFlwText;
    ImageView imgOk, imgRecord;
    LinearLayout lytAnswer, lytMainQuestion;
    private SpeechRecognizer speechRecognizer;
    TextView txtDiamond, txtCoin, txtQuestion, txtNumber, txtEn, txtMean, txtStatus;
    FancyButton btnNext;
    CardView crdAnswer, crdMain, crdQuestion;
    /**
     * step is the zero-based position in game_types and example_numbers, while each
     * example_numbers entry is a one-based index into examples, which is why every lookup
     * subtracts one.
     */
    int step, coin_decrease = 0, level_number, example_numbers[], game_types[];
    AnimationFunc animationFunc;
    NavController navController;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    String splitEn[];
    boolean placement = false;
    ArrayList<TalkingExample> examples = new ArrayList<>();
    ArrayList<TalkingWord> words = new ArrayList<>();
    long talking_category;
    long talking_title;
    /**
     * Becomes true only in the OnPreparedListener set by initializeSound, and gates
     * mediaPlayer.start after a correct answer, so an unprepared or failed clip is never started.
     */
    boolean loadSound = false;
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Arguments handed to the next game when this step is finished or skipped; they are filled
     * once in onCreate and not changed afterwards.
     */
    Bundle myBundle = new Bundle();
    /**
     * Holds the delayed auto-advance posted after a correct answer; the next button clears it so a
     * manual tap and the timer do not both navigate.
     */
    private final Handler autoNextHandler = new Handler();


    public static NavVoiceRecognizeWithFaTalkingFragment newInstance(String param1, String param2) {
        NavVoiceRecognizeWithFaTalkingFragment fragment = new NavVoiceRecognizeWithFaTalkingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its initial value, and onCreateView then indexes
        // game_types, examples and example_numbers, so callers must supply all of these keys.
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

            // coin_decrease is reset to 0 for the next game, so its coin display starts from the
            // current balance. Step is stored as step + 1, so a fragment at step 2 hands 3 to the
            // next game.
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
        mainView = inflater.inflate(R.layout.fragment_nav_voice_recognize_with_fa_talking, container, false);

        // animationFunc is assigned only while this setting is on, and every later use is guarded
        // by reading the same setting again, so the setting and those guards must stay in
        // agreement.
        if (Globals.settingsPreference.getBoolean("talking level games animation", true))
            animationFunc = AnimationFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();

        // Without RECORD_AUDIO a Persian explanation dialog is shown first. The runtime request
        // itself is made only when its positive button is pressed, and the rest of the view is
        // still built either way.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {


            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(
                    globalFunc.typeface(Globals.fontSamimBold, "دسترسی میکروفون")
            );
            alertDialogBuilder.setMessage(
                    globalFunc.typeface(Globals.fontSamim, "انجام این مرحله نیاز به شنیدن صدای شما دارد. به همین منظور نیاز به تایید کردن دسترسی توسط شما را داریم.\n\nتوجه: تنها در مرحله مربوطه و با کلیک شما صدا شنیده می شود و برنامه بدون اجازه شما هیچ صدایی را گوش نمی کند.\nلطفا گزینه مجاز است (Allow) را انتخاب نمایید.")
            );
            alertDialogBuilder.setCancelable(true);
            // Dismisses the dialog before checkPermission triggers the system permission prompt.
            alertDialogBuilder.setPositiveButton("باشه", new DialogInterface.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    checkPermission();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            // Lays the dialog out right-to-left on API 23 and above to suit the Persian text.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                alertDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }

            // The button font can only be set once the dialog is shown, because getButton returns
            // the view only after that.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    ((AlertDialog) arg0).getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(Globals.fontVazir);
                }
            });

            alertDialog.show();
        }


        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();

        navController = NavHostFragment.findNavController(NavVoiceRecognizeWithFaTalkingFragment.this);
        imgOk = mainView.findViewById(R.id.imgOk);
        lytFlwText = mainView.findViewById(R.id.lytFlwText);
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
        txtQuestion = mainView.findViewById(R.id.txtQuestion);
        crdAnswer = mainView.findViewById(R.id.crdAnswer);
        crdMain = mainView.findViewById(R.id.crdMain);
        crdQuestion = mainView.findViewById(R.id.crdQuestion);
        CardView crdLevel = mainView.findViewById(R.id.crdLevel);
        CardView crdNumber = mainView.findViewById(R.id.crdNumber);
        ImageButton btnBack = mainView.findViewById(R.id.btnBack);
        btnNext = mainView.findViewById(R.id.btnNext);
        FancyButton btnReject = mainView.findViewById(R.id.btnReject);

        // One recognizer is created per view and destroyed in onDestroy; the touch listener and
        // the result callbacks below all share it.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext());
        txtDiamond.setText(Globals.user.diamond + "");
        // The balance animates from coin plus coin_decrease down to coin, since the second
        // argument reduces to the plain balance; with 100 coins and a decrease of 20 it counts
        // from 120 to 100.
        globalFunc.coinAnimation((int) Globals.user.coin + coin_decrease, (int) Globals.user.coin + coin_decrease - coin_decrease, txtCoin);
        txtLevel.setText("مرحله " + level_number);
        // Shows the one-based step out of the total number of games; step 0 with five game types
        // reads as 1 of 5.
        txtNumber.setText(step + 1 + " از " + game_types.length);

        // example_numbers[step] of 3 selects examples.get(2), the third example.
        txtQuestion.setText(examples.get(example_numbers[step] - 1).getFa());

        // With no voice URL the English sentence is spoken at once through text-to-speech.
        // Otherwise the clip is only prepared here and is played later, after a correct answer.
        if (examples.get(example_numbers[step] - 1).getVoice().equals("")) {
            globalFunc.textToSpeech(examples.get(example_numbers[step] - 1).getEn());
        } else {
            initializeSound(examples.get(example_numbers[step] - 1).getVoice());
        }

        if (Globals.settingsPreference.getBoolean("talking level games animation", true)) {
            // The cards are brought in by these animations when the setting is on, or simply made
            // visible when it is off.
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

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Expected words are split on single spaces with their punctuation still attached; both
        // the per-word colouring and the whole-sentence check use this array.
        splitEn = examples.get(example_numbers[step] - 1).getEn().split(" ");
        // One LayoutParams instance is shared by every word view added to the flow layout.
        FlowLayout.LayoutParams paramsTxt = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);

        // The same intent is reused for every press of the record button.
        Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // A setting of 0 selects en-US and 1 selects en-GB. Any other value leaves EXTRA_LANGUAGE
        // unset, so the recognizer uses its own default.
        if (Globals.settingsPreference.getInt("tts language local", 0) == 0) {
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        } else if (Globals.settingsPreference.getInt("tts language local", 0) == 1) {
            speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB");
        }

        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {
                // Clears the words shown from the previous attempt as soon as the recognizer is
                // ready to listen.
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
            public void onRmsChanged(float v) {
            }

            @Override
            public void onBufferReceived(byte[] bytes) {
            }

            @Override
            public void onEndOfSpeech() {
                // Marks the end of speech; the recognized words only appear when onResults is
                // called.
                txtStatus.setText("پایان");
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.green_200));
            }

            @Override
            public void onError(int i) {
                // On any recognizer error the attempt is cancelled, the button is tinted red and
                // the error code is shown, so the player can simply press and hold again.
                lytFlwText.removeAllViews();
                speechRecognizer.cancel();
                txtStatus.setText("خطا!(" + i + ") مجددا تلاش کنید.");
                imgRecord.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_500), android.graphics.PorterDuff.Mode.MULTIPLY);
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.red_500));
            }

            @Override
            public void onResults(Bundle bundle) {
                lytFlwText.removeAllViews();
                // The status is set and then cleared a few lines later, so after results arrive
                // the status line ends up empty.
                txtStatus.setText("پایان و نمایش نتیجه");
                txtStatus.setTextColor(getContext().getResources().getColor(R.color.green_500));
                imgRecord.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red_500), android.graphics.PorterDuff.Mode.MULTIPLY);
                txtStatus.setText("");
                // This key is SpeechRecognizer.RESULTS_RECOGNITION. Candidates come ordered by
                // confidence and only the first is used, so a correct lower-ranked candidate does
                // not count.
                ArrayList<String> results_speech = bundle.getStringArrayList("results_recognition");
                String splitResult[] = results_speech.get(0).split(" ");
                TextView textView[] = new TextView[splitResult.length];
                // Colour each recognized word by whether it matches the expected word at the same position
                for (int i = 0; i < splitResult.length; i++) {

                    textView[i] = new TextView(getActivity());
                    textView[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView[i].setPadding(10, 5, 10, 5);
                    textView[i].setGravity(Gravity.CENTER);
                    textView[i].setTypeface(Globals.fontVazirBold);
                    textView[i].setText(splitResult[i]);
                    // Words beyond the length of the expected sentence are always red. Punctuation
                    // is not stripped here, so for "Where are you?" a spoken "you" shows red
                    // against "you?" even though the whole-sentence check below passes.
                    if (i < splitEn.length) {
                        if (splitResult[i].toLowerCase().equals(splitEn[i].toLowerCase())) {
                            textView[i].setTextColor(getResources().getColor(R.color.green_500));
                        } else {
                            textView[i].setTextColor(getResources().getColor(R.color.red_500));
                        }
                    } else {
                        textView[i].setTextColor(getResources().getColor(R.color.red_500));
                    }
                    textView[i].setLayoutParams(paramsTxt);
                    lytFlwText.addView(textView[i]);
                }

                // Both sides are compared as their bracketed Arrays.toString forms after
                // lowercasing, so word boundaries must line up exactly. The recognizer writes no
                // punctuation, so '?', '!', '.' and ',' are stripped from the expected sentence,
                // and the list's own commas from both sides. For example, "Where are you?" becomes
                // "[where are you]" and matches a recognition of "where are you".
                String result_original = Arrays.toString(splitEn).toLowerCase().replace("?", "").replace("!", "").replace(".", "").replace(",", "");
                String result_recognized = Arrays.toString(splitResult).toLowerCase().replace(",", "");
                if (result_original.equals(result_recognized)) {

                    // On a match the question area is hidden and the answer card shows the English
                    // sentence with its Persian meaning.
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

                    // Plays the clip only when it finished preparing and is not already playing;
                    // on the text-to-speech path loadSound stays false, so nothing plays here.
                    if (!mediaPlayer.isPlaying() && loadSound) {
                        mediaPlayer.start();
                    }

                    // If auto-advance is enabled, the next button is clicked after 1.5 seconds,
                    // going through the same handler as a manual tap.
                    if (Globals.settingsPreference.getBoolean("automatic next in talking games", false)) {
                        autoNextHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnNext.performClick();
                            }
                        }, 1500);
                    }
                } else {

                    // On a mismatch a red marker is appended after the coloured words, and the
                    // player stays on this step to try again.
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
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });

        // Hold to talk: pressing down tints the button green and starts listening, and lifting
        // stops it so the recognizer finishes and returns results. Returning false leaves the
        // event to be handled further.
        imgRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    speechRecognizer.stopListening();
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    txtStatus.setText("");
                    imgRecord.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_green_500), android.graphics.PorterDuff.Mode.MULTIPLY);
                    speechRecognizer.startListening(speechRecognizerIntent);
                }
                return false;
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels any pending auto-advance first, so the navigation below runs only once.
                autoNextHandler.removeCallbacksAndMessages(null);
                // On the last game the level is recorded as won; otherwise the next game type is
                // opened with myBundle, which already carries step + 1.
                if (step == game_types.length - 1) {
                    gameFunc.setTalkingWin(getActivity(), navController, R.id.navVoiceRecognizeWithFaTalkingFragment, level_number, talking_title, talking_category);
                } else {
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navVoiceRecognizeWithFaTalkingFragment);
                }
            }
        });

        // Lets the step be passed without a correct answer, using the same last-step or next-game
        // choice as the next button; this is the way forward when microphone access is refused.
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (step == game_types.length - 1) {
                    gameFunc.setTalkingWin(getActivity(), navController, R.id.navVoiceRecognizeWithFaTalkingFragment, level_number, talking_title, talking_category);
                } else {
                    Log.d("game_4000", (step - 1) + "-" + game_types[step + 1] + "-");
                    gameFunc.TalkingNextGame(navController, myBundle, game_types[step + 1], R.id.navVoiceRecognizeWithFaTalkingFragment);
                }
            }
        });

        // The back button opens the leave-game dialog instead of navigating directly, and a
        // single-click listener keeps repeated taps from opening it more than once.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gameFunc.dialogTalkingBackGame(getActivity(), navController, R.id.navVoiceRecognizeWithFaTalkingFragment, talking_title, talking_category);
            }
        });


        return mainView;

    }

    /**
     * The URL is read again from the current example. loadSound is reset first, and if
     * setDataSource fails the method returns with loadSound still false, so a correct answer then
     * plays nothing.
     */
    private void initializeSound(String voiceUrl) {
        loadSound = false;
        String songURL = examples.get(example_numbers[step] - 1).getVoice();
        try {
            mediaPlayer.setDataSource(songURL);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mediaPlayer.prepareAsync();

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                loadSound = true;
            }
        });
    }


    /**
     * Runtime permission requests exist only from API 23, hence the version guard around
     * requestPermissions.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code RECORD_AUDIO_RESULT must match the check in onRequestPermissionsResult.
            requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, Globals.RECORD_AUDIO_RESULT);
        }
    }

    /**
     * Only reports the outcome in a snackbar; nothing is restarted, and the player can hold the
     * record button again once access is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array means the request was interrupted, so no message is shown.
        if (requestCode == Globals.RECORD_AUDIO_RESULT && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FancySnackBar.make(getActivity(), mainView, "دسترسی داده شد. ", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);
            } else {
                FancySnackBar.make(getActivity(), mainView, "دسترسی داده نشد! فقط می توانید با کلیک روی دکمه 'رد شدن از مرحله' ازاین مرحله رد شوید.", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
            }
        }
    }

    /**
     * The player is stopped, reset and released, and the recognizer destroyed, before the
     * fragment goes away.
     */
    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        speechRecognizer.destroy();
        super.onDestroy();
    }

    /**
     * Logs a screen view to Firebase Analytics on every resume. Any exception is swallowed, so an
     * analytics failure cannot stop the screen from resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,"مکالمه - میکروفون بر اساس معنی فارسی (11)");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS,"مکالمه - میکروفون بر اساس معنی فارسی (11)");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }catch (Exception e){

        }
    }
}
