/*
 * Builds a fixed set of pager pages for a tournament bracket, one TournamentTableFragment per
 * stage, all created up front in the constructor and returned by getItem in order. Each page's
 * title comes from getText applied to pos divided by 2 raised to the page number.
 */
package ir.symebex.zabanbaaz4000.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.symebex.zabanbaaz4000.ui.fragment.TournamentTableFragment;

import java.util.ArrayList;

public class TournamentTableFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();



    public TournamentTableFragmentAdapter(FragmentManager fm, int pos,long tournament,int pageCount
        ,int winner,long matchId ,String tournamentTitle) {
        super(fm);
        // Pages are numbered from 1 to pageCount, so a pageCount of 0 or less leaves the pager
        // empty.
        for (int i=1;i<=pageCount;i++){

            fragments.add(TournamentTableFragment.newInstance(i,tournament,winner,pos,matchId,tournamentTitle));
            // The division is done in double and then truncated: pos 16 gives 8, 4, 2 and 1 for
            // pages 1 to 4 and 0 for page 5, while pos 24 gives 12 for page 1.
            titles.add(getText((int) (pos/Math.pow(2,i))));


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

    @Override
    public CharSequence getPageTitle(int position) {
        return "" + titles.get(position);

    }

    /**
     * Powers of two from 128 down to 1 get fixed stage labels. Other values of 1 or more become
     * "1/" followed by the number, so 12 gives "1/12", and values below 1 keep the default label.
     */
    private String getText(int number) {
        String text= "";
        switch (number){
            case 128:  text="مرحله یک، صد و بیست و هشتم";break;
            case 64:  text="مرحله یک شصت و چهارم";break;
            case 32:  text="مرحله یک سی و دوم";break;
            case 16:  text="مرحله یک شانزدهم";break;
            case 8:  text="مرحله یک هشتم";break;
            case 4:  text="مرحله یک چهارم";break;
            case 2:  text="مرحله نیمه نهایی";break;
            case 1:  text="فینال";break;
            default:text="برنده نهایی";
                if(number<1){
                }else {
                    text="1/"+number;
                }
                break;


        }
        return text;
    }


}
