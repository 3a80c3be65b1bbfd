/*
 * Describes one reference media entry; only its type string is required, and every other field is
 * nullable and defaults to null.
 */
package com.lanrovo.core.network.quaverio.model.reuqest

import kotlinx.serialization.Serializable

@Serializable
data class GenerateQuaveRioReferenceMediaItemDto(
    val type: String,
    val url: String? = null,
    val audioStartTime: Double? = null,
    val speakerId: Int? = null,
    val text: String? = null,
    val langCode: String? = null,
)
