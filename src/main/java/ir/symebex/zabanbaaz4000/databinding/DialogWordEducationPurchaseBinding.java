/*
 * Holds typed references to the views of the dialog_word_education_purchase layout: a
 * RelativeLayout root, an ImageView, four MaterialRippleLayout views and two TextView children.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every child
 * by ID, throws if any is absent, and otherwise hands all of them to the private constructor.
 * Because bind is the only caller of that constructor, every field of a returned binding is
 * non-null.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogWordEducationPurchaseBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDiamondAll;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplDiamondAll;

  @NonNull
  public final MaterialRippleLayout rplDiamondCancel;

  @NonNull
  public final MaterialRippleLayout rplDiamondSingle;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtSingle;

  private DialogWordEducationPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDiamondAll, @NonNull MaterialRippleLayout rplClose,
      @NonNull MaterialRippleLayout rplDiamondAll,
      @NonNull MaterialRippleLayout rplDiamondCancel,
      @NonNull MaterialRippleLayout rplDiamondSingle, @NonNull TextView txtAll,
      @NonNull TextView txtSingle) {
    this.rootView = rootView;
    this.imgDiamondAll = imgDiamondAll;
    this.rplClose = rplClose;
    this.rplDiamondAll = rplDiamondAll;
    this.rplDiamondCancel = rplDiamondCancel;
    this.rplDiamondSingle = rplDiamondSingle;
    this.txtAll = txtAll;
    this.txtSingle = txtSingle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordEducationPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordEducationPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true LayoutInflater returns the parent rather than
    // the inflated root, and bind would then search the wrong view. Attaching is done by hand
    // below instead.
    View root = inflater.inflate(R.layout.dialog_word_education_purchase, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordEducationPurchaseBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block and skips the return. id still holds the ID just
    // tried, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.imgDiamondAll;
      ImageView imgDiamondAll = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamondAll == null) {
        break missingId;
      }

      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rplDiamondAll;
      MaterialRippleLayout rplDiamondAll = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamondAll == null) {
        break missingId;
      }

      id = R.id.rplDiamondCancel;
      MaterialRippleLayout rplDiamondCancel = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamondCancel == null) {
        break missingId;
      }

      id = R.id.rplDiamondSingle;
      MaterialRippleLayout rplDiamondSingle = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamondSingle == null) {
        break missingId;
      }

      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtSingle;
      TextView txtSingle = ViewBindings.findChildViewById(rootView, id);
      if (txtSingle == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type throws ClassCastException
      // at this cast.
      return new DialogWordEducationPurchaseBinding((RelativeLayout) rootView, imgDiamondAll,
          rplClose, rplDiamondAll, rplDiamondCancel, rplDiamondSingle, txtAll, txtSingle);
    }
    // getResourceName gives the full package:type/entry form. For example, if rplDiamondAll is
    // absent, the message ends in "<package>:id/rplDiamondAll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
