package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.sydevan.me.data.model.DiscountItemResponse;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.savedcards.SavedCard;
import com.torlevex.api.model.order.OrderHistoryResponse;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.api.repo.OrderAdpRepo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.android.gms.wallet.AutoResolveHelper;

/** Checkout opened from the cart, paid in cash or with Google Pay; the order status moves on. */
public class CheckoutJobsTest extends ScreenJobTest {

    static HomeActivity activity;

    /** The status moves on with the polls; at READY the pickup order asks "did you collect"; Yes shows it collected, and
     *  the polls after do not ask again. */
    @Test
    public void theCartProceedsToCheckoutAndACashOrderShowsItsStatusMovingOn() throws Exception {
        System.setProperty("backend.statusStepSeconds", "6");
        try {
            CheckOutFragment checkout = checkoutFromCart("92000101");
            assertTrue(checkout.tvTotalAmount.getText().toString().endsWith(" 24.225")); // 3 x 8.5 at the store price (95 %)
            assertEquals(3, checkout.paymentMethods.size());
            assertEquals(1, (int) checkout.selectedMethod.getId()); // cash, the backend's default

            Jobs.tap(checkout.clMakePayment);
            OrderStatusFragment status = Jobs.await(() -> shown() instanceof OrderStatusFragment s && s.orderInfo != null ? s : null);
            assertEquals(1, orders().getOrderList().size());
            assertEquals("3 x Family bucket (12 pcs)", ((TextView) status.llItemsContainer.getChildAt(0)).getText().toString());
            Jobs.await(() -> { // the status poll, at the interval the backend asks for, moves on
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                return !"CONFIRMED".equals(status.tvStatus.getText().toString()) ? true : null;
            });
            Jobs.shown(() -> status.layoutDidYouCollectYourOrder.isShown() ? true : null);
            assertFalse(status.tvOrderCollectedText.isShown());
            Jobs.tap(status.btnYesOrderDelivered);
            Jobs.idle(1000); // polls 2-3 s apart on the app's clock, the order still READY at the backend
            assertEquals("READY", status.tvStatus.getText().toString());
            assertFalse(status.layoutDidYouCollectYourOrder.isShown());
            assertTrue(status.tvOrderCollectedText.isShown());
        } finally {
            System.clearProperty("backend.statusStepSeconds");
        }
    }

    @Test
    public void googlePayPlacesTheOrderOnlyOncePaid() throws Exception {
        CheckOutFragment checkout = checkoutFromCart("92000102");

        pay(checkout, checkout.googlePayMethod, null); // the payment sheet: Google Pay, whose sheet comes back cancelled
        Jobs.await(() -> checkout.paymentType == 0 ? true : null);
        assertTrue(shown() instanceof CheckOutFragment);
        assertTrue(orders().getOrderList().isEmpty());

        AutoResolveHelper.answerPaidForTest("{\"apiVersion\":2,\"apiVersionMinor\":0,\"paymentMethodData\":{\"type\":\"CARD\","
                + "\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\"tok-1\"}}}");
        Jobs.tap(checkout.clMakePayment);
        Jobs.await(() -> shown() instanceof OrderStatusFragment ? true : null);
        assertEquals(1, orders().getOrderList().size());
    }

