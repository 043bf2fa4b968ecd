/*
 * Gson target whose keys differ from property names: homeWidgetMedia fills homeWidgetImage,
 * potentialEarningDesc fills potentialEarningPopupDesc, and welcomeLottie fills welcomePopUpData.
 */
package com.pelrolia.sdk.domain.model.config

import com.google.gson.annotations.SerializedName

data class ConfigData(
    @SerializedName("walkthrough")
    val walkthrough: Walkthrough?,
    @SerializedName("homeWidgetMedia")
    val homeWidgetImage  : HomeWidgetImage?,
    @SerializedName("potentialEarningDesc")
    val potentialEarningPopupDesc  : String?,
    @SerializedName("pointExpireAfterText")
    val pointExpireAfterText  : String?,
    @SerializedName("welcomeLottie")
    val welcomePopUpData: WelcomePopUpData?,
)
