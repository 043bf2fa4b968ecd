package com.torlevex.firestore

/**
 * Order stages in sequence: preparing, then delivery.
 */
enum class OrderPhase {
    PREPARING,
    DELIVERY
}
