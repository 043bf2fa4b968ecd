/*
 * An RxJava Action whose run() takes no input and returns nothing: all it works on is set in the
 * constructor. run() prices every product from the given list, gives it its service modes and
 * wraps it in a ProductUiDto, then attaches the rows to the category. Only whether target is null
 * decides where they go: posted as a one-shot Event, or stored in the cache under categoryId.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Action;

/**
 * A category fetched with the store's prices: each product is priced and wrapped for the list, and
 * the category goes to the screen (target), or, for a prefetch (no target), into the products
 * cache of the category.
 */
public final class CategoryLoadTask implements Action {
    public final CartRepository repository;
    public final int categoryId;
    public final Result<CategoryModel> categoryResult;
    public final List<MenuPriceModel> prices;
    public final ResultLiveData<Event<CategoryModel>> target;

    public CategoryLoadTask(CartRepository repository, int categoryId, Result<CategoryModel> categoryResult,
                            List<MenuPriceModel> prices, ResultLiveData<Event<CategoryModel>> target) {
        this.repository = repository;
        this.categoryId = categoryId;
        this.categoryResult = categoryResult;
        this.prices = prices;
        this.target = target;
    }

    @Override
    public void run() {
        // The result must carry data, because the category is used here without a null check.
        CategoryModel category = categoryResult.getData();
        List<ProductUiDto> products = new ArrayList<>();
        // A category without products still gets an empty row list set on it further down.
        if (category.getProducts() != null) {
            for (ProductDbDto product : category.getProducts()) {
                // Prices are written onto the product objects themselves, so the category's own
                // ProductDbDto instances carry them too.
                MenuUtils.applyPrices(product, prices);
                product.setmServiceModeList(CartRepository.getServiceModes(product.getServices()));
                ProductUiDto productUi = new ProductUiDto();
                productUi.setProductDbDto(product);
                products.add(productUi);
            }
        }
        category.setProductUiDto(products);
        if (target != null) {
            // postValue lets run() execute off the main thread, and the Event wrapper lets an
            // observer consume the category once.
            target.postValue(new Event<>(category));
        } else {
            // The cache key is the categoryId the task was built with, not an id read from the
            // fetched category.
            repository.appComponent.currencyHelper.productUiCache.put(categoryId, products);
        }
    }
}
