/*
 * Carries a product's customization choices: three option lists plus typeId, two prices and
 * selectedItem, filled from JSON by Gson or rebuilt from an Android Parcel. Readers get the lists
 * through getters that lazily build and cache sorted copies in the temp fields. The setters clear
 * those caches, while Gson and the Parcel constructor fill the lists directly and leave the caches
 * empty. clone deep-copies the lists element by element, and equals compares them in their stored,
 * unsorted order.
 */
package com.torlevex.api.db.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Cloneable lets super.clone in clone succeed, and Parcelable pairs writeToParcel with the Parcel
 * constructor and CREATOR.
 */
public class CustomizationUiDto implements Cloneable, Parcelable {

    @SerializedName("typeId")
    @Expose
    private String typeId;

    @SerializedName("orignalPrice")
    @Expose
    private float orignalPrice;

    @SerializedName("sellingPrice")
    @Expose
    private float sellingPrice;

    @SerializedName("selectedItem")
    @Expose
    private int selectedItem;


    @SerializedName("bundleProductOptions")
    @Expose
    private List<BundleProductOptions> bundleProductOptions;


    @SerializedName("configurableProductOptions")
    @Expose
    private List<ConfigurableProductOption> configurableProductOptions;

    @SerializedName("items")
    @Expose
    private List<Item> items;

    /**
     * These three temp lists are sorted caches of the stored lists. Each is built on the first
     * read through its getter and reset to null by its setter, and none of them is ever written to
     * the Parcel.
     */
    private List<BundleProductOptions> tempBundleProductOptions;

    private List<ConfigurableProductOption> tempConfigurableProductOption;

    private List<Item> tempItems;

    public CustomizationUiDto() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: a string, two floats, an int, then the
     * three typed lists. Changing one side without the other misreads every later value.
     */
    public CustomizationUiDto(Parcel in) {
        typeId = in.readString();
        orignalPrice = in.readFloat();
        sellingPrice = in.readFloat();
        selectedItem = in.readInt();
        bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        items = in.createTypedArrayList(Item.CREATOR);
    }

