/*
 * Wraps the root of the dialog_talking_placement layout and keeps typed, non-null references to
 * seven of its child views, so callers do not repeat view lookups. Both inflate overloads end in
 * bind, and bind can also be called on a view inflated elsewhere. bind looks up every child in a
 * fixed order and throws at the first one it cannot find. After that, the object only holds final
 * references and never changes.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * The constructor is private and only bind calls it, after every lookup succeeded, so a returned
 * binding never holds a null view.
 */
public final class DialogTalkingPlacementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdMenu;

  @NonNull
  public final ContentLoadingProgressBar prgWaiting;

  @NonNull
  public final MaterialRippleLayout rplMenu;

  @NonNull
  public final TextView txtCountAnswer;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtOpenLevels;

  @NonNull
  public final TextView txtTitle;

  private DialogTalkingPlacementBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdMenu, @NonNull ContentLoadingProgressBar prgWaiting,
      @NonNull MaterialRippleLayout rplMenu, @NonNull TextView txtCountAnswer,
      @NonNull TextView txtLevel, @NonNull TextView txtOpenLevels, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdMenu = crdMenu;
    this.prgWaiting = prgWaiting;
    this.rplMenu = rplMenu;
    this.txtCountAnswer = txtCountAnswer;
    this.txtLevel = txtLevel;
    this.txtOpenLevels = txtOpenLevels;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, which is the view to place on screen or
    // attach to a window.
    return rootView;
  }

  @NonNull
  public static DialogTalkingPlacementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkingPlacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the addView below does the attaching. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_talking_placement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkingPlacementBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // If several views are missing, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.crdMenu;
      // findChildViewById is generic, and the declared variable type supplies the cast. A view
      // with this id but a different class therefore fails here with ClassCastException, not with
      // the missing-view exception below.
      CardView crdMenu = ViewBindings.findChildViewById(rootView, id);
      if (crdMenu == null) {
        break missingId;
      }

      id = R.id.prgWaiting;
      ContentLoadingProgressBar prgWaiting = ViewBindings.findChildViewById(rootView, id);
      if (prgWaiting == null) {
        break missingId;
      }

      id = R.id.rplMenu;
      MaterialRippleLayout rplMenu = ViewBindings.findChildViewById(rootView, id);
      if (rplMenu == null) {
        break missingId;
      }

      id = R.id.txtCountAnswer;
      TextView txtCountAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtCountAnswer == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtOpenLevels;
      TextView txtOpenLevels = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenLevels == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind gets the root of some other layout.
      return new DialogTalkingPlacementBinding((RelativeLayout) rootView, crdMenu, prgWaiting,
          rplMenu, txtCountAnswer, txtLevel, txtOpenLevels, txtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, so a missing txtLevel is reported with a name ending in id/txtLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
