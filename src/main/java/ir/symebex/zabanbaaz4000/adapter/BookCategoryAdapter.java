/*
 * Shows a vertical list of book categories, with each row showing its title, its description and a
 * nested horizontal list of that category's books. Each bind gives the row's inner RecyclerView a
 * new BookLibraryAdapter over the category's books and a new horizontal LinearLayoutManager.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.databinding.ItemLibraryBinding;
import ir.symebex.zabanbaaz4000.retrofit.classes.BookCategory;

import java.util.ArrayList;
import java.util.List;

public class BookCategoryAdapter extends RecyclerView.Adapter<BookCategoryAdapter.ViewHolder> {

    private List<BookCategory> bookCategories = new ArrayList<>();
    private Context context;

    public BookCategoryAdapter(List<BookCategory> categories) {
        this.bookCategories = categories;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemLibraryBinding binding;

        public ViewHolder(ItemLibraryBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLibraryBinding binding = ItemLibraryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);

        // Saved for building the LinearLayoutManager in onBindViewHolder.
        context = parent.getContext();

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.txtTitle.setText(bookCategories.get(position).getTitle());
        holder.binding.txtDescription.setText(bookCategories.get(position).getDescription());

        // A new manager is created on every bind, because a LayoutManager can be attached to only
        // one RecyclerView. Sharing one between rows would throw.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        // Replacing the adapter on each bind makes a recycled row show the books of its new
        // category rather than the books it showed before.
        BookLibraryAdapter bookAdapter = new BookLibraryAdapter(bookCategories.get(position).getBooks());
        holder.binding.rvBooks.setAdapter(bookAdapter);
        holder.binding.rvBooks.setLayoutManager(linearLayoutManager);
    }

    @Override
    public int getItemCount() {
        return bookCategories.size();
    }
}
