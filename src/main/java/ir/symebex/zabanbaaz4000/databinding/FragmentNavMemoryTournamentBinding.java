/*
 * Binds the views of the fragment_nav_memory_tournament layout to typed, final fields so callers
 * reach them without repeated lookups. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and hand its root to bind, or by calling bind directly on a
 * root they already have. The private constructor is reached only from bind. bind looks up all
 * nineteen child ids in a fixed order, then either builds the binding or throws on the first id it
 * cannot find, so a constructed binding never holds a null view.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Every view field is public and final and is set once in the constructor.
 */
public final class FragmentNavMemoryTournamentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below refers to one descendant of the root, matched by the resource id of
   * the same name. Its declared type must match the class the layout gives that view, because the
   * lookup result is cast to the field's type on assignment.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView crdShowCards;

  @NonNull
  public final CardView crdStopTime;

  @NonNull
  public final CardView crdTime;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  @NonNull
  public final RelativeLayout lytHelp;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final ContentLoadingProgressBar prgHelpShowCards;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  @NonNull
  public final MaterialRippleLayout rplHelpShowCards;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtDiamond;

  @NonNull
  public final TextView txtHelpShowCards;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so instances come only from bind, which passes non-null views after checking each
   * one. The arguments are stored exactly as given.
   */
  private FragmentNavMemoryTournamentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull CardView crdShowCards, @NonNull CardView crdStopTime,
      @NonNull CardView crdTime, @NonNull CoordinatorLayout lytCoin,
      @NonNull CoordinatorLayout lytDiamond, @NonNull RelativeLayout lytHelp,
      @NonNull RelativeLayout lytTop, @NonNull ContentLoadingProgressBar prgHelpShowCards,
      @NonNull ContentLoadingProgressBar prgStopTime, @NonNull MaterialRippleLayout rplHelpShowCards,
      @NonNull MaterialRippleLayout rplStopTime, @NonNull RecyclerView rvList,
      @NonNull TextView txtCoin, @NonNull TextView txtDiamond, @NonNull TextView txtHelpShowCards,
      @NonNull TextView txtPoint, @NonNull TextView txtStopTime, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.crdShowCards = crdShowCards;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytHelp = lytHelp;
    this.lytTop = lytTop;
    this.prgHelpShowCards = prgHelpShowCards;
    this.prgStopTime = prgStopTime;
    this.rplHelpShowCards = rplHelpShowCards;
    this.rplStopTime = rplStopTime;
    this.rvList = rvList;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtHelpShowCards = txtHelpShowCards;
    this.txtPoint = txtPoint;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no parent applies the root's layout parameters
   * from the XML, and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentNavMemoryTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavMemoryTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. A non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_nav_memory_tournament, parent, false);
    // Attaching is done here by hand instead. Passing attachToParent as true with a null parent
    // throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, the root has already
    // been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentNavMemoryTournamentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to the single error path below. id always
    // holds the id of the lookup that was tried last.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this order is named in the exception.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.crdShowCards;
      CardView crdShowCards = ViewBindings.findChildViewById(rootView, id);
      if (crdShowCards == null) {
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

      id = R.id.lytCoin;
      CoordinatorLayout lytCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCoin == null) {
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

      id = R.id.prgHelpShowCards;
      ContentLoadingProgressBar prgHelpShowCards = ViewBindings.findChildViewById(rootView, id);
      if (prgHelpShowCards == null) {
        break missingId;
      }

      id = R.id.prgStopTime;
      ContentLoadingProgressBar prgStopTime = ViewBindings.findChildViewById(rootView, id);
      if (prgStopTime == null) {
        break missingId;
      }

      id = R.id.rplHelpShowCards;
      MaterialRippleLayout rplHelpShowCards = ViewBindings.findChildViewById(rootView, id);
      if (rplHelpShowCards == null) {
        break missingId;
      }

      id = R.id.rplStopTime;
      MaterialRippleLayout rplStopTime = ViewBindings.findChildViewById(rootView, id);
      if (rplStopTime == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      id = R.id.txtHelpShowCards;
      TextView txtHelpShowCards = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpShowCards == null) {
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

      // Reached only when all nineteen lookups succeeded. The root cast happens only now, so a
      // missing child is reported before a wrong root type.
      return new FragmentNavMemoryTournamentBinding((LinearLayout) rootView, btnBack, crdShowCards,
          crdStopTime, crdTime, lytCoin, lytDiamond, lytHelp, lytTop, prgHelpShowCards,
          prgStopTime, rplHelpShowCards, rplStopTime, rvList, txtCoin, txtDiamond, txtHelpShowCards,
          txtPoint, txtStopTime, txtTime);
    }
    // Reached only through a break, so id is the missing view's id. For example, the message ends
    // in "ir.symebex.zabanbaaz4000:id/txtTime" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
