/*
 * Runs one stage of a tournament hangman round: the player guesses up to question_count English
 * words letter by letter on an on-screen keyboard. One countdown covers the whole stage, and each
 * word allows ten wrong guesses. The arguments supply the word list, time and tournament
 * identifiers, and onCreate copies these into myBundle for the later GameFunc result calls.
 * loadWord resets the per-word state and rebuilds the keyboard; onClick and the alphabet-help
 * callback reveal letters through insert_letter. Every way a word can finish shows the answer
 * card, then after a delay either loads the next word or cancels the timer and reports points. Two
 * paid server helps change the shared diamond balance in Globals.user: one freezes the timer
 * display and its end dialog, the other reveals a letter not yet shown.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavHangmanTournamentFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onPause and never cleared; onResume uses it to end the stage and submit points once
     * the fragment has been paused.
     */
    boolean exitGame;
    Handler handler;
    Word myWord;
    NavController navController;
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    AnimationFunc animationFunc;
    MyCountDownTimer myCountDownTimer;
    ProgressBar prgTime;
    CardView crdTime, crdAnswer, crdStopTime;
    ImageView imgOk;
    TextView txtWord, txtEn, txtMean, txtWrongCount, txtNumber, txtTime, txtPoint;
    MaterialRippleLayout rplStopTime;
    RelativeLayout lytHelp;
    /**
     * question_count is the number of words per stage, wrongCount is the wrong guesses left for
     * the current word (reset to 10 in loadWord), and wordCounter becomes 1-based after the first
     * loadWord and indexes words as wordCounter - 1.
     */
    int question_count = 5, wrongCount = 10, wordCounter = 0,  step = 0, game_type = 0;
    long game_id = 0, tournament_title = 0;
    int points = 0;
    ArrayList<Word> words = new ArrayList<>();
    /**
     * Masked word shown to the player, two characters per letter: the letter or "_" followed by a
     * space, so letter i sits at index i * 2. For example "cat" starts as "_ _ _ ".
     */
    String current_state = "";
    LinearLayout lytKey1, lytKey2, lytKey3, lytMainQuestion, lytAnswer;
    /**
     * Set once the stop-time help succeeds and never cleared. The timer keeps running but stops
     * updating its views and skips the end-of-time dialog, and getHelps reports the help for every
     * later answer.
     */
    boolean stopTime = false;
    YoYo.YoYoString timeAnimation;
    int sec = 0;
    /**
     * Arguments forwarded to the result and end-of-time calls in GameFunc; filled only in
     * onCreate.
     */
    Bundle myBundle = new Bundle();

    /**
     * Starts at 1 and grows by one for each successful alphabet help across the whole stage. It is
     * sent with the next help request and appended by getHelps.
     */
    int helpCounter = 1;
    /**
     * Alphabet-help lines for the current answer; emptied each time getHelps reads them.
     */
    String helps = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A callback that is enabled but has an empty body swallows the system back gesture, so
        // the player can leave only through btnBack and its GameFunc dialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back is ignored during the game
            }
        };
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        if (getArguments() != null) {
            // Unchecked cast of the serialized list. loadWord later reads entries 0 to
            // question_count - 1, so the list must hold at least question_count words.
            words = (ArrayList<Word>) getArguments().getSerializable("words");

            step = getArguments().getInt("steps", 0);
            sec = getArguments().getInt("time", 0);
            game_id = getArguments().getLong("game_id",0);
            game_type = getArguments().getInt("game_type",0);
            tournament_title = getArguments().getLong("tournament_title_id",0);

            // players and title are not used here; they are only passed on through myBundle.
            myBundle.putInt("players", getArguments().getInt("players", 0));
            myBundle.putInt("game_type",game_type);
            myBundle.putInt("steps", step);
            myBundle.putInt("time", sec);
            myBundle.putLong("game_id", game_id);
            myBundle.putLong("tournament_title_id", tournament_title);
            myBundle.putString("title", getArguments().getString("title"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nav_hangman_tournament, container, false);

        gameFunc = GameFunc.getInstance();
        globalFunc = GlobalFunc.getInstance();
        animationFunc = AnimationFunc.getInstance();

        navController = NavHostFragment.findNavController(this);
        // The no-argument Handler binds to the current thread's looper, here the main thread. The
        // delayed next-word steps are posted on it and removed in onDestroy.
        handler = new Handler();

        prgTime = v.findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgHelpAlphabet = v.findViewById(R.id.prgHelpAlphabet);
        ContentLoadingProgressBar prgStopTime = v.findViewById(R.id.prgStopTime);
        imgOk = v.findViewById(R.id.imgOk);
        lytKey1 = v.findViewById(R.id.lytKey1);
        lytKey2 = v.findViewById(R.id.lytKey2);
        lytKey3 = v.findViewById(R.id.lytKey3);
        lytMainQuestion = v.findViewById(R.id.lytMainQuestion);
        lytAnswer = v.findViewById(R.id.lytAnswer);
        txtWord = v.findViewById(R.id.txtWord);
        txtEn = v.findViewById(R.id.txtEn);
        txtMean = v.findViewById(R.id.txtMean);
        txtWrongCount = v.findViewById(R.id.txtWrongCount);
        txtNumber = v.findViewById(R.id.txtNumber);
        txtTime = v.findViewById(R.id.txtTime);
        txtPoint = v.findViewById(R.id.txtPoint);
        TextView txtCoin = v.findViewById(R.id.txtCoin);
        TextView txtDiamond = v.findViewById(R.id.txtDiamond);
        TextView txtStopTime = v.findViewById(R.id.txtStopTime);
        TextView txtHelpAlphabet = v.findViewById(R.id.txtHelpAlphabet);
        lytHelp = v.findViewById(R.id.lytHelp);
        crdTime = v.findViewById(R.id.crdTime);
        crdAnswer = v.findViewById(R.id.crdAnswer);
        crdStopTime = v.findViewById(R.id.crdStopTime);
        rplStopTime = v.findViewById(R.id.rplStopTime);
        MaterialRippleLayout rplHelpAlphabet = v.findViewById(R.id.rplHelpAlphabet);
        // Both help buttons start with the enabled gradient; the stop-time button is repainted
        // with the disabled gradient once it is used.
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplHelpAlphabet, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        ImageButton btnBack = v.findViewById(R.id.btnBack);


        txtCoin.setText(Globals.user.coin + "");
        txtDiamond.setText(Globals.user.diamond + "");
        // Help costs come from settings with a default of 0; after an alphabet help, the server's
        // extra amount is added to both labels.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_tournament_stop_time_diamond",0) );
        txtHelpAlphabet.setText("-" + Globals.settingsPreference.getInt("help_tournament_alphabet_diamond",0) );
        txtWrongCount.setText("" + wrongCount);
        // Shows 0 only until loadWord below replaces the text with the word position.
        txtNumber.setText("" + wordCounter);

        // The timer reads sec, set in onCreate. It starts before the first word, so one countdown
        // covers the whole stage, not each word.
        myCountDownTimer = new MyCountDownTimer(txtTime, prgTime);
        myCountDownTimer.start();

        loadWord();

        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The spinner takes the button's place while the request runs, so the button
                // cannot be tapped a second time.
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);

                Call<Result> call = Globals.apiInterface.getTournamentHelpStopTime(Globals.user.user_id, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // Each callback object keeps its own retry count. With TOTAL_RETRIES at 3,
                    // failures at counts 0, 1 and 2 retry, so a request is tried at most four
                    // times before the error toast.
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A missing body, as Retrofit gives for a non-2xx response, brings the
                        // button back so the help can be tried again.
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {

                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // After a successful stop-time help the button stays disabled for the
                            // rest of the stage.
                            rplStopTime.setEnabled(false);

                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));

                            stopTime = true;
                            // The endless fade on the time card marks the frozen clock; onDestroy
                            // stops it through timeAnimation.
                            timeAnimation = YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime);
                            // The success message holds the number of diamonds deducted. The
                            // balance animates from the old value to the new one before
                            // Globals.user.diamond is lowered.
                            int diamond = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int)Globals.user.diamond, (int)( Globals.user.diamond - diamond), txtDiamond );
                            Globals.user.diamond =  Globals.user.diamond - diamond;

                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Handle timeout exception and retries
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        // A Retrofit Call can be executed only once, so clone makes a fresh copy
                        // of the same request; reusing this callback keeps retryCount across
                        // attempts.
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        rplHelpAlphabet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Disabled as well as hidden, so no second alphabet request can start until this
                // one resolves.
                rplHelpAlphabet.setEnabled(false);
                prgHelpAlphabet.setVisibility(View.VISIBLE);
                rplHelpAlphabet.setVisibility(View.GONE);

                // helpCounter tells the server how many alphabet helps came before this one,
                // counting from 1.
                Call<Result> call = Globals.apiInterface.getTournamentHelpAlphabet(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            rplHelpAlphabet.setEnabled(true);
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {

                            // The help is noted for the next recorded answer, which reads it
                            // through getHelps.
                            helps += "\nانتخاب یک حرف ";
                            helpCounter++;
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            rplHelpAlphabet.setEnabled(true);

                            // The word may have ended on the keyboard, solved or lost, while this
                            // request was in flight; it is then already shown and scored.
                            boolean wordOver = lytAnswer.getVisibility() == View.VISIBLE;
                            // getRandomAlphabet asks GameFunc for a position, passing the word's
                            // last index and 0 as bounds.
                            int position = getRandomAlphabet();

                            // Up to 1001 draws look for a position whose letter is not yet in
                            // current_state. letter_belongs_to_word is always true for a letter
                            // taken from the word, so only the second test can fail. Example: in
                            // "book" with "b" and "o" shown, only position 3 ("k") ends the loop;
                            // if no draw succeeds, the last drawn position is used.
                            for (int i = 0; i <= 1000; i++) {
                                // At the last index the one-argument substring is used; there
                                // substring(position, position + 1) returns the same single
                                // character.
                                if (position == myWord.en.length() - 1) {
                                    if (letter_belongs_to_word(myWord.en.substring(position).toUpperCase()) && (!letter_already_in_word(myWord.en.substring(position).toUpperCase()))) {
                                        break;
                                    } else {
                                        position = getRandomAlphabet();
                                    }
                                } else {
                                    if (letter_belongs_to_word(myWord.en.substring(position, position + 1).toUpperCase()) && (!letter_already_in_word(myWord.en.substring(position, position + 1).toUpperCase()))) {
                                        break;
                                    } else {
                                        position = getRandomAlphabet();
                                    }
                                }
                            }

                            // Both branches take the single character at that position. It is
                            // inserted in uppercase, and insert_letter lowercases it to match.
                            if (position == myWord.en.length() - 1) {
                                insert_letter(myWord.en.substring(position).toUpperCase());
                            } else {
                                insert_letter(myWord.en.substring(position, position + 1).toUpperCase());
                            }

                            // Completion test: strip the spaces from current_state and compare
                            // with the lowercase word, so "c a t " becomes "cat" and matches
                            // "Cat".
                            if (!wordOver && (current_state.replaceAll(" ", "")).equals(myWord.en.toLowerCase())) {
                                if(Globals.settingsPreference.getInt("enable_check_tournament_answer",0) == 1)
                                {
                                    // Recorded as solved (value 1), with the text pairing the word
                                    // with the letter the help revealed; this happens only when
                                    // the setting is 1.
                                    gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id ,step, game_type, wordCounter, (myWord.en.toLowerCase() + " = " +  myWord.en.substring(position, position + 1).toUpperCase()), 1, getHelps());
                                }
                                // From here the code follows onClick's completion path: hide
                                // helps, add a point, speak the word and show the green answer
                                // card.
                                lytHelp.setVisibility(View.INVISIBLE);
                                points++;
                                txtPoint.setText("امتیاز شما : " + points);
                                globalFunc.textToSpeech(myWord.en);
                                lytMainQuestion.setVisibility(View.GONE);
                                lytAnswer.setVisibility(View.VISIBLE);
                                txtEn.setText(myWord.en);
                                txtMean.setText(myWord.fa);

                                if (Globals.settingsPreference.getBoolean("tournament games animation", true)) {
                                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                                    imgOk.setImageResource(R.drawable.ic_check_circle);
                                } else {
                                    crdAnswer.setVisibility(View.VISIBLE);
                                    imgOk.setVisibility(View.VISIBLE);
                                    imgOk.setImageResource(R.drawable.ic_check_circle);
                                }
                                crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.light_green_500));

                                // After 2.5 seconds, load the next word or, after the last one,
                                // stop the timer and submit the score.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (wordCounter < question_count) {
                                            lytHelp.setVisibility(View.VISIBLE);
                                            loadWord();
                                        } else {
                                            myCountDownTimer.cancel();

                                            // Clamped so the submitted score never exceeds the
                                            // number of words in the stage.
                                            if (points > question_count) {
                                                points = question_count;
                                            }

                                            // remain is the timer's last reported seconds left,
                                            // sent along with the points.
                                            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navHangmanTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                                        }
                                    }
                                }, 2500);

                            }

                            // The help response message is "a-b": a is the diamonds to deduct and
                            // b is added to the displayed cost of both helps.
                            int diamond = Integer.parseInt((response.body().getMessage().split("-")[0]));
                            int randomHelpDiamond = Integer.parseInt((response.body().getMessage().split("-")[1]));
                            globalFunc.coinAnimation((int)Globals.user.diamond, (int)( Globals.user.diamond - diamond), txtDiamond );
                            Globals.user.diamond =  Globals.user.diamond - diamond;
                            // Shown cost is the settings base plus the server's b part; for
                            // example, a base of 5 and b of 2 shows "-7".
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond",0) + randomHelpDiamond) );
                            txtHelpAlphabet.setText("-" + (Globals.settingsPreference.getInt("help_tournament_alphabet_diamond",0) + randomHelpDiamond) );

                        } else {
                            // Error reported by the server: the button comes back and the server
                            // message is shown in the toast.
                            rplHelpAlphabet.setEnabled(true);
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Handle timeout exception and retries
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            // All retries failed, so the button is enabled and shown again and a
                            // generic error toast appears.
                            rplHelpAlphabet.setEnabled(true);
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpAlphabet.setVisibility(View.GONE);
                            rplHelpAlphabet.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });


        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Leaving is handed to a GameFunc dialog; this fragment does not end the stage
                // here.
                gameFunc.dialogBackOtherGame(getActivity());

            }
        });


        return v;
    }

    @Override
    public void onClick(View v) {
        // Every key built in creteKeyboard registers this fragment, so v is a FancyButton whose
        // text is one uppercase letter. A key whose letter is already shown, for example by the
        // alphabet help (its key stays enabled), fails the second test and goes to the wrong
        // branch.
        FancyButton btn = (FancyButton) v;
        //On correct letter
        if (letter_belongs_to_word(btn.getText().toString()) && (!letter_already_in_word(btn.getText().toString()))) {

            // Reached only for a letter of the word that is not yet shown; the key is then
            // disabled for the rest of this word.
            insert_letter(btn.getText().toString());
            btn.setEnabled(false);

            //Word completed
            if ((current_state.replaceAll(" ", "")).equals(myWord.en.toLowerCase())) {
                // Recorded as solved (value 1), with the last pressed letter, only when the
                // setting is 1.
                if(Globals.settingsPreference.getInt("enable_check_tournament_answer",0) == 1)
                {
                    gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id ,step, game_type, wordCounter, (myWord.en.toLowerCase() + " = " +  btn.getText().toString()), 1, getHelps());
                }

                // The help row stays hidden while the answer card shows; the next loadWord call
                // brings it back.
                lytHelp.setVisibility(View.INVISIBLE);
                points++;
                txtPoint.setText("امتیاز شما : " + points);
                globalFunc.textToSpeech(myWord.en);
                lytMainQuestion.setVisibility(View.GONE);
                lytAnswer.setVisibility(View.VISIBLE);
                txtEn.setText(myWord.en);
                txtMean.setText(myWord.fa);

                if (Globals.settingsPreference.getBoolean("tournament games animation", true))
                {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                    imgOk.setImageResource(R.drawable.ic_check_circle);
                }
                else
                {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                    imgOk.setImageResource(R.drawable.ic_check_circle);
                }
                crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.light_green_500));
                //Change state
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // wordCounter counts the words loaded, so after the fifth word it equals
                        // question_count and the stage ends.
                        if (wordCounter < question_count) {
                            lytHelp.setVisibility(View.VISIBLE);
                            loadWord();
                        } else {
                            myCountDownTimer.cancel();

                            if (points > question_count) {
                                points = question_count;
                            }

                            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navHangmanTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                        }
                    }
                }, 2500);
            }

        }
        //On incorrect character
        else {
            // Every wrong key is disabled and uses one of the word's ten tries.
            btn.setEnabled(false);
            globalFunc.playGameSound(requireContext(), "wrong_sound");
            // Counts down from 10. On the tenth wrong key it reaches 0 and the word is lost, while
            // the counter text is left at 1.
            wrongCount--;
            if (wrongCount > 0)
                txtWrongCount.setText("" + wrongCount);
            else {
                if(Globals.settingsPreference.getInt("enable_check_tournament_answer",0) == 1)
                {
                    // Recorded as failed (value 0), with the last wrong letter.
                    gameFunc.setTournamentUserAnswer(requireContext(), tournament_title, game_id , step, game_type, wordCounter, (myWord.en.toLowerCase() + " = " +  btn.getText().toString()), 0, getHelps());
                }

                lytHelp.setVisibility(View.INVISIBLE);
                globalFunc.textToSpeech(myWord.en);
                lytMainQuestion.setVisibility(View.GONE);
                lytAnswer.setVisibility(View.VISIBLE);
                txtEn.setText(myWord.en);
                txtMean.setText(myWord.fa);

                if (Globals.settingsPreference.getBoolean("tournament games animation", true))
                {
                    crdAnswer.startAnimation(animationFunc.zoomInAnimation(500, 0));
                    imgOk.startAnimation(animationFunc.zoomInAnimation(300, 0));
                    imgOk.setImageResource(R.drawable.ic_remove_circle);
                }
                else
                {
                    crdAnswer.setVisibility(View.VISIBLE);
                    imgOk.setVisibility(View.VISIBLE);
                    imgOk.setImageResource(R.drawable.ic_remove_circle);
                }

                // A lost word shows a red card and the remove icon, and no point is added.
                crdAnswer.setCardBackgroundColor(getResources().getColor(R.color.red_200));

                // The lost word waits 3 seconds before moving on, half a second longer than a
                // solved one.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (wordCounter < question_count) {
                            lytHelp.setVisibility(View.VISIBLE);
                            loadWord();
                        } else {
                            myCountDownTimer.cancel();

                            if (points > question_count) {
                                points = question_count;
                            }

                            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navHangmanTournamentFragment, myBundle, step, game_id, game_type, points, myCountDownTimer.remain);
                        }
                    }
                }, 3000);
            }
        }
    }

    /**
     * Writes the lowercase letter into current_state at index i * 2 for every position where the
     * lowercase word has the first character of letter, so repeated letters show at once. Example:
     * "book" with "O" turns "_ _ _ _ " into "_ o o _ ".
     */
    void insert_letter(String letter) {
        //Search for letter in our word
        for (int i = 0; i < myWord.en.toLowerCase().length(); i++)
            if (myWord.en.toLowerCase().charAt(i) == letter.toLowerCase().toCharArray()[0]) {
                //Change state
                char chars[] = current_state.toCharArray();
                chars[i * 2] = myWord.en.toLowerCase().charAt(i);
                current_state = new String(chars);
                //set new state
                txtWord.setText(current_state);
            }
    }

    /**
     * True when the first character of letter, lowercased, appears anywhere in the lowercase word.
     */
    boolean letter_belongs_to_word(String letter) {
        for (int i = 0; i < myWord.en.toLowerCase().length(); i++) {
            if (myWord.en.toLowerCase().charAt(i) == letter.toLowerCase().toCharArray()[0])
                return true;
        }
        return false;
    }

    /**
     * Scans the masked state; letters that are not yet shown appear there only as "_", so a match
     * means the letter is already shown.
     */
    boolean letter_already_in_word(String letter) {
        for (int i = 0; i < current_state.length(); i++) {
            if (current_state.toLowerCase().charAt(i) == letter.toLowerCase().toCharArray()[0])
                return true;
        }
        return false;
    }

    /**
     * Puts a space on each side of every character of current_state, then trims one character from
     * each end: "ab" becomes " a  b ", then "a  b".
     */
    String display_word() {
        //Used to insert blank spaces between characters
        String dis = "";
        for (int i = 0; i < current_state.length(); i++)
            dis = dis + " " + current_state.charAt(i) + " ";
        return dis.substring(1, dis.length() - 1);
    }

    /**
     * Rebuilds the three key rows for each word, so keys disabled on the previous word come back
     * enabled.
     */
    void creteKeyboard() {
        //Remove all buttons
        lytKey1.removeAllViews();
        lytKey2.removeAllViews();
        lytKey3.removeAllViews();
        //Create an empty buttons array
        FancyButton btn[] = new FancyButton[26];
        //Customize every button
        for (int ko = 0; ko < 10; ko++) {
            btn[ko] = new FancyButton(getActivity());

            // Converts 50 dp to pixels, rounding: a density of 2.0 gives 100.5, which casts to
            // 100.
            final int height = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
            // Every key has weight 1, so the keys in a row share its width equally.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height, 1);
            params.setMargins(5, 5, 5, 5);

            // Text size for each row comes from its own setting ("font key 1", 2 or 3), defaulting
            // to 14.
            btn[ko].setTextSize(Globals.settingsPreference.getInt("font key 1", 14));
            btn[ko].setText("QWERTYUIOP".substring(ko, ko + 1));
            btn[ko].setGravity(Gravity.CENTER);
            btn[ko].setCustomTextFont(R.font.samim_bold);
            btn[ko].setPadding(5, 5, 5, 5);
            btn[ko].setBackgroundColor(getResources().getColor(R.color.light_green_300));
            btn[ko].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btn[ko].setRadius(10);
            btn[ko].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btn[ko].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btn[ko].setLayoutParams(params);
            btn[ko].setOnClickListener(this);
            lytKey1.addView(btn[ko]);
        }

        // The second row is built the same way with nine keys.
        for (int ko = 0; ko < 9; ko++) {
            btn[ko] = new FancyButton(getActivity());

            final int height = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height, 1);
            params.setMargins(5, 5, 5, 5);

            btn[ko].setTextSize(Globals.settingsPreference.getInt("font key 2", 14));
            btn[ko].setText("ASDFGHJKL".substring(ko, ko + 1));
            btn[ko].setGravity(Gravity.CENTER);
            btn[ko].setCustomTextFont(R.font.samim_bold);
            btn[ko].setPadding(5, 5, 5, 5);
            btn[ko].setBackgroundColor(getResources().getColor(R.color.light_green_300));
            btn[ko].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btn[ko].setRadius(10);
            btn[ko].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btn[ko].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btn[ko].setLayoutParams(params);
            btn[ko].setOnClickListener(this);
            lytKey2.addView(btn[ko]);
        }

        // The third row is built the same way with seven keys; 10 + 9 + 7 covers all 26 letters.
        for (int ko = 0; ko < 7; ko++) {
            btn[ko] = new FancyButton(getActivity());

            final int height = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height, 1);
            params.setMargins(5, 5, 5, 5);

            btn[ko].setTextSize(Globals.settingsPreference.getInt("font key 3", 14));
            btn[ko].setText("ZXCVBNM".substring(ko, ko + 1));
            btn[ko].setGravity(Gravity.CENTER);
            btn[ko].setCustomTextFont(R.font.samim_bold);
            btn[ko].setPadding(5, 5, 5, 5);
            btn[ko].setBackgroundColor(getResources().getColor(R.color.light_green_300));
            btn[ko].setFocusBackgroundColor(getResources().getColor(R.color.grey_50));
            btn[ko].setRadius(10);
            btn[ko].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btn[ko].setTextColor(getResources().getColor(R.color.blue_grey_900));
            btn[ko].setLayoutParams(params);
            btn[ko].setOnClickListener(this);
            lytKey3.addView(btn[ko]);
        }

    }


    /**
     * Starts the next word: resets the wrong count, advances the counter, rebuilds the keyboard,
     * swaps the answer card for the question and masks the new word.
     */
    private void loadWord() {
        wrongCount = 10 ;
        txtWrongCount.setText("" + wrongCount);

        // Incremented before indexing, so the first call loads words.get(0) and shows position 1.
        wordCounter++;
        txtNumber.setText(wordCounter + " از " + question_count);
        creteKeyboard();

        lytAnswer.setVisibility(View.GONE);
        lytMainQuestion.setVisibility(View.VISIBLE);

        txtWord.setText("");
        current_state = "";

        // Needs words.size() >= wordCounter; the list from the arguments must hold question_count
        // entries.
        myWord = words.get(wordCounter - 1);

        //Display empty word
        for (int i = 0; i < myWord.en.toLowerCase().length(); i++)
            current_state = current_state + "_ ";
        // One "_ " pair per character: "cat" becomes "_ _ _ ".
        txtWord.setText(current_state);

    }

    @Override
    public void onDestroy() {
        // Pending next-word or result runnables are dropped so none runs after the fragment is
        // gone; then the timer and the endless time animation are stopped.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        if (timeAnimation != null) {
            timeAnimation.stop();
        }
        super.onDestroy();
    }

    /**
     * Countdown for the whole stage in one-second ticks; remain holds the seconds left for the
     * result calls.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private ProgressBar prgTime;
        private TextView txtTime;
        int remain = 0;

        public MyCountDownTimer(TextView txtTime, ProgressBar prgTime) {
            // Runs for sec * 1000 milliseconds with a tick every 1000 milliseconds.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // Converts the milliseconds back to seconds, so the bar's maximum equals sec.
            prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Example: with sec 90 and 65000 ms left, seconds is 5, minutes is 1, remain is 65 and
            // progress is 25, so the label reads "01:05".
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            int value_progress = (int) TimeUnit.MILLISECONDS.toSeconds(sec * 1000) - remain;

            // When time is stopped, remain still follows the real countdown but the label, bar,
            // vibration and shake stop.
            if(!stopTime)
            {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(value_progress);

                // Vibrates for 50 ms on each of the last five ticks.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(50);
                }

                // Exactly at 20 seconds left, the stop-time help card shakes for 15 repeats.
                if ((remain == 20)) {
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
                }
            }

        }

        @Override
        public void onFinish() {
            // myCountDownTimer is this same instance.
            myCountDownTimer.cancel();

            // When stopTime is set, no end dialog appears and the stage goes on until the last
            // word is done.
            if(!stopTime)
            {
                gameFunc.dialogTournamentEndTime(getActivity(), navController, R.id.navHangmanTournamentFragment, myBundle, step, game_id, game_type, points);
            }
        }
    }

    /**
     * Reads words.get(wordCounter - 1), the same entry as myWord, and passes its last index and 0
     * to RandomNumber.
     */
    private int getRandomAlphabet() {
        return gameFunc.RandomNumber(words.get(wordCounter - 1).en.length() - 1, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning after any pause ends the stage at once: the timer stops and the clamped points
        // are submitted with the seconds left.
        if (exitGame) {
            myCountDownTimer.cancel();
            if (points > question_count) {
                points = question_count;
            }
            gameFunc.setTournamentPoint(getActivity(), navController, R.id.navHangmanTournamentFragment, myBundle, step,
                    game_id, game_type, points, myCountDownTimer.remain);

        }
        //setting firebase screen id
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "حذفی - حدس کلمه");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "حذفی - حدس کلمه");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as switching apps, marks the stage for submission on the next onResume.
        exitGame = true;
    }

    /**
     * Returns the alphabet-help lines for this answer and empties helps, adds a stop-time line if
     * that help was ever used, and ends a non-empty result with helpCounter. Example: after two
     * alphabet helps, the result holds two lines followed by 3.
     */
    private String getHelps() {

        String result = helps;
        helps = "";

        if(stopTime)
            result += "\nتوقف زمان ";


        if(!result.isEmpty())
            result += "\n" + helpCounter;

        return result;
    }
}
