/*
 * Binds the views of the activity_font_setting layout to typed, final fields so callers can reach
 * each widget without their own lookups. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up every required child by id and hands them all to the private
 * constructor in one call. If any one child is missing, binding stops with an exception naming
 * that id, so an instance that does get built has no null field. Nothing else is kept, and the
 * object is read-only after construction.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Instances are made only through bind, directly or through inflate, because the constructor is
 * private. Every public field is final and set exactly once.
 */
public final class ActivityFontSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so the layout's top element must be
   * a LinearLayout or a ClassCastException is raised before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The button fields come in matching sets numbered 1 to 3 (margin minus and plus, plain minus
   * and plus, and the Key variants), each resolved by its own id in bind.
   */
  @NonNull
  public final FancyButton btnMarginMinus1;

  @NonNull
  public final FancyButton btnMarginMinus2;

  @NonNull
  public final FancyButton btnMarginMinus3;

  @NonNull
  public final FancyButton btnMarginPlus1;

  @NonNull
  public final FancyButton btnMarginPlus2;

  @NonNull
  public final FancyButton btnMarginPlus3;

  @NonNull
  public final FancyButton btnMinus1;

  @NonNull
  public final FancyButton btnMinus2;

  @NonNull
  public final FancyButton btnMinus3;

  @NonNull
  public final FancyButton btnMinusKey1;

  @NonNull
  public final FancyButton btnMinusKey2;

  @NonNull
  public final FancyButton btnMinusKey3;

  @NonNull
  public final FancyButton btnPlus1;

  @NonNull
  public final FancyButton btnPlus2;

  @NonNull
  public final FancyButton btnPlus3;

  @NonNull
  public final FancyButton btnPlusKey1;

  @NonNull
  public final FancyButton btnPlusKey2;

  @NonNull
  public final FancyButton btnPlusKey3;

  /**
   * FlowLayout is a view class from this project's classes.custom package; it is bound by id in
   * the same way as the platform widgets.
   */
  @NonNull
  public final FlowLayout lytFlwEmptyText1;

  @NonNull
  public final FlowLayout lytFlwEmptyText2;

  @NonNull
  public final FlowLayout lytFlwEmptyText3;

  @NonNull
  public final LinearLayout lytKey1;

  @NonNull
  public final LinearLayout lytKey2;

  @NonNull
  public final LinearLayout lytKey3;

  @NonNull
  public final RelativeLayout lytTop;

  /**
   * Text views for the numbered sets 1 to 3, with Size and Margin variants plus the Key sizes;
   * like every field they are never reassigned after construction.
   */
  @NonNull
  public final TextView txt1Margin;

  @NonNull
  public final TextView txt1Size;

  @NonNull
  public final TextView txt2Margin;

  @NonNull
  public final TextView txt2Size;

  @NonNull
  public final TextView txt3Margin;

  @NonNull
  public final TextView txt3Size;

  @NonNull
  public final TextView txtKey1Size;

  @NonNull
  public final TextView txtKey2Size;

  @NonNull
  public final TextView txtKey3Size;

  /**
   * Stores each argument unchanged. The parameter order must match the argument order in bind
   * exactly: many neighbouring parameters share a type, so a swap would still compile but wire the
   * wrong view to a field.
   */
  private ActivityFontSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FancyButton btnMarginMinus1, @NonNull FancyButton btnMarginMinus2,
      @NonNull FancyButton btnMarginMinus3, @NonNull FancyButton btnMarginPlus1,
      @NonNull FancyButton btnMarginPlus2, @NonNull FancyButton btnMarginPlus3,
      @NonNull FancyButton btnMinus1, @NonNull FancyButton btnMinus2, @NonNull FancyButton btnMinus3,
      @NonNull FancyButton btnMinusKey1, @NonNull FancyButton btnMinusKey2,
      @NonNull FancyButton btnMinusKey3, @NonNull FancyButton btnPlus1,
      @NonNull FancyButton btnPlus2, @NonNull FancyButton btnPlus3, @NonNull FancyButton btnPlusKey1,
      @NonNull FancyButton btnPlusKey2, @NonNull FancyButton btnPlusKey3,
      @NonNull FlowLayout lytFlwEmptyText1, @NonNull FlowLayout lytFlwEmptyText2,
      @NonNull FlowLayout lytFlwEmptyText3, @NonNull LinearLayout lytKey1,
      @NonNull LinearLayout lytKey2, @NonNull LinearLayout lytKey3,
      @NonNull RelativeLayout lytTop, @NonNull TextView txt1Margin, @NonNull TextView txt1Size,
      @NonNull TextView txt2Margin, @NonNull TextView txt2Size, @NonNull TextView txt3Margin,
      @NonNull TextView txt3Size, @NonNull TextView txtKey1Size, @NonNull TextView txtKey2Size,
      @NonNull TextView txtKey3Size) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMarginMinus1 = btnMarginMinus1;
    this.btnMarginMinus2 = btnMarginMinus2;
    this.btnMarginMinus3 = btnMarginMinus3;
    this.btnMarginPlus1 = btnMarginPlus1;
    this.btnMarginPlus2 = btnMarginPlus2;
    this.btnMarginPlus3 = btnMarginPlus3;
    this.btnMinus1 = btnMinus1;
    this.btnMinus2 = btnMinus2;
    this.btnMinus3 = btnMinus3;
    this.btnMinusKey1 = btnMinusKey1;
    this.btnMinusKey2 = btnMinusKey2;
    this.btnMinusKey3 = btnMinusKey3;
    this.btnPlus1 = btnPlus1;
    this.btnPlus2 = btnPlus2;
    this.btnPlus3 = btnPlus3;
    this.btnPlusKey1 = btnPlusKey1;
    this.btnPlusKey2 = btnPlusKey2;
    this.btnPlusKey3 = btnPlusKey3;
    this.lytFlwEmptyText1 = lytFlwEmptyText1;
    this.lytFlwEmptyText2 = lytFlwEmptyText2;
    this.lytFlwEmptyText3 = lytFlwEmptyText3;
    this.lytKey1 = lytKey1;
    this.lytKey2 = lytKey2;
    this.lytKey3 = lytKey3;
    this.lytTop = lytTop;
    this.txt1Margin = txt1Margin;
    this.txt1Size = txt1Size;
    this.txt2Margin = txt2Margin;
    this.txt2Size = txt2Size;
    this.txt3Margin = txt3Margin;
    this.txt3Size = txt3Size;
    this.txtKey1Size = txtKey1Size;
    this.txtKey2Size = txtKey2Size;
    this.txtKey3Size = txtKey3Size;
  }

  /**
   * Implements ViewBinding by returning the same view bind received, so the root and every bound
   * child belong to one view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When parent is non-null, the inflater uses it to build the
   * root's layout params even though attaching is handled separately.
   */
  @NonNull
  public static ActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; any attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_font_setting, parent, false);
    // Attaching by hand keeps root as the layout's top view, which bind needs in order to search
    // its children and cast it to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView in the fixed order of the fields. The first
   * lookup that returns null ends the search, and no binding is ever built from a partial set.
   */
  @NonNull
  public static ActivityFontSettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // The labeled block lets a single break jump straight to the error path with id still holding
    // the failing lookup. Normal completion returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.btnBack;
      // The lookup's result is typed by the local variable. If a view with this id exists but is
      // of an unrelated class, the assignment fails with a ClassCastException rather than taking
      // the missing-view path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // id is updated before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = R.id.btnMarginMinus1;
      FancyButton btnMarginMinus1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMarginMinus1 == null) {
        break missingId;
      }

      id = R.id.btnMarginMinus2;
      FancyButton btnMarginMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMarginMinus2 == null) {
        break missingId;
      }

      id = R.id.btnMarginMinus3;
      FancyButton btnMarginMinus3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMarginMinus3 == null) {
        break missingId;
      }

      id = R.id.btnMarginPlus1;
      FancyButton btnMarginPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMarginPlus1 == null) {
        break missingId;
      }

      id = R.id.btnMarginPlus2;
      FancyButton btnMarginPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMarginPlus2 == null) {
        break missingId;
      }

      id = R.id.btnMarginPlus3;
      FancyButton btnMarginPlus3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMarginPlus3 == null) {
        break missingId;
      }

      id = R.id.btnMinus1;
      FancyButton btnMinus1 = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnMinus1 is absent, the checks for btnBack and the six margin buttons pass,
      // this test breaks out with id equal to R.id.btnMinus1, and the 27 later lookups never run.
      if (btnMinus1 == null) {
        break missingId;
      }

      id = R.id.btnMinus2;
      FancyButton btnMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus2 == null) {
        break missingId;
      }

      id = R.id.btnMinus3;
      FancyButton btnMinus3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus3 == null) {
        break missingId;
      }

      id = R.id.btnMinusKey1;
      FancyButton btnMinusKey1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusKey1 == null) {
        break missingId;
      }

      id = R.id.btnMinusKey2;
      FancyButton btnMinusKey2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusKey2 == null) {
        break missingId;
      }

      id = R.id.btnMinusKey3;
      FancyButton btnMinusKey3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusKey3 == null) {
        break missingId;
      }

      id = R.id.btnPlus1;
      FancyButton btnPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus1 == null) {
        break missingId;
      }

      id = R.id.btnPlus2;
      FancyButton btnPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus2 == null) {
        break missingId;
      }

      id = R.id.btnPlus3;
      FancyButton btnPlus3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus3 == null) {
        break missingId;
      }

      id = R.id.btnPlusKey1;
      FancyButton btnPlusKey1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusKey1 == null) {
        break missingId;
      }

      id = R.id.btnPlusKey2;
      FancyButton btnPlusKey2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusKey2 == null) {
        break missingId;
      }

      id = R.id.btnPlusKey3;
      FancyButton btnPlusKey3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusKey3 == null) {
        break missingId;
      }

      id = R.id.lytFlwEmptyText1;
      FlowLayout lytFlwEmptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwEmptyText1 == null) {
        break missingId;
      }

      id = R.id.lytFlwEmptyText2;
      FlowLayout lytFlwEmptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwEmptyText2 == null) {
        break missingId;
      }

      id = R.id.lytFlwEmptyText3;
      FlowLayout lytFlwEmptyText3 = ViewBindings.findChildViewById(rootView, id);
      if (lytFlwEmptyText3 == null) {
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

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.txt1Margin;
      TextView txt1Margin = ViewBindings.findChildViewById(rootView, id);
      if (txt1Margin == null) {
        break missingId;
      }

      id = R.id.txt1Size;
      TextView txt1Size = ViewBindings.findChildViewById(rootView, id);
      if (txt1Size == null) {
        break missingId;
      }

      id = R.id.txt2Margin;
      TextView txt2Margin = ViewBindings.findChildViewById(rootView, id);
      if (txt2Margin == null) {
        break missingId;
      }

      id = R.id.txt2Size;
      TextView txt2Size = ViewBindings.findChildViewById(rootView, id);
      if (txt2Size == null) {
        break missingId;
      }

      id = R.id.txt3Margin;
      TextView txt3Margin = ViewBindings.findChildViewById(rootView, id);
      if (txt3Margin == null) {
        break missingId;
      }

      id = R.id.txt3Size;
      TextView txt3Size = ViewBindings.findChildViewById(rootView, id);
      if (txt3Size == null) {
        break missingId;
      }

      id = R.id.txtKey1Size;
      TextView txtKey1Size = ViewBindings.findChildViewById(rootView, id);
      if (txtKey1Size == null) {
        break missingId;
      }

      id = R.id.txtKey2Size;
      TextView txtKey2Size = ViewBindings.findChildViewById(rootView, id);
      if (txtKey2Size == null) {
        break missingId;
      }

      id = R.id.txtKey3Size;
      TextView txtKey3Size = ViewBindings.findChildViewById(rootView, id);
      if (txtKey3Size == null) {
        break missingId;
      }

      // Reached only when all 35 child lookups found a view. The cast of rootView to LinearLayout
      // happens here, after the lookups, so a missing child is reported before any wrong root
      // type.
      return new ActivityFontSettingBinding((LinearLayout) rootView, btnBack, btnMarginMinus1,
          btnMarginMinus2, btnMarginMinus3, btnMarginPlus1, btnMarginPlus2, btnMarginPlus3,
          btnMinus1, btnMinus2, btnMinus3, btnMinusKey1, btnMinusKey2, btnMinusKey3, btnPlus1,
          btnPlus2, btnPlus3, btnPlusKey1, btnPlusKey2, btnPlusKey3, lytFlwEmptyText1,
          lytFlwEmptyText2, lytFlwEmptyText3, lytKey1, lytKey2, lytKey3, lytTop, txt1Margin,
          txt1Size, txt2Margin, txt2Size, txt3Margin, txt3Size, txtKey1Size, txtKey2Size,
          txtKey3Size);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name ending in, for example, id/btnMinus1 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, so a layout lacking one
    // of these ids fails here rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
