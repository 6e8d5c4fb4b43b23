/*
 * Offers ways to earn free coins and diamonds and keeps the user's panel up to date. Labels come
 * from settingsPreference, and showUser paints the user's part from Globals.user, again after
 * every gain. A rewarded video flows from requestVideo to Tapsell's show callbacks; a reward calls
 * setVideoAward, which records it on the server, stores the returned balances and count, and sets
 * RESULT_OK. The profile, register and wheel cards open other screens, and any RESULT_OK from them
 * is passed up the same way.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.ActivityFreeCoinDiamondBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogVideoAwardBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Free coins and diamonds: a rewarded video (up to KEY_VIDEO_ADS_TOTAL a day), inviting friends
 * with the user's present code, completing the profile or registering a mobile (both in
 * UserProfileActivity), and the lucky wheel. After any gain it returns RESULT_OK, and the caller
 * re-reads Globals.user.
 */
public class FreeCoinDiamondActivity extends AppCompatActivity {

    GlobalFunc globalFunc = GlobalFunc.getInstance();
    ActivityFreeCoinDiamondBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFreeCoinDiamondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        globalFunc.flagWindow(getWindow());

        // Each amount reads 0 when its setting is missing.
        binding.txtVideoCoin.setText("+" + Globals.settingsPreference.getInt(Globals.KEY_VIDEO_ADS_COIN, 0) + " سکه و +"
                + Globals.settingsPreference.getInt(Globals.KEY_VIDEO_ADS_DIAMOND, 0) + " الماس");
        binding.txtInviteNote.setText("هر دوستی که کد معرف شما را وارد کند، به شما و او هر کدام "
                + Globals.settingsPreference.getInt(Globals.KEY_PRESENT_CODE_COIN, 0) + " سکه هدیه می دهد.");
        binding.txtCompleteProfileNAme.setText("با تکمیل نام و نام خانوادگی خود "
                + Globals.settingsPreference.getInt(Globals.KEY_COMPLETE_PROFILE_NAME_COIN, 0) + " سکه هدیه بگیرید.");
        binding.txtCompleteRegister.setText("ثبت شماره موبایل");
        binding.txtCompleteRegisterNote.setText("با ثبت و تایید شماره موبایل خود "
                + Globals.settingsPreference.getInt(Globals.KEY_COMPLETE_REGISTER_COIN, 0) + " سکه هدیه بگیرید.");

        // A setting of 0, or no setting at all, hides the video card; any other value keeps it.
        if (Globals.settingsPreference.getInt(Globals.KEY_SHOW_VIDEO_ADS, 0) == 0)
            binding.crdVideoAds.setVisibility(View.GONE);

        showUser();

