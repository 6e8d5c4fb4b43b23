/*
 * Fetches one user's online-game statistics and fills the screen with them. newInstance puts the
 * user id into the fragment arguments and onCreate reads it back. onCreateView shows the loading
 * bar and sends one request; a successful reply fills the play count, the rank, the pie chart with
 * its percentages and the per-game list. Network failures are retried up to three times, and a
 * reply that arrives after the view was replaced is dropped.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.OnlineGameDetailAdapter;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.classes.pie_chart.PieView;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.User;
import ir.symebex.zabanbaaz4000.retrofit.model.UserOnlineGameDetailModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//کلاس نمایش اطلاعات بازی آنلاین کاربر
public class UserOnlineGameFragment extends Fragment {
	/**
	 * Set in onCreate from the arguments, falling back to 0 when the key is missing, and sent with
	 * the request in onCreateView.
	 */
	private long user_id;
	private User user = new User();

	/**
	 * Uses the same "user_id" key that onCreate reads, so the id is still there when the system
	 * recreates the fragment.
	 */
	public static UserOnlineGameFragment newInstance(long user_id) {
		Bundle args = new Bundle();
		args.putLong("user_id", user_id);
		UserOnlineGameFragment fragment = new UserOnlineGameFragment();

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework recreates fragments through this constructor, so any input has to arrive
	 * through the arguments set in newInstance.
	 */
	public UserOnlineGameFragment() {
		// Required empty public constructor
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//دریافت اطلاعات از کلاس فراخوانی کننده
		user_id = this.getArguments().getLong("user_id", 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_user_online_game, container, false);
		//پروگراس بار
		final ContentLoadingProgressBar prgLoading = v.findViewById(R.id.prgLoading);
		final NestedScrollView nstData = v.findViewById(R.id.nstData);
		final TextView txtRank = v.findViewById(R.id.txtRank);
		final TextView txtPlayCount = v.findViewById(R.id.txtPlayCount);
		final RecyclerView rvList = v.findViewById(R.id.rvList);
		final PieView pieView = v.findViewById(R.id.pie_view);
		final TextView txtWin = v.findViewById(R.id.txtWin);
		final TextView txtLost = v.findViewById(R.id.txtLost);
		final TextView txtEqual = v.findViewById(R.id.txtEqual);

		// This Call is also the template that retry() clones for every later attempt.
		final Call call = Globals.apiInterface.getUserOnlineGameDetails(user_id, "game_4000");
		//نمایش لودینگ در ابتدای بارگذاری اطلاعات
		prgLoading.setVisibility(View.VISIBLE);
		//مخفی کردن متن
		nstData.setVisibility(View.GONE);
		// One callback instance serves the first attempt and every retry, so retryCount keeps
		// counting across them.
		call.enqueue(new Callback<UserOnlineGameDetailModel>() {
		  private int retryCount = 0;
		  private static final int TOTAL_RETRIES = 3;

			@Override
			public void onResponse(Call<UserOnlineGameDetailModel> call, Response<UserOnlineGameDetailModel> response) {
				// Drops the reply if the fragment's view is gone (getView() returns null) or
				// belongs to a newer inflation, so widgets of a dead layout are never touched.
				if (v != getView()) return;
			  //بررسی خطا بودن عملیات
				if (response.body() != null && !response.body().isError()) {
					//مقدار دهی اولیه به مدل
					UserOnlineGameDetailModel userOnlineGameDetailModel = new UserOnlineGameDetailModel();
					//دریافت اطلاعات
					userOnlineGameDetailModel = response.body();

					//مخفی کردن لودینگ
					prgLoading.setVisibility(View.GONE);
					//نمایش متن
					nstData.setVisibility(View.VISIBLE);
					//نمایش تعداد بازی و رتبه
					txtPlayCount.setText(userOnlineGameDetailModel.getPlay_count()+ " بازی");
					// Concatenating with "" passes setText a String, so the number cannot be taken
					// as a resource id.
					txtRank.setText(userOnlineGameDetailModel.getRank() + "");
					//نمودار دایره ای درصد برد، باخت و مساوی
					pieView.setPercentages(userOnlineGameDetailModel.getWin(), userOnlineGameDetailModel.getLost(), userOnlineGameDetailModel.getEqual());
					// The cast drops any fraction, so 66.7 shows as "66%".
					txtWin.setText((int) userOnlineGameDetailModel.getWin() + "%");
					txtLost.setText((int) userOnlineGameDetailModel.getLost() + "%");
					txtEqual.setText((int) userOnlineGameDetailModel.getEqual() + "%");

					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
					OnlineGameDetailAdapter onlineGameDetailAdapter = new OnlineGameDetailAdapter(userOnlineGameDetailModel.getOnlineGameDetails());
					//تنظیم ادابتر و لی اوت منیجر برای نمایش جزئیات بازی ها

					rvList.setAdapter(onlineGameDetailAdapter);
					rvList.setLayoutManager(linearLayoutManager);

				}else{
					// Shows the server's message when a body came back flagged as an error, and
					// fixed text when there is no body; the data area stays hidden.
					FancyToast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
					prgLoading.setVisibility(View.GONE);
				}

			}

			// The counter is compared before it is incremented, so failures one to three see 0, 1
			// and 2 and retry, while the fourth sees 3 and gives up.
			@Override
			public void onFailure(Call<UserOnlineGameDetailModel> call, Throwable t) {
				if (v != getView()) return;
			  //بررسی محدودیت تعداد تلاش ها
        if (retryCount++ < TOTAL_RETRIES) {
          //فراخوانی تابع تلاش مجدد
          retry();
        } else {
          FancyToast.makeText(getContext(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
          prgLoading.setVisibility(View.GONE);
        }
			}

      // A Retrofit Call can be enqueued only once, so a clone is sent, and passing this keeps the
      // same counter.
      void retry() {
        call.clone().enqueue(this);
      }

		});

		return v;

	}
}
