/*
 * Binds the bottom_sheet_report_message layout, whose root is a CardView, into typed fields: two
 * MaterialButtons, an ImageButton, a TextInputEditText and a TextView. inflate produces the tree
 * and passes it to bind, which looks the children up in order and stops at the first missing one.
 * The crdBg field and the root refer to the same view, so the card itself is reachable under two
 * names.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetReportMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final CardView crdBg;

  @NonNull
  public final TextInputEditText edtReason;

  @NonNull
  public final TextView txtLink;

  private BottomSheetReportMessageBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull ImageButton btnClose,
      @NonNull MaterialButton btnReport, @NonNull CardView crdBg,
      @NonNull TextInputEditText edtReason, @NonNull TextView txtLink) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnReport = btnReport;
    this.crdBg = crdBg;
    this.edtReason = edtReason;
    this.txtLink = txtLink;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReportMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to here. Attaching happens only on
    // request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_report_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReportMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialButton btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // crdBg is the root cast to CardView, not a child lookup. It therefore can never trigger the
      // missing-view break, and changing crdBg's appearance changes the same object getRoot
      // returns.
      CardView crdBg = (CardView) rootView;

      id = R.id.edtReason;
      TextInputEditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      // Both the root argument and crdBg come from the same cast of rootView, so a non-CardView
      // root throws ClassCastException at the earlier cast first.
      return new BottomSheetReportMessageBinding((CardView) rootView, btnCancel, btnClose, btnReport,
          crdBg, edtReason, txtLink);
    }
    // id still holds the last ID tried, for example R.id.edtReason if only that field was absent,
    // and getResourceName turns it into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
