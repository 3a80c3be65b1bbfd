/*
 * An immutable value type whose properties map to JSON keys of the same names, except
 * overlayMotionDto, which is read and written as "motion".
 */
package com.lanrovo.redwood.project

import com.lanrovo.core.SerializeNulls
import app.editor2.Alignment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@SerializeNulls
@JsonClass(generateAdapter = true)
data class TextDto(
  @Json(name = "id") val id: Int,
  @Json(name = "start") val start: Long,
  @Json(name = "width") val width: Int,
  @Json(name = "transform") val transform: TransformDto,
  @Json(name = "color") val color: String,
  @Json(name = "value") val value: String,
  @Json(name = "alignment") val alignment: Alignment,
  @Json(name = "opacity") val opacity: Float,
  @Json(name = "height") val height: Int,
  @Json(name = "fontSize") val fontSize: Int,
  @Json(name = "fontPath") val fontPath: String?,
  @Json(name = "end") val end: Long,
  @Json(name = "fontName") val fontName: String?,
  @Json(name = "zIndex") val zIndex: Int,
  @Json(name = "motion") val overlayMotionDto: OverlayMotionDto,
) {
  /**
   * Returns a new TextDto equal to this one except for transform; the receiver is unchanged, and
   * the other fields share the same references.
   */
  fun withTransform(transform: TransformDto): TextDto {
    return copy(transform = transform)
  }
}
