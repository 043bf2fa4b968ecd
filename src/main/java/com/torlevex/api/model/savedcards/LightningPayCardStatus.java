/*
 * Pairs a token with an integer enableLightningPay flag, read from JSON by Gson and passed as a
 * Parcelable. The parcel holds enableLightningPay first and token second, and the Parcel
 * constructor reads them in that same order.
 */
package com.torlevex.api.model.savedcards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LightningPayCardStatus implements Parcelable {
	@Expose
	@SerializedName("token")
	String token;
	/**
	 * Stored as an int rather than a boolean, so the value is kept exactly as the JSON gives it.
	 */
	@Expose
	@SerializedName("enableLightningPay")
	int enableLightningPay;

	/**
	 * Takes the int first and the token second, matching the parcel order.
	 */
	public LightningPayCardStatus(int enableLightningPay,String token){
		this.enableLightningPay = enableLightningPay;
		this.token = token;
	}

	public LightningPayCardStatus(Parcel parcel){
		enableLightningPay = parcel.readInt();
		token = parcel.readString();
	}
	/**
	 * @return the enableLightningPay
	 */
	public int getEnableLightningPay() {
		return enableLightningPay;
	}
	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}
	/**
	 * @param enableLightningPay the enableLightningPay to set
	 */
	public void setEnableLightningPay(int enableLightningPay) {
		this.enableLightningPay = enableLightningPay;
	}
	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Reordering these two writes without also changing the Parcel constructor would read the
		// token's bytes as the int.
		dest.writeInt(enableLightningPay);
		dest.writeString(token);
	}
	public static final Parcelable.Creator<LightningPayCardStatus> CREATOR = new Parcelable.Creator<LightningPayCardStatus>() {
		@Override
		public LightningPayCardStatus createFromParcel(Parcel source) {
			return new LightningPayCardStatus(source);
		}

		@Override
		public LightningPayCardStatus[] newArray(int size) {
			return new LightningPayCardStatus[size];
		}
	};
}
