/*
 * Runs one step of a memory card round in a tournament. Nine words from the fragment arguments are
 * dealt as eighteen cards, and each word appears once with its English side and once with its
 * Persian side in a three-column grid under a countdown. The arguments are also copied into
 * myBundle, which is passed to the GameFunc end-of-round calls together with the step, game id,
 * type and score. Two paid helps go through the API: one freezes the clock display and the other
 * briefly reveals all cards, and each updates the diamond count from the server's reply. The round
 * is submitted when time runs out, through the MemoryLoadWord finishGame callback, or when the
 * fragment resumes after a pause.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.MemoryTwoPlayerAdapter;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Is handed to the adapter as its MemoryLoadWord listener, which supplies stopTime, updatePoint,
 * finishGame and getHelps.
 */
public class NavMemoryTournamentFragment extends Fragment implements MemoryTwoPlayerAdapter.MemoryLoadWord {

    /**
     * Set in onPause and checked in onResume, so coming back to a paused round submits it at once
     * instead of letting it continue.
     */
    boolean exitGame;
    GameFunc gameFunc;
    NavController navController;
    Handler handler;
    RecyclerView rvList;
    MemoryTwoPlayerAdapter memoryTwoPlayerAdapter;

    MaterialRippleLayout rplStopTime;
    TextView txtTime, txtPoint;
    CardView crdTime, crdStopTime;
    /**
     * sec is the time limit in seconds and must be read before MyCountDownTimer is built, because
     * its constructor turns it into milliseconds.
     */
    int step = 0, game_type = 0, sec;
    long game_id = 0, tournament_title = 0;
    ArrayList<Word> words = new ArrayList<>();
    /**
     * True once the stop-time help is bought; the timer keeps counting, but ticks no longer update
     * the display, vibrate or animate, and its finish reports nothing.
     */
    boolean stopTime = false;
    YoYo.YoYoString timeAnimation;
    /**
     * Card count; loadWords folds 0..17 onto word indexes 0..8 with modulo 9, so this must stay
     * twice the number of distinct words dealt.
     */
    final int size = 18;
    MyCountDownTimer myCountDownTimer;
    /**
     * Copy of the arguments handed to the GameFunc end-of-round calls together with this
     * destination's id.
     */
    Bundle myBundle = new Bundle();
    /**
     * Sent with each show-cards request and raised after each success, so it is always one more
     * than the number of show-cards helps used.
     */
    int helpCounter = 1;
    /**
     * Log of helps used since the last getHelps call; each successful show-cards request adds one
     * line.
     */
    String helps = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing preference counts as true; FLAG_SECURE keeps this window out of screenshots
        // and insecure displays while the round is shown.
        if (Globals.settingsPreference.getBoolean("online status app", true)) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        super.onCreate(savedInstanceState);

