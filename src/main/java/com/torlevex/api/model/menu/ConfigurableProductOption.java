/*
 * Models one product variant group: an id, a sort position, display texts, a selected index and a
 * list of Option choices. It is read from JSON by Gson and passed through Parcels. Instances sort
 * by position, are equal when id, selected index and id-matched options agree, and clone deeply
 * across their options. getOptions hands out a sorted copy that is built once and cached until
 * setOptions replaces the list.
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

import app.core.data.util.tracking.analytics.EmptyStringChecker;

public class ConfigurableProductOption implements Comparable<ConfigurableProductOption>, Cloneable, Parcelable, CustomizationDetailRawInterface, IProductDetail {

    @SerializedName("options")
    @Expose
    private List<Option> options = null;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("position")
    @Expose
    private int position;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("orientation")
    @Expose
    private String orientation;

    @SerializedName("selIndex")
    @Expose
    private int selIndex;

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Cached sorted copy used by getOptions. It is never parceled and is cleared by setOptions.
     */
    private List<Option> tempOptions;

    /**
     * Orders by ascending position: positions 2 and 5 give 2 - 5 = -3, so the first object sorts
     * before the second.
     */
    @Override
    public int compareTo(ConfigurableProductOption optionDetail) {
        return this.position - optionDetail.getPosition();
    }

    /**
     * Reads in the same order writeToParcel writes. tempOptions starts null, so getOptions
     * re-sorts on first use.
     */
    public ConfigurableProductOption(Parcel in) {
        id = in.readInt();
        position = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        orientation = in.readString();
        selIndex = in.readInt();
        options = in.createTypedArrayList(Option.CREATOR);
        label = in.readString();
    }

    /**
     * Compares id, selIndex and the raw options lists only; title, subtitle, orientation, label
     * and position do not affect equality.
     */
    @Override
    public boolean equals(Object options) {
        if (this == options) {
            return true;
        }

        if (!(options instanceof ConfigurableProductOption)) {
            return false;
        } else {
            ConfigurableProductOption other = (ConfigurableProductOption) options;
            if (this.getId() == other.getId() && this.getSelIndex() == other.getSelIndex() && isOptionsEqual(this.options, other.options))
                return true;
            return false;
        }
    }

    /**
     * Lists are equal when both are null, or when they have the same size and every pair of items
     * sharing an id is equal. An item whose id has no match in the other list makes them unequal.
     */
    private boolean isOptionsEqual(List<Option> option1, List<Option> option2) {
        if ((option1 == null && option2 == null))
            return true;
        else if (option1 != null && option2 != null) {

            if (option1.size() != option2.size())
                return false;

            // For each item of the first list, scans the whole second list for the same id. Order
            // therefore does not matter: [A(id 1), B(id 2)] equals [B(id 2), A(id 1)] when the
            // same-id pairs are equal.
            for (int i = 0; i < option1.size(); i++) {
                Option item1 = option1.get(i);
                boolean matched = false;
                for (int j = 0; j < option2.size(); j++) {
                    Option item2 = option2.get(j);
                    if (item1.getId() == item2.getId()) {
                        if (!item1.equals(item2)) {
                            return false;
                        }
                        matched = true;
                    }
                }
                if (!matched) {
                    return false;
                }
            }
            return true;
        } else
            return false;
    }

    /**
     * Object.clone copies the fields shallowly, so the copy first shares the option list. Each
     * Option is then cloned into a new list, so changes to the copy's options leave the original's
     * alone. The loop reads getOptions, so the copy's list is in sorted order, and setOptions
     * clears the cached sorted list that the copy inherited.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        ConfigurableProductOption optionsClone = (ConfigurableProductOption) super.clone();
        List<Option> cloneOptionList;
        if (optionsClone.getOptions() != null) {
            cloneOptionList = new ArrayList<>();
            for (Option options : optionsClone.getOptions()) {
                cloneOptionList.add((Option) options.clone());
            }
            optionsClone.setOptions(cloneOptionList);
        }
        return optionsClone;
    }

    public String getLabel() {
        return label;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns "" instead of the stored value whenever EmptyStringChecker.isEmpty reports that
     * value as empty.
     */
    public String getOrientation() {
        return EmptyStringChecker.isEmpty(orientation) ? "" : orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public int getSelIndex() {
        return selIndex;
    }

    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }

    /**
     * On first call copies options and sorts the copy by Option's natural order, then returns that
     * same cached list on every later call. Changes a caller makes to it show up in later calls,
     * and the raw options list stays unchanged. Returns null while options is null. A list set by
     * Gson is picked up because tempOptions starts null.
     */
    public List<Option> getOptions() {
        if (tempOptions == null && options != null) {
            if (options.size() > 0) {
                tempOptions = new ArrayList<>(options);
                Collections.sort(tempOptions);
            } else
                tempOptions = new ArrayList<>(options);
        }
        return tempOptions;
    }

    /**
     * Clearing the cache makes the next getOptions copy and sort the new list.
     */
    public void setOptions(List<Option> options) {
        this.options = options;
        this.tempOptions = null;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Reports 1 for every instance of this class.
     */
    @Override
    public int getOptionType() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the raw options; tempOptions is rebuilt on demand after reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(orientation);
        dest.writeInt(selIndex);
        dest.writeTypedList(options);
        dest.writeString(label);
    }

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

    @Override
    public int hashCode() {
        // Uses only fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(getSelIndex(), getId());
    }

}
