/*
 * Binds the item_achievement layout, whose root is a CardView, to typed fields for that card and
 * for its image, layout, progress, rating-bar and text children. The inflate overloads inflate the
 * layout and pass the root to bind. bind casts the root once, then looks up eight children by id
 * and builds the binding only when every one is found. crdMain and the private root field refer to
 * the same CardView, so changes made through either affect the one card.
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

public final class ItemAchievementBinding implements ViewBinding {
  /**
   * Same object as crdMain; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not found by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final CardView crdMain;

  @NonNull
  public final ImageView imgGift;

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
  public final TextView txtGiftCount;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only caller, and it passes the root twice, once as rootView and once
   * as crdMain.
   */
  private ItemAchievementBinding(@NonNull CardView rootView, @NonNull CardView crdMain,
      @NonNull ImageView imgGift, @NonNull ImageView imgIcon, @NonNull LinearLayout lytBg,
      @NonNull ProgressBar progress, @NonNull SimpleRatingBar ratingBar,
      @NonNull TextView txtDescription, @NonNull TextView txtGiftCount,
      @NonNull TextView txtPercent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.crdMain = crdMain;
    this.imgGift = imgGift;
    this.imgIcon = imgIcon;
    this.lytBg = lytBg;
    this.progress = progress;
    this.ratingBar = ratingBar;
    this.txtDescription = txtDescription;
    this.txtGiftCount = txtGiftCount;
    this.txtPercent = txtPercent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the card gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the card layout params suited to that
    // parent, while the inflater still returns the card itself.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are checked in the order imgGift through txtTitle; with ratingBar and txtPercent
    // both absent, the message names ratingBar.
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when children are missing.
      CardView crdMain = (CardView) rootView;

      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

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

      id = R.id.txtGiftCount;
      TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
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

      // The repeated CardView cast cannot fail here, because the same view was already cast at the
      // start of the block.
      return new ItemAchievementBinding((CardView) rootView, crdMain, imgGift, imgIcon, lytBg,
          progress, ratingBar, txtDescription, txtGiftCount, txtPercent, txtTitle);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
