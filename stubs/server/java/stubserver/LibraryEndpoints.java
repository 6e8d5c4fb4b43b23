/*
 * Part of the stand-in for the app's game server, which is not rebuilt: the library (book
 * shelves, word lists, the word card, bookmarks, stories, the word chart) and grammar.
 */
package stubserver;

import static stubserver.StubServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * getBooks, setPurchaseBooks, getUserWords, getUserWordsFrom, getSearchWord, getWordEducation,
 * getWordEducationByText, setBookmarkWord, RemoveBookmarkWord, getBookmarkWords, getStoryTitles,
 * getSearchStoryTitle, getStory, setPurchaseStories, getShortMemoryWords, getGrammarTitle,
 * getSearchGrammar, getGrammarBuyCount, setGrammarCount, setGrammarBuy and getGrammarData.
 *
 * Seed data: data/library.json. The words go to State.words, so other areas can name them. Each
 * user's library state lives in the user's JSON: "books" and "stories" bought, "bookmarks" (word
 * ids, oldest first), "grammar_count" credits, "grammars" unlocked, and "word_chart" entries
 * {word_id, voice, picture, dictation} in percent, which the games may raise.
 */
class LibraryEndpoints {

    private static final String NO_USER = "کاربر یافت نشد!";
    private static final String NO_DIAMOND = "الماس کافی ندارید!";
    private static final String IMAGE = "{server}/files/library.png";

