/*
 * Binds each MyTournament in a list to a card row that shows its title, game number, level range,
 * a Picasso-loaded logo and a status label with a matching card color, and turns taps on the row
 * into server calls through Globals.apiInterface. A tap on the card depends on the status: for 1,
 * 2 or 3 it fetches the tournament table and navigates to the table fragment with the row's data
 * in a Bundle, and for 0 it asks for the players' status, then either marks the row ready or
 * offers to cancel the join, refunding coins or diamonds to Globals.user and removing the row. The
 * close button, made visible for statuses 2 and 3, deletes the game on the server, then clears the
 * shared list and calls TournamentGetData.getData so the host can load it again. Most requests
 * retry up to three times on failure with a cloned Call, and a non-cancelable progress dialog
 * stays up until a callback dismisses it.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.MyTournament;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps no copy of the list: the caller's list is stored and then changed in place by status
 * updates, removals and clears, so the caller sees every change.
 */
public class MyTournamentAdapter extends RecyclerView.Adapter<MyTournamentAdapter.ViewHolder> {


    /**
     * The constructor replaces this with its argument, so the empty ArrayList lasts only until
     * then.
     */
    private List<MyTournament> myTournaments = new ArrayList<>();
    private NavController navController;
    /**
     * Host callback, called only after a successful delete so the host can refill the list it
     * shares with this adapter.
     */
    TournamentGetData tournamentGetData;

    /**
     * Implemented by the host to load the tournament list again.
     */
    public interface TournamentGetData {
        void getData();

    }

    /**
     * Singleton helper, used here for typeface-styled dialog text and for simple alerts through
     * showAlert.
     */
    GlobalFunc globalFunc = GlobalFunc.getInstance();

    /**
     * Shared by both branches of the card tap: each tap assigns a new dialog here, and the
     * response callbacks dismiss whatever dialog the field holds when they run.
     */
    ProgressDialog progressWaiting;


    /**
     * Returns the same list object the adapter binds, not a copy.
     */
    public List<MyTournament> getMyTournaments() {
        return myTournaments;
    }

