/*
 * Reducer action that replaces only the video model list, leaving the selected model unchanged and
 * skipping b_2.d, with no event.
 */
package app.genai.generator

import app.ai.MivoViaModel
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class UpdateVideoModels(
    val models: List<MivoViaModel>,
) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel
    ): Pair<GenTordeVanState, GeneratorEvent?> = Pair(previousState.copy(videoModels = models), null)
}