    static void register(StubServer s) {
        State state = s.state();
        JsonObject data = data("library.json");
        Map<Long, JsonObject> books = byId(data.getAsJsonArray("books"), "book_id");
        Map<Long, JsonObject> stories = byId(data.getAsJsonArray("stories"), "story_title_id");
        Map<Long, JsonObject> grammars = byId(data.getAsJsonArray("grammar"), "grammar_title_id");
        state.words.putAll(byId(data.getAsJsonArray("words"), "word_id"));
        for (Map.Entry<String, JsonElement> seed : data.getAsJsonObject("users").entrySet()) {
            JsonObject user = state.user(Long.parseLong(seed.getKey()));
            if (user != null) {
                seed.getValue().getAsJsonObject().entrySet().forEach(e -> user.add(e.getKey(), e.getValue().deepCopy()));
            }
        }

        // Shelves: every category with its books, each marked enable for this user.
        s.on("getBooks", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, NO_USER);
            }
            JsonArray categories = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("categories")) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                JsonArray shelf = new JsonArray();
                for (JsonElement id : category.getAsJsonArray("books")) {
                    shelf.add(bookReply(books.get(id.getAsLong()), user));
                }
                category.add("books", shelf);
                categories.add(category);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("book_libraries", categories);
            return reply;
        });

        // Unlocks a book's word list for its word_list_diamond; the message is the price.
        s.on("setPurchaseBooks", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject book = books.get(r.longField("book_id"));
            if (user == null || book == null) {
                return StubServer.result(true, user == null ? NO_USER : "کتاب یافت نشد!");
            }
            if (bookEnabled(book, user)) {
                return StubServer.result(true, "این کتاب قبلا خریداری شده است.");
            }
            int price = book.get("word_list_diamond").getAsInt();
            if (!pay(user, price)) {
                return StubServer.result(true, NO_DIAMOND);
            }
            ids(user, "books").add(book.get("book_id").getAsLong());
            return StubServer.result(false, String.valueOf(price));
        });

        // A page of a book's words between first and last; the full list needs the book bought.
        s.on("getUserWords", r -> wordsReply(state, books, r, w -> w.get("word_id").getAsLong() >= r.longField("first")
                && w.get("word_id").getAsLong() <= r.longField("last")));

        // A page of a book's words from a word id on.
        s.on("getUserWordsFrom", r -> wordsReply(state, books, r, w -> w.get("word_id").getAsLong() >= r.longField("from")));

        // The book's words whose English or Persian contains the text.
        s.on("getSearchWord", r -> wordsReply(state, books, r, w -> contains(w, r.field("text"), "en", "fa")));

        // One word's card. Outside a game the word's book must be bought: the refusal's message
        // is "book-" and a note, with the book to buy.
        s.on("getWordEducation", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject word = state.words.get(r.longField("word_id"));
            if (user == null || word == null) {
                return StubServer.result(true, user == null ? NO_USER : "لغت یافت نشد!");
            }
            JsonObject book = books.get(word.get("book_id").getAsLong());
            if (!r.boolField("game_words") && book != null && !bookEnabled(book, user)) {
                JsonObject reply = StubServer.result(true, "book-برای مشاهده این لغت باید کتاب آن را خریداری کنید.");
                reply.add("book", bookReply(book, user));
                return reply;
            }
            return educationReply(state, word, user);
        });

        // A story's word by its English text, within the book.
        s.on("getWordEducationByText", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, NO_USER);
            }
            for (JsonObject word : state.words.values()) {
                if (word.get("book_id").getAsLong() == r.longField("book")
                        && word.get("en").getAsString().equalsIgnoreCase(r.field("word_text").trim())) {
                    return educationReply(state, word, user);
                }
            }
            return StubServer.result(true, "لغت یافت نشد!");
        });

        s.on("setBookmarkWord", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null || !state.words.containsKey(r.longField("word_id"))) {
                return StubServer.result(true, user == null ? NO_USER : "لغت یافت نشد!");
            }
            JsonArray bookmarks = ids(user, "bookmarks");
            if (indexOf(bookmarks, r.longField("word_id")) >= 0) {
                return StubServer.result(true, "این لغت قبلا نشان شده است.");
            }
            bookmarks.add(r.longField("word_id"));
            return StubServer.result(false, "");
        });

        s.on("RemoveBookmarkWord", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, NO_USER);
            }
            int at = indexOf(ids(user, "bookmarks"), r.longField("word_id"));
            if (at < 0) {
                return StubServer.result(true, "این لغت در لیست نشان شده ها نیست.");
            }
            ids(user, "bookmarks").remove(at);
            return StubServer.result(false, "");
        });

        // Newest bookmark first. An error is told in the first word, as the app reads it.
        s.on("getBookmarkWords", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonArray list = new JsonArray();
            if (user == null) {
                list.add(StubServer.result(true, NO_USER));
            } else {
                List<JsonObject> words = new ArrayList<>();
                JsonArray bookmarks = ids(user, "bookmarks");
                for (int i = bookmarks.size() - 1; i >= 0; i--) {
                    words.add(wordReply(state.words.get(bookmarks.get(i).getAsLong())));
                }
                page(words, r).forEach(list::add);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("words", list);
            return reply;
        });

        s.on("getStoryTitles", r -> storiesReply(state, books, stories, r, t -> true));

        s.on("getSearchStoryTitle", r -> storiesReply(state, books, stories, r,
                t -> contains(t, r.field("text"), "en_title", "fa_title")));

        // A story's sentences and the book words it marks; no user is sent, so no lock applies.
        s.on("getStory", r -> {
            JsonObject story = stories.get(r.longField("story_title"));
            if (story == null || story.get("book").getAsLong() != r.longField("book")) {
                return StubServer.result(true, "داستان یافت نشد!");
            }
            JsonArray words = new JsonArray();
            story.getAsJsonArray("words").forEach(id -> words.add(wordReply(state.words.get(id.getAsLong()))));
            JsonObject reply = StubServer.result(false, "");
            reply.add("stories", story.get("sentences").deepCopy());
            reply.add("words", words);
            return reply;
        });

        // type 0 buys story_title_id for story_each_diamond, type 1 the book's locked stories for
        // story_full_diamond. The message is the price.
        s.on("setPurchaseStories", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject book = books.get(r.longField("book"));
            if (user == null || book == null) {
                return StubServer.result(true, user == null ? NO_USER : "کتاب یافت نشد!");
            }
            List<Long> buy = new ArrayList<>();
            for (JsonObject story : stories.values()) {
                boolean chosen = r.intField("type") == 1 || story.get("story_title_id").getAsLong() == r.longField("story_title_id");
                if (chosen && story.get("book").getAsLong() == r.longField("book") && !storyEnabled(story, book, user)) {
                    buy.add(story.get("story_title_id").getAsLong());
                }
            }
            if (buy.isEmpty()) {
                return StubServer.result(true, "این داستان ها قبلا خریداری شده اند.");
            }
            int price = book.get(r.intField("type") == 1 ? "story_full_diamond" : "story_each_diamond").getAsInt();
            if (!pay(user, price)) {
                return StubServer.result(true, NO_DIAMOND);
            }
            buy.forEach(ids(user, "stories")::add);
            return StubServer.result(false, String.valueOf(price));
        });

        // Words still in short memory (total under 100), best learnt first, counter at most;
        // long_memory counts the words at 100. total is the mean of the three games.
        s.on("getShortMemoryWords", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, NO_USER);
            }
            List<JsonObject> charts = new ArrayList<>();
            int longMemory = 0;
            for (JsonElement element : ids(user, "word_chart")) {
                JsonObject chart = element.getAsJsonObject().deepCopy();
                int total = (chart.get("voice").getAsInt() + chart.get("picture").getAsInt() + chart.get("dictation").getAsInt()) / 3;
                if (total >= 100) {
                    longMemory++;
                    continue;
                }
                chart.addProperty("total", total);
                chart.addProperty("en", state.words.get(chart.get("word_id").getAsLong()).get("en").getAsString());
                charts.add(chart);
            }
            charts.sort((a, b) -> b.get("total").getAsInt() - a.get("total").getAsInt());
            JsonArray list = new JsonArray();
            charts.stream().limit(r.intField("counter")).forEach(list::add);
            JsonObject reply = StubServer.result(false, "");
            reply.add("wordCharts", list);
            reply.addProperty("long_memory", longMemory);
            return reply;
        });

        s.on("getGrammarTitle", r -> grammarTitlesReply(state, grammars, r, g -> true, true));

        s.on("getSearchGrammar", r -> grammarTitlesReply(state, grammars, r,
                g -> contains(g, r.field("text"), "title", "description"), false));

        // The message is the status line of the purchase sheet.
        s.on("getGrammarBuyCount", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, NO_USER);
            }
            return StubServer.result(false, "تعداد انتخاب های شما: " + credits(user));
        });

        // Buys grammar_count_purchase credits for grammar_diamond_purchase diamonds; data is the
        // new credit count, coin and diamond the new balance.
        s.on("setGrammarCount", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, NO_USER);
            }
            if (!pay(user, state.gameData.get("grammar_diamond_purchase").getAsInt())) {
                return StubServer.result(true, NO_DIAMOND);
            }
            int count = credits(user) + state.gameData.get("grammar_count_purchase").getAsInt();
            user.addProperty("grammar_count", count);
            JsonObject reply = StubServer.result(false, "");
            reply.addProperty("data", String.valueOf(count));
            reply.add("coin", user.get("coin"));
            reply.add("diamond", user.get("diamond"));
            return reply;
        });

        // Unlocks a topic with one credit; data is the credits left, or "buy" when there are none.
        s.on("setGrammarBuy", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject grammar = grammars.get(r.longField("grammar_title_id"));
            JsonObject reply;
            if (user == null || grammar == null || !grammarLocked(grammar, user)) {
                reply = StubServer.result(true, user == null ? NO_USER : grammar == null ? "درس یافت نشد!" : "این درس قبلا فعال شده است.");
                reply.addProperty("data", "");
            } else if (credits(user) <= 0) {
                reply = StubServer.result(true, "انتخابی برای فعال سازی ندارید!");
                reply.addProperty("data", "buy");
            } else {
                user.addProperty("grammar_count", credits(user) - 1);
                ids(user, "grammars").add(grammar.get("grammar_title_id").getAsLong());
                reply = StubServer.result(false, "");
                reply.addProperty("data", String.valueOf(credits(user)));
            }
            return reply;
        });

        // An unlocked topic with its tips (each with its examples) and its own examples.
        s.on("getGrammarData", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject grammar = grammars.get(r.longField("grammar_title_id"));
            if (user == null || grammar == null || grammarLocked(grammar, user)) {
                return StubServer.result(true, user == null ? NO_USER : grammar == null ? "درس یافت نشد!" : "این درس قفل است!");
            }
            long id = grammar.get("grammar_title_id").getAsLong();
            JsonArray tips = new JsonArray();
            int tipId = 0;
            for (JsonElement element : grammar.getAsJsonArray("tips")) {
                JsonObject tip = withTexts(element.getAsJsonObject(), "title", "description", "formula", "image");
                tip.addProperty("grammar_tip_id", id * 100 + ++tipId);
                tip.addProperty("grammar_title", id);
                tip.add("examples", examples(tip.getAsJsonArray("examples"), id));
                tips.add(tip);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("grammar_title", titleReply(grammar, user));
            reply.add("grammar_tips", tips);
            reply.add("grammar_examples", examples(grammar.getAsJsonArray("examples"), id));
            return reply;
        });
    }

    private static Map<Long, JsonObject> byId(JsonArray list, String key) {
        Map<Long, JsonObject> map = new LinkedHashMap<>();
        list.forEach(e -> map.put(e.getAsJsonObject().get(key).getAsLong(), e.getAsJsonObject()));
        return map;
    }

    /** The user's list under key, made empty when missing. */
    private static JsonArray ids(JsonObject user, String key) {
        if (!user.has(key)) {
            user.add(key, new JsonArray());
        }
        return user.getAsJsonArray(key);
    }

    private static int indexOf(JsonArray ids, long id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsLong() == id) {
                return i;
            }
        }
        return -1;
    }

    /** The user's grammar credits, none at first. */
    private static int credits(JsonObject user) {
        return user.has("grammar_count") ? user.get("grammar_count").getAsInt() : 0;
    }

    /** Takes price diamonds from the user, when the user has them. */
    private static boolean pay(JsonObject user, int price) {
        long diamond = user.get("diamond").getAsLong();
        if (diamond < price) {
            return false;
        }
        user.addProperty("diamond", diamond - price);
        return true;
    }

    private static boolean contains(JsonObject item, String text, String... keys) {
        String needle = text.trim().toLowerCase(Locale.ROOT);
        for (String key : keys) {
            if (item.get(key).getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                return true;
            }
        }
        return false;
    }

    /** The items from offset "page" on, "counter" of them. */
    private static <T> List<T> page(List<T> items, StubServer.Request r) {
        int from = Math.min(r.intField("page"), items.size());
        return items.subList(from, Math.min(items.size(), from + r.intField("counter")));
    }

    /** Free books, bought books, and VIP books for VIP 2 and up are open. */
    private static boolean bookEnabled(JsonObject book, JsonObject user) {
        return book.get("word_list_diamond").getAsInt() == 0
                || indexOf(ids(user, "books"), book.get("book_id").getAsLong()) >= 0
                || (book.get("is_vip").getAsInt() == 1 && user.get("user_type").getAsInt() >= 2);
    }

    /** Free stories, bought stories, and a VIP story book's vip stories for any VIP are open. */
    private static boolean storyEnabled(JsonObject story, JsonObject book, JsonObject user) {
        return story.get("free").getAsBoolean()
                || indexOf(ids(user, "stories"), story.get("story_title_id").getAsLong()) >= 0
                || (story.get("vip").getAsBoolean() && book.get("is_vip_story").getAsInt() == 1
                && user.get("user_type").getAsInt() >= 1);
    }

    private static boolean grammarLocked(JsonObject grammar, JsonObject user) {
        return !grammar.get("free").getAsBoolean()
                && indexOf(ids(user, "grammars"), grammar.get("grammar_title_id").getAsLong()) < 0;
    }

    private static JsonObject bookReply(JsonObject book, JsonObject user) {
        JsonObject reply = book.deepCopy();
        reply.addProperty("enable", bookEnabled(book, user));
        return reply;
    }

    /** A copy with "" for each missing text, since the app compares them with equals. */
    private static JsonObject withTexts(JsonObject item, String... keys) {
        JsonObject copy = item.deepCopy();
        for (String key : keys) {
            if (!copy.has(key)) {
                copy.addProperty(key, "");
            }
        }
        return copy;
    }

    private static JsonObject wordReply(JsonObject word) {
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"word_id", "en", "fa", "book_id"}) {
            reply.add(key, word.get(key));
        }
        reply.addProperty("image", image(word));
        return reply;
    }

    private static String image(JsonObject word) {
        return word.has("image") ? word.get("image").getAsString() : IMAGE;
    }

    private static JsonObject wordsReply(State state, Map<Long, JsonObject> books, StubServer.Request r,
                                         Predicate<JsonObject> filter) {
        JsonObject user = state.user(r.longField("user_id"));
        JsonObject book = books.get(r.longField("book"));
        if (user == null || book == null) {
            return StubServer.result(true, user == null ? NO_USER : "کتاب یافت نشد!");
        }
        if (r.boolField("full_words") && !bookEnabled(book, user)) {
            return StubServer.result(true, "برای مشاهده لیست کامل لغات باید کتاب را خریداری کنید.");
        }
        // The book's words are those of its id range, in id order.
        List<JsonObject> words = new ArrayList<>();
        for (long id = book.get("start_word_id").getAsLong(); id <= book.get("end_word_id").getAsLong(); id++) {
            JsonObject word = state.words.get(id);
            if (word != null && word.get("book_id").getAsLong() == r.longField("book") && filter.test(word)) {
                words.add(wordReply(word));
            }
        }
        JsonArray list = new JsonArray();
        (r.fields.containsKey("page") ? page(words, r) : words).forEach(list::add);
        JsonObject reply = StubServer.result(false, "");
        reply.add("words", list);
        reply.add("book", bookReply(book, user));
        return reply;
    }

    private static JsonObject educationReply(State state, JsonObject word, JsonObject user) {
        JsonObject education = withTexts(word, "sound", "en_example", "fa_example", "en_example2", "fa_example2",
                "en_example3", "fa_example3", "description", "extra_description", "type", "phonetic");
        education.remove("synonyms");
        education.remove("antonyms");
        education.addProperty("image", image(word));
        JsonObject reply = StubServer.result(false, "");
        reply.add("word_education", education);
        for (String kind : new String[]{"synonyms", "antonyms"}) {
            JsonArray list = new JsonArray();
            word.getAsJsonArray(kind).forEach(id -> list.add(wordReply(state.words.get(id.getAsLong()))));
            reply.add(kind, list);
        }
        reply.addProperty("bookmark_id", indexOf(ids(user, "bookmarks"), word.get("word_id").getAsLong()) + 1);
        return reply;
    }

    private static JsonObject storiesReply(State state, Map<Long, JsonObject> books, Map<Long, JsonObject> stories,
                                           StubServer.Request r, Predicate<JsonObject> filter) {
        JsonObject user = state.user(r.longField("user_id"));
        JsonObject book = books.get(r.longField("book"));
        if (user == null || book == null) {
            return StubServer.result(true, user == null ? NO_USER : "کتاب یافت نشد!");
        }
        List<JsonObject> titles = new ArrayList<>();
        int disabled = 0;
        for (JsonObject story : stories.values()) {
            if (story.get("book").getAsLong() != r.longField("book")) {
                continue;
            }
            boolean enable = storyEnabled(story, book, user);
            disabled += enable ? 0 : 1;
            if (filter.test(story)) {
                JsonObject title = new JsonObject();
                for (String key : new String[]{"story_title_id", "en_title", "fa_title", "sound", "book"}) {
                    title.add(key, story.get(key));
                }
                title.addProperty("image", IMAGE);
                title.addProperty("enable", enable);
                titles.add(title);
            }
        }
        JsonArray list = new JsonArray();
        (r.fields.containsKey("page") ? page(titles, r) : titles).forEach(list::add);
        JsonObject reply = StubServer.result(false, "");
        reply.add("story_titles", list);
        reply.addProperty("disable_count", disabled);
        return reply;
    }

    private static JsonObject titleReply(JsonObject grammar, JsonObject user) {
        JsonObject title = withTexts(grammar, "image");
        title.remove("tips");
        title.remove("examples");
        title.addProperty("lock", grammarLocked(grammar, user));
        return title;
    }

    private static JsonObject grammarTitlesReply(State state, Map<Long, JsonObject> grammars, StubServer.Request r,
                                                 Predicate<JsonObject> filter, boolean paged) {
        JsonObject user = state.user(r.longField("user_id"));
        if (user == null) {
            return StubServer.result(true, NO_USER);
        }
        List<JsonObject> titles = new ArrayList<>();
        grammars.values().stream().filter(filter).forEach(g -> titles.add(titleReply(g, user)));
        JsonArray list = new JsonArray();
        (paged ? page(titles, r) : titles).forEach(list::add);
        JsonObject reply = StubServer.result(false, "");
        reply.add("grammar_titles", list);
        reply.addProperty("grammar_count", credits(user));
        return reply;
    }

    private static JsonArray examples(JsonArray examples, long grammarId) {
        JsonArray list = new JsonArray();
        int exampleId = 0;
        for (JsonElement element : examples) {
            JsonObject example = withTexts(element.getAsJsonObject(), "description", "image", "voice");
            example.addProperty("grammar_example_id", grammarId * 100 + ++exampleId);
            example.addProperty("grammar_title", grammarId);
            list.add(example);
        }
        return list;
    }
}
