package ir.symebex.zabanbaaz4000;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.os.Looper;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.time.Duration;

import ir.symebex.zabanbaaz4000.application.MyApp;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.api.APIClient;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The app as the tests run it: before MyApp starts, a fresh stand-in server is started and the
 * server setting points at it, so each test begins from the server's seed data.
 */
public class TestApp extends MyApp implements TestLifecycleApplication {

    /**
     * Robolectric builds the manifest's receivers before Application.onCreate, where a device
     * builds them only on a broadcast. ActionReceiver reads the settings when it is built, so they
     * are opened here, as MyApp.onCreate opens them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Globals.settingsPreference = base.getSharedPreferences(Globals.PREFERENCE_SETTINGS, MODE_PRIVATE);
    }

    /**
     * A device creates the manifest's content providers (Firebase, androidx.startup, Picasso,
     * FileProvider) before Application.onCreate; Robolectric does not, so they are created here.
     */
    @Override
    public void onCreate() {
        Harness.restartServer();
        Globals.user = null;
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ((ContentProvider) Class.forName(info.name).newInstance()).attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // A device's package is signed; LoginActivity hashes the signature for the SMS code.
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[] {new Signature("30820100")};
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Lets the requests a test left running reach their callbacks in that test, so that no reply
     * lands in the next one (5 s at most).
     */
    @Override
    public void afterTest(Method method) {
        Dispatcher dispatcher = ((OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
