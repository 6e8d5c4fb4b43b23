/*
 * Shows reported chat messages in a RecyclerView, one row per ReportMessage, with the reported
 * user, the reporter, the message, the times, the reason and the chat type. Tapping either user's
 * avatar or name opens UserDetailsActivity for that user, and tapping the reason copies it to the
 * clipboard. Admins whose delete_reports flag is 1 get a delete button. It asks for confirmation,
 * calls the delete API with up to three automatic retries on network failure, and on success
 * removes the row from the shared list in place. All click handlers use the Context captured when
 * a holder is created.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.ReportMessage;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportMessageAdapter extends RecyclerView.Adapter<ReportMessageAdapter.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder and reused by every click handler for toasts,
     * dialogs, the clipboard and starting activities, so it is null until the first holder is
     * created.
     */
    private Context context;
    private List<ReportMessage> reportMessages = new ArrayList<>();
    GlobalFunc globalFunc = GlobalFunc.getInstance();

    /**
     * Keeps the caller's list itself, so the deletions made in onBindViewHolder also change the
     * caller's list.
     */
    public ReportMessageAdapter(List<ReportMessage> reportMessages) {
        this.reportMessages = reportMessages;
    }

    @Override
    public ReportMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here rather than in the constructor because the adapter is built without a
        // Context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Full names are built as "name family"; the same concatenation is sent as the "name"
        // extra when a user's details are opened.
        holder.txtReportName.setText(reportMessages.get(position).getReport_user().getName() + " " + reportMessages.get(position).getReport_user().getFamily());
        holder.txtReporterName.setText(reportMessages.get(position).getReporter_user().getName() + " " + reportMessages.get(position).getReporter_user().getFamily());
        holder.txtMessage.setText(reportMessages.get(position).getMessage());
        holder.txtMessageTime.setText(reportMessages.get(position).getMessage_time());
        holder.txtReportDate.setText(reportMessages.get(position).getReport_date());
        holder.txtReporterReason.setText(reportMessages.get(position).getReason());
        holder.txtChatName.setText(reportMessages.get(position).getChat_type());

        // An empty profile_image shows the default avatar. A null profile_image would
        // throw here.
        if (!reportMessages.get(position).getReport_user().profile_image.equals("")) {
            // With NO_CACHE and NO_STORE the image is neither read from nor written to Picasso's
            // memory cache, so every bind loads it again. The 200x200 resize with centerInside
            // keeps the whole picture, and the default avatar shows while it loads and if it
            // fails.
            Picasso.get()
                    .load(reportMessages.get(position).getReport_user().profile_image)
                    .error(R.drawable.default_user_image)
                    .resize(200, 200)
                    .centerInside()
                    .placeholder(R.drawable.default_user_image)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.imgReportAvatar);
        } else {
            // Cancelling first stops a load started for an earlier binding of this holder from
            // later replacing the default avatar.
            Picasso.get().cancelRequest(holder.imgReportAvatar);
            holder.imgReportAvatar.setImageResource(R.drawable.default_user_image);
        }

        // Same rule for the reporter: an empty profile_image shows the default avatar, and any
        // other value is loaded without the memory cache.
        if (!reportMessages.get(position).getReporter_user().profile_image.equals("")) {
            Picasso.get()
                    .load(reportMessages.get(position).getReporter_user().profile_image)
                    .error(R.drawable.default_user_image)
                    .resize(200, 200)
                    .centerInside()
                    .placeholder(R.drawable.default_user_image)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(holder.imgReporterAvatar);
        } else {
            // Cancelled for the same reason as the reported user's avatar: a pending load must not
            // overwrite the default image.
            Picasso.get().cancelRequest(holder.imgReporterAvatar);
            holder.imgReporterAvatar.setImageResource(R.drawable.default_user_image);
        }

        holder.txtReporterReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the row's reason on the clipboard as plain text and then confirms with a
                // success toast.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", reportMessages.get(position).getReason());
                clipboard.setPrimaryClip(clip);

                FancyToast.makeText(context, "متن علت گزارش در حافظه موقت کپی شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
            }
        });

        // The avatar and the name of each user open UserDetailsActivity with the same five extras:
        // user_id, name, avatar, banner and user_type.
        holder.imgReportAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("user_id", reportMessages.get(position).getReport_user().user_id);
                intent.putExtra("name", reportMessages.get(position).getReport_user().getName() + " " + reportMessages.get(position).getReport_user().getFamily());
                intent.putExtra("avatar", reportMessages.get(position).getReport_user().profile_image);
                intent.putExtra("banner", reportMessages.get(position).getReport_user().banner_image);
                intent.putExtra("user_type", reportMessages.get(position).getReport_user().getUser_type());
                context.startActivity(intent);
            }
        });

        holder.txtReportName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("user_id", reportMessages.get(position).getReport_user().user_id);
                intent.putExtra("name", reportMessages.get(position).getReport_user().getName() + " " + reportMessages.get(position).getReport_user().getFamily());
                intent.putExtra("avatar", reportMessages.get(position).getReport_user().profile_image);
                intent.putExtra("banner", reportMessages.get(position).getReport_user().banner_image);
                intent.putExtra("user_type", reportMessages.get(position).getReport_user().getUser_type());
                context.startActivity(intent);
            }
        });

        // Same as the reported user's handlers, but filled from getReporter_user().
        holder.imgReporterAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("user_id", reportMessages.get(position).getReporter_user().user_id);
                intent.putExtra("name", reportMessages.get(position).getReporter_user().getName() + " " + reportMessages.get(position).getReporter_user().getFamily());
                intent.putExtra("avatar", reportMessages.get(position).getReporter_user().profile_image);
                intent.putExtra("banner", reportMessages.get(position).getReporter_user().banner_image);
                intent.putExtra("user_type", reportMessages.get(position).getReporter_user().getUser_type());
                context.startActivity(intent);
            }
        });

        holder.txtReporterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("user_id", reportMessages.get(position).getReporter_user().user_id);
                intent.putExtra("name", reportMessages.get(position).getReporter_user().getName() + " " + reportMessages.get(position).getReporter_user().getFamily());
                intent.putExtra("avatar", reportMessages.get(position).getReporter_user().profile_image);
                intent.putExtra("banner", reportMessages.get(position).getReporter_user().banner_image);
                intent.putExtra("user_type", reportMessages.get(position).getReporter_user().getUser_type());
                context.startActivity(intent);
            }
        });

        //Access Admin Delete Report Message
        if (Globals.user.getAdmin().getDelete_reports() == 1) {
            // The button's visibility is set on both branches, because a rebound holder could
            // otherwise keep the state from its previous binding.
            holder.btnDeleteReport.setVisibility(View.VISIBLE);
            holder.btnDeleteReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent until the user confirms in this dialog; choosing "no" only
                    // cancels the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف پیام گزارش شده"));
                    builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف این گزارش مطمئن هستید؟"));
                    builder.setCancelable(true);

                    builder.setPositiveButton(
                            "بله",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The progress dialog cannot be cancelled, so it stays up
                                    // until one of the callback paths below dismisses it.
                                    final ProgressDialog progressWaiting = new ProgressDialog(context);
                                    progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف"));
                                    progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                                    progressWaiting.setCancelable(false);
                                    progressWaiting.show();

                                    // The request carries the current user's id and the report
                                    // message id, and the result is delivered asynchronously to
                                    // the callback below.
                                    Call<Result> call = Globals.apiInterface.deleteReportMessages(Globals.user.getUser_id(), reportMessages.get(position).getReport_message_id(), "game_4000");
                                    call.enqueue(new Callback<Result>() {
                                        // The callback object is reused for every retry, so
                                        // retryCount keeps its value across attempts.
                                        private int retryCount = 0;
                                        private static final int TOTAL_RETRIES = 3;

                                        @Override
                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                            // A missing body shows the general error; an error flag
                                            // keeps the row and shows the server's message.
                                            if (response.body() == null) {
                                                progressWaiting.dismiss();
                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                return;
                                            }
                                            if (!response.body().isError()) {

                                                // Removes the row from the list in place, then tells
                                                // the RecyclerView which row is gone. Refreshing
                                                // from position onward rebinds the later rows, so
                                                // their click handlers pick up their new positions.
                                                // Example: with 5 rows, deleting position 1 leaves 4
                                                // rows, and positions 1 to 3 are rebound.
                                                reportMessages.remove(position);
                                                notifyItemRemoved(position);
                                                notifyItemRangeChanged(position, reportMessages.size());

                                                FancyToast.makeText(context, "پیام گزارش شده با موفقیت حذف شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                                                progressWaiting.dismiss();
                                            } else {
                                                // The server's own message is shown and the row
                                                // stays in the list.
                                                FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                progressWaiting.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Result> call, Throwable t) {
                                            // The check happens before the increment, so counts 0,
                                            // 1 and 2 retry and count 3 gives up. That makes up to
                                            // 3 retries, or 4 attempts in total, before the
                                            // warning toast.
                                            if (retryCount++ < TOTAL_RETRIES) {
                                                retry();
                                            } else {
                                                progressWaiting.dismiss();
                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            }
                                        }

                                        private void retry() {
                                            // A Retrofit Call can be executed only once, so each
                                            // retry enqueues a clone of the original call.
                                            call.clone().enqueue(this);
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
                    AlertDialog alertDialog = builder.create();
                    // The dialog's buttons exist only once the dialog is shown, so their typeface
                    // is set in the show listener.
                    alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            AlertDialog alertDialog = (AlertDialog) dialog;
                            Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                            btnPositive.setTypeface(Globals.fontVazir);
                            btnNegative.setTypeface(Globals.fontVazir);
                        }
                    });
                    alertDialog.show();
                }
            });
        } else {
            holder.btnDeleteReport.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return reportMessages.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row's position, so it changes when rows before it are deleted.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes every row a distinct type, so a holder is only
        // reused for the same position.
        return position;
    }

    /**
     * Holds the row's views, looked up once in the constructor from item_report_message.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtReportName;
        private final TextView txtReporterName;
        private final TextView txtMessage;
        private final TextView txtMessageTime;
        private final TextView txtReportDate;
        private final TextView txtReporterReason;
        private final TextView txtChatName;
        private final ImageView imgReportAvatar;
        private final ImageView imgReporterAvatar;
        private final ImageButton btnDeleteReport;

        public ViewHolder(View view) {
            super(view);
            txtReportName = view.findViewById(R.id.txtReportName);
            txtReporterName = view.findViewById(R.id.txtReporterName);
            txtMessage = view.findViewById(R.id.txtMessage);
            txtMessageTime = view.findViewById(R.id.txtMessageTime);
            txtReportDate = view.findViewById(R.id.txtReportDate);
            txtReporterReason = view.findViewById(R.id.txtReporterReason);
            txtChatName = view.findViewById(R.id.txtChatName);
            imgReportAvatar = view.findViewById(R.id.imgReportAvatar);
            imgReporterAvatar = view.findViewById(R.id.imgReporterAvatar);
            btnDeleteReport = view.findViewById(R.id.btnDeleteReport);
        }
    }
}
