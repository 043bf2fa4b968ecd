/*
 * Pairs the category list and tag list of one response, which Gson reads from the keys categories
 * and tags, and carries both across a Parcel.
 */
package com.torlevex.api.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlevex.api.model.search.TagDto;

import java.util.List;

public class CategoryAndTagModel implements Parcelable {
    @Expose
    @SerializedName("categories")
    private List<CategoryModel> categoryModels;

    @Expose
    @SerializedName("tags")
    private List<TagDto> tags;

    /**
     * Reads categories and then tags, the order writeToParcel writes them; a list written as null
     * comes back null. This is the class's only constructor.
     */
    public CategoryAndTagModel(Parcel parcel) {
        this.categoryModels = parcel.createTypedArrayList(CategoryModel.CREATOR);
        this.tags = parcel.createTypedArrayList(TagDto.CREATOR);
    }

    public List<CategoryModel> getCategoryModels() {
        return categoryModels;
    }

    public List<TagDto> getTags() {
        return tags;
    }

    public void setCategoryModels(List<CategoryModel> categoryModels) {
        this.categoryModels = categoryModels;
    }

    public void setTags(List<TagDto> tags) {
        this.tags = tags;
    }

    public static final Creator<CategoryAndTagModel> CREATOR = new Creator<CategoryAndTagModel>() {
        @Override

        public CategoryAndTagModel createFromParcel(Parcel source) {
            return new CategoryAndTagModel(source);
        }

        @Override
        public CategoryAndTagModel[] newArray(int size) {
            return new CategoryAndTagModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the lists in another order would make the Parcel constructor hand tag data to
        // CategoryModel.CREATOR.
        dest.writeTypedList(this.categoryModels);
        dest.writeTypedList(this.tags);
    }
}
