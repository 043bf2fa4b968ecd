/*
 * Reads cart and menu item fields from JSON that arrives as Gson JsonObject values. Each value is
 * first re-parsed through getJSONObject into an org.json JSONObject, then a single key is read,
 * with a fixed default (0, -1, 0.0, false, empty string or null) when the key is missing or the
 * input will not parse. A second group builds trimmed customization JSON strings, with
 * getFilterCustomization choosing between getCustomizationJsonString and
 * getSubCategoryCustomization by the product's typeId. A third group turns customization arrays
 * into CustomizationDetailData lists with Gson and inserts a summary entry at index 0 whose
 * default price comes from getDefaultPrice. Between calls the class keeps only its one shared
 * instance, so the methods can be called in any order.
 */
package com.torlevex.api.model.helper;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationDetailData;
import com.torlevex.api.model.cartModel.SpicyConfigData;
import com.torlevex.api.model.homeresponse.DisplayDay;
import com.torlevex.api.model.menu.Asset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.data.util.tracking.analytics.BundleFactory;
import app.core.data.util.tracking.analytics.EmptyStringChecker;

public class JSONObjectDecryptHelper {
    /**
     * Lazily created shared instance; the object has no other fields, so every method works only
     * on its arguments.
     */
    private static JSONObjectDecryptHelper helper;

    // Constructor
    private JSONObjectDecryptHelper(){}

    //Singleton
    public static JSONObjectDecryptHelper getInstance(){
        // Created on first request and reused afterwards; the check is not synchronized.
        if(helper==null)
            helper=new JSONObjectDecryptHelper();
        return helper;
    }

