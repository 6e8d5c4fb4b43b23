/*
 * Gives typed access to the views of the item_talking_edu_example layout, a LinearLayout holding a
 * voice button, a loading progress bar and two text views. The inflate overloads create the tree
 * and pass it to bind. bind finds the four children by id, casts the root and passes all five to
 * the private constructor. A layout missing any id makes bind throw before a binding exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemTalkingEduExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final ProgressBar prgLoadingVoice;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtFa;

  /**
   * Private, so bind is the only caller; txtEn and txtFa share a type, so their argument order in
   * bind must match this list.
   */
  private ItemTalkingEduExampleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnVoice, @NonNull ProgressBar prgLoadingVoice,
      @NonNull TextView txtEn, @NonNull TextView txtFa) {
    this.rootView = rootView;
    this.btnVoice = btnVoice;
    this.prgLoadingVoice = prgLoadingVoice;
    this.txtEn = txtEn;
    this.txtFa = txtFa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkingEduExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkingEduExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only supplies layout params; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_talking_edu_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkingEduExampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnVoice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.prgLoadingVoice;
      ProgressBar prgLoadingVoice = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingVoice == null) {
        break missingId;
      }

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

      // Reached only after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ItemTalkingEduExampleBinding((LinearLayout) rootView, btnVoice, prgLoadingVoice,
          txtEn, txtFa);
    }
    // Example: if only txtFa is missing, the other three lookups succeed, id holds R.id.txtFa, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
