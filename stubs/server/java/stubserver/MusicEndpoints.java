/*
 * Part of the stand-in for the app's game server, which is not rebuilt: music with lyrics, the
 * users' play lists and the music subscription paid in diamonds.
 */
package stubserver;

import static stubserver.StubServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * getMusics, getSearchMusics, getMusicLyrics, getSubscribeStatus, setMusicSubscription,
 * getUserPlayLists, getUserPlayListMusics, setNewPlayList, setMusicInPlayList,
 * updatePlayListTitle and removePlayList. The songs, their timed lyrics and the prices come from
 * data/music.json, whose "users" part joins the users. A user keeps the last day of its
 * subscription in "music_subscription_until" (yyyy-mm-dd) and its play lists in "play_lists"
 * ({user_playlist_id, title, music_ids}). The song list needs a subscription; without one the
 * answer is an "alert-..." error, which the app turns into the subscription sheet.
 * Sort: 0 by title, 1 oldest first, 2 newest first (by music_id).
 */
class MusicEndpoints {

    static void register(StubServer s) {
        State state = s.state();
        JsonObject music = data("music.json");
        for (Map.Entry<String, JsonElement> setting : music.getAsJsonObject("game_data").entrySet()) {
            state.gameData.add(setting.getKey(), setting.getValue());
        }
        for (Map.Entry<String, JsonElement> seed : music.getAsJsonObject("users").entrySet()) {
            JsonObject user = state.user(Long.parseLong(seed.getKey()));
            for (Map.Entry<String, JsonElement> field : seed.getValue().getAsJsonObject().entrySet()) {
                user.add(field.getKey(), field.getValue().deepCopy());
            }
            user.addProperty("subscribe", subscribed(user));
        }
        JsonArray musics = music.getAsJsonArray("musics");

        s.on("getMusics", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            if (!subscribed(user)) {
                return StubServer.result(true, "alert-برای گوش دادن به آهنگ ها اشتراک موسیقی بخرید.");
            }
            List<JsonObject> all = new ArrayList<>();
            musics.forEach(m -> all.add(m.getAsJsonObject()));
            return musicsReply(all, r.intField("sort"));
        });

