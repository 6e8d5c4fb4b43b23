/*
 * Gives typed access to the 11 child views of the item_two_people layout, under a RelativeLayout
 * root: two cards, an avatar image, two ripple layouts and six TextViews. inflate creates the view
 * tree and delegates to bind. bind looks up every child by id in a fixed order, crdClose first and
 * txtTurn last. It stops at the first absent one with a NullPointerException that names it, and
 * builds the binding only when all are found.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemTwoPeopleBinding implements ViewBinding {
  /**
   * getRoot returns this, and it is the only member not located by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdClose;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * rplClose and rplParent are both MaterialRippleLayouts, each looked up separately and both
   * required.
   */
  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplParent;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  /**
   * txtStatus1 and txtStatus2 are distinct TextViews, and bind fails if either is absent.
   */
  @NonNull
  public final TextView txtStatus1;

  @NonNull
  public final TextView txtStatus2;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTurn;

  /**
   * The constructor is private, so instances come only from bind after every view is checked.
   * Parameters are positional and several share a type, so their order must match the field order.
   */
  private ItemTwoPeopleBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdClose,
      @NonNull CardView crdMain, @NonNull ImageView imgAvatar,
      @NonNull MaterialRippleLayout rplClose, @NonNull MaterialRippleLayout rplParent,
      @NonNull TextView txtLevel, @NonNull TextView txtName, @NonNull TextView txtStatus1,
      @NonNull TextView txtStatus2, @NonNull TextView txtTime, @NonNull TextView txtTurn) {
    this.rootView = rootView;
    this.crdClose = crdClose;
    this.crdMain = crdMain;
    this.imgAvatar = imgAvatar;
    this.rplClose = rplClose;
    this.rplParent = rplParent;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
    this.txtStatus1 = txtStatus1;
    this.txtStatus2 = txtStatus2;
    this.txtTime = txtTime;
    this.txtTurn = txtTurn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because false is passed. When attachToParent is
    // true the view is added below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_two_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoPeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup. If crdClose is absent, it alone is named, even when later
      // views such as txtTurn are also missing, because the break skips every remaining lookup.
      id = R.id.crdClose;
      CardView crdClose = ViewBindings.findChildViewById(rootView, id);
      if (crdClose == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.rplClose;
      // The generic lookup casts on assignment, so a view with this id of another class throws
      // ClassCastException here rather than giving null.
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rplParent;
      MaterialRippleLayout rplParent = ViewBindings.findChildViewById(rootView, id);
      if (rplParent == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtStatus1;
      TextView txtStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus1 == null) {
        break missingId;
      }

      id = R.id.txtStatus2;
      TextView txtStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus2 == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTurn;
      TextView txtTurn = ViewBindings.findChildViewById(rootView, id);
      if (txtTurn == null) {
        break missingId;
      }

      // The root is cast without an id check, so a root that is not a RelativeLayout throws
      // ClassCastException after all 11 children were found.
      return new ItemTwoPeopleBinding((RelativeLayout) rootView, crdClose, crdMain, imgAvatar,
          rplClose, rplParent, txtLevel, txtName, txtStatus1, txtStatus2, txtTime, txtTurn);
    }
    // This runs only after a break. getResourceName turns the last id assigned into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
