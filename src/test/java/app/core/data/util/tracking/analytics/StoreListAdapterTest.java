/*
 * Binds one store card to two stores in turn, as a recycled view would be, and taps it to check
 * that the tap acts on the store last bound. The first store is not selected and the second
 * already is, and the listener records every store it is told about.
 */
package app.core.data.util.tracking.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.torlevex.api.model.address.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The map's store cards (StoreListAdapter): a card tap selects the store the card shows. */
@RunWith(RobolectricTestRunner.class)
public class StoreListAdapterTest {

    @Test
    public void aRecycledCardOfTheSelectedStoreDoesNotSelectTheStoreItShowedBefore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Store> picked = new ArrayList<>();
        // Only onStoreSelected records anything; direction clicks are ignored by this test.
        StoreListAdapter adapter = new StoreListAdapter(false, false, new OnLocationListener() {
            @Override
            public void onStoreSelected(int position, Store store) {
                picked.add(store);
            }

            @Override
            public void onDirectionsClicked(Store store) {
            }
        });
        Store qurum = store("Qurum store", false);
        Store ruwi = store("Ruwi kiosk", true);
        adapter.getStores().add(qurum);
        adapter.getStores().add(ruwi);

        // one card shows Qurum (not selected), then is recycled for Ruwi, the selected store
        StoreListAdapter.StoreViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // The card now shows the second store, which is already selected, so no selection callback
        // is expected.
        holder.getBinding().storeContainer.performClick();

        assertEquals(0, picked.size());
        // The first store must also keep its unselected flag, proving the tap did not act on the
        // card's earlier binding.
        assertFalse(qurum.isSelected());
    }

    private static Store store(String name, boolean selected) {
        // Gson builds the store from an empty object, so only the name and selected flag set next
        // hold values.
        Store store = new Gson().fromJson("{}", Store.class);
        store.setNameEn(name);
        store.setSelected(selected);
        return store;
    }
}
