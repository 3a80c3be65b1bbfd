/*
 * Serializable record of one reference audio entry; all seven fields are optional and decode to
 * null when their keys are missing.
 */
package com.lanrovo.core.network.quaverio.model.response

import kotlinx.serialization.Serializable

@Serializable
data class QuaveRioReferenceAudioDto(
    val type: String? = null,
    val url: String? = null,
    val speakerId: Int? = null,
    val text: String? = null,
    val langCode: String? = null,
    val refAudio: String? = null,
    val audioStartTime: Double? = null,
    ) {
    companion object
}
