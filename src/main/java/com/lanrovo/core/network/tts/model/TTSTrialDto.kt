/*
 * Serializable result holding a hash; warnings default to null when absent.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class TTSTrialDto(
    val hash: String,
    val warnings: List<String>? = null
)
