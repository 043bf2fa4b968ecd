package com.torlevex.permissionutil.constants

import android.Manifest

/**
 * Runtime permissions the app asks for, each with the manifest permissions it stands for.
 */
object PermissionConstant {

    enum class PermissionType(vararg val permissions: String) {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        CAMERA(Manifest.permission.CAMERA),
        NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS)
    }
}
