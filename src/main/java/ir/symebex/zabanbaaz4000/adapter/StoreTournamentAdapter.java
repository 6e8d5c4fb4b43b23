/*
 * Lists tournament store items in a RecyclerView, showing each Store's points, title and diamond
 * cost. A purchase tap is reported to the host through TournamentPurchaseInterface. Rows reuse the
 * item_store_two_player layout. Each bind fills a row from the Store at its position and installs
 * a click handler that captures that Store.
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

public class StoreTournamentAdapter extends RecyclerView.Adapter<StoreTournamentAdapter.ViewHolder> {

    /**
     * Replaced in the constructor by the caller's list, held by reference; a null list would make
     * getItemCount throw.
     */
    private List<Store> stores = new ArrayList<>();
    TournamentPurchaseInterface tournamentPurchaseInterface;


    public StoreTournamentAdapter(List<Store> stores, TournamentPurchaseInterface tournamentPurchaseInterface) {
        this.stores = stores;
        this.tournamentPurchaseInterface = tournamentPurchaseInterface;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the two-player row layout, so the ids looked up in ViewHolder must exist there.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_store_two_player, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Store store = stores.get(position);
        // The empty-string concatenation turns the point value into text before setText.
        holder.txtPoint.setText("" + store.point);
        holder.txtTitle.setText(store.title);
        // Shows the diamond cost followed by a fixed Persian suffix.
        holder.txtCountDiamond.setText(store.diamond_count + " الماس");

        holder.btnPurchase.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sends store_id and diamond_count, not the sku; because each bind replaces the
                // listener and captures the final Store, the values always match the row as
                // currently bound.
                tournamentPurchaseInterface.setPurchaseTournament(store.store_id , store.diamond_count);
            }
        });

    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public interface TournamentPurchaseInterface {
        /**
         * Receives the id and diamond cost of the tapped tournament item.
         */
        void setPurchaseTournament(long store_id,int diamond_count);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtPoint;
        private TextView txtTitle;
        private TextView txtCountDiamond;
        private FancyButton btnPurchase;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per inflated row so binding can set text directly.
            txtPoint = view.findViewById(R.id.txtPoint);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtCountDiamond = view.findViewById(R.id.txtCountDiamond);
            btnPurchase = view.findViewById(R.id.btnPurchase);

        }
    }


}
