/*
 * Exposes the views of the item_game_board layout: a CardView root, held both as rootView and
 * crdMain, with three TextViews txtPoint1, txtPoint2 and txtTitle inside. inflate creates the card
 * and forwards it to bind. bind requires all three text views and otherwise throws with the name
 * of the first one absent.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemGameBoardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final TextView txtPoint1;

  @NonNull
  public final TextView txtPoint2;

  @NonNull
  public final TextView txtTitle;

  private ItemGameBoardBinding(@NonNull CardView rootView, @NonNull CardView crdMain,
      @NonNull TextView txtPoint1, @NonNull TextView txtPoint2, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.txtPoint1 = txtPoint1;
    this.txtPoint2 = txtPoint2;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps inflate returning the card itself, not the parent.
    View root = inflater.inflate(R.layout.item_game_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBoardBinding bind(@NonNull View rootView) {
    // The root holds the crdMain id itself, so a cast fetches it, since the child search that
    // follows cannot find the root. A non-CardView root throws ClassCastException here.
    CardView crdMain = (CardView) rootView;

    int id;
    // Checks run txtPoint1, txtPoint2, txtTitle. With both point views missing, the message names
    // only txtPoint1 because the first break ends the block.
    missingId: {
      id = R.id.txtPoint1;
      TextView txtPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint1 == null) {
        break missingId;
      }

      id = R.id.txtPoint2;
      TextView txtPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint2 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemGameBoardBinding((CardView) rootView, crdMain, txtPoint1, txtPoint2, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
