/*
 * Binds the dialog_time_end layout, exposing three cards and four ripples (close, menu, next,
 * replay), an image and a progress bar as non-null public fields. Both inflate paths inflate the
 * layout detached and then call bind. bind walks the nine children in a fixed order, remembering
 * the id it is on, and either builds the binding or throws naming the first id not found. The
 * instance keeps only the root and these final references.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * Instances come only from bind, through the private constructor, so no field of a returned
 * binding is null.
 */
public final class DialogTimeEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdMenu;

  @NonNull
  public final CardView crdNext;

  @NonNull
  public final CardView crdReplay;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  /**
   * The close ripple has no matching card here, unlike menu, next and replay, which each have both
   * a card and a ripple.
   */
  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplMenu;

  @NonNull
  public final MaterialRippleLayout rplNext;

  @NonNull
  public final MaterialRippleLayout rplReplay;

  private DialogTimeEndBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdMenu,
      @NonNull CardView crdNext, @NonNull CardView crdReplay, @NonNull ImageView imgLoad,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull MaterialRippleLayout rplClose,
      @NonNull MaterialRippleLayout rplMenu, @NonNull MaterialRippleLayout rplNext,
      @NonNull MaterialRippleLayout rplReplay) {
    this.rootView = rootView;
    this.crdMenu = crdMenu;
    this.crdNext = crdNext;
    this.crdReplay = crdReplay;
    this.imgLoad = imgLoad;
    this.prgLoading = prgLoading;
    this.rplClose = rplClose;
    this.rplMenu = rplMenu;
    this.rplNext = rplNext;
    this.rplReplay = rplReplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the root passed to bind, for adding to a window or container.
    return rootView;
  }

  @NonNull
  public static DialogTimeEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself and bind runs
    // on it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_time_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeEndBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it is the first id in this sequence
    // that had no matching view.
    int id;
    missingId: {
      id = R.id.crdMenu;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException rather than reaching the missing-view path.
      CardView crdMenu = ViewBindings.findChildViewById(rootView, id);
      if (crdMenu == null) {
        break missingId;
      }

      id = R.id.crdNext;
      CardView crdNext = ViewBindings.findChildViewById(rootView, id);
      if (crdNext == null) {
        break missingId;
      }

      id = R.id.crdReplay;
      CardView crdReplay = ViewBindings.findChildViewById(rootView, id);
      if (crdReplay == null) {
        break missingId;
      }

      id = R.id.imgLoad;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rplMenu;
      MaterialRippleLayout rplMenu = ViewBindings.findChildViewById(rootView, id);
      if (rplMenu == null) {
        break missingId;
      }

      id = R.id.rplNext;
      MaterialRippleLayout rplNext = ViewBindings.findChildViewById(rootView, id);
      if (rplNext == null) {
        break missingId;
      }

      id = R.id.rplReplay;
      MaterialRippleLayout rplReplay = ViewBindings.findChildViewById(rootView, id);
      if (rplReplay == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException if bind was called with a
      // root of a different type.
      return new DialogTimeEndBinding((RelativeLayout) rootView, crdMenu, crdNext, crdReplay,
          imgLoad, prgLoading, rplClose, rplMenu, rplNext, rplReplay);
    }
    // Converts the failing id to its resource name, such as one ending in id/rplNext, so the
    // exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
