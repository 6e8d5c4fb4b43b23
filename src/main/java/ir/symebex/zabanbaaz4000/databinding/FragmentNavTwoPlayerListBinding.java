/*
 * Gives typed access to ten views of the fragment_nav_two_player_list layout, rooted in a
 * RelativeLayout: three ImageButtons, two CardViews, a RelativeLayout, a
 * ContentLoadingProgressBar, a RecyclerView, a SwipeRefreshLayout and a TextView. Both inflate
 * overloads go through bind, which looks the views up in a fixed order and throws on the first one
 * absent, so a returned binding never has a null field. The private constructor only stores them.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentNavTwoPlayerListBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root element must be one; getRoot
   * returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final ImageButton btnRanking;

  @NonNull
  public final CardView crdFriend;

  @NonNull
  public final CardView crdRandom;

  @NonNull
  public final RelativeLayout lytProgress;

  /**
   * Looked up by the plain id progress, so this is the view with that id in this layout, not the
   * RelativeLayout held in lytProgress.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtTwoPlayerTime;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private FragmentNavTwoPlayerListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnHelp,
      @NonNull ImageButton btnRanking, @NonNull CardView crdFriend, @NonNull CardView crdRandom,
      @NonNull RelativeLayout lytProgress, @NonNull ContentLoadingProgressBar progress,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtTwoPlayerTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.btnRanking = btnRanking;
    this.crdFriend = crdFriend;
    this.crdRandom = crdRandom;
    this.lytProgress = lytProgress;
    this.progress = progress;
    this.rvList = rvList;
    this.swipeRefresh = swipeRefresh;
    this.txtTwoPlayerTime = txtTwoPlayerTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavTwoPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavTwoPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the call returns the layout root; addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nav_two_player_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws with root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNavTwoPlayerListBinding bind(@NonNull View rootView) {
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

      id = R.id.btnRanking;
      ImageButton btnRanking = ViewBindings.findChildViewById(rootView, id);
      if (btnRanking == null) {
        break missingId;
      }

      id = R.id.crdFriend;
      CardView crdFriend = ViewBindings.findChildViewById(rootView, id);
      if (crdFriend == null) {
        break missingId;
      }

      id = R.id.crdRandom;
      CardView crdRandom = ViewBindings.findChildViewById(rootView, id);
      if (crdRandom == null) {
        break missingId;
      }

      id = R.id.lytProgress;
      RelativeLayout lytProgress = ViewBindings.findChildViewById(rootView, id);
      if (lytProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // As with every lookup, the variable type must match the XML element under this id, or the
      // cast at this assignment throws ClassCastException rather than reporting a missing view.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtTwoPlayerTime;
      TextView txtTwoPlayerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoPlayerTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the three ImageButtons and two CardViews
      // must stay in constructor order, since swapping crdFriend and crdRandom would compile but
      // wire each field to the other card.
      return new FragmentNavTwoPlayerListBinding((RelativeLayout) rootView, btnBack, btnHelp,
          btnRanking, crdFriend, crdRandom, lytProgress, progress, rvList, swipeRefresh,
          txtTwoPlayerTime);
    }
    // Reached only through a break, with id holding the failed lookup; e.g. if only swipeRefresh
    // is absent, the first eight lookups pass and the message ends in id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
