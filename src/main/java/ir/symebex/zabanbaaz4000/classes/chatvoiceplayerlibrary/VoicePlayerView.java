/*
 * Plays one remote audio clip per view with a MediaPlayer and mirrors its position on either a
 * plain seek bar or the bar-style PlayerVisualizerSeekbar, as enableVisualizer selects. Styled
 * attributes are read once into fields and pushed onto the child views by reDraw. setAudio resets
 * state for a new address, play lazily creates and asynchronously prepares the player, and after
 * preparation a handler-posted runnable polls the position every 100 ms while playback runs.
 * mediaPlayer and prepared together mark three states: no player, preparing (player set, prepared
 * false) and ready; release returns to the first and runs on a new address, on errors and on
 * detach.
 */
package ir.symebex.zabanbaaz4000.classes.chatvoiceplayerlibrary;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.io.IOException;
import java.util.Locale;
import java.util.Random;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.databinding.VoicePlayerViewBinding;

//پخش کننده پیام صوتی چت: دکمه پخش/توقف، سیک بار (ساده یا موجی) و زمان پخش
public class VoicePlayerView extends LinearLayout {

    /**
     * Number of wave bars generated for each address in setAudio.
     */
    private static final int BAR_COUNT = 40;

    private final VoicePlayerViewBinding binding;
    /**
     * Bound to the main looper so the progress runnable updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean enableVisualizer;
    private boolean showTiming;
    private boolean showShareButton;
    private String shareText;
    private int viewBackground;
    private float viewCornerRadius;
    private float playPauseCornerRadius;
    private float shareCornerRadius;
    private int shareBackgroundColor;
    private int playPauseBackgroundColor;
    private int playPauseIconColor;
    private int playProgressbarColor;
    private int progressTimeColor;
    private int timingBackgroundColor;
    private int seekBarProgressColor;
    private int seekBarThumbColor;
    private int visualizationPlayedColor;
    private int visualizationNotPlayedColor;

    private String audioUrl;
    private MediaPlayer mediaPlayer;
    /**
     * True only between onPrepared and the next release; seeking, resuming and position polling
     * all wait for it.
     */
    private boolean prepared;

