/*
 * Inflates or wraps the activity_other_game layout and returns typed references to its root
 * LinearLayout, two ImageButtons and a RecyclerView. Both inflate overloads end in bind, which
 * looks each child up by id and builds the binding only when all three are found. Otherwise bind
 * throws a NullPointerException naming the first id it could not find.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

/** A view binding for handling the {@code activity_other_game.xml} layout file. */
public final class ActivityOtherGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageButton btnBack;

  @NonNull public final ImageButton btnRanking;

  @NonNull public final RecyclerView rvList;

  private ActivityOtherGameBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnRanking, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRanking = btnRanking;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but it returns the
    // new root instead of parent, so bind receives the layout's own root and attaching is done by
    // hand. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_other_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRanking;
      ImageButton btnRanking = ViewBindings.findChildViewById(rootView, id);
      if (btnRanking == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityOtherGameBinding((LinearLayout) rootView, btnBack, btnRanking, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
