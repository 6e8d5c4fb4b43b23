/*
 * Lists the user's contacts, either friends (type 1) or blocked users, with name, level, unread
 * badge, status, avatar and a border colored by user type. contacts is the full list and
 * contactsFilter is the shown one; getFilter replaces contactsFilter by a name/family search.
 * Tapping a row opens a private chat when the account conditions hold, otherwise it shows which
 * conditions are missing. Long-pressing a friend asks for confirmation and removes the friend
 * through the API, retrying failed calls, then updates both lists and the caller's header text.
 * The longMode flag, set while that dialog is up, makes row taps do nothing.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Contact;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.ui.activity.UserChatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder>  implements Filterable {
    private List<Contact> contacts=new ArrayList<>();
    /**
     * May be the very same list object as contacts, since an empty search publishes contacts
     * itself; code that edits both checks identity first.
     */
    private List<Contact> contactsFilter=new ArrayList<>();

    private Context context;

    /**
     * 1 selects friends mode, which has the friends header and long-press removal. Any other value
     * shows the blocked header and leaves long press without action.
     */
    private int type=0;
    /**
     * True from the moment the removal dialog is shown until it is cancelled or answered; row taps
     * are ignored while it is set.
     */
    private boolean longMode;

    /**
     * A header view owned by the caller; it is rewritten with the list size on each bind and after
     * a removal.
     */
    private TextView txtTitle;

    GlobalFunc globalFunc=GlobalFunc.getInstance();

    public FriendAdapter(List<Contact> contacts, List<Contact> contactsFilter, int type, TextView txtTitle){
        this.contacts=contacts;
        this.contactsFilter=contactsFilter;
        this.type=type;
        this.txtTitle=txtTitle;
        // Ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public List<Contact> getContactsFilter() {
        return contactsFilter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.item_friend,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FriendAdapter.ViewHolder holder, final int position) {
        // Uses the full list's size, so with 12 friends and a search showing 3, the header still
        // reads 12.
        if (type==1)
            txtTitle.setText("دوستان ("+contacts.size()+")");
        else
            txtTitle.setText("مسدود شده ها ("+contacts.size()+")");

        // Rows index the shown list, so positions refer to search results, not to contacts.
        final Contact contact=contactsFilter.get(position);

        holder.txtName.setText(contact.name+" "+contact.family);
        // The displayed level is derived from the contact's points and not stored on the contact.
        holder.txtLevel.setText(""+globalFunc.getUserLevel(contact.points).getCurrentLevel());
        holder.txtNotification.setText(""+contact.getMessage_count());
        // The badge shows only for a positive unread count, so zero or negative counts hide it.
        if (contact.getMessage_count() > 0)
            holder.crdNotification.setVisibility(View.VISIBLE);
        else
            holder.crdNotification.setVisibility(View.GONE);

        // Status 1 shows a fixed pending text. Any other status shows status_text, aligned right
        // when textPersian finds Arabic-block characters in it and left otherwise.
        if (contact.status==1)
            holder.txtStatus.setText("در انتظار تایید");
        else {
            holder.txtStatus.setText(contact.status_text);
            if (textPersian(contact.status_text))
                holder.txtStatus.setGravity(Gravity.RIGHT);
            else
                holder.txtStatus.setGravity(Gravity.LEFT);
        }

        // An empty profile_image shows the default image.
        if (!contact.profile_image.equals(""))
            Picasso.get().load(contact.profile_image).
                    resize(200, 200)
                    .centerInside()
                    .error(R.drawable.loading_user_image).
                    placeholder(R.drawable.loading_user_image).
                    into(holder.imgAvatar);
        else {
            // Cancelling a pending load keeps a recycled holder from later receiving the previous
            // contact's image over the default one.
            Picasso.get().cancelRequest(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.loading_user_image);
        }

        // Only types 0 to 3 set a color; any other value leaves whatever color the recycled holder
        // last had.
        switch (contact.user_type)
        {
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
                if (!longMode) {
                    // Chat opens if the user has a mobile number and a type above 0, or if the
                    // contact's type is above 0. For example, a type-0 user without a mobile can
                    // still chat with a type-2 contact.
                    if ((Globals.user.isMobile() && Globals.user.getUser_type()>0) || contact.getUser_type()>0) {
                        Intent intent = new Intent(context, UserChatActivity.class);
                        intent.putExtra("user_id", contact.user_id);
                        intent.putExtra("name", contact.name + " " + contact.family);
                        intent.putExtra("avatar", contact.profile_image);
                        intent.putExtra("banner", contact.banner_image);
                        intent.putExtra("user_type", contact.user_type);
                        context.startActivity(intent);
                        // Clears the badge and subtracts this contact's unread count from the
                        // user's global chat count, then zeroes it so a later bind shows no badge.
                        holder.crdNotification.setVisibility(View.GONE);
                        if (contact.getMessage_count() > 0)
                            Globals.user.setUser_chat_count(Globals.user.getUser_chat_count()-contact.getMessage_count());
                        contact.setMessage_count(0);
                    }
                    else {
                        // The warning lists only the conditions that are not met: mobileCondition
                        // when there is no mobile number, vipCondition when either side has type 0.
                        String mobileCondition="";
                        String vipCondition="";
                        if (!Globals.user.isMobile())
                            mobileCondition="✔ تکمیل ثبت نام"+"\n"+"برای تکمیل ثبت نام به قسمت سکه رایگان برو و شماره خودتو ثبت کن.";
                        if (Globals.user.getUser_type()==0 || contact.getUser_type()==0)
                            vipCondition="✔ حداقل نوع سطح کاربری خودت یا دوستت باید VIP 1 باشه"+"\n"+"برای بالا بردن نوع سطح کاربریت در صفحه اصلی قسمت بالا سمت راست روی علامت تاج کلیک کن.";
                        globalFunc.showAlert(context,"اخطار","برای چت خصوصی با دوستان باید این شرایط رو داشته باشی :"+"\n"+mobileCondition+"\n"+vipCondition);
                    }
                }
            }
        });
        holder.rplParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only friends mode offers removal; elsewhere the long press is consumed with no
                // action.
                if (type==1){
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف"));
                    builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف '" + contact.getName()+" "+contact.getFamily()+ "' مطمئن هستید؟"));
                    builder.setCancelable(true);
                    // Cancelling by back press or an outside touch must also clear longMode, or
                    // row taps would stay blocked.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            longMode = false;
                        }
                    });

                    builder.setPositiveButton("بله",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    final ProgressDialog progressWaiting=new ProgressDialog(context);
                                    progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف"));
                                    progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                                    progressWaiting.setCancelable(false);
                                    progressWaiting.show();

                                    // Deletes the friendship on the server for the current user
                                    // and this contact; the list changes only after a successful
                                    // reply.
                                    final Call<Result> call=Globals.apiInterface.removeFriend(Globals.user.user_id,contact.user_id,"game_4000");
                                    call.enqueue(new Callback<Result>() {
                                        // The same callback object is reused for every retry, so
                                        // this count accumulates across attempts.
                                        private int retryCount = 0;
                                        private static final int TOTAL_RETRIES = 3;

                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            // An empty body is treated as an error and is not
                                            // retried, unlike a network failure.
                                            if (response.body() == null) {
                                                progressWaiting.dismiss();
                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                return;
                                            }
                                            if (!response.body().isError()) {
                                                // Removes the contact from both lists; the shown
                                                // row is the position captured at bind time.
                                                contacts.remove(contact);
                                                // Skips the second remove when both fields hold the
                                                // same list, where it would remove a second, equal
                                                // element if one existed.
                                                if (contactsFilter != contacts)
                                                    contactsFilter.remove(contact);
                                                notifyItemRemoved(position);
                                                // Rebinds the rows after the removed one, because
                                                // their click handlers captured positions that are
                                                // now off by one.
                                                notifyItemRangeChanged(position, contactsFilter.size() - position);
                                                // Always writes the friends header, which matches
                                                // because removal happens only in friends mode.
                                                txtTitle.setText("دوستان ("+contacts.size()+")");
                                                FancyToast.makeText(context, "دوست مورد نظر حذف شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                                                progressWaiting.dismiss();
                                            }
                                            else {
                                                FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                progressWaiting.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            // Post-increment means failures with count 0, 1 and 2
                                            // retry, and the fourth failure gives up, so there are
                                            // four attempts in total.
                                            if (retryCount++ < TOTAL_RETRIES)
                                                retry();
                                            else {
                                                progressWaiting.dismiss();
                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            }
                                        }

                                        private void retry() {
                                            // A Retrofit call can run only once, so each retry
                                            // enqueues a clone.
                                            call.clone().enqueue(this);
                                        }
                                    });
                                    // Cleared right after the request is queued, not when it
                                    // completes, so rows can be tapped while the progress dialog
                                    // is up.
                                    longMode = false;
                                }
                            });

                    builder.setNegativeButton("خیر",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    longMode = false;
                                }
                            });

                    AlertDialog dialog = builder.create();
                    // Buttons are only reachable once the dialog is shown, so their font is set in
                    // the show listener.
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            AlertDialog dialog = (AlertDialog) dialogInterface;
                            Button btnApply = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            Button btnDiscard = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            btnApply.setTypeface(Globals.fontVazir);
                            btnDiscard.setTypeface(Globals.fontVazir);
                        }
                    });
                    dialog.show();

                    // Set after showing the dialog. Returning false leaves the gesture unconsumed,
                    // and the flag makes the row tap that can follow do nothing.
                    longMode = true;
                    return false;
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, which can be shorter than contacts during a search.
        return contactsFilter.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private TextView txtStatus;
        private TextView txtLevel;
        private TextView txtNotification;
        private ImageView imgAvatar;
        private MaterialRippleLayout rplParent;
        private CardView crdNotification;
        private CardView crdBorder;

        public ViewHolder(View itemView) {
            super(itemView);

            txtName=itemView.findViewById(R.id.txtName);
            txtStatus=itemView.findViewById(R.id.txtStatus);
            txtLevel=itemView.findViewById(R.id.txtLevel);
            imgAvatar=itemView.findViewById(R.id.imgAvatar);
            rplParent=itemView.findViewById(R.id.rplParent);
            crdNotification=itemView.findViewById(R.id.crdNotification);
            txtNotification=itemView.findViewById(R.id.txtNotification);
            crdBorder=itemView.findViewById(R.id.crdBorder);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only recycled for the same
        // position.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<Contact> result;
                // An empty query publishes contacts itself rather than a copy.
                if (charString.isEmpty())
                    result = contacts;
                else {
                    ArrayList<Contact> filteredList = new ArrayList<>();
                    for (Contact row : contacts) {
                        // Case-insensitive substring match on name or family, so "ali" matches
                        // "Ali" or "Kalin".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getFamily().toLowerCase().contains(charString.toLowerCase()))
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
                // Replaces the shown list and rebinds all rows; contacts stays as it was.
                contactsFilter = (ArrayList<Contact>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * True when any checked code point is in U+0600–U+06FF or equals 64394 (0xFB8A). 1662, 1670
     * and 1711 (0x067E, 0x0686, 0x06AF) already fall inside that range. The loop index is used as
     * a char index, bounded by the string's length.
     */
    private static boolean textPersian(String sample) {
        for (int index = 0; index < sample.length(); index++) {
            // For a surrogate pair, the next index reads the low surrogate alone, which lies
            // outside every checked value.
            int codePoint = sample.codePointAt(index);

            if ((codePoint >= 0x0600 && codePoint <= 0x06FF) ||
                    codePoint == 64394 ||
                    codePoint == 1662 ||
                    codePoint == 1670 ||
                    codePoint == 1711) {
                return true;
            }
        }
        // Also returned for an empty string, because the loop never runs.
        return false;
    }
}
