/*
 * Pairs a product id and its favorites-table id with a ProductDbDto and stamps the creation time
 * on construction. The constructor stores the same ProductDbDto in both products and productsV1.
 * clone replaces only productsV1 with a copy, so on a clone the two fields no longer refer to the
 * same object. Equality rests on the two ids and productsV1, and hashing on the two ids alone.
 */
package com.torlevex.api.db.entity.menu;

public class FavoriteProducts implements Cloneable {

    private int productId;
    private int favoriteProductTableProductId;
    @Deprecated
    private ProductDbDto products;

    private  ProductDbDto productsV1;

    private long createdAt;

    /**
     * Package-private display flags, false until set; equals and hashCode ignore both.
     */
    boolean belongToFavCategory = false;
    boolean isFavHeader = false;

    public FavoriteProducts(int favoriteProductTableProductId, int productId, ProductDbDto productsObj) {
        this.favoriteProductTableProductId = favoriteProductTableProductId;
        this.productId = productId;
        this.products = productsObj;

        this.productsV1 = productsObj;

        // Wall-clock milliseconds at construction; setCreatedAt can overwrite the value, and
        // equality ignores it.
        createdAt = System.currentTimeMillis();
    }

    /**
     * Makes a shallow copy plus a cloned productsV1. productsV1 must be non-null, since calling
     * clone on null throws NullPointerException. The deprecated products field stays shared with
     * the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        FavoriteProducts favoriteProducts = (FavoriteProducts) super.clone();
        ProductDbDto productDbDto = (ProductDbDto) getProductsV1().clone();
        favoriteProducts.setProductsV1(productDbDto);
        return favoriteProducts;
    }

    public ProductDbDto getProductsV1() {
        return productsV1;
    }

    public void setProductsV1(ProductDbDto productsV1) {
        this.productsV1 = productsV1;
    }

    public ProductDbDto getProducts() {
        return products;
    }

    public void setProducts(ProductDbDto products) {
        this.products = products;
    }

    public int getFavoriteProductTableProductId() {
        return favoriteProductTableProductId;
    }

    public void setFavoriteProductTableProductId(int favoriteProductTableProductId) {
        this.favoriteProductTableProductId = favoriteProductTableProductId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public boolean isBelongToFavCategory() {
        return belongToFavCategory;
    }

    public void setBelongToFavCategory(boolean belongToFavCategory) {
        this.belongToFavCategory = belongToFavCategory;
    }

    public boolean isFavHeader() {
        return isFavHeader;
    }

    public void setFavHeader(boolean favHeader) {
        isFavHeader = favHeader;
    }

    public void setCreatedAt(final long createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FavoriteProducts)) return false;
        final FavoriteProducts that = (FavoriteProducts) obj;
        // Equal only when productsV1 is non-null on the other side and equal. createdAt and the
        // flags are ignored. hashCode uses only the two ids, so it agrees with this.
        return that != null && that.productsV1 != null && productId == that.productId &&
                favoriteProductTableProductId == that.favoriteProductTableProductId &&
                productsV1.equals(that.productsV1)
                ? true :
                false;
    }

    @Override
    public int hashCode() {
        // Combines only the two ids; for example, productId 5 and table id 7 give 31*5+7 = 162,
        // and an int overflow wraps without error.
        return 31 * productId + favoriteProductTableProductId;
    }
}
