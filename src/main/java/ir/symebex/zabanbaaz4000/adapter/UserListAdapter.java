/*
 * Lists users in a RecyclerView, with each row showing a full name, a level and an avatar, and
 * opens UserDetailsActivity for the tapped user. getItemCount and onBindViewHolder read directly
 * from the list given to the constructor or to setUsers. onCreateViewHolder records the Context
 * that the bind step and the click handler use for starting the activity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {
    private List<User> users = new ArrayList<>();
    private Context context;

    GlobalFunc globalFunc = GlobalFunc.getInstance();

    public UserListAdapter(List<User> users){
        this.users = users;
    }
    public List<User> getUsers() {
        return users;
    }

    /**
     * Replaces the list that getItemCount and onBindViewHolder read from; this method makes no
     * notify call.
     */
    public void setUsers(List<User> users) {
        this.users = users;
    }
    @NonNull
    @Override
    public UserListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_list, parent, false);
        return new UserListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserListAdapter.ViewHolder holder, int position) {
        holder.txtName.setText(users.get(position).name + " " + users.get(position).family);
        // The level is derived from the user's points through GlobalFunc.getUserLevel, and
        // concatenating it with "" makes it a String for setText.
        holder.txtLevel.setText( "" + globalFunc.getUserLevel(users.get(position).points).getCurrentLevel());
        // Avatars are downscaled to fit within 100 by 100 pixels, and an empty profile_image goes
        // straight to the loading drawable.
        if (!users.get(position).profile_image.equals("")) {
            Picasso.get().load(users.get(position).profile_image)
                    .error(R.drawable.loading_user_image)
                    .resize(100, 100).
                    centerInside()
                    .placeholder(R.drawable.loading_user_image)
                    .into(holder.imgAvatar);
        } else {
            // Cancelling stops a pending load from an earlier bind of this recycled view from
            // replacing the default drawable.
            Picasso.get().cancelRequest(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.loading_user_image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User 1 has no details page
                if (users.get(position).user_id != 1) {
                    // The user id, full name, avatar and banner images and user type are passed as
                    // extras under these keys.
                    Intent nextActivity = new Intent(context, UserDetailsActivity.class);
                    nextActivity.putExtra("user_id",users.get(position).user_id);
                    nextActivity.putExtra("name",users.get(position).name + " " + users.get(position).family);
                    nextActivity.putExtra("avatar",users.get(position).profile_image);
                    nextActivity.putExtra("banner",users.get(position).banner_image);
                    nextActivity.putExtra("user_type",users.get(position).getUser_type());

                    context.startActivity(nextActivity);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtLevel;
        private ImageView imgAvatar;

        public ViewHolder(View itemView) {
            super(itemView);

            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);
            imgAvatar = (ImageView) itemView.findViewById(R.id.imgAvatar);
        }
    }
}
