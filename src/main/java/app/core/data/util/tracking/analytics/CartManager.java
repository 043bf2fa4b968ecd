package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.DiscountItemResponse;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * cartLiveData is created here. cartTables and discountCall are not set by the constructor and
 * start as null.
 */
public final class CartManager extends BaseRepository {

    public static final int ID = 0;

    public final AppComponent app;

    public final AddressLiveData<List<CartTable>> cartLiveData;
    public List<CartTable> cartTables;
    public AccessToken<BaseResponse<DiscountItemResponse>> discountCall;

    public CartManager(final AppComponent app) {
        super(app);
        this.app = app;

        new ArrayList<>();
        new ArrayList<>();
        cartLiveData = new AddressLiveData<>();
    }
}
