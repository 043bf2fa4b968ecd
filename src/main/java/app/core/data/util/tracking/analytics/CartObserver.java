package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.profile.favorite.MyFavoriteProductFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;

import com.torlevex.api.db.entity.config.ConfigDbDto;

import java.util.List;

/**
 * Observer shared by several screens; [type] selects what a change does.
 * Type 0: CurrencyHelper's config from the database.
 * Type 6: the cart rows kept by the saved-address screen (SavedAddressFragment.cartItems).
 * Type 7: the cart view model's rows -> the cart total (selling price times quantity) and the item count (the quantities).
 * Type 14: the cart rows -> the favourites list redrawn.
 */
public final class CartObserver implements Observer<Object> {
    public final Object target;
    public final int type;

    public CartObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (type) {
            case 0: {
                // The config of the app language: kept, and handed on to CurrencyHelper.configData.
                CurrencyHelper helper = (CurrencyHelper) target;
                helper.config = (ConfigDbDto) value;
                helper.configData.postValue(helper.config);
                break;
            }
            case 6:
                ((SavedAddressFragment) target).cartItems = (List<CartTable>) value;
                break;
            case 7: {
                CartViewModel viewModel = (CartViewModel) target;
                float total = 0f;
                int count = 0;
                if (value != null) {
                    for (CartTable cart : (List<CartTable>) value) {
                        total += cart.getSellingPrice() * cart.getQuantity();
                        count += cart.getQuantity();
                    }
                }
                viewModel.getTotalAmountEvent().setValue(new Event<>(total));
                viewModel.getItemCountEvent().setValue(new Event<>(count));
                break;
            }
            case 14: {
                // The cart changed: the favourites redraw with the rows' quantities.
                MyFavoriteProductFragment fragment = (MyFavoriteProductFragment) target;
                if (fragment.favoriteProducts != null) fragment.showFavorites(fragment.favoriteProducts, false);
                break;
            }
            default:
                break;
        }
    }
}