    /** The bank offer's code typed in the cart; at checkout the payment sheet holds the offer's card method, and a
     *  tap on Cash asks first (the offer is for card payments); proceeding takes Cash and closes the sheet, the total shown drops
     *  the offer, and the cash order has no discount. */
    @Test
    public void aBankOfferAsksBeforeAnotherPaymentMethodIsTaken() throws Exception {
        Jobs.tap(typeCoupon(cartWithBuckets("92000103", "STORE"), "BANK10").clViewCart); // Place order
        CheckOutFragment checkout = prepTimeRead(Jobs.await(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null));

        Jobs.tap(checkout.tvPayUsing);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Jobs.dragUp(sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet));
        RecyclerView rows = sheet.findViewById(R.id.rv_payment_options);
        Jobs.tap(Jobs.rowAt(rows, 0)); // Cash
        Dialog ask = Jobs.shown(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(dialogTexts(ask.getWindow().getDecorView()).contains("BANK10"));
        Jobs.tap(ask.findViewById(R.id.btn_bin_proceed));
        assertFalse(ask.isShowing());
        assertFalse(sheet.isShowing()); // Cash is chosen: the payment sheet closes with the question
        assertEquals(1, (int) checkout.selectedMethod.getId());
        Jobs.shown(() -> checkout.tvTotalAmount.getText().toString().endsWith(" 24.225") ? true : null); // the offer's 1 OMR off given up
        Jobs.tap(checkout.clMakePayment); // paid in cash, the order goes without the offer's 1 OMR off (24.225, not 23.225)
        Jobs.await(() -> shown() instanceof OrderStatusFragment ? true : null);
        assertEquals(24.225f, orders().getOrderList().get(0).getProductPrice(), 0.001f);
    }

    /** Delivery chosen on home and its screen left by its back arrow (no address yet): Place order opens the delivery
     *  location screen over the cart, and it stays; locate me, Confirm location, the building form's Continue and Proceed on the
     *  menu sheet bring the cart back billing delivery, and Place order then opens checkout at that address; with a second saved
     *  address, the app opened again: checkout's Edit opens the saved list, whose Tower 2 row brings the cart back, and Place
     *  order opens checkout at that address. */
    @Test
    public void placeOrderWithoutAnAddressOpensTheLocationScreenAndItsAddressComesBackToTheCart() throws Exception {
        homeWithoutAnAddress("92000105");
        Jobs.tap(LocationJobsTest.tab(activity, "DELIVERY", LocationFragment.class).requireView().findViewById(R.id.iv_back));

        Jobs.tap(threeBuckets().clViewCart); // Place order
        LocationFragment location = Jobs.shown(() -> shown() instanceof LocationFragment l && l.getView() != null ? l : null);
        Jobs.idle(1000); // the screen stays over the cart
        CartFragment cart = deliveryAddressMade(location);
        Jobs.tap(cart.clViewCart); // Place order
        CheckOutFragment checkout = Jobs.await(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null);
        assertEquals("Qurum Beach, Qurum, Muscat, Oman", checkout.tvAddress.getText().toString());
        Jobs.ok(Jobs.<Address>call(l -> new AddressADPRepo(Jobs.data()).registerAddress(new RegisterAddressRequest(23.600, 58.430,
                "Street 40", "Tower 2", "3", "OFFICE", "DELIVERY", "DELIVERY", "APP", "Gate B"), l))); // a second saved address
        activity = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get(); // the app opened again: it counts both
        Jobs.tap(Jobs.shown(() -> shown() instanceof HomeFragment h && h.fbCart.isShown() ? h.fbCart : null));
        Jobs.tap(Jobs.shown(() -> shown() instanceof CartFragment c && c.cartValidation != null && c.clViewCart.isEnabled() ? c.clViewCart : null)); // Place order
        Jobs.tap(Jobs.await(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c.tvEdit : null));
        View saved = Jobs.shown(() -> shown() instanceof SavedAddressFragment s && s.getView() != null ? s : null).requireView();
        Jobs.tap(LocationJobsTest.row(saved.findViewById(R.id.rv_saved_address), "Tower 2"));
        Jobs.tap(Jobs.shown(() -> shown() instanceof CartFragment c && c.cartValidation != null && c.clViewCart.isEnabled() ? c.clViewCart : null)); // Place order
        CheckOutFragment again = Jobs.await(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null);
        assertEquals("Street 40", again.tvAddress.getText().toString()); // the address picked
    }

