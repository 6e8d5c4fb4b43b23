/*
 * Binds the views of the fragment_nav_dic_select_item_fa_talking layout to typed public fields, so
 * callers reach each child without looking it up themselves. Callers either inflate the layout
 * through an inflate method or pass an already inflated root to bind, and both paths end in bind.
 * bind resolves each required child by id and hands them all to the private constructor. The root
 * must be a LinearLayout, and it is also exposed as lytMain. If a required child is absent, no
 * binding is built and a NullPointerException names the first missing id.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * views of the one hierarchy it was built from; binding a fresh hierarchy takes another call to
 * bind.
 */
public final class FragmentNavDicSelectItemFaTalkingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as lytMain, because bind casts the root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FancyButton btnNext;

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
  public final ImageView imgOk;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  /**
   * Typed as the project's FlowLayout, so the view under this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout lytFlwItems;

  @NonNull
  public final FlowLayout lytFlwQuestion;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Not found by id: bind fills it with the root view itself, so it can never be the cause of the
   * missing-view exception.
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
  public final ContentLoadingProgressBar prgShowAnswer;

  @NonNull
  public final MaterialRippleLayout rplShowAnswer;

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
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtShowAnswer;

  /**
   * Private, so instances come only from bind, which has already rejected any null child; the
   * constructor stores its arguments without checking them again.
   */
  private FragmentNavDicSelectItemFaTalkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FancyButton btnNext, @NonNull CardView crdAnswer,
      @NonNull CardView crdLevel, @NonNull CardView crdMain, @NonNull CardView crdNumber,
      @NonNull CardView crdQuestion, @NonNull CardView crdShowAnswer, @NonNull ImageView imgOk,
      @NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin,
      @NonNull CoordinatorLayout lytDiamond, @NonNull FlowLayout lytFlwItems,
      @NonNull FlowLayout lytFlwQuestion, @NonNull RelativeLayout lytHelp,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull LinearLayout lytQuestion, @NonNull RelativeLayout lytTop,
      @NonNull ContentLoadingProgressBar prgShowAnswer, @NonNull MaterialRippleLayout rplShowAnswer,
      @NonNull TextView txtCoin, @NonNull TextView txtDiamond, @NonNull TextView txtEn,
      @NonNull TextView txtLevel, @NonNull TextView txtMean, @NonNull TextView txtNumber,
      @NonNull TextView txtQuestion, @NonNull TextView txtShowAnswer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.crdAnswer = crdAnswer;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdNumber = crdNumber;
    this.crdQuestion = crdQuestion;
    this.crdShowAnswer = crdShowAnswer;
    this.imgOk = imgOk;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytFlwItems = lytFlwItems;
    this.lytFlwQuestion = lytFlwQuestion;
    this.lytHelp = lytHelp;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytQuestion = lytQuestion;
    this.lytTop = lytTop;
    this.prgShowAnswer = prgShowAnswer;
    this.rplShowAnswer = rplShowAnswer;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtLevel = txtLevel;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtQuestion = txtQuestion;
    this.txtShowAnswer = txtShowAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavDicSelectItemFaTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout parameters from any container
    // until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavDicSelectItemFaTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout
    // parameters for the root, and any attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_nav_dic_select_item_fa_talking, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, before bind
      // runs.
      parent.addView(root);
    }
    // Binding happens after any attaching, so bind sees the same hierarchy in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentNavDicSelectItemFaTalkingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return inside it, so control reaches the throw
    // below only when a lookup came back null.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment; a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FancyButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.lytFlwItems;
      FlowLayout lytFlwItems = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwItems == null) {
        break missingId;
      }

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

      // The cast runs after fifteen lookups have passed; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view message, and the remaining lookups
      // never run.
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

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtShowAnswer;
      TextView txtShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtShowAnswer == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned a view; rootView is cast again for the
      // root field, so rootView and lytMain are one object.
      return new FragmentNavDicSelectItemFaTalkingBinding((LinearLayout) rootView, btnBack, btnNext,
          crdAnswer, crdLevel, crdMain, crdNumber, crdQuestion, crdShowAnswer, imgOk, lytAnswer,
          lytCoin, lytDiamond, lytFlwItems, lytFlwQuestion, lytHelp, lytMain, lytMainQuestion,
          lytQuestion, lytTop, prgShowAnswer, rplShowAnswer, txtCoin, txtDiamond, txtEn, txtLevel,
          txtMean, txtNumber, txtQuestion, txtShowAnswer);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full name, ending in
    // id/ and the view's id, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object exists on this path; the caller gets the exception, not a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
