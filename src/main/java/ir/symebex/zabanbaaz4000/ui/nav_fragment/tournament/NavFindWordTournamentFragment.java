/*
 * Runs one tournament round of a word-finding game. The round shows nine English words one at a
 * time in random order, runs a countdown, and sells two helps, a second chance and a time stop,
 * through server calls that deduct diamonds. Answers are handled by the adapter grid, which calls
 * back into this fragment through FindWord to load the next word, stop the timer, finish the game,
 * end a chance, or read which helps were used. The arguments read in onCreate are copied into
 * myBundle and passed on when the round ends, either because the timer runs out or because the
 * adapter calls finishGame.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import ir.symebex.zabanbaaz4000.adapter.FindWordTwoPlayerAdapter;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's FindWord callbacks, so the adapter, not this fragment, decides when to
 * move to the next word or end the round.
 */
public class NavFindWordTournamentFragment extends Fragment implements FindWordTwoPlayerAdapter.FindWord {


    AnimationFunc animationFunc;

    TextView txtTime,txtPoint, txtWord, txtCoin, txtDiamond, txtNumber;
    CardView crdWord, crdTime, crdChanceMark, crdStopTime;
    RecyclerView rvBottomList;
    LinearLayout lytData;
    ProgressBar prgTime;
    MyCountDownTimer myCountDownTimer;
    RelativeLayout lytHelp;
    MaterialRippleLayout rplChance1,rplStopTime;


    int step = 0;
    int game_type = 0;
    long game_id = 0;
    long tournament_title = 0;
    ArrayList<Word> words = new ArrayList<>();
    Word myWord = new Word();
    /**
     * Set to true when a chance help is bought and cleared by stopChance. getHelps reports it.
     */
    boolean chance = false;
    /**
     * Once set, nothing in this class resets it. While it is set, onTick stops updating the clock
     * and onFinish skips the end-of-time dialog, so the round can then end only through
     * finishGame.
     */
    boolean stopTime = false;
    /**
     * Holds the infinite YoYo loops started by the helps so that onDestroy can stop them.
     */
    ArrayList<YoYo.YoYoString> loopAnimations = new ArrayList<>();
    FindWordTwoPlayerAdapter findWordGameAdapter;
    /**
     * The 1-based number of the word on screen. loadWords increments it before using it, so the
     * first word is 1 and uses slot 0 of randomPosition.
     */
    int indexCounter = 0;
    int sec = 0;
    /**
     * Holds the word indices picked so far, with -1 marking unused slots. The whole array is
     * passed to RandomNumberBlock on each pick.
     */
    int[] randomPosition = new int[9];
    NavController navController;

    /**
     * Set by onPause. The next onResume then calls finishGame, so leaving the screen and coming
     * back ends the round.
     */
    boolean exitGame;

