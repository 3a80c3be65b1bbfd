/*
 * Moshi-serialized payload of text, an id and a speed, which defaults to 1.0 when not given.
 */
package com.lanrovo.videoeditor.music

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TTSRequest(val text: String, val id: Int, val speed: Double = 1.0)