    //به روز رسانی سیک بار و زمان در حین پخش
    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            // Reposts itself only while the player reports playing, so after a pause or completion
            // the chain ends by itself after one last position update.
            if (mediaPlayer != null && prepared) {
                showPosition(mediaPlayer.getCurrentPosition());
                if (mediaPlayer.isPlaying()) {
                    handler.postDelayed(this, 100);
                }
            }
        }
    };

    public VoicePlayerView(Context context) {
        this(context, null);
    }

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every attribute has a fallback, so a view created in code with null attrs gets a white
        // background, the plain seek bar and the time shown.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VoicePlayerView);
        enableVisualizer = a.getBoolean(R.styleable.VoicePlayerView_enableVisualizer, false);
        showTiming = a.getBoolean(R.styleable.VoicePlayerView_showTiming, true);
        showShareButton = a.getBoolean(R.styleable.VoicePlayerView_showShareButton, false);
        shareText = a.getString(R.styleable.VoicePlayerView_shareText);
        viewBackground = a.getColor(R.styleable.VoicePlayerView_viewBackground, Color.WHITE);
        viewCornerRadius = a.getDimension(R.styleable.VoicePlayerView_viewCornerRadius, 0);
        playPauseCornerRadius = a.getDimension(R.styleable.VoicePlayerView_playPauseCornerRadius, 0);
        shareCornerRadius = a.getDimension(R.styleable.VoicePlayerView_shareCornerRadius, 0);
        shareBackgroundColor = a.getColor(R.styleable.VoicePlayerView_shareBackgroundColor, Color.GRAY);
        playPauseBackgroundColor = a.getColor(R.styleable.VoicePlayerView_playPauseBackgroundColor, Color.GRAY);
        playPauseIconColor = a.getColor(R.styleable.VoicePlayerView_playPauseIconColor, Color.WHITE);
        playProgressbarColor = a.getColor(R.styleable.VoicePlayerView_playProgressbarColor, Color.GRAY);
        progressTimeColor = a.getColor(R.styleable.VoicePlayerView_progressTimeColor, Color.BLACK);
        timingBackgroundColor = a.getColor(R.styleable.VoicePlayerView_timingBackgroundColor, Color.TRANSPARENT);
        seekBarProgressColor = a.getColor(R.styleable.VoicePlayerView_seekBarProgressColor, Color.GRAY);
        seekBarThumbColor = a.getColor(R.styleable.VoicePlayerView_seekBarThumbColor, Color.GRAY);
        visualizationPlayedColor = a.getColor(R.styleable.VoicePlayerView_visualizationPlayedColor, Color.DKGRAY);
        visualizationNotPlayedColor = a.getColor(R.styleable.VoicePlayerView_visualizationNotPlayedColor, Color.LTGRAY);
        // All values are already copied into fields, so the TypedArray is recycled before
        // inflation.
        a.recycle();

        // Inflated straight into this layout; pause, the preparing spinner pbPlay and the other
        // progress and download views start hidden, and reDraw then decides share, time and seek
        // bar visibility.
        binding = VoicePlayerViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.imgPause.setVisibility(GONE);
        binding.pbPlay.setVisibility(GONE);
        binding.progressBar.setVisibility(GONE);
        binding.imgDownload.setVisibility(GONE);
        binding.prgDownload.setVisibility(GONE);

        binding.imgPlay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                play();
            }
        });
        binding.imgPause.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                pause();
            }
        });
        binding.imgShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Shares the audio address as plain text through the system chooser, titled with
                // shareText.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, audioUrl);
                getContext().startActivity(Intent.createChooser(intent, shareText));
            }
        });
        // One listener serves both seek bars. Only user drags seek, so the setProgress calls in
        // showPosition do not loop back into seekTo; progress is in milliseconds because
        // onPrepared sets max to the clip duration.
        SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null && prepared) {
                    mediaPlayer.seekTo(progress);
                    showPosition(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.seekBar.setOnSeekBarChangeListener(seekListener);
        binding.seekBarV.setOnSeekBarChangeListener(seekListener);

        // Applies the attributes just read; later setter calls need another reDraw.
        reDraw();
    }

    /**
     * Like the other setters below, this only stores the value; it shows after the next reDraw().
     */
    public void setPlayPaueseBackgroundColor(int color) {
        playPauseBackgroundColor = color;
    }

    public void setPlayPaueseIconColor(int color) {
        playPauseIconColor = color;
    }

    public void setPlayProgressbarColor(int color) {
        playProgressbarColor = color;
    }

    public void setProgressTimeColor(int color) {
        progressTimeColor = color;
    }

    public void setTimingBackgroundColor(int color) {
        timingBackgroundColor = color;
    }

    public void setVisualizationPlayedColor(int color) {
        visualizationPlayedColor = color;
    }

    public void setVisualizationNotPlayedColor(int color) {
        visualizationNotPlayedColor = color;
    }

    /**
     * Builds a separate drawable on each call, so views given the same colour do not share one
     * drawable instance.
     */
    private static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    //اعمال رنگ ها و تنظیمات روی اجزای نما
    public void reDraw() {
        binding.paddedLinearLayout.setBackground(rounded(viewBackground, viewCornerRadius));
        binding.imgPlay.setBackground(rounded(playPauseBackgroundColor, playPauseCornerRadius));
        binding.imgPause.setBackground(rounded(playPauseBackgroundColor, playPauseCornerRadius));
        binding.imgPlay.setColorFilter(playPauseIconColor, PorterDuff.Mode.SRC_IN);
        binding.imgPause.setColorFilter(playPauseIconColor, PorterDuff.Mode.SRC_IN);
        binding.pbPlay.setIndeterminateTintList(ColorStateList.valueOf(playProgressbarColor));
        binding.imgShare.setBackground(rounded(shareBackgroundColor, shareCornerRadius));
        binding.imgShare.setVisibility(showShareButton ? VISIBLE : GONE);
        binding.txtTime.setTextColor(progressTimeColor);
        binding.txtTime.setBackgroundColor(timingBackgroundColor);
        binding.txtTime.setVisibility(showTiming ? VISIBLE : GONE);
        binding.seekBar.setProgressTintList(ColorStateList.valueOf(seekBarProgressColor));
        binding.seekBar.setThumbTintList(ColorStateList.valueOf(seekBarThumbColor));
        binding.seekBarV.setColors(visualizationPlayedColor, visualizationNotPlayedColor);
        // Exactly one of the two seek bars is visible, yet showPosition keeps both in step, so
        // switching enableVisualizer needs no resync.
        binding.seekBar.setVisibility(enableVisualizer ? GONE : VISIBLE);
        binding.seekBarV.setVisibility(enableVisualizer ? VISIBLE : GONE);
    }

    //تنظیم آدرس صدا؛ پخش با لمس دکمه پخش شروع می شود
    public void setAudio(String url) {
        // Frees any previous player first, so an earlier clip stops and the next play() prepares
        // the new address; url must not be null because its hash seeds the wave.
        release();
        audioUrl = url;
        //شکل موج ثابت برای هر آدرس
        Random random = new Random(url.hashCode());
        float[] bars = new float[BAR_COUNT];
        for (int i = 0; i < BAR_COUNT; i++) {
            // Heights fall in [0.2, 1.0), so no bar is shorter than a fifth of the height; a
            // random value of 0.5 gives 0.6.
            bars[i] = 0.2f + 0.8f * random.nextFloat();
        }
        binding.seekBarV.setBars(bars);
        // Seek bar max is left as it was until the new clip is prepared.
        binding.seekBar.setProgress(0);
        binding.seekBarV.setProgress(0);
        binding.txtTime.setText(formatTime(0));
        binding.imgPlay.setVisibility(VISIBLE);
        binding.imgPause.setVisibility(GONE);
        binding.pbPlay.setVisibility(GONE);
    }

    /**
     * Resumes a prepared player, ignores taps while a player is still preparing, and otherwise
     * creates one for audioUrl and prepares it.
     */
    private void play() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            showPlaying();
            return;
        }
        if (mediaPlayer != null) {
            //هنوز در حال آماده سازی است
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
        } catch (IOException e) {
            // If the address cannot be set the player is dropped before the buttons change, so the
            // play button stays and a later tap retries.
            release();
            return;
        }
        // Play is swapped for the spinner until onPrepared fires.
        binding.imgPlay.setVisibility(GONE);
        binding.pbPlay.setVisibility(VISIBLE);
        // All listeners are attached before prepareAsync, so no callback can be missed.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                binding.pbPlay.setVisibility(GONE);
                // Both seek bars take the duration in milliseconds as max, the same unit
                // getCurrentPosition returns.
                binding.seekBar.setMax(mp.getDuration());
                binding.seekBarV.setMax(mp.getDuration());
                mp.start();
                showPlaying();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds and shows 00:00; prepared stays true, so the next tap resumes from the
                // start without preparing again.
                handler.removeCallbacks(updateProgress);
                mp.seekTo(0);
                showPosition(0);
                binding.imgPause.setVisibility(GONE);
                binding.imgPlay.setVisibility(VISIBLE);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Frees the player so the next tap prepares afresh; returning true marks the error
                // handled, so MediaPlayer does not also call the completion listener.
                release();
                binding.pbPlay.setVisibility(GONE);
                binding.imgPause.setVisibility(GONE);
                binding.imgPlay.setVisibility(VISIBLE);
                return true;
            }
        });
        mediaPlayer.prepareAsync();
    }

    /**
     * Stops polling even when the player is not prepared; with a prepared player the position is
     * kept for the next play().
     */
    private void pause() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(updateProgress);
        binding.imgPause.setVisibility(GONE);
        binding.imgPlay.setVisibility(VISIBLE);
    }

    private void showPlaying() {
        binding.imgPlay.setVisibility(GONE);
        binding.imgPause.setVisibility(VISIBLE);
        // Removing first keeps a single polling chain; repeated starts would otherwise stack
        // chains, each updating every 100 ms.
        handler.removeCallbacks(updateProgress);
        handler.post(updateProgress);
    }

    private void showPosition(int position) {
        binding.seekBar.setProgress(position);
        binding.seekBarV.setProgress(position);
        // Forces the wave bars to redraw with the new played boundary.
        binding.seekBarV.invalidate();
        binding.txtTime.setText(formatTime(position));
    }

    private static String formatTime(int millis) {
        // Whole seconds, truncated: 75500 ms gives 01:15, and minutes are not capped, so 3725000
        // ms gives 62:05. Locale.US keeps Latin digits whatever the device locale.
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void release() {
        // Can run repeatedly: with no player it only stops polling and clears prepared.
        handler.removeCallbacks(updateProgress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //رها کردن پخش کننده هنگام خروج نما از صفحه
        release();
        // Buttons are reset so the view shows the idle play state if it is attached again later.
        binding.pbPlay.setVisibility(GONE);
        binding.imgPause.setVisibility(GONE);
        binding.imgPlay.setVisibility(VISIBLE);
    }
}
