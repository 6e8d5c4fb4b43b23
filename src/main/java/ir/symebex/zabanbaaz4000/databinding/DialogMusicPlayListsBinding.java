/*
 * Binds the dialog_music_play_lists layout, whose root is a CardView, to typed references for a
 * FancyButton, a ContentLoadingProgressBar, a RecyclerView and a TextView. The inflate overloads
 * create the view hierarchy and pass it to bind, and bind can also be called directly on an
 * existing hierarchy. bind looks children up in the order btnNew, prgLoadingPlayList, rvPlayLists,
 * txtCount and stops at the first one missing. It then throws a NullPointerException with that
 * view's resource name, so later children are not checked.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class DialogMusicPlayListsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton btnNew;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingPlayList;

  @NonNull
  public final RecyclerView rvPlayLists;

  @NonNull
  public final TextView txtCount;

  private DialogMusicPlayListsBinding(@NonNull CardView rootView, @NonNull FancyButton btnNew,
      @NonNull ContentLoadingProgressBar prgLoadingPlayList, @NonNull RecyclerView rvPlayLists,
      @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.prgLoadingPlayList = prgLoadingPlayList;
    this.rvPlayLists = rvPlayLists;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlayListsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlayListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_music_play_lists, parent, false);
    // Adds the root to the parent only after inflation, since the inflater was told not to attach;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlayListsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnNew;
      FancyButton btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.prgLoadingPlayList;
      ContentLoadingProgressBar prgLoadingPlayList = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingPlayList == null) {
        break missingId;
      }

      id = R.id.rvPlayLists;
      RecyclerView rvPlayLists = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayLists == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast to CardView fails with a
      // ClassCastException if the supplied root is of another type.
      return new DialogMusicPlayListsBinding((CardView) rootView, btnNew, prgLoadingPlayList,
          rvPlayLists, txtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
