/*
 * Serializable navigation route carrying the TextToImageMode that the screen should open in.
 */
package com.lanrovo.feature.texttoimage.screen.navigation

import com.lanrovo.feature.texttoimage.model.TextToImageMode
import kotlinx.serialization.Serializable

@Serializable
data class TextToImageRout(
    val mode: TextToImageMode
)