    /**
     * True only when errCode is 0, 2 or 3; any other code gives false.
     */
    public boolean getItemNotAvaliable(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);
        // Starts at -1 so that a missing or unreadable errCode, or input that does not parse,
        // falls through to false. For example, {"errCode":2} gives true, while {} keeps -1 and
        // gives false.
        int code = -1;
        if(jsonObject!=null) {
            try {
                code = jsonObject.getInt("errCode");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        // Unlike getErrCode, which reports 0 for a missing code, this method treats a missing code
        // as available, because -1 is not in the set.
        return  code==0 || code==2 || code==3;

    }

    // Get Name
    public String getName(JsonObject object){
        // The argument must be non-null, since getJSONObject calls toString on it directly; the
        // same holds for every method here that takes a JsonObject.
        JSONObject jsonObject=getJSONObject(object);
        if(jsonObject!=null) {
            try {
                return jsonObject.getString("name");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        // Reached both when the input fails to parse and when "name" is absent, so callers cannot
        // tell these two cases apart.
        return "";
    }

    // Get Error Code
    public int getErrCode(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getInt("errCode");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        // A missing errCode also returns 0, the same value a response that really carries errCode
        // 0 would give.
        return 0;
    }

    // Get SKU
    public int getSKU(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getInt("sku");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        // -1 marks a missing or non-numeric sku, or input that does not parse.
        return -1;
    }

    // Get Error Messages
    public String getErrMsg(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getString("errMsg");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return "";
    }

    // Get Category Name
    public String getCatName(JsonObject object){
        // Despite the method name, the value read is the "catId" key, returned as text.
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getString("catId");
            } catch (JSONException e) {
                // Unlike its neighbours, this method prints the stack trace instead of passing the
                // error to BundleFactory.logJsonError.
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Deserializes the "assets" array into Asset objects with Gson; the result is null when the
     * key is absent or the input does not parse.
     */
    public List<Asset> getAssets(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);
        List<Asset> assets;

        if(jsonObject!=null) {
            try {
                // Checking has first means that a missing key returns null without going through
                // the JSONException path.
                if(jsonObject.has("assets")){
                    // The org.json value is serialized back to text so that Gson can map it
                    // through a TypeToken for List<Asset>; only JSONException is caught around
                    // this call.
                    assets = new Gson().fromJson(jsonObject.get("assets").toString(), new TypeToken<List<Asset>>() {}.getType());
                    return assets;
                }

            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }

        return null;
    }
    // Category ID
    public int getCatId(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getInt("catId");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return -1;
    }

    // Get Customization (reads catId)
    public String getCustomization(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getString("catId");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return "";
    }

    // Image URL of the first asset
    public String getImageUrl(JsonObject object){
        // Parses the same "assets" array as getAssets but keeps only the src of the first element.
        JSONObject jsonObject=getJSONObject(object);
        List<Asset> assets;
        if(jsonObject!=null) {
            try {
                if(jsonObject.has("assets")){
                    assets = new Gson().fromJson(jsonObject.get("assets").toString(), new TypeToken<List<Asset>>() {}.getType());
                    // An empty or null list falls through to the empty string, as does a missing
                    // key.
                    if(assets!=null && assets.size()>0)
                      return assets.get(0).getSrc();
                }
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return "";
    }


    // Filters the customization JSON by product type
    public String getFilterCustomization(String s) {
        // The empty string is returned when the input is not valid JSON or has neither "typeId"
        // nor "subItem".
        String subItemStr = "";
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("typeId")) {
                // The cast requires typeId to be a JSON string.
                String tempStr = (String) jsonObject.get("typeId");
                // The four named product types share one builder; any other typeId string is
                // treated as a sub-item product. For example, "bundle" goes to
                // getCustomizationJsonString, while "combo" goes to getSubCategoryCustomization.
                switch (tempStr) {
                    case "simple":
                        subItemStr = getCustomizationJsonString(jsonObject);
                        break;
                    case "configurable":
                        subItemStr = getCustomizationJsonString(jsonObject);
                        break;
                    case "bundle":
                        subItemStr = getCustomizationJsonString(jsonObject);
                        break;
                    case "bundle_group":
                        subItemStr = getCustomizationJsonString(jsonObject);
                        break;
                    default:
                        subItemStr = getSubCategoryCustomization(jsonObject);
                }
            } else if (jsonObject.has("subItem")) {
                // With no typeId, a "subItem" key alone is enough to select the sub-item builder.
                subItemStr = getSubCategoryCustomization(jsonObject);
            }
        } catch (JSONException e) {
            BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
        }
        return subItemStr;
    }

    // First error code of the item or of its sub items
    public int getSubCategoryError(JSONObject jsonObject) {
        // Returns the item's own errCode when present and not -1; otherwise the first sub item
        // whose errCode is not -1. For example,
        // {"errCode":-1,"subItem":[{"errCode":-1},{"errCode":4}]} gives 4.
        try {
            // A top-level errCode of -1 counts as "no error" and sends the search down to the sub
            // items.
            if (jsonObject.has("errCode") && jsonObject.getInt("errCode") != -1) {
                return jsonObject.getInt("errCode");
            } else {
                // A missing or non-array "subItem" lands in the empty catch and yields -1; sub
                // items that are not objects or lack "errCode" are skipped.
                JSONArray jsonArray = (JSONArray) jsonObject.get("subItem");
                for (int loop = 0; loop < jsonArray.length(); loop++) {
                    JSONObject jsonObjectTemp = jsonArray.optJSONObject(loop);
                    // optInt with a -1 default lets entries without errCode be skipped instead of
                    // throwing.
                    if (jsonObjectTemp != null && jsonObjectTemp.optInt("errCode", -1) != -1) {
                        return jsonObjectTemp.getInt("errCode");
                    }
                }
            }
        } catch (Exception e) {
        }
        // Also reached when no sub item reports an error or when any step throws, because the
        // catch above swallows every exception.
        return -1;
    }

    /**
     * Returns the errMsg that matches the error getSubCategoryError would report, or the caller's
     * errMsg when none is found or reading fails.
     */
    public String getSubCategoryErrorMsg(JSONObject jsonObject, String errMsg) {
        try {
            // Requires both errCode and errMsg on the top level; a code without a message falls
            // through to scanning the sub items.
            if (jsonObject.has("errCode") && jsonObject.has("errMsg") && jsonObject.getInt("errCode") != -1) {
                return jsonObject.getString("errMsg");
            } else {
                JSONArray jsonArray = (JSONArray) jsonObject.get("subItem");
                for (int loop = 0; loop < jsonArray.length(); loop++) {
                    JSONObject jsonObjectTemp = jsonArray.optJSONObject(loop);
                    // Sub items that are not objects or lack "errCode" are skipped.
                    if (jsonObjectTemp == null || !jsonObjectTemp.has("errCode")) {
                        continue;
                    }
                    // The cast needs errCode to be stored as an Integer; any other type throws,
                    // and the catch below returns the fallback message.
                    int erreCode = (int) jsonObjectTemp.get("errCode");
                    if (erreCode != -1) {
                        // A sub item with an error code but no errMsg throws here, so the caller's
                        // errMsg is returned instead of an empty string.
                        return jsonObjectTemp.getString("errMsg");
                    }
                }
            }
        } catch (Exception e) {
        }
        // The caller's errMsg is the result in every non-matching or failing case.
        return errMsg;
    }

    // Get Price
    public double getPrice(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                // getDouble accepts integer values as well, so {"price":5} gives 5.0.
                return jsonObject.getDouble("price");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        // 0.0 is both the default and a real price, so callers cannot tell a missing price from a
        // free one.
        return 0.0;
    }

    // Get Quantity
    public int getQuantity(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getInt("qty");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return 0;
    }

    // Get CouponApplied
    public int getCouponApplied(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                // Default 0 when couponApplied is missing or not numeric.
                return jsonObject.getInt("couponApplied");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return 0;
    }
    // Get CoupErrRsn
    public int getCouponErrRsn(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getInt("couponErrRsn");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        // 0 is the default when no coupon error reason is present.
        return 0;
    }
    // Get CoupeErrMeg
    public String getCouponErrMsg(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getString("couponErrMsg");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return "";
    }

    // SubOptionStr
    public String getDefaultCustomization(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                // The key read is "subOptionStr", returned as text.
                return jsonObject.getString("subOptionStr");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return "";
    }

    // BUNDLE PRODUCT DATA
    // ProductTypeId
    public String getProductTypeId(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                // Returns the product's typeId, the same field getFilterCustomization uses to
                // choose a builder.
                return jsonObject.getString("typeId");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return "";
    }

    // BundleProductTypeId
    public String getBundleProductTypeId(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getString("bundleTypeId");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return "";
    }

    // ProductId
    public int getProductId(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                // The product id comes from the "id" key; -1 means missing or unreadable.
                return jsonObject.getInt("id");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return -1;
    }

    // OriginalPrice
    public double getOriginalPrice(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getDouble("originalPrice");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return 0.0;
    }

    // SpecialPrice
    public double getSpecialPrice(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getDouble("specialPrice");
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return 0.0;
    }

    // Free item
    public boolean isFreeItem(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                // getBoolean accepts a real boolean or the strings "true" and "false"; any other
                // value reaches the catch.
                return jsonObject.getBoolean("freeItem");
            } catch (JSONException e) {
                // A missing or non-boolean flag counts as false, and nothing is logged for it.
                return false;
            }
        }
        return false;
    }

    // isDiscountItem
    public boolean isDiscountedItem(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.getBoolean("isDiscountItem");
            } catch (JSONException e) {
                // Same rule as isFreeItem: a missing or non-boolean isDiscountItem counts as
                // false, with no log.
                return false;
            }
        }
        return false;
    }

