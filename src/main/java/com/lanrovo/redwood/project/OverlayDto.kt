/*
 * Declares the JSON shape of one overlay: its size, start and end, source, id, zIndex, media type,
 * opacity, transform, optional adjustments and filter, and motion. Every property maps to a
 * same-named JSON key except overlayMotionDto, which is stored under overlayMotion.
 */
package com.lanrovo.redwood.project

import app.editor2.MediaType2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi resolves this type through the class named
 * OverlayDtoJsonAdapter and does not reflect over its properties.
 */
@JsonClass(generateAdapter = true)
public data class OverlayDto (
    @Json(name = "height")val height:Int,
    @Json(name = "end")val end:Long,
    @Json(name = "source")val source:OverlaySourceDto,
    @Json(name = "id")val id:Int,
    @Json(name = "start")val start:Long,
    @Json(name = "width")val width:Int,
    @Json(name = "zIndex")val zIndex:Int,
    @Json(name = "type")val type: MediaType2,
    @Json(name = "opacity")val opacity:Float,
    @Json(name = "transform")val transform:TransformDto,
    @Json(name = "adjustments")val adjustments:FrameAdjustmentsDto?,
    @Json(name = "filter")val filter:FilterDto?,
    @Json(name = "overlayMotion")val overlayMotionDto:OverlayMotionDto
)
