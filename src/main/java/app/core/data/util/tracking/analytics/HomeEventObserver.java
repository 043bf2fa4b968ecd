/*
 * One observer serves three home fragment streams, chosen by mode. Mode 0 posts a delayed task
 * carrying the event, and mode 1 starts order tracking for a pending order. Any other mode handles
 * an order history result and decides whether to reorder, show the zero-click reorder view and set
 * the pending order.
 */
package app.core.data.util.tracking.analytics;

import android.os.Handler;

import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.menu.PendingOrderUIDTO;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryResponse;

public final class HomeEventObserver implements LiveDataObserver{
    /**
     * Selects the branch in onChanged; any value other than 0 and 1 takes the order history
     * branch.
     */
    public final int mode;
    public final HomeFragment fragment;

    public HomeEventObserver(HomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        switch (mode) {
            case 0:
                Event event = (Event) response;
                // Throws NullPointerException if fragment is null.
                fragment.getClass();
                if (event != null && !event.isAlreadyHandled()) {
                    // new Handler() binds to the calling thread's Looper, and the task runs there
                    // 200 ms later.
                    new Handler().postDelayed(
                            new MultiTaskRunnable(0, fragment, event),
                            200L);
                }
                break;
            case 1:
                Event event2 = (Event) response;
                fragment.getClass();
                if (event2 != null && !event2.isAlreadyHandled()) {
                    PendingOrderUIDTO orderId = (PendingOrderUIDTO) event2.getData();
                    // An event whose data is null is ignored.
                    if (orderId != null) {
                        fragment.host.trackOrder(orderId.getOrderId(), false ,false);
                    }
                }
                break;
            default:
                Result<OrderHistoryResponse> result = (Result<OrderHistoryResponse>) response;
                fragment.getClass();
                // Only the first order in the list is considered, and only when its menu config id
                // equals the current state's.
                if (result.isSuccessful() && result.getData() != null && result.getData().getOrderList().size() > 0) {
                    String lastOrderStoreMenuConfigId=result.getData().getOrderList().get(0).getMenuConfigId();
                    if (lastOrderStoreMenuConfigId!=null && lastOrderStoreMenuConfigId.equals(fragment.mainViewModel.stateHolder.getMenuConfigId())){
                        fragment.lastOrderHistory = result.getData().getOrderList().get(0);
                        // Pending reorder data is used once: it triggers a reorder only when
                        // ENABLE_ZERO_CLICK is 1, and it is cleared either way.
                        if (fragment.reorderData!=null && fragment.reorderData.length()>0){
                            if (PrefManager.getInstance().preferences.getInt("ENABLE_ZERO_CLICK",0)==1){
                                fragment.reorder(1,fragment.reorderData);
                            }
                            fragment.reorderData="";
                        }

                        String mLastOrderID=fragment.lastOrderHistory.getId();
                        // Zero-click reorder is shown only when the flag is 1 and the order has an
                        // id; otherwise the reorder view is hidden.
                        if (PrefManager.getInstance().preferences.getInt("ENABLE_ZERO_CLICK", 0) == 1 && mLastOrderID != null) {
                            fragment.host.showZeroClickReorder(mLastOrderID);
                        } else {
                            UiUtils.hideReorderView(fragment.getActivity());
                        }
                        // With reordering enabled, the last order becomes the selected one, the
                        // order history is cleared and the pending order is set from it.
                        if (PrefManager.getInstance().preferences.getInt("ENABLE_REORDER",0)==1){
                            fragment.selectedOrderHistory=fragment.lastOrderHistory;
                            fragment.setOrderHistory(null);
                            fragment.setPendingOrder(fragment.selectedOrderHistory);
                        }
                    }
                    else {
                        // A mismatched or null menu config clears the selection and the pending
                        // order and hides the reorder view.
                        fragment.selectedOrderHistory=null;
                        fragment.setPendingOrder(null);
                        UiUtils.hideReorderView(fragment.getActivity());
                    }
                }
                else {
                    // A failed or empty result only clears the selection; the pending order and
                    // reorder view are left as they are.
                    fragment.selectedOrderHistory=null;
                }
                break;
        }
    }
}
