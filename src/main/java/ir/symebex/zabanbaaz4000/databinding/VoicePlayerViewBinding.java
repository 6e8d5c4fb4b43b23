/*
 * Binds the views of the voice player layout to typed fields, so callers can reach each view
 * without repeated lookups. A binding comes from one of the two inflate methods, which both end in
 * bind, or from calling bind directly on a view already inflated from that layout. bind looks up
 * each required child by id in a fixed order and stops at the first one that is absent, throwing
 * an exception that names its resource. When every child is found, bind passes them all to the
 * private constructor, which only stores them. All fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package ir.symebex.zabanbaaz4000.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.chatvoiceplayerlibrary.PlayerVisualizerSeekbar;

public final class VoicePlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectorLinearLayout;

  @NonNull
  public final LinearLayout containerLinearLayout;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout paddedLinearLayout;

  @NonNull
  public final ProgressBar pbPlay;

  @NonNull
  public final ProgressBar prgDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final PlayerVisualizerSeekbar seekBarV;

  @NonNull
  public final TextView txtTime;

  private VoicePlayerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectorLinearLayout, @NonNull LinearLayout containerLinearLayout,
      @NonNull ImageView imgDownload, @NonNull ImageView imgPause, @NonNull ImageView imgPlay,
      @NonNull ImageView imgShare, @NonNull LinearLayout paddedLinearLayout,
      @NonNull ProgressBar pbPlay, @NonNull ProgressBar prgDownload, @NonNull ProgressBar progressBar,
      @NonNull SeekBar seekBar, @NonNull PlayerVisualizerSeekbar seekBarV,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.collectorLinearLayout = collectorLinearLayout;
    this.containerLinearLayout = containerLinearLayout;
    this.imgDownload = imgDownload;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.imgShare = imgShare;
    this.paddedLinearLayout = paddedLinearLayout;
    this.pbPlay = pbPlay;
    this.prgDownload = prgDownload;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.seekBarV = seekBarV;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so root is always the
    // layout's own root and never the parent, which bind needs to cast to LinearLayout. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.voice_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    LinearLayout collectorLinearLayout = (LinearLayout) rootView;

    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and the return at its end is
    // the only normal exit.
    missingId: {
      id = R.id.containerLinearLayout;
      LinearLayout containerLinearLayout = ViewBindings.findChildViewById(rootView, R.id.containerLinearLayout);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, R.id.imgDownload);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgPause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, R.id.imgPause);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, R.id.imgPlay);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, R.id.imgShare);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.paddedLinearLayout;
      LinearLayout paddedLinearLayout = ViewBindings.findChildViewById(rootView, R.id.paddedLinearLayout);
      if (paddedLinearLayout == null) {
        break missingId;
      }

      id = R.id.pb_play;
      ProgressBar pbPlay = ViewBindings.findChildViewById(rootView, R.id.pb_play);
      if (pbPlay == null) {
        break missingId;
      }

      id = R.id.prgDownload;
      ProgressBar prgDownload = ViewBindings.findChildViewById(rootView, R.id.prgDownload);
      if (prgDownload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarV;
      PlayerVisualizerSeekbar seekBarV = ViewBindings.findChildViewById(rootView, R.id.seekBarV);
      if (seekBarV == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, R.id.txtTime);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups have found their views.
      return new VoicePlayerViewBinding((LinearLayout) rootView, collectorLinearLayout,
          containerLinearLayout, imgDownload, imgPause, imgPlay, imgShare, paddedLinearLayout,
          pbPlay, prgDownload, progressBar, seekBar, seekBarV, txtTime);
    }
    // id holds the last id assigned, which is the one whose lookup returned null. For example, if
    // imgPause is missing, the message names the imgPause resource, and the lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
