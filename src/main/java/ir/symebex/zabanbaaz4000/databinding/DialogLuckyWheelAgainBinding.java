/*
 * Binds the dialog_lucky_wheel_again layout: a RelativeLayout root with lytGo, prgLoading,
 * rplClose and txtGiftCount. inflate builds the tree and passes its root to bind. bind requires
 * the four ids in that order and throws on the first missing one, so an instance exists only with
 * every field set.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogLuckyWheelAgainBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a layout with a different root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytGo;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final TextView txtGiftCount;

  private DialogLuckyWheelAgainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lytGo,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull MaterialRippleLayout rplClose,
      @NonNull TextView txtGiftCount) {
    this.rootView = rootView;
    this.lytGo = lytGo;
    this.prgLoading = prgLoading;
    this.rplClose = rplClose;
    this.txtGiftCount = txtGiftCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyWheelAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyWheelAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params and still
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.dialog_lucky_wheel_again, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyWheelAgainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches below rootView; a miss breaks out with id holding the id just tried.
      // If lytGo and rplClose were both absent, lytGo would be reported.
      id = R.id.lytGo;
      RelativeLayout lytGo = ViewBindings.findChildViewById(rootView, id);
      if (lytGo == null) {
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

      id = R.id.txtGiftCount;
      TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new DialogLuckyWheelAgainBinding((RelativeLayout) rootView, lytGo, prgLoading,
          rplClose, txtGiftCount);
    }
    // For a missing txtGiftCount this yields the full name, such as
    // "ir.symebex.zabanbaaz4000:id/txtGiftCount", which points straight to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
