/*
 * Parcelable pop-up content: a call-to-action, a title and a description, each an EnArModel that
 * may be null.
 */
package com.torlevex.api.model.cartModel

import android.os.Parcelable
import com.torlevex.api.model.riderTracking.model.EnArModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopUpDetail(
	val cta: EnArModel?,
	val title: EnArModel?,
	val description: EnArModel?
) : Parcelable
