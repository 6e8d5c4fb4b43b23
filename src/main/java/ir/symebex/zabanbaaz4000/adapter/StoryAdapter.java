/*
 * Renders a story as a RecyclerView of sentences, each row holding an English and a Persian line.
 * The first row also carries the story image and both titles. The constructor takes the sentences,
 * the image, the titles, a word list and a book id. mode picks which language lines are visible,
 * and setMode rebinds every row to apply a new choice. Each bind passes every listed word to
 * GlobalFunc for marking in the English line, and tapping the header card opens a dialog with the
 * image enlarged. The Context is captured when rows are created and is then used by binding and by
 * the dialog.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.Story;
import ir.symebex.zabanbaaz4000.retrofit.classes.Word;

import java.util.ArrayList;
import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    private List<Story> stories = new ArrayList<>();
    private List<Word> words = new ArrayList<>();
    private String en_title;
    private String fa_title;
    private String image;
    /**
     * Visibility choice read on every bind; its values are listed above the switch in
     * onBindViewHolder.
     */
    private int  mode;
    /**
     * Passed along with each word to the word-marking call.
     */
    private long book;
    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so it is set by
     * the time onBindViewHolder runs.
     */
    private Context context;
    GlobalFunc globalFunc = GlobalFunc.getInstance();

    public StoryAdapter(List<Story> stories, String image, String fa_title, String en_title,List<Word> words, int mode, long book) {
        this.stories = stories;
        this.image = image;
        this.words=words;
        this.en_title = en_title;
        this.fa_title = fa_title;
        this.mode = mode;
        this.book = book;

    }

    public int getMode() {
        return mode;
    }

    /**
     * notifyDataSetChanged makes every visible row bind again, so the new mode shows without
     * replacing the data.
     */
    public void setMode(int mode) {
        this.mode = mode;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_story, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Story story = stories.get(position);
        holder.txtEn.setText(story.getEn());
        holder.txtFa.setText(story.getFa());


        // 0: both languages, 1: English only, 2: Persian only
        switch (mode) {
            // Each case sets both views because holders are recycled; a mode outside 0 to 2 leaves
            // them as the previous bind left them.
            case 2:
                holder.txtFa.setVisibility(View.VISIBLE);
                holder.txtEn.setVisibility(View.GONE);
                break;
            case 1:
                holder.txtFa.setVisibility(View.GONE);
                holder.txtEn.setVisibility(View.VISIBLE);

                break;
            case 0:
                holder.txtEn.setVisibility(View.VISIBLE);
                holder.txtFa.setVisibility(View.VISIBLE);
                break;
        }


        // The header is drawn into row 0 rather than being its own item, so getItemCount equals
        // the number of sentences.
        if (position == 0) {
            holder.crdImage.setVisibility(View.VISIBLE);
            holder.txtFaTitle.setVisibility(View.VISIBLE);
            holder.txtEnTitle.setVisibility(View.VISIBLE);
            holder.txtEnTitle.setText(en_title);
            holder.txtFaTitle.setText(fa_title);
            // The placeholder drawable shows while loading and again if loading fails.
            Picasso.get()
                    .load(image)
                    .error(R.drawable.placeholder)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.imgHeader);

        } else {
            // Hiding these on every other row matters because a recycled holder may last have
            // shown row 0.
            holder.crdImage.setVisibility(View.GONE);
            holder.txtFaTitle.setVisibility(View.GONE);
            holder.txtEnTitle.setVisibility(View.GONE);
        }

        // Runs after txtEn has its text, once per entry of the word list, which is the same for
        // every row; each call gets the Context, the English line, the word's English form and the
        // book id.
        for (Word word: words)
            globalFunc.setUnderLineBoldTextClick(context,holder.txtEn,word.getEn(),book);


        // Set on every row, but only row 0 shows the card, and a GONE view takes no taps, so in
        // practice only the header opens the dialog.
        holder.crdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap, with no title bar and a transparent window
                // background so only the layout's content shows; setCancelable lets the back key
                // close it.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_image_center);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);

                ImageView imgBig = dialog.findViewById(R.id.imgBig);
                ImageButton btnClose = dialog.findViewById(R.id.btnClose);
                TextView txtNote = dialog.findViewById(R.id.txtNote);
                // The note line of the shared dialog layout is not used for the story image.
                txtNote.setVisibility(View.GONE);
                // Loads the same image as the header, showing the placeholder until it arrives.
                Picasso.get()
                        .load(image)
                        .placeholder(R.drawable.placeholder)
                        .into(imgBig);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtEn;
        private TextView txtFa;
        private TextView txtEnTitle;
        private TextView txtFaTitle;
        private ImageView imgHeader;
        private CardView crdImage;

        public ViewHolder(View view) {
            super(view);

            // Looked up once per inflated row so binding does not search the view tree again.
            txtEn = view.findViewById(R.id.txtEn);
            txtFa = view.findViewById(R.id.txtFa);
            txtEnTitle = view.findViewById(R.id.txtEnTitle);
            txtFaTitle = view.findViewById(R.id.txtFaTitle);
            imgHeader = view.findViewById(R.id.imgHeader);
            crdImage = view.findViewById(R.id.crdImage);


        }
    }


}
