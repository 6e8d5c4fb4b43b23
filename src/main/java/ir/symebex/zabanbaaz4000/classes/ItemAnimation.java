package ir.symebex.zabanbaaz4000.classes;

import android.view.View;

/**
 * Entrance animations for list rows. The adapters pass type 3, a slide in from the left with a
 * fade in. A position of 0 or more staggers the rows shown when the list first appears; -1 starts
 * at once.
 */
public class ItemAnimation {

    private static final int LEFT_RIGHT = 3;
    private static final long DURATION = 500;

    public static void animate(View view, int position, int type) {
        if (type == LEFT_RIGHT) {
            long delay = position < 0 ? 0 : position * DURATION / 3;
            view.setTranslationX(-400f);
            view.setAlpha(0f);
            view.animate().translationX(0f).alpha(1f).setStartDelay(delay).setDuration(DURATION).start();
        }
    }
}
