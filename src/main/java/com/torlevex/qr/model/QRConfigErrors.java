package com.torlevex.qr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Country config texts the QR scanner shows when a frame holds no usable code.
 */
public class QRConfigErrors {

    @SerializedName("invalidQr")
    @Expose
    private String invalidQr;

    @SerializedName("multipleQr")
    @Expose
    private String multipleQr;

    public QRConfigErrors(String invalidQr, String multipleQr) {
        this.invalidQr = invalidQr;
        this.multipleQr = multipleQr;
    }

    public String getInvalidQr() {
        return invalidQr;
    }

    public String getMultipleQr() {
        return multipleQr;
    }
}
