/*
 * Binds the views of the activity_store layout to typed fields, so a screen can reach each button,
 * list and label without calling findViewById itself. inflate builds the layout from
 * R.layout.activity_store and hands its root to bind; bind can also be called directly on a root
 * inflated elsewhere. bind looks up every required ID below that root in a fixed order, and only
 * when all are found does it call the private constructor, which stores them in final fields. If
 * any lookup fails, no binding is created and a NullPointerException names the first missing ID.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Instances come only from bind, which calls the private constructor after every lookup returned a
 * view, so each public field holds a view found in the layout and none is null; the fields are
 * final and keep the same view for the binding's lifetime.
 */
public final class ActivityStoreBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; every other field is a
   * view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FancyButton btnGiftCode;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final FancyButton btnPremium;

  @NonNull
  public final FancyButton btnSendGift;

  @NonNull
  public final CardView crdSpecial;

  @NonNull
  public final ImageView imgBasket;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final NestedScrollView nstData;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplDiamond1;

  @NonNull
  public final MaterialRippleLayout rplDiamond2;

  @NonNull
  public final MaterialRippleLayout rplDiamond3;

  @NonNull
  public final MaterialRippleLayout rplTalkingDiamond1;

  @NonNull
  public final MaterialRippleLayout rplTalkingDiamond2;

  @NonNull
  public final MaterialRippleLayout rplTalkingDiamond3;

  /**
   * Six RecyclerViews are bound in this class, which only locates them, so adapters and layout
   * managers must be set by the caller before any of them shows items.
   */
  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final RecyclerView rvDiamond;

  @NonNull
  public final RecyclerView rvSpecial;

  @NonNull
  public final RecyclerView rvTournamentWeekly;

  @NonNull
  public final RecyclerView rvTwoPlayerDaily;

  @NonNull
  public final RecyclerView rvTwoPlayerWeekly;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtGameCountNote;

  @NonNull
  public final TextView txtHelpGameCountPlay;

  @NonNull
  public final TextView txtHelpTalkingGameCountPlay;

  @NonNull
  public final TextView txtHelpTournamentWeekly;

  @NonNull
  public final TextView txtHelpTwoPlayerDaily;

  @NonNull
  public final TextView txtHelpTwoPlayerWeekly;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTalking1;

  @NonNull
  public final TextView txtTalking2;

  @NonNull
  public final TextView txtTalking3;

  @NonNull
  public final TextView txtTalkingGameCountNote;

  /**
   * Private, so no caller can pass a null or unrelated view; the parameter order matches the
   * lookup order in bind and the argument list of the call at its end, and a new field must be
   * added in all three places.
   */
  private ActivityStoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull FancyButton btnGiftCode, @NonNull ImageButton btnHelp,
      @NonNull FancyButton btnPremium, @NonNull FancyButton btnSendGift,
      @NonNull CardView crdSpecial, @NonNull ImageView imgBasket, @NonNull RelativeLayout lytTop,
      @NonNull NestedScrollView nstData, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull MaterialRippleLayout rplDiamond1, @NonNull MaterialRippleLayout rplDiamond2,
      @NonNull MaterialRippleLayout rplDiamond3, @NonNull MaterialRippleLayout rplTalkingDiamond1,
      @NonNull MaterialRippleLayout rplTalkingDiamond2,
      @NonNull MaterialRippleLayout rplTalkingDiamond3, @NonNull RecyclerView rvCoin,
      @NonNull RecyclerView rvDiamond, @NonNull RecyclerView rvSpecial,
      @NonNull RecyclerView rvTournamentWeekly, @NonNull RecyclerView rvTwoPlayerDaily,
      @NonNull RecyclerView rvTwoPlayerWeekly, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txtGameCountNote,
      @NonNull TextView txtHelpGameCountPlay, @NonNull TextView txtHelpTalkingGameCountPlay,
      @NonNull TextView txtHelpTournamentWeekly, @NonNull TextView txtHelpTwoPlayerDaily,
      @NonNull TextView txtHelpTwoPlayerWeekly, @NonNull TextView txtName,
      @NonNull TextView txtTalking1, @NonNull TextView txtTalking2, @NonNull TextView txtTalking3,
      @NonNull TextView txtTalkingGameCountNote) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGiftCode = btnGiftCode;
    this.btnHelp = btnHelp;
    this.btnPremium = btnPremium;
    this.btnSendGift = btnSendGift;
    this.crdSpecial = crdSpecial;
    this.imgBasket = imgBasket;
    this.lytTop = lytTop;
    this.nstData = nstData;
    this.prgLoading = prgLoading;
    this.rplDiamond1 = rplDiamond1;
    this.rplDiamond2 = rplDiamond2;
    this.rplDiamond3 = rplDiamond3;
    this.rplTalkingDiamond1 = rplTalkingDiamond1;
    this.rplTalkingDiamond2 = rplTalkingDiamond2;
    this.rplTalkingDiamond3 = rplTalkingDiamond3;
    this.rvCoin = rvCoin;
    this.rvDiamond = rvDiamond;
    this.rvSpecial = rvSpecial;
    this.rvTournamentWeekly = rvTournamentWeekly;
    this.rvTwoPlayerDaily = rvTwoPlayerDaily;
    this.rvTwoPlayerWeekly = rvTwoPlayerWeekly;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtGameCountNote = txtGameCountNote;
    this.txtHelpGameCountPlay = txtHelpGameCountPlay;
    this.txtHelpTalkingGameCountPlay = txtHelpTalkingGameCountPlay;
    this.txtHelpTournamentWeekly = txtHelpTournamentWeekly;
    this.txtHelpTwoPlayerDaily = txtHelpTwoPlayerDaily;
    this.txtHelpTwoPlayerWeekly = txtHelpTwoPlayerWeekly;
    this.txtName = txtName;
    this.txtTalking1 = txtTalking1;
    this.txtTalking2 = txtTalking2;
    this.txtTalking3 = txtTalking3;
    this.txtTalkingGameCountNote = txtTalkingGameCountNote;
  }

  /**
   * Returns the same view object bind received, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root
   * keeps none until something adds it to a parent.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; parent is still passed so that root gets layout params suited to that container.
    // Attaching is then done by hand below, which means attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both cases, so a layout that lacks one of the IDs fails right
    // here with the exception from bind, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a view whose hierarchy holds all the IDs below; the root itself must also be a
   * RelativeLayout, or the cast in the return statement throws ClassCastException even after every
   * lookup succeeded.
   */
  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    // The first failure wins: if btnHelp and rvCoin were both absent, the message would name
    // btnHelp only, because the break skips every later lookup, including the one for rvCoin.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic and takes its type from the variable, so a view that has this
      // ID but is not an ImageButton throws ClassCastException on this line instead of yielding
      // null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGiftCode;
      FancyButton btnGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftCode == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnPremium;
      FancyButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btnSendGift;
      FancyButton btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.crdSpecial;
      CardView crdSpecial = ViewBindings.findChildViewById(rootView, id);
      if (crdSpecial == null) {
        break missingId;
      }

      id = R.id.imgBasket;
      ImageView imgBasket = ViewBindings.findChildViewById(rootView, id);
      if (imgBasket == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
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

      id = R.id.rplDiamond1;
      MaterialRippleLayout rplDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond1 == null) {
        break missingId;
      }

      id = R.id.rplDiamond2;
      MaterialRippleLayout rplDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond2 == null) {
        break missingId;
      }

      id = R.id.rplDiamond3;
      MaterialRippleLayout rplDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (rplDiamond3 == null) {
        break missingId;
      }

      id = R.id.rplTalkingDiamond1;
      MaterialRippleLayout rplTalkingDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (rplTalkingDiamond1 == null) {
        break missingId;
      }

      id = R.id.rplTalkingDiamond2;
      MaterialRippleLayout rplTalkingDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (rplTalkingDiamond2 == null) {
        break missingId;
      }

      id = R.id.rplTalkingDiamond3;
      MaterialRippleLayout rplTalkingDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (rplTalkingDiamond3 == null) {
        break missingId;
      }

      id = R.id.rvCoin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.rvDiamond;
      RecyclerView rvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rvDiamond == null) {
        break missingId;
      }

      id = R.id.rvSpecial;
      RecyclerView rvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecial == null) {
        break missingId;
      }

      id = R.id.rvTournamentWeekly;
      RecyclerView rvTournamentWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rvTournamentWeekly == null) {
        break missingId;
      }

      id = R.id.rvTwoPlayerDaily;
      RecyclerView rvTwoPlayerDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvTwoPlayerDaily == null) {
        break missingId;
      }

      id = R.id.rvTwoPlayerWeekly;
      RecyclerView rvTwoPlayerWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rvTwoPlayerWeekly == null) {
        break missingId;
      }

      // txt1 to txt3 and txtTalking1 to txtTalking3 are plain TextViews bound by their own IDs;
      // renaming any of these IDs in the layout without changing this method makes bind stop at
      // that lookup.
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txtGameCountNote;
      TextView txtGameCountNote = ViewBindings.findChildViewById(rootView, id);
      if (txtGameCountNote == null) {
        break missingId;
      }

      id = R.id.txtHelpGameCountPlay;
      TextView txtHelpGameCountPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpGameCountPlay == null) {
        break missingId;
      }

      id = R.id.txtHelpTalkingGameCountPlay;
      TextView txtHelpTalkingGameCountPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpTalkingGameCountPlay == null) {
        break missingId;
      }

      id = R.id.txtHelpTournamentWeekly;
      TextView txtHelpTournamentWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpTournamentWeekly == null) {
        break missingId;
      }

      id = R.id.txtHelpTwoPlayerDaily;
      TextView txtHelpTwoPlayerDaily = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpTwoPlayerDaily == null) {
        break missingId;
      }

      id = R.id.txtHelpTwoPlayerWeekly;
      TextView txtHelpTwoPlayerWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpTwoPlayerWeekly == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTalking1;
      TextView txtTalking1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTalking1 == null) {
        break missingId;
      }

      id = R.id.txtTalking2;
      TextView txtTalking2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTalking2 == null) {
        break missingId;
      }

      id = R.id.txtTalking3;
      TextView txtTalking3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTalking3 == null) {
        break missingId;
      }

      id = R.id.txtTalkingGameCountNote;
      TextView txtTalkingGameCountNote = ViewBindings.findChildViewById(rootView, id);
      if (txtTalkingGameCountNote == null) {
        break missingId;
      }

      // Every local here is non-null, since each null case left the block through a break; the
      // constructor call is the only way out of the block that does not throw.
      return new ActivityStoreBinding((RelativeLayout) rootView, btnBack, btnGiftCode, btnHelp,
          btnPremium, btnSendGift, crdSpecial, imgBasket, lytTop, nstData, prgLoading,
          rplDiamond1, rplDiamond2, rplDiamond3, rplTalkingDiamond1, rplTalkingDiamond2,
          rplTalkingDiamond3, rvCoin, rvDiamond, rvSpecial, rvTournamentWeekly, rvTwoPlayerDaily,
          rvTwoPlayerWeekly, txt1, txt2, txt3, txtGameCountNote, txtHelpGameCountPlay,
          txtHelpTalkingGameCountPlay, txtHelpTournamentWeekly, txtHelpTwoPlayerDaily,
          txtHelpTwoPlayerWeekly, txtName, txtTalking1, txtTalking2, txtTalking3,
          txtTalkingGameCountNote);
    }
    // Reached only through a break, so id holds the first missing ID. getResourceName gives the
    // package:type/entry form, for example ir.symebex.zabanbaaz4000:id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so no caller ever
    // receives a partly filled binding whose fields would be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
