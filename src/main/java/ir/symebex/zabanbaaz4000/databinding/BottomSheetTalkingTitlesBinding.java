/*
 * Binds the five child views of the bottom_sheet_talking_titles layout, whose root is a CardView,
 * to final fields. inflate builds the layout and hands its root to bind. bind finds btnClose,
 * edtSearch, prgLoading, rvList and txtNote in that order and throws on the first one missing.
 * Only then does the private constructor store them. getRoot returns the root card.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetTalkingTitlesBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to CardView once all five lookups have succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtNote;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private BottomSheetTalkingTitlesBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnClose, @NonNull EditText edtSearch,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull RecyclerView rvList,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.edtSearch = edtSearch;
    this.prgLoading = prgLoading;
    this.rvList = rvList;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTalkingTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTalkingTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only lends layout params, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_talking_titles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTalkingTitlesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block leaves id set to the first view that was not found.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast happens last.
      return new BottomSheetTalkingTitlesBinding((CardView) rootView, btnClose, edtSearch,
          prgLoading, rvList, txtNote);
    }
    // Converts the stored id to its package:id/name form, so the error names a view such as
    // edtSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
