/*
 * A menu category that lists products, decoded from JSON and carried as a Parcelable. Categories
 * order by their position field. The products come back through a sorted copy that is built lazily
 * and then cached. setCacheKey also builds a composite key from the category's menu, template, id,
 * language and country. Equality and hashing use the same eight fields. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, including the cached sorted list.
 */
package com.sydevan.me.data.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CategoryDbDto implements Comparable, Parcelable {
    /**
     * Both keys are set by setCacheKey; they stay null until then.
     */
    public String cacheKey;
    public String compositeKey;
    /**
     * Cache filled by getSortedProducts and also parcelled, so an unparcelled copy keeps its
     * sorted order.
     */
    public List<ProductDbDto> sortedProducts;
    public int revision;
    @SerializedName("id")
    @Expose
    public int categoryId;
    @SerializedName("position")
    @Expose
    public int position;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("products")
    @Expose
    public List<ProductDbDto> products = null;
    @SerializedName("menuId")
    @Expose
    public int menuId;

    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("isHidden")
    @Expose
    public String hidden;
    @SerializedName("categoryCode")
    public String categoryCode;
    @SerializedName("country")
    @Expose
    public String country;

    @SerializedName("menuTempId")
    @Expose
    public int menuTempId;

    public CategoryDbDto() {
    }


    public CategoryDbDto(Parcel in) {
        cacheKey = in.readString();
        compositeKey = in.readString();
        sortedProducts = in.createTypedArrayList(ProductDbDto.CREATOR);
        revision = in.readInt();
        categoryId = in.readInt();
        position = in.readInt();
        name = in.readString();
        products = in.createTypedArrayList(ProductDbDto.CREATOR);
        menuId = in.readInt();
        language = in.readString();
        hidden = in.readString();
        categoryCode = in.readString();
        country = in.readString();
        menuTempId = in.readInt();
    }

    /**
     * The copy is made on the first call that finds products non-null and is returned as is
     * afterwards, so later changes to products are not reflected. With products null it returns
     * null and tries again on the next call.
     */
    public List<ProductDbDto> getSortedProducts() {
        if (sortedProducts == null) {
            if (this.products != null) {
                sortedProducts = new ArrayList<>(products);
                Collections.sort(sortedProducts);
            }

        }
        return sortedProducts;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        // The argument is not used in the composite key, which is built from the current fields,
        // so those must be set first. For example, language "en", menuId 3, menuTempId 7,
        // categoryId 12 and country "AE" give "en#3#7#12#AE"; a null field appears as "null".
        this.compositeKey =  language + "#" + menuId + "#" +menuTempId+"#"+ categoryId + "#" + country ;
    }

    @Override
    public int compareTo(Object o) {
        CategoryDbDto categoryDbDto = (CategoryDbDto) o;
        // A subtraction ordering: positions 2 and 5 give -3, so lower positions sort first. A
        // non-category argument throws ClassCastException.
        return position - categoryDbDto.position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryDbDto)) return false;
        CategoryDbDto that = (CategoryDbDto) o;
        // Products, hidden, categoryCode, country and menuTempId are not compared.
        return categoryId == that.categoryId
                && revision == that.revision
                && Objects.equals(compositeKey, that.compositeKey)
                && Objects.equals(cacheKey, that.cacheKey)
                && Objects.equals(language, that.language)
                && Objects.equals(name, that.name)
                && menuId == that.menuId
                && position == that.position;


    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal categories get equal hashes.
        return Objects.hash(categoryId, revision, compositeKey, cacheKey, language, name, menuId, position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cacheKey);
        dest.writeString(compositeKey);
        dest.writeTypedList(sortedProducts);
        dest.writeInt(revision);
        dest.writeInt(categoryId);
        dest.writeInt(position);
        dest.writeString(name);
        dest.writeTypedList(products);
        dest.writeInt(menuId);
        dest.writeString(language);
        dest.writeString(hidden);
        dest.writeString(categoryCode);
        dest.writeString(country);
        dest.writeInt(menuTempId);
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
}
