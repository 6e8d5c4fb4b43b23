/*
 * Shows a cash-tournament leaderboard: load() requests the first 20 ranks and fills two lists, the
 * full ranking and the current user's own ranks. An endless-scroll listener then fetches 20 more
 * rows each time the full list reaches its end and appends them to the same list object. Tapping
 * the cup card opens a bottom sheet that requests the tournament details and fills in its title,
 * dates and up to five awards. Every network callback returns early once the fragment is detached,
 * and failed requests are re-sent on a cloned Call with a per-callback retry counter.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.UserRankAdapter;
import ir.symebex.zabanbaaz4000.adapter.UserRankCashAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.OnSingleClickListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.TournamentCashDetail;
import ir.symebex.zabanbaaz4000.retrofit.model.TournamentCashDetailsModel;
import ir.symebex.zabanbaaz4000.retrofit.model.UserRankModel;

import java.io.IOException;
import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes no arguments; all of its state comes from the rank and detail requests made after the view
 * is built.
 */
public class RankCashFragment extends Fragment {

	/**
	 * View references bound in onCreateView and read later by the asynchronous callbacks, so those
	 * callbacks must not run before onCreateView has assigned them.
	 */
	private TextView txtNotFound, txtTournamentTime;
	private CardView crdCup;
	private MaterialRippleLayout rplCup;
	private RecyclerView rvFullRank, rvUserRank;
	private ContentLoadingProgressBar prgLoading;
	private LinearLayout lytData;
	private ProgressBar progressBarMore;


	public static RankCashFragment newInstance () {

		return new RankCashFragment();
	}

	@Override
	public void onCreate (Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_rank_main, container, false);

		txtNotFound = view.findViewById(R.id.txtNotFound);
		txtTournamentTime = view.findViewById(R.id.txtTournamentTime);
		rvFullRank = view.findViewById(R.id.rvFullRank);
		rvUserRank = view.findViewById(R.id.rvUserRank);
		prgLoading = view.findViewById(R.id.prgLoading);
		progressBarMore = view.findViewById(R.id.progressBarMore);
		crdCup = view.findViewById(R.id.crdCup);
		rplCup = view.findViewById(R.id.rplCup);
		lytData = view.findViewById(R.id.lytData);

		// Called only after every field is bound, because clearData() and the callbacks use these
		// views.
		load();

