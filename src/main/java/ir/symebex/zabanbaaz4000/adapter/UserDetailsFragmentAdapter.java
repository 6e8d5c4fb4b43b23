/*
 * Supplies a fixed three-tab pager for one user, with pages for profile details, achievements and
 * two-player games. Each fragment is built in the constructor for the given user_id. Fragments and
 * titles are kept in parallel lists at matching indexes, so getItem and getPageTitle describe the
 * same tab for any position, and getCount follows the fragment list.
 */
package ir.symebex.zabanbaaz4000.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.symebex.zabanbaaz4000.ui.fragment.UserAchievementFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.UserDetailsFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.UserOnlineGameFragment;

import java.util.ArrayList;

public class UserDetailsFragmentAdapter  extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public UserDetailsFragmentAdapter(@NonNull FragmentManager fm, long user_id, boolean isActiveSoon, int userMenu) {
        super(fm);
        // Only the details page receives isActiveSoon and userMenu; the other two pages are built
        // from the user id alone.
        fragments.add(UserDetailsFragment.newInstance(user_id,isActiveSoon,userMenu));
        fragments.add(UserAchievementFragment.newInstance(user_id));
        fragments.add(UserOnlineGameFragment.newInstance(user_id));
        titles.add("اطلاعات کاربری");
        titles.add("دستاوردها");
        titles.add("بازی دو نفره");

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
        // Concatenating with "" turns the stored title into a new String for the tab.
        return "" + titles.get(position);
    }
}
