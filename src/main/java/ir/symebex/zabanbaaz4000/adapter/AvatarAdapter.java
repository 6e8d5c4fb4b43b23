/*
 * Shows one category of avatar parts as cards with image, price label and a selection mark, and
 * applies a tapped part to a preview. The value of type (1 to 4) decides which of the four preview
 * ImageViews is changed, which index of AvatarActivity.myAvatars is written (type - 1) and which
 * entry of Globals.user.getAvatars() counts as already chosen. State is shared across binds and
 * taps: every bound selection mark is collected in images, and selectedPosition replaces the saved
 * choice once the user has tapped a card. On a tap, all marks are hidden, the part is recorded,
 * and its drawable, size, margins and rotation are copied onto the preview view.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Avatar;
import ir.symebex.zabanbaaz4000.ui.activity.AvatarActivity;

import java.util.ArrayList;
import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.MzViewHolder> {
    /**
     * Captured in onCreateViewHolder and used later by the click listener to read the screen
     * density.
     */
    private Context context;
    private List<Avatar> avatars = new ArrayList<>();

    ImageView imgEye;
    ImageView imgHair;
    ImageView imgMouth;
    ImageView imgGlass;
    /**
     * Collects the selection mark of each holder passed to bind, so that a tap can hide all of
     * them before showing the tapped one.
     */
    ArrayList<ImageView> images = new ArrayList<>();
    /**
     * Expected to be 1 to 4: 1 maps to imgEye, 2 to imgHair, 3 to imgMouth and 4 to imgGlass, both
     * in bind and on a tap.
     */
    int type;
    /**
     * Stays NO_POSITION until the first tap. After that, bind shows the mark only at this position
     * and no longer checks the user's saved avatar.
     */
    int selectedPosition = RecyclerView.NO_POSITION;

    public AvatarAdapter(List<Avatar> datas, int type, ImageView imgEye, ImageView imgHair,
                         ImageView imgMouth, ImageView imgGlass) {

        this.avatars = datas;
        this.type = type;
        this.imgEye = imgEye;
        this.imgHair = imgHair;
        this.imgMouth = imgMouth;
        this.imgGlass = imgGlass;
        // Ids come from getItemId, which returns the position, so every position has a fixed id.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position; bind resets the selection mark only once an item has been tapped.
        return position;
    }

    // Creates a new view.
    @Override
    public AvatarAdapter.MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_avatar, parent, false);
        return new AvatarAdapter.MzViewHolder(view);
    }

    // Populate, bind, set, show, configure -- assign model to each View in ViewHolder.
    @Override
    public void onBindViewHolder(AvatarAdapter.MzViewHolder holder, int position) {

        images.add(holder.imgSelect);

        if (avatars.get(position).getDiamond_coin_type() == 0)//سکه
            holder.imgCoin.setImageResource(R.drawable.coin_icon);
        else
            holder.imgCoin.setImageResource(R.drawable.diamond_icon);


        // The label is picked in order. A count of 0 gives the free label and hides the icon, even
        // when the item is locked. An unlocked item with a count gives the purchased label.
        // Otherwise the count is shown next to the icon. For example, count 50 with lock true
        // shows "50".
        if (avatars.get(position).getDiamond_coin_count() == 0) {
            holder.imgCoin.setVisibility(View.GONE);
            holder.txtCount.setText("رایگان");

        } else if (!avatars.get(position).isLock()) {
            holder.imgCoin.setVisibility(View.GONE);
            holder.txtCount.setText("خرید شده");

        } else
            holder.txtCount.setText(avatars.get(position).getDiamond_coin_count() + "");

        // Hair images are resized to 200 px wide; a height of 0 lets Picasso keep the aspect
        // ratio. Other types load at their natural size.
        if (type == 2) {
            Picasso.get()
                    .load(avatars.get(position).getImage())
                    .resize(200, 0)
                    .centerInside()
                    .into(holder.imgItem, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure the spinner is hidden too, and the fallback drawable
                            // takes the place of the image.
                            holder.progress.setVisibility(View.GONE);
                            Picasso.get()
                                    .load(R.drawable.failed_image)
                                    .into(holder.imgItem);
                        }
                    });
        } else {
            Picasso.get()
                    .load(avatars.get(position).getImage())
                    .into(holder.imgItem, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progress.setVisibility(View.GONE);
                            Picasso.get()
                                    .load(R.drawable.failed_image)
                                    .into(holder.imgItem);
                        }
                    });
        }


        // The saved choice is only consulted before any tap. Each case compares this item's id
        // with the user's avatar at index type - 1, so getAvatars() must hold at least type
        // entries.
        if (selectedPosition != RecyclerView.NO_POSITION)
            holder.imgSelect.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        else
        switch (type) {
            case 1:
                if (avatars.get(position).getAvatar_id() == Globals.user.getAvatars().get(0).getAvatar_id())
                    holder.imgSelect.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (avatars.get(position).getAvatar_id() == Globals.user.getAvatars().get(1).getAvatar_id())
                    holder.imgSelect.setVisibility(View.VISIBLE);
                break;
            case 3:
                if (avatars.get(position).getAvatar_id() == Globals.user.getAvatars().get(2).getAvatar_id())
                    holder.imgSelect.setVisibility(View.VISIBLE);
                break;
            case 4:
                if (avatars.get(position).getAvatar_id() == Globals.user.getAvatars().get(3).getAvatar_id())
                    holder.imgSelect.setVisibility(View.VISIBLE);
                break;
        }

        holder.crdMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides every mark recorded so far, so only the tapped card stays marked.
                for (ImageView img : images)
                    img.setVisibility(View.GONE);

                // Uses set, not add: myAvatars must already hold an entry at index type - 1,
                // otherwise set throws IndexOutOfBoundsException.
                AvatarActivity.myAvatars.set(type - 1, avatars.get(position));

                holder.imgSelect.setVisibility(View.VISIBLE);
                // Stored so that later binds, for example after scrolling, show the mark on this
                // card.
                selectedPosition = position;

                // The density converts the item's dp values into pixels.
                float scale = context.getResources().getDisplayMetrics().density;

                if (type == 1){
                    // For eyes only the drawable and rotation change; the preview keeps its size
                    // and margins.
                    imgEye.setImageDrawable(holder.imgItem.getDrawable());
                    imgEye.setRotation(avatars.get(position).getRotation());
                }
                else if (type == 2) {
                    imgHair.setImageDrawable(holder.imgItem.getDrawable());
                    // Converts dp to px and rounds by adding 0.5 and truncating. For example, 33
                    // dp at density 1.5 gives 49.5 + 0.5 = 50 px.
                    imgHair.getLayoutParams().height = (int) ((avatars.get(position).getHeight() * scale) + 0.5f);
                    imgHair.getLayoutParams().width = (int) ((avatars.get(position).getWidth() * scale) + 0.5f);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                            imgHair.getLayoutParams();
                    // Only the left and top margins come from the item; the right and bottom
                    // margins keep their current values.
                    params.setMargins((int) ((avatars.get(position).getLeft() * scale) + 0.5f), (int) ((avatars.get(position).getTop() * scale) + 0.5f), params.rightMargin, params.bottomMargin);
                    // Assigning the params back makes the view apply the new size and margins set
                    // above.
                    imgHair.setLayoutParams(params);
                    imgHair.setRotation(avatars.get(position).getRotation());
                } else if (type == 3){
                    // The mouth preview gets the same size, margin and rotation handling as hair.
                    imgMouth.setImageDrawable(holder.imgItem.getDrawable());
                    imgMouth.getLayoutParams().height = (int) ((avatars.get(position).getHeight() * scale) + 0.5f);
                    imgMouth.getLayoutParams().width = (int) ((avatars.get(position).getWidth() * scale) + 0.5f);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                            imgMouth.getLayoutParams();
                    params.setMargins((int) ((avatars.get(position).getLeft() * scale) + 0.5f), (int) ((avatars.get(position).getTop() * scale) + 0.5f), params.rightMargin, params.bottomMargin);
                    imgMouth.setLayoutParams(params);
                    imgMouth.setRotation(avatars.get(position).getRotation());
                } else if (type == 4){
                    // The glasses preview also gets the same handling as hair.
                    imgGlass.setImageDrawable(holder.imgItem.getDrawable());
                    imgGlass.getLayoutParams().height = (int) ((avatars.get(position).getHeight() * scale) + 0.5f);
                    imgGlass.getLayoutParams().width = (int) ((avatars.get(position).getWidth() * scale) + 0.5f);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                            imgGlass.getLayoutParams();
                    params.setMargins((int) ((avatars.get(position).getLeft() * scale) + 0.5f), (int) ((avatars.get(position).getTop() * scale) + 0.5f), params.rightMargin, params.bottomMargin);
                    imgGlass.setLayoutParams(params);
                    imgGlass.setRotation(avatars.get(position).getRotation());
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Matches setHasStableIds(true): an item's id is its position.
        return position;
    }

    @Override
    public int getItemCount() {
        return avatars.size();
    }

    /**
     * Looks up the card's views once, so bind and the click listener can use them without
     * searching again.
     */
    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;
        CardView crdMain;
        ImageView imgSelect;
        ImageView imgCoin;
        TextView txtCount;
        ProgressBar progress;
        LinearLayout lytPrice;

        MzViewHolder(View view) {
            super(view);

            imgItem = view.findViewById(R.id.imgItem);
            imgCoin = view.findViewById(R.id.imgCoin);
            imgSelect = view.findViewById(R.id.imgSelect);
            txtCount = view.findViewById(R.id.txtCount);
            crdMain = view.findViewById(R.id.crdMain);
            progress = view.findViewById(R.id.progress);
            lytPrice = view.findViewById(R.id.lytPrice);
        }
    }
}
