package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import org.robolectric.android.controller.ActivityController;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.cartModel.CartValidateForCheckoutModel;
import com.torlevex.api.model.cartModel.CartValidateModel;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.checkoutapi.OrderPlaced;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.OTPRequestModel;
import com.torlevex.api.model.onboarding.OTPVerificationRequestModel;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.OnBoardingADPRepo;
import com.torlevex.api.repo.OrderAdpRepo;
import com.torlevex.preference.CountryPrefManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import retrofit2.Retrofit;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.CartStore;
import app.core.data.util.tracking.analytics.CurrencyHelper;
import app.core.data.util.tracking.analytics.DependencyProvider;

import com.pelrolia.sdk.presentation.common.LoyaltyProgressLoader;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import stubs.backend.BackendServer;

/** Shared by the job tests: one backend for the whole run (the app's clients keep their first base URL). */
final class Jobs {

    private static BackendServer backend;
    /** The screens a test opened: closed after it, so that none of them goes on observing the app's stores. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Jobs() {
    }

    /** Starts the backend once and points App's base URLs at it; call from @BeforeClass. */
    static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            // On a device Retrofit hands callbacks to the main thread, where the app's callbacks set LiveData;
            // it picks that platform from java.vm.name, so it is chosen here as on the device.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            new Retrofit.Builder();
            System.setProperty("java.vm.name", vm);
            backend = BackendServer.start(0);
            backend.onDocumentWrite((path, doc) -> FirebaseFirestore.getInstance().document(path).set(doc));
            System.setProperty("app.base.url", backend.baseUrl());
            System.setProperty("loyalty.base.url", backend.baseUrl());
        }
        return backend;
    }

    /** Robolectric makes a new App per test, but statics outlive it: drop the earlier App's components, view-model
     *  factory and cart, and empty the cart table; call from @Before where a class has several tests. */
    static void freshApp() throws Exception {
        AppComponent.instance = null;
        // ButterKnife's click lock: a test that ends right after a tap leaves it off (its re-enable goes with the looper)
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        CurrencyHelper.instance = null;
        CartStore.instance = null;
        Field provider = DependencyProvider.class.getDeclaredField("instance");
        provider.setAccessible(true);
        provider.set(null, null);
        Field location = com.sydevan.gms.location.LocationUtils.class.getDeclaredField("instance"); // bound to the last App's location
        location.setAccessible(true);
        location.set(null, null);
        // The country preferences as a new process has them: its first App's (the first preferences set win)
        CountryPrefManager.Companion.setInstance(new CountryPrefManager());
        CountryPrefManager.getInstance().setSharedPreferences(
                RuntimeEnvironment.getApplication().getSharedPreferences("country_pref", Context.MODE_PRIVATE));
        Field loader = LoyaltyProgressLoader.class.getDeclaredField("dialog"); // a dialog of the last App's activity
        loader.setAccessible(true);
        loader.set(LoyaltyProgressLoader.INSTANCE, null);
        Executors.newSingleThreadExecutor().submit(() -> data().getDBManager().getCartTableDao().dropTable()).get();
    }

    /** Opens the activity as the system starts it (created, started, resumed); it is closed after the test. */
    static <T extends Activity> ActivityController<T> open(ActivityController<T> screen) {
        opened.add(screen);
        return screen.setup();
    }

    /** Closes the screens the test left open, the newest first; call from @After. */
    static void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = opened.get(i);
            if (screen.get().isDestroyed()) continue;
            Lifecycle.State state = ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
            screen.destroy();
        }
        opened.clear();
    }

    static ADPDataManager data() {
        return ADPDataManager.Instance.INSTANCE.getAdpDataManagerInstance();
    }

    /** The device's location fix, as the location provider reports it. */
    static void deviceAt(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
    }

    /** Scrolls the view's scrolling parents (scroll views, lists) until it is on the screen, as a finger's swipe would. */
    static void scrollTo(View v) {
        int[] at = new int[2];
        for (int round = 0, last = Integer.MIN_VALUE; round < 3 && at[1] != last; round++) { // nested scrolling parents settle in turn
            last = at[1];
            idle(100);
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            idle(100);
            v.getLocationInWindow(at);
        }
    }

    /** A finger's tap at a fraction of the view's width inside its padding (a rating bar's star), after scrolling to it. */
    static void tapAt(View v, float fraction) {
        scrollTo(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + Math.min(v.getWidth() - 1, v.getPaddingLeft() + (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) * fraction);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, at[1] + v.getHeight() / 2f, 0));
        }
        idle(300);
    }

    /** A finger's drag of the view 300 px up, from just below its top edge (a bottom sheet pulled open). */
    static void dragUp(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + 20;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y - 30 * Math.min(i, 10), 0));
        }
        idle(1000);
    }

    /** Runs the main looper (where Retrofit and LiveData deliver) until the value is there. */
    static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            T v = value.get();
            if (v != null) {
                return v;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("no answer in time");
        return null;
    }

    /** Runs the main looper with time passing (100 ms a turn) until the value is there; for screens. */
    static <T> T shown(Supplier<T> value) {
        return await(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return value.get();
        });
    }

    static <T> T await(LiveData<T> live) {
        live.observeForever(v -> { });
        return await(live::getValue);
    }

    /** A ResponseListener call: waits for its result. */
    static <T> Result<T> call(Consumer<ResponseListener<T>> request) {
        AtomicReference<Result<T>> out = new AtomicReference<>();
        request.accept(out::set);
        return await(out::get);
    }

    /** Success data, or the failure message as the assertion text. */
    static <T> T ok(Result<T> result) {
        assertTrue(result.getFailureResponse() == null ? "failed" : result.getFailureResponse().getMessage(),
                result.isSuccessful());
        return result.getData();
    }

    /** One bucket (product 203) validated as the cart for store 101. */
    static CartValidationResModel cart(String coupon, String orderType) {
        JsonObject item = new JsonObject();
        item.addProperty("id", 203);
        item.addProperty("qty", 1);
        CartValidateModel cart = new CartValidateModel(null, coupon, Collections.singletonList(item), null, orderType, "1",
                "MC-1", orderType, orderType, 101, false, null, null);
        return ok(call(l -> new OrderAdpRepo(data()).callCartValidate(cart, l)));
    }

    /** Checkout of that cart as a pickup order; payment method 1 is cash, 2 is card. */
    static CartValidateForCheckoutModel pickupCheckout(int paymentMethodId) {
        CartValidationResModel cart = cart(null, "PICKUP");
        return new CartValidateForCheckoutModel(cart.getCartId(), null, null,
                paymentMethodId, "PICKUP", null, 0, null, null, false, null, null, "MC-1", "1", 0, cart.getHash(), null,
                "OMN", null, null, 0, null);
    }

    static OrderPlaced placePickupOrder(int paymentMethodId) {
        CartValidateForCheckoutModel checkout = pickupCheckout(paymentMethodId);
        return ok(Jobs.<Data>call(l -> new OrderAdpRepo(data()).callOrderApi(checkout, l))).getOrderPlaced();
    }

    /** A card order whose payment page (the app's WebView) is opened and paid. */
    static OrderPlaced payByCard() throws Exception {
        OrderPlaced placed = placePickupOrder(2);
        HttpURLConnection page = (HttpURLConnection) new URL(placed.getNoonpayRedirectionUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        return placed;
    }

    /** J3 as the app does it: send-otp, the code the backend sent, verify-otp (which saves the tokens). */
    static UserModel login(String phone) throws Exception {
        // from a logged-out app: send-otp from a signed-in user would change that user's number instead
        CountryPrefManager.getInstance().saveAccessToken("");
        OnBoardingADPRepo repo = new OnBoardingADPRepo(data());
        MutableLiveData<Result<OtpResponseData>> sent = new MutableLiveData<>();
        repo.sendOTP(new OTPRequestModel(phone, "968", "OM", "SMS", "SMS", null), sent);
        OtpResponseData otp = ok(await(sent));
        MutableLiveData<Result<UserModel>> verified = new MutableLiveData<>();
        repo.verifyOtp(new OTPVerificationRequestModel(backend().lastOtp(phone), 0, "OM", 0, otp.getOtpid(), "SMS"),
                verified);
        UserModel user = ok(await(verified));
        assertNotNull(user);
        return user;
    }

    /** Lets the screen run for that long, time passing on the main looper. */
    static void idle(int ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A finger's tap on the view: scrolled into the window first (as a user scrolls to what they tap), then down and up at
     *  its centre, handed to the window as the screen hands it on; fails where no finger can reach the view. */
    static void tap(View v) {
        scrollTo(v);
        assertTrue("nothing a finger can reach: " + v, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        View root = v.getRootView();
        assertTrue("outside the window: " + v, x >= 0 && x < root.getWidth() && y >= 0 && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        idle(300);
    }
}
