package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.cartModel.FreeItems;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.cart.EditCartFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Observer shared by several screens; kind picks the branch and fixes what target and the value
 * are cast to.
 */
public final class CartUpdateCallback implements Observer<Object> {
    public final Object target;
    public final int kind;

    public CartUpdateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                // The favourite product ids, handed on to CurrencyHelper.favouriteProductIds.
                ((CurrencyHelper) target).favouriteProductIds.postValue((List<Integer>) value);
                break;
            case 8:
                DineInFragment.onTextUpdated((DineInFragment) target, (String) value);
                break;
            case 10: {
                // The cart rows changed: the cart screen redraws and validates them. Rows that only take the prices
                // their validation answered (CartDataAction) are redrawn, not validated again.
                CartFragment fragment = (CartFragment) target;
                if (repricedOnly(fragment.cartItems, (List<CartTable>) value)) fragment.skipNextUpdate = true;
                CartFragment.handleCartItems(fragment, (List<CartTable>) value);
                break;
            }
            case 12: {
                // The edit-cart list follows the stored rows; the validated cart's free items are what its free-item
                // row offers. The cart's free items and coupon are left as they are (only a user's pick changes them).
                EditCartFragment fragment = (EditCartFragment) target;
                fragment.cartItems = (List<CartTable>) value;
                FreeItems offered = fragment.validationResponse.getFreeItems();
                fragment.freeItemsList = offered != null && offered.getEnFreeItemDbDtoList() != null ? offered.getEnFreeItemDbDtoList() : new ArrayList();
                fragment.adapter.refreshCart(fragment.cartItems, fragment.validationResponse, fragment.viewModel.getPendingCount());
                break;
            }
            case 14: {
                // A cart change: the menu list merges its product rows again, so quantities
                // follow the cart.
                MenuListFragment fragment = (MenuListFragment) target;
                if (fragment.productTables != null) {
                    fragment.applyProducts(fragment.productTables, false);
                }
                break;
            }
            case 16:
                // The cart rows of My addresses, read when a country is picked with a filled cart.
                ((MyAddressesFragment) target).cartItems = (List<CartTable>) value;
                break;
            case 18:
                // The answer to a Lightning Pay switch on the Saved cards screen.
                ((SavedCardsFragment) target).onLightningPayStatus((Result<List<SavedCard>>) value);
                break;
            case 7:
                // An edited delivery address: handled as a registered one.
                new DataLoadCallback(target, 7).onChanged(value);
                break;
            default:
                break;
        }
    }

    /** The same rows with the same counts and picks as before, one at least at another price. */
    private static boolean repricedOnly(List<? extends CartTable> before, List<CartTable> after) {
        if (before == null || after == null || before.size() != after.size()) return false;
        boolean repriced = false;
        for (int i = 0; i < after.size(); i++) {
            CartTable old = before.get(i), now = after.get(i);
            if (old.getId() != now.getId() || old.getQuantity() != now.getQuantity()
                    || !Objects.equals(old.getCustomization(), now.getCustomization())) return false;
            repriced |= old.getSellingPrice() != now.getSellingPrice();
        }
        return repriced;
    }
}
