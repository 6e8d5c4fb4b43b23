/*
 * Binds every widget in the dictation-type fragment layout to a typed, final field, so callers
 * reach views without repeated lookups. The two inflate methods turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required child by id, uses the root
 * itself as both rootView and lytMain, and hands everything to the private constructor. If a child
 * is missing, the lookup stops and a NullPointerException names the first absent id. A built
 * object only holds references, so its fields stay meaningful only while that inflated tree is in
 * use.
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

/**
 * Only bind calls the private constructor, so every instance has passed a null check for each
 * looked-up child. Fields are final and public, and callers read them directly instead of calling
 * findViewById. Since the class implements ViewBinding, getRoot gives the view a fragment or
 * activity should display.
 */
public final class FragmentNavDictationTypeBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind passes the same object here and to lytMain, so both fields
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final CardView crdHelpAlphabet;

  @NonNull
  public final CardView crdLevel;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdQuestion;

  @NonNull
  public final CardView crdShowAnswer;

  @NonNull
  public final CardView crdStopTime;

  @NonNull
  public final CardView crdTime;

  @NonNull
  public final CardView crdWrongCount;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  /**
   * FlowLayout comes from the project's own classes.custom package. bind's lookup must produce
   * that exact type, so the layout element for this id has to be that class.
   */
  @NonNull
  public final FlowLayout lytEmptyText;

  @NonNull
  public final RelativeLayout lytHelp;

  @NonNull
  public final LinearLayout lytKey1;

  @NonNull
  public final LinearLayout lytKey2;

  @NonNull
  public final LinearLayout lytKey3;

  /**
   * This field is not found by id: bind assigns the root view cast to LinearLayout. So lytMain and
   * getRoot() are always the same object for instances built by bind.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final RelativeLayout lytTop;

  /**
   * prgChance1, prgHelpAlphabet, prgShowAnswer and prgStopTime are declared as
   * ContentLoadingProgressBar, while prgTime is a plain ProgressBar. Each declared type must match
   * its layout element, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar prgChance1;

  @NonNull
  public final ContentLoadingProgressBar prgHelpAlphabet;

  @NonNull
  public final ContentLoadingProgressBar prgShowAnswer;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  /**
   * A plain ProgressBar, unlike the four ContentLoadingProgressBar fields above. Changing the
   * element type in the layout means changing this declaration and the matching local in bind
   * together.
   */
  @NonNull
  public final ProgressBar prgTime;

  @NonNull
  public final MaterialRippleLayout rplBoost;

  @NonNull
  public final MaterialRippleLayout rplChance1;

  @NonNull
  public final MaterialRippleLayout rplHelpAlphabet;

  @NonNull
  public final MaterialRippleLayout rplShowAnswer;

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
  public final TextView txtHelpAlphabet;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtMean;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtShowAnswer;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWrongCount;

  /**
   * Takes the root plus one view per public field, in declaration order. bind is the only caller
   * and supplies no nulls. Adding a view to the layout means adding a field, a parameter here, a
   * lookup in bind and an argument at the constructor call, all in the same position.
   */
  private FragmentNavDictationTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CardView crdAnswer, @NonNull CardView crdBoost,
      @NonNull CardView crdChance1, @NonNull CardView crdChanceMark,
      @NonNull CardView crdHelpAlphabet, @NonNull CardView crdLevel, @NonNull CardView crdMain,
      @NonNull CardView crdQuestion, @NonNull CardView crdShowAnswer,
      @NonNull CardView crdStopTime, @NonNull CardView crdTime, @NonNull CardView crdWrongCount,
      @NonNull ImageView imgOk, @NonNull LinearLayout lytAnswer,
      @NonNull CoordinatorLayout lytCoin, @NonNull CoordinatorLayout lytDiamond,
      @NonNull FlowLayout lytEmptyText, @NonNull RelativeLayout lytHelp,
      @NonNull LinearLayout lytKey1, @NonNull LinearLayout lytKey2, @NonNull LinearLayout lytKey3,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull RelativeLayout lytTop, @NonNull ContentLoadingProgressBar prgChance1,
      @NonNull ContentLoadingProgressBar prgHelpAlphabet,
      @NonNull ContentLoadingProgressBar prgShowAnswer,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime,
      @NonNull MaterialRippleLayout rplBoost, @NonNull MaterialRippleLayout rplChance1,
      @NonNull MaterialRippleLayout rplHelpAlphabet, @NonNull MaterialRippleLayout rplShowAnswer,
      @NonNull MaterialRippleLayout rplStopTime, @NonNull MaterialRippleLayout rplVoice,
      @NonNull TextView txtBoost, @NonNull TextView txtChance1, @NonNull TextView txtCoin,
      @NonNull TextView txtDiamond, @NonNull TextView txtEn, @NonNull TextView txtHelpAlphabet,
      @NonNull TextView txtLevel, @NonNull TextView txtMean, @NonNull TextView txtNumber,
      @NonNull TextView txtShowAnswer, @NonNull TextView txtStopTime, @NonNull TextView txtTime,
      @NonNull TextView txtWrongCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.crdAnswer = crdAnswer;
    this.crdBoost = crdBoost;
    this.crdChance1 = crdChance1;
    this.crdChanceMark = crdChanceMark;
    this.crdHelpAlphabet = crdHelpAlphabet;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdQuestion = crdQuestion;
    this.crdShowAnswer = crdShowAnswer;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.crdWrongCount = crdWrongCount;
    this.imgOk = imgOk;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytEmptyText = lytEmptyText;
    this.lytHelp = lytHelp;
    this.lytKey1 = lytKey1;
    this.lytKey2 = lytKey2;
    this.lytKey3 = lytKey3;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytTop = lytTop;
    this.prgChance1 = prgChance1;
    this.prgHelpAlphabet = prgHelpAlphabet;
    this.prgShowAnswer = prgShowAnswer;
    this.prgStopTime = prgStopTime;
    this.prgTime = prgTime;
    this.rplBoost = rplBoost;
    this.rplChance1 = rplChance1;
    this.rplHelpAlphabet = rplHelpAlphabet;
    this.rplShowAnswer = rplShowAnswer;
    this.rplStopTime = rplStopTime;
    this.rplVoice = rplVoice;
    this.txtBoost = txtBoost;
    this.txtChance1 = txtChance1;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtHelpAlphabet = txtHelpAlphabet;
    this.txtLevel = txtLevel;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtShowAnswer = txtShowAnswer;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
    this.txtWrongCount = txtWrongCount;
  }

  /**
   * Returns the LinearLayout that bind received, the same object each time. This is what a
   * fragment returns from onCreateView, or what an activity passes to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment. The root is then inflated without parent-generated
   * layout params, and the caller must place it into a hierarchy itself.
   */
  @NonNull
  public static FragmentNavDictationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it.
   */
  @NonNull
  public static FragmentNavDictationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted. The parent then only
    // supplies layout params, and the inflater returns the layout's own root rather than the
    // parent. bind needs that root, because it casts it to LinearLayout and searches below it.
    View root = inflater.inflate(R.layout.fragment_nav_dictation_type, parent, false);
    // Attaching happens here, after inflation. The new root becomes the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view fails in the same way for a new inflation
    // and for an existing tree.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, not only one produced by inflate.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
   * rootView must be a LinearLayout, but that cast only runs after the lookups before it succeed.
   */
  @NonNull
  public static FragmentNavDictationTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    // The labeled block has exactly two exits. The normal exit is the return at its end. Any break
    // falls through to the error code after the block, with id still set to the lookup that
    // failed.
    missingId: {
      // Lookups run in this fixed order, and only the first failure is reported. For example, if
      // both crdBoost and txtTime are absent, the exception names crdBoost alone, and fixing it
      // then exposes txtTime on the next run.
      id = R.id.btnBack;
      // findChildViewById is generic, so the cast to the declared local type happens at this
      // assignment. A view with this id but of another class throws ClassCastException here rather
      // than the missing-view error.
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

      id = R.id.crdQuestion;
      CardView crdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion == null) {
        break missingId;
      }

      id = R.id.crdShowAnswer;
      CardView crdShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdShowAnswer == null) {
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

      id = R.id.crdWrongCount;
      CardView crdWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (crdWrongCount == null) {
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

      id = R.id.lytEmptyText;
      // Same lookup pattern as the other views. Because the local is typed FlowLayout, the element
      // with this id must be that project class.
      FlowLayout lytEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (lytEmptyText == null) {
        break missingId;
      }

      id = R.id.lytHelp;
      RelativeLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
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

      // No lookup and no null check here: the root is reused as lytMain. A root that is not a
      // LinearLayout fails at this cast with ClassCastException. That can only happen after the
      // twenty-two lookups above have succeeded.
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

      id = R.id.prgChance1;
      ContentLoadingProgressBar prgChance1 = ViewBindings.findChildViewById(rootView, id);
      if (prgChance1 == null) {
        break missingId;
      }

      id = R.id.prgHelpAlphabet;
      ContentLoadingProgressBar prgHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (prgHelpAlphabet == null) {
        break missingId;
      }

      id = R.id.prgShowAnswer;
      ContentLoadingProgressBar prgShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (prgShowAnswer == null) {
        break missingId;
      }

      id = R.id.prgStopTime;
      ContentLoadingProgressBar prgStopTime = ViewBindings.findChildViewById(rootView, id);
      if (prgStopTime == null) {
        break missingId;
      }

      id = R.id.prgTime;
      // Typed as ProgressBar, not ContentLoadingProgressBar, matching the field it fills.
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

      id = R.id.rplHelpAlphabet;
      MaterialRippleLayout rplHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (rplHelpAlphabet == null) {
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

      id = R.id.txtHelpAlphabet;
      TextView txtHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpAlphabet == null) {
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

      id = R.id.txtShowAnswer;
      TextView txtShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtShowAnswer == null) {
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

      id = R.id.txtWrongCount;
      // The last lookup. Reaching the return below means every child found by id was present with
      // a compatible type.
      TextView txtWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast again for the
      // rootView parameter, which is the same object already stored in lytMain.
      return new FragmentNavDictationTypeBinding((LinearLayout) rootView, btnBack, crdAnswer,
          crdBoost, crdChance1, crdChanceMark, crdHelpAlphabet, crdLevel, crdMain, crdQuestion,
          crdShowAnswer, crdStopTime, crdTime, crdWrongCount, imgOk, lytAnswer, lytCoin, lytDiamond,
          lytEmptyText, lytHelp, lytKey1, lytKey2, lytKey3, lytMain, lytMainQuestion, lytTop,
          prgChance1, prgHelpAlphabet, prgShowAnswer, prgStopTime, prgTime, rplBoost, rplChance1,
          rplHelpAlphabet, rplShowAnswer, rplStopTime, rplVoice, txtBoost, txtChance1, txtCoin,
          txtDiamond, txtEn, txtHelpAlphabet, txtLevel, txtMean, txtNumber, txtShowAnswer,
          txtStopTime, txtTime, txtWrongCount);
    }
    // Converts the numeric id left from the failed lookup into its resource name, in the
    // package:id/entry form. The message then shows a readable id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled object. Callers either get all fields
    // non-null or fail at bind time, not later on first use of a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
