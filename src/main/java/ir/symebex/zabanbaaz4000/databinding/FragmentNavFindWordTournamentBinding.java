/*
 * Gives typed access to the views of the fragment_nav_find_word_tournament layout, whose root must
 * be a LinearLayout. The inflate overloads build that layout and pass it to bind, and bind can
 * also be called directly on a tree the caller already holds. bind resolves each required
 * descendant by id, one after another, and constructs the binding only when none is missing;
 * otherwise it stops at the first absent id and throws a NullPointerException carrying that id's
 * resource name. Every public field comes from an id lookup; the root is reachable only through
 * getRoot.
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

public final class FragmentNavFindWordTournamentBinding implements ViewBinding {
  /**
   * Root of the bound tree; no public field points at it, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and set once by the constructor after bind has confirmed each view
   * exists, so none of them is null.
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
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytHelp;

  @NonNull
  public final RelativeLayout lytTop;

  /**
   * Two of the progress views are bound as ContentLoadingProgressBar and prgTime as a plain
   * ProgressBar; the layout must declare matching classes, or the lookup in bind throws a
   * ClassCastException.
   */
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

  /**
   * Only the RecyclerView instance is bound here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvBottomList;

  @NonNull
  public final TextView txtChance1;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtDiamond;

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
   * Private, so bind is the only source of instances; it stores references without checking them,
   * relying on bind's null checks.
   */
  private FragmentNavFindWordTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CardView crdChance1, @NonNull CardView crdChanceMark,
      @NonNull CardView crdPoint, @NonNull CardView crdStopTime, @NonNull CardView crdTime,
      @NonNull CardView crdWord, @NonNull CoordinatorLayout lytCoin, @NonNull LinearLayout lytData,
      @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytHelp,
      @NonNull RelativeLayout lytTop, @NonNull ContentLoadingProgressBar prgChance1,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull ProgressBar prgTime,
      @NonNull MaterialRippleLayout rpl, @NonNull MaterialRippleLayout rplChance1,
      @NonNull MaterialRippleLayout rplStopTime, @NonNull RecyclerView rvBottomList,
      @NonNull TextView txtChance1, @NonNull TextView txtCoin, @NonNull TextView txtDiamond,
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
    this.lytDiamond = lytDiamond;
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
    this.txtDiamond = txtDiamond;
    this.txtNumber = txtNumber;
    this.txtPoint = txtPoint;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentNavFindWordTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavFindWordTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply to the root
    // while the root, not the parent, is returned; attaching, if requested, happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_nav_find_word_tournament, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView fails with a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNavFindWordTournamentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed and the error
    // path can name it.
    int id;
    // Any break leaves this block, skipping the constructor call and reaching the exception below.
    missingId: {
      id = R.id.btnBack;
      // Lookups follow this fixed order, so when several views are absent only the first missing
      // one in this sequence is reported.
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

      id = R.id.lytDiamond;
      CoordinatorLayout lytDiamond = ViewBindings.findChildViewById(rootView, id);
      if (lytDiamond == null) {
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

      // Looked up like every other field; a layout that lacks this id, or declares another view
      // class under it, stops binding here.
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

      id = R.id.txtDiamond;
      TextView txtDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txtDiamond == null) {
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

      id = R.id.txtWord;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout here, and a
      // root of any other class throws a ClassCastException.
      return new FragmentNavFindWordTournamentBinding((LinearLayout) rootView, btnBack, crdChance1,
          crdChanceMark, crdPoint, crdStopTime, crdTime, crdWord, lytCoin, lytData, lytDiamond,
          lytHelp, lytTop, prgChance1, prgStopTime, prgTime, rpl, rplChance1, rplStopTime,
          rvBottomList, txtChance1, txtCoin, txtDiamond, txtNumber, txtPoint, txtStopTime, txtTime,
          txtWord);
    }
    // Converts the failed numeric id into its full resource name; for example, a missing txtWord
    // gives ir.symebex.zabanbaaz4000:id/txtWord.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly means a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