    /**
     * navController must be able to run the action from the tournament list to the table fragment,
     * because a tap on a status 1 to 3 row navigates with it.
     */
    public MyTournamentAdapter(List<MyTournament> myTournaments, TournamentGetData tournamentGetData, NavController navController) {
        this.myTournaments = myTournaments;
        this.tournamentGetData = tournamentGetData;
        this.navController = navController;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_tournament, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final Context context = holder.itemView.getContext();
        // Every listener below captures this position, so it stays the index the row had at bind
        // time until the row is bound again.
        final MyTournament myTournament = myTournaments.get(position);

        holder.txtTitle.setText(myTournament.getTournament_title_name());
        holder.txtTable.setText("بازی شماره " + myTournament.getGame_id());
        holder.txtLevel.setText("سطح " + myTournament.getFrom_level() + " تا " + myTournament.getTo_level());


        // resize(300, 0) scales the logo to 300 pixels wide and keeps its aspect ratio; both
        // callbacks hide the spinner, and on error the failed_image drawable takes the logo's
        // place.
        Picasso.get().load(myTournament.getImage()).resize(300, 0).into(holder.imgLogo, new Callback() {
            @Override
            public void onSuccess() {
                holder.progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                holder.progress.setVisibility(View.GONE);
                Picasso.get().load(R.drawable.failed_image).into(holder.imgLogo);
            }
        });

        // The status picks the label, the card color and whether the close button shows: 0 and 1
        // hide it, 2 and 3 show it. A value outside 0 to 3 sets none of these, so the row keeps
        // whatever the recycled holder showed last.
        switch (myTournament.getStatus()) {
            case 0:
                holder.txtStatus.setText("در حال تکمیل شدن");
                holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.lime_200));
                holder.crdClose.setVisibility(View.GONE);
                break;
            case 1:
                holder.txtStatus.setText("ورود");
                holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.lime_A700));
                holder.crdClose.setVisibility(View.GONE);
                break;
            case 2:
                holder.txtStatus.setText("پایان یافته");
                holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.cyan_100));
                holder.crdClose.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.txtStatus.setText("بازنده");
                holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.grey_200));
                holder.crdClose.setVisibility(View.VISIBLE);
                break;
        }

        // The status is read from myTournament at tap time, not at bind time, so the setStatus(1)
        // in the status-0 branch sends the next tap to the table request.
        holder.rplParent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {

                switch (myTournament.getStatus()) {
                    case 1:
                    case 2:
                    case 3:
                        // Not cancelable, so only the response callbacks below close it.
                        progressWaiting = new ProgressDialog(context);
                        progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال بررسی"));
                        progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                        progressWaiting.setCancelable(false);
                        progressWaiting.show();

                        // Passes the game id and the fixed "game_4000" string; every API call in
                        // this adapter sends that same string.
                        Call<Result> callTable = Globals.apiInterface.getTournamentTable(myTournament.getGame_id(), "game_4000");
                        callTable.enqueue(new retrofit2.Callback<Result>() {
                            @Override
                            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {

                                // Retrofit leaves body() null for non-2xx responses, so that case
                                // gets a generic warning and returns before body() is used.
                                if (response.body() == null) {
                                    progressWaiting.dismiss();
                                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    return;
                                }
                                // On success the message is parsed as a number, so a message of
                                // "4" becomes 4 and is stored as "steps", together with the row's
                                // ids, title, game type and player count for the table fragment.
                                if (!response.body().isError()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("players", myTournament.getPlayers());
                                    bundle.putLong("game_id", myTournament.getGame_id());
                                    bundle.putLong("tournament_title_id", myTournament.getTournament_title_id());
                                    bundle.putString("title", myTournament.getTournament_title_name());
                                    bundle.putInt("game_type", myTournament.getGame_type());
                                    bundle.putInt("steps", Integer.parseInt(response.body().getMessage()));

                                    navController.navigate(R.id.action_navTournamentListFragment_to_navTournamentTableFragment, bundle);
                                } else {
                                    FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                }
                                // Both the navigate branch and the error-toast branch reach this
                                // line; the null-body path has already dismissed the dialog and
                                // returned.
                                progressWaiting.dismiss();


                            }

                            // These are fields of the anonymous callback, so each tap gets its own
                            // counter, and the counter carries over between retries because
                            // retry() enqueues this same object.
                            private static final int TOTAL_RETRIES = 3;
                            private int retryCount = 0;

                            @Override
                            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {

                                // The post-increment compares the old count: failures seen at
                                // counts 0, 1 and 2 retry, giving at most three retries and four
                                // attempts; the fourth failure, at count 3, dismisses the dialog
                                // and shows the warning.
                                if (retryCount++ < TOTAL_RETRIES) {
                                    retry();
                                } else {

                                    progressWaiting.dismiss();
                                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();

                                }
                            }

                            private void retry() {
                                // A Retrofit Call can run only once, so the clone sends the same
                                // request again.
                                callTable.clone().enqueue(this);
                            }

                        });
                        break;
                    case 0:
                        progressWaiting = new ProgressDialog(context);
                        progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال بررسی"));
                        progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                        progressWaiting.setCancelable(false);
                        progressWaiting.show();


                        // Status 0: asks the server about this game's players before anything else
                        // happens.
                        Call<Result> call = Globals.apiInterface.getTournamentPlayersStatus(myTournament.getGame_id(), "game_4000");
                        call.enqueue(new retrofit2.Callback<Result>() {
                            @Override
                            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {

                                if (response.body() == null) {
                                    progressWaiting.dismiss();
                                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    return;
                                }
                                if (!response.body().isError()) {

                                    // The message "finish" switches the row to status 1 and
                                    // rebinds the whole list, which gives it the status-1 label
                                    // and color and hides the close button.
                                    if (response.body().getMessage().equals("finish")) {
                                        globalFunc.showAlert(context, "وضعیت کاربران", "کاربران تکمیل شدند!\nمی توانید وارد شوید.");
                                        myTournaments.get(position).setStatus(1);
                                        notifyDataSetChanged();
                                    } else {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "وضعیت کاربران"));

                                        // Any other message is shown to the user, followed by a
                                        // blank line and a question in the Vazir font, and the
                                        // whole text is styled again before it becomes the dialog
                                        // message.
                                        String message = response.body().getMessage() + "\n\n";
                                        message += globalFunc.typeface(Globals.fontVazir, "آیا می خواهید خارج شوید؟");
                                        builder.setMessage(globalFunc.typeface(Globals.fontVazir, message));
                                        builder.setCancelable(true);
                                        // Yes starts the cancel request; No only closes the
                                        // dialog.
                                        builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // The loading dialog is built and the request
                                                // enqueued before show() further down. Retrofit
                                                // delivers callbacks on the main thread, which is
                                                // still running this method, so show() happens
                                                // before any callback can dismiss the dialog.
                                                final Dialog acceptDialog = new Dialog(context);
                                                acceptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                acceptDialog.setContentView(R.layout.dialog_loading);
                                                // A transparent window background lets the
                                                // dialog_loading layout's own shape show instead of
                                                // the default dialog frame.
                                                acceptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                TextView txtTitle = acceptDialog.findViewById(R.id.txtTitle);
                                                TextView txtDesc = acceptDialog.findViewById(R.id.txtDesc);


                                                txtTitle.setText("در حال لغو درخواست");
                                                txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");


                                                // Unlike the other requests here, this one has no
                                                // retry: a failure shows a toast and closes the
                                                // loading dialog.
                                                Call<Result> callCancel = Globals.apiInterface.cancelJoinTournament(Globals.user.user_id, myTournament.getTournament_title_id(), "game_4000");
                                                callCancel.enqueue(new retrofit2.Callback<Result>() {
                                                    @Override
                                                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {


                                                        if (response.body() != null) {
                                                            if (!response.body().isError()) {
                                                                // refund comes back as "<type>-<amount>": 1 = coin, 2 = diamond
                                                                String mes = response.body().getMessage();
                                                                // For a message of "2-150", split gives "2" and
                                                                // "150", so 150 is added to Globals.user.diamond; a
                                                                // type other than 1 or 2 changes no balance, but the
                                                                // row is still removed.
                                                                int wageType = Integer.parseInt(mes.split("-")[0]);
                                                                int wage = Integer.parseInt(mes.split("-")[1]);

                                                                switch (wageType) {
                                                                    case 1:
                                                                        Globals.user.coin += wage;
                                                                        break;
                                                                    case 2:
                                                                        Globals.user.diamond += wage;
                                                                        break;
                                                                }

                                                                // Listeners capture position at bind time, so
                                                                // notifyItemRangeChanged makes the rows after the
                                                                // removed one bind again and pick up their shifted
                                                                // indexes.
                                                                myTournaments.remove(position);
                                                                notifyItemRemoved(position);
                                                                notifyItemRangeChanged(position, myTournaments.size());
                                                            } else {
                                                                FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                            }

                                                            acceptDialog.dismiss();
                                                        } else {
                                                            // A null body gets its own error text here, not the
                                                            // generic warning the other requests use.
                                                            FancyToast.makeText(context, "اطلاعات بازی یافت نشد!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                            acceptDialog.dismiss();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                                                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                        acceptDialog.dismiss();
                                                    }
                                                });

                                                // Not cancelable, so only the response or failure
                                                // callback closes it.
                                                acceptDialog.setCancelable(false);
                                                acceptDialog.show();
                                            }
                                        });

                                        builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });

                                        AlertDialog dialog = builder.create();
                                        // The buttons are styled in onShow because AlertDialog
                                        // creates them only when it is shown, and getButton
                                        // returns null before that.
                                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                            @Override
                                            public void onShow(DialogInterface dialogInterface) {

                                                final AlertDialog dialog = (AlertDialog) dialogInterface;
                                                Button btnYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                                Button btnNo = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                                                btnYes.setTypeface(Globals.fontVazir);
                                                btnNo.setTypeface(Globals.fontVazir);

                                            }
                                        });


                                        dialog.show();


                                    }

                                } else {
                                    FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                }
                                // Dismisses the progress dialog on every path after the null
                                // check, while the question dialog, if one was opened, stays up.
                                progressWaiting.dismiss();
                            }

                            // Same retry rule as the table request: three retries and four
                            // attempts in all, with a separate counter for each tap.
                            private static final int TOTAL_RETRIES = 3;
                            private int retryCount = 0;

                            @Override
                            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {

                                if (retryCount++ < TOTAL_RETRIES) {
                                    retry();
                                } else {

                                    progressWaiting.dismiss();
                                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();

                                }
                            }

                            private void retry() {
                                // clone() is needed because the original Call has already run;
                                // call here is the local request, not the onResponse parameter.
                                call.clone().enqueue(this);
                            }

                        });
                        break;
                }
            }
        });

        // The switch above shows this button for statuses 2 and 3, so only those rows send this
        // request.
        holder.rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {

                // A local dialog rather than the shared progressWaiting field, so a card tap can't
                // replace it while this request is running.
                final ProgressDialog progressWaiting_delete = new ProgressDialog(context);
                progressWaiting_delete.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف"));
                progressWaiting_delete.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                progressWaiting_delete.setCancelable(false);
                progressWaiting_delete.show();


                // Sends the game id and the current user's id with the removal request.
                Call<Result> call = Globals.apiInterface.removeTournamentGame(myTournament.getGame_id(), Globals.user.getUser_id(), "game_4000");
                call.enqueue(new retrofit2.Callback<Result>() {
                    @Override
                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {


                        if (response.body() == null) {
                            progressWaiting_delete.dismiss();
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            return;
                        }
                        if (!response.body().isError()) {


                            // On success the shared list is emptied and the host is asked through
                            // getData to load it again, instead of removing only this row.
                            myTournaments.clear();
                            tournamentGetData.getData();


                        } else {

                            FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }

                        progressWaiting_delete.dismiss();
                    }

                    // A counter for each callback, with the same three-retry rule as the card
                    // requests.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {

                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {

                            progressWaiting_delete.dismiss();
                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();

                        }
                    }

                    private void retry() {
                        call.clone().enqueue(this);
                    }

                });


            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so clears and removals made by the callbacks change the count
        // directly.
        return myTournaments.size();
    }


    /**
     * Looks up the item_my_tournament views once for each holder, so binding doesn't search for
     * them each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle, txtStatus, txtTable, txtLevel;
        private ImageView imgLogo;
        private ProgressBar progress;
        private MaterialRippleLayout rplParent, rplClose;
        private CardView crdMain, crdClose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtTable = itemView.findViewById(R.id.txtTable);
            imgLogo = itemView.findViewById(R.id.imgLogo);
            progress = itemView.findViewById(R.id.progress);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtLevel = itemView.findViewById(R.id.txtLevel);
            rplParent = itemView.findViewById(R.id.rplParent);
            rplClose = itemView.findViewById(R.id.rplClose);
            crdMain = itemView.findViewById(R.id.crdMain);
            crdClose = itemView.findViewById(R.id.crdClose);
        }
    }
}
