/*
 * Binds a list of tournament bracket entries into RecyclerView rows, where each row shows either a
 * single advancing player or a head-to-head pairing of two players with their points and times.
 * onCreateViewHolder inflates item_tournament_table and stores the parent's Context.
 * onBindViewHolder and every click listener later use that Context for colours and for launching
 * UserDetailsActivity. onBindViewHolder picks the layout from the second player's id, colours name
 * cards by user type, loads avatars through Picasso, and uses getPoint to decide which scores the
 * signed-in user in Globals may see. Stable ids and view types both equal the adapter position.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.TournamentTable;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor keeps a reference to the list it is given rather than a copy, so item count and
 * contents follow whatever the caller later does to that list.
 */
public class TournamentTableAdapter extends RecyclerView.Adapter<TournamentTableAdapter.ViewHolder> {
    /**
     * Set in onCreateViewHolder from the parent view and null until the first holder is created,
     * so binding code and click handlers depend on RecyclerView's create-then-bind order.
     */
    private Context context;
    private List<TournamentTable> tournamentTables = new ArrayList<>();
    /**
     * Used only to turn a player's points into the level number shown in the level text views.
     */
    GlobalFunc globalFunc;

    public TournamentTableAdapter(List<TournamentTable> tournamentTables, GlobalFunc globalFunc) {
        this.tournamentTables = tournamentTables;
        this.globalFunc = globalFunc;


        // Declares that getItemId is stable per item, and getItemId returns the position, so an id
        // stays tied to a row only while rows keep their positions.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public TournamentTableAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten on every holder creation, so binds and click handlers read whichever context
        // was stored last.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_tournament_table, parent, false);

        return new TournamentTableAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TournamentTableAdapter.ViewHolder holder, int position) {
        // Declared final so the anonymous click listeners created below can refer to this row's
        // entry.
        final TournamentTable tournamentTable = tournamentTables.get(position);


        // A user_id of 0 for the second player marks a row with no opponent, shown as a single
        // winner card for the first player, and any other id shows the two-player result layout.
        // Both layouts are toggled on every bind because a reused holder may still be showing the
        // other one.
        if (tournamentTable.getUser2().getUser_id() == 0) {//if its winner

            holder.lytResult.setVisibility(View.GONE);
            holder.lytWinner.setVisibility(View.VISIBLE);

            holder.txtNameWinner.setText(tournamentTable.getUser1().getName() + " " + tournamentTable.getUser1().getFamily());
            // The shown value is the current level that globalFunc computes from the player's
            // points, not the raw points.
            holder.txtLevelWinner.setText(String.valueOf(globalFunc.getUserLevel(tournamentTable.getUser1().getPoints()).getCurrentLevel()));

            // User types 0 to 3 each get their own card background, with grey_900 text on types 0
            // and 3 and grey_1 text on types 1 and 2. Any other type leaves the card and text
            // colours as they were before this bind.
            switch (tournamentTable.getUser1().getUser_type()) {
                case 0:
                    holder.crdNameWinner.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                    holder.txtNameWinner.setTextColor(context.getResources().getColor(R.color.grey_900));
                    break;
                case 1:
                    holder.crdNameWinner.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                    holder.txtNameWinner.setTextColor(context.getResources().getColor(R.color.grey_1));
                    break;
                case 2:
                    holder.crdNameWinner.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                    holder.txtNameWinner.setTextColor(context.getResources().getColor(R.color.grey_1));
                    break;
                case 3:
                    holder.crdNameWinner.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                    holder.txtNameWinner.setTextColor(context.getResources().getColor(R.color.grey_900));
                    break;
            }

            // getProfile_image() must be non-null because equals is called on it. An empty string
            // skips loading and shows the default user image.
            if (!tournamentTable.getUser1().getProfile_image().equals("")) {
                Picasso.get()
                        .load(tournamentTable.getUser1().getProfile_image())
                        .error(R.drawable.default_user_image) //this is the drawable when the image if null or any error
                        .resize(200, 200)
                        .centerInside()
                        .placeholder(R.drawable.loading_user_image)//this is the drawable that will be displayed until the image is ready
                        .into(holder.imgAvatarWinner);
            } else {
                // Cancelling first stops an earlier Picasso load still pending for this view from
                // later replacing the default image.
                Picasso.get().cancelRequest(holder.imgAvatarWinner);
                holder.imgAvatarWinner.setImageResource(R.drawable.default_user_image);
            }

            // Tapping the winner's avatar or name opens UserDetailsActivity with the winner's id,
            // full name, avatar, banner and user type as extras. The listeners are set again on
            // each bind so they always refer to the entry currently bound.
            holder.imgAvatarWinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("user_id", tournamentTable.getUser1().getUser_id());
                    intent.putExtra("name", tournamentTable.getUser1().getName() + " " + tournamentTable.getUser1().getFamily());
                    intent.putExtra("avatar", tournamentTable.getUser1().getProfile_image());
                    intent.putExtra("banner", tournamentTable.getUser1().getBanner_image());
                    intent.putExtra("user_type", tournamentTable.getUser1().getUser_type());
                    context.startActivity(intent);
                }
            });
            holder.txtNameWinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("user_id", tournamentTable.getUser1().getUser_id());
                    intent.putExtra("name", tournamentTable.getUser1().getName() + " " + tournamentTable.getUser1().getFamily());
                    intent.putExtra("avatar", tournamentTable.getUser1().getProfile_image());
                    intent.putExtra("banner", tournamentTable.getUser1().getBanner_image());
                    intent.putExtra("user_type", tournamentTable.getUser1().getUser_type());
                    context.startActivity(intent);
                }
            });


        } else {
            // In the pairing branch the winner card is hidden, and both players' names, levels,
            // coloured cards and avatars are filled as for the winner card, except that avatars
            // load at 100x100 instead of 200x200.
            holder.lytWinner.setVisibility(View.GONE);
            holder.lytResult.setVisibility(View.VISIBLE);

            holder.txtName1.setText(tournamentTable.getUser1().getName() + " " + tournamentTable.getUser1().getFamily());
            holder.txtLevel1.setText(String.valueOf(globalFunc.getUserLevel(tournamentTable.getUser1().getPoints()).getCurrentLevel()));

            switch (tournamentTable.getUser1().getUser_type()) {
                case 0:
                    holder.crdName1.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                    holder.txtName1.setTextColor(context.getResources().getColor(R.color.grey_900));
                    break;
                case 1:
                    holder.crdName1.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                    holder.txtName1.setTextColor(context.getResources().getColor(R.color.grey_1));
                    break;
                case 2:
                    holder.crdName1.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                    holder.txtName1.setTextColor(context.getResources().getColor(R.color.grey_1));
                    break;
                case 3:
                    holder.crdName1.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                    holder.txtName1.setTextColor(context.getResources().getColor(R.color.grey_900));
                    break;
            }

            if (!tournamentTable.getUser1().getProfile_image().equals("")) {
                Picasso.get()
                        .load(tournamentTable.getUser1().getProfile_image())
                        .error(R.drawable.default_user_image) //this is the drawable when the image if null or any error
                        .resize(100, 100)
                        .centerInside()
                        .placeholder(R.drawable.loading_user_image)//this is the drawable that will be displayed until the image is ready
                        .into(holder.imgAvatar1);
            } else {
                Picasso.get().cancelRequest(holder.imgAvatar1);
                holder.imgAvatar1.setImageResource(R.drawable.default_user_image);
            }


            // The second player gets the same treatment as the first, driven by getUser2().
            holder.txtName2.setText(tournamentTable.getUser2().getName() + " " + tournamentTable.getUser2().getFamily());
            holder.txtLevel2.setText(String.valueOf(globalFunc.getUserLevel(tournamentTable.getUser2().getPoints()).getCurrentLevel()));
            switch (tournamentTable.getUser2().getUser_type()) {
                case 0:
                    holder.crdName2.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                    holder.txtName2.setTextColor(context.getResources().getColor(R.color.grey_900));
                    break;
                case 1:
                    holder.crdName2.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                    holder.txtName2.setTextColor(context.getResources().getColor(R.color.grey_1));
                    break;
                case 2:
                    holder.crdName2.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                    holder.txtName2.setTextColor(context.getResources().getColor(R.color.grey_1));
                    break;
                case 3:
                    holder.crdName2.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                    holder.txtName2.setTextColor(context.getResources().getColor(R.color.grey_900));
                    break;
            }

            if (!tournamentTable.getUser2().getProfile_image().equals("")) {
                Picasso.get()
                        .load(tournamentTable.getUser2().getProfile_image())
                        .error(R.drawable.default_user_image) //this is the drawable when the image if null or any error
                        .resize(100, 100)
                        .centerInside()
                        .placeholder(R.drawable.loading_user_image)//this is the drawable that will be displayed until the image is ready
                        .into(holder.imgAvatar2);
            } else {
                Picasso.get().cancelRequest(holder.imgAvatar2);
                holder.imgAvatar2.setImageResource(R.drawable.default_user_image);
            }
            // Show both results openly unless the current user is a player who has not played yet
            if ((Globals.user.getUser_id() != tournamentTable.getUser1().getUser_id() && Globals.user.getUser_id() != tournamentTable.getUser2().getUser_id()) || (tournamentTable.getUser1_point() != -1 && tournamentTable.getUser2_point() != -1)) {

                // getPoint(false, …) prints each value as its number, or "-" when it is -1. Times
                // go through the same method, so a time of -1 also shows as "-".
                holder.txtUser1Point.setText(getPoint(false, tournamentTable.getUser1_point()));
                holder.txtUser2Point.setText(getPoint(false, tournamentTable.getUser2_point()));
                holder.txtUser1Time.setText(getPoint(false, tournamentTable.getUser1_time()));
                holder.txtUser2Time.setText(getPoint(false, tournamentTable.getUser2_time()));

            } else {
                // Reached only when the signed-in user is one of the two players and at least one
                // point is still -1. If the user's id matches both players, the first-player
                // branch is taken.
                if (Globals.user.getUser_id() == tournamentTable.getUser1().getUser_id()) {
                    holder.txtUser1Point.setText(getPoint(false, tournamentTable.getUser1_point()));
                    holder.txtUser1Time.setText(getPoint(false, tournamentTable.getUser1_time()));
                    // While the user's own point is -1, the opponent's result is hidden:
                    // getPoint(true, …) gives "-" if the opponent's point is also -1 and "?"
                    // otherwise, and the opponent's time is set to "?". Example: own point -1 and
                    // opponent point 7 show "?" and "?", while own point 12 with opponent -1 shows
                    // the opponent as "-".
                    if (tournamentTable.getUser1_point() == -1) {
                        holder.txtUser2Point.setText(getPoint(true, tournamentTable.getUser2_point()));
                        holder.txtUser2Time.setText("?");
                    } else {
                        holder.txtUser2Point.setText(getPoint(false, tournamentTable.getUser2_point()));
                        holder.txtUser2Time.setText(getPoint(false, tournamentTable.getUser2_time()));
                    }

                } else if (Globals.user.getUser_id() == tournamentTable.getUser2().getUser_id()) {
                    // Mirrors the branch above, with the two players' roles swapped.
                    holder.txtUser2Point.setText(getPoint(false, tournamentTable.getUser2_point()));
                    holder.txtUser2Time.setText(getPoint(false, tournamentTable.getUser2_time()));
                    if (tournamentTable.getUser2_point() == -1) {
                        holder.txtUser1Point.setText(getPoint(true, tournamentTable.getUser1_point()));
                        holder.txtUser1Time.setText("?");
                    } else {
                        holder.txtUser1Point.setText(getPoint(false, tournamentTable.getUser1_point()));
                        holder.txtUser1Time.setText(getPoint(false, tournamentTable.getUser1_time()));
                    }

                }
            }
            // Each player's avatar and name open UserDetailsActivity for that player, carrying the
            // same five extras as the winner card.
            holder.imgAvatar1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("user_id", tournamentTable.getUser1().getUser_id());
                    intent.putExtra("name", tournamentTable.getUser1().getName() + " " + tournamentTable.getUser1().getFamily());
                    intent.putExtra("avatar", tournamentTable.getUser1().getProfile_image());
                    intent.putExtra("banner", tournamentTable.getUser1().getBanner_image());
                    intent.putExtra("user_type", tournamentTable.getUser1().getUser_type());
                    context.startActivity(intent);
                }
            });
            holder.imgAvatar2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("user_id", tournamentTable.getUser2().getUser_id());
                    intent.putExtra("name", tournamentTable.getUser2().getName() + " " + tournamentTable.getUser2().getFamily());
                    intent.putExtra("avatar", tournamentTable.getUser2().getProfile_image());
                    intent.putExtra("banner", tournamentTable.getUser2().getBanner_image());
                    intent.putExtra("user_type", tournamentTable.getUser2().getUser_type());
                    context.startActivity(intent);
                }
            });

            holder.txtName1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("user_id", tournamentTable.getUser1().getUser_id());
                    intent.putExtra("name", tournamentTable.getUser1().getName() + " " + tournamentTable.getUser1().getFamily());
                    intent.putExtra("avatar", tournamentTable.getUser1().getProfile_image());
                    intent.putExtra("banner", tournamentTable.getUser1().getBanner_image());
                    intent.putExtra("user_type", tournamentTable.getUser1().getUser_type());
                    context.startActivity(intent);
                }
            });
            holder.txtName2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("user_id", tournamentTable.getUser2().getUser_id());
                    intent.putExtra("name", tournamentTable.getUser2().getName() + " " + tournamentTable.getUser2().getFamily());
                    intent.putExtra("avatar", tournamentTable.getUser2().getProfile_image());
                    intent.putExtra("banner", tournamentTable.getUser2().getBanner_image());
                    intent.putExtra("user_type", tournamentTable.getUser2().getUser_type());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list passed to the constructor.
        return tournamentTables.size();

    }

    /**
     * Formats a point or time value: -1 always becomes "-", and any other value becomes its
     * decimal text, or "?" when isCheck is true. For example getPoint(false, 15) is "15",
     * getPoint(true, 15) is "?" and getPoint(true, -1) is "-".
     */
    private String getPoint(boolean isCheck, int point) {
        String pointStr = "";
        if (isCheck) {
            if (point == -1) {
                pointStr = "-";
            } else {
                pointStr = "?";
            }
        } else {
            if (point == -1) {
                pointStr = "-";
            } else {
                pointStr = String.valueOf(point);
            }
        }


        return pointStr;
    }


    @Override
    public long getItemId(int position) {
        // The id equals the position, matching setHasStableIds(true) in the constructor.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, and RecyclerView reuses holders only within one
        // view type, so a holder is only ever rebound at the position it was created for.
        return position;
    }


    /**
     * Looks up the views of item_tournament_table once at creation. It holds both the winner views
     * and the pairing views because each bind switches a row between the two layouts.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView  txtName1, txtName2,txtNameWinner;
        private TextView  txtLevel1, txtLevel2,txtLevelWinner;
        private TextView  txtUser1Point, txtUser2Point;
        private TextView  txtUser1Time;
        private TextView  txtUser2Time;
        private ImageView  imgAvatar1, imgAvatar2,imgAvatarWinner;
        private CardView  crdName1, crdName2,crdNameWinner,crdMain;
        private LinearLayout lytResult,lytWinner;

        public ViewHolder(View view) {
            super(view);
            txtName1 = (TextView) view.findViewById(R.id.txtName1);
            txtName2 = (TextView) view.findViewById(R.id.txtName2);
            txtNameWinner = (TextView) view.findViewById(R.id.txtNameWinner);

            txtLevel1 = (TextView) view.findViewById(R.id.txtLevel1);
            txtLevel2 = (TextView) view.findViewById(R.id.txtLevel2);
            txtLevelWinner = (TextView) view.findViewById(R.id.txtLevelWinner);



            txtUser1Point = (TextView) view.findViewById(R.id.txtUser1Point);
            txtUser2Point = (TextView) view.findViewById(R.id.txtUser2Point);
            txtUser1Time = (TextView) view.findViewById(R.id.txtUser1Time);
            txtUser2Time = (TextView) view.findViewById(R.id.txtUser2Time);


            imgAvatar1 = (ImageView) view.findViewById(R.id.imgAvatar1);
            imgAvatar2 = (ImageView) view.findViewById(R.id.imgAvatar2);
            imgAvatarWinner = (ImageView) view.findViewById(R.id.imgAvatarWinner);


            crdName1 = (CardView) view.findViewById(R.id.crdName1);
            crdName2 = (CardView) view.findViewById(R.id.crdName2);
            crdNameWinner = (CardView) view.findViewById(R.id.crdNameWinner);
            crdMain = (CardView) view.findViewById(R.id.crdMain);
            lytResult = (LinearLayout) view.findViewById(R.id.lytResult);
            lytWinner = (LinearLayout) view.findViewById(R.id.lytWinner);

        }


    }

}
