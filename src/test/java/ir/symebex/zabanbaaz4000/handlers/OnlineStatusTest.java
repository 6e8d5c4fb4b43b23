/*
 * Checks that the app reports the user's online status to the server as the whole process moves
 * between background and foreground, as tracked by ProcessLifecycleOwner. Before each test,
 * reflection puts the owner back into a new process's state and attaches it to this test's
 * application. signedIn starts the splash screen with a stored user and waits until it starts its
 * next activity. The tests then stop and restart that single activity, which for the process owner
 * means leaving and returning to the foreground, and poll serverStatus.
 */
package ir.symebex.zabanbaaz4000.handlers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.api.APIClient;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** MyApp reports the user offline when the whole app goes to the background, online when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class OnlineStatusTest {

    private static int serverStatus() {
        // Reads under the state's lock, which the server side can also hold while updating it; -1
        // means no status has been set.
        synchronized (Harness.server().state()) {
            JsonElement status = Harness.server().state().user(1).get("online_status");
            return status == null ? -1 : status.getAsInt();
        }
    }

    /**
     * A device starts the app as a new process. Here ProcessLifecycleOwner outlives each test's
     * app, and androidx.startup attaches it only to the first: its counts are set back to a new
     * process's, and it is attached to this test's app if it is not yet.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // Counters go to 0 and both sent flags to true, as in a new process before any activity
        // starts, so the first start counts as coming to the foreground.
        for (String name : new String[]{"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        Application app = RuntimeEnvironment.getApplication();
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        // Attaches only when no callback of the owner's class or its nested classes is registered
        // on this app, so activities are not counted twice.
        if (((List<?>) callbacks.get(app)).stream().noneMatch(c -> c.getClass().getName().startsWith(ProcessLifecycleOwner.class.getName()))) {
            ProcessLifecycleOwner.init$lifecycle_process_release(app);
        }
    }

    /** Splash with a stored user, until it has loaded that user. */
    private static ActivityController<SplashActivity> signedIn() {
        Harness.storeUser(1);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idleUntil(() -> shadowOf(splash.get()).getNextStartedActivity() != null);
        return splash;
    }

    @Test
    public void backgroundAndForegroundAreReported() {
        ActivityController<SplashActivity> splash = signedIn();
        // Pausing and stopping the only activity puts the whole process in the background, which
        // the server must see as status 0.
        splash.pause().stop();
        Harness.idleUntil(() -> serverStatus() == 0);
        splash.start();
        Harness.idleUntil(() -> serverStatus() == 1);
    }

    @Test
    public void nothingIsReportedWhenTheUserHidesTheirStatus() {
        ActivityController<SplashActivity> splash = signedIn();
        splash.pause().stop();
        Harness.idleUntil(() -> serverStatus() == 0);
        // Hiding the status is set only after the offline report, so the return to the foreground
        // is the only report it can suppress.
        Globals.settingsPreference.edit().putBoolean(Globals.KEY_ONLINE_STATUS, false).commit();
        splash.start();
        shadowOf(Looper.getMainLooper()).idle();
        Dispatcher dispatcher = ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        // Waiting until the API client's dispatcher has no running or queued call means any
        // request has finished before the status is checked.
        Harness.idleUntil(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        assertEquals(0, serverStatus());
    }
}
