/*
 * Lists talking examples with English and Persian text and a voice button on each row. Rows with
 * no voice URL are read aloud through text-to-speech; the others stream from their URL through one
 * MediaPlayer shared by all rows. loadSound and last_sound_id record which example the player
 * currently holds, so a second tap on that row plays it again without reloading. A tap on another
 * row resets the player and prepares the new source asynchronously. Only one row's loading spinner
 * is tracked at a time, in loadingVoice.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TalkingExampleAdapter extends RecyclerView.Adapter<TalkingExampleAdapter.ViewHolder> {

    private List<TalkingExample> talkingExamples = new ArrayList<>();
    /**
     * True only after onPrepared has run for the example whose id is in last_sound_id; it is
     * cleared whenever a new source starts loading.
     */
    private boolean loadSound = false;
    private long last_sound_id = 0;
    private GlobalFunc globalFunc;
    /**
     * Created once with the adapter and reused for every row; it is stopped and reset before each
     * new source is set.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The spinner of the row whose sound was last requested, hidden when another row takes over.
     */
    private ProgressBar loadingVoice;

    public TalkingExampleAdapter(List<TalkingExample> talkingExamples, GlobalFunc globalFunc) {
        this.talkingExamples = talkingExamples;
        this.globalFunc = globalFunc;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_talking_edu_example, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtEn.setText(talkingExamples.get(position).getEn());
        holder.txtFa.setText(talkingExamples.get(position).getFa());

        holder.btnVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty voice string falls back to speaking the English text.
                if (talkingExamples.get(position).getVoice().equals("")) {
                    globalFunc.textToSpeech(talkingExamples.get(position).getEn());
                } else if (loadSound && (last_sound_id == talkingExamples.get(position).getTalking_example_id())) {
                    holder.prgLoadingVoice.setVisibility(View.GONE);
                    mediaPlayer.start();
                } else {
                    // Stop and reset return the player to its idle state, so setDataSource can
                    // accept a new URL.
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    loadSound = false;
                    if (loadingVoice != null) {
                        loadingVoice.setVisibility(View.GONE);
                    }
                    loadingVoice = holder.prgLoadingVoice;
                    holder.prgLoadingVoice.setVisibility(View.VISIBLE);
                    try {
                        mediaPlayer.setDataSource(talkingExamples.get(position).getVoice());
                    } catch (IOException e) {
                        e.printStackTrace();
                        holder.prgLoadingVoice.setVisibility(View.GONE);
                        return;
                    }
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // The id is stored only after preparation finishes, so a tap on the
                            // same row while it is still loading goes through the reset branch and
                            // restarts loading.
                            last_sound_id = talkingExamples.get(position).getTalking_example_id();
                            loadSound = true;
                            mediaPlayer.start();
                            holder.prgLoadingVoice.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return talkingExamples.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtEn;
        private TextView txtFa;
        private ImageButton btnVoice;
        private ProgressBar prgLoadingVoice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtEn = itemView.findViewById(R.id.txtEn);
            txtFa = itemView.findViewById(R.id.txtFa);
            btnVoice = itemView.findViewById(R.id.btnVoice);
            prgLoadingVoice = itemView.findViewById(R.id.prgLoadingVoice);
        }
    }
}
