/*
 * Holds the root LinearLayout of the fragment_nav_dic_select_item_en_talking layout plus typed
 * references to its 32 views. These mix platform widgets with the app's FlowLayout and the
 * third-party FancyButton and MaterialRippleLayout. Callers use either inflate overload, which
 * both end in bind, or call bind on an already inflated view. bind resolves 31 children by ID in
 * field order and takes the root itself as lytMain. It then either returns a complete instance or
 * throws on the first view it cannot find.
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

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * A view binding class for the layout file R.layout.fragment_nav_dic_select_item_en_talking.
 * <p>
 * Provides direct references to all views that have IDs in the corresponding layout
 * file as fields. This ensures type-safe references to those views.
 */
public final class FragmentNavDicSelectItemEnTalkingBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind stores this same object in lytMain as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * findChildViewById is generic, so a view carrying this ID but of another class fails with a
   * ClassCastException at the assignment in bind, not with the missing-view exception.
   */
  @NonNull
  public final FancyButton btnNext;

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
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  /**
   * Both flow layouts use the app's own FlowLayout class, so the layout must declare that class
   * for these IDs or bind throws a ClassCastException.
   */
  @NonNull
  public final FlowLayout lytFlwItems;

  @NonNull
  public final FlowLayout lytFlwQuestion;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Not looked up by ID: bind fills it with the root view itself. This field and getRoot therefore
   * return the same LinearLayout, and changes made through either are visible through the other.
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
   * Parameters follow field order. bind passes the root twice, once as rootView and once as
   * lytMain.
   */
  private FragmentNavDicSelectItemEnTalkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FancyButton btnNext, @NonNull ImageButton btnSetting,
      @NonNull CardView crdAnswer, @NonNull CardView crdLevel, @NonNull CardView crdMain,
      @NonNull CardView crdNumber, @NonNull CardView crdQuestion, @NonNull CardView crdShowAnswer,
      @NonNull ImageView imgOk, @NonNull ImageView imgPlay, @NonNull LinearLayout lytAnswer,
      @NonNull CoordinatorLayout lytCoin, @NonNull CoordinatorLayout lytDiamond,
      @NonNull FlowLayout lytFlwItems, @NonNull FlowLayout lytFlwQuestion,
      @NonNull RelativeLayout lytHelp, @NonNull LinearLayout lytMain,
      @NonNull LinearLayout lytMainQuestion, @NonNull LinearLayout lytQuestion,
      @NonNull RelativeLayout lytTop, @NonNull ProgressBar prgLoadingVoice,
      @NonNull ContentLoadingProgressBar prgShowAnswer, @NonNull MaterialRippleLayout rplShowAnswer,
      @NonNull MaterialRippleLayout rplVoice, @NonNull TextView txtCoin,
      @NonNull TextView txtDiamond, @NonNull TextView txtEn, @NonNull TextView txtLevel,
      @NonNull TextView txtMean, @NonNull TextView txtNumber, @NonNull TextView txtShowAnswer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSetting = btnSetting;
    this.crdAnswer = crdAnswer;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdNumber = crdNumber;
    this.crdQuestion = crdQuestion;
    this.crdShowAnswer = crdShowAnswer;
    this.imgOk = imgOk;
    this.imgPlay = imgPlay;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavDicSelectItemEnTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root stays detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavDicSelectItemEnTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build matching layout params. Attaching is always
    // deferred to the next step.
    View root = inflater.inflate(R.layout.fragment_nav_dic_select_item_en_talking, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException, so a
      // parent is required whenever attaching is requested.
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup in bind leaves the inflated view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNavDicSelectItemEnTalkingBinding bind(@NonNull View rootView) {
    // Carries the ID of the most recent lookup. After a break it identifies the first view that
    // was absent.
    int id;
    // Every lookup that returns null breaks out of this block, and the only other way out is the
    // return at its end. Reaching the code after the block therefore always means a view was
    // missing.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById checks the descendants of rootView but skips rootView itself, which is
      // why lytMain below is not found this way.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FancyButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      // The root itself becomes lytMain, so it is cast directly. A root that is not a LinearLayout
      // throws a ClassCastException here, after btnBack through lytHelp have been found but before
      // lytMainQuestion and later IDs are checked.
      LinearLayout lytMain = (LinearLayout) rootView;

      // Lookups resume in field order. A miss anywhere below still reports its own ID; for
      // example, a missing txtMean reports txtMean.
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

      // Reached only when all 31 lookups succeeded. The root is cast again here for rootView, and
      // it is the same object already held in lytMain.
      return new FragmentNavDicSelectItemEnTalkingBinding((LinearLayout) rootView, btnBack, btnNext,
          btnSetting, crdAnswer, crdLevel, crdMain, crdNumber, crdQuestion, crdShowAnswer, imgOk,
          imgPlay, lytAnswer, lytCoin, lytDiamond, lytFlwItems, lytFlwQuestion, lytHelp, lytMain,
          lytMainQuestion, lytQuestion, lytTop, prgLoadingVoice, prgShowAnswer, rplShowAnswer,
          rplVoice, txtCoin, txtDiamond, txtEn, txtLevel, txtMean, txtNumber, txtShowAnswer);
    }
    // getResourceName gives the full package:type/entry name, so a missing rplVoice produces a
    // message ending in ":id/rplVoice", carried by the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
