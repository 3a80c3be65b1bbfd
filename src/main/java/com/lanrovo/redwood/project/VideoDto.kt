/*
 * Holds one video clip's timing, source, layering, size, look and optional audio, filter and AI
 * context in JSON form, with each key named after its property.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDto(
    @Json(name = "end")
    val end: Long,
    @Json(name = "source")
    val source: VideoSource,
    @Json(name = "id")
    val id: Int,
    @Json(name = "trackStart")
    val trackStart: Long,
    @Json(name = "start")
    val start: Long,
    @Json(name = "zIndex")
    val zIndex: Int,
    @Json(name = "filter")
    val filter: FilterDto?,
    @Json(name = "adjustments")
    val adjustments: FrameAdjustmentsDto,
    @Json(name = "trackEnd")
    val trackEnd: Long,
    @Json(name = "transform")
    val transform: TransformDto,
    @Json(name = "audio")
    val audio: VideoAudio?,
    @Json(name = "maxDuration")
    val maxDuration: Long,
    @Json(name = "width")
    val width: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "aiContext")
    val aiContext: AIContextDto?,
) {
    companion object {
        /**
         * Because this extension is declared inside the companion, the companion must be in scope
         * to call it; it copies the DTO and replaces only transform.
         */
        fun VideoDto.withTransform(transform: TransformDto) = this.copy(transform = transform)
    }
}
