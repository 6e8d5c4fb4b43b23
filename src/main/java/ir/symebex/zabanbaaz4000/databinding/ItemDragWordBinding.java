/*
 * Holds typed references to the views of the item_drag_word layout: a CardView root, a second
 * CardView crdDrag inside it, a RelativeLayout lytBg and a TextView txtTitle. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already inflated root to bind directly. bind looks up each child by id and builds the instance
 * only when all three are present.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemDragWordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdDrag;

  @NonNull
  public final RelativeLayout lytBg;

  @NonNull
  public final TextView txtTitle;

  private ItemDragWordBinding(@NonNull CardView rootView, @NonNull CardView crdDrag,
      @NonNull RelativeLayout lytBg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdDrag = crdDrag;
    this.lytBg = lytBg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the root's layout attributes resolve
    // against parent while inflate still returns the root itself, which bind needs. addView then
    // attaches it only on request, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_drag_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crdDrag;
      CardView crdDrag = ViewBindings.findChildViewById(rootView, id);
      if (crdDrag == null) {
        break missingId;
      }

      id = R.id.lytBg;
      RelativeLayout lytBg = ViewBindings.findChildViewById(rootView, id);
      if (lytBg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemDragWordBinding((CardView) rootView, crdDrag, lytBg, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
