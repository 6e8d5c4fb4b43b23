/*
 * Binds the views of the fragment_nav_edu_game layout to typed, final fields, so callers reach
 * each view without repeated lookups. The two inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child by ID in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. When every view is
 * found, bind passes them all to the private constructor, which stores them. The root must be a
 * LinearLayout; it is kept both as rootView, which getRoot returns, and as lytMain. An instance
 * holds only these view references and no other state.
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

import mehdi.sakout.fancybuttons.FancyButton;

public final class FragmentNavEduGameBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. It is the same object as lytMain,
   * because bind passes the root twice: once as the first constructor argument and once as
   * lytMain.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.btnBack. Like every other child field, it is whatever view first matches that
   * ID below the root.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * The first of ten FancyButton fields. They are declared in text order (1, 10, 2 … 9), not
   * numeric order. The constructor parameters, the assignments and the lookups in bind all follow
   * the same sequence, so btnLetter10 is filled and checked right after btnLetter1.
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
   * The CardView fields start here and run through crdWrongCount. Each one is found by an ID of
   * the same name, except the crdOption3x group, whose IDs contain an underscore.
   */
  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdAnswer3;

  @NonNull
  public final CardView crdBoost;

  @NonNull
  public final CardView crdChance1;

  @NonNull
  public final CardView crdChanceMark;

  @NonNull
  public final CardView crdChanceMark5;

  @NonNull
  public final CardView crdHelp;

  @NonNull
  public final CardView crdHelp3;

  @NonNull
  public final CardView crdHelp5;

  @NonNull
  public final CardView crdHelpAlphabet;

  @NonNull
  public final CardView crdLevel;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdMain3;

  @NonNull
  public final CardView crdMain4;

  @NonNull
  public final CardView crdMain5;

  @NonNull
  public final CardView crdOption1;

  @NonNull
  public final CardView crdOption2;

  @NonNull
  public final CardView crdOption3;

  /**
   * The field name drops the underscore from its resource ID: crdOption31 is bound from
   * R.id.crdOption3_1. Search the layout for the underscored name. The same holds for crdOption32
   * through crdOption34.
   */
  @NonNull
  public final CardView crdOption31;

  @NonNull
  public final CardView crdOption32;

  @NonNull
  public final CardView crdOption33;

  @NonNull
  public final CardView crdOption34;

  @NonNull
  public final CardView crdQuestion;

  @NonNull
  public final CardView crdQuestion2;

  @NonNull
  public final CardView crdQuestion3;

  @NonNull
  public final CardView crdQuestion4;

  @NonNull
  public final CardView crdQuestion5;

  @NonNull
  public final CardView crdShowAnswer;

  @NonNull
  public final CardView crdTime;

  @NonNull
  public final CardView crdTwoOption;

  @NonNull
  public final CardView crdWrongCount;

  /**
   * ImageView fields; bind fills these from R.id.imgOk, R.id.imgOk3 and R.id.imgPic.
   */
  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgOk3;

  @NonNull
  public final ImageView imgPic;

  /**
   * Plain LinearLayout children found by ID. lytMain, further down, is the exception because it is
   * never looked up.
   */
  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final LinearLayout lytAnswer3;

  @NonNull
  public final LinearLayout lytButton1;

  @NonNull
  public final LinearLayout lytButton2;

  /**
   * lytCoin and lytDiamond are typed as CoordinatorLayout. The view under each ID must be that
   * class, or the typed lookup in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final LinearLayout lytEmptyText;

  @NonNull
  public final LinearLayout lytEmptyText5;

  @NonNull
  public final LinearLayout lytGame1;

  @NonNull
  public final LinearLayout lytGame3;

  @NonNull
  public final LinearLayout lytGame4;

  @NonNull
  public final LinearLayout lytGame5;

  @NonNull
  public final LinearLayout lytKey1;

  @NonNull
  public final LinearLayout lytKey2;

  @NonNull
  public final LinearLayout lytKey3;

  /**
   * Not a child lookup. It holds the root view itself, cast to LinearLayout in bind, so it always
   * equals rootView.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final LinearLayout lytMainQuestion3;

  @NonNull
  public final LinearLayout lytMainQuestion4;

  @NonNull
  public final LinearLayout lytMainQuestion5;

  /**
   * lytQuestion and lytTop are the RelativeLayout children; their views must be RelativeLayout
   * instances for the typed lookup to succeed.
   */
  @NonNull
  public final RelativeLayout lytQuestion;

  @NonNull
  public final RelativeLayout lytTop;

  /**
   * prgChance1, prgStopTime and prgTwoOption are typed as ContentLoadingProgressBar, while prgTime
   * is a plain ProgressBar. Changing a view's class in the layout means changing its field type
   * here, in the constructor and in bind together.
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
   * MaterialRippleLayout fields begin here. rplChance13 and rplOpinion31 to rplOpinion34 are bound
   * from IDs with an underscore (rplChance1_3, rplOpinion3_1 and so on), like the crdOption3x
   * cards.
   */
  @NonNull
  public final MaterialRippleLayout rplBoost;

  @NonNull
  public final MaterialRippleLayout rplChance1;

  @NonNull
  public final MaterialRippleLayout rplChance13;

  @NonNull
  public final MaterialRippleLayout rplChance5;

  @NonNull
  public final MaterialRippleLayout rplHelpAlphabet;

  @NonNull
  public final MaterialRippleLayout rplOpinion1;

  @NonNull
  public final MaterialRippleLayout rplOpinion2;

  @NonNull
  public final MaterialRippleLayout rplOpinion3;

  @NonNull
  public final MaterialRippleLayout rplOpinion31;

  @NonNull
  public final MaterialRippleLayout rplOpinion32;

  @NonNull
  public final MaterialRippleLayout rplOpinion33;

  @NonNull
  public final MaterialRippleLayout rplOpinion34;

  @NonNull
  public final MaterialRippleLayout rplQuestion;

  @NonNull
  public final MaterialRippleLayout rplShowAnswer;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final MaterialRippleLayout rplStopTime3;

  @NonNull
  public final MaterialRippleLayout rplStopTime5;

  @NonNull
  public final MaterialRippleLayout rplTwoOption;

  @NonNull
  public final MaterialRippleLayout rplTwoOption3;

  @NonNull
  public final MaterialRippleLayout rplVoice;

  @NonNull
  public final MaterialRippleLayout rplVoice2;

  @NonNull
  public final MaterialRippleLayout rplVoice4;

  @NonNull
  public final MaterialRippleLayout rplVoice5;

  /**
   * TextView fields, from txtBoost through txtWrongCount. Each one is found by an ID with exactly
   * the field's name.
   */
  @NonNull
  public final TextView txtBoost;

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
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtQuestion3;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWrongCount;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument. The
   * parameters run in the same order as the field declarations. Many neighbouring parameters share
   * a type, such as the CardView and MaterialRippleLayout runs. Swapping two of them here or in
   * the call in bind would still compile but would store the wrong view in a field.
   */
  private FragmentNavEduGameBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FancyButton btnLetter1, @NonNull FancyButton btnLetter10,
      @NonNull FancyButton btnLetter2, @NonNull FancyButton btnLetter3,
      @NonNull FancyButton btnLetter4, @NonNull FancyButton btnLetter5,
      @NonNull FancyButton btnLetter6, @NonNull FancyButton btnLetter7,
      @NonNull FancyButton btnLetter8, @NonNull FancyButton btnLetter9,
      @NonNull CardView crdAnswer, @NonNull CardView crdAnswer3, @NonNull CardView crdBoost,
      @NonNull CardView crdChance1, @NonNull CardView crdChanceMark,
      @NonNull CardView crdChanceMark5, @NonNull CardView crdHelp, @NonNull CardView crdHelp3,
      @NonNull CardView crdHelp5, @NonNull CardView crdHelpAlphabet, @NonNull CardView crdLevel,
      @NonNull CardView crdMain, @NonNull CardView crdMain3, @NonNull CardView crdMain4,
      @NonNull CardView crdMain5, @NonNull CardView crdOption1, @NonNull CardView crdOption2,
      @NonNull CardView crdOption3, @NonNull CardView crdOption31, @NonNull CardView crdOption32,
      @NonNull CardView crdOption33, @NonNull CardView crdOption34, @NonNull CardView crdQuestion,
      @NonNull CardView crdQuestion2, @NonNull CardView crdQuestion3,
      @NonNull CardView crdQuestion4, @NonNull CardView crdQuestion5,
      @NonNull CardView crdShowAnswer, @NonNull CardView crdTime, @NonNull CardView crdTwoOption,
      @NonNull CardView crdWrongCount, @NonNull ImageView imgOk, @NonNull ImageView imgOk3,
      @NonNull ImageView imgPic, @NonNull LinearLayout lytAnswer, @NonNull LinearLayout lytAnswer3,
      @NonNull LinearLayout lytButton1, @NonNull LinearLayout lytButton2,
      @NonNull CoordinatorLayout lytCoin, @NonNull CoordinatorLayout lytDiamond,
      @NonNull LinearLayout lytEmptyText, @NonNull LinearLayout lytEmptyText5,
      @NonNull LinearLayout lytGame1, @NonNull LinearLayout lytGame3,
      @NonNull LinearLayout lytGame4, @NonNull LinearLayout lytGame5,
      @NonNull LinearLayout lytKey1, @NonNull LinearLayout lytKey2, @NonNull LinearLayout lytKey3,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull LinearLayout lytMainQuestion3, @NonNull LinearLayout lytMainQuestion4,
      @NonNull LinearLayout lytMainQuestion5, @NonNull RelativeLayout lytQuestion,
      @NonNull RelativeLayout lytTop, @NonNull ContentLoadingProgressBar prgChance1,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime,
      @NonNull ContentLoadingProgressBar prgTwoOption, @NonNull MaterialRippleLayout rplBoost,
      @NonNull MaterialRippleLayout rplChance1, @NonNull MaterialRippleLayout rplChance13,
      @NonNull MaterialRippleLayout rplChance5, @NonNull MaterialRippleLayout rplHelpAlphabet,
      @NonNull MaterialRippleLayout rplOpinion1, @NonNull MaterialRippleLayout rplOpinion2,
      @NonNull MaterialRippleLayout rplOpinion3, @NonNull MaterialRippleLayout rplOpinion31,
      @NonNull MaterialRippleLayout rplOpinion32, @NonNull MaterialRippleLayout rplOpinion33,
      @NonNull MaterialRippleLayout rplOpinion34, @NonNull MaterialRippleLayout rplQuestion,
      @NonNull MaterialRippleLayout rplShowAnswer, @NonNull MaterialRippleLayout rplStopTime,
      @NonNull MaterialRippleLayout rplStopTime3, @NonNull MaterialRippleLayout rplStopTime5,
      @NonNull MaterialRippleLayout rplTwoOption, @NonNull MaterialRippleLayout rplTwoOption3,
      @NonNull MaterialRippleLayout rplVoice, @NonNull MaterialRippleLayout rplVoice2,
      @NonNull MaterialRippleLayout rplVoice4, @NonNull MaterialRippleLayout rplVoice5,
      @NonNull TextView txtBoost, @NonNull TextView txtCoin, @NonNull TextView txtDiamond,
      @NonNull TextView txtEn, @NonNull TextView txtLevel, @NonNull TextView txtMean,
      @NonNull TextView txtNumber, @NonNull TextView txtOption1, @NonNull TextView txtOption2,
      @NonNull TextView txtOption3, @NonNull TextView txtQuestion, @NonNull TextView txtQuestion3,
      @NonNull TextView txtTime, @NonNull TextView txtWrongCount) {
    // Each assignment copies one argument into its same-named field, with no checks or copying of
    // view state. The fields end up holding the very view objects bind found in the tree.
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
    this.crdAnswer3 = crdAnswer3;
    this.crdBoost = crdBoost;
    this.crdChance1 = crdChance1;
    this.crdChanceMark = crdChanceMark;
    this.crdChanceMark5 = crdChanceMark5;
    this.crdHelp = crdHelp;
    this.crdHelp3 = crdHelp3;
    this.crdHelp5 = crdHelp5;
    this.crdHelpAlphabet = crdHelpAlphabet;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdMain3 = crdMain3;
    this.crdMain4 = crdMain4;
    this.crdMain5 = crdMain5;
    this.crdOption1 = crdOption1;
    this.crdOption2 = crdOption2;
    this.crdOption3 = crdOption3;
    this.crdOption31 = crdOption31;
    this.crdOption32 = crdOption32;
    this.crdOption33 = crdOption33;
    this.crdOption34 = crdOption34;
    this.crdQuestion = crdQuestion;
    this.crdQuestion2 = crdQuestion2;
    this.crdQuestion3 = crdQuestion3;
    this.crdQuestion4 = crdQuestion4;
    this.crdQuestion5 = crdQuestion5;
    this.crdShowAnswer = crdShowAnswer;
    this.crdTime = crdTime;
    this.crdTwoOption = crdTwoOption;
    this.crdWrongCount = crdWrongCount;
    this.imgOk = imgOk;
    this.imgOk3 = imgOk3;
    this.imgPic = imgPic;
    this.lytAnswer = lytAnswer;
    this.lytAnswer3 = lytAnswer3;
    this.lytButton1 = lytButton1;
    this.lytButton2 = lytButton2;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytEmptyText = lytEmptyText;
    this.lytEmptyText5 = lytEmptyText5;
    this.lytGame1 = lytGame1;
    this.lytGame3 = lytGame3;
    this.lytGame4 = lytGame4;
    this.lytGame5 = lytGame5;
    this.lytKey1 = lytKey1;
    this.lytKey2 = lytKey2;
    this.lytKey3 = lytKey3;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytMainQuestion3 = lytMainQuestion3;
    this.lytMainQuestion4 = lytMainQuestion4;
    this.lytMainQuestion5 = lytMainQuestion5;
    this.lytQuestion = lytQuestion;
    this.lytTop = lytTop;
    this.prgChance1 = prgChance1;
    this.prgStopTime = prgStopTime;
    this.prgTime = prgTime;
    this.prgTwoOption = prgTwoOption;
    this.rplBoost = rplBoost;
    this.rplChance1 = rplChance1;
    this.rplChance13 = rplChance13;
    this.rplChance5 = rplChance5;
    this.rplHelpAlphabet = rplHelpAlphabet;
    this.rplOpinion1 = rplOpinion1;
    this.rplOpinion2 = rplOpinion2;
    this.rplOpinion3 = rplOpinion3;
    this.rplOpinion31 = rplOpinion31;
    this.rplOpinion32 = rplOpinion32;
    this.rplOpinion33 = rplOpinion33;
    this.rplOpinion34 = rplOpinion34;
    this.rplQuestion = rplQuestion;
    this.rplShowAnswer = rplShowAnswer;
    this.rplStopTime = rplStopTime;
    this.rplStopTime3 = rplStopTime3;
    this.rplStopTime5 = rplStopTime5;
    this.rplTwoOption = rplTwoOption;
    this.rplTwoOption3 = rplTwoOption3;
    this.rplVoice = rplVoice;
    this.rplVoice2 = rplVoice2;
    this.rplVoice4 = rplVoice4;
    this.rplVoice5 = rplVoice5;
    this.txtBoost = txtBoost;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtLevel = txtLevel;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtOption1 = txtOption1;
    this.txtOption2 = txtOption2;
    this.txtOption3 = txtOption3;
    this.txtQuestion = txtQuestion;
    this.txtQuestion3 = txtQuestion3;
    this.txtTime = txtTime;
    this.txtWrongCount = txtWrongCount;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout. Callers can therefore use
   * the root as a LinearLayout without a cast. This works because bind casts the root to that type
   * before building the instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. The inflater then has no parent to build layout
   * params from, so the root's layout_ attributes from the XML are not turned into params. The
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentNavEduGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed just so the root's layout params are built against it. attachToParent
   * decides whether the root is also added to that parent.
   */
  @NonNull
  public static FragmentNavEduGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The inflater then returns the layout's own root
    // rather than the parent, which is the view bind must receive. Attaching, when wanted, happens
    // separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_nav_edu_game, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // parent.addView throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new root to bind. Any missing required view makes this call throw, so no binding
    // is returned for an incomplete layout.
    return bind(root);
  }

  /**
   * Expects the root of a fragment_nav_edu_game tree, or any view whose descendants carry all the
   * required IDs. The root itself must be a LinearLayout. Calling bind again on the same root
   * yields a new instance that points at the same view objects.
   */
  @NonNull
  public static FragmentNavEduGameBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step sets it before searching, so when a lookup
    // comes back null and the block is exited, id still names the view that was not found. The
    // message built after the block depends on that.
    int id;
    // Labeled block used as a jump target. Any break missingId skips the constructor call at the
    // end of the block and falls through to the code that throws. Reaching the end of the block
    // without a break means every lookup succeeded.
    missingId: {
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches below rootView for the ID and returns null when no
      // view carries it. The result's type is inferred from the variable, so a view of another
      // class under this ID fails with a ClassCastException here rather than taking the null path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The lookups run in field order and stop at the first null. If several views are missing,
      // only the earliest one in this sequence is reported. For example, if both btnLetter1 and
      // txtTime are absent, the exception names btnLetter1.
      id = R.id.btnLetter1;
      FancyButton btnLetter1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLetter1 == null) {
        break missingId;
      }

      // Checked right after btnLetter1, matching the declaration order, not before btnLetter2.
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

      // The CardView lookups start here. Every card named by a field is required; none is
      // optional, so removing any of them from the layout makes bind throw.
      id = R.id.crdAnswer;
      CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer == null) {
        break missingId;
      }

      id = R.id.crdAnswer3;
      CardView crdAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer3 == null) {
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

      id = R.id.crdChanceMark5;
      CardView crdChanceMark5 = ViewBindings.findChildViewById(rootView, id);
      if (crdChanceMark5 == null) {
        break missingId;
      }

      id = R.id.crdHelp;
      CardView crdHelp = ViewBindings.findChildViewById(rootView, id);
      if (crdHelp == null) {
        break missingId;
      }

      id = R.id.crdHelp3;
      CardView crdHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (crdHelp3 == null) {
        break missingId;
      }

      id = R.id.crdHelp5;
      CardView crdHelp5 = ViewBindings.findChildViewById(rootView, id);
      if (crdHelp5 == null) {
        break missingId;
      }

      id = R.id.crdHelpAlphabet;
      CardView crdHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (crdHelpAlphabet == null) {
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

      id = R.id.crdMain3;
      CardView crdMain3 = ViewBindings.findChildViewById(rootView, id);
      if (crdMain3 == null) {
        break missingId;
      }

      id = R.id.crdMain4;
      CardView crdMain4 = ViewBindings.findChildViewById(rootView, id);
      if (crdMain4 == null) {
        break missingId;
      }

      id = R.id.crdMain5;
      CardView crdMain5 = ViewBindings.findChildViewById(rootView, id);
      if (crdMain5 == null) {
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

      // The resource name is crdOption3_1, while the local variable and field are crdOption31. The
      // next three lookups follow the same pattern for _2, _3 and _4.
      id = R.id.crdOption3_1;
      CardView crdOption31 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption31 == null) {
        break missingId;
      }

      id = R.id.crdOption3_2;
      CardView crdOption32 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption32 == null) {
        break missingId;
      }

      id = R.id.crdOption3_3;
      CardView crdOption33 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption33 == null) {
        break missingId;
      }

      id = R.id.crdOption3_4;
      CardView crdOption34 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption34 == null) {
        break missingId;
      }

      id = R.id.crdQuestion;
      CardView crdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion == null) {
        break missingId;
      }

      id = R.id.crdQuestion2;
      CardView crdQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion2 == null) {
        break missingId;
      }

      id = R.id.crdQuestion3;
      CardView crdQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion3 == null) {
        break missingId;
      }

      id = R.id.crdQuestion4;
      CardView crdQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion4 == null) {
        break missingId;
      }

      id = R.id.crdQuestion5;
      CardView crdQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion5 == null) {
        break missingId;
      }

      id = R.id.crdShowAnswer;
      CardView crdShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdShowAnswer == null) {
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

      id = R.id.crdWrongCount;
      CardView crdWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (crdWrongCount == null) {
        break missingId;
      }

      // ImageView lookups. A view under any of these IDs must be an ImageView or a subclass of it.
      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.imgOk3;
      ImageView imgOk3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOk3 == null) {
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

      id = R.id.lytAnswer3;
      LinearLayout lytAnswer3 = ViewBindings.findChildViewById(rootView, id);
      if (lytAnswer3 == null) {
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

      // The coin and diamond containers must be CoordinatorLayout instances for this typed lookup
      // to succeed.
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
      LinearLayout lytEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptyText == null) {
        break missingId;
      }

      id = R.id.lytEmptyText5;
      LinearLayout lytEmptyText5 = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptyText5 == null) {
        break missingId;
      }

      id = R.id.lytGame1;
      LinearLayout lytGame1 = ViewBindings.findChildViewById(rootView, id);
      if (lytGame1 == null) {
        break missingId;
      }

      id = R.id.lytGame3;
      LinearLayout lytGame3 = ViewBindings.findChildViewById(rootView, id);
      if (lytGame3 == null) {
        break missingId;
      }

      id = R.id.lytGame4;
      LinearLayout lytGame4 = ViewBindings.findChildViewById(rootView, id);
      if (lytGame4 == null) {
        break missingId;
      }

      id = R.id.lytGame5;
      LinearLayout lytGame5 = ViewBindings.findChildViewById(rootView, id);
      if (lytGame5 == null) {
        break missingId;
      }

      id = R.id.lytKey1;
      LinearLayout lytKey1 = ViewBindings.findChildViewById(rootView, id);
      if (lytKey1 == null) {
        break missingId;
      }

      id = R.id.lytKey2;
      LinearLayout lytKey2 = ViewBindings.findChildViewById(rootView, id);
      if (lytKey2 == null) {
        break missingId;
      }

      id = R.id.lytKey3;
      LinearLayout lytKey3 = ViewBindings.findChildViewById(rootView, id);
      if (lytKey3 == null) {
        break missingId;
      }

      // No lookup and no null check. The root is cast directly, so a root that is not a
      // LinearLayout throws a ClassCastException here instead of the missing-view exception. This
      // cast only runs once every lookup before it has succeeded.
      LinearLayout lytMain = (LinearLayout) rootView;

      // Lookups resume after the root cast and follow field order again, starting with the
      // question containers.
      id = R.id.lytMainQuestion;
      LinearLayout lytMainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion == null) {
        break missingId;
      }

      id = R.id.lytMainQuestion3;
      LinearLayout lytMainQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion3 == null) {
        break missingId;
      }

      id = R.id.lytMainQuestion4;
      LinearLayout lytMainQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion4 == null) {
        break missingId;
      }

      id = R.id.lytMainQuestion5;
      LinearLayout lytMainQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion5 == null) {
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

      // The progress-bar lookups. prgTime below is typed as a plain ProgressBar, the rest as
      // ContentLoadingProgressBar.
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

      // Looked up as rplChance1_3 but stored in the local and field rplChance13.
      id = R.id.rplChance1_3;
      MaterialRippleLayout rplChance13 = ViewBindings.findChildViewById(rootView, id);
      if (rplChance13 == null) {
        break missingId;
      }

      id = R.id.rplChance5;
      MaterialRippleLayout rplChance5 = ViewBindings.findChildViewById(rootView, id);
      if (rplChance5 == null) {
        break missingId;
      }

      id = R.id.rplHelpAlphabet;
      MaterialRippleLayout rplHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (rplHelpAlphabet == null) {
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

      // The four rplOpinion3_x IDs map to the fields rplOpinion31 through rplOpinion34, with the
      // underscore dropped.
      id = R.id.rplOpinion3_1;
      MaterialRippleLayout rplOpinion31 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion31 == null) {
        break missingId;
      }

      id = R.id.rplOpinion3_2;
      MaterialRippleLayout rplOpinion32 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion32 == null) {
        break missingId;
      }

      id = R.id.rplOpinion3_3;
      MaterialRippleLayout rplOpinion33 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion33 == null) {
        break missingId;
      }

      id = R.id.rplOpinion3_4;
      MaterialRippleLayout rplOpinion34 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion34 == null) {
        break missingId;
      }

      id = R.id.rplQuestion;
      MaterialRippleLayout rplQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rplQuestion == null) {
        break missingId;
      }

      id = R.id.rplShowAnswer;
      MaterialRippleLayout rplShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rplShowAnswer == null) {
        break missingId;
      }

      id = R.id.rplStopTime;
      MaterialRippleLayout rplStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rplStopTime == null) {
        break missingId;
      }

      id = R.id.rplStopTime3;
      MaterialRippleLayout rplStopTime3 = ViewBindings.findChildViewById(rootView, id);
      if (rplStopTime3 == null) {
        break missingId;
      }

      id = R.id.rplStopTime5;
      MaterialRippleLayout rplStopTime5 = ViewBindings.findChildViewById(rootView, id);
      if (rplStopTime5 == null) {
        break missingId;
      }

      id = R.id.rplTwoOption;
      MaterialRippleLayout rplTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (rplTwoOption == null) {
        break missingId;
      }

      id = R.id.rplTwoOption3;
      MaterialRippleLayout rplTwoOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rplTwoOption3 == null) {
        break missingId;
      }

      id = R.id.rplVoice;
      MaterialRippleLayout rplVoice = ViewBindings.findChildViewById(rootView, id);
      if (rplVoice == null) {
        break missingId;
      }

      id = R.id.rplVoice2;
      MaterialRippleLayout rplVoice2 = ViewBindings.findChildViewById(rootView, id);
      if (rplVoice2 == null) {
        break missingId;
      }

      id = R.id.rplVoice4;
      MaterialRippleLayout rplVoice4 = ViewBindings.findChildViewById(rootView, id);
      if (rplVoice4 == null) {
        break missingId;
      }

      id = R.id.rplVoice5;
      MaterialRippleLayout rplVoice5 = ViewBindings.findChildViewById(rootView, id);
      if (rplVoice5 == null) {
        break missingId;
      }

      // The TextView lookups start here. They run through txtWrongCount, the last required view.
      id = R.id.txtBoost;
      TextView txtBoost = ViewBindings.findChildViewById(rootView, id);
      if (txtBoost == null) {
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

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtQuestion3;
      TextView txtQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion3 == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The final lookup. If it succeeds, every local passed to the constructor below is known to
      // be non-null.
      id = R.id.txtWrongCount;
      TextView txtWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongCount == null) {
        break missingId;
      }

      // Builds the instance with the arguments in exact constructor-parameter order. The root is
      // cast again for the first argument; it is the same object as lytMain, so both fields refer
      // to one view.
      return new FragmentNavEduGameBinding((LinearLayout) rootView, btnBack, btnLetter1,
          btnLetter10, btnLetter2, btnLetter3, btnLetter4, btnLetter5, btnLetter6, btnLetter7,
          btnLetter8, btnLetter9, crdAnswer, crdAnswer3, crdBoost, crdChance1, crdChanceMark,
          crdChanceMark5, crdHelp, crdHelp3, crdHelp5, crdHelpAlphabet, crdLevel, crdMain, crdMain3,
          crdMain4, crdMain5, crdOption1, crdOption2, crdOption3, crdOption31, crdOption32,
          crdOption33, crdOption34, crdQuestion, crdQuestion2, crdQuestion3, crdQuestion4,
          crdQuestion5, crdShowAnswer, crdTime, crdTwoOption, crdWrongCount, imgOk, imgOk3, imgPic,
          lytAnswer, lytAnswer3, lytButton1, lytButton2, lytCoin, lytDiamond, lytEmptyText,
          lytEmptyText5, lytGame1, lytGame3, lytGame4, lytGame5, lytKey1, lytKey2, lytKey3, lytMain,
          lytMainQuestion, lytMainQuestion3, lytMainQuestion4, lytMainQuestion5, lytQuestion,
          lytTop, prgChance1, prgStopTime, prgTime, prgTwoOption, rplBoost, rplChance1, rplChance13,
          rplChance5, rplHelpAlphabet, rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion31,
          rplOpinion32, rplOpinion33, rplOpinion34, rplQuestion, rplShowAnswer, rplStopTime,
          rplStopTime3, rplStopTime5, rplTwoOption, rplTwoOption3, rplVoice, rplVoice2, rplVoice4,
          rplVoice5, txtBoost, txtCoin, txtDiamond, txtEn, txtLevel, txtMean, txtNumber, txtOption1,
          txtOption2, txtOption3, txtQuestion, txtQuestion3, txtTime, txtWrongCount);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // turns that int into its full name, in the form package:id/entryName. The message then names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException instead of returning a partly filled binding. For example,
    // a layout without txtTime gives the message "Missing required view with ID: " followed by a
    // name ending in id/txtTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
