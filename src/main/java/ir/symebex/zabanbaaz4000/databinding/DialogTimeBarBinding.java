/*
 * Binds the dialog_time_bar layout: a RelativeLayout root with a title, a note, a close ripple and
 * three parallel diamond groups. Each group is a card, an image, a progress bar and a ripple.
 * Callers get an instance through either inflate overload, which inflates the layout and hands it
 * to bind, or by calling bind directly on an inflated view. bind resolves all fifteen children in
 * declaration order and throws on the first one that is absent, so each public field is non-null
 * once an instance exists.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * Immutable holder. The constructor is private and reachable only from bind, which passes it views
 * that were all found.
 */
public final class DialogTimeBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first card and ripple are named crdDiamond and rplDiamond without a 1, while the first
   * image and progress bar are imgDiamond1 and prgDiamond1. Keep the exact names, because each
   * must equal the R.id used for its lookup in bind.
   */
  @NonNull
  public final CardView crdDiamond;

  @NonNull
  public final CardView crdDiamond2;

  @NonNull
  public final CardView crdDiamond3;

  @NonNull
  public final ImageView imgDiamond1;

  @NonNull
  public final ImageView imgDiamond2;

  @NonNull
  public final ImageView imgDiamond3;

  @NonNull
  public final ContentLoadingProgressBar prgDiamond1;

  @NonNull
  public final ContentLoadingProgressBar prgDiamond2;

  @NonNull
  public final ContentLoadingProgressBar prgDiamond3;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final MaterialRippleLayout rplDiamond;

  @NonNull
  public final MaterialRippleLayout rplDiamond2;

  @NonNull
  public final MaterialRippleLayout rplDiamond3;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtTitle;

  private DialogTimeBarBinding(@NonNull RelativeLayout rootView, @NonNull CardView crdDiamond,
      @NonNull CardView crdDiamond2, @NonNull CardView crdDiamond3,
      @NonNull ImageView imgDiamond1, @NonNull ImageView imgDiamond2,
      @NonNull ImageView imgDiamond3, @NonNull ContentLoadingProgressBar prgDiamond1,
      @NonNull ContentLoadingProgressBar prgDiamond2, @NonNull ContentLoadingProgressBar prgDiamond3,
      @NonNull MaterialRippleLayout rplClose, @NonNull MaterialRippleLayout rplDiamond,
      @NonNull MaterialRippleLayout rplDiamond2, @NonNull MaterialRippleLayout rplDiamond3,
      @NonNull TextView txtNote, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdDiamond = crdDiamond;
    this.crdDiamond2 = crdDiamond2;
    this.crdDiamond3 = crdDiamond3;
    this.imgDiamond1 = imgDiamond1;
    this.imgDiamond2 = imgDiamond2;
    this.imgDiamond3 = imgDiamond3;
    this.prgDiamond1 = prgDiamond1;
    this.prgDiamond2 = prgDiamond2;
    this.prgDiamond3 = prgDiamond3;
    this.rplClose = rplClose;
    this.rplDiamond = rplDiamond;
    this.rplDiamond2 = rplDiamond2;
    this.rplDiamond3 = rplDiamond3;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static DialogTimeBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so inflate returns the layout's own
    // root rather than the parent, and bind runs on that root. Attaching is then done separately
    // with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_time_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces fifteen separate throw sites: any failed lookup breaks out to the
    // single throw after the block, carrying the id that failed.
    missingId: {
      // Each step assigns id first and then looks it up. For example, if crdDiamond and
      // crdDiamond2 exist but crdDiamond3 does not, id holds R.id.crdDiamond3 when the break
      // happens.
      id = R.id.crdDiamond;
      CardView crdDiamond = ViewBindings.findChildViewById(rootView, id);
      if (crdDiamond == null) {
        break missingId;
      }

      id = R.id.crdDiamond2;
      CardView crdDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (crdDiamond2 == null) {
        break missingId;
      }

      id = R.id.crdDiamond3;
      CardView crdDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (crdDiamond3 == null) {
        break missingId;
      }

      id = R.id.imgDiamond1;
      ImageView imgDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond1 == null) {
        break missingId;
      }

      id = R.id.imgDiamond2;
      ImageView imgDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond2 == null) {
        break missingId;
      }

      id = R.id.imgDiamond3;
      ImageView imgDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond3 == null) {
        break missingId;
      }

      id = R.id.prgDiamond1;
      // The three progress bars are looked up the same way as the other children. Reordering these
      // steps only changes which id is reported when more than one view is missing.
      ContentLoadingProgressBar prgDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (prgDiamond1 == null) {
        break missingId;
      }

      id = R.id.prgDiamond2;
      ContentLoadingProgressBar prgDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (prgDiamond2 == null) {
        break missingId;
      }

      id = R.id.prgDiamond3;
      ContentLoadingProgressBar prgDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (prgDiamond3 == null) {
        break missingId;
      }

      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rplDiamond;
      MaterialRippleLayout rplDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond == null) {
        break missingId;
      }

      id = R.id.rplDiamond2;
      MaterialRippleLayout rplDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond2 == null) {
        break missingId;
      }

      id = R.id.rplDiamond3;
      MaterialRippleLayout rplDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond3 == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which differs from none of the
      // field declarations. Adding a view means changing the fields, the constructor and this call
      // together.
      return new DialogTimeBarBinding((RelativeLayout) rootView, crdDiamond, crdDiamond2,
          crdDiamond3, imgDiamond1, imgDiamond2, imgDiamond3, prgDiamond1, prgDiamond2,
          prgDiamond3, rplClose, rplDiamond, rplDiamond2, rplDiamond3, txtNote, txtTitle);
    }
    // Only reached after a break. The resource name of the failing id goes into the
    // NullPointerException message, so the log shows which view the layout lacks instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
