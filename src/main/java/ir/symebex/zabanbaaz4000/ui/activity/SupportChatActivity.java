/*
 * Shows the current user's support conversation, loads earlier messages from the server and lets
 * the user send a text message with an optional image attached. Attaching an image is a separate
 * step: the picker opens once media permission is granted, and the picked file is uploaded as
 * multipart while the progress dialog tracks it through the UploadCallbacks methods. The
 * server-side name of the upload is then kept in strImgPath until a send uses it. strImgPath and
 * uri are the state these steps share; an empty strImgPath means no pending attachment, and the
 * close button, back button and back press each ask the server to delete a pending one. Every
 * request tags itself with "game_4000", and all go through Globals.apiInterface except the upload,
 * which uses a client from APIClient.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.SupportChatAdapter;
import ir.symebex.zabanbaaz4000.classes.RealPathUtil;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.api.APIClient;
import ir.symebex.zabanbaaz4000.retrofit.api.UploadSupportImageInterface;
import ir.symebex.zabanbaaz4000.retrofit.classes.ProgressRequestBody;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.SupportChat;
import ir.symebex.zabanbaaz4000.retrofit.classes.UploadObject;
import ir.symebex.zabanbaaz4000.retrofit.model.SupportChatModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements ProgressRequestBody.UploadCallbacks so that the request body built in
 * onActivityResult can report upload progress back into progressDialog.
 */
public class SupportChatActivity extends AppCompatActivity implements ProgressRequestBody.UploadCallbacks {

