/*
 * Supplies spinner rows for a list of NotificationHelp entries. A type of 1 shows each entry's
 * phone name. Any other type shows its Android version, and version 0 gets a fixed label instead
 * of the number.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.retrofit.classes.NotificationHelp;

import java.util.ArrayList;

public class NotificationHelpSpinnersAdapter extends BaseAdapter {

    private ArrayList<NotificationHelp> notificationHelps;
    private int type;

    public NotificationHelpSpinnersAdapter(ArrayList<NotificationHelp> notificationHelps, int type) {
        this.notificationHelps = notificationHelps;
        this.type = type;
    }

    @Override
    public int getCount() {
        return notificationHelps.size();
    }

    @Override
    public NotificationHelp getItem(int position) {
        return notificationHelps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationHelpSpinnersAdapter.ViewHolder holder = new NotificationHelpSpinnersAdapter.ViewHolder();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner, null);
        holder.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        if (type == 1) holder.txtTitle.setText(notificationHelps.get(position).getPhone_name());
        else {
            // A version of 0 stands for the fixed label rather than a numeric value.
            if (notificationHelps.get(position).getAndroid_version() == 0)
                holder.txtTitle.setText("تمام نسخه ها");
            else
                holder.txtTitle.setText(String.valueOf(notificationHelps.get(position).getAndroid_version()));
        }
        return view;
    }

    static class ViewHolder {
        TextView txtTitle;
    }
}
