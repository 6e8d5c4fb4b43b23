/*
 * Shows a searchable list of talking titles, each with its number and English title, and reports
 * taps to an optional listener. The full list and the shown list are kept apart. Binding, counting
 * and clicks all read talkingTitlesFilter, while the filter searches talkingTitles and replaces
 * talkingTitlesFilter with its result.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingTitle;

import java.util.ArrayList;
import java.util.List;

public class TalkingTitleAdapter extends RecyclerView.Adapter<TalkingTitleAdapter.ViewHolder> implements Filterable {

    /**
     * This may stay null, in which case taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener;
    List<TalkingTitle> talkingTitles = new ArrayList<>();
    List<TalkingTitle> talkingTitlesFilter = new ArrayList<>();

    public TalkingTitleAdapter(List<TalkingTitle> talkingTitles, List<TalkingTitle> talkingTitlesFilter) {
        this.talkingTitles = talkingTitles;
        this.talkingTitlesFilter = talkingTitlesFilter;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talking_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtNumber.setText(String.valueOf(talkingTitlesFilter.get(position).getNumber()));
        holder.txtTitle.setText(talkingTitlesFilter.get(position).getEn());

        holder.rplMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position passed on is the index in the filtered list, not in the full
                    // list.
                    mOnItemClickListener.onItemClick(v, talkingTitlesFilter.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return talkingTitlesFilter.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test on the English text. For example,
                // the query "SHOP" keeps a title "Shopping" and drops "Greetings".
                String charString = charSequence.toString();
                List<TalkingTitle> result;
                if (charString.isEmpty()) {
                    // An empty query returns the full list object itself, so after publishing both
                    // fields refer to the same list. The cast in publishResults then needs that
                    // list to be an ArrayList.
                    result = talkingTitles;
                } else {
                    List<TalkingTitle> filteredList = new ArrayList<>();
                    for (TalkingTitle row : talkingTitles) {
                        if (row.getEn().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread after performFiltering has run on a worker thread.
                // notifyDataSetChanged rebinds every row, because the new list may differ at any
                // position.
                talkingTitlesFilter = (ArrayList<TalkingTitle>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtNumber;
        private TextView txtTitle;
        private MaterialRippleLayout rplMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtNumber = itemView.findViewById(R.id.txtNumber);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            rplMain = itemView.findViewById(R.id.rplMain);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, TalkingTitle talkingTitle, int position);
    }
}
