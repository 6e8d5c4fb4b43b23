/*
 * Shows the result table for one tournament game. onCreate copies the game details from the
 * arguments, and onCreateView passes them to TournamentTableFragmentAdapter, whose pages fill a
 * tab pager opened on its last page. Without arguments it navigates straight back to the list.
 * Every way out (back press, back button, missing arguments) reaches the list with position 1, so
 * the list reopens on its second tab. The first-visit help sheet uses its own preference key, and
 * onResume logs a screen_view event.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.tournament;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.TournamentTableFragmentAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;

public class NavTournamentTableFragment extends Fragment {

    GlobalFunc globalFunc;
    NavController navController;
    TabLayout tabLayout;
    /**
     * Game parameters copied from the arguments and handed unchanged to the adapter. They keep
     * these defaults only when no arguments arrive.
     */
    int players=0;
    int game_type=0;
    long game_id=0;
    long tournament_title_id=0;
    String title="";
    int steps=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);

        navController = NavHostFragment.findNavController(this);

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Bundle b= new Bundle();
                // The list fragment reads "position" in its onCreate, and 1 selects its second tab
                // because indexes start at 0.
                b.putInt("position",1);
                navController.navigate(R.id.action_navTournamentTableFragment_to_navTournamentListFragment,b);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        if (getArguments() != null){
            players=getArguments().getInt("players", 0);
            game_type=getArguments().getInt("game_type", 0);
            game_id=getArguments().getLong("game_id", 0);
            tournament_title_id=getArguments().getLong("tournament_title_id", 0);
            title=getArguments().getString("title");
            steps=getArguments().getInt("steps", 0);
        }
        else {
            Bundle b= new Bundle();
            b.putInt("position",1);
            navController.navigate(R.id.action_navTournamentTableFragment_to_navTournamentListFragment,b);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_nav_tournament_table, container, false);
        globalFunc=GlobalFunc.getInstance();

        ImageButton btnBack = view.findViewById(R.id.btnBack);
        ImageButton btnHelp=view.findViewById(R.id.btnHelp);

        TextView txtTitle=view.findViewById(R.id.txtTitle);

        tabLayout = view.findViewById(R.id.tab_layout);
        ViewPager viewPager = view.findViewById(R.id.view_pager);


        if (!Globals.settingsPreference.getBoolean("tournament table start help",false))
            showHelp();
        
        // The header joins id and title, e.g. game_id 12 and title "Final" give the fixed prefix
        // followed by "12 - Final".
        txtTitle.setText("بازی شماره "+game_id+" - "+title);

        // Argument order must match the adapter's constructor: players, game_id, steps, game_type,
        // tournament_title_id, title.
        TournamentTableFragmentAdapter adapter=new TournamentTableFragmentAdapter(
                getChildFragmentManager(),players,game_id,steps,game_type,tournament_title_id,title);

        viewPager.setAdapter(adapter);
        // Opens on the last page, index getCount() - 1; with 3 pages that is index 2.
        viewPager.setCurrentItem(adapter.getCount() - 1);
        // Keeps one page alive on each side of the current one.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        globalFunc.changeTabsFont(tabLayout);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Bundle b= new Bundle();
                b.putInt("position",1);
                navController.navigate(R.id.action_navTournamentTableFragment_to_navTournamentListFragment,b);
            }
        });

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showHelp();
            }
        });
        return view;
    }

    /**
     * Same sheet as the list screen's help, but built from the activity context, with no link row
     * and a separate preference key. Each screen's help is therefore dismissed permanently on its
     * own.
     */
    private void showHelp() {
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_note,null);
        BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);

        // The container lookup works only after setContentView. STATE_EXPANDED stops the note
        // opening as a partial peek.
        FrameLayout bottomSheet =  bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clears the sheet container's background so the note layout's own background shows.
        View parent = (View ) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        TextView txtTitle=bottomSheet.findViewById(R.id.txtTitle);
        TextView txtNote=bottomSheet.findViewById(R.id.txtNote);
        txtTitle.setText("جدول بازی ها");

        txtNote.setText(getResources().getString(R.string.tournament_table_help));

        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("tournament table start help",true);
                editor.apply();
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Exceptions from analytics logging are ignored so that onResume always completes.
        try {
            Bundle params = new Bundle();
            params.putString("screen_name", "حذفی - نتایج بازی ها");
            params.putString("screen_class", "حذفی - نتایج بازی ها");
            Globals.mFirebaseAnalytics.logEvent("screen_view", params);
        }
        catch (Exception e){

        }
    }

}
