/*
 * Serializable request body that names a system style by its numeric Long id.
 */
package com.lanrovo.core.network.genai.request

import kotlinx.serialization.Serializable

@Serializable
data class SystemStyleRequestBody(
    val id: Long,
)
