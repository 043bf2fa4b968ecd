/*
 * Holds a horizontal, page-snapping carousel of image and video banners for one home widget. bind
 * filters the widget's media and replaces the HomeImageSliderAdapter. It attaches the layout
 * manager, snap helper and scroll listener, then starts a Timer-driven auto-scroll and a Handler
 * task that refreshes the slider every minute. The visibility methods pick which video plays from
 * the fully visible positions, and the lifecycle callbacks pause playback through the slider
 * adapter.
 */
package com.sydevan.me.ui.home.viewholders;

import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydevan.me.ui.adapter.HomeImageSliderAdapter;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kfc.oman.R;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.data.util.tracking.analytics.ScreenRefreshRunnable;
import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AutoScrollRunnable;
import app.core.data.util.tracking.analytics.BaseViewHolder;
import app.core.data.util.tracking.analytics.CartTextFormatter;
import app.core.data.util.tracking.analytics.HomeItemDecoration;
import app.core.data.util.tracking.analytics.ExclusiveOfferScrollListener;
import app.core.data.util.tracking.analytics.MediumFilter;
import app.core.data.util.tracking.analytics.PlaybackCallbacks;
import app.core.data.util.tracking.analytics.PrefUtils;
import app.core.data.util.tracking.analytics.SessionTimer;
import app.core.data.util.tracking.analytics.ViewInflater;

public class HomeExclusiveOfferAdapter extends BaseViewHolder implements PlaybackCallbacks {
    @BindView(R.id.tv_header)
    AppCompatTextView tvHeader;

    @BindView(R.id.rv)
    RecyclerView rv;
    public LinearLayoutManager layoutManager;
    public ExclusiveOfferScrollListener scrollListener;

    public HomeWidgets widget;
    public long idleTime = 0;
    /**
     * Bound to the looper of the thread that builds the holder; it runs only AutoScrollTask.
     */
    public final Handler handler = new Handler();
    public final long autoScrollInterval;
    public final boolean autoScrollEnabled;
    public final HomeOfferListener listener;
    public PagerSnapHelper snapHelper;
    public final static int ZERO_INDEX = 0;
    public HomeImageSliderAdapter sliderAdapter;
    public AutoScrollTask scrollTask;
    public final FragmentActivity activity;
    public Timer autoScrollTimer;

    public interface HomeOfferListener {

    }

    public HomeExclusiveOfferAdapter(View itemView, HomeOfferListener listener, FragmentActivity activity) {
        super(itemView);
        this.listener = listener;
        this.activity = activity;
        // The preference holds seconds and defaults to 0, which keeps auto-scroll from starting; a
        // value of 5 gives an interval of 5000 ms.
        long autoScrollTime = AppComponent.getInstance().prefManager.prefs.getLong("BANNER_AUTO_SCROLL_TIME", 0);
        autoScrollInterval = autoScrollTime * 1000;
        // Both values are read once here, so later preference changes do not reach this holder,
        // except that startAutoScroll rereads the time for its first delay.
        autoScrollEnabled = AppComponent.getInstance().prefManager.prefs.getBoolean("BANNER_AUTO_SCROLL", false);
        ButterKnife.bind(this, itemView);

    }

    // clears any pending scroll state and returns the list to its first item
    public static void resetScroll(HomeExclusiveOfferAdapter homeHeroBannerAdapter) {
        // layoutManager is assigned only in bind, so a call before the first bind does nothing.
        if (homeHeroBannerAdapter.layoutManager != null && homeHeroBannerAdapter.rv != null) {
            homeHeroBannerAdapter.layoutManager.scrollToPositionWithOffset(ZERO_INDEX, 0);
            homeHeroBannerAdapter.rv.scrollToPosition(ZERO_INDEX);
        }
    }

    @Override
    public final void bind(HomeWidgets widgets, List<Object> list) {
        this.widget = widgets;
        tvHeader.setText(widgets.getHomeWidget().getTitle());
        if (!CartTextFormatter.isEmpty(widget.getHomeWidget().getTitle()) && !CartTextFormatter.isEmpty(widget.getHomeWidget().getUnicode())) {
            String unicodeReplaced = CartTextFormatter.toHtmlEntity(widget.getHomeWidget().getUnicode());
            tvHeader.setText(Html.fromHtml(widget.getHomeWidget().getTitle() + unicodeReplaced));
        }

        // Working on a copy leaves the widget's own media untouched by the MediumFilter(1)
        // removal; the slider and every later index use this filtered copy.
        List<Medium> mediaList = new ArrayList<>();
        mediaList.addAll(widget.getHomeWidget().getMedia());

        mediaList.removeIf(new MediumFilter(1));
        // The old slider's player is paused and its items cleared before a new adapter replaces
        // it, so a rebind does not leave the old video playing.
        if (sliderAdapter != null) {
            sliderAdapter.pausePlayer();

            sliderAdapter.setItems(new ArrayList<>());
            sliderAdapter = null;
        }
        sliderAdapter = new HomeImageSliderAdapter(this, activity);


        boolean isRTL = ViewInflater.isRtl();
        layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);

