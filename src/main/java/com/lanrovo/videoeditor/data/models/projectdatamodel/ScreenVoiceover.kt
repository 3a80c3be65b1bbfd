/*
 * Holds a media path and three Double values, all non-null, read and written by
 * ScreenVoiceoverJsonAdapter.
 */
package com.lanrovo.videoeditor.data.models.projectdatamodel

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ScreenVoiceover(
    val mediaPath: String,
    val screenStart: Double,
    val mediaStart: Double,
    val mediaDuration: Double
)
