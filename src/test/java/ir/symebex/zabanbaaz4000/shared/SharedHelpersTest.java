/*
 * Runs the shared helpers under Robolectric and checks the rules the screens depend on: drawing a
 * random number that avoids blocked values, splitting digits, grouping thousands, and looking up
 * levels from cached level points. It also checks the pausable countdown, the wrapping layout,
 * where the lucky wheel lands, and a guard against double clicks. Every timed check moves the main
 * looper's clock through idle, so timers, spin animations and click windows only advance when a
 * test asks. The level test writes its thresholds into the shared settings preference before it
 * asks for any level.
 */
package ir.symebex.zabanbaaz4000.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.symebex.zabanbaaz4000.classes.CountDownTimerWithPause;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FlowLayout;
import ir.symebex.zabanbaaz4000.classes.custom.lucky_wheel.LuckyWheelView;
import ir.symebex.zabanbaaz4000.classes.custom.lucky_wheel.model.LuckyItem;
import ir.symebex.zabanbaaz4000.global.GameFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;

/** The rules of the shared helpers that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    /**
     * The application context that Robolectric provides, used to build the plain views, layouts
     * and the wheel below.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final GlobalFunc globalFunc = GlobalFunc.getInstance();

    /**
     * Moves the main looper's virtual clock forward by millis and runs every task that falls due
     * in that span; the timer, the wheel animation and the click window only progress through this
     * call.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void randomNumberAvoidsTheBlockedValues() {
        GameFunc gameFunc = GameFunc.getInstance();
        for (int i = 0; i < 200; i++) {
            // With bounds 4 and 1 and the values 1, 3 and 4 blocked, only 2 is left, so each of
            // the 200 draws must return exactly 2.
            int number = gameFunc.RandomNumberBlock(4, 1, new int[] {1, 3, 4});
            assertEquals(2, number);
            // With a single blocked value passed as varargs, only 1 or 3 may come out; repeating
            // 200 times makes a rare leak of the blocked value likely to show.
            int other = gameFunc.RandomNumberBlock(3, 1, 2);
            assertNotEquals(2, other);
            assertTrue(other >= 1 && other <= 3);
        }
    }

    @Test
    public void digitsAndThousands() {
        // Digits come most significant first and the inner zero is kept as a digit, which is why 0
        // is found in 305 and 4 is not.
        assertEquals(Arrays.asList(3, 0, 5), globalFunc.getNumberDigits(305));
        assertTrue(globalFunc.IsNumberInDigits(305, 0));
        assertFalse(globalFunc.IsNumberInDigits(305, 4));
        // Commas go in every three digits from the right: 1500000 becomes 1,500,000.
        assertEquals("1,500,000", globalFunc.ThousandSeparator("1500000"));
    }

    @Test
    public void levelIsWorkedOutFromThePointsSplashCached() {
        // Stores the thresholds 0, 100 and 250 as Gson-encoded text under the level-points key,
        // the form in which getUserLevel reads them.
        Globals.settingsPreference.edit()
                .putString(Globals.KEY_USER_LEVEL_POINTS, new Gson().toJson("[0,100,250]")).commit();
        // 99 is below the 100 step, so level 0. 100 reaches it, so level 1. 400 is past all three
        // thresholds and is expected to be level 3.
        assertEquals(0, globalFunc.getUserLevel(99).getCurrentLevel());
        assertEquals(1, globalFunc.getUserLevel(100).getCurrentLevel());
        assertEquals(3, globalFunc.getUserLevel(400).getCurrentLevel());
    }

    @Test
    public void pausedTimerKeepsItsTimeUntilResumed() {
        // A one-slot array so the anonymous timer can set a flag that the test can read back.
        boolean[] finished = new boolean[1];
        // A 3000 ms countdown with 1000 ms ticks; start returns the timer itself, so the chained
        // call yields the object to pause.
        CountDownTimerWithPause timer = new CountDownTimerWithPause(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        }.start();
        // One second runs before the pause, leaving 2000 ms.
        idle(1000);
        timer.pause();
        // Ten seconds while paused is far more than the 2000 ms left; finish must not fire, which
        // shows the pause froze the remaining time.
        idle(10_000);
        assertFalse(finished[0]);
        timer.resume();
        // After resume, 1500 ms is still under the 2000 ms left. The next 1000 ms brings the total
        // to 2500 ms, past the end, so onFinish must run by then.
        idle(1500);
        assertFalse(finished[0]);
        idle(1000);
        assertTrue(finished[0]);
    }

    @Test
    public void flowLayoutWrapsOntoANewLine() {
        // Three children 40 wide fit two to a row inside 100 (80 used); a third would need 120, so
        // it has to start a second row.
        FlowLayout flow = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            View child = new View(context);
            child.setLayoutParams(new FlowLayout.LayoutParams(40, 20));
            flow.addView(child);
        }
        // The width is exact and the height is unspecified, so the layout picks its own height
        // from its rows: two rows of 20 give the 40 checked below.
        flow.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout has to run so that each child gets a top position to compare.
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        assertEquals(40, flow.getMeasuredHeight());
        assertEquals(flow.getChildAt(0).getTop(), flow.getChildAt(1).getTop());
        // The third child begins the second row at y = 20, directly under the 20-high first row.
        assertEquals(20, flow.getChildAt(2).getTop());
    }

    @Test
    public void wheelLandsOnTheIndexItWasGiven() {
        LuckyWheelView wheel = new LuckyWheelView(context);
        List<LuckyItem> items = new ArrayList<>();
        // Eight items with the same colour and zero for the other numbers, so the index delivered
        // is the only thing that tells them apart.
        for (int i = 0; i < 8; i++) {
            items.add(new LuckyItem(String.valueOf(i), 0, 0xFF2196F3, 0));
        }
        wheel.setData(items);
        wheel.setRound(2);
        int[] landed = {-1};
        // The listener stores the index the wheel reports when it stops; -1 stays if it never
        // reports.
        wheel.setLuckyRoundItemSelectedListener(index -> landed[0] = index);
        wheel.startLuckyWheelWithTargetIndex(5);
        // Ten virtual seconds give the spin animation time to finish and call the listener.
        idle(10_000);
        assertEquals(5, landed[0]);
    }

    @Test
    public void quickDoubleClickIsCountedOnce() {
        int[] clicks = new int[1];
        View button = new View(context);
        button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks[0]++;
            }
        });
        button.performClick();
        // The second click, 200 ms after the first, falls inside the guard's window and is
        // dropped. The third click, 1200 ms after the first, counts. So the window is longer than
        // 200 ms and no longer than 1200 ms.
        idle(200);
        button.performClick();
        assertEquals(1, clicks[0]);
        idle(1000);
        button.performClick();
        assertEquals(2, clicks[0]);
    }
}
