/*
 * Bundles the tag list and the popular-search list that Gson parses from "tagsData" and
 * "popularSearches", and parcels both so the pair can be handed between Android components. Each
 * list is written with writeTypedList and rebuilt with createTypedArrayList using its element
 * type's CREATOR, tags first and then popular searches.
 */
package com.torlevex.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchTagAndPopularModel implements Parcelable {

    @SerializedName("tagsData")
    @Expose
    private List<TagDto> tagsData = null;
    @SerializedName("popularSearches")
    @Expose
    private List<PopularSearchDto> popularSearches = null;

    public SearchTagAndPopularModel(Parcel in) {
        // The order must match writeToParcel: tags are read before popular searches, and each
        // element is rebuilt through its own CREATOR.
        tagsData = in.createTypedArrayList(TagDto.CREATOR);
        popularSearches = in.createTypedArrayList(PopularSearchDto.CREATOR);
    }

    public static final Creator<SearchTagAndPopularModel> CREATOR = new Creator<SearchTagAndPopularModel>() {
        @Override
        public SearchTagAndPopularModel createFromParcel(Parcel in) {
            return new SearchTagAndPopularModel(in);
        }

        @Override
        public SearchTagAndPopularModel[] newArray(int size) {
            return new SearchTagAndPopularModel[size];
        }
    };

    public List<PopularSearchDto> getPopularSearches() {
        return popularSearches;
    }

    public List<TagDto> getTagsData() {
        return tagsData;
    }

    public void setPopularSearches(List<PopularSearchDto> popularSearches) {
        this.popularSearches = popularSearches;
    }

    public void setTagsData(List<TagDto> tagsData) {
        this.tagsData = tagsData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a null marker, which createTypedArrayList turns back into null
        // on the reading side.
        parcel.writeTypedList(tagsData);
        parcel.writeTypedList(popularSearches);

    }
}
