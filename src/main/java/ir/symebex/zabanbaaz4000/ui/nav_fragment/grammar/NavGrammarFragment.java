/*
 * Shows a paged list of grammar lesson titles loaded over Retrofit, with a search box that swaps
 * the list for server matches, and opens either an activation dialog, the purchase sheet or a
 * lesson detail sheet when a title is tapped. getGrammarList loads the first 20 titles and
 * attaches an endless-scroll listener that appends further pages of 20 to the same list, while
 * search results replace the adapter. The fields grammarCount, txtBuy and grammarTitleAdapter are
 * shared: list, search, purchase and activation replies each overwrite them, and taps read
 * grammarCount to choose the next step. Failed list, search and purchase calls are retried up to
 * three times by re-enqueuing a clone with the same callback.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.grammar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.GrammarExampleAdapter;
import ir.symebex.zabanbaaz4000.adapter.GrammarTipAdapter;
import ir.symebex.zabanbaaz4000.adapter.GrammarTitleAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.classes.zoomage.ZoomageView;
import ir.symebex.zabanbaaz4000.global.AnimationFunc;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.GrammarTitle;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.GrammarDataModel;
import ir.symebex.zabanbaaz4000.retrofit.model.GrammarTitleModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment behind the grammar destination; its callbacks all run on the main thread and check
 * isAdded before touching views, except the purchase callback in showBuy.
 */
public class NavGrammarFragment extends Fragment {
    /**
     * Found in onCreate and used by the back button, the system back callback and showFinishAlert
     * to leave for the start destination.
     */
    NavController navController;
    /**
     * The inflated root, kept so the detail sheet can anchor an error snackbar here after the
     * sheet itself has been dismissed.
     */
    View mainView;
    GlobalFunc globalFunc;
    ContentLoadingProgressBar prgLoading;
    ProgressBar progressBarMore;
    MaterialButton btnBuy;
    TextView txtBuy;
    // The selections left, from the newest list, buy or activation reply.
    int grammarCount;
    /**
     * Shared by the full list and search results; each successful load or search sets a fresh
     * adapter and layout manager on it.
     */
    RecyclerView rvList;
    /**
     * Replaced by every first-page load and every search reply, so load-more and activation act on
     * whichever adapter was set last.
     */
    GrammarTitleAdapter grammarTitleAdapter;

