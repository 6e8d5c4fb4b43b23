/*
 * Holds typed references to the views of the activity_lucky_wheel layout, so callers read fields
 * instead of looking views up by ID. A caller gets an instance from inflate, which builds the
 * layout from a LayoutInflater and hands its root to bind, or from bind directly with a view tree
 * that already exists. bind looks up every listed ID under the root in a fixed order. It either
 * passes all of the views to the private constructor or throws, naming the first ID it could not
 * find. The fields are final and set once, so an instance points at the same views for its whole
 * life.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.custom.lucky_wheel.LuckyWheelView;

/**
 * Implements ViewBinding, whose getRoot contract lets shared code handle any binding through its
 * root view. Instances come only from bind, because the constructor is private.
 */
public final class ActivityLuckyWheelBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed through getRoot, and it is typed
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  /**
   * The crdLamp fields are declared in text order, so crdLamp10 sits between crdLamp1 and
   * crdLamp11 and the numbers do not follow counting order. bind and the constructor use the same
   * order.
   */
  @NonNull
  public final CardView crdLamp1;

  @NonNull
  public final CardView crdLamp10;

  @NonNull
  public final CardView crdLamp11;

  @NonNull
  public final CardView crdLamp12;

  @NonNull
  public final CardView crdLamp13;

  @NonNull
  public final CardView crdLamp14;

  @NonNull
  public final CardView crdLamp15;

  @NonNull
  public final CardView crdLamp16;

  @NonNull
  public final CardView crdLamp17;

  @NonNull
  public final CardView crdLamp18;

  @NonNull
  public final CardView crdLamp19;

  @NonNull
  public final CardView crdLamp2;

  @NonNull
  public final CardView crdLamp20;

  @NonNull
  public final CardView crdLamp21;

  @NonNull
  public final CardView crdLamp23;

  @NonNull
  public final CardView crdLamp24;

  @NonNull
  public final CardView crdLamp25;

  @NonNull
  public final CardView crdLamp3;

  @NonNull
  public final CardView crdLamp4;

  @NonNull
  public final CardView crdLamp5;

  @NonNull
  public final CardView crdLamp6;

  @NonNull
  public final CardView crdLamp7;

  @NonNull
  public final CardView crdLamp8;

  @NonNull
  public final CardView crdLamp9;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdTime;

  @NonNull
  public final ImageView imgCenter;

  /**
   * Typed as the app's own LuckyWheelView, so the layout element with this ID must be that class
   * or a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LuckyWheelView luckyWheel;

  @NonNull
  public final RelativeLayout lytCenter;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final RelativeLayout standardBanner;

  @NonNull
  public final TextView txtAgain;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded. Each
   * argument is stored as is in the field of the same name.
   */
  private ActivityLuckyWheelBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnHelp, @NonNull CardView crdLamp1, @NonNull CardView crdLamp10,
      @NonNull CardView crdLamp11, @NonNull CardView crdLamp12, @NonNull CardView crdLamp13,
      @NonNull CardView crdLamp14, @NonNull CardView crdLamp15, @NonNull CardView crdLamp16,
      @NonNull CardView crdLamp17, @NonNull CardView crdLamp18, @NonNull CardView crdLamp19,
      @NonNull CardView crdLamp2, @NonNull CardView crdLamp20, @NonNull CardView crdLamp21,
      @NonNull CardView crdLamp23, @NonNull CardView crdLamp24, @NonNull CardView crdLamp25,
      @NonNull CardView crdLamp3, @NonNull CardView crdLamp4, @NonNull CardView crdLamp5,
      @NonNull CardView crdLamp6, @NonNull CardView crdLamp7, @NonNull CardView crdLamp8,
      @NonNull CardView crdLamp9, @NonNull CardView crdMain, @NonNull CardView crdTime,
      @NonNull ImageView imgCenter, @NonNull LuckyWheelView luckyWheel,
      @NonNull RelativeLayout lytCenter, @NonNull RelativeLayout lytTop,
      @NonNull RelativeLayout standardBanner, @NonNull TextView txtAgain, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.crdLamp1 = crdLamp1;
    this.crdLamp10 = crdLamp10;
    this.crdLamp11 = crdLamp11;
    this.crdLamp12 = crdLamp12;
    this.crdLamp13 = crdLamp13;
    this.crdLamp14 = crdLamp14;
    this.crdLamp15 = crdLamp15;
    this.crdLamp16 = crdLamp16;
    this.crdLamp17 = crdLamp17;
    this.crdLamp18 = crdLamp18;
    this.crdLamp19 = crdLamp19;
    this.crdLamp2 = crdLamp2;
    this.crdLamp20 = crdLamp20;
    this.crdLamp21 = crdLamp21;
    this.crdLamp23 = crdLamp23;
    this.crdLamp24 = crdLamp24;
    this.crdLamp25 = crdLamp25;
    this.crdLamp3 = crdLamp3;
    this.crdLamp4 = crdLamp4;
    this.crdLamp5 = crdLamp5;
    this.crdLamp6 = crdLamp6;
    this.crdLamp7 = crdLamp7;
    this.crdLamp8 = crdLamp8;
    this.crdLamp9 = crdLamp9;
    this.crdMain = crdMain;
    this.crdTime = crdTime;
    this.imgCenter = imgCenter;
    this.luckyWheel = luckyWheel;
    this.lytCenter = lytCenter;
    this.lytTop = lytTop;
    this.standardBanner = standardBanner;
    this.txtAgain = txtAgain;
    this.txtTime = txtTime;
  }

  /**
   * Returns the layout root with the narrower RelativeLayout type, which the interface allows
   * through a covariant return. This is the view to show or attach; the public fields are views
   * found inside it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The new tree gets no
   * layout params from a parent and stays detached until the caller places it.
   */
  @NonNull
  public static ActivityLuckyWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only when asked, then binds it. If attachToParent
   * is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityLuckyWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root view
    // rather than the parent. When a parent is given, it still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_lucky_wheel, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so root stays the layout root that bind expects
      // whether or not it is added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and stops at the first one that is absent. rootView
   * must be this layout's RelativeLayout root, or the cast before the return fails.
   */
  @NonNull
  public static ActivityLuckyWheelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out of it, which skips the return and falls
    // through to the exception below. The return is reached only when all lookups have succeeded.
    missingId: {
      // id is set before each lookup and is not changed when that lookup fails, so after a break
      // it still holds the ID that was not found. For example, if btnHelp is absent, id equals
      // R.id.btnHelp when the message is built.
      id = R.id.btnBack;
      // findChildViewById searches the views inside rootView for this ID and returns null when
      // none matches. The result is cast to the variable's type on assignment.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      // The lamp lookups run in the same text order as the fields. If both crdLamp2 and crdLamp10
      // are absent, the error names crdLamp10, because it is checked first.
      id = R.id.crdLamp1;
      CardView crdLamp1 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp1 == null) {
        break missingId;
      }

      id = R.id.crdLamp10;
      CardView crdLamp10 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp10 == null) {
        break missingId;
      }

      id = R.id.crdLamp11;
      CardView crdLamp11 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp11 == null) {
        break missingId;
      }

      id = R.id.crdLamp12;
      CardView crdLamp12 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp12 == null) {
        break missingId;
      }

      id = R.id.crdLamp13;
      CardView crdLamp13 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp13 == null) {
        break missingId;
      }

      id = R.id.crdLamp14;
      CardView crdLamp14 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp14 == null) {
        break missingId;
      }

      id = R.id.crdLamp15;
      CardView crdLamp15 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp15 == null) {
        break missingId;
      }

      id = R.id.crdLamp16;
      CardView crdLamp16 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp16 == null) {
        break missingId;
      }

      id = R.id.crdLamp17;
      CardView crdLamp17 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp17 == null) {
        break missingId;
      }

      id = R.id.crdLamp18;
      CardView crdLamp18 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp18 == null) {
        break missingId;
      }

      id = R.id.crdLamp19;
      CardView crdLamp19 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp19 == null) {
        break missingId;
      }

      id = R.id.crdLamp2;
      CardView crdLamp2 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp2 == null) {
        break missingId;
      }

      id = R.id.crdLamp20;
      CardView crdLamp20 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp20 == null) {
        break missingId;
      }

      id = R.id.crdLamp21;
      CardView crdLamp21 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp21 == null) {
        break missingId;
      }

      id = R.id.crdLamp23;
      CardView crdLamp23 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp23 == null) {
        break missingId;
      }

      id = R.id.crdLamp24;
      CardView crdLamp24 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp24 == null) {
        break missingId;
      }

      id = R.id.crdLamp25;
      CardView crdLamp25 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp25 == null) {
        break missingId;
      }

      id = R.id.crdLamp3;
      CardView crdLamp3 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp3 == null) {
        break missingId;
      }

      id = R.id.crdLamp4;
      CardView crdLamp4 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp4 == null) {
        break missingId;
      }

      id = R.id.crdLamp5;
      CardView crdLamp5 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp5 == null) {
        break missingId;
      }

      id = R.id.crdLamp6;
      CardView crdLamp6 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp6 == null) {
        break missingId;
      }

      id = R.id.crdLamp7;
      CardView crdLamp7 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp7 == null) {
        break missingId;
      }

      id = R.id.crdLamp8;
      CardView crdLamp8 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp8 == null) {
        break missingId;
      }

      id = R.id.crdLamp9;
      CardView crdLamp9 = ViewBindings.findChildViewById(rootView, id);
      if (crdLamp9 == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.crdTime;
      CardView crdTime = ViewBindings.findChildViewById(rootView, id);
      if (crdTime == null) {
        break missingId;
      }

      id = R.id.imgCenter;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.luckyWheel;
      LuckyWheelView luckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (luckyWheel == null) {
        break missingId;
      }

      id = R.id.lytCenter;
      RelativeLayout lytCenter = ViewBindings.findChildViewById(rootView, id);
      if (lytCenter == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.standardBanner;
      RelativeLayout standardBanner = ViewBindings.findChildViewById(rootView, id);
      if (standardBanner == null) {
        break missingId;
      }

      id = R.id.txtAgain;
      TextView txtAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtAgain == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local is non-null, which the @NonNull fields
      // rely on.
      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // This cast is what ties getRoot's RelativeLayout return type to the root element of the
      // layout.
      return new ActivityLuckyWheelBinding((RelativeLayout) rootView, btnBack, btnHelp, crdLamp1,
          crdLamp10, crdLamp11, crdLamp12, crdLamp13, crdLamp14, crdLamp15, crdLamp16, crdLamp17,
          crdLamp18, crdLamp19, crdLamp2, crdLamp20, crdLamp21, crdLamp23, crdLamp24, crdLamp25,
          crdLamp3, crdLamp4, crdLamp5, crdLamp6, crdLamp7, crdLamp8, crdLamp9, crdMain, crdTime,
          imgCenter, luckyWheel, lytCenter, lytTop, standardBanner, txtAgain, txtTime);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
