/*
 * Binds a list of notifications to RecyclerView rows. Each row shows a title, a date, an optional
 * image loaded with Picasso, and message text. In that text the current user's placeholders are
 * filled in, and every bracketed [name] segment becomes a red, non-underlined link. Tapping a link
 * opens UserDetailsActivity with the name stripped of brackets and spaces. The Context captured
 * when rows are created is shared with those link handlers.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Notification;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private List<Notification> notifications;
    /**
     * Set in onCreateViewHolder and read later by the click spans to start the activity and
     * resolve the link colour, so it holds whichever parent's context created the most recent row.
     */
    Context context;

    public NotificationAdapter(List<Notification> notifications) {
        this.notifications = new ArrayList<>();
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.txtTitle.setText(notifications.get(position).getTitle());
        holder.txtTime.setText(notifications.get(position).getDate());
        // An empty image string means the notification has no picture, so the card is hidden
        // instead of loaded.
        if (!notifications.get(position).getImage().equals("")) {
            // The spinner stays visible until one of the Picasso callbacks runs.
            holder.progress.setVisibility(View.VISIBLE);
            // A target height of 0 lets Picasso keep the aspect ratio while scaling to 500 px
            // wide.
            Picasso.get().load(notifications.get(position).getImage())
                    .resize(500, 0)
                    .into(holder.img, new Callback() {
                        @Override
                        public void onSuccess() {
                            holder.progress.setVisibility(View.GONE);
                            holder.crdImage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(Exception e) {
                            holder.progress.setVisibility(View.GONE);
                            // On failure a bundled placeholder image is shown, and the card is
                            // still made visible so the row keeps its layout.
                            Picasso.get().load(R.drawable.failed_image).into(holder.img);
                            holder.crdImage.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            // Rows are recycled, so any pending load from an earlier binding is cancelled;
            // otherwise it could finish later and drop another notification's image into this row.
            Picasso.get().cancelRequest(holder.img);
            holder.progress.setVisibility(View.GONE);
            holder.crdImage.setVisibility(View.GONE);
        }
        // Replace the placeholders with the current user's full name and user name
        String txt = notifications.get(position).getMessage()
                .replace("`نام کاربر`", Globals.user.name + " " + Globals.user.family)
                .replace("`نام کاربری`", Globals.user.user_name);
        holder.txtText.setText(txt);

        // ClickableSpan only receives taps when the TextView has a link movement method.
        holder.txtText.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is read back after placeholder replacement, so bracketed names inserted by the
        // replacement are also turned into links.
        holder.txtText.setText(addClickablePart(holder.txtText.getText().toString()), TextView.BufferType.SPANNABLE);

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle, txtTime, txtText;
        private ImageView img;
        private ProgressBar progress;
        private CardView crdImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtText = itemView.findViewById(R.id.txtText);
            crdImage = itemView.findViewById(R.id.crdImage);
            progress = itemView.findViewById(R.id.progress);
        }
    }

    // Makes every [user name] part clickable, opening that user's details
    private SpannableStringBuilder addClickablePart(String str) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        int endIndex;
        // Each search resumes just after the previous closing bracket, so segments never overlap;
        // with "a [x] b [y]" the spans cover "[x]" and then "[y]".
        for (int i = str.indexOf("["); i != -1; i = str.indexOf("[", endIndex)) {
            int firstIndex = i;
            endIndex = str.indexOf("]", i) + 1;
            // indexOf returns -1 when no ']' follows, making endIndex 0. An unclosed '[' therefore
            // stops the scan and leaves the rest of the text plain.
            if (endIndex == 0) break;
            final String clickString = str.substring(firstIndex, endIndex);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    // Brackets and every space are removed, so "[ali reza]" passes "alireza" as
                    // the user name.
                    intent.putExtra("user_name", clickString.replace("[", "")
                            .replace("]", "")
                            .replace(" ", ""));
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(context.getResources().getColor(R.color.red_700));
                    // Only the colour marks the link, because underlining is turned off.
                    ds.setUnderlineText(false);
                }
            }, firstIndex, endIndex, 0);
        }
        return ssb;
    }


}
