/*
 * Reducer action that replaces the credit result, which may be null, then returns what b_2.d gives
 * for the updated state and the prompt model, with no event.
 */
package app.genai.generator

import app.credits.model.CreditsResult
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class UpdateUserCreditsState(
    val userCreditState: CreditsResult?,
) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel,
    ): Pair<GenTordeVanState, GeneratorEvent?> {
        val updated = previousState.copy(
            userCreditState = userCreditState,
        )

        // Rebuild the generation options for the updated state
        return Pair(b_2.d(updated, model), null)
    }
}
