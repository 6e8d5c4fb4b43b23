/*
 * Binds the dialog_loading layout, whose root is a CardView holding a ContentLoadingProgressBar
 * and two texts. inflate creates the tree and bind finds the three ids, throwing on the first one
 * absent, in the order prgLoading, txtDesc, txtTitle.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class DialogLoadingBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to it; a layout with another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private DialogLoadingBinding(@NonNull CardView rootView,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.prgLoading = prgLoading;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root remains the card itself; the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each search so the error path can name the exact view that failed; with
      // txtDesc and txtTitle both missing, txtDesc is reported.
      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new DialogLoadingBinding((CardView) rootView, prgLoading, txtDesc, txtTitle);
    }
    // A layout lacking txtDesc, for example, fails with "Missing required view with ID:
    // ir.symebex.zabanbaaz4000:id/txtDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
