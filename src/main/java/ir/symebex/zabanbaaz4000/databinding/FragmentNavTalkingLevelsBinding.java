/*
 * Gives typed access to the twenty-seven named views of the fragment_nav_talking_levels layout and
 * to its RelativeLayout root, so callers need no lookups of their own. Instances come only from
 * bind, because the constructor is private. Both inflate overloads inflate the layout and pass the
 * new root to bind. bind looks up every view by id in a fixed order and either builds the binding
 * from all of them or throws on the first one absent. All fields are final, so a binding stays
 * tied to the tree it was bound to, and a fresh inflation needs a fresh binding.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentNavTalkingLevelsBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the view it
   * is given to RelativeLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final CardView crdTitle;

  @NonNull
  public final ImageView imgBoost;

  @NonNull
  public final ImageView imgBoostBg;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgLockPack;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final ImageView imgWheelLuck;

  @NonNull
  public final RelativeLayout lytBoost;

  /**
   * Unlike the other lyt fields this is a CoordinatorLayout; each field's type has to match the
   * element in the layout XML, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final LinearLayout lytGift;

  @NonNull
  public final RelativeLayout lytLoadLevel;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final ContentLoadingProgressBar prgLoadLevels;

  @NonNull
  public final MaterialRippleLayout rplEdu;

  @NonNull
  public final MaterialRippleLayout rplNext;

  @NonNull
  public final MaterialRippleLayout rplPlacement;

  @NonNull
  public final MaterialRippleLayout rplPrevious;

  @NonNull
  public final MaterialRippleLayout rplSearch;

  @NonNull
  public final RecyclerView rvMainMenu;

  @NonNull
  public final TextView txtBoostTime;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtCountPlay;

  @NonNull
  public final TextView txtCourseNumber;

  @NonNull
  public final TextView txtCourseTitle;

  @NonNull
  public final TextView txtDiamond;

  private FragmentNavTalkingLevelsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnHelp, @NonNull CardView crdTitle,
      @NonNull ImageView imgBoost, @NonNull ImageView imgBoostBg, @NonNull ImageView imgGift,
      @NonNull ImageView imgLockPack, @NonNull ImageView imgShop, @NonNull ImageView imgWheelLuck,
      @NonNull RelativeLayout lytBoost, @NonNull CoordinatorLayout lytDiamond,
      @NonNull LinearLayout lytGift, @NonNull RelativeLayout lytLoadLevel,
      @NonNull RelativeLayout lytTop, @NonNull ContentLoadingProgressBar prgLoadLevels,
      @NonNull MaterialRippleLayout rplEdu, @NonNull MaterialRippleLayout rplNext,
      @NonNull MaterialRippleLayout rplPlacement, @NonNull MaterialRippleLayout rplPrevious,
      @NonNull MaterialRippleLayout rplSearch, @NonNull RecyclerView rvMainMenu,
      @NonNull TextView txtBoostTime, @NonNull TextView txtCoin, @NonNull TextView txtCountPlay,
      @NonNull TextView txtCourseNumber, @NonNull TextView txtCourseTitle,
      @NonNull TextView txtDiamond) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.crdTitle = crdTitle;
    this.imgBoost = imgBoost;
    this.imgBoostBg = imgBoostBg;
    this.imgGift = imgGift;
    this.imgLockPack = imgLockPack;
    this.imgShop = imgShop;
    this.imgWheelLuck = imgWheelLuck;
    this.lytBoost = lytBoost;
    this.lytDiamond = lytDiamond;
    this.lytGift = lytGift;
    this.lytLoadLevel = lytLoadLevel;
    this.lytTop = lytTop;
    this.prgLoadLevels = prgLoadLevels;
    this.rplEdu = rplEdu;
    this.rplNext = rplNext;
    this.rplPlacement = rplPlacement;
    this.rplPrevious = rplPrevious;
    this.rplSearch = rplSearch;
    this.rvMainMenu = rvMainMenu;
    this.txtBoostTime = txtBoostTime;
    this.txtCoin = txtCoin;
    this.txtCountPlay = txtCountPlay;
    this.txtCourseNumber = txtCourseNumber;
    this.txtCourseTitle = txtCourseTitle;
    this.txtDiamond = txtDiamond;
  }

  /**
   * Narrowed from View to RelativeLayout so callers get the root's own type without casting; it is
   * the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavTalkingLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is attached to nothing,
    // so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavTalkingLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachment is wanted, so the inflater returns the layout's own
    // root instead of parent; parent, if given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_nav_talking_levels, parent, false);
    if (attachToParent) {
      // Attachment is done by hand; parent must not be null when attachToParent is true, since
      // addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any root of this layout's tree, not only one from inflate here; every id looked up
   * below must exist in that tree.
   */
  @NonNull
  public static FragmentNavTalkingLevelsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // The labeled block gives every failure one exit: a null result breaks out, skips the
    // constructor call and falls through to the throw below with id still naming the failed
    // lookup.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so the result is cast to the variable's type at this
      // assignment; a view of another class under this id throws ClassCastException here rather
      // than the missing-view error.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss, so with both crdTitle and txtCoin
      // absent only crdTitle is reported.
      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.crdTitle;
      CardView crdTitle = ViewBindings.findChildViewById(rootView, id);
      if (crdTitle == null) {
        break missingId;
      }

      id = R.id.imgBoost;
      ImageView imgBoost = ViewBindings.findChildViewById(rootView, id);
      if (imgBoost == null) {
        break missingId;
      }

      id = R.id.imgBoostBg;
      ImageView imgBoostBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBoostBg == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgLockPack;
      ImageView imgLockPack = ViewBindings.findChildViewById(rootView, id);
      if (imgLockPack == null) {
        break missingId;
      }

      id = R.id.imgShop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.imgWheelLuck;
      ImageView imgWheelLuck = ViewBindings.findChildViewById(rootView, id);
      if (imgWheelLuck == null) {
        break missingId;
      }

      id = R.id.lytBoost;
      RelativeLayout lytBoost = ViewBindings.findChildViewById(rootView, id);
      if (lytBoost == null) {
        break missingId;
      }

      id = R.id.lytDiamond;
      CoordinatorLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytDiamond == null) {
        break missingId;
      }

      id = R.id.lytGift;
      LinearLayout lytGift = ViewBindings.findChildViewById(rootView, id);
      if (lytGift == null) {
        break missingId;
      }

      id = R.id.lytLoadLevel;
      RelativeLayout lytLoadLevel = ViewBindings.findChildViewById(rootView, id);
      if (lytLoadLevel == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.prgLoadLevels;
      ContentLoadingProgressBar prgLoadLevels = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadLevels == null) {
        break missingId;
      }

      id = R.id.rplEdu;
      MaterialRippleLayout rplEdu = ViewBindings.findChildViewById(rootView, id);
      if (rplEdu == null) {
        break missingId;
      }

      id = R.id.rplNext;
      MaterialRippleLayout rplNext = ViewBindings.findChildViewById(rootView, id);
      if (rplNext == null) {
        break missingId;
      }

      id = R.id.rplPlacement;
      MaterialRippleLayout rplPlacement = ViewBindings.findChildViewById(rootView, id);
      if (rplPlacement == null) {
        break missingId;
      }

      id = R.id.rplPrevious;
      MaterialRippleLayout rplPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rplPrevious == null) {
        break missingId;
      }

      id = R.id.rplSearch;
      MaterialRippleLayout rplSearch = ViewBindings.findChildViewById(rootView, id);
      if (rplSearch == null) {
        break missingId;
      }

      id = R.id.rvMainMenu;
      RecyclerView rvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMenu == null) {
        break missingId;
      }

      id = R.id.txtBoostTime;
      TextView txtBoostTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBoostTime == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtCountPlay;
      TextView txtCountPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtCountPlay == null) {
        break missingId;
      }

      id = R.id.txtCourseNumber;
      TextView txtCourseNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseNumber == null) {
        break missingId;
      }

      id = R.id.txtCourseTitle;
      TextView txtCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseTitle == null) {
        break missingId;
      }

      id = R.id.txtDiamond;
      TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned a view. Arguments must follow the
      // constructor's parameter order; swapping two of the same type, such as imgGift and imgShop,
      // would still compile but wire the fields to the wrong views.
      return new FragmentNavTalkingLevelsBinding((RelativeLayout) rootView, btnBack, btnHelp,
          crdTitle, imgBoost, imgBoostBg, imgGift, imgLockPack, imgShop, imgWheelLuck, lytBoost,
          lytDiamond, lytGift, lytLoadLevel, lytTop, prgLoadLevels, rplEdu, rplNext, rplPlacement,
          rplPrevious, rplSearch, rvMainMenu, txtBoostTime, txtCoin, txtCountPlay, txtCourseNumber,
          txtCourseTitle, txtDiamond);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows the view's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means no caller ever holds a binding with a null field; being
    // unchecked, the exception needs no catch clause at call sites.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
