/*
 * Describes one selectable option of a product, decoded by Gson from the JSON keys in
 * @SerializedName. It can be parcelled between Android components or copied with clone. equals and
 * hashCode rest on the selection state, the price and the numeric ids, not the display text, so
 * collections match two options by those values. The Parcel constructor and writeToParcel must
 * keep their thirteen fields in the same order.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SubOption implements Cloneable, Parcelable {

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("is_sdm_default")
    public int isSdmDefault;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("selected")
    public int selected;
    @Expose
    @SerializedName("price")
    public float price;
    @Expose
    @SerializedName("option_id")
    public int optionId;
    @Expose
    @SerializedName("selection_id")
    public int selectionId;
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("sku")
    public int sku;
    @Expose
    @SerializedName("product_id")
    public int productId;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("modGroupId")
    public int modGroupId;
    @Expose
    @SerializedName("sdmId")
    public int sdmId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSdmDefault() {
        return isSdmDefault;
    }

    public void setIsSdmDefault(int isSdmDefault) {
        this.isSdmDefault = isSdmDefault;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getSelectionId() {
        return selectionId;
    }

    public void setSelectionId(int selectionId) {
        this.selectionId = selectionId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getModGroupId() {
        return modGroupId;
    }

    public void setModGroupId(int modGroupId) {
        this.modGroupId = modGroupId;
    }

    public int getSdmId() {
        return sdmId;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    /**
     * Hashes only selected and price. Two objects that are equal per equals always share
     * selected and price, so they always share a hash code.
     */
    @Override
    public int hashCode() {

        // Objects.hash boxes price as a Float, whose hash comes from its bit pattern. This agrees
        // with the Float.compare check in equals, which also tells 0.0f apart from -0.0f.
        return Objects.hash(getSelected(), getPrice());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SubOption)) return false;
        SubOption subOption = (SubOption) obj;
        // Compares selected, price, optionId, selectionId, id, sku and productId. It ignores name,
        // title, description, isSdmDefault, modGroupId and sdmId, so two options that differ only
        // in title are equal. Float.compare counts NaN as equal to itself.
        return getSelected() == subOption.getSelected()
                && Float.compare(subOption.getPrice(), getPrice()) == 0
                && optionId == subOption.optionId
                && selectionId == subOption.selectionId
                && id == subOption.id
                && sku == subOption.sku
                && productId == subOption.productId;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies the object field by field, and it does not throw here because the
        // class implements Cloneable. Every field is a primitive or an immutable String, so the
        // copy shares no mutable state with the original. The method is final, so subclasses
        // cannot replace it.
        Object result = super.clone();
        return result;
    }

    /**
     * Leaves every number at 0, price at 0.0f and every String null. Gson uses a no-argument
     * constructor like this one when it builds an instance.
     */
    public SubOption() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them, because Parcel keeps values by
     * position only. A field added to just one side would shift every value after it.
     */
    public SubOption(Parcel in) {
        name = in.readString();
        isSdmDefault = in.readInt();
        title = in.readString();
        selected = in.readInt();
        // price is parcelled with readFloat and writeFloat, so the exact float value survives,
        // including NaN and -0.0f.
        price = in.readFloat();
        optionId = in.readInt();
        selectionId = in.readInt();
        id = in.readInt();
        sku = in.readInt();
        productId = in.readInt();
        description = in.readString();
        modGroupId = in.readInt();
        sdmId = in.readInt();
    }

    public static final Creator<SubOption> CREATOR = new Creator<SubOption>() {
        @Override
        public SubOption createFromParcel(Parcel in) {
            return new SubOption(in);
        }

        @Override
        public SubOption[] newArray(int size) {
            return new SubOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(isSdmDefault);
        dest.writeString(title);
        dest.writeInt(selected);
        dest.writeFloat(price);
        dest.writeInt(optionId);
        dest.writeInt(selectionId);
        dest.writeInt(id);
        dest.writeInt(sku);
        dest.writeInt(productId);
        dest.writeString(description);
        dest.writeInt(modGroupId);
        dest.writeInt(sdmId);
    }
}
