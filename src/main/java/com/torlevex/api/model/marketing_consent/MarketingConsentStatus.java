/*
 * Holds one primitive accepted flag, false until set, with no JSON or Parcel mapping.
 */
package com.torlevex.api.model.marketing_consent;

public class MarketingConsentStatus {

    boolean accepted;

    public boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }
}
