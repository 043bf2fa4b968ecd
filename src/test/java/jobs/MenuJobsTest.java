package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kfc.oman.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.me.ui.home.viewholders.ExploreMenuUIViewHolder;
import com.sydevan.me.ui.custonviews.MegaMenuBottomSheet;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.cart.EditCartFragment;
import com.sydevan.me.ui.home.menu.cart.PromoCodeDetailBottomSheet;
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.menu.MenuListFragment;
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;
import com.sydevan.me.ui.home.profile.ProfileFragment;
import com.sydevan.me.ui.home.profile.favorite.MyFavoriteProductFragment;
import com.sydevan.me.ui.search.SearchItemFragment;
import com.sydevan.me.ui.custonviews.AddToCartView;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.repo.LocationADPRepo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import app.core.data.util.tracking.analytics.AppComponent;
import app.core.data.util.tracking.analytics.AppConfigWrapper;
import app.core.data.util.tracking.analytics.CartRepository;
import app.core.data.util.tracking.analytics.MenuViewModel;
import app.core.data.util.tracking.analytics.LocationViewModel;
import app.core.data.util.tracking.analytics.MainViewModel;
import app.core.data.util.tracking.analytics.UserRepository;

/** Menu, product, search, cart, coupons and favourites, tapped from HomeActivity's menu with a pickup store chosen. */
public class MenuJobsTest extends ScreenJobTest {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @After
    public void closeHome() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private MenuFragment menu(String phone) throws Exception {
        return menu(phone, "101");
    }

    /** Logged in, the splash's config, HomeActivity, the store chosen for pickup (the pickup screen's price step first
     *  stores the store's price config); then the menu is opened. */
    private MenuFragment menu(String phone, String storeId) throws Exception {
        PrefManager prefs = loggedIn(phone);
        openHome();
        LocationViewModel pickup = new LocationViewModel(new AppConfigWrapper(AppComponent.getInstance()));
        Jobs.await(pickup::getPriceConfig); // home's own price config, asked for at its start, is in before the store is picked
        Store store = Jobs.ok(Jobs.<Store>call(l -> new LocationADPRepo(Jobs.data()).getStoreById(storeId, null, l)));
        prefs.clearSavedAddress();
        store.setAddressType("PICKUP");
        store.setAddressSubType("STORE");
        String priceConfig = Jobs.await(pickup.fetchPriceConfig(store.getStoreId(), "PICKUP")).peekContent().getPriceConfig();
        Jobs.await(() -> priceConfig.equals(pickup.getPriceConfig().getPriceConfig()) ? true : null);
        pickup.registerStore2(store, 1, "PICKUP");
        Jobs.await(prefs::getSavedAddress);
        return openMenu();
    }

