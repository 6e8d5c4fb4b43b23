/*
 * Builds the tab pages of the ranking screen from the signed-in user's data at construction time.
 * Five general ranking pages always come first; league pages follow, and which ones depends on the
 * user's type and, for type 3, on the show_amateur_league setting. Pages and titles sit in two
 * parallel lists that getItem, getCount and getPageTitle read by the same position, so every page
 * added needs its title appended in the same order. Because everything is decided in the
 * constructor, later changes to the user or the setting only show up in a new adapter.
 */
package ir.symebex.zabanbaaz4000.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.fragment.RankCashFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.RankChallengeFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.RankLeagueFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.RankMainFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.RankTournamentFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.RankTwoPlayerFragment;

import java.util.ArrayList;

public class RankingFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public RankingFragmentAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.add(RankMainFragment.newInstance());
        titles.add("رده بندی کلی");

        fragments.add(RankCashFragment.newInstance());
        titles.add("تورنومنت");

        fragments.add(RankTournamentFragment.newInstance());
        titles.add("جام حذفی");

        fragments.add(RankTwoPlayerFragment.newInstance());
        titles.add("بازی دونفره");

        fragments.add(RankChallengeFragment.newInstance());
        titles.add("چالش روزانه");

        // Users of type 3 get every league table: 10001, then 1001 to 1003, then 101 to 109 when
        // the setting is 1, and 10 last. With the setting at 0, its default, that gives 5 + 4 + 1
        // = 10 tabs with table 10 at position 9; with it at 1 there are 19 tabs and table 10 moves
        // to position 18.
        if (Globals.user.getUser_type() == 3) {
            fragments.add(RankLeagueFragment.newInstance(10001));
            fragments.add(RankLeagueFragment.newInstance(1001));
            fragments.add(RankLeagueFragment.newInstance(1002));
            fragments.add(RankLeagueFragment.newInstance(1003));

            // The setting is read here and again for the titles; both checks must give the same
            // answer for the page and title lists to stay aligned.
            if (Globals.settingsPreference.getInt("show_amateur_league", 0) == 1) {
                fragments.add(RankLeagueFragment.newInstance(101));
                fragments.add(RankLeagueFragment.newInstance(102));
                fragments.add(RankLeagueFragment.newInstance(103));
                fragments.add(RankLeagueFragment.newInstance(104));
                fragments.add(RankLeagueFragment.newInstance(105));
                fragments.add(RankLeagueFragment.newInstance(106));
                fragments.add(RankLeagueFragment.newInstance(107));
                fragments.add(RankLeagueFragment.newInstance(108));
                fragments.add(RankLeagueFragment.newInstance(109));
            }

            fragments.add(RankLeagueFragment.newInstance(10));

            // Titles are appended in exactly the order the league pages were added above, so each
            // title lands at its page's position.
            titles.add("لیگ حرفه ای");
            titles.add("لیگ پیشرفته 1");
            titles.add("لیگ پیشرفته 2");
            titles.add("لیگ پیشرفته 3");

            if (Globals.settingsPreference.getInt("show_amateur_league", 0) == 1) {
                titles.add("لیگ مبتدی 1");
                titles.add("لیگ مبتدی 2");
                titles.add("لیگ مبتدی 3");
                titles.add("لیگ مبتدی 4");
                titles.add("لیگ مبتدی 5");
                titles.add("لیگ مبتدی 6");
                titles.add("لیگ مبتدی 7");
                titles.add("لیگ مبتدی 8");
                titles.add("لیگ مبتدی 9");
            }

            titles.add("لیگ موقت");
        } else {
            // Other users get one league page for their own table number, making 6 tabs in total;
            // the switch below appends the title that belongs to that number.
            fragments.add(RankLeagueFragment.newInstance(Globals.user.getTable_number()));

            switch (Globals.user.getTable_number()) {
                case 10001:
                    titles.add("لیگ حرفه ای");
                    break;
                case 1001:
                    titles.add("لیگ پیشرفته 1");
                    break;
                case 1002:
                    titles.add("لیگ پیشرفته 2");
                    break;
                case 1003:
                    titles.add("لیگ پیشرفته 3");
                    break;
                case 101:
                    titles.add("لیگ مبتدی 1");
                    break;
                case 102:
                    titles.add("لیگ مبتدی 2");
                    break;
                case 103:
                    titles.add("لیگ مبتدی 3");
                    break;
                case 104:
                    titles.add("لیگ مبتدی 4");
                    break;
                case 105:
                    titles.add("لیگ مبتدی 5");
                    break;
                case 106:
                    titles.add("لیگ مبتدی 6");
                    break;
                case 107:
                    titles.add("لیگ مبتدی 7");
                    break;
                case 108:
                    titles.add("لیگ مبتدی 8");
                    break;
                case 109:
                    titles.add("لیگ مبتدی 9");
                    break;
                case 10:
                    titles.add("لیگ موقت");
                    break;
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Concatenating with the empty string turns the stored title into a String.
        return "" + titles.get(position);
    }
}
