/*
 * Binds the item_find_word_game2 layout, a CardView root holding a ripple layout rpl and a
 * TextView txtTitle, to typed fields. The inflate overloads create the view and hand it to bind,
 * which checks the two children and returns the binding or throws with the missing id's resource
 * name.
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

public final class ItemFindWordGame2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final MaterialRippleLayout rpl;

  @NonNull
  public final TextView txtTitle;

  private ItemFindWordGame2Binding(@NonNull CardView rootView, @NonNull CardView crdMain,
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
  public static ItemFindWordGame2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindWordGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated card rather than parent; attaching
    // happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_find_word_game2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindWordGame2Binding bind(@NonNull View rootView) {
    // crdMain is the root itself, so it is taken by a cast rather than searched for, because
    // ViewBindings.findChildViewById looks only beneath the root. The same object is therefore
    // stored in both rootView and crdMain.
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

      return new ItemFindWordGame2Binding((CardView) rootView, crdMain, rpl, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
