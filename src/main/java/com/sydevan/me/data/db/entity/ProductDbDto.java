/*
 * Carries one menu product between its JSON form, which Gson fills through the annotated fields,
 * and Android components, which pass it as a Parcelable. setAllRelationId joins language, menu,
 * temp menu, category, product id and country into '#'-separated relation keys. The bundle-option
 * and item getters remove null entries from the raw lists and cache sorted copies in the temp
 * fields, and the matching setters clear those caches. equals, hashCode and clone work on the
 * identity, price and option data. The Parcel constructor reads the fields in the same order
 * writeToParcel writes them.
 */
package com.sydevan.me.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.model.BundleProductOptions;
import com.sydevan.me.data.model.ConfigurableProductOption;
import com.sydevan.me.data.model.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.torlevex.api.model.ICartItem;
import app.core.data.util.tracking.analytics.StringUtils;

public class ProductDbDto implements Comparable<ProductDbDto>, Cloneable, ICartItem, Parcelable {
    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel; it hands
     * each one to the Parcel constructor.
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
     * Composite key filled by setAllRelationId from language, menuId, menuTempId, catId and
     * country.
     */
    public String langMenuIdCatId;

    public String getLangMenuIdCatIdProductId() {
        return langMenuIdCatIdProductId;
    }

    public void setLangMenuIdCatIdProductId(String langMenuIdCatIdProductId) {
        this.langMenuIdCatIdProductId = langMenuIdCatIdProductId;
    }

    /**
     * These keys are filled by setAllRelationId; each one keeps or drops catId and id within the
     * same '#'-joined sequence.
     */
    public String langMenuIdCatIdProductId;
    public String langMenuIdProductId;
    public String langMenuId;

    public String getLangMenuIdCatId() {
        return langMenuIdCatId;
    }

    public void setLangMenuIdCatId(String langMenuIdCatId) {
        this.langMenuIdCatId = langMenuIdCatId;
    }

    @SerializedName("searchFilterWeight")
    public int searchFilterWeight;

    public int getSearchFilterWeight() {
        return searchFilterWeight;
    }

