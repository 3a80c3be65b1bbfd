package com.lanrovo.videocore.premium

/**
 * Where a paywall purchase stands. Purchased only once the backend holds a new subscription (the
 * store's word alone does not count).
 */
sealed interface PurchaseState {
    /** No purchase started. */
    object Idle : PurchaseState

    /** The store's purchase flow was asked for [productId]. */
    data class Launched(val productId: String) : PurchaseState

    /** The store reported a purchase, which goes to the backend. */
    object Verifying : PurchaseState

    /** The backend holds the new subscription. */
    object Purchased : PurchaseState
}
