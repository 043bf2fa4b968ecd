/*
 * Models one option group of a bundle product: Gson loads it from JSON, Android carries it as a
 * Parcelable, and clone deep-copies it. Its product links are read through getProductLinksList,
 * which lazily builds a cached copy sorted by the ProductLinks ordering, with null entries
 * removed. setProductLinksList clears that cache, so the raw list and the cache stay in step only
 * when links are replaced through the setter. equals and hashCode compare the option's fixed
 * settings, and equals also compares the links element by element; compareTo orders options by
 * position.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.torlevex.api.model.menu.CustomizationDetailRawInterface;

public class BundleProductOptions implements Comparable<BundleProductOptions>, Cloneable, Parcelable, CustomizationDetailRawInterface {
    @Expose
    @SerializedName("position")
    public int position;
    @Expose
    @SerializedName("isDependent")
    public int isDependent;
    @Expose
    @SerializedName("maximumQty")
    public int maximumQty;
    @Expose
    @SerializedName("minimumQty")
    public int minimumQty;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("ingredient")
    public int ingredient;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("imageThumbnail")
    public String imageThumbnail;
    @Expose
    @SerializedName("subtitle")
    public String subtitle;

    /**
     * Returns the constant 0 for every instance, whatever the fields hold.
     */
    @Override
    public int getOptionType() {
        return 0;
    }

    public int getIsAddon() {
        return isAddon;
    }

    public void setIsAddon(int isAddon) {
        this.isAddon = isAddon;
    }

    @SerializedName("isAddon")
    public int isAddon;

    public int getMinimumQty() {
        return minimumQty;
    }

    public void setMinimumQty(int minimumQty) {
        this.minimumQty = minimumQty;
    }

    public int getMaximumQty() {
        return maximumQty;
    }

    public void setMaximumQty(int maximumQty) {
        this.maximumQty = maximumQty;
    }


    public int getIngredient() {
        return ingredient;
    }

    public int getIsDependent() {
        return isDependent;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIsDependent(int isDependent) {
        this.isDependent = isDependent;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setIngredient(int ingredient) {
        this.ingredient = ingredient;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public int getPosition() {
        return position;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    // Strips a leading slash so the path can be appended to a base URL
    public String getImageThumbnail() {
        // The stripped value is written back into the field, so the stored value changes on the
        // first call; only one slash goes, e.g. "/img/a.png" becomes "img/a.png" and "//a" becomes
        // "/a".
        if (!TextUtils.isEmpty(imageThumbnail) && imageThumbnail.startsWith("/"))
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        return imageThumbnail;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Expose
    @SerializedName("productLinks")

    public List<ProductLinks> productLinksList = null;
    @Expose
    @SerializedName("compId")
    public int compId;
    @SerializedName("isModifier")
    @Expose
    public int isModifier;


    public int getCompId() {
        return compId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public BundleProductOptions() {
    }

    /**
     * Copies the list by cloning each element; an element whose clone throws
     * CloneNotSupportedException is left out, so the copy can be shorter. The input list must not
     * be null and is not modified.
     */
    public static List<ProductLinks> cloneProductLinksList(List<ProductLinks> productLinksList1) {
        List<ProductLinks> l = new ArrayList<>(productLinksList1.size());
        for (ProductLinks productLinks : productLinksList1) {
            try {
                l.add((ProductLinks) productLinks.clone());
            } catch (CloneNotSupportedException e) {
            }
        }
        return l;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BundleProductOptions)) return false;
        // Thumbnails are compared through getImageThumbnail, which strips a leading slash, so
        // "/a.png" and "a.png" match.
        BundleProductOptions that = (BundleProductOptions) o;
        // Equality ignores title, subtitle, compId, isAddon, isModifier and isSpicy, and so
        // does hashCode.
        return getPosition() == that.getPosition() &&
                getIsDependent() == that.getIsDependent() &&
                getIngredient() == that.getIngredient() &&
                getMaximumQty() == that.getMaximumQty() &&
                getMinimumQty() == that.getMinimumQty() &&
                Objects.equals(getType(), that.getType()) &&
                Objects.equals(getImageThumbnail(), that.getImageThumbnail()) && isOptionsEqual(this.productLinksList, that.productLinksList);

    }

    /**
     * Two null lists are equal and one null list is not; otherwise sizes must match and elements
     * must be equal index by index. equals passes the raw lists, not the sorted copies, so the
     * same links in another order compare unequal.
     */
    private boolean isOptionsEqual(List<ProductLinks> productLinksList, List<ProductLinks> productLinks1) {
        if (productLinksList == null && productLinks1 == null) {
            return true;
        }
        if ((productLinksList == null && productLinks1 != null)
                || (productLinksList != null && productLinks1 == null)
                || productLinksList.size() != productLinks1.size()) {
            return false;
        }
        for (int i = 0; i < productLinksList.size(); i++) {
            ProductLinks productLinks = productLinksList.get(i);
            ProductLinks productLinks2 = productLinks1.get(i);
            // Two null elements at the same index count as equal, and comparison moves on to the
            // next elements.
            if (productLinks == null && productLinks2 == null) {
                continue;
            } else if ((productLinks == null && productLinks2 != null)
                    || (productLinks != null && productLinks2 == null)) {
                return false;
            }
            if (!productLinks.equals(productLinks2)
            ) {
                return false;
            }
        }

        return true;
    }


    @Override
    public int hashCode() {
        // Hashes the scalar fields, type and thumbnail that equals compares but not the links, so
        // options that differ only in links share a hash code.
        return Objects.hash(getPosition(), getIsDependent(), getType(), getImageThumbnail(), getIngredient(), getMaximumQty(), getMinimumQty());
    }


    public void setProductLinksList(List<ProductLinks> productLinksList) {
        this.productLinksList = productLinksList;
        // Drops the cached sorted copy so that the next getProductLinksList call rebuilds it from
        // the new list.
        tempProductLinks = null;
    }

    public void setTempProductLinks(List<ProductLinks> tempProductLinks) {
        this.tempProductLinks = tempProductLinks;
    }

    public int getIsModifier() {
        return isModifier;
    }

    public void setIsModifier(int isModifier) {
        this.isModifier = isModifier;
    }

    public List<ProductLinks> getTempProductLinks() {
        return tempProductLinks;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so the clone starts out sharing productLinksList
        // and tempProductLinks with this object until the block below replaces them.
        BundleProductOptions option = (BundleProductOptions) super.clone();
        // getProductLinksList never returns null, so this test always passes; if no cache exists
        // yet, building it removes nulls from the raw list the clone still shares with the
        // original.
        if (option.getProductLinksList() != null) {
            List<ProductLinks> pLinks = new ArrayList<ProductLinks>();
            for (ProductLinks productLinks : option.getProductLinksList()) {
                ProductLinks productLinksClone = (ProductLinks) productLinks.clone();
                // For a link that has sub-options, each SubOption is cloned into a new list before
                // the link is added; a link without sub-options is added as cloned.
                if (productLinksClone.getSubOptionList() != null && productLinksClone.getSubOptionList().size() > 0) {
                    ArrayList<SubOption> subOptionList = new ArrayList<>();
                    for (SubOption subOption : productLinksClone.getSubOptionList()) {
                        subOptionList.add((SubOption) subOption.clone());
                    }
                    productLinksClone.setSubOptionList(subOptionList);
                    pLinks.add((ProductLinks) productLinksClone.clone());
                } else
                    pLinks.add(productLinksClone);
            }
            // The setter also clears the cache copied from the original, so the clone sorts its
            // own new list the next time it is read.
            option.setProductLinksList(pLinks);
            option.setIsAddon(this.isAddon);
        }
        return option;
    }

    /**
     * Cache built by getProductLinksList; null means it has not been built yet or was reset by
     * setProductLinksList.
     */
    public List<ProductLinks> tempProductLinks;

    // Lazily builds and caches a sorted, null-free copy of the product links
    public List<ProductLinks> getProductLinksList() {
        // Builds the cache only when the raw list is non-empty. Nulls are removed from the raw
        // list itself, and the copy is sorted by the ProductLinks natural ordering. Once the cache
        // is built, later changes to the raw list stay hidden until setProductLinksList resets it.
        if (tempProductLinks == null && (productLinksList != null && productLinksList.size() > 0)) {
            productLinksList.removeAll(Collections.singleton(null));
            tempProductLinks = new ArrayList<>(productLinksList);
            Collections.sort(tempProductLinks);
        }

        // With no links, each call returns a new empty list, so adding to it does not change this
        // option.
        return tempProductLinks == null ? new ArrayList<>() : tempProductLinks;
    }

    /**
     * Builds a fresh sorted list from cloned elements on every call and leaves both the cache and
     * the raw list unchanged, so callers may modify the result.
     */
    public List<ProductLinks> getProductLinksListForEvent() {
        List<ProductLinks> tempProductLink = null;
        if (productLinksList != null && productLinksList.size() > 0) {
            List<ProductLinks> productLinksList1 = cloneProductLinksList(productLinksList);
            productLinksList1.removeAll(Collections.singleton(null));
            tempProductLink = new ArrayList<>(productLinksList1);
            Collections.sort(tempProductLink);
        }

        return tempProductLink == null ? new ArrayList<>() : tempProductLink;
    }

    @Override
    public int compareTo(BundleProductOptions o) {
        // Orders by ascending position; for example, positions 3 and 1 give 2, which places this
        // option after the other.
        return this.position - o.getPosition();
    }


    /**
     * Reads in the same order writeToParcel writes. isAddon and tempProductLinks are not in the
     * parcel, so a rebuilt option has isAddon 0 and builds its cache anew.
     */
    public BundleProductOptions(Parcel in) {
        position = in.readInt();
        isDependent = in.readInt();
        maximumQty = in.readInt();
        minimumQty = in.readInt();
        title = in.readString();
        ingredient = in.readInt();
        type = in.readString();
        imageThumbnail = in.readString();
        subtitle = in.readString();
        productLinksList = in.createTypedArrayList(ProductLinks.CREATOR);
        compId = in.readInt();
        isModifier = in.readInt();
        isSpicy = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(isDependent);
        dest.writeInt(maximumQty);
        dest.writeInt(minimumQty);
        dest.writeString(title);
        dest.writeInt(ingredient);
        dest.writeString(type);
        dest.writeString(imageThumbnail);
        dest.writeString(subtitle);
        // Writes the raw list, not the sorted cache; the constructor reads it back with
        // ProductLinks.CREATOR.
        dest.writeTypedList(productLinksList);
        dest.writeInt(compId);
        dest.writeInt(isModifier);
        dest.writeInt(isSpicy);
    }

    @Expose
    @SerializedName("isSpicy")
    public int isSpicy;

    public int getIsSpicy() {
        return isSpicy;
    }

    public void setIsSpicy(int isSpicy) {
        this.isSpicy = isSpicy;
    }

    public static final Creator<BundleProductOptions> CREATOR = new Creator<BundleProductOptions>() {
        @Override
        public BundleProductOptions createFromParcel(Parcel in) {
            return new BundleProductOptions(in);
        }

        @Override
        public BundleProductOptions[] newArray(int size) {
            return new BundleProductOptions[size];
        }
    };
}
