package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.model.homeresponse.Product;

/** Best-seller cards are the same product when their menu key matches, unchanged when name, image and price match. */
public final class BestSellerDiffCallback extends DiffUtil.ItemCallback<Product> {

    @Override
    public boolean areItemsTheSame(Product oldItem, Product newItem) {
        return oldItem.getMenuKey() != null && oldItem.getMenuKey().equals(newItem.getMenuKey());
    }

    @Override
    public boolean areContentsTheSame(Product oldItem, Product newItem) {
        return equal(oldItem.getName_en(), newItem.getName_en())
                && equal(oldItem.getMediaUrl(), newItem.getMediaUrl())
                && oldItem.getOriginalPrice() == newItem.getOriginalPrice();
    }

    private static boolean equal(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
