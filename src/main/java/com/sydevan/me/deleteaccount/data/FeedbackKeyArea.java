/*
 * One selectable feedback option with English and Arabic labels, read from JSON keys En and Ar,
 * and a mutable selected flag. getLocalizedName picks the label for the app's current language,
 * and equals, hashCode and toString all cover the two labels and the flag. As a Parcelable,
 * writeToParcel writes en, ar and the flag as an int, and the nested ParcelCreator reads them back
 * in that order.
 */
package com.sydevan.me.deleteaccount.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.sydevan.me.data.preference.PrefManager;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackKeyArea implements Parcelable {

    @SerializedName("Ar")
    public final String ar;

    @SerializedName("En")
    public final String en;

    public boolean selected;

    /**
     * Both labels must be non-null; checkNotNullParameter throws at once, naming En or Ar, so
     * later getLocalizedName and hashCode calls can dereference them directly.
     */
    public FeedbackKeyArea(String en, String ar, boolean selected) {
        Intrinsics.checkNotNullParameter(en, "En");
        Intrinsics.checkNotNullParameter(ar, "Ar");
        this.en = en;
        this.ar = ar;
        this.selected = selected;
    }

    /**
     * Looks up the PrefManager singleton on each call instead of caching it, so the label follows
     * any language switch made after the object was built.
     */
    public final String getLocalizedName() {
        PrefManager prefManager = PrefManager.getInstance();
        boolean isArabic = prefManager.isArabic();
        return isArabic ? ar : en;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares en, ar and selected. Two options with equal labels but different selection are
     * therefore unequal, and flipping selected on an element already in a hash-based set or map
     * changes its hash, so it can no longer be found there.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FeedbackKeyArea)) {
            return false;
        }

        FeedbackKeyArea feedbackKeyArea = (FeedbackKeyArea) other;
        if (!Intrinsics.areEqual(en, feedbackKeyArea.en)) {
            return false;
        }

        if (!Intrinsics.areEqual(ar, feedbackKeyArea.ar)) {
            return false;
        }

        if (this.selected != feedbackKeyArea.selected) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as ((en.hashCode() * 31) + ar.hashCode()) * 31 + flag. For example,
        // with en hash 10, ar hash 20 and selected true: 10*31 = 310, (310+20)*31 = 10230, and
        // adding 1 gives 10231. int overflow wraps silently.
        int result = en.hashCode() * 31;
        result = (result + ar.hashCode()) * 31;
        return result + (selected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FeedbackKeyArea(En=");
        sb.append(en);
        sb.append(", Ar=");
        sb.append(ar);
        sb.append(", isSelected=");
        sb.append(selected);
        sb.append(')');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(en);
        out.writeString(ar);
        // The boolean is written as 1 or 0, and createFromParcel turns any nonzero int back into
        // true.
        out.writeInt(selected ? 1 : 0);
    }


    private static final class ParcelCreator implements Creator<FeedbackKeyArea> {

        @Override // android.os.Parcelable.Creator
        public FeedbackKeyArea createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three reads run in write order: en,
            // ar, then the flag. A null string from the parcel would make the constructor's check
            // throw.
            return new FeedbackKeyArea(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public FeedbackKeyArea[] newArray(int size) {
            return new FeedbackKeyArea[size];
        }
    }

    /**
     * Android looks up the public static CREATOR field to rebuild instances from a Parcel, so the
     * private nested class is reachable only through it.
     */
    public static final Creator<FeedbackKeyArea> CREATOR = new ParcelCreator();

}
