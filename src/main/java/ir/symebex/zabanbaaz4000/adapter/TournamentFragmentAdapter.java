/*
 * Creates both tab fragments through their newInstance factories up front and pairs them by index
 * with their titles. The tab order is simply the order of the add calls, and the pager reads every
 * page and title from these two lists.
 */
package ir.symebex.zabanbaaz4000.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.symebex.zabanbaaz4000.ui.fragment.MyTournamentFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.TournamentListFragment;

import java.util.ArrayList;

/**
 * The two tabs of the tournament screen: 0 the open tournaments, 1 the user's own tournaments (the
 * table screen comes back to tab 1).
 */
public class TournamentFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public TournamentFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
        // The index here is the tab number that callers switch to. Swapping these two lines
        // changes which list each tab shows and breaks the return to tab 1.
        fragments.add(TournamentListFragment.newInstance());
        fragments.add(MyTournamentFragment.newInstance());
        titles.add("بازی های حذفی");
        titles.add("بازی های من");
    }

    @NonNull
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
        // Only two titles exist, so a position other than 0 or 1 throws from the list.
        return "" + titles.get(position);
    }
}
