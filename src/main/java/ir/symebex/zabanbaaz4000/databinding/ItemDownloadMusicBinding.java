/*
 * Binds the R.layout.item_download_music tree, whose root is a RelativeLayout, to typed view
 * fields. inflate builds the tree and calls bind; bind looks up eight children by id, takes the
 * root itself as lytMain, and passes everything to the private constructor. The first missing
 * child stops binding with an exception naming it.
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

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;

public final class ItemDownloadMusicBinding implements ViewBinding {
  /**
   * Same object as lytMain once bind has run; getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final ImageButton btnClose;

  public final CardView crdCoverFade;

  public final ImageView imgCover;

  public final ImageView imgIcon;

  /**
   * The root itself, cast in bind, not a separate child.
   */
  public final RelativeLayout lytMain;

  public final ProgressBar prgDownload;

  public final TextView txtArtist;

  public final TextView txtTime;

  public final TextView txtTitle;

  private ItemDownloadMusicBinding(RelativeLayout rootView, ImageButton btnClose,
      CardView crdCoverFade, ImageView imgCover, ImageView imgIcon, RelativeLayout lytMain,
      ProgressBar prgDownload, TextView txtArtist, TextView txtTime, TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.crdCoverFade = crdCoverFade;
    this.imgCover = imgCover;
    this.imgIcon = imgIcon;
    this.lytMain = lytMain;
    this.prgDownload = prgDownload;
    this.txtArtist = txtArtist;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemDownloadMusicBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  public static ItemDownloadMusicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when requested, and then a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_download_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnClose, crdCoverFade, imgCover and imgIcon, casts the root, then checks the last
   * four; a wrong root type gives a ClassCastException instead of the missing-view error.
   */
  public static ItemDownloadMusicBinding bind(View rootView) {
    int id;
    // Any null lookup breaks here to the error path, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Only reached after the four lookups above succeed; a root of another type throws a
      // ClassCastException here.
      RelativeLayout lytMain = (RelativeLayout) rootView;

      id = R.id.prgDownload;
      ProgressBar prgDownload = ViewBindings.findChildViewById(rootView, id);
      if (prgDownload == null) {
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

      // Only reached when all eight lookups succeeded, so every field passed in is non-null.
      return new ItemDownloadMusicBinding((RelativeLayout) rootView, btnClose, crdCoverFade,
          imgCover, imgIcon, lytMain, prgDownload, txtArtist, txtTime, txtTitle);
    }
    // If, for example, prgDownload alone is absent, id holds R.id.prgDownload and its resource
    // name goes into the message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
