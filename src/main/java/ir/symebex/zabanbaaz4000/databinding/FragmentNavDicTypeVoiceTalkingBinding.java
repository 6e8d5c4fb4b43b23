/*
 * Inflates the fragment_nav_dic_type_voice_talking layout resource, or binds a view tree that is
 * already inflated, and exposes each required child as a typed final field so callers avoid
 * repeated lookups and casts. Both inflate overloads lead into bind. bind looks up each view by
 * id, stops at the first absent one and throws; otherwise it hands all references to the private
 * constructor. An instance holds nothing but these references, so it is valid only for the one
 * tree it was built from, and inflating again gives a fresh tree and a new binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout. The constructor is private, so instances come only from the static inflate and bind
 * methods.
 */
public final class FragmentNavDicTypeVoiceTalkingBinding implements ViewBinding {
  /**
   * The outermost view of the bound tree. It is the same object as lytMain, because bind passes
   * the cast root into both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FancyButton btnNext;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final ImageButton btnSetting;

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
  public final CardView crdShowAnswer;

  @NonNull
  public final AppCompatEditText edtText;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Not found by id. bind assigns the root view itself here, so this is the very LinearLayout that
   * getRoot returns.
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
  public final ProgressBar prgLoadingVoice;

  @NonNull
  public final ContentLoadingProgressBar prgShowAnswer;

  @NonNull
  public final MaterialRippleLayout rplShowAnswer;

  @NonNull
  public final MaterialRippleLayout rplVoice;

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
  public final TextView txtShowAnswer;

  /**
   * Declared and passed last, although bind looks it up between lytDiamond and lytHelp. Its
   * constructor argument position, not the lookup order, decides which field it fills.
   */
  @NonNull
  public final FlowLayout lytFlwQuestion;

  /**
   * Only stores references and checks nothing itself, so it relies on bind having found every
   * view. Argument positions must match fields exactly: seven TextView and six CardView parameters
   * share types, and swapping two of them compiles but binds the wrong views.
   */
  private FragmentNavDicTypeVoiceTalkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FancyButton btnNext, @NonNull FancyButton btnOk,
      @NonNull ImageButton btnSetting, @NonNull CardView crdAnswer, @NonNull CardView crdLevel,
      @NonNull CardView crdMain, @NonNull CardView crdNumber, @NonNull CardView crdQuestion,
      @NonNull CardView crdShowAnswer, @NonNull AppCompatEditText edtText, @NonNull ImageView imgOk,
      @NonNull ImageView imgPlay, @NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin,
      @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytHelp,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull LinearLayout lytQuestion, @NonNull RelativeLayout lytTop,
      @NonNull ProgressBar prgLoadingVoice, @NonNull ContentLoadingProgressBar prgShowAnswer,
      @NonNull MaterialRippleLayout rplShowAnswer, @NonNull MaterialRippleLayout rplVoice,
      @NonNull TextView txtCoin, @NonNull TextView txtDiamond, @NonNull TextView txtEn,
      @NonNull TextView txtLevel, @NonNull TextView txtMean, @NonNull TextView txtNumber,
      @NonNull TextView txtShowAnswer, @NonNull FlowLayout lytFlwQuestion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.btnSetting = btnSetting;
    this.crdAnswer = crdAnswer;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdNumber = crdNumber;
    this.crdQuestion = crdQuestion;
    this.crdShowAnswer = crdShowAnswer;
    this.edtText = edtText;
    this.imgOk = imgOk;
    this.imgPlay = imgPlay;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytHelp = lytHelp;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytQuestion = lytQuestion;
    this.lytTop = lytTop;
    this.prgLoadingVoice = prgLoadingVoice;
    this.prgShowAnswer = prgShowAnswer;
    this.rplShowAnswer = rplShowAnswer;
    this.rplVoice = rplVoice;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtLevel = txtLevel;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtShowAnswer = txtShowAnswer;
    this.lytFlwQuestion = lytFlwQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as lytMain, so changes made through either reference affect one view.
    return rootView;
  }

  /**
   * Passes no parent and no attachment. The root therefore gets no layout params from a parent,
   * and the caller must attach it somewhere itself.
   */
  @NonNull
  public static FragmentNavDicTypeVoiceTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand. That way inflate returns the
   * layout's own root rather than the parent, while a non-null parent still supplies layout params
   * for it.
   */
  @NonNull
  public static FragmentNavDicTypeVoiceTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nav_dic_type_voice_talking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that has every looked-up id among its descendants. A
   * root of another class fails with ClassCastException when lytMain is cast, not with the
   * missing-view message.
   */
  @NonNull
  public static FragmentNavDicTypeVoiceTalkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A break leaves this block with id still naming the view that failed and skips the return.
    // Execution reaches the code after the block only through a break, since the block otherwise
    // ends in a return.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below the root and yields null when no descendant has the id.
      // The result is cast to the declared type on assignment, so a view of the wrong class under
      // this id throws ClassCastException instead of being reported as missing.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        // Stops at the first gap, so when several views are absent only this earliest one in
        // lookup order is named.
        break missingId;
      }

      id = R.id.btnNext;
      FancyButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOk;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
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

      id = R.id.crdShowAnswer;
      CardView crdShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdShowAnswer == null) {
        break missingId;
      }

      id = R.id.edtText;
      AppCompatEditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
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

      // Lookups run in alphabetical id order, which puts this one before lytHelp. The order
      // matters only for which id gets reported when more than one is missing.
      id = R.id.lytFlwQuestion;
      FlowLayout lytFlwQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwQuestion == null) {
        break missingId;
      }

      id = R.id.lytHelp;
      RelativeLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
        break missingId;
      }

      // lytMain is the root itself rather than a descendant, so it is taken by casting. The child
      // search would not find the root's own view.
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

      id = R.id.prgLoadingVoice;
      ProgressBar prgLoadingVoice = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingVoice == null) {
        break missingId;
      }

      id = R.id.prgShowAnswer;
      ContentLoadingProgressBar prgShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (prgShowAnswer == null) {
        break missingId;
      }

      id = R.id.rplShowAnswer;
      MaterialRippleLayout rplShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rplShowAnswer == null) {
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

      id = R.id.txtShowAnswer;
      TextView txtShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtShowAnswer == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned views. The root goes in twice, as
      // rootView and as lytMain, which gives the thirty-four constructor arguments.
      return new FragmentNavDicTypeVoiceTalkingBinding((LinearLayout) rootView, btnBack, btnNext,
          btnOk, btnSetting, crdAnswer, crdLevel, crdMain, crdNumber, crdQuestion, crdShowAnswer,
          edtText, imgOk, imgPlay, lytAnswer, lytCoin, lytDiamond, lytHelp, lytMain,
          lytMainQuestion, lytQuestion, lytTop, prgLoadingVoice, prgShowAnswer, rplShowAnswer,
          rplVoice, txtCoin, txtDiamond, txtEn, txtLevel, txtMean, txtNumber, txtShowAnswer,
          lytFlwQuestion);
    }
    // getResourceName turns the integer id into its full name in package:type/entry form. For
    // example, a missing btnNext yields a message ending in id/btnNext. If the id is unknown to
    // these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
