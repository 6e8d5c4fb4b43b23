/*
 * Gives typed, non-null access to the views of the fragment_nav_en_to_fa_full_talking layout. Both
 * inflate overloads produce the layout's root and pass it to bind. bind looks up each required
 * child id in a fixed order and calls the private constructor only when every lookup succeeds. The
 * first absent id ends the search and raises a NullPointerException that names it. The object
 * holds only final view references set once at construction, and bind can also be called directly
 * on a root that was inflated elsewhere.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Instances come only from inflate or bind, because the constructor is private; every public field
 * points into the one view tree returned by getRoot().
 */
public final class FragmentNavEnToFaFullTalkingBinding implements ViewBinding {

  /**
   * The layout's top-level view; bind casts the given root to LinearLayout, so a root of another
   * type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FancyButton btnNext;

  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdLevel;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdNumber;

  /**
   * The options come in three numbered sets (crdOption, rplOpinion and txtOption, 1 to 3); bind
   * requires all nine views, so a layout with fewer options cannot be bound.
   */
  @NonNull
  public final CardView crdOption1;

  @NonNull
  public final CardView crdOption2;

  @NonNull
  public final CardView crdOption3;

  @NonNull
  public final CardView crdQuestion;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final FlowLayout lytFlwQuestion;

  @NonNull
  public final LinearLayout lytGame;

