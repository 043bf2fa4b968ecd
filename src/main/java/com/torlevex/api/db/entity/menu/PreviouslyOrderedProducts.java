/*
 * Records a previously ordered product link together with an update time; two records are equal
 * when prevOrderProductId and productId match, and updatedAt plays no part in equality.
 */
package com.torlevex.api.db.entity.menu;

public class PreviouslyOrderedProducts implements Cloneable {

    private int prevOrderProductId;
    private int productId;
    private long updatedAt;

    /**
     * Object.clone copies field by field, and every field here is a primitive, so the copy is
     * fully independent of the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * hashCode uses the same fields, so equal instances share a hash.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PreviouslyOrderedProducts previouslyOrderedProducts = (PreviouslyOrderedProducts) obj;
        return this.prevOrderProductId == previouslyOrderedProducts.prevOrderProductId && this.productId == previouslyOrderedProducts.productId;
    }

    @Override
    public int hashCode() {
        // Example: prevOrderProductId 2 and productId 5 hash to 31*2+5 = 67; large ids wrap around
        // in int arithmetic without error.
        return 31 * this.prevOrderProductId + this.productId;
    }

    public int getPrevOrderProductId() {
        return this.prevOrderProductId;
    }

    public int getProductId() {
        return this.productId;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public void setPrevOrderProductId(int prevOrderProductId) {
        this.prevOrderProductId = prevOrderProductId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
