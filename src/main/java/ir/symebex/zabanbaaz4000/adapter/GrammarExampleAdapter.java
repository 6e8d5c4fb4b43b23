/*
 * Binds grammar examples into rows that show the styled English sentence, its translation, an
 * optional description and an optional image loaded with Picasso, plus a button that speaks the
 * English text. An empty description or image string hides the matching views. Because holders are
 * recycled, every bind sets visibility both ways and replaces the click listener.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.zoomage.ZoomageView;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.GrammarExample;

import java.util.ArrayList;
import java.util.List;

public class GrammarExampleAdapter extends RecyclerView.Adapter<GrammarExampleAdapter.ViewHolder> {


    /**
     * Replaced by the list given to the constructor; row count and data come from it.
     */
    private List<GrammarExample> grammarExamples = new ArrayList<>();
    private Context context;
    /**
     * Shared helper used for text styling and speech.
     */
    private final GlobalFunc globalFunc = GlobalFunc.getInstance();

    public GrammarExampleAdapter(List<GrammarExample> grammarExamples) {
        this.grammarExamples = grammarExamples;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured for setStyleText, which needs a context during binding.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grammar_example, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GrammarExample grammarExample = grammarExamples.get(position);
        holder.txtEn.setText(grammarExample.getEn());
        holder.txtFa.setText(grammarExample.getFa());

        // An empty description hides both the text and its divider line.
        if (!grammarExample.getDescription().equals("")) {
            holder.txtDescription.setText(grammarExample.getDescription());
            holder.lineView.setVisibility(View.VISIBLE);
            holder.txtDescription.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
            holder.txtDescription.setVisibility(View.GONE);
        }

        if (!grammarExample.getImage().equals("")) {
            holder.crdImage.setVisibility(View.VISIBLE);
            // On success the progress bar is hidden and the image shown; on error the progress bar
            // is hidden and failed_image is loaded instead.
            Picasso.get().load(grammarExample.getImage()).into(holder.imgExample, new Callback() {
                @Override
                public void onSuccess() {
                    holder.prgLoadingImage.setVisibility(View.GONE);
                    holder.imgExample.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    holder.prgLoadingImage.setVisibility(View.GONE);
                    Picasso.get().load(R.drawable.failed_image).into(holder.imgExample);
                }
            });
        } else {
            // Cancels any pending load started for the item this recycled holder showed before, so
            // it cannot fill the hidden image.
            Picasso.get().cancelRequest(holder.imgExample);
            holder.crdImage.setVisibility(View.GONE);
        }

        // Applies the example's bold, underline and colored values to the English text through
        // GlobalFunc.
        globalFunc.setStyleText(context, grammarExample.getBold(), grammarExample.getUnderline(),
                grammarExample.getColored(), holder.txtEn);

        // Set on every bind so a recycled holder speaks its current example's English text.
        holder.btnVoice.setOnClickListener(view -> {
            globalFunc.textToSpeech(grammarExample.getEn());
        });

    }

    @Override
    public int getItemCount() {
        return grammarExamples.size();
    }

    /**
     * Looks up the item_grammar_example views once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtEn;
        private final TextView txtFa;
        private final TextView txtDescription;
        private final ImageButton btnVoice;
        private final ZoomageView imgExample;
        private final CardView crdImage;
        private final View lineView;
        private final ProgressBar prgLoadingImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtEn = itemView.findViewById(R.id.txtEn);
            txtFa = itemView.findViewById(R.id.txtFa);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            btnVoice = itemView.findViewById(R.id.btnVoice);
            imgExample = itemView.findViewById(R.id.imgExample);
            crdImage = itemView.findViewById(R.id.crdImage);
            lineView = itemView.findViewById(R.id.lineView);
            prgLoadingImage = itemView.findViewById(R.id.prgLoadingImage);
        }
    }


}
