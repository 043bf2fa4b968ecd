/*
 * Fills the saved-address screen's recent list each time the preview list changes, and hides the
 * recent section when the preview is empty.
 */
package app.core.data.util.tracking.analytics;

import android.view.View;

import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.torlevex.api.db.entity.address.Address;

import java.util.List;

/** Observer of a screen's address list; kind 6: the saved-address screen's recent addresses shown, with the count of the rest. */
public final class RecentPreviewObserver implements LiveDataObserver {
    public final Object target;
    public final int kind;

    public RecentPreviewObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 6) {
            SavedAddressFragment fragment = (SavedAddressFragment) target;
            List<Address> preview = (List<Address>) value;
            // The third argument is the number of recent addresses the preview leaves out. For
            // example, 7 recent addresses with a 3-item preview gives 4.
            fragment.recentAdapter.setAddresses(preview, true, fragment.viewModel.recentAddressList.size() - preview.size());
            fragment.setRecentVisibility(preview.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
