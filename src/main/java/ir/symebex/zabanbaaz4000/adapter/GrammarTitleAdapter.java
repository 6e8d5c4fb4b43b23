/*
 * Lists grammar titles as item_grammar_title rows, each showing the title text and its numeric id.
 * Locked titles get the disabled background colour and unlocked ones get the white theme colour.
 * Taps go through OnSingleClickListener to an optional OnItemClickListener, with the tapped
 * GrammarTitle and its position. changeLock edits an item's lock flag in place and rebinds just
 * that row.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.retrofit.classes.GrammarTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GrammarTitleAdapter extends RecyclerView.Adapter<GrammarTitleAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Stored as passed, without a copy. changeLock writes into the caller's objects.
     */
    List<GrammarTitle> grammarTitles = new ArrayList<>();

    public GrammarTitleAdapter(List<GrammarTitle> grammarTitles) {
        this.grammarTitles = grammarTitles;
    }

    /**
     * The listener is read at tap time, not at bind time. Taps made before one is set do nothing,
     * and it can be swapped at any point.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * The position must be a valid index into the list. notifyItemChanged makes RecyclerView
     * rebind only that row, which repaints its background for the new lock state.
     */
    public void changeLock(int position, boolean isLock) {
        grammarTitles.get(position).setLock(isLock);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the colour lookups in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grammar_title, parent, false);
        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtTitle.setText(grammarTitles.get(position).getTitle());
        holder.txtId.setText(String.valueOf(grammarTitles.get(position).getGrammar_title_id()));
        // Both branches set the same text colour. Only the background tells a locked row from an
        // unlocked one.
        if (grammarTitles.get(position).isLock()) {
            holder.rplMain.setBackgroundColor(context.getResources().getColor(R.color.theme_disable_bg));
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.theme_text_Color));
        } else {
            holder.rplMain.setBackgroundColor(context.getResources().getColor(R.color.theme_white));
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.theme_text_Color));
        }

        // A new listener replaces the old one on each bind, so a recycled holder never reports the
        // item it showed before.
        holder.rplMain.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) throws IOException {
                if (mOnItemClickListener != null) {
                    // The item is fetched from the list at tap time, using the position captured
                    // when the row was bound.
                    mOnItemClickListener.onItemClick(view, grammarTitles.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return grammarTitles.size();
    }

    /**
     * Implemented by the screen that owns the list, to react to a chosen title.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, GrammarTitle obj, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle;
        private final TextView txtId;
        private final MaterialRippleLayout rplMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtId = itemView.findViewById(R.id.txtId);
            rplMain = itemView.findViewById(R.id.rplMain);
        }
    }


}
