/*
 * Holds one selectable menu option that Gson fills from JSON through the @Expose/@SerializedName
 * keys and that Android can pass between components as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same fields in the same order, so one can rebuild what the other wrote.
 * Equality looks only at the selection flag, the price and the identifier fields, and hashCode is
 * built on a subset of those.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class SubOption implements Cloneable, Parcelable {

    /**
     * Android calls createFromParcel to rebuild a SubOption from a parcel, and newArray to
     * allocate typed arrays of the requested size.
     */
    public static final Creator<SubOption> CREATOR = new Creator<SubOption>() {
        @Override
        public SubOption createFromParcel(Parcel source) {
            return new SubOption(source);
        }

        @Override
        public SubOption[] newArray(int size) {
            return new SubOption[size];
        }
    };
    @Expose
    @SerializedName("option_id")
    private int optionId;
    /**
     * Filled from the JSON key "title"; getName and getTitle both read this one field, and setName
     * and setTitle both write it.
     */
    @Expose
    @SerializedName("title")
    private String name;
    /**
     * Stays null unless JSON, a parcel or setAssets provides a list; getImage handles both null
     * and empty.
     */
    @Expose
    @SerializedName("assets")
    private List<Asset> assets = null;
    @Expose
    @SerializedName("is_sdm_default")
    private int isSdmDefault;
    @Expose
    @SerializedName("selected")
    private int selected;
    @Expose
    @SerializedName("price")
    private float price;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("selection_id")
    private int selectionId;
    @Expose
    @SerializedName("sku")
    private int sku;
    @Expose
    @SerializedName("product_id")
    private int productId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("modGroupId")
    private int modGroupId;
    @Expose
    @SerializedName("sdmId")
    private int sdmId;
    @Expose
    @SerializedName("default")
    private int defaultValue;

    @Expose
    @SerializedName("menuKey")
    private String menuKey;

    public SubOption() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only would shift every later read to the wrong value.
     */
    public SubOption(Parcel in) {
        this.name = in.readString();
        this.isSdmDefault = in.readInt();
        this.selected = in.readInt();
        this.price = in.readFloat();
        this.optionId = in.readInt();
        this.selectionId = in.readInt();
        this.id = in.readInt();
        this.sku = in.readInt();
        this.productId = in.readInt();
        this.description = in.readString();
        this.modGroupId = in.readInt();
        this.sdmId = in.readInt();
        this.defaultValue = in.readInt();
        // If writeTypedList was given a null list, createTypedArrayList gives back null, so assets
        // can still be null after unparceling.
        this.assets = in.createTypedArrayList(Asset.CREATOR);
        this.menuKey = in.readString();
    }

    /**
     * Object.clone copies the fields one by one, so the copy shares the same assets list and
     * strings with this object. The method is final, so subclasses cannot override it.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    /**
     * Compares selected, price and five id fields. Name, description, assets, menuKey, modGroupId,
     * sdmId and both default flags are ignored. For example, two options with the same ids and
     * price but selected 0 and 1 are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SubOption)) {
            return false;
        }

        final SubOption that = (SubOption) obj;

        // Float.compare is used instead of ==, so NaN prices compare equal and 0.0f and -0.0f do
        // not.
        return this.getSelected() == that.getSelected() && Float
                .compare(that.getPrice(), this.getPrice()) == 0 &&
                that.optionId == this.optionId &&
                that.selectionId == this.selectionId && that.id == this
                .id &&
                that.sku == this.sku && that.productId == this.productId;

    }

    public List<Asset> getAssets() {
        return assets;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the src of the first asset only; it is null when assets is null or empty.
     */
    public String getImage() {
        if (assets != null && assets.size() > 0) {
            return assets.get(0).getSrc();
        }
        return null;
    }

    public int getIsSdmDefault() {
        return isSdmDefault;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public int getModGroupId() {
        return modGroupId;
    }

    public String getName() {
        return name;
    }

    public int getOptionId() {
        return optionId;
    }

    public float getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public int getSdmId() {
        return sdmId;
    }

    public int getSelected() {
        return selected;
    }

    public int getSelectionId() {
        return selectionId;
    }

    public int getSku() {
        return sku;
    }

    public String getTitle() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hashes selected and price, which equals compares, so equal objects always share a hash;
        // a change here must keep the two methods consistent.
        return Objects.hash(getSelected(), getPrice());
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSdmDefault(int isSdmDefault) {
        this.isSdmDefault = isSdmDefault;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public void setModGroupId(int modGroupId) {
        this.modGroupId = modGroupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSelectionId(int selectionId) {
        this.selectionId = selectionId;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror the Parcel constructor field for field, with assets written as a
     * typed list before menuKey.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.isSdmDefault);
        dest.writeInt(this.selected);
        dest.writeFloat(this.price);
        dest.writeInt(this.optionId);
        dest.writeInt(this.selectionId);
        dest.writeInt(this.id);
        dest.writeInt(this.sku);
        dest.writeInt(this.productId);
        dest.writeString(this.description);
        dest.writeInt(this.modGroupId);
        dest.writeInt(this.sdmId);
        dest.writeInt(this.defaultValue);
        dest.writeTypedList(this.assets);
        dest.writeString(this.menuKey);
    }
}
