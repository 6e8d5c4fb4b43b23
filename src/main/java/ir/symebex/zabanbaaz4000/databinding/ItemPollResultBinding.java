/*
 * Wraps the item_poll_result layout: a title row, a vote-count text, an option text and a
 * RecyclerView of users, held as final fields. Both inflate overloads hand the root to bind, which
 * finds the four children by id in order and throws naming the first one missing. lytParent is the
 * root itself, cast rather than searched for, so it is the same object getRoot returns.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemPollResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final LinearLayout lytTitle;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView txtOptionText;

  @NonNull
  public final TextView txtVoteCount;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private ItemPollResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytParent,
      @NonNull LinearLayout lytTitle, @NonNull RecyclerView rvUsers,
      @NonNull TextView txtOptionText, @NonNull TextView txtVoteCount) {
    this.rootView = rootView;
    this.lytParent = lytParent;
    this.lytTitle = lytTitle;
    this.rvUsers = rvUsers;
    this.txtOptionText = txtOptionText;
    this.txtVoteCount = txtVoteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so that bind works on the layout's root rather than on parent.
    View root = inflater.inflate(R.layout.item_poll_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root with no null check; a root that is not a LinearLayout throws
      // ClassCastException here, before any child is searched.
      LinearLayout lytParent = (LinearLayout) rootView;

      id = R.id.lytTitle;
      LinearLayout lytTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.rvUsers;
      // Only the RecyclerView reference is captured; nothing in bind sets a layout manager or
      // adapter on it.
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = R.id.txtOptionText;
      TextView txtOptionText = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionText == null) {
        break missingId;
      }

      id = R.id.txtVoteCount;
      TextView txtVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVoteCount == null) {
        break missingId;
      }

      return new ItemPollResultBinding((LinearLayout) rootView, lytParent, lytTitle, rvUsers,
          txtOptionText, txtVoteCount);
    }
    // If txtVoteCount alone is absent, the three earlier steps pass and the message ends with the
    // resource name of R.id.txtVoteCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
