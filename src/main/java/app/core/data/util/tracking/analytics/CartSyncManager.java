/*
 * Keeps the local cart rows and the per-product quantity rows in step as a product is added,
 * raised, lowered, removed or customized. The first updateCartItem stamps preference times, fires
 * analytics and hands over to applyQuantityChange. That method picks a removal task or a sync
 * task, or it builds a CartItemBuilder and starts the bundle and cart update tasks. The insert
 * methods write new cart rows with quantity 1, while syncProductTable and the update methods total
 * matching cart rows into a ProductTable row. Async work runs in Completable actions on
 * SchedulerProvider.io, and errors there are only printed.
 */
package app.core.data.util.tracking.analytics;

import io.reactivex.Completable;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.sydevan.me.App;

import com.sydevan.me.data.db.Converters;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.JsonParser;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTable;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Option;
import com.torlevex.api.model.menu.ProductLinks;
import com.torlevex.api.model.menu.utils.configure.ConfigurableDetailHelperUtil;
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartSyncManager extends CartSyncHelper {
    /**
     * Zero, used for quantity comparisons, loop starts, the default selected option id and the
     * starting price delta.
     */
    public static final int NONE = 0;
    /**
     * Source of prefManager and of the data manager whose DAOs every database method here uses.
     */
    public final AppComponent context;

    public CartSyncManager(AppComponent appComponent) {
        super(appComponent); // Pass context to CartSyncHelper
        this.context = appComponent;
    }

    /**
     * && binds tighter than ||, so "bundle" and "bundle_group" always count, while "configurable"
     * counts only with a non-empty bundle option list. For example, "Configurable" with two bundle
     * options gives true, and with a null list gives false. Case is ignored throughout.
     */
    public static boolean isBundle(ProductDbDto product){
        return product.getTypeId().equalsIgnoreCase("bundle") || product.getTypeId().equalsIgnoreCase("bundle_group") || product.getTypeId().equalsIgnoreCase("configurable") && product.getBundleProductOptions()!=null && product.getBundleProductOptions().size()>0;
    }

    /**
     * Compares parsed Gson trees rather than text, so whitespace and object key order do not
     * matter but array order does. Text that is not valid JSON makes the parser throw.
     */
    public static boolean isJsonEqual(String first, String second) {
        return new JsonParser().parse(first).equals(new JsonParser().parse(second));
    }

    /**
     * Synchronized on this manager, so concurrent calls run their bookkeeping and dispatch one at
     * a time. The database writes themselves run later on the io scheduler, outside the lock.
     */
    public final synchronized void updateCartItem(float sellingPrice, ProductDbDto product, QuantityChange quantityChange, CustomizationTable customizationTable, HashMap<Integer, ProductLinks> productLinks, int isDiscountItem, float discount, int loyaltyCouponStatus) {
        context.prefManager.resetMenuUpdatedAt();
        PrefManager.getInstance().saveCartUpdatedAt(System.currentTimeMillis());

        // A quantity of zero or below fires the removal event, whether or not the change was an
        // increase.
        if (quantityChange.getQuantity() <= NONE) {
            CartAnalyticsTracker.removeFromCart(product, customizationTable, CurrencyHelper.getCurrency());
        }

        // Add events, SKU tracking and the image preload fire only for increases that leave a
        // positive quantity.
        if (quantityChange.isIncreased() && quantityChange.getQuantity() > NONE) {
            SkuTracker.trackSku(product.getSku(), context.prefManager.getUserId());
                        CleverTapEventTracker.trackAddToCart(product.getName(), product.getId(), product.getCatId(), sellingPrice, CurrencyHelper.getCurrency(), product.getCategoryName());
            CartAnalyticsTracker.sendCartUpdate(product, customizationTable, CurrencyHelper.getCurrency());
            AnalyticsEvents.sendAddToCart(null, product, null, CurrencyHelper.getCurrency(), quantityChange.getQuantity(), "menu");
            // Glide preload fetches the product image into its cache without displaying it.
            Glide.with(App.appContext).load(product.getImage()).preload();
        }

        // Runs after the analytics in every case; applyQuantityChange decides which cart change
        // follows.
        applyQuantityChange(product, quantityChange, customizationTable, productLinks, isDiscountItem, discount, loyaltyCouponStatus);
    }

    /**
     * A customized product from the customization screen: its cart JSON, description and price are
     * built from the customization. An edited cart line (table) is rewritten as a copy, leaving the
     * item the cart list shows as it was so the list sees the change; otherwise
     * the line is added, or raised by one when an equal line exists.
     */
    public final synchronized void updateCartItem(float price, float savedPrice, ProductDbDto product, QuantityChange quantityChange,
                                                  Customization customization, CartTable table) {
        CartItemBuilder request = new CartItemBuilder();
        request.quantityChange = quantityChange;
        // The first argument is true only when a customization was passed.
        request.buildItemJson(customization != null, product, customization, price, null);
        request.resolveDescription(product, customization);
        // Only the request building above happens under the lock. This action runs on the io
        // scheduler after the method returns, so it reads the request and table as they are by
        // then.
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                if (table != null) {
                    CartTable line = (CartTable) table.clone();
                    line.setCustomization(request.itemJson);
                    line.setCustomizationData(request.description);
                    line.setSellingPrice(request.price);
                    // The line counts as a default product only when the request reports no
                    // change.
                    line.setDefaultProduct(!request.hasChanged);
                    context.getDataManager().getDBManager().getCartTableDao().insert(line);
                    // After the copy is written, the product's total cart quantity is recounted
                    // into its ProductTable row.
                    syncProductTable(line);
                } else {
                    // A new line runs UpdateCartTask directly on this io thread instead of
                    // subscribing again. It passes zero for the discount flag, discount and coupon
                    // status.
                    new UpdateCartTask(CartSyncManager.this, product, request, NONE, 0f, NONE).run();
                }
            }
        }).subscribeOn(SchedulerProvider.io)
                .subscribe(new CallbackCompletableObserver(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                t.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() {
                // Do nothing
            }
        }));
    }

    /**
     * Builds a fresh cart row with quantity 1 from the product and the prepared request, including
     * the discount and coupon fields, and inserts it on the calling thread.
     */
    public final void insertCartItem(ProductDbDto product, CartItemBuilder request,
                                int isDiscountItem, float discount, int loyaltyCouponStatus) {
        CartTable cartTable = new CartTable();
        cartTable.setName(product.getName());
        cartTable.setImage(product.getImage());
        cartTable.setSellingPrice(request.price);
        // Both setCustomization overloads are used: this one takes the change flag, and the later
        // call takes the customization JSON.
        cartTable.setCustomization(request.hasChanged);
        cartTable.setLanguage(context.prefManager.getAppLanguage());
        cartTable.setProductId(product.getId());
        cartTable.setCatId(product.getCatId());
        cartTable.setQuantity(1);
        cartTable.setCustomization(request.itemJson);
        cartTable.setProductTypeId(product.getTypeId());
        cartTable.setOriginalProductTypeId(product.getOriginalProductTypeId());
        cartTable.setCountry(context.prefManager.getCountryIsoCode().toUpperCase());
        cartTable.setPrimaryId();
        cartTable.setCustomizationData(request.description);
        // The row is marked default exactly when the request reports no change, and editable when
        // isBundle holds for the product.
        cartTable.setDefaultProduct(!request.hasChanged);
        cartTable.setEditProduct(isBundle(product));
        cartTable.setOriginalPrice(product.getOriginalPrice());
        cartTable.setSpecialPrice(product.getSpecialPrice());
        cartTable.setDiscount(discount);
        cartTable.setIsDiscountItem(isDiscountItem);
        cartTable.setLoyaltyCouponStatus(loyaltyCouponStatus);
        cartTable.setDisplayDay(product.getDisplayDay());
        cartTable.setLimitedOffer(product.getLimitedOffer());
        context.getDataManager().getDBManager().getCartTableDao().insert(cartTable);
    }

    /**
     * Mirrors insertCartItem with fields from a PendingCartItem. It leaves discount, discount-item
     * flag, coupon status, display day and limited offer at the values of a new CartTable.
     */
    public final void insertPendingCartItem(PendingCartItem options) {
        CartTable cartTable = new CartTable();
        ProductDbDto product = options.product;
        cartTable.setName(product.getName());
        cartTable.setImage(product.getImage());
        cartTable.setSellingPrice(options.price);
        cartTable.setCustomization(options.hasChanged);
        cartTable.setLanguage(context.prefManager.getAppLanguage());
        cartTable.setProductId(options.product.getId());
        cartTable.setCatId(product.getCatId());
        cartTable.setQuantity(1);
        cartTable.setCustomization(options.itemJson);
        cartTable.setProductTypeId(product.getTypeId());
        cartTable.setOriginalProductTypeId(product.getOriginalProductTypeId());
        cartTable.setCountry(context.prefManager.getCountryIsoCode().toUpperCase());
        cartTable.setPrimaryId();
        cartTable.setCustomizationData(options.description);
        cartTable.setDefaultProduct(!options.hasChanged);
        cartTable.setEditProduct(isBundle(product));
        cartTable.setOriginalPrice(product.getOriginalPrice());
        cartTable.setSpecialPrice(product.getSpecialPrice());
        context.getDataManager().getDBManager().getCartTableDao().insert(cartTable);
    }

    /**
     * Adds a customized product as a new cart row with quantity 1. A null customizationTable is
     * allowed and gives null customization JSON and data.
     */
    public final void insertCustomizedItem(CustomizationTable customizationTable, ProductDbDto product) {
        List<CustomizationDetailData> customizationDetailData = null;
        if (customizationTable != null) {
            customizationDetailData = Converters.fromJsonToCustomizations(customizationTable.getCustomizationData());
        }

        CartTable cartTable = new CartTable();
        // The name comes from the title of the first parsed customization detail when the list has
        // entries; otherwise it comes from the product.
        if (customizationDetailData != null && customizationDetailData.size() > 0) {
            cartTable.setName(customizationDetailData.get(0).getTitle());
        } else {
            cartTable.setName(product.getName());
        }
        cartTable.setImage(product.getImage());
        cartTable.setProductId(product.getId());
        cartTable.setCatId(product.getCatId());
        // Always flags the row as customized, even when there is no table.
        cartTable.setCustomization(true);
        cartTable.setCustomization(customizationTable != null ? customizationTable.getCustomization() : null);
        cartTable.setProductTypeId(product.getTypeId());
        cartTable.setOriginalProductTypeId(product.getOriginalProductTypeId());
        // The price falls back in order: the table's selling price, then a nonzero special price,
        // then the original price. For example, with no table, special 0 and original 12.5 gives
        // 12.5, while special 9.99 gives 9.99.
        cartTable.setSellingPrice(customizationTable != null ? customizationTable.getSellingPrice() :
                product.getSpecialPrice() != NONE ? product.getSpecialPrice() :
                        product.getOriginalPrice());
        cartTable.setQuantity(1);
        cartTable.setCountry(context.prefManager.getCountryIsoCode().toUpperCase());
        cartTable.setLanguage(context.prefManager.getAppLanguage());
        cartTable.setOriginalPrice(product.getOriginalPrice());
        cartTable.setSpecialPrice(product.getSpecialPrice());
        // Only this insert path sets the parent id.
        cartTable.setParentId(product.getParentId());
        cartTable.setPrimaryId();
        cartTable.setCustomizationData(customizationTable != null ? customizationTable.getCustomizationData() : null);
        context.getDataManager().getDBManager().getCartTableDao().insert(cartTable);
    }

    /**
     * Runs SyncCartTask for the product and change on the io scheduler; applyQuantityChange uses
     * it for decreases that leave a positive quantity.
     */
    public void syncCartAsync(ProductDbDto product, QuantityChange quantityChange) {
        Completable.fromAction(new SyncCartTask(this, product, quantityChange))
                .subscribeOn(SchedulerProvider.io)
                .subscribe(new CallbackCompletableObserver(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                t.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() {
                // Do nothing
            }
        }));
    }

    /**
     * Runs RemoveCartTask for the product on the io scheduler; applyQuantityChange uses it when a
     * decrease reaches exactly zero.
     */
    public final void removeFromCartAsync(ProductDbDto product) {
        Completable.fromAction(new RemoveCartTask(1, this, product))
                .subscribeOn(SchedulerProvider.io)
                .subscribe(new CallbackCompletableObserver(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                t.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() {
                // Do nothing
            }
        }));
    }

    /**
     * Runs ConfigureProductTask with the product and both helper objects on the io scheduler,
     * printing any error.
     */
    public final void configureProductAsync(ProductDbDto product, ConfigurableDetailHelperUtil parsedData,
                                       ConfigureCustomizationHelperUtil optionsData) {
        Completable.fromAction(new ConfigureProductTask(this, product, optionsData, parsedData))
                .subscribeOn(SchedulerProvider.io)
                .subscribe(new CallbackCompletableObserver(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                t.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() {
                // Do nothing
            }
        }));
    }

    /**
     * Runs UpdateBundleTask on the request on the io scheduler. applyQuantityChange subscribes
     * this before UpdateCartTask, but the two are separate subscriptions and nothing here makes
     * one wait for the other.
     */
    public final void updateBundleAsync(CartItemBuilder request) {
        Completable.fromAction(new UpdateBundleTask(this, request))
                .subscribeOn(SchedulerProvider.io)
                .subscribe(new CallbackCompletableObserver(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                t.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() {
                // Do nothing
            }
        }));
    }

    // ==== Main Cart Logic ====

    public final void applyQuantityChange(ProductDbDto product, QuantityChange quantityChange,
                                     CustomizationTable customizationTable, HashMap<Integer, ProductLinks> productLinks,
                                     int isDiscountItem, float discount, int loyaltyCouponStatus) {
        // There are three cases. A decrease to exactly zero removes the product, a decrease
        // leaving a positive quantity syncs it, and any increase builds a request below. For
        // example, a decrease to 2 takes the sync branch, while a decrease with a negative
        // quantity takes none of them.
        if (!quantityChange.isIncreased() && quantityChange.getQuantity() == NONE) {
            removeFromCartAsync(product);
        } else if (!quantityChange.isIncreased() && quantityChange.getQuantity() > NONE) {
            syncCartAsync(product, quantityChange);
        } else if (quantityChange.isIncreased()) {
            CartItemBuilder request = new CartItemBuilder();
            request.product = product;
            request.quantityChange = quantityChange;
            request.table = customizationTable;
            request.productLinks = productLinks;

            // Without a customization, the item is built from the product. Configurable products
            // use their selected option, and others use the special-or-original price plus the
            // product links.
            if (customizationTable == null) {
                if (product.getTypeId().equalsIgnoreCase("configurable")) {
                    // The options are cloned so the builder gets its own copies rather than the
                    // product's objects. An option whose clone fails is left out.
                    ArrayList<ConfigurableProductOption> clonedOptions = new ArrayList<>();
                    for (ConfigurableProductOption option : product.getConfigurableProductOptions()) {
                        try {
                            clonedOptions.add((ConfigurableProductOption) option.clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                    int selectedOptionId = NONE;
                    // The labeled break stops both loops at the first option value with isSelected
                    // 1, scanning groups and values in order. For example, no selection in the
                    // first group and a selected second value with id 42 in the second group gives
                    // 42. No selection anywhere leaves 0.
                    optionLoop:
                    for (int i = NONE; i < clonedOptions.size(); i++) {
                        ConfigurableProductOption currentOption = clonedOptions.get(i);
                        if (currentOption != null && currentOption.getOptions() != null) {
                            for (int j = NONE; j < currentOption.getOptions().size(); j++) {
                                Option optionData = currentOption.getOptions().get(j);
                                if (optionData != null && optionData.getIsSelected() == 1) {
                                    selectedOptionId = optionData.getId();
                                    break optionLoop;
                                }
                            }
                        }
                    }
                    request.initFromProduct(product, clonedOptions, selectedOptionId);
                } else {
                    request.buildItemJson(false, product, null, product.getSpecialOriginalPrice(), productLinks);
                }
            } else if (productLinks != null && customizationTable.getIsAddOnAdded() == 0) {
                request.hasChanged = true;
                float priceDelta = NONE;
                if (request.quantityChange.isIncreased()) {
                    // The price becomes the customization's selling price plus what
                    // sumSelectedPrices returns for the links. For example, 10.0 plus a sum of 2.5
                    // gives 12.5.
                    priceDelta += CartItemBuilder.sumSelectedPrices(productLinks);
                } else {
                    priceDelta -= CartItemBuilder.sumSelectedPrices(productLinks);
                }
                request.price = customizationTable.getSellingPrice() + priceDelta;
                try {
                    // Merges the links into the customization JSON and writes it back with
                    // IsAddOnAdded set to 1, so a later increase on the same table takes the final
                    // branch instead of adding the links again. If the JSON fails to parse, the
                    // price and change flag are already set but itemJson is not assigned.
                    String json = request.putMappedBundles(new JSONObject(customizationTable.getCustomization()), productLinks);
                    customizationTable.setCustomization(json);
                    customizationTable.setIsAddOnAdded(1);
                    request.itemJson = json;
                    request.addOnAdded = 1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // An existing customization with nothing new to merge is reused as it is.
                boolean isDefaultOption = false;
                try {
                    JSONObject jsonObject = new JSONObject(request.table.getCustomization());
                    if (jsonObject.has("isDefault")) {
                        // hasChanged is the inverse of the isDefault value. It stays false when
                        // the key is missing or the JSON does not parse.
                        isDefaultOption = !(Boolean) jsonObject.get("isDefault");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                request.hasChanged = isDefaultOption;
                request.itemJson = customizationTable.getCustomization();
                
                int isDefaultItem = NONE;
                try {
                    // The same flag is read again as 1 or 0 for the price rule, and any parse
                    // failure leaves 0.
                    JSONObject jsonObject = new JSONObject(customizationTable.getCustomization());
                    if (jsonObject.has("isDefault")) {
                        isDefaultItem = jsonObject.getBoolean("isDefault") ? 1 : 0;
                    }
                } catch (Exception ignored) {}

                // A default item whose original type is configurable is priced at the product's
                // original price; any other item keeps the table's selling price.
                if (isDefaultItem != 0 && product.getOriginalProductTypeId().equalsIgnoreCase("configurable")) {
                    request.price = product.getOriginalPrice();
                } else {
                    request.price = customizationTable.getSellingPrice();
                }
                request.addOnAdded = customizationTable.getIsAddOnAdded();
            }

            Log.d("xh2", "encodeCustomization: ");
            // With no table, the description is built from the product; otherwise it is copied
            // from the table's customization data.
            if (request.table == null) {
                request.resolveDescription(request.product, null);
            } else {
                request.description = request.table.getCustomizationData();
            }
            Log.d("gg", "updateBundleAndBundleGroupDB: ");

            // Both tasks receive the same request object, each on its own io subscription.
            updateBundleAsync(request);
            Completable.fromAction(new UpdateCartTask(this, product, request, isDiscountItem, discount, loyaltyCouponStatus))
                    .subscribeOn(SchedulerProvider.io)
                    .subscribe(new CallbackCompletableObserver(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable t) {
                    t.printStackTrace();
                }
            }, new Action() {
                @Override
                public void run() {
                    // Do nothing
                }
            }));
        }
    }

    /**
     * Totals the quantity of every cart row under the line's product-country key and writes it
     * into that key's ProductTable row, creating the row when it is missing. For example, rows of
     * 2 and 3 give 5, and no rows or a null list give 0.
     */
    public final void syncProductTable(CartTable cartTable) {
        int totalQuantity = NONE;
        List<CartTable> carts = context.getDataManager().getDBManager().getCartTableDao().getCartsByPrimaryId(cartTable.getProductIdCountry());
        if (carts != null){
            for (int i = NONE; i < carts.size(); i++) {
                totalQuantity += carts.get(i).getQuantity();
            }
        }
        ProductTable productTable = context.getDataManager().getDBManager().getProductTableDao().getProductByPrimaryId(cartTable.getProductIdCountry());
        // The favorite flag comes from the row found by plain product id, and a missing row gives
        // false.
        ProductTable favProductTable = context.getDataManager().getDBManager().getProductTableDao().getProductListByProductId(cartTable.getProductId());
        boolean favoriteStatus = favProductTable != null && favProductTable.isFavorite();

        if (productTable == null){
            productTable = new ProductTable();
            productTable.setProductId(cartTable.getProductId());
            productTable.setCatId(cartTable.getCatId());
            // A new row starts as not customized and not previously ordered.
            productTable.setCustomization(false);
            productTable.setFavorite(favoriteStatus);
            productTable.setQuantity(totalQuantity);
            productTable.setPreviousOrdered(false);
            productTable.setCountry(context.prefManager.getCountryIsoCode().toUpperCase());
            productTable.setLanguage(context.prefManager.getAppLanguage());
            productTable.setPrimaryId();
        } else {
            // An existing row keeps all its other fields; only its quantity is replaced.
            productTable.setQuantity(totalQuantity);
        }
        // The same insert call stores both new and updated rows.
        context.getDataManager().getDBManager().getProductTableDao().insert(productTable);
    }

    /**
     * Same recount as syncProductTable, keyed by buildCountryKey on the product id. A null
     * isCustomized leaves the customization flag untouched on an existing row and unset on a new
     * one.
     */
    public final void updateProductTable(ProductDbDto product, Boolean isCustomized) {
        int totalQuantity = NONE;
        List<CartTable> carts = context.getDataManager().getDBManager().getCartTableDao().getCartsByPrimaryId(buildCountryKey(product.getId()));
        if (carts != null){
            for (int i = NONE; i < carts.size(); i++) {
                totalQuantity += carts.get(i).getQuantity();
            }
        }
        ProductTable productTable = context.getDataManager().getDBManager().getProductTableDao().getProductByPrimaryId(buildCountryKey(product.getId()));
        ProductTable favProductTable = context.getDataManager().getDBManager().getProductTableDao().getProductListByProductId(product.getId());
        boolean favoriteStatus = favProductTable != null && favProductTable.isFavorite();

        if (productTable == null){
            productTable = new ProductTable();
            productTable.setProductId(product.getId());
            productTable.setCatId(product.getCatId());
            productTable.setMenuKey(product.getMenuKey());
            if (isCustomized != null) {
                productTable.setCustomization(isCustomized);
            }
            productTable.setFavorite(favoriteStatus);
            productTable.setQuantity(totalQuantity);
            productTable.setPreviousOrdered(false);
            productTable.setCountry(context.prefManager.getCountryIsoCode().toUpperCase());
            productTable.setLanguage(context.prefManager.getAppLanguage());
            productTable.setPrimaryId();
        } else {
            productTable.setQuantity(totalQuantity);
            if (isCustomized != null) {
                productTable.setCustomization(isCustomized);
            }
        }
        context.getDataManager().getDBManager().getProductTableDao().insert(productTable);
    }

    /**
     * Recounts for a pending item like syncProductTable and also stores the type id on a new row.
     * The customization flag follows hasChanged on both new and existing rows.
     */
    public final void updateProductFromPending(PendingCartItem options) {
        ProductDbDto product = options.product;
        int totalQuantity = NONE;
        // The cart rows are looked up with buildProductCountryKey on the product, while the
        // product row uses buildCountryKey on its id.
        List<CartTable> carts = context.getDataManager().getDBManager().getCartTableDao().getCartsByPrimaryId(buildProductCountryKey(product));
        if (carts != null){
            for (int i = NONE; i < carts.size(); i++) {
                totalQuantity += carts.get(i).getQuantity();
            }
        }
        ProductTable productTable = context.getDataManager().getDBManager().getProductTableDao().getProductByPrimaryId(buildCountryKey(product.getId()));
        ProductTable favProductTable = context.getDataManager().getDBManager().getProductTableDao().getProductListByProductId(product.getId());
        boolean favoriteStatus = favProductTable != null && favProductTable.isFavorite();

        if (productTable == null){
            productTable = new ProductTable();
            productTable.setProductId(options.product.getId());
            productTable.setCatId(product.getCatId());
            productTable.setMenuKey(product.getMenuKey());
            productTable.setCustomization(options.hasChanged);
            productTable.setFavorite(favoriteStatus);
            productTable.setQuantity(totalQuantity);
            productTable.setPreviousOrdered(false);
            productTable.setCountry(context.prefManager.getCountryIsoCode().toUpperCase());
            productTable.setTypeId(product.getTypeId());
            productTable.setLanguage(context.prefManager.getAppLanguage());
            productTable.setPrimaryId();
        } else {
            productTable.setQuantity(totalQuantity);
            productTable.setCustomization(options.hasChanged);
        }
        context.getDataManager().getDBManager().getProductTableDao().insert(productTable);
    }

    /**
     * Recounts for a customized request, with the customization flag following hasChanged on both
     * new and existing rows.
     */
    public final void updateProductFromCustomized(CartItemBuilder request) {
        ProductDbDto product = request.product;
        int totalQuantity = NONE;
        List<CartTable> carts = context.getDataManager().getDBManager().getCartTableDao().getCartsByPrimaryId(buildProductCountryKey(product));
        if (carts != null){
            for (int i = NONE; i < carts.size(); i++) {
                totalQuantity += carts.get(i).getQuantity();
            }
        }
        ProductTable productTable = context.getDataManager().getDBManager().getProductTableDao().getProductByPrimaryId(buildCountryKey(product.getId()));
        ProductTable favProductTable = context.getDataManager().getDBManager().getProductTableDao().getProductListByProductId(product.getId());
        boolean favoriteStatus = favProductTable != null && favProductTable.isFavorite();

        if (productTable == null){
            productTable = new ProductTable();
            productTable.setProductId(request.product.getId());
            productTable.setCatId(product.getCatId());
            productTable.setMenuKey(product.getMenuKey());
            productTable.setCustomization(request.hasChanged);
            productTable.setFavorite(favoriteStatus);
            // A new row for a non-configurable product shows at least 1 even when no cart row is
            // counted yet, while a configurable one keeps the true total. For example, a total of
            // 0 gives 1 for a simple product and 0 for a configurable one.
            if (product.getTypeId().equalsIgnoreCase("configurable")) {
                productTable.setQuantity(totalQuantity);
            } else {
                productTable.setQuantity(totalQuantity == NONE ? 1 : totalQuantity);
            }
            productTable.setPreviousOrdered(false);
            productTable.setCountry(context.prefManager.getCountryIsoCode().toUpperCase());
            productTable.setTypeId(product.getTypeId());
            productTable.setLanguage(context.prefManager.getAppLanguage());
            productTable.setPrimaryId();
        } else {
            productTable.setQuantity(totalQuantity);
            productTable.setCustomization(request.hasChanged);
        }
        context.getDataManager().getDBManager().getProductTableDao().insert(productTable);
    }
}
