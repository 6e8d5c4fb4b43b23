/*
 * Runs a prize-wheel screen. On start it asks the server whether the user's spin is available,
 * then either shows a cooldown countdown with a paid re-spin offer or lets the user spin. A tap on
 * the center picks a weighted random slice, spins the wheel to it and reports the prize to the
 * server; the wheel's selection listener then shows the result dialog. The shared field status
 * gates each tap: false allows a free spin, true opens a dialog offering a re-spin paid with
 * diamonds. Users of type 0 also get a banner ad, released in onDestroy, and a Handler loop blinks
 * the border lamps until the activity is destroyed.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.classes.custom.lucky_wheel.LuckyWheelView;
import ir.symebex.zabanbaaz4000.classes.custom.lucky_wheel.model.LuckyItem;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuckyWheelActivity extends AppCompatActivity {

    TextView txtTime, txtAgain;
    CardView crdTime;
    /**
     * The latest cooldown timer. A new instance replaces it each time a cooldown starts, and only
     * this latest one is cancelled by onDestroy or by a paid re-spin.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * The parity of this counter picks which of the two alternating lamp patterns is drawn on the
     * next blink tick.
     */
    int lampCounter = 1;
    /**
     * The slice index chosen by the last center tap. The prize-report callback reads this field
     * when the response arrives, not a copy taken at the time of the tap.
     */
    int myIndex = 0;
    Handler mHandler;
    ImageView imgCenter;
    ProgressDialog progressVideoLoading;
    /**
     * When true, a center tap opens the paid re-spin dialog instead of spinning. It is set from
     * the server's isError() flag, set when a non-"again" slice is picked, and cleared when the
     * timer finishes, a paid re-spin succeeds or the prize report finally fails.
     */
    boolean status = false;
    /**
     * Cooldown length in seconds. MyCountDownTimer reads it in its constructor, so it must be
     * assigned before each new MyCountDownTimer is built.
     */
    int sec = 30;
    /**
     * Stays empty until a banner response arrives. destroyAd only releases a banner when this
     * holds a response id.
     */
    String standardBannerResponseId = "";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                            // hide nav bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                            // hide status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);

        GlobalFunc globalFunc = GlobalFunc.getInstance();

        globalFunc.flagWindow(getWindow());

        ImageButton btnBack = findViewById(R.id.btnBack);
        ImageButton btnHelp = findViewById(R.id.btnHelp);

        RelativeLayout standardBanner = findViewById(R.id.standardBanner);

        // Any user type above zero hides the banner area. Otherwise a banner is requested, and its
        // response id is kept for destroyAd.
        if (Globals.user.getUser_type() > 0) {
            standardBanner.setActivated(false);
            standardBanner.setVisibility(View.GONE);
        } else {
            TapsellPlus.requestStandardBannerAd(LuckyWheelActivity.this, "YOUR_TAPSELL_STANDARD_BANNER_ZONE_ID", TapsellPlusBannerType.BANNER_320x50, new AdRequestCallback() {
                @Override
                public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                    super.response(tapsellPlusAdModel);
                    //use this response id to show ad
                    standardBannerResponseId = tapsellPlusAdModel.getResponseId();
                    TapsellPlus.showStandardBannerAd(LuckyWheelActivity.this, tapsellPlusAdModel.getResponseId(), findViewById(R.id.standardBanner), new AdShowListener() {
                        @Override
                        public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
                            super.onOpened(tapsellPlusAdModel);
                        }

                        @Override
                        public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                            super.onError(tapsellPlusErrorModel);
                        }
                    });
                }

                // A failed banner request is ignored: the area stays empty and
                // standardBannerResponseId stays empty, so destroyAd does nothing.
                @Override
                public void error(String s) {
                }
            });
        }

        crdTime = findViewById(R.id.crdTime);
        txtTime = findViewById(R.id.txtTime);
        final CardView crdLamp1, crdLamp2, crdLamp3, crdLamp4, crdLamp5, crdLamp6, crdLamp7, crdLamp8, crdLamp9, crdLamp10, crdLamp11, crdLamp12, crdLamp13, crdLamp14, crdLamp15, crdLamp16, crdLamp17, crdLamp18, crdLamp19, crdLamp20, crdLamp21, crdLamp23, crdLamp24, crdLamp25;
        crdLamp1 = findViewById(R.id.crdLamp1);
        crdLamp2 = findViewById(R.id.crdLamp2);
        crdLamp3 = findViewById(R.id.crdLamp3);
        crdLamp4 = findViewById(R.id.crdLamp4);
        crdLamp5 = findViewById(R.id.crdLamp5);
        crdLamp6 = findViewById(R.id.crdLamp6);
        crdLamp7 = findViewById(R.id.crdLamp7);
        crdLamp8 = findViewById(R.id.crdLamp8);
        crdLamp9 = findViewById(R.id.crdLamp9);
        crdLamp10 = findViewById(R.id.crdLamp10);
        crdLamp11 = findViewById(R.id.crdLamp11);
        crdLamp12 = findViewById(R.id.crdLamp12);
        crdLamp13 = findViewById(R.id.crdLamp13);
        crdLamp14 = findViewById(R.id.crdLamp14);
        crdLamp15 = findViewById(R.id.crdLamp15);
        crdLamp16 = findViewById(R.id.crdLamp16);
        crdLamp17 = findViewById(R.id.crdLamp17);
        crdLamp18 = findViewById(R.id.crdLamp18);
        crdLamp19 = findViewById(R.id.crdLamp19);
        crdLamp20 = findViewById(R.id.crdLamp20);
        crdLamp21 = findViewById(R.id.crdLamp21);
        crdLamp23 = findViewById(R.id.crdLamp23);
        crdLamp24 = findViewById(R.id.crdLamp24);
        crdLamp25 = findViewById(R.id.crdLamp25);
        imgCenter = findViewById(R.id.imgCenter);


        final RelativeLayout lytCenter = findViewById(R.id.lytCenter);
        txtAgain = findViewById(R.id.txtAgain);

        // Asks the server whether this user's spin is currently available. Until the answer
        // arrives, status keeps its default false.
        Call<Result> call = Globals.apiInterface.getLuckyWheelStatus(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<Result>() {
            // The same callback instance is reused by retry(), so retryCount persists across
            // attempts. Failures 1 to 3 retry, because the check sees 0, 1 and 2. The 4th failure
            // sees 3, shows an error and closes the screen, giving at most four attempts.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so these responses
                // are routed into onFailure and count toward the retry limit.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                // The server's error flag is read as "spin already used", so true puts the screen
                // in cooldown mode.
                status = response.body().isError();

                if (status) {
                    // The message is expected to start with the remaining seconds before a dash.
                    // For example, "3600-..." gives sec = 3600, so the timer starts from one hour
                    // and shows 1:00:00 at that point.
                    sec = Integer.parseInt(response.body().getMessage().split("-")[0]);
                    myCountDownTimer = new MyCountDownTimer(txtTime);
                    myCountDownTimer.start();
                    crdTime.setVisibility(View.VISIBLE);
                    imgCenter.setImageResource(R.drawable.center_image_wheel_money);
                    txtAgain.setText("شانس مجدد با الماس");
                    txtAgain.setVisibility(View.VISIBLE);
                } else {
                    imgCenter.setImageResource(R.drawable.center_image_wheel);
                }

                // Pops in the center button with show() only once the status is known and the
                // center image matches it.
                show(lytCenter);
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(LuckyWheelActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    finish();
                }
            }

            public void retry() {
                // A Retrofit Call can run only once, so a clone is enqueued. Passing this keeps
                // the same callback and its retryCount.
                call.clone().enqueue(this);
            }
        });

        // Leaving by the back button reports RESULT_OK, the same as onBackPressed, so the caller
        // gets the same result on either path.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                LuckyWheelActivity.this.finish();
            }
        });

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A fresh help sheet is inflated and shown on each tap. Its text comes from a
                // string resource.
                View view = LayoutInflater.from(LuckyWheelActivity.this).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(LuckyWheelActivity.this);
                mBottomSheetDialog.setContentView(view);
                TextView txtContent = mBottomSheetDialog.findViewById(R.id.txtContent);
                txtContent.setText(getResources().getString(R.string.lucky_wheel_help));
                mBottomSheetDialog.show();
            }
        });


        // Created on the main thread in onCreate, so the Handler posts to the UI thread's looper.
        mHandler = new Handler();
        // Blink the lamps alternately every 500 ms
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With an odd counter, odd-numbered lamps are lit and even ones dark, and the next
                // tick swaps them. This gives the alternating chase effect.
                if (lampCounter % 2 == 1) {
                    crdLamp1.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp2.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp3.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp4.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp5.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp6.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp7.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp8.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp9.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp10.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp11.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp12.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp13.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp14.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp15.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp16.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp17.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp18.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp19.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp20.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp21.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp23.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp24.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp25.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                } else {
                    crdLamp1.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp2.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp3.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp4.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp5.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp6.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp7.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp8.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp9.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp10.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp11.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp12.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp13.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp14.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp15.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp16.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp17.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp18.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp19.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp20.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp21.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp23.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                    crdLamp24.setCardBackgroundColor(getResources().getColor(R.color.colorLampOn));
                    crdLamp25.setCardBackgroundColor(getResources().getColor(R.color.colorLampOff));
                }

                // Flips the parity so the next tick draws the other pattern.
                lampCounter++;

                mHandler.postDelayed(this, 500);
            }
        });

        final LuckyWheelView luckyWheelView = findViewById(R.id.luckyWheel);

        // Builds eight slices from preferences. Each takes a label from "lucky wheel N", which is
        // also parsed as the prize amount, and a type from "lucky wheel N type". Colors alternate
        // between two greens. A missing type defaults to 0, which getIcon maps to the coin icon.
        // The list order matters, because the weighted pick targets these indices.
        final List<LuckyItem> data = new ArrayList<>();
        data.add(new LuckyItem(Globals.settingsPreference.getString("lucky wheel 0", "0"), getIcon(Globals.settingsPreference.getInt("lucky wheel 0 type", 0)), Color.parseColor("#009947"), Globals.settingsPreference.getInt("lucky wheel 0 type", 0)));
        data.add(new LuckyItem(Globals.settingsPreference.getString("lucky wheel 1", "0"), getIcon(Globals.settingsPreference.getInt("lucky wheel 1 type", 0)), Color.parseColor("#00c55c"), Globals.settingsPreference.getInt("lucky wheel 1 type", 0)));
        data.add(new LuckyItem(Globals.settingsPreference.getString("lucky wheel 2", "0"), getIcon(Globals.settingsPreference.getInt("lucky wheel 2 type", 0)), Color.parseColor("#009947"), Globals.settingsPreference.getInt("lucky wheel 2 type", 0)));
        data.add(new LuckyItem(Globals.settingsPreference.getString("lucky wheel 3", "0"), getIcon(Globals.settingsPreference.getInt("lucky wheel 3 type", 0)), Color.parseColor("#00c55c"), Globals.settingsPreference.getInt("lucky wheel 3 type", 0)));
        data.add(new LuckyItem(Globals.settingsPreference.getString("lucky wheel 4", "0"), getIcon(Globals.settingsPreference.getInt("lucky wheel 4 type", 0)), Color.parseColor("#009947"), Globals.settingsPreference.getInt("lucky wheel 4 type", 0)));
        data.add(new LuckyItem(Globals.settingsPreference.getString("lucky wheel 5", "0"), getIcon(Globals.settingsPreference.getInt("lucky wheel 5 type", 0)), Color.parseColor("#00c55c"), Globals.settingsPreference.getInt("lucky wheel 5 type", 0)));
        data.add(new LuckyItem(Globals.settingsPreference.getString("lucky wheel 6", "0"), getIcon(Globals.settingsPreference.getInt("lucky wheel 6 type", 0)), Color.parseColor("#009947"), Globals.settingsPreference.getInt("lucky wheel 6 type", 0)));
        data.add(new LuckyItem(Globals.settingsPreference.getString("lucky wheel 7", "0"), getIcon(Globals.settingsPreference.getInt("lucky wheel 7 type", 0)), Color.parseColor("#00c55c"), Globals.settingsPreference.getInt("lucky wheel 7 type", 0)));
        luckyWheelView.setData(data);
        // Touch spinning is off, so the wheel only turns through startLuckyWheelWithTargetIndex
        // from the center tap.
        luckyWheelView.setTouchEnabled(false);


        // A center tap spins the wheel when status is false, and otherwise opens the diamond
        // re-spin offer.
        lytCenter.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    if (!status) {
                        // Weighted pick of the target slice
                        int random = new Random().nextInt((50 - 1) + 1) + 1;
                        if (random == 50) {
                            myIndex = 7;
                        } else if (random >= 1 && random <= 14) {
                            myIndex = 3;
                        } else if (random >= 15 && random <= 25) {
                            myIndex = 2;
                        } else if (random >= 26 && random <= 34) {
                            myIndex = 6;
                        } else if (random >= 35 && random <= 40) {
                            myIndex = 1;
                        } else if (random >= 41 && random <= 44) {
                            myIndex = 0;
                        } else if (random >= 45 && random <= 47) {
                            myIndex = 4;
                        } else {
                            myIndex = 5;
                        }

                        globalFunc.playGameSound(LuckyWheelActivity.this);

                        // status is set before the spin starts, so a second tap during the spin
                        // opens the re-spin dialog, not another free spin. A type 5 slice leaves
                        // status false, so the user may spin again.
                        if (data.get(myIndex).type != 5)
                            status = true;

                        luckyWheelView.setRound(7);
                        luckyWheelView.startLuckyWheelWithTargetIndex(myIndex);


                        // The label of the chosen slice is parsed here, synchronously inside the
                        // try. A non-numeric label therefore throws before any request is sent,
                        // and the catch below only logs it.
                        Call<Result> call = Globals.apiInterface.setLuckyWheel(Globals.user.user_id, data.get(myIndex).type, Integer.parseInt(data.get(myIndex).topText), "game_4000");
                        call.enqueue(new Callback<Result>() {
                            private static final int TOTAL_RETRIES = 3;
                            private int retryCount = 0;

                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                if (response.body() == null) {
                                    onFailure(call, null);
                                    return;
                                }
                                // On success, only coin (type 1) and diamond (type 2) prizes
                                // change the local balances. Other types change nothing here.
                                if (!response.body().isError()) {
                                    if (data.get(myIndex).type == 1) {
                                        Globals.user.coin += Integer.parseInt(data.get(myIndex).topText);
                                    } else if (data.get(myIndex).type == 2) {
                                        Globals.user.diamond += Integer.parseInt(data.get(myIndex).topText);
                                    }
                                    // Any prize except type 5 starts a 24-hour cooldown, sec =
                                    // 86400. The display takes hours modulo 24, so 86,399,000 ms
                                    // shows 23:59:59, while exactly 86,400,000 ms would show
                                    // 0:00:00.
                                    if (data.get(myIndex).type != 5) {
                                        sec = 24 * 3600;
                                        myCountDownTimer = new MyCountDownTimer(txtTime);
                                        myCountDownTimer.start();

                                        // Marks the result as OK, so the calling screen receives
                                        // RESULT_OK after a prize has been granted.
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                    }
                                } else {
                                    FancyToast.makeText(LuckyWheelActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                // Once the retries run out, status is reset, so the next tap tries
                                // a free spin again instead of opening the paid dialog.
                                if (retryCount++ < TOTAL_RETRIES) {
                                    retry();
                                } else {
                                    FancyToast.makeText(LuckyWheelActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    status = false;
                                    lytCenter.setEnabled(true);
                                }
                            }

                            public void retry() {
                                call.clone().enqueue(this);
                            }
                        });
                    } else {
                        // In cooldown, the tap opens a dialog offering a re-spin for the diamond
                        // price stored in the "lucky wheel again" preference.
                        final Dialog dialog = new Dialog(LuckyWheelActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_lucky_wheel_again);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        TextView txtGiftCount;
                        RelativeLayout lytGo;
                        MaterialRippleLayout rplClose;

                        txtGiftCount = dialog.findViewById(R.id.txtGiftCount);
                        lytGo = dialog.findViewById(R.id.lytGo);
                        rplClose = dialog.findViewById(R.id.rplClose);

                        // The price defaults to 0 when the preference is missing, and the same
                        // value is later subtracted from the local diamonds.
                        txtGiftCount.setText(Globals.settingsPreference.getInt("lucky wheel again", 0) + " " + "الماس");

                        PushDownAnim.setPushDownAnimTo(lytGo)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        final Dialog dialogUpdate = new Dialog(LuckyWheelActivity.this);
                                        dialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialogUpdate.setContentView(R.layout.dialog_update_store);
                                        dialogUpdate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                        final ContentLoadingProgressBar prgLoading = dialogUpdate.findViewById(R.id.prgLoading);
                                        final FancyButton btnRetry = dialogUpdate.findViewById(R.id.btnRetry);

                                        // Asks the server to unlock a new spin. A progress dialog
                                        // that the user cannot dismiss stays up until this request
                                        // resolves.
                                        Call<Result> call = Globals.apiInterface.setLuckyWheelStatus(Globals.user.user_id, 1, "game_4000");
                                        call.enqueue(new Callback<Result>() {
                                            private static final int TOTAL_RETRIES = 3;
                                            private int retryCount = 0;

                                            @Override
                                            public void onResponse(Call<Result> call, Response<Result> response) {

                                                if (response.body() == null) {
                                                    onFailure(call, null);
                                                    return;
                                                }
                                                if (!response.body().isError()) {
                                                    // On success the cooldown UI is cleared: status is
                                                    // reset, the timer is cancelled and the center image
                                                    // goes back to the free-spin look. The response
                                                    // message is parsed as the new sec. The local
                                                    // diamond count is reduced by the price, and both
                                                    // dialogs close.
                                                    status = false;
                                                    crdTime.setVisibility(View.GONE);
                                                    sec = Integer.parseInt(response.body().getMessage());
                                                    if (myCountDownTimer != null)
                                                        myCountDownTimer.cancel();
                                                    txtAgain.setVisibility(View.GONE);
                                                    imgCenter.setImageResource(R.drawable.center_image_wheel);

                                                    FancyToast.makeText(LuckyWheelActivity.this, "اکنون می توانید یک بار دیگر شانس خود را انتخاب نمایید.", Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                    Globals.user.setDiamond(Globals.user.diamond - Globals.settingsPreference.getInt("lucky wheel again", 0));
                                                    luckyWheelView.refreshDrawableState();

                                                    dialog.dismiss();
                                                    dialogUpdate.dismiss();

                                                } else {
                                                    dialogUpdate.dismiss();
                                                    FancyToast.makeText(LuckyWheelActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Result> call, Throwable t) {
                                                if (retryCount++ < TOTAL_RETRIES) {
                                                    retry();
                                                } else {
                                                    // After the retry limit, a retry button replaces the
                                                    // progress bar. It reuses the same callback, whose
                                                    // retryCount is already past the limit, so each
                                                    // further failure comes straight back to this
                                                    // branch.
                                                    btnRetry.setVisibility(View.VISIBLE);
                                                    prgLoading.setVisibility(View.GONE);
                                                    btnRetry.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            retry();
                                                        }
                                                    });

                                                    FancyToast.makeText(LuckyWheelActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                }
                                            }

                                            private void retry() {
                                                call.clone().enqueue(this);
                                            }
                                        });
                                        // The dialog cannot be cancelled, so it stays up until a
                                        // server response dismisses it. After a final failure the
                                        // user is left with the retry button.
                                        dialogUpdate.setCancelable(false);

                                        dialogUpdate.show();
                                    }
                                });

                        rplClose.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the tap, such as a non-numeric label, is
                    // only logged under this tag. The tap then ends silently.
                    Log.d("game_4000", e.getMessage());
                }
            }
        });

        // The wheel calls this listener when it stops on a slice. The listener shows the cooldown
        // card and a result dialog describing that slice's prize.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                crdTime.setVisibility(View.VISIBLE);
                final Dialog dialog = new Dialog(LuckyWheelActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_lucky_wheel_result);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView txtNote, txtGiftCount;
                ImageView imgGift;
                RelativeLayout lytGo;

                txtNote = dialog.findViewById(R.id.txtNote);
                txtGiftCount = dialog.findViewById(R.id.txtGiftCount);
                imgGift = dialog.findViewById(R.id.imgGift);
                lytGo = dialog.findViewById(R.id.lytGo);

                String text = "";
                // Types 1 to 5 each choose a message and an image. Any other type leaves the
                // message empty and keeps the layout's default image.
                switch (data.get(index).type) {
                    case 1:
                        text = "شما برنده " + data.get(index).topText + " سکه شدید.";
                        imgGift.setImageResource(R.drawable.coin_icon);
                        break;

                    case 2:
                        text = "شما برنده " + data.get(index).topText + " الماس شدید.";
                        imgGift.setImageResource(R.drawable.diamond_icon);
                        break;

                    case 3:
                        text = "شما برنده " + data.get(index).topText + " بازی بیشتر دونفره همزمان تا پایان امروز شدید.";
                        imgGift.setImageResource(R.drawable.lucky_two_player);
                        break;

                    case 4:
                        text = "متاسفیم! خوش شانس نبودی. فردا شانستو امتحان کن";
                        imgGift.setImageResource(R.drawable.lucky_empty);
                        break;

                    case 5:
                        text = "یه بار دیگه می تونی شانستو امتحان کنی و گردونه رو بگردونی";
                        imgGift.setImageResource(R.drawable.lucky_again);
                        break;
                }

                // The slice label is shown as the count for every type, including the "empty" and
                // "again" types.
                txtGiftCount.setText(data.get(index).topText);
                txtNote.setText(text);

                PushDownAnim.setPushDownAnimTo(lytGo)
                        .setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                dialog.dismiss();

                                // Only prizes other than type 5 switch the center to the re-spin
                                // look, matching status, which stays false after an "again" slice.
                                if (data.get(index).type != 5) {
                                    imgCenter.setImageResource(R.drawable.center_image_wheel_money);
                                    txtAgain.setText("شانس مجدد با الماس");
                                    txtAgain.setVisibility(View.VISIBLE);
                                }
                            }
                        })
                        .setScale(0, 0.89f);

                dialog.show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        destroyAd();

        // A null token removes every pending callback and message on this Handler, which ends the
        // self-reposting lamp runnable.
        mHandler.removeCallbacksAndMessages(null);
        if (myCountDownTimer != null)
            myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * As an inner class it reads the activity's sec when it is built and clears the activity's
     * status when it finishes.
     */
    public class MyCountDownTimer extends CountDownTimerWithPause {

        private TextView txtTime;
        public MyCountDownTimer(TextView txtTime) {
            // The duration is sec times 1000 in int arithmetic. The largest value set here, 86400
            // seconds, gives 86,400,000 ms, which fits in an int.
            super(sec * 1000, 1000);
            this.txtTime = txtTime;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into clock parts. For example, 3,725,000 ms gives 3725 s,
            // so seconds = 5, minutes = 62 % 60 = 2 and hours = 1, shown as "1:02:05". Hours are
            // not zero-padded.
            int secTime = (int) (millisUntilFinished / 1000) % 60;
            int minTime = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            int hoursTime = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);

            String diff = String.valueOf(hoursTime) + ":" +
                    String.format("%02d", minTime) + ":" +
                    String.format("%02d", secTime);

            txtTime.setText(diff);
        }

        @Override
        public void onFinish() {
            // Cancels the timer through the activity field, which holds the latest timer, and
            // clears status so the next tap gives a free spin. The center image and re-spin text
            // are left unchanged.
            myCountDownTimer.cancel();

            status = false;
        }
    }

    /**
     * Pops a view in by animating it from zero scale and zero alpha to full size over 300 ms. It
     * also makes the view visible first.
     */
    void show (View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(0f);
        v.setScaleX(0);
        v.setScaleY(0);
        v.animate().alpha(1.0f).scaleX(1f).scaleY(1f).setDuration(300).start();
    }

    private void destroyAd() {
        // Releases the banner only for users of type 0 whose banner request returned a response
        // id.
        if (Globals.user.getUser_type() == 0 && !standardBannerResponseId.equals("")) {
            TapsellPlus.destroyStandardBanner(this, standardBannerResponseId, findViewById(R.id.standardBanner));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs a screen-view analytics event each time the screen resumes, not only when it is
        // first created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "گردونه شانس");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "گردونه شانس");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Maps a slice type to its wheel icon. Types 1 to 5 have their own icons, and any other value,
     * including the default 0, falls back to the coin icon.
     */
    private int getIcon(int type) {
        if (type == 1) {
            return R.drawable.lucky_coin;
        } else if (type == 2) {
            return R.drawable.lucky_diamond;
        } else if (type == 3) {
            return R.drawable.lucky_two_player;
        } else if (type == 4) {
            return R.drawable.lucky_empty;
        } else if (type == 5) {
            return R.drawable.lucky_again;
        } else {
            return R.drawable.lucky_coin;
        }
    }

}
