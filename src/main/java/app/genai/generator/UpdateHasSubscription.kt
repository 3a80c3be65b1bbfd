/*
 * Records whether the user has a subscription, then rebuilds the generation options from the
 * updated state.
 */
package app.genai.generator

import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class UpdateHasSubscription(val hasSubscription: Boolean) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        return previousState.copy(hasSubscription = hasSubscription).buildGenAiOptions(model) to null
    }
}
