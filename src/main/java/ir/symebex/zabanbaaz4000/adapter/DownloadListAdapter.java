/*
 * Lists queued music downloads, where the first row is the active download and the others can be
 * removed from the queue. onBindViewHolder fills title, artist, time and cover, and sends row 0's
 * progress bar to the owner through UpdateDownloadListInterface, which drives it. A row's close
 * button asks the owner to remove that position and then rebinds the whole list. The owner's list
 * is held by reference, so changes it makes show up on the next rebind.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.ItemAnimation;
import ir.symebex.zabanbaaz4000.retrofit.classes.Music;

import java.util.ArrayList;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {

    List<Music> musics = new ArrayList<>();
    UpdateDownloadListInterface updateDownloadListInterface;
    /**
     * Starts at -1 so the first bound position, 0, counts as new for setAnimation.
     */
    private int lastPosition = -1;
    private boolean on_attach = true;

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtArtist;
        private TextView txtTime;
        private ImageView imgCover;
        private ImageView imgIcon;
        private ImageButton btnClose;
        private ProgressBar prgDownload;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtArtist = (TextView) itemView.findViewById(R.id.txtArtist);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            imgCover = (ImageView) itemView.findViewById(R.id.imgCover);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            btnClose = (ImageButton) itemView.findViewById(R.id.btnClose);
            prgDownload = (ProgressBar) itemView.findViewById(R.id.prgDownload);
        }
    }

    @Override
    public DownloadListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_music, parent, false);

        return new DownloadListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DownloadListAdapter.ViewHolder holder, final int position) {

        final Music music = musics.get(position);

        holder.txtTitle.setText(music.getTitle());
        holder.txtArtist.setText(music.getArtist());
        holder.txtTime.setText(music.getTime());

        // Row 0 shows the progress bar and hides its close button. The bar is handed to the owner,
        // which drives the download progress. Other rows hide the bar and show the close button.
        if (position == 0) {
            //download progressBar
            holder.prgDownload.setVisibility(View.VISIBLE);
            // Runs on every bind of row 0, including after notifyDataSetChanged, so the owner
            // always gets the bar that is on screen now.
            updateDownloadListInterface.updateDownloadFileFromURL(holder.prgDownload);
            holder.btnClose.setVisibility(View.GONE);
        } else {
            holder.prgDownload.setVisibility(View.GONE);
            holder.btnClose.setVisibility(View.VISIBLE);
        }

        // An empty image string means no cover: any pending Picasso load for this recycled view is
        // cancelled so an earlier row's cover can't land later, and the placeholder icon is shown.
        if (!music.getImage().equals("")) {
            // The callbacks swap between cover and icon, so a failed load falls back to the icon
            // as well.
            Picasso.get().load(music.getImage()).into(holder.imgCover, new Callback() {
                @Override
                public void onSuccess() {
                    holder.imgIcon.setVisibility(View.GONE);
                    holder.imgCover.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    holder.imgIcon.setVisibility(View.VISIBLE);
                    holder.imgCover.setVisibility(View.GONE);
                }
            });
        } else {
            Picasso.get().cancelRequest(holder.imgCover);
            holder.imgCover.setImageDrawable(null);
            holder.imgCover.setVisibility(View.GONE);
            holder.imgIcon.setVisibility(View.VISIBLE);
        }

        holder.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The owner removes the item at the position captured at bind time. A full rebind
                // follows so the new row 0 gets the progress bar and every close button captures
                // its new position.
                updateDownloadListInterface.removeDownloadList(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            // While on_attach is true the row's position is passed as the animation argument;
            // otherwise -1 is passed.
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, 3);
            lastPosition = position;
        }
    }

    public DownloadListAdapter(List<Music> musics, UpdateDownloadListInterface updateDownloadListInterface) {
        this.musics = musics;
        this.updateDownloadListInterface = updateDownloadListInterface;
    }

    /**
     * Implemented by the owner, which runs the download behind row 0's bar and removes queue items
     * by position.
     */
    public interface UpdateDownloadListInterface {
        void updateDownloadFileFromURL(ProgressBar progressBar);
        void removeDownloadList(int position);
    }
}
