/*
 * Names event services: Firebase, CleverTap, or ALL of them.
 */
package com.torlevex.notificationcenter.enums

enum class EventServiceType {
    FIREBASE,
    CLEVER_TAP,
    ALL
}
