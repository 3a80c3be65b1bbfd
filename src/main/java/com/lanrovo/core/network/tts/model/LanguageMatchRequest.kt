/*
 * Serializable request pairing a required text with a nullable Int id.
 */
package com.lanrovo.core.network.tts.model

import kotlinx.serialization.Serializable

@Serializable
data class LanguageMatchRequest(
    val id: Int?,
    val text: String
)
