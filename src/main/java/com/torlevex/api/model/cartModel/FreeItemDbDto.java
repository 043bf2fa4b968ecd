/*
 * Carries one free item offered with a cart as a Gson-mapped bean that can also travel between
 * Android components inside a Parcel. writeToParcel and the Parcel constructor form a pair that
 * must handle fields in exactly the same order, with each nullable Integer preceded by a presence
 * byte; CREATOR hands that constructor to the framework. The image getters share one step that
 * strips a leading slash from imageThumbnail and stores the result back. getQty pins the quantity
 * to 1 each time it is called.
 */
package com.torlevex.api.model.cartModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;

import java.util.List;

public class FreeItemDbDto implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
     * newArray to size a typed array whose slots all start null.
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
    @Expose
    @SerializedName("items")
    private List<Item> items = null;
    @Expose
    @SerializedName("metaKeyword")
    private List<String> metaKeyword = null;
    @Expose
    @SerializedName("configurableProductOptions")
    private List<ConfigurableProductOption> configurableProductOptions = null;
    @Expose
    @SerializedName("bundleProductOptions")
    private List<BundleProductOptions> bundleProductOptions = null;

    /**
     * Starts at 1 and is written to the parcel as it stands, but getQty overwrites it with 1 on
     * every call.
     */
    @Expose
    @SerializedName("qty")
    private int Qty = 1;
    @Expose
    @SerializedName("originalTypeId")
    private String originalTypeId;
    /**
     * Boxed Integer fields like this one stay null when the JSON key is absent, and the parcel
     * keeps that null through its presence byte.
     */
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("promoId")
    private Integer promoId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("imageSmall")

    private String imageSmall;
    @Expose
    @SerializedName("selectedItem")
    private Integer selectedItem;
    /**
     * Float fields carry no presence byte: they are always written and read, and they hold 0 when
     * never set.
     */
    @Expose
    @SerializedName("specialPrice")
    private float specialPrice;
    @Expose
    @SerializedName("imageThumbnail")
    private String imageThumbnail;
    @Expose
    @SerializedName("visibility")
    private Integer visibility;
    @Expose
    @SerializedName("finalPrice")
    private float finalPrice;
    @Expose
    @SerializedName("strikeOutPrice")
    private float strikeOutPrice;
    @Expose
    @SerializedName("virtualGroup")
    private Integer virtualGroup;
    @Expose
    @SerializedName("typeId")
    private String typeId;
    @Expose
    @SerializedName("sdmId")
    private Integer sdmId;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("inSide")
    private Integer inSide;
    @Expose
    @SerializedName("sku")
    private Integer sku;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("associative")
    private Integer associative;
    @Expose
    @SerializedName("catId")
    private Integer catId;
    @Expose
    @SerializedName("taxClassId")
    private Integer taxClassId;

    @Expose
    @SerializedName("sellingPrice")
    private float sellingPrice;

    /**
     * Must mirror writeToParcel step for step. Each read consumes the next bytes in the order they
     * were written, so moving, adding or dropping a field on only one side shifts every later read
     * and yields wrong values. Lists are rebuilt as new ArrayLists through each element type's
     * CREATOR, and a list or string written as null comes back null.
     */
    public FreeItemDbDto(Parcel in) {
        items = in.createTypedArrayList(Item.CREATOR);
        metaKeyword = in.createStringArrayList();
        originalTypeId = in.readString();
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        // A 0 flag byte means the writer saw null, and no int follows; any other flag is followed
        // by the int. For example, flag 1 then 7 gives position 7, while a lone 0 gives null and
        // the next byte already belongs to promoId.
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
        // Read with no flag, since writeToParcel writes this float unconditionally.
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
        // Read here, after id, rather than beside configurableProductOptions, because that is
        // where writeToParcel writes it.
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
        // Qty and sellingPrice are the last two values written, so they are read last.
        Qty = in.readInt();
        sellingPrice = in.readFloat();
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getAssociative() {
        return associative;
    }

    public List<BundleProductOptions> getBundleProductOptions() {
        return bundleProductOptions;
    }

    public Integer getCatId() {
        return catId;
    }

    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        return configurableProductOptions;
    }

    public String getDescription() {
        return description;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Ignores the image field and returns imageThumbnail, like getImageSmall. Returns null when
     * imageThumbnail is null.
     */
    public String getImage() {

        // replaceFirst takes a regular expression, but a slash has no special meaning in one, and
        // because the string starts with a slash the first match is the leading one: "/img/a.png"
        // becomes "img/a.png".
        if (imageThumbnail != null && imageThumbnail.startsWith("/")) {
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        }
        return imageThumbnail;
    }

    /**
     * Reads imageThumbnail, not imageSmall; no getter here returns the imageSmall field, which
     * leaves only through writeToParcel.
     */
    public String getImageSmall() {

        if (imageThumbnail != null && imageThumbnail.startsWith("/")) {
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        }
        return imageThumbnail;
    }

    /**
     * Strips one leading slash and stores the result. A null imageThumbnail is returned as
     * null.
     */
    public String getImageThumbnail() {

        // Because the stripped value is stored back, each call removes at most one slash:
        // "//a.png" reads as "/a.png" on the first call and "a.png" on the next, and the shortened
        // value is what writeToParcel later writes.
        if (imageThumbnail != null && imageThumbnail.startsWith("/")) {
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        }
        return imageThumbnail;
    }

    public Integer getInSide() {
        return inSide;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<String> getMetaKeyword() {
        return metaKeyword;
    }

    public String getName() {
        return name;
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

    /**
     * Overwrites Qty with 1 and returns 1, whatever setQty, Gson or the parcel stored. A value
     * from setQty reaches writeToParcel only if getQty is not called in between; for example,
     * setQty(3) followed by getQty() returns 1, and a later parcel carries 1.
     */
    public int getQty() {
        Qty = 1;
        return 1;
    }

    public Integer getSdmId() {
        return sdmId;
    }

    public Integer getSelectedItem() {
        return selectedItem;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public Integer getSku() {
        return sku;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }

    public float getStrikeOutPrice() {
        return strikeOutPrice;
    }

    public Integer getTaxClassId() {
        return taxClassId;
    }

    public String getTypeId() {
        return typeId;
    }

    public Integer getVirtualGroup() {
        return virtualGroup;
    }

    public Integer getVisibility() {
        return visibility;
    }

    public void setAssociative(Integer associative) {
        this.associative = associative;
    }

    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public void setInSide(Integer inSide) {
        this.inSide = inSide;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setMetaKeyword(List<String> metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setQty(int qty) {
        Qty = qty;
    }

    public void setSdmId(Integer sdmId) {
        this.sdmId = sdmId;
    }

    public void setSelectedItem(Integer selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSku(Integer sku) {
        this.sku = sku;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setStrikeOutPrice(float strikeOutPrice) {
        this.strikeOutPrice = strikeOutPrice;
    }

    public void setTaxClassId(Integer taxClassId) {
        this.taxClassId = taxClassId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setVirtualGroup(Integer virtualGroup) {
        this.virtualGroup = virtualGroup;
    }

    public void setVisibility(Integer visibility) {
        this.visibility = visibility;
    }

    /**
     * Writes fields in the fixed order that the Parcel constructor reads back; the flags argument
     * i is not used. Strings and lists are written directly, which preserves null. Each Integer
     * gets a presence byte, 0 for null or 1 followed by its value, because writeInt takes a
     * primitive and unboxing null would throw.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(items);
        parcel.writeStringList(metaKeyword);
        parcel.writeString(originalTypeId);
        parcel.writeTypedList(configurableProductOptions);
        if (position == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(position);
        }
        if (promoId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(promoId);
        }
        parcel.writeString(name);
        parcel.writeString(imageSmall);
        if (selectedItem == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(selectedItem);
        }
        parcel.writeFloat(specialPrice);
        parcel.writeString(imageThumbnail);
        if (visibility == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(visibility);
        }
        parcel.writeFloat(finalPrice);
        parcel.writeFloat(strikeOutPrice);
        if (virtualGroup == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(virtualGroup);
        }
        parcel.writeString(typeId);
        if (sdmId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sdmId);
        }
        parcel.writeString(image);
        if (inSide == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(inSide);
        }
        if (sku == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(sku);
        }
        parcel.writeString(description);
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }
        // Written after id, not beside configurableProductOptions; the constructor reads it at the
        // same point, so both sides must move together.
        parcel.writeTypedList(bundleProductOptions);
        if (associative == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(associative);
        }
        if (catId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(catId);
        }
        if (taxClassId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(taxClassId);
        }
        // Writes the field as it stands, which is 1 if getQty ran since the last setQty.
        parcel.writeInt(Qty);
        parcel.writeFloat(sellingPrice);
    }
}
