/*
 * Runs one of two deferred jobs as an RxJava Action, chosen by the action type given at
 * construction. One job clears the customization flag on a stored product row; the other builds a
 * purchase event and pushes it to CleverTap. The three Object fields carry the job's arguments,
 * and run casts them to the types the chosen job needs, so callers must pass them in the matching
 * order. The purchase job gathers order amounts, store, items and coupon preferences into one map
 * and sends it with a single pushEvent call.
 */
package app.core.data.util.tracking.analytics;

import android.util.Log;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.JsonObject;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTable;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.checkoutapi.Amount;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.helper.JSONObjectDecryptHelper;
import com.torlevex.api.model.menu.CategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import io.reactivex.functions.Action;

@SuppressWarnings("unchecked")
public final class AnalyticsTask implements Action {
    // @formatter:off
    public final int                actionType;
    /**
     * Holds the first constructor argument; its type depends on actionType: an address holder for
     * 0, an order for any other value.
     */
    public final Object             first;
    public final Object             second;
    public final Object             third;
    // @formatter:on
    public AnalyticsTask(Object o1, int actionType,Object o2, Object o3) {
        this.actionType = actionType;
        this.first = o1;
        this.second = o2;
        this.third = o3;
    }

    @Override
    public final void run() {
        // Type 0 clears a product's customization; every other value, negative ones included, logs
        // a purchase. Arguments that don't match the chosen branch fail with ClassCastException.
        switch (actionType){
            case 0:
                clearSubItem((AddressHolder) first, (ProductDbDto) second, (CategoryModel) third);
                return;
            default:
                logPurchase((OrderInfo) first, (String) second, (SavedAddress) third);
                return;
        }
    }

    /**
     * Precondition: when productDb is null, category must be non-null, since its id is then used
     * to build the lookup key. Nothing is written when no row matches the key.
     */
    private void clearSubItem(AddressHolder holder, ProductDbDto productDb, CategoryModel category) {
        final AppComponent component = holder.appComponent;
        final ProductTable productTable;

        // The product's id takes priority over the category's when both are given.
        if (productDb != null) {
            productTable = component.getDataManager().getDBManager()
                    .getProductTableDao()
                    .getProductByPrimaryId(CartSyncHelper.buildCountryKey(productDb.getId()));
        } else {
            productTable = component.getDataManager().getDBManager()
                    .getProductTableDao()
                    .getProductByPrimaryId(CartSyncHelper.buildCountryKey(category.getId()));
        }

        if (productTable != null) {
            // The found row is changed in memory and then handed back to the DAO's insert, which
            // stores the cleared flag.
            productTable.setCustomization(false);
            component.getDataManager().getDBManager().getProductTableDao().insert(productTable);
        }
    }

