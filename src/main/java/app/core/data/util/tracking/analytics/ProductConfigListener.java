/*
 * Waits for the store's price config ahead of a product or category load. On a successful result
 * with data, the config is first saved through the view model's menu manager. Only then are the
 * config, both result holders and the two ids passed to fetchWithPriceConfig, so the fetch runs
 * after the save.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.menu.CategoryModel;

/** The store's price config (MenuViewModel.loadProductOrCategory): kept, then the product or category loads with it. */
public final class ProductConfigListener implements ResponseListener<PriceConfigModel> {
    public final MenuViewModel viewModel;
    public final ResultLiveData<Event<ProductDbDto>> productResult;
    public final ResultLiveData<Event<CategoryModel>> categoryResult;
    public final int categoryId;
    public final int productId;

    public ProductConfigListener(MenuViewModel viewModel, ResultLiveData<Event<ProductDbDto>> productResult,
                                 ResultLiveData<Event<CategoryModel>> categoryResult, int categoryId, int productId) {
        this.viewModel = viewModel;
        this.productResult = productResult;
        this.categoryResult = categoryResult;
        this.categoryId = categoryId;
        this.productId = productId;
    }

    @Override
    public void success(Result<PriceConfigModel> result) {
        // A successful result whose data is null goes to the failure branch. That branch posts a
        // one-shot failure event only when a failure response is present, so otherwise no result
        // holder is set.
        if (result.isSuccessful() && result.getData() != null) {
            viewModel.getMenuManager().savePriceConfig(result.getData());
            viewModel.fetchWithPriceConfig(productResult, categoryResult, result.getData(), categoryId, productId);
        } else if (result.getFailureResponse() != null) {
            viewModel.getFailureEvent().postValue(new Event<>(result.getFailureResponse()));
        }
    }
}
