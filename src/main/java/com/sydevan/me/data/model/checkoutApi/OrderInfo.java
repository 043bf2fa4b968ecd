/*
 * Holds one order as parsed by Gson, with each field bound to a JSON key through @SerializedName,
 * and carries it between Android components as a Parcelable. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them, ending with status as a Serializable, so
 * any added field has to go in at the same position in both. Equality and hashing depend only on
 * the id, compared ignoring case, on the status and, for equals, on the size of the amount list.
 * The nested OrderStatus enum turns its code into display text through a map held by PrefManager's
 * constants.
 */
package com.sydevan.me.data.model.checkoutApi;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.db.entity.Address;
import com.sydevan.me.data.db.entity.ProductDbDto;
import com.sydevan.me.data.model.Store;
import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class OrderInfo implements Parcelable {
    @Expose
    @SerializedName("_id")
    public String id;
    @Expose
    @SerializedName("cartId")
    public String cartId;
    @Expose
    @SerializedName("cmsCartRef")
    public long cmsCartRef;
    @Expose
    @SerializedName("sdmOrderRef")
    public long sdmOrderRef;
    @Expose
    @SerializedName("cmsOrderRef")
    public long cmsOrderRef;
    @Expose
    @SerializedName("userId")
    public String userId;
    /**
     * Carries no JSON binding; getOrderId and setOrderId read and write id, not this field, so its
     * value is only carried through the Parcel.
     */
    public String orderId;
    @Expose
    @SerializedName("items")
    public List<ProductDbDto> items = null;
    @Expose
    @SerializedName("amount")
    public List<Amount> amount = null;
    @Expose
    @SerializedName("address")
    public Address address;
    @Expose
    @SerializedName("store")
    public Store store;
    /**
     * Written to the Parcel as a Serializable, so an OrderInfo that crosses a Parcel boundary keeps
     * its status.
     */
    @Expose
    @SerializedName("status")
    public OrderStatus status;
    @Expose
    @SerializedName("createdAt")
    public long createdAt;
    @Expose
    @SerializedName("updatedAt")
    public long updatedAt;
    @Expose
    @SerializedName("payment")
    public Payment payment;
    @Expose
    @SerializedName("orderType")
    public String orderType;
    @Expose
    @SerializedName("isActive")
    public int isActive;
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("vat")
    public
    Amount vat;
    /**
     * Has no JSON binding; it is set through setViewType and copied through the Parcel like the
     * other fields.
     */
    public int viewType;

    @SerializedName("foodInstr")
    public String foodInstr;

    @SerializedName("menuId")
    public int menuId;

    @SerializedName("menuTemplateId")
    public int menuTemplateId;

    @SerializedName("freeItemIds")
    public ArrayList<Integer> freeItemIds;
    @SerializedName("reorderTotalAmount")
    public float reorderTotalAmount;

    @SerializedName("isBspOrder")
    public boolean isBspOrder;

    @SerializedName("bsp")
    public BspInfo bsp;

    @SerializedName("uOrderRef")
    public String uOrderRef;

    @SerializedName("advanceTime")
    public long advanceTime;

    @SerializedName("typeWrtTimeline")
    public int typeWrtTimeline;

    @SerializedName("displayMessage")
    public OrderDisplayMessage orderDisplayMessage;

    public OrderInfo() {
    }

    /**
     * Reads every value in the same order writeToParcel writes it; reading one slot out of order
     * would shift each later value onto the wrong field.
     */
    public OrderInfo(Parcel in) {
        id = in.readString();
        cartId = in.readString();
        cmsCartRef = in.readLong();
        sdmOrderRef = in.readLong();
        cmsOrderRef = in.readLong();
        userId = in.readString();
        orderId = in.readString();
        // Pairs with writeTypedList, so a null list written as a null marker comes back as null
        // rather than as an empty list.
        items = in.createTypedArrayList(ProductDbDto.CREATOR);
        amount = in.createTypedArrayList(Amount.CREATOR);
        address = in.readParcelable(Address.class.getClassLoader());
        store = in.readParcelable(Store.class.getClassLoader());
        createdAt = in.readLong();
        updatedAt = in.readLong();
        payment = in.readParcelable(Payment.class.getClassLoader());
        orderType = in.readString();
        isActive = in.readInt();
        country = in.readString();
        vat = in.readParcelable(Amount.class.getClassLoader());
        viewType = in.readInt();
        foodInstr = in.readString();
        menuId = in.readInt();
        menuTemplateId = in.readInt();
        reorderTotalAmount = in.readFloat();
        // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isBspOrder = in.readByte() != 0;
        bsp = in.readParcelable(BspInfo.class.getClassLoader());
        uOrderRef = in.readString();
        advanceTime = in.readLong();
        typeWrtTimeline = in.readInt();
        orderDisplayMessage = in.readParcelable(OrderDisplayMessage.class.getClassLoader());
        // Must stay the last read because status is the last value written; a null status reads
        // back as null.
        status = (OrderStatus) in.readSerializable();
    }

    /**
     * Android calls this to rebuild an OrderInfo from a Parcel, for example when OrderPlaced reads
     * its nested order.
     */
    public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel in) {
            return new OrderInfo(in);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };

    public int getTypeWrtTimeline() {
        return typeWrtTimeline;
    }

    public void setTypeWrtTimeline(int typeWrtTimeline) {
        this.typeWrtTimeline = typeWrtTimeline;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ProductDbDto> getItems() {
        return items;
    }

    public void setItems(List<ProductDbDto> items) {
        this.items = items;
    }

    public List<Amount> getAmount() {
        return amount;
    }

    public void setAmount(List<Amount> amount) {
        this.amount = amount;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }


    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    /**
     * Returns id, so after JSON parsing the order id is the value of the "_id" key.
     */
    public String getOrderId() {
        return id;
    }

    /**
     * Writes through setId, leaving the orderId field unchanged.
     */
    public void setOrderId(String orderId) {
        setId(orderId);
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }


    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public enum OrderStatus {
        @SerializedName("PENDING")
        PENDING("PENDING"),
        @SerializedName("CONFIRMED")
        CONFIRMED("CONFIRMED"),
        @SerializedName("BEING_PREPARED")
        BEING_PREPARED("BEING_PREPARED"),
        @SerializedName("READY")
        READY("READY"),
        @SerializedName("ON_THE_WAY")
        ON_THE_WAY("ON_THE_WAY"),
        @SerializedName("CANCELED")
        CANCELED("CANCELED"),
        @SerializedName("FAILURE")
        FAILURE("FAILURE"),
        @SerializedName("DELIVERED")
        DELIVERED("DELIVERED"),
        @SerializedName("CLOSED")
        CLOSED("CLOSED");

        public String st;

        OrderStatus(String statusCode) {
            this.st = statusCode;
        }

        /**
         * Returns the server-supplied label for this code, upper-cased, and falls back to the raw
         * code when the constants, the map or the entry is missing. For example, if the map holds
         * READY mapped to "ready", the result is "READY"; with no entry for READY, it is "READY"
         * unchanged.
         */
        public String getSt() {
            String status = null;
            if (PrefManager.getInstance().getConstants() != null) {
                HashMap<String, String> orderStatusHashmap = PrefManager.getInstance().getConstants().getOrderStatusHashmap();
                if (orderStatusHashmap != null) {
                    status = orderStatusHashmap.get(this.st);
                    if (status == null) {
                        status = st;
                    } else {
                        // Only the looked-up label is upper-cased; the raw fallback code is
                        // already in upper case.
                        status = status.toUpperCase();
                    }
                } else {
                    status = st;
                }
            } else {
                status = st;
            }

            return status;

        }
    }

    public Amount getVat() {
        return vat;
    }

    public void setVat(Amount vat) {
        this.vat = vat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public String getFoodInstr() {
        return foodInstr;
    }

    public void setFoodInstr(String foodInstr) {
        this.foodInstr = foodInstr;
    }


    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getMenuTemplateId() {
        return menuTemplateId;
    }

    public void setMenuTemplateId(int menuTemplateId) {
        this.menuTemplateId = menuTemplateId;
    }

    public ArrayList<Integer> getFreeItemIds() {
        return freeItemIds;
    }

    public void setFreeItemIds(ArrayList<Integer> freeItemIds) {
        this.freeItemIds = freeItemIds;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public float getReorderTotalAmount() {
        return reorderTotalAmount;
    }

    public void setReorderTotalAmount(float reorderTotalAmount) {
        this.reorderTotalAmount = reorderTotalAmount;
    }

    public long getCmsCartRef() {
        return cmsCartRef;
    }

    public void setCmsCartRef(long cmsCartRef) {
        this.cmsCartRef = cmsCartRef;
    }

    public long getSdmOrderRef() {
        return sdmOrderRef;
    }

    /**
     * The int argument is widened into the long field, so through this setter the value stays
     * within int range.
     */
    public void setSdmOrderRef(int sdmOrderRef) {
        this.sdmOrderRef = sdmOrderRef;
    }

    public long getCmsOrderRef() {
        return cmsOrderRef;
    }

    public void setCmsOrderRef(long cmsOrderRef) {
        this.cmsOrderRef = cmsOrderRef;
    }

    public void setBspOrder(boolean bspOrder) {
        isBspOrder = bspOrder;
    }

    public BspInfo getBsp() {
        return bsp;
    }

    public void setBsp(BspInfo bsp) {
        this.bsp = bsp;
    }

    public String getuOrderRef() {
        return uOrderRef;
    }

    /**
     * Returns uOrderRef, not sdmOrderRef, and dereferences orderData, so a null argument throws
     * NullPointerException.
     */
    public static String getSdmOrderReferenceId(OrderInfo orderData) {
        return orderData.getuOrderRef();
    }

    /**
     * Autoboxes the primitive field, so the returned Long is never null.
     */
    public Long getAdvanceTime() {
        return advanceTime;
    }

    public void setAdvanceTime(long advanceTime) {
        this.advanceTime = advanceTime;
    }

    public void setuOrderRef(String uOrderRef) {
        this.uOrderRef = uOrderRef;
    }


    public OrderDisplayMessage getOrderDisplayMessage() {
        return orderDisplayMessage;
    }

    public void setOrderDisplayMessage(OrderDisplayMessage orderDisplayMessage) {
        this.orderDisplayMessage = orderDisplayMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(cartId);
        dest.writeLong(cmsCartRef);
        dest.writeLong(sdmOrderRef);
        dest.writeLong(cmsOrderRef);
        dest.writeString(userId);
        dest.writeString(orderId);
        // writeTypedList writes a length and then each element through its own writeToParcel, and
        // a null list as a null marker.
        dest.writeTypedList(items);
        dest.writeTypedList(amount);
        dest.writeParcelable(address, flags);
        dest.writeParcelable(store, flags);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeParcelable(payment, flags);
        dest.writeString(orderType);
        dest.writeInt(isActive);
        dest.writeString(country);
        dest.writeParcelable(vat, flags);
        dest.writeInt(viewType);
        dest.writeString(foodInstr);
        dest.writeInt(menuId);
        dest.writeInt(menuTemplateId);
        dest.writeFloat(reorderTotalAmount);
        // Stored as 1 or 0 because it is read back with readByte.
        dest.writeByte((byte) (isBspOrder ? 1 : 0));
        dest.writeParcelable(bsp, flags);
        dest.writeString(uOrderRef);
        dest.writeLong(advanceTime);
        dest.writeInt(typeWrtTimeline);
        dest.writeParcelable(orderDisplayMessage, flags);
        dest.writeSerializable(status);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || OrderInfo.class != obj.getClass()) return false;

        OrderInfo obj2 = (OrderInfo) obj;
        // Amount lists are compared only by size, not by content, and a null list never equals a
        // non-null one.
        return ((this.getId() == null ? obj2.getId() == null : this.getId().equalsIgnoreCase(obj2.getId())) &&
                (getAmount() == null ? obj2.getAmount() == null
                        : obj2.getAmount() != null && getAmount().size() == obj2.getAmount().size()) &&
                this.getStatus() == obj2.getStatus());
    }

    @Override
    public int hashCode() {
        // The id is hashed case-folded, as equals compares ids ignoring case.
        char[] id = getId() == null ? null : getId().toCharArray();
        // Each character goes to upper case and then to lower case, the same per-character folding
        // equalsIgnoreCase uses, so ids that equals treats as the same give the same hash.
        for (int i = 0; id != null && i < id.length; i++) id[i] = Character.toLowerCase(Character.toUpperCase(id[i]));
        // The amount size is left out of the hash; that keeps orders that are equal hashing alike,
        // since the size only narrows equality. A null id hashes as null.
        return Objects.hash(id == null ? null : new String(id), getStatus());
    }
}
