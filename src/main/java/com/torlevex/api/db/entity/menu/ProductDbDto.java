/*
 * Holds one menu product as Gson reads it from JSON, as the app stores it locally, and as it
 * passes between Android components as a Parcelable. Several getters derive their result instead
 * of returning the stored field. The image comes from the first asset, the category from the
 * categories list, the type id from the brand name, and the effective price from the special and
 * original prices. The item and bundle-step lists are cleaned and sorted lazily into cached
 * copies, which the matching setters discard. equals, hashCode and clone work on identity, prices
 * and option lists. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.torlevex.api.db.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.db.entity.others.Constraint;
import com.torlevex.api.model.AddOnData;
import com.torlevex.api.model.ICartItem;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.homeresponse.DisplayDay;
import com.torlevex.api.model.menu.Asset;
import com.torlevex.api.model.menu.BundleProductOptions;
import com.torlevex.api.model.menu.ConfigurableProductOption;
import com.torlevex.api.model.menu.Item;
import com.torlevex.api.model.menu.utils.subcategory.SubCategoryListHelperUtil;
import com.torlevex.api.model.others.DaySlots;
import com.torlevex.api.network.NetworkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The natural ordering comes from compareTo on position, so Collections.sort on a list of these
 * products puts them in ascending position order.
 */
public class ProductDbDto implements Comparable<ProductDbDto>, Cloneable, ICartItem, Parcelable {

    /**
     * This field is public and has no Gson annotations; getHideBundleProductOptions returns a
     * fresh empty list in place of null, while direct field access can still see null.
     */
    public List<BundleProductOptions> hideBundleProductOptions = null;

    @Expose
    @SerializedName("catId")
    public int catId;

    /**
     * These four composite keys have no Gson annotations and are filled only by setAllRelationId
     * or their setters; they are still written to and read from the Parcel.
     */
    private String langMenuIdCatId;

    private String langMenuIdCatIdProductId;

    private String langMenuIdProductId;

    private String langMenuId;

    @SerializedName(value = "id")
    @Expose
    private int id;

    @SerializedName("position")
    @Expose
    private int position;

    @SerializedName("name")
    @Expose
    private String name = "";

    @SerializedName("longDesc")
    @Expose
    private String longDesc;

    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;

    @Expose
    private float originalPrice;

    @SerializedName("specialPrice")
    @Expose
    private float specialPrice;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("services")
    @Expose
    private ProductServices services;

    @SerializedName("assets")
    @Expose
    private List<Asset> assets = null;

    @SerializedName("slug")
    @Expose
    private String slug;

    @SerializedName("qrcode")
    @Expose
    private String qrcode;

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

    @SerializedName("metaKeyword")
    @Expose
    private List<String> metaKeyword = null;

    @SerializedName("selectedItem")
    @Expose
    private int selectedItem;

    @SerializedName("sku")
    @Expose
    private int sku;

    @SerializedName("typeId")
    @Expose
    private String typeId = "";

    /**
     * The JSON key is "availableSlot", but the field and its accessors use availableDaySlot.
     */
    @SerializedName("availableSlot")
    @Expose
    private DaySlots availableDaySlot;

    /**
     * Filled from the JSON key "variants"; getConfigurableProductOptions replaces null with a
     * stored empty list.
     */
    @SerializedName("variants")
    @Expose
    private List<ConfigurableProductOption> configurableProductOptions;

    /**
     * The raw list from JSON key "items", kept in its received order; getItemsList serves a
     * sorted, null-free copy cached in tempItemList.
     */
    @SerializedName("items")
    @Expose
    private List<Item> itemsList;

    /**
     * Stored, set and parceled, but getInSide returns a constant instead of this value, so equals
     * and hashCode never see it.
     */
    @SerializedName("inSide")
    @Expose
    private int inSide;

    @SerializedName("bundleTypeId")
    @Expose
    private String bundleTypeId = "";

    /**
     * The raw bundle steps from JSON key "steps"; getBundleProductOptions serves a sorted,
     * null-free copy cached in tempBundleProductOptions.
     */
    @SerializedName("steps")
    @Expose
    private List<BundleProductOptions> bundleProductOptions = null;

    /**
     * imageSmall, imageThumbnail and image are kept by their setters and the Parcel, but the three
     * image getters all return the first asset's src instead.
     */
    @SerializedName("imageSmall")
    @Expose
    private String imageSmall;

