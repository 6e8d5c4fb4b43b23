/*
 * Holds typed references to the ten child views of the item_report_message layout, built either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind, which looks up every child by id in a fixed order and then either returns a new binding
 * or throws, naming the first id it could not find. The constructor is private, so bind is the
 * only way to get an instance, and each public field is final and set once there.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemReportMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDeleteReport;

  @NonNull
  public final ImageView imgReportAvatar;

  @NonNull
  public final ImageView imgReporterAvatar;

  @NonNull
  public final TextView txtChatName;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageTime;

  @NonNull
  public final TextView txtReportDate;

  @NonNull
  public final TextView txtReportName;

  @NonNull
  public final TextView txtReporterName;

  @NonNull
  public final TextView txtReporterReason;

  private ItemReportMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDeleteReport, @NonNull ImageView imgReportAvatar,
      @NonNull ImageView imgReporterAvatar, @NonNull TextView txtChatName,
      @NonNull TextView txtMessage, @NonNull TextView txtMessageTime,
      @NonNull TextView txtReportDate, @NonNull TextView txtReportName,
      @NonNull TextView txtReporterName, @NonNull TextView txtReporterReason) {
    this.rootView = rootView;
    this.btnDeleteReport = btnDeleteReport;
    this.imgReportAvatar = imgReportAvatar;
    this.imgReporterAvatar = imgReporterAvatar;
    this.txtChatName = txtChatName;
    this.txtMessage = txtMessage;
    this.txtMessageTime = txtMessageTime;
    this.txtReportDate = txtReportDate;
    this.txtReportName = txtReportName;
    this.txtReporterName = txtReporterName;
    this.txtReporterReason = txtReporterReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so root is always the layout's own root view, which bind needs, rather
    // than the parent that inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.item_report_message, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnDeleteReport;
      // findChildViewById searches the views below rootView, so each id must sit on a descendant
      // of the root and not on the root itself.
      ImageButton btnDeleteReport = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteReport == null) {
        break missingId;
      }

      id = R.id.imgReportAvatar;
      ImageView imgReportAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgReportAvatar == null) {
        break missingId;
      }

      id = R.id.imgReporterAvatar;
      ImageView imgReporterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgReporterAvatar == null) {
        break missingId;
      }

      id = R.id.txtChatName;
      TextView txtChatName = ViewBindings.findChildViewById(rootView, id);
      if (txtChatName == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessageTime;
      TextView txtMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTime == null) {
        break missingId;
      }

      id = R.id.txtReportDate;
      TextView txtReportDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDate == null) {
        break missingId;
      }

      id = R.id.txtReportName;
      TextView txtReportName = ViewBindings.findChildViewById(rootView, id);
      if (txtReportName == null) {
        break missingId;
      }

      id = R.id.txtReporterName;
      TextView txtReporterName = ViewBindings.findChildViewById(rootView, id);
      if (txtReporterName == null) {
        break missingId;
      }

      id = R.id.txtReporterReason;
      TextView txtReporterReason = ViewBindings.findChildViewById(rootView, id);
      if (txtReporterReason == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ItemReportMessageBinding((LinearLayout) rootView, btnDeleteReport,
          imgReportAvatar, imgReporterAvatar, txtChatName, txtMessage, txtMessageTime,
          txtReportDate, txtReportName, txtReporterName, txtReporterReason);
    }
    // getResourceName returns the "package:type/entry" form. With txtMessage absent the message
    // ends in "ir.symebex.zabanbaaz4000:id/txtMessage".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown rather than returned as null, so a caller never receives a binding
    // with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
