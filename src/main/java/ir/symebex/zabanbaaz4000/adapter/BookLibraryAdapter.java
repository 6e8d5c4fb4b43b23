/*
 * Shows a scrollable grid or list of library books, each with a title and a cover image, and opens
 * a bottom-sheet menu when a book is tapped. The menu can open the book's word list, its stories,
 * or a description sheet. A locked word list instead opens a diamond purchase dialog, which sends
 * the purchase to the server and unlocks the item on success. The adapter stores the Context taken
 * from the parent view when holders are created, and uses it later for dialogs, intents and
 * colors. All clicks read the shared books list by the position captured at bind time.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.BottomSheetBookMenuBinding;
import ir.symebex.zabanbaaz4000.databinding.ItemLibraryBookBinding;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Book;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.ui.education.StoryTitleActivity;
import ir.symebex.zabanbaaz4000.ui.education.WordListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds Book items to item views, and drives the per-book menu and purchase flow.
 */
public class BookLibraryAdapter extends RecyclerView.Adapter<BookLibraryAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder has been
     * created.
     */
    private Context context;
    /**
     * The constructor always replaces this empty default, so the adapter reads and changes the
     * caller's list. A successful purchase calls setEnable on an element of that list.
     */
    private List<Book> books=new ArrayList<>();


    public BookLibraryAdapter(List<Book> books) {
        this.books = books;
    }

    @Override
    public BookLibraryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stored for the click handlers, which need a Context after binding to inflate sheets,
        // build intents and resolve colors.
        context = parent.getContext();
        ItemLibraryBookBinding itemBinding = ItemLibraryBookBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);

        return new BookLibraryAdapter.ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull BookLibraryAdapter.ViewHolder holder, int position) {

        Book book = books.get(position);

        holder.binding.txtBookName.setText(book.getTitle());
        // Selecting the TextView lets a marquee-style title scroll, if the layout enables it.
        holder.binding.txtBookName.setSelected(true);

        // Picasso shows the loading drawable while the image downloads, and the failure drawable
        // if the load fails.
        Picasso.get()
                .load(book.getImage())
                .error(R.drawable.failed_image)
                .placeholder(R.drawable.loading_image)
                .into(holder.binding.imgBook);

        // Builds a new menu sheet on every tap, so visibility and colors always reflect the book's
        // current flags.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomSheetBookMenuBinding binding = BottomSheetBookMenuBinding.inflate(LayoutInflater.from(context));
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setContentView(binding.getRoot());

                binding.txtTitle.setText(book.getTitle());
                binding.txtTitle.setSelected(true);

                // The story row and its divider are shown only when have_story is exactly 1. Any
                // other value hides them.
                if (book.getHave_story() == 1) {
                    binding.lytStory.setVisibility(View.VISIBLE);
                    binding.vStoryLine.setVisibility(View.VISIBLE);
                } else {
                    binding.lytStory.setVisibility(View.GONE);
                    binding.vStoryLine.setVisibility(View.GONE);
                }
                // The VIP badge for words is shown only when is_vip is 1. It explains the VIP rule
                // and does not check the user's level.
                if (book.getIs_vip() == 1) {
                    binding.crdUserTypeWords.setVisibility(View.VISIBLE);
                }else {
                    binding.crdUserTypeWords.setVisibility(View.GONE);
                }
                if (book.getIs_vip_story() == 1) {
                    binding.crdUserTypeStories.setVisibility(View.VISIBLE);
                    // The card color comes from the user's type. For example, type 2 gives
                    // colorPremium2. A type outside 0 to 3 matches no case, so the card keeps its
                    // layout color.
                    switch (Globals.user.getUser_type()){
                        case 0:
                            binding.crdUserTypeStories.setCardBackgroundColor(context.getResources().getColor(R.color.grey_500));
                            break;
                        case 1:
                            binding.crdUserTypeStories.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                            break;
                        case 2:
                            binding.crdUserTypeStories.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                            break;
                        case 3:
                            binding.crdUserTypeStories.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                            break;
                    }
                }else {
                    binding.crdUserTypeStories.setVisibility(View.GONE);
                }

                binding.rplWordList.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) throws IOException {

                        // An enabled book opens the word list directly. A disabled one opens the
                        // purchase dialog. The menu sheet is dismissed in both cases.
                        if (book.isEnable()) {
                            Intent intent = new Intent(context, WordListActivity.class);
                            intent.putExtra("full", true);
                            // The extras are read from the list by the bound position, not from
                            // the captured book reference, so both must point to the same element.
                            intent.putExtra("book", books.get(position).getBook_id());
                            intent.putExtra("first", books.get(position).getStart_word_id());
                            intent.putExtra("last", books.get(position).getEnd_word_id());
                            context.startActivity(intent);
                        } else {

                            PurchaseDialog(position);


                        }
                        bottomSheetDialog.dismiss();
                    }
                });

                binding.rplStories.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) throws IOException {

                        // Stories open without checking isEnable. The full and per-story diamond
                        // costs are passed on, presumably for the next screen to handle pricing.
                        Intent intent = new Intent(context, StoryTitleActivity.class);
                        intent.putExtra("book", books.get(position).getBook_id());
                        intent.putExtra("full_diamond", books.get(position).getStory_full_diamond());
                        intent.putExtra("single_diamond", books.get(position).getStory_each_diamond());
                        context.startActivity(intent);

                        bottomSheetDialog.dismiss();
                    }
                });

                binding.rplAbout.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) throws IOException {

                        // Opens a second sheet on top of the menu and does not dismiss the menu.
                        // The layout must contain txtContent, or the setText call throws a
                        // NullPointerException.
                        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_help, null);
                        final BottomSheetDialog BSD = new BottomSheetDialog(context);
                        BSD.setContentView(sheetView);

                        TextView txtContent = BSD.findViewById(R.id.txtContent);
                        txtContent.setText(books.get(position).getDescription());

                        BSD.show();

                    }
                });

                // Each of the two VIP badges opens a help sheet with fixed text, using the same
                // layout as the description sheet.
                binding.crdUserTypeWords.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {

                        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_help, null);
                        final BottomSheetDialog BSD = new BottomSheetDialog(context);
                        BSD.setContentView(sheetView);

                        TextView txtContent = BSD.findViewById(R.id.txtContent);
                        txtContent.setText("با فعال کردن VIP 2 یا بیشتر، علاوه بر سایر بخش های برنامه لیست لغات این کتاب فعال خواهد شد.\n" +
                                "توضیحات بیشتر را از بخش VIP مطالعه کنید. در صفحه اصلی" +" قسمت بالای صفحه روی آیکون تاج کلیک کنید " + " و یا از فروشگاه تغییر نوع سطح کاربری را انتخاب کنید.");
                        BSD.show();

                    }
                });

                binding.crdUserTypeStories.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {

                        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_help, null);
                        final BottomSheetDialog BSD = new BottomSheetDialog(context);
                        BSD.setContentView(sheetView);

                        TextView txtContent = BSD.findViewById(R.id.txtContent);
                        txtContent.setText("با فعال کردن هر یک از VIP ها، علاوه بر سایر بخش های برنامه بخشی از داستان های این کتاب فعال خواهد شد.\n" +
                                "توضیحات بیشتر را از بخش VIP مطالعه کنید. در صفحه اصلی" + " قسمت بالای صفحه روی آیکون تاج کلیک کنید " + " و یا از فروشگاه تغییر نوع سطح کاربری را انتخاب کنید.");
                        BSD.show();

                    }
                });

                //show bottom sheet
                bottomSheetDialog.show();

            }
        });

    }

    /**
     * Reports the size of the shared list, so the caller's changes show up only after a notify
     * call.
     */
    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Builds a dialog without a title and with a transparent window background, so only the
     * rounded layout from dialog_purchase is visible. The price shown is the book's word-list
     * diamond cost.
     */
    private void PurchaseDialog(int position){

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_purchase);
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
                "با خرید، نمایش پاسخ در بازی مرحله ای آموزش لغت، نمایش اطلاعات لغت در قسمت لیست پاسخ های اشتباه و ... نیز فعال می شود.");



        PushDownAnim.setPushDownAnimTo(lytPurchase).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {

                // The request sends the user id, the book id and the fixed tag game_4000. The
                // button is hidden and the progress bar shown so the purchase cannot be sent twice
                // while it is pending.
                Call<Result> call = Globals.apiInterface.setPurchaseBooks(Globals.user.user_id,books.get(position).getBook_id(),"game_4000");
                prgLoading.setVisibility(View.VISIBLE);
                lytPurchase.setVisibility(View.GONE);
                call.enqueue(new Callback<Result>() {
                    // Both fields belong to this one callback object, and retry() passes the same
                    // object again, so the count persists across attempts.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {

                        // A missing body, for example from a non-2xx response, is treated like a
                        // failure, and the button is restored so the user can try again.
                        if (response.body() == null) {
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                            lytPurchase.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isError()) {

                            // Marks the book enabled and rebinds its row. The next tap on the word
                            // list then opens it directly instead of this dialog.
                            books.get(position).setEnable(true);
                            notifyItemChanged(position);
                            // The server's message must be a decimal integer: the diamonds spent.
                            // For example, 500 diamonds with message "120" leaves 380. A
                            // non-numeric message makes Integer.parseInt throw
                            // NumberFormatException.
                            Globals.user.diamond=Globals.user.diamond-Integer.parseInt(response.body().getMessage());

                            FancyToast.makeText(context, "قفل بخش آموزش باز شد و میتوانید از آن به طور کامل استفاده نمایید.", Toast.LENGTH_LONG, FancyToast.SUCCESS, true).show();

                            dialog.dismiss();

                        } else {
                            // On a server-side error, the server's message is shown as is, and the
                            // dialog stays open with the button restored.
                            FancyToast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                            lytPurchase.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable throwable) {
                        // The post-increment allows three retries: the first three failures see
                        // counts 0, 1 and 2, and the fourth sees 3, stops and shows the error.
                        // That makes four attempts in total.
                        if (retryCount++ < TOTAL_RETRIES)
                            retry();
                        else {
                            FancyToast.makeText(context, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                            lytPurchase.setVisibility(View.VISIBLE);
                        }
                    }

                    // A Retrofit Call can be executed only once, so each retry clones the original
                    // request from the enclosing method.
                    void retry() {
                        call.clone().enqueue(this);
                    }
                });
            }
        }).setScale(0, (float) 0.89);

        // Closing the dialog does not cancel a pending request. A late response still updates the
        // book and the user's diamonds.
        rplClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Holds the view binding, so binding code reaches item views through generated fields instead
     * of findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ItemLibraryBookBinding binding;

        public ViewHolder(@NonNull ItemLibraryBookBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
