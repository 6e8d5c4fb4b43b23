/*
 * Gives typed access to the bottom_sheet_poll_result layout: its LinearLayout root, which is also
 * exposed as lytMain, plus a RecyclerView and a title TextView found by id. inflate delegates to
 * bind, which throws a NullPointerException naming the first of the two looked-up ids that has no
 * view. As a result, the fields of a returned binding are never null.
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

public final class BottomSheetPollResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytMain;

  @NonNull
  public final RecyclerView rvPollResult;

  @NonNull
  public final TextView txtTitle;

  private BottomSheetPollResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lytMain,
      @NonNull RecyclerView rvPollResult, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.lytMain = lytMain;
    this.rvPollResult = rvPollResult;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPollResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPollResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout itself; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.bottom_sheet_poll_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPollResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-view exception.
      LinearLayout lytMain = (LinearLayout) rootView;

      id = R.id.rvPollResult;
      RecyclerView rvPollResult = ViewBindings.findChildViewById(rootView, id);
      if (rvPollResult == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new BottomSheetPollResultBinding((LinearLayout) rootView, lytMain, rvPollResult,
          txtTitle);
    }
    // For example, a missing txtTitle leaves id at R.id.txtTitle, because rvPollResult was found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
