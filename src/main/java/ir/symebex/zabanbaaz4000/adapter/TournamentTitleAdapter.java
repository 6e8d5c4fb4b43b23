/*
 * Binds a list of tournament titles into RecyclerView cards. Tapping a card either shows an alert,
 * when the title is blocked, or opens a details dialog from which the user can join.
 * onBindViewHolder fills each row from its TournamentTitle, colours it from the finished and
 * joined flags, and attaches a click listener that builds the dialog and sends Retrofit requests
 * for remaining joins and game counts. Server replies carry dash-separated Result messages whose
 * parts decide which texts and alerts appear. Joining or buying extra cash games changes the
 * shared Globals.user balances locally, and showPurchaseCash can be reached from either the count
 * reply or the join reply.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TournamentTitle;
import ir.symebex.zabanbaaz4000.ui.fragment.TournamentListFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adapter that turns each TournamentTitle into one card and owns the join flow started from that
 * card. The list it reads from and the fragment it calls back to are both supplied by the caller.
 */
public class TournamentTitleAdapter extends RecyclerView.Adapter<TournamentTitleAdapter.ViewHolder> {

    /**
     * Holds whatever list the constructor receives, so this initial empty list is replaced on
     * construction. Changes the caller makes to that list show up only after the adapter is
     * notified.
     */
    private List<TournamentTitle> tournamentTitles = new ArrayList<>();
    /**
     * Used only after a successful join, when its getData method is called.
     */
    private TournamentListFragment fragment;

