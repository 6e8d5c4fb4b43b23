/*
 * Wraps the item_grammar_title layout, whose root is a CardView, and exposes four child views as
 * fields: a MaterialCardView, a MaterialRippleLayout and two TextViews. inflate builds the view
 * tree and passes it to bind. bind looks up crdLine, rplMain, txtId and txtTitle in that order and
 * constructs the binding only when all four are found. The first missing one ends the lookups with
 * a NullPointerException naming its ID.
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
import com.google.android.material.card.MaterialCardView;

import ir.symebex.zabanbaaz4000.R;

public final class ItemGrammarTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView crdLine;

  @NonNull
  public final MaterialRippleLayout rplMain;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtTitle;

  private ItemGrammarTitleBinding(@NonNull CardView rootView, @NonNull MaterialCardView crdLine,
      @NonNull MaterialRippleLayout rplMain, @NonNull TextView txtId, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdLine = crdLine;
    this.rplMain = rplMain;
    this.txtId = txtId;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent shape the root's layout
    // parameters without attaching it. An attachToParent of true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_grammar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crdLine;
      MaterialCardView crdLine = ViewBindings.findChildViewById(rootView, id);
      if (crdLine == null) {
        break missingId;
      }

      id = R.id.rplMain;
      MaterialRippleLayout rplMain = ViewBindings.findChildViewById(rootView, id);
      if (rplMain == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so a non-CardView root throws
      // ClassCastException here, after all four lookups have passed.
      return new ItemGrammarTitleBinding((CardView) rootView, crdLine, rplMain, txtId, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
