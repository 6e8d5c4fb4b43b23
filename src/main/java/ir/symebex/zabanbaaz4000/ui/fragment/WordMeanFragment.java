/*
 * Lists the current user's failed words for the meaning level type, filtered by the "words level
 * book" setting and fetched in pages of 20. Each reply's body is checked for null first, so the
 * branches below it can read the body freely. A non-empty first page builds the adapter over a
 * shared list and attaches an endless scroll listener. That listener fetches later pages, appends
 * them and notifies the inserted range. An empty first page shows the not-found text, and each
 * request retries network failures up to three times through a cloned call.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.FailedWordListAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.FailedWord;
import ir.symebex.zabanbaaz4000.retrofit.model.FailedWordModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WordMeanFragment extends Fragment {


	/**
	 * Kept as a field so the first-page callback can install the adapter, layout manager and
	 * scroll listener.
	 */
	private RecyclerView rvList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_word_mean, container, false);

		rvList = v.findViewById(R.id.rvList);
		final ProgressBar progress = v.findViewById(R.id.progress);
		final ProgressBar progressBarMore = v.findViewById(R.id.progressBarMore);
		final TextView txtNotFound = v.findViewById(R.id.txtNotFound);

		//دریافت کلمات از سرور
		final Call callPosts = Globals.apiInterface.getUserFailedWords(0, 20, Globals.user.user_id, Globals.LEVEL_TYPE_MEAN, Globals.settingsPreference.getLong("words level book", 1), "game_4000");

		// Handles only the first page (offset 0, 20 items); the same instance is re-enqueued on
		// retry, so retryCount spans attempts.
		callPosts.enqueue(new Callback<FailedWordModel>() {
			private int retryCount = 0;
			private static final int TOTAL_RETRIES = 3;

			@Override
			public void onResponse(Call<FailedWordModel> call, Response<FailedWordModel> response) {
				//بررسی اینکه عملیات درست پیش رفته باشد
				if (response.body() == null) {
					// A missing body is handled here and returns early, so every later branch can
					// call response.body() without a null check.
					progress.setVisibility(View.GONE);
					FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
					return;
				}
				if (!response.body().isError()) {
					// A null or empty word list falls through to the not-found text rather than an
					// error toast.
					if (response.body().getFailedWord() != null && response.body().getFailedWord().size() > 0) {
						//مقدار دهی اولیه به لیست
						final ArrayList<FailedWord> failedWords = new ArrayList<FailedWord>();
						//دریافت اطلاعات
						try {
							failedWords.addAll(response.body().getFailedWord());
						} catch (Exception ex) {
							// requireContext throws IllegalStateException when the fragment is not
							// attached, whereas getContext elsewhere returns null.
							FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
						}
						//مخفی کردن لودینگ
						progress.setVisibility(View.GONE);

						//تنظیم ادابتر و لی اوت منیجر برای نمایش کلمات
						final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvList.getContext(), LinearLayoutManager.VERTICAL, false);
						// Later pages are appended to the list passed here. The type must match the
						// requested one.
						final FailedWordListAdapter failedWordListAdapter = new FailedWordListAdapter(failedWords, Globals.LEVEL_TYPE_MEAN);
						// The adapter wraps failedWords itself, so rows added to that list later
						// only need a notify, not a new adapter.
						rvList.setAdapter(failedWordListAdapter);
						rvList.setLayoutManager(linearLayoutManager);
						try {
							// Attached only when the first page had words; the try/catch leaves
							// the first page shown without paging if setup throws.
							EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
								@Override
								public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
									final ArrayList<FailedWord> dataMore = new ArrayList<FailedWord>();
									final Call callMore = Globals.apiInterface.getUserFailedWords(page * 20, 20, Globals.user.user_id, Globals.LEVEL_TYPE_MEAN, Globals.settingsPreference.getLong("words level book", 1), "game_4000");

									// Hidden again on every outcome of this page's request.
									progressBarMore.setVisibility(View.VISIBLE);
									callMore.enqueue(new Callback<FailedWordModel>() {
										private int retryCount = 0;
										private static final int TOTAL_RETRIES = 3;

										@Override
										public void onResponse(Call<FailedWordModel> call, Response<FailedWordModel> response) {

											if (response.body() == null) {
												// An empty body stops this page's spinner with a
												// fixed error text, and the list keeps its current
												// rows.
												progressBarMore.setVisibility(View.GONE);
												FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
												return;
											}
											if (!response.body().isError()) {
												if (response.body().getFailedWord() != null && response.body().getFailedWord().size() > 0) {
													try {
														for (FailedWord failedWord : response.body().getFailedWord()) {
															dataMore.add(failedWord);
														}

													} catch (Exception ex) {
														FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
													}
													// Counted before failedWords grows: with 40 shown
													// and 20 new the notify is for positions 40 to 59.
													final int curSize = failedWordListAdapter.getItemCount();
													failedWords.addAll(dataMore);
													// Deferred so the adapter is not notified during the
													// RecyclerView's current scroll or layout pass.
													view.post(new Runnable() {
														@Override
														public void run() {
															failedWordListAdapter.notifyItemRangeInserted(curSize, dataMore.size());
															progressBarMore.setVisibility(View.GONE);
														}
													});
												} else {
													// A page with no words ends the load quietly.
													progressBarMore.setVisibility(View.GONE);
												}
											} else {
												progressBarMore.setVisibility(View.GONE);
												// Safe to read the message here because the null
												// case already returned above.
												FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
											}

										}

										// Failures one to three find the counter at 0, 1 and 2 and
										// retry; the fourth finds 3 and shows the toast.
										@Override
										public void onFailure(Call<FailedWordModel> call, Throwable t) {
											//بررسی محدودیت تعداد تلاش ها
											if (retryCount++ < TOTAL_RETRIES) {
												//فراخوانی تابع تلاش مجدد
												retry();
											} else {
												//مخفی کردن پروگراس بار
												progressBarMore.setVisibility(View.GONE);
												FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
											}
										}

										// A cloned call carrying this callback, so the per-page
										// counter is shared by all of this page's attempts.
										private void retry() {
											callMore.clone().enqueue(this);
										}
									});
								}
							};
							// From here on, scrolling near the end calls onLoadMore.
							rvList.addOnScrollListener(scrollListener);
						} catch (Exception ex) {

						}
					} else {
						// A successful first reply with no words swaps the spinner for the
						// not-found text.
						progress.setVisibility(View.GONE);
						txtNotFound.setVisibility(View.VISIBLE);
					}
				} else {
					progress.setVisibility(View.GONE);
					// Server-flagged error on the first page: only the toast is shown and the list
					// stays empty.
					FancyToast.makeText(getContext(), response.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
				}
			}

			@Override
			public void onFailure(Call<FailedWordModel> call, Throwable t) {
				//بررسی محدودیت تعداد تلاش ها
				if (retryCount++ < TOTAL_RETRIES) {
					//فراخوانی تابع تلاش مجدد
					retry();
				} else {
					// Reached on the fourth consecutive failure; nothing further is requested.
					progress.setVisibility(View.GONE);
					FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
				}
			}

			private void retry() {
				// An enqueued Call cannot be reused, so a clone goes out with the same callback
				// and counter.
				callPosts.clone().enqueue(this);
			}
		});
		return v;
	}

}
