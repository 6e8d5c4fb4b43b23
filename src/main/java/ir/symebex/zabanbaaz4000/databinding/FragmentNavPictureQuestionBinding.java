/*
 * Holds typed references to the views of the picture-question fragment layout, so callers read
 * fields instead of repeating id lookups. A caller gets an instance from one of the inflate
 * overloads, which inflate R.layout.fragment_nav_picture_question and pass the root to bind, or by
 * calling bind on a view tree it already has. bind resolves each child view by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. Otherwise it
 * passes all references to the private constructor. After construction the object does not change:
 * every field is final, and getRoot always returns the same top-level LinearLayout.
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
 * Implements ViewBinding so that code written against that interface can take the layout root
 * through getRoot; the public fields give direct access to the other views.
 */
public final class FragmentNavPictureQuestionBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reached only through getRoot; the public lytMain field holds
   * this same object because bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor. For an instance returned by bind it is
   * non-null, because bind throws before construction if any of these views cannot be found.
   */
  @NonNull
  public final ImageButton btnBack;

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
  public final CardView crdOption1;

  @NonNull
  public final CardView crdOption2;

  @NonNull
  public final CardView crdOption3;

  @NonNull
  public final CardView crdOption4;

  @NonNull
  public final CardView crdOption5;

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
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Unlike the other fields, this one is not found by id: bind assigns the cast root to it, so
   * lytMain == getRoot() holds for every instance.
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
   * prgChance1, prgStopTime and prgTwoOption are ContentLoadingProgressBar while prgTime is a
   * plain ProgressBar, so code handling all four together has only the ProgressBar API in common.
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
   * The rpl fields hold MaterialRippleLayout containers from the com.balysv.materialripple
   * library, which the layout must contain under these ids.
   */
  @NonNull
  public final MaterialRippleLayout rplBoost;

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
  public final MaterialRippleLayout rplOpinion5;

  @NonNull
  public final MaterialRippleLayout rplQuestion;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final MaterialRippleLayout rplTwoOption;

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
  public final TextView txtOption1;

  @NonNull
  public final TextView txtOption2;

  @NonNull
  public final TextView txtOption3;

  @NonNull
  public final TextView txtOption4;

  @NonNull
  public final TextView txtOption5;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTwoOption;

  /**
   * Private so that instances come only from bind, which makes sure each argument is a non-null
   * view found in the same tree; the constructor itself only stores references and checks nothing.
   */
  private FragmentNavPictureQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CardView crdAnswer, @NonNull CardView crdBoost,
      @NonNull CardView crdChance1, @NonNull CardView crdChanceMark, @NonNull CardView crdLevel,
      @NonNull CardView crdMain, @NonNull CardView crdOption1, @NonNull CardView crdOption2,
      @NonNull CardView crdOption3, @NonNull CardView crdOption4, @NonNull CardView crdOption5,
      @NonNull CardView crdQuestion, @NonNull CardView crdStopTime, @NonNull CardView crdTime,
      @NonNull CardView crdTwoOption, @NonNull ImageView imgOk, @NonNull ImageView imgPic,
      @NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin,
      @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytHelp,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull RelativeLayout lytTop, @NonNull LinearLayout lytTwoOption,
      @NonNull ContentLoadingProgressBar prgChance1, @NonNull ContentLoadingProgressBar prgStopTime,
      @NonNull ProgressBar prgTime, @NonNull ContentLoadingProgressBar prgTwoOption,
      @NonNull MaterialRippleLayout rplBoost, @NonNull MaterialRippleLayout rplChance1,
      @NonNull MaterialRippleLayout rplOpinion1, @NonNull MaterialRippleLayout rplOpinion2,
      @NonNull MaterialRippleLayout rplOpinion3, @NonNull MaterialRippleLayout rplOpinion4,
      @NonNull MaterialRippleLayout rplOpinion5, @NonNull MaterialRippleLayout rplQuestion,
      @NonNull MaterialRippleLayout rplStopTime, @NonNull MaterialRippleLayout rplTwoOption,
      @NonNull TextView txtBoost, @NonNull TextView txtChance1, @NonNull TextView txtCoin,
      @NonNull TextView txtDiamond, @NonNull TextView txtEn, @NonNull TextView txtLevel,
      @NonNull TextView txtMean, @NonNull TextView txtNumber, @NonNull TextView txtOption1,
      @NonNull TextView txtOption2, @NonNull TextView txtOption3, @NonNull TextView txtOption4,
      @NonNull TextView txtOption5, @NonNull TextView txtQuestion, @NonNull TextView txtStopTime,
      @NonNull TextView txtTime, @NonNull TextView txtTwoOption) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.crdAnswer = crdAnswer;
    this.crdBoost = crdBoost;
    this.crdChance1 = crdChance1;
    this.crdChanceMark = crdChanceMark;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdOption1 = crdOption1;
    this.crdOption2 = crdOption2;
    this.crdOption3 = crdOption3;
    this.crdOption4 = crdOption4;
    this.crdOption5 = crdOption5;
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
    this.rplBoost = rplBoost;
    this.rplChance1 = rplChance1;
    this.rplOpinion1 = rplOpinion1;
    this.rplOpinion2 = rplOpinion2;
    this.rplOpinion3 = rplOpinion3;
    this.rplOpinion4 = rplOpinion4;
    this.rplOpinion5 = rplOpinion5;
    this.rplQuestion = rplQuestion;
    this.rplStopTime = rplStopTime;
    this.rplTwoOption = rplTwoOption;
    this.txtBoost = txtBoost;
    this.txtChance1 = txtChance1;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtLevel = txtLevel;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtOption1 = txtOption1;
    this.txtOption2 = txtOption2;
    this.txtOption3 = txtOption3;
    this.txtOption4 = txtOption4;
    this.txtOption5 = txtOption5;
    this.txtQuestion = txtQuestion;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
    this.txtTwoOption = txtTwoOption;
  }

  /**
   * Returns the view that was passed to bind, which is the inflated layout root when the instance
   * came from inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater ignores the root's own layout
   * parameters and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentNavPictureQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When parent is given, the inflater uses it to build layout
   * parameters for the root, even though attaching happens separately below.
   */
  @NonNull
  public static FragmentNavPictureQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so that inflate returns the layout root rather than
    // parent. With true, LayoutInflater would return parent, and bind would search from the wrong
    // view and cast parent to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_nav_picture_question, parent, false);
    // Attachment happens here, after inflation. Passing attachToParent true with a null parent
    // throws NullPointerException at addView, so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the root is already
    // in parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding all the listed ids, whether it came
   * from inflate or elsewhere. A root of another type throws ClassCastException once every lookup
   * has succeeded.
   */
  @NonNull
  public static FragmentNavPictureQuestionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code after the block turns into the error message.
    int id;
    // The labeled block is the single failure exit. A lookup that returns null breaks out of it,
    // skipping the remaining lookups and the constructor call. A complete run returns from inside
    // the block and never reaches the throw.
    missingId: {
      // id is assigned before each lookup, which is what leaves the failing id in it after a
      // break. Lookups run in this fixed order, so if both btnBack and txtTime are missing, only
      // btnBack is reported.
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none matches. The result is cast to the variable's type, so a view with
      // the right id but a different class throws ClassCastException instead of taking the
      // missing-id path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.crdOption5;
      CardView crdOption5 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption5 == null) {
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

      // The root is assigned directly because findChildViewById only searches below rootView and
      // so could never return the root itself. No id assignment comes first; id still holds
      // R.id.lytHelp here, and this step cannot break out of the block.
      LinearLayout lytMain = (LinearLayout) rootView;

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

      // This lookup expects a plain ProgressBar. Because ContentLoadingProgressBar extends
      // ProgressBar, a view of either class under this id passes the cast.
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

      id = R.id.rplOpinion5;
      MaterialRippleLayout rplOpinion5 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion5 == null) {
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

      id = R.id.txtOption5;
      TextView txtOption5 = ViewBindings.findChildViewById(rootView, id);
      if (txtOption5 == null) {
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

      // Last lookup. Getting past this check means every required view exists, so the constructor
      // below receives only non-null references.
      id = R.id.txtTwoOption;
      TextView txtTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoOption == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many parameters share a
      // type (15 CardView, 17 TextView), so swapping two of the same type still compiles but wires
      // fields to the wrong views. The root is cast a second time here, and lytMain carries the
      // same object.
      return new FragmentNavPictureQuestionBinding((LinearLayout) rootView, btnBack, crdAnswer,
          crdBoost, crdChance1, crdChanceMark, crdLevel, crdMain, crdOption1, crdOption2, crdOption3,
          crdOption4, crdOption5, crdQuestion, crdStopTime, crdTime, crdTwoOption, imgOk, imgPic,
          lytAnswer, lytCoin, lytDiamond, lytHelp, lytMain, lytMainQuestion, lytTop, lytTwoOption,
          prgChance1, prgStopTime, prgTime, prgTwoOption, rplBoost, rplChance1, rplOpinion1,
          rplOpinion2, rplOpinion3, rplOpinion4, rplOpinion5, rplQuestion, rplStopTime, rplTwoOption,
          txtBoost, txtChance1, txtCoin, txtDiamond, txtEn, txtLevel, txtMean, txtNumber, txtOption1,
          txtOption2, txtOption3, txtOption4, txtOption5, txtQuestion, txtStopTime, txtTime,
          txtTwoOption);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message identifies the missing view; it throws Resources.NotFoundException if
    // the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
