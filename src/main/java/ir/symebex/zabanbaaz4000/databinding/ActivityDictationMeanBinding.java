/*
 * Binds the views of the activity_dictation_mean layout to typed fields, so callers reach each
 * widget without their own id lookups. A caller gets an instance in one of two ways: inflate
 * builds the layout and hands its root to bind, or bind is called directly on a view that is
 * already inflated. bind resolves all twenty-five child ids in a fixed order and constructs the
 * object only once every one is found. The first id that cannot be found ends the search with a
 * NullPointerException naming that id. Because the fields are final, a binding keeps the same view
 * objects for its whole life.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * Holds one public final field per bound child view, plus the root. A caller reads these fields
 * directly, for example binding.txtWord, instead of calling findViewById.
 */
public final class ActivityDictationMeanBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final CardView crdAnswer;

  @NonNull
  public final CardView crdMain;

  @NonNull
  public final CardView crdQuestion;

  @NonNull
  public final CardView crdRecord;

  @NonNull
  public final CardView crdRetry;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final LinearLayout lytAnswer;

  @NonNull
  public final LinearLayout lytKey1;

  @NonNull
  public final LinearLayout lytKey2;

  @NonNull
  public final LinearLayout lytKey3;

  @NonNull
  public final LinearLayout lytMainQuestion;

  @NonNull
  public final LottieAnimationView okAnim;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplQuestion;

  @NonNull
  public final MaterialRippleLayout rplRetry;

  @NonNull
  public final TextView txtEn;

  @NonNull
  public final TextView txtMean;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtRecord;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final TextView txtWrongCount;

  /**
   * The constructor is private, so bind is the only way to create an instance. That is why every
   * field can be marked NonNull: bind never reaches this constructor while any lookup has returned
   * null.
   */
  private ActivityDictationMeanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnHelp, @NonNull CardView crdAnswer, @NonNull CardView crdMain,
      @NonNull CardView crdQuestion, @NonNull CardView crdRecord, @NonNull CardView crdRetry,
      @NonNull ImageView imgPic, @NonNull LinearLayout lytAnswer, @NonNull LinearLayout lytKey1,
      @NonNull LinearLayout lytKey2, @NonNull LinearLayout lytKey3,
      @NonNull LinearLayout lytMainQuestion, @NonNull LottieAnimationView okAnim,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull MaterialRippleLayout rplQuestion,
      @NonNull MaterialRippleLayout rplRetry, @NonNull TextView txtEn, @NonNull TextView txtMean,
      @NonNull TextView txtName, @NonNull TextView txtNumber, @NonNull TextView txtQuestion,
      @NonNull TextView txtRecord, @NonNull TextView txtWord, @NonNull TextView txtWrongCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.crdAnswer = crdAnswer;
    this.crdMain = crdMain;
    this.crdQuestion = crdQuestion;
    this.crdRecord = crdRecord;
    this.crdRetry = crdRetry;
    this.imgPic = imgPic;
    this.lytAnswer = lytAnswer;
    this.lytKey1 = lytKey1;
    this.lytKey2 = lytKey2;
    this.lytKey3 = lytKey3;
    this.lytMainQuestion = lytMainQuestion;
    this.okAnim = okAnim;
    this.prgLoading = prgLoading;
    this.rplQuestion = rplQuestion;
    this.rplRetry = rplRetry;
    this.txtEn = txtEn;
    this.txtMean = txtMean;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
    this.txtQuestion = txtQuestion;
    this.txtRecord = txtRecord;
    this.txtWord = txtWord;
    this.txtWrongCount = txtWrongCount;
  }

  /**
   * The return type is narrowed to LinearLayout, so a caller can use LinearLayout methods on the
   * root without casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore inflated without layout params from any
   * container and is not attached anywhere. An activity would typically hand getRoot() to
   * setContentView afterwards.
   */
  @NonNull
  public static ActivityDictationMeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictationMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout params are generated for that container. Attachment then
    // happens separately, just below.
    View root = inflater.inflate(R.layout.activity_dictation_mean, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups search only the root's own subtree. They therefore give the same result whether
    // or not the root was just added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDictationMeanBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, if both btnHelp and txtWord are missing, only btnHelp is named, because the block
      // is left at the first failure and later ids are never checked.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.crdAnswer;
      CardView crdAnswer = ViewBindings.findChildViewById(rootView, id);
      if (crdAnswer == null) {
        break missingId;
      }

      id = R.id.crdMain;
      CardView crdMain = ViewBindings.findChildViewById(rootView, id);
      if (crdMain == null) {
        break missingId;
      }

      id = R.id.crdQuestion;
      CardView crdQuestion = ViewBindings.findChildViewById(rootView, id);
      if (crdQuestion == null) {
        break missingId;
      }

      id = R.id.crdRecord;
      CardView crdRecord = ViewBindings.findChildViewById(rootView, id);
      if (crdRecord == null) {
        break missingId;
      }

      id = R.id.crdRetry;
      CardView crdRetry = ViewBindings.findChildViewById(rootView, id);
      if (crdRetry == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.lytAnswer;
      LinearLayout lytAnswer = ViewBindings.findChildViewById(rootView, id);
      if (lytAnswer == null) {
        break missingId;
      }

      id = R.id.lytKey1;
      LinearLayout lytKey1 = ViewBindings.findChildViewById(rootView, id);
      if (lytKey1 == null) {
        break missingId;
      }

      id = R.id.lytKey2;
      LinearLayout lytKey2 = ViewBindings.findChildViewById(rootView, id);
      if (lytKey2 == null) {
        break missingId;
      }

      id = R.id.lytKey3;
      LinearLayout lytKey3 = ViewBindings.findChildViewById(rootView, id);
      if (lytKey3 == null) {
        break missingId;
      }

      id = R.id.lytMainQuestion;
      LinearLayout lytMainQuestion = ViewBindings.findChildViewById(rootView, id);
      if (lytMainQuestion == null) {
        break missingId;
      }

      id = R.id.okAnim;
      LottieAnimationView okAnim = ViewBindings.findChildViewById(rootView, id);
      if (okAnim == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rplQuestion;
      MaterialRippleLayout rplQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rplQuestion == null) {
        break missingId;
      }

      id = R.id.rplRetry;
      MaterialRippleLayout rplRetry = ViewBindings.findChildViewById(rootView, id);
      if (rplRetry == null) {
        break missingId;
      }

      id = R.id.txtEn;
      TextView txtEn = ViewBindings.findChildViewById(rootView, id);
      if (txtEn == null) {
        break missingId;
      }

      id = R.id.txtMean;
      TextView txtMean = ViewBindings.findChildViewById(rootView, id);
      if (txtMean == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      id = R.id.txtRecord;
      TextView txtRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtRecord == null) {
        break missingId;
      }

      id = R.id.txtWord;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.txtWrongCount;
      TextView txtWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongCount == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with a ClassCastException, and that happens only after all twenty-five lookups have
      // succeeded.
      return new ActivityDictationMeanBinding((LinearLayout) rootView, btnBack, btnHelp, crdAnswer,
          crdMain, crdQuestion, crdRecord, crdRetry, imgPic, lytAnswer, lytKey1, lytKey2, lytKey3,
          lytMainQuestion, okAnim, prgLoading, rplQuestion, rplRetry, txtEn, txtMean, txtName,
          txtNumber, txtQuestion, txtRecord, txtWord, txtWrongCount);
    }
    // This line runs only when a break left the block, so id still holds the one value that was
    // not found. getResourceName turns that integer into its package:type/entry form, so the
    // message names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here instead of returning null. The bind and inflate
    // methods never return a partially filled binding, so a missing view shows up at bind time
    // rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