		rplCup.setOnClickListener(new OnSingleClickListener() {
			@Override
			public void onSingleClick(View v) throws IOException {
				// Inflated with a null parent; it gets its parent only when setContentView
				// attaches it to the dialog's sheet container.
				View view = LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_tournament_cash_details, null);
				final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
				bottomSheetDialog.setContentView(view);
				// Forces the sheet fully open instead of its default partly collapsed height.
				BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(androidx.navigation.ui.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
				bottomSheetDialog.setCancelable(true);
				bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
				ContentLoadingProgressBar prgLoading = bottomSheetDialog.findViewById(R.id.prgLoading);
				NestedScrollView nstData = bottomSheetDialog.findViewById(R.id.nstData);
				FancyButton button = bottomSheetDialog.findViewById(R.id.btnOk);
				TextView txtDescription = bottomSheetDialog.findViewById(R.id.txtDescription);
				TextView txtDate = bottomSheetDialog.findViewById(R.id.txtDate);
				TextView txtTitle = bottomSheetDialog.findViewById(R.id.txtTitle);
				TextView txtAward1 = bottomSheetDialog.findViewById(R.id.txtAward1);
				TextView txtAward2 = bottomSheetDialog.findViewById(R.id.txtAward2);
				TextView txtAward3 = bottomSheetDialog.findViewById(R.id.txtAward3);
				TextView txtAward4 = bottomSheetDialog.findViewById(R.id.txtAward4);
				TextView txtAward5 = bottomSheetDialog.findViewById(R.id.txtAward5);
				CardView crd2 = bottomSheetDialog.findViewById(R.id.crd2);
				CardView crd3 = bottomSheetDialog.findViewById(R.id.crd3);
				CardView crd4 = bottomSheetDialog.findViewById(R.id.crd4);
				CardView crd5 = bottomSheetDialog.findViewById(R.id.crd5);

				Call<TournamentCashDetailsModel> call;

				// Each tap of the cup card sends a fresh request; nothing from an earlier tap is
				// reused.
				call = Globals.apiInterface.getTournamentCashDetails("game_4000");

				call.enqueue(new Callback<TournamentCashDetailsModel>() {
					// The counter lives on this callback object, and retry() passes the same
					// object to the clone, so all attempts share one count.
					private static final int TOTAL_RETRIES = 3;
					private int retryCount = 0;

					@Override
					public void onResponse (Call<TournamentCashDetailsModel> call, Response<TournamentCashDetailsModel> response) {

						// Stops here if the fragment was detached while the request was in flight,
						// because requireContext() would then throw.
						if (!isAdded()) return;
						if (response.body() != null && !response.body().isError()) {
							TournamentCashDetail tournamentCashDetail = response.body().getTournamentCashDetail();

							prgLoading.setVisibility(View.GONE);
							nstData.setVisibility(View.VISIBLE);
							txtDescription.setText(tournamentCashDetail.getDescription());
							txtTitle.setText(tournamentCashDetail.getTitle());
							// Both dates go into one TextView, separated by a newline.
							txtDate.setText("شروع : " + tournamentCashDetail.getStart_date() + "\nپایان : " + tournamentCashDetail.getEnd_date());
							// Award 1 is always shown; awards 2 to 5 are shown only when their
							// string is non-empty, which leaves unused award cards at their layout
							// visibility.
							txtAward1.setText(tournamentCashDetail.getAward1());
							if (!tournamentCashDetail.getAward2().equals("")) {
								crd2.setVisibility(View.VISIBLE);
								txtAward2.setText(tournamentCashDetail.getAward2());
							}
							if (!tournamentCashDetail.getAward3().equals("")) {
								crd3.setVisibility(View.VISIBLE);
								txtAward3.setText(tournamentCashDetail.getAward3());
							}
							if (!tournamentCashDetail.getAward4().equals("")) {
								crd4.setVisibility(View.VISIBLE);
								txtAward4.setText(tournamentCashDetail.getAward4());
							}
							if (!tournamentCashDetail.getAward5().equals("")) {
								crd5.setVisibility(View.VISIBLE);
								txtAward5.setText(tournamentCashDetail.getAward5());
							}
						}
						else {
							// Uses the server's message when there is a body and a generic text
							// when there is none; the data area stays hidden in both cases.
							FancyToast.makeText(requireContext(), response.body() != null ? response.body().getMessage() : "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
							prgLoading.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFailure (Call<TournamentCashDetailsModel> call, Throwable t) {

						if (!isAdded()) return;
						// Post-increment lets counts 0, 1 and 2 pass, giving three retries (four
						// attempts in total) before the error toast.
						if (retryCount++ < TOTAL_RETRIES) {
							retry();
						}
						else {
							FancyToast.makeText(requireContext(), "خطا! لطفا مجددا تلاش نمایید.", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
							prgLoading.setVisibility(View.GONE);
						}
					}

					void retry () {

						// A Retrofit Call can be enqueued only once, so a copy is sent instead.
						call.clone().enqueue(this);
					}
				});

				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick (View v) {

						bottomSheetDialog.dismiss();
					}
				});
				bottomSheetDialog.show();
			}
		});

		return view;
	}

	/**
	 * Resets the screen to the loading state before a request: data and not-found text hidden,
	 * spinner shown.
	 */
	private void clearData () {

		lytData.setVisibility(View.GONE);
		txtNotFound.setVisibility(View.GONE);
		prgLoading.setVisibility(View.VISIBLE);
	}

	private void load () {

		Call<UserRankModel> callPosts;
		// The first two arguments act as an offset and a page size: 0 and 20 here, page * 20 and
		// 20 in onLoadMore below.
		callPosts = Globals.apiInterface.getTournamentCashRanking(0, 20, Globals.user.user_id, "game_4000");
		clearData();
		callPosts.enqueue(new Callback<UserRankModel>() {
			private static final int TOTAL_RETRIES = 3;
			private int retryCount = 0;

			@Override
			public void onResponse (Call<UserRankModel> call, Response<UserRankModel> response) {

				if (!isAdded()) return;
				// A null body shows the not-found text; a body with its error flag set shows a
				// blocking alert with the server's message instead.
				if (response.body() != null) {
					if (!response.body().isError()) {
						// This list is handed to the adapter and appended to in onLoadMore, so
						// later pages are added to this same object.
						final ArrayList users = new ArrayList<>();
						try {
							// A null user list makes addAll throw; the catch shows a warning and
							// the screen goes on with an empty list.
							users.addAll(response.body().getUsers());
						}
						catch (Exception e) {
							FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
						}
						prgLoading.setVisibility(View.GONE);
						LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
						// The winner count from the response goes to the adapter together with the
						// rows.
						UserRankCashAdapter userRankCashAdapter = new UserRankCashAdapter(users, response.body().getWinner_counts());
						rvFullRank.setAdapter(userRankCashAdapter);
						rvFullRank.setLayoutManager(layoutManager);

						LinearLayoutManager myLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
						// The user's own ranks go in a second list with a separate adapter and
						// layout manager.
						UserRankAdapter userRankAdapter = new UserRankAdapter(response.body().getMy_ranks());
						rvUserRank.setAdapter(userRankAdapter);
						rvUserRank.setLayoutManager(myLayoutManager);

						txtTournamentTime.setText(response.body().getTime());


						lytData.setVisibility(View.VISIBLE);
						crdCup.setVisibility(View.VISIBLE);
						try {
							// Loads the next page of 20 ranks when the list is scrolled to the end
							EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
								@Override
								public void onLoadMore (int page, int totalItemsCount, final RecyclerView view) {
									final ArrayList moreUsers = new ArrayList<>();
									final Call<UserRankModel> callMore;
									// For example, if page is 1 the offset is 20, which requests
									// rows 21 to 40.
									callMore = Globals.apiInterface.getTournamentCashRanking(page * 20, 20, Globals.user.user_id, "game_4000");
									progressBarMore.setVisibility(View.VISIBLE);
									callMore.enqueue(new Callback<UserRankModel>() {

										private static final int TOTAL_RETRIES = 3;
										private int retryCount = 0;

										@Override
										public void onResponse (Call<UserRankModel> call, Response<UserRankModel> response) {

											if (!isAdded()) return;
											// Only an error body or a non-empty page is handled; a
											// null body or an empty page just hides the footer
											// spinner, so scrolling past the last row ends
											// quietly.
											if (response.body() != null && (response.body().isError() || (response.body().getUsers() != null && response.body().getUsers().size() > 0))) {
												if (!response.body().isError()) {
													try {
														moreUsers.addAll(response.body().getUsers());
													}
													catch (Exception e) {
														FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
													}
													// Read before appending so the insert range starts
													// at the old end: with 20 rows already shown and 20
													// new ones, this notifies positions 20 to 39.
													final int curSize = userRankCashAdapter.getItemCount();
													users.addAll(moreUsers);
													// Queues the adapter notification and the spinner
													// change on the RecyclerView's own message queue
													// instead of running them inside this callback.
													view.post(new Runnable() {
														@Override
														public void run () {

															userRankCashAdapter.notifyItemRangeInserted(curSize, moreUsers.size());
															progressBarMore.setVisibility(View.GONE);

														}
													});
												}
												else {
													progressBarMore.setVisibility(View.GONE);
													FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
												}
											}
											else {
												progressBarMore.setVisibility(View.GONE);
											}
										}

										@Override
										public void onFailure (Call<UserRankModel> call, Throwable t) {

											if (!isAdded()) return;
											// Same three-retry rule as the first request, counted
											// separately for each page.
											if (retryCount++ < TOTAL_RETRIES) {
												retry();

											}
											else {
												progressBarMore.setVisibility(View.GONE);
												FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
											}

										}

										private void retry () {

											// Clones the page request so the same offset is asked
											// for again.
											callMore.clone().enqueue(this);
										}

									});
								}
							};
							// Attached once per successful first load; load() is called only from
							// onCreateView, so one listener is active for each view built.
							rvFullRank.addOnScrollListener(endlessRecyclerViewScrollListener);
						}
						catch (Exception ignored) {
						}

					}
					else {

						prgLoading.setVisibility(View.GONE);
						GlobalFunc.getInstance().showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 1, null, 0, 0);
					}
				}
				else {
					txtNotFound.setVisibility(View.VISIBLE);
					prgLoading.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure (Call<UserRankModel> call, Throwable t) {

				if (!isAdded()) return;
				// Up to 3 retries. After the last one the not-found text and a toast are shown.
				if (retryCount++ < TOTAL_RETRIES) {
					retry();

				}
				else {
					// Unlike the paging failure, the final failure here also shows the not-found
					// text, so the screen is never left on the spinner alone.
					prgLoading.setVisibility(View.GONE);
					txtNotFound.setVisibility(View.VISIBLE);
					FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
				}
			}

			// The clone keeps the original offset, user and game arguments, so a retry asks for
			// exactly the same first page.
			private void retry () {

				callPosts.clone().enqueue(this);
			}
		});
	}


}
