/*
 * Holds paging info that comes with a list: whether another page exists, a count and a limit. Gson
 * fills it from JSON, and it can be written to and read back from an Android Parcel.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Pagination implements Parcelable {
	@SerializedName("nextPage")
	private boolean nextPage;

	@SerializedName("count")
	private int count;

	@SerializedName("limit")
	private int limit;

	public Pagination() {
	}


	//for Parcelable implementation
	public Pagination(Parcel in) {
		// The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
		// back as true.
		nextPage = in.readByte() != 0;
		count = in.readInt();
		limit = in.readInt();
	}

	public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
		@Override
		public Pagination createFromParcel(Parcel in) {
			return new Pagination(in);
		}

		@Override
		public Pagination[] newArray(int size) {
			return new Pagination[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order must match both the Parcel constructor and readFromParcel.
		dest.writeByte((byte) (nextPage ? 1 : 0));
		dest.writeInt(count);
		dest.writeInt(limit);
	}

	/**
	 * Refills an existing instance using the constructor's reads in the same order. The parcel
	 * must be positioned at data written by writeToParcel.
	 */
	public void readFromParcel(Parcel source) {
		nextPage = source.readByte() != 0;
		count = source.readInt();
		limit = source.readInt();
	}

	//Parcelable end

	public int getCount() {
		return count;
	}

	public int getLimit() {
		return limit;
	}

	public boolean isNextPage() {
		return nextPage;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setNextPage(boolean nextPage) {
		this.nextPage = nextPage;
	}
}
