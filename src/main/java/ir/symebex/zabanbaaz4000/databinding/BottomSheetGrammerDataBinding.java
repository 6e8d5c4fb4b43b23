/*
 * Holds typed references to the views of the bottom_sheet_grammer_data layout, whose root is a
 * LinearLayout. A caller gets an instance from either inflate overload, which inflates the layout
 * and passes its root to bind, or by calling bind on a view already inflated from that layout.
 * bind looks up each required child by id in a fixed order. It either builds the instance with all
 * sixteen public references or throws on the first child it cannot find. The references are final,
 * so the object keeps pointing at the views found at bind time.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.zoomage.ZoomageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and non-null because bind calls the constructor only after every lookup has succeeded.
 */
public final class BottomSheetGrammerDataBinding implements ViewBinding {
  /**
   * The inflated LinearLayout; the same object is also exposed through the public lytParent field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final CardView crdExamples;

  @NonNull
  public final CardView crdFormula;

  @NonNull
  public final CardView crdImageTitle;

  @NonNull
  public final ZoomageView imgTitle;

  @NonNull
  public final LinearLayout lytExamples;

  /**
   * Not looked up by id: bind assigns the root view itself here, so lytParent and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final ProgressBar prgLoadingImage;

  @NonNull
  public final RecyclerView rvExamples;

  @NonNull
  public final RecyclerView rvTips;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFormula;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already passed its null check.
   */
  private BottomSheetGrammerDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnClose,
      @NonNull CardView crdExamples, @NonNull CardView crdFormula, @NonNull CardView crdImageTitle,
      @NonNull ZoomageView imgTitle, @NonNull LinearLayout lytExamples,
      @NonNull LinearLayout lytParent, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar prgLoading, @NonNull ProgressBar prgLoadingImage,
      @NonNull RecyclerView rvExamples, @NonNull RecyclerView rvTips,
      @NonNull TextView txtDescription, @NonNull TextView txtFormula, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnClose = btnClose;
    this.crdExamples = crdExamples;
    this.crdFormula = crdFormula;
    this.crdImageTitle = crdImageTitle;
    this.imgTitle = imgTitle;
    this.lytExamples = lytExamples;
    this.lytParent = lytParent;
    this.nestedScrollView = nestedScrollView;
    this.prgLoading = prgLoading;
    this.prgLoadingImage = prgLoadingImage;
    this.rvExamples = rvExamples;
    this.rvTips = rvTips;
    this.txtDescription = txtDescription;
    this.txtFormula = txtFormula;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGrammerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params have no container to be applied
    // against; callers that need them should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGrammerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is added explicitly below. This keeps root as the inflated LinearLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_grammer_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetGrammerDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup returned null; reaching its return means every
    // view was found. For example, if both txtFormula and txtTitle were absent, the break at
    // txtFormula leaves id set to R.id.txtFormula, so only that name is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      id = R.id.crdImageTitle;
      CardView crdImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (crdImageTitle == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ZoomageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.lytExamples;
      LinearLayout lytExamples = ViewBindings.findChildViewById(rootView, id);
      if (lytExamples == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because it is the root itself. A root that is not a
      // LinearLayout fails here with ClassCastException, and no later lookup runs.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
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

      id = R.id.rvTips;
      RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the same cast has already succeeded for
      // lytParent.
      return new BottomSheetGrammerDataBinding((LinearLayout) rootView, appBarLayout, btnClose,
          crdExamples, crdFormula, crdImageTitle, imgTitle, lytExamples, lytParent, nestedScrollView,
          prgLoading, prgLoadingImage, rvExamples, rvTips, txtDescription, txtFormula, txtTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name (package, type and
    // entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
