/*
 * Shows synonym words as English and Persian text pairs, and tapping the English text speaks it
 * aloud through GlobalFunc.textToSpeech.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.List;

public class WordSynAdapter extends RecyclerView.Adapter<WordSynAdapter.ViewHolder> {
    /**
     * Holds the caller's list reference directly. Rows read from it both at bind time and at click
     * time.
     */
    private List<Word> words = new ArrayList<>();
    private final GlobalFunc globalFunc = GlobalFunc.getInstance();

    public WordSynAdapter(List<Word> words) {
        this.words = words;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_edu_syn, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txtEn.setText(words.get(position).getEn());
        holder.txtFa.setText(words.get(position).getFa());

        holder.txtEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the word at click time using the captured position, so the list must still
                // hold an item at that index.
                globalFunc.textToSpeech(words.get(position).getEn());
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Caches the two TextViews so each bind skips the findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtEn, txtFa;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtEn = itemView.findViewById(R.id.txtEn);
            txtFa = itemView.findViewById(R.id.txtFa);
        }
    }
}
