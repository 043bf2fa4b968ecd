// Stand-in for the app's backend, written for this project: orders placed from validated carts,
// their status moving on with time, payment pages, saved cards and the per-order documents a
// Firestore stand-in can read.
package stubs.backend;

import com.google.gson.JsonObject;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Resp;
import stubs.backend.BackendServer.User;
import stubs.backend.Catalog.Cart;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubs.backend.BackendServer.PUBLIC;
import static stubs.backend.BackendServer.REQUIRED;

final class Orders {

    static final class Order {
        String id = J.hex(12), userId, cartId, orderType, coupon, display, uOrderRef, paymentType, paymentName, lastStatus;
        String dlvryInstr, foodInstr, storeInstr, menuConfigId, ratingText, country, countryName;
        long createdAt, startAt, sdmRef, advanceTime;
        boolean canceled, failed, notifySms, linkPending;
        int paymentMethodId, storeId, favorite, contactless, points;
        Integer rating;
        Map<String, Object> address, store, deal, vat;
        List<Map<String, Object>> lines;
        List<Object> amounts;
        double subTotal, discount, total;
    }

    private final BackendServer s;
    final List<Order> all = new ArrayList<>();
    private int seq = 1000;
    private final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();
    private final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(daemon("backend-stub-orders"));

    static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    Orders(BackendServer s) {
        this.s = s;
        ticker.scheduleAtFixedRate(this::tick, 500, 500, TimeUnit.MILLISECONDS);
    }

    void shutdown() { ticker.shutdownNow(); }

    // ------------------------------------------------------------------ status timeline

    long stepMs() {
        String p = System.getProperty("backend.statusStepSeconds");
        return (long) ((p != null ? Double.parseDouble(p) : s.cfgNum("orderStatusStepSeconds", 20)) * 1000);
    }

    /** firestoreEnable of config.json, or of -Dbackend.firestoreEnable when set. */
    boolean firestore() {
        String p = System.getProperty("backend.firestoreEnable");
        return p != null ? Boolean.parseBoolean(p) : J.bool(s.config, "firestoreEnable");
    }

    static List<String> steps(Order o) {
        return "DELIVERY".equals(o.orderType) ? List.of("CONFIRMED", "BEING_PREPARED", "ON_THE_WAY", "DELIVERED")
                : List.of("CONFIRMED", "BEING_PREPARED", "READY", "DELIVERED");
    }

    String status(Order o) {
        if (o.canceled) return "CANCELED";
        if (o.failed) return "FAILURE";
        if (o.startAt == 0) return "PENDING";
        return steps(o).get((int) Math.min((s.now() - o.startAt) / stepMs(), steps(o).size() - 1));
    }

    static boolean isFinal(String st) {
        return st.equals("DELIVERED") || st.equals("CANCELED") || st.equals("FAILURE") || st.equals("CLOSED");
    }

    /** The history's group: 3 previous (a final status), 2 future (a slot still to come), 1 current. */
    int timeline(Order o) {
        return isFinal(status(o)) ? 3 : o.advanceTime > s.now() ? 2 : 1;
    }

    private List<Object> logs(Order o) {
        List<Object> out = new ArrayList<>();
        String st = status(o);
        if (o.startAt == 0 || o.canceled || o.failed) {
            out.add(J.m("_id", o.id + "-0", "sdmOrderStatus", 0, "sdmOrderStatusValue", st, "updatedAt", o.createdAt));
            return out;
        }
        List<String> steps = steps(o);
        for (int i = 0; i <= steps.indexOf(st); i++)
            out.add(J.m("_id", o.id + "-" + (i + 1), "sdmOrderStatus", i + 1, "sdmOrderStatusValue", steps.get(i),
                    "updatedAt", o.startAt + i * stepMs()));
        return out;
    }

