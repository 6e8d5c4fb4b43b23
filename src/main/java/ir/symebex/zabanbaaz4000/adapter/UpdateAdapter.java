/*
 * Shows a list of app update entries, each row giving the version number after a fixed label and
 * then the update's description. The Context is captured when a holder is created and used later
 * in onBindViewHolder to resolve card colours.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.model.UpdateApp;

import java.util.ArrayList;
import java.util.List;

public class UpdateAdapter extends RecyclerView.Adapter<UpdateAdapter.ViewHolder> {
    List<UpdateApp> updateApps= new ArrayList<>();
    private Context context;

    /**
     * The list is held by reference, so the row count follows later changes the caller makes to
     * it.
     */
    public UpdateAdapter(List<UpdateApp> updateApps) {
        this.updateApps = updateApps;

    }
    @NonNull
    @Override
    public UpdateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_update, parent, false);

        return new UpdateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtVersion.setText("نسخه "+updateApps.get(position).getVersion());
        holder.txtDesc.setText(updateApps.get(position).getDescription());
        // The first row gets theme_background_main and every other row gets theme_background_card.
        // The else branch is needed because a holder recycled from position 0 would otherwise keep
        // the first row's colour.
        if(position==0){
            holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.theme_background_main));
        }else {
            holder.crdMain.setCardBackgroundColor(context.getResources().getColor(R.color.theme_background_card));
        }
    }

    @Override
    public int getItemCount() {
        return updateApps.size();
    }

    /**
     * Looks up the three item_update views once per inflated row so that binding does no view
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtVersion,txtDesc;
        private CardView crdMain;
        public ViewHolder(View view) {
            super(view);
            txtVersion = (TextView) view.findViewById(R.id.txtVersion);
            txtDesc = (TextView) view.findViewById(R.id.txtDesc);
            crdMain = (CardView) view.findViewById(R.id.crdMain);
        }
    }
}
