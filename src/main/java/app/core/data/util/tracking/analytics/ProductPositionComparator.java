/*
 * Orders ProductUiDto items by ascending position read from their ProductDbDto; positions 2 and 5
 * give a negative result, so 2 sorts first.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductUiDto;

import java.util.Comparator;

public final class ProductPositionComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {

        ProductUiDto product1 = (ProductUiDto) o1;
        ProductUiDto product2 = (ProductUiDto) o2;

        return Integer.compare(
            product1.getProductDbDto().getPosition(),
            product2.getProductDbDto().getPosition());
    }
}
