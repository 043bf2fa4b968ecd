package com.torlevex.firestore

/**
 * Order stages in sequence: preparing, then delivery.
 * Ordinal and name order matter wherever these values are stored.
 */
enum class OrderPhase {
    PREPARING,
    DELIVERY
}
