/*
 * Gives typed, non-null access to the fragment_game_board layout's three MaterialButtons and its
 * RecyclerView, held under a FrameLayout root. Both inflate overloads end in bind. bind finds the
 * four children by id in a fixed order and throws a NullPointerException naming the first missing
 * one, so a built instance always has every field set.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.symebex.zabanbaaz4000.R;

public final class FragmentGameBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAgain;

  @NonNull
  public final MaterialButton btnLeave;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final RecyclerView rvList;

  private FragmentGameBoardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAgain, @NonNull MaterialButton btnLeave,
      @NonNull MaterialButton btnStart, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnLeave = btnLeave;
    this.btnStart = btnStart;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, with LayoutParams taken from
    // parent when one is given; attaching, if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBoardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This order decides which id the error names when several views are absent: btnAgain is
      // checked first and rvList last.
      id = R.id.btnAgain;
      MaterialButton btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btnLeave;
      MaterialButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new FragmentGameBoardBinding((FrameLayout) rootView, btnAgain, btnLeave, btnStart,
          rvList);
    }
    // id still holds the id of the lookup that failed, turned into its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
