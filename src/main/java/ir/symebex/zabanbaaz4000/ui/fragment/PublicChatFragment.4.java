package ir.symebex.zabanbaaz4000.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.RealPathUtil;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.interfaces.PublicChatReply;
import ir.symebex.zabanbaaz4000.retrofit.api.UploadSupportImageInterface;
import ir.symebex.zabanbaaz4000.retrofit.classes.ProgressRequestBody;
import ir.symebex.zabanbaaz4000.retrofit.classes.UploadObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PublicChatFragment extends Fragment implements PublicChatReply, ProgressRequestBody.UploadCallbacks {

    View mainView;

    /**
     * Set true only after a chat image upload succeeds.
     */
    boolean can_send = false;

    ImageButton btnSend, btnAttach, btnVoice, btnMessage;
    ImageView imgPollPhoto, imageView;
    EditText sendMessage;
    RelativeLayout imageContainer;
    Uri uri,uriPoll;
    ProgressDialog progressDialog;
    String strImgPath = "",strPollImgPath="",strImgUrl="",strPollImgUrl;
    MyCountDownTimer myCountDownTimer;

    /**
     * Read once when the fragment instance is created, so Globals.settingsPreference must exist by
     * then. A later change to the setting is not seen by this instance.
     */
    int voiceSec = Globals.settingsPreference.getInt("chat_voice_time",60);

    TextView txtVoice;
    VoiceCountDownTimer voiceCountDownTimer;
    boolean mStartRecording = true;
    CardView crdPlayer;

    private MediaRecorder recorder = null;
    private MediaPlayer player = null;


    /**
     * Five-second countdown shown in txtTime. When it ends, the text is hidden and the voice and
     * attach buttons come back.
     */
    private class MyCountDownTimer extends CountDownTimerWithPause {
        private final TextView txtTime;
        int remain = 0;

        private MyCountDownTimer(TextView txtTime) {
            super(1000 * 5, 1000);
            this.txtTime = txtTime;
            this.txtTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 65000 ms left shows "01:05". Minutes wrap at 60.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            // Whole seconds left, truncated.
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            // This cancels whatever timer the myCountDownTimer field holds, which need not be this
            // instance if the field was reassigned.
            myCountDownTimer.cancel();
            txtTime.setVisibility(View.GONE);
            btnVoice.setVisibility(View.VISIBLE);
            btnAttach.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts down the voice recording limit. When it runs out while recording, it stops the
     * recording and switches the bar to the player and send button.
     */
    private class VoiceCountDownTimer extends CountDownTimerWithPause {
        private final TextView txtVoiceTime;
        int remain = 0;

        private VoiceCountDownTimer(TextView txtVoiceTime) {
            super(1000 * voiceSec, 1000);
            this.txtVoiceTime = txtVoiceTime;
            this.txtVoiceTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
            remain = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            txtVoiceTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            voiceCountDownTimer.cancel();
            // Recording time is over: stop the recording and show the player
            if(!mStartRecording) {
                txtVoice.setVisibility(View.GONE);
                btnSend.setVisibility(View.VISIBLE);
                btnVoice.setColorFilter(getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
                btnVoice.setVisibility(View.GONE);
                crdPlayer.setVisibility(View.VISIBLE);
                sendMessage.setVisibility(View.GONE);
                btnAttach.setVisibility(View.GONE);
                btnMessage.setVisibility(View.GONE);
                onRecord(mStartRecording);
                mStartRecording = !mStartRecording;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        GlobalFunc globalFunc = GlobalFunc.getInstance();
        // Single & evaluates both sides, with the same result as &&. Code 1011 is the chat image
        // and 1022 is the poll image.
        if ((requestCode == 1011) & (resultCode == Activity.RESULT_OK)) {
            progressDialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال آپلود"));
            progressDialog.setMessage(globalFunc.typeface(Globals.fontSamim, "کمی صبر کنید"));
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            // Kept in a field because the response callback decodes the preview from it. Another
            // pick before the response arrives replaces it.
            uri = data.getData();
            try {

                String path = RealPathUtil.getRealPath(getContext(), uri);
                File fileToUpload = new File(path);

                String fileName = fileToUpload.getName();
                // The extension includes the dot. A name without a dot makes substring(-1) throw;
                // the catch below swallows it and no request is sent.
                String finalFormat = fileName.substring(fileName.lastIndexOf("."));
                String gTime = new SimpleDateFormat("HHmmss").format(new Date());
                // Example at 14:03:09: "<date part>-140309.jpg". Two picks within the same second
                // get the same name.
                String uploadName = arabicToDecimal(getCurrentMiladiFileName()) + "-" + arabicToDecimal(gTime) + finalFormat;

                MultipartBody.Part fileBody =
                        MultipartBody.Part.createFormData("file", uploadName, new ProgressRequestBody(fileToUpload, this));

                RequestBody type =
                        RequestBody.create(MediaType.parse("text/plain"), uploadName);


                RequestBody app_name =
                        RequestBody.create(MediaType.parse("text/plain"), "game_4000");

                RequestBody user_id =
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Globals.user.user_id));



                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.example")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                UploadSupportImageInterface api = retrofit.create(UploadSupportImageInterface.class);

                Call<UploadObject> call = api.uploadImage(fileBody, type, user_id, app_name);

                call.enqueue(new Callback<UploadObject>() {
                    @Override
                    public void onResponse(Call<UploadObject> call, Response<UploadObject> response) {

                        // "1" enables sending and shows the preview, and "0" shows an error. Any
                        // other value only dismisses the dialog.
                        if (response.body().getSuccess().equals("1")) {
                            can_send = true;
                            btnSend.setVisibility(View.VISIBLE);
                            btnVoice.setVisibility(View.GONE);
                            btnAttach.setVisibility(View.GONE);
                            strImgPath = RealPathUtil.getRealPath(getContext(), uri);
                            imageContainer.setVisibility(View.VISIBLE);
                            // This replaces the local path set just above, so strImgPath ends up
                            // holding the server-side name.
                            strImgPath = response.body().getName();
                            strImgUrl = response.body().getMessage();
                            try {
                                Bitmap bmp = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(uri));
                                imageView.setImageBitmap(bmp);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().getSuccess().equals("0")) {
                            FancyToast.makeText(getContext(), "آپلود تصویر با مشکل مواجه شد! لطفا مجددا تلاش نمایید", 1, FancyToast.ERROR, true).show();
                        }

                        // Reached for every parsed response, so the dialog closes whatever the
                        // outcome.
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<UploadObject> call, Throwable t) {
                        FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1, FancyToast.ERROR, true).show();
                        progressDialog.dismiss();
                    }
                });

            } catch (Exception e) {

            }


            // Cancel only dismisses the dialog. The enqueued call keeps running and its callback
            // still fires.
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progressDialog.dismiss();
                }
            });

            // Shown after enqueue. Retrofit delivers callbacks on the main thread, so dismiss runs
            // after show.
            progressDialog.show();


        }
        if ((requestCode == 1022) & (resultCode == Activity.RESULT_OK)) {
            progressDialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال آپلود"));
            progressDialog.setMessage(globalFunc.typeface(Globals.fontSamim, "کمی صبر کنید"));
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            uriPoll = data.getData();
            try {

                String path = RealPathUtil.getRealPath(getContext(), uriPoll);
                File fileToUpload = new File(path);

                String fileName = fileToUpload.getName();
                String finalFormat = fileName.substring(fileName.lastIndexOf("."));
                String gTime = new SimpleDateFormat("HHmmss").format(new Date());
                String uploadName = arabicToDecimal(getCurrentMiladiFileName()) + "-" + arabicToDecimal(gTime) + finalFormat;

                MultipartBody.Part fileBody =
                        MultipartBody.Part.createFormData("file", uploadName, new ProgressRequestBody(fileToUpload, this));

                RequestBody type =
                        RequestBody.create(MediaType.parse("text/plain"), uploadName);


                RequestBody app_name =
                        RequestBody.create(MediaType.parse("text/plain"), "game_4000");

                RequestBody user_id =
                        RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Globals.user.user_id));



                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.example")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                UploadSupportImageInterface api = retrofit.create(UploadSupportImageInterface.class);

                Call<UploadObject> call = api.uploadImagePoll(fileBody, type, user_id, app_name);

                call.enqueue(new Callback<UploadObject>() {
                    @Override
                    public void onResponse(Call<UploadObject> call, Response<UploadObject> response) {

                        // Unlike the chat image, a poll image does not set can_send or change the
                        // buttons.
                        if (response.body().getSuccess().equals("1")) {
                            strPollImgPath = response.body().getName();
                            strPollImgUrl = response.body().getMessage();
                            try {
                                Bitmap bmp = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(uriPoll));
                                imgPollPhoto.setImageBitmap(bmp);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().getSuccess().equals("0")) {
                            FancyToast.makeText(getContext(), "آپلود تصویر با مشکل مواجه شد! لطفا مجددا تلاش نمایید", 1, FancyToast.ERROR, true).show();
                        }

                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<UploadObject> call, Throwable t) {
                        FancyToast.makeText(getContext(), "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", 1, FancyToast.ERROR, true).show();
                        progressDialog.dismiss();
                    }
                });

            } catch (Exception e) {

            }


            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "لغو", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    progressDialog.dismiss();
                }
            });

            progressDialog.show();


        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onProgressUpdate(int percentage) {
        // The dialog max is 100, so the percentage maps directly.
        progressDialog.setProgress(percentage);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {
        // This is the upload-body callback, not the timers' onFinish.
        progressDialog.setProgress(100);


    }

    private void checkPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = Manifest.permission.RECORD_AUDIO;
            // Result arrives under 1021 in onRequestPermissionsResult. Below API 23 nothing is
            // requested.
            requestPermissions(new String[]{permission}, 1021);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is ignored.
        if (requestCode == 1021 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FancySnackBar.make(getActivity(), mainView, "دسترسی داده شد. ", 0, FancySnackBar.SUCCESS);
            } else {
                FancySnackBar.make(getActivity(), mainView, "دسترسی داده نشد! نمیتوانید صوت ارسال کنید!", 0, FancySnackBar.ERROR);
            }
        }
    }


    private String calculatePay(boolean isInfo, int payType, int currentProgress,int coinPay, int diamondPay) {
        // Entry fee in diamonds grows with how far currentProgress + 1 exceeds poll_clock_min.
        // Example: poll_start_value 2, poll_clock_min 3, currentProgress 5 gives 2 * (6 - 3) = 6.
        // It goes negative when currentProgress + 1 is below the minimum, and it is 0 while
        // poll_start_value is unset.
        int startValue = Globals.settingsPreference.getInt("poll_start_value",0) * ((currentProgress + 1) - Globals.settingsPreference.getInt("poll_clock_min", 3));
        String strInfo = "ورودی : " + startValue + " الماس";
        // When isInfo is false, only the entry-fee line is returned.
        if (isInfo) {
            if (payType == 0) {
                // The prize is the product of the two inputs, not their sum. Example: coinPay 10,
                // diamondPay 5 gives 50.
                int totalPay = coinPay * diamondPay;
                strInfo += "\n" + "جایزه : " + totalPay + " سکه";
                // The fee is poll_coin_value percent of the prize. Multiplying before dividing
                // keeps small percentages, and integer division truncates: 7 * 50 / 100 = 3.
                strInfo += "\n" + "سهم لینگوگیم : " + (Globals.settingsPreference.getInt("poll_coin_value",0) * totalPay) / 100 + " سکه";
                // In the coin branch the entry fee stays in diamonds, so only the prize and fee
                // are summed as coins.
                strInfo += "\n" + "مجموع پرداختی شما : " + startValue + " الماس و " + (totalPay + (Globals.settingsPreference.getInt("poll_coin_value",0) * totalPay) / 100) + " سکه";
            } else {
                int totalPay = coinPay * diamondPay;
                strInfo += "\n" + "جایزه : " + totalPay + " الماس";
                strInfo += "\n" + "سهم لینگوگیم : " + (Globals.settingsPreference.getInt("poll_diamond_value",0) * totalPay) / 100 + " الماس";
                // In the diamond branch everything is in diamonds, so the entry fee is added too.
                // Example: 6 + 50 + (10 * 50) / 100 = 61.
                strInfo += "\n" + "مجموع پرداختی شما : " + (startValue + (totalPay + (Globals.settingsPreference.getInt("poll_diamond_value",0) * totalPay) / 100)) + " الماس";
            }
        }
        return strInfo;
    }
	
	    @Override
    public void onStop() {
        // Pairs with register in onStart. The recorder and player are nulled after release, so a
        // second onStop is harmless.
        EventBus.getDefault().unregister(this);
        super.onStop();
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }

        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    boolean checkStoragePermission(Context context) {
        // Check whether we have permission or not for read storage data
        int permission;
        // From API 33, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    void requestStoragePermission(Context context, int requestCode) {
        // Request permission by showing permission dialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // When a rationale is due, the request uses code 997 instead of the caller's
            // requestCode, so its result arrives under 997.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_MEDIA_IMAGES)) {
                // context must be an Activity, or the cast throws ClassCastException.
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        997);
                FancyToast.makeText(context, "برای استفاده از این گزینه به برنامه اجازه دسترسی به حافظه تلفن همراه را جهت انتخاب عکس را بدهید.", 1, FancyToast.INFO, true).show();
            } else {
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        requestCode);
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 997);
                FancyToast.makeText(context, "برای استفاده از این گزینه به برنامه اجازه دسترسی به حافظه تلفن همراه را جهت انتخاب عکس را بدهید.", 1, FancyToast.INFO, true).show();
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            }
        }
    }
}
