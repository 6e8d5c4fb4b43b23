/*
 * Binds five views of the activity_failed_list layout (two image buttons, a TabLayout, a TextView
 * and a ViewPager) to typed final fields. inflate creates the tree, and bind resolves each id in
 * order. bind builds an instance only when all five are found and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ActivityFailedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  /**
   * The field names tabLayout and viewPager differ from their ids tab_layout and view_pager, so a
   * missing-view message uses the id spelling.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFailedListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnHelp, @NonNull TabLayout tabLayout, @NonNull TextView txtName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.tabLayout = tabLayout;
    this.txtName = txtName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root for bind; parent, if given,
    // only supplies layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.activity_failed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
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

      // The generic lookup casts to TabLayout on assignment, so a view with this id but of another
      // class throws ClassCastException rather than breaking out of the block.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the LinearLayout cast fails with ClassCastException
      // for any other root type.
      return new ActivityFailedListBinding((LinearLayout) rootView, btnBack, btnHelp, tabLayout,
          txtName, viewPager);
    }
    // For example, "Missing required view with ID: ir.symebex.zabanbaaz4000:id/view_pager" when
    // the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
