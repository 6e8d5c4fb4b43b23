/*
 * Inflates or wraps the dialog_story_purchase layout and exposes its root and thirteen child views
 * as typed final fields, so callers never look views up by id themselves. Both inflate overloads
 * end in bind, which searches under the root for every required id in a fixed order. It builds the
 * object only once all of them are found, and otherwise reports the first id it could not find, by
 * its resource name, in a NullPointerException. The constructor is private and only bind calls it,
 * so every instance has all of its fields filled.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogStoryPurchaseBinding implements ViewBinding {
    /**
     * The inflated layout's top view; it is typed RelativeLayout because bind casts the supplied
     * root to that type before storing it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView crdDiamondAll;

    @NonNull
    public final CardView crdDiamondSingle;

    @NonNull
    public final ImageView imgDiamondAll;

    @NonNull
    public final ImageView imgDiamondSingle;

    @NonNull
    public final ContentLoadingProgressBar prgDiamondAll;

    @NonNull
    public final ContentLoadingProgressBar prgDiamondSingle;

    @NonNull
    public final MaterialRippleLayout rplClose;

    @NonNull
    public final MaterialRippleLayout rplDiamondAll;

    @NonNull
    public final MaterialRippleLayout rplDiamondSingle;

    @NonNull
    public final TextView txtAll;

    @NonNull
    public final TextView txtNote;

    @NonNull
    public final TextView txtSingle;

    @NonNull
    public final TextView txtTitle;

    private DialogStoryPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdDiamondAll,
            @NonNull CardView crdDiamondSingle, @NonNull ImageView imgDiamondAll,
            @NonNull ImageView imgDiamondSingle, @NonNull ContentLoadingProgressBar prgDiamondAll,
            @NonNull ContentLoadingProgressBar prgDiamondSingle,
            @NonNull MaterialRippleLayout rplClose,
            @NonNull MaterialRippleLayout rplDiamondAll,
            @NonNull MaterialRippleLayout rplDiamondSingle, @NonNull TextView txtAll,
            @NonNull TextView txtNote, @NonNull TextView txtSingle, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.crdDiamondAll = crdDiamondAll;
        this.crdDiamondSingle = crdDiamondSingle;
        this.imgDiamondAll = imgDiamondAll;
        this.imgDiamondSingle = imgDiamondSingle;
        this.prgDiamondAll = prgDiamondAll;
        this.prgDiamondSingle = prgDiamondSingle;
        this.rplClose = rplClose;
        this.rplDiamondAll = rplDiamondAll;
        this.rplDiamondSingle = rplDiamondSingle;
        this.txtAll = txtAll;
        this.txtNote = txtNote;
        this.txtSingle = txtSingle;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the very view that was given to bind, not a copy, as the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no container to build layout params from, so the root's
     * layout_ attributes are ignored and nothing is attached.
     */
    @NonNull
    public static DialogStoryPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoryPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because with true the inflater would
        // return the parent rather than the inflated root, and bind needs the root itself.
        View root = inflater.inflate(R.layout.dialog_story_purchase, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStoryPurchaseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block has one normal exit, the return of a complete binding; every null
        // lookup breaks out past that return, leaving id set to the id that failed.
        missingId: {
            id = R.id.crdDiamondAll;
            // findChildViewById returns whatever type the assignment asks for, so a view that
            // exists under this id but is not a CardView fails with ClassCastException here rather
            // than with the missing-view message.
            CardView crdDiamondAll = ViewBindings.findChildViewById(rootView, id);
            if (crdDiamondAll == null) {
                break missingId;
            }

            // Lookups run in this order, so when several views are missing only the earliest is
            // named; a layout lacking both imgDiamondAll and txtTitle reports imgDiamondAll.
            id = R.id.crdDiamondSingle;
            CardView crdDiamondSingle = ViewBindings.findChildViewById(rootView, id);
            if (crdDiamondSingle == null) {
                break missingId;
            }

            id = R.id.imgDiamondAll;
            ImageView imgDiamondAll = ViewBindings.findChildViewById(rootView, id);
            if (imgDiamondAll == null) {
                break missingId;
            }

            id = R.id.imgDiamondSingle;
            ImageView imgDiamondSingle = ViewBindings.findChildViewById(rootView, id);
            if (imgDiamondSingle == null) {
                break missingId;
            }

            id = R.id.prgDiamondAll;
            ContentLoadingProgressBar prgDiamondAll = ViewBindings.findChildViewById(rootView, id);
            if (prgDiamondAll == null) {
                break missingId;
            }

            id = R.id.prgDiamondSingle;
            ContentLoadingProgressBar prgDiamondSingle = ViewBindings.findChildViewById(rootView, id);
            if (prgDiamondSingle == null) {
                break missingId;
            }

            id = R.id.rplClose;
            MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
            if (rplClose == null) {
                break missingId;
            }

            id = R.id.rplDiamondAll;
            MaterialRippleLayout rplDiamondAll = ViewBindings.findChildViewById(rootView, id);
            if (rplDiamondAll == null) {
                break missingId;
            }

            id = R.id.rplDiamondSingle;
            MaterialRippleLayout rplDiamondSingle = ViewBindings.findChildViewById(rootView, id);
            if (rplDiamondSingle == null) {
                break missingId;
            }

            id = R.id.txtAll;
            TextView txtAll = ViewBindings.findChildViewById(rootView, id);
            if (txtAll == null) {
                break missingId;
            }

            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.txtSingle;
            TextView txtSingle = ViewBindings.findChildViewById(rootView, id);
            if (txtSingle == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // every child id was found.
            return new DialogStoryPurchaseBinding((RelativeLayout) rootView, crdDiamondAll,
                    crdDiamondSingle, imgDiamondAll, imgDiamondSingle, prgDiamondAll, prgDiamondSingle,
                    rplClose, rplDiamondAll, rplDiamondSingle, txtAll, txtNote, txtSingle, txtTitle);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full name,
        // of the form package:id/entry, so the message names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
