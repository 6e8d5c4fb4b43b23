/*
 * Shows a three-column, endlessly scrolling grid of avatar items of one type, fetched from the
 * server 21 at a time for the current user. Its four ImageView references are passed on to
 * AvatarAdapter. The first page is requested when the view is created, and the grid, adapter and
 * scroll listener are set up only once that page arrives. Later pages are requested by the scroll
 * listener at an offset of pageCount times the page size. They are appended to the adapter's
 * backing list and announced as an inserted range. Both the first-page request and each later-page
 * request retry a failed call up to three times before showing an error toast.
 */
package ir.symebex.zabanbaaz4000.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ir.symebex.zabanbaaz4000.R;
import ir.symebex.zabanbaaz4000.adapter.AvatarAdapter;
import ir.symebex.zabanbaaz4000.classes.EndlessRecyclerViewScrollListener;
import ir.symebex.zabanbaaz4000.classes.custom.FancyToast;
import ir.symebex.zabanbaaz4000.global.GlobalFunc;
import ir.symebex.zabanbaaz4000.global.Globals;
import ir.symebex.zabanbaaz4000.retrofit.classes.Avatar;
import ir.symebex.zabanbaaz4000.retrofit.model.AvatarModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvatarFragment extends Fragment
{
    /**
     * Preview images in the host activity's layout, handed unchanged to AvatarAdapter. When the
     * system recreates the fragment they are null until onCreateView looks them up by id.
     */
    ImageView imgEye,imgHair,imgMouth,imgGlass;
    /**
     * Avatar category, sent to the server with each page request and passed to the adapter.
     */
    int type;

    /**
     * The system recreates the fragment through this constructor; onCreateView then reads the type
     * from the arguments and the view references from the host activity.
     */
    public AvatarFragment()
    {
    }

    /**
     * The adapter later receives these same view instances. The type is also kept in the
     * arguments, so that it survives recreation.
     */
    public AvatarFragment(int type, ImageView imgEye, ImageView imgHair, ImageView imgMouth, ImageView imgGlass)
    {
        this.type = type;
        this.imgEye = imgEye;
        this.imgHair = imgHair;
        this.imgMouth = imgMouth;
        this.imgGlass = imgGlass;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    /**
     * Returns the view right away with the progress spinner showing; the grid is filled later by
     * the request callbacks.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_avatar, container, false);

        // A null imgEye means the no-argument constructor was used. Only imgEye is checked,
        // because the other constructor always sets all four images together.
        if (imgEye == null)
        {
            type = requireArguments().getInt("type");
            imgEye = requireActivity().findViewById(R.id.imgEye);
            imgHair = requireActivity().findViewById(R.id.imgHair);
            imgMouth = requireActivity().findViewById(R.id.imgMouth);
            imgGlass = requireActivity().findViewById(R.id.imgGlass);
        }

        RecyclerView rvList = view.findViewById(R.id.rvList);
        ProgressBar progress = view.findViewById(R.id.progress);
        ProgressBar progressBarMore = view.findViewById(R.id.progressBarMore);

        // 21 items fill seven rows of the three-column grid. The first request starts at offset 0.
        int limit = 21;
        int start = 0;
        // Arguments are user id, type, offset, count and a fixed game tag. The call is kept final
        // because retry() clones it.
        final Call<AvatarModel> callPosts = Globals.apiInterface.getAvatars(Globals.user.getUser_id(), type,start, limit, "game_4000");
        callPosts.enqueue(new Callback<AvatarModel>()
        {
            // The counter lives in this callback object, and retry() re-enqueues the same object,
            // so the count carries across attempts. retryCount++ is compared before it increments:
            // values 0, 1 and 2 pass, and 3 fails. That makes at most four attempts in all.
            private static final int TOTAL_RETRIES = 3;
            private int retryCount = 0;

            @Override
            public void onResponse(@NonNull Call<AvatarModel> call, @NonNull Response<AvatarModel> response)
            {
                // The response can arrive after the fragment is detached, and requireContext()
                // would then throw.
                if (!isAdded())
                    return;

                if (response.body() != null)
                {
                    if(!response.body().isError())
                    {
                        ArrayList<Avatar> avatars = new ArrayList<>();

                        // If the body's list cannot be added, for example when it is null, a
                        // warning is shown and the grid is still built, but empty.
                        try
                        {
                            avatars.addAll(response.body().getAvatars());
                        }
                        catch (Exception e)
                        {
                            FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                        }

                        progress.setVisibility(View.GONE);

                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                        // Later pages are added to this same avatars list and then reported to the
                        // adapter with notifyItemRangeInserted.
                        AvatarAdapter avatarAdapter = new AvatarAdapter(avatars, type, imgEye, imgHair, imgMouth, imgGlass);
                        rvList.setAdapter(avatarAdapter);
                        rvList.setLayoutManager(layoutManager);

                        try
                        {
                            // The listener is given the same layout manager the grid uses, so it
                            // works from the grid's own scroll positions.
                            EndlessRecyclerViewScrollListener mScrollListener = new EndlessRecyclerViewScrollListener(layoutManager)
                            {
                                @Override
                                public void onLoadMore(int pageCount, int totalItemsCount, RecyclerView view)
                                {
                                    // A fresh buffer for each load-more request, filled in the
                                    // callback and then appended to avatars.
                                    ArrayList<Avatar> avatarsMore = new ArrayList<>();

                                    // Offset is pageCount * limit; for example, pageCount 2
                                    // requests items from 42 onward.
                                    final Call<AvatarModel> callPostsMore = Globals.apiInterface.getAvatars(Globals.user.getUser_id(), type,pageCount * limit, limit, "game_4000");
                                    // The bottom spinner is shown before enqueueing, and every
                                    // branch of the callback below hides it again.
                                    progressBarMore.setVisibility(View.VISIBLE);
                                    callPostsMore.enqueue(new Callback<AvatarModel>()
                                    {
                                        // Each load-more call has its own retry budget, separate
                                        // from the first page's budget.
                                        private static final int TOTAL_RETRIES = 3;
                                        private int retryCount = 0;

                                        @Override
                                        public void onResponse(@NonNull Call<AvatarModel> callMore, @NonNull Response<AvatarModel> responseMore)
                                        {
                                            if (!isAdded())
                                                return;

                                            // A null body or an empty page appends nothing and
                                            // only hides the spinner.
                                            if (responseMore.body() != null && responseMore.body().getAvatars().size() > 0)
                                            {
                                                if(!responseMore.body().isError())
                                                {
                                                    try
                                                    {
                                                        for (Avatar item : responseMore.body().getAvatars())
                                                        {
                                                            avatarsMore.add(item);
                                                        }
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.WARNING, true).show();
                                                    }

                                                    // Read before appending, so it is the position of
                                                    // the first new item. With 21 shown and 21 received,
                                                    // the insert covers positions 21 to 41.
                                                    int curSize = avatarAdapter.getItemCount();

                                                    avatars.addAll(avatarsMore);

                                                    // Here view is the RecyclerView passed to
                                                    // onLoadMore, not the fragment's root view. The
                                                    // insert notification and the hiding of the spinner
                                                    // run together on its message queue.
                                                    view.post(new Runnable()
                                                    {
                                                        @SuppressLint("NotifyDataSetChanged")
                                                        @Override
                                                        public void run()
                                                        {
                                                            avatarAdapter.notifyItemRangeInserted(curSize, avatarsMore.size());
                                                            progressBarMore.setVisibility(View.GONE);
                                                        }
                                                    });
                                                }
                                                else
                                                {
                                                    progressBarMore.setVisibility(View.GONE);

                                                    FancyToast.makeText(requireContext(), responseMore.body().getMessage(), FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                                }
                                            }
                                            else
                                            {
                                                progressBarMore.setVisibility(View.GONE);
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<AvatarModel> callMore, @NonNull Throwable t)
                                        {
                                            if (!isAdded())
                                                return;

                                            // Same budget rule as the first-page callback: up to
                                            // three retries, then an error toast.
                                            if (retryCount++ < TOTAL_RETRIES)
                                            {
                                                retry();
                                            }
                                            else
                                            {
                                                progressBarMore.setVisibility(View.GONE);
                                                FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                                            }
                                        }

                                        private void retry()
                                        {
                                            // A Retrofit Call can be executed only once, so a
                                            // clone is enqueued. Passing this keeps the same
                                            // retryCount.
                                            callPostsMore.clone().enqueue(this);
                                        }
                                    });
                                }
                            };

                            // Attached only after the first page succeeds, so no load-more request
                            // can start before page one is in place.
                            rvList.addOnScrollListener(mScrollListener);
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    else
                    {
                        // The server flagged an error: the spinner is hidden and the server's
                        // message is shown in an alert through GlobalFunc.
                        progress.setVisibility(View.GONE);

                        GlobalFunc.getInstance().showFinishAlert(getActivity(), "اخطار", response.body().getMessage(), 1, null, 0, 0);
                    }
                }
                else
                {
                    // Retrofit gives a null body for a non-2xx response; the spinner is hidden and
                    // nothing else is shown.
                    progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AvatarModel> call, @NonNull Throwable t)
            {
                if (!isAdded())
                    return;

                // Network-level failures retry up to three times. Once the budget is spent, the
                // spinner is hidden and an error toast is shown.
                if (retryCount++ < TOTAL_RETRIES)
                {
                    retry();
                }
                else
                {
                    progress.setVisibility(View.GONE);
                    FancyToast.makeText(requireContext(), "خطایی رخ داده است، لطفا مجددا تلاش نمایید!", FancyToast.LENGTH_LONG, FancyToast.ERROR, true).show();
                }
            }

            private void retry()
            {
                // Clones the original first-page call, since an executed Call cannot be enqueued
                // again.
                callPosts.clone().enqueue(this);
            }
        });
        return view;
    }
}
