/*
 * Shows one expandable card per ranking award table, listing for each rank group (ranks 1 to 5,
 * then 6 to 10, 11 to 20 and 21 to 35) how many gifts are given and whether they are coins or
 * diamonds. Each bind sets a title from the table number, wires both the toggle button and the
 * title to GlobalFunc.toggleSection for the same content layout, and then fills the eight count
 * and icon pairs. Item ids and view types both equal the position, so every row has its own view
 * type and a holder is only reused for the position it was created for.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.RankingAward;

import java.util.ArrayList;
import java.util.List;

public class RankingAwardAdapter extends RecyclerView.Adapter<RankingAwardAdapter.ViewHolder> {

    /**
     * The initial empty list is always replaced by the constructor argument, and the caller's list
     * itself is kept, not a copy.
     */
    private List<RankingAward> rankingAwards = new ArrayList<>();

    GlobalFunc globalFunc = GlobalFunc.getInstance();

    public RankingAwardAdapter(List<RankingAward> rankingAwards) {
        this.rankingAwards = rankingAwards;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ranking_award, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final RankingAward award = rankingAwards.get(position);

        // Only table numbers 10, 1000 and 10000 have a title; any other value leaves the title
        // text as it was in the layout or from a prior bind.
        switch (award.getTable_number()) {
            case 10:
                holder.txtTitle.setText("لیگ موقت");
                break;
            case 1000:
                holder.txtTitle.setText("لیگ های پیشرفته");
                break;
            case 10000:
                holder.txtTitle.setText("لیگ حرفه ای");
                break;
        }

        // Tapping either the button or the title expands or collapses lytContent through the same
        // GlobalFunc call, so the two targets behave identically.
        holder.btnToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalFunc.toggleSection(holder.btnToggle, holder.lytContent);
            }
        });

        holder.txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalFunc.toggleSection(holder.btnToggle, holder.lytContent);
            }
        });

        // Counts are shown as plain numbers; for example a rank_1_count of 50 appears as 50 next
        // to the first rank's icon.
        holder.txtGiftCount1.setText(String.valueOf(award.getRank_1_count()));
        holder.txtGiftCount2.setText(String.valueOf(award.getRank_2_count()));
        holder.txtGiftCount3.setText(String.valueOf(award.getRank_3_count()));
        holder.txtGiftCount4.setText(String.valueOf(award.getRank_4_count()));
        holder.txtGiftCount5.setText(String.valueOf(award.getRank_5_count()));
        holder.txtGiftCount6to10.setText(String.valueOf(award.getRank_6_to_10_count()));
        holder.txtGiftCount11to20.setText(String.valueOf(award.getRank_11_to_20_count()));
        holder.txtGiftCount21to35.setText(String.valueOf(award.getRank_21_to_35_count()));

        // A type of 0 shows the coin icon and every other value, not only 1, shows the diamond
        // icon; the same rule repeats for each of the eight rank groups below.
        if (award.getRank_1_type() == 0)
            holder.imgGift1.setImageResource(R.drawable.coin_icon);
        else
            holder.imgGift1.setImageResource(R.drawable.diamond_icon);

        if (award.getRank_2_type() == 0)
            holder.imgGift2.setImageResource(R.drawable.coin_icon);
        else
            holder.imgGift2.setImageResource(R.drawable.diamond_icon);

        if (award.getRank_3_type() == 0)
            holder.imgGift3.setImageResource(R.drawable.coin_icon);
        else
            holder.imgGift3.setImageResource(R.drawable.diamond_icon);

        if (award.getRank_4_type() == 0)
            holder.imgGift4.setImageResource(R.drawable.coin_icon);
        else
            holder.imgGift4.setImageResource(R.drawable.diamond_icon);

        if (award.getRank_5_type() == 0)
            holder.imgGift5.setImageResource(R.drawable.coin_icon);
        else
            holder.imgGift5.setImageResource(R.drawable.diamond_icon);

        if (award.getRank_6_to_10_type() == 0)
            holder.imgGift6to10.setImageResource(R.drawable.coin_icon);
        else
            holder.imgGift6to10.setImageResource(R.drawable.diamond_icon);

        if (award.getRank_11_to_20_type() == 0)
            holder.imgGift11to20.setImageResource(R.drawable.coin_icon);
        else
            holder.imgGift11to20.setImageResource(R.drawable.diamond_icon);

        if (award.getRank_21_to_35_type() == 0)
            holder.imgGift21to35.setImageResource(R.drawable.coin_icon);
        else
            holder.imgGift21to35.setImageResource(R.drawable.diamond_icon);
    }

    @Override
    public int getItemCount() {
        return rankingAwards.size();
    }

    /**
     * The id of a row is its index, so a row's id changes if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type makes each row a distinct type, so RecyclerView
     * creates a separate holder per position and never rebinds one position's holder to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the title, the toggle button, the collapsible content layout, and one count text plus
     * one icon per rank group, all looked up once when the row view is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtTitle, txtGiftCount1, txtGiftCount2, txtGiftCount3, txtGiftCount4, txtGiftCount5, txtGiftCount6to10, txtGiftCount11to20, txtGiftCount21to35;
        private final LinearLayout lytContent;
        private final ImageButton btnToggle;
        private final ImageView imgGift1, imgGift2, imgGift3, imgGift4, imgGift5, imgGift6to10, imgGift11to20, imgGift21to35;

        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            btnToggle = view.findViewById(R.id.btnToggle);
            lytContent = view.findViewById(R.id.lytContent);

            txtGiftCount1 = view.findViewById(R.id.txtGiftCount1);
            txtGiftCount2 = view.findViewById(R.id.txtGiftCount2);
            txtGiftCount3 = view.findViewById(R.id.txtGiftCount3);
            txtGiftCount4 = view.findViewById(R.id.txtGiftCount4);
            txtGiftCount5 = view.findViewById(R.id.txtGiftCount5);
            txtGiftCount6to10 = view.findViewById(R.id.txtGiftCount6to10);
            txtGiftCount11to20 = view.findViewById(R.id.txtGiftCount11to20);
            txtGiftCount21to35 = view.findViewById(R.id.txtGiftCount21to35);

            imgGift1 = view.findViewById(R.id.imgGift1);
            imgGift2 = view.findViewById(R.id.imgGift2);
            imgGift3 = view.findViewById(R.id.imgGift3);
            imgGift4 = view.findViewById(R.id.imgGift4);
            imgGift5 = view.findViewById(R.id.imgGift5);
            imgGift6to10 = view.findViewById(R.id.imgGift6to10);
            imgGift11to20 = view.findViewById(R.id.imgGift11to20);
            imgGift21to35 = view.findViewById(R.id.imgGift21to35);
        }
    }
}
