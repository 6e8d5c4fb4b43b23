/*
 * Fills a list of per-word progress rows, each showing a word's English text with a total
 * percentage and three more percentages, each with its own progress bar. Every bind reads one
 * WordChart by position and copies its values into the texts and bars. A click plays the game
 * sound and opens the word education bottom sheet for that word, both through the shared
 * GlobalFunc instance and the Context saved in onCreateViewHolder.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.WordChart;

import java.util.ArrayList;
import java.util.List;

public class WordChartAdapter extends RecyclerView.Adapter<WordChartAdapter.ViewHolder> {
    /**
     * One GlobalFunc instance from getInstance, used only by the click handler.
     */
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    private Context context;
    private List<WordChart> wordCharts = new ArrayList<>();

    public WordChartAdapter(List<WordChart> wordCharts) {
        // Keeps the caller's list itself; later changes to it are read on the next bind.
        this.wordCharts = wordCharts;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because the click handler needs a Context and a holder is always created
        // before it is bound.
        this.context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_word_chart, parent, false));
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured as a final local, so a click acts on this WordChart object even if
        // the list later shifts.
        final WordChart wordChart = this.wordCharts.get(position);
        holder.txtWord.setText(wordChart.getEn());
        // The same value feeds the "%" label and progressWord, so the bar and the text always
        // agree.
        holder.txtPercentWord.setText(wordChart.getTotal() + "%");
        holder.txtDictationPercent.setText(wordChart.getDictation() + "%");
        holder.txtVoicePercent.setText(wordChart.getVoice() + "%");
        holder.txtPicturePercent.setText(wordChart.getPicture() + "%");
        holder.progressWord.setProgress(wordChart.getTotal());
        holder.prgDictation.setProgress(wordChart.getDictation());
        holder.prgVoice.setProgress(wordChart.getVoice());
        holder.prgPicture.setProgress(wordChart.getPicture());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WordChartAdapter.this.globalFunc.playGameSound(WordChartAdapter.this.context);
                // Plays the sound first, then opens the sheet for this word's word_id with the
                // other arguments fixed.
                WordChartAdapter.this.globalFunc.showWordEducationBottomSheet(WordChartAdapter.this.context, 1L, wordChart.word_id, "", false, null);
            }
        });
    }

    public int getItemCount() {
        return this.wordCharts.size();
    }

    public long getItemId(int position) {
        // Returns the position, but setHasStableIds is not turned on here, so RecyclerView does
        // not use these ids.
        return position;
    }

    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only at the position
        // it was made for.
        return position;
    }

    /**
     * Looks up the row views once so each bind only sets values; every id must exist in
     * item_word_chart.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar prgDictation;
        private ProgressBar prgPicture;
        private ProgressBar prgVoice;
        private ProgressBar progressWord;
        private TextView txtDictationPercent;
        private TextView txtPercentWord;
        private TextView txtPicturePercent;
        private TextView txtVoicePercent;
        private TextView txtWord;

        public ViewHolder(View itemView) {
            super(itemView);
            this.txtWord = (TextView) itemView.findViewById(R.id.txtWord);
            this.txtPercentWord = (TextView) itemView.findViewById(R.id.txtPercentWord);
            this.txtVoicePercent = (TextView) itemView.findViewById(R.id.txtVoicePercent);
            this.txtPicturePercent = (TextView) itemView.findViewById(R.id.txtPicturePercent);
            this.txtDictationPercent = (TextView) itemView.findViewById(R.id.txtDictationPercent);
            this.progressWord = (ProgressBar) itemView.findViewById(R.id.progressWord);
            this.prgVoice = (ProgressBar) itemView.findViewById(R.id.prgVoice);
            this.prgPicture = (ProgressBar) itemView.findViewById(R.id.prgPicture);
            this.prgDictation = (ProgressBar) itemView.findViewById(R.id.prgDictation);
        }
    }
}
