/*
 * Shows help entries for the online game as rows with a title and a collapsible content text.
 * Tapping a row's toggle button turns the arrow and then expands or collapses the content with
 * ViewAnimation. The open or closed state is kept only in the button's rotation, not in
 * HelpOnlineGame. A recycled holder therefore keeps its arrow angle and content height from the
 * entry it showed before.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.ViewAnimation;
import ir.symebex.zabanbaaz4000.model.HelpOnlineGame;

import java.util.ArrayList;
import java.util.List;

public class HelpOnlineGameAdapter extends RecyclerView.Adapter<HelpOnlineGameAdapter.ViewHolder> {

    List<HelpOnlineGame> helpOnlineGames = new ArrayList<>();

    public HelpOnlineGameAdapter(List<HelpOnlineGame> helpOnlineGames) {
        this.helpOnlineGames = helpOnlineGames;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_help_online_game, parent, false);
        return new ViewHolder(view);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.txtTitle.setText(helpOnlineGames.get(position).getTitle());
        holder.txtContent.setText(helpOnlineGames.get(position).getDescription());

        // A new listener replaces the old one on each bind. It captures this holder's own button
        // and content view.
        holder.btnToggle.setOnClickListener(view -> toggleSection(holder.btnToggle, holder.txtContent));

    }

    @Override
    public int getItemCount() {
        return helpOnlineGames.size();
    }

    /**
     * toggleArrow decides the direction and starts the arrow animation. This method then expands
     * the content if the arrow was closed, or collapses it otherwise.
     */
    private void toggleSection(View view, TextView txtContent) {
        boolean show = toggleArrow(view);

        if (show) {
            // The finish callback is empty, so nothing runs after the expand ends.
            ViewAnimation.expand(txtContent, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                }
            });
        } else {

            ViewAnimation.collapse(txtContent);
        }
    }

    public boolean toggleArrow(View view) {
        // A rotation of exactly 0 means closed. For example, a second tap during the 200 ms turn
        // reads a value between 0 and 180, which is not 0, so the content collapses.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private ImageButton btnToggle;
        private TextView txtContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            btnToggle = itemView.findViewById(R.id.btnToggle);
            txtContent = itemView.findViewById(R.id.txtContent);

        }
    }

}
