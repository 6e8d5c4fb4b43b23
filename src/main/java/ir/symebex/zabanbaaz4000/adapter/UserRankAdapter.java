/*
 * Fills a ranking list in which each row shows one UserRank entry: full name, points, level, rank
 * and status, a remote avatar, a background that marks the signed-in user's own row, and a border
 * color chosen by user_type. The list comes in through the constructor or setUsers and is read by
 * position in onBindViewHolder. The Context saved in onCreateViewHolder is later used by the bind
 * step to look up colors and by the click handler to open UserDetailsActivity with the row's id,
 * name, images and type as extras. Item ids and view types both equal the position.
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

public class UserRankAdapter extends RecyclerView.Adapter<UserRankAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes to that list are
     * what the next bind reads.
     */
    private List<UserRank> users = new ArrayList<>();
    /**
     * Assigned only in onCreateViewHolder, which RecyclerView always runs before any bind, so
     * onBindViewHolder and the click handler can use it.
     */
    private Context context;

    /**
     * Looks up the row's child views once per inflated item, so each bind only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView crdBorder;
        private ImageView imgAvatar;
        private LinearLayout lytBg;
        private TextView txtLevel;
        private TextView txtName;
        private TextView txtPoint;
        private TextView txtRank;
        private TextView txtStatus;

        /**
         * Every id must exist in item_user_ranking; otherwise findViewById returns null and the
         * matching setter in onBindViewHolder throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.txtName = (TextView) itemView.findViewById(R.id.txtName);
            this.txtPoint = (TextView) itemView.findViewById(R.id.txtPoint);
            this.txtRank = (TextView) itemView.findViewById(R.id.txtRank);
            this.txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);
            this.txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            this.imgAvatar = (ImageView) itemView.findViewById(R.id.imgAvatar);
            this.lytBg = (LinearLayout) itemView.findViewById(R.id.lytBg);
            this.crdBorder = (CardView) itemView.findViewById(R.id.crdBorder);
        }
    }

    public UserRankAdapter(List<UserRank> users) {
        this.users = users;
        // Ids come from getItemId, which returns the position, so an id belongs to a slot in the
        // list rather than to a user.
        setHasStableIds(true);
    }

    public List<UserRank> getUsers() {
        return this.users;
    }

    /**
     * Swaps the reference only; nothing here tells RecyclerView, so the caller has to call a
     * notify method before rows redraw.
     */
    public void setUsers(List<UserRank> users) {
        this.users = users;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_ranking, parent, false));
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Joins name and family with one space; a null part is printed as the text "null" by
        // string concatenation.
        holder.txtName.setText(this.users.get(position).name + " " + this.users.get(position).family);
        // Appending a space turns the int into text; an int passed straight to setText would be
        // taken as a string resource id.
        holder.txtPoint.setText(this.users.get(position).points + " ");
        holder.txtLevel.setText(this.users.get(position).level + " ");
        holder.txtRank.setText(this.users.get(position).rank + " ");
        holder.txtStatus.setText(this.users.get(position).status + " ");
        // Scores of five or more digits, e.g. 12345, shrink to 12dp so they fit, while 9999 and
        // below stay at 14dp.
        if (this.users.get(position).points > 9999) {
            holder.txtPoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        } else if (this.users.get(position).points < 10000) {
            holder.txtPoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        }
        // Persian statuses line up on the right edge. status must not be null here.
        if (textPersian(this.users.get(position).status)) {
            holder.txtStatus.setGravity(Gravity.RIGHT);
        } else {
            holder.txtStatus.setGravity(Gravity.LEFT);
        }
        // profile_image must not be null. When it is empty no load is started and the avatar view
        // shows the default user drawable.
        if (!this.users.get(position).profile_image.equals("")) {
            Picasso.get().load(this.users.get(position).profile_image).error(R.drawable.default_user_image).resize(100, 100).centerInside().placeholder(R.drawable.loading_user_image).into(holder.imgAvatar);
        } else {
            Picasso.get().cancelRequest(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.default_user_image);
        }
        // Compares against the signed-in user in Globals.user, which must be set before binding;
        // only a matching user_id gets bg_rounded_user.
        if (this.users.get(position).user_id == Globals.user.user_id) {
            holder.lytBg.setBackgroundResource(R.drawable.bg_rounded_user);
        } else {
            holder.lytBg.setBackgroundResource(R.drawable.bg_rounded_user_rank);
        }
        // Values 0 to 3 each pick one premium color; any other value leaves the card color
        // unchanged.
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
        // The listener keeps the bound position, so a click reads whichever user sits at that
        // index in the list at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A row whose user_id is 1 ignores clicks; any other row opens the details screen.
                if (UserRankAdapter.this.users.get(position).user_id != 1) {
                    Intent intent = new Intent(UserRankAdapter.this.context, UserDetailsActivity.class);
                    intent.putExtra("user_id", UserRankAdapter.this.users.get(position).user_id);
                    intent.putExtra("name", UserRankAdapter.this.users.get(position).name + " " + UserRankAdapter.this.users.get(position).family);
                    intent.putExtra("avatar", UserRankAdapter.this.users.get(position).profile_image);
                    intent.putExtra("banner", UserRankAdapter.this.users.get(position).banner_image);
                    intent.putExtra("user_type", UserRankAdapter.this.users.get(position).user_type);
                    UserRankAdapter.this.context.startActivity(intent);
                }
            }
        });
    }

    public int getItemCount() {
        return this.users.size();
    }

    // True if the text contains any Arabic-script (Persian) character
    private static boolean textPersian(String text) {
        // Walks the string one char at a time and returns at the first code point in 1536–1791 or
        // equal to one of the four listed values; an empty string returns false.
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

    /**
     * Giving every position its own view type means RecyclerView reuses a holder only for that
     * same position, so it inflates a new row for each distinct position it shows.
     */
    public int getItemViewType(int position) {
        return position;
    }
}
