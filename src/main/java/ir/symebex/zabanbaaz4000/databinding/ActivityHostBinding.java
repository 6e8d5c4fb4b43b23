/*
 * Binds the activity_host layout, whose root must be a ConstraintLayout containing a
 * FragmentContainerView with id nav_host_fragment. The inflate overloads pass the inflated root to
 * bind, which either returns a binding holding both views or throws NullPointerException naming
 * the missing id.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ActivityHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.nav_host_fragment below the root; it is never null once constructed.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so matching LayoutParams are created; false keeps root as the return
    // value, and attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // With a single required child, this is reached exactly when that lookup succeeds; rootView
      // must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityHostBinding((ConstraintLayout) rootView, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
