/*
 * Wraps the item_memory_game layout, a CardView root with an ImageView, a MaterialRippleLayout and
 * a TextView. bind takes the root as crdMain, then looks up img, rpl and txtTitle by ID in that
 * order. All three must be present, and the first missing one aborts with a NullPointerException
 * naming its ID.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemMemoryGameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MaterialRippleLayout rpl;

  @NonNull
  public final TextView txtTitle;

  private ItemMemoryGameBinding(@NonNull CardView rootView, @NonNull CardView crdMain,
      @NonNull ImageView img, @NonNull MaterialRippleLayout rpl, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.img = img;
    this.rpl = rpl;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemoryGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching waits for the check below. An
    // attachToParent of true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_memory_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemoryGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById only searches beneath rootView, so the root, which carries this ID, is
      // cast instead. Because this happens first, a root of another type throws ClassCastException
      // before any ID lookup.
      CardView crdMain = (CardView) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rpl;
      MaterialRippleLayout rpl = ViewBindings.findChildViewById(rootView, id);
      if (rpl == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // crdMain and the private root are the same CardView, so getRoot() and crdMain return one
      // object.
      return new ItemMemoryGameBinding((CardView) rootView, crdMain, img, rpl, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
