/*
 * An Rx observer that merges a price result into an earlier search result. On each emission it
 * applies the prices to every product of the search response, wraps each one in a ProductUiDto,
 * stores that list on the response and posts the response to the target. An error posts null
 * instead, so observers of the target see a null value. Subscription and completion do nothing.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuPriceModel;
import com.torlevex.api.model.search.SearchResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Store prices of the favourite products (MenuViewModel.fetchFavoriteProducts): the found products
 * are priced and wrapped for the list, and the search response is posted.
 */
public final class FavoritePriceObserver implements Observer<Object> {
    public final MenuViewModel viewModel;
    public final ResultLiveData<Event<SearchResponse>> target;
    /**
     * Holds the search response whose products get priced. Its data is cast to SearchResponse on
     * each emission.
     */
    public final Result<?> searchResult;

    public FavoritePriceObserver(MenuViewModel viewModel, ResultLiveData<Event<SearchResponse>> target, Result<?> searchResult) {
        this.viewModel = viewModel;
        this.target = target;
        this.searchResult = searchResult;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        // The stream is typed as Object, so the element is cast to a price result without a check.
        Result<List<MenuPriceModel>> prices = (Result<List<MenuPriceModel>>) o;
        SearchResponse response = (SearchResponse) searchResult.getData();
        List<ProductUiDto> products = new ArrayList<>();
        for (ProductDbDto product : response.getmProductList()) {
            // A null price result passes null prices to MenuUtils.applyPrices for every product.
            MenuUtils.applyPrices(product, prices != null ? prices.getData() : null);
            ProductUiDto productUi = new ProductUiDto();
            productUi.setProductDbDto(product);
            products.add(productUi);
        }
        // The list is rebuilt on each emission in the search order and replaces any earlier one.
        response.setmProductUiDtos(products);
        target.postValue(new Event<>(response));
    }

    @Override
    public void onError(Throwable e) {
        target.postValue(null);
    }

    @Override
    public void onComplete() {
    }
}
