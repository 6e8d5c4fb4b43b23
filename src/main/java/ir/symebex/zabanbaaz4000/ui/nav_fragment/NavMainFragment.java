/*
 * Shows the current book's levels in a three-column grid of twelve per page. It also offers
 * paging, a jump to any level, switching and buying books, and a timed boost. firstLoad fetches
 * progress and the book size, sets levelCount, maxLevelFormula and max, and rebuilds the shared
 * Globals.levels list; nextPage, previousPage and the search dialog later replace that list
 * through updateLevels. Every Level built passes through getLevel, which gives it a word, option
 * count and type. The page shown is saved per user and book by saveLastPage and read back in
 * onCreate and when the book changes. Boost state lives in Globals and is ended by
 * BoostCountDownTimer.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment;

import static android.animation.ValueAnimator.INFINITE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.thekhaeng.pushdownanim.PushDownAnim;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.BookLevelAdapter;
import ir.symebex.zabanbaaz4000.adapter.MainMenuAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.OnSwipeTouchListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.model.Level;
import ir.symebex.zabanbaaz4000.retrofit.classes.Book;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.classes.Star;
import ir.symebex.zabanbaaz4000.retrofit.model.BookModel;
import ir.symebex.zabanbaaz4000.retrofit.model.StarModel;
import ir.symebex.zabanbaaz4000.ui.education.FailedListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs an enclosing NavHostFragment, because onCreate looks the NavController up from it.
 * Globals.user, Globals.apiInterface and Globals.settingsPreference must also be ready before any
 * callback here runs, since every request and preference key uses them.
 */
public class NavMainFragment extends Fragment {


    NavController navController;
    GlobalFunc globalFunc;
    TextView txtDiamond, txtCoin, txtBoostTime, txtCountPlay, txtBookName;

    RecyclerView rvMainMenu;
    RelativeLayout lytBoost, lytLoadLevel;
    ImageView imgBoostBg, imgBoost, imgBook;
    FloatingActionButton fabFailedWords;
    /**
     * Defaults until firstLoad recomputes both from the book's word count. levelCount minus
     * maxLevelFormula is 70 here and in that formula too, so getLevel reads the _END tables at
     * indexes 0 to 70 for the book's last levels.
     */
    int maxLevelFormula = 4970;
    int levelCount = 5040;
    /**
     * -1 means no page has been chosen yet, and firstLoad then derives one from progress. Pages
     * are 1-based and hold twelve levels each, so page p covers levels 12p - 11 to 12p.
     */
    int levelPage = -1;
    /**
     * The page asked for on entry or after a book change. While levelPage is moved by paging, this
     * keeps the first request. When it isn't -1, firstLoad rebuilds that page and hands it to the
     * adapter.
     */
    int tempPage = -1;
    /**
     * Page count, recomputed by firstLoad. With the default 5040 levels it is ceil(5040 / 12) =
     * 420, and nextPage never moves past it.
     */
    int max = (int) Math.ceil((float) (levelCount) / 12f);
    /**
     * Set from the arguments when coming back from a played level. positionNext is that level's
     * 0-based cell on its page, 0 to 11, and firstLoad uses it to open the following level's
     * dialog.
     */
    boolean is_next_game = false;
    int positionNext = -1;
    MainMenuAdapter mainMenuAdapter;
    BoostCountDownTimer boostCountDownTimer;
    /**
     * The endless swing on the boost button while a boost runs. It is kept so
     * BoostCountDownTimer.onFinish and onDestroyView can stop it.
     */
    YoYo.YoYoString boostSwing;

    /**
     * Created when the fragment is constructed, so Globals.settingsPreference must be initialised
     * before then. saveLastPage and the book switch both write through this one editor.
     */
    SharedPreferences.Editor editor = Globals.settingsPreference.edit();

    public NavMainFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up once here; the back callback, the error paths and the adapter all navigate
        // through it.
        navController = NavHostFragment.findNavController(NavMainFragment.this);

