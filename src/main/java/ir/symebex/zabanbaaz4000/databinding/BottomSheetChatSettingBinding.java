/*
 * Binds bottom_sheet_chat_setting, rooted at a LinearLayout, to fifteen child views. Apart from a
 * close button, a container named lytData and a ProgressBar, they come in three parallel sets
 * named Education, English and Public, each made of a card, a message text input, an enable switch
 * and a save button. Inflating goes through one of two inflate overloads and then bind, and bind
 * can also be called on a tree the caller already has. bind looks up all fifteen ids in a fixed
 * order and either returns a fully populated binding or throws for the first id it cannot find.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.symebex.zabanbaaz4000.R;

/**
 * Each instance is built by bind, the only caller of the private constructor, so no field of a
 * returned binding is null.
 */
public final class BottomSheetChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the layout id bt_close; the field name drops the underscore.
   */
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final ImageButton btnEducationSave;

  @NonNull
  public final ImageButton btnEnglishSave;

  @NonNull
  public final ImageButton btnPublicSave;

  /**
   * The Education, English and Public fields are separate views with no link between them in this
   * class; pairing a card with its switch, message input and save button is left to the caller, by
   * the shared name part.
   */
  @NonNull
  public final CardView crdEducationChat;

  @NonNull
  public final CardView crdEnglishChat;

  @NonNull
  public final CardView crdPublicChat;

  @NonNull
  public final TextInputEditText edtEducationMessage;

  @NonNull
  public final TextInputEditText edtEnglishMessage;

  @NonNull
  public final TextInputEditText edtPublicMessage;

  @NonNull
  public final LinearLayout lytData;

  /**
   * A plain ProgressBar, unlike the ContentLoadingProgressBar fields of the same name in the
   * books-level and buy-grammar sheets.
   */
  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final SwitchCompat schEnableEducationChat;

  @NonNull
  public final SwitchCompat schEnableEnglishChat;

  @NonNull
  public final SwitchCompat schEnablePublicChat;

  /**
   * Parameters arrive in the order bind found them; adding a view means changing this list, the
   * fields and the final call in bind together.
   */
  private BottomSheetChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btClose, @NonNull ImageButton btnEducationSave,
      @NonNull ImageButton btnEnglishSave, @NonNull ImageButton btnPublicSave,
      @NonNull CardView crdEducationChat, @NonNull CardView crdEnglishChat,
      @NonNull CardView crdPublicChat, @NonNull TextInputEditText edtEducationMessage,
      @NonNull TextInputEditText edtEnglishMessage, @NonNull TextInputEditText edtPublicMessage,
      @NonNull LinearLayout lytData, @NonNull ProgressBar prgLoading,
      @NonNull SwitchCompat schEnableEducationChat, @NonNull SwitchCompat schEnableEnglishChat,
      @NonNull SwitchCompat schEnablePublicChat) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btnEducationSave = btnEducationSave;
    this.btnEnglishSave = btnEnglishSave;
    this.btnPublicSave = btnPublicSave;
    this.crdEducationChat = crdEducationChat;
    this.crdEnglishChat = crdEnglishChat;
    this.crdPublicChat = crdPublicChat;
    this.edtEducationMessage = edtEducationMessage;
    this.edtEnglishMessage = edtEnglishMessage;
    this.edtPublicMessage = edtPublicMessage;
    this.lytData = lytData;
    this.prgLoading = prgLoading;
    this.schEnableEducationChat = schEnableEducationChat;
    this.schEnableEnglishChat = schEnableEnglishChat;
    this.schEnablePublicChat = schEnablePublicChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, is used for layout params only,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_setting, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. Order decides which id is reported: if both edtEnglishMessage
    // and schEnablePublicChat are missing, the block exits at the ninth check, edtEnglishMessage
    // is named, and schEnablePublicChat is never checked.
    missingId: {
      // Uses R.id.bt_close, the same id the close button has in the buy-grammar sheet.
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btnEducationSave;
      ImageButton btnEducationSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEducationSave == null) {
        break missingId;
      }

      id = R.id.btnEnglishSave;
      ImageButton btnEnglishSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglishSave == null) {
        break missingId;
      }

      id = R.id.btnPublicSave;
      ImageButton btnPublicSave = ViewBindings.findChildViewById(rootView, id);
      if (btnPublicSave == null) {
        break missingId;
      }

      id = R.id.crdEducationChat;
      CardView crdEducationChat = ViewBindings.findChildViewById(rootView, id);
      if (crdEducationChat == null) {
        break missingId;
      }

      id = R.id.crdEnglishChat;
      CardView crdEnglishChat = ViewBindings.findChildViewById(rootView, id);
      if (crdEnglishChat == null) {
        break missingId;
      }

      id = R.id.crdPublicChat;
      CardView crdPublicChat = ViewBindings.findChildViewById(rootView, id);
      if (crdPublicChat == null) {
        break missingId;
      }

      id = R.id.edtEducationMessage;
      TextInputEditText edtEducationMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtEducationMessage == null) {
        break missingId;
      }

      id = R.id.edtEnglishMessage;
      TextInputEditText edtEnglishMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtEnglishMessage == null) {
        break missingId;
      }

      id = R.id.edtPublicMessage;
      TextInputEditText edtPublicMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtPublicMessage == null) {
        break missingId;
      }

      id = R.id.lytData;
      LinearLayout lytData = ViewBindings.findChildViewById(rootView, id);
      if (lytData == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.schEnableEducationChat;
      SwitchCompat schEnableEducationChat = ViewBindings.findChildViewById(rootView, id);
      if (schEnableEducationChat == null) {
        break missingId;
      }

      id = R.id.schEnableEnglishChat;
      SwitchCompat schEnableEnglishChat = ViewBindings.findChildViewById(rootView, id);
      if (schEnableEnglishChat == null) {
        break missingId;
      }

      id = R.id.schEnablePublicChat;
      SwitchCompat schEnablePublicChat = ViewBindings.findChildViewById(rootView, id);
      if (schEnablePublicChat == null) {
        break missingId;
      }

      // Reached only when all fifteen checks passed; the cast requires the root to be a
      // LinearLayout.
      return new BottomSheetChatSettingBinding((LinearLayout) rootView, btClose, btnEducationSave,
          btnEnglishSave, btnPublicSave, crdEducationChat, crdEnglishChat, crdPublicChat,
          edtEducationMessage, edtEnglishMessage, edtPublicMessage, lytData, prgLoading,
          schEnableEducationChat, schEnableEnglishChat, schEnablePublicChat);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
