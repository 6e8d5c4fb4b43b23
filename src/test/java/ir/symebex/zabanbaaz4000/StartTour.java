/*
 * Walks the app from SplashActivity through at most four screens in a single Robolectric test.
 * Each screen is built from the Intent the previous one started, so its extras carry over. For
 * each screen the main looper is pumped, then the window and any showing dialog are rendered and
 * saved, and the visible texts are printed. Then the dialog's positive button and the
 * guest-register button are pressed to move forward. The shots counter is shared by every capture
 * and gives the files their order. The walk ends when no started Intent naming a class appears.
 */
package ir.symebex.zabanbaaz4000;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;

/**
 * The README's start command: SplashActivity launched as the launcher would, then the real flow
 * (Login and guest registration with no user, the host screen with -Dtour.user=ID). Each screen
 * reached is written to target/screens/ as a PNG and its texts are printed. Surefire runs it only
 * when it is asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    /**
     * Incremented before it is formatted into a file name, so the first capture is numbered 01 and
     * the next 02.
     */
    private int shots;

    @Test
    public void tour() throws Exception {
        // Long.getLong reads a system property and falls back to 0 when the property is missing or
        // is not a number, so by default no user is stored.
        long user = Long.getLong("tour.user", 0);
        if (user > 0) {
            Harness.storeUser(user);
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 4 && screen != null; step++) {
            show(screen);
            // The latest dialog can belong to an earlier screen, so it is only used while it is
            // still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                shoot(screen.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                // In an AlertDialog, android.R.id.button1 is the positive button; a dialog without
                // one leaves the screen as it is.
                View positive = dialog.findViewById(android.R.id.button1);
                if (positive != null) {
                    positive.performClick();
                }
            }
            ViewGroup guest = screen.findViewById(R.id.rplRegister);
            if (guest != null) {
                // The click listener sits on the ripple layout's first child, not on the layout
                // itself.
                guest.getChildAt(0).performClick();
            }
            Intent next = waitForNext(screen);
            // An implicit Intent has no component, and Class.forName below needs a class name, so
            // such an Intent ends the tour.
            if (next == null || next.getComponent() == null) {
                break;
            }
            screen = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        }
    }

    /**
     * Polls up to 100 times, each time advancing the looper clock by 100 ms and sleeping 20 ms.
     * That gives about 10 s of looper time and at least 2 s of real time before returning null.
     * Each Intent is taken off the shadow's queue as it is read.
     */
    private Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    private void show(Activity activity) throws IOException {
        // 500 ms of looper clock lets posted work and delayed callbacks run before the screen is
        // captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shoot(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void shoot(String name, View root) throws IOException {
        int width = 1080;
        int height = 1920;
        // EXACTLY specs force the root to 1080x1920 px whatever the window's own size. Measure and
        // layout must both run before draw, or the views would draw at zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d pads the counter, so the third capture of LoginActivity is named
        // 03-LoginActivity.png and the files sort in the order they were taken.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + file + "\n" + texts);
    }

    /**
     * Walks depth-first in child order. A view that is INVISIBLE or GONE stops the walk for its
     * whole subtree, and empty TextViews are skipped.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
