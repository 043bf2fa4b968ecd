/*
 * Holds one cart line in memory: ids, quantity, original and selling prices, discount and
 * availability flags, a Customization and a ProductDbDto. It is exposed as an ICartItem whose view
 * type is always 0. hashCode uses only id and cartTableProductId. equals also compares
 * availability, quantity, both prices and the customization, so equal objects always hash alike.
 * setProductDbDto keeps productId in step with the DTO's id, and clone and customClone both rely
 * on that.
 */
package com.torlevex.api.db.entity.cart;

import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.ICartItem;
import com.torlevex.api.model.menu.BundleProductOptions;

import java.util.List;
import java.util.Objects;

public class Cart implements ICartItem {

    /**
     * Together with cartTableProductId, this is the only input to hashCode, and both are also
     * compared in equals.
     */
    private int id;
    private int cartTableProductId;

    private boolean showDetails;
    private float discount;
    private boolean discountRibbon;
    /**
     * Public and read directly by equals. customClone does not copy it, so a clone of an
     * unavailable line starts out available and is not equal to its source.
     */
    public boolean notAvailable;
    private int quantity, prodId;
    private float orignalPrice;
    private float sellingPrice;
    /**
     * Holds the value given to setProductId. It is overwritten whenever setProductDbDto receives a
     * non-null DTO.
     */
    private int productId;
    private int isDiscountItem;
    public Customization customization;
    private ProductDbDto productDbDto;
    private String langMenuIdCatIdProductId;
    private String langMenuIdProductId;
    private int isFromReorder;

    private int loyaltyCouponStatus;


    /**
     * Every Cart reports view type 0, whatever its contents.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }


    /**
     * Hashes only the two ids. Any two Carts that equals accepts share both ids, so they always
     * get the same hash even when other fields differ.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getCartTableProductId());
    }

    /**
     * Two null lists match, and a null list never matches a non-null one. Otherwise the lists must
     * have the same size and be equal element by element at each index. For example, [A,B] against
     * [B,A] fails at index 0, and [A] against [A,B] fails on size.
     */
    private boolean isProdStepsEqual(List<BundleProductOptions> bundleProductOptions1, List<BundleProductOptions> bundleProductOptions2) {
        if (bundleProductOptions1 == null && bundleProductOptions2 == null)
            return true;

        if (bundleProductOptions1 != null && bundleProductOptions2 != null) {
            if (bundleProductOptions1.size() != bundleProductOptions2.size()) {
                return false;
            }

            for (int x = 0; x < bundleProductOptions1.size(); x++) {
                if (!bundleProductOptions1.get(x).equals(bundleProductOptions2.get(x)))
                    return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Accepts any Cart, including subclasses. It returns false on the first difference in id,
     * availability, cartTableProductId, quantity or either price. The customization is checked
     * last. showDetails, discount, productId, productDbDto and the string keys are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof Cart))
            return false;

        Cart cartTable = (Cart) o;

        // Float.compare is used instead of ==, so NaN prices count as equal to each other, while
        // 0.0 and -0.0 count as different.
        if (getId() != cartTable.getId() || notAvailable != cartTable.notAvailable || getCartTableProductId() != cartTable.getCartTableProductId() || getQuantity() != cartTable.getQuantity() || Float.compare(cartTable.getOrignalPrice(), getOrignalPrice()) != 0 || Float.compare(cartTable.getSellingPrice(), getSellingPrice()) != 0) {
            return false;
        }

        if (!isSameCustomization(customization, cartTable.getCustomization()))
            return false;

        return true;
    }

    /**
     * Two nulls count as the same, a single null counts as different, and otherwise the result
     * defers to Customization.equals.
     */
    private boolean isSameCustomization(Customization customization1, Customization customization2) {
        if (customization1 == null && customization2 == null) {
            return true;
        }

        else if (customization1 != null && customization2 != null) {
            if (!customization1.equals(customization2))
                return false;
        }
        else {
            return false;
        }

        return true;
    }


