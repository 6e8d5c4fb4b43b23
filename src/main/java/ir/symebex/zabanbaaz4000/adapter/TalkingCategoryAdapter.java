/*
 * Shows a list of talking categories as RecyclerView rows. Each row shows lock or check icons for
 * its education part and its levels part, and has its own click actions. Tapping an unlocked part
 * opens the levels screen through the NavController. Tapping a locked part opens a purchase
 * dialog. When the server accepts the purchase, the item's flag is set, the row is rebound and the
 * coin or diamond balance in Globals.user is updated through the UpdateCoinDiamond callback. An
 * info button opens a bottom sheet that loads the category's titles from the API and lets the user
 * filter them. Every network call retries up to three times on transport failure.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.ItemTalkingCategoryBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.interfaces.UpdateCoinDiamond;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingCategory;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingTitle;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingTitleModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds TalkingCategory items to ItemTalkingCategoryBinding rows. It holds the caller's list
 * directly, so purchase success changes the same TalkingCategory objects the caller sees.
 */
public class TalkingCategoryAdapter extends RecyclerView.Adapter<TalkingCategoryAdapter.ViewHolder> {

    /**
     * Optional row-click callback. It stays null until setOnItemClickListener is called, and row
     * clicks do nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * The ArrayList initializer is replaced by the constructor argument. The adapter therefore
     * works on the caller's list and does not copy it.
     */
    private List<TalkingCategory> talkingCategories = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder. Every listener in onBindViewHolder uses it,
     * which relies on RecyclerView creating a holder before any bind.
     */
    private Context context;
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Receives the old and new balance after a purchase so the screen can animate the change.
     */
    UpdateCoinDiamond updateCoinDiamond;
    /**
     * Used to open the levels fragment when the user taps an unlocked education or level part.
     */
    NavController navController;

    /**
     * Stores the three arguments without copying. getItemCount and every bind read the passed
     * list, so it must not be null.
     */
    public TalkingCategoryAdapter(List<TalkingCategory> talkingCategories, NavController navController, UpdateCoinDiamond updateCoinDiamond) {
        this.talkingCategories = talkingCategories;
        this.navController = navController;
        this.updateCoinDiamond = updateCoinDiamond;
    }

    /**
     * Replaces any earlier listener. Only the last one set receives row clicks.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Saves the parent's context for later binds, then inflates the row binding. The third
     * argument is false so RecyclerView attaches the view itself.
     */
    @Override
    public TalkingCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemTalkingCategoryBinding binding = ItemTalkingCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        TalkingCategory talkingCategory = talkingCategories.get(position);
        holder.binding.txtId.setText(String.valueOf(talkingCategory.getTalking_category_id()));
        holder.binding.txtTitle.setText(talkingCategory.getTitle());

        // The VIP badge shows only when edu_is_vip is exactly 1. Any other value, 0 included,
        // hides it.
        if (talkingCategory.getEdu_is_vip() == 1) {
            holder.binding.crdUserType.setVisibility(View.VISIBLE);
        } else {
            holder.binding.crdUserType.setVisibility(View.GONE);
        }

