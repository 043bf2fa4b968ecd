/*
 * Works out the banner slider's next page from the first visible item and smooth-scrolls there,
 * wrapping to the first page after the last medium.
 */
package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevex.api.model.homeresponse.Medium;

import java.util.List;
import java.util.TimerTask;

/** One auto-scroll step of a home banner slider: the next page, or back to the first after the last. */
public final class AutoScrollRunnable implements Runnable {
    public final TimerTask task;
    public final List<Medium> media;
    public final RecyclerView recyclerView;

    public AutoScrollRunnable(TimerTask task, List<Medium> media, RecyclerView recyclerView) {
        this.task = task;
        this.media = media;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        // An unsupported layout manager or an empty media list means there is nothing to scroll;
        // this check also makes the cast below valid.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager) || media.isEmpty()) return;
        int current = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // With 3 media and item 2 first visible, 2 + 1 >= 3, so it returns to 0; from item 0 it
        // goes to 1.
        recyclerView.smoothScrollToPosition(current + 1 >= media.size() ? 0 : current + 1);
    }
}