    RecyclerView rvSupportMessages;
    LinearLayoutManager layoutManager;
    /**
     * Messages in display order. loadMessages puts a local welcome entry first and then the
     * server's messages, and a successful send appends the new message at the end; each change is
     * followed by a notify call on supportChatAdapter.
     */
    ArrayList<SupportChat> supportChats = new ArrayList<>();
    SupportChatAdapter supportChatAdapter;
    ProgressBar prgLoading;
    ProgressBar progressBarSending;
    /**
     * One dialog shared by the whole upload: onActivityResult configures and shows it,
     * onProgressUpdate and onFinish move its bar, and the upload callbacks or its cancel button
     * dismiss it.
     */
    ProgressDialog progressDialog;
    GlobalFunc globalFunc;
    /**
     * Content URI of the last picked image. It is reread after a successful upload to decode the
     * preview, and is set back to null when the attachment is sent or deleted.
     */
    Uri uri;
    RelativeLayout imageContainer;
    ImageView imageView;
    /**
     * Server file name of the pending attachment, or "" when there is none. Every path compares it
     * with "" through equals, so it must never become null.
     */
    String strImgPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_chat);

        // Masking uiMode with UI_MODE_NIGHT_MASK leaves only the night bits. Day mode and the
        // undefined case both get dark status-bar icons, while night mode gets a solid status-bar
        // colour instead.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                setSystemBarLight(SupportChatActivity.this);
                break;

            case Configuration.UI_MODE_NIGHT_YES:
                setSystemBarColor(SupportChatActivity.this, R.color.theme_background_card);
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                setSystemBarLight(SupportChatActivity.this);
                break;
        }

        globalFunc = GlobalFunc.getInstance();

        CardView buttonSend = findViewById(R.id.buttonSend);
        ImageButton btnAttachment = findViewById(R.id.btnAttachment);
        ImageButton btnCloseImage = findViewById(R.id.btnCloseImage);
        ImageButton btnBack = findViewById(R.id.btnBack);
        EditText sendMessage = findViewById(R.id.sendMessage);
        imageContainer = findViewById(R.id.imageContainer);
        imageView = findViewById(R.id.imageView);

        progressDialog = new ProgressDialog(this);

        layoutManager = new LinearLayoutManager(this);
        prgLoading = findViewById(R.id.prgLoading);

        progressBarSending = findViewById(R.id.progressBarSending);

        rvSupportMessages = findViewById(R.id.rvMessages);
        rvSupportMessages.setLayoutManager(layoutManager);
        rvSupportMessages.setNestedScrollingEnabled(false);

        supportChatAdapter = new SupportChatAdapter(supportChats);
        rvSupportMessages.setAdapter(supportChatAdapter);

        // Lets the RecyclerView keep up to 10000 off-screen item views before handing them to the
        // recycled pool, so rows scrolled back into view are not rebound.
        rvSupportMessages.setItemViewCacheSize(10000);

        // A pending upload is deleted fire-and-forget. finish() runs at once without waiting for
        // the reply, failures are ignored, and the reset in the callback only touches the
        // finishing activity.
        btnBack.setOnClickListener(v -> {
            if (!strImgPath.equals("")) {
                Globals.apiInterface.deleteSupportImage(Globals.user.user_id, strImgPath, "game_4000").enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() != null && !response.body().isError()) {
                            uri = null;
                            strImgPath = "";
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                    }
                });
            }
            finish();
        });

        // Runs after the list and adapter are wired, because its callback fills supportChats and
        // notifies supportChatAdapter.
        loadMessages();

        // Blocks the screen with a non-cancelable dialog while the server deletes the pending
        // file. On success the attachment state is cleared and the preview hidden; on an error
        // body or a network failure the attachment stays so the user can try again.
        btnCloseImage.setOnClickListener(v -> {
            ProgressDialog progress = new ProgressDialog(this);
            progress.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف تصویر"));
            progress.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف تصویر"));
            progress.setCancelable(false);
            progress.show();

            Globals.apiInterface.deleteSupportImage(Globals.user.user_id, strImgPath, "game_4000").enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    if (response.body() != null && !response.body().isError()) {
                        uri = null;
                        strImgPath = "";
                        imageContainer.setVisibility(View.GONE);
                        progress.dismiss();
                    } else {
                        FancyToast.makeText(SupportChatActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        progress.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    FancyToast.makeText(SupportChatActivity.this, "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    progress.dismiss();
                }
            });
        });

        buttonSend.setOnClickListener(view -> {
            // A message may be text only, image only, or both. Only whitespace in the field with
            // no attachment falls through to the hint toast.
            if (!sendMessage.getText().toString().trim().equals("") || !strImgPath.equals("")) {
                // Swapping the button for the spinner stops a second send until one of the
                // callbacks puts the button back.
                progressBarSending.setVisibility(View.VISIBLE);
                buttonSend.setVisibility(View.GONE);

                // Maps Globals.APP_STORE to the numeric store code sent to the server: the first
                // case gives 1, the second 2, the three grouped cases 5, and any other value
                // leaves 0.
                int app = 0;
                switch (Globals.APP_STORE) {
                    case "bazaar":
                        app = 1;
                        break;
                    case "myket":
                        app = 2;
                        break;
                    case "jhoobin":
                    case "iran apps":
                    case "file":
                        app = 5;
                        break;
                }

                // Sends the user id, the trimmed text, the attachment name ("" when none), a fixed
                // 0, the store code, the version as "VersionName(VersionCode)", and the device as
                // getDeviceName() and getAndroidVersion() joined by "-", for example "Acme X1-API
                // 33 (13)".
                Globals.apiInterface.insertSupportMessage(Globals.user.user_id, sendMessage.getText().toString().trim(), strImgPath, 0, app, Globals.AppVersionName + "(" + Globals.AppVersionCode + ")", getDeviceName() + "-" + getAndroidVersion(), "game_4000").enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, final Response<Result> response) {
                        // A null body, such as from a non-2xx response, only restores the send
                        // button. The text and attachment are kept, so the user can send again.
                        if (response.body() == null) {
                            FancyToast.makeText(SupportChatActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            buttonSend.setVisibility(View.VISIBLE);
                            progressBarSending.setVisibility(View.GONE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // On success the message text is "id-date-time", split on "-":
                            // "57-D-T" gives id 57, date "D" and time "T". For this to work,
                            // neither the date nor the time may contain a hyphen.
                            long supportMessageId = Long.parseLong(response.body().getMessage().split("-")[0]);
                            String persianDate = response.body().getMessage().split("-")[1];
                            String time = response.body().getMessage().split("-")[2];

                            // Reads the field text and strImgPath before both are cleared below;
                            // reversing that order would store an empty message. The 0 matches the
                            // fixed value passed in the insert request.
                            supportChats.add(new SupportChat(supportMessageId, Globals.user.user_id, 0, sendMessage.getText().toString().trim(), strImgPath, time, persianDate));
                            // The new row sits at the last index, and scrolling there keeps the
                            // sent message in view.
                            supportChatAdapter.notifyItemInserted(supportChats.size() - 1);
                            rvSupportMessages.scrollToPosition(supportChats.size() - 1);
                            buttonSend.setVisibility(View.VISIBLE);
                            uri = null;
                            strImgPath = "";
                            imageContainer.setVisibility(View.GONE);
                            progressBarSending.setVisibility(View.GONE);
                            sendMessage.setText("");
                        } else {
                            // On a server error its message is shown, a local welcome entry is
                            // appended and the whole list refreshed. The send button comes back,
                            // but the typed text and attachment are left as they were.
                            FancyToast.makeText(SupportChatActivity.this, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            supportChats.add(new SupportChat(1, 1, 0, "سلام.خوش آمدید\nتیم پشتیبانی آموزش زبان انگلیسی با موسیقی همواره برای حل مشکلات و رفع سوالات شما در کنار شماست. شما می توانید با وارد کردن سوال و مشکل خود در این قسمت، پاسخ و راه حل مشکل خود را در اسرع وقت در همین صفحه دریافت نمایید. همچنین می توانید عکسی را نیز علاوه بر متن خود ارسال نمایید.\nاز صبر و شکیبایی شما متشکریم.", "", "00:00", "0000/00/00"));
                            supportChatAdapter.notifyDataSetChanged();
                            buttonSend.setVisibility(View.VISIBLE);
                            progressBarSending.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // A network failure only restores the button; the text and any attachment
                        // remain for a retry.
                        FancyToast.makeText(SupportChatActivity.this, "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        buttonSend.setVisibility(View.VISIBLE);
                        progressBarSending.setVisibility(View.GONE);
                    }
                });
            } else {
                FancyToast.makeText(SupportChatActivity.this, "لطفا متنی را جهت ارسال وارد نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
            }
        });

        btnAttachment.setOnClickListener(v -> {
            // When permission is missing, only the request is made here;
            // onRequestPermissionsResult opens the same picker once it is granted.
            if (checkStoragePermission(SupportChatActivity.this)) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, Globals.SUPPORT_IMAGE_RESULT);
            } else
                requestStoragePermission(SupportChatActivity.this, Globals.PERMISSION_READ_STORAGE_CODE);
        });
    }

    /**
     * On API 33 (TIRAMISU) and above the check uses the granular READ_MEDIA_IMAGES permission, and
     * below that READ_EXTERNAL_STORAGE.
     */
    boolean checkStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * When a rationale is due, the request always uses PERMISSION_READ_STORAGE_CODE and also shows
     * a hint toast. Otherwise the caller's code is used. Only PERMISSION_READ_STORAGE_CODE is
     * handled in onRequestPermissionsResult.
     */
    void requestStoragePermission(@NonNull Context context, int requestCode) {
        // context is cast to Activity for both the rationale check and the request, so passing a
        // non-Activity context throws ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_MEDIA_IMAGES)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, Globals.PERMISSION_READ_STORAGE_CODE);
                FancyToast.makeText(context, "برای استفاده از این گزینه به برنامه اجازه دسترسی به حافظه تلفن همراه را جهت انتخاب عکس بدهید.", FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, requestCode);
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Globals.PERMISSION_READ_STORAGE_CODE);
                FancyToast.makeText(context, "برای استفاده از این گزینه به برنامه اجازه دسترسی به حافظه تلفن همراه را جهت انتخاب عکس بدهید.", FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same fire-and-forget deletion of a pending upload as the back button, with the reply not
        // awaited.
        if (!strImgPath.equals("")) {
            Globals.apiInterface.deleteSupportImage(Globals.user.user_id, strImgPath, "game_4000").enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    if (response.body() != null && !response.body().isError()) {
                        uri = null;
                        strImgPath = "";
                    }
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                }
            });
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Shows the spinner and hides the list until a reply arrives. On success the list holds the
     * welcome entry followed by the server's messages.
     */
    public void loadMessages() {
        prgLoading.setVisibility(View.VISIBLE);
        rvSupportMessages.setVisibility(View.GONE);

        // Kept in a local so that retry can clone it; a Retrofit Call runs only once, so each
        // retry needs a fresh copy.
        Call<SupportChatModel> callMessages = Globals.apiInterface.getSupportChats(Globals.user.user_id, "game_4000");
        callMessages.enqueue(new Callback<SupportChatModel>() {
            // The retry state lives in this anonymous callback, and retry re-enqueues this same
            // object, so retryCount carries across attempts. retryCount++ < 3 holds for 0, 1 and
            // 2, giving three retries and four attempts in all; the fourth failure shows the
            // toast.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<SupportChatModel> call, Response<SupportChatModel> response) {
                // On a null body only a toast appears: the spinner stays visible and the list
                // stays hidden.
                if (response.body() == null) {
                    FancyToast.makeText(SupportChatActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    // If getSupportChats throws, or returns null so that addAll throws, the toast
                    // is shown but the welcome entry already added remains, and the list below is
                    // still revealed.
                    try {
                        supportChats.add(new SupportChat(1, 1, 0, "سلام.خوش آمدید\nتیم پشتیبانی لینگوگیم همواره برای حل مشکلات و رفع سوالات شما در کنار شماست. شما می توانید با وارد کردن سوال و مشکل خود در این قسمت، پاسخ و راه حل مشکل خود را در اسرع وقت در همین صفحه دریافت نمایید. همچنین می توانید عکسی را نیز علاوه بر متن خود ارسال نمایید.\nلطفا ابتدا سوالات و پاسخ های لینک زیر رو چک کنید (و یا از طریق منوی صفحه اصلی راهنما (علامت سوال) رو بزنید)، در صورتی که پاسخ سوالتون رو پیدا نکردید، در اینجا پیام دهید.\nhttps://support.example/faq\nاز صبر و شکیبایی شما متشکریم.", "", "00:00", "0000/00/00"));
                        supportChats.addAll(response.body().getSupportChats());
                    } catch (Exception e) {
                        FancyToast.makeText(SupportChatActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    }
                    prgLoading.setVisibility(View.GONE);
                    rvSupportMessages.setVisibility(View.VISIBLE);

                    supportChatAdapter.notifyDataSetChanged();
                    // The welcome entry is always added before this point, so the list has at
                    // least one row and the index is not negative.
                    rvSupportMessages.scrollToPosition(supportChats.size() - 1);

                    // A caller that started this screen for a result gets RESULT_OK once the
                    // messages have loaded.
                    Intent intentResult = new Intent();
                    setResult(RESULT_OK, intentResult);
                } else {
                    globalFunc.showFinishAlert(SupportChatActivity.this, "اخطار", response.body().getMessage(), 1, null, 0, 0);
                }
            }

            @Override
            public void onFailure(Call<SupportChatModel> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(SupportChatActivity.this, "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                callMessages.clone().enqueue(this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        GlobalFunc globalFunc = GlobalFunc.getInstance();

        // Handles only the image picker result. Both operands are booleans, so the
        // non-short-circuit & gives the same result as &&.
        if ((requestCode == Globals.SUPPORT_IMAGE_RESULT) & (resultCode == RESULT_OK)) {

            // The dialog is configured here but only shown at the end, once the upload is
            // enqueued. Its 0 to 100 bar is driven by onProgressUpdate.
            progressDialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال آپلود"));
            progressDialog.setMessage(globalFunc.typeface(Globals.fontSamim, "کمی صبر کنید"));
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);

            uri = data.getData();

            try {
                // Any exception in this block, for example a file name without a dot, where
                // lastIndexOf returns -1 and substring(-1) throws, goes to the catch, which toasts
                // and returns without showing the dialog.
                String picturePath = RealPathUtil.getRealPath(this, uri);
                final File file = new File(picturePath);
                String fileName = file.getName();
                // The extension keeps its dot: "photo.jpg" gives ".jpg".
                String fileExtension = fileName.substring(fileName.lastIndexOf("."));

                Format formatter = new SimpleDateFormat("HHmmss");
                Date date = new Date();
                String extraName = formatter.format(date);
                // The upload is named "yyyyMMdd-HHmmss" plus the extension. arabicToDecimal keeps
                // the digits ASCII even when the default locale formats dates with Arabic-Indic or
                // Extended Arabic-Indic digits.
                String finalName = arabicToDecimal(getCurrentMiladiFileName()) + "-" + arabicToDecimal(extraName) + fileExtension;

                // The form part is named "file". Wrapping the file in ProgressRequestBody with
                // this activity as callback is what feeds onProgressUpdate and onFinish while the
                // body is written.
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", finalName, new ProgressRequestBody(file, this));
                // The remaining fields are sent as plain-text parts: the file name, the app tag
                // and the user id.
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), finalName);
                RequestBody langApp = RequestBody.create(MediaType.parse("text/plain"), "game_4000");
                RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(Globals.user.user_id));

                // The upload goes to the server that APIClient is set to.
                Retrofit retrofit = APIClient.getClient();

                UploadSupportImageInterface uploadSupportImageInterface = retrofit.create(UploadSupportImageInterface.class);

                Call<UploadObject> uploadImgCall = uploadSupportImageInterface.uploadFile(body, name, userId, langApp);
                uploadImgCall.enqueue(new Callback<UploadObject>() {
                    @Override
                    public void onResponse(Call<UploadObject> call, Response<UploadObject> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(SupportChatActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            progressDialog.dismiss();
                            return;
                        }
                        if (response.body().getSuccess().equals("1")) {
                            // Image uploaded successfully
                            strImgPath = RealPathUtil.getRealPath(SupportChatActivity.this, uri);
                            imageContainer.setVisibility(View.VISIBLE);
                            // The generated name, not a local path, is what the later send and
                            // delete requests pass to the server.
                            strImgPath = finalName;
                            // try-with-resources closes the stream after decoding the preview. An
                            // IOException leaves the preview empty, but the attachment is still
                            // recorded.
                            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                imageView.setImageBitmap(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (response.body().getSuccess().equals("0")) {
                            FancyToast.makeText(SupportChatActivity.this, "آپلود تصویر با مشکل مواجه شد! لطفا مجددا تلاش نمایید", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                        // Reached on every non-null body, so the dialog never stays open after a
                        // reply.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<UploadObject> call, Throwable t) {
                        FancyToast.makeText(SupportChatActivity.this, "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        progressDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                FancyToast.makeText(SupportChatActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                // The dialog was never shown on this path. Calling super here and returning stops
                // super.onActivityResult from running twice.
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            // Cancel only dismisses the dialog. The enqueued upload keeps running, and its success
            // callback can still set strImgPath and show the preview.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Mirrors the attachment button: once permission is granted, the picker opens with
            // SUPPORT_IMAGE_RESULT, which onActivityResult expects.
            case Globals.PERMISSION_READ_STORAGE_CODE: {
                // grantResults can be empty when the request is interrupted, so the length check
                // comes before indexing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, Globals.SUPPORT_IMAGE_RESULT);
                } else {
                    // On denial only a hint toast is shown; the user must tap the attachment
                    // button again to be asked once more.
                    FancyToast.makeText(SupportChatActivity.this, "برای استفاده از این گزینه به برنامه اجازه دسترسی به حافظه تلفن همراه را جهت انتخاب عکس بدهید.", FancyToast.LENGTH_LONG, FancyToast.INFO, true).show();
                }
                break;
            }
        }
    }

    @Override
    public void onProgressUpdate(int percentage) {
        progressDialog.setProgress(percentage);
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
        progressDialog.setProgress(100);
    }

    /**
     * Needs API 23 or later; below that the icons are left unchanged. OR-ing the flag into the
     * current flags keeps any flags already set on the view.
     */
    void setSystemBarLight(Activity act) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = act.findViewById(android.R.id.content);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect, and
     * FLAG_TRANSLUCENT_STATUS is cleared because it would override the colour. color is a resource
     * id that is resolved through getColor.
     */
    void setSystemBarColor(Activity act, @ColorRes int color) {
        Window window = act.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(act.getResources().getColor(color));
    }

    /**
     * Date part of the upload file name, formatted in the default locale, so it may need
     * arabicToDecimal afterwards.
     */
    String getCurrentMiladiFileName() {
        Date date = new Date();
        Format formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(date);
    }

    /**
     * Avoids repeating the maker when the model already starts with it, compared
     * case-insensitively: maker "acme" with model "Acme X1" gives "Acme X1", and with model "X1"
     * gives "Acme X1".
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
     * Null or empty input gives "". Only the first character is upper-cased and the rest is kept
     * as is: "acme" gives "Acme", and "ACME" is returned unchanged.
     */
    String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Gives, for example, "API 33 (13)", using the SDK level and the release string.
     */
    String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return "API " + sdkVersion + " (" + release + ")";
    }

    /**
     * Each character in U+0660 to U+0669 or U+06F0 to U+06F9 is shifted to '0' to '9' by its
     * offset from that range's zero; for example U+06F5 minus U+06F0 is 5, giving '5'. All other
     * characters are copied, so the output has the same length as the input.
     */
    private String arabicToDecimal(String arabicValue) {
        final char zeroArabic = '\u0660';
        final char zeroFarsi = '\u06F0';
        char[] chars = new char[arabicValue.length()];
        for (int i = 0; i < arabicValue.length(); i++) {
            char ch = arabicValue.charAt(i);
            if (ch >= zeroArabic && ch <= zeroArabic + 9) {
                ch = (char) (ch - zeroArabic + '0');
            } else if (ch >= zeroFarsi && ch <= zeroFarsi + 9) {
                ch = (char) (ch - zeroFarsi + '0');
            }
            chars[i] = ch;
        }
        return new String(chars);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //set the this screen  to the firebase analytics
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "پشتیبانی");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "پشتیبانی");
        // Fires on every resume, so returning from the image picker or the permission dialog logs
        // another screen view.
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
