/*
 * Part of the stand-in for the app's game server, which is not rebuilt: free rewards (video award,
 * present codes, the lucky wheel), achievements, the user's own profile, mobile verification and
 * the avatar builder.
 */
package stubserver;

import static stubserver.StubServer.add;
import static stubserver.StubServer.array;
import static stubserver.StubServer.balance;
import static stubserver.StubServer.data;
import static stubserver.StubServer.setting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * setVideoAward, setPresentCode, getUserPresentsList, getLuckyWheelStatus, setLuckyWheel,
 * setLuckyWheelStatus, getUserAchievements, getOtherUserAchievements, setAchievementGift, checkExistUsername,
 * updateUsernameCount, updateUserInfo, changeUserOnline, getVerifyMobile, CheckVerifyCode,
 * getAvatars and the avatar upload. data/rewards.json holds the settings that join the game
 * settings, the achievements and the avatar parts. A user keeps: video_day/video_count (videos
 * rewarded today), parent_present (the code it entered), wheel_luck (its last spin, which blocks
 * the wheel for a day), achievements ({title id: levels claimed}), change_user_name (paid username
 * changes not used yet), owned_avatars (ids bought) and the gifts it got once (profile_gift,
 * register_gift).
 */
class RewardEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private interface UserEndpoint {
        Object handle(StubServer.Request r, JsonObject user);
    }

    static void register(StubServer s) {
        State state = s.state();
        JsonObject data = data("rewards.json");
        for (Map.Entry<String, JsonElement> setting : data.getAsJsonObject("game_data").entrySet()) {
            state.gameData.add(setting.getKey(), setting.getValue());
        }
        // Every user starts with the free first part of each type and a present code of its own.
        for (JsonObject user : state.users.values()) {
            defaultAvatars(user, data);
            if (!user.has("present_code")) {
                user.addProperty("present_code", "ZB" + (1000 + user.get("user_id").getAsLong()));
            }
        }
        defaultAvatars(state.newUser, data);
        Map<Long, Long> verifyUsers = new HashMap<>();

        s.on("setVideoAward", forUser(state, (r, user) -> {
            String today = LocalDate.now().toString();
            if (!user.has("video_day") || !today.equals(user.get("video_day").getAsString())) {
                user.addProperty("video_day", today);
                user.addProperty("video_count", 0);
            }
            if (user.get("video_count").getAsInt() >= setting(state, "video_ads_total")) {
                return StubServer.result(true, "سهم امروز شما از دیدن ویدیو تمام شده است!");
            }
            add(user, "video_count", 1);
            add(user, "coin", setting(state, "video_ads_coin"));
            add(user, "diamond", setting(state, "video_ads_diamond"));
            return balance(user, String.valueOf(user.get("video_count").getAsInt()));
        }));

        // The user who enters a friend's code and the friend each get present_code_coin.
        s.on("setPresentCode", forUser(state, (r, user) -> {
            String code = r.field("present_code") == null ? "" : r.field("present_code").trim();
            JsonObject owner = null;
            for (JsonObject other : state.users.values()) {
                if (other.has("present_code") && other.get("present_code").getAsString().equalsIgnoreCase(code)) {
                    owner = other;
                }
            }
            if (owner == null || owner == user) {
                return StubServer.result(true, "کد معرف معتبر نیست!");
            }
            if (user.has("parent_present") && !user.get("parent_present").getAsString().isEmpty()) {
                return StubServer.result(true, "شما قبلا کد معرف وارد کرده اید!");
            }
            user.addProperty("parent_present", owner.get("present_code").getAsString());
            add(user, "coin", setting(state, "present_code_coin"));
            add(owner, "coin", setting(state, "present_code_coin"));
            return balance(user, "کد معرف ثبت شد.");
        }));

        s.on("getUserPresentsList", forUser(state, (r, user) -> {
            JsonArray users = new JsonArray();
            for (JsonObject other : state.users.values()) {
                if (other.has("parent_present") && other.get("parent_present").equals(user.get("present_code"))) {
                    users.add(state.userReply(other));
                }
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("users", users);
            return reply;
        }));

        // While the wheel is blocked, the message is the seconds left.
        s.on("getLuckyWheelStatus", forUser(state, (r, user) -> {
            long left = wheelSecondsLeft(user);
            return left > 0 ? StubServer.result(true, String.valueOf(left)) : StubServer.result(false, "");
        }));

        // The app picks the slice; the prize must be one of the wheel's slices. Every slice but
        // "spin again" (type 5) blocks the wheel for a day.
        s.on("setLuckyWheel", forUser(state, (r, user) -> {
            if (wheelSecondsLeft(user) > 0) {
                return StubServer.result(true, "امروز شانس خود را امتحان کرده اید!");
            }
            int type = r.intField("type");
            int count = r.intField("count");
            boolean slice = false;
            for (int i = 0; i < 8; i++) {
                slice |= state.gameData.has("lucky_wheel_" + i) && setting(state, "lucky_wheel_" + i + "_type") == type
                        && Integer.parseInt(state.gameData.get("lucky_wheel_" + i).getAsString()) == count;
            }
            if (!slice) {
                return StubServer.result(true, "جایزه نامعتبر است!");
            }
            if (type == 1) {
                add(user, "coin", count);
            } else if (type == 2) {
                add(user, "diamond", count);
            } else if (type == 3) {
                JsonObject extra = new JsonObject();
                extra.addProperty("kind", "two_player");
                extra.addProperty("games", count);
                extra.addProperty("until", LocalDate.now().toString());
                array(user, "extra_games").add(extra);
            }
            if (type != 5) {
                user.addProperty("wheel_luck", LocalDateTime.now().format(DATE_TIME));
            }
            return balance(user, "");
        }));

        // Unblocks the wheel for lucky_wheel_again diamonds; the message is the seconds left (0).
        s.on("setLuckyWheelStatus", forUser(state, (r, user) -> {
            long price = setting(state, "lucky_wheel_again");
            if (user.get("diamond").getAsLong() < price) {
                return StubServer.result(true, "الماس کافی ندارید!");
            }
            add(user, "diamond", -price);
            user.remove("wheel_luck");
            return balance(user, "0");
        }));

        StubServer.Endpoint achievements = forUser(state, (r, user) -> {
            JsonArray list = new JsonArray();
            for (JsonElement title : data.getAsJsonArray("achievements")) {
                list.add(achievement(title.getAsJsonObject(), user));
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("achievements", list);
            return reply;
        });
        s.on("getUserAchievements", achievements);
        // Another user's profile shows that user's achievements the same way.
        s.on("getOtherUserAchievements", achievements);

        // Claims the gift of the level at position; the reply is the achievement's next state,
        // with the gift in the message and its currency in gift_type.
        s.on("setAchievementGift", forUser(state, (r, user) -> {
            JsonObject title = null;
            for (JsonElement t : data.getAsJsonArray("achievements")) {
                if (t.getAsJsonObject().get("achievement_title_id").getAsLong() == r.longField("achievement_title_id")) {
                    title = t.getAsJsonObject();
                }
            }
            if (title == null) {
                return StubServer.result(true, "دستاورد یافت نشد!");
            }
            JsonObject current = achievement(title, user);
            if (current.get("status").getAsInt() != 0 || current.get("position").getAsInt() != r.intField("position")
                    || current.get("user_value").getAsLong() < current.get("finish").getAsLong()) {
                return StubServer.result(true, "جایزه این دستاورد قابل دریافت نیست!");
            }
            long gift = current.get("gift_count").getAsLong();
            add(user, title.get("gift_type").getAsInt() == 1 ? "coin" : "diamond", gift);
            JsonObject claimed = user.has("achievements") ? user.getAsJsonObject("achievements") : new JsonObject();
            claimed.addProperty(title.get("achievement_title_id").getAsString(), r.intField("position"));
            user.add("achievements", claimed);
            JsonObject reply = achievement(title, user);
            reply.addProperty("error", false);
            reply.addProperty("message", String.valueOf(gift));
            return reply;
        }));

        s.on("checkExistUsername", r -> usernameOwner(state, r.field("user_name")) != null
                ? StubServer.result(true, "این نام کاربری قبلا انتخاب شده است!")
                : StubServer.result(false, ""));

        // Pays one username change.
        s.on("updateUsernameCount", forUser(state, (r, user) -> {
            long price = setting(state, "change_user_name_count_diamond");
            if (user.get("diamond").getAsLong() < price) {
                return StubServer.result(true, "الماس کافی ندارید!");
            }
            add(user, "diamond", -price);
            add(user, "change_user_name", 1);
            return balance(user, "");
        }));

        // A new username must be free and paid for. A family name filled in for the first time,
        // with a name, gives complete_profile_name_coin once.
        s.on("updateUserInfo", forUser(state, (r, user) -> {
            String userName = r.field("user_name") == null ? "" : r.field("user_name").trim();
            if (!userName.equals(user.get("user_name").getAsString())) {
                JsonObject owner = usernameOwner(state, userName);
                if (userName.isEmpty() || (owner != null && owner != user)) {
                    return StubServer.result(true, "این نام کاربری قبلا انتخاب شده است!");
                }
                if (!user.has("change_user_name") || user.get("change_user_name").getAsInt() < 1) {
                    return StubServer.result(true, "هزینه تغییر نام کاربری پرداخت نشده است!");
                }
                add(user, "change_user_name", -1);
                user.addProperty("user_name", userName);
            }
            boolean named = !user.get("family").getAsString().trim().isEmpty();
            for (String key : new String[]{"name", "family", "status", "birthday"}) {
                user.addProperty(key, r.field(key) == null ? "" : r.field(key));
            }
            user.addProperty("gender", r.intField("gender"));
            String message = "اطلاعات شما ذخیره شد.";
            if (!named && !user.has("profile_gift") && !user.get("name").getAsString().trim().isEmpty()
                    && !user.get("family").getAsString().trim().isEmpty()) {
                user.addProperty("profile_gift", true);
                add(user, "coin", setting(state, "complete_profile_name_coin"));
                message = "اطلاعات شما ذخیره شد و " + setting(state, "complete_profile_name_coin") + " سکه هدیه گرفتید.";
            }
            return balance(user, message);
        }));

        s.on("changeUserOnline", forUser(state, (r, user) -> {
            user.addProperty("online_status", r.intField("status"));
            return StubServer.result(false, "");
        }));

        // Sends a code to a number no other user has; the message is the verify id.
        s.on("getVerifyMobile", forUser(state, (r, user) -> {
            String mobile = r.field("number");
            JsonObject owner = state.userByMobile(mobile);
            if (owner != null && owner != user) {
                return StubServer.result(true, "این شماره موبایل قبلا ثبت شده است!");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            long verifyId = state.nextVerifyId++;
            state.verifications.put(verifyId, new State.Verification(mobile, code));
            verifyUsers.put(verifyId, user.get("user_id").getAsLong());
            state.codes.put(mobile, code);
            state.sms.put(mobile, "<#> کد تایید زبان باز: " + code + "\n" + r.field("hash_key"));
            return StubServer.result(false, String.valueOf(verifyId));
        }));

        // The first verified number gives complete_register_coin.
        s.on("CheckVerifyCode", r -> {
            State.Verification verification = state.verifications.get(r.longField("verify_id"));
            if (verification == null || !verification.code.equals(r.field("code"))
                    || !verification.mobile.equals(r.field("number")) || !verifyUsers.containsKey(r.longField("verify_id"))) {
                return StubServer.result(true, "کد تایید اشتباه است!");
            }
            state.verifications.remove(r.longField("verify_id"));
            JsonObject user = state.user(verifyUsers.remove(r.longField("verify_id")));
            user.addProperty("mobile_number", verification.mobile);
            user.addProperty("mobile", true);
            if (!user.has("register_gift")) {
                user.addProperty("register_gift", true);
                add(user, "coin", setting(state, "complete_register_coin"));
            }
            return balance(user, "شماره موبایل شما تایید شد.");
        });

        // page is the offset and counter the page size.
        s.on("getAvatars", forUser(state, (r, user) -> {
            JsonArray avatars = new JsonArray();
            int index = 0;
            for (JsonElement avatar : data.getAsJsonArray("avatars")) {
                if (avatar.getAsJsonObject().get("avatar_type").getAsInt() == r.intField("avatar_type")
                        && index++ >= r.intField("page") && avatars.size() < r.intField("counter")) {
                    avatars.add(avatarReply(avatar.getAsJsonObject(), user));
                }
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("avatars", avatars);
            return reply;
        }));

        // The built avatar: its picture and its parts. Parts not owned yet are paid here, at the
        // server's prices; the picture becomes the profile image.
        s.on("4000/application/v12/avatar.php", r -> {
            JsonObject user = state.user(r.longField("user"));
            StubServer.Upload file = r.files.get("file");
            JsonObject reply = new JsonObject();
            reply.addProperty("success", "0");
            reply.addProperty("name", r.field("name"));
            JsonArray parts = new JsonArray();
            long coin = 0;
            long diamond = 0;
            for (String id : (r.field("avatars") == null ? "" : r.field("avatars")).split(",")) {
                for (JsonElement avatar : data.getAsJsonArray("avatars")) {
                    if (avatar.getAsJsonObject().get("avatar_id").getAsString().equals(id.trim()) && user != null) {
                        JsonObject part = avatarReply(avatar.getAsJsonObject(), user);
                        parts.add(part);
                        if (part.get("lock").getAsBoolean()) {
                            coin += part.get("diamond_coin_type").getAsInt() == 0 ? part.get("diamond_coin_count").getAsLong() : 0;
                            diamond += part.get("diamond_coin_type").getAsInt() == 0 ? 0 : part.get("diamond_coin_count").getAsLong();
                        }
                    }
                }
            }
            if (user == null || file == null || parts.size() != 4) {
                reply.addProperty("message", "آواتار ذخیره نشد!");
                return reply;
            }
            if (user.get("coin").getAsLong() < coin || user.get("diamond").getAsLong() < diamond) {
                reply.addProperty("message", "سکه یا الماس کافی ندارید!");
                return reply;
            }
            add(user, "coin", -coin);
            add(user, "diamond", -diamond);
            for (JsonElement part : parts) {
                part.getAsJsonObject().addProperty("lock", false);
                if (!array(user, "owned_avatars").contains(part.getAsJsonObject().get("avatar_id"))) {
                    array(user, "owned_avatars").add(part.getAsJsonObject().get("avatar_id"));
                }
            }
            user.add("avatars", parts);
            String name = user.get("user_id").getAsLong() + "-" + file.fileName;
            state.uploads.put("files/uploads/" + name, file.bytes);
            user.addProperty("profile_image", "{server}/files/uploads/" + name);
            reply.addProperty("success", "1");
            reply.addProperty("message", user.get("profile_image").getAsString());
            return reply;
        });
    }

    private static StubServer.Endpoint forUser(State state, UserEndpoint endpoint) {
        return r -> {
            JsonObject user = state.user(r.longField("user_id"));
            return user == null ? StubServer.result(true, "کاربر یافت نشد!") : endpoint.handle(r, user);
        };
    }

    private static long wheelSecondsLeft(JsonObject user) {
        if (!user.has("wheel_luck")) {
            return 0;
        }
        LocalDateTime until = LocalDateTime.parse(user.get("wheel_luck").getAsString(), DATE_TIME).plusDays(1);
        return Math.max(0, Duration.between(LocalDateTime.now(), until).getSeconds());
    }

    /** An achievement as the user stands: its current level, the user's value and the claim state. */
    private static JsonObject achievement(JsonObject title, JsonObject user) {
        JsonArray levels = title.getAsJsonArray("levels");
        String id = title.get("achievement_title_id").getAsString();
        int claimed = user.has("achievements") && user.getAsJsonObject("achievements").has(id)
                ? user.getAsJsonObject("achievements").get(id).getAsInt() : 0;
        int position = Math.min(claimed + 1, levels.size());
        JsonObject level = levels.get(position - 1).getAsJsonObject();
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"achievement_title_id", "title", "description", "icon", "gift_type"}) {
            reply.add(key, title.get(key));
        }
        reply.addProperty("start", position == 1 ? 0 : levels.get(position - 2).getAsJsonObject().get("finish").getAsInt());
        reply.addProperty("finish", level.get("finish").getAsInt());
        reply.addProperty("gift_count", level.get("gift").getAsInt());
        reply.addProperty("position", position);
        reply.addProperty("count", levels.size());
        reply.addProperty("status", claimed >= levels.size() ? 1 : 0);
        reply.addProperty("user_value", user.has(title.get("value").getAsString()) ? user.get(title.get("value").getAsString()).getAsLong() : 0);
        return reply;
    }

    /** An avatar part as the app's Avatar reads it; a priced part the user does not own is locked. */
    private static JsonObject avatarReply(JsonObject avatar, JsonObject user) {
        JsonObject reply = avatar.deepCopy();
        reply.remove("avatar_type");
        reply.addProperty("lock", avatar.get("diamond_coin_count").getAsInt() > 0
                && !(user.has("owned_avatars") && user.getAsJsonArray("owned_avatars").contains(avatar.get("avatar_id"))));
        return reply;
    }

    private static void defaultAvatars(JsonObject user, JsonObject data) {
        if (user.has("avatars") && user.getAsJsonArray("avatars").size() > 0) {
            return;
        }
        JsonArray parts = new JsonArray();
        for (int type = 1; type <= 4; type++) {
            for (JsonElement avatar : data.getAsJsonArray("avatars")) {
                if (avatar.getAsJsonObject().get("avatar_type").getAsInt() == type && parts.size() < type) {
                    JsonObject part = avatar.getAsJsonObject().deepCopy();
                    part.remove("avatar_type");
                    part.addProperty("lock", false);
                    parts.add(part);
                }
            }
        }
        user.add("avatars", parts);
    }

    private static JsonObject usernameOwner(State state, String userName) {
        for (JsonObject user : state.users.values()) {
            if (user.get("user_name").getAsString().equalsIgnoreCase(userName == null ? "" : userName.trim())) {
                return user;
            }
        }
        return null;
    }
}
