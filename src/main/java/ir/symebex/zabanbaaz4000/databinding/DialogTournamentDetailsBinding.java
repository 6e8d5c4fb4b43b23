/*
 * Wraps the tournament-details dialog layout, whose root is a CardView, in one holder that has a
 * field for each of its twenty-seven child views. Callers go through inflate, which builds the
 * view tree and passes it to bind, or call bind directly on a tree that already exists. bind looks
 * the children up by id in a fixed order and throws on the first one it cannot find, so an
 * instance exists only when every field holds a view. All fields are final and set once in the
 * private constructor, so a holder stays tied to the one tree it was built from.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class DialogTournamentDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView so callers
   * can use card methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgGift2;

  @NonNull
  public final ImageView imgGift3;

  @NonNull
  public final ImageView imgGift4;

  @NonNull
  public final ImageView imgJoinGift;

  @NonNull
  public final RelativeLayout lytBgDiamond;

  @NonNull
  public final LinearLayout lytNumber1;

  @NonNull
  public final LinearLayout lytNumber2;

  @NonNull
  public final LinearLayout lytNumber3;

  @NonNull
  public final LinearLayout lytNumber4;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingSingle;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingTotal;

  @NonNull
  public final MaterialRippleLayout rplCancel;

  @NonNull
  public final MaterialRippleLayout rplJoin;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtGift;

  @NonNull
  public final TextView txtGift2;

  @NonNull
  public final TextView txtGift3;

  @NonNull
  public final TextView txtGift4;

  @NonNull
  public final TextView txtJoinGift;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtPlayers;

  @NonNull
  public final TextView txtRemain;

  @NonNull
  public final TextView txtSingleCount;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalCount;

  private DialogTournamentDetailsBinding(@NonNull CardView rootView, @NonNull ImageView imgGift,
      @NonNull ImageView imgGift2, @NonNull ImageView imgGift3, @NonNull ImageView imgGift4,
      @NonNull ImageView imgJoinGift, @NonNull RelativeLayout lytBgDiamond,
      @NonNull LinearLayout lytNumber1, @NonNull LinearLayout lytNumber2,
      @NonNull LinearLayout lytNumber3, @NonNull LinearLayout lytNumber4,
      @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull ContentLoadingProgressBar prgLoadingSingle,
      @NonNull ContentLoadingProgressBar prgLoadingTotal, @NonNull MaterialRippleLayout rplCancel,
      @NonNull MaterialRippleLayout rplJoin, @NonNull TextView txtDescription,
      @NonNull TextView txtGift, @NonNull TextView txtGift2, @NonNull TextView txtGift3,
      @NonNull TextView txtGift4, @NonNull TextView txtJoinGift, @NonNull TextView txtLevel,
      @NonNull TextView txtPlayers, @NonNull TextView txtRemain, @NonNull TextView txtSingleCount,
      @NonNull TextView txtTitle, @NonNull TextView txtTotalCount) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.imgGift2 = imgGift2;
    this.imgGift3 = imgGift3;
    this.imgGift4 = imgGift4;
    this.imgJoinGift = imgJoinGift;
    this.lytBgDiamond = lytBgDiamond;
    this.lytNumber1 = lytNumber1;
    this.lytNumber2 = lytNumber2;
    this.lytNumber3 = lytNumber3;
    this.lytNumber4 = lytNumber4;
    this.prgLoading = prgLoading;
    this.prgLoadingSingle = prgLoadingSingle;
    this.prgLoadingTotal = prgLoadingTotal;
    this.rplCancel = rplCancel;
    this.rplJoin = rplJoin;
    this.txtDescription = txtDescription;
    this.txtGift = txtGift;
    this.txtGift2 = txtGift2;
    this.txtGift3 = txtGift3;
    this.txtGift4 = txtGift4;
    this.txtJoinGift = txtJoinGift;
    this.txtLevel = txtLevel;
    this.txtPlayers = txtPlayers;
    this.txtRemain = txtRemain;
    this.txtSingleCount = txtSingleCount;
    this.txtTitle = txtTitle;
    this.txtTotalCount = txtTotalCount;
  }

  /**
   * Returns the same CardView that bind received; every typed field is a descendant of it, so this
   * is the view a dialog should show.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the layout root gets no layout params from a parent
   * and is not attached, so the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to supply layout params, because the inflater is always told not to
   * attach. This keeps the layout's own root as the value handed to bind, whereas an attaching
   * inflate would return the parent instead.
   */
  @NonNull
  public static DialogTournamentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tournament_details, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete holder or throws; it never returns null or a partly filled one. rootView
   * must be a CardView, or the cast in the return throws ClassCastException after every lookup has
   * passed.
   */
  @NonNull
  public static DialogTournamentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order below decides which view the error names when several are missing. For
    // example, if imgGift3 and txtTitle are both absent, the break happens at imgGift3, the
    // message names only imgGift3, and the later lookups never run.
    missingId: {
      // findChildViewById searches only below rootView, never rootView itself, and walks the
      // children in order, so if an id appears twice in the layout it resolves to the first copy
      // found.
      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgGift2;
      ImageView imgGift2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift2 == null) {
        break missingId;
      }

      id = R.id.imgGift3;
      ImageView imgGift3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift3 == null) {
        break missingId;
      }

      id = R.id.imgGift4;
      ImageView imgGift4 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift4 == null) {
        break missingId;
      }

      id = R.id.imgJoinGift;
      ImageView imgJoinGift = ViewBindings.findChildViewById(rootView, id);
      if (imgJoinGift == null) {
        break missingId;
      }

      id = R.id.lytBgDiamond;
      RelativeLayout lytBgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytBgDiamond == null) {
        break missingId;
      }

      id = R.id.lytNumber1;
      LinearLayout lytNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (lytNumber1 == null) {
        break missingId;
      }

      id = R.id.lytNumber2;
      LinearLayout lytNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (lytNumber2 == null) {
        break missingId;
      }

      id = R.id.lytNumber3;
      LinearLayout lytNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (lytNumber3 == null) {
        break missingId;
      }

      id = R.id.lytNumber4;
      LinearLayout lytNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (lytNumber4 == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgLoadingSingle;
      ContentLoadingProgressBar prgLoadingSingle = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingSingle == null) {
        break missingId;
      }

      id = R.id.prgLoadingTotal;
      ContentLoadingProgressBar prgLoadingTotal = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingTotal == null) {
        break missingId;
      }

      // The fields hold the ripple wrappers themselves, found by their own ids, not any view they
      // contain.
      id = R.id.rplCancel;
      MaterialRippleLayout rplCancel = ViewBindings.findChildViewById(rootView, id);
      if (rplCancel == null) {
        break missingId;
      }

      id = R.id.rplJoin;
      MaterialRippleLayout rplJoin = ViewBindings.findChildViewById(rootView, id);
      if (rplJoin == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtGift;
      TextView txtGift = ViewBindings.findChildViewById(rootView, id);
      if (txtGift == null) {
        break missingId;
      }

      id = R.id.txtGift2;
      TextView txtGift2 = ViewBindings.findChildViewById(rootView, id);
      if (txtGift2 == null) {
        break missingId;
      }

      id = R.id.txtGift3;
      TextView txtGift3 = ViewBindings.findChildViewById(rootView, id);
      if (txtGift3 == null) {
        break missingId;
      }

      id = R.id.txtGift4;
      TextView txtGift4 = ViewBindings.findChildViewById(rootView, id);
      if (txtGift4 == null) {
        break missingId;
      }

      id = R.id.txtJoinGift;
      TextView txtJoinGift = ViewBindings.findChildViewById(rootView, id);
      if (txtJoinGift == null) {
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

      id = R.id.txtRemain;
      TextView txtRemain = ViewBindings.findChildViewById(rootView, id);
      if (txtRemain == null) {
        break missingId;
      }

      id = R.id.txtSingleCount;
      TextView txtSingleCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSingleCount == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalCount;
      TextView txtTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCount == null) {
        break missingId;
      }

      // At this point every local has been checked non-null, so the only step left that can fail
      // is the CardView cast, and that fails with ClassCastException rather than with the
      // missing-view message below.
      return new DialogTournamentDetailsBinding((CardView) rootView, imgGift, imgGift2, imgGift3,
          imgGift4, imgJoinGift, lytBgDiamond, lytNumber1, lytNumber2, lytNumber3, lytNumber4,
          prgLoading, prgLoadingSingle, prgLoadingTotal, rplCancel, rplJoin, txtDescription,
          txtGift, txtGift2, txtGift3, txtGift4, txtJoinGift, txtLevel, txtPlayers, txtRemain,
          txtSingleCount, txtTitle, txtTotalCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // "package:type/entry" name, so a missing txtRemain is reported with a name ending in
    // id/txtRemain.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as NullPointerException, so it has the same type a later null
    // dereference would have, but it names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
