/*
 * Holds one catalogue item as mapped from JSON by Gson annotations and carried between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel move the same fields in one
 * fixed order, and that order differs from the declaration order. Bundle and configurable options
 * are read through sorted copies that are built on first use and kept in the two temp fields. The
 * list setters clear those copies, and clone goes through the setters, so a copy that has option
 * lists builds its own cache instead of reusing the source's. Items sort by position, and equality
 * compares ids, prices, selection values, text and the three lists element by element.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.core.data.util.tracking.analytics.StringUtils;

public class Item implements Comparable<Item>, Cloneable, Parcelable {

    /**
     * Raw bundle options as received. The first call to getBundleProductOptions that builds its
     * sorted copy removes null entries from this list in place, so the list can change after a
     * read.
     */
    @Expose
    @SerializedName("bundleProductOptions")
    public List<BundleProductOptions> bundleProductOptions = null;
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("inSide")
    public int inSide;
    @Expose
    @SerializedName("position")
    public int position;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("imageSmall")
    public String imageSmall;
    @Expose
    @SerializedName("imageThumbnail")
    public String imageThumbnail;
    @Expose
    @SerializedName("image")
    public String image;
    @Expose
    @SerializedName("finalPrice")
    public float finalPrice;
    @Expose
    @SerializedName("specialPrice")
    public float specialPrice;
    @Expose
    @SerializedName("metaKeyword")
    public List<String> metaKeywordList;
    @Expose
    @SerializedName("typeId")
    public String typeId;
    @Expose
    @SerializedName("catId")
    public int catId;
    @Expose
    @SerializedName("sel1Value")
    public int sel1Value;
    @Expose
    @SerializedName("sel2Value")
    public int sel2Value;
    @Expose
    @SerializedName("sel3Value")
    public int sel3Value;
    @Expose
    @SerializedName("sku")
    public int sku;
    @Expose
    @SerializedName("associative")
    public int associative;
    @Expose
    @SerializedName("visibility")
    public int visibility;
    @Expose
    @SerializedName("virtualGroup")
    public int virtualGroup;
    @Expose
    @SerializedName("taxClassId")
    public int taxClassId;
    @Expose
    @SerializedName("selectedItem")
    public int selectedItem;
    @Expose
    @SerializedName("configurableProductOptions")
    public List<ConfigurableProductOption> configurableProductOptions;
    @Expose
    @SerializedName("promoId")
    public int promoId;
    @Expose
    @SerializedName("sdmId")
    public int sdmId;
    @Expose
    @SerializedName("discountPercentage")
    public String discountPercentage;
    @Expose
    @SerializedName("spicyOutConfig")
    public int spicyOutConfig;
    /**
     * Sorted copies built on first read by the matching getters and reset to null by the matching
     * setters. They are not written to the Parcel, so an Item rebuilt from a Parcel recreates them
     * on demand.
     */
    public List<BundleProductOptions> tempBundleProductOptions;
    public List<ConfigurableProductOption> tempConfigurableProductOptions;

    public Item() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so reordering either side, or adding a field to only one side, shifts every later
     * read onto the wrong value.
     */
    public Item(Parcel in) {
        id = in.readInt();
        inSide = in.readInt();
        position = in.readInt();
        title = in.readString();
        name = in.readString();
        description = in.readString();
        imageSmall = in.readString();
        imageThumbnail = in.readString();
        image = in.readString();
        finalPrice = in.readFloat();
        specialPrice = in.readFloat();
        metaKeywordList = in.createStringArrayList();
        typeId = in.readString();
        catId = in.readInt();
        sel1Value = in.readInt();
        sel2Value = in.readInt();
        sel3Value = in.readInt();
        sku = in.readInt();
        associative = in.readInt();
        visibility = in.readInt();
        virtualGroup = in.readInt();
        taxClassId = in.readInt();
        selectedItem = in.readInt();
        // The typed lists are read here, after selectedItem, to mirror the write order rather than
        // the declaration order. A list written as null comes back as null.
        bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        promoId = in.readInt();
        sdmId = in.readInt();
        discountPercentage = in.readString();
        spicyOutConfig = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild Items from a Parcel. newArray only
     * allocates an array of nulls.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInSide() {
        return inSide;
    }

    public void setInSide(int inSide) {
        this.inSide = inSide;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        if (!StringUtils.isEmpty(imageThumbnail) && imageThumbnail.startsWith("/")) {
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        }
        return imageThumbnail;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public List<String> getMetaKeywordList() {
        return metaKeywordList;
    }

    public void setMetaKeywordList(List<String> metaKeywordList) {
        this.metaKeywordList = metaKeywordList;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getImageSmall() {

        if (!StringUtils.isEmpty(imageThumbnail) && imageThumbnail.startsWith("/")) {
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        }

        return StringUtils.isEmpty(imageThumbnail) ? "" : imageThumbnail;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public String getImageThumbnail() {

        // Strips one leading slash from the field itself, so "/img/a.png" becomes "img/a.png" and
        // stays that way for later reads. replaceFirst treats "/" as a regex, which matches the
        // literal slash at index 0, so "//a" becomes "/a".
        if (!StringUtils.isEmpty(imageThumbnail) && imageThumbnail.startsWith("/")) {
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        }

        // Returns "" whenever StringUtils.isEmpty reports the value empty, so callers never
        // receive the raw empty value.
        return StringUtils.isEmpty(imageThumbnail) ? "" : imageThumbnail;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getSel1Value() {
        return sel1Value;
    }

    public void setSel1Value(int sel1Value) {
        this.sel1Value = sel1Value;
    }

    public int getSel2Value() {
        return sel2Value;
    }

    public void setSel2Value(int sel2Value) {
        this.sel2Value = sel2Value;
    }

    public int getSel3Value() {
        return sel3Value;
    }

    public void setSel3Value(int sel3Value) {
        this.sel3Value = sel3Value;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public int getAssociative() {
        return associative;
    }

    public void setAssociative(int associative) {
        this.associative = associative;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getVirtualGroup() {
        return virtualGroup;
    }

    public void setVirtualGroup(int virtualGroup) {
        this.virtualGroup = virtualGroup;
    }

    public int getTaxClassId() {
        return taxClassId;
    }

    public void setTaxClassId(int taxClassId) {
        this.taxClassId = taxClassId;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Builds the sorted cache only once: only when no cache exists and the source list has at
     * least one entry. A null or empty source makes this return null.
     */
    public List<BundleProductOptions> getBundleProductOptions() {
        if (tempBundleProductOptions == null && bundleProductOptions != null && bundleProductOptions.size() > 0) {
            // Removes every null element from the original list, not just from the copy, so the
            // sort below never meets a null.
            bundleProductOptions.removeAll(Collections.singleton(null));
            tempBundleProductOptions = new ArrayList<>(bundleProductOptions);
            // Sorts by the natural order of BundleProductOptions, on a copy, so the raw list keeps
            // its received order apart from the removed nulls.
            Collections.sort(tempBundleProductOptions);
        }
        // The cache stays until setBundleProductOptions clears it. Assigning the public field
        // directly, or editing the raw list, leaves a stale cache in place.
        return tempBundleProductOptions;
    }

    /**
     * Works on element clones, so it never touches bundleProductOptions or the cached copy. The
     * local list shadows the field of the same name, and the result is never null.
     */
    public List<BundleProductOptions> getBundleProductOptionsForEvent() {
        List<BundleProductOptions> tempBundleProductOptions = null;
        try {
            if (bundleProductOptions != null && bundleProductOptions.size() > 0) {
                // If any element's clone throws, the outer catch leaves the local list null, and
                // the method returns a new empty list.
                List<BundleProductOptions> tempList = cloneBundleProductOptions(this.bundleProductOptions);
                tempList.removeAll(Collections.singleton(null));
                tempBundleProductOptions = new ArrayList<>(tempList);
                // A failing sort is swallowed, and the filtered list is still returned in its
                // cloned order.
                try {
                    Collections.sort(tempBundleProductOptions);
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
        }

        if (tempBundleProductOptions == null){
            tempBundleProductOptions = new ArrayList<>();
        }

        return tempBundleProductOptions;

    }

    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
        // Clearing the cache makes the next getBundleProductOptions rebuild the sorted copy from
        // the new list.
        tempBundleProductOptions = null;
    }

    /**
     * Unlike the bundle getter, this keeps null entries in the copy and leaves the raw list
     * unchanged. It returns null when the source is null or empty.
     */
    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        if (tempConfigurableProductOptions == null && configurableProductOptions != null && configurableProductOptions.size() > 0) {
            tempConfigurableProductOptions = new ArrayList<>(configurableProductOptions);
            Collections.sort(tempConfigurableProductOptions);
        }

        return tempConfigurableProductOptions;
    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
        // Clearing the cache forces getConfigurableProductOptions to sort the new list on its next
        // call.
        tempConfigurableProductOptions = null;
    }

    /**
     * Element-wise clone that keeps the original order. Null entries are kept as null, and any
     * failure in an element's clone propagates to the caller.
     */
    private List<BundleProductOptions> cloneBundleProductOptions(List<BundleProductOptions> bundleProductOptions) throws CloneNotSupportedException {
        // The list is presized to the source size; it has one slot per source entry, nulls
        // included.
        List<BundleProductOptions> clonedList = new ArrayList<BundleProductOptions>(bundleProductOptions.size());
        for (BundleProductOptions bundleOption : bundleProductOptions) {
            clonedList.add(bundleOption == null ? null : (BundleProductOptions) bundleOption.clone());
        }
        return clonedList;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public int getSdmId() {
        return sdmId;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    public int getSpicyOutConfig() {
        return spicyOutConfig;
    }

    public void setSpicyOutConfig(int spicyOutConfig) {
        this.spicyOutConfig = spicyOutConfig;
    }

    /**
     * super.clone copies every field by reference, including the temp caches. The option lists are
     * then rebuilt from element clones and passed through the setters, which also resets the
     * copied caches for the lists that exist.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        Item clonedItem = (Item) super.clone();
        if (this.bundleProductOptions != null) {
            List<BundleProductOptions> clonedList = new ArrayList<BundleProductOptions>();
            for (BundleProductOptions bundleOption : this.bundleProductOptions) {
                // Null bundle entries stay null in the copy, keeping positions aligned for the
                // index-wise compare in areSame.
                clonedList.add(bundleOption == null ? null : (BundleProductOptions) bundleOption.clone());
            }
            clonedItem.setBundleProductOptions(clonedList);
        }

        if (this.configurableProductOptions != null) {
            List<ConfigurableProductOption> configurableProductOptionList = new ArrayList<>();
            for (ConfigurableProductOption pro : this.configurableProductOptions) {
                // Each configurable option is cloned, so changing an option on the copy does not
                // reach the source item.
                configurableProductOptionList.add((ConfigurableProductOption) pro.clone());
            }
            clonedItem.setConfigurableProductOptions(configurableProductOptionList);
        }

        if (clonedItem.getMetaKeywordList() != null) {
            // Only the list is copied; the String elements are shared, because String is
            // immutable.
            clonedItem.setMetaKeywordList(new ArrayList<>(clonedItem.getMetaKeywordList()));
        }

        return clonedItem;
    }

    /**
     * List compares depend on order: the same options in a different order make two items unequal.
     * Thumbnails are compared after getImageThumbnail strips a leading slash, so "/a.png" and
     * "a.png" match. Each call also rewrites both items' fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Item)) return false;
        Item item = (Item) o;
        return getSku() == item.getSku() &&
                getSel1Value() == item.getSel1Value() &&
                getSel2Value() == item.getSel2Value() &&
                getSel3Value() == item.getSel3Value() &&
                getPosition() == item.getPosition() &&
                Double.compare(item.getFinalPrice(), getFinalPrice()) == 0 &&
                Double.compare(item.getSpecialPrice(), getSpecialPrice()) == 0 &&
                getId() == item.getId() &&
                Objects.equals(getTitle(), item.getTitle()) &&
                Objects.equals(getImageThumbnail(), item.getImageThumbnail()) &&
                Objects.equals(getTypeId(), item.getTypeId()) &&
                Objects.equals(getDescription(), item.getDescription()) &&
                areSame(bundleProductOptions, item.bundleProductOptions) &&
                areSameConfigurableProductOption(configurableProductOptions, item.configurableProductOptions) &&
                areSameMetaKeyword(metaKeywordList, item.metaKeywordList);
    }

    /**
     * Returns true when both lists are null. It returns false when only one is null or when the
     * sizes differ. Otherwise the lists match only if Objects.equals holds at every index, so two
     * null entries at the same index count as equal.
     */
    private boolean areSameMetaKeyword(List<String> first, List<String> second) {
        boolean isSame = true;
        if (first == null && second == null) {
            isSame = true;
        } else if (first != null && second != null) {
            if (first.size() != second.size()) {
                isSame = false;
            } else {
                for (int i = 0; i < first.size(); i++) {
                    try {
                        if (!Objects.equals(first.get(i), second.get(i))) {
                            isSame = false;
                            break;
                        }
                    } catch (NullPointerException ignored) {

                    }
                }
            }
        } else {
            isSame = false;
        }

        return isSame;
    }

    /**
     * Pairs entries by index. A null at the same index in both lists is skipped, a null on only
     * one side ends the compare as unequal, and two non-null entries must satisfy
     * BundleProductOptions.equals.
     */
    private boolean areSame(List<BundleProductOptions> p1, List<BundleProductOptions> p2) {
        boolean isSame = true;
        if (p1 == null && p2 == null) {
            isSame = true;
        } else if (p1 != null && p2 != null) {
            if (p1.size() != p2.size()) {
                isSame = false;
            } else {
                for (int i = 0; i < p1.size(); i++) {
                    if (p1.get(i) == null && p2.get(i) == null) {
                        continue;
                    } else if (p1.get(i) != null && p2.get(i) != null) {
                        if (!p1.get(i).equals(p2.get(i))) {
                            isSame = false;
                            break;
                        }
                    } else {
                        isSame = false;
                        break;
                    }
                }
            }
        } else {
            isSame = false;
        }

        return isSame;
    }

    /**
     * Uses the same index-by-index rule as areSame. Each entry's equals is called directly, with
     * no branch for null entries.
     */
    private boolean areSameConfigurableProductOption(List<ConfigurableProductOption> p1, List<ConfigurableProductOption> p2) {
        boolean isSame = true;
        if (p1 == null && p2 == null) {
            isSame = true;
        } else if (p1 != null && p2 != null) {
            if (p1.size() != p2.size()) {
                isSame = false;
            } else {
                for (int i = 0; i < p1.size(); i++) {
                    if (p1.get(i).equals(p2.get(i)) == false) {
                        isSame = false;
                        break;
                    }
                }
            }
        } else {
            isSame = false;
        }

        return isSame;
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so any two items that are equal get the
        // same hash. The three lists are left out, which keeps the hash unaffected by option
        // order.
        return Objects.hash(getDescription(), getSel1Value(), getSel2Value(), getSel3Value(), getPosition(), getSku(), getImageThumbnail(), getTypeId(), getFinalPrice(), getSpecialPrice(), getId(), getTitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must stay identical to the Parcel constructor, because reads are
        // positional.
        dest.writeInt(id);
        dest.writeInt(inSide);
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageSmall);
        dest.writeString(imageThumbnail);
        dest.writeString(image);
        dest.writeFloat(finalPrice);
        dest.writeFloat(specialPrice);
        dest.writeStringList(metaKeywordList);
        dest.writeString(typeId);
        dest.writeInt(catId);
        dest.writeInt(sel1Value);
        dest.writeInt(sel2Value);
        dest.writeInt(sel3Value);
        dest.writeInt(sku);
        dest.writeInt(associative);
        dest.writeInt(visibility);
        dest.writeInt(virtualGroup);
        dest.writeInt(taxClassId);
        dest.writeInt(selectedItem);
        // A null list is written with a marker that createTypedArrayList reads back as null. Each
        // element is written through its own writeToParcel.
        dest.writeTypedList(bundleProductOptions);
        dest.writeTypedList(configurableProductOptions);
        dest.writeInt(promoId);
        dest.writeInt(sdmId);
        dest.writeString(discountPercentage);
        dest.writeInt(spicyOutConfig);

    }

    /**
     * Orders by ascending position: an item at position 3 against one at position 5 gives 3 - 5 =
     * -2, so it sorts first. A null argument counts as equal.
     */
    @Override
    public int compareTo(Item o) {
        if (o == null)
            return 0;
        return (this.position - o.getPosition());
    }
}
