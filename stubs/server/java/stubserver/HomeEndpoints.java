/*
 * Part of the stand-in for the app's game server, which is not rebuilt: the home screen (the
 * notifications list, the install survey, the friend notification setting and the "notification
 * doesn't arrive" help by phone and Android version).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * getNotifications, setHowInstall, setFriendNotification, getFriendNotificationStatus and
 * getHelpNotificationPhones / AndroidVersions / Description.
 */
class HomeEndpoints {

    static void register(StubServer s) {
        State state = s.state();
        JsonArray helps = readHelps();

        // Newest first: the app stores the first id as the last one seen.
        s.on("getNotifications", r -> {
            if (state.user(r.longField("user_id")) == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            List<JsonElement> notifications = new ArrayList<>();
            state.notificationsReply().forEach(notifications::add);
            notifications.sort(Comparator.comparingLong(
                    (JsonElement n) -> n.getAsJsonObject().get("notification_id").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            notifications.forEach(list::add);
            JsonObject reply = StubServer.result(false, "");
            reply.add("notifications", list);
            return reply;
        });

        s.on("setHowInstall", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            user.addProperty("how_install", r.intField("value"));
            return StubServer.result(false, "");
        });

        // status 1 sends friend and private chat notifications, 0 does not.
        s.on("setFriendNotification", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            user.addProperty("friend_notification", r.intField("status"));
            return StubServer.result(false, "");
        });

        // The message is the status, 1 when it was never set.
        s.on("getFriendNotificationStatus", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            return StubServer.result(false, user.has("friend_notification")
                    ? user.get("friend_notification").getAsString() : "1");
        });

        // One entry per phone.
        s.on("getHelpNotificationPhones", r -> {
            JsonArray phones = new JsonArray();
            Set<Long> seen = new HashSet<>();
            for (JsonElement help : helps) {
                if (seen.add(help.getAsJsonObject().get("phone_id").getAsLong())) {
                    phones.add(help.deepCopy());
                }
            }
            return helpsReply(phones);
        });

        // The entries of one phone; android_version 0 stands for every version.
        s.on("getHelpNotificationAndroidVersions", r -> {
            JsonArray versions = new JsonArray();
            for (JsonElement help : helps) {
                if (help.getAsJsonObject().get("phone_id").getAsLong() == r.longField("phone_id")) {
                    versions.add(help.deepCopy());
                }
            }
            return helpsReply(versions);
        });

        // The message is the description for the phone and version.
        s.on("getHelpNotificationDescription", r -> {
            for (JsonElement help : helps) {
                JsonObject entry = help.getAsJsonObject();
                if (entry.get("phone_id").getAsLong() == r.longField("phone_id")
                        && entry.get("android_version").getAsInt() == r.intField("android_version")) {
                    return StubServer.result(false, entry.get("description").getAsString());
                }
            }
            return StubServer.result(true, "راهنمایی برای این گوشی یافت نشد!");
        });
    }

    private static JsonObject helpsReply(JsonArray helps) {
        JsonObject reply = StubServer.result(false, "");
        reply.add("notification_helps", helps);
        return reply;
    }

    private static JsonArray readHelps() {
        File dataDir = new File(System.getProperty(StubServer.DATA_PROPERTY, "stubs/server/data"));
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(
                    new File(dataDir, "notification_help.json").toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
