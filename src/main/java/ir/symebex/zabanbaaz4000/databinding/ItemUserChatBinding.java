/*
 * Binds the ten child views of the item_user_chat layout to typed fields beneath a FrameLayout
 * root. These are a send side and a receive side, each with a layout, a message text and a time
 * text, plus two arrow layouts, the imgSendSeen image and a date text. inflate builds the layout
 * and routes it through bind, and bind may also wrap a view inflated elsewhere. bind finds each
 * child by ID in a fixed order and either returns a fully populated binding or throws naming the
 * first absent ID.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemUserChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSendSeen;

  @NonNull
  public final LinearLayout leftArrow;

  @NonNull
  public final RelativeLayout receiveLayout;

  @NonNull
  public final TextView receiveMessage;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final LinearLayout rightArrow;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final TextView sendMessage;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final TextView txtDate;

  /**
   * Only bind calls this, passing the root and children it has already confirmed are non-null.
   */
  private ItemUserChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSendSeen,
      @NonNull LinearLayout leftArrow, @NonNull RelativeLayout receiveLayout,
      @NonNull TextView receiveMessage, @NonNull TextView receiveTime,
      @NonNull LinearLayout rightArrow, @NonNull RelativeLayout sendLayout,
      @NonNull TextView sendMessage, @NonNull TextView sendTime, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.imgSendSeen = imgSendSeen;
    this.leftArrow = leftArrow;
    this.receiveLayout = receiveLayout;
    this.receiveMessage = receiveMessage;
    this.receiveTime = receiveTime;
    this.rightArrow = rightArrow;
    this.sendLayout = sendLayout;
    this.sendMessage = sendMessage;
    this.sendTime = sendTime;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, not one of its children.
    return rootView;
  }

  @NonNull
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by addView
    // instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserChatBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives one exit for all ten lookups. Any null result breaks out past the
    // return straight to the throw below, with id left at the failing lookup's ID.
    missingId: {
      id = R.id.imgSendSeen;
      ImageView imgSendSeen = ViewBindings.findChildViewById(rootView, id);
      if (imgSendSeen == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      LinearLayout leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.receiveLayout;
      RelativeLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.receiveMessage;
      TextView receiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (receiveMessage == null) {
        break missingId;
      }

      id = R.id.receiveTime;
      TextView receiveTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveTime == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      LinearLayout rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      RelativeLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      TextView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.sendTime;
      TextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every child is found, so a root of another type
      // raises ClassCastException rather than the missing-view error.
      return new ItemUserChatBinding((FrameLayout) rootView, imgSendSeen, leftArrow, receiveLayout,
          receiveMessage, receiveTime, rightArrow, sendLayout, sendMessage, sendTime, txtDate);
    }
    // getResourceName turns the numeric ID into its resource name. For example, if sendTime is
    // missing while the six lookups before it succeed, the exception reports the sendTime ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
