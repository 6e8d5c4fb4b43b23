/*
 * Holds typed references to the views of the bottom_sheet_help layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands the root to bind, and bind
 * can also be called on a view already inflated from it. bind resolves five children by id and
 * takes lytMain from the root itself. It then builds the instance or throws, naming the first
 * child it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Same object as the root returned by getRoot(), since bind assigns the root view here instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtTitle;

  private BottomSheetHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout lytMain, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView txtContent, @NonNull TextView txtLink, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img = img;
    this.lytMain = lytMain;
    this.nestedScrollView = nestedScrollView;
    this.txtContent = txtContent;
    this.txtLink = txtLink;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root and not parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No id is assigned for this step. A root that is not a LinearLayout raises
      // ClassCastException here, which does not go through the missing-id message.
      LinearLayout lytMain = (LinearLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BottomSheetHelpBinding((LinearLayout) rootView, img, lytMain, nestedScrollView,
          txtContent, txtLink, txtTitle);
    }
    // Only the first missing id in lookup order reaches here. For example, without img, nothing
    // after it is checked and img alone is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
