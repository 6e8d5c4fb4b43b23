package ir.symebex.zabanbaaz4000.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.AdapterChatTelegram;
import ir.symebex.zabanbaaz4000.adapter.AdapterPollCreate;
import ir.symebex.zabanbaaz4000.adapter.ListPopupWindowAdapter;
import ir.symebex.zabanbaaz4000.adapter.PublicChatFragmentAdapter;
import ir.symebex.zabanbaaz4000.classes.firebase.MyFirebaseMessagingService;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.PublicChat;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.PublicChatActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import stubserver.StubServer;

/** The group chat rooms, from the home screen's chat button, against the stand-in's rooms. */
@RunWith(RobolectricTestRunner.class)
public class PublicChatTest {

    static JsonObject user(long id) {
        return Harness.server().state().user(id);
    }

    /**
     * The stored message rows. Tests take the last element as the newest row and filter rows by
     * their mode field.
     */
    static JsonArray messages() {
        return Harness.server().state().chat.getAsJsonArray("public_chats");
    }

    /**
     * On an empty array, index size()-1 is -1 and get throws.
     */
    static JsonObject last(JsonArray rows) {
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** Splash with a stored user, then the home screen. The user allows the gallery. */
    static HostActivity home(long userId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Both settings must be committed before Splash is built on the next line, because setup
        // runs its whole start-up synchronously.
        Globals.settingsPreference.edit().putBoolean(Globals.KEY_VOICE_HELP, true)
                .putInt(Globals.KEY_LAST_VERSION, Globals.AppVersionCode).commit();
        Harness.storeUser(userId);
        // The cast assumes that Splash has shown an AlertDialog by the end of setup. Pressing its
        // positive button lets Splash go on and start the home screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The Intent that Splash started is used to build HostActivity, so any extras it carries
        // reach the home screen.
        HostActivity home = Robolectric.buildActivity(HostActivity.class, next(splash)).setup().get();
        // idle runs every task already due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the Intent. Because reading it removes it from
        // the shadow's queue, a second call waits for a second start.
        Harness.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The chat screen a test opened; closing it takes its rooms off the event bus. */
    static ActivityController<PublicChatActivity> opened;

    @After
    public void close() {
        // The field is static and outlives the test, so it is reset to null. Otherwise a later
        // test that never opens the screen would tear down this one again.
        if (opened != null) {
            // pause, stop, destroy follows the lifecycle order that the controller expects.
            opened.pause().stop().destroy();
            opened = null;
        }
    }

    /** Home, its chat button, the rules sheet accepted, and the first room once loaded. */
    static View room(long userId) {
        View room = firstRoom(userId);
        // Waits until at least one message has loaded. A room with no messages would time out
        // here, which is why firstRoom exists on its own.
        Harness.idleUntil(() -> list(room).getDataList().size() > 0);
        return room;
    }

    static View firstRoom(long userId) {
        HostActivity home = home(userId);
        home.findViewById(R.id.fabPublicChat).performClick();
        opened = Robolectric.buildActivity(PublicChatActivity.class, next(home)).setup();
        // The latest dialog at this point is the rules sheet; its OK button lets the room pages
        // load.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // Takes the view of the fragment that the pager adapter returns for page 0; requireView
        // throws IllegalStateException if that fragment has no view.
        return ((PublicChatFragmentAdapter) ((ViewPager) opened.get().findViewById(R.id.view_pager)).getAdapter())
                .getItem(0).requireView();
    }

    static AdapterChatTelegram list(View room) {
        return (AdapterChatTelegram) ((RecyclerView) room.findViewById(R.id.rvMessages)).getAdapter();
    }

    /**
     * Unlike Harness.row, this does not wait for the adapter count, so the position must already
     * be loaded. In these tests position 0 is the newest message, and the four seeded rows span
     * positions 0 to 3.
     */
    static View row(View room, int position) {
        RecyclerView rv = room.findViewById(R.id.rvMessages);
        rv.scrollToPosition(position);
        Harness.idleUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Votes for the first option of the room's top poll and returns that poll's votes once it lands. */
    static JsonArray voteFirstOption(View room) {
        // The room's top row holds the poll; its own RecyclerView lists the options.
        RecyclerView options = row(room, 0).findViewById(R.id.rvPolls);
        Harness.idleUntil(() -> options.findViewHolderForAdapterPosition(0) != null);
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rdoOption).performClick();
        // Picks the second stored poll. The wait for two votes means that poll is seeded with one
        // vote, and the live array gains the new vote once the request lands.
        JsonArray votes = Harness.server().state().chat.getAsJsonArray("polls").get(1).getAsJsonObject().getAsJsonArray("votes");
        Harness.idleUntil(() -> votes.size() == 2);
        return votes;
    }

    /**
     * Sending "" still sends, as the image test does, when a picture is attached.
     */
    static void send(View room, String text) {
        ((EditText) room.findViewById(R.id.sendMessage)).setText(text);
        room.findViewById(R.id.btnSend).performClick();
    }

    /**
     * Depth-first, in child order, and the view itself counts, so the first match is returned. The
     * result is null if there is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks item i of the open popup menu. */
    static void popupItem(int i) {
        // A popup menu is its own window root, separate from the activity's views, so every root
        // known to WindowManagerGlobal is searched.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            ListView list = find(windows.getRootView(name), ListView.class);
            if (list != null && list.getAdapter() instanceof ListPopupWindowAdapter && list.isShown()) {
                // performItemClick passes i as both the position and the id. The tests rely on the
                // menu order: 0 starts a reply, 2 a report, 3 a delete and 4 takes back a vote.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no popup menu");
    }

    /** Answers the picker the screen started with a picture file, as the gallery would. */
    static void pickImage(Activity activity, String name) throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A small file in the cache dir is enough; the tests only check names and upload sizes,
        // not the picture.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Reading the pending request removes it. receiveResult then sends RESULT_OK with the file
        // Uri back to the activity under that request's code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void roomShowsItsMessagesAndAPushedOne() throws Exception {
        View room = room(3);
        assertTrue(Globals.settingsPreference.getBoolean("public chat note", false));
        // The seed has four messages, and the stored last id of 4 is the highest seeded id.
        assertEquals(4, list(room).getDataList().size());
        assertEquals(4, Globals.settingsPreference.getLong("last public chat id", 0));
        assertEquals("سلام به همه", ((TextView) row(room, 3).findViewById(R.id.txtMessage)).getText().toString());

        // Another user writes; the server's push carries the stored message.
        PublicChat pushed = Globals.apiInterface.insertPublicChatMessage(1, 4, "کسی هست؟", "", 0, "game_4000").execute().body();
        // The message is wrapped as {"chat": ...} and turned into a string, and that string
        // becomes the payload field inside the data entry, so the JSON is encoded twice.
        String payload = new Gson().toJson(Collections.singletonMap("chat", pushed));
        JsonObject data = new JsonObject();
        data.addProperty("type", "chat");
        data.addProperty("payload", payload);
        // The messaging service is created directly and handed the message, in the same way an
        // arriving push would reach it.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("data", data.toString()).build());
        // The new message reaches the list through posted main-looper work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, list(room).getDataList().size());
        assertEquals("کسی هست؟", ((TextView) row(room, 0).findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(pushed.getPublic_chat_id(), Globals.settingsPreference.getLong("last public chat id", 0));
    }

    @Test
    public void textAndReplyAreSent() {
        View room = room(3);
        // Clicking a row opens its popup menu; item 0 fills the reply bar with that row's author.
        row(room, 2).performClick();
        popupItem(0);
        assertEquals("مینا نوری", ((TextView) room.findViewById(R.id.txtReplyName)).getText().toString());
        send(room, "ممنون مینا");
        Harness.idleUntil(() -> list(room).getDataList().size() == 5);
        JsonObject sent = last(messages());
        assertEquals("ممنون مینا", sent.get("message").getAsString());
        // The stored reply_id is the id of the message that was clicked; the reply bar is hidden
        // once the send completes.
        assertEquals(2, sent.get("reply_id").getAsLong());
        assertEquals("مینا نوری", ((TextView) row(room, 0).findViewById(R.id.txtReplayName)).getText().toString());
        assertEquals(View.GONE, room.findViewById(R.id.replyContainer).getVisibility());
    }

    @Test
    public void textIsGivenBackOnAServerError() {
        View room = room(3);
        int before = list(room).getDataList().size();
        // Every insert request now fails on the server side.
        Harness.server().on("insertPublicChatMessage", r -> {
            throw new IllegalStateException("server down");
        });
        send(room, "سلام");
        // The send button reappearing marks the end of the failed request. The input being enabled
        // again and the unchanged count show that nothing was added.
        Harness.idleUntil(() -> room.findViewById(R.id.btnSend).getVisibility() == View.VISIBLE);
        assertTrue(room.findViewById(R.id.sendMessage).isEnabled());
        assertEquals(before, list(room).getDataList().size());
    }

    @Test
    public void messageBelowTheRequiredLevelIsRefused() {
        // 50 points are set before the room loads, so the user is loaded below the level that the
        // alert names.
        user(3).addProperty("points", 50);
        View room = room(3);
        int before = messages().size();
        send(room, "سلام");
        // The refusal shows its alert without any request; idle is enough, and the stored rows
        // stay the same.
        shadowOf(Looper.getMainLooper()).idle();
        TextView alert = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(alert.getText().toString().contains("حداقل سطح کاربری 2"));
        assertEquals(before, messages().size());
    }

    @Test
    public void voiceIsRecordedAndSent() throws Exception {
        // Subscription and the audio permission are both set up before the room opens.
        user(3).addProperty("subscribe", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View room = room(3);
        View mic = room.findViewById(R.id.btnVoice);
        // The arguments are downTime 0, the current event time, the action, x 0, y 0 and metaState
        // 0. DOWN starts recording and UP stops it, so the file has to exist between the two
        // events.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The recorder's output: the shadow MediaRecorder writes no file.
        Files.write(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "zabanbaaz4000.3gp").toPath(), new byte[]{1, 2, 3});
        mic.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, room.findViewById(R.id.crdPlayer).getVisibility());
        room.findViewById(R.id.btnSend).performClick();
        Harness.idleUntil(() -> list(room).getDataList().size() == 5);
        String voice = last(messages()).get("voice").getAsString();
        assertTrue(list(room).getDataList().get(0).getVoice().endsWith("/" + voice));
        // The upload holds the three bytes written above, which shows the recorder's file was the
        // one sent.
        assertEquals(3, Harness.server().state().uploads.get("chat/" + voice).length);
    }

    @Test
    public void imageIsPickedUploadedAndSent() throws Exception {
        user(3).addProperty("subscribe", true);
        View room = room(3);
        room.findViewById(R.id.btnAttach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fabImage).performClick();
        pickImage(opened.get(), "photo.png");
        Harness.idleUntil(() -> room.findViewById(R.id.imageContainer).getVisibility() == View.VISIBLE);
        // An empty text still sends, because the picked image is attached.
        send(room, "");
        Harness.idleUntil(() -> list(room).getDataList().size() == 5);
        String image = last(messages()).get("image").getAsString();
        assertTrue(image.endsWith(".png"));
        assertTrue(list(room).getDataList().get(0).getImage().endsWith("/" + image));
    }

    @Test
    public void quizWithImageTimerAndCoinRewardIsCreatedAndPaid() throws Exception {
        View room = room(3);
        room.findViewById(R.id.btnAttach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fabPoll).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.edtQuestion)).setText("معنی dog چیست؟");
        sheet.findViewById(R.id.schQuizMode).performClick();
        ((AppCompatSpinner) sheet.findViewById(R.id.spnAwardType)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.btnPlusEndTime).performClick();
        // The sheet starts with one option row, so one press gives the two rows filled below.
        sheet.findViewById(R.id.btnAddOption).performClick();
        RecyclerView options = sheet.findViewById(R.id.rvOptions);
        String[] texts = {"سگ", "گربه"};
        for (int i = 0; i < 2; i++) {
            // The copy p is needed because the lambda can only capture an effectively final value.
            int p = i;
            Harness.idleUntil(() -> options.findViewHolderForAdapterPosition(p) != null);
            ((EditText) options.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.edtOption)).setText(texts[i]);
        }
        sheet.findViewById(R.id.fabImage).performClick();
        pickImage(opened.get(), "dog.jpg");
        // Picking the image shows an upload dialog; the upload is done once it closes.
        Dialog uploading = ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> !uploading.isShowing());
        TextView pay = sheet.findViewById(R.id.txtPay);
        Harness.idleUntil(() -> pay.getText().toString().contains("33 سکه"));
        sheet.findViewById(R.id.btnSubmit).performClick();
        Harness.idleUntil(() -> list(room).getDataList().size() == 5);
        JsonObject poll = last(Harness.server().state().chat.getAsJsonArray("polls"));
        assertEquals(1, poll.get("quiz_mode").getAsInt());
        assertEquals(10, poll.get("award_value").getAsInt());
        assertTrue(poll.get("image").getAsString().endsWith(".jpg"));
        // The first option is stored as the answer even though the test never marks one.
        assertEquals(1, poll.getAsJsonArray("options").get(0).getAsJsonObject().get("is_answer").getAsInt());
        assertEquals("گربه", poll.getAsJsonArray("options").get(1).getAsJsonObject().get("text").getAsString());
        // 3 winners x 10 coins + a 10% share = 33 coins; one hour above the minimum = 2 diamonds.
        assertEquals(467, user(3).get("coin").getAsLong());
        // User 3 is seeded with 10 diamonds, so paying 2 leaves 8.
        assertEquals(8, user(3).get("diamond").getAsLong());
        assertEquals(467, Globals.user.getCoin());
    }

    @Test
    public void voteIsSentAndResultsShowTheVoters() {
        View room = room(3);
        JsonArray votes = voteFirstOption(room);
        assertEquals(3, last(votes).get("poll_option_id").getAsLong());

        TextView results = row(room, 1).findViewById(R.id.btnPoll);
        assertEquals("دیدن نتایج", results.getText().toString());
        results.performClick();
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvPollResult) != null);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rvPollResult);
        Harness.idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View apple = rv.findViewHolderForAdapterPosition(0).itemView;
        // The percentage is truncated, so 2 votes out of 3 gives 66%, not 67%.
        assertEquals("apple - 66%", ((TextView) apple.findViewById(R.id.txtOptionText)).getText().toString());
        RecyclerView voters = apple.findViewById(R.id.rvUsers);
        Harness.idleUntil(() -> voters.findViewHolderForAdapterPosition(1) != null);
        assertEquals("مینا نوری", ((TextView) voters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void firstMessageIsSentInAnEmptyRoom() {
        JsonArray all = messages();
        // Walking backwards means each removal only shifts rows that have already been checked.
        // Every row with mode 1 is removed before the room loads.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("mode").getAsInt() == 1) {
                all.remove(i);
            }
        }
        // firstRoom is used because room would wait for a message that never comes.
        View room = firstRoom(3);
        // The end of loading is the only sign that an empty room has finished; the send button
        // must be enabled by then.
        Harness.idleUntil(() -> room.findViewById(R.id.prgLoading).getVisibility() == View.GONE);
        assertTrue(room.findViewById(R.id.btnSend).isEnabled());
        send(room, "سلام");
        Harness.idleUntil(() -> list(room).getDataList().size() == 1);
        assertEquals(View.VISIBLE, room.findViewById(R.id.rvMessages).getVisibility());
        assertEquals("سلام", ((TextView) row(room, 0).findViewById(R.id.txtMessage)).getText().toString());
    }

    @Test
    public void voteIsTakenBackAndTheOptionsAreOfferedAgain() {
        // The stand-in has no deleteVote; it answers as the server does.
        Harness.server().on("deleteVote", r -> StubServer.result(false, ""));
        View room = room(3);
        JsonArray votes = voteFirstOption(room);
        row(room, 0).performClick();
        // Item 4 takes back the vote; a loading dialog covers the request.
        popupItem(4);
        Dialog loading = ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> !loading.isShowing());
        RecyclerView again = row(room, 0).findViewById(R.id.rvPolls);
        // Once the vote is gone, both options are listed again and the second one's radio button
        // shows.
        Harness.idleUntil(() -> again.getAdapter().getItemCount() == 2 && again.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, again.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rdoOption).getVisibility());
    }

    @Test
    public void pollOptionIsRemovedFromTheMiddle() {
        View room = room(3);
        room.findViewById(R.id.btnAttach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fabPoll).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnAddOption).performClick();
        sheet.findViewById(R.id.btnAddOption).performClick();
        RecyclerView options = sheet.findViewById(R.id.rvOptions);
        // Two presses on a one-row sheet give three rows, at positions 0 to 2.
        Harness.idleUntil(() -> options.findViewHolderForAdapterPosition(2) != null);
        View third = options.findViewHolderForAdapterPosition(2).itemView;
        // After the first row is removed, the old third row moves to position 1. The text set on
        // it lands in item 1, so the row keeps its link to its item.
        options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnClose).performClick();
        ((EditText) third.findViewById(R.id.edtOption)).setText("شب");
        AdapterPollCreate adapter = (AdapterPollCreate) options.getAdapter();
        assertEquals("شب", adapter.getItems().get(1).getOption());
        third.findViewById(R.id.btnClose).performClick();
        // Three rows minus two removals leaves one.
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void adminSendsACannedMessage() {
        View room = room(4);
        // User 4 sees this button, so these tests act as the admin.
        assertEquals(View.VISIBLE, room.findViewById(R.id.btnMessage).getVisibility());
        room.findViewById(R.id.btnMessage).performClick();
        RecyclerView canned = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        Harness.idleUntil(() -> canned.findViewHolderForAdapterPosition(1) != null);
        canned.findViewHolderForAdapterPosition(1).itemView.performClick();
        Harness.idleUntil(() -> list(room).getDataList().size() == 5);
        // The canned message is stored with user_id -1, not the admin's id.
        assertEquals(-1, last(messages()).get("user_id").getAsLong());
        assertEquals("ارسال شماره تلفن و آدرس در چت ممنوع است.", list(room).getDataList().get(0).getMessage());
    }

    @Test
    public void pollListShowsTheRoomsPolls() {
        View room = room(3);
        room.findViewById(R.id.btnAttach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fabPolls).performClick();
        RecyclerView polls = ShadowDialog.getLatestDialog().findViewById(R.id.rvPollList);
        Harness.idleUntil(() -> polls.getVisibility() == View.VISIBLE);
        AdapterChatTelegram list = (AdapterChatTelegram) polls.getAdapter();
        assertEquals(2, list.getDataList().size());
        assertEquals("کدام کلمه به معنی سیب است؟", list.getDataList().get(1).poll_title.getQuestion());
    }

    @Test
    public void messageIsReported() {
        View room = room(3);
        row(room, 2).performClick();
        popupItem(2);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edtReason)).setText("بی ادبی");
        sheet.findViewById(R.id.btnReport).performClick();
        Harness.idleUntil(() -> !sheet.isShowing());
        JsonObject report = Harness.server().state().reports.get(0);
        assertEquals("بی ادبی", report.get("reason").getAsString());
        // The server stores the report's ids as strings: the chat id of the reported row and its
        // author.
        assertEquals("2", report.get("chat_id").getAsString());
        assertEquals("4", report.get("report_user").getAsString());
    }

    @Test
    public void ownMessageIsDeleted() {
        View room = room(3);
        row(room, 3).performClick();
        // Item 3 deletes; the row at position 3 is user 3's own seeded message, and button1
        // confirms.
        popupItem(3);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        Harness.idleUntil(() -> list(room).getDataList().size() == 3);
        for (int i = 0; i < messages().size(); i++) {
            // No stored row with id 1 is left, so the deleted row was the one with id 1.
            assertTrue(messages().get(i).getAsJsonObject().get("public_chat_id").getAsLong() != 1);
        }
    }

    @Test
    public void adminReadsAndDeletesAReport() throws Exception {
        View room = room(4);
        // The report is created directly through the API, so the list has one entry when it opens.
        Globals.apiInterface.setReportMessage(3, 2, "spam", "", 0, "", "2024-05-01 09:12:00", 0, 1, 1, "تبلیغ", "game_4000").execute();
        room.findViewById(R.id.btnReports).performClick();
        RecyclerView reports = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        Harness.idleUntil(() -> reports.findViewHolderForAdapterPosition(0) != null);
        View item = reports.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("تبلیغ", ((TextView) item.findViewById(R.id.txtReporterReason)).getText().toString());
        assertEquals("چت عمومی", ((TextView) item.findViewById(R.id.txtChatName)).getText().toString());
        item.findViewById(R.id.btnDeleteReport).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The wait covers both the stored report and the on-screen list becoming empty.
        Harness.idleUntil(() -> Harness.server().state().reports.isEmpty());
        Harness.idleUntil(() -> reports.getAdapter().getItemCount() == 0);
    }

    @Test
    public void adminClosesTheEnglishRoomWithANotice() {
        View room = room(4);
        room.findViewById(R.id.btnAttach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fabChatSetting).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The switch is only toggled after the sheet has finished loading the room settings.
        Harness.idleUntil(() -> sheet.findViewById(R.id.prgLoading).getVisibility() == View.GONE);
        sheet.findViewById(R.id.schEnableEnglishChat).performClick();
        ((EditText) sheet.findViewById(R.id.edtEnglishMessage)).setText("چت انگلیسی تا فردا بسته است.");
        sheet.findViewById(R.id.btnEnglishSave).performClick();
        Dialog saving = ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> !saving.isShowing());
        JsonObject english = Harness.server().state().chat.getAsJsonObject("rooms").getAsJsonObject("2");
        // Room 2 stored as enable 0 means one toggle turns off a room that was seeded as enabled.
        assertEquals(0, english.get("enable").getAsInt());
        assertEquals("چت انگلیسی تا فردا بسته است.", english.get("message").getAsString());
    }

    @Test
    public void chatThemeIsBoughtAndSet() {
        View room = room(3);
        room.findViewById(R.id.btnAttach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fabTheme).performClick();
        RecyclerView themes = ShadowDialog.getLatestDialog().findViewById(R.id.rvPollList);
        Harness.idleUntil(() -> themes.findViewHolderForAdapterPosition(1) != null);
        themes.findViewHolderForAdapterPosition(1).itemView.performClick();
        // android.R.id.button2 is the dialog's negative button; the waits below show that in this
        // dialog it is the one that completes the purchase.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        Harness.idleUntil(() -> Globals.user.getChat_theme() == 2);
        // Starting from the seeded 10 diamonds, 5 remain, so the second theme costs 5; the local
        // user and the server both show it.
        assertEquals(5, user(3).get("diamond").getAsLong());
        assertEquals(5, Globals.user.getDiamond());
        assertEquals(2, user(3).get("chat_theme").getAsLong());
    }
}
