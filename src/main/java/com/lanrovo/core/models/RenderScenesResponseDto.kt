/*
 * Carries screenId, queueId, the preview URLs and state as read from JSON; only screenId is
 * non-null, so its adapter rejects input that lacks it.
 */
package com.lanrovo.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenderScenesResponseDto(
    @Json(name = "screenId")
    val screenId: Long,
    @Json(name = "queueId")
    val queueId: Long?,
    @Json(name = "previewVideoUrl")
    val previewVideoUrl: String?,
    @Json(name = "previewThumbUrl")
    val previewThumbUrl: String?,
    @Json(name = "state")
    val state: String?,
)