        binding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        binding.crdVideoAds.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showVideoAward();
            }
        });

        binding.btnCopyPresentCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is not shown to the user; only the code is pasted.
                clipboard.setPrimaryClip(ClipData.newPlainText("present code", Globals.user.getPresent_code()));
                FancyToast.makeText(FreeCoinDiamondActivity.this, "کد معرف کپی شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
            }
        });

        binding.crdInvite.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "با کد معرف من در زبان باز ثبت نام کن و سکه هدیه بگیر: " + Globals.user.getPresent_code());
                startActivity(Intent.createChooser(intent, "دعوت از دوستان"));
            }
        });

        // One listener serves both cards, since both open UserProfileActivity with
        // USER_PROFILE_RESULT.
        OnSingleClickListener openProfile = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivityForResult(new Intent(FreeCoinDiamondActivity.this, UserProfileActivity.class), Globals.USER_PROFILE_RESULT);
            }
        };
        binding.crdProfile.setOnClickListener(openProfile);
        binding.crdRegister.setOnClickListener(openProfile);

        binding.crdLuckyWheel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The wheel's result comes back through onActivityResult like the profile's, which
                // does not check the request code.
                startActivityForResult(new Intent(FreeCoinDiamondActivity.this, LuckyWheelActivity.class), Globals.START_RESULT);
            }
        });
    }

    /** The user's part: name, present code, today's videos and the gifts still open. */
    private void showUser() {
        binding.txtName.setText(Globals.user.name + " " + Globals.user.family);
        binding.txtPresentCode.setText(Globals.user.getPresent_code());
        // Shows today's videos over the daily limit, for example "2/5".
        binding.txtVideoCount.setText(Globals.user.getVideo_count() + "/" + Globals.settingsPreference.getInt(Globals.KEY_VIDEO_ADS_TOTAL, 0));
        // Only the family name is checked: null, empty or blank text such as "  " shows the
        // profile card.
        binding.crdProfile.setVisibility(Globals.user.family == null || Globals.user.family.trim().equals("") ? View.VISIBLE : View.GONE);
        // The register card stays until the user's mobile is registered.
        binding.crdRegister.setVisibility(Globals.user.isMobile() ? View.GONE : View.VISIBLE);
    }

    private void showVideoAward() {
        // The limit is checked before any ad is requested: with a limit of 5 and 5 watched, a
        // warning shows and no dialog opens. If the limit setting is missing it reads 0, so every
        // request is blocked.
        if (Globals.user.getVideo_count() >= Globals.settingsPreference.getInt(Globals.KEY_VIDEO_ADS_TOTAL, 0)) {
            FancyToast.makeText(this, "سهم امروز شما از دیدن ویدیو تمام شده است، فردا دوباره سر بزنید.", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
            return;
        }

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final DialogVideoAwardBinding award = DialogVideoAwardBinding.inflate(getLayoutInflater());
        dialog.setContentView(award.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Retry reuses the same dialog and binding, and requestVideo resets its panels.
        award.rplRetry.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                requestVideo(award);
            }
        });
        award.lytGo.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        // The request starts before the dialog shows, and both use the same binding.
        requestVideo(award);
        dialog.show();
    }

    /** Asks Tapsell for a rewarded video and shows it; only a video watched to its reward pays. */
    private void requestVideo(final DialogVideoAwardBinding award) {
        // Each attempt resets the dialog to loading and hides any earlier result or retry card.
        award.lytLoading.setVisibility(View.VISIBLE);
        award.lytResult.setVisibility(View.GONE);
        award.crdRetry.setVisibility(View.GONE);
        award.txtNote.setText("در حال دریافت ویدیو...");

        TapsellPlus.requestRewardedVideoAd(this, "YOUR_TAPSELL_REWARDED_VIDEO_ZONE_ID", new AdRequestCallback() {
            @Override
            public void response(TapsellPlusAdModel tapsellPlusAdModel) {
                super.response(tapsellPlusAdModel);
                TapsellPlus.showRewardedVideoAd(FreeCoinDiamondActivity.this, tapsellPlusAdModel.getResponseId(), new AdShowListener() {
                    // One flag per show, so closing after a reward does not also show the retry
                    // note.
                    boolean rewarded = false;

                    @Override
                    public void onRewarded(TapsellPlusAdModel tapsellPlusAdModel) {
                        super.onRewarded(tapsellPlusAdModel);
                        rewarded = true;
                        // The reward is recorded as soon as Tapsell reports it, without waiting
                        // for the video to close.
                        setVideoAward(award);
                    }

                    @Override
                    public void onClosed(TapsellPlusAdModel tapsellPlusAdModel) {
                        super.onClosed(tapsellPlusAdModel);
                        if (!rewarded)
                            showRetry(award, "ویدیو تا پایان دیده نشد و جایزه ای به شما تعلق نگرفت.");
                    }

                    @Override
                    public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
                        super.onError(tapsellPlusErrorModel);
                        showRetry(award, "خطا در نمایش ویدیو! لطفا مجددا تلاش نمایید.");
                    }
                });
            }

            @Override
            public void error(String message) {
                showRetry(award, "در حال حاضر ویدیویی برای نمایش وجود ندارد، لطفا بعدا تلاش نمایید.");
            }
        });
    }

    /**
     * Only the loading panel and retry card change here; the result panel keeps its state, which
     * is hidden after requestVideo.
     */
    private void showRetry(DialogVideoAwardBinding award, String note) {
        award.lytLoading.setVisibility(View.GONE);
        award.crdRetry.setVisibility(View.VISIBLE);
        award.txtNote.setText(note);
    }

    private void setVideoAward(final DialogVideoAwardBinding award) {
        award.txtNote.setText("در حال ثبت جایزه...");
        // Final so the callback's retry can clone it; a Retrofit Call runs only once.
        final Call<Result> call = Globals.apiInterface.setVideoAward(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // A null body is passed into onFailure so it shares the retry count: four HTTP 500
                // replies in a row end in showRetry.
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                // Loading hides only once a body arrives, so it stays up during retries.
                award.lytLoading.setVisibility(View.GONE);
                if (!response.body().isError()) {
                    // The server's totals replace the local balances instead of being added to
                    // them.
                    Globals.user.setCoin(response.body().getCoin());
                    Globals.user.setDiamond(response.body().getDiamond());
                    // The message carries the new video count as digits; anything else makes
                    // Integer.parseInt throw NumberFormatException.
                    Globals.user.setVideo_count(Integer.parseInt(response.body().getMessage()));
                    // RESULT_OK tells the caller to re-read Globals.user, and showUser refreshes
                    // the count and cards here.
                    setResult(RESULT_OK);
                    showUser();

                    // The amounts shown are the configured settings, not values returned by the
                    // server.
                    award.txtGiftCount.setText("" + Globals.settingsPreference.getInt(Globals.KEY_VIDEO_ADS_COIN, 0));
                    award.txtGiftCount2.setText("" + Globals.settingsPreference.getInt(Globals.KEY_VIDEO_ADS_DIAMOND, 0));
                    award.txtNote.setText("جایزه دیدن ویدیو به حساب شما اضافه شد.");
                    award.lytResult.setVisibility(View.VISIBLE);
                } else {
                    // A refusal shows the server's message with no retry card, because loading was
                    // already hidden above.
                    award.txtNote.setText(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Post-increment gives three retries, so at most four requests go out before the
                // retry card appears.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    showRetry(award, "خطا! لطفا مجددا تلاش نمایید.");
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, from the profile or the wheel, is passed up to this screen's caller, and
        // the user panel is refreshed.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            showUser();
        }
    }
}
