/*
 * Runs the login and registration screen: a phone-number sheet requests an SMS verification code,
 * and a one-tap path registers a guest account. Both paths end by saving "user id" in
 * Globals.settingsPreference, finishing this activity and starting SplashActivity. In the phone
 * path, the register-code response fills user_id and verify_id, and the later verify request reads
 * them. An SMSReceiver registered in onCreate hands incoming messages to onOTPReceived. That
 * method pulls a six-digit code and, depending on codeMode, fills the code field and presses the
 * verify button. A two-minute MyCountDownTimer counts down while a code is awaited and, when it
 * runs out, returns the sheet to number entry.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pushpole.sdk.PushPole;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.application.SMSReceiver;
import ir.symebex.zabanbaaz4000.classes.AppSignatureHashHelper;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.VerifyModel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SMSReceiver.OTPReceiveListener so the receiver created in startSMSListener can hand
 * retrieved messages back to this activity.
 */
public class LoginActivity extends AppCompatActivity implements SMSReceiver.OTPReceiveListener {
    /**
     * The register-code response fills both ids, and the verify step sends verify_id back. user_id
     * is reset to 0 when the sheet closes or the timer finishes.
     */
    long verify_id, user_id;
    /**
     * These buttons belong to the currently open sheet, and onOTPReceived presses them
     * programmatically once it has filled in a code.
     */
    FancyButton btnLoginVerification, btnRegisterVerification;
    TextInputEditText edtRegisterCode, edtLoginCode;
    private SMSReceiver smsReceiver;

    /**
     * Chooses where onOTPReceived puts a code: 1 routes it to the login field and 2 to the
     * register field. Opening the phone sheet sets it to 2 and closing the sheet sets it to 0.
     */
    int codeMode = 0;

    /**
     * Kept as a field so a new code request can cancel the previous countdown, and so onDestroy
     * can stop it.
     */
    MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Captured by the send-code click handler, which sends the first app signature hash to the
        // server.
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(LoginActivity.this);

        // Started before any code is requested, so a message that arrives while the user is still
        // typing is still caught.
        startSMSListener();

        final CardView crdLogin = findViewById(R.id.crdLogin);
        final CardView crdRegister = findViewById(R.id.crdRegister);

        final MaterialRippleLayout rplLogin = findViewById(R.id.rplLogin);
        final MaterialRippleLayout rplRegister = findViewById(R.id.rplRegister);

        ImageButton btnHelp = findViewById(R.id.btnHelp);

        crdLogin.setTranslationZ(5f);
        crdRegister.setTranslationZ(5f);

