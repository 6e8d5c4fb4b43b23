/*
 * Wraps dialog_image_center, whose root is a CardView holding an ImageButton, an ImageView and a
 * TextView. The two inflate overloads inflate that layout and pass its root to bind. bind finds
 * the three children by id and returns them, together with the root, as one object whose fields
 * never change.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class DialogImageCenterBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageView imgBig;

    @NonNull
    public final TextView txtNote;

    private DialogImageCenterBinding(@NonNull CardView rootView, @NonNull ImageButton btnClose,
            @NonNull ImageView imgBig, @NonNull TextView txtNote) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imgBig = imgBig;
        this.txtNote = txtNote;
    }

    /**
     * Narrows the ViewBinding return type to CardView, the type the root is cast to in bind.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the caller must add getRoot to a container itself; with true,
     * parent must be non-null or addView is called on null.
     */
    @NonNull
    public static DialogImageCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_image_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first of btnClose, imgBig, txtNote that is absent and throws
     * NullPointerException with that view's resource name. If all three are found but the root is
     * not a CardView, the cast in the return fails with ClassCastException instead.
     */
    @NonNull
    public static DialogImageCenterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.imgBig;
            ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
            if (imgBig == null) {
                break missingId;
            }

            id = R.id.txtNote;
            TextView txtNote = ViewBindings.findChildViewById(rootView, id);
            if (txtNote == null) {
                break missingId;
            }

            return new DialogImageCenterBinding((CardView) rootView, btnClose, imgBig, txtNote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
