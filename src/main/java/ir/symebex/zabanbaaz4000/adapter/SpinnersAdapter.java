/*
 * Feeds a spinner from a list of strings, one row per string, with each string's index serving as
 * its id.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.symebex.zabanbaaz4000.R;

import java.util.ArrayList;

/**
 * Spinner rows that show plain strings, one per row.
 */
public class SpinnersAdapter extends BaseAdapter {

    private ArrayList<String> items;

    public SpinnersAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Strings carry no id of their own, so the position stands as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new item_spinner row instead of reusing convertView, then sets its
        // txtTitle to the string at that position.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtTitle.setText(items.get(position));
        return view;
    }
}
