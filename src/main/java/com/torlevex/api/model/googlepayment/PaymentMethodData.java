/*
 * Middle layer of the payment data tree, holding a description plus the TokenizationData and Info
 * objects from the JSON keys "tokenizationData" and "info". As a Parcelable it writes the
 * description and then each nested object. Its Parcel constructor reads them back in the same
 * order.
 */
package com.torlevex.api.model.googlepayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodData implements Parcelable
{

	@SerializedName("description")
	@Expose
	private String description;

	@SerializedName("tokenizationData")
	@Expose
	private TokenizationData tokenizationData;

	@SerializedName("info")
	@Expose
	private Info info;

	public String getDescription()
	{
		return description;
	}

	public TokenizationData getTokenizationData()
	{
		return tokenizationData;
	}

	/**
	 * Exposes the JSON "info" field under the name getCardInfo; setCardInfo is its setter.
	 */
	public Info getCardInfo()
	{
		return info;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setTokenizationData(TokenizationData tokenizationData)
	{
		this.tokenizationData = tokenizationData;
	}

	public void setCardInfo(Info info) { this.info = info;	}

	public PaymentMethodData(Parcel in)
	{
		description = in.readString();
		// Each nested read uses that class's own loader and must follow the write order:
		// description, tokenizationData, info.
		tokenizationData = in.readParcelable(TokenizationData.class.getClassLoader());
		info = in.readParcelable(Info.class.getClassLoader());
	}

	public PaymentMethodData() {
	}

	public static final Creator<PaymentMethodData> CREATOR = new Creator<PaymentMethodData>() {
		@Override
		public PaymentMethodData createFromParcel(Parcel in) {
			return new PaymentMethodData(in);
		}

		@Override
		public PaymentMethodData[] newArray(int size) {
			return new PaymentMethodData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(description);
		parcel.writeParcelable(tokenizationData, i);
		parcel.writeParcelable(info, i);
	}
}
