/*
 * Shows and edits the signed-in user's own profile, reading its starting values from Globals.user
 * and settingsPreference and writing each change back to them only after the server accepts it.
 * Each server call goes through Globals.apiInterface with a callback that retries a failed call up
 * to three times by cloning it, except the two mobile-verification calls, which do not retry. A
 * username change runs as a chain: save checks that the name is free, a dialog states the diamond
 * cost, updateUsernameCount charges it, and only then updateUserInfo stores the rest of the form.
 * Mobile verification runs in a bottom sheet whose send step stores verify_id and starts a
 * two-minute MyCountDownTimer, which checkVerifyCode and the sheet's dismiss listener rely on. Any
 * accepted change sets RESULT_OK.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.AppSignatureHashHelper;
import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.ActivityUserProfileBinding;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetLoginBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.talsazo.persianmaterialdatetimepicker.utils.PersianCalendarUtils;

import java.time.LocalDate;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's own profile: name, family, username (a new one must be free and is paid with
 * KEY_CHANGE_USER_NAME_COUNT_DIAMOND diamonds), status, birthday (a Persian date), gender, hidden
 * online status, the share link, a friend's present code, and the mobile number, verified with a
 * code. It opens AvatarActivity and PresentsActivity. After a change it returns RESULT_OK, and the
 * caller re-reads Globals.user.
 */
public class UserProfileActivity extends AppCompatActivity {

    /**
     * Shared helper, used here for window flags and for the store alert shown when a diamond
     * charge is refused.
     */
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    ActivityUserProfileBinding binding;
    /**
     * Set from the message of a successful send-code response and passed back with the typed code
     * in checkVerifyCode, so it only holds a meaningful value after a send has succeeded.
     */
    long verify_id;
    /**
     * The timer of the latest send, kept in a field so the sheet's dismiss listener can cancel it.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * True only while restoreHiddenOnlineSwitch moves the switch back, so the switch listener does
     * not send that programmatic change to the server.
     */
    boolean revertingOnlineStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        globalFunc.flagWindow(getWindow());

        // The header shows name and family joined by one space; updateUserInfo rewrites it the
        // same way after a save.
        binding.txtName.setText(Globals.user.name + " " + Globals.user.family);
        binding.edtName.setText(Globals.user.name);
        binding.edtFamily.setText(Globals.user.family);
        binding.edtUsername.setText(Globals.user.user_name);
        binding.edtStatus.setText(Globals.user.getStatus());
        binding.edtBirthday.setText(Globals.user.getBirthday());
        // Not focusable, so the keyboard never opens; the field is filled only by the date picker
        // below, in the same slash format that updateUserInfo sends.
        binding.edtBirthday.setFocusable(false);
        // Gender 0 is male, as UserDetailsFragment reads it.
        binding.rdoMale.setChecked(Globals.user.gender == 0);
        binding.rdoFemale.setChecked(Globals.user.gender != 0);
        binding.txtUserLink.setText("app.example/user/" + Globals.user.user_name);
        binding.txtPresentCode.setText(Globals.user.getPresent_code());
        binding.txtPresentCodeNote.setText("با وارد کردن کد معرف دوستتان، شما و او هر کدام "
                + Globals.settingsPreference.getInt(Globals.KEY_PRESENT_CODE_COIN, 0) + " سکه هدیه می گیرید.");
        // The switch means hidden, the inverse of the stored online flag, which counts as online
        // when unset. It is set before its listener is attached further down, so filling it here
        // sends nothing to the server.
        binding.schHiddenOnlineStatus.setChecked(!Globals.settingsPreference.getBoolean(Globals.KEY_ONLINE_STATUS, true));
        // Also not focusable; a tap opens the verification sheet only while the user has no
        // verified number.
        binding.edtMobile.setFocusable(false);
        showMobile();
        showPresentCode();
        showImages();