    @SerializedName("imageThumbnail")
    @Expose
    private String imageThumbnail;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("taxClassId")
    @Expose
    private int taxClassId;

    @SerializedName("virtualGroup")
    @Expose
    private int virtualGroup;

    @SerializedName("visibility")
    @Expose
    private int visibility;

    @SerializedName("associative")
    @Expose
    private int associative;

    @Expose
    @SerializedName("spicyOutConfig")
    private int spicyOutConfig;

    /**
     * The capitalised field maps to the lowercase JSON key "qty"; getQty and setQty wrap it.
     */
    @Expose
    @SerializedName("qty")
    private int Qty;

    private int viewIdentifier;

    @SerializedName("menuId")
    @Expose
    private int menuId;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("originalTypeId")
    @Expose
    private String originalTypeId;

    @SerializedName("sdmId")
    @Expose
    private int sdmId;

    @SerializedName("promoId")
    @Expose
    private int promoId;

    /**
     * Lazy sorted caches for bundleProductOptions and itemsList; they stay null until the matching
     * getter first runs, and the setters reset them to null.
     */
    private List<BundleProductOptions> tempBundleProductOptions;

    private List<Item> tempItemList;

    /**
     * Defaults to 1 whenever the no-arg constructor runs, which also covers Gson parsing JSON that
     * lacks a value for this field.
     */
    private int isFromLocalDb = 1;

    @SerializedName("country")
    private String country;

    @SerializedName("menuTempId")
    private int menuTempId;

    @Expose
    @SerializedName("categories")
    private List<Integer> categories;

    /**
     * Only held in memory; writeToParcel does not write it, so an unparceled copy has it null.
     */
    private SubCategoryListHelperUtil subCategoryListHelperUtil;

    private boolean isFav;

    private boolean isPreviouslyOrder;

    @Expose
    @SerializedName("parentId")
    private int parentId;

    @SerializedName("constraints")
    @Expose
    private List<Constraint> constraintList;

    private String categoryCode;

    private int height;

    private List<AddressSubType> mServiceModeList;

    private boolean isProductAvaliableSlot;

    /**
     * Written through setCategoryName and read through getCategoryName despite the field's
     * spelling.
     */
    private String catgeoryName;
    @SerializedName("disPercentage")
    private String discountPercentage;

    @SerializedName("isDiscountItem")
    private int isDiscountItem;

    @Expose
    @SerializedName("tags")
    private List<Integer> tagsId;

    @Expose
    @SerializedName("ministeps")
    private List<BundleProductOptions> ministeps = null;

    @Expose
    @SerializedName("menuKey")
    private String menuKey;

    @SerializedName("limited_offer")
    private int limitedOffer;

    @Expose
    @SerializedName("displayDay")
    private DisplayDay displayDay;

    private String from;

    private String to;

    @SerializedName("searchFilterWeight")
    private int searchFilterWeight;
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("strikeOutPrice")
    private float strikeOutPrice;

    @Expose
    private float finalPrice;

    @Expose
    private float orignalPrice;

    @Expose
    private float sellingPrice;

    /**
     * Package-private and without Gson annotations; it is set only through setParentCatId or the
     * Parcel.
     */
    int parentCatId;

