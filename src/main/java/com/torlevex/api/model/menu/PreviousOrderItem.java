/*
 * Holds one line of a past order, read from JSON by Gson: the item id, its type id, its name and
 * the quantity ordered. It can be written to an Android Parcel and rebuilt either through the
 * Parcel constructor or by refilling an existing instance with readFromParcel.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PreviousOrderItem implements Parcelable {
	@SerializedName("itemId")
	private int itemId;
	@SerializedName("typeId")
	private String typeId;

	@SerializedName("name")
	private String name;

	@SerializedName("qty")
	private int qty;


	public PreviousOrderItem() {
	}

	//for Parcelable implementation
	public PreviousOrderItem(Parcel in) {
		// The read order int, String, String, int must match writeToParcel exactly; a mismatch
		// shifts every later value.
		itemId = in.readInt();
		typeId = in.readString();
		name = in.readString();
		qty = in.readInt();
	}

	public static final Creator<PreviousOrderItem> CREATOR = new Creator<PreviousOrderItem>() {
		@Override
		public PreviousOrderItem createFromParcel(Parcel in) {
			return new PreviousOrderItem(in);
		}

		@Override
		public PreviousOrderItem[] newArray(int size) {
			return new PreviousOrderItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes in the same order the constructor and readFromParcel read.
		dest.writeInt(itemId);
		dest.writeString(typeId);
		dest.writeString(name);
		dest.writeInt(qty);
	}

	/**
	 * Overwrites this instance's fields with the constructor's reads in the same order, so an
	 * existing object can be reused instead of building a new one.
	 */
	public void readFromParcel(Parcel source) {
		itemId = source.readInt();
		typeId = source.readString();
		name = source.readString();
		qty = source.readInt();
	}
	//Parcelable end

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getQty() {
		return qty;
	}

	public void setQty(int qty) {
		this.qty = qty;
	}
}
