/*
 * Describes one purchase record: order id and package name may be null, and all other fields are
 * required.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileSubscriptionDto(
    val orderId: String?,
    val packageName: String?,
    val productId: String,
    val purchaseTime : Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val autoRenewing: Boolean,
    val acknowledged: Boolean
)
