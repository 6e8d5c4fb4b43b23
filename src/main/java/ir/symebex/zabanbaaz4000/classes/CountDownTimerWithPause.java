package ir.symebex.zabanbaaz4000.classes;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * A countdown like android.os.CountDownTimer that can also be paused and resumed. onTick gets the
 * milliseconds left every countDownInterval, and onFinish runs once the time is used up. pause()
 * keeps the time left, and resume() goes on from there.
 */
public abstract class CountDownTimerWithPause {

    private static final int MSG = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private long mPauseTimeRemaining;
    private boolean mPaused = false;
    private boolean mCancelled = false;

    /**
     * Runs on the main thread. Each message is one tick, or the finish once no time is left.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimerWithPause.this) {
                if (mCancelled || mPaused)
                    return;

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // The time onTick took is taken off the delay, so the ticks keep their pace.
                    long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
                    long delay;
                    if (millisLeft < mCountdownInterval) {
                        delay = millisLeft - lastTickDuration;
                        if (delay < 0) delay = 0;
                    } else {
                        delay = mCountdownInterval - lastTickDuration;
                        while (delay < 0) delay += mCountdownInterval;
                    }

                    if (!mCancelled && !mPaused)
                        sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    public CountDownTimerWithPause(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /**
     * Starts the countdown from the full length, also after a pause or a cancel.
     */
    public synchronized final CountDownTimerWithPause start() {
        mCancelled = false;
        mPaused = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.removeMessages(MSG);
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }

    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Stops the ticks and keeps the time left for resume().
     */
    public synchronized final void pause() {
        if (mPaused || mCancelled)
            return;
        mPauseTimeRemaining = mStopTimeInFuture - SystemClock.elapsedRealtime();
        mPaused = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Goes on with the time that was left at pause().
     */
    public synchronized final void resume() {
        if (!mPaused || mCancelled)
            return;
        mPaused = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mPauseTimeRemaining;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
    }
}
