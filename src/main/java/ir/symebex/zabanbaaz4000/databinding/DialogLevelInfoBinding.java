/*
 * Wraps dialog_level_info, a RelativeLayout root with fourteen named children: seven ImageViews
 * (three of them star images), a LinearLayout, a progress bar, a ripple close container and four
 * TextViews. Both inflate overloads produce the root from the layout and hand it to bind. bind
 * looks up all fourteen children by id in a fixed order and only then calls the private
 * constructor. A returned instance therefore has every field set, and the fields cannot be
 * reassigned.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogLevelInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLevelChart;

    @NonNull
    public final ImageView imgLevelType;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ImageView imgReject;

    /**
     * imgStar1 to imgStar3 are three separate fields bound to three separate ids. Nothing here
     * groups them, so code that updates the stars must address each one.
     */
    @NonNull
    public final ImageView imgStar1;

    @NonNull
    public final ImageView imgStar2;

    @NonNull
    public final ImageView imgStar3;

    @NonNull
    public final LinearLayout lytReject;

    @NonNull
    public final ContentLoadingProgressBar prgLoading;

    @NonNull
    public final MaterialRippleLayout rplClose;

    @NonNull
    public final TextView txtRejectCoin;

    @NonNull
    public final TextView txtStartCoin;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtTypeLevel;

    /**
     * Parameters follow the fields' alphabetical order, and bind passes its arguments in this same
     * order. Seven of them are ImageViews, so a swapped pair would still compile and silently bind
     * the wrong image to a field.
     */
    private DialogLevelInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgLevelChart, @NonNull ImageView imgLevelType,
            @NonNull ImageView imgPlay, @NonNull ImageView imgReject, @NonNull ImageView imgStar1,
            @NonNull ImageView imgStar2, @NonNull ImageView imgStar3,
            @NonNull LinearLayout lytReject, @NonNull ContentLoadingProgressBar prgLoading,
            @NonNull MaterialRippleLayout rplClose, @NonNull TextView txtRejectCoin,
            @NonNull TextView txtStartCoin, @NonNull TextView txtTitle,
            @NonNull TextView txtTypeLevel) {
        this.rootView = rootView;
        this.imgLevelChart = imgLevelChart;
        this.imgLevelType = imgLevelType;
        this.imgPlay = imgPlay;
        this.imgReject = imgReject;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.lytReject = lytReject;
        this.prgLoading = prgLoading;
        this.rplClose = rplClose;
        this.txtRejectCoin = txtRejectCoin;
        this.txtStartCoin = txtStartCoin;
        this.txtTitle = txtTitle;
        this.txtTypeLevel = txtTypeLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the root gets no layout parameters from any
     * container and stays unattached.
     */
    @NonNull
    public static DialogLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout parameters. The root is added by addView
     * when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static DialogLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_level_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The fourteen lookups run from imgLevelChart down to txtTypeLevel, each assigning id before
     * searching. When, say, imgStar2 is absent, id equals R.id.imgStar2, the remaining eight
     * lookups are skipped, and the exception names that view.
     */
    @NonNull
    public static DialogLevelInfoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.imgLevelChart;
            ImageView imgLevelChart = ViewBindings.findChildViewById(rootView, id);
            if (imgLevelChart == null) {
                break missingId;
            }

            id = R.id.imgLevelType;
            ImageView imgLevelType = ViewBindings.findChildViewById(rootView, id);
            if (imgLevelType == null) {
                break missingId;
            }

            id = R.id.imgPlay;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.imgReject;
            ImageView imgReject = ViewBindings.findChildViewById(rootView, id);
            if (imgReject == null) {
                break missingId;
            }

            id = R.id.imgStar1;
            ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
            if (imgStar1 == null) {
                break missingId;
            }

            id = R.id.imgStar2;
            ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
            if (imgStar2 == null) {
                break missingId;
            }

            id = R.id.imgStar3;
            ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
            if (imgStar3 == null) {
                break missingId;
            }

            id = R.id.lytReject;
            LinearLayout lytReject = ViewBindings.findChildViewById(rootView, id);
            if (lytReject == null) {
                break missingId;
            }

            id = R.id.prgLoading;
            ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
            if (prgLoading == null) {
                break missingId;
            }

            id = R.id.rplClose;
            MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
            if (rplClose == null) {
                break missingId;
            }

            id = R.id.txtRejectCoin;
            TextView txtRejectCoin = ViewBindings.findChildViewById(rootView, id);
            if (txtRejectCoin == null) {
                break missingId;
            }

            id = R.id.txtStartCoin;
            TextView txtStartCoin = ViewBindings.findChildViewById(rootView, id);
            if (txtStartCoin == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTypeLevel;
            TextView txtTypeLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtTypeLevel == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null. The cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new DialogLevelInfoBinding((RelativeLayout) rootView, imgLevelChart,
                imgLevelType, imgPlay, imgReject, imgStar1, imgStar2, imgStar3, lytReject,
                prgLoading, rplClose, txtRejectCoin, txtStartCoin, txtTitle, txtTypeLevel);
        }
        // Turns the int id into its resource name for the message. Callers of bind receive a
        // NullPointerException, not a null result, when the layout lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
