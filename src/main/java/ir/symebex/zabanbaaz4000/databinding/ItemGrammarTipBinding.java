/*
 * Inflates or wraps the item_grammar_tip layout and exposes its twelve named child views as public
 * final fields on one object, with the root CardView returned by getRoot(). Both inflate overloads
 * end in bind, which is the only place an instance is built. bind looks up each child by ID in a
 * fixed order and hands them all to the private constructor. If any lookup comes back null, bind
 * throws instead of returning, so a binding that exists holds every view.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.zoomage.ZoomageView;

public final class ItemGrammarTipBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot() can return the narrower type. bind casts the root to CardView,
   * so a layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdExamples;

  @NonNull
  public final CardView crdFormula;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final ZoomageView imgTip;

  @NonNull
  public final LinearLayout lytBg;

  @NonNull
  public final LinearLayout lytExamples;

  @NonNull
  public final ProgressBar prgLoadingImage;

  @NonNull
  public final RecyclerView rvExamples;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFormula;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after every argument has been checked non-null, so callers
   * never need a null check on these fields.
   */
  private ItemGrammarTipBinding(@NonNull CardView rootView, @NonNull CardView crdExamples,
      @NonNull CardView crdFormula, @NonNull CardView crdImage, @NonNull ZoomageView imgTip,
      @NonNull LinearLayout lytBg, @NonNull LinearLayout lytExamples,
      @NonNull ProgressBar prgLoadingImage, @NonNull RecyclerView rvExamples,
      @NonNull TextView txtDescription, @NonNull TextView txtFormula, @NonNull TextView txtTip,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdExamples = crdExamples;
    this.crdFormula = crdFormula;
    this.crdImage = crdImage;
    this.imgTip = imgTip;
    this.lytBg = lytBg;
    this.lytExamples = lytExamples;
    this.prgLoadingImage = prgLoadingImage;
    this.rvExamples = rvExamples;
    this.txtDescription = txtDescription;
    this.txtFormula = txtFormula;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate but always with false, so the parent only supplies layout parameters
   * for the root. Attaching, when asked for, is done afterwards with addView. A true
   * attachToParent therefore needs a non-null parent, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemGrammarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grammar_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarTipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below. id is set before each lookup, so after a break it still holds the ID that was not
    // found. Example: if txtFormula is missing, id equals R.id.txtFormula at the break and the
    // message names it. This holds even if txtTip is missing too, because lookups stop at the
    // first miss.
    missingId: {
      id = R.id.crdExamples;
      CardView crdExamples = ViewBindings.findChildViewById(rootView, id);
      if (crdExamples == null) {
        break missingId;
      }

      id = R.id.crdFormula;
      CardView crdFormula = ViewBindings.findChildViewById(rootView, id);
      if (crdFormula == null) {
        break missingId;
      }

      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.imgTip;
      ZoomageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.lytBg;
      LinearLayout lytBg = ViewBindings.findChildViewById(rootView, id);
      if (lytBg == null) {
        break missingId;
      }

      id = R.id.lytExamples;
      LinearLayout lytExamples = ViewBindings.findChildViewById(rootView, id);
      if (lytExamples == null) {
        break missingId;
      }

      id = R.id.prgLoadingImage;
      ProgressBar prgLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingImage == null) {
        break missingId;
      }

      id = R.id.rvExamples;
      RecyclerView rvExamples = ViewBindings.findChildViewById(rootView, id);
      if (rvExamples == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtFormula;
      TextView txtFormula = ViewBindings.findChildViewById(rootView, id);
      if (txtFormula == null) {
        break missingId;
      }

      id = R.id.txtTip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast of rootView is the last check,
      // and it throws ClassCastException rather than NullPointerException if the root is not a
      // CardView.
      return new ItemGrammarTipBinding((CardView) rootView, crdExamples, crdFormula, crdImage,
          imgTip, lytBg, lytExamples, prgLoadingImage, rvExamples, txtDescription, txtFormula,
          txtTip, txtTitle);
    }
    // Turns the numeric ID into its full name, for example
    // "ir.symebex.zabanbaaz4000:id/txtTitle", so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
