// Stand-in for the app's backend, written for this project: menu, prices, search, home widgets,
// CDN JSON files, promotions and cart pricing, all computed from data/menu.json, home.json and
// promotions.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.User;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.BackendServer.OPTIONAL;
import static stubs.backend.BackendServer.PUBLIC;

/**
 * Serves the menu, product search, price lists, home widgets, CDN JSON files, promotions and
 * carts, all built on each request from the menu, home, promotion and config JSON held by the
 * BackendServer, with each product and option price scaled by the chosen price config's factor.
 * routes() registers every endpoint on that server. A POST to order-service/cart stores the cart
 * in the carts map, and a later GET finds it there, so the GET gives 404 until a POST has made the
 * cart. Each pricing pass rebuilds the lines and then checks the coupon, the surprise offer, the
 * delivery fee parts, the small-order fee and taxes in turn. It takes VAT out of the total as the
 * included share: a total of 10.5 at 5 percent gives 10.5 × 5 / 105 = 0.5.
 */
final class Catalog {

    /** A priced cart as last validated; the response map is what the app receives. */
    static final class Cart {
        String id, userId, coupon, orderType = "DELIVERY", addressId, priceConfig, hash, couponMsg;
        int storeId;
        JsonArray items = new JsonArray(), freePicks = new JsonArray(); // freePicks: the products picked for a free-item coupon
        Map<String, Object> res;
        List<Map<String, Object>> lines = new ArrayList<>();
        double subTotal, discount, shipping, total, vat;
        boolean itemsOk, couponOk, applySurprise, surpriseOffered; // applySurprise: the app may offer the surprise coupon on this cart
        Map<String, Object> deal;
        long updatedAt;
    }

    private final BackendServer s;
    final Map<String, Cart> carts = new HashMap<>();
    private final long loadedAt = System.currentTimeMillis();

    Catalog(BackendServer s) { this.s = s; }

    // ------------------------------------------------------------------ menu data

    List<JsonObject> products() { return J.objs(J.arr(s.menu, "products")); }

    JsonObject product(int id) {
        for (JsonObject p : products()) if (J.integer(p, "id", -1) == id) return p;
        return null;
    }

    List<JsonObject> categories() { return J.objs(J.arr(s.menu, "categories")); }

    JsonObject priceConfigFor(String orderType, String id) {
        List<JsonObject> pcs = J.objs(J.arr(s.menu, "priceConfigs"));
        for (JsonObject pc : pcs) if (id != null && id.equals(J.str(pc, "priceConfig"))) return pc;
        String ot = orderType == null ? "DELIVERY" : orderType.toUpperCase(Locale.ROOT);
        for (JsonObject pc : pcs) for (JsonElement e : J.arr(pc, "orderTypes")) if (e.getAsString().equals(ot)) return pc;
        return pcs.get(0);
    }

    static double price(double base, JsonObject pc) { return J.r3(base * J.num(pc, "factor", 1.0)); }

    private Map<String, Object> option(JsonObject o, int pos, JsonObject pc, int count) {
        int id = J.integer(o, "id", 0);
        int def = J.integer(o, "default", 0);
        return J.m("id", id, "position", pos, "name", J.str(o, "name"), "title", J.str(o, "name"),
                "price", price(J.num(o, "price", 0), pc), "default", def, "selected", count > 0 ? 1 : 0,
                "selectionQty", count, "sku", id, "sdmId", id, "option_id", id, "selection_id", id,
                "menuKey", "O" + id, "imageThumbnail", s.base + "images/o" + id + ".png", "subOptions", List.of(),
                "assets", List.of(J.m("src", s.base + "images/o" + id + ".png", "type", "image")),
                "dependentSteps", List.of());
    }

    Map<String, Object> step(JsonObject st, int pos, JsonObject pc, List<Integer> selected) {
        List<Object> opts = new ArrayList<>();
        int i = 0;
        for (JsonObject o : J.objs(J.arr(st, "options")))
            opts.add(option(o, ++i, pc, selected == null ? J.integer(o, "default", 0) : Collections.frequency(selected, J.integer(o, "id", 0))));
        int id = J.integer(st, "id", 0);
        return J.m("id", id, "stepId", id, "position", pos, "title", J.str(st, "title"), "subtitle", J.str(st, "title"),
                "type", J.str(st, "type"), "minimum", J.integer(st, "minimum", 0), "maximum", J.integer(st, "maximum", 1),
                "isModifier", J.integer(st, "isModifier", 0), "isAddon", J.integer(st, "isModifier", 0), "isDependent", 0,
                "ingredient", 0, "isHidden", 0, "options", opts);
    }

