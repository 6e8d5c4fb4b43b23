/*
 * Wraps the item_poll_option layout, exposing its checkbox, radio button, image, divider view, two
 * result rows, progress bar and two texts as final fields. Both inflate overloads funnel into
 * bind, which finds each child by id in a fixed order and throws at the first one absent. One
 * field, lytParent, is not searched for: it is the root itself, so it and getRoot return the same
 * LinearLayout object. Because bind requires every child, a layout variant lacking one of them,
 * such as the radio button or the checkbox, cannot be bound.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

import ir.symebex.zabanbaaz4000.R;

public final class ItemPollOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox chkOption;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final LinearLayout lytResult1;

  @NonNull
  public final LinearLayout lytResult2;

  @NonNull
  public final ProgressBar prgPercentage;

  @NonNull
  public final MaterialRadioButton rdoOption;

  @NonNull
  public final TextView txtOptionText;

  @NonNull
  public final TextView txtPercentage;

  /**
   * Reached only from bind, which passes the root twice, once as rootView and once as lytParent.
   */
  private ItemPollOptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox chkOption, @NonNull ImageView imgOption, @NonNull View lineView,
      @NonNull LinearLayout lytParent, @NonNull LinearLayout lytResult1,
      @NonNull LinearLayout lytResult2, @NonNull ProgressBar prgPercentage,
      @NonNull MaterialRadioButton rdoOption, @NonNull TextView txtOptionText,
      @NonNull TextView txtPercentage) {
    this.rootView = rootView;
    this.chkOption = chkOption;
    this.imgOption = imgOption;
    this.lineView = lineView;
    this.lytParent = lytParent;
    this.lytResult1 = lytResult1;
    this.lytResult2 = lytResult2;
    this.prgPercentage = prgPercentage;
    this.rdoOption = rdoOption;
    this.txtOptionText = txtOptionText;
    this.txtPercentage = txtPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to addView so that bind always receives
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollOptionBinding bind(@NonNull View rootView) {
    int id;
    // If, say, chkOption is found but imgOption is not, the block exits with id equal to
    // R.id.imgOption and the lookups after it never run.
    missingId: {
      id = R.id.chkOption;
      MaterialCheckBox chkOption = ViewBindings.findChildViewById(rootView, id);
      if (chkOption == null) {
        break missingId;
      }

      id = R.id.imgOption;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Declared as a plain View, so any view type carrying this id satisfies the lookup.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast runs after three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once chkOption, imgOption and lineView were found; a missing one
      // of those is reported first.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.lytResult1;
      LinearLayout lytResult1 = ViewBindings.findChildViewById(rootView, id);
      if (lytResult1 == null) {
        break missingId;
      }

      id = R.id.lytResult2;
      LinearLayout lytResult2 = ViewBindings.findChildViewById(rootView, id);
      if (lytResult2 == null) {
        break missingId;
      }

      id = R.id.prgPercentage;
      // The generic lookup is checked against the variable's type on assignment, so a child with
      // this id that is not a ProgressBar throws ClassCastException instead of reaching the null
      // check.
      ProgressBar prgPercentage = ViewBindings.findChildViewById(rootView, id);
      if (prgPercentage == null) {
        break missingId;
      }

      id = R.id.rdoOption;
      MaterialRadioButton rdoOption = ViewBindings.findChildViewById(rootView, id);
      if (rdoOption == null) {
        break missingId;
      }

      id = R.id.txtOptionText;
      TextView txtOptionText = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionText == null) {
        break missingId;
      }

      id = R.id.txtPercentage;
      TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      return new ItemPollOptionBinding((LinearLayout) rootView, chkOption, imgOption, lineView,
          lytParent, lytResult1, lytResult2, prgPercentage, rdoOption, txtOptionText,
          txtPercentage);
    }
    // The id left over from the failed step is resolved to its resource name for the message; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
