/*
 * Shows game levels as item_main_menu cells. Each cell shows its level number with a text size
 * chosen by digit count. An unlocked level shows a coloured background by game type, no lock icon,
 * and zero to three lit stars. A locked level shows the disabled background and the lock icon.
 * Every tap plays a click sound through GlobalFunc. Only an unlocked level opens
 * GlobalFunc.levelInfoDialog, which receives the navigation controller, resource id, level,
 * position, page and book held by this adapter. The owner sets page, book and levels through the
 * setters.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.Level;

import java.util.ArrayList;
import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.ViewHolder> {
    private Context context;
    List<Level> levels = new ArrayList<>();
    NavController navController;
    GlobalFunc globalFunc;
    /**
     * resId comes from the constructor. page stays -1 until setPage is called, and book defaults
     * to 1. All three go unchanged to levelInfoDialog.
     */
    int resId, page = -1;
    long book = 1;
    MediaPlayer mp;

    /**
     * The list is stored as passed, without a copy. page and book keep their defaults until their
     * setters run.
     */
    public MainMenuAdapter(List<Level> levels, NavController navController,
                           int resId, GlobalFunc globalFunc) {
        this.levels = levels;
        this.navController = navController;
        this.globalFunc = globalFunc;
        this.resId = resId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setBook(long book) {
        this.book = book;
    }

    /**
     * Only swaps the reference. No notify call is made here, so the rows update only when the
     * caller notifies the adapter.
     */
    public void setLevels(List<Level> levels) {
        this.levels = levels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_menu, parent, false);
        return new ViewHolder(view);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Level data = levels.get(position);
        // For example, id 1000 uses 15sp, id 150 uses 22sp, and id 42 goes back to the layout
        // size. Resetting the size in the last branch undoes a smaller size left by a recycled
        // holder.
        if (data.getId() > 999) {
            holder.txtNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else if (data.getId() > 99) {
            holder.txtNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else {
            // defaultTextSize was read by getTextSize, which returns pixels, so it must be
            // reapplied as PX rather than SP.
            holder.txtNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
        }

        // Appending an empty string turns the numeric id into text.
        holder.txtNumber.setText(data.getId() + "");
        if (!data.isLock()) {

            // The four game types each have a background. Any other value falls back to the same
            // green as the sound type.
            switch (data.getType()) {
                case Globals.LEVEL_TYPE_MEAN:
                    holder.imgBg.setImageResource(R.drawable.bg_level_blue);
                    break;
                case Globals.LEVEL_TYPE_SOUND:
                    holder.imgBg.setImageResource(R.drawable.bg_level_green);
                    break;
                case Globals.LEVEL_TYPE_IMAGE:
                    holder.imgBg.setImageResource(R.drawable.bg_level_orange);
                    break;
                case Globals.LEVEL_TYPE_DICTATION:
                    holder.imgBg.setImageResource(R.drawable.bg_level_red);
                    break;
                default:
                    holder.imgBg.setImageResource(R.drawable.bg_level_green);
                    break;
            }

            holder.imgLock.setVisibility(View.GONE);

            // -1 hides the stars, and 0 to 3 light that many stars from the left. Any other value
            // leaves the star images and their visibility as an earlier bind set them.
            switch (data.getStars()) {
                case -1:
                    holder.lytStars.setVisibility(View.GONE);
                    break;

                case 0:
                    holder.lytStars.setVisibility(View.VISIBLE);
                    holder.imgStarLeft.setImageResource(R.drawable.ic_star_off);
                    holder.imgStarCenter.setImageResource(R.drawable.ic_star_off);
                    holder.imgStarRight.setImageResource(R.drawable.ic_star_off);
                    break;
                case 1:
                    holder.lytStars.setVisibility(View.VISIBLE);
                    holder.imgStarLeft.setImageResource(R.drawable.ic_star_on);
                    holder.imgStarCenter.setImageResource(R.drawable.ic_star_off);
                    holder.imgStarRight.setImageResource(R.drawable.ic_star_off);
                    break;
                case 2:
                    holder.lytStars.setVisibility(View.VISIBLE);
                    holder.imgStarLeft.setImageResource(R.drawable.ic_star_on);
                    holder.imgStarCenter.setImageResource(R.drawable.ic_star_on);
                    holder.imgStarRight.setImageResource(R.drawable.ic_star_off);
                    break;
                case 3:
                    holder.lytStars.setVisibility(View.VISIBLE);
                    holder.imgStarLeft.setImageResource(R.drawable.ic_star_on);
                    holder.imgStarCenter.setImageResource(R.drawable.ic_star_on);
                    holder.imgStarRight.setImageResource(R.drawable.ic_star_on);
                    break;
            }
            // A level that has never been played hides its stars whatever they say. For example,
            // stars 2 with play count 0 ends hidden, while stars -1 was already hidden above.
            if (data.getStars() != -1) {
                if (data.getPlayCount() == 0) {
                    holder.lytStars.setVisibility(View.GONE);
                }
            }

        } else {
            // Locked levels skip the type and star logic entirely.
            holder.imgBg.setImageResource(R.drawable.bg_level_disable);
            holder.imgLock.setVisibility(View.VISIBLE);
            holder.lytStars.setVisibility(View.GONE);
        }

        // PushDownAnim shrinks the cell to 0.89 scale on press. A new single-click listener
        // replaces the old one on every bind.
        PushDownAnim.setPushDownAnimTo(holder.itemView)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The sound plays for locked levels too; only the dialog below is limited
                        // to unlocked ones.
                        globalFunc.playGameSound(context,"button_click_2");
                        if (!data.isLock()) {
                            // The level, position, page and book captured at this bind are passed
                            // to the dialog. A later setPage or setBook applies only after the row
                            // is bound again.
                            globalFunc.levelInfoDialog(context, navController, resId, data, position, page, book);
                        }

                    }
                }).setScale(PushDownAnim.MODE_SCALE, .89f);
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtNumber;
        private ImageView imgBg;
        private ImageView imgStarLeft;
        private ImageView imgStarCenter;
        private ImageView imgStarRight;
        private ImageView imgLock;
        private RelativeLayout lytStars;
        /**
         * Read once at creation, before any bind changes the size, so it holds the layout's own
         * size in pixels.
         */
        private float defaultTextSize;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtNumber = itemView.findViewById(R.id.txtNumber);
            defaultTextSize = txtNumber.getTextSize();
            imgBg = itemView.findViewById(R.id.imgBg);
            imgStarLeft = itemView.findViewById(R.id.imgStarLeft);
            imgStarCenter = itemView.findViewById(R.id.imgStarCenter);
            imgStarRight = itemView.findViewById(R.id.imgStarRight);
            imgLock = itemView.findViewById(R.id.imgLock);
            lytStars = itemView.findViewById(R.id.lytStars);
        }
    }

}
