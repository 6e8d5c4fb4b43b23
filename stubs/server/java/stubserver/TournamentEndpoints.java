/*
 * Part of the stand-in for the app's game server, which is not rebuilt: knock-out tournaments
 * (the titles, joining and leaving, the daily and cash game counts, extra cash games, the user's
 * tournaments, the bracket of each game, the round words, the paid helps, answers and points).
 */
package stubserver;

import static stubserver.StubServer.add;
import static stubserver.StubServer.array;
import static stubserver.StubServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * getTournamentTitleList, getRemainJoinTournament, getTournamentUserGameCount,
 * getTournamentCashUserGameCount, setJoinTournament, cancelJoinTournament, setTournamentCashExtra,
 * getMyTournamentsList, getTournamentPlayersStatus, removeTournamentGame, getTournamentTable,
 * getTournamentTableDetails, getTournamentGameWords, the six tournament helps,
 * setTournamentUserAnswer and setTournamentPoint.
 *
 * Seed data: data/tournament.json. Its "game_data" joins the game settings (help prices, daily game
 * counts, the extra cash pack), "users" joins the users, "times" and "word_counts" give each game
 * type (1-8) its seconds and its number of words, "titles" fills State.tournamentTitles (the app's
 * TournamentTitle keys plus "daily_games", the joins of that title a user may make a day) and
 * "games" fills State.tournamentGames. A game is {game_id, tournament_title_id, game_type, status
 * (0 filling, 1 running, 2 finished), date, users (in join order), removed (the users who dropped
 * it from their list), answers, rounds: [{words, matches: [{users: [a, b], points, times, open,
 * helps}]}]}. A point of -1 is a match not played; fetching the round's words sets it to 0 and
 * opens the match until its points come. A match goes to more points, then more seconds left,
 * then its first user; when every match of a round is decided the winners play the next round.
 * A user's joins are its "tournament_joins" ({tournament_title_id, date}); the extra games it
 * bought are its "extra_games" of kind "tournament" (the store's packs) or "tournament_cash".
 * Error messages the app splits at "-" hold no other "-".
 */
class TournamentEndpoints {

    /**
     * Loads the tournament seed data into the shared State once, then registers one handler per
     * request name, and every handler reads and changes the same State lists of titles, games and
     * users. A game moves through a fixed order of calls: setJoinTournament adds users to the
     * title's filling game and starts its first round when the last place is taken.
     * getTournamentGameWords then opens a player's match, and setTournamentPoint closes it and
     * calls advance. advance either pairs the winners of the last round into a new round or ends
     * the game and pays the award of each tier.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] TIERS = {"", "2", "3", "4"};
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        State state = s.state();
        JsonObject data = data("tournament.json");
        for (Map.Entry<String, JsonElement> setting : data.getAsJsonObject("game_data").entrySet()) {
            state.gameData.add(setting.getKey(), setting.getValue());
        }
        for (JsonElement seed : data.getAsJsonArray("users")) {
            JsonObject user = state.newUser.deepCopy();
            seed.getAsJsonObject().entrySet().forEach(e -> user.add(e.getKey(), e.getValue().deepCopy()));
            state.users.putIfAbsent(user.get("user_id").getAsLong(), user);
        }
        data.getAsJsonArray("titles").forEach(title -> state.tournamentTitles.add(title.getAsJsonObject()));
        for (JsonElement seed : data.getAsJsonArray("games")) {
            JsonObject game = seed.getAsJsonObject();
            game.addProperty("game_type", title(state, game.get("tournament_title_id").getAsLong()).get("game_type").getAsInt());
            game.add("removed", new JsonArray());
            game.add("answers", new JsonArray());
            for (JsonElement round : game.getAsJsonArray("rounds")) {
                JsonObject r = round.getAsJsonObject();
                r.add("words", new JsonArray());
                for (JsonElement match : r.getAsJsonArray("matches")) {
                    match.getAsJsonObject().add("open", pair(false));
                    match.getAsJsonObject().add("helps", pair(0));
                }
            }
            state.tournamentGames.add(game);
        }
        JsonArray words = data.getAsJsonArray("words");
        JsonObject times = data.getAsJsonObject("times");
        JsonObject counts = data.getAsJsonObject("word_counts");

        s.on("getTournamentTitleList", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonArray list = new JsonArray();
            for (JsonObject title : state.tournamentTitles) {
                boolean cash = cash(title);
                JsonObject row = title.deepCopy();
                row.addProperty("joined", running(state, title, id(user)) != null);
                row.addProperty("finished", !cash && joinsToday(state, user, 0, 0) >= limit(state, user, "tournament_daily_games", "tournament"));
                row.addProperty("this_finish", !cash && joinsToday(state, user, id(title), 0) >= title.get("daily_games").getAsInt());
                row.addProperty("remain", free(state, title) + " نفر تا شروع");
                list.add(row);
            }
            JsonObject reply = StubServer.result(false, state.gameData.get("tournament_list_message").getAsString());
            reply.add("tournament_titles", list);
            return reply;
        });

        s.on("getRemainJoinTournament", r -> {
            JsonObject title = title(state, r.longField("tournament_title_id"));
            return title == null ? StubServer.result(true, "بازی یافت نشد!")
                    : StubServer.result(false, "ظرفیت باقی مانده : " + free(state, title) + " نفر");
        });

        // "total-single" while both counts allow a join, else "error-total|single-single-total".
        s.on("getTournamentUserGameCount", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject title = title(state, r.longField("tournament_title_id"));
            if (user == null || title == null) {
                return StubServer.result(true, "بازی یافت نشد!");
            }
            int single = joinsToday(state, user, id(title), 0);
            int total = joinsToday(state, user, 0, 0);
            int totalLimit = limit(state, user, "tournament_daily_games", "tournament");
            String singleText = single + " از " + title.get("daily_games").getAsInt();
            String totalText = total + " از " + totalLimit;
            if (total >= totalLimit) {
                return StubServer.result(true, "error-total-" + singleText + "-" + totalText);
            }
            if (single >= title.get("daily_games").getAsInt()) {
                return StubServer.result(true, "error-single-" + singleText + "-" + totalText);
            }
            return StubServer.result(false, totalText + "-" + singleText);
        });

        // At the cash limit: "error-cash-text-price-games" of the extra pack.
        s.on("getTournamentCashUserGameCount", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            int used = joinsToday(state, user, 0, 1);
            int limit = limit(state, user, "tournament_cash_daily_games", "tournament_cash");
            String text = "بازی های نقدی امروز : " + used + " از " + limit;
            return used >= limit ? StubServer.result(true, "error-cash-" + text + "-" + cashPack(state))
                    : StubServer.result(false, text);
        });

        s.on("setJoinTournament", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject title = title(state, r.longField("tournament_title_id"));
            if (user == null || title == null) {
                return StubServer.result(true, "alert-بازی یافت نشد!");
            }
            if (running(state, title, id(user)) != null) {
                return StubServer.result(true, "alert-شما یک بازی در حال اجرا از این نوع دارید.");
            }
            int level = level(state, user);
            if (level < title.get("from_level").getAsInt() || level > title.get("to_level").getAsInt()) {
                return StubServer.result(true, "alert-سطح شما برای این بازی مناسب نیست.");
            }
            if (cash(title)) {
                if (joinsToday(state, user, 0, 1) >= limit(state, user, "tournament_cash_daily_games", "tournament_cash")) {
                    return StubServer.result(true, "error-cash-" + cashPack(state));
                }
            } else if (joinsToday(state, user, 0, 0) >= limit(state, user, "tournament_daily_games", "tournament")) {
                return StubServer.result(true, "error-total");
            } else if (joinsToday(state, user, id(title), 0) >= title.get("daily_games").getAsInt()) {
                return StubServer.result(true, "error-single");
            }
            String currency = currency(title);
            if (currency != null && user.get(currency).getAsLong() < title.get("join_count").getAsLong()) {
                return StubServer.result(true, "alert-" + (currency.equals("coin") ? "سکه" : "الماس") + " کافی ندارید!");
            }
            if (currency != null) {
                add(user, currency, -title.get("join_count").getAsLong());
            }
            JsonObject join = new JsonObject();
            join.addProperty("tournament_title_id", id(title));
            join.addProperty("date", LocalDate.now().toString());
            array(user, "tournament_joins").add(join);
            JsonObject game = filling(state, title);
            if (game == null) {
                game = newGame(state, title);
            }
            game.getAsJsonArray("users").add(id(user));
            if (game.getAsJsonArray("users").size() == title.get("players").getAsInt()) {
                game.addProperty("status", 1);
                List<Long> users = new ArrayList<>();
                game.getAsJsonArray("users").forEach(u -> users.add(u.getAsLong()));
                game.getAsJsonArray("rounds").add(newRound(users));
            }
            return StubServer.result(false, "به بازی حذفی پیوستید.");
        });

        // Leaving a game still filling gives the join back; the message is "join_type-join_count".
        s.on("cancelJoinTournament", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject title = title(state, r.longField("tournament_title_id"));
            JsonObject game = title == null ? null : filling(state, title);
            if (user == null || game == null || !has(game.getAsJsonArray("users"), id(user))) {
                return StubServer.result(true, "بازی شروع شده است و نمی توانید خارج شوید!");
            }
            game.getAsJsonArray("users").remove(new JsonPrimitive(id(user)));
            if (game.getAsJsonArray("users").size() == 0) {
                state.tournamentGames.remove(game);
            }
            JsonArray joins = array(user, "tournament_joins");
            for (int i = joins.size() - 1; i >= 0; i--) {
                if (joins.get(i).getAsJsonObject().get("tournament_title_id").getAsLong() == id(title)) {
                    joins.remove(i);
                    break;
                }
            }
            if (currency(title) != null) {
                add(user, currency(title), title.get("join_count").getAsLong());
            }
            return StubServer.result(false, title.get("join_type").getAsInt() + "-" + title.get("join_count").getAsInt());
        });

        // The extra cash games of today, paid in diamonds; the message is the price.
        s.on("setTournamentCashExtra", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            long price = setting(state, "tournament_cash_extra_diamond");
            if (user == null || user.get("diamond").getAsLong() < price) {
                return StubServer.result(true, "الماس کافی ندارید!");
            }
            add(user, "diamond", -price);
            JsonObject extra = new JsonObject();
            extra.addProperty("kind", "tournament_cash");
            extra.addProperty("games", setting(state, "tournament_cash_extra_games"));
            extra.addProperty("until", LocalDate.now().toString());
            array(user, "extra_games").add(extra);
            return StubServer.result(false, String.valueOf(price));
        });

        // Newest first; status 0 filling, 1 playing, 2 won, 3 lost.
        s.on("getMyTournamentsList", r -> {
            long userId = r.longField("user_id");
            JsonArray list = new JsonArray();
            for (int i = state.tournamentGames.size() - 1; i >= 0; i--) {
                JsonObject game = state.tournamentGames.get(i);
                if (has(game.getAsJsonArray("users"), userId) && !has(game.getAsJsonArray("removed"), userId)) {
                    JsonObject title = title(state, game.get("tournament_title_id").getAsLong());
                    JsonObject row = new JsonObject();
                    row.addProperty("game_id", game.get("game_id").getAsLong());
                    row.addProperty("tournament_title_id", id(title));
                    row.addProperty("tournament_title_name", title.get("title").getAsString());
                    row.addProperty("image", title.get("image").getAsString());
                    row.addProperty("status", myStatus(game, userId));
                    row.addProperty("players", title.get("players").getAsInt());
                    row.addProperty("game_type", game.get("game_type").getAsInt());
                    row.addProperty("from_level", title.get("from_level").getAsInt());
                    row.addProperty("to_level", title.get("to_level").getAsInt());
                    list.add(row);
                }
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("my_tournaments", list);
            return reply;
        });

        s.on("getTournamentPlayersStatus", r -> {
            JsonObject game = game(state, r.longField("game_id"));
            if (game == null) {
                return StubServer.result(true, "بازی یافت نشد!");
            }
            if (status(game) != 0) {
                return StubServer.result(false, "finish");
            }
            return StubServer.result(false, "کاربران پیوسته : " + game.getAsJsonArray("users").size() + " از "
                    + title(state, game.get("tournament_title_id").getAsLong()).get("players").getAsInt());
        });

        s.on("removeTournamentGame", r -> {
            JsonObject game = game(state, r.longField("game_id"));
            long userId = r.longField("user_id");
            if (game == null || !has(game.getAsJsonArray("users"), userId) || myStatus(game, userId) < 2) {
                return StubServer.result(true, "این بازی هنوز تمام نشده است!");
            }
            game.getAsJsonArray("removed").add(userId);
            return StubServer.result(false, "");
        });

        // The message is the number of table pages: the rounds, and the winner once it is over.
        s.on("getTournamentTable", r -> {
            JsonObject game = game(state, r.longField("game_id"));
            if (game == null || status(game) == 0) {
                return StubServer.result(true, "بازی هنوز شروع نشده است!");
            }
            return StubServer.result(false, String.valueOf(rounds(game).size() + (status(game) == 2 ? 1 : 0)));
        });

        // The matches of round step (the winner alone after the last round). status 1: the round
        // is over; user_status 0 may play, 1 played and waits, 2 is out of this round.
        s.on("getTournamentTableDetails", r -> {
            JsonObject game = game(state, r.longField("game_id"));
            long userId = r.longField("user_id");
            int index = r.intField("step") - 1;
            JsonObject reply = StubServer.result(false, "");
            JsonArray rows = new JsonArray();
            if (game == null || index < 0 || index > rounds(game).size() || (index == rounds(game).size() && status(game) != 2)) {
                reply = StubServer.result(true, "مرحله یافت نشد!");
            } else if (index == rounds(game).size()) {
                JsonObject row = tableRow(state, game, last(rounds(game)).getAsJsonArray("matches").get(0).getAsJsonObject());
                row.add("user1", publicUser(state.user(winner(last(rounds(game)).getAsJsonArray("matches").get(0).getAsJsonObject()))));
                JsonObject none = new JsonObject();
                none.addProperty("user_id", 0);
                row.add("user2", none);
                rows.add(row);
                reply.addProperty("status", 1);
                reply.addProperty("user_status", 2);
            } else {
                JsonObject round = rounds(game).get(index).getAsJsonObject();
                int userStatus = 2;
                boolean over = true;
                for (JsonElement m : round.getAsJsonArray("matches")) {
                    JsonObject match = m.getAsJsonObject();
                    rows.add(tableRow(state, game, match));
                    over &= decided(match);
                    int p = position(match, userId);
                    if (p >= 0) {
                        userStatus = points(match).get(p).getAsInt() == -1 ? 0 : 1;
                    }
                }
                reply.addProperty("status", over ? 1 : 0);
                reply.addProperty("user_status", userStatus);
            }
            reply.add("tournament_tables", rows);
            return reply;
        });

        // The round's words (picked on the first fetch) for a player who has not played it.
        s.on("getTournamentGameWords", r -> {
            JsonObject game = game(state, r.longField("game_id"));
            long userId = r.longField("user_id");
            JsonObject match = match(game, r.intField("step") - 1, userId);
            if (match == null || status(game) != 1 || points(match).get(position(match, userId)).getAsInt() != -1) {
                return StubServer.result(true, "نوبت بازی شما نیست!");
            }
            JsonObject round = rounds(game).get(r.intField("step") - 1).getAsJsonObject();
            String type = game.get("game_type").getAsString();
            if (round.getAsJsonArray("words").size() == 0) {
                round.add("words", pickWords(words, counts.get(type).getAsInt()));
            }
            points(match).set(position(match, userId), new JsonPrimitive(0));
            match.getAsJsonArray("open").set(position(match, userId), new JsonPrimitive(true));
            JsonObject reply = StubServer.result(false, "");
            reply.add("words", round.getAsJsonArray("words").deepCopy());
            reply.addProperty("time", times.get(type).getAsInt());
            return reply;
        });

        // A help in a match being played costs its price plus the extra price for each help bought
        // before in the match, in diamonds. The message is the price, and for the helps that count,
        // "price-extra price of the next help".
        String[][] helps = {{"getTournamentHelpChance1", "help_tournament_chance1_1_diamond"},
                {"getTournamentHelpChance1_2", "help_tournament_chance1_2_diamond"},
                {"getTournamentHelpAlphabet", "help_tournament_alphabet_diamond"},
                {"getTournamentHelpStopTime", "help_tournament_stop_time_diamond"},
                {"getTournamentHelpTwoOption", "help_tournament_two_option_diamond"},
                {"getTournamentShowCards", "help_tournament_show_cards_diamond"}};
        for (String[] help : helps) {
            s.on(help[0], r -> {
                JsonObject user = state.user(r.longField("user_id"));
                JsonObject match = match(game(state, r.longField("game_id")), r.intField("step") - 1, r.longField("user_id"));
                if (user == null || match == null || !match.getAsJsonArray("open").get(position(match, id(user))).getAsBoolean()) {
                    return StubServer.result(true, "این بازی در جریان نیست!");
                }
                int p = position(match, id(user));
                int used = match.getAsJsonArray("helps").get(p).getAsInt();
                long price = setting(state, help[1]) + (long) setting(state, "help_tournament_extra_diamond") * used;
                if (user.get("diamond").getAsLong() < price) {
                    return StubServer.result(true, "الماس کافی ندارید!");
                }
                add(user, "diamond", -price);
                match.getAsJsonArray("helps").set(p, new JsonPrimitive(used + 1));
                return StubServer.result(false, help[0].equals("getTournamentHelpStopTime") ? String.valueOf(price)
                        : price + "-" + setting(state, "help_tournament_extra_diamond") * (used + 1));
            });
        }

        s.on("setTournamentUserAnswer", r -> {
            JsonObject game = game(state, r.longField("game_id"));
            if (game == null || !has(game.getAsJsonArray("users"), r.longField("user"))) {
                return StubServer.result(true, "بازی یافت نشد!");
            }
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"user", "step", "game_type", "question_number", "user_answer", "answer_status", "help"}) {
                answer.addProperty(key, r.field(key));
            }
            game.getAsJsonArray("answers").add(answer);
            return StubServer.result(false, "");
        });

        // The points and seconds left of an open match; a decided round starts the next one, and
        // the last one ends the game with the awards.
        s.on("setTournamentPoint", r -> {
            JsonObject game = game(state, r.longField("game_id"));
            long userId = r.longField("user_id");
            JsonObject match = match(game, r.intField("step") - 1, userId);
            if (match == null || !match.getAsJsonArray("open").get(position(match, userId)).getAsBoolean()) {
                return StubServer.result(true, "امتیاز این مرحله قبلا ثبت شده است!");
            }
            int p = position(match, userId);
            points(match).set(p, new JsonPrimitive(r.intField("points")));
            match.getAsJsonArray("times").set(p, new JsonPrimitive(r.intField("time")));
            match.getAsJsonArray("open").set(p, new JsonPrimitive(false));
            advance(state, game);
            JsonObject user = state.user(userId);
            JsonObject reply = StubServer.result(false, "امتیاز ثبت شد.");
            reply.addProperty("coin", user.get("coin").getAsLong());
            reply.addProperty("diamond", user.get("diamond").getAsLong());
            return reply;
        });
    }

    /** Once every match of the last round is decided: the next round of its winners, or the end. */
    private static void advance(State state, JsonObject game) {
        List<Long> winners = new ArrayList<>();
        for (JsonElement match : last(rounds(game)).getAsJsonArray("matches")) {
            if (!decided(match.getAsJsonObject())) {
                return;
            }
            winners.add(winner(match.getAsJsonObject()));
        }
        if (winners.size() > 1) {
            rounds(game).add(newRound(winners));
            return;
        }
        game.addProperty("status", 2);
        // Tier 1 is the winner, tier k > 1 the losers of the k-1th round from the end.
        JsonObject title = title(state, game.get("tournament_title_id").getAsLong());
        JsonArray rounds = rounds(game);
        for (int k = 0; k < TIERS.length && rounds.size() - k >= 0; k++) {
            List<Long> users = new ArrayList<>();
            if (k == 0) {
                users.add(winners.get(0));
            } else {
                for (JsonElement match : rounds.get(rounds.size() - k).getAsJsonObject().getAsJsonArray("matches")) {
                    JsonObject m = match.getAsJsonObject();
                    users.add(winner(m) == player(m, 0) ? player(m, 1) : player(m, 0));
                }
            }
            int type = title.get("award_type" + TIERS[k]).getAsInt();
            long count = Long.parseLong(title.get("award_count" + TIERS[k]).getAsString());
            for (long userId : users) {
                if (type != 0 && state.user(userId) != null) {
                    add(state.user(userId), type == 1 ? "coin" : type == 2 ? "diamond" : "points", count);
                }
            }
        }
    }

    private static JsonObject newGame(State state, JsonObject title) {
        long id = 1;
        for (JsonObject game : state.tournamentGames) {
            id = Math.max(id, game.get("game_id").getAsLong() + 1);
        }
        JsonObject game = new JsonObject();
        game.addProperty("game_id", id);
        game.addProperty("tournament_title_id", id(title));
        game.addProperty("game_type", title.get("game_type").getAsInt());
        game.addProperty("status", 0);
        game.addProperty("date", LocalDateTime.now().format(DATE));
        game.add("users", new JsonArray());
        game.add("removed", new JsonArray());
        game.add("answers", new JsonArray());
        game.add("rounds", new JsonArray());
        state.tournamentGames.add(game);
        return game;
    }

    /** Pairs the users in order: the first with the second, the third with the fourth... */
    private static JsonObject newRound(List<Long> users) {
        JsonArray matches = new JsonArray();
        for (int i = 0; i + 1 < users.size(); i += 2) {
            JsonObject match = new JsonObject();
            JsonArray players = new JsonArray();
            players.add(users.get(i));
            players.add(users.get(i + 1));
            match.add("users", players);
            match.add("points", pair(-1));
            match.add("times", pair(-1));
            match.add("open", pair(false));
            match.add("helps", pair(0));
            matches.add(match);
        }
        JsonObject round = new JsonObject();
        round.add("words", new JsonArray());
        round.add("matches", matches);
        return round;
    }

    private static JsonObject tableRow(State state, JsonObject game, JsonObject match) {
        JsonObject row = new JsonObject();
        row.add("user1", publicUser(state.user(player(match, 0))));
        row.add("user2", publicUser(state.user(player(match, 1))));
        row.addProperty("user1_point", points(match).get(0).getAsInt());
        row.addProperty("user2_point", points(match).get(1).getAsInt());
        row.addProperty("user1_time", match.getAsJsonArray("times").get(0).getAsInt());
        row.addProperty("user2_time", match.getAsJsonArray("times").get(1).getAsInt());
        row.addProperty("time", game.get("date").getAsString());
        return row;
    }

    /** 0 filling, 1 playing, 2 won, 3 lost a match. */
    private static int myStatus(JsonObject game, long userId) {
        if (status(game) == 0) {
            return 0;
        }
        for (JsonElement round : rounds(game)) {
            JsonObject match = match(round.getAsJsonObject(), userId);
            if (match != null && decided(match) && winner(match) != userId) {
                return 3;
            }
        }
        return status(game) == 2 ? 2 : 1;
    }

    /** The user's game of this title still filling or still played by the user, or null. */
    private static JsonObject running(State state, JsonObject title, long userId) {
        for (JsonObject game : state.tournamentGames) {
            if (game.get("tournament_title_id").getAsLong() == id(title) && has(game.getAsJsonArray("users"), userId)
                    && myStatus(game, userId) < 2) {
                return game;
            }
        }
        return null;
    }

    private static JsonObject filling(State state, JsonObject title) {
        for (JsonObject game : state.tournamentGames) {
            if (game.get("tournament_title_id").getAsLong() == id(title) && status(game) == 0) {
                return game;
            }
        }
        return null;
    }

    /** The places left in the title's filling game. */
    private static int free(State state, JsonObject title) {
        JsonObject game = filling(state, title);
        return title.get("players").getAsInt() - (game == null ? 0 : game.getAsJsonArray("users").size());
    }

    /** Today's joins of the user: of one title, or (titleId 0) of every title cash or not. */
    private static int joinsToday(State state, JsonObject user, long titleId, int cash) {
        int count = 0;
        if (user.has("tournament_joins")) {
            for (JsonElement e : user.getAsJsonArray("tournament_joins")) {
                JsonObject join = e.getAsJsonObject();
                JsonObject title = title(state, join.get("tournament_title_id").getAsLong());
                if (join.get("date").getAsString().equals(LocalDate.now().toString())
                        && (titleId == 0 ? title.get("is_cash").getAsInt() == cash : id(title) == titleId)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The setting plus the extra games of kind the user bought that are still valid. */
    private static int limit(State state, JsonObject user, String key, String kind) {
        int limit = setting(state, key);
        if (user.has("extra_games")) {
            for (JsonElement extra : user.getAsJsonArray("extra_games")) {
                JsonObject pack = extra.getAsJsonObject();
                if (pack.get("kind").getAsString().equals(kind)
                        && !LocalDate.parse(pack.get("until").getAsString()).isBefore(LocalDate.now())) {
                    limit += pack.get("games").getAsInt();
                }
            }
        }
        return limit;
    }

    private static String cashPack(State state) {
        return setting(state, "tournament_cash_extra_diamond") + "-" + setting(state, "tournament_cash_extra_games");
    }

    /** The level of the user's points, as the app works it out from user_level_points. */
    private static int level(State state, JsonObject user) {
        JsonArray thresholds = JsonParser.parseString(state.gameData.get("user_level_points").getAsString()).getAsJsonArray();
        for (int i = 0; i < thresholds.size(); i++) {
            if (user.get("points").getAsLong() < thresholds.get(i).getAsLong()) {
                return i - 1;
            }
        }
        return thresholds.size();
    }

    private static boolean decided(JsonObject match) {
        for (int p = 0; p < 2; p++) {
            if (points(match).get(p).getAsInt() == -1 || match.getAsJsonArray("open").get(p).getAsBoolean()) {
                return false;
            }
        }
        return true;
    }

    /** More points, then more seconds left, then the first user. */
    private static long winner(JsonObject match) {
        int[] points = {points(match).get(0).getAsInt(), points(match).get(1).getAsInt()};
        int[] times = {match.getAsJsonArray("times").get(0).getAsInt(), match.getAsJsonArray("times").get(1).getAsInt()};
        boolean second = points[1] > points[0] || (points[1] == points[0] && times[1] > times[0]);
        return player(match, second ? 1 : 0);
    }

    /** The user's match in round index of the game, or null. */
    private static JsonObject match(JsonObject game, int index, long userId) {
        if (game == null || index < 0 || index >= rounds(game).size()) {
            return null;
        }
        return match(rounds(game).get(index).getAsJsonObject(), userId);
    }

    private static JsonObject match(JsonObject round, long userId) {
        for (JsonElement match : round.getAsJsonArray("matches")) {
            if (position(match.getAsJsonObject(), userId) >= 0) {
                return match.getAsJsonObject();
            }
        }
        return null;
    }

    private static int position(JsonObject match, long userId) {
        return player(match, 0) == userId ? 0 : player(match, 1) == userId ? 1 : -1;
    }

    private static long player(JsonObject match, int position) {
        return match.getAsJsonArray("users").get(position).getAsLong();
    }

    private static JsonArray points(JsonObject match) {
        return match.getAsJsonArray("points");
    }

    private static JsonArray rounds(JsonObject game) {
        return game.getAsJsonArray("rounds");
    }

    private static JsonObject last(JsonArray rounds) {
        return rounds.get(rounds.size() - 1).getAsJsonObject();
    }

    private static int status(JsonObject game) {
        return game.get("status").getAsInt();
    }

    private static boolean cash(JsonObject title) {
        return title.get("is_cash").getAsInt() == 1;
    }

    /** What a join of the title is paid in: join_type 1 coins, 2 diamonds, else nothing. */
    private static String currency(JsonObject title) {
        int type = title.get("join_type").getAsInt();
        return type == 1 ? "coin" : type == 2 ? "diamond" : null;
    }

    private static JsonObject title(State state, long id) {
        for (JsonObject title : state.tournamentTitles) {
            if (id(title) == id) {
                return title;
            }
        }
        return null;
    }

    private static JsonObject game(State state, long id) {
        for (JsonObject game : state.tournamentGames) {
            if (game.get("game_id").getAsLong() == id) {
                return game;
            }
        }
        return null;
    }

    private static long id(JsonObject userOrTitle) {
        return userOrTitle.has("user_id") ? userOrTitle.get("user_id").getAsLong() : userOrTitle.get("tournament_title_id").getAsLong();
    }

    /** What the app may show of another user. */
    private static JsonObject publicUser(JsonObject user) {
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"user_id", "user_name", "name", "family", "profile_image", "banner_image",
                "points", "user_type", "admin"}) {
            if (user.has(key)) {
                reply.add(key, user.get(key).deepCopy());
            }
        }
        return reply;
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

    private static boolean has(JsonArray ids, long id) {
        return ids.contains(new JsonPrimitive(id));
    }

    private static JsonArray pair(Number value) {
        JsonArray pair = new JsonArray();
        pair.add(value);
        pair.add(value);
        return pair;
    }

    private static JsonArray pair(boolean value) {
        JsonArray pair = new JsonArray();
        pair.add(value);
        pair.add(value);
        return pair;
    }

    private static int setting(State state, String key) {
        return state.gameData.get(key).getAsInt();
    }
}