        binding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        // The two radio buttons are kept exclusive by hand: checking one unchecks the other
        // through these paired listeners, and the echo stops because setting a button to the state
        // it already has fires no change callback.
        binding.rdoMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.rdoFemale.setChecked(!isChecked);
            }
        });
        binding.rdoFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.rdoMale.setChecked(!isChecked);
            }
        });

        binding.btnSelectDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picker starts at 1 January 2000, since DatePickerDialog months are
                // zero-based.
                new DatePickerDialog(UserProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Julian day number of the picked day, as PersianCalendarUtils counts.
                        long persian = PersianCalendarUtils.julianToPersian(LocalDate.of(year, month + 1, dayOfMonth).toEpochDay() + 2440588);
                        // The packed result holds the Persian year from bit 16 up, a zero-based
                        // month in bits 8 to 15 and the day in the low byte; the month gets 1
                        // added and month and day are padded to two digits with Locale.US, giving
                        // year/MM/dd. For the default 1 January 2000, epoch day 10957 plus 2440588
                        // gives Julian day 2451545 before conversion.
                        binding.edtBirthday.setText((persian >> 16) + "/" + String.format(Locale.US, "%02d", ((persian >> 8) & 0xff) + 1) + "/" + String.format(Locale.US, "%02d", persian & 0xff));
                    }
                }, 2000, 0, 1).show();
            }
        });

        binding.btnOK.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // save decides between a plain profile update and the paid username change.
                save();
            }
        });

        binding.btnHelpUserName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The cost comes from settings, with 0 when the key is missing, the same value the
                // confirm dialog in save shows.
                FancyToast.makeText(UserProfileActivity.this, "هر بار تغییر نام کاربری "
                        + Globals.settingsPreference.getInt(Globals.KEY_CHANGE_USER_NAME_COUNT_DIAMOND, 0) + " الماس هزینه دارد.", Toast.LENGTH_LONG, FancyToast.INFO, true).show();
            }
        });

        binding.btnCopyUserName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the stored username, not the edit field, so an unsaved edit is not
                // copied.
                clipboard.setPrimaryClip(ClipData.newPlainText("user name", Globals.user.user_name));
                FancyToast.makeText(UserProfileActivity.this, "نام کاربری کپی شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
            }
        });

        binding.btnShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares the link text as shown, which updateUserInfo refreshes after a username
                // change.
                intent.putExtra(Intent.EXTRA_TEXT, binding.txtUserLink.getText().toString());
                startActivity(Intent.createChooser(intent, "اشتراک گذاری پروفایل"));
            }
        });

        binding.schHiddenOnlineStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // isChecked is true when the user wants to hide the online status.
                if (!revertingOnlineStatus)
                    changeUserOnline(isChecked);
            }
        });

        binding.btnAddPresentCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                setPresentCode();
            }
        });

        binding.edtMobile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Once verified, the number is shown read-only and taps do nothing.
                if (!Globals.user.isMobile())
                    showVerifyMobile();
            }
        });

        binding.imgAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Started for a result so onActivityResult can reload the images when the avatar
                // screen reports a change.
                startActivityForResult(new Intent(UserProfileActivity.this, AvatarActivity.class), Globals.USER_PROFILE_RESULT);
            }
        });

        binding.btnPresents.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(UserProfileActivity.this, PresentsActivity.class));
            }
        });

        binding.btnMyProfile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the public view of the user's own profile with the extras that screen
                // reads: id, full name, avatar and banner URLs and the user type.
                Intent intent = new Intent(UserProfileActivity.this, UserDetailsActivity.class);
                intent.putExtra("user_id", Globals.user.user_id);
                intent.putExtra("name", Globals.user.name + " " + Globals.user.family);
                intent.putExtra("avatar", Globals.user.profile_image);
                intent.putExtra("banner", Globals.user.banner_image);
                intent.putExtra("user_type", Globals.user.getUser_type());
                startActivity(intent);
            }
        });
    }

    /**
     * Loads each image only when its URL is non-null and non-empty; otherwise the view keeps what
     * the layout gives it. The same drawable serves as placeholder while loading and as the image
     * after an error.
     */
    private void showImages() {
        if (Globals.user.profile_image != null && !Globals.user.profile_image.equals("")) {
            Picasso.get().load(Globals.user.profile_image)
                    .error(R.drawable.loading_user_image)
                    .placeholder(R.drawable.loading_user_image)
                    .into(binding.imgAvatar);
        }
        if (Globals.user.banner_image != null && !Globals.user.banner_image.equals("")) {
            Picasso.get().load(Globals.user.banner_image)
                    .error(R.drawable.banner_default)
                    .placeholder(R.drawable.banner_default)
                    .into(binding.imgBanner);
        }
    }

    private void showMobile() {
        if (Globals.user.isMobile()) {
            String mobile = Globals.user.getMobile_number();
            // A stored number in the form "+98" followed by ten digits is shown as "0" followed by
            // the same ten digits; any other form, or null, is shown as stored. This reverses the
            // conversion made in showVerifyMobile.
            binding.edtMobile.setText(mobile != null && mobile.startsWith("+98") ? "0" + mobile.substring(3) : mobile);
        }
    }

    /** A friend's present code can be entered once. */
    private void showPresentCode() {
        // When the user already has a parent code, the field shows it, is locked and the add
        // button is hidden, so a second code cannot be sent from here.
        if (Globals.user.parent_present != null && !Globals.user.parent_present.equals("")) {
            binding.edtPresentCode.setText(Globals.user.parent_present);
            binding.edtPresentCode.setEnabled(false);
            binding.btnAddPresentCode.setVisibility(View.GONE);
        }
        // Hides the spinner in both cases, which also ends the loading state after setPresentCode
        // succeeds.
        binding.prgLoadingPresentCode.setVisibility(View.GONE);
    }

    /** A new username is checked first and paid before the profile is saved. */
    private void save() {
        final String userName = binding.edtUsername.getText().toString().trim();
        binding.usernameTextField.setError(null);
        // An unchanged username, compared after trimming, skips the availability check and the
        // diamond charge.
        if (userName.equals(Globals.user.user_name)) {
            updateUserInfo(userName);
            return;
        }

        // Disabled until the check answers, so repeated taps do not start several checks.
        binding.btnOK.setEnabled(false);
        final Call<Result> call = Globals.apiInterface.checkExistUsername(userName, "game_4000");
        call.enqueue(new Callback<Result>() {
            // Each callback instance keeps its own retry count and resends itself through retry,
            // so counts never mix between calls.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                binding.btnOK.setEnabled(true);
                // An empty body is treated as final: setting the count to the limit makes
                // onFailure show the error without retrying.
                if (response.body() == null) {
                    retryCount = TOTAL_RETRIES;
                    onFailure(call, new Exception());
                    return;
                }
                // A taken or invalid name is shown both under the field and as a toast; nothing is
                // charged.
                if (response.body().isError()) {
                    binding.usernameTextField.setError(response.body().getMessage());
                    FancyToast.makeText(UserProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                // Only a free name reaches this dialog; cancelling it leaves the old name and the
                // form unsaved.
                new AlertDialog.Builder(UserProfileActivity.this)
                        .setMessage("تغییر نام کاربری به " + userName + " "
                                + Globals.settingsPreference.getInt(Globals.KEY_CHANGE_USER_NAME_COUNT_DIAMOND, 0) + " الماس هزینه دارد.")
                        .setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                updateUsernameCount(userName);
                            }
                        })
                        .setNegativeButton("انصراف", null)
                        .show();
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // retryCount is compared before it grows, so counts 0, 1 and 2 retry and count 3
                // gives up: at most three retries, four attempts in all.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    binding.btnOK.setEnabled(true);
                    FancyToast.makeText(UserProfileActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                // A Retrofit call can run only once, so a clone is sent with this same callback,
                // which keeps retryCount.
                call.clone().enqueue(this);
            }
        });
    }

    private void updateUsernameCount(final String userName) {
        // Charges the diamonds for the name change; the new balance comes back in the response.
        final Call<Result> call = Globals.apiInterface.updateUsernameCount(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.body() == null) {
                    retryCount = TOTAL_RETRIES;
                    onFailure(call, new Exception());
                    return;
                }
                if (!response.body().isError()) {
                    // The charge has happened once the server accepts, so RESULT_OK is set here
                    // even if the following profile save fails.
                    Globals.user.setDiamond(response.body().getDiamond());
                    setResult(RESULT_OK);
                    updateUserInfo(userName);
                } else {
                    // A refusal is shown through the helper's alert with a store option, and the
                    // profile is not saved.
                    globalFunc.showAlertWithStore(UserProfileActivity.this, "اخطار", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(UserProfileActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });
    }

    private void updateUserInfo(final String userName) {
        final String name = binding.edtName.getText().toString().trim();
        final String family = binding.edtFamily.getText().toString().trim();
        final String status = binding.edtStatus.getText().toString().trim();
        final String birthday = binding.edtBirthday.getText().toString();
        // Gender is 1 whenever male is not checked, matching how onCreate reads it.
        final int gender = binding.rdoMale.isChecked() ? 0 : 1;

        // Stays disabled until the response or the final failure, and both paths enable it again.
        binding.btnOK.setEnabled(false);
        // profile_image tells whether the user has a profile picture (an avatar) or not.
        final Call<Result> call = Globals.apiInterface.updateUserInfo(userName, Globals.user.user_id, name, family, status, birthday,
                Globals.user.profile_image == null || Globals.user.profile_image.equals("") ? 0 : 1, gender, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                binding.btnOK.setEnabled(true);
                if (response.body() == null) {
                    retryCount = TOTAL_RETRIES;
                    onFailure(call, new Exception());
                    return;
                }
                // Local state changes only after the server accepts, so a failed save leaves
                // Globals.user as it was while the form keeps the typed values.
                if (!response.body().isError()) {
                    Globals.user.user_name = userName;
                    Globals.user.setName(name);
                    Globals.user.setFamily(family);
                    Globals.user.setStatus(status);
                    Globals.user.setBirthday(birthday);
                    Globals.user.gender = gender;
                    // The balances are replaced with the server's values from the response.
                    Globals.user.setCoin(response.body().getCoin());
                    Globals.user.setDiamond(response.body().getDiamond());
                    binding.txtName.setText(name + " " + family);
                    // Keeps the share link in step with the saved username.
                    binding.txtUserLink.setText("app.example/user/" + userName);
                    setResult(RESULT_OK);
                    FancyToast.makeText(UserProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                } else {
                    FancyToast.makeText(UserProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    binding.btnOK.setEnabled(true);
                    FancyToast.makeText(UserProfileActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });
    }

    /** Hidden online status tells the server 0 and stops MyApp from reporting the user online. */
    private void changeUserOnline(final boolean hidden) {
        // Sends 0 when hidden and 1 when visible.
        final Call<Result> call = Globals.apiInterface.changeUserOnline(Globals.user.user_id, hidden ? 0 : 1, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.body() == null) {
                    retryCount = TOTAL_RETRIES;
                    onFailure(call, new Exception());
                    return;
                }
                if (!response.body().isError()) {
                    // The preference stores online, the inverse of hidden, and is written only
                    // after the server accepts; the switch itself has already moved.
                    Globals.settingsPreference.edit().putBoolean(Globals.KEY_ONLINE_STATUS, !hidden).apply();
                } else {
                    FancyToast.makeText(UserProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    // On refusal the switch goes back to the stored preference, which still holds
                    // the old value.
                    restoreHiddenOnlineSwitch();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(UserProfileActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    restoreHiddenOnlineSwitch();
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });
    }

    private void restoreHiddenOnlineSwitch() {
        // The flag is raised around setChecked because the switch listener runs synchronously
        // inside it; without the flag a refused change would send the old value back to the server
        // as a new request.
        revertingOnlineStatus = true;
        binding.schHiddenOnlineStatus.setChecked(!Globals.settingsPreference.getBoolean(Globals.KEY_ONLINE_STATUS, true));
        revertingOnlineStatus = false;
    }

    private void setPresentCode() {
        // Hides the add button while the code is sent, so it cannot be sent twice at once.
        binding.btnAddPresentCode.setVisibility(View.GONE);
        binding.prgLoadingPresentCode.setVisibility(View.VISIBLE);
        final Call<Result> call = Globals.apiInterface.setPresentCode(binding.edtPresentCode.getText().toString().trim(), Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.body() == null) {
                    retryCount = TOTAL_RETRIES;
                    onFailure(call, new Exception());
                    return;
                }
                if (!response.body().isError()) {
                    // The accepted code is stored as the parent code, and showPresentCode below
                    // then locks the field and hides the spinner.
                    Globals.user.parent_present = binding.edtPresentCode.getText().toString().trim();
                    Globals.user.setCoin(response.body().getCoin());
                    Globals.user.setDiamond(response.body().getDiamond());
                    setResult(RESULT_OK);
                    FancyToast.makeText(UserProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                    showPresentCode();
                } else {
                    FancyToast.makeText(UserProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    // On refusal or final failure the button comes back so another code can be
                    // tried.
                    binding.btnAddPresentCode.setVisibility(View.VISIBLE);
                    binding.prgLoadingPresentCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(UserProfileActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    binding.btnAddPresentCode.setVisibility(View.VISIBLE);
                    binding.prgLoadingPresentCode.setVisibility(View.GONE);
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });
    }

    /**
     * The mobile sheet: a code is sent to the number (with "+98" for its leading 0) and must be
     * entered within two minutes.
     */
    private void showVerifyMobile() {
        // A new sheet and binding are made for each tap; the mobile layout shows first and the
        // verification layout stays hidden until a code is sent.
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        final BottomSheetLoginBinding login = BottomSheetLoginBinding.inflate(getLayoutInflater());
        sheet.setContentView(login.getRoot());
        login.lytVerification.setVisibility(View.GONE);
        login.prgLoading.setVisibility(View.GONE);
        login.prgVerification.setVisibility(View.GONE);

        login.btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                sheet.dismiss();
            }
        });

        login.btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String typed = login.edtMobile.getText().toString().trim();
                // Fewer than ten characters is refused before any call.
                if (typed.length() < 10) {
                    FancyToast.makeText(UserProfileActivity.this, "لطفا شماره موبایل را کامل وارد نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    return;
                }
                // A leading 0 is replaced by "+98", and a number typed without it gets "+98" in
                // front: "0" plus ten digits and the same ten digits alone both give "+98" plus
                // ten digits.
                final String number = "+98" + (typed.startsWith("0") ? typed.substring(1) : typed);
                login.btnLogin.setVisibility(View.GONE);
                login.prgLoading.setVisibility(View.VISIBLE);
                // The first app signature hash goes with the request, alongside the user id and
                // the number.
                Call<Result> call = Globals.apiInterface.getVerifyMobile(Globals.user.user_id, number,
                        new AppSignatureHashHelper(UserProfileActivity.this).getAppSignatures().get(0), "game_4000");
                call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        login.btnLogin.setVisibility(View.VISIBLE);
                        login.prgLoading.setVisibility(View.GONE);
                        // No retries here; an empty body goes straight to the error toast, and the
                        // send button is already back for another try.
                        if (response.body() == null) {
                            onFailure(call, new Exception());
                            return;
                        }
                        if (!response.body().isError()) {
                            // The success message carries the verification id as a decimal number.
                            verify_id = Long.parseLong(response.body().getMessage());
                            login.lytMobile.setVisibility(View.GONE);
                            login.lytVerification.setVisibility(View.VISIBLE);
                            // A new timer per successful send; when it ends, the mobile layout
                            // returns so the number can be sent again.
                            myCountDownTimer = new MyCountDownTimer(login.txtTime, login);
                            myCountDownTimer.start();
                            // The verify button is wired only after a send succeeds, and it uses
                            // the number that was sent, not whatever is typed later.
                            login.btnVerification.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    checkVerifyCode(sheet, login, number);
                                }
                            });
                        } else {
                            FancyToast.makeText(UserProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        login.btnLogin.setVisibility(View.VISIBLE);
                        login.prgLoading.setVisibility(View.GONE);
                        FancyToast.makeText(UserProfileActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    }
                });
            }
        });

        sheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Cancels the countdown when the sheet closes, so no tick or finish runs on a
                // closed sheet; the field is null when no code was ever sent.
                if (myCountDownTimer != null)
                    myCountDownTimer.cancel();
            }
        });
        sheet.show();
    }

    private void checkVerifyCode(final BottomSheetDialog sheet, final BottomSheetLoginBinding login, final String number) {
        login.btnVerification.setVisibility(View.GONE);
        login.prgVerification.setVisibility(View.VISIBLE);
        // The trimmed code goes with verify_id from the last successful send and the same "+98"
        // number.
        Call<Result> call = Globals.apiInterface.CheckVerifyCode(login.edtCode.getText().toString().trim(), verify_id, number, "game_4000");
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                login.btnVerification.setVisibility(View.VISIBLE);
                login.prgVerification.setVisibility(View.GONE);
                if (response.body() == null) {
                    onFailure(call, new Exception());
                    return;
                }
                if (!response.body().isError()) {
                    // On success the user is marked verified with the "+98" form, which showMobile
                    // turns back into the 0 form for display.
                    Globals.user.setMobile(true);
                    Globals.user.setMobile_number(number);
                    Globals.user.setCoin(response.body().getCoin());
                    Globals.user.setDiamond(response.body().getDiamond());
                    setResult(RESULT_OK);
                    showMobile();
                    FancyToast.makeText(UserProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                    // Closing the sheet also cancels the timer through the dismiss listener.
                    sheet.dismiss();
                } else {
                    // A wrong code is shown under the field, and the sheet stays open for another
                    // try while time remains.
                    login.codeTextField.setError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                login.btnVerification.setVisibility(View.VISIBLE);
                login.prgVerification.setVisibility(View.GONE);
                FancyToast.makeText(UserProfileActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted avatar result reloads the images and passes RESULT_OK on to this
        // screen's caller.
        if (requestCode == Globals.USER_PROFILE_RESULT && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            showImages();
        }
    }

    /** Two minutes to enter the code; then the number can be sent again. */
    public class MyCountDownTimer extends CountDownTimerWithPause {

        private TextView txtTime;
        private BottomSheetLoginBinding login;

        public MyCountDownTimer(TextView txtTime, BottomSheetLoginBinding login) {
            // 120 seconds in total, with one tick per second.
            super(120 * 1000, 1000);
            this.txtTime = txtTime;
            this.login = login;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole minutes, then seconds padded to two digits: 95000 ms left shows as "1:35".
            txtTime.setText((millisUntilFinished / 60000) + ":" + String.format("%02d", (millisUntilFinished / 1000) % 60));
        }

        @Override
        public void onFinish() {
            // Returns the sheet to the number step so a new code can be requested; the old
            // verify_id stays until a new send replaces it.
            login.lytVerification.setVisibility(View.GONE);
            login.lytMobile.setVisibility(View.VISIBLE);
        }
    }
}
