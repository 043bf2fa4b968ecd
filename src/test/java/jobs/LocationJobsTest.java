package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.kfc.oman.R;
import com.sydevan.me.data.model.DeepLinkPickupData;
import com.sydevan.me.data.preference.PrefManager;
import com.google.android.gms.maps.GoogleMap;
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment;
import java.util.Arrays;
import java.util.HashSet;
import com.sydevan.me.ui.custonviews.autocomplete.KFCAutoCompleteView;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment;
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.torlevex.api.model.address.Store;
import com.torlevex.qr.ui.QRCodeReaderView;
import com.torlevex.preference.CountryPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.ChooseOrderModeDialog;
import app.core.data.util.tracking.analytics.StoreListDialog;
import app.core.data.util.tracking.analytics.TableDetailDialog;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** Order mode and location, store QR: tapped from HomeActivity's order-mode tabs against the backend stand-in. */
public class LocationJobsTest extends ScreenJobTest {

    private ActivityController<HomeActivity> home;

    /** Logged in as the splash leaves it (config loaded), location allowed, the device in Qurum. */
    @Before
    public void loggedInInQurum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        MainViewModel.setSavedAddressCount(null); // left by an earlier test's user
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig();
        Jobs.await(() -> PrefManager.getInstance().getAddressTypeConfigs());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.618);
        here.setLongitude(58.480);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
    }

    @After
    public void closeHome() {
        home.pause().stop().destroy();
    }

    private HomeActivity openHome(String phone) throws Exception {
        Jobs.login(phone);
        PrefManager.getInstance().setLoggedIn(true);
        home = Jobs.open(Robolectric.buildActivity(HomeActivity.class));
        HomeActivity activity = home.get();
        Jobs.shown(() -> top(activity) instanceof HomeFragment && !((HomeFragment) top(activity)).addressSubTypes.isEmpty() ? true : null);
        return activity;
    }

    private static Fragment top(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /** Taps the home order-mode tab of that type; the screen it opens comes on top. */
    static <T extends Fragment> T tab(HomeActivity activity, String type, Class<T> screen) {
        return Jobs.tapUntil(() -> {
            Jobs.idle(1100); // home takes no tab change within a second of the last one (HomeTabListener)
            HomeFragment h = (HomeFragment) top(activity);
            for (int i = 0; i < h.addressSubTypes.size(); i++) {
                if (type.equals(h.addressSubTypes.get(i).getType())) return h.tbDeliveryType.getTabAt(i).view;
            }
            throw new AssertionError("no " + type + " tab on home");
        }, () -> screen.isInstance(top(activity)) && top(activity).getView() != null ? screen.cast(top(activity)) : null);
    }

    /** Typing into the field, after a finger on it. */
    static void type(View field, String text) {
        Jobs.tap(field);
        ((TextView) field).setText(text);
    }

    /** The shown row of a list (a RecyclerView, or a drop-down's list) that shows the text. */
    static View row(ViewGroup rows, String text) {
        return Jobs.shown(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
            return null;
        });
    }

    /** The drop-down list the field shows. */
    private static ListView dropDown(AutoCompleteTextView field) throws Exception {
        java.lang.reflect.Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListPopupWindow list = (ListPopupWindow) popup.get(field);
        return Jobs.shown(() -> field.isPopupShowing() ? list.getListView() : null);
    }

    /** A finger on the field opens its drop-down (a first tap may only focus the field), then on the row of that name. */
    static void pick(AutoCompleteTextView field, String name) throws Exception {
        Jobs.tap(field);
        if (!field.isPopupShowing()) Jobs.tap(field);
        Jobs.tap(row(dropDown(field), name));
    }

    static AutoCompleteTextView input(KFCAutoCompleteView picker) {
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof AutoCompleteTextView) return (AutoCompleteTextView) picker.getChildAt(i);
        }
        throw new AssertionError("no input in the picker");
    }

    /** The city and store picked on a pickup-like screen (the rows named), an optional typed detail, then Proceed: home shows the store. */
    static HomeFragment storeFromTab(HomeActivity activity, String type, Class<? extends Fragment> screen, String cityName,
                                             String storeName, String detail) throws Exception {
        return proceed(activity, pickStore(activity, type, screen, cityName, storeName, detail), storeName);
    }

    private static Fragment pickStore(HomeActivity activity, String type, Class<? extends Fragment> screen, String cityName,
                                      String storeName, String detail) throws Exception {
        Fragment mode = tab(activity, type, screen);
        AutoCompleteTextView city = input(mode.requireView().findViewById(R.id.et_city_auto));
        Jobs.shown(() -> city.getText().length() > 0 ? true : null); // the city of the store nearest to the device, put in on opening
        pick(city, cityName);
        pick(input(mode.requireView().findViewById(R.id.et_store_auto)), storeName);
        if (detail != null) type(mode.requireView().findViewById(R.id.tv_delivery_instructions), detail);
        return mode;
    }

    private static HomeFragment proceed(HomeActivity activity, Fragment mode, String storeName) {
        View proceed = mode.requireView().findViewById(R.id.btn_pickup_proceed);
        Jobs.shown(() -> proceed.isEnabled() ? true : null);
        Jobs.tap(proceed);
        return proceedEnded(activity, storeName);
    }

    /** Pickup, its store put in by Use my current location; then, logged out from the profile (a guest, as the welcome leaves a new user), pickup, carhop with a car number, dine-in
     *  with a table number (first with a session run out on the server: the loader ends, its message shows) and drive-thru: city and store picked, Proceed ends on home with the store; delivery: locate me finds the
     *  address, a Places pick then Continue ends on home delivering there, and so does a second address from the saved list's Add a new address. The dine-in screen's flag switches the country
     *  and back; the country changed at the drive-thru's flag comes with its rules (home's best seller reads AED, its View all opens the menu in AED, Login asks for +971); the side menu's Change country takes it back to Oman. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the saved list's Add a new address below two lists
    public void pickupDineInDriveThruAndDeliveryEndOnHomeWithTheStoreAndTheAddress() throws Exception {
        HomeActivity activity = openHome("93000181");

        Jobs.deviceAt(23.597, 58.424); // Al Khuwair: Use my current location puts in the store nearest to the device
        DeliveryPickupFragment pickup = tab(activity, "STORE", DeliveryPickupFragment.class);
        Jobs.tap(pickup.requireView().findViewById(R.id.btn_use_my_current_location));
        Jobs.shown(() -> "Al Khuwair store".contentEquals(input(pickup.requireView().findViewById(R.id.et_store_auto)).getText()) ? true : null);
        proceed(activity, pickup, "Al Khuwair store");
        Jobs.deviceAt(23.618, 58.480); // back at Qurum
        assertEquals("102", String.valueOf(PrefManager.getInstance().preferences.getAll().get("STORE_ID")));
        // the store's price config is stored with it (home started with the delivery one), and home's best seller reads its price
        assertTrue(PrefManager.getInstance().preferences.getString("PRICE_CONFIG_MODEL", "").contains("\"PC-STORE\""));
        Jobs.shown(() -> texts(((HomeFragment) top(activity)).rvHome).contains("3-piece chicken meal|Three pieces of fried chicken with a side.|Order|2.09 OMR|") ? true : null);

        AccountScreenTest.sideMenuRow(activity, R.string.my_profile);
        Jobs.tap(Jobs.shown(() -> top(activity) instanceof ProfileFragment && top(activity).getView() != null ? top(activity) : null)
                .requireView().findViewById(R.id.tv_logout));
        Jobs.shown(() -> top(activity) instanceof HomeFragment && "GUEST".equals(PrefManager.getInstance().preferences.getString("medium", "")) ? true : null);
        assertEquals(1, PrefManager.getInstance().getGuestStatus()); // the flag order details and the loyalty widget read
        assertFalse(PrefManager.getInstance().isLoggedIn());
        storeFromTab(activity, "STORE", DeliveryPickupFragment.class, "Muscat", "Ruwi kiosk", null);
        assertEquals("104", String.valueOf(PrefManager.getInstance().preferences.getAll().get("STORE_ID")));
        storeFromTab(activity, "CARHOP", CarhopFragment.class, "Muscat", "Qurum store", "White Corolla 1234");
        assertEquals("White Corolla 1234", PrefManager.getInstance().getSavedAddress().getStore().getDeliveryInstructions());

        PrefManager.getInstance().setDineInTable("7"); // a table kept from an earlier visit
        Fragment dineInScreen = pickStore(activity, "DINEIN", DineInFragment.class, "Muscat", "Al Khuwair store", "12");
        // the session runs out on the server (tokens it doesn't know): Proceed ends the loader and shows the message
        SharedPreferences session = CountryPrefManager.getInstance().getSharedPreferences();
        String token = session.getString("access_token", null), refresh = session.getString("refresh_token", null);
        session.edit().putString("access_token", "run-out").putString("refresh_token", "run-out").commit();
        Jobs.tap(dineInScreen.requireView().findViewById(R.id.btn_pickup_proceed));
        Jobs.shown(() -> "Session expired, please log in again".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(top(activity) instanceof DineInFragment);
        session.edit().putString("access_token", token).putString("refresh_token", refresh).commit(); // a valid session again
        HomeFragment h = proceed(activity, dineInScreen, "Al Khuwair store");
        assertEquals("DINEIN", h.tvTag.getText().toString());
        Store dineIn = PrefManager.getInstance().getSavedAddress().getStore();
        assertEquals(102, dineIn.getStoreId());
        assertEquals("12", dineIn.getDeliveryInstructions()); // the table goes with the store
        assertEquals("", PrefManager.getInstance().preferences.getString("TABLE_NO", null));

        storeFromTab(activity, "DRIVETHRU", DriveThruFragment.class, "Seeb", "Seeb store", null);
        assertEquals("103", String.valueOf(PrefManager.getInstance().preferences.getAll().get("STORE_ID")));
        assertEquals("DRIVETHRU", PrefManager.getInstance().getSavedAddress().getStore().getAddressSubType());

        LocationFragment location = tab(activity, "DELIVERY", LocationFragment.class);
        Jobs.tap(location.requireView().findViewById(R.id.iv_fetch_location)); // locate me
        TextView address = location.requireView().findViewById(R.id.tv_location);
        Jobs.shown(() -> address.getText().toString().contains("Qurum") ? true : null);

        AutoCompleteTextView search = location.requireView().findViewById(R.id.et_search_address);
        View confirm = location.requireView().findViewById(R.id.btn_confirm_location);
        type(search, "Ruwi");
        Jobs.tap(row(dropDown(search), "Ruwi High Street")); // outside the delivery areas
        Jobs.shown(() -> address.getText().toString().startsWith("Ruwi") && !confirm.isEnabled() ? true : null);
        assertEquals("Sorry, we do not deliver to this location yet", ShadowToast.getTextOfLatestToast());

        // Locate me without the permission: the system's refusal brings the screen's permission dialog; its OK asks again.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Jobs.tap(location.requireView().findViewById(R.id.iv_fetch_location));
        answerPermissions(activity, PackageManager.PERMISSION_DENIED);
        Dialog prompt = Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("Allow location access", ((TextView) prompt.findViewById(R.id.tv_dialog_header)).getText().toString());
        Jobs.tap(prompt.findViewById(R.id.btn_positive)); // OK
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED);
        Jobs.shown(() -> address.getText().toString().startsWith("Qurum Beach") && confirm.isEnabled() ? true : null);

        type(search, "Qurum");
        Jobs.tap(row(dropDown(search), "Qurum Beach"));
        Jobs.shown(() -> address.getText().toString().startsWith("Qurum Beach, Qurum Beach") && confirm.isEnabled() ? true : null);
        Jobs.tap(confirm);
        DialogFragment sheet = Jobs.shown(() -> location.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null).map(f -> (DialogFragment) f).findFirst().orElse(null));
        View form = sheet.getDialog().getWindow().getDecorView();
        type(form.findViewById(R.id.et_building_name), "Beach Tower"); // a building: the kind the form opens with
        type(form.findViewById(R.id.et_flat_no), "12");
        View proceed = form.findViewById(R.id.btn_continue);
        Jobs.shown(() -> proceed.isEnabled() ? true : null);
        Jobs.tap(proceed); // no cart ever: no "Change location?"; the address's delivery price config is stored with it

        HomeFragment after = Jobs.shown(() -> top(activity) instanceof HomeFragment ? (HomeFragment) top(activity) : null);
        Jobs.shown(() -> after.tvAdress.getText().toString().startsWith("Qurum Beach") ? true : null);
        assertEquals(View.VISIBLE, after.tvDeliverTo.getVisibility());
        // home's best seller priced again at the delivery price (the drive-thru store's was 2.09)
        Jobs.shown(() -> texts(after.rvHome).contains("3-piece chicken meal|Three pieces of fried chicken with a side.|Order|2.20 OMR|") ? true : null);
        // a second address from the saved list's Add a new address: Continue ends on home, its bar naming the new address
        View add = tab(activity, "DELIVERY", SavedAddressFragment.class).requireView().findViewById(R.id.tv_add_address_label);
        Jobs.tap(Jobs.shown(() -> add.getHeight() > 0 ? add : null)); // Add a new address, shown with the saved list
        LocationFragment second = Jobs.shown(() -> top(activity) instanceof LocationFragment l && l.getView() != null ? l : null);
        AutoCompleteTextView place = second.requireView().findViewById(R.id.et_search_address);
        View confirm2 = second.requireView().findViewById(R.id.btn_confirm_location);
        type(place, "Khuwair");
        Jobs.tap(row(dropDown(place), "Al Khuwair Street 33"));
        Jobs.shown(() -> ((TextView) second.requireView().findViewById(R.id.tv_location)).getText().toString().startsWith("Al Khuwair") && confirm2.isEnabled() ? true : null);
        Jobs.tap(confirm2);
        View form2 = Jobs.shown(() -> second.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment
                && ((DialogFragment) f).getDialog() != null).map(f -> ((DialogFragment) f).getDialog().getWindow().getDecorView()).findFirst().orElse(null));
        type(form2.findViewById(R.id.et_building_name), "Sea View");
        type(form2.findViewById(R.id.et_flat_no), "7");
        Jobs.tap(Jobs.shown(() -> form2.findViewById(R.id.btn_continue).isEnabled() ? form2.findViewById(R.id.btn_continue) : null));
        Jobs.shown(() -> top(activity) instanceof HomeFragment f && f.tvAdress.getText().toString().startsWith("Al Khuwair Street 33") ? true : null);

        // the dine-in screen's flag: United Arab Emirates, Done switches to it (the device, in Qurum, is outside it); then Oman again
        DineInFragment dineInFlag = tab(activity, "DINEIN", DineInFragment.class);
        Dialog before = ShadowDialog.getLatestDialog();
        Jobs.tap(((ViewGroup) dineInFlag.requireView().findViewById(R.id.et_city_auto)).getChildAt(0));
        Dialog picked = countryPicked(before, "United Arab Emirates");
        Dialog away = Jobs.shown(() -> ShadowDialog.getLatestDialog() != picked && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(texts(away.getWindow().getDecorView()).contains("We do not take orders in United Arab Emirates yet."));
        assertEquals("ARE", PrefManager.getInstance().getCountryCode());
        Jobs.tap(away.findViewById(R.id.btn_cancel)); // Not now
        Jobs.tap(((ViewGroup) dineInFlag.requireView().findViewById(R.id.et_city_auto)).getChildAt(0));
        countryPicked(away, "Oman");
        Jobs.shown(() -> "OMN".equals(PrefManager.getInstance().getCountryCode()) ? true : null);
        Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
        // the country changed at the drive-thru (its city field's flag) comes with its rules: Login asks for a UAE number
        DriveThruFragment driveThru = tab(activity, "DRIVETHRU", DriveThruFragment.class);
        Dialog shown = ShadowDialog.getLatestDialog();
        Jobs.tap(((ViewGroup) driveThru.requireView().findViewById(R.id.et_city_auto)).getChildAt(0));
        Dialog outside = countryPicked(shown, "United Arab Emirates");
        Jobs.tap(Jobs.shown(() -> ShadowDialog.getLatestDialog() != outside && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null)
                .findViewById(R.id.btn_cancel)); // Not now: the device is outside it
        Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
        // home's own best seller reads AED; its View all opens the menu: its categories loaded again in that country, its prices in AED
        HomeFragment home = Jobs.shown(() -> top(activity) instanceof HomeFragment f && activity.getCategories() != null && !activity.getCategories().isEmpty() ? f : null);
        Jobs.shown(() -> texts(home.rvHome).contains("3-piece chicken meal|Three pieces of fried chicken with a side.|Order|2.20 AED|") ? true : null);
        Jobs.tap(row(home.rvHome, "View all").findViewById(R.id.tv_end));
        // (its rows at the delivery address's prices, in AED)
        MenuFragment menuScreen = Jobs.shown(() -> top(activity) instanceof MenuFragment m && m.getView() != null && texts(m.getView()).contains("1.60 AED") ? m : null);
        assertEquals("Burgers", menuScreen.tabLayout.getTabAt(0).getText().toString());
        Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
        AccountScreenTest.sideMenuLogin(activity);
        OnBoardingActivity login = Jobs.open(Robolectric.buildActivity(OnBoardingActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent)).get();
        View loginForm = Jobs.shown(() -> login.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        assertTrue(texts(loginForm), texts(loginForm).contains("+971"));
        Jobs.settled(login).getOnBackPressedDispatcher().onBackPressed();
        // the side menu's Change country: Oman again, and home starts again in it
        HomeFragment menu = (HomeFragment) top(activity);
        if (!menu.rlSideMenuContainer.isShown()) Jobs.tap(menu.ivMenu);
        Jobs.tap(menu.requireView().findViewById(R.id.btn_change_country));
        countryPicked(outside, "Oman");
        HomeActivity again = Jobs.open(Robolectric.buildActivity(HomeActivity.class, shadowOf(activity).getNextStartedActivity())).get();
        HomeFragment home2 = Jobs.shown(() -> top(again) instanceof HomeFragment ? (HomeFragment) top(again) : null);
        Jobs.tap(home2.ivMenu);
        assertEquals("Oman", home2.tvCountryName.getText().toString());
    }

    /** The change-country sheet shown after the dialog before: the country's cell, then Done. */
    private static Dialog countryPicked(Dialog before, String country) {
        Dialog sheet = Jobs.shown(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        Jobs.tap(row(sheet.findViewById(R.id.rv_country_list), country).findViewById(R.id.rl_main));
        Jobs.tap(sheet.findViewById(R.id.btn_confirm)); // Done
        return sheet;
    }

    /** The system's answer to the app's last permission request, as the permission screen returns it. */
    private static void answerPermissions(HomeActivity activity, int result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return b;
    }

    /** The dine-in screen's Scan QR opens its scanner (again after a code closed it). */
    private static QRCodeReaderView scanner(DineInFragment dineIn) {
        QRCodeReaderView v = dineIn.requireView().findViewById(R.id.qr_code_view);
        if (v.getVisibility() != View.VISIBLE) Jobs.tap(dineIn.requireView().findViewById(R.id.frame_use_scan_qr));
        return Jobs.shown(() -> v.getVisibility() == View.VISIBLE && v.cameraSource != null ? v : null);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The dine-in scanner: a code that is no store link is refused; a store of another country asks to change country (the brand
     *  serves several); a store QR on the brand's domain closes the screen and home opens the store pickup link it carries.
     *  The other country's store, scanned again with United Arab Emirates picked, switches the app to it: the side menu
     *  names it, and Login asks for a UAE number (+971), refuses an Omani one and logs in with a UAE one. */
    @Test
    public void storeQrsFromTheDineInScanner() throws Exception {
        HomeActivity activity = openHome("93000182");
        DineInFragment dineIn = tab(activity, "DINEIN", DineInFragment.class);
        scanner(dineIn).cameraSource.receiveFrame(qr("table 7"));
        Dialog refused = Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(texts(refused.getWindow().getDecorView()).contains("This QR code is not valid"));
        Jobs.tap(refused.findViewById(android.R.id.button1)); // OK

        scanner(dineIn).cameraSource.receiveFrame(qr("https://links.store.example/qr?deep_link="
                + "brandapp%3A%2F%2FpickupHome%3FstoreId%3D301%26type%3DDINEIN%26countryId%3DARE"));
        Dialog sheet = Jobs.shown(() -> ShadowDialog.getLatestDialog() != refused && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        String offered = texts(sheet.getWindow().getDecorView());
        assertTrue(offered, offered.contains("Change country") && offered.contains("United Arab Emirates"));
        Jobs.tap(sheet.findViewById(R.id.iv_cross)); // closed: the country stays
        assertTrue(top(activity) instanceof DineInFragment);

        scanner(dineIn).cameraSource.receiveFrame(qr("https://links.store.example/qr?deep_link="
                + "brandapp%3A%2F%2FpickupHome%3FstoreId%3D101%26type%3DDINEIN%26countryId%3DOMN"));

        HomeFragment h = Jobs.shown(() -> top(activity) instanceof HomeFragment && top(activity).getArguments() != null ? (HomeFragment) top(activity) : null);
        assertEquals(13, h.requireArguments().getInt("linkType"));
        DeepLinkPickupData link = h.requireArguments().getParcelable("deepLinkData");
        assertEquals("101", link.getStoreId());
        assertEquals("DINEIN", link.getType());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DineInFragment));

        Dialog table = Jobs.shown(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        Jobs.tap(table.findViewById(R.id.btn_cancel)); // the link's store is not ordered from now

        // the other country's store scanned again, its country taken: United Arab Emirates, Change country
        DineInFragment again = tab(activity, "DINEIN", DineInFragment.class);
        AutoCompleteTextView city = input(again.requireView().findViewById(R.id.et_city_auto));
        Jobs.shown(() -> city.getText().length() > 0 ? true : null); // the device's fix in Qurum is taken
        scanner(again).cameraSource.receiveFrame(qr("https://links.store.example/qr?deep_link="
                + "brandapp%3A%2F%2FpickupHome%3FstoreId%3D301%26type%3DDINEIN%26countryId%3DARE"));
        Dialog offer = Jobs.shown(() -> ShadowDialog.getLatestDialog() != table && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        Jobs.tap(row(offer.findViewById(R.id.rv_country_list), "United Arab Emirates").findViewById(R.id.tv_country));
        Jobs.tap(offer.findViewById(R.id.btn_confirm)); // Change country
        // the device, still in Qurum, is outside the new country (the backend's geocoder knows Oman only): Not now keeps it
        Dialog outside = Jobs.shown(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(texts(outside.getWindow().getDecorView()).contains("We do not take orders in United Arab Emirates yet."));
        Jobs.tap(outside.findViewById(R.id.btn_cancel)); // Not now
        Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed(); // the system Back, to home
        HomeFragment menu = Jobs.shown(() -> top(activity) instanceof HomeFragment ? (HomeFragment) top(activity) : null);
        Jobs.tap(menu.ivMenu);
        assertEquals("United Arab Emirates", menu.tvCountryName.getText().toString()); // the side menu's country
        AccountScreenTest.sideMenuRow(activity, R.string.my_profile);
        Jobs.tap(Jobs.shown(() -> top(activity) instanceof ProfileFragment && top(activity).getView() != null ? top(activity) : null)
                .requireView().findViewById(R.id.tv_logout));
        Jobs.shown(() -> top(activity) instanceof HomeFragment && "GUEST".equals(PrefManager.getInstance().preferences.getString("medium", "")) ? true : null);
        Dialog here = Jobs.shown(() -> ShadowDialog.getLatestDialog() != outside && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(texts(here.getWindow().getDecorView()).contains("Qurum Beach, Qurum, Muscat, Oman")); // home offers the device's country
        Jobs.tap(here.findViewById(android.R.id.button2)); // Cancel
        // Login asks for a UAE number (+971, 5 and eight digits) and logs in with it
        AccountScreenTest.sideMenuLogin(activity);
        OnBoardingActivity login = Jobs.open(Robolectric.buildActivity(OnBoardingActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent)).get();
        View form = Jobs.shown(() -> login.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView());
        assertTrue(texts(form), texts(form).contains("+971"));
        Jobs.tap(form.findViewById(R.id.checkbox_tmc));
        AccountScreenTest.type(form, R.id.et_mobile_number, "91234567"); // an Omani number
        Jobs.tap(form.findViewById(R.id.bt_select));
        assertEquals("Please enter a valid phone number", String.valueOf(((TextInputLayout) form.findViewById(R.id.tl_phone_number)).getError()));
        AccountScreenTest.type(form, R.id.et_mobile_number, "501230002");
        Jobs.tap(form.findViewById(R.id.bt_select));
        View otp = AccountScreenTest.shows(login, R.id.fl_container, OTPVerificationFragment.class, "+971 501230002").requireView();
        AccountScreenTest.typeOtp(otp, Jobs.backend().lastOtp("501230002"));
        AccountScreenTest.shows(login, R.id.fl_container, CreateProfileFragment.class, "");
    }

    /** Order mode with the country's map store selection on (the backend's OMN config): Pickup, Map view, the
     *  stores as markers; locate me outside the country shows its message and leaves the map in reach; locate me takes the map
     *  to the device's place; a landmark searched and picked (Qurum Beach) takes it there, where the store count lists the stores
     *  (the picked name searched no more); one tap on the Qurum store there selects it and
     *  enables Proceed, which ends on home with that store. A place picked in a city with five open stores near it (Sohar Fort)
     *  shows their cards: the third, swiped to, its Select, and Proceed ends on home with it. */
    @Test
    @Config(shadows = Jobs.DeviceGeocoder.class) // the map asks the device's geocoder whether the fix is in the country
    public void aStorePickedOnceFromTheListAfterLocateMeEndsOnHomeWithThatStore() throws Exception {
        HomeActivity activity = openHome("93000191");
        DeliveryPickupFragment pickup = tab(activity, "STORE", DeliveryPickupFragment.class);

        Jobs.tap(pickup.requireView().findViewById(R.id.mapViewContainer)); // Map view
        MapStoreSelectionFragment map = Jobs.shown(() -> {
            Fragment f = pickup.getChildFragmentManager().findFragmentById(R.id.frame_storemap_container);
            return f instanceof MapStoreSelectionFragment && f.getView() != null ? (MapStoreSelectionFragment) f : null;
        });
        GoogleMap google = Jobs.shown(() -> map.getMap() != null && map.getDistanceFormatter().getClusterHolder() != null
                && map.getDistanceFormatter().getMarkerMap().size() == 9 ? map.getMap().googleMap : null);
        assertEquals(new HashSet<>(google.markersForTest()), new HashSet<>(map.getDistanceFormatter().getMarkerMap().values()));
        Jobs.deviceAt(25.2048, 55.2708); // first in Dubai, outside the country
        Jobs.tap(map.requireView().findViewById(R.id.iv_current_loc)); // locate me: the outside-country message, no loader left
        Jobs.shown(() -> map.requireView().findViewById(R.id.searchError).getHeight() > 0 ? true : null);
        assertFalse(map.requireView().findViewById(R.id.mapLoader).isShown());
        Jobs.deviceAt(23.597, 58.424); // the user has walked to Al Khuwair
        Jobs.tap(map.requireView().findViewById(R.id.iv_current_loc)); // locate me
        Jobs.shown(() -> Math.abs(google.getCameraPosition().target.latitude - 23.597) < 1e-6
                && Math.abs(google.getCameraPosition().target.longitude - 58.424) < 1e-6 ? true : null);
        Jobs.tap(map.requireView().findViewById(R.id.txtSearchLandmark)); // Search landmark
        AutoCompleteTextView landmark = map.requireView().findViewById(R.id.etSearch);
        type(landmark, "Qurum");
        Jobs.tap(row(dropDown(landmark), "Qurum Beach")); // the map goes to the picked place, the store count and Proceed stay
        Jobs.shown(() -> Math.abs(google.getCameraPosition().target.latitude - 23.619) < 1e-3 && map.requireView().findViewById(R.id.tv_store_count).isShown()
                && !landmark.isPopupShowing() ? true : null);
        Jobs.tap(map.requireView().findViewById(R.id.tv_store_count)); // the store count lists the stores near the picked place
        Jobs.tap(row((RecyclerView) Jobs.shown(() -> map.getChildFragmentManager().findFragmentByTag(StoreListDialog.Tag.class.getName()) != null
                ? map.getChildFragmentManager().findFragmentByTag(StoreListDialog.Tag.class.getName()).getView() : null), "Qurum store"));
        View proceed = map.requireView().findViewById(R.id.btn_proceed);
        Jobs.shown(() -> map.getSelectedStore() != null && map.getSelectedStore().getStoreId() == 101 && proceed.isShown() ? true : null);
        assertTrue(proceed.isEnabled()); // the one pick is enough
        Jobs.tap(proceed);

        HomeFragment after = Jobs.shown(() -> top(activity) instanceof HomeFragment
                && activity.getSupportFragmentManager().getBackStackEntryCount() == 0 ? (HomeFragment) top(activity) : null);
        Jobs.shown(() -> "Qurum store".contentEquals(after.tvAdress.getText()) ? true : null);
        assertEquals("101", String.valueOf(PrefManager.getInstance().preferences.getAll().get("STORE_ID")));
        // the store's price config is stored with it (home started with the delivery one)
        assertTrue(PrefManager.getInstance().preferences.getString("PRICE_CONFIG_MODEL", "").contains("\"PC-STORE\""));

        // a place in a city with five open stores near it (Sohar Fort): the map's store cards, swiped to the third; its Select, then Proceed
        MapStoreSelectionFragment sohar = map(activity, "STORE", DeliveryPickupFragment.class);
        Jobs.shown(() -> sohar.getMap() != null && sohar.getDistanceFormatter().getMarkerMap().size() == 9 ? true : null); // the map drawn
        Jobs.tap(sohar.requireView().findViewById(R.id.txtSearchLandmark));
        AutoCompleteTextView place = sohar.requireView().findViewById(R.id.etSearch);
        type(place, "Sohar");
        Jobs.tap(row(dropDown(place), "Sohar Fort"));
        RecyclerView cards = Jobs.shown(() -> sohar.requireView().findViewById(R.id.rv_stores).isShown() ? sohar.requireView().findViewById(R.id.rv_stores) : null);
        Jobs.swipeLeft(cards);
        Jobs.swipeLeft(cards);
        View card = Jobs.shown(() -> cards.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && cards.findViewHolderForAdapterPosition(2) != null
                ? cards.findViewHolderForAdapterPosition(2).itemView : null);
        assertEquals("Sallan store|Sallan, Sohar|Open . |Close at 11 PM|Select|", texts(card));
        Jobs.tap(card.findViewById(R.id.check_box));
        Jobs.shown(() -> texts(card).endsWith("|Selected|") && sohar.getSelectedStore().getStoreId() == 107 ? true : null);
        Jobs.tap(sohar.requireView().findViewById(R.id.btn_proceed));
        proceedEnded(activity, "Sallan store");
        assertEquals("107", String.valueOf(PrefManager.getInstance().preferences.getAll().get("STORE_ID")));
    }

    /** The mode screen's Map view: the store map, once its stores are shown. */
    private static MapStoreSelectionFragment map(HomeActivity activity, String type, Class<? extends Fragment> screen) throws Exception {
        Fragment mode = tab(activity, type, screen);
        Jobs.tap(mode.requireView().findViewById(R.id.mapViewContainer));
        return Jobs.shown(() -> {
            Fragment f = mode.getChildFragmentManager().findFragmentById(R.id.frame_storemap_container);
            return f instanceof MapStoreSelectionFragment && f.getView() != null
                    && ((TextView) f.requireView().findViewById(R.id.tv_store_count)).length() > 0 ? (MapStoreSelectionFragment) f : null;
        });
    }

    /** A sheet the store map opened, once drawn. */
    private static <T extends DialogFragment> View sheet(MapStoreSelectionFragment map, Class<T> kind) {
        return Jobs.shown(() -> map.getChildFragmentManager().getFragments().stream().filter(f -> kind.isInstance(f)
                && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .map(f -> ((DialogFragment) f).getDialog().getWindow().getDecorView()).findFirst().orElse(null));
    }

    /** The store count lists the map's stores; the one tapped is selected, and Proceed goes on with it. */
    private static void storeFromList(MapStoreSelectionFragment map, String storeName) {
        Jobs.tap(map.requireView().findViewById(R.id.tv_store_count));
        Jobs.tap(row((RecyclerView) Jobs.shown(() -> map.getChildFragmentManager().findFragmentByTag(StoreListDialog.Tag.class.getName()) != null
                ? map.getChildFragmentManager().findFragmentByTag(StoreListDialog.Tag.class.getName()).getView() : null), storeName));
        View proceed = map.requireView().findViewById(R.id.btn_proceed);
        Jobs.shown(() -> map.getSelectedStore() != null && storeName.equals(map.getSelectedStore().getNameEn()) && proceed.isShown() ? true : null);
        Jobs.tap(proceed);
    }

    /** The store map's store list: drive-thru at Al Khuwair (no drive-thru there) offers its other modes, and dine-in with a table ends on
     *  home; carhop at Qurum asks for the car before Proceed goes on, and ends on home with it. */
    @Test
    public void aStorePickedFromTheMapsListAsksForTheModeOrTheCarItNeeds() throws Exception {
        HomeActivity activity = openHome("93000192");
        MapStoreSelectionFragment driveThru = map(activity, "DRIVETHRU", DriveThruFragment.class);
        storeFromList(driveThru, "Al Khuwair store");
        View modes = sheet(driveThru, ChooseOrderModeDialog.class);
        Jobs.tap(row(modes.findViewById(R.id.rcyOrderMode), "Dine-in"));
        type(modes.findViewById(R.id.edtDetail), "7");
        Jobs.tap(modes.findViewById(R.id.btnProceed));
        HomeFragment h = proceedEnded(activity, "Al Khuwair store");
        assertEquals("DINEIN", h.tvTag.getText().toString());
        assertEquals("7", PrefManager.getInstance().getSavedAddress().getStore().getDeliveryInstructions());

        MapStoreSelectionFragment carhop = map(activity, "CARHOP", CarhopFragment.class);
        storeFromList(carhop, "Qurum store");
        View car = sheet(carhop, TableDetailDialog.class);
        View proceed = car.findViewById(R.id.btnProceed);
        assertFalse(proceed.isEnabled());
        type(car.findViewById(R.id.edtDetail), "White Corolla 1234");
        Jobs.tap(proceed);
        assertEquals("CARHOP", proceedEnded(activity, "Qurum store").tvTag.getText().toString());
        assertEquals("White Corolla 1234", PrefManager.getInstance().getSavedAddress().getStore().getDeliveryInstructions());
    }

    private static HomeFragment proceedEnded(HomeActivity activity, String storeName) {
        HomeFragment h = Jobs.shown(() -> top(activity) instanceof HomeFragment && activity.getSupportFragmentManager().getBackStackEntryCount() == 0
                ? (HomeFragment) top(activity) : null);
        Jobs.shown(() -> storeName.contentEquals(h.tvAdress.getText()) ? true : null);
        return h;
    }

    /** With no price config kept (home's request for it not answered), a store picked on pickup, drive-thru, dine-in or
     *  carhop still ends on home with the store. */
    @Test
    public void aStorePickedWithNoPriceConfigKeptEndsOnHomeWithTheStore() throws Exception {
        HomeActivity activity = openHome("93000181");
        storeWithNoPriceConfigKept(activity, "STORE", DeliveryPickupFragment.class, "Muscat", "Ruwi kiosk", null);
        storeWithNoPriceConfigKept(activity, "DRIVETHRU", DriveThruFragment.class, "Seeb", "Seeb store", null);
        storeWithNoPriceConfigKept(activity, "DINEIN", DineInFragment.class, "Muscat", "Al Khuwair store", "12");
        storeWithNoPriceConfigKept(activity, "CARHOP", CarhopFragment.class, "Muscat", "Qurum store", "White Corolla 1234");
    }

    private static void storeWithNoPriceConfigKept(HomeActivity activity, String type, Class<? extends Fragment> screen, String cityName,
                                                   String storeName, String detail) throws Exception {
        Fragment mode = pickStore(activity, type, screen, cityName, storeName, detail);
        PrefManager.getInstance().preferences.edit().remove("PRICE_CONFIG_MODEL").commit();
        proceed(activity, mode, storeName);
    }

    /** A place searched for delivery is kept as a recent address: after the address is saved, the Delivery tab lists it under the
     *  saved ones, and a tap on it opens the map there. After a pickup store, the saved address picked from that list ends on
     *  home delivering there at the delivery prices. Then, with a bucket in the cart, a pickup store's Proceed opens the cart;
     *  Back shows home naming the store; so for a drive-thru store after the saved address picked again; the Delivery tab's saved list
     *  does not list the store. */
    @Test
    public void aSearchedPlaceIsListedAsARecentAddressThatOpensTheMapThere() throws Exception {
        HomeActivity activity = openHome("93000193");
        LocationFragment location = tab(activity, "DELIVERY", LocationFragment.class);
        AutoCompleteTextView search = location.requireView().findViewById(R.id.et_search_address);
        View confirm = location.requireView().findViewById(R.id.btn_confirm_location);
        type(search, "Qurum");
        Jobs.tap(row(dropDown(search), "Qurum Beach"));
        TextView address = location.requireView().findViewById(R.id.tv_location);
        // the map's answer to the pick: the place's name before its address (the device's own place, Qurum Beach too, has none)
        Jobs.shown(() -> address.getText().toString().startsWith("Qurum Beach, Qurum Beach") && confirm.isEnabled() ? true : null);
        Jobs.tap(confirm);
        View form = Jobs.shown(() -> location.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DialogFragment
                && ((DialogFragment) f).getDialog() != null).map(f -> ((DialogFragment) f).getDialog().getWindow().getDecorView()).findFirst().orElse(null));
        type(form.findViewById(R.id.et_building_name), "Beach Tower");
        type(form.findViewById(R.id.et_flat_no), "12");
        View proceed = form.findViewById(R.id.btn_continue);
        Jobs.shown(() -> proceed.isEnabled() ? true : null);
        Jobs.tap(proceed);
        Jobs.shown(() -> top(activity) instanceof HomeFragment && ((HomeFragment) top(activity)).tvAdress.getText().toString().startsWith("Qurum Beach") ? true : null);

        SavedAddressFragment addresses = tab(activity, "DELIVERY", SavedAddressFragment.class);
        View recent = row(addresses.requireView().findViewById(R.id.rv_recent_address), "Qurum Beach");
        Jobs.tap(recent.findViewById(R.id.cl_address_container));
        LocationFragment there = Jobs.shown(() -> top(activity) instanceof LocationFragment && top(activity).getView() != null ? (LocationFragment) top(activity) : null);
        TextView at = there.requireView().findViewById(R.id.tv_location);
        Jobs.shown(() -> at.getText().toString().startsWith("Qurum Beach") && there.requireView().findViewById(R.id.btn_confirm_location).isEnabled() ? true : null);
        Jobs.tap(there.requireView().findViewById(R.id.iv_back)); // no cart behind it: the arrow closes the map
        Jobs.shown(() -> top(activity) instanceof SavedAddressFragment ? true : null);

        Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
        HomeFragment store = storeFromTab(activity, "STORE", DeliveryPickupFragment.class, "Muscat", "Qurum store", null);
        Jobs.shown(() -> texts(store.rvHome).contains("|Order|2.09 OMR|") ? true : null); // the store's prices
        SavedAddressFragment saved = tab(activity, "DELIVERY", SavedAddressFragment.class);
        Jobs.tap(row(saved.requireView().findViewById(R.id.rv_saved_address), "Beach Tower").findViewById(R.id.cl_address_container));
        HomeFragment delivery = Jobs.shown(() -> top(activity) instanceof HomeFragment h && h.tvAdress.getText().toString().startsWith("Qurum Beach") ? h : null);
        assertEquals(View.VISIBLE, delivery.tvDeliverTo.getVisibility());
        Jobs.shown(() -> texts(delivery.rvHome).contains("3-piece chicken meal|Three pieces of fried chicken with a side.|Order|2.20 OMR|") ? true : null);

        // a bucket in the cart; then Pickup at the Qurum store: Proceed opens the cart, and Back shows home naming the store
        Jobs.tap(row(delivery.rvHome, "View all").findViewById(R.id.tv_end));
        MenuFragment menu = Jobs.shown(() -> top(activity) instanceof MenuFragment m && m.getView() != null ? m : null);
        TabLayout tabs = menu.getView().findViewById(R.id.tb);
        Jobs.tap(Jobs.shown(() -> tabs.getTabCount() > 1 ? tabs.getTabAt(1).view : null)); // Chicken
        Jobs.tapUntil(() -> CheckoutJobsTest.bucketStepper(menu).findViewById(R.id.tv_title), () -> CheckoutJobsTest.counted(menu, "1")); // Add
        Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
        storeThroughCartNamedOnHome(activity, "STORE", DeliveryPickupFragment.class, "Muscat", "Qurum store");
        // so too for a drive-thru store (saved as type 5), from the saved delivery address again (the list stays on a pick with a cart; Back)
        Jobs.tap(row(tab(activity, "DELIVERY", SavedAddressFragment.class).requireView().findViewById(R.id.rv_saved_address), "Beach Tower").findViewById(R.id.cl_address_container));
        Jobs.shown(() -> PrefManager.getInstance().getSavedAddress().getDeliveryType() == 2 ? true : null);
        Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
        Jobs.shown(() -> top(activity) instanceof HomeFragment h && h.getView() != null && h.tvAdress.getText().toString().startsWith("Qurum Beach") ? true : null);
        storeThroughCartNamedOnHome(activity, "DRIVETHRU", DriveThruFragment.class, "Seeb", "Seeb store");
        // the Delivery tab's saved list holds the delivery address, not the store
        View list = tab(activity, "DELIVERY", SavedAddressFragment.class).requireView().findViewById(R.id.rv_saved_address);
        row((RecyclerView) list, "Beach Tower");
        assertFalse(texts(list), texts(list).contains("Qurum store"));
    }

    /** The store picked with items in the cart: Proceed opens the cart, and Back shows home's bar naming the store and its mode. */
    private static void storeThroughCartNamedOnHome(HomeActivity activity, String mode, Class<? extends Fragment> screen, String city, String store) throws Exception {
        Fragment picked = pickStore(activity, mode, screen, city, store, null);
        Jobs.tap(Jobs.shown(() -> picked.requireView().findViewById(R.id.btn_pickup_proceed).isEnabled() ? picked.requireView().findViewById(R.id.btn_pickup_proceed) : null));
        Jobs.shown(() -> top(activity) instanceof CartFragment c && c.cartValidation != null ? true : null);
        Jobs.settled(activity).getOnBackPressedDispatcher().onBackPressed();
        HomeFragment home = Jobs.shown(() -> top(activity) instanceof HomeFragment h && h.getView() != null ? h : null);
        Jobs.shown(() -> store.contentEquals(home.tvAdress.getText()) && mode.contentEquals(home.tvTag.getText()) ? true : null);
    }
}
