/*
 * Shows the daily challenge screen: a server-loaded list of challenges, the user's current section
 * with its point target and reward, and a gift card the user taps to claim that reward.
 * onCreateView wires the views and calls getData, which fills the challenges list the adapter also
 * holds and passes the server's done position and total point to updateChallenge. updateChallenge
 * paints the gift card yellow once the target is met, and the card's click handler reads that
 * color back to decide whether to request the award. A granted award updates the user's balance
 * and points and reloads through getData.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.ChallengeAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancySnackBar;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Challenge;
import ir.symebex.zabanbaaz4000.retrofit.classes.Result;
import ir.symebex.zabanbaaz4000.retrofit.model.ChallengeModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ChallengeUpdater so the adapter, which receives this fragment, can call
 * updateChallenge as well as getData doing so.
 */
public class NavChallengesFragment extends Fragment implements ChallengeAdapter.ChallengeUpdater {

    NavController navController;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in
     * place, never reassigned; otherwise the adapter would keep showing the old list.
     */
    ArrayList<Challenge> challenges = new ArrayList<>();
    ChallengeAdapter challengeAdapter;

    /**
     * Assigned in onCreateView; updateChallenge and the getData callbacks assume these are set.
     */
    TextView txtNotFound, txtPosition, txtTotalPoint, txtPoint, txtGift;
    RecyclerView rvList;
    ProgressBar prgPosition;
    CardView crdGift;
    ImageView imgGift;

    GlobalFunc globalFunc;

    public NavChallengesFragment() {
        // Required empty public constructor
    }


