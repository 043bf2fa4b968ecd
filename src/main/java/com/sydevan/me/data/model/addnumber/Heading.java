/*
 * Holds the English and Arabic heading texts of an AddNumberResponse, mapped by Gson from En and
 * Ar; unlike CheckoutCancelMsg, it has no language-based selector.
 */
package com.sydevan.me.data.model.addnumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Heading {

    @SerializedName("En")
    @Expose
    public String en;
    @SerializedName("Ar")
    @Expose
    public String ar;

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
