/*
 * Part of the stand-in for the app's game server, which is not rebuilt: the talking course
 * (categories, courses, the 12 levels of each course, lessons, placement and the games' helps).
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
 * getTalkingCategories, getTalkingTitles, setPurchaseTalkingLevel, setPurchaseTalkingEdu,
 * getTalkingLevels, getTalkingLevelsPage, getTalkingEducation, getTalkingLevelGame,
 * setRejectTalkingGame, setTalkingWin, talkingBackToGame, getTalkingPlacementData,
 * setTalkingPlacement, getHelpTalkingShowAnswerMulti and getHelpTalkingShowAnswerSingle.
 *
 * Seed data: data/talking.json. Its "game_data" joins the game settings, with "talkings" (the
 * app's TalkingData) made from the categories. A course ("title") has twelve examples, each
 * [en, fa, blanks, voice], and its words as {en: fa}; a word's example_number and position are
 * where it first appears. A user keeps "talking_levels_bought" and "talking_edu_bought"
 * (categories whose part was bought), "talking_placement" (categories whose placement was paid), "talking_course"
 * ({category: last course played}), "talking_progress" ({course: [{level_number, enable,
 * play_count}]}, enable 1 won, 2 skipped) and "talking_today" ({date, count} of games started).
 */
class TalkingEndpoints {

    private static final String NO_USER = "کاربر یافت نشد!";

    /** An endpoint for the request's user_id; an unknown user is answered with an error. */
    private interface UserEndpoint {
        Object handle(StubServer.Request r, JsonObject user);
    }

    static void register(StubServer s) {
        State state = s.state();
        JsonObject data = data("talking.json");
        JsonObject gameData = data.getAsJsonObject("game_data");
        for (Map.Entry<String, JsonElement> setting : gameData.entrySet()) {
            if (!state.gameData.has(setting.getKey())) {
                state.gameData.add(setting.getKey(), setting.getValue());
            }
        }
        JsonArray talkings = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonObject talking = new JsonObject();
            for (String key : new String[]{"talking_category_id", "level_price", "edu_price", "edu_price_type",
                    "talking_game_level_start_coin", "talking_back_to_game", "talking_reject_level_12"}) {
                talking.add(key, category.get(key));
            }
            talking.addProperty("title_count", titles(data, category.get("talking_category_id").getAsLong()).size());
            talkings.add(talking);
        }
        state.gameData.add("talkings", talkings);

        s.on("getTalkingCategories", forUser(state, (r, user) -> {
            JsonArray categories = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                long id = category.get("talking_category_id").getAsLong();
                category.addProperty("title_count", titles(data, id).size());
                category.addProperty("level", levelsEnabled(user, category));
                category.addProperty("edu", category.get("edu_price").getAsLong() == 0 || has(user, "talking_edu_bought", id));
                categories.add(category);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("talking_categories", categories);
            return reply;
        }));

