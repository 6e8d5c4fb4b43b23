/*
 * Lists contacts as rows with a name, level and avatar, reusing the friend row layout, and hands
 * row taps to a listener supplied by the caller. The list given to the constructor is kept by
 * reference, and it is both what is bound and what is counted; there is no filtering. Taps on a
 * row's ripple layout go to the listener set through setOnItemClickListener, if one is set.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.Contact;

import java.util.ArrayList;
import java.util.List;

public class FriendGameAdapter extends RecyclerView.Adapter<FriendGameAdapter.ViewHolder> {

    private List<Contact> contacts = new ArrayList<>();
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Optional: while it is null, taps on rows are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, Contact contact, int position);
    }


    /**
     * Keeps the list by reference, so changes the caller makes to it need a notify call on this
     * adapter before they show.
     */
    public FriendGameAdapter(List<Contact> contacts) {
        this.contacts = contacts;
        setHasStableIds(true);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @Override
    public FriendGameAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendGameAdapter.ViewHolder holder, final int position) {
        final Contact contact = contacts.get(position);
        holder.txtName.setText(contact.name+" "+contact.family);
        holder.txtLevel.setText("" + globalFunc.getUserLevel(contact.points).getCurrentLevel());
        // A non-empty image path is loaded scaled into 200x200, with the default drawable shown
        // while loading and on error. An empty path cancels any pending load on the recycled view,
        // so a late image cannot replace the default.
        if (!contact.profile_image.equals("")) {
            Picasso.get()
                    .load(contact.profile_image)
                    .resize(200, 200)
                    .centerInside()
                    .error(R.drawable.loading_user_image)
                    .placeholder(R.drawable.loading_user_image)
                    .into(holder.imgAvatar);
        } else {
            Picasso.get().cancelRequest(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.loading_user_image);
        }

        holder.rplParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // position is the value captured at bind time, and the contact at that index
                    // is read again from the list when the row is tapped.
                    mOnItemClickListener.onItemClick(view, contacts.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids and view types both equal the position, so each row slot has a distinct id, and
        // holders are reused only for the same slot.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Finds the row's views once per holder, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName, txtLevel;
        private ImageView imgAvatar;
        private MaterialRippleLayout rplParent;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView)itemView.findViewById(R.id.txtName);
            txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);
            imgAvatar = (ImageView) itemView.findViewById(R.id.imgAvatar);
            rplParent = (MaterialRippleLayout) itemView.findViewById(R.id.rplParent);
        }
    }
}
