/*
 * Holds typed references to the views of the fragment_public_chat layout, whose root is a
 * FrameLayout, so callers reach each child through a final field instead of repeated lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind resolves 36 child IDs in
 * a fixed order and passes them all to the private constructor. bind can also be called directly
 * on a view tree that already exists. Every field is set once and never changed, and an instance
 * is made only when every listed view was found; otherwise bind throws first.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentPublicChatBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; kept private and returned by getRoot, which is the one
   * method the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is named after the layout ID that bind found it under, e.g. btnAttach
   * comes from R.id.btnAttach, and all are final and non-null for as long as the binding exists.
   */
  @NonNull
  public final ImageButton btnAttach;

  @NonNull
  public final ImageButton btnCloseImage;

  @NonNull
  public final ImageButton btnCloseReply;

  @NonNull
  public final ImageButton btnDeleteVoice;

  @NonNull
  public final ImageButton btnDown;

  @NonNull
  public final ImageButton btnMessage;

  @NonNull
  public final ImageButton btnPlayVoice;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageButton btnReports;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final CardView crdPlayer;

  @NonNull
  public final CardView crdProgressBarMore;

  @NonNull
  public final CardView crdRefresh;

  @NonNull
  public final CardView crdReports;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewReply;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final RelativeLayout lytChat;

  @NonNull
  public final RelativeLayout lytCounter;

  @NonNull
  public final RelativeLayout lytError;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final ProgressBar progressBarSending;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final EditText sendMessage;

  @NonNull
  public final FrameLayout sheet;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtDelay;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtImage;

  @NonNull
  public final TextView txtReplyMessage;

  @NonNull
  public final TextView txtReplyName;

  @NonNull
  public final TextView txtVoice;

  /**
   * Private, so the only way to get an instance is through bind, which has already tested every
   * argument for null. The parameter order must match the argument order in bind's return
   * statement: many parameters share a type, so a swap would compile without complaint.
   */
  private FragmentPublicChatBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnAttach,
      @NonNull ImageButton btnCloseImage, @NonNull ImageButton btnCloseReply,
      @NonNull ImageButton btnDeleteVoice, @NonNull ImageButton btnDown,
      @NonNull ImageButton btnMessage, @NonNull ImageButton btnPlayVoice,
      @NonNull ImageButton btnRefresh, @NonNull ImageButton btnReports, @NonNull ImageButton btnSend,
      @NonNull ImageButton btnVoice, @NonNull CardView crdPlayer,
      @NonNull CardView crdProgressBarMore, @NonNull CardView crdRefresh,
      @NonNull CardView crdReports, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView imageView, @NonNull ImageView imageViewReply,
      @NonNull LinearLayout lytBottom, @NonNull RelativeLayout lytChat,
      @NonNull RelativeLayout lytCounter, @NonNull RelativeLayout lytError,
      @NonNull ProgressBar prgLoading, @NonNull ProgressBar progressBarSending,
      @NonNull RelativeLayout replyContainer, @NonNull RecyclerView rvMessages,
      @NonNull AppCompatSeekBar seekBar, @NonNull EditText sendMessage, @NonNull FrameLayout sheet,
      @NonNull TextView txtCounter, @NonNull TextView txtDelay, @NonNull TextView txtError,
      @NonNull TextView txtImage, @NonNull TextView txtReplyMessage, @NonNull TextView txtReplyName,
      @NonNull TextView txtVoice) {
    // Plain field copies with no checks; the @NonNull promises rest on bind's null tests.
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnCloseImage = btnCloseImage;
    this.btnCloseReply = btnCloseReply;
    this.btnDeleteVoice = btnDeleteVoice;
    this.btnDown = btnDown;
    this.btnMessage = btnMessage;
    this.btnPlayVoice = btnPlayVoice;
    this.btnRefresh = btnRefresh;
    this.btnReports = btnReports;
    this.btnSend = btnSend;
    this.btnVoice = btnVoice;
    this.crdPlayer = crdPlayer;
    this.crdProgressBarMore = crdProgressBarMore;
    this.crdRefresh = crdRefresh;
    this.crdReports = crdReports;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.imageViewReply = imageViewReply;
    this.lytBottom = lytBottom;
    this.lytChat = lytChat;
    this.lytCounter = lytCounter;
    this.lytError = lytError;
    this.prgLoading = prgLoading;
    this.progressBarSending = progressBarSending;
    this.replyContainer = replyContainer;
    this.rvMessages = rvMessages;
    this.seekBar = seekBar;
    this.sendMessage = sendMessage;
    this.sheet = sheet;
    this.txtCounter = txtCounter;
    this.txtDelay = txtDelay;
    this.txtError = txtError;
    this.txtImage = txtImage;
    this.txtReplyMessage = txtReplyMessage;
    this.txtReplyName = txtReplyName;
    this.txtVoice = txtVoice;
  }

  /**
   * Returns the same FrameLayout instance on every call, namely the view given to bind after its
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets parent supply layout parameters while
    // the inflater still returns the layout's own root rather than parent, which bind needs
    // because it casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_public_chat, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException; the view is attached before bind runs, so it is already in parent if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree made from this layout, including one inflated elsewhere; rootView must
   * be a FrameLayout, and that cast runs only after all 36 lookups succeed.
   */
  @NonNull
  public static FragmentPublicChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block so that, when a lookup fails and break jumps past
    // the return, it still holds the ID being searched for. Lookups stop at the first miss: if
    // btnAttach is found but btnCloseImage is not, id equals R.id.btnCloseImage, the remaining
    // views are never searched, and the message names btnCloseImage.
    missingId: {
      id = R.id.btnAttach;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when none has this ID. Its generic result is cast to the declared type at this assignment,
      // so a view of another class under the ID throws ClassCastException rather than reaching the
      // null test.
      ImageButton btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = R.id.btnCloseImage;
      ImageButton btnCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseImage == null) {
        break missingId;
      }

      id = R.id.btnCloseReply;
      ImageButton btnCloseReply = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseReply == null) {
        break missingId;
      }

      id = R.id.btnDeleteVoice;
      ImageButton btnDeleteVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVoice == null) {
        break missingId;
      }

      id = R.id.btnDown;
      ImageButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      ImageButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnPlayVoice;
      ImageButton btnPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVoice == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnReports;
      ImageButton btnReports = ViewBindings.findChildViewById(rootView, id);
      if (btnReports == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.crdPlayer;
      CardView crdPlayer = ViewBindings.findChildViewById(rootView, id);
      if (crdPlayer == null) {
        break missingId;
      }

      id = R.id.crdProgressBarMore;
      CardView crdProgressBarMore = ViewBindings.findChildViewById(rootView, id);
      if (crdProgressBarMore == null) {
        break missingId;
      }

      id = R.id.crdRefresh;
      CardView crdRefresh = ViewBindings.findChildViewById(rootView, id);
      if (crdRefresh == null) {
        break missingId;
      }

      id = R.id.crdReports;
      CardView crdReports = ViewBindings.findChildViewById(rootView, id);
      if (crdReports == null) {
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

      id = R.id.imageViewReply;
      ImageView imageViewReply = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReply == null) {
        break missingId;
      }

      id = R.id.lytBottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lytChat;
      RelativeLayout lytChat = ViewBindings.findChildViewById(rootView, id);
      if (lytChat == null) {
        break missingId;
      }

      id = R.id.lytCounter;
      RelativeLayout lytCounter = ViewBindings.findChildViewById(rootView, id);
      if (lytCounter == null) {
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

      id = R.id.replyContainer;
      RelativeLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      EditText sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.sheet;
      FrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.txtCounter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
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

      id = R.id.txtImage;
      TextView txtImage = ViewBindings.findChildViewById(rootView, id);
      if (txtImage == null) {
        break missingId;
      }

      id = R.id.txtReplyMessage;
      TextView txtReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyMessage == null) {
        break missingId;
      }

      id = R.id.txtReplyName;
      TextView txtReplyName = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyName == null) {
        break missingId;
      }

      // Last lookup. The order of these blocks only decides which absent ID gets reported when
      // several are missing; it does not change the result when all are present.
      id = R.id.txtVoice;
      TextView txtVoice = ViewBindings.findChildViewById(rootView, id);
      if (txtVoice == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the arguments follow the
      // constructor's parameter order exactly.
      return new FragmentPublicChatBinding((FrameLayout) rootView, btnAttach, btnCloseImage,
          btnCloseReply, btnDeleteVoice, btnDown, btnMessage, btnPlayVoice, btnRefresh, btnReports,
          btnSend, btnVoice, crdPlayer, crdProgressBarMore, crdRefresh, crdReports, imageContainer,
          imageView, imageViewReply, lytBottom, lytChat, lytCounter, lytError, prgLoading,
          progressBarSending, replyContainer, rvMessages, seekBar, sendMessage, sheet, txtCounter,
          txtDelay, txtError, txtImage, txtReplyMessage, txtReplyName, txtVoice);
    }
    // Turns the numeric ID into its resource name, such as ir.symebex.zabanbaaz4000:id/btnSend,
    // so the message says which view is absent rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an absent view; the
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
