/*
 * Parses a payment-result JSON string into a PaymentDataModel. It copies the description, the
 * tokenization type and token, and the card network and details into new model objects, then
 * stamps on the API version numbers the caller passed in.
 */
package com.torlevex.api.model.googlepayment.util;

import com.torlevex.api.model.googlepayment.Info;
import com.torlevex.api.model.googlepayment.PaymentDataModel;
import com.torlevex.api.model.googlepayment.PaymentMethodData;
import com.torlevex.api.model.googlepayment.TokenizationData;

import org.json.JSONException;
import org.json.JSONObject;

public class NoonPaymentUtil {
    public static PaymentDataModel getPaymentDataModel(String ngsCheckoutID, int apiVersion, int apiVersionMinor) {
        try {
            // The parameter holds the whole JSON document, not just an id. Every key read below is
            // required, so one missing key or nested object throws JSONException before any model
            // object is built.
            JSONObject data = new JSONObject(ngsCheckoutID);
            JSONObject paymentMethodData =  data.getJSONObject("paymentMethodData");
            String description = paymentMethodData.getString("description");
            JSONObject tokenizationData =  paymentMethodData.getJSONObject("tokenizationData");
            String tokenizationType = tokenizationData.getString("type");
            String tokenizationToken = tokenizationData.getString("token");
            JSONObject info =  paymentMethodData.getJSONObject("info");
            String cardNetwork = info.getString("cardNetwork");
            String cardDetails = info.getString("cardDetails");

            PaymentDataModel dataModel = new PaymentDataModel();
            dataModel.setApiVersion(apiVersion);
            dataModel.setApiVersionMinor(apiVersionMinor);

            PaymentMethodData paymentMethodDataObj = new PaymentMethodData();
            paymentMethodDataObj.setDescription(description);


            TokenizationData tokenizationDataObj = new TokenizationData();
            tokenizationDataObj.setToken(tokenizationToken);
            tokenizationDataObj.setType(tokenizationType);

            Info infoObj = new Info();
            infoObj.setCardDetails(cardDetails);
            infoObj.setCardNetwork(cardNetwork);

            // The child objects are linked only after they are filled; the "info" block is stored
            // through setCardInfo.
            paymentMethodDataObj.setTokenizationData(tokenizationDataObj);
            paymentMethodDataObj.setCardInfo(infoObj);

            dataModel.setPaymentMethodData(paymentMethodDataObj);

            return dataModel;

        } catch (JSONException e) {
            // Every parse failure comes out as an unchecked exception with this fixed message, and
            // the JSONException is not attached as its cause.
            throw new RuntimeException("The selected garment cannot be parsed from the list of elements");

        }
    }
}
