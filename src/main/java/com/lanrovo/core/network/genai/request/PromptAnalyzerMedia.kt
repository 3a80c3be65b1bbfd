/*
 * Serializable media reference, a numeric id plus a type string, listed in
 * PromptAnalyzerRequestBody.
 */
package com.lanrovo.core.network.genai.request

import kotlinx.serialization.Serializable

@Serializable
data class PromptAnalyzerMedia(
    val id: Long,
    val type: String
)
