/*
 * Gives typed access to the rplMain ripple layout and the txtNumber and txtTitle TextViews of the
 * item_talking_title layout, which has a CardView root. inflate builds the tree and delegates to
 * bind. bind resolves the three children in order and stops at the first absent one, throwing
 * NullPointerException with its resource name. Only when all are found does it construct the
 * binding.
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

public final class ItemTalkingTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialRippleLayout rplMain;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtTitle;

  private ItemTalkingTitleBinding(@NonNull CardView rootView, @NonNull MaterialRippleLayout rplMain,
      @NonNull TextView txtNumber, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rplMain = rplMain;
    this.txtNumber = txtNumber;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the parent a layout-parameter source only, and the flag below does the
    // attaching. A null parent with the flag set throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_talking_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rplMain;
      // findChildViewById is generic, so a view with this id that is not a MaterialRippleLayout
      // throws ClassCastException at this assignment instead of yielding null.
      MaterialRippleLayout rplMain = ViewBindings.findChildViewById(rootView, id);
      if (rplMain == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // id was reassigned just above. If only txtTitle is missing, the break leaves id at
      // R.id.txtTitle and the message names it.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast without any id check, so a root that is not a CardView throws
      // ClassCastException here.
      return new ItemTalkingTitleBinding((CardView) rootView, rplMain, txtNumber, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
