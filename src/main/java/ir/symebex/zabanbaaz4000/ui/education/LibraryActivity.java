/*
 * Loads the user's book categories from the server when the screen opens and lists them, showing a
 * snackbar instead if the request fails or reports an error. The request is kept in a field so
 * that onDestroy can cancel it, and onFailure treats a cancelled call as silent, so no message
 * appears after the screen is gone. Every exit path (the on-screen back button, system back and
 * destruction) sets RESULT_OK with an empty Intent for the caller. Help and bookmark buttons open
 * a bottom sheet and BookmarkActivity.
 */
package ir.symebex.zabanbaaz4000.ui.education;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.BookCategoryAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.databinding.ActivityLibraryBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.BookCategory;
import ir.symebex.zabanbaaz4000.retrofit.model.BookLibraryModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryActivity extends AppCompatActivity {

    /**
     * Holds the single in-flight request started in onCreate; read only by onDestroy to cancel it.
     */
    private Call<BookLibraryModel> call;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLibraryBinding binding = ActivityLibraryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final GlobalFunc globalFunc = GlobalFunc.getInstance();
        globalFunc.flagWindow(getWindow());

        // Globals.user must already be set before this screen starts, or reading user_id here
        // throws; the call is enqueued, so the response arrives asynchronously on a callback.
        call = Globals.apiInterface.getBooks(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<BookLibraryModel>() {
            @Override
            public void onResponse(Call<BookLibraryModel> call, Response<BookLibraryModel> response) {
                // Retrofit gives a null body for a non-2xx response or an empty payload, which
                // lands in the generic error branch below.
                if (response.body() != null) {
                    // A parsed body can still carry an error flag; in that case the server's own
                    // message is shown instead of the list.
                    if (!response.body().isError()) {
                        LinearLayoutManager manager = new LinearLayoutManager(LibraryActivity.this, LinearLayoutManager.VERTICAL, false);
                        ArrayList<BookCategory> bookCategories = response.body().getBookCategories();
                        BookCategoryAdapter adapter = new BookCategoryAdapter(bookCategories);

                        binding.rvList.setAdapter(adapter);
                        binding.rvList.setLayoutManager(manager);
                        // The loading indicator is swapped for the list only on success; the two
                        // error branches leave the layout as it was.
                        binding.prgLoading.setVisibility(View.GONE);
                        binding.rvList.setVisibility(View.VISIBLE);
                    } else {
                        FancySnackBar.make(LibraryActivity.this, findViewById(android.R.id.content), response.body().getMessage(), Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                    }
                } else {
                    FancySnackBar.make(LibraryActivity.this, findViewById(android.R.id.content), "خطایی رخ داد، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                }
            }

            @Override
            public void onFailure(Call<BookLibraryModel> call, Throwable t) {
                // Cancellation comes from onDestroy, so showing a snackbar here would touch a
                // screen that is being torn down.
                if (call.isCanceled()) {
                    return;
                }
                FancySnackBar.make(LibraryActivity.this, findViewById(android.R.id.content), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
            }
        });


        binding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Sets an empty result before finishing, so the caller always gets RESULT_OK from
                // this button.
                Intent result = new Intent();
                setResult(RESULT_OK, result);
                finish();
            }
        });

        binding.btnBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LibraryActivity.this, BookmarkActivity.class);
                startActivity(intent);
            }
        });

        binding.btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                View bsView = LayoutInflater.from(LibraryActivity.this).inflate(R.layout.bottom_sheet_help, null);
                BottomSheetDialog dialog = new BottomSheetDialog(LibraryActivity.this);
                dialog.setContentView(bsView);

                TextView txt = dialog.findViewById(R.id.txtContent);
                // txtLink is hidden in the shared help layout by default here and is made visible
                // only for this screen.
                TextView txtLink = dialog.findViewById(R.id.txtLink);
                txt.setText(getResources().getString(R.string.education_note));
                txtLink.setVisibility(View.VISIBLE);
                txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
                // The word passed as the second text argument must appear within txtLink's text
                // for the helper to attach the link to it.
                globalFunc.setUnderLineLinkClick(LibraryActivity.this, txtLink, "اینجا", "https://app-site.example/english-app/library");
                dialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed, which finishes the activity.
        Intent result = new Intent();
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancelling here makes onFailure return early, as noted above; call is null only if
        // onCreate did not get as far as creating the request.
        if (call != null) {
            call.cancel();
        }
        Intent result = new Intent();
        setResult(RESULT_OK, result);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including after coming back from BookmarkActivity, so one visit
        // can record several screen views.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "کتابخانه");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "کتابخانه");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
