/*
 * Binds the views of the item_update layout to typed fields: inflate builds the view tree from
 * that layout and hands it to bind, which casts the root to a CardView, finds the two required
 * text views and returns a binding holding all of them. bind can also be called directly on an
 * already inflated view, and it throws if either required child is absent.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtVersion;

  private ItemUpdateBinding(@NonNull CardView rootView, @NonNull CardView crdMain,
      @NonNull TextView txtDesc, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.txtDesc = txtDesc;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the parent only supplies layout parameters.
    // Attaching is done separately below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateBinding bind(@NonNull View rootView) {
    // The root itself serves as crdMain, so crdMain and getRoot return the same CardView. A root
    // of another type fails this cast with ClassCastException.
    CardView crdMain = (CardView) rootView;

    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ItemUpdateBinding((CardView) rootView, crdMain, txtDesc, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
