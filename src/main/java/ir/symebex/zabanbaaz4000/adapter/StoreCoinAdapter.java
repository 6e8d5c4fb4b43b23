/*
 * Lists the coin packages from the store in a RecyclerView, with the coin count, the points and
 * the price in toman separated by thousands. The purchase button passes the package's sku and
 * store_id to the StorePurchaseInterfaceCoin given to the constructor, always with true, so the
 * host screen runs the actual purchase. The adapter holds no state beyond the list and that
 * callback.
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

public class StoreCoinAdapter extends RecyclerView.Adapter<StoreCoinAdapter.ViewHolder> {
    private List<Store> stores = new ArrayList<>();
    GlobalFunc globalFunc = GlobalFunc.getInstance();
    StorePurchaseInterfaceCoin storePurchaseInterface;

    public StoreCoinAdapter(List<Store> stores, StorePurchaseInterfaceCoin storePurchaseInterface) {
        // Keeps the caller's list and callback; both are used on every bind.
        this.stores = stores;
        this.storePurchaseInterface = storePurchaseInterface;
    }

    @Override
    public StoreCoinAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_coin, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Captured as final so the click handler acts on this exact package even if the holder is
        // bound again later.
        final Store store = stores.get(position);

        holder.txtCount.setText(store.coin_count + "");
        holder.txtPoint.setText(store.point + "");
        // The price goes through GlobalFunc.ThousandSeparator, and the toman unit is appended
        // after it.
        holder.txtPrice.setText(globalFunc.ThousandSeparator(store.price) + " تومان");

        // The click goes through the project's OnSingleClickListener, and only its onSingleClick
        // hands the package to the host.
        holder.btnPurchase.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                storePurchaseInterface.setPurchase(store.sku, store.store_id, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtCount;
        private TextView txtPrice;
        private TextView txtPoint;
        private FancyButton btnPurchase;

        public ViewHolder(View view) {
            super(view);
            txtCount = view.findViewById(R.id.txtCount);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtPoint = view.findViewById(R.id.txtPoint);
            btnPurchase = view.findViewById(R.id.btnPurchase);
        }
    }

    /**
     * Implemented by the screen hosting the list; it receives the package's sku and store id when
     * a purchase is requested.
     */
    public interface StorePurchaseInterfaceCoin {
        void setPurchase(String sku, long store_id, boolean Purchase);
    }
}
