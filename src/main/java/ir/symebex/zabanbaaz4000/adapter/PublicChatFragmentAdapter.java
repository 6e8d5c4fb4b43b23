/*
 * Builds the tab pages of the public chat screen: three PublicChatFragment pages numbered 1 to 3,
 * plus a page numbered 4 when the signed-in user's admin settings have enable_admin_chat equal to
 * 1. The check is made only in the constructor, so the tab set stays fixed for the adapter's
 * lifetime.
 */
package ir.symebex.zabanbaaz4000.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.ui.fragment.PublicChatFragment;

import java.util.ArrayList;

public class PublicChatFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public PublicChatFragmentAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        fragments.add(PublicChatFragment.newInstance(1));
        fragments.add(PublicChatFragment.newInstance(2));
        fragments.add(PublicChatFragment.newInstance(3));

        if (Globals.user.getAdmin().getEnable_admin_chat() == 1)
            fragments.add(PublicChatFragment.newInstance(4));

        titles.add("عمومی");
        titles.add("انگلیسی");
        titles.add("آموزشی");

        // The title is added under the same condition as the fourth page, which keeps both lists
        // the same length so getPageTitle matches getItem position for position.
        if (Globals.user.getAdmin().getEnable_admin_chat() == 1)
            titles.add("مدیران");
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
