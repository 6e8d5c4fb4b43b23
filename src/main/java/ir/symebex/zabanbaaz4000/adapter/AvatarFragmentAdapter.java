/*
 * Provides four avatar-editing pages, one AvatarFragment for each type from 1 to 4. Every page
 * gets the same four preview ImageViews. Titles are stored in the same order as the pages, so
 * getPageTitle(i) labels the page at getItem(i).
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.symebex.zabanbaaz4000.ui.fragment.AvatarFragment;

import java.util.ArrayList;

public class AvatarFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public AvatarFragmentAdapter(FragmentManager fm, ImageView imgEye, ImageView imgHair,
                                 ImageView imgMouth, ImageView imgGlass) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // The page at index i gets type i + 1, and the title added at the same index belongs to
        // it.
        fragments.add(new AvatarFragment(1, imgEye, imgHair, imgMouth, imgGlass));
        fragments.add(new AvatarFragment(2, imgEye, imgHair, imgMouth, imgGlass));
        fragments.add(new AvatarFragment(3, imgEye, imgHair, imgMouth, imgGlass));
        fragments.add(new AvatarFragment(4, imgEye, imgHair, imgMouth, imgGlass));
        titles.add("چشم");
        titles.add("مو");
        titles.add("لب");
        titles.add("عینک");

    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in the constructor; no new fragment is created here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Concatenating with an empty string returns the title as a String.
        return "" + titles.get(position);
    }
}