    /**
     * The bundle is empty; nothing in this fragment reads arguments.
     */
    public static NavChallengesFragment newInstance() {
        NavChallengesFragment fragment = new NavChallengesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once here and used by the back callback, the back button and the finish alerts
        // in getData.
        navController = NavHostFragment.findNavController(this);
        //back pressed for mobile and tablet
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Popping inclusively removes this fragment from the back stack, so going back
                // from the start screen does not return here, and single top avoids stacking a
                // second start screen.
                NavOptions navOptions = new NavOptions.Builder()
                        .setPopUpTo(R.id.navChallengesFragment, true)
                        .setLaunchSingleTop(true).build();
                navController.navigate(R.id.navStartFragment, null, navOptions);
            }
        };
        // Registered with this fragment as lifecycle owner, so it only intercepts back while the
        // fragment is started and is dropped when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nav_challenges, container, false);

        globalFunc = GlobalFunc.getInstance();
        ImageButton btnBack = view.findViewById(R.id.btnBack);
        ImageButton btnHelp = view.findViewById(R.id.btnHelp);
        rvList = view.findViewById(R.id.rvList);
        txtGift = view.findViewById(R.id.txtGift);
        txtPoint = view.findViewById(R.id.txtPoint);
        txtTotalPoint = view.findViewById(R.id.txtTotalPoint);
        txtPosition = view.findViewById(R.id.txtPosition);
        txtNotFound = view.findViewById(R.id.txtNotFound);
        crdGift = view.findViewById(R.id.crdGift);
        imgGift = view.findViewById(R.id.imgGift);
        prgPosition = view.findViewById(R.id.prgPosition);

        // The flag defaults to false, so help opens automatically on each view creation until the
        // user presses OK in the sheet, which stores true.
        if (!Globals.settingsPreference.getBoolean("challenge start help", false)) {
            showHelp();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        // Starts at position 0 with the still-empty list; getData fills both later.
        challengeAdapter = new ChallengeAdapter(challenges, 0, this);
        rvList.setAdapter(challengeAdapter);
        rvList.setLayoutManager(layoutManager);

        // Called after the adapter is attached so its notifyDataSetChanged has a view to refresh.
        getData();

        crdGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card's background color is the only record of whether the reward can be
                // claimed: updateChallenge sets yellow_300 exactly when the total reaches the
                // section target for positions 0 to 2, so both places must use the same color.
                if (crdGift.getCardBackgroundColor().getDefaultColor() == getResources().getColor(R.color.yellow_300)) {
                    //request to get award
                    ProgressDialog progressWaiting = new ProgressDialog(requireContext());
                    progressWaiting.setTitle(globalFunc.typeface(Globals.fontSamimBold, "در حال ثبت جایزه و رفتن به مرحله بعد"));
                    progressWaiting.setMessage(globalFunc.typeface(Globals.fontSamim, "لطفا کمی صبر کنید."));
                    progressWaiting.setCancelable(false);
                    progressWaiting.show();
                    // Adds 1 to turn the adapter's zero-based position into a section number, so
                    // position 0 claims section 1.
                    Call call = Globals.apiInterface.getChallengeAward(Globals.user.user_id, challengeAdapter.getUserPosition() + 1, "game_4000");
                    call.enqueue(new Callback<Result>() {
                        // Kept per callback object; retry re-enqueues this same object, so the
                        // count survives across attempts.
                        private int retryCount = 0;
                        private static final int TOTAL_RETRIES = 3;

                        @Override
                        public void onResponse(Call<Result> call, Response<Result> response) {
                            // Retrofit gives a null body for non-2xx responses, which ends here
                            // with a generic error; the wait dialog is closed after every branch.
                            if (response.body() == null)
                                FancySnackBar.make(getActivity(), view, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                            else if (!response.body().isError()) {
                                //get data again
                                getData();

                                // The message carries three dash-separated fields: amount, point
                                // total, reward type. For "50-120-1" the type is "1", so 50 goes
                                // to setCoin and 120 to setPoints; for "30-120-2" 30 goes to
                                // setDiamond. Fewer than three fields throws
                                // ArrayIndexOutOfBoundsException, and non-numeric amounts throw
                                // NumberFormatException.
                                if (response.body().getMessage().split("-")[2].equals("1"))
                                    Globals.user.setCoin(Integer.parseInt(response.body().getMessage().split("-")[0]));
                                else
                                    Globals.user.setDiamond(Integer.parseInt(response.body().getMessage().split("-")[0]));

                                Globals.user.setPoints(Integer.parseInt(response.body().getMessage().split("-")[1]));

                                FancySnackBar.make(getActivity(), view, "جایزه و امتیاز شما ثبت شد.", Snackbar.LENGTH_LONG, FancySnackBar.SUCCESS);

                            } else
                                FancySnackBar.make(getActivity(), view, response.body().getMessage(), Snackbar.LENGTH_LONG, FancySnackBar.ERROR);

                            progressWaiting.dismiss();
                        }

                        @Override
                        public void onFailure(Call<Result> call, Throwable t) {
                            // The post-increment compares before counting, so failures seen with
                            // counts 0, 1 and 2 retry and the fourth failure stops, giving four
                            // attempts in total.
                            if (retryCount++ < TOTAL_RETRIES) retry();
                            else {
                                progressWaiting.dismiss();
                                FancySnackBar.make(getActivity(), view, "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", Snackbar.LENGTH_LONG, FancySnackBar.ERROR);
                            }

                        }

                        private void retry() {
                            // A Retrofit Call can run only once, so a clone is enqueued; passing
                            // this keeps the same retry counter.
                            call.clone().enqueue(this);
                        }

                    });
                } else
                    FancySnackBar.make(getActivity(), view, "ابتدا باید امتیاز را تکمیل کنید. پس از تکمیل رنگ کادر عوض می شود.", Snackbar.LENGTH_LONG, FancySnackBar.INFO);
            }
        });

        btnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelp();
            }
        });

        // Performs the same navigation as the back callback in onCreate.
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                NavOptions navOptions = new NavOptions.Builder()
                        .setPopUpTo(R.id.navChallengesFragment, true)
                        .setLaunchSingleTop(true).build();
                navController.navigate(R.id.navStartFragment, null, navOptions);
            }
        });

        return view;
    }


    //api call
    public void getData() {

        // A fresh dialog per call; it is shown at the end of this method, after enqueue, and since
        // Retrofit delivers Android callbacks on the main thread, no dismiss can run before show.
        Dialog dialogProgress = new Dialog(getActivity());
        dialogProgress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogProgress.setContentView(R.layout.dialog_loading);
        dialogProgress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Asynchronous; results are applied only in the callbacks below.
        Call<ChallengeModel> listCall = Globals.apiInterface.getUserChallenges(Globals.user.user_id, "game_4000");
        listCall.enqueue(new Callback<ChallengeModel>() {
            @Override
            public void onResponse(Call<ChallengeModel> call, Response<ChallengeModel> response) {
                if (response.body() != null)
                    if (!response.body().isError()) {
                        // A non-empty list replaces the current contents in place so the shared
                        // adapter list stays the same object.
                        if (response.body().getChallenges().size() > 0) {
                            challenges.clear();
                            // Only the copy is guarded; on an exception a warning is shown and the
                            // adapter and card are still updated with what was copied.
                            try {
                                challenges.addAll(response.body().getChallenges());
                            } catch (Exception e) {
                                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                            }
                            challengeAdapter.notifyDataSetChanged();
                            // Stored in the adapter too, since the award request reads
                            // getUserPosition from there.
                            challengeAdapter.setUserPosition(response.body().getDone_position());
                            updateChallenge(response.body().getDone_position(), response.body().getTotal_point());
                        } else if (response.body().getDone_position() == 3) {
                            rvList.setVisibility(View.GONE);
                            txtNotFound.setVisibility(View.VISIBLE);

                            updateChallenge(response.body().getDone_position(), response.body().getTotal_point());
                        } else
                            globalFunc.showAlert(requireContext(), "توجه", "چالشی برای امروز وجود ندارد!");

                        // Closed after every success branch, including the alert-only one.
                        dialogProgress.dismiss();

                    } else {
                        dialogProgress.dismiss();

                        // Passes the start screen and this fragment's ids together with the nav
                        // controller to the shared finish alert.
                        globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 2, navController, R.id.navStartFragment, R.id.navChallengesFragment);
                    }
                else {
                    // With no body, the loading dialog is closed and no challenge data changes.
                    dialogProgress.dismiss();

                    if (response.body() != null && response.body().isError())
                        globalFunc.showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 2, navController, R.id.navStartFragment, R.id.navTwoPlayerListFragment);
                }
            }

            @Override
            public void onFailure(Call<ChallengeModel> call, Throwable t) {
                // Unlike the award request, a failed load is not retried; the user sees a warning
                // and the old data stays.
                FancyToast.makeText(getActivity(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                dialogProgress.dismiss();
            }
        });
        // Non-cancelable, so the dialog closes only from the callbacks.
        dialogProgress.setCancelable(false);
        dialogProgress.show();
    }

    //IMPLEMENTS FUNCTION
    @Override
    public void updateChallenge(int position, int totalPoint) {
        // Receives the raw position; a value outside 0 to 3 matches no case, so only the progress
        // bar moves and the texts keep their old values.
        prgPosition.setProgress(position);
        // Positions 0 to 2 read the section 1 to 3 preference keys. Example: position 1, total 30,
        // challenge_section_2_value 25 shows "2" and "30 از 25" and an elevated yellow card that
        // can be claimed; with total 20 the card stays flat and grey. Missing keys read 0, so a
        // target of 0 makes any non-negative total claimable.
        switch (position) {
            case 0:
                txtPosition.setText("1");
                txtTotalPoint.setText(totalPoint + " از " + Globals.settingsPreference.getInt("challenge_section_1_value", 0));
                txtGift.setText(String.valueOf(Globals.settingsPreference.getInt("challenge_section_1_coin", 0)));
                // Type 1 shows the coin icon; any other value, including a missing key, shows the
                // diamond icon.
                if (Globals.settingsPreference.getInt("challenge_section_1_type", 0) == 1)
                    imgGift.setImageResource(R.drawable.coin_icon);
                else
                    imgGift.setImageResource(R.drawable.diamond_icon);
                txtPoint.setText(Globals.settingsPreference.getInt("challenge_section_1_point", 0) + " امتیاز");

                // Sets the card's color and elevation that the click handler in onCreateView
                // tests.
                if (totalPoint >= Globals.settingsPreference.getInt("challenge_section_1_value", 0)) {
                    crdGift.setCardElevation(2);
                    crdGift.setCardBackgroundColor(getResources().getColor(R.color.yellow_300));
                } else {
                    crdGift.setCardElevation(0);
                    crdGift.setCardBackgroundColor(getResources().getColor(R.color.theme_background_main_bottom_card));
                }
                break;

            case 1:
                txtPosition.setText("2");
                txtTotalPoint.setText(totalPoint + " از " + Globals.settingsPreference.getInt("challenge_section_2_value", 0));
                txtGift.setText(String.valueOf(Globals.settingsPreference.getInt("challenge_section_2_coin", 0)));
                if (Globals.settingsPreference.getInt("challenge_section_2_type", 0) == 1)
                    imgGift.setImageResource(R.drawable.coin_icon);
                else
                    imgGift.setImageResource(R.drawable.diamond_icon);
                txtPoint.setText(Globals.settingsPreference.getInt("challenge_section_2_point", 0) + " امتیاز");

                if (totalPoint >= Globals.settingsPreference.getInt("challenge_section_2_value", 0)) {
                    crdGift.setCardElevation(2);
                    crdGift.setCardBackgroundColor(getResources().getColor(R.color.yellow_300));
                } else {
                    crdGift.setCardElevation(0);
                    crdGift.setCardBackgroundColor(getResources().getColor(R.color.theme_background_main_bottom_card));
                }
                break;

            case 2:
                txtPosition.setText("3");
                txtTotalPoint.setText(totalPoint + " از " + Globals.settingsPreference.getInt("challenge_section_3_value", 0));
                txtGift.setText(String.valueOf(Globals.settingsPreference.getInt("challenge_section_3_coin", 0)));
                if (Globals.settingsPreference.getInt("challenge_section_3_type", 0) == 1)
                    imgGift.setImageResource(R.drawable.coin_icon);
                else
                    imgGift.setImageResource(R.drawable.diamond_icon);
                txtPoint.setText(Globals.settingsPreference.getInt("challenge_section_3_point", 0) + " امتیاز");

                if (totalPoint >= Globals.settingsPreference.getInt("challenge_section_3_value", 0)) {
                    crdGift.setCardElevation(2);
                    crdGift.setCardBackgroundColor(getResources().getColor(R.color.yellow_300));
                } else {
                    crdGift.setCardElevation(0);
                    crdGift.setCardBackgroundColor(getResources().getColor(R.color.theme_background_main_bottom_card));
                }
                break;

            // Position 3 means every section is done: it shows a check mark, repeats the section 3
            // values and always greys the card, so a tap only shows the info message instead of
            // requesting an award.
            case 3:
                txtPosition.setText("✔");
                txtTotalPoint.setText(totalPoint + " از " + Globals.settingsPreference.getInt("challenge_section_3_value", 0));
                txtGift.setText(String.valueOf(Globals.settingsPreference.getInt("challenge_section_3_coin", 0)));
                if (Globals.settingsPreference.getInt("challenge_section_3_type", 0) == 1)
                    imgGift.setImageResource(R.drawable.coin_icon);
                else
                    imgGift.setImageResource(R.drawable.diamond_icon);
                txtPoint.setText(Globals.settingsPreference.getInt("challenge_section_3_point", 0) + " امتیاز");

                crdGift.setCardElevation(0);
                crdGift.setCardBackgroundColor(getResources().getColor(R.color.theme_background_main_bottom_card));
                break;
        }
    }

    //show help to get coin and point
    private void showHelp() {

        // Inflated without a parent; the dialog wraps it in the container looked up below by the
        // design_bottom_sheet id.
        View bottomSheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_note, null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(requireContext());
        mBottomSheetDialog.setContentView(bottomSheetView);
        FrameLayout frameLayout = mBottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Expanded so the whole note shows without dragging; being non-cancelable, the sheet
        // closes only through the OK button.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ((View) bottomSheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Looked up through the container, which holds the inflated layout, so these resolve to
        // the sheet's views.
        TextView txtTitle = frameLayout.findViewById(R.id.txtTitle);
        TextView txtLink = frameLayout.findViewById(R.id.txtLink);
        TextView txtNote = frameLayout.findViewById(R.id.txtNote);

        txtLink.setVisibility(View.VISIBLE);
        txtLink.setText("جهت توضیحات بیشتر اینجا کلیک کنید.");
        // Makes the given word in txtLink an underlined clickable part.
        globalFunc.setUnderLineLinkClick(requireContext(), txtLink, "اینجا", "https://app.example/english-app/daily-challenge");

        txtTitle.setText("چالش روزانه");
        // Type 1 picks the coin word and anything else the diamond word, the same rule
        // updateChallenge uses for the icon.
        String message1 = Globals.settingsPreference.getInt("challenge_section_1_type", 0) == 1 ? " سکه " : " الماس ";
        String text = "جایزه تکمیل مرحله اول : " + Globals.settingsPreference.getInt("challenge_section_1_coin", 0) + message1 +
                "و " + Globals.settingsPreference.getInt("challenge_section_1_point", 0) + " امتیاز\n";

        String message2 = Globals.settingsPreference.getInt("challenge_section_2_type", 0) == 1 ? " سکه " : " الماس ";
        text += "جایزه تکمیل مرحله دوم : " + Globals.settingsPreference.getInt("challenge_section_2_coin", 0) + message2 +
                "و " + Globals.settingsPreference.getInt("challenge_section_2_point", 0) + " امتیاز\n";

        String message3 = Globals.settingsPreference.getInt("challenge_section_3_type", 0) == 1 ? " سکه " : " الماس ";
        text += "جایزه تکمیل مرحله سوم : " + Globals.settingsPreference.getInt("challenge_section_3_coin", 0) + message3 +
                "و " + Globals.settingsPreference.getInt("challenge_section_3_point", 0) + " امتیاز\n\n\n";
        // Three reward lines built from preferences come first, followed by the fixed help string.
        txtNote.setText(text + getResources().getString(R.string.challenge_help));
        View btnOk = bottomSheetView.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing the flag here stops onCreateView from opening help on later visits; the
                // help button still opens it on demand.
                mBottomSheetDialog.dismiss();
                SharedPreferences.Editor editor = Globals.settingsPreference.edit();
                editor.putBoolean("challenge start help", true);
                // apply writes asynchronously, which is enough since the flag is only read on the
                // next view creation.
                editor.apply();
            }
        });

        mBottomSheetDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception while logging the screen view is swallowed so analytics cannot stop the
        // screen from resuming.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "لیست چالش ها");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "لیست چالش ها");
            Globals.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            //ignored
        }
    }

}
