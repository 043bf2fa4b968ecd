/*
 * Option or selection entry of a product that Gson fills from JSON and that passes between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one fixed field
 * order. dependentSteps travels as a count followed by its ints, and subOptionList travels as a
 * typed list of SubOption. clone gives a copy whose sub-option and step lists can change without
 * touching the source. equals and hashCode look at only some of the fields, and compareTo sorts
 * entries by position.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductLinks implements Comparable<ProductLinks>, Cloneable, Parcelable {

    @SerializedName("position")
    @Expose
    public int position;

    @SerializedName("price")
    @Expose
    public float price;

    @SerializedName("id")
    @Expose
    public int id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("imageThumbnail")
    @Expose
    public String imageThumbnail;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("selectionQty")
    @Expose
    public int selectionQty;

    @SerializedName("selected")
    @Expose
    public int selected;

    /**
     * Mapped from the JSON key "default", which cannot be a Java field name.
     */
    @SerializedName("default")
    @Expose
    public int defaultValue;

    @SerializedName("dependentSteps")
    @Expose
    public List<Integer> dependentSteps;

    /**
     * Stays null until JSON or a setter supplies it. equals treats two null lists as equal but a
     * null list and an empty list as different.
     */
    @SerializedName("subOptions")
    @Expose
    public List<SubOption> subOptionList = null;

    @SerializedName("option_id")
    @Expose
    public int optionId;

    @SerializedName("selection_id")
    @Expose
    public int selectionId;

    @SerializedName("modGroupId")
    @Expose
    public int modGroupId;

    @SerializedName("sdmId")
    @Expose
    public int sdmId;

    @SerializedName("sku")
    @Expose
    public int sku;
    @SerializedName("tag")
    public String tag;


    /**
     * Parcel readers such as createTypedArrayList use this to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<ProductLinks> CREATOR = new Creator<ProductLinks>() {
        public ProductLinks createFromParcel(Parcel source) {
            return new ProductLinks(source);
        }

        public ProductLinks[] newArray(int size) {
            return new ProductLinks[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. Here description comes after selectionId
     * rather than where it is declared. Moving any read shifts every value after it.
     */
    public ProductLinks(Parcel in) {
        position = in.readInt();
        price = in.readFloat();
        id = in.readInt();
        name = in.readString();
        title = in.readString();
        imageThumbnail = in.readString();
        selectionQty = in.readInt();
        selected = in.readInt();
        defaultValue = in.readInt();
        // Expects the size-prefixed format from writeIntList. For steps [3, 7] the parcel holds 2,
        // 3, 7, and this yields a list of 3 and 7.
        dependentSteps = createIntList(in);
        subOptionList = in.createTypedArrayList(SubOption.CREATOR);
        optionId = in.readInt();
        selectionId = in.readInt();
        description = in.readString();
        modGroupId = in.readInt();
        sdmId = in.readInt();
        sku = in.readInt();
        tag=in.readString();
    }

    /**
     * Reads a count and then that many ints. A count of 0 gives an empty list, never null.
     */
    private List<Integer> createIntList(Parcel in) {
        final int size = in.readInt();
        List<Integer> data = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            data.add(in.readInt());
        }
        return data;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        ProductLinks productLinksInstance = (ProductLinks) super.clone();
        if (productLinksInstance.getSubOptionList() != null) {
            ArrayList<SubOption> optionArrayList = new ArrayList<>();
            for (SubOption subOption : productLinksInstance.getSubOptionList()) {
                if (subOption != null)
                    optionArrayList.add((SubOption) subOption.clone());
            }
            productLinksInstance.setSubOptionList(optionArrayList);
        }
        if (productLinksInstance.getDependentSteps() != null)
            productLinksInstance.setDependentSteps(new ArrayList<>(productLinksInstance.getDependentSteps()));
        return productLinksInstance;
    }

    public ProductLinks() {
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public List<Integer> getDependentSteps() {
        return dependentSteps;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * Strips one leading slash and keeps the stripped value in the field, so later calls return
     * the same result. Returns null if imageThumbnail is null.
     */
    public String getImageThumbnail() {
        if (imageThumbnail != null && imageThumbnail.startsWith("/")) {
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        }
        return imageThumbnail;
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

    public int getPosition() {
        return position;
    }

    public float getPrice() {
        return price;
    }

    public int getSelected() {
        return selected;
    }

    public int getSelectionId() {
        return selectionId;
    }

    public int getSelectionQty() {
        return selectionQty;
    }

    public List<SubOption> getSubOptionList() {
        return subOptionList;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() { return tag; }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDependentSteps(List<Integer> dependentSteps) {
        this.dependentSteps = dependentSteps;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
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

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setSelectionId(int selectionId) {
        this.selectionId = selectionId;
    }

    public void setSelectionQty(int selectionQty) {
        this.selectionQty = selectionQty;
    }

    public void setSubOptionList(List<SubOption> subOptionList) {
        this.subOptionList = subOptionList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTag(String tag){
        this.tag = tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }




    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductLinks)) return false;
        ProductLinks that = (ProductLinks) o;
        // Calls getImageThumbnail on both objects, which strips a leading slash from each, so the
        // thumbnails "/a.png" and "a.png" compare equal. name, title, description, optionId,
        // selectionId, modGroupId, sdmId, sku, tag and dependentSteps are not compared.
        return getPosition() == that.getPosition() &&
                Float.compare(that.getPrice(), getPrice()) == 0 &&
                getSelected() == that.getSelected() &&
                getSelectionQty() == that.getSelectionQty() &&
                getId() == that.getId() &&
                Objects.equals(getImageThumbnail(), that.getImageThumbnail()) &&
                Objects.equals(getDefaultValue(), that.getDefaultValue()) &&
                isSubOptionsEqual(subOptionList, that.subOptionList);
    }

    /**
     * Returns true when both lists are null. Returns false when only one is null or the sizes
     * differ. Otherwise it compares element by element with SubOption.equals.
     */
    private boolean isSubOptionsEqual(List<SubOption> subOptions, List<SubOption> subOptions1) {
        if (subOptions != null || subOptions1 != null) {
            if (subOptions != null && subOptions1 != null) {
                if (subOptions.size() != subOptions1.size()) return false;
                for (int i = 0; i < subOptions.size(); i++) {
                    SubOption option = subOptions.get(i);
                    SubOption option1 = subOptions1.get(i);
                    // When both elements at an index are null, that index matches and the rest of
                    // the list is still checked.
                    if (option == null && option1 == null) continue;
                    if (option == null || option1 == null) return false;
                    if (!option.equals(option1)) return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Hashes only fields that equals compares, so two equal objects hash the same.
     */
    @Override
    public int hashCode() {
        // Calling getImageThumbnail here also strips a leading slash from the stored field.
        return Objects.hash(getPosition(), getImageThumbnail(), getPrice(), getId(),
                getSelected(), getDefaultValue(), getId(), getSelectionQty());
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    public int getSku() {
        return sku;
    }

    public int getSdmId() {
        return sdmId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeFloat(this.price);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.imageThumbnail);
        dest.writeInt(this.selectionQty);
        dest.writeInt(this.selected);
        dest.writeInt(this.defaultValue);
        // Replaces a null dependentSteps with an empty list on this object itself, because
        // writeIntList needs a list it can size. A copy read back therefore always has a non-null
        // list.
        if (dependentSteps == null)
            dependentSteps = new ArrayList<>();
        writeIntList(dependentSteps, dest);
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so null and empty sub-option lists stay distinct across the parcel.
        dest.writeTypedList(this.subOptionList);
        dest.writeInt(optionId);
        dest.writeInt(selectionId);
        dest.writeString(description);
        dest.writeInt(modGroupId);
        dest.writeInt(sdmId);
        dest.writeInt(sku);
        dest.writeString(tag);
    }

    private void writeIntegerList(Parcel dest) {
        if (dependentSteps == null)
            dependentSteps = new ArrayList<>();
        dest.writeIntArray(dependentSteps.stream().mapToInt(Integer::intValue).toArray());
    }

    /**
     * Writes the size, then each element unboxed. A null element inside the list would throw when
     * it is unboxed.
     */
    private void writeIntList(List<Integer> stringList, Parcel dest) {
        dest.writeInt(stringList.size());
        for (Integer data : stringList) {
            dest.writeInt(data);
        }
    }

    @Override
    public int compareTo(ProductLinks productLinks) {
        // Sorts ascending by position: position 2 against 5 gives -3, so 2 sorts first. Equal
        // positions give 0 whatever the other fields hold.
        return getPosition() - productLinks.getPosition();
    }


}
