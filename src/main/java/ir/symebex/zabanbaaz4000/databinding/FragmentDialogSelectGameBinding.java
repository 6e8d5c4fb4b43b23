/*
 * Gives typed, non-null access to the eleven views of the fragment_dialog_select_game layout under
 * a LinearLayout root: three CardViews, five MaterialRippleLayouts and three TextViews. Both
 * inflate overloads end in bind, and bind can also be called directly on a view inflated
 * elsewhere. bind resolves each child by id once, in a fixed order. It builds an instance only
 * when all eleven are found, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentDialogSelectGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crd1;

  @NonNull
  public final CardView crd2;

  @NonNull
  public final CardView crd3;

  @NonNull
  public final MaterialRippleLayout rpl1;

  @NonNull
  public final MaterialRippleLayout rpl2;

  @NonNull
  public final MaterialRippleLayout rpl3;

  @NonNull
  public final MaterialRippleLayout rplChangeGame;

  @NonNull
  public final MaterialRippleLayout rplHelp;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already passed its null check.
   */
  private FragmentDialogSelectGameBinding(@NonNull LinearLayout rootView, @NonNull CardView crd1,
      @NonNull CardView crd2, @NonNull CardView crd3, @NonNull MaterialRippleLayout rpl1,
      @NonNull MaterialRippleLayout rpl2, @NonNull MaterialRippleLayout rpl3,
      @NonNull MaterialRippleLayout rplChangeGame, @NonNull MaterialRippleLayout rplHelp,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3) {
    this.rootView = rootView;
    this.crd1 = crd1;
    this.crd2 = crd2;
    this.crd3 = crd3;
    this.rpl1 = rpl1;
    this.rpl2 = rpl2;
    this.rpl3 = rpl3;
    this.rplChangeGame = rplChangeGame;
    this.rplHelp = rplHelp;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, so
    // the root's layout_ size attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dialog_select_game, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSelectGameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups follow field order and id is updated before each one. For example, if crd1 is
      // found but crd2 is not, the break leaves id equal to R.id.crd2.
      id = R.id.crd1;
      CardView crd1 = ViewBindings.findChildViewById(rootView, id);
      if (crd1 == null) {
        break missingId;
      }

      id = R.id.crd2;
      CardView crd2 = ViewBindings.findChildViewById(rootView, id);
      if (crd2 == null) {
        break missingId;
      }

      id = R.id.crd3;
      CardView crd3 = ViewBindings.findChildViewById(rootView, id);
      if (crd3 == null) {
        break missingId;
      }

      id = R.id.rpl1;
      MaterialRippleLayout rpl1 = ViewBindings.findChildViewById(rootView, id);
      if (rpl1 == null) {
        break missingId;
      }

      id = R.id.rpl2;
      MaterialRippleLayout rpl2 = ViewBindings.findChildViewById(rootView, id);
      if (rpl2 == null) {
        break missingId;
      }

      id = R.id.rpl3;
      MaterialRippleLayout rpl3 = ViewBindings.findChildViewById(rootView, id);
      if (rpl3 == null) {
        break missingId;
      }

      id = R.id.rplChangeGame;
      MaterialRippleLayout rplChangeGame = ViewBindings.findChildViewById(rootView, id);
      if (rplChangeGame == null) {
        break missingId;
      }

      id = R.id.rplHelp;
      MaterialRippleLayout rplHelp = ViewBindings.findChildViewById(rootView, id);
      if (rplHelp == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new FragmentDialogSelectGameBinding((LinearLayout) rootView, crd1, crd2, crd3, rpl1,
          rpl2, rpl3, rplChangeGame, rplHelp, txt1, txt2, txt3);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in the id
    // name, such as :id/crd2 in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
