/*
 * Shows a searchable list of contacts as rows with a name, level, status line, avatar and a border
 * colored by user type, and opens a user-details screen when a row is tapped. The constructor's
 * two lists are the full list and the shown list. Binding, item count and row clicks read the
 * shown list, while the header title counts the full list. The filter built by getFilter matches
 * against the full list and swaps in a new shown list, then the whole list is redrawn. The context
 * used for colors and for starting the details screen comes from the parent in onCreateViewHolder,
 * so it is set before any bind runs.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.Contact;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FriendBlockAdapter extends RecyclerView.Adapter<FriendBlockAdapter.ViewHolder> implements Filterable {

    /**
     * Full list: every search starts from it, and the title count reads its size.
     */
    private List<Contact> contacts = new ArrayList<>();
    /**
     * Rows actually on screen. Each published filter result replaces it, and after an empty query
     * it is the same object as contacts.
     */
    private List<Contact> contactsFilter = new ArrayList<>();
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    private Context context;
    /**
     * Chooses only the title text in onBindViewHolder; the rows are bound the same way for every
     * type.
     */
    private int type;
    /**
     * Row taps open the details screen only while this is false, which is its default.
     */
    private boolean longMode;
    private TextView txtTitle;


    /**
     * Keeps both lists by reference, so a caller that later changes them must notify this adapter
     * itself. Stable ids are turned on, with ids equal to positions (see getItemId).
     */
    public FriendBlockAdapter(List<Contact> contacts, List<Contact> contactsFilter, int type, TextView txtTitle) {
        this.contacts = contacts;
        this.contactsFilter = contactsFilter;
        this.type = type;
        this.txtTitle = txtTitle;
        setHasStableIds(true);
    }

    /**
     * Returns the live shown list, not a copy, so it reflects the latest filter result.
     */
    public List<Contact> getContactsFilter() {
        return contactsFilter;
    }

    @Override
    public FriendBlockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captures the context once, for the color lookups and the details intent in
        // onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendBlockAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // type 1 lists friends, anything else lists blocked users
        if (type == 1) {
            // The count is the full list's size: with 10 contacts narrowed to 3 rows by a search,
            // the title still shows 10.
            txtTitle.setText("دوستان (" + contacts.size() + ")");
        } else {
            txtTitle.setText("مسدود شده ها (" + contacts.size() + ")");
        }
        final Contact contact = contactsFilter.get(position);
        holder.txtName.setText(contact.name + " " + contact.family);
        // The level comes from the contact's points through the shared GlobalFunc helper, and the
        // empty-string prefix turns it into text.
        holder.txtLevel.setText("" + globalFunc.getUserLevel(contact.points).getCurrentLevel());
        // Status 1 shows a fixed pending label. Any other status shows the server-supplied
        // status_text, aligned by its script.
        if(contact.status == 1)
            holder.txtStatus.setText("در انتظار تایید");
        else {
            holder.txtStatus.setText(contact.status_text);
            // Text containing a matching character is right-aligned. Anything else, including an
            // empty string, is left-aligned.
            if (textPersian(contact.status_text)) {
                holder.txtStatus.setGravity(Gravity.RIGHT);
            } else
                holder.txtStatus.setGravity(Gravity.LEFT);
        }
        // With an empty image path nothing is loaded, and the avatar shows the default image.
        // Picasso scales the image to fit within 200x200 and uses the same drawable while
        // loading and on error.
        if (!contact.profile_image.equals("")) {
            Picasso.get()
                    .load(contact.profile_image)
                    .resize(200, 200)
                    .centerInside()
                    .error(R.drawable.loading_user_image)
                    .placeholder(R.drawable.loading_user_image)
                    .into(holder.imgAvatar);
        } else {
            // Cancelling matters for a recycled holder: an earlier load still in flight would
            // otherwise overwrite the default image.
            Picasso.get().cancelRequest(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.loading_user_image);
        }
        // The border color follows user_type 0 to 3. Any other value leaves the card's current
        // background color unchanged.
        switch (contact.user_type) {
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
            public void onClick(View view) {
                // contact is the final local captured at bind time, so a tap opens the contact
                // last bound into this holder.
                if (!longMode) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("user_id", contact.user_id);
                    intent.putExtra("name", contact.name + " " + contact.family);
                    intent.putExtra("avatar", contact.profile_image);
                    intent.putExtra("user_type", contact.user_type);
                    intent.putExtra("banner", contact.banner_image);
                    intent.putExtra("close", false);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown rows, not the full list.
        return contactsFilter.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on Filter's worker thread. It only reads contacts and builds a result, and
                // leaves the shown list untouched until publishResults.
                String charString = charSequence.toString();
                List<Contact> result;
                // An empty query hands back the full list object itself, not a copy, so afterwards
                // the shown and full lists are one list.
                if (charString.isEmpty()) {
                    result = contacts;
                } else {
                    List<Contact> filteredList = new ArrayList<>();
                    // Both sides are lower-cased, so the query "ALI" matches the name "Ali" or the
                    // family "Alizadeh". A row matching on both fields is still added once.
                    for (Contact row : contacts) {
                        // match on first or last name
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getFamily().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. The cast needs an ArrayList: the non-empty branch
                // always builds one, and the empty-query branch returns the constructor's list.
                // The full redraw is used because the row count can change in any way.
                contactsFilter = (ArrayList<Contact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    // true if the text contains an Arabic-block or Persian-specific character
    private static boolean textPersian(String text) {
        boolean isPersian = false;
        // Works by code points, so a character outside the Basic Multilingual Plane counts once.
        // offsetByCodePoints maps each code point index back to its char offset.
        int[] arr = new int[text.codePointCount(0, text.length())];
        for (int i = 0; i < arr.length; i++) {
            int index = text.offsetByCodePoints(0, i);
            arr[i] = Character.codePointAt(text, index);
            // The loop stops at the first matching code point. Text with no match returns false,
            // and empty text skips the loop entirely.
            if ((arr[i] >= 0x0600 && arr[i] <= 0x06ff) || arr[i] == 1662 || arr[i] == 1670 || arr[i] == 1711 || arr[i] == 64394) {
                isPersian = true;
                break;
            }
        }
        return isPersian;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is matched only to the same
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after filtering an id names a row slot, not a particular
        // contact.
        return position;
    }

    /**
     * Finds the row's child views once, when the holder is created, so each bind skips the
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName, txtStatus, txtLevel;
        private ImageView imgAvatar;
        private CardView crdBorder;
        private MaterialRippleLayout rplParent;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtStatus = (TextView) itemView.findViewById(R.id.txtStatus);
            txtLevel = (TextView) itemView.findViewById(R.id.txtLevel);
            imgAvatar = (ImageView) itemView.findViewById(R.id.imgAvatar);
            rplParent = (MaterialRippleLayout) itemView.findViewById(R.id.rplParent);
            crdBorder = (CardView) itemView.findViewById(R.id.crdBorder);
        }
    }
}
