/*
 * Part of the stand-in for the app's game server, which is not rebuilt: the start chain (guest
 * and mobile registration, the user's base data at launch, online status).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * RegisterGuest, getRegisterVerifyCode, CheckRegisterVerifyCode, getUserBaseData and
 * setUserOnline.
 */
class StartEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        State state = s.state();

        // A new guest user; the message is its id.
        s.on("RegisterGuest", r -> {
            JsonObject user = state.addUser(LocalDateTime.now().format(DATE_TIME));
            user.addProperty("user_name", "guest" + user.get("user_id").getAsLong());
            setDevice(user, r);
            return StubServer.result(false, String.valueOf(user.get("user_id").getAsLong()));
        });

        // Sends a 6-digit code to the number. The message is "userId-verifyId", where userId is
        // the user who already owns the number, or 0.
        s.on("getRegisterVerifyCode", r -> {
            String mobile = r.field("number");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            long verifyId = state.nextVerifyId++;
            state.verifications.put(verifyId, new State.Verification(mobile, code));
            state.codes.put(mobile, code);
            state.sms.put(mobile, "<#> کد تایید زبان باز: " + code + "\n" + r.field("hash_key"));
            JsonObject owner = state.userByMobile(mobile);
            long userId = owner == null ? 0 : owner.get("user_id").getAsLong();
            return StubServer.result(false, userId + "-" + verifyId);
        });

        // Checks the code of a verify id. The message is "1" with the user who already owns the
        // number, or "0" with a new user made for it.
        s.on("CheckRegisterVerifyCode", r -> {
            State.Verification verification = state.verifications.get(r.longField("verify_id"));
            if (verification == null || !verification.code.equals(r.field("code"))) {
                return StubServer.result(true, "کد تایید اشتباه است!");
            }
            state.verifications.remove(r.longField("verify_id"));
            JsonObject user = state.userByMobile(verification.mobile);
            String message = "1";
            if (user == null) {
                user = state.addUser(LocalDateTime.now().format(DATE_TIME));
                user.addProperty("user_name", "user" + user.get("user_id").getAsLong());
                user.addProperty("mobile_number", verification.mobile);
                user.addProperty("mobile", true);
                message = "0";
            }
            setDevice(user, r);
            JsonObject reply = StubServer.result(false, message);
            reply.add("user", state.userReply(user));
            return reply;
        });

        // The user, the notifications, and the game settings when the app's copy
        // (game_data_version) is not the current one.
        s.on("getUserBaseData", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                JsonObject reply = StubServer.result(true, "کاربر یافت نشد!");
                reply.add("notifications", new JsonArray());
                return reply;
            }
            setDevice(user, r);
            JsonObject reply = StubServer.result(false, "");
            reply.add("user", state.userReply(user));
            reply.add("notifications", state.notificationsReply());
            JsonObject gameData = state.gameDataReply();
            if (gameData.get("game_date_version").getAsLong() != r.longField("game_data_version")) {
                reply.add("gameData", gameData);
            }
            return reply;
        });

        // status 1 is online, 0 offline.
        s.on("setUserOnline", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            user.addProperty("online_status", r.intField("status"));
            user.addProperty("last_seen", LocalDateTime.now().format(DATE_TIME));
            return StubServer.result(false, "");
        });
    }

    /** Keeps the device facts a request sends with the user. */
    private static void setDevice(JsonObject user, StubServer.Request r) {
        if (r.field("public_ip") != null) {
            user.addProperty("ip", r.field("public_ip"));
        }
        if (r.field("market") != null) {
            user.addProperty("market", r.intField("market"));
        }
    }
}
