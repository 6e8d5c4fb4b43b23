/*
 * Part of the stand-in for the app's game server, which is not rebuilt: the group ("public") chat
 * rooms with their polls and canned admin messages, the support chat, and the chat uploads
 * (images, poll images, voices and support images).
 */
package stubserver;

import static stubserver.StubServer.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * getPublicChats, insertPublicChatMessage, the voice and image uploads, deleteChatImage,
 * getPollPrice, setCreatePoll, deletePollImage, setPollVote, setPollVotes, setPollAnswer,
 * getPollResult, getPollDescriptiveResult, getPollsList, getPublicChatAdminMessages,
 * insertPublicChatMessageAdmin, getSupportChats, insertSupportMessage, deleteSupportMessage,
 * deleteSupportImage, deletePublicChatMessage, getReports, deleteReportMessages (the reports kept
 * by SocialEndpoints' setReportMessage), getChatSettings, enableGroupChats, getChatThemes and
 * setUserTheme.
 *
 * Seed data: data/chat.json, kept as State.chat. Its "game_data" joins the game settings and
 * "admins" gives users their admin rights. Messages ("public_chats") name their sender by user_id,
 * their room by mode (1 public, 2 English, 3 education, 4 admins), and a poll by its poll_title_id
 * in "poll". A poll keeps its options, its votes {user_id, poll_option_id} and its written answers
 * {user_id, text}; it is finished once its end_time has passed. A support row belongs to the
 * thread of "owner" and was written by "user" (1 is support). "rooms" holds each room's switch and
 * the notice shown while it is off. "chat_themes" are the themes on sale. Uploads are kept in State.uploads under the path of their
 * address: "chat/" + name, and a user's support images under "4000/support-images/" + user id + "/".
 */
class ChatEndpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter END = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int PAGE = 20;
    /** The admin rights name the rooms 1 to 4 so. */
    private static final String[] ROOMS = {"", "public", "english", "education", "admin"};
    /** The name a report gives its chat_type: 0 a user's profile, else the room. */
    private static final String[] CHAT_NAMES = {"پروفایل کاربر", "چت عمومی", "چت انگلیسی", "چت آموزشی", "چت مدیران"};

    static void register(StubServer s) {
        State state = s.state();
        JsonObject chat = data("chat.json");
        state.chat = chat;
        for (Map.Entry<String, JsonElement> setting : chat.remove("game_data").getAsJsonObject().entrySet()) {
            state.gameData.add(setting.getKey(), setting.getValue());
        }
        for (Map.Entry<String, JsonElement> admin : chat.remove("admins").getAsJsonObject().entrySet()) {
            JsonObject user = state.user(Long.parseLong(admin.getKey()));
            if (user != null) {
                user.add("admin", admin.getValue().deepCopy());
            }
        }

        // Newest first, PAGE at a time, older than last_public_chat_id when that is not 0.
        s.on("getPublicChats", r -> page(state, r, false));
        s.on("getPollsList", r -> page(state, r, true));

        s.on("insertPublicChatMessage", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            String refused = refusal(state, user, r.intField("mode"));
            if (refused != null) {
                return StubServer.result(true, refused);
            }
            String image = r.field("image");
            if (!image.isEmpty() && !state.uploads.containsKey("chat/" + image)) {
                return StubServer.result(true, "تصویر یافت نشد!");
            }
            return chatReply(state, addMessage(state, user, r.intField("mode"), r.field("message"), image, "",
                    r.longField("reply_id"), 0), user);
        });

        s.on("4000/application/v12/public-voice.php", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            String refused = refusal(state, user, r.intField("mode"));
            if (refused != null) {
                return StubServer.result(true, refused);
            }
            String name = store(state, r, "chat/");
            return chatReply(state, addMessage(state, user, r.intField("mode"), "", "", name,
                    r.longField("reply_id"), 0), user);
        });

        // The reply names the stored file and gives its address.
        s.on("4000/application/v12/public-image.php", r -> uploaded(state, r, "chat/"));
        s.on("4000/application/v12/poll-image.php", r -> uploaded(state, r, "chat/"));
        s.on("4000/application/support/support-image.php", r -> uploaded(state, r, supportImages(r.field("user"))));
        s.on("deleteChatImage", r -> deleteUpload(state, "chat/" + r.field("file_name")));
        s.on("deletePollImage", r -> deleteUpload(state, "chat/" + r.field("file_name")));
        s.on("deleteSupportImage", r -> deleteUpload(state, supportImages(r.field("user_id")) + r.field("file_name")));

        s.on("getPollPrice", r -> {
            int[] cost = pollCost(state, r);
            StringBuilder text = new StringBuilder("ورودی : " + cost[2] + " الماس");
            if (r.intField("quiz_mode") == 1) {
                String unit = r.intField("award_type") == 0 ? " سکه" : " الماس";
                text.append("\nجایزه : ").append(cost[3]).append(unit);
                text.append("\nسهم لینگوگیم : ").append(cost[4]).append(unit);
            }
            text.append("\nمجموع پرداختی شما : ").append(cost[1]).append(" الماس و ").append(cost[0]).append(" سکه");
            return StubServer.result(false, text.toString());
        });

        // The cost is taken from the creator's coins and diamonds and named in result_message as
        // "coin-diamond". A quiz also gives its creator poll_start_point points.
        s.on("setCreatePoll", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            String refused = refusal(state, user, r.intField("mode"));
            if (refused == null && r.field("question").trim().isEmpty()) {
                refused = "سوال را وارد کنید!";
            }
            int[] cost = pollCost(state, r);
            if (refused == null && (user.get("coin").getAsLong() < cost[0] || user.get("diamond").getAsLong() < cost[1])) {
                refused = "سکه یا الماس شما کافی نیست!";
            }
            if (refused != null) {
                JsonObject reply = StubServer.result(true, refused);
                reply.addProperty("result_message", refused);
                return reply;
            }
            JsonArray polls = state.chat.getAsJsonArray("polls");
            JsonObject poll = new JsonObject();
            poll.addProperty("poll_title_id", nextId(polls, "poll_title_id"));
            poll.addProperty("user_id", user.get("user_id").getAsLong());
            poll.addProperty("mode", r.intField("mode"));
            poll.addProperty("image", r.field("image"));
            for (String key : new String[]{"question", "description"}) {
                poll.addProperty(key, r.field(key));
            }
            for (String key : new String[]{"multiple_answer", "quiz_mode", "anonymous", "descriptive_answer",
                    "award_type", "award_value", "user_count_award"}) {
                poll.addProperty(key, r.intField(key));
            }
            poll.addProperty("end_time", LocalDateTime.now().plusHours(r.intField("end_time")).format(END));
            JsonArray options = new JsonArray();
            if (!r.field("polls").isEmpty()) {
                long optionId = 1;
                for (JsonElement p : polls) {
                    for (JsonElement o : p.getAsJsonObject().getAsJsonArray("options")) {
                        optionId = Math.max(optionId, o.getAsJsonObject().get("poll_option_id").getAsLong() + 1);
                    }
                }
                for (JsonElement item : JsonParser.parseString(r.field("polls")).getAsJsonArray()) {
                    JsonObject option = new JsonObject();
                    option.addProperty("poll_option_id", optionId++);
                    option.addProperty("text", item.getAsJsonObject().get("option").getAsString());
                    option.addProperty("is_answer", item.getAsJsonObject().get("checked").getAsBoolean() ? 1 : 0);
                    options.add(option);
                }
            }
            poll.add("options", options);
            poll.add("votes", new JsonArray());
            poll.add("answers", new JsonArray());
            polls.add(poll);
            user.addProperty("coin", user.get("coin").getAsLong() - cost[0]);
            user.addProperty("diamond", user.get("diamond").getAsLong() - cost[1]);
            if (r.intField("quiz_mode") == 1) {
                user.addProperty("points", user.get("points").getAsInt() + state.gameData.get("poll_start_point").getAsInt());
            }
            JsonObject reply = chatReply(state, addMessage(state, user, r.intField("mode"), "", "", "", 0,
                    poll.get("poll_title_id").getAsLong()), user);
            reply.addProperty("result_message", cost[0] + "-" + cost[1]);
            return reply;
        });

        s.on("setPollVote", r -> {
            JsonObject poll = poll(state, r.longField("poll_title"));
            String refused = voteRefusal(poll, r.longField("user_id"));
            if (refused != null) {
                return StubServer.result(true, refused);
            }
            poll.getAsJsonArray("votes").add(vote(r.longField("user_id"), r.longField("poll_option")));
            return StubServer.result(false, "");
        });

        // poll_options is the poll's option list as the app holds it; the ones with is_select 1
        // are the choices.
        s.on("setPollVotes", r -> {
            JsonObject poll = poll(state, r.longField("poll_title"));
            String refused = voteRefusal(poll, r.longField("user_id"));
            if (refused != null) {
                return StubServer.result(true, refused);
            }
            for (JsonElement option : JsonParser.parseString(r.field("poll_options")).getAsJsonArray()) {
                if (option.getAsJsonObject().get("is_select").getAsInt() == 1) {
                    poll.getAsJsonArray("votes").add(vote(r.longField("user_id"),
                            option.getAsJsonObject().get("poll_option_id").getAsLong()));
                }
            }
            return StubServer.result(false, "");
        });

        s.on("setPollAnswer", r -> {
            JsonObject poll = poll(state, r.longField("poll_title"));
            String refused = voteRefusal(poll, r.longField("user_id"));
            if (refused != null) {
                return StubServer.result(true, refused);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", r.longField("user_id"));
            answer.addProperty("text", r.field("descriptive_answer"));
            poll.getAsJsonArray("answers").add(answer);
            return StubServer.result(false, "");
        });

        // Each option with the users who chose it; the message is the number of voters.
        s.on("getPollResult", r -> {
            JsonObject poll = poll(state, r.longField("poll_title"));
            if (poll == null) {
                return StubServer.result(true, "نظرسنجی یافت نشد!");
            }
            JsonArray options = new JsonArray();
            for (JsonElement element : poll.getAsJsonArray("options")) {
                JsonObject option = pollOption(poll, element.getAsJsonObject(), r.longField("user_id"));
                JsonArray users = new JsonArray();
                for (JsonElement v : poll.getAsJsonArray("votes")) {
                    if (v.getAsJsonObject().get("poll_option_id").getAsLong() == option.get("poll_option_id").getAsLong()) {
                        users.add(userView(state, v.getAsJsonObject().get("user_id").getAsLong()));
                    }
                }
                option.add("users", users);
                options.add(option);
            }
            JsonObject reply = StubServer.result(false, String.valueOf(voters(poll)));
            reply.add("poll_options", options);
            return reply;
        });

        s.on("getPollDescriptiveResult", r -> {
            JsonObject poll = poll(state, r.longField("poll_title"));
            if (poll == null) {
                return StubServer.result(true, "نظرسنجی یافت نشد!");
            }
            JsonArray answers = new JsonArray();
            for (JsonElement a : poll.getAsJsonArray("answers")) {
                JsonObject answer = userView(state, a.getAsJsonObject().get("user_id").getAsLong());
                answer.add("text_answer", a.getAsJsonObject().get("text"));
                answers.add(answer);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("poll_descriptive_answers", answers);
            return reply;
        });

        s.on("getPublicChatAdminMessages", r -> {
            JsonObject reply = StubServer.result(false, "");
            reply.add("messages", state.chat.getAsJsonArray("admin_messages").deepCopy());
            return reply;
        });

        // Sent in the name of the system user (-1), by admins with the system_message right.
        s.on("insertPublicChatMessageAdmin", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null || !user.getAsJsonObject("admin").has("system_message")
                    || user.getAsJsonObject("admin").get("system_message").getAsInt() != 1) {
                return StubServer.result(true, "شما دسترسی ارسال پیام سیستمی را ندارید!");
            }
            addMessage(state, state.chat.getAsJsonObject("system_user"), r.intField("mode"), r.field("message"), "", "", 0, 0);
            return StubServer.result(false, "");
        });

        // Opening the thread marks support's answers as read.
        s.on("getSupportChats", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            user.addProperty("support_chat_count", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement row : state.chat.getAsJsonArray("support_chats")) {
                if (row.getAsJsonObject().get("owner").getAsLong() == r.longField("user_id")) {
                    rows.add(row.deepCopy());
                }
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("support_chats", rows);
            return reply;
        });

        // The message is "id-date-time", which the app splits at '-'.
        s.on("insertSupportMessage", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            String image = r.field("image");
            if (!image.isEmpty() && !state.uploads.containsKey(supportImages(r.field("user_id")) + image)) {
                return StubServer.result(true, "تصویر یافت نشد!");
            }
            LocalDateTime now = LocalDateTime.now();
            JsonArray rows = state.chat.getAsJsonArray("support_chats");
            JsonObject row = new JsonObject();
            row.addProperty("support_chat_id", nextId(rows, "support_chat_id"));
            row.addProperty("owner", r.longField("user_id"));
            row.addProperty("user", r.longField("user_id"));
            row.addProperty("replay_id", r.longField("replay"));
            row.addProperty("message", r.field("message"));
            row.addProperty("image", image);
            row.addProperty("time", now.format(DateTimeFormatter.ofPattern("HH:mm")));
            row.addProperty("date", now.format(DateTimeFormatter.ofPattern("yyyy/MM/d")));
            for (String key : new String[]{"market", "version", "phone_model"}) {
                row.addProperty(key, r.field(key));
            }
            rows.add(row);
            return StubServer.result(false, row.get("support_chat_id").getAsLong() + "-"
                    + row.get("date").getAsString() + "-" + row.get("time").getAsString());
        });

        // Users delete only their own rows.
        s.on("deleteSupportMessage", r -> {
            JsonArray rows = state.chat.getAsJsonArray("support_chats");
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (row.get("support_chat_id").getAsLong() == r.longField("support_chat_id")
                        && row.get("user").getAsLong() == r.longField("user_id")) {
                    rows.remove(i);
                    return StubServer.result(false, "");
                }
            }
            return StubServer.result(true, "پیام یافت نشد!");
        });

        // The writer (from_user) deletes a message, or by_user with the room's delete right.
        s.on("deletePublicChatMessage", r -> {
            int mode = r.intField("mode");
            if (r.longField("by_user") != r.longField("from_user") && (mode < 1 || mode > 4
                    || !right(state.user(r.longField("by_user")), "delete_" + ROOMS[mode] + "_message"))) {
                return StubServer.result(true, "شما دسترسی حذف این پیام را ندارید!");
            }
            JsonArray all = state.chat.getAsJsonArray("public_chats");
            for (int i = 0; i < all.size(); i++) {
                JsonObject message = all.get(i).getAsJsonObject();
                if (message.get("public_chat_id").getAsLong() == r.longField("public_chat_id")
                        && message.get("user_id").getAsLong() == r.longField("from_user")) {
                    all.remove(i);
                    return StubServer.result(false, "");
                }
            }
            return StubServer.result(true, "پیام یافت نشد!");
        });

        // The reports kept by setReportMessage, newest first, "counter" of them from offset "page",
        // for admins with the report_messages right.
        s.on("getReports", r -> {
            if (!right(state.user(r.longField("user_id")), "report_messages")) {
                return StubServer.result(true, "شما دسترسی مشاهده گزارش ها را ندارید!");
            }
            JsonArray list = new JsonArray();
            for (int i = state.reports.size() - 1 - r.intField("page"); i >= 0 && list.size() < r.intField("counter"); i--) {
                JsonObject report = state.reports.get(i);
                JsonObject row = new JsonObject();
                row.add("report_message_id", report.get("report_message_id"));
                row.add("reporter_user", userView(state, Long.parseLong(report.get("reporter_user").getAsString())));
                row.add("report_user", userView(state, Long.parseLong(report.get("report_user").getAsString())));
                for (String key : new String[]{"message", "message_time", "reason"}) {
                    row.add(key, report.get(key));
                }
                row.add("report_date", report.get("date"));
                row.addProperty("chat_type", CHAT_NAMES[Integer.parseInt(report.get("chat_type").getAsString())]);
                list.add(row);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("report_messages", list);
            return reply;
        });

        s.on("deleteReportMessages", r -> {
            if (!right(state.user(r.longField("user_id")), "delete_reports")) {
                return StubServer.result(true, "شما دسترسی حذف گزارش ها را ندارید!");
            }
            return state.reports.removeIf(report -> report.get("report_message_id").getAsLong() == r.longField("report_message_id"))
                    ? StubServer.result(false, "") : StubServer.result(true, "گزارش یافت نشد!");
        });

        // Each of rooms 1 to 3 with its switch and notice, or -1 where the user may not switch it.
        s.on("getChatSettings", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject reply = StubServer.result(false, "");
            for (int mode = 1; mode <= 3; mode++) {
                JsonObject room = state.chat.getAsJsonObject("rooms").getAsJsonObject(String.valueOf(mode));
                boolean may = right(user, "disable_" + ROOMS[mode] + "_chat");
                reply.addProperty("enable_" + ROOMS[mode] + "_chat", may ? room.get("enable").getAsInt() : -1);
                reply.add("message_" + ROOMS[mode] + "_chat", room.get("message"));
            }
            return reply;
        });

        s.on("enableGroupChats", r -> {
            int mode = r.intField("mode");
            if (mode < 1 || mode > 3 || !right(state.user(r.longField("user_id")), "disable_" + ROOMS[mode] + "_chat")) {
                return StubServer.result(true, "شما دسترسی این کار را ندارید!");
            }
            JsonObject room = state.chat.getAsJsonObject("rooms").getAsJsonObject(String.valueOf(mode));
            room.addProperty("enable", r.intField("enable"));
            room.addProperty("message", r.field("message"));
            return StubServer.result(false, "");
        });

        // A theme the user owns (listed in the user's "chat_themes") costs 0 diamonds.
        s.on("getChatThemes", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            if (user == null) {
                return StubServer.result(true, "کاربر یافت نشد!");
            }
            JsonArray themes = new JsonArray();
            for (JsonElement element : state.chat.getAsJsonArray("chat_themes")) {
                JsonObject theme = element.getAsJsonObject().deepCopy();
                if (owned(user).contains(theme.get("chat_theme_id"))) {
                    theme.addProperty("diamond", 0);
                }
                themes.add(theme);
            }
            JsonObject reply = StubServer.result(false, "");
            reply.add("chat_themes", themes);
            return reply;
        });

        // Buys the theme if the user does not own it yet, then sets it; the message is the
        // number of diamonds taken.
        s.on("setUserTheme", r -> {
            JsonObject user = state.user(r.longField("user_id"));
            JsonObject theme = null;
            for (JsonElement element : state.chat.getAsJsonArray("chat_themes")) {
                if (element.getAsJsonObject().get("chat_theme_id").getAsLong() == r.longField("chat_theme_id")) {
                    theme = element.getAsJsonObject();
                }
            }
            if (user == null || theme == null) {
                return StubServer.result(true, "طرح یافت نشد!");
            }
            long price = owned(user).contains(theme.get("chat_theme_id")) ? 0 : theme.get("diamond").getAsLong();
            if (user.get("diamond").getAsLong() < price) {
                return StubServer.result(true, "الماس شما کافی نیست!");
            }
            user.addProperty("diamond", user.get("diamond").getAsLong() - price);
            owned(user).add(theme.get("chat_theme_id"));
            user.add("chat_theme", theme.get("chat_theme_id"));
            return StubServer.result(false, String.valueOf(price));
        });
    }

    private static boolean right(JsonObject user, String right) {
        return user != null && user.has("admin") && user.getAsJsonObject("admin").has(right)
                && user.getAsJsonObject("admin").get(right).getAsInt() == 1;
    }

    /** The ids of the themes a user bought. */
    private static JsonArray owned(JsonObject user) {
        if (!user.has("chat_themes")) {
            user.add("chat_themes", new JsonArray());
        }
        return user.getAsJsonArray("chat_themes");
    }

    private static JsonObject page(State state, StubServer.Request r, boolean pollsOnly) {
        JsonObject user = state.user(r.longField("user_id"));
        if (user == null) {
            return StubServer.result(true, "کاربر یافت نشد!");
        }
        int mode = r.intField("mode");
        long last = r.longField("last_public_chat_id");
        JsonArray list = new JsonArray();
        JsonArray all = state.chat.getAsJsonArray("public_chats");
        for (int i = all.size() - 1; i >= 0 && list.size() < PAGE; i--) {
            JsonObject message = all.get(i).getAsJsonObject();
            if (message.get("mode").getAsInt() == mode && (last == 0 || message.get("public_chat_id").getAsLong() < last)
                    && (!pollsOnly || message.get("poll").getAsLong() != 0)) {
                list.add(chatReply(state, message, user));
            }
        }
        JsonObject room = state.chat.getAsJsonObject("rooms").getAsJsonObject(String.valueOf(mode));
        JsonObject reply = StubServer.result(false, "");
        reply.addProperty("alert", room != null && room.get("enable").getAsInt() == 0 ? room.get("message").getAsString() : "");
        reply.add("public_chats", list);
        return reply;
    }

    /** Why this user may not write in this room, or null. */
    private static String refusal(State state, JsonObject user, int mode) {
        if (user == null) {
            return "کاربر یافت نشد!";
        }
        JsonObject room = state.chat.getAsJsonObject("rooms").getAsJsonObject(String.valueOf(mode));
        if (room == null) {
            return "گروه یافت نشد!";
        }
        if (room.get("enable").getAsInt() == 0) {
            return room.get("message").getAsString();
        }
        if (user.has("public_chat_disable") && user.get("public_chat_disable").getAsInt() == 1) {
            return "چت شما بسته شده است!";
        }
        return null;
    }

    private static JsonObject addMessage(State state, JsonObject user, int mode, String text, String image, String voice,
                                         long replyId, long poll) {
        JsonArray all = state.chat.getAsJsonArray("public_chats");
        JsonObject message = new JsonObject();
        message.addProperty("public_chat_id", nextId(all, "public_chat_id"));
        message.addProperty("user_id", user.get("user_id").getAsLong());
        message.addProperty("mode", mode);
        message.addProperty("message", text);
        message.addProperty("image", image);
        message.addProperty("voice", voice);
        message.addProperty("reply_id", replyId);
        message.addProperty("poll", poll);
        message.addProperty("date", LocalDateTime.now().format(DATE));
        all.add(message);
        return message;
    }

    /** A stored message as the app's PublicChat reads it, seen by viewer. */
    private static JsonObject chatReply(State state, JsonObject message, JsonObject viewer) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", false);
        reply.addProperty("public_chat_id", message.get("public_chat_id").getAsLong());
        reply.add("user", userView(state, message.get("user_id").getAsLong()));
        reply.add("message", message.get("message"));
        reply.addProperty("image", url(message.get("image").getAsString()));
        reply.addProperty("voice", url(message.get("voice").getAsString()));
        reply.add("mode", message.get("mode"));
        reply.addProperty("poll", message.get("poll").getAsLong() == 0 ? 0 : 1);
        if (message.get("poll").getAsLong() != 0) {
            reply.add("poll_title", pollTitle(state, poll(state, message.get("poll").getAsLong()), viewer.get("user_id").getAsLong()));
        }
        reply.add("reply_id", message.get("reply_id"));
        for (JsonElement m : state.chat.getAsJsonArray("public_chats")) {
            if (m.getAsJsonObject().get("public_chat_id").getAsLong() == message.get("reply_id").getAsLong()) {
                JsonObject author = userView(state, m.getAsJsonObject().get("user_id").getAsLong());
                JsonObject replied = new JsonObject();
                replied.add("name", author.get("name"));
                replied.add("family", author.get("family"));
                replied.add("message", m.getAsJsonObject().get("message"));
                reply.add("reply", replied);
            }
        }
        String date = message.get("date").getAsString();
        reply.addProperty("time", date.substring(11, 16));
        reply.addProperty("full_date", date);
        return reply;
    }

    private static JsonObject pollTitle(State state, JsonObject poll, long viewer) {
        JsonObject title = new JsonObject();
        for (String key : new String[]{"poll_title_id", "question", "description", "multiple_answer", "quiz_mode",
                "anonymous", "descriptive_answer", "award_type", "award_value", "user_count_award", "end_time"}) {
            title.add(key, poll.get(key));
        }
        title.addProperty("image", url(poll.get("image").getAsString()));
        title.addProperty("is_finish", finished(poll) ? 1 : 0);
        JsonArray options = new JsonArray();
        if (poll.get("descriptive_answer").getAsInt() == 1) {
            // A written poll shows the viewer's own answer as its one option.
            for (JsonElement a : poll.getAsJsonArray("answers")) {
                if (a.getAsJsonObject().get("user_id").getAsLong() == viewer) {
                    JsonObject own = new JsonObject();
                    own.add("text", a.getAsJsonObject().get("text"));
                    options.add(own);
                }
            }
        } else {
            for (JsonElement option : poll.getAsJsonArray("options")) {
                options.add(pollOption(poll, option.getAsJsonObject(), viewer));
            }
        }
        title.add("poll_options", options);
        title.addProperty("total_answer", voters(poll));
        title.addProperty("has_answer", answered(poll, viewer) ? 1 : 0);
        return title;
    }

    /** The right answer is shown only once the poll is finished. */
    private static JsonObject pollOption(JsonObject poll, JsonObject option, long viewer) {
        JsonObject reply = new JsonObject();
        reply.add("poll_option_id", option.get("poll_option_id"));
        reply.add("poll_title", poll.get("poll_title_id"));
        reply.add("text", option.get("text"));
        reply.addProperty("is_answer", finished(poll) ? option.get("is_answer").getAsInt() : 0);
        int count = 0;
        int mine = 0;
        for (JsonElement v : poll.getAsJsonArray("votes")) {
            if (v.getAsJsonObject().get("poll_option_id").getAsLong() == option.get("poll_option_id").getAsLong()) {
                count++;
                if (v.getAsJsonObject().get("user_id").getAsLong() == viewer) {
                    mine = 1;
                }
            }
        }
        reply.addProperty("select_count", count);
        reply.addProperty("is_select", mine);
        return reply;
    }

    /** A vote or answer is refused on a finished poll and from a user who already gave one. */
    private static String voteRefusal(JsonObject poll, long userId) {
        if (poll == null) {
            return "نظرسنجی یافت نشد!";
        }
        if (finished(poll)) {
            return "این نظرسنجی بسته شده است!";
        }
        return answered(poll, userId) ? "شما قبلا پاسخ داده اید!" : null;
    }

    private static boolean answered(JsonObject poll, long userId) {
        for (String list : new String[]{"votes", "answers"}) {
            for (JsonElement v : poll.getAsJsonArray(list)) {
                if (v.getAsJsonObject().get("user_id").getAsLong() == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The number of users who voted or answered. */
    private static int voters(JsonObject poll) {
        Set<Long> users = new HashSet<>();
        for (String list : new String[]{"votes", "answers"}) {
            for (JsonElement v : poll.getAsJsonArray(list)) {
                users.add(v.getAsJsonObject().get("user_id").getAsLong());
            }
        }
        return users.size();
    }

    private static boolean finished(JsonObject poll) {
        return LocalDateTime.parse(poll.get("end_time").getAsString(), END).isBefore(LocalDateTime.now());
    }

    private static JsonObject poll(State state, long pollTitleId) {
        for (JsonElement poll : state.chat.getAsJsonArray("polls")) {
            if (poll.getAsJsonObject().get("poll_title_id").getAsLong() == pollTitleId) {
                return poll.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject vote(long userId, long optionId) {
        JsonObject vote = new JsonObject();
        vote.addProperty("user_id", userId);
        vote.addProperty("poll_option_id", optionId);
        return vote;
    }

    /**
     * The cost of a poll: {coins, diamonds, entry, prize, share}. The entry, in diamonds, is
     * poll_start_value for each hour above poll_clock_min. A quiz adds its prize (award_value for
     * each of user_count_award winners) and the game's share of it, in the award's currency.
     */
    private static int[] pollCost(State state, StubServer.Request r) {
        JsonObject game = state.gameData;
        int entry = game.get("poll_start_value").getAsInt() * Math.max(0, r.intField("end_time") - game.get("poll_clock_min").getAsInt());
        int coins = 0;
        int diamonds = entry;
        int prize = 0;
        int share = 0;
        if (r.intField("quiz_mode") == 1) {
            boolean coin = r.intField("award_type") == 0;
            prize = r.intField("award_value") * r.intField("user_count_award");
            share = game.get(coin ? "poll_coin_value" : "poll_diamond_value").getAsInt() * prize / 100;
            if (coin) {
                coins = prize + share;
            } else {
                diamonds += prize + share;
            }
        }
        return new int[]{coins, diamonds, entry, prize, share};
    }

    /** What the app may show of a user in a chat. */
    private static JsonObject userView(State state, long userId) {
        JsonObject user = userId == -1 ? state.chat.getAsJsonObject("system_user") : state.user(userId);
        JsonObject view = new JsonObject();
        for (String key : new String[]{"user_id", "user_name", "name", "family", "profile_image", "banner_image",
                "points", "user_type", "table_number", "admin"}) {
            if (user.has(key)) {
                view.add(key, user.get(key).deepCopy());
            }
        }
        return view;
    }

    /** Keeps the uploaded "file" under folder + its "name" and returns that name. */
    private static String store(State state, StubServer.Request r, String folder) {
        state.uploads.put(folder + r.field("name"), r.files.get("file").bytes);
        return r.field("name");
    }

    /** Where a user's support images are kept; the app names them by this path on the server. */
    private static String supportImages(String userId) {
        return "4000/support-images/" + userId + "/";
    }

    /** Stores the upload and names the stored file and its address. */
    private static JsonObject uploaded(State state, StubServer.Request r, String folder) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", "1");
        reply.addProperty("name", store(state, r, folder));
        reply.addProperty("message", "{server}/" + folder + r.field("name"));
        return reply;
    }

    private static JsonObject deleteUpload(State state, String key) {
        return state.uploads.remove(key) == null
                ? StubServer.result(true, "تصویر یافت نشد!") : StubServer.result(false, "");
    }

    /** The address of an uploaded chat file, or "" for none. */
    private static String url(String name) {
        return name.isEmpty() ? "" : "{server}/chat/" + name;
    }

    private static long nextId(JsonArray rows, String key) {
        long id = 1;
        for (JsonElement row : rows) {
            id = Math.max(id, row.getAsJsonObject().get(key).getAsLong() + 1);
        }
        return id;
    }
}
