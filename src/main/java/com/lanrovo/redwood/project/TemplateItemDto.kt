/*
 * Holds one template item as an immutable value: its timing, media source, size, transform, audio,
 * filter, adjustments, template links, processing state and thumbnail. Moshi maps it to and from
 * JSON.
 */
package com.lanrovo.redwood.project

import app.editor2.ProcessState
import app.editor2.SceneSection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen generates the adapter for this class. Non-null properties without defaults are
 * required keys, nullable ones accept null, and quality may be left out entirely because it
 * defaults to null.
 */
@JsonClass(generateAdapter = true)
data class TemplateItemDto(
    @Json(name = "id") val id: Int,
    @Json(name = "start") val start: Long,
    @Json(name = "end") val end: Long,
    @Json(name = "trackStart") val trackStart: Long,
    @Json(name = "trackEnd") val trackEnd: Long,
    @Json(name = "videoSource") val videoSource: VideoSource?,
    @Json(name = "imageSource") val imageSource: ImageSource?,
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "transform") val transform: TransformDto,
    @Json(name = "audio") val audio: VideoAudio?,
    @Json(name = "zIndex") val zIndex: Int,
    @Json(name = "filter") val filter: FilterDto?,
    @Json(name = "adjustments") val adjustments: FrameAdjustmentsDto,
    @Json(name = "maxDuration") val maxDuration: Long,
    @Json(name = "templateType") val templateType: SceneSection,
    @Json(name = "templateId") val templateId: Int,
    @Json(name = "templateProjectId") val templateProjectId: Long,
    @Json(name = "screenId") val screenId: Long?,
    @Json(name = "lastKnownState") val lastKnownState: ProcessState?,
    @Json(name = "renderingProgress") val renderingProgress: Int,
    @Json(name = "thumbnailUrl") val thumbnailUrl: String,
    @Json(name = "quality") val quality: Int? = null
)
