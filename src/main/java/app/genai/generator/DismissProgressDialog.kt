/*
 * Hides the generation progress dialog by clearing its progress state; the generation options are
 * not rebuilt.
 */
package app.genai.generator

import com.lanrovo.core.model.genai.PromptAnalyzerModel

data object DismissProgressDialog : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        return previousState.copy(generatingProgressState = null) to null
    }
}
