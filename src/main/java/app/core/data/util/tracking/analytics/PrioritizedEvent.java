/*
 * Immutable event value that pairs a required payload and priority with optional product data,
 * while its code is always null. Equality and hashing compare code, payload, priority and product
 * data against any EventBase. This lets events be deduplicated or used as map keys.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.datatransport.Priority;

public final class PrioritizedEvent<T> extends EventBase<T> {
    public final Integer code = null;
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * Checks for null before assigning, so a null payload or priority throws NullPointerException.
     * productData may be null.
     */
    public PrioritizedEvent(Object payload, Priority priority, ProductDataImpl productData) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = (T) payload;
        if (priority != null) {
            this.priority = priority;
            this.productData = productData;
            return;
        }
        throw new NullPointerException("Null priority");
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public final ProductData getProductData() {
        return this.productData;
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any EventBase, not only this class, and compares the fields through its getters.
        if (!(obj instanceof EventBase)) {
            return false;
        }
        EventBase event = (EventBase) obj;
        // A null code equals only a null code. Product data is compared the same way further down.
        if (this.code == null) {
            if (event.getCode() != null) {
                return false;
            }
        } else if (!this.code.equals(event.getCode())) {
            return false;
        }
        if (this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
            if (this.productData == null) {
                if (event.getProductData() == null) {
                    return true;
                }
            } else if (this.productData.equals(event.getProductData())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.code == null ? 0 : this.code.hashCode();
        // Mixes the four fields with the multiplier 1000003 in a fixed order, using 0 for a null
        // code or null product data. With code null the hash starts as (0 ^ 1000003) * 1000003. It
        // then XORs in the payload hash and multiplies, XORs in the priority hash and multiplies,
        // and finally XORs in the product data hash.
        int hashCode2 = (((((hashCode ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003 ^ (this.productData == null ? 0 : this.productData.hashCode());
        return hashCode2;
    }
}
