/*
 * Shows each chat theme as a preview chat message painted in that theme's colors, with its diamond
 * price and a mark on the theme the current user has selected. onBindViewHolder copies every color
 * from the ChatTheme onto the sample message, reply box, poll button, time text and voice player.
 * Taps on a row go to the optional OnItemClickListener with the theme and its bound position.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.chatvoiceplayerlibrary.VoicePlayerView;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.ChatTheme;

import java.util.ArrayList;
import java.util.List;

public class ChatThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; while it is null, taps on a row do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Keeps the list passed to the constructor, and getItems returns that same list, so changes
     * the caller makes show up after a notify call.
     */
    private List<ChatTheme> items = new ArrayList<>();

    GlobalFunc globalFunc = GlobalFunc.getInstance();

    public interface OnItemClickListener {
        void onItemClick(View view, ChatTheme obj, int position);
    }

    public void setOnItemClickListener (final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public ChatThemeAdapter(List<ChatTheme> items) {
        this.items = items;
    }

    public List<ChatTheme> getItems () {
        return items;
    }

    /**
     * Non-static so it can be used as the single holder type; its public fields are the preview's
     * child views, read by onBindViewHolder.
     */
    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public CardView crdParent;
        public TextView txtLevel;
        public TextView txtName;
        public CardView crdReplay;
        public View viewReplyLine;
        public TextView txtReplayName;
        public TextView txtReplayMessage;
        public TextView txtMessage;
        public TextView txtPollType;
        public ImageButton btnDesc;
        public VoicePlayerView voicePlayerView;
        public TextView txtTimeChat;
        public ImageView imgDiamond;
        public ImageView imgSelect;
        public TextView txtCount;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);

            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            crdParent = (CardView) v.findViewById(R.id.crdParent);

            txtLevel = (TextView) v.findViewById(R.id.txtLevel);
            txtName = (TextView) v.findViewById(R.id.txtName);
            crdReplay = (CardView) v.findViewById(R.id.crdReplay);
            viewReplyLine = v.findViewById(R.id.viewReplyLine);

            txtReplayName = (TextView) v.findViewById(R.id.txtReplayName);
            txtReplayMessage = (TextView) v.findViewById(R.id.txtReplayMessage);

            txtMessage = (TextView) v.findViewById(R.id.txtMessage);
            txtPollType = (TextView) v.findViewById(R.id.txtPollType);
            btnDesc = (ImageButton) v.findViewById(R.id.btnDesc);

            voicePlayerView = (VoicePlayerView) v.findViewById(R.id.voicePlayerView);

            txtTimeChat = (TextView) v.findViewById(R.id.txtTimeChat);

            imgDiamond = v.findViewById(R.id.imgDiamond);
            imgSelect = v.findViewById(R.id.imgSelect);
            txtCount = v.findViewById(R.id.txtCount);

            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_theme, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates OriginalViewHolder, so this check always passes
        // here and only guards the cast.
        if (holder instanceof OriginalViewHolder) {
            final OriginalViewHolder view = (OriginalViewHolder) holder;

            final ChatTheme chatTheme = items.get(position);
            view.txtTitle.setText(chatTheme.getTitle());

            // The card background is a gradient between the theme's two background colors.
            globalFunc.FillCustomGradient(view.crdParent, chatTheme.getBackground_color(), chatTheme.getBackground_color_2());

            view.txtLevel.setTextColor(chatTheme.getName_color());
            view.txtName.setTextColor(chatTheme.getName_color());

            view.crdReplay.setCardBackgroundColor(chatTheme.getReply_background_color());
            view.viewReplyLine.setBackgroundColor(chatTheme.getReply_line_color());

            view.txtReplayName.setTextColor(chatTheme.getReply_name_color());
            view.txtReplayMessage.setTextColor(chatTheme.getReply_message_color());

            view.txtMessage.setTextColor(chatTheme.getMessage_color());
            view.txtPollType.setTextColor(chatTheme.getPoll_type_color());
            // SRC_IN keeps the icon's shape and replaces its color with the theme's poll button
            // color.
            view.btnDesc.setColorFilter(chatTheme.getPoll_button_color(), PorterDuff.Mode.SRC_IN);

            view.txtTimeChat.setTextColor(chatTheme.getTime_text_color());

            view.voicePlayerView.setPlayPaueseBackgroundColor(chatTheme.getVoice_button_background_color());
            view.voicePlayerView.setPlayPaueseIconColor(chatTheme.getVoice_button_Icon_color());
            view.voicePlayerView.setPlayProgressbarColor(chatTheme.getVoice_download_progress_color());
            view.voicePlayerView.setProgressTimeColor(chatTheme.getVoice_time_color());
            view.voicePlayerView.setTimingBackgroundColor(chatTheme.getVoice_time_background_color());
            view.voicePlayerView.setVisualizationPlayedColor(chatTheme.getVoice_visualization_play_color());
            view.voicePlayerView.setVisualizationNotPlayedColor(chatTheme.getVoice_visualization_no_play_color());

            // Called once, after all seven voice player colors are set, so the player is drawn
            // again with the new theme.
            view.voicePlayerView.reDraw();

            // A price of zero marks a free theme: the diamond icon is hidden and a label takes the
            // place of the count.
            if (chatTheme.getDiamond() == 0) {
                view.imgDiamond.setVisibility(View.GONE);
                view.txtCount.setText("رایگان");
            } else {
                view.imgDiamond.setVisibility(View.VISIBLE);
                view.txtCount.setText(String.valueOf(chatTheme.getDiamond()));
            }

            // The check mark follows the current user's saved theme id, read only while binding,
            // so the adapter must be notified after the user's theme changes to move the mark.
            if (Globals.user.getChat_theme() == chatTheme.getChat_theme_id()) {
                view.imgSelect.setVisibility(View.VISIBLE);
            } else {
                view.imgSelect.setVisibility(View.GONE);
            }

            view.lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // Passes the position captured at bind time; the position is stale if
                        // items move without a rebind.
                        mOnItemClickListener.onItemClick(view, chatTheme, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
