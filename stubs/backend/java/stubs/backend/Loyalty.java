// Stand-in for the app's backend, written for this project: the loyalty service (members, points
// earned per order, rewards, redemption into vouchers that work as cart coupons, history).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.BackendServer.Tok;
import stubs.backend.BackendServer.User;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.BackendServer.OPTIONAL;
import static stubs.backend.BackendServer.PUBLIC;
import static stubs.backend.BackendServer.REQUIRED;

final class Loyalty {

    static final class Member {
        String id = J.hex(12), userId, firstName = "", lastName = "", email = "", dob = "", gender = "", phnNo = "", cCode = "", country = "";
        long createdAt = System.currentTimeMillis(), updatedAt = createdAt, firstEarnAt;
        int balance, earned, burnt;
        double saved;
    }

    static final class Voucher {
        String id = J.hex(12), code, userId, country;
        JsonObject reward;
        long createdAt = System.currentTimeMillis(), expiresAt;
        boolean used;
    }

    private final BackendServer s;
    private final Map<String, Member> members = new HashMap<>();
    private final List<Voucher> vouchers = new ArrayList<>();
    private final List<Map<String, Object>> history = new ArrayList<>();
    private final Map<String, Integer> orderPoints = new HashMap<>();

    Loyalty(BackendServer s) { this.s = s; }

    private JsonObject cfg() { return J.obj(s.config, "loyalty"); }

    int pointsFor(double amount) { return (int) Math.floor(amount * J.num(cfg(), "pointsPerUnit", 10)); }

    private List<JsonObject> rewards() { return J.objs(J.arr(s.promos, "rewards")); }

    private JsonObject reward(int id) {
        for (JsonObject r : rewards()) if (J.integer(r, "id", -1) == id) return r;
        throw new ApiError(404, "This reward is not available", "NOT_FOUND");
    }

    private Member member(User u) {
        Member m = members.get(u.id);
        if (m == null) throw new ApiError(404, "You are not a rewards member yet", "NOT_A_MEMBER");
        return m;
    }

    // ------------------------------------------------------------------ used by orders and cart

    /** A user's live voucher as a coupon definition the cart understands, or null. */
    JsonObject voucherCoupon(String userId, String code) {
        for (Voucher v : vouchers) {
            if (!v.userId.equals(userId) || !v.code.equalsIgnoreCase(code) || v.used || v.expiresAt < s.now()) continue;
            JsonObject c = new JsonObject();
            c.addProperty("couponId", v.id);
            c.addProperty("couponCode", v.code);
            c.addProperty("promotionType", J.str(v.reward, "discountType", "FLAT"));
            c.addProperty("discountAmount", J.num(v.reward, "discountValue", 0));
            if (v.reward.has("maxDiscountAmt")) c.addProperty("maxDiscountAmt", J.num(v.reward, "maxDiscountAmt", 0));
            c.addProperty("minCartAmt", 0);
            c.addProperty("usesPerCust", 1);
            c.addProperty("ruleName_en", J.str(v.reward, "heading"));
            c.addProperty("ruleName_ar", J.str(v.reward, "headingAr"));
            c.addProperty("shortDesc_en", J.str(v.reward, "subheading"));
            c.addProperty("shortDesc_ar", J.str(v.reward, "subheadingAr"));
            c.addProperty("couponType", "LOYALTY");
            c.addProperty("loyaltyStatus", 1);
            c.add("orderType", new JsonArray());
            return c;
        }
        return null;
    }

    void consumeVoucher(String userId, String code) {
        for (Voucher v : vouchers)
            if (v.userId.equals(userId) && v.code.equalsIgnoreCase(code) && !v.used) {
                v.used = true;
                Member m = members.get(userId);
                if (m != null) m.saved += J.num(v.reward, "discountValue", 0);
            }
    }

    /** Adds the points of an order for a member; returns the points (0 for non-members). */
    int earn(User u, String orderId, double total) {
        Member m = members.get(u.id);
        int pts = m == null ? 0 : pointsFor(total);
        orderPoints.put(orderId, pts);
        if (pts > 0) {
            m.balance += pts;
            m.earned += pts;
            if (m.firstEarnAt == 0) m.firstEarnAt = s.now();
            log(m, "earn", "purchase", pts, orderId, null, null);
        }
        return pts;
    }

    void reverse(String userId, String orderId) {
        Member m = members.get(userId);
        int pts = orderPoints.getOrDefault(orderId, 0);
        if (m == null || pts == 0) return;
        orderPoints.put(orderId, 0);
        m.balance -= pts;
        m.earned -= pts;
        log(m, "reverse", "ORDER_CANCELLED", pts, orderId, null, null);
    }

