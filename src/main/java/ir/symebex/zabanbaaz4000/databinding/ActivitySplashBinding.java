/*
 * Holds references to the views of the activity_splash layout. inflate inflates the layout,
 * optionally attaches it, then calls bind. bind resolves seven ids under the root, throwing on the
 * first one that is absent, before calling the private constructor. The root must be a
 * LinearLayout.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivitySplashBinding implements ViewBinding {
    
    /**
     * Returned by getRoot with its LinearLayout type, so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

	@NonNull
    public final FancyButton btnReload;

	@NonNull
    public final ImageView imgSplash;

	@NonNull
    public final LinearLayout lytBottom;

	@NonNull
    public final ProgressBar prgLoading;

	@NonNull
    public final TextView txtNote;

	@NonNull
    public final TextView txtVersion;

	@NonNull
    public final TextView txtWaite;

    private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull FancyButton btnReload, 
    	@NonNull ImageView imgSplash, @NonNull LinearLayout lytBottom, 
    	@NonNull ProgressBar prgLoading, @NonNull TextView txtNote, 
    	@NonNull TextView txtVersion, @NonNull TextView txtWaite) {
        this.rootView = rootView;
    	this.btnReload = btnReload;
    	this.imgSplash = imgSplash;
    	this.lytBottom = lytBottom;
    	this.prgLoading = prgLoading;
    	this.txtNote = txtNote;
    	this.txtVersion = txtVersion;
    	this.txtWaite = txtWaite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-based layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable 
    		ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens on the next line and needs a
        // non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {parent.addView(root);}
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        
        // Reused across lookups so that a failing check reports its own id. Checks stop at the
        // first absent view.
        int id;
        
		id = R.id.btnReload;
        // A view of a class other than FancyButton under this id fails with ClassCastException at
        // this assignment, not with the missing-view error.
        FancyButton btnReload = ViewBindings.findChildViewById(rootView, id);
        if(btnReload == null) {throw missingView(rootView, id);}
        
		id = R.id.imgSplash;
        ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
        if(imgSplash == null) {throw missingView(rootView, id);}
        
		id = R.id.lytBottom;
        LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
        if(lytBottom == null) {throw missingView(rootView, id);}
        
		id = R.id.prgLoading;
        ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
        if(prgLoading == null) {throw missingView(rootView, id);}
        
		id = R.id.txtNote;
        TextView txtNote = ViewBindings.findChildViewById(rootView, id);
        if(txtNote == null) {throw missingView(rootView, id);}
        
		id = R.id.txtVersion;
        TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
        if(txtVersion == null) {throw missingView(rootView, id);}
        
		id = R.id.txtWaite;
        TextView txtWaite = ViewBindings.findChildViewById(rootView, id);
        if(txtWaite == null) {throw missingView(rootView, id);}
        
        // The root is cast only here, after all lookups, so a root of the wrong type passes every
        // check and then throws ClassCastException.
        return new ActivitySplashBinding((LinearLayout) rootView, btnReload,
        	imgSplash, lytBottom, prgLoading, txtNote,
        	txtVersion, txtWaite);
    }
    
    /**
     * Returns rather than throws, so each check can read "throw missingView(...)". The message
     * names the id by resource name, such as "ir.symebex.zabanbaaz4000:id/txtNote".
     */
    @NonNull
    private static NullPointerException missingView(@NonNull View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
