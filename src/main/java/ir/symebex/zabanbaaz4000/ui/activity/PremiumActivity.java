/*
 * Sells four premium tiers, one ViewPager page each, built from parallel static arrays indexed by
 * page position, with a row of dots marking the selected page and a help bottom sheet that lists
 * every tier's features. A page's buy button passes position + 1 as the premium id to buy, which
 * starts a market purchase for the matching SKU. On payment, registerPremium sends setPurchase
 * and, only after that succeeds, setUserPremium; both go through RetryCallback and share one
 * non-cancelable dialog. The second reply's data becomes Globals.user's user_type, and the
 * activity finishes with RESULT_OK. Prices are read from Globals.settingsPreference under the keys
 * held in PRICES and DISCOUNT_PRICES each time a page is built.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import billing.Billing;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.HelpOnlineGameAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetPremiumHelpBinding;
import ir.symebex.zabanbaaz4000.databinding.ItemPremiumBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.HelpOnlineGame;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The premium tiers (VIP 1-3, and all of them) with the prices Splash cached under the PREMIUM_*
 * keys, one page each. A tier is bought from the market; the paid order is recorded with
 * setPurchase and the tier granted with setUserPremium. Then it returns RESULT_OK, and the caller
 * re-reads Globals.user.getUser_type().
 */
public class PremiumActivity extends AppCompatActivity {

    /**
     * TITLES, SKUS, PRICES, DISCOUNT_PRICES, ANIMATIONS and COLORS are parallel, so index i
     * describes page i. TITLES.length (4) sets both the page count and the dot count, so adding a
     * tier means adding an entry to every array.
     */
    private static final String[] TITLES = {"VIP برنزی", "VIP نقره ای", "VIP طلایی", "VIP همه امکانات"};
    /**
     * Indexed by premiumId - 1 in buy, so premium id 1 buys the first SKU and id 4 the last.
     */
    private static final String[] SKUS = {"premium_vip1", "premium_vip2", "premium_vip3", "premium_all"};
    /**
     * These hold preference keys, not prices. The values are looked up when a page is built, and a
     * missing key reads as "0".
     */
    private static final String[] PRICES = {Globals.PREMIUM_VIP1_PRICE, Globals.PREMIUM_VIP2_PRICE,
            Globals.PREMIUM_VIP3_PRICE, Globals.PREMIUM_ALL_PRICE};
    private static final String[] DISCOUNT_PRICES = {Globals.PREMIUM_VIP1_DISCOUNT_PRICE, Globals.PREMIUM_VIP2_DISCOUNT_PRICE,
            Globals.PREMIUM_VIP3_DISCOUNT_PRICE, Globals.PREMIUM_ALL_DISCOUNT_PRICE};
    /**
     * The fourth, all-features tier reuses the gold animation and the gold color.
     */
    private static final int[] ANIMATIONS = {R.raw.premium_bronze, R.raw.premium_silver, R.raw.premium_gold, R.raw.premium_gold};
    private static final int[] COLORS = {R.color.colorPremium1, R.color.colorPremium2, R.color.colorPremium3, R.color.colorPremium3};
    /**
     * The base features that every tier shows. features() copies this list before adding to it,
     * because a list from Arrays.asList cannot grow.
     */
    private static final List<String> FEATURES = Arrays.asList("بدون تبلیغات", "حالت مطالعه برای همه کتاب ها",
            "بازی دونفره تصادفی بدون محدودیت سطح", "چت خصوصی", "نام رنگی");
    private static final List<String> GOLD_FEATURES = Arrays.asList("آزمون تعیین سطح مکالمه رایگان", "نمایش همه لیگ ها");

    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Filled by addBottomDots and cleared on each call, so it always holds exactly one dot per
     * tier.
     */
    LinearLayout layoutDots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        globalFunc.flagWindow(getWindow());

        ViewPager viewPager = findViewById(R.id.view_pager);
        layoutDots = findViewById(R.id.layoutDots);
        LinearLayout lytCancel = findViewById(R.id.lytCancel);
        ImageButton btnHelp = findViewById(R.id.btnHelp);

