/*
 * Binds the item_admin_message layout, a CardView root holding one TextView, to typed fields. The
 * inflate overloads inflate the layout and call bind. bind treats the root itself as crdContent
 * and finds txtText by id, throwing a NullPointerException with the resource name when it is
 * absent.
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

public final class ItemAdminMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdContent;

  @NonNull
  public final TextView txtText;

  private ItemAdminMessageBinding(@NonNull CardView rootView, @NonNull CardView crdContent,
      @NonNull TextView txtText) {
    this.rootView = rootView;
    this.crdContent = crdContent;
    this.txtText = txtText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the inflater returns the card itself; attaching follows
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_admin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminMessageBinding bind(@NonNull View rootView) {
    // crdContent is the root, not a child; a root of another type fails here with
    // ClassCastException before the text lookup.
    CardView crdContent = (CardView) rootView;

    int id = R.id.txtText;
    TextView txtText = ViewBindings.findChildViewById(rootView, id);
    // There is only one required child, so the exception is thrown in place rather than through a
    // labelled block.
    if (txtText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // crdContent and rootView are the same CardView, so getRoot and crdContent give the same view.
    return new ItemAdminMessageBinding((CardView) rootView, crdContent, txtText);
  }
}
