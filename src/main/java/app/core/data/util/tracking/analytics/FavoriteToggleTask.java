package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductUiDto;

import io.reactivex.functions.Action;

/** Stores the favourite flag of a product in the product table (MenuViewModel.toggleFavorite, run on io). */
public final class FavoriteToggleTask implements Action {
    public final CartRepository repository;
    public final ProductUiDto product;
    public final boolean favorite;

    public FavoriteToggleTask(CartRepository repository, ProductUiDto product, boolean favorite) {
        this.repository = repository;
        this.product = product;
        this.favorite = favorite;
    }

    @Override
    public void run() {
        // A product that has no row yet (none of it in the cart) gets one, as the cart writes it.
        repository.updateProductTable(product.getProductDbDto(), null);
        repository.appComponent.getDataManager().getDBManager().getProductTableDao()
                .updateFavoriteByProductId(product.getProductDbDto().getId(), favorite);
    }
}
