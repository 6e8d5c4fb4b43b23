/*
 * Shows a user's play lists in a RecyclerView, one row per UserPlayList with its title and track
 * count, and lets the user open, rename or delete each one. Tapping a row reports to the host
 * through updatePlayListInterface and stores the opened list's position and id in the settings
 * preferences. The more button and a long press open the same two-item popup: its edit entry opens
 * a title dialog and its delete entry opens a confirmation. Each sends a request through
 * Globals.apiInterface behind a blocking loading dialog, with up to three retries on failure. Only
 * a successful server reply changes the in-memory list and notifies the adapter.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.ItemAnimation;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.ListPopupItem;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.UserPlayList;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.ViewHolder> {

    /**
     * Backing list for the adapter. The constructor replaces this default with the caller's list
     * by reference, so removals and title changes made here are seen through that same instance,
     * which getPlayLists also returns.
     */
    List<UserPlayList> playLists = new ArrayList<>();

    /**
     * Null until the first view holder is created. Every listener that uses it is attached in
     * onBindViewHolder, which only runs after onCreateViewHolder has stored it.
     */
    private Context context;

    GlobalFunc globalFunc = GlobalFunc.getInstance();

    /**
     * Created once when the adapter is constructed, so Globals.settingsPreference must already be
     * set by then. Row taps reuse this one editor to save the last opened play list.
     */
    SharedPreferences.Editor editor = Globals.settingsPreference.edit();

    /**
     * Highest position setAnimation has animated so far. Starting at -1 lets position 0 pass the
     * position > lastPosition test.
     */
    private int lastPosition = -1;
    /**
     * Chooses what setAnimation passes to ItemAnimation.animate: the row position while true, -1
     * otherwise.
     */
    private boolean on_attach = true;

    /**
     * Host callbacks, called only from the row tap listener in onBindViewHolder.
     */
    updatePlayListInterface updatePlayListInterface;

    /**
     * Keeps the given list and callback as they are. The callback must not be null, because row
     * taps call it without a check.
     */
    public PlayListAdapter(List<UserPlayList> playLists, updatePlayListInterface mCallBack) {
        this.playLists = playLists;
        this.updatePlayListInterface = mCallBack;
    }

    public List<UserPlayList> getPlayLists() {
        return playLists;
    }

    @Override
    public PlayListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The assignment inside the call stores the parent's context for later popups and dialogs.
        // The row is inflated without attaching it, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.item_music_play_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlayListAdapter.ViewHolder holder, final int position) {

        // The listeners below capture this same position. That is why a removal further down also
        // notifies the rows after it, so they rebind with their current indexes.
        holder.txtTitle.setText(playLists.get(position).getTitle());
        holder.txtTracks.setText("Tracks : " + playLists.get(position).getMusics_count());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On row tap the host is told to set menu-back to PLAY_LIST, load this play list's
                // music and update the toolbar title. The tapped position and play list id are
                // saved as the last opened play list in between.
                updatePlayListInterface.updateMenuBack(Globals.PLAY_LIST);
                updatePlayListInterface.updateMusicList(playLists.get(position).getUser_playlist_id());
                editor.putInt("music_last_play_list_position", position);
                editor.putLong("music_last_play_list_id", playLists.get(position).getUser_playlist_id());
                // apply commits the position and id together in one batch without blocking the
                // click handler.
                editor.apply();
                updatePlayListInterface.updateToolbar(false, false, playLists.get(position).getTitle());
            }
        });

        holder.btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Entry order matters: index 0 carries the edit icon and index 1 the delete icon,
                // matching the i checks in the item click listener below.
                List<ListPopupItem> list = new ArrayList<>();
                list.add(new ListPopupItem("ویرایش", R.drawable.ic_edit));
                list.add(new ListPopupItem("حذف", R.drawable.ic_delete));

                // Anchored to the more button; createListPopupWindow adds the fixed width and
                // offsets.
                final ListPopupWindow listPopupWindow = createListPopupWindow(v, 700, list);
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        // The popup closes whichever entry was picked; an index other than 0 or 1
                        // does nothing else.
                        listPopupWindow.dismiss();
                        // Index 1 is the delete entry. It asks for confirmation before any request
                        // is sent.
                        if (i == 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف"));
                            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای لیست پخش مورد نظر مطمئن هستید؟"));
                            builder.setCancelable(true);
                            builder.setPositiveButton(
                                    "بله",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            // Progress dialog for the removal request. It is made
                                            // non-cancelable and shown only after the request is
                                            // queued, and every callback path below dismisses it.
                                            final Dialog loading = new Dialog(context);
                                            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            loading.setContentView(R.layout.dialog_update_store);
                                            loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                            // Identifies the play list to remove by its
                                            // user_playlist_id; the second argument is a fixed
                                            // string passed unchanged.
                                            Call<Result> call = Globals.apiInterface.removePlayList(playLists.get(position).getUser_playlist_id(), "game_4000");
                                            call.enqueue(new Callback<Result>() {
                                                // TOTAL_RETRIES counts re-sends after the first
                                                // attempt, and retryCount lives in this callback
                                                // object, so it is shared by every clone enqueued
                                                // with it.
                                                private static final int TOTAL_RETRIES = 3;
                                                private int retryCount = 0;

                                                @Override
                                                public void onResponse(Call<Result> call, Response<Result> response) {

                                                    // A reply without a parsed body, such as one with a
                                                    // non-2xx HTTP status in Retrofit, gets the generic
                                                    // error toast and no retry.
                                                    if (response.body() == null) {
                                                        FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loading.dismiss();
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {

                                                        // The row is removed locally only after the server
                                                        // confirms. notifyItemRangeChanged from position to
                                                        // the list end rebinds the later rows so their
                                                        // listeners capture their shifted positions.
                                                        playLists.remove(position);
                                                        notifyItemRemoved(position);
                                                        notifyItemRangeChanged(position, playLists.size());

                                                        loading.dismiss();

                                                    } else {

                                                        // On a server-reported error the server's own
                                                        // message is shown, and the list is left unchanged.
                                                        FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loading.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<Result> call, Throwable t) {
                                                    // The post-increment compares the old count. On
                                                    // failures one to three, retryCount is 0, 1 and 2,
                                                    // each below 3, so the call is re-sent. The fourth
                                                    // failure sees 3 and shows the error, so there are
                                                    // four attempts at most.
                                                    if (retryCount++ < TOTAL_RETRIES) {
                                                        retry();
                                                    } else {
                                                        FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loading.dismiss();
                                                    }
                                                }

                                                void retry() {
                                                    // A Retrofit Call can run only once, so each retry
                                                    // enqueues a clone of the original call with this
                                                    // same callback.
                                                    call.clone().enqueue(this);
                                                }
                                            });

                                            // Back presses cannot hide the loading dialog; it
                                            // closes only from the callbacks above.
                                            loading.setCancelable(false);
                                            loading.show();
                                        }
                                    });
                            builder.setNegativeButton(
                                    "خیر",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Closes the confirmation without sending anything.
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog dialog = builder.create();
                            // The right-to-left layout direction is applied only on SDK levels
                            // above LOLLIPOP_MR1.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                View decorView = dialog.getWindow().getDecorView();
                                decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                            }
                            // The buttons are styled in the show listener because an AlertDialog
                            // builds its buttons when it is shown.
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    AlertDialog dialog = (AlertDialog) dialogInterface;
                                    Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    btnPositive.setTypeface(Globals.fontVazir);
                                    btnNegative.setTypeface(Globals.fontVazir);

                                }
                            });
                            dialog.show();
                        } else if (i == 0) {
                            // Index 0 is the edit entry. It reuses the new play list dialog
                            // layout, with its header changed and the field prefilled with the
                            // current title.
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_new_play_list);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            TextView txtPlaListTitle = (TextView) dialog.findViewById(R.id.txtPlaListTitle);
                            TextView txtCount = (TextView) dialog.findViewById(R.id.txtCount);
                            final TextView edtTitle = (TextView) dialog.findViewById(R.id.edtTitle);
                            FancyButton btnOk = (FancyButton) dialog.findViewById(R.id.btnOk);

                            txtPlaListTitle.setText("ویرایش لیست پخش");
                            // Shows how many play lists the adapter currently holds.
                            txtCount.setText("تعداد لیست ها :" + playLists.size());
                            edtTitle.setText(playLists.get(position).getTitle());

                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty title gets a warning toast, and the edit dialog
                                    // stays open so the user can type one.
                                    if (!edtTitle.getText().toString().equals("")) {
                                        final Dialog loading = new Dialog(context);
                                        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        loading.setContentView(R.layout.dialog_update_store);
                                        loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                        // Sends the field's text as the new title. The local item
                                        // keeps its old title until the server confirms.
                                        Call<Result> call = Globals.apiInterface.updatePlayListTitle(playLists.get(position).getUser_playlist_id(), edtTitle.getText().toString(), "game_4000");
                                        call.enqueue(new Callback<Result>() {
                                            private static final int TOTAL_RETRIES = 3;
                                            private int retryCount = 0;

                                            @Override
                                            public void onResponse(Call<Result> call, Response<Result> response) {
                                                if (response.body() == null) {
                                                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    loading.dismiss();
                                                    return;
                                                }
                                                if (!response.body().isError()) {

                                                    // The title is read from the field again at reply
                                                    // time and written into the item.
                                                    // notifyDataSetChanged then rebinds every visible
                                                    // row.
                                                    playLists.get(position).setTitle("" + edtTitle.getText());
                                                    notifyDataSetChanged();
                                                    loading.dismiss();
                                                } else {

                                                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    loading.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Result> call, Throwable t) {
                                                // Same rule as for removal: at most three re-sends,
                                                // four attempts in all, before the error toast.
                                                if (retryCount++ < TOTAL_RETRIES) {
                                                    retry();
                                                } else {
                                                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    loading.dismiss();
                                                }
                                            }

                                            void retry() {
                                                call.clone().enqueue(this);
                                            }
                                        });


                                        loading.setCancelable(false);
                                        loading.show();

                                        // The edit dialog closes right after the request is
                                        // queued, leaving only the loading dialog until a reply
                                        // arrives or the final failure occurs.
                                        dialog.dismiss();
                                    } else {
                                        FancyToast.makeText(context, "لطفا یک عنوان برای لیست پخش وارد کنید!", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                    }
                                }
                            });

                            dialog.show();
                        }

                    }
                });
                listPopupWindow.show();
            }
        });

        // A long press opens the same edit and delete popup as the more button, with the same
        // requests, checks and retry rules.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                List<ListPopupItem> list = new ArrayList<>();
                list.add(new ListPopupItem("ویرایش", R.drawable.ic_edit));
                list.add(new ListPopupItem("حذف", R.drawable.ic_delete));

                // Here the popup is anchored to the whole row rather than to the more button.
                final ListPopupWindow listPopupWindow = createListPopupWindow(v, 700, list);
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int i, long id) {

                        listPopupWindow.dismiss();
                        if (i == 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف"));
                            builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف لیست پخش مورد نظر مطمئن هستید؟"));
                            builder.setCancelable(true);
                            builder.setPositiveButton(
                                    "بله",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            final Dialog loading = new Dialog(context);
                                            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            loading.setContentView(R.layout.dialog_update_store);
                                            loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                            // Same removal request and success handling as in the
                                            // more button's popup.
                                            Call<Result> call = Globals.apiInterface.removePlayList(playLists.get(position).getUser_playlist_id(), "game_4000");
                                            call.enqueue(new Callback<Result>() {
                                                private static final int TOTAL_RETRIES = 3;
                                                private int retryCount = 0;

                                                @Override
                                                public void onResponse(Call<Result> call, Response<Result> response) {

                                                    if (response.body() == null) {
                                                        FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loading.dismiss();
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {

                                                        playLists.remove(position);
                                                        notifyItemRemoved(position);
                                                        notifyItemRangeChanged(position, playLists.size());

                                                        loading.dismiss();

                                                    } else {

                                                        FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loading.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<Result> call, Throwable t) {
                                                    if (retryCount++ < TOTAL_RETRIES) {
                                                        retry();
                                                    } else {
                                                        FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                        loading.dismiss();
                                                    }
                                                }

                                                void retry() {
                                                    call.clone().enqueue(this);
                                                }
                                            });

                                            loading.setCancelable(false);
                                            loading.show();
                                        }
                                    });
                            builder.setNegativeButton(
                                    "خیر",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });

                            AlertDialog dialog = builder.create();
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                View decorView = dialog.getWindow().getDecorView();
                                decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                            }
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    AlertDialog dialog = (AlertDialog) dialogInterface;
                                    Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    btnPositive.setTypeface(Globals.fontVazir);
                                    btnNegative.setTypeface(Globals.fontVazir);

                                }
                            });
                            dialog.show();
                        } else if (i == 0) {
                            final Dialog dialog = new Dialog(context);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_new_play_list);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            TextView txtPlaListTitle = (TextView) dialog.findViewById(R.id.txtPlaListTitle);
                            TextView txtCount = (TextView) dialog.findViewById(R.id.txtCount);
                            final TextView edtTitle = (TextView) dialog.findViewById(R.id.edtTitle);
                            FancyButton btnOk = (FancyButton) dialog.findViewById(R.id.btnOk);

                            txtPlaListTitle.setText("ویرایش لیست پخش");
                            txtCount.setText("تعداد لیست ها :" + playLists.size());
                            edtTitle.setText(playLists.get(position).getTitle());

                            btnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!edtTitle.getText().toString().equals("")) {
                                        final Dialog loading = new Dialog(context);
                                        loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        loading.setContentView(R.layout.dialog_update_store);
                                        loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                                        // Same title update request as in the more button's edit
                                        // dialog.
                                        Call<Result> call = Globals.apiInterface.updatePlayListTitle(playLists.get(position).getUser_playlist_id(), edtTitle.getText().toString(), "game_4000");
                                        call.enqueue(new Callback<Result>() {
                                            private static final int TOTAL_RETRIES = 3;
                                            private int retryCount = 0;

                                            @Override
                                            public void onResponse(Call<Result> call, Response<Result> response) {
                                                if (response.body() == null) {
                                                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    loading.dismiss();
                                                    return;
                                                }
                                                if (!response.body().isError()) {

                                                    playLists.get(position).setTitle("" + edtTitle.getText());
                                                    notifyDataSetChanged();
                                                    loading.dismiss();
                                                } else {

                                                    FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    loading.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Result> call, Throwable t) {
                                                if (retryCount++ < TOTAL_RETRIES) {
                                                    retry();
                                                } else {
                                                    FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                    loading.dismiss();
                                                }
                                            }

                                            void retry() {
                                                call.clone().enqueue(this);
                                            }
                                        });


                                        loading.setCancelable(false);
                                        loading.show();
                                        dialog.dismiss();
                                    } else {
                                        FancyToast.makeText(context, "لطفا یک عنوان برای لیست پخش وارد کنید", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                    }
                                }
                            });

                            dialog.show();
                        }

                    }
                });
                listPopupWindow.show();

                // Returning true consumes the long press, so the row's normal click listener does
                // not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the backing list directly, so a removal in a callback shrinks it before
        // notifyItemRemoved runs.
        return playLists.size();
    }

    /**
     * Builds the popup but does not show it; callers attach the item click listener and then call
     * show. The fixed negative offsets move it left and up from the anchor, and its height wraps
     * its items.
     */
    private ListPopupWindow createListPopupWindow(View anchor, int windowWidth, List<ListPopupItem> list) {
        ListPopupWindow popup = new ListPopupWindow(context);
        ListPopupWindowAdapter adapter = new ListPopupWindowAdapter(list);

        popup.setAnchorView(anchor);
        popup.setWidth(windowWidth);
        popup.setHeight(ListPopupWindow.WRAP_CONTENT);
        popup.setHorizontalOffset(-650);
        popup.setVerticalOffset(-60);
        popup.setAdapter(adapter);

        return popup;
    }

    /**
     * Animates a row only when its position is above every position animated before. For example,
     * with lastPosition at 4, binding 5 animates and sets lastPosition to 5, while binding 3
     * afterwards does nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, 3);
            lastPosition = position;
        }
    }

    /**
     * Looks up the title, track count and more button once per inflated row, so binding does not
     * search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtTracks;
        private ImageButton btnMore;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtTracks = (TextView) itemView.findViewById(R.id.txtTracks);
            btnMore = (ImageButton) itemView.findViewById(R.id.btnMore);
        }
    }

    /**
     * Callbacks the host implements. A row tap calls updateMenuBack with Globals.PLAY_LIST,
     * updateMusicList with the play list id, and updateToolbar with both flags false and the play
     * list title.
     */
    public interface updatePlayListInterface {
        void updateMusicList(long id);

        void updateMenuBack(int id);

        void updateToolbar(boolean boolMenuBack, boolean boolSearch, String title);
    }
}
