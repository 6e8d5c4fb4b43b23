/*
 * Backs a single-choice list of strings and highlights the row at the index given when it is
 * built. getView inflates a new item_single_choice view on each call and ignores convertView, so
 * the highlight only has to be applied to the chosen row, never cleared. Rows are matched to items
 * by position, and the item id is also the position.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.symebex.zabanbaaz4000.R;

import java.util.ArrayList;

public class SingleChoiceAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> items;
    /**
     * Index of the highlighted row; a value outside 0..size-1 highlights nothing.
     */
    private int selectItem;

    public SingleChoiceAdapter(ArrayList<String> items, Context context, int selectItem) {
        this.items = items;
        this.context = context;
        this.selectItem = selectItem;
    }

    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * Replaces the list reference; getCount and getView read the new list the next time they are
     * called.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        LayoutInflater inflate = LayoutInflater.from(context);
        convertView = inflate.inflate(R.layout.item_single_choice, null);
        holder.txtTitle = convertView.findViewById(R.id.txtTitle);
        holder.txtTitle.setText(items.get(position));
        // Only the selected row gets the highlight colors; every other row keeps the layout's
        // defaults from its fresh inflate.
        if (position == selectItem) {
            holder.txtTitle.setBackgroundColor(context.getResources().getColor(R.color.theme_single_choice_select_bg));
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.theme_text_Color));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView txtTitle;
    }
}
