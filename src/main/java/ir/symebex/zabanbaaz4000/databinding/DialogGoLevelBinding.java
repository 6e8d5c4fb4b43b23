/*
 * Wraps dialog_go_level: a RelativeLayout root with an EditText, a nested RelativeLayout lytGo, a
 * progress bar, a ripple close container and three TextViews, all held as public final fields.
 * inflate builds the view tree from the layout and hands its root to bind. bind resolves the seven
 * children by id and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogGoLevelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edtLevel;

    /**
     * A RelativeLayout inside the root, found by id like any other child; it is not the same view
     * that getRoot returns.
     */
    @NonNull
    public final RelativeLayout lytGo;

    @NonNull
    public final ContentLoadingProgressBar prgLoading;

    @NonNull
    public final MaterialRippleLayout rplClose;

    @NonNull
    public final TextView txtButton;

    @NonNull
    public final TextView txtNote;

    @NonNull
    public final TextView txtTitle;

    private DialogGoLevelBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtLevel,
            @NonNull RelativeLayout lytGo, @NonNull ContentLoadingProgressBar prgLoading,
            @NonNull MaterialRippleLayout rplClose, @NonNull TextView txtButton,
            @NonNull TextView txtNote, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.edtLevel = edtLevel;
        this.lytGo = lytGo;
        this.prgLoading = prgLoading;
        this.rplClose = rplClose;
        this.txtButton = txtButton;
        this.txtNote = txtNote;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created with no parent and is not
     * attached anywhere, so the caller must place getRoot itself.
     */
    @NonNull
    public static DialogGoLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the root is added to it by
     * addView after inflation rather than by the inflater.
     */
    @NonNull
    public static DialogGoLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_go_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block lets each failed lookup jump straight to the error path while id still
     * holds the id that failed. For example, with edtLevel found and lytGo absent, the message
     * names lytGo's resource and the later five lookups never run.
     */
    @NonNull
    public static DialogGoLevelBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.edtLevel;
            EditText edtLevel = ViewBindings.findChildViewById(rootView, id);
            if (edtLevel == null) {
                break missingId;
            }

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

            id = R.id.txtButton;
            TextView txtButton = ViewBindings.findChildViewById(rootView, id);
            if (txtButton == null) {
                break missingId;
            }

            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The cast requires the root view to
            // actually be a RelativeLayout, or it throws ClassCastException.
            return new DialogGoLevelBinding((RelativeLayout) rootView, edtLevel, lytGo, prgLoading,
                rplClose, txtButton, txtNote, txtTitle);
        }
        // Converts the failing int id into its resource name, so the exception text identifies the
        // view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
