/*
 * Maps the same four inbox widget kinds to string type names.
 */
package com.torlevex.notificationcenter.enums

enum class CTAppInboxWidgetType(val type: String) {
    SIMPLE("SimpleMessage"),
    MESSAGE_ICON("IconMessage"),
    CAROUSEL("CarouselMessage"),
    CAROUSEL_IMAGE_ONLY("CarouselImageMessage")
}
