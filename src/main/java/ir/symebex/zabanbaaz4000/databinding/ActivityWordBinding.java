/*
 * Binds the activity_word layout to typed view references. bind looks up each required child view
 * by id under a given root, in a fixed order. Only when every lookup succeeds does it pass them
 * all to the private constructor, which stores them in final public fields. The first id not found
 * stops the search and raises a NullPointerException naming that id. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, then hand the root to
 * bind; getRoot returns the root the instance was bound to, and no other state is kept.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * Instances only hold references: each field is set once in the private constructor, so an
 * instance exists only after bind has found every view, which is what allows every field to be
 * marked non-null.
 */
public final class ActivityWordBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's type must match the class the layout gives its id: findChildViewById returns a
   * generic type, so a mismatch surfaces as a ClassCastException when bind assigns the result, not
   * as the missing-view error.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBookmark;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnRepeat;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final CardView crdAntonyms;

  @NonNull
  public final CardView crdExampleTitle;

  @NonNull
  public final CardView crdExtraDescription;

  @NonNull
  public final CardView crdImage;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdNext;

  @NonNull
  public final CardView crdPlay;

  @NonNull
  public final CardView crdPrevious;

  @NonNull
  public final CardView crdRetry;

  @NonNull
  public final CardView crdSynonyms;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgWord;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final LinearLayout lytPages;

  @NonNull
  public final LinearLayout lytPlayer;

  @NonNull
  public final ProgressBar prgImage;

  /**
   * A ContentLoadingProgressBar, unlike prgImage above, so callers can use its show and hide
   * methods, which delay appearing and keep it visible for a minimum time once shown.
   */
  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final ProgressBar prgLoadingVoice;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingWord;

  /**
   * MaterialRippleLayout comes from the com.balysv materialripple library; this field and the
   * three after it hold those wrappers, and each must exist in the layout on its own.
   */
  @NonNull
  public final MaterialRippleLayout rplNext;

  @NonNull
  public final MaterialRippleLayout rplPlay;

  @NonNull
  public final MaterialRippleLayout rplPrevious;

  @NonNull
  public final MaterialRippleLayout rplRetry;

  @NonNull
  public final RecyclerView rvAntonyms;

  @NonNull
  public final RecyclerView rvSynonyms;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtExampleEn;

  @NonNull
  public final TextView txtExampleEn2;

  @NonNull
  public final TextView txtExampleEn3;

  @NonNull
  public final TextView txtExampleFa;

  @NonNull
  public final TextView txtExampleFa2;

  @NonNull
  public final TextView txtExampleFa3;

  @NonNull
  public final TextView txtExtraDescription;

  @NonNull
  public final TextView txtFa;

  @NonNull
  public final TextView txtPhonetic;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtWordId;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available through it
   * without a cast.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLineDesc;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given with
   * no checks, relying on bind to have rejected nulls. Arguments must arrive in this order, and
   * since many neighbours share a type, a swap in the call would still compile and silently bind
   * the wrong view.
   */
  private ActivityWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnBookmark, @NonNull ImageButton btnPlay,
      @NonNull ImageButton btnRepeat, @NonNull ImageButton btnSetting,
      @NonNull CardView crdAntonyms, @NonNull CardView crdExampleTitle,
      @NonNull CardView crdExtraDescription, @NonNull CardView crdImage, @NonNull CardView crdMain,
      @NonNull CardView crdNext, @NonNull CardView crdPlay, @NonNull CardView crdPrevious,
      @NonNull CardView crdRetry, @NonNull CardView crdSynonyms, @NonNull ImageView imgPlay,
      @NonNull ImageView imgWord, @NonNull LinearLayout lytData, @NonNull LinearLayout lytPages,
      @NonNull LinearLayout lytPlayer, @NonNull ProgressBar prgImage,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull ProgressBar prgLoadingVoice,
      @NonNull ContentLoadingProgressBar prgLoadingWord, @NonNull MaterialRippleLayout rplNext,
      @NonNull MaterialRippleLayout rplPlay, @NonNull MaterialRippleLayout rplPrevious,
      @NonNull MaterialRippleLayout rplRetry, @NonNull RecyclerView rvAntonyms,
      @NonNull RecyclerView rvSynonyms, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView txtDescription, @NonNull TextView txtEn, @NonNull TextView txtExampleEn,
      @NonNull TextView txtExampleEn2, @NonNull TextView txtExampleEn3,
      @NonNull TextView txtExampleFa, @NonNull TextView txtExampleFa2,
      @NonNull TextView txtExampleFa3, @NonNull TextView txtExtraDescription,
      @NonNull TextView txtFa, @NonNull TextView txtPhonetic, @NonNull TextView txtTime,
      @NonNull TextView txtType, @NonNull TextView txtWordId, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLineDesc) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnPlay = btnPlay;
    this.btnRepeat = btnRepeat;
    this.btnSetting = btnSetting;
    this.crdAntonyms = crdAntonyms;
    this.crdExampleTitle = crdExampleTitle;
    this.crdExtraDescription = crdExtraDescription;
    this.crdImage = crdImage;
    this.crdMain = crdMain;
    this.crdNext = crdNext;
    this.crdPlay = crdPlay;
    this.crdPrevious = crdPrevious;
    this.crdRetry = crdRetry;
    this.crdSynonyms = crdSynonyms;
    this.imgPlay = imgPlay;
    this.imgWord = imgWord;
    this.lytData = lytData;
    this.lytPages = lytPages;
    this.lytPlayer = lytPlayer;
    this.prgImage = prgImage;
    this.prgLoading = prgLoading;
    this.prgLoadingVoice = prgLoadingVoice;
    this.prgLoadingWord = prgLoadingWord;
    this.rplNext = rplNext;
    this.rplPlay = rplPlay;
    this.rplPrevious = rplPrevious;
    this.rplRetry = rplRetry;
    this.rvAntonyms = rvAntonyms;
    this.rvSynonyms = rvSynonyms;
    this.seekBar = seekBar;
    this.txtDescription = txtDescription;
    this.txtEn = txtEn;
    this.txtExampleEn = txtExampleEn;
    this.txtExampleEn2 = txtExampleEn2;
    this.txtExampleEn3 = txtExampleEn3;
    this.txtExampleFa = txtExampleFa;
    this.txtExampleFa2 = txtExampleFa2;
    this.txtExampleFa3 = txtExampleFa3;
    this.txtExtraDescription = txtExtraDescription;
    this.txtFa = txtFa;
    this.txtPhonetic = txtPhonetic;
    this.txtTime = txtTime;
    this.txtType = txtType;
    this.txtWordId = txtWordId;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLineDesc = viewLineDesc;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so a caller needs
   * no cast to use the root as a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no LayoutParams from a container, so its layout_
   * attributes are not applied until whatever adds it assigns its own.
   */
  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than parent,
    // which is what bind needs; a non-null parent still supplies LayoutParams built from the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_word, parent, false);
    // When attachToParent is true, parent must be non-null, else addView throws
    // NullPointerException. The root is added before bind runs, so if bind then throws, the view
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root and a RelativeLayout; lookups search the views beneath it
   * one at a time, in the order of the fields.
   */
  @NonNull
  public static ActivityWordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // break missingId leaves this block, skipping the return and landing on the throw below with
    // id still holding the id that failed; the block can only end by return or by break.
    missingId: {
      // Worked case: if btnBack and btnBookmark are found but btnPlay is absent, id is
      // R.id.btnPlay when the break runs, so the message names btnPlay and no later view is
      // checked; a layout missing several views reports only the first in this order.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookmark;
      ImageButton btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.crdAntonyms;
      CardView crdAntonyms = ViewBindings.findChildViewById(rootView, id);
      if (crdAntonyms == null) {
        break missingId;
      }

      id = R.id.crdExampleTitle;
      CardView crdExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (crdExampleTitle == null) {
        break missingId;
      }

      id = R.id.crdExtraDescription;
      CardView crdExtraDescription = ViewBindings.findChildViewById(rootView, id);
      if (crdExtraDescription == null) {
        break missingId;
      }

      id = R.id.crdImage;
      CardView crdImage = ViewBindings.findChildViewById(rootView, id);
      if (crdImage == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.crdNext;
      CardView crdNext = ViewBindings.findChildViewById(rootView, id);
      if (crdNext == null) {
        break missingId;
      }

      id = R.id.crdPlay;
      CardView crdPlay = ViewBindings.findChildViewById(rootView, id);
      if (crdPlay == null) {
        break missingId;
      }

      id = R.id.crdPrevious;
      CardView crdPrevious = ViewBindings.findChildViewById(rootView, id);
      if (crdPrevious == null) {
        break missingId;
      }

      id = R.id.crdRetry;
      CardView crdRetry = ViewBindings.findChildViewById(rootView, id);
      if (crdRetry == null) {
        break missingId;
      }

      id = R.id.crdSynonyms;
      CardView crdSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (crdSynonyms == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgWord;
      ImageView imgWord = ViewBindings.findChildViewById(rootView, id);
      if (imgWord == null) {
        break missingId;
      }

      id = R.id.lytData;
      LinearLayout lytData = ViewBindings.findChildViewById(rootView, id);
      if (lytData == null) {
        break missingId;
      }

      id = R.id.lytPages;
      LinearLayout lytPages = ViewBindings.findChildViewById(rootView, id);
      if (lytPages == null) {
        break missingId;
      }

      id = R.id.lytPlayer;
      LinearLayout lytPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lytPlayer == null) {
        break missingId;
      }

      id = R.id.prgImage;
      ProgressBar prgImage = ViewBindings.findChildViewById(rootView, id);
      if (prgImage == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgLoadingVoice;
      ProgressBar prgLoadingVoice = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingVoice == null) {
        break missingId;
      }

      id = R.id.prgLoadingWord;
      ContentLoadingProgressBar prgLoadingWord = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingWord == null) {
        break missingId;
      }

      id = R.id.rplNext;
      MaterialRippleLayout rplNext = ViewBindings.findChildViewById(rootView, id);
      if (rplNext == null) {
        break missingId;
      }

      id = R.id.rplPlay;
      MaterialRippleLayout rplPlay = ViewBindings.findChildViewById(rootView, id);
      if (rplPlay == null) {
        break missingId;
      }

      id = R.id.rplPrevious;
      MaterialRippleLayout rplPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rplPrevious == null) {
        break missingId;
      }

      id = R.id.rplRetry;
      MaterialRippleLayout rplRetry = ViewBindings.findChildViewById(rootView, id);
      if (rplRetry == null) {
        break missingId;
      }

      id = R.id.rvAntonyms;
      RecyclerView rvAntonyms = ViewBindings.findChildViewById(rootView, id);
      if (rvAntonyms == null) {
        break missingId;
      }

      id = R.id.rvSynonyms;
      RecyclerView rvSynonyms = ViewBindings.findChildViewById(rootView, id);
      if (rvSynonyms == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtExampleEn;
      TextView txtExampleEn = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleEn == null) {
        break missingId;
      }

      id = R.id.txtExampleEn2;
      TextView txtExampleEn2 = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleEn2 == null) {
        break missingId;
      }

      id = R.id.txtExampleEn3;
      TextView txtExampleEn3 = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleEn3 == null) {
        break missingId;
      }

      id = R.id.txtExampleFa;
      TextView txtExampleFa = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleFa == null) {
        break missingId;
      }

      id = R.id.txtExampleFa2;
      TextView txtExampleFa2 = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleFa2 == null) {
        break missingId;
      }

      id = R.id.txtExampleFa3;
      TextView txtExampleFa3 = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleFa3 == null) {
        break missingId;
      }

      id = R.id.txtExtraDescription;
      TextView txtExtraDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraDescription == null) {
        break missingId;
      }

      id = R.id.txtFa;
      TextView txtFa = ViewBindings.findChildViewById(rootView, id);
      if (txtFa == null) {
        break missingId;
      }

      id = R.id.txtPhonetic;
      TextView txtPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (txtPhonetic == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtWordId;
      TextView txtWordId = ViewBindings.findChildViewById(rootView, id);
      if (txtWordId == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every local holds a non-null view.
      id = R.id.viewLineDesc;
      View viewLineDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDesc == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups, so a root of the wrong class throws
      // ClassCastException rather than the missing-view exception, even when every child was
      // found.
      return new ActivityWordBinding((RelativeLayout) rootView, btnBack, btnBookmark, btnPlay,
          btnRepeat, btnSetting, crdAntonyms, crdExampleTitle, crdExtraDescription, crdImage,
          crdMain, crdNext, crdPlay, crdPrevious, crdRetry, crdSynonyms, imgPlay, imgWord, lytData,
          lytPages, lytPlayer, prgImage, prgLoading, prgLoadingVoice, prgLoadingWord, rplNext,
          rplPlay, rplPrevious, rplRetry, rvAntonyms, rvSynonyms, seekBar, txtDescription, txtEn,
          txtExampleEn, txtExampleEn2, txtExampleEn3, txtExampleFa, txtExampleFa2, txtExampleFa3,
          txtExtraDescription, txtFa, txtPhonetic, txtTime, txtType, txtWordId, viewLine2, viewLine3,
          viewLineDesc);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // "ir.symebex.zabanbaaz4000:id/btnBack". The message therefore points at the exact layout
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through both inflate overloads to their caller and no partly
    // filled binding is returned. The local missingId shares its name with the label, which Java
    // allows because labels and variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
