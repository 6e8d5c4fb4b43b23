/*
 * Keeps typed references to the views of the fragment_nav_main layout, whose top-level view is a
 * RelativeLayout. The inflate overloads build the tree from the layout resource and pass its root
 * to bind. bind resolves each required child by ID and either throws for the first one not found
 * or constructs the instance. The instance holds nothing but these final references, with the root
 * reachable through getRoot.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.symebex.zabanbaaz4000.R;

/**
 * Only bind calls the private constructor, so a caller holding an instance can use every field
 * without a null check.
 */
public final class FragmentNavMainBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to RelativeLayout by the cast in bind and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final FloatingActionButton fabFailedWords;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ImageView imgBoost;

  @NonNull
  public final ImageView imgBoostBg;

  @NonNull
  public final RelativeLayout lytBoost;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytLoadLevel;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final ContentLoadingProgressBar prgLoadLevels;

  @NonNull
  public final MaterialRippleLayout rplNext;

  @NonNull
  public final MaterialRippleLayout rplPrevious;

  @NonNull
  public final MaterialRippleLayout rplSearch;

  @NonNull
  public final MaterialRippleLayout rplSelectBook;

  @NonNull
  public final RecyclerView rvMainMenu;

  @NonNull
  public final TextView txtBookName;

  @NonNull
  public final TextView txtBoostTime;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtCountPlay;

  @NonNull
  public final TextView txtDiamond;

  /**
   * Stores its arguments as given, with no checks; the positional call in bind must keep this
   * order, since neighbouring parameters of one type, such as the four MaterialRippleLayouts or
   * five TextViews, could be swapped without a compile error.
   */
  private FragmentNavMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnHelp, @NonNull FloatingActionButton fabFailedWords,
      @NonNull ImageView imgBook, @NonNull ImageView imgBoost, @NonNull ImageView imgBoostBg,
      @NonNull RelativeLayout lytBoost, @NonNull CoordinatorLayout lytDiamond,
      @NonNull RelativeLayout lytLoadLevel, @NonNull RelativeLayout lytTop,
      @NonNull ContentLoadingProgressBar prgLoadLevels, @NonNull MaterialRippleLayout rplNext,
      @NonNull MaterialRippleLayout rplPrevious, @NonNull MaterialRippleLayout rplSearch,
      @NonNull MaterialRippleLayout rplSelectBook, @NonNull RecyclerView rvMainMenu,
      @NonNull TextView txtBookName, @NonNull TextView txtBoostTime, @NonNull TextView txtCoin,
      @NonNull TextView txtCountPlay, @NonNull TextView txtDiamond) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.fabFailedWords = fabFailedWords;
    this.imgBook = imgBook;
    this.imgBoost = imgBoost;
    this.imgBoostBg = imgBoostBg;
    this.lytBoost = lytBoost;
    this.lytDiamond = lytDiamond;
    this.lytLoadLevel = lytLoadLevel;
    this.lytTop = lytTop;
    this.prgLoadLevels = prgLoadLevels;
    this.rplNext = rplNext;
    this.rplPrevious = rplPrevious;
    this.rplSearch = rplSearch;
    this.rplSelectBook = rplSelectBook;
    this.rvMainMenu = rvMainMenu;
    this.txtBookName = txtBookName;
    this.txtBoostTime = txtBoostTime;
    this.txtCoin = txtCoin;
    this.txtCountPlay = txtCountPlay;
    this.txtDiamond = txtDiamond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object on every call, typed as RelativeLayout so callers can use its layout API without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentNavMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no LayoutParams are generated for the root, so its XML layout_
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call yields the layout's root for bind rather than
    // parent; parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_nav_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check and a null one throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a layout missing one of the IDs throws only after its root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNavMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id always names the lookup currently being tried, so a break leaves the ID of the first
    // missing view for the error message; only the return at the end avoids the throw.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.fabFailedWords;
      // The generic lookup is cast to FloatingActionButton on assignment, so a view of another
      // class at this ID ends bind with ClassCastException rather than the missing-view message.
      FloatingActionButton fabFailedWords = ViewBindings.findChildViewById(rootView, id);
      if (fabFailedWords == null) {
        break missingId;
      }

      id = R.id.imgBook;
      ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
      if (imgBook == null) {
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

      id = R.id.rplNext;
      MaterialRippleLayout rplNext = ViewBindings.findChildViewById(rootView, id);
      if (rplNext == null) {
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

      id = R.id.rplSelectBook;
      MaterialRippleLayout rplSelectBook = ViewBindings.findChildViewById(rootView, id);
      if (rplSelectBook == null) {
        break missingId;
      }

      id = R.id.rvMainMenu;
      RecyclerView rvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMainMenu == null) {
        break missingId;
      }

      id = R.id.txtBookName;
      TextView txtBookName = ViewBindings.findChildViewById(rootView, id);
      if (txtBookName == null) {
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

      id = R.id.txtDiamond;
      TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a RelativeLayout, such as the root inflate
      // produces; any other type gets through all lookups and fails here with ClassCastException.
      return new FragmentNavMainBinding((RelativeLayout) rootView, btnBack, btnHelp,
          fabFailedWords, imgBook, imgBoost, imgBoostBg, lytBoost, lytDiamond, lytLoadLevel, lytTop,
          prgLoadLevels, rplNext, rplPrevious, rplSearch, rplSelectBook, rvMainMenu, txtBookName,
          txtBoostTime, txtCoin, txtCountPlay, txtDiamond);
    }
    // getResourceName maps the numeric ID to its package:type/entry name; a missing rvMainMenu,
    // for example, gives a name ending in id/rvMainMenu.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through both inflate overloads without any declaration; callers
    // cannot get a partially bound instance, only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
