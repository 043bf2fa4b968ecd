/*
 * Card details returned with a payment method, read by Gson from "cardNetwork" and "cardDetails"
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the two strings in the same order.
 */
package com.torlevex.api.model.googlepayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info implements Parcelable
{

	@SerializedName("cardNetwork")
	@Expose
	private String cardNetwork;

	@SerializedName("cardDetails")
	@Expose
	private String cardDetails;

	public String getCardDetails()
	{
		return cardDetails;
	}

	public String getCardNetwork()
	{
		return cardNetwork;
	}

	public void setCardDetails(String cardDetails)
	{
		this.cardDetails = cardDetails;
	}

	public void setCardNetwork(String cardNetwork)
	{
		this.cardNetwork = cardNetwork;
	}

	/**
	 * Reads cardNetwork first, then cardDetails, mirroring writeToParcel; swapping the order on
	 * either side would swap the values after a round trip.
	 */
	public Info(Parcel in) {
		cardNetwork = in.readString();
		cardDetails = in.readString();
	}

	public Info() {
	}

	public static final Creator<Info> CREATOR = new Creator<Info>() {
		@Override
		public Info createFromParcel(Parcel in) {
			return new Info(in);
		}

		@Override
		public Info[] newArray(int size) {
			return new Info[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(cardNetwork);
		parcel.writeString(cardDetails);
	}
}
