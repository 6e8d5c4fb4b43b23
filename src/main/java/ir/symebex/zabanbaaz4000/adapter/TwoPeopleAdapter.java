/*
 * Shows a list of two-player game entries as cards in a RecyclerView and turns taps on those cards
 * into server calls through Globals.apiInterface. The host supplies the list, a NavController and
 * a TwoPlayerListGame callback. The context is taken from the parent in onCreateViewHolder and
 * then used by each binding, dialog and toast. onBindViewHolder colors each card by its status
 * type and the user's seat, then attaches two listeners: the card opens the game board or handles
 * a pending request, and the close button removes the game. A board load or an accepted request
 * leads to the game board fragment, while cancel, reject and remove change the list in place.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TwoPeopleList;
import ir.symebex.zabanbaaz4000.retrofit.model.GameBoardModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView adapter for the two-player list; all network work starts from the listeners set in
 * onBindViewHolder, and the callbacks of that work update this adapter's list and views.
 */
public class TwoPeopleAdapter extends RecyclerView.Adapter<TwoPeopleAdapter.ViewHolder> {

    /**
     * After the constructor this holds the caller's own list, not a copy, so cancel, reject and
     * remove also change the list the host passed in.
     */
    private List<TwoPeopleList> twoPeopleLists = new ArrayList<>();
    /**
     * Checked before any card tap is handled, and taps do nothing while it is true; it starts
     * false.
     */
    private boolean longMode = false;
    /**
     * Set from the parent in onCreateViewHolder and read by the binding code and every dialog and
     * callback, so binding depends on a holder having been created first, which RecyclerView
     * ensures.
     */
    private Context context;
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Used to move to the game board fragment after a board load or an accepted request.
     */
    private NavController navController;
    /**
     * Host callback whose getData is called after a game is removed, so the host refills the list
     * the adapter has just cleared.
     */
    TwoPlayerListGame twoPlayerListGame;

    /**
     * Lets the adapter ask its host to reload the list; this file calls it only after a successful
     * remove.
     */
    public interface TwoPlayerListGame {
        void getData();
    }

    /**
     * Takes the list, the navigation controller and the reload callback, and switches on stable
     * ids; getItemId below uses the position as the id.
     */
    public TwoPeopleAdapter(List<TwoPeopleList> twoPeopleLists, NavController navController, TwoPlayerListGame twoPlayerListGame) {
        this.twoPeopleLists = twoPeopleLists;
        this.navController = navController;
        this.twoPlayerListGame = twoPlayerListGame;
        setHasStableIds(true);
    }

