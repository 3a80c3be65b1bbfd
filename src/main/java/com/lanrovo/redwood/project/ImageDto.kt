/*
 * Describes an image with an id, zIndex, start and end, width and height, source, transform and
 * adjustments; filter and aiContext are the only properties that may be null.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageDto(
    @Json(name = "zIndex") val zIndex: Int,
    @Json(name = "id") val id: Int,
    @Json(name = "end") val end: Long,
    @Json(name = "source") val source: ImageSource,
    @Json(name = "transform") val transform: TransformDto,
    @Json(name = "start") val start: Long,
    @Json(name = "filter") val filter: FilterDto?,
    @Json(name = "adjustments") val adjustments: FrameAdjustmentsDto,
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "aiContext") val aiContext: AIContextDto?,
) {
    companion object {
        /**
         * It is declared inside the companion, so callers need it in scope, for example by
         * importing ImageDto.Companion.withTransform; copy keeps every other field unchanged.
         */
        fun ImageDto.withTransform(
            transform: TransformDto,
        ): ImageDto {
            return copy(
                transform = transform,
            )
        }
    }
}
