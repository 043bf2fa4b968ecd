/*
 * Builds the body of a guest checkout profile request, which Gson turns into JSON under the keys
 * phnNo, email, name, cCode, addressType, addressId and isGuest. The constructor sets all seven
 * fields in that order. The phone number has two pairs of accessors, getMobile/setMobile and
 * getPhnNo/setPhnNo, and both pairs read and write the one phnNo field.
 */
package com.torlevex.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestCheckoutProfileRequest {

    @SerializedName("phnNo")
    @Expose
    private String phnNo;

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cCode")
    @Expose
    private String cCode;

    @SerializedName("addressType")
    @Expose
    private String addressType;

    @SerializedName("addressId")
    @Expose
    private String addressId;

    /**
     * An int rather than a boolean, so it is serialized as a JSON number.
     */
    @SerializedName("isGuest")
    @Expose
    private int isGuest;

    public GuestCheckoutProfileRequest(String phnNo, String email, String name, String cCode, String addressType, String addressId, int isGuest) {
        this.phnNo = phnNo;
        this.email = email;
        this.name = name;
        this.cCode = cCode;
        this.addressType = addressType;
        this.addressId = addressId;
        this.isGuest = isGuest;
    }

    /**
     * Same field as getPhnNo, so a value set through setMobile is what getPhnNo returns.
     */
    public String getMobile() {
        return phnNo;
    }

    /**
     * Writes phnNo, the same field that setPhnNo writes, so whichever call comes later wins.
     */
    public void setMobile(String phnNo) {
        this.phnNo = phnNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public int getIsGuest() {
        return isGuest;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }
}
