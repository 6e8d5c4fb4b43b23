/*
 * Part of the stand-in for the app's game server, which is not rebuilt: the single-player word
 * levels (the level map, books for the levels, boosts, starting, winning, losing, replaying and
 * skipping a level, the in-game helps, study mode) and the failed-words list with its review.
 */
package stubserver;

import static stubserver.StubServer.array;
import static stubserver.StubServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getUserStars, getUserStarsPage, getBooksForLevel, setPurchaseBookLevel, setHelpBoost,
 * getGameWords, getGameWordsEdu, getHelpTwoOption / Chance1 / StopTime / Alphabet / ShowAnswer,
 * setEducationWordPurchase, setWinGame, setFailedGame, replayGame, backToGame, setRejectGame,
 * setRemoveTimeBar, getUserFailedWords and setReviewWord. Books, words, limits and the seed
 * progress come from data/levels.json, whose "game_data" (times, star limits, help prices, the
 * books' prices) joins the game settings. The level words join State.words, so the word card
 * (getWordEducation) and the bookmarks of the library serve them too.
 *
 * A book of W words has W / 10 * 14 levels; level n plays the words of the group the app sends,
 * ten words per group, and a book with fewer groups plays its groups over again. A user keeps
 * "level_stars" (one record per level played or opened: book, level, star_count, -1 until won,
 * play_count, first_play day), "level_books" (books bought for the levels), "failed_words",
 * "boost_type" with "boost_until" (ms), and the time bar: "time_bar" new levels
 * started since "last_time_bar" (ms). Winning or skipping a level opens the next one. A free
 * user (user_type 0) may start "daily_new_games" new levels a day, plus the extra games bought
 * in the store, and "time_bar_games" new levels in "time_bar_minutes".
 */
class LevelEndpoints {

    private static final String NO_COIN = "سکه کافی ندارید!";
    private static final String NO_DIAMOND = "الماس کافی ندارید!";

    /** An endpoint for the request's user_id; an unknown user is answered with an error. */
    private interface UserEndpoint {
        Object handle(StubServer.Request r, JsonObject user);
    }

    static void register(StubServer s) {
        State state = s.state();
        JsonObject data = data("levels.json");
        for (Map.Entry<String, JsonElement> setting : data.getAsJsonObject("game_data").entrySet()) {
            state.gameData.add(setting.getKey(), setting.getValue());
        }
        JsonObject limits = data.getAsJsonObject("limits");
        Map<Long, JsonObject> books = new LinkedHashMap<>();
        for (JsonElement book : data.getAsJsonArray("books")) {
            books.put(book.getAsJsonObject().get("book_id").getAsLong(), book.getAsJsonObject());
        }
        Map<Long, JsonObject> words = new LinkedHashMap<>();
        for (JsonElement word : data.getAsJsonArray("words")) {
            words.put(word.getAsJsonObject().get("word_id").getAsLong(), word.getAsJsonObject());
        }
        state.words.putAll(words);
        long[] nextId = {1};
        state.newUser.add("teaching_basic_vocabulary_books", new JsonArray());
        for (JsonObject user : state.users.values()) {
            array(user, "teaching_basic_vocabulary_books");
        }
        for (JsonElement seed : data.getAsJsonArray("progress")) {
            JsonObject progress = seed.getAsJsonObject();
            JsonObject user = state.user(progress.get("user_id").getAsLong());
            long book = progress.get("book").getAsLong();
            String stars = progress.get("stars").getAsString();
            for (int level = 1; level <= stars.length(); level++) {
                record(user, book, level, nextId).addProperty("star_count", stars.charAt(level - 1) - '0');
                record(user, book, level, nextId).addProperty("play_count", 1);
            }
            record(user, book, stars.length() + 1, nextId);
        }
        for (JsonElement seed : data.getAsJsonArray("failed_words")) {
            JsonObject failed = seed.getAsJsonObject().deepCopy();
            JsonObject user = state.user(failed.remove("user_id").getAsLong());
            failed.addProperty("words_users_seen_id", nextId[0]++);
            failed.addProperty("seen_count", failed.get("wrong_count").getAsInt());
            failed.addProperty("last_seen", LocalDate.now().toString());
            array(user, "failed_words").add(failed);
        }

        s.on("getUserStars", forUser(state, (r, user) -> stars(state, books, user, r, true)));
        s.on("getUserStarsPage", forUser(state, (r, user) -> stars(state, books, user, r, false)));

        s.on("getBooksForLevel", forUser(state, (r, user) -> {
            JsonArray list = new JsonArray();
            books.values().forEach(book -> list.add(bookReply(book, user)));
            JsonObject reply = StubServer.result(false, "");
            reply.add("books", list);
            return reply;
        }));

        // The answer's diamond is the price paid.
        s.on("setPurchaseBookLevel", forUser(state, (r, user) -> {
            JsonObject book = books.get(r.longField("book_id"));
            if (book == null) {
                return StubServer.result(true, "کتاب یافت نشد!");
            }
            if (enabled(book, user)) {
                return StubServer.result(true, "مراحل این کتاب قبلا فعال شده است!");
            }
            long price = book.get("level_price").getAsLong();
            if (!pay(user, "diamond", price)) {
                return StubServer.result(true, NO_DIAMOND);
            }
            array(user, "level_books").add(book.get("book_id"));
            JsonObject reply = StubServer.result(false, "");
            reply.addProperty("diamond", price);
            return reply;
        }));

        s.on("setHelpBoost", forUser(state, (r, user) -> {
            if (boostMinutes(user) > 0) {
                return StubServer.result(true, "شتاب دهنده شما هنوز فعال است!");
            }
            int type = r.intField("boost_type");
            String key = "help_boost_" + type + "x_coin";
            if (!state.gameData.has(key)) {
                return StubServer.result(true, "شتاب دهنده یافت نشد!");
            }
            long price = state.gameData.get(key).getAsLong();
            if (!pay(user, "diamond", price)) {
                return StubServer.result(true, NO_DIAMOND);
            }
            user.addProperty("boost_type", type + "x");
            user.addProperty("boost_until", System.currentTimeMillis() + limits.get("boost_minutes").getAsLong() * 60_000);
            return StubServer.result(false, String.valueOf(price));
        }));

        s.on("getGameWords", forUser(state, (r, user) -> {
            long bookId = r.longField("book");
            int level = r.intField("level_number");
            JsonObject book = books.get(bookId);
            if (book == null || !enabled(book, user)) {
                return StubServer.result(true, "ابتدا مراحل این کتاب را فعال کنید!");
            }
            JsonObject record = findRecord(user, bookId, level);
            JsonObject previous = findRecord(user, bookId, level - 1);
            if (level > 1 && record == null && (previous == null || previous.get("star_count").getAsInt() < 0)) {
                return StubServer.result(true, "این مرحله هنوز باز نشده است!");
            }
            boolean newGame = record == null || record.get("play_count").getAsInt() == 0;
            if (newGame && intOf(user, "user_type") == 0) {
                int daily = limits.get("daily_new_games").getAsInt() + extraDailyGames(user);
                if (todayPlay(user) >= daily) {
                    return StubServer.result(true, "daily-امروز " + daily
                            + " مرحله جدید بازی کرده اید. برای بازی بیشتر، تعداد بازی های امروز را افزایش دهید.");
                }
                long now = System.currentTimeMillis();
                long windowEnd = longOf(user, "last_time_bar") + limits.get("time_bar_minutes").getAsLong() * 60_000;
                if (now >= windowEnd) {
                    user.addProperty("time_bar", 0);
                    user.addProperty("last_time_bar", String.valueOf(now));
                    windowEnd = now + limits.get("time_bar_minutes").getAsLong() * 60_000;
                }
                if (intOf(user, "time_bar") >= limits.get("time_bar_games").getAsInt()) {
                    return StubServer.result(true, "time-نوار زمان شما پر شده است. " + ((windowEnd - now + 59_999) / 60_000)
                            + " دقیقه دیگر صبر کنید یا نوار را خالی کنید: " + timeBarPacks(limits));
                }
            }
            long entry = bookData(state, bookId).get("vocabulary_level_entry").getAsLong();
            if (!pay(user, "coin", entry)) {
                return StubServer.result(true, NO_COIN);
            }
            record = record(user, bookId, level, nextId);
            record.addProperty("play_count", record.get("play_count").getAsInt() + 1);
            if (newGame) {
                record.addProperty("first_play", LocalDate.now().toString());
                user.addProperty("time_bar", intOf(user, "time_bar") + 1);
            }
            return wordsReply(words, book, r.intField("word_number"), entry);
        }));

        // Study mode: the group's words, for the same start coins.
        s.on("getGameWordsEdu", forUser(state, (r, user) -> {
            JsonObject book = books.get(r.longField("book"));
            if (book == null || !enabled(book, user)) {
                return StubServer.result(true, "ابتدا مراحل این کتاب را فعال کنید!");
            }
            long entry = bookData(state, r.longField("book")).get("vocabulary_level_entry").getAsLong();
            if (!pay(user, "coin", entry)) {
                return StubServer.result(true, NO_COIN);
            }
            return wordsReply(words, book, r.intField("word_number"), entry);
        }));

        // The helps answer with the coins they cost.
        String[][] helps = {{"getHelpTwoOption", "two_option"}, {"getHelpChance1", "chance1"},
                {"getHelpStopTime", "stop_time"}, {"getHelpAlphabet", "alphabet"}, {"getHelpShowAnswer", "answer"}};
        for (String[] help : helps) {
            s.on(help[0], forUser(state, (r, user) -> {
                long price = state.gameData.get("help_main_game_" + help[1] + "_coin").getAsLong();
                return pay(user, "coin", price) ? StubServer.result(false, String.valueOf(price)) : StubServer.result(true, NO_COIN);
            }));
        }

        // type 0 pays for this level's study, 1 for the whole book's; the answer is the price.
        s.on("setEducationWordPurchase", forUser(state, (r, user) -> {
            JsonObject bookData = bookData(state, r.longField("book"));
            int type = r.intField("type");
            long price = bookData.get(type == 0 ? "teaching_basic_vocabulary_single" : "teaching_basic_vocabulary_all").getAsLong();
            if (!pay(user, "diamond", price)) {
                return StubServer.result(true, NO_DIAMOND);
            }
            if (type == 1) {
                array(user, "teaching_basic_vocabulary_books").add(r.longField("book"));
            }
            return StubServer.result(false, String.valueOf(price));
        }));

        // The answer: the stars recorded for this game (message), the coins won (coin) and the
        // points won (data), both doubled or quadrupled by a running boost.
        s.on("setWinGame", forUser(state, (r, user) -> {
            long bookId = r.longField("book");
            int level = r.intField("level_number");
            JsonObject book = books.get(bookId);
            if (book == null) {
                return StubServer.result(true, "کتاب یافت نشد!");
            }
            int stars = Math.max(1, Math.min(3, r.intField("star_count")));
            JsonObject record = record(user, bookId, level, nextId);
            record.addProperty("star_count", Math.max(stars, record.get("star_count").getAsInt()));
            record.addProperty("play_count", Math.max(1, record.get("play_count").getAsInt()));
            record.addProperty("time", r.intField("time"));
            openNext(user, book, level, nextId);
            int boost = boostMinutes(user) > 0 ? Integer.parseInt(user.get("boost_type").getAsString().replace("x", "")) : 1;
            long coin = bookData(state, bookId).get("vocabulary_level_win").getAsLong() * boost;
            int points = stars * limits.get("points_per_star").getAsInt() * boost;
            user.addProperty("coin", user.get("coin").getAsLong() + coin);
            user.addProperty("points", intOf(user, "points") + points);
            JsonObject reply = StubServer.result(false, String.valueOf(stars));
            reply.addProperty("coin", coin);
            reply.addProperty("data", String.valueOf(points));
            return reply;
        }));

        s.on("setFailedGame", forUser(state, (r, user) -> {
            JsonObject failed = null;
            for (JsonElement entry : array(user, "failed_words")) {
                JsonObject candidate = entry.getAsJsonObject();
                if (candidate.get("word_id").getAsLong() == r.longField("word_id") && candidate.get("type").getAsInt() == r.intField("type")) {
                    failed = candidate;
                }
            }
            if (failed == null) {
                failed = new JsonObject();
                failed.addProperty("words_users_seen_id", nextId[0]++);
                failed.addProperty("word_id", r.longField("word_id"));
                failed.addProperty("type", r.intField("type"));
                failed.addProperty("book", r.longField("book"));
                failed.addProperty("seen_count", 0);
                failed.addProperty("wrong_count", 0);
                array(user, "failed_words").add(failed);
            }
            failed.addProperty("seen_count", failed.get("seen_count").getAsInt() + 1);
            failed.addProperty("wrong_count", failed.get("wrong_count").getAsInt() + 1);
            failed.addProperty("last_seen", LocalDate.now().toString());
            return StubServer.result(false, "");
        }));

        s.on("replayGame", forUser(state, (r, user) -> {
            JsonObject record = findRecord(user, r.longField("book"), r.intField("level_number"));
            if (record == null && r.intField("level_number") != 1) {
                return StubServer.result(true, "این مرحله هنوز باز نشده است!");
            }
            record = record(user, r.longField("book"), r.intField("level_number"), nextId);
            record.addProperty("play_count", record.get("play_count").getAsInt() + 1);
            return StubServer.result(false, "");
        }));

        // Going on with the game after a wrong answer; the answer is the coins it cost.
        s.on("backToGame", forUser(state, (r, user) -> {
            long price = bookData(state, r.longField("book")).get("back_to_game_help").getAsLong();
            return pay(user, "coin", price) ? StubServer.result(false, String.valueOf(price)) : StubServer.result(true, NO_COIN);
        }));

        // Skipping a level not passed yet: it gets 0 stars and the next level opens. The answer
        // is the diamonds it cost.
        s.on("setRejectGame", forUser(state, (r, user) -> {
            long bookId = r.longField("book");
            int level = r.intField("level_number");
            JsonObject record = findRecord(user, bookId, level);
            JsonObject previous = findRecord(user, bookId, level - 1);
            if (record == null && level > 1 && (previous == null || previous.get("star_count").getAsInt() < 0)) {
                return StubServer.result(true, "این مرحله هنوز باز نشده است!");
            }
            if (record != null && record.get("star_count").getAsInt() >= 0) {
                return StubServer.result(true, "این مرحله را قبلا رد کرده اید!");
            }
            long price = state.gameData.get("reject_level_diamond").getAsLong();
            if (!pay(user, "diamond", price)) {
                return StubServer.result(true, NO_DIAMOND);
            }
            record(user, bookId, level, nextId).addProperty("star_count", 0);
            openNext(user, books.get(bookId), level, nextId);
            return StubServer.result(false, String.valueOf(price));
        }));

        // Pack time_bar_count (1 to 3) takes its games off the time bar; the answer holds the
        // new balance.
        s.on("setRemoveTimeBar", forUser(state, (r, user) -> {
            JsonArray packs = limits.getAsJsonArray("time_bar_packs");
            int number = r.intField("time_bar_count");
            if (number < 1 || number > packs.size()) {
                return StubServer.result(true, "بسته یافت نشد!");
            }
            JsonObject pack = packs.get(number - 1).getAsJsonObject();
            if (!pay(user, "diamond", pack.get("diamond").getAsLong())) {
                return StubServer.result(true, NO_DIAMOND);
            }
            user.addProperty("time_bar", Math.max(0, intOf(user, "time_bar") - pack.get("games").getAsInt()));
            JsonObject reply = StubServer.result(false, "نوار زمان خالی شد.");
            reply.addProperty("coin", user.get("coin").getAsLong());
            reply.addProperty("diamond", user.get("diamond").getAsLong());
            return reply;
        }));

        // Most wrong answers first, counter words from offset page. The meaning list (type 1)
        // also holds the picture quiz's words (type 3).
        s.on("getUserFailedWords", forUser(state, (r, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement entry : array(user, "failed_words")) {
                JsonObject failed = entry.getAsJsonObject();
                if (failed.get("book").getAsLong() == r.longField("book") && tab(failed.get("type").getAsInt()) == tab(r.intField("type"))) {
                    JsonObject item = failed.deepCopy();
                    JsonObject word = state.words.get(failed.get("word_id").getAsLong());
                    for (String key : new String[]{"en", "fa", "dictation", "image"}) {
                        item.add(key, word.get(key));
                    }
                    list.add(item);
                }
            }
            list.sort((a, b) -> b.get("wrong_count").getAsInt() - a.get("wrong_count").getAsInt());
            JsonArray page = new JsonArray();
            for (int i = r.intField("page"); i < Math.min(list.size(), r.intField("page") + r.intField("counter")); i++) {
                page.add(list.get(i));
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("words", page);
            return reply;
        }));

        // The word is reviewed: it leaves the failed-words list of that game type.
        s.on("setReviewWord", forUser(state, (r, user) -> {
            JsonArray failedWords = array(user, "failed_words");
            int size = failedWords.size();
            for (int i = size - 1; i >= 0; i--) {
                JsonObject failed = failedWords.get(i).getAsJsonObject();
                if (failed.get("word_id").getAsLong() == r.longField("word_id") && tab(failed.get("type").getAsInt()) == tab(r.intField("type"))) {
                    failedWords.remove(i);
                }
            }
            return failedWords.size() < size ? StubServer.result(false, "این کلمه از لیست اشتباهات شما حذف شد.")
                    : StubServer.result(true, "این کلمه در لیست اشتباهات شما نیست!");
        }));
    }

    /**
     * The records of a map page (levels 12 page - 11 to 12 page) with the book, today's new
     * games and the boost. getUserStars with page -1, or with a page the user has not reached,
     * gives the page of the user's last record.
     */
    private static JsonObject stars(State state, Map<Long, JsonObject> books, JsonObject user, StubServer.Request r, boolean lastPage) {
        JsonObject book = books.get(r.longField("book"));
        if (book == null) {
            return StubServer.result(true, "کتاب یافت نشد!");
        }
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement record : array(user, "level_stars")) {
            if (record.getAsJsonObject().get("book").getAsLong() == r.longField("book")) {
                records.add(record.getAsJsonObject());
            }
        }
        records.sort((a, b) -> a.get("level").getAsInt() - b.get("level").getAsInt());
        int page = r.intField("page");
        JsonArray stars = onPage(records, page);
        if (lastPage && stars.size() == 0 && !records.isEmpty()) {
            stars = onPage(records, (records.get(records.size() - 1).get("level").getAsInt() + 11) / 12);
        }
        JsonObject reply = StubServer.result(false, "");
        reply.add("stars", stars);
        reply.add("book", bookReply(book, user));
        reply.addProperty("today_play", todayPlay(user));
        reply.addProperty("boost_minute", boostMinutes(user));
        reply.addProperty("boost_type", boostMinutes(user) > 0 ? user.get("boost_type").getAsString() : "");
        return reply;
    }

    private static JsonArray onPage(List<JsonObject> records, int page) {
        JsonArray stars = new JsonArray();
        for (JsonObject record : records) {
            if ((record.get("level").getAsInt() + 11) / 12 == page) {
                JsonObject star = record.deepCopy();
                star.addProperty("error", false);
                stars.add(star);
            }
        }
        return stars;
    }

    private static JsonObject wordsReply(Map<Long, JsonObject> words, JsonObject book, int group, long coinDecrease) {
        List<JsonObject> bookWords = new ArrayList<>();
        for (JsonObject word : words.values()) {
            if (word.get("book_id").getAsLong() == book.get("book_id").getAsLong()) {
                bookWords.add(word);
            }
        }
        int first = ((Math.max(group, 1) - 1) % (bookWords.size() / 10)) * 10;
        JsonArray list = new JsonArray();
        for (int i = first; i < first + 10; i++) {
            list.add(bookWords.get(i).deepCopy());
        }
        JsonObject reply = StubServer.result(false, "");
        reply.add("words", list);
        reply.addProperty("coin_decrease", coinDecrease);
        reply.add("book", book.deepCopy());
        return reply;
    }

    /** The record of a level, made (not passed, not played) when there is none. */
    private static JsonObject record(JsonObject user, long book, int level, long[] nextId) {
        JsonObject record = findRecord(user, book, level);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("star_id", nextId[0]++);
            record.addProperty("user", user.get("user_id").getAsLong());
            record.addProperty("book", book);
            record.addProperty("level", level);
            record.addProperty("star_count", -1);
            record.addProperty("play_count", 0);
            record.addProperty("mistake", 0);
            record.addProperty("time", 0);
            array(user, "level_stars").add(record);
        }
        return record;
    }

    private static JsonObject findRecord(JsonObject user, long book, int level) {
        for (JsonElement record : array(user, "level_stars")) {
            JsonObject candidate = record.getAsJsonObject();
            if (candidate.get("book").getAsLong() == book && candidate.get("level").getAsInt() == level) {
                return candidate;
            }
        }
        return null;
    }

    private static void openNext(JsonObject user, JsonObject book, int level, long[] nextId) {
        if (level < book.get("level_words_count").getAsInt() / 10 * 14) {
            record(user, book.get("book_id").getAsLong(), level + 1, nextId);
        }
    }

    private static int todayPlay(JsonObject user) {
        int count = 0;
        for (JsonElement record : array(user, "level_stars")) {
            JsonElement day = record.getAsJsonObject().get("first_play");
            if (day != null && day.getAsString().equals(LocalDate.now().toString())) {
                count++;
            }
        }
        return count;
    }

    /** The extra daily games bought in the store that still hold today. */
    private static int extraDailyGames(JsonObject user) {
        int games = 0;
        for (JsonElement extra : array(user, "extra_games")) {
            JsonObject pack = extra.getAsJsonObject();
            if (pack.get("kind").getAsString().equals("daily_games")
                    && pack.get("until").getAsString().compareTo(LocalDate.now().toString()) >= 0) {
                games += pack.get("games").getAsInt();
            }
        }
        return games;
    }

    private static String timeBarPacks(JsonObject limits) {
        StringBuilder text = new StringBuilder();
        JsonArray packs = limits.getAsJsonArray("time_bar_packs");
        for (int i = 0; i < packs.size(); i++) {
            JsonObject pack = packs.get(i).getAsJsonObject();
            text.append(i == 0 ? "" : "، ").append(pack.get("games").getAsInt()).append(" بازی با ")
                    .append(pack.get("diamond").getAsInt()).append(" الماس");
        }
        return text.toString();
    }

    private static int boostMinutes(JsonObject user) {
        long left = longOf(user, "boost_until") - System.currentTimeMillis();
        return left > 0 ? (int) ((left + 59_999) / 60_000) : 0;
    }

    /** The meaning list and the picture quiz share a failed-words tab. */
    private static int tab(int type) {
        return type == 3 ? 1 : type;
    }

    private static boolean enabled(JsonObject book, JsonObject user) {
        return book.get("level_price").getAsInt() == 0 || array(user, "level_books").contains(book.get("book_id"));
    }

    private static JsonObject bookReply(JsonObject book, JsonObject user) {
        JsonObject reply = book.deepCopy();
        reply.addProperty("enable", enabled(book, user));
        return reply;
    }

    private static JsonObject bookData(State state, long book) {
        for (JsonElement data : state.gameData.getAsJsonArray("books")) {
            if (data.getAsJsonObject().get("book_id").getAsLong() == book) {
                return data.getAsJsonObject();
            }
        }
        return state.gameData.getAsJsonArray("books").get(0).getAsJsonObject();
    }

    /** Takes amount of coin or diamond from the user, if the user has that much. */
    private static boolean pay(JsonObject user, String currency, long amount) {
        long balance = user.get(currency).getAsLong();
        if (balance < amount) {
            return false;
        }
        user.addProperty(currency, balance - amount);
        return true;
    }

    private static int intOf(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsInt() : 0;
    }

    private static long longOf(JsonObject user, String key) {
        return user.has(key) && !user.get(key).getAsString().isEmpty() ? user.get(key).getAsLong() : 0;
    }

    private static StubServer.Endpoint forUser(State state, UserEndpoint endpoint) {
        return r -> {
            JsonObject user = state.user(r.longField("user_id"));
            return user == null ? StubServer.result(true, "کاربر یافت نشد!") : endpoint.handle(r, user);
        };
    }
}
