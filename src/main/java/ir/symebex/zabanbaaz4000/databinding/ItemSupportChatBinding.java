/*
 * Gives typed access to the views of the item_support_chat layout, whose root is a FrameLayout.
 * The layout carries matching send and receive groups: a layout, a message and time text, and an
 * image container with an image, image text and image time. It also has four arrow layouts and a
 * date text. bind resolves all nineteen children by id in one pass and hands them, with the root,
 * to the private constructor. Callers read the public final fields or getRoot(), and a layout
 * missing any one id fails in bind.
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

public final class ItemSupportChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout leftArrow;

  @NonNull
  public final LinearLayout leftArrow2;

  @NonNull
  public final RelativeLayout receiveImage;

  @NonNull
  public final TextView receiveImageText;

  @NonNull
  public final TextView receiveImageTime;

  @NonNull
  public final ImageView receiveImg;

  @NonNull
  public final RelativeLayout receiveLayout;

  @NonNull
  public final TextView receiveMessage;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final LinearLayout rightArrow;

  @NonNull
  public final LinearLayout rightArrow2;

  @NonNull
  public final RelativeLayout sendImage;

  @NonNull
  public final TextView sendImageText;

  @NonNull
  public final TextView sendImageTime;

  @NonNull
  public final ImageView sendImg;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final TextView sendMessage;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final TextView txtDate;

  /**
   * Twenty parameters, many of the same type, such as eleven TextViews. The argument order in bind
   * must follow this list exactly, because swapping two views of one type still compiles but binds
   * the wrong widgets.
   */
  private ItemSupportChatBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout leftArrow,
      @NonNull LinearLayout leftArrow2, @NonNull RelativeLayout receiveImage,
      @NonNull TextView receiveImageText, @NonNull TextView receiveImageTime,
      @NonNull ImageView receiveImg, @NonNull RelativeLayout receiveLayout,
      @NonNull TextView receiveMessage, @NonNull TextView receiveTime,
      @NonNull LinearLayout rightArrow, @NonNull LinearLayout rightArrow2,
      @NonNull RelativeLayout sendImage, @NonNull TextView sendImageText,
      @NonNull TextView sendImageTime, @NonNull ImageView sendImg,
      @NonNull RelativeLayout sendLayout, @NonNull TextView sendMessage,
      @NonNull TextView sendTime, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.leftArrow = leftArrow;
    this.leftArrow2 = leftArrow2;
    this.receiveImage = receiveImage;
    this.receiveImageText = receiveImageText;
    this.receiveImageTime = receiveImageTime;
    this.receiveImg = receiveImg;
    this.receiveLayout = receiveLayout;
    this.receiveMessage = receiveMessage;
    this.receiveTime = receiveTime;
    this.rightArrow = rightArrow;
    this.rightArrow2 = rightArrow2;
    this.sendImage = sendImage;
    this.sendImageText = sendImageText;
    this.sendImageTime = sendImageTime;
    this.sendImg = sendImg;
    this.sendLayout = sendLayout;
    this.sendMessage = sendMessage;
    this.sendTime = sendTime;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here because attachToRoot is false; adding
    // is done below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_support_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with a
    // single break, so the success path needs no nested ifs or flags.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which missing view
      // gets reported when several are absent.
      id = R.id.leftArrow;
      LinearLayout leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.leftArrow2;
      LinearLayout leftArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow2 == null) {
        break missingId;
      }

      id = R.id.receiveImage;
      RelativeLayout receiveImage = ViewBindings.findChildViewById(rootView, id);
      if (receiveImage == null) {
        break missingId;
      }

      id = R.id.receiveImageText;
      TextView receiveImageText = ViewBindings.findChildViewById(rootView, id);
      if (receiveImageText == null) {
        break missingId;
      }

      id = R.id.receiveImageTime;
      TextView receiveImageTime = ViewBindings.findChildViewById(rootView, id);
      if (receiveImageTime == null) {
        break missingId;
      }

      id = R.id.receiveImg;
      ImageView receiveImg = ViewBindings.findChildViewById(rootView, id);
      if (receiveImg == null) {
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

      id = R.id.rightArrow2;
      LinearLayout rightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow2 == null) {
        break missingId;
      }

      id = R.id.sendImage;
      RelativeLayout sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.sendImageText;
      TextView sendImageText = ViewBindings.findChildViewById(rootView, id);
      if (sendImageText == null) {
        break missingId;
      }

      id = R.id.sendImageTime;
      TextView sendImageTime = ViewBindings.findChildViewById(rootView, id);
      if (sendImageTime == null) {
        break missingId;
      }

      id = R.id.sendImg;
      ImageView sendImg = ViewBindings.findChildViewById(rootView, id);
      if (sendImg == null) {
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

      // The root is cast only here, after all nineteen lookups succeed; a root that is not a
      // FrameLayout throws ClassCastException at this point.
      return new ItemSupportChatBinding((FrameLayout) rootView, leftArrow, leftArrow2, receiveImage,
          receiveImageText, receiveImageTime, receiveImg, receiveLayout, receiveMessage,
          receiveTime, rightArrow, rightArrow2, sendImage, sendImageText, sendImageTime, sendImg,
          sendLayout, sendMessage, sendTime, txtDate);
    }
    // Example: if sendImg is missing, the fourteen lookups before it succeed, id holds
    // R.id.sendImg, the message names it, and sendLayout, sendMessage, sendTime and txtDate are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