    @Expose
    private transient HashMap<Integer, List<AddOnData>> addOnDataMap;


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong value.
     */
    public ProductDbDto(Parcel in) {
        catId = in.readInt();
        hideBundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        langMenuIdCatId = in.readString();
        langMenuIdCatIdProductId = in.readString();
        langMenuIdProductId = in.readString();
        this.langMenuId = in.readString();
        id = in.readInt();
        position = in.readInt();
        name = in.readString();
        longDesc = in.readString();
        shortDesc = in.readString();
        originalPrice = in.readFloat();
        specialPrice = in.readFloat();
        currency = in.readString();
        // Nested Parcelables are read with their own class loader so that the framework can
        // resolve their CREATOR.
        services = in.readParcelable(ProductServices.class.getClassLoader());
        assets = in.createTypedArrayList(Asset.CREATOR);
        slug = in.readString();
        qrcode = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        breadcrumb = in.readString();
        metaTitle = in.readString();
        metaKeyword = in.createStringArrayList();
        selectedItem = in.readInt();
        sku = in.readInt();
        typeId = in.readString();
        availableDaySlot = in.readParcelable(DaySlots.class.getClassLoader());
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        itemsList = in.createTypedArrayList(Item.CREATOR);
        this.inSide = in.readInt();
        this.bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        imageSmall = in.readString();
        imageThumbnail = in.readString();
        image = in.readString();
        this.taxClassId = in.readInt();
        this.virtualGroup = in.readInt();
        this.visibility = in.readInt();
        this.associative = in.readInt();
        this.Qty = in.readInt();
        viewIdentifier = in.readInt();
        menuId = in.readInt();
        language = in.readString();
        originalTypeId = in.readString();
        sdmId = in.readInt();
        promoId = in.readInt();
        // The cached sorted lists are restored as well, so an unparceled product serves the same
        // cached order without rebuilding it.
        tempBundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        tempItemList = in.createTypedArrayList(Item.CREATOR);
        isFromLocalDb = in.readInt();
        country = in.readString();
        menuTempId = in.readInt();
        // Booleans travel as single bytes, where any non-zero byte reads back as true, matching
        // the 1/0 that writeToParcel writes.
        isFav = in.readByte() != 0;
        isPreviouslyOrder = in.readByte() != 0;
        parentId = in.readInt();
        constraintList = in.createTypedArrayList(Constraint.CREATOR);
        categoryCode = in.readString();
        height = in.readInt();
        mServiceModeList = in.createTypedArrayList(AddressSubType.CREATOR);
        isProductAvaliableSlot = in.readByte() != 0;
        catgeoryName = in.readString();
        discountPercentage = in.readString();
        this.isDiscountItem = in.readInt();
        ministeps = in.createTypedArrayList(BundleProductOptions.CREATOR);
        bundleTypeId = in.readString();
        this.menuKey = in.readString();
        this.limitedOffer = in.readInt();
        this.displayDay = in.readParcelable(DisplayDay.class.getClassLoader());
        this.from = in.readString();
        this.to = in.readString();
        spicyOutConfig = in.readInt();
        // categories and tagsId are untyped lists written with writeList, so they are read back
        // through readArrayList with the Integer class loader.
        categories = in.readArrayList(Integer.class.getClassLoader());
        tagsId = in.readArrayList(Integer.class.getClassLoader());
        parentCatId = in.readInt();
        searchFilterWeight = in.readInt();
        description = in.readString();
        strikeOutPrice = in.readFloat();
        finalPrice = in.readFloat();
        orignalPrice = in.readFloat();
        sellingPrice = in.readFloat();
    }

    /**
     * The standard Parcelable factory, which the framework uses to rebuild a product from the
     * Parcel constructor.
     */
    public static final Creator<ProductDbDto> CREATOR = new Creator<ProductDbDto>() {
        @Override
        public ProductDbDto createFromParcel(Parcel in) {
            return new ProductDbDto(in);
        }

        @Override
        public ProductDbDto[] newArray(int size) {
            return new ProductDbDto[size];
        }
    };

    /**
     * Used by Gson and by callers; the field initializers apply here, so name, typeId and
     * bundleTypeId start as empty strings and isFromLocalDb starts as 1.
     */
    public ProductDbDto() {
    }

