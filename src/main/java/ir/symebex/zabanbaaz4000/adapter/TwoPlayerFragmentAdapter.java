/*
 * Builds the board and chat fragments once, from game data passed into the constructor, and pairs
 * them by index with their titles. The two score TextViews belong to the hosting screen. They are
 * passed to GameBoardFragment as views rather than values.
 */
package ir.symebex.zabanbaaz4000.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.symebex.zabanbaaz4000.retrofit.classes.GameBoard;
import ir.symebex.zabanbaaz4000.ui.fragment.GameBoardFragment;
import ir.symebex.zabanbaaz4000.ui.fragment.TwoPlayerChatFragment;

import java.util.ArrayList;

/**
 * The two tabs of a two-player game: 0 the board, 1 the chat with the opponent (TwoPlayerChatFragment
 * puts its unread badge on tab 1).
 */
public class TwoPlayerFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * user_id goes to both fragments. The board also receives the game boards, the list id, the
     * score views and the user's position.
     */
    public TwoPlayerFragmentAdapter(@NonNull FragmentManager fm, ArrayList<GameBoard> gameBoards, long two_people_list_id,
                                    TextView txtUser1Point, TextView txtUser2Point, int user_position, long user_id, int status) {
        super(fm);
        fragments.add(GameBoardFragment.newInstance(gameBoards, two_people_list_id, txtUser1Point, txtUser2Point, user_position, user_id));
        // The chat receives only the user id and the status, not the board data or the list id.
        fragments.add(TwoPlayerChatFragment.newInstance(user_id, status));
        titles.add("بازی");
        titles.add("گفتگو");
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
        return "" + titles.get(position);
    }
}
