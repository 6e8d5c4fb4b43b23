package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ir.symebex.zabanbaaz4000.databinding.ItemListPopupBinding;
import ir.symebex.zabanbaaz4000.model.ListPopupItem;

import java.util.List;

/**
 * Rows of a ListPopupWindow, one item_list_popup per ListPopupItem. The row position is the item's
 * index, so click handlers can switch on it. A gone item keeps its position but shows nothing.
 */
public class ListPopupWindowAdapter extends BaseAdapter {

    private List<ListPopupItem> items;

    public ListPopupWindowAdapter(List<ListPopupItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListPopupItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemListPopupBinding binding;
        if (convertView == null) {
            binding = ItemListPopupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (ItemListPopupBinding) convertView.getTag();
        }

        ListPopupItem item = getItem(position);
        binding.text.setText(item.getTitle());
        binding.image.setImageResource(item.getImageRes());

        // A recycled row may have been hidden for another item, so visibility is set every time.
        int visibility = item.isGone() ? View.GONE : View.VISIBLE;
        binding.text.setVisibility(visibility);
        binding.image.setVisibility(visibility);
        binding.lytMain.setVisibility(visibility);

        return binding.getRoot();
    }
}
