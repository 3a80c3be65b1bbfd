/*
 * Holds one nullable string each under the JSON keys apple and google, decoded with
 * kotlinx.serialization.
 */
package com.lanrovo.core.network.melnovex.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentProductsDto(
    @SerialName("apple") val apple: String?,
    @SerialName("google") val google: String?
)
