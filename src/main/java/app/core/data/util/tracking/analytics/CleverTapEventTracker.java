/*
 * Builds analytics payloads as string-keyed maps and hands them to App.cleverTapApi as events or
 * profile updates. The track methods assemble their payloads from arguments, SavedAddress store
 * data and values cached in PrefManager. The public put helpers add keys to a map the caller
 * supplies. Product and category lists are flattened into comma-joined strings, with category
 * names looked up in the categories cached in PrefManager. Order events are handed to an
 * AnalyticsTask on the io scheduler instead of being sent inline, and first logins schedule a
 * delayed follow-up task.
 */
package app.core.data.util.tracking.analytics;

import android.os.Handler;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.JsonObject;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.Amount;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.model.helper.JSONObjectDecryptHelper;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.onboarding.UserModel;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CleverTapEventTracker {

    public static void trackAddOnViewed(String status, ProductDbDto productDbDto) {
        // A null product sends no event at all, rather than an event without product fields.
        if (productDbDto != null) {
            HashMap<String, Object> prodViewedAction = new HashMap<>();
            prodViewedAction.put("PRODUCTID", productDbDto.getId());
            prodViewedAction.put("ProductName", productDbDto.getName());
            prodViewedAction.put("Status", status);
            App.cleverTapApi.pushEvent("AddOnViewed", prodViewedAction);
        }
    }

    public static void trackLoyaltyCheck(Address address, Store resExtra, String screenName) {
        int storeId = 0;
        // The address takes precedence over the store even when its store id is 0. In that case no
        // StoreId key is sent, even if resExtra has a store.
        if (address != null) {
             storeId = address.getStoreId();
        }else  if(resExtra!=null){
            storeId = resExtra.getStoreId();
        }

        HashMap<String, Object> cleverTapArgs = new HashMap<>();
        // StoreId is left out entirely when no positive id was found, while ScreenName is always
        // sent.
        if (storeId > 0)
            cleverTapArgs.put("StoreId", storeId);

        cleverTapArgs.put("ScreenName", screenName);
        App.cleverTapApi.pushEvent("checkLoyalty", cleverTapArgs);
    }

    /* --- Home loyalty event --- */
    public static void trackHomeLoyalty(SavedAddress savedAddress) {
        if (savedAddress != null){
            trackLoyaltyCheck(savedAddress.getAddress(), savedAddress.getStore(), "Home");
        }
        else {
            // Without a saved address the same checkLoyalty event is pushed with only ScreenName,
            // which is what trackLoyaltyCheck sends when it finds no store id.
            HashMap<String, Object> prodViewedAction = new HashMap<>();
            prodViewedAction.put("ScreenName", "Home");
            App.cleverTapApi.pushEvent("checkLoyalty", prodViewedAction);
        }
    }

    public static void trackStoreLocation(final Address savedAddress, final Store resExtra,final String countryCode, final String screenName) {
        HashMap<String, Object> prodViewedAction = new HashMap<>();
        prodViewedAction.put("Country", countryCode);
        prodViewedAction.put("ScreenName", screenName);
        // OrderType comes from the address sub type and defaults to "DELIVERY" when there is no
        // address.
        if (savedAddress != null) {
            prodViewedAction.put("OrderType", savedAddress.getAddressSubType());
        } else {
            prodViewedAction.put("OrderType", "DELIVERY");
        }


        // The store id precedence here is the reverse of trackLoyaltyCheck: resExtra wins, and
        // only resExtra supplies Store Name. Example: an address with store 5 and a resExtra with
        // store 9 give StoreId 9 in this event but 5 in the checkLoyalty event below.
        if (resExtra != null) {
            prodViewedAction.put("StoreId", resExtra.getStoreId());
            prodViewedAction.put("Store Name", resExtra.getLocalizedName());
        } else {
            if (savedAddress != null) {
                prodViewedAction.put("StoreId", savedAddress.getStoreId());
            }
        }
        App.cleverTapApi.pushEvent("Store Location", prodViewedAction);
        // Every store location event is followed by a checkLoyalty event with the same screen
        // name.
        trackLoyaltyCheck(savedAddress, resExtra, screenName);
    }

    /* --- Notify me event --- */
    public static void trackNotifyMe(final SavedAddress savedAddress, String countryCode, String orderMode, String language) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("Type"," Friday Prayer");
        arg.put("Country",countryCode);
        arg.put("Language",language);

        if (savedAddress!=null && savedAddress.getStore()!=null){
            arg.put("Store ID",savedAddress.getStore().getStoreId());
            arg.put("Store Name",savedAddress.getStore().getLocalizedName());
            // Delivery type codes 2, 1, 4 and 5 map to order mode names, and any other code leaves
            // Order Mode out. The orderMode argument is used only when there is no saved store.
            switch (savedAddress.getDeliveryType()) {
                case 2:
                    arg.put("Order Mode","DELIVERY");
                    break;
                case 1:
                    arg.put("Order Mode","PICKUP");
                    break;
                case 4:
                    arg.put("Order Mode","DINEIN");
                    break;
                case 5:
                    arg.put("Order Mode","DRIVETHRU");
                    break;
            }
        }else{
            arg.put("Order Mode",orderMode);
        }
        App.cleverTapApi.pushEvent("Notify Me", arg);
    }

    public static void putOrderTypeAndStore(HashMap<String, Object> args, SavedAddress savedAddress) {

        // When savedAddress is non-null, the store takes priority over the address, and a
        // savedAddress with neither adds no keys at all.
        if (savedAddress == null) {
            args.put("OrderType", "DELIVERY");
        } else {
            if (savedAddress.getStore() != null) {
                args.put("StoreId", savedAddress.getStore().getStoreId());
                args.put("Store Name", savedAddress.getStore().getLocalizedName());
                // With a store, OrderType is the store's address type rather than the fixed
                // "DELIVERY".
                args.put("OrderType", savedAddress.getStore().getAddressType());
            } else if (savedAddress.getAddress() != null) {
                args.put("StoreId", savedAddress.getAddress().getStoreId());
                args.put("OrderType", "DELIVERY");
            }
        }
    }

    public static void putAmounts(List<Amount> amountArrayList, HashMap<String, Object> args) {
        float totalAmount = 0f;
        float discountAmount = 0f;
        float deliveryFee = 0f;
        float subTotal = 0f;
        // A null or empty list adds no keys. Otherwise all four keys are written, with 0 for any
        // amount that was not found.
        if (amountArrayList != null && amountArrayList.size() > 0) {
            for (Amount amount : amountArrayList) {

                //Bill Calculation
                if (!CartTextFormatter.isEmpty(amount.getType()) && amount.getType().equalsIgnoreCase("TOTAL"))
                    totalAmount = amount.getAmount();
                else if (!CartTextFormatter.isEmpty(amount.getAction()) && amount.getAction().equalsIgnoreCase("subtract"))
                    discountAmount = amount.getAmount();
                else if (!CartTextFormatter.isEmpty(amount.getType()) && amount.getType().equalsIgnoreCase("SUB_TOTAL"))
                    subTotal = amount.getAmount();
                else if (!CartTextFormatter.isEmpty(amount.getType()) && amount.getType().equalsIgnoreCase("SHIPPING"))
                    deliveryFee = amount.getAmount();
            }
            args.put("TotalAmount", totalAmount);
            args.put("Subtotal", subTotal);
            args.put("DiscountAmount", discountAmount);
            args.put("DeliveryFee", deliveryFee);
        }
    }

    public static String getCategoryName(int categoryID) {
        //getting saved categories
        ArrayList<CategoryModel> savedCategories = PrefManager.getInstance().getCategories();
        // A linear scan of the cached categories in which the first matching id wins. Null means
        // no match, and putProductDetails then adds no name.
        for (CategoryModel model : savedCategories) {
            if (model.getId() == categoryID)
                return model.getName();
        }
        return null;
    }


    public static void putCouponCode(HashMap<String, Object> args) {
        // Stores an empty string when no coupon is saved, otherwise the saved coupon upper-cased.
        args.put("CouponCode", CartTextFormatter.isEmpty(PrefManager.getInstance().getCouponCode()) ? "" : PrefManager.getInstance().getCouponCode().toUpperCase());
    }

    public static void putProductDetails(List<JsonObject> jsonArray, HashMap<String, Object> args) {

        // Keys are added only for a non-empty list. Null entries are skipped, and names that are
        // empty or ids that are not positive are left out of the joined strings.
        if (jsonArray != null && jsonArray.size() > 0) {
            StringBuilder productName = new StringBuilder();
            StringBuilder productId = new StringBuilder();
            StringBuilder productCategoryName = new StringBuilder();
            StringBuilder productCategoryId = new StringBuilder();

            for (int count = 0; count < jsonArray.size(); count++) {
                JsonObject jsonObject = jsonArray.get(count);
                if (jsonObject != null) {
                    if (!CartTextFormatter.isEmpty(JSONObjectDecryptHelper.getInstance().getName(jsonObject))) {
                        // A comma is added only once the builder already holds text, giving for
                        // example "Fries,Cola".
                        if (CartTextFormatter.isEmpty(productName.toString())) {
                            productName.append(JSONObjectDecryptHelper.getInstance().getName(jsonObject));
                        } else {
                            productName.append(",");
                            productName.append(JSONObjectDecryptHelper.getInstance().getName(jsonObject));
                        }
                    }

                    if (JSONObjectDecryptHelper.getInstance().getProductId(jsonObject) > 0) {
                        if (CartTextFormatter.isEmpty(productId.toString())) {
                            productId.append(JSONObjectDecryptHelper.getInstance().getProductId(jsonObject));
                        } else {
                            productId.append(",");
                            productId.append(JSONObjectDecryptHelper.getInstance().getProductId(jsonObject));
                        }
                    }

                    String categoryName = getCategoryName(JSONObjectDecryptHelper.getInstance().getCatId(jsonObject));
                    if (!CartTextFormatter.isEmpty(categoryName)) {
                        if (CartTextFormatter.isEmpty(productCategoryName.toString())) {
                            productCategoryName.append(categoryName);
                        } else {
                            // Category names are de-duplicated by substring match, so a name
                            // already contained in the joined text is not appended again, while
                            // category ids are not de-duplicated. Example: two items in category
                            // 12 named Drinks give ProductCategoryName "Drinks" but
                            // ProductCategoryId "12,12".
                            if (!productCategoryName.toString().contains(categoryName)) {
                                productCategoryName.append(",");
                                productCategoryName.append(categoryName);
                            }
                        }
                    }

                    if (JSONObjectDecryptHelper.getInstance().getCatId(jsonObject)>0) {
                        if (CartTextFormatter.isEmpty(productCategoryId.toString())) {
                            productCategoryId.append(JSONObjectDecryptHelper.getInstance().getCatId(jsonObject));
                        } else {
                            productCategoryId.append(",");
                            productCategoryId.append(JSONObjectDecryptHelper.getInstance().getCatId(jsonObject));
                        }
                    }
                }
            }

            args.put("ProductName", productName.toString());
            args.put("PRODUCTID", productId.toString());
            args.put("ProductCategoryName", productCategoryName.toString());
            args.put("ProductCategoryId", productCategoryId.toString());
        }
    }

    public static void trackAddToCart(String productName, int productId, int productCategoryId, float price, String currency, String productCategoryName) {

        HashMap<String, Object> arg = new HashMap<>();
        arg.put("ProductName", productName);
        arg.put("PRODUCTID", productId);
        arg.put("ProductCategoryId", productCategoryId);
        arg.put("ProductPrice", price);
        arg.put("ProductPriceCurrency", currency);
        arg.put("ProductCategoryName", productCategoryName);
        App.cleverTapApi.pushEvent("Add To Cart", arg);
    }

    public static void sendOrderEvent(SavedAddress address, OrderInfo response, String userId) {
        // Nothing is tracked without a response and an order id.
        if (response==null)
            return;

        if (response.getOrderId()==null)
            return;

        // The work runs asynchronously: this method returns before the task runs, completion is
        // ignored and errors go to the ErrorConsumer.
        AnalyticsTask task = new AnalyticsTask(response, 2, userId,address);
        // subscribeOn moves the task onto the io scheduler, and nothing runs until the subscribe
        // call below.
        Completable completable = new CompletableSourceBuilder(task).subscribeOn(SchedulerProvider.io);
        Action onComplete = Functions.EMPTY_ACTION;
        ErrorConsumer onError = new ErrorConsumer(14);
        completable.subscribe(new CallbackCompletableObserver(onError, onComplete));
    }

    /* --- Login event --- */
    public static void trackLogin(final UserModel userModel, boolean isFirstTime) {


        if (userModel == null)
            return;

        HashMap<String, Object> arg = new HashMap<>();
        arg.put("Name", userModel.getName());
        arg.put("Country", PrefManager.getInstance().getCountryIsoCode().toUpperCase());
        arg.put("Language", PrefManager.getInstance().getAppLanguage());
        // Identity strips the plus sign while Phone keeps it. For country code "+1" and number
        // "5550100" they are "15550100" and "+15550100".
        arg.put("Identity", userModel.getCountryCode().replace("+","")+ userModel.getPhnNo());
        arg.put("Phone", userModel.getCountryCode() + userModel.getPhnNo());
        arg.put("MongerUserID", userModel.getId());
        // An empty medium means phone login, GOOGLE in any letter case maps to "GOOGLE", and every
        // other medium is reported as "FB".
        arg.put("Login", userModel.getMedium().isEmpty() ?
                "Phone" : (userModel.getMedium().equalsIgnoreCase("GOOGLE") ?
                "GOOGLE" : "FB"));

        // First logins register the user with onUserLogin, and later calls only update the profile
        // with the same map. The no-argument Handler binds to the calling thread's Looper, so this
        // branch must run on a thread that has one.
        if (isFirstTime) {
            App.cleverTapApi.onUserLogin(arg);
            // follow-up task for the logged-in user runs after a short delay
            new Handler().postDelayed(new DelayedUserTask(userModel, 2), 100L);
        }
        else
            App.cleverTapApi.pushProfile(arg);
    }


}
