/*
 * Represents a menu category that Gson fills from JSON keys such as id, position, name and
 * products, and that moves between components as a Parcelable. Categories sort by ascending
 * position, and getProductDbDtoList returns a lazily built copy of the products sorted by their
 * own compareTo, cached until setProductDbDtoList replaces the source. equals and hashCode use the
 * same eight fields, so the two stay consistent. setLangMenuId also derives the composite
 * langMenuIdCatId key from the locale, menu and category fields.
 */
package com.torlevex.api.db.entity.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("All")
public class CategoryDbDto implements Comparable<CategoryDbDto>, Parcelable {

    @Expose
    @SerializedName("id")
    private int catId;
    @Expose
    @SerializedName("position")
    private int position;
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("products")
    private List<ProductDbDto> productDbDtoList = null;
    @Expose
    @SerializedName("menuId")
    private int menuId;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("isHidden")
    private String isHidden;

    @SerializedName("categoryCode")
    private String categoryCode;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("menuTempId")
    private int menuTempId;

    @Expose
    @SerializedName("is_toggle")
    private int isToggle;

    /**
     * langMenuId, langMenuIdCatId and categoryTableMenuId carry no Gson annotations and are filled
     * by setters or the parcel.
     */
    private String langMenuId;
    private String langMenuIdCatId;
    private int categoryTableMenuId;
    // sorted copy of productDbDtoList, built lazily
    private List<ProductDbDto> tempProductDbDtoList = null;

    public CategoryDbDto() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with the two key
     * strings and the cached sorted list.
     */
    public CategoryDbDto(Parcel in) {
        langMenuId = in.readString();
        langMenuIdCatId = in.readString();
        // Restores the cached sorted copy as written; a null list written by writeTypedList comes
        // back null, so the cache is rebuilt on next access.
        tempProductDbDtoList = in.createTypedArrayList(ProductDbDto.CREATOR);
        categoryTableMenuId = in.readInt();
        catId = in.readInt();
        position = in.readInt();
        name = in.readString();
        productDbDtoList = in.createTypedArrayList(ProductDbDto.CREATOR);
        menuId = in.readInt();
        language = in.readString();
        isHidden = in.readString();
        categoryCode = in.readString();
        country = in.readString();
        menuTempId = in.readInt();
        isToggle = in.readInt();
    }

    public static final Creator<CategoryDbDto> CREATOR = new Creator<CategoryDbDto>() {
        @Override
        public CategoryDbDto createFromParcel(Parcel in) {
            return new CategoryDbDto(in);
        }

        @Override
        public CategoryDbDto[] newArray(int size) {
            return new CategoryDbDto[size];
        }
    };

    @Override
    public int compareTo(CategoryDbDto otherCategoryDbDto) {
        // Subtracts positions: position 1 against 4 gives -3, so position 1 sorts first; equal
        // positions compare as 0.
        return this.position - otherCategoryDbDto.getPosition();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // An instanceof check, so subclasses can compare equal to a CategoryDbDto.
        if (!(obj instanceof CategoryDbDto))
            return false;
        CategoryDbDto category = ((CategoryDbDto) obj);
        // isHidden, categoryCode, country, menuTempId, isToggle and the product lists take no part
        // in equality.
        return this.catId == category.catId && this.categoryTableMenuId == category.categoryTableMenuId &&
                Objects.equals(this.langMenuIdCatId, category.langMenuIdCatId) &&
                Objects.equals(this.langMenuId, category.langMenuId) && Objects.equals(this.language, category.language) &&
                Objects.equals(this.name, category.name) && this.menuId == category.menuId &&
                this.position == category.position;
    }

    @Override
    public int hashCode() {
        return Objects.hash(catId, categoryTableMenuId, langMenuIdCatId, langMenuId, language, name, menuId, position);
    }

    public int getCatId() {
        return catId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public int getCategoryTableMenuId() {
        return categoryTableMenuId;
    }

    public String getCountry() {
        return country;
    }

    public String getIsHidden() {
        return isHidden;
    }

    public int getIsToggle() {
        return isToggle;
    }

    public String getLangMenuId() {
        return langMenuId;
    }

    public String getLangMenuIdCatId() {
        return langMenuIdCatId;
    }

    public String getLanguage() {
        return language;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getMenuTempId() {
        return menuTempId;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public List<ProductDbDto> getProductDbDtoList() {
        // The cache is built only when productDbDtoList is set; a null source returns null every
        // time.
        if (tempProductDbDtoList == null && productDbDtoList != null) {
            tempProductDbDtoList = new ArrayList<>(productDbDtoList);
            // Sorts the copy, not productDbDtoList, so the order of the parsed list is kept.
            Collections.sort(tempProductDbDtoList);
        }
        return tempProductDbDtoList;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryTableMenuId(int categoryTableMenuId) {
        this.categoryTableMenuId = categoryTableMenuId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIsHidden(String isHidden) {
        this.isHidden = isHidden;
    }

    public void setIsToggle(int isToggle) {
        this.isToggle = isToggle;
    }

    public void setLangMenuId(String langMenuId) {
        this.langMenuId = langMenuId;
        // The key ignores the langMenuId argument and reads the current fields, so language,
        // menuId, menuTempId, catId and country must be set first; for example en, 3, 7, 12, US
        // gives en#3#7#12#US, and an unset language yields a leading null.
        this.langMenuIdCatId = language + "#" + this.menuId + "#" + this.menuTempId + "#" + this.catId + "#" + this.country;
    }

    public void setLangMenuIdCatId(String langMenuIdCatId) {
        this.langMenuIdCatId = langMenuIdCatId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuTempId(int menuTempId) {
        this.menuTempId = menuTempId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProductDbDtoList(List<ProductDbDto> productDbDtoList) {
        this.productDbDtoList = productDbDtoList;
        // Clearing the cache makes the next getProductDbDtoList sort the new list.
        tempProductDbDtoList = null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(langMenuId);
        dest.writeString(langMenuIdCatId);
        // The cached copy is written as it stands; if it was never built it is written as null.
        dest.writeTypedList(tempProductDbDtoList);
        dest.writeInt(categoryTableMenuId);
        dest.writeInt(catId);
        dest.writeInt(position);
        dest.writeString(name);
        dest.writeTypedList(productDbDtoList);
        dest.writeInt(menuId);
        dest.writeString(language);
        dest.writeString(isHidden);
        dest.writeString(categoryCode);
        dest.writeString(country);
        dest.writeInt(menuTempId);
        dest.writeInt(isToggle);
    }
}
