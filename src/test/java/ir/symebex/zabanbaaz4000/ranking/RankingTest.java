/*
 * Drives the daily challenge and ranking screens end to end under Robolectric, signing a seeded
 * user in through the splash screen and then reaching each screen from home. home() stores the
 * user and settings, accepts the splash dialog and starts HostActivity from the intent the splash
 * launched. challenges(), screen() and rankingFromHome() all act on that home activity, so every
 * test calls home first. Assertions read both the visible views and the server's user record
 * through serverUser. Only ranking() sets the ranking field, so the @After hook waits just for
 * tests that opened the ranking screen.
 */
package ir.symebex.zabanbaaz4000.ranking;

import static ir.symebex.zabanbaaz4000.Harness.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.IntStream;

import ir.symebex.zabanbaaz4000.Harness;
import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.HostActivity;
import ir.symebex.zabanbaaz4000.ui.activity.RankingActivity;
import ir.symebex.zabanbaaz4000.ui.activity.SplashActivity;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.NavChallengesFragment;
import ir.symebex.zabanbaaz4000.ui.nav_fragment.two_player.NavTwoPlayerListFragment;

/**
 * Daily challenges and rankings from home, against the stand-in's seed (ranking.json): sara (1)
 * has challenges 1 and 3 finished and 2 not. The ranking test keeps users 1 to 4 (overall points
 * mina 700, sara 450, reza 300, ali 120; sara and ali in league 10) and adds 25 guests.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {

    /**
     * Set by home(); every helper that clicks from home needs it non-null.
     */
    private HostActivity home;
    /**
     * Stays null unless ranking() built the screen, which is how settle() knows whether there is
     * anything to wait for.
     */
    private RankingActivity ranking;

    /** Lets the open ranking pages finish loading, so no reply lands in the next test. */
    @After
    public void settle() {
        if (ranking != null) {
            FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) ranking.findViewById(R.id.view_pager)).getAdapter();
            // Pages whose view was never created are skipped, so unvisited tabs don't hold the
            // wait open; a created page counts as settled once either its data layout or its
            // not-found text is visible.
            Harness.idleUntil(() -> IntStream.range(0, pages.getCount()).mapToObj(pages::getItem)
                    .filter(page -> page.getView() != null)
                    .allMatch(page -> page.getView().findViewById(R.id.lytData).getVisibility() == View.VISIBLE
                            || page.getView().findViewById(R.id.txtNotFound).getVisibility() == View.VISIBLE));
        }
    }

    private void home(long userId) {
        // commit() writes synchronously, so the help flags and the current version code are stored
        // before the splash screen is built below.
        Globals.settingsPreference.edit().putBoolean("voice help dialog", true).putBoolean("challenge start help", true)
                .putBoolean("two player start help", true).putInt("last version code", Globals.AppVersionCode).commit();
        Harness.storeUser(userId);
        // The splash shows an AlertDialog at once; the next line accepts it, and only after that
        // does the splash start the next activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda hand the started intent out, since a captured local
        // must be effectively final; the wait polls until the splash has started something.
        Intent[] host = new Intent[1];
        Harness.idleUntil(() -> (host[0] = shadowOf(splash).getNextStartedActivity()) != null);
        home = Robolectric.buildActivity(HostActivity.class, host[0]).setup().get();
        // Runs the main looper's queued work so home's first posted tasks finish before the test
        // clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the nav host's primary navigation fragment until it is an instance of the requested
     * type; requireView then throws if that fragment has no view yet.
     */
    private View screen(Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        Harness.idleUntil(() -> type.isInstance(found[0] = ((NavHostFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment()));
        return found[0].requireView();
    }

    private View challenges() {
        ((ViewGroup) home.findViewById(R.id.navigation)).findViewById(R.id.navigation_challenge).performClick();
        View view = screen(NavChallengesFragment.class);
        RecyclerView list = view.findViewById(R.id.rvList);
        // Three rows match the three seeded challenges; a seed with another count would keep this
        // wait from finishing.
        Harness.idleUntil(() -> list.getChildCount() == 3);
        return view;
    }

    private RankingActivity ranking(Intent intent) {
        ranking = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        return ranking;
    }

    private RankingActivity rankingFromHome() {
        home.findViewById(R.id.fabRanking).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Home opens the ranking screen with type -1; the default of 0 makes a missing extra fail
        // this check.
        assertEquals(-1, intent.getIntExtra("type", 0));
        return ranking(intent);
    }

    /**
     * Fetches the tab's fragment through the adapter; requireView throws unless that tab was
     * already created, so callers select the tab or use the first one.
     */
    private static View page(ViewPager pager, int tab) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).requireView();
    }

    private static JsonObject serverUser(long userId) {
        return Harness.server().state().user(userId);
    }

    @Test
    public void finishedChallengeGivesItsPointOnce() {
        home(1);
        View view = challenges();
        RecyclerView list = view.findViewById(R.id.rvList);
        assertEquals("3/3", text(list.getChildAt(0), R.id.txtPercent));
        // Clicking the finished first row claims it; the list dropping from three rows to two is
        // the sign the claim went through.
        list.getChildAt(0).performClick();
        Harness.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The server record holds 5 challenge points, and the total label shows the same 5 against
        // the section total of 10.
        assertEquals(5, serverUser(1).get("challenge_point").getAsInt());
        assertEquals("5 از 10", text(view, R.id.txtTotalPoint));
    }

    @Test
    public void sectionAwardIsPaidOnceWhenClaimedTwice() {
        // Seeds 15 points, above the 10 the total label shows, so the section award is claimable
        // at sign-in.
        serverUser(1).addProperty("challenge_point", 15);
        home(1);
        View view = challenges();
        assertEquals("15 از 10", text(view, R.id.txtTotalPoint));
        view.findViewById(R.id.crdGift).performClick();
        view.findViewById(R.id.crdGift).performClick();
        // Two claims went out and both replies closed their wait dialogs, yet one award was paid.
        Harness.idleUntil(() -> Globals.user.coin == 1250 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count());
        // One payment only: coins go from 1200 to 1250 and points from 450 to 460, not 1300 and
        // 470 as two payments would give.
        assertEquals(1250, serverUser(1).get("coin").getAsLong());
        assertEquals(460, serverUser(1).get("points").getAsInt());
        // The position label has to come to read 2 after the award is paid.
        Harness.idleUntil(() -> "2".equals(text(view, R.id.txtPosition)));
    }

    @Test
    public void claimTheServerFailsClosesItsWaitAndKeepsTheChallenge() {
        // Every setSingleChallengePoint call throws on the server, so the claim fails.
        Harness.server().on("setSingleChallengePoint", r -> {
            throw new IllegalStateException("server error");
        });
        home(1);
        RecyclerView list = challenges().findViewById(R.id.rvList);
        list.getChildAt(0).performClick();
        Harness.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // With every dialog closed, all three rows are still listed: a failed claim removes
        // nothing.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void rankingWithoutTheServerEndsItsLoading() {
        home(1);
        // Stopped after home is up, so sign-in succeeded and only the ranking requests fail.
        Harness.server().stop();
        View overall = page(rankingFromHome().findViewById(R.id.view_pager), 0);
        Harness.idleUntil(() -> overall.findViewById(R.id.txtNotFound).getVisibility() == View.VISIBLE);
        // The loading spinner is hidden even though no data arrived.
        assertEquals(View.GONE, overall.findViewById(R.id.prgLoading).getVisibility());
    }

    @Test
    public void cashDetailsTheServerFailsEndTheirLoading() {
        Harness.server().on("getTournamentCashDetails", r -> {
            throw new IllegalStateException("server error");
        });
        home(1);
        ViewPager pager = rankingFromHome().findViewById(R.id.view_pager);
        // Selecting tab 1 makes the pager create its page before page() reads it.
        pager.setCurrentItem(1);
        View cash = page(pager, 1);
        Harness.idleUntil(() -> cash.findViewById(R.id.crdCup).getVisibility() == View.VISIBLE);
        // The cup details sheet opens from the ripple; the server fails its request, yet the
        // sheet's spinner has to end as GONE.
        Harness.tap(cash.findViewById(R.id.rplCup));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Harness.idleUntil(() -> sheet.findViewById(R.id.prgLoading).getVisibility() == View.GONE);
    }

    @Test
    public void everyTabRanksItsKindWithTheOwnRankPagingAndUserDetails() {
        Harness.server().state().users.keySet().removeIf(id -> id > 4);
        // Guest ids run 100 to 124 with points 10 to 34, all below the lowest seeded score of 120,
        // so in the overall tab they sort after the four seeded users.
        for (int i = 0; i < 25; i++) {
            JsonObject user = Harness.server().state().newUser.deepCopy();
            user.addProperty("user_id", 100 + i);
            user.addProperty("points", 10 + i);
            Harness.server().state().users.put(100L + i, user);
        }
        home(1);
        ViewPager pager = rankingFromHome().findViewById(R.id.view_pager);
        // Six tabs for a default user; the premium test gets 19.
        assertEquals(6, pager.getAdapter().getCount());
        // tab: overall, cash, cup, two-player, challenge, league 10; the first row and sara's rank
        String[][] tabs = {{"مینا نوری", "2 "}, {"علی رضایی", "2 "}, {"رضا کریمی", "2 "}, {"سارا احمدی", "1 "},
                {"رضا کریمی", null}, {"سارا احمدی", "1 "}};
        // Walks the tabs from last to first, selecting each one so its page exists before page()
        // reads it.
        for (int tab = tabs.length - 1; tab >= 0; tab--) {
            pager.setCurrentItem(tab);
            View page = page(pager, tab);
            RecyclerView full = page.findViewById(R.id.rvFullRank);
            RecyclerView mine = page.findViewById(R.id.rvUserRank);
            Harness.idleUntil(() -> full.getChildCount() > 0);
            assertEquals(tabs[tab][0], text(full.getChildAt(0), R.id.txtName));
            if (tabs[tab][1] != null) {
                assertEquals(tabs[tab][1], text(mine.getChildAt(0), R.id.txtRank));
            } else {
                assertEquals(0, mine.getAdapter().getItemCount());
            }
        }
        RecyclerView overall = page(pager, 0).findViewById(R.id.rvFullRank);
        // The first overall row belongs to user 4, the top scorer, so the details intent carries
        // that id.
        overall.getChildAt(0).performClick();
        Intent details = shadowOf(ranking).getNextStartedActivity();
        assertEquals(".ui.activity.UserDetailsActivity", details.getComponent().getShortClassName());
        assertEquals(4, details.getLongExtra("user_id", 0));
        // Scrolling near the end makes the list load more: 4 seeded users plus 25 guests give 29
        // rows.
        overall.scrollToPosition(19);
        Harness.idleUntil(() -> overall.getAdapter().getItemCount() == 29);
    }

    @Test
    public void topPremiumUserSeesEveryLeague() {
        // User type 3 together with show_amateur_league set to 1 yields 19 tabs instead of 6.
        serverUser(1).addProperty("user_type", 3);
        Harness.server().state().gameData.addProperty("show_amateur_league", 1);
        home(1);
        ViewPager pager = rankingFromHome().findViewById(R.id.view_pager);
        assertEquals(19, pager.getAdapter().getCount());
        // Index 5 is the first league tab, right after the five fixed tabs, and index 18 is the
        // last.
        assertEquals("لیگ حرفه ای", pager.getAdapter().getPageTitle(5).toString());
        assertEquals("لیگ موقت", pager.getAdapter().getPageTitle(18).toString());
    }

    @Test
    public void twoPlayerListOpensTheTwoPlayerRanking() {
        home(1);
        home.findViewById(R.id.crdTwoPlayer).performClick();
        // The ranking button on the two-player list starts the ranking screen, which opens on the
        // two-player tab, checked by its title.
        screen(NavTwoPlayerListFragment.class).findViewById(R.id.btnRanking).performClick();
        ViewPager pager = ranking(shadowOf(home).getNextStartedActivity()).findViewById(R.id.view_pager);
        assertEquals("بازی دونفره", pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString());
    }

    @Test
    public void awardsSheetListsThePrizesOfEachLeague() {
        home(1);
        rankingFromHome().findViewById(R.id.btnAwards).performClick();
        RecyclerView awards = ShadowDialog.getLatestDialog().findViewById(R.id.rvAwards);
        // The awards sheet lists three leagues; the third row's first gift count is 1000.
        Harness.idleUntil(() -> awards.getChildCount() == 3);
        assertEquals("لیگ حرفه ای", text(awards.getChildAt(0), R.id.txtTitle));
        assertEquals("1000", text(awards.getChildAt(2), R.id.txtGiftCount1));
        // The toggle expands that row, making its content layout visible.
        awards.getChildAt(2).findViewById(R.id.btnToggle).performClick();
        assertEquals(View.VISIBLE, awards.getChildAt(2).findViewById(R.id.lytContent).getVisibility());
    }
}