    // isDefaultProduct
    public boolean isDefaultProduct(JsonObject object){
        // Unlike isFreeItem, this method reads the value through a direct cast, so isDefault must
        // be stored as a Boolean.
        try {
            JSONObject jsonObject = getJSONObject(object);
            if(jsonObject!=null) {
                if (jsonObject.has("isDefault")) {
                    return (boolean) jsonObject.get("isDefault");
                }
            }
        } catch (JSONException e) {
            BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
        }
        return false;
    }

    // DisplayDay
    public DisplayDay getDisplayDay(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                // get throws JSONException when "displayDay" is absent, which leads to the null
                // result below.
                String displayDayJson = jsonObject.get("displayDay").toString();
                // The nested object is serialized back to text and mapped onto DisplayDay by Gson.
                DisplayDay displayDay = new Gson().fromJson(displayDayJson, DisplayDay.class);
                return displayDay;
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        return null;
    }

    // Customization details from editDesc
    public List<CustomizationDetailData> getCustomizationDetailData(JsonObject object){
        // Converts the "editDesc" array into CustomizationDetailData objects.
        JSONObject jsonObject=getJSONObject(object);
        // The empty list set here is never returned: every path either replaces it with Gson's
        // result or returns null.
        List<CustomizationDetailData> customizationDetailData = new ArrayList<>();
        if(jsonObject!=null) {
            try {
                String editDecJson = jsonObject.get("editDesc").toString();
                customizationDetailData = new Gson().fromJson(editDecJson, new TypeToken<List<CustomizationDetailData>>() {}.getType());
                return customizationDetailData;
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
                return null;
            } catch (Exception e){
                Log.d("Error", ": "+e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Reports only whether an "items" key exists, whatever its value.
     */
    public boolean checkIsItems(JsonObject object){
        JSONObject jsonObject=getJSONObject(object);

        if(jsonObject!=null) {
            try {
                return jsonObject.has("items");
            } catch (Exception e){
                Log.d("Error", ": "+e.getMessage());
            }
        }
        return false;
    }

    // SpicyConfigData
    public List<SpicyConfigData> getSpicyConfigData(String spicyData){
        // Parses text holding a JSON array of SpicyConfigData; empty text or a parse failure gives
        // null rather than an empty list.
        List<SpicyConfigData> customizationDetailData = new ArrayList<>();
        if(!EmptyStringChecker.isEmpty(spicyData)) {
            try {
                customizationDetailData = new Gson().fromJson(spicyData, new TypeToken<List<SpicyConfigData>>() {
                }.getType());
            } catch (Exception e){
                Log.d("Error", ": "+e.getMessage());
                return null;
            }
            return customizationDetailData;
        }
        return null;
    }

    /**
     * Text version of checkIsItems; text that is not a JSON object gives false.
     */
    public boolean checkIsItems(String s){
        JSONObject jsonObject  = null;
        try {
            jsonObject = new JSONObject(s);
            return jsonObject.has("items");
        } catch (Exception e){
            Log.d("Error", ": "+e.getMessage());
            return false;
        }
    }

    // Customization JSON for a single or bundle product
    private String getCustomizationJsonString(JSONObject jsonObject) {
        // Builds a new object instead of editing the input, so that only the listed keys reach the
        // result.
        JSONObject jsonObjectResponse = new JSONObject();
        try {

            if (jsonObject.has("id")) {
                jsonObjectResponse.put("id", jsonObject.get("id"));
            }
            if (jsonObject.has("catId")) {
                jsonObjectResponse.put("catId", jsonObject.get("catId"));
            }
            // price and qty are always written as 0, even when the source carries real values.
            jsonObjectResponse.put("price", 0);
            if (jsonObject.has("typeId")) {
                jsonObjectResponse.put("typeId", jsonObject.get("typeId"));
            }
            jsonObjectResponse.put("qty", 0);
            if (jsonObject.has("variants")) {
                jsonObjectResponse.put("variants", jsonObject.get("variants"));
            }
            // When isDefault is true, items are dropped and only the flag is kept. When isDefault
            // is false, the items are copied. When the flag is absent, items are copied as they
            // are.
            if (jsonObject.has("isDefault")) {
                // The cast requires isDefault to be a Boolean.
                boolean isDefault = (boolean) jsonObject.get("isDefault");
                if(!isDefault) {
                    if (jsonObject.has("items")) {
                        jsonObjectResponse.put("items", jsonObject.get("items"));
                    }
                }
                jsonObjectResponse.put("isDefault", isDefault);
            } else {
                if (jsonObject.has("items")) {
                    jsonObjectResponse.put("items", jsonObject.get("items"));
                }
            }

            // bundle is read as a two-level map, option to choice to choice object; every choice
            // object is trimmed to qty, variants, items and isDefault.
            if (jsonObject.has("bundle")) {
                JSONObject bundleJsonObject = (JSONObject) jsonObject.get("bundle");
                Iterator<String> bundleIterator = bundleJsonObject.keys();
                while(bundleIterator.hasNext()){
                    String mainKey = String.valueOf(bundleIterator.next());
                    JSONObject bundleSubMainJsonObject = (JSONObject) bundleJsonObject.get(mainKey);
                    Iterator<String> bundleSubIterator = bundleSubMainJsonObject.keys();
                    while(bundleSubIterator.hasNext()) {
                        String subkey = String.valueOf(bundleSubIterator.next());
                        JSONObject subJsonObject = (JSONObject) bundleSubMainJsonObject.get(subkey);
                        JSONObject newSubJsonObject = new JSONObject();
                        if (subJsonObject.has("qty")) {
                            newSubJsonObject.put("qty", subJsonObject.get("qty"));
                        }
                        if (subJsonObject.has("variants")) {
                            newSubJsonObject.put("variants", subJsonObject.get("variants"));
                        }
                        // At this level a choice object without isDefault loses its items, unlike
                        // the top level, where items are kept when the flag is absent.
                        if (subJsonObject.has("isDefault")) {
                            boolean isDefault = (boolean) subJsonObject.get("isDefault");
                            if(!isDefault) {
                                if (subJsonObject.has("items")) {
                                    newSubJsonObject.put("items", subJsonObject.get("items"));
                                }
                            }
                            newSubJsonObject.put("isDefault", isDefault);
                        }
                        // Replaces the entry inside the input's own bundle object, so the caller's
                        // JSONObject is changed too; the same trimmed object is then attached to
                        // the response.
                        bundleSubMainJsonObject.put(subkey, newSubJsonObject);
                    }
                }
                jsonObjectResponse.put("bundle", bundleJsonObject);
            }
        } catch (JSONException e) {
            // After a JSONException the keys written so far are still returned, so the result can
            // be partial.
            BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
        }
        return jsonObjectResponse.toString();
    }

    // Sub Item
    private String getSubCategoryCustomization(JSONObject jsonObject) {
        // Trims a sub-item product to catId, price, qty and subItem, keeping in each sub item only
        // the fields an order needs.
        JSONObject jsonObjectResponse = new JSONObject();
        try {

            if (jsonObject.has("catId")) {
                jsonObjectResponse.put("catId", jsonObject.get("catId"));
            }
            // Top-level price and qty are zeroed, and only when present, whereas the sub items
            // below keep their real values.
            if (jsonObject.has("price")) {
                jsonObjectResponse.put("price", 0);
            }
            if (jsonObject.has("qty")) {
                jsonObjectResponse.put("qty", 0);
            }
            if (jsonObject.has("subItem")) {
                JSONArray jsonArray = (JSONArray) jsonObject.get("subItem");
                JSONArray jsonArrayResponse = new JSONArray();
                for (int loop = 0; loop < jsonArray.length(); loop++) {
                    // Each subItem entry must be a JSON object; any other entry ends the loop
                    // through the catch and leaves out subItem.
                    JSONObject jsonObjectTemp = (JSONObject) jsonArray.get(loop);
                    JSONObject jsonObjectOrder = new JSONObject();
                    if (jsonObjectTemp.has("variants")) {
                        jsonObjectOrder.put("variants", jsonObjectTemp.get("variants"));
                    }
                    if (jsonObjectTemp.has("isDefault")) {
                        // For example, {"isDefault":true,"items":[...],"qty":1} becomes
                        // {"isDefault":true,"qty":1}, while the same entry with false keeps its
                        // items.
                        boolean isDefault = (boolean) jsonObjectTemp.get("isDefault");
                        if(!isDefault) {
                            if (jsonObjectTemp.has("items")) {
                                jsonObjectOrder.put("items", jsonObjectTemp.get("items"));
                            }
                        }
                        jsonObjectOrder.put("isDefault", isDefault);
                    } else {
                        if (jsonObjectTemp.has("items")) {
                            jsonObjectOrder.put("items", jsonObjectTemp.get("items"));
                        }
                    }
                    if (jsonObjectTemp.has("qty")) {
                        jsonObjectOrder.put("qty", jsonObjectTemp.get("qty"));
                    }
                    if (jsonObjectTemp.has("catId")) {
                        jsonObjectOrder.put("catId", jsonObjectTemp.get("catId"));
                    }
                    if (jsonObjectTemp.has("typeId")) {
                        jsonObjectOrder.put("typeId", jsonObjectTemp.get("typeId"));
                    }
                    if (jsonObjectTemp.has("id")) {
                        jsonObjectOrder.put("id", jsonObjectTemp.get("id"));
                    }
                    if (jsonObjectTemp.has("price")) {
                        jsonObjectOrder.put("price", jsonObjectTemp.get("price"));
                    }
                    // Sub items keep their original order in the response array.
                    jsonArrayResponse.put(jsonObjectOrder);
                }
                jsonObjectResponse.put("subItem", jsonArrayResponse);
            }
        } catch (JSONException e) {
            BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
        }
        return jsonObjectResponse.toString();
    }

    /**
     * Flattens the editDesc arrays of all given sub items into one array, in order; entries
     * without editDesc add nothing.
     */
    public String getSubItemEditDesc(JSONArray jsonArrayParameter) {
        JSONArray jsonArrayResponse = new JSONArray();
        try {
            for (int loop = 0; loop < jsonArrayParameter.length(); loop++) {
                JSONObject jsonObject = (JSONObject) jsonArrayParameter.get(loop);
                if (jsonObject.has("editDesc")) {
                    JSONArray jsonArray = (JSONArray) jsonObject.get("editDesc");
                    for (int innerloop = 0; innerloop < jsonArray.length(); innerloop++) {
                        // Each editDesc entry must be an object; a failure stops the loop, and the
                        // entries gathered so far are still returned.
                        jsonArrayResponse.put((JSONObject) jsonArray.get(innerloop));
                    }
                }
            }
        } catch (JSONException e) {
            BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
        }
        return jsonArrayResponse.toString();
    }

    /**
     * Text version of the editDesc parse: text that is not a JSON array, or a Gson failure, gives
     * null.
     */
    public List<CustomizationDetailData> getCustomizationDetailData(String customisationString) {
        JSONArray jsonArray = getJSONArray(customisationString);
        List<CustomizationDetailData> customizationDetailData = new ArrayList<>();
        if(jsonArray!=null) {
            try {
                customizationDetailData = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<CustomizationDetailData>>() {
                }.getType());
            } catch (Exception e) {
                Log.d("Error", ": " + e.getMessage());
                return null;
            }
            return customizationDetailData;
        }
        return null;
    }

    /**
     * Parses the cart row's temporary customization array and prepends a summary entry built from
     * the row's own name and selling price.
     */
    public List<CustomizationDetailData> getSubCategoryCustomizationDetailData(CartTable cartTable) {
        JSONArray jsonArray = getJSONArray(cartTable.getTempCustomizationData());
        JSONArray jsonArrayParam = new JSONArray();
        List<CustomizationDetailData> customizationDetailData = null;
        if(jsonArray!=null) {
            try {
                customizationDetailData = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<CustomizationDetailData>>() {
                }.getType());
                CustomizationDetailData tempCustomizationDetailData = new CustomizationDetailData();
                tempCustomizationDetailData.setTitle(cartTable.getName());
                tempCustomizationDetailData.setSellingPrice( cartTable.getSellingPrice());
                // The default price is computed before the summary is inserted, so it is the
                // highest defaultPrice among the parsed entries only.
                tempCustomizationDetailData.setDefaultPrice(getDefaultPrice(customizationDetailData));
                // Index 0 holds the summary and the parsed customizations follow from index 1.
                customizationDetailData.add(0, tempCustomizationDetailData);
            } catch (Exception e) {
                Log.d("Error", ": " + e.getMessage());
                return null;
            }
            return customizationDetailData;
        }
        // Still null here, because the temporary data was not a JSON array.
        return customizationDetailData;
    }

    /**
     * Collects editDesc entries from every subItem, parses them, and prepends a summary titled
     * with the product name and price.
     */
    public List<CustomizationDetailData> getSubCategoryCustomizationDetailData(JsonObject object) {
        JSONObject jsonObject = getJSONObject(object);
        JSONArray jsonArrayParam = new JSONArray();
        JSONObject tempJsonObject;
        List<CustomizationDetailData> customizationDetailData = null;
        if (jsonObject!=null && jsonObject.has("subItem")) {
            try {
                JSONArray mainSubItemJsonArray = (JSONArray) jsonObject.get("subItem");
                for (int mainSubItemLoop = 0; mainSubItemLoop < mainSubItemJsonArray.length(); mainSubItemLoop++) {
                    // A subItem entry that is not an object stops the gathering; the entries
                    // collected so far are still parsed below.
                    tempJsonObject = (JSONObject) mainSubItemJsonArray.get(mainSubItemLoop);
                    if (tempJsonObject.has("editDesc")) {
                        JSONArray editDescJsonArray = (JSONArray) tempJsonObject.get("editDesc");
                        for (int editDescJsonLoop = 0; editDescJsonLoop < editDescJsonArray.length(); editDescJsonLoop++) {
                            jsonArrayParam.put((JSONObject) editDescJsonArray.get(editDescJsonLoop));
                        }
                    }
                }
            } catch (JSONException e) {
                BundleFactory.logJsonError(e, new StringBuilder(": "), "Error");
            }
        }
        try {

            // Runs even when the input had no subItem, so the result is then a list holding only
            // the summary entry.
            customizationDetailData = new Gson().fromJson(jsonArrayParam.toString(), new TypeToken<List<CustomizationDetailData>>() {
            }.getType());

            CustomizationDetailData tempCustomizationDetailData = new CustomizationDetailData();

            // Title and selling price are set only when both "name" and "price" exist; otherwise
            // the summary keeps the defaults of a fresh CustomizationDetailData.
            if(jsonObject!=null && jsonObject.has("name") && jsonObject.has("price")){
                tempCustomizationDetailData.setTitle((String)jsonObject.get("name"));
                // The branch follows the runtime type org.json parsed for price. For example, 12
                // is read as an Integer and 12.5 as a Double, which becomes 12.5f.
                if(jsonObject.get("price") instanceof Integer){
                    tempCustomizationDetailData.setSellingPrice((int)jsonObject.get("price"));
                } else if(jsonObject.get("price") instanceof Float){
                    tempCustomizationDetailData.setSellingPrice((int)jsonObject.get("price"));
                } else if(jsonObject.get("price") instanceof Double){
                    tempCustomizationDetailData.setSellingPrice((float)((double)jsonObject.get("price")));
                }
            }

          // Computed on the parsed entries before the summary is inserted, so the summary's own
          // unset default price plays no part.
          tempCustomizationDetailData.setDefaultPrice(getDefaultPrice(customizationDetailData));
            customizationDetailData.add(0, tempCustomizationDetailData);
        } catch (Exception e) {
            Log.d("Error", ": " + e.getMessage());
            // Any failure, including one in the price casts above, makes the whole result null.
            return null;
        }
        return customizationDetailData;
    }

    /**
     * Returns the largest defaultPrice in the list, or 0 for an empty list. For example, defaults
     * 3.5, 7 and 5 give 7.
     */
    private float getDefaultPrice(List<CustomizationDetailData> customizationDetailDataList){
        float price = 0.0f;
        // The first element seeds the maximum, so a list of negative prices returns its largest
        // negative value instead of 0.
        if(customizationDetailDataList.size() > 1){
            price = customizationDetailDataList.get(0).getDefaultPrice();
            for(int loop = 1; loop < customizationDetailDataList.size(); loop++){
                if(price < customizationDetailDataList.get(loop).getDefaultPrice()){
                    price = customizationDetailDataList.get(loop).getDefaultPrice();
                }
            }
        } else if(customizationDetailDataList.size() == 1){
            price = customizationDetailDataList.get(0).getDefaultPrice();
        }
        return price;
    }

    /**
     * Bridges Gson and org.json by serializing the Gson tree to text and parsing that text again;
     * every JsonObject getter above depends on it.
     */
    private JSONObject getJSONObject(JsonObject object){
        JSONObject jsonObjectParam;
        try {
            jsonObjectParam=new JSONObject(object.toString());
            return jsonObjectParam;
        } catch (JSONException e) {
            Log.d("Error", ": ");
            // Null tells each caller to skip reading and return its own default.
            return null;
        }
    }

    /**
     * Parses text as a JSON array; text that is not an array gives null, which the list builders
     * treat as "nothing to parse".
     */
    private JSONArray getJSONArray(String s){
        JSONArray jsonArrayParam;
        try {
            jsonArrayParam=new JSONArray(s);
            return jsonArrayParam;
        } catch (JSONException e) {
            Log.d("Error", ": ");
            return null;
        }
    }
}
