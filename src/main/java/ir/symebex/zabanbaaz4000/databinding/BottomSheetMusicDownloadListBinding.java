/*
 * Binds the bottom_sheet_music_download_list layout to typed fields. The layout is a CardView root
 * holding a close button, a LinearLayout and a RecyclerView. inflate builds the tree, and bind
 * looks up the three children in that order, throwing with the resource name of the first one
 * missing.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class BottomSheetMusicDownloadListBinding implements ViewBinding {
  /**
   * The root card, returned by getRoot; private so it is reached only through the ViewBinding
   * contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final RecyclerView rvMusics;

  private BottomSheetMusicDownloadListBinding(@NonNull CardView rootView,
      @NonNull ImageButton btClose, @NonNull LinearLayout lytParent,
      @NonNull RecyclerView rvMusics) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.lytParent = lytParent;
    this.rvMusics = rvMusics;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMusicDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMusicDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_music_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMusicDownloadListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Layout ids here use underscores (bt_close, lyt_parent) while the fields use camel case.
      // The lookup goes only by the R.id constant, never by the field name.
      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.rvMusics;
      RecyclerView rvMusics = ViewBindings.findChildViewById(rootView, id);
      if (rvMusics == null) {
        break missingId;
      }

      // All three children were found. The cast still requires the root to be a CardView, or a
      // ClassCastException is thrown.
      return new BottomSheetMusicDownloadListBinding((CardView) rootView, btClose, lytParent,
          rvMusics);
    }
    // Only reached after a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
