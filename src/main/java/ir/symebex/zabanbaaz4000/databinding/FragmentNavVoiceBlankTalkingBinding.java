/*
 * Binds one inflated layout to typed view references so that callers reach its widgets through
 * fields instead of repeated id lookups. Control enters through either inflate overload, which
 * inflates R.layout.fragment_nav_voice_blank_talking and can attach the result to a parent, then
 * hands the root to bind. The bind method can also be called directly on a view already inflated
 * from that layout. It resolves each child id in a fixed order and calls the private constructor
 * only when every lookup succeeds, so a built instance never holds a null view. The instance holds
 * only final fields and keeps no other state.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Instances are immutable holders, and the only way to get one is through bind, since the
 * constructor is private.
 */
public final class FragmentNavVoiceBlankTalkingBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind passes the same root object for both this
     * field and lytMain, so the two always refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final FancyButton btnNext;

    @NonNull
    public final ImageButton btnSetting;

    @NonNull
    public final CardView crdAnswer;

    @NonNull
    public final CardView crdLevel;

    @NonNull
    public final CardView crdMain;

    @NonNull
    public final CardView crdNumber;

    @NonNull
    public final CardView crdQuestion;

    @NonNull
    public final ImageView imgOk;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final LinearLayout lytAnswer;

    @NonNull
    public final CoordinatorLayout lytCoin;

    @NonNull
    public final CoordinatorLayout lytDiamond;

    @NonNull
    public final FlowLayout lytFlwItems;

    @NonNull
    public final FlowLayout lytFlwQuestion;

    @NonNull
    public final LinearLayout lytGame;

    @NonNull
    public final LinearLayout lytMain;

    @NonNull
    public final LinearLayout lytMainQuestion;

    @NonNull
    public final LinearLayout lytQuestion;

    @NonNull
    public final RelativeLayout lytTop;

    @NonNull
    public final ProgressBar prgLoadingVoice;

    @NonNull
    public final MaterialRippleLayout rplVoice;

    @NonNull
    public final TextView txtCoin;

    @NonNull
    public final TextView txtDiamond;

    @NonNull
    public final TextView txtEn;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtMean;

    @NonNull
    public final TextView txtNumber;

    /**
     * Private so that no caller can build a binding with null views; bind reaches this only after
     * every required lookup has returned a view.
     */
    private FragmentNavVoiceBlankTalkingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBack, @NonNull FancyButton btnNext,
            @NonNull ImageButton btnSetting, @NonNull CardView crdAnswer,
            @NonNull CardView crdLevel, @NonNull CardView crdMain, @NonNull CardView crdNumber,
            @NonNull CardView crdQuestion, @NonNull ImageView imgOk, @NonNull ImageView imgPlay,
            @NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin,
            @NonNull CoordinatorLayout lytDiamond, @NonNull FlowLayout lytFlwItems,
            @NonNull FlowLayout lytFlwQuestion, @NonNull LinearLayout lytGame,
            @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
            @NonNull LinearLayout lytQuestion, @NonNull RelativeLayout lytTop,
            @NonNull ProgressBar prgLoadingVoice, @NonNull MaterialRippleLayout rplVoice,
            @NonNull TextView txtCoin, @NonNull TextView txtDiamond, @NonNull TextView txtEn,
            @NonNull TextView txtLevel, @NonNull TextView txtMean, @NonNull TextView txtNumber) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnSetting = btnSetting;
        this.crdAnswer = crdAnswer;
        this.crdLevel = crdLevel;
        this.crdMain = crdMain;
        this.crdNumber = crdNumber;
        this.crdQuestion = crdQuestion;
        this.imgOk = imgOk;
        this.imgPlay = imgPlay;
        this.lytAnswer = lytAnswer;
        this.lytCoin = lytCoin;
        this.lytDiamond = lytDiamond;
        this.lytFlwItems = lytFlwItems;
        this.lytFlwQuestion = lytFlwQuestion;
        this.lytGame = lytGame;
        this.lytMain = lytMain;
        this.lytMainQuestion = lytMainQuestion;
        this.lytQuestion = lytQuestion;
        this.lytTop = lytTop;
        this.prgLoadingVoice = prgLoadingVoice;
        this.rplVoice = rplVoice;
        this.txtCoin = txtCoin;
        this.txtDiamond = txtDiamond;
        this.txtEn = txtEn;
        this.txtLevel = txtLevel;
        this.txtMean = txtMean;
        this.txtNumber = txtNumber;
    }

    /**
     * Returns the layout's outermost view, the one a fragment or activity would use as its content
     * view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates without a parent, so the returned root is detached and gets
     * no layout parameters from a container until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentNavVoiceBlankTalkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNavVoiceBlankTalkingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated with attachToRoot false, because LayoutInflater returns the
        // parent instead of the inflated root when attaching; bind would then search the wrong
        // view and cast the parent to LinearLayout.
        View root = inflater.inflate(R.layout.fragment_nav_voice_blank_talking, parent, false);
        // Attaching is done by hand after inflating, so attachToParent true needs a non-null
        // parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run against the freshly inflated root, so a layout file missing any required id
        // fails here with an exception instead of yielding a partly filled binding.
        return bind(root);
    }

    /**
     * Accepts any view inflated from this layout, whether it came from inflate or elsewhere; the
     * view must be a LinearLayout, because it is cast to one further down.
     */
    @NonNull
    public static FragmentNavVoiceBlankTalkingBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view, whose id is then reported.
        int id;
        // The id variable is reassigned just before each lookup, so when a break leaves this block
        // it still holds the id that failed. Lookups run in declaration order, which decides what
        // gets reported: if both crdLevel and txtMean are absent, the break at crdLevel happens
        // first and only crdLevel is named.
        missingId: {
            id = R.id.btnBack;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when none has this id. Its result is generic, so a view that exists but has another
            // class fails the assignment with a ClassCastException rather than taking the
            // missing-id path.
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnNext;
            FancyButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSetting;
            ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }

            id = R.id.crdAnswer;
            CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
            if (crdAnswer == null) {
                break missingId;
            }

            id = R.id.crdLevel;
            CardView crdLevel = ViewBindings.findChildViewById(rootView, id);
            if (crdLevel == null) {
                break missingId;
            }

            id = R.id.crdMain;
            CardView crdMain = ViewBindings.findChildViewById(rootView, id);
            if (crdMain == null) {
                break missingId;
            }

            id = R.id.crdNumber;
            CardView crdNumber = ViewBindings.findChildViewById(rootView, id);
            if (crdNumber == null) {
                break missingId;
            }

            id = R.id.crdQuestion;
            CardView crdQuestion = ViewBindings.findChildViewById(rootView, id);
            if (crdQuestion == null) {
                break missingId;
            }

            id = R.id.imgOk;
            ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
            if (imgOk == null) {
                break missingId;
            }

            id = R.id.imgPlay;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            id = R.id.lytAnswer;
            LinearLayout lytAnswer = ViewBindings.findChildViewById(rootView, id);
            if (lytAnswer == null) {
                break missingId;
            }

            id = R.id.lytCoin;
            CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
            if (lytCoin == null) {
                break missingId;
            }

            id = R.id.lytDiamond;
            CoordinatorLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
            if (lytDiamond == null) {
                break missingId;
            }

            id = R.id.lytFlwItems;
            // FlowLayout comes from the app's own package, so a layout that declares a different
            // container class under this id fails at this assignment.
            FlowLayout lytFlwItems = ViewBindings.findChildViewById(rootView, id);
            if (lytFlwItems == null) {
                break missingId;
            }

            id = R.id.lytFlwQuestion;
            FlowLayout lytFlwQuestion = ViewBindings.findChildViewById(rootView, id);
            if (lytFlwQuestion == null) {
                break missingId;
            }

            id = R.id.lytGame;
            LinearLayout lytGame = ViewBindings.findChildViewById(rootView, id);
            if (lytGame == null) {
                break missingId;
            }

            // Not looked up: the outermost view itself is the lytMain container, so it is cast and
            // reused, and it equals what getRoot returns. A root that is not a LinearLayout throws
            // a ClassCastException here.
            LinearLayout lytMain = (LinearLayout) rootView;

            id = R.id.lytMainQuestion;
            LinearLayout lytMainQuestion = ViewBindings.findChildViewById(rootView, id);
            if (lytMainQuestion == null) {
                break missingId;
            }

            id = R.id.lytQuestion;
            LinearLayout lytQuestion = ViewBindings.findChildViewById(rootView, id);
            if (lytQuestion == null) {
                break missingId;
            }

            id = R.id.lytTop;
            RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
            if (lytTop == null) {
                break missingId;
            }

            id = R.id.prgLoadingVoice;
            ProgressBar prgLoadingVoice = ViewBindings.findChildViewById(rootView, id);
            if (prgLoadingVoice == null) {
                break missingId;
            }

            id = R.id.rplVoice;
            MaterialRippleLayout rplVoice = ViewBindings.findChildViewById(rootView, id);
            if (rplVoice == null) {
                break missingId;
            }

            id = R.id.txtCoin;
            TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
            if (txtCoin == null) {
                break missingId;
            }

            id = R.id.txtDiamond;
            TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
            if (txtDiamond == null) {
                break missingId;
            }

            id = R.id.txtEn;
            TextView txtEn = ViewBindings.findChildViewById(rootView, id);
            if (txtEn == null) {
                break missingId;
            }

            id = R.id.txtLevel;
            TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtLevel == null) {
                break missingId;
            }

            id = R.id.txtMean;
            TextView txtMean = ViewBindings.findChildViewById(rootView, id);
            if (txtMean == null) {
                break missingId;
            }

            id = R.id.txtNumber;
            TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtNumber == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every argument is non-null and the
            // @NonNull fields hold for the life of the binding.
            return new FragmentNavVoiceBlankTalkingBinding((LinearLayout) rootView, btnBack,
                    btnNext, btnSetting, crdAnswer, crdLevel, crdMain, crdNumber, crdQuestion,
                    imgOk, imgPlay, lytAnswer, lytCoin, lytDiamond, lytFlwItems, lytFlwQuestion,
                    lytGame, lytMain, lytMainQuestion, lytQuestion, lytTop, prgLoadingVoice,
                    rplVoice, txtCoin, txtDiamond, txtEn, txtLevel, txtMean, txtNumber);
        }
        // Reached only through a break, so id holds the first missing view. getResourceName turns
        // it into the readable package:type/entry form for the message, and throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an unchecked exception whose message names the absent view, which points
        // straight at the layout file that lacks it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