    /** On the location screen: locate me, the address made there (Beach Tower, 12), "Change location?" Proceed; the cart billed
     *  for delivery there. */
    private static CartFragment deliveryAddressMade(LocationFragment location) {
        Jobs.tap(location.requireView().findViewById(R.id.iv_fetch_location)); // locate me
        View confirm = location.requireView().findViewById(R.id.btn_confirm_location);
        Jobs.shown(() -> confirm.isEnabled() ? true : null);
        Jobs.tap(confirm);
        View form = Jobs.shown(() -> location.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment d
                && d.getDialog() != null).map(f -> ((DialogFragment) f).getDialog().getWindow().getDecorView()).findFirst().orElse(null));
        LocationJobsTest.type(form.findViewById(R.id.et_building_name), "Beach Tower");
        LocationJobsTest.type(form.findViewById(R.id.et_flat_no), "12");
        Jobs.tap(Jobs.shown(() -> form.findViewById(R.id.btn_continue).isEnabled() ? form.findViewById(R.id.btn_continue) : null));
        Dialog ask = Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_explore_menu) != null
                ? ShadowDialog.getLatestDialog() : null); // "Change location?": the menu's prices may vary there
        assertEquals("Proceed", ((TextView) ask.findViewById(R.id.btn_explore_menu)).getText().toString());
        Jobs.tap(ask.findViewById(R.id.btn_explore_menu));
        return Jobs.shown(() -> shown() instanceof CartFragment c && c.cartValidation != null
                && c.cartValidation.getAmounts().stream().anyMatch(a -> "SHIPPING".equals(a.getType())) ? c : null); // delivery billed
    }

    /** A logged-in user at Qurum with no address or store yet opens home. */
    private static void homeWithoutAnAddress(String phone) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Jobs.deviceAt(23.618, 58.480); // Qurum
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveUser(Jobs.login(phone));
        prefs.setLoggedIn(true);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash does
        Jobs.await(prefs::getAddressTypeConfigs);
        activity = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
        Jobs.shown(() -> shown() instanceof HomeFragment h && !h.addressSubTypes.isEmpty() ? true : null);
    }

    /** Pickup chosen on home and left by its back arrow; three buckets, Place order opens the pickup screen; at the Qurum
     *  store the cart's rows take the store's prices it bills, and Back at once leaves home free of a loader; the cart opened
     *  again reads them: + makes four buckets 32.30 OMR, Fries are offered at 0.57 OMR; checkout's Edit, a delivery address made
     *  there: the same cart's row reads the delivery price it bills, 34 OMR. */
    @Test
    public void placeOrderWithoutAStoreOpensPickupAndTheCartRowsTakeTheStorePrices() throws Exception {
        homeWithoutAnAddress("92000106");
        Jobs.tap(LocationJobsTest.tab(activity, "STORE", DeliveryPickupFragment.class).requireView().findViewById(R.id.iv_back));
        Jobs.tap(threeBuckets().clViewCart); // Place order
        DeliveryPickupFragment pick = Jobs.shown(() -> shown() instanceof DeliveryPickupFragment p && p.getView() != null ? p : null);
        AutoCompleteTextView city = LocationJobsTest.input(pick.requireView().findViewById(R.id.et_city_auto));
        Jobs.shown(() -> city.getText().length() > 0 ? true : null);
        LocationJobsTest.pick(city, "Muscat");
        LocationJobsTest.pick(LocationJobsTest.input(pick.requireView().findViewById(R.id.et_store_auto)), "Qurum store");
        View proceed = pick.requireView().findViewById(R.id.btn_pickup_proceed);
        Jobs.tap(Jobs.shown(() -> proceed.isEnabled() ? proceed : null));
        Jobs.shown(() -> shown() instanceof CartFragment c && c.tvPrice.getText().toString().contains("24.23") ? c : null);
        Jobs.settled(activity).onBackPressed(); // home, with no loader left over it: the cart button takes a finger
        Jobs.tap(Jobs.shown(() -> shown() instanceof HomeFragment h && h.fbCart.isShown() ? h.fbCart : null));
        CartFragment cart = Jobs.shown(() -> shown() instanceof CartFragment c && c.clViewCart.isEnabled() ? c : null);
        RecyclerView list = cart.getView().findViewById(R.id.rv_cart);
        Jobs.tap(Jobs.tapUntil(() -> row(list, h -> h.getItemViewType() == 0).findViewById(R.id.iv_add_quantity),
                () -> surpriseOffers().isEmpty() ? null : surpriseOffers().get(0)).findViewById(R.id.btn_later));
        Jobs.shown(() -> cart.tvPrice.getText().toString().contains("32.30") ? true : null);
        assertEquals("32.30 OMR", ((TextView) row(list, h -> h.getItemViewType() == 0).findViewById(R.id.tv_latest_price)).getText().toString());
        assertTrue(dialogTexts(row(list, h -> h.getItemViewType() == 4)).contains("Fries|Add|0.57 OMR|"));
        Jobs.tap(cart.clViewCart); // Place order
        Jobs.tap(prepTimeRead(Jobs.await(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null)).tvEdit);
        assertEquals(cart, deliveryAddressMade(Jobs.shown(() -> shown() instanceof LocationFragment l && l.getView() != null ? l : null)));
        Jobs.shown(() -> "34 OMR".contentEquals(cart.tvPrice.getText()) ? true : null); // billed at the delivery price
        Jobs.shown(() -> "34 OMR".contentEquals(((TextView) row(cart.getView().findViewById(R.id.rv_cart), h -> h.getItemViewType() == 0)
                .findViewById(R.id.tv_latest_price)).getText()) ? true : null); // the buckets' row reads it too
    }

    /** A drive-thru order. A fourth bucket (+ in the cart, 32.30 OMR) offers the surprise in one pop-up, saying what
     *  is left to add (it takes 35 OMR); its Apply puts the surprise in the cart's coupon row with the same words; a fifth bucket
     *  applies it, its saving in the coupon-applied dialog, closed by Got it, and in the coupon row, the surprise's words gone;
     *  Make payment with cash opens the payment-prep sheet: its cross closes it, Pay online opens the payment sheet
     *  (Back closes it), Continue with cash places the cash order. */
    @Test
    public void aDriveThruCashPaymentOffersPayingOnlineFirst() throws Exception {
        CartFragment cart = cartWithBuckets("92000104", "DRIVETHRU");
        Dialog offer = Jobs.tapUntil(() -> row(cart.getView().findViewById(R.id.rv_cart), h -> h.getItemViewType() == 0)
                .findViewById(R.id.iv_add_quantity), () -> surpriseOffers().isEmpty() ? null : surpriseOffers().get(0));
        assertEquals(1, surpriseOffers().size()); // one pop-up for the one cart update
        String left = "Add 2.70 OMR more to your order to unlock a surprise discount.";
        assertEquals("Apply coupon|A surprise for you|" + left + "|Later|Offer details|", dialogTexts(offer.getWindow().getDecorView()));
        Jobs.tap(offer.findViewById(R.id.tv_apply_coupon));
        assertTrue(surpriseOffers().isEmpty());
        Jobs.shown(() -> couponRow(cart).findViewById(R.id.tv_surprise_desc).isShown()
                && left.contentEquals(((TextView) couponRow(cart).findViewById(R.id.tv_surprise_desc)).getText()) ? true : null);
        Dialog applied = Jobs.tapUntil(() -> row(cart.getView().findViewById(R.id.rv_cart), h -> h.getItemViewType() == 0)
                .findViewById(R.id.iv_add_quantity), () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_got_it) != null ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Surprise!|You saved 2 OMR with this surprise offer.|Got it|", dialogTexts(applied.getWindow().getDecorView()));
        Jobs.tap(applied.findViewById(R.id.tv_got_it));
        assertFalse(applied.isShowing());
        Jobs.shown(() -> "You saved 2 OMR".contentEquals(((TextView) couponRow(cart).findViewById(R.id.tv_des)).getText()) ? true : null);
        assertFalse(couponRow(cart).findViewById(R.id.tv_surprise_desc).isShown()); // the surprise's words gone with its saving
        Jobs.tap(typeCoupon(cart, null).clViewCart); // Place order
        CheckOutFragment checkout = prepTimeRead(Jobs.await(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null));

        Jobs.tap(checkout.clMakePayment);
        Dialog prep = paymentPrep(checkout);
        assertEquals("Pay online now and drive straight through the window.|Continue with cash|Pay online|",
                dialogTexts(prep.getWindow().getDecorView()));
        Jobs.tap(prep.findViewById(R.id.iv_cross));
        assertFalse(prep.isShowing());
        assertTrue(shown() instanceof CheckOutFragment);

        Jobs.tap(checkout.clMakePayment);
        Jobs.tap(paymentPrep(checkout).findViewById(R.id.btn_pay_online));
        Dialog methods = Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_payment_options) != null ? ShadowDialog.getLatestDialog() : null);
        methods.onBackPressed();
        assertTrue(orders().getOrderList().isEmpty());

        Jobs.tap(checkout.clMakePayment);
        Jobs.tap(paymentPrep(checkout).findViewById(R.id.btn_continue_cash));
        Jobs.await(() -> shown() instanceof OrderStatusFragment s && s.orderInfo != null ? s : null);
        assertEquals(1, orders().getOrderList().size());
    }

    /** The discounted products answered for the cart's discount deal reach the cart, which stays open with Place order active. */
    @Test
    public void theCartTakesTheDiscountedProductsAnswer() throws Exception {
        CartFragment cart = cartWithBuckets("92000107", "STORE");
        DiscountItemResponse answer = new DiscountItemResponse();
        answer.setProducts(new ArrayList<>(List.of(7)));
        cart.cartViewModel.getDiscountResultLiveData().setValue(new Event<>(answer)); // as the discountItems answer is posted
        Jobs.idle(500);
        assertTrue(shown() == cart && cart.clViewCart.isEnabled());
    }

    /** The cart's surprise-offer pop-ups on the screen. */
    static List<Dialog> surpriseOffers() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.tv_apply_coupon) != null) open.add(d);
        return open;
    }

    /** The payment-prep sheet over checkout. */
    static Dialog paymentPrep(CheckOutFragment checkout) {
        return Jobs.shown(() -> checkout.paymentJourneySheet != null && checkout.paymentJourneySheet.getDialog() != null
                && checkout.paymentJourneySheet.getDialog().isShowing() ? checkout.paymentJourneySheet.getDialog() : null);
    }

    /** The cart's coupon row, swiped to. */
    static View couponRow(CartFragment cart) {
        return row(cart.getView().findViewById(R.id.rv_cart), h -> h.itemView.findViewById(R.id.iv_explore_coupons) != null);
    }

    /** The cart's coupon row opens Deals and offers, where the code is typed and applied. */
    static void typeCouponCode(CartFragment cart, String code) {
        Jobs.tap(Jobs.shown(() -> couponRow(cart)));
        DealsAndOffersFragment deals = Jobs.shown(() -> shown() instanceof DealsAndOffersFragment d && d.getCartItems() != null
                && !d.getCartItems().isEmpty() ? d : null);
        ((EditText) deals.requireView().findViewById(R.id.et_coupon_code)).setText(code);
        Jobs.tap(deals.requireView().findViewById(R.id.tv_apply));
    }

    /** The cart back with the coupon applied (typed first when a code is given), settled as a user reads it. */
    static CartFragment typeCoupon(CartFragment cart, String code) {
        if (code != null) typeCouponCode(cart, code);
        CartFragment offer = Jobs.shown(() -> shown() instanceof CartFragment c && c.cartValidation != null
                && c.cartValidation.getCouponApplied() == 1 && c.clViewCart.isEnabled() ? c : null);
        Jobs.shown(() -> row(offer.getView().findViewById(R.id.rv_cart), h -> h.itemView.findViewById(R.id.tv_delete_coupon) != null
                && h.itemView.findViewById(R.id.tv_delete_coupon).isShown())); // the user reads the coupon applied
        return offer;
    }

    /** The payment sheet (tv_pay_using): taps the method's row, or the saved card's, then the sheet's button. */
    static void pay(CheckOutFragment checkout, MethodsData method, SavedCard card) {
        Jobs.tap(checkout.tvPayUsing);
        Dialog sheet = ShadowDialog.getLatestDialog();
        Jobs.dragUp(sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)); // the user drags the sheet open
        RecyclerView rows = sheet.findViewById(card != null ? R.id.rv_save_cards : R.id.rv_payment_options);
        int index = card != null ? checkout.paymentOption.getUserCards().indexOf(card) : checkout.paymentMethods.indexOf(method);
        View row = Jobs.rowAt(rows, index); // the user scrolls to the row
        if (card == null) {
            assertEquals(method.getName(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString()); // named from the country's constants
            assertFalse(row.findViewById(R.id.tv_cash_error).isShown() || row.findViewById(R.id.tv_credit_error).isShown()); // on offer: no error
        }
        Jobs.tap(card != null ? row.findViewById(R.id.iv_card) : row);
        Jobs.tap(sheet.findViewById(R.id.btn_pay));
        ShadowLooper.idleMainLooper();
    }

    static String dialogTexts(android.view.View v) {
        if (v instanceof TextView t) return t.getText() + "|";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof android.view.ViewGroup g && i < g.getChildCount(); i++) b.append(dialogTexts(g.getChildAt(i)));
        return b.toString();
    }

    static Fragment shown() {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    static OrderHistoryResponse orders() {
        return Jobs.ok(Jobs.call(l -> new OrderAdpRepo(Jobs.data()).getOrderHistoryApi(1, 1, l)));
    }

    /** A logged-in user with three buckets in the cart for pickup at store 101 goes from the cart to checkout. */
    static CheckOutFragment checkoutFromCart(String phone) throws Exception {
        CartFragment cart = cartWithBuckets(phone, "STORE");
        Jobs.tap(cart.clViewCart); // Place order
        return prepTimeRead(Jobs.await(() -> shown() instanceof CheckOutFragment c && c.paymentMethods != null ? c : null));
    }

    /** A pickup's checkout opens under its preparation-time sheet: the user reads it and taps Continue. */
    static CheckOutFragment prepTimeRead(CheckOutFragment checkout) {
        Dialog sheet = Jobs.shown(() -> checkout.nonDeliveryCheckoutSheet != null && checkout.nonDeliveryCheckoutSheet.getDialog() != null
                && checkout.nonDeliveryCheckoutSheet.getDialog().isShowing() ? checkout.nonDeliveryCheckoutSheet.getDialog() : null);
        assertEquals("Show your order number when you collect your order.", ((TextView) sheet.findViewById(R.id.tv_collect_text)).getText().toString());
        Jobs.tap(sheet.findViewById(R.id.btn_continue));
        Jobs.shown(() -> sheet.isShowing() ? null : true);
        return checkout;
    }

    /** A logged-in user (the splash's config and the country's settings stored) with store 101 for pickup (STORE) or
     *  another pickup kind (DRIVETHRU) opens home; its
     *  cart button shows the empty cart, whose Explore menu opens the menu, where Add and + twice put three buckets in the
     *  cart (a pickup order starts at 23 OMR), and the menu's cart bar opens the cart. */
    static CartFragment cartWithBuckets(String phone, String kind) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveUser(Jobs.login(phone));
        prefs.setLoggedIn(true);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig(); // as the splash does
        Jobs.await(() -> prefs.preferences.getBoolean("SHOW_DELIVERY_INSTRUCTIONS", false) ? true : null); // the country's settings
        Store store = Jobs.ok(Jobs.<Store>call(l -> new LocationADPRepo(Jobs.data()).getStoreById("101", null, l)));
        prefs.clearSavedAddress();
        store.setAddressType("STORE".equals(kind) ? "PICKUP" : kind); // as the pickup (drive-thru) screen marks the store it registers
        store.setAddressSubType(kind);
        new LocationViewModel(new AppConfigWrapper(AppComponent.getInstance())).registerStore2(store, 1, "PICKUP");
        Jobs.await(prefs::getSavedAddress);
        activity = Jobs.open(Robolectric.buildActivity(HomeActivity.class)).get();
        return threeBuckets();
    }

    /** From home: the cart, empty; its Explore menu; three buckets added on the menu; the menu's cart bar opens the cart. */
    static CartFragment threeBuckets() {
        HomeFragment home = Jobs.shown(() -> shown() instanceof HomeFragment h && h.fbCart.isShown() ? h : null);
        Jobs.tap(home.fbCart); // the cart, empty
        Jobs.tap(Jobs.shown(() -> shown() instanceof CartFragment c && c.tvExploreMenu != null && c.tvExploreMenu.isShown() ? c.tvExploreMenu : null));
        MenuFragment menu = Jobs.shown(() -> shown() instanceof MenuFragment m && m.getView() != null ? m : null);
        TabLayout tabs = menu.getView().findViewById(R.id.tb);
        Jobs.tap(Jobs.shown(() -> tabs.getTabCount() > 1 ? tabs.getTabAt(1).view : null)); // Chicken
        Jobs.tapUntil(() -> bucketStepper(menu).findViewById(R.id.tv_title), () -> counted(menu, "1")); // Add
        for (String count : new String[] {"2", "3"}) {
            Jobs.idle(1100); // the stepper takes one tap a second
            Jobs.tapUntil(() -> Jobs.shown(() -> { // the + shows once the first add is taken
                View plus = bucketStepper(menu).findViewById(R.id.iv_add_quantity);
                return plus.isShown() && plus.getWidth() > 0 ? plus : null;
            }), () -> counted(menu, count));
        }
        Jobs.tap(menu.getView().findViewById(R.id.cl_view_cart)); // the menu's cart bar
        return Jobs.shown(() -> shown() instanceof CartFragment c && c.cartValidation != null
                && c.clViewCart.isEnabled() && c.tvPrice.isShown() ? c : null); // the total read, Place order is active
    }

    /** True once the bucket's stepper and the menu's cart bar both count that many (a tap the row's redraw took counts not). */
    static Boolean counted(MenuFragment menu, String count) {
        return count.contentEquals(((TextView) bucketStepper(menu).findViewById(R.id.tv_quantity)).getText())
                && count.contentEquals(((TextView) menu.getView().findViewById(R.id.tv_items)).getText()) ? true : null;
    }

    /** The first row of the list that the test picks, swiped to. */
    static View row(RecyclerView list, Predicate<RecyclerView.ViewHolder> wanted) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(Jobs.rowAt(list, i));
            if (wanted.test(holder)) return holder.itemView;
        }
        return null;
    }

    /** The Family bucket's add button and stepper on the menu's shown tab. */
    static View bucketStepper(MenuFragment menu) {
        return Jobs.shown(() -> {
            for (Fragment f : menu.getChildFragmentManager().getFragments()) {
                if (!(f instanceof MenuListFragment list) || !f.isResumed() || f.getView() == null) continue;
                View bucket = row(f.getView().findViewById(R.id.rv_items), h -> h.getBindingAdapterPosition() >= 0
                        && "Family bucket (12 pcs)".equals(list.adapter.getCurrentList().get(h.getBindingAdapterPosition()).getProductDbDto().getName()));
                if (bucket != null) return bucket.findViewById(R.id.tv_add_to_cart);
            }
            return null;
        });
    }
}
