/*
 * Binds the item_friend_request layout to typed fields: accept and decline image buttons, an
 * avatar, a ContentLoadingProgressBar, two text views, and the MaterialRippleLayout root, which is
 * also exposed as rplParent. The inflate overloads produce the view and delegate to bind. bind is
 * the only path to the private constructor, so every public field of an instance refers to a view
 * that was present.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemFriendRequestBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final ImageButton btnAccept;

  @NonNull
  public final ImageButton btnDecline;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplParent;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  private ItemFriendRequestBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull ImageButton btnAccept, @NonNull ImageButton btnDecline,
      @NonNull ImageView imgAvatar, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull MaterialRippleLayout rplParent, @NonNull TextView txtLevel,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.imgAvatar = imgAvatar;
    this.prgLoading = prgLoading;
    this.rplParent = rplParent;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller gets a detached root whose
    // layout_ attributes have no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id naming the view that failed. For a
    // layout lacking prgLoading, the three earlier lookups succeed, id holds R.id.prgLoading, and
    // nothing after it runs.
    missingId: {
      id = R.id.btnAccept;
      ImageButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      ImageButton btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      // The root is the ripple layout, taken by cast because ViewBindings.findChildViewById only
      // inspects the root's children and their descendants.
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

      return new ItemFriendRequestBinding((MaterialRippleLayout) rootView, btnAccept, btnDecline,
          imgAvatar, prgLoading, rplParent, txtLevel, txtName);
    }
    // The resource name is resolved from the root's Resources, turning the int id back into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
