/*
 * Lists two-player store items in a RecyclerView, with each Store's points, title and diamond
 * cost. A purchase tap is handed to the host through TwoPlayerPurchaseInterface. The host supplies
 * the list and the callback when constructing the adapter. Binding fills the row at a position and
 * sets a click handler that captures that position's Store.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.retrofit.classes.Store;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class StoreTwoPlayerAdapter extends RecyclerView.Adapter<StoreTwoPlayerAdapter.ViewHolder> {

    /**
     * The constructor swaps in the caller's list by reference; passing null would make
     * getItemCount throw.
     */
    private List<Store> stores = new ArrayList<>();
    TwoPlayerPurchaseInterface twoPlayerPurchaseInterface;

    public StoreTwoPlayerAdapter(List<Store> stores, TwoPlayerPurchaseInterface twoPlayerPurchaseInterface) {
        this.stores = stores;
        this.twoPlayerPurchaseInterface = twoPlayerPurchaseInterface;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_store_two_player, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the anonymous listener can read it; a new listener is set on every bind, so a
        // recycled row never reports a stale item.
        final Store store = stores.get(position);
        // Prefixing an empty string gives setText a String instead of a number.
        holder.txtPoint.setText("" + store.point);
        holder.txtTitle.setText(store.title);
        // Diamond cost followed by a fixed Persian suffix.
        holder.txtCountDiamond.setText(store.diamond_count + " الماس");

        holder.btnPurchase.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the id and diamond cost reach the host; the sku is not sent.
                twoPlayerPurchaseInterface.setPurchaseTwoPlayer(store.store_id , store.diamond_count);
            }
        });

    }


    @Override
    public int getItemCount() {
        return stores.size();
    }


    public interface TwoPlayerPurchaseInterface {
        /**
         * Receives the id and diamond cost of the tapped two-player item.
         */
        void setPurchaseTwoPlayer(long store_id,int diamond_count);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtPoint;
        private TextView txtTitle;
        private TextView txtCountDiamond;
        private FancyButton btnPurchase;

        public ViewHolder(View view) {
            super(view);
            // Resolved once when the row is inflated, so binds skip the view lookups.
            txtPoint = view.findViewById(R.id.txtPoint);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtCountDiamond = view.findViewById(R.id.txtCountDiamond);
            btnPurchase = view.findViewById(R.id.btnPurchase);

        }
    }


}
