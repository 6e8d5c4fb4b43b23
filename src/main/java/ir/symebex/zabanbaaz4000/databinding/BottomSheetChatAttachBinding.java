/*
 * Binds bottom_sheet_chat_attach, rooted at a LinearLayout, to seven FloatingActionButtons and one
 * HorizontalScrollView. Code obtains an instance either by inflating the layout, where both
 * inflate overloads finish in bind, or by calling bind on an already inflated tree. bind checks
 * the eight ids one after another and returns a binding only if every one is found beneath the
 * root; the first missing id stops the lookups and is reported in a NullPointerException. Fields
 * are final, so a binding keeps pointing at the views it was built with.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.symebex.zabanbaaz4000.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class BottomSheetChatAttachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabChatSetting;

  @NonNull
  public final FloatingActionButton fabHelp;

  @NonNull
  public final FloatingActionButton fabImage;

  @NonNull
  public final FloatingActionButton fabPoll;

  @NonNull
  public final FloatingActionButton fabPolls;

  @NonNull
  public final FloatingActionButton fabSubscribe;

  @NonNull
  public final FloatingActionButton fabTheme;

  @NonNull
  public final HorizontalScrollView hsvAdmin;

  /**
   * Only assigns; the non-null promise on each parameter is kept by the checks in bind.
   */
  private BottomSheetChatAttachBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabChatSetting, @NonNull FloatingActionButton fabHelp,
      @NonNull FloatingActionButton fabImage, @NonNull FloatingActionButton fabPoll,
      @NonNull FloatingActionButton fabPolls, @NonNull FloatingActionButton fabSubscribe,
      @NonNull FloatingActionButton fabTheme, @NonNull HorizontalScrollView hsvAdmin) {
    this.rootView = rootView;
    this.fabChatSetting = fabChatSetting;
    this.fabHelp = fabHelp;
    this.fabImage = fabImage;
    this.fabPoll = fabPoll;
    this.fabPolls = fabPolls;
    this.fabSubscribe = fabSubscribe;
    this.fabTheme = fabTheme;
    this.hsvAdmin = hsvAdmin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatAttachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and
    // attaching is left to addView.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_attach, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatAttachBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the value it holds when break leaves the block is
    // the id that wasn't found. Lookups follow field order: if fabPoll is missing, fabChatSetting,
    // fabHelp and fabImage were already found, the break happens at the fourth check, and
    // fabPolls, fabSubscribe, fabTheme and hsvAdmin are never searched.
    missingId: {
      id = R.id.fabChatSetting;
      FloatingActionButton fabChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (fabChatSetting == null) {
        break missingId;
      }

      id = R.id.fabHelp;
      FloatingActionButton fabHelp = ViewBindings.findChildViewById(rootView, id);
      if (fabHelp == null) {
        break missingId;
      }

      id = R.id.fabImage;
      FloatingActionButton fabImage = ViewBindings.findChildViewById(rootView, id);
      if (fabImage == null) {
        break missingId;
      }

      id = R.id.fabPoll;
      FloatingActionButton fabPoll = ViewBindings.findChildViewById(rootView, id);
      if (fabPoll == null) {
        break missingId;
      }

      id = R.id.fabPolls;
      FloatingActionButton fabPolls = ViewBindings.findChildViewById(rootView, id);
      if (fabPolls == null) {
        break missingId;
      }

      id = R.id.fabSubscribe;
      FloatingActionButton fabSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (fabSubscribe == null) {
        break missingId;
      }

      id = R.id.fabTheme;
      FloatingActionButton fabTheme = ViewBindings.findChildViewById(rootView, id);
      if (fabTheme == null) {
        break missingId;
      }

      id = R.id.hsvAdmin;
      HorizontalScrollView hsvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (hsvAdmin == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded; the cast means the given root must be a
      // LinearLayout or a ClassCastException is thrown.
      return new BottomSheetChatAttachBinding((LinearLayout) rootView, fabChatSetting, fabHelp,
          fabImage, fabPoll, fabPolls, fabSubscribe, fabTheme, hsvAdmin);
    }
    // getResourceName returns the "package:type/entry" form, e.g.
    // "ir.symebex.zabanbaaz4000:id/fabHelp", so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, not as a resource
    // or layout exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
