/*
 * Binds the views of the activity_drag_dictation layout to typed final fields, so callers reach
 * them without their own findViewById calls. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind resolves each id in a fixed order, stops at the first
 * one it cannot find, and then throws an exception naming that id. Only bind calls the private
 * constructor, so an instance exists only when every lookup succeeded, which is what the @NonNull
 * fields rely on. The root view is itself the LinearLayout exposed both through getRoot and
 * through lytMain.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityDragDictationBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout, and the same object
   * is also stored in lytMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdDrag1;

  @NonNull
  public final CardView crdDrag2;

  /**
   * crdDragLetter1 to crdDragLetter4, crdLetter1 to crdLetter4 and txtLetter1 to txtLetter4 are
   * separate fields, each resolved from its own id; none is held in an array, so code that works
   * over them has to name each one.
   */
  @NonNull
  public final CardView crdDragLetter1;

  @NonNull
  public final CardView crdDragLetter2;

  @NonNull
  public final CardView crdDragLetter3;

  @NonNull
  public final CardView crdDragLetter4;

  @NonNull
  public final CardView crdLetter1;

  @NonNull
  public final CardView crdLetter2;

  @NonNull
  public final CardView crdLetter3;

  @NonNull
  public final CardView crdLetter4;

  @NonNull
  public final CardView crdMain;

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

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Not looked up by id: bind assigns the root view here, so lytMain and getRoot() are the same
   * object for every instance.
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
   * Declared as ContentLoadingProgressBar, unlike prgTime, which is a plain ProgressBar; this type
   * must match the class in the layout or bind fails with ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final ProgressBar prgTime;

  @NonNull
  public final ContentLoadingProgressBar prgTwoOption;

  /**
   * The MaterialRippleLayout fields come from the material ripple library, so the layout must
   * declare that class, or a subclass of it, for these lookups to succeed.
   */
  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final MaterialRippleLayout rplTwoOption;

  @NonNull
  public final MaterialRippleLayout rplVoice;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtHelpNote;

  @NonNull
  public final TextView txtLetter1;

  @NonNull
  public final TextView txtLetter2;

  @NonNull
  public final TextView txtLetter3;

  @NonNull
  public final TextView txtLetter4;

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
  public final TextView txtTwoOption;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and runs no
   * checks, relying on bind to have resolved each argument to a non-null view.
   */
  private ActivityDragDictationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnRefresh, @NonNull CardView crdAnswer, @NonNull CardView crdDrag1,
      @NonNull CardView crdDrag2, @NonNull CardView crdDragLetter1, @NonNull CardView crdDragLetter2,
      @NonNull CardView crdDragLetter3, @NonNull CardView crdDragLetter4,
      @NonNull CardView crdLetter1, @NonNull CardView crdLetter2, @NonNull CardView crdLetter3,
      @NonNull CardView crdLetter4, @NonNull CardView crdMain, @NonNull CardView crdPoint,
      @NonNull CardView crdQuestion, @NonNull CardView crdStopTime, @NonNull CardView crdTime,
      @NonNull CardView crdTwoOption, @NonNull ImageView imgOk, @NonNull LinearLayout lytAnswer,
      @NonNull CoordinatorLayout lytCoin, @NonNull RelativeLayout lytHelp,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull RelativeLayout lytTop, @NonNull LinearLayout lytTwoOption,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime,
      @NonNull ContentLoadingProgressBar prgTwoOption, @NonNull MaterialRippleLayout rplStopTime,
      @NonNull MaterialRippleLayout rplTwoOption, @NonNull MaterialRippleLayout rplVoice,
      @NonNull TextView txtCoin, @NonNull TextView txtEn, @NonNull TextView txtHelpNote,
      @NonNull TextView txtLetter1, @NonNull TextView txtLetter2, @NonNull TextView txtLetter3,
      @NonNull TextView txtLetter4, @NonNull TextView txtMean, @NonNull TextView txtNumber,
      @NonNull TextView txtPoint, @NonNull TextView txtStopTime, @NonNull TextView txtTime,
      @NonNull TextView txtTwoOption) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.crdAnswer = crdAnswer;
    this.crdDrag1 = crdDrag1;
    this.crdDrag2 = crdDrag2;
    this.crdDragLetter1 = crdDragLetter1;
    this.crdDragLetter2 = crdDragLetter2;
    this.crdDragLetter3 = crdDragLetter3;
    this.crdDragLetter4 = crdDragLetter4;
    this.crdLetter1 = crdLetter1;
    this.crdLetter2 = crdLetter2;
    this.crdLetter3 = crdLetter3;
    this.crdLetter4 = crdLetter4;
    this.crdMain = crdMain;
    this.crdPoint = crdPoint;
    this.crdQuestion = crdQuestion;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.crdTwoOption = crdTwoOption;
    this.imgOk = imgOk;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytHelp = lytHelp;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytTop = lytTop;
    this.lytTwoOption = lytTwoOption;
    this.prgStopTime = prgStopTime;
    this.prgTime = prgTime;
    this.prgTwoOption = prgTwoOption;
    this.rplStopTime = rplStopTime;
    this.rplTwoOption = rplTwoOption;
    this.rplVoice = rplVoice;
    this.txtCoin = txtCoin;
    this.txtEn = txtEn;
    this.txtHelpNote = txtHelpNote;
    this.txtLetter1 = txtLetter1;
    this.txtLetter2 = txtLetter2;
    this.txtLetter3 = txtLetter3;
    this.txtLetter4 = txtLetter4;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtPoint = txtPoint;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
    this.txtTwoOption = txtTwoOption;
  }

  /**
   * Satisfies ViewBinding by returning the view handed to bind; after inflate this is the freshly
   * inflated layout root, attached to a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must attach it.
   */
  @NonNull
  public static ActivityDragDictationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDragDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent only supplies layout params
    // for the root. Attaching is done below by addView, so the inflater returns the layout root,
    // not the parent, for bind to search.
    View root = inflater.inflate(R.layout.activity_drag_dictation, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves each field's view from rootView in a fixed order inside the labeled block missingId.
   * A null lookup breaks out of the block with id still holding the failed id, while full success
   * returns from inside the block, so the code after the block runs only on failure.
   */
  @NonNull
  public static ActivityDragDictationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so the view is cast to the declared local type on
      // assignment; a view with this id but another class throws ClassCastException here instead
      // of taking the missingId path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id was not found under rootView; breaking here skips every later
      // lookup, so only this first missing id is reported.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.crdAnswer;
      CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer == null) {
        break missingId;
      }

      // Order decides what is reported: if crdDrag1 and txtEn were both missing, the break happens
      // here with id = R.id.crdDrag1, and txtEn is never checked.
      id = R.id.crdDrag1;
      CardView crdDrag1 = ViewBindings.findChildViewById(rootView, id);
      if (crdDrag1 == null) {
        break missingId;
      }

      id = R.id.crdDrag2;
      CardView crdDrag2 = ViewBindings.findChildViewById(rootView, id);
      if (crdDrag2 == null) {
        break missingId;
      }

      id = R.id.crdDragLetter1;
      CardView crdDragLetter1 = ViewBindings.findChildViewById(rootView, id);
      if (crdDragLetter1 == null) {
        break missingId;
      }

      id = R.id.crdDragLetter2;
      CardView crdDragLetter2 = ViewBindings.findChildViewById(rootView, id);
      if (crdDragLetter2 == null) {
        break missingId;
      }

      id = R.id.crdDragLetter3;
      CardView crdDragLetter3 = ViewBindings.findChildViewById(rootView, id);
      if (crdDragLetter3 == null) {
        break missingId;
      }

      id = R.id.crdDragLetter4;
      CardView crdDragLetter4 = ViewBindings.findChildViewById(rootView, id);
      if (crdDragLetter4 == null) {
        break missingId;
      }

      id = R.id.crdLetter1;
      CardView crdLetter1 = ViewBindings.findChildViewById(rootView, id);
      if (crdLetter1 == null) {
        break missingId;
      }

      id = R.id.crdLetter2;
      CardView crdLetter2 = ViewBindings.findChildViewById(rootView, id);
      if (crdLetter2 == null) {
        break missingId;
      }

      id = R.id.crdLetter3;
      CardView crdLetter3 = ViewBindings.findChildViewById(rootView, id);
      if (crdLetter3 == null) {
        break missingId;
      }

      id = R.id.crdLetter4;
      CardView crdLetter4 = ViewBindings.findChildViewById(rootView, id);
      if (crdLetter4 == null) {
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

      // The root itself serves as lytMain instead of a lookup; this cast throws ClassCastException
      // before the remaining lookups run if rootView is not a LinearLayout.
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

      id = R.id.txtHelpNote;
      TextView txtHelpNote = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpNote == null) {
        break missingId;
      }

      id = R.id.txtLetter1;
      TextView txtLetter1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLetter1 == null) {
        break missingId;
      }

      id = R.id.txtLetter2;
      TextView txtLetter2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLetter2 == null) {
        break missingId;
      }

      id = R.id.txtLetter3;
      TextView txtLetter3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLetter3 == null) {
        break missingId;
      }

      id = R.id.txtLetter4;
      TextView txtLetter4 = ViewBindings.findChildViewById(rootView, id);
      if (txtLetter4 == null) {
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

      // Last lookup; reaching the return below means every id resolved to a view of the declared
      // type.
      id = R.id.txtTwoOption;
      TextView txtTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoOption == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as lytMain, and both refer to the same
      // object.
      return new ActivityDragDictationBinding((LinearLayout) rootView, btnBack, btnRefresh,
          crdAnswer, crdDrag1, crdDrag2, crdDragLetter1, crdDragLetter2, crdDragLetter3,
          crdDragLetter4, crdLetter1, crdLetter2, crdLetter3, crdLetter4, crdMain, crdPoint,
          crdQuestion, crdStopTime, crdTime, crdTwoOption, imgOk, lytAnswer, lytCoin, lytHelp,
          lytMain, lytMainQuestion, lytTop, lytTwoOption, prgStopTime, prgTime, prgTwoOption,
          rplStopTime, rplTwoOption, rplVoice, txtCoin, txtEn, txtHelpNote, txtLetter1, txtLetter2,
          txtLetter3, txtLetter4, txtMean, txtNumber, txtPoint, txtStopTime, txtTime, txtTwoOption);
    }
    // getResourceName gives the qualified name, for example ir.symebex.zabanbaaz4000:id/crdDrag1
    // when that card is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so a caller that
    // wants to handle a missing view must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
