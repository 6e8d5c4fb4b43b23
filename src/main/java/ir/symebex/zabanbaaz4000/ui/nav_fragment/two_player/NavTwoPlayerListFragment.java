/*
 * Shows the player's list of two-player games and lets them start a random match or challenge a
 * friend. onCreateView binds a RecyclerView adapter to the shared twoPeopleLists, builds the list
 * request callMain once, and wires the buttons. getData clones that request, refills the list in
 * place and notifies the adapter. It runs when the view is built, on swipe-to-refresh and after a
 * friend request succeeds. A random match turns the server's board reply into a Bundle for the
 * game-board screen. The friend dialog loads the friend list and sends a request either by typed
 * user name or by a tapped friend's id. A help bottom sheet shows reward values from
 * Globals.settingsPreference and appears automatically until its OK button records that it was
 * seen.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.two_player;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.FriendGameAdapter;
import ir.symebex.zabanbaaz4000.adapter.TwoPeopleAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Contact;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TwoPeopleList;
import ir.symebex.zabanbaaz4000.retrofit.model.ContactModel;
import ir.symebex.zabanbaaz4000.retrofit.model.GameBoardModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TwoPeopleListModel;
import ir.symebex.zabanbaaz4000.ui.activity.RankingActivity;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment passes itself to TwoPeopleAdapter as its TwoPlayerListGame callback, and getData is
 * the interface method it overrides.
 */
public class NavTwoPlayerListFragment extends Fragment implements TwoPeopleAdapter.TwoPlayerListGame {

    /**
     * The adapter is built with this exact list instance, so getData clears and refills it rather
     * than replacing it. Assigning a new list here would leave the adapter drawing the old rows.
     */
    ArrayList<TwoPeopleList> twoPeopleLists = new ArrayList<>();
    GlobalFunc globalFunc;
    NavController navController;
    TwoPeopleAdapter twoPeopleAdapter;
    RecyclerView rvList;
    /**
     * Built once in onCreateView with the user id of that moment. getData runs a clone each time
     * because a Retrofit call can be executed only once; every refresh reuses the same parameters.
     */
    Call<TwoPeopleListModel> callMain;
    /**
     * Shows the server's message text from the list reply when that text is non-empty, and is
     * hidden otherwise.
     */
    TextView txtTwoPlayerTime;

