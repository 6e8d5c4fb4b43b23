/*
 * Gives typed access to the views of the item_talking_category layout, a CardView holding an info
 * button, a user-type card, two lock images, two ripple layouts and two text views. Both inflate
 * overloads build the tree and pass it to bind. bind looks up the eight children by id, then casts
 * the root and hands everything to the private constructor. The binding has no state beyond these
 * final fields. A missing id stops bind at the first absent view with a NullPointerException
 * naming it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemTalkingCategoryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot() typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CardView crdUserType;

  @NonNull
  public final ImageView imgLockEdu;

  @NonNull
  public final ImageView imgLockLevel;

  @NonNull
  public final MaterialRippleLayout rplEdu;

  @NonNull
  public final MaterialRippleLayout rplLevel;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so only bind creates instances; its argument order must match these parameters, as
   * pairs like imgLockEdu and imgLockLevel share a type and a swap would still compile.
   */
  private ItemTalkingCategoryBinding(@NonNull CardView rootView, @NonNull ImageButton btnInfo,
      @NonNull CardView crdUserType, @NonNull ImageView imgLockEdu, @NonNull ImageView imgLockLevel,
      @NonNull MaterialRippleLayout rplEdu, @NonNull MaterialRippleLayout rplLevel,
      @NonNull TextView txtId, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.crdUserType = crdUserType;
    this.imgLockEdu = imgLockEdu;
    this.imgLockLevel = imgLockLevel;
    this.rplEdu = rplEdu;
    this.rplLevel = rplLevel;
    this.txtId = txtId;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same root view that all fields were found under.
    return rootView;
  }

  @NonNull
  public static ItemTalkingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a given parent only supplies layout params; the add below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_talking_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Views are checked in alphabetical order of id name, which sets which view is reported when
      // several are missing.
      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.crdUserType;
      CardView crdUserType = ViewBindings.findChildViewById(rootView, id);
      if (crdUserType == null) {
        break missingId;
      }

      id = R.id.imgLockEdu;
      ImageView imgLockEdu = ViewBindings.findChildViewById(rootView, id);
      if (imgLockEdu == null) {
        break missingId;
      }

      id = R.id.imgLockLevel;
      ImageView imgLockLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLockLevel == null) {
        break missingId;
      }

      id = R.id.rplEdu;
      MaterialRippleLayout rplEdu = ViewBindings.findChildViewById(rootView, id);
      if (rplEdu == null) {
        break missingId;
      }

      id = R.id.rplLevel;
      MaterialRippleLayout rplLevel = ViewBindings.findChildViewById(rootView, id);
      if (rplLevel == null) {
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

      // The root is cast only after all eight lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemTalkingCategoryBinding((CardView) rootView, btnInfo, crdUserType, imgLockEdu,
          imgLockLevel, rplEdu, rplLevel, txtId, txtTitle);
    }
    // Example: if rplEdu is missing, btnInfo, crdUserType, imgLockEdu and imgLockLevel were found,
    // id holds R.id.rplEdu, and rplLevel, txtId and txtTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
