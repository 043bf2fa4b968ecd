/*
 * Like ConfigData's walkthrough, image and popup fields but declared non-null, with the image
 * under key homeWidgetImage.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

data class EnConfigData(
    @SerializedName("walkthrough") val walkthrough: Walkthrough,
    @SerializedName("homeWidgetImage")  val homeWidgetImage  : HomeWidgetImage,
    @SerializedName("welcomeLottie") val welcomePopUpData: WelcomePopUpData,
)
