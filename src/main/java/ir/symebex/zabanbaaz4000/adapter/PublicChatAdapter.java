/*
 * Binds a list of PublicChat messages to RecyclerView rows that each inflate one layout holding
 * five alternative message bubbles, and onBindViewHolder leaves exactly one of them visible based
 * on who sent the message. The bind step also attaches avatar, image and row listeners. Each
 * listener captures the bound position and reads the shared dataList only when tapped. Tapping a
 * row opens a ListPopupWindow built by createListPopupWindow: its reply item passes the message to
 * the PublicChatReply callback and stores the chat id in reply_id, and its delete item, like a
 * long press, calls the delete endpoint and removes the row on success. onCreateViewHolder
 * supplies the context that every later step uses, so it must run before any bind.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.interfaces.PublicChatReply;
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.ui.activity.SupportChatActivity;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;
import ir.symebex.zabanbaaz4000.ui.fragment.DialogImageFullFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every row inflates the same layout, while view types and item ids both equal the adapter
 * position (see getItemViewType and getItemId at the end of the class).
 */
public class PublicChatAdapter extends RecyclerView.Adapter<PublicChatAdapter.ItemViewHolder> {
    /**
     * Host callback that receives the quoted message text and the sender's full name when the
     * reply popup item is chosen.
     */
    private PublicChatReply publicChatReply;
    /**
     * Captured from the parent in onCreateViewHolder and then used by binding, dialogs, toasts,
     * clipboard access and intents; it stays null until the first holder is created.
     */
    private Context context;
    /**
     * Held by reference, not copied, so a successful delete removes the message from the caller's
     * list as well.
     */
    private ArrayList<PublicChat> dataList;
    /**
     * Chat id of the message most recently picked for a reply; zero until set, and within this
     * class only the reply popup item writes it.
     */
    private long reply_id;
    /**
     * Shared GlobalFunc instance, used here to turn points into a level and to apply typefaces to
     * dialog text.
     */
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Passed unchanged as the first argument of every deletePublicChatMessage request; nothing
     * else in the class reads it.
     */
    private int mode;

    /**
     * Stores the list, mode and callback without touching any view. setHasStableIds must be called
     * here, before the adapter is attached, because RecyclerView rejects that call once the
     * adapter has observers.
     */
    public PublicChatAdapter(ArrayList<PublicChat> dataList, int mode, PublicChatReply publicChatReply) {
        this.dataList = dataList;
        this.mode = mode;
        this.publicChatReply = publicChatReply;
        setHasStableIds(true);
    }

    /**
     * Returns the chat id saved by the reply popup item, or zero if nothing has set it yet.
     */
    public long getReply_id() {
        return reply_id;
    }

    /**
     * Called by the reply popup item with the chosen message's public_chat_id; any caller may
     * overwrite the value.
     */
    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    /**
     * Inflates item_public_chat with attachToRoot false, because RecyclerView adds the view
     * itself. It also saves the parent's context, which the bind step and every click handler
     * depend on.
     */
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_public_chat, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Caches the views of all five alternative bubbles (admin, admin2, admin3, send and receive)
     * so binding does not repeat findViewById.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Avatar border cards get a colour chosen from user_type, and the admin-type cards are
         * shown only for users whose admin value is 1.
         */
        private CardView crdReceiveAvatarBorder, crdReceiveAdminType, crdSendAvatarBorder, crdSendAdminType, crdAdmin3AvatarBorder
                , crdAdmin3AdminType;
        /**
         * The five bubbles; each bind makes one of them visible and hides the other four.
         */
        private RelativeLayout adminLayout, admin2Layout, receiveLayout, sendLayout, admin3Layout;
        private TextView adminMessage, adminName, admin2Message, admin2Name, adminTime, admin2Time, receiveMessage, receiveName, receiveTime, sendMessage, sendName, sendTime,
                admin3Message, admin3Name, admin3Time;
        /**
         * Level labels filled with the level computed from the user's points; the admin and admin2
         * bubbles have none.
         */
        private TextView sendLevel, receiveLevel, admin3Level;
        /**
         * Avatars are loaded through Picasso, table images take a drawable picked from the user's
         * table number, and adminImg holds the optional picture attached to an admin-bubble
         * message.
         */
        private ImageView imgReceiveAvatar, imgAdminAvatar, imgSendAvatar, imgAdmin3Avatar, imgReceiveTable, imgSendTable, imgAdmin3Table, imgAdmin2Avatar, adminImg;
        /**
         * Reply quote boxes, shown only when the message has a nonzero reply_id.
         */
        private LinearLayout lytSendReplay, lytReceiveReplay, lytAdmin3Replay;
        private TextView receiveReplayMessage, receiveReplayName,
                sendReplayMessage, sendReplayName, admin3ReplayMessage, admin3ReplayName;

