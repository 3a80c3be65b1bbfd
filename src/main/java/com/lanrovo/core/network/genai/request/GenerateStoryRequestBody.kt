/*
 * Holds the parameters of a story-generation request for kotlinx.serialization; style nests a
 * GenerateStoryStyleRequestBody and medias a list of PromptAnalyzerMedia, so those types must be
 * serializable too.
 */
package com.lanrovo.core.network.genai.request

import kotlinx.serialization.Serializable

/**
 * Callers must pass every constructor argument except isPriority, which alone defaults to null.
 */
@Serializable
internal data class GenerateStoryRequestBody(
    val prompt: String,
    val enhanceScript: Boolean,
    val speakerId: Int?,
    val aspectRatio: String?,
    val style: GenerateStoryStyleRequestBody?,
    val language: String?,
    val duration: Int?,
    val soundUsage: String?,
    val soundId: Long?,
    val soundStart: Double?,
    val soundEnd: Double?,
    val voiceType: String,
    val medias: List<PromptAnalyzerMedia>,
    val model: String?,
    val storyType: String,
    val quality: Int?,
    val isFastTrackEnabled: Boolean?,
    val videoType: String?,
    val useWebSearch: Boolean?,
    val isPriority: Boolean? = null,
)
