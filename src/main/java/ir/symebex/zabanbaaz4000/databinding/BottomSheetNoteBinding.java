/*
 * Holds typed references to the bottom_sheet_note layout: a CardView root with an OK button and
 * three text views. inflate creates the tree and bind fills the fields. bind fails with a
 * NullPointerException naming the first of btnOk, txtLink, txtNote and txtTitle that is not found
 * under the root.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BottomSheetNoteBinding implements ViewBinding {
  /**
   * The root card, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private BottomSheetNoteBinding(@NonNull CardView rootView, @NonNull FancyButton btnOk,
      @NonNull TextView txtLink, @NonNull TextView txtNote, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtLink = txtLink;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; the parent only provides layout
    // params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. A null breaks out with id unchanged, so the message below names
    // that view.
    missingId: {
      id = R.id.btnOk;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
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

      // The cast requires the inflated root to be a CardView; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new BottomSheetNoteBinding((CardView) rootView, btnOk, txtLink, txtNote, txtTitle);
    }
    // id refers to the first missing view; its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