  /**
   * Not looked up by id: bind assigns the root itself here, so lytMain and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final RelativeLayout lytQuestion;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final MaterialRippleLayout rplOpinion1;

  @NonNull
  public final MaterialRippleLayout rplOpinion2;

  @NonNull
  public final MaterialRippleLayout rplOpinion3;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtDiamond;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtMean;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtOption1;

  @NonNull
  public final TextView txtOption2;

  @NonNull
  public final TextView txtOption3;

  private FragmentNavEnToFaFullTalkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FancyButton btnNext, @NonNull CardView crdAnswer,
      @NonNull CardView crdLevel, @NonNull CardView crdMain, @NonNull CardView crdNumber,
      @NonNull CardView crdOption1, @NonNull CardView crdOption2, @NonNull CardView crdOption3,
      @NonNull CardView crdQuestion, @NonNull ImageView imgOk, @NonNull LinearLayout lytAnswer,
      @NonNull CoordinatorLayout lytCoin, @NonNull CoordinatorLayout lytDiamond,
      @NonNull FlowLayout lytFlwQuestion, @NonNull LinearLayout lytGame,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull RelativeLayout lytQuestion, @NonNull RelativeLayout lytTop,
      @NonNull MaterialRippleLayout rplOpinion1, @NonNull MaterialRippleLayout rplOpinion2,
      @NonNull MaterialRippleLayout rplOpinion3, @NonNull TextView txtCoin,
      @NonNull TextView txtDiamond, @NonNull TextView txtEn, @NonNull TextView txtLevel,
      @NonNull TextView txtMean, @NonNull TextView txtNumber, @NonNull TextView txtOption1,
      @NonNull TextView txtOption2, @NonNull TextView txtOption3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.crdAnswer = crdAnswer;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdNumber = crdNumber;
    this.crdOption1 = crdOption1;
    this.crdOption2 = crdOption2;
    this.crdOption3 = crdOption3;
    this.crdQuestion = crdQuestion;
    this.imgOk = imgOk;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytFlwQuestion = lytFlwQuestion;
    this.lytGame = lytGame;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytQuestion = lytQuestion;
    this.lytTop = lytTop;
    this.rplOpinion1 = rplOpinion1;
    this.rplOpinion2 = rplOpinion2;
    this.rplOpinion3 = rplOpinion3;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtLevel = txtLevel;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtOption1 = txtOption1;
    this.txtOption2 = txtOption2;
    this.txtOption3 = txtOption3;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentNavEnToFaFullTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced then; with a
   * parent but attachToParent false, the parent only supplies layout params for the root.
   */
  @NonNull
  public static FragmentNavEnToFaFullTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the call returns the layout's own root; attaching here would
    // make LayoutInflater return parent instead, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_nav_en_to_fa_full_talking, parent, false);
    // Adding afterwards gives the same end result as attaching during inflation, while root still
    // points at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view surfaces here as a NullPointerException, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout, or an equivalent tree, and is a
   * LinearLayout. Lookups run in field order and only the first missing id is reported; for
   * example, if both crdLevel and txtMean are absent, the error names crdLevel because its check
   * comes earlier.
   */
  @NonNull
  public static FragmentNavEnToFaFullTalkingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed check jump straight to the error path below without
    // nesting; the block can only be left by a break or by its final return.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was
      // just searched for.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FancyButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.crdAnswer;
      CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer == null) {
        break missingId;
      }

      id = R.id.crdLevel;
      CardView crdLevel = ViewBindings.findChildViewById(rootView, id);
      if (crdLevel == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.crdNumber;
      CardView crdNumber = ViewBindings.findChildViewById(rootView, id);
      if (crdNumber == null) {
        break missingId;
      }

      id = R.id.crdOption1;
      CardView crdOption1 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption1 == null) {
        break missingId;
      }

      id = R.id.crdOption2;
      CardView crdOption2 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption2 == null) {
        break missingId;
      }

      id = R.id.crdOption3;
      CardView crdOption3 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption3 == null) {
        break missingId;
      }

      id = R.id.crdQuestion;
      CardView crdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion == null) {
        break missingId;
      }

      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.lytAnswer;
      LinearLayout lytAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lytAnswer == null) {
        break missingId;
      }

      id = R.id.lytCoin;
      CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCoin == null) {
        break missingId;
      }

      id = R.id.lytDiamond;
      CoordinatorLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytDiamond == null) {
        break missingId;
      }

      id = R.id.lytFlwQuestion;
      FlowLayout lytFlwQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwQuestion == null) {
        break missingId;
      }

      id = R.id.lytGame;
      LinearLayout lytGame = ViewBindings.findChildViewById(rootView, id);
      if (lytGame == null) {
        break missingId;
      }

      // The root is used directly with no lookup or null check, so this step can't break out; the
      // cast fails only if the root isn't a LinearLayout.
      LinearLayout lytMain = (LinearLayout) rootView;

      id = R.id.lytMainQuestion;
      LinearLayout lytMainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion == null) {
        break missingId;
      }

      id = R.id.lytQuestion;
      RelativeLayout lytQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytQuestion == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.rplOpinion1;
      MaterialRippleLayout rplOpinion1 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion1 == null) {
        break missingId;
      }

      id = R.id.rplOpinion2;
      MaterialRippleLayout rplOpinion2 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion2 == null) {
        break missingId;
      }

      id = R.id.rplOpinion3;
      MaterialRippleLayout rplOpinion3 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion3 == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtDiamond;
      TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
        break missingId;
      }

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtMean;
      TextView txtMean = ViewBindings.findChildViewById(rootView, id);
      if (txtMean == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtOption1;
      TextView txtOption1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOption1 == null) {
        break missingId;
      }

      id = R.id.txtOption2;
      TextView txtOption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOption2 == null) {
        break missingId;
      }

      id = R.id.txtOption3;
      TextView txtOption3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOption3 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found their views; rootView is passed both as the root
      // and as lytMain, so those two fields share one object.
      return new FragmentNavEnToFaFullTalkingBinding((LinearLayout) rootView, btnBack, btnNext,
          crdAnswer, crdLevel, crdMain, crdNumber, crdOption1, crdOption2, crdOption3, crdQuestion,
          imgOk, lytAnswer, lytCoin, lytDiamond, lytFlwQuestion, lytGame, lytMain, lytMainQuestion,
          lytQuestion, lytTop, rplOpinion1, rplOpinion2, rplOpinion3, txtCoin, txtDiamond, txtEn,
          txtLevel, txtMean, txtNumber, txtOption1, txtOption2, txtOption3);
    }
    // Runs only on the break path; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example one ending in id/crdOption2 when that card was the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that catches a missing view must catch that
    // type; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
