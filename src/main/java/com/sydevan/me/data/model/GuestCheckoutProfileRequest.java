/*
 * Request body for a guest checkout profile: phone number, email, name, cCode, address type and
 * id, and an isGuest int, each serialized under the JSON key shown on its field. The single
 * constructor requires all seven values, and the getters and setters then read or change them one
 * at a time.
 */
package com.sydevan.me.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestCheckoutProfileRequest {
    @SerializedName("phnNo")
    @Expose
    public String phnNo;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("cCode")
    @Expose
    public String cCode;
    @SerializedName("addressType")
    @Expose
    public String addressType;
    @SerializedName("addressId")
    @Expose
    public String addressId;
    /**
     * Sent as a number, not a boolean; nothing here restricts its value.
     */
    @SerializedName("isGuest")
    @Expose
    public int isGuest;

    /**
     * With no no-arg constructor, every field is set at construction, though any string may be
     * null.
     */
    public GuestCheckoutProfileRequest(String phnNo, String email, String name, String cCode, String addressType, String addressId, int isGuest) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
        this.addressType = addressType;
        this.addressId = addressId;
        this.isGuest = isGuest;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getEmail() {
        return email;
    }

    public int getIsGuest() {
        return isGuest;
    }

    /**
     * Alias for getPhnNo; both read the same phnNo field, which is what goes out under "phnNo".
     */
    public String getMobile() {
        return phnNo;
    }

    public String getName() {
        return name;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getcCode() {
        return cCode;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    /**
     * Same effect as setPhnNo.
     */
    public void setMobile(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }
}
