/*
 * Lists words the user has answered wrongly, each with its image and wrong count, on a card
 * colored by how often it was missed. onCreateViewHolder stores the context that binding and the
 * click handler use. Tapping a row records its position in current_position and opens the word's
 * education bottom sheet through GlobalFunc, passing this adapter along. The owner's list, the
 * type given at construction and the last tapped position are readable through getters.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.FailedWord;

import java.util.ArrayList;
import java.util.List;

public class FailedWordListAdapter extends RecyclerView.Adapter<FailedWordListAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list itself; getFailedWords returns the same reference.
     */
    private List<FailedWord> failedWords = new ArrayList<>();
    /**
     * Set once in the constructor and only exposed through getType.
     */
    private int type;
    /**
     * Updated on each tap before the bottom sheet opens, so code holding this adapter can tell
     * which row was opened.
     */
    private int current_position;
    GlobalFunc globalFunc = GlobalFunc.getInstance();

    public List<FailedWord> getFailedWords() {
        return failedWords;
    }

    public int getType() {
        return type;
    }

    public int getCurrent_position() {
        return current_position;
    }

    public FailedWordListAdapter(List<FailedWord> failedWords, int type) {
        this.failedWords = failedWords;
        this.type = type;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtEn;
        private TextView txtLastSeen;
        private ImageView imgWord;
        private MaterialRippleLayout rplParent;
        private CardView crdContent;
        private ProgressBar progress;

        public ViewHolder(View itemView) {
            super(itemView);

            txtEn = (TextView) itemView.findViewById(R.id.txtEn);
            txtLastSeen = (TextView) itemView.findViewById(R.id.txtLastSeen);
            imgWord = (ImageView) itemView.findViewById(R.id.imgWord);
            rplParent = (MaterialRippleLayout) itemView.findViewById(R.id.rplParent);
            crdContent = (CardView) itemView.findViewById(R.id.crdContent);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);

        }
    }

    @Override
    public FailedWordListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_failed_word_list, parent, false);

        return new FailedWordListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FailedWordListAdapter.ViewHolder holder, final int position) {
        final FailedWord failedWord = failedWords.get(position);

        holder.txtEn.setText(failedWord.en);
        holder.txtLastSeen.setText("تعدا اشتباهات : " + failedWord.wrong_count);


        // Up to 5 mistakes is green, 6 to 10 is yellow and 11 or more is red; for example 7 wrong
        // answers gives a yellow card.
        if (failedWord.wrong_count <= 5) {
            holder.crdContent.setCardBackgroundColor(context.getResources().getColor(R.color.light_green_100));
        } else if (failedWord.wrong_count <= 10) {
            holder.crdContent.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_100));
        } else {
            holder.crdContent.setCardBackgroundColor(context.getResources().getColor(R.color.red_100));
        }

        // The progress indicator is hidden only on success; on error a fallback drawable is loaded
        // and the indicator stays visible.
        Picasso.get().load(failedWord.image).into(holder.imgWord, new Callback() {
            @Override
            public void onSuccess() {
                holder.progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                Picasso.get().load(R.drawable.failed_image).into(holder.imgWord);
            }
        });

        holder.rplParent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                current_position = position;

                // The word level comes from settings with 1 as the default. The adapter itself is
                // passed so the sheet can reach this list and current_position.
                globalFunc.showWordEducationBottomSheet(
                        context,
                        Globals.settingsPreference.getLong("words level book", 1),
                        failedWord.word_id,
                        "",
                        true,
                        FailedWordListAdapter.this
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return failedWords.size();
    }
}
