/*
 * Gives typed access to the dialog_add_friend layout: an EditText, a RelativeLayout, a
 * ContentLoadingProgressBar and a MaterialRippleLayout inside a RelativeLayout root. Callers
 * obtain it through inflate, which builds the tree and defers to bind, or call bind directly on an
 * already inflated root. Either way, all four children must be present.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class DialogAddFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final RelativeLayout lytOk;

  @NonNull
  public final ContentLoadingProgressBar prgLoading;

  @NonNull
  public final MaterialRippleLayout rplClose;

  private DialogAddFriendBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtUserName,
      @NonNull RelativeLayout lytOk, @NonNull ContentLoadingProgressBar prgLoading,
      @NonNull MaterialRippleLayout rplClose) {
    this.rootView = rootView;
    this.edtUserName = edtUserName;
    this.lytOk = lytOk;
    this.prgLoading = prgLoading;
    this.rplClose = rplClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the inflater from attaching, so attaching happens in one
    // place below and the returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFriendBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched so the failure path can name it.
    int id;
    missingId: {
      id = R.id.edtUserName;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.lytOk;
      RelativeLayout lytOk = ViewBindings.findChildViewById(rootView, id);
      if (lytOk == null) {
        break missingId;
      }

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

      // Every argument is non-null at this point because each lookup above breaks out on null.
      return new DialogAddFriendBinding((RelativeLayout) rootView, edtUserName, lytOk, prgLoading,
          rplClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here as a NullPointerException carrying the resource name, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
