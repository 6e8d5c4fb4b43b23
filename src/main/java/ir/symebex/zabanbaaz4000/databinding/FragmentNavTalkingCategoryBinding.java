/*
 * Gives typed access to the views of the fragment_nav_talking_category layout, whose root is a
 * LinearLayout: back and help buttons, a loading bar, a RecyclerView list and the coin and diamond
 * counters. Both inflate methods end in bind, which finds every id below the root before calling
 * the private constructor, so every public field of an instance is non-null. It follows the same
 * inflate, bind and missing-id reporting scheme as FragmentNavStartBinding.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentNavTalkingCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtDiamond;

  /**
   * Only bind calls this constructor, so the argument order there must match this list. btnBack
   * and btnHelp share a type, and swapping them would still compile.
   */
  private FragmentNavTalkingCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnHelp,
      @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytTop,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull RecyclerView rvList,
      @NonNull TextView txtCoin, @NonNull TextView txtDiamond) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.lytDiamond = lytDiamond;
    this.lytTop = lytTop;
    this.prgLoading = prgLoading;
    this.rvList = rvList;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller places getRoot into a container
   * itself.
   */
  @NonNull
  public static FragmentNavTalkingCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind gets the layout root, not the parent. The parent
   * is still passed so the root receives layout params suited to it. attachToParent true requires
   * a non-null parent.
   */
  @NonNull
  public static FragmentNavTalkingCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav_talking_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight ids in order and reports only the first one that is absent. For example, a
   * layout without prgLoading fails with that id's name, and rvList is then never searched.
   */
  @NonNull
  public static FragmentNavTalkingCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.lytDiamond;
      CoordinatorLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytDiamond == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtDiamond;
      TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a LinearLayout. This
      // happens only after all eight lookups have succeeded.
      return new FragmentNavTalkingCategoryBinding((LinearLayout) rootView, btnBack, btnHelp,
          lytDiamond, lytTop, prgLoading, rvList, txtCoin, txtDiamond);
    }
    // Turns the failing id into its resource name for the message. The id still holds whichever
    // lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
