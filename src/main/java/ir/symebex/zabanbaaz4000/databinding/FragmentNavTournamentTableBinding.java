/*
 * Gives typed access to two ImageButtons, a TabLayout, a TextView and a ViewPager of the
 * fragment_nav_tournament_table layout, whose root is a FrameLayout. inflate hands the fresh root
 * to bind, which finds the five views in order and throws naming the first one absent. Otherwise
 * bind passes them to the private constructor.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentNavTournamentTableBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout and getRoot returns that type, so changing the layout's
   * root element means changing both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentNavTournamentTableBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnHelp, @NonNull TabLayout tabLayout,
      @NonNull TextView txtTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavTournamentTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavTournamentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_nav_tournament_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavTournamentTableBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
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

      // Resource ids tab_layout and view_pager use underscores while the fields are tabLayout and
      // viewPager; the lookups must use the XML ids.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; btnBack and btnHelp share a type, so
      // swapping them here would compile yet bind each field to the other button.
      return new FragmentNavTournamentTableBinding((FrameLayout) rootView, btnBack, btnHelp,
          tabLayout, txtTitle, viewPager);
    }
    // Only a break reaches here; the message carries the failed id's resource name, e.g. ending in
    // id/txtTitle if that TextView is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
