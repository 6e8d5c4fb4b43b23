/*
 * Lists the user's playlists inside a dialog; tapping one sends a Retrofit request to add the
 * given music to that playlist while a loading dialog that cannot be cancelled is shown. On
 * success both the outer dialog and the loading dialog close. A null body or an error result shows
 * a toast and closes only the loading dialog, leaving the list open for another try. Network
 * failures are retried by cloning the call, at most three times, before an error toast.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Music;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.UserPlayList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MusicPlayListDialogAdapter extends RecyclerView.Adapter<MusicPlayListDialogAdapter.ViewHolder> {
    List<UserPlayList> playLists = new ArrayList<>();
    private Context context;
    /**
     * dialog is the one hosting this list, closed only after a successful add; music is the track
     * being added.
     */
    Dialog dialog;
    Music music;

    public MusicPlayListDialogAdapter(List<UserPlayList> playLists,Dialog dialog, Music music) {
        this.playLists = playLists;
        this.dialog = dialog;
        this.music = music;
    }


    @Override
    public MusicPlayListDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MusicPlayListDialogAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_music_play_list_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txtTitle.setText(playLists.get(position).getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh loading dialog per tap, reusing the dialog_update_store layout with a
                // transparent window background.
                final Dialog dialogLoading = new Dialog(context);
                dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogLoading.setContentView(R.layout.dialog_update_store);
                dialogLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Arguments are the music id, the tapped playlist's id and the fixed string
                // "game_4000".
                final Call<Result> call = Globals.apiInterface.setMusicInPlayList(music.getMusic_id(),playLists.get(position).getUser_playlist_id(),"game_4000");
                call.enqueue(new Callback<Result>() {

                    // retryCount lives in this callback object, and retry passes this same object
                    // to each clone, so the count is shared across all attempts.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // Retrofit gives a null body for non-2xx responses, so this branch also
                        // covers HTTP errors.
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            dialogLoading.dismiss();
                        } else if (!response.body().isError()) {
                            dialog.dismiss();
                            dialogLoading.dismiss();
                        } else {
                            FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            dialogLoading.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Post-increment: failures seen with counts 0, 1 and 2 retry, and the
                        // fourth failure shows the toast, so at most four attempts are made.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        }
                        else{
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            dialogLoading.dismiss();
                        }
                    }

                    // Re-sends the same request with this callback
                    void retry(){
                        // A Retrofit Call can be executed only once, so the request is cloned
                        // before enqueueing again.
                        call.clone().enqueue(this);
                    }
                });
                // Shown after enqueue and not cancellable, so it stays until a callback branch
                // dismisses it.
                dialogLoading.setCancelable(false);
                dialogLoading.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return playLists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView txtTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);

        }
    }
}
