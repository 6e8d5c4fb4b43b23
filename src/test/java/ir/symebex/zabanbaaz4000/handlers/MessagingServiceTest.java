/*
 * Feeds server messages to MyFirebaseMessagingService the way the device would and checks what
 * NotificationManager holds afterwards. message builds a data payload with every key the service
 * reads. chat adds a public chat payload to it, and push creates the service and hands it one
 * RemoteMessage. The tests cover the channel and tap intent for each type and link kind, the
 * settings that silence a type, and the grouping of public chat lines into a child and a summary
 * notification. They also cover the change_user message, which stores a new id and ends the
 * process.
 */
package ir.symebex.zabanbaaz4000.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.classes.firebase.MyFirebaseMessagingService;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;

/** FCM data messages as the device hands them to the service, one per data.type. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    /**
     * The application's notification manager; its shadow records everything each push posts.
     */
    private final NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    /** The device's part: a data message whose "data" entry holds the server's JSON. */
    private static void push(JsonObject data) {
        // setupService creates the service and runs onCreate. onMessageReceived is then called
        // directly, so the notification is posted before push returns.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("data", data.toString()).build());
    }

    /** A message with every key the service reads; "" means the default image, sound and colour. */
    private static JsonObject message(String type, String typeLink, String link) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"picture", "image", "sound_url", "led_color", "content_info"}) {
            data.addProperty(key, "");
        }
        data.addProperty("type", type);
        data.addProperty("title", "Lingo game");
        data.addProperty("message", "New words are waiting");
        data.addProperty("vibrate", "true");
        data.addProperty("type_link", typeLink);
        data.addProperty("link", link);
        return data;
    }

    private static JsonObject chat(long id, int mode, long userId, String text) {
        JsonObject data = message("chat", "app", "");
        data.addProperty("title", "چت عمومی");
        // The payload is a JSON string nested inside the data JSON: a chat row with its mode and
        // its sender. The service joins the sender's name and family before the text, as the
        // assertion on the child notification shows.
        data.addProperty("payload", "{\"chat\":{\"public_chat_id\":" + id + ",\"mode\":" + mode + ",\"message\":\"" + text
                + "\",\"image\":\"\",\"voice\":\"\",\"poll\":0,\"user\":{\"user_id\":" + userId + ",\"name\":\"مینا\",\"family\":\"نوری\"}}}");
        return data;
    }

    private Notification only() {
        // Fails unless exactly one notification is posted, then returns it.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void eachTypePostsOnItsChannelAndOpensItsLink() {
        // Each row holds the data type, link kind, link, expected channel, expected data URI, and
        // expected target package, where null means the intent names no package.
        String[][] cases = {
                // No store app is installed here, so the store link opens the web page.
                {"notification", "google_play", "ir.lingo", "General notifications", "https://play.google.com/store/apps/details?id=ir.lingo", null},
                {"two_player", "cafebazzar", "ir.lingo", "Two-player game notifications", "bazaar://details?id=ir.lingo", "com.farsitel.bazaar"},
                {"tournament", "browser", "https://game.example/news", "Tournaments game notifications", "https://game.example/news", null},
                {"friends", "telegram", "https://t.me/lingo", "Friends notifications", "https://t.me/lingo", null},
                {"notification", "instagram", "lingo", "General notifications", "http://instagram.com/_u/lingo", "com.instagram.android"},
        };
        for (String[] c : cases) {
            // Cleared for each case, so only() sees only this case's notification.
            manager.cancelAll();
            push(message(c[0], c[1], c[2]));
            Notification shown = only();
            assertEquals(c[3], shown.getChannelId());
            assertEquals("Lingo game", shown.extras.getString(Notification.EXTRA_TITLE));
            // getSavedIntent reads back the intent wrapped in the notification's PendingIntent.
            Intent open = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(c[4], open.getDataString());
            assertEquals(c[5], open.getPackage());
        }
        manager.cancelAll();
        push(message("notification", "app", ""));
        Intent open = shadowOf(only().contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // A link kind of app opens the splash screen with FLAG_ACTIVITY_CLEAR_TASK set; the mask
        // checks that flag whatever other flags are present.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, open.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void storeLinkOpensTheStoreAppWhenOneIsInstalled() {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        // Registering an activity for the market intent lets the package manager resolve it, so
        // the service picks the store URI over the web page.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ir.lingo")), store);
        push(message("notification", "google_play", "ir.lingo"));
        assertEquals("market://details?id=ir.lingo", shadowOf(only().contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void typesTurnedOffAndShowMessagePostNothing() {
        // The three per-type switches are turned off; commit() writes them before the pushes read
        // them.
        Globals.settingsPreference.edit().putBoolean(Globals.KEY_TWO_PLAYER_NOTIFICATION, false)
                .putBoolean(Globals.KEY_TOURNAMENT_NOTIFICATION, false).putBoolean(Globals.KEY_FRIEND_NOTIFICATION, false).commit();
        for (String type : new String[]{"two_player", "tournament", "friends"}) {
            push(message(type, "app", ""));
        }
        JsonObject show = message("show_message", "app", "");
        // show_message carries its own payload, and like the silenced types it must post nothing.
        show.addProperty("payload", "{\"data\":{\"title\":\"t\",\"message\":\"m\"}}");
        push(show);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // General notifications have no setting.
        push(message("notification", "app", ""));
        // only() checks that the general notification is the single one posted.
        only();
    }

    @Test
    public void chatGroupsPerRoomAndKeepsTheLastSixLines() {
        // The signed-in user has id 1, which is what marks the message pushed below with user 1 as
        // the user's own.
        Globals.user = new User();
        Globals.user.setUser_id(1);
        Globals.user.setName("علی");
        Globals.settingsPreference.edit().putBoolean(Globals.KEY_PUBLIC_CHAT_NOTIFICATION, true).commit();
        // Seven lines from user 5 in mode 1, then one from the user's own id and one in mode 3;
        // only the seven are counted.
        for (int i = 1; i <= 7; i++) {
            push(chat(i, 1, 5, "line " + i));
        }
        push(chat(8, 1, 1, "my own"));
        push(chat(9, 3, 5, "english room is off"));

        // The counter reads 7, so neither the own message nor the mode 3 message was counted.
        assertEquals(7, Globals.settingsPreference.getInt("[public chat counter]", 0));
        // Two notifications: one for the mode 1 room and its group summary, which share a group.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        Notification child = shadowOf(manager).getNotification(600101);
        Notification summary = shadowOf(manager).getNotification(600104);
        assertEquals("[public chat channel id]", summary.getChannelId());
        assertEquals(child.getGroup(), summary.getGroup());
        assertTrue((summary.flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        // The child shows only the latest line, formatted as name and family, a colon, then the
        // text.
        assertEquals("مینا نوری : line 7", child.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        CharSequence[] lines = summary.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        assertEquals(6, lines.length);
        assertEquals("مینا نوری : line 2", lines[0].toString());
        // The summary's big title carries the unread count, 7, the same value as the counter.
        assertEquals("7 پیام خوانده نشده", summary.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
    }

    @Test
    public void changeUserStoresTheNewIdAndEndsTheProcess() {
        // User 1 is stored first, so reading 7 afterwards shows that the message overwrote the
        // stored id.
        Harness.storeUser(1);
        JsonObject data = message("change_user", "app", "");
        data.addProperty("payload", "{\"data\":{\"user_id\":7}}");
        // The service ends the process with System.exit; here that only throws, as the JVM runs the tests.
        SecurityManager before = System.getSecurityManager();
        // A manager that allows every check, including the one that restores the old manager in
        // finally, and throws only on exit. That way System.exit unwinds instead of stopping the
        // test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            push(data);
        } finally {
            // The earlier manager is put back whether or not push throws.
            System.setSecurityManager(before);
        }
        assertEquals(7, Globals.settingsPreference.getLong("user id", 0));
        // ShadowProcess records killProcess on the current pid instead of ending anything.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
