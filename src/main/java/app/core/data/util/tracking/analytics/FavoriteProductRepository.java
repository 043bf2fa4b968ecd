package app.core.data.util.tracking.analytics;

import androidx.lifecycle.LiveData;

import com.torlevex.api.db.entity.menu.ProductTableDbDto;

import java.util.List;

/**
 * Repository of the product lists (menu category, favourites): the stored product rows, with their
 * carts, customization and favourite flag, that the lists merge into their products.
 */
public class FavoriteProductRepository extends CartRepository {
    public static final int DEFAULT_VALUE = 0;

    public FavoriteProductRepository(AppComponent appComponent) {
        super(appComponent);
    }

    /** The product rows, kept up to date from the database. */
    public LiveData<List<ProductTableDbDto>> getProductTables() {
        return appComponent.currencyHelper.productsData;
    }
}
