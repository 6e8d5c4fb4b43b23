/*
 * Maps the item_friend layout onto typed fields: the MaterialRippleLayout root, also published as
 * rplParent, and seven descendants covering two cards, an avatar image and four text views.
 * inflate builds the view from the layout and passes it to bind. bind resolves the descendants by
 * id, fills the private constructor, and reports the first absent one through a
 * NullPointerException.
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

public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final CardView crdBorder;

  @NonNull
  public final CardView crdNotification;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final MaterialRippleLayout rplParent;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotification;

  @NonNull
  public final TextView txtStatus;

  private ItemFriendBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull CardView crdBorder, @NonNull CardView crdNotification, @NonNull ImageView imgAvatar,
      @NonNull MaterialRippleLayout rplParent, @NonNull TextView txtLevel,
      @NonNull TextView txtName, @NonNull TextView txtNotification, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.crdBorder = crdBorder;
    this.crdNotification = crdNotification;
    this.imgAvatar = imgAvatar;
    this.rplParent = rplParent;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
    this.txtNotification = txtNotification;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated root because attachToParent is false here. The later addView is
    // what attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order crdBorder, crdNotification, imgAvatar, txtLevel, txtName,
    // txtNotification, txtStatus. If both txtName and txtStatus are absent, the break at txtName
    // fires first and only that id is reported.
    missingId: {
      id = R.id.crdBorder;
      CardView crdBorder = ViewBindings.findChildViewById(rootView, id);
      if (crdBorder == null) {
        break missingId;
      }

      id = R.id.crdNotification;
      CardView crdNotification = ViewBindings.findChildViewById(rootView, id);
      if (crdNotification == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // rplParent is the root view itself, so no search is done and id is left untouched. This
      // cast sits between lookups yet cannot cause a break, and a root of another type throws
      // ClassCastException only after the first three children were found.
      MaterialRippleLayout rplParent = (MaterialRippleLayout) rootView;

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

      id = R.id.txtNotification;
      TextView txtNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNotification == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // rootView and rplParent end up as the same object, so getRoot and rplParent are
      // interchangeable.
      return new ItemFriendBinding((MaterialRippleLayout) rootView, crdBorder, crdNotification,
          imgAvatar, rplParent, txtLevel, txtName, txtNotification, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
