package ir.symebex.zabanbaaz4000;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;

import org.robolectric.shadows.DragEventBuilder;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ir.symebex.zabanbaaz4000.global.Globals;
import stubserver.StubServer;

/** Shared test helper: the stand-in server, a stored user, pumping the main looper, reading the screen and dropping drag cards. */
public final class Harness {

    private static StubServer server;

    private Harness() {
    }

    static void restartServer() {
        if (server != null) {
            server.stop();
        }
        try {
            server = StubServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("zabanbaaz.server", server.url());
    }

    public static StubServer server() {
        return server;
    }

    /** Stores a signed-in user, as login does, so that Splash loads that user's data. */
    public static void storeUser(long userId) {
        Globals.settingsPreference.edit().putLong("user id", userId).commit();
    }

    /** Runs the main looper, 100 ms of clock at a time, until the condition holds (10 s at most). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper for millis of real time, so that replies a test let through land. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** The row at position of list, once the adapter has it, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        idleUntil(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /** A MaterialRippleLayout hands its click listener to its child view. */
    public static void tap(View view) {
        (view instanceof MaterialRippleLayout ? ((MaterialRippleLayout) view).getChildAt(0) : view).performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Drops the drag card that shows part, and is on no target yet, on target: the drop the
     * platform hands to the target's drag listener, the game.
     */
    public static void drop(View root, View.OnDragListener game, String part, int target) {
        int[] cards = {R.id.crdDragLetter1, R.id.crdDragLetter2, R.id.crdDragLetter3, R.id.crdDragLetter4};
        int[] texts = {R.id.txtLetter1, R.id.txtLetter2, R.id.txtLetter3, R.id.txtLetter4};
        for (int i = 0; i < 4; i++) {
            View card = root.findViewById(cards[i]);
            int on = ((View) card.getParent()).getId();
            if (text(root, texts[i]).equals(part) && on != R.id.crdDrag1 && on != R.id.crdDrag2) {
                game.onDrag(root.findViewById(target), DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(card).build());
                return;
            }
        }
        fail("no card " + part);
    }
}
