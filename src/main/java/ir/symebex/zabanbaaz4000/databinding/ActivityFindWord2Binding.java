/*
 * Binds the activity_find_word2 layout to typed fields so callers can reach each widget without
 * looking it up themselves. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each of the 25 child views by id, then either passes them all, with the root, to the
 * private constructor or throws an exception naming the first id it could not find. An instance
 * holds only these final references, and getRoot exposes the top LinearLayout.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * Instances come only from bind, because the constructor is private, so every binding holds a
 * non-null reference for each view, all set once and never reassigned.
 */
public final class ActivityFindWord2Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that class; a root of any other
   * class fails with ClassCastException after all child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields let callers read widgets directly; the NonNull marks hold because bind
   * rejects any layout missing one of these ids.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView crdChance1;

  @NonNull
  public final CardView crdChanceMark;

  @NonNull
  public final CardView crdPoint;

  @NonNull
  public final CardView crdStopTime;

  @NonNull
  public final CardView crdTime;

  @NonNull
  public final CardView crdWord;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final RelativeLayout lytHelp;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final ContentLoadingProgressBar prgChance1;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final ProgressBar prgTime;

  @NonNull
  public final MaterialRippleLayout rpl;

  @NonNull
  public final MaterialRippleLayout rplChance1;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final RecyclerView rvBottomList;

  @NonNull
  public final TextView txtChance1;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWord;

  /**
   * Parameters follow field order; the argument list in bind must keep exactly this order, since
   * most neighbours share a type and a swap would compile but wire the wrong view.
   */
  private ActivityFindWord2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull CardView crdChance1, @NonNull CardView crdChanceMark, @NonNull CardView crdPoint,
      @NonNull CardView crdStopTime, @NonNull CardView crdTime, @NonNull CardView crdWord,
      @NonNull CoordinatorLayout lytCoin, @NonNull LinearLayout lytData,
      @NonNull RelativeLayout lytHelp, @NonNull RelativeLayout lytTop,
      @NonNull ContentLoadingProgressBar prgChance1, @NonNull ContentLoadingProgressBar prgStopTime,
      @NonNull ProgressBar prgTime, @NonNull MaterialRippleLayout rpl,
      @NonNull MaterialRippleLayout rplChance1, @NonNull MaterialRippleLayout rplStopTime,
      @NonNull RecyclerView rvBottomList, @NonNull TextView txtChance1, @NonNull TextView txtCoin,
      @NonNull TextView txtNumber, @NonNull TextView txtPoint, @NonNull TextView txtStopTime,
      @NonNull TextView txtTime, @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.crdChance1 = crdChance1;
    this.crdChanceMark = crdChanceMark;
    this.crdPoint = crdPoint;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.crdWord = crdWord;
    this.lytCoin = lytCoin;
    this.lytData = lytData;
    this.lytHelp = lytHelp;
    this.lytTop = lytTop;
    this.prgChance1 = prgChance1;
    this.prgStopTime = prgStopTime;
    this.prgTime = prgTime;
    this.rpl = rpl;
    this.rplChance1 = rplChance1;
    this.rplStopTime = rplStopTime;
    this.rvBottomList = rvBottomList;
    this.txtChance1 = txtChance1;
    this.txtCoin = txtCoin;
    this.txtNumber = txtNumber;
    this.txtPoint = txtPoint;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
    this.txtWord = txtWord;
  }

  /**
   * Returns the same root instance on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params generated from a container and is
   * never attached.
   */
  @NonNull
  public static ActivityFindWord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindWord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; a non-null parent is still used by LayoutInflater
    // to build the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_find_word2, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException; the view is added before binding, so a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root alone, so the children are found the same way whether or not the
    // view was attached.
    return bind(root);
  }

  /**
   * Accepts a root created elsewhere, such as one already inflated, and checks every required id
   * beneath it before building the binding.
   */
  @NonNull
  public static ActivityFindWord2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; only a run that
    // finds all 25 views reaches the return inside it.
    missingId: {
      // The id is stored before each lookup so that after a break it still holds the failing id;
      // for example, if crdPoint is absent, id equals R.id.crdPoint and the views already found
      // are dropped.
      id = R.id.btnBack;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // a different widget class throws ClassCastException here rather than being reported as
      // missing.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.crdChance1;
      CardView crdChance1 = ViewBindings.findChildViewById(rootView, id);
      if (crdChance1 == null) {
        break missingId;
      }

      id = R.id.crdChanceMark;
      CardView crdChanceMark = ViewBindings.findChildViewById(rootView, id);
      if (crdChanceMark == null) {
        break missingId;
      }

      id = R.id.crdPoint;
      CardView crdPoint = ViewBindings.findChildViewById(rootView, id);
      if (crdPoint == null) {
        break missingId;
      }

      id = R.id.crdStopTime;
      CardView crdStopTime = ViewBindings.findChildViewById(rootView, id);
      if (crdStopTime == null) {
        break missingId;
      }

      id = R.id.crdTime;
      CardView crdTime = ViewBindings.findChildViewById(rootView, id);
      if (crdTime == null) {
        break missingId;
      }

      id = R.id.crdWord;
      CardView crdWord = ViewBindings.findChildViewById(rootView, id);
      if (crdWord == null) {
        break missingId;
      }

      id = R.id.lytCoin;
      CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCoin == null) {
        break missingId;
      }

      id = R.id.lytData;
      LinearLayout lytData = ViewBindings.findChildViewById(rootView, id);
      if (lytData == null) {
        break missingId;
      }

      id = R.id.lytHelp;
      RelativeLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      // Two of these fields are ContentLoadingProgressBar while prgTime is a plain ProgressBar, so
      // the layout must declare those exact classes for the casts to succeed.
      id = R.id.prgChance1;
      ContentLoadingProgressBar prgChance1 = ViewBindings.findChildViewById(rootView, id);
      if (prgChance1 == null) {
        break missingId;
      }

      id = R.id.prgStopTime;
      ContentLoadingProgressBar prgStopTime = ViewBindings.findChildViewById(rootView, id);
      if (prgStopTime == null) {
        break missingId;
      }

      id = R.id.prgTime;
      ProgressBar prgTime = ViewBindings.findChildViewById(rootView, id);
      if (prgTime == null) {
        break missingId;
      }

      id = R.id.rpl;
      MaterialRippleLayout rpl = ViewBindings.findChildViewById(rootView, id);
      if (rpl == null) {
        break missingId;
      }

      id = R.id.rplChance1;
      MaterialRippleLayout rplChance1 = ViewBindings.findChildViewById(rootView, id);
      if (rplChance1 == null) {
        break missingId;
      }

      id = R.id.rplStopTime;
      MaterialRippleLayout rplStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rplStopTime == null) {
        break missingId;
      }

      id = R.id.rvBottomList;
      RecyclerView rvBottomList = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomList == null) {
        break missingId;
      }

      id = R.id.txtChance1;
      TextView txtChance1 = ViewBindings.findChildViewById(rootView, id);
      if (txtChance1 == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txtStopTime;
      TextView txtStopTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStopTime == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Last lookup; reaching the next statement means every required view was found.
      id = R.id.txtWord;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The root is cast only now, after all children were found, and the arguments must match the
      // constructor's parameter order one for one.
      return new ActivityFindWord2Binding((LinearLayout) rootView, btnBack, crdChance1, crdChanceMark,
          crdPoint, crdStopTime, crdTime, crdWord, lytCoin, lytData, lytHelp, lytTop, prgChance1,
          prgStopTime, prgTime, rpl, rplChance1, rplStopTime, rvBottomList, txtChance1, txtCoin,
          txtNumber, txtPoint, txtStopTime, txtTime, txtWord);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable; it is only reached after a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Checking stops at the first absent view, so when several are missing only the earliest in
    // lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