    /**
     * A copy of this round's arguments, which GameFunc receives when the round ends.
     */
    Bundle myBundle = new Bundle();
    GlobalFunc globalFunc;
    GameFunc gameFunc;
    /**
     * Starts at 1, is sent with each chance request, and goes up by one only after the server
     * accepts a chance. getHelps appends its value.
     */
    int helpCounter=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //تعریف قابلیت برگشت در فرگمنت
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                gameFunc.dialogBackOtherGame(getActivity());
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        // Without arguments, words stays empty and every number stays 0. The timer would then run
        // for zero seconds and loadWords would have no word to pick.
        if (getArguments() != null){
            // The words list must hold every index that RandomNumberBlock can return, because
            // loadWords reads it directly.
            words = (ArrayList<Word>) getArguments().getSerializable("words");
            step = getArguments().getInt("steps",0);
            sec = getArguments().getInt("time",0);
            game_id = getArguments().getLong("game_id",0);
            game_type = getArguments().getInt("game_type",0);
            tournament_title = getArguments().getLong("tournament_title_id",0);
            myBundle.putInt("players",getArguments().getInt("players",0));
            myBundle.putInt("game_type",game_type);
            myBundle.putInt("steps",step);
            myBundle.putInt("time",sec);
            myBundle.putLong("game_id",game_id);
            myBundle.putLong("tournament_title_id",tournament_title);
            myBundle.putString("title",getArguments().getString("title"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_nav_find_word_tournament, container, false);

        globalFunc = GlobalFunc.getInstance();
        gameFunc = GameFunc.getInstance();
        animationFunc = AnimationFunc.getInstance();
        navController = NavHostFragment.findNavController(this);

        ImageButton btnBack = root.findViewById(R.id.btnBack);

        prgTime = root.findViewById(R.id.prgTime);
        ContentLoadingProgressBar prgChance1 = root.findViewById(R.id.prgChance1);
        ContentLoadingProgressBar prgStopTime = root.findViewById(R.id.prgStopTime);

        txtNumber = root.findViewById(R.id.txtNumber);
        txtTime = root.findViewById(R.id.txtTime);
        txtWord = root.findViewById(R.id.txtWord);
        txtPoint = root.findViewById(R.id.txtPoint);
        txtCoin = root.findViewById(R.id.txtCoin);
        txtDiamond = root.findViewById(R.id.txtDiamond);
        TextView txtStopTime = root.findViewById(R.id.txtStopTime);
        TextView txtChance1 = root.findViewById(R.id.txtChance1);
        crdWord = root.findViewById(R.id.crdWord);
        lytHelp = root.findViewById(R.id.lytHelp);
        rplStopTime = root.findViewById(R.id.rplStopTime);
        rplChance1 = root.findViewById(R.id.rplChance1);
        crdTime = root.findViewById(R.id.crdTime);
        crdStopTime = root.findViewById(R.id.crdStopTime);
        crdChanceMark = root.findViewById(R.id.crdChanceMark);
        rvBottomList = root.findViewById(R.id.rvBottomList);
        lytData = root.findViewById(R.id.lytData);
        MaterialRippleLayout rpl = root.findViewById(R.id.rpl);

        globalFunc.FillCustomGradient(rpl,getResources().getColor(R.color.replay_button_gradient_1), getResources().getColor(R.color.replay_button_gradient_2));
        globalFunc.FillCustomGradient(rplStopTime,getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        globalFunc.FillCustomGradient(rplChance1,getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));


        // sec was filled in onCreate, so the timer built here uses the round's real length. The
        // timer starts before the first word is shown.
        myCountDownTimer = new MyCountDownTimer(txtTime,prgTime);
        myCountDownTimer.start();

        // Marks every slot as unused before the first loadWords call passes the array to
        // RandomNumberBlock.
        for (int i = 0; i < 9 ; i++) {
            randomPosition[i] = -1;
        }


        txtCoin.setText(Globals.user.coin+"");
        txtDiamond.setText(Globals.user.diamond+"");

        // Shows each help's base diamond cost from settings as a negative label. A missing key
        // shows -0.
        txtStopTime.setText("-"+Globals.settingsPreference.getInt("help_tournament_stop_time_diamond",0));
        txtChance1.setText("-"+Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond",0));

        findWordGameAdapter = new FindWordTwoPlayerAdapter(words,this, 0, tournament_title,game_id,step);
        rvBottomList.setAdapter(findWordGameAdapter);

        // Lays the answer cards out in a three-column vertical grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rvBottomList.setLayoutManager(layoutManager);

        // Shows the first word, which sets indexCounter to 1 and the label to "1 of 9".
        loadWords();

        rplChance1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Swapping the button for a spinner keeps a second request from being sent while
                // one is pending. Every outcome path swaps them back.
                prgChance1.setVisibility(View.VISIBLE);
                rplChance1.setVisibility(View.GONE);

                Call<Result> call = Globals.apiInterface.getTournamentHelpChance1(Globals.user.user_id, helpCounter,game_id,step,"game_4000");
                call.enqueue(new Callback<Result>() {
                    // Each click gets its own callback object, so the retry count starts over per
                    // click. The check retryCount++ < 3 lets failures 1 to 3 retry, so the request
                    // is tried at most four times before the toast.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A missing body, such as for a non-success HTTP code, is treated like a
                        // failure: the user sees a warning and the button returns.
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING,
                                    true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()){
                            helpCounter++;
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            crdChanceMark.setVisibility(View.VISIBLE);
                            loopAnimations.add(YoYo.with(Techniques.Tada)
                                    .duration(1500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdChanceMark));
                            // The button stays disabled and grey until the adapter calls
                            // stopChance.
                            rplChance1.setEnabled(false);
                            globalFunc.FillCustomGradient(rplChance1,getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            chance = true;
                            findWordGameAdapter.setChance(true);
                            // The success message is read as "diamonds-extra". For example, with
                            // "5-2" and base costs of 10 and 8, the balance drops by 5 and the
                            // labels show -12 and -10. A message without a dash throws here.
                            int coins = Integer.parseInt(response.body().getMessage().split("-")[0]);
                            int cost = Integer.parseInt(response.body().getMessage().split("-")[1]);
                            // The animation runs from the old balance to the new one before
                            // Globals.user.diamond is updated, so the start value is still the old
                            // balance.
                            globalFunc.coinAnimation((int)Globals.user.diamond,(int)(Globals.user.diamond-coins),txtDiamond);
                            Globals.user.diamond = Globals.user.diamond - coins;
                            txtStopTime.setText("-"+ (Globals.settingsPreference.getInt("help_tournament_stop_time_diamond",0)+cost));
                            txtChance1.setText("-"+(Globals.settingsPreference.getInt("help_tournament_chance1_1_diamond",0)+cost));
                        }else {
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR,
                                    true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // تلاش مجدد
                        if (retryCount++ < TOTAL_RETRIES){
                            retry();
                        }else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING,
                                    true).show();
                            prgChance1.setVisibility(View.GONE);
                            rplChance1.setVisibility(View.VISIBLE);
                        }
                    }
                    private void retry(){
                        // A Retrofit Call can run only once, so each retry enqueues a clone with
                        // this same callback and keeps retryCount.
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        rplStopTime.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                prgStopTime.setVisibility(View.VISIBLE);
                rplStopTime.setVisibility(View.GONE);

                // Unlike the chance request, this request sends no counter, and nothing increases
                // a displayed cost afterwards.
                Call<Result> call = Globals.apiInterface.getTournamentHelpStopTime(Globals.user.user_id,game_id,step,"game_4000");
                call.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING,
                                    true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()){
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            // Nothing re-enables this button, so the time stop can be bought only
                            // once per round.
                            rplStopTime.setEnabled(false);
                            globalFunc.FillCustomGradient(rplStopTime,getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                            // The countdown itself keeps running. This flag only freezes the
                            // display, the warnings and the end-of-time dialog inside
                            // MyCountDownTimer.
                            stopTime = true;
                            loopAnimations.add(YoYo.with(Techniques.FadeIn)
                                    .duration(2500)
                                    .repeat(YoYo.INFINITE)
                                    .playOn(crdTime));
                            // Here the whole message is the number of diamonds to deduct.
                            int coins = Integer.parseInt(response.body().getMessage());
                            globalFunc.coinAnimation((int)Globals.user.diamond,(int)(Globals.user.diamond-coins),txtDiamond);
                            Globals.user.diamond = Globals.user.diamond - coins;
                        }else {
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                            FancyToast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR,
                                    true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // تلاش مجدد
                        if (retryCount++ < TOTAL_RETRIES){
                            retry();
                        }else {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING,
                                    true).show();
                            prgStopTime.setVisibility(View.GONE);
                            rplStopTime.setVisibility(View.VISIBLE);
                        }
                    }
                    private void retry(){
                        call.clone().enqueue(this);
                    }
                });
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gameFunc.dialogBackOtherGame(getActivity());
            }
        });

        return root;
    }

    @Override
    public void loadWords() {
        // Refreshed before each new word, so the count shown includes the answer that triggered
        // this call.
        txtPoint.setText("پاسخ ها : "+findWordGameAdapter.getAnswerCount());

        indexCounter++;

        txtNumber.setText(indexCounter+" از "+9);


        //پیدا کردن جایگاه رندوم
        randomPosition[indexCounter-1] = gameFunc.RandomNumberBlock(9-1,0,randomPosition);

        //پیدا کردن کلمه با استفاده از جایگاه رندوم
        myWord = words.get(randomPosition[indexCounter-1]);

        txtWord.setText(myWord.en);
        findWordGameAdapter.setMyWord(myWord);


        // The zoom-in runs unless the animation preference is switched off. The default is on.
        if (Globals.settingsPreference.getBoolean("tournament games animation",true)){
            crdWord.startAnimation(animationFunc.zoomInAnimation(300,0));
        }else {
            crdWord.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void stopTime() {
        // The adapter can freeze the round clock on its own, separately from the paid time-stop
        // help.
        myCountDownTimer.cancel();

    }


    @Override
    public void finishGame() {
        // The timer is cancelled first so that onFinish cannot also open the end-of-time dialog.
        // remain holds the seconds left at the last tick.
        myCountDownTimer.cancel();

        // Hands scoring and navigation to GameFunc with the answer count, the seconds left, and
        // the forwarded bundle.
        gameFunc.setTournamentPoint(getActivity(),navController,R.id.navFindWordTournamentFragment,myBundle,step,
                game_id,game_type,findWordGameAdapter.getAnswerCount(),myCountDownTimer.remain);
    }


    @Override
    public void stopChance() {
        // Returns the chance button to its enabled colours and hides the chance marker. The Tada
        // loop added to loopAnimations is not stopped here.
        chance = false;
        globalFunc.FillCustomGradient(rplChance1,getResources().getColor(R.color.help_button_gradient_1), getResources().getColor(R.color.help_button_gradient_2));
        rplChance1.setEnabled(true);
        crdChanceMark.setVisibility(View.INVISIBLE);
    }

    /**
     * Counts down sec seconds in one-second ticks. For example, with sec = 90 and
     * millisUntilFinished = 75000, the label shows 01:15, remain is 75 and the progress bar is at
     * 15 of 90 elapsed.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {
        private TextView txtTime;
        private ProgressBar prgTime;
        /**
         * Seconds left at the last tick. finishGame reads it. It stays 0 until the first tick.
         */
        int remain = 0;

        public MyCountDownTimer(TextView txtTime,ProgressBar prgTime) {
            // Runs for sec seconds and ticks every 1000 ms.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
            this.prgTime = prgTime;
            // Sets the progress bar maximum to sec.
            this.prgTime.setMax((int) TimeUnit.MILLISECONDS.toSeconds(sec*1000));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int)TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            // Counts elapsed seconds so the bar fills up as time runs down.
            int prgCount = (int) TimeUnit.MILLISECONDS.toSeconds(sec*1000) - remain;
            // With the time stop active, the label, the bar, the vibration and the warning
            // animation all stop at their last state.
            if (!stopTime){
                txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                prgTime.setProgress(prgCount);

                // Gives a short 50 ms vibration on every tick once five or fewer seconds remain.
                if (remain<=5){
                    Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(50);
                }
                // At exactly 20 seconds left, the time-stop card plays Tada 15 times to suggest
                // buying the help.
                if (remain ==20 ){
                    YoYo.with(Techniques.Tada)
                            .duration(1000)
                            .repeat(15)
                            .playOn(crdStopTime);
                }
            }
        }

        @Override
        public void onFinish() {

            // The dialog is skipped when a time stop was bought, because the player is then not
            // bound by the clock.
            myCountDownTimer.cancel();

            if (!stopTime){
                myCountDownTimer.cancel();

                // Unlike finishGame, this path sends no remaining time, only the answer count.
                gameFunc.dialogTournamentEndTime(getActivity(),navController,R.id.navFindWordTournamentFragment,
                myBundle, step, game_id, game_type, findWordGameAdapter.getAnswerCount());
            }
        }
    }


    @Override
    public void onDestroy() {
        // Stops the timer and every infinite animation so that none of them keeps running against
        // views that are gone.
        myCountDownTimer.cancel();
        for (YoYo.YoYoString animation : loopAnimations)
            animation.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any pause, such as switching apps, ends the round on return, so play cannot continue
        // after leaving the screen.
        if (exitGame)
            finishGame();

        // Analytics failures are ignored so that logging the screen view cannot break the game.
        try {
            //Screen Analytics
            //ارسال گزارش صفحات برنامه
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "حذفی - حذف کلمه");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "حذفی - حذف کلمه");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }catch (Exception e){}

    }

    @Override
    public void onPause() {
        super.onPause();
        exitGame = true;
    }

    @Override
    public String getHelps() {
        String help = "";
        if (chance){
            help = help +"\nشانس دوباره ";
        }
        if (stopTime){
            help = help+"\nتوقف زمان ";
        }

        if (!help.isEmpty()){
            help =help +"\n"+helpCounter;
        }
        return help;
    }
}
