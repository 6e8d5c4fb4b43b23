/*
 * Inflates or wraps the dialog_talking_level_win layout and binds its RelativeLayout root and
 * sixteen child views to public final fields. Control runs from either inflate overload into bind,
 * which searches the root for each required id one at a time and in a set order. The instance is
 * constructed only when every search succeeds. If any search returns null, bind reports that
 * view's resource name in a NullPointerException. Apart from these view references an instance
 * keeps no state, and since the root keeps its whole view tree reachable, holding on to a binding
 * also keeps its views in memory.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogTalkingLevelWinBinding implements ViewBinding {
    /**
     * Top view of the inflated layout; bind casts the given root to RelativeLayout, so it carries
     * that type here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView crdCoinCount;

    @NonNull
    public final CardView crdMenu;

    @NonNull
    public final CardView crdNext;

    @NonNull
    public final CardView crdPoint;

    @NonNull
    public final CardView crdReplay;

    /**
     * Bound as a CoordinatorLayout, so the view under this id must be of that class or a subclass
     * for bind to succeed.
     */
    @NonNull
    public final CoordinatorLayout lytCoin;

    @NonNull
    public final ContentLoadingProgressBar prgLoading;

    @NonNull
    public final ContentLoadingProgressBar prgWaiting;

    @NonNull
    public final MaterialRippleLayout rplCoin;

    @NonNull
    public final MaterialRippleLayout rplMenu;

    @NonNull
    public final MaterialRippleLayout rplNext;

    @NonNull
    public final MaterialRippleLayout rplReplay;

    @NonNull
    public final TextView txtCoin;

    @NonNull
    public final TextView txtCoinCount;

    @NonNull
    public final TextView txtPoint;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private so that bind, which checks every view first, is the only way to obtain an instance.
     */
    private DialogTalkingLevelWinBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView crdCoinCount, @NonNull CardView crdMenu, @NonNull CardView crdNext,
            @NonNull CardView crdPoint, @NonNull CardView crdReplay,
            @NonNull CoordinatorLayout lytCoin, @NonNull ContentLoadingProgressBar prgLoading,
            @NonNull ContentLoadingProgressBar prgWaiting, @NonNull MaterialRippleLayout rplCoin,
            @NonNull MaterialRippleLayout rplMenu, @NonNull MaterialRippleLayout rplNext,
            @NonNull MaterialRippleLayout rplReplay, @NonNull TextView txtCoin,
            @NonNull TextView txtCoinCount, @NonNull TextView txtPoint, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.crdCoinCount = crdCoinCount;
        this.crdMenu = crdMenu;
        this.crdNext = crdNext;
        this.crdPoint = crdPoint;
        this.crdReplay = crdReplay;
        this.lytCoin = lytCoin;
        this.prgLoading = prgLoading;
        this.prgWaiting = prgWaiting;
        this.rplCoin = rplCoin;
        this.rplMenu = rplMenu;
        this.rplNext = rplNext;
        this.rplReplay = rplReplay;
        this.txtCoin = txtCoin;
        this.txtCoinCount = txtCoinCount;
        this.txtPoint = txtPoint;
        this.txtTitle = txtTitle;
    }

    /**
     * Gives back the root stored by bind, the same object that was inflated or passed in.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the root then gets no layout
     * params from a container.
     */
    @NonNull
    public static DialogTalkingLevelWinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTalkingLevelWinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the inflater can build layout params for the root, while
        // attaching is left to the check below; with attachToRoot true the call would return the
        // parent instead of the root that bind needs.
        View root = inflater.inflate(R.layout.dialog_talking_level_win, parent, false);
        // When this flag is true the parent has to be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTalkingLevelWinBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each null result breaks out of this block to the lines after it, skipping the return; id
        // then holds the id that was not found, and the return at the end of the block is reached
        // only when all sixteen lookups succeed.
        missingId: {
            // The order of lookups decides which view is reported when several are missing: if
            // crdMenu and txtPoint are both absent, crdMenu is found missing first and is the one
            // named.
            id = R.id.crdCoinCount;
            CardView crdCoinCount = ViewBindings.findChildViewById(rootView, id);
            if (crdCoinCount == null) {
                break missingId;
            }

            id = R.id.crdMenu;
            CardView crdMenu = ViewBindings.findChildViewById(rootView, id);
            if (crdMenu == null) {
                break missingId;
            }

            id = R.id.crdNext;
            CardView crdNext = ViewBindings.findChildViewById(rootView, id);
            if (crdNext == null) {
                break missingId;
            }

            id = R.id.crdPoint;
            CardView crdPoint = ViewBindings.findChildViewById(rootView, id);
            if (crdPoint == null) {
                break missingId;
            }

            id = R.id.crdReplay;
            CardView crdReplay = ViewBindings.findChildViewById(rootView, id);
            if (crdReplay == null) {
                break missingId;
            }

            id = R.id.lytCoin;
            // The result of findChildViewById is cast to the assigned type, so a view of another
            // class under this id throws ClassCastException rather than the missing-view message.
            CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
            if (lytCoin == null) {
                break missingId;
            }

            id = R.id.prgLoading;
            ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
            if (prgLoading == null) {
                break missingId;
            }

            id = R.id.prgWaiting;
            ContentLoadingProgressBar prgWaiting = ViewBindings.findChildViewById(rootView, id);
            if (prgWaiting == null) {
                break missingId;
            }

            id = R.id.rplCoin;
            MaterialRippleLayout rplCoin = ViewBindings.findChildViewById(rootView, id);
            if (rplCoin == null) {
                break missingId;
            }

            id = R.id.rplMenu;
            MaterialRippleLayout rplMenu = ViewBindings.findChildViewById(rootView, id);
            if (rplMenu == null) {
                break missingId;
            }

            id = R.id.rplNext;
            MaterialRippleLayout rplNext = ViewBindings.findChildViewById(rootView, id);
            if (rplNext == null) {
                break missingId;
            }

            id = R.id.rplReplay;
            MaterialRippleLayout rplReplay = ViewBindings.findChildViewById(rootView, id);
            if (rplReplay == null) {
                break missingId;
            }

            id = R.id.txtCoin;
            TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
            if (txtCoin == null) {
                break missingId;
            }

            id = R.id.txtCoinCount;
            TextView txtCoinCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCoinCount == null) {
                break missingId;
            }

            id = R.id.txtPoint;
            TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
            if (txtPoint == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a RelativeLayout fails with
            // ClassCastException after all child lookups have already passed.
            return new DialogTalkingLevelWinBinding((RelativeLayout) rootView, crdCoinCount, crdMenu,
                    crdNext, crdPoint, crdReplay, lytCoin, prgLoading, prgWaiting, rplCoin,
                    rplMenu, rplNext, rplReplay, txtCoin, txtCoinCount, txtPoint, txtTitle);
        }
        // Only reached through a break; the numeric id is turned into its full resource name, such
        // as package:id/txtTitle when txtTitle was the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
