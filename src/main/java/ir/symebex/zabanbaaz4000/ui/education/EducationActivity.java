/*
 * Library hub screen. A help button opens an explanatory bottom sheet, a bookmark entry starts
 * BookmarkActivity, and the back button ends the screen. Before leaving by the back button or the
 * system back key, it sets RESULT_OK with an empty intent, so a caller that started it for a
 * result gets OK in both cases. Each resume logs a screen view to Firebase Analytics.
 */
package ir.symebex.zabanbaaz4000.ui.education;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;

public class EducationActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onWindowFocusChanged(boolean hasfocus) {
        super.onWindowFocusChanged(hasfocus);
        if (hasfocus) {
            // Re-applies the immersive full-screen flags when focus returns, because they can be
            // lost while focus is elsewhere.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        GlobalFunc globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());
        ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        ImageButton btnHelp = (ImageButton) findViewById(R.id.btnHelp);
        MaterialRippleLayout rplBookmark = (MaterialRippleLayout) findViewById(R.id.rplBookmark);
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rvList);
        ContentLoadingProgressBar prgLoading = (ContentLoadingProgressBar) findViewById(R.id.prgLoading);

        // Fills bottom_sheet_help with the education note and a visible link line; the clickable
        // phrase and URL go to globalFunc.setUnderLineLinkClick.
        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                View sheetView = LayoutInflater.from(EducationActivity.this).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog dialog = new BottomSheetDialog(EducationActivity.this);
                dialog.setContentView(sheetView);
                TextView txtContent = (TextView) dialog.findViewById(R.id.txtContent);
                TextView txtLink = (TextView) dialog.findViewById(R.id.txtLink);
                txtContent.setText(getResources().getString(R.string.education_note));
                txtLink.setVisibility(View.VISIBLE);
                txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
                globalFunc.setUnderLineLinkClick(EducationActivity.this, txtLink, "اینجا", "https://vocab-quiz.example/english-app/library");
                dialog.show();
            }
        });

        rplBookmark.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Plain start with no result expected back from BookmarkActivity.
                Intent intent = new Intent(EducationActivity.this, BookmarkActivity.class);
                startActivity(intent);
            }
        });

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The result is set before finish(), because it is delivered to the caller when
                // the activity finishes.
                Intent data = new Intent();
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        View sheetView = LayoutInflater.from(EducationActivity.this).inflate(R.layout.bottom_sheet_edu_help, null);
        BottomSheetDialog dialog = new BottomSheetDialog(EducationActivity.this);
        dialog.setContentView(sheetView);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Sets the same OK result as the back button before super.onBackPressed() finishes the
        // activity.
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs a screen view on every resume, including returns from BookmarkActivity.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "کتابخانه");
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "کتابخانه");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
