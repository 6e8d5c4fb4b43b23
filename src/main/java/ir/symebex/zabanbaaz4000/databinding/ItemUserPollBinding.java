/*
 * Binds the item_user_poll layout's seven children to typed fields under a LinearLayout root: a
 * crdBorder CardView, an avatar image, the lytBg and lytTop layouts and three text views. inflate
 * turns the layout resource into views and hands the root to bind. bind looks up each child in
 * order and calls the private constructor only when all are found, so no field of a returned
 * binding is null. Otherwise it throws with the resource name of the first missing ID.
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

public final class ItemUserPollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crdBorder;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout lytBg;

  @NonNull
  public final LinearLayout lytTop;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private ItemUserPollBinding(@NonNull LinearLayout rootView, @NonNull CardView crdBorder,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout lytBg, @NonNull LinearLayout lytTop,
      @NonNull TextView txtLevel, @NonNull TextView txtName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.crdBorder = crdBorder;
    this.imgAvatar = imgAvatar;
    this.lytBg = lytBg;
    this.lytTop = lytTop;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is created without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. attachToParent is handled by the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_user_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPollBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.crdBorder;
      // Searches the root's descendants by ID. A view with this ID but of another class would fail
      // the implicit cast here with ClassCastException instead of breaking out.
      CardView crdBorder = ViewBindings.findChildViewById(rootView, id);
      if (crdBorder == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lytBg;
      LinearLayout lytBg = ViewBindings.findChildViewById(rootView, id);
      if (lytBg == null) {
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

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new ItemUserPollBinding((LinearLayout) rootView, crdBorder, imgAvatar, lytBg, lytTop,
          txtLevel, txtName, txtStatus);
    }
    // id still holds the failed lookup's ID. For example, with crdBorder, imgAvatar and lytBg
    // present but lytTop absent, the message names lytTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
