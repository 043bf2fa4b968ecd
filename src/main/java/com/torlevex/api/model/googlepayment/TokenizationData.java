/*
 * Leaf of the payment data tree: the tokenization type and token string from the JSON, carried
 * across Android components as a Parcelable.
 */
package com.torlevex.api.model.googlepayment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenizationData implements Parcelable
{

	@SerializedName("type")
	@Expose
	private String type;

	@SerializedName("token")
	@Expose
	private String token;

	public String getToken()
	{
		return token;
	}

	public String getType()
	{
		return type;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	/**
	 * Reads type before token, the same order writeToParcel uses; a mismatch would silently swap
	 * the two strings.
	 */
	public TokenizationData(Parcel in) {
		type = in.readString();
		token = in.readString();
	}

	public TokenizationData() {
	}

	public static final Creator<TokenizationData> CREATOR = new Creator<TokenizationData>() {
		@Override
		public TokenizationData createFromParcel(Parcel in) {
			return new TokenizationData(in);
		}

		@Override
		public TokenizationData[] newArray(int size) {
			return new TokenizationData[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors, only the two strings.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(type);
		parcel.writeString(token);
	}
}
