package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetTalkingLevelBinding;
import ir.symebex.zabanbaaz4000.databinding.DialogDailyGamePurchaseBinding;
import ir.symebex.zabanbaaz4000.databinding.ItemTalkingLevelBinding;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingData;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingLevel;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingExampleModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The 12-slot level grid of one talking course. A level's enable is -1 while locked, 0 for the
 * level to play next, and above 0 once won (1) or skipped (2). Tapping an open level shows its
 * sheet, which starts the level's five games or skips the level for diamonds.
 */
public class TalkingLevelAdapter extends RecyclerView.Adapter<TalkingLevelAdapter.ViewHolder> {
    private Context context;
    ArrayList<TalkingLevel> talkingLevels;
    NavController navController;
    GlobalFunc globalFunc;
    GameFunc gameFunc = GameFunc.getInstance();
    /**
     * The levels screen, which leaves the back stack when a game opens.
     */
    int resId;
    long course = -1;
    long talking_category = -1;

    public TalkingLevelAdapter(ArrayList<TalkingLevel> talkingLevels, NavController navController, int resId,
                               GlobalFunc globalFunc) {
        this.talkingLevels = talkingLevels;
        this.navController = navController;
        this.resId = resId;
        this.globalFunc = globalFunc;
    }

    /**
     * Only replaces the list; the caller notifies the adapter.
     */
    public void setTalkingLevels(ArrayList<TalkingLevel> talkingLevels) {
        this.talkingLevels = talkingLevels;
    }

    public ArrayList<TalkingLevel> getTalkingLevels() {
        return talkingLevels;
    }

    public void setCourse(long course) {
        this.course = course;
    }

