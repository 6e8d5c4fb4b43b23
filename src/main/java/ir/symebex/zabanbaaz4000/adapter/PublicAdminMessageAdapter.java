/*
 * Shows each string of the caller's list as one card and reports taps through a listener that the
 * host sets after construction. The list is stored by reference, not copied. Later changes to it
 * appear only once the host notifies the adapter.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;

import java.util.ArrayList;

/**
 * Lists the canned admin messages of the public chat; a tap hands the message to the listener.
 */
public class PublicAdminMessageAdapter extends RecyclerView.Adapter<PublicAdminMessageAdapter.ViewHolder> {
    /**
     * May stay null, and taps are then dropped. The null check runs at click time, so a listener
     * set after binding still receives clicks.
     */
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<String> messages;

    public PublicAdminMessageAdapter(ArrayList<String> messages) {
        this.messages = messages;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_admin_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtText.setText(messages.get(position));
        // Each bind attaches a fresh OnSingleClickListener, so a second tap within one second of
        // the first is ignored. The message is read with the position captured when the row was
        // bound.
        holder.crdContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, messages.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String obj, int position);
    }

    /**
     * Finds the text and card views once per inflated row, so binding only sets the text and the
     * click listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtText;
        private final CardView crdContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtText = itemView.findViewById(R.id.txtText);
            crdContent = itemView.findViewById(R.id.crdContent);
        }
    }
}
