package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.model.homeresponse.Product;

/** Best-seller cards are the same product when their menu key matches, unchanged only while they show the same loaded
 *  product: home's data loaded again (another country's, the same prices in its currency) binds its cards again. */
public final class BestSellerDiffCallback extends DiffUtil.ItemCallback<Product> {

    @Override
    public boolean areItemsTheSame(Product oldItem, Product newItem) {
        return oldItem.getMenuKey() != null && oldItem.getMenuKey().equals(newItem.getMenuKey());
    }

    @Override
    public boolean areContentsTheSame(Product oldItem, Product newItem) {
        return oldItem == newItem;
    }
}
