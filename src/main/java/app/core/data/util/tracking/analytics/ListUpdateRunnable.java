package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

/** Posted list update (0: the home widget list is submitted to its adapter). */
public final class ListUpdateRunnable implements Runnable {
    public final int type;
    public final ListAdapter adapter;
    public final List list;

    public ListUpdateRunnable(int type, ListAdapter adapter, List list) {
        this.type = type;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void run() {
        adapter.submitList(list);
    }
}
