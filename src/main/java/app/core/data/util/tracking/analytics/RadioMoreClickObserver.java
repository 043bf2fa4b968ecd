package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.torlevex.api.model.base.Event;

import com.sydevan.me.ui.custonviews.CustomizationCustomRadioGroup;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Option;

import java.util.List;

/**
 * "More" tapped on a configurable radio group: the "more" row gives way to the rows past the first
 * five, and the current selection (options) is drawn on them too (a bundle group uses
 * MultiActionObserver kind 1).
 */
public final class RadioMoreClickObserver implements Observer<Event<Integer>> {
    public final CustomizationCustomRadioGroup group;
    public final Object options;
    public final int kind;

    public RadioMoreClickObserver(CustomizationCustomRadioGroup group, Object options, int kind) {
        this.group = group;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void onChanged(Event<Integer> event) {
        if (event == null || event.isAlreadyHandled()) return;
        event.getData();
        group.removeViewAt(group.getChildCount() - 1);
        List<?> all = group.getFirstOption().getOptions();
        for (int i = group.getMaxVisibleItems(); i < all.size(); i++) {
            android.view.View row = group.createOptionView((Option) all.get(i), i);
            // A hidden placeholder stands in for an option with no row, so child i stays option i.
            if (row == null) {
                row = new android.view.View(group.getContext());
                row.setVisibility(android.view.View.GONE);
            }
            group.addView(row);
        }
        group.setSelectionsForOptions((ConfigurableProductOption) options);
    }
}
