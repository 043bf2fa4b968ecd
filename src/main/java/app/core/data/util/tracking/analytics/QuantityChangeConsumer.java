/*
 * Consumes an add-on row's quantity stream. Each unhandled event writes its quantity onto the
 * product link at the holder's current position. It then rescans all links of the adapter to set
 * the shared DialogHelper.addOnSelected flag.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.adapter.AddOnItemsAdapter;
import com.sydevan.me.util.DialogHelper;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.menu.ProductLinks;

import io.reactivex.functions.Consumer;

/**
 * Stores an add-on row's new quantity on its product link, and marks the add-on sheet as having a
 * selection while any link has a quantity.
 */
public final class QuantityChangeConsumer implements Consumer<Event<QuantityChange>> {
    public final AddOnItemsAdapter.AddOnItemViewHolder holder;
    public final int kind;

    public QuantityChangeConsumer(AddOnItemsAdapter.AddOnItemViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(Event<QuantityChange> event) {
        // getData below marks the event handled, so a repeat delivery of the same event is
        // skipped.
        if (event == null || event.isAlreadyHandled()) {
            return;
        }
        int quantity = event.getData().getQuantity();
        AddOnItemsAdapter adapter = (AddOnItemsAdapter) holder.getBindingAdapter();
        int position = holder.getAdapterPosition();
        // A holder detached from its adapter, or one with a stale position such as -1 after
        // removal, changes nothing, and the flag keeps its value.
        if (adapter == null || position < 0 || position >= adapter.addOnItems.size()) {
            return;
        }
        adapter.addOnItems.get(position).setSelectionQty(quantity);
        // The flag is true if any link's quantity is above zero. For example, quantities 0, 2, 0
        // give true, and all zeros give false.
        boolean selected = false;
        for (ProductLinks link : adapter.addOnItems) {
            if (link.getSelectionQty() > 0) {
                selected = true;
                break;
            }
        }
        DialogHelper.addOnSelected = selected;
    }
}
