/*
 * Inflates content_music_list, or wraps a view tree inflated elsewhere, and returns an object
 * holding final references to 13 of its views under a LinearLayout root. inflate always hands off
 * to bind. bind checks the 13 ids in a fixed order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

public final class ContentMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final CardView crdBottom;

  @NonNull
  public final CardView crdPlay;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts a view of
   * any class under this id.
   */
  @NonNull
  public final View lytLine;

  /**
   * prgLoading is a plain ProgressBar while prgLoadingMusics is a ContentLoadingProgressBar; they
   * are separate views with separate ids, and only the latter has the library's delayed show and
   * hide.
   */
  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingMusics;

  /**
   * Its class comes from the material ripple library, so that library must be on the classpath for
   * this binding to load.
   */
  @NonNull
  public final MaterialRippleLayout rplPlay;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, and only after all 13 lookups succeeded, so none of the 14 arguments is
   * null.
   */
  private ContentMusicListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull CardView crdBottom, @NonNull CardView crdPlay,
      @NonNull ImageView imgCover, @NonNull ImageView imgPlay, @NonNull View lytLine,
      @NonNull ProgressBar prgLoading, @NonNull ContentLoadingProgressBar prgLoadingMusics,
      @NonNull MaterialRippleLayout rplPlay, @NonNull RecyclerView rvMusic,
      @NonNull TextView txtArtist, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.crdBottom = crdBottom;
    this.crdPlay = crdPlay;
    this.imgCover = imgCover;
    this.imgPlay = imgPlay;
    this.lytLine = lytLine;
    this.prgLoading = prgLoading;
    this.prgLoadingMusics = prgLoadingMusics;
    this.rplPlay = rplPlay;
    this.rvMusic = rvMusic;
    this.txtArtist = txtArtist;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ContentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches. Attaching by hand keeps the return value the
    // new root, which bind needs, whereas attachToRoot true would return parent.
    View root = inflater.inflate(R.layout.content_music_list, parent, false);
    // Requires a non-null parent when true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after this block with id set to the id that failed; falling through to the
    // return is the only success path.
    missingId: {
      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.crdBottom;
      CardView crdBottom = ViewBindings.findChildViewById(rootView, id);
      if (crdBottom == null) {
        break missingId;
      }

      id = R.id.crdPlay;
      CardView crdPlay = ViewBindings.findChildViewById(rootView, id);
      if (crdPlay == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.lytLine;
      View lytLine = ViewBindings.findChildViewById(rootView, id);
      if (lytLine == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgLoadingMusics;
      ContentLoadingProgressBar prgLoadingMusics = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingMusics == null) {
        break missingId;
      }

      id = R.id.rplPlay;
      MaterialRippleLayout rplPlay = ViewBindings.findChildViewById(rootView, id);
      if (rplPlay == null) {
        break missingId;
      }

      id = R.id.rvMusic;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.txtArtist;
      TextView txtArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtArtist == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout is the last step, so a tree whose views are all present but whose
      // root is another class throws ClassCastException rather than the missing-view error.
      return new ContentMusicListBinding((LinearLayout) rootView, btnNext, btnPrevious, crdBottom,
          crdPlay, imgCover, imgPlay, lytLine, prgLoading, prgLoadingMusics, rplPlay, rvMusic,
          txtArtist, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with txtArtist and txtTitle both missing, txtArtist is tried first, so the message
    // ends in ir.symebex.zabanbaaz4000:id/txtArtist, and txtTitle is reported only on a later
    // attempt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
