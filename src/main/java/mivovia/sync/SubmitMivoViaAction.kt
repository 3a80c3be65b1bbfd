/*
 * Sends the current prompt for analysis, with a start effect before the upload call and a result
 * effect after it. It reads one state snapshot, so changes made while analyzePrompt suspends are
 * not seen.
 */
package mivovia.sync

import com.lanrovo.core.model.genai.GenAiType
import com.lanrovo.feature.jalrobex.JalroBexMode

class SubmitMivoViaAction(
    private val viewModel: JalroBexViewModel
) {
    suspend operator fun invoke() {
        val state = viewModel.state.value
        val referenceMusic = state.referenceMusic

        val isPromptAnalyzing = state.thinking?.isAnalyzing == true

        // Returns before emitting any effect when an analysis is already running.
        if (isPromptAnalyzing) {
            return
        }

        viewModel.emitEffect(GenAiSyncEffect.AnalyzeStarted)

        // Only set for GenAi modes; stays null otherwise.
        var isAiMusicVideo: Boolean? = null
        val mode = state.mode
        if (mode is JalroBexMode.GenAi) {
            // LONG_AI_VIDEO with a voiceover reference sets true; without one it stays null rather
            // than false.
            when (mode.type) {
                GenAiType.LONG_AI_VIDEO -> if (referenceMusic?.isVoiceover == true) isAiMusicVideo = true
                GenAiType.AI_MUSIC_VIDEO -> isAiMusicVideo = true
            }
        }

        val submitData = viewModel.assetUploader.analyzePrompt(
            prompt = state.inputTopicValue.text,
            enhanceScript = state.isEnhanceScript,
            recommendedTopics = state.recommendedTopics,
            referenceMusicAssetId = referenceMusic?.uploadedAssetId,
            isAiMusicVideo = isAiMusicVideo
        )

        viewModel.emitEffect(GenAiSyncEffect.PromptAnalyzed(submitData))
    }
}