    public void setSearchFilterWeight(int searchFilterWeight) {
        this.searchFilterWeight = searchFilterWeight;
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

    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("position")
    public int position;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("inSide")
    public int inSide;
    @Expose
    @SerializedName("finalPrice")
    public float finalPrice;
    @Expose
    @SerializedName("specialPrice")
    public float specialPrice;
    /**
     * sellingPrice and orignalPrice have no SerializedName, so Gson maps them by their field
     * names.
     */
    @Expose
    public float sellingPrice;
    @Expose
    public float orignalPrice;
    @Expose
    @SerializedName("typeId")
    public String typeId;
    @Expose
    @SerializedName("metaKeyword")
    public List<String> metaKeyword = null;

    @Expose
    @SerializedName("bundleProductOptions")
    public List<BundleProductOptions> bundleProductOptions = null;

    @Expose
    @SerializedName("selectedItem")
    public int selectedItem;
    @Expose
    @SerializedName("configurableProductOptions")
    public List<ConfigurableProductOption> configurableProductOptions;

    @Expose
    @SerializedName("items")
    public List<Item> itemsList;

    @Expose
    @SerializedName("sku")
    public int sku;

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
    @SerializedName("taxClassId")
    public int taxClassId;
    @Expose
    @SerializedName("virtualGroup")
    public int virtualGroup;
    @Expose
    @SerializedName("visibility")
    public int visibility;
    @Expose
    @SerializedName("associative")
    public int associative;
    @Expose
    @SerializedName("catId")
    public int catId;
    @Expose
    @SerializedName("qty")
    public int Qty;

    public int viewIdentifier;

    public int getViewIdentifier() {
        return viewIdentifier;
    }

    public void setViewIdentifier(int viewIdentifier) {
        this.viewIdentifier = viewIdentifier;
    }

    /**
     * Starts at 1 for objects made with the no-argument constructor; the Parcel constructor
     * overwrites it with the parcelled value.
     */
    public int isFromLocalDb = 1;

    public int getIsFromLocalDb() {
        return isFromLocalDb;
    }

    public void setIsFromLocalDb(int isFromLocalDb) {
        this.isFromLocalDb = isFromLocalDb;
    }

    public ProductDbDto() {
    }

    @Expose
    @SerializedName("menuId")
    public int menuId;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    @Expose
    @SerializedName("language")
    public String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Expose
    @SerializedName("originalTypeId")
    public String originalTypeId;

    public String getOriginalTypeId() {
        return originalTypeId;
    }

    public void setOriginalTypeId(String originalTypeId) {
        this.originalTypeId = originalTypeId;
    }

    @Expose
    @SerializedName("sdmId")
    public int sdmId;

    public int getSdmId() {
        return sdmId;
    }

    public void setSdmId(int sdmId) {
        this.sdmId = sdmId;
    }

    @Expose
    @SerializedName("promoId")
    public int promoId;

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public int getAssociative() {
        return associative;
    }

    public void setAssociative(int associative) {
        this.associative = associative;
    }

    /**
     * Returns the raw field as it stands, with any nulls and its original order, and builds no
     * cache.
     */
    public List<BundleProductOptions> getBundleProductOptionsWithOutSort() {
        return bundleProductOptions;
    }

    /**
     * Builds the cache once. The first call with a non-null list removes nulls from the raw list
     * itself, then sorts a copy into tempBundleProductOptions. Later calls return that copy even
     * if the raw list changed since, until setBundleProductOptions clears it; writing the public
     * field directly leaves the old cache in place. An empty raw list gives an empty copy. A null
     * raw list gives null unless a cache already exists.
     */
    public List<BundleProductOptions> getBundleProductOptions() {
        if (tempBundleProductOptions == null && bundleProductOptions != null) {
            // drop null entries, then cache a sorted copy
            bundleProductOptions.removeAll(Collections.singleton(null));
            tempBundleProductOptions = new ArrayList<>(bundleProductOptions);
            Collections.sort(tempBundleProductOptions);
        }
        return tempBundleProductOptions;
    }

    public void setBundleProductOptions(List<BundleProductOptions> bundleProductOptions) {
        this.bundleProductOptions = bundleProductOptions;
        // Clearing the cache makes the next getBundleProductOptions call rebuild and re-sort from
        // the new list.
        this.tempBundleProductOptions = null;
    }

    /**
     * Works like getBundleProductOptions, but the size check means an empty raw list returns null
     * rather than an empty copy. For example, itemsList = [] gives null, and [b, null, a] turns
     * into [b, a] in the field itself before a sorted copy is cached.
     */
    public List<Item> getItemsList() {

        if (tempItemList == null && itemsList != null && itemsList.size() > 0) {
            // drop null entries, then cache a sorted copy
            itemsList.removeAll(Collections.singleton(null));
            tempItemList = new ArrayList<>(itemsList);
            Collections.sort(tempItemList);
        }
        return tempItemList;
    }

    public void setItemsList(List<Item> itemsList
    ) {
        this.itemsList = itemsList;
        // Reset so that getItemsList rebuilds its cache from the new list.
        this.tempItemList = null;
    }

    /**
     * Returns "" when the thumbnail is null or empty. Otherwise it writes the stripped path back
     * into imageThumbnail, so later getters and writeToParcel see it without the slash.
     */
    public String getImageSmall() {
        // strip a leading slash from the thumbnail path
        if (StringUtils.isEmpty(imageThumbnail))
            return "";
        else if (imageThumbnail.startsWith("/"))
            imageThumbnail = imageThumbnail.replaceFirst("/", "");

        return imageThumbnail;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    /**
     * Only the first slash is removed per call, and the result is stored back. For example,
     * "//img.png" becomes "/img.png" on this call and "img.png" on the next.
     */
    public String getImageThumbnail() {
        if (imageThumbnail.startsWith("/"))
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        return imageThumbnail;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail;
    }

    /**
     * Builds its result from imageThumbnail: it strips one leading slash the same way
     * getImageThumbnail does, then maps null or empty to "".
     */
    public String getImage() {
        if (!StringUtils.isEmpty(imageThumbnail) && imageThumbnail.startsWith("/"))
            imageThumbnail = imageThumbnail.replaceFirst("/", "");
        return (StringUtils.isEmpty(imageThumbnail)) ? "" : imageThumbnail;
    }

    /**
     * Replaces a null list with an empty one stored in the field, so callers can add options
     * without a null check. After this call, equals no longer sees this field as null.
     */
    public List<ConfigurableProductOption> getConfigurableProductOptions() {
        if (configurableProductOptions == null) {
            configurableProductOptions = new ArrayList<>();
        }
        return configurableProductOptions;
    }

    public void setConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions) {
        this.configurableProductOptions = configurableProductOptions;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getTaxClassId() {
        return taxClassId;
    }

    public void setTaxClassId(int taxClassId) {
        this.taxClassId = taxClassId;
    }

    public int getVirtualGroup() {
        return virtualGroup;
    }

    public void setVirtualGroup(int virtualGroup) {
        this.virtualGroup = virtualGroup;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<String> getMetaKeyword() {
        return metaKeyword;
    }

    public void setMetaKeyword(List<String> metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public int getInSide() {
        return inSide;
    }

    public void setInSide(int inSide) {
        this.inSide = inSide;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(float finalPrice) {
        this.finalPrice = finalPrice;
    }

    public float getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(float specialPrice) {
        this.specialPrice = specialPrice;
    }

    public float getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(float sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public float getOrignalPrice() {
        return orignalPrice;
    }

    public void setOrignalPrice(float orignalPrice) {
        this.orignalPrice = orignalPrice;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }


    public int getIsDiscountItem() {
        return isDiscountItem;
    }

    public void setIsDiscountItem(int isDiscountItem) {
        this.isDiscountItem = isDiscountItem;
    }

    @SerializedName("isDiscountItem")
    public int isDiscountItem;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field that is added, removed
     * or moved must change in both methods, or every later value is read from the wrong slot. The
     * temp caches are parcelled as well, so a built sorted cache survives the round trip.
     */
    public ProductDbDto(Parcel in) {
        langMenuIdCatId = in.readString();
        langMenuIdCatIdProductId = in.readString();
        langMenuIdProductId = in.readString();
        langMenuId = in.readString();
        id = in.readInt();
        position = in.readInt();
        name = in.readString();
        description = in.readString();
        inSide = in.readInt();
        finalPrice = in.readFloat();
        specialPrice = in.readFloat();
        sellingPrice = in.readFloat();
        orignalPrice = in.readFloat();
        typeId = in.readString();
        metaKeyword = in.createStringArrayList();
        bundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        selectedItem = in.readInt();
        configurableProductOptions = in.createTypedArrayList(ConfigurableProductOption.CREATOR);
        itemsList = in.createTypedArrayList(Item.CREATOR);
        sku = in.readInt();
        imageSmall = in.readString();
        imageThumbnail = in.readString();
        image = in.readString();
        taxClassId = in.readInt();
        virtualGroup = in.readInt();
        visibility = in.readInt();
        associative = in.readInt();
        catId = in.readInt();
        Qty = in.readInt();
        viewIdentifier = in.readInt();
        menuId = in.readInt();
        language = in.readString();
        originalTypeId = in.readString();
        sdmId = in.readInt();
        isFromLocalDb = in.readInt();
        promoId = in.readInt();
        tempBundleProductOptions = in.createTypedArrayList(BundleProductOptions.CREATOR);
        tempItemList = in.createTypedArrayList(Item.CREATOR);
        country = in.readString();
        menuTempId = in.readInt();
        // The ProductServices class loader is passed so the nested Parcelable's CREATOR can be
        // found.
        services = in.readParcelable(ProductServices.class.getClassLoader());
        strikeOutPrice = in.readFloat();
        spicyOutConfig = in.readInt();
        discountPercentage = in.readString();
        isDiscountItem = in.readInt();
    }

    public float getStrikeOutPrice() {
        return strikeOutPrice;
    }

    public void setStrikeOutPrice(float strikeOutPrice) {
        this.strikeOutPrice = strikeOutPrice;
    }

    @Expose
    @SerializedName("strikeOutPrice")
    public float strikeOutPrice;

    public ProductServices getServices() {
        return services;
    }

    public void setServices(ProductServices services) {
        this.services = services;
    }
    @SerializedName("menuTempId")
    public int menuTempId;

    public int getMenuTempId() {
        return menuTempId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }
    @SerializedName("country")
    public String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Joins the fields with '#' into the four relation keys. For example, language "en", menuId 5,
     * menuTempId 2, catId 7, id 42 and country "US" give "en#5#2#US", "en#5#2#7#US",
     * "en#5#2#42#US" and "en#5#2#7#42#US". By Java string concatenation, a null language or
     * country appears as the text "null". Call it after those fields are set, because the keys do
     * not follow later changes.
     */
    public void setAllRelationId() {
        setLangMenuId(language + "#" + menuId + "#" + menuTempId + "#" + country);
        setLangMenuIdCatId(language + "#" + menuId + "#" + menuTempId + "#" + catId + "#" + country);
        setLangMenuIdProductId(language + "#" + menuId + "#" + menuTempId + "#" + id + "#" + country);
        setLangMenuIdCatIdProductId(language + "#" + menuId + "#" + menuTempId + "#" + catId + "#" + id + "#" + country);

    }
    @Expose
    @SerializedName("services")
    public ProductServices services;

    /**
     * Sorted, null-free caches filled by getBundleProductOptions and getItemsList; null means not
     * yet built, or cleared by a setter.
     */
    public List<BundleProductOptions> tempBundleProductOptions;
    public List<Item> tempItemList;

    public int getSpicyOutConfig() {
        return spicyOutConfig;
    }

    public void setSpicyOutConfig(int spicyOutConfig) {
        this.spicyOutConfig = spicyOutConfig;
    }

    @Expose
    @SerializedName("spicyOutConfig")
    public int spicyOutConfig;

    @Override
    public int getItemViewType() {
        // Every product reports view type 0 through ICartItem.
        return 0;
    }

    @Override
    public int compareTo(ProductDbDto o) {
        // Orders products by ascending position. For example, positions 3 and 5 give -2, so the
        // first sorts before the second.
        return (position - o.getPosition());
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }
    @SerializedName("discountPercentage")
    public String discountPercentage;

    @Override
    public int hashCode() {
        // Calling getItemsList here builds the item cache and removes null entries from itemsList
        // as a side effect. The float prices are boxed and hashed by value.
        return Objects.hash(getId(), getMenuId(), getItemsList(), getSelectedItem(), getName(), getInSide(), getSku(), getTypeId(), getFinalPrice(), getSpecialPrice());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ProductDbDto))
            return false;

        ProductDbDto menuProduct = (ProductDbDto) obj;

        // The floats are widened to double for Double.compare, so NaN matches NaN while 0.0 and
        // -0.0 differ. The option, item and keyword lists are compared from the raw fields, not
        // from the sorted caches, so the same entries in a different order make two products
        // unequal.
        return getId() == menuProduct.getId()
                && Double.compare(menuProduct.getFinalPrice(), getFinalPrice()) == 0
                && Double.compare(menuProduct.getSpecialPrice(), getSpecialPrice()) == 0
                && getSelectedItem() == menuProduct.getSelectedItem()
                && getMenuId() == menuProduct.getMenuId()
                && Objects.equals(getName(), menuProduct.getName())
                && Objects.equals(getInSide(), menuProduct.getInSide())
                && Objects.equals(getTypeId(), menuProduct.getTypeId())
                && Objects.equals(getSku(), menuProduct.getSku())
                && areSameBundleProductOptions(bundleProductOptions, menuProduct.bundleProductOptions)
                && areSameConfigurableProductOptions(configurableProductOptions, menuProduct.configurableProductOptions)
                && areSameItems(itemsList, menuProduct.itemsList)
                && areSameMetaKeyword(metaKeyword, menuProduct.metaKeyword);
    }

    /**
     * Compares position by position. Both null match, one null does not, and lists of equal size
     * must hold equal strings at each index, so ["a","b"] and ["b","a"] differ.
     */
    private boolean areSameMetaKeyword(List<String> metaKeyword1, List<String> metaKeyword2) {
        if (metaKeyword1 == null && metaKeyword2 == null) {
            return true;
        } else if (metaKeyword1 == null || metaKeyword2 == null) {
            return false;
        }
        if (metaKeyword1.size() != metaKeyword2.size()) {
            return false;
        } else {
            for (int x = 0; x < metaKeyword1.size(); x++) {
                if (!metaKeyword1.get(x).equals(metaKeyword2.get(x))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Compares items pairwise by index. A position where both entries are null counts as a match,
     * and the check moves on to the remaining entries.
     */
    private boolean areSameItems(List<Item> itemsList1, List<Item> itemsList2) {
        if (itemsList1 == null && itemsList2 == null) {
            return true;
        } else if (itemsList1 == null || itemsList2 == null) {
            return false;
        }
        if (itemsList1.size() != itemsList2.size()) {
            return false;
        } else {
            for (int x = 0; x < itemsList1.size(); x++) {
                if (itemsList1.get(x) == null && itemsList2.get(x) == null) {
                    continue;
                } else if (itemsList1.get(x) == null || itemsList2.get(x) == null) {
                    return false;
                }
                if (!itemsList1.get(x).equals(itemsList2.get(x))) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Uses the same null and size rules as the other helpers, comparing entries at each index with
     * their equals.
     */
    private boolean areSameConfigurableProductOptions(List<ConfigurableProductOption> configurableProductOptions1, List<ConfigurableProductOption> configurableProductOptions2) {
        if (configurableProductOptions1 == null && configurableProductOptions2 == null) {
            return true;
        } else if (configurableProductOptions1 == null || configurableProductOptions2 == null) {
            return false;
        }
        if (configurableProductOptions1.size() != configurableProductOptions2.size()) {
            return false;
        } else {
            for (int x = 0; x < configurableProductOptions1.size(); x++) {
                if (!configurableProductOptions1.get(x).equals(configurableProductOptions2.get(x))) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Follows the same pattern as areSameItems. A shared null at one index counts as a match and
     * the check moves on.
     */
    private boolean areSameBundleProductOptions(List<BundleProductOptions> bundleProductOptions1, List<BundleProductOptions> bundleProductOptions2) {
        if (bundleProductOptions1 == null && bundleProductOptions2 == null) {
            return true;
        } else if (bundleProductOptions1 == null || bundleProductOptions2 == null) {
            return false;
        }
        if (bundleProductOptions1.size() != bundleProductOptions2.size()) {
            return false;
        } else {
            for (int x = 0; x < bundleProductOptions1.size(); x++) {
                if (bundleProductOptions1.get(x) == null && bundleProductOptions2.get(x) == null) {
                    continue;
                } else if (bundleProductOptions1.get(x) == null || bundleProductOptions2.get(x) == null) {
                    return false;
                }
                if (!bundleProductOptions1.get(x).equals(bundleProductOptions2.get(x))) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies every field by reference. The steps below put new lists into the list
        // fields, while Strings and services stay shared with the original.
        ProductDbDto cloned = (ProductDbDto) super.clone();

        // deep-copy the nested lists so the clone can be edited independently
        if (bundleProductOptions != null) {
            final List<BundleProductOptions> bundleProductOptionsClone = new ArrayList<>();
            // Each non-null entry is cloned; null entries are kept as null.
            for (BundleProductOptions bundleProductOptionsCloneItem : bundleProductOptions) {
                bundleProductOptionsClone.add(bundleProductOptionsCloneItem == null ? null : (BundleProductOptions) bundleProductOptionsCloneItem.clone());
            }
            // Going through the setter also clears the clone's bundle cache, which super.clone
            // copied by reference from the original.
            cloned.setBundleProductOptions(bundleProductOptionsClone);
        }
        if (configurableProductOptions != null) {
            final List<ConfigurableProductOption> configurableProductOptionsClone = new ArrayList<>();
            for (ConfigurableProductOption configurableProductOptionsCloneItem : configurableProductOptions) {
                configurableProductOptionsClone.add((ConfigurableProductOption) configurableProductOptionsCloneItem.clone());
            }
            // The options are cloned one by one, so edits to an option in the clone do not reach
            // the original.
            cloned.setConfigurableProductOptions(configurableProductOptionsClone);
        }
        if (cloned.getMetaKeyword() != null) {
            // The keyword list is copied; its String entries are immutable and stay shared.
            cloned.setMetaKeyword(new ArrayList<>(cloned.getMetaKeyword()));
        }

        // Reading through getItemsList means the clone gets the sorted, null-free order rather
        // than the raw order, and the original's itemsList also loses its nulls.
        if (getItemsList() != null) {
            final List<Item> itemsClone = new ArrayList<>();
            for (Item itemCloneItem : getItemsList()) {
                itemsClone.add((Item) itemCloneItem.clone());
            }
            // setItemsList also clears the clone's item cache that super.clone copied.
            cloned.setItemsList(itemsClone);
        }


        return cloned;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout that the Parcel constructor reads back, so
        // the two must change together. A null typed list is written as a marker and read back as
        // null.
        dest.writeString(langMenuIdCatId);
        dest.writeString(langMenuIdCatIdProductId);
        dest.writeString(langMenuIdProductId);
        dest.writeString(langMenuId);
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(inSide);
        dest.writeFloat(finalPrice);
        dest.writeFloat(specialPrice);
        dest.writeFloat(sellingPrice);
        dest.writeFloat(orignalPrice);
        dest.writeString(typeId);
        dest.writeStringList(metaKeyword);
        dest.writeTypedList(bundleProductOptions);
        dest.writeInt(selectedItem);
        dest.writeTypedList(configurableProductOptions);
        dest.writeTypedList(itemsList);
        dest.writeInt(sku);
        dest.writeString(imageSmall);
        dest.writeString(imageThumbnail);
        dest.writeString(image);
        dest.writeInt(taxClassId);
        dest.writeInt(virtualGroup);
        dest.writeInt(visibility);
        dest.writeInt(associative);
        dest.writeInt(catId);
        dest.writeInt(Qty);
        dest.writeInt(viewIdentifier);
        dest.writeInt(menuId);
        dest.writeString(language);
        dest.writeString(originalTypeId);
        dest.writeInt(sdmId);
        dest.writeInt(isFromLocalDb);
        dest.writeInt(promoId);
        dest.writeTypedList(tempBundleProductOptions);
        dest.writeTypedList(tempItemList);
        dest.writeString(country);
        dest.writeInt(menuTempId);
        dest.writeParcelable(services, flags);
        dest.writeFloat(strikeOutPrice);
        dest.writeInt(spicyOutConfig);
        dest.writeString(discountPercentage);
        dest.writeInt(isDiscountItem);
    }
}
