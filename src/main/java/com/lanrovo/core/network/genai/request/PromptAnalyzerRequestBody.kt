/*
 * Serializable request body that carries a prompt, its attached media and option flags; videoType
 * defaults to null, so callers may leave it out.
 */
package com.lanrovo.core.network.genai.request

import kotlinx.serialization.Serializable

@Serializable
data class PromptAnalyzerRequestBody(
    val prompt: String,
    val enhanceScript: Boolean,
    val medias: List<PromptAnalyzerMedia>,
    val couldSuggestCustomStyle: Boolean,
    val useGenAiStyles: Boolean,
    val soundId: Long?,
    val forceSoundDriven: Boolean?,
    val videoType: String? = null,
)
