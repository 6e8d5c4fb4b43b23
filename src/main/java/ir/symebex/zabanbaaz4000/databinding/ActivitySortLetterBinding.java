/*
 * Holds direct references to the views of the activity_sort_letter layout, so callers can reach
 * them without repeated lookups. Either inflate method inflates the layout and hands the root to
 * bind. bind looks up each required id under that root, throws as soon as one is absent, and
 * passes the found views to the private constructor. The root must be a LinearLayout, and that one
 * object serves as both getRoot() and lytMain. Every field is final and set once in the
 * constructor, so an instance never points at other views later.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;

public final class ActivitySortLetterBinding implements ViewBinding {
    
    /**
     * The layout's top view, returned by getRoot(). It is the view passed to bind, cast to
     * LinearLayout, and is the same object as lytMain.
     */
    @NonNull
    private final LinearLayout rootView;

	/**
	 * Each public field except lytMain holds the descendant found under the R.id of the same name.
	 * bind guarantees none of them is null once an instance exists.
	 */
	@NonNull
    public final ImageButton btnBack;

	@NonNull
    public final CardView crdAnswer;

	@NonNull
    public final CardView crdChance1;

	@NonNull
    public final CardView crdChanceMark;

	@NonNull
    public final CardView crdHelpAlphabet;

	@NonNull
    public final CardView crdMain;

	@NonNull
    public final CardView crdPoint;

	@NonNull
    public final CardView crdStopTime;

	@NonNull
    public final CardView crdTime;

	@NonNull
    public final ImageView imgOk;

	@NonNull
    public final LinearLayout lytAnswer;

	@NonNull
    public final CoordinatorLayout lytCoin;

	@NonNull
    public final FlowLayout lytFlwEmptyText;

	@NonNull
    public final FlowLayout lytFlwEmptyText2;

	@NonNull
    public final RelativeLayout lytHelp;

	/**
	 * Not looked up by id: bind assigns the root view itself here, so changing lytMain changes the
	 * root that getRoot() returns.
	 */
	@NonNull
    public final LinearLayout lytMain;

	@NonNull
    public final LinearLayout lytMainQuestion;

	@NonNull
    public final RelativeLayout lytTop;

	@NonNull
    public final ContentLoadingProgressBar prgChance1;

	@NonNull
    public final ContentLoadingProgressBar prgHelpAlphabet;

	@NonNull
    public final ContentLoadingProgressBar prgStopTime;

	/**
	 * prgTime is a plain ProgressBar, unlike the three ContentLoadingProgressBar fields above, so
	 * it lacks that class's delayed show() and hide().
	 */
	@NonNull
    public final ProgressBar prgTime;

	@NonNull
    public final MaterialRippleLayout rplChance1;

	@NonNull
    public final MaterialRippleLayout rplHelpAlphabet;

	@NonNull
    public final MaterialRippleLayout rplStopTime;

	@NonNull
    public final TextView txtChance1;

	@NonNull
    public final TextView txtCoin;

	@NonNull
    public final TextView txtEn;

	@NonNull
    public final TextView txtHelpAlphabet;

	@NonNull
    public final TextView txtMean;

	@NonNull
    public final TextView txtNumber;

	@NonNull
    public final TextView txtPersian;

	@NonNull
    public final TextView txtPoint;

	@NonNull
    public final TextView txtStopTime;

	@NonNull
    public final TextView txtTime;

    /**
     * Only bind calls this, after every lookup has succeeded, so the non-null annotations hold for
     * every argument. The parameter order must match the argument order at the single call in
     * bind, since many parameters share a type and a swap would still compile.
     */
    private ActivitySortLetterBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, 
    	@NonNull CardView crdAnswer, @NonNull CardView crdChance1, @NonNull CardView crdChanceMark, 
    	@NonNull CardView crdHelpAlphabet, @NonNull CardView crdMain, @NonNull CardView crdPoint, 
    	@NonNull CardView crdStopTime, @NonNull CardView crdTime, @NonNull ImageView imgOk, 
    	@NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin, 
    	@NonNull FlowLayout lytFlwEmptyText, @NonNull FlowLayout lytFlwEmptyText2, 
    	@NonNull RelativeLayout lytHelp, @NonNull LinearLayout lytMain, 
    	@NonNull LinearLayout lytMainQuestion, @NonNull RelativeLayout lytTop, 
    	@NonNull ContentLoadingProgressBar prgChance1, 
    	@NonNull ContentLoadingProgressBar prgHelpAlphabet, 
    	@NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime, 
    	@NonNull MaterialRippleLayout rplChance1, @NonNull MaterialRippleLayout rplHelpAlphabet, 
    	@NonNull MaterialRippleLayout rplStopTime, @NonNull TextView txtChance1, 
    	@NonNull TextView txtCoin, @NonNull TextView txtEn, @NonNull TextView txtHelpAlphabet, 
    	@NonNull TextView txtMean, @NonNull TextView txtNumber, @NonNull TextView txtPersian, 
    	@NonNull TextView txtPoint, @NonNull TextView txtStopTime, @NonNull TextView txtTime) {
        this.rootView = rootView;
    	this.btnBack = btnBack;
    	this.crdAnswer = crdAnswer;
    	this.crdChance1 = crdChance1;
    	this.crdChanceMark = crdChanceMark;
    	this.crdHelpAlphabet = crdHelpAlphabet;
    	this.crdMain = crdMain;
    	this.crdPoint = crdPoint;
    	this.crdStopTime = crdStopTime;
    	this.crdTime = crdTime;
    	this.imgOk = imgOk;
    	this.lytAnswer = lytAnswer;
    	this.lytCoin = lytCoin;
    	this.lytFlwEmptyText = lytFlwEmptyText;
    	this.lytFlwEmptyText2 = lytFlwEmptyText2;
    	this.lytHelp = lytHelp;
    	this.lytMain = lytMain;
    	this.lytMainQuestion = lytMainQuestion;
    	this.lytTop = lytTop;
    	this.prgChance1 = prgChance1;
    	this.prgHelpAlphabet = prgHelpAlphabet;
    	this.prgStopTime = prgStopTime;
    	this.prgTime = prgTime;
    	this.rplChance1 = rplChance1;
    	this.rplHelpAlphabet = rplHelpAlphabet;
    	this.rplStopTime = rplStopTime;
    	this.txtChance1 = txtChance1;
    	this.txtCoin = txtCoin;
    	this.txtEn = txtEn;
    	this.txtHelpAlphabet = txtHelpAlphabet;
    	this.txtMean = txtMean;
    	this.txtNumber = txtNumber;
    	this.txtPersian = txtPersian;
    	this.txtPoint = txtPoint;
    	this.txtStopTime = txtStopTime;
    	this.txtTime = txtTime;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
     * root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySortLetterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated with no parent to build its layout params
        // from, and it is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySortLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    		ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build layout params suited to it;
        // attachToRoot is false, so attaching is done separately on the next line. For example,
        // inflate(inflater, container, true) inflates with container's params, adds the root to
        // container, then binds.
        View root = inflater.inflate(R.layout.activity_sort_letter, parent, false);
        // Precondition: attachToParent true needs a non-null parent, because parent.addView is
        // called directly; with a null parent this line throws NullPointerException.
        if (attachToParent) {parent.addView(root);}
        // Binding runs after attachment, so if a lookup fails in bind, the root has already been
        // added to parent when the exception propagates.
        return bind(root);
    }

    @NonNull
    public static ActivitySortLetterBinding bind(@NonNull View rootView) {
        
        // One id variable is reused for every lookup, so the missingView call in each check
        // reports the id of the lookup that just failed.
        int id;
        
		id = R.id.btnBack;
        // findChildViewById searches the root's descendants and returns null when nothing carries
        // the id. Its generic result is cast to the declared type, so a view of another class
        // under this id fails with ClassCastException rather than the missing-view error.
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
        // Checks run in declaration order and stop at the first absent view, so the exception
        // names only that id and later ids go unchecked.
        if(btnBack == null) {throw missingView(rootView, id);}
        
		id = R.id.crdAnswer;
        CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
        if(crdAnswer == null) {throw missingView(rootView, id);}
        
		id = R.id.crdChance1;
        CardView crdChance1 = ViewBindings.findChildViewById(rootView, id);
        if(crdChance1 == null) {throw missingView(rootView, id);}
        
		id = R.id.crdChanceMark;
        CardView crdChanceMark = ViewBindings.findChildViewById(rootView, id);
        if(crdChanceMark == null) {throw missingView(rootView, id);}
        
		id = R.id.crdHelpAlphabet;
        CardView crdHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
        if(crdHelpAlphabet == null) {throw missingView(rootView, id);}
        
		id = R.id.crdMain;
        CardView crdMain = ViewBindings.findChildViewById(rootView, id);
        if(crdMain == null) {throw missingView(rootView, id);}
        
		id = R.id.crdPoint;
        CardView crdPoint = ViewBindings.findChildViewById(rootView, id);
        if(crdPoint == null) {throw missingView(rootView, id);}
        
		id = R.id.crdStopTime;
        CardView crdStopTime = ViewBindings.findChildViewById(rootView, id);
        if(crdStopTime == null) {throw missingView(rootView, id);}
        
		id = R.id.crdTime;
        CardView crdTime = ViewBindings.findChildViewById(rootView, id);
        if(crdTime == null) {throw missingView(rootView, id);}
        
		id = R.id.imgOk;
        ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
        if(imgOk == null) {throw missingView(rootView, id);}
        
		id = R.id.lytAnswer;
        LinearLayout lytAnswer = ViewBindings.findChildViewById(rootView, id);
        if(lytAnswer == null) {throw missingView(rootView, id);}
        
		id = R.id.lytCoin;
        CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
        if(lytCoin == null) {throw missingView(rootView, id);}
        
		id = R.id.lytFlwEmptyText;
        FlowLayout lytFlwEmptyText = ViewBindings.findChildViewById(rootView, id);
        if(lytFlwEmptyText == null) {throw missingView(rootView, id);}
        
		id = R.id.lytFlwEmptyText2;
        FlowLayout lytFlwEmptyText2 = ViewBindings.findChildViewById(rootView, id);
        if(lytFlwEmptyText2 == null) {throw missingView(rootView, id);}
        
		id = R.id.lytHelp;
        RelativeLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
        if(lytHelp == null) {throw missingView(rootView, id);}
        
		// lytMain is the root, so it needs no lookup. A root that is not a LinearLayout throws
		// ClassCastException here, before the remaining lookups run.
		LinearLayout lytMain = (LinearLayout)rootView;
        
		id = R.id.lytMainQuestion;
        LinearLayout lytMainQuestion = ViewBindings.findChildViewById(rootView, id);
        if(lytMainQuestion == null) {throw missingView(rootView, id);}
        
		id = R.id.lytTop;
        RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
        if(lytTop == null) {throw missingView(rootView, id);}
        
		id = R.id.prgChance1;
        ContentLoadingProgressBar prgChance1 = ViewBindings.findChildViewById(rootView, id);
        if(prgChance1 == null) {throw missingView(rootView, id);}
        
		id = R.id.prgHelpAlphabet;
        ContentLoadingProgressBar prgHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
        if(prgHelpAlphabet == null) {throw missingView(rootView, id);}
        
		id = R.id.prgStopTime;
        ContentLoadingProgressBar prgStopTime = ViewBindings.findChildViewById(rootView, id);
        if(prgStopTime == null) {throw missingView(rootView, id);}
        
		id = R.id.prgTime;
        ProgressBar prgTime = ViewBindings.findChildViewById(rootView, id);
        if(prgTime == null) {throw missingView(rootView, id);}
        
		id = R.id.rplChance1;
        MaterialRippleLayout rplChance1 = ViewBindings.findChildViewById(rootView, id);
        if(rplChance1 == null) {throw missingView(rootView, id);}
        
		id = R.id.rplHelpAlphabet;
        MaterialRippleLayout rplHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
        if(rplHelpAlphabet == null) {throw missingView(rootView, id);}
        
		id = R.id.rplStopTime;
        MaterialRippleLayout rplStopTime = ViewBindings.findChildViewById(rootView, id);
        if(rplStopTime == null) {throw missingView(rootView, id);}
        
		id = R.id.txtChance1;
        TextView txtChance1 = ViewBindings.findChildViewById(rootView, id);
        if(txtChance1 == null) {throw missingView(rootView, id);}
        
		id = R.id.txtCoin;
        TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
        if(txtCoin == null) {throw missingView(rootView, id);}
        
		id = R.id.txtEn;
        TextView txtEn = ViewBindings.findChildViewById(rootView, id);
        if(txtEn == null) {throw missingView(rootView, id);}
        
		id = R.id.txtHelpAlphabet;
        TextView txtHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
        if(txtHelpAlphabet == null) {throw missingView(rootView, id);}
        
		id = R.id.txtMean;
        TextView txtMean = ViewBindings.findChildViewById(rootView, id);
        if(txtMean == null) {throw missingView(rootView, id);}
        
		id = R.id.txtNumber;
        TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
        if(txtNumber == null) {throw missingView(rootView, id);}
        
		id = R.id.txtPersian;
        TextView txtPersian = ViewBindings.findChildViewById(rootView, id);
        if(txtPersian == null) {throw missingView(rootView, id);}
        
		id = R.id.txtPoint;
        TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
        if(txtPoint == null) {throw missingView(rootView, id);}
        
		id = R.id.txtStopTime;
        TextView txtStopTime = ViewBindings.findChildViewById(rootView, id);
        if(txtStopTime == null) {throw missingView(rootView, id);}
        
		id = R.id.txtTime;
        TextView txtTime = ViewBindings.findChildViewById(rootView, id);
        if(txtTime == null) {throw missingView(rootView, id);}
        
        // The same cast is applied again for the rootView argument, so rootView and lytMain refer
        // to one object.
        return new ActivitySortLetterBinding((LinearLayout) rootView, btnBack,
        	crdAnswer, crdChance1, crdChanceMark, crdHelpAlphabet,
        	crdMain, crdPoint, crdStopTime, crdTime,
        	imgOk, lytAnswer, lytCoin, lytFlwEmptyText,
        	lytFlwEmptyText2, lytHelp, lytMain, lytMainQuestion,
        	lytTop, prgChance1, prgHelpAlphabet, prgStopTime,
        	prgTime, rplChance1, rplHelpAlphabet, rplStopTime,
        	txtChance1, txtCoin, txtEn, txtHelpAlphabet,
        	txtMean, txtNumber, txtPersian, txtPoint,
        	txtStopTime, txtTime);
    }
    
    /**
     * Builds the exception rather than throwing it, so each check reads "throw missingView(...)"
     * and Java sees that branch end. The message carries the full resource name, for example
     * "ir.symebex.zabanbaaz4000:id/txtTime", instead of the bare integer. getResourceName itself
     * throws Resources.NotFoundException for an id that is not a known resource.
     */
    @NonNull
    private static NullPointerException missingView(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
