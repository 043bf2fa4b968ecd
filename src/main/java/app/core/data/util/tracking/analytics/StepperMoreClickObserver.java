/*
 * Observer for the "more" click of a CustomStepperGroup. For each unhandled event it removes the
 * group's last child and then adds a customizable item for every product link from index maxItems
 * to the end of menuOptions.
 */
package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.base.Event;

import com.sydevan.me.ui.custonviews.CustomStepperGroup;
import com.torlevex.api.model.menu.BundleProductOptions;

/** "More" tapped on a stepper group: the "more" row gives way to the rows past the first ones. */
public final class StepperMoreClickObserver implements Observer<Event<Integer>> {
    public final CustomStepperGroup group;
    public final BundleProductOptions options;

    public StepperMoreClickObserver(CustomStepperGroup group, BundleProductOptions options) {
        this.group = group;
        this.options = options;
    }

    @Override
    public void onChanged(Event<Integer> event) {
        if (event == null || event.isAlreadyHandled()) return;
        event.getData();
        // The last child must be the "more" row; removing it first keeps the added rows at the end
        // of the group.
        group.removeViewAt(group.getChildCount() - 1);
        // For example, with maxItems 3 and 5 links, items 3 and 4 are added; with 3 or fewer
        // links, none are.
        for (int i = group.maxItems; i < group.menuOptions.getProductLinksList().size(); i++) {
            group.addCustomizableItem(i, group.menuOptions);
        }
    }
}
