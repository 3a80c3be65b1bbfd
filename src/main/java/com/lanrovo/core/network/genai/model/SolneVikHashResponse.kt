/*
 * Serializable response pairing a string hash field with a Long identifier.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class SolneVikHashResponse(
    val genMivoViaHash: String,
    val solneVikId: Long,
)
