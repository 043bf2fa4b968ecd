/*
 * Models one group of selectable Option values with an id, position and selected index; the fields
 * carry Gson annotations and the class also moves through a Parcel. getOptions serves a sorted
 * copy of options cached in tempOptions, and setOptions drops that cache, so reads never reorder
 * the stored list. equals checks id, position, selIndex and the options in stored order, hashCode
 * uses the three ints, and compareTo orders groups by position. clone replaces each Option with
 * its own clone so the copy can change them without affecting the original.
 */
package com.sydevan.me.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.torlevex.api.model.menu.CustomizationDetailRawInterface;

public class ConfigurableProductOption implements Comparable<ConfigurableProductOption>, Cloneable, Parcelable, CustomizationDetailRawInterface {

    public static final Creator<ConfigurableProductOption> CREATOR = new Creator<ConfigurableProductOption>() {
        @Override
        public ConfigurableProductOption createFromParcel(Parcel in) {
            return new ConfigurableProductOption(in);
        }

        @Override
        public ConfigurableProductOption[] newArray(int size) {
            return new ConfigurableProductOption[size];
        }
    };
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("position")
    public int position;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("subtitle")
    public String subtitle;
    @Expose
    @SerializedName("selIndex")
    public int selIndex;
    @Expose
    @SerializedName("options")
    public List<Option> options = null;
    // Sorted copy of options, built lazily
    public List<Option> tempOptions;

    /**
     * Reads in writeToParcel's order; tempOptions is not parcelled and starts null, so the sorted
     * copy is rebuilt on the first getOptions call.
     */
    public ConfigurableProductOption(Parcel in) {
        id = in.readInt();
        position = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        selIndex = in.readInt();
        options = in.createTypedArrayList(Option.CREATOR);
    }

    // Helper method to compare Option lists
    private boolean isOptionsEqual(List<Option> list1, List<Option> list2) {
        if (list1 == null && list2 == null) return true;
        if (list1 == null || list2 == null) return false;
        if (list1.size() != list2.size()) return false;

        for (int i = 0; i < list1.size(); i++) {
            if(!list1.get(i).equals(list2.get(i))) return false;
        }
        return true;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so until setOptions runs, the copy shares options
        // and tempOptions with the original.
        ConfigurableProductOption cpo = (ConfigurableProductOption) super.clone();
        // Walks the sorted view, so the clone's options end up in sorted order; for an empty list
        // getOptions returns null and the clone keeps sharing that empty list.
        if (cpo.getOptions() != null) {
            List<Option> clonedOptions = new ArrayList<Option>();
            for (Option opt : cpo.getOptions()) {
                clonedOptions.add((Option) opt.clone());
            }
            // setOptions also clears the tempOptions reference the copy inherited.
            cpo.setOptions(clonedOptions);
        }
        return cpo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConfigurableProductOption)) return false;

        ConfigurableProductOption other = (ConfigurableProductOption) obj;
        // title and subtitle are not compared, so objects differing only in text count as equal.
        return getId() == other.getId() &&
                getPosition() == other.getPosition() &&
                getSelIndex() == other.getSelIndex() &&
                isOptionsEqual(options, other.options);
    }

    public int getId() {
        return id;
    }

    public List<Option> getOptions() {
        // The cache is filled only for a non-empty list; null or empty options make every call
        // return null.
        if (tempOptions == null) {
            if(options!=null&&options.size()>0) {
                tempOptions = new ArrayList<>(options);
                Collections.sort(tempOptions);
            }
        }
        return tempOptions;
    }

    public int getPosition() {
        return position;
    }

    public int getSelIndex() {
        return selIndex;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Hashes only fields that equals also compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getSelIndex(), getPosition(), getId());
    }

    @Override
    public int getOptionType() {
        return 1;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Clearing tempOptions makes the next getOptions re-sort; assigning the public options field
     * directly skips this, so the old sorted copy keeps being returned.
     */
    public void setOptions(List<Option> options) {
        this.options = options;
        tempOptions = null;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeInt(selIndex);
        // Writes options in stored order, not the sorted tempOptions.
        dest.writeTypedList(options);
    }

    @Override
    public int compareTo(ConfigurableProductOption op) {
        // Ascending by position: 3 against 5 gives -2, so position 3 sorts first.
        return position- op.getPosition();
    }
}
