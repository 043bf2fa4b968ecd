/*
 * Walkthrough config: optional banner and mediaType plus tour Content items read from "content".
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

data class Walkthrough(
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("content")
    val mTourList: List<Content>,
    @SerializedName("mediaType")
    val mediaType: String?
)
