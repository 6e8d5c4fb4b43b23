/*
 * Wraps the views of the activity_voice layout in one object of typed, final references, so
 * callers can use them without their own id lookups. inflate builds the view tree with attaching
 * held back, adds the root to the parent itself if asked, and then passes the root to bind. bind
 * searches the root for each required child by id in a fixed order, stops at the first one it
 * cannot find, and throws with that id's resource name. Only when every lookup succeeds does bind
 * call the private constructor, which just stores the views. The root is a LinearLayout, reachable
 * both through getRoot and as lytMain.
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
 * Holds one public final reference per view found by bind, so callers read views straight from the
 * fields and none can be reassigned after construction.
 */
public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot; bind passes the
   * same object as lytMain, so both names refer to one view.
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

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Unlike the other fields, this is not looked up by id: bind casts the root view itself to
   * LinearLayout and stores it here, so it is the same object getRoot returns.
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
   * Declared as ContentLoadingProgressBar, like prgStopTime and prgTwoOption, while prgTime is a
   * plain ProgressBar; each declared type must match the class the layout creates under that id,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar prgChance1;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final ProgressBar prgTime;

  @NonNull
  public final ContentLoadingProgressBar prgTwoOption;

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
   * Private, so bind is the only way to build an instance, and each looked-up argument has already
   * passed its null check there; arguments are positional, so any change to this parameter order
   * must be mirrored in the call at the end of bind.
   */
  private ActivityVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull CardView crdAnswer, @NonNull CardView crdChance1, @NonNull CardView crdChanceMark,
      @NonNull CardView crdMain, @NonNull CardView crdOption1, @NonNull CardView crdOption2,
      @NonNull CardView crdOption3, @NonNull CardView crdOption4, @NonNull CardView crdPoint,
      @NonNull CardView crdQuestion, @NonNull CardView crdStopTime, @NonNull CardView crdTime,
      @NonNull CardView crdTwoOption, @NonNull ImageView imgOk, @NonNull LinearLayout lytAnswer,
      @NonNull CoordinatorLayout lytCoin, @NonNull RelativeLayout lytHelp,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull RelativeLayout lytTop, @NonNull LinearLayout lytTwoOption,
      @NonNull ContentLoadingProgressBar prgChance1, @NonNull ContentLoadingProgressBar prgStopTime,
      @NonNull ProgressBar prgTime, @NonNull ContentLoadingProgressBar prgTwoOption,
      @NonNull MaterialRippleLayout rplChance1, @NonNull MaterialRippleLayout rplOpinion1,
      @NonNull MaterialRippleLayout rplOpinion2, @NonNull MaterialRippleLayout rplOpinion3,
      @NonNull MaterialRippleLayout rplOpinion4, @NonNull MaterialRippleLayout rplStopTime,
      @NonNull MaterialRippleLayout rplTwoOption, @NonNull MaterialRippleLayout rplVoice,
      @NonNull TextView txtChance1, @NonNull TextView txtCoin, @NonNull TextView txtEn,
      @NonNull TextView txtMean, @NonNull TextView txtNumber, @NonNull TextView txtOption1,
      @NonNull TextView txtOption2, @NonNull TextView txtOption3, @NonNull TextView txtOption4,
      @NonNull TextView txtPoint, @NonNull TextView txtStopTime, @NonNull TextView txtTime,
      @NonNull TextView txtTwoOption) {
    // Only stores the references; no view is modified or looked up here.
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
    this.rplStopTime = rplStopTime;
    this.rplTwoOption = rplTwoOption;
    this.rplVoice = rplVoice;
    this.txtChance1 = txtChance1;
    this.txtCoin = txtCoin;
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
   * Satisfies ViewBinding by returning the LinearLayout that was passed to bind, without a new
   * lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is built unattached, and with no parent LayoutInflater has
   * nothing to create layout params from, so the root element's own layout attributes are not
   * applied.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; when false, parent only lets the inflater create layout params for the root.
   */
  @NonNull
  public static ActivityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent rather than the
    // layout's top view when it attaches; keeping it false ensures root is the view that bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    if (attachToParent) {
      // Added after inflation, with the layout params created from parent, after any children
      // parent already has.
      parent.addView(root);
    }
    // The lookups run after any attach, so if a required child is missing the exception is thrown
    // after root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and reports only the first missing one; for example, if only
   * crdTime were absent, the twelve lookups before it pass, id is left as R.id.crdTime, and the
   * message ends with that id's resource name, of the form package:id/crdTime.
   */
  @NonNull
  public static ActivityVoiceBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // The labeled block has two ways out, the return at its end or a break, so reaching the code
    // after the block always means a lookup came back null.
    missingId: {
      // id is set before each lookup rather than after it, so at a break it still names the view
      // that failed; moving the assignment below the lookup would report the previous view's id.
      id = R.id.btnBack;
      // findChildViewById is generic, so assigning its result to ImageButton inserts a runtime
      // cast; a view of another class under this id throws ClassCastException here rather than the
      // missing-view exception.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      // The root is not searched for by id but cast directly, with no null check; a root of
      // another class fails with ClassCastException at this point.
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

      id = R.id.prgTime;
      // Looked up as a plain ProgressBar, so the layout may use ProgressBar or any subclass under
      // this id, while the three other prg views need ContentLoadingProgressBar or a subclass.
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

      // Last lookup; once it passes, all 46 searched views are non-null and the constructor can be
      // called.
      id = R.id.txtTwoOption;
      TextView txtTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoOption == null) {
        break missingId;
      }

      // rootView is cast again for the rootView parameter and lytMain is passed as well, so the
      // binding holds the root under both names; arguments follow the constructor's parameter
      // order exactly.
      return new ActivityVoiceBinding((LinearLayout) rootView, btnBack, crdAnswer, crdChance1,
          crdChanceMark, crdMain, crdOption1, crdOption2, crdOption3, crdOption4, crdPoint,
          crdQuestion, crdStopTime, crdTime, crdTwoOption, imgOk, lytAnswer, lytCoin, lytHelp,
          lytMain, lytMainQuestion, lytTop, lytTwoOption, prgChance1, prgStopTime, prgTime,
          prgTwoOption, rplChance1, rplOpinion1, rplOpinion2, rplOpinion3, rplOpinion4, rplStopTime,
          rplTwoOption, rplVoice, txtChance1, txtCoin, txtEn, txtMean, txtNumber, txtOption1,
          txtOption2, txtOption3, txtOption4, txtPoint, txtStopTime, txtTime, txtTwoOption);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; if
    // the id is not found in the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException at bind time, so a layout missing
    // a required view fails here rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
