/*
 * Mutable holder pairing an optional point count with an expiry flag.
 */
package com.pelrolia.sdk.domain.model.reward_offer

data class AlertModel(
    var points: Int?,
    var isExpiry: Boolean,
)
