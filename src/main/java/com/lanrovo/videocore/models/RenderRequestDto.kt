/*
 * Request body holding a render quality and an optional tariff plan id.
 */
package com.lanrovo.videocore.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenderRequestDto(
    val quality: Int,
    val userTariffPlanId: Int?
)
