/*
 * Diff callback for lists of ProductDbDto. Identity is the id, and contents are the name, small
 * image and original price. A payload is produced only when the small image is the sole
 * difference. Any other change returns null, so the whole row is rebound.
 */
package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Complete-meal add-ons are the same product when their id matches. A change of the small image
 * alone is sent as payload 1, so only the image is reloaded.
 */
public final class AddOnsDiffCallback extends DiffUtil.ItemCallback<ProductDbDto> {

    @Override
    public boolean areItemsTheSame(ProductDbDto oldItem, ProductDbDto newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(ProductDbDto oldItem, ProductDbDto newItem) {
        return equal(oldItem.getName(), newItem.getName())
                && equal(oldItem.getImageSmall(), newItem.getImageSmall())
                && oldItem.getOriginalPrice() == newItem.getOriginalPrice();
    }

    @Override
    public Object getChangePayload(ProductDbDto oldItem, ProductDbDto newItem) {
        // For example, if only the image changed, the result is [1]; if the name changed as well,
        // it is null.
        List<Integer> changes = new ArrayList<>();
        if (!equal(oldItem.getImageSmall(), newItem.getImageSmall())) {
            changes.add(1);
        }
        // The list holds at most one entry, so a size of 1 just means the image differed.
        return changes.size() == 1 && equal(oldItem.getName(), newItem.getName())
                && oldItem.getOriginalPrice() == newItem.getOriginalPrice() ? changes : null;
    }

    /**
     * Null-safe equality: two nulls are equal, while a null and a non-null are not.
     */
    private static boolean equal(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
