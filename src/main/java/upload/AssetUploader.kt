package upload

import app.prompt.model.RecommendedTopic

/**
 * What the AI video generator's view model analyses a prompt and uploads its references with
 * (missing from the tree; written from `SubmitMivoViaAction`, its one caller here). A template-based
 * video's prompt is its topic: the generator reads it into scenes later (preprocess-prompt, script
 * to project), so the analysis keeps the prompt, the enhance choice and the recommended topic it is.
 */
class AssetUploader {
    @Suppress("UNUSED_PARAMETER")
    suspend fun analyzePrompt(
        prompt: String,
        enhanceScript: Boolean,
        recommendedTopics: List<RecommendedTopic>,
        referenceMusicAssetId: Long?,
        isAiMusicVideo: Boolean?,
    ): SubmitData = SubmitData(
        prompt = prompt.trim(),
        enhanceScript = enhanceScript,
        recommendedTopicId = recommendedTopics.firstOrNull { it.topic == prompt.trim() }?.id,
    )
}
