package app.core.data.util.tracking.analytics;

/**
 * The server's clock for limited-time offers: serverTime is the server's time in epoch
 * milliseconds when it was read (0 until then), and elapsedMillis grows by one second with every
 * SecondTickTask run after it.
 */
public final class SessionTimer {
    public static long serverTime;
    public static long elapsedMillis;

    private SessionTimer() {
    }

    /** Now on the server's clock, or on the device's while no server time was read. */
    public static long now() {
        return serverTime > 0 ? serverTime + elapsedMillis : System.currentTimeMillis();
    }
}
