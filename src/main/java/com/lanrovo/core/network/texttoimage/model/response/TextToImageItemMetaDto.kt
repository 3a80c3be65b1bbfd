/*
 * Holds the nullable animation prompt nested in a history item's meta field.
 */
package com.lanrovo.core.network.texttoimage.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TextToImageItemMetaDto(
    val animationPrompt: String?
)