    /**
     * Shallow copy from Object.clone, so customization and productDbDto are shared with the
     * source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Cart cartTable = (Cart) super.clone();
        // Setting the same DTO again re-syncs the copy's productId to the DTO's id when the DTO is
        // non-null.
        cartTable.setProductDbDto(cartTable.getProductDbDto());
        return cartTable;
    }

    /**
     * Builds a new Cart field by field, sharing the same customization and productDbDto
     * references. showDetails, discountRibbon, notAvailable, prodId and isFromReorder keep their
     * defaults in the copy.
     */
    public Cart customClone(){
        Cart cartTable = new Cart();
        cartTable.setLangMenuIdCatIdProductId(this.langMenuIdCatIdProductId);
        cartTable.setLangMenuIdProductId(this.langMenuIdProductId);
        cartTable.setProductId(this.productId);
        cartTable.setCustomization(this.customization);
        cartTable.setCartTableProductId(this.cartTableProductId);
        cartTable.setQuantity(this.quantity);
        cartTable.setSellingPrice(this.sellingPrice);
        cartTable.setOrignalPrice(this.orignalPrice);
        cartTable.setId(this.id);
        cartTable.setIsDiscountItem(this.isDiscountItem);
        cartTable.setDiscount(this.discount);
        cartTable.setLoyaltyCouponStatus(this.loyaltyCouponStatus);
        // This must stay after setProductId because a non-null DTO overrides it. For example, with
        // productId 5 and a DTO whose id is 9, the copy ends up with productId 9.
        cartTable.setProductDbDto(this.productDbDto);

        return cartTable;
    }


    public int getCartTableProductId() {
        return cartTableProductId;
    }

    public Customization getCustomization() {
        return customization;
    }

    public float getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }

    public int getIsDiscountItem() {
        return isDiscountItem;
    }

    public int getIsFromReorder() {
        return isFromReorder;
    }

    public String getLangMenuIdCatIdProductId() {
        return langMenuIdCatIdProductId;
    }

    public String getLangMenuIdProductId() {
        return langMenuIdProductId;
    }

    public int getLoyaltyCouponStatus() {
        return loyaltyCouponStatus;
    }

    public float getOrignalPrice() {
        return orignalPrice;
    }

    public int getProdId() {
        return prodId;
    }

    public ProductDbDto getProductDbDto() {
        return productDbDto;
    }

    public int getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public boolean isDiscountRibbon() {
        return discountRibbon;
    }

    public boolean isNotAvailable() {
        return notAvailable;
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public void setCartTableProductId(int cartTableProductId) {
        this.cartTableProductId = cartTableProductId;
    }

    public void setCustomization(Customization customization) {
        this.customization = customization;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDiscountRibbon(boolean discountRibbon) {
        this.discountRibbon = discountRibbon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDiscountItem(int isDiscountItem) {
        this.isDiscountItem = isDiscountItem;
    }

    public void setIsFromReorder(int isFromReorder) {
        this.isFromReorder = isFromReorder;
    }

    public void setLangMenuIdCatIdProductId(String langMenuIdCatIdProductId) {
        this.langMenuIdCatIdProductId = langMenuIdCatIdProductId;
    }

    public void setLangMenuIdProductId(String langMenuIdProductId) {
        this.langMenuIdProductId = langMenuIdProductId;
    }

    public void setLoyaltyCouponStatus(int loyaltyCouponStatus) {
        this.loyaltyCouponStatus = loyaltyCouponStatus;
    }

    public void setNotAvailable(boolean notAvailable) {
        this.notAvailable = notAvailable;
    }

    public void setOrignalPrice(float orignalPrice) {
        this.orignalPrice = orignalPrice;
    }

    public void setProdId(int prodId) {
        this.prodId = prodId;
    }

    /**
     * A null DTO leaves productId unchanged. A non-null one copies its id into productId.
     */
    public void setProductDbDto(ProductDbDto productDbDto) {
        this.productDbDto = productDbDto;
        if (productDbDto!=null){
            setProductId(productDbDto.getId());
        }
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
    }

}