        // The text is looked for in the titles and artists, in any case.
        s.on("getSearchMusics", r -> {
            String text = r.field("text").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement m : musics) {
                JsonObject song = m.getAsJsonObject();
                if (song.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text)
                        || song.get("artist").getAsString().toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(song);
                }
            }
            if (found.isEmpty()) {
                return StubServer.result(true, "آهنگی با این عنوان یافت نشد!");
            }
            return musicsReply(found, r.intField("sort"));
        });

        // The lines in order; position is the line's index, which the app highlights.
        s.on("getMusicLyrics", r -> {
            JsonObject song = song(musics, r.longField("music_id"));
            if (song == null) {
                return StubServer.result(true, "آهنگ یافت نشد!");
            }
            JsonArray lyrics = new JsonArray();
            JsonArray lines = song.getAsJsonArray("lyrics");
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject().deepCopy();
                line.addProperty("music_lyric_id", song.get("music_id").getAsLong() * 100 + i + 1);
                line.addProperty("position", i);
                lyrics.add(line);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("music_lyrics", lyrics);
            return reply;
        });

        // data is 1 with an active subscription, 0 without.
        s.on("getSubscribeStatus", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            return statusReply(user);
        });

        // type 1 is a week and 2 a month, paid in diamonds; an active subscription is extended.
        s.on("setMusicSubscription", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            int type = r.intField("type");
            if (type != 1 && type != 2) {
                return StubServer.result(true, "اشتراک یافت نشد!");
            }
            long price = state.gameData.get(type == 1 ? "music_subscription_week" : "music_subscription_month").getAsLong();
            if (user.get("diamond").getAsLong() < price) {
                return StubServer.result(true, "الماس کافی ندارید!");
            }
            user.addProperty("diamond", user.get("diamond").getAsLong() - price);
            LocalDate from = subscribed(user) ? LocalDate.parse(user.get("music_subscription_until").getAsString())
                    : LocalDate.now().minusDays(1);
            user.addProperty("music_subscription_until", from.plusDays(type == 1 ? 7 : 30).toString());
            user.addProperty("subscribe", true);
            JsonObject reply = statusReply(user);
            reply.addProperty("coin", user.get("coin").getAsLong());
            reply.addProperty("diamond", user.get("diamond").getAsLong());
            return reply;
        });

        s.on("getUserPlayLists", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonArray lists = new JsonArray();
            for (JsonElement p : playLists(user)) {
                JsonObject list = new JsonObject();
                list.add("user_playlist_id", p.getAsJsonObject().get("user_playlist_id"));
                list.add("title", p.getAsJsonObject().get("title"));
                list.addProperty("musics_count", p.getAsJsonObject().getAsJsonArray("music_ids").size());
                lists.add(list);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("user_play_lists", lists);
            return reply;
        });

        s.on("getUserPlayListMusics", r -> {
            JsonObject list = playList(state, r.longField("user_play_list_id"));
            if (list == null) {
                return StubServer.result(true, "لیست پخش یافت نشد!");
            }
            List<JsonObject> songs = new ArrayList<>();
            list.getAsJsonArray("music_ids").forEach(id -> songs.add(song(musics, id.getAsLong())));
            return musicsReply(songs, r.intField("sort"));
        });

        s.on("setNewPlayList", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            String title = r.field("title");
            if (user == null || title == null || title.trim().isEmpty()) {
                return StubServer.result(true, "لیست پخش ساخته نشد!");
            }
            long id = 1;
            for (JsonObject u : state.users.values()) {
                for (JsonElement p : playLists(u)) {
                    id = Math.max(id, p.getAsJsonObject().get("user_playlist_id").getAsLong() + 1);
                }
            }
            JsonObject list = new JsonObject();
            list.addProperty("user_playlist_id", id);
            list.addProperty("title", title);
            list.add("music_ids", new JsonArray());
            playLists(user).add(list);
            return StubServer.result(false, "لیست پخش ساخته شد.");
        });

        s.on("setMusicInPlayList", r -> {
            JsonObject list = playList(state, r.longField("user_play_list_id"));
            JsonObject song = song(musics, r.longField("music_id"));
            if (list == null || song == null) {
                return StubServer.result(true, "لیست پخش یافت نشد!");
            }
            JsonArray ids = list.getAsJsonArray("music_ids");
            if (ids.contains(song.get("music_id"))) {
                return StubServer.result(true, "این آهنگ در لیست پخش وجود دارد!");
            }
            ids.add(song.get("music_id"));
            return StubServer.result(false, "آهنگ به لیست پخش اضافه شد.");
        });

        s.on("updatePlayListTitle", r -> {
            JsonObject list = playList(state, r.longField("user_play_list_id"));
            String title = r.field("title");
            if (list == null || title == null || title.trim().isEmpty()) {
                return StubServer.result(true, "لیست پخش یافت نشد!");
            }
            list.addProperty("title", title);
            return StubServer.result(false, "");
        });

        s.on("removePlayList", r -> {
            long id = r.longField("user_play_list_id");
            for (JsonObject user : state.users.values()) {
                JsonArray lists = playLists(user);
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).getAsJsonObject().get("user_playlist_id").getAsLong() == id) {
                        lists.remove(i);
                        return StubServer.result(false, "");
                    }
                }
            }
            return StubServer.result(true, "لیست پخش یافت نشد!");
        });
    }

    private static boolean subscribed(JsonObject user) {
        return user.has("music_subscription_until")
                && !LocalDate.parse(user.get("music_subscription_until").getAsString()).isBefore(LocalDate.now());
    }

    private static JsonObject statusReply(JsonObject user) {
        boolean active = subscribed(user);
        JsonObject reply = StubServer.result(false, active
                ? "اشتراک موسیقی شما تا " + user.get("music_subscription_until").getAsString() + " فعال است."
                : "شما اشتراک موسیقی فعالی ندارید.");
        reply.addProperty("data", active ? "1" : "0");
        return reply;
    }

    /** The songs in the asked order, without their lyrics. */
    private static JsonObject musicsReply(List<JsonObject> songs, int sort) {
        Comparator<JsonObject> order = sort == 0
                ? Comparator.comparing((JsonObject m) -> m.get("title").getAsString())
                : Comparator.comparingLong((JsonObject m) -> m.get("music_id").getAsLong());
        List<JsonObject> sorted = new ArrayList<>(songs);
        sorted.sort(sort == 2 ? order.reversed() : order);
        JsonArray list = new JsonArray();
        for (JsonObject song : sorted) {
            JsonObject copy = song.deepCopy();
            copy.remove("lyrics");
            list.add(copy);
        }
        JsonObject reply = StubServer.result(false, "");
        reply.add("musics", list);
        return reply;
    }

    private static JsonObject song(JsonArray musics, long musicId) {
        for (JsonElement m : musics) {
            if (m.getAsJsonObject().get("music_id").getAsLong() == musicId) {
                return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray playLists(JsonObject user) {
        if (!user.has("play_lists")) {
            user.add("play_lists", new JsonArray());
        }
        return user.getAsJsonArray("play_lists");
    }

    private static JsonObject playList(State state, long playListId) {
        for (JsonObject user : state.users.values()) {
            for (JsonElement p : playLists(user)) {
                if (p.getAsJsonObject().get("user_playlist_id").getAsLong() == playListId) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
