package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

/** Kind 0: the image of the product added to the cart last, handed on to CurrencyHelper.lastProductImage. */
public final class LastProductImageSourceObserver implements Observer<String> {
    public final CurrencyHelper helper;
    public final int kind;

    public LastProductImageSourceObserver(CurrencyHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onChanged(String image) {
        if (kind == 0) {
            helper.lastProductImage.postValue(image);
        }
    }
}
