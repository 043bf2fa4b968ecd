package com.sydevan.me.util;

import android.view.View;

import com.sydevan.me.ui.adapter.AddOnItemsAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlevex.api.model.menu.ProductLinks;

import java.util.HashMap;
import java.util.List;

/**
 * Click listener that hands the add-on items of the adapter, keyed by id, to the
 * callback and then cancels the bottom sheet.
 */
public final class AddOnSelectClickListener implements View.OnClickListener {

    /**
     * May be null; the sheet is still cancelled on click.
     */
    public final DialogHelper.AddOnListener callback;
    public final AddOnItemsAdapter adapter;
    public final BottomSheetDialog dialog;

    public AddOnSelectClickListener(DialogHelper.AddOnListener callback, AddOnItemsAdapter adapter, BottomSheetDialog dialog) {
        this.callback = callback;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (callback != null) {
            // Pass the current add-on selection back to the caller via the callback
            HashMap addOnMap;
            // When the shared selection flag is off, the callback gets null rather than an empty
            // map, so callers must handle null.
            if (DialogHelper.addOnSelected) {
                addOnMap = new HashMap<>();
                List<ProductLinks> items = adapter.addOnItems;
                if (items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        // Keeps the first item for each id; a later duplicate id is ignored, not
                        // overwritten.
                        if (!addOnMap.containsKey(items.get(i).getId())) {
                            addOnMap.put(items.get(i).getId(), items.get(i));
                        }
                    }
                }
            } else {
                addOnMap = null;
            }
            callback.onAddOnsChanged(addOnMap);
        }
        // Cancel also triggers any cancel or dismiss listener set on this sheet.
        dialog.cancel();
    }
}
