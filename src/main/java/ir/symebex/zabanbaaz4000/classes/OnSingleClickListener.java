package ir.symebex.zabanbaaz4000.classes;

import android.os.SystemClock;
import android.view.View;

import java.io.IOException;

/**
 * A click listener that drops a second click arriving within MIN_CLICK_INTERVAL ms of the last
 * accepted one, so a double tap does not run an action (a request, a navigation) twice.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime = 0;

    public abstract void onSingleClick(View v) throws IOException;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL)
            return;
        lastClickTime = now;
        try {
            onSingleClick(v);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
