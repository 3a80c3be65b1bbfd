/*
 * Serializable request body that names a suggested style by its string id.
 */
package com.lanrovo.core.network.genai.request

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedStyleRequestBody(
    val id: String,
)
