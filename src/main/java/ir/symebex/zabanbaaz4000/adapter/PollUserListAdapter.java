/*
 * Displays a list of User records as rows showing name, level, status, avatar and a card border
 * coloured by user type, and opens UserDetailsActivity when a row is tapped. onCreateViewHolder
 * inflates item_user_poll and stores the parent's Context, which onBindViewHolder later needs for
 * colour lookups and for starting the activity, so binding relies on a view having been created
 * first. The ViewHolder looks up its views once, and the adapter refills them on every bind from
 * the list given to the constructor.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class PollUserListAdapter extends RecyclerView.Adapter<PollUserListAdapter.ViewHolder> {
    /**
     * The initial empty list is always replaced by the constructor argument; the adapter keeps a
     * reference to the caller's list, so getItemCount and binding read whatever that list holds.
     */
    private List<User> users = new ArrayList<>();

    GlobalFunc globalFunc = GlobalFunc.getInstance();

    /**
     * Captured from the parent in onCreateViewHolder and null until the first view is created;
     * used for colour lookups and for starting the details activity.
     */
    private Context context;

    public PollUserListAdapter(List<User> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_poll, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txtName.setText(users.get(position).name + " " + users.get(position).family);
        // The level is not stored on the user but computed from the user's points through
        // GlobalFunc on every bind.
        holder.txtLevel.setText(String.valueOf(globalFunc.getUserLevel(users.get(position).points).getCurrentLevel()));
        holder.txtStatus.setText(users.get(position).getStatus());

        // An empty image string means no avatar: a load starts only for a non-empty value, shows
        // the default drawable while loading and on error, and scales the image to fit inside 100
        // by 100 pixels.
        if (!users.get(position).profile_image.equals(""))
            Picasso.get().load(users.get(position).profile_image).error(R.drawable.loading_user_image).resize(100, 100).centerInside().placeholder(R.drawable.loading_user_image).into(holder.imgAvatar);
        else {
            // Cancelling is needed because holders are recycled: a Picasso load still pending for
            // a previous row could otherwise finish later and replace the default image.
            Picasso.get().cancelRequest(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.loading_user_image);
        }

        // User types 0 to 3 each pick their own premium colour for the card border; any other
        // value leaves the card with whatever colour it already had.
        switch (users.get(position).getUser_type()) {
            case 0:
                holder.crdBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                break;
            case 1:
                holder.crdBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                break;
            case 2:
                holder.crdBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                break;
            case 3:
                holder.crdBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose user_id is 1 ignore taps; for every other row the intent passes id,
                // full name, avatar, banner and user type as extras to UserDetailsActivity.
                if (users.get(position).user_id != 1) {
                    Intent i = new Intent(context, UserDetailsActivity.class);
                    i.putExtra("user_id", users.get(position).user_id);
                    i.putExtra("name", users.get(position).name + " " + users.get(position).family);
                    i.putExtra("avatar", users.get(position).profile_image);
                    i.putExtra("banner", users.get(position).banner_image);
                    i.putExtra("user_type", users.get(position).getUser_type());

                    context.startActivity(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtName, txtLevel, txtStatus;
        private final ImageView imgAvatar;
        private final CardView crdBorder;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            txtLevel = view.findViewById(R.id.txtLevel);
            txtStatus = view.findViewById(R.id.txtStatus);
            imgAvatar = view.findViewById(R.id.imgAvatar);
            crdBorder = view.findViewById(R.id.crdBorder);
        }
    }
}