        // An unlocked part gets a green check and a locked part gets a red lock. SRC_IN tints the
        // drawable's own shape with the colour. Rebinding after a purchase flips this icon.
        if (talkingCategory.isEdu()) {
            holder.binding.imgLockEdu.setImageResource(R.drawable.ic_check);
            holder.binding.imgLockEdu.setColorFilter(context.getResources().getColor(R.color.green_500), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            holder.binding.imgLockEdu.setImageResource(R.drawable.ic_locked);
            holder.binding.imgLockEdu.setColorFilter(context.getResources().getColor(R.color.red_600), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The same check-or-lock rule applies to the levels part. It reads isLevel, which is
        // independent of isEdu.
        if (talkingCategory.isLevel()) {
            holder.binding.imgLockLevel.setImageResource(R.drawable.ic_check);
            holder.binding.imgLockLevel.setColorFilter(context.getResources().getColor(R.color.green_500), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            holder.binding.imgLockLevel.setImageResource(R.drawable.ic_locked);
            holder.binding.imgLockLevel.setColorFilter(context.getResources().getColor(R.color.red_600), android.graphics.PorterDuff.Mode.SRC_IN);
        }

        // The VIP badge opens a small help bottom sheet with fixed text. It plays the game sound
        // first, like the other row actions.
        holder.binding.crdUserType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.playGameSound(context);
                View views = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(views);

                // txtContent is looked up through the dialog after setContentView, so it must
                // exist in bottom_sheet_help.
                TextView txtNote = dialog.findViewById(R.id.txtContent);
                txtNote.setText(
                        "با فعال کردن VIP 3، علاوه بر سایر بخش های برنامه بخش آموزش (فقط آموزش، نه مراحل) این پکیج از مکالمه فعال خواهد شد." + "\n" +
                        "توضیحات بیشتر را از بخش VIP مطالعه کنید. در صفحه اصلی قسمت بالای صفحه روی آیکون تاج کلیک کنید "
                        + " و یا از فروشگاه تغییر نوع سطح کاربری را انتخاب کنید.");
                dialog.show();
            }
        });

        // OnSingleClickListener is used for the education part, so a quick repeated tap does not
        // open two dialogs or send two navigations.
        holder.binding.rplEdu.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {
                globalFunc.playGameSound(context);

                // Unlocked education goes straight to the levels screen. The bundle carries the
                // title count as course_count and the category id as talking_category, the same
                // arguments the level tap sends.
                if (talkingCategory.isEdu()) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("course_count", talkingCategory.getTitle_count());
                    bundle.putLong("talking_category", talkingCategory.getTalking_category_id());
                    navController.navigate(R.id.action_navTalkingCategoryFragment_to_navTalkingLevelsFragment, bundle);
                } else {
                    // Locked education builds a purchase dialog from dialog_purchase. The title
                    // bar is removed and the window background is made transparent, so only the
                    // layout's own background is drawn.
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_purchase);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                    TextView txtNote = dialog.findViewById(R.id.txtNote);
                    TextView txtGiftCount = dialog.findViewById(R.id.txtGiftCount);
                    RelativeLayout lytPurchase = dialog.findViewById(R.id.lytPurchase);
                    ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);

                    MaterialRippleLayout rplCLose = dialog.findViewById(R.id.rplClose);
                    ImageView imgGift = dialog.findViewById(R.id.imgGift);

                    // Price type 1 means the education part is paid in coins and shows the coin
                    // icon. Any other value shows the diamond icon. The success handler uses the
                    // same rule to pick which balance to update.
                    if (talkingCategory.getEdu_price_type() == 1) {
                        imgGift.setImageResource(R.drawable.coin_icon);
                    } else {
                        imgGift.setImageResource(R.drawable.diamond_icon);
                    }


                    txtTitle.setText("فعال سازی آموزش");
                    txtGiftCount.setText(String.valueOf(talkingCategory.getEdu_price()));
                    // The note ends with the number of free courses. It comes from the
                    // talking_free_education_course setting in Globals.settingsPreference and
                    // falls back to 0 when the key is missing.
                    txtNote.setText(
                            "هر درس شامل یک آموزش می باشد که در این قسمت، یک توضیح متنی درباره مبحث مورد نظر نوشته شده است. "
                            + "همچنین لیست کامل لغات این مبحث ومثال ها (در قالب جمله) به همراه معنی و صوت آن ها نیز در بخش آموزش وجود دارد." + "\n"
                            + "با فعال کردن این بخش (آموزش) آموزش تمام مبحث های این پکیج به صورت یکجا برای شما باز می شوند.\n" +
                            "همچنین میتوانید بدون فعال کردن بخش آموزش، لیست مراحل این پکیج رو بازی کنید."
                            + "\n\n" +
                                    Globals.settingsPreference.getInt("talking_free_education_course", 0) + " درس اول رایگان است." +
                                    "\n\n* دقت کنید که فعال کردن بخش آموزش، ارتباطی با لیست مراحل مکالمه ندارد.");


