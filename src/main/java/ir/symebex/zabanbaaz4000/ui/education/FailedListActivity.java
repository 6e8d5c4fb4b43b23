/*
 * Shows a tab strip bound to a ViewPager whose pages come from FailedFragmentAdapter, with back
 * and help buttons, in immersive full-screen mode. onCreate wires the views once,
 * onWindowFocusChanged reapplies the full-screen flags whenever the window regains focus, and
 * onResume logs a screen-view analytics event each time the screen comes to the foreground.
 */
package ir.symebex.zabanbaaz4000.ui.education;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.FailedFragmentAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;

public class FailedListActivity extends AppCompatActivity {

    TabLayout tbl;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags do not survive a loss of focus, such as while the help bottom sheet is
        // showing, so they are set again on every regain; sticky mode makes bars that the user
        // swipes in hide again on their own.
        if (hasFocus) {
            getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed_list);

        final GlobalFunc globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());

        ImageButton btnBack = findViewById(R.id.btnBack);
        ImageButton btnHelp = findViewById(R.id.btnHelp);

        tbl = findViewById(R.id.tab_layout);
        ViewPager view_pager = findViewById(R.id.view_pager);

        // The adapter has to be attached before setupWithViewPager, which builds the tabs from the
        // adapter's pages.
        view_pager.setAdapter(new FailedFragmentAdapter(getSupportFragmentManager()));
        tbl.setupWithViewPager(view_pager);

        // This must run after setupWithViewPager, because the tabs whose font it changes only
        // exist from that point.
        globalFunc.changeTabsFont(tbl);

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A new sheet is inflated on each tap; the null parent works because the dialog
                // supplies its own container through setContentView.
                View bsView = LayoutInflater.from(FailedListActivity.this).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog dialog = new BottomSheetDialog(FailedListActivity.this);
                dialog.setContentView(bsView);

                TextView txt = dialog.findViewById(R.id.txtContent);
                txt.setText(getResources().getString(R.string.failed_words_help));

                dialog.show();
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just the first, so returning from another screen logs a
        // further screen view.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "پاسخ های اشتباه");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "پاسخ های اشتباه");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
