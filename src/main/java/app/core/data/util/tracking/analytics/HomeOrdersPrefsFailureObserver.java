/*
 * Observer on HomeFragment LiveData where eventType picks the handling: 0 takes order-history
 * events, 1 takes preference-change names, and any other value takes loyalty failure events. For a
 * logged-in user with orders, the first order is shown. Otherwise history is cleared and, with
 * reorder enabled, a reorder list is requested through FeedBackADPRepo and observed by
 * HomeEventObserver kind 2. The fragment's pendingCount, kept across calls, limits how often that
 * request runs.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.BlockedUserDialogListener;
import com.sydevan.me.ui.home.HomeFragment;
import com.kfc.oman.R;
import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse;
import com.pelrolia.sdk.common.treasure_data_loyalty.LoyaltyTreasureDataEvents;
import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.repo.FeedBackADPRepo;

public final class HomeOrdersPrefsFailureObserver implements LiveDataObserver {
    public final int eventType;
    public final HomeFragment fragment;

    public HomeOrdersPrefsFailureObserver(HomeFragment fragment, int i) {
        this.eventType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment homeFragment = this.fragment;
        switch (this.eventType) {
            case 0:
                Event event = (Event) obj;
                // Events marked as already handled are ignored, so a value delivered again when
                // the observer re-attaches does nothing.
                if (event != null && !event.isAlreadyHandled()) {
                    // Each level is null-checked before the size test, so an empty or partial
                    // response falls to the no-history branch. A logged-out user also falls
                    // through, even when orders are present.
                    if (event.peekContent() != null && ((Result) event.peekContent()).getData() != null && ((OrderHistoryResponse) ((Result) event.peekContent()).getData()).getOrderList() != null && ((OrderHistoryResponse) ((Result) event.peekContent()).getData()).getOrderList().size() > 0 && homeFragment.homeViewModel.isLoggedIn()) {
                        // Showing the latest order resets the pending order, and the return skips
                        // the reorder fetch.
                        homeFragment.setPendingOrder(null);
                        homeFragment.setOrderHistory((OrderHistoryList) ((OrderHistoryResponse) ((Result) event.getData()).getData()).getOrderList().get(0));
                        return;
                    }
                    event.getData();
                    homeFragment.setOrderHistory(null);
                    // ENABLE_REORDER defaults to 0 when unset, so the reorder path runs only when
                    // the preference is exactly 1.
                    if (PrefManager.getInstance().preferences.getInt("ENABLE_REORDER", 0) == 1) {
                        // The fetch runs while pendingCount is 0 or 1, and the count rises on
                        // every pass. From the third pass (count 2) onward, only the counter
                        // changes.
                        if (homeFragment.pendingCount < 2) {
                            AddressHolder addressHolder = homeFragment.homeViewModel.stateHolder;
                            ResultLiveData resultLiveData = new ResultLiveData();
                            // Each fetch gets its own ResultLiveData, filled through
                            // OrderHistoryListener. Its observer is bound to the view lifecycle,
                            // so it goes away with the view.
                            new FeedBackADPRepo(addressHolder.appComponent.adpDataManager).getOrderFeedbackList(1, 0, "reorder", new OrderHistoryListener(resultLiveData));
                            resultLiveData.observe(homeFragment.getViewLifecycleOwner(), new HomeEventObserver(homeFragment, 2));
                        }
                        homeFragment.pendingCount++;
                        return;
                    }
                    return;
                }
                return;
            case 1:
                String str = (String) obj;
                // The posted string is compared with the enum constant's name(), so it must match
                // that name exactly.
                if (str != null && str.equals(PrefManager.ChangeInPreference.CHANGE_IN_COUNTRY_DATA.name())) {
                    // isDeepLinkLaunch suppresses a single country-change refresh: it is reset
                    // right after the check, so the next change refreshes the scan button, tabs
                    // and delivery mode.
                    if (!homeFragment.isDeepLinkLaunch) {
                        homeFragment.updateScanQrVisibility();
                        homeFragment.setupDeliveryTabs(true);
                        homeFragment.updateDeliveryModeFromAddress();
                    }
                    homeFragment.isDeepLinkLaunch = false;
                    return;
                } else if (str != null && str.equals(PrefManager.ChangeInPreference.SIDE_MENU_VERIFY_NUMBER.name())) {
                    homeFragment.openVerifyNumber();
                    return;
                } else {
                    return;
                }
            default:
                com.pelrolia.sdk.common.base_response.Event event2 = (com.pelrolia.sdk.common.base_response.Event) obj;
                // Only an unhandled failure whose API_TYPE is 100 opens the blocked-user dialog;
                // every other failure is ignored here.
                if (event2 != null && !event2.isAlreadyHandled() && ((PelroliaFailureResponse) event2.peekContent()).getAPI_TYPE() == 100) {
                    LoyaltyProgressLoader.INSTANCE.hideProgressDialog(homeFragment.getActivity());
                    LoyaltyTreasureDataEvents.INSTANCE.trackLoyaltyErrorAlertEvent("ViewEnrolmentErrorAlertForBlockedUser", null);
                    // The dialog text comes from the failure response, and
                    // BlockedUserDialogListener receives the dialog's button callbacks.
                    LoyaltyDialogUtils.INSTANCE.showFailureDialog(homeFragment.getActivity(), homeFragment.getString(R.string.oops), ((PelroliaFailureResponse) event2.getData()).getMessage(), "", homeFragment.getString(R.string.okay), false, false, new BlockedUserDialogListener(homeFragment));
                    return;
                }
                return;
        }
    }
}
