/*
 * Binds the dialog_new_play_list layout, rooted at a CardView, to typed references for btnOk, the
 * edtTitle text field, txtCount and txtPlaListTitle. Each inflate overload inflates the layout and
 * delegates to bind. bind checks the children in declaration order and throws a
 * NullPointerException naming the first one it cannot find. Construction happens only after every
 * lookup succeeds, so each field of a returned instance refers to a view.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Fields are public and final: callers use the views directly but cannot swap them for others.
 */
public final class DialogNewPlayListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPlaListTitle;

  private DialogNewPlayListBinding(@NonNull CardView rootView, @NonNull FancyButton btnOk,
      @NonNull EditText edtTitle, @NonNull TextView txtCount, @NonNull TextView txtPlaListTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtTitle = edtTitle;
    this.txtCount = txtCount;
    this.txtPlaListTitle = txtPlaListTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_new_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPlayListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnOk;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtPlaListTitle;
      TextView txtPlaListTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaListTitle == null) {
        break missingId;
      }

      return new DialogNewPlayListBinding((CardView) rootView, btnOk, edtTitle, txtCount,
          txtPlaListTitle);
    }
    // Converts the integer ID of the failed lookup into its resource name, so a missing
    // txtPlaListTitle, for instance, is reported by name instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
