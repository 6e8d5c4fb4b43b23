/*
 * Collects typed, non-null references to the views of one inflated layout so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind searches under that root for each expected id in a
 * fixed order and stops at the first view it cannot find. When every lookup succeeds, the private
 * constructor stores the references in final fields, and the root is exposed both through getRoot
 * and as lytMain.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout.
 */
public final class FragmentNavVoiceRecognizeWithEnFaTalkingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so a layout whose root is another
   * view type fails there with ClassCastException before any object is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FancyButton btnNext;

  @NonNull
  public final FancyButton btnReject;

  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdLevel;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdNumber;

  @NonNull
  public final CardView crdQuestion;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final FlowLayout lytFlwQuestionEn;

  @NonNull
  public final FlowLayout lytFlwText;

  /**
   * Same object as rootView, because bind takes it from the root by cast rather than by id lookup,
   * so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final LinearLayout lytQuestion;

  @NonNull
  public final RelativeLayout lytTop;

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
  public final TextView txtQuestionFa;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor stores references and performs no checks of its own.
   */
  private FragmentNavVoiceRecognizeWithEnFaTalkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FancyButton btnNext, @NonNull FancyButton btnReject,
      @NonNull CardView crdAnswer, @NonNull CardView crdLevel, @NonNull CardView crdMain,
      @NonNull CardView crdNumber, @NonNull CardView crdQuestion, @NonNull ImageView imgOk,
      @NonNull ImageView imgRecord, @NonNull LinearLayout lytAnswer,
      @NonNull CoordinatorLayout lytCoin, @NonNull CoordinatorLayout lytDiamond,
      @NonNull FlowLayout lytFlwQuestionEn, @NonNull FlowLayout lytFlwText,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull LinearLayout lytQuestion, @NonNull RelativeLayout lytTop, @NonNull TextView txtCoin,
      @NonNull TextView txtDiamond, @NonNull TextView txtEn, @NonNull TextView txtLevel,
      @NonNull TextView txtMean, @NonNull TextView txtNumber, @NonNull TextView txtQuestionFa,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnReject = btnReject;
    this.crdAnswer = crdAnswer;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdNumber = crdNumber;
    this.crdQuestion = crdQuestion;
    this.imgOk = imgOk;
    this.imgRecord = imgRecord;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytFlwQuestionEn = lytFlwQuestionEn;
    this.lytFlwText = lytFlwText;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytQuestion = lytQuestion;
    this.lytTop = lytTop;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtLevel = txtLevel;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtQuestionFa = txtQuestionFa;
    this.txtStatus = txtStatus;
  }

  /**
   * Returns the stored root, which is the view to hand to whatever hosts this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentNavVoiceRecognizeWithEnFaTalkingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters are built for it, with
   * attachment off; the view is added by hand afterwards. A null parent with attachToParent true
   * fails at addView.
   */
  @NonNull
  public static FragmentNavVoiceRecognizeWithEnFaTalkingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav_voice_recognize_with_en_fa_talking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same checks as a tree supplied from elsewhere, so a
    // layout that lacks an expected id fails here rather than at first use of a field.
    return bind(root);
  }

  /**
   * Works on a tree inflated by any means and checks that it holds the views this class exposes.
   */
  @NonNull
  public static FragmentNavVoiceRecognizeWithEnFaTalkingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the return so control falls to the throw
    // with id still holding the id just tried; for example, if btnNext is absent, id is
    // R.id.btnNext and nothing after it is searched.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FancyButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnReject;
      FancyButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.crdAnswer;
      CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer == null) {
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

      id = R.id.crdNumber;
      CardView crdNumber = ViewBindings.findChildViewById(rootView, id);
      if (crdNumber == null) {
        break missingId;
      }

      id = R.id.crdQuestion;
      CardView crdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion == null) {
        break missingId;
      }

      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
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

      id = R.id.lytFlwQuestionEn;
      FlowLayout lytFlwQuestionEn = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwQuestionEn == null) {
        break missingId;
      }

      id = R.id.lytFlwText;
      FlowLayout lytFlwText = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwText == null) {
        break missingId;
      }

      // The root itself serves as lytMain, so it is cast instead of looked up; id is not updated
      // here because a wrong root type throws ClassCastException rather than taking the
      // missing-view path.
      LinearLayout lytMain = (LinearLayout) rootView;

      id = R.id.lytMainQuestion;
      LinearLayout lytMainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion == null) {
        break missingId;
      }

      id = R.id.lytQuestion;
      LinearLayout lytQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytQuestion == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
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

      id = R.id.txtQuestionFa;
      TextView txtQuestionFa = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionFa == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded, so each argument is non-null as the field
      // annotations promise; the root is cast again for the rootView field.
      return new FragmentNavVoiceRecognizeWithEnFaTalkingBinding((LinearLayout) rootView, btnBack,
          btnNext, btnReject, crdAnswer, crdLevel, crdMain, crdNumber, crdQuestion, imgOk,
          imgRecord, lytAnswer, lytCoin, lytDiamond, lytFlwQuestionEn, lytFlwText, lytMain,
          lytMainQuestion, lytQuestion, lytTop, txtCoin, txtDiamond, txtEn, txtLevel, txtMean,
          txtNumber, txtQuestionFa, txtStatus);
    }
    // Turns the numeric ID into package:type/entry form, for example
    // "ir.symebex.zabanbaaz4000:id/txtStatus", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that is out of step with this class fail
    // at binding time, with the message naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
