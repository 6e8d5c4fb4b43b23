/*
 * Keeps typed references to the views of the item_ranking_award layout, whose root is a CardView:
 * a toggle button, a title, a content container and eight image-and-count pairs of TextView and
 * ImageView named by suffix. Both inflate overloads build the view tree and pass its root to bind,
 * which searches for nineteen children by id and throws NullPointerException at the first one
 * absent. Only when all are found does the private constructor store them, so every public field
 * is non-null. The searches run in alphabetical order of the ids, not in the order the pairs are
 * numbered.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

/**
 * Every field is final and set once in the constructor; the class keeps no other state.
 */
public final class ItemRankingAwardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnToggle;

  @NonNull
  public final ImageView imgGift1;

  @NonNull
  public final ImageView imgGift11to20;

  @NonNull
  public final ImageView imgGift2;

  @NonNull
  public final ImageView imgGift21to35;

  @NonNull
  public final ImageView imgGift3;

  @NonNull
  public final ImageView imgGift4;

  @NonNull
  public final ImageView imgGift5;

  @NonNull
  public final ImageView imgGift6to10;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final TextView txtGiftCount1;

  @NonNull
  public final TextView txtGiftCount11to20;

  @NonNull
  public final TextView txtGiftCount2;

  @NonNull
  public final TextView txtGiftCount21to35;

  @NonNull
  public final TextView txtGiftCount3;

  @NonNull
  public final TextView txtGiftCount4;

  @NonNull
  public final TextView txtGiftCount5;

  @NonNull
  public final TextView txtGiftCount6to10;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: callers obtain instances through inflate or bind, which check every child before this
   * runs.
   */
  private ItemRankingAwardBinding(@NonNull CardView rootView, @NonNull ImageButton btnToggle,
      @NonNull ImageView imgGift1, @NonNull ImageView imgGift11to20, @NonNull ImageView imgGift2,
      @NonNull ImageView imgGift21to35, @NonNull ImageView imgGift3, @NonNull ImageView imgGift4,
      @NonNull ImageView imgGift5, @NonNull ImageView imgGift6to10,
      @NonNull LinearLayout lytContent, @NonNull TextView txtGiftCount1,
      @NonNull TextView txtGiftCount11to20, @NonNull TextView txtGiftCount2,
      @NonNull TextView txtGiftCount21to35, @NonNull TextView txtGiftCount3,
      @NonNull TextView txtGiftCount4, @NonNull TextView txtGiftCount5,
      @NonNull TextView txtGiftCount6to10, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnToggle = btnToggle;
    this.imgGift1 = imgGift1;
    this.imgGift11to20 = imgGift11to20;
    this.imgGift2 = imgGift2;
    this.imgGift21to35 = imgGift21to35;
    this.imgGift3 = imgGift3;
    this.imgGift4 = imgGift4;
    this.imgGift5 = imgGift5;
    this.imgGift6to10 = imgGift6to10;
    this.lytContent = lytContent;
    this.txtGiftCount1 = txtGiftCount1;
    this.txtGiftCount11to20 = txtGiftCount11to20;
    this.txtGiftCount2 = txtGiftCount2;
    this.txtGiftCount21to35 = txtGiftCount21to35;
    this.txtGiftCount3 = txtGiftCount3;
    this.txtGiftCount4 = txtGiftCount4;
    this.txtGiftCount5 = txtGiftCount5;
    this.txtGiftCount6to10 = txtGiftCount6to10;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the CardView root itself, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A convenience form that inflates with no parent and no attach, leaving the root without
   * container layout params.
   */
  @NonNull
  public static ItemRankingAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the value passed to bind
    // is always the inflated card and never the parent.
    View root = inflater.inflate(R.layout.item_ranking_award, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingAwardBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before its search, so after a break id names the first missing
    // view; the order is alphabetical, so imgGift11to20 is checked before imgGift2, and with both
    // absent the message names imgGift11to20.
    missingId: {
      id = R.id.btnToggle;
      // The generic lookup result is checked against the declared type on assignment, so a view
      // with this id that is not an ImageButton throws ClassCastException, not the
      // NullPointerException below.
      ImageButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.imgGift1;
      ImageView imgGift1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift1 == null) {
        break missingId;
      }

      id = R.id.imgGift11to20;
      ImageView imgGift11to20 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift11to20 == null) {
        break missingId;
      }

      id = R.id.imgGift2;
      ImageView imgGift2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift2 == null) {
        break missingId;
      }

      id = R.id.imgGift21to35;
      ImageView imgGift21to35 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift21to35 == null) {
        break missingId;
      }

      id = R.id.imgGift3;
      ImageView imgGift3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift3 == null) {
        break missingId;
      }

      id = R.id.imgGift4;
      ImageView imgGift4 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift4 == null) {
        break missingId;
      }

      id = R.id.imgGift5;
      ImageView imgGift5 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift5 == null) {
        break missingId;
      }

      id = R.id.imgGift6to10;
      ImageView imgGift6to10 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift6to10 == null) {
        break missingId;
      }

      id = R.id.lytContent;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      // The count texts are searched only after all eight images and lytContent, so a missing
      // image is reported even when count texts are missing too.
      id = R.id.txtGiftCount1;
      TextView txtGiftCount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount1 == null) {
        break missingId;
      }

      id = R.id.txtGiftCount11to20;
      TextView txtGiftCount11to20 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount11to20 == null) {
        break missingId;
      }

      id = R.id.txtGiftCount2;
      TextView txtGiftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount2 == null) {
        break missingId;
      }

      id = R.id.txtGiftCount21to35;
      TextView txtGiftCount21to35 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount21to35 == null) {
        break missingId;
      }

      id = R.id.txtGiftCount3;
      TextView txtGiftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount3 == null) {
        break missingId;
      }

      id = R.id.txtGiftCount4;
      TextView txtGiftCount4 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount4 == null) {
        break missingId;
      }

      id = R.id.txtGiftCount5;
      TextView txtGiftCount5 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount5 == null) {
        break missingId;
      }

      id = R.id.txtGiftCount6to10;
      TextView txtGiftCount6to10 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount6to10 == null) {
        break missingId;
      }

      // txtTitle comes last in the order, so a layout missing only the title passes eighteen
      // searches before failing here.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root that is not a CardView still passes
      // all nineteen searches and then throws ClassCastException.
      return new ItemRankingAwardBinding((CardView) rootView, btnToggle, imgGift1, imgGift11to20,
          imgGift2, imgGift21to35, imgGift3, imgGift4, imgGift5, imgGift6to10, lytContent,
          txtGiftCount1, txtGiftCount11to20, txtGiftCount2, txtGiftCount21to35, txtGiftCount3,
          txtGiftCount4, txtGiftCount5, txtGiftCount6to10, txtTitle);
    }
    // getResourceName yields a package:id/entry form, so a missing toggle gives "Missing required
    // view with ID: package:id/btnToggle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
