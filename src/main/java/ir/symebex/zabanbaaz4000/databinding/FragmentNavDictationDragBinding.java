/*
 * Binds the views of the fragment_nav_dictation_drag layout to typed, final fields so callers can
 * reach each widget without calling findViewById themselves. Control runs inflate, then bind, then
 * the private constructor. The inflate methods build the view tree and pass its root to bind. bind
 * looks up every required child by id and stops at the first one that is absent, throwing with
 * that id's resource name. When every lookup succeeds, the constructor stores the references, and
 * they stay fixed for the life of the binding object.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * The ViewBinding interface requires only getRoot. Every other member is a public final field
 * filled once by bind, so a binding object describes exactly one inflated view tree.
 */
public final class FragmentNavDictationDragBinding implements ViewBinding {
    /**
     * The outer view of the layout, returned by getRoot. It is the same object as lytMain, because
     * bind passes the root view into both constructor slots.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final CardView crdAnswer;

    @NonNull
    public final CardView crdBoost;

    @NonNull
    public final CardView crdDrag1;

    @NonNull
    public final CardView crdDrag2;

    @NonNull
    public final CardView crdDragLetter1;

    @NonNull
    public final CardView crdDragLetter2;

    @NonNull
    public final CardView crdDragLetter3;

    @NonNull
    public final CardView crdDragLetter4;

    @NonNull
    public final CardView crdLetter1;

    @NonNull
    public final CardView crdLetter2;

    @NonNull
    public final CardView crdLetter3;

    @NonNull
    public final CardView crdLetter4;

    @NonNull
    public final CardView crdLevel;

    @NonNull
    public final CardView crdMain;

    @NonNull
    public final CardView crdQuestion;

    @NonNull
    public final CardView crdStopTime;

    @NonNull
    public final CardView crdTime;

    @NonNull
    public final CardView crdTwoOption;

    @NonNull
    public final ImageView imgOk;

    @NonNull
    public final LinearLayout lytAnswer;

    /**
     * This field and lytDiamond are typed as the androidx CoordinatorLayout. The layout must
     * declare that class for these ids, or the typed lookup in bind fails.
     */
    @NonNull
    public final CoordinatorLayout lytCoin;

    @NonNull
    public final CoordinatorLayout lytDiamond;

    @NonNull
    public final RelativeLayout lytHelp;

    /**
     * Unlike the other fields, this one is not found by id. bind takes it from the root view
     * itself, so it always refers to the same view as getRoot().
     */
    @NonNull
    public final LinearLayout lytMain;

    @NonNull
    public final LinearLayout lytMainQuestion;

    @NonNull
    public final RelativeLayout lytTop;

    @NonNull
    public final LinearLayout lytTwoOption;

    /**
     * This field and prgTwoOption are androidx ContentLoadingProgressBar instances, whose show and
     * hide calls apply a minimum delay and display time. prgTime is a plain ProgressBar without
     * that behaviour.
     */
    @NonNull
    public final ContentLoadingProgressBar prgStopTime;

    @NonNull
    public final ProgressBar prgTime;

    @NonNull
    public final ContentLoadingProgressBar prgTwoOption;

    /**
     * The four rpl fields are MaterialRippleLayout views from the com.balysv.materialripple
     * library. The layout must use that class for these ids.
     */
    @NonNull
    public final MaterialRippleLayout rplBoost;

    @NonNull
    public final MaterialRippleLayout rplStopTime;

    @NonNull
    public final MaterialRippleLayout rplTwoOption;

    @NonNull
    public final MaterialRippleLayout rplVoice;

    @NonNull
    public final TextView txtBoost;

    @NonNull
    public final TextView txtCoin;

    @NonNull
    public final TextView txtDiamond;

    @NonNull
    public final TextView txtEn;

    @NonNull
    public final TextView txtHelpNote;

    @NonNull
    public final TextView txtLetter1;

    @NonNull
    public final TextView txtLetter2;

    @NonNull
    public final TextView txtLetter3;

    @NonNull
    public final TextView txtLetter4;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtMean;

    @NonNull
    public final TextView txtNumber;

    @NonNull
    public final TextView txtStopTime;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTwoOption;

