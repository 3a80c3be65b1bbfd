/*
 * Carries a project id, a required render status and optional pending AI image data, read and
 * written as one JSON object.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.editor2.RenderState

@JsonClass(generateAdapter = true)
data class AIContextDto(
    @Json(name = "projectId") val projectId: Long,
    @Json(name = "status") val status: RenderState,
    @Json(name = "aiImagePendingDataDto") val aiImagePendingDataDto: AIImagePendingDataDto?
)
