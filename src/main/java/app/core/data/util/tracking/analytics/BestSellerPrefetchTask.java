package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.adapters.BestSellerAdapter;
import com.torlevex.api.model.homeresponse.Product;

import java.util.List;

/** Hands a best seller row's products to its adapter (posted by BestSellerViewHolder.bind). */
public final class BestSellerPrefetchTask implements Runnable {
    public final BestSellerAdapter adapter;
    public final List<Product> items;

    public BestSellerPrefetchTask(BestSellerAdapter adapter, List<Product> items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        adapter.submitList(items);
    }
}