        s.on("getTalkingTitles", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement title : titles(data, r.longField("talking_category"))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"talking_title_id", "en", "fa", "number"}) {
                    item.add(key, title.getAsJsonObject().get(key));
                }
                list.add(item);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("talking_titles", list);
            return reply;
        });

        // The levels part is paid in diamonds; the message is the new diamond balance.
        s.on("setPurchaseTalkingLevel", forUser(state, (r, user) -> {
            JsonObject category = category(data, r.longField("talking_category_id"));
            long price = category.get("level_price").getAsLong();
            if (user.get("diamond").getAsLong() < price) {
                return StubServer.result(true, "الماس کافی ندارید!");
            }
            add(user, "diamond", -price);
            array(user, "talking_levels_bought").add(category.get("talking_category_id"));
            return balance(user, String.valueOf(user.get("diamond").getAsLong()));
        }));

        // The lessons part is paid in coins (edu_price_type 1) or diamonds; the message is the
        // new balance of that currency.
        s.on("setPurchaseTalkingEdu", forUser(state, (r, user) -> {
            JsonObject category = category(data, r.longField("talking_category_id"));
            String currency = category.get("edu_price_type").getAsInt() == 1 ? "coin" : "diamond";
            long price = category.get("edu_price").getAsLong();
            if (user.get(currency).getAsLong() < price) {
                return StubServer.result(true, currency.equals("coin") ? "سکه کافی ندارید!" : "الماس کافی ندارید!");
            }
            add(user, currency, -price);
            array(user, "talking_edu_bought").add(category.get("talking_category_id"));
            return balance(user, String.valueOf(user.get(currency).getAsLong()));
        }));

        // course 0 stands for the course the user last played in the category, or its first.
        s.on("getTalkingLevels", forUser(state, (r, user) -> {
            long categoryId = r.longField("talking_category");
            long course = r.longField("course");
            if (course <= 0) {
                JsonObject last = object(user, "talking_course");
                course = last.has(String.valueOf(categoryId)) ? last.get(String.valueOf(categoryId)).getAsLong()
                        : titles(data, categoryId).get(0).getAsJsonObject().get("talking_title_id").getAsLong();
            }
            return levelsReply(data, user, categoryId, course);
        }));

        // course is a course id, or, from the app's "go to course" box, a course number.
        s.on("getTalkingLevelsPage", forUser(state, (r, user) ->
                levelsReply(data, user, r.longField("talking_category"), r.longField("course"))));

        // The first talking_free_education_course courses, and for VIP 3 the categories marked
        // edu_is_vip, are open without buying the lessons part.
        s.on("getTalkingEducation", forUser(state, (r, user) -> {
            JsonObject title = title(data, r.longField("talking_category"), r.longField("talking_title_id"));
            if (title == null) {
                return StubServer.result(true, "درس یافت نشد!");
            }
            JsonObject category = category(data, r.longField("talking_category"));
            boolean open = category.get("edu_price").getAsLong() == 0 || has(user, "talking_edu_bought", r.longField("talking_category"))
                    || title.get("number").getAsInt() <= state.gameData.get("talking_free_education_course").getAsInt()
                    || (category.get("edu_is_vip").getAsInt() == 1 && user.get("user_type").getAsInt() == 3);
            if (!open) {
                return StubServer.result(true, "education-آموزش این درس قفل است. بخش آموزش این پکیج را فعال کنید.");
            }
            JsonObject reply = lesson(title);
            reply.add("talking_description", title.get("description"));
            return reply;
        }));

        // Starts a level: it must be open, a free user's games of today (daily_free_games plus the
        // extra games bought for today) must not be used up, and the category's start price is
        // taken in coins.
        s.on("getTalkingLevelGame", forUser(state, (r, user) -> {
            long categoryId = r.longField("talking_category");
            JsonObject title = title(data, categoryId, r.longField("talking_title_id"));
            JsonObject category = category(data, categoryId);
            int level = r.intField("level_number");
            if (title == null) {
                return StubServer.result(true, "درس یافت نشد!");
            }
            if (!levelsEnabled(user, category)) {
                return StubServer.result(true, "لیست مراحل این پکیج فعال نیست.");
            }
            long course = title.get("talking_title_id").getAsLong();
            if (level > lastPassed(user, course) + 1) {
                return StubServer.result(true, "این مرحله هنوز قفل است.");
            }
            JsonObject today = today(user);
            if (user.get("user_type").getAsInt() == 0
                    && today.get("count").getAsInt() >= data.get("daily_free_games").getAsInt() + extraGames(user)) {
                return StubServer.result(true, "daily-تعداد بازی های مکالمه امروز شما تمام شده است. می توانید بازی بیشتری بخرید.");
            }
            long price = category.get("talking_game_level_start_coin").getAsLong();
            if (user.get("coin").getAsLong() < price) {
                return StubServer.result(true, "سکه کافی ندارید!");
            }
            add(user, "coin", -price);
            today.addProperty("count", today.get("count").getAsInt() + 1);
            object(user, "talking_course").addProperty(String.valueOf(categoryId), course);
            JsonObject reply = lesson(title);
            reply.addProperty("coin", price);
            return reply;
        }));

        // Skips a level for diamonds: reject_level_diamond, or talking_reject_level_12 for the
        // last level of a course. The message is the price.
        s.on("setRejectTalkingGame", forUser(state, (r, user) -> {
            int level = r.intField("level_number");
            long price = level == 12 ? category(data, r.longField("talking_category")).get("talking_reject_level_12").getAsLong()
                    : state.gameData.get("reject_level_diamond").getAsLong();
            if (user.get("diamond").getAsLong() < price) {
                return StubServer.result(true, "الماس کافی ندارید!");
            }
            add(user, "diamond", -price);
            JsonObject progress = progress(user, r.longField("talking_title_id"), level);
            progress.addProperty("enable", Math.max(progress.get("enable").getAsInt(), 2));
            return StubServer.result(false, String.valueOf(price));
        }));

        // A won level: coin is the coins won and data the points won.
        s.on("setTalkingWin", forUser(state, (r, user) -> {
            JsonObject progress = progress(user, r.longField("talking_title"), r.intField("level_number"));
            progress.addProperty("enable", 1);
            progress.addProperty("play_count", progress.get("play_count").getAsInt() + 1);
            add(user, "coin", data.get("win_coin").getAsLong());
            add(user, "points", data.get("win_point").getAsLong());
            JsonObject reply = StubServer.result(false, "");
            reply.addProperty("coin", data.get("win_coin").getAsLong());
            reply.addProperty("data", String.valueOf(data.get("win_point").getAsLong()));
            return reply;
        }));

        // Goes on with a game after a wrong answer for the category's talking_back_to_game coins.
        s.on("talkingBackToGame", forUser(state, (r, user) ->
                pay(user, "coin", category(data, r.longField("talking_category")).get("talking_back_to_game").getAsLong())));

        s.on("getHelpTalkingShowAnswerMulti", forUser(state, (r, user) ->
                pay(user, "coin", state.gameData.get("talking_help_game_multi_answer_coin").getAsLong())));

        s.on("getHelpTalkingShowAnswerSingle", forUser(state, (r, user) ->
                pay(user, "coin", state.gameData.get("talking_help_game_single_answer_coin").getAsLong())));

        // Free when the category's placement was paid, for VIP 3 and in category 1; otherwise it
        // costs talking_placement_full_price diamonds once for every course of the category. coin
        // is the price taken.
        s.on("getTalkingPlacementData", forUser(state, (r, user) -> {
            long categoryId = r.longField("talking_category");
            JsonObject title = title(data, categoryId, r.longField("talking_title_id"));
            if (title == null) {
                return StubServer.result(true, "درس یافت نشد!");
            }
            long price = 0;
            if (!has(user, "talking_placement", categoryId) && user.get("user_type").getAsInt() != 3 && categoryId != 1) {
                price = state.gameData.get("talking_placement_full_price").getAsLong();
                if (user.get("diamond").getAsLong() < price) {
                    return StubServer.result(true, "الماس کافی ندارید!");
                }
                add(user, "diamond", -price);
                array(user, "talking_placement").add(categoryId);
            }
            JsonObject reply = lesson(title);
            reply.addProperty("coin", price);
            return reply;
        }));

        // Opens the first point levels of the course, as won.
        s.on("setTalkingPlacement", forUser(state, (r, user) -> {
            for (int level = 1; level <= r.intField("point"); level++) {
                JsonObject progress = progress(user, r.longField("talking_title"), level);
                progress.addProperty("enable", Math.max(progress.get("enable").getAsInt(), 1));
            }
            return StubServer.result(false, String.valueOf(r.intField("point")));
        }));
    }

    /** The level map of a course; course is its id or, failing that, its number in the category. */
    private static JsonObject levelsReply(JsonObject data, JsonObject user, long categoryId, long course) {
        JsonObject title = title(data, categoryId, course);
        if (title == null) {
            return StubServer.result(true, "درس یافت نشد!");
        }
        JsonObject category = category(data, categoryId);
        long id = title.get("talking_title_id").getAsLong();
        JsonArray levels = new JsonArray();
        JsonObject progress = object(user, "talking_progress");
        if (progress.has(String.valueOf(id))) {
            for (int level = 1; level <= 12; level++) {
                for (JsonElement element : progress.getAsJsonArray(String.valueOf(id))) {
                    if (element.getAsJsonObject().get("level_number").getAsInt() == level) {
                        JsonObject item = element.getAsJsonObject().deepCopy();
                        item.addProperty("talking_title", id);
                        levels.add(item);
                    }
                }
            }
        }
        JsonObject reply = StubServer.result(false, "");
        reply.addProperty("course", id);
        reply.addProperty("course_number", title.get("number").getAsInt());
        reply.addProperty("today_play", today(user).get("count").getAsInt());
        reply.add("talking_levels", levels);
        reply.add("talking_title_en", title.get("en"));
        reply.addProperty("placement", has(user, "talking_placement", categoryId));
        reply.addProperty("education", category.get("edu_price").getAsLong() == 0 || has(user, "talking_edu_bought", categoryId));
        reply.addProperty("talking_levels_enable", levelsEnabled(user, category));
        long boost = user.has("boost_until") ? (user.get("boost_until").getAsLong() - System.currentTimeMillis()) / 60000 : 0;
        reply.addProperty("boost_minute", Math.max(boost, 0));
        reply.addProperty("boost_type", user.has("boost_type") ? user.get("boost_type").getAsString() : "");
        return reply;
    }

    /** A course's examples and words as the app's TalkingExample and TalkingWord lists. */
    private static JsonObject lesson(JsonObject title) {
        long id = title.get("talking_title_id").getAsLong();
        JsonArray examples = new JsonArray();
        JsonArray seed = title.getAsJsonArray("examples");
        for (int i = 0; i < seed.size(); i++) {
            JsonArray example = seed.get(i).getAsJsonArray();
            JsonObject item = new JsonObject();
            item.addProperty("talking_example_id", id * 100 + i + 1);
            item.addProperty("talking_title", id);
            item.add("en", example.get(0));
            item.add("fa", example.get(1));
            item.add("blanks", example.get(2));
            item.add("voice", example.get(3));
            examples.add(item);
        }
        JsonArray words = new JsonArray();
        for (Map.Entry<String, JsonElement> word : title.getAsJsonObject("words").entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("talking_word_id", id * 100 + words.size() + 1);
            item.addProperty("talking_title", id);
            item.addProperty("en", word.getKey());
            item.add("fa", word.getValue());
            item.addProperty("example_number", 0);
            item.addProperty("position", 0);
            find:
            for (int i = 0; i < seed.size(); i++) {
                String[] split = seed.get(i).getAsJsonArray().get(0).getAsString().toLowerCase().replace("?", "").split(" ");
                for (int j = 0; j < split.length; j++) {
                    if (split[j].equals(word.getKey())) {
                        item.addProperty("example_number", i + 1);
                        item.addProperty("position", j + 1);
                        break find;
                    }
                }
            }
            words.add(item);
        }
        JsonObject reply = StubServer.result(false, "");
        reply.add("talking_examples", examples);
        reply.add("talking_words", words);
        return reply;
    }

    private static StubServer.Endpoint forUser(State state, UserEndpoint endpoint) {
        return r -> {
            JsonObject user = state.user(r.longField("user_id"));
            return user == null ? StubServer.result(true, NO_USER) : endpoint.handle(r, user);
        };
    }

    private static JsonArray titles(JsonObject data, long categoryId) {
        JsonArray list = new JsonArray();
        for (JsonElement title : data.getAsJsonArray("titles")) {
            if (title.getAsJsonObject().get("talking_category").getAsLong() == categoryId) {
                list.add(title);
            }
        }
        return list;
    }

    private static JsonObject title(JsonObject data, long categoryId, long course) {
        for (String key : new String[]{"talking_title_id", "number"}) {
            for (JsonElement title : titles(data, categoryId)) {
                if (title.getAsJsonObject().get(key).getAsLong() == course) {
                    return title.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject category(JsonObject data, long categoryId) {
        for (JsonElement category : data.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("talking_category_id").getAsLong() == categoryId) {
                return category.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean levelsEnabled(JsonObject user, JsonObject category) {
        return category.get("level_price").getAsLong() == 0
                || has(user, "talking_levels_bought", category.get("talking_category_id").getAsLong());
    }

    /** The highest level of the course won or skipped in a row from level 1. */
    private static int lastPassed(JsonObject user, long course) {
        int last = 0;
        JsonObject courses = object(user, "talking_progress");
        while (last < 12 && courses.has(String.valueOf(course))) {
            boolean passed = false;
            for (JsonElement element : courses.getAsJsonArray(String.valueOf(course))) {
                passed |= element.getAsJsonObject().get("level_number").getAsInt() == last + 1;
            }
            if (!passed) {
                break;
            }
            last++;
        }
        return last;
    }

    /** A level's progress entry, added (enable 0, set by the caller) when the user has none yet. */
    private static JsonObject progress(JsonObject user, long course, int level) {
        JsonObject courses = object(user, "talking_progress");
        if (!courses.has(String.valueOf(course))) {
            courses.add(String.valueOf(course), new JsonArray());
        }
        JsonArray levels = courses.getAsJsonArray(String.valueOf(course));
        for (JsonElement element : levels) {
            if (element.getAsJsonObject().get("level_number").getAsInt() == level) {
                return element.getAsJsonObject();
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("level_number", level);
        entry.addProperty("enable", 0);
        entry.addProperty("play_count", 0);
        levels.add(entry);
        return entry;
    }

    /** Today's count of talking games started; a new day starts from 0. */
    private static JsonObject today(JsonObject user) {
        JsonObject today = object(user, "talking_today");
        if (!today.has("date") || !today.get("date").getAsString().equals(LocalDate.now().toString())) {
            today.addProperty("date", LocalDate.now().toString());
            today.addProperty("count", 0);
        }
        return today;
    }

    /** The extra talking games bought (setDailyTalkingGameCount) that are still valid today. */
    private static int extraGames(JsonObject user) {
        int games = 0;
        for (JsonElement element : array(user, "extra_games")) {
            JsonObject extra = element.getAsJsonObject();
            if (extra.get("kind").getAsString().equals("daily_talking_games")
                    && extra.get("until").getAsString().compareTo(LocalDate.now().toString()) >= 0) {
                games += extra.get("games").getAsInt();
            }
        }
        return games;
    }

    /** Takes price from the user's currency; the message is the price. */
    private static JsonObject pay(JsonObject user, String currency, long price) {
        if (user.get(currency).getAsLong() < price) {
            return StubServer.result(true, currency.equals("coin") ? "سکه کافی ندارید!" : "الماس کافی ندارید!");
        }
        add(user, currency, -price);
        return StubServer.result(false, String.valueOf(price));
    }

    private static boolean has(JsonObject user, String key, long id) {
        for (JsonElement element : array(user, key)) {
            if (element.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject object(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonObject());
        }
        return user.getAsJsonObject(key);
    }
}
