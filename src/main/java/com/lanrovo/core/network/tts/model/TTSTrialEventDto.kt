/*
 * Serializable event whose four fields all default to null, so partially filled input still
 * decodes.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class TTSTrialEventDto(
    val type: String? = null,
    val state: String? = null,
    val hash: String? = null,
    val data: TTSTrialEventDataDto? = null
)
