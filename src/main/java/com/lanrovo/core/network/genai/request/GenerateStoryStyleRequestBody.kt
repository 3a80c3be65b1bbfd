/*
 * Nested style part of a story request: a type plus optional system or suggested style bodies,
 * both defaulting to null.
 */
package com.lanrovo.core.network.genai.request

import kotlinx.serialization.Serializable

@Serializable
internal data class GenerateStoryStyleRequestBody(
    val type: String?,
    val systemStyle: SystemStyleRequestBody? = null,
    val suggestedStyle: SuggestedStyleRequestBody? = null,
)