    /**
     * Looks up the views of item_two_people once per holder; crdClose and rplClose make up the
     * remove button, which is hidden for games in progress.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName, txtStatus1, txtStatus2, txtLevel, txtTime, txtTurn;
        private ImageView imgAvatar;
        private MaterialRippleLayout rplParent, rplClose;
        private CardView crdMain, crdClose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtStatus1 = itemView.findViewById(R.id.txtStatus1);
            txtStatus2 = itemView.findViewById(R.id.txtStatus2);
            txtLevel = itemView.findViewById(R.id.txtLevel);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtTurn = itemView.findViewById(R.id.txtTurn);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            rplParent = itemView.findViewById(R.id.rplParent);
            rplClose = itemView.findViewById(R.id.rplClose);
            crdMain = itemView.findViewById(R.id.crdMain);
            crdClose = itemView.findViewById(R.id.crdClose);
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten with the parent's context each time a holder is created; the binding code
        // and its callbacks read this field.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_two_people, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Captured as final so the listeners and network callbacks below still refer to this entry
        // after the row scrolls away.
        final TwoPeopleList twoPeopleList = twoPeopleLists.get(position);

        // Opponent's full name, with the first and family names joined by a space.
        holder.txtName.setText(twoPeopleList.getUser().getName() + " " + twoPeopleList.getUser().getFamily());
        // GlobalFunc works out the level from the opponent's points; adding the empty string turns
        // the number into a String, so setText does not treat it as a resource id.
        holder.txtLevel.setText(globalFunc.getUserLevel(twoPeopleList.getUser().getPoints()).getCurrentLevel() + "");


        // Only a non-empty image URL is loaded; an empty string means there is no picture.
        if (!twoPeopleList.getUser().getProfile_image().equals("")) {
            String url = twoPeopleList.getUser().getProfile_image();

            // Loads the avatar scaled to fit 300 by 300 pixels, and shows the default drawable
            // while loading and on error.
            Picasso.get()
                    .load(url)
                    .resize(300, 300)
                    .centerInside()
                    .error(R.drawable.loading_user_image)
                    .placeholder(R.drawable.loading_user_image)
                    .into(holder.imgAvatar);
        } else {
            // Cancels any load still pending for this reused ImageView, so an earlier row's
            // picture cannot land on a row with no image.
            Picasso.get().cancelRequest(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.loading_user_image);
        }
        holder.txtTime.setText(twoPeopleList.getTime());

        // User position tells which seat the current user holds. For 1, user1_point is the user's
        // own score, and any other value is treated as seat 2. For example, position 2 with
        // user1_point 40 and user2_point 55 shows 55 for the user and 40 for the opponent.
        if (twoPeopleList.getUser_position() == 1) {
            holder.txtStatus1.setText("شما " + twoPeopleList.getUser1_point());
            holder.txtStatus2.setText(twoPeopleList.getUser2_point() + " حریف");
        } else {
            holder.txtStatus1.setText("شما " + twoPeopleList.getUser2_point());
            holder.txtStatus2.setText(twoPeopleList.getUser1_point() + " حریف");
        }

        // Status type 0 is a game in progress: the remove button is hidden and the card color
        // depends only on whose turn it is.
        if (twoPeopleList.getStatus_type() == 0) {
            holder.crdClose.setVisibility(View.GONE);
            // Turn holds the user id of the player due to move, so a match with the logged-in
            // user's id means it is this user's turn.
            if (twoPeopleList.getTurn() == Globals.user.user_id) {
                holder.txtTurn.setText("نوبت شما");
                holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.green_100));
            } else {
                holder.txtTurn.setText("در انتظار بازی حریف");
                holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.grey_200));
            }
        } else {
            // For any other status the server's status text is shown as it is; types not listed in
            // the switch set only this text and leave the card color and remove button untouched.
            holder.txtTurn.setText(twoPeopleList.getStatus());

            // Types 1, 4 and 6 and types 2, 3 and 7 color the card by seat in opposite ways: seat
            // 1 gets red for the first group and light green for the second, and seat 2 the
            // reverse. Type 5 is grey for both seats. Type 8, a pending game request, gets a lime
            // shade by seat and is the only listed type that does not set the remove button's
            // visibility.
            switch (twoPeopleList.getStatus_type()) {
                case 1:
                case 4:
                case 6:

                    if (twoPeopleList.getUser_position() == 1) {
                        holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.red_100));
                    } else {
                        holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.light_green_500));
                    }

                    holder.crdClose.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3:
                case 7:

                    if (twoPeopleList.getUser_position() == 1) {
                        holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.light_green_500));
                    } else {
                        holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.red_100));
                    }

                    holder.crdClose.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.grey_1));
                    holder.crdClose.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    if (twoPeopleList.getUser_position() == 1) {
                        holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.lime_A700));
                    } else {
                        holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.lime_200));
                    }
                    break;
            }
        }


        // Card tap: a status other than 8 opens the game board, and status 8, a pending request,
        // is handled according to the user's seat.
        holder.rplParent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws IOException {
                if (!longMode) {
                    if (twoPeopleList.getStatus_type() != 8) {
                        // An untitled loading dialog is built first and shown only after the
                        // request is queued; it cannot be cancelled, so it stays until a callback
                        // dismisses it.
                        final Dialog dialog = new Dialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_loading);
                        // The transparent window background lets only the dialog_loading layout
                        // show.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        // Asks the server for this game's board by the user's seat and the game
                        // id, tagged with game_4000 like every call in this file.
                        Call<GameBoardModel> call = Globals.apiInterface.getGameBoardData(twoPeopleList.getUser_position(), twoPeopleList.getTwo_people_list_id(), "game_4000");
                        call.enqueue(new Callback<GameBoardModel>() {
                            // Both fields live in this one callback object, which is passed again
                            // on each retry, so the count carries over between attempts.
                            private int retryCount = 0;
                            private static final int TOTAL_RETRIES = 3;

                            @Override
                            public void onResponse(Call<GameBoardModel> call, Response<GameBoardModel> response) {

                                // A null body, which Retrofit also gives for an HTTP error status,
                                // shows a not-found toast; a body with its error flag set shows
                                // the server's message instead.
                                if (response.body() != null) {
                                    if (!response.body().isError()) {

                                        // The bundle carries the opponent's identity, admin tag,
                                        // avatar and stats, plus this game's id, status and seat
                                        // and the board list from the response, all for the game
                                        // board fragment.
                                        Bundle bundle = new Bundle();
                                        // user is the opponent's id, taken from the entry's user
                                        // and not from the logged-in user.
                                        bundle.putLong("user", twoPeopleList.getUser().getUser_id());
                                        bundle.putLong("admin_type", twoPeopleList.getUser().getAdmin().getAdmin_type_id());
                                        bundle.putInt("status", twoPeopleList.getStatus_type());
                                        bundle.putInt("user_position", twoPeopleList.getUser_position());
                                        bundle.putLong("two_people_list_id", twoPeopleList.getTwo_people_list_id());
                                        bundle.putString("name", twoPeopleList.getUser().getName() + " " + twoPeopleList.getUser().getFamily());
                                        bundle.putString("admin_text", twoPeopleList.getUser().getAdmin().getTitle());
                                        bundle.putString("tag_bg_color", twoPeopleList.getUser().getAdmin().getTag_bg_color());
                                        bundle.putString("tag_text_color", twoPeopleList.getUser().getAdmin().getTag_text_color());
                                        bundle.putString("avatar", twoPeopleList.getUser().getProfile_image());
                                        bundle.putInt("user_type", twoPeopleList.getUser().getUser_type());
                                        bundle.putInt("table_number", twoPeopleList.getUser().getTable_number());
                                        bundle.putInt("points", twoPeopleList.getUser().getPoints());
                                        bundle.putParcelableArrayList("board", response.body().getGameBoards());

                                        navController.navigate(R.id.action_navTwoPlayerListFragment_to_navGameBoardFragment, bundle);
                                    } else {
                                        FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    }

                                } else {
                                    FancyToast.makeText(context, "اطلاعات بازی یافت نشد!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                }
                                // Dismissed on every onResponse path, whether or not the board was
                                // loaded.
                                dialog.dismiss();

                            }

                            @Override
                            public void onFailure(Call<GameBoardModel> call, Throwable t) {
                                // The post-increment compares the old count: failures at counts 0,
                                // 1 and 2 retry, and the fourth failure, at count 3, shows the
                                // warning and closes the dialog, so up to four attempts are made
                                // in all.
                                if (retryCount++ < TOTAL_RETRIES) {
                                    retry();
                                } else {
                                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    dialog.dismiss();
                                }
                            }

                            private void retry() {
                                // A Retrofit Call can run only once, so a clone of the original
                                // call is queued with this same callback.
                                call.clone().enqueue(this);
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();

                    } else if (twoPeopleList.getStatus_type() == 8) {

                        // Status 8: seat 2 is waiting for the opponent to accept and is offered a
                        // cancel, while seat 1 received the request and may accept or reject it
                        // once the conditions below are met.
                        final GlobalFunc globalFunc = GlobalFunc.getInstance();
                        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                        if (twoPeopleList.getUser_position() == 2) {
                            mBuilder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در انتظار"));
                            mBuilder.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در انتظار پذیرش درخواست بازی توسط " + twoPeopleList.getUser().getName() + " " + twoPeopleList.getUser().getFamily()) + "\n\n" + globalFunc.typeface(Globals.fontVazir, "آیا می خواهید درخواست بازی را لغو کنید؟"));
                            // Pressing back or tapping outside closes the prompt without sending
                            // anything.
                            mBuilder.setCancelable(true);
                            mBuilder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Confirming shows a non-cancellable loading dialog whose
                                    // title and description are changed to say the request is
                                    // being cancelled.
                                    final Dialog acceptDialog = new Dialog(context);
                                    acceptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    acceptDialog.setContentView(R.layout.dialog_loading);
                                    acceptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                    TextView txtTitle, txtDesc;
                                    txtTitle = acceptDialog.findViewById(R.id.txtTitle);
                                    txtDesc = acceptDialog.findViewById(R.id.txtDesc);

                                    txtTitle.setText("در حال لغو درخواست");
                                    txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");

                                    // Cancels with the current user's id, the opponent's id and
                                    // the game id.
                                    Globals.apiInterface.cancelRequestTwoPlayer(Globals.user.user_id, twoPeopleList.getUser().getUser_id(), twoPeopleList.getTwo_people_list_id(), "game_4000").enqueue(new Callback<Result>() {
                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            if (response.body() != null) {
                                                if (!response.body().isError()) {
                                                    // On success the row is removed at the position
                                                    // captured when it was bound, and the rows after it
                                                    // are rebound so their listeners pick up their new
                                                    // positions.
                                                    twoPeopleLists.remove(position);
                                                    notifyItemRemoved(position);
                                                    notifyItemRangeChanged(position, twoPeopleLists.size());
                                                } else {
                                                    FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                }
                                                acceptDialog.dismiss();
                                            } else {
                                                FancyToast.makeText(context, "اطلاعات بازی یافت نشد!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                acceptDialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            acceptDialog.dismiss();
                                        }
                                    });

                                    acceptDialog.setCancelable(false);
                                    acceptDialog.show();
                                }
                            });
                            // Declining here only closes the prompt; no request is sent.
                            mBuilder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            });

                            AlertDialog alertDialog = mBuilder.create();
                            // Button fonts are set once the dialog is shown, because the
                            // AlertDialog's buttons exist only from then on.
                            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialog) {
                                    AlertDialog alert = (AlertDialog) dialog;
                                    Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    buttonPositive.setTypeface(Globals.fontVazir);
                                    buttonNegative.setTypeface(Globals.fontVazir);
                                }
                            });
                            alertDialog.show();
                        } else {
                            // Accepting needs the user's level, worked out from their points, to
                            // be at least the two_player_level_user setting (0 when unset), and a
                            // registered mobile number. For example, with the setting at 3, a
                            // level 2 user gets the conditions alert instead.
                            if (globalFunc.getUserLevel(Globals.user.getPoints()).getCurrentLevel()>= Globals.settingsPreference.getInt("two_player_level_user", 0) && Globals.user.isMobile()) {

                                mBuilder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "پذیرش درخواست"));
                                mBuilder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا می خواهید درخواست بازی " + twoPeopleList.getUser().getName() + " " + twoPeopleList.getUser().getFamily() + " را بپذیرید؟"));
                                mBuilder.setCancelable(true);
                                // Confirming shows the loading dialog relabelled for accepting,
                                // then sends the accept request.
                                mBuilder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        final Dialog acceptDialog = new Dialog(context);
                                        acceptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        acceptDialog.setContentView(R.layout.dialog_loading);
                                        acceptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                        TextView txtTitle, txtDesc;
                                        txtTitle = acceptDialog.findViewById(R.id.txtTitle);
                                        txtDesc = acceptDialog.findViewById(R.id.txtDesc);

                                        txtTitle.setText("در حال پذیرش درخواست");
                                        txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");

                                        // Sends the user id, the opponent id, the game id and the
                                        // value of GlobalFunc.getPublicIPAddress; a success
                                        // carries the board and leads to the same navigation as
                                        // opening a running game.
                                        Globals.apiInterface.acceptRequestTwoPlayer(Globals.user.user_id, twoPeopleList.getUser().getUser_id(), twoPeopleList.getTwo_people_list_id(), globalFunc.getPublicIPAddress(), "game_4000").enqueue(new Callback<GameBoardModel>() {
                                            @Override
                                            public void onResponse(Call<GameBoardModel> call, Response<GameBoardModel> response) {
                                                if (response.body() != null) {
                                                    if (!response.body().isError()) {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putLong("user", twoPeopleList.getUser().getUser_id());
                                                        bundle.putLong("admin_type", twoPeopleList.getUser().getAdmin().getAdmin_type_id());
                                                        // status still holds 8 here, the value the entry had
                                                        // before the request was accepted.
                                                        bundle.putInt("status", twoPeopleList.getStatus_type());
                                                        bundle.putInt("user_position", twoPeopleList.getUser_position());
                                                        bundle.putLong("two_people_list_id", twoPeopleList.getTwo_people_list_id());
                                                        bundle.putString("name", twoPeopleList.getUser().getName() + " " + twoPeopleList.getUser().getFamily());
                                                        bundle.putString("admin_text", twoPeopleList.getUser().getAdmin().getTitle());
                                                        bundle.putString("tag_bg_color", twoPeopleList.getUser().getAdmin().getTag_bg_color());
                                                        bundle.putString("tag_text_color", twoPeopleList.getUser().getAdmin().getTag_text_color());
                                                        bundle.putString("avatar", twoPeopleList.getUser().getProfile_image());
                                                        bundle.putInt("user_type", twoPeopleList.getUser().getUser_type());
                                                        bundle.putInt("table_number", twoPeopleList.getUser().getTable_number());
                                                        bundle.putInt("points", twoPeopleList.getUser().getPoints());
                                                        bundle.putParcelableArrayList("board", response.body().getGameBoards());

                                                        navController.navigate(R.id.action_navTwoPlayerListFragment_to_navGameBoardFragment, bundle);
                                                    } else {
                                                        // Error messages for accepting are expected as
                                                        // "key-text". The part before the first dash decides
                                                        // how the message is shown, and the part after it is
                                                        // the text. The keys "turn" and "running" get an
                                                        // alert and any other key gets a toast. A message
                                                        // without a dash is shown whole.
                                                        if (response.body().getMessage().split("-")[0].equals("turn")) {
                                                            globalFunc.showAlert(context, "اخطار", messageText(response.body().getMessage()));
                                                        } else if (response.body().getMessage().split("-")[0].equals("running")) {
                                                            globalFunc.showAlert(context, "اخطار", messageText(response.body().getMessage()));
                                                        } else {
                                                            FancyToast.makeText(context, messageText(response.body().getMessage()), Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                        }
                                                    }
                                                } else {
                                                    FancyToast.makeText(context, "اطلاعات بازی یافت نشد!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                }
                                                acceptDialog.dismiss();

                                            }

                                            @Override
                                            public void onFailure(Call<GameBoardModel> call, Throwable t) {
                                                // Logs the failure under the game key;
                                                // String.valueOf turns a null message into the text
                                                // null.
                                                Log.d("game_4000", String.valueOf(t.getMessage()));
                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                acceptDialog.dismiss();
                                            }
                                        });

                                        acceptDialog.setCancelable(false);
                                        acceptDialog.show();
                                    }
                                });
                                // This negative button does not just close the prompt: it sends a
                                // reject request, and only back or an outside tap dismisses
                                // without answering.
                                mBuilder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        final Dialog acceptDialog = new Dialog(context);
                                        acceptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        acceptDialog.setContentView(R.layout.dialog_loading);
                                        acceptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                        TextView txtTitle, txtDesc;
                                        txtTitle = acceptDialog.findViewById(R.id.txtTitle);
                                        txtDesc = acceptDialog.findViewById(R.id.txtDesc);

                                        txtTitle.setText("در حال رد درخواست");
                                        txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");

                                        // Reject sends the same three ids as cancel, but to the
                                        // reject endpoint.
                                        Globals.apiInterface.rejectRequestTwoPlayer(Globals.user.user_id, twoPeopleList.getUser().getUser_id(), twoPeopleList.getTwo_people_list_id(), "game_4000").enqueue(new Callback<Result>() {
                                            @Override
                                            public void onResponse(Call<Result> call, Response<Result> response) {
                                                if (response.body() != null) {
                                                    if (!response.body().isError()) {
                                                        // Same in-place removal as for a cancelled request.
                                                        twoPeopleLists.remove(position);
                                                        notifyItemRemoved(position);
                                                        notifyItemRangeChanged(position, twoPeopleLists.size());
                                                        acceptDialog.dismiss();
                                                    } else {
                                                        FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        acceptDialog.dismiss();
                                                    }
                                                } else {
                                                    FancyToast.makeText(context, "اطلاعات بازی یافت نشد!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    acceptDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Result> call, Throwable t) {
                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                acceptDialog.dismiss();
                                            }
                                        });

                                        acceptDialog.setCancelable(false);
                                        acceptDialog.show();
                                    }
                                });

                                AlertDialog alertDialog = mBuilder.create();

                                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        AlertDialog alert = (AlertDialog) dialog;
                                        Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                        Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                        buttonPositive.setTypeface(Globals.fontVazir);
                                        buttonNegative.setTypeface(Globals.fontVazir);
                                    }
                                });
                                alertDialog.show();
                            } else {
                                // Each condition adds its line only when it fails, so the alert
                                // lists just the unmet ones, and a met condition adds an empty
                                // string.
                                String level = globalFunc.getUserLevel(Globals.user.getPoints()).getCurrentLevel() < Globals.settingsPreference.getInt("two_player_level_user", 0) ? "☑ حداقل سطح کاربری " + Globals.settingsPreference.getInt("two_player_level_user", 0) + "\n" + "برای بالا بردن سطح کاربریت بازی مرحله ای آموزش لغت را انجام بده." : "";
                                String mobile = !Globals.user.isMobile() ? "☑ تکمیل ثبت نام\n" + "برای تکمیل ثبت نام به قسمت سکه رایگان برو و شماره خودتو ثبت کن." : "";
                                globalFunc.showAlert(context, "اخطار", "برای پذیرش درخواست باید این شرایط رو داشته باشی :\n" + mobile + "\n" + level);
                            }
                        }

                    }

                }
            }
        });

        // Remove button, which onBindViewHolder shows for status types 1 to 7.
        holder.rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws IOException {
                // A non-cancellable progress dialog covers the remove call and all of its retries.
                final ProgressDialog progressWaiting = new ProgressDialog(context);
                progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف"));
                progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                progressWaiting.setCancelable(false);
                progressWaiting.show();

                // Removes the game by its id and the user's seat.
                Call<Result> call = Globals.apiInterface.removeTwoPlayerGame(twoPeopleList.getTwo_people_list_id(), twoPeopleList.getUser_position(), "game_4000");
                call.enqueue(new Callback<Result>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(context, "اطلاعات بازی یافت نشد!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        } else if (!response.body().isError()) {
                            // On success the whole list is emptied and redrawn, and the host
                            // reloads it through getData, rather than only this row being removed.
                            twoPeopleLists.clear();
                            notifyDataSetChanged();

                            twoPlayerListGame.getData();
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }
                        progressWaiting.dismiss();
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Same retry rule as the board load: up to three retries after the first
                        // failure, then the warning.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            progressWaiting.dismiss();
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

    /**
     * Returns the text after the first dash and before any second one, or the whole message when
     * there is no dash. For example, turn-wait returns wait, a-b-c returns b, -x returns x, and an
     * empty message returns empty.
     */
    private static String messageText(String message) {
        String[] parts = message.split("-");
        return parts.length > 1 ? parts[1] : message;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so clears and removals done in callbacks
        // show up here.
        return twoPeopleLists.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, matching the stable ids set in the constructor, so an id follows
        // the slot and not the game shown in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView reuses holders only within a type,
        // so a holder is only ever reused for the same position.
        return position;
    }
}
