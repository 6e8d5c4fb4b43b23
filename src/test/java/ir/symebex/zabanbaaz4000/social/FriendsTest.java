/*
 * Drives the contact list, the private chat and the presents list as the signed-in user. Each
 * check reads both what the screen shows and the records that Harness's server keeps. Every test
 * first goes through open, which signs in through Splash, then waits with Harness.idleUntil until
 * the screen's data layout or list is showing before it taps anything. The helpers answer, listed
 * and text come from ProfileTest. Where a relation is mutual, the assertions check both users'
 * records.
 */
package ir.symebex.zabanbaaz4000.social;

import static ir.symebex.zabanbaaz4000.social.ProfileTest.answer;
import static ir.symebex.zabanbaaz4000.social.ProfileTest.listed;
import static ir.symebex.zabanbaaz4000.social.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.activity.ContactActivity;
import ir.symebex.zabanbaaz4000.ui.activity.PresentsActivity;
import ir.symebex.zabanbaaz4000.ui.activity.UserChatActivity;

/**
 * Contacts, the private chat and the presents list, for sara (1): friends ali (2) and mina (4), a
 * request from nima (5) and omid (7) blocked.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /** Signs sara in through Splash, then opens a screen as its caller does. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Signs in again for each screen, so Globals holds the user that Splash loaded before the
        // screen is created.
        ProfileTest.signIn(1);
        // setup() takes the activity through create, start, resume and visible, so its loading
        // calls are already under way when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * RecyclerView binds holders only during layout, so this waits until the row at position has a
     * holder and then returns its item view.
     */
    private static View row(RecyclerView list, int position) {
        Harness.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ContactActivity contacts() {
        ContactActivity contacts = open(ContactActivity.class, new Intent());
        // lytData is turned visible once the contact lists have loaded; until then the titles and
        // lists would still be empty.
        Harness.idleUntil(() -> contacts.findViewById(R.id.lytData).getVisibility() == View.VISIBLE);
        return contacts;
    }

    @Test
    public void contactsListAndSearchAndAcceptARequest() {
        ContactActivity contacts = contacts();
        // The three titles carry the counts from the seed: two friends, one request, one block.
        assertEquals("دوستان (2)", text(contacts.findViewById(R.id.txtFriendsTitle)));
        assertEquals("درخواست های دوستی (1)", text(contacts.findViewById(R.id.txtRequestsTitle)));
        assertEquals("مسدود شده ها (1)", text(contacts.findViewById(R.id.txtBlocksTitle)));
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText("مینا");
        // Typing a name filters the friends list down to its single match.
        Harness.idleUntil(() -> ((RecyclerView) contacts.findViewById(R.id.rvFriends)).getAdapter().getItemCount() == 1);
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText("");
        contacts.findViewById(R.id.btnRequestsToggle).performClick();
        // Row 0 of the requests list is the single pending request, from user 5.
        row(contacts.findViewById(R.id.rvRequests), 0).findViewById(R.id.btnAccept).performClick();
        RecyclerView friends = contacts.findViewById(R.id.rvFriends);
        // Accepting moves user 5 into friends: 2 + 1 = 3 rows.
        Harness.idleUntil(() -> friends.getAdapter().getItemCount() == 3);
        // Acceptance must write each user into the other's friends list.
        assertTrue(listed(1, "friends", 5) && listed(5, "friends", 1));
    }

    @Test
    public void declineARequestAndUnfriend() {
        ContactActivity contacts = contacts();
        contacts.findViewById(R.id.btnRequestsToggle).performClick();
        row(contacts.findViewById(R.id.rvRequests), 0).findViewById(R.id.btnDecline).performClick();
        // Declining takes user 5 out of user 1's friend_requests on the server.
        Harness.idleUntil(() -> !listed(1, "friend_requests", 5));
        ((ViewGroup) row(contacts.findViewById(R.id.rvFriends), 0)).getChildAt(0).performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // The friends title count drops from 2 to 1 once the removal is confirmed.
        Harness.idleUntil(() -> text(contacts.findViewById(R.id.txtFriendsTitle)).equals("دوستان (1)"));
        assertFalse(listed(1, "friends", 2) || listed(2, "friends", 1));
    }

    @Test
    public void friendsListAfterACancelledRemovalAndARemovalWhileSearching() {
        ContactActivity contacts = contacts();
        RecyclerView friends = contacts.findViewById(R.id.rvFriends);
        ((ViewGroup) row(friends, 0)).getChildAt(0).performLongClick();
        // The removal dialog is cancelled rather than answered, to check that the row still
        // responds afterwards.
        Dialog removal = ShadowDialog.getLatestDialog();
        removal.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) row(friends, 0)).getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() != removal && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) contacts.findViewById(R.id.edtSearch)).setText("مینا");
        // Filtered down to one friend, so row 0 is the searched friend rather than the first
        // friend of the full list.
        Harness.idleUntil(() -> friends.getAdapter().getItemCount() == 1);
        ((ViewGroup) row(friends, 0)).getChildAt(0).performLongClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Removing while filtered must hit user 4, the friend that was searched.
        Harness.idleUntil(() -> !listed(1, "friends", 4));
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText("");
        // Once the search is cleared, exactly one friend is left, and its name confirms it is user
        // 2, the one that was not removed.
        Harness.idleUntil(() -> friends.getAdapter().getItemCount() == 1);
        assertEquals("علی رضایی", text(row(friends, 0).findViewById(R.id.txtName)));
    }

    @Test
    public void addFriendByUsernameWaitsForApproval() {
        ContactActivity contacts = contacts();
        // The floating button opens the add-by-username dialog.
        contacts.findViewById(R.id.fabNew).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtUserName)).setText("leila");
        dialog.findViewById(R.id.lytOk).performClick();
        // The dialog closes once the request has gone through.
        Harness.idleUntil(() -> !dialog.isShowing());
        assertEquals("دوستان (3)", text(contacts.findViewById(R.id.txtFriendsTitle)));
        // The new friend is added as the third row with a pending status, ahead of any approval.
        assertEquals("در انتظار تایید", text(row(contacts.findViewById(R.id.rvFriends), 2).findViewById(R.id.txtStatus)));
        // The request is stored on user 6's record and names user 1.
        assertTrue(listed(6, "friend_requests", 1));
    }

    private static UserChatActivity chatWithAli() {
        // These are the extras a profile passes when it opens a chat with user 2.
        Intent intent = new Intent().putExtra("user_id", 2L).putExtra("name", "علی رضایی").putExtra("avatar", "")
                .putExtra("banner", "").putExtra("user_type", 0);
        UserChatActivity chat = open(UserChatActivity.class, intent);
        // The message list is shown only after the chat history has loaded.
        Harness.idleUntil(() -> chat.findViewById(R.id.rvMessages).getVisibility() == View.VISIBLE);
        return chat;
    }

    @Test
    public void privateChatSendsAndDeletesAMessage() {
        UserChatActivity chat = chatWithAli();
        ((EditText) chat.findViewById(R.id.sendMessage)).setText("سلام علی");
        chat.findViewById(R.id.buttonSend).performClick();
        RecyclerView messages = chat.findViewById(R.id.rvMessages);
        // The chat starts empty, so row 0 is the message just sent.
        View sent = row(messages, 0);
        assertEquals("سلام علی", text(sent.findViewById(R.id.sendMessage)));
        // One message now sits on the server.
        assertEquals(1, Harness.server().state().userChats.size());
        sent.performLongClick();
        // Confirming the long-click prompt deletes the message from both the list and the server.
        answer(DialogInterface.BUTTON_POSITIVE);
        Harness.idleUntil(() -> messages.getAdapter().getItemCount() == 0);
        assertTrue(Harness.server().state().userChats.isEmpty());
    }

    @Test
    public void privateChatSendIsGivenBackOnAServerError() {
        UserChatActivity chat = chatWithAli();
        // Replaces the server's insertChatMessage handler with one that throws, so sending fails.
        Harness.server().on("insertChatMessage", r -> {
            throw new IllegalStateException("server down");
        });
        ((EditText) chat.findViewById(R.id.sendMessage)).setText("سلام علی");
        chat.findViewById(R.id.buttonSend).performClick();
        // After the failure the send button is shown again, the input is enabled again, and
        // nothing is added to the list.
        Harness.idleUntil(() -> chat.findViewById(R.id.buttonSend).getVisibility() == View.VISIBLE);
        assertTrue(chat.findViewById(R.id.sendMessage).isEnabled());
        assertEquals(0, ((RecyclerView) chat.findViewById(R.id.rvMessages)).getAdapter().getItemCount());
    }

    @Test
    public void clearingTheChatRemovesBothSides() throws IOException {
        UserChatActivity chat = chatWithAli();
        // Puts a message from user 2 to user 1 straight through the API, outside the screen, and
        // runs it synchronously; this is why the test declares IOException.
        Globals.apiInterface.insertChatMessage(2, 1, "سلام سارا", "game_4000").execute();
        // Refresh pulls in the message that arrived outside the screen.
        chat.findViewById(R.id.btnRefresh).performClick();
        RecyclerView messages = chat.findViewById(R.id.rvMessages);
        assertEquals("سلام سارا", text(row(messages, 0).findViewById(R.id.receiveMessage)));
        chat.findViewById(R.id.btnِDelete).performClick();
        // In this prompt the negative button chooses the clear whose result the test checks: the
        // server's userChats becomes empty along with the list.
        answer(DialogInterface.BUTTON_NEGATIVE);
        Harness.idleUntil(() -> Harness.server().state().userChats.isEmpty() && messages.getAdapter().getItemCount() == 0);
    }

    @Test
    public void presentsListShowsWhoEnteredTheCode() {
        // Puts a parent_present code on user 2's record; the list is expected to show exactly that
        // one user.
        Harness.server().state().user(2).addProperty("parent_present", "ZB1001");
        PresentsActivity presents = open(PresentsActivity.class, new Intent());
        RecyclerView list = presents.findViewById(R.id.rvList);
        // The adapter is attached once the list has loaded, and only then can its count be read.
        Harness.idleUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
