/*
 * Holds typed references to four child views of the item_talking_level layout: crdMain, crdParent,
 * imgLock and txtNumber, all under a RelativeLayout root. inflate creates the view tree and hands
 * it to bind. bind resolves the children in that order and returns an instance only if all four
 * exist. Otherwise it throws NullPointerException carrying the resource name of the first one
 * missing, and no later lookup runs.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemTalkingLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdParent;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView txtNumber;

  private ItemTalkingLevelBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdMain,
      @NonNull CardView crdParent, @NonNull ImageView imgLock, @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.crdParent = crdParent;
    this.imgLock = imgLock;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkingLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent as a source of layout parameters only. Attachment happens
    // below, so a null parent combined with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_talking_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup reassigns id first. If crdMain and crdParent exist but imgLock does not, the
      // break leaves id at R.id.imgLock and txtNumber is never searched.
      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.crdParent;
      CardView crdParent = ViewBindings.findChildViewById(rootView, id);
      if (crdParent == null) {
        break missingId;
      }

      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root itself is cast, not checked by id, so a root of another class throws
      // ClassCastException even after every child was found.
      return new ItemTalkingLevelBinding((RelativeLayout) rootView, crdMain, crdParent, imgLock,
          txtNumber);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
