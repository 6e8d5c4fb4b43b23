/*
 * Binds the item_user_achievement layout's views to typed fields: an icon, a background layout, a
 * progress bar, a SimpleRatingBar rating widget and three text views, alongside the root CardView.
 * inflate creates the tree from the layout and passes it to bind, which resolves each child by ID
 * and only then calls the private constructor, so every public field of a returned binding is set.
 * When a child is missing, bind stops at it and throws with that child's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import ir.symebex.zabanbaaz4000.R;

public final class ItemUserAchievementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lytBg;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: bind is the only path here that creates a binding, and it does so only after checking
   * all seven children.
   */
  private ItemUserAchievementBinding(@NonNull CardView rootView, @NonNull CardView crdMain,
      @NonNull ImageView imgIcon, @NonNull LinearLayout lytBg, @NonNull ProgressBar progress,
      @NonNull SimpleRatingBar ratingBar, @NonNull TextView txtDescription,
      @NonNull TextView txtPercent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.imgIcon = imgIcon;
    this.lytBg = lytBg;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.txtDescription = txtDescription;
    this.txtPercent = txtPercent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent supply layout
    // parameters without adding the view. The explicit addView then attaches it only when asked,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAchievementBinding bind(@NonNull View rootView) {
    // crdMain is the root view itself cast to CardView, not a looked-up child, which is why it has
    // no ID check below.
    CardView crdMain = (CardView) rootView;

    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lytBg;
      LinearLayout lytBg = ViewBindings.findChildViewById(rootView, id);
      if (lytBg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemUserAchievementBinding((CardView) rootView, crdMain, imgIcon, lytBg, progress,
          ratingBar, txtDescription, txtPercent, txtTitle);
    }
    // This line is reached only through a break, so id still holds the ID of the lookup that
    // failed. For example, if imgIcon is found but lytBg is not, the message names lytBg and the
    // five later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
