package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.api.repo.MenuADPRepo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import app.core.data.util.tracking.analytics.CartRepository;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.ProductViewModelFactory;
import app.core.data.util.tracking.analytics.UserRepository;
import app.core.data.util.tracking.analytics.ViewModelLoader;

/** The country config as the splash stores it (per-country settings): what the cart shows with it. */
public class CountryConfigJobsTest extends ScreenJobTest {

    private HomeActivity activity;

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /** The cart's instructions row (view type 7), bound. */
    private static View instructionsRow(CartFragment cart) {
        RecyclerView list = cart.getView().findViewById(R.id.rv_cart);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) != 7) continue;
            list.scrollToPosition(i);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            return holder == null ? null : holder.itemView;
        }
        return null;
    }

    /** J11: the cart (three buckets, pickup at store 101) shows its instructions row; "Extra spicy" typed there and
     *  Done stays on the row, and the order placed from that cart carries it (the backend's order: foodInstr). */
    @Test
    public void instructionsTypedInTheCartGoWithItsOrder() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveUser(Jobs.login("92300101"));
        prefs.setLoggedIn(true);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash does
        Jobs.shown(() -> prefs.preferences.getBoolean("SHOW_DELIVERY_INSTRUCTIONS", false) ? true : null);
        Store store = Jobs.ok(Jobs.<Store>call(l -> new LocationADPRepo(Jobs.data()).getStoreById("101", null, l)));
        prefs.clearSavedAddress();
        store.setAddressType("PICKUP");
        store.setAddressSubType("STORE");
        new LocationViewModel(new AppConfigWrapper(AppComponent.getInstance())).registerStore2(store, 1, "PICKUP");
        Jobs.await(prefs::getSavedAddress);
        ProductDbDto bucket = new MenuADPRepo(Jobs.data()).getProductDetail(203, 1, "KFC", "En", "MC-1", 1).blockingFirst().getData();
        MenuViewModel menu = new ViewModelLoader(activity, new ProductViewModelFactory(new CartRepository(AppComponent.getInstance())))
                .get(MenuViewModel.class);
        LiveData<List<CartTable>> cartItems = AppComponent.getInstance().getCartStore().getCartItems();
        cartItems.observeForever(items -> { });
        for (int taps = 1; taps <= 3; taps++) { // a pickup order starts at 23 OMR
            menu.updateCart(bucket, new QuantityChange(1, true), null);
            int quantity = taps;
            Jobs.await(() -> cartItems.getValue() != null
                    && cartItems.getValue().stream().mapToInt(CartTable::getQuantity).sum() == quantity ? true : null);
        }
        activity.openCartScreen();
        CartFragment cart = Jobs.shown(() -> shown() instanceof CartFragment c && c.cartValidation != null && !c.loadingInProgress ? c : null);

        TextView add = Jobs.shown(() -> {
            View row = instructionsRow(cart);
            return row != null && row.findViewById(R.id.tv_add_instructions).isShown() ? (TextView) row.findViewById(R.id.tv_add_instructions) : null;
        });
        assertEquals("Add your instructions", add.getText().toString());
        add.performClick();
        EditText field = Jobs.shown(() -> {
            View row = instructionsRow(cart);
            return row != null && row.findViewById(R.id.et_instruction).isShown() ? (EditText) row.findViewById(R.id.et_instruction) : null;
        });
        field.setText("Extra spicy");
        instructionsRow(cart).findViewById(R.id.tv_instructions_done).performClick();
        Jobs.shown(() -> { // the row's read-only view: the instruction as a chip, the edit link
            View row = instructionsRow(cart);
            if (row == null || !row.findViewById(R.id.tv_edit_instructions).isShown()) return null;
            TextView chip = (TextView) ((ViewGroup) row.findViewById(R.id.chip_container)).getChildAt(0);
            return chip.getText().toString().equals("Extra spicy") ? true : null;
        });

        cart.clViewCart.performClick();
        CheckOutFragment checkout = Jobs.shown(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null);
        checkout.clMakePayment.performClick();
        OrderStatusFragment status = Jobs.shown(() -> shown() instanceof OrderStatusFragment s && s.orderInfo != null ? s : null);
        assertEquals("Extra spicy", status.orderInfo.getFoodInstr());
    }
}
