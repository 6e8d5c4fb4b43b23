/*
 * Binds the bottom_sheet_ranking_help layout into final fields: a CardView root, a FancyButton, a
 * LinearLayout and four TextViews. inflate builds the view tree and passes it to bind. bind checks
 * the children one by one in a fixed order and throws on the first one that is absent. A caller
 * holding an instance can therefore use every field without null checks. getRoot returns the
 * CardView for display as the sheet's content.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class BottomSheetRankingHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnOk;

  @NonNull
  public final LinearLayout lytAmateur;

  @NonNull
  public final TextView txtAmateur;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtTitle;

  private BottomSheetRankingHelpBinding(@NonNull CardView rootView, @NonNull FancyButton btnOk,
      @NonNull LinearLayout lytAmateur, @NonNull TextView txtAmateur, @NonNull TextView txtLink,
      @NonNull TextView txtNote, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lytAmateur = lytAmateur;
    this.txtAmateur = txtAmateur;
    this.txtLink = txtLink;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRankingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from.
    // The caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRankingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_ranking_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRankingHelpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If both lytAmateur and txtNote were missing, id would hold
    // R.id.lytAmateur when the block exits, so only that first gap is reported.
    missingId: {
      id = R.id.btnOk;
      FancyButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lytAmateur;
      LinearLayout lytAmateur = ViewBindings.findChildViewById(rootView, id);
      if (lytAmateur == null) {
        break missingId;
      }

      id = R.id.txtAmateur;
      TextView txtAmateur = ViewBindings.findChildViewById(rootView, id);
      if (txtAmateur == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BottomSheetRankingHelpBinding((CardView) rootView, btnOk, lytAmateur, txtAmateur,
          txtLink, txtNote, txtTitle);
    }
    // getResourceName gives the full name, for example ir.symebex.zabanbaaz4000:id/txtLink, so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