    /**
     * Returns the difference of positions, so a product at position 3 compared with one at
     * position 5 gives -2 and sorts first.
     */
    @Override
    public int compareTo(ProductDbDto abstractCustomMenuSideCatProductDto) {
        return position - abstractCustomMenuSideCatProductDto.getPosition();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public ProductServices getServices() {
        return services;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    public String getSlug() {
        return slug;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public List<String> getMetaKeyword() {
        return metaKeyword;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public DaySlots getAvailableDaySlot() {
        return availableDaySlot;
    }

    /**
     * Creates and stores an empty list on the first call when none was set, so callers never get
     * null. A product that held null then compares as having an empty list in equals.
     */
    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        if (configurableProductOptions == null) {
            configurableProductOptions = new ArrayList<>();
        }
        return configurableProductOptions;
    }

    /**
     * Returns null when itemsList is null or empty and nothing is cached yet. Otherwise, the first
     * call builds the sorted copy, and later calls return that same cached list until setItemsList
     * clears it.
     */
    public List<Item> getItemsList() {
        if (tempItemList == null && itemsList != null && itemsList.size() > 0) {
            // Strips every null entry from itemsList itself, so the raw list loses its null slots
            // too, before the copy is taken.
            itemsList.removeAll(Collections.singleton(null));
            // If we don't do this, we could mutate the original list.
            tempItemList = new ArrayList<>(itemsList);
            Collections.sort(tempItemList);
        }
        return tempItemList;
    }

    /**
     * Unlike getItemsList, there is no size check here, so an empty raw list produces and caches
     * an empty sorted copy instead of returning null.
     */
    public List<BundleProductOptions> getBundleProductOptions() {
        if (tempBundleProductOptions == null && bundleProductOptions != null) {
            bundleProductOptions.removeAll(Collections.singleton(null));
            // If we don't do this, we could mutate the original list.
            tempBundleProductOptions = new ArrayList<>(bundleProductOptions);
            Collections.sort(tempBundleProductOptions);
        }
        return tempBundleProductOptions;
    }

    /**
     * Returns the raw list as received, which may hold nulls and keeps its original order, unlike
     * getBundleProductOptions.
     */
    public List<BundleProductOptions> getBundleProductOptionsWithOutSort() {
        return bundleProductOptions;
    }

    /**
     * Always returns 1 no matter what setInSide or the Parcel stored in inSide.
     */
    public int getInSide() {
        return 1;
    }

    /**
     * getImageSmall and getImageThumbnail both delegate to getImage, so they return the first
     * asset's src, not their own fields.
     */
    public String getImageSmall() {
        return getImage();
    }

    public String getImageThumbnail() {
        return getImage();
    }

    /**
     * Reads only the first asset. A null or empty assets list yields an empty string, never null.
     */
    public String getImage() {
        if (assets != null && assets.size() > 0) {
            return assets.get(0).getSrc();
        } else
            return "";
    }

    public int getTaxClassId() {
        return taxClassId;
    }

    public int getVirtualGroup() {
        return virtualGroup;
    }

    public int getVisibility() {
        return visibility;
    }

    public int getAssociative() {
        return associative;
    }

    public int getSku() {
        return sku;
    }

    public int getParentCatId() {
        return parentCatId;
    }

    public void setParentCatId(int parentCatId) {
        this.parentCatId = parentCatId;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public int getViewIdentifier() {
        return this.viewIdentifier;
    }

    public float getOrignalPrice() {
        return orignalPrice;
    }

    public void setOrignalPrice(float orignalPrice) {
        this.orignalPrice = orignalPrice;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setProductAvaliableSlot(boolean productAvaliableSlot) {
        isProductAvaliableSlot = productAvaliableSlot;
    }

    public void setCategoryName(String catgeoryName) {
        this.catgeoryName = catgeoryName;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLangMenuIdCatId() {
        return langMenuIdCatId;
    }

    public void setLangMenuIdCatId(String langMenuIdCatId) {
        this.langMenuIdCatId = langMenuIdCatId;
    }

    public String getLangMenuIdCatIdProductId() {
        return langMenuIdCatIdProductId;
    }

    /**
     * Takes the first entry of categories when there is one, otherwise the catId field. For
     * example, categories [7, 3] gives 7 even when catId is 9.
     */
    public int getCatId() {
        if (categories != null && categories.size() > 0)
            return categories.get(0);
        else return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns the raw typeId field, not originalTypeId; getTypeId may return bundleTypeId instead.
     */
    public String getOriginalProductTypeId() {
        return typeId;
    }

    /**
     * The result depends on the brand name held by NetworkManager.HeaderData. A case-insensitive
     * match with the fixed brand string returns typeId, and any other brand returns bundleTypeId.
     * equals and hashCode call this, so their results also depend on the current brand.
     */
    public String getTypeId() {
        return NetworkManager.HeaderData.INSTANCE.getBrandName().equalsIgnoreCase("pizzahut") ? typeId : bundleTypeId;
    }

    public String getCategoryName() {
        return catgeoryName;
    }

    /**
     * Always reports view type 0 for ICartItem; viewIdentifier is kept separately and is not used
     * here.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Call this after language, menuId, menuTempId, catId, id and country are set, because the
     * keys are built from their current values. For example, "en", 2, 5, 9, 41 and "AE" give the
     * full key "en#2#5#9#41#AE". It uses the raw catId field, not getCatId, and a null string
     * becomes the text "null".
     */
    public void setAllRelationId() {
        setLangMenuId(language + "#" + menuId + "#" + menuTempId + "#" + country);
        setLangMenuIdCatId(language + "#" + menuId + "#" + menuTempId + "#" + catId + "#" + country);
        setLangMenuIdProductId(language + "#" + menuId + "#" + menuTempId + "#" + id + "#" + country);
        setLangMenuIdCatIdProductId(language + "#" + menuId + "#" + menuTempId + "#" + catId + "#" + id + "#" + country);
    }


    public void setInSide(int inSide) {
        this.inSide = inSide;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setServices(ProductServices services) {
        this.services = services;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public void setMetaKeyword(List<String> metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public void setAvailableDaySlot(DaySlots availableDaySlot) {
        this.availableDaySlot = availableDaySlot;
    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
    }

    /**
     * Clearing tempItemList makes the next getItemsList call rebuild the sorted copy from the new
     * list; without this, the old cached order would keep being served.
     */
    public void setItemsList(List<Item> itemsList) {
        this.itemsList = itemsList;
        this.tempItemList = null;
    }

    /**
     * Clears tempBundleProductOptions so that getBundleProductOptions rebuilds from the new list
     * on its next call.
     */
    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
        this.tempBundleProductOptions = null;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTaxClassId(int taxClassId) {
        this.taxClassId = taxClassId;
    }

    public void setVirtualGroup(int virtualGroup) {
        this.virtualGroup = virtualGroup;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setAssociative(int associative) {
        this.associative = associative;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setViewIdentifier(int viewIdentifier) {
        this.viewIdentifier = viewIdentifier;

    }

    /**
     * A null field yields a new empty list on each call that is not stored, so anything added to
     * the returned list is lost.
     */
    public List<BundleProductOptions> getHideBundleProductOptions() {
        if (hideBundleProductOptions != null)
            return hideBundleProductOptions;

        return new ArrayList<>();
    }

    public void setHideBundleProductOptions(List<BundleProductOptions> hideBundleProductOptions) {
        this.hideBundleProductOptions = hideBundleProductOptions;
    }

    public void setSubCategoryListHelperUtil(SubCategoryListHelperUtil subCategoryListHelperUtil) {
        this.subCategoryListHelperUtil = subCategoryListHelperUtil;
    }

    public SubCategoryListHelperUtil getSubCategoryListHelperUtil() {
        return subCategoryListHelperUtil;
    }

    public int getIsFromLocalDb() {
        return isFromLocalDb;
    }

    public void setIsFromLocalDb(int isFromLocalDb) {
        this.isFromLocalDb = isFromLocalDb;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public boolean isFav() {
        return isFav;
    }

    public boolean isProductAvaliableSlot() {
        return isProductAvaliableSlot;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public List<Constraint> getConstraintList() {
        return constraintList;
    }

    public void setConstraintList(List<Constraint> constraintList) {
        this.constraintList = constraintList;
    }

    public List<Integer> getCategories() {
        return categories;
    }

    public void setCategories(List<Integer> categories) {
        this.categories = categories;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLangMenuId() {
        return langMenuId;
    }

    public void setLangMenuId(String langMenuId) {
        this.langMenuId = langMenuId;
    }

    public String getLangMenuIdProductId() {
        return langMenuIdProductId;
    }

    public void setLangMenuIdProductId(String langMenuIdProductId) {
        this.langMenuIdProductId = langMenuIdProductId;
    }

    public void setLangMenuIdCatIdProductId(String langMenuIdCatIdProductId) {
        this.langMenuIdCatIdProductId = langMenuIdCatIdProductId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getOriginalTypeId() {
        return originalTypeId;
    }

    public void setOriginalTypeId(String originalTypeId) {
        this.originalTypeId = originalTypeId;
    }

    public List<AddressSubType> getmServiceModeList() {
        return mServiceModeList;
    }

    public void setmServiceModeList(List<AddressSubType> mServiceModeList) {
        this.mServiceModeList = mServiceModeList;
    }

    public int getSdmId() {
        return sdmId;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public int getIsDiscountItem() {
        return isDiscountItem;
    }

    public void setIsDiscountItem(int isDiscountItem) {
        this.isDiscountItem = isDiscountItem;
    }

    public List<Integer> getTagsId() {
        return tagsId;
    }

    public void setTagsId(List<Integer> tagsId) {
        this.tagsId = tagsId;
    }

    public List<BundleProductOptions> getMinisteps() {
        return ministeps;
    }

    public void setMinisteps(List<BundleProductOptions> ministeps) {
        this.ministeps = ministeps;
    }

    public HashMap<Integer, List<AddOnData>> getAddOnDataMap() {
        return addOnDataMap;
    }

    public void setAddOnDataMap(HashMap<Integer, List<AddOnData>> addOnDataMap) {
        this.addOnDataMap = addOnDataMap;
    }

    /**
     * Two products are equal when they share id, prices, selection, menu, name, type and sku, and
     * when their raw option, item and keyword lists match element by element in order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProductDbDto)) return false;
        ProductDbDto productDbDto = (ProductDbDto) obj;

        // Double.compare on the widened floats treats NaN as equal to NaN and 0.0 as different
        // from -0.0. getInSide is constant, so that term always matches.
        return getId() == productDbDto.getId() &&
                Double.compare(productDbDto.getFinalPrice(), getFinalPrice()) == 0 &&
                Double.compare(productDbDto.getSpecialOriginalPrice(), getSpecialOriginalPrice()) == 0 &&
                Double.compare(productDbDto.getSpecialPrice(), getSpecialPrice()) == 0 &&
                getSelectedItem() == productDbDto.getSelectedItem() &&
                getMenuId() == productDbDto.getMenuId() &&
                Objects.equals(getName(), productDbDto.getName()) &&
                Objects.equals(getInSide(), productDbDto.getInSide()) &&
                Objects.equals(getTypeId(), productDbDto.getTypeId()) &&
                Objects.equals(getSku(), productDbDto.getSku()) &&
                areSameBundleProductOptions(bundleProductOptions, productDbDto.bundleProductOptions) &&
                areSameConfigurableProductOptions(configurableProductOptions, productDbDto.configurableProductOptions) &&
                areSameItems(itemsList, productDbDto.itemsList) &&
                areSameMetaKeyword(metaKeyword, productDbDto.metaKeyword);

    }

    /**
     * Lists match when both are null, or when they have the same size and equal strings at each
     * index; order matters.
     */
    private boolean areSameMetaKeyword(List<String> metaKeyword, List<String> metaKeyword1) {
        if ((metaKeyword == null && metaKeyword1 == null)) {
            return true;
        } else if ((metaKeyword != null && metaKeyword1 == null) || (metaKeyword == null)) {
            return false;
        } else if (metaKeyword.size() != metaKeyword1.size()) {
            return false;
        }
        for (int i = 0; i < metaKeyword.size(); i++) {
            if (!metaKeyword.get(i).equals(metaKeyword1.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares in raw order. Two nulls at the same index count as equal, and a null against a
     * non-null counts as different.
     */
    private boolean areSameItems(List<Item> itemsList, List<Item> itemsList1) {
        if ((itemsList == null && itemsList1 == null)) {
            return true;
        } else if ((itemsList != null && itemsList1 == null) || (itemsList == null)) {
            return false;
        } else if (itemsList.size() != itemsList1.size()) {
            return false;
        }
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.get(i) == null && itemsList1.get(i) == null) {
                continue;
            } else if (itemsList.get(i) == null || itemsList1.get(i) == null) {
                return false;
            } else if (!itemsList.get(i).equals(itemsList1.get(i))) {
                return false;
            }

        }
        return true;
    }

    /**
     * Same null and size rules as the other helpers, then an index-by-index equals on each option.
     */
    private boolean areSameConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions,
                                                      List<ConfigurableProductOption> configurableProductOptions1) {
        if ((configurableProductOptions == null && configurableProductOptions1 == null)) {
            return true;
        } else if ((configurableProductOptions != null && configurableProductOptions1 == null) || (configurableProductOptions == null)) {
            return false;
        } else if (configurableProductOptions.size() != configurableProductOptions1.size()) {
            return false;
        }
        for (int i = 0; i < configurableProductOptions.size(); i++) {
            if (!configurableProductOptions.get(i).equals(configurableProductOptions1.get(i))) {
                return false;
            }

        }
        return true;
    }

    /**
     * Same rules as areSameItems: two nulls at the same index count as equal, and otherwise each
     * pair must satisfy equals in order.
     */
    private boolean areSameBundleProductOptions(List<BundleProductOptions> bundleProductOptions,
                                                List<BundleProductOptions> bundleProductOptions1) {
        if ((bundleProductOptions == null && bundleProductOptions1 == null)) {
            return true;
        } else if ((bundleProductOptions != null && bundleProductOptions1 == null) || (bundleProductOptions == null)) {
            return false;
        } else if (bundleProductOptions.size() != bundleProductOptions1.size()) {
            return false;
        }
        for (int i = 0; i < bundleProductOptions.size(); i++) {
            if (bundleProductOptions.get(i) == null && bundleProductOptions1.get(i) == null) {
                continue;
            } else if (bundleProductOptions.get(i) == null || bundleProductOptions1.get(i) == null) {
                return false;
            } else if (!bundleProductOptions.get(i).equals(bundleProductOptions1.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * This hashes the sorted, null-free items from getItemsList, while equals compares the raw
     * itemsList in its original order.
     */
    @Override
    public int hashCode() {
        // Calling getItemsList here can build the item cache and strip nulls from itemsList as a
        // side effect of hashing.
        return Objects.hash(getId(), getMenuId(), getItemsList(), getSelectedItem(), getName(), getInSide(),
                getSku(), getTypeId(), getSpecialOriginalPrice(), getSpecialPrice());
    }

    public float getStrikeOutPrice() {
        return strikeOutPrice;
    }

    public void setStrikeOutPrice(float strikeOutPrice) {
        this.strikeOutPrice = strikeOutPrice;
    }

    /**
     * Returns specialPrice only when it is positive and below originalPrice. For example, 8
     * against 10 gives 8, while 0 or 12 against 10 gives 10.
     */
    public float getSpecialOriginalPrice() {
        if (specialPrice > 0 && specialPrice < originalPrice) {
            return specialPrice;
        }
        return originalPrice;
    }

    public void setPreviouslyOrder(boolean previouslyOrder) {
        isPreviouslyOrder = previouslyOrder;
    }

    /**
     * Returns a copy whose bundle steps, configurable options and items are cloned one by one, and
     * whose metaKeyword list is copied. Every other reference, such as assets, ministeps,
     * constraintList and addOnDataMap, is shared with the source.
     */
    @Override

    public final Object clone() throws CloneNotSupportedException {

        // Object.clone gives a field-by-field shallow copy, so the clone starts out sharing every
        // list and the cached sorted lists with this product.
        ProductDbDto productDbDto = (ProductDbDto) super.clone();

        if (bundleProductOptions != null) {
            List<BundleProductOptions> bundleProductOptions = new ArrayList<>();
            for (BundleProductOptions bundleProductOption : this.bundleProductOptions) {
                // Null steps stay null in the copy, which keeps the positions that
                // areSameBundleProductOptions compares. Going through setBundleProductOptions also
                // clears the clone's cached sorted steps.
                BundleProductOptions clones = bundleProductOption == null ? null : (BundleProductOptions) bundleProductOption.clone();
                bundleProductOptions.add(clones);
            }
            productDbDto.setBundleProductOptions(bundleProductOptions);
        }

        if (configurableProductOptions != null) {
            List<ConfigurableProductOption> configurableProductOptions = new ArrayList<>();
            for (ConfigurableProductOption configurableProductOption : this.configurableProductOptions) {
                ConfigurableProductOption options = (ConfigurableProductOption) configurableProductOption
                        .clone();
                configurableProductOptions.add(options);
            }
            productDbDto.setConfigurableProductOptions(configurableProductOptions);
        }

        // Only the list is copied; the strings are immutable, so sharing them is enough.
        if (productDbDto.getMetaKeyword() != null) {
            productDbDto.setMetaKeyword(new ArrayList<>(productDbDto.getMetaKeyword()));
        }
        // The items come from getItemsList, so the clone's itemsList is the sorted, null-free
        // order, and this call may fill this product's own cache. When itemsList is empty,
        // getItemsList returns null and the clone keeps the list reference from super.clone.
        if (getItemsList() != null) {
            List<Item> items = new ArrayList<>();
            for (Item item : getItemsList()) {
                Item clones = (Item) item.clone();
                items.add(clones);
            }
            productDbDto.setItemsList(items);
        }
        return productDbDto;
    }

    public boolean isPreviouslyOrder() {
        return isPreviouslyOrder;
    }

    public int getSearchFilterWeight() {
        return searchFilterWeight;
    }

    public void setSearchFilterWeight(int searchFilterWeight) {
        this.searchFilterWeight = searchFilterWeight;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMenuKey() {
        return menuKey;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public int getLimitedOffer() {
        return limitedOffer;
    }

    public void setLimitedOffer(int limitedOffer) {
        this.limitedOffer = limitedOffer;
    }

    public DisplayDay getDisplayDay() {
        return displayDay;
    }

    public void setDisplayDay(DisplayDay displayDay) {
        this.displayDay = displayDay;
    }

    public int getSpicyOutConfig() {
        return spicyOutConfig;
    }

    public void setSpicyOutConfig(int spicyOutConfig) {
        this.spicyOutConfig = spicyOutConfig;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them.
     * subCategoryListHelperUtil and addOnDataMap are not written, so they arrive null on the other
     * side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(catId);
        dest.writeTypedList(hideBundleProductOptions);
        dest.writeString(langMenuIdCatId);
        dest.writeString(langMenuIdCatIdProductId);
        dest.writeString(langMenuIdProductId);
        dest.writeString(langMenuId);
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeString(name);
        dest.writeString(longDesc);
        dest.writeString(shortDesc);
        dest.writeFloat(originalPrice);
        dest.writeFloat(specialPrice);
        dest.writeString(currency);
        dest.writeParcelable(services, flags);
        dest.writeTypedList(assets);
        dest.writeString(slug);
        dest.writeString(qrcode);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(breadcrumb);
        dest.writeString(metaTitle);
        // Writes a null metaKeyword as null, so createStringArrayList reads it back as null.
        dest.writeStringList(metaKeyword);
        dest.writeInt(selectedItem);
        dest.writeInt(sku);
        dest.writeString(typeId);
        dest.writeParcelable(availableDaySlot, flags);
        dest.writeTypedList(configurableProductOptions);
        dest.writeTypedList(itemsList);
        dest.writeInt(inSide);
        dest.writeTypedList(bundleProductOptions);
        dest.writeString(imageSmall);
        dest.writeString(imageThumbnail);
        dest.writeString(image);
        dest.writeInt(taxClassId);
        dest.writeInt(virtualGroup);
        dest.writeInt(visibility);
        dest.writeInt(associative);
        dest.writeInt(Qty);
        dest.writeInt(viewIdentifier);
        dest.writeInt(menuId);
        dest.writeString(language);
        dest.writeString(originalTypeId);
        dest.writeInt(sdmId);
        dest.writeInt(promoId);
        // Writes the cached sorted lists as they are, including null when a getter has not yet
        // built them.
        dest.writeTypedList(tempBundleProductOptions);
        dest.writeTypedList(tempItemList);
        dest.writeInt(isFromLocalDb);
        dest.writeString(country);
        dest.writeInt(menuTempId);
        dest.writeByte((byte) (isFav ? 1 : 0));
        dest.writeByte((byte) (isPreviouslyOrder ? 1 : 0));
        dest.writeInt(parentId);
        dest.writeTypedList(constraintList);
        dest.writeString(categoryCode);
        dest.writeInt(height);
        dest.writeTypedList(mServiceModeList);
        dest.writeByte((byte) (isProductAvaliableSlot ? 1 : 0));
        dest.writeString(catgeoryName);
        dest.writeString(discountPercentage);
        dest.writeInt(isDiscountItem);
        dest.writeTypedList(ministeps);
        dest.writeString(bundleTypeId);
        dest.writeString(menuKey);
        dest.writeInt(limitedOffer);
        dest.writeParcelable(displayDay, flags);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeInt(spicyOutConfig);
        // writeList stores each Integer with its type, which is why the reader uses readArrayList
        // instead of a typed creator.
        dest.writeList(categories);
        dest.writeList(tagsId);
        dest.writeInt(parentCatId);
        dest.writeInt(searchFilterWeight);
        dest.writeString(description);
        dest.writeFloat(strikeOutPrice);
        dest.writeFloat(finalPrice);
        dest.writeFloat(orignalPrice);
        dest.writeFloat(sellingPrice);
    }
}
