/*
 * Binds the fragment_nav_drag_dic layout to typed, final view fields so callers can reach its
 * widgets without repeated lookups. Callers get an instance from one of the two inflate methods,
 * which build the layout, or from bind, which wraps a view tree that already exists. bind looks up
 * every required child by its R.id constant and hands them all to the private constructor in one
 * positional call. If any child is absent, no instance is built and a NullPointerException names
 * the missing resource. After construction the fields never change, and getRoot returns the top
 * LinearLayout.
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

public final class FragmentNavDragDicBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills both this field and lytMain from the
   * same cast of its argument, so they always refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnRefresh;

  /**
   * The layout holds many CardView fields, and the constructor takes them all positionally, so
   * they are easy to swap by mistake.
   */
  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdDrag1;

  @NonNull
  public final CardView crdDrag2;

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
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytHelp;

  /**
   * Unlike the other fields, this is not found by ID: bind assigns the root view itself here, so
   * it is the same object that getRoot returns.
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
   * Declared as ContentLoadingProgressBar, unlike prgTime, so the view carrying this ID in the
   * layout must be that androidx subclass or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final ProgressBar prgTime;

  @NonNull
  public final ContentLoadingProgressBar prgTwoOption;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final MaterialRippleLayout rplTwoOption;

  @NonNull
  public final MaterialRippleLayout rplVoice;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtDiamond;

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
   * Private so that instances only come from bind, which has already checked every argument for
   * null. The parameters are positional and many share a type (twenty CardViews, sixteen
   * TextViews), so reordering them here without matching the call in bind still compiles but wires
   * views to the wrong fields.
   */
  private FragmentNavDragDicBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnRefresh, @NonNull CardView crdAnswer, @NonNull CardView crdDrag1,
      @NonNull CardView crdDrag2, @NonNull CardView crdDragLetter1,
      @NonNull CardView crdDragLetter2, @NonNull CardView crdDragLetter3,
      @NonNull CardView crdDragLetter4, @NonNull CardView crdLetter1, @NonNull CardView crdLetter2,
      @NonNull CardView crdLetter3, @NonNull CardView crdLetter4, @NonNull CardView crdMain,
      @NonNull CardView crdPoint, @NonNull CardView crdQuestion, @NonNull CardView crdStopTime,
      @NonNull CardView crdTime, @NonNull CardView crdTwoOption, @NonNull ImageView imgOk,
      @NonNull LinearLayout lytAnswer, @NonNull CoordinatorLayout lytCoin,
      @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytHelp,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull RelativeLayout lytTop, @NonNull LinearLayout lytTwoOption,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime,
      @NonNull ContentLoadingProgressBar prgTwoOption, @NonNull MaterialRippleLayout rplStopTime,
      @NonNull MaterialRippleLayout rplTwoOption, @NonNull MaterialRippleLayout rplVoice,
      @NonNull TextView txtCoin, @NonNull TextView txtDiamond, @NonNull TextView txtEn,
      @NonNull TextView txtHelpNote, @NonNull TextView txtLetter1, @NonNull TextView txtLetter2,
      @NonNull TextView txtLetter3, @NonNull TextView txtLetter4, @NonNull TextView txtMean,
      @NonNull TextView txtNumber, @NonNull TextView txtPoint, @NonNull TextView txtStopTime,
      @NonNull TextView txtTime, @NonNull TextView txtTwoOption) {
    // Each argument is stored as given; the views stay owned by the view hierarchy and this object
    // only keeps references to them.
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
    this.lytDiamond = lytDiamond;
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
    this.txtDiamond = txtDiamond;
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
   * Satisfies the ViewBinding contract; the return type is narrowed to LinearLayout because bind
   * casts its argument to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object passed to bind, so a fragment can return it from onCreateView after
    // inflating.
    return rootView;
  }

  /**
   * Convenience form with no parent; with a null parent, LayoutInflater cannot build layout params
   * for the root, so layout_ attributes on the layout's root element are dropped.
   */
  @NonNull
  public static FragmentNavDragDicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here, since attaching needs a parent and none is given.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static FragmentNavDragDicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it, so that parent
    // is used only to resolve the root's layout params; attaching is done explicitly below, which
    // keeps the returned root equal to the inflated layout rather than to parent.
    View root = inflater.inflate(R.layout.fragment_nav_drag_dic, parent, false);
    // When attachToParent is true and parent is null, this call throws a NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a layout missing a required ID may already have
    // been added to parent when bind throws.
    return bind(root);
  }

  /**
   * Can wrap any already inflated tree, such as a fragment's view, as long as its root is a
   * LinearLayout and every required ID is present below it; a non-LinearLayout root fails with a
   * ClassCastException rather than the missing-ID exception.
   */
  @NonNull
  public static FragmentNavDragDicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup breaks out of this block on null, which skips the constructor call and falls
    // through to the throw. Lookups run in field order and stop at the first failure, so if both
    // txtMean and txtTime were absent only txtMean would be reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so the cast to the declared variable type happens at this
      // assignment; a view with the right ID but an incompatible class raises a ClassCastException
      // here instead of reaching the null check.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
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
      // Both coin and diamond holders must be CoordinatorLayout instances in the layout for their
      // casts to succeed.
      CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCoin == null) {
        break missingId;
      }

      id = R.id.lytDiamond;
      CoordinatorLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytDiamond == null) {
        break missingId;
      }

      id = R.id.lytHelp;
      RelativeLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
        break missingId;
      }

      // The root is taken as lytMain directly, with no ID lookup and no null check, because the
      // argument itself is known to be non-null.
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
      // Each of the three ripple fields is resolved to the class from the
      // com.balysv.materialripple library, so the layout must declare that exact view type for
      // these IDs.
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

      id = R.id.txtTwoOption;
      // Last lookup; reaching the constructor below means all forty-eight child views were found.
      TextView txtTwoOption = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoOption == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and the arguments must stay in exactly the
      // constructor's parameter order.
      return new FragmentNavDragDicBinding((LinearLayout) rootView, btnBack, btnRefresh, crdAnswer,
          crdDrag1, crdDrag2, crdDragLetter1, crdDragLetter2, crdDragLetter3, crdDragLetter4,
          crdLetter1, crdLetter2, crdLetter3, crdLetter4, crdMain, crdPoint, crdQuestion,
          crdStopTime, crdTime, crdTwoOption, imgOk, lytAnswer, lytCoin, lytDiamond, lytHelp,
          lytMain, lytMainQuestion, lytTop, lytTwoOption, prgStopTime, prgTime, prgTwoOption,
          rplStopTime, rplTwoOption, rplVoice, txtCoin, txtDiamond, txtEn, txtHelpNote, txtLetter1,
          txtLetter2, txtLetter3, txtLetter4, txtMean, txtNumber, txtPoint, txtStopTime, txtTime,
          txtTwoOption);
    }
    // getResourceName turns the failing numeric ID into the full package:type/entry form. For
    // example, a missing txtMean is reported as ir.symebex.zabanbaaz4000:id/txtMean, which is
    // easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so callers see the same exception type a null view would
    // cause later. It is unchecked and surfaces wherever inflate or bind was called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
