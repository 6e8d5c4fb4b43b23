/*
 * Builds the three word-review fragments once and keeps them beside a list of tab titles. getItem,
 * getCount and getPageTitle all answer by the same index. A ViewPager therefore sees positions 0
 * to 2, each paired with its title.
 */
package ir.symebex.zabanbaaz4000.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.symebex.zabanbaaz4000.ui.fragment.WordDictationFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.WordMeanFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.WordVoiceFragment;

import java.util.ArrayList;

/**
 * Pager of the failed-words screen: the words missed in the meaning, listening and dictation games.
 */
public class FailedFragmentAdapter extends FragmentPagerAdapter {
    /**
     * fragments and titles run in parallel, with index i of one belonging to index i of the other.
     * A new tab must be added to both lists in the same place.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public FailedFragmentAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.add(new WordMeanFragment());
        fragments.add(new WordVoiceFragment());
        fragments.add(new WordDictationFragment());

        titles.add("معنی");
        titles.add("شنیداری");
        titles.add("املا");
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
        return titles.get(position);
    }
}
