/*
 * Part of the stand-in for the app's game server, which is not rebuilt: the server's state.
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows, in memory. It is seeded from the JSON files of the data folder and
 * changed by the requests. Users are kept as JSON objects with the keys of the app's User class.
 * Tests may read and change the public fields; the server locks this object while it answers.
 */
public class State {

    /** Users by id. */
    public final Map<Long, JsonObject> users = new LinkedHashMap<>();

    /** The fields a new user starts with. */
    public JsonObject newUser;

    /** The game settings getUserBaseData hands out (the keys of the app's GameData class). */
    public JsonObject gameData;

    /** The newest version code of the app in the stores. */
    public long marketVersion;

    /** Words by id (seeded by LibraryEndpoints from library.json). */
    public final Map<Long, JsonObject> words = new LinkedHashMap<>();

    /** Uploaded pictures by file name (the avatar upload; not served yet). */
    public final Map<String, byte[]> uploads = new HashMap<>();

    /** Two-player games (seeded by TwoPlayerEndpoints from two_player.json). */
    public final List<JsonObject> twoPlayerGames = new ArrayList<>();

    /** Tournament titles and their games (seeded by TournamentEndpoints from tournament.json). */
    public final List<JsonObject> tournamentTitles = new ArrayList<>();
    public final List<JsonObject> tournamentGames = new ArrayList<>();

    /** Public and support chats, polls and rooms (seeded by ChatEndpoints from chat.json). */
    public JsonObject chat;

    /** Private chats of two users, oldest first (TwoPlayerEndpoints), and reports on users (SocialEndpoints). */
    public final List<JsonObject> userChats = new ArrayList<>();
    public final List<JsonObject> reports = new ArrayList<>();

    /** The notifications every user gets. */
    public final List<JsonObject> notifications = new ArrayList<>();

    /** The last code and SMS text sent to each mobile number. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();

    /** Pending mobile checks by verify id. */
    final Map<Long, Verification> verifications = new HashMap<>();

    long nextVerifyId = 1;

    static class Verification {
        final String mobile;
        final String code;

        Verification(String mobile, String code) {
            this.mobile = mobile;
            this.code = code;
        }
    }

    static State load(File dataDir) throws IOException {
        State state = new State();
        JsonObject usersData = read(new File(dataDir, "users.json")).getAsJsonObject();
        state.newUser = usersData.getAsJsonObject("new_user");
        for (JsonElement user : usersData.getAsJsonArray("users")) {
            state.users.put(user.getAsJsonObject().get("user_id").getAsLong(), user.getAsJsonObject());
        }
        JsonObject game = read(new File(dataDir, "game_data.json")).getAsJsonObject();
        state.marketVersion = game.get("market_version").getAsLong();
        state.gameData = game.getAsJsonObject("game_data");
        for (JsonElement notification : read(new File(dataDir, "notifications.json")).getAsJsonArray()) {
            state.notifications.add(notification.getAsJsonObject());
        }
        return state;
    }

    private static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public JsonObject user(long userId) {
        return users.get(userId);
    }

    /** The user whose verified mobile number this is, or null. */
    public JsonObject userByMobile(String mobile) {
        for (JsonObject user : users.values()) {
            if (user.has("mobile_number") && mobile.equals(user.get("mobile_number").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** Adds a user made from newUser under the next free id. */
    public JsonObject addUser(String createDate) {
        long id = 1;
        for (long existing : users.keySet()) {
            id = Math.max(id, existing + 1);
        }
        JsonObject user = newUser.deepCopy();
        user.addProperty("user_id", id);
        user.addProperty("create_date", createDate);
        users.put(id, user);
        return user;
    }

    /** A copy of the user as the app's User class reads it, with error false. */
    public JsonObject userReply(JsonObject user) {
        JsonObject reply = user.deepCopy();
        reply.addProperty("error", false);
        reply.addProperty("message", "");
        return reply;
    }

    /** The game settings with the store version codes set to marketVersion. */
    public JsonObject gameDataReply() {
        JsonObject reply = gameData.deepCopy();
        for (String store : new String[]{"myket", "bazaar", "jhoobin", "file"}) {
            reply.addProperty(store + "_last_version_code", marketVersion);
        }
        // The version is taken from the content, so any change to the settings gives a new one.
        reply.addProperty("game_date_version", (reply.toString().hashCode() & 0x7fffffffL) + 1);
        return reply;
    }

    public JsonArray notificationsReply() {
        JsonArray reply = new JsonArray();
        for (JsonObject notification : notifications) {
            reply.add(notification.deepCopy());
        }
        return reply;
    }
}
