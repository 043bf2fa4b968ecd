package app.core.data.util.tracking.analytics;

import androidx.lifecycle.Observer;

import com.sydevan.me.data.model.DetailProductCustomizationCart;
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.model.base.Event;

/**
 * The product's saved customization, read when the customize screen opens from the menu: it is
 * kept, and the screen is set up with the customization the menu handed over.
 */
public final class CustomizationEventObserver implements Observer<Event<CustomizationTable>> {
    public final CustomizeItemsFragmentMenu fragment;

    public CustomizationEventObserver(CustomizeItemsFragmentMenu fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Event<CustomizationTable> event) {
        if (event == null || event.isAlreadyHandled() || fragment.product == null) return;
        fragment.customizationTable = event.getData();
        DetailProductCustomizationCart detail = fragment.viewModel.getDetailCartState().getValue();
        fragment.setupProduct(fragment.product, detail != null ? detail.getCustomization() : null);
    }
}
