/*
 * Describes a purchasable feature pack for kotlinx.serialization; every field except
 * paymentProducts accepts null, and the empty companion object lets extensions be declared on the
 * type.
 */
package com.lanrovo.core.network.melnovex.model.response

import kotlinx.serialization.Serializable

@Serializable
data class FeaturePackDto(
    val currency: String?,
    val description: String?,
    val id: Int?,
    val isPopular: Boolean?,
    val name: String?,
    val options: List<FeaturePackOptionDto>?,
    val paymentProducts: PaymentProductsDto,
    val price: Int?,
    val priceUsd: Int?
) {
    companion object
}
