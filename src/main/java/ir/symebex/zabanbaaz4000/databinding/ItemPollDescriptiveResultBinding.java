/*
 * Holds typed references to the views of the item_poll_descriptive_result layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind, which searches for each required child by id, and the private constructor only runs once
 * all seven were found. The root must be a LinearLayout, or the cast in bind throws
 * ClassCastException.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemPollDescriptiveResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crdBorder;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lytTop;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOptionText;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so every instance comes from bind after all seven children were found, and each field
   * stays non-null for the binding's lifetime.
   */
  private ItemPollDescriptiveResultBinding(@NonNull LinearLayout rootView,
      @NonNull CardView crdBorder, @NonNull ImageView imgAvatar, @NonNull LinearLayout lytTop,
      @NonNull TextView txtLevel, @NonNull TextView txtName, @NonNull TextView txtOptionText,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.crdBorder = crdBorder;
    this.imgAvatar = imgAvatar;
    this.lytTop = lytTop;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
    this.txtOptionText = txtOptionText;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout attributes are not applied until something adds it to a parent.
   */
  @NonNull
  public static ItemPollDescriptiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollDescriptiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the attach happens through the explicit
    // addView below; attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_poll_descriptive_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollDescriptiveResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the first missing view
    // in this order; if only imgAvatar is absent, crdBorder passes and id ends as R.id.imgAvatar.
    missingId: {
      id = R.id.crdBorder;
      CardView crdBorder = ViewBindings.findChildViewById(rootView, id);
      if (crdBorder == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lytTop;
      LinearLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOptionText;
      TextView txtOptionText = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionText == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new ItemPollDescriptiveResultBinding((LinearLayout) rootView, crdBorder, imgAvatar,
          lytTop, txtLevel, txtName, txtOptionText, txtStatus);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads "Missing required view with ID: package:id/imgAvatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
