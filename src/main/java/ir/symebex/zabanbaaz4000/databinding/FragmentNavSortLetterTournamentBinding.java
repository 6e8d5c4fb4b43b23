/*
 * Gives direct, typed references to the views of the fragment_nav_sort_letter_tournament layout,
 * so callers avoid repeated id lookups. The inflate overloads build the view tree from that layout
 * resource and pass its root to bind. bind looks up each required child by id, stops at the first
 * one that is absent, and otherwise hands every view to the private constructor. The layout's root
 * LinearLayout is stored twice, as rootView and as lytMain, and every field is final and set
 * exactly once.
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
 * The constructor is private, so instances only come from bind, and bind builds one only after
 * every lookup has succeeded; a caller holding an instance can read any public field without a
 * null check.
 */
public final class FragmentNavSortLetterTournamentBinding implements ViewBinding {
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

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final FlowLayout lytFlwEmptyText;

  @NonNull
  public final FlowLayout lytFlwEmptyText2;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Unlike the other fields, lytMain is never looked up by id: bind casts the root view itself, so
   * lytMain == rootView always holds.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final ContentLoadingProgressBar prgChance1;

  @NonNull
  public final ContentLoadingProgressBar prgHelpAlphabet;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final ProgressBar prgTime;

  @NonNull
  public final MaterialRippleLayout rplChance1;

  @NonNull
  public final MaterialRippleLayout rplHelpAlphabet;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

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
  public final TextView txtMean;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtPersian;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  /**
   * The parameter order must match the argument list in bind exactly. Adding a view means adding a
   * field, a parameter, an assignment and a lookup in bind; neighbouring parameters of the same
   * type would be swapped silently if the order drifted.
   */
  private FragmentNavSortLetterTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CardView crdAnswer, @NonNull CardView crdChance1,
      @NonNull CardView crdChanceMark, @NonNull CardView crdHelpAlphabet, @NonNull CardView crdMain,
      @NonNull CardView crdPoint, @NonNull CardView crdStopTime, @NonNull CardView crdTime,
      @NonNull ImageView imgOk, @NonNull LinearLayout lytAnswer,
      @NonNull CoordinatorLayout lytCoin, @NonNull CoordinatorLayout lytDiamond,
      @NonNull FlowLayout lytFlwEmptyText, @NonNull FlowLayout lytFlwEmptyText2,
      @NonNull RelativeLayout lytHelp, @NonNull LinearLayout lytMain,
      @NonNull LinearLayout lytMainQuestion, @NonNull RelativeLayout lytTop,
      @NonNull ContentLoadingProgressBar prgChance1,
      @NonNull ContentLoadingProgressBar prgHelpAlphabet,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime,
      @NonNull MaterialRippleLayout rplChance1, @NonNull MaterialRippleLayout rplHelpAlphabet,
      @NonNull MaterialRippleLayout rplStopTime, @NonNull TextView txtChance1,
      @NonNull TextView txtCoin, @NonNull TextView txtDiamond, @NonNull TextView txtEn,
      @NonNull TextView txtHelpAlphabet, @NonNull TextView txtMean, @NonNull TextView txtNumber,
      @NonNull TextView txtPersian, @NonNull TextView txtPoint, @NonNull TextView txtStopTime,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.crdAnswer = crdAnswer;
    this.crdChance1 = crdChance1;
    this.crdChanceMark = crdChanceMark;
    this.crdHelpAlphabet = crdHelpAlphabet;
    this.crdMain = crdMain;
    this.crdPoint = crdPoint;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.imgOk = imgOk;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytFlwEmptyText = lytFlwEmptyText;
    this.lytFlwEmptyText2 = lytFlwEmptyText2;
    this.lytHelp = lytHelp;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytTop = lytTop;
    this.prgChance1 = prgChance1;
    this.prgHelpAlphabet = prgHelpAlphabet;
    this.prgStopTime = prgStopTime;
    this.prgTime = prgTime;
    this.rplChance1 = rplChance1;
    this.rplHelpAlphabet = rplHelpAlphabet;
    this.rplStopTime = rplStopTime;
    this.txtChance1 = txtChance1;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtHelpAlphabet = txtHelpAlphabet;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtPersian = txtPersian;
    this.txtPoint = txtPoint;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavSortLetterTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavSortLetterTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. LayoutInflater returns the parent rather than the
    // inflated root when it attaches, and bind needs the layout's own root. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_nav_sort_letter_tournament, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after the inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so that bind can also wrap a view tree that was inflated
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentNavSortLetterTournamentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run in a fixed order, and only the first absent id is reported. For example, if both
    // crdPoint and txtTime are absent, the loop breaks at crdPoint, so the message names crdPoint
    // and txtTime is never checked.
    missingId: {
      // findChildViewById is generic, so the cast to each local's declared type happens at the
      // assignment. A view that has the right id but a different class throws ClassCastException
      // here rather than reaching the missing-view message.
      id = R.id.btnBack;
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

      id = R.id.lytDiamond;
      CoordinatorLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytDiamond == null) {
        break missingId;
      }

      id = R.id.lytFlwEmptyText;
      FlowLayout lytFlwEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwEmptyText == null) {
        break missingId;
      }

      id = R.id.lytFlwEmptyText2;
      FlowLayout lytFlwEmptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwEmptyText2 == null) {
        break missingId;
      }

      // lytHelp is the last lookup before lytMain; the order of lookups follows the field order,
      // not the position of views in the layout.
      id = R.id.lytHelp;
      RelativeLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
        break missingId;
      }

      // No lookup and no break are possible here. If the root is not a LinearLayout, this cast
      // throws ClassCastException before any of the later ids are checked.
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

      id = R.id.prgStopTime;
      ContentLoadingProgressBar prgStopTime = ViewBindings.findChildViewById(rootView, id);
      if (prgStopTime == null) {
        break missingId;
      }

      // prgTime is typed as a plain ProgressBar while the other three progress views are
      // ContentLoadingProgressBar, so its lookup accepts any ProgressBar subclass under that id.
      id = R.id.prgTime;
      ProgressBar prgTime = ViewBindings.findChildViewById(rootView, id);
      if (prgTime == null) {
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

      id = R.id.rplStopTime;
      MaterialRippleLayout rplStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rplStopTime == null) {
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

      id = R.id.txtPersian;
      TextView txtPersian = ViewBindings.findChildViewById(rootView, id);
      if (txtPersian == null) {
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

      // txtTime is the final check. Passing it means each required view was found, because every
      // earlier failure left the block through a break.
      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when the block completes without a break. The root is cast again because the
      // constructor takes it as a LinearLayout; the lytMain argument is the same object.
      return new FragmentNavSortLetterTournamentBinding((LinearLayout) rootView, btnBack, crdAnswer,
          crdChance1, crdChanceMark, crdHelpAlphabet, crdMain, crdPoint, crdStopTime, crdTime,
          imgOk, lytAnswer, lytCoin, lytDiamond, lytFlwEmptyText, lytFlwEmptyText2, lytHelp,
          lytMain, lytMainQuestion, lytTop, prgChance1, prgHelpAlphabet, prgStopTime, prgTime,
          rplChance1, rplHelpAlphabet, rplStopTime, txtChance1, txtCoin, txtDiamond, txtEn,
          txtHelpAlphabet, txtMean, txtNumber, txtPersian, txtPoint, txtStopTime, txtTime);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns the int into its readable package:type/entry form for the message, and it would itself
    // throw Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means no caller ever receives a partly
    // bound object. The message carries the resource name, so a layout and binding that have
    // drifted apart can be traced to the offending id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
