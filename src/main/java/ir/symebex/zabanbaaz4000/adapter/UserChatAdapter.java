/*
 * Shows a chat thread in a RecyclerView where each row holds both a sent and a received bubble,
 * and the bind step shows only the one that matches whether Globals.user wrote the message. A date
 * header appears above the first message and wherever the date string changes from the row before;
 * convertStringToDate parses it and ShamsiUtility formats it. Tapping a row copies its text to the
 * clipboard. Long-pressing one's own message asks for confirmation, calls the delete endpoint and,
 * on success, removes the item from dataList and notifies the adapter. Context is captured in
 * onCreateViewHolder and used by every bind and listener.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.ShamsiUtility;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.UserChat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserChatAdapter extends  RecyclerView.Adapter<UserChatAdapter.ItemViewHolder>{

    ShamsiUtility shamsiUtility = new ShamsiUtility();
    private ArrayList<UserChat> dataList ;
    private Context context;
    GlobalFunc globalFunc = GlobalFunc.getInstance();

    public UserChatAdapter(ArrayList<UserChat> dataList){
        this.dataList = dataList;
    }
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_chat, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        // Show the date header when the day changes from the previous message
        if(position > 0 && !dataList.get(position).getDate().equals(dataList.get(position - 1).getDate())) {
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtDate.setText(shamsiUtility.ConvertMiladiToShamsiDate(convertStringToDate(dataList.get(position).getDate())));
        }
        else if(position == 0){
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtDate.setText(shamsiUtility.ConvertMiladiToShamsiDate(convertStringToDate(dataList.get(position).getDate())));
        }
        else
            holder.txtDate.setVisibility(View.GONE);


        // Matching ids mean the current user sent the message, so the send bubble is shown and the
        // receive bubble hidden; otherwise it is the reverse.
        if(dataList.get(position).user.user_id == Globals.user.user_id){
            holder.sendLayout.setVisibility(View.VISIBLE);
            holder.receiveLayout.setVisibility(View.GONE);
            holder.sendMessage.setText(dataList.get(position).getMessage());
            holder.sendTime.setText(dataList.get(position).getTime());
            // The seen mark exists only on sent messages: a seen value of 1 shows it and any other
            // value hides it.
            if(dataList.get(position).getSeen() == 1){
                holder.imgSendSeen.setVisibility(View.VISIBLE);
            }else {
                holder.imgSendSeen.setVisibility(View.GONE);
            }
        }
        else{
            holder.sendLayout.setVisibility(View.GONE);
            holder.receiveLayout.setVisibility(View.VISIBLE);
            holder.receiveMessage.setText(dataList.get(position).getMessage());
            holder.receiveTime.setText(dataList.get(position).getTime());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", dataList.get(position).getMessage());
                clipboard.setPrimaryClip(clip);
                FancyToast.makeText(context,"متن پیام در حافظه موقت کپی شد.",Toast.LENGTH_SHORT,FancyToast.SUCCESS,true).show();
            }
        });
        // A tap puts the row's message text on the system clipboard as plain text and confirms
        // with a long toast.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", dataList.get(position).getMessage());
                clipboard.setPrimaryClip(clip);
                FancyToast.makeText(context,"متن در حافظه موقت کپی شد.",Toast.LENGTH_LONG,FancyToast.SUCCESS,true).show();
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The item is read at long-press time using the position captured when the row was
                // bound.
                UserChat userChat = dataList.get(position);
                // Only the sender may delete a message
                if(userChat.user.user_id == Globals.user.user_id){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(globalFunc.typeface(Globals.fontSamimBold,"حذف"));
                    builder.setMessage(globalFunc.typeface(Globals.fontSamim,"آیا برای حذف پیام مورد نظر مطمئن هستید؟"));
                    builder.setCancelable(true);

                    // Confirming shows a progress dialog that can't be cancelled and sends the
                    // delete request by the message's user_chat_id; the dialog is dismissed in
                    // every response and failure branch.
                    builder.setPositiveButton(
                            "بله",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    final ProgressDialog progress = new ProgressDialog(context);
                                    progress.setTitle(globalFunc.typeface(Globals.fontSamimBold,"حذف پیام"));
                                    progress.setMessage(globalFunc.typeface(Globals.fontSamimBold,"در حال حذف پیام"));
                                    progress.setCancelable(false);
                                    progress.show();

                                    Call<Result> call = Globals.apiInterface.deleteChatMessage(userChat.getUser_chat_id() , "game_4000");
                                    call.enqueue(new Callback<Result>() {
                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            if (response.body() != null && !response.body().isError()) {
                                                // The index is looked up again by object because the
                                                // list may have changed since the long press; an
                                                // index of -1 means the item is already gone, and
                                                // nothing is removed.
                                                int index = dataList.indexOf(userChat);
                                                if (index != -1) {
                                                    dataList.remove(index);
                                                    notifyItemRemoved(index);
                                                    // Rebinding every row from the removed index onward
                                                    // refreshes the positions the listeners capture, and
                                                    // it refreshes the date headers too, since a row's
                                                    // header depends on the row before it.
                                                    notifyItemRangeChanged(index, dataList.size());
                                                }
                                                progress.dismiss();
                                            }else {
                                                // When the body reports an error, the server's
                                                // message is shown; when there is no body, a generic
                                                // error text is shown.
                                                FancyToast.makeText(context,response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!",Toast.LENGTH_LONG,FancyToast.ERROR,true).show();
                                                progress.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            FancyToast.makeText(context,"خطایی رخ داده است، لطفا مجددا تلاش نمایید!",Toast.LENGTH_LONG,FancyToast.ERROR,true).show();
                                            progress.dismiss();
                                        }
                                    });
                                }
                            });

                    builder.setNegativeButton(("خیر"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alert = builder.create();
                    // The right-to-left layout is applied only on API levels above LOLLIPOP_MR1
                    // (22).
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        alert.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }
                    // The buttons are fetched in the show callback, after the dialog has built
                    // them, so that their font can be set.
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            Button btnPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                            Button btnNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);


                            btnPositive.setTypeface(Globals.fontVazir);
                            btnNegative.setTypeface(Globals.fontVazir);
                        }
                    });



                    alert.show();
                    return true;
                }
                // Without the delete dialog, returning false leaves the long press unconsumed.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds both bubble layouts and the date header for one row; the bind step switches their
     * visibility for each message.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout receiveLayout;
        private RelativeLayout sendLayout;
        private TextView receiveMessage;
        private TextView receiveTime;
        private TextView sendMessage;
        private TextView sendTime;
        private TextView txtDate;
        private ImageView imgSendSeen;

        public ItemViewHolder(View itemView) {
            super(itemView);

            receiveLayout = (RelativeLayout) itemView.findViewById(R.id.receiveLayout);
            sendLayout = (RelativeLayout) itemView.findViewById(R.id.sendLayout);
            receiveMessage= (TextView) itemView.findViewById(R.id.receiveMessage);
            receiveTime= (TextView) itemView.findViewById(R.id.receiveTime);
            sendMessage= (TextView) itemView.findViewById(R.id.sendMessage);
            sendTime= (TextView) itemView.findViewById(R.id.sendTime);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            imgSendSeen = (ImageView) itemView.findViewById(R.id.imgSendSeen);
            
        }
    }

    /**
     * Parses dates written as year/month/day with slashes, using English digits; when parsing, a
     * single "d" still accepts days of one or two digits. A string that doesn't match is logged
     * and null is returned, and that null goes straight to ShamsiUtility.
     */
    Date convertStringToDate(String input) {
        Date date = null;
        SimpleDateFormat dateParser = new SimpleDateFormat("yyyy/MM/d", Locale.ENGLISH);
        try {

            date = dateParser.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