        viewPager.setAdapter(new PremiumPagerAdapter());
        // Marks the first page up front, because onPageSelected does not fire for the page shown
        // at start.
        addBottomDots(0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addBottomDots(position);
            }
        });

        lytCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                BottomSheetPremiumHelpBinding help = BottomSheetPremiumHelpBinding.inflate(getLayoutInflater());
                final BottomSheetDialog dialog = new BottomSheetDialog(PremiumActivity.this);
                dialog.setContentView(help.getRoot());

                // Builds one help entry per tier from the same features() the pages use, so the
                // help sheet and the pages always agree.
                List<HelpOnlineGame> tiers = new ArrayList<>();
                for (int i = 0; i < TITLES.length; i++) {
                    // Features are joined one per line, so each tier appears as a single row with
                    // a multi-line body.
                    tiers.add(new HelpOnlineGame(TITLES[i], TextUtils.join("\n", features(i))));
                }
                help.txtTitle.setText("اشتراک ویژه");
                help.txtLink.setText(R.string.premium_note_help);
                help.rvHelp.setLayoutManager(new LinearLayoutManager(PremiumActivity.this));
                help.rvHelp.setAdapter(new HelpOnlineGameAdapter(tiers));
                help.btnOk.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /** Tiers 1 and 2 have the common features; gold and "all" add the gold ones. */
    private static List<String> features(int position) {
        // A copy of the base list. Positions 0 and 1 return 5 features; positions 2 and 3 also get
        // GOLD_FEATURES, for 7 in total.
        List<String> features = new ArrayList<>(FEATURES);
        if (position >= 2)
            features.addAll(GOLD_FEATURES);
        return features;
    }

    /**
     * Rebuilds every dot instead of recoloring the existing ones. Only the dot at current takes
     * its tier's color; all others are grey. For example, current 2 paints the third dot
     * colorPremium3.
     */
    private void addBottomDots(int current) {
        layoutDots.removeAllViews();
        for (int i = 0; i < TITLES.length; i++) {
            TextView dot = new TextView(this);
            dot.setText("•");
            dot.setTextSize(35);
            dot.setTextColor(getResources().getColor(i == current ? COLORS[i] : R.color.grey_400));
            layoutDots.addView(dot);
        }
    }

    /** premium_id is 1-3 for the VIP tiers and 4 for all of them. */
    private void buy(final int premiumId) {
        // premiumId must be 1 to 4. Any other value indexes outside SKUS and throws.
        Billing.purchase(SKUS[premiumId - 1], new Billing.PurchaseListener() {
            @Override
            public void onPaid(String sku, String orderId) {
                // Runs only after the market reports payment. The same orderId is sent on to both
                // server calls.
                registerPremium(premiumId, orderId);
            }

            @Override
            public void onNotPaid(String sku) {
                FancyToast.makeText(PremiumActivity.this, "پرداخت انجام نشد، اشتراک فعال نشد.", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
            }
        });
    }

    /**
     * Records the paid order (setPurchase), then has the server grant its tier (setUserPremium),
     * whose data is the new user_type. The dialog stays until both are done, with a retry button
     * when the server cannot be reached.
     */
    private void registerPremium(final int premiumId, final String orderId) {
        // Non-cancelable, so the user cannot dismiss it while a paid order is still being
        // registered.
        final Dialog dialogUpdate = new Dialog(PremiumActivity.this);
        dialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdate.setContentView(R.layout.dialog_update_store);
        dialogUpdate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogUpdate.setCancelable(false);

        TextView txtTitle = dialogUpdate.findViewById(R.id.txtTitle);
        TextView txtDesc = dialogUpdate.findViewById(R.id.txtDesc);
        final ContentLoadingProgressBar prgLoading = dialogUpdate.findViewById(R.id.prgLoading);
        final FancyButton btnRetry = dialogUpdate.findViewById(R.id.btnRetry);

        txtTitle.setText("ثبت خرید");
        txtDesc.setText("لطفا تا پایان ثبت خرید صبر کنید.");
        btnRetry.setVisibility(View.GONE);

        // Both calls are given the same progress bar and retry button, so the second call's retry
        // controls appear in this same dialog.
        Globals.apiInterface.setPurchase(Globals.user.user_id, premiumId, orderId, "game_4000").enqueue(new RetryCallback(prgLoading, btnRetry) {
            @Override
            void onResult(Result result) {
                // Retrofit gives a null body for a non-2xx response. That closes the dialog with
                // an error and offers no retry, since only transport failures go through
                // onFailure.
                if (result == null) {
                    dialogUpdate.dismiss();
                    FancyToast.makeText(PremiumActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (result.isError()) {
                    dialogUpdate.dismiss();
                    FancyToast.makeText(PremiumActivity.this, result.getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                // Sent only after setPurchase succeeds, so a tier is granted only for an order
                // that has been recorded.
                Globals.apiInterface.setUserPremium(Globals.user.user_id, premiumId, orderId, "game_4000").enqueue(new RetryCallback(prgLoading, btnRetry) {
                    @Override
                    void onResult(Result result) {
                        // The dialog closes on every reply to this second call, whether it
                        // succeeded or failed.
                        dialogUpdate.dismiss();
                        if (result == null) {
                            FancyToast.makeText(PremiumActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            return;
                        }
                        if (result.isError()) {
                            FancyToast.makeText(PremiumActivity.this, result.getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            return;
                        }
                        // The reply's data string is parsed as the integer user_type and stored in
                        // the shared Globals.user.
                        Globals.user.setUser_type(Integer.parseInt(result.getData()));
                        FancyToast.makeText(PremiumActivity.this, result.getMessage(), Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                        // RESULT_OK tells the caller that Globals.user has changed and should be
                        // read again.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                });
            }
        });

        // Shown after both requests are queued; Retrofit on Android delivers enqueue callbacks on
        // the main thread, so the dialog is up before any reply can dismiss it.
        dialogUpdate.show();
    }

    /** Retries a failed call three times, then offers btnRetry; a reply goes to onResult. */
    private abstract class RetryCallback implements Callback<Result> {
        /**
         * Each instance keeps its own count, so the two calls in registerPremium retry
         * independently of each other.
         */
        private static final int TOTAL_RETRIES = 3;
        private int retryCount = 0;
        private final ContentLoadingProgressBar prgLoading;
        private final FancyButton btnRetry;

        RetryCallback(ContentLoadingProgressBar prgLoading, FancyButton btnRetry) {
            this.prgLoading = prgLoading;
            this.btnRetry = btnRetry;
        }

        abstract void onResult(Result result);

        @Override
        public void onResponse(Call<Result> call, Response<Result> response) {
            // Every HTTP response goes straight to onResult, including error statuses with a null
            // body; only network-level failures are retried.
            onResult(response.body());
        }

        @Override
        public void onFailure(final Call<Result> call, Throwable t) {
            // Failures 1 to 3 see retryCount 0, 1 and 2, which are below 3, and resend; the fourth
            // failure sees 3 and shows the button. One call is therefore tried four times
            // automatically. clone() is needed because a Retrofit Call can run only once.
            if (retryCount++ < TOTAL_RETRIES) {
                call.clone().enqueue(this);
            } else {
                btnRetry.setVisibility(View.VISIBLE);
                prgLoading.setVisibility(View.GONE);
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        btnRetry.setVisibility(View.GONE);
                        prgLoading.setVisibility(View.VISIBLE);
                        // A manual retry does not reset retryCount, so if it fails the button
                        // comes back immediately, with no further automatic resends.
                        call.clone().enqueue(RetryCallback.this);
                    }
                });
                FancyToast.makeText(PremiumActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
            }
        }
    }

    private class PremiumPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page's root view as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Not attached during inflation; it is added to the container explicitly further down,
            // once it is filled.
            ItemPremiumBinding item = ItemPremiumBinding.inflate(getLayoutInflater(), container, false);

            item.userTypeAnim.setAnimation(ANIMATIONS[position]);
            item.txtTitle.setText(TITLES[position]);
            item.txtTitle.setTextColor(getResources().getColor(COLORS[position]));
            for (String feature : features(position)) {
                TextView txtFeature = new TextView(PremiumActivity.this);
                txtFeature.setText(feature);
                txtFeature.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_checked_premium, 0);
                item.lytItems.addView(txtFeature);
            }

            // A discount shows when its price is set and not "0"; the full price is then struck.
            String discount = Globals.settingsPreference.getString(DISCOUNT_PRICES[position], "0");
            // The full price is always shown, passed through ThousandSeparator. The default "0"
            // appears when Splash stored no price.
            item.txtPrice.setText(globalFunc.ThousandSeparator(Globals.settingsPreference.getString(PRICES[position], "0")) + " تومان");
            if (!discount.isEmpty() && !discount.equals("0")) {
                // ORing keeps the view's existing paint flags and adds strike-through.
                item.txtPrice.setPaintFlags(item.txtPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                item.txtPriceDiscount.setText(globalFunc.ThousandSeparator(discount) + " تومان");
                // The expiry text comes from one shared key, so every discounted tier shows the
                // same date. An unset key shows an empty date.
                item.txtDiscountExpire.setText("تخفیف تا " + Globals.settingsPreference.getString(Globals.PREMIUM_DISCOUNT_EXPIRE_DATE, ""));
            } else {
                item.imgDiscount.setVisibility(View.GONE);
                item.txtPriceDiscount.setVisibility(View.GONE);
                item.txtDiscountExpire.setVisibility(View.GONE);
            }

            item.txtOk.setText("خرید");
            item.rplOk.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Page positions 0 to 3 become premium ids 1 to 4.
                    buy(position + 1);
                }
            });

            container.addView(item.getRoot());
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the view returned by instantiateItem, which is the object ViewPager
            // passes back here.
            container.removeView((View) object);
        }
    }
}
