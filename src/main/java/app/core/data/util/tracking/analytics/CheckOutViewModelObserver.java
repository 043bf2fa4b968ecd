/*
 * Turns two checkout Result streams into view model state chosen by index. Kind 0 feeds the
 * saved-cards list; any other index handles the payment retry reply, sending failures with a
 * response to the error event and otherwise posting retry data.
 */
package app.core.data.util.tracking.analytics;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.atobsp.NoonpayRetryData;

import java.util.List;

public final class CheckOutViewModelObserver implements LiveDataObserver {
    public final int index;
    public final CheckOutViewModel viewModel;

    public CheckOutViewModelObserver(CheckOutViewModel checkOutViewModel, int index) {
        this.index = index;
        this.viewModel = checkOutViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                CheckOutViewModel checkOutViewModel = this.viewModel;
                Result result = (Result) obj;
                checkOutViewModel.getClass();
                // A failed result sets the list to null, so observers see the failure as no cards
                // rather than keeping an older list.
                if (result.isSuccessful()) {
                    checkOutViewModel.savedCards.setValue((List) result.getData());
                } else {
                    checkOutViewModel.savedCards.setValue(null);
                }
                return;
            default:
                CheckOutViewModel checkOutViewModel2 = this.viewModel;
                Result result2 = (Result) obj;
                checkOutViewModel2.getClass();
                // A success with null data takes this branch too, so it is never cast and posted
                // as data.
                if (!result2.isSuccessful() || result2.getData() == null) {
                    if (result2.getFailureResponse() != null) {
                        checkOutViewModel2.errorEvent.setValue(new Event<>(result2.getFailureResponse()));
                        return;
                    } else {
                        // With no failure response, an empty retry data object is posted, so the
                        // retry flow still gets an event.
                        checkOutViewModel2.noonpayRetryEvent.setValue(new Event<>(new NoonpayRetryData()));
                        return;
                    }
                }
                checkOutViewModel2.noonpayRetryEvent.setValue(new Event<>((NoonpayRetryData) result2.getData()));
                return;
        }
    }
}