        // Registered with this fragment as lifecycle owner, so it reacts only while the fragment
        // is started and goes away with it. System back always leads to the start screen rather
        // than popping the stack, the same as btnBack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                navController.navigate(R.id.action_navMainFragment_to_navStartFragment, null);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // Without arguments every field keeps its default: no next game, and page -1, so firstLoad
        // picks the page from progress.
        if (getArguments() != null) {
            is_next_game = getArguments().getBoolean("is_next_game");
            // Bundle.getInt returns 0 for a missing key. So only an explicit -1 for level_page
            // falls back to the saved page below; a missing key leaves page 0.
            positionNext = getArguments().getInt("position");
            levelPage = getArguments().getInt("level_page");
            if (levelPage==-1){
                // The saved-page key joins the user id and the stored book id (default 1),
                // matching saveLastPage. It yields -1 when nothing was saved for that pair.
                levelPage=Globals.settingsPreference.getInt("words level page book _"+Globals.user.getUser_id()+"_"+Globals.settingsPreference.getLong("words level book",1L),-1);
            }
            // Cell 11 is the last of a twelve-level page, so the level after it sits on the next
            // page. firstLoad then opens index 0 of that page instead of positionNext + 1.
            if (is_next_game && positionNext==11) levelPage++;
            tempPage=levelPage;
            // Only a real page is written back; -1 and 0 are never stored.
            if (levelPage > 0) {
                saveLastPage(levelPage);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nav_main, container, false);

        // The shared helper supplies sounds, gradients, dialogs and the level tables that getLevel
        // reads.
        globalFunc = GlobalFunc.getInstance();
        txtDiamond = view.findViewById(R.id.txtDiamond);
        txtCoin = view.findViewById(R.id.txtCoin);
        txtBoostTime = view.findViewById(R.id.txtBoostTime);
        txtCountPlay = view.findViewById(R.id.txtCountPlay);
        txtBookName= view.findViewById(R.id.txtBookName);
        imgBook = view.findViewById(R.id.imgBook);
        imgBoostBg = view.findViewById(R.id.imgBoostBg);
        imgBoost = view.findViewById(R.id.imgBoost);
        fabFailedWords = view.findViewById(R.id.fabFailedWords);
        MaterialRippleLayout rplSelectBook = view.findViewById(R.id.rplSelectBook);

        // One-time intro sheet. It keeps appearing on each view creation until its OK button
        // stores "start note" as true. It can't be cancelled, so OK is the only way to close it.
        if (!Globals.settingsPreference.getBoolean("start note", false)) {
            View sheetStart = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_note, null);
            BottomSheetDialog dialogStart = new BottomSheetDialog(getActivity());
            dialogStart.setContentView(sheetStart);
            // The sheet is forced fully open, so the note isn't shown half collapsed.
            BottomSheetBehavior mBehaviorStart = BottomSheetBehavior.from((FrameLayout) dialogStart.findViewById(R.id.design_bottom_sheet));
            mBehaviorStart.setState(BottomSheetBehavior.STATE_EXPANDED);
            dialogStart.setCancelable(false);
            dialogStart.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ((View) sheetStart.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            TextView txtLink = sheetStart.findViewById(R.id.txtLink);
            sheetStart.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogStart.dismiss();
                    SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                    editor.putBoolean("start note", true);
                    editor.apply();
                }
            });
            // The link line is hidden in the layout by default and is shown only for this intro.
            dialogStart.findViewById(R.id.txtLink).setVisibility(View.VISIBLE);
            ((TextView) dialogStart.findViewById(R.id.txtLink)).setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
            globalFunc.setUnderLineLinkClick(requireContext(), txtLink, "اینجا", "https://word-trainer.example/english-app/vocabulary-training");
            dialogStart.show();
        }


        // Book picker. It opens a bottom sheet at once, with a progress bar showing, and fills the
        // list when getBooksForLevel answers.
        rplSelectBook.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {
                globalFunc.playGameSound(requireContext());
                View sheetCompleteLevel = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_books_level, null);
                BottomSheetDialog dialogCompleteLevel = new BottomSheetDialog(getActivity());
                dialogCompleteLevel.setContentView(sheetCompleteLevel);
                FrameLayout bottomSheet = dialogCompleteLevel.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                dialogCompleteLevel.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ((View) sheetCompleteLevel.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
                // Both views are looked up in the sheet container, which holds the inflated
                // content once setContentView has run.
                ContentLoadingProgressBar prgLoading = bottomSheet.findViewById(R.id.prgLoading);
                RecyclerView rvList = bottomSheet.findViewById(R.id.rvList);
                sheetCompleteLevel.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogCompleteLevel.dismiss();
                    }
                });
                // A raw Call; the callback types it as BookModel. The request is sent before
                // dialogCompleteLevel.show() at the end, and both run on the click.
                Call call = Globals.apiInterface.getBooksForLevel(Globals.user.user_id,"game_4000");
                call.enqueue(new Callback<BookModel>() {
                    @Override
                    public void onResponse(Call<BookModel> call, Response<BookModel> response) {
                        // The spinner is hidden on every answer. An empty body is routed to
                        // onFailure, which shows an error toast and leaves the list hidden.
                        prgLoading.setVisibility(View.GONE);
                        if (response.body() == null) {
                            onFailure(call, new Exception("HTTP " + response.code()));
                            return;
                        }
                        if (!response.body().isError()){
                            LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
                            // The adapter receives the stored book id, default 1, alongside the
                            // books, so it can tell the current book apart.
                            BookLevelAdapter adapter=new BookLevelAdapter(response.body().getBooks(),Globals.settingsPreference.getLong("words level book", 1L));
                            rvList.setAdapter(adapter);
                            rvList.setLayoutManager(layoutManager);
                            rvList.setVisibility(View.VISIBLE);
                            adapter.setOnItemClickListener(new BookLevelAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, Book obj, int position) {
                                    // Picking the book already in use only warns; nothing is
                                    // reloaded or stored.
                                    if (obj.getBook_id()==Globals.settingsPreference.getLong("words level book", 1L)){
                                        FancyToast.makeText(requireContext(), "شما در مراحل این کتاب هستید! لطفا کتاب دیگری انتخاب کنید.", FancyToast.LENGTH_SHORT, FancyToast.WARNING, true).show();
                                    }else{
                                        if (obj.isEnable()){
                                            // The header switches to the chosen book straight
                                            // away, before firstLoad confirms it. An empty image
                                            // string shows the failure drawable instead of
                                            // loading.
                                            fabFailedWords.setVisibility(View.VISIBLE);
                                            txtBookName.setText(obj.getTitle());
                                            if (!obj.getImage().equals("")){
                                                imgBook.setVisibility(View.VISIBLE);
                                                Picasso.get().load(obj.getImage()).error(R.drawable.failed_image).placeholder(R.drawable.loading_image).into(imgBook);
                                            }else{
                                                imgBook.setImageResource(R.drawable.failed_image);
                                            }
                                            // The new id goes to the grid adapter and into
                                            // preferences. apply updates the in-memory preferences
                                            // at once, so the page key read just below already
                                            // uses the new book id.
                                            mainMenuAdapter.setBook(obj.getBook_id());
                                            editor.putLong("words level book",obj.getBook_id());
                                            editor.apply();
                                            dialogCompleteLevel.dismiss();
                                            // Restores the page last saved for this user and the
                                            // new book, or -1 so firstLoad derives it. tempPage
                                            // mirrors it, so firstLoad rebuilds exactly that page.
                                            levelPage = Globals.settingsPreference.getInt("words level page book _"+ Globals.user.getUser_id() + "_"
                                                    +Globals.settingsPreference.getLong("words level book",1L),-1);
                                            tempPage=levelPage;
                                            // Clearing the flag keeps firstLoad from opening a
                                            // level dialog left over from an earlier game.
                                            is_next_game = false;
                                            firstLoad();
                                        }else{
                                            // A book that isn't enabled opens a purchase dialog.
                                            // It shows the book title and its price in diamonds
                                            // from getLevel_price.
                                            Dialog dialogBuy = new Dialog(requireContext());
                                            dialogBuy.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                            dialogBuy.setContentView(R.layout.dialog_purchase);
                                            dialogBuy.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            TextView txtTitle = (TextView) dialogBuy.findViewById(R.id.txtTitle);
                                            TextView txtNote = (TextView) dialogBuy.findViewById(R.id.txtNote);
                                            TextView txtGiftCount = (TextView) dialogBuy.findViewById(R.id.txtGiftCount);
                                            ImageView imgGift = (ImageView) dialogBuy.findViewById(R.id.imgGift);
                                            RelativeLayout lytPurchase = (RelativeLayout) dialogBuy.findViewById(R.id.lytPurchase);
                                            ContentLoadingProgressBar prgPurchase= (ContentLoadingProgressBar) dialogBuy.findViewById(R.id.prgLoading);
                                            MaterialRippleLayout rplClose= (MaterialRippleLayout) dialogBuy.findViewById(R.id.rplClose);
                                            imgGift.setImageResource(R.drawable.diamond_icon);
                                            txtTitle.setText(obj.getTitle());
                                            txtGiftCount.setText(String.valueOf(obj.getLevel_price()));
                                            txtNote.setText("برای بازی کردن مراحل این کتاب، ابتدا باید آن را فعال کنید.\n" +
                                                    "دقت کنید که فعال سازی این بخش ارتباطی با بخش کتابخانه ندارد و در VIP نیز وجود ندارد.");
                                            PushDownAnim.setPushDownAnimTo(lytPurchase).setOnClickListener(new OnSingleClickListener() {
                                                @Override
                                                public void onSingleClick(View v) {
                                                    // Progress replaces the buy button while the request
                                                    // runs. This blocks repeat purchases until an answer
                                                    // either restores the button or closes the dialog.
                                                    Call call = Globals.apiInterface.setPurchaseBookLevel(Globals.user.user_id, obj.getBook_id(), "game_4000");
                                                    prgPurchase.setVisibility(View.VISIBLE);
                                                    lytPurchase.setVisibility(View.GONE);
                                                    call.enqueue(new Callback<Result>() {
                                                        // Retries for this one purchase. onFailure resends
                                                        // while retryCount++ is below 3: failures seen at
                                                        // counts 0, 1 and 2 resend, and the fourth failure
                                                        // shows the error, so at most four requests go out.
                                                        private int retryCount = 0;
                                                        private static final int TOTAL_RETRIES = 3;
                                                        @Override
                                                        public void onResponse(Call<Result> call, Response<Result> response) {
                                                            if (response.body() == null) {
                                                                // An empty body counts as final. The counter is set
                                                                // to the limit, so onFailure reports the error at
                                                                // once instead of resending.
                                                                retryCount = TOTAL_RETRIES;
                                                                onFailure(call, new Exception("HTTP " + response.code()));
                                                                return;
                                                            }
                                                            if (!response.body().isError()) {
                                                                // On success the adapter marks that row enabled, and
                                                                // the returned diamond cost is subtracted from the
                                                                // user's balance. The snackbar is attached to the
                                                                // book sheet's window because the purchase dialog
                                                                // closes right after.
                                                                adapter.setEnableBook(position);
                                                                Globals.user.diamond = Globals.user.diamond - response.body().getDiamond();
                                                                FancySnackBar.make(requireContext(), dialogCompleteLevel.getWindow().getDecorView(), "قفل بازی مرحله ای آموزش لغت برای این کتاب باز شد و می توانید برای همیشه مراحل را بازی کنید.", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);
                                                                dialogBuy.dismiss();
                                                            } else {
                                                                // A refused purchase shows the server message and
                                                                // brings the buy button back for another try.
                                                                FancyToast.makeText(requireContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                                prgPurchase.setVisibility(View.GONE);
                                                                lytPurchase.setVisibility(View.VISIBLE);
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<Result> call, Throwable t) {
                                                            if (retryCount++ < TOTAL_RETRIES) {
                                                                retry();
                                                            } else {
                                                                // here the logic for failing after x retries
                                                                FancyToast.makeText(requireContext(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                                prgPurchase.setVisibility(View.GONE);
                                                                lytPurchase.setVisibility(View.VISIBLE);
                                                            }
                                                        }

                                                        void retry() {
                                                            // A Retrofit Call can run only once, so a clone is
                                                            // enqueued. Passing this same callback keeps
                                                            // retryCount across attempts.
                                                            call.clone().enqueue(this);
                                                        }
                                                    });
                                                }
                                            }).setScale(0, (float) 0.89);
                                            // Closing only dismisses this dialog; the book sheet
                                            // behind it stays open.
                                            rplClose.setOnClickListener(new OnSingleClickListener() {
                                                @Override
                                                public void onSingleClick(View v) {
                                                    dialogBuy.dismiss();
                                                }
                                            });
                                            dialogBuy.show();
                                        }
                                    }
                                }
                            });
                        }else {
                            // An error answer for the book list shows its message, and the list
                            // stays hidden.
                            FancyToast.makeText(requireContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<BookModel> call, Throwable t) {
                        FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();

                    }
                });
                dialogCompleteLevel.show();
            }
        });


        MaterialRippleLayout rplSearch = view.findViewById(R.id.rplSearch);
        MaterialRippleLayout rplNext = view.findViewById(R.id.rplNext);
        MaterialRippleLayout rplPrevious = view.findViewById(R.id.rplPrevious);

        lytBoost = view.findViewById(R.id.lytBoost);
        lytLoadLevel = view.findViewById(R.id.lytLoadLevel);
        ImageButton btnBack = view.findViewById(R.id.btnBack);
        ImageButton btnHelp = view.findViewById(R.id.btnHelp);

        // The three paging and search buttons get the same two-colour gradient.
        globalFunc.FillCustomGradient(rplNext, getResources().getColor(R.color.splash_gradient_center), getResources().getColor(R.color.splash_gradient_end));
        globalFunc.FillCustomGradient(rplPrevious, getResources().getColor(R.color.splash_gradient_center), getResources().getColor(R.color.splash_gradient_end));
        globalFunc.FillCustomGradient(rplSearch, getResources().getColor(R.color.splash_gradient_center), getResources().getColor(R.color.splash_gradient_end));
        // The header balances come from Globals.user. The boost handlers below refresh the diamond
        // label after a purchase.
        txtDiamond.setText(Globals.user.diamond + "");
        txtCoin.setText(Globals.user.coin + "");
        rvMainMenu = view.findViewById(R.id.rvMainMenu);
        // Sends the first progress request. The header views, rvMainMenu and lytLoadLevel must be
        // bound before this, because its callback writes to them.
        firstLoad();

        // Opens the list of failed words in its own activity; this screen stays on the back stack.
        fabFailedWords.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) throws IOException {
                Intent mainIntent = new Intent(requireContext(), FailedListActivity.class);
                startActivity(mainIntent);
            }
        });
        // A swipe right moves forward and a swipe left moves back. Both go through the same
        // bounded paging as the arrow buttons.
        rvMainMenu.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeRight() {
                nextPage();
            }

            @Override
            public void onSwipeLeft() {
                previousPage();
            }

        });

        // Boost dialog with 2x and 4x options, priced from the settings keys help_boost_2x_coin
        // and help_boost_4x_coin (0 if unset). lytBoost is disabled while a boost runs, so the
        // dialog can only be opened when no boost is active.
        PushDownAnim.setPushDownAnimTo(lytBoost).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // [START] Dialog Boost
                Dialog dialogBoost = new Dialog(getActivity());
                dialogBoost.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogBoost.setContentView(R.layout.dialog_boost);
                dialogBoost.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ContentLoadingProgressBar prgDiamond2x = (ContentLoadingProgressBar) dialogBoost.findViewById(R.id.prgDiamond2x);
                ContentLoadingProgressBar prgDiamond4x = (ContentLoadingProgressBar) dialogBoost.findViewById(R.id.prgDiamond4x);
                MaterialRippleLayout rplDiamond2x = (MaterialRippleLayout) dialogBoost.findViewById(R.id.rplDiamond2x);
                MaterialRippleLayout rplDiamond4x = (MaterialRippleLayout) dialogBoost.findViewById(R.id.rplDiamond4x);
                MaterialRippleLayout rplClose = (MaterialRippleLayout) dialogBoost.findViewById(R.id.rplClose);
                TextView txtDiamond2x = (TextView) dialogBoost.findViewById(R.id.txtDiamond2x);
                TextView txtDiamond4x = (TextView) dialogBoost.findViewById(R.id.txtDiamond4x);
                TextView txtLink = (TextView) dialogBoost.findViewById(R.id.txtLink);
                txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
                // The explanation link in the dialog points to a help page on what a boost does.
                globalFunc.setUnderLineLinkClick(requireContext(), txtLink, "اینجا", "https://word-trainer.example/english-app/what-is-an-accelerator");
                txtDiamond2x.setText(Globals.settingsPreference.getInt("help_boost_2x_coin", 0) + " الماس (2x)");
                txtDiamond4x.setText(Globals.settingsPreference.getInt("help_boost_4x_coin", 0) + " الماس (4x)");
                globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.button_gradient_1), getResources().getColor(R.color.button_gradient_2));
                globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.button_gradient_1), getResources().getColor(R.color.button_gradient_2));
                rplClose.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        dialogBoost.dismiss();
                    }
                });
                rplDiamond2x.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The option is hidden and greyed while its request runs, so a second tap
                        // can't send another purchase.
                        prgDiamond2x.setVisibility(View.VISIBLE);
                        rplDiamond2x.setVisibility(View.GONE);
                        globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                        // The second argument is the multiplier, 2 here and 4 in the other
                        // handler, and the last names the game.
                        Call call = Globals.apiInterface.setHelpBoost(Globals.user.user_id, 2, "game_4000");
                        call.enqueue(new Callback<Result>() {
                            // The same retry rule as the book purchase: up to three resends by
                            // clone, while an empty body fails at once.
                            private int retryCount = 0;
                            private static final int TOTAL_RETRIES = 3;

                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                if (response.body() == null) {
                                    retryCount = TOTAL_RETRIES;
                                    onFailure(call, new Exception("HTTP " + response.code()));
                                    return;
                                }
                                if (!response.body().isError()) {
                                    prgDiamond2x.setVisibility(View.GONE);
                                    rplDiamond2x.setVisibility(View.VISIBLE);
                                    // Locks the boost button, swaps its icon for the countdown and
                                    // starts the swing. This matches the state firstLoad restores
                                    // when getBoost_minute is positive.
                                    lytBoost.setEnabled(false);
                                    imgBoostBg.setImageResource(R.drawable.circle_disable_button);
                                    globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.boost_button_gradient_1), getResources().getColor(R.color.boost_button_gradient_2));
                                    txtBoostTime.setVisibility(View.VISIBLE);
                                    imgBoost.setVisibility(View.GONE);
                                    boostSwing = YoYo.with(Techniques.Swing)
                                            .duration(1500)
                                            .repeat(INFINITE)
                                            .playOn(lytBoost);
                                    // A new boost always counts down 60 minutes here.
                                    // BoostCountDownTimer reads Globals.boostMinute in its
                                    // constructor, so this must be set before the timer is built.
                                    Globals.boostMinute = 60;
                                    Globals.isBoost = true;
                                    Globals.boostType = "2x";
                                    boostCountDownTimer = new BoostCountDownTimer(txtBoostTime);
                                    boostCountDownTimer.start();
                                    // The success message carries the diamond price as text. It
                                    // must parse as an int; it is then subtracted from the
                                    // balance, and the label is updated.
                                    int diamond = Integer.parseInt(response.body().getMessage());
                                    Globals.user.diamond = Globals.user.diamond - diamond;
                                    txtDiamond.setText(String.valueOf(Globals.user.diamond));
                                    dialogBoost.dismiss();
                                } else {
                                    // A refused boost restores this option's button and gradient
                                    // and shows the server's message; the boost state is left
                                    // unchanged.
                                    prgDiamond2x.setVisibility(View.GONE);
                                    rplDiamond2x.setVisibility(View.VISIBLE);
                                    globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.boost_button_gradient_1), getResources().getColor(R.color.boost_button_gradient_2));
                                    FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                // The third failure in a row still resends; the fourth shows the
                                // warning and restores the button.
                                if (retryCount++ < TOTAL_RETRIES) {//retry
                                    retry();
                                } else {
                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    prgDiamond2x.setVisibility(View.GONE);
                                    rplDiamond2x.setVisibility(View.VISIBLE);
                                    globalFunc.FillCustomGradient(rplDiamond2x, getResources().getColor(R.color.boost_button_gradient_1), getResources().getColor(R.color.boost_button_gradient_2));
                                }
                            }

                            private void retry() {
                                call.clone().enqueue(this);
                            }
                        });
                    }
                });
                // Identical to the 2x option except for multiplier 4 and boost type "4x".
                rplDiamond4x.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        prgDiamond4x.setVisibility(View.VISIBLE);
                        rplDiamond4x.setVisibility(View.GONE);
                        globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.disable_button_gradient_1), getResources().getColor(R.color.disable_button_gradient_2));
                        Call call = Globals.apiInterface.setHelpBoost(Globals.user.user_id, 4, "game_4000");
                        call.enqueue(new Callback<Result>() {
                            private int retryCount = 0;
                            private static final int TOTAL_RETRIES = 3;

                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                if (response.body() == null) {
                                    retryCount = TOTAL_RETRIES;
                                    onFailure(call, new Exception("HTTP " + response.code()));
                                    return;
                                }
                                if (!response.body().isError()) {
                                    prgDiamond4x.setVisibility(View.GONE);
                                    rplDiamond4x.setVisibility(View.VISIBLE);
                                    lytBoost.setEnabled(false);
                                    imgBoostBg.setImageResource(R.drawable.circle_disable_button);
                                    globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.boost_button_gradient_1), getResources().getColor(R.color.boost_button_gradient_2));
                                    txtBoostTime.setVisibility(View.VISIBLE);
                                    imgBoost.setVisibility(View.GONE);
                                    boostSwing = YoYo.with(Techniques.Swing)
                                            .duration(1500)
                                            .repeat(INFINITE)
                                            .playOn(lytBoost);
                                    Globals.boostMinute = 60;
                                    Globals.isBoost = true;
                                    Globals.boostType = "4x";
                                    boostCountDownTimer = new BoostCountDownTimer(txtBoostTime);
                                    boostCountDownTimer.start();
                                    int diamond = Integer.parseInt(response.body().getMessage());
                                    Globals.user.diamond = Globals.user.diamond - diamond;
                                    txtDiamond.setText(String.valueOf(Globals.user.diamond));
                                    dialogBoost.dismiss();
                                } else {
                                    prgDiamond4x.setVisibility(View.GONE);
                                    rplDiamond4x.setVisibility(View.VISIBLE);
                                    globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.boost_button_gradient_1), getResources().getColor(R.color.boost_button_gradient_2));
                                    FancyToast.makeText(getActivity(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                if (retryCount++ < TOTAL_RETRIES) {//retry
                                    retry();
                                } else {
                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    prgDiamond4x.setVisibility(View.GONE);
                                    rplDiamond4x.setVisibility(View.VISIBLE);
                                    globalFunc.FillCustomGradient(rplDiamond4x, getResources().getColor(R.color.boost_button_gradient_1), getResources().getColor(R.color.boost_button_gradient_2));
                                }
                            }

                            private void retry() {
                                call.clone().enqueue(this);
                            }
                        });
                    }
                });
                // The dialog is built anew on each tap, so its prices reflect the settings at that
                // moment.
                dialogBoost.show();

                // [END] Dialog Boost
            }
        }).setScale(0, (float) 0.89);


        // The arrow buttons share the same bounded paging as the swipes.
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


        // Jump-to-level dialog. Its note shows the current levelCount, which is the highest level
        // accepted.
        rplSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // [START] Dialog Go Level
                Dialog dialogGo = new Dialog(getActivity());
                dialogGo.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogGo.setContentView(R.layout.dialog_go_level);
                dialogGo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView txtNote = (TextView) dialogGo.findViewById(R.id.txtNote);
                EditText edtLevel = (EditText) dialogGo.findViewById(R.id.edtLevel);
                RelativeLayout lytGo = (RelativeLayout) dialogGo.findViewById(R.id.lytGo);
                MaterialRippleLayout rplClose = (MaterialRippleLayout) dialogGo.findViewById(R.id.rplClose);
                txtNote.setText("لطفا عدد مرحله مورد را وارد نمایید.\nحد اکثر : " + levelCount);
                PushDownAnim.setPushDownAnimTo(lytGo).setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Empty input only warns. Any other text must parse as an int, and only
                        // values from 1 to levelCount are accepted; anything else gets the
                        // not-found warning.
                        if (edtLevel.getText().toString().trim().equals("")) {
                            FancyToast.makeText(getActivity(), "لطفا عدد مرحله را وارد نمایید.", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        } else if (Integer.parseInt(edtLevel.getText().toString().trim()) <= levelCount && Integer.parseInt(edtLevel.getText().toString().trim()) > 0) {
                            dialogGo.dismiss();
                            lytLoadLevel.setVisibility(View.VISIBLE);
                            // The page holding the level: level 25 gives ceil(25 / 12.0) = 3, the
                            // page of levels 25 to 36, while level 24 gives page 2.
                            int tempLevelPage = (int) Math.ceil(Integer.parseInt(edtLevel.getText().toString().trim()) / (float) 12);
                            // Fetches only that page's stars. levelPage changes only after a good
                            // answer, so a failed jump keeps the current page.
                            Call call = Globals.apiInterface.getUserStarsPage(Globals.user.user_id, tempLevelPage,Globals.settingsPreference.getLong("words level book",1L),"game_4000");
                            call.enqueue(new Callback<StarModel>() {

                                @Override
                                public void onResponse(Call<StarModel> call, Response<StarModel> response) {
                                    if (response.body() == null) {
                                        onFailure(call, new Exception("HTTP " + response.code()));
                                        return;
                                    }
                                    if (!response.body().isError()) {
                                        if (response.body().getStars() != null) {
                                            try {
                                                // updateLevels rebuilds Globals.levels for the page.
                                                // If something here throws, the user is sent to the
                                                // start screen, yet the adapter refresh below still
                                                // runs.
                                                updateLevels(getActivity(),response.body().stars,levelCount,tempLevelPage);
                                                mainMenuAdapter.setPage(tempLevelPage);
                                            } catch (Exception e) {
                                                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                navController.navigate(R.id.action_navMainFragment_to_navStartFragment, null);
                                            }
                                            mainMenuAdapter.setLevels(Globals.levels);
                                            mainMenuAdapter.notifyDataSetChanged();
                                            lytLoadLevel.setVisibility(View.GONE);
                                            // The jumped-to page becomes current and is saved for
                                            // this user and book.
                                            levelPage = tempLevelPage;
                                            saveLastPage(levelPage);
                                        }
                                    } else {
                                        // An error answer shows its message and keeps the current
                                        // page and grid.
                                        FancyToast.makeText(requireContext(), response.body().getMessage(), Toast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                        lytLoadLevel.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFailure(Call<StarModel> call, Throwable t) {
                                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    lytLoadLevel.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            FancyToast.makeText(getActivity(), "مرحله وارد شده وجود ندارد.", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }
                    }
                }).setScale(0, (float) 0.89);
                rplClose.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        dialogGo.dismiss();
                    }
                });
                dialogGo.show();
                // [END] Dialog Go Level
            }
        });
        // Same destination as system back.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navController.navigate(R.id.action_navMainFragment_to_navStartFragment, null);
            }
        });
        btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the help page in a custom tab with a white toolbar, leaving this screen
                // underneath.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.theme_white));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(getActivity(), Uri.parse("https://word-trainer.example/english-app/vocabulary-training"));
            }
        });

        return view;
    }

    /**
     * Loads the star list for levelPage (possibly -1) and the stored book, then rebuilds the grid.
     * The book in the body sets the level totals. The star list's last entry decides which twelve
     * levels form the page. Then tempPage, if set, overrides the page through updateLevels, a new
     * MainMenuAdapter is attached, and when returning from a game the next level's dialog opens. A
     * network failure goes back to the start screen.
     */
    private void firstLoad(){
        // The loading overlay covers the grid until one of the branches below hides it.
        lytLoadLevel.setVisibility(View.VISIBLE);
        Call call = Globals.apiInterface.getUserStars(Globals.user.user_id, levelPage,Globals.settingsPreference.getLong("words level book",1L),"game_4000");
        call.enqueue(new Callback<StarModel>() {
            @Override
            public void onResponse(Call<StarModel> call, Response<StarModel> response) {
                if (response.body() == null) {
                    onFailure(call, new Exception("HTTP " + response.code()));
                    return;
                }
                if (!response.body().isError()) {
                    // Totals scale with the book: 400 words give (400 / 10) * 14 = 560 levels,
                    // maxLevelFormula 490 and max ceil(560 / 12) = 47. Integer division drops a
                    // partial ten, so 405 words give the same.
                    levelCount = (response.body().getBook().getLevel_words_count() / 10) * 14;
                    maxLevelFormula = ((response.body().getBook().getLevel_words_count() / 10) * 14) - 70;
                    max = (int) Math.ceil((float) (levelCount) / 12f);
                    fabFailedWords.setVisibility(View.VISIBLE);
                    txtBookName.setText(response.body().getBook().getTitle());
                    // getImage must not be null. An empty string shows the failure drawable;
                    // otherwise Picasso loads the URL with placeholder and error images.
                    if (!response.body().getBook().getImage().equals("")){
                        imgBook.setVisibility(View.VISIBLE);
                        Picasso.get().load(response.body().getBook().getImage()).error(R.drawable.failed_image).placeholder(R.drawable.loading_image).into(imgBook);
                    }else{
                        imgBook.setImageResource(R.drawable.failed_image);
                    }

                    if (response.body().getStars() != null) {
                        // The shared list is emptied first; the branches below add this page's
                        // levels to it.
                        Globals.levels.clear();
                        // A local copy is used for the index checks below. If copying throws, the
                        // user is sent back to the start screen.
                        List<Star> stars = new ArrayList<>();
                        try {
                            stars.addAll(response.body().stars);
                        } catch (Exception e) {
                            FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            navController.navigate(R.id.action_navMainFragment_to_navStartFragment, null);
                        }
                        // When no page was asked for, the page of the last returned level is
                        // opened. For example, level 25 gives ceil(25 / 12) = 3. A played level
                        // that closes its page, other than the book's last, opens the next page.
                        if (stars.size() > 0) {
                            if (levelPage == -1) {
                                levelPage = (int) Math.ceil(((float) stars.get(stars.size() - 1).level / 12f));
                                if (stars.get(stars.size() - 1).level % 12 == 0 && stars.get(stars.size() - 1).star_count != -1
                                        && stars.get(stars.size() - 1).level != levelCount) {
                                    levelPage++;
                                }
                            }
                        } else {
                            // An empty list means nothing has been played yet, so page 1 opens.
                            levelPage = 1;
                        }
                        if (response.body().stars.size() > 0) {
                            // A first entry flagged as an error carries a message for
                            // showFinishAlert instead of level data.
                            if (!stars.get(0).error) {
                                txtCountPlay.setText("تعداد بازی جدید انجام شده امروز : " + response.body().getToday_play());
                                if (levelPage == -1) {
                                    levelPage = (int) Math.ceil(((float) stars.get(stars.size() - 1).level / 12f));
                                    if (stars.get(stars.size() - 1).level % 12 == 0 && stars.get(stars.size() - 1).star_count != -1) {
                                        levelPage++;
                                    }
                                }
                                // A positive getBoost_minute means the answer reports a running
                                // boost. The button is locked and the countdown restarts from that
                                // many minutes, with the returned type.
                                if (response.body().getBoost_minute() > 0) {
                                    lytBoost.setEnabled(false);
                                    imgBoostBg.setImageResource(R.drawable.circle_disable_button);
                                    txtBoostTime.setVisibility(View.VISIBLE);
                                    imgBoost.setVisibility(View.GONE);
                                    boostSwing = YoYo.with(Techniques.Swing)
                                            .duration(1500)
                                            .repeat(INFINITE)
                                            .playOn(lytBoost);
                                    Globals.boostMinute = response.body().getBoost_minute();
                                    Globals.isBoost = true;
                                    Globals.boostType = response.body().getBoost_type();
                                    boostCountDownTimer = new BoostCountDownTimer(txtBoostTime);
                                    boostCountDownTimer.start();
                                }
                                lytBoost.setVisibility(View.VISIBLE);
                                // With twelve entries, the page is built from where the last entry
                                // sits. level_num_temp is 12 minus the levels on a short final
                                // page: 560 levels leave 560 % 12 = 8, so it is 4, and
                                // stars[4..11] cover levels 553 to 560.
                                if (stars.size() == 12) {
                                    int level_num_temp = 12 - levelCount % 12;
                                    // The last entry closes a page and has a star count. At the
                                    // book's end these twelve are shown as they are; otherwise the
                                    // following page is built fresh.
                                    if (stars.get(stars.size() - 1).level % 12 == 0 && stars.get(stars.size() - 1).star_count != -1) {
                                        if (stars.get(stars.size() - 1).level == levelCount) {
                                            for (int i = 0; i <= 11; i++) {
                                                Level level = new Level(stars.get(i).level, stars.get(i).star_count, stars.get(i).play_count, false, stars.get(i).star_id,Globals.settingsPreference.getLong("words level book",1L));
                                                Globals.levels.add(getLevel(level));
                                            }
                                        } else if (stars.get(stars.size() - 1).level + 12 <= levelCount) {
                                            for (int i = 1; i <= 12; i++)
                                                if (i == 1) {
                                                    Level level = new Level(stars.get(stars.size() - 1).level + i, -1, 1, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                    Globals.levels.add(getLevel(level));
                                                } else {
                                                    Level level = new Level(stars.get(stars.size() - 1).level + i, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                    Globals.levels.add(getLevel(level));
                                                }
                                        } else {
                                            // Fewer than twelve remain: last level 552 of 560
                                            // gives only 553 to 560, with the flag false on 553.
                                            for (int i = 1; i <= levelCount - stars.get(stars.size() - 1).level; i++)
                                                if (i == 1) {
                                                    Level level = new Level(stars.get(stars.size() - 1).level + i, -1, 1, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                    Globals.levels.add(getLevel(level));
                                                } else {
                                                    Level level = new Level(stars.get(stars.size() - 1).level + i, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                    Globals.levels.add(getLevel(level));
                                                }
                                        }
                                    } else if (stars.get(stars.size() - 1).level % 12 == 0 && stars.get(stars.size() - 1).star_count == -1) {
                                        if (stars.get(stars.size() - 1).level == levelCount) {
                                            for (int i = 0; i <= 11; i++) {
                                                Level level = new Level(stars.get(i).level, stars.get(i).star_count, stars.get(i).play_count, false, stars.get(i).star_id,Globals.settingsPreference.getLong("words level book",1L));
                                                Globals.levels.add(getLevel(level));
                                            }
                                        } else {
                                            for (int i = 1; i <= 12; i++) {
                                                if (i <= stars.size()) {
                                                    Level level = new Level(stars.get(i - 1).level, stars.get(i - 1).star_count, stars.get(i - 1).play_count, false, stars.get(i - 1).star_id,Globals.settingsPreference.getLong("words level book",1L));
                                                    Globals.levels.add(getLevel(level));
                                                } else {
                                                    Level level = new Level(stars.get(i - 1).level + 1, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                    Globals.levels.add(getLevel(level));
                                                }
                                            }
                                        }
                                    } else if (stars.get(stars.size() - 2).level % 12 == 0 && stars.get(stars.size() - 1).star_count == -1) {
                                        for (int i = 1; i <= 12; i++)
                                            if (i == 1) {
                                                Level level = new Level(stars.get(stars.size() - 1).level, -1, 1, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                Globals.levels.add(getLevel(level));
                                            } else {
                                                Level level = new Level(stars.get(stars.size() - 2).level + i, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                Globals.levels.add(getLevel(level));
                                            }
                                    } else {
                                        // Otherwise the last entry sits inside a page. At the
                                        // book's end, the final levelCount % 12 entries are shown
                                        // starting at index level_num_temp.
                                        if (stars.get(stars.size() - 1).level == levelCount) {
                                            for (int i = level_num_temp; i <= 11; i++) {
                                                Level level = new Level(stars.get(i).level, stars.get(i).star_count, stars.get(i).play_count, false, stars.get(i).star_id,Globals.settingsPreference.getLong("words level book",1L));
                                                Globals.levels.add(getLevel(level));
                                            }
                                        } else {
                                            // levelx = last level % 12 counts the entries already
                                            // on this page. Last level 29 gives 5, so the last
                                            // five entries come first, then 30 to 36 are added.
                                            // When levelx hits 0, stars.size() - (levelx + 1) is
                                            // the last entry, and 30 gets the flag false only if
                                            // that entry has a star count.
                                            int levelx = stars.get(stars.size() - 1).level % 12;
                                            int levelxx = 1;
                                            for (int i = 1; i <= 12; i++) {
                                                if (levelx > 0) {
                                                    Level level = new Level(stars.get(stars.size() - levelx).level, stars.get(stars.size() - levelx).star_count, stars.get(stars.size() - levelx).play_count, false, stars.get(stars.size() - levelx).star_id,Globals.settingsPreference.getLong("words level book",1L));
                                                    Globals.levels.add(getLevel(level));
                                                    levelx--;
                                                } else {
                                                    if (stars.get(stars.size() - (levelx + 1)).star_count != -1 && levelxx == 1) {
                                                        Level level = new Level(stars.get(stars.size() - 1).level + levelxx, -1, 1, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                        Globals.levels.add(getLevel(level));
                                                    } else {
                                                        Level level = new Level(stars.get(stars.size() - 1).level + levelxx, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                        Globals.levels.add(getLevel(level));
                                                    }
                                                    levelxx++;
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    // With fewer than twelve entries, they are copied with star id
                                    // 0 and the page is padded with the following levels up to
                                    // levelCount. levelx grows even for skipped slots, so a short
                                    // final page stays short. Entries 25 to 27 with 27 starred add
                                    // 28 flagged false and 29 to 36 flagged true.
                                    int levelx = 1;
                                    for (int i = 1; i <= 12; i++)
                                        if (i <= stars.size()) {
                                            Level level = new Level(stars.get(i - 1).level, stars.get(i - 1).star_count, stars.get(i - 1).play_count, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                            Globals.levels.add(getLevel(level));
                                        } else {
                                            if (stars.get(stars.size() - 1).level + levelx <= levelCount)
                                                if (stars.get(stars.size() - 1).star_count != -1 && levelx == 1) {
                                                    Level level = new Level(stars.get(stars.size() - 1).level + levelx, -1, 1, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                    Globals.levels.add(getLevel(level));
                                                } else {
                                                    Level level = new Level(stars.get(stars.size() - 1).level + levelx, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                                                    Globals.levels.add(getLevel(level));
                                                }
                                            levelx++;
                                        }
                                }
                                // When a page was requested, updateLevels rebuilds Globals.levels
                                // from this same star list for tempPage. This replaces what was
                                // built above whenever it yields entries.
                                if (tempPage!=-1){
                                    updateLevels(getActivity(),response.body().stars,levelCount,tempPage);
                                }
                            } else {
                                // The error entry's message is shown through showFinishAlert,
                                // which receives the start and main destinations; the grid is
                                // still attached below.
                                globalFunc.showFinishAlert(getActivity(), "اخطار", stars.get(0).message, 2, navController, R.id.navStartFragment, R.id.navMainFragment);
                            }
                        } else {
                            // A non-null but empty list locks the boost and builds levels 1 to 12
                            // for page 1, with the flag false only on level 1.
                            lytBoost.setEnabled(false);
                            imgBoostBg.setImageResource(R.drawable.circle_disable_button);
                            levelPage = 1;
                            for (int i = 1; i <= 12; i++) {
                                if (i == 1) {
                                    Level level = new Level(i, -1, 1, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                    Globals.levels.add(getLevel(level));
                                } else {
                                    Level level = new Level(i, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                                    Globals.levels.add(getLevel(level));
                                }
                            }
                        }

                        // A new adapter over the shared list. setPage gets tempPage, not the
                        // derived levelPage, and the stored book id follows.
                        mainMenuAdapter = new MainMenuAdapter(Globals.levels, navController, R.id.navMainFragment, globalFunc);
                        rvMainMenu.setAdapter(mainMenuAdapter);
                        mainMenuAdapter.setPage(tempPage);
                        mainMenuAdapter.setBook(Globals.settingsPreference.getLong("words level book",1L));
                        // Three columns, so a twelve-level page fills four rows.
                        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
                        rvMainMenu.setLayoutManager(gaggeredGridLayoutManager);
                        lytLoadLevel.setVisibility(View.GONE);

                        // positionNext + 1 is the next cell on the same page and opens with that
                        // index. A throw, for instance when the page has fewer entries, is caught,
                        // and then no dialog opens. From cell 11, onCreate has already moved to
                        // the next page, so index 0 opens.
                        if (is_next_game) {
                            if (positionNext < 11) {
                                try {
                                    globalFunc.levelInfoDialog(getActivity(), navController, R.id.navMainFragment, Globals.levels.get(positionNext + 1), 1 + positionNext, levelPage,Globals.settingsPreference.getLong("words level book",1L));
                                } catch (Exception e) {
                                }
                            } else {
                                globalFunc.levelInfoDialog(getActivity(), navController, R.id.navMainFragment, Globals.levels.get(0), 0, levelPage,Globals.settingsPreference.getLong("words level book",1L));
                            }
                        }
                    } else {
                        // No star list at all gives the same fresh page 1 as an empty list. Here
                        // the shared list is cleared in this branch, since the earlier clear was
                        // skipped; setBook is not called in this path.
                        lytBoost.setEnabled(false);
                        imgBoostBg.setImageResource(R.drawable.circle_disable_button);
                        levelPage = 1;
                        Globals.levels.clear();
                        for (int i = 1; i <= 12; i++) {
                            if (i == 1) {
                                Level level = new Level(1, -1, 1, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                Globals.levels.add(getLevel(level));
                            } else {
                                Level level = new Level(i, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                                Globals.levels.add(getLevel(level));
                            }
                        }
                        mainMenuAdapter = new MainMenuAdapter(Globals.levels, navController, R.id.navMainFragment, globalFunc);
                        rvMainMenu.setAdapter(mainMenuAdapter);
                        mainMenuAdapter.setPage(tempPage);
                        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
                        rvMainMenu.setLayoutManager(gaggeredGridLayoutManager);
                        lytLoadLevel.setVisibility(View.GONE);

                        if (is_next_game) {
                            if (positionNext < 11) {
                                try {
                                    globalFunc.levelInfoDialog(getActivity(), navController, R.id.navMainFragment, Globals.levels.get(positionNext + 1), 1 + positionNext, levelPage,Globals.settingsPreference.getLong("words level book",1L));
                                } catch (Exception e) {
                                }
                            } else {
                                globalFunc.levelInfoDialog(getActivity(), navController, R.id.navMainFragment, Globals.levels.get(0), 0, levelPage,Globals.settingsPreference.getLong("words level book",1L));
                            }
                        }
                    }

                } else {
                    // On an error answer the book header is still filled when a book came back,
                    // the overlay is hidden and the server message shown. The grid is not rebuilt.
                    if (response.body().getBook()!=null){
                        txtBookName.setText(response.body().getBook().getTitle());
                        if (!response.body().getBook().getImage().equals("")){
                            imgBook.setVisibility(View.VISIBLE);
                            Picasso.get().load(response.body().getBook().getImage()).error(R.drawable.failed_image).placeholder(R.drawable.loading_image).into(imgBook);
                        }else{
                            imgBook.setImageResource(R.drawable.failed_image);
                        }
                    }
                    lytLoadLevel.setVisibility(View.GONE);
                    globalFunc.showAlert(requireContext(), "خطا", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<StarModel> call, Throwable t) {
                // Logs the failure message under the game tag before leaving for the start screen.
                Log.d("game_4000",String.valueOf(t.getMessage()));
                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                navController.navigate(R.id.action_navMainFragment_to_navStartFragment, null);
            }
        });
    }
    /**
     * Moves one page forward while levelPage is below max: with max 47, page 46 goes to 47, and at
     * page 47 nothing happens. levelPage is raised before the request, so the callback builds that
     * page. It is lowered back on an error answer or a failure, and an empty body counts as a
     * failure.
     */
    private void nextPage() {
        if (levelPage <= max - 1) {
            lytLoadLevel.setVisibility(View.VISIBLE);
            levelPage++;
            Call call = Globals.apiInterface.getUserStarsPage(Globals.user.user_id, levelPage,Globals.settingsPreference.getLong("words level book",1L),"game_4000");
            call.enqueue(new Callback<StarModel>() {

                @Override
                public void onResponse(Call<StarModel> call, Response<StarModel> response) {
                    if (response.body() == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (!response.body().isError()) {
                        // Only a non-null star list refreshes the grid and saves the page.
                        if (response.body().getStars() != null) {
                            try {
                                // updateLevels keeps the old list when it builds nothing.
                                // setLevels and notifyDataSetChanged sit outside the try, so the
                                // grid refreshes in either case.
                                updateLevels(getActivity(),response.body().stars,levelCount,levelPage);
                                mainMenuAdapter.setPage(levelPage);
                            } catch (Exception e) {
                                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                navController.navigate(R.id.action_navMainFragment_to_navStartFragment, null);
                            }
                            mainMenuAdapter.setLevels(Globals.levels);
                            mainMenuAdapter.notifyDataSetChanged();
                            lytLoadLevel.setVisibility(View.GONE);
                            // The new page is saved only after the grid shows it.
                            saveLastPage(levelPage);
                        }
                    } else {
                        globalFunc.showAlert(requireContext(), "خطا", response.body().getMessage());
                        lytLoadLevel.setVisibility(View.GONE);
                        levelPage--;
                    }
                }

                @Override
                public void onFailure(Call<StarModel> call, Throwable t) {
                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    lytLoadLevel.setVisibility(View.GONE);
                    levelPage--;
                }
            });
        }
    }

    /**
     * Mirror of nextPage: it acts only above page 1, lowers levelPage first, and raises it back on
     * an error answer or a failure.
     */
    private void previousPage() {
        if (levelPage > 1) {
            lytLoadLevel.setVisibility(View.VISIBLE);
            levelPage--;
            Call call = Globals.apiInterface.getUserStarsPage(Globals.user.user_id, levelPage,Globals.settingsPreference.getLong("words level book",1L),"game_4000");
            call.enqueue(new Callback<StarModel>() {

                @Override
                public void onResponse(Call<StarModel> call, Response<StarModel> response) {
                    if (response.body() == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    if (!response.body().isError()) {
                        if (response.body().getStars() != null) {
                            // Unlike nextPage, the shared list is emptied before updateLevels,
                            // which refills it only when it builds entries.
                            Globals.levels.clear();

                            try {
                                updateLevels(getActivity(),response.body().stars,levelCount,levelPage);
                                mainMenuAdapter.setPage(levelPage);
                            } catch (Exception e) {
                                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                navController.navigate(R.id.action_navMainFragment_to_navStartFragment, null);
                            }
                            mainMenuAdapter.setLevels(Globals.levels);
                            mainMenuAdapter.notifyDataSetChanged();
                            lytLoadLevel.setVisibility(View.GONE);
                            // As in nextPage, the page is saved only after a good answer.
                            saveLastPage(levelPage);
                        }
                    } else {
                        globalFunc.showAlert(requireContext(), "خطا", response.body().getMessage());
                        lytLoadLevel.setVisibility(View.GONE);
                        levelPage++;
                    }
                }

                @Override
                public void onFailure(Call<StarModel> call, Throwable t) {
                    FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                    lytLoadLevel.setVisibility(View.GONE);
                    levelPage++;
                }
            });
        }
    }
    /**
     * Builds one page of Levels from a star list and moves them into Globals.levels only when at
     * least one was built. An error entry or an empty page past levelCount therefore leaves the
     * list untouched. The levelCount parameter shadows the field, and callers pass the field. Any
     * exception is caught and ignored.
     */
    void updateLevels (Context context,List<Star> stars,int levelCount,int page){
        try {
            List<Level> levels = new ArrayList<>();
            if (stars.size() > 0) {
                if (!stars.get(0).error) {
                    // Twelve entries are copied as returned, with their star ids, whether or not
                    // the last is the book's final level.
                    if (stars.size() == 12) {
                        int level_num_temp = 12 - levelCount % 12;
                        if (stars.get(stars.size() - 1).level == levelCount) {
                            for (int i = 0; i <= 11; i++) {
                                Level level = new Level(stars.get(i).level, stars.get(i).star_count, stars.get(i).play_count, false, stars.get(i).star_id,Globals.settingsPreference.getLong("words level book",1L));
                                levels.add(getLevel(level));
                            }
                        } else {
                            for (int i = 1; i <= 12; i++) {
                                    Level level = new Level(stars.get(i - 1).level, stars.get(i - 1).star_count, stars.get(i - 1).play_count, false, stars.get(i - 1).star_id,Globals.settingsPreference.getLong("words level book",1L));
                                    levels.add(getLevel(level));
                            }
                        }
                    } else {
                        // A shorter list is padded with the following levels up to levelCount, as
                        // in firstLoad: entries 25 to 27 with 27 starred add 28 flagged false and
                        // 29 to 36 flagged true.
                        int levelx = 1;
                        for (int i = 1; i <= 12; i++)
                            if (i <= stars.size()) {
                                Level level = new Level(stars.get(i - 1).level, stars.get(i - 1).star_count, stars.get(i - 1).play_count, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                levels.add(getLevel(level));
                            } else {
                                if (stars.get(stars.size() - 1).level + levelx <= levelCount)
                                    if (stars.get(stars.size() - 1).star_count != -1 && levelx == 1) {
                                        Level level = new Level(stars.get(stars.size() - 1).level + levelx, -1, 1, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                                        levels.add(getLevel(level));
                                    } else {
                                        Level level = new Level(stars.get(stars.size() - 1).level + levelx, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                                        levels.add(getLevel(level));
                                    }
                                levelx++;
                            }
                    }
                } else {
                    // The error entry's message is shown as a toast; nothing is built.
                    FancyToast.makeText(context, stars.get(0).message, FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }else{
                // An empty list on page 1 means nothing has been played: levels 1 to 12, with the
                // flag false only on the first.
                if (page==1){
                    for (int i = 1; i <= 12; i++) {
                        if (i == 1) {
                            Level level = new Level(i, -1, 1, false, 0,Globals.settingsPreference.getLong("words level book",1L));
                            levels.add(getLevel(level));
                        } else {
                            Level level = new Level(i, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                            levels.add(getLevel(level));
                        }
                    }
                }else{
                    // Other pages without progress: page 3 covers 3 * 12 - 11 = 25 to 36, all
                    // flagged true. The last page is cut at levelCount, so page 47 of 560 gives
                    // 553 to 560.
                    int fromNum=(page*12)-(11);
                    int toNum=(page*12);
                    for (int i = fromNum; i <= toNum; i++) {
                        if (i <= levelCount){
                            Level level = new Level(i, -1, 1, true, 0,Globals.settingsPreference.getLong("words level book",1L));
                            levels.add(getLevel(level));
                        }
                    }
                }
            }
            // Replacing only on a non-empty result keeps the shown page when nothing could be
            // built.
            if (levels.size()>0){
                Globals.levels.clear();
                Globals.levels.addAll(levels);
            }
        }catch (Exception ex){}
    }

    /**
     * Sets word, option count and type on the given Level by its id and returns the same object.
     * Ids below 65 read the base tables at id - 1. Ids from maxLevelFormula up read the _END
     * tables at id - maxLevelFormula, so id 490 of a 560-level book reads index 0 and id 560 reads
     * index 70.
     */
    Level getLevel (Level level){
        // levels from 65 up to maxLevelFormula repeat a 14-level pattern
        if (level.getId()>=65 && level.getId()<maxLevelFormula){
            // Start of the id's 14-level block: id 72 gives (7 / 14) * 14 + 65 = 65, and id 79
            // gives 79. wordDiff, the position 0 to 13 inside the block, also indexes the _FORMULA
            // tables.
            int wordFirstIndex=(((level.getId()-65)/14)*14)+65;
            int wordDiff=level.getId()-wordFirstIndex;
            // The block starting at 65 + 14k has word base k + 2: its first half gets words k + 2
            // to k + 8 and its second half k + 3 to k + 9. Id 65 gives 65 - 63 + 0 = 2, id 72
            // gives 65 - 63 - 6 + 7 = 3, and id 79 gives 79 - 76 + 0 = 3.
            if (wordDiff<7){
                level.setWord(wordFirstIndex-(63+(((wordFirstIndex-65)/14)*13))+wordDiff);
            }else{
                level.setWord(wordFirstIndex-(63+(((wordFirstIndex-65)/14)*13))-6+wordDiff);
            }
            level.setOptionCount(globalFunc.OPTION_COUNT_FORMULA[wordDiff]);
            level.setType(globalFunc.LEVEL_TYPE_FORMULA[wordDiff]);
        }else{
            if (level.getId()<65){
                // Id 1 reads index 0, so these tables must hold at least 64 entries.
                level.setWord(globalFunc.WORD[level.getId()-1]);
                level.setOptionCount(globalFunc.OPTION_COUNT[level.getId()-1]);
                level.setType(globalFunc.LEVEL_TYPE[level.getId()-1]);
            }else{
                level.setWord(globalFunc.WORD_END[level.getId()-maxLevelFormula]);
                level.setOptionCount(globalFunc.OPTION_COUNT_END[level.getId()-maxLevelFormula]);
                level.setType(globalFunc.LEVEL_TYPE_END[level.getId()-maxLevelFormula]);
            }
        }

        return level;
    }

    /**
     * Stores the page under a key made from the user id and the stored book id. On a book switch
     * the new id must be stored first, or the page would be saved under the old book. apply writes
     * to disk in the background.
     */
    void saveLastPage(int page){
        editor.putInt("words level page book _"+ Globals.user.getUser_id() + "_"
                +Globals.settingsPreference.getLong("words level book",1L), page);
        editor.apply();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown and the swing so neither writes to views of the destroyed layout. A
        // new view restarts them only through firstLoad or a boost purchase.
        if (boostCountDownTimer != null)
            boostCountDownTimer.cancel();
        if (boostSwing != null)
            boostSwing.stop(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on each resume. Any exception is caught so analytics can't break the
        // screen.
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لغت - لیست مراحل");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لغت - لیست مراحل");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        } catch (Exception ex) {
        }
    }


    /**
     * Counts down Globals.boostMinute as read at construction, ticking every second, and writes
     * mm:ss into the given view. Being an inner class, on finish it resets the fragment's boost
     * views and fields.
     */
    public class BoostCountDownTimer extends CountDownTimer {
        private TextView txtTime;

        public BoostCountDownTimer(TextView txtTime) {
            // Minutes times 60000 is computed as an int before widening to long. 60 minutes give
            // 3,600,000 ms, and the product stays exact up to 35,791 minutes.
            super(Globals.boostMinute * 60 * 1000, 1000);
            this.txtTime = txtTime;
        }

        @Override
        public void onTick(long l) {
            // 125,000 ms left gives 125 % 60 = 5 seconds and 2 minutes, shown as 02:05. Minutes
            // wrap at 60, so an hour or more shows only the remainder.
            int seconds = (int) (l / 1000) % 60;
            int minutes = (int) ((l / (1000 * 60)) % 60);
            txtTime.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            // Uses the fragment fields, which hold this timer and the swing started with it. It
            // re-enables the button and clears the global boost state, so firstLoad and the boost
            // dialog see no active boost.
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


}
