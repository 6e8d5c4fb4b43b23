/*
 * Binds the activity_word_chart layout, whose root is a LinearLayout, to typed references. bind
 * looks up each required child by id in a fixed order, builds an instance only when all are found,
 * and otherwise throws a NullPointerException naming the first missing id. The inflate overloads
 * inflate the layout unattached, optionally add it to a parent, and delegate to bind.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ActivityWordChartBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; a root of another class fails there with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final CardView crdWordList;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingLearnCount;

  @NonNull
  public final ProgressBar progressBarMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtLearnWordCount;

  @NonNull
  public final TextView txtNotFound;

  /**
   * Private, so only bind creates instances, passing views in this parameter order; several
   * parameters share a type, so a reordered call would still compile.
   */
  private ActivityWordChartBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnHelp, @NonNull CardView crdWordList,
      @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull ContentLoadingProgressBar prgLoadingLearnCount, @NonNull ProgressBar progressBarMore,
      @NonNull RecyclerView rvList, @NonNull TextView txtLearnWordCount,
      @NonNull TextView txtNotFound) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.crdWordList = crdWordList;
    this.prgLoading = prgLoading;
    this.prgLoadingLearnCount = prgLoadingLearnCount;
    this.progressBarMore = progressBarMore;
    this.rvList = rvList;
    this.txtLearnWordCount = txtLearnWordCount;
    this.txtNotFound = txtNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself instead of parent; parent, if given, only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_word_chart, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, and the
    // root is attached before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that view's id and skips the return; for example,
    // if rvList is missing after the six views before it are found, id is R.id.rvList and the
    // later text views are never looked up.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.crdWordList;
      CardView crdWordList = ViewBindings.findChildViewById(rootView, id);
      if (crdWordList == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgLoadingLearnCount;
      ContentLoadingProgressBar prgLoadingLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingLearnCount == null) {
        break missingId;
      }

      id = R.id.progressBarMore;
      ProgressBar progressBarMore = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMore == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txtLearnWordCount;
      TextView txtLearnWordCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnWordCount == null) {
        break missingId;
      }

      id = R.id.txtNotFound;
      TextView txtNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNotFound == null) {
        break missingId;
      }

      return new ActivityWordChartBinding((LinearLayout) rootView, btnBack, btnHelp, crdWordList,
          prgLoading, prgLoadingLearnCount, progressBarMore, rvList, txtLearnWordCount, txtNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing id; the exception is
    // unchecked and reaches the caller of inflate or bind unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
