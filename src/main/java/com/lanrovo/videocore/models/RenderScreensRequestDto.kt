/*
 * Request body listing screen ids to render, with quality defaulting to null when absent.
 */
package com.lanrovo.videocore.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenderScreensRequestDto(
    @Json(name = "screenIds")
    val screenIds: List<Long>,
    @Json(name = "quality")
    val quality: Int? = null
)
