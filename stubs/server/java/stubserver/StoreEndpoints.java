/*
 * Part of the stand-in for the app's game server, which is not rebuilt: the store (packs bought
 * from the market or paid in diamonds, extra daily games, gift codes) and premium.
 */
package stubserver;

import static stubserver.StubServer.add;
import static stubserver.StubServer.array;
import static stubserver.StubServer.balance;
import static stubserver.StubServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/**
 * getStores, setStoreUpdate, setPurchaseStatus, setStoreOnlineGameUpdate,
 * setStoreTournamentGameUpdate, setDailyGameCount, setDailyTalkingGameCount, setGiftCode,
 * setPurchase and setUserPremium. The packs and gift codes come from data/store.json, whose
 * "game_data" (extra daily games as "games-diamonds", premium prices) joins the game settings.
 * A user keeps the market orders it sent in "orders", the gift codes it used in "gift_codes" and
 * the extra games it bought in "extra_games" ({kind, games, until}; kind is daily_games,
 * daily_talking_games, two_player or tournament, and until is the last day, yyyy-mm-dd).
 */
class StoreEndpoints {

    private static final String[] LISTS = {"coins", "diamonds", "specials", "two_player_dailies",
            "two_player_weeklies", "tournament_weeklies"};

    /** An endpoint for the request's user_id; an unknown user is answered with an error. */
    private interface UserEndpoint {
        Object handle(StubServer.Request r, JsonObject user);
    }

