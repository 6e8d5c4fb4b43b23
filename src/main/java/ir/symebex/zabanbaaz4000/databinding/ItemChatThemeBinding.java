/*
 * Binds the R.layout.item_chat_theme tree to typed fields. Both inflate overloads build the tree
 * and delegate to bind, which finds each required child by id under the root and passes them to
 * the private constructor. The root LinearLayout doubles as lytParent. Instances hold plain
 * references with no further state, and bind fails on the first absent child.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.chatvoiceplayerlibrary.VoicePlayerView;

public final class ItemChatThemeBinding implements ViewBinding {
  /**
   * Returned by getRoot and assigned the same object as lytParent by bind.
   */
  private final LinearLayout rootView;

  public final ImageButton btnDesc;

  public final CardView crdAdminType;

  public final CardView crdParent;

  public final CardView crdReplay;

  public final ImageView imgDiamond;

  public final ImageView imgSelect;

  /**
   * Filled from the root cast in bind, not from an id lookup.
   */
  public final LinearLayout lytParent;

  public final LinearLayout lytPrice;

  public final TextView txtAdminType;

  public final TextView txtCount;

  public final TextView txtLevel;

  public final TextView txtMessage;

  public final TextView txtName;

  public final TextView txtPollType;

  public final TextView txtReplayMessage;

  public final TextView txtReplayName;

  public final TextView txtTimeChat;

  public final TextView txtTitle;

  public final View viewReplyLine;

  public final VoicePlayerView voicePlayerView;

  /**
   * Reachable only through bind after all 19 lookups and the root cast have succeeded, so no field
   * is null.
   */
  private ItemChatThemeBinding(LinearLayout rootView, ImageButton btnDesc,
      CardView crdAdminType, CardView crdParent, CardView crdReplay, ImageView imgDiamond,
      ImageView imgSelect, LinearLayout lytParent, LinearLayout lytPrice, TextView txtAdminType,
      TextView txtCount, TextView txtLevel, TextView txtMessage, TextView txtName,
      TextView txtPollType, TextView txtReplayMessage, TextView txtReplayName,
      TextView txtTimeChat, TextView txtTitle, View viewReplyLine,
      VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    this.btnDesc = btnDesc;
    this.crdAdminType = crdAdminType;
    this.crdParent = crdParent;
    this.crdReplay = crdReplay;
    this.imgDiamond = imgDiamond;
    this.imgSelect = imgSelect;
    this.lytParent = lytParent;
    this.lytPrice = lytPrice;
    this.txtAdminType = txtAdminType;
    this.txtCount = txtCount;
    this.txtLevel = txtLevel;
    this.txtMessage = txtMessage;
    this.txtName = txtName;
    this.txtPollType = txtPollType;
    this.txtReplayMessage = txtReplayMessage;
    this.txtReplayName = txtReplayName;
    this.txtTimeChat = txtTimeChat;
    this.txtTitle = txtTitle;
    this.viewReplyLine = viewReplyLine;
    this.voicePlayerView = voicePlayerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChatThemeBinding inflate(LayoutInflater inflater) {
    // A null parent means no layout parameters come from a container and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static ItemChatThemeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only informs layout parameters here,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_chat_theme, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true but a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order: six lookups, the root cast for lytParent, then thirteen
   * more. On the first null the labeled block is left and the exception names that id; a child of
   * the wrong class fails at its assignment with a ClassCastException.
   */
  public static ItemChatThemeBinding bind(View rootView) {
    // Keeps the id of the most recent lookup so the error path can name the missing view after the
    // break.
    int id;
    // Breaking out of this block is the only way to reach the error code; success always returns
    // from inside it.
    missingId: {
      id = R.id.btnDesc;
      // Null here means no descendant of rootView has the id, which triggers the break just below.
      ImageButton btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.crdAdminType;
      CardView crdAdminType = ViewBindings.findChildViewById(rootView, id);
      if (crdAdminType == null) {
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

      id = R.id.imgDiamond;
      ImageView imgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond == null) {
        break missingId;
      }

      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, but only if btnDesc
      // through imgSelect were all found first.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.lytPrice;
      // The next error message can name lytPrice or a later id, since id is reassigned before each
      // remaining lookup.
      LinearLayout lytPrice = ViewBindings.findChildViewById(rootView, id);
      if (lytPrice == null) {
        break missingId;
      }

      id = R.id.txtAdminType;
      TextView txtAdminType = ViewBindings.findChildViewById(rootView, id);
      if (txtAdminType == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewReplyLine;
      View viewReplyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyLine == null) {
        break missingId;
      }

      id = R.id.voicePlayerView;
      // Final check; once it passes, all required children exist with their declared types.
      VoicePlayerView voicePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // The root is cast once more for rootView, the same object already stored as lytParent.
      return new ItemChatThemeBinding((LinearLayout) rootView, btnDesc, crdAdminType, crdParent,
          crdReplay, imgDiamond, imgSelect, lytParent, lytPrice, txtAdminType, txtCount, txtLevel,
          txtMessage, txtName, txtPollType, txtReplayMessage, txtReplayName, txtTimeChat, txtTitle,
          viewReplyLine, voicePlayerView);
    }
    // Converts the id left from the failed lookup to its resource name; if only txtTitle were
    // absent, id would hold R.id.txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