    public void setTalking_category(long talking_category) {
        this.talking_category = talking_category;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(ItemTalkingLevelBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TalkingLevel level = talkingLevels.get(position);
        holder.binding.txtNumber.setText(String.valueOf(level.getLevel_number()));
        if (level.getEnable() == -1) {
            holder.binding.imgLock.setVisibility(View.VISIBLE);
            holder.binding.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.grey_400));
        } else if (level.getEnable() == 0) {
            holder.binding.imgLock.setVisibility(View.GONE);
            holder.binding.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.amber_300));
        } else {
            holder.binding.imgLock.setVisibility(View.GONE);
            holder.binding.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.green_300));
        }

        PushDownAnim.setPushDownAnimTo(holder.itemView)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        globalFunc.playGameSound(context, "button_click_2");
                        showDialog(context, level.getEnable(), level.getLevel_number(), level.getTalking_title());
                    }
                })
                .setScale(PushDownAnim.MODE_SCALE, 0.89f);
    }

    @Override
    public int getItemCount() {
        return talkingLevels.size();
    }

    /**
     * The sheet of a level: its start price in coins, and for the level to play next the price to
     * skip it in diamonds (the category's talking_reject_level_12 for level 12, which ends the
     * course, and reject_level_diamond for the others). A locked level shows only a message.
     *
     * @param context
     * @param enable
     * @param level_number
     * @param talking_title the course
     */
    public void showDialog(Context context, int enable, int level_number, long talking_title) {
        if (enable == -1) {
            FancyToast.makeText(context, "این مرحله هنوز قفل است. ابتدا مراحل قبلی را تمام کنید.", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
            return;
        }
        BottomSheetTalkingLevelBinding binding = BottomSheetTalkingLevelBinding.inflate(LayoutInflater.from(context));
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(binding.getRoot());
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ((View) binding.getRoot().getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        TalkingData talkingData = globalFunc.getTalkingGameData(talking_category);
        int rejectPrice = level_number == 12 ? Integer.parseInt(talkingData.getTalking_reject_level_12())
                : Globals.settingsPreference.getInt(Globals.KEY_REJECT_LEVEL_DIAMOND, 0);

        binding.txtTitle.setText("مرحله " + level_number);
        binding.txtLevel.setText(globalFunc.TALKING_LEVEL_EXAMPLE_GAME_TYPE[level_number - 1].length + " بازی با جمله های این درس");
        binding.txtStartCoin.setText(talkingData.getTalking_game_level_start_coin() + " سکه برای شروع");
        binding.txtRejectLevel.setText(rejectPrice + " الماس - رد شدن از مرحله");
        binding.prgLoading.setVisibility(View.GONE);
        binding.prgRejectLevel.setVisibility(View.GONE);
        // Only the level to play next can be skipped.
        if (enable != 0) {
            binding.crdRejectLevel.setVisibility(View.GONE);
        }

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        binding.btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.prgLoading.setVisibility(View.VISIBLE);
                binding.btnOk.setVisibility(View.GONE);
                Call<TalkingExampleModel> call = Globals.apiInterface.getTalkingLevelGame(talking_title, talking_category,
                        level_number, Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<TalkingExampleModel>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<TalkingExampleModel> call, Response<TalkingExampleModel> response) {
                        binding.prgLoading.setVisibility(View.GONE);
                        binding.btnOk.setVisibility(View.VISIBLE);
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            // coin is the start price the server took.
                            Globals.user.coin = Globals.user.coin - response.body().getCoin();
                            Bundle args = new Bundle();
                            args.putLong("talking_title", talking_title);
                            args.putInt("level_number", level_number);
                            args.putLong("talking_category", talking_category);
                            args.putInt("coin_decrease", response.body().getCoin());
                            args.putInt("step", 0);
                            args.putBoolean("placement", false);
                            args.putParcelableArrayList("examples", response.body().getTalking_examples());
                            args.putParcelableArrayList("words", response.body().getTalking_words());
                            args.putIntArray("example_numbers", globalFunc.TALKING_LEVEL_EXAMPLE_NUMBER[level_number - 1]);
                            args.putIntArray("game_types", globalFunc.TALKING_LEVEL_EXAMPLE_GAME_TYPE[level_number - 1]);
                            dialog.dismiss();
                            gameFunc.TalkingNextGame(navController, args, globalFunc.TALKING_LEVEL_EXAMPLE_GAME_TYPE[level_number - 1][0], resId);
                        } else if (response.body().getMessage().split("-")[0].equals("daily")) {
                            // "daily-<text>": today's games are used up; more can be bought.
                            dialog.dismiss();
                            dailyGameDialog(context, response.body().getMessage().split("-")[1]);
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TalkingExampleModel> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            call.clone().enqueue(this);
                        } else {
                            binding.prgLoading.setVisibility(View.GONE);
                            binding.btnOk.setVisibility(View.VISIBLE);
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                    }
                });
            }
        });

        binding.rplRejectLevel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.prgRejectLevel.setVisibility(View.VISIBLE);
                binding.rplRejectLevel.setVisibility(View.GONE);
                Call<Result> call = Globals.apiInterface.setRejectTalkingGame(level_number, talking_title, talking_category,
                        Globals.user.user_id, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        binding.prgRejectLevel.setVisibility(View.GONE);
                        binding.rplRejectLevel.setVisibility(View.VISIBLE);
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            // The message is the number of diamonds spent. The map reloads and
                            // offers the level after this one.
                            Globals.user.diamond = Globals.user.diamond - Integer.parseInt(response.body().getMessage());
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putLong("course", talking_title);
                            bundle.putLong("talking_category", talking_category);
                            bundle.putBoolean("is_next_game", true);
                            bundle.putInt("position", level_number - 1);
                            NavOptions navOptions = new NavOptions.Builder()
                                    .setPopUpTo(resId, true)
                                    .build();
                            navController.navigate(resId, bundle, navOptions);
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            call.clone().enqueue(this);
                        } else {
                            binding.prgRejectLevel.setVisibility(View.GONE);
                            binding.rplRejectLevel.setVisibility(View.VISIBLE);
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Today's talking games are used up: offers the three packs of extra games Splash keeps as
     * "games-diamonds" (DAILY_TALKING_GAMES_COUNT_1 to 3); the server answers with the new balance.
     */
    private void dailyGameDialog(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDailyGamePurchaseBinding binding = DialogDailyGamePurchaseBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.txtNote.setText(message);
        dailyGamePack(context, dialog, binding.txt1, binding.rplDiamond1, Globals.DAILY_TALKING_GAMES_COUNT_1, 1);
        dailyGamePack(context, dialog, binding.txt2, binding.rplDiamond2, Globals.DAILY_TALKING_GAMES_COUNT_2, 2);
        dailyGamePack(context, dialog, binding.txt3, binding.rplDiamond3, Globals.DAILY_TALKING_GAMES_COUNT_3, 3);
        binding.rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void dailyGamePack(Context context, Dialog dialog, TextView txt, MaterialRippleLayout rpl, String key, int type) {
        String[] pack = Globals.settingsPreference.getString(key, "0-0").split("-");
        txt.setText("+" + pack[0] + " بازی امروز : " + pack[1] + " الماس");
        rpl.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                rpl.setEnabled(false);
                Call<Result> call = Globals.apiInterface.setDailyTalkingGameCount(Globals.user.user_id, type, "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        rpl.setEnabled(true);
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {
                            Globals.user.diamond = response.body().getDiamond();
                            Globals.user.coin = response.body().getCoin();
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                            dialog.dismiss();
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            call.clone().enqueue(this);
                        } else {
                            rpl.setEnabled(true);
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                    }
                });
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemTalkingLevelBinding binding;

        ViewHolder(ItemTalkingLevelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