    private void tick() {
        synchronized (s.lock) {
            for (Order o : all) {
                String st = status(o);
                boolean linkDue = o.linkPending && s.now() - o.createdAt >= 1000;
                if (!st.equals(o.lastStatus) || linkDue) {
                    o.lastStatus = st;
                    o.linkPending = false;
                    pending.addAll(s.putDocument(docPath(o), doc(o)));
                }
            }
        }
        flushNotifications();
    }

    /** Runs the queued document hand-offs; always called without holding the server lock. */
    void flushNotifications() {
        Runnable r;
        while ((r = pending.poll()) != null) {
            try {
                r.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    static String docPath(Order o) { return "user/" + o.userId + "/order/" + o.id; }

    private Map<String, Object> doc(Order o) {
        String st = status(o);
        return J.m("orderId", o.id, "orderRef", o.uOrderRef, "orderStatus", st, "country", o.country,
                "paymentStatus", o.failed ? "FAILED" : o.canceled && o.startAt == 0 ? "CANCELED" : o.startAt == 0 ? "PENDING" : "PAID",
                "noonpayRedirectionUrl", o.linkPending ? "" : redirectUrl(o), "lightningPayEnable", false, "firestore_status_try_count", 0,
                "orderDisplayNumber", o.display, "total", o.total, "updatedAt", s.now());
    }

    private String redirectUrl(Order o) {
        return "CARD".equals(o.paymentType) && o.startAt == 0 && !o.canceled && !o.failed ? s.base + "payment/pay?orderId=" + o.id : "";
    }

    // ------------------------------------------------------------------ queries used by other parts

    boolean hasActive(String userId) { return all.stream().anyMatch(o -> o.userId.equals(userId) && !isFinal(status(o))); }

    int count(String userId) { return (int) all.stream().filter(o -> o.userId.equals(userId) && !o.canceled && !o.failed).count(); }

    int couponUses(String userId, String code) {
        return (int) all.stream().filter(o -> o.userId.equals(userId) && code.equalsIgnoreCase(o.coupon) && !o.canceled && !o.failed).count();
    }

    Order find(Req r, String id) {
        for (Order o : all) if (o.id.equals(id) && (r.user == null || o.userId.equals(r.user.id))) return o;
        throw new ApiError(404, "Order not found");
    }

    // ------------------------------------------------------------------ JSON shapes

    /** OrderInfo JSON; history=true gives the OrderHistoryList shape (amount is the total, items are products). */
    Map<String, Object> orderJson(Order o, boolean history) {
        String st = status(o);
        List<Object> ids = new ArrayList<>(), prev = new ArrayList<>();
        int qty = 0;
        for (Map<String, Object> l : o.lines) {
            ids.add(l.get("id"));
            prev.add(J.m("itemId", l.get("id"), "typeId", l.get("typeId"), "name", l.get("name"), "qty", l.get("qty")));
            qty += (int) l.get("qty");
        }
        String title = switch (st) {
            case "PENDING" -> "Waiting for payment";
            case "CONFIRMED" -> "Order confirmed";
            case "BEING_PREPARED" -> "Your food is being prepared";
            case "READY" -> "Ready for pickup";
            case "ON_THE_WAY" -> "On the way";
            case "DELIVERED" -> "Enjoy your meal";
            default -> "Order " + st.toLowerCase(Locale.ROOT);
        };
        Map<String, Object> msg = J.m("title", title, "desc", "Order " + o.display);
        Map<String, Object> m = J.m("_id", o.id, "cartId", o.cartId, "userId", o.userId, "orderType", o.orderType, "status", st,
                "isActive", isFinal(st) ? 0 : 1, "country", o.country, "createdAt", o.createdAt, "updatedAt", s.now(),
                "items", o.lines, "itemIds", ids, "itemIdAndTypeIds", prev, "qty", qty, "name", o.lines.get(0).get("name"),
                "assets", o.lines.get(0).get("assets"), "amount", o.amounts, "vat", o.vat,
                "promo", o.coupon == null ? null : J.m("couponCode", o.coupon, "couponId", o.deal == null ? null : o.deal.get("couponId")),
                "payment", J.m("paymentMethodId", o.paymentMethodId, "name", o.paymentName, "amount", o.total,
                        "paymentGroupCode", o.paymentType, "paymentMethodGroupId", o.paymentMethodId, "singleClickCheckout", false),
                "address", o.address, "store", o.store, "orderDisplayNumber", o.display, "uOrderRef", o.uOrderRef,
                "sdmOrderRef", o.sdmRef, "cmsOrderRef", o.sdmRef, "cmsCartRef", o.sdmRef, "alohaCheckNumber", o.display,
                "menuId", J.integer(s.menu, "menuId", 1), "menuTemplateId", J.integer(s.menu, "menuTempId", 1),
                "menuConfigId", o.menuConfigId, "dlvryInstr", o.dlvryInstr, "foodInstr", o.foodInstr, "storeInstr", o.storeInstr,
                "contactlessDlvry", o.contactless, "sdmOrderStatusLogs", logs(o), "promiseTime", promiseMinutes(o),
                "promiseTimeStatus", "ON_TIME", "isFavorite", o.favorite, "advanceTime", o.advanceTime, "typeWrtTimeline", timeline(o),
                "prepTime", J.integer(s.store(o.storeId), "prepTime", 15), // no webViewStatus: the app sets it from the rider page (ONHOLD, EXPIRED...)
                "displayMessage", J.m("En", msg, "Ar", msg), "isBspOrder", false, "reorderTotalAmount", o.total);
        if (history) m.put("amount", o.total);
        return m;
    }

    private int promiseMinutes(Order o) { return (int) (steps(o).size() * stepMs() / 60000) + 1; }

    Map<String, Object> cardsPayload(User u, String orderType) {
        List<Object> methods = new ArrayList<>();
        for (JsonObject m : J.objs(J.arr(s.config, "paymentMethods"))) {
            boolean fits = orderType == null;
            for (var e : J.arr(m, "orderTypes")) fits |= e.getAsString().equals(orderType);
            if (!fits || J.integer(m, "active", 0) != 1) continue;
            Map<String, Object> mm = new LinkedHashMap<>();
            m.entrySet().stream().filter(e -> !e.getKey().equals("orderTypes")).forEach(e -> mm.put(e.getKey(), e.getValue()));
            mm.put("paymentModes", List.of(J.m("id", J.integer(m, "id", 0), "sequence", 1, "name", J.str(m, "name"), "active", 1,
                    "default", J.integer(m, "default", 0), "orderCategory", J.str(m, "orderCategory"), "notClickable", 0)));
            methods.add(mm);
        }
        return J.m("isLightningBlocked", false, "isLightningBlockedUser", false, "showSavedCards", u != null && u.phnVerified == 1, // cards need a verified number
                "userCards", u == null ? List.of() : u.cards, "availableMethods", methods);
    }

    Map<String, Object> riderStatus(String externalId) {
        String orderId = externalId.substring(externalId.indexOf('_') + 1); // the app sends the country before it: OMA_<orderId>
        Order o = all.stream().filter(x -> x.id.equals(orderId) || x.display.equals(orderId)).findFirst().orElse(null);
        if (o == null) return J.m("statusCode", 404, "message", "Order not found");
        String st = status(o);
        User u = s.users.get(o.userId);
        return J.m("orderId", o.id, "externalOrderId", o.display, "orderPosId", String.valueOf(o.sdmRef), "orderStatusName", st,
                "orderStatusId", String.valueOf(steps(o).indexOf(st) + 1), "driverName", "Stub rider", "driverPhone", "+96890000000",
                "trackId", "T" + o.display, "storeId", String.valueOf(o.storeId), "countryId", String.valueOf(J.integer(s.stores, "countryId", 1)), "countryName", J.str(s.stores, "countryName"),
                "createdAt", Instant.ofEpochMilli(o.createdAt).toString(),
                "estimatedTime", Instant.ofEpochMilli((o.startAt == 0 ? s.now() : o.startAt) + steps(o).size() * stepMs()).toString(),
                "customerPhone", u == null ? "" : u.fullPhone(), "customerFirstName", u == null ? "" : u.name,
                "deliveryLocationLat", o.address == null ? null : String.valueOf(o.address.get("lat")),
                "deliveryLocationLng", o.address == null ? null : String.valueOf(o.address.get("lng")),
                "statusCode", 200, "message", "Success");
    }

    // ------------------------------------------------------------------ checkout

    /** Brings the user's cart in line with the checkout request and re-prices it; throws on a hard error. */
    private Cart checkoutCart(Req r, String cartId, String addressId, String orderType, String coupon) {
        User u = r.needUser();
        Cart c = s.catalog.carts.get(cartId == null ? "" : cartId);
        if (c == null || (c.userId != null && !c.userId.equals(u.id))) throw new ApiError(404, "Cart not found");
        c.userId = u.id;
        if (coupon != null) c.coupon = coupon.isBlank() ? null : coupon.trim();
        if (r.b("priceConfig") != null) c.priceConfig = r.b("priceConfig");
        if (addressId != null && !addressId.isBlank()) {
            Map<String, Object> a = s.address(u, addressId);
            if (a == null) throw new ApiError(404, "Address not found");
            c.addressId = addressId;
            c.storeId = (int) a.get("storeId");
            c.orderType = Catalog.orderTypeOf(null, (String) a.get("addressSubType"));
        } else if (orderType != null) c.orderType = Catalog.orderTypeOf(orderType, null);
        if ("DELIVERY".equals(c.orderType) && (c.addressId == null || s.address(u, c.addressId) == null))
            throw new ApiError(400, "Please choose a delivery address");
        if (c.storeId <= 0 || s.store(c.storeId) == null) throw new ApiError(400, "Please choose a store");
        if (!s.isOpen(s.store(c.storeId))) throw new ApiError(400, "The store is closed right now", "STORE_CLOSED");
        s.catalog.price(c, r, u);
        if (c.lines.isEmpty()) throw new ApiError(400, "Your cart is empty");
        double min = J.num(J.obj(s.config, "minCartAmount"), c.orderType, 0);
        if (c.subTotal < min) throw new ApiError(400, String.format(Locale.ROOT, "The minimum order is %.3f %s", min,
                J.str(s.menu, "currency", "OMR")), "MIN_CART_VALUE");
        return c;
    }

    private JsonObject method(int id, String orderType) {
        for (JsonObject m : J.objs(J.arr(s.config, "paymentMethods"))) {
            if (J.integer(m, "id", -1) != id || J.integer(m, "active", 0) != 1) continue;
            for (var e : J.arr(m, "orderTypes")) if (e.getAsString().equals(orderType)) return m;
        }
        throw new ApiError(400, "This payment method is not available for this order", "PAYMENT_METHOD_NOT_AVAILABLE");
    }

    private boolean needsReview(Cart c, String hash) {
        return !c.itemsOk || (c.coupon != null && !c.couponOk) || (hash != null && !hash.isBlank() && !hash.equals(c.hash));
    }

    @SuppressWarnings("unchecked")
    private Object place(Req r) {
        User u = r.needUser();
        String reorder = r.b("reOrderId"); // a re-order is placed from the cart cart/re-order made
        Cart c = checkoutCart(r, reorder != null && !reorder.isBlank() ? reorder : r.b("cartId"), r.b("addressId"), r.b("orderType"), r.b("couponCode"));
        if (needsReview(c, r.b("hash"))) return BackendServer.okMsg(J.m("validateCart", c.res), "Please review your cart");
        JsonObject pm = method(J.integer(r.body, "paymentMethodId", 0), c.orderType);
        JsonObject cp = c.couponOk ? s.catalog.coupon(c.coupon, u) : null;
        if (cp != null && "binPromotion".equals(J.str(cp, "couponType")) && J.integer(cp, "paymentMethod", 0) != J.integer(pm, "id", 0)) {
            c.coupon = null; // a bank offer holds only when paid with its method: paid otherwise, the order goes without it
            s.catalog.price(c, r, u);
        }
        if ("PAYMENT_GATEWAY".equals(J.str(pm, "type")) && J.str(J.obj(J.obj(J.obj(r.body, "paymentData"), "paymentMethodData"),
                "tokenizationData"), "token") == null) throw new ApiError(400, "The Google Pay payment did not go through", "PAYMENT_FAILED");
        Order o = new Order();
        o.userId = u.id;
        o.cartId = c.id;
        o.orderType = c.orderType;
        o.coupon = c.couponOk ? c.coupon : null;
        o.deal = c.deal;
        o.display = String.valueOf(++seq);
        o.uOrderRef = o.display; // the app puts the country before it (OM-1001)
        o.sdmRef = 500000L + seq;
        o.createdAt = s.now();
        o.paymentMethodId = J.integer(pm, "id", 0);
        o.paymentType = J.str(pm, "type");
        o.paymentName = J.str(pm, "name");
        o.startAt = "CARD".equals(o.paymentType) ? 0 : o.createdAt;
        o.storeId = c.storeId;
        JsonObject spec = s.countrySpec(String.valueOf(r.headers.getFirst("country"))); // the country the app names in its header
        o.country = spec == null ? J.str(s.stores, "country") : J.str(spec, "shortCountryName");
        o.countryName = spec == null ? J.str(s.stores, "countryName") : J.str(spec, "fullCountryName");
        o.store = s.storeJson(s.store(c.storeId), r, null, 0);
        o.address = c.addressId == null ? null : new LinkedHashMap<>(s.address(u, c.addressId));
        o.lines = c.lines;
        o.amounts = (List<Object>) c.res.get("amount");
        o.vat = (Map<String, Object>) c.res.get("vat");
        o.subTotal = c.subTotal;
        o.discount = c.discount;
        o.total = c.total;
        o.dlvryInstr = r.b("dlvryInstr");
        o.foodInstr = r.b("foodInstr");
        o.storeInstr = r.b("storeInstr");
        if (r.b("advanceTime") != null) // the chosen slot, "yyyy-MM-dd HH:mm" at the store
            o.advanceTime = java.time.LocalDateTime.parse(r.b("advanceTime").replace(' ', 'T')).atZone(s.zone).toInstant().toEpochMilli();
        o.contactless = J.integer(r.body, "contactlessDlvry", 0);
        o.menuConfigId = J.str(r.body, "menuConfigId", J.str(s.menu, "menuConfigId"));
        o.lastStatus = status(o);
        o.linkPending = firestore() && "CARD".equals(o.paymentType);
        all.add(o);
        String nextCartId = o.startAt == 0 ? c.id : nextCart(u, c.id); // a card order keeps its cart until paid: a failed payment is retried
        if (o.coupon != null) s.loyalty.consumeVoucher(u.id, o.coupon);
        o.points = s.loyalty.earn(u, o.id, o.total);
        pending.addAll(s.putDocument(docPath(o), doc(o)));
        Map<String, Object> placed = J.m("orderInfo", orderJson(o, false), "newCartId", nextCartId, "noonpayRedirectionUrl", redirectUrl(o),
                "firestoreEnable", firestore());
        return BackendServer.okMsg(J.m("orderPlaced", placed), "Order placed");
    }

    /** The user's cart is used up by the order: a new, empty one takes its place. */
    private String nextCart(User u, String usedCartId) {
        s.catalog.carts.remove(usedCartId);
        Cart next = new Cart();
        next.id = J.hex(12);
        next.userId = u.id;
        s.catalog.carts.put(next.id, next);
        u.cartId = next.id;
        return next.id;
    }

    private Object payPage(Req r) {
        Order o = all.stream().filter(x -> x.id.equals(r.q("orderId"))).findFirst().orElseThrow(() -> new ApiError(404, "Order not found"));
        boolean fail = "fail".equalsIgnoreCase(r.q("result"));
        String target;
        if (o.startAt == 0 && !o.canceled && !o.failed) {
            if (fail) o.failed = true;
            else {
                o.startAt = s.now();
                User u = s.users.get(o.userId);
                if (u != null && s.catalog.carts.containsKey(o.cartId)) nextCart(u, o.cartId);
                if (u != null && u.cards.isEmpty()) {
                    String tok = "card_" + J.hex(8);
                    u.cards.add(J.m("token", tok, "brand", "VISA", "type", "CREDIT", "mode", "CARD", "cardNo", "411111******1111",
                            "last4", "1111", "expiryMonth", "12", "expiryYear", String.valueOf(LocalDate.now().getYear() + 3),
                            "issuerName", "Stub Bank", "countryCode", o.country, "countryName", o.countryName, "defaultValue", 1,
                            "enableLightningPayInNextPay", 0, "isLightningBlocked", 0, "viewType", 0));
                }
            }
            o.lastStatus = status(o);
            pending.addAll(s.putDocument(docPath(o), doc(o)));
        }
        target = J.str(J.obj(s.config, "countryConfig"), o.failed ? "paymentFailureUrl" : "paymentSuccessUrl", s.base + "payment/success");
        Resp resp = BackendServer.json(302, null);
        return resp.h("Location", target + "?orderId=" + o.id);
    }

    private List<Object> slots(Req r) {
        Map<String, Object> a = r.q("addressId") == null ? null : s.address(r.needUser(), r.q("addressId"));
        JsonObject st = a == null ? null : s.store((int) a.get("storeId"));
        if (st == null) throw new ApiError(404, "Address not found");
        List<Object> out = new ArrayList<>();
        ZonedDateTime now = ZonedDateTime.now(s.zone);
        for (int day = 0; day < 2; day++) {
            ZonedDateTime d0 = now.toLocalDate().plusDays(day).atStartOfDay(s.zone);
            List<Object> times = new ArrayList<>();
            String[] open = J.str(st, "startTime", "00:00").split(":"), close = J.str(st, "endTime", "23:59").split(":");
            ZonedDateTime t = d0.plusHours(Integer.parseInt(open[0])).plusMinutes(Integer.parseInt(open[1]));
            ZonedDateTime end = d0.plusHours(Integer.parseInt(close[0])).plusMinutes(Integer.parseInt(close[1]));
            for (; !t.isAfter(end); t = t.plusMinutes(30)) {
                if (t.isBefore(now.plusMinutes(60))) continue;
                times.add(J.m("default", times.isEmpty(), "value", String.format("%s %02d:%02d", t.toLocalDate(), t.getHour(), t.getMinute())));
            }
            if (!times.isEmpty()) // a day with no slot left is not offered
                out.add(J.m("date", List.of(J.m("default", out.isEmpty(), "value", d0.toInstant().toEpochMilli())), "slots", times));
        }
        return out;
    }

    private List<Order> userOrders(Req r) {
        List<Order> mine = new ArrayList<>();
        for (Order o : all) if (o.userId.equals(r.user.id)) mine.add(o);
        Map<Order, Integer> group = new HashMap<>(); // each order's group once: its status moves on with the clock
        for (Order o : mine) group.put(o, timeline(o));
        mine.sort(Comparator.comparing((Order o) -> group.get(o)).thenComparing(Comparator.comparingLong((Order o) -> o.createdAt).reversed()));
        int active = r.qi("isActive", -1);
        String ctx = r.q("context") == null ? "" : r.q("context").toLowerCase(Locale.ROOT);
        mine.removeIf(o -> {
            String st = status(o);
            if (active == 1 && isFinal(st)) return true;
            if (active == 0 && !isFinal(st)) return true;
            if (r.qi("isFavorite", 0) == 1 && o.favorite == 0) return true;
            if (ctx.contains("reorder") && !st.equals("DELIVERED")) return true;
            return (ctx.contains("feedback") || ctx.contains("rating")) && (!st.equals("DELIVERED") || o.rating != null);
        });
        return mine;
    }

    // ------------------------------------------------------------------ routes

    @SuppressWarnings("unchecked")
    void routes() {
        s.on("POST", "order-service/order", REQUIRED, this::place);
        s.on("GET", "order-service/order", REQUIRED, r -> {
            List<Order> mine = userOrders(r);
            int size = (int) s.cfgNum("orderPageSize", 10), page = Math.max(1, r.qi("page", 1)), from = (page - 1) * size;
            List<Object> list = new ArrayList<>();
            for (int i = from; i < Math.min(mine.size(), from + size); i++) list.add(orderJson(mine.get(i), !r.rawPath.contains("/v3/")));
            return J.m("currentPage", page, "nextPage", from + size < mine.size() ? page + 1 : -1, "list", list);
        });
        s.on("GET", "order-service/order/detail", REQUIRED, r -> orderJson(find(r, r.q("orderId")), false));
        s.on("GET", "order-service/order/status", REQUIRED, r -> {
            Order o = find(r, r.q("orderId"));
            Map<String, Object> m = orderJson(o, false);
            String st = status(o);
            // a final order is asked again at the slow rate: the rider screens keep polling (the status screen stops)
            long next = isFinal(st) || o.startAt == 0 ? (o.startAt == 0 && !isFinal(st) ? 5 : 30)
                    : Math.max(2, (stepMs() - (s.now() - o.startAt) % stepMs()) / 1000);
            return J.m("_id", o.id, "status", st, "orderDisplayNumber", o.display, "uOrderRef", o.uOrderRef, "sdmOrderRef", o.sdmRef,
                    "alohaCheckNumber", o.display, "store", o.store, "amount", o.amounts, "promiseTime", m.get("promiseTime"),
                    "promiseTimeStatus", "ON_TIME", "nextPing", next, "unit", "SECONDS", "isVisaCoupon", 0,
                    "sdmOrderStatusLogs", m.get("sdmOrderStatusLogs"), "displayMessage", m.get("displayMessage"),
                    "payment", J.m("singleClickCheckout", false));
        });
        s.on("GET", "order-service/order/track", PUBLIC, r -> {
            String id = r.q.getOrDefault("orderId", ""), phone = J.digits(r.q("cCode")) + J.digits(r.q("phnNo"));
            for (Order o : all) {
                User u = s.users.get(o.userId);
                if ((o.id.equals(id) || o.display.equals(id)) && u != null && u.fullPhone().equals(phone)) return orderJson(o, true);
            }
            throw new ApiError(404, "No order found for this number");
        });
        s.on("GET", "order-service/order/firestore_status", REQUIRED, r -> {
            Order o = find(r, r.q("orderId"));
            return J.m("orderId", o.id, "orderRef", o.uOrderRef, "noonpayRedirectionUrl", redirectUrl(o), "lightningPayEnable", false,
                    "orderStatus", status(o));
        });
        s.on("GET", "order-service/order/pre-check", REQUIRED, r -> {
            Cart c = checkoutCart(r, r.q("cartId"), r.q("addressId"), r.q("orderType"), r.q("couponCode"));
            method(r.qi("paymentMethodId", 0), c.orderType);
            if (needsReview(c, r.q("hash"))) throw new ApiError(400, "Your cart has changed, please review it", "REVIEW_CART");
            return BackendServer.okMsg(null, "OK");
        });
        s.on("GET", "order-service/order/advance/(?:slots|sloat)", REQUIRED, this::slots);
        s.on("POST", "order-service/order/cancel", REQUIRED, r -> {
            Order o = find(r, J.str(r.body, "orderId", J.str(r.body, "_id", J.str(r.body, "id", ""))));
            String st = status(o);
            if (!st.equals("PENDING") && !st.equals("CONFIRMED")) throw new ApiError(400, "This order can no longer be cancelled");
            o.canceled = true;
            s.loyalty.reverse(o.userId, o.id);
            o.lastStatus = status(o);
            pending.addAll(s.putDocument(docPath(o), doc(o)));
            return BackendServer.okMsg(null, "Order cancelled");
        });
        s.on("POST", "order-service/order/order-status-notify", REQUIRED, r -> {
            find(r, J.str(r.body, "orderId", "")).notifySms = true;
            return BackendServer.okMsg(null, "You will get SMS updates for this order");
        });
        s.on("POST", "order-service/feedback", REQUIRED, r -> {
            String id = J.str(r.body, "mdbOrderId", J.str(r.body, "orderId", ""));
            if (id.isEmpty()) return s.appFeedback(r); // the feedback form without an order to rate (side menu)
            Order o = find(r, id);
            int rating = J.integer(r.body, "rating", 0);
            // no stars: the form's reason with words is sent alone (FeedbackFragment.updateSendButton)
            if (rating < 0 || rating > 5 || rating == 0 && J.str(r.body, "description", "").isEmpty())
                throw new ApiError(400, "Rating must be between 1 and 5");
            o.rating = rating;
            o.ratingText = J.str(r.body, "description", J.str(r.body, "reason", ""));
            return BackendServer.okMsg(null, "Thank you for rating your order");
        });
        s.on("GET", "order-service/order/favorite", REQUIRED, r -> {
            Order o = find(r, r.q("orderId"));
            o.favorite = 1 - o.favorite;
            return BackendServer.okMsg(null, o.favorite == 1 ? "Added to favourites" : "Removed from favourites");
        });
        s.on("POST", "order-service/cart/re-order", REQUIRED, r -> {
            Order o = find(r, J.str(r.body, "orderId", J.str(r.body, "reOrderId", "")));
            Cart c = new Cart();
            c.id = J.hex(12);
            c.userId = r.user.id;
            for (Map<String, Object> l : o.lines) {
                JsonObject it = new JsonObject();
                it.addProperty("id", (int) l.get("id"));
                it.addProperty("qty", (int) l.get("qty"));
                var sel = new com.google.gson.JsonArray();
                for (Object st : (List<Object>) l.get("steps"))
                    for (Object op : (List<Object>) ((Map<String, Object>) st).get("options"))
                        for (int n = (int) ((Map<String, Object>) op).get("selectionQty"); n > 0; n--) sel.add((int) ((Map<String, Object>) op).get("id"));
                it.add("selectedOptions", sel);
                c.items.add(it);
            }
            c.orderType = o.orderType;
            c.storeId = o.storeId;
            c.addressId = o.address == null || s.address(r.user, (String) o.address.get("addressId")) == null
                    ? null : (String) o.address.get("addressId");
            s.catalog.carts.put(c.id, c);
            r.user.cartId = c.id;
            // the app reads the priced cart (cartId, amount, items...) at the top, beside the order's store and address
            Map<String, Object> out = new java.util.LinkedHashMap<>(s.catalog.price(c, r, r.user));
            out.putAll(J.m("reOrderId", c.id, "cartId", c.id, "store", o.store, "address", o.address));
            return out;
        });
        s.on("GET", "payment-service/payment/methods", REQUIRED, r -> {
            String ot = r.q("addressSubType") != null ? Catalog.orderTypeOf(null, r.q("addressSubType")) : null;
            Map<String, Object> a = r.q("addressId") == null ? null : s.address(r.user, r.q("addressId"));
            if (a != null) ot = Catalog.orderTypeOf(null, (String) a.get("addressSubType"));
            return cardsPayload(r.user, ot);
        });
        s.on("GET", "payment/pay", PUBLIC, this::payPage);
        s.on("GET", "payment/(success|failure)", PUBLIC, r -> BackendServer.text("text/html; charset=utf-8",
                "<html><body><h1>Payment " + r.g.get(0) + "</h1><p>Order " + r.q.getOrDefault("orderId", "") + "</p></body></html>"));
    }
}
