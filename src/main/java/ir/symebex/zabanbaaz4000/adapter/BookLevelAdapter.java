package ir.symebex.zabanbaaz4000.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.retrofit.classes.Book;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of books as levels: each row has a title, an image, a check mark on the book whose
 * id matches the one given to the constructor, and a lock icon when the book is not enabled. Taps
 * are passed to the listener set with setOnItemClickListener, along with the Book and its
 * position. The lock does not stop a tap; the listener receives locked items too. setEnableBook
 * unlocks one entry in the list and rebinds only that row.
 */
public class BookLevelAdapter extends RecyclerView.Adapter<BookLevelAdapter.ViewHolder> {
    private Context context;
    private List<Book> books = new ArrayList<>();
    private BookLevelAdapter.OnItemClickListener mOnItemClickListener;
    private long book;

    public interface OnItemClickListener {
        void onItemClick(View view, Book obj, int pos);
    }

    public void setOnItemClickListener(final BookLevelAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public BookLevelAdapter(List<Book> bookList, long book) {
        this.books = bookList;
        // The id of the book to mark with a check; it is compared with each item's getBook_id().
        this.book = book;
    }

    /**
     * Changes the Book object in the list directly, then rebinds that single row so its lock icon
     * is hidden. pos must be a valid index.
     */
    public void setEnableBook(int pos) {
        books.get(pos).setEnable(true);
        notifyItemChanged(pos);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private MaterialRippleLayout rplMain;
        private ImageView imgCheck;
        private ImageView imgBook;
        private ImageView imgLock;

        public ViewHolder(View v) {
            super(v);

            txtTitle = v.findViewById(R.id.txtTitle);
            rplMain = v.findViewById(R.id.rplMain);
            imgCheck = v.findViewById(R.id.imgCheck);
            imgBook = v.findViewById(R.id.imgBook);
            imgLock = v.findViewById(R.id.imgLock);
        }
    }

    @Override
    public BookLevelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_book_level, parent, false);
        return new BookLevelAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BookLevelAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.txtTitle.setText(books.get(position).getTitle());

        // A non-empty image URL is loaded with a loading placeholder and an error drawable. An
        // empty URL shows the error drawable straight away.
        if (!books.get(position).getImage().equals("")) {
            holder.imgBook.setVisibility(View.VISIBLE);
            Picasso.get().load(books.get(position).getImage())
                    .error(R.drawable.failed_image)
                    .placeholder(R.drawable.loading_image)
                    .into(holder.imgBook);
        } else {
            // Cancels any load still pending for this recycled view, so a late image from an
            // earlier book cannot replace the fallback.
            Picasso.get().cancelRequest(holder.imgBook);
            holder.imgBook.setImageResource(R.drawable.failed_image);
        }

        // Both branches set the visibility, so a recycled row never keeps the check mark from an
        // earlier book.
        if (books.get(position).getBook_id() == book) {
            holder.imgCheck.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheck.setVisibility(View.GONE);
        }

        // Only the icon changes here; the row stays clickable whether or not the book is enabled.
        if (!books.get(position).isEnable())
            holder.imgLock.setVisibility(View.VISIBLE);
        else
            holder.imgLock.setVisibility(View.GONE);

        holder.rplMain.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps are ignored until a listener is set. The position is the one captured at
                // bind time.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, books.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }
}
