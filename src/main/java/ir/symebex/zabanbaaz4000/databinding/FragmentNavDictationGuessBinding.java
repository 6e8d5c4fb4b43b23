/*
 * Holds typed references to the views of the fragment_nav_dictation_guess layout, so callers reach
 * them through fields instead of repeated ID lookups. Both inflate overloads end in bind, and bind
 * can also be called directly on a root that is already inflated. bind resolves each required view
 * by ID and stops at the first one it cannot find, throwing an exception that names that ID. When
 * every view is found, bind hands them all to the private constructor, which only stores them. The
 * root LinearLayout comes back from getRoot and is also exposed as lytMain, because bind reuses
 * the root object for that field.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public final class FragmentNavDictationGuessBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind stores this same object again in lytMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The ten letter buttons are declared in string order of their IDs, so btnLetter10 sits between
   * btnLetter1 and btnLetter2; the constructor parameters and the arguments in bind follow the
   * same order.
   */
  @NonNull
  public final FancyButton btnLetter1;

  @NonNull
  public final FancyButton btnLetter10;

  @NonNull
  public final FancyButton btnLetter2;

  @NonNull
  public final FancyButton btnLetter3;

  @NonNull
  public final FancyButton btnLetter4;

  @NonNull
  public final FancyButton btnLetter5;

  @NonNull
  public final FancyButton btnLetter6;

  @NonNull
  public final FancyButton btnLetter7;

  @NonNull
  public final FancyButton btnLetter8;

  @NonNull
  public final FancyButton btnLetter9;

  /**
   * Each CardView field is filled from the view whose ID matches the field name; if the layout
   * declares a different class for that ID, the assignment in bind fails with a ClassCastException
   * rather than returning null.
   */
  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdBoost;

  @NonNull
  public final CardView crdChance1;

  @NonNull
  public final CardView crdChanceMark;

  @NonNull
  public final CardView crdLevel;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdQuestion;

  @NonNull
  public final CardView crdStopTime;

  @NonNull
  public final CardView crdTime;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final LinearLayout lytButton1;

  @NonNull
  public final LinearLayout lytButton2;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  /**
   * FlowLayout is the app's own class from classes.custom, so this field changes whenever that
   * class's type changes.
   */
  @NonNull
  public final FlowLayout lytEmptyText;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Unlike the other fields, this one is never searched for by ID; bind assigns it the root view
   * itself, so it is always the same object as rootView.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final RelativeLayout lytTop;

  /**
   * The two ContentLoadingProgressBar fields are typed differently from prgTime, which is a plain
   * ProgressBar; each field's type must match the class the layout uses for that ID, or the cast
   * inside bind fails.
   */
  @NonNull
  public final ContentLoadingProgressBar prgChance1;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final ProgressBar prgTime;

  /**
   * The four MaterialRippleLayout fields hold wrapper views from the materialripple library, bound
   * like any other required view.
   */
  @NonNull
  public final MaterialRippleLayout rplBoost;

  @NonNull
  public final MaterialRippleLayout rplChance1;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final MaterialRippleLayout rplVoice;

  @NonNull
  public final TextView txtBoost;

  @NonNull
  public final TextView txtChance1;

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
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments without checks
   * and relies on bind having already proved each one non-null. Several parameters share a type,
   * so swapping two adjacent ones, for example btnLetter10 and btnLetter2, would still compile but
   * bind the wrong button to each field.
   */
  private FragmentNavDictationGuessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FancyButton btnLetter1, @NonNull FancyButton btnLetter10,
      @NonNull FancyButton btnLetter2, @NonNull FancyButton btnLetter3,
      @NonNull FancyButton btnLetter4, @NonNull FancyButton btnLetter5,
      @NonNull FancyButton btnLetter6, @NonNull FancyButton btnLetter7,
      @NonNull FancyButton btnLetter8, @NonNull FancyButton btnLetter9, @NonNull CardView crdAnswer,
      @NonNull CardView crdBoost, @NonNull CardView crdChance1, @NonNull CardView crdChanceMark,
      @NonNull CardView crdLevel, @NonNull CardView crdMain, @NonNull CardView crdQuestion,
      @NonNull CardView crdStopTime, @NonNull CardView crdTime, @NonNull ImageView imgOk,
      @NonNull LinearLayout lytAnswer, @NonNull LinearLayout lytButton1,
      @NonNull LinearLayout lytButton2, @NonNull CoordinatorLayout lytCoin,
      @NonNull CoordinatorLayout lytDiamond, @NonNull FlowLayout lytEmptyText,
      @NonNull RelativeLayout lytHelp, @NonNull LinearLayout lytMain,
      @NonNull LinearLayout lytMainQuestion, @NonNull RelativeLayout lytTop,
      @NonNull ContentLoadingProgressBar prgChance1, @NonNull ContentLoadingProgressBar prgStopTime,
      @NonNull ProgressBar prgTime, @NonNull MaterialRippleLayout rplBoost,
      @NonNull MaterialRippleLayout rplChance1, @NonNull MaterialRippleLayout rplStopTime,
      @NonNull MaterialRippleLayout rplVoice, @NonNull TextView txtBoost,
      @NonNull TextView txtChance1, @NonNull TextView txtCoin, @NonNull TextView txtDiamond,
      @NonNull TextView txtEn, @NonNull TextView txtLevel, @NonNull TextView txtMean,
      @NonNull TextView txtNumber, @NonNull TextView txtStopTime, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLetter1 = btnLetter1;
    this.btnLetter10 = btnLetter10;
    this.btnLetter2 = btnLetter2;
    this.btnLetter3 = btnLetter3;
    this.btnLetter4 = btnLetter4;
    this.btnLetter5 = btnLetter5;
    this.btnLetter6 = btnLetter6;
    this.btnLetter7 = btnLetter7;
    this.btnLetter8 = btnLetter8;
    this.btnLetter9 = btnLetter9;
    this.crdAnswer = crdAnswer;
    this.crdBoost = crdBoost;
    this.crdChance1 = crdChance1;
    this.crdChanceMark = crdChanceMark;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdQuestion = crdQuestion;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.imgOk = imgOk;
    this.lytAnswer = lytAnswer;
    this.lytButton1 = lytButton1;
    this.lytButton2 = lytButton2;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytEmptyText = lytEmptyText;
    this.lytHelp = lytHelp;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytTop = lytTop;
    this.prgChance1 = prgChance1;
    this.prgStopTime = prgStopTime;
    this.prgTime = prgTime;
    this.rplBoost = rplBoost;
    this.rplChance1 = rplChance1;
    this.rplStopTime = rplStopTime;
    this.rplVoice = rplVoice;
    this.txtBoost = txtBoost;
    this.txtChance1 = txtChance1;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtLevel = txtLevel;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
  }

  /**
   * Implements ViewBinding; returns the same LinearLayout that bind received, so a host can
   * install it as its content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The layout root's XML layout
   * parameters then have no parent to be resolved against.
   */
  @NonNull
  public static FragmentNavDictationGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavDictationGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and bind searches the right tree. Attachment is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_nav_dictation_guess, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root produced by inflate or on any view already inflated from this layout. The root
   * must be a LinearLayout, because it is cast at the lytMain step and again in the constructor
   * call. That cast is only reached once every lookup before it has succeeded.
   */
  @NonNull
  public static FragmentNavDictationGuessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block whose breaks skip the success return and fall through to the error path. id
    // always holds the last ID tried, so after a break it names the view that was missing.
    // Example: if btnBack, btnLetter1, btnLetter10 and btnLetter2 are found but btnLetter3 is not,
    // id equals R.id.btnLetter3 when control leaves the block.
    missingId: {
      // id is set before each lookup, not after, so that a break reports the ID that failed and
      // not the previous one.
      id = R.id.btnBack;
      // findChildViewById returns null when no view with the ID is found under rootView, and the
      // check after each lookup turns that into a break.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLetter1;
      FancyButton btnLetter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter1 == null) {
        break missingId;
      }

      id = R.id.btnLetter10;
      FancyButton btnLetter10 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter10 == null) {
        break missingId;
      }

      id = R.id.btnLetter2;
      FancyButton btnLetter2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter2 == null) {
        break missingId;
      }

      id = R.id.btnLetter3;
      FancyButton btnLetter3 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter3 == null) {
        break missingId;
      }

      id = R.id.btnLetter4;
      FancyButton btnLetter4 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter4 == null) {
        break missingId;
      }

      id = R.id.btnLetter5;
      FancyButton btnLetter5 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter5 == null) {
        break missingId;
      }

      id = R.id.btnLetter6;
      FancyButton btnLetter6 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter6 == null) {
        break missingId;
      }

      id = R.id.btnLetter7;
      FancyButton btnLetter7 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter7 == null) {
        break missingId;
      }

      id = R.id.btnLetter8;
      FancyButton btnLetter8 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter8 == null) {
        break missingId;
      }

      id = R.id.btnLetter9;
      FancyButton btnLetter9 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter9 == null) {
        break missingId;
      }

      id = R.id.crdAnswer;
      CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer == null) {
        break missingId;
      }

      id = R.id.crdBoost;
      CardView crdBoost = ViewBindings.findChildViewById(rootView, id);
      if (crdBoost == null) {
        break missingId;
      }

      id = R.id.crdChance1;
      CardView crdChance1 = ViewBindings.findChildViewById(rootView, id);
      if (crdChance1 == null) {
        break missingId;
      }

      id = R.id.crdChanceMark;
      CardView crdChanceMark = ViewBindings.findChildViewById(rootView, id);
      if (crdChanceMark == null) {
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

      id = R.id.crdQuestion;
      CardView crdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion == null) {
        break missingId;
      }

      id = R.id.crdStopTime;
      CardView crdStopTime = ViewBindings.findChildViewById(rootView, id);
      if (crdStopTime == null) {
        break missingId;
      }

      id = R.id.crdTime;
      CardView crdTime = ViewBindings.findChildViewById(rootView, id);
      if (crdTime == null) {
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

      id = R.id.lytButton1;
      LinearLayout lytButton1 = ViewBindings.findChildViewById(rootView, id);
      if (lytButton1 == null) {
        break missingId;
      }

      id = R.id.lytButton2;
      LinearLayout lytButton2 = ViewBindings.findChildViewById(rootView, id);
      if (lytButton2 == null) {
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

      id = R.id.lytEmptyText;
      FlowLayout lytEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptyText == null) {
        break missingId;
      }

      id = R.id.lytHelp;
      RelativeLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
        break missingId;
      }

      // The root doubles as lytMain, so no ID is searched and no break can occur at this step. A
      // root that is not a LinearLayout makes this cast throw a ClassCastException instead of
      // taking the missing-view path.
      LinearLayout lytMain = (LinearLayout) rootView;

      id = R.id.lytMainQuestion;
      // Lookups resume here in the same order as the fields, from lytMainQuestion onward to
      // txtTime.
      LinearLayout lytMainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.prgChance1;
      ContentLoadingProgressBar prgChance1 = ViewBindings.findChildViewById(rootView, id);
      if (prgChance1 == null) {
        break missingId;
      }

      id = R.id.prgStopTime;
      ContentLoadingProgressBar prgStopTime = ViewBindings.findChildViewById(rootView, id);
      if (prgStopTime == null) {
        break missingId;
      }

      id = R.id.prgTime;
      ProgressBar prgTime = ViewBindings.findChildViewById(rootView, id);
      if (prgTime == null) {
        break missingId;
      }

      id = R.id.rplBoost;
      MaterialRippleLayout rplBoost = ViewBindings.findChildViewById(rootView, id);
      if (rplBoost == null) {
        break missingId;
      }

      id = R.id.rplChance1;
      MaterialRippleLayout rplChance1 = ViewBindings.findChildViewById(rootView, id);
      if (rplChance1 == null) {
        break missingId;
      }

      id = R.id.rplStopTime;
      MaterialRippleLayout rplStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rplStopTime == null) {
        break missingId;
      }

      id = R.id.rplVoice;
      MaterialRippleLayout rplVoice = ViewBindings.findChildViewById(rootView, id);
      if (rplVoice == null) {
        break missingId;
      }

      id = R.id.txtBoost;
      TextView txtBoost = ViewBindings.findChildViewById(rootView, id);
      if (txtBoost == null) {
        break missingId;
      }

      id = R.id.txtChance1;
      TextView txtChance1 = ViewBindings.findChildViewById(rootView, id);
      if (txtChance1 == null) {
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

      id = R.id.txtStopTime;
      TextView txtStopTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStopTime == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeed, so no argument is null. The arguments are
      // positional and must stay in exactly the constructor's parameter order.
      return new FragmentNavDictationGuessBinding((LinearLayout) rootView, btnBack, btnLetter1,
          btnLetter10, btnLetter2, btnLetter3, btnLetter4, btnLetter5, btnLetter6, btnLetter7,
          btnLetter8, btnLetter9, crdAnswer, crdBoost, crdChance1, crdChanceMark, crdLevel, crdMain,
          crdQuestion, crdStopTime, crdTime, imgOk, lytAnswer, lytButton1, lytButton2, lytCoin,
          lytDiamond, lytEmptyText, lytHelp, lytMain, lytMainQuestion, lytTop, prgChance1,
          prgStopTime, prgTime, rplBoost, rplChance1, rplStopTime, rplVoice, txtBoost, txtChance1,
          txtCoin, txtDiamond, txtEn, txtLevel, txtMean, txtNumber, txtStopTime, txtTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, in the package:type/entry form, so the message identifies the view by name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that is missing a required view as soon as bind runs, rather
    // than as a later null dereference on one of the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
