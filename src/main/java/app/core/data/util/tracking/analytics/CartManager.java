package app.core.data.util.tracking.analytics;

import androidx.lifecycle.MediatorLiveData;
import com.sydevan.me.data.model.DiscountItemResponse;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.BaseResponse;

import java.util.ArrayList;

import io.reactivex.Completable;
import retrofit2.Call;
import java.util.List;

/**
 * cartLiveData is created here. cartTables starts as an empty list; discountCall is not set by the
 * constructor and starts as null.
 */
public final class CartManager extends CartSyncHelper {

    public static final int ID = 0;

    public final AppComponent app;

    public final MediatorLiveData<List<CartTable>> cartLiveData;
    public List<CartTable> cartTables;
    public Call<BaseResponse<DiscountItemResponse>> discountCall;

    public CartManager(final AppComponent app) {
        super(app);
        this.app = app;

        cartTables = new ArrayList<>();
        new ArrayList<>();
        cartLiveData = new MediatorLiveData<>();
    }

    /** Saves a cart row with its new quantity, and the product's total, off the main thread. */
    public void updateCartItem(final CartTable cartTable) {
        Completable.fromAction(() -> {
            app.getDataManager().getDBManager().getCartTableDao().insert(cartTable);
            new CartSyncManager(app).syncProductTable(cartTable);
        }).subscribeOn(SchedulerProvider.io).subscribe(() -> { }, Throwable::printStackTrace);
    }

    /** A validation answered: the cart rows known here are sent again to whoever follows the cart. */
    public void notifyCartValidated() {
        cartLiveData.setValue(cartTables);
    }

    /** Deletes a cart row, and updates the product's total, off the main thread. */
    public void removeCartItem(final CartTable cartTable) {
        Completable.fromAction(() -> {
            app.getDataManager().getDBManager().getCartTableDao().deleteCart(cartTable.getId());
            new CartSyncManager(app).syncProductTable(cartTable);
        }).subscribeOn(SchedulerProvider.io).subscribe(() -> { }, Throwable::printStackTrace);
    }
}
