/*
 * Wraps the root LinearLayout of the fragment_nav_challenges layout with typed references to its
 * thirteen child views that have IDs, so callers read fields instead of searching the hierarchy.
 * Both inflate overloads end in bind. bind resolves every child by ID in a fixed order. It either
 * returns a fully populated instance or throws on the first view it cannot find. Every field is
 * final, and the private constructor is reached only through bind, so an instance never exists
 * with a missing view.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

/**
 * A view binding class for the layout file R.layout.fragment_nav_challenges.
 * <p>
 * Provides direct references to all views that have IDs in the corresponding layout
 * file as fields. This ensures type-safe references to those views.
 */
public final class FragmentNavChallengesBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot. It is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final CardView crdGift;

  @NonNull
  public final CardView crdTime;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final RelativeLayout lytTitle;

  @NonNull
  public final ProgressBar prgPosition;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtGift;

  @NonNull
  public final TextView txtNotFound;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtTotalPoint;

  private FragmentNavChallengesBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnHelp, @NonNull CardView crdGift, @NonNull CardView crdTime,
      @NonNull ImageView imgGift, @NonNull RelativeLayout lytTitle, @NonNull ProgressBar prgPosition,
      @NonNull RecyclerView rvList, @NonNull TextView txtGift, @NonNull TextView txtNotFound,
      @NonNull TextView txtPoint, @NonNull TextView txtPosition, @NonNull TextView txtTotalPoint) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.crdGift = crdGift;
    this.crdTime = crdTime;
    this.imgGift = imgGift;
    this.lytTitle = lytTitle;
    this.prgPosition = prgPosition;
    this.rvList = rvList;
    this.txtGift = txtGift;
    this.txtNotFound = txtNotFound;
    this.txtPoint = txtPoint;
    this.txtPosition = txtPosition;
    this.txtTotalPoint = txtTotalPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching is done by hand below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_nav_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the inflated view has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNavChallengesBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so when the labeled block is left early it names
    // exactly the view that was absent.
    int id;
    // A null lookup breaks out of this block, and the block otherwise ends in a return. Any code
    // after it therefore runs only when a view was missing.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView but not rootView itself.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.crdGift;
      CardView crdGift = ViewBindings.findChildViewById(rootView, id);
      if (crdGift == null) {
        break missingId;
      }

      id = R.id.crdTime;
      CardView crdTime = ViewBindings.findChildViewById(rootView, id);
      if (crdTime == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.lytTitle;
      RelativeLayout lytTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.prgPosition;
      ProgressBar prgPosition = ViewBindings.findChildViewById(rootView, id);
      if (prgPosition == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txtGift;
      TextView txtGift = ViewBindings.findChildViewById(rootView, id);
      if (txtGift == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtTotalPoint;
      TextView txtTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPoint == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A root that is not a LinearLayout
      // fails here with a ClassCastException, not with the missing-view exception.
      return new FragmentNavChallengesBinding((LinearLayout) rootView, btnBack, btnHelp, crdGift,
          crdTime, imgGift, lytTitle, prgPosition, rvList, txtGift, txtNotFound, txtPoint,
          txtPosition, txtTotalPoint);
    }
    // Turns the numeric ID into its full package:type/entry name. For example, a missing txtGift
    // yields a name ending in ":id/txtGift", which the message below appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
