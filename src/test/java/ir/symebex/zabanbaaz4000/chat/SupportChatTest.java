/*
 * Drives the support chat screen through Robolectric and checks both what it renders and the
 * server state read through Harness.server().state(). open signs a user in, taps the home screen's
 * support button and builds the chat activity from the intent PublicChatTest.next returns. It then
 * waits until the list holds three rows. Each of the first three tests acts on that screen and
 * checks the rows and the JSON the server keeps. The last test binds a single view holder to
 * several messages in turn, to check that one message's visibility settings do not carry over to
 * the next.
 */
package ir.symebex.zabanbaaz4000.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.SupportChatAdapter;
import ir.symebex.zabanbaaz4000.retrofit.classes.SupportChat;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SupportChatActivity;

/** The support chat, from the home screen's menu, against the stand-in's support threads. */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    /**
     * Opens the chat as userId reaches it from the home menu. Waiting for three rows means a test
     * never acts on a list that is still loading. Every later position in these tests counts from
     * that layout, with the greeting at 0.
     */
    static SupportChatActivity open(long userId) {
        HostActivity home = PublicChatTest.home(userId);
        home.findViewById(R.id.fabSupport).performClick();
        SupportChatActivity chat = Robolectric.buildActivity(SupportChatActivity.class, PublicChatTest.next(home)).setup().get();
        // The greeting and the user's thread.
        Harness.idleUntil(() -> ((RecyclerView) chat.findViewById(R.id.rvMessages)).getAdapter().getItemCount() == 3);
        return chat;
    }

    /**
     * The server's support messages as the live Gson array. Edits made to it before open() change
     * what the screen loads, as anOpenedImageIsSaved does.
     */
    static JsonArray rows() {
        return Harness.server().state().chat.getAsJsonArray("support_chats");
    }

    @Test
    public void textWithAnImageIsSent() throws Exception {
        // A nonzero unread count is set before opening; the assertion right after open checks that
        // opening the chat puts it back to 0 on the server.
        Harness.server().state().user(3).addProperty("support_chat_count", 2);
        SupportChatActivity chat = open(3);
        assertEquals(0, Harness.server().state().user(3).get("support_chat_count").getAsInt());
        chat.findViewById(R.id.btnAttachment).performClick();
        // pickImage answers the attachment picker with screen.png. The preview container turning
        // visible shows the image was taken up before anything is sent.
        PublicChatTest.pickImage(chat, "screen.png");
        Harness.idleUntil(() -> chat.findViewById(R.id.imageContainer).getVisibility() == View.VISIBLE);
        RecyclerView list = chat.findViewById(R.id.rvMessages);
        // The rows have their own sendMessage views, so the input is found by its type.
        PublicChatTest.find((View) list.getParent(), EditText.class).setText("این خطا را می بینم");
        chat.findViewById(R.id.buttonSend).performClick();
        // Four rows: the three from open plus the message just sent.
        Harness.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        JsonObject sent = PublicChatTest.last(rows());
        assertEquals("این خطا را می بینم", sent.get("message").getAsString());
        // The upload key is built from user id 3 and the image name stored on the message, so this
        // ties the uploaded file to the sent row.
        assertTrue(Harness.server().state().uploads.containsKey("4000/support-images/3/" + sent.get("image").getAsString()));
        // The new row may not be laid out yet, and waiting for its holder avoids reading views
        // from null.
        Harness.idleUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        // A message with an image uses the image layout, with its text shown as the caption in
        // sendImageText.
        assertEquals(View.VISIBLE, row.findViewById(R.id.sendImage).getVisibility());
        assertEquals("این خطا را می بینم", ((TextView) row.findViewById(R.id.sendImageText)).getText().toString());
    }

    @Test
    public void ownMessageIsDeleted() {
        SupportChatActivity chat = open(3);
        RecyclerView list = chat.findViewById(R.id.rvMessages);
        // Position 1 is the user's first message after the greeting. A long click asks for
        // confirmation, and the dialog's positive button deletes the message.
        list.scrollToPosition(1);
        Harness.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list drops to two rows and the server keeps one support row, id 11, so only the
        // long-clicked message was removed.
        Harness.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, rows().size());
        assertEquals(11, rows().get(0).getAsJsonObject().get("support_chat_id").getAsLong());
    }

    @Test
    public void anOpenedImageIsSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Gives the first server row an image before opening, so its row at position 1 has an
        // image to tap.
        rows().get(0).getAsJsonObject().addProperty("image", "coins.jpg");
        SupportChatActivity chat = open(3);
        RecyclerView list = chat.findViewById(R.id.rvMessages);
        list.scrollToPosition(1);
        Harness.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sendImg).performClick();
        // The viewer is used only once its save button exists and the image view has been laid out
        // with a nonzero width.
        Harness.idleUntil(() -> chat.findViewById(R.id.btnSave) != null && chat.findViewById(R.id.image).getWidth() > 0);
        chat.findViewById(R.id.btnSave).performClick();
        // A nonzero length under Lingogame/Images in external storage shows that bytes were
        // written, under the name coins.png.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Lingogame/Images/coins.png").length() > 0);
    }

    @Test
    public void aReusedRowShowsNothingOfItsEarlierMessage() {
        // The screen is opened only to provide a RecyclerView as the holder's parent; the adapter
        // below is separate from the screen's own.
        SupportChatActivity chat = open(3);
        // Four messages: an image message and a text message for each of two senders, with the
        // second pair dated a day after the first.
        SupportChatAdapter adapter = new SupportChatAdapter(new ArrayList<>(Arrays.asList(
                new SupportChat(20, 3, 0, "عکس من", "coins.jpg", "10:00", "2024/05/1"),
                new SupportChat(21, 3, 0, "متن من", "", "10:01", "2024/05/1"),
                new SupportChat(22, 1, 10, "عکس پشتیبانی", "coins.jpg", "10:02", "2024/05/2"),
                new SupportChat(23, 1, 10, "متن پشتیبانی", "", "10:03", "2024/05/2"))));
        // A single holder of view type 0 is rebound for every position, the way RecyclerView
        // reuses a row scrolled off screen.
        SupportChatAdapter.ItemViewHolder holder = adapter.createViewHolder(chat.findViewById(R.id.rvMessages), 0);
        // A row that starts a new day, then one of the same day.
        adapter.bindViewHolder(holder, 2);
        // Position 2 turns on its date header and received image. After rebinding to position 3,
        // both must be GONE, so binding has to reset them and not only set them when needed.
        adapter.bindViewHolder(holder, 3);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.txtDate).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.receiveImage).getVisibility());
        // Then the sender's image message followed by their text message: the send image shown for
        // the first must be hidden for the second.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.sendImage).getVisibility());
    }
}
