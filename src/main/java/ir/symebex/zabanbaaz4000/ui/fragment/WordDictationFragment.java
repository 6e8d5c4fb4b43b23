/*
 * Lists the current user's failed words for the dictation level type, filtered by the "words level
 * book" setting and fetched in pages of 20. The first page is requested when the view is created.
 * Only a non-empty first page builds the adapter over a shared list and attaches an endless scroll
 * listener. That listener fetches later pages, appends them to the same list and tells the adapter
 * which range was inserted. An empty first page shows the not-found text instead, and every
 * request retries network failures up to three times by cloning its own call.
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

public class WordDictationFragment extends Fragment {


	/**
	 * Held as a field so the callbacks can install the adapter and scroll listener once the first
	 * page arrives.
	 */
	private RecyclerView rvList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_word_dictation, container, false);

		rvList = v.findViewById(R.id.rvList);
		final ProgressBar progress = v.findViewById(R.id.progress);
		final ProgressBar progressBarMore = v.findViewById(R.id.progressBarMore);
		final TextView txtNotFound = v.findViewById(R.id.txtNotFound);

		//دریافت کلمات از سرور
		final Call callPosts = Globals.apiInterface.getUserFailedWords(0, 20, Globals.user.user_id, Globals.LEVEL_TYPE_DICTATION, Globals.settingsPreference.getLong("words level book", 1), "game_4000");

		// This callback handles only the first page (offset 0, 20 items); retryCount lives in the
		// instance that retry() re-enqueues.
		callPosts.enqueue(new Callback<FailedWordModel>() {
			private int retryCount = 0;
			private static final int TOTAL_RETRIES = 3;

			@Override
			public void onResponse(Call<FailedWordModel> call, Response<FailedWordModel> response) {
				//بررسی اینکه عملیات درست پیش رفته باشد
				if (response.body() != null && !response.body().isError()) {

					// Shared by the adapter and by every later page: onLoadMore adds to this same
					// list rather than building a new adapter.
					final ArrayList<FailedWord> dataRefWord = new ArrayList<FailedWord>();
					if (response.body().getFailedWord() != null && response.body().getFailedWord().size() > 0) {
						// If copying throws, a warning toast is shown and the adapter is still
						// built over whatever was copied.
						try {
							dataRefWord.addAll(response.body().getFailedWord());

						} catch (Exception ex) {
							FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
						}
						//مخفی کردن لودینگ
						progress.setVisibility(View.GONE);

						//تنظیم ادابتر و لی اوت منیجر برای نمایش کلمات
						final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
						// The type must match the one sent in the requests.
						final FailedWordListAdapter failedWordListAdapter = new FailedWordListAdapter(dataRefWord, Globals.LEVEL_TYPE_DICTATION);
						rvList.setAdapter(failedWordListAdapter);
						rvList.setLayoutManager(linearLayoutManager);
						try {
							// Attached only after a non-empty first page, so no paging happens
							// when the first page is empty or failed.
							EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
								@Override
								public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
									final ArrayList<FailedWord> dataMore = new ArrayList<FailedWord>();
									// Same filters as the first request, with only the offset
									// changed: page 2 asks for 20 items starting at 40.
									final Call callMore = Globals.apiInterface.getUserFailedWords(page * 20, 20, Globals.user.user_id, Globals.LEVEL_TYPE_DICTATION, Globals.settingsPreference.getLong("words level book", 1), "game_4000");

									// Hidden again on every outcome: after the posted notify, on
									// an empty page, on a server error, or after the final retry.
									progressBarMore.setVisibility(View.VISIBLE);
									callMore.enqueue(new Callback<FailedWordModel>() {
										private int retryCount = 0;
										private static final int TOTAL_RETRIES = 3;

										@Override
										public void onResponse(Call<FailedWordModel> call, Response<FailedWordModel> response) {

											if (response.body() != null && !response.body().isError()) {
												if (response.body().getFailedWord() != null && response.body().getFailedWord().size() > 0) {
													try {
														for (FailedWord failedWord : response.body().getFailedWord()) {
															dataMore.add(failedWord);
														}

													} catch (Exception ex) {
														FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
													}
													// The count is read before the new words are added,
													// so with 20 shown and 20 fetched the notify covers
													// positions 20 to 39.
													final int curSize = failedWordListAdapter.getItemCount();
													dataRefWord.addAll(dataMore);
													// Posting delays the notify until the RecyclerView's
													// current scroll or layout pass has finished,
													// because changing the adapter during that pass is
													// not allowed.
													view.post(new Runnable() {
														@Override
														public void run() {
															failedWordListAdapter.notifyItemRangeInserted(curSize, dataMore.size());
															progressBarMore.setVisibility(View.GONE);
														}
													});
												} else {
													// An empty page just stops the spinner; the list is
													// left as it is.
													progressBarMore.setVisibility(View.GONE);
												}
											} else {
												progressBarMore.setVisibility(View.GONE);
												FancyToast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
											}

										}

										@Override
										public void onFailure(Call<FailedWordModel> call, Throwable t) {
											//بررسی محدودیت تعداد تلاش ها
											if (retryCount++ < TOTAL_RETRIES) {
												//فراخوانی تابع تلاش مجدد
												retry();
											} else {
												//مخفی کردن پروگراس بار
												progressBarMore.setVisibility(View.GONE);
												// Once the retries are used up, no further request
												// is made for this page.
												FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
											}
										}

										// The clone reuses this callback, so the per-page retry
										// counter carries over.
										private void retry() {
											callMore.clone().enqueue(this);
										}
									});
								}
							};
							// The surrounding try/catch lets a failure while setting up paging
							// leave the first page shown without paging.
							rvList.addOnScrollListener(scrollListener);
						} catch (Exception ex) {

						}
					} else {
						// A successful reply with a null or empty word list counts as "nothing
						// found", not as an error.
						progress.setVisibility(View.GONE);
						txtNotFound.setVisibility(View.VISIBLE);
					}
				} else {
					progress.setVisibility(View.GONE);
					// Uses the server's message when a body came back flagged as an error,
					// otherwise fixed text.
					FancyToast.makeText(getContext(), response.body() != null ? response.body().getMessage() : "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
				}
			}

			@Override
			public void onFailure(Call<FailedWordModel> call, Throwable t) {
				//بررسی محدودیت تعداد تلاش ها
				if (retryCount++ < TOTAL_RETRIES) {
					//فراخوانی تابع تلاش مجدد
					retry();
				} else {
					// After the fourth failed attempt the spinner stops and the screen shows only
					// the toast.
					progress.setVisibility(View.GONE);
					FancyToast.makeText(getContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
				}
			}

			private void retry() {
				// Clones because the original Call cannot be enqueued again; passing this keeps
				// retryCount.
				callPosts.clone().enqueue(this);
			}
		});
		return v;
	}

}
