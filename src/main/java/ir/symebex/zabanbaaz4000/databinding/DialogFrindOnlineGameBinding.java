/*
 * Wraps dialog_frind_online_game, whose RelativeLayout root holds a FancyButton, an EditText, a
 * ContentLoadingProgressBar, a ripple container, a RecyclerView and a title text, as public final
 * fields. Both inflate overloads funnel into bind, which resolves all six children by id before
 * constructing the object. Because the constructor is private and only bind calls it, a returned
 * instance has no null field. The single-argument inflate passes null and false, so the root gets
 * no layout parameters from a parent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogFrindOnlineGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FancyButton btnAdd;

    @NonNull
    public final EditText edtUserName;

    @NonNull
    public final ContentLoadingProgressBar prgLoading;

    @NonNull
    public final MaterialRippleLayout rplClose;

    @NonNull
    public final RecyclerView rvFriends;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so bind is the only caller and its null checks guard every argument.
     */
    private DialogFrindOnlineGameBinding(@NonNull RelativeLayout rootView,
            @NonNull FancyButton btnAdd, @NonNull EditText edtUserName,
            @NonNull ContentLoadingProgressBar prgLoading,
            @NonNull MaterialRippleLayout rplClose, @NonNull RecyclerView rvFriends,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.edtUserName = edtUserName;
        this.prgLoading = prgLoading;
        this.rplClose = rplClose;
        this.rvFriends = rvFriends;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFrindOnlineGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, is passed to LayoutInflater only to build layout parameters. Attaching
     * happens afterwards with addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static DialogFrindOnlineGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_frind_online_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order btnAdd, edtUserName, prgLoading, rplClose, rvFriends, txtTitle, and
     * on the first null the block is left with id pointing at that view. A layout lacking both
     * rvFriends and txtTitle therefore reports only rvFriends, since txtTitle is never searched.
     */
    @NonNull
    public static DialogFrindOnlineGameBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btnAdd;
            FancyButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.edtUserName;
            EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
            if (edtUserName == null) {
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

            id = R.id.rvFriends;
            RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
            if (rvFriends == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new DialogFrindOnlineGameBinding((RelativeLayout) rootView, btnAdd, edtUserName,
                prgLoading, rplClose, rvFriends, txtTitle);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
