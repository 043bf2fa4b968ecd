/*
 * Routes a LiveData change to one screen or view model, chosen by the kind number fixed at
 * construction. The target must be of the type that kind casts to, or onChanged fails with a
 * ClassCastException. Results become one-shot data or failure events, search pages are merged into
 * the shown product list, order status updates patch the shown order before rebinding, and
 * saved-card lists gain an extra entry. Kind 0 and any number outside 1 to 11 run the search
 * branch.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.sydevan.me.ui.home.profile.addnumber.AddNumberFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.sydevan.me.ui.search.SearchItemFragment;
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.menu.Pagination;
import com.torlevex.api.model.order.OrderSatusModel;
import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.model.savedcards.SavedCardModel;
import com.torlevex.api.model.search.SearchResponse;

import java.util.List;

public final class CommonScreenObserver implements LiveDataObserver {

    public final Object target;
    /**
     * kind picks the branch in onChanged, and target is cast to the type that branch expects.
     */
    public final int kind;

    public CommonScreenObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 1:
                TermsViewModel termsViewModel = (TermsViewModel) target;
                Result result = (Result) data;
                // A successful result publishes its list as an event; any other result publishes
                // its failure response instead.
                if (result.isSuccessful()) {
                    termsViewModel.dataEvent.setValue(new Event<>((List) result.getData()));
                } else {
                    termsViewModel.failureEvent.setValue(new Event<>(result.getFailureResponse()));
                }
                break;

            case 2:
                // Text and event kinds are passed on to static handlers on the fragment classes,
                // which do the work.
                CarhopFragment.onTextUpdated((CarhopFragment)target, (String) data);
                break;

            case 3:
                ((DineInFragment)target).cartItems = (List<CartTable>) data;
                break;

            case 4:
                DriveThruFragment.onTextUpdated((DriveThruFragment) target, (String) data);
                break;

            case 5:
                SavedAddressFragment f5 = (SavedAddressFragment)target;
                MenuConfigModel lastUpdatedData2 = (MenuConfigModel) data;
                // A null or empty cart list counts as having no cart.
                boolean cartExist2 = (f5.cartItems != null && f5.cartItems.size() > 0);
                // The manager is reset on every change and marked available only when the cart has
                // items.
                f5.viewModel.manager.reset();
                if (cartExist2) {
                    f5.viewModel.manager.markCartAvailable();
                }
                // In checkout mode only the host is told, and the address list is left untouched.
                if (f5.forCheckout) {
                    f5.host.onCheckoutAddressSet();
                } else {
                    f5.viewModel.setAddresses(f5.addressList);
                    f5.viewModel.resetSelection();
                    f5.viewModel.refresh();
                    f5.addressList.clear();
                    f5.reloadAddresses();

                    // Observers held for the view are replaced by a single new one on every
                    // non-checkout change. It is bound to the view lifecycle, so LiveData drops
                    // it when the view is destroyed.
                    f5.viewModel.manager.getUpdates().removeObservers(f5.getViewLifecycleOwner());
                    f5.viewModel.manager.getUpdates().observe(f5.getViewLifecycleOwner(), new FragmentObserver(f5, 7));
                }
                // Both branches end by hiding progress and loading the tabs.
                f5.hideProgress();
                f5.loadTabs();
                break;

            case 6:
                CartFragment f6 = (CartFragment) target;
                com.pelrolia.sdk.common.base_response.Event responseEvent = (com.pelrolia.sdk.common.base_response.Event) data;
                // Only a failure with code 104 clears the potential earning; null events, events
                // without data and other codes leave the cart unchanged.
                if (responseEvent != null && responseEvent.getData() != null &&
                        ((PelroliaFailureResponse) responseEvent.peekContent()).getCode() == 104) {
                    f6.potentialEarning = null;
                    // The cart list is rebuilt from the current validation, now without the earning.
                    if (f6.cartValidation != null) {
                        f6.updateCartPricing(true, f6.cartValidation);
                    }
                }
                break;

            case 7:
                CheckOutFragment.onEventReceived((CheckOutFragment)target, (Event) data);
                break;

            case 8:
                DealsAndOffersFragment f8 = (DealsAndOffersFragment)target;
                List deals = (List) data;
                // A null list is ignored, so the earlier cart items stay in place.
                if (deals != null) {
                    f8.setCartItems(deals);
                }
                break;

            case 9:
                AddNumberFragment f9 = (AddNumberFragment)target;
                Event err = (Event) data;
                // The failure is shown only for an unhandled event whose content carries a
                // non-empty message.
                if (!err.isAlreadyHandled() && err.peekContent() != null
                        && !CartTextFormatter.isEmpty(((FailureResponse)err.peekContent()).getMessage())) {
                    f9.showFailure((FailureResponse)err.getData());
                }
                break;

            case 10:
                SavedCardsViewModel cardsViewModel = (SavedCardsViewModel)target;
                Result value = (Result) data;
                if (value.isSuccessful()) {
                    // Both reads of getData() assume that a successful result holds a
                    // SavedCardModel.
                    List<SavedCard> cardList = ((SavedCardModel)value.getData()).getUserCards();
                    boolean cardExistForUser = ((SavedCardModel)value.getData()).isShowSavedCards();
                    if (cardList != null) {
                        // Extra entry appended to the list; its view type depends on the saved-cards flag
                        SavedCard extraCard = new SavedCard();
                        // Example: isShowSavedCards false gives view type 2, true gives 1. A null
                        // card list is published as null, with no extra entry.
                        extraCard.setViewType(!cardExistForUser ? 2 : 1);
                        cardList.add(extraCard);
                    }

                    cardsViewModel.savedCards.setValue(cardList);
                } else {
                    cardsViewModel.failureEvent.setValue(new Event<>(value.getFailureResponse()));
                }
                break;

            case 11:
                OrderStatusFragment f11 = (OrderStatusFragment)target;
                Event statusEvent = (Event) data;
                // Nothing changes unless the event is new, has content, and an order is already
                // shown.
                if (statusEvent != null && !statusEvent.isAlreadyHandled() && statusEvent.peekContent() != null && f11.orderInfo != null) {
                    // bsp and the display message overwrite the order only when present, while
                    // status is always copied, null included.
                    if (((OrderSatusModel)statusEvent.peekContent()).getBsp() != null) {
                        f11.orderInfo.setBsp(((OrderSatusModel)statusEvent.peekContent()).getBsp());
                    }

                    f11.orderInfo.setStatus(((OrderSatusModel)statusEvent.peekContent()).getStatus());
                    if (((OrderSatusModel)statusEvent.peekContent()).getOrderDisplayMessage() != null) {
                        f11.orderInfo.setOrderDisplayMessage(((OrderSatusModel)statusEvent.peekContent()).getOrderDisplayMessage());
                    }

                    // The reference is filled only if the current one is empty and the new one is
                    // not, so an existing reference is never replaced.
                    if (CartTextFormatter.isEmpty(f11.orderInfo.getuOrderRef()) && !CartTextFormatter.isEmpty(((OrderSatusModel)statusEvent.peekContent()).getuOrderRef())) {
                        f11.orderInfo.setuOrderRef(((OrderSatusModel)statusEvent.peekContent()).getuOrderRef());
                    }

                    // The patched order object is bound again so the screen reflects the update.
                    f11.bindOrder(f11.orderInfo);
                }
                break;

            case 0:
            // Kind 0 and any kind without its own case land here, so the target must then be the
            // search fragment.
            default:
                SearchItemFragment f0 = (SearchItemFragment)target;
                SearchResponse response = (SearchResponse) data;
                // The loading flags are cleared before the response is checked, so they reset for
                // empty and non-empty responses alike.
                f0.scrollListener.loading = false;
                f0.setLoading(false);
                if (response != null && response.getmProductUiDtos() != null && response.getmProductUiDtos().size() > 0) {
                    f0.updateResultsVisibility(false);
                    // Past page 20 the new products are appended after dropping a trailing entry
                    // typed LOADER_ITEM. At page 20 or below, the response list replaces the shown
                    // one.
                    if (f0.currentPage > 20) {
                        // The last element is read without a size check, so displayedProducts must
                        // be non-empty when this runs.
                        if (f0.displayedProducts.get(f0.displayedProducts.size() - 1).getProductDbDto().getTypeId().equalsIgnoreCase("LOADER_ITEM")) {
                            f0.displayedProducts.remove(f0.displayedProducts.size() -
                                    1);
                        }

                        ((List<ProductUiDto>) f0.displayedProducts).addAll(response.getmProductUiDtos());
                    } else {
                        f0.displayedProducts = response.getmProductUiDtos();
                    }

                    f0.updateProductTables(f0.productTables);
                    Pagination pagination = response.getPagination();
                    // nextPage becomes 1 when the pagination reports another page, and -1 when
                    // pagination is missing or reports none.
                    f0.scrollListener.nextPage = pagination == null || !pagination.isNextPage() ? -1 : 1;
                } else {
                    // A null or empty response shows the empty-results state.
                    f0.setLoading(false);
                    f0.updateResultsVisibility(true);
                }
        }

    }
}
