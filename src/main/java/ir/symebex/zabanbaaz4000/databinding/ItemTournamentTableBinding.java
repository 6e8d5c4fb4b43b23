/*
 * Gives typed access to the 22 views of the item_tournament_table layout, whose root is a
 * CardView. Most views come in parallel sets suffixed 1, 2 and Winner (name card, avatar, blank,
 * level and name text), plus two LinearLayouts and point and time texts for sides 1 and 2. inflate
 * builds the tree and hands it to bind, which first takes the root as crdMain. bind then looks up
 * the other 21 views one at a time. The first absent view ends the search with a
 * NullPointerException naming its id, and only a full set reaches the private constructor.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemTournamentTableBinding implements ViewBinding {
  /**
   * This is the same object as crdMain, because bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is not a child view: bind assigns the root card itself. Anything set on crdMain therefore
   * changes the whole item's root.
   */
  @NonNull
  public final CardView crdMain;

  /**
   * crdName1, crdName2 and crdNameWinner are three separate cards, each looked up and required on
   * its own.
   */
  @NonNull
  public final CardView crdName1;

  @NonNull
  public final CardView crdName2;

  @NonNull
  public final CardView crdNameWinner;

  @NonNull
  public final ImageView imgAvatar1;

  @NonNull
  public final ImageView imgAvatar2;

  @NonNull
  public final ImageView imgAvatarWinner;

  /**
   * lytResult and lytWinner are both required LinearLayouts; bind fails if either is absent.
   */
  @NonNull
  public final LinearLayout lytResult;

  @NonNull
  public final LinearLayout lytWinner;

  @NonNull
  public final TextView txtBlank1;

  @NonNull
  public final TextView txtBlank2;

  @NonNull
  public final TextView txtBlankWinner;

  @NonNull
  public final TextView txtLevel1;

  @NonNull
  public final TextView txtLevel2;

  @NonNull
  public final TextView txtLevelWinner;

  @NonNull
  public final TextView txtName1;

  @NonNull
  public final TextView txtName2;

  @NonNull
  public final TextView txtNameWinner;

  /**
   * The point and time texts exist only for sides 1 and 2, with no Winner counterpart, unlike the
   * name, level, blank and avatar sets.
   */
  @NonNull
  public final TextView txtUser1Point;

  @NonNull
  public final TextView txtUser1Time;

  @NonNull
  public final TextView txtUser2Point;

  @NonNull
  public final TextView txtUser2Time;

  /**
   * The constructor is private so instances come only from bind, which has already checked every
   * argument. Many parameters share a type, so a swapped argument order would still compile and
   * silently bind the wrong view to a field.
   */
  private ItemTournamentTableBinding(@NonNull CardView rootView, @NonNull CardView crdMain,
      @NonNull CardView crdName1, @NonNull CardView crdName2, @NonNull CardView crdNameWinner,
      @NonNull ImageView imgAvatar1, @NonNull ImageView imgAvatar2,
      @NonNull ImageView imgAvatarWinner, @NonNull LinearLayout lytResult,
      @NonNull LinearLayout lytWinner, @NonNull TextView txtBlank1, @NonNull TextView txtBlank2,
      @NonNull TextView txtBlankWinner, @NonNull TextView txtLevel1, @NonNull TextView txtLevel2,
      @NonNull TextView txtLevelWinner, @NonNull TextView txtName1, @NonNull TextView txtName2,
      @NonNull TextView txtNameWinner, @NonNull TextView txtUser1Point,
      @NonNull TextView txtUser1Time, @NonNull TextView txtUser2Point,
      @NonNull TextView txtUser2Time) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.crdName1 = crdName1;
    this.crdName2 = crdName2;
    this.crdNameWinner = crdNameWinner;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatarWinner = imgAvatarWinner;
    this.lytResult = lytResult;
    this.lytWinner = lytWinner;
    this.txtBlank1 = txtBlank1;
    this.txtBlank2 = txtBlank2;
    this.txtBlankWinner = txtBlankWinner;
    this.txtLevel1 = txtLevel1;
    this.txtLevel2 = txtLevel2;
    this.txtLevelWinner = txtLevelWinner;
    this.txtName1 = txtName1;
    this.txtName2 = txtName2;
    this.txtNameWinner = txtNameWinner;
    this.txtUser1Point = txtUser1Point;
    this.txtUser1Time = txtUser1Time;
    this.txtUser2Point = txtUser2Point;
    this.txtUser2Time = txtUser2Time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentTableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false are passed, so the view comes back detached and its root layout
    // attributes have no parent to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters, since false is passed. The flag below adds the
    // view, and a null parent with the flag true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tournament_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // crdMain is the root cast before any lookup. A root that is not a CardView therefore fails
      // with ClassCastException before any missing child can be reported.
      CardView crdMain = (CardView) rootView;

      // id is reassigned before every lookup so that a break leaves it holding the failing id. For
      // example, if crdName1 and crdName2 are found but crdNameWinner is absent, the message names
      // crdNameWinner and the remaining 18 lookups never run.
      id = R.id.crdName1;
      CardView crdName1 = ViewBindings.findChildViewById(rootView, id);
      if (crdName1 == null) {
        break missingId;
      }

      id = R.id.crdName2;
      CardView crdName2 = ViewBindings.findChildViewById(rootView, id);
      if (crdName2 == null) {
        break missingId;
      }

      id = R.id.crdNameWinner;
      CardView crdNameWinner = ViewBindings.findChildViewById(rootView, id);
      if (crdNameWinner == null) {
        break missingId;
      }

      id = R.id.imgAvatar1;
      ImageView imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.imgAvatar2;
      ImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.imgAvatarWinner;
      ImageView imgAvatarWinner = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarWinner == null) {
        break missingId;
      }

      id = R.id.lytResult;
      // findChildViewById is generic, so a view with this id that is not a LinearLayout throws
      // ClassCastException at this assignment rather than returning null.
      LinearLayout lytResult = ViewBindings.findChildViewById(rootView, id);
      if (lytResult == null) {
        break missingId;
      }

      id = R.id.lytWinner;
      LinearLayout lytWinner = ViewBindings.findChildViewById(rootView, id);
      if (lytWinner == null) {
        break missingId;
      }

      id = R.id.txtBlank1;
      TextView txtBlank1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBlank1 == null) {
        break missingId;
      }

      id = R.id.txtBlank2;
      TextView txtBlank2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBlank2 == null) {
        break missingId;
      }

      id = R.id.txtBlankWinner;
      TextView txtBlankWinner = ViewBindings.findChildViewById(rootView, id);
      if (txtBlankWinner == null) {
        break missingId;
      }

      id = R.id.txtLevel1;
      TextView txtLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel1 == null) {
        break missingId;
      }

      id = R.id.txtLevel2;
      TextView txtLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel2 == null) {
        break missingId;
      }

      id = R.id.txtLevelWinner;
      TextView txtLevelWinner = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelWinner == null) {
        break missingId;
      }

      id = R.id.txtName1;
      TextView txtName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtName1 == null) {
        break missingId;
      }

      id = R.id.txtName2;
      TextView txtName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtName2 == null) {
        break missingId;
      }

      id = R.id.txtNameWinner;
      TextView txtNameWinner = ViewBindings.findChildViewById(rootView, id);
      if (txtNameWinner == null) {
        break missingId;
      }

      id = R.id.txtUser1Point;
      TextView txtUser1Point = ViewBindings.findChildViewById(rootView, id);
      if (txtUser1Point == null) {
        break missingId;
      }

      id = R.id.txtUser1Time;
      TextView txtUser1Time = ViewBindings.findChildViewById(rootView, id);
      if (txtUser1Time == null) {
        break missingId;
      }

      id = R.id.txtUser2Point;
      TextView txtUser2Point = ViewBindings.findChildViewById(rootView, id);
      if (txtUser2Point == null) {
        break missingId;
      }

      id = R.id.txtUser2Time;
      TextView txtUser2Time = ViewBindings.findChildViewById(rootView, id);
      if (txtUser2Time == null) {
        break missingId;
      }

      // rootView is cast again and passed next to crdMain, so the constructor receives the same
      // object twice.
      return new ItemTournamentTableBinding((CardView) rootView, crdMain, crdName1, crdName2,
          crdNameWinner, imgAvatar1, imgAvatar2, imgAvatarWinner, lytResult, lytWinner, txtBlank1,
          txtBlank2, txtBlankWinner, txtLevel1, txtLevel2, txtLevelWinner, txtName1, txtName2,
          txtNameWinner, txtUser1Point, txtUser1Time, txtUser2Point, txtUser2Time);
    }
    // This is reached only by a break. getResourceName converts the last id assigned into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
