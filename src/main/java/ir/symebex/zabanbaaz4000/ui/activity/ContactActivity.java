/*
 * Shows the player's friend requests, friends and blocked users in three collapsible lists, and
 * lets the player send a new friend request by username. onCreate wires every view, starts one
 * getFriends request, and, once it succeeds, builds the three adapters that the search box and the
 * add-friend dialog later use. Until that response arrives the adapter fields stay null, so the
 * listeners that use them check for null first. Each section's open or closed state is saved in
 * Globals.settingsPreference under its own key and replayed by simulated clicks when the screen
 * opens. The window is kept in sticky immersive mode, and each resume logs a screen_view analytics
 * event.
 */
package ir.symebex.zabanbaaz4000.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.FriendAdapter;
import ir.symebex.zabanbaaz4000.adapter.FriendBlockAdapter;
import ir.symebex.zabanbaaz4000.adapter.FriendRequestAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.ViewAnimation;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Contact;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.ContactModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactActivity extends AppCompatActivity {

    /**
     * The three adapter fields are null until the first successful getFriends response assigns
     * them together in one main-thread callback.
     */
    FriendAdapter friendAdapter;
    FriendBlockAdapter blockAdapter;
    FriendRequestAdapter requestAdapter;

    /**
     * The flags are set again on each focus gain because the system can clear the hide flags while
     * other windows, such as dialogs, hold focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // Applies the shared window flags before any view is looked up.
        GlobalFunc.getInstance().flagWindow(getWindow());

        FloatingActionButton fabNew = (FloatingActionButton) findViewById(R.id.fabNew);
        EditText edtSearch = (EditText) findViewById(R.id.edtSearch);
        ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        ImageButton btnHelp = (ImageButton) findViewById(R.id.btnHelp);
        ContentLoadingProgressBar prgLoading = (ContentLoadingProgressBar) findViewById(R.id.prgLoading);
        LinearLayout lytData = (LinearLayout) findViewById(R.id.lytData);

        TextView txtRequestsTitle = (TextView) findViewById(R.id.txtRequestsTitle);
        TextView txtFriendsTitle = (TextView) findViewById(R.id.txtFriendsTitle);
        TextView txtBlocksTitle = (TextView) findViewById(R.id.txtBlocksTitle);

        ImageButton btnRequestsToggle = (ImageButton) findViewById(R.id.btnRequestsToggle);
        ImageButton btnFriendsToggle = (ImageButton) findViewById(R.id.btnFriendsToggle);
        ImageButton btnBlocksToggle = (ImageButton) findViewById(R.id.btnBlocksToggle);

        LinearLayout lytRequestsExpand = (LinearLayout) findViewById(R.id.lytRequestsExpand);
        LinearLayout lytFriendsExpand = (LinearLayout) findViewById(R.id.lytFriendsExpand);
        LinearLayout lytBlocksExpand = (LinearLayout) findViewById(R.id.lytBlocksExpand);

        RecyclerView rvRequests = (RecyclerView) findViewById(R.id.rvRequests);
        RecyclerView rvFriends = (RecyclerView) findViewById(R.id.rvFriends);
        RecyclerView rvBlocks = (RecyclerView) findViewById(R.id.rvBlocks);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The help button opens a fixed help page in a Custom Tab. OnSingleClickListener is used
        // here and for the dialog buttons, while the toggle buttons use a plain listener.
        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.theme_white));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(ContactActivity.this, Uri.parse("https://wordgame.example/english-app/friends-list"));
            }
        });

        // Each toggle button and its matching title text toggle the same section and save the
        // result under the same key ("contact request", "contact friend" or "contact block"), so
        // the title and the arrow behave alike.
        btnRequestsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(btnRequestsToggle, lytRequestsExpand);

                // The stored flag is whatever toggleArrow returns for this button's rotation at
                // the moment of the call, after toggleSection has already started its own rotation
                // animation.
                boolean isExpanded = toggleArrow(view);
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("contact request", isExpanded);
                editor.apply();
            }
        });

        btnFriendsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(btnFriendsToggle, lytFriendsExpand);

                boolean isExpanded = toggleArrow(view);

                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("contact friend", isExpanded);
                editor.apply();

            }
        });

        btnBlocksToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(btnBlocksToggle, lytBlocksExpand);

                boolean isExpanded = toggleArrow(view);
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("contact block", isExpanded);
                editor.apply();
            }
        });

        // The title handler passes the toggle button rather than the clicked view, so the arrow on
        // the button turns, not the text.
        txtRequestsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(btnRequestsToggle, lytRequestsExpand);
                boolean isExpanded = toggleArrow(btnRequestsToggle);
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("contact request", isExpanded);
                editor.apply();
            }
        });

        txtFriendsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(btnFriendsToggle, lytFriendsExpand);
                boolean isExpanded = toggleArrow(btnFriendsToggle);
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("contact friend", isExpanded);
                editor.apply();
            }
        });

        txtBlocksTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSection(btnBlocksToggle, lytBlocksExpand);
                boolean isExpanded = toggleArrow(btnBlocksToggle);
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("contact block", isExpanded);
                editor.apply();
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only friendAdapter is checked, because all three adapters are assigned in the same
            // callback and are therefore either all null or all set.
            @Override
            public void afterTextChanged(Editable editable) {
                if (friendAdapter == null) return;
                friendAdapter.getFilter().filter(editable);
                blockAdapter.getFilter().filter(editable);
                requestAdapter.getFilter().filter(editable);

                // Titles show the size of each adapter's filtered list, so the counts follow the
                // search text instead of the full lists.
                txtRequestsTitle.setText("درخواست های دوستی (" + String.valueOf(requestAdapter.getContactsFilter().size()) + ")");
                txtFriendsTitle.setText("دوستان (" + String.valueOf(friendAdapter.getContactsFilter().size()) + ")");
                txtBlocksTitle.setText("مسدود شده ها (" + String.valueOf(blockAdapter.getContactsFilter().size()) + ")");
            }
        });

        // The request is built once and kept, so retries can clone it.
        Call<ContactModel> callFriends = Globals.apiInterface.getFriends(Globals.user.user_id, "game_4000");

        // One callback instance serves the first attempt and every retry, so retryCount persists
        // across attempts.
        Callback<ContactModel> callback = new Callback<ContactModel>() {

            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {

                // A null body or an error flag both lead to the finish alert. The message comes
                // from the body when there is one, and a generic text otherwise.
                if (response.body() != null && !response.body().isError()) {

                    ArrayList<Contact> requestList = new ArrayList<>();
                    ArrayList<Contact> friendList = new ArrayList<>();
                    ArrayList<Contact> blockList = new ArrayList<>();

                    // If a getter throws, for example because it returns null, the lists filled
                    // before it keep their items and the rest stay empty. The screen still shows,
                    // with a warning toast.
                    try {
                        requestList.addAll(response.body().getRequests());
                        friendList.addAll(response.body().getFriends());
                        blockList.addAll(response.body().getBlocks());
                    } catch (Exception e) {
                        FancyToast.makeText(ContactActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    }

                    Intent intent = new Intent();

                    // The caller receives RESULT_OK with an empty intent only after a successful
                    // load.
                    setResult(RESULT_OK, intent);

                    // Each RecyclerView gets a new LinearLayoutManager, because a layout manager
                    // cannot be attached to more than one RecyclerView.
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ContactActivity.this, RecyclerView.VERTICAL, false);
                    friendAdapter = new FriendAdapter(friendList, friendList, 1, txtFriendsTitle);
                    rvFriends.setAdapter(friendAdapter);
                    rvFriends.setLayoutManager(layoutManager);

                    layoutManager = new LinearLayoutManager(ContactActivity.this, RecyclerView.VERTICAL, false);
                    blockAdapter = new FriendBlockAdapter(blockList, blockList, 2, txtBlocksTitle);
                    rvBlocks.setAdapter(blockAdapter);
                    rvBlocks.setLayoutManager(layoutManager);

                    layoutManager = new LinearLayoutManager(ContactActivity.this, RecyclerView.VERTICAL, false);
                    // The request adapter receives the friend adapter, so the request list holds a
                    // reference to the friends list's adapter.
                    requestAdapter = new FriendRequestAdapter(requestList, requestList, friendAdapter, txtRequestsTitle);
                    rvRequests.setAdapter(requestAdapter);
                    rvRequests.setLayoutManager(layoutManager);

                    txtRequestsTitle.setText("درخواست های دوستی (" + requestList.size() + ")");
                    txtFriendsTitle.setText("دوستان (" + friendList.size() + ")");
                    txtBlocksTitle.setText("مسدود شده ها (" + blockList.size() + ")");

                    // The data layout is shown only on success. On error, only the spinner is
                    // hidden.
                    prgLoading.setVisibility(View.GONE);
                    lytData.setVisibility(View.VISIBLE);

                } else {
                    prgLoading.setVisibility(View.GONE);
                    GlobalFunc.getInstance().showFinishAlert(ContactActivity.this, "اخطار", response.body() == null ? "خطایی رخ داده است، لطفا مجددا تلاش نمایید!" : response.body().getMessage(), 1, null, 0, 0);
                }
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {

                // The post-increment compares before counting. Failures with the count at 0, 1 and
                // 2 retry, giving three retries and four attempts in all, and the fourth failure
                // shows the error toast.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {
                    FancyToast.makeText(ContactActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry() {
                // A Retrofit Call can be executed only once, so each retry enqueues a fresh clone
                // with this same callback.
                callFriends.clone().enqueue(this);
            }
        };

        callFriends.enqueue(callback);

        // Saved states are replayed by clicking the toggle, which also re-saves the same key. The
        // friends section defaults to open, and requests and blocks default to closed.
        if (Globals.settingsPreference.getBoolean("contact friend", true))
            btnFriendsToggle.performClick();

        if (Globals.settingsPreference.getBoolean("contact request", false))
            btnRequestsToggle.performClick();

        if (Globals.settingsPreference.getBoolean("contact block", false))
            btnBlocksToggle.performClick();

        // Each click builds a new dialog with its own views. Its progress bar shadows the
        // activity's prgLoading inside this listener.
        fabNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog dialog = new Dialog(ContactActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_add_friend);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                EditText edtUserName = (EditText) dialog.findViewById(R.id.edtUserName);
                ContentLoadingProgressBar prgLoading = (ContentLoadingProgressBar) dialog.findViewById(R.id.prgLoading);
                RelativeLayout lytOk = (RelativeLayout) dialog.findViewById(R.id.lytOk);
                MaterialRippleLayout rplClose = (MaterialRippleLayout) dialog.findViewById(R.id.rplClose);

                PushDownAnim.setPushDownAnimTo(lytOk).setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {

                        // Input that is empty after trimming only shows a warning, and no request
                        // is sent.
                        if (edtUserName.getText().toString().trim().equals("")) {
                            FancyToast.makeText(ContactActivity.this, "لطفا نام کاربری را وارد نمایید.", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        } else {

                            // The OK button is hidden while the request runs, which blocks a
                            // second send until the response or failure restores it.
                            lytOk.setVisibility(View.GONE);
                            prgLoading.setVisibility(View.VISIBLE);

                            // The trimmed username is sent, and the same trimmed text is later
                            // stored in the new Contact.
                            Globals.apiInterface.addFriend(Globals.user.user_id, edtUserName.getText().toString().trim(), "game_4000").enqueue(new Callback<Result>() {
                                @Override
                                public void onResponse(Call<Result> call, Response<Result> response) {

                                    if (response.body() != null && !response.body().isError()) {

                                        // The reply message carries the new friend's fields joined
                                        // by the literal separator "my_separator", in fixed
                                        // positions.
                                        String[] data = response.body().getMessage().split("my_separator");

                                        // Optional fields fall back to an empty string when missing
                                        String score = (data.length >= 5) ? data[4] == null ? "" : data[4] : "";
                                        // Parts 0, 1, 2, 5 and 6 are read without a length check,
                                        // so the message needs at least seven parts. With exactly
                                        // seven, score and url are filled and title becomes empty.
                                        String url = (data.length >= 4) ? data[3] == null ? "" : data[3] : "";
                                        String title = (data.length >= 8) ? data[7] == null ? "" : data[7] : "";

                                        // The contact is added to the visible list only if the
                                        // friends list has already loaded. Either way, the dialog
                                        // closes on success.
                                        if (friendAdapter != null) {
                                            // Parts 0, 5 and 6 are parsed as int and part 1 as
                                            // long, so a non-numeric value there throws
                                            // NumberFormatException. The new contact is appended
                                            // directly to the adapter's getContacts() list.
                                            friendAdapter.getContacts().add(new Contact(0L, Long.parseLong(data[1]), Integer.parseInt(data[0]), data[2], url, edtUserName.getText().toString().trim(), score, title, Integer.parseInt(data[5]), Integer.parseInt(data[6])));

                                            friendAdapter.notifyDataSetChanged();
                                            // This count uses the full contact list, not the
                                            // filtered one used by the search handler.
                                            txtFriendsTitle.setText("دوستان (" + friendAdapter.getContacts().size() + ")");
                                        }
                                        dialog.dismiss();
                                    } else {
                                        // The dialog stays open on an error reply so the user can
                                        // correct the username, and the OK button comes back.
                                        FancyToast.makeText(ContactActivity.this, response.body() == null ? "خطایی رخ داده است، لطفا مجددا تلاش نمایید!" : response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                        lytOk.setVisibility(View.VISIBLE);
                                        prgLoading.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Result> call, Throwable t) {
                                    FancyToast.makeText(ContactActivity.this, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    lytOk.setVisibility(View.VISIBLE);
                                    prgLoading.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }).setScale(0, 0.89f);

                rplClose.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * Decides from the view's current rotation alone. A rotation of exactly 0 starts a 100 ms turn
     * to 180 and returns true (opening), and any other rotation turns back to 0 and returns false.
     */
    private boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            // animate() runs asynchronously, so right after this call getRotation can still read
            // the old value.
            view.animate().setDuration(100).rotation(180);
            return true;
        } else {
            view.animate().setDuration(100).rotation(0);
            return false;
        }
    }

    /**
     * Uses toggleArrow on the given view both to rotate it and to choose between expanding and
     * collapsing expandView.
     */
    private void toggleSection(View alternatingView, LinearLayout expandView) {

        if (toggleArrow(alternatingView)) {

            // The finish listener is left empty, so nothing waits for the expand animation to end.
            ViewAnimation.expand(expandView, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {

                }
            });
        } else {
            ViewAnimation.collapse(expandView);
        }
    }

    /**
     * Logs a screen_view event to Firebase Analytics on every resume, including returns from the
     * help tab, with the screen name and class set to the same label.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        params.putString("screen_name", "لیست دوستان");
        params.putString("screen_class", "لیست دوستان");
        Globals.mFirebaseAnalytics.logEvent("screen_view", params);
    }
}
