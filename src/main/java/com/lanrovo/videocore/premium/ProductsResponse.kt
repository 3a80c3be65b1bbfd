/*
 * Holds the list of tariff plans and the single-export entry, and both are required.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsResponse(
    val tariffPlans: List<TariffPlan>,
    val singleExports: SingleExports
)
