/*
 * Inflates content_support_chat, or wraps a tree inflated elsewhere, and returns an object with
 * final references to 11 of its views under a RelativeLayout root. The inflate methods delegate to
 * bind, which looks up the ids one by one and throws at the first that is absent. A returned
 * binding therefore always has all 11 views.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ContentSupportChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAttachment;

  @NonNull
  public final ImageButton btnCloseImage;

  /**
   * A CardView, not a Button, sits under the id buttonSend; the assignment in bind requires the
   * view with this id to be a CardView.
   */
  @NonNull
  public final CardView buttonSend;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final ProgressBar progressBarSending;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final EditText sendMessage;

  @NonNull
  public final TextView txtImage;

  /**
   * Private; built only in bind after each of the 11 lookups returned a view.
   */
  private ContentSupportChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAttachment, @NonNull ImageButton btnCloseImage,
      @NonNull CardView buttonSend, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView imageView, @NonNull LinearLayout inputContainer,
      @NonNull ProgressBar prgLoading, @NonNull ProgressBar progressBarSending,
      @NonNull RecyclerView rvMessages, @NonNull EditText sendMessage, @NonNull TextView txtImage) {
    this.rootView = rootView;
    this.btnAttachment = btnAttachment;
    this.btnCloseImage = btnCloseImage;
    this.buttonSend = buttonSend;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.inputContainer = inputContainer;
    this.prgLoading = prgLoading;
    this.progressBarSending = progressBarSending;
    this.rvMessages = rvMessages;
    this.sendMessage = sendMessage;
    this.txtImage = txtImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is returned detached and without layout
   * parameters from a parent.
   */
  @NonNull
  public static ContentSupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the inflater parent only for layout parameters; attachToRoot stays false so the inflater
   * returns the new root, not parent, which bind then searches.
   */
  @NonNull
  public static ContentSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_support_chat, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException;
    // the root is also already attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the field order, btnAttachment first and txtImage last, and that order
   * decides which id the error names when several are missing.
   */
  @NonNull
  public static ContentSupportChatBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw below with id still set to the failing id; the
    // return at the block's end is the only exit with a binding.
    missingId: {
      id = R.id.btnAttachment;
      ImageButton btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.btnCloseImage;
      ImageButton btnCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseImage == null) {
        break missingId;
      }

      id = R.id.buttonSend;
      CardView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.progressBarSending;
      ProgressBar progressBarSending = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSending == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      EditText sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.txtImage;
      TextView txtImage = ViewBindings.findChildViewById(rootView, id);
      if (txtImage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last and throws ClassCastException on a root of another
      // class, even when all 11 views were found.
      return new ContentSupportChatBinding((RelativeLayout) rootView, btnAttachment, btnCloseImage,
          buttonSend, imageContainer, imageView, inputContainer, prgLoading, progressBarSending,
          rvMessages, sendMessage, txtImage);
    }
    // Names the id that broke the block, e.g. ir.symebex.zabanbaaz4000:id/sendMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if imageView and rvMessages are both missing, imageView is tried first, so only it
    // is named; rvMessages shows up only after imageView is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
