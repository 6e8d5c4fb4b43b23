/*
 * Gives typed access to the txtEn and txtFa TextViews of the item_talking_edu_word layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by id and returns an instance only when both are present; otherwise it throws
 * NullPointerException naming the missing id.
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

public final class ItemTalkingEduWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtFa;

  private ItemTalkingEduWordBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEn,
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
  public static ItemTalkingEduWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingEduWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because false is passed. Attaching is left
    // to the flag below, so a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_talking_edu_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingEduWordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it holds the id that failed. For example,
    // if txtEn is found but txtFa is absent, id stays R.id.txtFa and the message names txtFa.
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

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemTalkingEduWordBinding((LinearLayout) rootView, txtEn, txtFa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
