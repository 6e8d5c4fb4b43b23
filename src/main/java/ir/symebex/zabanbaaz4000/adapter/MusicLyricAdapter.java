/*
 * Shows song lyric lines with optional Persian translations, colouring the line at currentPosition
 * with the selected colour from settings and other lines with the English and Persian colours.
 * mode chooses what each row shows: 0 both texts with empty ones hidden, 1 the original text only,
 * 2 the translation only. Tapping either text of a row seeks the shared Globals.mediaPlayerMusic
 * to that line's start time, sets looping from the repeat-mode setting, redraws the list and, when
 * notifications are on and one exists, updates Globals.mediaNotification. Font sizes and colours
 * are read from Globals.settingsPreference in the ViewHolder constructor and again on each bind.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.MusicLyric;

import java.util.ArrayList;
import java.util.List;

public class MusicLyricAdapter extends RecyclerView.Adapter<MusicLyricAdapter.ViewHolder> {
    List<MusicLyric> musicLyrics = new ArrayList<>();
    /**
     * currentPosition is the highlighted line's index; mode is 0, 1 or 2 as handled in
     * onBindViewHolder.
     */
    private int currentPosition = 0, mode;
    private Context context;
    List<TextView> englishTexts = new ArrayList<>(),persianTexts = new ArrayList<>();

    public MusicLyricAdapter(List<MusicLyric> musicLyrics, int mode) {
        this.musicLyrics = musicLyrics;
        this.mode = mode;
    }

    public void setMusicLyrics(List<MusicLyric> musicLyrics) {
        this.musicLyrics = musicLyrics;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Only stores the index; the highlight moves when rows are rebound, so the caller has to
     * trigger a refresh.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Also pushes the mode into every MusicLyric; no notify is sent, so rows change on their next
     * bind.
     */
    public void setMode(int mode) {
        this.mode = mode;
        englishTexts.clear();
        persianTexts.clear();
        for (MusicLyric musicLyric : musicLyrics) {
            musicLyric.setMode(mode);
        }
    }

    @Override
    public MusicLyricAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MusicLyricAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_song_text, parent, false),context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.txtText.setText(musicLyrics.get(position).getText());
        holder.txtTranslate.setText(musicLyrics.get(position).getPersian());

        // Colours are stored as strings and parsed with Color.parseColor, which throws
        // IllegalArgumentException for a malformed value; the defaults apply only when the key is
        // absent.
        if (position == currentPosition) {
            holder.txtText.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_SELECT_COLOR,"#F44336")));
            holder.txtTranslate.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_SELECT_COLOR,"#F44336")));
        }
        else{
            holder.txtText.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_English_COLOR,"#212121")));
            holder.txtTranslate.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_PERSIAN_COLOR,"#616161")));
        }

        // Other mode values change no visibility, so a recycled row keeps whatever its previous
        // bind set.
        switch (mode){
            case 0:
                holder.txtText.setVisibility(View.VISIBLE);
                holder.txtTranslate.setVisibility(View.VISIBLE);
                // An empty translation or text is hidden with GONE, so a line with only one part
                // takes no space for the other.
                if (musicLyrics.get(position).getPersian().equals("")){
                    holder.txtTranslate.setVisibility(View.GONE);
                }
                else{
                    holder.txtTranslate.setVisibility(View.VISIBLE);
                }
                if (musicLyrics.get(position).getText().equals("")){
                    holder.txtText.setVisibility(View.GONE);
                }
                else{
                    holder.txtText.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                holder.txtTranslate.setVisibility(View.GONE);
                holder.txtText.setVisibility(View.VISIBLE);
                // Mode 1 never shows the translation; the original text is hidden only when it is
                // empty.
                if (musicLyrics.get(position).getText().equals("")){
                    holder.txtText.setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.txtTranslate.setVisibility(View.VISIBLE);
                holder.txtText.setVisibility(View.GONE);
                if (musicLyrics.get(position).getPersian().equals("")){
                    holder.txtTranslate.setVisibility(View.GONE);
                }
                break;
        }

        // KEY_MUSIC_REPEAT_MODE defaults to 2, and only the value 1 turns on looping.
        holder.txtText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE,2) == 1){
                    Globals.mediaPlayerMusic.setLooping(true);
                }
                else{
                    Globals.mediaPlayerMusic.setLooping(false);
                }
                // Colours the tapped row at once; notifyDataSetChanged then rebinds all rows,
                // where colour again follows currentPosition.
                holder.txtText.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_SELECT_COLOR,"#F44336")));
                holder.txtTranslate.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_SELECT_COLOR,"#F44336")));
                MusicLyricAdapter.this.notifyDataSetChanged();
                // The single-argument MediaPlayer.seekTo takes milliseconds, so getStart_time is
                // used as a millisecond offset; the notification gets the same value to keep its
                // position in step.
                Globals.mediaPlayerMusic.seekTo(musicLyrics.get(position).getStart_time());
                if (Globals.settingsPreference.getBoolean("music_notification",true)){
                    if (Globals.mediaNotification != null) {
                        Globals.mediaNotification.updatePlayBackState(musicLyrics.get(position).getStart_time());
                    }
                }
            }
        });

        // Same behaviour as tapping the original text, so either half of a row seeks to the line.
        holder.txtTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Globals.settingsPreference.getInt(Globals.KEY_MUSIC_REPEAT_MODE,2) == 1){
                    Globals.mediaPlayerMusic.setLooping(true);
                }
                else{
                    Globals.mediaPlayerMusic.setLooping(false);
                }
                holder.txtText.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_SELECT_COLOR,"#F44336")));
                holder.txtTranslate.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_SELECT_COLOR,"#F44336")));
                MusicLyricAdapter.this.notifyDataSetChanged();
                Globals.mediaPlayerMusic.seekTo(musicLyrics.get(position).getStart_time());
                if (Globals.settingsPreference.getBoolean("music_notification",true)){
                    if (Globals.mediaNotification != null) {
                        Globals.mediaNotification.updatePlayBackState(musicLyrics.get(position).getStart_time());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicLyrics.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtText,txtTranslate;

        /**
         * Text sizes are in sp, defaulting to 16 and 14; colour defaults are built from theme
         * resources as "#" plus the hex ARGB int, e.g. 0xFF212121 becomes "#ff212121", which
         * parseColor reads as #AARRGGBB.
         */
        public ViewHolder(View itemView, Context context) {
            super(itemView);
            txtText = itemView.findViewById(R.id.txtText);
            txtTranslate = itemView.findViewById(R.id.txtTranslate);

            txtText.setTextSize(TypedValue.COMPLEX_UNIT_SP,Globals.settingsPreference.getInt(Globals.KEY_MUSIC_FONT_English,16));
            txtTranslate.setTextSize(TypedValue.COMPLEX_UNIT_SP,Globals.settingsPreference.getInt(Globals.KEY_MUSIC_FONT_PERSIAN,14));

            txtText.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_English_COLOR,"#" + Integer.toHexString(context.getResources().getColor(R.color.theme_text_Color)))));
            txtTranslate.setTextColor(Color.parseColor(Globals.settingsPreference.getString(Globals.KEY_MUSIC_FONT_PERSIAN_COLOR,"#" + Integer.toHexString(context.getResources().getColor(R.color.theme_text_secondary_Color)))));
        }
    }
}
