/*
 * Wraps one inflated chat-item layout and gives direct, typed access to its child views. Either
 * inflate overload builds the view tree from R.layout.item_chat_telegram_you and then passes the
 * root to bind, which resolves every required child by id and hands them all to the private
 * constructor. Callers can also call bind themselves on a root they already hold. After
 * construction the object only holds references; it keeps no other state and does not react to
 * later changes in the tree, so a view removed afterwards still stays referenced here.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.chatvoiceplayerlibrary.VoicePlayerView;

public final class ItemChatTelegramYouBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns; bind sets it and lytParent to the same object, so
   * the two fields are interchangeable.
   */
  private final LinearLayout rootView;

  public final ImageButton btnAward;

  public final ImageButton btnDesc;

  public final MaterialButton btnPoll;

  public final CardView crdAdminType;

  public final CardView crdAvatarBorder;

  public final CardView crdParent;

  public final CardView crdReplay;

  public final TextInputEditText edtDescriptiveAnswer;

  public final FloatingActionButton fabReload;

  public final ProgressBar imageProgress;

  public final ImageView img;

  public final ImageView imgAvatar;

  public final ImageView imgAwardType;

  public final ImageView imgTable;

  public final LinearLayout lytAward;

  public final RelativeLayout lytImage;

  /**
   * Not found by id lookup: bind fills it by casting the root itself, so it always equals
   * rootView.
   */
  public final LinearLayout lytParent;

  public final RecyclerView rvPolls;

  public final TextInputLayout textInputDescriptiveAnswer;

  public final TextView txtAdminType;

  public final TextView txtAwardCount;

  public final TextView txtDescriptiveAnswer;

  public final TextView txtLevel;

  public final TextView txtMessage;

  public final TextView txtName;

  public final TextView txtPollType;

  public final TextView txtReplayMessage;

  public final TextView txtReplayName;

  public final TextView txtTimeChat;

  public final View viewReplyLine;

  public final VoicePlayerView voicePlayerView;

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup
   * succeeded; every field is therefore non-null.
   */
  private ItemChatTelegramYouBinding(LinearLayout rootView, ImageButton btnAward,
      ImageButton btnDesc, MaterialButton btnPoll, CardView crdAdminType,
      CardView crdAvatarBorder, CardView crdParent, CardView crdReplay,
      TextInputEditText edtDescriptiveAnswer, FloatingActionButton fabReload,
      ProgressBar imageProgress, ImageView img, ImageView imgAvatar, ImageView imgAwardType,
      ImageView imgTable, LinearLayout lytAward, RelativeLayout lytImage, LinearLayout lytParent,
      RecyclerView rvPolls, TextInputLayout textInputDescriptiveAnswer, TextView txtAdminType,
      TextView txtAwardCount, TextView txtDescriptiveAnswer, TextView txtLevel,
      TextView txtMessage, TextView txtName, TextView txtPollType, TextView txtReplayMessage,
      TextView txtReplayName, TextView txtTimeChat, View viewReplyLine,
      VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    this.btnAward = btnAward;
    this.btnDesc = btnDesc;
    this.btnPoll = btnPoll;
    this.crdAdminType = crdAdminType;
    this.crdAvatarBorder = crdAvatarBorder;
    this.crdParent = crdParent;
    this.crdReplay = crdReplay;
    this.edtDescriptiveAnswer = edtDescriptiveAnswer;
    this.fabReload = fabReload;
    this.imageProgress = imageProgress;
    this.img = img;
    this.imgAvatar = imgAvatar;
    this.imgAwardType = imgAwardType;
    this.imgTable = imgTable;
    this.lytAward = lytAward;
    this.lytImage = lytImage;
    this.lytParent = lytParent;
    this.rvPolls = rvPolls;
    this.textInputDescriptiveAnswer = textInputDescriptiveAnswer;
    this.txtAdminType = txtAdminType;
    this.txtAwardCount = txtAwardCount;
    this.txtDescriptiveAnswer = txtDescriptiveAnswer;
    this.txtLevel = txtLevel;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtPollType = txtPollType;
    this.txtReplayMessage = txtReplayMessage;
    this.txtReplayName = txtReplayName;
    this.txtTimeChat = txtTimeChat;
    this.viewReplyLine = viewReplyLine;
    this.voicePlayerView = voicePlayerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChatTelegramYouBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemChatTelegramYouBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a non-null
    // parent still supplies layout parameters for the root, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_chat_telegram_you, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    // Any missing child in the freshly inflated tree surfaces here as the exception thrown by
    // bind.
    return bind(root);
  }

  /**
   * Looks up 30 children under rootView in a fixed order and casts the root itself for lytParent.
   * The first missing child stops the search, so later ids are never checked. A view found with
   * the wrong class fails at its assignment with a ClassCastException, because the generic lookup
   * result is cast to the declared local type.
   */
  public static ItemChatTelegramYouBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; falling off its
    // end is impossible because the block ends in a return.
    missingId: {
      id = R.id.btnAward;
      // Searches the descendants of rootView for the id and yields null when none matches; the
      // null check turns that into a break.
      ImageButton btnAward = ViewBindings.findChildViewById(rootView, id);
      if (btnAward == null) {
        break missingId;
      }

      id = R.id.btnDesc;
      ImageButton btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.btnPoll;
      MaterialButton btnPoll = ViewBindings.findChildViewById(rootView, id);
      if (btnPoll == null) {
        break missingId;
      }

      id = R.id.crdAdminType;
      CardView crdAdminType = ViewBindings.findChildViewById(rootView, id);
      if (crdAdminType == null) {
        break missingId;
      }

      id = R.id.crdAvatarBorder;
      CardView crdAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (crdAvatarBorder == null) {
        break missingId;
      }

      id = R.id.crdParent;
      CardView crdParent = ViewBindings.findChildViewById(rootView, id);
      if (crdParent == null) {
        break missingId;
      }

      id = R.id.crdReplay;
      CardView crdReplay = ViewBindings.findChildViewById(rootView, id);
      if (crdReplay == null) {
        break missingId;
      }

      id = R.id.edtDescriptiveAnswer;
      TextInputEditText edtDescriptiveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptiveAnswer == null) {
        break missingId;
      }

      id = R.id.fabReload;
      FloatingActionButton fabReload = ViewBindings.findChildViewById(rootView, id);
      if (fabReload == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgAwardType;
      ImageView imgAwardType = ViewBindings.findChildViewById(rootView, id);
      if (imgAwardType == null) {
        break missingId;
      }

      id = R.id.imgTable;
      ImageView imgTable = ViewBindings.findChildViewById(rootView, id);
      if (imgTable == null) {
        break missingId;
      }

      id = R.id.lytAward;
      LinearLayout lytAward = ViewBindings.findChildViewById(rootView, id);
      if (lytAward == null) {
        break missingId;
      }

      id = R.id.lytImage;
      RelativeLayout lytImage = ViewBindings.findChildViewById(rootView, id);
      if (lytImage == null) {
        break missingId;
      }

      // If the root is not a LinearLayout this cast throws a ClassCastException, not the
      // missing-view error. It runs only after the 16 lookups above succeeded.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.rvPolls;
      // Lookups resume after the cast; id is reassigned here, so an error reported from now on
      // names rvPolls or a later view, never the root.
      RecyclerView rvPolls = ViewBindings.findChildViewById(rootView, id);
      if (rvPolls == null) {
        break missingId;
      }

      id = R.id.textInputDescriptiveAnswer;
      TextInputLayout textInputDescriptiveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textInputDescriptiveAnswer == null) {
        break missingId;
      }

      id = R.id.txtAdminType;
      TextView txtAdminType = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminType == null) {
        break missingId;
      }

      id = R.id.txtAwardCount;
      TextView txtAwardCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAwardCount == null) {
        break missingId;
      }

      id = R.id.txtDescriptiveAnswer;
      TextView txtDescriptiveAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptiveAnswer == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPollType;
      TextView txtPollType = ViewBindings.findChildViewById(rootView, id);
      if (txtPollType == null) {
        break missingId;
      }

      id = R.id.txtReplayMessage;
      TextView txtReplayMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtReplayMessage == null) {
        break missingId;
      }

      id = R.id.txtReplayName;
      TextView txtReplayName = ViewBindings.findChildViewById(rootView, id);
      if (txtReplayName == null) {
        break missingId;
      }

      id = R.id.txtTimeChat;
      TextView txtTimeChat = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeChat == null) {
        break missingId;
      }

      id = R.id.viewReplyLine;
      View viewReplyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyLine == null) {
        break missingId;
      }

      id = R.id.voicePlayerView;
      // Last of the 30 checks; passing it means every required child exists and has the declared
      // type.
      VoicePlayerView voicePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object as lytParent, so both fields
      // point to one LinearLayout.
      return new ItemChatTelegramYouBinding((LinearLayout) rootView, btnAward, btnDesc, btnPoll,
          crdAdminType, crdAvatarBorder, crdParent, crdReplay, edtDescriptiveAnswer, fabReload,
          imageProgress, img, imgAvatar, imgAwardType, imgTable, lytAward, lytImage, lytParent,
          rvPolls, textInputDescriptiveAnswer, txtAdminType, txtAwardCount, txtDescriptiveAnswer,
          txtLevel, txtMessage, txtName, txtPollType, txtReplayMessage, txtReplayName, txtTimeChat,
          viewReplyLine, voicePlayerView);
    }
    // Turns the numeric id left from the failed lookup into its full resource name. For example,
    // if btnAward and btnDesc exist but btnPoll does not, id still holds R.id.btnPoll and its name
    // is used.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the view's resource name, so the caller sees which
    // required child the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
