/*
 * Binds the ten views of the grammar layout to typed fields, following the same flow as the other
 * bindings. Either inflate overload builds the tree from R.layout.fragment_nav_grammar and passes
 * its root to bind. bind looks up each view by ID and calls the private constructor only when all
 * ten are present. When a view is missing, it throws and names the absent ID.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentNavGrammarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final MaterialButton btnBuy;

    @NonNull
    public final ImageButton btnCloseSearch;

    @NonNull
    public final ImageButton btnHelp;

    @NonNull
    public final ImageButton btnSearch;

    @NonNull
    public final EditText edtSearch;

    /**
     * Declared as ContentLoadingProgressBar, while progressBarMore is a plain ProgressBar. The
     * layout must use those exact classes under these IDs, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final ContentLoadingProgressBar prgLoading;

    @NonNull
    public final ProgressBar progressBarMore;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView txtBuy;

    /**
     * Reached only from bind. Five ImageButtons share a type, so the argument order must line up
     * with the fields by name, not just by type.
     */
    private FragmentNavGrammarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull MaterialButton btnBuy, @NonNull ImageButton btnCloseSearch, @NonNull ImageButton btnHelp,
            @NonNull ImageButton btnSearch, @NonNull EditText edtSearch,
            @NonNull ContentLoadingProgressBar prgLoading, @NonNull ProgressBar progressBarMore,
            @NonNull RecyclerView rvList, @NonNull TextView txtBuy) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBuy = btnBuy;
        this.btnCloseSearch = btnCloseSearch;
        this.btnHelp = btnHelp;
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.prgLoading = prgLoading;
        this.progressBarMore = progressBarMore;
        this.rvList = rvList;
        this.txtBuy = txtBuy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNavGrammarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNavGrammarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params, and false keeps the return value the layout root.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_nav_grammar, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNavGrammarBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out to the throw with id left at that view. For example, if
        // edtSearch is absent, id is R.id.edtSearch and the message ends in "id/edtSearch".
        // Lookups after it are not tried.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBuy;
            MaterialButton btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btnCloseSearch;
            ImageButton btnCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseSearch == null) {
                break missingId;
            }

            id = R.id.btnHelp;
            ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
            if (btnHelp == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.prgLoading;
            ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
            if (prgLoading == null) {
                break missingId;
            }

            id = R.id.progressBarMore;
            ProgressBar progressBarMore = ViewBindings.findChildViewById(rootView, id);
            if (progressBarMore == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.txtBuy;
            TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
            if (txtBuy == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass, so a root of another class throws a
            // ClassCastException here.
            return new FragmentNavGrammarBinding((LinearLayout) rootView, btnBack, btnBuy, btnCloseSearch, btnHelp,
                    btnSearch, edtSearch, prgLoading, progressBarMore, rvList, txtBuy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is built from id, so it names the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
