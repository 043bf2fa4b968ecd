/*
 * Parcelable value holding a visibility flag and compound-name text in two fields. Its equals,
 * hashCode and toString are written out by hand, and each covers all three properties.
 */
package com.sydevan.me.data.model.villa_building_address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompoundAddress(
        val isVisible: Boolean = true,
        val compoundName: String? = "Compouna name hint",
        val compoundNameAr: String? = "Compund name hint"
) : Parcelable {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CompoundAddress) return false

        val that = o
        // Checks isVisible, then compoundName, then compoundNameAr, and stops at the first
        // mismatch; a null name matches only another null name.
        return if (isVisible != that.isVisible) false else if (if (compoundName != null) compoundName != that.compoundName else that.compoundName != null) false else if (if (compoundNameAr != null) compoundNameAr != that.compoundNameAr else that.compoundNameAr != null) false else true
    }

    override fun hashCode(): Int {
        var result = if (isVisible) 1 else 0
        // A null name adds 0, so two addresses that equals treats as equal because both names are
        // null also hash alike.
        result = 31 * result + (if (compoundName != null) compoundName.hashCode() else 0)
        result = 31 * result + if (compoundNameAr != null) compoundNameAr.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "CompoundAddress(isVisible=$isVisible, compoundName=$compoundName, compoundNameAr=$compoundNameAr)"
    }
}
