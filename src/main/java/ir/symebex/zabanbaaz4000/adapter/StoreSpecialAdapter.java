/*
 * Shows special store offers in a RecyclerView, one row per Store, with coin, diamond and point
 * counts, a title and a price. Purchases go back to the host through
 * StorePurchaseInterfaceSpecial. The host passes the list and the callback to the constructor.
 * Each bind fills a recycled row from the Store at that position and installs a click handler that
 * reports that Store's sku and store_id.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.Store;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class StoreSpecialAdapter extends RecyclerView.Adapter<StoreSpecialAdapter.ViewHolder> {

    /**
     * The constructor replaces this empty default with the caller's own list, held by reference,
     * so the row count follows that list; a null list would make getItemCount throw.
     */
    private List<Store> stores = new ArrayList<>();
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    StorePurchaseInterfaceSpecial storePurchaseInterface;


    public StoreSpecialAdapter(List<Store> stores,StorePurchaseInterfaceSpecial storePurchaseInterface) {
        this.stores = stores;
        this.storePurchaseInterface=storePurchaseInterface;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_store_special, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Final so the click handler below can capture it; each bind replaces the row's handler,
        // so a recycled row always reports the offer it currently shows.
        final Store store = stores.get(position);
        // Concatenating with an empty string hands setText text rather than a number.
        holder.txtCountCoin.setText("" + store.coin_count);
        holder.txtCountDiamond.setText("" + store.diamond_count);
        holder.txtPoint.setText("" + store.point);
        holder.txtTitle.setText(store.title);
        // The price is formatted by globalFunc.ThousandSeparator, then a fixed Persian suffix is
        // appended.
        holder.txtPrice.setText(globalFunc.ThousandSeparator(store.price) + " تومان");

        holder.btnPurchase.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // This adapter always passes true for isSpecial.
                storePurchaseInterface.setPurchase(store.sku,store.store_id,true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return stores.size();
    }


     public interface StorePurchaseInterfaceSpecial{
         /**
          * Implemented by the host; receives the sku and store_id of the tapped row, plus the
          * isSpecial flag.
          */
         void setPurchase(String sku,long store_id,boolean isSpecial);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtCountCoin;
        private TextView txtCountDiamond;
        private TextView txtPoint;
        private TextView txtTitle;
        private TextView txtPrice;
        private FancyButton btnPurchase;

        public ViewHolder(View view) {
            super(view);

            // Views are looked up once per inflated row, so binding never repeats findViewById.
            txtCountCoin = view.findViewById(R.id.txtCountCoin);
            txtCountDiamond = view.findViewById(R.id.txtCountDiamond);
            txtPoint = view.findViewById(R.id.txtPoint);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtPrice = view.findViewById(R.id.txtPrice);
            btnPurchase = view.findViewById(R.id.btnPurchase);




        }
    }


}
