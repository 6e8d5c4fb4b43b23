/*
 * Shows another user's profile: the toolbar name, avatar and banner loaded with Picasso, a Lottie
 * badge chosen by user type, and tabs from UserDetailsFragmentAdapter. onCreate gets the profile
 * in one of two ways. When the intent carries a non-empty "user_name", it fetches the data from
 * the API behind a loading dialog; otherwise it reads id, name, avatar, banner and type straight
 * from intent extras. Both paths fill the shared fields and then call initial(), which is the only
 * place the views and tabs are built, so initial() must run after those fields are set.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.UserDetailsFragmentAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDetailsActivity extends AppCompatActivity {
    /**
     * Profile data, filled by onCreate from extras or from the API response and read only by
     * initial(); a user_id of 0 is what the API branch treats as "no such user".
     */
    long user_id = 0;
    String name = "", avatar = "", banner = "";
    int user_type = 0;
    ImageView imgAvatar, imgBanner;
    LottieAnimationView userTypeAnim;
    TextView toolbarTitle;
    /**
     * Passed with close to UserDetailsFragmentAdapter; onCreate sets it to 1, not 0, when the
     * intent lacks the "mode" extra.
     */
    int mode = 0;
    boolean close;
    GlobalFunc globalFunc;
    TabLayout tbl;

    @Override
    public void onWindowFocusChanged(boolean hasfocus) {
        super.onWindowFocusChanged(hasfocus);
        if (hasfocus) {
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
        setContentView(R.layout.activity_user_details);

        globalFunc = GlobalFunc.getInstance();

        imgAvatar = (ImageView) findViewById(R.id.imgAvatar);
        imgBanner = (ImageView) findViewById(R.id.imgBanner);
        userTypeAnim = (LottieAnimationView) findViewById(R.id.userTypeAnim);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        if (getIntent() != null) {
            close = getIntent().getBooleanExtra("close", false);
            mode = getIntent().getIntExtra("mode", 1);
            // A non-empty user name takes priority over any id extras; the lookup is asynchronous,
            // so initial() runs from the callback rather than here.
            if (getIntent().getStringExtra("user_name") != null && !getIntent().getStringExtra("user_name").equals("")) {
                Call<User> call;
                call = Globals.apiInterface.getUserSmallDataByUsername(getIntent().getStringExtra("user_name"), "game_4000");
                // Title-less loading dialog with a transparent background, shown until the lookup
                // ends; each exit path below dismisses it before calling initial() or finish().
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_loading);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                call.enqueue(new Callback<User>() {
                    // The same callback object is re-enqueued on retry, so retryCount survives
                    // across attempts: failures 1 to 3 retry and the 4th gives up, so at most four
                    // requests are made.
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        // A null body enters this branch and then falls to the not-found case
                        // below, since the inner test needs a non-null body with a user_id other
                        // than 0; only a body flagged as an error takes the outer else and shows
                        // the server's message.
                        if (response.body() == null || !response.body().isError()) {
                            if (response.body() != null && response.body().user_id != 0) {
                                user_id = response.body().user_id;
                                name = response.body().name;
                                avatar = response.body().profile_image;
                                banner = response.body().banner_image;
                                user_type = response.body().getUser_type();
                                dialog.dismiss();
                                initial();
                            } else {
                                FancyToast.makeText(UserDetailsActivity.this, "کاربر مورد نظر یافت نشد!", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                dialog.dismiss();
                                finish();
                            }
                        } else {
                            FancyToast.makeText(UserDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            dialog.dismiss();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(UserDetailsActivity.this, "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            dialog.dismiss();
                            finish();
                        }
                    }

                    void retry() {
                        // A Retrofit Call can be executed only once, so a clone of the original
                        // request is enqueued with this same callback.
                        call.clone().enqueue(this);
                    }
                });
            } else {
                // With no user name, the caller supplies the profile directly; missing extras
                // leave user_id and user_type at 0 and the strings null, and initial() skips image
                // loading for null URLs.
                user_id = getIntent().getLongExtra("user_id", 0);
                name = getIntent().getStringExtra("name");
                avatar = getIntent().getStringExtra("avatar");
                banner = getIntent().getStringExtra("banner");
                user_type = getIntent().getIntExtra("user_type", 0);
                initial();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        // Home closes the screen, but the item is still passed to the superclass, and its return
        // value is returned.
        return super.onOptionsItemSelected(item);
    }

    private void initial() {
        toolbarTitle.setText(name);
        // Images load only for non-empty URLs; otherwise the views keep what the layout shows. The
        // given drawable is shown while loading and on error.
        if (avatar != null && !avatar.equals("")) {
            Picasso.get().load(avatar)
                    .error(R.drawable.loading_user_image)
                    .placeholder(R.drawable.loading_user_image)
                    .into(imgAvatar);
        }
        if (banner != null && !banner.equals("")) {
            Picasso.get().load(banner)
                    .error(R.drawable.banner_default)
                    .placeholder(R.drawable.banner_default)
                    .into(imgBanner);
        }
        // Types 0 to 3 map to the none, bronze, silver and gold badges; any other value sets no
        // animation.
        switch (user_type) {
            case 0:
                userTypeAnim.setAnimation(R.raw.premium_none);
                break;
            case 1:
                userTypeAnim.setAnimation(R.raw.premium_bronze);
                break;
            case 2:
                userTypeAnim.setAnimation(R.raw.premium_silver);
                break;
            case 3:
                userTypeAnim.setAnimation(R.raw.premium_gold);
                break;
        }
        // Stops any playback that setAnimation or the layout may have started, so the badge is
        // shown without animating.
        userTypeAnim.cancelAnimation();

        // Tabs are built here rather than in onCreate because the adapter needs user_id, close and
        // mode, and user_id may only be known after the API reply.
        tbl = (TabLayout) findViewById(R.id.tab_layout);
        ViewPager vp = (ViewPager) findViewById(R.id.view_pager);

        //ساخت تب ها
        vp.setAdapter(new UserDetailsFragmentAdapter(getSupportFragmentManager(), user_id, close, mode));
        tbl.setupWithViewPager(vp);
        // Runs after setupWithViewPager because that call creates the tab views whose font is
        // changed.
        globalFunc.changeTabsFont(tbl);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs a screen view on every resume, so returning to this screen from another one counts
        // again.
        Bundle params = new Bundle();
        params.putString("screen_name", "پروفایل دیگران");
        params.putString("screen_class", "پروفایل دیگران");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