    void forget(String userId) {
        members.remove(userId);
        vouchers.removeIf(v -> v.userId.equals(userId));
        history.removeIf(h -> userId.equals(h.get("userId")));
    }

    private void log(Member m, String action, String type, int pts, String orderId, Voucher v, JsonObject rw) {
        long exp = s.now() + (long) (J.num(cfg(), "pointsExpiryDays", 365) * 86400_000L);
        history.add(0, J.m("_id", J.hex(12), "userId", m.userId, "memberId", m.id, "action", action, "actionType", type,
                "metricAmount", pts, "metricAmountBurnt", action.equals("burn") ? pts : 0, "metricAmountExpired", 0,
                "metricAmountRemaining", m.balance, "createdAt", s.now(), "expiresAt", exp, "orderId", orderId == null ? "" : orderId,
                "couponCode", v == null ? null : v.code, "couponId", v == null ? "" : v.id, "country", m.country,
                "rewardInfo", rw == null ? null : J.m("id", J.str(rw, "id")),
                "label", rw != null ? J.str(rw, "heading") : type.equals("purchase") ? "Points for your order" : type.equals("JOINING_BONUS")
                        ? "Welcome bonus" : "Points reversed", "labelAr", rw != null ? J.str(rw, "headingAr") : ""));
    }

    // ------------------------------------------------------------------ JSON shapes

    private Map<String, Object> metrics(Member m) {
        long expAfter = m.firstEarnAt == 0 ? 0 : m.firstEarnAt + (long) (J.num(cfg(), "pointsExpiryDays", 365) * 86400_000L);
        return J.m("pointBalance", m.balance, "totalBurnt", m.burnt, "totalEarned", m.earned, "totalExpired", 0,
                "totalSaved", (int) Math.round(m.saved), "expiringPoints", 0, "expiringAfter", expAfter);
    }

    private Map<String, Object> memberJson(Member m) {
        return J.m("_id", m.id, "accountId", "ACC-OM", "brandId", "KFC", "marketId", "OM", "masterId", m.id, "extUserId", m.userId,
                "cCode", m.cCode, "phnNo", m.phnNo, "fullPhnNo", m.phnNo.isEmpty() ? "" : "+" + m.cCode + m.phnNo, "channel", "APP",
                "firstName", m.firstName, "lastName", m.lastName, "email", m.email, "dob", m.dob, "gender", m.gender,
                "createdAt", m.createdAt, "updatedAt", m.updatedAt, "status", "ACTIVE", "pointMetrics", metrics(m),
                "receiveMailOffers", true, "receiveMobileAppOffers", true, "receiveSmsOffers", true, "__v", 0);
    }

    private Map<String, Object> rewardJson(JsonObject r) {
        int days = J.integer(r, "couponDurationDays", 30);
        return J.m("id", J.integer(r, "id", 0), "heading", J.str(r, "heading"), "headingAr", J.str(r, "headingAr"),
                "subheading", J.str(r, "subheading"), "subheadingAr", J.str(r, "subheadingAr"), "metricAmount", J.integer(r, "metricAmount", 0),
                "rank", J.integer(r, "rank", 0), "sku", J.str(r, "sku"), "status", "ACTIVE", "imageUrl", J.str(r, "imageUrl"),
                "thumbImageUrl", J.str(r, "imageUrl"), "originalImageUrl", J.str(r, "imageUrl"), "businessValue", J.num(r, "discountValue", 0),
                "effectivityStart", "2020-01-01T00:00:00Z", "effectivityEnd", "2099-12-31T23:59:59Z", "publishedAt", "2020-01-01T00:00:00Z",
                "updatedAt", "2024-01-01T00:00:00Z",
                "extraJson", J.m("tncEn", List.of("Valid for " + days + " days after redemption.", "One voucher per order."),
                        "tncAr", List.of("صالحة لمدة " + days + " يوما."), "couponType", J.str(r, "couponType"), "couponTypeAr", J.str(r, "couponType"),
                        "type", "COUPON", "ribbon", "", "couponDuration", String.valueOf(days), "durationUnit", "DAYS"));
    }

