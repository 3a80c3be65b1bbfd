/*
 * Holds weekly, monthly and yearly product id strings; only weekly is optional.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppleProductIds(
    val weekly: String? = null,
    val monthly: String,
    val yearly: String
)
