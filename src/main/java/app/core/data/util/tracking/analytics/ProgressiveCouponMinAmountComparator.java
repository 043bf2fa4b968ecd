/*
 * Orders ProgressiveCoupon objects by ascending minimum cart amount using Kotlin's compareValues,
 * which puts a null amount before any non-null one. Arguments must be ProgressiveCoupon instances
 * or the casts throw.
 */
package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.model.progressive_coupon.ProgressiveCoupon;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ProgressiveCouponMinAmountComparator<T> implements Comparator {
    @Override
    public final int compare(Object progressiveCoupon, Object progressiveCoupon2) {
        return ComparisonsKt.compareValues(((ProgressiveCoupon) progressiveCoupon).getMinCartAmount(), ((ProgressiveCoupon) progressiveCoupon2).getMinCartAmount());
    }
}