    private Map<String, Object> voucherJson(Voucher v) {
        Map<String, Object> rw = rewardJson(v.reward);
        return J.m("couponId", v.id, "couponCode", v.code, "createdAt", Instant.ofEpochMilli(v.createdAt).toString(),
                "expiresAt", Instant.ofEpochMilli(v.expiresAt).toString(), "expiryDate", v.expiresAt,
                "isConsumed", v.used || v.expiresAt < s.now(), "country", v.country, // the country name, which the app compares with its own
                "rewardInfo", J.m("id", String.valueOf(rw.get("id")), "heading", rw.get("heading"), "headingAr", rw.get("headingAr"),
                        "subheading", rw.get("subheading"), "subheadingAr", rw.get("subheadingAr"), "imageUrl", rw.get("imageUrl"),
                        "thumbImageUrl", rw.get("thumbImageUrl"), "originalImageUrl", rw.get("originalImageUrl"), "extraJson", rw.get("extraJson")));
    }

    /** The country the loyalty client names in its header (its country name), or def when it names none. */
    private static String country(Req r, String def) {
        String c = r.headers.getFirst("country");
        return c == null || c.isBlank() ? def : c;
    }

    private boolean storeEnabled(String storeId) {
        if (storeId == null || storeId.isBlank()) return true;
        try {
            JsonObject st = s.store(Integer.parseInt(storeId.trim()));
            return st != null && J.bool(st, "loyalty");
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ routes

    void routes() {
        s.on("GET", "account-service/account/config", PUBLIC, r -> r.q("type") == null ? J.obj(cfg(), "config") : J.obj(cfg(), "banner"));
        s.on("POST", "auth-service/auth", PUBLIC, r -> {
            String session = r.b("extSessionId");
            Tok t = session == null ? null : s.tokens.get(session);
            User u = t != null && !t.refresh() && t.exp() > s.now() ? s.users.get(t.userId()) : null;
            if (u == null) throw new ApiError(401, "Please log in to the app first", "SESSION_EXPIRED");
            Member m = members.get(u.id);
            var resp = BackendServer.ok(J.m("isLoyaltyMember", m != null, "isStoreEnabled", storeEnabled(r.b("storeId")),
                    "memberInfo", m == null ? null : memberJson(m), "redemptionThreshold", J.integer(J.obj(cfg(), "config"), "redemptionThreshold", 0)));
            String[] tk = s.issueTokens(u, "loyalty");
            return resp.h("accessToken", tk[0]).h("refreshToken", tk[1]);
        });
        s.on("POST", "auth-service/auth/refresh", PUBLIC, s::refresh);
        s.on("POST", "member-service/member/register", REQUIRED, r -> {
            if (members.containsKey(r.user.id)) throw new ApiError(409, "You are already a rewards member", "ALREADY_MEMBER");
            Member m = new Member();
            m.userId = r.user.id;
            m.country = country(r, "");
            m.firstName = J.str(r.body, "firstName", r.user.name);
            m.lastName = J.str(r.body, "lastName", "");
            m.email = J.str(r.body, "email", r.user.email);
            m.dob = J.str(r.body, "dob", "");
            m.gender = J.str(r.body, "gender", "");
            m.cCode = J.digits(J.str(r.body, "cCode", r.user.cCode));
            m.phnNo = J.digits(J.str(r.body, "phnNo", r.user.phnNo));
            members.put(m.userId, m);
            int bonus = J.integer(cfg(), "joiningBonus", 0);
            if (bonus > 0) {
                m.balance = m.earned = bonus;
                m.firstEarnAt = s.now();
                log(m, "earn", "JOINING_BONUS", bonus, null, null, null);
            }
            return BackendServer.okMsg(memberJson(m), "Welcome to rewards");
        });
        s.on("GET", "member-service/member", REQUIRED, r -> memberJson(member(r.user)));
        s.on("PUT", "member-service/member", REQUIRED, r -> {
            Member m = member(r.user);
            if (r.b("firstName") != null) m.firstName = r.b("firstName");
            if (r.b("lastName") != null) m.lastName = r.b("lastName");
            if (r.b("dob") != null) m.dob = r.b("dob");
            m.updatedAt = s.now();
            return memberJson(m);
        });
        s.on("POST", "member-service/add-number", REQUIRED, r -> {
            Member m = member(r.user);
            String phn = J.digits(r.b("phnNo"));
            if (phn.length() < 6) throw new ApiError(400, "Please enter a valid phone number");
            m.phnNo = phn;
            m.cCode = J.digits(J.str(r.body, "cCode", m.cCode));
            if (r.b("email") != null) m.email = r.b("email");
            m.updatedAt = s.now();
            return memberJson(m);
        });
        s.on("GET", "member-service/member/reward-history", REQUIRED, r -> {
            member(r.user);
            List<Object> mine = new ArrayList<>();
            List<Object> unlocked = new ArrayList<>(); // the member's vouchers, which the rewards home lists from this answer
            for (Map<String, Object> h : history) if (r.user.id.equals(h.get("userId"))) mine.add(h);
            for (Voucher v : vouchers) if (v.userId.equals(r.user.id)) unlocked.add(voucherJson(v));
            int per = Math.max(1, r.qi("perPage", 10)), page = Math.max(1, r.qi("page", 1)), from = (page - 1) * per;
            return J.m("isNextPage", from + per < mine.size(),
                    "rewards", mine.subList(Math.min(from, mine.size()), Math.min(from + per, mine.size())), "vouchers", unlocked);
        });
        s.on("GET", "reward-service/vouchers", REQUIRED, r -> {
            List<Object> mine = new ArrayList<>();
            for (Voucher v : vouchers) if (v.userId.equals(r.user.id)) mine.add(voucherJson(v));
            return J.m("isNextPage", false, "vouchers", mine);
        });
        s.on("GET", "reward-service/voucher/{couponId}", REQUIRED, r -> {
            for (Voucher v : vouchers)
                if (v.userId.equals(r.user.id) && (v.id.equals(r.g.get(0)) || v.code.equalsIgnoreCase(r.g.get(0)))) return voucherJson(v);
            throw new ApiError(404, "Voucher not found");
        });
        s.on("GET", "reward-service/rewards", OPTIONAL, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject rw : rewards()) list.add(rewardJson(rw));
            int per = Math.max(1, r.qi("perPage", 20)), page = Math.max(1, r.qi("page", 1)), from = (page - 1) * per;
            Member m = r.user == null ? null : members.get(r.user.id);
            return J.m("pointMetrics", m == null ? null : metrics(m), "totalEntries", String.valueOf(list.size()),
                    "totalPages", String.valueOf((list.size() + per - 1) / per),
                    "rewards", list.subList(Math.min(from, list.size()), Math.min(from + per, list.size())));
        });
        s.on("GET", "reward-service/reward/{id}", PUBLIC, r -> rewardJson(reward(Integer.parseInt(r.g.get(0)))));
        s.on("POST", "reward-service/reward/{id}/redeem", REQUIRED, r -> {
            Member m = member(r.user);
            JsonObject rw = reward(Integer.parseInt(r.g.get(0)));
            if (!storeEnabled(r.b("storeId"))) throw new ApiError(426, "This store is not part of the rewards programme");
            int cost = J.integer(rw, "metricAmount", 0);
            if (m.balance < cost) throw new ApiError(424, "You do not have enough points for this reward", "INSUFFICIENT_POINTS");
            m.balance -= cost;
            m.burnt += cost;
            Voucher v = new Voucher();
            v.userId = r.user.id;
            v.reward = rw;
            v.country = country(r, m.country);
            v.code = "RW" + J.hex(3).toUpperCase(Locale.ROOT);
            v.expiresAt = s.now() + J.integer(rw, "couponDurationDays", 30) * 86400_000L;
            vouchers.add(0, v);
            log(m, "burn", "redeem", cost, null, v, rw);
            return BackendServer.okMsg(J.m("couponCode", v.code, "couponExpiry", Instant.ofEpochMilli(v.expiresAt).toString(),
                    "couponId", v.id, "usageLeft", 1), "Reward unlocked");
        });
        s.on("POST", "reward-service/rule/get-potential-earning", OPTIONAL, r -> {
            double amount = J.num(r.body, "totalAmount", 0);
            if (amount <= 0) amount = J.num(r.body, "subTotal", 0);
            if (amount <= 0)
                for (JsonObject it : J.objs(J.arr(r.body, "orderItems")))
                    amount += J.num(it, "amount", 0) * Math.max(1, J.integer(it, "quantity", 1));
            boolean enabled = storeEnabled(r.b("placeIntegrationId"));
            return J.m("earnEstimates", enabled ? pointsFor(amount) : 0, "showEstimates", enabled && amount > 0,
                    "isLoyaltyMember", r.user != null && members.containsKey(r.user.id), "isStoreEnabled", enabled,
                    "popUpDesc", J.str(J.obj(J.obj(cfg(), "config"), r.ar() ? "ar" : "en"), "potentialEarningDesc"));
        });
        s.on("GET", "transaction-service/order/{orderId}", REQUIRED, r -> {
            var o = s.orders.find(r, r.g.get(0));
            return J.m("orderId", o.id, "actualEarning", orderPoints.getOrDefault(o.id, 0), "potentialEarning", pointsFor(o.total));
        });
    }
}
