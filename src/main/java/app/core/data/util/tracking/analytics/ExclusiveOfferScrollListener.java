/*
 * When the offer list stops scrolling, this listener does three things: it tells the adapter's
 * image slider that scrolling has settled, refreshes the visible videos, and reports the first
 * visible slider item to the adapter's listener as a promotion. The adapter's idleTime field is
 * state shared across calls, and it limits these reports to one per second.
 */
package app.core.data.util.tracking.analytics;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.adapter.HomeImageSliderAdapter;
import com.sydevan.me.ui.home.HomeWidgetsAdapter;
import com.sydevan.me.ui.home.viewholders.HomeExclusiveOfferAdapter;
import com.torlevex.api.model.homeresponse.Medium;

import java.util.ArrayList;

public final class ExclusiveOfferScrollListener extends RecyclerView.OnScrollListener {
    public final HomeExclusiveOfferAdapter adapter;

    public ExclusiveOfferScrollListener(HomeExclusiveOfferAdapter homeExclusiveOfferAdapter) {
        this.adapter = homeExclusiveOfferAdapter;

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the dragging and settling states do nothing
        // here.
        if (newState == 0) {
            HomeExclusiveOfferAdapter adapter = this.adapter;
            HomeImageSliderAdapter sliderAdapter = adapter.sliderAdapter;
            if (sliderAdapter != null) {
                sliderAdapter.onScrollSettled();
            }

            adapter.updateVisibleVideos();
            // elapsedRealtime is monotonic, so changing the wall clock cannot block or force a
            // report.
            long now = SystemClock.elapsedRealtime();
            // Report the first visible offer at most once per second
            if (now - adapter.idleTime > 1000L) {
                // The time is stored before the report is attempted, so a report that fails still
                // starts a new one-second window.
                adapter.idleTime = now;

                try {
                    // Either position is -1 when nothing is visible, and then collection is
                    // skipped.
                    int first = adapter.layoutManager.findFirstVisibleItemPosition();
                    int last = adapter.layoutManager.findLastVisibleItemPosition();
                    ArrayList visibleItems = new ArrayList();
                    if (adapter.sliderAdapter != null && first != -1 && last != -1) {
                        while (first <= last) {
                            // Positions past the end of the slider's current list are skipped:
                            // first 2 and last 5 with 4 items collects items 2 and 3.
                            if (adapter.sliderAdapter.getCurrentList()
                                    .size() > first) {
                                visibleItems.add(adapter.sliderAdapter.getCurrentList()
                                        .get(first));
                            }

                            ++first;
                        }
                    }

                    // Only the first collected item is reported, and the listener must be a
                    // HomeWidgetsAdapter for this cast.
                    if (visibleItems.size() > 0) {
                        ((HomeWidgetsAdapter) adapter.listener).trackPromotion((Medium) visibleItems.get(0));
                    }
                } catch (Exception ignored) {
                }
            }
        }

    }
}
