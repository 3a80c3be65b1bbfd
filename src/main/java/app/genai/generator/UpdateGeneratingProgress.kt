/*
 * Turns a progress value into the progress dialog state with a stage label.
 */
package app.genai.generator

import app.text.ResourceText
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.jalvomex.R

data class UpdateGeneratingProgress(val progress: Int) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        // The bands are checked in order: below 30, below 60, below 80, else the last label. So 45
        // picks the second label and 80 the last.
        val textRes = when {
            progress < 30 -> R.string.generating_ai_video
            progress < 60 -> R.string.downloading_audio
            progress < 80 -> R.string.patching_project_data
            else -> R.string.start_screen_rendering
        }

        return previousState.copy(generatingProgressState = GeneratingProgressState(progress, ResourceText(textRes))) to null
    }
}
