/*
 * Binds the dialog_public_chat_message layout, rooted at a RelativeLayout, to a
 * ContentLoadingProgressBar, a MaterialRippleLayout and a RecyclerView. Both inflate overloads
 * inflate the layout without attaching it and end in bind, which also works on a hierarchy
 * inflated elsewhere. bind checks prgLoading, rplClose and rvList in that order and throws a
 * NullPointerException with the resource name of the first one absent.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogPublicChatMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplClose;

  @NonNull
  public final RecyclerView rvList;

  private DialogPublicChatMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar prgLoading, @NonNull MaterialRippleLayout rplClose,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.prgLoading = prgLoading;
    this.rplClose = rplClose;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublicChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublicChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the root view, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.dialog_public_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicChatMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.prgLoading;
      ContentLoadingProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.rplClose;
      MaterialRippleLayout rplClose = ViewBindings.findChildViewById(rootView, id);
      if (rplClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Only reached when all three children were found; the root must be a RelativeLayout or the
      // cast fails.
      return new DialogPublicChatMessageBinding((RelativeLayout) rootView, prgLoading, rplClose,
          rvList);
    }
    // Looks up the name of the failed ID, so a missing rvList is reported by its resource name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
