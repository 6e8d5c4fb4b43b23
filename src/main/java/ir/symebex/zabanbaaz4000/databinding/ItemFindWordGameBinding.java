/*
 * Gives typed access to the item_find_word_game layout: its CardView root, exposed both as
 * rootView and crdMain, plus the ripple layout rpl and TextView txtTitle beneath it. Callers go
 * through inflate, which hands the new view to bind, or call bind on a view they already hold.
 * Either way the instance exists only once both children are found.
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

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemFindWordGameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final MaterialRippleLayout rpl;

  @NonNull
  public final TextView txtTitle;

  private ItemFindWordGameBinding(@NonNull CardView rootView, @NonNull CardView crdMain,
      @NonNull MaterialRippleLayout rpl, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.rpl = rpl;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindWordGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindWordGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_find_word_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindWordGameBinding bind(@NonNull View rootView) {
    // The root carries the crdMain id, and the child search below never matches the root, so the
    // cast supplies it. A root of another type throws ClassCastException before any lookup.
    CardView crdMain = (CardView) rootView;

    int id;
    missingId: {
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

      return new ItemFindWordGameBinding((CardView) rootView, crdMain, rpl, txtTitle);
    }
    // Reached only through a break, when id names the first of rpl or txtTitle not found, checked
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
