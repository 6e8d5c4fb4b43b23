/*
 * Binds the activity_word_list layout: a LinearLayout root holding three ImageButtons, an
 * EditText, two ProgressBars, a RecyclerView and a TextView. inflate builds the tree and passes
 * its root to bind, which looks up eight children by id in field order. Only when all eight are
 * found does it build a binding whose fields never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ActivityWordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCloseSearch;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBarMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtName;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the eight fields is
   * ever null.
   */
  private ActivityWordListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCloseSearch, @NonNull ImageButton btnSearch,
      @NonNull EditText edtSearch, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBarMore, @NonNull RecyclerView rvList,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCloseSearch = btnCloseSearch;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.progress = progress;
    this.progressBarMore = progressBarMore;
    this.rvList = rvList;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root rather than parent; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCloseSearch;
      ImageButton btnCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSearch == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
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

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass, so a root of another type still
      // reports missing ids first and fails with ClassCastException only when every child is
      // present.
      return new ActivityWordListBinding((LinearLayout) rootView, btnBack, btnCloseSearch,
          btnSearch, edtSearch, progress, progressBarMore, rvList, txtName);
    }
    // Example: if btnSearch is absent, btnBack and btnCloseSearch are found, id holds
    // R.id.btnSearch at the break, and the message ends with
    // ir.symebex.zabanbaaz4000:id/btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
