/*
 * Describes a pending AI generation by project id. Every other property has a default, so JSON
 * without them still decodes, and type falls back to text_to_image.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIImagePendingDataDto(
    @Json(name = "projectId") val projectId: Long,
    @Json(name = "imageId") val imageId: Long? = null,
    @Json(name = "type") val type: String = "text_to_image",
    @Json(name = "videoDurationSeconds") val videoDurationSeconds: Int? = null,
    @Json(name = "estimatedGenerationTimeMs") val estimatedGenerationTimeMs: Long? = null,
)
