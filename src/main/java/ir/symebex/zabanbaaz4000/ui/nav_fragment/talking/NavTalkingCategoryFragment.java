/*
 * Loads the user's talking-practice categories from the server and shows them as a vertical list,
 * above the current coin and diamond counts. onCreate registers a back handler to the start
 * screen. onCreateView inflates the layout, fills the counters and enqueues the request, retrying
 * failed calls. A successful response builds the adapter, and tapping an item navigates to the
 * levels screen with that category's data. The UpdateCoinDiamond methods animate the counters
 * through GlobalFunc and need the binding that onCreateView creates.
 */
package ir.symebex.zabanbaaz4000.ui.nav_fragment.talking;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.TalkingCategoryAdapter;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.databinding.FragmentNavTalkingCategoryBinding;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.interfaces.UpdateCoinDiamond;
import ir.symebex.zabanbaaz4000.retrofit.classes.TalkingCategory;
import ir.symebex.zabanbaaz4000.retrofit.model.TalkingCategoryModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is handed to TalkingCategoryAdapter as its third argument, so the adapter holds
 * this UpdateCoinDiamond implementation.
 */
public class NavTalkingCategoryFragment extends Fragment implements UpdateCoinDiamond {
    /**
     * Assigned in onCreateView; the network callbacks and the animation methods dereference it, so
     * they rely on the view having been created.
     */
    FragmentNavTalkingCategoryBinding binding;
    NavController navController;
    GlobalFunc globalFunc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //back button returns to the start screen
        navController = NavHostFragment.findNavController(this);
        // Registered with the fragment as lifecycle owner, so the dispatcher uses this callback
        // only while the fragment's lifecycle allows it and drops it when the fragment is
        // destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                navController.navigate(R.id.action_navTalkingCategoryFragment_to_navStartFragment, null);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavTalkingCategoryBinding.inflate(inflater, container, false);
        navController = NavHostFragment.findNavController(this);
        globalFunc = GlobalFunc.getInstance();

        //fill diamond and coin
        binding.txtDiamond.setText(Globals.user.diamond + "");
        binding.txtCoin.setText(Globals.user.coin + "");

        // The request runs asynchronously, so the progress indicator stays visible until one of
        // the branches below hides it.
        Call<TalkingCategoryModel> call = Globals.apiInterface.getTalkingCategories(Globals.user.user_id, "game_4000");
        call.enqueue(new Callback<TalkingCategoryModel>() {
            // The counter lives in this callback object, and retry() re-enqueues the same object,
            // so the count carries across attempts.
            private int retryCount = 0;
            private static final int TOTAL_RETRIES = 3;

            @Override
            public void onResponse(Call<TalkingCategoryModel> call, Response<TalkingCategoryModel> response) {
                // Retrofit returns a null body for non-success HTTP responses, so this test covers
                // both transport-level and server-reported errors.
                if (response.body() != null && !response.body().isError()) {
                    ArrayList<TalkingCategory> talking_categories = response.body().getTalking_categories();
                    binding.prgLoading.setVisibility(View.GONE);

                    final LinearLayoutManager manager = new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.VERTICAL,
                            false);

                    final TalkingCategoryAdapter adapter = new TalkingCategoryAdapter(
                            talking_categories,
                            navController,
                            NavTalkingCategoryFragment.this
                    );
                    binding.rvList.setAdapter(adapter);
                    binding.rvList.setLayoutManager(manager);
                    adapter.setOnItemClickListener(new TalkingCategoryAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view1, TalkingCategory obj, int position) {
                            globalFunc.playGameSound(getActivity());
                            // The navigation arguments carry the tapped category's title count and
                            // its id.
                            Bundle bundle = new Bundle();
                            bundle.putInt("course_count", obj.getTitle_count());
                            bundle.putLong("talking_category", obj.getTalking_category_id());
                            navController.navigate(R.id.action_navTalkingCategoryFragment_to_navTalkingLevelsFragment, bundle);
                        }
                    });
                } else {//error in response
                    // Prefers the server's own message; when there is no body, a fixed error text
                    // is shown instead.
                    String message = response.body() != null ? response.body().getMessage() : "خطا! لطفا مجددا تلاش نمایید.";
                    FancyToast.makeText(getActivity(), message, Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    binding.prgLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<TalkingCategoryModel> call, Throwable t) {
                // Post-increment compares the old value: failures with retryCount 0, 1 and 2
                // retry, so there are three retries and four attempts in total. On the fourth
                // failure the count is 3, and the error toast is shown.
                if (retryCount++ < TOTAL_RETRIES) {
                    retry();
                } else {//error in onFailure
                    FancyToast.makeText(getActivity(), "خطا! لطفا مجددا تلاش نمایید.", Toast.LENGTH_LONG, FancyToast.ERROR, true).show();
                    binding.prgLoading.setVisibility(View.GONE);
                }
            }

            void retry() {
                // A Retrofit Call can be executed only once, so each retry enqueues a fresh clone
                // of the original request.
                call.clone().enqueue(this);
            }
        });

        binding.btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                navController.navigate(R.id.action_navTalkingCategoryFragment_to_navStartFragment, null);
            }
        });

        binding.btnHelp.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the help page in a Custom Tab whose toolbar uses the theme_white color.
                final String url = "https://vendor.example/english-app/conversation-training";
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.theme_white));
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(getActivity(), Uri.parse(url));
            }
        });

        return binding.getRoot();
    }

    @Override
    public void updateCoin() {

    }

    @Override
    public void updateDiamond() {

    }

    @Override
    public void updateCoinAnimate(int oldValue, int newValue) {
        // Both animation methods pass the old and new values and the matching counter view to
        // GlobalFunc, which drives the on-screen change.
        globalFunc.coinAnimation(oldValue, newValue, binding.txtCoin);
    }

    @Override
    public void updateDiamondAnimate(long oldValue, long newValue) {
        globalFunc.diamondAnimation(oldValue, newValue, binding.txtDiamond);
    }
}
