/*
 * Holds typed references to the views of the fragment_nav_question layout so callers can reach
 * each one as a field instead of calling findViewById repeatedly. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated tree to bind. Both
 * paths end in bind, which looks up each required view by id in a fixed order and then hands all
 * of them to the private constructor. An instance never changes after construction: every field is
 * final and set once, so it stays tied to the one view tree it was built from. If any looked-up id
 * is absent, no binding is created and bind throws a NullPointerException naming that id.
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
 * Implements ViewBinding, whose only required method here is getRoot; the public final fields are
 * what callers actually use.
 */
public final class FragmentNavQuestionBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts it to LinearLayout, so a tree whose root is another
   * class fails there with ClassCastException. It is the same object as lytMain.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once from a lookup in bind that rejected null, so
   * it is non-null for the life of the binding and points into the same tree as rootView.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdBoost;

  @NonNull
  public final CardView crdChance1;

  @NonNull
  public final CardView crdChanceMark;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final CardView crdLevel;

  @NonNull
  public final CardView crdLevelEdu;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdMainEdu;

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
  public final ImageView imgBookmark;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgWord;

  @NonNull
  public final LinearLayout lytAnswer;

  /**
   * Declared as CoordinatorLayout, so the element with this id in the layout must be that class or
   * a subclass. Otherwise the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final LinearLayout lytEducation;

  @NonNull
  public final RelativeLayout lytFullEdu;

  @NonNull
  public final LinearLayout lytGame;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * This field is not looked up by id. bind assigns rootView itself here, so lytMain and getRoot()
   * return one object, and a change to one, such as visibility or padding, is a change to the
   * other.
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
  public final LinearLayout lytTwoOption;

  /**
   * Declared as ContentLoadingProgressBar rather than plain ProgressBar, so show() and hide() on
   * it apply that class's minimum delay before showing and minimum time shown. prgImage and
   * prgTime are plain ProgressBar fields without that behaviour.
   */
  @NonNull
  public final ContentLoadingProgressBar prgChance1;

  @NonNull
  public final ProgressBar prgImage;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final ProgressBar prgTime;

  @NonNull
  public final ContentLoadingProgressBar prgTwoOption;

  /**
   * The MaterialRippleLayout fields wrap views from the materialripple library. As with the
   * others, binding checks only their id and class, not their contents.
   */
  @NonNull
  public final MaterialRippleLayout rplBookmark;

  @NonNull
  public final MaterialRippleLayout rplBoost;

  @NonNull
  public final MaterialRippleLayout rplChance1;

  @NonNull
  public final MaterialRippleLayout rplNext;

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
  public final MaterialRippleLayout rplPrevious;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final MaterialRippleLayout rplTwoOption;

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
  public final TextView txtEnEdu;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtLevelEdu;

  @NonNull
  public final TextView txtMean;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtNumberEdu;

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
   * The constructor is private, so an instance can only be obtained through bind, directly or via
   * inflate, and bind checks every argument for null first. The parameter order must match the
   * argument list in bind's return statement exactly. Many parameters share a type, such as the
   * CardView group, so a swapped pair would still compile and would silently bind the wrong view.
   */
  private FragmentNavQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnVoice, @NonNull CardView crdAnswer, @NonNull CardView crdBoost,
      @NonNull CardView crdChance1, @NonNull CardView crdChanceMark, @NonNull CardView crdImage,
      @NonNull CardView crdLevel, @NonNull CardView crdLevelEdu, @NonNull CardView crdMain,
      @NonNull CardView crdMainEdu, @NonNull CardView crdOption1, @NonNull CardView crdOption2,
      @NonNull CardView crdOption3, @NonNull CardView crdOption4, @NonNull CardView crdOption5,
      @NonNull CardView crdQuestion, @NonNull CardView crdStopTime, @NonNull CardView crdTime,
      @NonNull CardView crdTwoOption, @NonNull ImageView imgBookmark, @NonNull ImageView imgNext,
      @NonNull ImageView imgOk, @NonNull ImageView imgWord, @NonNull LinearLayout lytAnswer,
      @NonNull CoordinatorLayout lytCoin, @NonNull CoordinatorLayout lytDiamond,
      @NonNull LinearLayout lytEducation, @NonNull RelativeLayout lytFullEdu,
      @NonNull LinearLayout lytGame, @NonNull RelativeLayout lytHelp, @NonNull LinearLayout lytMain,
      @NonNull LinearLayout lytMainQuestion, @NonNull RelativeLayout lytQuestion,
      @NonNull RelativeLayout lytTop, @NonNull LinearLayout lytTwoOption,
      @NonNull ContentLoadingProgressBar prgChance1, @NonNull ProgressBar prgImage,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime,
      @NonNull ContentLoadingProgressBar prgTwoOption, @NonNull MaterialRippleLayout rplBookmark,
      @NonNull MaterialRippleLayout rplBoost, @NonNull MaterialRippleLayout rplChance1,
      @NonNull MaterialRippleLayout rplNext, @NonNull MaterialRippleLayout rplOpinion1,
      @NonNull MaterialRippleLayout rplOpinion2, @NonNull MaterialRippleLayout rplOpinion3,
      @NonNull MaterialRippleLayout rplOpinion4, @NonNull MaterialRippleLayout rplOpinion5,
      @NonNull MaterialRippleLayout rplPrevious, @NonNull MaterialRippleLayout rplStopTime,
      @NonNull MaterialRippleLayout rplTwoOption, @NonNull MaterialRippleLayout rplVoice,
      @NonNull TextView txtBoost, @NonNull TextView txtChance1, @NonNull TextView txtCoin,
      @NonNull TextView txtDiamond, @NonNull TextView txtEn, @NonNull TextView txtEnEdu,
      @NonNull TextView txtLevel, @NonNull TextView txtLevelEdu, @NonNull TextView txtMean,
      @NonNull TextView txtNumber, @NonNull TextView txtNumberEdu, @NonNull TextView txtOption1,
      @NonNull TextView txtOption2, @NonNull TextView txtOption3, @NonNull TextView txtOption4,
      @NonNull TextView txtOption5, @NonNull TextView txtQuestion, @NonNull TextView txtStopTime,
      @NonNull TextView txtTime, @NonNull TextView txtTwoOption) {
    // These are plain stores with no checks; non-null values rest on bind having tested each view
    // before calling.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVoice = btnVoice;
    this.crdAnswer = crdAnswer;
    this.crdBoost = crdBoost;
    this.crdChance1 = crdChance1;
    this.crdChanceMark = crdChanceMark;
    this.crdImage = crdImage;
    this.crdLevel = crdLevel;
    this.crdLevelEdu = crdLevelEdu;
    this.crdMain = crdMain;
    this.crdMainEdu = crdMainEdu;
    this.crdOption1 = crdOption1;
    this.crdOption2 = crdOption2;
    this.crdOption3 = crdOption3;
    this.crdOption4 = crdOption4;
    this.crdOption5 = crdOption5;
    this.crdQuestion = crdQuestion;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.crdTwoOption = crdTwoOption;
    this.imgBookmark = imgBookmark;
    this.imgNext = imgNext;
    this.imgOk = imgOk;
    this.imgWord = imgWord;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytEducation = lytEducation;
    this.lytFullEdu = lytFullEdu;
    this.lytGame = lytGame;
    this.lytHelp = lytHelp;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytQuestion = lytQuestion;
    this.lytTop = lytTop;
    this.lytTwoOption = lytTwoOption;
    this.prgChance1 = prgChance1;
    this.prgImage = prgImage;
    this.prgStopTime = prgStopTime;
    this.prgTime = prgTime;
    this.prgTwoOption = prgTwoOption;
    this.rplBookmark = rplBookmark;
    this.rplBoost = rplBoost;
    this.rplChance1 = rplChance1;
    this.rplNext = rplNext;
    this.rplOpinion1 = rplOpinion1;
    this.rplOpinion2 = rplOpinion2;
    this.rplOpinion3 = rplOpinion3;
    this.rplOpinion4 = rplOpinion4;
    this.rplOpinion5 = rplOpinion5;
    this.rplPrevious = rplPrevious;
    this.rplStopTime = rplStopTime;
    this.rplTwoOption = rplTwoOption;
    this.rplVoice = rplVoice;
    this.txtBoost = txtBoost;
    this.txtChance1 = txtChance1;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtEnEdu = txtEnEdu;
    this.txtLevel = txtLevel;
    this.txtLevelEdu = txtLevelEdu;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtNumberEdu = txtNumberEdu;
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
   * The covariant return type lets callers use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the addView branch is never taken. With no parent,
   * the inflater has nothing to build LayoutParams against, and the root's layout_ attributes from
   * the XML are not applied until something later adds the view to a container.
   */
  @NonNull
  public static FragmentNavQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException. When it is false, parent may be null and serves only to supply
   * LayoutParams.
   */
  @NonNull
  public static FragmentNavQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type from the root's XML
    // attributes. Attaching is still always false here and is done on the next lines instead.
    // LayoutInflater.inflate with attach set to true returns the parent rather than the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_nav_question, parent, false);
    if (attachToParent) {
      // addView with no explicit params keeps the LayoutParams the inflater already set on root
      // because parent was passed above.
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the exception is thrown while
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, for example a view passed in by a fragment.
   * The method either returns a fully populated binding or throws; it never returns a partial one
   * or null.
   */
  @NonNull
  public static FragmentNavQuestionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, the code below the block
    // can still read which lookup failed. It is reassigned just before each lookup, so it always
    // holds the id currently being searched.
    int id;
    // A labeled block used as a structured jump. Any break missingId skips the rest of the lookups
    // and the constructor call and falls through to the exception after the block. The only normal
    // way out is the return at its end.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null if rootView is not a ViewGroup. If several descendants share an
      // id, the match under the earliest direct child wins. The result is cast to the declared
      // variable type, so a view with this id but another class throws ClassCastException here
      // instead of reaching the missing-id path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the search and later ids are not checked. The error therefore names
      // only the first missing view in this order, and fixing it may reveal the next one on the
      // following run.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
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

      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.crdLevel;
      CardView crdLevel = ViewBindings.findChildViewById(rootView, id);
      if (crdLevel == null) {
        break missingId;
      }

      id = R.id.crdLevelEdu;
      CardView crdLevelEdu = ViewBindings.findChildViewById(rootView, id);
      if (crdLevelEdu == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.crdMainEdu;
      CardView crdMainEdu = ViewBindings.findChildViewById(rootView, id);
      if (crdMainEdu == null) {
        break missingId;
      }

      // Options 1 to 5 are each required as a card here, and also as rplOpinion and txtOption
      // views further down. A layout with fewer numbered views would fail bind at the first absent
      // number.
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

      id = R.id.imgBookmark;
      ImageView imgBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookmark == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.imgWord;
      ImageView imgWord = ViewBindings.findChildViewById(rootView, id);
      if (imgWord == null) {
        break missingId;
      }

      id = R.id.lytAnswer;
      LinearLayout lytAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lytAnswer == null) {
        break missingId;
      }

      // The typed lookup requires the view with this id to be a CoordinatorLayout. A
      // RelativeLayout or other class with the same id would throw ClassCastException rather than
      // break.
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

      id = R.id.lytEducation;
      LinearLayout lytEducation = ViewBindings.findChildViewById(rootView, id);
      if (lytEducation == null) {
        break missingId;
      }

      id = R.id.lytFullEdu;
      RelativeLayout lytFullEdu = ViewBindings.findChildViewById(rootView, id);
      if (lytFullEdu == null) {
        break missingId;
      }

      id = R.id.lytGame;
      LinearLayout lytGame = ViewBindings.findChildViewById(rootView, id);
      if (lytGame == null) {
        break missingId;
      }

      id = R.id.lytHelp;
      RelativeLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself serves as lytMain. This cast
      // runs only after every earlier lookup succeeded. If the root is not a LinearLayout, it
      // throws ClassCastException, not the NullPointerException below.
      LinearLayout lytMain = (LinearLayout) rootView;

      // findChildViewById never matches rootView itself, so taking lytMain from the cast above is
      // the only way the root appears among the fields. The lookups resume from here.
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

      id = R.id.lytTwoOption;
      LinearLayout lytTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (lytTwoOption == null) {
        break missingId;
      }

      id = R.id.prgChance1;
      // Typed as ContentLoadingProgressBar. A plain ProgressBar in the layout with this id would
      // fail the cast, even though it is a superclass of the declared type.
      ContentLoadingProgressBar prgChance1 = ViewBindings.findChildViewById(rootView, id);
      if (prgChance1 == null) {
        break missingId;
      }

      id = R.id.prgImage;
      ProgressBar prgImage = ViewBindings.findChildViewById(rootView, id);
      if (prgImage == null) {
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

      id = R.id.rplBookmark;
      MaterialRippleLayout rplBookmark = ViewBindings.findChildViewById(rootView, id);
      if (rplBookmark == null) {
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

      id = R.id.rplNext;
      MaterialRippleLayout rplNext = ViewBindings.findChildViewById(rootView, id);
      if (rplNext == null) {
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

      id = R.id.rplPrevious;
      MaterialRippleLayout rplPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rplPrevious == null) {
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

      // The TextView lookups come last in the chain. A missing text view is reported only if every
      // card, image, layout, progress and ripple view before it was found.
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

      id = R.id.txtEnEdu;
      TextView txtEnEdu = ViewBindings.findChildViewById(rootView, id);
      if (txtEnEdu == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtLevelEdu;
      TextView txtLevelEdu = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelEdu == null) {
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

      id = R.id.txtNumberEdu;
      TextView txtNumberEdu = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberEdu == null) {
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

      // This is the last lookup; getting past this check means every required view is present.
      id = R.id.txtTwoOption;
      TextView txtTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoOption == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast rootView and lytMain
      // are the same object, so it is passed twice, once as the root and once as the lytMain
      // field.
      return new FragmentNavQuestionBinding((LinearLayout) rootView, btnBack, btnVoice, crdAnswer,
          crdBoost, crdChance1, crdChanceMark, crdImage, crdLevel, crdLevelEdu, crdMain, crdMainEdu,
          crdOption1, crdOption2, crdOption3, crdOption4, crdOption5, crdQuestion, crdStopTime,
          crdTime, crdTwoOption, imgBookmark, imgNext, imgOk, imgWord, lytAnswer, lytCoin,
          lytDiamond, lytEducation, lytFullEdu, lytGame, lytHelp, lytMain, lytMainQuestion,
          lytQuestion, lytTop, lytTwoOption, prgChance1, prgImage, prgStopTime, prgTime,
          prgTwoOption, rplBookmark, rplBoost, rplChance1, rplNext, rplOpinion1, rplOpinion2,
          rplOpinion3, rplOpinion4, rplOpinion5, rplPrevious, rplStopTime, rplTwoOption, rplVoice,
          txtBoost, txtChance1, txtCoin, txtDiamond, txtEn, txtEnEdu, txtLevel, txtLevelEdu,
          txtMean, txtNumber, txtNumberEdu, txtOption1, txtOption2, txtOption3, txtOption4,
          txtOption5, txtQuestion, txtStopTime, txtTime, txtTwoOption);
    }
    // This is reached only through a break, so id names the single view that was not found.
    // getResourceName gives the full name, for example "ir.symebex.zabanbaaz4000:id/txtMean",
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate need no try block. A
    // missing view surfaces as a crash at the point where the layout is inflated or bound, before
    // any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
