package com.torlevex.firestore

/**
 * Ordinal and name order matter wherever these values are stored.
 */
enum class OrderPhase {
    PREPARING,
    DELIVERY
}
