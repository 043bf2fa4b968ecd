/*
 * Forwards product rows observed from storage into the helper's productsData live data. Only kind
 * 0 forwards them, and any other kind drops the rows.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.torlevex.api.db.entity.menu.ProductTableDbDto;

import java.util.List;

/** Kind 0: the stored product rows, handed on to CurrencyHelper.productsData. */
public final class ProductsSourceObserver implements Observer<List<ProductTableDbDto>> {
    public final CurrencyHelper helper;
    public final int kind;

    public ProductsSourceObserver(CurrencyHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<ProductTableDbDto> products) {
        if (kind == 0) {
            // postValue lets the rows be handed over from any thread.
            helper.productsData.postValue(products);
        }
    }
}