    private void logPurchase(OrderInfo order, String currency, SavedAddress address) {
        float totalAmount = 0.0F;
        float customizeAmount = 0.0F;
        float subtotal = 0.0F;
        float deliveryFee = 0.0F;
        HashMap map = new HashMap();
        if (order.getAmount() != null && order.getAmount().size() > 0) {
            for (Amount x : order.getAmount()) {
                // Each entry is tested in this order, and a later entry of the same kind
                // overwrites an earlier one; an entry whose action is subtract counts as the
                // discount unless its type is TOTAL. Example: SUB_TOTAL 10, subtract 2, SHIPPING
                // 3, TOTAL 11 give Subtotal 10, DiscountAmount 2, DeliveryFee 3 and TotalAmount
                // 11; a kind that never appears stays 0.
                if (x.getType().equalsIgnoreCase("TOTAL")) {
                    totalAmount = x.getAmount();
                } else if (x.getAction().equalsIgnoreCase("subtract")) {
                    customizeAmount = x.getAmount();
                } else if (x.getType().equalsIgnoreCase("SUB_TOTAL")) {
                    subtotal = x.getAmount();
                } else if (x.getType().equalsIgnoreCase("SHIPPING")) {
                    deliveryFee = x.getAmount();
                }
            }
        }

        map.put("TotalAmount", totalAmount);
        map.put("Subtotal", subtotal);
        map.put("DiscountAmount", customizeAmount);
        map.put("OrderId", order.getOrderId());
        if (!CartTextFormatter.isEmpty(order.getOrderDisplayNumber())) {
            map.put("OrderNo", order.getOrderDisplayNumber());
        }

        map.put("OrderType", order.getOrderType());
        map.put("DeliveryFee", deliveryFee);
        map.put("ProductPriceCurrency", currency);
        // getPayment is dereferenced without a check, so an order must carry a payment here.
        map.put("PaymentMethod", order.getPayment().getName());
        if (order.getStore() != null) {
            if (!CartTextFormatter.isEmpty(order.getStore().getName())) {
                map.put("Store Name", order.getStore().getName());
            }

            // A store id of zero or less falls back to the saved address's store, which then must
            // be non-null. With no order store at all, neither StoreId nor Store Name is sent.
            if (order.getStore().getStoreId() > 0) {
                map.put("StoreId", order.getStore().getStoreId());
            } else {
                map.put("StoreId", address.getStore().getStoreId());
            }
        }

        // Coupon fields are sent only when a coupon code was saved for events. The code is
        // upper-cased only in the event; the stored preference keeps its original case.
        if (!CartTextFormatter.isEmpty(PrefManager.getInstance().preferences.getString("COUPON_FOR_EVENT", ""))) {
            map.put("CouponCode", PrefManager.getInstance().preferences.getString("COUPON_FOR_EVENT", "").toUpperCase());
            if (PrefManager.getInstance().preferences.getInt("COUPON_TYPE_FOR_EVENT", 0) == 1) {
                map.put("Coupon Type", "loyalty");
            }
        }


        String orderMode;
        // A non-zero advance time marks a scheduled order. If formatting the slot fails, the error
        // is only logged and Slot_Time is left out, but the mode is still Future Order.
        if (order.getAdvanceTime() != null && order.getAdvanceTime() != 0) {
            try {
                long selectedAdvanceTime = order.getAdvanceTime();
                String formattedAdvanceTime = CheckoutHelper.formatDateInZone("dd MMM | hh:mm a", PrefManager.getInstance().getTimeZone(), selectedAdvanceTime);
                map.put("Slot_Time", formattedAdvanceTime);
            } catch (Exception ex) {
                Log.d("Error", "" + ex.getMessage());
            }
            orderMode = "Future Order";
        } else {
            orderMode = "Current Order";
        }

        map.put("PreferredMode", orderMode);
        ArrayList products = new ArrayList();
        String productsId = null;
        String categoryId = null;
        String categories = null;
        String productName = null;
        // Item fields are joined into comma-separated strings. Example: items Fries (category 5,
        // id 11) and Cola (category 5, id 12) give ProductName "Fries, Cola", ProductCategoryID
        // "5, 5", ProductID "11, 12" and one category name. Null items are skipped, and with no
        // items these values stay null in the map.
        for (int i = 0; i < order.getItems().size(); i++) {
            HashMap productsMap = new HashMap();
            JsonObject obj = order.getItems().get(i);
            if (obj != null) {
                String name = JSONObjectDecryptHelper.getInstance().getName(obj);
                if (CartTextFormatter.isEmpty(productName)) {
                    productName = name;
                } else {
                    productName = productName.concat(", ").concat(name);
                }

                int catId = JSONObjectDecryptHelper.getInstance().getCatId(obj);
                if (CartTextFormatter.isEmpty(categoryId)) {
                    categoryId = "" + catId;
                } else {
                    categoryId += ", " + catId;
                }

                String catName = CleverTapEventTracker.getCategoryName(catId);
                // Category names are deduplicated by substring, so a name already contained in the
                // joined string is not appended again. Empty names are skipped.
                if ((CartTextFormatter.isEmpty(categories)) && !CartTextFormatter.isEmpty(catName)) {
                    categories = catName;
                } else if (categories != null && !CartTextFormatter.isEmpty(catName) && !categories.contains(catName)) {
                    categories += ", " + catName;
                }

                int productId = JSONObjectDecryptHelper.getInstance().getProductId(obj);
                if (CartTextFormatter.isEmpty(productsId)) {
                    productsId = String.valueOf(productId);
                } else {
                    productsId += ", " + productId;
                }

                int qty = JSONObjectDecryptHelper.getInstance().getQuantity(obj);
                productsMap.put("ProductQuantity", qty);

                double price = JSONObjectDecryptHelper.getInstance().getPrice(obj);

                productsMap.put("ProductPrice", price);

                products.add(productsMap);
            }
        }

        map.put("ProductID", productsId);
        map.put("ProductCategoryID", categoryId);
        map.put("ProductCategoryName", categories);
        map.put("ProductName", productName);

        // Segment name and base coupon are attached only alongside a saved coupon code, checked
        // with the same preference key as the coupon itself.
        if (!CartTextFormatter.isEmpty(PrefManager.getInstance().preferences.getString("COUPON_FOR_EVENT", ""))) {
            String segmentName = PrefManager.getInstance().preferences.getString("segmentName", "");
            if (!CartTextFormatter.isEmpty(segmentName)) {
                map.put("segment_name", segmentName);
            }

            String baseCoupon = PrefManager.getInstance().preferences.getString("baseCoupon", "");
            if (!CartTextFormatter.isEmpty(baseCoupon)) {
                map.put("base_coupon", baseCoupon);
            }
        }

        // Everything goes out as one Purchase event; null values, such as ProductID for an order
        // with no items, stay in the map as null.
        App.cleverTapApi.pushEvent("Purchase", map);
    }
}
