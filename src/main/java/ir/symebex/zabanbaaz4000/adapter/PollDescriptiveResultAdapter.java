/*
 * Binds each descriptive poll answer to a card row showing the respondent's full name, a level
 * computed from their points, their status, their free-text answer and their avatar.
 * onCreateViewHolder inflates the row and stores the parent's context in a field. onBindViewHolder
 * and both click listeners later use that context for colours, the clipboard, toasts and starting
 * an activity, so binding relies on a holder having been created first. Tapping the answer text
 * copies it to the clipboard, and tapping the row opens UserDetailsActivity with the respondent's
 * id, name, images and user type.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.PollDescriptiveResult;
import ir.symebex.zabanbaaz4000.ui.activity.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class PollDescriptiveResultAdapter extends RecyclerView.Adapter<PollDescriptiveResultAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this initial empty list with a reference to the caller's list.
     * Later changes to that list are therefore read here, but only appear once the caller notifies
     * the adapter.
     */
    List<PollDescriptiveResult> pollDescriptiveResults = new ArrayList<>();
    GlobalFunc globalFunc = GlobalFunc.getInstance();


    public PollDescriptiveResultAdapter(List<PollDescriptiveResult> pollDescriptiveResults) {
        this.pollDescriptiveResults = pollDescriptiveResults;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field because the listeners created in onBindViewHolder still need a Context
        // after binding has returned.
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_poll_descriptive_result,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PollDescriptiveResult pollDescriptiveResult = pollDescriptiveResults.get(position);

        holder.txtName.setText(pollDescriptiveResult.getName() + " " + pollDescriptiveResult.getFamily());
        // The level is the current level that GlobalFunc derives from the respondent's points. It
        // goes through String.valueOf because setText with an int would be taken as a string
        // resource id.
        holder.txtLevel.setText(String.valueOf(globalFunc.getUserLevel(pollDescriptiveResult.getPoints()).getCurrentLevel()));
        holder.txtStatus.setText(pollDescriptiveResult.getStatus());
        holder.txtOptionText.setText(pollDescriptiveResult.getText_answer());

        // A non-empty image address is loaded with Picasso and scaled to fit within 100 by 100
        // pixels. The loading drawable serves as both the placeholder and the error image.
        if(!pollDescriptiveResult.getProfile_image().equals("")) {
            Picasso.get()
                    .load(pollDescriptiveResult.getProfile_image())
                    .error(R.drawable.loading_user_image)
                    .resize(100, 100)
                    .centerInside()
                    .placeholder(R.drawable.loading_user_image)
                    .into(holder.imgAvatar);
        } else {
            // Cancelling any pending Picasso load for this recycled ImageView keeps an earlier
            // row's image from arriving later and replacing the default drawable set next.
            Picasso.get().cancelRequest(holder.imgAvatar);
            holder.imgAvatar.setImageResource(R.drawable.loading_user_image);
        }

        // Only the answer text goes to the clipboard, under a fixed label, and a short success
        // toast confirms the copy.
        holder.txtOptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", pollDescriptiveResult.getText_answer());
                clipboard.setPrimaryClip(clip);

                FancyToast.makeText(context, "متن پاسخ در حافظه موقت کپی شد.", Toast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
            }
        });

        // User types 0 to 3 each pick a premium border colour. Any other value leaves the card
        // with whatever background colour it already had.
        switch (pollDescriptiveResult.getUser_type())
        {
            case 0:
                holder.crdBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium0));
                break;
            case 1:
                holder.crdBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium1));
                break;
            case 2:
                holder.crdBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium2));
                break;
            case 3:
                holder.crdBorder.setCardBackgroundColor(context.getResources().getColor(R.color.colorPremium3));
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows whose user id is 1 ignore taps. For every other id, the extras are user_id,
                // name built as first name plus family, avatar, banner and user_type.
                if(pollDescriptiveResult.getUser_id() != 1) {
                    Intent intent = new Intent(context, UserDetailsActivity.class);
                    intent.putExtra("user_id", pollDescriptiveResult.getUser_id());
                    intent.putExtra("name", pollDescriptiveResult.getName() + " " + pollDescriptiveResult.getFamily());
                    intent.putExtra("avatar", pollDescriptiveResult.getProfile_image());
                    intent.putExtra("banner", pollDescriptiveResult.getBanner_image());
                    intent.putExtra("user_type", pollDescriptiveResult.getUser_type());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pollDescriptiveResults.size();
    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById for every item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView txtName;
        private final TextView txtLevel;
        private final TextView txtStatus;
        private final TextView txtOptionText;
        private final ImageView imgAvatar;
        private final CardView crdBorder;

        public ViewHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txtName);
            txtLevel = itemView.findViewById(R.id.txtLevel);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            txtOptionText = itemView.findViewById(R.id.txtOptionText);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            crdBorder = itemView.findViewById(R.id.crdBorder);
        }
    }
}
