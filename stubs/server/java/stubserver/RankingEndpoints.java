/*
 * Part of the stand-in for the app's game server, which is not rebuilt: the daily challenges and
 * their section awards, the rankings (overall, leagues, cash tournament, tournament cup,
 * two-player, challenge) and the ranking awards.
 */
package stubserver;

import static stubserver.StubServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * getUserChallenges, setSingleChallengePoint, getChallengeAward, getUsersRanking,
 * getUsersRankingLeague, getTournamentCashRanking, getTournamentCashDetails,
 * getTournamentCupRanking, getTwoPlayerRanking, getChallengeRanking and getRankingAwards.
 *
 * Seed data: data/ranking.json. Its "game_data" joins the game settings (the three challenge
 * sections and show_amateur_league). Each user gets the keys "table_number" (its league, from
 * "tables", else 10, the temporary league), "challenge_values" (challenge id to progress, from
 * "challenge_values"), "challenge_point" (today's claimed challenge points), "challenge_position"
 * (sections whose award is claimed, 0 to 3), "tournament_cups" and "cash_points" (points in the
 * running cash tournament). A ranking sorts users by its score, highest first; "page" is the
 * offset of the first row and "counter" the number of rows. Two-player scores are the sums of the
 * users' step points in State.twoPlayerGames. Kinds other than overall and league list only users
 * with a score above 0.
 */
class RankingEndpoints {

    static void register(StubServer s) {
        State state = s.state();
        JsonObject data = data("ranking.json");
        for (Map.Entry<String, JsonElement> setting : data.getAsJsonObject("game_data").entrySet()) {
            state.gameData.add(setting.getKey(), setting.getValue());
        }
        state.newUser.addProperty("table_number", 10);
        JsonObject cash = data.getAsJsonObject("cash_tournament");
        for (JsonObject user : state.users.values()) {
            String id = user.get("user_id").getAsString();
            if (!user.has("table_number")) {
                user.addProperty("table_number", intOf(data.getAsJsonObject("tables"), id, 10));
            }
            user.add("challenge_values", data.getAsJsonObject("challenge_values").has(id)
                    ? data.getAsJsonObject("challenge_values").get(id).deepCopy() : new JsonObject());
            user.addProperty("challenge_point", intOf(data.getAsJsonObject("challenge_points"), id, 0));
            user.addProperty("tournament_cups", intOf(data.getAsJsonObject("tournament_cups"), id, 0));
            user.addProperty("cash_points", intOf(cash.getAsJsonObject("points"), id, 0));
        }
        JsonArray challenges = data.getAsJsonArray("challenges");
        String leagueTime = data.get("league_time").getAsString();

        // The day's challenges with the user's progress, none once all three sections are claimed.
        s.on("getUserChallenges", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonArray list = new JsonArray();
            if (intOf(user, "challenge_position", 0) < 3) {
                for (JsonElement seed : challenges) {
                    JsonObject challenge = seed.getAsJsonObject().deepCopy();
                    String id = challenge.get("challenge_id").getAsString();
                    challenge.addProperty("current_value", intOf(values(user), id, 0));
                    challenge.addProperty("done", done(user, id));
                    list.add(challenge);
                }
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("challenges", list);
            reply.addProperty("total_point", intOf(user, "challenge_point", 0));
            reply.addProperty("done_position", intOf(user, "challenge_position", 0));
            return reply;
        });

        // Claims a finished challenge's point; the message is the user's new total of the day.
        s.on("setSingleChallengePoint", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            String id = r.field("challenge_id");
            for (JsonElement seed : challenges) {
                JsonObject challenge = seed.getAsJsonObject();
                if (!challenge.get("challenge_id").getAsString().equals(id)) {
                    continue;
                }
                if (done(user, id)) {
                    return StubServer.result(true, "شما قبلا امتیاز این چالش را ثبت کرده اید.");
                }
                if (intOf(values(user), id, 0) < challenge.get("end_value").getAsInt()) {
                    return StubServer.result(true, "این چالش هنوز کامل نشده است.");
                }
                if (!user.has("challenge_done")) {
                    user.add("challenge_done", new JsonArray());
                }
                user.getAsJsonArray("challenge_done").add(id);
                int total = intOf(user, "challenge_point", 0) + challenge.get("point").getAsInt();
                user.addProperty("challenge_point", total);
                return StubServer.result(false, String.valueOf(total));
            }
            return StubServer.result(true, "چالش یافت نشد!");
        });

        // Section "position" (1 to 3) pays once, in order, when the day's points reach its value.
        // The message is "coins or diamonds after the award-points after it-section type".
        s.on("getChallengeAward", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            int position = r.intField("position");
            int claimed = intOf(user, "challenge_position", 0);
            if (position <= claimed) {
                return StubServer.result(true, "جایزه این مرحله قبلا دریافت شده است.");
            }
            String section = "challenge_section_" + position + "_";
            if (position != claimed + 1 || position > 3
                    || intOf(user, "challenge_point", 0) < intOf(state.gameData, section + "value", 0)) {
                return StubServer.result(true, "امتیاز این مرحله هنوز کامل نشده است.");
            }
            int type = intOf(state.gameData, section + "type", 0);
            String wallet = type == 1 ? "coin" : "diamond";
            user.addProperty(wallet, intOf(user, wallet, 0) + intOf(state.gameData, section + "coin", 0));
            user.addProperty("points", intOf(user, "points", 0) + intOf(state.gameData, section + "point", 0));
            user.addProperty("challenge_position", position);
            return StubServer.result(false, intOf(user, wallet, 0) + "-" + intOf(user, "points", 0) + "-" + type);
        });

        s.on("getUsersRanking", r -> ranking(state, r, u -> intOf(u, "points", 0), false, null, true));

        // Leagues below 100 are paged with the user's own row; the others send their whole table.
        s.on("getUsersRankingLeague", r -> {
            int table = r.intField("table_number");
            return ranking(state, r, u -> intOf(u, "table_number", 10) == table ? intOf(u, "points", 0) : -1,
                    false, leagueTime, table < 100);
        });

        s.on("getTournamentCashRanking", r -> {
            JsonObject reply = ranking(state, r, u -> intOf(u, "cash_points", 0), true, cash.get("time").getAsString(), true);
            reply.addProperty("winner_counts", cash.get("winner_counts").getAsInt());
            return reply;
        });

        s.on("getTournamentCashDetails", r -> {
            JsonObject reply = StubServer.result(false, "");
            reply.add("tournament_cash_details", cash.deepCopy());
            return reply;
        });

        s.on("getTournamentCupRanking", r -> ranking(state, r, u -> intOf(u, "tournament_cups", 0), true, null, true));

        s.on("getTwoPlayerRanking", r -> ranking(state, r, u -> twoPlayerPoints(state, u), true, null, true));

        s.on("getChallengeRanking", r -> ranking(state, r, u -> intOf(u, "challenge_point", 0), true, null, true));

        s.on("getRankingAwards", r -> {
            JsonObject reply = StubServer.result(false, "");
            reply.add("ranking_awards", data.getAsJsonArray("ranking_awards").deepCopy());
            return reply;
        });
    }

    /**
     * One page of the users sorted by score (a score of -1 leaves a user out, and so does 0 when
     * scoredOnly), with the asking user's own row in my_ranks when ownRow and the user is ranked.
     */
    private static JsonObject ranking(State state, StubServer.Request r, ToIntFunction<JsonObject> score,
                                      boolean scoredOnly, String time, boolean ownRow) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject user : state.users.values()) {
            int points = score.applyAsInt(user);
            if (points > 0 || (points == 0 && !scoredOnly)) {
                ranked.add(user);
            }
        }
        ranked.sort((a, b) -> score.applyAsInt(b) != score.applyAsInt(a)
                ? score.applyAsInt(b) - score.applyAsInt(a)
                : Long.compare(a.get("user_id").getAsLong(), b.get("user_id").getAsLong()));
        int[] levels = levelPoints(state);
        JsonArray users = new JsonArray();
        JsonArray mine = new JsonArray();
        int from = r.intField("page");
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject row = row(ranked.get(i), i + 1, score.applyAsInt(ranked.get(i)), levels);
            if (i >= from && i < from + r.intField("counter")) {
                users.add(row);
            }
            if (ownRow && ranked.get(i).get("user_id").getAsLong() == r.longField("user_id")) {
                mine.add(row.deepCopy());
            }
        }
        JsonObject reply = StubServer.result(false, "");
        reply.add("users", users);
        reply.add("my_ranks", mine);
        if (time != null) {
            reply.addProperty("time", time);
        }
        return reply;
    }

    /** A UserRank: the user's public fields, its rank and score, and its level by total points. */
    private static JsonObject row(JsonObject user, int rank, int points, int[] levels) {
        JsonObject row = new JsonObject();
        row.add("user_id", user.get("user_id"));
        for (String key : new String[]{"name", "family", "profile_image", "banner_image", "status"}) {
            row.addProperty(key, user.has(key) ? user.get(key).getAsString() : "");
        }
        row.addProperty("user_type", intOf(user, "user_type", 0));
        row.addProperty("points", points);
        row.addProperty("rank", rank);
        // As the app counts levels: below the first threshold above the points, that index minus one.
        int total = intOf(user, "points", 0);
        int level = levels.length;
        for (int i = 0; i < levels.length; i++) {
            if (total < levels[i]) {
                level = i - 1;
                break;
            }
        }
        row.addProperty("level", level);
        return row;
    }

    private static int[] levelPoints(State state) {
        JsonArray thresholds = JsonParser.parseString(state.gameData.get("user_level_points").getAsString()).getAsJsonArray();
        int[] levels = new int[thresholds.size()];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = thresholds.get(i).getAsInt();
        }
        return levels;
    }

    /** The user's step points over all its two-player games (-1 is a step not played). */
    private static int twoPlayerPoints(State state, JsonObject user) {
        long id = user.get("user_id").getAsLong();
        int sum = 0;
        for (JsonObject game : state.twoPlayerGames) {
            JsonArray players = game.getAsJsonArray("users");
            for (int p = 0; p < 2; p++) {
                if (players.get(p).getAsLong() != id) {
                    continue;
                }
                for (JsonElement step : game.getAsJsonArray("steps")) {
                    sum += Math.max(0, step.getAsJsonObject().getAsJsonArray("points").get(p).getAsInt());
                }
            }
        }
        return sum;
    }

    private static JsonObject values(JsonObject user) {
        return user.has("challenge_values") ? user.getAsJsonObject("challenge_values") : new JsonObject();
    }

    private static boolean done(JsonObject user, String challengeId) {
        if (user.has("challenge_done")) {
            for (JsonElement id : user.getAsJsonArray("challenge_done")) {
                if (id.getAsString().equals(challengeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int intOf(JsonObject object, String key, int otherwise) {
        return object.has(key) ? object.get(key).getAsInt() : otherwise;
    }
}
