/*
 * Connects the dialog_lucky_wheel_result layout to typed references for its ten named child views
 * and its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both finish in bind, or pass an already inflated view straight to bind. bind
 * resolves every child before constructing the object, so an instance exists only with all fields
 * set. A missing child stops construction with a NullPointerException naming that view's resource.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

/**
 * Holds one reference per bound view; the class is final and its constructor private, so bind is
 * the only way to obtain an instance.
 */
public final class DialogLuckyWheelResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the supplied view to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgGift2;

  @NonNull
  public final LinearLayout lyt1;

  @NonNull
  public final LinearLayout lyt2;

  @NonNull
  public final LinearLayout lyt3;

  @NonNull
  public final RelativeLayout lytGo;

  @NonNull
  public final TextView txtGiftCount;

  @NonNull
  public final TextView txtGiftCount2;

  @NonNull
  public final TextView txtGiftCount3;

  @NonNull
  public final TextView txtNote;

  private DialogLuckyWheelResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGift, @NonNull ImageView imgGift2, @NonNull LinearLayout lyt1,
      @NonNull LinearLayout lyt2, @NonNull LinearLayout lyt3, @NonNull RelativeLayout lytGo,
      @NonNull TextView txtGiftCount, @NonNull TextView txtGiftCount2,
      @NonNull TextView txtGiftCount3, @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.imgGift = imgGift;
    this.imgGift2 = imgGift2;
    this.lyt1 = lyt1;
    this.lyt2 = lyt2;
    this.lyt3 = lyt3;
    this.lytGo = lytGo;
    this.txtGiftCount = txtGiftCount;
    this.txtGiftCount2 = txtGiftCount2;
    this.txtGiftCount3 = txtGiftCount3;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyWheelResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left unattached and gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyWheelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root itself rather than the parent; the parent is still passed so the root receives layout
    // params suited to it.
    View root = inflater.inflate(R.layout.dialog_lucky_wheel_result, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyWheelResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgGift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgGift2;
      ImageView imgGift2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGift2 == null) {
        break missingId;
      }

      id = R.id.lyt1;
      LinearLayout lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (lyt1 == null) {
        break missingId;
      }

      id = R.id.lyt2;
      LinearLayout lyt2 = ViewBindings.findChildViewById(rootView, id);
      if (lyt2 == null) {
        break missingId;
      }

      id = R.id.lyt3;
      LinearLayout lyt3 = ViewBindings.findChildViewById(rootView, id);
      if (lyt3 == null) {
        break missingId;
      }

      id = R.id.lytGo;
      RelativeLayout lytGo = ViewBindings.findChildViewById(rootView, id);
      if (lytGo == null) {
        break missingId;
      }

      id = R.id.txtGiftCount;
      TextView txtGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount == null) {
        break missingId;
      }

      id = R.id.txtGiftCount2;
      TextView txtGiftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount2 == null) {
        break missingId;
      }

      id = R.id.txtGiftCount3;
      TextView txtGiftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCount3 == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      return new DialogLuckyWheelResultBinding((RelativeLayout) rootView, imgGift, imgGift2, lyt1,
          lyt2, lyt3, lytGo, txtGiftCount, txtGiftCount2, txtGiftCount3, txtNote);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before
    // searching; if lytGo is absent, for example, the message names lytGo by its resource name
    // rather than by the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
