/*
 * Holds the message texts for form and QR checks, each mapped by Gson from an upper-case JSON key,
 * and moves them between Android components as a Parcelable. Every field is a nullable String.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor, which CREATOR
 * calls, reads them back in that same order. Many fields have two getter/setter spellings that
 * touch the same field, so a value set through either setter is seen by both getters.
 */
package com.torlevex.api.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VALIDATION implements Parcelable {
    @SerializedName("INVALID_PHONE_NO")
    @Expose
    private String iNVALIDPHONENO;
    @SerializedName("INVALID_EMAIL")
    @Expose
    private String iNVALIDEMAIL;
    @SerializedName("INVALID_OTP")
    @Expose
    private String iNVALIDOTP;
    /**
     * The JSON key is spelled INAVLID_NAME, and Gson matches keys exactly, so a payload using any
     * other spelling leaves this field null.
     */
    @SerializedName("INAVLID_NAME")
    @Expose
    private String iNAVLIDNAME;
    @SerializedName("EMPTY_PHONE_NO")
    @Expose
    private String eMPTYPHONENO;
    @SerializedName("EMPTY_EMAIL")
    @Expose
    private String eMPTYEMAIL;
    @SerializedName("EMPTY_OTP")
    @Expose
    private String eMPTYOTP;
    @SerializedName("EMPTY_NAME")
    @Expose
    private String eMPTYNAME;
    /**
     * Unlike its neighbours, this field has only the lower-case-prefixed accessors
     * getiNVALIDCOUNTRYCODE and setiNVALIDCOUNTRYCODE.
     */
    @SerializedName("INVALID_COUNTRY_CODE")
    @Expose
    private String iNVALIDCOUNTRYCODE;
    @SerializedName("EMPTY_BUILDING_NAME")
    @Expose
    private String emptyBuildName;
    @SerializedName("EMPTY_FLAT_NO")
    @Expose
    private String emptyFlatName;
    @SerializedName("EMPTY_ORDER_NO")
    @Expose
    private String emptyOrderNo;
    @SerializedName("EMPTY_MAP_LOCATION")
    @Expose
    private String emptyMapLocation;
    @SerializedName("EMPTY_BAY_CAR_NO")
    @Expose
    private String emptyBayCarNo;
    /**
     * Three QR texts follow, each plain and not tied to a dialog: invalid code, unreadable code
     * and alignment problem.
     */
    @SerializedName("INVALID_QR")
    @Expose
    private String invalidQR;
    @SerializedName("UNABLE_TO_READ_QR")
    @Expose
    private String unableTOReadQR;
    @SerializedName("QR_ALIGNMENT_ERROR")
    @Expose
    private String qrAlignmentError;
    /**
     * First of the alert texts for the invalid-store dialog; its description and button labels are
     * declared after the constructor.
     */
    @SerializedName("ALERT_INVALID_STORE_HEADER")
    @Expose
    private String alertInvalidStoreHeader;

    /**
     * Rebuilds an instance by reading 26 strings in exactly the order writeToParcel writes them. A
     * parcel keeps no field names, so swapping two lines on either side silently puts texts into
     * the wrong fields. Adding a field means inserting it at the same position in both methods.
     */
    public VALIDATION(Parcel in) {
        iNVALIDPHONENO = in.readString();
        iNVALIDEMAIL = in.readString();
        iNVALIDOTP = in.readString();
        iNAVLIDNAME = in.readString();
        eMPTYPHONENO = in.readString();
        eMPTYEMAIL = in.readString();
        eMPTYOTP = in.readString();
        eMPTYNAME = in.readString();
        iNVALIDCOUNTRYCODE = in.readString();
        emptyBuildName = in.readString();
        emptyFlatName = in.readString();
        emptyOrderNo = in.readString();
        emptyMapLocation = in.readString();
        emptyBayCarNo = in.readString();
        invalidQR = in.readString();
        unableTOReadQR = in.readString();
        qrAlignmentError = in.readString();
        alertInvalidStoreHeader = in.readString();
        // These reads target fields declared further down. Java allows this because fields belong
        // to the whole class, and since those fields have no initializers nothing overwrites the
        // values once the constructor ends.
        alertInvalidStoreDescription = in.readString();
        alertInvalidStoreNegBtn = in.readString();
        alertInvalidStorePosBtn = in.readString();
        alertUnableTOReadQRHeader = in.readString();
        alertUnableToReadQRDes = in.readString();
        alertUnableToReadQRPosBtn = in.readString();
        alertUnableToReadQRNegBtn = in.readString();
        invalidRegistrationNumber = in.readString();
    }

    /**
     * Invalid-store dialog texts: description, then negative and positive button labels.
     */
    @SerializedName("ALERT_INVALID_STORE_DESC")
    @Expose
    private String alertInvalidStoreDescription;
    @SerializedName("ALERT_INVALID_STORE_NEGATIVE_BTN")
    @Expose
    private String alertInvalidStoreNegBtn;
    @SerializedName("ALERT_INVALID_STORE_POSITIVE_BTN")
    @Expose
    private String alertInvalidStorePosBtn;
    /**
     * Unreadable-QR dialog texts: header, description, then positive and negative button labels.
     * The parcel keeps the positive label before the negative one even though they are declared in
     * the other order.
     */
    @SerializedName("ALERT_UNABLE_TO_READ_QR_HEADER")
    @Expose
    private String alertUnableTOReadQRHeader;
    @SerializedName("ALERT_UNABLE_TO_READ_QR_DESC")
    @Expose
    private String alertUnableToReadQRDes;
    @SerializedName("ALERT_UNABLE_TO_READ_QR_POS_BTN")
    @Expose
    private String alertUnableToReadQRPosBtn;
    @SerializedName("ALERT_UNABLE_TO_READ_QR_NEG_BTN")
    @Expose
    private String alertUnableToReadQRNegBtn;
    /**
     * Last field both read and written in the parcel; a new field appended after it must be added
     * last in both places.
     */
    @SerializedName("INVALID_REGISTRATION_NO")
    @Expose
    private String invalidRegistrationNumber;

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<VALIDATION> CREATOR = new Creator<VALIDATION>() {
        @Override
        public VALIDATION createFromParcel(Parcel in) {
            return new VALIDATION(in);
        }

        @Override
        public VALIDATION[] newArray(int size) {
            return new VALIDATION[size];
        }
    };

    /**
     * The alert accessors are plain pass-throughs with no defaults, so a key missing from the JSON
     * yields null here.
     */
    public String getAlertInvalidStoreDescription() {
        return alertInvalidStoreDescription;
    }

    public void setAlertInvalidStoreDescription(String alertInvalidStoreDescription) {
        this.alertInvalidStoreDescription = alertInvalidStoreDescription;
    }

    public String getAlertInvalidStoreHeader() {
        return alertInvalidStoreHeader;
    }

    public void setAlertInvalidStoreHeader(String alertInvalidStoreHeader) {
        this.alertInvalidStoreHeader = alertInvalidStoreHeader;
    }

    public String getAlertInvalidStoreNegBtn() {
        return alertInvalidStoreNegBtn;
    }

    public void setAlertInvalidStoreNegBtn(String alertInvalidStoreNegBtn) {
        this.alertInvalidStoreNegBtn = alertInvalidStoreNegBtn;
    }

    public String getAlertInvalidStorePosBtn() {
        return alertInvalidStorePosBtn;
    }

    public void setAlertInvalidStorePosBtn(String alertInvalidStorePosBtn) {
        this.alertInvalidStorePosBtn = alertInvalidStorePosBtn;
    }

    public String getAlertUnableTOReadQRHeader() {
        return alertUnableTOReadQRHeader;
    }

    public void setAlertUnableTOReadQRHeader(String alertUnableTOReadQRHeader) {
        this.alertUnableTOReadQRHeader = alertUnableTOReadQRHeader;
    }

    public String getAlertUnableToReadQRDes() {
        return alertUnableToReadQRDes;
    }

    public void setAlertUnableToReadQRDes(String alertUnableToReadQRDes) {
        this.alertUnableToReadQRDes = alertUnableToReadQRDes;
    }

    public String getAlertUnableToReadQRNegBtn() {
        return alertUnableToReadQRNegBtn;
    }

    public void setAlertUnableToReadQRNegBtn(String alertUnableToReadQRNegBtn) {
        this.alertUnableToReadQRNegBtn = alertUnableToReadQRNegBtn;
    }

    public String getAlertUnableToReadQRPosBtn() {
        return alertUnableToReadQRPosBtn;
    }

    public void setAlertUnableToReadQRPosBtn(String alertUnableToReadQRPosBtn) {
        this.alertUnableToReadQRPosBtn = alertUnableToReadQRPosBtn;
    }

    /**
     * getEMPTYEMAIL and geteMPTYEMAIL further down return the same field; the other EMPTY_ and
     * INVALID_ getters are paired the same way.
     */
    public String getEMPTYEMAIL() {
        return eMPTYEMAIL;
    }

    public String getEMPTYNAME() {
        return eMPTYNAME;
    }

    public String getEMPTYOTP() {
        return eMPTYOTP;
    }

    public String getEMPTYPHONENO() {
        return eMPTYPHONENO;
    }

    /**
     * Accessors for the differently named fields read the field directly; their JSON keys are the
     * ones shown on the fields.
     */
    public String getEmptyBayCarNo() {
        return emptyBayCarNo;
    }

    public String getEmptyBuildName() {
        return emptyBuildName;
    }

    public String getEmptyFlatName() {
        return emptyFlatName;
    }

    public String getEmptyMapLocation() {
        return emptyMapLocation;
    }

    public String getEmptyOrderNo() {
        return emptyOrderNo;
    }

    public String getINAVLIDNAME() {
        return iNAVLIDNAME;
    }

    public String getINVALIDEMAIL() {
        return iNVALIDEMAIL;
    }

    public String getINVALIDOTP() {
        return iNVALIDOTP;
    }

    public String getINVALIDPHONENO() {
        return iNVALIDPHONENO;
    }

    public String getInvalidQR() {
        return invalidQR;
    }

    /**
     * Returns the INVALID_REGISTRATION_NO text.
     */
    public String getInvalidRegistrationNumber() {
        return invalidRegistrationNumber;
    }

    public String getQrAlignmentError() {
        return qrAlignmentError;
    }

    public String getUnableTOReadQR() {
        return unableTOReadQR;
    }

    /**
     * Lower-case-prefixed twins of the upper-case getters above; each returns the same field as
     * its counterpart, so either spelling gives identical results.
     */
    public String geteMPTYEMAIL() {
        return eMPTYEMAIL;
    }

    public String geteMPTYNAME() {
        return eMPTYNAME;
    }

    public String geteMPTYOTP() {
        return eMPTYOTP;
    }

    public String geteMPTYPHONENO() {
        return eMPTYPHONENO;
    }

    public String getiNAVLIDNAME() {
        return iNAVLIDNAME;
    }

    /**
     * Only getter for the INVALID_COUNTRY_CODE text.
     */
    public String getiNVALIDCOUNTRYCODE() {
        return iNVALIDCOUNTRYCODE;
    }

    public String getiNVALIDEMAIL() {
        return iNVALIDEMAIL;
    }

    public String getiNVALIDOTP() {
        return iNVALIDOTP;
    }

    public String getiNVALIDPHONENO() {
        return iNVALIDPHONENO;
    }

    /**
     * setEMPTYEMAIL and seteMPTYEMAIL further down write the same field, so whichever setter runs
     * last wins for both getters.
     */
    public void setEMPTYEMAIL(String eMPTYEMAIL) {
        this.eMPTYEMAIL = eMPTYEMAIL;
    }

    public void setEMPTYNAME(String eMPTYNAME) {
        this.eMPTYNAME = eMPTYNAME;
    }

    public void setEMPTYOTP(String eMPTYOTP) {
        this.eMPTYOTP = eMPTYOTP;
    }

    public void setEMPTYPHONENO(String eMPTYPHONENO) {
        this.eMPTYPHONENO = eMPTYPHONENO;
    }

    public void setEmptyBayCarNo(String emptyBayCarNo) {
        this.emptyBayCarNo = emptyBayCarNo;
    }

    public void setEmptyBuildName(String emptyBuildName) {
        this.emptyBuildName = emptyBuildName;
    }

    public void setEmptyFlatName(String emptyFlatName) {
        this.emptyFlatName = emptyFlatName;
    }

    public void setEmptyMapLocation(String emptyMapLocation) {
        this.emptyMapLocation = emptyMapLocation;
    }

    public void setEmptyOrderNo(String emptyOrderNo) {
        this.emptyOrderNo = emptyOrderNo;
    }

    public void setINAVLIDNAME(String iNAVLIDNAME) {
        this.iNAVLIDNAME = iNAVLIDNAME;
    }

    public void setINVALIDEMAIL(String iNVALIDEMAIL) {
        this.iNVALIDEMAIL = iNVALIDEMAIL;
    }

    public void setINVALIDOTP(String iNVALIDOTP) {
        this.iNVALIDOTP = iNVALIDOTP;
    }

    public void setINVALIDPHONENO(String iNVALIDPHONENO) {
        this.iNVALIDPHONENO = iNVALIDPHONENO;
    }

    public void setInvalidQR(String invalidQR) {
        this.invalidQR = invalidQR;
    }

    public void setInvalidRegistrationNumber(String invalidRegistrationNumber) {
        this.invalidRegistrationNumber = invalidRegistrationNumber;
    }

    public void setQrAlignmentError(String qrAlignmentError) {
        this.qrAlignmentError = qrAlignmentError;
    }

    public void setUnableTOReadQR(String unableTOReadQR) {
        this.unableTOReadQR = unableTOReadQR;
    }

    /**
     * Twins of the upper-case setters above; each assigns the same field as its counterpart.
     */
    public void seteMPTYEMAIL(String eMPTYEMAIL) {
        this.eMPTYEMAIL = eMPTYEMAIL;
    }

    public void seteMPTYNAME(String eMPTYNAME) {
        this.eMPTYNAME = eMPTYNAME;
    }

    public void seteMPTYOTP(String eMPTYOTP) {
        this.eMPTYOTP = eMPTYOTP;
    }

    public void seteMPTYPHONENO(String eMPTYPHONENO) {
        this.eMPTYPHONENO = eMPTYPHONENO;
    }

    public void setiNAVLIDNAME(String iNAVLIDNAME) {
        this.iNAVLIDNAME = iNAVLIDNAME;
    }

    /**
     * Only setter for the INVALID_COUNTRY_CODE text.
     */
    public void setiNVALIDCOUNTRYCODE(String iNVALIDCOUNTRYCODE) {
        this.iNVALIDCOUNTRYCODE = iNVALIDCOUNTRYCODE;
    }

    public void setiNVALIDEMAIL(String iNVALIDEMAIL) {
        this.iNVALIDEMAIL = iNVALIDEMAIL;
    }

    public void setiNVALIDOTP(String iNVALIDOTP) {
        this.iNVALIDOTP = iNVALIDOTP;
    }

    public void setiNVALIDPHONENO(String iNVALIDPHONENO) {
        this.iNVALIDPHONENO = iNVALIDPHONENO;
    }

    /**
     * Zero because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so keys missing from the
        // JSON survive the round trip as null rather than as text.
        dest.writeString(iNVALIDPHONENO);
        dest.writeString(iNVALIDEMAIL);
        dest.writeString(iNVALIDOTP);
        dest.writeString(iNAVLIDNAME);
        dest.writeString(eMPTYPHONENO);
        dest.writeString(eMPTYEMAIL);
        dest.writeString(eMPTYOTP);
        dest.writeString(eMPTYNAME);
        dest.writeString(iNVALIDCOUNTRYCODE);
        dest.writeString(emptyBuildName);
        dest.writeString(emptyFlatName);
        dest.writeString(emptyOrderNo);
        dest.writeString(emptyMapLocation);
        dest.writeString(emptyBayCarNo);
        dest.writeString(invalidQR);
        dest.writeString(unableTOReadQR);
        dest.writeString(qrAlignmentError);
        dest.writeString(alertInvalidStoreHeader);
        dest.writeString(alertInvalidStoreDescription);
        dest.writeString(alertInvalidStoreNegBtn);
        dest.writeString(alertInvalidStorePosBtn);
        dest.writeString(alertUnableTOReadQRHeader);
        dest.writeString(alertUnableToReadQRDes);
        dest.writeString(alertUnableToReadQRPosBtn);
        dest.writeString(alertUnableToReadQRNegBtn);
        dest.writeString(invalidRegistrationNumber);
    }
}
