/*
 * View model that loads favorite products into live data. loadProducts runs a load action on the
 * io scheduler and returns the live data that action is given. The other two methods match stored
 * product tables to UI products by a productId#parentId key: one builds the key map, and the other
 * copies table data onto favorites and drops matches that are no longer favorites.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductTable;
import com.torlevex.api.db.entity.menu.ProductTableDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;

import io.reactivex.Completable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FavoriteProductListViewModel extends BaseViewModel {

    public final FavoriteProductRepository repository;
    public ResultLiveData<Event<List<ProductUiDto>>> productsLiveData;

    public FavoriteProductListViewModel(FavoriteProductRepository repository) {
        super(repository);
        this.repository = repository;
    }

    public final ResultLiveData<Event<List<ProductUiDto>>> loadProducts(
            List<ProductUiDto> productUiDtoList,
            HashMap<String, ProductTableDbDto> productTableDbDtoHashMap) {
        // A new live data is made on each call, so the field points only at the latest one; a
        // caller holding an older one gets nothing from this load.
        productsLiveData = new ResultLiveData<>();

        LoadFavoriteProductsAction loadAction = new LoadFavoriteProductsAction(repository, productUiDtoList, productTableDbDtoHashMap, productsLiveData);

        Completable completableSource = new CompletableSourceBuilder(loadAction)
                .subscribeOn(SchedulerProvider.io);

        CompletionAction onComplete = new CompletionAction(9);

        ErrorConsumer onError = new ErrorConsumer(6);

        // Subscribing starts the work; loadProducts returns at once and the result arrives later
        // through productsLiveData.
        completableSource.subscribe(new CallbackCompletableObserver(onError, onComplete));

        return productsLiveData;
    }

    public final HashMap<String, ProductTableDbDto> buildProductTableMap(List<ProductTableDbDto> productTableDbDtoList) {
        HashMap<String, ProductTableDbDto> map = new HashMap<>();
        if (productTableDbDtoList != null && productTableDbDtoList.size() > 0) {
            for (int i = 0; i < productTableDbDtoList.size(); i++) {
                ProductTable productTable = productTableDbDtoList.get(i).getProductTable();
                // A later entry with the same key replaces an earlier one; productId 12 with
                // parentId 3 gives key 12#3.
                map.put(productTable.getProductId() + "#" + productTable.getParentId(), productTableDbDtoList.get(i));
            }
        }
        return map;
    }

    public final void applyProductTables(ArrayList<ProductUiDto> productDbDtos, HashMap<String, ProductTableDbDto> productTableDbDtoHashMap) {
        for (int i = 0; i < productDbDtos.size(); i++) {
            ProductUiDto product = productDbDtos.get(i);
            // buildProductKey builds keys in the same productId#parentId form as buildProductTableMap.
            if (productTableDbDtoHashMap.containsKey(CartSyncHelper.buildProductKey(product.getProductDbDto()))) {
                ProductTableDbDto tableDto = productTableDbDtoHashMap.get(CartSyncHelper.buildProductKey(product.getProductDbDto()));
                if (tableDto != null && tableDto.getProductTable() != null && tableDto.getProductTable().isFavorite()) {
                    product.setCartTables(tableDto.getCarts());
                    product.setCustomizationTable(tableDto.getCustomization());
                    product.setProductTable(tableDto.getProductTable());
                } else {
                    // Removal shifts later items left, so i steps back to revisit this index;
                    // products with no map entry are kept unchanged.
                    productDbDtos.remove(i);
                    i--;
                }
            }
        }
    }
}
