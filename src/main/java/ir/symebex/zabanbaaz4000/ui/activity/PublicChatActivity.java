/*
 * Hosts the public chat screen: a ViewPager of fragments from PublicChatFragmentAdapter, linked to
 * a TabLayout whose tab font is changed through GlobalFunc. The status bar is styled to match the
 * current night mode. On every visit until the user accepts, a non-cancelable bottom sheet shows
 * the chat rules and a block-count threshold read from preferences. Accepting stores a flag.
 * Leaving the screen sets RESULT_OK, and on destroy the shared music player is stopped when
 * Globals.playMusic is null.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.PublicChatFragmentAdapter;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;

import mehdi.sakout.fancybuttons.FancyButton;

public class PublicChatActivity extends AppCompatActivity {
    /**
     * Tab strip kept as a field; onCreate links it to the pager and restyles its tab fonts.
     */
    TabLayout tbl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_chat);
        GlobalFunc globalFunc = GlobalFunc.getInstance();

        // Masking uiMode keeps only the night bits. The NO and UNDEFINED cases get dark status-bar
        // icons on a light bar, while YES paints the bar with theme_background_card. Any other
        // value leaves the bar untouched.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                setSystemBarLight(this);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                setSystemBarColor(this, R.color.theme_background_card);
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                setSystemBarLight(this);
                break;
        }

        tbl = findViewById(R.id.tab_layout);
        ViewPager vPager = findViewById(R.id.view_pager);

        PublicChatFragmentAdapter adapter = new PublicChatFragmentAdapter(getSupportFragmentManager());
        vPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs within
        // that range does not recreate their fragments.
        vPager.setOffscreenPageLimit(3);
        tbl.setupWithViewPager(vPager);
        globalFunc.changeTabsFont(tbl);

        // The flag defaults to false, so the note appears on every visit until the user taps OK.
        if (!Globals.settingsPreference.getBoolean("public chat note", false)) {
            View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_note, null);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(bottomSheetView);
            // design_bottom_sheet is the container BottomSheetDialog wraps around the content.
            // Forcing it expanded shows the whole note without dragging.
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // With the dialog non-cancelable, neither back nor an outside touch closes it; only
            // btnOk does.
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The inflated view's parent is that sheet container. Making it transparent means only
            // the note layout's own background is drawn.
            View parentLayout = (View) bottomSheetView.getParent();
            parentLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            TextView txtTitle = bottomSheetDialog.findViewById(R.id.txtTitle);
            TextView txtNote = bottomSheetDialog.findViewById(R.id.txtNote);
            FancyButton btnOk = bottomSheetDialog.findViewById(R.id.btnOk);

            txtTitle.setText("قوانین و حریم خصوصی");
            // The threshold comes from "chat_block_count_disable" and defaults to 0 when nothing
            // is stored.
            txtNote.setText(getResources().getString(R.string.public_chat_note) + "\n\nتوجه کنید که اگر " + Globals.settingsPreference.getInt("chat_block_count_disable", 0) + " یا بیشتر شما رو در چت ها مسدود یا بلاک کنند، برای همیشه چت شما بسته خواهد شد.\n\n");
            btnOk.setText("قبول دارم");

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();

                    // The flag is written only on acceptance. If the activity is destroyed while
                    // the sheet is open, the note shows again next time.
                    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                    editor.putBoolean("public chat note", true);
                    editor.apply();
                }
            });
            bottomSheetDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives RESULT_OK.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The shared music player is stopped only when Globals.playMusic is null. Any exception
        // from stop or reset, such as one from a player in the wrong state, is caught and printed
        // so that destruction continues.
        if (Globals.playMusic == null) {
            try {
                Globals.mediaPlayerMusic.stop();
                Globals.mediaPlayerMusic.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        super.onDestroy();
    }

    /**
     * Works only on API 23 and later, where the light-status-bar flag exists. The flag is ORed
     * into the content view's current flags, so the others are kept.
     */
    void setSystemBarLight(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = act.findViewById(android.R.id.content);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared, otherwise
     * setStatusBarColor has no visible effect. The color argument is a resource id, resolved here.
     */
    void setSystemBarColor(Activity act, @ColorRes int color) {
        Window window = act.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(act.getResources().getColor(color));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        // The screen name and screen class both use the same label. Globals.mFirebaseAnalytics
        // must already be initialised.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "چت عمومی");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "چت عمومی");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
