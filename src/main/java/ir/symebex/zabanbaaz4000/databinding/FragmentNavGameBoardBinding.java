/*
 * Binds the views of the game-board layout to typed fields so a caller can reach them without
 * repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_nav_game_board and hands its root to bind. bind looks up nineteen child views
 * by ID and passes them, with the root, to the private constructor. An instance therefore exists
 * only when every required view was found; otherwise bind throws and nothing is returned. The
 * fields are final and set once, so a binding keeps fixed references into the one inflated tree it
 * was built from.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentNavGameBoardBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is typed LinearLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnHelp;

    @NonNull
    public final CardView crdAdminType;

    @NonNull
    public final CardView crdAdminType2;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ImageView imgAvatar2;

    @NonNull
    public final ImageView imgTable;

    @NonNull
    public final ImageView imgTable2;

    /**
     * Bound to R.id.tab_layout rather than a camel-case ID, so a missing tab bar is reported as
     * "tab_layout", not by this field's name.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView txtAdminType;

    @NonNull
    public final TextView txtAdminType2;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtLevel2;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtName2;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtUser1Point;

    @NonNull
    public final TextView txtUser2Point;

    /**
     * Bound to R.id.view_pager, so an error for it names "view_pager".
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, so every instance holds views that were all found. Many parameters
     * share a type (eleven TextViews, four ImageViews), so swapping two arguments here or at the
     * call in bind still compiles but wires the wrong view to a field.
     */
    private FragmentNavGameBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull ImageButton btnHelp, @NonNull CardView crdAdminType, @NonNull CardView crdAdminType2,
            @NonNull ImageView imgAvatar, @NonNull ImageView imgAvatar2, @NonNull ImageView imgTable,
            @NonNull ImageView imgTable2, @NonNull TabLayout tabLayout, @NonNull TextView txtAdminType,
            @NonNull TextView txtAdminType2, @NonNull TextView txtLevel, @NonNull TextView txtLevel2,
            @NonNull TextView txtName, @NonNull TextView txtName2, @NonNull TextView txtTitle,
            @NonNull TextView txtUser1Point, @NonNull TextView txtUser2Point, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnHelp = btnHelp;
        this.crdAdminType = crdAdminType;
        this.crdAdminType2 = crdAdminType2;
        this.imgAvatar = imgAvatar;
        this.imgAvatar2 = imgAvatar2;
        this.imgTable = imgTable;
        this.imgTable2 = imgTable2;
        this.tabLayout = tabLayout;
        this.txtAdminType = txtAdminType;
        this.txtAdminType2 = txtAdminType2;
        this.txtLevel = txtLevel;
        this.txtLevel2 = txtLevel2;
        this.txtName = txtName;
        this.txtName2 = txtName2;
        this.txtTitle = txtTitle;
        this.txtUser1Point = txtUser1Point;
        this.txtUser2Point = txtUser2Point;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view given to bind; after inflate it is the layout root, and it has a parent
        // only if attachToParent was true.
        return rootView;
    }

    @NonNull
    public static FragmentNavGameBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to generate layout params for the root,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNavGameBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to the parent's type, while
        // false keeps the returned view as the layout root. Inflating with true would return the
        // parent instead, which bind could not use.
        View root = inflater.inflate(R.layout.fragment_nav_game_board, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        // The inflated tree goes through the same checks as any view handed to bind directly.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout whose descendants carry all nineteen IDs with matching view
     * classes. A view of the wrong class under a right ID fails the implicit cast at its
     * assignment with a ClassCastException.
     */
    @NonNull
    public static FragmentNavGameBoardBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves the labeled block and skips the return, so id still holds the last ID
        // tried. For example, if btnBack and btnHelp are found but crdAdminType is not, id is
        // R.id.crdAdminType when the throw runs.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnHelp;
            ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.crdAdminType;
            CardView crdAdminType = ViewBindings.findChildViewById(rootView, id);
            if (crdAdminType == null) {
                break missingId;
            }

            id = R.id.crdAdminType2;
            CardView crdAdminType2 = ViewBindings.findChildViewById(rootView, id);
            if (crdAdminType2 == null) {
                break missingId;
            }

            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.imgAvatar2;
            ImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar2 == null) {
                break missingId;
            }

            id = R.id.imgTable;
            ImageView imgTable = ViewBindings.findChildViewById(rootView, id);
            if (imgTable == null) {
                break missingId;
            }

            id = R.id.imgTable2;
            ImageView imgTable2 = ViewBindings.findChildViewById(rootView, id);
            if (imgTable2 == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.txtAdminType;
            TextView txtAdminType = ViewBindings.findChildViewById(rootView, id);
            if (txtAdminType == null) {
                break missingId;
            }

            id = R.id.txtAdminType2;
            TextView txtAdminType2 = ViewBindings.findChildViewById(rootView, id);
            if (txtAdminType2 == null) {
                break missingId;
            }

            id = R.id.txtLevel;
            TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtLevel == null) {
                break missingId;
            }

            id = R.id.txtLevel2;
            TextView txtLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (txtLevel2 == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtName2;
            TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
            if (txtName2 == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtUser1Point;
            TextView txtUser1Point = ViewBindings.findChildViewById(rootView, id);
            if (txtUser1Point == null) {
                break missingId;
            }

            id = R.id.txtUser2Point;
            TextView txtUser2Point = ViewBindings.findChildViewById(rootView, id);
            if (txtUser2Point == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded, so a non-LinearLayout root that
            // holds all the views fails here with a ClassCastException rather than the
            // missing-view error.
            return new FragmentNavGameBoardBinding((LinearLayout) rootView, btnBack, btnHelp, crdAdminType,
                    crdAdminType2, imgAvatar, imgAvatar2, imgTable, imgTable2, tabLayout, txtAdminType, txtAdminType2,
                    txtLevel, txtLevel2, txtName, txtName2, txtTitle, txtUser1Point, txtUser2Point, viewPager);
        }
        // getResourceName returns the full package:type/entry form, for example
        // "ir.symebex.zabanbaaz4000:id/btnBack".
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException, for example "Missing required view with
        // ID: ir.symebex.zabanbaaz4000:id/txtTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
