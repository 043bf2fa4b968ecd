/*
 * A Runnable that submits the what's-new row's products to its adapter when it runs.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.adapters.WhatsNewAdapter;
import com.torlevex.api.model.homeresponse.Product;

import java.util.ArrayList;
import java.util.List;

/** Hands a what's-new row's products to its adapter (posted by WhatsNewViewHolder.bind). */
public final class ProductsUpdateRunnable implements Runnable {
    public final WhatsNewAdapter adapter;
    public final List<Product> products;

    public ProductsUpdateRunnable(WhatsNewAdapter adapter, List<Product> products) {
        this.adapter = adapter;
        this.products = products;
    }

    @Override
    public void run() {
        // A new ArrayList is built on each run. Later changes to the caller's list therefore do
        // not alter what the adapter was given.
        adapter.submitList(new ArrayList<>(products));
    }
}
