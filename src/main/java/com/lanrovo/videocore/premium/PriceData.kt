/*
 * Groups a required Monthly and a required Yearly entry for JSON binding.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceData(
    val monthly: Monthly,
    val yearly: Yearly
)