        // An enabled callback with an empty body swallows the system back press, so the round can
        // only be left through btnBack's dialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

            }
        };

        // Registered with this fragment as lifecycle owner, so back presses are blocked only while
        // the fragment is alive.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        if (getArguments() != null) {
            // Each key read here is written to myBundle under the same name, except words, which
            // the bundle does not carry; players and title are only forwarded.
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            step = getArguments().getInt("steps", 0);
            sec = getArguments().getInt("time", 0);
            game_id = getArguments().getLong("game_id", 0);
            game_type = getArguments().getInt("game_type", 0);
            tournament_title = getArguments().getLong("tournament_title_id", 0);
            myBundle.putInt("players", getArguments().getInt("players", 0));
            myBundle.putInt("game_type", game_type);
            myBundle.putInt("steps", step);
            myBundle.putInt("time", sec);
            myBundle.putLong("game_id", game_id);
            myBundle.putLong("tournament_title_id", tournament_title);
            myBundle.putString("title", getArguments().getString("title"));
        }
    }

    /**
     * Counts down sec seconds, ticking once per second; remain keeps the whole seconds left at the
     * last tick so finishGame can report them.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        int remain = 0;

        public MyCountDownTimer(TextView txtTime) {
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Worked example: 125000 ms left gives minutes 2 and seconds 5, shown as 02:05;
            // minutes wrap at 60, so the display only suits limits under an hour.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            // remain is updated even while time is stopped, so finishGame reports the real time
            // left rather than the frozen display.
            if (!stopTime) {
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                // Vibrates briefly on every tick in the last five seconds; at exactly 20 seconds
                // left it shakes the stop-time card.
                if (remain <= 5) {
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                if (remain == 20)
                    YoYo.with(Techniques.Tada).duration(1000).repeat(15).playOn(crdStopTime);
            }
        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            // Clamps a negative score to zero before handing it to the time-out dialog; nothing is
            // reported once time was stopped.
            if (!stopTime) {
                if (memoryTwoPlayerAdapter.getPoint() < 0)
                    memoryTwoPlayerAdapter.setPoint(0);

                gameFunc.dialogTournamentEndTime(getActivity(), navController, R.id.navMemoryTournamentFragment, myBundle, step, game_id, game_type, memoryTwoPlayerAdapter.getPoint());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_memory_tournament, container, false);
        gameFunc = GameFunc.getInstance();
        GlobalFunc globalFunc = GlobalFunc.getInstance();
        navController = NavHostFragment.findNavController(this);
        handler = new Handler();

        ImageButton btnBack = view.findViewById(R.id.btnBack);
        ContentLoadingProgressBar prgHelpShowCards = view.findViewById(R.id.prgHelpShowCards), prgStopTime = view.findViewById(R.id.prgStopTime);
        rplStopTime = view.findViewById(R.id.rplStopTime);
        MaterialRippleLayout rplHelpShowCards = view.findViewById(R.id.rplHelpShowCards);
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplHelpShowCards, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));

        rvList = view.findViewById(R.id.rvList);
        txtTime = view.findViewById(R.id.txtTime);
        txtPoint = view.findViewById(R.id.txtPoint);
        TextView txtCoin = view.findViewById(R.id.txtCoin), txtDiamond = view.findViewById(R.id.txtDiamond), txtStopTime = view.findViewById(R.id.txtStopTime), txtHelpShowCards = view.findViewById(R.id.txtHelpShowCards);
        txtCoin.setText(Globals.user.coin + "");
        txtDiamond.setText(Globals.user.diamond + "");
        crdTime = view.findViewById(R.id.crdTime);
        crdStopTime = view.findViewById(R.id.crdStopTime);
        // Help labels show the base diamond prices from settings, defaulting to 0; a successful
        // show-cards reply later raises both.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0));
        txtHelpShowCards.setText("-" + Globals.settingsPreference.getInt("help_tournament_show_cards_diamond", 0));

        // Created here rather than in onCreate so it writes to this view's txtTime; it starts
        // before loadWords deals the cards.
        myCountDownTimer = new MyCountDownTimer(txtTime);
        myCountDownTimer.start();

        loadWords();

        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button is hidden behind a progress bar while the request runs, and only a
                // reply or the final failure brings it back.
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);

                Call<Result> call = Globals.apiInterface.getTournamentHelpStopTime(Globals.user.user_id, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        // On success the button reappears disabled and greyed, so stop-time is
                        // bought at most once per round; the message holds the cost as a plain
                        // integer, e.g. "20" animates a balance of 100 down to 80.
                        if (!response.body().isError()) {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            stopTime = true;
                            // Kept so onDestroy can stop this endlessly repeating fade on the time
                            // card.
                            timeAnimation = YoYo.with(Techniques.FadeIn).duration(2500).repeat(YoYo.INFINITE).playOn(crdTime);
                            int diamondCost = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - diamondCost), txtDiamond);
                            Globals.user.diamond = Globals.user.diamond - diamondCost;
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // retryCount counts failures: the first three each resend a clone, because
                        // a Retrofit Call can run only once, and the fourth shows the error toast,
                        // so up to four attempts are made.
                        if (retryCount++ < TOTAL_RETRIES)
                            retry();
                        else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });
        rplHelpShowCards.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgHelpShowCards.setVisibility(View.VISIBLE);
                rplHelpShowCards.setVisibility(View.GONE);

                // Sends helpCounter, which is one more than the show-cards helps already bought in
                // this round.
                Call<Result> call = Globals.apiInterface.getTournamentShowCards(Globals.user.user_id, helpCounter, game_id, step, "game_4000");
                call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpShowCards.setVisibility(View.GONE);
                            rplHelpShowCards.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // Success is logged for getHelps and counted before the cards are
                            // shown.
                            helps += "\nنمایش کارت ها ";
                            ++helpCounter;
                            prgHelpShowCards.setVisibility(View.GONE);
                            rplHelpShowCards.setVisibility(View.VISIBLE);
                            globalFunc.playGameSound(requireContext(), "show_answer_sound");
                            // Cards are revealed and hidden again 3000 ms later; onDestroy clears
                            // the handler so the hide never runs after the fragment is gone.
                            memoryTwoPlayerAdapter.showCards();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    memoryTwoPlayerAdapter.hiddenCards();
                                }
                            }, 3000);
                            // Message format: "<diamond cost>-<extra cost for next help>"
                            int diamondCost = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            // Worked example: a message of "30-10" costs 30 diamonds and sets both
                            // help labels to their base price plus 10.
                            int extraCost = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            globalFunc.coinAnimation((int) Globals.user.diamond, (int) (Globals.user.diamond - diamondCost), txtDiamond);
                            Globals.user.diamond = Globals.user.diamond - diamondCost;
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond", 0) + extraCost));
                            txtHelpShowCards.setText("-" + (Globals.settingsPreference.getInt("help_tournament_show_cards_diamond", 0) + extraCost));
                        } else {
                            prgHelpShowCards.setVisibility(View.GONE);
                            rplHelpShowCards.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Same retry rule as the stop-time request: three resends of a clone, then
                        // a toast on the fourth failure.
                        if (retryCount++ < TOTAL_RETRIES)
                            retry();
                        else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpShowCards.setVisibility(View.GONE);
                            rplHelpShowCards.setVisibility(View.VISIBLE);
                        }
                    }

                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Leaving goes through GameFunc's dialog, since the system back press is swallowed
                // in onCreate.
                gameFunc.dialogBackOtherGame(getActivity());
            }
        });

        return view;
    }

    /**
     * Deals the cards: each pass removes one unused number from 0..17 and maps it to a word with
     * modulo 9, so each word index 0..8 is dealt exactly twice and words must hold at least nine
     * entries. getWord then picks the language side of each card.
     */
    public void loadWords() {
        ArrayList<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < size; i++)
            numbers.add(i);

        Random rand = new Random();
        ArrayList<Word> fullWords = new ArrayList<>();
        for (int i = size - 1; i >= 0; --i)
            fullWords.add(getWord(gameFunc.RandomNumber(2, 1), fullWords, words.get(numbers.remove(i > 0 ? rand.nextInt(i) : 0) % 9)));

        // Passes this fragment as listener along with tournament title, game id and step.
        memoryTwoPlayerAdapter = new MemoryTwoPlayerAdapter(fullWords, this, 0, tournament_title, game_id, step);
        rvList.setAdapter(memoryTwoPlayerAdapter);
        // Three columns laid out in vertical rows, so the 18 cards fill six rows.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(mLayoutManager);
    }

    @Override
    public void stopTime() {
        // Only cancels the countdown; stopTime and the display are left as they are.
        myCountDownTimer.cancel();
    }

    @Override
    public void updatePoint() {
        // Redraws the score label from the adapter's current point after a change.
        txtPoint.setText("امتیاز شما : " + memoryTwoPlayerAdapter.getPoint());
    }

    @Override
    public void finishGame() {
        // The timer is cancelled before the score is clamped and submitted; remain still holds the
        // seconds left at the last tick and is sent with it.
        myCountDownTimer.cancel();

        if (memoryTwoPlayerAdapter.getPoint() < 0)
            memoryTwoPlayerAdapter.setPoint(0);

        gameFunc.setTournamentPoint(getActivity(), navController, R.id.navMemoryTournamentFragment, myBundle, step, game_id, game_type, memoryTwoPlayerAdapter.getPoint(), myCountDownTimer.remain);
    }

    /**
     * Builds a new card for word. If a card with the same English text is already dealt and mode
     * is 1 or 2, the new card shows the opposite side of that first match; otherwise mode 1 gives
     * the Persian side and any other mode the English side. Example: a word first drawn in mode 2
     * becomes an English card, and its second draw, in either mode, becomes a Persian card.
     */
    private Word getWord(int mode, ArrayList<Word> fullWords, Word word) {
        for (Word w : fullWords) {
            if (w.en.equals(word.en)) {
                if (mode == 1 && w.isPersian()) {
                    Word newWord = new Word();
                    newWord.setPersian(false);
                    newWord.setWord_id(word.word_id);
                    newWord.setEn(word.en);
                    newWord.setFa(word.fa);
                    return newWord;
                } else if (mode == 1 && !w.isPersian()) {
                    Word newWord = new Word();
                    newWord.setPersian(true);
                    newWord.setWord_id(word.word_id);
                    newWord.setEn(word.en);
                    newWord.setFa(word.fa);
                    return newWord;
                } else if (mode == 2 && w.isPersian()) {
                    Word newWord = new Word();
                    newWord.setPersian(false);
                    newWord.setWord_id(word.word_id);
                    newWord.setEn(word.en);
                    newWord.setFa(word.fa);
                    return newWord;
                } else if (mode == 2 && !w.isPersian()) {
                    Word newWord = new Word();
                    newWord.setPersian(true);
                    newWord.setWord_id(word.word_id);
                    newWord.setEn(word.en);
                    newWord.setFa(word.fa);
                    return newWord;
                }
                // Reached only when mode is neither 1 nor 2; the search stops at the first match
                // and falls through to the new-card branch.
                break;
            }
        }

        if (mode == 1) {
            Word newWord = new Word();
            newWord.setPersian(true);
            newWord.setWord_id(word.word_id);
            newWord.setEn(word.en);
            newWord.setFa(word.fa);
            return newWord;
        } else {
            Word newWord = new Word();
            newWord.setPersian(false);
            newWord.setWord_id(word.word_id);
            newWord.setEn(word.en);
            newWord.setFa(word.fa);
            return newWord;
        }
    }

    @Override
    public void onDestroy() {
        // Drops a pending hide-cards post, stops the countdown and any fade on the time card, so
        // none of them touch views after the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        if (timeAnimation != null) {
            timeAnimation.stop();
        }
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        // exitGame is set only in onPause, so the first resume skips this, while a return from the
        // background submits the round at once.
        if (exitGame)
            finishGame();

        // Analytics errors are caught and ignored so they cannot break the resume.
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "حذفی - حافظه");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "حذفی - حافظه");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        exitGame = true;
    }

    /**
     * Returns and clears the show-cards log, then adds a stop-time line if that help was bought
     * and, when any help line is present, the current helpCounter.
     */
    @Override
    public String getHelps() {
        String helps = this.helps;
        this.helps = "";

        // stopTime is never cleared, so the stop-time line is added again on every call.
        if (stopTime)
            helps += "\nتوقف زمان ";

        // Worked example: one show-cards help plus stop-time gives the show-cards line, the
        // stop-time line and then 2; with no helps an empty string is returned.
        if (!helps.isEmpty())
            helps += "\n" + helpCounter;

        return helps;
    }
}
