/*
 * Pairs a product id with a type id, and identity rests on productId alone, so a set of these
 * keeps one entry per product whatever the typeId.
 */
package com.torlevex.api.db.entity.menu;

public class PreviouslyOrderedIds implements Cloneable {

    private int productId;
    private String typeId;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // typeId is ignored here, so 5/"a" and 5/"b" are equal, and hashCode returns productId to
        // match.
        return productId == ((PreviouslyOrderedIds) obj).productId;
    }

    public int hashCode() {
        return productId;
    }

    public int getProductId() {
        return this.productId;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