                    // PushDownAnim scales the purchase button to 0.89 while pressed. Its click
                    // sends the education purchase request for the current user and this category.
                    PushDownAnim.setPushDownAnimTo(lytPurchase)
                            .setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {
                                    Call<Result> call = Globals.apiInterface.setPurchaseTalkingEdu(Globals.user.user_id, talkingCategory.getTalking_category_id(), "game_4000");

                                    // While the request runs, the purchase button is hidden and
                                    // the spinner is shown, so the user cannot start a second
                                    // purchase. Each failure path below restores both views.
                                    prgLoading.setVisibility(View.VISIBLE);
                                    lytPurchase.setVisibility(View.GONE);
                                    call.enqueue(new Callback<Result>() {

                                        // These fields belong to this one anonymous callback.
                                        // retry reuses the callback with `this`, so the count
                                        // carries across attempts. Traced: failures with counts 0,
                                        // 1 and 2 each retry, and the fourth failure (count 3)
                                        // shows the error. That gives at most four attempts.
                                        private int retryCount = 0;
                                        private static final int TOTAL_RETRIES = 3;

                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            // A response with no body, such as an HTTP error
                                            // status, is treated as a failure. It is not retried,
                                            // and the button comes back for a manual retry.
                                            if (response.body() == null) {
                                                FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                                prgLoading.setVisibility(View.GONE);
                                                lytPurchase.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                            // On success the list item is marked unlocked and
                                            // notifyItemChanged rebinds only that row, so its lock
                                            // icon turns into the green check.
                                            if (!response.body().isError()) {
                                                talkingCategories.get(position).setEdu(true);

                                                notifyItemChanged(position);

                                                // The success message carries the new balance as an
                                                // integer string. The animation gets the old value
                                                // first, and only then is Globals.user updated. For
                                                // example, with 500 coins and message "350", the
                                                // animation runs from 500 to 350 and then coin
                                                // becomes 350. The price type chooses coins or
                                                // diamonds, as in the dialog icon.
                                                if (talkingCategory.getEdu_price_type() == 1) {
                                                    updateCoinDiamond.updateCoinAnimate((int) Globals.user.coin, Integer.parseInt(response.body().getMessage()));
                                                    Globals.user.coin = Integer.parseInt(response.body().getMessage());
                                                } else {
                                                    updateCoinDiamond.updateDiamondAnimate(Globals.user.diamond, Integer.parseInt(response.body().getMessage()));
                                                    Globals.user.diamond = Integer.parseInt(response.body().getMessage());
                                                }

                                                FancyToast.makeText(context, "قفل بخش آموزش باز شد و میتوانید از آن به طور کامل استفاده نمایید.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                // Only the success path closes the dialog. The error
                                                // paths keep it open with the button restored.
                                                dialog.dismiss();
                                            } else {
                                                // For a server-reported error, such as not enough
                                                // balance, the message text is shown as is and the
                                                // button is restored.
                                                FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                                prgLoading.setVisibility(View.GONE);
                                                lytPurchase.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            // Only onFailure retries, which covers transport
                                            // errors such as no connection or a timeout. The
                                            // post-increment compares the count before raising it.
                                            if (retryCount++ < TOTAL_RETRIES) {
                                                retry();
                                            } else {
                                                FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                                prgLoading.setVisibility(View.GONE);
                                                lytPurchase.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        // A Retrofit Call can be enqueued only once, so each retry
                                        // enqueues a clone of the original request with this same
                                        // callback and its retry count.
                                        void retry() {
                                            call.clone().enqueue(this) ;
                                        }

                                    });
                                }
                            })
                            .setScale(PushDownAnim.MODE_SCALE, 0.89f);

                    // The close control only dismisses the dialog. It does not cancel a request
                    // already in flight, and that request's callback still runs.
                    rplCLose.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });
        // The levels part mirrors the education part. An unlocked levels part navigates with the
        // same bundle, and a locked one opens a purchase dialog for the level list.
        holder.binding.rplLevel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {
                globalFunc.playGameSound(context);

                if (talkingCategory.isLevel()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("course_count", talkingCategory.getTitle_count());
                    bundle.putLong("talking_category", talkingCategory.getTalking_category_id());

                    navController.navigate(R.id.action_navTalkingCategoryFragment_to_navTalkingLevelsFragment, bundle);
                } else {
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_purchase);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                    TextView txtNote = dialog.findViewById(R.id.txtNote);
                    TextView txtGiftCount = dialog.findViewById(R.id.txtGiftCount);
                    RelativeLayout lytPurchase = dialog.findViewById(R.id.lytPurchase);
                    ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);

