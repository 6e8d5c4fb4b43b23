/*
 * Shows a support conversation as a RecyclerView list of SupportChat rows, each drawn as a text or
 * image bubble on one of two sides, with a date header where the day changes. Binding also stores
 * the id of qualifying messages in the shared settings. It wires image taps to a full-screen image
 * fragment, copies text on tap when the signed-in user's id is 1, and offers deletion on long
 * press. Deletion asks for confirmation, calls the server, and removes the row from the shared
 * list only after a successful response. The context captured when holders are created is what
 * every listener later uses for dialogs, toasts and fragment transactions.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.ShamsiUtility;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.api.APIClient;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.SupportChat;
import ir.symebex.zabanbaaz4000.ui.fragment.DialogImageFullFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportChatAdapter extends RecyclerView.Adapter<SupportChatAdapter.ItemViewHolder> {

    /**
     * Held by reference, so removals made after a delete also change the list the caller passed
     * in.
     */
    private ArrayList<SupportChat> dataList;
    /**
     * Taken from the parent each time a holder is created; it is null until the first holder
     * exists, and every click listener, dialog and toast relies on it.
     */
    private Context context;
    ShamsiUtility shamsiUtility = new ShamsiUtility();
    /**
     * Used here only to apply typefaces to the delete dialog's texts.
     */
    GlobalFunc globalFunc = GlobalFunc.getInstance();

    public SupportChatAdapter(ArrayList<SupportChat> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflating with attachToRoot false lets the RecyclerView attach the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_support_chat, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // A row with user 1 and replay id 0 writes its id to the "last support message id"
        // setting. Binding follows scrolling, so the stored value is that of the most recently
        // bound such row, not necessarily the newest one.
        if (dataList.get(position).getUser() == 1 && dataList.get(position).getReplay_id() == 0) {
            SharedPreferences.Editor editor = Globals.settingsPreference.edit();
            editor.putLong("last support message id", dataList.get(position).getSupport_chat_id());
            editor.apply();
        }

        // The date header is shown only where the date differs from the row before, so the first
        // row never shows one.
        holder.txtDate.setVisibility(View.GONE);
        if (position > 0) {
            // Dates are compared as raw strings; only when they differ is the string parsed and
            // converted to the Shamsi form for display.
            if (!dataList.get(position).getDate().equals(dataList.get(position - 1).getDate())) {
                holder.txtDate.setVisibility(View.VISIBLE);
                holder.txtDate.setText(shamsiUtility.ConvertMiladiToShamsiDate(convertStringToDate(dataList.get(position).getDate())));
            }
        }

        // User values above 1 use the send-side views, while 0, 1 and any lower value use the
        // receive side. Each branch sets the visibility of all four containers, so a recycled
        // holder never keeps the layout of its previous row.
        if (dataList.get(position).getUser() > 1) {
            holder.receiveImage.setVisibility(View.GONE);

            // An empty image name means a text message. A non-empty one is loaded from the
            // support-images path under the current user's id, with the message shown as a
            // caption, a placeholder while loading and a fallback drawable on error.
            if (!dataList.get(position).getImage().equals("")) {
                holder.sendImage.setVisibility(View.VISIBLE);
                holder.sendLayout.setVisibility(View.GONE);
                holder.receiveLayout.setVisibility(View.GONE);
                holder.sendImageText.setText(dataList.get(position).getMessage());
                holder.sendImageTime.setText(dataList.get(position).getTime());
                Picasso.get().load(APIClient.getBaseUrl() + "4000/support-images/" + Globals.user.user_id + "/" + dataList.get(position).getImage()).error(R.drawable.failed_image).placeholder(R.drawable.loading_image).into(holder.sendImg);
            } else {
                holder.sendImage.setVisibility(View.GONE);
                holder.sendLayout.setVisibility(View.VISIBLE);
                holder.receiveLayout.setVisibility(View.GONE);
                holder.sendMessage.setText(dataList.get(position).getMessage());
                holder.sendTime.setText(dataList.get(position).getTime());
            }
        } else {
            holder.sendImage.setVisibility(View.GONE);

            if (!dataList.get(position).getImage().equals("")) {
                holder.receiveImage.setVisibility(View.VISIBLE);
                holder.sendLayout.setVisibility(View.GONE);
                holder.receiveLayout.setVisibility(View.GONE);
                holder.receiveImageText.setText(dataList.get(position).getMessage());
                holder.receiveImageTime.setText(dataList.get(position).getTime());
                // Receive-side images use the same path, built from the signed-in user's id rather
                // than from the row's user value.
                Picasso.get().load(APIClient.getBaseUrl() + "4000/support-images/" + Globals.user.user_id + "/" + dataList.get(position).getImage()).error(R.drawable.failed_image).placeholder(R.drawable.loading_image).into(holder.receiveImg);
            } else {
                holder.receiveImage.setVisibility(View.GONE);
                holder.sendLayout.setVisibility(View.GONE);
                holder.receiveLayout.setVisibility(View.VISIBLE);
                holder.receiveMessage.setText(dataList.get(position).getMessage());
                holder.receiveTime.setText(dataList.get(position).getTime());
            }

        }

        // Both image listeners add a full-screen fragment over android.R.id.content and put it on
        // the back stack, so Back closes it. The cast requires the adapter's context to be an
        // AppCompatActivity.
        holder.receiveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatActivity activity = (AppCompatActivity) context;
                FragmentManager manager = activity.getSupportFragmentManager();
                DialogImageFullFragment dialogImageFullFragment = new DialogImageFullFragment();
                // The path is rebuilt at tap time from the row at the bind-time position, so it
                // matches the one Picasso loaded for that row.
                dialogImageFullFragment.setImagePath(APIClient.getBaseUrl() + "4000/support-images/" + Globals.user.user_id + "/" + dataList.get(position).getImage());
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.add(android.R.id.content, dialogImageFullFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
        // Same behaviour as the receive-side listener, for the send-side image.
        holder.sendImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCompatActivity activity = (AppCompatActivity) context;
                FragmentManager manager = activity.getSupportFragmentManager();
                DialogImageFullFragment dialogImageFullFragment = new DialogImageFullFragment();
                dialogImageFullFragment.setImagePath(APIClient.getBaseUrl() + "4000/support-images/" + Globals.user.user_id + "/" + dataList.get(position).getImage());
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.add(android.R.id.content, dialogImageFullFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
        // Copying the message happens only when the signed-in user's id is 1; for any other user
        // the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Globals.user.user_id == 1) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied Text", dataList.get(position).getMessage());
                    clipboard.setPrimaryClip(clip);
                    FancyToast.makeText(context, "متن در حافظه موقت کپی شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                }
            }
        });
        // Delete is offered only for rows whose user is not 1. The press that opens it is consumed,
        // so the regular click listener does not also run on release.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The row object is captured here so the delete callback can look it up again with
                // indexOf, even if positions shift while the request is in flight.
                SupportChat supportChat = dataList.get(position);
                if (supportChat.getUser() != 1) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف"));
                    builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف پیام مورد نظر مطمئن هستید؟"));
                    builder.setCancelable(true);

                    builder.setPositiveButton(
                            "بله",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The non-cancelable progress dialog blocks input until one of
                                    // the two callbacks dismisses it.
                                    final ProgressDialog progress = new ProgressDialog(context);
                                    progress.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف پیام"));
                                    progress.setMessage(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف پیام"));
                                    progress.setCancelable(false);
                                    progress.show();
                                    // The request carries the signed-in user's id, the row's chat
                                    // id and the fixed "game_4000" value.
                                    Globals.apiInterface.deleteSupportMessage(Globals.user.user_id, supportChat.getSupport_chat_id(), "game_4000").enqueue(new Callback<Result>() {
                                        @Override
                                        public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                                            // A missing body shows the general error. An error
                                            // response shows the server's message and keeps the row.
                                            if (response.body() != null && !response.body().isError()) {
                                                // The removal uses the row's current index.
                                                // notifyItemRangeChanged rebinds the rows that
                                                // shifted up, so their listeners capture their new
                                                // positions.
                                                int index = dataList.indexOf(supportChat);
                                                // The index is -1 when the row is no longer in the
                                                // list. In that case nothing is removed, but the
                                                // progress dialog still closes.
                                                if (index != -1) {
                                                    dataList.remove(index);
                                                    notifyItemRemoved(index);
                                                    notifyItemRangeChanged(index, dataList.size());
                                                }
                                                progress.dismiss();
                                            } else {
                                                FancyToast.makeText(context, response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                progress.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                                            // Network or conversion failures keep the row and only
                                            // show a connection message.
                                            FancyToast.makeText(context, "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            progress.dismiss();
                                        }
                                    });
                                }
                            });
                    builder.setNegativeButton(
                            "خیر",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    androidx.appcompat.app.AlertDialog alert = builder.create();
                    // On API levels above 22 (LOLLIPOP_MR1), the dialog gets a right-to-left
                    // layout to suit the Persian text.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        alert.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }
                    // The dialog buttons exist only once it is shown, so their typeface is set in
                    // the show listener rather than before show.
                    alert.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) dialog;
                            Button b_pos = alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
                            Button b_neg = alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE);
                            b_pos.setTypeface(Globals.fontVazir);
                            b_neg.setTypeface(Globals.fontVazir);
                        }
                    });
                    alert.show();
                    return true;
                }
                // Rows with user 1 return false, so the long press is not consumed and no dialog
                // appears.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Each holder keeps the views of both sides; binding decides which ones are visible.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout receiveLayout;
        private RelativeLayout sendLayout;
        private RelativeLayout sendImage;
        private RelativeLayout receiveImage;
        private ImageView receiveImg;
        private ImageView sendImg;
        private TextView receiveMessage;
        private TextView receiveTime;
        private TextView sendMessage;
        private TextView receiveImageText;
        private TextView sendImageText;
        private TextView sendTime;
        private TextView sendImageTime;
        private TextView receiveImageTime;
        private TextView txtDate;

        public ItemViewHolder(View v) {
            super(v);
            receiveLayout = v.findViewById(R.id.receiveLayout);
            sendLayout = v.findViewById(R.id.sendLayout);
            sendImage = v.findViewById(R.id.sendImage);
            receiveImage = v.findViewById(R.id.receiveImage);
            receiveImg = v.findViewById(R.id.receiveImg);
            sendImg = v.findViewById(R.id.sendImg);
            receiveMessage = v.findViewById(R.id.receiveMessage);
            receiveTime = v.findViewById(R.id.receiveTime);
            sendMessage = v.findViewById(R.id.sendMessage);
            receiveImageText = v.findViewById(R.id.receiveImageText);
            sendImageText = v.findViewById(R.id.sendImageText);
            sendTime = v.findViewById(R.id.sendTime);
            sendImageTime = v.findViewById(R.id.sendImageTime);
            receiveImageTime = v.findViewById(R.id.receiveImageTime);
            txtDate = v.findViewById(R.id.txtDate);
        }
    }

    /**
     * Returns null instead of throwing when the string does not match the slash-separated
     * year/month/day pattern, after printing the stack trace; that null is then handed on to the
     * Shamsi conversion.
     */
    Date convertStringToDate(String strDate) {
        // Converting string to date format
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/d", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
