/*
 * Renders the options of one poll inside a chat, either as selectable controls or as results, and
 * submits single-choice votes to the server. The constructor fixes the poll flags, the total used
 * for percentages and the optional chat theme. Only has_answer can change afterwards, through
 * setHas_answer or a successful vote. While a poll is neither answered nor finished, single-choice
 * polls show radio buttons that vote at once, and multi-choice polls show checkboxes that only
 * record is_select in the option list. Otherwise each row shows the option text with a progress
 * bar and an icon whose colour reflects selection, correctness and quiz mode.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.ChatTheme;
import ir.symebex.zabanbaaz4000.retrofit.classes.PollOptions;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollOptionAdapter extends RecyclerView.Adapter<PollOptionAdapter.ViewHolder> {

    private Context context;
    List<PollOptions> pollOptions = new ArrayList<>();
    /**
     * These flags are only compared against 0 and 1. is_finish 1 enables percentages and reveals
     * correct answers, multi_answer 1 chooses checkboxes, and quiz_mode 1 marks a wrong single
     * choice in the wrong colour.
     */
    private final int is_finish;
    private final int multi_answer;
    private final int quiz_mode;
    /**
     * Denominator for finished-poll percentages; each option's own count comes from its
     * select_count.
     */
    private final int total;
    /**
     * Not final, because a successful single-choice vote sets it to 1 so that the whole list
     * rebinds in result mode.
     */
    private int has_answer;
    private final ChatTheme chatTheme;

    public PollOptionAdapter(List<PollOptions> pollOptions, int is_finish, int multi_answer, int quiz_mode, int total, int has_answer, ChatTheme chatTheme) {
        this.pollOptions = pollOptions;
        this.is_finish = is_finish;
        this.multi_answer = multi_answer;
        this.quiz_mode = quiz_mode;
        this.total = total;
        this.has_answer = has_answer;
        this.chatTheme = chatTheme;
    }

    /**
     * Returns the adapter's own list rather than a copy. The is_select values set by checkboxes or
     * by a vote are therefore visible to the caller.
     */
    public List<PollOptions> getPollOptions() {
        return pollOptions;
    }

    public int getHas_answer() {
        return has_answer;
    }

    /**
     * Changing this does not refresh any rows by itself; the adapter must be notified before the
     * new mode is drawn.
     */
    public void setHas_answer(int has_answer) {
        this.has_answer = has_answer;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored because the dialog, toasts and colour lookups inside the click callbacks need a
        // Context after binding has returned.
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_poll_option,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PollOptions pollOption = pollOptions.get(position);

        // The tint and text colours below are set on every bind, from the theme when one was given
        // and from fixed resources otherwise, so a recycled holder does not keep another poll's
        // colours.
        if(chatTheme != null) {
            //Poll Colors
            holder.rdoOption.setButtonTintList(ColorStateList.valueOf(chatTheme.getPoll_radio_button_color()));
            holder.chkOption.setButtonTintList(ColorStateList.valueOf(chatTheme.getPoll_radio_button_color()));

            holder.rdoOption.setTextColor(chatTheme.getMessage_color());
            holder.chkOption.setTextColor(chatTheme.getMessage_color());
            holder.txtPercentage.setTextColor(chatTheme.getMessage_color());
            holder.txtOptionText.setTextColor(chatTheme.getMessage_color());
            holder.lineView.setBackgroundColor(chatTheme.getPoll_line_color());
        } else {
            //Default Colors
            holder.rdoOption.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.light_blue_600)));
            holder.chkOption.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.light_blue_600)));

            holder.rdoOption.setTextColor(context.getResources().getColor(R.color.black));
            holder.chkOption.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtPercentage.setTextColor(context.getResources().getColor(R.color.black));
            holder.txtOptionText.setTextColor(context.getResources().getColor(R.color.black));
            holder.lineView.setBackgroundColor(Color.parseColor("#cccccc"));
        }

        // Voting mode: the result layouts are hidden, the divider is shown, and the control chosen
        // by multi_answer is made visible with the option's text.
        if(has_answer == 0 && is_finish == 0) {
            holder.lytResult1.setVisibility(View.GONE);
            holder.lytResult2.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.VISIBLE);

            // multi_answer 0 uses a radio button that submits the vote on click; any other value
            // uses a checkbox.
            if(multi_answer == 0) {
                holder.rdoOption.setVisibility(View.VISIBLE);
                holder.rdoOption.setText(pollOption.getText());

                holder.rdoOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A non-cancellable loading dialog covers the screen while the vote
                        // request is in flight. Each callback path dismisses it: success, server
                        // error and failure.
                        final Dialog progressDialog = new Dialog(context);
                        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        progressDialog.setContentView(R.layout.dialog_loading);
                        progressDialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        TextView progressBarDesc = (TextView) progressDialog.findViewById(R.id.txtDesc);
                        progressBarDesc.setText("در حال ثبت اطلاعات");

                        // Sends the current user's id, the option's poll title and option id, and
                        // the fixed app tag string to setPollVote.
                        Call<Result> call = Globals.apiInterface.setPollVote(
                                Globals.user.getUser_id(),
                                pollOption.getPoll_title(),
                                pollOption.getPoll_option_id(),
                                "game_4000");

                        // The request runs asynchronously and the dialog is shown only after
                        // enqueueing. Retrofit on Android delivers these callbacks on the main
                        // thread, so they run after show.
                        call.enqueue(new Callback<Result>() {
                            @Override
                            public void onResponse(@NonNull Call<Result> call,
                                                   @NonNull Response<Result> response) {
                                // A non-null body without the error flag counts as success. The
                                // option at the position captured when this row was bound is
                                // marked selected, has_answer becomes 1, and notifyDataSetChanged
                                // rebinds every row into the result branch. A null body or an
                                // error flag shows the server's message, or a connection message
                                // when no body arrived.
                                if (response.body() != null && !response.body().isError()) {
                                    pollOptions.get(position).setIs_select(1);
                                    setHas_answer(1);
                                    notifyDataSetChanged();
                                    progressDialog.dismiss();
                                } else {
                                    FancyToast.makeText(context,
                                            response.body() != null ? response.body().getMessage()
                                                    : "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.",
                                            Toast.LENGTH_LONG,
                                            FancyToast.ERROR,
                                            true).show();
                                    progressDialog.dismiss();
                                }

                            }

                            @Override
                            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                                FancyToast.makeText(context,
                                        "عدم برقراری ارتباط با سرور. لطفا اتصال خود به اینترنت را بررسی نمایید.",
                                        Toast.LENGTH_LONG,
                                        FancyToast.ERROR,
                                        true).show();
                                progressDialog.dismiss();
                            }
                        });
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }
                });
            } else {
                holder.chkOption.setVisibility(View.VISIBLE);
                holder.chkOption.setText(pollOption.getText());

                // Checkbox changes only update is_select on the shared option list, and nothing is
                // sent to the server from this adapter. The selection is read later through
                // getPollOptions.
                holder.chkOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            pollOptions.get(position).setIs_select(1);
                        } else {
                            pollOptions.get(position).setIs_select(0);
                        }
                    }
                });
            }
        } else {
            // Result mode, used once the user has answered or the poll is finished: the voting
            // controls and divider are hidden and the result layouts shown.
            holder.lineView.setVisibility(View.GONE);
            holder.rdoOption.setVisibility(View.GONE);
            holder.chkOption.setVisibility(View.GONE);
            holder.lytResult1.setVisibility(View.VISIBLE);
            holder.lytResult2.setVisibility(View.VISIBLE);

            if(is_finish == 1) {
                // Percentages appear only for finished polls. For example, select_count 3 with
                // total 8 gives 3 / 8 × 100 = 37.5, which the int cast truncates to the label
                // "%37" and a progress of 37.
                float percentuality = (((float)pollOption.getSelect_count() / (float)total) * 100);
                holder.txtPercentage.setText("%" + (int) percentuality);
                holder.prgPercentage.setProgress((int) percentuality);
            }
            holder.txtOptionText.setText(pollOption.getText());

            // With multiple answers, a selected option gets a check in the neutral colour. In an
            // unfinished poll, the bar is filled to 100 for selected options and to 1 for the
            // others, so it marks choices rather than vote shares.
            if(multi_answer == 1) {
                if (pollOption.getIs_select() == 1) {
                    holder.imgOption.setVisibility(View.VISIBLE);
                    if(chatTheme != null) {
                        // One neutral colour tints both the check icon and the progress bar, so
                        // the bar matches the icon's meaning.
                        holder.imgOption.setColorFilter(chatTheme.getPoll_none_color(), PorterDuff.Mode.SRC_IN);
                        holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(chatTheme.getPoll_none_color()));
                    } else {
                        holder.imgOption.setColorFilter(context.getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
                        holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_500)));
                    }
                    holder.imgOption.setImageResource(R.drawable.ic_checkmark_cricle);
                    if (is_finish == 0) {
                        holder.prgPercentage.setProgress(100);
                    }
                } else {
                    holder.imgOption.setVisibility(View.INVISIBLE);
                    if (is_finish == 0) {
                        holder.prgPercentage.setProgress(1);
                    }
                }
            } else {
                // Single choice, selected option: in a finished poll the right answer gets a check
                // in the correct colour. Any other selected option gets a cancel icon.
                if (pollOption.getIs_select() == 1) {
                    if(is_finish == 1) {
                        if(pollOption.getIs_answer() == 1) {
                            holder.imgOption.setVisibility(View.VISIBLE);
                            holder.imgOption.setImageResource(R.drawable.ic_checkmark_cricle);
                            if(chatTheme != null) {
                                holder.imgOption.setColorFilter(chatTheme.getPoll_correct_color(), PorterDuff.Mode.SRC_IN);
                                holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(chatTheme.getPoll_correct_color()));
                            } else {
                                holder.imgOption.setColorFilter(context.getResources().getColor(R.color.green_500), PorterDuff.Mode.SRC_IN);
                                holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_500)));
                            }
                        } else {
                            // Quiz mode decides only the colour of a wrong pick: the wrong colour
                            // in quiz mode, neutral otherwise. The cancel icon is shown either
                            // way.
                            if(quiz_mode == 1) {
                                if(chatTheme != null) {
                                    holder.imgOption.setColorFilter(chatTheme.getPoll_wrong_color(), PorterDuff.Mode.SRC_IN);
                                    holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(chatTheme.getPoll_wrong_color()));
                                } else {
                                    holder.imgOption.setColorFilter(context.getResources().getColor(R.color.red_500), PorterDuff.Mode.SRC_IN);
                                    holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_500)));
                                }
                                holder.imgOption.setVisibility(View.VISIBLE);
                                holder.imgOption.setImageResource(R.drawable.ic_cancel_cricle);
                            } else {
                                if(chatTheme != null) {
                                    holder.imgOption.setColorFilter(chatTheme.getPoll_none_color(), PorterDuff.Mode.SRC_IN);
                                    holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(chatTheme.getPoll_none_color()));
                                } else {
                                    holder.imgOption.setColorFilter(context.getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
                                    holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_500)));
                                }
                                holder.imgOption.setVisibility(View.VISIBLE);
                                holder.imgOption.setImageResource(R.drawable.ic_cancel_cricle);
                            }
                        }
                    } else {
                        // Selected in an unfinished poll: a neutral check and a full bar, because
                        // no percentages are shown yet.
                        if(chatTheme != null) {
                            holder.imgOption.setColorFilter(chatTheme.getPoll_none_color(), PorterDuff.Mode.SRC_IN);
                            holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(chatTheme.getPoll_none_color()));
                        } else {
                            holder.imgOption.setColorFilter(context.getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
                            holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_500)));
                        }
                        holder.imgOption.setVisibility(View.VISIBLE);
                        holder.imgOption.setImageResource(R.drawable.ic_checkmark_cricle);
                        if (is_finish == 0) {
                            holder.prgPercentage.setProgress(100);
                        }
                    }
                } else {
                    // An unselected option that is the correct answer of a finished poll is
                    // revealed with a neutral check. Other unselected options hide the icon while
                    // keeping its space, and in an unfinished poll they get a bar of 1.
                    if(pollOption.getIs_answer() == 1 && is_finish == 1) {
                        if(chatTheme != null) {
                            holder.imgOption.setColorFilter(chatTheme.getPoll_none_color(), PorterDuff.Mode.SRC_IN);
                            holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(chatTheme.getPoll_none_color()));
                        } else {
                            holder.imgOption.setColorFilter(context.getResources().getColor(R.color.blue_500), PorterDuff.Mode.SRC_IN);
                            holder.prgPercentage.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_500)));
                        }
                        holder.imgOption.setVisibility(View.VISIBLE);
                        holder.imgOption.setImageResource(R.drawable.ic_checkmark_cricle);
                    } else {
                        if (is_finish == 0) {
                            holder.prgPercentage.setProgress(1);
                        }
                        holder.imgOption.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return pollOptions.size();
    }

    /**
     * Holds both the voting controls and the result views for one row; onBindViewHolder switches
     * between them through visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final MaterialRadioButton rdoOption;
        private final MaterialCheckBox chkOption;
        private final LinearLayout lytResult1;
        private final LinearLayout lytResult2;
        private final TextView txtPercentage;
        private final TextView txtOptionText;
        private final ImageView imgOption;
        private final ProgressBar prgPercentage;
        private final View lineView;

        public ViewHolder(View itemView) {
            super(itemView);

            rdoOption = itemView.findViewById(R.id.rdoOption);
            chkOption = itemView.findViewById(R.id.chkOption);

            lytResult1 = itemView.findViewById(R.id.lytResult1);
            lytResult2 = itemView.findViewById(R.id.lytResult2);
            txtPercentage = itemView.findViewById(R.id.txtPercentage);
            txtOptionText = itemView.findViewById(R.id.txtOptionText);
            imgOption = itemView.findViewById(R.id.imgOption);
            prgPercentage = itemView.findViewById(R.id.prgPercentage);

            lineView = itemView.findViewById(R.id.lineView);
        }
    }
}