    /**
     * Counts two null lists as equal and one null list as unequal, then compares elements by
     * position with their equals, so the same elements in a different order are unequal.
     */
    private boolean areSameBundleProductOptions(List<BundleProductOptions> list1, List<BundleProductOptions> list2) {
        if (list1 == null && list2 == null)
            return true;
        if (list1 == null || list2 == null)
            return false;
        if (list1.size() != list2.size())
            return false;
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i)))
                return false;
        }
        return true;
    }

    /**
     * Same null and positional rules as areSameBundleProductOptions, applied to configurable
     * options.
     */
    private boolean areSameConfigurableProductOptions(List<ConfigurableProductOption> list1, List<ConfigurableProductOption> list2) {
        if (list1 == null && list2 == null)
            return true;
        if (list1 == null || list2 == null)
            return false;
        if (list1.size() != list2.size())
            return false;
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i)))
                return false;
        }
        return true;
    }

    /**
     * Same null and positional rules again, applied to items.
     */
    private boolean areSameItems(List<Item> list1, List<Item> list2) {
        if (list1 == null && list2 == null)
            return true;
        if (list1 == null || list2 == null)
            return false;
        if (list1.size() != list2.size())
            return false;
        for (int i = 0; i < list1.size(); i++) {
            if (!list1.get(i).equals(list2.get(i)))
                return false;
        }
        return true;
    }

    /**
     * Builds a new list of the same size and order holding a clone of each element; the list and
     * its elements must be non-null, which getBundleProductOptionsForEvent ensures before calling.
     */
    private List<BundleProductOptions> cloneBundleProductOptions(List<BundleProductOptions> list1) throws CloneNotSupportedException {
        List<BundleProductOptions> list2 = new ArrayList<>(list1.size());
        for (BundleProductOptions t : list1)
            list2.add((BundleProductOptions) t.clone());

        return list2;
    }

    /**
     * super.clone copies every field, so the lists and temp caches start out shared with the
     * original. Each non-null list is then replaced, through its setter, by a new list of cloned
     * elements, and the setter also clears that cache, so the clone's sorted views come from its
     * own copies. Bundle options keep null entries as null, while the other two lists call clone
     * on every entry.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        CustomizationUiDto customizationDto = (CustomizationUiDto) super.clone();

        if (customizationDto.bundleProductOptions != null) {
            ArrayList<BundleProductOptions> bundleProductOptions1 = new ArrayList<>();
            for (BundleProductOptions bundleProductOptions2 : customizationDto.bundleProductOptions)
                bundleProductOptions1.add(bundleProductOptions2 == null ? null
                        : (BundleProductOptions) bundleProductOptions2.clone());

            customizationDto.setBundleProductOptions(bundleProductOptions1);
        }

        // Testing the original's field is equivalent here, since super.clone left both objects
        // pointing at the same list.
        if (configurableProductOptions != null) {
            ArrayList<ConfigurableProductOption> arrayList2 = new ArrayList<>();
            for (ConfigurableProductOption cpo : customizationDto.configurableProductOptions) {
                arrayList2.add((ConfigurableProductOption) cpo.clone());
            }

            customizationDto.setConfigurableProductOptions(arrayList2);
        }

        if (customizationDto.items != null) {
            ArrayList<Item> arrayList3 = new ArrayList<>();
            // The backing list is read directly, so the cloned items keep their original order.
            for (Item item : customizationDto.items) {
                arrayList3.add((Item) item.clone());
            }

            customizationDto.setItems(arrayList3);
        }

        return customizationDto;
    }


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the stored, unsorted lists rather than the sorted caches, and writeTypedList records
     * a null list so that createTypedArrayList reads it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeId);
        dest.writeFloat(orignalPrice);
        dest.writeFloat(sellingPrice);
        dest.writeInt(selectedItem);
        dest.writeTypedList(bundleProductOptions);
        dest.writeTypedList(configurableProductOptions);
        dest.writeTypedList(items);
    }


    /**
     * Equal when selectedItem, typeId, both prices and all three lists match. The lists are
     * compared in stored order through the areSame helpers, not through the sorted caches, and
     * Float.compare counts NaN as equal to NaN.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CustomizationUiDto)) return false;
        final CustomizationUiDto that = (CustomizationUiDto) obj;
        return selectedItem != that.selectedItem ||
                !Objects.equals(typeId, that.typeId) ||
                Float.compare(that.orignalPrice, orignalPrice) != 0 ||
                Float.compare(that.sellingPrice, sellingPrice) != 0 ||
                !areSameBundleProductOptions(bundleProductOptions, that.bundleProductOptions) ||
                !areSameItems(items, that.items) ||
                !areSameConfigurableProductOptions(configurableProductOptions, that.configurableProductOptions) ?
                false : true;
    }

    /**
     * On the first call with a non-empty list, strips null entries from the stored list itself,
     * which also changes what equals and writeToParcel see, then caches a sorted copy. Later calls
     * return that shared cache even if the stored list has since changed in place. Returns null
     * when nothing is cached and the list is null or empty.
     */
    public List<BundleProductOptions> getBundleProductOptions() {
        if (tempBundleProductOptions == null && bundleProductOptions != null && bundleProductOptions.size() > 0) {
            this.bundleProductOptions.removeAll(Collections.singleton(null));
            tempBundleProductOptions = new ArrayList<>(bundleProductOptions);
            Collections.sort(tempBundleProductOptions);
        }
        return tempBundleProductOptions;
    }

    /**
     * Builds a new sorted list of cloned entries on every call, never caches it and never returns
     * null, so callers may modify the result freely.
     */
    public List<BundleProductOptions> getBundleProductOptionsForEvent() {
        List<BundleProductOptions> tempBundleProductOptions = null;
        try {
            if (bundleProductOptions != null && bundleProductOptions.size() > 0) {
                // Works on copies and clones, so stripping nulls and sorting leave the caller's
                // data alone.
                List<BundleProductOptions> bundleProductOptionsCopy = new ArrayList<>(bundleProductOptions);
                bundleProductOptionsCopy.removeAll(Collections.singleton(null));
                List<BundleProductOptions> bundleProductOptionsNew = cloneBundleProductOptions(bundleProductOptionsCopy);
                tempBundleProductOptions = new ArrayList<>(bundleProductOptionsNew);
                Collections.sort(tempBundleProductOptions);
            }
        } catch (Exception ignored) {
            // a failed sort keeps the unsorted copy, a failed clone gives an empty list
        }

        // Null here means the stored list was null or empty, or the clone step threw before a list
        // was assigned.
        if (tempBundleProductOptions != null) {
            return tempBundleProductOptions;
        } else {
            return new ArrayList<BundleProductOptions>();
        }
    }

    /**
     * Caches a sorted copy the same way as getBundleProductOptions, but leaves null entries in the
     * stored list untouched.
     */
    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        if (tempConfigurableProductOption == null && configurableProductOptions != null && configurableProductOptions.size() > 0) {
            tempConfigurableProductOption = new ArrayList<>(configurableProductOptions);
            Collections.sort(tempConfigurableProductOption);
        }
        return tempConfigurableProductOption;
    }


    /**
     * Same lazy sorted cache for items: null when nothing is cached and items is null or empty,
     * otherwise the shared sorted copy.
     */
    public List<Item> getItems() {
        if (tempItems == null && items != null && items.size() > 0) {
            tempItems = new ArrayList<>(items);
            Collections.sort(tempItems);
        }
        return tempItems;
    }

    public float getOrignalPrice() {
        return orignalPrice;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public String getTypeId() {
        return typeId;
    }

    @Override
    public int hashCode() {
        // Hashes typeId, selectedItem and the three stored lists, a subset of what equals
        // compares, leaving the prices out. Equal objects therefore hash alike, provided each
        // element's hashCode agrees with its equals.
        return Objects.hash(typeId, selectedItem, bundleProductOptions, configurableProductOptions, items);
    }

    /**
     * Stores the list as given, without copying it, and clears the cache so the next
     * getBundleProductOptions call sorts the new list.
     */
    public void setBundleProductOptions(final List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
        tempBundleProductOptions = null;
    }

    /**
     * Clears the configurable-option cache so the next getter call re-sorts the new list.
     */
    public void setConfigurableProductOptions(final List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
        tempConfigurableProductOption = null;
    }

    /**
     * Clears the item cache so the next getItems call re-sorts the new list.
     */
    public void setItems(final List<Item> items) {
        this.items = items;
        tempItems = null;
    }

    public void setOrignalPrice(final float orignalPrice) {
        this.orignalPrice = orignalPrice;
    }

    public void setSelectedItem(final int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSellingPrice(final float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTypeId(final String typeId) {
        this.typeId = typeId;
    }

    /**
     * Android's Parcelable contract looks up this public static field to rebuild instances, and
     * newArray supplies typed arrays for batches of them.
     */
    public static final Creator<CustomizationUiDto> CREATOR = new Creator<CustomizationUiDto>() {
        @Override
        public CustomizationUiDto createFromParcel(Parcel in) {
            return new CustomizationUiDto(in);
        }

        @Override
        public CustomizationUiDto[] newArray(int size) {
            return new CustomizationUiDto[size];
        }
    };
}
