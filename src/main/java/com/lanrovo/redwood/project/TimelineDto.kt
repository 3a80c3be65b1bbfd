/*
 * Holds a whole timeline: the canvas and media plus lists of transitions, text, overlays and
 * audio. originalCanvas and templates may be null, but the other lists may not, though they can be
 * empty.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName

@JsonClass(generateAdapter = true)
data class TimelineDto(
    @SerialName("originalCanvas") val originalCanvas: CanvasDto?,
    @SerialName("canvas") val canvas: CanvasDto,
    @SerialName("templates") val templates: List<TemplateItemDto>?,
    @SerialName("media") val media: MediaDto,
    @SerialName("transitions") val transitions: List<TransitionDto>,
    @SerialName("text") val text: List<TextDto>,
    @SerialName("overlays") val overlays: List<OverlayDto>,
    @SerialName("audio") val audio: List<AudioDto>,
)
