/*
 * Binds a list of Music items to song rows and drives playback, downloads and playlist actions
 * from each row. onBindViewHolder resets a recycled row, fills it, highlights the row whose id
 * matches Globals.playMusic, and attaches two handlers: a row tap plays, resumes, switches or
 * pauses the shared Globals.mediaPlayerMusic, and the overflow button opens a popup for download,
 * share, add to playlist and, in the playlist menu, removal. Downloads run one at a time through
 * DownloadFileFromURL, with downloadList as a queue whose head is the item in progress. Status
 * goes back to the host through UpdateBottomBarInterface.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.ItemAnimation;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.Music;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.UserPlayListModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Response;

/** @noinspection ALL*/
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.ViewHolder> {
    /**
     * Backing list for the rows. It is held by reference, so removing an item from the popup (case
     * 3) also changes the list the caller passed in.
     */
    private List<Music> musics = new ArrayList<>();
    /**
     * Captured from the parent in onCreateViewHolder, so it is null until the first row is
     * created. The popup, the dialogs and the download task's toasts all use it, and several
     * handlers cast it to Activity.
     */
    private Context context;
    /**
     * Compared with Globals.PLAY_LIST when a popup opens. A change therefore shows up at the next
     * tap on a row's overflow button, with no rebind needed.
     */
    private int selectMenu = 0;
    /**
     * Shared preferences editor that every play or switch path writes the last chosen track's id
     * and list position to.
     */
    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    UpdateBottomBarInterface updateBottomBarInterface;
    /**
     * Download queue in order of request. Index 0 is the item the running DownloadFileFromURL is
     * fetching, and onPostExecute removes it when that task finishes.
     */
    private List<Music> downloadList = new ArrayList<>();
    /**
     * The task currently running or last run. Case 0 starts a new one only when this is null or
     * the queue is empty. Otherwise the request only joins the queue.
     */
    public DownloadFileFromURL downloadFileFromURL;

    public List<Music> getDownloadList() {
        return downloadList;
    }

    public void setSelectMenu(int selectMenu) {
        this.selectMenu = selectMenu;
    }

    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on first bind.
     */
    private int lastPosition = -1;
    private boolean on_attach = true;

    /**
     * Stores both references as given. The interface receives every download, loading, play status
     * and bottom bar update this adapter produces.
     */
    public MusicListAdapter(List<Music> musics, UpdateBottomBarInterface updateBottomBarInterface) {
        this.musics = musics;
        this.updateBottomBarInterface = updateBottomBarInterface;
    }

    public List<Music> getMusics() {
        return musics;
    }

    /**
     * Replaces the list reference without calling any notify method, so the caller must refresh
     * the view itself.
     */
    public void setMusics(List<Music> musics) {
        this.musics = musics;
    }

    @Override
    public MusicListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new row refreshes the adapter-wide context from its parent. Bind code and click
        // handlers read it later.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_song, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Captured as final so the click listeners and Picasso callbacks below use this item even
        // after the holder is recycled for another position.
        final Music myMusic = musics.get(position);

        // Recycled rows keep the colors and filters of whatever they showed before. These defaults
        // are set first so the highlight block at the end of bind can override them for the
        // playing item only.
        holder.lytMain.setBackgroundColor(context.getResources().getColor(R.color.color_music_item_bg));
        holder.crdCoverFade.setCardBackgroundColor(context.getResources().getColor(R.color.transparent));

        holder.txtTitle.setTextColor(context.getResources().getColor(R.color.color_music_actionbar_title));
        holder.txtArtist.setTextColor(context.getResources().getColor(R.color.color_music_menu_title));
        holder.txtTime.setTextColor(context.getResources().getColor(R.color.color_music_menu_title));

        holder.btnMore.setColorFilter(context.getResources().getColor(R.color.color_music_actionbar_title), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.imgIcon.setColorFilter(context.getResources().getColor(R.color.color_music_menu_title), android.graphics.PorterDuff.Mode.SRC_IN);
        holder.imgDownload.setColorFilter(context.getResources().getColor(R.color.color_music_menu_title), android.graphics.PorterDuff.Mode.SRC_IN);

        // Starts the row with the generic icon and no cover. The Picasso callback or the highlight
        // block changes this later.
        holder.imgIcon.setImageResource(R.drawable.ic_menu_music);
        holder.imgCover.setImageDrawable(null);

        // Hidden by default. The highlight block shows it again when this item is the current
        // track and Globals.prepare is set.
        holder.prgLoading.setVisibility(View.GONE);

        holder.txtTitle.setText(myMusic.getTitle());
        holder.txtArtist.setText(myMusic.getArtist());
        holder.txtTime.setText(myMusic.getTime());

        final File folderMusic = new File(Environment.getExternalStorageDirectory() + File.separator + "Lingogame" + File.separator + "Musics");
        final File fileMusic = new File(folderMusic.getPath() + "/" + myMusic.getFile_name().substring(myMusic.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));

        // An empty file name would make fileMusic resolve to the Musics folder itself, which
        // exists once created. The extra empty-name check stops that case from showing the
        // downloaded mark.
        if (fileMusic.exists() && !myMusic.getFile_name().equals("")) {
            holder.imgDownload.setVisibility(View.VISIBLE);
        } else {
            holder.imgDownload.setVisibility(View.GONE);
        }

        // Only a successful load swaps the icon for the cover. On failure the icon stays visible
        // and the cover is hidden.
        if (!myMusic.getImage().equals("")) {
            Picasso.get()
                    .load(myMusic.getImage())
                    .into(holder.imgCover, new Callback() {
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
            // Cancels any load still pending for this ImageView from an earlier item, so it cannot
            // fill the recycled view after the row has been cleared.
            Picasso.get().cancelRequest(holder.imgCover);
            holder.imgCover.setImageDrawable(null);
            holder.imgCover.setVisibility(View.GONE);
            holder.imgIcon.setVisibility(View.VISIBLE);
        }

        // Builds the popup entries fresh on every tap, so the file check and selectMenu reflect
        // the state at that moment, not at bind time.
        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ListPopupItem> listPopupItems = new ArrayList<>();
                listPopupItems.add(new ListPopupItem("دانلود", R.drawable.ic_download));
                listPopupItems.add(new ListPopupItem("اشتراک گذاری", R.drawable.ic_share));
                listPopupItems.add(new ListPopupItem("افزودن به لیست پخش", R.drawable.ic_add_play_list));
                // The fourth entry exists only in the PLAY_LIST menu. Case 3 of the click switch
                // depends on it, and the switch keys on entry positions, so the order of these
                // adds must match the cases.
                if (selectMenu == Globals.PLAY_LIST) {
                    listPopupItems.add(new ListPopupItem("حذف از لیست پخش", R.drawable.ic_delete));
                }
                // Hides the download entry once the file is on disk. Its position stays 0, so the
                // switch cases below are unaffected.
                if (fileMusic.exists()) {
                    listPopupItems.get(0).setGone(true);
                } else {
                    listPopupItems.get(0).setGone(false);
                }
                // The width of 700 is in pixels, as ListPopupWindow.setWidth takes pixels.
                final ListPopupWindow listPopupWindow = createListPopupWindow(context, v, 700, listPopupItems);
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Dismisses before acting, so a dialog or chooser started by a case is not
                        // covered by the popup.
                        listPopupWindow.dismiss();
                        switch (i) {
                            case 0:
                                // A true result from checkStoragePermission leads to a permission
                                // request with PERMISSION_WRITE_STORAGE_CODE; every other branch
                                // runs only when it returns false.
                                if (globalFunc.checkStoragePermission((Activity) context)) {
                                    globalFunc.requestStoragePermission((Activity) context, Globals.PERMISSION_WRITE_STORAGE_CODE);
                                } else if (fileMusic.exists() && !myMusic.getFile_name().equals("")) {
                                    FancyToast.makeText(context, "شما قبلا این آهنگ را دانلود کرده اید!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                } else if (existInDownloadList(myMusic)) {
                                    FancyToast.makeText(context, "آهنگ در لیست دانلود قرار دارد.", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                } else if (downloadFileFromURL == null || downloadList.size() == 0) {
                                    // No task is running, so this item starts one at once. It is
                                    // added to the queue after execute, becoming index 0, which
                                    // onPostExecute later removes. The ProgressBar is null and can
                                    // be attached later through setPrgDownload.
                                    downloadFileFromURL = new DownloadFileFromURL(myMusic.getFile_name(),myMusic.getTitle(),null,fileMusic);
                                    downloadFileFromURL.execute(myMusic.getFile_name());
                                    updateBottomBarInterface.updateLayoutDownload(true);
                                    downloadList.add(myMusic);
                                } else {
                                    // A task is already running. The item just joins the queue,
                                    // and onPostExecute starts it when it reaches the head.
                                    downloadList.add(myMusic);
                                    updateBottomBarInterface.updateLayoutDownload(true);
                                    FancyToast.makeText(context, "آهنگ به لیست دانلود اضافه شد.", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                                }
                                break;
                            case 1:
                                // Sharing needs the downloaded file. Without it only a hint toast
                                // is shown.
                                if (fileMusic.exists() && !myMusic.getFile_name().equals("")) {
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType(URLConnection.guessContentTypeFromName(fileMusic.getName()));
                                    // getUriForFile needs a FileProvider registered under this
                                    // authority whose paths cover the Musics folder. Otherwise it
                                    // throws IllegalArgumentException.
                                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "androidx.multidex.provider", fileMusic));
                                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "@sample_channel");
                                    intent.putExtra(android.content.Intent.EXTRA_TEXT, "@sample_channel");
                                    context.startActivity(Intent.createChooser(intent, "اشتراک گذاری فایل"));
                                } else {
                                    FancyToast.makeText(context, "ابتدا باید فایل را دانلود نمایید", FancyToast.LENGTH_SHORT, FancyToast.INFO, true).show();
                                }
                                break;
                            case 2:
                                // Opens the playlist picker dialog for this item. The request uses
                                // Globals.user.user_id.
                                addToPlayList(myMusic);
                                break;
                            case 3:
                                // Uses the position captured when this row was bound.
                                // notifyDataSetChanged then rebinds every row, so the remaining
                                // rows pick up their shifted positions.
                                musics.remove(position);
                                notifyDataSetChanged();
                                break;
                        }
                    }
                });
                listPopupWindow.show();
            }
        });

        // Four cases: the file is local and not queued, so it plays from disk, or else it streams
        // from the file_name URL. In each, if nothing is playing, the same track resumes and
        // another track is loaded; if something is playing, another track replaces it and the same
        // track pauses.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A file still in the download queue may be partial. While it is queued, the tap
                // streams from the URL instead of reading the disk copy.
                if (fileMusic.exists() && !existInDownloadList(myMusic)) {
                    if (!Globals.mediaPlayerMusic.isPlaying()) {
                        if (globalFunc.checkStoragePermission((Activity) context)) {
                            globalFunc.requestStoragePermission((Activity) context, Globals.PERMISSION_WRITE_STORAGE_CODE);
                        } else {
                            try {
                                // The same track was paused, so the player resumes from where it
                                // stopped without reloading.
                                if (Globals.playMusic != null && myMusic.getMusic_id() == Globals.playMusic.getMusic_id()) {
                                    Globals.mediaPlayerMusic.start();
                                    globalFunc.sendMediaPlayerNotification(context);
                                } else {
                                    // stop then reset returns MediaPlayer to its idle state, the
                                    // only state in which setDataSource is allowed. Skipping them
                                    // would raise IllegalStateException on a player that already
                                    // holds a source.
                                    Globals.mediaPlayerMusic.stop();
                                    Globals.mediaPlayerMusic.reset();

                                    Globals.mediaPlayerMusic.setDataSource(folderMusic.getPath() + "/" + myMusic.getFile_name().substring(myMusic.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));
                                    // A synchronous prepare is used for a local file. It blocks
                                    // the UI thread until the player is ready, then starts at
                                    // once, so no loading state is needed.
                                    Globals.mediaPlayerMusic.prepare();
                                    Globals.mediaPlayerMusic.start();

                                    Globals.playMusic = myMusic;
                                    updateBottomBarInterface.updateBottomBar(myMusic);
                                    updateBottomBarInterface.updateLoading(false);

                                    // Records the chosen track and its row position in
                                    // preferences, applied asynchronously.
                                    editor.putLong("music_last_music_id", myMusic.getMusic_id());
                                    editor.putInt("music_last_music_position", position);
                                    editor.apply();
                                    // Clears the loading flag that the bind code reads to show the
                                    // row spinner.
                                    Globals.prepare = false;
                                    globalFunc.sendMediaPlayerNotification(context);

                                }
                                updateBottomBarInterface.updatePlayStatus(true);
                                // Within this adapter, ic_play_arrow marks a playing row and
                                // ic_pause a paused one, matching the highlight block in bind.
                                holder.imgIcon.setImageResource(R.drawable.ic_play_arrow);
                                globalFunc.sendMediaPlayerNotification(context);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (globalFunc.checkStoragePermission((Activity) context)) {
                            globalFunc.requestStoragePermission((Activity) context, Globals.PERMISSION_WRITE_STORAGE_CODE);
                        } else {
                            // Reached only while the player is playing, when Globals.playMusic is
                            // the track in progress. Another id means switching; the same id means
                            // pausing.
                            if (myMusic.getMusic_id() != Globals.playMusic.getMusic_id()) {
                                try {
                                    Globals.mediaPlayerMusic.stop();
                                    Globals.mediaPlayerMusic.reset();
                                    Globals.mediaPlayerMusic.setDataSource(folderMusic.getPath() + "/" + myMusic.getFile_name().substring(myMusic.getFile_name().lastIndexOf("/") + 1).replace("%20", " "));

                                    Globals.mediaPlayerMusic.prepare();
                                    Globals.mediaPlayerMusic.start();


                                    Globals.playMusic = myMusic;
                                    updateBottomBarInterface.updateBottomBar(myMusic);
                                    updateBottomBarInterface.updateLoading(false);

                                    editor.putLong("music_last_music_id", myMusic.getMusic_id());
                                    editor.putInt("music_last_music_position", position);
                                    editor.apply();
                                    Globals.prepare = false;
                                    globalFunc.sendMediaPlayerNotification(context);

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                updateBottomBarInterface.updatePlayStatus(true);
                                holder.imgIcon.setImageResource(R.drawable.ic_play_arrow);
                            } else {
                                // Tapping the playing track pauses it and tells the host the play
                                // status is now false.
                                updateBottomBarInterface.updatePlayStatus(false);
                                holder.imgIcon.setImageResource(R.drawable.ic_pause);
                                Globals.mediaPlayerMusic.pause();
                                globalFunc.sendMediaPlayerNotification(context);
                            }
                        }
                    }
                } else {
                    // Streaming path. The source is the remote URL held in file_name, not the
                    // local path.
                    if (!Globals.mediaPlayerMusic.isPlaying()) {
                        try {
                            if (Globals.playMusic != null && myMusic.getMusic_id() == Globals.playMusic.getMusic_id()) {
                                holder.imgIcon.setImageResource(R.drawable.ic_play_arrow);
                                updateBottomBarInterface.updatePlayStatus(true);
                                Globals.mediaPlayerMusic.start();
                                globalFunc.sendMediaPlayerNotification(context);
                            } else {
                                Globals.mediaPlayerMusic.stop();
                                Globals.mediaPlayerMusic.reset();
                                // The stream type is set after reset and before setDataSource,
                                // while the player is idle again.
                                Globals.mediaPlayerMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Globals.mediaPlayerMusic.setDataSource(myMusic.getFile_name());
                                // prepareAsync returns at once. Globals.prepare stays true until
                                // onPrepared, so any rebind in between shows this row's spinner
                                // and the host's loading state.
                                Globals.mediaPlayerMusic.prepareAsync();
                                Globals.prepare = true;
                                holder.prgLoading.setVisibility(View.VISIBLE);
                                updateBottomBarInterface.updateLoading(true);

                                // Starts playback once buffering is ready, clears the loading
                                // state and rebinds all rows so the highlight and icon settle on
                                // the new track.
                                Globals.mediaPlayerMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                        holder.imgIcon.setImageResource(R.drawable.ic_play_arrow);
                                        holder.prgLoading.setVisibility(View.GONE);
                                        updateBottomBarInterface.updatePlayStatus(true);
                                        updateBottomBarInterface.updateLoading(false);
                                        Globals.prepare = false;
                                        globalFunc.sendMediaPlayerNotification(context);
                                        notifyDataSetChanged();
                                    }
                                });

                                // playMusic is set before preparation finishes, so the rebind at
                                // the end of this click already highlights this row with its
                                // spinner.
                                Globals.playMusic = myMusic;
                                updateBottomBarInterface.updateBottomBar(myMusic);
                                editor.putLong("music_last_music_id", myMusic.getMusic_id());
                                editor.putInt("music_last_music_position", position);
                                editor.apply();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // While a stream is playing, a different id switches to the new URL and
                        // the same id pauses.
                        if (myMusic.getMusic_id() != Globals.playMusic.getMusic_id()) {
                            try {
                                Globals.mediaPlayerMusic.stop();
                                Globals.mediaPlayerMusic.reset();
                                Globals.mediaPlayerMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                Globals.mediaPlayerMusic.setDataSource(myMusic.getFile_name());
                                Globals.mediaPlayerMusic.prepareAsync();
                                Globals.prepare = true;
                                holder.prgLoading.setVisibility(View.VISIBLE);
                                updateBottomBarInterface.updateLoading(true);

                                Globals.mediaPlayerMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                        holder.prgLoading.setVisibility(View.GONE);
                                        updateBottomBarInterface.updateLoading(false);
                                        Globals.prepare = false;
                                        globalFunc.sendMediaPlayerNotification(context);
                                        notifyDataSetChanged();
                                    }
                                });

                                Globals.playMusic = myMusic;
                                updateBottomBarInterface.updateBottomBar(myMusic);
                                updateBottomBarInterface.updatePlayStatus(true);
                                editor.putLong("music_last_music_id", myMusic.getMusic_id());
                                editor.putInt("music_last_music_position", position);
                                editor.apply();
                                // The play status and icon are set to playing at once here, before
                                // onPrepared fires. The spinner shows the wait.
                                holder.imgIcon.setImageResource(R.drawable.ic_play_arrow);

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            updateBottomBarInterface.updatePlayStatus(false);
                            holder.imgIcon.setImageResource(R.drawable.ic_pause);
                            Globals.mediaPlayerMusic.pause();
                            globalFunc.sendMediaPlayerNotification(context);
                        }
                    }
                }
                // Rebinds every row so the highlight, colors and icon move from the previous track
                // to this one.
                notifyDataSetChanged();
            }
        });

        // Highlight for the current track: spinner by Globals.prepare, icon by the player state, a
        // blue background and white text and filters. Every other row keeps the defaults set at
        // the top of bind.
        if (Globals.playMusic != null && Globals.playMusic.getMusic_id() == myMusic.getMusic_id()) {
            if (Globals.prepare) {
                holder.prgLoading.setVisibility(View.VISIBLE);
                updateBottomBarInterface.updateLoading(true);
            } else {
                holder.prgLoading.setVisibility(View.GONE);
                updateBottomBarInterface.updateLoading(false);
            }

            if (Globals.mediaPlayerMusic.isPlaying()) {
                holder.imgIcon.setImageResource(R.drawable.ic_play_arrow);
            } else {
                holder.imgIcon.setImageResource(R.drawable.ic_pause);
            }
            holder.lytMain.setBackgroundColor(context.getResources().getColor(R.color.color_music_blue));
            // With a cover, the fade card dims it and the icon is shown on top, even though the
            // Picasso success callback hides the icon.
            if (!myMusic.getImage().equals("")) {
                holder.crdCoverFade.setCardBackgroundColor(context.getResources().getColor(R.color.color_image_color_bg_select_fade));
                holder.imgIcon.setVisibility(View.VISIBLE);
            } else {
                holder.crdCoverFade.setCardBackgroundColor(context.getResources().getColor(R.color.color_image_color_bg_select));
            }
            holder.txtTitle.setTextColor(Color.WHITE);
            holder.txtArtist.setTextColor(Color.WHITE);
            holder.txtTime.setTextColor(Color.WHITE);

            holder.btnMore.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
            holder.imgIcon.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
            holder.imgDownload.setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public int getItemCount() {
        return musics.size();
    }

    /**
     * Animates a row only the first time its position is reached going down. Example: binding 0 to
     * 5 animates each; scrolling back to 3 does not, since 3 is not above lastPosition 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, 3);
            lastPosition = position;
        }
    }

    /**
     * Anchors a popup to the tapped button, using ListPopupWindowAdapter over the given entries.
     */
    private ListPopupWindow createListPopupWindow(Context context, View anchor, int width, List<ListPopupItem> popupItems) {
        ListPopupWindow popup = new ListPopupWindow(context);
        ListPopupWindowAdapter adapter = new ListPopupWindowAdapter(popupItems);

        popup.setAnchorView(anchor);
        popup.setWidth(width);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        // The negative offsets shift the popup left and up from the anchor's bottom-left corner,
        // in pixels.
        popup.setHorizontalOffset(-650);
        popup.setVerticalOffset(-60);
        popup.setAdapter(adapter);
        // A modal popup takes input focus, and a touch outside it dismisses it.
        popup.setModal(true);
        return popup;
    }

    /**
     * Compares by music_id, so a different Music object for the same track still counts as queued.
     * An empty queue gives false.
     */
    private boolean existInDownloadList(Music music) {
        for (Music myMusic : downloadList) {
            if (myMusic.getMusic_id() == music.getMusic_id()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the playlist dialog, loads the user's lists into it, and lets the new-list button
     * create a list and then reload this same dialog.
     */
    private void addToPlayList(final Music myMusic) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_music_play_lists);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView txtPlayListsCount = (TextView) dialog.findViewById(R.id.txtCount);
        final RecyclerView rvPlayLists = (RecyclerView) dialog.findViewById(R.id.rvPlayLists);
        FancyButton btnNew = (FancyButton) dialog.findViewById(R.id.btnNew);
        final ContentLoadingProgressBar prgLoadingPlayList = (ContentLoadingProgressBar) dialog.findViewById(R.id.prgLoadingPlayList);

        // Loading starts before the dialog is shown. The result fills the dialog's RecyclerView
        // whenever the response arrives.
        getPlayLists(prgLoadingPlayList, rvPlayLists, txtPlayListsCount, dialog, myMusic);

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialogNew = new Dialog(context);
                dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogNew.setContentView(R.layout.dialog_new_play_list);
                dialogNew.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView txtCountNew = (TextView) dialogNew.findViewById(R.id.txtCount);
                TextView txtPlaListTitle = (TextView) dialogNew.findViewById(R.id.txtPlaListTitle);
                final TextView edtTitle = (TextView) dialogNew.findViewById(R.id.edtTitle);
                FancyButton btnOk = (FancyButton) dialogNew.findViewById(R.id.btnOk);

                txtPlaListTitle.setText("لیست پخش جدید");
                txtCountNew.setText("");

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty title keeps the new-list dialog open and only warns.
                        if (!edtTitle.getText().toString().equals("")) {
                            final Dialog dialogLoading = new Dialog(context);
                            dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialogLoading.setContentView(R.layout.dialog_update_store);
                            dialogLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            // Creates the list on the server. On success, the outer dialog's views
                            // are reloaded through getPlayLists so the new list appears.
                            final Call<Result> call = Globals.apiInterface.setNewPlayList(Globals.user.user_id, edtTitle.getText().toString(), "game_4000");
                            call.enqueue(new retrofit2.Callback<Result>() {
                                // State belongs to this one callback instance, which retry passes
                                // again, so the count is kept across attempts.
                                private static final int TOTAL_RETRIES = 3;
                                private int retryCount = 0;

                                @Override
                                public void onResponse(Call<Result> call, Response<Result> response) {
                                    if (response.body() == null) {
                                        FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        dialogLoading.dismiss();
                                        return;
                                    }
                                    if (!response.body().isError()) {
                                        getPlayLists(prgLoadingPlayList, rvPlayLists, txtPlayListsCount, dialog, myMusic);
                                        dialogLoading.dismiss();
                                    } else {
                                        FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        dialogLoading.dismiss();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Result> call, Throwable t) {
                                    // The post-increment allows three retries. Failures 1 to 3 see
                                    // counts 0, 1 and 2 and retry; failure 4 sees 3 and shows the
                                    // error, so there are four attempts in all.
                                    if (retryCount++ < TOTAL_RETRIES) {
                                        retry();
                                    } else {
                                        FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        dialogLoading.dismiss();
                                    }
                                }

                                // A Retrofit Call can be executed only once, so each retry
                                // enqueues a clone of the original request.
                                void retry() {
                                    call.clone().enqueue(this);
                                }
                            });

                            // The loading dialog cannot be dismissed by the user. Only the
                            // response or the final failure closes it.
                            dialogLoading.setCancelable(false);
                            dialogLoading.show();

                            // The new-list dialog closes right after the request is sent. The
                            // loading dialog takes its place.
                            dialogNew.dismiss();
                        } else {
                            FancyToast.makeText(context, "لطفا یک عنوان برای لیست پخش وارد کنید", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                        }
                    }
                });

                dialogNew.show();
            }
        });

        // Layout size is set after setContentView so the dialog spans the screen width and wraps
        // its content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shows the spinner and hides the list, then fetches the user's playlists. On success it
     * builds a MusicPlayListDialogAdapter with the lists, the dialog and the music and shows the
     * list with its count. Failures retry up to three times, as in the create call.
     */
    private void getPlayLists(final ContentLoadingProgressBar prg, final RecyclerView rvLists, final TextView txtCount, final Dialog dialog, final Music myMusic) {
        prg.setVisibility(View.VISIBLE);
        rvLists.setVisibility(View.GONE);
        final Call<UserPlayListModel> call = Globals.apiInterface.getUserPlayLists(Globals.user.user_id, "game_4000");
        call.enqueue(new retrofit2.Callback<UserPlayListModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<UserPlayListModel> call, Response<UserPlayListModel> response) {
                if (response.body() != null) {
                    if (!response.body().isError()) {
                        // Raw List, passed unchanged to the dialog adapter. Its size is shown in
                        // the count label.
                        List msLists = response.body().getUser_play_lists();
                        RecyclerView.LayoutManager lytManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                        MusicPlayListDialogAdapter mAdapter = new MusicPlayListDialogAdapter(msLists, dialog, myMusic);
                        rvLists.setAdapter(mAdapter);
                        rvLists.setLayoutManager(lytManager);
                        // The label text is followed directly by the number. For example, 4 lists
                        // put "4" right after the colon.
                        txtCount.setText("تعداد لیست ها :" + msLists.size());
                        prg.setVisibility(View.GONE);
                        rvLists.setVisibility(View.VISIBLE);
                    } else {
                        FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    }
                } else {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            @Override
            public void onFailure(Call<UserPlayListModel> call, Throwable t) {
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            void retry() {
                call.clone().enqueue(this);
            }
        });
    }

    /**
     * Caches the row's child views once per inflated row, so bind does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtArtist, txtTime;
        private ImageView imgIcon, imgCover, imgDownload;
        private RelativeLayout lytMain;
        private ImageButton btnMore;
        private ProgressBar prgLoading, prgDownload;
        private CardView crdCoverFade;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtArtist = (TextView) itemView.findViewById(R.id.txtArtist);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            imgCover = (ImageView) itemView.findViewById(R.id.imgCover);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            imgDownload = (ImageView) itemView.findViewById(R.id.imgDownload);
            lytMain = (RelativeLayout) itemView.findViewById(R.id.lytMain);
            btnMore = (ImageButton) itemView.findViewById(R.id.btnMore);
            crdCoverFade = (CardView) itemView.findViewById(R.id.crdCoverFade);
            prgDownload = (ProgressBar) itemView.findViewById(R.id.prgDownload);
            prgLoading = (ProgressBar) itemView.findViewById(R.id.prgLoading);
        }
    }

    /**
     * Downloads one URL into the Musics folder in the background and reports percent progress to
     * the host and an optional ProgressBar. When it finishes, it removes the queue head and starts
     * the next queued item. Cancellation deletes the target file.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String fileName;
        String musicTitle;
        ProgressBar prgDownload;
        File file;

        public ProgressBar getPrgDownload() {
            return prgDownload;
        }

        public void setPrgDownload(ProgressBar prgDownload) {
            this.prgDownload = prgDownload;
        }

        /**
         * Keeps only the decoded last path segment. doInBackground writes to the folder plus this
         * name, which is the same path the caller built for file.
         */
        public DownloadFileFromURL(String fileName,String musicTitle,ProgressBar prgDownload, File file) {
            this.fileName = fileName.substring(fileName.lastIndexOf("/") + 1).replace("%20", " ");
            this.musicTitle = musicTitle;
            this.prgDownload = prgDownload;
            this.file = file;
        }

        /**
         * AsyncTask calls this instead of onPostExecute after a cancel. The possibly partial file
         * is deleted, and the queue is not advanced here.
         */
        @Override
        protected void onCancelled() {
            this.cancel(true);
            try{
                file.delete();
            }catch (Exception e){
            }
        }

        /**
         * Runs on the main thread before the work, so the host shows the title before any progress
         * arrives.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            updateBottomBarInterface.updateDownloadTitle("Downloading : "+musicTitle);
        }

        /**
         * Runs on a worker thread. f_url[0] is the full remote URL. total holds the bytes written
         * so far, which the catch block checks against free space.
         */
        @Override
        protected String doInBackground(String... f_url) {
            long total = 0;
            try {
                // The length comes from this first connection. The bytes come from a second stream
                // opened by openStream on the same URL.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int lenghtOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(),
                        8192);

                // The folder is created here, so the first download also creates Lingogame/Musics.
                File folderMusic =new File(Environment.getExternalStorageDirectory() + File.separator + "Lingogame" + File.separator + "Musics");
                if (!folderMusic.exists()) {
                    folderMusic.mkdirs();
                }

                OutputStream output = new FileOutputStream(folderMusic.getPath() + "/" + fileName);

                byte data[] = new byte[1024];

                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent is bytes so far times 100 over the reported length. Example: 524288
                    // of 2097152 bytes gives 25. It is published as a string for onProgressUpdate.
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                    output.write(data, 0, count);
                    // Checked after each 1024-byte chunk. On cancel, the streams are closed and
                    // the task ends early, and onCancelled then deletes the file.
                    if(isCancelled()){
                        output.flush();
                        output.close();
                        input.close();
                        return null;
                    }
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // A download cut short leaves part of the file, which onPostExecute would report
                // as received, so that part is deleted.
                file.delete();
                // In the catch, the bytes written so far are checked against free space in the
                // data directory (flag false). The toast appears only when that space is not
                // larger, and it is shown on the main thread, since this runs on a worker thread.
                if (!isMemorySizeAvailableAndroid(total,false)){
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FancyToast.makeText(context, "فضای کافی برای ذخیره فایل وجود ندارد!",0,FancyToast.ERROR,true).show();
                        }
                    });
                }
            }
            return null;
        }

        /**
         * Runs on the main thread with the string made in doInBackground. The bar updates only if
         * one is attached, while the host always receives the percent.
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            int prog=Integer.parseInt(progress[0]);
            if (prgDownload!=null) {
                prgDownload.setProgress(prog);
            }
            updateBottomBarInterface.updateDownloadPercent(progress[0]);
        }

        /**
         * Success is judged only by the target file existing. After the toast, the queue head is
         * removed and the next item, if any, starts a new task, so downloads run one after
         * another.
         */
        @Override
        protected void onPostExecute(String file_url) {
            String str_path = Environment.getExternalStorageDirectory().toString() + File.separator + "Lingogame" + File.separator + "Musics" + File.separator + fileName;
            File file_check = new File(str_path);
            if (file_check.exists()) {
                FancyToast.makeText(context,"فایل با موفقیت دریافت شد",0,FancyToast.SUCCESS,true).show();
                String folder_main = Environment.getExternalStorageDirectory().toString() + File.separator + "Lingogame" + File.separator + "Musics" + File.separator ;
                // A .nomedia file in the folder tells Android's media scanner to leave these files
                // out of media libraries.
                File f = new File(folder_main+".nomedia");
                try {
                    if (!f.exists()) {
                        f.createNewFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                FancyToast.makeText(context, "عملیات دریافت فایل شکست خورد! مجددا تلاش نمایید! (ممکن است فضای کافی برای ذخیره فایل وجود ندارد!)"
                        ,0,FancyToast.WARNING,true).show();
            }


            File folderMusic =new File(Environment.getExternalStorageDirectory() + File.separator + "Lingogame" + File.separator + "Musics");

            // Removes the item this task just handled. Items queued by case 0 while it ran move
            // up, and the new head is the next to fetch.
            downloadList.remove(0);
            if (downloadList.size() > 0) {
                // The target for the next task is built from the new head, the item it fetches, so
                // cancelling it deletes only that item's file.
                File fileMusic =new File(folderMusic.getPath() + "/" + downloadList.get(0).getFile_name().substring(downloadList.get(0).getFile_name().lastIndexOf("/") + 1).replace("%20", " "));
                downloadFileFromURL = new DownloadFileFromURL(downloadList.get(0).getFile_name(),downloadList.get(0).getTitle(),null, fileMusic);
                downloadFileFromURL.execute(downloadList.get(0).getFile_name());
            } else {
                updateBottomBarInterface.updateLayoutDownload(false);
            }
            // Runs after each finished file, whether or not more are queued. The host's list and
            // percent display reset to 0 for the next file.
            updateBottomBarInterface.updateDownloadListAdapter();
            updateBottomBarInterface.updateDownloadPercent("0");
            if (prgDownload!=null) {
                prgDownload.setProgress(0);
            }
        }

        /**
         * The flag picks external storage when true and the data directory when false. It returns
         * true only when free space is strictly larger than the required size, and false if StatFs
         * throws.
         */
        protected boolean isMemorySizeAvailableAndroid(long requiredMemorySize, boolean flag) {
            if (flag) {
                try {
                    StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                    long availableBlocks = fs.getAvailableBlocks();
                    int blockSize = fs.getBlockSize();
                    // Free space is available blocks times block size. Example: 1000 blocks of
                    // 4096 bytes give 4096000. With 5000000 bytes required, the result is false
                    // and the no-space toast is shown.
                    long availableSize = availableBlocks * blockSize;
                    return availableSize > requiredMemorySize;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                try {
                    StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
                    long availableBlocks = fs.getAvailableBlocks();
                    int blockSize = fs.getBlockSize();
                    long availableSize = availableBlocks * blockSize;
                    return availableSize > requiredMemorySize;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
    }


    /**
     * Callbacks the host implements. Download calls come from the popup and DownloadFileFromURL.
     * Playback calls come from row taps, bind and onPrepared. updateLayoutDownload is true when a
     * download starts or is queued and false once the queue empties.
     */
    public interface UpdateBottomBarInterface {
        void updateLayoutDownload(boolean StatusVisibility);
        void updateDownloadPercent(String percent);
        void updateDownloadTitle(String title);

        void updateDownloadListAdapter();

        void updateBottomBar(Music currentMusic);

        void updateLoading(boolean StatusVisibility);

        void updatePlayStatus(boolean status);
    }

}
