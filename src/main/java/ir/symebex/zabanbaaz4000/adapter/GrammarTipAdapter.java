/*
 * Shows a list of grammar tips, each as one item_grammar_tip row. Every optional part of a row
 * (title, tip label, description, formula card, image card and examples card) is shown or hidden
 * on each bind, depending on whether its field is empty. Both branches of each check reset what
 * the other branch set, because RecyclerView reuses holders for different tips. The context is
 * captured in onCreateViewHolder and used by onBindViewHolder for colours and the nested layout
 * manager. RecyclerView always creates a holder before binding it, so the context is set by the
 * time a bind reads it.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.zoomage.ZoomageView;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.retrofit.classes.GrammarTip;

import java.util.ArrayList;
import java.util.List;

public class GrammarTipAdapter extends RecyclerView.Adapter<GrammarTipAdapter.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder. It stays null until the first holder is created.
     */
    private Context context;
    /**
     * The empty list is replaced by the constructor argument. That list is stored as passed, not
     * copied, so getItemCount reads the caller's list size directly.
     */
    private List<GrammarTip> grammarTips = new ArrayList<>();
    private final GlobalFunc globalFunc = GlobalFunc.getInstance();

    public GrammarTipAdapter(List<GrammarTip> grammarTips) {
        this.grammarTips = grammarTips;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs resources and a context for the nested examples
        // list.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grammar_tip, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GrammarTip grammarTip = grammarTips.get(position);

        // The title must be non-null, because equals is called on it. Only the exact empty string
        // hides the view; a string of spaces still shows.
        if (!grammarTip.getTitle().equals("")) {
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtTitle.setText(grammarTip.getTitle());
        } else {
            holder.txtTitle.setVisibility(View.GONE);
        }

        // Only an is_tip value of exactly 1 gets the tip label, white text and the two-colour
        // gradient background. Any other value gets the layout's plain look back.
        if (grammarTip.getIs_tip()==1) {
            holder.txtTip.setVisibility(View.VISIBLE);
            holder.txtDescription.setTextColor(context.getResources().getColor(R.color.white));
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.white));
            // The two parsed colours go to GlobalFunc.FillCustomGradient, which is applied to the
            // row's background layout.
            globalFunc.FillCustomGradient(holder.lytBg, Color.parseColor("#ed89af"), Color.parseColor("#f45483"));
        } else {
            holder.txtTip.setVisibility(View.GONE);
            // Restores the colours saved when the holder was created. This undoes the white text a
            // recycled holder may still carry from an earlier tip row.
            holder.txtDescription.setTextColor(holder.plainTextColors);
            holder.txtTitle.setTextColor(holder.plainTextColors);
            // Clearing the background removes a gradient left by a previous tip bind on this
            // holder.
            holder.lytBg.setBackground(null);
        }

        if (!grammarTip.getDescription().equals("")) {
            holder.txtDescription.setVisibility(View.VISIBLE);
            holder.txtDescription.setText(grammarTip.getDescription());
        } else {
            holder.txtDescription.setVisibility(View.GONE);
        }

        if (!grammarTip.getFormula().equals("")) {
            holder.crdFormula.setVisibility(View.VISIBLE);
            holder.txtFormula.setText(grammarTip.getFormula());
            // The formula text gets a green top-to-bottom gradient on every bind where a formula
            // is present.
            globalFunc.FillCustomGradientTopDown(holder.txtFormula
                    , context.getResources().getColor(R.color.green_500)
                    , context.getResources().getColor(R.color.green_700));
        } else {
            holder.crdFormula.setVisibility(View.GONE);
        }

        // The image card is shown, but the progress bar and image visibility are not reset here.
        // Only the Picasso callbacks below change them.
        if (!grammarTip.getImage().equals("")) {
            holder.crdImage.setVisibility(View.VISIBLE);
            // Picasso calls onSuccess or onError once the load ends. Both hide the progress bar;
            // only success makes the image view visible.
            Picasso.get().load(grammarTip.getImage()).into(holder.imgTip, new Callback() {
                @Override
                public void onSuccess() {
                    holder.prgLoadingImage.setVisibility(View.GONE);
                    holder.imgTip.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError(Exception e) {
                    holder.prgLoadingImage.setVisibility(View.GONE);
                    // The fallback drawable is loaded with no callback, so nothing else changes on
                    // failure.
                    Picasso.get().load(R.drawable.failed_image).into(holder.imgTip);
                }
            });
        } else {
            // Cancelling stops a load started for an earlier tip on this recycled holder from
            // filling the image after the card is hidden.
            Picasso.get().cancelRequest(holder.imgTip);
            holder.crdImage.setVisibility(View.GONE);
        }

        // The examples list must be non-null. A new GrammarExampleAdapter and a new vertical
        // LinearLayoutManager are built on every bind that has examples.
        if (grammarTip.getExamples().size() > 0) {
            holder.crdExamples.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            GrammarExampleAdapter grammarExampleAdapter = new GrammarExampleAdapter(grammarTip.getExamples());

            holder.rvExamples.setAdapter(grammarExampleAdapter);
            holder.rvExamples.setLayoutManager(linearLayoutManager);
        } else {
            // Only the card is hidden. rvExamples keeps whatever adapter an earlier bind attached
            // to it.
            holder.crdExamples.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return grammarTips.size();
    }

    /**
     * Looks up every child view once per inflated row, so binds only set values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtTip;
        private final TextView txtTitle;
        private final TextView txtDescription;
        private final TextView txtFormula;

        private final ZoomageView imgTip;
        private final CardView crdImage;
        private final CardView crdFormula;
        private final CardView crdExamples;
        private final RecyclerView rvExamples;
        private final LinearLayout lytBg;
        private final ProgressBar prgLoadingImage;
        // The text colours the layout gives the title and the description.
        private final ColorStateList plainTextColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTip = itemView.findViewById(R.id.txtTip);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtFormula = itemView.findViewById(R.id.txtFormula);
            imgTip = itemView.findViewById(R.id.imgTip);
            crdImage = itemView.findViewById(R.id.crdImage);
            crdFormula = itemView.findViewById(R.id.crdFormula);
            crdExamples = itemView.findViewById(R.id.crdExamples);
            rvExamples = itemView.findViewById(R.id.rvExamples);
            lytBg = itemView.findViewById(R.id.lytBg);
            prgLoadingImage = itemView.findViewById(R.id.prgLoadingImage);
            // Read at creation, before any bind changes the title colour. Applied to both the
            // title and the description in the non-tip branch, so the description takes the
            // title's layout colours.
            plainTextColors = txtTitle.getTextColors();
        }
    }


}
