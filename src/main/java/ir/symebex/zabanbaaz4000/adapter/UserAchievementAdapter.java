/*
 * Fills a RecyclerView with achievement cards, each showing a gradient background, a title, a
 * scrolling description, a progress bar with a "value/finish" label, a star rating and an icon.
 * The constructor takes the list the adapter reads from. onCreateViewHolder inflates a card and
 * records the parent's Context. onBindViewHolder uses that Context for colors and copies one
 * Achievement into the holder's views. Because RecyclerView creates a holder before it binds one,
 * context is set before any bind reads it.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.Achievement;

import java.util.ArrayList;
import java.util.List;

public class UserAchievementAdapter extends RecyclerView.Adapter<UserAchievementAdapter.ViewHolder> {
    private List<Achievement> achievements = new ArrayList<>();
    private Context context;

    GlobalFunc globalFunc = GlobalFunc.getInstance();

    public UserAchievementAdapter(List<Achievement> achievements){

        this.achievements = achievements;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_achievement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The background is repainted on every bind through GlobalFunc's gradient helper, always
        // with the same two color resources.
        globalFunc.FillCustomGradient(
                holder.lytBg,
                context.getResources().getColor(R.color.achievement_item_gradient_1),
                context.getResources().getColor(R.color.achievement_item_gradient_2)
        );
        holder.txtTitle.setText(achievements.get(position).getTitle());
        holder.txtDescription.setText(achievements.get(position).getDescription());
        // The bar spans 0 to finish and is filled to user_value, so a user at 30 of 50 sees it 60%
        // full, which matches the "30/50" label set below.
        holder.progress.setMax(achievements.get(position).getFinish());

        // The number of stars drawn equals the achievement's count, and the rating set below
        // decides how many are filled.
        holder.ratingBar.setNumberOfStars(achievements.get(position).count);
        holder.progress.setProgress(achievements.get(position).user_value);

        // The current star counts only once its goal has been passed
        if (achievements.get(position).getUser_value() > achievements.get(position).getFinish()) {
            // Worked example with position 3 and finish 50: a user_value of 51 gives a rating of
            // 3, while a user_value of 50 or less gives 2.
            holder.ratingBar.setRating(achievements.get(position).position);

        } else {
            holder.ratingBar.setRating(achievements.get(position).position - 1);
        }

        holder.txtPercent.setText(achievements.get(position).getUser_value() + "/" +achievements.get(position).getFinish());

        if (!achievements.get(position).getIcon().equals("")) {
            // Both memory policies skip reading from and writing to Picasso's memory cache, so
            // each bind requests the image again; the default drawable shows while loading and on
            // error.
            Picasso.get().load(achievements.get(position).getIcon())
                    .error(R.drawable.default_achievement)
                    .placeholder(R.drawable.default_achievement)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).
                    into(holder.imgIcon);
        } else {
            // Cancelling first stops a load that an earlier bind started for this recycled
            // ImageView from finishing later and replacing the default drawable.
            Picasso.get().cancelRequest(holder.imgIcon);
            holder.imgIcon.setImageResource(R.drawable.default_achievement);
        }
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtDescription;
        private TextView txtPercent;
        private ImageView imgIcon;
        private ProgressBar progress;
        LinearLayout lytBg;
        SimpleRatingBar ratingBar;
        CardView crdMain;

        public ViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            txtPercent = (TextView) itemView.findViewById(R.id.txtPercent);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            lytBg = (LinearLayout) itemView.findViewById(R.id.lytBg);
            ratingBar = (SimpleRatingBar) itemView.findViewById(R.id.ratingBar);
            crdMain = (CardView) itemView.findViewById(R.id.crdMain);

            // A marquee scrolls only on a single-line TextView that is selected, so all three
            // calls are needed for a long description to scroll rather than be cut off.
            txtDescription.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtDescription.setSingleLine(true);
            txtDescription.setSelected(true);
        }
    }
}
