/*
 * Holds one menu entry as Gson reads it from JSON: its prices, selection values, nested bundle
 * steps, configurable options, image assets and day slots. It can also be passed between Android
 * components as a Parcelable. The nested option lists can be read two ways: lazy getters build and
 * cache a sorted copy on first call, and the matching setters clear that cache so the next call
 * rebuilds it. Equality and hashing use a fixed subset of fields, with the effective price derived
 * by getFinalSpecialPrice, and ordering is by position. clone gives the copy its own option lists
 * and cloned option entries, while other references stay shared.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.others.DaySlots;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Item implements Comparable<Item>, Cloneable, Parcelable {


    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("inSide")
    private int inSide;

    @Expose
    @SerializedName("position")
    private int position;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("longDesc")
    private String longDesc;

    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;

    /**
     * Has no SerializedName, so Gson maps it under the field's own name. getFinalSpecialPrice
     * falls back to it when specialPrice is not above zero.
     */
    @Expose
    private float originalPrice;

    @Expose
    @SerializedName("specialPrice")
    private float specialPrice;

    /**
     * Stored apart from originalPrice and specialPrice; getFinalPrice, equals and hashCode do not
     * read it.
     */
    @Expose
    private float price;

    /**
     * Filled from the JSON key "metaKeyword". clone gives the copy its own list holding the same
     * strings.
     */
    @SerializedName("metaKeyword")
    @Expose
    private List<String> metaKeywordList;

    @Expose
    @SerializedName("typeId")
    private String typeId;

    @Expose
    @SerializedName("catId")
    private int catId;

    @Expose
    @SerializedName("sel1Value")
    private int sel1Value;

    @Expose
    @SerializedName("sel2Value")
    private int sel2Value;

    @Expose
    @SerializedName("sel3Value")
    private int sel3Value;

    @Expose
    @SerializedName("sku")
    private int sku;

    @Expose
    @SerializedName("associative")
    private int associative;

    @Expose
    @SerializedName("visibility")
    private int visibility;

    @Expose
    @SerializedName("virtualGroup")
    private int virtualGroup;

    @Expose
    @SerializedName("taxClassId")
    private int taxClassId;

    @Expose
    @SerializedName("selectedItem")
    private int selectedItem;


    /**
     * getConfigurableProductOptions returns a sorted cached copy of this list, not the list
     * itself.
     */
    @Expose
    @SerializedName("configurableProductOptions")
    private List<ConfigurableProductOption> configurableProductOptions;


    @Expose
    @SerializedName("promoId")
    private int promoId;

    @Expose
    @SerializedName("sdmId")
    private int sdmId;

    /**
     * Filled from the JSON key "product_timeslot_days". clone shares this object between the
     * original and the copy.
     */
    @Expose
    @SerializedName("product_timeslot_days")
    private DaySlots daySlots;


    @Expose
    @SerializedName("parent_id")
    private int parentId;

    @Expose
    @SerializedName("menuKey")
    private String menuKey;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("spicyOutConfig")
    private int spicyOutConfig;

    @SerializedName("finalPrice")
    @Expose
    private float finalPrice;

    public Item() {
    }

    private List<BundleProductOptions> tempBundleProductOptions;
    private List<ConfigurableProductOption> tempConfigurableProductOptions;

    /**
     * Filled from the JSON key "steps". getBundleProductOptionsWithOutSort returns it as stored,
     * while getBundleProductOptions strips its null entries in place.
     */
    @Expose
    @SerializedName("steps")
    private List<BundleProductOptions> bundleProductOptions = null;

    /**
     * getImage and getImageThumbnail both read the src of the first entry; clone shares this list
     * with the copy.
     */
    @Expose
    @SerializedName("assets")
    private List<Asset> assets = null;


    public List<Asset> getAssets() {
        return assets;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }


    /**
     * Orders by ascending position: an item at position 2 compared with one at 5 gives 2 - 5 = -3,
     * so it sorts first. A null argument compares as equal rather than throwing.
     */
    @Override
    public int compareTo(Item compareItem) {
        if (compareItem == null)
            return 0;
        else {
            return this.position - compareItem.getPosition();
        }
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read. finalPrice and the temp caches are not
     * carried over.
     */
    public Item(Parcel in) {
        id = in.readInt();
        inSide = in.readInt();
        position = in.readInt();
        title = in.readString();
        name = in.readString();
        longDesc = in.readString();
        shortDesc = in.readString();
        originalPrice = in.readFloat();
        specialPrice = in.readFloat();
        price = in.readFloat();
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
        // The bundle list goes straight into the field, so the sorted cache stays null until the
        // first getBundleProductOptions call.
        bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        assets = in.createTypedArrayList(Asset.CREATOR);
        promoId = in.readInt();
        sdmId = in.readInt();
        daySlots = in.readParcelable(DaySlots.class.getClassLoader());
        parentId = in.readInt();
        menuKey = in.readString();
        description = in.readString();
        spicyOutConfig = in.readInt();
    }


    /**
     * Compares two bundle option lists index by index with equals, so the same options in a
     * different order do not match. Two null lists match; a null list and a non-null list do not.
     */
    private boolean areSame(List<BundleProductOptions> item1, List<BundleProductOptions> item2) {
        if (item1 == null && item2 == null) {
            return true;
        } else if (item1 == null || item2 == null) {
            return false;
        }
        if (item1.size() != item2.size()) {
            return false;
        }
        for (int i = 0; i < item1.size(); i++) {
            // When both entries at an index are null, that index matches and the entries after it
            // are still checked.
            if (item1.get(i) == null && item2.get(i) == null) {
                continue;
            } else if (item1.get(i) == null || item2.get(i) == null) {
                return false;
            } else {
                if (!item1.get(i).equals(item2.get(i)))
                    return false;
            }
        }
        return true;
    }

    /**
     * Same index-by-index rule for configurable options, calling equals on each entry of the first
     * list.
     */
    private boolean areSameConfigurableProductOption(List<ConfigurableProductOption> item1, List<ConfigurableProductOption> item2) {
        if (item1 == null && item2 == null) {
            return true;
        } else if (item1 == null || item2 == null) {
            return false;
        }
        if (item1.size() != item2.size()) {
            return false;
        }
        for (int i = 0; i < item1.size(); i++) {
            if (!item1.get(i).equals(item2.get(i)))
                return false;
        }
        return true;
    }

    /**
     * String version of the index-by-index check; Objects.equals counts two null entries as equal.
     */
    private boolean areSameMetaKeyword(List<String> item1, List<String> item2) {
        if (item1 == null && item2 == null) {
            return true;
        } else if (item1 == null || item2 == null) {
            return false;
        }
        if (item1.size() != item2.size()) {
            return false;
        }
        for (int i = 0; i < item1.size(); i++) {
            try {

                if (!Objects.equals(item1.get(i), item2.get(i)))
                    return false;
            } catch (NullPointerException ignored) {

            }
        }
        return true;
    }


    /**
     * Builds a list of the same length holding each entry's clone, keeping null entries as null so
     * the caller can strip them afterwards. options must not be null.
     */
    private List<BundleProductOptions> cloneBundleProductOptions(List<BundleProductOptions> options) throws CloneNotSupportedException {
        List<BundleProductOptions> cloned = new ArrayList<>(options.size());
        for (BundleProductOptions option : options) {
            cloned.add(option == null ? null : (BundleProductOptions) option.clone());
        }
        return cloned;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies every field by reference, including assets, daySlots and both sorted
        // caches. The steps below replace the option lists and the keyword list.
        Item cloned = (Item) super.clone();

        if (this.bundleProductOptions != null) {
            List<BundleProductOptions> bundleProductOptions = new ArrayList<>();
            for (BundleProductOptions entry : this.bundleProductOptions) {
                bundleProductOptions.add(entry == null ? null : (BundleProductOptions) entry.clone());
            }
            // Going through the setter also resets the bundle cache the copy got from the
            // original, so the copy sorts its own cloned entries on first read.
            cloned.setBundleProductOptions(bundleProductOptions);
        }
        if (this.configurableProductOptions != null) {
            List<ConfigurableProductOption> configurableProductOptions = new ArrayList<>();
            for (ConfigurableProductOption entry : this.configurableProductOptions) {
                configurableProductOptions.add((ConfigurableProductOption) entry.clone());
            }
            // The setter likewise drops the inherited configurable cache.
            cloned.setConfigurableProductOptions(configurableProductOptions);
        }
        // Only the list is new; its String entries are immutable, so they need no copying.
        if (cloned.getMetaKeywordList() != null) {
            cloned.setMetaKeywordList(new ArrayList<>(cloned.getMetaKeywordList()));
        }
        return cloned;
    }


    /**
     * Compares only sku, position, specialPrice, the derived final price, the three selection
     * values, id, title, typeId, longDesc and the three lists. Name, descriptions, assets, catId
     * and the other ids are ignored. Prices are widened to double for Double.compare, so NaN
     * equals NaN but 0.0 and -0.0 differ. Two items with specialPrice 0 and originalPrices 9.5 and
     * 10 are unequal, because their final prices are 9.5 and 10.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Item)) return false;
        Item item = (Item) o;
        return sku == item.sku &&
                position == item.position &&
                Double.compare(item.specialPrice, specialPrice) == 0
                && Double.compare(item.getFinalPrice(), getFinalPrice()) == 0 && sel1Value == item.sel1Value
                && sel2Value == item.sel2Value
                && sel3Value == item.sel3Value
                && id == item.id
                && Objects.equals(title, item.title)
                && Objects.equals(typeId, item.typeId) &&
                Objects.equals(longDesc, item.longDesc) &&
                areSame(this.bundleProductOptions,
                        item.bundleProductOptions) &&
                areSameConfigurableProductOption
                        (this.configurableProductOptions,
                                item.configurableProductOptions) &&
                areSameMetaKeyword
                        (this.metaKeywordList, item.metaKeywordList);
    }


    public int getAssociative() {
        return associative;
    }

    /**
     * On first call, removes every null from the stored list itself and caches a sorted copy.
     * Later calls return that same cached list until setBundleProductOptions clears it. Returns
     * null when the stored list is null or empty. Changing the returned list changes the cache,
     * not the stored list.
     */
    public List<BundleProductOptions> getBundleProductOptions() {
        if (this.tempBundleProductOptions == null) {
            if (this.bundleProductOptions != null && this.bundleProductOptions.size() > 0) {
                this.bundleProductOptions.removeAll(Collections.singleton(null));
                this.tempBundleProductOptions = new ArrayList<>(this.bundleProductOptions);
                Collections.sort(tempBundleProductOptions);
            }
        }
        return tempBundleProductOptions;
    }

    /* Returns a sorted deep copy of the bundle options without null entries,
     * or an empty list if there are none or cloning fails. */
    public List<BundleProductOptions> getBundleProductOptionsForEvent() {
        List<BundleProductOptions> temp = null;
        try {
            if (this.bundleProductOptions != null && this.bundleProductOptions.size() > 0) {

                // Working on clones leaves the stored list and the cache from
                // getBundleProductOptions untouched, so callers may change the result freely.
                List<BundleProductOptions> cloned = cloneBundleProductOptions(this.bundleProductOptions);
                cloned.removeAll(Collections.singleton(null));
                temp = new ArrayList<>(cloned);
                try {
                    Collections.sort(temp);
                } catch (Exception ignored) {
                    // keep the unsorted copy
                }
            }
        } catch (Exception exp) {
            temp = null;
        }
        return (temp == null) ? new ArrayList<>() : temp;
    }


    /**
     * Returns the stored list unsorted, including any null entries that getBundleProductOptions
     * has not yet removed.
     */
    public List<BundleProductOptions> getBundleProductOptionsWithOutSort() {
        return bundleProductOptions;
    }

    public int getCatId() {
        return catId;
    }

    /**
     * Same lazy sorted cache as getBundleProductOptions, but null entries are not stripped and the
     * stored list is not modified. A null or empty stored list yields null.
     */
    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        if (this.tempConfigurableProductOptions == null) {
            if (this.configurableProductOptions != null && this.configurableProductOptions.size() > 0) {
                this.tempConfigurableProductOptions = new ArrayList<>(this.configurableProductOptions);
                Collections.sort(tempConfigurableProductOptions);
            }
        }
        return tempConfigurableProductOptions;
    }

    public DaySlots getDaySlots() {
        return daySlots;
    }

    public String getDescription() {
        return description;
    }


    /**
     * Delegates to getFinalSpecialPrice, so the result depends only on specialPrice and
     * originalPrice.
     */
    public float getFinalPrice() {
        return getFinalSpecialPrice();
    }

    /**
     * A special price above zero wins; otherwise the original price is used. specialPrice 7.0 with
     * originalPrice 9.0 gives 7.0, while specialPrice 0 or a negative value gives 9.0.
     */
    public float getFinalSpecialPrice() {
        if (getSpecialPrice() > 0f) {
            return getSpecialPrice();
        } else {
            return getOriginalPrice();
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the src of the first asset, or null when the asset list is null or empty.
     */
    public String getImage() {
        if (assets != null && assets.size() > 0) {
            return assets.get(0).getSrc();
        } else {
            return null;
        }
    }

    /**
     * Reads the same first asset as getImage, so both return the same value.
     */
    public String getImageThumbnail() {
        if (assets != null && assets.size() > 0) {
            return assets.get(0).getSrc();
        } else {
            return null;
        }
    }

    public int getInSide() {
        return inSide;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public List<String> getMetaKeywordList() {
        return metaKeywordList;
    }

    public String getName() {
        return name;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public int getParentId() {
        return parentId;
    }

    public int getPosition() {
        return position;
    }

    public float getPrice() {
        return price;
    }

    public int getPromoId() {
        return promoId;
    }

    public int getSdmId() {
        return sdmId;
    }

    public int getSel1Value() {
        return sel1Value;
    }

    public int getSel2Value() {
        return sel2Value;
    }

    public int getSel3Value() {
        return sel3Value;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public int getSku() {
        return sku;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }

    public int getSpicyOutConfig() {
        return spicyOutConfig;
    }

    public int getTaxClassId() {
        return taxClassId;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    public int getVirtualGroup() {
        return virtualGroup;
    }

    public int getVisibility() {
        return visibility;
    }

    /**
     * Hashes the same scalar fields that equals compares and leaves out the three lists, so equal
     * items always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getLongDesc(), getSel1Value(), getSel2Value(), getSel3Value(), getPosition(), getSku(), getTypeId(), getFinalPrice(), getSpecialPrice(), getId(), getTitle());
    }


    public void setAssociative(int associative) {
        this.associative = associative;
    }

    /**
     * Stores the list without copying and drops the sorted cache, so the next
     * getBundleProductOptions call rebuilds it from the new list.
     */
    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
        this.tempBundleProductOptions = null;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    /**
     * Drops the configurable cache for the same reason as setBundleProductOptions.
     */
    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
        this.tempConfigurableProductOptions = null;
    }

    public void setDaySlots(DaySlots daySlots) {
        this.daySlots = daySlots;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInSide(int inSide) {
        this.inSide = inSide;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public void setMetaKeywordList(List<String> metaKeywordList) {
        this.metaKeywordList = metaKeywordList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    public void setSel1Value(int sel1Value) {
        this.sel1Value = sel1Value;
    }

    public void setSel2Value(int sel2Value) {
        this.sel2Value = sel2Value;
    }

    public void setSel3Value(int sel3Value) {
        this.sel3Value = sel3Value;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setSpicyOutConfig(int spicyOutConfig) {
        this.spicyOutConfig = spicyOutConfig;
    }

    public void setTaxClassId(int taxClassId) {
        this.taxClassId = taxClassId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setVirtualGroup(int virtualGroup) {
        this.virtualGroup = virtualGroup;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public int describeContents() {

        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    /**
     * Writes must stay in the order Item(Parcel) reads them. A null list is written as a marker
     * that the create...ArrayList reads turn back into null, so null and empty lists stay distinct
     * after the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(inSide);
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(longDesc);
        dest.writeString(shortDesc);
        dest.writeFloat(originalPrice);
        dest.writeFloat(specialPrice);
        dest.writeFloat(price);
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
        dest.writeTypedList(bundleProductOptions);
        dest.writeTypedList(configurableProductOptions);
        dest.writeTypedList(assets);
        dest.writeInt(promoId);
        dest.writeInt(sdmId);
        // writeParcelable records the DaySlots class name first, which is why the constructor
        // reads it back with that class's loader.
        dest.writeParcelable(daySlots, flags);
        dest.writeInt(parentId);
        dest.writeString(menuKey);
        dest.writeString(description);
        dest.writeInt(spicyOutConfig);
    }

    /**
     * Required by Parcelable to rebuild items, and arrays of items, from a Parcel through the
     * Parcel constructor.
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
}