        /**
         * Looks up each view once when the holder is created; because view types equal positions,
         * a new holder is built the first time each position is shown.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            receiveLayout = itemView.findViewById(R.id.receiveLayout);
            sendLayout = itemView.findViewById(R.id.sendLayout);
            adminLayout = itemView.findViewById(R.id.adminLayout);
            admin2Layout = itemView.findViewById(R.id.admin2Layout);
            admin3Layout = itemView.findViewById(R.id.admin3Layout);
            receiveMessage = itemView.findViewById(R.id.receiveMessage);
            receiveName = itemView.findViewById(R.id.receiveName);
            receiveLevel = itemView.findViewById(R.id.receiveLevel);
            receiveTime = itemView.findViewById(R.id.receiveTime);
            sendMessage = itemView.findViewById(R.id.sendMessage);
            sendName = itemView.findViewById(R.id.sendName);
            sendLevel = itemView.findViewById(R.id.sendLevel);
            imgSendTable = itemView.findViewById(R.id.imgSendTable);
            admin3Level = itemView.findViewById(R.id.admin3Level);
            adminMessage = itemView.findViewById(R.id.adminMessage);
            admin2Message = itemView.findViewById(R.id.admin2Message);
            admin3Message = itemView.findViewById(R.id.admin3Message);
            imgAdmin3Table = itemView.findViewById(R.id.imgAdmin3Table);
            sendTime = itemView.findViewById(R.id.sendTime);
            adminTime = itemView.findViewById(R.id.adminTime);
            admin2Time = itemView.findViewById(R.id.admin2Time);
            admin3Time = itemView.findViewById(R.id.admin3Time);
            adminName = itemView.findViewById(R.id.adminName);
            admin2Name = itemView.findViewById(R.id.admin2Name);
            admin3Name = itemView.findViewById(R.id.admin3Name);
            imgReceiveAvatar = itemView.findViewById(R.id.imgReceiveAvatar);
            imgReceiveTable = itemView.findViewById(R.id.imgReceiveTable);
            imgAdminAvatar = itemView.findViewById(R.id.imgAdminAvatar);
            imgAdmin2Avatar = itemView.findViewById(R.id.imgAdmin2Avatar);
            imgAdmin3Avatar = itemView.findViewById(R.id.imgAdmin3Avatar);
            imgSendAvatar = itemView.findViewById(R.id.imgSendAvatar);
            adminImg = itemView.findViewById(R.id.adminImg);
            crdAdmin3AvatarBorder = itemView.findViewById(R.id.crdAdmin3AvatarBorder);
            crdSendAvatarBorder = itemView.findViewById(R.id.crdSendAvatarBorder);
            crdReceiveAvatarBorder = itemView.findViewById(R.id.crdReceiveAvatarBorder);
            crdSendAdminType = itemView.findViewById(R.id.crdSendAdminType);
            crdReceiveAdminType = itemView.findViewById(R.id.crdReceiveAdminType);
            crdAdmin3AdminType = itemView.findViewById(R.id.crdAdmin3AdminType);
            lytSendReplay = itemView.findViewById(R.id.lytSendReplay);
            lytReceiveReplay = itemView.findViewById(R.id.lytReceiveReplay);
            lytAdmin3Replay = itemView.findViewById(R.id.lytAdmin3Replay);
            receiveReplayMessage = itemView.findViewById(R.id.receiveReplayMessage);
            receiveReplayName = itemView.findViewById(R.id.receiveReplayName);
            sendReplayMessage = itemView.findViewById(R.id.sendReplayMessage);
            sendReplayName = itemView.findViewById(R.id.sendReplayName);
            admin3ReplayMessage = itemView.findViewById(R.id.admin3ReplayMessage);
            admin3ReplayMessage = itemView.findViewById(R.id.admin3ReplayMessage);
            admin3ReplayName = itemView.findViewById(R.id.admin3ReplayName);
        }
    }


    /**
     * Picks the bubble in this order. A message from the signed-in user goes to admin3 when its
     * admin value is 2 and to send otherwise. Among other senders, user id 1 goes to admin, user
     * id -1 to admin2, admin value 2 to admin3, and everything else to receive. Each branch sets
     * all five layouts; for example, a message from user 7 with admin 0, viewed by user 3, shows
     * only receiveLayout. Listeners are then attached to all five avatars, the admin image and the
     * row, whatever the branch.
     */
    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {

        // Compares the sender with the signed-in user held in Globals, so Globals.user must be set
        // before any row is bound.
        if (dataList.get(position).getUser().getUser_id() == Globals.user.getUser_id()) {
            // An admin value of 2 takes priority over ownership, so the signed-in user's own
            // messages then use the admin3 bubble instead of send.
            if (dataList.get(position).getUser().getAdmin() == 2) {
                holder.sendLayout.setVisibility(View.GONE);
                holder.receiveLayout.setVisibility(View.GONE);
                holder.admin2Layout.setVisibility(View.GONE);
                holder.admin3Layout.setVisibility(View.VISIBLE);
                holder.adminLayout.setVisibility(View.GONE);
                // Message, time and name are copied straight from the PublicChat and its user; the
                // bubble shows only the first name, while the reply box and the profile extras
                // join name and family.
                holder.admin3Message.setText(dataList.get(position).getMessage());
                holder.admin3Time.setText(dataList.get(position).getTime());
                holder.admin3Name.setText(dataList.get(position).getUser().getName());
                // Maps table numbers to a thumbnail: 101 to 109 give table3_thumb, 1001 to 1003
                // give table2_thumb, 10001 gives table1_thumb and 10 gives table4_thumb; for
                // example, 1002 selects table2_thumb. Any other number sets nothing, so the image
                // keeps whatever it showed before.
                switch (dataList.get(position).getUser().getTable_number()) {
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                        holder.imgAdmin3Table.setImageResource(R.drawable.table3_thumb);
                        break;
                    case 1001:
                    case 1002:
                    case 1003:
                        holder.imgAdmin3Table.setImageResource(R.drawable.table2_thumb);
                        break;
                    case 10001:
                        holder.imgAdmin3Table.setImageResource(R.drawable.table1_thumb);
                        break;
                    case 10:
                        holder.imgAdmin3Table.setImageResource(R.drawable.table4_thumb);
                        break;
                }
                // User types 0 to 3 each pick a colorPremium colour for the avatar border; any
                // other type leaves the border colour unchanged.
                switch (dataList.get(position).getUser().getUser_type()) {
                    case 0:
                        holder.crdAdmin3AvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                        break;
                    case 1:
                        holder.crdAdmin3AvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                        break;
                    case 2:
                        holder.crdAdmin3AvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                        break;
                    case 3:
                        holder.crdAdmin3AvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                        break;
                }

                // An empty profile_image string loads the bundled default picture instead of a
                // URL. Both paths scale to 100 by 100 pixels with centerInside, and a URL that
                // fails to load shows loading_user_image.
                if (!dataList.get(position).getUser().profile_image.equals(""))
                    Picasso.get().load(dataList.get(position).getUser().getProfile_image()).error(R.drawable.loading_user_image)
                            .resize(100, 100).centerInside().placeholder(R.drawable.loading_user_image)
                            .into(holder.imgAdmin3Avatar);
                else
                    Picasso.get().load(R.drawable.default_user_image).resize(100, 100).centerInside()
                            .into(holder.imgAdmin3Avatar);
                // Appending an empty string turns the level number into text; passing the int to
                // setText directly would make it look up a string resource id.
                holder.admin3Level.setText(globalFunc.getUserLevel(dataList.get(position).getUser().getPoints()).getCurrentLevel() + "");
                // A zero reply_id marks a message that is not a reply; otherwise the quote box
                // shows the replied-to message and its sender's name and family joined by a space,
                // read through getReply().
                if (dataList.get(position).getReply_id() != 0) {
                    holder.lytAdmin3Replay.setVisibility(View.VISIBLE);
                    holder.admin3ReplayName.setText(dataList.get(position).getReply().getName() + " " + dataList.get(position).getReply().getFamily());
                    holder.admin3ReplayMessage.setText(dataList.get(position).getReply().getMessage());
                } else holder.lytAdmin3Replay.setVisibility(View.GONE);
            } else {
                // The signed-in user's ordinary messages use the send bubble, which, unlike
                // admin3, can show the admin-type badge.
                holder.sendLayout.setVisibility(View.VISIBLE);
                holder.receiveLayout.setVisibility(View.GONE);
                holder.admin2Layout.setVisibility(View.GONE);
                holder.admin3Layout.setVisibility(View.GONE);
                holder.adminLayout.setVisibility(View.GONE);
                // Time is shown as the string the PublicChat already carries; no formatting
                // happens here.
                holder.sendMessage.setText(dataList.get(position).getMessage());
                holder.sendTime.setText(dataList.get(position).getTime());
                holder.sendName.setText(dataList.get(position).getUser().getName());
                // The badge appears only for an admin value of exactly 1; value 2 never reaches
                // this bubble because the branch above takes it.
                if (dataList.get(position).getUser().getAdmin() == 1)
                    holder.crdSendAdminType.setVisibility(View.VISIBLE);
                else
                    holder.crdSendAdminType.setVisibility(View.GONE);
                // Same table mapping as for the admin3 bubble, applied to the send table image.
                switch (dataList.get(position).getUser().getTable_number()) {
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                        holder.imgSendTable.setImageResource(R.drawable.table3_thumb);
                        break;
                    case 1001:
                    case 1002:
                    case 1003:
                        holder.imgSendTable.setImageResource(R.drawable.table2_thumb);
                        break;
                    case 10001:
                        holder.imgSendTable.setImageResource(R.drawable.table1_thumb);
                        break;
                    case 10:
                        holder.imgSendTable.setImageResource(R.drawable.table4_thumb);
                        break;
                }
                // Same user-type colours as above, applied to the send avatar border.
                switch (dataList.get(position).getUser().getUser_type()) {
                    case 0:
                        holder.crdSendAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                        break;
                    case 1:
                        holder.crdSendAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                        break;
                    case 2:
                        holder.crdSendAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                        break;
                    case 3:
                        holder.crdSendAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                        break;
                }
                holder.sendLevel.setText(globalFunc.getUserLevel(dataList.get(position).getUser().getPoints()).getCurrentLevel() + "");
                // Same default-image rule as above, applied to the send avatar.
                if (!dataList.get(position).getUser().profile_image.equals(""))
                    Picasso.get().load(dataList.get(position).getUser().getProfile_image()).error(R.drawable.loading_user_image)
                            .resize(100, 100).centerInside().placeholder(R.drawable.loading_user_image)
                            .into(holder.imgSendAvatar);
                else
                    Picasso.get().load(R.drawable.default_user_image).resize(100, 100).centerInside()
                            .into(holder.imgSendAvatar);
                // Same reply box rule, applied to the send bubble.
                if (dataList.get(position).getReply_id() != 0) {
                    holder.lytSendReplay.setVisibility(View.VISIBLE);
                    holder.sendReplayName.setText(dataList.get(position).getReply().getName() + " " + dataList.get(position).getReply().getFamily());
                    holder.sendReplayMessage.setText(dataList.get(position).getReply().getMessage());
                } else holder.lytSendReplay.setVisibility(View.GONE);
            }
        } else {
            // User id 1 is checked before the admin value, so a message from that user that is not
            // the signed-in user's always uses the admin bubble, whatever its admin field holds.
            if (dataList.get(position).getUser().getUser_id() == 1) {
                holder.sendLayout.setVisibility(View.GONE);
                holder.receiveLayout.setVisibility(View.GONE);
                holder.admin2Layout.setVisibility(View.GONE);
                holder.admin3Layout.setVisibility(View.GONE);
                holder.adminLayout.setVisibility(View.VISIBLE);
                holder.adminMessage.setText(dataList.get(position).getMessage());
                holder.adminTime.setText(dataList.get(position).getTime());
                // Like the other bubbles, the admin bubble shows only the first name, and it has
                // no level, table, border colour or reply box.
                holder.adminName.setText(dataList.get(position).getUser().getName());
                // An empty image string hides the picture; otherwise the picture is loaded at up
                // to 200 by 200 pixels, with loading_image shown meanwhile and failed_image on
                // error.
                if (dataList.get(position).getImage().equals(""))
                    holder.adminImg.setVisibility(View.GONE);
                else {
                    holder.adminImg.setVisibility(View.VISIBLE);
                    // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the decoded result
                    // out of the memory cache, so each bind loads and decodes the picture again
                    // rather than reusing a memory copy.
                    Picasso.get()
                            .load(dataList.get(position).getImage())
                            .resize(200, 200)
                            .centerInside()
                            .error(R.drawable.failed_image)
                            .placeholder(R.drawable.loading_image)
                            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                            .into(holder.adminImg);
                }
            } else if (dataList.get(position).getUser().getUser_id() == -1) {
                // User id -1 gets the admin2 bubble, which shows only name, message and time; no
                // avatar is loaded and there is no level, table or reply box.
                holder.sendLayout.setVisibility(View.GONE);
                holder.receiveLayout.setVisibility(View.GONE);
                holder.adminLayout.setVisibility(View.GONE);
                holder.admin2Layout.setVisibility(View.VISIBLE);
                holder.admin3Layout.setVisibility(View.GONE);
                holder.admin2Message.setText(dataList.get(position).getMessage());
                holder.admin2Time.setText(dataList.get(position).getTime());
                holder.admin2Name.setText(dataList.get(position).getUser().getName());
            } else {
                // Other senders with admin value 2 use the same admin3 bubble as the signed-in
                // user's admin messages, filled in the same way.
                if (dataList.get(position).getUser().getAdmin() == 2) {
                    holder.sendLayout.setVisibility(View.GONE);
                    holder.receiveLayout.setVisibility(View.GONE);
                    holder.admin2Layout.setVisibility(View.GONE);
                    holder.admin3Layout.setVisibility(View.VISIBLE);
                    holder.adminLayout.setVisibility(View.GONE);
                    holder.admin3Message.setText(dataList.get(position).getMessage());
                    holder.admin3Time.setText(dataList.get(position).getTime());
                    holder.admin3Name.setText(dataList.get(position).getUser().getName());
                    holder.admin3Level.setText(globalFunc.getUserLevel(dataList.get(position).getUser().getPoints()).getCurrentLevel() + "");
                    // Same table mapping as above, here for another user's admin3 message.
                    switch (dataList.get(position).getUser().getTable_number()) {
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                            holder.imgAdmin3Table.setImageResource(R.drawable.table3_thumb);
                            break;
                        case 1001:
                        case 1002:
                        case 1003:
                            holder.imgAdmin3Table.setImageResource(R.drawable.table2_thumb);
                            break;
                        case 10001:
                            holder.imgAdmin3Table.setImageResource(R.drawable.table1_thumb);
                            break;
                        case 10:
                            holder.imgAdmin3Table.setImageResource(R.drawable.table4_thumb);
                            break;
                    }
                    switch (dataList.get(position).getUser().getUser_type()) {
                        case 0:
                            holder.crdAdmin3AvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                            break;
                        case 1:
                            holder.crdAdmin3AvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                            break;
                        case 2:
                            holder.crdAdmin3AvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                            break;
                        case 3:
                            holder.crdAdmin3AvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                            break;
                    }
                    if (!dataList.get(position).getUser().profile_image.equals(""))
                        Picasso.get().load(dataList.get(position).getUser().getProfile_image()).error(R.drawable.loading_user_image)
                                .resize(100, 100).centerInside().placeholder(R.drawable.loading_user_image)
                                .into(holder.imgAdmin3Avatar);
                    else
                        Picasso.get().load(R.drawable.default_user_image).resize(100, 100).centerInside()
                                .into(holder.imgAdmin3Avatar);
                    if (dataList.get(position).getReply_id() != 0) {
                        holder.lytAdmin3Replay.setVisibility(View.VISIBLE);
                        holder.admin3ReplayName.setText(dataList.get(position).getReply().getName() + " " + dataList.get(position).getReply().getFamily());
                        holder.admin3ReplayMessage.setText(dataList.get(position).getReply().getMessage());
                    } else holder.lytAdmin3Replay.setVisibility(View.GONE);
                } else {
                    // Every remaining sender lands in the receive bubble, which is filled like
                    // send but with the receive views.
                    holder.adminLayout.setVisibility(View.GONE);
                    holder.sendLayout.setVisibility(View.GONE);
                    holder.admin2Layout.setVisibility(View.GONE);
                    holder.admin3Layout.setVisibility(View.GONE);
                    holder.receiveLayout.setVisibility(View.VISIBLE);
                    holder.receiveMessage.setText(dataList.get(position).getMessage());
                    holder.receiveTime.setText(dataList.get(position).getTime());
                    holder.receiveName.setText(dataList.get(position).getUser().getName());
                    // As with the send bubble, the admin-type badge shows only for admin value 1.
                    if (dataList.get(position).getUser().getAdmin() == 1)
                        holder.crdReceiveAdminType.setVisibility(View.VISIBLE);
                    else
                        holder.crdReceiveAdminType.setVisibility(View.GONE);
                    // Same table mapping, applied to the receive table image.
                    switch (dataList.get(position).getUser().getTable_number()) {
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                        case 108:
                        case 109:
                            holder.imgReceiveTable.setImageResource(R.drawable.table3_thumb);
                            break;
                        case 1001:
                        case 1002:
                        case 1003:
                            holder.imgReceiveTable.setImageResource(R.drawable.table2_thumb);
                            break;
                        case 10001:
                            holder.imgReceiveTable.setImageResource(R.drawable.table1_thumb);
                            break;
                        case 10:
                            holder.imgReceiveTable.setImageResource(R.drawable.table4_thumb);
                            break;
                    }
                    switch (dataList.get(position).getUser().getUser_type()) {
                        case 0:
                            holder.crdReceiveAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                            break;
                        case 1:
                            holder.crdReceiveAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                            break;
                        case 2:
                            holder.crdReceiveAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                            break;
                        case 3:
                            holder.crdReceiveAvatarBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                            break;
                    }

                    holder.receiveLevel.setText(globalFunc.getUserLevel(dataList.get(position).getUser().getPoints()).getCurrentLevel() + "");
                    // Same default-image rule, applied to the receive avatar.
                    if (!dataList.get(position).getUser().profile_image.equals(""))
                        Picasso.get().load(dataList.get(position).getUser().getProfile_image()).error(R.drawable.loading_user_image)
                                .resize(100, 100).centerInside().placeholder(R.drawable.loading_user_image)
                                .into(holder.imgReceiveAvatar);
                    else
                        Picasso.get().load(R.drawable.default_user_image).resize(100, 100).centerInside()
                                .into(holder.imgReceiveAvatar);
                    if (dataList.get(position).getReply_id() != 0) {
                        holder.lytReceiveReplay.setVisibility(View.VISIBLE);
                        holder.receiveReplayName.setText(dataList.get(position).getReply().getName() + " " + dataList.get(position).getReply().getFamily());
                        holder.receiveReplayMessage.setText(dataList.get(position).getReply().getMessage());
                    } else holder.lytReceiveReplay.setVisibility(View.GONE);
                }
            }
        }

        //منوی پشتیبانی
        holder.imgAdminAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the admin avatar opens SupportChatActivity with no extras.
                Intent intent = new Intent(context, SupportChatActivity.class);
                context.startActivity(intent);
            }
        });
        // The admin2 avatar has the same handler; both are attached on every bind, even when their
        // bubbles are hidden.
        holder.imgAdmin2Avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SupportChatActivity.class);
                context.startActivity(intent);
            }
        });
        //نمایش تصویر
        holder.adminImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //show full screen image
                FragmentManager fgm = ((AppCompatActivity) context).getSupportFragmentManager();
                // The cast above requires the RecyclerView to live in an AppCompatActivity
                // context. The image path is read from dataList at the captured position when the
                // image is tapped, not when the row is bound.
                DialogImageFullFragment someDialogFragment = new DialogImageFullFragment();
                someDialogFragment.setImagePath(dataList.get(position).getImage());
                FragmentTransaction transaction = fgm.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Adding the fragment over android.R.id.content, the activity's root content view,
                // together with addToBackStack lets the back key remove it again.
                transaction.add(android.R.id.content, someDialogFragment).addToBackStack(null)
                        .commit();
            }
        });
        //منوی پروفایل کاربر
        holder.imgSendAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // User avatars (send, admin3 and receive) open UserDetailsActivity with five
                // extras: user_id, name and family joined by a space, avatar URL, banner URL and
                // user_type. The signed-in user's own send avatar therefore opens the same screen
                // with their own data.
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("user_id", dataList.get(position).getUser().getUser_id());
                intent.putExtra("name", dataList.get(position).getUser().getName() + " " + dataList.get(position).getUser().getFamily());
                intent.putExtra("avatar", dataList.get(position).getUser().getProfile_image());
                intent.putExtra("banner", dataList.get(position).getUser().getBanner_image());
                intent.putExtra("user_type", dataList.get(position).getUser().getUser_type());
                context.startActivity(intent);
            }
        });
        // The admin3 avatar passes the same extras, so admin3 senders open their profile like
        // ordinary users.
        holder.imgAdmin3Avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("user_id", dataList.get(position).getUser().getUser_id());
                intent.putExtra("name", dataList.get(position).getUser().getName() + " " + dataList.get(position).getUser().getFamily());
                intent.putExtra("avatar", dataList.get(position).getUser().getProfile_image());
                intent.putExtra("banner", dataList.get(position).getUser().getBanner_image());
                intent.putExtra("user_type", dataList.get(position).getUser().getUser_type());
                context.startActivity(intent);
            }
        });
        // Receive avatars use the same extras as the send and admin3 handlers.
        holder.imgReceiveAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("user_id", dataList.get(position).getUser().getUser_id());
                intent.putExtra("name", dataList.get(position).getUser().getName() + " " + dataList.get(position).getUser().getFamily());
                intent.putExtra("avatar", dataList.get(position).getUser().getProfile_image());
                intent.putExtra("banner", dataList.get(position).getUser().getBanner_image());
                intent.putExtra("user_type", dataList.get(position).getUser().getUser_type());
                context.startActivity(intent);
            }
        });
        //نمایش منوی گروهی پاپ آپ
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup entries are rebuilt on every tap, and their order fixes the indices
                // handled below: 0 reply, 1 copy, 2 report and, only when it is added, 3 delete.
                List<ListPopupItem> listPopupItemList = new ArrayList<>();
                listPopupItemList.add(new ListPopupItem("پاسخ", R.drawable.ic_reply));
                listPopupItemList.add(new ListPopupItem("کپی", R.drawable.ic_copy));
                listPopupItemList.add(new ListPopupItem("گزارش پیام", R.drawable.ic_report));
                // The delete entry appears only for the message's own author or for a signed-in
                // user with a positive admin value.
                if (dataList.get(position).getUser().getUser_id() == Globals.user.getUser_id() || Globals.user.getAdmin() > 0)
                    listPopupItemList.add(new ListPopupItem("حذف", R.drawable.ic_delete));
                // 500 is the popup width in pixels, passed straight to setWidth.
                final ListPopupWindow listPopupWindow = createListPopupWindow(context, view, 500, listPopupItemList);
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view_item, int position_item, long id) {
                        // The popup closes first, before any choice is handled.
                        listPopupWindow.dismiss();
                        // Reads the message at the position captured when this row was last bound.
                        final PublicChat selectedItem = dataList.get(position);
                        switch (position_item) {
                            case 0:
                                // The reply callback receives the message text and the sender's
                                // name and family; the chat id is then kept so getReply_id can
                                // report it.
                                publicChatReply.showReply(selectedItem.getMessage(), selectedItem.getUser().getName() + " " + selectedItem.getUser().getFamily());
                                setReply_id(selectedItem.getPublic_chat_id());
                                break;
                            case 1:
                                // Copies the message as plain text under the label Copied Text and
                                // confirms it with a success toast.
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText("Copied Text", dataList.get(position).getMessage());
                                clipboardManager.setPrimaryClip(clipData);
                                FancyToast.makeText(context, "متن در حافظه موقت کپی شد.", 1,
                                        FancyToast.SUCCESS, true).show();
                                break;
                            case 2:
                                // Report opens a cancelable confirmation dialog. Its positive
                                // button builds a loading dialog with no title and then compares
                                // the current user's level with the public_chat_user_level
                                // setting, which defaults to 0.
                                AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(context);
                                alertDialogBuilder3.setTitle(globalFunc.typeface(Globals.fontSamimBold, "گزارش پیام"));
                                alertDialogBuilder3.setMessage(globalFunc.typeface(Globals.fontSamim, "این پیام خلاف قوانین و حاوی محتوای نامناسب است."));
                                alertDialogBuilder3.setCancelable(true);
                                alertDialogBuilder3.setPositiveButton("گزارش", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The loading dialog uses the dialog_loading layout; its
                                        // txtTitle and txtDesc views get a title and a request not
                                        // to leave the app while the data is recorded.
                                        final Dialog dialog_progress = new Dialog(context);
                                        dialog_progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog_progress.setContentView(R.layout.dialog_loading);
                                        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        TextView txtTitle = dialog_progress.findViewById(R.id.txtTitle);
                                        TextView txtDesc = dialog_progress.findViewById(R.id.txtDesc);
                                        txtTitle.setText("در حال گزارش پیام");
                                        txtDesc.setText("در طول ثبت اطلاعات از برنامه خارج نشوید!");
                                        // The level comes from the current user's points through
                                        // getUserLevel, the same calculation that fills the
                                        // bubbles' level labels.
                                        if (globalFunc.getUserLevel(Globals.user.getPoints()).getCurrentLevel() >= Globals.settingsPreference.getInt("public_chat_user_level", 0)) {
                                            Globals.user.isMobile();
                                        }
                                    }
                                });
                                // Cancel dismisses the dialog explicitly; the positive button
                                // relies on AlertDialog closing itself after a button click.
                                alertDialogBuilder3.setNegativeButton("لغو", new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog alertDialog3 = alertDialogBuilder3.create();
                                // Right-to-left layout is forced on the dialog's decor view only
                                // on API levels above LOLLIPOP_MR1, that is API 23 and up.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    alertDialog3.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                }
                                // Button typefaces are set in onShow because AlertDialog sets up
                                // its buttons as it is shown, and getButton can return null before
                                // that.
                                alertDialog3.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        Button buttonbackground = alertDialog3.getButton(DialogInterface.BUTTON_POSITIVE);
                                        Button buttonbackground2 = alertDialog3.getButton(DialogInterface.BUTTON_NEGATIVE);
                                        // In the report dialog the positive button gets bold Vazir
                                        // and the negative button regular Vazir.
                                        buttonbackground.setTypeface(Globals.fontVazirBold);
                                        buttonbackground2.setTypeface(Globals.fontVazir);
                                    }
                                });
                                alertDialog3.show();
                                break;
                            case 3:
                                // Repeats the condition that added the delete entry, since index 3
                                // can only be reached when that entry exists.
                                if ((selectedItem.user.user_id == Globals.user.getUser_id()) || (Globals.user.getAdmin() > 0)) {
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                                    dialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف"));
                                    dialog.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف پیام مورد نظر مطمئن هستید؟"));
                                    dialog.setCancelable(true);
                                    dialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // A non-cancelable progress dialog stays up until one
                                            // of the two callbacks below dismisses it.
                                            final ProgressDialog progressDialog = new ProgressDialog(context);
                                            progressDialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف پیام"));
                                            progressDialog.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف پیام"));
                                            progressDialog.setCancelable(false);
                                            progressDialog.show();
                                            // Sends mode, the message's chat id, its author's id,
                                            // the signed-in user's id and the fixed string
                                            // game_4000. enqueue runs the request in the
                                            // background, and Retrofit delivers the callbacks on
                                            // Android's main thread.
                                            Globals.apiInterface.deletePublicChatMessage(mode, selectedItem.getPublic_chat_id(), selectedItem.getUser().user_id,
                                                    Globals.user.getUser_id(), "game_4000")
                                                    .enqueue(new Callback<Result>() {
                                                        @Override
                                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                                            // There are three outcomes: no body gives a generic
                                                            // error toast, getError false removes the row, and
                                                            // getError true shows the server's message. The
                                                            // progress dialog closes in every case.
                                                            if (response.body() == null)
                                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                            else if (!response.body().getError()) {
                                                                // The list entry is removed before notifying so
                                                                // getItemCount already matches. The range change
                                                                // then rebinds the rows that moved up, which gives
                                                                // their listeners their new positions, because each
                                                                // listener keeps the position from its last bind.
                                                                // For example, deleting row 2 of 5 leaves 4 items,
                                                                // and the rows formerly at 3 and 4 are rebound as 2
                                                                // and 3.
                                                                dataList.remove(position);
                                                                notifyItemRemoved(position);
                                                                notifyItemRangeChanged(position, dataList.size());
                                                            } else
                                                                FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                            progressDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onFailure(Call<Result> call, Throwable t) {
                                                            // A network or conversion failure shows the same
                                                            // generic error toast and also closes the progress
                                                            // dialog.
                                                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                            progressDialog.dismiss();
                                                        }

                                                    });
                                        }
                                    });
                                    dialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // cancel closes the confirmation through the dialog's
                                            // cancel path rather than a plain dismiss.
                                            dialog.cancel();
                                        }
                                    });
                                    // create runs before show so the window already exists for the
                                    // right-to-left setup and the show listener.
                                    AlertDialog alertDialog4 = dialog.create();
                                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                        alertDialog4.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                    }
                                    alertDialog4.setOnShowListener(new DialogInterface.OnShowListener() {
                                        @Override
                                        public void onShow(DialogInterface dialog) {
                                            Button buttonbackground = alertDialog4.getButton(DialogInterface.BUTTON_POSITIVE);
                                            Button buttonbackground2 = alertDialog4.getButton(DialogInterface.BUTTON_NEGATIVE);
                                            // In the delete dialog both buttons use regular Vazir.
                                            buttonbackground.setTypeface(Globals.fontVazir);
                                            buttonbackground2.setTypeface(Globals.fontVazir);
                                        }
                                    });
                                    alertDialog4.show();
                                }
                                break;
                            default:
                                break;

                        }
                    }
                });
                // Shows the popup anchored to the tapped row, after its item listener has been
                // set.
                listPopupWindow.show();
            }
        });
        //حذف پیام با لمس طولانی
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press offers only the delete confirmation, with the same permission
                // check, request and outcome handling as the popup's delete entry.
                final PublicChat selectedItem = dataList.get(position);
                if ((selectedItem.user.user_id == Globals.user.getUser_id()) || (Globals.user.getAdmin() > 0)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف"));
                    dialog.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف پیام مورد نظر مطمئن هستید؟"));
                    dialog.setCancelable(true);
                    dialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            final ProgressDialog progressDialog = new ProgressDialog(context);
                            progressDialog.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف پیام"));
                            progressDialog.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف پیام"));
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            Globals.apiInterface.deletePublicChatMessage(mode, selectedItem.getPublic_chat_id(), selectedItem.getUser().user_id,
                                    Globals.user.getUser_id(), "game_4000")
                                    .enqueue(new Callback<Result>() {
                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            if (response.body() == null)
                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            else if (!response.body().getError()) {
                                                // Same removal and position-refresh steps as the
                                                // popup delete path.
                                                dataList.remove(position);
                                                notifyItemRemoved(position);
                                                notifyItemRangeChanged(position, dataList.size());
                                            } else
                                                FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            progressDialog.dismiss();
                                        }

                                    });
                        }
                    });
                    dialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog4 = dialog.create();
                    // Same right-to-left and typeface setup as the popup's delete dialog.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        alertDialog4.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }
                    alertDialog4.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button buttonbackground = alertDialog4.getButton(DialogInterface.BUTTON_POSITIVE);
                            Button buttonbackground2 = alertDialog4.getButton(DialogInterface.BUTTON_NEGATIVE);
                            buttonbackground.setTypeface(Globals.fontVazir);
                            buttonbackground2.setTypeface(Globals.fontVazir);
                        }
                    });
                    alertDialog4.show();
                    // Returning true consumes the long press once the confirmation is open.
                    return true;
                }
                // When no delete dialog is shown, returning false leaves the long press
                // unconsumed, so the row's click listener also runs when the finger lifts.
                return false;
            }
        });
    }

    /**
     * Counts the shared list, so the count drops by one as soon as a successful delete removes an
     * entry.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Builds the popup without showing it; the caller sets the item listener and then calls show.
     * The -60 offsets shift it 60 pixels left and up from the anchor's default position, and
     * setModal(true) makes the popup receive touch and key input while it is open.
     */
    public static ListPopupWindow createListPopupWindow(Context context, View anchor, int width_px, List<ListPopupItem> list) {
        ListPopupWindow popup = new ListPopupWindow(context);
        // The background colour comes from the theme_background_card resource of the given
        // context.
        popup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.theme_background_card)));
        ListPopupWindowAdapter adapter = new ListPopupWindowAdapter(list);
        popup.setAnchorView(anchor);
        // The width is in pixels, so 500 covers a different share of the screen at different
        // densities.
        popup.setWidth(width_px);
        // Height wraps the item list, so adding the delete entry makes the popup taller.
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHorizontalOffset(-60);
        popup.setVerticalOffset(-60);
        popup.setAdapter(adapter);
        popup.setModal(true);
        return popup;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only at the position it was built for and creates a new holder for every distinct position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * With stable ids enabled, the id is simply the position rather than anything from the
     * message, so a message's id changes whenever rows above it are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
