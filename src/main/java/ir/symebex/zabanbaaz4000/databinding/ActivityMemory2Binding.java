/*
 * Binds the activity_memory2 layout to typed fields, so the views can be used without an ID lookup
 * or cast at each call site. inflate builds the layout and passes its root to bind. bind checks
 * each required ID in field order and builds the instance only when every view is present;
 * otherwise it throws with the name of the first missing ID. The root is a LinearLayout, so bind
 * casts it to that type and getRoot returns it as one.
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
 * Created only through bind, so every instance holds a non-null view in every field.
 */
public final class ActivityMemory2Binding implements ViewBinding {
  /**
   * Layout root, returned by getRoot. Its LinearLayout type rests on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView crdShowCards;

  @NonNull
  public final CardView crdStopTime;

  @NonNull
  public final CardView crdTime;

  /**
   * The lookup assigns the found view straight to this type, so the layout element with this ID
   * must be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final RelativeLayout lytHelp;

  @NonNull
  public final RelativeLayout lytTop;

  /**
   * The progress bar fields use the AndroidX ContentLoadingProgressBar type, so the matching
   * layout elements must be that class.
   */
  @NonNull
  public final ContentLoadingProgressBar prgHelpShowCards;

  @NonNull
  public final ContentLoadingProgressBar prgStopTime;

  /**
   * The ripple fields come from the materialripple library, and their layout elements must be
   * MaterialRippleLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialRippleLayout rplHelpShowCards;

  @NonNull
  public final MaterialRippleLayout rplStopTime;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtHelpShowCards;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtStopTime;

  @NonNull
  public final TextView txtTime;

  /**
   * Private; every argument is stored unchanged in the field of the same name.
   */
  private ActivityMemory2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull CardView crdShowCards, @NonNull CardView crdStopTime, @NonNull CardView crdTime,
      @NonNull CoordinatorLayout lytCoin, @NonNull RelativeLayout lytHelp,
      @NonNull RelativeLayout lytTop, @NonNull ContentLoadingProgressBar prgHelpShowCards,
      @NonNull ContentLoadingProgressBar prgStopTime,
      @NonNull MaterialRippleLayout rplHelpShowCards, @NonNull MaterialRippleLayout rplStopTime,
      @NonNull RecyclerView rvList, @NonNull TextView txtCoin, @NonNull TextView txtHelpShowCards,
      @NonNull TextView txtPoint, @NonNull TextView txtStopTime, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.crdShowCards = crdShowCards;
    this.crdStopTime = crdStopTime;
    this.crdTime = crdTime;
    this.lytCoin = lytCoin;
    this.lytHelp = lytHelp;
    this.lytTop = lytTop;
    this.prgHelpShowCards = prgHelpShowCards;
    this.prgStopTime = prgStopTime;
    this.rplHelpShowCards = rplHelpShowCards;
    this.rplStopTime = rplStopTime;
    this.rvList = rvList;
    this.txtCoin = txtCoin;
    this.txtHelpShowCards = txtHelpShowCards;
    this.txtPoint = txtPoint;
    this.txtStopTime = txtStopTime;
    this.txtTime = txtTime;
  }

  /**
   * Covariant override that hands back the root as a LinearLayout rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityMemory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_memory2, parent, false);
    if (attachToParent) {
      // Attached by hand here, so bind always receives the layout root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. The views are searched for inside it,
   * and the first absent one stops the method.
   */
  @NonNull
  public static ActivityMemory2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the code after this block, so the return inside runs only when
    // all lookups succeeded.
    missingId: {
      // id is updated before each lookup so that, after a break, it names the view that was
      // absent. If rvList is missing, for example, the message reports rvList even though the
      // earlier views were found.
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

      // Final check. Past this point all locals are non-null and the constructor can be called.
      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast here; a root element of another type fails with a ClassCastException
      // instead of the missing-view error.
      return new ActivityMemory2Binding((LinearLayout) rootView, btnBack, crdShowCards, crdStopTime,
          crdTime, lytCoin, lytHelp, lytTop, prgHelpShowCards, prgStopTime, rplHelpShowCards,
          rplStopTime, rvList, txtCoin, txtHelpShowCards, txtPoint, txtStopTime, txtTime);
    }
    // Converts the failed ID to its resource name so the message is readable. This runs only after
    // a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
