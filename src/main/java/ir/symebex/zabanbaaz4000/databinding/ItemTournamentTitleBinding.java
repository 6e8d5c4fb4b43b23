/*
 * Gives typed access to the 11 child views of the item_tournament_title layout, under a CardView
 * root: two cards, two images, a ProgressBar, a ripple layout and five TextViews. inflate builds
 * the tree and passes it to bind. bind resolves each child in order, except crdMain, which is the
 * root itself. The first absent child aborts with a NullPointerException carrying its resource
 * name; if all are found, the private constructor stores them.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ItemTournamentTitleBinding implements ViewBinding {
  /**
   * This holds the same object as crdMain.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdImage;

  /**
   * bind does not look this up by id; it is the root card cast directly.
   */
  @NonNull
  public final CardView crdMain;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialRippleLayout rplParent;

  @NonNull
  public final TextView txtGift;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtPlayers;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are positional and several share a type, so their order must follow the field order
   * or views would be bound to the wrong names without a compile error.
   */
  private ItemTournamentTitleBinding(@NonNull CardView rootView, @NonNull CardView crdImage,
      @NonNull CardView crdMain, @NonNull ImageView imgGift, @NonNull ImageView imgLogo,
      @NonNull ProgressBar progress, @NonNull MaterialRippleLayout rplParent,
      @NonNull TextView txtGift, @NonNull TextView txtLevel, @NonNull TextView txtPlayers,
      @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdImage = crdImage;
    this.crdMain = crdMain;
    this.imgGift = imgGift;
    this.imgLogo = imgLogo;
    this.progress = progress;
    this.rplParent = rplParent;
    this.txtGift = txtGift;
    this.txtLevel = txtLevel;
    this.txtPlayers = txtPlayers;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent as a layout-parameter source only. A null parent with attachToParent
    // true throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.item_tournament_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crdImage;
      // crdImage is checked before the root is cast. If crdImage is absent and the root is not a
      // CardView, the missing-id exception is thrown and the ClassCastException never happens.
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      // The root is cast here, after crdImage. A root of another class throws ClassCastException
      // before imgGift or any later view is looked up.
      CardView crdMain = (CardView) rootView;

      // id is set before each lookup so a break leaves it at the failing id. For example, if
      // imgGift exists but imgLogo does not, the message names imgLogo and progress onward are
      // skipped.
      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rplParent;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // MaterialRippleLayout throws ClassCastException instead of returning null.
      MaterialRippleLayout rplParent = ViewBindings.findChildViewById(rootView, id);
      if (rplParent == null) {
        break missingId;
      }

      id = R.id.txtGift;
      TextView txtGift = ViewBindings.findChildViewById(rootView, id);
      if (txtGift == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtPlayers;
      TextView txtPlayers = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayers == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast once more and passed alongside crdMain, so both references point at one
      // view.
      return new ItemTournamentTitleBinding((CardView) rootView, crdImage, crdMain, imgGift,
          imgLogo, progress, rplParent, txtGift, txtLevel, txtPlayers, txtStatus, txtTitle);
    }
    // This is reached only through a break. getResourceName formats the failing id as its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
