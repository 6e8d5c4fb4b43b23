/*
 * Runs the store. onCreate fills six daily-game packs from preferences and loads the server's pack
 * lists into six RecyclerViews, whose adapters call back through the interfaces this class
 * implements. Packs paid in real money go through Billing and then storeUpdate, which credits the
 * pack and then calls setPurchaseStatus. Packs paid in diamonds, and extra daily games, go through
 * the confirmation dialog in diamondPurchase; gift codes go through showGiftCode. Each success
 * copies the server's coin and diamond balance into the shared Globals.user and sets RESULT_OK,
 * and a premium bought in PremiumActivity sets it too, through onActivityResult. If the store
 * lists cannot be loaded, the activity closes.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.thekhaeng.pushdownanim.PushDownAnim;

import billing.Billing;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.StoreCoinAdapter;
import ir.symebex.zabanbaaz4000.adapter.StoreDiamondAdapter;
import ir.symebex.zabanbaaz4000.adapter.StoreSpecialAdapter;
import ir.symebex.zabanbaaz4000.adapter.StoreTournamentAdapter;
import ir.symebex.zabanbaaz4000.adapter.StoreTwoPlayerAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.ActivityStoreBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.StoreModel;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The store. Coin, diamond and special packs are bought from the market and then credited by the
 * server; two-player and tournament packs and extra daily games are paid in diamonds; a gift code
 * is redeemed. After a change it returns RESULT_OK, and the caller re-reads Globals.user.
 */
