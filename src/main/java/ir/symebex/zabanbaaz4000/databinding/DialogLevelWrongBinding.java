/*
 * Binds the dialog_level_wrong layout to typed fields: seven cards, two images, a bottom
 * LinearLayout, two progress bars, six ripple wrappers and two texts. An inflate overload creates
 * the tree and passes its root to bind. bind resolves the twenty required ids one after another
 * and builds the instance only if none is missing; otherwise it throws, naming the first absent
 * id. Every field is set once in the private constructor and never changes.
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

public final class DialogLevelWrongBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, so this layout's root has to be that type, or
   * construction fails after the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView crdBackToGame;

  @NonNull
  public final CardView crdClose;

  @NonNull
  public final CardView crdDiamond;

  @NonNull
  public final CardView crdMenu;

  @NonNull
  public final CardView crdNext;

  @NonNull
  public final CardView crdReplay;

  @NonNull
  public final CardView crdShowAnswer;

  @NonNull
  public final ImageView imgDiamond;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final ContentLoadingProgressBar prgDiamond;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplDiamond;

  @NonNull
  public final MaterialRippleLayout rplMenu;

  @NonNull
  public final MaterialRippleLayout rplNext;

  @NonNull
  public final MaterialRippleLayout rplReplay;

  @NonNull
  public final MaterialRippleLayout rplShowAnswer;

  @NonNull
  public final TextView txtBackCoin;

  @NonNull
  public final TextView txtHelp;

  private DialogLevelWrongBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView crdBackToGame, @NonNull CardView crdClose, @NonNull CardView crdDiamond,
      @NonNull CardView crdMenu, @NonNull CardView crdNext, @NonNull CardView crdReplay,
      @NonNull CardView crdShowAnswer, @NonNull ImageView imgDiamond, @NonNull ImageView imgLoad,
      @NonNull LinearLayout lytBottom, @NonNull ContentLoadingProgressBar prgDiamond,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull MaterialRippleLayout rplClose,
      @NonNull MaterialRippleLayout rplDiamond, @NonNull MaterialRippleLayout rplMenu,
      @NonNull MaterialRippleLayout rplNext, @NonNull MaterialRippleLayout rplReplay,
      @NonNull MaterialRippleLayout rplShowAnswer, @NonNull TextView txtBackCoin,
      @NonNull TextView txtHelp) {
    this.rootView = rootView;
    this.crdBackToGame = crdBackToGame;
    this.crdClose = crdClose;
    this.crdDiamond = crdDiamond;
    this.crdMenu = crdMenu;
    this.crdNext = crdNext;
    this.crdReplay = crdReplay;
    this.crdShowAnswer = crdShowAnswer;
    this.imgDiamond = imgDiamond;
    this.imgLoad = imgLoad;
    this.lytBottom = lytBottom;
    this.prgDiamond = prgDiamond;
    this.prgLoading = prgLoading;
    this.rplClose = rplClose;
    this.rplDiamond = rplDiamond;
    this.rplMenu = rplMenu;
    this.rplNext = rplNext;
    this.rplReplay = rplReplay;
    this.rplShowAnswer = rplShowAnswer;
    this.txtBackCoin = txtBackCoin;
    this.txtHelp = txtHelp;
  }

  /**
   * Returns the view bind was given; the twenty child fields are all descendants of it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogLevelWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException from parent.addView.
   */
  @NonNull
  public static DialogLevelWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is present: the parent then supplies only layout
    // params, and the inflater returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.dialog_level_wrong, parent, false);
    // Attaching after inflation still leaves root as the layout's own view, which is what bind
    // must search.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView; the first id that finds nothing jumps out of
   * the labelled block with id still holding it.
   */
  @NonNull
  public static DialogLevelWrongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id ahead of each lookup is what lets the error path report the exact view. If
      // crdClose and txtHelp were both absent, only crdClose would be named.
      id = R.id.crdBackToGame;
      CardView crdBackToGame = ViewBindings.findChildViewById(rootView, id);
      if (crdBackToGame == null) {
        break missingId;
      }

      id = R.id.crdClose;
      CardView crdClose = ViewBindings.findChildViewById(rootView, id);
      if (crdClose == null) {
        break missingId;
      }

      id = R.id.crdDiamond;
      CardView crdDiamond = ViewBindings.findChildViewById(rootView, id);
      if (crdDiamond == null) {
        break missingId;
      }

      id = R.id.crdMenu;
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

      id = R.id.crdShowAnswer;
      CardView crdShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdShowAnswer == null) {
        break missingId;
      }

      id = R.id.imgDiamond;
      ImageView imgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond == null) {
        break missingId;
      }

      id = R.id.imgLoad;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      // lytBottom is declared LinearLayout; if the id belongs to another view class, the generic
      // lookup's assignment throws a ClassCastException instead of taking the missing-id path.
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.prgDiamond;
      ContentLoadingProgressBar prgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (prgDiamond == null) {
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

      id = R.id.rplDiamond;
      MaterialRippleLayout rplDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond == null) {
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

      id = R.id.rplShowAnswer;
      MaterialRippleLayout rplShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rplShowAnswer == null) {
        break missingId;
      }

      id = R.id.txtBackCoin;
      TextView txtBackCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtBackCoin == null) {
        break missingId;
      }

      id = R.id.txtHelp;
      TextView txtHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHelp == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the RelativeLayout cast is the last way bind can
      // still fail.
      return new DialogLevelWrongBinding((RelativeLayout) rootView, crdBackToGame, crdClose,
          crdDiamond, crdMenu, crdNext, crdReplay, crdShowAnswer, imgDiamond, imgLoad, lytBottom,
          prgDiamond, prgLoading, rplClose, rplDiamond, rplMenu, rplNext, rplReplay, rplShowAnswer,
          txtBackCoin, txtHelp);
    }
    // For a missing imgLoad the name reads like "ir.symebex.zabanbaaz4000:id/imgLoad", the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout change that removes or renames one of these ids fails here at bind time rather
    // than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
