/*
 * Guides DiffUtil for ProductDbDto rows. Rows match by id, count as unchanged only when their
 * small-image URLs match, and changed rows get a fixed payload.
 */
package app.core.data.util.tracking.analytics;

import androidx.recyclerview.widget.DiffUtil;

import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This class compares product entities before updating the list
 *
 */
public final class ProductDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        ProductDbDto oldEntity = (ProductDbDto) oldItem;
        ProductDbDto newEntity = (ProductDbDto) newItem;
        return oldEntity.getId() == newEntity.getId();
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        ProductDbDto oldEntity = (ProductDbDto) oldItem;
        ProductDbDto newEntity = (ProductDbDto) newItem;
        // Case is ignored, so "A.png" equals "a.png". A null URL on either side gives false, so
        // that row is always reported as changed.
        return oldEntity != null && newEntity != null
                && oldEntity.getImageSmall() != null && newEntity.getImageSmall() != null
                && oldEntity.getImageSmall().equalsIgnoreCase(newEntity.getImageSmall());
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        ProductDbDto oldEntity = (ProductDbDto) oldItem;
        ProductDbDto newEntity = (ProductDbDto) newItem;
        List<Integer> diff = new ArrayList<>();
        // The payload is always the list [1], whatever changed.
        diff.add(1);
        return diff;
    }
}
