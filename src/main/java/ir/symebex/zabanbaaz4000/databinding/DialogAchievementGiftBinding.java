/*
 * Holds typed references to the views of the dialog_achievement_gift layout: an ImageView, a
 * nested RelativeLayout, a ContentLoadingProgressBar and two TextViews under a RelativeLayout
 * root. inflate creates the views, optionally adds the root to a parent, and then relies on bind
 * to locate every child, so a binding instance never exists with a missing view.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class DialogAchievementGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final RelativeLayout lytGet;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final TextView txtGiftCount;

  @NonNull
  public final TextView txtNote;

  private DialogAchievementGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGift, @NonNull RelativeLayout lytGet,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull TextView txtGiftCount,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.lytGet = lytGet;
    this.prgLoading = prgLoading;
    this.txtGiftCount = txtGiftCount;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchievementGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller is responsible
    // for placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchievementGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_achievement_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchievementGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below; only the
    // return inside it avoids that path.
    missingId: {
      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.lytGet;
      RelativeLayout lytGet = ViewBindings.findChildViewById(rootView, id);
      if (lytGet == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.txtGiftCount;
      TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      // Last of five lookups; a missing txtNote is only reported if the four earlier views were
      // all found, since the search stops at the first absence.
      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      return new DialogAchievementGiftBinding((RelativeLayout) rootView, imgGift, lytGet,
          prgLoading, txtGiftCount, txtNote);
    }
    // Reached only after a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
