package jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.track_order.TrackOrderFragment;
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** Issue 10: after login and the splash's config, each ordering screen opened from home shows the backend's data. */
public class OrderingScreensTest extends ScreenJobTest {

    /** Every text the screen shows, with the items its suggestion fields offer. */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        Adapter items = view instanceof AutoCompleteTextView ? ((AutoCompleteTextView) view).getAdapter() : null;
        for (int i = 0; items != null && i < items.getCount(); i++) {
            out.append(items.getItem(i)).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A new home screen, then the call that opens the screen. */
    private static HomeActivity home(Consumer<HomeActivity> open) {
        HomeActivity home = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
        open.accept(home);
        return home;
    }

    /** Waits until the home screen shows that screen with the text. */
    private static <T extends Fragment> T shows(HomeActivity home, Class<T> screen, String text) {
        T shown = Jobs.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (screen.isInstance(f) && f.getView() != null) {
                    return screen.cast(f);
                }
            }
            return null;
        });
        shows(shown, text);
        return shown;
    }

    private static void shows(Fragment screen, String text) {
        StringBuilder shown = new StringBuilder();
        try {
            Jobs.await(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                shown.setLength(0);
                texts(screen.getView(), shown);
                return shown.indexOf(text) >= 0 ? true : null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(screen.getClass().getSimpleName() + " shows " + shown, e);
        }
    }

    /** The user picks the city with this id from the screen's city field. */
    private static void pickCity(Fragment screen, int cityId) {
        ((KFCAutoCompleteView) screen.requireView().findViewById(R.id.et_city_auto)).selectById(cityId);
    }

    /** The order-mode tab of that type on the home screen, as the user picks it. */
    private static Consumer<HomeActivity> orderMode(String type) {
        return home -> {
            HomeFragment f = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
            for (int i = 0; i < f.addressSubTypes.size(); i++) {
                if (type.equals(f.addressSubTypes.get(i).getType())) {
                    f.tbDeliveryType.getTabAt(i).select();
                }
            }
        };
    }

    @Test
    public void theOrderingScreensShowWhatTheBackendServes() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Jobs.login("91230010");
        PrefManager.getInstance().setLoggedIn(true);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash does
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
        OrderInfo order = Jobs.placePickupOrder(1).getOrderInfo();

        DriveThruFragment driveThru = shows(home(orderMode("DRIVETHRU")), DriveThruFragment.class, "Seeb");
        pickCity(driveThru, 2);
        shows(driveThru, "Seeb store");
        DeliveryPickupFragment pickup = shows(home(orderMode("STORE")), DeliveryPickupFragment.class, "Muscat");
        pickCity(pickup, 1);
        shows(pickup, "Ruwi kiosk");
        shows(home(HomeActivity::openMenu), MenuFragment.class, "Classic chicken burger");
        shows(home(HomeActivity::openOrderHistory), OrderHistoryFragment.class, order.getuOrderRef());

        HomeActivity home = home(HomeActivity::openTrackOrder); // the user looks the order up by its number
        View form = shows(home, TrackOrderFragment.class, "").requireView();
        ((TextView) form.findViewById(R.id.et_order_id)).setText(order.getOrderDisplayNumber());
        ((TextView) form.findViewById(R.id.et_mobile_number)).setText("91230010");
        Jobs.tap(form.findViewById(R.id.btn_submit));
        shows(home, OrderStatusFragment.class, order.getOrderDisplayNumber());
    }
}