    /** The app's ProductDbDto JSON for one product, priced for the given price config. */
    Map<String, Object> productJson(JsonObject p, Req r, JsonObject pc, boolean withSteps) {
        int id = J.integer(p, "id", 0);
        double pr = price(J.num(p, "price", 0), pc);
        String name = J.str(p, r != null && r.ar() ? "nameAr" : "name", J.str(p, "name"));
        String img = s.base + "images/p" + id + ".png";
        boolean hasSteps = J.arr(p, "steps").size() > 0;
        Map<String, Object> m = J.m("id", id, "position", products().indexOf(p) + 1, "catId", J.integer(p, "catId", 0),
                "categories", List.of(J.integer(p, "catId", 0)), "name", name, "description", J.str(p, "desc"),
                "shortDesc", J.str(p, "desc"), "longDesc", J.str(p, "desc"), "sku", J.integer(p, "sku", id), "sdmId", id,
                "typeId", hasSteps ? "bundle" : "simple", "bundleTypeId", hasSteps ? "bundle" : "simple",
                "originalTypeId", hasSteps ? "bundle" : "simple",
                "originalPrice", pr, "specialPrice", pr, "finalPrice", pr, "sellingPrice", pr, "orignalPrice", pr,
                "currency", J.str(s.menu, "currency", "OMR"), "menuKey", "P" + id, "menuId", J.integer(s.menu, "menuId", 1),
                "menuTempId", J.integer(s.menu, "menuTempId", 1), "language", r == null ? "En" : r.lang, "country", "OM",
                "image", img, "imageSmall", img, "imageThumbnail", img,
                "assets", List.of(J.m("src", img, "displayImg", img, "alt", name, "type", "image", "resolution", "1x")),
                "services", J.m("delevery", 1, "take_away", 1, "dine_in", 1, "carhop", 1, "drivethru", 1),
                "tags", J.ints(J.arr(p, "tags")), "metaKeyword", J.arr(p, "keywords"), "visibility", 1, "inSide", 0,
                "qty", 0, "selectedItem", 0, "limited_offer", 0);
        if (withSteps) {
            List<Object> steps = new ArrayList<>();
            int i = 0;
            for (JsonObject st : J.objs(J.arr(p, "steps"))) steps.add(step(st, ++i, pc, null));
            m.put("steps", steps);
        }
        return m;
    }

    private Map<String, Object> categoryJson(JsonObject c, Req r, JsonObject pc) {
        int id = J.integer(c, "id", 0);
        List<Object> prods = new ArrayList<>();
        boolean free = c.has("products"); // a coupon's free category: its listed products, at no charge
        for (JsonObject p : products())
            if (free ? J.ints(J.arr(c, "products")).contains(J.integer(p, "id", -1)) : J.integer(p, "catId", -1) == id)
                prods.add(productJson(p, r, free ? J.parseObj("{\"factor\":0}") : pc, true));
        String name = J.str(c, r.ar() ? "nameAr" : "name", J.str(c, "name"));
        return J.m("id", id, "name", name, "position", J.integer(c, "position", id), "level", 1, "parentId", 0,
                "isHidden", 0, "productCount", prods.size(), "slug", name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"),
                "code", "C" + id, "description", name, "breadcrumb", name, "subcategories", List.of(),
                "assets", List.of(J.m("src", J.str(c, "image"), "displayImg", J.str(c, "image"), "type", "image")),
                "products", prods, "paginate", J.m("nextPage", false, "count", prods.size(), "limit", prods.size()));
    }

    JsonObject category(int id) {
        for (JsonObject c : categories()) if (J.integer(c, "id", -1) == id) return c;
        for (JsonObject c : J.objs(J.arr(s.menu, "freeCategories"))) if (J.integer(c, "id", -1) == id) return c;
        throw new ApiError(404, "Category not found");
    }

    private List<Object> prices(JsonObject pc, List<JsonObject> prods, Integer stepId) {
        List<Object> out = new ArrayList<>();
        String id = J.str(pc, "priceConfig");
        for (JsonObject p : prods) {
            if (stepId == null) out.add(J.m("key", "P" + J.integer(p, "id", 0), "price", price(J.num(p, "price", 0), pc), "priceConfig", id));
            for (JsonObject st : J.objs(J.arr(p, "steps"))) {
                if (stepId != null && J.integer(st, "id", -1) != stepId) continue;
                for (JsonObject o : J.objs(J.arr(st, "options")))
                    out.add(J.m("key", "O" + J.integer(o, "id", 0), "price", price(J.num(o, "price", 0), pc), "priceConfig", id));
            }
        }
        return out;
    }

    private Map<String, Object> search(Req r, List<JsonObject> found) {
        int skip = Math.max(0, r.qi("skip", 0)), limit = r.qi("limit", 20) <= 0 ? 20 : r.qi("limit", 20);
        JsonObject pc = priceConfigFor(null, r.q("priceConfig"));
        List<Object> page = new ArrayList<>();
        for (int i = skip; i < Math.min(found.size(), skip + limit); i++) page.add(productJson(found.get(i), r, pc, true));
        return J.m("list", page, "pagination", J.m("nextPage", skip + limit < found.size(), "count", found.size(), "limit", limit));
    }

