/*
 * Shows challenges as cards with a progress bar and lets the user claim the points of a finished
 * one. onCreateViewHolder stores the parent's context, and onBindViewHolder and the click handlers
 * then use it for colors, dialogs and toasts. Tapping a finished, unclaimed card sends a claim
 * request and retries it up to three times if the network call fails. On success the row is
 * removed and the owner is told through ChallengeUpdater, with userPosition and the point value
 * the server returned.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Challenge;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeAdapter extends RecyclerView.Adapter<ChallengeAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder and null before the first holder is created; every color lookup,
     * dialog and toast in this adapter depends on it.
     */
    private Context context;
    /**
     * Holds the caller's list itself, so the removal after a successful claim also removes the
     * item from the owner's list.
     */
    private List<Challenge> challenges = new ArrayList<>();
    ChallengeUpdater challengeUpdater;
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Sent with each claim request and passed back to ChallengeUpdater; setUserPosition changes it
     * for claims made later.
     */
    private int userPosition;

    public ChallengeAdapter(List<Challenge> challenges, int userPosition, ChallengeUpdater challengeUpdater) {
        this.challenges = challenges;
        this.userPosition = userPosition;
        this.challengeUpdater = challengeUpdater;
    }

    public void setUserPosition(int userPosition) {
        this.userPosition = userPosition;
    }

    public int getUserPosition() {
        return userPosition;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtPoint;
        private TextView txtPercent;
        private ProgressBar progress;
        private ImageButton btnHelp;
        private CardView crdMain;
        private CardView crdBg;
        /**
         * Read from the inflated layout before any bind changes the color, so a recycled card that
         * was painted green or amber can be put back to its layout color once its challenge is
         * claimed.
         */
        private ColorStateList defaultMainColor;
        private ColorStateList defaultBgColor;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtPoint = (TextView) itemView.findViewById(R.id.txtPoint);
            txtPercent = (TextView) itemView.findViewById(R.id.txtPercent);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            btnHelp = (ImageButton) itemView.findViewById(R.id.btnHelp);
            crdMain = (CardView) itemView.findViewById(R.id.crdMain);
            crdBg = (CardView) itemView.findViewById(R.id.crdBg);
            defaultMainColor = crdMain.getCardBackgroundColor();
            defaultBgColor = crdBg.getCardBackgroundColor();
        }
    }

    @Override
    public ChallengeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_challenge, parent, false);

        return new ChallengeAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ChallengeAdapter.ViewHolder holder, final int position) {
        holder.txtTitle.setText(challenges.get(position).getTitle());
        // Shows the point value followed by a fixed unit label.
        holder.txtPoint.setText(challenges.get(position).getPoint() + " واحد");
        holder.progress.setMax(challenges.get(position).getEnd_value());

        // Reaching or passing the end value counts as complete, and the bar is clamped to the end
        // value so it reads full. For example, current 12 and end 10 gives progress 10. Only
        // unclaimed completions turn green; claimed ones get back the card's layout color.
        if (challenges.get(position).getCurrent_value() >= challenges.get(position).getEnd_value()) {
            holder.progress.setProgress(challenges.get(position).getEnd_value());
            if (!challenges.get(position).isDone()) {
                holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.light_green_400));
                holder.crdBg.setCardBackgroundColor(context.getResources().getColor(R.color.light_green_400));
            } else {
                holder.crdMain.setCardBackgroundColor(holder.defaultMainColor);
                holder.crdBg.setCardBackgroundColor(holder.defaultBgColor);
            }
        } else {
            holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.amber_600));
            holder.crdBg.setCardBackgroundColor(context.getResources().getColor(R.color.amber_600));

            holder.progress.setProgress(challenges.get(position).current_value);
        }

        // Shows the raw values without clamping, so current 12 and end 10 reads "12/10" even
        // though the bar shows 10.
        holder.txtPercent.setText(challenges.get(position).getCurrent_value() + "/" + challenges.get(position).getEnd_value());

        holder.btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a new bottom sheet on each tap and fills it with the description of the
                // challenge at the position captured when this row was bound.
                final View sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setContentView(sheetView);
                TextView txtContent = bottomSheetDialog.findViewById(R.id.txtContent);
                txtContent.setText(challenges.get(position).getDescription());
                bottomSheetDialog.show();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bar was clamped to the end value during binding, so this equality means
                // current reached or passed the end. Unfinished rows keep a progress below the end
                // and fall through to the last branch.
                if (holder.progress.getProgress() == challenges.get(position).getEnd_value() && !challenges.get(position).isDone()){
                    final ProgressDialog progressWaiting = new ProgressDialog(context);
                    progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در ثبت امتیاز چالش"));
                    progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                    // The dialog can't be cancelled, so the user waits until one of the callback
                    // paths below dismisses it.
                    progressWaiting.setCancelable(false);
                    progressWaiting.show();

                    // Sends the user id, this challenge's id, userPosition and a fixed game key.
                    Call<Result> call = Globals.apiInterface.setSingleChallengePoint(
                            Globals.user.user_id,
                            challenges.get(position).challenge_id,
                            userPosition,
                            "game_4000"
                    );

                    call.enqueue(new Callback<Result>() {

                        // With the post-increment test in onFailure, counts 0, 1 and 2 each
                        // trigger a retry. That gives four attempts in all, and the fourth failure
                        // shows the error.
                        private static final int TOTAL_RETRIES = 3;
                        private int retryCount = 0;

                        @Override
                        public void onResponse(Call<Result> thisCall, Response<Result> response) {
                            // An HTTP error or an empty body is not retried; only onFailure, for
                            // network-level failures, retries.
                            if (!response.isSuccessful() || response.body() == null) {
                                FancyToast.makeText(context, "ثبت امتیاز چالش انجام نشد. لطفا دوباره تلاش کنید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                progressWaiting.dismiss();
                                return;
                            }
                            if (!response.body().isError()){
                                FancyToast.makeText(context, "امتیاز چالش ثبت شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                // The removal uses the position captured at bind time.
                                // notifyItemRangeChanged rebinds the rows that moved up, so their
                                // click listeners capture their new positions and later claims
                                // remove the right item.
                                challenges.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, challenges.size());

                                // The server's message is read as the number of points granted and
                                // passed to the owner with userPosition.
                                challengeUpdater.updateChallenge(userPosition, Integer.parseInt(response.body().getMessage()));
                            } else {
                                FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }
                            progressWaiting.dismiss();
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            if (retryCount++ < TOTAL_RETRIES) {
                                retry();
                            } else {
                                progressWaiting.dismiss();
                                FancyToast.makeText(context, "ثبت امتیاز چالش انجام نشد. لطفا دوباره تلاش کنید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }
                        }

                        private void retry() {
                            // A Retrofit call runs only once, so each retry enqueues a clone of
                            // the original request and reuses this same callback, which keeps
                            // retryCount counting across attempts.
                            call.clone().enqueue(this);
                        }
                    });
                } else if (holder.progress.getProgress() == challenges.get(position).getEnd_value() && challenges.get(position).isDone()) {
                    // Finished and already claimed: only a warning is shown and no request is
                    // made.
                    FancyToast.makeText(context, "شما قبلا امتیاز این چالش را ثبت کرده اید.", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                } else {
                    FancyToast.makeText(context, "پس از تکمیل نمودن نوار پیشرفت می توانید با کلیک امتیاز خود را دریافت نمایید.", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    /**
     * Implemented by the owner and called once for each successful claim, with userPosition and
     * the granted points.
     */
    public interface ChallengeUpdater {
        void updateChallenge(int position, int point);
    }
}
