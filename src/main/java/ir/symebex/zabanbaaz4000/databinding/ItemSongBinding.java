/*
 * Binds the item_song layout, whose RelativeLayout root holds an ImageButton, a CardView, three
 * ImageViews, two ProgressBars and three TextViews. Inflation always ends in bind, which looks
 * each child up by id in a fixed order and builds the binding only when every one is found. The
 * root is exposed twice, through getRoot and through lytMain, and both refer to the same object.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemSongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final CardView crdCoverFade;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgIcon;

  /**
   * The same object as rootView. bind does not look it up but takes it from the root directly.
   */
  @NonNull
  public final RelativeLayout lytMain;

  @NonNull
  public final ProgressBar prgDownload;

  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Receives the root twice, once as rootView and once as lytMain.
   */
  private ItemSongBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnMore,
      @NonNull CardView crdCoverFade, @NonNull ImageView imgCover, @NonNull ImageView imgDownload,
      @NonNull ImageView imgIcon, @NonNull RelativeLayout lytMain,
      @NonNull ProgressBar prgDownload, @NonNull ProgressBar prgLoading,
      @NonNull TextView txtArtist, @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.crdCoverFade = crdCoverFade;
    this.imgCover = imgCover;
    this.imgDownload = imgDownload;
    this.imgIcon = imgIcon;
    this.lytMain = lytMain;
    this.prgDownload = prgDownload;
    this.prgLoading = prgLoading;
    this.txtArtist = txtArtist;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which keeps root as the inflated layout's
    // own root for bind. Attaching happens below with addView.
    View root = inflater.inflate(R.layout.item_song, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.crdCoverFade;
      CardView crdCoverFade = ViewBindings.findChildViewById(rootView, id);
      if (crdCoverFade == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so no null check follows and id keeps
      // R.id.imgIcon. A root that is not a RelativeLayout fails here with ClassCastException,
      // before the progress bars are looked up.
      RelativeLayout lytMain = (RelativeLayout) rootView;

      id = R.id.prgDownload;
      ProgressBar prgDownload = ViewBindings.findChildViewById(rootView, id);
      if (prgDownload == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.txtArtist;
      TextView txtArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtArtist == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same cast for lytMain has already succeeded.
      return new ItemSongBinding((RelativeLayout) rootView, btnMore, crdCoverFade, imgCover,
          imgDownload, imgIcon, lytMain, prgDownload, prgLoading, txtArtist, txtTime, txtTitle);
    }
    // id names the first view not found, e.g. "ir.symebex.zabanbaaz4000:id/prgLoading" when only
    // the loading bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces at bind time as a NullPointerException, rather than later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
