/*
 * Groups an overlay's three motion items, for in, out and loop, each required and non-null, with
 * JSON keys equal to the property names.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OverlayMotionDto (
    @Json(name = "inMotionTypeDto")val inMotionTypeDto:MotionItemDto,
    @Json(name = "outMotionTypeDto")val outMotionTypeDto:MotionItemDto,
    @Json(name = "loopMotionTypeDto")val loopMotionTypeDto:MotionItemDto
)
