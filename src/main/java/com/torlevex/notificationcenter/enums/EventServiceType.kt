package com.torlevex.notificationcenter.enums

enum class EventServiceType {
    FIREBASE,
    CLEVER_TAP,
    /**
     * ALL targets both services rather than naming a third one.
     */
    ALL
}
