/*
 * Binds the views of the fragment_nav_voice_tournament layout so callers can reach each one as a
 * typed, non-null field instead of calling findViewById themselves. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up every id in a fixed order and calls the
 * private constructor only when all of them are found; otherwise it throws at the first missing
 * one. After that the binding holds the views, and getRoot returns the top LinearLayout for the
 * caller to place on screen.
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

/**
 * The constructor is private and only bind calls it, after checking every lookup, so each instance
 * holds a non-null reference in every field.
 */
public final class FragmentNavVoiceTournamentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdChance1;

  @NonNull
  public final CardView crdChanceMark;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdOption1;

  @NonNull
  public final CardView crdOption2;

  @NonNull
  public final CardView crdOption3;

  @NonNull
  public final CardView crdOption4;

  @NonNull
  public final CardView crdPoint;

  @NonNull
  public final CardView crdQuestion;

  @NonNull
  public final CardView crdStopTime;

  @NonNull
  public final CardView crdTime;

  @NonNull
  public final CardView crdTwoOption;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final LinearLayout lytAnswer;

  /**
   * These two are declared as CoordinatorLayout, so the matching layout element must be that class
   * or a subclass, or bind fails with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytHelp;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final LinearLayout lytTwoOption;

  /**
   * Three progress fields use ContentLoadingProgressBar, whose show and hide calls apply that
   * class's minimum delay and display time; prgTime below is a plain ProgressBar and has no such
   * behaviour.
   */
  @NonNull
  public final ContentLoadingProgressBar prgChance1;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final ProgressBar prgTime;

  @NonNull
  public final ContentLoadingProgressBar prgTwoOption;

  /**
   * Each ripple field is typed to the third-party MaterialRippleLayout, so swapping the wrapper in
   * the layout file means changing the field type, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final MaterialRippleLayout rplChance1;

  @NonNull
  public final MaterialRippleLayout rplOpinion1;

  @NonNull
  public final MaterialRippleLayout rplOpinion2;

  @NonNull
  public final MaterialRippleLayout rplOpinion3;

  @NonNull
  public final MaterialRippleLayout rplOpinion4;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final MaterialRippleLayout rplTwoOption;

  @NonNull
  public final MaterialRippleLayout rplVoice;

  @NonNull
  public final TextView txtChance1;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtDiamond;

  @NonNull
  public final TextView txtEn;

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

  @NonNull
  public final TextView txtOption4;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTwoOption;

  /**
   * Parameters follow the same order as the locals passed in bind; many share a type such as
   * CardView or TextView, so swapping two arguments would compile yet bind the wrong views.
   */
  private FragmentNavVoiceTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CardView crdAnswer, @NonNull CardView crdChance1,
      @NonNull CardView crdChanceMark, @NonNull CardView crdMain, @NonNull CardView crdOption1,
      @NonNull CardView crdOption2, @NonNull CardView crdOption3, @NonNull CardView crdOption4,
      @NonNull CardView crdPoint, @NonNull CardView crdQuestion, @NonNull CardView crdStopTime,
      @NonNull CardView crdTime, @NonNull CardView crdTwoOption, @NonNull ImageView imgOk,
      @NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin,
      @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytHelp,
      @NonNull LinearLayout lytMainQuestion, @NonNull RelativeLayout lytTop,
      @NonNull LinearLayout lytTwoOption, @NonNull ContentLoadingProgressBar prgChance1,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime,
      @NonNull ContentLoadingProgressBar prgTwoOption, @NonNull MaterialRippleLayout rplChance1,
      @NonNull MaterialRippleLayout rplOpinion1, @NonNull MaterialRippleLayout rplOpinion2,
      @NonNull MaterialRippleLayout rplOpinion3, @NonNull MaterialRippleLayout rplOpinion4,
      @NonNull MaterialRippleLayout rplStopTime, @NonNull MaterialRippleLayout rplTwoOption,
      @NonNull MaterialRippleLayout rplVoice, @NonNull TextView txtChance1,
      @NonNull TextView txtCoin, @NonNull TextView txtDiamond, @NonNull TextView txtEn,
      @NonNull TextView txtMean, @NonNull TextView txtNumber, @NonNull TextView txtOption1,
      @NonNull TextView txtOption2, @NonNull TextView txtOption3, @NonNull TextView txtOption4,
      @NonNull TextView txtPoint, @NonNull TextView txtStopTime, @NonNull TextView txtTime,
      @NonNull TextView txtTwoOption) {
    // The root is stored separately from the children because findChildViewById searches below it
    // and is never asked for the root itself.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.crdAnswer = crdAnswer;
    this.crdChance1 = crdChance1;
    this.crdChanceMark = crdChanceMark;
    this.crdMain = crdMain;
    this.crdOption1 = crdOption1;
    this.crdOption2 = crdOption2;
    this.crdOption3 = crdOption3;
    this.crdOption4 = crdOption4;
    this.crdPoint = crdPoint;
    this.crdQuestion = crdQuestion;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.crdTwoOption = crdTwoOption;
    this.imgOk = imgOk;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytHelp = lytHelp;
    this.lytMainQuestion = lytMainQuestion;
    this.lytTop = lytTop;
    this.lytTwoOption = lytTwoOption;
    this.prgChance1 = prgChance1;
    this.prgStopTime = prgStopTime;
    this.prgTime = prgTime;
    this.prgTwoOption = prgTwoOption;
    this.rplChance1 = rplChance1;
    this.rplOpinion1 = rplOpinion1;
    this.rplOpinion2 = rplOpinion2;
    this.rplOpinion3 = rplOpinion3;
    this.rplOpinion4 = rplOpinion4;
    this.rplStopTime = rplStopTime;
    this.rplTwoOption = rplTwoOption;
    this.rplVoice = rplVoice;
    this.txtChance1 = txtChance1;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtOption1 = txtOption1;
    this.txtOption2 = txtOption2;
    this.txtOption3 = txtOption3;
    this.txtOption4 = txtOption4;
    this.txtPoint = txtPoint;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
    this.txtTwoOption = txtTwoOption;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, matching the cast
   * done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller must add getRoot to a container itself; with no
   * parent the inflater has nothing to resolve the root's layout attributes against.
   */
  @NonNull
  public static FragmentNavVoiceTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static FragmentNavVoiceTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the returned view is the inflated root
    // rather than the parent, which is what bind needs; parent is still passed so the root gets
    // layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_nav_voice_tournament, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing id throws after the root has already been
      // added to parent.
      parent.addView(root);
    }
    // Any lookup failure inside bind surfaces from here, so callers of either inflate overload see
    // the same exception.
    return bind(root);
  }

  /**
   * Needs a view inflated from this layout whose root is a LinearLayout; any other root passes the
   * lookups and then fails at the cast before the constructor call.
   */
  @NonNull
  public static FragmentNavVoiceTournamentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below; id still holds the last id tried, so the message names the view
    // that failed.
    missingId: {
      id = R.id.btnBack;
      // The lookups run in field order and stop at the first miss: if both crdMain and txtEn are
      // absent, only crdMain is reported, and the views after it are never searched.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so the value left behind after a break always
      // belongs to the step that broke.
      id = R.id.crdAnswer;
      CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer == null) {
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

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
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

      id = R.id.crdOption4;
      CardView crdOption4 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption4 == null) {
        break missingId;
      }

      id = R.id.crdPoint;
      CardView crdPoint = ViewBindings.findChildViewById(rootView, id);
      if (crdPoint == null) {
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

      id = R.id.crdTwoOption;
      CardView crdTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (crdTwoOption == null) {
        break missingId;
      }

      // The local's declared type fixes what the lookup must return; a layout element of a
      // different class makes the implicit cast fail with ClassCastException instead of the null
      // path.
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

      id = R.id.lytHelp;
      RelativeLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
        break missingId;
      }

      id = R.id.lytMainQuestion;
      LinearLayout lytMainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.lytTwoOption;
      LinearLayout lytTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (lytTwoOption == null) {
        break missingId;
      }

      // These three lookups require ContentLoadingProgressBar; a plain ProgressBar in the layout
      // would fail here even though the id exists.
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

      // Declared as the base ProgressBar, so the layout may use ProgressBar or any subclass,
      // including ContentLoadingProgressBar, and this lookup still succeeds.
      id = R.id.prgTime;
      ProgressBar prgTime = ViewBindings.findChildViewById(rootView, id);
      if (prgTime == null) {
        break missingId;
      }

      id = R.id.prgTwoOption;
      ContentLoadingProgressBar prgTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (prgTwoOption == null) {
        break missingId;
      }

      // The eight ripple lookups come before the text lookups, so a layout missing both a ripple
      // wrapper and a text view reports the ripple id.
      id = R.id.rplChance1;
      MaterialRippleLayout rplChance1 = ViewBindings.findChildViewById(rootView, id);
      if (rplChance1 == null) {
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

      id = R.id.rplOpinion4;
      MaterialRippleLayout rplOpinion4 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion4 == null) {
        break missingId;
      }

      id = R.id.rplStopTime;
      MaterialRippleLayout rplStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rplStopTime == null) {
        break missingId;
      }

      id = R.id.rplTwoOption;
      MaterialRippleLayout rplTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (rplTwoOption == null) {
        break missingId;
      }

      id = R.id.rplVoice;
      MaterialRippleLayout rplVoice = ViewBindings.findChildViewById(rootView, id);
      if (rplVoice == null) {
        break missingId;
      }

      // From here the lookups are TextViews; a subclass of TextView in the layout still binds, but
      // a view that is not a TextView does not.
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

      id = R.id.txtOption4;
      TextView txtOption4 = ViewBindings.findChildViewById(rootView, id);
      if (txtOption4 == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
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

      // Last lookup; reaching the return below means all 49 child views were found with compatible
      // types.
      id = R.id.txtTwoOption;
      TextView txtTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoOption == null) {
        break missingId;
      }

      // The cast applies to the root, not to a child, so it is the only check in bind that fails
      // with a ClassCastException rather than the missing-id exception.
      return new FragmentNavVoiceTournamentBinding((LinearLayout) rootView, btnBack, crdAnswer,
          crdChance1, crdChanceMark, crdMain, crdOption1, crdOption2, crdOption3, crdOption4,
          crdPoint, crdQuestion, crdStopTime, crdTime, crdTwoOption, imgOk, lytAnswer, lytCoin,
          lytDiamond, lytHelp, lytMainQuestion, lytTop, lytTwoOption, prgChance1, prgStopTime,
          prgTime, prgTwoOption, rplChance1, rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4,
          rplStopTime, rplTwoOption, rplVoice, txtChance1, txtCoin, txtDiamond, txtEn, txtMean,
          txtNumber, txtOption1, txtOption2, txtOption3, txtOption4, txtPoint, txtStopTime, txtTime,
          txtTwoOption);
    }
    // Converts the numeric id into its resource name in package:type/entry form, for example a
    // missing crdMain is reported with a name ending in id/crdMain, which is easier to trace back
    // to the layout than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with absent views; the exception is
    // unchecked, so neither bind nor the inflate overloads declare it and callers catch it only if
    // they choose to.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
