/*
 * Wraps the update-store dialog layout, a CardView holding a FancyButton, a progress bar and two
 * text views, in a holder with one field per child. inflate builds the tree and passes it to bind.
 * bind finds the four children in a fixed order, throws on the first one that is absent, and only
 * then calls the private constructor, so every field of an instance is non-null.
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

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogUpdateStoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnRetry;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private DialogUpdateStoreBinding(@NonNull CardView rootView, @NonNull FancyButton btnRetry,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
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
  public static DialogUpdateStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attaching is done by hand, and parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static DialogUpdateStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If several views are missing, the order btnRetry, prgLoading, txtDesc, txtTitle decides
    // which one the error names.
    missingId: {
      id = R.id.btnRetry;
      // The result is cast to FancyButton on assignment, so a view with this id of another class
      // throws ClassCastException here rather than taking the missing-view path.
      FancyButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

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

      return new DialogUpdateStoreBinding((CardView) rootView, btnRetry, prgLoading, txtDesc,
          txtTitle);
    }
    // Builds the message from the id the break left behind, for example a name ending in
    // id/txtDesc when only txtDesc is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
