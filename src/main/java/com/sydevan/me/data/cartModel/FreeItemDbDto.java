/*
 * Holds one free item, read from JSON by Gson and moved between Android components as a Parcel.
 * The Parcel constructor and writeToParcel handle the same fields in the same order, and CREATOR
 * hands each parcel to that constructor, so a new field must be added at the same position in both
 * methods. Nullable Integer fields travel as a presence byte, followed by the value when present;
 * floats, Qty and strings are written directly. The image getters all read imageThumbnail and
 * strip one leading slash from it in place.
 */
package com.sydevan.me.data.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.model.BundleProductOptions;
import com.sydevan.me.data.model.ConfigurableProductOption;
import com.sydevan.me.data.model.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreeItemDbDto implements Parcelable {

    @SerializedName(value = "items")
    @Expose
    public List<Item> items = null;

    @SerializedName(value = "metaKeyword")
    @Expose
    public List<String> metaKeyword = null;

    @SerializedName(value = "configurableProductOptions")
    @Expose
    public List<ConfigurableProductOption> configurableProductOptions = null;

    @SerializedName(value = "bundleProductOptions")
    @Expose
    public List<BundleProductOptions> bundleProductOptions = null;

    /**
     * Initialised to 1; the Parcel constructor then replaces it with the value read from the
     * parcel.
     */
    @SerializedName(value = "qty")
    @Expose
    public int Qty = 1;

    @SerializedName(value = "originalTypeId")
    @Expose
    public String originalTypeId;

    /**
     * Integer rather than int, so an absent value can stay null; writeToParcel and the Parcel
     * constructor keep that null through the presence byte.
     */
    @SerializedName(value = "position")
    @Expose
    public Integer position;

    @SerializedName(value = "promoId")
    @Expose
    public Integer promoId;

    @SerializedName(value = "name")
    @Expose
    public String name;

    @SerializedName(value = "imageSmall")
    @Expose
    public String imageSmall;

    @SerializedName(value = "selectedItem")
    @Expose
    public Integer selectedItem;

    /**
     * Prices are primitive floats, so they default to 0 and need no presence byte in the parcel.
     */
    @SerializedName(value = "specialPrice")
    @Expose
    public float specialPrice;

    @SerializedName(value = "imageThumbnail")
    @Expose
    public String imageThumbnail;

    @SerializedName(value = "visibility")
    @Expose
    public Integer visibility;

    @SerializedName(value = "finalPrice")
    @Expose
    public float finalPrice;

    @SerializedName(value = "strikeOutPrice")
    @Expose
    public float strikeOutPrice;

    @SerializedName(value = "virtualGroup")
    @Expose
    public Integer virtualGroup;

    @SerializedName(value = "typeId")
    @Expose
    public String typeId;

    @SerializedName(value = "sdmId")
    @Expose
    public Integer sdmId;

    @SerializedName(value = "image")
    @Expose
    public String image;

    @SerializedName(value = "inSide")
    @Expose
    public Integer inSide;

    @SerializedName(value = "sku")
    @Expose
    public Integer sku;

    @SerializedName(value = "description")
    @Expose
    public String description;

    @SerializedName(value = "id")
    @Expose
    public Integer id;

    @SerializedName(value = "associative")
    @Expose
    public Integer associative;

    @SerializedName(value = "catId")
    @Expose
    public Integer catId;

    @SerializedName(value = "taxClassId")
    @Expose
    public Integer taxClassId;

    @SerializedName(value = "sellingPrice")
    @Expose
    public float sellingPrice;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A parcel carries no field
     * names, so reading one value out of order shifts every later read, filling fields with the
     * wrong data or failing. Example: swapping the name and imageSmall reads here alone would put
     * each string into the other field.
     */
    public FreeItemDbDto(Parcel in) {
        // createTypedArrayList returns null when the writer stored a null list, so items,
        // configurableProductOptions and bundleProductOptions can come back null.
        items = in.createTypedArrayList(Item.CREATOR);
        metaKeyword = in.createStringArrayList();
        originalTypeId = in.readString();
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        // A 0 byte marks a null Integer with no int after it; any other byte means the next int is
        // the value. Example: a stored 1 then 42 gives position 42, while a stored 0 leaves
        // position null, and the next read is promoId's byte.
        if (in.readByte() == 0) {
            position = null;
        } else {
            position = in.readInt();
        }
        if (in.readByte() == 0) {
            promoId = null;
        } else {
            promoId = in.readInt();
        }
        name = in.readString();
        imageSmall = in.readString();
        if (in.readByte() == 0) {
            selectedItem = null;
        } else {
            selectedItem = in.readInt();
        }
        // Floats have no marker: they were written unconditionally, so one readFloat always
        // follows.
        specialPrice = in.readFloat();
        imageThumbnail = in.readString();
        if (in.readByte() == 0) {
            visibility = null;
        } else {
            visibility = in.readInt();
        }
        finalPrice = in.readFloat();
        strikeOutPrice = in.readFloat();
        if (in.readByte() == 0) {
            virtualGroup = null;
        } else {
            virtualGroup = in.readInt();
        }
        typeId = in.readString();
        if (in.readByte() == 0) {
            sdmId = null;
        } else {
            sdmId = in.readInt();
        }
        image = in.readString();
        if (in.readByte() == 0) {
            inSide = null;
        } else {
            inSide = in.readInt();
        }
        if (in.readByte() == 0) {
            sku = null;
        } else {
            sku = in.readInt();
        }
        description = in.readString();
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        if (in.readByte() == 0) {
            associative = null;
        } else {
            associative = in.readInt();
        }
        if (in.readByte() == 0) {
            catId = null;
        } else {
            catId = in.readInt();
        }
        if (in.readByte() == 0) {
            taxClassId = null;
        } else {
            taxClassId = in.readInt();
        }
        // Qty and sellingPrice are the last two values and are read without markers.
        Qty = in.readInt();
        sellingPrice = in.readFloat();
    }

    /**
     * Android finds the type's parcel factory through this static CREATOR field; createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<FreeItemDbDto> CREATOR = new Creator<FreeItemDbDto>() {
        @Override
        public FreeItemDbDto createFromParcel(Parcel in) {
            return new FreeItemDbDto(in);
        }

        @Override
        public FreeItemDbDto[] newArray(int size) {
            return new FreeItemDbDto[size];
        }
    };

    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        return configurableProductOptions;
    }

    public List<BundleProductOptions> getBundleProductOptions() {
        return bundleProductOptions;
    }

    public String getOriginalTypeId() {
        return originalTypeId;
    }

    public Integer getPosition() {
        return position;
    }

    public Integer getPromoId() {
        return promoId;
    }

    public String getName() {
        return name;
    }

    public Integer getSelectedItem() {
        return selectedItem;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public float getStrikeOutPrice() {
        return strikeOutPrice;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }

    public Integer getVirtualGroup() {
        return virtualGroup;
    }

    public String getTypeId() {
        return typeId;
    }

    public Integer getSdmId() {
        return sdmId;
    }

    public Integer getInSide() {
        return inSide;
    }

    public Integer getSku() {
        return sku;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getAssociative() {
        return associative;
    }

    public Integer getCatId() {
        return catId;
    }

    public Integer getTaxClassId() {
        return taxClassId;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }


    public int getQty() {
        Qty = 1;
        return Qty;
    }

    /**
     * Returns imageThumbnail rather than image, and returns null if imageThumbnail
     * is null.
     */
    public String getImage() {
        // Removes only the first leading slash and stores the result back, so the field itself
        // changes and a later writeToParcel writes the trimmed value. Example: "/img/a.png"
        // becomes "img/a.png", while "//a.png" becomes "/a.png" on the first call and "a.png" on
        // the next, since each call checks again.
        if (imageThumbnail != null && imageThumbnail.startsWith("/"))
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        return imageThumbnail;
    }

    public String getImageSmall() {
        // Applies the same in-place trimming as getImage and likewise returns imageThumbnail.
        if (imageThumbnail != null && imageThumbnail.startsWith("/"))
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        return imageThumbnail;
    }

    public String getImageThumbnail() {
        // Same in-place trimming; the setter stores the value as given, so a leading slash stays
        // until one of these getters runs.
        if (imageThumbnail != null && imageThumbnail.startsWith("/"))
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        return imageThumbnail;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setStrikeOutPrice(float strikeOutPrice) {
        this.strikeOutPrice = strikeOutPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
    }

    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
    }

    public void setOriginalTypeId(String originalTypeId) {
        this.originalTypeId = originalTypeId;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setPromoId(Integer promoId) {
        this.promoId = promoId;
    }

    public void setSelectedItem(Integer selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    public void setVirtualGroup(Integer virtualGroup) {
        this.virtualGroup = virtualGroup;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setSdmId(Integer sdmId) {
        this.sdmId = sdmId;
    }

    public void setInSide(Integer inSide) {
        this.inSide = inSide;
    }

    public void setSku(Integer sku) {
        this.sku = sku;
    }

    public void setAssociative(Integer associative) {
        this.associative = associative;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public void setTaxClassId(Integer taxClassId) {
        this.taxClassId = taxClassId;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public List<String> getMetaKeyword() {
        return metaKeyword;
    }

    public void setMetaKeyword(List<String> metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    /**
     * Returns 0, the flag set that reports no file descriptors among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Typed lists are written with their length, or -1 for a null list, and then each element
        // through its own writeToParcel, so the element classes must stay Parcelable.
        dest.writeTypedList(items);
        dest.writeStringList(metaKeyword);
        dest.writeString(originalTypeId);
        dest.writeTypedList(configurableProductOptions);
        // Presence byte 0 for null with nothing after it, or 1 followed by the int; the
        // constructor's readByte checks mirror these blocks one for one.
        if (position == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(position);
        }
        if (promoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(promoId);
        }
        dest.writeString(name);
        dest.writeString(imageSmall);
        if (selectedItem == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(selectedItem);
        }
        dest.writeFloat(specialPrice);
        // Writes the field as it stands, so a slash already trimmed by an image getter is not
        // restored.
        dest.writeString(imageThumbnail);
        if (visibility == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(visibility);
        }
        dest.writeFloat(finalPrice);
        dest.writeFloat(strikeOutPrice);
        if (virtualGroup == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(virtualGroup);
        }
        dest.writeString(typeId);
        if (sdmId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sdmId);
        }
        dest.writeString(image);
        if (inSide == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(inSide);
        }
        if (sku == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sku);
        }
        dest.writeString(description);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        // bundleProductOptions is written here, after id, matching where the constructor reads it
        // rather than where the field is declared.
        dest.writeTypedList(bundleProductOptions);
        if (associative == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(associative);
        }
        if (catId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(catId);
        }
        if (taxClassId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(taxClassId);
        }
        // Writes the Qty field directly, not through getQty, so the stored value goes into the
        // parcel.
        dest.writeInt(Qty);
        dest.writeFloat(sellingPrice);
    }
}
