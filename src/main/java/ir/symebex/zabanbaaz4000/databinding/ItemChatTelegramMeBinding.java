/*
 * Binds the item_chat_telegram_me layout to a class with thirty-one public typed view fields plus
 * the root LinearLayout, so calling code can set text, images, polls and playback on one entry
 * without its own lookups. inflate builds the view tree from the layout resource and passes it to
 * bind. bind looks up thirty of the fields by id in declaration order and throws at the first one
 * that is absent; only when all are found does it call the private constructor, which just stores
 * them. lytParent is not looked up but is the root itself, so it and getRoot give the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.chatvoiceplayerlibrary.VoicePlayerView;

public final class ItemChatTelegramMeBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in lytParent, because bind passes the same object for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAward;

  @NonNull
  public final ImageButton btnDesc;

  @NonNull
  public final MaterialButton btnPoll;

  @NonNull
  public final CardView crdAdminType;

  @NonNull
  public final CardView crdAvatarBorder;

  @NonNull
  public final CardView crdParent;

  @NonNull
  public final CardView crdReplay;

  @NonNull
  public final TextInputEditText edtDescriptiveAnswer;

  @NonNull
  public final FloatingActionButton fabReload;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgAwardType;

  @NonNull
  public final ImageView imgTable;

  @NonNull
  public final LinearLayout lytAward;

  @NonNull
  public final RelativeLayout lytImage;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching, so no id lookup
   * can fail for it.
   */
  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RecyclerView rvPolls;

  @NonNull
  public final TextInputLayout textInputDescriptiveAnswer;

  @NonNull
  public final TextView txtAdminType;

  @NonNull
  public final TextView txtAwardCount;

  @NonNull
  public final TextView txtDescriptiveAnswer;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPollType;

  @NonNull
  public final TextView txtReplayMessage;

  @NonNull
  public final TextView txtReplayName;

  @NonNull
  public final TextView txtTimeChat;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View viewReplyLine;

  /**
   * VoicePlayerView is this project's own class; the view with this id must be that class or a
   * subclass, otherwise the typed assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final VoicePlayerView voicePlayerView;

  /**
   * The parameters are positional and many share a type, such as the ten TextViews near the end,
   * so the order in bind's call must match this list exactly; two same-typed arguments in the
   * wrong places would still compile.
   */
  private ItemChatTelegramMeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAward,
      @NonNull ImageButton btnDesc, @NonNull MaterialButton btnPoll,
      @NonNull CardView crdAdminType, @NonNull CardView crdAvatarBorder,
      @NonNull CardView crdParent, @NonNull CardView crdReplay,
      @NonNull TextInputEditText edtDescriptiveAnswer, @NonNull FloatingActionButton fabReload,
      @NonNull ProgressBar imageProgress, @NonNull ImageView img, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgAwardType, @NonNull ImageView imgTable, @NonNull LinearLayout lytAward,
      @NonNull RelativeLayout lytImage, @NonNull LinearLayout lytParent,
      @NonNull RecyclerView rvPolls, @NonNull TextInputLayout textInputDescriptiveAnswer,
      @NonNull TextView txtAdminType, @NonNull TextView txtAwardCount,
      @NonNull TextView txtDescriptiveAnswer, @NonNull TextView txtLevel,
      @NonNull TextView txtMessage, @NonNull TextView txtName, @NonNull TextView txtPollType,
      @NonNull TextView txtReplayMessage, @NonNull TextView txtReplayName,
      @NonNull TextView txtTimeChat, @NonNull View viewReplyLine,
      @NonNull VoicePlayerView voicePlayerView) {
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

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTelegramMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and stays detached; the caller
    // is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTelegramMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are turned into parameters for it;
    // attaching is done separately below so the view handed to bind is the layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_chat_telegram_me, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, since it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTelegramMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break out of this block leaves id at the first absent child
    // in field order; e.g. if crdReplay is missing, the four lookups before it succeed and the
    // error names crdReplay, even if later children are also absent.
    missingId: {
      id = R.id.btnAward;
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

      // The root is used directly, so no id is assigned for this step; if the tree's root is not a
      // LinearLayout the cast throws ClassCastException here, after the sixteen lookups above have
      // passed.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.rvPolls;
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

      // Only presence is checked here, since the variable type View accepts any view class.
      id = R.id.viewReplyLine;
      View viewReplyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyLine == null) {
        break missingId;
      }

      id = R.id.voicePlayerView;
      VoicePlayerView voicePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; rootView appears twice, first cast as the
      // root and again as lytParent, so the two fields share one object.
      return new ItemChatTelegramMeBinding((LinearLayout) rootView, btnAward, btnDesc, btnPoll,
          crdAdminType, crdAvatarBorder, crdParent, crdReplay, edtDescriptiveAnswer, fabReload,
          imageProgress, img, imgAvatar, imgAwardType, imgTable, lytAward, lytImage, lytParent,
          rvPolls, textInputDescriptiveAnswer, txtAdminType, txtAwardCount, txtDescriptiveAnswer,
          txtLevel, txtMessage, txtName, txtPollType, txtReplayMessage, txtReplayName, txtTimeChat,
          viewReplyLine, voicePlayerView);
    }
    // getResourceName converts the failed numeric id into package:type/entry form, e.g.
    // ir.symebex.zabanbaaz4000:id/crdReplay for the case above, which is what the exception
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