        btnHelp.setOnClickListener(
        new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                // Opens the help page in a Custom Tab with a white toolbar, not in a WebView
                // inside the app.
                String finalUrl = "https://game.example/english-app/how-to-register";

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                builder.setToolbarColor(getResources().getColor(R.color.theme_white));

                CustomTabsIntent customTabsIntent = builder.build();

                customTabsIntent.launchUrl(LoginActivity.this, Uri.parse(finalUrl));
            }
        });

        GlobalFunc globalFunc = GlobalFunc.getInstance();

        // The token arrives asynchronously into Globals.firebaseToken. Any request sent before it
        // completes passes whatever that field held before.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("game_4000", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                Globals.firebaseToken = task.getResult();

            }
        });

        globalFunc.FillCustomGradient(rplLogin,getResources().getColor(R.color.login_gradient_1),getResources().getColor(R.color.login_gradient_2));
        globalFunc.FillCustomGradient(rplRegister,getResources().getColor(R.color.register_gradient_1),getResources().getColor(R.color.register_gradient_2));

        rplLogin.setOnClickListener(
        new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                // Each tap inflates a new sheet and rebinds the shared fields edtRegisterCode and
                // btnRegisterVerification to that sheet's views.
                final View sheetView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.bottom_sheet_register, null);

                final BottomSheetDialog dialog = new BottomSheetDialog(LoginActivity.this,R.style.BottomSheetDialogTheme);
                dialog.setContentView(sheetView);

                // Makes the sheet's parent container transparent, so only the inflated layout's
                // own background is drawn.
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                // Back and outside taps do not close the sheet. Only btnClose dismisses it, which
                // also resets user_id and codeMode.
                dialog.setCancelable(false);

                final TextView txtTime = dialog.findViewById(R.id.txtTime);
                final TextView txtPrivacy = dialog.findViewById(R.id.txtPrivacy);
                final TextView txtMobile = dialog.findViewById(R.id.txtMobile);
                final TextInputEditText edtUsername = dialog.findViewById(R.id.edtUsername);
                final TextInputEditText edtName = dialog.findViewById(R.id.edtName);
                final TextInputEditText edtFamily = dialog.findViewById(R.id.edtFamily);

                edtRegisterCode = dialog.findViewById(R.id.edtCode);

                final AppCompatEditText edtMobile = dialog.findViewById(R.id.edtMobile);
                final ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
                final ContentLoadingProgressBar prgRegister = dialog.findViewById(R.id.prgRegister);
                final ContentLoadingProgressBar prgVerification = dialog.findViewById(R.id.prgVerification);

                final LinearLayout lytTopRegister = dialog.findViewById(R.id.lytTopRegister);
                final LinearLayout lytMobile = dialog.findViewById(R.id.lytMobile);
                final LinearLayout lytVerification = dialog.findViewById(R.id.lytVerification);

                final NestedScrollView nstRegister = dialog.findViewById(R.id.nstRegister);

                final ImageButton btnClose = dialog.findViewById(R.id.btnClose);
                final FancyButton btnLogin = dialog.findViewById(R.id.btnLogin);
                btnRegisterVerification = dialog.findViewById(R.id.btnVerification);
                final FancyButton btnRegister = dialog.findViewById(R.id.btnRegister);

                // Html.fromHtml turns the <u> tag into an UnderlineSpan. The loop below lays a
                // ClickableSpan over that same range, so tapping the underlined words opens the
                // privacy URL through ACTION_VIEW.
                Spanned spannedText = Html.fromHtml(

                        "با ورود یا ثبت نام، شما با کلیه ی <a href='https://game.example/privacy'><u>شرایط و قوانین بازی</u></a> موافقت کرده اید."

                );

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannedText);

                UnderlineSpan[] urls = spannableStringBuilder.getSpans(0,10,UnderlineSpan.class);

                for (UnderlineSpan span: urls) {
                    int start = spannableStringBuilder.getSpanStart(span);
                    int end = spannableStringBuilder.getSpanEnd(span);
                    int flags = spannableStringBuilder.getSpanFlags(span);

                    ClickableSpan clickable = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://game.example/privacy"));

                            startActivity(i);
                        }
                    };

                    // Reuses the underline's start, end and flags, so the clickable region matches
                    // the underlined text exactly.
                    spannableStringBuilder.setSpan(clickable,start,end,flags);
                }

                txtPrivacy.setText(spannableStringBuilder);

                // LinkMovementMethod is what routes taps to ClickableSpans. A transparent
                // highlight stops a colored box from flashing on the tapped text.
                txtPrivacy.setHighlightColor(Color.TRANSPARENT);
                txtPrivacy.setLinksClickable(true);
                txtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

                // From here on, an OTP that arrives while this sheet is open goes to
                // edtRegisterCode.
                codeMode = 2;

                globalFunc.FillCustomGradient(lytTopRegister,getResources().getColor(R.color.register_gradient_1),getResources().getColor(R.color.register_gradient_2));

                btnLogin.setOnClickListener(
                        new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Accepts any trimmed length except 0 and exactly 9. For example,
                                // "9121234567" (10 chars) passes, while "912123456" (9 chars) and
                                // "" show the warning snackbar.
                                if (edtMobile.getText().toString().trim().length()>9 || (edtMobile.getText().toString().trim().length()<9 && !edtMobile.getText().toString().trim().equals("")))
                                {
                                    btnLogin.setVisibility(View.GONE);
                                    prgLoading.setVisibility(View.VISIBLE);

                                    // The number is sent trimmed and without a leading 0, with "+98"
                                    // in front, for example "09121234567" becomes "+989121234567". The
                                    // first signature hash is included so the server can put it in the SMS.
                                    Call<Result> call = Globals.apiInterface.getRegisterVerifyCode("+98" + edtMobile.getText().toString().trim().replaceFirst("^0", ""),appSignatureHashHelper.getAppSignatures().get(0),getLocalIpAddress(),getMarket(), getAppFileCode(getMarket()), getDeviceName() + "-" + getAndroidVersion(), PushPole.getId(LoginActivity.this), Globals.firebaseToken, globalFunc.isEmulator(), "game_4000");

                                    // Retrofit delivers these callbacks on the main thread, so
                                    // they can touch the sheet's views directly. This request has
                                    // no retry.
                                    call.enqueue(
                                            new Callback<Result>() {
                                                @Override
                                                public void onResponse(Call<Result> call, Response<Result> response)
                                                {
                                                    // A missing body is handled through onFailure with a
                                                    // null throwable, which shows the generic error and
                                                    // restores the button.
                                                    if (response.body() == null) {
                                                        onFailure(call, null);
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {
                                                        // The success message holds the two ids split at
                                                        // "-". For example, "15-42" gives user_id 15 and
                                                        // verify_id 42. A message without a "-" or with
                                                        // non-numeric parts throws here.
                                                        user_id = Long.parseLong(response.body().getMessage().split("-")[0]);
                                                        verify_id = Long.parseLong(response.body().getMessage().split("-")[1]);

                                                        if (myCountDownTimer != null) myCountDownTimer.cancel();
                                                        // Replaces any running countdown with a fresh 120000
                                                        // ms timer that ticks every 1000 ms. This also
                                                        // restarts it when the user asks for a code again.
                                                        myCountDownTimer = new MyCountDownTimer(120000, 1000, txtTime, lytMobile, lytVerification);
                                                        myCountDownTimer.start();

                                                        btnLogin.setVisibility(View.VISIBLE);
                                                        prgLoading.setVisibility(View.GONE);

                                                        lytMobile.setVisibility(View.GONE);
                                                        lytVerification.setVisibility(View.VISIBLE);

                                                        // Shows the number in local form using the untrimmed
                                                        // input. "9121234567" is displayed as "09121234567",
                                                        // and input already starting with 0 is shown as
                                                        // typed.
                                                        if (edtMobile.getText().toString().substring(0,1).equals("0")) {
                                                            txtMobile.setText(edtMobile.getText().toString());
                                                        }
                                                        else {
                                                            txtMobile.setText("0" + edtMobile.getText().toString());
                                                        }


                                                    } else {
                                                        showError(response.body().getMessage());

                                                        btnLogin.setVisibility(View.VISIBLE);
                                                        prgLoading.setVisibility(View.GONE);
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<Result> call, Throwable t) {
                                                    showError("خطایی رخ داده است، لطفا مجددا تلاش نمایید!");

                                                    btnLogin.setVisibility(View.VISIBLE);
                                                    prgLoading.setVisibility(View.GONE);
                                                }

                                            }
                                    );
                                } else {
                                    FancySnackBar.make(LoginActivity.this, dialog.getWindow().getDecorView(), "لطفا شماره موبایل را طبق مثال و کامل وارد نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.WARNING);
                                }
                            }
                        }
                );

                btnRegisterVerification.setOnClickListener(
                        new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v)
                            {
                                // A blank code shows an error snackbar and sends nothing.
                                // Otherwise the typed code goes out together with the verify_id
                                // saved by the register-code step.
                                if (!edtRegisterCode.getText().toString().trim().equals("")) {
                                    prgVerification.setVisibility(View.VISIBLE);
                                    btnRegisterVerification.setVisibility(View.GONE);

                                    // The stored game data version is read with a default of 0, so
                                    // a first install reports 0.
                                    Call<VerifyModel> call = Globals.apiInterface.CheckRegisterVerifyCode(edtRegisterCode.getText().toString().trim(), verify_id, getLocalIpAddress(), getMarket(), getAppFileCode(getMarket()), getDeviceName() + "-" + getAndroidVersion(), PushPole.getId(LoginActivity.this), globalFunc.getPublicIPAddress(), globalFunc.isEmulator(), globalFunc.checkAppCloning(LoginActivity.this), Globals.firebaseToken, Globals.settingsPreference.getLong("game data version 2", 0), "game_4000");

                                    call.enqueue(
                                            new Callback<VerifyModel>() {
                                                // The anonymous callback owns retryCount. Because
                                                // retry() enqueues a clone with this same callback,
                                                // the count carries across attempts.
                                                private static final int TOTAL_RETRIES = 3;
                                                private int retryCount = 0;

                                                @Override
                                                public void onResponse(Call<VerifyModel> call, Response<VerifyModel> response)
                                                {
                                                    if (response.body() == null) {
                                                        prgVerification.setVisibility(View.GONE);
                                                        btnRegisterVerification.setVisibility(View.VISIBLE);
                                                        showError("خطایی رخ داده است، لطفا مجددا تلاش نمایید!");
                                                        return;
                                                    }
                                                    if (!response.body().isError())
                                                    {
                                                        // Message "1" stores the user_id saved from the
                                                        // register-code step. Any other success message
                                                        // stores the user_id inside the returned user
                                                        // object.
                                                        if (response.body().getMessage().equals("1"))
                                                        {
                                                            // If reading the user throws, the error flag on
                                                            // Globals.user routes control to the else branch
                                                            // below, which restores the verify button.
                                                            try {
                                                                Globals.user = response.body().getUser();
                                                            } catch (Exception e) {
                                                                prgVerification.setVisibility(View.GONE);
                                                                btnRegisterVerification.setVisibility(View.VISIBLE);

                                                                showError("خطایی رخ داده است، لطفا مجددا تلاش نمایید!");
                                                                Globals.user.error = true;
                                                            }

                                                            if (!Globals.user.isError())
                                                            {
                                                                SharedPreferences.Editor editor = Globals.settingsPreference.edit();

                                                                editor.putLong("user id",user_id);

                                                                editor.apply();
                                                                // finish() removes this activity from the back
                                                                // stack, so Back from SplashActivity does not return
                                                                // to login.
                                                                finish();

                                                                Intent intent = new Intent(LoginActivity.this,SplashActivity.class);

                                                                startActivity(intent);
                                                            }
                                                            else
                                                            {
                                                                prgVerification.setVisibility(View.GONE);
                                                                btnRegisterVerification.setVisibility(View.VISIBLE);

                                                                showError(Globals.user.getMessage());
                                                            }
                                                        }
                                                        else
                                                        {
                                                            try {
                                                                Globals.user = response.body().getUser();
                                                            } catch (Exception e) {
                                                                showError("خطایی رخ داده است، لطفا مجددا تلاش نمایید!");
                                                                Globals.user.error = true;
                                                            }

                                                            if (!Globals.user.error)
                                                            {
                                                                SharedPreferences.Editor editor = Globals.settingsPreference.edit();

                                                                editor.putLong("user id", Globals.user.user_id);

                                                                editor.apply();
                                                                finish();

                                                                Intent intent = new Intent(LoginActivity.this,SplashActivity.class);

                                                                startActivity(intent);
                                                            }
                                                            else
                                                            {
                                                                prgVerification.setVisibility(View.GONE);
                                                                btnRegisterVerification.setVisibility(View.VISIBLE);

                                                                showError(Globals.user.message);
                                                            }

                                                        }

                                                    }
                                                    else
                                                    {
                                                        prgVerification.setVisibility(View.GONE);
                                                        btnRegisterVerification.setVisibility(View.VISIBLE);

                                                        showError(response.body().getMessage());
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<VerifyModel> call, Throwable t)
                                                {
                                                    // The post-increment compares before counting.
                                                    // Failures 1 to 3 each retry, and the fourth failure
                                                    // shows the connection error, so there are at most
                                                    // four attempts.
                                                    if (retryCount++ < TOTAL_RETRIES)
                                                    {
                                                        retry();
                                                    }
                                                    else {
                                                        prgVerification.setVisibility(View.GONE);
                                                        btnRegisterVerification.setVisibility(View.VISIBLE);

                                                        showError("عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.");
                                                    }

                                                }

                                                private void retry()
                                                {
                                                    // A Retrofit Call can run only once, so each retry
                                                    // enqueues a clone of it instead.
                                                    call.clone().enqueue(this);
                                                }

                                            }
                                    );
                                } else {
                                    FancySnackBar.make(LoginActivity.this, dialog.getWindow().getDecorView(), "کد تایید وارد نشده است!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                                }
                            }
                        }
                );

                btnClose.setOnClickListener(
                        new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                dialog.dismiss();
                                // Resetting codeMode to 0 means a code arriving after the sheet
                                // closes fills no field and presses no button.
                                user_id = 0L;
                                codeMode = 0;
                            }
                        }
                );

                dialog.show();

            }
        }
        );

        rplRegister.setOnClickListener(
        new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v) throws IOException
            {
                // The loading dialog is shown after enqueue. The callback still cannot run before
                // show(), because callbacks are posted to this same main thread.
                final Dialog dialogLoading = new Dialog(LoginActivity.this);

                dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogLoading.setContentView(R.layout.dialog_loading);

                dialogLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Guest registration needs no user input. It sends only device, network, market
                // and push identifiers.
                Call<Result> call = Globals.apiInterface.RegisterGuest(getLocalIpAddress(), getMarket(), getAppFileCode(getMarket()), PushPole.getId(LoginActivity.this), globalFunc.getPublicIPAddress(), globalFunc.isEmulator(), globalFunc.checkAppCloning(LoginActivity.this), Globals.firebaseToken, getDeviceName() + "-" + getAndroidVersion(), "game_4000");
                call.enqueue(
                        new Callback<Result>() {
                            private static final int TOTAL_RETRIES = 3;
                            private int retryCount = 0;

                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response)
                            {
                                if (response.body() == null) {
                                    dialogLoading.dismiss();
                                    showError("خطایی رخ داده است، لطفا مجددا تلاش نمایید!");
                                    return;
                                }
                                if (!response.body().isError())
                                {
                                    SharedPreferences.Editor editor = Globals.settingsPreference.edit();

                                    // A successful guest response carries only the new user id as
                                    // its message. For example, "57" is stored as 57, and a
                                    // non-numeric message throws.
                                    editor.putLong("user id", Long.parseLong(response.body().getMessage()));

                                    editor.apply();
                                    finish();

                                    Intent intent = new Intent(LoginActivity.this,SplashActivity.class);

                                    startActivity(intent);
                                }
                                else
                                {
                                    dialogLoading.dismiss();

                                    showError(response.body().getMessage());
                                }

                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                if (retryCount++ < TOTAL_RETRIES)
                                {
                                    retry();
                                }
                                else
                                {
                                    dialogLoading.dismiss();
                                    showError("عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.");
                                }
                            }

                            private void retry()
                            {
                                call.clone().enqueue(this);
                            }

                        }
                );

                // The dialog cannot be cancelled, so the user waits until success moves on to
                // SplashActivity or an error dismisses the dialog.
                dialogLoading.setCancelable(false);
                dialogLoading.show();

            }
        }
        );

    }

    @Override
    public void onOTPReceived(String otp)
    {
        // The empty alternative means any run of six digits in the message matches, not only a run
        // at the start. For example, "Code: 483920 ..." gives group(0) "483920".
        Pattern pattern = Pattern.compile("(|^)\\d{6}");

        Matcher matcher = pattern.matcher(otp);

        if (matcher.find()) {
            // With codeMode 0, or with no six-digit match, no field is filled and nothing is
            // pressed, but the receiver is still unregistered below.
            if (codeMode == 1)
            {
                edtLoginCode.setText(matcher.group(0));

                // performClick runs the same single-click handler a tap would, so verification
                // starts on its own.
                btnLoginVerification.performClick();
            }
            else if (codeMode == 2)
            {
                edtRegisterCode.setText(matcher.group(0));

                btnRegisterVerification.performClick();
            }

        }

        // The receiver handles only the first message. Setting the field to null keeps onDestroy
        // from unregistering it a second time.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPReceivedError(String error) {

    }


    /**
     * Builds a cancelable alert with a fixed title and a single dismiss button, applying the app's
     * fonts to the title and the message.
     */
    private void showError(String message) {
        final GlobalFunc globalFunc = GlobalFunc.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "اطلاع"));
        builder.setMessage(globalFunc.typeface(Globals.fontSamim, message));
        builder.setCancelable(true);
        builder.setPositiveButton(
                "باشه",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        final AlertDialog alert = builder.create();
        // Right-to-left layout is applied to the alert only on API levels above 22.
        if (Build.VERSION.SDK_INT > 22) {
            alert.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // AlertDialog buttons exist only once the dialog is shown, so the button typeface is set
        // in onShow and not before.
        alert.setOnShowListener(
                new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        Button btnPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        btnPositive.setTypeface(Globals.fontVazir);
                    }
                });
        alert.show();
    }

    /**
     * Returns the first non-loopback address from the first interface that has one, as given by
     * inetAddress.getHostAddress(). Returns null when there is none or
     * when the interfaces cannot be listed.
     */
    String getLocalIpAddress()
    {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Whichever non-loopback address is enumerated first is returned, whether IPv4
                    // or IPv6, so the result depends on interface order.
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        Log.i("Get_Ip", "***** IP=" + ip);
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("Get_Ip", ex.toString());
        }
        return null;
    }

    /**
     * Converts the build's store name into the numeric code sent with every request. Unknown names
     * map to 0, and 5 ("file") also triggers getAppFileCode.
     */
    int getMarket()
    {
        switch (Globals.APP_STORE)
        {
            case "bazaar":
                return 1;

            case "myket":
                return 2;

            case "iran apps":
                return 3;

            case "jhoobin":
                return 4;

            case "file":
                return 5;

            default:
                return 0;

        }

    }

    /**
     * Adds the manufacturer unless the model already begins with it, ignoring case. For example,
     * manufacturer "acme" with model "acme x1" gives "Acme x1", and with model "Z9" gives "Acme
     * Z9".
     */
    String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Returns "" for null or empty input and changes only the first character. For example, "acme"
     * becomes "Acme", and "Acme" is returned unchanged.
     */
    String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * Combines the API level and the release string, for example "API 30 (11)". Callers join it to
     * getDeviceName with "-".
     */
    String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "API " + sdkVersion + " (" + release +")";
    }

    /**
     * Registers the receiver for SMS_RETRIEVED_ACTION before starting the retriever client. The
     * success and failure listeners do nothing, and any exception is only printed, so the screen
     * still works without auto-fill.
     */
    private void startSMSListener()
    {
        try
        {
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(LoginActivity.this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsReceiver, intentFilter);


            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>()
            {
                @Override
                public void onSuccess(Void aVoid)
                {

                }
            });

            task.addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(@NonNull Exception e)
                {

                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no more ticks or finish callbacks touch this activity's views
        // after it is destroyed.
        if (myCountDownTimer != null) myCountDownTimer.cancel();

        super.onDestroy();

        // The field is null if onOTPReceived already unregistered the receiver, which prevents a
        // second unregister.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs a screen-view analytics event each time the screen comes back to the foreground,
        // not only when it is first created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "ورود/ثبت نام");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ورود/ثبت نام");

        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Only market code 5 ("file") maps to APP_FILE_CODE. Every other market maps to 0.
     */
    int getAppFileCode(int market)
    {
        switch (market)
        {
            case 5:
                return Globals.APP_FILE_CODE;
            default:
                return 0;
        }
    }

    /**
     * The class is non-static so onFinish can reset the activity's user_id and reach
     * myCountDownTimer. It holds the views of the sheet that was open when the timer started.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private TextView txtTime;
        private LinearLayout lytMobile, lytVerification;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView txtTime, LinearLayout lytMobile, LinearLayout lytVerification) {
            super(millisInFuture, countDownInterval);
            this.txtTime = txtTime;

            this.lytMobile = lytMobile;
            this.lytVerification = lytVerification;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into minutes and seconds. For example, 95000 ms gives min
            // 1 and sec 35, shown as "01:35".
            long sec = (millisUntilFinished / 1000) % 60;
            long min = ((millisUntilFinished / (1000 * 60)) % 60);

            txtTime.setText(
                String.format("%02d", min) + ":" +
                String.format("%02d", sec)
            );
        }

        @Override
        public void onFinish() {
            myCountDownTimer.cancel();

            // When the two minutes run out, the sheet returns to number entry and user_id is
            // cleared, so a new code has to be requested.
            lytMobile.setVisibility(View.VISIBLE);
            lytVerification.setVisibility(View.GONE);

            user_id = 0;
        }
    }
}
