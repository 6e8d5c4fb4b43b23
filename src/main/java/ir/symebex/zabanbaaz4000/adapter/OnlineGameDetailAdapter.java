/*
 * Shows online game details in a RecyclerView. Each row carries a title, its percent as text with
 * a trailing "%", and the same percent on a progress bar. Item ids and view types are both the row
 * position.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.retrofit.classes.OnlineGameDetail;

import java.util.ArrayList;
import java.util.List;

public class OnlineGameDetailAdapter extends RecyclerView.Adapter<OnlineGameDetailAdapter.ViewHolder> {

    private List<OnlineGameDetail> onlineGameDetails;

    public OnlineGameDetailAdapter(List<OnlineGameDetail> onlineGameDetails) {
        this.onlineGameDetails = new ArrayList<>();
        this.onlineGameDetails = onlineGameDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_onliine_game_detail_, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.txtTitle.setText(onlineGameDetails.get(position).getTitle());
        // The percent is turned into text by string concatenation, so the label keeps whatever
        // form the value prints in.
        holder.txtPercent.setText(onlineGameDetails.get(position).getPercent() + "%");
        // The cast to int drops any fractional part for the bar. The text above keeps the full
        // value, so 66.7 shows as "66.7%" but the bar is set to 66.
        holder.progressPercent.setProgress((int) onlineGameDetails.get(position).getPercent());
    }

    @Override
    public int getItemCount() {
        return onlineGameDetails.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id, so ids shift whenever items are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtPercent;
        private ProgressBar progressPercent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtPercent = itemView.findViewById(R.id.txtPercent);
            progressPercent = itemView.findViewById(R.id.progressPercent);
        }
    }

}
