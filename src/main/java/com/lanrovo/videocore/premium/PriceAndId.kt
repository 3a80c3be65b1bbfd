/*
 * Pairs a numeric price with a required appleProductId string for JSON binding.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceAndId(
    val price: Double,
    val appleProductId: String
)
