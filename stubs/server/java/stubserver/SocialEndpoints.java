/*
 * Part of the stand-in for the app's game server, which is not rebuilt: other users' profiles,
 * friends and friend requests, blocks, gifts, reports on users, the admin actions on a user, and
 * deleting private chat messages.
 */
package stubserver;

import static stubserver.StubServer.add;
import static stubserver.StubServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * getUserSmallDataByUsername, searchUserByUserName, getUserDetails, getUserOnlineGameDetails,
 * getFriends, addFriend, acceptFriend, removeFriend, setBlock, setUnBlock, sendGift,
 * setReportMessage, setPublicChatEnable, setAdminType, deleteChatMessage and deleteChatMessages.
 *
 * Seed data: data/social.json. Its "game_data" joins the game settings (the gift rates),
 * "profiles" adds the profile fields users show, "friend_requests" and "blocks" seed those user
 * keys, "admin_rights" adds rights to users' admin blocks, "supervisor" and "ordinary" are the
 * admin blocks setAdminType gives, and "game_titles" names the two-player game types. A user keeps
 * "friends" (its friends' ids, the key TwoPlayerEndpoints seeds), "friend_requests" (the ids of
 * users whose request it has not answered) and "blocks" (the ids it blocked). The private chats
 * are State.userChats, the reports State.reports.
 */
class SocialEndpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] PROFILE = {"user_id", "user_name", "name", "family", "profile_image", "banner_image",
            "points", "user_type", "table_number", "admin", "status", "birthday", "gender", "rate", "online_status",
            "last_seen", "create_date", "public_chat_disable"};

    static void register(StubServer s) {
        State state = s.state();
        JsonObject data = data("social.json");
        for (Map.Entry<String, JsonElement> setting : data.getAsJsonObject("game_data").entrySet()) {
            state.gameData.add(setting.getKey(), setting.getValue());
        }
        for (JsonObject user : state.users.values()) {
            String id = user.get("user_id").getAsString();
            for (String key : new String[]{"profiles", "admin_rights"}) {
                if (data.getAsJsonObject(key).has(id)) {
                    JsonObject target = key.equals("profiles") ? user : user.getAsJsonObject("admin");
                    data.getAsJsonObject(key).getAsJsonObject(id).entrySet().forEach(e -> target.add(e.getKey(), e.getValue().deepCopy()));
                }
            }
            for (String key : new String[]{"friend_requests", "blocks"}) {
                if (data.getAsJsonObject(key).has(id)) {
                    user.add(key, data.getAsJsonObject(key).get(id).deepCopy());
                }
            }
        }

        // A user_id of 0 is what the app reads as "no such user".
        s.on("getUserSmallDataByUsername", r -> {
            JsonObject user = byUserName(state, r.field("user_name"));
            return user == null ? StubServer.result(false, "") : profile(user);
        });

        s.on("searchUserByUserName", r -> {
            JsonObject user = byUserName(state, r.field("user_name"));
            return user == null ? StubServer.result(true, "کاربری با این نام کاربری یافت نشد!") : profile(user);
        });

        // As the profile reads it: coin is 1 for a friend, 2 while my request waits, else 0, and
        // diamond is 1 when I blocked the user.
        s.on("getUserDetails", r -> {
            JsonObject me = state.user(r.longField("my_user_id"));
            JsonObject user = state.user(r.longField("user_id"));
            if (me == null || user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonObject reply = profile(user);
            reply.addProperty("coin", has(me, "friends", id(user)) ? 1 : has(user, "friend_requests", id(me)) ? 2 : 0);
            reply.addProperty("diamond", has(me, "blocks", id(user)) ? 1 : 0);
            return reply;
        });

        // Over the user's finished two-player games: win, lost and equal in percent, and per game
        // type the user's share of both players' points. The rank is the two-player ranking's.
        s.on("getUserOnlineGameDetails", r -> {
            long userId = r.longField("user_id");
            if (state.user(userId) == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonArray titles = data.getAsJsonArray("game_titles");
            int[] results = new int[3];
            int[][] typePoints = new int[titles.size()][];
            for (JsonObject game : state.twoPlayerGames) {
                int position = position(game, userId);
                int status = game.get("status_type").getAsInt();
                if (position == 0) {
                    continue;
                }
                if (status >= 1 && status <= 5) {
                    results[status == 5 ? 2 : status == position + 2 || (status <= 2 && status != position) ? 0 : 1]++;
                }
                for (JsonElement step : game.getAsJsonArray("steps")) {
                    int type = step.getAsJsonObject().get("type").getAsInt();
                    JsonArray points = step.getAsJsonObject().getAsJsonArray("points");
                    int mine = points.get(position - 1).getAsInt();
                    int other = points.get(2 - position).getAsInt();
                    if (type > 0 && mine >= 0 && other >= 0) {
                        typePoints[type] = typePoints[type] == null ? new int[2] : typePoints[type];
                        typePoints[type][0] += mine;
                        typePoints[type][1] += mine + other;
                    }
                }
            }
            JsonArray details = new JsonArray();
            for (int type = 1; type < titles.size(); type++) {
                if (typePoints[type] != null) {
                    JsonObject detail = new JsonObject();
                    detail.add("title", titles.get(type));
                    detail.addProperty("percent", typePoints[type][1] == 0 ? 0 : typePoints[type][0] * 100f / typePoints[type][1]);
                    details.add(detail);
                }
            }
            int played = results[0] + results[1] + results[2];
            int rank = 1;
            for (JsonObject other : state.users.values()) {
                rank += twoPlayerPoints(state, id(other)) > twoPlayerPoints(state, userId) ? 1 : 0;
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("onlineGameDetails", details);
            reply.addProperty("win", played == 0 ? 0 : results[0] * 100f / played);
            reply.addProperty("lost", played == 0 ? 0 : results[1] * 100f / played);
            reply.addProperty("equal", played == 0 ? 0 : results[2] * 100f / played);
            reply.addProperty("play_count", played);
            reply.addProperty("rank", rank);
            return reply;
        });

        // friends holds the user's friends (status 0) and the users it asked (status 1), requests
        // the users who asked it, blocks the users it blocked.
        s.on("getFriends", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonArray friends = new JsonArray();
            JsonArray requests = new JsonArray();
            JsonArray blocks = new JsonArray();
            for (JsonObject other : state.users.values()) {
                if (has(user, "friends", id(other)) || has(other, "friend_requests", id(user))) {
                    friends.add(contact(state, user, other, has(user, "friends", id(other)) ? 0 : 1));
                }
                if (has(user, "friend_requests", id(other))) {
                    requests.add(contact(state, user, other, 1));
                }
                if (has(user, "blocks", id(other))) {
                    blocks.add(contact(state, user, other, 0));
                }
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("friends", friends);
            reply.add("requests", requests);
            reply.add("blocks", blocks);
            return reply;
        });

        // Asks user_name for friendship, or accepts that user's own request. The message is the
        // new contact: status, user_id, name, family, profile_image, points, user_type and
        // banner_image, joined by "my_separator".
        s.on("addFriend", r -> {
            JsonObject me = state.user(r.longField("user_id"));
            JsonObject friend = byUserName(state, r.field("user_name"));
            if (me == null || friend == null) {
                return StubServer.result(true, "کاربری با این نام کاربری یافت نشد!");
            }
            if (id(me) == id(friend)) {
                return StubServer.result(true, "نمی توانید خودتان را به دوستان اضافه کنید!");
            }
            if (has(me, "friends", id(friend)) || has(friend, "friend_requests", id(me))) {
                return StubServer.result(true, "این کاربر در لیست دوستان شما است یا درخواست دوستی برایش ارسال شده است!");
            }
            if (has(me, "blocks", id(friend)) || has(friend, "blocks", id(me))) {
                return StubServer.result(true, "امکان دوستی با این کاربر وجود ندارد!");
            }
            int status = remove(me, "friend_requests", id(friend)) ? 0 : 1;
            if (status == 0) {
                befriend(me, friend);
            } else {
                list(friend, "friend_requests").add(id(me));
            }
            JsonObject view = profile(friend);
            return StubServer.result(false, String.join("my_separator", String.valueOf(status), view.get("user_id").getAsString(),
                    view.get("name").getAsString(), view.get("family").getAsString(), view.get("profile_image").getAsString(),
                    view.get("points").getAsString(), view.get("user_type").getAsString(), view.get("banner_image").getAsString()));
        });

        s.on("acceptFriend", r -> {
            JsonObject me = state.user(r.longField("my_user_id"));
            JsonObject friend = state.user(r.longField("friend_user_id"));
            if (me == null || friend == null || !remove(me, "friend_requests", id(friend))) {
                return StubServer.result(true, "درخواست دوستی یافت نشد!");
            }
            befriend(me, friend);
            return StubServer.result(false, "");
        });

        // Unfriends, or drops a request either way (a declined request comes as the asker's id
        // first).
        s.on("removeFriend", r -> {
            JsonObject me = state.user(r.longField("my_user_id"));
            JsonObject friend = state.user(r.longField("friend_user_id"));
            if (me == null || friend == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            boolean removed = remove(me, "friends", id(friend)) | remove(friend, "friends", id(me))
                    | remove(me, "friend_requests", id(friend)) | remove(friend, "friend_requests", id(me));
            return removed ? StubServer.result(false, "") : StubServer.result(true, "این کاربر در لیست دوستان نیست!");
        });

        s.on("setBlock", r -> {
            JsonObject me = state.user(r.longField("my_user_id"));
            long other = r.longField("friend_user_id");
            if (me == null || state.user(other) == null || has(me, "blocks", other)) {
                return StubServer.result(true, "این کاربر قابل مسدود سازی نیست!");
            }
            list(me, "blocks").add(other);
            return StubServer.result(false, "");
        });

        s.on("setUnBlock", r -> {
            JsonObject me = state.user(r.longField("my_user_id"));
            return me != null && remove(me, "blocks", r.longField("friend_user_id"))
                    ? StubServer.result(false, "") : StubServer.result(true, "این کاربر مسدود نیست!");
        });

        // Type 2 turns the sender's diamonds into diamonds for the friend and points for the
        // sender, type 1 into coins for the friend, at the game settings' rates. The message is
        // the sender's points.
        s.on("sendGift", r -> {
            JsonObject me = state.user(r.longField("my_user_id"));
            JsonObject friend = state.user(r.longField("user_id"));
            long diamond = r.longField("diamond");
            int type = r.intField("type");
            if (me == null || friend == null || id(me) == id(friend)) {
                return StubServer.result(true, "گیرنده هدیه درست نیست!");
            }
            if (diamond <= 0 || (type != 1 && type != 2)) {
                return StubServer.result(true, "مقدار هدیه درست نیست!");
            }
            if (diamond > me.get("diamond").getAsLong()) {
                return StubServer.result(true, "الماس کافی نداری! الماس شما " + me.get("diamond").getAsLong() + " است.");
            }
            add(me, "diamond", -diamond);
            if (type == 2) {
                add(friend, "diamond", (int) (diamond * state.gameData.get("gift_diamond_to_diamond_value").getAsFloat()));
                add(me, "points", (int) (diamond * state.gameData.get("gift_diamond_to_diamond_point").getAsFloat()));
            } else {
                add(friend, "coin", diamond * state.gameData.get("gift_diamond_to_coin_value").getAsInt());
            }
            return StubServer.result(false, me.get("points").getAsString());
        });

        s.on("setReportMessage", r -> {
            if (state.user(r.longField("reporter_user")) == null || state.user(r.longField("report_user")) == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonObject report = new JsonObject();
            report.addProperty("report_message_id", state.reports.size() + 1);
            r.fields.forEach(report::addProperty);
            report.addProperty("date", LocalDateTime.now().format(DATE));
            state.reports.add(report);
            return StubServer.result(false, "");
        });

        // enable is the public_chat_disable the user gets: 1 needs the disable_user_chat right of
        // "from", 0 the enable_user_chat right.
        s.on("setPublicChatEnable", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            int disable = r.intField("enable");
            if (user == null || !right(state.user(r.longField("from")), disable == 1 ? "disable_user_chat" : "enable_user_chat")) {
                return StubServer.result(true, "شما دسترسی این کار را ندارید!");
            }
            user.addProperty("public_chat_disable", disable);
            return StubServer.result(false, "");
        });

        // Makes a user of admin type 0 a supervisor (enable 1) or a supervisor an ordinary user
        // (enable 0); "from" needs the change_supervisor right.
        s.on("setAdminType", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null || !right(state.user(r.longField("from")), "change_supervisor")
                    || user.getAsJsonObject("admin").get("admin_type_id").getAsInt() > 1) {
                return StubServer.result(true, "شما دسترسی این کار را ندارید!");
            }
            user.add("admin", data.getAsJsonObject(r.intField("enable") == 1 ? "supervisor" : "ordinary").deepCopy());
            return StubServer.result(false, "");
        });

        s.on("deleteChatMessage", r -> state.userChats.removeIf(chat -> chat.get("user_chat_id").getAsLong() == r.longField("user_chat_id"))
                ? StubServer.result(false, "") : StubServer.result(true, "پیام یافت نشد!"));

        // Clears the chat of the two users for both of them.
        s.on("deleteChatMessages", r -> {
            long a = r.longField("user_id");
            long b = r.longField("friend_user_id");
            state.userChats.removeIf(chat -> (chat.get("from").getAsLong() == a && chat.get("to").getAsLong() == b)
                    || (chat.get("from").getAsLong() == b && chat.get("to").getAsLong() == a));
            return StubServer.result(false, "");
        });
    }

    /** What the app may show of a user, as its User class reads it. */
    private static JsonObject profile(JsonObject user) {
        JsonObject reply = StubServer.result(false, "");
        for (String key : new String[]{"name", "family", "profile_image", "banner_image", "status"}) {
            reply.addProperty(key, "");
        }
        for (String key : PROFILE) {
            if (user.has(key)) {
                reply.add(key, user.get(key).deepCopy());
            }
        }
        return reply;
    }

    /** other as a Contact in user's lists; message_count is other's unread messages to user. */
    private static JsonObject contact(State state, JsonObject user, JsonObject other, int status) {
        JsonObject contact = profile(other);
        contact.add("status_text", contact.remove("status"));
        contact.addProperty("friend_id", id(other));
        contact.addProperty("status", status);
        int unread = 0;
        for (JsonObject chat : state.userChats) {
            unread += chat.get("from").getAsLong() == id(other) && chat.get("to").getAsLong() == id(user)
                    && chat.get("seen").getAsInt() == 0 ? 1 : 0;
        }
        contact.addProperty("message_count", unread);
        return contact;
    }

    private static void befriend(JsonObject a, JsonObject b) {
        remove(a, "friends", id(b));
        remove(b, "friends", id(a));
        list(a, "friends").add(id(b));
        list(b, "friends").add(id(a));
    }

    private static boolean right(JsonObject user, String right) {
        return user != null && user.getAsJsonObject("admin").has(right) && user.getAsJsonObject("admin").get(right).getAsInt() == 1;
    }

    private static JsonObject byUserName(State state, String userName) {
        for (JsonObject user : state.users.values()) {
            if (user.get("user_name").getAsString().equalsIgnoreCase(userName == null ? "" : userName.trim())) {
                return user;
            }
        }
        return null;
    }

    private static int position(JsonObject game, long userId) {
        JsonArray users = game.getAsJsonArray("users");
        return users.get(0).getAsLong() == userId ? 1 : users.get(1).getAsLong() == userId ? 2 : 0;
    }

    /** The user's step points over all its two-player games, as the two-player ranking counts. */
    private static int twoPlayerPoints(State state, long userId) {
        int sum = 0;
        for (JsonObject game : state.twoPlayerGames) {
            int position = position(game, userId);
            for (JsonElement step : game.getAsJsonArray("steps")) {
                sum += position == 0 ? 0 : Math.max(0, step.getAsJsonObject().getAsJsonArray("points").get(position - 1).getAsInt());
            }
        }
        return sum;
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static boolean has(JsonObject user, String key, long id) {
        for (JsonElement element : list(user, key)) {
            if (element.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static boolean remove(JsonObject user, String key, long id) {
        JsonArray ids = list(user, key);
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsLong() == id) {
                ids.remove(i);
                return true;
            }
        }
        return false;
    }

    private static long id(JsonObject user) {
        return user.get("user_id").getAsLong();
    }
}
