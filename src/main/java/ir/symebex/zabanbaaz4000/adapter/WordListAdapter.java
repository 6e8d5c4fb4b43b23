/*
 * Binds a list of Word objects to rows that show the word's id, English text, Persian text and an
 * image loaded with Picasso. Each row gets a tap listener and a long-press listener. In bookmark
 * mode a tap opens the education bottom sheet. A long press asks for confirmation, removes the
 * bookmark on the server with retries, then drops the row from the local list. Otherwise a tap
 * starts WordActivity with the row's position and the first/last range given through
 * setFirstAndLast, and long presses are swallowed. The shared longMode flag ties the two listeners
 * together.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;
import ir.symebex.zabanbaaz4000.ui.education.WordActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.ViewHolder> {
    /**
     * Replaced by the constructor with the caller's list reference, so a delete removes the item
     * from that same list object.
     */
    private List<Word> words = new ArrayList<>();
    // longMode is set while the delete dialog is open so the click following a long press is ignored
    private boolean game_words, longMode;
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView runs before any bind. It is
     * reused by the click, dialog and toast code.
     */
    private Context context;
    /**
     * Selects the mode. True means the bookmarks screen: the arrow icon is hidden, a tap opens the
     * bottom sheet, and a long press offers removal.
     */
    private Boolean bookmark;
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Passed through to WordActivity as extras. Both stay 0 unless setFirstAndLast is called
     * before a row is tapped.
     */
    private long first, last;

    public WordListAdapter(List<Word> words, Boolean bookmark, Boolean game_words) {
        this.words = words;
        this.bookmark = bookmark;
        this.game_words = game_words;
    }

    public void setFirstAndLast(long first, long last) {
        this.first = first;
        this.last = last;
    }

    public List<Word> getWords() {
        return words;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller has to trigger a
     * refresh itself.
     */
    public void setWords(List<Word> words) {
        this.words = words;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_word_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Word word = words.get(position);

        if (bookmark) holder.imgArrow.setVisibility(View.GONE);

        holder.txtId.setText(String.valueOf(word.word_id));
        holder.txtEn.setText(word.en);
        holder.txtFa.setText(word.fa);

        // A width of 300 with height 0 lets Picasso keep the image's aspect ratio. Both callbacks
        // hide the spinner, so it does not stay up after a load ends. A failure loads the
        // failed_image drawable instead.
        Picasso.get().load(word.image).resize(300, 0).into(holder.imgWord, new Callback() {
            @Override
            public void onSuccess() {
                holder.progress.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                holder.progress.setVisibility(View.GONE);

                Picasso.get().load(R.drawable.failed_image).into(holder.imgWord);
            }
        });

        // With longMode true the tap is dropped. This matters because in bookmark mode the
        // long-press handler returns false, and the release that follows would otherwise also
        // count as a tap.
        holder.rplParent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!longMode) {
                    if (bookmark)
                        globalFunc.showWordEducationBottomSheet(context, word.book_id, word.word_id, "", false, null);
                    else {
                        Intent intent = new Intent(context, WordActivity.class);
                        intent.putExtra("word_id", word.word_id);
                        // This is the index captured when the row was bound. It only changes when
                        // the row is bound again.
                        intent.putExtra("position", position);
                        intent.putExtra("game_words", game_words);
                        intent.putExtra("first", first);
                        intent.putExtra("last", last);
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Outside bookmark mode the press is consumed by returning true, so no tap follows. In
        // bookmark mode the dialog is shown and false is returned, which leaves longMode to block
        // the tap.
        holder.rplParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (bookmark) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "حذف"));
                    builder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای حذف کلمه انتخابی از لیست نشان ها مطمئن هستید؟"));
                    builder.setCancelable(true);
                    // A back press or a touch outside cancels the dialog. Clearing longMode here
                    // lets taps work again.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            longMode = false;
                        }
                    });

                    builder.setPositiveButton(
                            "بله",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    ProgressDialog progressWaiting = new ProgressDialog(context);
                                    progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال حذف"));
                                    progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                                    // Non-cancelable, so the user cannot dismiss the wait dialog
                                    // while the request is running.
                                    progressWaiting.setCancelable(false);
                                    progressWaiting.show();

                                    // Kept final so that retry() can clone it from inside the
                                    // callback.
                                    final Call call = Globals.apiInterface.RemoveBookmarkWord(Globals.user.user_id, word.word_id, "game_4000");
                                    call.enqueue(new retrofit2.Callback<Result>() {
                                        // Network failures retry up to three times. retryCount
                                        // goes 0, 1, 2 and each time triggers a retry; at 3 the
                                        // wait dialog is dismissed and a warning is shown, making
                                        // four attempts in all.
                                        private static final int TOTAL_RETRIES = 3;
                                        private int retryCount = 0;

                                        @Override
                                        public void onResponse(@NonNull Call<Result> c, @NonNull Response<Result> response) {
                                            // The row is removed locally only when the server
                                            // reports no error. Otherwise a message is
                                            // shown and the list is left unchanged.
                                            if (response.body() == null) {
                                                progressWaiting.dismiss();
                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            } else if (!response.body().isError()) {
                                                // Removes the item at the position captured at bind
                                                // time. The range-changed notice rebinds the rows
                                                // after it, so their listeners pick up their shifted
                                                // indices.
                                                words.remove(position);
                                                notifyItemRemoved(position);
                                                notifyItemRangeChanged(position, words.size());
                                                FancyToast.makeText(context, "کلمه مورد نظر از لیست نشان شده ها حذف شد.", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                                                progressWaiting.dismiss();
                                            } else {
                                                FancyToast.makeText(context, response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                progressWaiting.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<Result> c, @NonNull Throwable e) {
                                            if (retryCount++ < TOTAL_RETRIES)
                                                retry();
                                            else {
                                                progressWaiting.dismiss();
                                                FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            }
                                        }

                                        private void retry() {
                                            // A Retrofit Call can only be run once, so each retry
                                            // enqueues a fresh clone. The same callback object is
                                            // reused, which keeps retryCount across attempts.
                                            call.clone().enqueue(this);
                                        }
                                    });
                                    // Cleared right after enqueueing, without waiting for the
                                    // response, so taps are not blocked once the dialogs close.
                                    longMode = false;
                                }
                            });
                    builder.setNegativeButton(
                            "خیر",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // cancel() also fires the dialog's cancel listener, which
                                    // clears longMode as well.
                                    dialog.cancel();
                                    longMode = false;
                                }
                            });

                    AlertDialog dialog = builder.create();
                    // Typefaces are set in onShow because getButton only returns the buttons once
                    // the dialog has been built and shown.
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            AlertDialog alert = (AlertDialog) dialog;
                            Button buttonPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                            Button buttonNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);

                            buttonPositive.setTypeface(Globals.fontVazir);
                            buttonNegative.setTypeface(Globals.fontVazir);
                        }
                    });
                    dialog.show();
                    // Set after show() while the finger is still down, so the tap triggered by the
                    // release sees longMode as true.
                    longMode = true;
                } else return true;
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Looks up the row's views once so that binding does not repeat the findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtId, txtEn, txtFa;
        private ImageView imgWord, imgArrow;
        private MaterialRippleLayout rplParent;
        private ProgressBar progress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtId = itemView.findViewById(R.id.txtId);
            txtEn = itemView.findViewById(R.id.txtEn);
            txtFa = itemView.findViewById(R.id.txtFa);
            imgWord = itemView.findViewById(R.id.imgWord);
            imgArrow = itemView.findViewById(R.id.imgArrow);
            rplParent = itemView.findViewById(R.id.rplParent);
            progress = itemView.findViewById(R.id.progress);
        }
    }
}
