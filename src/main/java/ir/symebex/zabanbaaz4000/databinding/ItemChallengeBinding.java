/*
 * Binds the item_challenge layout to seven typed child references plus its CardView root. inflate
 * builds the tree from the layout resource and passes it to bind, which looks up each child by id
 * and throws NullPointerException at the first one that is absent. crdMain is not looked up: bind
 * takes the root itself for it, so crdMain and getRoot refer to the same CardView. The constructor
 * only stores what bind found.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final CardView crdBg;

  /**
   * Holds the same object as rootView, so changes made through crdMain and through getRoot affect
   * one view.
   */
  @NonNull
  public final CardView crdMain;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTitle;

  private ItemChallengeBinding(@NonNull CardView rootView, @NonNull ImageButton btnHelp,
      @NonNull CardView crdBg, @NonNull CardView crdMain, @NonNull ProgressBar progress,
      @NonNull TextView txtPercent, @NonNull TextView txtPoint, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.crdBg = crdBg;
    this.crdMain = crdMain;
    this.progress = progress;
    this.txtPercent = txtPercent;
    this.txtPoint = txtPoint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached, so bind gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set just before each lookup, a break leaves it holding the id that failed;
    // e.g. a missing txtPoint gives id R.id.txtPoint after btnHelp through txtPercent pass.
    missingId: {
      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.crdBg;
      CardView crdBg = ViewBindings.findChildViewById(rootView, id);
      if (crdBg == null) {
        break missingId;
      }

      // The root is reused here rather than searched for, so no id is set and no missing-view
      // error can come from this step; a non-CardView root fails with ClassCastException instead.
      CardView crdMain = (CardView) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and crdMain are the same object here, passed once as the root and once as the
      // field.
      return new ItemChallengeBinding((CardView) rootView, btnHelp, crdBg, crdMain, progress,
          txtPercent, txtPoint, txtTitle);
    }
    // getResourceName maps the failed id to a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