public class StoreActivity extends AppCompatActivity implements StoreCoinAdapter.StorePurchaseInterfaceCoin,
        StoreDiamondAdapter.StorePurchaseInterfaceDiamond, StoreSpecialAdapter.StorePurchaseInterfaceSpecial,
        StoreTwoPlayerAdapter.TwoPlayerPurchaseInterface, StoreTournamentAdapter.TournamentPurchaseInterface {

    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Assigned first in onCreate; every view lookup and callback below goes through it.
     */
    ActivityStoreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        globalFunc.flagWindow(getWindow());

        binding.txtHelpTwoPlayerDaily.setText(R.string.help_two_player_add_games_daily);
        binding.txtHelpTwoPlayerWeekly.setText(R.string.help_two_player_add_games_weekly);
        binding.txtHelpTournamentWeekly.setText(R.string.help_tournament_add_games_weekly);
        binding.txtGameCountNote.setText(R.string.store_game_play_count1);
        binding.txtTalkingGameCountNote.setText(R.string.store_talking_game_play_count1);

        // The number is the pack type sent to the server when the pack is bought; the last flag
        // picks the talking-lesson variant and its endpoint.
        setGameCountPack(binding.txt1, binding.rplDiamond1, Globals.DAILY_GAMES_COUNT_1, 1, false);
        setGameCountPack(binding.txt2, binding.rplDiamond2, Globals.DAILY_GAMES_COUNT_2, 2, false);
        setGameCountPack(binding.txt3, binding.rplDiamond3, Globals.DAILY_GAMES_COUNT_3, 3, false);
        setGameCountPack(binding.txtTalking1, binding.rplTalkingDiamond1, Globals.DAILY_TALKING_GAMES_COUNT_1, 1, true);
        setGameCountPack(binding.txtTalking2, binding.rplTalkingDiamond2, Globals.DAILY_TALKING_GAMES_COUNT_2, 2, true);
        setGameCountPack(binding.txtTalking3, binding.rplTalkingDiamond3, Globals.DAILY_TALKING_GAMES_COUNT_3, 3, true);

        // Declared final so retry() can clone it; a Retrofit Call runs only once.
        final Call<StoreModel> call = Globals.apiInterface.getStores(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<StoreModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<StoreModel> call, Response<StoreModel> response) {
                // A null body, as from a non-2xx response, closes the screen, because there are no
                // lists to show.
                if (response.body() == null) {
                    FancyToast.makeText(StoreActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    finish();
                    return;
                }
                if (!response.body().isError()) {
                    setList(binding.rvCoin, new StoreCoinAdapter(response.body().getCoins(), StoreActivity.this));
                    setList(binding.rvDiamond, new StoreDiamondAdapter(response.body().getDiamonds(), StoreActivity.this));
                    setList(binding.rvSpecial, new StoreSpecialAdapter(response.body().getSpecials(), StoreActivity.this));
                    setList(binding.rvTwoPlayerDaily, new StoreTwoPlayerAdapter(response.body().getTwo_player_dailies(), StoreActivity.this));
                    setList(binding.rvTwoPlayerWeekly, new StoreTwoPlayerAdapter(response.body().getTwo_player_weeklies(), StoreActivity.this));
                    setList(binding.rvTournamentWeekly, new StoreTournamentAdapter(response.body().getTournament_weeklies(), StoreActivity.this));
                    // Only the specials card is hidden when its list is empty; every other section
                    // stays visible even with no packs.
                    if (response.body().getSpecials().isEmpty())
                        binding.crdSpecial.setVisibility(View.GONE);
                    // The content stays hidden behind the loader until all six lists have
                    // adapters.
                    binding.prgLoading.setVisibility(View.GONE);
                    binding.nstData.setVisibility(View.VISIBLE);
                } else {
                    FancyToast.makeText(StoreActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<StoreModel> call, Throwable t) {
                // Three resends follow the first failure; the fourth failure closes the store.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(StoreActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    finish();
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });

        binding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        binding.btnPremium.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The outcome comes back through onActivityResult under PREMIUM_RESULT.
                startActivityForResult(new Intent(StoreActivity.this, PremiumActivity.class), Globals.PREMIUM_RESULT);
            }
        });

        binding.btnGiftCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showGiftCode();
            }
        });
    }

    /**
     * Nested scrolling is turned off, so each list moves with its scrolling parent instead of
     * scrolling on its own.
     */
    private void setList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(StoreActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Coin, diamond and special packs: the market sells the sku, and a paid order is credited by
     * the server. The three adapters' callbacks share this signature.
     */
    @Override
    public void setPurchase(String sku, final long store_id, boolean Purchase) {
        Billing.purchase(sku, new Billing.PurchaseListener() {
            @Override
            public void onPaid(String sku, String orderId) {
                // Crediting starts only after the market confirms payment, and carries its
                // orderId.
                storeUpdate(store_id, orderId);
            }

            @Override
            public void onNotPaid(String sku) {
                FancyToast.makeText(StoreActivity.this, "پرداخت انجام نشد، خرید ثبت نشد.", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
            }
        });
    }

    @Override
    public void setPurchaseTwoPlayer(long store_id, int diamond_count) {
        // The call is built now but sent only after the user confirms, as a clone, inside
        // diamondPurchase.
        diamondPurchase("خرید بسته بازی دونفره", diamond_count,
                Globals.apiInterface.setStoreOnlineGameUpdate(store_id, Globals.user.user_id, "game_4000"));
    }

    @Override
    public void setPurchaseTournament(long store_id, int diamond_count) {
        diamondPurchase("خرید بسته بازی حذفی", diamond_count,
                Globals.apiInterface.setStoreTournamentGameUpdate(store_id, Globals.user.user_id, "game_4000"));
    }

    /**
     * One pack of extra daily games (talking lessons when talking is true). Splash keeps it under
     * key as "games-diamonds", for example "5-10"; a tap buys it with type as its number.
     */
    private void setGameCountPack(TextView txt, MaterialRippleLayout rpl, String key, final int type, final boolean talking) {
        // The stored value is "games-diamonds". For example, "5-10" gives pack[0] = "5" and
        // pack[1] = "10", shown as +5 games for 10 diamonds. A missing key falls back to "0-0".
        final String[] pack = Globals.settingsPreference.getString(key, "0-0").split("-");
        txt.setText("+" + pack[0] + " " + getString(talking ? R.string.store_talking_game_play_count2 : R.string.store_game_play_count2)
                + " : " + pack[1] + " الماس");
        rpl.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A new Call is built on every tap, sent with this pack's type (1 to 3) to the
                // talking or the normal endpoint.
                Call<Result> call = talking
                        ? Globals.apiInterface.setDailyTalkingGameCount(Globals.user.user_id, type, "game_4000")
                        : Globals.apiInterface.setDailyGameCount(Globals.user.user_id, type, "game_4000");
                diamondPurchase("+" + pack[0] + " " + getString(talking ? R.string.store_talking_game_play_count2 : R.string.store_game_play_count2),
                        Integer.parseInt(pack[1]), call);
            }
        });
    }

    /**
     * Asks to confirm a purchase paid in diamonds and sends it; the server answers with the new
     * coin and diamond balance.
     */
    private void diamondPurchase(String title, int diamond, final Call<Result> call) {
        // A new dialog for each purchase. Unlike the one in storeUpdate it can be cancelled, since
        // nothing has been paid yet.
        final Dialog dialog = new Dialog(StoreActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_purchase);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtNote = dialog.findViewById(R.id.txtNote);
        TextView txtGiftCount = dialog.findViewById(R.id.txtGiftCount);
        ImageView imgGift = dialog.findViewById(R.id.imgGift);
        final RelativeLayout lytPurchase = dialog.findViewById(R.id.lytPurchase);
        final ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
        MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);

        txtTitle.setText(title);
        txtNote.setText("این بسته با " + diamond + " الماس خریداری می شود.");
        txtGiftCount.setText(String.valueOf(diamond));
        imgGift.setImageResource(R.drawable.diamond_icon);

        // Shrinks the button while it is pressed.
        PushDownAnim.setPushDownAnimTo(lytPurchase).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Hiding the button while the request runs prevents a second tap from sending the
                // purchase twice.
                prgLoading.setVisibility(View.VISIBLE);
                lytPurchase.setVisibility(View.GONE);

                // Each confirmation sends a clone, so after an error the same dialog can send
                // again with the original Call still unused.
                call.clone().enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(StoreActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                            lytPurchase.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {
                            // The server's balance replaces the local one; nothing is subtracted
                            // on this side.
                            Globals.user.setDiamond(response.body().getDiamond());
                            Globals.user.setCoin(response.body().getCoin());
                            // The activity stays open; the caller sees RESULT_OK only when the
                            // store eventually finishes.
                            setResult(RESULT_OK, new Intent());
                            FancyToast.makeText(StoreActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                            dialog.dismiss();
                        } else {
                            FancyToast.makeText(StoreActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            // The button comes back after a rejected purchase, so the user can try
                            // again or close the dialog.
                            prgLoading.setVisibility(View.GONE);
                            lytPurchase.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // After four failed attempts in all, the button is restored instead of
                        // showing a retry control.
                        if (retryCount++ < TOTAL_RETRIES) {
                            call.clone().enqueue(this);
                        } else {
                            FancyToast.makeText(StoreActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                            lytPurchase.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).setScale(0, 0.89f);

        rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Has the server credit a pack whose order the market was paid for, then marks the user as a
     * buyer with setPurchaseStatus. The dialog stays until the order is registered, with a retry
     * button when the server cannot be reached.
     */
    private void storeUpdate(long store_id, String orderId) {
        final Dialog dialogUpdate = new Dialog(StoreActivity.this);
        dialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdate.setContentView(R.layout.dialog_update_store);
        dialogUpdate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable because the order has already been paid for and must be registered.
        dialogUpdate.setCancelable(false);

        TextView txtTitle = dialogUpdate.findViewById(R.id.txtTitle);
        TextView txtDesc = dialogUpdate.findViewById(R.id.txtDesc);
        final ContentLoadingProgressBar prgLoading = dialogUpdate.findViewById(R.id.prgLoading);
        final FancyButton btnRetry = dialogUpdate.findViewById(R.id.btnRetry);

        txtTitle.setText("ثبت خرید");
        txtDesc.setText("لطفا تا پایان ثبت خرید صبر کنید.");
        btnRetry.setVisibility(View.GONE);

        // Declared final so retry() can clone it, both for automatic resends and from the retry
        // button.
        final Call<Result> call = Globals.apiInterface.setStoreUpdate(store_id, Globals.user.user_id, orderId, "game_4000");
        call.enqueue(new Callback<Result>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (response.body() == null) {
                    dialogUpdate.dismiss();
                    FancyToast.makeText(StoreActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    return;
                }
                if (!response.body().isError()) {
                    // The credited balance is stored before the follow-up call, so it stands
                    // whatever setPurchaseStatus returns.
                    Globals.user.setCoin(response.body().getCoin());
                    Globals.user.setDiamond(response.body().getDiamond());
                    setResult(RESULT_OK, new Intent());
                    FancyToast.makeText(StoreActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();

                    // Whatever this call returns, and even if it fails, the only effect is closing
                    // the dialog; it is never retried.
                    Globals.apiInterface.setPurchaseStatus(Globals.user.user_id, "game_4000").enqueue(new Callback<Result>() {
                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            dialogUpdate.dismiss();
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            dialogUpdate.dismiss();
                        }
                    });
                } else {
                    dialogUpdate.dismiss();
                    FancyToast.makeText(StoreActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Three automatic resends, then the retry button. retryCount is not reset, so if a
                // manual retry fails the button returns straight away.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    btnRetry.setVisibility(View.VISIBLE);
                    prgLoading.setVisibility(View.GONE);
                    btnRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            btnRetry.setVisibility(View.GONE);
                            prgLoading.setVisibility(View.VISIBLE);
                            retry();
                        }
                    });
                    FancyToast.makeText(StoreActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                }
            }

            private void retry() {
                call.clone().enqueue(this);
            }
        });

        dialogUpdate.show();
    }

    /** Redeems a gift code; the server answers with the new coin and diamond balance. */
    private void showGiftCode() {
        final EditText edtCode = new EditText(StoreActivity.this);
        edtCode.setHint("کد هدیه");
        final AlertDialog dialog = new AlertDialog.Builder(StoreActivity.this)
                .setTitle("کد هدیه")
                .setView(edtCode)
                .setPositiveButton("ثبت", null)
                .setNegativeButton("انصراف", null)
                .show();

        // getButton works only after show(), which the builder chain has already called.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The code is trimmed and sent with the app's version code and name. An empty
                // field is sent as it is.
                Call<Result> call = Globals.apiInterface.setGiftCode(Globals.user.user_id, edtCode.getText().toString().trim(),
                        Globals.AppVersionCode, Globals.AppVersionName, "game_4000");
                call.enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(StoreActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            Globals.user.setCoin(response.body().getCoin());
                            Globals.user.setDiamond(response.body().getDiamond());
                            setResult(RESULT_OK, new Intent());
                            FancyToast.makeText(StoreActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                            dialog.dismiss();
                        } else {
                            FancyToast.makeText(StoreActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    // A failure is not retried automatically; the dialog stays open so the user
                    // can tap the button again.
                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        FancyToast.makeText(StoreActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    }
                });
            }
        });
    }

    /** A premium bought from here changes Globals.user too, so the caller must re-read it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is passed on only for a completed premium purchase; a cancelled one leaves
        // this screen's result unchanged.
        if (requestCode == Globals.PREMIUM_RESULT && resultCode == RESULT_OK)
            setResult(RESULT_OK, new Intent());
    }
}
