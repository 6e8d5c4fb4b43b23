/*
 * Fills a league table list, one UserRank per row, and shows up and down arrow images on rows
 * chosen by table_number, the row's position and a saved setting. Each bind sets the texts, loads
 * the avatar, highlights the signed-in user, colors the border by user_type and then runs the
 * arrow rules. Clicking a row opens UserDetailsActivity through the Context kept from
 * onCreateViewHolder. The list is read by index, and item ids and view types both equal the
 * position.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.UserRank;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class UserRankLeagueAdapter extends RecyclerView.Adapter<UserRankLeagueAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list is stored directly; replacing it with setUsers does not refresh the view
     * by itself.
     */
    private List<UserRank> users = new ArrayList<>();
    /**
     * Chooses which arrow rules apply in onBindViewHolder; set once in the constructor.
     */
    int table_number;

    /**
     * Caches the row views from item_user_ranking_league, including the imgUp and imgDown arrows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView crdBorder;
        private ImageView imgAvatar;
        private ImageView imgDown;
        private ImageView imgUp;
        private LinearLayout lytBg;
        private TextView txtLevel;
        private TextView txtName;
        private TextView txtPoint;
        private TextView txtRank;
        private TextView txtStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txtName = (TextView) itemView.findViewById(R.id.txtName);
            this.txtPoint = (TextView) itemView.findViewById(R.id.txtPoint);
            this.txtRank = (TextView) itemView.findViewById(R.id.txtRank);
            this.txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);
            this.txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            this.imgAvatar = (ImageView) itemView.findViewById(R.id.imgAvatar);
            this.imgUp = (ImageView) itemView.findViewById(R.id.imgUp);
            this.imgDown = (ImageView) itemView.findViewById(R.id.imgDown);
            this.lytBg = (LinearLayout) itemView.findViewById(R.id.lytBg);
            this.crdBorder = (CardView) itemView.findViewById(R.id.crdBorder);
        }
    }

    public UserRankLeagueAdapter(List<UserRank> users, int table_number) {
        this.users = users;
        this.table_number = table_number;
        // getItemId returns the position, so the stable id is the row index, not the user.
        setHasStableIds(true);
    }

    public List<UserRank> getUsers() {
        return this.users;
    }

    public void setUsers(List<UserRank> users) {
        this.users = users;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept because binding reads colors from it and the click handler starts an activity with
        // it.
        this.context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_ranking_league, parent, false));
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txtName.setText(this.users.get(position).name + " " + this.users.get(position).family);
        // The space after the number makes setText receive a String rather than an int resource
        // id.
        holder.txtPoint.setText(this.users.get(position).points + " ");
        holder.txtLevel.setText(this.users.get(position).level + " ");
        holder.txtRank.setText(this.users.get(position).rank + " ");
        holder.txtStatus.setText(this.users.get(position).status + " ");
        // 10000 points or more use 12dp, and anything lower uses 14dp.
        if (this.users.get(position).points > 9999) {
            holder.txtPoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        } else if (this.users.get(position).points < 10000) {
            holder.txtPoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        }
        // status must not be null.
        if (textPersian(this.users.get(position).status)) {
            holder.txtStatus.setGravity(Gravity.RIGHT);
        } else {
            holder.txtStatus.setGravity(Gravity.LEFT);
        }
        // profile_image must not be null. An empty value skips the load and shows the default
        // user drawable.
        if (!this.users.get(position).profile_image.equals("")) {
            // Loads into a 100 by 100 box, keeping the whole image, with loading_user_image shown
            // until it arrives and default_user_image on failure.
            Picasso.get().load(this.users.get(position).profile_image).error(R.drawable.default_user_image).resize(100, 100).centerInside().placeholder(R.drawable.loading_user_image).into(holder.imgAvatar);
        } else {
            Picasso.get().cancelRequest(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.default_user_image);
        }
        // Globals.user must be set before any bind; only the signed-in user's row gets
        // bg_rounded_user.
        if (this.users.get(position).user_id == Globals.user.user_id) {
            holder.lytBg.setBackgroundResource(R.drawable.bg_rounded_user);
        } else {
            holder.lytBg.setBackgroundResource(R.drawable.bg_rounded_user_rank);
        }
        // User types 0 to 3 each set a premium color; other values keep the card's current color.
        switch (this.users.get(position).user_type) {
            case 0:
                holder.crdBorder.setCardBackgroundColor(this.context.getResources().getColor(R.color.colorPremium0));
                break;
            case 1:
                holder.crdBorder.setCardBackgroundColor(this.context.getResources().getColor(R.color.colorPremium1));
                break;
            case 2:
                holder.crdBorder.setCardBackgroundColor(this.context.getResources().getColor(R.color.colorPremium2));
                break;
            case 3:
                holder.crdBorder.setCardBackgroundColor(this.context.getResources().getColor(R.color.colorPremium3));
                break;
            default:
                break;
        }
        // Any table_number other than 10001 shows the up arrow on positions 0 to 4.
        if (this.table_number != 10001 && position < 5) {
            holder.imgUp.setVisibility(View.VISIBLE);
        }
        // A table_number below 100 widens the up arrow to positions 0 to 44 when the
        // show_amateur_league setting is 0 or unset, or to positions 0 to 89 for any other value.
        // For example table 5 with the setting 0 gives arrows on rows 0 to 44.
        if (this.table_number < 100) {
            if (Globals.settingsPreference.getInt("show_amateur_league", 0) == 0) {
                if (position < 45) {
                    holder.imgUp.setVisibility(View.VISIBLE);
                }
            } else if (position < 90) {
                holder.imgUp.setVisibility(View.VISIBLE);
            }
        }
        // A table_number from 1000 up puts the down arrow on position 35 onward; one from 100 to
        // 999 puts it on position 40 onward. So table 10001 gets down arrows from row 35 and no up
        // arrows, table 150 gets up arrows on rows 0 to 4 and down arrows from row 40, and a table
        // below 100 gets none.
        if (this.table_number > 999) {
            if (position > 34) {
                holder.imgDown.setVisibility(View.VISIBLE);
            }
        } else if (this.table_number > 99 && position > 39) {
            holder.imgDown.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Uses the position fixed at bind time; a user_id of 1 makes the click do nothing.
                if (UserRankLeagueAdapter.this.users.get(position).user_id != 1) {
                    Intent intent = new Intent(UserRankLeagueAdapter.this.context, UserDetailsActivity.class);
                    intent.putExtra("user_id", UserRankLeagueAdapter.this.users.get(position).user_id);
                    intent.putExtra("name", UserRankLeagueAdapter.this.users.get(position).name + " " + UserRankLeagueAdapter.this.users.get(position).family);
                    intent.putExtra("avatar", UserRankLeagueAdapter.this.users.get(position).profile_image);
                    intent.putExtra("banner", UserRankLeagueAdapter.this.users.get(position).banner_image);
                    intent.putExtra("user_type", UserRankLeagueAdapter.this.users.get(position).user_type);
                    UserRankLeagueAdapter.this.context.startActivity(intent);
                }
            }
        });
    }

    public int getItemCount() {
        return this.users.size();
    }

    // True if the text contains any Arabic-script (Persian) character
    private static boolean textPersian(String text) {
        // Returns true on the first code point in 1536–1791 or equal to one of the four listed
        // values; empty text gives false and null text throws.
        for (int i = 0; i < text.length(); i++) {
            int intchar = text.codePointAt(i);
            if ((intchar >= 1536 && intchar <= 1791) || intchar == 64394 || intchar == 1662 || intchar == 1670 || intchar == 1711) {
                return true;
            }
        }
        return false;
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder bound at one
        // position is never reused at another.
        return position;
    }
}
