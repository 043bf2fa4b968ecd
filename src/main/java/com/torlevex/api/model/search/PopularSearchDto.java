/*
 * Carries one popular search, made of an id string and a TagName text. Gson deserializes it from
 * JSON, and it is passed across Android components as a Parcelable. The nested TagName is written
 * with writeParcelable and read back with readParcelable, so the Parcel constructor's read order
 * has to follow writeToParcel.
 */
package com.torlevex.api.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopularSearchDto implements Parcelable {
    @SerializedName("searchId")
    @Expose
    private String searchId;
    @SerializedName("searchText")
    @Expose
    private TagName searchText;

    public PopularSearchDto(String searchId, TagName searchText) {
        this.searchId = searchId;
        this.searchText = searchText;
    }

    public PopularSearchDto(Parcel in) {
        searchId = in.readString();
        // TagName's class loader lets readParcelable resolve the nested object's class when
        // unparcelling.
        searchText = in.readParcelable(TagName.class.getClassLoader());
    }

    public static final Creator<PopularSearchDto> CREATOR = new Creator<PopularSearchDto>() {
        @Override
        public PopularSearchDto createFromParcel(Parcel in) {
            return new PopularSearchDto(in);
        }

        @Override
        public PopularSearchDto[] newArray(int size) {
            return new PopularSearchDto[size];
        }
    };

    public String getSearchId() {
        return searchId;
    }

    public TagName getSearchText() {
        return searchText;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSearchText(TagName searchText) {
        this.searchText = searchText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(searchId);
        // Written after searchId to match the Parcel constructor; the flags argument is passed
        // through unchanged.
        parcel.writeParcelable(searchText, i);
    }
}
