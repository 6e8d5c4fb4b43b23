/*
 * Robolectric tests drive the grammar screen, which opens from the host activity's grammar card,
 * and check results both on screen and in the server's per-user JSON state. Each test signs in a
 * user through LibraryTest's helpers and then polls with Harness.idleUntil until lists, dialogs,
 * toasts or that state reach an expected value, because the calls complete asynchronously. Some
 * tests replace the topics or search endpoints with throwing handlers to reach the failure paths.
 * The last test binds GrammarTipAdapter directly, with no activity at all.
 */
package ir.symebex.zabanbaaz4000.library;

import static ir.symebex.zabanbaaz4000.library.LibraryTest.dialogAfter;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.list;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.row;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.signIn;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.tap;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.text;
import static ir.symebex.zabanbaaz4000.library.LibraryTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.GrammarTipAdapter;
import ir.symebex.zabanbaaz4000.retrofit.classes.GrammarTip;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import stubserver.StubServer;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

/** Grammar from home: the topics and their search, a topic, buying credits, unlocking a topic. */
@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

    /**
     * Builds and sets up a fresh HostActivity, clicks the grammar card and waits until rvList
     * holds exactly three topics, so callers start from a loaded list. It returns the window's
     * decor view so that views of both the activity and its fragments can be found from it.
     */
    private static View openGrammar() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.findViewById(R.id.crdGrammar).performClick();
        View root = host.getWindow().getDecorView();
        list(root, R.id.rvList, 3);
        return root;
    }

    @Test
    public void topicsAreListedSearchedAndRead() {
        signIn(1);
        View root = openGrammar();
        ((EditText) root.findViewById(R.id.edtSearch)).setText("past");
        // After "past" is typed, list() keeps idling until the adapter holds exactly one row, so
        // the title check runs on the filtered result and not on the full list.
        assertEquals("Simple Past", text(row(list(root, R.id.rvList, 1), 0), R.id.txtTitle));
        ((EditText) root.findViewById(R.id.edtSearch)).setText("");
        // Clearing the search brings back all three rows. tap() unwraps the ripple layout so the
        // click reaches the child that holds the listener, and that click opens the topic sheet.
        tap(row(list(root, R.id.rvList, 3), 0).findViewById(R.id.rplMain)).performClick();
        // The sheet is read as the latest dialog, so it must be fetched right after the click,
        // before any other dialog appears.
        Dialog sheet = ShadowDialog.getLatestDialog();
        list(sheet.getWindow().getDecorView(), R.id.rvTips, 1);
        assertEquals(2, list(sheet.getWindow().getDecorView(), R.id.rvExamples, 2).getAdapter().getItemCount());
    }

    @Test
    public void aSearchThatMatchesNothingEmptiesTheList() {
        signIn(1);
        View root = openGrammar();
        ((EditText) root.findViewById(R.id.edtSearch)).setText("zzz");
        // There is no assertion after this line: reaching zero rows inside list() is the whole
        // check.
        list(root, R.id.rvList, 0);
    }

    @Test
    public void leavingBeforeTheTopicsOrASearchFailIsNoCrash() {
        signIn(1);
        // The latch keeps both endpoint handlers blocked until the screen has been left, so their
        // failures arrive only after the grammar view is gone.
        CountDownLatch left = new CountDownLatch(1);
        StubServer.Endpoint down = r -> {
            left.await();
            throw new IllegalStateException("server down");
        };
        Harness.server().on("getGrammarTitle", down);
        Harness.server().on("getSearchGrammar", down);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.findViewById(R.id.crdGrammar).performClick();
        // This waits for the search box only, not for the topics, because the topics request is
        // held by the latch.
        Harness.idleUntil(() -> host.findViewById(R.id.edtSearch) != null);
        ((EditText) host.findViewById(R.id.edtSearch)).setText("past");
        // Back is pressed while both the topics request and the "past" search are still pending,
        // and the next wait confirms that home is showing again.
        host.getOnBackPressedDispatcher().onBackPressed();
        Harness.idleUntil(() -> host.findViewById(R.id.crdGrammar) != null);
        // Releasing the latch makes both handlers throw. Idling for 500 ms gives the failure
        // callbacks time to run, and the test passes if none of them crashes.
        left.countDown();
        Harness.idleFor(500);
    }

    @Test
    public void aCreditUnlocksATopicAndMoreCreditsAreBought() {
        JsonObject user = signIn(1);
        View root = openGrammar();
        // The second topic is tapped, and its dialog is answered with the negative button, which
        // the test expects to spend a credit on unlocking the topic.
        tap(row(list(root, R.id.rvList, 3), 1).findViewById(R.id.rplMain)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // user is the server's live state object, so polling its grammars array sees the unlock.
        // After it, the credit count is expected to be 0.
        Harness.idleUntil(() -> user.getAsJsonArray("grammars").size() == 1);
        assertEquals(0, user.get("grammar_count").getAsInt());

        // Keeping the current latest dialog lets dialogAfter wait for the dialog opened by the buy
        // button instead of returning this older one.
        Dialog before = ShadowDialog.getLatestDialog();
        root.findViewById(R.id.btnBuy).performClick();
        // Paying with diamonds is expected to raise the credits to 3 and to leave the user with 20
        // diamonds.
        tap(dialogAfter(before).findViewById(R.id.rplDiamond)).performClick();
        Harness.idleUntil(() -> user.get("grammar_count").getAsInt() == 3);
        assertEquals(20, user.get("diamond").getAsLong());
        // The buy label must start with "3 ", which shows that the screen itself has refreshed
        // after the purchase.
        Harness.idleUntil(() -> text(root, R.id.txtBuy).startsWith("3 "));
    }

    @Test
    public void creditsBoughtOnTheScreenUnlockATopic() {
        JsonObject user = signIn(1);
        // Credits are set to 0 before the screen opens, so the unlock below can only succeed with
        // credits bought on this screen.
        user.addProperty("grammar_count", 0);
        View root = openGrammar();
        Dialog before = ShadowDialog.getLatestDialog();
        root.findViewById(R.id.btnBuy).performClick();
        tap(dialogAfter(before).findViewById(R.id.rplDiamond)).performClick();
        // Waiting for the label to show 3 makes sure the purchase has finished before the topic is
        // tapped. One unlock then leaves 3 − 1 = 2.
        Harness.idleUntil(() -> text(root, R.id.txtBuy).startsWith("3 "));
        tap(row(list(root, R.id.rvList, 3), 1).findViewById(R.id.rplMain)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Harness.idleUntil(() -> user.getAsJsonArray("grammars").size() == 1);
        assertEquals(2, user.get("grammar_count").getAsInt());
    }

    @Test
    public void aServerErrorOnTheTopicsIsShownAndEndsTheLoading() {
        signIn(1);
        // Every topics request throws, and the test expects the error toast and a loading
        // indicator that has been set to GONE.
        Harness.server().on("getGrammarTitle", r -> {
            throw new IllegalStateException("server down");
        });
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.findViewById(R.id.crdGrammar).performClick();
        // toast() returns "" while no toast exists, so this poll keeps waiting until the exact
        // message appears.
        Harness.idleUntil(() -> toast().equals("خطایی رخ داده است، لطفا مجددا تلاش نمایید!"));
        assertEquals(View.GONE, host.findViewById(R.id.prgLoading).getVisibility());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aReusedTipRowShowsAnOrdinaryItemPlainly() {
        // Two items: the first is a tip (is_tip 1) and the second an ordinary item (is_tip 0),
        // both with an empty formula and image.
        GrammarTip[] tips = new Gson().fromJson("[{title: 'نکته', description: 'یک', formula: '', image: '', is_tip: 1},"
                + " {title: 'قاعده', description: 'دو', formula: '', image: '', is_tip: 0}]", GrammarTip[].class);
        RecyclerView.Adapter adapter = new GrammarTipAdapter(Arrays.asList(tips));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        TextView title = holder.itemView.findViewById(R.id.txtTitle);
        // The title colour is read before any bind, so it serves as the plain colour the ordinary
        // item must show.
        int plain = title.getCurrentTextColor();
        // Binding the tip and then the ordinary item into the same holder mimics a recycled row.
        // The asserts then require that the second bind hides txtTip, clears lytBg's background
        // and restores both text colours.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.txtTip).getVisibility());
        assertNull(holder.itemView.findViewById(R.id.lytBg).getBackground());
        assertEquals(plain, title.getCurrentTextColor());
        assertEquals(plain, ((TextView) holder.itemView.findViewById(R.id.txtDescription)).getCurrentTextColor());
    }
}
