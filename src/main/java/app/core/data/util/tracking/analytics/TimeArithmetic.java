/*
 * Long arithmetic and clock operations for time values: sign, negation and basic math, the current
 * milliseconds, and conversion of a timestamp to a TimeValue.
 */
package app.core.data.util.tracking.analytics;

public interface TimeArithmetic {

    abstract boolean isNegative();

    long negate(long value);

    long abs(long value);

    long plus(long a, long b);

    long minus(long a, long b);

    long times(long value, long scale);

    long divide(long value, long divisor);

    long remainder(long value, long divisor);

    long getCurrentMillis();

    TimeValue toDate(long timestamp);
}