        rv.setLayoutManager(layoutManager);
        // snapHelper doubles as a once-only flag, so the decoration and the PagerSnapHelper are
        // attached only on the first bind and rebinds do not stack them.
        if (snapHelper == null) {
            HomeItemDecoration decoration = new HomeItemDecoration(isRTL);
            rv.addItemDecoration(decoration);

            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(rv);
        }

        if (scrollListener == null) {
            scrollListener = new ExclusiveOfferScrollListener(this);
        }
        // The scroll listener object is reused and is removed before being added again on every bind.
        rv.removeOnScrollListener(scrollListener);
        rv.addOnScrollListener(scrollListener);


        sliderAdapter.setItems(mediaList);
        rv.setAdapter(sliderAdapter);
        // Only in right-to-left layouts, a ScreenRefreshRunnable for this holder runs 500 ms
        // later.
        if (isRTL)
            new Handler().postDelayed(new ScreenRefreshRunnable(this, 2), 500);

        // The earlier media's timer stops, so a rebind that starts no auto-scroll leaves none running.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }

        // Auto-scroll needs the flag, a positive interval and at least two items. With one item
        // nothing starts, and the timer cancelled above stays stopped.
        if (autoScrollEnabled && autoScrollInterval > 0 && mediaList.size() > 1) {
            startAutoScroll(ZERO_INDEX, rv, mediaList);
        }

        // The pending refresh is removed before a new one is posted, so each holder keeps a single
        // one-minute cycle however often it is rebound.
        if (scrollTask != null) {
            handler.removeCallbacks(scrollTask);
        }

        scrollTask = new AutoScrollTask();

