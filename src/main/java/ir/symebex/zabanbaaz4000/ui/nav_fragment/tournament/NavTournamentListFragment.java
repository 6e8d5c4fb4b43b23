/*
 * Shows the tournament list as tabbed pages supplied by TournamentFragmentAdapter, opening on the
 * tab index passed in the "position" argument. onCreate registers the back handler and reads that
 * argument before onCreateView builds the pager, so the index is ready when the pager is selected.
 * On a first visit a help bottom sheet appears. Pressing its OK button stores a preference flag
 * that stops it appearing automatically. Back press and the back button both lead to the start
 * fragment, and onResume logs a screen_view analytics event.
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
import ir.symebex.zabanbaaz4000.adapter.TournamentFragmentAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;

public class NavTournamentListFragment extends Fragment {

    GlobalFunc globalFunc;
    NavController navController;
    TabLayout tabLayout;
    /**
     * Zero-based tab to open. It stays 0 unless the arguments carry "position"; the table fragment
     * sends 1 when returning here.
     */
    int position=0;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears FLAG_SECURE on the activity's shared window before the fragment is set up, so
        // this screen can be captured even if the flag was left set.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);

        navController = NavHostFragment.findNavController(this);

        // The callback is enabled at once and bound to this fragment's lifecycle. While the
        // fragment is started, back press goes to the start fragment rather than popping the back
        // stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navController.navigate(R.id.action_navTournamentListFragment_to_navStartFragment,null);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        if (getArguments() != null)
            position=getArguments().getInt("position", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_nav_tournament_list, container, false);
        globalFunc=GlobalFunc.getInstance();

        ImageButton btnBack=view.findViewById(R.id.btnBack);
        ImageButton btnHelp=view.findViewById(R.id.btnHelp);
        ImageButton btnSetting=view.findViewById(R.id.btnSetting);

        tabLayout = view.findViewById(R.id.tab_layout);
        ViewPager viewPager = view.findViewById(R.id.view_pager);


        // The sheet is not cancelable, so only its OK button, which writes true under this key,
        // ends the automatic display.
        if (!Globals.settingsPreference.getBoolean("tournament title start help",false))
            showHelp();
        // The child fragment manager nests the pages in this fragment. The adapter must be set
        // before setCurrentItem and setupWithViewPager, which build the tabs from it; the font
        // change needs those tabs to already exist.
        viewPager.setAdapter(new TournamentFragmentAdapter(getChildFragmentManager()));
        viewPager.setCurrentItem(position);
        tabLayout.setupWithViewPager(viewPager);
        globalFunc.changeTabsFont(tabLayout);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                navController.navigate(R.id.action_navTournamentListFragment_to_navStartFragment,null);
            }
        });

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showHelp();
            }
        });

        btnSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Opens the shared settings dialog and shows an info toast next to it.
                globalFunc.SettingDialog(getActivity());
				FancyToast.makeText(requireContext(), "میتونید انیمیشن بازی حذفی رو غیرفعال کنید.",0,FancyToast.INFO, true).show();

            }
        });
        return view;
    }

    /**
     * Builds the help sheet from bottom_sheet_note, fully expanded and not cancelable. The help
     * button reopens it whatever the preference flag says, and OK both closes it and records that
     * it was seen.
     */
    private void showHelp() {
        View view= LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_note,null);
        BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(requireContext());
        bottomSheetDialog.setContentView(view);

        // The Material sheet container exists only after setContentView. Forcing STATE_EXPANDED
        // shows the whole note instead of a partial peek.
        FrameLayout bottomSheet =  bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The inflated note's parent is the sheet container. Making it transparent lets the
        // layout's own background and shape show.
        View parent = (View ) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        TextView txtTitle=bottomSheet.findViewById(R.id.txtTitle);
        TextView txtNote=bottomSheet.findViewById(R.id.txtNote);
        TextView txtLink=bottomSheet.findViewById(R.id.txtLink);
        txtTitle.setText("بازی های حذفی");
        txtNote.setText(getResources().getString(R.string.tournaments_help));
        txtLink.setVisibility(View.VISIBLE);
        txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
        // Underlines the marked word inside the link text and makes it open an external page when
        // tapped.
        globalFunc.setUnderLineLinkClick(requireContext(),txtLink,"اینجا","https://app-site.example/english-app/elimination-game");

        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("tournament title start help",true);
                editor.apply();
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from analytics logging is swallowed, so resuming the screen cannot fail
        // because of it.
        try {
            Bundle params = new Bundle();
            params.putString("screen_name", "حذفی - لیست بازی ها");
            params.putString("screen_class", "حذفی - لیست بازی ها");
            Globals.mFirebaseAnalytics.logEvent("screen_view", params);
        }
        catch (Exception e){

        }
    }


}
