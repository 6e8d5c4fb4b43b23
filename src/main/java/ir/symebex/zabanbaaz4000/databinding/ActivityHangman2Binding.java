/*
 * Binds the views of the activity_hangman2 layout to typed final fields, so callers can reach each
 * child without their own lookups. Both inflate overloads build the layout from
 * R.layout.activity_hangman2 and pass its root to bind. bind looks up thirty-one child ids in a
 * fixed order and stops at the first one it cannot find. It then either throws with that id's
 * resource name or hands every found view to the private constructor. The resulting object only
 * holds references, and getRoot returns the root LinearLayout.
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
 * Every public field is final and assigned once in the constructor, so a binding always points at
 * views from a single inflation and never from a mix of two.
 */
public final class ActivityHangman2Binding implements ViewBinding {
  /**
   * The same view object that bind received, narrowed by a cast to LinearLayout rather than
   * copied; getRoot hands it out unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child that bind found by the matching R.id; none can be null
   * after construction, because bind throws before calling the constructor if any lookup fails.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdHelpAlphabet;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdPoint;

  @NonNull
  public final CardView crdStopTime;

  @NonNull
  public final CardView crdTime;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final LinearLayout lytAnswer;

  /**
   * The declared type of each field must match the class of its element in the layout, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final RelativeLayout lytHelp;

  @NonNull
  public final LinearLayout lytKey1;

  @NonNull
  public final LinearLayout lytKey2;

  @NonNull
  public final LinearLayout lytKey3;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final RelativeLayout lytTop;

  /**
   * prgHelpAlphabet and prgStopTime are ContentLoadingProgressBar while prgTime below is a plain
   * ProgressBar, so their layout elements must differ in class accordingly.
   */
  @NonNull
  public final ContentLoadingProgressBar prgHelpAlphabet;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final ProgressBar prgTime;

  @NonNull
  public final MaterialRippleLayout rplHelpAlphabet;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtHelpAlphabet;

  @NonNull
  public final TextView txtMean;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final TextView txtWrongCount;

  /**
   * Private, so the only way to get an instance is bind, directly or through inflate; arguments
   * arrive in field declaration order and are stored without null checks, relying on bind having
   * rejected missing views.
   */
  private ActivityHangman2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull CardView crdAnswer, @NonNull CardView crdHelpAlphabet, @NonNull CardView crdMain,
      @NonNull CardView crdPoint, @NonNull CardView crdStopTime, @NonNull CardView crdTime,
      @NonNull ImageView imgOk, @NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin,
      @NonNull RelativeLayout lytHelp, @NonNull LinearLayout lytKey1, @NonNull LinearLayout lytKey2,
      @NonNull LinearLayout lytKey3, @NonNull LinearLayout lytMainQuestion,
      @NonNull RelativeLayout lytTop, @NonNull ContentLoadingProgressBar prgHelpAlphabet,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime,
      @NonNull MaterialRippleLayout rplHelpAlphabet, @NonNull MaterialRippleLayout rplStopTime,
      @NonNull TextView txtCoin, @NonNull TextView txtEn, @NonNull TextView txtHelpAlphabet,
      @NonNull TextView txtMean, @NonNull TextView txtNumber, @NonNull TextView txtPoint,
      @NonNull TextView txtStopTime, @NonNull TextView txtTime, @NonNull TextView txtWord,
      @NonNull TextView txtWrongCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.crdAnswer = crdAnswer;
    this.crdHelpAlphabet = crdHelpAlphabet;
    this.crdMain = crdMain;
    this.crdPoint = crdPoint;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.imgOk = imgOk;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytHelp = lytHelp;
    this.lytKey1 = lytKey1;
    this.lytKey2 = lytKey2;
    this.lytKey3 = lytKey3;
    this.lytMainQuestion = lytMainQuestion;
    this.lytTop = lytTop;
    this.prgHelpAlphabet = prgHelpAlphabet;
    this.prgStopTime = prgStopTime;
    this.prgTime = prgTime;
    this.rplHelpAlphabet = rplHelpAlphabet;
    this.rplStopTime = rplStopTime;
    this.txtCoin = txtCoin;
    this.txtEn = txtEn;
    this.txtHelpAlphabet = txtHelpAlphabet;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtPoint = txtPoint;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
    this.txtWord = txtWord;
    this.txtWrongCount = txtWrongCount;
  }

  /**
   * The covariant return type lets callers use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so its layout_
   * attributes are not applied and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityHangman2Binding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityHangman2Binding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets LayoutInflater build LayoutParams from it, but
    // keeps the inflated root as the return value; passing true would return the parent instead,
    // and bind would then search from the wrong view.
    View root = layoutInflater.inflate(R.layout.activity_hangman2, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, using the LayoutParams made during inflation.
      parent.addView(root);
    }
    // If the layout lacks any required id, this throws NullPointerException, so a layout edit that
    // drops or renames one of the thirty-one ids fails here.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirty-one ids. rootView itself must be a
   * LinearLayout, or the cast at construction throws ClassCastException; that cast is reached only
   * after every lookup succeeds.
   */
  @NonNull
  public static ActivityHangman2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it still names the missing view. For example, if
    // btnBack and crdAnswer are found but crdHelpAlphabet is not, id equals R.id.crdHelpAlphabet
    // when control leaves the block.
    missingId: {
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches below rootView for the id. The result's type is
      // inferred from the variable, so an element of another class fails here with
      // ClassCastException rather than later at use.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.crdAnswer;
      CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer == null) {
        break missingId;
      }

      id = R.id.crdHelpAlphabet;
      CardView crdHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (crdHelpAlphabet == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.crdPoint;
      CardView crdPoint = ViewBindings.findChildViewById(rootView, id);
      if (crdPoint == null) {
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

      id = R.id.lytCoin;
      CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCoin == null) {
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

      // Lookups continue in field order, and later ids are never checked once one fails, so only
      // the first missing view is reported even when several are absent.
      id = R.id.prgHelpAlphabet;
      ContentLoadingProgressBar prgHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (prgHelpAlphabet == null) {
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

      id = R.id.rplHelpAlphabet;
      MaterialRippleLayout rplHelpAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (rplHelpAlphabet == null) {
        break missingId;
      }

      id = R.id.rplStopTime;
      MaterialRippleLayout rplStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rplStopTime == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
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

      id = R.id.txtWord;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.txtWrongCount;
      TextView txtWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongCount == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned views; the cast of rootView is the last
      // step before construction.
      return new ActivityHangman2Binding((LinearLayout) rootView, btnBack, crdAnswer,
          crdHelpAlphabet, crdMain, crdPoint, crdStopTime, crdTime, imgOk, lytAnswer, lytCoin,
          lytHelp, lytKey1, lytKey2, lytKey3, lytMainQuestion, lytTop, prgHelpAlphabet, prgStopTime,
          prgTime, rplHelpAlphabet, rplStopTime, txtCoin, txtEn, txtHelpAlphabet, txtMean,
          txtNumber, txtPoint, txtStopTime, txtTime, txtWord, txtWrongCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return of bind true; callers never receive a null or partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
