package app.genai3

import com.lanrovo.core.model.genai.PromptAnalyzerModel

data object RefreshLoadState : PromptAction() {
    override fun apply(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<Any?, Any?> {
        // Builds the result from the unchanged previous state and the model.
        return Pair(com.bumptech.glide.d_2.n(previousState, model), null)
    }
}
