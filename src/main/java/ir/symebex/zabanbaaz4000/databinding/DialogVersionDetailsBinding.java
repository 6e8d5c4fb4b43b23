/*
 * Wraps the version-details dialog layout, a CardView root holding a MaterialButton, a
 * RecyclerView and a title, in a holder with one field per view. inflate builds the tree and
 * passes it to bind, which resolves the children and throws on the first one that is missing.
 * Unlike the other fields, crd is the root itself, so crd and getRoot() return the same object.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.symebex.zabanbaaz4000.R;

public final class DialogVersionDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final CardView crd;

  @NonNull
  public final RecyclerView rvUpdates;

  @NonNull
  public final TextView txtTitle;

  private DialogVersionDetailsBinding(@NonNull CardView rootView, @NonNull MaterialButton btnOk,
      @NonNull CardView crd, @NonNull RecyclerView rvUpdates, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.crd = crd;
    this.rvUpdates = rvUpdates;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; when attachToParent is true it must be non-null, or
   * addView throws.
   */
  @NonNull
  public static DialogVersionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_version_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found that way and
      // is taken by a cast instead. It has no null check, and if rootView is not a CardView this
      // throws ClassCastException rather than reporting a missing id.
      CardView crd = (CardView) rootView;

      id = R.id.rvUpdates;
      RecyclerView rvUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdates == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The first two CardView arguments are the same object, so the private rootView and the
      // public crd refer to one view.
      return new DialogVersionDetailsBinding((CardView) rootView, btnOk, crd, rvUpdates, txtTitle);
    }
    // Reached only through a break from btnOk, rvUpdates or txtTitle, since those are the only
    // lookups that can set id and fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
