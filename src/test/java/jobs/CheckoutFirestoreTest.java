/*
 * Logs a user in, opens HomeActivity and swaps in a fresh CheckOutFragment, then places a pickup
 * order through its view model. Once the checkout's document listener is registered, the test
 * checks that no activity has started yet, then polls until one starts and matches its URL extra
 * against the order's document.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.webview.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A card order with Firestore on: the checkout waits on the order's document and goes on when the backend changes it. */
public class CheckoutFirestoreTest extends ScreenJobTest {

    @Test
    public void theCheckoutOpensThePaymentPageWhenTheOrderDocumentGetsItsLink() throws Exception {
        // A system property, so the finally block must clear it or it would leak into later tests.
        System.setProperty("backend.firestoreEnable", "true");
        try {
            PrefManager.getInstance().saveUser(Jobs.login("94000001"));
            PrefManager.getInstance().setLoggedIn(true);
            shadowOf((Application) RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            HomeActivity activity = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
            CheckOutFragment checkout = new CheckOutFragment();
            activity.replaceFragment(R.id.fl_full_menu_container, checkout, CheckOutFragment.class.getSimpleName());
            // The fragment replace is committed asynchronously; idling runs it so
            // checkout.viewModel is set up before placeOrder.
            ShadowLooper.idleMainLooper();

            checkout.viewModel.placeOrder(Jobs.pickupCheckout(2));
            // Polls until the listener exists; idling then delivers its first snapshot.
            Jobs.await(() -> checkout.checkoutHelper.getListenerRegistration());
            ShadowLooper.idleMainLooper();
            // the order's document is there, still without its payment link: the checkout waits
            assertNull(shadowOf(activity).peekNextStartedActivity());

            // Peeking leaves the start recorded, so polling sees it.
            Intent page = Jobs.await(() -> shadowOf(activity).peekNextStartedActivity());
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            String orderId = checkout.checkoutData.getOrderPlaced().getOrderInfo().getOrderId();
            // The document path is built from the saved user id and the placed order's id.
            assertEquals(Jobs.backend().document("user/" + PrefManager.getInstance().getUserId() + "/order/" + orderId)
                    .get("noonpayRedirectionUrl"), page.getStringExtra("noonpayUrl"));
        } finally {
            System.clearProperty("backend.firestoreEnable");
        }
    }
}
