/*
 * Inflates content_user_chat, or wraps a tree inflated elsewhere, and returns an object with final
 * references to 10 views beneath a RelativeLayout root. Both inflate overloads route through bind,
 * which tries the 10 ids in a fixed order and throws at the first absent one. A binding is
 * therefore either complete or never created.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ContentUserChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView buttonSend;

  /**
   * lytBottom, lytChat and lytError are three separate RelativeLayouts, each required; the root is
   * a fourth RelativeLayout held only in rootView.
   */
  @NonNull
  public final RelativeLayout lytBottom;

  @NonNull
  public final RelativeLayout lytChat;

  @NonNull
  public final RelativeLayout lytError;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final ProgressBar progressBarSending;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final EditText sendMessage;

  @NonNull
  public final TextView txtDelay;

  @NonNull
  public final TextView txtError;

  /**
   * Private; bind calls it only after all 10 lookups succeed, so every argument is non-null.
   */
  private ContentUserChatBinding(@NonNull RelativeLayout rootView, @NonNull CardView buttonSend,
      @NonNull RelativeLayout lytBottom, @NonNull RelativeLayout lytChat,
      @NonNull RelativeLayout lytError, @NonNull ProgressBar prgLoading,
      @NonNull ProgressBar progressBarSending, @NonNull RecyclerView rvMessages,
      @NonNull EditText sendMessage, @NonNull TextView txtDelay, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.lytBottom = lytBottom;
    this.lytChat = lytChat;
    this.lytError = lytError;
    this.prgLoading = prgLoading;
    this.progressBarSending = progressBarSending;
    this.rvMessages = rvMessages;
    this.sendMessage = sendMessage;
    this.txtDelay = txtDelay;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root comes back detached.
   */
  @NonNull
  public static ContentUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the value handed to bind is always
   * the new root rather than parent.
   */
  @NonNull
  public static ContentUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_user_chat, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds these 10 ids; buttonSend is checked first and txtError last, and
   * that order picks which missing id is named.
   */
  @NonNull
  public static ContentUserChatBinding bind(@NonNull View rootView) {
    int id;
    // A break skips straight past the return to the throw, with id still holding the id whose
    // lookup came back null.
    missingId: {
      id = R.id.buttonSend;
      CardView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      RelativeLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lytChat;
      RelativeLayout lytChat = ViewBindings.findChildViewById(rootView, id);
      if (lytChat == null) {
        break missingId;
      }

      id = R.id.lytError;
      RelativeLayout lytError = ViewBindings.findChildViewById(rootView, id);
      if (lytError == null) {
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

      id = R.id.txtDelay;
      TextView txtDelay = ViewBindings.findChildViewById(rootView, id);
      if (txtDelay == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a non-RelativeLayout root with every id present
      // throws ClassCastException, not the missing-view error.
      return new ContentUserChatBinding((RelativeLayout) rootView, buttonSend, lytBottom, lytChat,
          lytError, prgLoading, progressBarSending, rvMessages, sendMessage, txtDelay, txtError);
    }
    // Example: if lytChat and txtDelay are both absent, the block breaks at lytChat, so
    // getResourceName gives ir.symebex.zabanbaaz4000:id/lytChat and txtDelay is not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
