/*
 * Binds the views of the fragment_nav_music_play layout, whose root is a LinearLayout, to nineteen
 * typed final fields. Either inflate method inflates the layout and hands the root to bind, which
 * can also be called directly on a root inflated elsewhere. bind looks up each child id in a fixed
 * order. It builds the binding through the private constructor only once all are found, and
 * otherwise throws, naming the first missing id.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * Implements ViewBinding. Each field is set once by the private constructor and holds a view that
 * bind has already checked for null.
 */
public final class FragmentNavMusicPlayBinding implements ViewBinding {
  /**
   * bind casts the root it is given to LinearLayout only after all lookups succeed, so a root of
   * another type fails with a ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnLanguage;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnRepeat;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final ImageButton btnShuffle;

  @NonNull
  public final CardView crdPlay;

  @NonNull
  public final CardView crdText;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Declared as a plain ProgressBar, while prgLoadingLyrics is a ContentLoadingProgressBar. Each
   * declared type must match the class the layout gives that view, because the lookup result is
   * cast to the field's type on assignment.
   */
  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final ContentLoadingProgressBar prgLoadingLyrics;

  @NonNull
  public final MaterialRippleLayout rplPlay;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Typed as AppCompatSeekBar, so the layout must declare that class or a subclass of it for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCurrentTime;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are stored unchanged. bind is the only caller and passes them in the order the
   * fields are declared.
   */
  private FragmentNavMusicPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnLanguage, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull ImageButton btnRepeat,
      @NonNull ImageButton btnSetting, @NonNull ImageButton btnShuffle, @NonNull CardView crdPlay,
      @NonNull CardView crdText, @NonNull ImageView imgPlay, @NonNull ProgressBar prgLoading,
      @NonNull ContentLoadingProgressBar prgLoadingLyrics, @NonNull MaterialRippleLayout rplPlay,
      @NonNull RecyclerView rvData, @NonNull AppCompatSeekBar seekBar, @NonNull TextView txtArtist,
      @NonNull TextView txtCount, @NonNull TextView txtCurrentTime, @NonNull TextView txtEndTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLanguage = btnLanguage;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnRepeat = btnRepeat;
    this.btnSetting = btnSetting;
    this.btnShuffle = btnShuffle;
    this.crdPlay = crdPlay;
    this.crdText = crdText;
    this.imgPlay = imgPlay;
    this.prgLoading = prgLoading;
    this.prgLoadingLyrics = prgLoadingLyrics;
    this.rplPlay = rplPlay;
    this.rvData = rvData;
    this.seekBar = seekBar;
    this.txtArtist = txtArtist;
    this.txtCount = txtCount;
    this.txtCurrentTime = txtCurrentTime;
    this.txtEndTime = txtEndTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, for a caller to place in its view hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentNavMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. No parent then applies the root's layout
    // parameters, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent. A
    // non-null parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_nav_music_play, parent, false);
    // Attaching by hand keeps the returned view the layout root. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNavMusicPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the single error path, with id still holding
    // the id that was not found.
    missingId: {
      // Lookups follow a fixed order, so when several views are missing, only the first in this
      // order appears in the message.
      id = R.id.btnLanguage;
      ImageButton btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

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

      id = R.id.btnRepeat;
      ImageButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      ImageButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnShuffle;
      ImageButton btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.crdPlay;
      CardView crdPlay = ViewBindings.findChildViewById(rootView, id);
      if (crdPlay == null) {
        break missingId;
      }

      id = R.id.crdText;
      CardView crdText = ViewBindings.findChildViewById(rootView, id);
      if (crdText == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.prgLoadingLyrics;
      ContentLoadingProgressBar prgLoadingLyrics = ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingLyrics == null) {
        break missingId;
      }

      id = R.id.rplPlay;
      MaterialRippleLayout rplPlay = ViewBindings.findChildViewById(rootView, id);
      if (rplPlay == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtArtist;
      TextView txtArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtArtist == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtCurrentTime;
      TextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTime == null) {
        break missingId;
      }

      id = R.id.txtEndTime;
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentNavMusicPlayBinding((LinearLayout) rootView, btnLanguage, btnNext,
          btnPrevious, btnRepeat, btnSetting, btnShuffle, crdPlay, crdText, imgPlay, prgLoading,
          prgLoadingLyrics, rplPlay, rvData, seekBar, txtArtist, txtCount, txtCurrentTime,
          txtEndTime, txtTitle);
    }
    // For example, a missing title view gives "Missing required view with ID:
    // ir.symebex.zabanbaaz4000:id/txtTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate methods never return a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
