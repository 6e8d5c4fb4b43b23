/*
 * Shows a list of books as expandable rows and routes taps on each row to word lists, stories,
 * help sheets or a diamond purchase. The constructor keeps the caller's list, onCreateViewHolder
 * records the Context that every later dialog and Intent uses, and onBindViewHolder sets badge
 * visibility and installs fresh click listeners on each bind. A locked book's word-list tap opens
 * PurchaseDialog, which calls the purchase endpoint through Retrofit and retries on network
 * failure. On success it marks the book enabled, rebinds that row and lowers the shared user's
 * diamond count in Globals.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Book;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.ui.education.StoryTitleActivity;
import ir.symebex.zabanbaaz4000.ui.education.WordListActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter whose rows are backed by the Book list passed in; badges and colors depend on both the
 * book flags and the global user's type.
 */
public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list object, so changes made
     * here, such as setEnable, are seen by the caller.
     */
    private List<Book> books = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, which RecyclerView always calls before binding,
     * so it is set by the time any listener or dialog uses it.
     */
    private Context context;
    GlobalFunc globalFunc = GlobalFunc.getInstance();

    public BookListAdapter(List<Book> books) {
        this.books = books;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The Context is remembered here because the bind code and PurchaseDialog need it but
        // receive none.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_book, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtTitle.setText(books.get(position).getTitle());
        // Only the value 1 shows the story badge; 0 or any other value hides it with GONE, so it
        // takes no space.
        if (books.get(position).getHave_story() == 1) {
            holder.crdStory.setVisibility(View.VISIBLE);
        } else {
            holder.crdStory.setVisibility(View.GONE);
        }
        if (books.get(position).getIs_vip() == 1) {
            holder.crdUserTypeWords.setVisibility(View.VISIBLE);
        } else {
            holder.crdUserTypeWords.setVisibility(View.GONE);
        }

        if (books.get(position).getIs_vip_story() == 1) {
            holder.crdUserTypeStories.setVisibility(View.VISIBLE);
            // The story badge color follows the current user's level: 0 is grey and 1 to 3 map to
            // the three premium colors. Any other value sets no color, so a recycled card keeps
            // the color from its previous bind.
            switch (Globals.user.getUser_type()) {
                case 0:
                    holder.crdUserTypeStories.setCardBackgroundColor(context.getResources().getColor(R.color.grey_500));
                    break;
                case 1:
                    holder.crdUserTypeStories.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                    break;
                case 2:
                    holder.crdUserTypeStories.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                    break;
                case 3:
                    holder.crdUserTypeStories.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                    break;
            }
        } else {
            holder.crdUserTypeStories.setVisibility(View.GONE);
        }

        // The button and the title both call toggleSection with the same pair of views, so either
        // one expands or collapses the row's content.
        holder.btnToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.toggleSection(holder.btnToggle, holder.lytContent);
            }
        });

        holder.txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                globalFunc.toggleSection(holder.btnToggle, holder.lytContent);
            }
        });

        // Listeners are replaced on every bind and read the book at the position captured then;
        // notifyItemChanged after a purchase rebinds the row, so these listeners see the updated
        // enable flag.
        holder.rplWordList.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // An enabled book opens the full word list for its word id range. For example, a
                // book with start and end ids 1 and 400 passes first=1 and last=400. A disabled
                // book opens the purchase dialog instead.
                if (books.get(position).isEnable()) {
                    Intent intent = new Intent(context, WordListActivity.class);
                    intent.putExtra("full", true);
                    intent.putExtra("book", books.get(position).getBook_id());
                    intent.putExtra("first", books.get(position).getStart_word_id());
                    intent.putExtra("last", books.get(position).getEnd_word_id());
                    context.startActivity(intent);
                } else {
                    PurchaseDialog(position);
                }
            }
        });

        // Stories open whether or not the book is enabled; the per-story and full-set diamond
        // prices are passed on for StoryTitleActivity to use.
        holder.rplStories.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(context, StoryTitleActivity.class);
                intent.putExtra("book", books.get(position).getBook_id());
                intent.putExtra("full_diamond", books.get(position).getStory_full_diamond());
                intent.putExtra("single_diamond", books.get(position).getStory_each_diamond());
                context.startActivity(intent);
            }
        });

        holder.rplAbout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                View v = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(v);
                TextView txtContent = dialog.findViewById(R.id.txtContent);
                ImageView img = dialog.findViewById(R.id.img);
                // The image is loaded only when the URL is non-empty; otherwise the ImageView
                // keeps the visibility set in the bottom_sheet_help layout. Picasso shows the
                // loading drawable while fetching and the failed drawable if the load fails.
                if (!books.get(position).getImage().equals("")) {
                    img.setVisibility(View.VISIBLE);
                    Picasso.get().load(books.get(position).getImage())
                            .error(R.drawable.failed_image)
                            .placeholder(R.drawable.loading_image)
                            .into(img);
                }

                txtContent.setText(books.get(position).getDescription());
                dialog.show();
            }
        });

        // Both VIP badges reuse the help bottom sheet with a fixed text and no image; nothing here
        // checks the user's level before showing it.
        holder.crdUserTypeWords.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                View v = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(v);
                TextView txtContent = dialog.findViewById(R.id.txtContent);
                txtContent.setText("با فعال کردن VIP 2 یا بیشتر، علاوه بر سایر بخش های " +
                        "برنامه لیست لغات این کتاب فعال خواهد شد.\n" +
                        "توضیحات بیشتر را از بخش VIP مطالعه کنید. در صفحه اصلی قسمت بالای صفحه روی آیکون تاج کلیک کنید "
                        + " و یا از فروشگاه تغییر نوع سطح کاربری را انتخاب کنید.");
                dialog.show();
            }
        });

        holder.crdUserTypeStories.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                View v = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                dialog.setContentView(v);
                TextView txtContent = dialog.findViewById(R.id.txtContent);
                txtContent.setText("با فعال کردن هر یک از VIP ها، علاوه بر سایر بخش های " +
                        "برنامه بخشی از داستان های این کتاب فعال خواهد شد.\n" +
                        "توضیحات بیشتر را از بخش VIP مطالعه کنید. در صفحه اصلی قسمت بالای صفحه روی آیکون تاج کلیک کنید "
                        + " و یا از فروشگاه تغییر نوع سطح کاربری را انتخاب کنید.");
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Builds and shows a modal purchase dialog for the book at the given position, showing its
     * title and word-list diamond price.
     */
    private void PurchaseDialog(int position) {

        Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this call
        // must stay above the next line.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_purchase);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        TextView txtNote = dialog.findViewById(R.id.txtNote);
        TextView txtGiftCount = dialog.findViewById(R.id.txtGiftCount);
        RelativeLayout lytPurchase = dialog.findViewById(R.id.lytPurchase);
        ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);
        MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);
        ImageView imgGift = dialog.findViewById(R.id.imgGift);

        imgGift.setImageResource(R.drawable.diamond_icon);
        txtTitle.setText(books.get(position).getTitle());
        txtGiftCount.setText(String.valueOf(books.get(position).getWord_list_diamond()));
        txtNote.setText("برای مشاهده لیست کامل لغات این کتاب باید آن را خریداری کنید.\n" +
                "با خرید، نمایش پاسخ در بازی مرحله ای آموزش لغت، نمایش اطلاعات لغت در " +
                "قسمت لیست پاسخ های اشتباه و ... نیز فعال می شود.");

        PushDownAnim.setPushDownAnimTo(lytPurchase).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The request carries the user id, the book id and the fixed tag "game_4000". The
                // button is hidden and the spinner shown at once, so the user cannot send a second
                // purchase while one is pending.
                Call<Result> call = Globals.apiInterface.setPurchaseBooks(Globals.user.user_id, books.get(position).getBook_id(), "game_4000");
                prgLoading.setVisibility(View.VISIBLE);
                lytPurchase.setVisibility(View.GONE);

                call.enqueue(new Callback<Result>() {

                    // These fields belong to the single callback object; retry() passes this same
                    // object again, so the count adds up across attempts.
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    // A Retrofit Call can be executed only once, so each retry enqueues a clone of
                    // the original request.
                    void retry() {
                        call.clone().enqueue(this);
                    }

                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // Retrofit leaves the body null for non-success HTTP codes or an empty
                        // body. This path shows an error and restores the button without retrying;
                        // only onFailure retries.
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.",
                                    1, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                            lytPurchase.setVisibility(View.VISIBLE);
                            return;
                        }
                        // On success the local Book is unlocked and its row rebound, then the cost
                        // is taken from the message. For example, 120 diamonds and a message of
                        // "30" leave 90. A non-numeric message makes parseInt throw
                        // NumberFormatException before the toast and dismiss run.
                        if (!response.body().isError()) {
                            books.get(position).setEnable(true);
                            notifyItemChanged(position);
                            // the server returns the diamond cost of the purchase in the message
                            Globals.user.diamond = Globals.user.diamond - Integer.parseInt(response.body().getMessage());
                            FancyToast.makeText(context, "قفل بخش آموزش باز شد و میتوانید از آن به طور کامل استفاده نمایید.",
                                    1, FancyToast.SUCCESS, true).show();
                            dialog.dismiss();
                        } else {
                            // Server-side errors show the server's own message and let the user
                            // try again.
                            FancyToast.makeText(context, response.body().getMessage(), 1,
                                    FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                            lytPurchase.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // The post-increment compares before counting: failures with counts 0, 1
                        // and 2 retry, and the fourth failure gives up. That makes at most four
                        // attempts in total before the error toast and restored button.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.",
                                    1, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                            lytPurchase.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }).setScale(PushDownAnim.MODE_SCALE, 0.89f);

        // Closing only dismisses the dialog; a request already enqueued still runs and its
        // callback still updates the book and diamonds.
        rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Looks up each row view once when a row is inflated, so binds reuse these references instead
     * of searching the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtTitle;
        private final ImageButton btnToggle;
        private final LinearLayout lytContent;
        private final MaterialRippleLayout rplAbout;
        private final MaterialRippleLayout rplWordList;
        private final MaterialRippleLayout rplStories;
        private final CardView crdUserTypeWords;
        private final CardView crdUserTypeStories;
        private final CardView crdStory;


        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            btnToggle = view.findViewById(R.id.btnToggle);
            lytContent = view.findViewById(R.id.lytContent);
            rplAbout = view.findViewById(R.id.rplAbout);
            rplWordList = view.findViewById(R.id.rplWordList);
            rplStories = view.findViewById(R.id.rplStories);
            crdUserTypeWords = view.findViewById(R.id.crdUserTypeWords);
            crdUserTypeStories = view.findViewById(R.id.crdUserTypeStories);
            crdStory = view.findViewById(R.id.crdStory);
        }
    }

}
