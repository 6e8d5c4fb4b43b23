/*
 * Lists talking words with their English and Persian text. Tapping the English text of a row reads
 * it aloud through the GlobalFunc text-to-speech helper passed in at construction.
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
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;

import java.util.ArrayList;
import java.util.List;

public class TalkingWordAdapter extends RecyclerView.Adapter<TalkingWordAdapter.ViewHolder> {

    private List<TalkingWord> talkingWords = new ArrayList<>();
    private GlobalFunc globalFunc;

    /**
     * The list is kept by reference and never changed by the adapter, so the caller's list decides
     * what is shown.
     */
    public TalkingWordAdapter(List<TalkingWord> talkingWords, GlobalFunc globalFunc) {
        this.talkingWords = talkingWords;
        this.globalFunc = globalFunc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talking_edu_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtEn.setText(talkingWords.get(position).getEn());
        holder.txtFa.setText(talkingWords.get(position).getFa());

        // Only the English text view is clickable, and its listener reads the word at the
        // bind-time position.
        holder.txtEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English text is spoken, never the Persian one.
                globalFunc.textToSpeech(talkingWords.get(position).getEn());
            }
        });
    }

    @Override
    public int getItemCount() {
        return talkingWords.size();
    }

    /**
     * Holds just the two text views; the adapter keeps no other per-row state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtEn;
        private TextView txtFa;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtEn = itemView.findViewById(R.id.txtEn);
            txtFa = itemView.findViewById(R.id.txtFa);
        }
    }
}
