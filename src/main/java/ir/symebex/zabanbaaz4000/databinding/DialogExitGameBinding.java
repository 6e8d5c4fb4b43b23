/*
 * Wraps the dialog_exit_game layout, a RelativeLayout root holding three ripple containers and a
 * title text, as typed final fields. Callers either inflate the layout here or hand an existing
 * root to bind. Both paths end in bind, which looks up each required child by id and builds the
 * object only once all four are found. The fields are set once in the private constructor, so an
 * instance keeps referring to the same view tree.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogExitGameBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete RelativeLayout type rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialRippleLayout rplClose;

    @NonNull
    public final MaterialRippleLayout rplNo;

    @NonNull
    public final MaterialRippleLayout rplYes;

    @NonNull
    public final TextView txtTitle;

    private DialogExitGameBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialRippleLayout rplClose, @NonNull MaterialRippleLayout rplNo,
            @NonNull MaterialRippleLayout rplYes, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.rplClose = rplClose;
        this.rplNo = rplNo;
        this.rplYes = rplYes;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so parent only supplies layout parameters, then adds the root to
     * parent itself when attachToParent is true. parent must be non-null in that case, or addView
     * is called on null.
     */
    @NonNull
    public static DialogExitGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in the order rplClose, rplNo, rplYes, txtTitle, and the first one that
     * findChildViewById cannot find under rootView ends the labeled block. For example, if
     * rplClose and rplNo exist but rplYes does not, id still equals R.id.rplYes, txtTitle is never
     * searched, and the thrown message names rplYes's resource.
     */
    @NonNull
    public static DialogExitGameBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.rplClose;
            MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
            if (rplClose == null) {
                break missingId;
            }

            id = R.id.rplNo;
            MaterialRippleLayout rplNo = ViewBindings.findChildViewById(rootView, id);
            if (rplNo == null) {
                break missingId;
            }

            id = R.id.rplYes;
            MaterialRippleLayout rplYes = ViewBindings.findChildViewById(rootView, id);
            if (rplYes == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new DialogExitGameBinding((RelativeLayout) rootView, rplClose, rplNo, rplYes,
                txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