    private List<JsonObject> textSearch(String q, boolean byTag) {
        List<JsonObject> out = new ArrayList<>();
        if (q == null || q.isBlank()) return out;
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (JsonObject p : products()) {
            if (byTag) {
                try {
                    if (J.ints(J.arr(p, "tags")).contains(Integer.parseInt(q.trim()))) out.add(p);
                } catch (NumberFormatException ignored) {
                }
                continue;
            }
            String hay = (J.str(p, "name", "") + " " + J.str(p, "nameAr", "") + " " + J.str(p, "desc", "") + " "
                    + J.arr(p, "keywords")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= hay.contains(w);
            if (all) out.add(p);
        }
        return out;
    }

    private List<JsonObject> byIds(String csv) {
        List<JsonObject> out = new ArrayList<>();
        if (csv == null) return out;
        for (String part : csv.split(",")) {
            try {
                JsonObject p = product(Integer.parseInt(part.trim().replaceFirst("^P", "")));
                if (p != null) out.add(p);
            } catch (NumberFormatException ignored) {
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ home widgets

    List<Object> widgets(Req r) {
        JsonObject pc = priceConfigFor(null, null);
        List<Object> out = new ArrayList<>();
        for (JsonObject w : J.objs(J.arr(s.home, "widgets"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : w.entrySet()) if (!e.getKey().equals("source")) m.put(e.getKey(), e.getValue());
            m.put("language", r.lang);
            m.put("unicode", "");
            String src = J.str(w, "source");
            if ("categories".equals(src)) {
                List<Object> media = new ArrayList<>();
                for (JsonObject c : categories())
                    media.add(J.m("sequence", J.integer(c, "position", 0), "mediaType", "image", "mediaUrl", J.str(c, "image"),
                            "title", J.str(c, r.ar() ? "nameAr" : "name"),
                            "action", J.m("type", "category", "id", J.integer(c, "id", 0), "title", J.str(c, "name"))));
                m.put("media", media);
            } else if (src != null) {
                List<Object> prods = new ArrayList<>();
                int seq = 0;
                for (int id : J.ints(J.arr(s.menu, src))) {
                    JsonObject p = product(id);
                    if (p == null) continue;
                    prods.add(J.m("sequence", ++seq, "name_en", J.str(p, "name"), "name", J.str(p, r.ar() ? "nameAr" : "name"),
                            "productDesc", J.str(p, "desc"), "originalPrice", price(J.num(p, "price", 0), pc),
                            "mediaUrl", s.base + "images/p" + id + ".png", "mediaType", "image", "menuKey", "P" + id,
                            "action", J.m("id", id, "category_id", J.integer(p, "catId", 0), "categoryId", J.integer(p, "catId", 0),
                                    "type", J.arr(p, "steps").size() > 0 ? "bundle" : "simple", "delimeters", "")));
                }
                m.put("products", prods);
            }
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> homeResponse(Req r) {
        return J.m("country", "OM", "language", r.lang, "version", J.str(s.home, "version", "1"),
                "menuId", J.integer(s.menu, "menuId", 1), "menuTempId", J.integer(s.menu, "menuTempId", 1),
                "updatedAt", loadedAt, "data", widgets(r));
    }

    private static final Pattern HOME_FILE = Pattern.compile("home_([A-Za-z]+)_([A-Za-z]+)\\.json");
    private static final Pattern MENU_FILE = Pattern.compile("kfc_([A-Za-z]+)_(\\d+)_([A-Za-z]+)\\.json");
    private static final Pattern PICKUP_FILE = Pattern.compile("pickup_([A-Za-z]+)_([A-Za-z]+)\\.json");

    /** CDN JSON files: home_{country}_{lang}.json, kfc_{country}_{menuId}_{lang}.json, pickup_{country}_{lang}.json. */
    private Object blob(Req r) {
        String file = r.path.substring(r.path.lastIndexOf('/') + 1);
        Object body;
        String etag = null;
        Matcher m;
        if ((m = HOME_FILE.matcher(file)).matches()) {
            r.lang = m.group(2);
            String dataJson = s.gson.toJson(widgets(r));
            etag = J.sha1(dataJson).substring(0, 20);
            body = J.m("type", "HOME", "statusCode", 200, "message", "Success", "menuId", J.integer(s.menu, "menuId", 1),
                    "menuTempId", J.integer(s.menu, "menuTempId", 1), "language", m.group(2), "country", m.group(1),
                    "lastModified", String.valueOf(loadedAt), "etag", etag, "data", widgets(r));
        } else if ((m = MENU_FILE.matcher(file)).matches()) {
            r.lang = m.group(3);
            JsonObject pc = priceConfigFor(null, null);
            List<Object> cats = new ArrayList<>();
            for (JsonObject c : categories()) cats.add(categoryJson(c, r, pc));
            body = J.m("menuId", Integer.parseInt(m.group(2)), "country", m.group(1), "language", m.group(3),
                    "version", J.str(s.menu, "version"), "categories", cats, "tags", J.arr(s.menu, "tags"));
        } else if ((m = PICKUP_FILE.matcher(file)).matches()) {
            r.lang = m.group(2);
            body = s.pickupLocations(r);
        } else {
            throw new ApiError(404, "No such file: " + file);
        }
        return BackendServer.etagged(r, "application/json; charset=utf-8", s.gson.toJson(body).getBytes(StandardCharsets.UTF_8), etag);
    }

    // ------------------------------------------------------------------ coupons and promotions

    /** The coupon definition for a code: a promotion from promotions.json or the user's loyalty voucher. */
    JsonObject coupon(String code, User u) {
        for (JsonObject c : J.objs(J.arr(s.promos, "coupons")))
            if (code.equalsIgnoreCase(J.str(c, "couponCode", ""))) return c;
        return u == null ? null : s.loyalty.voucherCoupon(u.id, code);
    }

    private Map<String, Object> dealJson(JsonObject c, Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) m.put(e.getKey(), e.getValue());
        boolean ar = r != null && r.ar();
        m.put("ruleName", J.str(c, ar ? "ruleName_ar" : "ruleName_en"));
        m.put("shortDesc", J.str(c, ar ? "shortDesc_ar" : "shortDesc_en"));
        m.put("termsAndConds", J.str(c, ar ? "tnc_ar" : "tnc_en"));
        m.put("activeFlag", 1);
        m.put("couponType", J.str(c, "couponType", "COUPON"));
        m.put("timesUsed", 0);
        return m;
    }

    private List<Object> promotionList(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : J.objs(J.arr(s.promos, "coupons"))) if (J.integer(c, "isVisible", 1) == 1) out.add(dealJson(c, r));
        return out;
    }

    // ------------------------------------------------------------------ cart pricing

    static String orderTypeOf(String orderType, String subType) {
        String t = orderType != null ? orderType : subType;
        if (t == null) return "DELIVERY";
        t = t.toUpperCase(Locale.ROOT);
        return t.equals("DELIVERY") ? "DELIVERY" : "PICKUP";
    }

    private List<Integer> selectedOptions(JsonObject item) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : J.arr(item, "selectedOptions"))
            ids.add(e.isJsonObject() ? J.integer(e.getAsJsonObject(), "id", 0) : e.getAsInt());
        for (String key : new String[]{"steps", "bundleProductOptions"})
            for (JsonObject st : J.objs(J.arr(item, key)))
                for (JsonObject o : J.objs(J.arr(st, "options")))
                    if (J.integer(o, "selected", 0) > 0 || J.integer(o, "selectionQty", 0) > 0) ids.add(J.integer(o, "id", 0));
        // the app's shape: "bundle": {"<stepId>": {"<optionId>": {"qty": n}}}; an option taken n times is listed n times
        for (JsonElement step : J.obj(item, "bundle").asMap().values())
            if (step.isJsonObject()) for (Map.Entry<String, JsonElement> option : step.getAsJsonObject().entrySet())
                for (int n = option.getValue().isJsonObject() ? J.integer(option.getValue().getAsJsonObject(), "qty", 1) : 1; n > 0; n--)
                    ids.add(Integer.parseInt(option.getKey()));
        return ids;
    }

    /** Prices one cart line; the result is the item JSON the app reads (errCode -1 = fine). */
    private Map<String, Object> line(JsonObject item, Req r, JsonObject pc, String orderType, JsonObject storeObj) {
        int id = J.integer(item, "id", J.integer(item, "productId", 0));
        int qty = Math.max(1, J.integer(item, "qty", J.integer(item, "quantity", 1)));
        JsonObject p = product(id);
        if (p == null)
            return J.m("id", id, "name", J.str(item, "name", "Item " + id), "qty", qty, "price", 0.0, "finalPrice", 0.0, "errCode", 0,
                    "errMsg", "This item is no longer available");
        Map<String, Object> m = productJson(p, r, pc, false);
        List<Integer> chosen = selectedOptions(item);
        double unit = price(J.num(p, "price", 0), pc);
        int err = -1;
        String errMsg = "";
        List<Object> steps = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Object> editDesc = new ArrayList<>(); // the chosen options as the order detail reads them (CustomizationDetailData)
        int pos = 0;
        for (JsonObject st : J.objs(J.arr(p, "steps"))) {
            List<Integer> inStep = new ArrayList<>();
            for (JsonObject o : J.objs(J.arr(st, "options"))) if (chosen.contains(J.integer(o, "id", 0))) inStep.add(J.integer(o, "id", 0));
            if (inStep.isEmpty() && J.integer(st, "minimum", 0) > 0)
                for (JsonObject o : J.objs(J.arr(st, "options"))) if (J.integer(o, "default", 0) == 1) inStep.add(J.integer(o, "id", 0));
            if (inStep.size() > J.integer(st, "maximum", 1) || inStep.size() < J.integer(st, "minimum", 0)) {
                err = 0;
                errMsg = "Please check your choices for " + J.str(st, "title");
            }
            List<Integer> taken = new ArrayList<>(); // each chosen option as many times as it is taken
            for (JsonObject o : J.objs(J.arr(st, "options")))
                if (inStep.contains(J.integer(o, "id", 0))) {
                    int n = Math.max(1, Collections.frequency(chosen, J.integer(o, "id", 0)));
                    unit += price(J.num(o, "price", 0), pc) * n;
                    names.add(J.str(o, "name"));
                    editDesc.add(J.m("title", J.str(o, "name"), "qty", n, "addons", J.integer(st, "isModifier", 0), "optionId", J.integer(o, "id", 0)));
                    taken.addAll(Collections.nCopies(n, J.integer(o, "id", 0)));
                }
            steps.add(step(st, ++pos, pc, taken));
            chosen.removeAll(inStep);
        }
        if (!chosen.isEmpty()) {
            err = 0;
            errMsg = "Some choices are no longer available";
        }
        if (storeObj != null && J.integer(J.obj(storeObj, "services"), orderType.equals("DELIVERY") ? "del" : "tak", 0) != 1) {
            err = 2;
            errMsg = "Not available for this order type";
        }
        unit = J.r3(unit);
        m.putAll(J.m("qty", qty, "price", unit, "originalPrice", unit, "specialPrice", unit, "sellingPrice", unit,
                "finalPrice", J.r3(unit * qty), "totalPrice", J.r3(unit * qty), "steps", steps,
                "subOptionStr", String.join(", ", names), "editDesc", editDesc, "errCode", err, "errMsg", errMsg, "couponApplied", 0, "freeItem", false,
                "isAvailable", err == -1));
        return m;
    }

    /** Re-prices the cart in place from its stored inputs and returns the app's CartValidationResModel. */
    Map<String, Object> price(Cart c, Req r, User u) {
        String ot = c.orderType;
        JsonObject pc = priceConfigFor(ot, c.priceConfig);
        JsonObject storeObj = c.storeId > 0 ? s.store(c.storeId) : null;
        c.lines = new ArrayList<>();
        List<Object> notAvailable = new ArrayList<>();
        c.subTotal = 0;
        c.itemsOk = true;
        for (JsonObject it : J.objs(c.items)) {
            Map<String, Object> l = line(it, r, pc, ot, storeObj);
            c.lines.add(l);
            if ((int) l.get("errCode") != -1) {
                c.itemsOk = false;
                if ((int) l.get("errCode") == 0) notAvailable.add(l);
            } else c.subTotal += (double) l.get("finalPrice");
        }
        c.subTotal = J.r3(c.subTotal);
        c.discount = 0;
        c.deal = null;
        c.couponOk = false;
        int errRsn = 0, freeCategory = 0;
        String couponMsg = null;
        Map<String, Object> discountInfo = null;
        if (c.coupon != null && !c.coupon.isBlank()) {
            JsonObject cp = coupon(c.coupon, u);
            String today = LocalDate.now(s.zone).toString();
            boolean typeOk = false;
            if (cp != null) {
                JsonArray types = J.arr(cp, "orderType");
                typeOk = types.size() == 0;
                for (JsonElement e : types) typeOk |= orderTypeOf(e.getAsString(), null).equals(ot);
            }
            if (cp == null) {
                errRsn = 1;
                couponMsg = "Invalid coupon code";
            } else if (today.compareTo(J.str(cp, "dateTo", "9999")) > 0 || today.compareTo(J.str(cp, "dateFrom", "0000")) < 0) {
                errRsn = 2;
                couponMsg = "This coupon has expired";
            } else if (!typeOk) {
                errRsn = 3;
                couponMsg = "This coupon is not valid for " + ot.toLowerCase(Locale.ROOT) + " orders";
            } else if (c.subTotal < J.num(cp, "minCartAmt", 0)) {
                errRsn = 4;
                couponMsg = String.format(Locale.ROOT, "Add %.3f %s more to use this coupon",
                        J.num(cp, "minCartAmt", 0) - c.subTotal, J.str(s.menu, "currency", "OMR"));
            } else if (u != null && J.integer(cp, "usesPerCust", 0) > 0
                    && s.orders.couponUses(u.id, c.coupon) >= J.integer(cp, "usesPerCust", 0)) {
                errRsn = 5;
                couponMsg = "You have already used this coupon";
            } else {
                c.discount = discountOf(cp, c.subTotal);
                c.couponOk = true;
                c.deal = dealJson(cp, r);
                freeCategory = J.integer(cp, "freeCategoryId", 0);
                // once the request carries a pick of the free category (selFreeItem), it is no longer offered
                for (JsonObject pick : J.objs(c.freePicks))
                    if (freeCategory > 0 && J.ints(J.arr(category(freeCategory), "products")).contains(J.integer(pick, "id", -1))) freeCategory = 0;
                discountInfo = J.m("title", J.m("En", J.str(cp, "ruleName_en"), "Ar", J.str(cp, "ruleName_ar")),
                        "description", J.m("En", J.str(cp, "shortDesc_en"), "Ar", J.str(cp, "shortDesc_ar"))); // the coupon's own texts
            }
        }
        // the surprise offer, once a cart, on a cart the app may offer it on and with no coupon: a surprise coupon for the order
        // type that the user has not used up, whose offer threshold (surpriseAbove) the subtotal reaches while still under the
        // coupon's minCartAmt; balSurpriseAmt is what is left to add (the app's surprise row counts it from minCartAmt, too)
        Map<String, Object> surprise = null;
        double balSurprise = 0;
        for (JsonObject cp : c.applySurprise && !c.surpriseOffered && c.coupon == null && u != null ? J.objs(J.arr(s.promos, "coupons")) : List.<JsonObject>of()) {
            boolean typeOk = false;
            for (JsonElement e : J.arr(cp, "orderType")) typeOk |= orderTypeOf(e.getAsString(), null).equals(ot);
            if (surprise != null || J.integer(cp, "surpriseCoupon", 0) != 1 || !typeOk || c.subTotal < J.num(cp, "surpriseAbove", Double.MAX_VALUE)
                    || c.subTotal >= J.num(cp, "minCartAmt", 0)
                    || s.orders.couponUses(u.id, J.str(cp, "couponCode")) >= J.integer(cp, "usesPerCust", Integer.MAX_VALUE)) continue;
            surprise = dealJson(cp, r);
            balSurprise = J.r3(J.num(cp, "minCartAmt", 0) - c.subTotal);
            c.surpriseOffered = true;
        }
        double afterDiscount = J.r3(c.subTotal - c.discount);
        // the delivery fee is the sum of its parts (config deliveryFeeParts), each shown in its breakup
        List<Object> breakup = new ArrayList<>();
        double fee = 0;
        for (JsonObject part : J.objs(J.arr(s.config, "deliveryFeeParts"))) {
            // a part with hours (the busy hours) is charged only within one of them, at the store's time
            if (!J.arr(part, "hours").isEmpty() && J.objs(J.arr(part, "hours")).stream().noneMatch(s::isOpen)) continue;
            fee += J.num(part, "value", 0);
            breakup.add(J.m("type", J.str(part, "type", ""), "label", J.obj(part, "label"), "value", J.num(part, "value", 0)));
        }
        c.shipping = ot.equals("DELIVERY") && !c.lines.isEmpty() && afterDiscount < s.cfgNum("freeDeliveryAbove", Double.MAX_VALUE)
                ? J.r3(fee) : 0;
        // the store's rules: a fee on an order below its minimum, and taxes added on top (each sub-tax a percent)
        JsonObject small = storeObj == null ? new JsonObject() : J.obj(storeObj, "smallOrderFee");
        double smallFee = !c.lines.isEmpty() && afterDiscount < J.num(small, "minimum", 0) ? J.r3(J.num(small, "fee", 0)) : 0;
        List<Object> subTaxes = new ArrayList<>();
        double tax = 0;
        for (JsonObject t : storeObj == null ? List.<JsonObject>of() : J.objs(J.arr(storeObj, "exclusiveTaxes"))) {
            double v = J.r3(afterDiscount * J.num(t, "percent", 0) / 100);
            tax += v;
            subTaxes.add(amount(J.str(t, "type"), v, subTaxes.size() + 1, "add"));
        }
        tax = J.r3(tax);
        c.total = J.r3(afterDiscount + c.shipping + smallFee + tax);
        double vatPct = s.cfgNum("vatPercent", 0);
        c.vat = J.r3(c.total * vatPct / (100 + vatPct));
        List<Object> amounts = new ArrayList<>();
        amounts.add(amount("SUB_TOTAL", c.subTotal, 1, "add"));
        if (c.discount > 0) {
            Map<String, Object> d = amount("DISCOUNT", c.discount, 2, "subtract");
            d.put("popUpDetail", discountInfo);
            amounts.add(d);
        }
        if (ot.equals("DELIVERY")) {
            Map<String, Object> d = amount("SHIPPING", c.shipping, 3, "add");
            if (c.shipping > 0) d.put("deliverybreakup", breakup);
            amounts.add(d);
        }
        if (smallFee > 0) amounts.add(amount("SMALL_ORDER_FEE", smallFee, 4, "add"));
        if (tax > 0) {
            Map<String, Object> t = amount("EXCLUSIVE_TAX", tax, 5, "add");
            t.put("sub", subTaxes);
            amounts.add(t);
        }
        amounts.add(amount("TOTAL", c.total, 6, "add"));
        c.hash = J.sha1(s.gson.toJson(c.lines) + "|" + c.coupon + "|" + c.total + "|" + ot).substring(0, 16);
        c.updatedAt = s.now();
        c.res = J.m("cartId", c.id, "items", c.lines, "notAvailable", notAvailable, "amount", amounts,
                "vat", J.m("type", "VAT", "code", "VAT", "amount", c.vat, "sequence", 7, "action", "info"),
                "promo", c.deal, "usedCouponCode", c.coupon, "couponApplied", c.couponOk ? 1 : 0, "couponErrRsn", errRsn,
                "couponErrMsg", couponMsg, "hash", c.hash, "status", "ACTIVE", "updatedAt", c.updatedAt,
                "isPriceChanged", 0, "invalidMenu", 0, "makeMealStatus", 0, "dscItemFail", 0,
                "freeCategoryId", freeCategory,
                "firestoreEnable", s.orders.firestore(), "storeOnline", storeObj == null || s.isOpen(storeObj) ? 1 : 0,
                "clusterId", c.storeId > 0 ? String.valueOf(c.storeId) : null, "isReviewCartEnable", false,
                "balSurpriseAmt", balSurprise, "surprisePromo", surprise, "itemWiseBanner", 0, "isProgressiveWidget", false, "orderType", ot,
                "storeId", c.storeId, "addressId", c.addressId, "priceConfig", J.str(pc, "priceConfig"));
        c.couponMsg = couponMsg;
        return c.res;
    }

    /** What the coupon takes off the subtotal: a percent up to its maximum, or a flat amount. */
    private static double discountOf(JsonObject cp, double subTotal) {
        double v = J.num(cp, "discountAmount", 0);
        return J.r3("PERCENT".equalsIgnoreCase(J.str(cp, "promotionType"))
                ? Math.min(subTotal * v / 100.0, J.num(cp, "maxDiscountAmt", Double.MAX_VALUE)) : Math.min(v, subTotal));
    }

    private static Map<String, Object> amount(String type, double v, int seq, String action) {
        return J.m("type", type, "code", type, "amount", v, "strikeoutamount", 0, "sequence", seq, "action", action);
    }

    /** Validates the posted cart (CartValidateModel) and stores it under its cartId. */
    private Object validate(Req r) {
        User u = r.user;
        String id = r.b("cartId");
        Cart c = id == null ? null : carts.get(id);
        if (c != null && c.userId != null && (u == null || !c.userId.equals(u.id))) c = null; // someone else's cart
        if (c == null) {
            c = new Cart();
            c.id = id != null && !id.isBlank() && !carts.containsKey(id) ? id : J.hex(12);
            carts.put(c.id, c);
        }
        if (u != null) {
            c.userId = u.id;
            u.cartId = c.id;
        }
        c.items = J.arr(r.body, "items");
        c.freePicks = J.arr(J.obj(r.body, "selFreeItem"), "en");
        c.coupon = r.b("couponCode") == null || r.b("couponCode").isBlank() ? null : r.b("couponCode").trim();
        c.priceConfig = r.b("priceConfig");
        c.applySurprise = J.bool(r.body, "applySurprisePromo");
        c.orderType = orderTypeOf(r.b("orderType"), r.b("addressSubType"));
        c.addressId = r.b("addressId");
        c.storeId = J.integer(r.body, "storeId", 0);
        if (u != null && c.addressId != null) {
            Map<String, Object> a = s.address(u, c.addressId);
            if (a == null) throw new BackendServer.ApiError(404, "Address not found");
            c.storeId = (int) a.get("storeId");
            c.orderType = orderTypeOf(null, (String) a.get("addressSubType"));
        }
        Map<String, Object> res = price(c, r, u);
        return BackendServer.okMsg(res, c.couponMsg != null ? c.couponMsg : "Cart validated");
    }

    // ------------------------------------------------------------------ routes

    void routes() {
        s.on("GET", "menu-service/menu/fetch-config", PUBLIC, r -> {
            JsonObject pc = priceConfigFor(r.q("orderType"), null);
            return J.m("priceConfig", J.str(pc, "priceConfig"), "expiryTime", s.now() + 24 * 3600_000L);
        });
        s.on("GET", "menu-service/menu/fetch-menuconfig", PUBLIC, r -> {
            if (r.q("storeId") != null && s.store(r.qi("storeId", -1)) == null) throw new ApiError(404, "Store not found");
            return J.m("menuConfigId", J.str(s.menu, "menuConfigId"), "expiryTime", 86400);
        });
        s.on("GET", "menu-service/menu/categories/{brand}/{language}/{menuConfigId}", PUBLIC, r -> {
            r.lang = r.g.get(1);
            JsonObject pc = priceConfigFor(null, null);
            List<Object> cats = new ArrayList<>();
            for (JsonObject c : categories()) cats.add(categoryJson(c, r, pc));
            return J.m("categories", cats, "tags", J.arr(s.menu, "tags"));
        });
        s.on("GET", "menu-service/menu/categoriesWithId/{brand}/{language}/{menuConfigId}/{id}", PUBLIC, r -> {
            r.lang = r.g.get(1);
            return categoryJson(category(Integer.parseInt(r.g.get(3))), r, priceConfigFor(null, null));
        });
        s.on("GET", "menu-service/menu/categories", PUBLIC, r -> categoryJson(category(r.qi("id", -1)), r, priceConfigFor(null, null)));
        BackendServer.Handler productDetail = r -> {
            int id = r.g.size() >= 5 ? Integer.parseInt(r.g.get(4)) : r.qi("id", -1);
            if (r.g.size() >= 5) r.lang = r.g.get(1);
            JsonObject p = product(id);
            if (p == null) throw new ApiError(404, "Product not found");
            return productJson(p, r, priceConfigFor(null, null), true);
        };
        s.on("GET", "menu-service/menu/product/{brand}/{language}/{menuConfigId}/{categoryId}/{id}", PUBLIC, productDetail);
        s.on("GET", "menu-service/menu/product", PUBLIC, productDetail);
        s.on("GET", "menu-service/menu/product/step/{brand}/{language}/{menuConfigId}/{categoryId}/{productId}/{id}", PUBLIC, r -> {
            JsonObject p = product(Integer.parseInt(r.g.get(4)));
            if (p == null) throw new ApiError(404, "Product not found");
            int stepId = Integer.parseInt(r.g.get(5));
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (JsonObject st : J.objs(J.arr(p, "steps"))) {
                i++;
                if (stepId <= 0 || J.integer(st, "id", -1) == stepId) out.add(step(st, i, priceConfigFor(null, null), null));
            }
            return out;
        });
        s.on("GET", "menu-service/menu/product/search", PUBLIC, r -> search(r, textSearch(r.q("q"), r.qi("qtag", 0) == 1)));
        s.on("GET", "menu-service/menu/getproducts", PUBLIC, r -> search(r, byIds(r.q("id"))));
        s.on("GET", "menu-service/upsell", PUBLIC, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int id : J.ints(J.arr(s.menu, "upsell"))) if (id != r.qi("productId", -1) && product(id) != null) list.add(product(id));
            return search(r, list);
        });
        s.on("GET", "menu-service/menu/price-fetch", PUBLIC, r -> {
            JsonObject pc = priceConfigFor(null, r.q("priceConfig"));
            List<JsonObject> prods = new ArrayList<>();
            int cat = r.qi("categoryId", -1), pid = r.qi("productId", -1);
            for (JsonObject c : J.objs(J.arr(J.obj(s.config, "countryConfig"), "contrySpecificValidation")))
                if (cat > 0 && J.integer(c, "categoryIdHome", 0) == cat) cat = 0; // the home category (its widgets' products): the whole menu
            for (JsonObject p : products())
                if ((pid > 0 ? J.integer(p, "id", 0) == pid : cat <= 0 || J.integer(p, "catId", 0) == cat)) prods.add(p);
            return prices(pc, prods, r.q("stepId") == null ? null : r.qi("stepId", -1));
        });
        s.on("GET", "menu-service/menu/price-fav", PUBLIC, r -> {
            JsonObject pc = priceConfigFor(null, r.q("priceConfig"));
            List<Object> out = new ArrayList<>();
            for (Object o : prices(pc, products(), null)) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                if (r.q("menuKey") == null || List.of(r.q("menuKey").split(",")).contains((String) m.get("key"))) out.add(m);
            }
            return out;
        });
        s.on("GET", "menu-service/discountItems", PUBLIC, r -> J.m("categoryId", r.qi("categoryId", 0), "products", List.of()));
        s.on("POST", "menu-service/gogreen/config", PUBLIC, r -> J.obj(s.config, "goGreen"));
        s.on("GET", "sync-service/tags", PUBLIC, r -> {
            List<Object> pop = new ArrayList<>();
            for (JsonObject p : J.objs(J.arr(s.menu, "popularSearches")))
                pop.add(J.m("searchId", J.str(p, "searchId"), "searchText", J.m("En", J.str(p, "En"), "Ar", J.str(p, "Ar"))));
            return J.m("tagsData", J.arr(s.menu, "tags"), "popularSearches", pop);
        });
        s.on("GET", "sync-service/home/{brand}/{language}/{menuConfigId}", PUBLIC, r -> {
            r.lang = r.g.get(1);
            return homeResponse(r);
        });
        s.on("GET", "(?:.*/)?(?:home|kfc|pickup)_[^/]+\\.json", PUBLIC, this::blob);
        // promotions
        s.on("GET", "promotion-service/promotion", PUBLIC, r -> {
            List<Object> all = promotionList(r);
            int page = Math.max(1, r.qi("page", 1)), size = 10, from = (page - 1) * size;
            return J.m("currentPage", page, "nextPage", from + size < all.size() ? page + 1 : -1,
                    "list", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        });
        s.on("GET", "promotion-service/promotion/progressive", OPTIONAL, r -> {
            JsonObject pr = J.obj(s.promos, "progressive");
            Cart c = r.user != null && r.user.cartId != null ? carts.get(r.user.cartId) : null;
            double sub = c == null ? 0 : c.subTotal;
            List<Object> tiers = new ArrayList<>();
            for (JsonObject t : J.objs(J.arr(pr, "tiers")))
                tiers.add(J.m("cartSubTotalAmount", J.num(t, "cartSubTotalAmount", 0), "freeItems", J.arr(t, "freeItems"),
                        "freeItemName", J.str(t, "freeItemName"), "freeItemIcon", s.base + "images/free.png",
                        "iconUrl", s.base + "images/tier.png", "isSelected", sub >= J.num(t, "cartSubTotalAmount", 0),
                        "isValidOffer", sub >= J.num(t, "cartSubTotalAmount", 0)));
            return J.m("headerText", J.str(pr, "headerText"), "promolist", tiers, "parentPromo", tiers.isEmpty() ? null : tiers.get(0));
        });
        // carts
        s.on("POST", "order-service/cart", OPTIONAL, this::validate);
        s.on("GET", "order-service/cart", OPTIONAL, r -> {
            Cart c = carts.get(r.q.getOrDefault("cartId", ""));
            if (c == null || (c.userId != null && (r.user == null || !c.userId.equals(r.user.id))))
                throw new ApiError(404, "Cart not found");
            return price(c, r, r.user);
        });
    }
}
