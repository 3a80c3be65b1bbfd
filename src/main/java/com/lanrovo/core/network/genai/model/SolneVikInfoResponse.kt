/*
 * Serializable response holding one project id, which may be null.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class SolneVikInfoResponse(
    val projectId: Long?,
)
