/*
 * Immutable JSON-mapped record of a media path with a screen start plus a media start and
 * duration.
 */
package com.lanrovo.lanrovo.edit.model.projectdatamodel

import androidx.annotation.Keep
import de.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ScreenVoiceover(
    val mediaPath: String,
    val screenStart: Double,
    val mediaStart: Double,
    val mediaDuration: Double,
)
