/*
 * Holds one menu category as Gson reads it from JSON, with its products, subcategories, media
 * assets, variant options and paging data, and passes it between Android components as a
 * Parcelable. JSON keys map to fields through @SerializedName. writeToParcel sets the parcel
 * layout, and both the Parcel constructor and readFromParcel must read it back in the same order
 * with matching calls. Some fields are filled only by Gson or by setters and are never parceled.
 * Apart from the Parcel code, getImage is the only method with logic beyond get or set.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductServices;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.others.DaySlots;

import java.util.ArrayList;
import java.util.List;

public class CategoryModel implements Parcelable {
    /**
     * Primitive, so it is 0 when the JSON has no id. It is still parceled as a boxed value; see
     * writeToParcel.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed so that a missing key stays null, as does productCount below; writeValue and readValue
     * carry that null through a parcel.
     */
    @SerializedName("isHidden")
    @Expose
    private Integer isHidden;
    @SerializedName("productCount")
    @Expose
    private Integer productCount;
    /**
     * Primitive, so an absent parentId reads as 0.
     */
    @SerializedName("parentId")
    @Expose
    private int parentId;
    /**
     * Source for getImage, which uses only the first entry.
     */
    @SerializedName("assets")
    @Expose
    private List<Asset> assets = null;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    @SerializedName("breadcrumb")
    @Expose
    private String breadcrumb;

    @SerializedName("metaTitle")
    @Expose
    private String metaTitle;

    /**
     * Read by Gson but not written to the parcel, so it is null on an instance rebuilt by the
     * Parcel constructor.
     */
    @SerializedName("subcategories")
    @Expose
    private List<SubCategoryModel> subcategories;

    /**
     * Not parceled, so a parcel round trip through the constructor leaves it 0.
     */
    @SerializedName("level")
    @Expose
    private int level;

    @SerializedName("products")
    @Expose
    private List<ProductDbDto> products;

    @SerializedName("paginate")
    private Pagination pagination;

    /**
     * Neither read nor written by the parcel code; Custom itself carries no data.
     */
    @SerializedName("customs")
    @Expose
    private Custom custom;

    @SerializedName("longDesc")
    @Expose
    private String longDesc;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;

    @SerializedName("discountId")
    @Expose
    private String discountId;

    @SerializedName("stepRepeat")
    @Expose
    private String stepRepeat;
    @SerializedName("disOnDuplStps")
    @Expose
    private String disOnDuplStps;

    @SerializedName("availableSlot")
    @Expose
    private DaySlots availableDaySlot;

    @SerializedName("variants")
    @Expose
    private List<ConfigurableProductOption> configurableProductOptions;

    /**
     * Carries no JSON annotation and is parceled with writeList and readList rather than
     * typed-list calls.
     */
    private List<ProductUiDto> productUiDto;

    /**
     * Set only through setProductAvaliableSlot and not parceled, so a rebuilt instance starts
     * false.
     */
    private boolean isProductAvaliableSlot;

    @SerializedName("services")
    private ProductServices services;

    /**
     * Filled only by its setter and never parceled.
     */
    private List<AddressSubType> mServiceModeList;
    /**
     * Last value in the parcel layout.
     */
    @SerializedName("position")
    private int position;


    /**
     * Gson can build instances through this no-arg constructor, leaving the declared defaults
     * until fields are set.
     */
    public CategoryModel() {
    }


    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field here without the same change in writeToParcel and readFromParcel makes every later
     * read land on the wrong bytes.
     */
    public CategoryModel(Parcel in) {
        // readValue returns the boxed Integer that writeValue stored; writeToParcel boxes the
        // primitive id, so the unboxing here gets a non-null value.
        this.id = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.name = in.readString();
        this.isHidden = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.productCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.parentId = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // stays null.
        this.assets = in.createTypedArrayList(Asset.CREATOR);
        this.slug = in.readString();
        this.code = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.breadcrumb = in.readString();
        this.metaTitle = in.readString();
        this.products = in.createTypedArrayList(ProductDbDto.CREATOR);
        // Returns null when null was written. The class loader lets the parcel find Pagination
        // when building it.
        this.pagination = in.readParcelable(Pagination.class.getClassLoader());
        this.longDesc = in.readString();
        this.description = in.readString();
        this.shortDesc = in.readString();
        this.discountId = in.readString();
        this.stepRepeat = in.readString();
        this.disOnDuplStps = in.readString();
        this.availableDaySlot = in.readParcelable(DaySlots.class.getClassLoader());
        this.configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        // Starts from a new empty list and fills it. If writeList wrote null, readList adds
        // nothing, so the field ends up as an empty list instead of null.
        in.readList(this.productUiDto = new ArrayList<ProductUiDto>(), ProductUiDto.class.getClassLoader());
        this.position = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel source) {
            return new CategoryModel(source);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsHidden() {
        return isHidden;
    }

    public void setIsHidden(Integer isHidden) {
        this.isHidden = isHidden;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }


    public List<Asset> getAssets() {
        return assets;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public List<SubCategoryModel> getSubcategories() {
        return this.subcategories;
    }

    public void setSubcategories(List<SubCategoryModel> subcategories) {
        this.subcategories = subcategories;
    }


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public List<ProductDbDto> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDbDto> products) {
        this.products = products;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public String getStepRepeat() {
        return stepRepeat;
    }

    public void setStepRepeat(String stepRepeat) {
        this.stepRepeat = stepRepeat;
    }

    public String getDisOnDuplStps() {
        return disOnDuplStps;
    }

    public void setDisOnDuplStps(String disOnDuplStps) {
        this.disOnDuplStps = disOnDuplStps;
    }

    /**
     * Repeats the constructor's reads to refill an existing instance. Fields that are not parceled
     * keep their current values here instead of being reset. Keep this in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.id = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.name = in.readString();
        this.isHidden = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.productCount = ((Integer) in.readValue(Integer.class.getClassLoader()));
        this.parentId = in.readInt();
        this.assets = in.createTypedArrayList(Asset.CREATOR);
        this.slug = in.readString();
        this.code = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.breadcrumb = in.readString();
        this.metaTitle = in.readString();
        this.products = in.createTypedArrayList(ProductDbDto.CREATOR);
        this.pagination = in.readParcelable(Pagination.class.getClassLoader());
        this.longDesc = in.readString();
        this.description = in.readString();
        this.shortDesc = in.readString();
        this.discountId = in.readString();
        this.stepRepeat = in.readString();
        this.disOnDuplStps = in.readString();
        this.availableDaySlot = in.readParcelable(DaySlots.class.getClassLoader());
        this.configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        in.readList(this.productUiDto = new ArrayList<ProductUiDto>(), ProductUiDto.class.getClassLoader());
        this.position = in.readInt();

    }

    /**
     * The write order is the parcel layout that both readers follow. subcategories, level, custom,
     * isProductAvaliableSlot, services and mServiceModeList are not written. flags are passed on
     * to the nested Parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag ahead of the int, so the readers must use readValue here
        // and not readInt.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.isHidden);
        dest.writeValue(this.productCount);
        dest.writeInt(this.parentId);
        dest.writeTypedList(this.assets);
        dest.writeString(this.slug);
        dest.writeString(this.code);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.breadcrumb);
        dest.writeString(this.metaTitle);
        dest.writeTypedList(this.products);
        dest.writeParcelable(this.pagination, flags);
        dest.writeString(this.longDesc);
        dest.writeString(this.description);
        dest.writeString(this.shortDesc);
        dest.writeString(this.discountId);
        dest.writeString(this.stepRepeat);
        dest.writeString(this.disOnDuplStps);
        dest.writeParcelable(this.availableDaySlot, flags);
        dest.writeTypedList(this.configurableProductOptions);
        // writeList sends each element through writeValue, so every ProductUiDto must be a type
        // that Parcel can write.
        dest.writeList(this.productUiDto);
        dest.writeInt(this.position);

    }

    public DaySlots getAvailableDaySlot() {
        return availableDaySlot;
    }

    public void setAvailableDaySlot(DaySlots availableDaySlot) {
        this.availableDaySlot = availableDaySlot;
    }

    public boolean isProductAvaliableSlot() {
        return isProductAvaliableSlot;
    }

    public void setProductAvaliableSlot(boolean productAvaliableSlot) {
        isProductAvaliableSlot = productAvaliableSlot;
    }

    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        return configurableProductOptions;
    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
    }

    public List<ProductUiDto> getProductUiDto() {
        return productUiDto;
    }

    public void setProductUiDto(List<ProductUiDto> productUiDto) {
        this.productUiDto = productUiDto;
    }

    public ProductServices getServices() {
        return services;
    }

    public void setServices(ProductServices services) {
        this.services = services;
    }

    /**
     * Returns the first asset's src, or "" when assets is null or empty. For example, with two
     * assets the first one's src comes back and the second is ignored.
     */
    public String getImage() {
        if (assets != null && assets.size() > 0)
            return assets.get(0).getSrc();
        else
            return "";
    }

    public List<AddressSubType> getmServiceModeList() {
        return mServiceModeList;
    }

    public void setmServiceModeList(List<AddressSubType> mServiceModeList) {
        this.mServiceModeList = mServiceModeList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
