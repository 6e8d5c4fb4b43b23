/*
 * Robolectric tests of the level map, together with the static helpers that LevelPlayTest imports
 * to reach the games. openMap goes from splash through home to the map and keeps the host's
 * ActivityController in hostController, so a later test can pause and resume it. Globals.levels
 * holds the levels of the page on screen, and position turns a level id into its index there,
 * which is also its adapter position in the grid. The other helpers jump to a level, tap its cell,
 * wait for a new dialog and read server records under the state's lock. Each test then checks both
 * the screen and the server's copy of user 1.
 */
package ir.symebex.zabanbaaz4000.levels;

import static ir.symebex.zabanbaaz4000.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import ir.symebex.zabanbaaz4000.ui.education.FailedListActivity;
import ir.symebex.zabanbaaz4000.ui.fragment.WordDictationFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.WordMeanFragment;

/**
 * The level map: its pages, the book of the levels, the boost and the failed words. Its static
 * helpers lead the level tests from home to the map and into the games.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

    /** The host of the last map opened, to send it to the background and back. */
    static ActivityController<HostActivity> hostController;

    /** The level map as it opens from home: sara has passed levels 1 to 52 of book 1. */
    static HostActivity openMap() {
        // Marks the voice hint, the start note and the current version as already seen, so no
        // first-run dialog covers the map.
        Globals.settingsPreference.edit().putBoolean("voice help dialog", true).putBoolean("start note", true)
                .putInt("last version code", Globals.AppVersionCode).commit();
        Harness.storeUser(1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] host = new Intent[1];
        Harness.idleUntil(() -> (host[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The controller is kept in hostController so tests can take the host through pause, stop
        // and resume later.
        hostController = Robolectric.buildActivity(HostActivity.class, host[0]).setup();
        HostActivity home = hostController.get();
        home.findViewById(R.id.crdWordLevel).performClick();
        // Waits for an adapter and for laid-out children, because findViewHolderForAdapterPosition
        // returns null until the grid has laid out.
        Harness.idleUntil(() -> grid(home) != null && grid(home).getAdapter() != null && grid(home).getChildCount() > 0);
        return home;
    }

    static RecyclerView grid(HostActivity home) {
        return home.findViewById(R.id.rvMainMenu);
    }

    static NavController nav(HostActivity home) {
        return Navigation.findNavController(home, R.id.nav_host_fragment);
    }

    static int destination(HostActivity home) {
        return nav(home).getCurrentDestination().getId();
    }

    /** The fragment on screen. */
    static Fragment screen(HostActivity home) {
        // The primary navigation fragment of the nav host's child manager is the fragment of the
        // current destination.
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Jumps to the page of level with the map's "go to level" dialog. */
    static void goToLevel(HostActivity home, int level) {
        // The search ripple is found through the window's decor view, and then the level number is
        // typed into the go-to dialog.
        click(home.getWindow().getDecorView(), R.id.rplSearch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtLevel)).setText(String.valueOf(level));
        dialog.findViewById(R.id.lytGo).performClick();
        // Waits until the level is on the loaded page and its cell is laid out. Per the tests,
        // pages start at 1, 13, 25, 37, 49 and 61, so level 30 lands on the page that starts at
        // 25.
        Harness.idleUntil(() -> position(level) >= 0 && grid(home).findViewHolderForAdapterPosition(position(level)) != null);
    }

    static int position(int level) {
        // A linear search of the current page that returns -1 when the level is not on it. For
        // example, on the page starting at 49, level 53 is at index 4.
        for (int i = 0; i < Globals.levels.size(); i++) {
            if (Globals.levels.get(i).getId() == level) {
                return i;
            }
        }
        return -1;
    }

    /** Taps a level's cell; the level dialog opens. */
    static Dialog tapLevel(HostActivity home, int level) {
        // getLatestDialog still returns the last dialog after it closes, so the one showing before
        // the tap is remembered in order to wait for a different one.
        Dialog before = ShadowDialog.getLatestDialog();
        grid(home).findViewHolderForAdapterPosition(position(level)).itemView.performClick();
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    /** Opens a level on the map and plays it: the level's game opens. */
    static Fragment play(HostActivity home, int level) {
        goToLevel(home, level);
        tapLevel(home, level).findViewById(R.id.imgPlay).performClick();
        // Play has worked once navigation has left the map and the new fragment has its view.
        Harness.idleUntil(() -> destination(home) != R.id.navMainFragment && screen(home).getView() != null);
        return screen(home);
    }

    /** Waits for a dialog other than the one showing, and returns it. */
    static Dialog nextDialog(Dialog shown) {
        // Also requires the new dialog to be showing, since a newer dialog could already be
        // dismissed.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view; a MaterialRippleLayout hands its clicks to its child. */
    static void click(View root, int id) {
        View view = root.findViewById(id);
        (view instanceof MaterialRippleLayout ? ((MaterialRippleLayout) view).getChildAt(0) : view).performClick();
    }

    /** A copy of sara's record on the stand-in, taken while no request changes it. */
    static JsonObject user() {
        synchronized (Harness.server().state()) {
            // Because a copy is returned, callers such as balance take a fresh copy on every poll
            // and can read it without holding the lock.
            return Harness.server().state().user(1).deepCopy();
        }
    }

    /** sara's record of a level of book 1, or null. */
    static JsonObject record(int level) {
        synchronized (Harness.server().state()) {
            // user() takes the same lock again, which is allowed because Java monitors are
            // reentrant. Only book 1 entries are matched.
            for (JsonElement record : user().getAsJsonArray("level_stars")) {
                if (record.getAsJsonObject().get("book").getAsLong() == 1 && record.getAsJsonObject().get("level").getAsInt() == level) {
                    return record.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /**
     * currency is the record's property name, as in "coin" or "diamond".
     */
    static long balance(String currency) {
        synchronized (Harness.server().state()) {
            return user().get(currency).getAsLong();
        }
    }

    /** The Persian meaning of an English word of the level words. */
    static String meaning(String en) {
        synchronized (Harness.server().state()) {
            // Returns the first word whose English matches, or null when none does.
            for (JsonObject word : Harness.server().state().words.values()) {
                if (word.get("en").getAsString().equals(en)) {
                    return word.get("fa").getAsString();
                }
            }
        }
        return null;
    }

    @Test
    public void mapOpensOnTheLastPageAndPagesAndGoToLevelMove() {
        HostActivity home = openMap();
        // With levels 1 to 52 passed, the map opens on the page from 49. Level 53, the next to
        // play, is open and 54 is locked.
        assertEquals(49, Globals.levels.get(0).getId());
        assertFalse(Globals.levels.get(position(53)).isLock());
        assertTrue(Globals.levels.get(position(54)).isLock());
        click(home.getWindow().getDecorView(), R.id.rplNext);
        Harness.idleUntil(() -> Globals.levels.get(0).getId() == 61);
        goToLevel(home, 30);
        // Going to level 30 loads the page from 25, and level 26 there shows the 3 stars from its
        // record.
        assertEquals(25, Globals.levels.get(0).getId());
        assertEquals(3, Globals.levels.get(position(26)).getStars());
    }

    @Test
    public void mapAfterAClosedPageOpensTheNextAndGoesBackOne() {
        synchronized (Harness.server().state()) {
            JsonArray records = Harness.server().state().user(1).getAsJsonArray("level_stars");
            // Walks backwards so that each removal does not shift entries not yet visited. Only
            // records up to level 48 remain, which completes the page from 37.
            for (int i = records.size() - 1; i >= 0; i--) {
                if (records.get(i).getAsJsonObject().get("level").getAsInt() > 48) {
                    records.remove(i);
                }
            }
        }
        HostActivity home = openMap();
        // With the page from 37 fully passed, the map opens on the following page at 49, and
        // previous goes back to 37.
        assertEquals(49, Globals.levels.get(0).getId());
        click(home.getWindow().getDecorView(), R.id.rplPrevious);
        Harness.idleUntil(() -> Globals.levels.get(0).getId() == 37);
    }

    @Test
    public void aLockedBookIsBoughtWithDiamondsThenChosen() {
        HostActivity home = openMap();
        click(home.getWindow().getDecorView(), R.id.rplSelectBook);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView books = sheet.findViewById(R.id.rvList);
        Harness.idleUntil(() -> books.findViewHolderForAdapterPosition(1) != null);
        // The book at position 1 is locked, so tapping it opens the purchase dialog rather than
        // selecting it.
        click(books.findViewHolderForAdapterPosition(1).itemView, R.id.rplMain);
        Dialog buy = nextDialog(sheet);
        buy.findViewById(R.id.lytPurchase).performClick();
        // Buying the book is expected to take the diamonds down to 10 and add book 2 to
        // level_books.
        Harness.idleUntil(() -> balance("diamond") == 10);
        assertTrue(user().getAsJsonArray("level_books").toString().contains("2"));

        // Once the purchase dialog closes, the same cell selects the book. The map must then show
        // its name, reload levels from 1 and store 2 as the chosen book.
        Harness.idleUntil(() -> !buy.isShowing() && books.findViewHolderForAdapterPosition(1) != null);
        click(books.findViewHolderForAdapterPosition(1).itemView, R.id.rplMain);
        Harness.idleUntil(() -> text(home.getWindow().getDecorView(), R.id.txtBookName).equals("Essential Words for the IELTS")
                && Globals.levels.get(0).getId() == 1);
        assertEquals(2, Globals.settingsPreference.getLong("words level book", 1));
    }

    @Test
    public void boostIsBoughtWithDiamondsAndCountsDown() {
        HostActivity home = openMap();
        home.findViewById(R.id.lytBoost).performClick();
        Dialog boost = ShadowDialog.getLatestDialog();
        click(boost.getWindow().getDecorView(), R.id.rplDiamond2x);
        // The 2x diamond boost is expected to leave 25 diamonds, close the dialog, set the global
        // boost flag and hide imgBoost.
        Harness.idleUntil(() -> balance("diamond") == 25 && !boost.isShowing());
        assertTrue(Globals.isBoost);
        assertEquals("2x", user().get("boost_type").getAsString());
        assertEquals(View.GONE, home.findViewById(R.id.imgBoost).getVisibility());
    }

    @Test
    public void boostTheServerFailsIsSentOnceAndGivesTheButtonBack() {
        AtomicInteger sent = new AtomicInteger();
        // Every setHelpBoost request throws and is counted, so the test can show that exactly one
        // request is sent.
        Harness.server().on("setHelpBoost", r -> {
            sent.incrementAndGet();
            throw new IllegalStateException("server error");
        });
        HostActivity home = openMap();
        long diamonds = balance("diamond");
        home.findViewById(R.id.lytBoost).performClick();
        Dialog boost = ShadowDialog.getLatestDialog();
        click(boost.getWindow().getDecorView(), R.id.rplDiamond2x);
        // After the failure the 2x button must show again, the dialog must stay open and the
        // diamond balance must stay as it was.
        Harness.idleUntil(() -> boost.findViewById(R.id.rplDiamond2x).getVisibility() == View.VISIBLE);
        assertEquals(1, sent.get());
        assertTrue(boost.isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgBoost).getVisibility());
        assertEquals(diamonds, balance("diamond"));
    }

    @Test
    public void failedWordsOpenInThreeTabs() {
        HostActivity home = openMap();
        home.findViewById(R.id.fabFailedWords).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The started intent is turned into a FailedListActivity so its tabs can be read.
        FailedListActivity failed = Robolectric.buildActivity(FailedListActivity.class, intent).setup().get();
        TabLayout tabs = failed.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // Most mistakes first; the meaning tab also lists the picture quiz's words.
        assertEquals("attack angry", words(failed, WordMeanFragment.class, 2));
        ((ViewPager) failed.findViewById(R.id.view_pager)).setCurrentItem(2);
        assertEquals("lot", words(failed, WordDictationFragment.class, 1));
    }

    /** The first count words of a tab's list. */
    private static String words(FailedListActivity failed, Class<? extends Fragment> tab, int count) {
        // Scans every fragment on each poll because the pager creates its pages as needed. It
        // stops once the tab's list has laid out the cell at position count - 1.
        RecyclerView[] list = new RecyclerView[1];
        Harness.idleUntil(() -> {
            for (Fragment page : failed.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(page) && page.getView() != null) {
                    list[0] = page.getView().findViewById(R.id.rvList);
                }
            }
            return list[0] != null && list[0].findViewHolderForAdapterPosition(count - 1) != null;
        });
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // The words are joined with single spaces, so two words read as "attack angry".
            words.append(i == 0 ? "" : " ").append(text(list[0].findViewHolderForAdapterPosition(i).itemView, R.id.txtEn));
        }
        return words.toString();
    }
}