    static void register(StubServer s) {
        State state = s.state();
        JsonObject store = data("store.json");
        for (Map.Entry<String, JsonElement> setting : store.getAsJsonObject("game_data").entrySet()) {
            state.gameData.add(setting.getKey(), setting.getValue());
        }

        s.on("getStores", forUser(state, (r, user) -> {
            JsonObject reply = StubServer.result(false, "");
            for (String list : LISTS) {
                reply.add(list, store.get(list).deepCopy());
            }
            return reply;
        }));

        // A market pack: the order the market was paid for is credited once.
        s.on("setStoreUpdate", forUser(state, (r, user) -> {
            JsonObject pack = pack(store, r.longField("store_id"), "coins", "diamonds", "specials");
            String orderId = r.field("order_id");
            if (pack == null || orderId == null || orderId.isEmpty()) {
                return StubServer.result(true, "خرید تایید نشد!");
            }
            if (order(user, orderId) != null) {
                return StubServer.result(true, "این خرید قبلا ثبت شده است!");
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_id", orderId);
            order.addProperty("store_id", r.longField("store_id"));
            array(user, "orders").add(order);
            add(user, "coin", pack.get("coin_count").getAsLong());
            add(user, "diamond", pack.get("diamond_count").getAsLong());
            add(user, "points", pack.get("point").getAsLong());
            return balance(user, "خرید با موفقیت انجام شد.");
        }));

        s.on("setPurchaseStatus", forUser(state, (r, user) -> {
            user.addProperty("purchase_status", true);
            return StubServer.result(false, "");
        }));

        s.on("setStoreOnlineGameUpdate", forUser(state, (r, user) ->
                buyGames(user, pack(store, r.longField("store_id"), "two_player_dailies", "two_player_weeklies"), "two_player")));

        s.on("setStoreTournamentGameUpdate", forUser(state, (r, user) ->
                buyGames(user, pack(store, r.longField("store_id"), "tournament_weeklies"), "tournament")));

        s.on("setDailyGameCount", forUser(state, (r, user) ->
                buyGames(user, dailyPack(state, "daily_games_count_" + r.intField("type")), "daily_games")));

        s.on("setDailyTalkingGameCount", forUser(state, (r, user) ->
                buyGames(user, dailyPack(state, "daily_talking_games_count_" + r.intField("type")), "daily_talking_games")));

        // Each code once per user.
        s.on("setGiftCode", forUser(state, (r, user) -> {
            JsonObject gift = null;
            for (JsonElement code : store.getAsJsonArray("gift_codes")) {
                if (code.getAsJsonObject().get("code").getAsString().equals(r.field("gift_code"))) {
                    gift = code.getAsJsonObject();
                }
            }
            if (gift == null) {
                return StubServer.result(true, "کد هدیه معتبر نیست!");
            }
            JsonArray used = array(user, "gift_codes");
            if (used.contains(gift.get("code"))) {
                return StubServer.result(true, "این کد هدیه قبلا استفاده شده است!");
            }
            used.add(gift.get("code"));
            add(user, "coin", gift.get("coin").getAsLong());
            add(user, "diamond", gift.get("diamond").getAsLong());
            return balance(user, "کد هدیه ثبت شد: " + gift.get("coin").getAsLong() + " سکه و "
                    + gift.get("diamond").getAsLong() + " الماس");
        }));

        // Records a paid market order of a premium tier (type 1-3, or 4 for all).
        s.on("setPurchase", forUser(state, (r, user) -> {
            String orderId = r.field("order_id");
            if (orderId == null || orderId.isEmpty() || order(user, orderId) != null) {
                return StubServer.result(true, "خرید تایید نشد!");
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_id", orderId);
            order.addProperty("type", r.intField("type"));
            array(user, "orders").add(order);
            return StubServer.result(false, "");
        }));

        // Grants the tier of a recorded order; data is the new user_type (4, all, gives 3).
        s.on("setUserPremium", forUser(state, (r, user) -> {
            JsonObject order = order(user, r.field("order_id"));
            if (order == null || !order.has("type") || order.get("type").getAsInt() != r.intField("premium_id")) {
                return StubServer.result(true, "خرید تایید نشد!");
            }
            int userType = Math.min(r.intField("premium_id"), 3);
            user.addProperty("user_type", userType);
            JsonObject reply = StubServer.result(false, "اشتراک ویژه شما فعال شد.");
            reply.addProperty("data", String.valueOf(userType));
            return reply;
        }));
    }

    private static StubServer.Endpoint forUser(State state, UserEndpoint endpoint) {
        return r -> {
            JsonObject user = state.user(r.longField("user_id"));
            return user == null ? StubServer.result(true, "کاربر یافت نشد!") : endpoint.handle(r, user);
        };
    }

    /** Pays a pack of games in diamonds and adds its games, until its last day, to the user. */
    private static JsonObject buyGames(JsonObject user, JsonObject pack, String kind) {
        if (pack == null) {
            return StubServer.result(true, "بسته یافت نشد!");
        }
        long price = pack.get("diamond_count").getAsLong();
        if (user.get("diamond").getAsLong() < price) {
            return StubServer.result(true, "الماس کافی ندارید!");
        }
        add(user, "diamond", -price);
        add(user, "points", pack.has("point") ? pack.get("point").getAsLong() : 0);
        JsonObject extra = new JsonObject();
        extra.addProperty("kind", kind);
        extra.addProperty("games", pack.get("games").getAsInt());
        extra.addProperty("until", LocalDate.now().plusDays(pack.get("days").getAsInt() - 1).toString());
        array(user, "extra_games").add(extra);
        return balance(user, "خرید با موفقیت انجام شد.");
    }

    /** An extra-daily-games setting, "games-diamonds", as a one-day pack. */
    private static JsonObject dailyPack(State state, String key) {
        if (!state.gameData.has(key)) {
            return null;
        }
        String[] setting = state.gameData.get(key).getAsString().split("-");
        JsonObject pack = new JsonObject();
        pack.addProperty("games", Integer.parseInt(setting[0]));
        pack.addProperty("diamond_count", Integer.parseInt(setting[1]));
        pack.addProperty("days", 1);
        return pack;
    }

    private static JsonObject pack(JsonObject store, long storeId, String... lists) {
        for (String list : lists) {
            for (JsonElement pack : store.getAsJsonArray(list)) {
                if (pack.getAsJsonObject().get("store_id").getAsLong() == storeId) {
                    return pack.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject order(JsonObject user, String orderId) {
        for (JsonElement order : array(user, "orders")) {
            if (order.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }
}
