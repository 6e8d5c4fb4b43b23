/*
 * Part of the stand-in for the app's game server, which is not rebuilt: two-player online games
 * (the games list, random and friend games, requests, the board of four steps, the step words,
 * the paid helps, answers and points, leaving and rematch) and the chat between two users.
 */
package stubserver;

import static stubserver.StubServer.add;
import static stubserver.StubServer.data;
import static stubserver.StubServer.setting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * getUserTwoPeopleList, createNewTwoPlayerGame, requestFriendTwoPlayerGame, getGameFriends,
 * acceptRequestTwoPlayer, rejectRequestTwoPlayer, cancelRequestTwoPlayer, removeTwoPlayerGame,
 * getGameBoardData, getTwoPlayerGameWords, the six getTwoPlayerHelp* calls,
 * setTwoPlayerUserAnswer, setTwoPlayerPoint, setLeaveTwoPlayerGame, getAgainTwoPlayerGame,
 * getUserChats and insertChatMessage.
 *
 * Seed data: data/two_player.json. Its "game_data" joins the game settings, "times" and
 * "word_counts" give each game type (1-7) its seconds and its number of words, its "users" join the
 * users (as copies of the new-user fields), "friends" lists each user's friends (the user's
 * "friends" key), and "games" fills State.twoPlayerGames. A game is
 * {two_people_list_id, users: [position 1, position 2], status_type, date, paid, games,
 * removed: [bool, bool], answers, steps: 4 x {type, words, points: [p1, p2], open: [bool, bool]}}.
 * status_type is 0 running, 1/2 position 1/2 left, 3/4 position 1/2 won, 5 draw and 8 a request
 * of position 2 to position 1. A point of -1 is a step not played; fetching the step's words sets
 * it to 0 and opens the step until its points come. Steps 1 and 3 are chosen and played first by
 * position 1, steps 2 and 4 by position 2. Error messages the app splits read "kind-text".
 */
class TwoPlayerEndpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] TYPE_NAMES = {"", "املا کشیدنی", "حدس کلمه", "حذف کلمه", "معنی", "صوت", "حافظه", "مرتب سازی"};
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        State state = s.state();
        JsonObject data = data("two_player.json");
        for (Map.Entry<String, JsonElement> setting : data.getAsJsonObject("game_data").entrySet()) {
            state.gameData.add(setting.getKey(), setting.getValue());
        }
        for (JsonElement seed : data.getAsJsonArray("users")) {
            JsonObject user = state.newUser.deepCopy();
            seed.getAsJsonObject().entrySet().forEach(e -> user.add(e.getKey(), e.getValue().deepCopy()));
            state.users.putIfAbsent(user.get("user_id").getAsLong(), user);
        }
        // The app reads user.admin on every user it shows; ordinary users have type 0.
        for (JsonObject user : state.users.values()) {
            if (!user.has("admin")) {
                user.add("admin", ordinaryAdmin());
            }
        }
        state.newUser.add("admin", ordinaryAdmin());
        for (Map.Entry<String, JsonElement> friends : data.getAsJsonObject("friends").entrySet()) {
            JsonObject user = state.user(Long.parseLong(friends.getKey()));
            if (user != null) {
                user.add("friends", friends.getValue().deepCopy());
            }
        }
        JsonArray words = data.getAsJsonArray("words");
        JsonObject times = data.getAsJsonObject("times");
        JsonObject counts = data.getAsJsonObject("word_counts");
        for (JsonElement seed : data.getAsJsonArray("games")) {
            JsonObject game = seed.getAsJsonObject().deepCopy();
            for (JsonElement step : game.getAsJsonArray("steps")) {
                JsonObject st = step.getAsJsonObject();
                st.add("words", st.get("type").getAsInt() == 0 ? new JsonArray() : pickWords(words, counts.get(st.get("type").getAsString()).getAsInt()));
                st.add("open", pair(false));
            }
            complete(game);
            state.twoPlayerGames.add(game);
        }
        countTurns(state);
        List<JsonObject> chats = state.userChats;

        s.on("getUserTwoPeopleList", r -> {
            long userId = r.longField("user_id");
            if (state.user(userId) == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonArray list = new JsonArray();
            // Newest first
            List<JsonObject> games = new ArrayList<>(state.twoPlayerGames);
            games.sort(Comparator.comparing((JsonObject game) -> game.get("date").getAsString()).reversed());
            for (JsonObject game : games) {
                int position = position(game, userId);
                if (position != 0 && !game.getAsJsonArray("removed").get(position - 1).getAsBoolean()) {
                    list.add(listRow(state, game, position));
                }
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("two_people_lists", list);
            return reply;
        });

        // A game against a random user with no running game or request with this user; the
        // message is this user's position, 1.
        s.on("createNewTwoPlayerGame", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "user-کاربر یافت نشد!");
            }
            String refused = refuse(state, user, "online_create_random_game_coin");
            if (refused != null) {
                return StubServer.result(true, refused);
            }
            List<JsonObject> opponents = new ArrayList<>();
            for (JsonObject other : state.users.values()) {
                // User 1 is what the app reads as "no opponent yet", so it is never drawn.
                long otherId = id(other);
                if (otherId != id(user) && otherId != 1 && between(state, id(user), otherId) == null) {
                    opponents.add(other);
                }
            }
            if (opponents.isEmpty()) {
                return StubServer.result(true, "user-حریفی پیدا نشد، کمی بعد دوباره امتحان کنید.");
            }
            JsonObject opponent = opponents.get(RANDOM.nextInt(opponents.size()));
            JsonObject game = newGame(state, id(user), id(opponent), 0, pay(state, user, "online_create_random_game_coin"));
            countTurns(state);
            return boardReply(state, game, 1, opponent, "1");
        });

        s.on("requestFriendTwoPlayerGame", r -> {
            JsonObject friend = r.longField("user_id") != 0 ? state.user(r.longField("user_id")) : byUserName(state, r.field("user_name"));
            return request(state, state.user(r.longField("my_user_id")), friend);
        });

        s.on("getAgainTwoPlayerGame", r -> request(state, state.user(r.longField("user_id")), state.user(r.longField("user2_id"))));

        s.on("getGameFriends", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonArray friends = new JsonArray();
            if (user.has("friends")) {
                for (JsonElement friendId : user.getAsJsonArray("friends")) {
                    JsonObject friend = state.user(friendId.getAsLong());
                    if (friend != null) {
                        JsonObject contact = publicUser(friend);
                        contact.addProperty("friend_id", friendId.getAsLong());
                        contact.addProperty("status", 1);
                        contact.addProperty("status_text", friend.has("status") ? friend.get("status").getAsString() : "");
                        contact.addProperty("message_count", 0);
                        friends.add(contact);
                    }
                }
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("friends", friends);
            reply.add("requests", new JsonArray());
            reply.add("blocks", new JsonArray());
            return reply;
        });

        // The invited user, position 1, pays the entry too; the message is its position.
        s.on("acceptRequestTwoPlayer", r -> {
            JsonObject user = state.user(r.longField("my_user_id"));
            JsonObject game = game(state, r.longField("two_people_list_id"));
            if (user == null || game == null || status(game) != 8 || position(game, id(user)) != 1) {
                return StubServer.result(true, "request-درخواست بازی یافت نشد!");
            }
            String refused = refuse(state, user, "online_create_friendly_game_coin");
            if (refused != null) {
                return StubServer.result(true, refused);
            }
            pay(state, user, "online_create_friendly_game_coin");
            game.addProperty("status_type", 0);
            countTurns(state);
            return boardReply(state, game, 1, state.user(player(game, 2)), "1");
        });

        // Rejecting (position 1) or cancelling (position 2) a request gives the requester back
        // its entry coins.
        s.on("rejectRequestTwoPlayer", r -> dropRequest(state, r, 1));
        s.on("cancelRequestTwoPlayer", r -> dropRequest(state, r, 2));

        // A finished game leaves this position's list; it is gone once both removed it.
        s.on("removeTwoPlayerGame", r -> {
            JsonObject game = game(state, r.longField("two_people_list_id"));
            int position = r.intField("user_position");
            if (game == null || status(game) == 0 || status(game) == 8 || position < 1 || position > 2) {
                return StubServer.result(true, "این بازی هنوز تمام نشده است!");
            }
            JsonArray removed = game.getAsJsonArray("removed");
            removed.set(position - 1, new JsonPrimitive(true));
            if (removed.get(0).getAsBoolean() && removed.get(1).getAsBoolean()) {
                state.twoPlayerGames.remove(game);
            }
            return StubServer.result(false, "");
        });

        s.on("getGameBoardData", r -> {
            JsonObject game = game(state, r.longField("two_people_list_id"));
            int position = r.intField("user_position");
            if (game == null || position < 1 || position > 2) {
                return StubServer.result(true, "بازی یافت نشد!");
            }
            return boardReply(state, game, position, null, "");
        });

        // The words of the current step for the player whose turn it is. The chooser (new_step 1)
        // sets the step's game; the words are then kept for the opponent. Fetching opens the step.
        s.on("getTwoPlayerGameWords", r -> {
            JsonObject game = game(state, r.longField("two_people_list_id"));
            long userId = r.longField("user_id");
            int position = r.intField("user_position");
            if (game == null || status(game) != 0 || player(game, position) != userId) {
                return StubServer.result(true, "این بازی در جریان نیست!");
            }
            int current = currentStep(game);
            if (r.intField("step") != current + 1 || turn(game) != userId) {
                return StubServer.result(true, "نوبت شما نیست!");
            }
            JsonObject step = step(game, current);
            if (step.get("type").getAsInt() == 0) {
                int type = r.intField("game_type");
                if (r.intField("new_step") != 1 || chooser(current) != position || type < 1 || type > 7) {
                    return StubServer.result(true, "بازی این مرحله انتخاب نشده است!");
                }
                step.addProperty("type", type);
                step.add("words", pickWords(words, counts.get(String.valueOf(type)).getAsInt()));
                game.addProperty("games", r.field("games"));
            }
            step.getAsJsonArray("points").set(position - 1, new JsonPrimitive(0));
            step.getAsJsonArray("open").set(position - 1, new JsonPrimitive(true));
            countTurns(state);
            JsonObject reply = StubServer.result(false, "");
            reply.add("words", step.getAsJsonArray("words").deepCopy());
            reply.addProperty("time", times.get(step.get("type").getAsString()).getAsInt());
            return reply;
        });

        // A help costs its base price times help_counter (the helps bought so far in the step, plus
        // one); the message is "coins-next multiplier".
        String[][] helps = {{"getTwoPlayerHelpChance1", "help_online_game_chance1_1_coin"},
                {"getTwoPlayerHelpChance1_2", "help_online_game_chance1_2_coin"},
                {"getTwoPlayerHelpAlphabet", "help_online_game_alphabet_coin"},
                {"getTwoPlayerHelpStopTime", "help_online_game_stop_time_coin"},
                {"getTwoPlayerHelpTwoOption", "help_online_game_two_option_coin"},
                {"getTwoPlayerShowCards", "help_online_game_show_cards_coin"}};
        for (String[] help : helps) {
            s.on(help[0], r -> {
                JsonObject user = state.user(r.longField("user_id"));
                int counter = Math.max(1, r.intField("help_counter"));
                long price = (long) setting(state, help[1]) * counter;
                if (user == null || user.get("coin").getAsLong() < price) {
                    return StubServer.result(true, "سکه کافی ندارید!");
                }
                add(user, "coin", -price);
                return StubServer.result(false, price + "-" + (counter + 1));
            });
        }

        s.on("setTwoPlayerUserAnswer", r -> {
            JsonObject game = game(state, r.longField("two_people_list"));
            if (game == null || position(game, r.longField("user")) == 0) {
                return StubServer.result(true, "بازی یافت نشد!");
            }
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"user", "game_type", "question_number", "user_answer", "answer_status", "help"}) {
                answer.addProperty(key, r.field(key));
            }
            game.getAsJsonArray("answers").add(answer);
            return StubServer.result(false, "");
        });

        // The points of an open step. After the last points of the fourth step the game ends.
        s.on("setTwoPlayerPoint", r -> {
            JsonObject game = game(state, r.longField("two_people_list_id"));
            int position = r.intField("user_position");
            int index = r.intField("step") - 1;
            if (game == null || status(game) != 0 || player(game, position) != r.longField("user_id") || index < 0 || index > 3) {
                return StubServer.result(true, "این بازی در جریان نیست!");
            }
            JsonObject step = step(game, index);
            if (!step.getAsJsonArray("open").get(position - 1).getAsBoolean()) {
                return StubServer.result(true, "امتیاز این مرحله قبلا ثبت شده است!");
            }
            step.getAsJsonArray("points").set(position - 1, new JsonPrimitive(r.intField("points")));
            step.getAsJsonArray("open").set(position - 1, new JsonPrimitive(false));
            finish(state, game);
            countTurns(state);
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject reply = StubServer.result(false, "امتیاز ثبت شد.");
            reply.addProperty("coin", user.get("coin").getAsLong());
            reply.addProperty("diamond", user.get("diamond").getAsLong());
            return reply;
        });

        // Leaving loses the game: status 1 or 2 is the position that left, and the opponent wins.
        s.on("setLeaveTwoPlayerGame", r -> {
            JsonObject game = game(state, r.longField("two_people_list_id"));
            int position = r.intField("user_position");
            if (game == null || status(game) != 0 || player(game, position) != r.longField("my_user_id")) {
                return StubServer.result(true, "این بازی در جریان نیست!");
            }
            game.addProperty("status_type", position);
            reward(state, player(game, 3 - position), "two_player_win_coin", "two_player_win_point");
            countTurns(state);
            return StubServer.result(false, "");
        });

        // The chat of two users, oldest first; reading marks the other user's messages seen.
        s.on("getUserChats", r -> {
            long me = r.longField("my_user_id");
            long friend = r.longField("friend_user_id");
            JsonArray list = new JsonArray();
            for (JsonObject chat : chats) {
                long from = chat.get("from").getAsLong();
                long to = chat.get("to").getAsLong();
                if ((from == me && to == friend) || (from == friend && to == me)) {
                    JsonObject row = chat.deepCopy();
                    row.add("user", publicUser(state.user(from)));
                    list.add(row);
                    if (to == me) {
                        chat.addProperty("seen", 1);
                    }
                }
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("user_chats", list);
            reply.addProperty("status_message", "");
            return reply;
        });

        // The message is "id-date-time"; neither part holds a "-".
        s.on("insertChatMessage", r -> {
            JsonObject from = state.user(r.longField("my_user_id"));
            if (from == null || state.user(r.longField("friend_user_id")) == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            LocalDateTime now = LocalDateTime.now();
            JsonObject chat = new JsonObject();
            chat.addProperty("user_chat_id", chats.isEmpty() ? 1 : chats.get(chats.size() - 1).get("user_chat_id").getAsLong() + 1);
            chat.addProperty("from", id(from));
            chat.addProperty("to", r.longField("friend_user_id"));
            chat.addProperty("message", r.field("message"));
            chat.addProperty("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
            chat.addProperty("date", now.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")));
            chat.addProperty("seen", 0);
            chats.add(chat);
            return StubServer.result(false, chat.get("user_chat_id").getAsLong() + "-" + chat.get("date").getAsString()
                    + "-" + chat.get("time").getAsString());
        });
    }

    /** A friend game: a request of requester (position 2) to friend (position 1). */
    private static JsonObject request(State state, JsonObject requester, JsonObject friend) {
        if (requester == null || friend == null) {
            return StubServer.result(true, "user-کاربری با این نام کاربری پیدا نشد!");
        }
        if (id(requester) == id(friend)) {
            return StubServer.result(true, "user-نمی توانید با خودتان بازی کنید!");
        }
        if (between(state, id(requester), id(friend)) != null) {
            return StubServer.result(true, "game-با این کاربر یک بازی در جریان دارید.");
        }
        String refused = refuse(state, requester, "online_create_friendly_game_coin");
        if (refused != null) {
            return StubServer.result(true, refused);
        }
        newGame(state, id(friend), id(requester), 8, pay(state, requester, "online_create_friendly_game_coin"));
        return StubServer.result(false, "درخواست بازی ارسال شد.");
    }

    private static JsonObject dropRequest(State state, StubServer.Request r, int position) {
        JsonObject game = game(state, r.longField("two_people_list_id"));
        if (game == null || status(game) != 8 || player(game, position) != r.longField("my_user_id")) {
            return StubServer.result(true, "درخواست بازی یافت نشد!");
        }
        add(state.user(player(game, 2)), "coin", game.get("paid").getAsLong());
        state.twoPlayerGames.remove(game);
        return StubServer.result(false, "");
    }

    /**
     * Why the user may not start one more game, as "kind-text", or null: too many games waiting
     * for its turn, too many running games (the setting plus the extra games bought in the store
     * and still valid), or too few coins for the entry.
     */
    private static String refuse(State state, JsonObject user, String entryKey) {
        int turns = 0, running = 0;
        for (JsonObject game : state.twoPlayerGames) {
            if (position(game, id(user)) != 0 && (status(game) == 0 || status(game) == 8)) {
                running++;
                if (status(game) == 0 && turn(game) == id(user)) {
                    turns++;
                }
            }
        }
        if (turns >= setting(state, "two_player_turn_game_count")) {
            return "turn-شما " + turns + " بازی دارید که نوبت شماست. اول آن ها را بازی کنید.";
        }
        int limit = setting(state, "two_player_running_game_count");
        if (user.has("extra_games")) {
            for (JsonElement extra : user.getAsJsonArray("extra_games")) {
                JsonObject pack = extra.getAsJsonObject();
                if (pack.get("kind").getAsString().equals("two_player")
                        && !LocalDate.parse(pack.get("until").getAsString()).isBefore(LocalDate.now())) {
                    limit += pack.get("games").getAsInt();
                }
            }
        }
        if (running >= limit) {
            return "running-امروز " + limit + " بازی همزمان دارید و بیشتر از این نمی توانید بازی کنید.";
        }
        if (user.get("coin").getAsLong() < setting(state, entryKey)) {
            return "coin-سکه کافی برای ورود به بازی ندارید!";
        }
        return null;
    }

    private static long pay(State state, JsonObject user, String entryKey) {
        long price = setting(state, entryKey);
        add(user, "coin", -price);
        return price;
    }

    private static JsonObject newGame(State state, long first, long second, int status, long paid) {
        long id = 1;
        for (JsonObject game : state.twoPlayerGames) {
            id = Math.max(id, game.get("two_people_list_id").getAsLong() + 1);
        }
        JsonObject game = new JsonObject();
        game.addProperty("two_people_list_id", id);
        JsonArray users = new JsonArray();
        users.add(first);
        users.add(second);
        game.add("users", users);
        game.addProperty("status_type", status);
        game.addProperty("paid", paid);
        game.addProperty("date", LocalDateTime.now().format(DATE));
        JsonArray steps = new JsonArray();
        for (int i = 0; i < 4; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("type", 0);
            step.add("words", new JsonArray());
            JsonArray points = new JsonArray();
            points.add(-1);
            points.add(-1);
            step.add("points", points);
            step.add("open", pair(false));
            steps.add(step);
        }
        game.add("steps", steps);
        complete(game);
        state.twoPlayerGames.add(game);
        return game;
    }

    /** Fills the keys a seed game may leave out. */
    private static void complete(JsonObject game) {
        if (!game.has("removed")) {
            game.add("removed", pair(false));
        }
        if (!game.has("answers")) {
            game.add("answers", new JsonArray());
        }
        if (!game.has("paid")) {
            game.addProperty("paid", 0);
        }
        if (!game.has("games")) {
            game.addProperty("games", "");
        }
    }

    /** Ends the game once both players have the points of all four steps, with the rewards. */
    private static void finish(State state, JsonObject game) {
        int[] sums = new int[2];
        for (int i = 0; i < 4; i++) {
            JsonObject step = step(game, i);
            for (int p = 0; p < 2; p++) {
                if (step.getAsJsonArray("points").get(p).getAsInt() == -1 || step.getAsJsonArray("open").get(p).getAsBoolean()) {
                    return;
                }
                sums[p] += step.getAsJsonArray("points").get(p).getAsInt();
            }
        }
        if (sums[0] == sums[1]) {
            game.addProperty("status_type", 5);
            reward(state, player(game, 1), "two_player_equal_coin", "two_player_equal_point");
            reward(state, player(game, 2), "two_player_equal_coin", "two_player_equal_point");
        } else {
            int winner = sums[0] > sums[1] ? 1 : 2;
            game.addProperty("status_type", winner == 1 ? 3 : 4);
            reward(state, player(game, winner), "two_player_win_coin", "two_player_win_point");
            reward(state, player(game, 3 - winner), null, "two_player_lost_point");
        }
    }

    private static void reward(State state, long userId, String coinKey, String pointKey) {
        JsonObject user = state.user(userId);
        if (user != null) {
            if (coinKey != null) {
                add(user, "coin", setting(state, coinKey));
            }
            add(user, "points", setting(state, pointKey));
        }
    }

    /** Each user's two_player_turn_count: its running games waiting for its play. */
    private static void countTurns(State state) {
        for (JsonObject user : state.users.values()) {
            int turns = 0;
            for (JsonObject game : state.twoPlayerGames) {
                if (status(game) == 0 && turn(game) == id(user)) {
                    turns++;
                }
            }
            user.addProperty("two_player_turn_count", turns);
        }
    }

    /** The first step a player has not played yet (4 when all are played). */
    private static int currentStep(JsonObject game) {
        for (int i = 0; i < 4; i++) {
            JsonArray points = step(game, i).getAsJsonArray("points");
            if (points.get(0).getAsInt() == -1 || points.get(1).getAsInt() == -1) {
                return i;
            }
        }
        return 4;
    }

    /** The position that chooses and first plays step index i: 1 for steps 1 and 3. */
    private static int chooser(int index) {
        return index % 2 == 0 ? 1 : 2;
    }

    /** The user whose play the running game waits for, or 0. */
    private static long turn(JsonObject game) {
        int current = currentStep(game);
        if (status(game) != 0 || current == 4) {
            return 0;
        }
        int first = chooser(current);
        boolean firstPlayed = step(game, current).getAsJsonArray("points").get(first - 1).getAsInt() != -1;
        return player(game, firstPlayed ? 3 - first : first);
    }

    private static JsonObject listRow(State state, JsonObject game, int position) {
        int[] sums = new int[2];
        for (int i = 0; i < 4; i++) {
            for (int p = 0; p < 2; p++) {
                sums[p] += Math.max(0, step(game, i).getAsJsonArray("points").get(p).getAsInt());
            }
        }
        int status = status(game);
        String text = "";
        if (status == 8) {
            text = position == 2 ? "در انتظار پذیرش حریف" : "درخواست بازی";
        } else if (status == 1 || status == 2) {
            text = status == position ? "بازی را ترک کردی" : "حریف بازی را ترک کرد";
        } else if (status == 3 || status == 4) {
            text = status - 2 == position ? "بردی" : "باختی";
        } else if (status == 5) {
            text = "مساوی";
        }
        JsonObject row = new JsonObject();
        row.addProperty("two_people_list_id", game.get("two_people_list_id").getAsLong());
        row.addProperty("user1_point", sums[0]);
        row.addProperty("user2_point", sums[1]);
        row.addProperty("status", text);
        row.addProperty("turn", turn(game));
        row.add("user", publicUser(state.user(player(game, 3 - position))));
        row.addProperty("time", game.get("date").getAsString());
        row.addProperty("user_position", position);
        row.addProperty("status_type", status);
        return row;
    }

    /**
     * The board as the app reads it: four rows (row i shows step i + 1), where user1 is the player
     * at position and user2 the opponent. user_games lists the four steps' games, then the two
     * games last offered and not chosen (-1 when there are none).
     */
    private static JsonObject boardReply(State state, JsonObject game, int position, JsonObject opponent, String message) {
        JsonObject row = new JsonObject();
        row.addProperty("two_people_list", game.get("two_people_list_id").getAsLong());
        row.addProperty("status", status(game));
        JsonArray userGames = new JsonArray();
        for (int i = 0; i < 4; i++) {
            JsonObject step = step(game, i);
            int type = step.get("type").getAsInt();
            JsonArray points = step.getAsJsonArray("points");
            row.addProperty("step" + (i + 1) + "_type", TYPE_NAMES[type]);
            row.addProperty("step" + (i + 1) + "_type_code", type);
            row.addProperty("user1_step" + (i + 1) + "_point", points.get(position - 1).getAsInt());
            row.addProperty("user2_step" + (i + 1) + "_point", points.get(2 - position).getAsInt());
            userGames.add(type);
        }
        String[] offered = game.get("games").getAsString().split(",");
        for (int i = 0; i < 2; i++) {
            userGames.add(offered.length == 2 ? Integer.parseInt(offered[i].trim()) : -1);
        }
        row.add("user_games", userGames);
        JsonArray rows = new JsonArray();
        for (int i = 0; i < 4; i++) {
            rows.add(row.deepCopy());
        }
        JsonObject reply = StubServer.result(false, message);
        reply.add("gameBoards", rows);
        if (opponent != null) {
            reply.add("user", publicUser(opponent));
        }
        return reply;
    }

    /** What the app may show of another user. */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"user_id", "user_name", "name", "family", "profile_image", "banner_image",
                "points", "user_type", "table_number", "admin"}) {
            if (user.has(key)) {
                reply.add(key, user.get(key).deepCopy());
            }
        }
        return reply;
    }

    private static JsonObject ordinaryAdmin() {
        JsonObject admin = new JsonObject();
        admin.addProperty("admin_type_id", 0);
        admin.addProperty("title", "");
        admin.addProperty("tag_bg_color", "#FFFFFF");
        admin.addProperty("tag_text_color", "#000000");
        return admin;
    }

    /** count different words of the pool, in a random order. */
    private static JsonArray pickWords(JsonArray words, int count) {
        List<JsonElement> pool = new ArrayList<>();
        words.forEach(pool::add);
        Collections.shuffle(pool, RANDOM);
        JsonArray picked = new JsonArray();
        for (int i = 0; i < count; i++) {
            picked.add(pool.get(i).deepCopy());
        }
        return picked;
    }

    private static JsonObject game(State state, long id) {
        for (JsonObject game : state.twoPlayerGames) {
            if (game.get("two_people_list_id").getAsLong() == id) {
                return game;
            }
        }
        return null;
    }

    /** The running game or request of the two users, or null. */
    private static JsonObject between(State state, long a, long b) {
        for (JsonObject game : state.twoPlayerGames) {
            if ((status(game) == 0 || status(game) == 8) && position(game, a) != 0 && position(game, b) != 0) {
                return game;
            }
        }
        return null;
    }

    private static JsonObject byUserName(State state, String userName) {
        for (JsonObject user : state.users.values()) {
            if (user.has("user_name") && user.get("user_name").getAsString().equalsIgnoreCase(String.valueOf(userName).trim())) {
                return user;
            }
        }
        return null;
    }

    private static int position(JsonObject game, long userId) {
        return player(game, 1) == userId ? 1 : player(game, 2) == userId ? 2 : 0;
    }

    private static long player(JsonObject game, int position) {
        return position < 1 || position > 2 ? -1 : game.getAsJsonArray("users").get(position - 1).getAsLong();
    }

    private static int status(JsonObject game) {
        return game.get("status_type").getAsInt();
    }

    private static JsonObject step(JsonObject game, int index) {
        return game.getAsJsonArray("steps").get(index).getAsJsonObject();
    }

    private static long id(JsonObject user) {
        return user.get("user_id").getAsLong();
    }

    private static JsonArray pair(boolean value) {
        JsonArray pair = new JsonArray();
        pair.add(value);
        pair.add(value);
        return pair;
    }
}