    SwipeRefreshLayout swipeRefresh;
    RelativeLayout lytProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears the secure-window flag on the host activity's window. The flag is window-wide, so
        // later screens in the same activity also run without it unless they set it again.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        // Looked up here rather than in onCreateView because the back callback below and the
        // adapter both need it. onCreate runs before onCreateView, so the field is set by the time
        // the adapter is built.
        navController = NavHostFragment.findNavController(this);
        // The back press does not pop the stack. It always navigates to the start screen, the same
        // action as the on-screen back button.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navController.navigate(R.id.action_navTwoPlayerListFragment_to_navStartFragment, null);
            }
        };
        // Registering with this fragment as the lifecycle owner ties the callback to the fragment,
        // so it stops intercepting back presses once the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        getArguments();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_nav_two_player_list, container, false);
        // Shared helper instance; it is used for sounds, level lookups, alerts and the public IP
        // sent with friend requests.
        globalFunc = GlobalFunc.getInstance();
        final ImageButton btnBack = view.findViewById(R.id.btnBack);
        final ImageButton btnRanking = view.findViewById(R.id.btnRanking);
        final ImageButton btnHelp = view.findViewById(R.id.btnHelp);
        final CardView crdRandom = view.findViewById(R.id.crdRandom);
        final CardView crdFriend = view.findViewById(R.id.crdFriend);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        rvList = view.findViewById(R.id.rvList);
        txtTwoPlayerTime = view.findViewById(R.id.txtTwoPlayerTime);
        lytProgress = view.findViewById(R.id.lytProgress);

        LinearLayoutManager RecyclerViewLayoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter receives the navigation controller and this fragment, so rows can navigate
        // and reach getData through the interface.
        twoPeopleAdapter = new TwoPeopleAdapter(twoPeopleLists, navController, NavTwoPlayerListFragment.this);
        rvList.setAdapter(twoPeopleAdapter);
        rvList.setLayoutManager(RecyclerViewLayoutManager);

        // Only prepared here, not sent. getData, a few lines below, is the first to execute a
        // clone of it, so this assignment must come before that call.
        callMain = Globals.apiInterface.getUserTwoPeopleList(
                Globals.user.getUser_id(), "game_4000");

        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navController.navigate(R.id.action_navTwoPlayerListFragment_to_navStartFragment, null);
            }
        });

        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showHelp();
            }
        });

        // A plain click listener, unlike the single-click ones above, so repeated taps can each
        // start RankingActivity; the extra "type" is set to 2.
        btnRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalFunc.playGameSound(requireContext());
                Intent intent = new Intent(getActivity(), RankingActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        /*
         * start Friend game
         */
        PushDownAnim.setPushDownAnimTo(crdFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalFunc.playGameSound(requireContext());
                // Friend games need both conditions: the level from the user's points must reach
                // "two_player_level_user" (default 0), and the account must have a registered
                // mobile. For example, with the setting at 5, a level-4 user with a mobile falls
                // to the else branch.
                if (globalFunc.getUserLevel(Globals.user.getPoints()).getCurrentLevel() >= Globals.settingsPreference.getInt("two_player_level_user", 0) && Globals.user.isMobile()) {
                    // The friend dialog stays open while requests run and is dismissed only after
                    // a request succeeds or the close ripple is tapped.
                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_frind_online_game);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final EditText edtUserName = dialog.findViewById(R.id.edtUserName);
                    final MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);
                    final FancyButton btnAdd = dialog.findViewById(R.id.btnAdd);
                    final RecyclerView rvFriends = dialog.findViewById(R.id.rvFriends);
                    final ContentLoadingProgressBar prgLoading = dialog.findViewById(R.id.prgLoading);

                    btnAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A blank or whitespace-only name shows a warning toast and sends
                            // nothing; a non-blank name is trimmed before it is sent.
                            if (edtUserName.getText().toString().trim().equals("")) {
                                FancyToast.makeText(getActivity(), "لطفا نام کاربری را وارد نمایید.",
                                        FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            } else {
                                // A separate, non-cancelable loading dialog covers the request. It
                                // is shown only after enqueue, and Retrofit on Android delivers
                                // callbacks on the main thread, so no callback can dismiss it
                                // before it appears.
                                final Dialog dialog1 = new Dialog(getActivity());
                                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog1.setContentView(R.layout.dialog_loading);
                                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                                // The target is identified by user name here, with 0L in the id
                                // slot. The friend-list tap below sends the friend's id with an
                                // empty name instead.
                                Call<Result> call = Globals.apiInterface.requestFriendTwoPlayerGame(Globals.user.getUser_id(), 0L, edtUserName.getText().toString().trim(), globalFunc.getPublicIPAddress(), "game_4000");
                                call.enqueue(new Callback<Result>() {
                                    @Override
                                    public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                                        // A reply without a body, such as an HTTP error status, is
                                        // handed to onFailure. The user then sees the generic
                                        // error toast, and the loading dialog is dismissed.
                                        if (response.body() == null) {
                                            onFailure(call, new Exception("HTTP " + response.code()));
                                            return;
                                        }
                                        // On success, both dialogs close and the game list
                                        // reloads, so the new request appears in it.
                                        if (!response.body().isError()) {
                                            dialog.dismiss();
                                            dialog1.dismiss();
                                            getData();
                                        } else {
                                            // Error messages arrive as "kind-text". The part
                                            // before the first hyphen picks the reaction and the
                                            // part after it is shown, so for "running-abc" the
                                            // store alert shows "abc". A message without a hyphen
                                            // is shown whole, and anything after a second hyphen
                                            // is dropped.
                                            if (response.body().getMessage().split("-")[0].equals("turn")) {
                                                globalFunc.showAlert(getActivity(), "اخطار", response.body().getMessage().split("-")[1]);
                                            } else if (response.body().getMessage().split("-")[0].equals("running")) {
                                                globalFunc.showAlertWithStore(getActivity(), "اخطار", response.body().getMessage().split("-")[1] + "\nاما می توانید از بخش فروشگاه تعداد بازی ها را افزایش دهید.");
                                            } else {
                                                FancyToast.makeText(getActivity(), messageText(response.body().getMessage()),
                                                        FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            }
                                            // On an error reply, only the loading dialog closes.
                                            // The friend dialog stays open, and the user can
                                            // correct the name or pick another friend.
                                            dialog1.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                                        FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!"
                                                , FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                        dialog1.dismiss();
                                    }
                                });

                                dialog1.setCancelable(false);
                                dialog1.show();
                            }
                        }
                    });

                    // The friend list is requested each time the dialog opens. The dialog is shown
                    // at once, and prgLoading stays visible until this reply arrives.
                    Call<ContactModel> callFriends = Globals.apiInterface.getGameFriends(Globals.user.getUser_id(), "game_4000");
                    callFriends.enqueue(new Callback<ContactModel>() {
                        // retryCount is compared before it is incremented. Failures with the count
                        // at 0, 1 and 2 each retry; the next failure shows the error toast. That
                        // gives at most four attempts in all.
                        private static final int TOTAL_RETRIES = 3;
                        private int retryCount = 0;

                        @Override
                        public void onResponse(@NonNull Call<ContactModel> call, @NonNull Response<ContactModel> response) {

                            // A body-less reply hides the spinner and shows an error toast without
                            // retrying; retries happen only through onFailure.
                            if (response.body() == null) {
                                prgLoading.setVisibility(View.GONE);
                                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!"
                                        , FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                return;
                            }
                            if (!response.body().isError()) {

                                final ArrayList<Contact> arrContact = new ArrayList<>();
                                // If the friend list is missing and addAll throws, a toast is
                                // shown, but the adapter is still built below with the empty list.
                                try {
                                    arrContact.addAll(response.body().getFriends());
                                } catch (Exception e) {
                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!"
                                            , FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                }
                                RecyclerView.LayoutManager RecyclerViewLayoutManager = new LinearLayoutManager(
                                        getActivity(), LinearLayoutManager.VERTICAL, false);

                                FriendGameAdapter adapter = new FriendGameAdapter(arrContact);
                                rvFriends.setAdapter(adapter);
                                rvFriends.setLayoutManager(RecyclerViewLayoutManager);
                                // The RecyclerView is made visible only once the friend reply is
                                // processed, even when the list is empty.
                                rvFriends.setVisibility(View.VISIBLE);

                                adapter.setOnItemClickListener(new FriendGameAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, Contact obj, int pos) {
                                        // Tapping a friend runs the same request-and-reply
                                        // handling as the name button. Each tap builds its own
                                        // loading dialog.
                                        final Dialog dialog1 = new Dialog(getActivity());
                                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog1.setContentView(R.layout.dialog_loading);
                                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                                        // Sends the tapped friend's user_id and an empty user
                                        // name, the reverse of the typed-name request.
                                        Call<Result> call = Globals.apiInterface.requestFriendTwoPlayerGame(Globals.user.getUser_id(), obj.user_id, "", globalFunc.getPublicIPAddress(), "game_4000");
                                        call.enqueue(new Callback<Result>() {
                                            @Override
                                            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response1) {
                                                if (response1.body() == null) {
                                                    onFailure(call, new Exception("HTTP " + response1.code()));
                                                    return;
                                                }
                                                if (!response1.body().isError()) {
                                                    // dialog here is the outer friend dialog captured
                                                    // from the click handler, so a successful request
                                                    // closes the whole flow.
                                                    dialog.dismiss();
                                                    dialog1.dismiss();
                                                    getData();
                                                } else {
                                                    if (response1.body().getMessage().split("-")[0].equals("turn")) {
                                                        globalFunc.showAlert(getActivity(), "اخطار", response1.body().getMessage().split("-")[1]);
                                                    } else if (response1.body().getMessage().split("-")[0].equals("running")) {
                                                        globalFunc.showAlertWithStore(getActivity(), "اخطار", response1.body().getMessage().split("-")[1] + "\nاما می توانید از بخش فروشگاه تعداد بازی ها را افزایش دهید.");
                                                    } else {
                                                        FancyToast.makeText(getActivity(), messageText(response1.body().getMessage()),
                                                                FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    }
                                                    dialog1.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                                                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!"
                                                        , FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                dialog1.dismiss();
                                            }
                                        });

                                        dialog1.setCancelable(false);
                                        dialog1.show();
                                    }
                                });
                                // The spinner is hidden only after the adapter and its click
                                // listener are in place.
                                prgLoading.setVisibility(View.GONE);

                            } else {
                                // An error reply to the friend-list request is shown as the raw
                                // server message, without the kind-prefix handling used for game
                                // requests.
                                prgLoading.setVisibility(View.GONE);
                                FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }

                        }

                        @Override
                        public void onFailure(@NonNull Call<ContactModel> call, @NonNull Throwable t) {
                            // Same budget as the random-game call: up to three retries, then a
                            // final error toast.
                            if (retryCount++ < TOTAL_RETRIES) {
                                retry();
                            } else {
                                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!"
                                        , FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }
                        }

                        private void retry() {
                            // clone() gives a fresh copy of the call, which can be enqueued again.
                            // Passing this keeps the same callback object, so retryCount carries
                            // across attempts.
                            callFriends.clone().enqueue(this);
                        }
                    });

                    rplClose.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    // The dialog is shown right after both listeners and the friend request are
                    // set up; the friend reply arrives later on the main thread.
                    dialog.show();
                } else {
                    // Each requirement line is built only when that requirement is unmet and is
                    // empty otherwise. For example, a user with enough level but no mobile sees
                    // only the registration line, followed by a blank line.
                    String msgLevel = (globalFunc.getUserLevel(Globals.user.getPoints()).getCurrentLevel() < Globals.settingsPreference.getInt("two_player_level_user", 0)) ? "✔ حداقل سطح کاربری " + Globals.settingsPreference.getInt("two_player_level_user", 0) + "\nبرای بالا بردن سطح کاربریت بازی مرحله ای آموزش لغت را انجام بده." : "";
                    String msgActive = (!Globals.user.isMobile()) ? "✔ تکمیل ثبت نام\nبرای تکمیل ثبت نام به قسمت سکه رایگان برو و شماره خودتو ثبت کن." : "";
                    globalFunc.showAlert(getActivity(), "اخطار", "برای بازی با دوستان باید این شرایط رو داشته باشی :\n" + msgActive + "\n" + msgLevel);
                }
            }
        }).setScale(0, 0.89f);
        /*
        End Friend Game Click
         */

        /*
         * start Random Game Click
         */
        PushDownAnim.setPushDownAnimTo(crdRandom).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Exceptions thrown while this click handler runs are caught and ignored. That
                // does not cover the Retrofit callbacks, which run later, outside this try.
                try {
                    globalFunc.playGameSound(requireContext());
                    // Random games use OR, unlike the friend game's AND. Either the level
                    // threshold or a user_type above 0 is enough, and no mobile registration is
                    // checked.
                    if (globalFunc.getUserLevel(Globals.user.getPoints()).getCurrentLevel() >= Globals.settingsPreference.getInt("two_player_level_user", 0) || Globals.user.getUser_type() > 0) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_loading);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                        // The loading dialog is shown after enqueue and stays through all retries,
                        // because only the final failure and onResponse dismiss it.
                        Call<GameBoardModel> call = Globals.apiInterface.createNewTwoPlayerGame(Globals.user.getUser_id(), "game_4000");
                        call.enqueue(new Callback<GameBoardModel>() {
                            // Retry budget matches the friend-list call: at most three retries,
                            // four attempts in all.
                            private static final int TOTAL_RETRIES = 3;
                            private int retryCount = 0;

                            @Override
                            public void onResponse(@NonNull Call<GameBoardModel> call, @NonNull Response<GameBoardModel> response) {
                                // A reply without a body is not retried; it shows a "game not
                                // found" alert and closes the loading dialog.
                                if (response.body() != null) {
                                    if (!response.body().isError()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putLong("user", response.body().getUser().getUser_id());
                                        // On success, the message field carries the player's
                                        // position as a decimal integer, which Integer.parseInt
                                        // turns into user_position.
                                        bundle.putInt("user_position", Integer.parseInt(response.body().getMessage()));
                                        // The list id is read from the first board entry, so a
                                        // successful reply must contain at least one board.
                                        bundle.putLong("two_people_list_id", response.body().getGameBoards().get(0).getTwo_people_list());
                                        bundle.putString("name", response.body().getUser().getName() + " " + response.body().getUser().getFamily());
                                        bundle.putString("avatar", response.body().getUser().getProfile_image());
                                        bundle.putInt("user_type", response.body().getUser().getUser_type());
                                        bundle.putInt("table_number", response.body().getUser().getTable_number());
                                        bundle.putInt("points", response.body().getUser().getPoints());
                                        // The whole board list travels as a parcelable list, so
                                        // the game-board screen receives the boards in the Bundle.
                                        bundle.putParcelableArrayList("board", response.body().getGameBoards());

                                        // Dismissed before navigating; the unconditional dismiss
                                        // at the end of onResponse then has no further effect,
                                        // since dismissing a closed dialog does nothing.
                                        dialog.dismiss();
                                        navController.navigate(R.id.action_navTwoPlayerListFragment_to_navGameBoardFragment, bundle);
                                    } else {
                                        if (response.body().getMessage().split("-")[0].equals("turn")) {
                                            globalFunc.showAlert(getActivity(), "اخطار", response.body().getMessage().split("-")[1]);
                                        } else if (response.body().getMessage().split("-")[0].equals("running")) {
                                            globalFunc.showAlertWithStore(getActivity(), "اخطار", response.body().getMessage().split("-")[1] + "\nاما می توانید از بخش فروشگاه تعداد بازی ها را افزایش دهید.");
                                        } else {
                                            // Unknown error kinds appear in an alert dialog here,
                                            // whereas the friend-request paths use a toast for the
                                            // same case.
                                            globalFunc.showAlert(getActivity(), "اخطار", messageText(response.body().getMessage()));
                                        }
                                    }
                                } else {
                                    globalFunc.showAlert(getActivity(), "اخطار", "اطلاعات بازی یافت نشد!");
                                }
                                // Runs for every onResponse outcome, so the loading dialog never
                                // outlives a reply that arrived.
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(@NonNull Call<GameBoardModel> call, @NonNull Throwable t) {
                                if (retryCount++ < TOTAL_RETRIES) {
                                    retry();
                                } else {
                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!"
                                            , FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    // Only the last failure closes the dialog; earlier failures
                                    // leave it up while the retry is in flight.
                                    dialog.dismiss();
                                }
                            }

                            private void retry() {
                                call.clone().enqueue(this);
                            }
                        });

                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        // Both requirement lines are always listed here, because either one on its
                        // own would unlock random games.
                        String msgLevel = "✔ حداقل سطح کاربری " + Globals.settingsPreference.getInt("two_player_level_user", 0) + "\nبرای بالا بردن سطح کاربریت بازی مرحله ای آموزش لغت را انجام بده.";
                        String msgVIP = "✔ حداقل سطج کاربر VIP 1\nمیتونی به جای اینکه سطحت رو " + Globals.settingsPreference.getInt("two_player_level_user", 0) + " کنی، خودت رو کاربر VIP 1 کنی. برای این کار در صفحه اصلی بالا سمت راست روی علامت تاج کلیک کن.";
                        globalFunc.showAlert(getActivity(), "اخطار", "برای بازی حتما باید یکی از شرایط زیر رو داشته باشی : \n\n" + msgLevel + "\n" + msgVIP);
                    }
                } catch (Exception ignored) {
                }
            }
        }).setScale(0, 0.89f);
        /*
        * end Random Game Click
         */

        getData();

        // The turn counter on the shared user object is reset to 0 every time this view is built.
        Globals.user.setTwo_player_turn_count(0);

        // A pull to refresh runs getData, which also raises its own loading dialog above the
        // refresh spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        return view;
    }

    /**
     * Each call builds its own loading dialog and sends a fresh clone of callMain. Overlapping
     * calls therefore each refill the same list when their replies arrive.
     */
    @Override
    public void getData() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // A clone is required because callMain itself is never executed and a Retrofit call can
        // run only once.
        Call<TwoPeopleListModel> call = callMain.clone();
        call.enqueue(new Callback<TwoPeopleListModel>() {
            @Override
            public void onResponse(@NonNull Call<TwoPeopleListModel> call, @NonNull Response<TwoPeopleListModel> response) {
                // A missing body takes the else branch. Then only the refresh indicator and the
                // dialog are stopped, and the existing rows and the time label are left as they
                // were.
                if (response.body() != null) {
                    if (!response.body().isError()) {
                        // The list is cleared before copying. If the reply's list is missing and
                        // addAll throws, the screen ends up empty, with a warning toast.
                        twoPeopleLists.clear();
                        try {
                            twoPeopleLists.addAll(response.body().getTwoPeopleLists());
                        } catch (Exception e) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!"
                                    , FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                        dialog.dismiss();
                        terminateRefreshing();
                        // addAll already copied the element references into twoPeopleLists, so
                        // emptying the reply's own list leaves the displayed rows intact.
                        response.body().getTwoPeopleLists().clear();

                        // A non-empty message is shown in the time label, and an empty one hides
                        // it; the label keeps its last state across refreshes until a new reply
                        // sets it.
                        if (!response.body().getMessage().equals("")) {
                            txtTwoPlayerTime.setVisibility(View.VISIBLE);
                            txtTwoPlayerTime.setText(response.body().getMessage());
                        } else {
                            txtTwoPlayerTime.setVisibility(View.GONE);
                        }

                        // The list was changed in place, so a full data-set notification is what
                        // makes the adapter redraw it.
                        twoPeopleAdapter.notifyDataSetChanged();
                        // The help sheet reopens on every successful load until its OK button
                        // stores true under this key.
                        if (!Globals.settingsPreference.getBoolean("two player start help", false)) {
                            showHelp();
                        }
                    } else {
                        terminateRefreshing();
                        dialog.dismiss();
                        // An error reply stops both loading indicators and hands the server
                        // message to showFinishAlert, along with the navigation controller and the
                        // start and list destinations.
                        globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 2, navController, R.id.navStartFragment, R.id.navTwoPlayerListFragment);
                    }
                } else {
                    terminateRefreshing();
                    dialog.dismiss();
                    if (response.body() != null && response.body().isError()) {
                        globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 2, navController, R.id.navStartFragment, R.id.navTwoPlayerListFragment);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<TwoPeopleListModel> call, @NonNull Throwable t) {
                // This request has no retry; one failure shows a toast and stops both loading
                // indicators, and the current rows stay on screen.
                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!"
                        , FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                terminateRefreshing();
                dialog.dismiss();
            }
        });

        // Shown after enqueue; the reply is delivered later on the main thread, so the dialog is
        // already visible when a callback dismisses it.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Builds the two-player help sheet, fills its numbers and note from settingsPreference, and
     * stores a seen-flag when OK is pressed.
     */
    private void showHelp() {
        View bottomSheet = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_two_player_start_help, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(bottomSheet);
        FrameLayout frameLayout = bottomSheetDialog.findViewById(ir.symebex.zabanbaaz4000.R.id.design_bottom_sheet);
        // Forces the sheet fully open, so the long note is not hidden behind the collapsed peek
        // height.
        BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);

        // With cancel turned off, back presses and outside taps do not close the sheet; only the
        // OK button dismisses it.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ((View) bottomSheet.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        final FancyButton btnOk = bottomSheetDialog.findViewById(R.id.btnOk);
        TextView txtLink = bottomSheetDialog.findViewById(R.id.txtLink);
        TextView txtRandomCoin = bottomSheetDialog.findViewById(R.id.txtRandomCoin);
        TextView txtFriendlyCoin = bottomSheetDialog.findViewById(R.id.txtFriendlyCoin);
        TextView txtWinCoin = bottomSheetDialog.findViewById(R.id.txtWinCoin);
        TextView txtWinPoint = bottomSheetDialog.findViewById(R.id.txtWinPoint);
        TextView txtEqualCoin = bottomSheetDialog.findViewById(R.id.txtEqualCoin);
        TextView txtEqualPoint = bottomSheetDialog.findViewById(R.id.txtEqualPoint);
        TextView txtLostPoint = bottomSheetDialog.findViewById(R.id.txtLostPoint);

        TextView txtNote = bottomSheetDialog.findViewById(R.id.txtNote);

        // Each value comes from settingsPreference and defaults to 0 when missing. Entry costs get
        // a "-" prefix, coin rewards a "+", and point values are shown bare.
        txtRandomCoin.setText("-" + Globals.settingsPreference.getInt("online_create_random_game_coin", 0));
        txtFriendlyCoin.setText("-" + Globals.settingsPreference.getInt("online_create_friendly_game_coin", 0));
        txtWinCoin.setText("+" + Globals.settingsPreference.getInt("two_player_win_coin", 0));
        txtWinPoint.setText(Globals.settingsPreference.getInt("two_player_win_point", 0) + "");
        txtEqualCoin.setText("+" + Globals.settingsPreference.getInt("two_player_equal_coin", 0));
        txtEqualPoint.setText(Globals.settingsPreference.getInt("two_player_equal_point", 0) + "");
        txtLostPoint.setText(Globals.settingsPreference.getInt("two_player_lost_point", 0) + "");

        // The note repeats the same settings values as the labels, so changing a key name means
        // updating both places.
        String textNote = "لینگوگیمی عزیز\nبرای اینکه بتونی بازی آنلاین را انجام بدی باید حد اقل سطحت رو به " + Globals.settingsPreference.getInt("two_player_level_user", 0) + " برسونی. برای این کار باید بازی مرحله ای آموزش لغت رو انجام بدی. ( با انجام چندتا بازی میبینی که سطحت چقدر زود بالا میره )\n" +
                "همون طور که در بالا میبینی برای ورود به بازی " + Globals.settingsPreference.getInt("online_create_random_game_coin", 0) + " سکه باید پرداخت کنی و اگه تو بازی برنده بشی " + Globals.settingsPreference.getInt("two_player_win_coin", 0) + " سکه به همراه " + Globals.settingsPreference.getInt("two_player_win_point", 0) + " امتیاز ( سطح شما بر اساس امتیازات تغییر می کند ) جایزه می گیری و اگه بازی مساوی بشه " + Globals.settingsPreference.getInt("two_player_equal_coin", 0) + " سکه به همراه " + Globals.settingsPreference.getInt("two_player_equal_point", 0) + " امتیاز جایزه میگری.\n" +
                "نکته مهم برای باخت اینه که درسته توی باخت سکه جایزه نمیگیری اما سطحت بالا میره. اما باید توجه داشته باشی که اگه بازی رو ترک کنی یا یادت بره بازی رو تموم کنی دیگه اون " + Globals.settingsPreference.getInt("two_player_lost_point", 0) + " امتیاز رو نمیگیری. پس حتما بازی رو تموم کن ( حتی اگه ببازی ) تا " + Globals.settingsPreference.getInt("two_player_lost_point", 0) + " امتیاز رو بگیری.\n" +
                "اگه به کسی درخواست بازی دادی و پشیمون شدی، کافیه روش ضربه بزنی و درخواستت رو لغو کنی. ( با این کار سکه ورود به بازی بهت بر میگرده)\n" +
                "قوانین بازی :\n* اگر به هر علتی در هنگام انجام بازی، از صفحه بازی خارج شوید، بلافاصله از بازی خارج می شوید و امتیازی که تا اون لحظه دریافت کرده بودید براتون ثبت میشه\n* در حالت عادی فقط می تونی " + Globals.settingsPreference.getInt("two_player_running_game_count", 0) + " تا بازی فعال در حال اجرا داشته باشی.\n* اگه " + Globals.settingsPreference.getInt("two_player_turn_game_count", 0) + " تا بازی داشته باشی که نوبتت باشه و بازی نکرده باشی، نمیتونی بازی دیگه انجام بدی. پس حریفت رو منتظر نزار و اول بازی هایی که نوبتت هست رو انجام بده.\n* نمیشه که همزمان با یک نفر چندتا بازی در حال اجرا داشته باشی. اول باید بازیت رو با اون تموم کنی تا بتونی بک بار دیگه با حریفت بازی کنی.\n\nنفرات برتر و جایزه ها رو هم میتونی از بخش رده بندی در صفحه اصلی یا بالای همین صفحه ببینی.\n\n";
        txtNote.setText(textNote);

        String link = "برای توضیحات کامل تر <a href='https://twoplayer-help.example/english-app/two-player-game'><u>اینجا</u></a> کلیک کنید.";
        Spanned htmlSpan = Html.fromHtml(link);
        final SpannableStringBuilder strBuilder = new SpannableStringBuilder(htmlSpan);
        // getSpans(0, 10) returns only underline spans that overlap the first ten characters of
        // the parsed text. The loop adds a ClickableSpan over each one it finds, opening the help
        // page in a Custom Tab.
        final UnderlineSpan[] underlines = strBuilder.getSpans(0, 10, UnderlineSpan.class);
        for (final UnderlineSpan span : underlines) {
            final int start = strBuilder.getSpanStart(span);
            final int end = strBuilder.getSpanEnd(span);
            final int flags = strBuilder.getSpanFlags(span);
            final ClickableSpan myActivityLauncher = new ClickableSpan() {
                public void onClick(View view) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // The Custom Tab's toolbar uses the app's theme_white color.
                    builder.setToolbarColor(getResources().getColor(R.color.theme_white));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(requireContext(), Uri.parse("https://twoplayer-help.example/english-app/two-player-game"));
                }
            };
            strBuilder.setSpan(myActivityLauncher, start, end, flags);
        }
        txtLink.setText(strBuilder);
        txtLink.setHighlightColor(Color.TRANSPARENT);
        txtLink.setLinksClickable(true);
        // LinkMovementMethod is what makes the spans in txtLink respond to taps; without it, the
        // text would display but not react.
        txtLink.setMovementMethod(LinkMovementMethod.getInstance());

        // Besides closing the sheet, OK records the flag that getData checks. apply() writes it
        // asynchronously, and the in-memory preferences see the value at once.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("two player start help", true);
                editor.apply();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Stops the pull-to-refresh spinner. Every getData outcome calls it, as do the pause and
     * destroy hooks.
     */
    public void terminateRefreshing() {
        swipeRefresh.setRefreshing(false);
        swipeRefresh.destroyDrawingCache();
        swipeRefresh.clearAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // swipeRefresh is assigned only in onCreateView, so the check avoids a null dereference if
        // the view was never created.
        if (swipeRefresh != null) {
            terminateRefreshing();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same guard as onPause; the field still holds the view created earlier, so the spinner is
        // stopped on destroy as well.
        if (swipeRefresh != null) {
            terminateRefreshing();
        }
    }

    @Override
    public void onResume() {
        // A screen-view analytics event is logged on every resume, not just the first, with the
        // same Persian name as both screen name and class.
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "دونفره - لیست بازی ها");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "دونفره - لیست بازی ها");
        Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Returns the segment after the first hyphen, or the whole message when splitting yields one
     * part. For example, "limit-no coins" gives "no coins" and "-x" gives "x". "abc-" gives
     * "abc-", because split drops the trailing empty part and leaves a single element.
     */
    private static String messageText(String message) {
        String[] parts = message.split("-");
        return parts.length > 1 ? parts[1] : message;
    }

}
