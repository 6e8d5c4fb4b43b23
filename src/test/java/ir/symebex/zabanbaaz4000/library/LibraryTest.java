/*
 * Robolectric tests of the library screens, plus static helpers that GrammarTest also uses. The
 * helpers poll with Harness.idleUntil until a view, an exact list count, a started intent, a new
 * dialog or a toast appears, because server calls finish asynchronously. Tests sign in by copying
 * a server JSON user into Globals.user, drive screens with clicks, and check effects on screen and
 * in the server's JSON state. Each next screen is built directly with Robolectric, often from the
 * intent that the previous screen started.
 */
package ir.symebex.zabanbaaz4000.library;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.education.BookmarkActivity;
import ir.symebex.zabanbaaz4000.ui.education.EducationActivity;
import ir.symebex.zabanbaaz4000.ui.education.LibraryActivity;
import ir.symebex.zabanbaaz4000.ui.education.WordActivity;
import ir.symebex.zabanbaaz4000.ui.education.WordChartActivity;
import ir.symebex.zabanbaaz4000.ui.education.WordListActivity;

/** The library: shelves, buying a book, a book's word list, the word card, bookmarks, the chart and the word sheet. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** Signs in a user of the stand-in, as Splash leaves Globals.user and the analytics. */
    static JsonObject signIn(long userId) {
        // The returned JsonObject is the server's own state, so callers see the server's later
        // changes in it.
        JsonObject user = Harness.server().state().user(userId);
        // Globals.user is a separate Gson-built copy, so changes to the JSON state do not reach
        // it.
        Globals.user = new Gson().fromJson(user, User.class);
        Globals.mFirebaseAnalytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        return user;
    }

    /**
     * Polls until the activity has started another one. Each lambda here stores its result in a
     * one-element array, because a lambda cannot assign a local variable.
     */
    static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Harness.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The list once it holds count rows. */
    static RecyclerView list(View root, int id, int count) {
        RecyclerView[] list = new RecyclerView[1];
        // The count must match exactly, so a list with too many or too few rows keeps the wait
        // going. Callers rely on this to wait for a filter to take effect.
        Harness.idleUntil(() -> (list[0] = root.findViewById(id)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() == count);
        return list[0];
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first makes the row get laid out and bound; a row that is not laid out has no
        // holder to find.
        list.scrollToPosition(position);
        Harness.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view's own view with the id, not one inside a list of it (synonyms reuse txtEn). */
    static View own(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        // The search is depth-first and returns the first match in child order, or null. It does
        // not descend into a RecyclerView, so a card's own txtEn wins over a synonym row's txtEn.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = own(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) own(root, id)).getText().toString();
    }

    /** A ripple layout hands its click listeners to its child. */
    static View tap(View view) {
        // Only the first child is returned, so this assumes the ripple wraps exactly one view.
        return view instanceof MaterialRippleLayout ? ((ViewGroup) view).getChildAt(0) : view;
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // It returns "" instead of null when no toast has been shown, so polled calls to equals or
        // endsWith work before the first toast.
        return toast == null ? "" : text(toast.getView(), R.id.toast_text);
    }

    /** Lets the one-second guard of OnSingleClickListener pass. */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Dialog dialogAfter(Dialog before) {
        // The dialogs are compared by identity. Passing null makes the method return as soon as
        // any dialog has been shown.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** The library as home's card opens it, with no extras. */
    private static LibraryActivity openLibrary() {
        return Robolectric.buildActivity(LibraryActivity.class).setup().get();
    }

    /** Taps a book on the first shelf and the menu's word list entry. */
    private static void openWordList(LibraryActivity library, int book) {
        // The first category row holds a nested books list, and the outer list must have both
        // shelves loaded before the books inside it are read.
        RecyclerView books = row(list(library.getWindow().getDecorView(), R.id.rvList, 2), 0).findViewById(R.id.rvBooks);
        row(books, book).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rplWordList)).performClick();
    }

    private static void buyBook(long userId) {
        signIn(userId);
        LibraryActivity library = openLibrary();
        openWordList(library, 1);
        // This clicks the purchase layout in the latest dialog, which the word-list entry leads to
        // for book 1.
        dialogAfter(null).findViewById(R.id.lytPurchase).performClick();
    }

    @Test
    public void homeOpensTheShelves() {
        signIn(1);
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        host.findViewById(R.id.crdEducation).performClick();
        // The intent the home card started is reused to build LibraryActivity, so the screen gets
        // exactly the extras home gave it.
        Intent library = next(host);
        assertEquals(LibraryActivity.class.getName(), library.getComponent().getClassName());
        View shelves = Robolectric.buildActivity(LibraryActivity.class, library).setup().get().getWindow().getDecorView();
        RecyclerView categories = list(shelves, R.id.rvList, 2);
        assertEquals("آزمون ها", text(row(categories, 1), R.id.txtTitle));
        RecyclerView books = row(categories, 0).findViewById(R.id.rvBooks);
        assertEquals("Essential Words for the IELTS", text(row(books, 1), R.id.txtBookName));
    }

    @Test
    public void buyingALockedBookPaysDiamondsAndUnlocksIt() {
        buyBook(1);
        JsonObject user = Harness.server().state().user(1);
        Harness.idleUntil(() -> user.getAsJsonArray("books").size() == 1);
        // User 1 pays for the book and is left with 10 diamonds.
        assertEquals(10, user.get("diamond").getAsLong());
        // Globals.user is a separate copy, so its diamond count reaching 10 shows that the app
        // refreshed it after the purchase.
        Harness.idleUntil(() -> Globals.user.diamond == 10);
    }

    @Test
    public void buyingWithoutEnoughDiamondsShowsTheServersMessage() {
        // User 2 lacks the diamonds, so the server's message is shown as a toast and the count
        // stays at 5.
        buyBook(2);
        Harness.idleUntil(() -> toast().equals("الماس کافی ندارید!"));
        assertEquals(5, Harness.server().state().user(2).get("diamond").getAsLong());
    }

    @Test
    public void wordListShowsTheBookSearchesItAndOpensAWord() {
        signIn(1);
        LibraryActivity library = openLibrary();
        openWordList(library, 0);
        WordListActivity words = Robolectric.buildActivity(WordListActivity.class, next(library)).setup().get();
        View root = words.getWindow().getDecorView();
        list(root, R.id.rvList, 6);
        assertEquals("504 Absolutely Essential Words", text(root, R.id.txtName));
        ((EditText) root.findViewById(R.id.edtSearch)).setText("kee");
        assertEquals("keen", text(row(list(root, R.id.rvList, 1), 0), R.id.txtEn));
        ((EditText) root.findViewById(R.id.edtSearch)).setText("4");
        RecyclerView from = list(root, R.id.rvList, 3);
        tap(row(from, 0).findViewById(R.id.rplParent)).performClick();
        Intent word = next(words);
        assertEquals(WordActivity.class.getName(), word.getComponent().getClassName());
        assertEquals(4, word.getLongExtra("word_id", 0));
    }

    /** A word id typed longer than a long holds names no word. */
    @Test
    public void wordListFromANumberTooLongForALongFindsNoWord() {
        signIn(1);
        WordListActivity words = Robolectric.buildActivity(WordListActivity.class, new Intent().putExtra("book", 1L)).setup().get();
        ((EditText) words.findViewById(R.id.edtSearch)).setText("12345678901234567890");
        Harness.idleUntil(() -> toast().equals("لغتی یافت نشد!"));
    }

    /** User 1 on the card of word wordId of book 1 (words 1 to 6), once it shows en. */
    private static WordActivity openWord(long wordId, String en) {
        signIn(1);
        // first and last bound the range of word ids, 1 to 6, that the card moves through.
        Intent intent = new Intent().putExtra("word_id", wordId).putExtra("first", 1L).putExtra("last", 6L);
        WordActivity card = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        Harness.idleUntil(() -> text(card.getWindow().getDecorView(), R.id.txtEn).equals(en));
        return card;
    }

    @Test
    public void wordCardShowsTheWordTogglesItsBookmarkAndMovesOn() {
        WordActivity card = openWord(1, "abandon");
        assertEquals("ترک کردن", text(card.getWindow().getDecorView(), R.id.txtFa));
        assertEquals(1, list(card.getWindow().getDecorView(), R.id.rvSynonyms, 1).getAdapter().getItemCount());
        assertTrue(text(card.getWindow().getDecorView(), R.id.txtExampleEn).contains("abandon"));

        JsonObject user = Harness.server().state().user(1);
        // Word 1 starts out bookmarked. The first click removes it and leaves one bookmark, and
        // the second click adds it back, which makes two.
        card.findViewById(R.id.btnBookmark).performClick();
        Harness.idleUntil(() -> toast().endsWith("حذف شد."));
        assertEquals(1, user.getAsJsonArray("bookmarks").size());
        card.findViewById(R.id.btnBookmark).performClick();
        Harness.idleUntil(() -> user.getAsJsonArray("bookmarks").size() == 2);

        // Play is expected to move the card on to the next word, word 2.
        card.findViewById(R.id.btnPlay).performClick();
        Harness.idleUntil(() -> text(card.getWindow().getDecorView(), R.id.txtEn).equals("desert"));
    }

    @Test
    public void wordCardStopsAtTheBooksLastWord() {
        WordActivity card = openWord(6, "occupied");
        tap(card.findViewById(R.id.rplNext)).performClick();
        // The end-of-words toast is read with no wait, so at word 6 it must be shown during the
        // click itself.
        assertEquals("به انتهای کلمات رسیدید.", toast());
    }

    /** The next word fails to load, and a tap on the retry card fails again. */
    @Test
    public void wordCardRetriedInVainBookmarksTheWordShown() {
        WordActivity card = openWord(2, "desert");
        // From now on getWordEducation answers "down" instead of a word, so loading the next word
        // fails and the retry card appears.
        Harness.server().on("getWordEducation", r -> "down");
        tap(card.findViewById(R.id.rplNext)).performClick();
        View retry = card.findViewById(R.id.crdRetry);
        Harness.idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        tap(card.findViewById(R.id.rplRetry)).performClick();
        Harness.idleUntil(() -> retry.getVisibility() == View.VISIBLE);

        card.findViewById(R.id.btnBookmark).performClick();
        Harness.idleUntil(() -> !toast().isEmpty());
        // The bookmark goes to word 2, the word still shown, and is appended after 1 and 3.
        assertEquals("[1,3,2]", Harness.server().state().user(1).getAsJsonArray("bookmarks").toString());
    }

    @Test
    public void legacyLibraryMenuOpensAndLeadsToBookmarks() {
        signIn(1);
        EducationActivity menu = Robolectric.buildActivity(EducationActivity.class).setup().get();
        tap(menu.findViewById(R.id.rplBookmark)).performClick();
        assertEquals(BookmarkActivity.class.getName(), next(menu).getComponent().getClassName());
    }

    @Test
    public void bookmarkIsRemovedByALongPress() {
        signIn(1);
        BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
        View first = row(list(bookmarks.getWindow().getDecorView(), R.id.rvList, 2), 0);
        assertEquals("keen", text(first, R.id.txtEn));
        // A long press on the ripple's child opens a confirmation dialog, and its positive button
        // removes the bookmark.
        tap(first.findViewById(R.id.rplParent)).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        list(bookmarks.getWindow().getDecorView(), R.id.rvList, 1);
        assertEquals("[1]", Harness.server().state().user(1).getAsJsonArray("bookmarks").toString());
    }

    @Test
    public void chartShowsLearningAndOpensTheWordSheet() {
        signIn(1);
        WordChartActivity chart = Robolectric.buildActivity(WordChartActivity.class).setup().get();
        View root = chart.getWindow().getDecorView();
        View keen = row(list(root, R.id.rvList, 2), 0);
        // One word counts as learned, and the first row shows 60% progress.
        assertTrue(text(root, R.id.txtLearnWordCount).startsWith("1 "));
        assertEquals("60%", text(keen, R.id.txtPercentWord));

        keen.performClick();
        // Passing null takes the first dialog shown after the row click, which is the word sheet.
        Dialog sheet = dialogAfter(null);
        Harness.idleUntil(() -> text(sheet.getWindow().getDecorView(), R.id.txtFa).equals("مشتاق، تیز"));
        sheet.findViewById(R.id.btnBookmark).performClick();
        JsonObject user = Harness.server().state().user(1);
        Harness.idleUntil(() -> user.getAsJsonArray("bookmarks").size() == 1);
        // The sheet opened from the chart is expected not to show a review button.
        assertFalse(sheet.findViewById(R.id.btnReview).isShown());
    }
}