                    MaterialRippleLayout rplCLose = dialog.findViewById(R.id.rplClose);
                    ImageView imgGift = dialog.findViewById(R.id.imgGift);

                    // Level purchases are always priced in diamonds, so the icon is fixed and no
                    // price type is checked.
                    imgGift.setImageResource(R.drawable.diamond_icon);

                    txtTitle.setText("فعال سازی لیست مراحل");
                    txtGiftCount.setText(String.valueOf(talkingCategory.getLevel_price()));
                    txtNote.setText(
                            "هر درس شامل 12 مرحله متنوع و می باشد که این مراحل به ترتیب سخت تر می شوند. "
                                    + "برای مشاهده نمونه ای از این مراحل می توانید مبحث شماره 1 را مشاهده نمایید." + "\n"
                                    + "برای بازی کردن مراحل این پکیج، ابتدا باید آن را فعال کنید. با فعال سازی این بخش، تمام مراحل این پکیج برای شما فعال شده و می توانید به ترتیب مراحل آن را بازی نمایید."
                                    + "\n" +
                                            "دقت کنید که فعال سازی این بخش ارتباطی با بخش آموزش آن ندارد.");

                    // The purchase click calls setPurchaseTalkingLevel. It uses the same spinner
                    // toggle, null-body handling and three-retry callback as the education
                    // purchase.
                    PushDownAnim.setPushDownAnimTo(lytPurchase)
                            .setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View v) {


                                    Call<Result> call = Globals.apiInterface.setPurchaseTalkingLevel(Globals.user.user_id, talkingCategory.getTalking_category_id(), "game_4000");

                                    prgLoading.setVisibility(View.VISIBLE);
                                    lytPurchase.setVisibility(View.GONE);
                                    call.enqueue(new Callback<Result>() {

                                        private int retryCount = 0;
                                        private static final int TOTAL_RETRIES = 3;

                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            if (response.body() == null) {
                                                FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                                prgLoading.setVisibility(View.GONE);
                                                lytPurchase.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                            // On success the levels flag is set and the row is
                                            // rebound. The diamond balance is always the one
                                            // animated and updated, from the numeric message in
                                            // the response.
                                            if (!response.body().isError()) {
                                                talkingCategories.get(position).setLevel(true);
                                                notifyItemChanged(position);

                                                updateCoinDiamond.updateDiamondAnimate(Globals.user.diamond, Integer.parseInt(response.body().getMessage()));
                                                Globals.user.diamond = Integer.parseInt(response.body().getMessage());

                                                FancyToast.makeText(context, "قفل لیست مراحل این پکیج باز شد و میتوانید از آن به طور کامل استفاده نمایید.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                dialog.dismiss();
                                            } else {
                                                FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                                prgLoading.setVisibility(View.GONE);
                                                lytPurchase.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            // The retry count is separate from the education
                                            // callback's count because each purchase click creates
                                            // its own callback object.
                                            if (retryCount++ < TOTAL_RETRIES) {
                                                retry();
                                            } else {
                                                FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                                prgLoading.setVisibility(View.GONE);
                                                lytPurchase.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        // Clones the original level request, since the executed
                                        // Call cannot be enqueued again.
                                        void retry() {
                                            call.clone().enqueue(this) ;
                                        }

                                    });
                                }
                            })
                            .setScale(PushDownAnim.MODE_SCALE, 0.89f);

                    rplCLose.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });

        // The info button opens a bottom sheet that shows the category description and then loads
        // its titles from the server. It does not play the game sound.
        holder.binding.btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View views = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_talking_titles, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setContentView(views);

                // design_bottom_sheet is the container frame that BottomSheetDialog wraps the
                // content in. Its behavior is set to expanded so the sheet opens at full height
                // and not at the peek height.
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(ir.symebex.zabanbaaz4000.R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // FLAG_TRANSLUCENT_STATUS lets the dialog window draw behind the status bar.
                bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // Make the background transparent
                ((View) views.getParent()).setBackgroundColor(context.getResources().getColor(android.R.color.transparent));


                // These views are looked up inside the sheet container after setContentView. The
                // spinner stays visible until the title request finishes.
                ContentLoadingProgressBar prgLoading = bottomSheet.findViewById(R.id.prgLoading);
                RecyclerView rvList = bottomSheet.findViewById(R.id.rvList);
                EditText edtSearch = bottomSheet.findViewById(R.id.edtSearch);
                TextView txtNote = bottomSheet.findViewById(R.id.txtNote);
                txtNote.setText(talkingCategory.getDescription());

                views.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });

                // Starts the title request as soon as the sheet is built, so the list fills in
                // after bottomSheetDialog.show.
                Call<TalkingTitleModel> call = Globals.apiInterface.getTalkingTitles(talkingCategory.getTalking_category_id(), "game_4000");
                call.enqueue(new Callback<TalkingTitleModel>() {

                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<TalkingTitleModel> call, Response<TalkingTitleModel> response) {
                        // Only a body with no error flag reveals the search box and list. The
                        // other branches show a toast, and only the null-body branch hides the
                        // spinner.
                        if (response.body() != null) {
                            if (!response.body().isError()) {

                                ArrayList<TalkingTitle> talking_titles = response.body().getTalking_titles();

                                prgLoading.setVisibility(View.GONE);
                                edtSearch.setVisibility(View.VISIBLE);
                                rvList.setVisibility(View.VISIBLE);

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                                // The fetched list is passed as both constructor arguments. The
                                // adapter's filter works from the lists given here.
                                TalkingTitleAdapter talkingTitleAdapter = new TalkingTitleAdapter(talking_titles, talking_titles);
                                rvList.setAdapter(talkingTitleAdapter);

                                rvList.setLayoutManager(linearLayoutManager);
                                // Each edit passes the full current text to the adapter's filter.
                                // beforeTextChanged and onTextChanged are left empty because only
                                // the final text is needed.
                                edtSearch.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable edt) {
                                        talkingTitleAdapter.getFilter().filter(edt);
                                    }
                                });
                            } else {
                                FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }
                        } else {
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<TalkingTitleModel> call, Throwable t) {
                        // Same retry rule as the purchases: up to three cloned retries on
                        // transport failure, then an error toast and the spinner is hidden.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                        }
                    }

                    void retry() {
                        call.clone().enqueue(this) ;
                    }

                });

                bottomSheetDialog.show();
            }
        });

        // A tap on the row outside its child controls forwards the item and its position to the
        // optional listener. The item is read from the list at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, talkingCategories.get(position), position);
                }
            }
        });
    }

    /**
     * Reads the size of the list passed to the constructor. A null list would throw here.
     */
    @Override
    public int getItemCount() {
        return talkingCategories.size();
    }

    /**
     * Row-click callback registered with setOnItemClickListener. It receives the clicked view, the
     * list item and the position from its bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, TalkingCategory obj, int position);
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the row's views without calling
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemTalkingCategoryBinding binding;

        public ViewHolder(ItemTalkingCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
