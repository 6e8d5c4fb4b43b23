/*
 * Wraps dialog_level_reject, a RelativeLayout root holding a nested RelativeLayout lytGo, a
 * progress bar, a ripple close container and two TextViews. inflate turns the layout into a view
 * tree and passes its root to bind. bind checks the five required children by id and builds the
 * object only when all of them are present. The fields are final, so one instance stays tied to
 * one view tree.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogLevelRejectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up through R.id.lytGo, an id name that DialogGoLevelBinding also uses. The search
     * runs only under this binding's root, so the two dialogs do not pick up each other's view.
     */
    @NonNull
    public final RelativeLayout lytGo;

    @NonNull
    public final ContentLoadingProgressBar prgLoading;

    @NonNull
    public final MaterialRippleLayout rplClose;

    @NonNull
    public final TextView txtGiftCount;

    @NonNull
    public final TextView txtNote;

    private DialogLevelRejectBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout lytGo, @NonNull ContentLoadingProgressBar prgLoading,
            @NonNull MaterialRippleLayout rplClose, @NonNull TextView txtGiftCount,
            @NonNull TextView txtNote) {
        this.rootView = rootView;
        this.lytGo = lytGo;
        this.prgLoading = prgLoading;
        this.rplClose = rplClose;
        this.txtGiftCount = txtGiftCount;
        this.txtNote = txtNote;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller adds getRoot wherever the dialog
     * content belongs.
     */
    @NonNull
    public static DialogLevelRejectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only for layout parameters during inflation, then attaches with addView when
     * asked. A null parent with attachToParent true reaches addView on null.
     */
    @NonNull
    public static DialogLevelRejectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_level_reject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks lytGo, prgLoading, rplClose, txtGiftCount, txtNote in that order. For example, if
     * only txtGiftCount is missing, the first three lookups pass, id is left at R.id.txtGiftCount,
     * txtNote is never searched, and the exception names txtGiftCount.
     */
    @NonNull
    public static DialogLevelRejectBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.lytGo;
            RelativeLayout lytGo = ViewBindings.findChildViewById(rootView, id);
            if (lytGo == null) {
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

            id = R.id.txtGiftCount;
            TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (txtGiftCount == null) {
                break missingId;
            }

            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            // Only reached with all five children found. The root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new DialogLevelRejectBinding((RelativeLayout) rootView, lytGo, prgLoading,
                rplClose, txtGiftCount, txtNote);
        }
        // The name comes from the same id that failed the lookup, so the message always matches
        // the view whose search returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
