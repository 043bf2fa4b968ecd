/*
 * Models one option group of a bundled menu product: its quantity limits, flags, assets and the
 * list of selectable ProductLinks, read by Gson and moved between Android components as a Parcel.
 * The JSON id lives in the field named position, which getId, setId, getPosition, setPosition and
 * compareTo all use. getProductLinksList serves a lazily built, null-free copy of the links cached
 * in tempProductLinks, which setProductLinksList clears, while getProductLinksListForEvent hands
 * out a fresh sorted copy on each call. clone deep-copies the links and their sub-options, and
 * equals matches links by id rather than by their place in the list.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.others.IProductDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BundleProductOptions implements
        Comparable<BundleProductOptions>, Cloneable, Parcelable, CustomizationDetailRawInterface, IProductDetail {

    /**
     * Cache behind getProductLinksList. It is not parcelled, so it is null after a Parcel round
     * trip, and setProductLinksList resets it.
     */
    private List<ProductLinks> tempProductLinks;
    /**
     * Not written to the Parcel, so it comes back false after a round trip.
     */
    public boolean sortingStatus;

    // Holds the JSON "position" value; the JSON "id" value is kept in position
    @Expose
    @SerializedName("position")
    private int id;

    @Expose
    @SerializedName("id")
    private int position;

    @Expose
    @SerializedName("isDependent")
    private int isDependent;

    @SerializedName("isAddon")
    private int isAddon;

    @Expose
    @SerializedName("maximum")
    private int maximumQty;

    @Expose
    @SerializedName("minimum")
    private int minimumQty;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("ingredient")
    private int ingredient;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("assets")
    private List<Asset> assets = null;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName(value = "options")
    private List<ProductLinks> productLinksList = null;

    @Expose
    @SerializedName("compId")
    private int compId;

    @Expose
    @SerializedName("isModifier")
    private int isModifier;

    @SerializedName("isHidden")
    private int isHidden;

    /**
     * Int flag behind isMoreClicked and setMoreClicked; it has no JSON key but is carried in the
     * Parcel.
     */
    private int loadMoreClicked = 0;

    @SerializedName("isSpicy")
    private int isSpicy;

    @Expose
    @SerializedName("imageThumbnail")
    private String imageThumbnail;

    @SerializedName("stepId")
    private int stepId;

    @SerializedName("isTopping")
    private int isTopping;

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * Not parcelled either, so it is false after a Parcel round trip.
     */
    public boolean isAddonSelected;

    //Parcelable implementation
    public BundleProductOptions(Parcel in) {
        // Read order must match writeToParcel field for field. The field position, which holds the
        // JSON id, comes first, and id, which holds the JSON position, comes much later.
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
        loadMoreClicked = in.readInt();
        stepId = in.readInt();
        isTopping = in.readInt();
        label = in.readString();
        id = in.readInt();
        isAddon = in.readInt();
        assets = in.createTypedArrayList(Asset.CREATOR);
        isHidden = in.readInt();
        isSpicy = in.readInt();
    }

    /**
     * Leaves every list null and every int 0 until Gson or the setters fill them.
     */
    public BundleProductOptions() {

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

    public int getCompId() {
        return compId;
    }

    /**
     * Returns the position field, which holds the JSON id, not the field named id.
     */
    public int getId() {
        return position;
    }

    /**
     * Takes the src of the first asset and does not consult imageThumbnail; with a null or empty
     * asset list the result is null.
     */
    public String getImage() {
        if (assets != null && assets.size() > 0) {
            return assets.get(0).getSrc();
        } else return null;

    }

    public int getIngredient() {
        return ingredient;
    }

    public int getIsDependent() {
        return isDependent;
    }

    public int getIsModifier() {
        return isModifier;
    }

    public int getMaximumQty() {
        return maximumQty;
    }

    public int getMinimumQty() {
        return minimumQty;
    }

    /**
     * Always 0 for this type.
     */
    @Override
    public int getOptionType() {
        return 0;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Rebuilds the cache only while it is null or empty and the raw list has entries. The
     * removeAll also strips nulls from productLinksList itself. If the raw list is null or empty
     * and no cache exists, null is returned; a cached empty list is returned as is. Callers get
     * the cached list itself, so edits made through it persist until setProductLinksList.
     */
    public List<ProductLinks> getProductLinksList() {

        if (tempProductLinks == null || tempProductLinks.size() == 0) {
            if (productLinksList != null && productLinksList.size() > 0) {
                productLinksList.removeAll(Collections.singleton(null));
                tempProductLinks = new ArrayList<>(productLinksList);
            }
        }
        if (tempProductLinks != null) {
            return tempProductLinks;
        }
        return null;
    }

    /**
     * Builds a separate list on each call: it clones the links, drops nulls and sorts them by the
     * natural order of ProductLinks, leaving the raw list and the cache untouched. It returns an
     * empty list instead of null.
     */
    public List<ProductLinks> getProductLinksListForEvent() {
        List<ProductLinks> productLinksList = null;
        if (this.productLinksList != null && this.productLinksList.size() > 0) {
            productLinksList = cloneProductLinksList(this.productLinksList);
            productLinksList.removeAll(Collections.singleton(null));
            productLinksList = new ArrayList<>(productLinksList);

            Collections.sort(productLinksList);
        }
        return productLinksList == null ? new ArrayList<>() : productLinksList;
    }

    public List<ProductLinks> getTempProductLinks() {
        return tempProductLinks;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int isMoreClicked() {
        return loadMoreClicked;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    /**
     * Writes the position field, the same one setPosition writes.
     */
    public void setId(int id) {
        this.position = id;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public void setIngredient(int ingredient) {
        this.ingredient = ingredient;
    }

    public void setIsDependent(int isDependent) {
        this.isDependent = isDependent;
    }

    public void setIsModifier(int isModifier) {
        this.isModifier = isModifier;
    }

    public void setMaximumQty(int maximumQty) {
        this.maximumQty = maximumQty;
    }

    public void setMinimumQty(int minimumQty) {
        this.minimumQty = minimumQty;
    }

    public void setMoreClicked(int loadMoreClicked) {
        this.loadMoreClicked = loadMoreClicked;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Clearing the cache makes the next getProductLinksList copy the new list.
     */
    public void setProductLinksList(List<ProductLinks> productLinksList) {
        this.productLinksList = productLinksList;
        this.tempProductLinks = null;
    }

    public void setTempProductLinks(List<ProductLinks> tempProductLinks) {
        this.tempProductLinks = tempProductLinks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor. tempProductLinks, sortingStatus and
        // isAddonSelected are not written.
        dest.writeInt(position);
        dest.writeInt(isDependent);
        dest.writeInt(maximumQty);
        dest.writeInt(minimumQty);
        dest.writeString(title);
        dest.writeInt(ingredient);
        dest.writeString(type);
        dest.writeString(imageThumbnail);
        dest.writeString(subtitle);
        dest.writeTypedList(productLinksList);
        dest.writeInt(compId);
        dest.writeInt(isModifier);
        dest.writeInt(loadMoreClicked);
        dest.writeInt(stepId);
        dest.writeInt(isTopping);
        dest.writeString(label);
        dest.writeInt(id);
        dest.writeInt(isAddon);
        dest.writeTypedList(assets);
        dest.writeInt(isHidden);
        dest.writeInt(isSpicy);
    }

    @Override
    public int compareTo(BundleProductOptions EditConnectorTable) {
        // Orders ascending by the position field, which holds the JSON id. For example, positions
        // 3 and 7 give 3 - 7 = -4, so 3 sorts first.
        return this.position - EditConnectorTable.getPosition();
    }

    /**
     * Shallow-clones each row with ProductLinks.clone. A row whose clone throws
     * CloneNotSupportedException is left out, so the result can be shorter than the input.
     */
    public static List<ProductLinks> cloneProductLinksList(List<ProductLinks> productLinksList) {
        List<ProductLinks> clonedProductLinksList =
                new ArrayList<>(productLinksList.size());
        for (ProductLinks optionsRows : productLinksList) {
            try {
                clonedProductLinksList.add((ProductLinks) optionsRows.clone());
            } catch (CloneNotSupportedException ignored) {
            }
        }
        return clonedProductLinksList;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {

        // super.clone copies fields shallowly, so until the list is replaced below, the clone
        // shares productLinksList, tempProductLinks and assets with this object.
        final BundleProductOptions bundleProductOptions = (BundleProductOptions) super.clone();
        // Copy fields that should be copied.


        if (bundleProductOptions.getProductLinksList() != null) {
            // Reading getProductLinksList on the clone uses the shared cache or builds one;
            // building it also strips nulls from the raw list the original still shares.
            List<ProductLinks> productLinksList = new ArrayList<>();
            for (ProductLinks optionRows : bundleProductOptions.getProductLinksList()) {
                ProductLinks optionRow = (ProductLinks) optionRows.clone();
                // Rows with sub-options get a fresh list of cloned SubOptions, so the copy's
                // sub-options are separate from the original's; rows without them are added as a
                // single shallow clone.
                if (optionRow.getSubOptionList() != null && optionRow.getSubOptionList().size() > 0) {
                    final List<SubOption> subOptionList = new ArrayList<>();
                    for (SubOption subOption : optionRow.getSubOptionList())
                        subOptionList.add((SubOption) subOption.clone());

                    optionRow.setSubOptionList(subOptionList);
                    // Adds a second clone of the row that already carries the copied sub-option
                    // list.
                    productLinksList.add((ProductLinks) optionRow.clone());
                } else productLinksList.add(optionRow);
            }
            // Replacing the list also clears the clone's shared cache, so the clone then serves
            // its own links; assets stays shared with the original.
            bundleProductOptions.setProductLinksList(productLinksList);
            bundleProductOptions.setIsAddon(isAddon);
        }

        return bundleProductOptions;
    }

    /**
     * Uses a subset of the fields equals compares and leaves out the link list, which keeps equal
     * objects hashing equal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getPosition(), getIsDependent(), getType(), getImage(), getIngredient(),
                getMaximumQty(), getMinimumQty());
    }

    @Override
    public boolean equals(Object bundleProductOptions) {

        if (this == bundleProductOptions) return true;

        if (bundleProductOptions == null || !(bundleProductOptions instanceof BundleProductOptions)) {
            return false;
        }

        final BundleProductOptions questionBase = (BundleProductOptions) bundleProductOptions;

        // Compares position, isDependent, ingredient, the two limits, type, the first image and
        // the raw link lists. Title, subtitle, label, compId, stepId and the remaining flags take
        // no part.
        return (getPosition() == questionBase.getPosition() &&
                this.getIsDependent() == questionBase.getIsDependent() &&
                this.getIngredient() == questionBase.getIngredient() &&
                getMaximumQty() == questionBase.getMaximumQty() &&
                this.getMinimumQty() == questionBase.getMinimumQty() &&
                (Objects.equals(getType(), questionBase.getType())) &&
                Objects.equals(getImage(), questionBase.getImage()) &&
                isOptionsEqual(this.productLinksList, questionBase.productLinksList));
    }

    public int getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(int isHidden) {
        this.isHidden = isHidden;
    }

    /**
     * Matches entries by getId rather than by index, so order does not matter. For each entry of
     * a, every entry of b with the same id must be equal to it, and a null in b makes the lists
     * unequal. For example, a = [id 1, id 2] and b = [id 2, id 1] with equal pairs gives true.
     */
    private boolean isOptionsEqual(List<ProductLinks> a, List<ProductLinks> b) {

        if (a == null && b == null) return true;

        if ((a == null || b == null)) return false;

        // Equal size is checked first, so lists of 2 and 3 links are unequal even when their ids
        // overlap.
        if (a.size() != b.size()) return false;

        for (int i = 0; i < a.size(); i++) {
            final ProductLinks questionBase_base = a.get(i);

            for (int j = 0; j < b.size(); j++) {
                final ProductLinks questionBase = b.get(j);
                if (questionBase == null) return false;
                if (questionBase_base.getId() == questionBase.getId()) {
                    if (!questionBase_base.equals(questionBase)) return false;
                }
            }

        }

        return true;
    }

    public void setIsAddon(int isAddon) {
        this.isAddon = isAddon;
    }

    public int getIsAddon() {
        return isAddon;
    }

    public void setIsSpicy(int isSpicy) {
        this.isSpicy = isSpicy;
    }

    public int getIsSpicy() {
        return isSpicy;
    }

    public int getStepId() {
        return stepId;
    }

    public void setStepId(int stepId) {
        this.stepId = stepId;
    }

    public int getIsTopping() {
        return isTopping;
    }

    public void setIsTopping(int isTopping) {
        this.isTopping = isTopping;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
