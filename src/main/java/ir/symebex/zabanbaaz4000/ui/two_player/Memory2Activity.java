/*
 * Runs one player's turn of a two-player memory card game: 18 cards, built from nine words drawn
 * from the intent's word list, are laid out in a three-column grid, and a countdown timer limits
 * the turn. The adapter calls back through the MemoryLoadWord methods to stop the clock, refresh
 * the score, end the game and collect the helps used. Two paid helps, freezing the clock and
 * briefly revealing every card, charge coins through server calls and share helpCounter and the
 * stopTime flag. The turn ends through finishGame, through the timer running out, or whenever the
 * activity is paused and later resumed.
 */
package ir.symebex.zabanbaaz4000.ui.two_player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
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

public class Memory2Activity extends AppCompatActivity implements MemoryTwoPlayerAdapter.MemoryLoadWord {
    /**
     * Built in onCreate only after the intent extras are read, because its constructor reads sec.
     */
    MyCountDownTimer myCountDownTimer;
    TextView txtTime, txtPoint;
    GameFunc gameFunc;
    /**
     * Together with step, two_people_list_id and GameType, this is read from the intent and passed
     * on unchanged to the GameFunc scoring and end-of-time calls.
     */
    int user_position = 0;
    int step = 0;
    long two_people_list_id = 0;
    MemoryTwoPlayerAdapter memoryTwoPlayerAdapter;
    RecyclerView rvList;
    ArrayList<Word> words = new ArrayList<>();
    /**
     * Number of cards on the board; loadWords maps card indices 0..17 onto words 0..8, so every
     * word gets two cards.
     */
    final int size = 18;
    /**
     * Set once the stop-time help succeeds and never cleared: the timer keeps running, but the
     * display freezes and the end-of-time dialog is skipped.
     */
    boolean stopTime = false;
    YoYo.YoYoString timeAnimation;
    /**
     * Set in onPause so that the next onResume ends the game.
     */
    boolean exitGame;
    int sec = 0;
    int GameType = 0;
    Handler handler;
    CardView crdTime;
    MaterialRippleLayout rplStopTime;
    /**
     * Sent with every help request and incremented after each successful one, so the second help
     * of a turn goes out with 2.
     */
    int helpCounter = 1;
    /**
     * Holds a label for each show-cards help; getHelps drains it.
     */
    String helps = "";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When this preference is true (its default), the window gets FLAG_SECURE, which blocks
        // screenshots and screen recording. It is set before super.onCreate so it applies from the
        // first frame.
        if (Globals.settingsPreference.getBoolean("online status app", true))
            getWindow().setFlags(WindowManager.LayoutParams
                            .FLAG_SECURE,
                    WindowManager.LayoutParams
                            .FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory2);
        gameFunc = GameFunc.getInstance();
        GlobalFunc globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());


        if (getIntent() != null) {
            words = (ArrayList<Word>) getIntent().getSerializableExtra("words");
            step = getIntent().getIntExtra("step", 0);
            user_position = getIntent().getIntExtra("user_position", 0);
            GameType = getIntent().getIntExtra("type", 0);
            sec = getIntent().getIntExtra("time", 0);
            two_people_list_id = getIntent().getLongExtra("two_people_list_id", 0);
        }
        handler = new Handler();
        ImageButton btnBack = findViewById(R.id.btnBack);
        ContentLoadingProgressBar prgHelpShowCards = findViewById(R.id.prgHelpShowCards);
        ContentLoadingProgressBar prgStopTime = findViewById(R.id.prgStopTime);
        rplStopTime = findViewById(R.id.rplStopTime);
        MaterialRippleLayout rplHelpShowCards = findViewById(R.id.rplHelpShowCards);
        globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplHelpShowCards, getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rvList = findViewById(R.id.rvList);
        txtTime = findViewById(R.id.txtTime);
        txtPoint = findViewById(R.id.txtPoint);
        TextView txtCoin = findViewById(R.id.txtCoin);
        TextView txtStopTime = findViewById(R.id.txtStopTime);
        TextView txtHelpShowCards = findViewById(R.id.txtHelpShowCards);
        txtCoin.setText(Globals.user.coin + "");
        crdTime = findViewById(R.id.crdTime);
        // The help buttons show their base price from settings; after a successful help they are
        // rescaled by the coefficient the server returns.
        txtStopTime.setText("-" + Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0));
        txtHelpShowCards.setText("-" + Globals.settingsPreference.getInt("help_online_game_show_cards_coin", 0));
        myCountDownTimer = new MyCountDownTimer(txtTime);
        myCountDownTimer.start();
        loadWords();
        // While the request is pending, the button is hidden and a progress bar is shown; every
        // exit path of the callback restores the button.
        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.getTwoPlayerHelpStopTime(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    // Retrofit Call objects run only once, so retries enqueue a clone. The check
                    // retryCount++ < 3 allows three retries, four attempts in all, before the
                    // warning toast appears.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(Memory2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        // On success the button stays visible but is disabled and greyed out, so
                        // stop-time can be bought only once per turn.
                        if (!response.body().isError()) {
                            helpCounter++;
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            stopTime = true;
                            // repeat(YoYo.INFINITE) makes the fade loop forever, which marks the
                            // clock as frozen.
                            timeAnimation = YoYo.with(Techniques.FadeIn)
                                    .duration(2500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdTime);
                            // The success message is expected in the form "coin-coefficient". For
                            // example, "30-2" deducts 30 coins and shows both help prices at twice
                            // their base setting.
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int coefficient = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            //change coin value
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin;
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * coefficient));
                            txtHelpShowCards.setText("-" + (Globals.settingsPreference.getInt("help_online_game_show_cards_coin", 0) * coefficient));
                        } else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(Memory2Activity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        // Every time we fail, we'll retry until we've reached the TOTAL_RETRIES
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(Memory2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });
        // Follows the same request, retry and pricing flow as stop-time. This button is not
        // disabled afterward, so it can be bought again and each purchase raises helpCounter.
        rplHelpShowCards.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                prgHelpShowCards.setVisibility(View.VISIBLE);
                rplHelpShowCards.setVisibility(View.GONE);

                Call<Result> call = Globals.apiInterface.getTwoPlayerShowCards(Globals.user.user_id, helpCounter, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(Memory2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpShowCards.setVisibility(View.GONE);
                            rplHelpShowCards.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // Records the help so that getHelps reports it.
                            helps += "\nنمایش کارت ها ";
                            helpCounter++;
                            prgHelpShowCards.setVisibility(View.GONE);
                            rplHelpShowCards.setVisibility(View.VISIBLE);
                            globalFunc.playGameSound(Memory2Activity.this,"show_answer_sound");
                            memoryTwoPlayerAdapter.showCards();
                            // Cards are hidden again after 3 seconds. onDestroy clears this
                            // handler so the hide step does not run after the activity is gone.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    memoryTwoPlayerAdapter.hiddenCards();
                                }
                            }, 3000);
                            int coin = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int coefficient = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            //change coin value
                            globalFunc.coinAnimation((int) Globals.user.coin, (int) (Globals.user.coin - coin), txtCoin);
                            Globals.user.coin = Globals.user.coin - coin;
                            txtStopTime.setText("-" + (Globals.settingsPreference.getInt("help_online_game_stop_time_coin", 0) * coefficient));
                            txtHelpShowCards.setText("-" + (Globals.settingsPreference.getInt("help_online_game_show_cards_coin", 0) * coefficient));
                        } else {
                            prgHelpShowCards.setVisibility(View.GONE);
                            rplHelpShowCards.setVisibility(View.VISIBLE);
                            FancyToast.makeText(Memory2Activity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                        // Every time we fail, we'll retry until we've reached the TOTAL_RETRIES
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(Memory2Activity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            prgHelpShowCards.setVisibility(View.GONE);
                            rplHelpShowCards.setVisibility(View.VISIBLE);
                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        });
        // The on-screen back button is the only exit path, because onBackPressed does nothing.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                gameFunc.dialogBackOtherGame(Memory2Activity.this);
            }
        });
    }

    /**
     * Builds the 18 cards by drawing card indices from a shrinking pool. Each of 0..17 is removed
     * exactly once, in random order. A card index maps to word index % 9, so indices 4 and 13 both
     * use words.get(4); the list from the intent must therefore hold at least nine words.
     */
    public void loadWords()//بارگزاری لغات در صفحه
    {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            arrayList.add(i);
        }
        Random r = new Random();
        int cardIndex, wordIndex;
        ArrayList<Word> selectWords = new ArrayList<>();
        for (int j = arrayList.size() - 1; j >= 0; j--) {
            // j + 1 equals the current pool size, so poolIndex always falls inside the list.
            int poolIndex = r.nextInt(j + 1);
            cardIndex = arrayList.remove(poolIndex);

            wordIndex = (cardIndex % 9);
            // The random type picks the language side only for the first card of a pair; getWord
            // forces the second card of that pair to the other side.
            int type = gameFunc.RandomNumber(2, 1);
            selectWords.add(getWord(type, selectWords, words.get(wordIndex)));
        }
        // The grid order is the order of selectWords, which is already shuffled by the pool draw.
        memoryTwoPlayerAdapter = new MemoryTwoPlayerAdapter(selectWords, this, two_people_list_id, 0, 0, 0);
        rvList.setAdapter(memoryTwoPlayerAdapter);
        StaggeredGridLayoutManager gridLayoutManager =
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void stopTime() {
        myCountDownTimer.cancel();
    }

    @Override
    public void updatePoint() {
        txtPoint.setText("امتیاز شما : " + memoryTwoPlayerAdapter.getPoint());
    }

    @Override
    public void finishGame() {
        int level = 0;
        if (memoryTwoPlayerAdapter.getPoint() >= 1 && memoryTwoPlayerAdapter.getPoint() <= 4)
            level = 1;
        else if (memoryTwoPlayerAdapter.getPoint() >= 5 && memoryTwoPlayerAdapter.getPoint() <= 8)
            level = 2;
        else if (memoryTwoPlayerAdapter.getPoint() >= 9 && memoryTwoPlayerAdapter.getPoint() <= 12)
            level = 3;
        else if (memoryTwoPlayerAdapter.getPoint() >= 13)
            level = 4;
        myCountDownTimer.cancel();
        gameFunc.setTwoPlayerPoint(Memory2Activity.this, step, two_people_list_id, user_position, level, GameType);
    }

    /**
     * Returns a new Word copied from word; the instances in the words list are never modified. If
     * a card for the same English text is already in selectWords, the copy takes the opposite
     * isPersian value whatever the type. Otherwise type 1 gives a Persian card and any other type
     * gives an English card. For example, a first draw with type 2 gives an English card, and the
     * second draw of that word gives the Persian one.
     */
    private Word getWord(int type, ArrayList<Word> selectWords, Word word) {
        Word temp;
        for (Word w : selectWords) {
            if (w.en.equals(word.en)) {
                if (type == 1 && w.isPersian()) {
                    temp = new Word();
                    temp.setPersian(false);
                    temp.setWord_id(word.word_id);
                    temp.setEn(word.en);
                    temp.setFa(word.fa);
                    return temp;
                } else if (type == 1 && !w.isPersian()) {
                    temp = new Word();
                    temp.setPersian(true);
                    temp.setWord_id(word.word_id);
                    temp.setEn(word.en);
                    temp.setFa(word.fa);
                    return temp;
                } else if (type == 2 && w.isPersian()) {
                    temp = new Word();
                    temp.setPersian(false);
                    temp.setWord_id(word.word_id);
                    temp.setEn(word.en);
                    temp.setFa(word.fa);
                    return temp;
                } else if (type == 2 && !w.isPersian()) {
                    temp = new Word();
                    temp.setPersian(true);
                    temp.setWord_id(word.word_id);
                    temp.setEn(word.en);
                    temp.setFa(word.fa);
                    return temp;
                }
                // This is reached only when type is neither 1 nor 2. The loop then stops and the
                // fallback below decides from type alone.
                break;
            }
        }
        if (type == 1) {
            temp = new Word();
            temp.setPersian(true);
            temp.setWord_id(word.word_id);
            temp.setEn(word.en);
            temp.setFa(word.fa);
            return temp;
        } else {
            temp = new Word();
            temp.setPersian(false);
            temp.setWord_id(word.word_id);
            temp.setEn(word.en);
            temp.setFa(word.fa);
            return temp;

        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Removes the pending hide-cards runnable and stops the timer and the infinite fade, so
        // none of them touch views after destruction.
        handler.removeCallbacksAndMessages(null);
        myCountDownTimer.cancel();
        if (timeAnimation != null) {
            timeAnimation.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // exitGame is false on the first resume, so this path runs only after the activity has
        // been paused. Leaving the screen and coming back ends the turn with the current score.
        if (exitGame) {
            finishGame();
        }
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "دونفره - حافظه");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "دونفره - حافظه");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        exitGame = true;
    }

    /**
     * Counts down sec seconds in one-second ticks and updates the time label. The surrounding
     * activity's fields decide whether the display updates and how the turn ends.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        int remain = 0;

        public MyCountDownTimer(TextView textView) {
            super(sec * 1000, 1000);
            txtTime = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining milliseconds into minutes and seconds. For example, 95000 ms
            // shows as 01:35.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            // While stopTime is set, ticks still arrive but the label keeps its last value and the
            // warnings are skipped, so the clock looks frozen.
            if (!stopTime) {
                txtTime.setText("" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                // vibrate in the last five seconds
                if (remain <= 5) {
                    // Vibrates for 50 ms on each tick while 5 or fewer seconds remain.
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                }
                // Draws attention to the stop-time help card once 20 seconds are left.
                if (remain == 20) {
                    YoYo.with(Techniques.Tada)
                            .duration(1000)
                            .repeat(15)
                            .playOn(findViewById(R.id.crdStopTime));
                }
            }
        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            int level = 0;
            // Uses the same point-to-level mapping as finishGame; zero points keeps level 0.
            if (memoryTwoPlayerAdapter.getPoint() > 0) {
                level = memoryTwoPlayerAdapter.getPoint();
                if (memoryTwoPlayerAdapter.getPoint() >= 1 && memoryTwoPlayerAdapter.getPoint() <= 4)
                    level = 1;
                else if (memoryTwoPlayerAdapter.getPoint() >= 5 && memoryTwoPlayerAdapter.getPoint() <= 8)
                    level = 2;
                else if (memoryTwoPlayerAdapter.getPoint() >= 9 && memoryTwoPlayerAdapter.getPoint() <= 12)
                    level = 3;
                else if (memoryTwoPlayerAdapter.getPoint() >= 13)
                    level = 4;
            }
            // When the stop-time help was used, running out of time opens no dialog, and the turn
            // must end some other way.
            if (!stopTime)
                gameFunc.dialogTwoPlayerEndTime(Memory2Activity.this, step, two_people_list_id, user_position, level, GameType);
        }
    }

    @Override
    public String getHelps() {
        String temp = helps;
        helps = "";
        if (stopTime)
            temp += "\nتوقف زمان ";
        if (!temp.isEmpty())
            temp += "\n" + helpCounter;
        return temp;
    }
}
