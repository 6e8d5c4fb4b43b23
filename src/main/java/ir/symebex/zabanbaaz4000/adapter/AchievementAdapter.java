/*
 * Shows one card per achievement in a RecyclerView and lets the user claim its reward.
 * onBindViewHolder fills each card from the shared achievements list and draws the card as
 * finished or in progress. It also sets a click handler that either opens a claim dialog or shows
 * a hint toast. A claim sends a gift request through Globals.apiInterface, and a failed request is
 * retried. A successful claim overwrites the same list entry with the next tier from the response,
 * adds the reward to Globals.user, and rebinds that row.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Achievement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ViewHolder> {

    /**
     * Shared helper, used here only to paint the gradient background of each card.
     */
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    private List<Achievement> achievements = new ArrayList<>();
    /**
     * Captured from the parent in onCreateViewHolder; the bind code, dialogs and toasts all use
     * it, so a holder must be created before any bind.
     */
    private Context context;

    public AchievementAdapter(List<Achievement> achievements) {
        this.achievements = achievements;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_achievement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        globalFunc.FillCustomGradient(holder.lytBg,
                context.getResources().getColor(R.color.achievement_item_gradient_1),
                context.getResources().getColor(R.color.achievement_item_gradient_2));

        holder.txtTitle.setText(achievements.get(position).getTitle());
        holder.txtDescription.setText(achievements.get(position).getDescription());
        holder.progress.setMax(achievements.get(position).getFinish());
        holder.ratingBar.setNumberOfStars(achievements.get(position).count);

        // Finished tier: progress is pinned at finish and all earned stars are filled. Example:
        // user_value 12, finish 10, position 3 gives a full bar and rating 3. A red card marks
        // status 0, a finished tier whose reward has not been claimed.
        if (achievements.get(position).getUser_value() >= achievements.get(position).getFinish()) {
            holder.progress.setProgress(achievements.get(position).getFinish());
            holder.ratingBar.setRating(achievements.get(position).position);

            if (achievements.get(position).getStatus() == 0)
                holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.red_500));
            else {
                holder.crdMain.setCardBackgroundColor(Color.parseColor("#5D478C"));
            }

        } else {
            // In-progress tier: the current tier's star is left empty. Example: position 3 with
            // user_value 4 of 10 gives rating 2 and a bar at 4 of 10.
            holder.ratingBar.setRating(achievements.get(position).position - 1);
            holder.crdMain.setCardBackgroundColor(Color.parseColor("#5D478C"));
            holder.progress.setProgress(achievements.get(position).getUser_value());
        }

        // Shows the raw user value, so it can read past the goal, for example "12/10".
        holder.txtPercent.setText(achievements.get(position).getUser_value() + "/" + achievements.get(position).getFinish());
        holder.txtGiftCount.setText(achievements.get(position).getGift_count() + "");

        // With an empty icon nothing is loaded, and the view shows the default image.
        if (!achievements.get(position).getIcon().equals("")) {
            // NO_CACHE and NO_STORE skip Picasso's memory cache, so every bind fetches the icon
            // again rather than reusing a cached bitmap.
            Picasso.get()
                    .load(achievements.get(position).getIcon())
                    .error(R.drawable.default_achievement)
                    .placeholder(R.drawable.default_achievement)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.imgIcon);
        } else {
            // Cancelling stops an earlier load, started for a recycled holder, from later
            // replacing the default image.
            Picasso.get().cancelRequest(holder.imgIcon);
            holder.imgIcon.setImageResource(R.drawable.default_achievement);
        }

        if (achievements.get(position).getGift_type() == 1)
            holder.imgGift.setImageResource(R.drawable.coin_icon);
        else
            holder.imgGift.setImageResource(R.drawable.diamond_icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A claim is offered only when the bar equals finish, which bind sets only in the
                // finished branch, and the reward is still unclaimed (status 0).
                if (holder.progress.getProgress() == achievements.get(position).getFinish() && achievements.get(position).getStatus() == 0) {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_achievement_gift);
                    dialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final TextView txtNote = dialog.findViewById(R.id.txtNote);
                    final TextView txtGiftCount = dialog.findViewById(R.id.txtGiftCount);
                    final ImageView imgGift = dialog.findViewById(R.id.imgGift);
                    final ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
                    final RelativeLayout lytGet = dialog.findViewById(R.id.lytGet);

                    txtNote.setText(achievements.get(position).getTitle());
                    txtGiftCount.setText(achievements.get(position).getGift_count() + "");

                    if (achievements.get(position).getGift_type() == 1)
                        imgGift.setImageResource(R.drawable.coin_icon);
                    else
                        imgGift.setImageResource(R.drawable.diamond_icon);

                    PushDownAnim.setPushDownAnimTo(lytGet).setOnClickListener(
                            new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    // Sends the user id, the tier position and the achievement
                                    // title id, with a fixed game tag.
                                    final Call<Achievement> call = Globals.apiInterface.setAchievementGift(
                                            Globals.user.user_id,
                                            achievements.get(position).getPosition(),
                                            achievements.get(position).getAchievement_title_id(),
                                            "game_4000"
                                    );

                                    // Hiding the claim button while the request is pending keeps
                                    // the user from sending a second claim for the same tier.
                                    prgLoading.setVisibility(View.VISIBLE);
                                    lytGet.setVisibility(View.GONE);

                                    call.enqueue(new Callback<Achievement>() {
                                        // retryCount++ < TOTAL_RETRIES is true for counts 0, 1 and
                                        // 2, so one call makes at most four attempts before the
                                        // error toast appears.
                                        private static final int TOTAL_RETRIES = 3;
                                        private int retryCount = 0;

                                        @Override
                                        public void onResponse(@NonNull Call<Achievement> call, @NonNull Response<Achievement> response) {
                                            // An empty body gets no retry; the toast shows and the
                                            // button comes back so the user can try again.
                                            if (response.body() == null) {
                                                FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.",
                                                        Toast.LENGTH_LONG, FancyToast.ERROR,
                                                        true).show();

                                                prgLoading.setVisibility(View.GONE);
                                                lytGet.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                            if (!response.body().isError()) {
                                                // Read before setGift_type below replaces it with
                                                // the next tier's type.
                                                final boolean claimedCoins = achievements.get(position).getGift_type() == 1;
                                                // The entry is updated in place with the next tier's
                                                // values, so the rebind at notifyItemChanged shows
                                                // the new goal, reward and icon.
                                                achievements.get(position).setFinish(response.body().getFinish());
                                                achievements.get(position).setStart(response.body().getStart());
                                                achievements.get(position).setGift_count(response.body().getGift_count());
                                                achievements.get(position).setGift_type(response.body().getGift_type());
                                                achievements.get(position).setPosition(response.body().getPosition());
                                                achievements.get(position).setStatus(response.body().getStatus());
                                                achievements.get(position).setIcon(response.body().getIcon());

                                                // The reward is credited in the currency of the
                                                // claimed tier, the one the dialog showed.
                                                if (claimedCoins) {
                                                    // The response message text is parsed as the number
                                                    // to add to the user's balance.
                                                    Globals.user.coin += Long.parseLong(response.body().getMessage());
                                                } else {
                                                    Globals.user.diamond += Long.parseLong(response.body().getMessage());
                                                }

                                                // Rebinds only this row, so the card shows the next
                                                // tier before the dialog closes.
                                                notifyItemChanged(position);
                                                dialog.dismiss();
                                            } else {
                                                // A server-side error shows the server's own
                                                // message, and the button is restored for another
                                                // attempt.
                                                FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR,
                                                        true).show();

                                                prgLoading.setVisibility(View.GONE);
                                                lytGet.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<Achievement> call, @NonNull Throwable t) {
                                            if (retryCount++ < TOTAL_RETRIES)
                                                retry();
                                            else {
                                                FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.",
                                                        Toast.LENGTH_LONG, FancyToast.ERROR,
                                                        true).show();

                                                prgLoading.setVisibility(View.GONE);
                                                lytGet.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        // A Retrofit Call can run only once, so each retry
                                        // enqueues a clone with this same callback, which keeps
                                        // the counter.
                                        void retry() {
                                            call.clone().enqueue(this);
                                        }
                                    });
                                }
                            }
                    ).setScale(PushDownAnim.MODE_SCALE, 0.89F);

                    dialog.show();
                } else if (holder.progress.getProgress() == achievements.get(position).getFinish() && achievements.get(position).getStatus() == 1) {
                    FancyToast.makeText(context, "شما قبلا جایزه خود را برای این دستاورد دریافت کرده اید.",
                            Toast.LENGTH_SHORT, FancyToast.WARNING,
                            true).show();
                } else {
                    FancyToast.makeText(context, "پس از تکمیل نمودن نوار پیشرفت می توانید با کلیک جایزه خود را دریافت نمایید.",
                            Toast.LENGTH_SHORT, FancyToast.WARNING,
                            true).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    /**
     * Holds the card's views, looked up once per inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtDescription, txtPercent, txtGiftCount;
        private ImageView imgIcon, imgGift;
        private ProgressBar progress;
        LinearLayout lytBg;
        SimpleRatingBar ratingBar;
        CardView crdMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtPercent = itemView.findViewById(R.id.txtPercent);
            txtGiftCount = itemView.findViewById(R.id.txtGiftCount);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            imgGift = itemView.findViewById(R.id.imgGift);
            progress = itemView.findViewById(R.id.progress);
            lytBg = itemView.findViewById(R.id.lytBg);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            crdMain = itemView.findViewById(R.id.crdMain);

            // A marquee scrolls only on a single-line view that is selected, so all three calls
            // are needed for long descriptions to scroll.
            txtDescription.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtDescription.setSingleLine(true);
            txtDescription.setSelected(true);
        }
    }
}
