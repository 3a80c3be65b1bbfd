/*
 * Holds one purchase's details as a kotlinx.serialization data class; only orderId and packageName
 * accept null, and the other fields cannot be null.
 */
package com.lanrovo.core.network.melnovex.model.request

import kotlinx.serialization.Serializable

@Serializable
data class MelnoVexPurchaseRequestDto(
    val orderId: String?,
    val packageName: String?,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val acknowledged: Boolean
) {
    companion object
}