        handler.postDelayed(scrollTask, 60000);//one min

    }

    @Override
    public final void onPause() {
        // onPause also runs updateVideoPlayback(false), which shows the cover images of the
        // visible tiles again; onStop only pauses.
        if (sliderAdapter != null)
            sliderAdapter.pausePlayer();
        updateVideoPlayback(false);
    }

    @Override
    public final void onStop() {
        if (sliderAdapter != null)
            sliderAdapter.pausePlayer();
    }

    /**
     * Skips indexes beyond the media list size; the index refers to the slider's filtered list.
     */
    public final void playVideoAt(View child, PlayerView pv_video, int index) {
        if (sliderAdapter != null && sliderAdapter.items != null && sliderAdapter.items.size() > index) {
            Medium mediumList = sliderAdapter.items.get(index);
            sliderAdapter.playVideo(pv_video, child.findViewById(R.id.image), mediumList.getVideoUrl());
        }

    }

    /**
     * Brings each laid-out tile into line with its media type: a video plays only while it is the
     * single fully visible tile, and every other tile shows its image at full opacity.
     */
    public final void updateVisibleVideos() {
        // Loop through all children and update their alpha based on visibility
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (layoutManager == null)
            return;
        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        final int firstFullyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        final int lastFullyVisible = layoutManager.findLastCompletelyVisibleItemPosition();


        // The loop starts at 0 rather than at the first visible position; positions that are not
        // laid out give a null child and are skipped.
        for (int i = 0; i <= lastVisibleItemPosition; i++) {
            if (sliderAdapter != null && sliderAdapter.items != null && i < sliderAdapter.items.size()) {
                Medium mediumList = sliderAdapter.items.get(i);
                if (mediumList.getMediaType().equalsIgnoreCase("video")) {
                    View child = layoutManager.findViewByPosition(i);
                    if (child != null) {
                        PlayerView pv_video = child.findViewById(R.id.pv_video);
                        if (pv_video != null) {
                            // Playing needs i to be both the first and the last fully visible
                            // position, so exactly one tile is fully on screen. Settled on tile 2,
                            // both are 2 and it plays; mid-swipe, both are -1 and nothing plays.
                            if (i == firstFullyVisible && i == lastFullyVisible) {
                                playVideoAt(child, pv_video, i);
                            } else {
                                pv_video.setPlayer(null);
                                if (sliderAdapter != null) {
                                    final ImageView image = child.findViewById(R.id.image);
                                    if (image != null) {
                                        image.setVisibility(View.VISIBLE);
                                        image.animate().alpha(1.0f);
                                    }
                                }
                            }
                        }
                    }

                } else {
                    View child = layoutManager.findViewByPosition(i);
                    if (child != null) {
                        if (child.findViewById(R.id.image) != null) {
                            child.findViewById(R.id.image).setVisibility(View.VISIBLE);
                            child.findViewById(R.id.image).animate().alpha(1.0f);
                        }
                    }

                }
            }
        }
    }

    public final void updateVideoPlayback(boolean play) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (layoutManager == null)
            return;
        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        final int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        final int firstFullyVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
        final int lastFullyVisible = layoutManager.findLastCompletelyVisibleItemPosition();

        for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
            View child = layoutManager.findViewByPosition(i);
            if (child != null) {
                PlayerView pv_video = child.findViewById(R.id.pv_video);
                if (pv_video != null && pv_video.getPlayer() != null) {
                    // Only fully visible tiles with a player attached are acted on: play goes
                    // through playVideoAt, and pause stops the slider's player and shows the
                    // image.
                    if (i >= firstFullyVisible && i <= lastFullyVisible) {

                        if (play) {
                            playVideoAt(child, pv_video, i);
                        } else {
                            if (sliderAdapter == null)
                                continue;
                            sliderAdapter.pausePlayer();
                            if (child.findViewById(R.id.image) != null) {
                                child.findViewById(R.id.image).setVisibility(View.VISIBLE);
                                child.findViewById(R.id.image).animate().alpha(1.0f);
                            }
                        }


                    }

                } else {
                    // Tiles without a PlayerView or an attached player are skipped when resuming;
                    // when pausing, the slider's player is still paused and the image shown.
                    if (sliderAdapter == null || play)
                        continue;
                    sliderAdapter.pausePlayer();
                    if (child.findViewById(R.id.image) != null) {
                        child.findViewById(R.id.image).setVisibility(View.VISIBLE);
                        child.findViewById(R.id.image).animate().alpha(1.0f);
                    }
                }
            }
        }
    }

    /**
     * Runs every minute on handler. It sets the slider's current items again to refresh the tiles,
     * and reschedules itself only while SessionTimer.serverTime is positive.
     */
    public final class AutoScrollTask implements Runnable {
        @Override
        public final void run() {
            // The RecyclerView's context is cast to Activity. A finishing activity, a missing
            // slider or an empty item list ends the cycle.
            if (rv != null && rv.getContext() != null && !((Activity) rv.getContext()).isFinishing() && sliderAdapter != null && ((sliderAdapter.items == null ? new ArrayList<Medium>() : sliderAdapter.items).size() > 0)) {
                List<Medium> mediaList = sliderAdapter.items == null ? new ArrayList<>() : sliderAdapter.items;
                sliderAdapter.setItems(mediaList);

                if (scrollTask != null && SessionTimer.serverTime > 0) {
                    handler.postDelayed(scrollTask, 60000);//1 min
                }
            } else {
                if (scrollTask != null)
                    handler.removeCallbacks(scrollTask);
            }
        }
    }

    /**
     * Replaces any running Timer with a new one whose ticks post AutoScrollRunnable to the UI
     * thread; index must be a valid position in media.
     */
    public final void startAutoScroll(final int index, final RecyclerView recyclerView, final List<Medium> media) {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }

        final TimerTask autoTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread, so view work is handed to
                // activity.runOnUiThread.
                if (recyclerView.getContext() != null) {
                    activity.runOnUiThread(new AutoScrollRunnable(this, media, recyclerView));
                }
            }
        };
        autoScrollTimer = new Timer();
        long time = AppComponent.getInstance().prefManager.prefs.getLong("BANNER_AUTO_SCROLL_TIME", 0) * 1000;

        // The first delay is the item's own auto-scroll time when positive, used without
        // conversion, otherwise the preference times 1000. With item time 0 and a preference of 4,
        // the first tick comes at 4000 ms and then every autoScrollInterval.
        long interval = media.get(index).getAutoScrollTime() > 0 ? media.get(index).getAutoScrollTime() : time;
        // scheduleAtFixedRate rejects a non-positive period, which the autoScrollInterval > 0
        // check in bind rules out.
        autoScrollTimer.scheduleAtFixedRate(autoTimerTask, interval, autoScrollInterval);
    }
}
