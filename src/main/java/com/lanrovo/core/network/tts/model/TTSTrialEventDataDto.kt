/*
 * Serializable payload with one optional url, null when the field is missing.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class TTSTrialEventDataDto(
    val url: String? = null
)
