/*
 * A profile record with defaults, so it can be built with no arguments.
 */
package com.torlevex.countrymanager.model

import androidx.annotation.Keep

@Keep
data class ProfileData(
    val countryCode: String? = "",
    val countryName: String = "",
    val phoneNumber: String = "",
    val isPhoneVerified: Int = 0
)