    /**
     * Stores the given list reference as is, so the adapter and the caller share a single list
     * object.
     */
    public TournamentTitleAdapter(List<TournamentTitle> tournamentTitles, TournamentListFragment fragment) {
        this.tournamentTitles = tournamentTitles;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView adds the row view to the parent
        // itself; attaching it here as well would give the view two parents.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tournament_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row's own context is reused for colour lookups, dialogs and toasts throughout this
        // bind, including inside the click listener and the network callbacks it sets up.
        final Context context = holder.itemView.getContext();
        // The title is read once at bind time and captured by every listener below, so a later tap
        // acts on this position's data as of this bind.
        final TournamentTitle tournamentTitle = tournamentTitles.get(position);

        holder.txtTitle.setText(tournamentTitle.getTitle());
        // Shows the player count followed by a fixed label, so a title with 4 players shows "4"
        // plus that suffix.
        holder.txtPlayers.setText(tournamentTitle.getPlayers() + " نفره");
        holder.txtStatus.setText(tournamentTitle.getRemain());
        // Builds the level range from the two level fields, for example from_level 2 and to_level
        // 5 give a label wrapping "2" and "5".
        holder.txtLevel.setText("سطح " + tournamentTitle.getFrom_level() + " تا " + tournamentTitle.getTo_level());

        //Load Photo
        Picasso.get()
                .load(tournamentTitle.getImage())
                .resize(300, 0)
                .into(holder.imgLogo, new Callback() {
                    // resize(300, 0) above scales the image to 300 pixels wide, and the zero
                    // height keeps the aspect ratio. On success the loading spinner is hidden and
                    // the image is left in place.
                    @Override
                    public void onSuccess() {
                        holder.progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // The spinner is hidden on failure too, so it never stays visible, and a
                        // bundled failure drawable replaces the missing logo.
                        holder.progress.setVisibility(View.GONE);
                        Picasso.get().load(R.drawable.failed_image).into(holder.imgLogo);
                    }
                });

        //Set Gift Icon
        String income = "";
        // Award type 1 shows a coin icon and type 2 a diamond icon, with no text suffix. Any other
        // value hides the icon and appends a points label instead. For example, type 0 with
        // award_count 50 shows "50" followed by that label.
        switch (tournamentTitle.getAward_type()) {
            case 1:
                income = "";
                holder.imgGift.setImageResource(R.drawable.lucky_coin);
                holder.imgGift.setVisibility(View.VISIBLE);
                break;
            case 2:
                income = "";
                holder.imgGift.setImageResource(R.drawable.lucky_diamond);
                holder.imgGift.setVisibility(View.VISIBLE);
                break;
            default:
                income = " امتیاز";
                holder.imgGift.setVisibility(View.GONE);
                break;
        }
        // income is empty for the two icon types, so their text is the bare count.
        holder.txtGift.setText(tournamentTitle.getAward_count() + income);

        // The checks run in priority order: a title that is both finished and joined is shown
        // grey, not red. Grey marks exhausted titles, the red tint a title the user has already
        // joined, and lime one that is open to join.
        if (tournamentTitle.isFinished())
            holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.grey_300));
        else if (tournamentTitle.isThis_finish())
            holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.grey_300));
        else if (tournamentTitle.isJoined())
            holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.red_100));
        else
            holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.lime_A700));

        // The same three flags, in the same order as the colouring above, decide what a tap does.
        // Only a title that is neither exhausted nor joined opens the details dialog.
        holder.rplParent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws IOException {
                if (tournamentTitle.isFinished()) {
                    // All tournament games for the day are used up, so this alert variant also
                    // offers a route to the store.
                    globalFunc.showAlertWithStore(context, "خطا!", "تعداد کل بازی های حذفی شما در امروز به پایان رسیده است\n" +
                            "میتونید از فروشگاه این تعداد رو زیاد کنید.");
                } else if (tournamentTitle.isThis_finish()) {
                    // Only this title's daily limit is reached, so this plain alert names the
                    // title and points the user to other types.
                    globalFunc.showAlert(context, "خطا!", "تعداد بازی های '" + tournamentTitle.getTitle() + "' برای شما در امروز به پایان رسیده است\n" +
                            "توجه: میتونید بازی هایی از نوع دیگر را انجام دهید.");
                } else if (tournamentTitle.isJoined()) {
                    // The user already has a running game of this type, so joining again is
                    // refused with a warning.
                    globalFunc.showAlert(context, "اخطار", "شما یک بازی حذفی در حال اجرا از این نوع را دارید.\n" +
                            "وارد بخش بازی های حذفی من شوید.");
                } else {
                    // The details dialog is built anew on every tap and is referenced by the
                    // callbacks below, which may dismiss it or open the purchase dialog over it.
                    final Dialog dialog = new Dialog(context);
                    // The window feature must be requested before setContentView, because Android
                    // rejects feature requests once content has been added.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_tournament_details);
                    // A transparent window background lets the layout's own shape and corners show
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);

                    // The views are looked up from the dialog's content and captured by the
                    // request callbacks below, which update them when their replies arrive.
                    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                    TextView txtPlayers = dialog.findViewById(R.id.txtPlayers);
                    TextView txtLevel = dialog.findViewById(R.id.txtLevel);
                    TextView txtDescription = dialog.findViewById(R.id.txtDescription);
                    TextView txtTotalCount = dialog.findViewById(R.id.txtTotalCount);
                    TextView txtSingleCount = dialog.findViewById(R.id.txtSingleCount);
                    TextView txtRemain = dialog.findViewById(R.id.txtRemain);
                    LinearLayout lytNumber2 = dialog.findViewById(R.id.lytNumber2);
                    LinearLayout lytNumber3 = dialog.findViewById(R.id.lytNumber3);
                    LinearLayout lytNumber4 = dialog.findViewById(R.id.lytNumber4);
                    TextView txtGift = dialog.findViewById(R.id.txtGift);
                    TextView txtGift2 = dialog.findViewById(R.id.txtGift2);
                    TextView txtGift3 = dialog.findViewById(R.id.txtGift3);
                    TextView txtGift4 = dialog.findViewById(R.id.txtGift4);
                    TextView txtJoinGift = dialog.findViewById(R.id.txtJoinGift);
                    ImageView imgGift = dialog.findViewById(R.id.imgGift);
                    ImageView imgGift2 = dialog.findViewById(R.id.imgGift2);
                    ImageView imgGift3 = dialog.findViewById(R.id.imgGift3);
                    ImageView imgGift4 = dialog.findViewById(R.id.imgGift4);
                    ImageView imgJoinGift = dialog.findViewById(R.id.imgJoinGift);
                    RelativeLayout lytBgDiamond = dialog.findViewById(R.id.lytBgDiamond);
                    MaterialRippleLayout rplJoin = dialog.findViewById(R.id.rplJoin);
                    MaterialRippleLayout rplCancel = dialog.findViewById(R.id.rplCancel);
                    ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
                    ContentLoadingProgressBar prgLoadingTotal = dialog.findViewById(R.id.prgLoadingTotal);
                    ContentLoadingProgressBar prgLoadingSingle = dialog.findViewById(R.id.prgLoadingSingle);

                    //Set Title and Players
                    txtTitle.setText(tournamentTitle.getTitle());
                    // The title, player and level texts repeat the card's formatting so the dialog
                    // matches the row that was tapped.
                    txtPlayers.setText(tournamentTitle.getPlayers() + " نفره");

                    //Set Level
                    txtLevel.setText("سطح " + tournamentTitle.getFrom_level() + " تا " + tournamentTitle.getTo_level());

                    //Set Description
                    txtDescription.setText(tournamentTitle.getDescription());

                    /* Set Gift */
                    //Set Gift Icon
                    switch (tournamentTitle.getAward_type()) {
                        // The main prize icon follows the same type mapping as the card, with 1
                        // for coin, 2 for diamond, and hidden otherwise.
                        case 1:
                            imgGift.setImageResource(R.drawable.lucky_coin);
                            imgGift.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            imgGift.setImageResource(R.drawable.lucky_diamond);
                            imgGift.setVisibility(View.VISIBLE);
                            break;
                        default:
                            imgGift.setVisibility(View.GONE);
                            break;
                    }

                    //Set Gift Amount
                    if (tournamentTitle.is_cash == 1) {
                        // When is_cash is 1 the prize is shown as points on a lime background;
                        // otherwise the bare count is shown on a cyan background.
                        txtGift.setText(tournamentTitle.getAward_count() + " امتیاز");
                        lytBgDiamond.setBackgroundColor(context.getResources().getColor(R.color.lime_500));
                    } else {
                        lytBgDiamond.setBackgroundColor(context.getResources().getColor(R.color.cyan_300));
                        txtGift.setText(String.valueOf(tournamentTitle.getAward_count()));
                    }

                    // Prize tiers 2 to 4 each appear only when their award type is non-zero, so a
                    // title with only a first prize hides the three extra rows. Each shown tier
                    // uses the same icon mapping and the same is_cash suffix rule as tier 1.
                    if (tournamentTitle.getAward_type2() != 0) {
                        lytNumber2.setVisibility(View.VISIBLE);
                        switch (tournamentTitle.getAward_type2()) {
                            case 1:
                                imgGift2.setImageResource(R.drawable.lucky_coin);
                                imgGift2.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                imgGift2.setImageResource(R.drawable.lucky_diamond);
                                imgGift2.setVisibility(View.VISIBLE);
                                break;
                            default:
                                imgGift2.setVisibility(View.GONE);
                                break;
                        }
                        if (tournamentTitle.is_cash == 1) {
                            txtGift2.setText(tournamentTitle.getAward_count2() + " امتیاز");
                        } else {
                            txtGift2.setText(String.valueOf(tournamentTitle.getAward_count2()));
                        }
                    } else lytNumber2.setVisibility(View.GONE);

                    // Same rule as tier 2, applied to the third prize fields.
                    if (tournamentTitle.getAward_type3() != 0) {
                        lytNumber3.setVisibility(View.VISIBLE);
                        switch (tournamentTitle.getAward_type3()) {
                            case 1:
                                imgGift3.setImageResource(R.drawable.lucky_coin);
                                imgGift3.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                imgGift3.setImageResource(R.drawable.lucky_diamond);
                                imgGift3.setVisibility(View.VISIBLE);
                                break;
                            default:
                                imgGift3.setVisibility(View.GONE);
                                break;
                        }
                        if (tournamentTitle.is_cash == 1) {
                            txtGift3.setText(tournamentTitle.getAward_count3() + " امتیاز");
                        } else {
                            txtGift3.setText(String.valueOf(tournamentTitle.getAward_count3()));
                        }
                    } else lytNumber3.setVisibility(View.GONE);

                    // Same rule as tier 2, applied to the fourth prize fields.
                    if (tournamentTitle.getAward_type4() != 0) {
                        lytNumber4.setVisibility(View.VISIBLE);
                        switch (tournamentTitle.getAward_type4()) {
                            case 1:
                                imgGift4.setImageResource(R.drawable.lucky_coin);
                                imgGift4.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                imgGift4.setImageResource(R.drawable.lucky_diamond);
                                imgGift4.setVisibility(View.VISIBLE);
                                break;
                            default:
                                imgGift4.setVisibility(View.GONE);
                                break;
                        }
                        if (tournamentTitle.is_cash == 1) {
                            txtGift4.setText(tournamentTitle.getAward_count4() + " امتیاز");
                        } else {
                            txtGift4.setText(String.valueOf(tournamentTitle.getAward_count4()));
                        }
                    } else lytNumber4.setVisibility(View.GONE);

                    //Set Join Price
                    switch (tournamentTitle.getJoin_type()) {
                        // Join type 1 shows a coin and type 2 a diamond. This switch has no
                        // default, so for any other type the icon keeps whatever image the layout
                        // defines.
                        case 1:
                            imgJoinGift.setImageResource(R.drawable.lucky_coin);
                            break;
                        case 2:
                            imgJoinGift.setImageResource(R.drawable.lucky_diamond);
                            break;
                    }
                    // The join cost is shown as a bare number; the icon set above gives its
                    // currency.
                    txtJoinGift.setText(String.valueOf(tournamentTitle.getJoin_count()));

                    //Set Remaining Play
                    Call<Result> remainGameCallRequest = Globals.apiInterface.getRemainJoinTournament(tournamentTitle.getTournament_title_id(),
                            "game_4000");
                    // Asks the server for the remaining joins of this title and puts the reply
                    // message into txtRemain. The dialog is shown before the reply comes back, so
                    // the text fills in later.
                    remainGameCallRequest.enqueue(new retrofit2.Callback<Result>() {
                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            // Only a non-error body hides prgLoading. After an error body, an
                            // empty body or a network failure, a toast appears and the spinner
                            // keeps running.
                            if (response.body() != null) {
                                if (!response.body().isError()) {
                                    txtRemain.setText(response.body().getMessage());
                                    prgLoading.setVisibility(View.GONE);
                                } else
                                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            } else
                                FancyToast.makeText(context, "اطلاعات بازی یافت نشد!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                    });

                    //Set Single/Total Game Count
                    if (tournamentTitle.is_cash == 0) {
                        /* Single & Total Game Count */
                        Call<Result> gameCountCall = Globals.apiInterface.getTournamentUserGameCount(Globals.user.user_id,
                                tournamentTitle.getTournament_title_id(),
                                "game_4000");
                        // For non-cash titles the count reply on success is "total-single". For
                        // example "10-3" puts 3 under this game type and 10 under all games.
                        gameCountCall.enqueue(new retrofit2.Callback<Result>() {
                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                if (response.body() != null) {
                                    Log.d("game_4000", response.body().getMessage());
                                    if (!response.body().isError()) {
                                        // Part 1 is this title's count and part 0 the overall
                                        // count. Both spinners are hidden together once the two
                                        // texts are set.
                                        txtSingleCount.setText("این نوع بازی : \n" + response.body().getMessage().split("-")[1]);
                                        txtTotalCount.setText("مجموع بازی ها : \n" + response.body().getMessage().split("-")[0]);
                                        txtSingleCount.setVisibility(View.VISIBLE);
                                        txtTotalCount.setVisibility(View.VISIBLE);
                                        prgLoadingSingle.setVisibility(View.GONE);
                                        prgLoadingTotal.setVisibility(View.GONE);
                                    } else {
                                        // An error reply has the form "error-kind-single-total".
                                        // For example "error-total-3-10" shows 3 and 10 and greys
                                        // both texts. With kind "single" only the single count is
                                        // greyed, marking which limit is reached.
                                        String[] ss = response.body().getMessage().split("-");
                                        Log.d("game_4000", response.body().getMessage());
                                        if (ss[0].equals("error")) {
                                            txtSingleCount.setText("این نوع بازی : \n" + ss[2]);
                                            txtTotalCount.setText("مجموع بازی ها : \n" + ss[3]);
                                            txtSingleCount.setVisibility(View.VISIBLE);
                                            txtTotalCount.setVisibility(View.VISIBLE);
                                            prgLoadingSingle.setVisibility(View.GONE);
                                            prgLoadingTotal.setVisibility(View.GONE);
                                            if (ss[1].equals("single")) {
                                                txtSingleCount.setTextColor(context.getResources().getColor(R.color.grey_400));
                                            } else if (ss[1].equals("total")) {
                                                txtSingleCount.setTextColor(context.getResources().getColor(R.color.grey_400));
                                                txtTotalCount.setTextColor(context.getResources().getColor(R.color.grey_400));
                                            }
                                        } else
                                            FancyToast.makeText(context,response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    }
                                } else
                                    FancyToast.makeText(context, "اطلاعات بازی یافت نشد!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            }
                        });
                    } else {
                        /* ----- Cash Type ----- */
                        //Set update single
                        prgLoadingSingle.setVisibility(View.GONE);
                        //Set update total
                        Call<Result> gameCountCall = Globals.apiInterface.getTournamentCashUserGameCount(Globals.user.user_id,
                                tournamentTitle.getTournament_title_id(),
                                "game_4000");
                        // Cash titles track only an overall count, so prgLoadingSingle is hidden
                        // before this request and txtSingleCount keeps its layout state. On
                        // success the whole message becomes the total text.
                        gameCountCall.enqueue(new retrofit2.Callback<Result>() {
                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                if (response.body() != null) {
                                    if (!response.body().isError()) {
                                        //Show Total
                                        txtTotalCount.setText(response.body().getMessage());
                                        txtTotalCount.setVisibility(View.VISIBLE);
                                        prgLoadingTotal.setVisibility(View.GONE);
                                    } else {
                                        // An error reply has the form
                                        // "error-kind-total-price-count". Parts 3 and 4 are parsed
                                        // as integers and passed to showPurchaseCash as the price
                                        // and the number of extra games, while the details dialog
                                        // stays open beneath it.
                                        String[] ss = response.body().getMessage().split("-");
                                        if (ss[0].equals("error")) {
                                            //Show Alert
                                            txtTotalCount.setText(ss[2]);
                                            txtTotalCount.setVisibility(View.VISIBLE);
                                            prgLoadingTotal.setVisibility(View.GONE);
                                            showPurchaseCash(context, Integer.parseInt(ss[3]), Integer.parseInt(ss[4]), dialog);
                                        } else
                                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    }
                                } else
                                    FancyToast.makeText(context, "اطلاعات بازی یافت نشد!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            }
                        });
                    }

                    // Joining is a separate request that is sent only when the user confirms.
                    rplJoin.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) throws IOException {
                            // The modal progress dialog cannot be cancelled, so the user cannot
                            // act again until the join reply or the final failure dismisses it.
                            ProgressDialog progressWaiting = new ProgressDialog(context);
                            progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال پیوستن به بازی حذفی"));
                            progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                            progressWaiting.setCancelable(false);
                            progressWaiting.show();

                            // Sends the user id, the title id and the address from
                            // getPublicIPAddress. That last value is read on the click path, so it
                            // is fetched before the request is queued.
                            Call<Result> callRequest = Globals.apiInterface.setJoinTournament(Globals.user.getUser_id(),
                                    tournamentTitle.getTournament_title_id(),
                                    globalFunc.getPublicIPAddress(),
                                    "game_4000");
                            callRequest.enqueue(new retrofit2.Callback<Result>() {
                                // The retry counter lives on this callback object. Because retry
                                // re-enqueues the same object, the count carries over between
                                // attempts.
                                private static final int TOTAL_RETRIES = 3;
                                private int retryCount = 0;

                                @Override
                                public void onResponse(Call<Result> call, Response<Result> response) {
                                    // An empty body ends the flow at once, without retrying, and
                                    // dismisses the progress dialog first so the screen is not
                                    // left blocked.
                                    if (response.body() == null) {
                                        progressWaiting.dismiss();
                                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                        return;
                                    }
                                    // On success the details dialog closes, the fragment's getData
                                    // is called, and the local balance is reduced by the join
                                    // cost. For example, a join_count of 20 with join type 1 takes
                                    // 20 coins off Globals.user.coin. Other join types change no
                                    // balance.
                                    if (!response.body().isError()) {
                                        dialog.dismiss();
                                        fragment.getData();
                                        switch (tournamentTitle.getJoin_type()) {
                                            case 1:
                                                Globals.user.coin = Globals.user.coin - tournamentTitle.getJoin_count();
                                                break;
                                            case 2:
                                                Globals.user.diamond = Globals.user.diamond - tournamentTitle.getJoin_count();
                                                break;
                                        }
                                    } else {
                                        // Error messages are dash-separated. "error-single" and
                                        // "error-total" show the same alerts as the card tap,
                                        // "error-cash-price-count" opens the purchase dialog,
                                        // "alert-text" shows the text as an alert, and anything
                                        // else is shown raw as a toast. An "error" message with
                                        // another kind shows nothing.
                                        String[] ss = response.body().getMessage().split("-");
                                        if (ss[0].equals("error")) {
                                            if (ss[1].equals("single"))
                                                globalFunc.showAlert(context, "خطا!", "تعداد بازی های '" + tournamentTitle.getTitle() + "' برای شما در امروز به پایان رسیده است\n" +
                                                        "توجه: میتونید بازی هایی از نوع دیگر را انجام دهید.");
                                            else if (ss[1].equals("total"))
                                                globalFunc.showAlertWithStore(context, "خطا!", "تعداد کل بازی های حذفی شما در امروز به پایان رسیده است\n" +
                                                        "میتونید از فروشگاه این تعداد رو زیاد کنید.");
                                            else if (ss[1].equals("cash"))
                                                showPurchaseCash(context, Integer.parseInt(ss[2]), Integer.parseInt(ss[3]), dialog);
                                        } else if (ss[0].equals("alert"))
                                            globalFunc.showAlert(context, "خطا!", ss[1]);
                                        else
                                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    }
                                    // Runs after both the success and the error branch, so the
                                    // waiting dialog always closes once a body has arrived.
                                    progressWaiting.dismiss();
                                }

                                @Override
                                public void onFailure(Call<Result> call, Throwable t) {
                                    // The post-increment compares the old count. Failures seen at
                                    // counts 0, 1 and 2 retry and the failure at 3 gives up, so
                                    // there are at most four attempts in all before the warning
                                    // toast.
                                    if (retryCount++ < TOTAL_RETRIES)
                                        retry();
                                    else {
                                        progressWaiting.dismiss();
                                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    }
                                }

                                // A Retrofit Call can be executed only once, so each retry
                                // enqueues a clone of the original request with this same
                                // callback.
                                private void retry() {
                                    callRequest.clone().enqueue(this);
                                }
                            });
                        }
                    });

                    // Cancel only closes the details dialog. Count requests already sent still
                    // complete and may update its views or open the purchase dialog.
                    rplCancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) throws IOException {
                            dialog.dismiss();
                        }
                    });
                    // Shown after every listener and request is set up, so the replies fill in
                    // views that are already visible.
                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list at the moment RecyclerView asks.
        return tournamentTitles.size();
    }

    /**
     * Caches each row's child views once per inflated item, so that binding a recycled row does
     * not repeat the findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtGift;
        private TextView txtLevel;
        private ImageView imgLogo;
        private ImageView imgGift;
        private ProgressBar progress;
        private TextView txtStatus;
        private TextView txtPlayers;
        private MaterialRippleLayout rplParent;
        private CardView crdMain;

        /**
         * The ids must exist in item_tournament_title; each field is filled from the row view
         * passed in.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtGift = itemView.findViewById(R.id.txtGift);
            txtLevel = itemView.findViewById(R.id.txtLevel);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            imgGift = itemView.findViewById(R.id.imgGift);
            progress = itemView.findViewById(R.id.progress);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtPlayers = itemView.findViewById(R.id.txtPlayers);
            rplParent = itemView.findViewById(R.id.rplParent);
            crdMain = itemView.findViewById(R.id.crdMain);
        }
    }

    /**
     * Field initialisers run during construction whatever their position in the class, so this
     * instance is set before any bind or click uses it.
     */
    GlobalFunc globalFunc = GlobalFunc.getInstance();

    /**
     * Shows an offer of count extra games for cash diamonds over the details dialog. A successful
     * purchase closes both this dialog and main_dialog, so the user goes back to the list rather
     * than a stale details view.
     */
    private void showPurchaseCash(Context context, int cash, int count, Dialog main_dialog) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_tournament_cash_extra);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtGameCount = dialog.findViewById(R.id.txtGameCount);
        TextView txtGiftCount = dialog.findViewById(R.id.txtGiftCount);
        RelativeLayout lytPurchase = dialog.findViewById(R.id.lytPurchase);
        ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
        MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);

        //Set Data
        txtGiftCount.setText(String.valueOf(cash));
        // The price is shown as a bare number and the game count with a fixed suffix, for example
        // 5 followed by that label.
        txtGameCount.setText(count + " بازی بیشتر");

        //Set Purchase
        PushDownAnim.setPushDownAnimTo(lytPurchase)
                .setOnClickListener(new OnSingleClickListener() {
                    // The purchase request sends only the user id and the game key, not the
                    // tournament title.
                    @Override
                    public void onSingleClick(View view) {
                        // Call API
                        Call<Result> call = Globals.apiInterface.setTournamentCashExtra(Globals.user.user_id, "game_4000");
                        // Hiding the purchase button while the request runs keeps it from being
                        // pressed again. Every path that does not close the dialog puts the button
                        // back and hides the spinner.
                        prgLoading.setVisibility(View.VISIBLE);
                        lytPurchase.setVisibility(View.GONE);
                        call.enqueue(new retrofit2.Callback<Result>() {
                            // Same retry scheme as the join request: the counter stays on this
                            // callback object, giving up to four attempts in all.
                            private static final int TOTAL_RETRIES = 3;
                            private int retryCount = 0;
                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                // An empty body is not retried; the button comes back so the user
                                // can try again by hand.
                                if (response.body() == null) {
                                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    prgLoading.setVisibility(View.GONE);
                                    lytPurchase.setVisibility(View.VISIBLE);
                                    return;
                                }
                                if (!response.body().isError()) {
                                    // On success the message holds the diamond amount charged,
                                    // which is parsed and subtracted from the local balance. For
                                    // example, a message of "30" takes 30 diamonds off
                                    // Globals.user.diamond.
                                    Globals.user.diamond = Globals.user.diamond - Integer.parseInt(response.body().getMessage());
                                    FancyToast.makeText(context, "افزایش بازی برای شما فعال شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                    dialog.dismiss();
                                    main_dialog.dismiss();
                                } else {
                                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    prgLoading.setVisibility(View.GONE);
                                    lytPurchase.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                // Retries on network failure only. After the third retry fails, an
                                // error toast appears and the purchase button is restored.
                                if (retryCount++ < TOTAL_RETRIES)
                                    retry();
                                else {
                                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    prgLoading.setVisibility(View.GONE);
                                    lytPurchase.setVisibility(View.VISIBLE);
                                }
                            }

                            // Enqueues a clone because the original Call has already been
                            // executed, reusing this callback so retryCount keeps counting.
                            void retry() {
                                call.clone().enqueue(this);
                            }
                        });
                    }
                })
                .setScale(0, 0.89f);

        // Closing dismisses only the purchase dialog and leaves the details dialog beneath it
        // open.
        rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });

        // Shown on top of whichever dialog triggered it; the details dialog stays open until a
        // purchase succeeds or the user closes it.
        dialog.show();
    }

}