    /**
     * The constructor is private, so instances come only from bind, after each argument has been
     * checked for null. It does no checks of its own.
     */
    private FragmentNavDictationDragBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
                                            @NonNull Button btnRefresh, @NonNull CardView crdAnswer,
                                            @NonNull CardView crdBoost, @NonNull CardView crdDrag1,
                                            @NonNull CardView crdDrag2, @NonNull CardView crdDragLetter1,
                                            @NonNull CardView crdDragLetter2, @NonNull CardView crdDragLetter3,
                                            @NonNull CardView crdDragLetter4, @NonNull CardView crdLetter1,
                                            @NonNull CardView crdLetter2, @NonNull CardView crdLetter3,
                                            @NonNull CardView crdLetter4, @NonNull CardView crdLevel,
                                            @NonNull CardView crdMain, @NonNull CardView crdQuestion,
                                            @NonNull CardView crdStopTime, @NonNull CardView crdTime,
                                            @NonNull CardView crdTwoOption, @NonNull ImageView imgOk,
                                            @NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin,
                                            @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytHelp,
                                            @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
                                            @NonNull RelativeLayout lytTop, @NonNull LinearLayout lytTwoOption,
                                            @NonNull ContentLoadingProgressBar prgStopTime,
                                            @NonNull ProgressBar prgTime, @NonNull ContentLoadingProgressBar prgTwoOption,
                                            @NonNull MaterialRippleLayout rplBoost,
                                            @NonNull MaterialRippleLayout rplStopTime,
                                            @NonNull MaterialRippleLayout rplTwoOption,
                                            @NonNull MaterialRippleLayout rplVoice, @NonNull TextView txtBoost,
                                            @NonNull TextView txtCoin, @NonNull TextView txtDiamond,
                                            @NonNull TextView txtEn, @NonNull TextView txtHelpNote,
                                            @NonNull TextView txtLetter1, @NonNull TextView txtLetter2,
                                            @NonNull TextView txtLetter3, @NonNull TextView txtLetter4,
                                            @NonNull TextView txtLevel, @NonNull TextView txtMean,
                                            @NonNull TextView txtNumber, @NonNull TextView txtStopTime,
                                            @NonNull TextView txtTime, @NonNull TextView txtTwoOption) {
        // These assignments only copy references. The fields are final, so a binding cannot be
        // pointed at a different view tree later; inflate or bind again to get a new one.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnRefresh = btnRefresh;
        this.crdAnswer = crdAnswer;
        this.crdBoost = crdBoost;
        this.crdDrag1 = crdDrag1;
        this.crdDrag2 = crdDrag2;
        this.crdDragLetter1 = crdDragLetter1;
        this.crdDragLetter2 = crdDragLetter2;
        this.crdDragLetter3 = crdDragLetter3;
        this.crdDragLetter4 = crdDragLetter4;
        this.crdLetter1 = crdLetter1;
        this.crdLetter2 = crdLetter2;
        this.crdLetter3 = crdLetter3;
        this.crdLetter4 = crdLetter4;
        this.crdLevel = crdLevel;
        this.crdMain = crdMain;
        this.crdQuestion = crdQuestion;
        this.crdStopTime = crdStopTime;
        this.crdTime = crdTime;
        this.crdTwoOption = crdTwoOption;
        this.imgOk = imgOk;
        this.lytAnswer = lytAnswer;
        this.lytCoin = lytCoin;
        this.lytDiamond = lytDiamond;
        this.lytHelp = lytHelp;
        this.lytMain = lytMain;
        this.lytMainQuestion = lytMainQuestion;
        this.lytTop = lytTop;
        this.lytTwoOption = lytTwoOption;
        this.prgStopTime = prgStopTime;
        this.prgTime = prgTime;
        this.prgTwoOption = prgTwoOption;
        this.rplBoost = rplBoost;
        this.rplStopTime = rplStopTime;
        this.rplTwoOption = rplTwoOption;
        this.rplVoice = rplVoice;
        this.txtBoost = txtBoost;
        this.txtCoin = txtCoin;
        this.txtDiamond = txtDiamond;
        this.txtEn = txtEn;
        this.txtHelpNote = txtHelpNote;
        this.txtLetter1 = txtLetter1;
        this.txtLetter2 = txtLetter2;
        this.txtLetter3 = txtLetter3;
        this.txtLetter4 = txtLetter4;
        this.txtLevel = txtLevel;
        this.txtMean = txtMean;
        this.txtNumber = txtNumber;
        this.txtStopTime = txtStopTime;
        this.txtTime = txtTime;
        this.txtTwoOption = txtTwoOption;
    }

    /**
     * Returns the LinearLayout at the top of the inflated layout. A fragment or activity would
     * hand this view to the framework as its content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root element gets no layout params from a
     * container. The returned tree is not attached anywhere.
     */
    @NonNull
    public static FragmentNavDictationDragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally adds it to parent, then binds it. If attachToParent is
     * true, parent must be non-null, or the addView call throws a NullPointerException.
     */
    @NonNull
    public static FragmentNavDictationDragBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here because LayoutInflater returns the parent rather than the
        // new root when it attaches. bind must receive the layout's own root. Passing parent still
        // lets the inflater build layout params for the root from it.
        View root = inflater.inflate(R.layout.fragment_nav_dictation_drag, parent, false);
        // Attaching by hand after inflation gives the same result as letting the inflater attach.
        // The inflated root is still what reaches bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view surfaces here as the exception thrown by bind, so both inflate
        // overloads can fail the same way.
        return bind(root);
    }

    /**
     * Binds an already inflated tree whose root must be a LinearLayout; any other root type fails
     * with a ClassCastException at the casts. Each child is searched by id under rootView. The
     * first id not found ends the search, and its resource name is put in the exception message.
     */
    @NonNull
    public static FragmentNavDictationDragBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name
        int id;
        // Every failed lookup breaks out of this labelled block to the exception code below it.
        // The success path returns from inside the block, so the code after the block runs only
        // when some view is missing.
        missingId:
        {
            // The lookups run in the order written. When several views are missing, only the first
            // one in this order is reported.
            id = R.id.btnBack;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view that has the id but is the wrong class throws a
            // ClassCastException instead of taking the missing-view path.
            ImageButton btnBack =  ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnRefresh;
            Button btnRefresh =  ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.crdAnswer;
            CardView crdAnswer =  ViewBindings.findChildViewById(rootView, id);
            if (crdAnswer == null) {
                break missingId;
            }

            id = R.id.crdBoost;
            CardView crdBoost =  ViewBindings.findChildViewById(rootView, id);
            if (crdBoost == null) {
                break missingId;
            }

            id = R.id.crdDrag1;
            CardView crdDrag1 =  ViewBindings.findChildViewById(rootView, id);
            if (crdDrag1 == null) {
                break missingId;
            }

            id = R.id.crdDrag2;
            CardView crdDrag2 =  ViewBindings.findChildViewById(rootView, id);
            if (crdDrag2 == null) {
                break missingId;
            }

            id = R.id.crdDragLetter1;
            CardView crdDragLetter1 =  ViewBindings.findChildViewById(rootView, id);
            if (crdDragLetter1 == null) {
                break missingId;
            }

            id = R.id.crdDragLetter2;
            CardView crdDragLetter2 =  ViewBindings.findChildViewById(rootView, id);
            if (crdDragLetter2 == null) {
                break missingId;
            }

            id = R.id.crdDragLetter3;
            CardView crdDragLetter3 =  ViewBindings.findChildViewById(rootView, id);
            if (crdDragLetter3 == null) {
                break missingId;
            }

            id = R.id.crdDragLetter4;
            CardView crdDragLetter4 =  ViewBindings.findChildViewById(rootView, id);
            if (crdDragLetter4 == null) {
                break missingId;
            }

            id = R.id.crdLetter1;
            CardView crdLetter1 =  ViewBindings.findChildViewById(rootView, id);
            if (crdLetter1 == null) {
                break missingId;
            }

            id = R.id.crdLetter2;
            CardView crdLetter2 =  ViewBindings.findChildViewById(rootView, id);
            if (crdLetter2 == null) {
                break missingId;
            }

            id = R.id.crdLetter3;
            CardView crdLetter3 =  ViewBindings.findChildViewById(rootView, id);
            if (crdLetter3 == null) {
                break missingId;
            }

            id = R.id.crdLetter4;
            CardView crdLetter4 =  ViewBindings.findChildViewById(rootView, id);
            if (crdLetter4 == null) {
                break missingId;
            }

            id = R.id.crdLevel;
            CardView crdLevel =  ViewBindings.findChildViewById(rootView, id);
            if (crdLevel == null) {
                break missingId;
            }

            id = R.id.crdMain;
            CardView crdMain =  ViewBindings.findChildViewById(rootView, id);
            if (crdMain == null) {
                break missingId;
            }

            id = R.id.crdQuestion;
            CardView crdQuestion =  ViewBindings.findChildViewById(rootView, id);
            if (crdQuestion == null) {
                break missingId;
            }

            id = R.id.crdStopTime;
            CardView crdStopTime =  ViewBindings.findChildViewById(rootView, id);
            if (crdStopTime == null) {
                break missingId;
            }

            id = R.id.crdTime;
            CardView crdTime =  ViewBindings.findChildViewById(rootView, id);
            if (crdTime == null) {
                break missingId;
            }

            id = R.id.crdTwoOption;
            CardView crdTwoOption =  ViewBindings.findChildViewById(rootView, id);
            if (crdTwoOption == null) {
                break missingId;
            }

            // The same pattern repeats for every id. The id variable is set before each lookup so
            // that, at the break, it names the view that was not found.
            id = R.id.imgOk;
            ImageView imgOk =  ViewBindings.findChildViewById(rootView, id);
            if (imgOk == null) {
                break missingId;
            }

            id = R.id.lytAnswer;
            LinearLayout lytAnswer =  ViewBindings.findChildViewById(rootView, id);
            if (lytAnswer == null) {
                break missingId;
            }

            id = R.id.lytCoin;
            CoordinatorLayout lytCoin =  ViewBindings.findChildViewById(rootView, id);
            if (lytCoin == null) {
                break missingId;
            }

            id = R.id.lytDiamond;
            CoordinatorLayout lytDiamond =  ViewBindings.findChildViewById(rootView, id);
            if (lytDiamond == null) {
                break missingId;
            }

            id = R.id.lytHelp;
            RelativeLayout lytHelp =  ViewBindings.findChildViewById(rootView, id);
            if (lytHelp == null) {
                break missingId;
            }

            // No lookup or null check happens here, because the root view is used directly. The id
            // variable still holds R.id.lytHelp, but it is overwritten before the next possible
            // break, so that stale value can never be reported.
            LinearLayout lytMain = (LinearLayout) rootView;

            id = R.id.lytMainQuestion;
            LinearLayout lytMainQuestion =  ViewBindings.findChildViewById(rootView, id);
            if (lytMainQuestion == null) {
                break missingId;
            }

            id = R.id.lytTop;
            RelativeLayout lytTop =  ViewBindings.findChildViewById(rootView, id);
            if (lytTop == null) {
                break missingId;
            }

            id = R.id.lytTwoOption;
            LinearLayout lytTwoOption =  ViewBindings.findChildViewById(rootView, id);
            if (lytTwoOption == null) {
                break missingId;
            }

            // ContentLoadingProgressBar is a subclass of ProgressBar. A plain ProgressBar placed
            // at this id would therefore fail the cast, while prgTime below accepts any
            // ProgressBar.
            id = R.id.prgStopTime;
            ContentLoadingProgressBar prgStopTime =  ViewBindings.findChildViewById(rootView, id);
            if (prgStopTime == null) {
                break missingId;
            }

            id = R.id.prgTime;
            ProgressBar prgTime =  ViewBindings.findChildViewById(rootView, id);
            if (prgTime == null) {
                break missingId;
            }

            id = R.id.prgTwoOption;
            ContentLoadingProgressBar prgTwoOption =  ViewBindings.findChildViewById(rootView, id);
            if (prgTwoOption == null) {
                break missingId;
            }

            // The ripple views are looked up like the rest. Any view whose class is
            // MaterialRippleLayout or a subclass passes the cast.
            id = R.id.rplBoost;
            MaterialRippleLayout rplBoost =  ViewBindings.findChildViewById(rootView, id);
            if (rplBoost == null) {
                break missingId;
            }

            id = R.id.rplStopTime;
            MaterialRippleLayout rplStopTime =  ViewBindings.findChildViewById(rootView, id);
            if (rplStopTime == null) {
                break missingId;
            }

            id = R.id.rplTwoOption;
            MaterialRippleLayout rplTwoOption =  ViewBindings.findChildViewById(rootView, id);
            if (rplTwoOption == null) {
                break missingId;
            }

            id = R.id.rplVoice;
            MaterialRippleLayout rplVoice =  ViewBindings.findChildViewById(rootView, id);
            if (rplVoice == null) {
                break missingId;
            }

            id = R.id.txtBoost;
            TextView txtBoost =  ViewBindings.findChildViewById(rootView, id);
            if (txtBoost == null) {
                break missingId;
            }

            id = R.id.txtCoin;
            TextView txtCoin =  ViewBindings.findChildViewById(rootView, id);
            if (txtCoin == null) {
                break missingId;
            }

            id = R.id.txtDiamond;
            TextView txtDiamond =  ViewBindings.findChildViewById(rootView, id);
            if (txtDiamond == null) {
                break missingId;
            }

            id = R.id.txtEn;
            TextView txtEn =  ViewBindings.findChildViewById(rootView, id);
            if (txtEn == null) {
                break missingId;
            }

            id = R.id.txtHelpNote;
            TextView txtHelpNote =  ViewBindings.findChildViewById(rootView, id);
            if (txtHelpNote == null) {
                break missingId;
            }

            id = R.id.txtLetter1;
            TextView txtLetter1 =  ViewBindings.findChildViewById(rootView, id);
            if (txtLetter1 == null) {
                break missingId;
            }

            id = R.id.txtLetter2;
            TextView txtLetter2 =  ViewBindings.findChildViewById(rootView, id);
            if (txtLetter2 == null) {
                break missingId;
            }

            id = R.id.txtLetter3;
            TextView txtLetter3 =  ViewBindings.findChildViewById(rootView, id);
            if (txtLetter3 == null) {
                break missingId;
            }

            id = R.id.txtLetter4;
            TextView txtLetter4 =  ViewBindings.findChildViewById(rootView, id);
            if (txtLetter4 == null) {
                break missingId;
            }

            id = R.id.txtLevel;
            TextView txtLevel =  ViewBindings.findChildViewById(rootView, id);
            if (txtLevel == null) {
                break missingId;
            }

            id = R.id.txtMean;
            TextView txtMean =  ViewBindings.findChildViewById(rootView, id);
            if (txtMean == null) {
                break missingId;
            }

            id = R.id.txtNumber;
            TextView txtNumber =  ViewBindings.findChildViewById(rootView, id);
            if (txtNumber == null) {
                break missingId;
            }

            id = R.id.txtStopTime;
            TextView txtStopTime =  ViewBindings.findChildViewById(rootView, id);
            if (txtStopTime == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime =  ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // This is the last of the 50 id lookups. Passing its check means every required child
            // was found under rootView.
            id = R.id.txtTwoOption;
            TextView txtTwoOption =  ViewBindings.findChildViewById(rootView, id);
            if (txtTwoOption == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout again here. The same object fills both the rootView
            // and lytMain constructor slots, which is why getRoot() and lytMain are identical.
            return new FragmentNavDictationDragBinding((LinearLayout) rootView, btnBack, btnRefresh,
                    crdAnswer, crdBoost, crdDrag1, crdDrag2, crdDragLetter1, crdDragLetter2,
                    crdDragLetter3, crdDragLetter4, crdLetter1, crdLetter2, crdLetter3, crdLetter4,
                    crdLevel, crdMain, crdQuestion, crdStopTime, crdTime, crdTwoOption, imgOk,
                    lytAnswer, lytCoin, lytDiamond, lytHelp, lytMain, lytMainQuestion, lytTop,
                    lytTwoOption, prgStopTime, prgTime, prgTwoOption, rplBoost, rplStopTime,
                    rplTwoOption, rplVoice, txtBoost, txtCoin, txtDiamond, txtEn, txtHelpNote,
                    txtLetter1, txtLetter2, txtLetter3, txtLetter4, txtLevel, txtMean, txtNumber,
                    txtStopTime, txtTime, txtTwoOption);
        }
        // getResourceName turns the numeric id into the standard package:type/entry form. For
        // example, if txtTime were absent, the message would end with
        // ir.symebex.zabanbaaz4000:id/txtTime, since the id comes from the app's R class.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it is not declared. It propagates through either inflate
        // overload to whoever asked for the binding, and no partially filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
