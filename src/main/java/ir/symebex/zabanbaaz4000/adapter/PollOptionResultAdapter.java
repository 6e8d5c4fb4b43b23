/*
 * Lists each poll option with its vote share, and beneath it a nested vertical list, built with
 * PollUserListAdapter, of the users who chose it. The total is fixed at construction and divides
 * each option's user count to give the percentage.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.retrofit.classes.PollOptions;

import java.util.ArrayList;
import java.util.List;

public class PollOptionResultAdapter extends RecyclerView.Adapter<PollOptionResultAdapter.ViewHolder> {

    private Context context;
    List<PollOptions> pollOptions = new ArrayList<>();
    private final int total;

    public PollOptionResultAdapter(List<PollOptions> pollOptions, int total) {
        this.pollOptions = pollOptions;
        this.total = total;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_poll_result,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PollOptions options = pollOptions.get(position);

        // An option id of 0 is drawn as an amber header with only its text and an empty count.
        // Other options show text, percentage and vote count on a dark overlay.
        if(options.getPoll_option_id() == 0) {
            holder.lytTitle.setBackgroundColor(context.getResources().getColor(R.color.amber_500));
            holder.txtOptionText.setText(options.getText());
            holder.txtVoteCount.setText("");
        } else {
            // The share comes from the size of the option's user list. For example, 2 users out of
            // a total of 5 give 2 / 5 × 100 = 40, shown as "text - 40%" with a count of 2.
            float percentuality = (((float) options.getUsers().size() / (float) total) * 100);
            holder.txtOptionText.setText(options.getText() + " - " + (int) percentuality + "%");
            holder.txtVoteCount.setText(options.getUsers().size() + " نظر");
            holder.lytTitle.setBackgroundColor(context.getResources().getColor(R.color.overlay_dark_1));
        }

        // When the option has a user list, a new PollUserListAdapter and a vertical
        // LinearLayoutManager are attached on each bind, replacing what the recycled nested list
        // showed before.
        if(options.getUsers() != null) {
            PollUserListAdapter adapter = new PollUserListAdapter(options.getUsers());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.rvUsers.setLayoutManager(layoutManager);
            holder.rvUsers.setAdapter(adapter);

        }
    }

    @Override
    public int getItemCount() {
        return pollOptions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtOptionText;
        private final TextView txtVoteCount;
        private final RecyclerView rvUsers;
        private final LinearLayout lytTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            txtOptionText = itemView.findViewById(R.id.txtOptionText);
            txtVoteCount = itemView.findViewById(R.id.txtVoteCount);
            rvUsers = itemView.findViewById(R.id.rvUsers);
            lytTitle = itemView.findViewById(R.id.lytTitle);
        }
    }
}
