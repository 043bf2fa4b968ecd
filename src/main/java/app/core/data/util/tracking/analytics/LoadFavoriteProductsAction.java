package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductTableDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;

import java.util.HashMap;
import java.util.List;
import io.reactivex.functions.Action;

/**
 * Background merge of the stored product rows into a product list: each product with a row gets
 * its carts, customization and product row; products without one stay as they are. The list is
 * posted as an event when done.
 */
public final class LoadFavoriteProductsAction implements Action {
    public final FavoriteProductRepository repository;
    public final List<ProductUiDto> products;
    public final HashMap<String, ProductTableDbDto> productTables;
    public final ResultLiveData<Event<List<ProductUiDto>>> result;

    public LoadFavoriteProductsAction(FavoriteProductRepository repository, List<ProductUiDto> products,
                                      HashMap<String, ProductTableDbDto> productTables,
                                      ResultLiveData<Event<List<ProductUiDto>>> result) {
        this.repository = repository;
        this.products = products;
        this.productTables = productTables;
        this.result = result;
    }

    @Override
    public void run() {
        for (ProductUiDto product : products) {
            ProductTableDbDto tableDto = productTables.get(CartSyncHelper.buildProductKey(product.getProductDbDto()));
            if (tableDto != null) {
                product.setCartTables(tableDto.getCarts());
                product.setCustomizationTable(tableDto.getCustomization());
                product.setProductTable(tableDto.getProductTable());
            }
        }
        result.postValue(new Event<>(products));
    }
}
