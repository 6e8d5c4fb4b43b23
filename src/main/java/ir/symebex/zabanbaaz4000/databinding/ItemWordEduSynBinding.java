/*
 * Binds a two-text row with a LinearLayout root and exposes txtEn and txtFa once bind has found
 * both by ID. inflate loads R.layout.item_word_edu_syn and passes the result to bind. A missing
 * child raises NullPointerException naming its resource, and a root of another type raises
 * ClassCastException.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemWordEduSynBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtFa;

  private ItemWordEduSynBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEn,
      @NonNull TextView txtFa) {
    this.rootView = rootView;
    this.txtEn = txtEn;
    this.txtFa = txtFa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordEduSynBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordEduSynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. When attachToParent
    // is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_edu_syn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordEduSynBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // txtEn is checked before txtFa, so if both are absent the message names txtEn.
    missingId: {
      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtFa;
      TextView txtFa = ViewBindings.findChildViewById(rootView, id);
      if (txtFa == null) {
        break missingId;
      }

      // Both lookups searched only below rootView, so the root's own type is first checked by this
      // cast.
      return new ItemWordEduSynBinding((LinearLayout) rootView, txtEn, txtFa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
