/*
 * Binds the fragment_nav_voice_talking layout to typed, final references to its views, giving a
 * caller each view as a field instead of repeated id lookups. Its flow matches the
 * recognize-with-voice binding: either inflate method inflates the layout and hands the root to
 * bind, which finds every required view and either builds the binding or throws. Unlike that
 * binding it has three option groups, each a card, a ripple layout and a text view numbered 1 to
 * 3, and it has no reject button, record image or flow layout. Every field is set once in the
 * private constructor and never changes.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Each public field refers to a view inside the inflated layout, and getRoot returns the layout's
 * root. Because only bind creates instances, all fields hold views that were found.
 */
public final class FragmentNavVoiceTalkingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in lytMain, since bind fills both from the
   * root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FancyButton btnNext;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdLevel;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdNumber;

  /**
   * The option fields come in matching sets, crdOption1 with rplOpinion1 and txtOption1 and so on,
   * but bind finds each one on its own by id and does not check how they are nested.
   */
  @NonNull
  public final CardView crdOption1;

  @NonNull
  public final CardView crdOption2;

  @NonNull
  public final CardView crdOption3;

  @NonNull
  public final CardView crdQuestion;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final CoordinatorLayout lytCoin;

  @NonNull
  public final CoordinatorLayout lytDiamond;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final RelativeLayout lytTop;

  @NonNull
  public final ProgressBar prgLoadingVoice;

  @NonNull
  public final MaterialRippleLayout rplOpinion1;

  @NonNull
  public final MaterialRippleLayout rplOpinion2;

  @NonNull
  public final MaterialRippleLayout rplOpinion3;

  @NonNull
  public final MaterialRippleLayout rplVoice;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtDiamond;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtMean;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtOption1;

  @NonNull
  public final TextView txtOption2;

  @NonNull
  public final TextView txtOption3;

  /**
   * Stores the references bind has found and checked; it repeats no lookups or checks, which is
   * why it is private.
   */
  private FragmentNavVoiceTalkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FancyButton btnNext, @NonNull ImageButton btnSetting,
      @NonNull CardView crdAnswer, @NonNull CardView crdLevel, @NonNull CardView crdMain,
      @NonNull CardView crdNumber, @NonNull CardView crdOption1, @NonNull CardView crdOption2,
      @NonNull CardView crdOption3, @NonNull CardView crdQuestion, @NonNull ImageView imgOk,
      @NonNull ImageView imgPlay, @NonNull LinearLayout lytAnswer,
      @NonNull CoordinatorLayout lytCoin, @NonNull CoordinatorLayout lytDiamond,
      @NonNull LinearLayout lytMain, @NonNull LinearLayout lytMainQuestion,
      @NonNull RelativeLayout lytTop, @NonNull ProgressBar prgLoadingVoice,
      @NonNull MaterialRippleLayout rplOpinion1, @NonNull MaterialRippleLayout rplOpinion2,
      @NonNull MaterialRippleLayout rplOpinion3, @NonNull MaterialRippleLayout rplVoice,
      @NonNull TextView txtCoin, @NonNull TextView txtDiamond, @NonNull TextView txtEn,
      @NonNull TextView txtLevel, @NonNull TextView txtMean, @NonNull TextView txtNumber,
      @NonNull TextView txtOption1, @NonNull TextView txtOption2, @NonNull TextView txtOption3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSetting = btnSetting;
    this.crdAnswer = crdAnswer;
    this.crdLevel = crdLevel;
    this.crdMain = crdMain;
    this.crdNumber = crdNumber;
    this.crdOption1 = crdOption1;
    this.crdOption2 = crdOption2;
    this.crdOption3 = crdOption3;
    this.crdQuestion = crdQuestion;
    this.imgOk = imgOk;
    this.imgPlay = imgPlay;
    this.lytAnswer = lytAnswer;
    this.lytCoin = lytCoin;
    this.lytDiamond = lytDiamond;
    this.lytMain = lytMain;
    this.lytMainQuestion = lytMainQuestion;
    this.lytTop = lytTop;
    this.prgLoadingVoice = prgLoadingVoice;
    this.rplOpinion1 = rplOpinion1;
    this.rplOpinion2 = rplOpinion2;
    this.rplOpinion3 = rplOpinion3;
    this.rplVoice = rplVoice;
    this.txtCoin = txtCoin;
    this.txtDiamond = txtDiamond;
    this.txtEn = txtEn;
    this.txtLevel = txtLevel;
    this.txtMean = txtMean;
    this.txtNumber = txtNumber;
    this.txtOption1 = txtOption1;
    this.txtOption2 = txtOption2;
    this.txtOption3 = txtOption3;
  }

  /**
   * The LinearLayout return type is safe because bind casts the root to LinearLayout before any
   * instance is built.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching; the returned root has no parent, and its layout
   * parameters come from no container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentNavVoiceTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavVoiceTalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; attaching, if
    // requested, happens in the next step by addView.
    View root = inflater.inflate(R.layout.fragment_nav_voice_talking, parent, false);
    // attachToParent true with a null parent throws a NullPointerException on addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate methods end here, so any missing view in the inflated layout fails in bind
    // rather than later on first use.
    return bind(root);
  }

  /**
   * Searches rootView for each required view in a fixed order; the root must be a LinearLayout. It
   * returns a complete binding or throws on the first missing id.
   */
  @NonNull
  public static FragmentNavVoiceTalkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this block, skipping the return and falling through to
    // the throw after it.
    missingId: {
      // Set before the lookup so that, if this view is missing, id still names it when control
      // leaves the block.
      id = R.id.btnBack;
      // The lookup returns a generic type that is cast to ImageButton here; a view with this id
      // but of another class throws a ClassCastException instead of yielding null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      FancyButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.crdAnswer;
      CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer == null) {
        break missingId;
      }

      id = R.id.crdLevel;
      CardView crdLevel = ViewBindings.findChildViewById(rootView, id);
      if (crdLevel == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.crdNumber;
      CardView crdNumber = ViewBindings.findChildViewById(rootView, id);
      if (crdNumber == null) {
        break missingId;
      }

      // The three option cards are checked in order 1, 2, 3; if more than one is missing, only the
      // lowest-numbered one appears in the error.
      id = R.id.crdOption1;
      CardView crdOption1 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption1 == null) {
        break missingId;
      }

      id = R.id.crdOption2;
      CardView crdOption2 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption2 == null) {
        break missingId;
      }

      id = R.id.crdOption3;
      CardView crdOption3 = ViewBindings.findChildViewById(rootView, id);
      if (crdOption3 == null) {
        break missingId;
      }

      id = R.id.crdQuestion;
      CardView crdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion == null) {
        break missingId;
      }

      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.lytAnswer;
      LinearLayout lytAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lytAnswer == null) {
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

      // Uses the root itself, because the lookup searches the root's children; if rootView is not
      // a LinearLayout this cast throws a ClassCastException before any later lookups run.
      LinearLayout lytMain = (LinearLayout) rootView;

      id = R.id.lytMainQuestion;
      LinearLayout lytMainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion == null) {
        break missingId;
      }

      id = R.id.lytTop;
      RelativeLayout lytTop = ViewBindings.findChildViewById(rootView, id);
      if (lytTop == null) {
        break missingId;
      }

      id = R.id.prgLoadingVoice;
      ProgressBar prgLoadingVoice = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingVoice == null) {
        break missingId;
      }

      // The ripple layouts come from the same library as rplVoice, and a missing one is reported
      // like any other view.
      id = R.id.rplOpinion1;
      MaterialRippleLayout rplOpinion1 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion1 == null) {
        break missingId;
      }

      id = R.id.rplOpinion2;
      MaterialRippleLayout rplOpinion2 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion2 == null) {
        break missingId;
      }

      id = R.id.rplOpinion3;
      MaterialRippleLayout rplOpinion3 = ViewBindings.findChildViewById(rootView, id);
      if (rplOpinion3 == null) {
        break missingId;
      }

      id = R.id.rplVoice;
      MaterialRippleLayout rplVoice = ViewBindings.findChildViewById(rootView, id);
      if (rplVoice == null) {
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

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtMean;
      TextView txtMean = ViewBindings.findChildViewById(rootView, id);
      if (txtMean == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtOption1;
      TextView txtOption1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOption1 == null) {
        break missingId;
      }

      id = R.id.txtOption2;
      TextView txtOption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOption2 == null) {
        break missingId;
      }

      id = R.id.txtOption3;
      TextView txtOption3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOption3 == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so the constructor receives no nulls.
      return new FragmentNavVoiceTalkingBinding((LinearLayout) rootView, btnBack, btnNext, btnSetting,
          crdAnswer, crdLevel, crdMain, crdNumber, crdOption1, crdOption2, crdOption3, crdQuestion,
          imgOk, imgPlay, lytAnswer, lytCoin, lytDiamond, lytMain, lytMainQuestion, lytTop,
          prgLoadingVoice, rplOpinion1, rplOpinion2, rplOpinion3, rplVoice, txtCoin, txtDiamond,
          txtEn, txtLevel, txtMean, txtNumber, txtOption1, txtOption2, txtOption3);
    }
    // Example: if txtOption2 is missing while all earlier views are found, id holds
    // R.id.txtOption2, and txtOption3 is never looked up. The message then ends with
    // package:id/txtOption2.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises a NullPointerException whose text names the resource, so the exception
    // shows which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
