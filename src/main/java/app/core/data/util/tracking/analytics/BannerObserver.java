package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.feedback.FeedbackFragment;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.sydevan.me.ui.home.profile.savedcards.SavedCardsFragment;
import com.sydevan.me.ui.onboarding.splash.SplashActivity;
import com.pelrolia.sdk.domain.model.config.LoyaltyConfigResponse;
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.model.search.SearchResponse;

import java.util.List;

/**
 * Observer shared by several screens; kind picks the branch and fixes what target and the value
 * are cast to.
 */
public final class BannerObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public BannerObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 10: {
                // Favourite products of category 5000, searched by their ids: shown like a
                // category's products. No favourites (null) shows the empty list.
                MenuListFragment fragment = (MenuListFragment) target;
                Event<SearchResponse> event = (Event<SearchResponse>) value;
                if (event == null) {
                    fragment.onProductsLoaded(null);
                } else if (!event.isAlreadyHandled()) {
                    fragment.onProductsLoaded(event.getData().getmProductUiDtos());
                }
                break;
            }
            case 4: {
                // The dine-in screen's banners.
                DineInFragment fragment = (DineInFragment) target;
                Event<List<Medium>> event = (Event<List<Medium>>) value;
                fragment.bannerAdapter.setItems(event.getData());
                break;
            }
            case 12:
                // The saved cards of the profile's Saved cards screen.
                ((SavedCardsFragment) target).onSavedCards((List<SavedCard>) value);
                break;
            case 14:
                // The loyalty config the splash asked for after its country dialog.
                ((SplashActivity) target).onLoyaltyConfigLoaded((LoyaltyConfigResponse) value);
                break;
            case 0:
                // The orders the feedback screen can rate.
                ((FeedbackFragment) target).onFeedbackOrders((Event<Result<OrderHistoryResponse>>) value);
                break;
            case 11:
                // A page of the order history.
                OrderHistoryFragment.handleOrderHistoryResponse((OrderHistoryFragment) target, (OrderHistoryResponse) value);
                break;
            default:
                break;
        }
    }
}
