/*
 * Holds one purchase record decoded by kotlinx.serialization, where every field accepts null and
 * the JsonElement fields keep their raw JSON, so a value of any JSON type decodes there without
 * failing.
 */
package com.lanrovo.core.network.melnovex.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * No property has a default, so under default Json settings an object missing any of these keys
 * fails to decode, while an explicit null is accepted.
 */
@Serializable
data class MelnoVexPurchaseResponseDto(
    val couponId: Int?,
    val createdAt: String?,
    val currency: String?,
    val expireDate: String?,
    val gateway: String?,
    val gracePeriod: JsonElement?,
    val id: Int?,
    val invoiceItemId: String?,
    val invoiceType: String?,
    val meta: MelnoVexPurchaseMetaDto?,
    val orderNumber: String?,
    val paidDate: JsonElement?,
    val price: Int?,
    val priceOriginal: Int?,
    val priceUsd: Int?,
    val productId: Int?,
    val projectQuality: JsonElement?,
    val promoCodeId: Int?,
    val receiptUrl: JsonElement?,
    val recurrence: String?,
    val status: Int?,
    val title: String?,
    val transactionId: JsonElement?,
    val twoInvoiceId: String?,
    val updatedAt: String?,
    val userId: Int?
) {
    /**
     * An empty companion gives extension functions a `MelnoVexPurchaseResponseDto.` receiver
     * to hang off.
     */
    companion object
}
