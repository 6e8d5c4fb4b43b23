/*
 * Binds the views of the activity_story layout to typed fields, so the screen can reach its
 * buttons, list, seek bar and text directly. inflate creates the layout and passes its root to
 * bind, which looks up thirteen IDs below that root in a fixed order and builds the binding only
 * when all thirteen are present. Otherwise bind throws a NullPointerException that names the first
 * absent ID, and no binding exists.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import ir.symebex.zabanbaaz4000.R;

/**
 * Every public field is final and set once by the private constructor, which only bind calls after
 * all lookups succeed, so none of them is null.
 */
public final class ActivityStoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final ImageButton btnLang;

  @NonNull
  public final ImageButton btnRepeat;

  @NonNull
  public final CardView crdPlay;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout lytPlayer;

  /**
   * prgLoading and progress are two separate ProgressBar fields, each bound by its own ID;
   * removing either from the layout makes bind fail even if the other is present.
   */
  @NonNull
  public final ProgressBar prgLoading;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialRippleLayout rplPlay;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView txtName;

  private ActivityStoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnHelp, @NonNull ImageButton btnLang, @NonNull ImageButton btnRepeat,
      @NonNull CardView crdPlay, @NonNull ImageView imgPlay, @NonNull LinearLayout lytPlayer,
      @NonNull ProgressBar prgLoading, @NonNull ProgressBar progress,
      @NonNull MaterialRippleLayout rplPlay, @NonNull RecyclerView rvList,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.btnLang = btnLang;
    this.btnRepeat = btnRepeat;
    this.crdPlay = crdPlay;
    this.imgPlay = imgPlay;
    this.lytPlayer = lytPlayer;
    this.prgLoading = prgLoading;
    this.progress = progress;
    this.rplPlay = rplPlay;
    this.rvList = rvList;
    this.seekBar = seekBar;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand, so the returned root is always the layout's
    // own top view; passing true for attachToParent needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID in id.
    int id;
    // Lookups run in constructor-parameter order and the first failure decides the message: with
    // seekBar and txtName both absent, only seekBar is named.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnLang;
      ImageButton btnLang = ViewBindings.findChildViewById(rootView, id);
      if (btnLang == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.crdPlay;
      CardView crdPlay = ViewBindings.findChildViewById(rootView, id);
      if (crdPlay == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.lytPlayer;
      LinearLayout lytPlayer = ViewBindings.findChildViewById(rootView, id);
      if (lytPlayer == null) {
        break missingId;
      }

      id = R.id.prgLoading;
      ProgressBar prgLoading = ViewBindings.findChildViewById(rootView, id);
      if (prgLoading == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rplPlay;
      MaterialRippleLayout rplPlay = ViewBindings.findChildViewById(rootView, id);
      if (rplPlay == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The target type comes from the variable, so a view with this ID that is not an
      // AppCompatSeekBar throws ClassCastException on this line instead of being reported as
      // missing.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; getRoot later returns it
      // with that type, and a different root type fails here after all thirteen lookups succeeded.
      return new ActivityStoryBinding((RelativeLayout) rootView, btnBack, btnHelp, btnLang,
          btnRepeat, crdPlay, imgPlay, lytPlayer, prgLoading, progress, rplPlay, rvList, seekBar,
          txtName);
    }
    // Reached only through a break, so id holds the first ID that was not found; getResourceName
    // turns that int into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
