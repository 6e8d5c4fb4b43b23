/*
 * Shows story titles in a RecyclerView, greys out locked ones, and runs the flow for unlocking
 * them. Each bound row loads its cover with Picasso. Tapping an enabled row opens StoryActivity
 * with the story's fields as extras. Tapping a locked row opens a purchase dialog that offers this
 * story alone or all stories, at the two prices passed to the constructor. Each purchase choice
 * sends a request through Globals.apiInterface behind a loading dialog the user cannot cancel; on
 * success it sets the enable flag on the affected StoryTitle objects, refreshes the list and
 * lowers the diamond balance on Globals.user.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.StoryTitle;
import ir.symebex.zabanbaaz4000.ui.education.StoryActivity;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Response;

public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.ViewHolder>
{
    /**
     * The constructor replaces this empty list with the caller's list reference, so enabling
     * stories after a purchase changes the same StoryTitle objects the caller holds.
     */
    private List<StoryTitle> stories = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and then read by every bind, click and network callback;
     * RecyclerView creates a holder before binding it, so the field is set before onBindViewHolder
     * runs.
     */
    private Context context;
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    /**
     * Used only as the prices shown in the purchase dialog text; the amount actually taken from
     * the balance comes from the server response.
     */
    private int full_diamond, single_diamond;

    public StoryListAdapter(List<StoryTitle> stories, int full_diamond, int single_diamond)
    {
        this.stories = stories;
        this.full_diamond = full_diamond;
        this.single_diamond = single_diamond;
    }

    /**
     * Caches the row's child views so that binding does not repeat findViewById for every recycled
     * row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView txtId;
        private TextView txtEn;
        private TextView txtFa;
        private ImageView imgStory;
        private MaterialRippleLayout rplParent;
        private ProgressBar progress;
        private CardView crdContent;

        public ViewHolder(View itemView)
        {
            super(itemView);

            txtId = itemView.findViewById(R.id.txtId);
            txtEn = itemView.findViewById(R.id.txtEn);
            txtFa = itemView.findViewById(R.id.txtFa);
            imgStory = itemView.findViewById(R.id.imgStory);
            rplParent = itemView.findViewById(R.id.rplParent);
            progress = itemView.findViewById(R.id.progress);
            crdContent = itemView.findViewById(R.id.crdContent);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Takes the context from the parent RecyclerView, so dialogs and activities started from
        // rows use the hosting screen's context.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_story_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final StoryTitle story = stories.get(position);

        holder.txtId.setText(String.valueOf(story.getStory_title_id()));
        holder.txtEn.setText(story.getEn_title());
        holder.txtFa.setText(story.getFa_title());

        // The card colour shows the lock state: the theme card colour when the story is enabled,
        // grey_20 when it is locked.
        if (story.isEnable())
            holder.crdContent.setCardBackgroundColor(context.getResources().getColor(R.color.theme_background_card));
        else
            holder.crdContent.setCardBackgroundColor(context.getResources().getColor(R.color.grey_20));

        // Loads the cover asynchronously; each callback hides the row's progress bar so the
        // spinner stops whether or not the download works.
        Picasso.get()
                .load(story.getImage())
                .into(holder.imgStory, new com.squareup.picasso.Callback()
                {
                    @Override
                    public void onSuccess()
                    {
                        holder.progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e)
                    {
                        holder.progress.setVisibility(View.GONE);
                        // Puts a bundled fallback drawable in place of the failed remote image, so
                        // the row still shows a picture.
                        Picasso.get().load(R.drawable.failed_image).into(holder.imgStory);
                    }
                });

        holder.rplParent.setOnClickListener(new OnSingleClickListener()
        {
            @Override
            public void onSingleClick(View v)
            {
                // The flag is read when the row is tapped, not when it is bound, so a purchase
                // that set it to true takes effect on the next tap.
                if (story.isEnable())
                {
                    Intent i = new Intent(context, StoryActivity.class);
                    // StoryActivity receives every field it displays as extras under these keys,
                    // so it does not need to fetch the story again.
                    i.putExtra("story_title_id", story.getStory_title_id());
                    i.putExtra("image", story.getImage());
                    i.putExtra("en_title", story.getEn_title());
                    i.putExtra("fa_title", story.getFa_title());
                    i.putExtra("sound_link", story.getSound());
                    i.putExtra("book", story.getBook());
                    context.startActivity(i);
                }
                else
                {
                    // A new purchase dialog is built on each tap of a locked row; it stays open
                    // after a failed purchase so the user can pick again or close it.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_story_purchase);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final TextView txtSingle = dialog.findViewById(R.id.txtSingle);
                    final TextView txtAll = dialog.findViewById(R.id.txtAll);

                    final MaterialRippleLayout rplSingle = dialog.findViewById(R.id.rplDiamondSingle);
                    final MaterialRippleLayout rplAll = dialog.findViewById(R.id.rplDiamondAll);
                    final MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);

                    globalFunc.FillCustomGradient(rplSingle, context.getResources().getColor(R.color.button_gradient_1), context.getResources().getColor(R.color.button_gradient_2));
                    globalFunc.FillCustomGradient(rplAll, context.getResources().getColor(R.color.button_gradient_1), context.getResources().getColor(R.color.button_gradient_2));

                    // The prices are joined to fixed label text; the single and full amounts come
                    // from the constructor arguments.
                    txtSingle.setText(single_diamond + " الماس - داستان انتخابی");
                    txtAll.setText(full_diamond + " الماس - تمام داستان ها");

                    // Purchase only this story (type 0)
                    rplSingle.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Each purchase attempt gets its own loading dialog, which reuses the
                            // store-update layout for its progress bar and retry button.
                            final Dialog dialog_loading = new Dialog(context);
                            dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog_loading.setContentView(R.layout.dialog_update_store);
                            dialog_loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            final ContentLoadingProgressBar prgLoading = dialog_loading.findViewById(R.id.prgLoading);
                            final FancyButton btnRetry = dialog_loading.findViewById(R.id.btnRetry);

                            // The third argument picks the purchase type, 0 here; the story id and
                            // book are sent in both cases.
                            final Call<Result> call = Globals.apiInterface.setPurchaseStories(Globals.user.user_id, story.getBook(), 0, story.getStory_title_id(), "game_4000");
                            call.enqueue(new retrofit2.Callback<Result>()
                            {
                                // Stored in the anonymous callback, so it is shared by the first
                                // call and every cloned retry, because retry passes this same
                                // callback instance.
                                private int retryCount = 0;
                                private static final int TOTAL_RETRIES = 3;

                                @Override
                                public void onResponse(Call<Result> call, Response<Result> response)
                                {
                                    // A missing body, such as from a non-2xx HTTP status, only
                                    // closes the loading dialog; the purchase dialog stays open
                                    // for another try.
                                    if (response.body() == null)
                                    {
                                        FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        dialog_loading.dismiss();
                                        return;
                                    }
                                    if (!response.body().isError())
                                    {
                                        story.setEnable(true);
                                        // Rebinds every row, so the purchased story's card turns
                                        // to the enabled colour and its tap starts opening
                                        // StoryActivity.
                                        notifyDataSetChanged();
                                        FancyToast.makeText(context, "قفل داستان " + story.getFa_title() + " باز شد.", Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                        // The server message is parsed as the number of diamonds
                                        // spent and subtracted from the cached balance; for
                                        // example, a balance of 50 and a message of "20" leaves
                                        // 30.
                                        Globals.user.setDiamond(Globals.user.diamond - Long.parseLong(response.body().getMessage()));
                                        dialog.dismiss();
                                        dialog_loading.dismiss();
                                    }
                                    else
                                    {
                                        FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        dialog_loading.dismiss();
                                    }
                                }

                                // With TOTAL_RETRIES at 3, the first three failures (retryCount 0,
                                // 1 and 2 before the increment) retry at once. The fourth failure
                                // shows the retry button. Because the count keeps rising, each
                                // failure after a manual retry goes straight back to the button.
                                @Override
                                public void onFailure(Call<Result> call, Throwable t)
                                {
                                    // Retry automatically a few times, then let the user retry manually
                                    if (retryCount++ < TOTAL_RETRIES)
                                        retry();
                                    else
                                    {
                                        // Swaps the spinner for the retry button, since automatic
                                        // retries have run out and the dialog cannot be cancelled.
                                        btnRetry.setVisibility(View.VISIBLE);
                                        prgLoading.setVisibility(View.GONE);

                                        // The listener is set again on each exhausted failure; it
                                        // replaces the previous one, so one tap starts one
                                        // request.
                                        btnRetry.setOnClickListener(new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                retry();
                                            }
                                        });

                                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    }
                                }

                                // A Retrofit Call can be executed only once, so each retry
                                // enqueues a fresh clone with the same request and the same
                                // callback.
                                private void retry()
                                {
                                    call.clone().enqueue(this);
                                }
                            });

                            // Made non-cancelable so that only a response can close it; during
                            // failures the retry button is the user's only action.
                            dialog_loading.setCancelable(false);
                            dialog_loading.show();
                        }
                    });

                    // Purchase all stories (type 1)
                    rplAll.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            final Dialog dialog_loading = new Dialog(context);
                            dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog_loading.setContentView(R.layout.dialog_update_store);
                            dialog_loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            final ContentLoadingProgressBar prgLoading = dialog_loading.findViewById(R.id.prgLoading);
                            final FancyButton btnRetry = dialog_loading.findViewById(R.id.btnRetry);

                            // Same request as the single purchase but with type 1; the tapped
                            // story's id and book are still sent.
                            final Call<Result> call = Globals.apiInterface.setPurchaseStories(Globals.user.user_id, story.getBook(), 1, story.getStory_title_id(), "game_4000");
                            call.enqueue(new retrofit2.Callback<Result>()
                            {
                                private int retryCount = 0;
                                private static final int TOTAL_RETRIES = 3;

                                @Override
                                public void onResponse(Call<Result> call, Response<Result> response)
                                {
                                    if (response.body() == null)
                                    {
                                        FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        dialog_loading.dismiss();
                                        return;
                                    }
                                    if (!response.body().isError())
                                    {
                                        // The loop variable shadows the tapped story, and every
                                        // title in the adapter's list is enabled, not only rows
                                        // that are visible.
                                        for (StoryTitle story : stories)
                                            story.setEnable(true);

                                        notifyDataSetChanged();
                                        // Here the balance is lowered before the success toast,
                                        // the reverse of the single-purchase order; both deduct
                                        // the parsed server message.
                                        Globals.user.setDiamond(Globals.user.diamond - Long.parseLong(response.body().getMessage()));
                                        FancyToast.makeText(context, "قفل تمام داستان ها باز شد و می توانید از آن به طور کامل استفاده نمایید.", Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                        dialog.dismiss();
                                        dialog_loading.dismiss();
                                    }
                                    else
                                    {
                                        FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        dialog_loading.dismiss();
                                    }
                                }

                                // Follows the same retry rule as the single purchase: three
                                // automatic attempts, then a manual retry button, with the count
                                // kept across clones.
                                @Override
                                public void onFailure(Call<Result> call, Throwable t)
                                {
                                    // Retry automatically a few times, then let the user retry manually
                                    if (retryCount++ < TOTAL_RETRIES)
                                        retry();
                                    else
                                    {
                                        btnRetry.setVisibility(View.VISIBLE);
                                        prgLoading.setVisibility(View.GONE);

                                        btnRetry.setOnClickListener(new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                retry();
                                            }
                                        });

                                        FancyToast.makeText(context, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    }
                                }

                                private void retry()
                                {
                                    call.clone().enqueue(this);
                                }
                            });

                            dialog_loading.setCancelable(false);
                            dialog_loading.show();
                        }
                    });

                    // Closing only dismisses the purchase dialog; no request is sent and the story
                    // stays locked.
                    rplClose.setOnClickListener(new OnSingleClickListener()
                    {
                        @Override
                        public void onSingleClick(View v)
                        {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Counts the list given to the constructor, so rows match its size, including titles
        // enabled later by a purchase.
        return stories.size();
    }
}
