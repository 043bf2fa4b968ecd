package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.kfc.oman.R;
import com.pelrolia.sdk.presentation.onboarding.WelcomePopupDialogFragment;
import com.pelrolia.sdk.presentation.pelrolia_home.ui.HomeLoyaltyFragment;
import com.pelrolia.sdk.presentation.pelrolia_rewards_history.ui.RewardsHistoryDetailsFragment;
import com.pelrolia.sdk.presentation.walk_through.ui.LoyaltyWalkThroughFragmentBottomSheet;
import com.sydevan.me.App;
import com.clevertap.android.sdk.ControllerManager;
import org.json.JSONArray;
import org.json.JSONObject;
import com.sydevan.me.MyFcmMessageListenerService;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.torlevex.api.db.entity.config.ConfigDbDto;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.pelrolia.sdk.data.remote.ApiManager;
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl;
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase;
import com.pelrolia.sdk.presentation.config.PelroliaConfigViewModel;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.network.NetworkManager;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.api.utils.UpdateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import app.core.data.util.tracking.analytics.InboxController;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** Loyalty, the inbox and the update prompt, tapped from HomeActivity against the backend stand-in;
 *  a CleverTap push shown as a notification. */
public class LoyaltyScreenTest extends ScreenJobTest {

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    private static java.util.List<View> byId(View v, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(byId(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static Fragment top(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    private static void settle() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** A user logged in by OTP (with the profile the OTP screen saves) and the splash's config, then HomeActivity. */
    private static HomeActivity loggedInHome(String phone) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Jobs.login(phone);
        PrefManager.getInstance().setLoggedIn(true);
        PrefManager.getInstance().preferences.edit().putString("phone", phone).putString("name", "Aisha")
                .putString("countryCode", "968").putInt("phnVerified", 1).putInt("isGuest", 0).commit();
        MainViewModel main = new MainViewModel(new UserRepository(AppComponent.getInstance()));
        main.refreshAppConfig();
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
        Jobs.await(new PelroliaConfigViewModel(new ConfigUseCase(new LoyaltyConfigRepositoryImpl( // the splash's loyalty config
                ApiManager.Instance.INSTANCE.getApiManagerInstance().getPelroliaService()))).callConfigApi("kfc", main.getCountryCode()));
        HomeActivity home = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
        Jobs.shown(() -> top(home) instanceof HomeFragment ? true : null);
        return home;
    }

    /** Whether the backend's loyalty sign-in, as home makes it, answers that this session's user is a member. */
    private static boolean member() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Jobs.backend().baseUrl() + "auth-service/auth").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"extSessionId\":\"" + PrefManager.getInstance().getAccessToken() + "\"}").getBytes());
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"isLoyaltyMember\":true");
    }

    private static int attempts; // a rerun of this test (the backend kept) starts from a number that has not enrolled

    /** Loyalty by a finger's taps: enrol from the home widget (Become member waits for the terms), 50 points for joining and
     *  80 more for each of three orders; back from the welcome's Explore rewards, home's widget reads the member's points
     *  (after home's cart and Back, its side menu too) and its Redeem now opens the rewards; a reward needing more points
     *  says so and redeems nothing; "Free fries" redeemed
     *  with the cart empty gives, on "Got it", the empty cart's sheet, the voucher kept for the cart; redeemed again with a
     *  bucket in the cart, "Got it" asks to replace that voucher, and Replace applies the new one in the cart; after another
     *  order the same reward from My profile > Rewards replaces it again; the history from the points header, with earned
     *  points as "+" and redemptions as "-", and its "How it works"; the app opened again, the new home's side menu reads
     *  the member's points, and after one more order (home's cart and Back) the points it earned. */
    @Test
    public void enrolEarnRedeemAndHistory() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps); // the device is online
        HomeActivity home = loggedInHome(String.valueOf(94400023 + 100 * attempts++));
        Store store = Jobs.ok(Jobs.<Store>call(l -> new LocationADPRepo(Jobs.data()).getStoreById("101", null, l)));
        store.setAddressType("PICKUP");
        store.setAddressSubType("STORE");
        new LocationViewModel(new AppConfigWrapper(AppComponent.getInstance())).registerStore2(store, 1, "PICKUP"); // the pickup store
        Jobs.await(PrefManager.getInstance()::getSavedAddress);
        HomeFragment hf = (HomeFragment) top(home);
        Jobs.shown(() -> hf.authResponse); // the loyalty sign-in the home screen makes

        // the home rewards widget, scrolled to in the home list, shows the config's picture (its media type IMAGE)
        int row = Jobs.shown(() -> {
            for (int i = 0; i < hf.homeAdapter.getItemCount(); i++)
                if ("LOYALTY_HOME".equals(((HomeWidgets) hf.homeAdapter.getCurrentList().get(i)).getHomeWidget().getWidgetType())) return i;
            return null;
        });
        ImageView banner = Jobs.rowAt(hf.rvHome, row).findViewById(R.id.iv_image_bg);
        Jobs.shown(() -> banner.getDrawable());
        Jobs.tap(banner);
        LoyaltyWalkThroughFragmentBottomSheet tour = Jobs.shown(() -> (LoyaltyWalkThroughFragmentBottomSheet)
                home.getSupportFragmentManager().findFragmentByTag("LoyaltyWalkThroughFragmentBottomSheet"));
        Jobs.dragUp(Jobs.shown(() -> tour.getDialog() != null && tour.getDialog().isShowing()
                ? tour.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet) : null)); // the sheet opened fully
        Jobs.tap(tour.mBinding.tvBecomeMember); // the terms not ticked: nothing happens
        Jobs.idle(1000);
        assertNull(hf.getChildFragmentManager().findFragmentByTag("WelcomePopupDialogFragment"));
        assertFalse(member()); // no enrolment at the backend
        Jobs.tap(tour.mBinding.cbTerms);
        Jobs.tap(tour.mBinding.tvBecomeMember);
        WelcomePopupDialogFragment welcome = Jobs.shown(() -> (WelcomePopupDialogFragment)
                hf.getChildFragmentManager().findFragmentByTag("WelcomePopupDialogFragment"));
        Jobs.shown(() -> welcome.getDialog());
        assertTrue(welcome.mBinding.tvTitle.getText().toString().endsWith("Aisha")); // the name went to firstName
        assertEquals("50", hf.tvRewardsPoints.getText().toString());
        assertTrue(member());

        for (int order = 0; order < 3; order++) Jobs.placePickupOrder(1); // 8.075 OMR earns 80 points
        View homeView = hf.requireView();
        Jobs.tap(welcome.mBinding.tvExploreRewards);
        HomeLoyaltyFragment explored = Jobs.shown(() -> top(home) instanceof HomeLoyaltyFragment ? (HomeLoyaltyFragment) top(home) : null);
        Jobs.shown(() -> texts(explored.requireView()).contains("2|9|0|") ? true : null); // 290 points, a digit a box
        Jobs.settled(home).onBackPressed(); // home again, its view kept: the rewards widget reads the member's points; Redeem now opens the rewards
        assertTrue(homeView == hf.getView());
        Jobs.shown(() -> {
            View w = Jobs.rowAt(hf.rvHome, row);
            return w.isShown() && texts(w).equals("Your points|2|9|0|Redeem now|") ? w : null;
        });
        Jobs.tap(hf.fbCart); // home's cart, then Back: home's view, made again, keeps the points in its side menu
        Jobs.shown(() -> top(home) instanceof CartFragment ? true : null);
        Jobs.settled(home).onBackPressed();
        Jobs.tap(Jobs.shown(() -> hf.getView() != null && hf.getView() != homeView ? hf.ivMenu : null));
        assertEquals("290", Jobs.shown(() -> hf.tvRewardsPoints.isShown() ? hf.tvRewardsPoints.getText().toString() : null));
        Jobs.tap(hf.ivMenu);
        Jobs.tap(Jobs.shown(() -> { // the widget of the new view
            View w = Jobs.rowAt(hf.rvHome, row);
            return texts(w).equals("Your points|2|9|0|Redeem now|") ? w.findViewById(R.id.tv_redeem_now) : null;
        }));
        HomeLoyaltyFragment loyalty = Jobs.shown(() -> top(home) instanceof HomeLoyaltyFragment l && l != explored && l.getView() != null ? l : null);

        // "20% off" needs 400 points: the offer says so, and its Redeem redeems nothing
        Jobs.tap(redeemOf(loyalty, "20% off"));
        Dialog offer = Jobs.shown(() -> dialog() == null || dialog().findViewById(R.id.cl_redeem_offer) == null ? null : dialog());
        assertEquals("Oops insufficient points", ((TextView) offer.findViewById(R.id.tv_error_desc)).getText().toString());
        assertFalse(offer.findViewById(R.id.tv_timer_value).isShown()); // no validity line on a reward it can't give
        Jobs.tap(offer.findViewById(R.id.cl_redeem_offer));
        assertTrue(dialog() == null);

        // "Free fries" redeemed with the cart empty: "Got it" shows the empty cart's sheet, with its FAQ link; its cross closes it
        redeem(loyalty, "Free fries");
        Dialog empty = Jobs.shown(() -> dialog() == null || dialog().findViewById(R.id.tv_faq) == null ? null : dialog());
        assertEquals("See the rewards program FAQs", ((TextView) empty.findViewById(R.id.tv_faq)).getText().toString());
        assertFalse(texts(empty.getWindow().getDecorView()).contains("Price|")); // no placeholder over the voucher
        Jobs.tap(empty.findViewById(R.id.iv_cross));
        assertTrue(dialog() == null);
        hf.cartViewModel.addProductToCart(Jobs.await(hf.cartViewModel.getProductDetail(203, 2)).getData(),
                new QuantityChange(1, true), null); // a bucket in the cart
        Jobs.idle(500);

        // redeem "Free fries" again: "Got it" with the bucket in the cart finds the first voucher kept for the cart, so it
        // asks; Replace applies the new voucher there
        redeem(loyalty, "Free fries");
        Jobs.tap(replaceAsked().findViewById(R.id.tv_got_it)); // Replace
        CartFragment cart = Jobs.shown(() -> top(home) instanceof CartFragment c && c.cartValidation != null
                && c.cartValidation.getCouponApplied() == 1 && c.loyaltyCoupon.equals(c.cartValidation.getUsedCouponCode()) ? c : null);
        String first = cart.cartValidation.getUsedCouponCode();
        assertEquals(cart.loyaltyCoupon, first);
        RecyclerView list = cart.rvCart; // scrolled to the points line: the backend's 74 points for the 7.47 OMR billed
        Jobs.shown(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++)
                if (texts(Jobs.rowAt(list, i)).equals("Up to|74|reward points would be credited|Within 48 hours|")) return true;
            return null;
        });

        // another order (170 points), then "Free fries" from My profile > Rewards: the cart holds the first voucher, so
        // it asks; Replace applies the new voucher there
        Jobs.placePickupOrder(1);
        Jobs.shown(() -> { // back to home, a screen at a time
            if (top(home) instanceof HomeFragment) return true;
            Jobs.settled(home).onBackPressed();
            return null;
        });
        AccountScreenTest.sideMenuRow(home, R.string.my_profile);
        ProfileFragment profile = Jobs.shown(() -> top(home) instanceof ProfileFragment p && p.getView() != null ? p : null);
        Jobs.tap(profile.llRewards);
        HomeLoyaltyFragment rewards = Jobs.shown(() -> top(home) instanceof HomeLoyaltyFragment l && l != loyalty && l.getView() != null ? l : null);
        Jobs.shown(() -> texts(rewards.requireView()).contains("1|7|0|") ? true : null);
        redeem(rewards, "Free fries");
        Jobs.tap(replaceAsked().findViewById(R.id.tv_got_it)); // Replace
        CartFragment replaced = Jobs.shown(() -> top(home) instanceof CartFragment c && c.cartValidation != null
                && c.loyaltyCoupon.equals(c.cartValidation.getUsedCouponCode()) ? c : null);
        assertTrue(replaced.cartValidation.getCouponApplied() == 1 && !replaced.loyaltyCoupon.equals(first));

        // the history from the rewards' points header
        Jobs.settled(home).onBackPressed();
        Jobs.shown(() -> top(home) == rewards ? true : null);
        Jobs.tap(rewards.mBinding.clLoyaltyRewardsMemberView.llRewardsPoints);
        RewardsHistoryDetailsFragment history = Jobs.shown(() -> top(home) instanceof RewardsHistoryDetailsFragment
                ? (RewardsHistoryDetailsFragment) top(home) : null);
        String rows = Jobs.shown(() -> {
            String t = texts(history.requireView());
            return t.contains("-100 ") ? t : null;
        });
        assertTrue(rows, rows.contains("+50 ") && rows.contains("+80 "));
        Jobs.tap(byId(history.requireView(), R.id.tv_how_it_works).get(0)); // the loyalty config's steps
        Jobs.shown(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("Place an order while logged in.") ? true : null);

        // the app opened again: the new home's side menu reads the member's points; after an order, home made again (its
        // cart and Back) reads the points it earned
        Jobs.closeScreens();
        HomeActivity again = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
        HomeFragment fresh = Jobs.shown(() -> top(again) instanceof HomeFragment f && f.getView() != null ? f : null);
        Jobs.tap(fresh.ivMenu);
        assertEquals("70", Jobs.shown(() -> fresh.tvRewardsPoints.isShown() && fresh.tvRewardsPoints.length() > 0
                ? fresh.tvRewardsPoints.getText().toString() : null)); // 170 less the last Free fries' 100
        Jobs.tap(fresh.ivMenu);
        Jobs.placePickupOrder(1);
        View freshView = fresh.requireView();
        Jobs.tap(fresh.fbCart);
        Jobs.shown(() -> top(again) instanceof CartFragment ? true : null);
        Jobs.settled(again).onBackPressed();
        Jobs.tap(Jobs.shown(() -> fresh.getView() != null && fresh.getView() != freshView ? fresh.ivMenu : null));
        Jobs.shown(() -> fresh.tvRewardsPoints.isShown() && "150".contentEquals(fresh.tvRewardsPoints.getText()) ? true : null);
    }

    private static View redeemOf(HomeLoyaltyFragment loyalty, String reward) {
        return Jobs.shown(() -> {
            for (View v : byId(loyalty.requireView(), R.id.tv_redeem_now)) if (texts(row(v)).contains(reward)) return v;
            return null;
        });
    }

    /** The cart's question whether its voucher is to be replaced. */
    private static Dialog replaceAsked() {
        return Jobs.shown(() -> { // the progress loader's dialog may come later
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("Replace existing voucher")) return d;
            return null;
        });
    }

    /** The reward's Redeem now, the offer's Redeem, then "Got it" on the voucher it gives. */
    private static void redeem(HomeLoyaltyFragment loyalty, String reward) {
        Jobs.tap(redeemOf(loyalty, reward));
        Jobs.tap(Jobs.shown(() -> dialog() == null ? null : dialog().findViewById(R.id.cl_redeem_offer)));
        Jobs.tap(Jobs.shown(() -> dialog() == null ? null : dialog().findViewById(R.id.tv_got_it)));
    }

    /** Logged in, the side menu's bell closes the side menu and opens the inbox, which shows its empty state (no messages)
     *  and a back arrow that takes the user home; once CleverTap's inbox holds a message, the inbox lists it without the empty state. */
    @Test
    public void theBellOpensTheInbox() throws Exception {
        HomeActivity home = loggedInHome("94400024");
        InboxController inbox = inbox(home);
        Jobs.shown(() -> inbox.requireView().findViewById(R.id.view_empty_noti).isShown() ? true : null);
        assertFalse(home.findViewById(R.id.cl_side_menu_container).isShown()); // the side menu closes under the inbox
        ImageView back = inbox.requireView().findViewById(R.id.iv_back);
        assertTrue(back.getDrawable() != null);
        Jobs.tap(back);
        Jobs.shown(() -> top(home) instanceof HomeFragment ? true : null);

        ControllerManager cleverTap = App.cleverTapApi.getCoreState().getControllerManager(); // as CleverTap's inbox answer fills it
        if (cleverTap.getCTInboxController() == null) cleverTap.initializeInbox();
        long now = System.currentTimeMillis() / 1000;
        Jobs.shown(cleverTap::getCTInboxController).updateMessages(new JSONArray().put(new JSONObject("{\"_id\":\"m1_" + now + "\",\"date\":" + now
                + ",\"wzrk_ttl\":" + (now + 86400) + ",\"isRead\":false,\"wzrk_id\":\"1700000000_20240101\",\"msg\":{\"type\":\"simple\","
                + "\"orientation\":\"p\",\"tags\":[],\"content\":[{\"key\":1,\"title\":{\"text\":\"Weekend deal\"},\"message\":{\"text\":\"Buckets 20% off\"},"
                + "\"media\":{},\"action\":{\"hasUrl\":false,\"hasLinks\":false,\"links\":[]}}]}}")));
        InboxController listed = inbox(home);
        Jobs.shown(() -> texts(listed.requireView()).contains("Weekend deal") ? true : null);
        assertFalse(listed.requireView().findViewById(R.id.view_empty_noti).isShown());
    }

    private static InboxController inbox(HomeActivity home) {
        Jobs.tap(home.findViewById(R.id.iv_menu)); // the side menu's bell
        Jobs.tap(home.findViewById(R.id.frame_noti));
        return Jobs.shown(() -> top(home) instanceof InboxController i && i.getView() != null ? i : null);
    }

    /** A CleverTap push (as CleverTap sends it, with its account) is shown as a notification. */
    @Test
    public void aCleverTapPushIsShown() {
        MyFcmMessageListenerService service = Robolectric.setupService(MyFcmMessageListenerService.class);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("wzrk_pn", "true").addData("wzrk_acct_id", App.cleverTapApi.getAccountId())
                .addData("wzrk_id", "1700000000_20240101").addData("nt", "Today only").addData("nm", "Your bucket is 20% off").build());
        Notification shown = Jobs.shown(() -> shadowOf(notifications).getAllNotifications().isEmpty() ? null : shadowOf(notifications).getAllNotifications().get(0));
        assertEquals("Your bucket is 20% off", shadowOf(shown).getContentText().toString());
    }

    /** An app version the backend no longer takes (X-skip 1) gets the forced update dialog, which cannot be skipped;
     *  one below the recommended version (X-skip 2) gets the optional prompt, which Skip closes. */
    @Test
    public void oldVersionsGetTheForcedOrTheOptionalUpdate() throws Exception {
        String version = NetworkManager.HeaderData.INSTANCE.getAppVerison();
        Field sent = UpdateUtils.class.getDeclaredField("appUpdateEvent");
        sent.setAccessible(true);
        loggedInHome("94400031"); // the current version: the app has its config (with the update texts) stored
        Jobs.shown(() -> {
            ConfigDbDto config = AppComponent.getInstance().currencyHelper.getConfig();
            return config != null && config.getConfigModel() != null && config.getConfigModel().getErrorMessages() != null ? true : null;
        });
        try {
            NetworkManager.HeaderData.INSTANCE.setAppVerison("9.0.0");
            sent.set(null, null); // the app started again, as on a device
            Jobs.closeScreens();
            HomeActivity old = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
            Dialog update = Jobs.shown(() -> dialog() == null || dialog().findViewById(R.id.tv_update) == null ? null : dialog());
            assertEquals("Please update the app to continue.", ((TextView) update.findViewById(R.id.tv_dialog_msg)).getText().toString());
            assertEquals(View.VISIBLE, update.findViewById(R.id.tv_update).getVisibility());
            assertEquals(View.GONE, update.findViewById(R.id.tv_skip).getVisibility());
            assertEquals(View.GONE, update.findViewById(R.id.tv_next_time).getVisibility());
            assertFalse(shadowOf(update).isCancelable());
            Jobs.tap(update.findViewById(R.id.tv_update)); // the store's page opens, where the user updates; the dialog stays
            Jobs.shown(() -> {
                Intent store = shadowOf(old).getNextStartedActivity();
                return store != null && Intent.ACTION_VIEW.equals(store.getAction()) && String.valueOf(store.getData()).contains("details?id=") ? true : null;
            });
            assertTrue(update.isShowing());

            NetworkManager.HeaderData.INSTANCE.setAppVerison("10.5.0");
            settle(); // the old screen's answers (sent as 9.0.0) come in before the restart
            sent.set(null, null); // the app started again
            Jobs.closeScreens();
            Jobs.open(Robolectric.buildActivity(HomeActivity.class));
            Dialog optional = Jobs.shown(() -> dialog() == null || dialog() == update || dialog().findViewById(R.id.tv_update) == null ? null : dialog());
            assertEquals("A new version of the app is available.", ((TextView) optional.findViewById(R.id.tv_dialog_msg)).getText().toString());
            for (int shown : new int[] {R.id.tv_update, R.id.tv_skip, R.id.tv_next_time}) {
                assertEquals(View.VISIBLE, optional.findViewById(shown).getVisibility());
            }
            assertTrue(shadowOf(optional).isCancelable());
            Jobs.tap(optional.findViewById(R.id.tv_skip));
            assertFalse(optional.isShowing());
        } finally {
            NetworkManager.HeaderData.INSTANCE.setAppVerison(version);
        }
    }
}
