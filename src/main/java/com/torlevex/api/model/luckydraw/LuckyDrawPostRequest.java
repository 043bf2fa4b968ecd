/*
 * Request body of six string fields that Gson serializes under the keys given by @SerializedName.
 * There is no constructor logic or validation, so callers fill it through the setters before
 * sending.
 */
package com.torlevex.api.model.luckydraw;

import com.google.gson.annotations.SerializedName;

public class LuckyDrawPostRequest {
    /**
     * Gson omits fields that are still null unless serializeNulls is enabled, so unset values do
     * not appear in the JSON at all.
     */
    @SerializedName("email")
    private String email;

    @SerializedName("invoiceId")
    private String invoiceId;

    @SerializedName("drawType")
    private String drawType;

    public String getDrawType() {
        return drawType;
    }

    public void setDrawType(String drawType) {
        this.drawType = drawType;
    }

    @SerializedName("name")
    private String name;

    @SerializedName("phnNo")
    private String phnNo;

    /**
     * Serialized under the key cCode; the accessors for it are getcCode and setcCode.
     */
    @SerializedName("cCode")
    private String cCode;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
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
}
