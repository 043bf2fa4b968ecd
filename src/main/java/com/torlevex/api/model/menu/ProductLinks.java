/*
 * Holds one menu product or option as Gson parses it from JSON, and carries it between Android
 * components as a Parcelable. The step and item lists are handed out as sorted copies that are
 * built on first use and dropped by their setters, while the raw step list stays reachable in
 * parsed order. compareTo puts entries with selections first, and equals looks at position, price,
 * selection state, the first image and the sub-options. clone copies the nested option lists
 * element by element through each element's clone. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.menu.utils.deal.DealListHelperUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ProductLinks implements Comparable<ProductLinks>, Cloneable, Parcelable {

    @SerializedName("subOptions")
    @Expose
    private List<SubOption> subOptionList = null;
    @SerializedName("assets")
    @Expose
    private List<Asset> assets = null;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("tag")
    @Expose
    private String tag;
    @SerializedName("position")
    @Expose
    private int position;
    @SerializedName("price")
    @Expose
    private float price;
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("imageThumbnail")
    @Expose
    private String imageThumbnail;
    /**
     * Has no SerializedName or Expose annotation and is not written to the parcel, so it is set
     * only through setHeight.
     */
    private int height;
    @SerializedName("selectionQty")
    @Expose
    private int selectionQty;
    @SerializedName("selected")
    @Expose
    private int selected;
    @SerializedName("default")
    @Expose
    private int defaultValue;
    /**
     * Lives only in memory: it is not annotated and not parceled, so an instance restored from a
     * Parcel starts with false.
     */
    private boolean isShimmer;
    @SerializedName("option_id")
    @Expose
    private int optionId;
    @SerializedName("selection_id")
    @Expose
    private int selectionId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("modGroupId")
    @Expose
    private int modGroupId;
    @SerializedName("dependentSteps")
    @Expose
    private List<Integer> dependentSteps;
    @SerializedName("sdmId")
    @Expose
    private int sdmId;
    @SerializedName("sku")
    @Expose
    private int sku;
    @SerializedName("minimum")
    @Expose
    private int minimum;
    @SerializedName("maximum")
    @Expose
    private int maximum;
    @SerializedName("variants")
    @Expose
    private List<ConfigurableProductOption> configurableProductOptions;

    @SerializedName("items")
    @Expose
    private List<Item> itemsList;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    @SerializedName("longDesc")
    @Expose
    private String longDesc;
    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;
    @SerializedName("steps")
    @Expose
    private List<BundleProductOptions> bundleProductOptions = null;

    /**
     * Sorted cache built on the first getBundleProductOptions call; setBundleProductOptions clears
     * it so the next call rebuilds it from the new list.
     */
    private List<BundleProductOptions> tempBundleProductOptions;
    /**
     * Sorted cache for getItemsList, cleared by setItemsList in the same way.
     */
    private List<Item> tempItemList;
    /**
     * Set only from outside, neither annotated nor parceled, so an instance restored from a Parcel
     * holds null here.
     */
    private DealListHelperUtil dealListHelperUtil;
    @SerializedName("menuKey")
    @Expose
    private String menuKey;

    public static final Creator<ProductLinks> CREATOR = new Creator<ProductLinks>() {
        @Override
        public ProductLinks createFromParcel(Parcel in) {
            return new ProductLinks(in);
        }

        @Override
        public ProductLinks[] newArray(int size) {
            return new ProductLinks[size];
        }
    };

    /**
     * Sorts selected entries first. When both sub-option lists are null or empty it compares
     * selected values. Otherwise it compares the 0-or-1 flag from getSubOptionListSelectedCount,
     * even if only one side has sub-options, and a side without any counts as 0. Example:
     * this.selected 0 and other.selected 2 gives 2 - 0 = 2, so this sorts after the other.
     */
    @Override
    public int compareTo(ProductLinks productLinks) {
        int returnValue = 0;
        if (CollectionUtils.isEmpty(productLinks.getSubOptionList()) && CollectionUtils.isEmpty(getSubOptionList())) {
            returnValue = productLinks.getSelected() - getSelected();
        } else {
            returnValue = productLinks.getSubOptionListSelectedCount() - getSubOptionListSelectedCount();
        }
        return returnValue;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other. name, tag, height, isShimmer, dealListHelperUtil and both caches are
     * not read and keep their defaults.
     */
    public ProductLinks(Parcel in) {
        position = in.readInt();
        price = in.readFloat();
        id = in.readInt();
        title = in.readString();
        imageThumbnail = in.readString();
        selectionQty = in.readInt();
        selected = in.readInt();
        defaultValue = in.readInt();
        // Always yields a list, empty when the writer held null, because writeToParcel writes an
        // empty list in that case.
        dependentSteps = createIntList(in);
        subOptionList = in.createTypedArrayList(SubOption.CREATOR);
        assets = in.createTypedArrayList(Asset.CREATOR);
        optionId = in.readInt();
        selectionId = in.readInt();
        description = in.readString();
        modGroupId = in.readInt();
        sdmId = in.readInt();
        sku = in.readInt();
        minimum = in.readInt();
        maximum = in.readInt();
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        itemsList = in.createTypedArrayList(Item.CREATOR);
        typeId = in.readString();
        longDesc = in.readString();
        shortDesc = in.readString();
        bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        menuKey = in.readString();
    }

    /**
     * Reads the count first, then that many ints, matching writeIntList. A negative count would
     * make the ArrayList constructor throw.
     */
    private List<Integer> createIntList(Parcel in) {
        int size = in.readInt();
        List<Integer> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(in.readInt());
        }
        return list;
    }

    /**
     * No-argument constructor for Gson and for callers that fill fields through setters.
     */
    public ProductLinks() {

    }

    /**
     * Both lists must have the same size. For every element of the first list, every element of
     * the second list with the same id must be equal to it. An element of the first list with no
     * matching id in the second list makes the lists unequal. A null
     * element in the first list throws when its id is read.
     */
    private boolean isSubOptionsEqual(List<SubOption> subOptionList1, List<SubOption> subOptionList2) {
        if (subOptionList1 == null && subOptionList2 == null) {
            return true; // Both are null, so they are equal
        }

        if (subOptionList1 == null || subOptionList2 == null) {

            return false;
        }

        if (subOptionList1.size() != subOptionList2.size()) {
            return false;
        }

        // Example: same-size lists with ids [1, 2] and [2, 3]. Id 1 finds no match, isEqual stays
        // false and the method returns false. If the second list repeats an id, every copy must
        // equal the first-list element.
        for (int i = 0; i < subOptionList1.size(); i++) {
            SubOption subOption1 = subOptionList1.get(i);

            // Sub-options sharing an ID must be equal
            boolean isEqual = false;
            for (int j = 0; j < subOptionList2.size(); j++) {
                SubOption subOption2 = subOptionList2.get(j);
                if (subOption1.getId() == subOption2.getId()) {
                    isEqual = subOption1.equals(subOption2);
                    if (!isEqual) {
                        return false;
                    }
                }
            }
            // Reached with false only when no element of the second list had a matching id.
            if (!isEqual) {
                return false;
            }
        }

        return true;
    }

    /**
     * super.clone copies every field by reference, and the steps below swap the option lists for
     * new lists of cloned elements. setBundleProductOptions on the copy also clears its
     * sorted-step cache, so the copy sorts its own elements. itemsList, assets and tempItemList
     * stay shared with the original.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        ProductLinks productLinks = (ProductLinks) super.clone();
        if (this.bundleProductOptions != null) {
            List<BundleProductOptions> tempBundleProductOptions = new ArrayList<>();
            for (BundleProductOptions bundleProductOptions : this.bundleProductOptions) {
                tempBundleProductOptions.add((BundleProductOptions) bundleProductOptions.clone());
            }
            productLinks.setBundleProductOptions(tempBundleProductOptions);
        }
        if (this.configurableProductOptions != null) {
            List<ConfigurableProductOption> tempConfigurableProductOption = new ArrayList<>();
            for (ConfigurableProductOption configurableProductOptions : this.configurableProductOptions) {
                tempConfigurableProductOption.add((ConfigurableProductOption) configurableProductOptions.clone());
            }
            productLinks.setConfigurableProductOptions(tempConfigurableProductOption);
        }

        // Null entries are dropped here, so a cloned sub-option list can be shorter than the
        // original's.
        if (productLinks.getSubOptionList() != null) {
            List<SubOption> subOptionList = new ArrayList<>();

            for (SubOption subOptionModel : productLinks.getSubOptionList()) {
                if (subOptionModel != null)
                    subOptionList.add((SubOption) subOptionModel.clone());
            }

            productLinks.setSubOptionList(subOptionList);
        }
        // Integers are immutable, so a new list holding the same elements is enough to keep the
        // two objects' lists apart.
        if (productLinks.getDependentSteps() != null) {
            List<Integer> dependentSteps = new ArrayList<>(productLinks.getDependentSteps());
            productLinks.setDependentSteps(dependentSteps);
        }
        return productLinks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the first asset source through getImage rather than the imageThumbnail field, and
     * compares defaultValue through boxed Objects.equals. id, title and the other fields take no
     * part, so two products with different ids can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductLinks)) return false;
        ProductLinks productLinks = (ProductLinks) o;
        return getPosition() == productLinks.getPosition() &&
                Float.compare(productLinks.getPrice(), getPrice()) == 0 &&
                getSelected() == productLinks.getSelected() &&
                getSelectionQty() == productLinks.getSelectionQty() &&
                Objects.equals(getImage(), productLinks.getImage()) && Objects.equals(getDefaultValue(),productLinks.getDefaultValue()) && isSubOptionsEqual(subOptionList, productLinks.subOptionList);
    }

    public List<Asset> getAssets() {
        return assets;
    }

    /**
     * On the first call it strips null entries from the underlying bundleProductOptions list
     * itself, then copies the list and sorts it in BundleProductOptions' natural order. Later
     * calls return that same cached list until setBundleProductOptions clears it, so changes made
     * to the raw list after that point are not seen.
     */
    public List<BundleProductOptions> getBundleProductOptions() {
        if (tempBundleProductOptions == null && bundleProductOptions != null) {
            bundleProductOptions.removeAll(Collections.singleton(null));
            tempBundleProductOptions = new ArrayList<>(bundleProductOptions);
            Collections.sort(tempBundleProductOptions);
        }
        return tempBundleProductOptions;
    }

    /**
     * Returns the raw list in parsed order. After getBundleProductOptions has run once, it no
     * longer holds nulls.
     */
    public List<BundleProductOptions> getBundleProductOptionsWithOutSort() {
        return bundleProductOptions;

    }

    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        return configurableProductOptions;
    }

    public DealListHelperUtil getDealListHelperUtil() {
        return dealListHelperUtil;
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

    public int getHeight() {
        return height;
    }


    public int getId() {
        return id;
    }

    /**
     * Returns the src of the first asset, or null when assets is null or empty.
     */
    public String getImage() {
        String image = null;
        if (assets != null && assets.size() > 0) {
            image = assets.get(0).getSrc();
        }
        return image;
    }

    /**
     * Reads from assets exactly as getImage does, not from the imageThumbnail field that
     * setImageThumbnail writes.
     */
    public String getImageThumbnail() {
        String image = null;
        if (assets != null && assets.size() > 0) {
            image = assets.get(0).getSrc();
        }
        return image;
    }

    /**
     * Caches like getBundleProductOptions, but a null or empty items list builds no cache and
     * yields null instead of an empty list.
     */
    public List<Item> getItemsList() {
        if (tempItemList == null && itemsList != null && itemsList.size() > 0) {
            itemsList.removeAll(Collections.singleton(null));
            tempItemList = new ArrayList<>(itemsList);
            Collections.sort(tempItemList);
        }
        return tempItemList;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public int getMaximum() {
        return maximum;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getModGroupId() {
        return modGroupId;
    }

    /**
     * Returns title. The name field filled from JSON is not what this method reads.
     */
    public String getName() {
        return title;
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

    public int getSdmId() {
        return sdmId;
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

    public String getShortDesc() {
        return shortDesc;
    }

    public int getSku() {
        return sku;
    }

    public List<SubOption> getSubOptionList() {
        return subOptionList;
    }


    /**
     * Sums the selected values of all sub-options and reduces the sum to a flag. Example:
     * selections 0, 2 and 1 sum to 3 and give 1, while a null or empty list gives 0. A null
     * element would throw.
     */
    public int getSubOptionListSelectedCount() {
        int selectedModifiers = 0;
        if (subOptionList != null && subOptionList.size() > 0) {
            for (int j = 0; j < subOptionList.size(); j++) {
                selectedModifiers += subOptionList.get(j).getSelected();
            }
        }
        return selectedModifiers == 0 ? 0 : 1;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Hashes only fields that equals compares, so two equal objects hash the same.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getPosition(), getImage(), getPrice(), getSelected(), getDefaultValue(),getSelectionQty());
    }

    public boolean isShimmer() {
        return isShimmer;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    /**
     * Clearing the cache makes the next getBundleProductOptions call sort the new list.
     */
    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
        tempBundleProductOptions = null;
    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
    }

    public void setDealListHelperUtil(DealListHelperUtil dealListHelperUtil) {
        this.dealListHelperUtil = dealListHelperUtil;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDependentSteps(List<Integer> dependentSteps) {
        this.dependentSteps = dependentSteps;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    /**
     * Clearing the cache makes the next getItemsList call sort the new list.
     */
    public void setItemsList(List<Item> itemsList) {
        this.itemsList = itemsList;
        tempItemList = null;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public void setModGroupId(int modGroupId) {
        this.modGroupId = modGroupId;
    }

    /**
     * Writes title, the same field that getTitle and getName read, and returns the argument
     * unchanged.
     */
    public String setName(String name) {
        this.title = name;
        return name;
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

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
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

    public void setShimmer(boolean shimmer) {
        isShimmer = shimmer;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setSubOptionList(List<SubOption> subOptionList) {
        this.subOptionList = subOptionList;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(position);
        parcel.writeFloat(price);
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(imageThumbnail);
        parcel.writeInt(selectionQty);
        parcel.writeInt(selected);
        parcel.writeInt(defaultValue);
        // Replaces a null dependentSteps on this object itself with an empty list, so writeIntList
        // writes a count of 0.
        if (dependentSteps == null) {
            dependentSteps = new ArrayList<>();
        }
        writeIntList(dependentSteps, parcel);
        parcel.writeTypedList(subOptionList);
        parcel.writeTypedList(assets);
        parcel.writeInt(optionId);
        parcel.writeInt(selectionId);
        parcel.writeString(description);
        parcel.writeInt(modGroupId);
        parcel.writeInt(sdmId);
        parcel.writeInt(sku);
        parcel.writeInt(minimum);
        parcel.writeInt(maximum);
        parcel.writeTypedList(configurableProductOptions);
        parcel.writeTypedList(itemsList);
        parcel.writeString(typeId);
        parcel.writeString(longDesc);
        parcel.writeString(shortDesc);
        parcel.writeTypedList(bundleProductOptions);
        parcel.writeString(menuKey);
    }

    private void writeIntList(List<Integer> list, Parcel parcel) {
        parcel.writeInt(list.size()); // Write the size of the list first
        for (Integer value : list) {
            parcel.writeInt(value); // Write each integer value
        }
    }

    /**
     * Writes dependentSteps through Parcel.writeIntArray, which adds its own length prefix. A null
     * list is first replaced by an empty one.
     */
    private void writeIntegerList(Parcel parcel) {
        if (dependentSteps == null) {
            dependentSteps = new ArrayList<>();
        }
        parcel.writeIntArray(dependentSteps.stream().mapToInt(Integer::intValue).toArray());
    }
}
