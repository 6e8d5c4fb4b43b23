/*
 * Binds the bottom_sheet_tournament_cash_details layout to typed fields, so callers can reach its
 * button, five cards, five award text views, scroll container, loading indicator and other text
 * views without looking them up themselves. Both inflate methods end in bind, and bind can also be
 * called directly on a view tree that already exists. bind resolves every child by resource id in
 * a fixed order and builds the object only when all of them are found. Otherwise it throws, naming
 * the first absent id. Once built, the object holds fixed references and keeps no other state.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Instances come only from bind, through the private constructor, so every public field of a built
 * object is non-null for its whole life.
 */
public final class BottomSheetTournamentCashDetailsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts it to CardView, so
   * the layout root must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final CardView crd1;

  @NonNull
  public final CardView crd2;

  @NonNull
  public final CardView crd3;

  @NonNull
  public final CardView crd4;

  @NonNull
  public final CardView crd5;

  @NonNull
  public final NestedScrollView nstData;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final TextView txtAward1;

  @NonNull
  public final TextView txtAward2;

  @NonNull
  public final TextView txtAward3;

  @NonNull
  public final TextView txtAward4;

  @NonNull
  public final TextView txtAward5;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the already-checked references exactly as given; it does no lookups of its own and is
   * reached only from bind.
   */
  private BottomSheetTournamentCashDetailsBinding(@NonNull CardView rootView,
      @NonNull FancyButton btnOk, @NonNull CardView crd1, @NonNull CardView crd2,
      @NonNull CardView crd3, @NonNull CardView crd4, @NonNull CardView crd5,
      @NonNull NestedScrollView nstData, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull TextView txtAward1, @NonNull TextView txtAward2, @NonNull TextView txtAward3,
      @NonNull TextView txtAward4, @NonNull TextView txtAward5, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.crd1 = crd1;
    this.crd2 = crd2;
    this.crd3 = crd3;
    this.crd4 = crd4;
    this.crd5 = crd5;
    this.nstData = nstData;
    this.prgLoading = prgLoading;
    this.txtAward1 = txtAward1;
    this.txtAward2 = txtAward2;
    this.txtAward3 = txtAward3;
    this.txtAward4 = txtAward4;
    this.txtAward5 = txtAward5;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build LayoutParams for the
   * root, and the returned view is left detached.
   */
  @NonNull
  public static BottomSheetTournamentCashDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTournamentCashDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself afterwards; the parent is
    // still passed so the inflater can create matching LayoutParams. When attachToParent is true,
    // parent must be non-null or the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_tournament_cash_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, and each id must exist under rootView with the declared class,
   * because assigning the generic result to a typed local casts it and a wrong class throws
   * ClassCastException.
   */
  @NonNull
  public static BottomSheetTournamentCashDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still set to the view that was not found.
    missingId: {
      // id is set before each lookup so that on a break it already names that view; for example,
      // if crd3 is absent, id equals R.id.crd3 and the message names crd3.
      id = R.id.btnOk;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.crd1;
      CardView crd1 = ViewBindings.findChildViewById(rootView, id);
      if (crd1 == null) {
        break missingId;
      }

      id = R.id.crd2;
      CardView crd2 = ViewBindings.findChildViewById(rootView, id);
      if (crd2 == null) {
        break missingId;
      }

      id = R.id.crd3;
      CardView crd3 = ViewBindings.findChildViewById(rootView, id);
      if (crd3 == null) {
        break missingId;
      }

      id = R.id.crd4;
      CardView crd4 = ViewBindings.findChildViewById(rootView, id);
      if (crd4 == null) {
        break missingId;
      }

      id = R.id.crd5;
      CardView crd5 = ViewBindings.findChildViewById(rootView, id);
      if (crd5 == null) {
        break missingId;
      }

      id = R.id.nstData;
      NestedScrollView nstData = ViewBindings.findChildViewById(rootView, id);
      if (nstData == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.txtAward1;
      TextView txtAward1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAward1 == null) {
        break missingId;
      }

      id = R.id.txtAward2;
      TextView txtAward2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAward2 == null) {
        break missingId;
      }

      id = R.id.txtAward3;
      TextView txtAward3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAward3 == null) {
        break missingId;
      }

      id = R.id.txtAward4;
      TextView txtAward4 = ViewBindings.findChildViewById(rootView, id);
      if (txtAward4 == null) {
        break missingId;
      }

      id = R.id.txtAward5;
      TextView txtAward5 = ViewBindings.findChildViewById(rootView, id);
      if (txtAward5 == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a CardView.
      return new BottomSheetTournamentCashDetailsBinding((CardView) rootView, btnOk, crd1, crd2,
          crd3, crd4, crd5, nstData, prgLoading, txtAward1, txtAward2, txtAward3, txtAward4,
          txtAward5, txtDate, txtDescription, txtTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if txtTitle was the first view absent, the message ends with the resolved name
    // id/txtTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
