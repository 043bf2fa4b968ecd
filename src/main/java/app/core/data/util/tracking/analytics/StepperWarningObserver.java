/*
 * Observer that forwards each unhandled total from a stepper group to the customization holder,
 * together with the warning container and bundle options fixed at construction. Null events and
 * already-handled events are skipped.
 */
package app.core.data.util.tracking.analytics;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.base.Event;

import com.sydevan.me.ui.home.menu.menudetail.viewholders.CustomizationViewHolder;
import com.torlevex.api.model.menu.BundleProductOptions;

/** A stepper group's new total: the holder shows or hides the quantity warning for it. */
public final class StepperWarningObserver implements Observer<Event<Integer>> {
    public final CustomizationViewHolder holder;
    public final FrameLayout warningContainer;
    public final BundleProductOptions options;

    public StepperWarningObserver(CustomizationViewHolder holder, FrameLayout warningContainer, BundleProductOptions options) {
        this.holder = holder;
        this.warningContainer = warningContainer;
        this.options = options;
    }

    @Override
    public void onChanged(Event<Integer> event) {
        if (event != null && !event.isAlreadyHandled()) {
            // The event's data is passed straight through as the new total; showQuantityWarning
            // decides what counts as too many or too few.
            holder.showQuantityWarning(event.getData(), warningContainer, options);
        }
    }
}