    /** Logged in behind the splash (its config loaded), with the location permission a user has granted. */
    private static PrefManager loggedIn(String phone) throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PrefManager prefs = PrefManager.getInstance();
        prefs.saveUser(Jobs.login(phone));
        prefs.setLoggedIn(true);
        new MainViewModel(new UserRepository(AppComponent.getInstance())).refreshAppConfig();
        Jobs.await(prefs::getAddressTypeConfigs);
        return prefs;
    }

    private void openHome() {
        controller = Jobs.open(Robolectric.buildActivity(HomeActivity.class));
        home = controller.get();
    }

    /** A finger on home's Explore-the-menu "View all" opens the menu. */
    private MenuFragment openMenu() {
        Jobs.tap(Jobs.shown(() -> {
            RecyclerView rows = home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HomeFragment h
                    && h.getView() != null ? h.rvHome : null;
            for (int i = 0; rows != null && rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                if (rows.getChildViewHolder(Jobs.rowAt(rows, i)) instanceof ExploreMenuUIViewHolder row) return row.itemView.findViewById(R.id.tv_end);
            }
            return null;
        }));
        MenuFragment menu = shown(MenuFragment.class);
        Jobs.shown(() -> ((TabLayout) menu.getView().findViewById(R.id.tb)).getTabCount() > 1 ? true : null); // its categories
        return menu;
    }


    private <T extends Fragment> T shown(Class<T> type) {
        return Jobs.shown(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.isVisible()) return type.cast(f);
            }
            return null;
        });
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A shown text containing part (an option's label carries its price). */
    private static TextView labelled(View v, String part) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(part)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = labelled(((ViewGroup) v).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An option on the product screen, its list scrolled to the step that shows it. */
    private static TextView option(CustomizeItemsFragmentMenu product, String label) {
        RecyclerView steps = product.getView().findViewById(R.id.rv_menu_detail);
        return Jobs.shown(() -> {
            for (int i = 0; i < steps.getAdapter().getItemCount(); i++) {
                TextView found = labelled(Jobs.rowAt(steps, i), label);
                if (found != null) return found;
            }
            return null;
        });
    }

    private static CartTable cartLine(String product) {
        try {
            for (CartTable row : cartTable()) if (product.equals(row.getName())) return row;
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The menu row of a product, on the tab the user has selected. */
    private View menuRow(MenuFragment menu, String product) {
        return Jobs.shown(() -> {
            for (Fragment f : menu.getChildFragmentManager().getFragments()) {
                if (!(f instanceof MenuListFragment) || !f.isResumed() || f.getView() == null) continue;
                List<ProductUiDto> rows = ((MenuListFragment) f).adapter.getCurrentList();
                for (int i = 0; i < rows.size(); i++) {
                    if (product.equals(rows.get(i).getProductDbDto().getName())) return Jobs.rowAt(f.getView().findViewById(R.id.rv_items), i);
                }
            }
            return null;
        });
    }

    private void tab(MenuFragment menu, int index) {
        Jobs.tap(((TabLayout) menu.getView().findViewById(R.id.tb)).getTabAt(index).view);
        Jobs.shown(() -> menu.vpMenu.getCurrentItem() == index && menu.vpMenu.getScrollState() == ViewPager2.SCROLL_STATE_IDLE ? true : null);
    }

    private void add(MenuFragment menu, String product) {
        Jobs.tap(menuRow(menu, product).findViewById(R.id.tv_add_to_cart).findViewById(R.id.tv_title));
        Jobs.idle(1000);
    }

    private static List<CartTable> cartTable() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> Jobs.data().getDBManager().getCartTableDao().getCarts()).get();
    }

    private static float amount(CartFragment cart, String type) {
        for (Amount a : cart.cartValidation.getAmounts()) if (type.equals(a.getType())) return a.getAmount();
        return -1;
    }

    /** The cart's bill rows (view type 5), scrolled to. */
    private View billRow(CartFragment cart) {
        RecyclerView list = cart.getView().findViewById(R.id.rv_cart);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 5) return Jobs.rowAt(list, i);
        }
        return null;
    }

    /** The info icon of the bill row with that label. */
    private View billInfo(CartFragment cart, String label) {
        return Jobs.shown(() -> {
            ViewGroup bill = (ViewGroup) billRow(cart);
            for (int i = 0; bill != null && i < bill.getChildCount(); i++) {
                if (withText(bill.getChildAt(i), label) != null) return bill.getChildAt(i).findViewById(R.id.ic_tax_info);
            }
            return null;
        });
    }

    /** The pop-up an info icon opens: its texts, once read, and then its cross closes it. */
    private static String popupRead() {
        PopupWindow pop = Jobs.shown(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
        String read = texts(pop.getContentView());
        Jobs.tap(pop.getContentView().findViewById(R.id.iv_cross));
        assertFalse(pop.isShowing());
        return read;
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView t && v.isShown() && t.length() > 0) out.append(t.getText()).append('|');
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) out.append(texts(g.getChildAt(i)));
        return out.toString();
    }

    /** The cart row of a product, scrolled to. */
    private View cartRow(CartFragment cart, String product) {
        RecyclerView list = cart.getView().findViewById(R.id.rv_cart);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = Jobs.rowAt(list, i);
            if (row != null && list.getAdapter().getItemViewType(i) == 0 && withText(row, product) != null) return row;
        }
        return null;
    }

    /** Family bucket (Chicken tab) and Fries (Sides tab) added from the menu, then the cart bar opens the cart. */
    private CartFragment cartWithBucketAndFries(String phone) throws Exception {
        MenuFragment menu = menu(phone);
        tab(menu, 1);
        add(menu, "Family bucket (12 pcs)");
        tab(menu, 2);
        add(menu, "Fries");
        Jobs.tap(menu.getView().findViewById(R.id.cl_view_cart)); // the menu's cart bar
        CartFragment cart = shown(CartFragment.class);
        Jobs.shown(() -> cart.cartValidation);
        return cart;
    }

    /** At the store's prices (95 %), the burger's Customize opens the product; ticking "Cheese slice" (0.19) raises 1.52 to
     *  1.71, added to the cart with it. The meal's radio step: a tap on the "Large fries" button (0.285) raises 2.09 to 2.38;
     *  Reset takes the steps back to their defaults (Regular fries, 2.09); Large fries again is added with it, and the backend
     *  bills both picks so; in the cart, the meal's picture opens it again with Large fries picked, and Coleslaw picked there
     *  updates the cart line. */
    @Test
    public void aProductIsCustomisedAndAddedWithItsOption() throws Exception {
        MenuFragment menu = menu("92100101");
        Jobs.tap(menuRow(menu, "Classic chicken burger").findViewById(R.id.tv_customize));
        CustomizeItemsFragmentMenu product = shown(CustomizeItemsFragmentMenu.class);
        TextView price = product.getView().findViewById(R.id.tv_price);
        Jobs.shown(() -> price.getText().toString().contains("1.52") ? true : null);
        Jobs.tap((View) option(product, "Cheese slice").getParent());
        Jobs.shown(() -> price.getText().toString().contains("1.71") ? true : null);

        Jobs.tap(product.getView().findViewById(R.id.tv_add_to_cart));
        CartTable row = Jobs.shown(() -> {
            try {
                List<CartTable> rows = cartTable();
                return rows.isEmpty() ? null : rows.get(0);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("Classic chicken burger", row.getName());
        assertEquals(1.71f, row.getSellingPrice(), 0.001f);

        Jobs.settled(home).onBackPressed(); // the product screen stays after Add to cart
        Jobs.idle(500);
        tab(menu, 1);
        Jobs.tap(menuRow(menu, "3-piece chicken meal").findViewById(R.id.iv_item_image));
        CustomizeItemsFragmentMenu meal = Jobs.shown(() -> {
            CustomizeItemsFragmentMenu f = shown(CustomizeItemsFragmentMenu.class);
            return f.product != null && f.product.getId() == 201 ? f : null;
        });
        TextView mealPrice = meal.getView().findViewById(R.id.tv_price);
        Jobs.shown(() -> mealPrice.getText().toString().contains("2.09") ? true : null);
        Jobs.tap(option(meal, "Large fries")); // the radio button itself
        Jobs.shown(() -> mealPrice.getText().toString().contains("2.38") ? true : null);
        Jobs.tap(meal.getView().findViewById(R.id.tv_reset)); // each step back to its default
        Jobs.shown(() -> mealPrice.getText().toString().contains("2.09")
                && option(meal, "Regular fries") instanceof CompoundButton picked && picked.isChecked() ? true : null);
        Jobs.tap(option(meal, "Large fries"));
        Jobs.shown(() -> mealPrice.getText().toString().contains("2.38") ? true : null);
        Jobs.tap(meal.getView().findViewById(R.id.tv_add_to_cart));
        assertEquals(2.375f, Jobs.shown(() -> cartLine("3-piece chicken meal")).getSellingPrice(), 0.001f);
        Jobs.idle(1500);

        Jobs.settled(home).onBackPressed();
        Jobs.idle(500);
        Jobs.tap(menu.getView().findViewById(R.id.cl_view_cart)); // the menu's cart bar
        CartFragment cart = shown(CartFragment.class);
        Jobs.shown(() -> cart.cartValidation);
        // the backend bills the picks at the store's prices (95 %): burger 1.52 + cheese 0.19, meal 2.09 + large fries 0.285
        assertEquals(4.085f, amount(cart, "SUB_TOTAL"), 0.001f);
        Jobs.idle(1000);
        Jobs.tap(cartRow(cart, "3-piece chicken meal").findViewById(R.id.iv_product_image));
        CustomizeItemsFragmentMenu edit = Jobs.shown(() -> {
            CustomizeItemsFragmentMenu f = shown(CustomizeItemsFragmentMenu.class);
            return f.product != null && f.getView().findViewById(R.id.tv_add_to_cart).isShown() ? f : null;
        });
        assertEquals("Update cart", ((TextView) edit.getView().findViewById(R.id.tv_add_to_cart)).getText().toString());
        Jobs.shown(() -> option(edit, "Large fries") instanceof CompoundButton picked && picked.isChecked() ? true : null);
        Jobs.tap((View) option(edit, "Coleslaw").getParent());
        Jobs.tap(edit.getView().findViewById(R.id.tv_add_to_cart));
        Jobs.shown(() -> {
            CartTable line = cartLine("3-piece chicken meal");
            return line != null && line.getCustomization().contains("\"2004\"") ? true : null; // the Coleslaw pick
        });
        Jobs.idle(1500); // the add's later writes (io thread) end before the next test empties the cart
    }

    /** The Strips meal's stepper steps: its drinks ask for 2 more (Add to cart before them adds nothing, the warning
     *  staying), a third drink is taken back with a warning naming the
     *  maximum; the extra dips step up and down, each priced by its count at the store's prices (2.47 + 2 x 0.19 BBQ + 0.095
     *  garlic = 2.945), as the backend bills them; the cart row opens the meal again with those counts, whose Update cart
     *  unchanged keeps them and the price, and one more Garlic dip there puts its price (3.04) on the cart row. */
    @Test
    public void aStepperStepTakesEachOptionsCountWithinItsMaximum() throws Exception {
        MenuFragment menu = menu("92100111");
        tab(menu, 1);
        Jobs.tap(menuRow(menu, "Strips meal").findViewById(R.id.tv_customize));
        CustomizeItemsFragmentMenu meal = shown(CustomizeItemsFragmentMenu.class);
        Jobs.shown(() -> labelled(meal.getView(), "Please add 2 more to select"));
        Jobs.tap(meal.getView().findViewById(R.id.tv_add_to_cart)); // no drink yet
        Jobs.idle(1500);
        assertTrue(cartTable().isEmpty());
        assertNotNull(labelled(meal.getView(), "Please add 2 more to select"));
        step(meal, "Cola", R.id.iv_add_quantity, "1");
        step(meal, "Lemon", R.id.iv_add_quantity, "1");
        step(meal, "Water", R.id.iv_add_quantity, "0"); // a third drink
        Jobs.shown(() -> labelled(meal.getView(), "Total quantity cannot exceed 2"));
        step(meal, "Lemon", R.id.iv_remove_quantity, "0");
        step(meal, "Water", R.id.iv_add_quantity, "1");
        step(meal, "BBQ dip", R.id.tv_title, "1"); // its Add
        step(meal, "BBQ dip", R.id.iv_add_quantity, "2");
        step(meal, "Garlic dip", R.id.tv_title, "1");
        step(meal, "Garlic dip", R.id.iv_add_quantity, "2");
        step(meal, "Garlic dip", R.id.iv_remove_quantity, "1");
        Jobs.shown(() -> ((TextView) meal.getView().findViewById(R.id.tv_price)).getText().toString().contains("2.94") ? true : null);
        Jobs.tap(meal.getView().findViewById(R.id.tv_add_to_cart));
        assertEquals(2.945f, Jobs.shown(() -> cartLine("Strips meal")).getSellingPrice(), 0.001f);
        Jobs.idle(1500);

        Jobs.settled(home).onBackPressed();
        Jobs.idle(500);
        Jobs.tap(menu.getView().findViewById(R.id.cl_view_cart));
        CartFragment cart = shown(CartFragment.class);
        Jobs.shown(() -> cart.cartValidation);
        Jobs.shown(() -> texts(cartRow(cart, "Strips meal")).startsWith("Strips meal|2.94 OMR|1|") ? true : null);
        assertTrue(texts(billRow(cart)).contains("Subtotal|2.94 OMR|"));
        Jobs.tap(cartRow(cart, "Strips meal").findViewById(R.id.iv_product_image));
        CustomizeItemsFragmentMenu edit = shown(CustomizeItemsFragmentMenu.class);
        for (String[] picked : new String[][] {{"Cola", "1"}, {"Lemon", "0"}, {"Water", "1"}, {"BBQ dip", "2"}, {"Garlic dip", "1"}})
            Jobs.shown(() -> picked[1].contentEquals(quantity(edit, picked[0]).getText()) ? true : null);
        Jobs.idle(1500);
        Object validated = cart.cartValidation;
        Jobs.tap(edit.getView().findViewById(R.id.tv_add_to_cart)); // Update cart, nothing changed
        Jobs.shown(() -> cart.isVisible() && cart.cartValidation != validated ? true : null); // back in the cart, validated again
        Jobs.idle(1500);
        Jobs.shown(() -> texts(cartRow(cart, "Strips meal")).startsWith("Strips meal|2.94 OMR|1|") ? true : null); // not the base 2.47
        assertTrue(cartLine("Strips meal").getCustomization().contains("\"11\":{\"2031\":{\"qty\":1},\"2032\":{\"qty\":2}}"));

        Jobs.tap(cartRow(cart, "Strips meal").findViewById(R.id.iv_product_image));
        CustomizeItemsFragmentMenu more = shown(CustomizeItemsFragmentMenu.class);
        Jobs.shown(() -> "1".contentEquals(quantity(more, "Garlic dip").getText()) ? true : null);
        Jobs.idle(1500);
        step(more, "Garlic dip", R.id.iv_add_quantity, "2");
        Jobs.shown(() -> ((TextView) more.getView().findViewById(R.id.tv_price)).getText().toString().contains("3.04") ? true : null);
        Object updated = cart.cartValidation;
        Jobs.tap(more.getView().findViewById(R.id.tv_add_to_cart)); // Update cart with one more dip
        Jobs.shown(() -> cart.isVisible() && cart.cartValidation != updated ? true : null);
        Jobs.shown(() -> texts(cartRow(cart, "Strips meal")).startsWith("Strips meal|3.04 OMR|1|") ? true : null); // the row shows the new price
        assertTrue(texts(billRow(cart)).contains("Subtotal|3.04 OMR|"));
    }

    private static TextView quantity(CustomizeItemsFragmentMenu product, String option) {
        return ((View) option(product, option).getParent()).findViewById(R.id.tv_quantity);
    }

    /** A tap on a control of the option's stepper (its Add, + or -), then the count it shows. */
    private static void step(CustomizeItemsFragmentMenu product, String option, int control, String count) {
        Jobs.tapUntil(() -> ((View) option(product, option).getParent()).findViewById(control),
                () -> count.contentEquals(quantity(product, option).getText()) ? true : null);
    }

    /** A product the backend no longer serves (its detail request fails, 404) opened from the menu: the loader goes
     *  instead of staying over the product screen, whose Back then takes the user back to the menu. */
    @Test
    public void aProductWhoseDetailFailsLeavesNoLoader() throws Exception {
        menu("92100112");
        ProductDbDto gone = new ProductDbDto();
        gone.setId(9999);
        gone.setCatId(1);
        home.openProductDetail(gone);
        CustomizeItemsFragmentMenu product = shown(CustomizeItemsFragmentMenu.class);
        Jobs.tap(product.getView().findViewById(R.id.tv_back));
        shown(MenuFragment.class);
    }

    /** The menu's cart bar shows the cart's count and total after an add, and after Back from the cart the total the
     *  cart bills at the store; a category tab not opened before lists its products. */
    @Test
    public void theMenuBarShowsTheCartAndEachTabItsProductsAfterTheCart() throws Exception {
        MenuFragment menu = menu("92100106");
        tab(menu, 1);
        add(menu, "Family bucket (12 pcs)");
        barShows(menu, "1", "8.07"); // the store's price the row shows (8.075)
        Jobs.tap(menu.getView().findViewById(R.id.cl_view_cart));
        CartFragment cart = shown(CartFragment.class);
        Jobs.shown(() -> cart.clViewCart.isEnabled() ? true : null); // the cart read: Place order is active
        Jobs.settled(home).onBackPressed();
        MenuFragment back = shown(MenuFragment.class);
        barShows(back, "1", "8.07"); // the store's price the cart bills, which its validation stored in the row
        tab(back, 2);
        assertTrue(menuRow(back, "Fries").isShown());
    }

    private static void barShows(MenuFragment menu, String count, String total) {
        Jobs.shown(() -> ((TextView) menu.getView().findViewById(R.id.tv_items)).getText().toString().equals(count)
                && ((TextView) menu.getView().findViewById(R.id.tv_price)).getText().toString().contains(total) ? true : null);
    }

    /** On a start that finds the categories kept from an earlier one, the menu's "Mega menu" lists them, and a tap on
     *  one closes it and selects its tab. */
    @Test
    public void theMegaMenuListsTheKeptCategoriesAndSelectsOne() throws Exception {
        menu("92100107"); // the first start fetches the categories and keeps them
        Jobs.closeScreens();
        openHome(); // the app started again
        MenuFragment menu = openMenu();
        Jobs.tap(menu.getView().findViewById(R.id.tv_mega_menu));
        MegaMenuBottomSheet sheet = Jobs.shown(() -> home.getSupportFragmentManager()
                .findFragmentByTag(MegaMenuBottomSheet.class.getSimpleName()) instanceof MegaMenuBottomSheet m && m.getDialog() != null ? m : null);
        RecyclerView rows = sheet.getDialog().findViewById(R.id.rv_mega_menu);
        Jobs.shown(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4 ? true : null);
        View sides = Jobs.rowAt(rows, 2);
        assertNotNull(withText(sides, "Sides & drinks"));
        Jobs.tap(sides);
        Jobs.shown(() -> sheet.getDialog() == null || !sheet.getDialog().isShowing() ? true : null);
        assertEquals(2, ((TabLayout) menu.getView().findViewById(R.id.tb)).getSelectedTabPosition());
        assertTrue(menuRow(menu, "Fries").isShown());
    }

    /** "fillet" typed in the menu's search finds the two fillet burgers, whose Add opens the burger at its add-ons;
     *  "pizza" shows the no-result view, "fr" is too short; Add on what "golden fries" finds puts Fries in the cart,
     *  which the search's cart bar opens. */
    @Test
    public void searchListsTheProductsTheBackendFinds() throws Exception {
        MenuFragment menu = menu("92100102");
        Jobs.tap(menu.getView().findViewById(R.id.iv_search));
        SearchItemFragment search = shown(SearchItemFragment.class);
        EditText field = search.getView().findViewById(R.id.et_search);
        field.setText("fillet");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> names = Jobs.shown(() -> {
            List<String> found = new ArrayList<>();
            for (ProductUiDto p : search.menuAdapter.getCurrentList()) found.add(p.getProductDbDto().getName());
            return found.isEmpty() ? null : found;
        });
        assertEquals(List.of("Classic chicken burger", "Spicy crunch burger"), names);
        assertFalse(search.getView().findViewById(R.id.cl_error_container).isShown());

        // Add on the burger (it has add-ons): the product opens at them (search's openProductAddons, scroll_to_addon)
        Jobs.tap(Jobs.rowAt(search.getView().findViewById(R.id.rv_menu_item), 0).findViewById(R.id.tv_add_to_cart).findViewById(R.id.tv_title));
        CustomizeItemsFragmentMenu product = shown(CustomizeItemsFragmentMenu.class);
        Jobs.shown(() -> withText(product.getView(), "Cheese slice"));
        Jobs.shown(() -> "Add-ons".contentEquals(product.tabLayout.getTabAt(product.tabLayout.getSelectedTabPosition()).getText())
                ? true : null); // the screen scrolls to its add-ons tab
        Jobs.settled(home).onBackPressed();
        shown(SearchItemFragment.class);

        Jobs.idle(400); // searches closer than 300 ms apart are dropped
        field.setText("pizza");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.shown(() -> search.menuAdapter.getCurrentList().isEmpty() && search.getView().findViewById(R.id.cl_error_container).isShown() ? true : null);

        Jobs.idle(400);
        field.setText("fr");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please enter at least 3 characters", ShadowToast.getTextOfLatestToast());
        Jobs.idle(400);
        field.setText("golden fries");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.getView().findViewById(R.id.rv_menu_item);
        View fries = Jobs.shown(() -> search.menuAdapter.getCurrentList().size() == 1 ? Jobs.rowAt(results, 0) : null);
        assertNotNull(withText(fries, "Fries"));
        Jobs.tap(fries.findViewById(R.id.tv_add_to_cart).findViewById(R.id.tv_title));
        assertEquals(1, Jobs.shown(() -> cartLine("Fries")).getQuantity());
        Jobs.tap(Jobs.shown(() -> search.getView().findViewById(R.id.cart).isShown() ? search.getView().findViewById(R.id.cart) : null)); // the search's cart bar
        Jobs.shown(() -> shown(CartFragment.class).cartValidation);
        Jobs.idle(1500);
    }

    /** Bucket and fries show the backend's total; + and - on the fries follow it; "Remove item" takes the bucket out;
     *  - on the last fries asks "Remove item?": No keeps them, Yes takes them out. */
    @Test
    public void theCartFollowsTheBackendThroughPlusMinusAndRemove() throws Exception {
        CartFragment cart = cartWithBucketAndFries("92100103");
        TextView total = cart.tvPrice;
        assertEquals(8.645f, amount(cart, "TOTAL"), 0.001f);
        Jobs.shown(() -> total.getText().toString().contains("8.65") ? true : null);
        assertTrue(cart.clViewCart.isEnabled());
        Jobs.idle(1000); // the list settles after the validation rebinds its rows, as a user taps a settled row
        View bill = billRow(cart);
        assertNotNull(withText(bill, "Subtotal")); // the bill rows' labels, from the country's constants
        assertNotNull(withText(bill, "Total"));

        Jobs.tap(cartRow(cart, "Fries").findViewById(R.id.tv_add_to_cart).findViewById(R.id.iv_add_quantity));
        Jobs.shown(() -> total.getText().toString().contains("9.22") ? true : null);
        Jobs.shown(() -> "Cart items 3".equals(cart.tvNoOfCartItems.getText().toString()) ? true : null); // bucket and two fries
        Jobs.tap(cartRow(cart, "Fries").findViewById(R.id.tv_add_to_cart).findViewById(R.id.iv_remove_quantity));
        Jobs.shown(() -> total.getText().toString().contains("8.65") ? true : null);
        Jobs.tap(cartRow(cart, "Family bucket (12 pcs)").findViewById(R.id.tv_remove_item)); // scrolled to, as the user scrolls to it
        Jobs.shown(() -> total.getText().toString().contains("0.57") ? true : null);
        Jobs.idle(1500); // the total the user reads stays
        assertTrue(total.getText().toString(), total.getText().toString().contains("0.57"));
        List<CartTable> rows = cartTable();
        assertEquals(1, rows.size());
        assertEquals("Fries", rows.get(0).getName());
        Jobs.idle(1500); // the removal's later writes (io thread) end before the next test empties the cart

        for (int button : new int[] {R.id.btn_negative, R.id.btn_positive}) {
            Jobs.tap(cartRow(cart, "Fries").findViewById(R.id.tv_add_to_cart).findViewById(R.id.iv_remove_quantity));
            Dialog ask = Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
            assertEquals("Remove item", ((TextView) ask.findViewById(R.id.tv_dialog_header)).getText().toString());
            assertEquals(button == R.id.btn_negative ? "No" : "Yes", ((TextView) ask.findViewById(button)).getText().toString());
            Jobs.tap(ask.findViewById(button));
            assertFalse(ask.isShowing());
            Jobs.idle(1500);
            if (button == R.id.btn_negative) assertEquals(1, cartTable().get(0).getQuantity()); // No: the fries stay
        }
        Jobs.shown(() -> { // Yes: the fries are taken out
            try {
                return cartTable().isEmpty() ? true : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Jobs.idle(1500);
    }

    /** The cart's coupon row, scrolled to. */
    private View couponRow(CartFragment cart) {
        RecyclerView list = cart.getView().findViewById(R.id.rv_cart);
        return Jobs.shown(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View r = Jobs.rowAt(list, i);
                if (r != null && r.findViewById(R.id.iv_explore_coupons) != null) return r;
            }
            return null;
        });
    }

    private DealsAndOffersFragment applyCoupon(CartFragment cart, String code) {
        Jobs.idle(1000); // the list settles after the validation rebinds its rows, as a user reads the cart
        Jobs.tap(couponRow(cart));
        DealsAndOffersFragment deals = shown(DealsAndOffersFragment.class);
        Jobs.shown(() -> deals.getCartItems() == null || deals.getCartItems().isEmpty() ? null : true);
        assertFalse(deals.getView().findViewById(R.id.tv_coupon_invalid).isShown()); // nothing typed yet, nothing refused
        ((EditText) deals.getView().findViewById(R.id.et_coupon_code)).setText(code);
        Jobs.tap(deals.getView().findViewById(R.id.tv_apply));
        return deals;
    }

    /** The cart's coupon row opens Deals and offers, where the named coupon's row is applied by its own Apply. */
    private void applyDealRow(CartFragment cart, String name) {
        Jobs.tap(couponRow(cart));
        DealsAndOffersFragment offers = shown(DealsAndOffersFragment.class);
        Jobs.shown(() -> offers.getCartItems() == null || offers.getCartItems().isEmpty() ? null : true);
        RecyclerView rows = offers.getView().findViewById(R.id.rv_deals);
        Jobs.tap(Jobs.shown(() -> {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                View row = Jobs.rowAt(rows, i);
                if (row != null && withText(row, name) != null) return row.findViewById(R.id.tv_offer_apply);
            }
            return null;
        }));
    }

    /** SAVE10, its own row's Apply in Deals and offers (for pickup), on the 9.12 cart takes 0.912 off; Coleslaw deleted
     *  through edit cart (its sheet's Confirm, Done) leaves 8.645, the coupon kept and 0.864 off; its info opens, its delete gives the full total back; with the bucket removed
     *  (fries alone, 0.57) the screen refuses it. */
    @Test
    public void aCouponIsAppliedOnAQualifyingCartAndRefusedOnASmallOne() throws Exception {
        MenuFragment menu = menu("92100104");
        tab(menu, 1);
        add(menu, "Family bucket (12 pcs)");
        tab(menu, 2);
        add(menu, "Fries");
        add(menu, "Coleslaw");
        Jobs.tap(menu.getView().findViewById(R.id.cl_view_cart));
        CartFragment cart = shown(CartFragment.class);
        Jobs.shown(() -> cart.cartValidation);
        Jobs.idle(1000);
        applyDealRow(cart, "10% off");
        CartFragment coupon = shown(CartFragment.class);
        Jobs.shown(() -> coupon.cartValidation != null && coupon.cartValidation.getCouponApplied() == 1 ? true : null);
        assertEquals(0.912f, amount(coupon, "DISCOUNT"), 0.001f);
        Jobs.idle(1500);
        Jobs.tap(billInfo(coupon, "Discount")); // the discount's info: the coupon's own name and text
        assertEquals("10% off|10% off orders above 2 OMR (up to 1 OMR).|", popupRead());
        Jobs.tap(coupon.tvEdit);
        EditCartFragment edit = shown(EditCartFragment.class);
        RecyclerView lines = edit.getView().findViewById(R.id.rv_cart);
        Jobs.tap(Jobs.shown(() -> {
            for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
                View row = Jobs.rowAt(lines, i);
                if (row != null && withText(row, "Coleslaw") != null) {
                    assertFalse(row.findViewById(R.id.tv_timer).isShown()); // an ordinary product shows no offer timer
                    return row.findViewById(R.id.iv_delete);
                }
            }
            return null;
        }));
        Jobs.tap(Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) : null));
        Jobs.tap(edit.getView().findViewById(R.id.tv_edit)); // Done
        CartFragment back = shown(CartFragment.class);
        Jobs.shown(() -> back.cartValidation != null && Math.abs(amount(back, "SUB_TOTAL") - 8.645f) < 0.001f ? true : null);
        assertEquals(0.864f, amount(back, "DISCOUNT"), 0.001f);
        Jobs.shown(() -> back.tvPrice.getText().toString().contains("7.78") ? true : null);
        Jobs.idle(1500); // the returned cart settles, as a user reads it before the next tap

        Jobs.tap(couponRow(back).findViewById(R.id.tv_offer_info)); // its info
        PromoCodeDetailBottomSheet info = Jobs.shown(() -> (PromoCodeDetailBottomSheet) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PromoCodeDetailBottomSheet s && s.getDialog() != null && s.getDialog().isShowing()).findFirst().orElse(null));
        Jobs.tap(info.getDialog().findViewById(R.id.iv_cross)); // its close
        assertFalse(info.getDialog() != null && info.getDialog().isShowing());
        Jobs.tap(couponRow(back).findViewById(R.id.tv_delete_coupon)); // and its delete
        Jobs.shown(() -> back.cartValidation.getCouponApplied() == 0 && back.tvPrice.getText().toString().contains("8.65") ? true : null);
        Jobs.idle(1500);

        Jobs.tap(cartRow(back, "Family bucket (12 pcs)").findViewById(R.id.tv_remove_item));
        Jobs.shown(() -> Math.abs(amount(back, "SUB_TOTAL") - 0.57f) < 0.001f ? true : null);
        Jobs.idle(1500); // the removal's later writes (io thread) end, as a user reads the cart
        DealsAndOffersFragment deals = applyCoupon(back, "SAVE10");
        TextView refusal = deals.getView().findViewById(R.id.tv_coupon_invalid);
        Jobs.shown(() -> refusal.isShown() ? true : null);
        assertEquals("Coupon not valid", refusal.getText().toString());
        assertTrue(deals.isVisible());
    }

    /** FREESIDE on the bucket-and-fries cart (8.645) offers its free category in a sheet, each side marked free; the soft drink picked and
     *  confirmed shows in the cart as its free item. The coupon deleted and applied again by its row's Apply (A free side) offers the sheet again. */
    @Test
    public void aFreeItemCouponOffersItsItemsAndThePickLandsInTheCart() throws Exception {
        CartFragment cart = cartWithBucketAndFries("92100108");
        applyCoupon(cart, "FREESIDE");
        Dialog sheet = freeItemSheet();
        ViewGroup items = sheet.findViewById(R.id.ll_free_item);
        assertEquals(2, items.getChildCount());
        assertEquals("Fries|Free|", texts(items.getChildAt(0))); // its name, marked free
        Jobs.tap(items.getChildAt(1)); // Soft drink
        Jobs.tap(sheet.findViewById(R.id.btn_confirm));
        assertFalse(sheet.isShowing());
        CartFragment back = shown(CartFragment.class);
        RecyclerView list = back.getView().findViewById(R.id.rv_cart);
        Jobs.shown(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (list.getAdapter().getItemViewType(i) == 6 && withText(Jobs.rowAt(list, i), "Soft drink") != null) return true;
            }
            return null;
        });
        Jobs.idle(1500);
        Jobs.tap(couponRow(back).findViewById(R.id.tv_delete_coupon));
        Jobs.shown(() -> back.cartValidation.getCouponApplied() == 0 ? true : null);
        Jobs.idle(1500);
        applyDealRow(back, "A free side");
        assertEquals(2, ((ViewGroup) freeItemSheet().findViewById(R.id.ll_free_item)).getChildCount()); // the sheet again, with both sides
        Jobs.idle(1500);
    }

    /** The free item sheet, showing. */
    private static Dialog freeItemSheet() {
        return Jobs.shown(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_free_item) != null ? ShadowDialog.getLatestDialog() : null);
    }

    /** Fries alone at the Ruwi kiosk (minimum 3 OMR, two taxes) bill a small order fee and taxes; each info opens its pop-up. */
    @Test
    public void theSmallOrderFeeAndTaxesExplainThemselves() throws Exception {
        CartFragment cart = friesAtTheKiosk("92100109", "Fries");
        assertEquals(0.872f, amount(cart, "TOTAL"), 0.001f); // 0.57 + fee 0.25 + taxes 5 % and 4 % (0.029 + 0.023)
        Jobs.tap(billInfo(cart, "Small order fee"));
        assertEquals("Your total: 0.82 OMR|A small order fee of 0.25 OMR applies to orders below the store minimum. Add more items to skip it.|", popupRead());
        Jobs.tap(billInfo(cart, "Taxes"));
        assertEquals("Taxes|Municipality tax|0.03 OMR|Tourism tax|0.02 OMR|", popupRead());
    }

    /** In Arabic (the device and the app): the small order fee's pop-up opens with the country's Arabic title. */
    @Test
    @Config(qualifiers = "ar")
    public void theSmallOrderFeeExplainsItselfInArabic() throws Exception {
        PrefManager.getInstance().saveAppLanguage("Ar"); // picked on an earlier start
        try {
            CartFragment cart = friesAtTheKiosk("92100110", "بطاطس");
            Jobs.tap(billInfo(cart, "Small order fee"));
            assertTrue(popupRead().startsWith("مجموعك: 0.82"));
        } finally {
            PrefManager.getInstance().saveAppLanguage("En");
        }
    }

    private CartFragment friesAtTheKiosk(String phone, String fries) throws Exception {
        MenuFragment menu = menu(phone, "104");
        tab(menu, 2);
        add(menu, fries);
        Jobs.tap(menu.getView().findViewById(R.id.cl_view_cart));
        CartFragment cart = shown(CartFragment.class);
        Jobs.shown(() -> cart.cartValidation);
        Jobs.idle(1000); // the list settles after the validation rebinds its rows, as a user reads the cart
        return cart;
    }

    /** Two products hearted on the menu show under My favorites and in Profile > Favourites; unmarking one there removes it,
     *  and Add on the other puts it in the cart, the row's count showing 1, then 2 after its +. */
    @Test
    public void markedProductsAreFavouritesUntilUnmarked() throws Exception {
        MenuFragment menu = menu("92100105");
        for (String product : new String[] {"Classic chicken burger", "Veggie burger"}) {
            Jobs.tap(menuRow(menu, product).findViewById(R.id.iv_fav));
            Jobs.idle(500);
        }
        Jobs.shown(() -> ((TabLayout) menu.getView().findViewById(R.id.tb)).getTabAt(3)); // the menu has set up its tabs, My favorites last
        tab(menu, 3);
        menuRow(menu, "Classic chicken burger");
        menuRow(menu, "Veggie burger");

        Jobs.settled(home).onBackPressed(); // back to home, whose side menu opens the profile
        AccountScreenTest.sideMenuRow(home, R.string.my_profile);
        Jobs.tap(shown(ProfileFragment.class).getView().findViewById(R.id.tv_fav));
        MyFavoriteProductFragment favourites = shown(MyFavoriteProductFragment.class);
        RecyclerView list = favourites.getView().findViewById(R.id.rv_fav_products);
        Jobs.shown(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? true : null);
        View first = Jobs.rowAt(list, 0);
        String kept = withText(first, "Classic chicken burger") != null ? "Veggie burger" : "Classic chicken burger";
        assertNotNull(withText(Jobs.rowAt(list, 1), kept));
        Jobs.tap(Jobs.rowAt(list, 0).findViewById(R.id.iv_fav));
        Jobs.shown(() -> list.getAdapter().getItemCount() == 1 ? true : null);
        assertNotNull(withText(Jobs.rowAt(list, 0), kept));

        Jobs.tap(Jobs.rowAt(list, 0).findViewById(R.id.tv_add_to_cart).findViewById(R.id.tv_title)); // Add, from the favourites
        assertEquals(1, Jobs.shown(() -> cartLine(kept)).getQuantity());
        Jobs.shown(() -> ((TextView) Jobs.rowAt(list, 0).findViewById(R.id.tv_quantity)).getText().toString().equals("1") ? true : null);
        Jobs.idle(1100); // the stepper takes one tap a second
        Jobs.tap(Jobs.rowAt(list, 0).findViewById(R.id.iv_add_quantity)); // the row's count follows the cart
        Jobs.shown(() -> cartLine(kept).getQuantity() == 2
                && ((TextView) Jobs.rowAt(list, 0).findViewById(R.id.tv_quantity)).getText().toString().equals("2") ? true : null);
        Jobs.idle(1500);
    }

    /** A store picked after the menu was opened: home's menu under its delivery prices shows the Strips meal at 2.60;
     *  Back, then Pickup's city and store picked from their lists and Proceed; the menu opened again shows it at the
     *  store's 2.47. */
    @Test
    public void aStorePickedAfterTheMenuWasOpenedPricesItsRows() throws Exception {
        loggedIn("92100121");
        Jobs.deviceAt(23.614, 58.477);
        openHome();
        Jobs.await(new LocationViewModel(new AppConfigWrapper(AppComponent.getInstance()))::getPriceConfig); // home's delivery prices
        MenuFragment menu = openMenu();
        tab(menu, 1);
        Jobs.shown(() -> texts(menuRow(menu, "Strips meal")).contains("|2.60 OMR|") ? true : null);

        Jobs.settled(home).onBackPressed();
        LocationJobsTest.storeFromTab(home, "STORE", DeliveryPickupFragment.class, "Muscat", "Al Khuwair store", null);
        MenuFragment again = openMenu();
        tab(again, 1);
        Jobs.shown(() -> texts(menuRow(again, "Strips meal")).contains("|2.47 OMR|") ? true : null);
    }

    /** Where the country's config sets no limited-offer limits, Add is answered with success (the add goes on). */
    @Test
    public void addGoesOnWhereTheCountrySetsNoOfferLimits() throws Exception {
        PrefManager.getInstance().preferences.edit()
                .putString("COUNTRY_SPECIFIC_DATA", "[{\"country\":\"" + PrefManager.getCountryCode() + "\"}]").commit();
        String[] answer = {null};
        new MenuViewModel(new CartRepository(AppComponent.getInstance())).validateLtoLimit(1, new ProductDbDto(),
                new AddToCartView.QuantityCallback() {
                    @Override public void onSuccess() { answer[0] = "added"; }
                    @Override public void onQuantityLimit(int limit, String text, String token) { answer[0] = "limit " + limit; }
                }, "MenuScreen");
        assertEquals("added", answer[0]);
    }
}
