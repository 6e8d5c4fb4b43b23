/*
 * Inflates or wraps the dialog_talking_level_wrong layout and exposes its RelativeLayout root plus
 * twenty child views as typed public final fields. Both inflate overloads pass the inflated root
 * to bind. bind searches under the root for each required id in turn and constructs the instance
 * only after every search has returned a view. When a search fails, bind throws a
 * NullPointerException naming the first missing id. The private constructor is called only from
 * bind, so an instance always has all twenty views set, and holding a binding keeps the whole
 * inflated tree reachable through its root.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogTalkingLevelWrongBinding implements ViewBinding {
    /**
     * The layout's top view, stored as RelativeLayout because bind casts the supplied root to that
     * class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView crdBackToGame;

    @NonNull
    public final CardView crdClose;

    @NonNull
    public final CardView crdDiamond;

    @NonNull
    public final CardView crdMenu;

    @NonNull
    public final CardView crdNext;

    @NonNull
    public final CardView crdReplay;

    @NonNull
    public final CardView crdShowAnswer;

    @NonNull
    public final ImageView imgDiamond;

    @NonNull
    public final ImageView imgLoad;

    /**
     * Bound as a LinearLayout; bind needs the view under this id to be a LinearLayout or subclass.
     */
    @NonNull
    public final LinearLayout lytBottom;

    @NonNull
    public final ContentLoadingProgressBar prgDiamond;

    @NonNull
    public final ContentLoadingProgressBar prgLoading;

    @NonNull
    public final MaterialRippleLayout rplClose;

    @NonNull
    public final MaterialRippleLayout rplDiamond;

    @NonNull
    public final MaterialRippleLayout rplMenu;

    @NonNull
    public final MaterialRippleLayout rplNext;

    @NonNull
    public final MaterialRippleLayout rplReplay;

    @NonNull
    public final MaterialRippleLayout rplShowAnswer;

    @NonNull
    public final TextView txtBackCoin;

    @NonNull
    public final TextView txtHelp;

    /**
     * Receives only views that bind has already confirmed are non-null, in the same order as the
     * lookups.
     */
    private DialogTalkingLevelWrongBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView crdBackToGame, @NonNull CardView crdClose,
            @NonNull CardView crdDiamond, @NonNull CardView crdMenu, @NonNull CardView crdNext,
            @NonNull CardView crdReplay, @NonNull CardView crdShowAnswer,
            @NonNull ImageView imgDiamond, @NonNull ImageView imgLoad,
            @NonNull LinearLayout lytBottom, @NonNull ContentLoadingProgressBar prgDiamond,
            @NonNull ContentLoadingProgressBar prgLoading, @NonNull MaterialRippleLayout rplClose,
            @NonNull MaterialRippleLayout rplDiamond, @NonNull MaterialRippleLayout rplMenu,
            @NonNull MaterialRippleLayout rplNext, @NonNull MaterialRippleLayout rplReplay,
            @NonNull MaterialRippleLayout rplShowAnswer, @NonNull TextView txtBackCoin,
            @NonNull TextView txtHelp) {
        this.rootView = rootView;
        this.crdBackToGame = crdBackToGame;
        this.crdClose = crdClose;
        this.crdDiamond = crdDiamond;
        this.crdMenu = crdMenu;
        this.crdNext = crdNext;
        this.crdReplay = crdReplay;
        this.crdShowAnswer = crdShowAnswer;
        this.imgDiamond = imgDiamond;
        this.imgLoad = imgLoad;
        this.lytBottom = lytBottom;
        this.prgDiamond = prgDiamond;
        this.prgLoading = prgLoading;
        this.rplClose = rplClose;
        this.rplDiamond = rplDiamond;
        this.rplMenu = rplMenu;
        this.rplNext = rplNext;
        this.rplReplay = rplReplay;
        this.rplShowAnswer = rplShowAnswer;
        this.txtBackCoin = txtBackCoin;
        this.txtHelp = txtHelp;
    }

    /**
     * Returns the stored root unchanged; this is the view to hand to a window or container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so the root's layout_ attributes have no
     * container to resolve against and are ignored.
     */
    @NonNull
    public static DialogTalkingLevelWrongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTalkingLevelWrongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater would return the
        // parent instead of the new root; attachment is done by the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_talking_level_wrong, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTalkingLevelWrongBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // This block has one successful exit, the return at its end. Every failed lookup breaks to
        // the lines after the block, where id still names the view that failed.
        missingId: {
            // Views are looked up in this order, and only the first missing one is reported. If
            // only txtHelp is absent, all nineteen earlier lookups succeed and the message names
            // txtHelp. If imgLoad and txtHelp are both absent, imgLoad is named.
            id = R.id.crdBackToGame;
            // findChildViewById is generic in its return type, so a view that exists under this id
            // but is not a CardView throws ClassCastException on assignment instead of producing
            // the missing-view message.
            CardView crdBackToGame = ViewBindings.findChildViewById(rootView, id);
            if (crdBackToGame == null) {
                break missingId;
            }

            id = R.id.crdClose;
            CardView crdClose = ViewBindings.findChildViewById(rootView, id);
            if (crdClose == null) {
                break missingId;
            }

            id = R.id.crdDiamond;
            CardView crdDiamond = ViewBindings.findChildViewById(rootView, id);
            if (crdDiamond == null) {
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

            id = R.id.crdReplay;
            CardView crdReplay = ViewBindings.findChildViewById(rootView, id);
            if (crdReplay == null) {
                break missingId;
            }

            id = R.id.crdShowAnswer;
            CardView crdShowAnswer = ViewBindings.findChildViewById(rootView, id);
            if (crdShowAnswer == null) {
                break missingId;
            }

            id = R.id.imgDiamond;
            ImageView imgDiamond = ViewBindings.findChildViewById(rootView, id);
            if (imgDiamond == null) {
                break missingId;
            }

            id = R.id.imgLoad;
            ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
            if (imgLoad == null) {
                break missingId;
            }

            id = R.id.lytBottom;
            LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
            if (lytBottom == null) {
                break missingId;
            }

            id = R.id.prgDiamond;
            ContentLoadingProgressBar prgDiamond = ViewBindings.findChildViewById(rootView, id);
            if (prgDiamond == null) {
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

            id = R.id.rplDiamond;
            MaterialRippleLayout rplDiamond = ViewBindings.findChildViewById(rootView, id);
            if (rplDiamond == null) {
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

            id = R.id.rplShowAnswer;
            MaterialRippleLayout rplShowAnswer = ViewBindings.findChildViewById(rootView, id);
            if (rplShowAnswer == null) {
                break missingId;
            }

            id = R.id.txtBackCoin;
            TextView txtBackCoin = ViewBindings.findChildViewById(rootView, id);
            if (txtBackCoin == null) {
                break missingId;
            }

            id = R.id.txtHelp;
            TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
            if (txtHelp == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException if the root is not a RelativeLayout,
            // even though all twenty child lookups have passed by this point.
            return new DialogTalkingLevelWrongBinding((RelativeLayout) rootView, crdBackToGame,
                    crdClose, crdDiamond, crdMenu, crdNext, crdReplay, crdShowAnswer, imgDiamond,
                    imgLoad, lytBottom, prgDiamond, prgLoading, rplClose, rplDiamond, rplMenu,
                    rplNext, rplReplay, rplShowAnswer, txtBackCoin, txtHelp);
        }
        // Reached only by a break; getResourceName maps the numeric id to its full resource name,
        // of the form package:id/entry, for the message. An id unknown to these resources makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
