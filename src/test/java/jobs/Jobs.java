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
import java.util.Arrays;
import java.util.List;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.InputDevice;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import androidx.lifecycle.LiveData;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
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

    /** The device's geocoder, which Robolectric leaves without answers: it asks the backend's geocode path, as the app's own
     *  geocode calls do, for the country at the point. A test takes it with @Config(shadows = Jobs.DeviceGeocoder.class). */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws java.io.IOException {
            URL url = new URL(backend.baseUrl() + "maps/api/geocode/json?latlng=" + latitude + "," + longitude);
            List<Address> found = new ArrayList<>();
            try (java.io.Reader in = new java.io.InputStreamReader(url.openStream(), java.nio.charset.StandardCharsets.UTF_8)) {
                for (com.google.gson.JsonElement result : com.google.gson.JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("results")) {
                    Address a = new Address(java.util.Locale.getDefault());
                    a.setLatitude(latitude);
                    a.setLongitude(longitude);
                    for (com.google.gson.JsonElement part : result.getAsJsonObject().getAsJsonArray("address_components")) {
                        JsonObject c = part.getAsJsonObject();
                        if (c.getAsJsonArray("types").contains(new com.google.gson.JsonPrimitive("country"))) {
                            a.setCountryCode(c.get("short_name").getAsString());
                            a.setCountryName(c.get("long_name").getAsString());
                        }
                    }
                    found.add(a);
                }
            }
            return found.subList(0, Math.min(maxResults, found.size()));
        }
    }

    /** Swipes the view's scrolling parents (scroll views, lists), the innermost first, until it is on the screen, as a finger
     *  does: a short drag across the middle of the parent's shown part, held still at its end so that it does not fling; it
     *  gives up when swipes no longer move the view (three in a row), however long the list. */
    static void scrollTo(View v) {
        for (int still = 0; still < 3; ) {
            idle(100);
            if (!v.isShown()) return;
            uncovered(v);
            Rect seen = new Rect();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float dx = 0, dy = 0;
            ViewGroup parent = null;
            for (android.view.ViewParent p = v.getParent(); p instanceof ViewGroup && parent == null; p = p.getParent()) {
                ViewGroup g = (ViewGroup) p;
                if (!g.getGlobalVisibleRect(seen)) continue;
                dx = off(at[0], v.getWidth(), seen.left, seen.right);
                dy = off(at[1], v.getHeight(), seen.top, seen.bottom);
                if (dx != 0 && !g.canScrollHorizontally((int) Math.signum(dx))) dx = 0;
                if (dy != 0 && !g.canScrollVertically((int) Math.signum(dy))) dy = 0;
                if (dx != 0 || dy != 0) parent = g;
            }
            if (parent == null) return;
            swipe(parent, seen, Math.signum(dx) * Math.min(Math.abs(dx), seen.width() / 2f),
                    Math.signum(dy) * Math.min(Math.abs(dy), seen.height() / 2f));
            int[] now = new int[2];
            v.getLocationInWindow(now);
            still = now[0] == at[0] && now[1] == at[1] ? still + 1 : 0;
        }
        StringBuilder chain = new StringBuilder();
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View g = (View) p;
            chain.append(" < ").append(g.getClass().getSimpleName()).append(' ').append(g.getScrollX()).append(',').append(g.getScrollY())
                    .append(' ').append(g.getWidth()).append('x').append(g.getHeight());
        }
        fail("no swipe brings it on the screen: " + v + chain);
    }

    /** A finger's drag across the middle of the parent's shown part that scrolls it by (mx, my), held still at its end: it first
     *  moves just past the touch slop (where the parent takes the drag), then by (mx, my). */
    private static void swipe(View parent, Rect seen, float mx, float my) {
        float slop = android.view.ViewConfiguration.get(parent.getContext()).getScaledTouchSlop() + 2, way = (float) Math.hypot(mx, my);
        float sx = way == 0 ? 0 : mx / way * slop, sy = way == 0 ? 0 : my / way * slop;
        float x = seen.exactCenterX() + (mx + sx) / 2 - sx, y = seen.exactCenterY() + (my + sy) / 2 - sy; // past the slop
        View root = reach(parent, x, y);
        long down = SystemClock.uptimeMillis();
        touch(root, down, down, MotionEvent.ACTION_DOWN, x + sx, y + sy); // the finger moves against the scroll
        for (int step = 0; step <= 10; step++) {
            touch(root, down, down + 16 * (step + 1), MotionEvent.ACTION_MOVE, x - mx * step / 10, y - my * step / 10);
        }
        touch(root, down, down + 400, MotionEvent.ACTION_MOVE, x - mx, y - my); // held still: no fling
        touch(root, down, down + 400, MotionEvent.ACTION_UP, x - mx, y - my);
        idle(300);
    }

    /** The list's row at the position, reached as a finger reaches it: the list swiped towards it, half its shown part at a
     *  time, until the row is laid out, then the row swiped onto the screen. */
    static View rowAt(RecyclerView list, int position) {
        for (int round = 0; round < 40; round++) {
            idle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                scrollTo(holder.itemView);
                return holder.itemView;
            }
            Rect seen = new Rect();
            if (list.getChildCount() == 0 || !list.getGlobalVisibleRect(seen)) continue;
            uncovered(list); // a loader over the list goes first
            float way = position < list.getChildAdapterPosition(list.getChildAt(0)) ? -0.5f : 0.5f;
            boolean vertical = list.getLayoutManager().canScrollVertically();
            swipe(list, seen, vertical ? 0 : way * seen.width(), vertical ? way * seen.height() : 0);
        }
        fail("no swipe brings row " + position + " on the screen: " + list);
        return null;
    }

    /** How far the view (from, its size) lies outside the shown span [start, end): from its centre to the span's centre, or 0. */
    private static float off(int from, int size, int start, int end) {
        boolean in = size <= end - start ? from >= start && from + size <= end : from + size / 2 >= start && from + size / 2 < end;
        return in ? 0 : from + size / 2f - (start + end) / 2f;
    }

    /** A finger's tap at a fraction of the view's width inside its padding (a rating bar's star), after scrolling to it. */
    static void tapAt(View v, float fraction) {
        scrollTo(v);
        tapIn(v, Math.min(v.getWidth() - 1, v.getPaddingLeft() + (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) * fraction));
    }

    /** A finger's drag of the view 300 px up, from just below its top edge (a bottom sheet pulled open). */
    static void dragUp(View v) {
        drag(v, 0.5f, 20, 0, -30);
    }

    /** A finger's quick swipe across the view from right to left (a carousel moved on by one card). */
    static void swipeLeft(View v) {
        drag(v, 0.85f, v.getHeight() / 2f, -v.getWidth() * 0.07f, 0);
    }

    /** A finger's drag from a fraction of the view's width and y px below its top, moved (dx, dy) a frame for 10 frames. */
    private static void drag(View v, float fraction, float y, float dx, float dy) {
        assertTrue("nothing a finger can reach: " + v, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        uncovered(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() * fraction;
        y += at[1];
        View root = reach(v, x, y);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * Math.min(i, 10), y + dy * Math.min(i, 10), 0));
        }
        idle(1000);
    }

    /** Runs the main looper (where Retrofit and LiveData deliver) until the value is there. */
    static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 60000; // a slow or busy machine takes its time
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
        fail("no answer in time at " + Arrays.stream(new Throwable().getStackTrace())
                .filter(f -> !f.getClassName().startsWith(Jobs.class.getName())).findFirst().orElse(null)); // the test's line
        return null;
    }

    /** Runs the main looper with time passing (100 ms a turn) until the value is there; for screens. */
    static <T> T shown(Supplier<T> value) {
        return await(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return value.get();
        });
    }

    /** A user's tap that, where nothing comes of it in 30 s (a late refresh of the screen took it), is made again on the
     *  target found again, three times at most; the outcome once shown. */
    static <T> T tapUntil(Supplier<View> target, Supplier<T> outcome) {
        for (int tries = 1; ; tries++) {
            tap(target.get());
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; idle(100)) {
                T v = outcome.get();
                if (v != null) return v;
            }
            if (tries == 3) return shown(outcome);
        }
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

    /** One bucket (product 203), and the items given after it, validated as the cart for store 101. */
    static CartValidationResModel cart(String coupon, String orderType, JsonObject... more) {
        JsonObject item = new JsonObject();
        item.addProperty("id", 203);
        item.addProperty("qty", 1);
        List<JsonObject> items = new ArrayList<>(Collections.singletonList(item));
        items.addAll(Arrays.asList(more));
        CartValidateModel cart = new CartValidateModel(null, coupon, items, null, orderType, "1",
                "MC-1", orderType, orderType, 101, false, null, null);
        return ok(call(l -> new OrderAdpRepo(data()).callCartValidate(cart, l)));
    }

    /** Checkout of that cart as a pickup order; payment method 1 is cash, 2 is card. */
    static CartValidateForCheckoutModel pickupCheckout(int paymentMethodId, JsonObject... more) {
        CartValidationResModel cart = cart(null, "PICKUP", more);
        return new CartValidateForCheckoutModel(cart.getCartId(), null, null,
                paymentMethodId, "PICKUP", null, 0, null, null, false, null, null, "MC-1", "1", 0, cart.getHash(), null,
                "OMN", null, null, 0, null);
    }

    static OrderPlaced placePickupOrder(int paymentMethodId, JsonObject... more) {
        CartValidateForCheckoutModel checkout = pickupCheckout(paymentMethodId, more);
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

    /** Login as the app does it: send-otp, the code the backend sent, verify-otp (which saves the tokens). */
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
     *  its centre, handed to the window as the screen hands it on; fails where no finger can reach the view or where the
     *  touch there goes to another view (a sibling or a screen over it) than the view, one inside it or its own parent. */
    static void tap(View v) {
        scrollTo(v);
        tapIn(v, v.getWidth() / 2f);
    }

    /** Down and up at x across the view, halfway down it, once the view is shown and the point is one a finger reaches. */
    private static void tapIn(View v, float across) {
        assertTrue("nothing a finger can reach: " + v, v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        uncovered(v);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + across, y = at[1] + v.getHeight() / 2f;
        View root = reach(v, x, y);
        View hit = null;
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; idle(100)) { // a loader on the screen goes
            hit = hit(root, x, y);
            if (hit != null && (within(hit, v) || within(v, hit))) break;
        }
        assertTrue("the touch lands on " + (hit == null ? "nothing that takes it" : name(hit) + " (" + ids(hit).trim() + ")") + ": " + v,
                hit != null && (within(hit, v) || within(v, hit)));
        long now = SystemClock.uptimeMillis();
        touch(root, now, now, MotionEvent.ACTION_DOWN, x, y);
        touch(root, now, now, MotionEvent.ACTION_UP, x, y);
        idle(300);
    }

    /** The view's window, where the point (in that window) lies inside it and a touch there lands in it: the top window that
     *  takes the touch is this one. Fails otherwise, naming the window on top. */
    private static View reach(View v, float x, float y) {
        View root = v.getRootView();
        assertTrue("outside the window: " + v, x >= 0 && x < root.getWidth() && y >= 0 && y < root.getHeight());
        int[] window = new int[2];
        root.getLocationOnScreen(window);
        View top = windowAt(window[0] + x, window[1] + y);
        assertTrue("under another window (" + (top == null ? "none" : "type " + params(top).type + ", " + ids(top).trim()) + "): " + v,
                top == root);
        return root;
    }

    /** The activity once no other window (a loader, which takes no Back) lies over its screen, as a user waits for it before
     *  pressing the system Back, which goes to the window on top. */
    static <A extends Activity> A settled(A activity) {
        uncovered(activity.getWindow().getDecorView());
        return activity;
    }

    /** Waits as a user does while another window (a loader) lies over the view's place on the screen, for 30 s at most; a
     *  window that stays fails the touch after. */
    private static void uncovered(View v) {
        View root = v.getRootView();
        int[] at = new int[2], window = new int[2];
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; idle(100)) {
            v.getLocationOnScreen(at);
            root.getLocationOnScreen(window);
            float x = Math.max(window[0], Math.min(window[0] + root.getWidth() - 1, at[0] + v.getWidth() / 2f));
            float y = Math.max(window[1], Math.min(window[1] + root.getHeight() - 1, at[1] + v.getHeight() / 2f));
            if (windowAt(x, y) == root) return;
        }
    }

    /** The view that takes a touch at the point of the view (in its coordinates), as ViewGroup hands a touch down: of the
     *  children that hold the point (shown, or animating), the top one first (by Z, then the later drawn), the deepest view
     *  that takes touches; null where none does. A view takes touches when it clicks (even disabled), has a touch
     *  listener, scrolls or slides (scroll views, lists, pagers, seek bars, drawers), or is edited or holds links. */
    private static View hit(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) children.add(g.getChildAt(i));
            children.sort(java.util.Comparator.comparingDouble(View::getZ)); // stable: the later drawn stays above
            for (int i = children.size() - 1; i >= 0; i--) {
                View c = children.get(i);
                if (c.getVisibility() != View.VISIBLE && c.getAnimation() == null) continue;
                float[] p = {x + g.getScrollX() - c.getLeft(), y + g.getScrollY() - c.getTop()};
                if (!c.getMatrix().isIdentity()) {
                    android.graphics.Matrix inverse = new android.graphics.Matrix();
                    c.getMatrix().invert(inverse);
                    inverse.mapPoints(p);
                }
                if (p[0] < 0 || p[1] < 0 || p[0] >= c.getWidth() || p[1] >= c.getHeight()) continue;
                View h = hit(c, p[0], p[1]);
                if (h != null) return h;
            }
        }
        return takesTouches(view) ? view : null;
    }

    private static boolean takesTouches(View v) {
        if (v.isClickable() || v.isLongClickable() || v.isContextClickable()) return true;
        try {
            Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(v);
            if (listeners != null) {
                Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
                touch.setAccessible(true);
                if (touch.get(listeners) != null) return true;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (v instanceof RecyclerView) return ((RecyclerView) v).getLayoutManager() != null;
        if (v instanceof android.widget.TextView) return v.onCheckIsTextEditor() && v.isEnabled() || ((android.widget.TextView) v).isTextSelectable();
        return v instanceof android.widget.ScrollView && ((ViewGroup) v).getChildCount() > 0 || v instanceof android.widget.HorizontalScrollView
                || v instanceof androidx.core.widget.NestedScrollView || v instanceof android.widget.AbsListView
                || v instanceof androidx.viewpager.widget.ViewPager || v instanceof android.widget.AbsSeekBar && v.isEnabled()
                || v instanceof androidx.drawerlayout.widget.DrawerLayout || v instanceof android.webkit.WebView;
    }

    /** Whether the view is the other or lies inside it. */
    private static boolean within(View view, View other) {
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) if (p == other) return true;
        return false;
    }

    private static String name(View v) {
        return v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }

    /** The window a touch at that point of the screen goes to: of the shown windows that take touches (a toast takes none), the
     *  top one that holds the point or, being modal (a dialog, a focusable popup), takes every touch. The windows stack as the
     *  system stacks them: an activity's own windows together, its dialogs above its window (even one shown while the
     *  activity starts, before its window is added), a later activity's above, a popup just above
     *  the window it belongs to, the system's windows above all; the window of an activity that is stopped, finishing or
     *  gone is off the screen, with its dialogs and popups. */
    private static View windowAt(float x, float y) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> shown = new ArrayList<>();
        List<Activity> live = new ArrayList<>();
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        for (Stage stage : new Stage[] {Stage.STARTED, Stage.RESUMED, Stage.PAUSED}) live.addAll(monitor.getActivitiesInStage(stage));
        for (View r : roots) {
            View owner = owner(roots, r);
            boolean on = owner != null && r.getVisibility() == View.VISIBLE && r.getWidth() > 0 && r.getHeight() > 0;
            if (on && params(owner).type <= WindowManager.LayoutParams.LAST_APPLICATION_WINDOW) { // an app window goes with its activity's window (the same token)
                on = roots.stream().anyMatch(o -> params(o).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && params(o).token == params(owner).token
                        && live.stream().anyMatch(a -> a.getWindow().peekDecorView() == o && !a.isFinishing()));
            }
            if (on && (params(r).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) shown.add(r);
        }
        shown.sort(java.util.Comparator.<View>comparingInt(r -> params(r).type >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? 1 : 0)
                .thenComparingInt(r -> stackOf(roots, owner(roots, r)))
                .thenComparingInt(r -> params(owner(roots, r)).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : 1)
                .thenComparingInt(r -> roots.indexOf(owner(roots, r)))
                .thenComparingInt(r -> r == owner(roots, r) ? 0 : params(r).type)
                .thenComparingInt(roots::indexOf).reversed());
        for (View r : shown) {
            int[] at = new int[2];
            r.getLocationOnScreen(at);
            int flags = params(r).flags;
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if (modal || x >= at[0] && x < at[0] + r.getWidth() && y >= at[1] && y < at[1] + r.getHeight()) return r;
        }
        return null;
    }

    /** The ids of the window's views (the first few), to tell the window by. */
    private static String ids(View v) {
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) + " " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount() && id.length() < 80; i++) {
            id += ids(((ViewGroup) v).getChildAt(i));
        }
        return id.isEmpty() && !(v.getParent() instanceof View) ? "a " + tree(v) : id;
    }

    /** The classes of the window's views, for a window with no ids (a loader). */
    private static String tree(View v) {
        String out = v.getClass().getSimpleName();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out += (i == 0 ? "[" : ", ") + tree(((ViewGroup) v).getChildAt(i));
        return v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 ? out + "]" : out;
    }

    private static WindowManager.LayoutParams params(View root) {
        return (WindowManager.LayoutParams) root.getLayoutParams();
    }

    /** The app window a popup (a sub-window) belongs to, through its parents; an app or system window is its own. */
    private static View owner(List<View> roots, View r) {
        while (r != null && params(r).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && params(r).type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
            View child = r;
            r = roots.stream().filter(p -> p.getWindowToken() == params(child).token).findFirst().orElse(null);
        }
        return r;
    }

    /** Where an app window's activity stands among the windows: its activity window's place (a dialog rises with it). */
    private static int stackOf(List<View> roots, View owner) {
        for (int i = 0; i < roots.size(); i++) {
            if (params(roots.get(i)).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION && params(roots.get(i)).token == params(owner).token) return i;
        }
        return roots.indexOf(owner);
    }

    /** One touch event of a finger on the touchscreen, at a point of the window. */
    private static void touch(View root, long down, long at, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }
}

