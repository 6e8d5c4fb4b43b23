/*
 * Gives typed access to every view of the bottom_sheet_poll layout through final public fields.
 * Both inflate methods inflate the layout and hand its root to bind, and bind is also the entry
 * point for callers that have already inflated the root. bind looks up each child by id and calls
 * the private constructor only after all of them are found, so a returned instance never has a
 * null field. The root must be a LinearLayout, and it serves both as getRoot's result and as
 * lytParent.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.symebex.zabanbaaz4000.R;

/**
 * All fields are final and set once by the private constructor, so an instance keeps pointing at
 * the same views for its whole life.
 */
public final class BottomSheetPollBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding; it is the same object as
   * lytParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnAddOption;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnHelp;

  @NonNull
  public final Button btnMinusAward;

  @NonNull
  public final Button btnMinusEndTime;

  @NonNull
  public final Button btnMinusUserAward;

  @NonNull
  public final Button btnPlusAward;

  @NonNull
  public final Button btnPlusEndTime;

  @NonNull
  public final Button btnPlusUserAward;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final Button btnValueAward;

  @NonNull
  public final Button btnValueEndTime;

  @NonNull
  public final Button btnValueUserAward;

  @NonNull
  public final TextInputEditText edtDescription;

  @NonNull
  public final TextInputEditText edtQuestion;

  @NonNull
  public final FloatingActionButton fabDeleteImage;

  @NonNull
  public final FloatingActionButton fabImage;

  @NonNull
  public final ImageView imgPollPhoto;

  @NonNull
  public final LinearLayout lytAward;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the LinearLayout that
   * getRoot also returns.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final ProgressBar prgLoadingPrice;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final SwitchCompat schAnonymous;

  @NonNull
  public final SwitchCompat schDescriptiveAnswer;

  @NonNull
  public final SwitchCompat schMultipleAnswer;

  @NonNull
  public final SwitchCompat schQuizMode;

  @NonNull
  public final AppCompatSpinner spnAwardType;

  @NonNull
  public final TextView txtEndTimeValue;

  @NonNull
  public final TextView txtNoteQuiz;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtTitleAward;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; the body only stores the arguments.
   */
  private BottomSheetPollBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnAddOption,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnHelp, @NonNull Button btnMinusAward,
      @NonNull Button btnMinusEndTime, @NonNull Button btnMinusUserAward,
      @NonNull Button btnPlusAward, @NonNull Button btnPlusEndTime, @NonNull Button btnPlusUserAward,
      @NonNull MaterialButton btnSubmit, @NonNull Button btnValueAward,
      @NonNull Button btnValueEndTime, @NonNull Button btnValueUserAward,
      @NonNull TextInputEditText edtDescription, @NonNull TextInputEditText edtQuestion,
      @NonNull FloatingActionButton fabDeleteImage, @NonNull FloatingActionButton fabImage,
      @NonNull ImageView imgPollPhoto, @NonNull LinearLayout lytAward,
      @NonNull LinearLayout lytParent, @NonNull ProgressBar prgLoadingPrice,
      @NonNull RecyclerView rvOptions, @NonNull SwitchCompat schAnonymous,
      @NonNull SwitchCompat schDescriptiveAnswer, @NonNull SwitchCompat schMultipleAnswer,
      @NonNull SwitchCompat schQuizMode, @NonNull AppCompatSpinner spnAwardType,
      @NonNull TextView txtEndTimeValue, @NonNull TextView txtNoteQuiz, @NonNull TextView txtPay,
      @NonNull TextView txtTitleAward) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddOption = btnAddOption;
    this.btnClose = btnClose;
    this.btnHelp = btnHelp;
    this.btnMinusAward = btnMinusAward;
    this.btnMinusEndTime = btnMinusEndTime;
    this.btnMinusUserAward = btnMinusUserAward;
    this.btnPlusAward = btnPlusAward;
    this.btnPlusEndTime = btnPlusEndTime;
    this.btnPlusUserAward = btnPlusUserAward;
    this.btnSubmit = btnSubmit;
    this.btnValueAward = btnValueAward;
    this.btnValueEndTime = btnValueEndTime;
    this.btnValueUserAward = btnValueUserAward;
    this.edtDescription = edtDescription;
    this.edtQuestion = edtQuestion;
    this.fabDeleteImage = fabDeleteImage;
    this.fabImage = fabImage;
    this.imgPollPhoto = imgPollPhoto;
    this.lytAward = lytAward;
    this.lytParent = lytParent;
    this.prgLoadingPrice = prgLoadingPrice;
    this.rvOptions = rvOptions;
    this.schAnonymous = schAnonymous;
    this.schDescriptiveAnswer = schDescriptiveAnswer;
    this.schMultipleAnswer = schMultipleAnswer;
    this.schQuizMode = schQuizMode;
    this.spnAwardType = spnAwardType;
    this.txtEndTimeValue = txtEndTimeValue;
    this.txtNoteQuiz = txtNoteQuiz;
    this.txtPay = txtPay;
    this.txtTitleAward = txtTitleAward;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static BottomSheetPollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below would
   * otherwise throw a NullPointerException.
   */
  @NonNull
  public static BottomSheetPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the root's layout parameters be built for
    // that parent type.
    View root = inflater.inflate(R.layout.bottom_sheet_poll, parent, false);
    // The view is attached here instead of inside inflate because inflate with attachToRoot true
    // returns the parent, not the inflated layout, and bind needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and sets id before each lookup, so a failure reports
   * the first absent view. For example, if btnHelp is missing, the app bar, btnAddOption and
   * btnClose lookups succeed, id holds R.id.btnHelp at the break, and the exception names that
   * resource.
   */
  @NonNull
  public static BottomSheetPollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Finishing the block normally always returns, and every break lands on the throw below it, so
    // the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.app_bar_layout;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id but a different class throws ClassCastException instead of taking the missing-view
      // path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddOption;
      MaterialButton btnAddOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOption == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      MaterialButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnMinusAward;
      Button btnMinusAward = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusAward == null) {
        break missingId;
      }

      id = R.id.btnMinusEndTime;
      Button btnMinusEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusEndTime == null) {
        break missingId;
      }

      id = R.id.btnMinusUserAward;
      Button btnMinusUserAward = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusUserAward == null) {
        break missingId;
      }

      id = R.id.btnPlusAward;
      Button btnPlusAward = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusAward == null) {
        break missingId;
      }

      id = R.id.btnPlusEndTime;
      Button btnPlusEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusEndTime == null) {
        break missingId;
      }

      id = R.id.btnPlusUserAward;
      Button btnPlusUserAward = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusUserAward == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnValueAward;
      Button btnValueAward = ViewBindings.findChildViewById(rootView, id);
      if (btnValueAward == null) {
        break missingId;
      }

      id = R.id.btnValueEndTime;
      Button btnValueEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnValueEndTime == null) {
        break missingId;
      }

      id = R.id.btnValueUserAward;
      Button btnValueUserAward = ViewBindings.findChildViewById(rootView, id);
      if (btnValueUserAward == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      TextInputEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtQuestion;
      TextInputEditText edtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtQuestion == null) {
        break missingId;
      }

      id = R.id.fabDeleteImage;
      FloatingActionButton fabDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (fabDeleteImage == null) {
        break missingId;
      }

      id = R.id.fabImage;
      FloatingActionButton fabImage = ViewBindings.findChildViewById(rootView, id);
      if (fabImage == null) {
        break missingId;
      }

      id = R.id.imgPollPhoto;
      ImageView imgPollPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPollPhoto == null) {
        break missingId;
      }

      id = R.id.lytAward;
      LinearLayout lytAward = ViewBindings.findChildViewById(rootView, id);
      if (lytAward == null) {
        break missingId;
      }

      // The root itself is the parent layout, so this needs no lookup or null check. If the root
      // is not a LinearLayout, this cast throws ClassCastException before any later view is
      // checked.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.prgLoadingPrice;
      ProgressBar prgLoadingPrice = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingPrice == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.schAnonymous;
      SwitchCompat schAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (schAnonymous == null) {
        break missingId;
      }

      id = R.id.schDescriptiveAnswer;
      SwitchCompat schDescriptiveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (schDescriptiveAnswer == null) {
        break missingId;
      }

      id = R.id.schMultipleAnswer;
      SwitchCompat schMultipleAnswer = ViewBindings.findChildViewById(rootView, id);
      if (schMultipleAnswer == null) {
        break missingId;
      }

      id = R.id.schQuizMode;
      SwitchCompat schQuizMode = ViewBindings.findChildViewById(rootView, id);
      if (schQuizMode == null) {
        break missingId;
      }

      id = R.id.spnAwardType;
      AppCompatSpinner spnAwardType = ViewBindings.findChildViewById(rootView, id);
      if (spnAwardType == null) {
        break missingId;
      }

      id = R.id.txtEndTimeValue;
      TextView txtEndTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTimeValue == null) {
        break missingId;
      }

      id = R.id.txtNoteQuiz;
      TextView txtNoteQuiz = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteQuiz == null) {
        break missingId;
      }

      id = R.id.txtPay;
      TextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txtTitleAward;
      TextView txtTitleAward = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAward == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again for the rootView
      // field, which is why rootView and lytParent refer to one object.
      return new BottomSheetPollBinding((LinearLayout) rootView, appBarLayout, btnAddOption,
          btnClose, btnHelp, btnMinusAward, btnMinusEndTime, btnMinusUserAward, btnPlusAward,
          btnPlusEndTime, btnPlusUserAward, btnSubmit, btnValueAward, btnValueEndTime,
          btnValueUserAward, edtDescription, edtQuestion, fabDeleteImage, fabImage, imgPollPhoto,
          lytAward, lytParent, prgLoadingPrice, rvOptions, schAnonymous, schDescriptiveAnswer,
          schMultipleAnswer, schQuizMode, spnAwardType, txtEndTimeValue, txtNoteQuiz, txtPay,
          txtTitleAward);
    }
    // getResourceName turns the numeric id held at the break into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no caller ever receives an instance with a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
