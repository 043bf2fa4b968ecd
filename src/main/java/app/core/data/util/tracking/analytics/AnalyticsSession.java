package app.core.data.util.tracking.analytics;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of limited-time offers: offers run from their "from" to their "to" date, read against the
 * server's clock (SessionTimer), and events carry the current time in the same format.
 */
public final class AnalyticsSession {
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private AnalyticsSession() {
    }

    /** The date, or null when it is empty or not in DATE_FORMAT. */
    public static Date parseDate(String date) {
        if (date == null || date.isEmpty()) return null;
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Now on the server's clock, as DATE_FORMAT text. */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(new Date(SessionTimer.now()));
    }

    public static String getCurrentTime() {
        return getCurrentDate();
    }

    /** The time sent with offer events. */
    public static String getSessionData() {
        return getCurrentDate();
    }

    public static String getCurrent() {
        return getCurrentDate();
    }

    public static String getSessionId() {
        return getCurrentDate();
    }

    public static String getSessionInfo() {
        return getCurrentDate();
    }

    public static String getCommonProperties() {
        return getCurrentDate();
    }

    public static String getProperties() {
        return getCurrentDate();
    }

    public static String getEventTime() {
        return getCurrentDate();
    }

    public static String getCurrentTimeStamp() {
        return getCurrentDate();
    }

    /** True while now lies between from and to; a missing from counts as started. */
    public static boolean isActive(String from, String to) {
        Date end = parseDate(to);
        if (end == null) return false;
        Date start = parseDate(from);
        long now = SessionTimer.now();
        return (start == null || start.getTime() <= now) && now < end.getTime();
    }

    public static boolean isLtoActive(ProductDbDto product) {
        return isActive(product.getFrom(), product.getTo());
    }

    public static boolean isLimitedOfferAvailable(ProductDbDto product) {
        return isLtoActive(product);
    }

    public static boolean isOfferActive(CartTable item) {
        return isActive(item.getFrom(), item.getTo());
    }

    /** The offer's end date while it runs, else empty. */
    public static String getExpiryDate(ProductDbDto product) {
        return isLtoActive(product) ? product.getTo() : "";
    }
}
