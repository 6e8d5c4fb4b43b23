/*
 * Shows pending friend requests, each with accept and decline buttons that call the server and
 * then drop the request from this list. As in the friend block list, a full list and a shown list
 * are kept: the filter swaps in the shown list, and the title counts the full list. Accepting also
 * appends the contact to the full list of the FriendAdapter passed in, and notifies that adapter
 * only when its shown list is that same list. While a call is in flight, the tapped button hides
 * and the row's spinner shows; the response then either removes the row or restores the button.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Contact;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendRequestAdapter extends RecyclerView.Adapter<FriendRequestAdapter.ViewHolder> implements Filterable {

    private List<Contact> contacts = new ArrayList<>();
    /**
     * Starts as whatever list the caller passes, which may be the same object as contacts. The
     * removals below check that identity so they do not remove the contact twice.
     */
    private List<Contact> contactsFilter;
    /**
     * Receives accepted contacts. Only its two lists and notifyItemInserted are used here.
     */
    private FriendAdapter friendAdapter;
    private Context context;
    private TextView txtTitle;


    public FriendRequestAdapter(List<Contact> contacts, List<Contact> contactsFilter, FriendAdapter friendAdapter, TextView txtTitle) {
        this.contacts = contacts;
        this.contactsFilter = contactsFilter;
        this.friendAdapter = friendAdapter;
        this.txtTitle = txtTitle;
        setHasStableIds(true);
    }

    public List<Contact> getContactsFilter() {
        return contactsFilter;
    }

    @Override
    public FriendRequestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_request, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendRequestAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Rows bind from the shown list. The click handlers capture this contact object, not the
        // position, so they still find the right row after earlier rows are removed.
        final Contact contact = contactsFilter.get(position);
        holder.txtName.setText(contact.name+" "+contact.family);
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

        holder.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the button while the call is in flight keeps a second tap from sending
                // the same request again.
                holder.btnDecline.setVisibility(View.GONE);
                holder.prgLoading.setVisibility(View.VISIBLE);
                // Retrofit runs the call asynchronously and, on Android, delivers its callbacks on
                // the main thread, so they can update views and the lists.
                Globals.apiInterface.removeFriend(contact.user_id, Globals.user.user_id, "game_4000").enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // A missing body, such as from an HTTP error status, is handled exactly
                        // like a network failure; onFailure gets a null throwable, which it never
                        // reads.
                        if (response.body() == null) {
                            onFailure(call, null);
                            return;
                        }
                        if(!response.body().isError()) {
                            // Removal uses the contact's position in the shown list, and the
                            // contact is taken out of both lists.
                            int shown = contactsFilter.indexOf(contact);
                            contacts.remove(contact);
                            // When the shown list is the full list itself, the first remove
                            // already took the contact out, so the second remove is skipped.
                            if (contactsFilter != contacts) contactsFilter.remove(contact);
                            notifyItemRemoved(shown);
                            // Rebinds the rows from the removed index on, because their positions,
                            // and with them their ids and view types, have shifted down by one.
                            // For example, removing the second of three shown rows notifies a
                            // removal at 1 and a change from 1 on.
                            notifyItemRangeChanged(shown, contactsFilter.size());
                            txtTitle.setText("درخواست های دوستی ("+contacts.size()+")");
                        }else {
                            // An error reported by the server keeps the row, shows the server's
                            // message, and restores the button so the user can retry.
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            holder.btnDecline.setVisibility(View.VISIBLE);
                            holder.prgLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Shared by network errors and empty bodies: it shows a generic retry
                        // message and puts the button and spinner back in their idle state.
                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        holder.btnDecline.setVisibility(View.VISIBLE);
                        holder.prgLoading.setVisibility(View.GONE);
                    }
                });
            }
        });

        holder.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.btnAccept.setVisibility(View.GONE);
                holder.prgLoading.setVisibility(View.VISIBLE);
                // The accept call passes the signed-in user's id first and the requester's id
                // second, the reverse of the decline call's order.
                Globals.apiInterface.acceptFriend(Globals.user.user_id, contact.user_id, "game_4000").enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        if (response.body() == null) {
                            onFailure(call, null);
                            return;
                        }
                        if(!response.body().isError()) {
                            // The status is reset to 0 on the same object that the friends list is
                            // about to hold.
                            contact.setStatus(0);
                            // The friends adapter's full list gets this same object, appended at
                            // its end.
                            friendAdapter.getContacts().add(contact);
                            // While a search narrows the friends list, the new friend is not
                            // among its shown rows.
                            if (friendAdapter.getContactsFilter() == friendAdapter.getContacts())
                                friendAdapter.notifyItemInserted(friendAdapter.getContacts().size() - 1);
                            // The request row then leaves this adapter's lists exactly as it does
                            // on decline.
                            int shown = contactsFilter.indexOf(contact);
                            contacts.remove(contact);
                            if (contactsFilter != contacts) contactsFilter.remove(contact);
                            notifyItemRemoved(shown);
                            notifyItemRangeChanged(shown, contactsFilter.size());
                            txtTitle.setText("درخواست های دوستی ("+contacts.size()+")");
                        }else {
                            FancyToast.makeText(context,response.body().getMessage(),1,FancyToast.WARNING,true).show();
                            holder.btnAccept.setVisibility(View.VISIBLE);
                            holder.prgLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        holder.btnAccept.setVisibility(View.VISIBLE);
                        holder.prgLoading.setVisibility(View.GONE);
                    }
                });
            }
        });




        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row with user_id 1 does not open the details screen. Every other row passes
                // its id, name, images and user type as extras.
                if (contact.user_id != 1) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("user_id", contact.user_id);
                    intent.putExtra("name", contact.name+" "+contact.family);
                    intent.putExtra("avatar", contact.profile_image);
                    intent.putExtra("banner", contact.banner_image);
                    intent.putExtra("user_type", contact.user_type);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, which both filtering and removals change.
        return contactsFilter.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching runs against the full list, so a request that was accepted or declined
                // earlier does not come back in search results.
                String charString = charSequence.toString();
                List<Contact> result;
                if (charString.isEmpty()) {
                    // An empty query returns the full list object itself, which is the case the
                    // identity checks in the accept and decline handlers detect.
                    result = contacts;
                } else {
                    List<Contact> filteredList = new ArrayList<>();
                    for (Contact row : contacts) {
                        // match on first or last name
                        if(row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getFamily().toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(row);
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result on the main thread and redraws every row. Later removals act
                // on this new shown list.
                contactsFilter = (ArrayList<Contact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after a removal the rows that follow take new ids, which the
        // range change in the handlers rebinds.
        return position;
    }

    /**
     * Looks up the row's views once. prgLoading is shared by both buttons, so it shows while
     * either call is pending.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private ImageView imgAvatar;
        private ImageButton btnAccept, btnDecline;
        private MaterialRippleLayout rplParent;
        private ContentLoadingProgressBar prgLoading;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView)itemView.findViewById(R.id.txtName);
            btnAccept = (ImageButton) itemView.findViewById(R.id.btnAccept);
            btnDecline = (ImageButton) itemView.findViewById(R.id.btnDecline);
            imgAvatar = (ImageView) itemView.findViewById(R.id.imgAvatar);
            rplParent = (MaterialRippleLayout) itemView.findViewById(R.id.rplParent);
            prgLoading = (ContentLoadingProgressBar) itemView.findViewById(R.id.prgLoading);
        }
    }
}
