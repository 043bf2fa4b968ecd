/*
 * Holds one stock row for a product at a store and carries it across Android `Parcel` boundaries
 * and through Gson. `writeToParcel` and the `Parcel` constructor form a matched pair: they write
 * and read the same eight fields in the same order.
 */
package com.torlevex.inventory.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ProductStockTable implements Parcelable {

    @Expose
    public int productId;
    @Expose
    public int storeId;
    @Expose
    public int quantity;
    @Expose
    public int reserved;
    @Expose
    public String sku;
    @Expose
    public long updatedAt;
    @Expose
    public int status;
    @Expose
    public String location;

    /**
     * Empty constructor leaves every field at its default (0, 0L or null), for use by Gson or
     * manual filling.
     */
    public ProductStockTable() {
    }

    /**
     * Reads in the order int, int, int, int, string, long, int, string. Any change here must be
     * mirrored in `writeToParcel`, or later fields pick up the wrong bytes.
     */
    public ProductStockTable(Parcel in) {
        productId = in.readInt();
        storeId = in.readInt();
        quantity = in.readInt();
        reserved = in.readInt();
        sku = in.readString();
        updatedAt = in.readLong();
        status = in.readInt();
        location = in.readString();
    }



    /**
     * Lets the platform rebuild instances, and arrays of them, from a `Parcel` by calling the
     * constructor above.
     */
    public static final Creator<ProductStockTable> CREATOR = new Creator<ProductStockTable>() {
        @Override
        public ProductStockTable createFromParcel(Parcel in) {
            return new ProductStockTable(in);
        }

        @Override
        public ProductStockTable[] newArray(int size) {
            return new ProductStockTable[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must stay identical to the read order in the `Parcel` constructor; `sku` and
        // `location` may be null, which `writeString` accepts.
        parcel.writeInt(productId);
        parcel.writeInt(storeId);
        parcel.writeInt(quantity);
        parcel.writeInt(reserved);
        parcel.writeString(sku);
        parcel.writeLong(updatedAt);
        parcel.writeInt(status);
        parcel.writeString(location);
    }
}
