/*
 * Shows one conversation course of a chosen category as a grid of twelve level slots. From there
 * the user can page between courses, jump to a course by number or by title, buy a timed boost,
 * open the course's teaching material, or start a placement run. onCreate turns the navigation
 * arguments into the shared fields course, course_number, course_count and talking_category.
 * onCreateView fetches the first page and wires every control. Paging, number search and title
 * pick all reload through getTalkingLevelsPage and rebuild the slots with updateLevels, reusing
 * the adapter the first load creates, so that load must finish before they can refresh the grid.
 * Boost state is kept in Globals and shown by BoostCountDownTimer until it runs out or the view is
 * destroyed.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.TalkingExampleAdapter;
import ir.symebex.zabanbaaz4000.adapter.TalkingLevelAdapter;
import ir.symebex.zabanbaaz4000.adapter.TalkingTitleAdapter;
import ir.symebex.zabanbaaz4000.adapter.TalkingWordAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingData;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingExample;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingLevel;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingTitle;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingWord;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingEducationModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingExampleModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingLevelModel;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingTitleModel;
import ir.symebex.zabanbaaz4000.ui.activity.LuckyWheelActivity;
import ir.symebex.zabanbaaz4000.ui.activity.StoreActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavTalkingLevelsFragment extends Fragment  {

    /**
     * Shared helper taken from GlobalFunc.getInstance() in onCreate, before any view code or
     * callback uses it.
     */
    GlobalFunc globalFunc;
    /**
     * True while the gift menu lytGift is open. The gift button flips it and swaps its own icon to
     * match, and the wheel and shop buttons force it back to false as they close the menu.
     */
    boolean giftStatus = false;

    RecyclerView rvMainMenu;
    TalkingLevelAdapter talkingLevelAdapter;
    NavController navController;
    /**
     * Server id of the course whose levels are on screen. It starts from the course argument and
     * is replaced by every successful load. nextPage and previousPage step it by one before their
     * request and undo the step if the request does not succeed.
     */
    long course = -1;
    /**
     * Ordinal of the shown course, as written into txtCourseNumber. Paging compares it with
     * course_count, so Next stops once it equals course_count and Previous stops at 1.
     */
    long course_number = 1;
    /**
     * Number of courses in the category. It is the upper bound for paging and for the number typed
     * in the search dialog. It arrives as an int argument and is widened to long.
     */
    long course_count = -1;
    /**
     * Category id sent with every level, title, education and purchase request made from this
     * screen.
     */
    long talking_category = -1;
    /**
     * Loading overlay put over the grid while a page is fetched; each load path decides on its own
     * when to hide it.
     */
    RelativeLayout lytLoadLevel;
    ContentLoadingProgressBar prgLoadLevels;
    View mainView;
    /**
     * Exist only once a boost has started on this screen; onDestroyView cancels both so neither
     * keeps touching views of a destroyed layout.
     */
    BoostCountDownTimer boostCountDownTimer;
    YoYo.YoYoString boostSwing;
    ImageView imgBoost, imgBoostBg, imgLockPack;
    TextView txtBoostTime, txtDiamond, txtCoin, txtCourseNumber, txtCourseTitle;
    RelativeLayout lytBoost;
    long tempCourse = -1;
    /**
     * When true, the first load opens the level dialog for slot positionNext as soon as the grid
     * is built.
     */
    boolean is_next_game = false;
    /**
     * Zero-based slot index, 0 to 11, whose dialog opens after the first load when is_next_game is
     * set; onCreate moves it one slot past the level just played.
     */
    int positionNext = -1;
    /**
     * Server flag from the latest level load. When true, the placement sheet hides its priced
     * cards and shows only the plain OK button.
     */
    boolean placement = false;

    /**
     * Reads the navigation arguments and registers the back handler. It runs before onCreateView,
     * so the fields it fills are ready when the first request is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalFunc = GlobalFunc.getInstance();

        if (getArguments() != null) {
            navController = NavHostFragment.findNavController(this);

            // Back always goes to the category list instead of popping the stack. Passing this
            // fragment as lifecycle owner removes the callback automatically once the fragment is
            // destroyed.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    navController.navigate(R.id.action_navTalkingLevelsFragment_to_navTalkingCategoryFragment,
                            null);
                }
            };

            requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
            if (getArguments() != null) {
                is_next_game = getArguments().getBoolean("is_next_game");
                positionNext = getArguments().getInt("position");
                // getInt returns 0 for a missing key, so an absent count falls into the check
                // below, as does any negative value.
                course_count = getArguments().getInt("course_count");
                talking_category = getArguments().getLong("talking_category");
                if (course_count <= 0) {
                    //تعداد دروس ارسال نشده است، بنابراین از اطلاعات دسته مکالمه گرفته میشود.
                    course_count = globalFunc.getTalkingGameData(talking_category).getTitle_count();
                }
                course = getArguments().getLong("course");
                // Slots are numbered 0 to 11, so after the last slot the next game wraps to slot 0
                // of the following course id; otherwise it moves one slot on. Example: position 4
                // gives 5, and position 11 with is_next_game gives slot 0 and course + 1. Without
                // is_next_game the increment still happens, but the value is never read.
                if (is_next_game && positionNext == 11) {
                    positionNext = 0;
                    course++;
                } else {
                    positionNext++;
                }
                tempCourse = course;
            }
        }
    }

    /**
     * Inflates the layout, shows the first-run note, sends the first level request and attaches
     * every click handler. The request is asynchronous, so the grid and its adapter appear only
     * when the callback runs, after this method has returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_nav_talking_levels, container, false);

        txtDiamond = mainView.findViewById(R.id.txtDiamond);
        txtCoin = mainView.findViewById(R.id.txtCoin);
        txtBoostTime = mainView.findViewById(R.id.txtBoostTime);
        txtCourseNumber = mainView.findViewById(R.id.txtCourseNumber);
        txtCourseTitle = mainView.findViewById(R.id.txtCourseTitle);
        TextView txtCountPlay = mainView.findViewById(R.id.txtCountPlay);

        ImageView imgGift = mainView.findViewById(R.id.imgGift);
        ImageView imgShop = mainView.findViewById(R.id.imgShop);
        ImageView imgWheelLuck = mainView.findViewById(R.id.imgWheelLuck);
        imgBoostBg = mainView.findViewById(R.id.imgBoostBg);
        imgBoost = mainView.findViewById(R.id.imgBoost);

        // The note sheet comes back on every view creation until its OK button stores the
        // preference flag. Because the sheet is not cancelable, that button is its only way out.
        if (!Globals.settingsPreference.getBoolean("start talking note", false)) {
            //بار اول که وارد مکالمه میشود در باتوم شیت توضیحاتی داده شود

            View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_note, null);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(bottomSheetView);

            // design_bottom_sheet is the container BottomSheetDialog wraps the content in. Forcing
            // STATE_EXPANDED shows the whole note at once instead of a partly peeked sheet.
            FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ((View) bottomSheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            TextView txtNote = bottomSheet.findViewById(R.id.txtNote);
            TextView txtTitle = bottomSheet.findViewById(R.id.txtTitle);
            txtTitle.setText("درباره بازی های آموزش مکالمه");
            txtNote.setText(R.string.start_talking_note);
            bottomSheetView.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                    editor.putBoolean("start talking note", true);
                    editor.apply();
                }
            });

            TextView txtLink = bottomSheetDialog.findViewById(R.id.txtLink);
            txtLink.setVisibility(View.VISIBLE);
            txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
            globalFunc.setUnderLineLinkClick(requireContext(), txtLink,"اینجا",
                    "https://learning.example/english-app/conversation-training");
            bottomSheetDialog.show();
        }

        MaterialRippleLayout rplSearch = mainView.findViewById(R.id.rplSearch);
        MaterialRippleLayout rplNext = mainView.findViewById(R.id.rplNext);
        MaterialRippleLayout rplPrevious = mainView.findViewById(R.id.rplPrevious);
        MaterialRippleLayout rplEdu = mainView.findViewById(R.id.rplEdu);
        MaterialRippleLayout rplPlacement = mainView.findViewById(R.id.rplPlacement);
        CardView crdTitle = mainView.findViewById(R.id.crdTitle);
        lytBoost = mainView.findViewById(R.id.lytBoost);
        LinearLayout lytGift = mainView.findViewById(R.id.lytGift);
        lytLoadLevel = mainView.findViewById(R.id.lytLoadLevel);
        imgLockPack = mainView.findViewById(R.id.imgLockPack);
        prgLoadLevels = mainView.findViewById(R.id.prgLoadLevels);
        ImageButton btnBack = mainView.findViewById(R.id.btnBack);
        ImageButton btnHelp = mainView.findViewById(R.id.btnHelp);

        globalFunc.FillCustomGradient(rplNext, getResources().getColor(R.color.splash_gradient_center),
                getResources().getColor(R.color.splash_gradient_end));
        globalFunc.FillCustomGradient(rplPrevious, getResources().getColor(R.color.splash_gradient_center),
                getResources().getColor(R.color.splash_gradient_end));
        globalFunc.FillCustomGradient(rplSearch, getResources().getColor(R.color.splash_gradient_center),
                getResources().getColor(R.color.splash_gradient_end));

        // Marquee scrolling needs single-line text and a selected view; without setSelected(true)
        // a long title would stay cut off instead of scrolling.
        txtCourseTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtCourseTitle.setSingleLine(true);
        txtCourseTitle.setSelected(true);

        txtDiamond.setText(Globals.user.diamond + "");
        txtCoin.setText(Globals.user.coin + "");
        rvMainMenu = mainView.findViewById(R.id.rvMainMenu);


        // First page load for course in talking_category. The answer decides which course is
        // shown, today's play count, any running boost and the placement flag. This callback also
        // creates talkingLevelAdapter, which paging and search later reuse.
        Globals.apiInterface.getTalkingLevels(Globals.user.user_id, course, talking_category,"game_4000")
                .enqueue(new Callback<TalkingLevelModel>() {
                    @Override
                    public void onResponse(Call<TalkingLevelModel> call, Response<TalkingLevelModel> response) {
                        // A missing body is handled like a network failure: a warning toast, then
                        // a return to the category list.
                        if (response.body() == null) {
                            onFailure(call, null);
                            return;
                        }
                        if (!response.body().isError()) {
                            txtCountPlay.setText("تعداد بازی جدید انجام شده امروز : " + response.body().getToday_play());
                            txtCourseNumber.setText(String.valueOf(response.body().getCourse_number()));
                            txtCourseTitle.setText(response.body().getTalking_title_en());


                            placement = response.body().isPlacement();

                            // A boost still running on the server resumes here. The button is
                            // disabled, the remaining minutes go into Globals, and a new countdown
                            // starts from them. Example: 25 minutes left gives a 25 × 60,000 =
                            // 1,500,000 ms timer.
                            if (response.body().getBoost_minute() > 0) {
                                lytBoost.setEnabled(false);
                                imgBoostBg.setImageResource(R.drawable.circle_disable_button);
                                txtBoostTime.setVisibility(View.VISIBLE);
                                imgBoost.setVisibility(View.GONE);

                                boostSwing = YoYo.with(Techniques.Swing)
                                        .duration(1500)
                                        .repeat(YoYo.INFINITE)
                                        .playOn(lytBoost);

                                Globals.boostMinute = response.body().getBoost_minute();
                                Globals.isBoost = true;
                                Globals.boostType = response.body().getBoost_type();
                                boostCountDownTimer = new BoostCountDownTimer(txtBoostTime);
                                boostCountDownTimer.start();
                            }
                            // The boost button becomes visible only after this first successful
                            // answer, whether or not a boost is running.
                            lytBoost.setVisibility(View.VISIBLE);

                            // Both fields are taken from the response rather than kept from the
                            // arguments, so later paging and searching start from the course the
                            // server returned.
                            course = response.body().getCourse();
                            course_number = response.body().getCourse_number();

                            ArrayList<TalkingLevel> localItems = new ArrayList<>();
                            // A locked course leaves localItems empty and shows the lock image
                            // with the overlay still up. The adapter below is still created, over
                            // the empty list.
                            if (!response.body().isTalking_levels_enable()) {
                                imgLockPack.setVisibility(View.VISIBLE);
                                prgLoadLevels.setVisibility(View.GONE);
                            } else {
                                // Builds exactly twelve slots; server levels beyond the twelfth
                                // are dropped. A last server level with enable -1 is entered with
                                // 0 instead. Past the server list, only the first extra slot can
                                // get 0, and only when the last server level is not -1; every
                                // other extra slot gets -1. Example: enables 1,1,1 give 1,1,1,0
                                // then eight -1. Enables 1,1,-1 give 1,1,0 then nine -1.
                                if (response.body().getTalking_levels() != null && !response.body().getTalking_levels().isEmpty()) {
                                    int extraSlotNumber = 1;
                                    for (int x = 1; x <= 12; x++) {
                                        if (x <= response.body().getTalking_levels().size()) {
                                            if (x == response.body().getTalking_levels().size() && response.body().getTalking_levels().get(x - 1).getEnable() == -1) {
                                                localItems.add(new TalkingLevel(course, response.body().getTalking_levels().get(x - 1).getLevel_number(), 0, response.body().getTalking_levels().get(x - 1).getPlay_count()));
                                            } else {
                                                localItems.add(new TalkingLevel(course, response.body().getTalking_levels().get(x - 1).getLevel_number(),
                                                        response.body().getTalking_levels().get(x - 1).getEnable(), response.body().getTalking_levels().get(x - 1).getPlay_count()));
                                            }
                                        } else {
                                            // extraSlotNumber counts slots past the server list, so
                                            // a value of 1 picks out only the first of them.
                                            if (response.body().getTalking_levels().get(response.body().getTalking_levels().size() - 1).getEnable() != -1 && extraSlotNumber == 1) {
                                                localItems.add(new TalkingLevel(course, x, 0, 0));

                                            } else {
                                                localItems.add(new TalkingLevel(course, x, -1, 0));
                                            }
                                            extraSlotNumber++;
                                        }
                                    }
                                    lytLoadLevel.setVisibility(View.GONE);
                                } else {
                                    // With a null or empty level list, the first slot gets 0 and
                                    // the other eleven get -1 whatever the course. updateLevels
                                    // does this only for course 1.
                                    for (int x = 1; x <= 12; x++) {
                                        if (x == 1) {
                                            localItems.add(new TalkingLevel(course, x, 0, 0));
                                        } else
                                            localItems.add(new TalkingLevel(course, x, -1, 0));
                                    }
                                    lytLoadLevel.setVisibility(View.GONE);
                                }
                            }


                            // The adapter gets the nav controller and this destination id. Course
                            // and category are set on it after construction and are set again by
                            // every later load, so its requests follow the course on screen.
                            talkingLevelAdapter = new TalkingLevelAdapter(localItems, navController, R.id.navTalkingLevelsFragment, globalFunc);
                            rvMainMenu.setAdapter(talkingLevelAdapter);
                            talkingLevelAdapter.setCourse(course);
                            talkingLevelAdapter.setTalking_category(talking_category);
                            // Three columns lay the twelve slots out in four rows.
                            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                            rvMainMenu.setLayoutManager(staggeredGridLayoutManager);
                            // Opens the dialog for the slot chosen in onCreate, using that slot's
                            // enable, level number and title. positionNext must fall within the
                            // list, which holds twelve entries only when the course is not locked.
                            if (is_next_game)
                                talkingLevelAdapter.showDialog(getActivity(), talkingLevelAdapter.getTalkingLevels().get(positionNext).getEnable(),
                                        talkingLevelAdapter.getTalkingLevels().get(positionNext).getLevel_number(),
                                        talkingLevelAdapter.getTalkingLevels().get(positionNext).getTalking_title());
                        } else {
                            // An error answer shows the server's message through showFinishAlert,
                            // given the start and this destination ids, instead of a toast.
                            globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 2, navController, R.id.navStartFragment, R.id.navTalkingLevelsFragment);
                        }
                    }

                    @Override
                    public void onFailure(Call<TalkingLevelModel> call, Throwable t) {
                        // Any failure of the first load leaves this screen for the category list;
                        // this request has no retry.
                        FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        navController.navigate(R.id.action_navTalkingLevelsFragment_to_navTalkingCategoryFragment,
                                null);
                    }
                });

        // Each tap opens or closes the gift menu with the scale animation, swaps the button image
        // to match giftStatus, and plays the game sound.
        PushDownAnim.setPushDownAnimTo(imgGift)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (giftStatus) {
                            hide(lytGift);
                            giftStatus = false;
                            imgGift.setImageResource(R.drawable.circle_gift_button);
                        } else {
                            show(lytGift);
                            giftStatus = true;
                            imgGift.setImageResource(R.drawable.circle_close_button);
                        }
                        globalFunc.playGameSound(requireContext());
                    }
                })
                .setScale(0, 0.89f);

        PushDownAnim.setPushDownAnimTo(imgWheelLuck)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        globalFunc.playGameSound(requireContext());
                        Intent intent = new Intent(getActivity(), LuckyWheelActivity.class);
                        // The shop and the wheel both start with request code START_RESULT
                        // and close the gift menu on the way out.
                        startActivityForResult(intent, Globals.START_RESULT);
                        hide(lytGift);
                        giftStatus = false;
                        imgGift.setImageResource(R.drawable.circle_gift_button);
                    }
                })
                .setScale(0, 0.89f);

        PushDownAnim.setPushDownAnimTo(imgShop)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        globalFunc.playGameSound(requireContext());
                        Intent intent = new Intent(getActivity(), StoreActivity.class);
                        startActivityForResult(intent, Globals.START_RESULT);
                        hide(lytGift);
                        giftStatus = false;
                        imgGift.setImageResource(R.drawable.circle_gift_button);
                    }
                })
                .setScale(0, 0.89f);

        // Opens the boost purchase dialog with a 2x and a 4x option. Their diamond prices come
        // from settings preferences and read 0 when unset. The boost button is disabled while a
        // boost runs, so this dialog opens only when none is active.
        PushDownAnim.setPushDownAnimTo(lytBoost)
                .setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_boost);
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));

                        ContentLoadingProgressBar prgDiamond2x = dialog.findViewById(R.id.prgDiamond2x);
                        ContentLoadingProgressBar prgDiamond4x = dialog.findViewById(R.id.prgDiamond4x);
                        MaterialRippleLayout rplDiamond2x = dialog.findViewById(R.id.rplDiamond2x);
                        MaterialRippleLayout rplDiamond4x = dialog.findViewById(R.id.rplDiamond4x);
                        MaterialRippleLayout rplClose = dialog.findViewById(R.id.rplClose);
                        TextView txtDiamond2x = dialog.findViewById(R.id.txtDiamond2x);
                        TextView txtDiamond4x = dialog.findViewById(R.id.txtDiamond4x);
                        TextView txtLink = dialog.findViewById(R.id.txtLink);

                        txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
                        globalFunc.setUnderLineLinkClick(requireContext(), txtLink,"اینجا",
                                "https://learning.example/english-app/what-is-an-accelerator");

                        txtDiamond2x.setText(Globals.settingsPreference.getInt("help_boost_2x_coin", 0) + " الماس (2x)");
                        txtDiamond4x.setText(Globals.settingsPreference.getInt("help_boost_4x_coin", 0) + " الماس (4x)");


                        globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.button_gradient_1),
                                getResources().getColor(R.color.button_gradient_2));
                        globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.button_gradient_1),
                                getResources().getColor(R.color.button_gradient_2));

                        rplClose.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        // Swaps the button for its spinner and greys it so the same purchase is
                        // not sent twice while the request runs. The button is shown again in
                        // every outcome.
                        rplDiamond2x.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                prgDiamond2x.setVisibility(View.VISIBLE);
                                rplDiamond2x.setVisibility(View.GONE);
                                globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.disable_button_gradient_1),
                                        getResources().getColor(R.color.disable_button_gradient_2));
                                // Requests a 2x boost. Retries go through a clone because a
                                // Retrofit Call can be executed only once, and at most three
                                // retries follow the first attempt.
                                Call<Result> call = Globals.apiInterface.setHelpBoost(Globals.user.user_id, 2,"game_4000");
                                call.enqueue(new Callback<Result>() {
                                    // retryCount++ < TOTAL_RETRIES lets the failures seen with
                                    // counts 0, 1 and 2 retry, so the fourth failure in a row
                                    // shows the error and restores the button.
                                    private int retryCount = 0;
                                    private static final int TOTAL_RETRIES = 3;

                                    @Override
                                    public void onResponse(Call<Result> call, Response<Result> response) {
                                        // A missing body first sets the counter to the limit, so
                                        // onFailure goes straight to the error state without
                                        // retrying.
                                        if (response.body() == null) {
                                            retryCount = TOTAL_RETRIES;
                                            onFailure(call, null);
                                            return;
                                        }
                                        if (!response.body().isError()) {
                                            prgDiamond2x.setVisibility(View.GONE);
                                            rplDiamond2x.setVisibility(View.VISIBLE);
                                            lytBoost.setEnabled(false);
                                            imgBoostBg.setImageResource(R.drawable.circle_disable_button);

                                            globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.boost_button_gradient_1),
                                                    getResources().getColor(R.color.boost_button_gradient_2));
                                            txtBoostTime.setVisibility(View.VISIBLE);
                                            imgBoost.setVisibility(View.GONE);

                                            boostSwing = YoYo.with(Techniques.Swing)
                                                    .duration(1500)
                                                    .repeat(YoYo.INFINITE)
                                                    .playOn(lytBoost);

                                            // A boost bought here always counts down from 60
                                            // minutes; Globals.boostType records which multiplier
                                            // is active.
                                            Globals.boostMinute = 60;
                                            Globals.isBoost = true;
                                            Globals.boostType = "2x";
                                            boostCountDownTimer = new BoostCountDownTimer(txtBoostTime);
                                            boostCountDownTimer.start();

                                            // The success message carries the diamonds spent, not
                                            // the new balance, so it is subtracted locally.
                                            // Example: a balance of 120 and a message of 30 leave
                                            // 120 - 30 = 90.
                                            int diamond = Integer.parseInt(response.body().getMessage());
                                            Globals.user.diamond = Globals.user.diamond - diamond;
                                            txtDiamond.setText(String.valueOf(Globals.user.diamond));
                                            dialog.dismiss();
                                        } else {
                                            prgDiamond2x.setVisibility(View.GONE);
                                            rplDiamond2x.setVisibility(View.VISIBLE);
                                            globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.boost_button_gradient_1),
                                                    getResources().getColor(R.color.boost_button_gradient_2));
                                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<Result> call, Throwable t) {
                                        if (retryCount++ < TOTAL_RETRIES) {
                                            retry();
                                        } else {
                                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            prgDiamond2x.setVisibility(View.GONE);
                                            rplDiamond2x.setVisibility(View.VISIBLE);
                                            globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.boost_button_gradient_1),
                                                    getResources().getColor(R.color.boost_button_gradient_2));
                                        }
                                    }

                                    private void retry() {
                                        call.clone().enqueue(this);
                                    }

                                });

                            }
                        });

                        rplDiamond4x.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                prgDiamond4x.setVisibility(View.VISIBLE);
                                rplDiamond4x.setVisibility(View.GONE);
                                globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.disable_button_gradient_1),
                                        getResources().getColor(R.color.disable_button_gradient_2));

                                // Requests a 4x boost with the same retry rules as the 2x option.
                                // On success the type becomes 4x and the diamonds named in the
                                // message are subtracted. Only this option's spinner and button
                                // change state.
                                Call<Result> call = Globals.apiInterface.setHelpBoost(Globals.user.user_id, 4,"game_4000");
                                call.enqueue(new Callback<Result>() {
                                    private int retryCount = 0;
                                    private static final int TOTAL_RETRIES = 3;

                                    @Override
                                    public void onResponse(Call<Result> call, Response<Result> response) {
                                        if (response.body() == null) {
                                            retryCount = TOTAL_RETRIES;
                                            onFailure(call, null);
                                            return;
                                        }
                                        if (!response.body().isError()) {
                                            prgDiamond4x.setVisibility(View.GONE);
                                            rplDiamond4x.setVisibility(View.VISIBLE);
                                            lytBoost.setEnabled(false);
                                            imgBoostBg.setImageResource(R.drawable.circle_disable_button);

                                            globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.boost_button_gradient_1),
                                                    getResources().getColor(R.color.boost_button_gradient_2));
                                            txtBoostTime.setVisibility(View.VISIBLE);
                                            imgBoost.setVisibility(View.GONE);

                                            boostSwing = YoYo.with(Techniques.Swing)
                                                    .duration(1500)
                                                    .repeat(YoYo.INFINITE)
                                                    .playOn(lytBoost);

                                            Globals.boostMinute = 60;
                                            Globals.isBoost = true;
                                            Globals.boostType = "4x";
                                            boostCountDownTimer = new BoostCountDownTimer(txtBoostTime);
                                            boostCountDownTimer.start();

                                            int diamond = Integer.parseInt(response.body().getMessage());
                                            Globals.user.diamond = Globals.user.diamond - diamond;
                                            txtDiamond.setText(String.valueOf(Globals.user.diamond));
                                            dialog.dismiss();
                                        } else {
                                            prgDiamond4x.setVisibility(View.GONE);
                                            rplDiamond4x.setVisibility(View.VISIBLE);
                                            globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.boost_button_gradient_1),
                                                    getResources().getColor(R.color.boost_button_gradient_2));
                                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<Result> call, Throwable t) {
                                        if (retryCount++ < TOTAL_RETRIES) {
                                            retry();
                                        } else {
                                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                            prgDiamond4x.setVisibility(View.GONE);
                                            rplDiamond4x.setVisibility(View.VISIBLE);
                                            globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.boost_button_gradient_1),
                                                    getResources().getColor(R.color.boost_button_gradient_2));
                                        }
                                    }

                                    private void retry() {
                                        call.clone().enqueue(this);
                                    }

                                });


                            }
                        });
                        dialog.show();
                    }
                })
                .setScale(0, 0.89f);

        // Dialog that jumps to a course by its ordinal; the note tells the user course_count is
        // the maximum.
        rplSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_go_level);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));

                TextView txtNote, txtTitle;
                EditText edtLevel;
                RelativeLayout lytGo;
                MaterialRippleLayout rplClose;

                txtNote = dialog.findViewById(R.id.txtNote);
                txtTitle = dialog.findViewById(R.id.txtTitle);
                edtLevel = dialog.findViewById(R.id.edtLevel);
                lytGo = dialog.findViewById(R.id.lytGo);
                rplClose = dialog.findViewById(R.id.rplClose);
                txtNote.setText("لطفا شماره درس مورد را وارد نمایید.\nحد اکثر : " + course_count);
                txtTitle.setText("رفتن به درس");

                edtLevel.setHint("شماره درس را اینجا وارد کنید");

                PushDownAnim.setPushDownAnimTo(lytGo)
                        .setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void onSingleClick(View v) {
                                // Blank or whitespace-only input only shows a warning and leaves
                                // the dialog open for another try.
                                if (edtLevel.getText().toString().trim().equals(""))
                                    FancyToast.makeText(getActivity(), "لطفا شماره درس را وارد نمایید.", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                else {
                                    int courseNumberInput;
                                    // Non-numeric or too-large input becomes -1, so it fails the
                                    // range check below instead of throwing.
                                    try {
                                        courseNumberInput = Integer.parseInt(edtLevel.getText().toString().trim());
                                    } catch (NumberFormatException e) {
                                        courseNumberInput = -1;
                                    }
                                    // Accepts 1 to course_count inclusive. Example: with 40
                                    // courses, 40 loads the last course, while 0 or 41 shows the
                                    // not-found warning and keeps the dialog open.
                                    if (courseNumberInput <= course_count && courseNumberInput > 0) {
                                        dialog.dismiss();
                                        lytLoadLevel.setVisibility(View.VISIBLE);
                                        prgLoadLevels.setVisibility(View.VISIBLE);
                                        imgLockPack.setVisibility(View.GONE);
                                        // The typed ordinal, not a course id, is sent here; the
                                        // matching course id comes back in the response.
                                        Globals.apiInterface.getTalkingLevelsPage(Globals.user.user_id, Integer.parseInt(edtLevel.getText().toString().trim()), talking_category,"game_4000")
                                                .enqueue(new Callback<TalkingLevelModel>() {
                                                    @Override
                                                    public void onResponse(Call<TalkingLevelModel> call, Response<TalkingLevelModel> response) {
                                                        if (response.body() != null && !response.body().isError()) {
                                                            placement = response.body().isPlacement();
                                                            // course_number comes from the typed text and course
                                                            // from the server, so both match the course now
                                                            // shown and paging continues from it.
                                                            course_number = Long.parseLong(edtLevel.getText().toString().trim());
                                                            course = response.body().getCourse();

                                                            ArrayList<TalkingLevel> localItems = new ArrayList<>();
                                                            // Any exception while rebuilding the grid shows a
                                                            // warning and navigates with
                                                            // action_navMainFragment_to_navStartFragment.
                                                            // localItems is then still the empty list, which is
                                                            // what replaces the adapter data below.
                                                            try {
                                                                if (!response.body().isTalking_levels_enable()) {
                                                                    imgLockPack.setVisibility(View.VISIBLE);
                                                                    prgLoadLevels.setVisibility(View.GONE);
                                                                } else {
                                                                    lytLoadLevel.setVisibility(View.GONE);
                                                                }
                                                                localItems = updateLevels(response.body().getTalking_levels(), course);
                                                                talkingLevelAdapter.setCourse(course);
                                                                talkingLevelAdapter.setTalking_category(talking_category);
                                                                txtCourseNumber.setText(String.valueOf(course_number));
                                                                txtCourseTitle.setText(response.body().getTalking_title_en());
                                                            } catch (Exception e) {
                                                                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                                navController.navigate(R.id.action_navMainFragment_to_navStartFragment,
                                                                        null);
                                                            }

                                                            talkingLevelAdapter.setTalkingLevels(localItems);
                                                            talkingLevelAdapter.notifyDataSetChanged();
                                                            // Unlike paging, this path hides the overlay after
                                                            // every successful answer, including a locked
                                                            // course.
                                                            lytLoadLevel.setVisibility(View.GONE);
                                                        } else {
                                                            lytLoadLevel.setVisibility(View.GONE);
                                                            prgLoadLevels.setVisibility(View.GONE);
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<TalkingLevelModel> call, Throwable t) {
                                                        FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                        lytLoadLevel.setVisibility(View.GONE);
                                                        prgLoadLevels.setVisibility(View.GONE);
                                                    }
                                                });
                                    } else
                                        FancyToast.makeText(getActivity(), "درس وارد شده وجود ندارد.", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                }
                            }
                        })
                        .setScale(0, 0.89f);


                rplClose.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });


        rplPrevious.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                previousPage();
            }
        });

        rplNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                nextPage();
            }
        });

        // Opens a searchable list of all course titles in the category; picking a title loads that
        // course by its title id.
        crdTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_talking_titles,
                        null);
                final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(bottomSheetView);

                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ((View) bottomSheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                ContentLoadingProgressBar prgLoading = bottomSheet.findViewById(R.id.prgLoading);
                RecyclerView rvList = bottomSheet.findViewById(R.id.rvList);
                EditText edtSearch = bottomSheet.findViewById(R.id.edtSearch);

                bottomSheetView.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // The title request retries up to three times on failure. A missing body shows the
                // error and hides the spinner at once, without retrying.
                Call<TalkingTitleModel> call = Globals.apiInterface.getTalkingTitles(talking_category,"game_4000");
                call.enqueue(new Callback<TalkingTitleModel>() {
                    private int retryCount = 0;
                    private static final int TOTAL_RETRIES = 3;

                    @Override
                    public void onResponse(Call<TalkingTitleModel> call, Response<TalkingTitleModel> response) {

                        if (response.body() == null) {
                            FancyToast.makeText(getActivity(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                            return;
                        }
                        if (response.body() != null && !response.body().isError()) {
                            ArrayList<TalkingTitle> items = response.body().getTalking_titles();
                            prgLoading.setVisibility(View.GONE);
                            edtSearch.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

                            final TalkingTitleAdapter titleAdapter = new TalkingTitleAdapter(items, items);
                            rvList.setAdapter(titleAdapter);
                            rvList.setLayoutManager(layoutManager);

                            // Only afterTextChanged does work: each edit reruns the adapter's
                            // filter with the whole current text.
                            edtSearch.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    titleAdapter.getFilter().filter(s);
                                }
                            });


                            titleAdapter.setOnItemClickListener(new TalkingTitleAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, final TalkingTitle obj, int position) {
                                    dialog.dismiss();
                                    lytLoadLevel.setVisibility(View.VISIBLE);
                                    prgLoadLevels.setVisibility(View.VISIBLE);
                                    imgLockPack.setVisibility(View.GONE);
                                    Globals.apiInterface.getTalkingLevelsPage(Globals.user.user_id, obj.getTalking_title_id(), talking_category,"game_4000")
                                            .enqueue(new Callback<TalkingLevelModel>() {
                                                @Override
                                                public void onResponse(Call<TalkingLevelModel> call, Response<TalkingLevelModel> response) {
                                                    if (response.body() == null) {
                                                        onFailure(call, null);
                                                        return;
                                                    }
                                                    if (!response.body().isError()) {
                                                        // Here course and course_number come from the picked
                                                        // title, not from the response, unlike the number
                                                        // search and paging.
                                                        course_number = obj.getNumber();
                                                        course = obj.getTalking_title_id();
                                                        placement = response.body().isPlacement();
                                                        ArrayList<TalkingLevel> localItems = new ArrayList<>();
                                                        try {
                                                            if (!response.body().isTalking_levels_enable()) {
                                                                imgLockPack.setVisibility(View.VISIBLE);
                                                                prgLoadLevels.setVisibility(View.GONE);
                                                            } else {
                                                                lytLoadLevel.setVisibility(View.GONE);
                                                            }
                                                            localItems = updateLevels(response.body().getTalking_levels(), course);
                                                            talkingLevelAdapter.setCourse(course);
                                                            talkingLevelAdapter.setTalking_category(talking_category);
                                                            txtCourseNumber.setText(String.valueOf(course_number));
                                                            txtCourseTitle.setText(response.body().getTalking_title_en());
                                                        } catch (Exception e) {
                                                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                            navController.navigate(R.id.action_navMainFragment_to_navStartFragment,
                                                                    null);
                                                        }

                                                        talkingLevelAdapter.setTalkingLevels(localItems);
                                                        talkingLevelAdapter.notifyDataSetChanged();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<TalkingLevelModel> call, Throwable t) {
                                                    // The fields change only on success, so a failure
                                                    // keeps the previous course and grid and just
                                                    // removes the overlay.
                                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    lytLoadLevel.setVisibility(View.GONE);
                                                    prgLoadLevels.setVisibility(View.GONE);
                                                }
                                            });

                                }
                            });
                        } else {
                            FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<TalkingTitleModel> call, Throwable t) {
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(getActivity(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            prgLoading.setVisibility(View.GONE);
                        }
                    }

                    // A fresh clone is sent each time because a Retrofit Call cannot be enqueued
                    // twice.
                    void retry() {
                        call.clone().enqueue(this);
                    }


                });
                dialog.show();
            }
        });

        // Shows the placement offer. Its help text is the string resource formatted with
        // TALKING_COURSE_GAME_COUNT from preferences, or 0 when unset, and the full price line
        // uses talking_placement_full_price.
        rplPlacement.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {


                View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_talking_placement,
                        null);
                final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(bottomSheetView);

                FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ((View) bottomSheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

                FancyButton btnOk = bottomSheet.findViewById(R.id.btnOk);
                ContentLoadingProgressBar prgDiamondFull = bottomSheet.findViewById(R.id.prgDiamondFull);
                MaterialRippleLayout rplDiamondSingle = bottomSheet.findViewById(R.id.rplDiamondSingle);
                MaterialRippleLayout rplDiamondFull = bottomSheet.findViewById(R.id.rplDiamondFull);
                TextView txtDiamondFull = bottomSheet.findViewById(R.id.txtDiamondFull);
                TextView txtContent = bottomSheet.findViewById(R.id.txtContent);
                CardView crdDiamondSingle = bottomSheet.findViewById(R.id.crdDiamondSingle);
                CardView crdDiamondFull = bottomSheet.findViewById(R.id.crdDiamondFull);


                txtDiamondFull.setText(Globals.settingsPreference.getInt("talking_placement_full_price", 0) + " الماس -  تمام درس ها");
                String str = String.format(getResources().getString(R.string.talking_placement_help_text), Globals.settingsPreference.getInt("TALKING_COURSE_GAME_COUNT", 0));

                txtContent.setText(str);

                globalFunc.FillCustomGradient(rplDiamondSingle, getResources().getColor(R.color.button_gradient_1),
                        getResources().getColor(R.color.button_gradient_2));
                globalFunc.FillCustomGradient(rplDiamondFull, getResources().getColor(R.color.button_gradient_1),
                        getResources().getColor(R.color.button_gradient_2));

                // The priced cards give way to a plain OK button when the server flag placement is
                // set, when the user type is 3, or when the category id is 1. Otherwise only the
                // priced cards are shown.
                if (placement || Globals.user.getUser_type() == 3 || talking_category == 1) {
                    crdDiamondSingle.setVisibility(View.GONE);
                    crdDiamondFull.setVisibility(View.GONE);
                    btnOk.setVisibility(View.VISIBLE);
                } else {
                    btnOk.setVisibility(View.GONE);
                }

                // Disables and greys the full-price button while the placement data is fetched. On
                // success the price is charged and the run starts through placement(); on an error
                // or after the retries, the button is enabled again.
                rplDiamondFull.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        prgDiamondFull.setVisibility(View.VISIBLE);
                        rplDiamondFull.setEnabled(false);
                        globalFunc.FillCustomGradient(rplDiamondFull, getResources().getColor(R.color.disable_button_gradient_1),
                                getResources().getColor(R.color.disable_button_gradient_2));

                        Call<TalkingExampleModel> call = Globals.apiInterface
                                .getTalkingPlacementData(course,
                                        talking_category,
                                        Globals.user.user_id,
                                        "game_4000");
                        call.enqueue(new Callback<TalkingExampleModel>() {
                            private int retryCount = 0;
                            private static final int TOTAL_RETRIES = 3;

                            @Override
                            public void onResponse(Call<TalkingExampleModel> call, Response<TalkingExampleModel> response) {
                                if (response.body() == null) {
                                    retryCount = TOTAL_RETRIES;
                                    onFailure(call, null);
                                    return;
                                }
                                if (!response.body().isError()) {
                                    prgDiamondFull.setVisibility(View.GONE);
                                    // getCoin is taken off the diamond balance. Example: 500
                                    // diamonds and a coin value of 200 leave 300.
                                    Globals.user.setDiamond(Globals.user.diamond - response.body().getCoin());
                                    placement(R.id.navTalkingLevelsFragment, response.body().getTalking_examples(), response.body().getTalking_words());
                                    dialog.dismiss();
                                } else {
                                    prgDiamondFull.setVisibility(View.GONE);
                                    rplDiamondFull.setEnabled(true);
                                    globalFunc.FillCustomGradient(rplDiamondFull, getResources().getColor(R.color.boost_button_gradient_1),
                                            getResources().getColor(R.color.boost_button_gradient_2));
                                    FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<TalkingExampleModel> call, Throwable t) {
                                if (retryCount++ < TOTAL_RETRIES) {
                                    retry();
                                } else {
                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    prgDiamondFull.setVisibility(View.GONE);
                                    rplDiamondFull.setEnabled(true);
                                    globalFunc.FillCustomGradient(rplDiamondFull, getResources().getColor(R.color.boost_button_gradient_1),
                                            getResources().getColor(R.color.boost_button_gradient_2));
                                }
                            }

                            private void retry() {
                                call.clone().enqueue(this);
                            }

                        });
                    }
                });


                // Fetches the same placement data with no spinner and no retry. The returned coin
                // value is subtracted the same way as on the priced path.
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Globals.apiInterface.getTalkingPlacementData(course,
                                talking_category,
                                Globals.user.user_id,
                                "game_4000")
                                .enqueue(new Callback<TalkingExampleModel>() {
                                    @Override
                                    public void onResponse(Call<TalkingExampleModel> call, Response<TalkingExampleModel> response) {
                                        if (response.body() == null) {
                                            onFailure(call, null);
                                            return;
                                        }
                                        if (!response.body().isError()) {
                                            Globals.user.setDiamond(Globals.user.diamond - response.body().getCoin());
                                            placement(R.id.navTalkingLevelsFragment, response.body().getTalking_examples(), response.body().getTalking_words());
                                            dialog.dismiss();
                                        } else {
                                            // A refusal is shown as an alert, and the sheet stays
                                            // open.
                                            globalFunc.showAlert(getActivity(), "اخطار", response.body().getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<TalkingExampleModel> call, Throwable t) {
                                        FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();

                                    }
                                });
                    }
                });

                dialog.show();
            }
        });

        rplEdu.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {
                showEducation();

            }
        });

        // Does the same as system back: it goes to the category list.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navController.navigate(R.id.action_navTalkingLevelsFragment_to_navTalkingCategoryFragment,
                        null);
            }
        });

        // Opens the help page in a Custom Tab whose toolbar uses the theme's white color.
        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.theme_white));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(getActivity(),
                        Uri.parse("https://learning.example/english-app/conversation-training"));
            }
        });

        // While microphone access is missing, an explanation dialog appears on each view creation.
        // Only its positive button goes on to ask the system; cancelling leaves the permission
        // unrequested until the next time.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "دسترسی میکروفون"));
            builder.setMessage(globalFunc.typeface(Globals.fontSamim,"یکی از مراحل بازی مکالمه، نیاز به شنیدن صدای شما دارد. به همین منظور نیاز به تایید کردن دسترسی توسط شما را داریم.\n" +
                    "\n" +
                    "توجه: تنها در مرحله مربوطه و با کلیک شما صدا شنیده می شود و برنامه بدون اجازه شما هیچ صدایی را گوش نمی کند.\n" +
                    "لطفا گزینه مجاز است (Allow) را انتخاب نمایید."));

            builder.setCancelable(true);
            builder.setPositiveButton("باشه", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    checkPermission();
                }
            });

            AlertDialog alertDialog = builder.create();
            // Right-to-left layout is applied only above API 22.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                alertDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            // The button font is set in onShow because AlertDialog creates its buttons only when
            // shown; getButton would return null before that.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    AlertDialog dialog = (AlertDialog) dialogInterface;
                    Button btn = (dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                    btn.setTypeface(Globals.fontVazir);
                }
            });
            alertDialog.show();
        }

        return mainView;
    }

    /**
     * Loads the next course by stepping the id up by one. The id moves before the request so
     * updateLevels builds slots for the new course, and it moves back on an error answer or a
     * failure, leaving the shown course unchanged. Does nothing once course_number equals
     * course_count. Example: course 57 at ordinal 3 of 10 requests 57 + 1 = 58.
     */
    private void nextPage() {
        if (course_number < course_count) {
            lytLoadLevel.setVisibility(View.VISIBLE);
            prgLoadLevels.setVisibility(View.VISIBLE);
            imgLockPack.setVisibility(View.GONE);
            course++;
            Globals.apiInterface.getTalkingLevelsPage(Globals.user.user_id, course, talking_category,"game_4000")
                    .enqueue(new Callback<TalkingLevelModel>() {
                        @Override
                        public void onResponse(Call<TalkingLevelModel> call, Response<TalkingLevelModel> response) {
                            if (response.body() != null && !response.body().isError()) {
                                ArrayList<TalkingLevel> localItems = new ArrayList<>();
                                placement = response.body().isPlacement();
                                // The ordinal is taken from the response, so the next bound check
                                // uses the server's number for the new course.
                                course_number = response.body().getCourse_number();
                                try {
                                    // A locked course keeps the overlay up and shows the lock
                                    // image; the grid underneath is still rebuilt below.
                                    if (!response.body().isTalking_levels_enable()) {
                                        imgLockPack.setVisibility(View.VISIBLE);
                                        prgLoadLevels.setVisibility(View.GONE);
                                    } else {
                                        lytLoadLevel.setVisibility(View.GONE);
                                    }

                                    localItems = updateLevels(response.body().getTalking_levels(), course);
                                    talkingLevelAdapter.setCourse(course);
                                    talkingLevelAdapter.setTalking_category(talking_category);
                                    txtCourseTitle.setText(response.body().getTalking_title_en());
                                    txtCourseNumber.setText(String.valueOf(course_number));
                                } catch (Exception e) {
                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    navController.navigate(R.id.action_navMainFragment_to_navStartFragment,
                                            null);
                                }

                                talkingLevelAdapter.setTalkingLevels(localItems);
                                talkingLevelAdapter.notifyDataSetChanged();

                            } else {
                                // Error answers and failures both undo the step, so course again
                                // matches the grid on screen.
                                lytLoadLevel.setVisibility(View.GONE);
                                prgLoadLevels.setVisibility(View.GONE);
                                course -= 1;
                            }
                        }

                        @Override
                        public void onFailure(Call<TalkingLevelModel> call, Throwable t) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            lytLoadLevel.setVisibility(View.GONE);
                            prgLoadLevels.setVisibility(View.GONE);
                            course -= 1;
                        }
                    });
        }
    }


    /**
     * Mirror of nextPage: steps the id down by one, does nothing at course_number 1, and adds the
     * step back on any error answer or failure. Example: course 58 at ordinal 4 requests 57.
     */
    private void previousPage() {
        if (course_number > 1) {
            lytLoadLevel.setVisibility(View.VISIBLE);
            prgLoadLevels.setVisibility(View.VISIBLE);
            imgLockPack.setVisibility(View.GONE);
            course--;
            Globals.apiInterface.getTalkingLevelsPage(Globals.user.user_id, course, talking_category,"game_4000")
                    .enqueue(new Callback<TalkingLevelModel>() {
                        @Override
                        public void onResponse(Call<TalkingLevelModel> call, Response<TalkingLevelModel> response) {
                            if (response.body() != null && !response.body().isError()) {
                                ArrayList<TalkingLevel> localItems = new ArrayList<>();
                                placement = response.body().isPlacement();
                                course_number = response.body().getCourse_number();
                                try {
                                    if (!response.body().isTalking_levels_enable()) {
                                        imgLockPack.setVisibility(View.VISIBLE);
                                        prgLoadLevels.setVisibility(View.GONE);
                                    } else {
                                        lytLoadLevel.setVisibility(View.GONE);
                                    }

                                    localItems = updateLevels(response.body().getTalking_levels(), course);
                                    talkingLevelAdapter.setCourse(course);
                                    talkingLevelAdapter.setTalking_category(talking_category);
                                    txtCourseNumber.setText(String.valueOf(course_number));
                                    txtCourseTitle.setText(response.body().getTalking_title_en());
                                } catch (Exception e) {
                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    navController.navigate(R.id.action_navMainFragment_to_navStartFragment,
                                            null);
                                }
                                talkingLevelAdapter.setTalkingLevels(localItems);
                                talkingLevelAdapter.notifyDataSetChanged();
                            } else {
                                lytLoadLevel.setVisibility(View.GONE);
                                prgLoadLevels.setVisibility(View.GONE);
                                course += 1;
                            }
                        }

                        @Override
                        public void onFailure(Call<TalkingLevelModel> call, Throwable t) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            lytLoadLevel.setVisibility(View.GONE);
                            prgLoadLevels.setVisibility(View.GONE);
                            course += 1;
                        }
                    });
        }
    }

    /**
     * Turns the server's level list into exactly twelve slots for the given course. Filled slots
     * keep the server's level numbers and play counts; extra slots are numbered by position with a
     * play count of 0. A last server level at -1 is entered as 0, and the slot right after a last
     * level that is not -1 gets 0; every other extra slot gets -1. Example: enables 1 and 1 give
     * 1, 1, 0, then nine -1.
     */
    private ArrayList<TalkingLevel> updateLevels(List<TalkingLevel> talkingLevels, long course) {
        ArrayList<TalkingLevel> localItems = new ArrayList<>();
        if (talkingLevels != null && talkingLevels.size() != 0) {
            int extraSlotNumber = 1;
            for (int x = 1; x <= 12; x++) {
                if (x <= talkingLevels.size()) {
                    // Levels past the twelfth are never read, because the loop stops at slot 12.
                    if (x == talkingLevels.size() && talkingLevels.get(x - 1).getEnable() == -1)
                        localItems.add(new TalkingLevel(course, talkingLevels.get(x - 1).getLevel_number(), 0, talkingLevels.get(x - 1).getPlay_count()));
                    else
                        localItems.add(new TalkingLevel(course, talkingLevels.get(x - 1).getLevel_number(), talkingLevels.get(x - 1).getEnable(), talkingLevels.get(x - 1).getPlay_count()));
                } else {
                    // extraSlotNumber is 1 only on the first pass past the server list, so at most
                    // one extra slot can get 0.
                    if (talkingLevels.get(talkingLevels.size() - 1).getEnable() != -1 && extraSlotNumber == 1)
                        localItems.add(new TalkingLevel(course, x, 0, 0));
                    else
                        localItems.add(new TalkingLevel(course, x, -1, 0));
                    extraSlotNumber++;
                }
            }
        } else {
            // Without server levels, only course 1 opens its first slot. Example: course 1 gives 0
            // then eleven -1, while course 2 gives twelve -1.
            if (course == 1) {
                for (int x = 1; x <= 12; x++) {
                    if (x == 1)
                        localItems.add(new TalkingLevel(course, x, 0, 0));
                    else
                        localItems.add(new TalkingLevel(course, x, -1, 0));
                }
            } else {
                for (int x = 1; x <= 12; x++)
                    localItems.add(new TalkingLevel(course, x, -1, 0));
            }

        }

        return localItems;
    }

    /**
     * Pops the view in from nothing: it becomes visible at alpha 0 and scale 0, then grows to full
     * size and opacity over 300 ms.
     */
    void show(final View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(0.0f);
        v.setScaleX(0.0f);
        v.setScaleY(0.0f);
        v.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start();
    }

    /**
     * Shrinks and fades the view over 300 ms and sets it GONE only when the animation ends, so it
     * stays in the layout during the fade.
     */
    void hide(final View v) {
        v.animate()
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        v.setVisibility(View.GONE);
                        // ViewPropertyAnimator keeps its listener for later animations; clearing
                        // it stops the next show() from hiding the view when its own animation
                        // ends.
                        v.animate().setListener(null);

                    }
                });
    }

    /**
     * Counts down Globals.boostMinute minutes with a tick each second, writes mm:ss into the given
     * TextView, and puts the boost button back when time runs out. The constructor reads
     * Globals.boostMinute, so callers set it first.
     */
    public class BoostCountDownTimer extends CountDownTimer {
        private TextView txtTime;

        public BoostCountDownTimer(TextView txtTime) {
            // Minutes become milliseconds. Example: 60 minutes gives 60 × 60,000 = 3,600,000 ms.
            super(Globals.boostMinute * (60 * 1000), 1000);
            this.txtTime = txtTime;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Only minutes and seconds are shown, and minutes wrap at 60. Example: 5,399,000 ms
            // left gives 5399 % 60 = 59 seconds and 89 % 60 = 29 minutes, shown as 29:59. A full
            // 3,600,000 ms shows 00:00.
            int seconds = (int) (millisUntilFinished / 1000) % 60;
            int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);

            txtTime.setText(String.format("%02d", minutes) + ":"
                    + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            // Returns the boost button to its idle, clickable look and clears the global boost
            // flags. boostSwing is set here, because every timer start in this class comes right
            // after a swing start.
            boostCountDownTimer.cancel();
            boostSwing.stop(true);
            imgBoostBg.setImageResource(R.drawable.circle_empty_button);
            lytBoost.setEnabled(true);
            txtBoostTime.setVisibility(View.GONE);
            imgBoost.setVisibility(View.VISIBLE);
            Globals.isBoost = false;
            Globals.boostMinute = 0;
        }
    }


    /**
     * Runtime permission requests exist only from API 23. Older versions grant RECORD_AUDIO at
     * install, so nothing is asked there. The answer comes back to onRequestPermissionsResult
     * under RECORD_AUDIO_RESULT.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, Globals.RECORD_AUDIO_RESULT);
        }

    }

    /**
     * Handles only request code RECORD_AUDIO_RESULT from checkPermission. grantResults can be
     * empty when the request is interrupted, so that case shows nothing. Only the first result is
     * read because one permission was asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == Globals.RECORD_AUDIO_RESULT) {
            if (grantResults.length > 0) {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    FancySnackBar.make(getActivity(), mainView, "دسترسی داده شد. ", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);
                else {
                    FancySnackBar.make(getActivity(), mainView, "دسترسی داده نشد! ", Snackbar.LENGTH_LONG, FancySnackBar.WARNING);
                }
            }
        }
    }

    /**
     * Turns a view to 180 degrees when it rests at 0 and back to 0 otherwise, over 200 ms, and
     * returns true when turning to 180. The callers here ignore the result and toggle their list
     * visibility themselves.
     */
    private boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Shows the current course's description, words and examples in a sheet filled from
     * getTalkingEducation. When the server refuses with a message whose first part is education,
     * the sheet closes and a dialog offering the category's whole teaching material for purchase
     * opens instead.
     */
    private void showEducation() {
        View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_talking_edu, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(bottomSheetView);

        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // When the preference is unset or true, the sheet window gets FLAG_SECURE, which blocks
        // screenshots and screen recording of it.
        if (Globals.settingsPreference.getBoolean("online status app", true))
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The sheet is not cancelable, so its close button or the purchase flow's dismissal are
        // the ways out.
        dialog.setCancelable(false);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ((View) bottomSheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ContentLoadingProgressBar prgLoading = bottomSheet.findViewById(R.id.prgLoading);
        NestedScrollView nestedScrollView = bottomSheet.findViewById(R.id.nestedScrollView);
        RecyclerView rvWords = bottomSheet.findViewById(R.id.rvWords);
        RecyclerView rvExamples = bottomSheet.findViewById(R.id.rvExamples);
        TextView txtTitle = bottomSheet.findViewById(R.id.txtTitle);
        TextView txtDescription = bottomSheet.findViewById(R.id.txtDescription);
        ImageButton btnToggleWords = bottomSheet.findViewById(R.id.btnToggleWords);
        ImageButton btnToggleExamples = bottomSheet.findViewById(R.id.btnToggleExamples);


        txtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtTitle.setSelected(true);
        txtTitle.setSingleLine(true);

        bottomSheetView.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        bottomSheetView.findViewById(R.id.btnHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FancySnackBar.make(getActivity(), dialog.getWindow().getDecorView(), "با کلیک روی لغات انگلیسی، صوت آن پخش می شود.", Snackbar.LENGTH_LONG, FancySnackBar.INFO);
            }
        });


        // The sheet reuses the course title already on the main screen rather than waiting for the
        // response.
        txtTitle.setText(txtCourseTitle.getText());
        btnToggleWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow turns and the list shows or hides on each tap, and the two stay in
                // step only because both flip every time.
                toggleArrow(view);
                if (rvWords.getVisibility() == View.GONE)
                    rvWords.setVisibility(View.VISIBLE);
                else rvWords.setVisibility(View.GONE);
            }
        });

        btnToggleExamples.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleArrow(view);
                if (rvExamples.getVisibility() == View.GONE)
                    rvExamples.setVisibility(View.VISIBLE);
                else rvExamples.setVisibility(View.GONE);
            }
        });


        Globals.apiInterface.getTalkingEducation(Globals.user.getUser_id(), course, talking_category,"game_4000")
                .enqueue(new Callback<TalkingEducationModel>() {
                    @Override
                    public void onResponse(Call<TalkingEducationModel> call, Response<TalkingEducationModel> response) {
                        if (response.body() == null) {
                            onFailure(call, null);
                            return;
                        }
                        if (!response.body().isError()) {
                            // The scroll area is revealed only on success, so until then the sheet
                            // shows just its spinner.
                            nestedScrollView.setVisibility(View.VISIBLE);
                            txtDescription.setText(response.body().getTalking_description());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            // Words and examples each get their own LayoutManager because one
                            // LayoutManager instance cannot serve two RecyclerViews.
                            TalkingWordAdapter talkingWordAdapter = new TalkingWordAdapter(response.body().getTalking_words(), globalFunc);
                            rvWords.setAdapter(talkingWordAdapter);
                            rvWords.setLayoutManager(layoutManager);

                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            TalkingExampleAdapter talkingExampleAdapter = new TalkingExampleAdapter(response.body().getTalking_examples(), globalFunc);
                            rvExamples.setAdapter(talkingExampleAdapter);
                            rvExamples.setLayoutManager(layoutManager2);
                            prgLoading.setVisibility(View.GONE);
                        } else {
                            dialog.dismiss();
                            // The error message is split on '-'. When its first part equals
                            // education, the second part is the snackbar text and the purchase
                            // dialog follows. Example: a message of the form education-X shows X.
                            // Any other message is shown whole.
                            if (response.body().getMessage().split("-")[0].equals("education")) {
                                FancySnackBar.make(getActivity(), dialog.getWindow().getDecorView(), response.body().getMessage().split("-")[1], Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                                final Dialog dialogEdu = new Dialog(getActivity());
                                dialogEdu.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialogEdu.setContentView(R.layout.dialog_story_purchase);
                                dialogEdu.getWindow().setBackgroundDrawable(
                                        new ColorDrawable(Color.TRANSPARENT));

                                final TextView txtAll, txtDialogTitle, txtNote;
                                final MaterialRippleLayout rplDiamondAll, rplClose;
                                final CardView crdDiamondSingle;
                                final ImageView imgDiamondAll;

                                txtAll = dialogEdu.findViewById(R.id.txtAll);
                                txtDialogTitle = dialogEdu.findViewById(R.id.txtTitle);
                                txtNote = dialogEdu.findViewById(R.id.txtNote);
                                crdDiamondSingle = dialogEdu.findViewById(R.id.crdDiamondSingle);
                                rplDiamondAll = dialogEdu.findViewById(R.id.rplDiamondAll);
                                rplClose = dialogEdu.findViewById(R.id.rplClose);
                                imgDiamondAll = dialogEdu.findViewById(R.id.imgDiamondAll);

                                // Price and currency come from the locally held category data;
                                // price type 1 shows coins, and any other value shows diamonds.
                                TalkingData talkingData = globalFunc.getTalkingGameData(talking_category);

                                crdDiamondSingle.setVisibility(View.GONE);
                                globalFunc.FillCustomGradient(rplDiamondAll, getResources().getColor(R.color.button_gradient_1),
                                        getResources().getColor(R.color.button_gradient_2));
                                if (talkingData.getEdu_price_type() == 1) {
                                    imgDiamondAll.setImageResource(R.drawable.coin_icon);
                                    txtAll.setText(talkingData.getEdu_price() + " سکه - تمام دروس");
                                } else {
                                    imgDiamondAll.setImageResource(R.drawable.diamond_icon);
                                    txtAll.setText(talkingData.getEdu_price() + " الماس - تمام دروس");
                                }

                                txtDialogTitle.setText("آموزش مکالمه");

                                // The note adds the number of free courses read from
                                // talking_free_education_course, 0 when unset.
                                txtNote.setText("با فعال کردن این بخش، تمام آموزش های این پکیج برای شما به صورت یکجا برای همیشه فعال خواهد شد.\n" +
                                        Globals.settingsPreference.getInt("talking_free_education_course", 0) + " درس اول رایگان است.");


                                // Dismissing the purchase dialog in any way also dismisses the
                                // education sheet.
                                dialogEdu.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        dialog.dismiss();
                                    }
                                });

                                rplDiamondAll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // This local dialog hides the sheet's own dialog variable.
                                        // It is the non-cancelable progress dialog for the
                                        // purchase, and it is the one the callback dismisses.
                                        final Dialog dialog = new Dialog(getActivity());
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setContentView(R.layout.dialog_update_store);
                                        dialog.getWindow().setBackgroundDrawable(
                                                new ColorDrawable(Color.TRANSPARENT));

                                        final ContentLoadingProgressBar prgDialog;
                                        FancyButton btnRetry;

                                        prgDialog = dialog.findViewById(R.id.prgLoading);
                                        btnRetry = dialog.findViewById(R.id.btnRetry);
                                        Call<Result> call = Globals.apiInterface
                                                .setPurchaseTalkingEdu(Globals.user.user_id, talking_category,"game_4000");
                                        // Up to three automatic retries follow the first attempt.
                                        // After that, a retry button appears and each tap sends
                                        // another clone.
                                        call.enqueue(new Callback<Result>() {
                                            private int retryCount = 0;
                                            private static final int TOTAL_RETRIES = 3;

                                            @Override
                                            public void onResponse(Call<Result> call, Response<Result> response) {
                                                // A missing body ends the purchase at once with a
                                                // warning and closes the progress dialog, without
                                                // retrying.
                                                if (response.body() == null) {
                                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    dialog.dismiss();
                                                    return;
                                                }
                                                if (!response.body().isError()) {
                                                    // The server's message is the new balance of the currency paid.
                                                    if (talkingData.getEdu_price_type() == 1) {
                                                        Globals.user.setCoin(Integer.parseInt(response.body().getMessage()));
                                                        txtCoin.setText(Globals.user.coin + "");
                                                    } else {
                                                        Globals.user.setDiamond(Integer.parseInt(response.body().getMessage()));
                                                        txtDiamond.setText(Globals.user.diamond + "");
                                                    }
                                                    // Both dialogs close after the balance update. The
                                                    // education sheet is already dismissed, so the user
                                                    // must open it again to load the newly unlocked
                                                    // content.
                                                    FancyToast.makeText(getActivity(), "قفل آموزش تمام درس ها باز شد و می توانید از آن به طور کامل استفاده نمایید. لطفا یکبار دیگر آموشز را باز کنید.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                                                    dialog.dismiss();
                                                    dialogEdu.dismiss();
                                                } else {
                                                    FancyToast.makeText(getActivity(), response.body().getMessage(),
                                                            1, FancyToast.ERROR, true).show();
                                                    dialog.dismiss();

                                                }

                                            }

                                            @Override
                                            public void onFailure(Call<Result> call, Throwable t) {
                                                if (retryCount++ < TOTAL_RETRIES) {
                                                    retry();
                                                } else {
                                                    btnRetry.setVisibility(View.VISIBLE);
                                                    prgDialog.setVisibility(View.GONE);
                                                    btnRetry.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            retry();
                                                        }
                                                    });
                                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                }
                                            }

                                            private void retry() {
                                                call.clone().enqueue(this);
                                            }


                                        });

                                        dialog.setCancelable(false);
                                        dialog.show();

                                    }
                                });
                                rplClose.setOnClickListener(new OnSingleClickListener() {
                                    @Override
                                    public void onSingleClick(View view) {
                                        dialogEdu.dismiss();
                                    }
                                });
                                dialogEdu.show();
                            } else {
                                FancySnackBar.make(getActivity(), dialog.getWindow().getDecorView(), response.body().getMessage(), Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TalkingEducationModel> call, Throwable t) {
                        // A failure hides the spinner and shows an error snackbar but keeps the
                        // sheet open; its close button is the way out.
                        FancySnackBar.make(getActivity(), dialog.getWindow().getDecorView(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                        prgLoading.setVisibility(View.GONE);
                    }
                });


        dialog.show();
    }

    /**
     * Starts a placement run. It packs the course, category, fetched examples and words, and the
     * two placement arrays into arguments, with level 0 and step 0. It then navigates to the game
     * screen picked by the first entry of TALKING_LEVEL_EXAMPLE_GAME_TYPE_1. A value outside 1 to
     * 12 matches no case, and nothing happens.
     */
    private void placement(int popupFragment, ArrayList<TalkingExample> talkingExamples, ArrayList<TalkingWord>
            talkingWords) {

        Bundle args = new Bundle();
        args.putLong("talking_title", course);
        args.putInt("level_number", 0);
        args.putLong("talking_category", talking_category);
        args.putInt("coin_decrease", 0);
        args.putInt("step", 0);
        args.putBoolean("placement", true);
        args.putParcelableArrayList("examples", talkingExamples);
        args.putParcelableArrayList("words", talkingWords);
        args.putIntArray("example_numbers", globalFunc.TALKING_LEVEL_EXAMPLE_NUMBER_PLACEMENT);
        args.putIntArray("game_types", globalFunc.TALKING_LEVEL_EXAMPLE_GAME_TYPE_PLACEMENT);


        // The cases differ only in the destination id. Each pops back to popupFragment inclusive
        // and launches single-top, so this level list leaves the back stack.
        switch (globalFunc.TALKING_LEVEL_EXAMPLE_GAME_TYPE_1[0]) {
            case 1:
                NavOptions navOptions1 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navEnToFaFullTalkingFragment,
                        args, navOptions1);
                break;
            case 2:
                NavOptions navOptions2 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navVoiceBlankTalkingFragment,
                        args, navOptions2);
                break;
            case 3:
                NavOptions navOptions = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navVoiceTalkingFragment,
                        args, navOptions);
                break;
            case 4:
                NavOptions navOptions4 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navDicSelectItemEnTalkingFragment,
                        args, navOptions4);
                break;
            case 5:
                NavOptions navOptions5 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navFaToEnFullTalkingFragment,
                        args, navOptions5);
                break;
            case 6:
                NavOptions navOptions6 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navVoiceRecognizeWithVoiceFragment,
                        args, navOptions6);
                break;
            case 7:
                NavOptions navOptions7 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navBlankEnWithFaTalkingFragment,
                        args, navOptions7);
                break;
            case 8:
                NavOptions navOptions8 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navVoiceRecognizeWithEnFaTalkingFragment,
                        args, navOptions8);
                break;
            case 9:
                NavOptions navOptions9 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navDicSelectItemFaTalkingFragment,
                        args, navOptions9);
                break;
            case 10:
                NavOptions navOptions10 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navDicTypeFaTalkingFragment,
                        args, navOptions10);
                break;
            case 11:
                NavOptions navOptions11 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navVoiceRecognizeWithFaTalkingFragment,
                        args, navOptions11);
                break;
            case 12:
                NavOptions navOptions12 = new NavOptions.Builder()
                        .setPopUpTo(popupFragment, true)
                        .setLaunchSingleTop(true)
                        .build();
                navController.navigate(R.id.navDicTypeVoiceTalkingFragment,
                        args, navOptions12);
                break;
        }
    }

    /**
     * Stops the timer and the swing because both refer to views of this layout. Globals keeps its
     * boost values, and the next first load reads the remaining boost from the server answer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (boostCountDownTimer != null)
            boostCountDownTimer.cancel();
        if (boostSwing != null)
            boostSwing.stop(true);
    }

    /**
     * Logs a screen_view event with a fixed screen name and class on each resume. Any exception
     * from analytics is caught and ignored, so logging cannot break the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle params1 = new Bundle();
            params1.putString("screen_name", "مکالمه - لیست مراحل");
            params1.putString("screen_class", "مکالمه - لیست مراحل");
            Globals.mFirebaseAnalytics.logEvent("screen_view", params1);
        } catch (Exception e) {

        }

    }

}