    /**
     * Back is bound to this fragment's lifecycle, so while it is alive the system back press
     * always navigates to the start destination instead of popping the back stack.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = NavHostFragment.findNavController(this);
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navController.navigate(R.id.action_navGrammarFragment_to_navStartFragment, null);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }


    /**
     * Finds the views, wires the search and help buttons, starts the first list load and then
     * installs the search watcher, returning the root for the fragment to display.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.fragment_nav_grammar, container, false);

        globalFunc = GlobalFunc.getInstance();
        AnimationFunc animationFunc = AnimationFunc.getInstance();

        ImageButton btnBack = mainView.findViewById(R.id.btnBack);
        ImageButton btnHelp = mainView.findViewById(R.id.btnHelp);
        ImageButton btnSearch = mainView.findViewById(R.id.btnSearch);
        ImageButton btnCloseSearch = mainView.findViewById(R.id.btnCloseSearch);
        EditText edtSearch = mainView.findViewById(R.id.edtSearch);
        prgLoading = mainView.findViewById(R.id.prgLoading);
        progressBarMore = mainView.findViewById(R.id.progressBarMore);
        btnBuy = mainView.findViewById(R.id.btnBuy);
        txtBuy = mainView.findViewById(R.id.txtBuy);
        rvList = mainView.findViewById(R.id.rvList);


        // OnSingleClickListener is used here and on the search buttons, while help and buy use a
        // plain OnClickListener.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navController.navigate(R.id.action_navGrammarFragment_to_navStartFragment, null);
            }
        });

        // Reveals the search field and its close button with a slide-in and a delayed zoom, then
        // focuses the field so typing starts the watcher below.
        btnSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                edtSearch.setVisibility(View.VISIBLE);
                btnCloseSearch.setVisibility(View.VISIBLE);

                edtSearch.startAnimation(animationFunc.inFromRightAnimation(300, 0, new AccelerateDecelerateInterpolator()));
                btnCloseSearch.startAnimation(animationFunc.zoomInAnimation(300, 300));
                edtSearch.requestFocus();
            }
        });

        // Hiding the field does not clear its text, so the list keeps whatever the last search or
        // list load produced.
        btnCloseSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                btnCloseSearch.setVisibility(View.GONE);
                edtSearch.startAnimation(animationFunc.outToRightAnimation(300, 0, new AccelerateDecelerateInterpolator()));
                edtSearch.setVisibility(View.GONE);
            }
        });


        // Builds a fresh bottom sheet on each tap, fills it with the grammar help text and turns
        // one word of txtLink into an underlined tappable link through globalFunc.
        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // open help guide
                View sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_help, null);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
                bottomSheetDialog.setContentView(sheetView);

                TextView txtContent = bottomSheetDialog.findViewById(R.id.txtContent);
                TextView txtLink = bottomSheetDialog.findViewById(R.id.txtLink);
                txtContent.setText(getResources().getString(R.string.help_grammar_edu));
                txtLink.setVisibility(View.VISIBLE);

                txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
                globalFunc.setUnderLineLinkClick(requireContext(), txtLink, "اینجا", "https://app.example/english-app/grammar-training");

                bottomSheetDialog.show();
            }
        });


        // First load; it runs before the search watcher exists, so setting up the views fires no
        // search.
        getGrammarList();


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each change to the text sends one search request; when the text becomes empty the
            // full list is requested again through getGrammarList instead.
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (!text.equals("")) {
                    Call<GrammarTitleModel> callPosts = Globals.apiInterface.getSearchGrammar(text, Globals.user.user_id, "game_4000");
                    callPosts.enqueue(new Callback<GrammarTitleModel>() {
                        // Counter lives in this callback object; retry re-enqueues a clone with
                        // the same object, so the count carries across attempts: failures one to
                        // three retry, the fourth shows the error toast.
                        private static final int TOTAL_RETRIES = 3;
                        private int retryCount = 0;

                        @Override
                        public void onResponse(Call<GrammarTitleModel> call, Response<GrammarTitleModel> response) {
                            // Replies can land after the fragment is detached, where
                            // requireContext would throw, so they are dropped.
                            if (!isAdded()) return;
                            if (response.body() == null) {
                                FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                return;
                            }
                            if (!response.body().isError()) {
                                if (response.body().getGrammarTitles().size() > 0) {
                                    // Results go into a new list; a failure while copying only
                                    // shows a warning and the adapter is still built from whatever
                                    // was copied.
                                    ArrayList<GrammarTitle> grammarTitles = new ArrayList<>();
                                    try {
                                        grammarTitles.addAll(response.body().getGrammarTitles());
                                    } catch (Exception e) {
                                        FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                    }

                                    prgLoading.setVisibility(View.GONE);
                                    // A search reply also carries the remaining selection count,
                                    // so the buy text is refreshed the same way as after a list
                                    // load.
                                    grammarCount = response.body().getGrammar_count();
                                    if (response.body().getGrammar_count() > 0)
                                        txtBuy.setText(response.body().getGrammar_count() + " انتخاب برای فعال سازی درس ها دارید.");
                                    else
                                        txtBuy.setText("هیچ انتخابی برای فعال سازی ندارید! (روی دکمه سبد خرید کلیک کنید)");

                                    // A new adapter and layout manager replace the previous list;
                                    // no scroll listener is added here, so search results get no
                                    // extra pages from this code.
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                    grammarTitleAdapter = new GrammarTitleAdapter(grammarTitles);
                                    rvList.setAdapter(grammarTitleAdapter);
                                    rvList.setLayoutManager(layoutManager);
                                    rvList.setVisibility(View.VISIBLE);

                                    // The listener reads the field grammarCount when the row is
                                    // tapped, not the value at bind time, so later purchases or
                                    // activations are seen.
                                    grammarTitleAdapter.setOnItemClickListener(new GrammarTitleAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View v, GrammarTitle grammarTitle, int position) {
                                            showGrammarData(grammarTitle, grammarCount, position);
                                        }
                                    });
                                } else {
                                    prgLoading.setVisibility(View.GONE);
                                    // No title matches, so the results shown before are cleared.
                                    grammarTitleAdapter = new GrammarTitleAdapter(new ArrayList<>());
                                    rvList.setAdapter(grammarTitleAdapter);
                                }
                            } else {
                                // A server error hands its message and the start and grammar
                                // destination ids to globalFunc.showFinishAlert.
                                prgLoading.setVisibility(View.GONE);
                                globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 2, navController, R.id.navStartFragment, R.id.navGrammarFragment);
                            }

                        }

                        @Override
                        public void onFailure(Call<GrammarTitleModel> call, Throwable t) {
                            if (!isAdded()) return;
                            if (retryCount++ < TOTAL_RETRIES) {
                                retry();
                            } else
                                FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                        }

                        private void retry() {
                            // A Retrofit Call can be executed only once, so a clone is enqueued;
                            // passing this keeps retryCount.
                            callPosts.clone().enqueue(this);
                        }
                    });
                } else {
                    getGrammarList();
                }
            }
        });


        return mainView;
    }


    /**
     * Requests titles from index 0 with a page size of 20; on success it builds the adapter, sets
     * the buy text and buy button, and attaches the endless-scroll listener that fetches later
     * pages.
     */
    private void getGrammarList() {
        Call<GrammarTitleModel> callPosts = Globals.apiInterface.getGrammarTitle(Globals.user.getUser_id(), 0, 20, "game_4000");
        callPosts.enqueue(new Callback<GrammarTitleModel>() {
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(Call<GrammarTitleModel> call, Response<GrammarTitleModel> response) {
                if (!isAdded()) return;
                // With no body the spinner is hidden and nothing else is set, so the buy button
                // and scroll listener stay unbound.
                if (response.body() == null) {
                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    prgLoading.setVisibility(View.GONE);
                    return;
                }
                if (!response.body().isError()) {
                    if (response.body().getGrammarTitles().size() > 0) {
                        // Load-more appends to this same list and then notifies the adapter of the
                        // inserted range.
                        ArrayList<GrammarTitle> grammarTitles = new ArrayList<>();
                        try {
                            grammarTitles.addAll(response.body().getGrammarTitles());
                        } catch (Exception e) {
                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }

                        prgLoading.setVisibility(View.GONE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        grammarTitleAdapter = new GrammarTitleAdapter(grammarTitles);
                        rvList.setAdapter(grammarTitleAdapter);
                        rvList.setLayoutManager(layoutManager);
                        rvList.setVisibility(View.VISIBLE);

                        grammarCount = response.body().getGrammar_count();
                        if (response.body().getGrammar_count() > 0)
                            txtBuy.setText(response.body().getGrammar_count() + " انتخاب برای فعال سازی درس ها دارید.");
                        else
                            txtBuy.setText("هیچ انتخابی برای فعال سازی ندارید! (روی دکمه سبد خرید کلیک کنید)");

                        // The buy button's listener is set only here, when the first page comes
                        // back with titles.
                        btnBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showBuy();
                            }
                        });

                        grammarTitleAdapter.setOnItemClickListener(new GrammarTitleAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, GrammarTitle grammarTitle, int position) {
                                showGrammarData(grammarTitle, grammarCount, position);
                            }
                        });

                        // EndlessRecyclerViewScrollListener calls onLoadMore with a page number;
                        // the start index is page * 20, so page 1 asks for titles 20 to 39 and
                        // page 2 for 40 to 59.
                        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
                            @Override
                            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                                // This local call shadows the outer callPosts, so retry below
                                // clones the page request, not the first-page request.
                                Call<GrammarTitleModel> callPosts = Globals.apiInterface.getGrammarTitle(Globals.user.getUser_id(), page * 20, 20, "game_4000");
                                // The bottom spinner stays up until the page is appended or a
                                // failure path hides it.
                                progressBarMore.setVisibility(View.VISIBLE);
                                callPosts.enqueue(new Callback<GrammarTitleModel>() {
                                    private static final int TOTAL_RETRIES = 3;
                                    private int retryCount = 0;

                                    @Override
                                    public void onResponse(Call<GrammarTitleModel> call, Response<GrammarTitleModel> response) {
                                        if (!isAdded()) return;
                                        if (response.body() == null) {
                                            progressBarMore.setVisibility(View.GONE);
                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            return;
                                        }
                                        // An empty page only hides the bottom spinner, which is
                                        // how the end of the list shows up.
                                        if (response.body().getGrammarTitles().size() > 0) {
                                            if (!response.body().isError()) {

                                                grammarCount = response.body().getGrammar_count();
                                                if (response.body().getGrammar_count() > 0)
                                                    txtBuy.setText(response.body().getGrammar_count() + " انتخاب برای فعال سازی درس ها دارید.");
                                                else
                                                    txtBuy.setText("هیچ انتخابی برای فعال سازی ندارید! (روی دکمه سبد خرید کلیک کنید)");

                                                // Each page rebinds the click listener; taps use the
                                                // newest grammarCount.
                                                grammarTitleAdapter.setOnItemClickListener(new GrammarTitleAdapter.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(View v, GrammarTitle grammarTitle, int position) {
                                                        showGrammarData(grammarTitle, grammarCount, position);
                                                    }
                                                });

                                                // The old count is read before appending, so the
                                                // inserted range starts right after it: with 20
                                                // shown and 20 received, items 20 to 39 are
                                                // announced as inserted.
                                                final int curSize = grammarTitleAdapter.getItemCount();
                                                grammarTitles.addAll(response.body().getGrammarTitles());

                                                // Posting moves the notify out of the scroll
                                                // callback, since changing a RecyclerView's adapter
                                                // contents while it is scrolling or laying out can
                                                // throw.
                                                view.post(new Runnable() {
                                                    public void run() {
                                                        grammarTitleAdapter.notifyItemRangeInserted(curSize, grammarTitles.size() - curSize);
                                                        progressBarMore.setVisibility(View.GONE);
                                                    }
                                                });

                                            } else {
                                                // A page error shows the server message as a toast
                                                // without leaving the screen, unlike an error on the
                                                // first page.
                                                progressBarMore.setVisibility(View.GONE);
                                                FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            }
                                        } else {
                                            progressBarMore.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<GrammarTitleModel> call, Throwable t) {
                                        if (!isAdded()) return;
                                        // Same rule as the first page: up to three retries of a
                                        // clone, then the spinner is hidden and an error toast is
                                        // shown.
                                        if (retryCount++ < TOTAL_RETRIES) {
                                            retry();
                                        } else {
                                            progressBarMore.setVisibility(View.GONE);
                                            FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                        }
                                    }

                                    private void retry() {
                                        callPosts.clone().enqueue(this);
                                    }
                                });
                            }
                        };
                        rvList.addOnScrollListener(scrollListener);

                    } else
                        prgLoading.setVisibility(View.GONE);
                } else {
                    prgLoading.setVisibility(View.GONE);
                    // A server error on the first page hands its message and the start and grammar
                    // destination ids to globalFunc.showFinishAlert.
                    globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 2, navController, R.id.navStartFragment, R.id.navGrammarFragment);
                }

            }

            @Override
            public void onFailure(Call<GrammarTitleModel> call, Throwable t) {
                // After three failed retries only a toast is shown; the main spinner is not
                // changed in this branch.
                if (!isAdded()) return;
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else
                    FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
            }

            private void retry() {
                callPosts.clone().enqueue(this);
            }
        });
    }

    /**
     * Opens an expanded bottom sheet showing the purchase price and the server's current status
     * text; tapping the diamond option buys more selections and updates grammarCount, the buy text
     * and the user's diamond and coin balance.
     */
    public void showBuy() {
        View sheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_buy_grammar, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetDialog.setContentView(sheetView);

        // The sheet's container is found by the design_bottom_sheet id so its behavior can be
        // forced to the expanded state when shown.
        BottomSheetBehavior<FrameLayout> mBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet));
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));


        final ContentLoadingProgressBar prgLoading = bottomSheetDialog.findViewById(R.id.prgLoading);
        final TextView txtStatus = bottomSheetDialog.findViewById(R.id.txtStatus);
        final MaterialRippleLayout rplDiamond = bottomSheetDialog.findViewById(R.id.rplDiamond);
        final TextView txtDiamond = bottomSheetDialog.findViewById(R.id.txtDiamond);
        final ImageButton btnClose = bottomSheetDialog.findViewById(R.id.bt_close);


        // Price and selection count come from settingsPreference and read as 0 when the keys are
        // absent.
        txtDiamond.setText(Globals.settingsPreference.getInt("grammar_diamond_purchase", 0) + " الماس - " + Globals.settingsPreference.getInt("grammar_count_purchase", 0) + " انتخاب");
        globalFunc.FillCustomGradient(rplDiamond, getResources().getColor(R.color.ok_button_gradient_1), getResources().getColor(R.color.ok_button_gradient_2));

        // Status request: on success the sheet's spinner is swapped for the message; on an error
        // reply or failure the spinner stays and a toast explains, with no retry.
        Call<Result> call = Globals.apiInterface.getGrammarBuyCount(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                if (!isAdded()) return;
                if (response.body() != null) {
                    if (!response.body().isError()) {
                        txtStatus.setText(response.body().getMessage());
                        prgLoading.setVisibility(View.GONE);
                        txtStatus.setVisibility(View.VISIBLE);
                    } else
                        FancyToast.makeText(requireContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                } else
                    FancyToast.makeText(requireContext(), "اطلاعات یافت نشد!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                if (!isAdded()) return;
                FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
            }
        });


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });


        // The purchase request is enqueued before the loading dialog is shown; callbacks arrive on
        // the main thread afterwards, so show always happens before any dismiss.
        rplDiamond.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final Dialog dialogLoading = new Dialog(requireContext());
                dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogLoading.setContentView(R.layout.dialog_update_store);
                dialogLoading.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


                // Buys one purchase unit for the user; the reply carries new diamond and coin
                // totals and, in data, the new selection count.
                Call<Result> call2 = Globals.apiInterface.setGrammarCount(Globals.user.user_id, "game_4000");
                call2.enqueue(new Callback<Result>() {
                    private static final int TOTAL_RETRIES = 3;
                    private int retryCount = 0;

                    @Override
                    public void onResponse(Call<Result> call2, Response<Result> response) {
                        if (response.body() == null) {
                            FancyToast.makeText(requireContext(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            dialogLoading.dismiss();
                            return;
                        }
                        if (!response.body().isError()) {

                            // set updated diamond and coin balance
                            Globals.user.setDiamond(response.body().getDiamond());
                            Globals.user.setCoin(response.body().getCoin());

                            // data holds the count as a decimal string, so a reply of "3" sets
                            // grammarCount to 3 and the positive text; "0" selects the
                            // no-selections text.
                            grammarCount = Integer.parseInt(response.body().getData());
                            if (Integer.parseInt(response.body().getData()) > 0)
                                txtBuy.setText(response.body().getData() + " انتخاب برای فعال سازی درس ها دارید.");
                            else
                                txtBuy.setText("هیچ انتخابی برای فعال سازی ندارید! (روی دکمه سبد خرید کلیک کنید)");

                            // Every exit path of this callback dismisses the loading dialog, which
                            // cannot be cancelled by the user, so it never stays on screen.
                            dialogLoading.dismiss();
                            FancyToast.makeText(requireContext(), "خرید انتخاب با موفقیت انجام شد.", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, true).show();
                            bottomSheetDialog.dismiss();
                        } else {
                            FancyToast.makeText(requireContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            dialogLoading.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call2, Throwable t) {
                        // Failures retry a clone up to three times with this same callback, then
                        // show a toast and close the loading dialog.
                        if (retryCount++ < TOTAL_RETRIES) {
                            retry();
                        } else {
                            FancyToast.makeText(requireContext(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            dialogLoading.dismiss();
                        }
                    }

                    void retry() {
                        call2.clone().enqueue(this);
                    }
                });

                // Made non-cancelable so back or an outside tap cannot hide it while the purchase
                // is pending.
                dialogLoading.setCancelable(false);
                dialogLoading.show();
            }
        });


        bottomSheetDialog.show();
    }


    /**
     * Locked titles with selections left get a confirmation dialog that spends one selection on
     * this title; locked titles with none open showBuy; unlocked titles open a detail sheet loaded
     * from the server. grammarCount here is the value passed at tap time and shadows the field;
     * position is the adapter row to unlock.
     */
    private void showGrammarData(GrammarTitle grammarTitle, int grammarCount, int position) {
        if (grammarTitle.isLock()) {
            if (grammarCount > 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
                alertDialogBuilder.setTitle(globalFunc.typeface(Globals.fontSamimBold, "فعال سازی گرامر"));
                alertDialogBuilder.setMessage(globalFunc.typeface(Globals.fontSamim, "آیا برای فعال سازی مبحث انتخابی مطمئن هستید؟"));
                alertDialogBuilder.setCancelable(true);

                // The positive button only closes the dialog; the negative button below sends the
                // activation request.
                alertDialogBuilder.setPositiveButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });


                alertDialogBuilder.setNegativeButton("بله", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Asks the server to unlock this title for the user; the reply's data is
                        // either the new selection count or the marker "buy".
                        Call<Result> callPosts = Globals.apiInterface.setGrammarBuy(Globals.user.user_id, grammarTitle.getGrammar_title_id(), "game_4000");
                        callPosts.enqueue(new Callback<Result>() {
                            @Override
                            public void onResponse(Call<Result> call, Response<Result> response) {
                                if (!isAdded()) return;
                                if (response.body() != null) {
                                    if (!response.body().isError()) {
                                        FancyToast.makeText(requireContext(), "با موفقیت فعال شد.", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, true).show();
                                        dialog.dismiss();

                                        // Qualified because the parameter grammarCount shadows the
                                        // field; Java does not allow assigning the captured
                                        // parameter from this inner class.
                                        NavGrammarFragment.this.grammarCount = Integer.parseInt(response.body().getData());
                                        if (Integer.parseInt(response.body().getData()) > 0)
                                            txtBuy.setText(response.body().getData() + " انتخاب برای فعال سازی درس ها دارید.");
                                        else
                                            txtBuy.setText("هیچ انتخابی برای فعال سازی ندارید! (روی دکمه سبد خرید کلیک کنید)");

                                        // set updated grammar lock status
                                        grammarTitleAdapter.changeLock(position, false);
                                    } else {
                                        // An error whose data is "buy" opens the purchase sheet;
                                        // any other error shows the server message.
                                        if (response.body().getData().equals("buy"))
                                            showBuy();
                                        else
                                            FancyToast.makeText(requireContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                    }
                                } else
                                    FancyToast.makeText(requireContext(), "اطلاعات یافت نشد!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                            }

                            @Override
                            public void onFailure(Call<Result> call, Throwable t) {
                                if (!isAdded()) return;
                                FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            }
                        });
                    }
                });

                // The dialog is created rather than shown from the builder so its window direction
                // and button fonts can be set first.
                AlertDialog alertDialog = alertDialogBuilder.create();

                // The decor view's layout direction is set to right-to-left only on SDK versions
                // above LOLLIPOP_MR1.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
                    alertDialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                // AlertDialog buttons exist only once the dialog is shown, so their typefaces are
                // set in the show listener.
                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        AlertDialog alert = (AlertDialog) dialogInterface;
                        Button btnPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                        Button btnNegative = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                        // Custom fonts
                        btnPositive.setTypeface(Globals.fontVazir);
                        btnNegative.setTypeface(Globals.fontVazirBold);
                    }
                });

                alertDialog.show();
            } else
                showBuy();

        } else {
            // Detail sheet for an unlocked title; it opens at once with a spinner and fills its
            // sections when getGrammarData replies.
            View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_grammer_data, null);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
            bottomSheetDialog.setContentView(sheetView);

            FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);

            // While the "online status app" setting is true, which is also its default,
            // FLAG_SECURE keeps the sheet out of screenshots and recent-app previews.
            if (Globals.settingsPreference.getBoolean("online status app", true)) {
                bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }

            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Dragging is off and the sheet starts expanded, so it is closed through the close
            // button or back.
            mBehavior.setDraggable(false);
            bottomSheetDialog.setCancelable(true);


            ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

            ImageButton btnClose = bottomSheetDialog.findViewById(R.id.btnClose);
            TextView txtTitle = bottomSheetDialog.findViewById(R.id.txtTitle);
            TextView txtDescription = bottomSheetDialog.findViewById(R.id.txtDescription);
            TextView txtFormula = bottomSheetDialog.findViewById(R.id.txtFormula);
            CardView crdImageTitle = bottomSheetDialog.findViewById(R.id.crdImageTitle);
            CardView crdFormula = bottomSheetDialog.findViewById(R.id.crdFormula);
            CardView crdExamples = bottomSheetDialog.findViewById(R.id.crdExamples);
            LinearLayout lytExamples = bottomSheetDialog.findViewById(R.id.lytExamples);
            ZoomageView imgTitle = bottomSheetDialog.findViewById(R.id.imgTitle);
            RecyclerView rvExamples = bottomSheetDialog.findViewById(R.id.rvExamples);
            RecyclerView rvTips = bottomSheetDialog.findViewById(R.id.rvTips);
            ProgressBar prgLoading = bottomSheetDialog.findViewById(R.id.prgLoading);
            ProgressBar prgLoadingImage = bottomSheetDialog.findViewById(R.id.prgLoadingImage);
            NestedScrollView nestedScrollView = bottomSheetDialog.findViewById(R.id.nestedScrollView);

            // A marquee scrolls only when the TextView is single-line and selected, so all three
            // settings are needed for long titles.
            txtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtTitle.setSelected(true);
            txtTitle.setSingleLine(true);


            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                }
            });


            txtTitle.setText(grammarTitle.getTitle());
            // The title is shown at once from the tapped row; the rest waits for this call, which
            // has no retry.
            Call<GrammarDataModel> callPosts = Globals.apiInterface.getGrammarData(Globals.user.getUser_id(), grammarTitle.getGrammar_title_id(), "game_4000");
            callPosts.enqueue(new Callback<GrammarDataModel>() {
                @Override
                public void onResponse(Call<GrammarDataModel> call, Response<GrammarDataModel> response) {
                    if (!isAdded()) return;
                    if (response.body() == null) {
                        // Errors are anchored to the sheet's own decor view so the snackbar
                        // appears above the sheet instead of behind it.
                        FancySnackBar.make(getActivity(), bottomSheetDialog.getWindow().getDecorView(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                        prgLoading.setVisibility(View.GONE);
                        return;
                    }
                    if (!response.body().isError()) {
                        GrammarDataModel grammarDataModel = response.body();

                        nestedScrollView.setVisibility(View.VISIBLE);


                        // Each optional section is revealed only when it has content: the image
                        // card when the image URL is not empty, the formula card when the formula
                        // is not empty, and the examples and tips lists when they hold items.
                        if (!grammarDataModel.getGrammarTitle().getImage().equals("")) {
                            crdImageTitle.setVisibility(View.VISIBLE);
                            // Picasso hides the image spinner either way; on failure a fallback
                            // drawable is loaded instead.
                            Picasso.get().load(grammarDataModel.getGrammarTitle().getImage()).into(imgTitle, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    prgLoadingImage.setVisibility(View.GONE);
                                    imgTitle.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    prgLoadingImage.setVisibility(View.GONE);
                                    Picasso.get().load(R.drawable.failed_image).into(imgTitle);
                                }
                            });
                        }

                        if (!grammarDataModel.getGrammarTitle().getFormula().equals("")) {
                            crdFormula.setVisibility(View.VISIBLE);
                            txtFormula.setText(grammarDataModel.getGrammarTitle().getFormula());
                            globalFunc.FillCustomGradientTopDown(txtFormula, getResources().getColor(R.color.green_500), getResources().getColor(R.color.green_700));
                        }


                        txtDescription.setText(grammarDataModel.getGrammarTitle().getDescription());

                        if (grammarDataModel.getGrammarExamples().size() > 0) {
                            crdExamples.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            GrammarExampleAdapter grammarExampleAdapter = new GrammarExampleAdapter(grammarDataModel.getGrammarExamples());
                            rvExamples.setAdapter(grammarExampleAdapter);
                            rvExamples.setLayoutManager(layoutManager);
                        }


                        if (grammarDataModel.getGrammarTips().size() > 0) {
                            rvTips.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            GrammarTipAdapter grammarTipAdapter = new GrammarTipAdapter(grammarDataModel.getGrammarTips());
                            rvTips.setAdapter(grammarTipAdapter);
                            rvTips.setLayoutManager(layoutManager);
                        }

                        // The main spinner is hidden only after every section is filled, so it
                        // covers the whole update.
                        prgLoading.setVisibility(View.GONE);
                    } else {
                        // A server error closes the sheet, so the message is anchored to mainView
                        // instead.
                        bottomSheetDialog.dismiss();
                        FancySnackBar.make(getActivity(), mainView, response.body().getMessage(), Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                    }
                }

                @Override
                public void onFailure(Call<GrammarDataModel> call, Throwable t) {
                    if (!isAdded()) return;
                    FancySnackBar.make(getActivity(), bottomSheetDialog.getWindow().getDecorView(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                    prgLoading.setVisibility(View.GONE);
                }
            });


            // The sheet is shown before the request returns, so its callbacks update a sheet that
            // is already visible.
            bottomSheetDialog.show();
        }

    }
}
