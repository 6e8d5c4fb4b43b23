/*
 * Binds the fragment_nav_pic_mean layout to a single object with one typed, non-null field for
 * each view the caller needs. Callers either call inflate, which inflates the layout and hands its
 * root to bind, or call bind directly on a view tree they already inflated. bind looks up each
 * child id in a fixed order and stops at the first one that is absent, then throws with that id's
 * resource name. When every lookup succeeds, the private constructor stores all references at
 * once, so a binding object never exists with only some of its views set.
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
 * Implements ViewBinding so getRoot returns the layout's top-level view. Instances come only from
 * the static inflate and bind methods, because the constructor is private. Every public field is
 * final and holds a view from the same tree under rootView, so the binding should be dropped
 * together with that view tree.
 */
public final class FragmentNavPicMeanBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it, and lytMain refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and is never null, because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * The crd fields are CardView containers; the constructor only stores them and sets no
   * visibility or state.
   */
  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdChance1;

  @NonNull
  public final CardView crdChanceMark;

  @NonNull
  public final CardView crdMain;

  /**
   * The four crdOption cards pair by number with txtOption1 to txtOption4 and rplOpinion1 to
   * rplOpinion4 only through their names; no code here links them.
   */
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

  /**
   * ImageView references; this class loads no image into them, so their content comes from the
   * layout or from callers.
   */
  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout lytAnswer;

  /**
   * lytCoin and lytDiamond are CoordinatorLayout rather than a plain layout type, so callers must
   * treat them as that type when casting or adding children.
   */
  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Not found by id lookup: bind takes this from the root view itself, so lytMain and getRoot()
   * return the same instance.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final LinearLayout lytTwoOption;

  /**
   * Three of the progress fields are ContentLoadingProgressBar; prgTime alone is a plain
   * ProgressBar, so the show/hide delay methods of ContentLoadingProgressBar exist only on the
   * other three.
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
   * The rpl fields are MaterialRippleLayout wrappers from the materialripple library, distinct
   * from the CardView and TextView fields that share their suffixes.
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
  public final MaterialRippleLayout rplQuestion;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final MaterialRippleLayout rplTwoOption;

  /**
   * TextView references; their text starts as the layout defines it and callers update it through
   * these fields.
   */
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
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTwoOption;

  /**
   * Takes every view as an argument so each field can be final. The order of the arguments must
   * match the call at the end of bind exactly, because many arguments share a type (for example
   * fourteen CardViews) and a swapped pair would still compile.
   */
  private FragmentNavPicMeanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull CardView crdAnswer, @NonNull CardView crdChance1, @NonNull CardView crdChanceMark,
      @NonNull CardView crdMain, @NonNull CardView crdOption1, @NonNull CardView crdOption2,
      @NonNull CardView crdOption3, @NonNull CardView crdOption4, @NonNull CardView crdPoint,
      @NonNull CardView crdQuestion, @NonNull CardView crdStopTime, @NonNull CardView crdTime,
      @NonNull CardView crdTwoOption, @NonNull ImageView imgOk, @NonNull ImageView imgPic,
      @NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin,
      @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytHelp,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull RelativeLayout lytTop, @NonNull LinearLayout lytTwoOption,
      @NonNull ContentLoadingProgressBar prgChance1, @NonNull ContentLoadingProgressBar prgStopTime,
      @NonNull ProgressBar prgTime, @NonNull ContentLoadingProgressBar prgTwoOption,
      @NonNull MaterialRippleLayout rplChance1, @NonNull MaterialRippleLayout rplOpinion1,
      @NonNull MaterialRippleLayout rplOpinion2, @NonNull MaterialRippleLayout rplOpinion3,
      @NonNull MaterialRippleLayout rplOpinion4, @NonNull MaterialRippleLayout rplQuestion,
      @NonNull MaterialRippleLayout rplStopTime, @NonNull MaterialRippleLayout rplTwoOption,
      @NonNull TextView txtChance1, @NonNull TextView txtCoin, @NonNull TextView txtDiamond,
      @NonNull TextView txtEn, @NonNull TextView txtMean, @NonNull TextView txtNumber,
      @NonNull TextView txtOption1, @NonNull TextView txtOption2, @NonNull TextView txtOption3,
      @NonNull TextView txtOption4, @NonNull TextView txtPoint, @NonNull TextView txtQuestion,
      @NonNull TextView txtStopTime, @NonNull TextView txtTime, @NonNull TextView txtTwoOption) {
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
    this.imgPic = imgPic;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytHelp = lytHelp;
    this.lytMain = lytMain;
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
    this.rplQuestion = rplQuestion;
    this.rplStopTime = rplStopTime;
    this.rplTwoOption = rplTwoOption;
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
    this.txtQuestion = txtQuestion;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
    this.txtTwoOption = txtTwoOption;
  }

  /**
   * Satisfies ViewBinding; returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static FragmentNavPicMeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root even when the root is not
   * attached. If attachToParent is true, parent must not be null, because addView is then called
   * on it directly.
   */
  @NonNull
  public static FragmentNavPicMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually below. The inflate call therefore
    // returns the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_nav_pic_mean, parent, false);
    // Attaching happens before binding, so if bind then throws for a missing view, the root stays
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root applies the same id checks as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view but casts it to LinearLayout both for lytMain and for the constructor call,
   * so a root of another type throws ClassCastException after all id lookups succeed. On success
   * it returns a new binding object on each call.
   */
  @NonNull
  public static FragmentNavPicMeanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The labeled block acts as a single exit: every failed lookup breaks here with id still set
    // to the id that was not found, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the children of rootView rather than rootView itself, and its
      // result is cast to the declared type. A view that exists under this id but has a different
      // class throws ClassCastException instead of taking the missing-id path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and that order decides which id is
      // reported. If both crdTime and txtEn were absent, crdTime is checked first, so the message
      // names crdTime.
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

      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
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

      // The root is not searched for by id here, since the child search would not match the root
      // itself; it is cast in place, and this step never breaks out of the block.
      LinearLayout lytMain = (LinearLayout) rootView;

      // Lookups continue after the root cast in the same alphabetical order, so lytMainQuestion is
      // still checked before lytTop.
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

      id = R.id.prgTwoOption;
      ContentLoadingProgressBar prgTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (prgTwoOption == null) {
        break missingId;
      }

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

      id = R.id.rplQuestion;
      MaterialRippleLayout rplQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rplQuestion == null) {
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

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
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

      // The last lookup; reaching the return below means all lookups in this block found a view.
      id = R.id.txtTwoOption;
      TextView txtTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoOption == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding's root and once as lytMain, so both fields
      // hold the same instance.
      return new FragmentNavPicMeanBinding((LinearLayout) rootView, btnBack, crdAnswer, crdChance1,
          crdChanceMark, crdMain, crdOption1, crdOption2, crdOption3, crdOption4, crdPoint,
          crdQuestion, crdStopTime, crdTime, crdTwoOption, imgOk, imgPic, lytAnswer, lytCoin,
          lytDiamond, lytHelp, lytMain, lytMainQuestion, lytTop, lytTwoOption, prgChance1,
          prgStopTime, prgTime, prgTwoOption, rplChance1, rplOpinion1, rplOpinion2, rplOpinion3,
          rplOpinion4, rplQuestion, rplStopTime, rplTwoOption, txtChance1, txtCoin, txtDiamond,
          txtEn, txtMean, txtNumber, txtOption1, txtOption2, txtOption3, txtOption4, txtPoint,
          txtQuestion, txtStopTime, txtTime, txtTwoOption);
    }
    // Reached only through a break, so id always holds the first failed id here. getResourceName
    // turns it into a readable name such as a package:id/ form for the message; an id unknown to
    // these resources would make this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with the resource
    // name, so a layout that lacks any required id fails at bind time rather than when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
