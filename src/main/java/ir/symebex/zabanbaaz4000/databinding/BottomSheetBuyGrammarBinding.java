/*
 * Binds bottom_sheet_buy_grammar, rooted at a LinearLayout, to five child views: a close button, a
 * ContentLoadingProgressBar, a ripple-wrapped diamond control with its text, and a status text.
 * Code gets an instance through inflate, which inflates and then calls bind, or through bind on an
 * existing tree. bind resolves the five ids in order and fails on the first missing one, so a
 * returned binding never has a null field.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetBuyGrammarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the layout id bt_close; the field name drops the underscore, so searching the
   * layout for btClose finds nothing.
   */
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplDiamond;

  @NonNull
  public final TextView txtDiamond;

  @NonNull
  public final TextView txtStatus;

  private BottomSheetBuyGrammarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btClose, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull MaterialRippleLayout rplDiamond, @NonNull TextView txtDiamond,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.prgLoading = prgLoading;
    this.rplDiamond = rplDiamond;
    this.txtDiamond = txtDiamond;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBuyGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBuyGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a non-null parent only shapes the layout params, and the addView
    // below attaches when requested, which fails if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_buy_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBuyGrammarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break leaves the missing view's id behind;
    // with every view but txtDiamond present, the break happens at the fourth check and the
    // message names txtDiamond.
    missingId: {
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rplDiamond;
      MaterialRippleLayout rplDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond == null) {
        break missingId;
      }

      id = R.id.txtDiamond;
      TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Runs only once all five checks passed; the cast requires the given root to be a
      // LinearLayout.
      return new BottomSheetBuyGrammarBinding((LinearLayout) rootView, btClose, prgLoading,
          rplDiamond, txtDiamond, txtStatus);
    }
    // Builds the message from the resource name of whichever id was last assigned, which is the
    // one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
