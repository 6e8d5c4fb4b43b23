// Stand-in for the PushDownAnim library (com.thekhaeng.pushdownanim), which no registry here serves.
// Written from the app's callers: the views shrink while pressed and grow back on release, and a
// click is forwarded to the listener given.
package com.thekhaeng.pushdownanim;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class PushDownAnim {

    public static final int MODE_SCALE = 0;

    private static final long DURATION = 50;

    private final View[] views;
    private float scale = 0.97f;

    private PushDownAnim(View[] views) {
        this.views = views;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static PushDownAnim setPushDownAnimTo(View... views) {
        final PushDownAnim anim = new PushDownAnim(views);
        for (final View view : views) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            v.animate().scaleX(anim.scale).scaleY(anim.scale).setDuration(DURATION).start();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start();
                            break;
                    }
                    // Not consumed, so the view still performs its click.
                    return false;
                }
            });
        }
        return anim;
    }

    /** Only MODE_SCALE exists: the views are scaled to {@code scale} while pressed. */
    public PushDownAnim setScale(int mode, float scale) {
        this.scale = scale;
        return this;
    }

    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
